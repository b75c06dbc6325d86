/*
 * Holds rotation, font, style, line thickness, annotation and barcode settings on top of
 * Parameters. Three setters check their input and throw IllegalArgumentException before storing:
 * font index (0 to 99), line thickness (0 to 1664) and barcode height (not zero). A rejected value
 * leaves the old one in place. The other setters store what they receive.
 */
package honeywell.printer;

import java.util.Locale;

public class ParametersExPCL_PP
extends Parameters
{

	/**
	 * Uses the same five names with the same numbers 1 to 5 as the first five constants of
	 * ParametersExPCL_LP.BarcodeExPCL_LP.
	 */
	public enum BarcodeExPCL_PP
	{
		Code39(1),
		Code128(2),
		Interleaved2of5(3),
		UPC(4),
		Codabar(5);

		private int value;

		private BarcodeExPCL_PP(int value) {
	        this.value = value;
	    }

		public int getValue() {
			return value;
		}
	}
	
	/**
	 * Has no numeric codes, so only the constant itself or its ordinal (0 to 3) identifies an
	 * angle.
	 */
	public enum RotationAngle {
		RotationAngle_0,
		RotationAngle_90,
		RotationAngle_180,
		RotationAngle_270
    }
	
	RotationAngle m_Rotation = RotationAngle.RotationAngle_0;
	public boolean m_IsBold = false;
	public boolean m_IsUnderline = false;
	/**
	 * Defaults to 3 here, while ParametersExPCL_LP starts its font index at 0.
	 */
	public int m_FontIndex = 3;
	public int m_LineThickness = 3;
	public boolean m_IsAnnotate = true;
	BarcodeExPCL_PP m_BarCodeType = BarcodeExPCL_PP.Code39;
	byte m_BarCodeHeight = 25;
	
	/**
	 * Read through getRotate and written through setRotation; both use m_Rotation.
	 */
	public RotationAngle getRotate() {
		return m_Rotation;
	}

	public void setRotation(RotationAngle r) {
		m_Rotation = r;
	}

	public int getFontIndex()
	{
		return m_FontIndex;
	}
	
	public void setFontIndex(int index)
	{
		if (index < 0 || index > 99)
		{
			// Formats with the default locale, so the digits printed for %d follow that locale.
			String message = String.format(Locale.getDefault(), "Parameter 'index' must be in the range of 0 to 99, a value of %d was given.", index);
			throw new IllegalArgumentException(message);
		}
		
		m_FontIndex = index;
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

	public boolean getIsAnnotate()
	{
		return m_IsAnnotate;
	}

	public void setIsAnnotate(boolean enabled)
	{
		m_IsAnnotate = enabled;
	}

	public int getLineThickness() {
		return m_LineThickness;
	}

	public void setLineThickness(int v) {
		// Bounds are inclusive: 0 and 1664 are accepted, while 1665 throws and m_LineThickness
		// stays as it was.
		if (v < 0 || v > 1664)
		{
			String message = String.format(Locale.getDefault(), "Parameter 'thickness' must be in the range of 0 to 1664, a value of %d was given.", v);
			throw new IllegalArgumentException(message);
		}
		
		m_LineThickness = v;
	}

	public BarcodeExPCL_PP getBarCodeType()
	{
		return m_BarCodeType;
	}

	public void setBarCodeType(BarcodeExPCL_PP type)
	{
		m_BarCodeType = type;
	}

	public byte getBarCodeHeight()
	{
		return m_BarCodeHeight;
	}

	public void setBarCodeHeight(byte height)
	{
		// Only zero is rejected. Every other byte value, negative ones included, is stored as
		// given.
		if (height == 0)
		{
			String message = String.format(Locale.getDefault(), "Parameter 'height' must be in the range of 1 to 255, a value of %d was given.", height);
			throw new IllegalArgumentException(message);
		}
		
		m_BarCodeHeight = height;
	}
	
	/**
	 * Passes the bounds 1 and 2 to the three-argument overload in Parameters.
	 * setVerticalMultiplier below does the same.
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
