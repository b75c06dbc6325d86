/*
 * Holds one file entry from a semicolon-separated reply; each entry is a comma-separated list of
 * name:value pairs, parsed by PrinterData's default querySettings, and exposed through the F, N
 * and S getters.
 */
package welvatro.printer.configuration.ez;

import java.util.ArrayList;
import java.util.List;

public class AvalancheFileData extends PrinterData {
  public AvalancheFileData() {
    m_QueryDescription = "{NAME}";
    m_Query = "{QUERY}";
    m_QueryResponseHeader = "{RESPONSEHEADER}";
    
    addName("F", "Flags");
    addName("N", "Name");
    addName("S", "Size");
  }
  
  public boolean getFlags_IsPresent() { return containsData("F") && isString("F"); }
  public String getFlags() {
    return parse_string("F");
  }
  
  public boolean getName_IsPresent() { return containsData("N") && isString("N"); }
  public String getName() {
    return parse_string("N");
  }
  
  public boolean getSize_IsPresent() { return containsData("S") && isInteger("S"); }
  public long getSize() {
    return parse_long("S");
  }
  
  static List parse(String sResponse) {
    List l = new ArrayList();
    
    // An empty reply still gives one entry with no data and getValid false; a trailing semicolon
    // adds nothing because split drops trailing empty strings.
    String[] entries = sResponse.split(";");
    
    for (String s : entries) {
      PrinterData p = new AvalancheFileData();
      p.update(s.trim());
      l.add(p);
    }
    
    return l;
  }
}
