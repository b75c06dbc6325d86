package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;

/**
 * Printer Information class for a DPL printer.
 **/
public class PrinterInformation_DPL extends PrinterState_DPL {

    public PrinterInformation_DPL(ConnectionBase connection) {
        super.m_QueryDescription = "Printer Information";
        super.m_QueryDataType = QueryDataType.PrinterInformation;
        super.m_Connection = connection;

        super.addName("SN", "Serial Number");
        super.addName("B1V", "Boot 1 Version");
        super.addName("B1P", "Boot 1 Part Number");
        super.addName("B1A", "Boot 1 Architecture");
        super.addName("B2V", "Boot 2 Version");
        super.addName("B2P", "Boot 2 Part Number");
        super.addName("B2A", "Boot 2 Architecture");
        super.addName("VI", "Version Information");
        super.addName("FA", "Firmware Architecture");
        super.addName("AVR", "AVR Version Information");
        super.addName("XAV", "xAVR Version Information");
        super.addName("0", "Firmware Version");
        super.addName("1", "Build Date/Time");
        super.addName("2", "Model Number");
        super.addName("3", "Current Date");
        super.addName("4", "Current Time");
        super.addName("5", "Current Epoch Time");
        super.addName("6", "Firmware Build");
        super.addName("7", "External Power Connected");
        super.addName("8", "Dot Density (dots/inch)");
        super.addName("9", "Print Head Width");
        super.addName("LE", "Last Error String");
        super.addName("LCD1", "LCD Error String 1");
        super.addName("LCD2", "LCD Error String 2");
        super.addName("LCDN", "LCD Error Number");
        super.addName("UE", "Auto Update Error String");
        super.addName("PM", "Printer Model");
        super.addName("AC", "Absolute Counter");
        super.addName("AD", "Absolute Counter Date");
        super.addName("RC", "Resettable Counter");
        super.addName("RD", "Resettable Counter Date");
        super.addName("ES", "Error Script String");
        super.addName("LS", "Lua Current State");
    };

    /**
     * Serial Number
     * Returns the printer's serial number as reported by the printer.
     **/
    public String getPrinterSerialNumber() { return super.parse_string("SN"); };
    /**
     * Boot 1 Version
     * Returns the version number of boot 1 as reported by the printer.
     **/
    public String getBoot1Version() { return super.parse_string("B1V"); };
    /**
     * Boot 1 Part Number
     * Returns the part number of boot 1 as reported by the printer.
     **/
    public String getBoot1PartNumber() { return super.parse_string("B1P"); };
    /**
     * Boot 1 Architecture
     * Returns the architecture of boot 1 as reported by the printer.
     **/
    public String getBoot1Architecture() { return super.parse_string("B1A"); };
    /**
     * Boot 2 Version
     * Returns the version number of boot 2 as reported by the printer.
     **/
    public String getBoot2Version() { return super.parse_string("B2V"); };
    /**
     * Boot 2 Part Number
     * Returns the boot 2 part number of the printer.
     **/
    public String getBoot2PartNumber() { return super.parse_string("B2P"); };
    /**
     * Boot 2 Architecture
     * Returns the boot 2 architecture.
     **/
    public String getBoot2Architecture() { return super.parse_string("B2A"); };
    /**
     * Version Information
     * Returns the version information string.
     **/
    public String getVersionInformation() { return super.parse_string("VI"); };
    /**
     * Firmware Architecture
     * Returns the firmware architecture.
     **/
    public String getFirmwareArchitecture() { return super.parse_string("FA"); };
    /**
     * AVR Version Information
     * Returns the AVR version information.
     **/
    public String getAVRVersionInformation() { return super.parse_string("AVR"); };
    /**
     * xAVR Version Information
     * Returns the xAVR version information.
     **/
    public String getXAVRVersionInformation() { return super.parse_string("XAV"); };
    /**
     * Firmware Version
     * Returns the firmware version as reported by the printer.
     **/
    public String getFirmwareVersion() { return super.parse_string("0"); };
    /**
     * Build Date/Time
     * Returns the build date and time as reported by the printer.
     **/
    public String getBuildDateTime() { return super.parse_string("1"); };
    /**
     * Model Number
     * Returns the model number of the printer as reported by the printer.
     **/
    public String getModelNumber() { return super.parse_string("2"); };
    /**
     * Current Date
     * Returns the current date as reported by the printer.
     **/
    public String getCurrentDate() { return super.parse_string("3"); };
    /**
     * Current Time
     * Returns the current time as reported by the printer.
     **/
    public String getCurrentTime() { return super.parse_string("4"); };
    /**
     * Current Epoch Time
     * Returns the current epoch time as reported by the printer.
     **/
    public String getCurrentEpochTime() { return super.parse_string("5"); };
    /**
     * Firmware Build
     * Returns the firmware build as reported by the printer.
     **/
    public String getFirmwareBuild() { return super.parse_string("6"); };
    /**
     * External Power Connected
     * Returns true when the printer reports "Yes" for external power.
     **/
    public boolean getIsExternalPowerConnected() { return super.parse_boolean("7", "Yes", "No"); };
    /**
     * Dot Density
     * Returns the dot density of the printer as reported by the printer.
     **/
    public long getDotDensity() { return super.parse_long("8"); };
    /**
     * Print Head Width
     * Returns the print head width of the printer.
     **/
    public long getPrintHeadWidth() { return super.parse_long("9"); };
    /**
     * Last Error String
     * Returns the last error string.
     **/
    public String getLastErrorString() { return super.parse_string("LE"); };
    /**
     * LCD Error String 1
     * Returns the first line of the last LCD error string.
     * See LCDErrorString2 for the second line of the error string.
     **/
    public String getLCDErrorString1() { return super.parse_string("LCD1"); };
    /**
     * LCD Error String 2
     * Returns the second line of the last LCD error string.
     * See LCDErrorString1 for the first line of the error string.
     **/
    public String getLCDErrorString2() { return super.parse_string("LCD2"); };
    /**
     * LCD Error Number
     * Returns the last LCD error number.
     **/
    public String getLCDErrorNumber() { return super.parse_string("LCDN"); };
    /**
     * Auto Update Error String
     * Returns the last auto update error string.
     **/
    public String getAutoUpdateErrorString() { return super.parse_string("UE"); };
    /**
     * Printer Model
     * Returns the printer model.
     **/
    public String getPrinterModel() { return super.parse_string("PM"); };
    /**
     * Absolute Counter
     * Returns the absolute label counter.
     **/
    public long getAbsoluteCounter() { return super.parse_long("AC"); };
    /**
     * Absolute Counter Date
     * Returns the date of the absolute counter.
     **/
    public String getAbsoluteCounterDate() { return super.parse_string("AD"); };
    /**
     * Resettable Counter
     * Returns the resettable label counter.
     **/
    public long getResettableCounter() { return super.parse_long("RC"); };
    /**
     * Resettable Counter Date
     * Returns the date of the resettable counter.
     **/
    public String getResettableCounterDate() { return super.parse_string("RD"); };
    /**
     * Error Script String
     * Returns the last error script string.
     **/
    public String getErrorScriptString() { return super.parse_string("ES"); };
    /**
     * Lua Current State
     * Returns a string representing the Lua current state.
     **/
    public String getLuaCurrentState() { return super.parse_string("LS"); };

};
