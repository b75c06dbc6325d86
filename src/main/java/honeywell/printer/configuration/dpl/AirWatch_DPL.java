package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;

/**
 * The AirWatch configuration dictionary.
 */
public class AirWatch_DPL
extends PrinterState_DPL
{
	public AirWatch_DPL(ConnectionBase connection)
	{
		m_QueryDescription = "AirWatch";
		
		m_QueryDataType = PrinterData_DPL.QueryDataType.AirWatch;
		m_ConfigHeader = "\u0002KcAW[";
		m_ConfigFooter = "];";
		m_Connection = connection;
		
		addName("2", "Printer Name");
		addName("3", "AirWatch Message");
	}
	
	/**
	 * Printer Name = 2.<br>
	 * Name of the printer asset<br>
	 */
	public String getPrinterName()
	{
		return parse_string("2");
	}
	
	/**
	 * Printer Name = 2.<br>
	 * Name of the printer asset<br>
	 */
	public int setPrinterName(String value)
	{
		String printerName = "'" + value + "'";
		return set_string("2", printerName);
	}
	
	/**
	 * AirWatch Message = 3.<br>
	 */
	public String getMessage()
	{
		return parse_string("3");
	}
	
	/**
	 * AirWatch Message = 3.<br>
	 */
	public int setMessage(String value)
	{
		String message = "'" + value + "'";
		return set_string("3", message);
	}	
}
