package honeywell.printer;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static printer.TestImages.bitmap;
import static printer.TestImages.halfBlackPdf;
import static printer.TestImages.text;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest
{
	/** Rows: 0 has its first 8 pixels black, 1 a transparent one, 2 none, 3 all 64, 4 one in each byte at a moving bit. */
	static Bitmap testImage()
	{
		int[] pixels = new int[2 * (8 + 64 + 8)];
		int n = 0;
		for(int x = 0; x < 8; x++) { pixels[n++] = x; pixels[n++] = 0; }
		for(int x = 0; x < 64; x++) { pixels[n++] = x; pixels[n++] = 3; }
		for(int x = 0; x < 64; x += 9) { pixels[n++] = x; pixels[n++] = 4; }
		return bitmap(64, 5, Arrays.copyOf(pixels, n));
	}

	static final String LP_TEST_IMAGE = "\u001bBG\u00ff\u0001\u0000\u0007A\u0002G\u00ff\u0008U\u0080\u0040\u0020\u0010\u0008\u0004\u0002\u0001\u001bE";
	static final String LP_HALF_BLACK_PAGE = "\u001bB" + "U\u00ff\u0000".repeat(8) + "\u001bE";

	@Test
	public void lpDocumentWithTextPagesAndHeaderSettings() throws Exception
	{
		DocumentLP document = new DocumentLP("!");
		document.setPageLength(40);
		document.setLineSpacing(5);
		document.setCharacterRemap(DocumentLP.CharacterSet.Germany);
		document.setIsLandscapeMode(true);
		ParametersLP parameters = new ParametersLP();
		parameters.setFont("#");
		parameters.setIsInverse(true);
		parameters.setHorizontalMultiplier(2);
		document.writeText("H\u00e9", parameters);
		document.writeTextPartial("Ab");
		ParametersLP latin1 = new ParametersLP();
		latin1.setTextEncoding("ISO-8859-1");
		document.writeText("\u00e9", latin1);
		document.advanceToNextPage();
		document.advanceToQueueMark(300);

		assertEquals("\u001bEZ{}{LP}\u001bw!\u001bC(\u001bA\u0005\u001bR\u0002\u001bL"
				+ "\u001bA\u0005"
				+ "\u001bw#\u001bI1\u001b! H\u0082\u001bI0\u001b!\u0000\r\n"
				+ "\u001bw!Ab"
				+ "\u001bw!\u00e9\r\n"
				+ "\u000c\u001bQ\u0001\u002c"
				+ "\u001b\u00b3\u001b@", text(document.getDocumentData()));
	}

	@Test
	public void lpImageAndPdfPage() throws Exception
	{
		Bitmap image = testImage();
		image.setPixel(3, 1, Color.TRANSPARENT);
		DocumentLP document = new DocumentLP("!");
		document.writeImage(image, 64);
		document.writePDF(halfBlackPdf(), 16);

		assertEquals("\u001bEZ{}{LP}" + LP_TEST_IMAGE + LP_HALF_BLACK_PAGE + "\u001b@", text(document.getDocumentData()));
	}

	@Test
	public void lpBlankRunsAreSplitAt255AndImagesClipToTheHead()
	{
		DocumentLP document = new DocumentLP("!");
		document.writeImage(bitmap(1, 600), 8);
		document.writeImage(bitmap(16, 1, 0, 0, 15, 0), 8);
		assertEquals("\u001bEZ{}{LP}\u001bBA\u00ffA\u00ffAZ\u001bE\u001bBU\u0080\u001bE\u001b@", text(document.getDocumentData()));
	}

	@Test
	public void lpRangeChecksLeaveTheDocumentUnchanged()
	{
		assertThrows(IllegalArgumentException.class, () -> new DocumentLP("ab"));
		DocumentLP document = new DocumentLP("!");
		assertThrows(IllegalArgumentException.class, () -> document.setPageLength(256));
		assertThrows(IllegalArgumentException.class, () -> document.setLineSpacing(-1));
		assertThrows(IllegalArgumentException.class, () -> document.advanceToQueueMark(65536));
		assertThrows(IllegalArgumentException.class, () -> document.writeImage(bitmap(1, 1), 8, 256));
		ParametersLP parameters = new ParametersLP();
		parameters.setTextEncoding("no-such-charset");
		assertThrows(UnsupportedEncodingException.class, () -> document.writeText("x", parameters));
		assertThrows(UnsupportedEncodingException.class, () -> document.writeTextPartial("x", parameters));
		assertThrows(IllegalArgumentException.class, () -> parameters.setVerticalMultiplier(3));
		assertEquals("\u001bEZ{}{LP}\u001b@", text(document.getDocumentData()));
	}

	static final String EXPCL_DEFAULT_HEADER = "\u001bEN\u001bK3\r\u001bTF\u00ee\u0007\u001bM000\r";

	@Test
	public void expclLineDocumentWithTextAndBarCodes()
	{
		DocumentExPCL_LP document = new DocumentExPCL_LP(3);
		ParametersExPCL_LP bold = new ParametersExPCL_LP();
		bold.setIsBold(true);
		document.writeText("Hi", bold);
		ParametersExPCL_LP wide = new ParametersExPCL_LP();
		wide.setHorizontalMultiplier(2);
		document.writeText("W", wide);
		document.writeBarCode(ParametersExPCL_LP.BarcodeExPCL_LP.Code128, "12345", true, (byte) 0);
		document.writeBarCodeGS1DataBar(ParametersExPCL_LP.GS1DataBar.GS1DataBarOmnidirectional, "0123", false, (byte) 2, (byte) 1, (byte) 0, (byte) 3);
		document.writeBarCodeQRCode("HELLO", true, 2, (byte) 'M', 3);
		document.writeBarCodePDF417("DATA", 4);

		String font = "\u001bK3\r\u001bM000\r";
		assertEquals(EXPCL_DEFAULT_HEADER
				+ "\u001bK3\r\u001bU1\u001bM000\rHi\u001bU0\r\n"
				+ "\u001bK3\r\u000e\u001d\u001bM000\rW\u000f\u001d\r\n"
				+ font + "\u001bZ2\u0005\u000012345\r\n"
				+ font + "\u001bz6\u0001\u0004\u0002\u0001\u0000\u0003\u00160123\r\n"
				+ font + "\u001bZ72MA\u0000\u00053HELLO\r\n"
				+ font + "\u001bz914002\u0006\u0000\u0004DATA\r\n", text(document.getDocumentData()));
	}

	@Test
	public void expclLineImagesFromBitmapAndFileAndPdfPage() throws Exception
	{
		int[] pixels = new int[2 * 129];
		for(int x = 0; x < 128; x++) { pixels[2 * x] = x; pixels[2 * x + 1] = 0; }
		pixels[256] = 0;
		pixels[257] = 3;
		File png = File.createTempFile("image", ".png");
		png.deleteOnExit();
		java.awt.image.BufferedImage black = new java.awt.image.BufferedImage(8, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
		ImageIO.write(black, "png", png);

		DocumentExPCL_LP document = new DocumentExPCL_LP(3);
		document.writeImage(bitmap(128, 4, pixels), 128);
		document.writeImage(png.getPath(), 8);
		document.writePDF(halfBlackPdf(), 16);

		assertEquals(EXPCL_DEFAULT_HEADER
				+ "\u001bv\u0001\u0010\u00f1\u00ff\u001bJ\u0002\u001bv\u0001\u0010\u0000\u0080\u00f2\u0000"
				+ "\u001bV\u0001\u0000\u00ff"
				+ "\u001bV\u0001\u0000\u00ff\u0000".repeat(8), text(document.getDocumentData()));
	}

	@Test
	public void expclLineHeaderSendsOnlyChangedSettingsAndBytesAbove127()
	{
		DocumentExPCL_LP document = new DocumentExPCL_LP(3);
		assertEquals(EXPCL_DEFAULT_HEADER, text(document.getDocumentData()));

		document.setPageLength(0);
		document.setPrintContrastLevel(5);
		document.setVerticalTabHeight((byte) -53);
		document.setHorizontalTabWidth((byte) 200);
		document.setCharacterRemap(DocumentExPCL_LP.CharacterSetExPCL.PCLineDraw);
		document.setAutoPowerDownTimer(120);
		assertThrows(IllegalArgumentException.class, () -> document.setPrintContrastLevel(10));
		assertThrows(IllegalArgumentException.class, () -> document.writeBarCodeQRCode("x", true, 3, (byte) 'M', 0));
		assertThrows(IllegalArgumentException.class, () -> document.writeBarCodeQRCode("x", true, 1, (byte) 'X', 0));
		assertThrows(IllegalArgumentException.class, () -> document.writeBarCodeGS1DataBar(ParametersExPCL_LP.GS1DataBar.UPCA, "1", true, (byte) 0, (byte) 0, (byte) 0, (byte) 1));
		assertThrows(IllegalArgumentException.class, () -> document.writeBarCodePDF417("x", 9));

		assertEquals("\u001bEN\u001bF\u0002\u001bP5\u001bTH\u00c8"
				+ "\u001bP5\u001bTV\u00cb\u001bTH\u00c8\u001bM1200\r", text(document.getDocumentData()));
	}

	@Test
	public void expclPageDocumentWithTextShapesAndBarCode()
	{
		DocumentExPCL_PP document = new DocumentExPCL_PP(DocumentExPCL_PP.PaperWidth.PaperWidth_576);
		document.setPageSize(576, 800);
		document.setMargins(10, 20);
		document.writeText("Hi", 30, 40);
		document.drawText(700, 6, false, ParametersExPCL_PP.RotationAngle.RotationAngle_90, "X");
		ParametersExPCL_PP parameters = new ParametersExPCL_PP();
		parameters.setIsBold(true);
		parameters.setHorizontalMultiplier(2);
		document.writeText("B", 0, 0, parameters);
		document.writeRectangle(1, 2, 3, 4);
		document.writeHorizontalLine(10, 20, 100, 2);
		document.writeVerticalLine(10, 20, 50, 1);
		document.drawRectangle(600, 1, 700, 2, true, 1);
		document.drawBarCode(650, 5, ParametersExPCL_PP.RotationAngle.RotationAngle_0, false, ParametersExPCL_PP.BarcodeExPCL_PP.Code39, (byte) 40, "9");
		parameters.setBarCodeHeight((byte) 200);
		document.writeBarCode(ParametersExPCL_PP.BarcodeExPCL_PP.Code128, 5, "123", 50, 60, parameters);

		assertEquals("\u001bPP\r\nBeginPage;\r\nSetMargin(10,20);\r\nSetPageSize(576,800);\r\n"
				+ "DrawText(40,30,1,0,\"<f=3></b></u><w=1><h=1>Hi\");\r\n"
				+ "DrawText(6,700,0,1,\"<f=3></b></u><w=1><h=1>X\");\r\n"
				+ "DrawText(0,0,1,0,\"<f=3><b></u><w=2><h=1>B\");\r\n"
				+ "DrawRectangle(2,1,4,3,1,3);\r\n"
				+ "DrawRectangle(20,10,120,10,1,2);\r\n"
				+ "DrawRectangle(20,10,20,60,1,1);\r\n"
				+ "DrawRectangle(1,600,2,700,1,1);\r\n"
				+ "DrawBarcode(5,650,0,0,1,40,\"<f=3></b></u><w=1><h=1>9\");\r\n"
				+ "DrawBarcode(60,50,0,1,2,200,\"<f=5><b></u><w=2><h=1>123\");\r\n"
				+ "EndPage;\r\n\u0004", text(document.getDocumentData()));
	}

	@Test
	public void expclPageChecksPositionsAndPageSize()
	{
		DocumentExPCL_PP document = new DocumentExPCL_PP(DocumentExPCL_PP.PaperWidth.PaperWidth_384);
		assertThrows(IllegalArgumentException.class, () -> document.setPageWidth(385));
		assertThrows(IllegalArgumentException.class, () -> document.writeText("x", 4001, 0));
		assertThrows(IllegalArgumentException.class, () -> document.writeHorizontalLine(0, 300, 100, 1));
		document.setPageSize(0, 0);
		assertThrows(IllegalArgumentException.class, () -> document.writeText("x", 0, 1));
		assertEquals("\u001bPP\r\nBeginPage;\r\nSetMargin(0,0);\r\nEndPage;\r\n\u0004", text(document.getDocumentData()));
	}
}
