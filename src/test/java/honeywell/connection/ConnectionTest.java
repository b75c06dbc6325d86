/*
 * Runs the base connection against a TestPrinter: bytes go out unchanged, read stops at its
 * terminator, readLine runs on to the end of the footer's line, and a cut-off reply leaves a query
 * invalid.
 */
package honeywell.connection;

import honeywell.printer.configuration.ez.MemoryStatus;
import org.junit.Test;
import printer.TestPrinter;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConnectionTest
{
	@Test
	public void sendsBytesUnchangedAndReadsToTerminatorOrFooterLine() throws Exception
	{
		byte[] document = {0x1B, 'E', 'Z', (byte) 0x82, (byte) 0xFF, 0x00, '\r', '\n'};
		try(TestPrinter printer = new TestPrinter("?R", "ab}cd\r\nline FOOT end\r\nnext\r\n"))
		{
			ConnectionBase connection = printer.connection();
			connection.open();
			assertTrue(connection.getIsOpen());
			connection.write(document, 0, document.length);
			connection.write("?R");

			// Reads consume the reply in order, so readLine starts at cd and stops at the line end
			// after FOOT, leaving next unread.
			assertEquals("ab}", connection.read("}", 5000));
			assertEquals("cd\r\nline FOOT end\r\n", connection.readLine("FOOT", 5000));
			assertEquals(new String(document, StandardCharsets.ISO_8859_1) + "?R", printer.received());
			connection.close();
			assertFalse(connection.getIsOpen());
		}
	}

	@Test
	public void cutOffReplyEndsAtTimeoutAndLeavesQueryInvalid() throws Exception
	{
		try(TestPrinter printer = new TestPrinter("\u001b{MY?}", "{MY!DR:1024;DT"))
		{
			ConnectionBase connection = printer.connection();
			MemoryStatus memory = new MemoryStatus(connection);
			// The reply never closes, so the 300 ms timeout ends the read; the same partial reply
			// comes back when read later waits for the brace.
			memory.queryPrinter(300);

			assertFalse(memory.getValid());
			assertTrue(memory.queryResults().isEmpty());
			connection.write("\u001b{MY?}");
			assertEquals("{MY!DR:1024;DT", connection.read("}", 300));
		}
	}
}
