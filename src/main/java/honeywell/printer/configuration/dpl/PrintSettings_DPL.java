package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;

public class PrintSettings_DPL extends PrinterState_DPL {
    public PrintSettings_DPL(ConnectionBase connection)
    {
        m_QueryDescription = "Printing Settings";
        m_ConfigHeader = "";
        m_Connection = connection;
        addName("", "Backup Delay");
        addName("", "Row Offset");
        addName("", "Column Offset");
        addName("", "Row Adjust Fine Tune");
        addName("", "Column Adjust Fine Tune");
        addName("", "Present Fine Tune");
        addName("", "Darkness");
        addName("", "Contrast Level");
        addName("", "Heat");
        addName("", "Backup Speed");
        addName("SS", "Feed Speed");
        addName("", "Print Speed");
        addName("", "Slew Speed");
    }

    public long getBackupDelay(){
        return parse_long("");
    }

    public int setBackupDelay(long backupDelay_mSecs){
        if (backupDelay_mSecs >= 0 && backupDelay_mSecs <= 255)
            return set_long("", backupDelay_mSecs);
        else
            return -1;
    }

    public long getRowOffset(){
        return parse_long("");
    }

    public int setRowOffset(long rowOffset_mInches){
        if (rowOffset_mInches >= 0 && rowOffset_mInches <= 99990)
            return set_long("", rowOffset_mInches);
        else
            return -1;
    }

    public long getColumnOffset(){
        return parse_long("");
    }

    public int setColumnOffset(long columnOffset_mInches){
        if (columnOffset_mInches >= 0 && columnOffset_mInches <= 99990)
            return set_long("", columnOffset_mInches);
        else
            return -1;
    }

    public long getRowAdjustFineTune(){
        return parse_long("");
    }

    public int setRowAdjustFineTune(long rowAdjustFineTune_mInches){
        if (rowAdjustFineTune_mInches >= -100 && rowAdjustFineTune_mInches <= 100)
            return set_long("", rowAdjustFineTune_mInches);
        else
            return -1;
    }

    public long getColumnAdjustFineTune(){
        return parse_long("");
    }

    public int setColumnAdjustFineTune(long columnAdjustFineTune_mInches){
        if (columnAdjustFineTune_mInches >= -100 && columnAdjustFineTune_mInches <= 100)
            return set_long("", columnAdjustFineTune_mInches);
        else
            return -1;
    }

    public long getPresentAdjustFineTune(){
        return parse_long("");
    }

    public int setPresentAdjustFineTune(long presentAdjustFineTune_mInches){
        if (presentAdjustFineTune_mInches >= -100 && presentAdjustFineTune_mInches <= 2030)
            return set_long("", presentAdjustFineTune_mInches);
        else
            return -1;
    }

    public long getDarknessLevel(){
        return parse_long("");
    }

    public int setDarknessLevel(long value){
        if (value >= 1 && value <= 64)
            return set_long("", value);
        else
            return -1;
    }

    public long getContrastLevel(){
        return parse_long("");
    }

    public int setContrastLevel(long value){
        if (value >= 0 && value <= 64)
            return set_long("", value);
        else
            return -1;
    }

    public long getHeatLevel(){
        return parse_long("");
    }

    public int setHeatLevel(long value){
        if (value >= 0 && value <= 30)
            return set_long("", value);
        else
            return -1;
    }

    public double getBackupSpeed(){
        return parse_SpeedInInchesPerSec("");
    }

    public int setBackupSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = (double)Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("", inchesPerSecond);
        }
        else
            return -1;
    }

    public double getFeedSpeed(){
        return parse_SpeedInInchesPerSec("SS");
    }

    public int setFeedSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = (double)Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("SS", inchesPerSecond);
        }
        else
            return -1;
    }

    public double getPrintSpeed(){
        return parse_SpeedInInchesPerSec("");
    }

    public int setPrintSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = (double)Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("", inchesPerSecond);
        }
        else
            return -1;
    }

    public double getSlewSpeed(){
        return parse_SpeedInInchesPerSec("");
    }

    public int setSlewSpeed(double inchesPerSecond){
        if (inchesPerSecond >= 1.0 && inchesPerSecond <= 4.0){
            inchesPerSecond = (double)Math.round(inchesPerSecond*2.0)/2.0;
            return set_SpeedInInchesPerSec("", inchesPerSecond);
        }
        else
            return -1;
    }
}
