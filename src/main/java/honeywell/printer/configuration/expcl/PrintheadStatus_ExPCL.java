package honeywell.printer.configuration.expcl;

import honeywell.connection.ConnectionBase;

public class PrintheadStatus_ExPCL extends PrinterState_ExPCL
{
    public PrintheadStatus_ExPCL(ConnectionBase connection)
    {
        super();

        m_QueryDescription      = "Printhead Status";
        m_Query                 = "\u0016" + "\u0000";
        m_QueryResponseFooter   = "P";
        m_Connection            = connection;

        addName("T", "Printhead Temperature");
    }

    public boolean getPrintheadTemperature_IsPresent() {
        return(containsData("T") && isString("T"));
    }

    public double getPrintheadTemperature(){
        return(parse_double("T"));
    }

}
