/*
 * Reads printer memory sizes and remaining space from the printer's reply to the "{MY?}" query.
 * PrinterState.update writes the escaped query and reads up to "}". querySettings then keeps only
 * the text between "{MY!" and "}" and splits it into semicolon-separated name:value pairs. Each
 * value has two methods: an _IsPresent check, which tests that the key arrived and holds a usable
 * number or text, and a getter that parses it. Getters return 0 or null when a key is missing, so
 * call the check first to tell absent data from a real zero.
 */
package honeywell.printer.configuration.ez;

import honeywell.connection.ConnectionBase;

/**
 * Memory status information for the printer.
 * 
 */
public class MemoryStatus extends PrinterState
{
	/**
	 * The connection is only stored here. update opens it if needed, so the object holds no data
	 * until a query has run.
	 */
	public MemoryStatus( ConnectionBase connection )
	{
		super();
		this.m_QueryDescription = "Memory Size and Status";
		this.m_Query = "{MY?}";
		this.m_QueryResponseHeader = "{MY!";
		this.m_Connection = connection;
		// Registration order sets the order of known values in toString and queryResults, and
		// names must match the reply's keys exactly.
		this.addName( "DR", "Download Memory Remaining" );
		this.addName( "DT", "Download Memory Total" );
		this.addName( "EM", "EEPROM Size" );
		this.addName( "FM", "Flash Type" );
		this.addName( "FR", "Download Format Memory Remaining" );
		this.addName( "FS", "Flash Memory Size" );
		this.addName( "FT", "Download Format Memory Total" );
		this.addName( "RS", "RAM Size" );
	}

    // <DR value> Download Memory Remaining.

    public boolean getDownloadMemoryRemaining_IsPresent()
    {
        // The key test comes first because isInteger reads the stored entry without a null check
        // and would throw for an absent key.
        if( this.containsData("DR") == false )
            return false;

        // isInteger trims the value and needs a digit-or-minus prefix that fits an int, so "2048K"
        // passes by way of "2048".
        return this.isInteger("DR");
    }

    public long getDownloadMemoryRemaining()
    {
        return this.parse_long( "DR" );
    }


    // <DT value> Download Memory Total.

    public boolean getDownloadMemoryTotal_IsPresent()
    {
        if( this.containsData("DT") == false )
            return false;

        return this.isInteger("DT");
    }

    public long getDownloadMemoryTotal()
    {
        return this.parse_long( "DT" );
    }


    // <EM value> EEPROM Size.

    public boolean getEEPROMSize_IsPresent()
    {
        if( this.containsData("EM") == false )
            return false;

        return this.isInteger("EM");
    }

    public long getEEPROMSize()
    {
        return this.parse_long( "EM" );
    }


    // <FM value> Flash Type.

    public boolean getFlashType_IsPresent()
    {
        if( this.containsData("FM") == false )
            return false;

        return this.isString("FM");
    }

    public String getFlashType()
    {
        return this.parse_string( "FM" );
    }


    // <FR value> Download Format Memory Remaining.

    public boolean getDownloadFormatMemoryRemaining_IsPresent()
    {
        if( this.containsData("FR") == false )
            return false;

        return this.isInteger("FR");
    }

    public long getDownloadFormatMemoryRemaining()
    {
        return this.parse_long( "FR" );
    }


    // <FS value> Flash Memory Size.

    public boolean getFlashMemorySize_IsPresent()
    {
        if( this.containsData("FS") == false )
            return false;

        return this.isInteger("FS");
    }

    public long getFlashMemorySize()
    {
        return this.parse_long( "FS" );
    }


    // <FT value> Download Format Memory Total.

    public boolean getDownloadFormatMemoryTotal_IsPresent()
    {
        if( this.containsData("FT") == false )
            return false;

        return this.isInteger("FT");
    }

    public long getDownloadFormatMemoryTotal()
    {
        return this.parse_long( "FT" );
    }


    // <RS value> RAM Size.

    public boolean getRAMSize_IsPresent()
    {
        if( this.containsData("RS") == false )
            return false;

        return this.isInteger("RS");
    }

    public long getRAMSize()
    {
        return this.parse_long( "RS" );
    }
}
