/*
 * Holds the name/value settings parsed from one printer query response and turns them into text,
 * numbers or flags. Subclasses call addName to register each known name with a label and an output
 * position, and set m_Query, m_QueryDescription and m_QueryResponseFooter. update(String) parses a
 * response through the overridable querySettings and copies the result into the current map, which
 * every accessor and parse_ helper reads. Any parsed name that is not registered is still printed,
 * after the registered ones, and marked as unknown.
 */
package welvatro.printer.configuration.expcl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PrinterData_ExPCL{

	/**
	 * True only once update has parsed at least one pair; a new instance, or an empty or unmatched
	 * response, gives false.
	 */
	public boolean getValid(){
		return m_NameValuePairs_Queried.size() > 0;
	}

	protected String m_Query;
	public String getQuery(){
		return m_Query;
	}
	protected String m_QueryDescription;
	public String getQueryDescription(){
		return m_QueryDescription;
	}

	protected String m_QueryResponseFooter;
	protected HashMap m_Names = new HashMap();

	/**
	 * Holds names in addName order and sets the output order; addName does not check for repeats,
	 * so a name registered twice is printed twice.
	 */
	private List m_NamesOrder = new ArrayList();
	private HashMap m_NameValuePairs_Queried = new HashMap();
	private HashMap m_NameValuePairs_Current = new HashMap();

	public void update(String response){
		// The new parse replaces the old one rather than merging with it, so a name absent from
		// this response also disappears from the current map.
		m_NameValuePairs_Queried = querySettings(response);
		m_NameValuePairs_Current.clear();

		for (Object key : m_NameValuePairs_Queried.keySet()) {
			m_NameValuePairs_Current.put(key, m_NameValuePairs_Queried.get(key));
		}
	}

	public String queryResult(String key){
		return m_NameValuePairs_Current.containsKey(key) ? ((NameValue_ExPCL)m_NameValuePairs_Current.get(key)).getValue() : null;
	}

	/**
	 * Registered names come first as "label<TAB>value" in addName order, then every unregistered
	 * pair as "Unknown1<TAB>value" in hash map order.
	 */
	public List<String> queryResults(){
		List<String> results = new ArrayList();
		
		for(String key : (List<String>)m_NamesOrder){
			if (!m_NameValuePairs_Current.containsKey(key))
			{
								continue;
			}
			results.add(m_Names.get(key) + "\t"+ ((NameValue_ExPCL)m_NameValuePairs_Current.get(key)).getValue());
		}
						
		for(NameValue_ExPCL value : (Collection<NameValue_ExPCL>)m_NameValuePairs_Current.values()){
			if(!m_Names.containsKey(value.getName())){
				results.add("Unknown1\t"+value.getValue());
			}
		}

		return results;
	}

	@Override
	public String toString(){
		return toString("L");
	}

	/**
	 * "L" gives the description line, then "label(name):value" lines, then indented
	 * unknown-parameter lines; "S" gives "name: value" lines with unknown pairs appended in the
	 * same form. For example, name "A" labelled "Speed" with value "5" prints "Speed(A):5" in L
	 * and "A: 5" in S.
	 */
	public String toString(String format){
	
		String result = "";
		String unknownMessages = "";
		
		if(0 == "L".compareTo(format)){
			result = m_QueryDescription + "\n";
			for(Object key : m_NamesOrder){
				if (!m_NameValuePairs_Current.containsKey(key))
				{
					continue;
				}
				result += m_Names.get(key)+ "("+((NameValue_ExPCL)m_NameValuePairs_Current.get(key)).getName()+")" + ":" + ((NameValue_ExPCL)m_NameValuePairs_Current.get(key)).getValue() + "\n";
			}
			
			for(Object obj : m_NameValuePairs_Current.values()){
				NameValue_ExPCL nv = (NameValue_ExPCL)obj;
				if(!m_Names.containsKey(nv.getName())){
					unknownMessages += "\t*** Unknown Parameter("+nv.getName()+"): "+nv.getValue()+"\n";
				}
			}
		}
		else if(0 == "S".compareTo(format)){
			result = "";
			for(Object key : m_NamesOrder){
				if (!m_NameValuePairs_Current.containsKey(key))
				{
					continue;
				}

				if(key != ""){
					result += ""+((NameValue_ExPCL)m_NameValuePairs_Current.get(key)).getName() + ": " + ((NameValue_ExPCL)m_NameValuePairs_Current.get(key)).getValue() + "\n";
				}
				else{
					result += ""+((NameValue_ExPCL)m_NameValuePairs_Current.get(key)).getValue() + "\n";
				}

			}
			
			for(Object obj : m_NameValuePairs_Current.values()){
				NameValue_ExPCL nv = (NameValue_ExPCL)obj;
				if(!m_Names.containsKey(nv.getName())){
					unknownMessages += ""+nv.getName()+": "+nv.getValue() + "\n";
				}
			}
		}
		else
		{
			throw new IllegalArgumentException("toString parameter must be \'L\' or \'S\'");
		}
		
		result += unknownMessages;
		
		return result;
	}

	protected HashMap<String, NameValue_ExPCL> querySettings(String rawResponse) throws IllegalStateException {
		HashMap<String, NameValue_ExPCL> results = new HashMap();
		
		// Each match is a name up to a colon, a value up to the next semicolon, and any run of
		// semicolons. For example, "A:1;B:2;;" yields A=1 and B=2.
		Matcher matchKeyValue=Pattern.compile("([^:]+):([^;]*);*").matcher(rawResponse);
		
		while (matchKeyValue.find()){
			String name = matchKeyValue.group(1);
			String value = matchKeyValue.group(2);
			
			// A repeated name aborts the whole parse; update has not yet assigned anything, so the
			// earlier values stay in place.
			if (results.containsKey(name)){
				throw new IllegalStateException("Duplicate parameter '" + name + "' found in query '" + m_Query + "': " + rawResponse);
			}
			
			// Keeps registered and unregistered names alike; the subclass override keeps only
			// registered ones.
			if (m_Names.containsKey(name)){
				results.put(name, new NameValue_ExPCL(name,value));
			}
			else{
				results.put(name,new NameValue_ExPCL(name,value));
			}
			
		}
		
		return results;
	}

	protected boolean containsData(String regKey){
		return m_NameValuePairs_Current.containsKey(regKey);
	}
	/**
	 * The key must be present (see containsData), because the lookup is not guarded. Checks
	 * whether the trimmed value's leading run of digits and minus signs parses as an int: " 12mm"
	 * gives "12" and true, "mm" gives false, and "1-2" fails to parse and gives false.
	 */
	protected boolean isInteger(String regKey){
		String strValue = ((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue().trim();

		// determine where integer ends
		int indexOfEnd;
		for(indexOfEnd = 0; indexOfEnd < strValue.length(); ++indexOfEnd){
						if( (strValue.charAt(indexOfEnd) >= '0' && strValue.charAt(indexOfEnd) <= '9') ||
								strValue.charAt(indexOfEnd) == '-'){
								continue;
						}
						else{
								break;
						}
		}

		if(indexOfEnd == 0){
						return false;
		}

		try{
				Integer.parseInt(strValue.substring(0, indexOfEnd));
		}
		catch(Exception ex){
						return false;
		}

		return strValue.length() > 0;
	}
	/**
	 * Same as isInteger but also accepts '.': "3.5in" gives true and "1.2.3" gives false. The key
	 * must be present.
	 */
	protected boolean isDouble(String regKey){
		String strValue = ((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue().trim();

		// determine where double ends
		int indexOfEnd;
		for(indexOfEnd = 0; indexOfEnd < strValue.length(); ++indexOfEnd){
						if( (strValue.charAt(indexOfEnd) >= '0' && strValue.charAt(indexOfEnd) <= '9') ||
								strValue.charAt(indexOfEnd) == '-' || 
								strValue.charAt(indexOfEnd) == '.'){
								continue;
						}
						else{
								break;
						}
		}

		if(indexOfEnd == 0){
						return false;
		}

		try{
				Double.parseDouble(strValue.substring(0, indexOfEnd));
		}
		catch(Exception ex){
						return false;
		}

		return strValue.length() > 0;
	}
	/**
	 * The key must be present; any non-empty value counts, whitespace included.
	 */
	protected boolean isString(String regKey){
		String strValue = ((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue();

		return strValue != null && strValue.length() > 0;
	}

	/**
	 * A missing key gives false; otherwise the value must match trueValue or falseValue exactly,
	 * including case and spaces, or this throws.
	 */
	protected boolean parse_boolean(String regKey, String trueValue, String falseValue) throws IllegalArgumentException {
		// start with false value
		boolean value = false;

		if(m_NameValuePairs_Current.containsKey(regKey)){
			String strValue = ((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue();

			if(strValue.equals(trueValue)){
				value = true;
			}
			else if(!strValue.equals(falseValue)){
				throw new IllegalArgumentException("Boolean value should have been \"" + trueValue + "\" or \"" + falseValue + "\" but instead was \"" + strValue + "\".");
			}
		}

		return value;
	}

	/**
	 * Returns 0 for a missing key or a non-numeric start.
	 */
	protected long parse_long(String regKey){

		if(m_NameValuePairs_Current.containsKey(regKey)){
			String strValue = ((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue();
			
			// determine where integer ends
			int indexOfEnd;
			// The value is not trimmed, so a leading space gives an empty prefix and 0. For
			// example, "300dpi" gives 300; "-" or a number too large for long fails to parse and
			// gives 0.
			for(indexOfEnd = 0; indexOfEnd < strValue.length(); ++indexOfEnd){
							if((strValue.charAt(indexOfEnd) >= '0' && strValue.charAt(indexOfEnd) <= '9') || 
							   (strValue.charAt(indexOfEnd) == '-')){
									continue;
							}
							else{
									break;
							}
			}

			String substr = strValue.substring(0, indexOfEnd);

			try{
			return Long.parseLong(substr);
			}
			catch(Exception e){
						return 0;
			}
		}
		else{
						return 0;
		}
	}

	/**
	 * Uses the untrimmed leading run of digits, '-' and '.': "2.5mm" gives 2.5, and "1.2.3" fails
	 * to parse and gives 0, as does a missing key.
	 */
	protected double parse_double(String regKey){
		
		if(m_NameValuePairs_Current.containsKey(regKey)){
			String strValue = ((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue();
			
			// determine where double ends
			int indexOfEnd;
			for(indexOfEnd = 0; indexOfEnd < strValue.length(); ++indexOfEnd){
							if( (strValue.charAt(indexOfEnd) >= '0' && strValue.charAt(indexOfEnd) <= '9') ||
								strValue.charAt(indexOfEnd) == '-' || 
								strValue.charAt(indexOfEnd) == '.'){
									continue;
							}
							else{
									break;
							}
			}

			String substr = strValue.substring(0, indexOfEnd);

			try{
			return Double.parseDouble(substr);
			}
			catch(Exception e){
						return 0;
			}
		}
		else{
						return 0;
		}
	}

	/**
	 * Returns null when the key is missing, unlike the numeric helpers, which return 0.
	 */
	protected String parse_string(String regKey){
		return m_NameValuePairs_Current.containsKey(regKey) ? ((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue() : null;
	}

	/**
	 * Parses the whole value as base 16 with no prefix handling, so "1F" gives 31; a non-hex value
	 * throws NumberFormatException uncaught.
	 */
	protected long parse_hex(String regKey){
		return m_NameValuePairs_Current.containsKey(regKey) ? Long.parseLong(((NameValue_ExPCL)m_NameValuePairs_Current.get(regKey)).getValue(),16) : 0;
	}

	/**
	 * Must run before update; the subclass parser keeps only names registered here.
	 */
	protected void addName(String name, String text)
	{
		m_Names.put(name, text);
		m_NamesOrder.add(name);
	}
		/**
		 * Stores one parsed pair; the name is also the key it is stored under in the maps.
		 */
		protected class NameValue_ExPCL
		{
				public String m_Name;
				public String getName(){
					return m_Name;
				}
				public String m_Value;
				public String getValue(){
					return m_Value;
				}

				public NameValue_ExPCL(String name, String value){
					m_Name = name;
					m_Value = value;
				}
		}

}
