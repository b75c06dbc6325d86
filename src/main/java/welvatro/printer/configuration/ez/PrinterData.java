package welvatro.printer.configuration.ez;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PrinterData {
  protected String m_Query;
  protected String m_QueryDescription;
  protected String m_QueryResponseHeader;
  /**
   * Maps each registered field name to its description; reply keys missing here are still stored
   * but reported as unknown.
   */
  protected HashMap m_Names = new HashMap();
  /**
   * Keeps addName call order, which the HashMap lacks, so output lists known fields in
   * registration order; a key added twice is listed twice.
   */
  private List m_NamesOrder = new ArrayList();
  private HashMap m_NameValuePairs_Queried = new HashMap();
  private HashMap m_NameValuePairs_Current = new HashMap();

  /**
   * True once the last update found at least one pair, registered or not.
   */
  public boolean getValid() {
    return m_NameValuePairs_Queried.size() > 0;
  }

  // Queries are prefixed with the ESC character
  public String getQuery() {
    return "\033" + m_Query;
  }

  public String getQueryDescription() {
    return m_QueryDescription;
  }

  public void update(String sResponse) {
    // Both maps are replaced on each call, so no value from an earlier reply survives; the working
    // map receives the same NameValue objects.
    m_NameValuePairs_Queried = querySettings(sResponse);

    m_NameValuePairs_Current.clear();

    Iterator iterator = m_NameValuePairs_Queried.keySet().iterator();
    while (iterator.hasNext()) {
      String sKey = (String)iterator.next();
      m_NameValuePairs_Current.put(sKey, m_NameValuePairs_Queried.get(sKey));
    }
  }

  public String queryResult(String sName) {
    return m_NameValuePairs_Current.containsKey(sName) ? 
      ((NameValue)m_NameValuePairs_Current.get(sName)).getValue() : null;
  }

  public List<String> queryResults() {
    List l = new ArrayList();

    // Known fields come first as "description<TAB>value"; unregistered fields follow in HashMap
    // order, which is unspecified, each labelled "Unknown1".
    for (String key : (List<String>)m_NamesOrder) {
      if (m_NameValuePairs_Current.containsKey(key)) {
        l.add((String)m_Names.get(key) + "\t" + ((NameValue)m_NameValuePairs_Current.get(key)).getValue());
      }

    }

    for (NameValue nv : (Collection<NameValue>)m_NameValuePairs_Current.values()) {
      if (!m_Names.containsKey(nv.getName())) {
        l.add("Unknown1\t" + nv.getValue());
      }

    }

    return l;
  }

  public String toString() {
    return toString("L");
  }

  public String toString(String sFormat) {
    String sResult = "";
    String sUnknown = "";

    // In "L" form, each known field prints as "Description(name):value" under the query
    // description, and unknown fields are gathered separately and appended last, as in the "S"
    // form.
    if ("L".compareTo(sFormat) == 0) {
      sResult = m_QueryDescription + "\n";

      for (String key : (List<String>)m_NamesOrder) {
        if (m_NameValuePairs_Current.containsKey(key)) {
          sResult = sResult + (String)m_Names.get(key) + 
            "(" + ((NameValue)m_NameValuePairs_Current.get(key)).getName() + ")" + ":" + ((NameValue)m_NameValuePairs_Current.get(key)).getValue() + "\n";
        }
      }

      for (NameValue nv : (Collection<NameValue>)m_NameValuePairs_Current.values()) {
        if (!m_Names.containsKey(nv.getName())) {
          sUnknown = sUnknown + "\t*** Unknown Parameter(" + 
            nv.getName() + "): " + nv.getValue() + "\n";
        }

      }

    }
    else if ("S".compareTo(sFormat) == 0) {
      // In "S" form the lines are "name: value" with no header, and a field stored under the empty
      // name prints only its value.
      for (String key : (List<String>)m_NamesOrder) {
        if (m_NameValuePairs_Current.containsKey(key)) {
          if (key != "") {
            sResult = sResult + ((NameValue)m_NameValuePairs_Current.get(key)).getName() + ": " + 
              ((NameValue)m_NameValuePairs_Current.get(key)).getValue() + "\n";
          } else {
            sResult = sResult + ((NameValue)m_NameValuePairs_Current.get(key)).getValue() + "\n";
          }
        }
      }
      for (NameValue nv : (Collection<NameValue>)m_NameValuePairs_Current.values())
        if (!m_Names.containsKey(nv.getName()))
          sUnknown = sUnknown + nv.getName() + ": " + nv.getValue() + "\n";
    }
    else
    {
      throw new IllegalArgumentException("toString parameter must be 'L' or 'S'");
    }

    sResult = sResult + sUnknown;
    return sResult;
  }

  protected HashMap<String, NameValue> querySettings(String sResponse)
    throws IllegalStateException
  {
    HashMap nv = new HashMap();

    // Each match takes a name up to a colon and a value up to a comma, then skips commas:
    // "N:a,S:12" gives N=a and S=12. Text without a colon yields no pairs, and "F:" stores an
    // empty string.
    Pattern pNameValueList = Pattern.compile("([^:]+):([^,]*),*");
    Matcher mNameValueList = pNameValueList.matcher(sResponse);

    while (mNameValueList.find()) {
      String sName = mNameValueList.group(1);
      String sValue = mNameValueList.group(2);

      if (nv.containsKey(sName)) {
        throw new IllegalStateException("Duplicate parameter '" + sName + "' found in query '" + m_Query + "': " + sResponse);
      }
      if (m_Names.containsKey(sName)) {
        nv.put(sName, new NameValue(sName, sValue));
      }
      else
      {
        nv.put(sName, new NameValue(sName, sValue));
      }
    }
    return nv;
  }

  protected boolean containsData(String name) {
    return m_NameValuePairs_Current.containsKey(name);
  }

  protected boolean isInteger(String name) {
    // Callers must check containsData first, because an absent name has no NameValue. Only the
    // leading run of digits and minus signs is tested: "42ms" passes, while "-" and values past
    // int range fail.
    String sValue = ((NameValue)m_NameValuePairs_Current.get(name)).getValue().trim();
    int i = 0;
    while ((i < sValue.length()) && 
      (((sValue.charAt(i) >= '0') && (sValue.charAt(i) <= '9')) || (sValue.charAt(i) == '-')))
    {
      i++;
    }
    if (i == 0)
      return false;
    try
    {
      Integer.parseInt(sValue.substring(0, i));
    } catch (Exception ex) {
      return false;
    }
    return sValue.length() > 0;
  }

  protected boolean isDouble(String name)
  {
    // Uses the same prefix test as isInteger but also allows dots, so "1.5kg" passes and "1.2.3"
    // fails to parse.
    String sValue = ((NameValue)m_NameValuePairs_Current.get(name)).getValue().trim();
    int i = 0;
    while ((i < sValue.length()) && 
      (((sValue.charAt(i) >= '0') && (sValue.charAt(i) <= '9')) || (sValue.charAt(i) == '-') || (sValue.charAt(i) == '.')))
    {
      i++;
    }
    if (i == 0)
      return false;
    try
    {
      Double.parseDouble(sValue.substring(0, i));
    } catch (Exception ex) {
      return false;
    }
    return sValue.length() > 0;
  }

  protected boolean isString(String name)
  {
    String sValue = ((NameValue)m_NameValuePairs_Current.get(name)).getValue();

    // Only requires a non-empty value, so numeric text also counts.
    return (sValue != null) && (sValue.length() > 0);
  }

  protected boolean parse_boolean(String name, String yes, String no) throws IllegalArgumentException {
    boolean bResult = false;

    // An absent field returns false; a present value must equal yes or no exactly, case included,
    // or this throws.
    if (m_NameValuePairs_Current.containsKey(name)) {
      String sValue = ((NameValue)m_NameValuePairs_Current.get(name)).getValue();

      if (sValue.equals(yes)) {
        bResult = true;
      } else if (sValue.equals(no)) {
        bResult = false;
      } else {
        throw new IllegalArgumentException("Boolean value should have been \"" + yes + "\" or \"" + no + 
          "\" but instead was \"" + sValue + "\".");
      }
    }

    return bResult; }

  /**
   * Returns 0 when the field is absent or has no leading number: "42ms" gives 42.
   */
  protected long parse_long(String name)
  {
    long lResult = 0L;
    if (m_NameValuePairs_Current.containsKey(name)) {
      String sValue = ((NameValue)m_NameValuePairs_Current.get(name)).getValue();
      // Scanning stops at the first character that is not a digit or minus; a prefix like "1-2",
      // or one beyond long range, fails to parse and leaves 0.
      int i = 0;
      while ((i < sValue.length()) && 
        (((sValue.charAt(i) >= '0') && (sValue.charAt(i) <= '9')) || (sValue.charAt(i) == '-')))
      {
        i++;
      }
      sValue = sValue.substring(0, i);
      try
      {
        lResult = Long.parseLong(sValue);
      }
      catch (Exception e)
      {
      }
    }

    return lResult;
  }

  protected double parse_double(String name) {
    double result = 0.0D;
    if (m_NameValuePairs_Current.containsKey(name)) {
      String sValue = ((NameValue)m_NameValuePairs_Current.get(name)).getValue();
      // Works like parse_long with dots allowed: "3.5in" gives 3.5 and "abc" gives 0.0.
      int i = 0;
      while ((i < sValue.length()) && 
        (((sValue.charAt(i) >= '0') && (sValue.charAt(i) <= '9')) || (sValue.charAt(i) == '-') || (sValue.charAt(i) == '.')))
      {
        i++;
      }
      sValue = sValue.substring(0, i);
      try
      {
        result = Double.parseDouble(sValue);
      }
      catch (Exception e)
      {
      }
    }

    return result;
  }

  /**
   * Returns the stored value untrimmed, or null when the field is absent.
   */
  protected String parse_string(String name) {
    String result = m_NameValuePairs_Current.containsKey(name) ? 
      ((NameValue)m_NameValuePairs_Current.get(name)).getValue() : null;

    return result;
  }

  protected void addName(String key, String value) {
    m_Names.put(key, value);
    m_NamesOrder.add(key);
  }

  protected class NameValue
  {
    public String m_Name;
    public String m_Value;

    public String getName()
    {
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
}
