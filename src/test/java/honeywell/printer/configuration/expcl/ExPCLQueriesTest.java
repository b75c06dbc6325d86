package honeywell.printer.configuration.expcl;

import honeywell.connection.ConnectionBase;
import org.junit.Test;
import printer.TestPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ExPCLQueriesTest
{
	private static final String STATUS_REPLY = "\u001bB85\r\n\u001bT41.5\r\n\u001bM1E\r\n\u001bP0\r\n";

	@Test
	public void queriesOptionsPrintheadAndVersion() throws Exception
	{
		try(TestPrinter printer = new TestPrinter(
				"\u0016\u0000", STATUS_REPLY,
				"\u001bP(\u001bP)\u0000", "FW 2.10-45\r\nEXR HC REV 7\r\n"))
		{
			ConnectionBase connection = printer.connection();
			PrinterOptions_ExPCL options = new PrinterOptions_ExPCL(connection);
			PrintheadStatus_ExPCL printhead = new PrintheadStatus_ExPCL(connection);
			VersionInformation_ExPCL version = new VersionInformation_ExPCL(connection);
			options.queryPrinter(5000);
			printhead.queryPrinter(5000);
			version.queryPrinter(5000);

			assertEquals(30, options.getPowerDownTimer());
			assertEquals(41.5, printhead.getPrintheadTemperature(), 0.0);
			assertEquals("Printhead Temperature\t41.5", printhead.queryResults().get(0));
			assertEquals("FW 2.10-45", version.getFirmwareVersion());
			assertEquals("EXR HC REV 7", version.getHardwareControllerVersion());
			assertEquals("\u0016\u0000\u0016\u0000\u001bP(\u001bP)\u0000", printer.received());
		}
	}

	@Test
	public void unknownLinesAreDroppedAndARepeatedLetterIsRefused()
	{
		PrintheadStatus_ExPCL printhead = new PrintheadStatus_ExPCL(null);
		printhead.update("\u001bX9\r\nT41\r\n");
		assertFalse(printhead.getValid());
		assertThrows(IllegalStateException.class, () -> printhead.update("\u001bT41\r\n\u001bT42\r\n"));

		VersionInformation_ExPCL version = new VersionInformation_ExPCL(null);
		version.update("EXR REV\r\n1-2\r\n");
		assertEquals("1-2", version.getFirmwareVersion());
		assertFalse(version.getHardwareControllerVersion_IsPresent());
	}

	@Test
	public void toStringFormats()
	{
		PrinterOptions_ExPCL options = new PrinterOptions_ExPCL(null);
		options.update(STATUS_REPLY);
		assertTrue(options.getPowerDownTimer_IsPresent());
		assertEquals("Printer Options\nPrinter Power Down Timer(M):1E\n", options.toString());
		assertEquals("M: 1E\n", options.toString("S"));
		assertThrows(IllegalArgumentException.class, () -> options.toString("X"));
	}
}
