package honeywell.printer.configuration.expcl;

import honeywell.connection.ConnectionBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base for one printer query: holds the query text, the footer that ends its reply, the known
 * names with their descriptions, and two maps of parsed values. Subclasses fill these in their
 * constructors through addName.
 */
public abstract class PrinterData_ExPCL implements Serializable
{
    protected String           m_Query;
    protected String           m_QueryResponseFooter;
    protected String           m_QueryDescription;
    /**
     * Transient, so a deserialized instance has a null connection and must be given one before it
     * can query again.
     */
    protected transient ConnectionBase    m_Connection = null;
    protected HashMap          m_Names = new HashMap();
    /**
     * Keeps the order of addName calls, since m_Names is a HashMap and its iteration order is not
     * defined; output lists known names in this order.
     */
    private List               m_NamesOrder = new ArrayList();
    /**
     * Holds what the last reply parsed to; every accessor below reads m_NameValuePairs_Current
     * instead.
     */
    private HashMap            m_NameValuePairs_Queried = new HashMap();//Name-value pairs
    private HashMap            m_NameValuePairs_Current = new HashMap();//Name-value pairs

    /**
     * True only once a parsed reply produced at least one pair; an empty or unmatched reply leaves
     * it false.
     */
    public boolean getValid()
    {
        return m_NameValuePairs_Queried.size() > 0 ;
    }

    protected class NameValue implements Serializable {
        public String m_Name;
        public String m_Value;

        public String getName() {
            return m_Name;
        }
        public String getValue() {
            return m_Value;
        }

        public NameValue(String name, String value) {
            m_Name = name;
            m_Value = value;
        }
    }

    public PrinterData_ExPCL()
    {
    }

    public String getQuery()
    {
        return m_Query;
    }

    public String getQueryDescription()
    {
        return m_QueryDescription;
    }

    public void update(String query_response_text)
    {
        // Replaces the whole queried map, so pairs absent from the new reply disappear rather than
        // keeping old values.
        m_NameValuePairs_Queried = querySettings(query_response_text);

        // Reset our current values to what we just queried.
        m_NameValuePairs_Current.clear();
        // Copies entries rather than sharing the map, so later changes to current values leave the
        // queried snapshot intact.
        for(Object key : m_NameValuePairs_Queried.keySet()) {
            m_NameValuePairs_Current.put((String)key, m_NameValuePairs_Queried.get(key));
        }
    }

    /**
     * Parses the printer response of the form "name:value;name:value;..." and returns a HashMap
     * where the key is the parameter name and the value is the value sent from the printer.
     *
     * @param queryResponse the printer response to parse.
     * @return HashMap Key=parameter name, value=value returned from printer.
     * @throws IllegalStateException   if a parameter appears more than once in the response.
     */
    protected HashMap querySettings(String queryResponse) throws IllegalStateException {
        HashMap nameValueList = new HashMap();
        Pattern pairPtrn;
        Matcher pairMatcher;

        // A name is one or more non-colon characters and a value runs up to the next semicolon, so
        // "A:1;B:;" gives A to "1" and B to "". A run of semicolons after a pair is consumed.
        pairPtrn = Pattern.compile("([^:]+):([^;]*);*");
        pairMatcher = pairPtrn.matcher(queryResponse);
        while (pairMatcher.find()) {
            String name = pairMatcher.group(1);
            String value = pairMatcher.group(2);

            // A repeated name fails the whole parse, and neither map is changed because the
            // assignment in update never happens.
            if (nameValueList.containsKey(name)) {
                throw new IllegalStateException("Duplicate parameter '" + name + "' found in query '" + m_Query + "': " + queryResponse);
            }

            // Unknown names are kept as well, so toString and queryResults can report them.
            if (m_Names.containsKey(name)) {
                NameValue item = new NameValue(name, value);
                nameValueList.put(name, item);
            }
            else {
                nameValueList.put(name, new NameValue(name, value));
            }
        }

        return(nameValueList);
    }

    public String queryResult(String name)
    {
        // Returns null both for an absent name and for a stored null value.
        return(m_NameValuePairs_Current.containsKey(name))?((NameValue)m_NameValuePairs_Current.get(name)).getValue(): null;
    }

    public List<String> queryResults() {
        List<String> results = new ArrayList<String>();
        // Known names come first, in addName order; each line is the description, a tab and the
        // value.
        for (String key : (List<String>) m_NamesOrder) {
                if (m_NameValuePairs_Current.containsKey(key)) {
                    results.add(m_Names.get(key) + "\t" + ((NameValue) m_NameValuePairs_Current.get(key)).getValue());
                }
        }
        // Names not registered with addName are all labelled "Unknown1", in HashMap order.
        for (Object object : m_NameValuePairs_Current.values()) {
            if (!m_Names.containsKey(((NameValue)object).getName())) {
                results.add("Unknown1" + "\t" + ((NameValue) object).getValue());
            }
        }

        return  results;
    }

    public String toString()
    {
        return(toString("L"));
    }

    /**
     * Output parsed printer data to a String.
     * @param format If 'L', the toString() method will write out 'long', but easy to read
     * strings with 'name' and 'value' information.  If 'S', the toString() method will write
     * out 'short', but hard to read strings with 'value' information.
     *
     * @return Data parsed from the printer.  If the 'name' was found in the printer information
     * but is not a known name, that information will also be part of the toString() output.
     */
    public String toString(String format)
    {
        String toStringText = "";
        String unknownDataText = "";

        // compareTo throws NullPointerException on a null flag before the IllegalArgumentException
        // branch can be reached.
        if("L".compareTo(format) == 0)
        {
            toStringText = m_QueryDescription + "\n";
            for(Object key : m_NamesOrder)
            {
                if(m_NameValuePairs_Current.containsKey(key))
                        toStringText += m_Names.get(key) + "(" + ((NameValue)m_NameValuePairs_Current.get(key)).getName() + "):" + ((NameValue)m_NameValuePairs_Current.get(key)).getValue() + "\n";
            }
            for(Object value : m_NameValuePairs_Current.values())
            {
                if(!m_Names.containsKey(((NameValue)value).getName()))
                   unknownDataText += "\t*** Unknown Parameter(" + ((NameValue)value).getName() + "): " + ((NameValue)value).getValue() + "\n";
            }
        }
        else if("S".compareTo(format) == 0)
        {
            for(Object key : m_NamesOrder)
            {                 
                if(m_NameValuePairs_Current.containsKey(key))
                {
                    // A name registered as the empty string prints as a bare value with no "name:
                    // " prefix.
                    if (!key.equals("")) {
                        toStringText += ((NameValue) m_NameValuePairs_Current.get(key)).getName() + ": " + ((NameValue) m_NameValuePairs_Current.get(key)).getValue() + "\n";
                    } else {
                        toStringText += ((NameValue) m_NameValuePairs_Current.get(key)).getValue() + "\n";
                    }
                }
            }
            for(Object value : m_NameValuePairs_Current.values())
            {
                if(!m_Names.containsKey(((NameValue)value).getName()))
                    unknownDataText += ((NameValue)value).getName() + ": " + ((NameValue)value).getValue() + "\n";
            }
        }
        else
        {
            throw new IllegalArgumentException("toString parameter must be 'L' or 'S'");
        }

        return(toStringText + unknownDataText);
    }

    protected boolean containsData(String _Key)
    {
        return(m_NameValuePairs_Current.containsKey(_Key));
    }

    // See if the data associated with the specified key is an integer.
    protected boolean isInteger(String _Key)
    {
        boolean value_is_integer = false;
        // Throws NullPointerException when the key is absent; check containsData first.
        String  value = (((NameValue)m_NameValuePairs_Current.get(_Key))).getValue().trim();
        int     i = 0;

        // Skip all leading digits and negative signs
        for(i = 0; i < value.length(); i++)
        {
            if((value.charAt(i) >= '0') && (value.charAt(i) <= '9'))
            {
                continue;
            }
            else if(value.charAt(i) == '-')
            {
                continue;
            }
            else
            {
                break;
            }
        }

        // If we have any characters, we try to parse what we have.
        if(i != 0)
        {
            try
            {
                Integer.parseInt(value.substring(0, i));
                if(value.length() > 0)
                {
                    value_is_integer = true;
                }
            }
            catch(Exception ex)
            {
                value_is_integer = false;
            }
        }

        return value_is_integer;
    }

    // See if the data associated with the specified key is a double.
    protected boolean isDouble(String _Key)
    {
        boolean value_is_double = false;
        String  value = (((NameValue)m_NameValuePairs_Current.get(_Key))).getValue().trim();
        int     i = 0;

        // Skip all leading digits, negative signs and decimal points
        for(i = 0; i < value.length(); i++)
        {
            if((value.charAt(i) >= '0') && (value.charAt(i) <= '9'))
            {
                continue;
            }
            else if((value.charAt(i) == '-') || (value.charAt(i) == '.'))
            {
                continue;
            }
            else
            {
                break;
            }
        }

        // If we have any characters, we try to parse what we have.
        if(i != 0)
        {
            try
            {
                Double.parseDouble(value.substring(0, i));
                if(value.length() > 0)
                {
                    value_is_double = true;
                }
            }
            catch(Exception ex)
            {
                value_is_double = false;
            }
        }

        return value_is_double;
    }

    protected boolean isString(String _Key)
    {
        // The value must be non-empty to count. An absent key throws NullPointerException.
        String  value = (((NameValue)m_NameValuePairs_Current.get(_Key))).getValue();

        if(value != null) {
            if(value.length() > 0) {
               return true;
            }
        }

        return false;
    }

    /**
     * A missing key returns false; a present value that matches neither string throws.
     */
    protected boolean parse_boolean(String key, String itemYesString, String itemNoString) throws IllegalArgumentException
    {
        String stringResult = null;
        boolean booleanResult = false;

        if(m_NameValuePairs_Current.containsKey(key))
        {
            stringResult = ((NameValue)m_NameValuePairs_Current.get(key)).getValue();
            if(stringResult.equals(itemYesString))
            {
                booleanResult = true;
            }
            else if(stringResult.equals(itemNoString))
            {
                booleanResult = false;
            }
            else
            {
                throw new IllegalArgumentException("Boolean value should have been \"" + itemYesString + "\" or \"" + itemNoString + "\" but instead was \"" + stringResult + "\".");
            }
        }

        return(booleanResult);
    }

    /**
     * Returns 0 for a missing key or an unparseable prefix.
     */
    protected long parse_long(String key)
    {
        long result = 0;

        if(m_NameValuePairs_Current.containsKey(key))
        {
            String value = ((NameValue)m_NameValuePairs_Current.get(key)).getValue();
            int i = 0;

            // Skip all decimal values and the negative sign
            for(i = 0; i < value.length(); i++)
            {
                if((value.charAt(i) >= '0') && (value.charAt(i) <= '9'))
                {
                    continue;
                }
                else if(value.charAt(i) == '-')
                {
                    continue;
                }
                else
                {
                    break;
                }
            }

            // If we have a string, we try to parse what we have.
            try
            {
                String numeric_part = value.substring(0, i);
                long digit = Long.parseLong(numeric_part);
                result = digit;
            }
            catch (Exception ex)
            {
                // do nothing
            }
        }

        return(result);
    }

    protected double parse_double(String key)
    {
        double result = 0.0;

        if(m_NameValuePairs_Current.containsKey(key))
        {
            String value = (((NameValue)m_NameValuePairs_Current.get(key))).getValue();
            int i = 0;

            // Skip all decimal values and the negative sign
            for(i = 0; i < value.length(); i++)
            {
                if((value.charAt(i) >= '0') && (value.charAt(i) <= '9'))
                {
                    continue;
                }
                else if((value.charAt(i) == '-') || (value.charAt(i) == '.'))
                {
                    continue;
                }
                else
                {
                    break;
                }
            }

            // If we have a string, we try to parse what we have.
            try
            {
                String numeric_part = value.substring(0, i);
                double digit = Double.parseDouble(numeric_part);
                result = digit;
            }
            catch(Exception ex)
            {
                // do nothing
            }
        }

        return(result);
    }


    protected String parse_string(String key) {
        String result = null;

        if(m_NameValuePairs_Current.containsKey(key))
        {
            result = ((NameValue)m_NameValuePairs_Current.get(key)).getValue();
        }

        return(result);
    }

    protected long parse_hex(String key)
    {
        long result = 0;

        if(m_NameValuePairs_Current.containsKey(key))
        {
            String value = ((NameValue)m_NameValuePairs_Current.get(key)).getValue();

            // If we have a string, we try to parse what we have.
            result = Long.parseLong(value, 16);
        }

        return(result);
    }



    /**
     * Registering the same name twice keeps the later description but lists the name twice in
     * output order.
     */
    protected void addName(String _Name, String _Description)
    {
        m_Names.put(_Name, _Description);
        m_NamesOrder.add(_Name);
    }
}
