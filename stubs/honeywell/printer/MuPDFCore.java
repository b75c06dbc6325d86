/*
 * Stand-in for the outside PDF core that the writePDF methods call, which no registry serves.
 * It has only the members that they use, and hands the real work (opening and closing the file,
 * page sizes, rendering) to Apache PDFBox.
 */
package honeywell.printer;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class MuPDFCore
{
	private final PDDocument m_Document;

	public MuPDFCore(String path) throws IOException
	{
		m_Document = Loader.loadPDF(new File(path));
	}

	public int countPages()
	{
		return m_Document.getNumberOfPages();
	}

	/** The page's width (x) and height (y) in points. */
	public PointF getPageSize(int page)
	{
		PDRectangle box = m_Document.getPage(page).getCropBox();
		return new PointF(box.getWidth(), box.getHeight());
	}

	/**
	 * Render the page scaled to pageW x pageH on white (the renderer clears to the background), and copy the patch at (patchX, patchY)
	 * of size patchW x patchH into the bitmap's top left corner.
	 */
	public void drawPage(Bitmap bitmap, int page, int pageW, int pageH, int patchX, int patchY, int patchW, int patchH, Cookie cookie) throws IOException
	{
		PointF size = getPageSize(page);
		BufferedImage image = new BufferedImage(pageW, pageH, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setBackground(Color.WHITE);
		new PDFRenderer(m_Document).renderPageToGraphics(page, graphics, pageW / size.x, pageH / size.y);
		graphics.dispose();

		int[] pixels = new int[patchW * patchH];
		image.getRGB(patchX, patchY, patchW, patchH, pixels, 0, patchW);
		bitmap.setPixels(pixels, 0, patchW, 0, 0, patchW, patchH);
	}

	/** Release the document and its file. */
	public void onDestroy() throws IOException
	{
		m_Document.close();
	}

	/** Lets a caller follow or stop a render; this stand-in renders at once. */
	public class Cookie
	{
	}
}
