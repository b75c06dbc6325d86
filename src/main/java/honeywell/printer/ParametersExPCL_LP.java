/*
 * Holds text, barcode and printer settings on top of Parameters as plain fields with getters and
 * setters. Three numeric settings (font index, print contrast and auto power-down timer) go
 * through private overloads. Each overload checks an inclusive range and throws
 * IllegalArgumentException before storing anything, so a rejected call leaves the old value in
 * place. The byte and boolean settings are stored exactly as given. Two nested enums give explicit
 * numeric codes for barcode types and GS1 DataBar variants.
 */
package honeywell.printer;

public class ParametersExPCL_LP
extends Parameters
{

	/**
	 * Codes start at 1, so getValue() is not ordinal(). For example, Code39 has ordinal 0 but
	 * value 1.
	 */
	public enum BarcodeExPCL_LP
	{
		Code39(1),
		Code128(2),
		Interleaved2of5(3),
		UPC(4),
		Codabar(5),
		GS1DataBar(6),
		QRCode(7),
		PDF417(8);
		
		private int value;

		private BarcodeExPCL_LP(int value) {
	        this.value = value;
	    }

		public int getValue() {
			return value;
		}
	}
	
	/**
	 * Codes 1 to 12 follow declaration order, offset by one from the ordinal. For example, UPCA
	 * has value 7 and ordinal 6.
	 */
	public enum GS1DataBar
	{
		GS1DataBarOmnidirectional(1),
		GS1DataBarTruncated(2),
		GS1DataBarStacked(3),
		GS1DataBarStackedOmnidirectional(4),
		GS1DataBarLimited(5),
		GS1DataBarExpanded(6),
		UPCA(7),
		UPCE(8),
		EAN13(9),
		EAN8(10),
		UCCEAN128CCAB(11),
		UCCEAN128CCC(12);
		
		private int value;

		private GS1DataBar(int value) {
	        this.value = value;
	    }

		public int getValue() {
			return value;
		}
	}
	
	private int m_FontIndex = 0;
	
	private boolean m_IsUnderline = false;
	private boolean m_IsBold = false;
	private boolean m_IsRightToLeftTextDirection = false;
	private boolean m_IsPCLineDrawCharSet = false;
	/**
	 * Java bytes are signed, so any byte field set above 127 holds a negative number, as the
	 * defaults -53 and -1 below do. No setter for these byte fields checks a range.
	 */
	private byte m_LineSpacing = 3;
	private int m_PrintContrastLevel = 2;
	private byte m_VerticalTabHeight = -53;
	private byte m_HorizontalTabWidth = 100;
	private byte m_SensorSensitivity = -1;
	private byte m_PaperPresenter = 0;
	private int m_AutoPowerDownTimer = 0;
	private boolean m_IsAnnotate = true;
	
	/**
	 * Defaults to Code39 (code 1). setBarCodeType stores whatever it is given, null included.
	 */
	private BarcodeExPCL_LP m_BarCodeType = BarcodeExPCL_LP.Code39;
	public byte m_BarCodeHeight = 25;
	public int getFontIndex()
	{
		return m_FontIndex;
	}

	public void setFontIndex(int index)
	{
		// Fixes the accepted range at 0 to 99 inclusive. For example, 100 fails the check in the
		// private overload, which throws, and m_FontIndex keeps its previous value.
		setFontIndex(index, 0, 99);
	}

	public boolean getIsUnderline()
	{
		return m_IsUnderline;
	}

	public void setIsUnderline(boolean enabled)
	{
		m_IsUnderline = enabled;
	}

	public boolean getIsBold()
	{
		return m_IsBold;
	}

	public void setIsBold(boolean enabled)
	{
		m_IsBold = enabled;
	}

	public boolean getIsRightToLeftTextDirection()
	{
		return m_IsRightToLeftTextDirection;
	}

	public void setIsRightToLeftTextDirection(boolean enabled)
	{
		m_IsRightToLeftTextDirection = enabled;
	}

	public boolean getIsPCLineDrawCharSet()
	{
		return m_IsPCLineDrawCharSet;
	}

	public void setIsPCLineDrawCharSet(boolean enabled)
	{
		m_IsPCLineDrawCharSet = enabled;
	}

	public int getPrintContrastLevel()
	{
		return m_PrintContrastLevel;
	}

	public void setPrintContrastLevel(int level)
	{
		// Accepts 1 to 9 inclusive. A level of 10 throws, and the default 2 or the last accepted
		// level stays.
		setPrintContrastLevel(level, 1, 9);
	}

	public byte getLineSpacing()
	{
		return m_LineSpacing;
	}

	public void setLineSpacing(byte spacing)
	{
		m_LineSpacing = spacing;
	}

	public byte getVerticalTabHeight()
	{
		return m_VerticalTabHeight;
	}

	public void setVerticalTabHeight(byte height)
	{
		m_VerticalTabHeight = height;
	}

	public byte getHorizontalTabWidth()
	{
		return m_HorizontalTabWidth;
	}

	public void setHorizontalTabWidth(byte width)
	{
		m_HorizontalTabWidth = width;
	}
	
	public byte getSensorSensitivity() {
		return m_SensorSensitivity;
	}

	public void setSensorSensitivity(byte v) {
		m_SensorSensitivity = v;
	}

	public byte getPaperPresenter() {
		return m_PaperPresenter;
	}

	public void setPaperPresenter(byte v) {
		m_PaperPresenter = v;
	}

	public int getAutoPowerDownTimer() {
		return m_AutoPowerDownTimer;
	}

	public void setAutoPowerDownTimer(int v) {
		// Accepts 0 to 64800 inclusive. The default of 0 lies inside this range.
		setAutoPowerDownTimer(v, 0, 64800);
	}

	public boolean getIsAnnotate()
	{
		return m_IsAnnotate;
	}

	public void setIsAnnotate(boolean enabled)
	{
		m_IsAnnotate = enabled;
	}

	public BarcodeExPCL_LP getBarCodeType()
	{
		return m_BarCodeType;
	}

	public void setBarCodeType(BarcodeExPCL_LP type)
	{
		m_BarCodeType = type;
	}

	public byte getBarCodeHeight()
	{
		return m_BarCodeHeight;
	}

	public void setBarCodeHeight(byte height)
	{
		m_BarCodeHeight = height;
	}
	
	/**
	 * Throws before assigning, so the field changes only when the value is in range. The message
	 * reports min, max and the rejected value, for example "range of 0 to 99, a value of -1 was
	 * given."
	 */
	private void setFontIndex(int value, int min, int max)
	{
		if (value < min || value > max)
		{
			String message = String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, value);
			throw new IllegalArgumentException(message);
		}
		
		m_FontIndex = value;
	}	
	
	private void setPrintContrastLevel(int value, int min, int max)
	{
		if (value < min || value > max)
		{
			String message = String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, value);
			throw new IllegalArgumentException(message);
		}
		
		m_PrintContrastLevel = value;
	}	
	
	private void setAutoPowerDownTimer(int value, int min, int max)
	{
		if (value < min || value > max)
		{
			String message = String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, value);
			throw new IllegalArgumentException(message);
		}
		
		m_AutoPowerDownTimer = value;
	}
	
	/**
	 * Narrows the inherited multiplier by passing the bounds 1 and 2 to the three-argument
	 * overload in Parameters. setVerticalMultiplier below does the same.
	 */
	public void setHorizontalMultiplier(int multiplier)
	{
		super.setHorizontalMultiplier(multiplier, 1, 2);
	}

	public void setVerticalMultiplier(int multiplier)
	{
		super.setVerticalMultiplier(multiplier, 1, 2);
	}
}
