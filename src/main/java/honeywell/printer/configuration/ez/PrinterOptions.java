/*
 * Reads printer options such as installed serial, SDIO and flash devices, identity strings and the
 * model from the reply to the "{PO?}" query, whose values arrive under one-letter keys. Switch
 * statements in the getters turn the numeric device and model codes into the nested enums. Any
 * code the switch does not list, and a missing key (read as 0), yields None, the same result as
 * code 0. Use the _IsPresent methods to tell a missing or malformed value from a real zero; string
 * fields return null when absent.
 */
package honeywell.printer.configuration.ez;

import honeywell.connection.ConnectionBase;

/**
 * Printer option configuration information.
 * 
 */
public class PrinterOptions extends PrinterState
{
	public PrinterOptions( ConnectionBase connection )
	{
		super();
		this.m_QueryDescription = "Printer Options";
		this.m_Query = "{PO?}";
		this.m_QueryResponseHeader = "{PO!";
		this.m_Connection = connection;
		this.addName( "B", "SCR Device" );
		this.addName( "C", "CF Device" );
		this.addName( "D", "Printer Description" );
		this.addName( "F", "Text Fixture String" );
		this.addName( "I", "SPI Device" );
		this.addName( "M", "Manufacturing Date" );
		this.addName( "N", "Serial Number" );
		this.addName( "P", "Part Number" );
		this.addName( "R", "Certification Flag Status" );
		this.addName( "S", "SDIO Device" );
		this.addName( "T", "Printer Type" );
	}

	// <B value> SCR device: 0 = no SCR device is installed;
	//           1 = SCR device is installed; 2 = direct smart
	//           card; 3 = USB DEX device.

	public boolean getSCRDevice_IsPresent()
	{
		if( this.containsData("B") == false )
			return false;

		return this.isInteger("B");
	}

	public SerialBusDeviceValue getSCRDevice()
	{
		// parse_long keeps only the leading digits and minus signs, so "2" gives Direct_Smart_Card
		// and "5" falls to the default None; the int cast drops the high bits of very large
		// values.
		int data = (int)this.parse_long( "B" );

		switch( data )
		{
		case 0: return SerialBusDeviceValue.None;
		case 1: return SerialBusDeviceValue.SCR;
		case 2: return SerialBusDeviceValue.Direct_Smart_Card;
		case 3: return SerialBusDeviceValue.USB_DEX;
		default: return SerialBusDeviceValue.None;
		}
	}

	// <C value> CF device.

	public boolean getCFDevice_IsPresent()
	{
		if( this.containsData("C") == false )
			return false;

		return this.isInteger("C");
	}

	/**
	 * CompactFlashValue has only None, so every C value maps to None; the raw text stays readable
	 * through queryResult("C").
	 */
	public CompactFlashValue getCFDevice()
	{
		int data = (int)this.parse_long( "C" );

		switch( data )
		{
		case 0: return CompactFlashValue.None;
		default: return CompactFlashValue.None;
		}
	}

	// <D value> Printer description string.

	public boolean getPrinterDescription_IsPresent()
	{
		if( this.containsData("D") == false )
			return false;

		return this.isString("D");
	}

	public String getPrinterDescription()
	{
		return this.parse_string( "D" );
	}

	// <F value> Text fixture string.

	public boolean getTextFixtureString_IsPresent()
	{
		if( this.containsData("F") == false )
			return false;

		return this.isString("F");
	}

	public String getTextFixtureString()
	{
		return this.parse_string( "F" );
	}

	// <I value> SPI device.

	public boolean getSPIDevice_IsPresent()
	{
		if( this.containsData("I") == false )
			return false;

		return this.isInteger("I");
	}

	/**
	 * The SPI device is returned as the raw number with no enum mapping; 0 also stands for a
	 * missing or non-numeric value.
	 */
	public long getSPIDevice()
	{
		return this.parse_long( "I" );
	}

	// <M value> Manufacturing date.

	public boolean getManufacturingDate_IsPresent()
	{
		if( this.containsData("M") == false )
			return false;

		return this.isString("M");
	}

	public String getManufacturingDate()
	{
		return this.parse_string( "M" );
	}

	// <N value> Printer serial number.

	public boolean getSerialNumber_IsPresent()
	{
		if( this.containsData("N") == false )
			return false;

		return this.isString("N");
	}

	public String getSerialNumber()
	{
		return this.parse_string( "N" );
	}

	// <P value> Printer part number.

	public boolean getPartNumber_IsPresent()
	{
		if( this.containsData("P") == false )
			return false;

		return this.isString("P");
	}

	public String getPartNumber()
	{
		return this.parse_string( "P" );
	}

	// <R value> Certification flag: "1" = set, "0" = not set.

	public boolean getCertificationFlagStatus_IsPresent()
	{
		if( this.containsData("R") == false )
			return false;

		// Presence here only means non-empty text; getCertificationFlagStatus still throws
		// IllegalArgumentException for anything other than "1" or "0", such as "Y".
		return this.isString("R");
	}

	public boolean getCertificationFlagStatus()
	{
		// Returns false both for "0" and for a missing R key.
		return this.parse_boolean( "R", "1", "0" );
	}

	// <S value> SDIO device: 0 = no SDIO devices are installed;
	//           1 = Bluetooth device is installed; 2 = IrDA device
	//           is installed; 3 = Phaser device is installed;
	//           4 = Silex device is installed.

	public boolean getSDIODevice_IsPresent()
	{
		if( this.containsData("S") == false )
			return false;

		return this.isInteger("S");
	}

	public SDIODeviceValue getSDIODevice()
	{
		// Codes 1 to 4 map to the installed device, so "3" gives Phaser; 0, codes above 4 and
		// negatives give None.
		int data = (int)this.parse_long( "S" );

		switch( data )
		{
		case 0: return SDIODeviceValue.None;
		case 1: return SDIODeviceValue.Bluetooth;
		case 2: return SDIODeviceValue.IrDA;
		case 3: return SDIODeviceValue.Phaser;
		case 4: return SDIODeviceValue.Silex;
		default: return SDIODeviceValue.None;
		}
	}

	// <T value> Printer Type: 0 = None, 1 = MF2T, 2 = LP3,
	//           3 = MF4Te, 4 = OC2, 5 = OC3, 6 = OC4,
	//           7 = PrintPad, 8 = MF2Te.

	public boolean getPrinterType_IsPresent()
	{
		if( this.containsData("T") == false )
			return false;

		return this.isInteger("T");
	}

	public PrinterModelValue getPrinterType()
	{
		// Codes 1 to 8 select a model, so "4" gives OC2; any other value, including a missing key,
		// gives None.
		int data = (int)this.parse_long( "T" );

		switch( data )
		{
		case 0: return PrinterModelValue.None;
		case 1: return PrinterModelValue.MF2T;
		case 2: return PrinterModelValue.LP3;
		case 3: return PrinterModelValue.MF4Te;
		case 4: return PrinterModelValue.OC2;
		case 5: return PrinterModelValue.OC3;
		case 6: return PrinterModelValue.OC4;
		case 7: return PrinterModelValue.PrintPad;
		case 8: return PrinterModelValue.MF2Te;
		default: return PrinterModelValue.None;
		}
	}



	/**
	 * Enum order mirrors the numeric codes, but the getters map by explicit cases, so reordering
	 * the constants does not change decoding.
	 */
	public enum SerialBusDeviceValue
	{
		None,
		SCR,
		Direct_Smart_Card,
		USB_DEX
	}

	public enum CompactFlashValue
	{
		None
	}

	public enum SDIODeviceValue
	{
		None,
		Bluetooth,
		IrDA,
		Phaser,
		Silex
	}

	public enum PrinterModelValue
	{
		None,
		MF2T,
		LP3,
		MF4Te,
		OC2,
		OC3,
		OC4,
		PrintPad,
		MF2Te
	}
}
