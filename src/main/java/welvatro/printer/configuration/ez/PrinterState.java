package welvatro.printer.configuration.ez;

import honeywell.connection.ConnectionBase;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PrinterState extends PrinterData
{
  public void queryPrinter(ConnectionBase printer, int nTimeoutMilliSeconds)
    throws Exception
  {
    update(printer, nTimeoutMilliSeconds);
  }

  public void update(ConnectionBase printer, int nTimeoutMilliSeconds) throws Exception {
    printer.clearReadBuffer();
    printer.write(getQuery());

    // The fixed one-second sleep after writing means each query takes at least that long on top of
    // the read timeout.
    Thread.sleep(1000L);
    update(printer.read("}", nTimeoutMilliSeconds));
  }

  protected HashMap<String, NameValue> querySettings(String sResponse)
  {
    HashMap nv = new HashMap();

    // A {MR?} reply without its header but containing {N} is treated as an empty T1/T2/T3 response
    if ((m_Query.equals("{MR?}")) && (sResponse.indexOf(m_QueryResponseHeader) == -1) && (sResponse.indexOf("{N}") != -1)) {
      sResponse = m_QueryResponseHeader + "T1:|T2:|T3:}";
    }

    // With no header, or no closing brace after it, the result is empty and getValid becomes
    // false.
    int iStart = sResponse.indexOf(m_QueryResponseHeader);
    if (iStart == -1) {
      return nv;
    }

    String sList = sResponse.substring(iStart + m_QueryResponseHeader.length());
    int iEnd = sList.indexOf("}");
    if (iEnd == -1)
      return nv;
    String sNameValueList = sList.substring(0, iEnd);

    // A subclass that registers the empty name gets the whole list unsplit, stored under that
    // name.
    if (!m_Names.containsKey(""))
    {
      Pattern pNameValueList = null;
      if (m_Query.equalsIgnoreCase("{MR?}")) {
        pNameValueList = Pattern.compile("([^:]+):([^|]*)\\|*");
      }
      else {
        pNameValueList = Pattern.compile("([^:]+):([^;]*);*");
      }
      Matcher mNameValueList = pNameValueList.matcher(sNameValueList);

      while (mNameValueList.find()) {
        String sName = mNameValueList.group(1);
        String sValue = mNameValueList.group(2);
        if (nv.containsKey(sName)) {
          throw new IllegalStateException("Duplicate parameter '" + sName + "' found in query '" + m_Query + "': " + sNameValueList);
        }
        if (m_Names.containsKey(sName)) {
          nv.put(sName, new NameValue(sName, sValue));
        }
        else
        {
          nv.put(sName, new NameValue(sName, sValue));
        }
      }
    }
    else
    {
      nv.put("", new NameValue("", sNameValueList));
    }return nv;
  }
}
