package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Printer Status class for a DPL printer.
 **/
public class PrinterStatus_DPL extends PrinterState_DPL {

    public PrinterStatus_DPL(ConnectionBase connection) {
        super.m_QueryDescription = "Printer Status";
        super.m_Query = "\u0001A";
        super.m_QueryResponseHeader = "\u0002";
        super.m_QueryResponseFooter = "\r";
        super.m_Connection = connection;

        super.addName("1", "Interpreter busy"); // Interpreter is busy
        super.addName("2", "Paper out or fault"); // Waiting for label
        super.addName("3", "Ribbon out or fault"); // Out of ribbon
        super.addName("4", "Printing batch"); // Printing labels
        super.addName("5", "Busy printing"); // Interpreter is busy
        super.addName("6", "Printer paused"); // Printer is paused
        super.addName("7", "Label presented"); // Label presented
        super.addName("8", "Rewinder out or fault"); // Waiting for rewinder
        super.addName("9", "Cutter fault"); // Waiting for cutter
        super.addName("10", "Paper out");
        super.addName("11", "Ribbon saver fault"); // Out of ribbon saver
        super.addName("12", "Print head up");
        super.addName("13", "Top of Form Fault"); // Not near TOF Position
        super.addName("14", "Ribbon Low"); // Ribbon run low.
        super.addName("17", "Ready"); // Printer ready for printing
        super.addName("18", "Waiting for Signal"); // Waiting for Uf signal (raw mode)
        super.addName("19", "Waiting for Data"); // Waiting for EOM (raw mode)
        super.addName("20", "COM1 has data not parsed"); // Svc mode, com has data not been parsed.
    };

    /**
     * represents the status of "interpreter busy" (setting 1).
     **/
    public boolean getInterpreterBusy() { return super.parse_boolean("1", "Y", "N"); };
    /**
     * represents the status of "paper out or fault" (setting 2)
     * combined with "paper out" (setting 10).
     * Either one set makes this return true.
     **/
    public boolean getPaperOutFault() {
        boolean paperOutFault = super.parse_boolean("2", "Y", "N");
        boolean paperOut = super.parse_boolean("10", "Y", "N");
        return paperOutFault || paperOut;
    };
    /**
     * represents the status of "ribbon out or fault" (setting 3).
     **/
    public boolean getRibbonOutFault() { return super.parse_boolean("3", "Y", "N"); };
    /**
     * represents the status of "printing batch" (setting 4).
     **/
    public boolean getPrintingBatch() { return super.parse_boolean("4", "Y", "N"); };
    /**
     * represents the status of "busy printing" (setting 5).
     **/
    public boolean getBusyPrinting() { return super.parse_boolean("5", "Y", "N"); };
    /**
     * represents the status of "printer paused" (setting 6).
     **/
    public boolean getPrinterPaused() { return super.parse_boolean("6", "Y", "N"); };
    /**
     * represents the status of "label presented" (setting 7).
     **/
    public boolean getLabelPresented() { return super.parse_boolean("7", "Y", "N"); };
    /**
     * represents the status of "rewinder out or fault" (setting 8).
     **/
    public boolean getRewinderOutFault() { return super.parse_boolean("8", "Y", "N"); };
    /**
     * represents the status of "cutter fault" (setting 9).
     **/
    public boolean getCutterFault() { return super.parse_boolean("9", "Y", "N"); };
    /**
     * represents the status of "ribbon saver fault" (setting 11).
     **/
    public boolean getRibbonSaverFault() { return super.parse_boolean("11", "Y", "N"); };
    /**
     * represents the status of "print head up" (setting 12).
     **/
    public boolean getPrintHeadUp() { return super.parse_boolean("12", "Y", "N"); };
    /**
     * represents the status of "top of form fault" (setting 13).
     **/
    public boolean getTopOfFormFault() { return super.parse_boolean("13", "Y", "N"); };
    /**
     * represents the status of "ribbon low" (setting 14).
     **/
    public boolean getRibbonLow() { return super.parse_boolean("14", "Y", "N"); };
    /**
     * represents the status of "printer ready" (setting 17).
     **/
    public boolean getPrinterReady() { return super.parse_boolean("17", "Y", "N"); };
    /**
     * represents the status of "waiting for a signal" (setting 18).
     **/
    public boolean getWaitingForSignal() { return super.parse_boolean("18", "Y", "N"); };
    /**
     * represents the status of "waiting for data" (setting 19).
     **/
    public boolean getWaitingForData() { return super.parse_boolean("19", "Y", "N"); };
    /**
     * represents the status of "COM1 has data not parsed" (setting 20).
     **/
    public boolean getCOM1HasData() { return super.parse_boolean("20", "Y", "N"); };

    /**
     * Returns a single status, chosen by priority when more than one printer state is true.
     **/
    public PrinterStatus getCurrentStatus() {
        PrinterStatus status = PrinterStatus.Unknown;

        // This establishes a priority of status to return when more than one printer state is true

        if (this.getPrintHeadUp()          == true) status  = PrinterStatus.PrintHeadUp;
        else if (this.getPaperOutFault()   == true) status = PrinterStatus.PaperOut;
        else if (this.getRibbonOutFault()  == true) status = PrinterStatus.RibbonOutFault;
        else if (this.getTopOfFormFault()  == true) status = PrinterStatus.TopOfFormFault;
        else if (this.getLabelPresented()  == true) status = PrinterStatus.LabelPresented;
        else if (this.getBusyPrinting()    == true ||
                 this.getInterpreterBusy() == true ||
                 this.getWaitingForSignal()== true ||
                 this.getWaitingForData()  == true ||
                 this.getPrintingBatch()   == true) {
            status = PrinterStatus.PrinterBusy;
        }
        else if (this.getPrinterPaused()   == true) status = PrinterStatus.PrinterPaused;
        else if (this.getPrinterReady()    == false) {
            // return the first matching status setting other than 'Ready'
            for (Map.Entry<String, PrinterData_DPL.NameValue> item : getCurrentSettings().entrySet()) {
                if (item.getValue().getValue().equals("Y") && item.getKey().equals("17") == false) {
                    status = PrinterStatus.from(Integer.parseInt(item.getKey()));
                    break;
                };
            };
        }
        else {
            status = PrinterStatus.PrinterReady;
        };

        return status;
    };

    /**
     * DPL Printer Status
     * This enumeration was created for simplifying the printer's current state to one value.
     **/
    public static enum PrinterStatus {

        Unknown(0),

        InterpreterBusy(1),     // {-- Interpreter is busy
        PaperOutFault(2),       // {-- Waiting for label
        RibbonOutFault(3),      // {-- Out of ribbon
        PrintingBatch(4),       // {-- Printing labels
        BusyPrinting(5),        // {-- Interpreter is busy
        PrinterPaused(6),       // {-- Printer is paused
        LabelPresented(7),      // {-- Label presented
        RewinderOutFault(8),    // {-- Waiting for rewinder
        CutterFault(9),         // {-- Waiting for cutter
        PaperOut(10),
        RibbonSaverFault(11),   // {-- Out of ribbon saver
        PrintHeadUp(12),
        TopOfFormFault(13),     // {-- Not near TOF Position
        RibbonLow(14),          // {-- Ribbon run low.
        PrinterReady(17),       // {-- Printer ready for printing
        WaitingForSignal(18),   // {-- Waiting for Uf signal (raw mode)
        WaitingForData(19),     // {-- Waiting for EOM (raw mode)
        COM1HasData(20),        // {-- Svc mode, com has data not been parsed.

        PrinterBusy(21);        // {-- custom

        private static final Map _map = new HashMap();

        private int m_Value;

        PrinterStatus(int value) { m_Value = value; };

        /**
         * Returns the integer representation for the DPL printer's object
         * parameter.
         **/
        public int value() { return m_Value; };

        /**
         * Returns the DPL printer status represented by the specified
         * object parameter.
         * @param value An object parameter values.
         **/
        public static PrinterStatus from(int value) { return (PrinterStatus) _map.get(value); };

        static {
            for (PrinterStatus status : PrinterStatus.values()) _map.put(status.value(), status);
        };
    };
};
