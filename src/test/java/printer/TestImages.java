package printer;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Images and a PDF with known black areas, for the document tests. */
public class TestImages
{
	/** A white bitmap whose listed pixels, given as x, y pairs, are black. */
	public static Bitmap bitmap(int width, int height, int... blackPixels)
	{
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A new ARGB_8888 bitmap starts fully transparent, so erasing to white keeps the pixels
		// that are not listed from reading as transparent.
		bitmap.eraseColor(Color.WHITE);
		// Values come in x, y pairs, so an odd count throws ArrayIndexOutOfBoundsException on the
		// last x.
		for(int i = 0; i < blackPixels.length; i += 2)
			bitmap.setPixel(blackPixels[i], blackPixels[i + 1], Color.BLACK);
		return bitmap;
	}

	/** A one-page PDF of 200 x 100 points whose left half is black. */
	public static String halfBlackPdf() throws IOException
	{
		File file = File.createTempFile("page", ".pdf");
		file.deleteOnExit();
		try(PDDocument document = new PDDocument())
		{
			PDPage page = new PDPage(new PDRectangle(200, 100));
			document.addPage(page);
			try(PDPageContentStream content = new PDPageContentStream(document, page))
			{
				// PDF coordinates start at the bottom left, so this 100 x 100 square is exactly
				// the left half of the 200 x 100 page.
				content.addRect(0, 0, 100, 100);
				content.fill();
			}
			document.save(file);
		}
		return file.getPath();
	}

	/** Document bytes as a string of one character a byte, for readable comparisons. */
	public static String text(byte[] data)
	{
		return new String(data, StandardCharsets.ISO_8859_1);
	}
}
