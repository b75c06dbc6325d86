package welvatro.printer.configuration.ez;

import honeywell.connection.ConnectionBase;
import org.junit.Test;
import printer.TestPrinter;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class OlderEzTest
{
	@Test
	public void queriesAvalancheSettingsOnCallersConnection() throws Exception
	{
		try(TestPrinter printer = new TestPrinter("\u001b{AE?}", "{AE!AIP:agent-host;APT:1777;CON:p;PRE:1;RUN:0;UPD:b;ALL:y}"))
		{
			ConnectionBase connection = printer.connection();
			connection.open();
			AvalancheSettings avalanche = new AvalancheSettings();
			// The connection is opened first and handed to queryPrinter along with 5000.
			avalanche.queryPrinter(connection, 5000);

			assertEquals("agent-host", avalanche.getAgentIP());
			assertEquals(1777, avalanche.getAgentPort());
			assertEquals(AvalancheSettings.Connection.TCP_UDP, avalanche.getConnectionType());
			assertTrue(avalanche.getIsPrelicensed());
			assertFalse(avalanche.getIsAvalancheEnabled());
			assertEquals(AvalancheSettings.UpdateMode.Both, avalanche.getUpdateFlags());
			assertTrue(avalanche.getShowAllData());
			assertEquals("\u001b{AE?}", printer.received());
		}
	}

	@Test
	public void fillsFontFormatGraphicAndFileEntriesFromReply()
	{
		FontData font = new FontData();
		font.update("CPI:10,L:F,N1:A,N5:FONTA,UD:2026-12-13,US:Demo,UV:1.0");
		assertEquals("10", font.getCharactersPerInch());
		assertEquals("FONTA", font.getFiveCharacterName());
		assertEquals("Demo", font.getUserDescription());

		// Semicolons separate entries, so this yields two FormatData items, each with only its own
		// fields.
		List formats = FormatData.parse("N1:B,N5:FORMB;N1:C,UV:2");
		assertEquals(2, formats.size());
		assertEquals("FORMB", ((FormatData) formats.get(0)).getFiveCharacterName());
		assertEquals("2", ((FormatData) formats.get(1)).getUserVersion());

		GraphicData graphic = new GraphicData();
		graphic.update("L:R,N1:G");
		assertEquals("R", graphic.getMemoryLocation());

		AvalancheFileData file = new AvalancheFileData();
		file.update("F:rw,N:agent.cfg,S:12K");
		assertEquals("agent.cfg", file.getName());
		assertTrue(file.getSize_IsPresent());
		// The size "12K" reads back as 12.
		assertEquals(12, file.getSize());
		// A key repeated within one reply makes update throw.
		assertThrows(IllegalStateException.class, () -> file.update("N:a,N:b"));
	}

	@Test
	public void avalancheReplyRulesAndFormats()
	{
		AvalancheSettings avalanche = new AvalancheSettings();
		// A reply tagged other than AE leaves the settings invalid and the connection type Unset.
		avalanche.update("{XX!CON:r}");
		assertFalse(avalanche.getValid());
		assertEquals(AvalancheSettings.Connection.Unset, avalanche.getConnectionType());

		// Unrecognised codes read as Unknown but still count as present, and RUN:yes makes
		// getIsAvalancheEnabled throw, unlike RUN:0.
		avalanche.update("{AE!CON:x;UPD:q;RUN:yes;NEW:1}");
		assertEquals(AvalancheSettings.Connection.Unknown, avalanche.getConnectionType());
		assertEquals(AvalancheSettings.UpdateMode.Unknown, avalanche.getUpdateFlags());
		assertTrue(avalanche.getUpdateFlags_IsPresent());
		assertThrows(IllegalArgumentException.class, avalanche::getIsAvalancheEnabled);
		// Format "S" lists one "KEY: value" line per received field, including the unrecognised
		// NEW, while lowercase "s" is rejected.
		assertEquals("CON: x\nRUN: yes\nUPD: q\nNEW: 1\n", avalanche.toString("S"));
		assertThrows(IllegalArgumentException.class, () -> avalanche.toString("s"));
	}
}
