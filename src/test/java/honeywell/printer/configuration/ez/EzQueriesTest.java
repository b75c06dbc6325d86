/*
 * Tests the EZ query classes, both against a TestPrinter with canned brace-enclosed replies and by
 * calling update directly on reply text. Five query classes share one connection and are queried
 * in turn, so the printer must see their queries in that order. Other cases cover refused replies,
 * how presence and numbers follow a value's leading digits, and the two toString formats.
 */
package honeywell.printer.configuration.ez;

import honeywell.connection.ConnectionBase;
import org.junit.Test;
import printer.TestPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class EzQueriesTest
{
	@Test
	public void queriesEachClassOverOneConnection() throws Exception
	{
		// Arguments come in query and reply pairs, one pair for each class queried below.
		try(TestPrinter printer = new TestPrinter(
				"\u001b{MY?}", "{MY!DR:1024;DT:2048;EM:64;FM:NOR;FR:512;FS:4096;FT:1024;RS:8192}",
				"\u001b{PO?}", "{PO!B:2;C:0;D:Label printer;N:SN-77;R:1;S:1;T:2}",
				"\u001b{PH?}", "{PH!DD:203;M:KT;PINS:832;T:36.5C;W:576}",
				"\u001b{SN?}", "{SN!ABC12345}",
				"\u001b{SC?}", "{SC!C:APDU;EN:ON;MT:EEPROM;SP:T0}"))
		{
			ConnectionBase connection = printer.connection();
			MemoryStatus memory = new MemoryStatus(connection);
			PrinterOptions options = new PrinterOptions(connection);
			PrintheadStatus printhead = new PrintheadStatus(connection);
			SerialNumber serial = new SerialNumber(connection);
			SmartCardConfiguration smartCard = new SmartCardConfiguration(connection);
			memory.queryPrinter(5000);
			options.queryPrinter(5000);
			printhead.queryPrinter(5000);
			serial.queryPrinter(5000);
			smartCard.queryPrinter(5000);

			assertEquals(1024, memory.getDownloadMemoryRemaining());
			assertEquals("NOR", memory.getFlashType());
			// RS is the eighth field of the reply, so its line sits at index 7, written as a
			// title, a tab and the value.
			assertEquals("RAM Size\t8192", memory.queryResults().get(7));
			assertEquals(PrinterOptions.SerialBusDeviceValue.Direct_Smart_Card, options.getSCRDevice());
			assertEquals(PrinterOptions.PrinterModelValue.LP3, options.getPrinterType());
			assertEquals("Label printer", options.getPrinterDescription());
			assertTrue(options.getCertificationFlagStatus());
			assertEquals(36.5, printhead.getPrintheadTemperature(), 0.0);
			assertEquals(832, printhead.getPrintheadPins());
			assertEquals("ABC12345", serial.getSN());
			assertEquals("ABC12345\n", serial.toString("S"));
			assertTrue(smartCard.getEnabled());
			assertEquals("EEPROM", smartCard.getMemoryType());
			assertEquals("\u001b{MY?}\u001b{PO?}\u001b{PH?}\u001b{SN?}\u001b{SC?}", printer.received());
			assertEquals(1, memory.commit());
		}
	}

	@Test
	public void replyWithoutHeaderOrWithDuplicateNameIsRefused()
	{
		MemoryStatus memory = new MemoryStatus(null);
		// A reply headed PO is not a memory reply, so it is dropped and the object stays invalid;
		// a repeated name such as DR throws instead.
		memory.update("{PO!DR:1024}");
		assertFalse(memory.getValid());
		assertThrows(IllegalStateException.class, () -> memory.update("{MY!DR:1;DR:2}"));
	}

	@Test
	public void presenceAndNumbersFollowTheLeadingDigits()
	{
		MemoryStatus memory = new MemoryStatus(null);
		// Text before the brace is skipped. DR:12K reads 12 from its leading digits and counts as
		// present. K12 has no leading digit, so it is absent and reads 0. FS overflows an int and
		// is absent, yet still returns the long 9999999999. RS keeps its minus sign.
		memory.update("xx{MY!DR:12K;DT:K12;FS:9999999999;RS:-5}");
		assertTrue(memory.getDownloadMemoryRemaining_IsPresent());
		assertEquals(12, memory.getDownloadMemoryRemaining());
		assertFalse(memory.getDownloadMemoryTotal_IsPresent());
		assertEquals(0, memory.getDownloadMemoryTotal());
		assertFalse(memory.getFlashMemorySize_IsPresent());
		assertEquals(9999999999L, memory.getFlashMemorySize());
		assertEquals(-5, memory.getRAMSize());
		assertFalse(memory.getEEPROMSize_IsPresent());

		SmartCardConfiguration smartCard = new SmartCardConfiguration(null);
		// Lower-case on is present but is not an accepted flag value, so getEnabled throws; T is
		// absent, so getType gives null.
		smartCard.update("{SC!EN:on}");
		assertTrue(smartCard.getEnabled_IsPresent());
		assertThrows(IllegalArgumentException.class, smartCard::getEnabled);
		assertNull(smartCard.getType());
	}

	@Test
	public void toStringListsKnownThenUnknownAndRefusesOtherFormats()
	{
		PrintheadStatus printhead = new PrintheadStatus(null);
		printhead.update("{PH!W:576;DD:203;ZZ:9}");
		// The long form titles the known fields, DD before W although W came first, then flags
		// unknown ones; "S" gives bare name and value lines, and any other format, even lower-case
		// "l", throws.
		assertEquals("Printhead Status\nDPI(DD):203\nPage Width(W):576\n\t*** Unknown Parameter(ZZ): 9\n", printhead.toString());
		assertEquals("DD: 203\nW: 576\nZZ: 9\n", printhead.toString("S"));
		assertThrows(IllegalArgumentException.class, () -> printhead.toString("l"));
	}
}
