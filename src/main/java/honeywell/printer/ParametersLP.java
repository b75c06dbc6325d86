package honeywell.printer;

/**
 * Text settings for LP documents.
 */
public class ParametersLP
extends Parameters
{
	/** "" selects the document's default font. */
	private String m_Font = "";
	/** "" maps the text to the printer's Extended ASCII table; otherwise a charset name. */
	private String m_TextEncoding = "";

	public String getFont()
	{
		return m_Font;
	}

	public void setFont(String font)
	{
		m_Font = font;
	}

	public String getTextEncoding()
	{
		return m_TextEncoding;
	}

	/**
	 * The name is not checked here. An unknown charset fails only when text is written, with
	 * UnsupportedEncodingException.
	 */
	public void setTextEncoding(String encoding)
	{
		m_TextEncoding = encoding;
	}
}
