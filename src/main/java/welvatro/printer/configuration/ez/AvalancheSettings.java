package welvatro.printer.configuration.ez;

public class AvalancheSettings extends PrinterState {
	public AvalancheSettings() {
		m_QueryDescription = "Avalanche Settings";
		m_Query = "{AE?}";
		m_QueryResponseHeader = "{AE!";
		
		// Registration order sets the order of lines in queryResults and toString, and each key is
		// the field name exactly as it appears in the reply.
		addName("AIP", "Agent IP");
		addName("ALL", "Selftest Data");
		addName("ANA", "Agent Name");
		addName("APT", "Agent Port");
		addName("CON", "Connection Type");
		addName("MLN", "Printer Model Name");
		addName("PRE", "Prelicensed");
		addName("PRN", "Printer Name");
		addName("PRS", "Printer Result Flag");
		addName("RUN", "Avalanche Enabled");
		addName("TTO", "TCP Connect Timeout");
		addName("UIN", "Update Interval");
		addName("UPD", "Update Flags");
		addName("UTO", "UDP Timeout");
		addName("WRD", "Wired");
	}
	
  public boolean getAgentIP_IsPresent() { return containsData("AIP") && isString("AIP"); }
	public String getAgentIP() {
	  return parse_string("AIP");
	}
	
  public boolean getShowAllData_IsPresent() { return containsData("ALL") && isString("ALL"); }
	/**
	 * Accepts only lowercase "y" or "n"; any other non-empty value passes getShowAllData_IsPresent
	 * but makes this call throw IllegalArgumentException.
	 */
	public boolean getShowAllData() {
	  return parse_boolean("ALL", "y", "n");
	}
	
  public boolean getAgentName_IsPresent() { return containsData("ANA") && isString("ANA"); }
	public String getAgentName() {
	  return parse_string("ANA");
  }
	
  public boolean getAgentPort_IsPresent() { return containsData("APT") && isInteger("APT"); }
	/**
	 * The _IsPresent check uses isInteger, which rejects numbers beyond int range, while this
	 * getter parses as long, so the two can disagree on very large values.
	 */
	public long getAgentPort() { return parse_long("APT"); }
	
  /**
   * value() returns the integer given to each constant; Unset and Unknown use 998 and 999, apart
   * from the codes used by the other constants.
   */
  public static enum Connection { Unset(998), Unknown(999), Serial(72), TCP_UDP(70);
    private int m_Value;
    
    Connection(int val)
    {
      m_Value = val;
    }
    
    public int value() { return m_Value; }
  };
  
  public boolean getConnectionType_IsPresent() { return containsData("CON") && isString("CON"); }
	public Connection getConnectionType() {
	  Connection result = Connection.Unset;
	  
	  // A present but empty CON value falls through to Unknown, even though
	  // getConnectionType_IsPresent reports false for it; only lowercase "r" and "p" are
	  // recognised.
	  if (containsData("CON"))
	  {
	    if (queryResult("CON").equals("r"))
	      result = Connection.Serial;
	    else if (queryResult("CON").equals("p"))
        result = Connection.TCP_UDP;
	    else
	      result = Connection.Unknown;
	  }
	  
	  return result;
	}
	
	public boolean getPrinterModelName_IsPresent() { return containsData("MLN") && isString("MLN"); }
	public String getPrinterModelName() { return parse_string("MLN"); }
	
	public boolean getIsPrelicensed_IsPresent() { return containsData("PRE") && isString("PRE"); }
	public boolean getIsPrelicensed() {
	  // PRE, RUN and WRD use "1"/"0", unlike ALL and PRS, which use "y"/"n"; passing the wrong
	  // pair makes parse_boolean throw on every real value.
	  return parse_boolean("PRE", "1", "0");
	}
	
	public boolean getPrinterName_IsPresent() { return containsData("PRN") && isString("PRN"); }
	public String getPrinterName() { return parse_string("PRN"); }
	
	public boolean getPrinterResultFlag_IsPresent() { return containsData("PRS") && isString("PRS"); }
	public boolean getPrinterResultFlag() {
	  return parse_boolean("PRS", "y", "n");
	}
	
	public boolean getIsAvalancheEnabled_IsPresent() { return containsData("RUN") && isString("RUN"); }
	public boolean getIsAvalancheEnabled() {
	  return parse_boolean("RUN", "1", "0");
	}
	
	public boolean getTCP_ConnectTimeout_IsPresent() { return containsData("TTO") && isInteger("TTO"); }
	public long getTCP_ConnectTimeout() { return parse_long("TTO"); }
	
	public boolean getUpdateInterval_IsPresent() { return containsData("UIN") && isInteger("UIN"); }
	public long getUpdateInterval() { return parse_long("UIN"); }
	
  public static enum UpdateMode { Unset(998), Unknown(999), None(110), Interval(105), StartUp(115), Both(98);
    private int m_Value;
    
    UpdateMode(int val)
    {
      m_Value = val;
    }
    
    public int value() { return m_Value; }
  };
	
	public boolean getUpdateFlags_IsPresent() { return containsData("UPD") && isString("UPD"); }
	/**
	 * Unset means the field was absent; Unknown means present but not "n", "i", "s" or "b".
	 */
	public UpdateMode getUpdateFlags() { 
	  UpdateMode m = UpdateMode.Unset;
	  
	  if (containsData("UPD"))
	  {
	    if (queryResult("UPD").equals("n"))
	      m = UpdateMode.None;
      else if (queryResult("UPD").equals("i"))
        m = UpdateMode.Interval;
      else if (queryResult("UPD").equals("s"))
        m = UpdateMode.StartUp;
      else if (queryResult("UPD").equals("b"))
        m = UpdateMode.Both;
      else
        m = UpdateMode.Unknown;
	  }
	  
	  return m;
	}
	
  public boolean getUDP_Timeout_IsPresent() { return containsData("UTO") && isInteger("UTO"); }
	public long getUDP_Timeout() { return parse_long("UTO"); }
	
	public boolean getIsWired_IsPresent() { return containsData("WRD") && isString("WRD"); }
	public boolean getIsWired() {
	  return parse_boolean("WRD", "1", "0");
	}
}
