/*
 * Printer stand-in: a plain replacement for a printer (a device), for the example and the tests.
 * It listens on loopback at the port that it is given, appends every byte it receives to a file,
 * and answers a query only with the reply that the reply file gives for it; it has no replies of
 * its own. The reply file is a Java properties file: each key is a query, each value its reply,
 * with \\uXXXX, \\r and \\n escapes for control characters.
 *
 * Usage: java stubs/printer/PrinterStandIn.java PORT RECEIVED_FILE REPLY_FILE
 */
package printer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Properties;

public class PrinterStandIn implements Closeable
{
	private final ServerSocket m_Server;
	private final Path m_Received;
	private final Properties m_Replies;

	/** Listens on loopback at <i>port</i> (0 picks a free one) and serves one client at a time. */
	public PrinterStandIn(int port, Path received, Properties replies) throws IOException
	{
		m_Server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		m_Received = received;
		m_Replies = replies;
		Thread thread = new Thread(this::serve);
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort()
	{
		return m_Server.getLocalPort();
	}

	private void serve()
	{
		while(!m_Server.isClosed())
		{
			try(Socket client = m_Server.accept())
			{
				talk(client.getInputStream(), client.getOutputStream());
			}
			catch(IOException exception)
			{
				// The client went away or the stand-in was closed: wait for the next one.
			}
		}
	}

	private void talk(InputStream input, OutputStream output) throws IOException
	{
		StringBuilder pending = new StringBuilder();
		byte[] buffer = new byte[4096];
		int count;

		while((count = input.read(buffer)) != -1)
		{
			Files.write(m_Received, Arrays.copyOf(buffer, count), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			pending.append(new String(buffer, 0, count, StandardCharsets.ISO_8859_1));

			for(String query : m_Replies.stringPropertyNames())
			{
				int at = pending.indexOf(query);
				if(at == -1)
					continue;
				output.write(m_Replies.getProperty(query).getBytes(StandardCharsets.ISO_8859_1));
				output.flush();
				pending.delete(0, at + query.length());
			}
		}
	}

	@Override
	public void close() throws IOException
	{
		m_Server.close();
	}

	public static void main(String[] args) throws Exception
	{
		Properties replies = new Properties();
		try(Reader reader = Files.newBufferedReader(Path.of(args[2]), StandardCharsets.ISO_8859_1))
		{
			replies.load(reader);
		}
		PrinterStandIn printer = new PrinterStandIn(Integer.parseInt(args[0]), Path.of(args[1]), replies);
		System.out.println("Printer stand-in listening on loopback port " + printer.getPort());
		Thread.currentThread().join();
	}
}
