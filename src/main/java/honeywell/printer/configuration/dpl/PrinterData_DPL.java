package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PrinterData_DPL implements Serializable{

    protected transient ConnectionBase m_Connection = null;

    protected HashMap m_Names = new HashMap();
    private List m_NamesOrder = new ArrayList();

    protected HashMap<String,NameValue> getCurrentSettings() {
        return m_NameValuePairs_Current;
    }

    private HashMap m_NameValuePairs_Queried = new HashMap();
    private HashMap m_NameValuePairs_Current = new HashMap();

    public boolean getValid() {
        return m_NameValuePairs_Queried.size() > 0;
    }

    protected String m_Query = "\u0002KcQQQ\r\n";
    protected String m_ConfigHeader;
    protected String m_ConfigFooter;
    protected String m_QueryDescription;

    public String getQuery() {
        return m_Query;
    }

    public String getQueryDescription(){
        return m_QueryDescription;
    }

    protected String m_QueryResponseHeader = "";
    protected String m_QueryResponseFooter = "\r\n";

    protected QueryDataType m_QueryDataType = QueryDataType.Other;
    protected WiFiModuleValue m_moduleType = WiFiModuleValue.Unknown;

    //Clears current settings and replaces them with the settings parsed from the response.
    public void update(String response){
        m_NameValuePairs_Queried = querySettings(response);

        m_NameValuePairs_Current.clear();

        for (String key : (Set<String>) m_NameValuePairs_Queried.keySet())
            m_NameValuePairs_Current.put(key, m_NameValuePairs_Queried.get(key));
    }


    public String queryResult(String param){
        if (m_NameValuePairs_Current.containsKey(param))
            return ((NameValue)m_NameValuePairs_Current.get(param)).getValue();
        else
            return null;
    }

    public List<String> queryResults(){
        List<String> results = new ArrayList<String>();

        for (Object key : m_NamesOrder) {
            if (m_NameValuePairs_Current.containsKey(key))
                results.add((String)m_Names.get(key) + "\t" +  ((NameValue)m_NameValuePairs_Current.get(key)).getValue());
        }

        for (Object settingObj: m_NameValuePairs_Current.values()) {
            NameValue setting = (NameValue)settingObj;

            if (!m_Names.containsKey(setting.getName()))
                results.add("Unknown1\t" + setting.getValue());
        }

        return results;
    }

    public String toString()
    {
        return toString("L");
    }

    public String toString(String format)
    {
        String string = "";
        String unknownString = "";

        if ("L".compareTo(format) == 0)
        {

            string = m_QueryDescription + "\n";

            for (Object key : m_NamesOrder) {
                if (m_NameValuePairs_Current.containsKey(key))
                    string = string + (String)(m_Names.get(key)) + "(" + ( (NameValue)m_NameValuePairs_Current.get(key)).getName() + ")" + ":" +  ((NameValue)m_NameValuePairs_Current.get(key)).getValue() + "\n";
            }

            for (Object settingObj: m_NameValuePairs_Current.values()) {
                NameValue setting = (NameValue)settingObj;

                if (!m_Names.containsKey(setting.getName()))
                    unknownString = unknownString + "\t*** Unknown Parameter(" + setting.getName() + "): " + setting.getValue() + "\n";
            }
        }
        else
        {

            if ("S".compareTo(format) != 0)
            {
                // Invalid format, throw exception
                throw new IllegalArgumentException("toString parameter must be 'L' or 'S'");
            }

            for (Object key : m_NamesOrder) {
                if (m_NameValuePairs_Current.containsKey(key))
                    if (!key.equals(""))
                        string = string + ((NameValue)m_NameValuePairs_Current.get(key)).getName() + ": " + ((NameValue)m_NameValuePairs_Current.get(key)).getValue() + "\n";
                    else
                        string = string + ((NameValue)m_NameValuePairs_Current.get(key)).getValue() + "\n";
            }

            for (Object settingObj: m_NameValuePairs_Current.values()) {
                NameValue setting = (NameValue)settingObj;

                if (!m_Names.containsKey(setting.getName()))
                    unknownString = unknownString + setting.getName() + ": " + setting.getValue() + "\n";
            }

        }

        return string + unknownString;
    }

    /*
     * Return the data from the query
     */
    protected HashMap<String,NameValue> querySettings(String response) throws IllegalStateException {
        HashMap<String,NameValue> nameValuePairs = new HashMap<String,NameValue>();


        String preQuery = "";

        Pattern pattern;
        pattern = Pattern.compile(preQuery);
        Matcher matcher = pattern.matcher(response);

        String name = null;
        String value = null;

        while ( matcher.find() )
        {
            name = matcher.group(1);
            value = matcher.group(2);

            if ( nameValuePairs.containsKey(name) )
                throw new IllegalStateException("Duplicate parameter '" + name + "' found in query '" + m_Query + "': " + response);

            if ( m_Names.containsKey(name) )
                nameValuePairs.put(name,new NameValue(name,value));
            else
                nameValuePairs.put(name,new NameValue(name,value));

        }

        return nameValuePairs;
    }

    /*
     * Query functions
     */
    protected boolean containsData(String queryName)
    {
        return m_NameValuePairs_Current.containsKey(queryName);
    }

    protected boolean isInteger(String queryName)
    {
        String str = ( (NameValue)m_NameValuePairs_Current.get(queryName)).getValue().trim();
        int index = 0;
        // Read through the digits
        while ( index < str.length() &&   ((str.charAt(index) >= '0' && str.charAt(index) <= '9') || str.charAt(index) == '-')  )
            index++;
        if ( index == 0 )
            return false;
        try
        {
            Integer.parseInt(str.substring(0,index));
        } catch (Exception e)
        {
            return false;
        }
        return str.length() > 0;
    }

    protected boolean isDouble(String queryName)
    {
        String str = ( (NameValue)m_NameValuePairs_Current.get(queryName)).getValue().trim();
        int index = 0;
        // Read through the digits
        while ( index < str.length() &&
                ((str.charAt(index) >= '0' && str.charAt(index) <= '9') ||
                        str.charAt(index) == '-' || str.charAt(index) == '.' ||
                        str.charAt(index) == '+')
                )
            index++;
        if ( index == 0 )
            return false;
        try
        {
            Double.parseDouble(str.substring(0,index));
        } catch (Exception e)
        {
            return false;
        }
        return str.length() > 0;
    }

    protected boolean isString(String queryName)
    {
        String str = ((NameValue)m_NameValuePairs_Current.get(queryName)).getValue();
        return str != null && str.length() > 0;
    }


    protected class NameValue implements Serializable{
        public String m_Name;
        public String m_Value;

        public String getName(){
            return m_Name;
        }

        public String getValue(){
            return m_Value;
        }

        public NameValue(String name, String value){
            m_Name = name;
            m_Value = value;
        }
    }

    protected boolean parse_boolean(String queryName, String trueValue, String falseValue) throws IllegalArgumentException
    {
        boolean value = false;

        if (m_NameValuePairs_Current.containsKey(queryName)){
            String data = ((NameValue)m_NameValuePairs_Current.get(queryName)).getValue();

            if(data.equals(trueValue))
                value = true;
            else if(!data.equals(falseValue))
                throw new IllegalArgumentException("Boolean value should have been \"" + trueValue + "\" or \"" + falseValue + "\" but instead was \"" + data + "\".");
        }

        return value;
    }

    protected int set_boolean(String key, boolean value, String trueValue, String falseValue){
        if (value == true)
            m_NameValuePairs_Current.put(key,new NameValue(key,trueValue));
        else
            m_NameValuePairs_Current.put(key,new NameValue(key,falseValue));

        return 0;
    }


    protected long parse_long(String queryName)
    {
        long value = 0;

        if (m_NameValuePairs_Current.containsKey(queryName)){
            String data = ((NameValue)m_NameValuePairs_Current.get(queryName)).getValue();
            int count = 0; // end of the leading numeric part
            while (count < data.length() && ((data.charAt(count) >= '0' && data.charAt(count) <= '9') || data.charAt(count) == '-' || data.charAt(count) == '+'))
                count++;

            data = data.substring(0, count);

            try{
                value = Long.parseLong(data);
            }
            catch (Exception e){
                value = 0;
            }
        }

        return value;
    }

    protected int set_long(String key, long value){

        m_NameValuePairs_Current.put(key, new NameValue(key, String.valueOf(value)));

        return 0;
    }

    protected double parse_double(String queryName)
    {
        double value = 0;

        if (m_NameValuePairs_Current.containsKey(queryName)){
            String data = ((NameValue)m_NameValuePairs_Current.get(queryName)).getValue();

            int count = 0; // end of the leading numeric part
            while (count < data.length() && ((data.charAt(count) >= '0' && data.charAt(count) <= '9') || data.charAt(count) == '-' || data.charAt(count) == '.' || data.charAt(count) == '+'))
                count++;

            data = data.substring(0, count);

            try{
                value = Double.parseDouble(data);
            }
            catch (Exception e){
                value = 0;
            }
        }

        return value;
    }

    protected int set_double(String key, double value){

        m_NameValuePairs_Current.put(key,new NameValue(key,String.valueOf(value)));

        return 0;
    }


    protected String parse_string(String queryName)
    {
        if (m_NameValuePairs_Current.containsKey(queryName)){
            String data = ((NameValue)m_NameValuePairs_Current.get(queryName)).getValue();

            return data;
        }

        return null;
    }

    protected int set_string(String key, String value){

        m_NameValuePairs_Current.put(key,new NameValue(key,value));

        return 0;
    }

    protected double parse_SpeedInInchesPerSec(String queryName)
    {
        double speed;

        if (m_NameValuePairs_Current.containsKey(queryName)){
            String data = ((NameValue)m_NameValuePairs_Current.get(queryName)).getValue();

            switch (data){
                case "S" : speed = 10.0; break;
                case "W" : speed = 12.0; break;
                case "G" : speed = 4.0; break;
                case "I" : speed = 5.0; break;
                case "K" : speed = 6.0; break;
                case "O" : speed = 8; break;
                case "M" : speed = 7.0; break;
                case "Q" : speed = 9.0; break;
                case "U" : speed = 11.0; break;

                case "A" : speed = 1.0; break;
                case "E" : speed = 3.0; break;
                case "C" : speed = 2.0; break;

                case "J" : speed = 5.5; break;
                case "L" : speed = 6.5; break;
                case "N" : speed = 7.5; break;
                case "P" : speed = 8.5; break;
                case "R" : speed = 9.5; break;
                case "T" : speed = 10.5; break;
                case "V" : speed = 11.5; break;
                case "B" : speed = 1.5; break;
                case "D" : speed = 2.5; break;
                case "F" : speed = 3.5; break;
                case "H" : speed = 4.5; break;

                case "X" : speed = 13.0; break;
                case "Y" : speed = 14.0; break;
                case "Z" : speed = 15.0; break;
                case "a" : speed = 16.0; break;
                case "b" : speed = 17.0; break;
                case "c" : speed = 18.0; break;
                case "d" : speed = 19.0; break;
                case "e" : speed = 20.0; break;

                default : speed = 0;
            }

            return speed;
        }
        else
            return 0.0;
    }

    protected int set_SpeedInInchesPerSec(String key, double speed){
        String value;

        if (speed == 1.0) value = "A";
        else if (speed == 1.5) value = "B";
        else if (speed == 2.0) value = "C";
        else if (speed == 2.5) value = "D";
        else if (speed == 3.0) value = "E";
        else if (speed == 3.5) value = "F";
        else if (speed == 4.0) value = "G";
        else if (speed == 4.5) value = "H";
        else if (speed == 5.0) value = "I";
        else if (speed == 5.5) value = "J";
        else if (speed == 6.0) value = "K";
        else if (speed == 6.5) value = "L";
        else if (speed == 7.0) value = "M";
        else if (speed == 7.5) value = "N";
        else if (speed == 8.0) value = "O";
        else if (speed == 8.5) value = "P";
        else if (speed == 9.0) value = "Q";
        else if (speed == 9.5) value = "R";
        else if (speed == 10.0) value = "S";
        else if (speed == 10.5) value = "T";
        else if (speed == 11.0) value = "U";
        else if (speed == 11.5) value = "V";
        else if (speed == 12.0) value = "W";
        else if (speed == 13.0) value = "X";
        else if (speed == 14.0) value = "Y";
        else if (speed == 15.0) value = "Z";
        else if (speed == 16.0) value = "a";
        else if (speed == 17.0) value = "b";
        else if (speed == 18.0) value = "c";
        else if (speed == 19.0) value = "d";
        else if (speed == 20.0) value = "e";
        else value = "";

        if (value.length() > 0){
            set_string(key, value);

            return 0;
        }
        else
            return -1;

    }

    protected double parse_SpeedInMillimetersPerSec(String queryName)
    {
        double speed;

        if (m_NameValuePairs_Current.containsKey(queryName)){
            String data = ((NameValue)m_NameValuePairs_Current.get(queryName)).getValue();

            switch (data){
                case "S" : speed = 254.0; break;
                case "W" : speed = 305.0; break;
                case "G" : speed = 102.0; break;
                case "I" : speed = 127.0; break;
                case "K" : speed = 152.0; break;
                case "O" : speed = 203.0; break;
                case "M" : speed = 178.0; break;
                case "Q" : speed = 229.0; break;
                case "U" : speed = 279.0; break;

                case "A" : speed = 25.0; break;
                case "C" : speed = 51.0; break;
                case "E" : speed = 76.0; break;

                case "J" : speed = 140.0; break;
                case "L" : speed = 165.0; break;
                case "N" : speed = 191.0; break;
                case "P" : speed = 216.0; break;
                case "R" : speed = 241.0; break;
                case "T" : speed = 267.0; break;
                case "V" : speed = 292.0; break;
                case "B" : speed = 38.0; break;
                case "D" : speed = 63.0; break;
                case "F" : speed = 89.0; break;
                case "H" : speed = 114.0; break;

                case "X" : speed = 330.0; break;
                case "Y" : speed = 356.0; break;
                case "Z" : speed = 381.0; break;
                case "a" : speed = 406.0; break;
                case "b" : speed = 432.0; break;
                case "c" : speed = 457.0; break;
                case "d" : speed = 483.0; break;
                case "e" : speed = 508.0; break;

                default : speed = 0;
            }

            return speed;
        }
        else
            return 0.0;
    }

    protected int set_SpeedInMillimetersPerSec(String key, double speed){
        String value;

        if (speed == 25.0) value = "A";
        else if (speed == 38.0) value = "B";
        else if (speed == 51.0) value = "C";
        else if (speed == 63.0) value = "D";
        else if (speed == 76.0) value = "E";
        else if (speed == 89.0) value = "F";
        else if (speed == 102.0) value = "G";
        else if (speed == 114.0) value = "H";
        else if (speed == 127.0) value = "I";
        else if (speed == 140.0) value = "J";
        else if (speed == 152.0) value = "K";
        else if (speed == 165.0) value = "L";
        else if (speed == 178.0) value = "M";
        else if (speed == 191.0) value = "N";
        else if (speed == 203.0) value = "O";
        else if (speed == 216.0) value = "P";
        else if (speed == 229.0) value = "Q";
        else if (speed == 241.0) value = "R";
        else if (speed == 254.0) value = "S";
        else if (speed == 267.0) value = "T";
        else if (speed == 279.0) value = "U";
        else if (speed == 292.0) value = "V";
        else if (speed == 305.0) value = "W";
        else if (speed == 330.0) value = "X";
        else if (speed == 356.0) value = "Y";
        else if (speed == 381.0) value = "Z";
        else if (speed == 406.0) value = "a";
        else if (speed == 432.0) value = "b";
        else if (speed == 457.0) value = "c";
        else if (speed == 483.0) value = "d";
        else if (speed == 508.0) value = "e";
        else value = "";

        if (value.length() > 0){
            set_string(key, value);

            return 0;
        }
        else
            return -1;

    }

    protected enum WiFiModuleValue {
        Unknown(0),DPAC1(1),Silex(2),DPAC2(3), DO1(4), General(5);

        private int m_Value;
        WiFiModuleValue(int value) {
            this.m_Value = value;
        }
        public int value() {
            return m_Value;
        }
    }
    protected enum QueryDataType {
        AirWatch,AutoUpdate,AvalancheEnabler, NetworkGeneral, NetworkWireless, NetworkEthernet, Bluetooth, PrinterInformation, SystemSettings, SmartBattery, Other
    }

    protected void addName(String name,String description){
        m_Names.put(name,description);
        m_NamesOrder.add(name);
    }

    public int commit() throws Exception{
        if (m_ConfigHeader == null) throw new Exception("Configuration is not supported for this class " + this.getClass().toString());
        int ret = 0;

        try{
            StringBuilder message = new StringBuilder(m_ConfigHeader);
            for (Map.Entry entry : (Set<Map.Entry>) m_NameValuePairs_Current.entrySet()) {
                NameValue nameValue = (NameValue) entry.getValue();
                if (nameValue != null){
                    String name = nameValue.getName();
                    String value = nameValue.getValue();

                    NameValue queriedNameValue = (NameValue) m_NameValuePairs_Queried.get(name);
                    String queriedValue = queriedNameValue != null ? queriedNameValue.getValue() : null;
                    if(value.equals(queriedValue))
                        continue;


                    if (m_QueryDataType == QueryDataType.SystemSettings && name.matches("[0-9]+") && !message.toString().contains(""))
                        message.append("");

                    if (name.matches("[0-9]+")){
                        message.append(name);
                        message.append(",");
                        message.append(value);
                        message.append(":");
                    }
                    else{
                        if (message.toString().contains("["))
                            message.insert(message.indexOf("["), name + value + ";");
                        else{
                            message.append(name);
                            message.append(value);
                            message.append(";");
                        }
                    }
                }
            }

            if (m_ConfigFooter != null && message.toString().contains("["))
                message.append(m_ConfigFooter);

            message.append("\r\n");

            if (m_Connection != null){
                if (!m_Connection.getIsOpen())
                    m_Connection.open();

                try {
                    m_Connection.write(message.toString());

                    Thread.sleep(1000);
                } finally {
                    m_Connection.close();
                }
                Thread.sleep(1000);
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
            ret = -1;
        }

        return ret;
    }
}
