package honeywell.printer.configuration.ez;

import honeywell.connection.ConnectionBase;

/**
 * Smart Card configuration information.
 * 
 */
public class SmartCardConfiguration extends PrinterState
{
	/**
	 * These keys are parsed from the {SC!...} reply using ';' as the separator.
	 */
	public SmartCardConfiguration( ConnectionBase connection )
	{
		super();
		this.m_QueryDescription = "Smart Card Configuration";
		this.m_Query = "{SC?}";
		this.m_QueryResponseHeader = "{SC!";
		this.m_Connection = connection;
		this.addName( "C", "Command Format" );
		this.addName( "EN", "Enabled" );
		this.addName( "MT", "Memory Type" );
		this.addName( "R", "Response Format" );
		this.addName( "SP", "Protocol" );
		this.addName( "ST", "Type" );
	}

    // <C value> Command format.

    public boolean getCommandFormat_IsPresent()
    {
        if( this.containsData("C") == false )
            return false;

        return this.isString("C");
    }

    public String getCommandFormat()
    {
        return this.parse_string( "C" );
    }


    // <EN value> Enable the SCR/smart card device:

    // - Equal to "ON" enables the SCR/smart card device

    // - Equal to "OFF" disables the SCR/smart card device

    public boolean getEnabled_IsPresent()
    {
        if( this.containsData("EN") == false )
            return false;

        // Any non-empty text passes this check, even values that getEnabled will reject.
        return this.isString("EN");
    }

    public boolean getEnabled()
    {
        // Values other than exactly "ON" or "OFF", including lowercase ones, throw
        // IllegalArgumentException.
        return this.parse_boolean( "EN", "ON", "OFF" );
    }


    // <MT value> Memory type.

    public boolean getMemoryType_IsPresent()
    {
        if( this.containsData("MT") == false )
            return false;

        return this.isString("MT");
    }

    public String getMemoryType()
    {
        return this.parse_string( "MT" );
    }


    // <R value> Response format.

    public boolean getResponseFormat_IsPresent()
    {
        if( this.containsData("R") == false )
            return false;

        return this.isString("R");
    }

    public String getResponseFormat()
    {
        return this.parse_string( "R" );
    }


    // <SP value> Command protocol used.

    public boolean getProtocol_IsPresent()
    {
        if( this.containsData("SP") == false )
            return false;

        return this.isString("SP");
    }

    public String getProtocol()
    {
        return this.parse_string( "SP" );
    }


    // <ST value> Card type.

    public boolean getType_IsPresent()
    {
        if( this.containsData("ST") == false )
            return false;

        return this.isString("ST");
    }

    public String getType()
    {
        return this.parse_string( "ST" );
    }
}
