package printer;

import honeywell.connection.Connection_TCP;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** The printer stand-in on a free loopback port, with the given query and reply pairs. */
public class TestPrinter implements Closeable
{
	private final Path m_Received;
	private final PrinterStandIn m_StandIn;

	public TestPrinter(String... queriesAndReplies) throws IOException
	{
		Properties replies = new Properties();
		// Values come as query, reply pairs, and a repeated query keeps only its last reply.
		for(int i = 0; i < queriesAndReplies.length; i += 2)
			replies.setProperty(queriesAndReplies[i], queriesAndReplies[i + 1]);
		m_Received = Files.createTempFile("received", ".bin");
		m_StandIn = new PrinterStandIn(0, m_Received, replies);
	}

	public Connection_TCP connection()
	{
		return new Connection_TCP(InetAddress.getLoopbackAddress().getHostAddress(), m_StandIn.getPort());
	}

	/** Everything the printer was sent, one character a byte. */
	public String received() throws IOException
	{
		return new String(Files.readAllBytes(m_Received), StandardCharsets.ISO_8859_1);
	}

	@Override
	public void close() throws IOException
	{
		m_StandIn.close();
		Files.deleteIfExists(m_Received);
	}
}
