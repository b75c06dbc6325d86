package honeywell.printer.configuration.ez;

import honeywell.connection.ConnectionBase;

/**
 * Printhead status information for the printer.
 * 
 */
public class PrintheadStatus extends PrinterState
{
	public PrintheadStatus( ConnectionBase connection )
	{
		super();
		this.m_QueryDescription = "Printhead Status";
		this.m_Query = "{PH?}";
		this.m_QueryResponseHeader = "{PH!";
		this.m_Connection = connection;
		// The temperature T is read as a double; the other numeric fields are int-range longs.
		this.addName( "DD", "DPI" );
		this.addName( "M", "Printhead Model" );
		this.addName( "PINS", "Printhead Pins" );
		this.addName( "PT", "Print Time" );
		this.addName( "T", "Printhead Temperature" );
		this.addName( "TD", "Printhead Width" );
		this.addName( "W", "Page Width" );
	}

	// <DD value> DPI resolution of the printhead.

	public boolean getDPI_IsPresent()
	{
		if( this.containsData("DD") == false )
			return false;

		return this.isInteger("DD");
	}

	public long getDPI()
	{
		return this.parse_long( "DD" );
	}


	// <M value> Model of the printhead.

	public boolean getPrintheadModel_IsPresent()
	{
		if( this.containsData("M") == false )
			return false;

		return this.isString("M");
	}

	public String getPrintheadModel()
	{
		return this.parse_string( "M" );
	}


	// <PINS value> Number of pins on the printhead.

	public boolean getPrintheadPins_IsPresent()
	{
		if( this.containsData("PINS") == false )
			return false;

		return this.isInteger("PINS");
	}

	public long getPrintheadPins()
	{
		return this.parse_long( "PINS" );
	}


	// <PT value> Print time.

	public boolean getPrintTime_IsPresent()
	{
		if( this.containsData("PT") == false )
			return false;

		return this.isInteger("PT");
	}

	public long getPrintTime()
	{
		return this.parse_long( "PT" );
	}


	// <T value> Temperature of the printhead.

	public boolean getPrintheadTemperature_IsPresent()
	{
		if( this.containsData("T") == false )
			return false;

		// Decimal points are accepted here, so a reading such as "42.5" counts as present.
		return this.isDouble("T");
	}

	public double getPrintheadTemperature()
	{
		return this.parse_double( "T" );
	}


	// <TD value> Width of the printhead.

	public boolean getPrintheadWidth_IsPresent()
	{
		if( this.containsData("TD") == false )
			return false;

		return this.isInteger("TD");
	}

	public long getPrintheadWidth()
	{
		return this.parse_long( "TD" );
	}


	// <W value> Page width.

	public boolean getPageWidth_IsPresent()
	{
		if( this.containsData("W") == false )
			return false;

		return this.isInteger("W");
	}

	public long getPageWidth()
	{
		return this.parse_long( "W" );
	}
}
