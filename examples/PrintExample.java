import honeywell.connection.ConnectionBase;
import honeywell.connection.Connection_TCP;
import honeywell.printer.DocumentLP;
import honeywell.printer.configuration.ez.MemoryStatus;

/**
 * The library's example: print two lines on an LP printer, then ask it for its memory status.
 * Usage: java -cp target/classes examples/PrintExample.java HOST PORT
 */
public class PrintExample
{
	public static void main(String[] args) throws Exception
	{
		DocumentLP document = new DocumentLP("!");
		document.writeText("Hello from the printer library");
		document.writeText("Second line");

		// args[0] is the host and args[1] the port. A port that is not a number fails here, before
		// anything is sent.
		ConnectionBase connection = new Connection_TCP(args[0], Integer.parseInt(args[1]));
		connection.open();
		byte[] data = document.getDocumentData();
		connection.write(data, 0, data.length);

		// The query goes over the same open connection that carried the document.
		MemoryStatus memory = new MemoryStatus(connection);
		memory.queryPrinter(5000);
		// A cut-off or late reply leaves the results empty, so this loop may print nothing.
		for(String line : memory.queryResults())
			System.out.println(line);
		connection.close();
	}
}
