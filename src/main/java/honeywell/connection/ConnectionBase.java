package honeywell.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * A connection to a printer. Queries and replies carry control characters, so each character
 * goes over the wire as one byte. A subclass opens its transport and sets the two streams.
 */
public abstract class ConnectionBase
{
	protected InputStream m_Input;
	protected OutputStream m_Output;

	public abstract boolean getIsOpen();

	public abstract void open() throws IOException;

	public abstract void close() throws IOException;

	/**
	 * Drop whatever the printer sent before now.
	 */
	public void clearReadBuffer() throws IOException
	{
		// This loops because skip may drop fewer bytes than asked and more may arrive meanwhile.
		// Bytes still in transit after the loop are kept.
		while(m_Input.available() > 0)
			m_Input.skip(m_Input.available());
	}

	public void write(String data)
	{
		// ISO-8859-1 turns each char from 0 to 255 into that same byte, so control characters pass
		// unchanged. A char above 255 is sent as '?'.
		byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
		write(bytes, 0, bytes.length);
	}

	public void write(byte[] data, int offset, int length)
	{
		try
		{
			m_Output.write(data, offset, length);
			// The flush makes a query reach the printer before its reply is awaited.
			m_Output.flush();
		}
		catch(IOException exception)
		{
			throw new UncheckedIOException(exception);
		}
	}

	/**
	 * Read up to and including <i>terminator</i>, or whatever arrived when <i>timeoutMs</i> runs out.
	 */
	public String read(String terminator, int timeoutMs) throws IOException, InterruptedException
	{
		return readUntil(terminator, false, timeoutMs);
	}

	/**
	 * Read up to the end of the line that holds <i>footer</i>, or whatever arrived when
	 * <i>timeoutMs</i> runs out.
	 */
	public String readLine(String footer, int timeoutMs) throws IOException, InterruptedException
	{
		return readUntil(footer, true, timeoutMs);
	}

	private String readUntil(String footer, boolean toEndOfLine, int timeoutMs) throws IOException, InterruptedException
	{
		StringBuilder received = new StringBuilder();
		// One deadline covers the whole reply, not each byte.
		long deadline = System.currentTimeMillis() + timeoutMs;
		boolean footerSeen = false;

		while(System.currentTimeMillis() < deadline)
		{
			// Polling available() keeps read() from blocking past the deadline.
			if(m_Input.available() == 0)
			{
				Thread.sleep(10);
				continue;
			}
			int next = m_Input.read();
			if(next == -1)
				break;
			// Each byte becomes one char from 0 to 255, the inverse of write(String).
			received.append((char)next);

			// Only the tail is searched, because earlier positions were checked on earlier bytes.
			// Example: footer "}" checks just the last char. Once seen, footerSeen stays true.
			footerSeen = footerSeen || received.indexOf(footer, Math.max(0, received.length() - footer.length())) != -1;
			if(footerSeen && (!toEndOfLine || next == '\n'))
				break;
		}
		// On timeout or end of stream, whatever arrived is returned without error, possibly
		// lacking the footer.
		return received.toString();
	}
}
