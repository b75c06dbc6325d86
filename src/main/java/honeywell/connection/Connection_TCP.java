/*
 * Connects to a printer over a TCP socket and hands the socket's streams to the base class, whose
 * write and read methods need open to have run first.
 */
package honeywell.connection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A connection to a printer over TCP.
 */
public class Connection_TCP extends ConnectionBase
{
	private final String m_Host;
	private final int m_Port;
	private Socket m_Socket;

	public Connection_TCP(String host, int port)
	{
		m_Host = host;
		m_Port = port;
	}

	@Override
	public boolean getIsOpen()
	{
		return m_Socket != null && m_Socket.isConnected() && !m_Socket.isClosed();
	}

	@Override
	public void open() throws IOException
	{
		m_Socket = new Socket();
		// Gives up after 10000 ms with an exception, and the streams are taken only once the
		// connection succeeds.
		m_Socket.connect(new InetSocketAddress(m_Host, m_Port), 10000);
		m_Input = m_Socket.getInputStream();
		m_Output = m_Socket.getOutputStream();
	}

	@Override
	public void close() throws IOException
	{
		if(m_Socket != null)
			m_Socket.close();
	}
}
