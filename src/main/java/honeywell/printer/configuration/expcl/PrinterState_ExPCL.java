/*
 * Sends a query over the stored connection, reads the reply up to the footer text, and turns the
 * reply into the name-value pairs the base class keeps. update(int) handles the connection and
 * mode steps, then passes the text to the base update(String), which calls the querySettings
 * override here. querySettings splits the reply on CRLF and picks a parsing rule from the query
 * text. Only names registered with addName are kept. A repeated name throws.
 */
package honeywell.printer.configuration.expcl;

import honeywell.connection.ConnectionBase;
import lombok.SneakyThrows;

import java.util.HashMap;
import java.util.Locale;

public abstract class PrinterState_ExPCL extends PrinterData_ExPCL
{
    public PrinterState_ExPCL()
    {
    }


    /**
     * Same as update(int).
     */
    public void queryPrinter(int readTimeout_milliseconds) throws Exception {
        update(readTimeout_milliseconds);
    }

    /**
     * Throws if no connection was set. Opens a closed connection and does not close it afterwards.
     * After a successful read, the base class's current values are replaced with the new reply.
     */
    public void update(int readTimeout_milliseconds) throws Exception
    {
        if(m_Connection == null) {
            throw new Exception("Connection is null.");
        }

        // If we're not open..then we open.
        if(m_Connection.getIsOpen() == false)
        {
            m_Connection.open();
        }
        if (getQuery().startsWith("AT*")){
            enterATCommandMode();
        }

        // Clearing first stops leftover bytes from an earlier exchange being read as part of this
        // reply.
        m_Connection.clearReadBuffer();
        m_Connection.write(getQuery());
        // Adds a fixed one-second pause between the write and the read on every update.
        Thread.sleep(1000);
        // The mode-exit steps run even when the read or the parse throws.
        try {
            // This goes to the base update(String), which calls querySettings below and copies the
            // result into the current values.
            update(m_Connection.readLine(m_QueryResponseFooter, readTimeout_milliseconds));
        } finally {
            if (getQuery().startsWith("AT*")){
                exitATCommandMode();
            }

            if (getQuery().contains("M006")){
                exitMCRMode();
            }
        }
    }

    /**
     * Parses the printer response line by line and returns a HashMap where the key is the
     * parameter name and the value is the value sent from the printer.
     *
     * @param queryResponse the printer response to parse.
     * @return HashMap Key=parameter name, value=value returned from printer.
     * @throws IllegalStateException   if a parameter appears more than once in the response.
     */
    protected HashMap querySettings(String queryResponse) {
        // Each line gets a name, or stays under the empty name. Empty-named lines are dropped at
        // the end unless "" was registered with addName.
        HashMap nameValueList = new HashMap();
        String[] lines;

        // An empty reply gives an empty map, so getValid is false after the update.
        if (queryResponse.length() > 0) {
            lines = queryResponse.split("\r\n");

            for(String line : lines) {
                String name = "";
                String value = line;
                // Splits at the first colon. For example, "*Speed:4" gives the name "*Speed" and
                // the value "4".
                if(line.startsWith("*") && line.contains(":")){
                    if (line.length() > line.indexOf(":")) {
                        name = line.substring(0, line.indexOf(":"));
                        value = line.substring(name.length() + 1);
                    } else {
                        name = "";
                    }
                } else {
                    if (!m_Query.contains("M006")){
                        // Handles queries that begin ESC 'S' and reply lines that begin with 'E'.
                        // Each item is stored under its first letter, with the value taken from
                        // the third character on. For example, "L 5" is stored as "L" = "5", and
                        // "E1" gives "E" with an empty value.
                        if(m_Query.charAt(0) == 27 && m_Query.charAt(1) == 'S' && line.length() >= 2 && line.charAt(0) == 'E') {
                            // Each item starts with a letter. Items separated by semicolons.
                            String[] lineItems = line.split(";");
                            //need to parse name-value pairs and remove extra whitespace
                            String newValue = "";
                            String itemID = "";
                            for(String item : lineItems) {
                                itemID = "";
                                if (item.length() >= 2 && (item.charAt(0) == 'E' || item.charAt(0) == 'L' || item.charAt(0) == 'P' || item.charAt(0) == 'B' || item.charAt(0) == 'H' || item.charAt(0) == 'S')) {
                                    itemID = String.format(Locale.US, "%c", item.charAt(0));
                                    newValue = item.substring(2);
                                }
                                // An item with an unrecognised leading letter keeps the empty itemID.
                                if (nameValueList.containsKey(itemID)) {
                                    throw new IllegalStateException("Duplicate parameter '" + itemID + "' found in query '" + m_Query + "': " + queryResponse);
                                }

                                if (m_Names.containsKey(itemID)) {
                                    NameValue item1 = new NameValue(itemID, newValue);
                                    nameValueList.put(itemID, item1);
                                }
                            }
                            //skip other parsing
                            name = "";
                        }else{
                            // Handles queries that begin with SYN (22) and reply lines that begin
                            // with ESC (27). The letter after ESC becomes the name. For example,
                            // ESC 'M' "0A" gives "M" = "0A", which parse_hex reads as 10.
                            if(m_Query.charAt(0) == 22 && line.length() >= 2 && line.charAt(0) == 27){
                                if (line.charAt(1) == 'B' || line.charAt(1) == 'V' || line.charAt(1) == 'M' || line.charAt(1) == 'T' || line.charAt(1) == 'P') {
                                    name = String.format(Locale.US, "%c", line.charAt(1));
                                    value = line.substring(2);
                                } else{
                                    name = "";
                                }
                            }else{
                                 // For queries containing "P)", the whole line is stored. An "EXR"
                                 // line longer than nine characters goes under "H". Any other line
                                 // containing '-' goes under "F".
                                 if(m_Query.contains("P)")){
                                    if (line.startsWith("EXR") && line.length() > 9) {
                                        name = "H";
                                        value = line; //save everything
                                    } else if (line.contains("-")){
                                        name = "F";
                                        value = line; //save everything
                                    } else{
                                        name = "";
                                    }
                                }else{
                                    name = "";
                                }
                            }
                        }
                    }else{ //Query contains M006
                        // Keeps the text after the four-character prefix and drops the line's last
                        // character.
                        if(line.startsWith("%/1/")){
                            value = line.substring(4, line.length() - 1);
                            name = "T1";
                        }else{
                            if(line.startsWith(";/2/")){
                                value = line.substring(4, line.length() - 1);
                                name = "T2";
                            }else{
                                if(line.startsWith("+/3/")){
                                    value = line.substring(4, line.length() - 1);
                                    name = "T3";
                                }
                            }
                        }
                    }
                }


                // A second line that maps to the same registered name throws and aborts the
                // update.
                if (nameValueList.containsKey(name)) {
                    throw new IllegalStateException("Duplicate parameter '" + name + "' found in query '" + m_Query + "': " + queryResponse);
                }

                if (m_Names.containsKey(name)) {
                    NameValue item = new NameValue(name, value);
                    nameValueList.put(name, item);
                }
            }
        }

        return (nameValueList);
    }


    /**
     * SneakyThrows lets the InterruptedException from sleep escape without being declared.
     */
    @SneakyThrows
    private void enterATCommandMode() {
        Thread.sleep(1500);
        if (m_Connection == null) { return; }
        // Writes "///", with a 1.5-second pause before and after.
        m_Connection.write("///");
        Thread.sleep(1500);
    }

    @SneakyThrows
    private void exitATCommandMode()
    {
        if (m_Connection == null) { return; }
        Thread.sleep(250);
        // write carriage return here
        m_Connection.write("AT*ADDM" + "\r");
        Thread.sleep(250);
    }

    private void exitMCRMode()
    {
        // Sends a fixed three-byte sequence after any query containing "M006", even when the read
        // failed.
        m_Connection.write(new byte[]{ 27, 67, 0},0, 3);
    }
}
