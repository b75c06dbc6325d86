package honeywell.printer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Base of every printer document: holds the body being built and writes commands into it.
 * Subclasses add their language's commands and return the whole job from getDocumentData.
 */
public abstract class Document
{
	protected static final char ESC = 0x1B;
	protected static final char EOT = 0x04;
	/** Ends every line and page command. */
	protected static final String EOL = "\r\n";

	protected enum PrintingType
	{
		General,
		Barcode,
		Line
	}

	/** The body of the document, in the order it was written. */
	protected ByteArrayOutputStream m_Document = new ByteArrayOutputStream();

	/** Longest default font name that the printer language accepts. */
	protected int m_FontNameLength;

	/**
	 * Stays "" until set. m_FontNameLength is 0 unless a subclass sets it, so until then only ""
	 * passes setDefaultFont.
	 */
	private String m_DefaultFont = "";
	private boolean m_IsLandscapeMode = false;

	/**
	 * Get the font used when the text parameters name none.
	 */
	public String getDefaultFont()
	{
		return m_DefaultFont;
	}

	/**
	 * Set the font used when the text parameters name none.
	 * @throws IllegalArgumentException if <i>fontName</i> is null or longer than the printer
	 *                                  language allows.
	 */
	public void setDefaultFont(String fontName) throws IllegalArgumentException
	{
		if(fontName == null)
			throw new IllegalArgumentException("Parameter 'fontName' was null.");
		// On failure the old default font is kept.
		if(fontName.length() > m_FontNameLength)
			throw new IllegalArgumentException("Parameter 'fontName' must be at most " + m_FontNameLength + " characters long, a value of '" + fontName + "' was given.");

		m_DefaultFont = fontName;
	}

	public boolean getIsLandscapeMode()
	{
		return m_IsLandscapeMode;
	}

	public void setIsLandscapeMode(boolean enabled)
	{
		m_IsLandscapeMode = enabled;
	}

	/**
	 * Write a command string: each character goes out as one byte.
	 */
	protected static void addToDoc(ByteArrayOutputStream stream, String data)
	{
		// The cast keeps only the low 8 bits. A char above 255 therefore loses its high byte, and
		// only chars 0 to 255 go out unchanged.
		for(int i = 0; i < data.length(); i++)
			stream.write((byte)data.charAt(i));
	}

	protected static void addToDoc(ByteArrayOutputStream stream, byte data)
	{
		stream.write(data);
	}

	protected static void addToDoc(ByteArrayOutputStream stream, byte[] data)
	{
		stream.write(data, 0, data.length);
	}

	/**
	 * Map text to the printer's Extended ASCII table (code page 437); a character that the table
	 * lacks becomes '?'.
	 */
	protected byte[] decodeAsExtendedASCII(String text)
	{
		// Example: 'é' becomes 0x82. Charset.forName throws if the runtime has no IBM437.
		return text.getBytes(Charset.forName("IBM437"));
	}

	/**
	 * The whole print job, ready to be written to the printer.
	 */
	public abstract byte[] getDocumentData();
}
