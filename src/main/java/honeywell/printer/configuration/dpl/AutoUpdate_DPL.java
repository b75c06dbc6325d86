package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;

/**
 * The AutoUpdate configuration dictionary.
 */
public class AutoUpdate_DPL 
extends PrinterState_DPL
{
	public AutoUpdate_DPL(ConnectionBase connection)
	{
		m_QueryDescription = "Auto Update";
		
		m_QueryDataType = PrinterData_DPL.QueryDataType.AutoUpdate;
		m_ConfigHeader = "\u0002KcCU[";
		m_ConfigFooter = "];";
		m_Connection = connection;
		
		addName("1", "Wireless Upgrade Type");
		addName("2", "Configuration File Name");
		addName("3", "TFTP Server Address");
		addName("5", "Upgrade Package Version");
		addName("6", "Beeper");
		addName("7", "Security Credential File Format");
		addName("8", "Status Message Printing Mode");
		addName("10", "FTP Username");
		addName("11", "FTP Password (WRITE-ONLY)");
		addName("12", "FTP Server Name or Address");
		addName("13", "FTP Server Port");
		addName("14", "Print Message Stored Label for Auto Update Proces");
		addName("15", "Print Message Mode after Auto Update Process");
		addName("16", "Displayed Menu Name after Auto Update Process");
		addName("17", "Menu Name Display Mode after Auto Update Process");
		addName("18", "FTP Feedback Template File");
		addName("19", "FTP Feedback File Mode");
		addName("20", "FTP Feedback File Subdirectory");
		addName("21", "Print Server IP Address");
		addName("22", "Print Server Name");
		addName("23", "Print Server Port");
		addName("24", "Print Server Connection Mode");
	}
	
	/**
	 * Wireless Upgrade Type = 1.
	 */
	public WirelessUpgradeTypeValue getWirelessUpgradeType()
	{
		// Unknown is default if there is no key in the dictionary
		WirelessUpgradeTypeValue result = WirelessUpgradeTypeValue.Unknown;
		if (containsData("1"))
		{
			for (WirelessUpgradeTypeValue item : WirelessUpgradeTypeValue.values())
			{
				if (item.value() == (int) parse_long("1"))
				{
					result = item;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Wireless Upgrade Type = 1.
	 */
	public int setWirelessUpgradeType(WirelessUpgradeTypeValue value)
	{
		if (value != WirelessUpgradeTypeValue.Unknown)
		{
			return set_long("1", value.value());
		}
		else
		{
			return -1; // Invalid parameter
		}
	}		
	
	/**
	 * Configuration File Name = 2.<br>
	 */
	public String getConfigurationFileName()
	{
		return parse_string("2");
	}
	
	/**
	 * Configuration File Name = 2.<br>
	 */	
	public int setConfigurationFileName(String value)
	{
		String filename = "'" + value + "'";
		return set_string("2", filename);
	}
	
	/**
	 * TFTP Server IP Address = 3.<br>
	 * IP address of a Trivial File Transfer Protocol (TFTP) server.<br>
	 */	
	public String getTFTPServerIPAddress()
	{
		return parse_string("3");
	}
	
	/**
	 * TFTP Server IP Address = 3.<br>
	 * IP address of a Trivial File Transfer Protocol (TFTP) server.<br>
	 */	
	public int setTFTPServerIPAddress(String value)
	{
		String ipAddress = "'" + value + "'";
		return set_string("3", ipAddress);
	}	
	
	/**
	 * Upgrade Package Version = 5.<br>
	 * The version of the upgrade package.<br>
	 */	
	public String getUpgradePackageVersion()
	{
		return parse_string("5");	
	}

	/**
	 * Upgrade Package Version = 5.<br>
	 * The version of the upgrade package.<br>
	 */	
	public int setUpgradePackageVersion(String value)
	{
		String version = "'" + value + "'";
		return set_string("5", version);
	}	
	
	/**
	 * Beeper= 6.<br>
	 * Values: 0 (disable), 1 (enable).<br>
	 */
	public boolean getBeeper()
	{
		return parse_boolean("6", "1", "0");
	}
	
	/**
	 * Beeper= 6.<br>
	 * @see #getBeeper()
	 */
	public int setBeeper(boolean enable)
	{
		return set_boolean("6", enable, "1", "0");
	}
	
	/**
	 * Security Credential File Format = 7<br>
	 * Values: 0 (Default), 1 (CT).<br>
	 */
	public SecurityCredentialFileFormatValue getSecurityCredentialFileFormat()
	{
		// Unknown is default if there is no key in the dictionary
		SecurityCredentialFileFormatValue result = SecurityCredentialFileFormatValue.Unknown;
		if (containsData("7"))
		{
			for (SecurityCredentialFileFormatValue item : SecurityCredentialFileFormatValue.values())
			{
				if (item.value() == (int) parse_long("7"))
				{
					result = item;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Security Credential File Format = 7.
	 */
	public int setSecurityCredentialFileFormat(SecurityCredentialFileFormatValue value)
	{
		if (value != SecurityCredentialFileFormatValue.Unknown)
		{
			return set_long("7", value.value());
		}
		else
		{
			return -1; // Invalid parameter
		}
	}	
	
	/**
	 * Status Message Printing Mode = 8.<br>
	 * 1 = Print-no-rotate<br>
 	 * 2 = Print-rotate<br>
	 */
	public StatusMessagePrintModeValue getStatusMessagePrintMode()
	{
		// Unknown is default if there is no key in the dictionary
		StatusMessagePrintModeValue result = StatusMessagePrintModeValue.Unknown;
		if (containsData("8"))
		{
			for (StatusMessagePrintModeValue item : StatusMessagePrintModeValue.values())
			{
				if (item.value() == (int) parse_long("8"))
				{
					result = item;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Status Message Printing Mode = 8.
	 */
	public int setStatusMessagePrintMode(StatusMessagePrintModeValue value)
	{
		if (value != StatusMessagePrintModeValue.Unknown)
		{
			return set_long("8", value.value());
		}
		else
		{
			return -1; // Invalid parameter
		}
	}	

	/**
	 * FTP Username = 10.<br>
	 * This parameter is used by the printer to access its files stored on an FTP server. <br>
	 */		
	public String getFTPUsername()
	{
		return parse_string("10");
	}
	
	/**
	 * FTP Username = 10.<br>
	 * This parameter is used by the printer to access its files stored on an FTP server. <br>
	 */			
	public int setFTPUsername(String value)
	{
		String username = "'" + value + "'";
		return set_string("10", username);
	}		
	
	/**
	 * FTP Password = 11.<br>
	 * Represents the value of the FTP Password. <br>
	 */		
	public int setFTPPassword(String value)
	{
		String password = "'" + value + "'";
		return set_string("11", password);
	}		
	
	/**
	 * FTP Server Name or Address  = 12.<br>
	 */			
	public String getFTPServerName()
	{
		return parse_string("12");
	}
	
	/**
	 * FTP Server Name or Address  = 12.<br>
	 * @see #getFTPServerName()
	 */			
	public int setFTPServerName(String value)
	{
		String serverName = "'" + value + "'";
		return set_string("12", serverName);
	}	
	
	/**
	 * FTP Server Port = 13.<br>
	 * Range = 0 to 65535<br>
	 */		
	public long getFTPServerPort()
	{
		return parse_long("13");
	}
	
	/**
	 * FTP Server Port = 13.<br>
	 * @see #getFTPServerPort()
	 */			
	public int setFTPServerPort(long value)
	{
		if (value >= 0 && value <= 65535)
		{
			return set_long("13", value);
		}
		else
		{
			return -1; // Invalid parameter
		}
	}	
	
	/**
	 * Print Message Stored Label for Auto Update Process = 14.<br>
	 */	
	public String getPrintMessageStoredLabel()
	{
		return parse_string("14");
	}
	
	/**
	 * Print Message Stored Label for Auto Update Process = 14.<br>
	 * @see #getPrintMessageStoredLabel()
	 */		
	public int setPrintMessageStoredLabel(String value)
	{
		String printMessageStoredLabel = "'" + value + "'";
		return set_string("14", printMessageStoredLabel);
	}	
	
	/**
	 * Print Message Mode after Auto Update Process = 15.<br>
	 * Values: 0 = Print always <br>
	 * 1 = Print on error <br>
	 * 2 = Disable <br>
	 * Controls whether to print the message stored label after performing the Auto Update process.<br>
	 */		
	public MessageDisplayModeValue getPrintMessageMode()
	{
		// Unknown is default if there is no key in the dictionary
		MessageDisplayModeValue result = MessageDisplayModeValue.Unknown;
		if (containsData("15"))
		{
			for (MessageDisplayModeValue item : MessageDisplayModeValue.values())
			{
				if (item.value() == (int) parse_long("15"))
				{
					result = item;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Print Message Mode after Auto Update Process = 15.
	 */
	public int setPrintMessageMode(MessageDisplayModeValue value)
	{
		if (value != MessageDisplayModeValue.Unknown)
		{
			return set_long("15", value.value());
		}
		else
		{
			return -1; // Invalid parameter
		}
	}

	/**
	 * Displayed Menu Name after Auto Update Process = 16.<br>
	 * The menu name to be displayed after the Auto Update process is performed.<br>
	 */			
	public String getMenuNameDisplayed()
	{
		return parse_string("16");
	}
	
	/**
	 * Displayed Menu Name after Auto Update Process = 16.<br>
	 * @see #getMenuNameDisplayed()
	 */	
	public int setMenuNameDisplayed(String value)
	{
		String menuNameDisplayed = "'" + value + "'";
		return set_string("16", menuNameDisplayed);
	}	
	
	/**
	 * Menu Name Display Mode after Auto Update Process = 17.<br>
	 * Values 0 = Always Display<br>
	 * 1 = Display on error<br>
	 * 2 = Disable<br>
	 * Selects whether and when to display the menu name.<br>
	 */	
	public MenuNameDisplayModeValue getMenuNameDisplayMode()
	{
		// Unknown is default if there is no key in the dictionary
		MenuNameDisplayModeValue result = MenuNameDisplayModeValue.Unknown;
		if (containsData("17"))
		{
			for (MenuNameDisplayModeValue item : MenuNameDisplayModeValue.values())
			{
				if (item.value() == (int) parse_long("17"))
				{
					result = item;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Menu Name Display Mode after Auto Update Process = 17.
	 */
	public int setMenuNameDisplayMode(MenuNameDisplayModeValue value)
	{
		if (value != MenuNameDisplayModeValue.Unknown)
		{
			return set_long("17", value.value());
		}
		else
		{
			return -1; // Invalid parameter
		}
	}	
	
	/**
	 * FTP Feedback Template File = 18.<br>
	 */		
	public String getFTPFeedbackTemplateFile()
	{
		return parse_string("18");
	}
	
	/**
	 * FTP Feedback Template File = 18.<br>
	 * @see #getFTPFeedbackTemplateFile()
	 */	
	public int setFTPFeedbackTemplateFile(String value)
	{
		String ftpFeedbackTemplateFile = "'" + value + "'";
		return set_string("18", ftpFeedbackTemplateFile);
	}		
	
	/**
	 * FTP Feedback File Mode = 19.<br>
	 * Values: 1 (true), 0 (false).<br>
	 */		
	public boolean getFTPFeedbackFileMode()
	{
		return parse_boolean("19", "1", "0");
	}
	
	/**
	 * FTP Feedback File Mode = 19.<br>
	 * @see #getFTPFeedbackFileMode()
	 */		
	public int setFTPFeedbackFileMode(boolean enable)
	{
		return set_boolean("19", enable, "1", "0");
	}

	/**
	 * FTP Feedback File Subdirectory = 20.<br>
	 */	
	public String getFTPFeedbackFileSubdirectory()
	{
		return parse_string("20");
	}
	
	/**
	 * FTP Feedback File Subdirectory = 20.<br>
	 * @see #getFTPFeedbackFileSubdirectory()
	 */		
	public int setFTPFeedbackFileSubdirectory(String value)
	{
		String ftpFeedbackTemplateFileSubdirectory = "'" + value + "'";
		return set_string("20", ftpFeedbackTemplateFileSubdirectory);
	}		
	
	/**
	 * Print Server Address = 21.<br>
     * IP address of a print server.<br>
	 */		
	public String getPrintServerAddress()
	{
		return parse_string("21");
	}
	
	/**
	 * Print Server Address = 21.<br>
	 * @see #getPrintServerAddress()
	 */			
	public int setPrintServerAddress(String value)
	{
		String printServerAddress = "'" + value + "'";
		return set_string("21", printServerAddress);
	}		
	
	/**
	 * Print Server Name = 22.<br>
	 */
	public String getPrintServerName()
	{
		return parse_string("22");
	}
	
	/**
	 * Print Server Name = 22.<br>
	 * @see #getPrintServerName()
	 */
	public int setPrintServerName(String value)
	{
		String printServerName = "'" + value + "'";
		return set_string("22", printServerName);
	}	
	
	/**
	 * Print Server Port = 23.<br>
     * Range = 0 to 65535<br>
	 */
	public long getPrintServerPort()
	{
		return parse_long("23");
	}
	
	/**
	 * Print Server Port = 23.<br>
	 * @see #getPrintServerPort()
	 */
	public int setPrintServerPort(long value)
	{
		if (value >= 0 && value <= 65535)
		{
			return set_long("23", value);
		}
		else
		{
			return -1; // Invalid parameter
		}
	}	

	/**
	 * Print Server Connection Mode = 24.<br>
     * Values 0 = HTTP<br>
     * 1 = HTTPS<br>
	 */ 
	public ConnectionModeValue getPrintServerConnectionMode()
	{
		// Unknown is default if there is no key in the dictionary
		ConnectionModeValue result = ConnectionModeValue.Unknown;
		if (containsData("24"))
		{
			for (ConnectionModeValue item : ConnectionModeValue.values())
			{
				if (item.value() == (int) parse_long("24"))
				{
					result = item;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Print Server Connection Mode = 24.
	 */
	public int setPrintServerConnectionMode(ConnectionModeValue value)
	{
		if (value != ConnectionModeValue.Unknown)
		{
			return set_long("24", value.value());
		}
		else
		{
			return -1; // Invalid parameter
		}
	}	
	
	/*
	 * Enum values
	 */
	public enum WirelessUpgradeTypeValue
	{
		Unknown(999),
        TFTP(1),  
        AvalancheWavelink(2),
        MSP(3),
        FTP(4),
        AirWatch(5),
        FTPS(6),
        Disable(255);
		
		private int m_Value;
		
		private WirelessUpgradeTypeValue(int value)
	    {
			m_Value = value;
	    }
		
		public int value()
		{
			return m_Value;
		}
	}
	
	public enum SecurityCredentialFileFormatValue
	{
		Default(0),
		CT(1),
		Unknown(999);
		
		private int m_Value;
		
		private SecurityCredentialFileFormatValue(int value)
	    {
			m_Value = value;
	    }
		
		public int value()
		{
			return m_Value;
		}
	}
	
	public enum StatusMessagePrintModeValue
	{
        PrintNoRotate(1),
        PrintRotate(2),
        Unknown(999);
		
		private int m_Value;
		
		private StatusMessagePrintModeValue(int value)
	    {
			m_Value = value;
	    }
		
		public int value()
		{
			return m_Value;
		}
	}
	
	public enum MessageDisplayModeValue
	{
		Unknown(999),
		PrintAlways(0),	
		PrintOnError(1),	
		Disable(2);
		
		private int m_Value;
		
		private MessageDisplayModeValue(int value)
	    {
			m_Value = value;
	    }
		
		public int value()
		{
			return m_Value;
		}
	}
	
	public enum MenuNameDisplayModeValue
	{
		Unknown(999),
		DisplayAlways(0),	
		DisplayOnError(1),	
		Disable(2);
		
		private int m_Value;
		
		private MenuNameDisplayModeValue(int value)
	    {
			m_Value = value;
	    }
		
		public int value()
		{
			return m_Value;
		}
	}
	
	
	public enum ConnectionModeValue
	{	
		Unknown(999),
		HTTP(0),	
		HTTPS(1);
		
		private int m_Value;
		
		private ConnectionModeValue(int value)
	    {
			m_Value = value;
	    }
		
		public int value()
		{
			return m_Value;
		}
	}
}
