/*
 * Reads the serial number from the "{SN?}" reply. Registering only the empty name makes
 * querySettings keep the whole text between "{SN!" and "}" as one value under key "".
 */
package honeywell.printer.configuration.ez;

import honeywell.connection.ConnectionBase;

public class SerialNumber extends PrinterState
{
	public SerialNumber( ConnectionBase connection )
	{
		super();
		this.m_QueryDescription = "Serial Number";
		this.m_Query = "{SN?}";
		this.m_QueryResponseHeader = "{SN!";
		this.m_Connection = connection;
		this.addName( "", "SN" );
	}

    // <value> The printer’s serial number.

    public boolean getSN_IsPresent()
    {
        if( this.containsData("") == false )
            return false;

        return this.isString("");
    }

    public String getSN()
    {
        return this.parse_string( "" );
    }
}
