package welvatro.printer;

import android.graphics.Bitmap;
import honeywell.printer.Document;
import honeywell.printer.MuPDFCore;
import honeywell.printer.ParametersLP;

import java.io.ByteArrayOutputStream;

public class DocumentLP extends Document {

	public enum CharacterSet {
		USA('0', "USA"), France('1', "France"), Germany('2', "Germany"), UK('3', "UK"), Denmark('4', "Denmark"), Sweden('5', "Sweden"), Italy('6',
		                "Italy"), Spain('7', "Spain");

		private final char m_Value;
		private final String m_Name;

		CharacterSet(final char value, final String name) {
			m_Value = value;
			m_Name = name;
		}

		public char value() {
			return m_Value;
		}

		public String named() {
			return m_Name;
		}
	}

	private int m_LineSpacing = 0;

	private int m_FormLength = 0;

	private CharacterSet m_CharacterRemap = CharacterSet.USA;

	/**
	 * Creates a new instance of the Document object for generation of a document to be printed on LP printers.
	 * 
	 * @param defaultFont
	 *            The typeface of characters to use by default for this document.
	 * @throws IllegalArgumentException
	 */
	public DocumentLP(final String defaultFont) throws IllegalArgumentException {
		// Font names for this printer type are one character long.
		m_FontNameLength = 1;
		setDefaultFont(defaultFont);
	}

	/**
	 * Gets the length of the form/page to be printed at one time.
	 * 
	 * @return the length of the page in lines.
	 */
	public int getPageLength() {
		return m_FormLength;
	}

	/**
	 * Sets the length of the form/page to be printed at one time.
	 * 
	 * @param textLines
	 *            is the length of the page in lines. Set to 0 to allow continuous printing.
	 * @throws IllegalArgumentException
	 *             if the parameter 'textLines' is less than 0 or greater than 255.
	 */
	public void setPageLength(final int textLines) throws IllegalArgumentException {
		if (textLines < 0 || textLines > 255)
			throw new IllegalArgumentException("Parameter 'textLines' must be from 0 to 255, a value of " + textLines + " was given.");
		m_FormLength = textLines;
	}

	/**
	 * Gets the amount of DOT lines advanced from the beginning of one line to the next after a LF line feed command.
	 * 
	 * @return the number of DOT lines to advance.
	 */
	public int getLineSpacing() {
		return m_LineSpacing;
	}

	/**
	 * Sets the amount of DOT lines to advance to the next line after a LF line feed command.
	 * 
	 * @param dotLines
	 *            is the number of DOT lines to advance from the beginning of one line to the next.
	 * @throws IllegalArgumentException
	 *             if the parameter 'dotLines' is less than 0 or greater than 255.
	 */
	public void setLineSpacing(final int dotLines) throws IllegalArgumentException {
		if (dotLines < 0 || dotLines > 255)
			throw new IllegalArgumentException("Parameter 'dotLines' must be from 0 to 255, a value of " + dotLines + " was given.");
		m_LineSpacing = dotLines;
		// Line spacing is written into the stream immediately and is also re-sent in the header by
		// getDocumentData when nonzero.
		addToDoc(m_Document, ESC + "A");
		addToDoc(m_Document, (byte) m_LineSpacing);
	}

	/**
	 * Gets the character set which is requested to be printed on this document.
	 * 
	 * @return the CharacterSet value being used for printing.
	 */
	public CharacterSet getCharacterRemap() {
		return m_CharacterRemap;
	}

	/**
	 * Sets the character set which is requested to be printed on this document.
	 * 
	 * @param characterSet
	 *            is the CharacterSet value to be used for printing.
	 * @throws IllegalArgumentException
	 *             if the parameter 'characterSet' is null.
	 */
	public void setCharacterRemap(final CharacterSet characterSet) throws IllegalArgumentException {
		if (characterSet == null)
			throw new IllegalArgumentException("Parameter 'characterSet' cannot be null.");
		m_CharacterRemap = characterSet;
	}

	/**
	 * Adds the given string 'String' to the print document stream as text using default LP print parameters.
	 * 
	 * @param textString
	 *            is the text string that will be printed.
	 * @throws IllegalArgumentException
	 *             if the parameter 'textString' is null.
	 */
	public void writeText(final String textString) throws IllegalArgumentException {
		writeText(textString, new ParametersLP());
	}

	/**
	 * Adds the given string 'String' as text to the print document stream using the specified LP print 'Parameters'.
	 * 
	 * @param textString
	 *            is the text string to be printed.
	 * @param parameters
	 *            is the LP parameter suite for modifying the formatting of the string.
	 * @throws IllegalArgumentException
	 *             if either parameter 'textString' or 'parameters' are null.
	 */
	public void writeText(final String textString, final ParametersLP parameters) throws IllegalArgumentException {
		if (textString == null)
			throw new IllegalArgumentException("Parameter 'textString' was null.");
		if (parameters == null)
			throw new IllegalArgumentException("Parameter 'parameters' was null.");
		// Text always uses General printing, so the font select command is always emitted before
		// the text.
		final PrintingType pt = PrintingType.General;
		final byte[] parameterCodes = parameterString(parameters, pt);
		final byte[] endCodes = parameterEndString(parameters, pt);
		addToDoc(m_Document, parameterCodes);
		addToDoc(m_Document, textString);
		// The end codes undo inverse and size changes so they do not carry over to later text.
		addToDoc(m_Document, endCodes);
		addToDoc(m_Document, EOL);
	}

	/**
	 * Adds the given string 'String' as text to the print document stream using default LP print parameters, without a line feed.
	 * 
	 * @param textString
	 *            is the text string to be printed.
	 * @throws IllegalArgumentException
	 *             if the parameter 'textString' is null.
	 */
	public void writeTextPartial(final String textString) throws IllegalArgumentException {
		writeTextPartial(textString, new ParametersLP());
	}

	/**
	 * Adds the given string 'String' as text to the print document stream using the specified LP print 'Parameters', without a line
	 * feed
	 * 
	 * @param textString
	 *            is the text string to be printed.
	 * @param parameters
	 *            is the LP parameter suite for modifying the formatting of the string.
	 * @throws IllegalArgumentException
	 *             if either parameter 'textString' or 'parameters' are null.
	 */
	public void writeTextPartial(final String textString, final ParametersLP parameters) throws IllegalArgumentException {
		if (textString == null)
			throw new IllegalArgumentException("Parameter 'textString' was null.");
		if (parameters == null)
			throw new IllegalArgumentException("Parameter 'parameters' was null.");
		final PrintingType pt = PrintingType.General;
		final byte[] parameterCodes = parameterString(parameters, pt);
		final byte[] endCodes = parameterEndString(parameters, pt);
		addToDoc(m_Document, parameterCodes);
		addToDoc(m_Document, textString);
		// No EOL here, so the next write continues on the same line.
		addToDoc(m_Document, endCodes);
	}

	/**
	 * Adds an 'Image' object image to the print document stream at the current cursor location.
	 * 
	 * @param imageObject
	 *            is the object type containing pixel data, height, and width of the image.
	 * @param printHeadWidth
	 *            is the maximum printable width of the print head.
	 * @throws IllegalArgumentException
	 *             if the parameter 'imageObject' is null or the parameter 'printHeadWidth' is less than one.
	 */
	public void writeImage(final Bitmap imageObject, final int printHeadWidth) throws IllegalArgumentException {
		if (imageObject == null)
			throw new IllegalArgumentException("Parameter 'imageObject' was null.");
		if (printHeadWidth < 1)
			throw new IllegalArgumentException("Parameter 'printHeadWidth' must be greater than 0.");

		final int imageHeight = imageObject.getHeight();
		final int imageWidth = imageObject.getWidth();
		// One bit per head dot, rounded up to whole bytes; e.g. a width of 384 gives 48 bytes, 385
		// gives 49. Bytes past the image width are never written, so they keep whatever the
		// previous row left there.
		final byte[] bitdata = new byte[(printHeadWidth + 7) >> 3];
		final int[] sample_pixels = new int[imageHeight * imageWidth];
		imageObject.getPixels(sample_pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);

		byte blanklines = 0;
		// Graphics lines are only valid between the ESC "B" start and the ESC "E" end written
		// below.
		addToDoc(m_Document, ESC + "B");
		for (int y = 0; y < imageHeight; ++y) {
			boolean blankline = true;
			for (int x = 0; x < imageWidth; x += 8) {
				final int i = y * imageWidth + x;
				// Image columns beyond the print head are dropped rather than wrapped.
				if (x >= printHeadWidth)
					break;

				// Starting from 0x01ffffff (white) means columns past the image width count as
				// white and never print.
				int pixel1 = 0x01ffffff;
				if (x < imageWidth)
					pixel1 &= sample_pixels[i];

				// A pixel becomes a black dot (bit set) when R+G+B is below 0x180 (384), about
				// half of full white (765); e.g. mid-grey 0x7f7f7f sums to 381 and prints black.
				// Bit 0x80 is the leftmost pixel of each group of eight.
				byte dotbyte = (byte) (((pixel1 & 0x0ff) + ((pixel1 >> 8) & 0x0ff) + ((pixel1 >> 16) & 0x0ff)) < 0x180 ? 0x80 : 0x00);

				int pixel2 = 0x01ffffff;
				if (x + 1 < imageWidth)
					pixel2 &= sample_pixels[i + 1];
				dotbyte |= (byte) (((pixel2 & 0x0ff) + ((pixel2 >> 8) & 0x0ff) + ((pixel2 >> 16) & 0x0ff)) < 0x180 ? 0x40 : 0x00);

				int pixel3 = 0x01ffffff;
				if (x + 2 < imageWidth)
					pixel3 &= sample_pixels[i + 2];
				dotbyte |= (byte) (((pixel3 & 0x0ff) + ((pixel3 >> 8) & 0x0ff) + ((pixel3 >> 16) & 0x0ff)) < 0x180 ? 0x20 : 0x00);

				int pixel4 = 0x01ffffff;
				if (x + 3 < imageWidth)
					pixel4 &= sample_pixels[i + 3];
				dotbyte |= (byte) (((pixel4 & 0x0ff) + ((pixel4 >> 8) & 0x0ff) + ((pixel4 >> 16) & 0x0ff)) < 0x180 ? 0x10 : 0x00);

				int pixel5 = 0x01ffffff;
				if (x + 4 < imageWidth)
					pixel5 &= sample_pixels[i + 4];
				dotbyte |= (byte) (((pixel5 & 0x0ff) + ((pixel5 >> 8) & 0x0ff) + ((pixel5 >> 16) & 0x0ff)) < 0x180 ? 0x08 : 0x00);

				int pixel6 = 0x01ffffff;
				if (x + 5 < imageWidth)
					pixel6 &= sample_pixels[i + 5];
				dotbyte |= (byte) (((pixel6 & 0x0ff) + ((pixel6 >> 8) & 0x0ff) + ((pixel6 >> 16) & 0x0ff)) < 0x180 ? 0x04 : 0x00);

				int pixel7 = 0x01ffffff;
				if (x + 6 < imageWidth)
					pixel7 &= sample_pixels[i + 6];
				dotbyte |= (byte) (((pixel7 & 0x0ff) + ((pixel7 >> 8) & 0x0ff) + ((pixel7 >> 16) & 0x0ff)) < 0x180 ? 0x02 : 0x00);

				int pixel8 = 0x01ffffff;
				if (x + 7 < imageWidth)
					pixel8 &= sample_pixels[i + 7];
				dotbyte |= (byte) (((pixel8 & 0x0ff) + ((pixel8 >> 8) & 0x0ff) + ((pixel8 >> 16) & 0x0ff)) < 0x180 ? 0x01 : 0x00);

				bitdata[x >> 3] = dotbyte;
				blankline &= dotbyte == 0;
			}

			if (!blankline) {
				// Pending blank rows must be sent before this row so vertical position stays
				// correct.
				if (blanklines != 0) {
					addToDoc(m_Document, "A");
					addToDoc(m_Document, blanklines);
					blanklines = 0;
				}
				addToDoc(m_Document, compressGraphicLine(bitdata));
			}
			else {
				// Runs of blank rows are not sent as data but counted and emitted as one "A" with
				// the count, which must fit in one byte.
				++blanklines;
				// Flush at 255 so the byte counter never wraps to zero and loses rows.
				if (blanklines == (byte) 0xff) {
					addToDoc(m_Document, "A");
					addToDoc(m_Document, blanklines);
					blanklines = 0;
				}
			}
		}

		// Trailing blank rows are still emitted so the feed after the image matches its full
		// height.
		if (blanklines != 0) {
			addToDoc(m_Document, "A");
			addToDoc(m_Document, blanklines);
		}
		addToDoc(m_Document, ESC + "E");
	}

	/**
	 * Adds a PDF file image to the print document stream at the current cursor location.
	 * 
	 * @param path
	 *            is the path and filename of the PDF file to be drawn in the document
	 * @param pdfPrintHeadWidth
	 *            is the maximum printable width of the print head.
	 * @throws Exception
	 *             if  there is an issue with writing the image
	 */
	public void writePDF(String path, int pdfPrintHeadWidth) throws Exception {
		MuPDFCore pdfCore = new MuPDFCore(path);

		try {
			// Every page is rendered and written as a separate image in order, with no page advance
			// between them.
			for (int i = 0; i < pdfCore.countPages(); i++) {
				float imageWidth = pdfCore.getPageSize(i).x;
				float imageHeight = pdfCore.getPageSize(i).y;
				// Each page is scaled so its width equals the head width, keeping the aspect ratio;
				// e.g. a 612-wide page at 384 dots gives ratio about 0.627, so a 792 height becomes
				// 496 rows.
				float imageRatio = (pdfPrintHeadWidth / imageWidth);
				int printableWidth = (int) (imageWidth * imageRatio);
				int printableHeight = (int) (imageHeight * imageRatio);

				Bitmap pdfImage = Bitmap.createBitmap(printableWidth, printableHeight, Bitmap.Config.ARGB_8888);
				pdfCore.drawPage(pdfImage, i, printableWidth, printableHeight, 0, 0, printableWidth, printableHeight, pdfCore.new Cookie());

				writeImage(pdfImage, pdfPrintHeadWidth);
				pdfImage.recycle();
			}
		} finally {
			pdfCore.onDestroy();
		}
	}

	/**
	 * Run-length encodes one graphic line; falls back to the uncompressed bytes when encoding would not make it shorter.
	 */
	private byte[] compressGraphicLine(final byte[] bitdata) {
		// Output is "G" followed by pairs of value and repeat count, e.g. bytes 00 00 00 FF become
		// G 00 03 FF 01.
		final ByteArrayOutputStream compressed = new ByteArrayOutputStream(128);
		addToDoc(compressed, "G");

		byte dupbytes = 0;
		byte dupval = 0;
		for (int i = 0; i < bitdata.length; ++i) {
			if (dupbytes == 0) {
				dupval = bitdata[i];
				addToDoc(compressed, dupval);
			}
			else if ((dupbytes & 0xff) >= 0xff || dupval != bitdata[i]) {
				addToDoc(compressed, dupbytes);
				dupval = bitdata[i];
				addToDoc(compressed, dupval);
				dupbytes = 1;
				continue;
			}

			// The count byte is compared through & 0xff, so values above 127 that are negative as
			// a signed byte still compare correctly.
			++dupbytes;
		}
		if (dupbytes != 0) {
			addToDoc(compressed, dupbytes);
		}

		// If pairs make the line longer than "U" plus the raw bytes, the uncompressed form is sent
		// instead; e.g. 48 all-different bytes give 97 bytes encoded against 49 raw.
		if (compressed.size() > bitdata.length + 1) {
			compressed.reset();
			addToDoc(compressed, "U");
			for (int i = 0; i < bitdata.length; ++i)
				addToDoc(compressed, bitdata[i]);
		}
		return compressed.toByteArray();
	}

	/**
	 * Advances paper to the beginning of the next form to be printed.
	 */
	public void advanceToNextPage() {
		addToDoc(m_Document, (byte) 0xc);
	}

	/**
	 * Advances paper a number of rows of pixels that is relative to moving to the rear-most black mark on the queue.
	 * 
	 * @param additionalRows
	 *            is the number of rows of pixels (in addition to those required to reach the rear-most black mark) to advance for the
	 *            new page
	 * @throws IllegalArgumentException
	 *             if the parameter 'additionalRows' is less than 0 or greater than 65535.
	 */
	public void advanceToQueueMark(final int additionalRows) {
		if (additionalRows < 0 || additionalRows > 65535)
			throw new IllegalArgumentException("Parameter 'additionalRows' must be an integer from 0 to 65535, a value of " + additionalRows
			                    + " was given.");

		// The row count is sent as two bytes, low byte first; e.g. 300 becomes 0x2C then 0x01.
		addToDoc(m_Document, ESC + "Q" + (char) (additionalRows & 0xff) + (char) ((additionalRows >> 8) & 0xff));
	}

	private byte[] parameterString(final ParametersLP parameters, final PrintingType printType) {
		final ByteArrayOutputStream finalForm = new ByteArrayOutputStream(128);

		if (printType == PrintingType.General) {
			if (parameters.getFont().equals(""))
				addToDoc(finalForm, ESC + "w" + getDefaultFont());
			else
				addToDoc(finalForm, ESC + "w" + parameters.getFont());
		}

		if (parameters.getIsInverse())
			addToDoc(finalForm, ESC + "I1");
		if (parameters.getHorizontalMultiplier() == 2 || parameters.getVerticalMultiplier() == 2) {
			// Bit 32 doubles width and bit 16 doubles height; only a multiplier of exactly 2 has
			// an effect, other values are ignored.
			final char num = (char) ((parameters.getHorizontalMultiplier() == 2 ? 32 : 0) | (parameters.getVerticalMultiplier() == 2 ? 16
			                    : 0));
			addToDoc(finalForm, ESC + "!" + num);
		}
		return finalForm.toByteArray();
	}

	private byte[] parameterEndString(final ParametersLP parameters, final PrintingType printType) {
		final ByteArrayOutputStream finalForm = new ByteArrayOutputStream(128);

		if (parameters.getIsInverse()) {
			addToDoc(finalForm, ESC + "I0");
		}
		if (parameters.getHorizontalMultiplier() == 2 || parameters.getVerticalMultiplier() == 2) {
			addToDoc(finalForm, ESC + "!" + (char) 0);
		}
		return finalForm.toByteArray();
	}

	@Override
	public byte[] getDocumentData() {
		final ByteArrayOutputStream finalForm = new ByteArrayOutputStream();

		String beforedata = "";
		String afterdata = "";
		// Page length 0 means continuous printing, so no form length command is sent; the font is
		// selected first so the length is applied with it.
		if (getPageLength() != 0) {
			final char num = (char) getPageLength();
			beforedata += ESC + "w" + getDefaultFont() + ESC + "C" + num;
		}
		if (getLineSpacing() != 0) {
			final char num = (char) getLineSpacing();
			beforedata += ESC + "A" + num;
		}
		if (getCharacterRemap() != CharacterSet.USA) {
			// The remap argument is the character offset from '0', e.g. Germany ('2') sends 2. USA
			// is the default and is not sent.
			final char num = (char) (getCharacterRemap().value() - '0');
			beforedata += ESC + "R" + num;
		}
		if (getIsLandscapeMode()) {
			beforedata += ESC + "L";
			afterdata = ESC + "\u00b3";
		}

		final String aftercommands = afterdata + ESC + "@";
		// The header goes before the accumulated document body and the trailing commands after it,
		// so the settings held on this object apply to the whole document whenever it is fetched.
		final String startupcommand = ESC + "EZ{}{LP}" + beforedata;

		addToDoc(finalForm, startupcommand);
		addToDoc(finalForm, m_Document.toByteArray());
		addToDoc(finalForm, aftercommands);

		return finalForm.toByteArray();
	}

}
