package welvatro.printer;

import android.graphics.Bitmap;
import android.graphics.Color;
import honeywell.printer.ParametersExPCL_LP;
import honeywell.printer.ParametersLP;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static printer.TestImages.bitmap;
import static printer.TestImages.halfBlackPdf;
import static printer.TestImages.text;

@RunWith(RobolectricTestRunner.class)
public class OlderDocumentsTest
{
	@Test
	public void lpDocumentWithTextImageAndPdfPage() throws Exception
	{
		DocumentLP document = new DocumentLP("!");
		document.setPageLength(40);
		document.setIsLandscapeMode(true);
		ParametersLP parameters = new ParametersLP();
		parameters.setIsInverse(true);
		parameters.setVerticalMultiplier(2);
		parameters.setFont(new String(""));
		document.writeText("Hi", parameters);
		document.writeTextPartial("x");
		document.writeImage(bitmap(64, 4, 0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 63, 3), 64);
		document.writePDF(halfBlackPdf(), 16);
		document.advanceToNextPage();
		document.advanceToQueueMark(300);

		assertEquals("\u001bEZ{}{LP}\u001bw!\u001bC(\u001bL"
				+ "\u001bw!\u001bI1\u001b!\u0010Hi\u001bI0\u001b!\u0000\r\n"
				+ "\u001bw!x"
				+ "\u001bBG\u00ff\u0001\u0000\u0007A\u0002G\u0000\u0007\u0001\u0001\u001bE"
				+ "\u001bB" + "U\u00ff\u0000".repeat(8) + "\u001bE"
				+ "\u000c\u001bQ\u002c\u0001"
				+ "\u001b\u00b3\u001b@", text(document.getDocumentData()));
	}

	@Test
	public void lpBlankRunsAreSplitAt255()
	{
		DocumentLP document = new DocumentLP("!");
		document.writeImage(bitmap(1, 600), 8);
		assertEquals("\u001bEZ{}{LP}\u001bBA\u00ffA\u00ffAZ\u001bE\u001b@", text(document.getDocumentData()));
		assertThrows(IllegalArgumentException.class, () -> document.setLineSpacing(256));
	}

	@Test
	public void expclLineDocumentWithTextBarCodeImageAndPdfPage() throws Exception
	{
		Bitmap image = bitmap(16, 3, 0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 15, 1);
		image.setPixel(0, 2, Color.TRANSPARENT);
		image.setPixel(1, 2, Color.YELLOW);
		image.setPixel(2, 2, Color.RED);
		DocumentExPCL_LP document = new DocumentExPCL_LP(3);
		document.setVerticalTabHeight((byte) 0xCB);
		ParametersExPCL_LP tall = new ParametersExPCL_LP();
		tall.setVerticalMultiplier(2);
		document.writeText("Hi", tall);
		document.writeBarCode(ParametersExPCL_LP.BarcodeExPCL_LP.Code39, "AB", false, (byte) 1);
		document.writeImage(image, 16);
		document.writePDF(halfBlackPdf(), 16);

		String font = "\u001bK3\r\u001bM000\r";
		assertEquals("\u001bEN\u001bK3\r\u001bTF\u00ee\u0007\u001bM000\r"
				+ "\u001bTV\u00cb"
				+ "\u001bK3\r\u000f\u001c\u001bM000\rHi\u000f\u001d\r\n"
				+ font + "\u001bz1\u0002\u0001AB\r\n"
				+ "\u001bV\u0001\u0000\u00ff\u0000\u0000\u0000"
				+ "\u001bV\u0001\u0000\u0000\u0001\u0000\u0000"
				+ "\u001bV\u0001\u0000\u0020\u0000\u0000\u0000"
				+ "\u001bV\u0001\u0000\u00ff\u0000\u0000\u0000".repeat(8), text(document.getDocumentData()));
	}

	@Test
	public void expclLineImageIsPaddedOrCutToTheTargetWidth()
	{
		DocumentExPCL_LP document = new DocumentExPCL_LP(3);
		document.writeImage(bitmap(8, 1, 0, 0), 64);
		document.writeImage(bitmap(64, 1, 40, 0), 8);
		assertThrows(IllegalArgumentException.class, () -> document.setAutoPowerDownTimer(64801));
		assertEquals("\u001bEN\u001bK3\r\u001bTF\u00ee\u0007\u001bM000\r"
				+ "\u001bV\u0001\u0000\u0080\u0000\u0000\u0000\u0000\u0000\u0000\u0000"
				+ "\u001bV\u0001\u0000\u0000\u0000\u0000\u0000", text(document.getDocumentData()));
	}
}
