package honeywell.printer.configuration.expcl;

import honeywell.connection.ConnectionBase;

public class VersionInformation_ExPCL extends PrinterState_ExPCL
{
    public VersionInformation_ExPCL(ConnectionBase connection)
    {
        super();

        m_QueryDescription      = "Version Information";
        m_Query                 = "\u001B" + "P(" +
                                  "\u001B" + "P)" +
                                  "\u0000";
        m_QueryResponseFooter   = "REV";
        m_Connection            = connection;

        addName("F", "Firmware Version");
        addName("H", "Hardware Controller Version");

    }

    public boolean getFirmwareVersion_IsPresent() {
        return(containsData("F") && isString("F"));
    }

    public String getFirmwareVersion(){
        return(parse_string("F"));
    }

    public boolean getHardwareControllerVersion_IsPresent() {
        return(containsData("H") && isString("H"));
    }

    public String getHardwareControllerVersion(){
        return(parse_string("H"));
    }

}
