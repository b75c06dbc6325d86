package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;

public class PrintSettings_DPL extends PrinterState_DPL {
    public PrintSettings_DPL(ConnectionBase connection)
    {
        m_QueryDescription = "Printing Settings";
        m_ConfigHeader = "\u0002Kc";
        m_Connection = connection;
        addName("BD", "Backup Delay");
        addName("RO", "Row Offset");
        addName("CO", "Column Offset");
        addName("RF", "Row Adjust Fine Tune");
        addName("CF", "Column Adjust Fine Tune");
        addName("PF", "Present Fine Tune");
        addName("DK", "Darkness");
        addName("CL", "Contrast Level");
        addName("HT", "Heat");
        addName("BS", "Backup Speed");
        addName("SS", "Feed Speed");
        addName("PS", "Print Speed");
        addName("SL", "Slew Speed");
    }

    public long getBackupDelay(){
        return parse_long("BD");
    }

    public int setBackupDelay(long backupDelay_mSecs){
        if (backupDelay_mSecs >= 0 && backupDelay_mSecs <= 255)
            return set_long("BD", backupDelay_mSecs);
        else
            return -1;
    }

    public long getRowOffset(){
        return parse_long("RO");
    }

    public int setRowOffset(long rowOffset_mInches){
        if (rowOffset_mInches >= 0 && rowOffset_mInches <= 99990)
            return set_long("RO", rowOffset_mInches);
        else
            return -1;
    }

    public long getColumnOffset(){
        return parse_long("CO");
    }

    public int setColumnOffset(long columnOffset_mInches){
        if (columnOffset_mInches >= 0 && columnOffset_mInches <= 99990)
            return set_long("CO", columnOffset_mInches);
        else
            return -1;
    }

    public long getRowAdjustFineTune(){
        return parse_long("RF");
    }

    public int setRowAdjustFineTune(long rowAdjustFineTune_mInches){
        if (rowAdjustFineTune_mInches >= -100 && rowAdjustFineTune_mInches <= 100)
            return set_long("RF", rowAdjustFineTune_mInches);
        else
            return -1;
    }

    public long getColumnAdjustFineTune(){
        return parse_long("CF");
    }

    public int setColumnAdjustFineTune(long columnAdjustFineTune_mInches){
        if (columnAdjustFineTune_mInches >= -100 && columnAdjustFineTune_mInches <= 100)
            return set_long("CF", columnAdjustFineTune_mInches);
        else
            return -1;
    }

    public long getPresentAdjustFineTune(){
        return parse_long("PF");
    }

    public int setPresentAdjustFineTune(long presentAdjustFineTune_mInches){
        if (presentAdjustFineTune_mInches >= -100 && presentAdjustFineTune_mInches <= 2030)
            return set_long("PF", presentAdjustFineTune_mInches);
        else
            return -1;
    }

    public long getDarknessLevel(){
        return parse_long("DK");
    }

    public int setDarknessLevel(long value){
        if (value >= 1 && value <= 64)
            return set_long("DK", value);
        else
            return -1;
    }

    public long getContrastLevel(){
        return parse_long("CL");
    }

    public int setContrastLevel(long value){
        if (value >= 0 && value <= 64)
            return set_long("CL", value);
        else
            return -1;
    }

    public long getHeatLevel(){
        return parse_long("HT");
    }

    public int setHeatLevel(long value){
        if (value >= 0 && value <= 30)
            return set_long("HT", value);
        else
            return -1;
    }

    public double getBackupSpeed(){
        return parse_SpeedInInchesPerSec("BS");
    }

    public int setBackupSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("BS", inchesPerSecond);
        }
        else
            return -1;
    }

    public double getFeedSpeed(){
        return parse_SpeedInInchesPerSec("SS");
    }

    public int setFeedSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("SS", inchesPerSecond);
        }
        else
            return -1;
    }

    public double getPrintSpeed(){
        return parse_SpeedInInchesPerSec("PS");
    }

    public int setPrintSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("PS", inchesPerSecond);
        }
        else
            return -1;
    }

    public double getSlewSpeed(){
        return parse_SpeedInInchesPerSec("SL");
    }

    public int setSlewSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("SL", inchesPerSecond);
        }
        else
            return -1;
    }
}
