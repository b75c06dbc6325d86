package honeywell.printer.configuration.dpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Printer State Abstract class for a DPL printer.
 **/
public abstract class PrinterState_DPL extends PrinterData_DPL {

    public PrinterState_DPL() { };

    /**
     * Send a printer query and waits for the return
     * data to be populated in the printer object.
     * @param timeout The read timeout passed to the
     * connection.
     * @see querySettings
     * @throws Exception An exception is thrown if a
     * communication error occurs.
     **/
    public void queryPrinter(int timeout) throws Exception {
        update(timeout);
    };
    public void update(int timeout) throws Exception {
        if (super.m_Connection == null) throw new Exception("Connection is null.");

        if (super.m_Connection.getIsOpen() == false) {
            super.m_Connection.open();
        };

        super.m_Connection.clearReadBuffer();
        super.m_Connection.write(super.getQuery());

        // give the printer time to respond
        Thread.sleep(800);
        String data = super.m_Connection.read(super.m_QueryResponseFooter, timeout);

        update(data);
    };

    @Override
    protected HashMap<String, NameValue> querySettings(String data) {
        HashMap<String, NameValue> values = new HashMap<String, NameValue>();

        int start = data.indexOf(super.m_QueryResponseHeader);
        if (start == -1) {
            // the response did not contain the response header
            return values;
        };
        data = data.substring(start + super.m_QueryResponseHeader.length());

        // ignore any formatting when no names settings have been defined
        if (super.m_Names.containsKey("")) { 

            values.put("", new NameValue("", data));
        }
        // If the setting already exists, an exception is thrown so that existing data is not overwritten.
        else if (super.m_Query.equals("\u0001A")) {
            if (data.equals("")) return values;

            data = data.replaceAll("\u0003", "");

            // keep only the first line
            data = data.substring(0, data.indexOf("\r"));
            data = data.replace(":", "");

            int i1 = 0;
            int i2 = data.length();

            // each character is stored as its own setting, keyed by its 1-based position
            while (i1 < i2) {
                String key = Integer.toString(i1 + 1);

                String value = data.substring(i1, i1 + 1);

                if (values.containsKey(key)) {
                    throw new IllegalStateException("Duplicate parameter '" + key + "' found in query '" + super.m_Query + "': " + data);
                }
                else if (super.m_Names.containsKey(key)) {
                    values.put(key, new NameValue(key, value));
                };
                i1++;
            };
        }
        else if (super.m_Query.equals("")) {

            int idx = data.indexOf("Module: ");
            if (idx == -1) {
                // the response did not contain the 'Module:' identifier
                return values;
            };
            data = data.substring(idx + 8);

            idx = data.indexOf("INTERNAL FONTS:\r");
            if (idx == -1) {
                // the response did not contain the 'INTERNAL FONTS:' identifier
                return values;
            };
            // add the internal fonts data
            String macroFonts = data.substring(idx);
            data = data.substring(0, idx);

            // combine all of the module data with the internal fonts data
            List<String> macros = new ArrayList<String>(Arrays.asList(data.split("Module: ")));
            macros.add(macroFonts);

            for (String m : macros) {
                String key, value;

                idx = m.indexOf("INTERNAL FONTS:\r");
                if (idx != -1) {
                    key = "Internal Fonts";
                    value = m.substring(idx + 16);
                }
                else {
                    key = m.substring(0, 1);
                    value = m.substring(2);
                };

                if (values.containsKey(key)) {
                    throw new IllegalStateException("Duplicate parameter '" + key + "' found in query '" + super.m_Query + "': " + data);
                }
                else if (super.m_Names.containsKey(key)) {
                    values.put(key, new NameValue(key, value));
                };
            };
        }
        else if (super.m_Query.equals("") == false) {
            // process the data

            data = data.trim();
            data = data.replaceAll("^Kc", "");

            List<String> segments = new ArrayList<String>(Arrays.asList(data.split(";")));

            int count = 0;
            // after each segment, stop once all of the expected settings have been found
            for (int i = 0; i < segments.size() && (i == 0 || count < super.m_Names.size()); i++) {
                String segment = segments.get(i);

                String key, value;

                if (segment.contains("LCD") && segment.indexOf("LCD") == 0) {
                    key = segment.substring(0, 4);
                    value = segment.substring(4);
                }
                else if (segment.contains("B1V")) {
                    key = segment.substring(0, 3);
                    value = segment.substring(3);
                }
                else if (segment.contains("SBT")) {
                    if (segment.contains("")) {
                        segment = segment.replace(" ", "");
                        key = segment.substring(0, 8);
                        value = segment.substring(9);
                    }
                    else if (segment.contains("")) {
                        segment = segment.replace(" ", "");
                        key = segment.substring(0, 7);
                        value = segment.substring(8);
                    }
                    else {
                        key = segment.substring(segment.indexOf("") + 0, segment.indexOf("") + 3);
                        value = segment.substring(segment.indexOf("") + 5);
                    };
                }
                else {
                    if (segment.contains("B1P") || segment.contains("B1A") || segment.contains("B2V") || segment.contains("B2P") || segment.contains("B2A") || segment.contains("GMT") || segment.contains("AVR") || segment.contains("XAV"))
                    {
                        key = segment.substring(0, 3);
                        value = segment.substring(3);
                    }
                    else 
                    {
                        key = segment.substring(0, 2);
                        value = segment.substring(2);
                    };
                };

                if (values.containsKey(key)) {
                    throw new IllegalStateException("Duplicate parameter '" + key + "' found in query '" + super.m_Query + "': " + data);
                }
                else if (super.m_Names.containsKey(key)) {
                    values.put(key, new NameValue(key, value));
                    count++;
                }
                else {
                    int idx;

                    // setting values can include [] values, so we must remove them
                    // extract the series of data, only inside the []
                    if ((idx = value.indexOf("[")) != -1 && value.length() != 0) {
                        value = value.substring(idx + 1);
                    };
                    if ((idx = value.lastIndexOf("]")) != -1) {
                        value = value.substring(0, idx);
                    };

                    // only these list settings are split below; the rest are skipped, apart from the network settings
                    if (!((key.equals("") && super.m_QueryDataType == QueryDataType.AvalancheEnabler)
                        || (key.equals("AW") && super.m_QueryDataType == QueryDataType.AirWatch)
                        || (key.equals("CU") && super.m_QueryDataType == QueryDataType.AutoUpdate)
                        || (key.equals("") && super.m_QueryDataType == QueryDataType.Bluetooth)
                        || (key.equals("XX") && super.m_QueryDataType == QueryDataType.PrinterInformation)
                        || (key.equals("") && super.m_QueryDataType == QueryDataType.SystemSettings)
                        || (key.equals("") && super.m_QueryDataType == QueryDataType.SmartBattery)
                        )) {

                        // network settings are returned as ':' separated 'key,value' items
                        if (key.equals("")) {
                            int uriPos = -1;

                            // DPL uses different start identifiers depending on the settings
                            if (super.m_QueryDataType == QueryDataType.NetworkGeneral) {

                                idx = value.indexOf("");
                                if (value.length() != 0 && idx != -1) {
                                    value = value.substring(idx + 2);
                                };

                                if ((idx = value.indexOf("")) != -1) {
                                    value = value.substring(0, idx);
                                }
                                else if ((idx = value.indexOf("]WIFI")) != -1) {
                                    value = value.substring(0, idx);
                                };
                            }
                            else if (super.m_QueryDataType == QueryDataType.NetworkEthernet) {

                                idx = value.indexOf("");
                                if (value.length() != 0 && idx != -1) {
                                    value = value.substring(idx + 3);
                                };

                                if ((idx = value.indexOf("]")) != -1) {
                                    value = value.substring(0, idx);
                                };
                            }
                            else if (super.m_QueryDataType == QueryDataType.NetworkWireless) {
                                // keeps the position of the last ']' when no known module is found
                                uriPos = idx;

                                // G
                                String search = "WIFI[G[";

                                if (value.contains(search)) {
                                    this.m_moduleType = WiFiModuleValue.General;
                                    uriPos = value.indexOf(search);
                                }
                                else {

                                    // DO1
                                    search = "WIFI[DO1[";

                                    if (value.contains(search)) {
                                        uriPos = value.indexOf(search);
                                        this.m_moduleType = WiFiModuleValue.DO1;
                                    }
                                    else {

                                        // SV1
                                        search = "WIFI[SV1[";

                                        if (value.contains(search)) {
                                            uriPos = value.indexOf(search);
                                            this.m_moduleType = WiFiModuleValue.Silex;
                                        }
                                        else {

                                            // DPAC1
                                            search = "WIFI[DV1[";

                                            if (value.contains(search)) {
                                                uriPos = value.indexOf(search);
                                                this.m_moduleType = WiFiModuleValue.DPAC1;
                                            }
                                            else {

                                                // DPAC2
                                                search = "WIFI[DV2[";

                                                if (value.contains(search)) {
                                                    uriPos = value.indexOf(search);
                                                    this.m_moduleType = WiFiModuleValue.DPAC2;
                                                }
                                                else {
                                                    search = "";
                                                };
                                            };
                                        };
                                    };
                                };

                                if (value.length() != 0 && uriPos != -1) {
                                    value = value.substring(uriPos + search.length());
                                };

                                if ((idx = value.indexOf("]")) != -1) {
                                    value = value.substring(0, idx);
                                };
                            };

                            if (super.m_QueryDataType == QueryDataType.NetworkEthernet
                                || super.m_QueryDataType == QueryDataType.NetworkGeneral
                                || super.m_QueryDataType == QueryDataType.NetworkWireless) {

                                String[] networkSegments = value.split(":");

                                for (String nSegment : networkSegments) {

                                    if (nSegment.equals("")) continue;

                                    idx = nSegment.indexOf(",");
                                    String vKey = nSegment.substring(0, idx);
                                    String vValue = nSegment.substring(idx + 1);

                                    if (values.containsKey(vKey)) {
                                        throw new IllegalStateException("Duplicate parameter '" + key + "' found in query '" + super.m_Query + "': " + data);
                                    }
                                    else if (super.m_Names.containsKey(vKey)) {
                                        values.put(vKey, new NameValue(vKey, vValue));
                                        count++;
                                    };
                                };
                            };
                        };

                        continue; // skip this
                    }

                    // converts the multi-line printer information response into a single-line response
                    // ':' is replaced by '&' so that the split below keeps these values together
                    if (key.equals("XX")
                         && super.m_QueryDataType == QueryDataType.PrinterInformation) {

                        value = value.replaceAll("4,(\\d{1,2}):(\\d{2}):(\\d{2})", "4,$1&$2&$3");
                        value = value.replaceAll("\n", "");
                    };

                    // split on ':' characters that are not inside single quotes
                    for (String segment2 : value.split(":(?=([^']*'[^']*')*[^']*$)")) {

                        if (segment2.equals("")) continue;

                        idx = segment2.indexOf(",");
                        String vKey = segment2.substring(0, idx);
                        String vValue = segment2.substring(idx + 1);

                        // restore the ':' characters replaced above
                        if (key.equals("XX") && super.m_QueryDataType == QueryDataType.PrinterInformation
                            && (vKey.equals("4") || vKey.equals(""))) {
                            vValue = vValue.replace("&", ":");
                        };

                        if (values.containsKey(vKey)) {
                            throw new IllegalStateException("Duplicate parameter '" + key + "' found in query '" + super.m_Query + "': " + data);
                        }
                        else if (super.m_Names.containsKey(vKey)) {
                            values.put(vKey, new NameValue(vKey, vValue));
                            count++;
                        };
                    };
                };
            };
        };

        return values;
    };
};
