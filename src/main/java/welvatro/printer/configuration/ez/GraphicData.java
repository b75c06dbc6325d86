package welvatro.printer.configuration.ez;

import java.util.ArrayList;
import java.util.List;

public class GraphicData extends PrinterData {
  public GraphicData() {
    m_QueryDescription = "{NAME}";
    m_Query = "{QUERY}";
    m_QueryResponseHeader = "{RESPONSEHEADER}";
    
    addName("CPI", "Characters Per Inch");
    addName("L", "Memory Location");
    addName("N1", "One Character Name");
    addName("N5", "Five Character Name");
    addName("UD", "User Date");
    addName("US", "User Description");
    addName("UV", "User Version");
  }
  
  public boolean getCharactersPerInch_IsPresent() { return containsData("CPI") && isString("CPI"); }
  public String getCharactersPerInch() { return parse_string("CPI"); }
  
  public boolean getMemoryLocation_IsPresent() { return containsData("L") && isString("L"); }
  public String getMemoryLocation() { return parse_string("L"); }
  
  public boolean getOneCharacterName_IsPresent() { return containsData("N1") && isString("N1"); }
  public String getOneCharacterName() { return parse_string("N1"); }
  
  public boolean getFiveCharacterName_IsPresent() { return containsData("N5") && isString("N5"); }
  public String getFiveCharacterName() { return parse_string("N5"); }
  
  public boolean getUserDate_IsPresent() { return containsData("UD") && isString("UD"); }
  public String getUserDate() { return parse_string("UD"); }
  
  public boolean getUserDescription_IsPresent() { return containsData("US") && isString("US"); }
  public String getUserDescription() { return parse_string("US"); }
  
  public boolean getUserVersion_IsPresent() { return containsData("UV") && isString("UV"); }
  public String getUserVersion() { return parse_string("UV"); }
  
  /**
   * Elements are GraphicData objects typed as PrinterData, so a cast is needed to reach the
   * getters. The list always has at least one element, since even an empty string splits into one
   * entry.
   */
  static List parse(String sResponse) {
    List l = new ArrayList();
    
    String[] entries = sResponse.split(";");
    
    for (String s : entries) {
      PrinterData p = new GraphicData();
      p.update(s.trim());
      l.add(p);
    }
    
    return l;
  }
}
