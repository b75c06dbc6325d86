package honeywell.printer.configuration.dpl;

import honeywell.connection.ConnectionBase;
import org.junit.Test;
import printer.TestPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class DplTest
{
	private static final String LISTING_QUERY = "\u0002KcQQQ\r\n";
	private static final String LISTING = "\u0002KcBD5;RO100;CO50;RF-20;CF10;PF0;DK12;CL8;HT15;BSC;SSG;PSE;SLI;"
			+ "AW[2,'Dock 1':3,'Hello'];CU[1,4:2,'update.cfg':6,1:13,21:24,1];"
			+ "XX[0,1.2.3:1,'Dec 13 2026 09:15:00':2,PD45:3,12/13/2026:4,10:20:30:5,1765621230:\n6,77:7,Yes:8,203:9,832];"
			+ "SN12345;B1V1.01;B1P50-1;B1AARM;B2V2.02;B2P50-2;B2AARM;VI7.1;FAARM7;AVR3.0;XAV3.1;LENone;LCD1Paper out;LCD2Load paper;"
			+ "LCDN42;UEOK;PMPD45;AC1200;AD12/01/2026;RC300;RD12/10/2026;ESnone;LSidle\r\n";

	private static String status(String flags)
	{
		return "\u0002" + flags + "\u0003\r";
	}

	@Test
	public void printerStatusFromStatusRequest() throws Exception
	{
		try(TestPrinter printer = new TestPrinter("\u0001A", status("NNNNNNNN:NNNNNYNN:YNNNNNNN")))
		{
			PrinterStatus_DPL status = new PrinterStatus_DPL(printer.connection());
			status.queryPrinter(5000);
			assertTrue(status.getRibbonLow());
			assertTrue(status.getPrinterReady());
			assertFalse(status.getPrintHeadUp());
			assertEquals(PrinterStatus_DPL.PrinterStatus.PrinterReady, status.getCurrentStatus());
			assertEquals("\u0001A", printer.received());
		}
	}

	@Test
	public void currentStatusFollowsPriority()
	{
		PrinterStatus_DPL status = new PrinterStatus_DPL(null);
		status.update(status("NYNNNNNN:NYNYNNNN:YNNNNNNN"));
		assertEquals(PrinterStatus_DPL.PrinterStatus.PrintHeadUp, status.getCurrentStatus());
		status.update(status("NYNNNNNN:NYNNNNNN:YNNNNNNN"));
		assertEquals(PrinterStatus_DPL.PrinterStatus.PaperOut, status.getCurrentStatus());
		status.update(status("NYNNYNNN:NNNNNNNN:YNNNNNNN"));
		assertEquals(PrinterStatus_DPL.PrinterStatus.PaperOut, status.getCurrentStatus());
		status.update(status("NNNNYNNN:NYNNNNNN:YNNNNNNN"));
		assertEquals(PrinterStatus_DPL.PrinterStatus.PaperOut, status.getCurrentStatus());
		status.update(status("NNNNYNNN:NNNNNNNN:YNNNNNNN"));
		assertEquals(PrinterStatus_DPL.PrinterStatus.PrinterBusy, status.getCurrentStatus());
		status.update(status("NNNNNNNN:YNNNNNNN:NNNNNNNN"));
		assertEquals(PrinterStatus_DPL.PrinterStatus.CutterFault, status.getCurrentStatus());
	}

	@Test
	public void statusReplyWithoutHeaderOrWithUnknownFlagIsRefused()
	{
		PrinterStatus_DPL status = new PrinterStatus_DPL(null);
		status.update("NNNNNNNN:NNNNNNNN:YNNNNNNN\r");
		assertFalse(status.getValid());
		status.update(status("X"));
		IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, status::getInterpreterBusy);
		assertEquals("Boolean value should have been \"Y\" or \"N\" but instead was \"X\".", refused.getMessage());
	}

	@Test
	public void printerInformationFromListing() throws Exception
	{
		try(TestPrinter printer = new TestPrinter(LISTING_QUERY, LISTING))
		{
			PrinterInformation_DPL information = new PrinterInformation_DPL(printer.connection());
			information.queryPrinter(5000);
			assertEquals("12345", information.getPrinterSerialNumber());
			assertEquals("1.01", information.getBoot1Version());
			assertEquals("50-2", information.getBoot2PartNumber());
			assertEquals("ARM7", information.getFirmwareArchitecture());
			assertEquals("3.1", information.getXAVRVersionInformation());
			assertEquals("Paper out", information.getLCDErrorString1());
			assertEquals("42", information.getLCDErrorNumber());
			assertEquals(1200, information.getAbsoluteCounter());
			assertEquals("idle", information.getLuaCurrentState());
			assertEquals("1.2.3", information.getFirmwareVersion());
			assertEquals("'Dec 13 2026 09:15:00'", information.getBuildDateTime());
			assertEquals("10:20:30", information.getCurrentTime());
			assertEquals("77", information.getFirmwareBuild());
			assertTrue(information.getIsExternalPowerConnected());
			assertEquals(832, information.getPrintHeadWidth());
			assertEquals(LISTING_QUERY, printer.received());
		}
	}

	@Test
	public void printSettingsQueryChangeAndCommit() throws Exception
	{
		try(TestPrinter printer = new TestPrinter(LISTING_QUERY, LISTING))
		{
			PrintSettings_DPL settings = new PrintSettings_DPL(printer.connection());
			settings.queryPrinter(5000);
			assertEquals(5, settings.getBackupDelay());
			assertEquals(-20, settings.getRowAdjustFineTune());
			assertEquals(12, settings.getDarknessLevel());
			assertEquals(2.0, settings.getBackupSpeed(), 0.0);
			assertEquals(4.0, settings.getFeedSpeed(), 0.0);
			assertEquals(5.0, settings.getSlewSpeed(), 0.0);

			assertEquals(0, settings.setDarknessLevel(20));
			assertEquals(0, settings.setPrintSpeed(2.4));
			assertEquals(0, settings.setHeatLevel(15));
			assertEquals(0, settings.commit());
			String sent = printer.received().substring(LISTING_QUERY.length());
			assertTrue(sent, sent.equals("\u0002KcDK20;PSD;\r\n") || sent.equals("\u0002KcPSD;DK20;\r\n"));
		}
	}

	@Test
	public void settersRefuseValuesOutOfRange()
	{
		PrintSettings_DPL settings = new PrintSettings_DPL(null);
		assertEquals(-1, settings.setBackupDelay(256));
		assertEquals(-1, settings.setRowAdjustFineTune(-101));
		assertEquals(-1, settings.setDarknessLevel(0));
		assertEquals(-1, settings.setPrintSpeed(4.5));
		assertFalse(settings.getValid());
		assertEquals("Printing Settings\n", settings.toString());
	}

	@Test
	public void speedTablesMapBothWays()
	{
		PrintSettings_DPL settings = new PrintSettings_DPL(null);
		double[] inches = {1, 1.5, 2, 2.5, 3, 3.5, 4, 4.5, 5, 5.5, 6, 6.5, 7, 7.5, 8, 8.5, 9, 9.5, 10, 10.5, 11, 11.5, 12, 13, 14, 15, 16, 17, 18, 19, 20};
		double[] millimetres = {25, 38, 51, 63, 76, 89, 102, 114, 127, 140, 152, 165, 178, 191, 203, 216, 229, 241, 254, 267, 279, 292, 305, 330, 356, 381, 406, 432, 457, 483, 508};
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcde";
		for(int i = 0; i < letters.length(); i++)
		{
			assertEquals(0, settings.set_SpeedInInchesPerSec("SS", inches[i]));
			assertEquals(letters.substring(i, i + 1), settings.queryResult("SS"));
			assertEquals(inches[i], settings.parse_SpeedInInchesPerSec("SS"), 0.0);
			assertEquals(0, settings.set_SpeedInMillimetersPerSec("SS", millimetres[i]));
			assertEquals(letters.substring(i, i + 1), settings.queryResult("SS"));
			assertEquals(millimetres[i], settings.parse_SpeedInMillimetersPerSec("SS"), 0.0);
		}
		assertEquals(-1, settings.set_SpeedInInchesPerSec("SS", 12.5));
		assertEquals(-1, settings.set_SpeedInMillimetersPerSec("SS", 26));
	}

	@Test
	public void airWatchQueryChangeAndCommit() throws Exception
	{
		try(TestPrinter printer = new TestPrinter(LISTING_QUERY, LISTING))
		{
			AirWatch_DPL airWatch = new AirWatch_DPL(printer.connection());
			airWatch.queryPrinter(5000);
			assertEquals("'Dock 1'", airWatch.getPrinterName());
			assertEquals("'Hello'", airWatch.getMessage());

			airWatch.setPrinterName("Dock 2");
			assertEquals(0, airWatch.commit());
			assertEquals(LISTING_QUERY + "\u0002KcAW[2,'Dock 2':];\r\n", printer.received());
		}
	}

	@Test
	public void autoUpdateQueryChangeAndCommit() throws Exception
	{
		try(TestPrinter printer = new TestPrinter(LISTING_QUERY, LISTING))
		{
			AutoUpdate_DPL autoUpdate = new AutoUpdate_DPL(printer.connection());
			autoUpdate.queryPrinter(5000);
			assertEquals(AutoUpdate_DPL.WirelessUpgradeTypeValue.FTP, autoUpdate.getWirelessUpgradeType());
			assertEquals("'update.cfg'", autoUpdate.getConfigurationFileName());
			assertTrue(autoUpdate.getBeeper());
			assertEquals(21, autoUpdate.getFTPServerPort());
			assertEquals(AutoUpdate_DPL.ConnectionModeValue.HTTPS, autoUpdate.getPrintServerConnectionMode());

			assertEquals(0, autoUpdate.setBeeper(false));
			assertEquals(-1, autoUpdate.setFTPServerPort(70000));
			assertEquals(0, autoUpdate.commit());
			assertEquals(LISTING_QUERY + "\u0002KcCU[6,0:];\r\n", printer.received());
		}
	}

	@Test
	public void toStringFormats()
	{
		AirWatch_DPL airWatch = new AirWatch_DPL(null);
		airWatch.update(LISTING);
		assertEquals("AirWatch\nPrinter Name(2):'Dock 1'\nAirWatch Message(3):'Hello'\n", airWatch.toString());
		assertEquals("2: 'Dock 1'\n3: 'Hello'\n", airWatch.toString("S"));
		assertThrows(IllegalArgumentException.class, () -> airWatch.toString("X"));
	}
}
