package honeywell.printer.configuration.ez;

import honeywell.connection.ConnectionBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base class for printer state information.
 * This class represents one-form of data returned from the printer (i.e. data from a query).  It is updated using queries to the printer.
 * 
 */
public abstract class PrinterData implements Serializable
{
	/**
	 * Class constructor.
	 * 
	 */
	public PrinterData()
	{
		// All four maps start empty, so getValid stays false until a response with at least one
		// pair has been parsed.
		super();
		this.m_Connection = null;
		this.m_Names = new HashMap();
		this.m_NamesOrder = new ArrayList();
		this.m_NameValuePairs_Queried = new HashMap();
		this.m_NameValuePairs_Current = new HashMap();
	}

	/** 
	 * Indicates whether or not the data is valid.  It is valid if it was queried and loaded.
	 * 
	 */
	public boolean getValid()
	{
		// Is there query response data.
		return ( this.m_NameValuePairs_Queried.size() > 0 );
	}
    

	/** 
	 * The query that is used to update the printer data.
	 * 
	 */
	public String getQuery()
	{
		// Every query is prefixed with ESC (0x1B), so "{MY?}" goes out as ESC followed by "{MY?}".
		return "\u001b" + this.m_Query;
	}
	/**
	 * The description of the query that is used to update the printer data.
	 * 
	 */
	public String getQueryDescription()
	{
		return this.m_QueryDescription;
	}
	/**
	 * Header used when committing configuration changes; null if the data cannot be committed.
	 * 
	 */
	protected String m_ConfigHeader;
	protected String m_QueryDescription;
	protected String m_Query;
	protected String m_QueryResponseHeader;
	/**
	 * The connection used to update the printer.
	 * 
	 */
	protected transient ConnectionBase m_Connection = null;


	/**
	 * Update the printer data from the specified query response.
	 * 
	 */
	public void update( String queryResponse )
	{
		// Save a copy of the queried data.
		this.m_NameValuePairs_Queried = this.querySettings( queryResponse );

		// It is possible that other name-value pairs have been added, therefore it is necessary to keep the original response information separate.
		this.m_NameValuePairs_Current.clear();

		// Add the entries from the queried data.
		for( Iterator iterator = this.m_NameValuePairs_Queried.keySet().iterator(); iterator.hasNext(); )
		{
			String name = (String)iterator.next();
			this.m_NameValuePairs_Current.put( name, this.m_NameValuePairs_Queried.get(name) );
		}
	}
	/**
	 * Retrieves the value from the current data matching the specified name.
	 * 
	 */
	public String queryResult( String name )
	{
		return (this.m_NameValuePairs_Current.containsKey(name) ? ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue() : null);
	}
	/**
	 * Retrieves the values from the current data.
	 * 
	 */
	public List<String> queryResults()
	{
		List queryResults = new ArrayList();

		// Add the known printer data.
		for( Iterator iterator = this.m_NamesOrder.iterator(); iterator.hasNext(); )
		{
			String name = (String)iterator.next();

			if( this.m_NameValuePairs_Current.containsKey(name) == false )
				continue;

			String description = ((String)this.m_Names.get(name));
			String value = ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue();

			// Add it to the current data.
			queryResults.add( description + "\t" + value );
		}

		// Add the unknown printer data.
		for( Iterator iterator = this.m_NameValuePairs_Current.values().iterator(); iterator.hasNext(); )
		{
			NameValue nameValue = (NameValue)iterator.next();

			if( this.m_Names.containsKey(nameValue.getName()) )
				continue;

			// Add the unknown printer data.
			queryResults.add( "Unknown1" + "\t" + nameValue.getValue() );
		}

		return queryResults;
	}

	/** 
	 * Represents the printer data in a long string format.
	 * 
	 */
	public String toString()
	{
		// The no-argument form always uses the long "L" format.
		return this.toString( "L" );
	}
	/** 
	 * Represents the printer data in a specified format.
	 * 
	 */
	public String toString( String format )
	{
		String s = "";
		String sUnknown = "";

		// Known names come first in registration order and unknown ones after them, in HashMap
		// order, which is unspecified.
		if( "L".compareTo(format) == 0 )
		{
			s += this.m_QueryDescription + "\n";
		
			// Add the known printer data.
			for( Iterator iterator = this.m_NamesOrder.iterator(); iterator.hasNext(); )
			{
				String name = (String)iterator.next();

				if( this.m_NameValuePairs_Current.containsKey(name) == false )
					continue;

				s += ((String)this.m_Names.get(name)) + "(" + ((NameValue)this.m_NameValuePairs_Current.get(name)).getName() + ")" + ":" + ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue() + "\n";
			}

			// Add the unknown printer data.
			for( Iterator iterator = this.m_NameValuePairs_Current.values().iterator(); iterator.hasNext(); )
			{
				NameValue nameValue = (NameValue)iterator.next();

				if( this.m_Names.containsKey(nameValue.getName()) )
					continue;

				// Add the unknown printer data.
				sUnknown += "\t*** Unknown Parameter(" + nameValue.getName() + "): " + nameValue.getValue() + "\n";
			}
		}
		else if( "S".compareTo(format) == 0 )
		{
			// Add the known printer data.
			for( Iterator iterator = this.m_NamesOrder.iterator(); iterator.hasNext(); )
			{
				String name = (String)iterator.next();
	
				if( this.m_NameValuePairs_Current.containsKey(name) == false )
					continue;

				// An empty name marks a whole-response value, such as SerialNumber's, so only the
				// value is printed.
				if( name.equals("") == false )
					s += ((NameValue)this.m_NameValuePairs_Current.get(name)).getName() + ": " + ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue() + "\n";
				else
					s += ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue() + "\n";
			}

			// Add the unknown printer data.
			for( Iterator iterator = this.m_NameValuePairs_Current.values().iterator(); iterator.hasNext(); )
			{
				NameValue nameValue = (NameValue)iterator.next();

				if( this.m_Names.containsKey(nameValue.getName()) )
					continue;

				// Add the unknown printer data.
				sUnknown += nameValue.getName() + ": " + nameValue.getValue() + "\n";
			}
        }
		else
		{
			// Any format other than exactly "L" or "S" is rejected, and the check is
			// case-sensitive.
			throw new IllegalArgumentException( "toString parameter must be 'L' or 'S'" );
		}

		return s + sUnknown;
	}

	/**
	 * Extracts the name-value pairs from a query response.
	 * 
	 */
	protected HashMap<String, NameValue> querySettings( String queryResponse ) throws IllegalStateException
	{
		HashMap<String, NameValue> nameValuePairs = new HashMap<String, NameValue>();

		// Extract the name-value pairs from the reponse and save them.
		String regex = "([^:]+):([^,]*),*";
		Pattern pattern = Pattern.compile( regex );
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
				nameValuePairs.put( name, new NameValue(name, value) );
			else
			{
				// Add the name-value unknown parameter pair.
				nameValuePairs.put( name, new NameValue(name, value) );
			}
		}

		return nameValuePairs;
	}

	protected boolean containsData( String name )
	{
		return this.m_NameValuePairs_Current.containsKey( name );
	}

	protected boolean isInteger( String name )
	{
		String value = ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue().trim();

		// The scan takes the leading run of digits and '-', so " 42abc" is trimmed and yields
		// "42", which counts as an integer.
		int i = 0;
		while( i < value.length() )
		{
			if( (value.charAt(i) >= '0') && (value.charAt(i) <= '9') || (value.charAt(i) == '-') )
				i++;
			else
				break;
		}
		if( i==0 ) return false;

		try
		{
			// The parse only validates the prefix; a run such as "1-2" fails it and yields false.
			Integer.parseInt( value.substring(0, i) );
			// This is always true here, because i > 0 implies the value is non-empty.
			return (value.length() > 0);
		}
		catch( Exception e ) { }

		return false;
	}

	protected boolean isDouble( String name )
	{
		String value = ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue().trim();

		int i = 0;
		while( i < value.length() )
		{
			// Dots are accepted too, so "36.5C" parses its prefix as 36.5.
			if( (value.charAt(i) >= '0') && (value.charAt(i) <= '9') || (value.charAt(i) == '-') || (value.charAt(i) == '.') )
				i++;
			else
				break;
		}
		if( i==0 ) return false;

		try
		{
			Double.parseDouble( value.substring(0, i) );
			return (value.length() > 0);
		}
		catch( Exception e ) { }

		return false;
	}
	
	protected boolean isString( String name )
	{
		String value = ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue();
		return ((value != null) && (value.length() > 0));
	}

	/**
	 * This returns false for a missing key but throws for a present value that matches neither
	 * token.
	 */
	protected boolean parse_boolean( String name, String trueValue, String falseValue ) throws IllegalArgumentException
	{
		if( this.m_NameValuePairs_Current.containsKey(name) == false )
			return false;

		String value = ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue();

		if( value.equals(trueValue) )
			return true;
		else if( value.equals(falseValue) )
			return false;

		// Invalid value.
		throw new IllegalArgumentException( "Boolean value should have been \"" + trueValue + "\" or \"" + falseValue + "\" but instead was \"" + value + "\"." );
	}
	/**
	 * The new value is held in Current only and reaches the printer on the next commit.
	 */
	protected int set_boolean( String name, boolean flag, String trueValue, String falseValue )
	{
		if( flag )
		{
			this.m_NameValuePairs_Current.put( name, new NameValue(name, trueValue) );
		}
		else
		{
			this.m_NameValuePairs_Current.put( name, new NameValue(name, falseValue) );
		}

		return 0;
	}

	protected long parse_long( String name )
	{
		if( this.m_NameValuePairs_Current.containsKey(name) == false )
			return 0;

		// Unlike isInteger, the value is not trimmed here, so a leading space makes the result 0.
		String value = ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue();

		String sValue;

		int i = 0;
		while( i < value.length() )
		{
			if( (value.charAt(i) >= '0') && (value.charAt(i) <= '9') || (value.charAt(i) == '-') )
				i++;
			else
				break;
		}

		sValue = value.substring( 0, i );

		try
		{
			return Long.parseLong( sValue );
		}
		catch( Exception e ) { }

		return 0;
	}
	protected int set_long( String name, long data )
	{
		// Add the entries.
		this.m_NameValuePairs_Current.put( name, new NameValue(name, String.valueOf(data)) );

		return 0;
	}

	protected double parse_double( String name )
	{
		if( this.m_NameValuePairs_Current.containsKey(name) == false )
			return 0;

		String value = ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue();

		String sValue;

		int i = 0;
		while( i < value.length() )
		{
			if( (value.charAt(i) >= '0') && (value.charAt(i) <= '9') || (value.charAt(i) == '-') || (value.charAt(i) == '.') )
				i++;
			else
				break;
		}

		sValue = value.substring( 0, i );

		try
		{
			return Double.parseDouble( sValue );
		}
		catch( Exception e ) { }

		return 0;
	}
	protected int set_double( String name, double data )
	{
		// Add the entries.
		this.m_NameValuePairs_Current.put( name, new NameValue(name, String.valueOf(data)) );

		return 0;
	}

	protected String parse_string( String name )
	{
		if( this.m_NameValuePairs_Current.containsKey(name) == false )
			return null;

		return ((NameValue)this.m_NameValuePairs_Current.get(name)).getValue();
	}
	protected int set_string( String name, String data )
	{
		// Add the entries.
		this.m_NameValuePairs_Current.put( name, new NameValue(name, data) );

		return 0;
	}

	protected class NameValue implements Serializable
	{
		public String m_Name;
		public String m_Value;

		public NameValue( String name, String value )
		{
			this.m_Name = name;
			this.m_Value = value;
		}

		public String getName()		{ return this.m_Name; }
		public String getValue()	{ return this.m_Value; }
	}
	protected HashMap m_Names;
	private List m_NamesOrder;
	private HashMap m_NameValuePairs_Queried;
	private HashMap m_NameValuePairs_Current;

	/**
	 * A name added twice shows up twice in the ordered list.
	 */
	protected void addName( String name, String description )
	{
		this.m_Names.put( name, description );
		this.m_NamesOrder.add( name );
	}

	// Commit the configuration changes to the printer.
	public int commit()
	{
		if( this.m_ConfigHeader == null )
			return 1;

		// With the "{" header, the prefix is ESC "EZ" alone, and each field carries its own
		// "{...}" wrapper.
		String data = "\u001b" + "EZ" + ( this.m_ConfigHeader.equals("{") ? "" : this.m_ConfigHeader );

		try
		{
			// Get the data.
			for( Iterator iterator = this.m_NameValuePairs_Current.entrySet().iterator(); iterator.hasNext(); )
			{
				NameValue nameValue = ((NameValue)((Map.Entry)iterator.next()).getValue());

				if( nameValue == null )
					continue;
				String name = nameValue.getName();
				String newValue = nameValue.getValue();
				NameValue queriedNameValue = (NameValue)this.m_NameValuePairs_Queried.get(name);
				String oldValue = ( queriedNameValue != null ? queriedNameValue.getValue() : null );

				// Fields whose value is unchanged from the query are skipped. A null new value
				// would throw here and cause -1 to be returned.
				if( newValue.equals(oldValue) )
					continue;

				// Add the data.
				if( this.m_ConfigHeader.equals("{") )
				{
					// Single-letter names get a "C" prefix, so field "X" is sent as "{CX:value}"
					// while "AB" is sent as "{AB:value}".
					if( name.length() > 1 )
						data += m_ConfigHeader + name + ":" + newValue + "}";
					else
						data += m_ConfigHeader + "C" + name + ":" + newValue + "}";
				}
				else
				{
					// Any other header writes the fields separated by ';', and a closing '}' is
					// appended after the loop.
					data += name + ":" + newValue + ";";
				}
			}

			data += ( m_ConfigHeader.equals("{") ? "{COMMIT}" : "}" );

			// With no connection, the command is built but never sent, and 0 is still returned.
			if( this.m_Connection != null )
			{
				if( this.m_Connection.getIsOpen() == false )
					this.m_Connection.open();

				try
				{
					// Write the data.
					this.m_Connection.write( data );

					// The pauses give the printer time to take the data before the close, and after
					// it.
					Thread.sleep( 1000 );
				}
				finally
				{
					// Close the connection, also when the write or the pause throws.
					this.m_Connection.close();
				}

				Thread.sleep( 1000 );
			}
		}
		catch( Exception exception )
		{
			exception.printStackTrace();
			// Any failure while writing is reported as -1, and the printer may hold part of the
			// data.
			return -1;
		}

		return 0;
	}
}
