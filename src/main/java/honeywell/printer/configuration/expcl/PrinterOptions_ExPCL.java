package honeywell.printer.configuration.expcl;

import honeywell.connection.ConnectionBase;

public class PrinterOptions_ExPCL extends PrinterState_ExPCL
{

    public PrinterOptions_ExPCL(ConnectionBase connection)
    {
        super();

        m_QueryDescription       = "Printer Options";
        m_Query                  = "\u0016" + "\u0000";
        m_QueryResponseFooter   = "P";
        m_Connection             = connection;

        addName("M", "Printer Power Down Timer");    // M (following an ESC character)
    }

    public boolean getPowerDownTimer_IsPresent() {
        return(containsData("M") && isString("M"));
    }

    public long getPowerDownTimer(){
        return(parse_hex("M"));
    }

}
