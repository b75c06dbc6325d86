package honeywell.printer.configuration.ez;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PrinterState extends PrinterData
{
	public PrinterState()
	{
		super();
	}

	/**
	 * Queries the printer and updates the data using a specified amount of time to wait for the response.
	 * 
	 */
	public void queryPrinter( int waitForResponseTimeout ) throws Exception
	{
		 // This delegates to update, so it inherits its need for a connection and its blocking
		 // read.
		 this.update( waitForResponseTimeout );
	}

	/**
	 * Updates the printer data from a query.
	 * 
	 */
	public void update( int waitForResponseTimeout ) throws Exception
	{
		// The connection is transient, so after deserialization it is null and this throws until
		// it is set again.
		if( this.m_Connection == null )
			throw new Exception( "Connection is null." );
		if( this.m_Connection.getIsOpen() == false )
			this.m_Connection.open();

		// Stale bytes are discarded first, so an older reply cannot be parsed as this query's
		// answer.
		this.m_Connection.clearReadBuffer();

		// Send the state query string to the printer.
		this.m_Connection.write( this.getQuery() );

		// Wait for the response.
		String queryResponse = this.m_Connection.read( "}", waitForResponseTimeout );

		// Update the data.
		this.update( queryResponse );
	}

	/**
	 * Extracts the name-value pairs from a query response.
	 * 
	 */
	protected HashMap querySettings( String queryResponse )
	{ 
		HashMap nameValuePairs = new HashMap();

		// For "{MR?}", an "{N}" reply without the header is replaced by a reply with three empty
		// fields, T1, T2 and T3.
		if( this.m_Query.equals("{MR?}") && (queryResponse.contains(this.m_QueryResponseHeader) == false) && queryResponse.contains("{N}") )
		{
			// No name-value pairs.
			queryResponse = this.m_QueryResponseHeader + "T1:|T2:|T3:}";
			// Fall through to look for the name-value pairs.
		}

		// Remove anything prior to the header.
		int queryHeaderStart = queryResponse.indexOf( this.m_QueryResponseHeader );
		if( queryHeaderStart == -1 )
		{
			// Cannot find the header inside the queryResponse string.
			return nameValuePairs;
		}
		// Everything from the header onward is kept, so "xx{PO!T:2;N:9}" leaves "T:2;N:9}".
		queryResponse = queryResponse.substring( queryHeaderStart + m_QueryResponseHeader.length() );

		// Remove anything after the footer (i.e. the '}').
		int queryFooterStart = queryResponse.indexOf("}");
		if( queryFooterStart == -1 )
		{
			// Cannot find the footer of the queryResponse string.
			return nameValuePairs;
		}
		queryResponse = queryResponse.substring( 0, queryFooterStart );

		// A class registered under the empty name takes the whole body as one value, with no
		// splitting.
		if( this.m_Names.containsKey("") )
		{
			// Add the name-value
			nameValuePairs.put( "", new NameValue("", queryResponse) );
		}
		else
		{
			// Extract the name-value pairs from the reponse and save them.
			Pattern pattern = ( this.m_Query.equalsIgnoreCase("{MR?}") ? 
				Pattern.compile("([^:]+):([^|]*)\\|*") :
				Pattern.compile("([^:]+):([^;]*);*") );

			Matcher matcher = pattern.matcher( queryResponse );

			while( matcher.find() )
			{
				String name = matcher.group(1);
				String value = matcher.group(2);

				// Make sure that there are no duplicates.
				if( nameValuePairs.containsKey(name) )
				{
					// There must not be any duplicate data.
					throw new IllegalStateException( "Duplicate parameter '" + name + "' found in query '" + this.m_Query + "': " + queryResponse );
				}

				// Add the name-value pair.
				if( this.m_Names.containsKey(name) )
				{
					// Add the name-value known parameter pair.
					nameValuePairs.put( name, new NameValue(name, value) );
				}
				else
				{
					// Add the name-value unknown parameter pair.
					nameValuePairs.put( name, new NameValue(name, value) );
				}
			}
		}

		return nameValuePairs;
	}
}
