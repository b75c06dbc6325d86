package honeywell.printer;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class DocumentLP extends Document
{
	private int m_LineSpacing = 0;
	private int m_FormLength = 0;
	private CharacterSet m_CharacterRemap = CharacterSet.USA;

	public enum CharacterSet
	{
		USA('0', "USA"),
		France('1', "France"),
		Germany('2', "Germany"),
		UK('3', "UK"),
		Denmark('4', "Denmark"),
		Sweden('5', "Sweden"),
		Italy('6', "Italy"),
		Spain('7', "Spain");

		private final char m_Value;
		private final String m_Name;

		CharacterSet(char value, String name)
		{
			m_Value = value;
			m_Name = name;
		}

		public char value()
		{
			return m_Value;
		}

		public String named()
		{
			return m_Name;
		}
	}


	public DocumentLP(String defaultFont) throws IllegalArgumentException
    {
        super();
        // This must be set before setDefaultFont so the default font name is checked against the
        // one-character limit.
        m_FontNameLength = 1;    //LP fonts limited to 1 character.
		setDefaultFont(defaultFont);
    }


	/**
	 * Get the length (in lines) of the logical page.
	 */
	public int getPageLength()
	{
		return m_FormLength;
	}

	/**
	 * Set the length (in lines) of the logical page.
	 * @param textLines The number of lines in the text are to print.  Due to mechanical spacing,
	 *                  there may be more lines on the physical page.  A value of zero is used to
	 *                  reset to the default (12 on most printers.)
	 * @throws IllegalArgumentException Exception thrown if the parameter <i>textLines</i> is
	 *                                 not between 0 and 255.
	 */
	public void setPageLength(int textLines) throws IllegalArgumentException
	{
		// The length is later sent as a single char after ESC "C", which limits it to 0 to 255,
		// with 0 meaning no command is sent.
		if(textLines < 0 || textLines > 255)
			throw new IllegalArgumentException("Parameter 'textLines' must be from 0 to 255, a value of " + textLines + " was given.");

		m_FormLength = textLines;
	}


	/**
	 * Get the current line spacing.
	 */
	public int getLineSpacing()
	{
		return m_LineSpacing;
	}

	/**
	 * Set the line spacing.
	 * @param dotLines Defines the vertical spacing between printed lines of text.  Multiply the
	 *                 number here by 4 to get the number of dot lines.  A value of zero will reset
	 *                 the line spacing to the default size of 32 dot lines.
	 * @throws IllegalArgumentException Exception thrown if parameter <i>dotLines</i> is not
     *                                  between 0 and 255.
	 */
	public void setLineSpacing(int dotLines) throws IllegalArgumentException
	{
		// The value is sent as one byte, so it must fit in 0 to 255.
		if(dotLines < 0 || dotLines > 255)
			throw new IllegalArgumentException("Parameter 'dotLines' must be from 0 to 255, a value of " + dotLines + " was given.");

		m_LineSpacing = dotLines;
		// Besides storing the value for the header, the spacing command is also written
		// immediately into the body, so it takes effect from this point in the document.
		addToDoc(m_Document, ESC + "A");
		addToDoc(m_Document, (byte)m_LineSpacing);
	}


	/**
	 * Get the current character set remap.
	 */
	public CharacterSet getCharacterRemap()
	{
		return m_CharacterRemap;
	}

	/**
	 * Set the current character set remapping.
	 * @param characterSet A valid CharacterSet enum.
	 * @throws IllegalArgumentException Exception thrown if <i>characterSet</i>
     *                                  parameter is null.
	 */
	public void setCharacterRemap(CharacterSet characterSet) throws IllegalArgumentException
	{
		if(characterSet == null)
			throw new IllegalArgumentException("Parameter 'characterSet' cannot be null.");

		m_CharacterRemap = characterSet;
	}


	/**
	 * Write a line of text to the document.  A newline character is always added to the end of
     *   the printed line.
	 * @param textString The string to turn into a printable line.  If <i>textString</i> is an
     *                   empty string, an empty line will be added to the document.
	 * @throws Exception
	 */
	public void writeText(String textString) throws Exception
	{
        writeText(textString, new ParametersLP());
	}

    /**
     * Write a line of text to the document.  A newline character is always added to the end of
     *   the printed line.
     * @param textString The string to turn into a printable line.  If <i>textString</i> is an
     *                   empty string, an empty line will be added to the document.
     * @param parameters Additional parameters for how the text should be written to the document.
     * @throws Exception
     */
    public void writeText(String textString, ParametersLP parameters) throws Exception
    {
        final PrintingType SOURCE = PrintingType.General;
        byte[] beginTextParametersBytes;
        byte[] endTextParametersBytes;
        byte[] textBytes;

        if(textString == null)
            throw new IllegalArgumentException("Parameter 'textString' was null.");
        if(parameters == null)
            throw new IllegalArgumentException("Parameter 'parameters' was null.");

        // Both the begin and end parameter bytes are built before anything is written, so a
        // failure in text encoding leaves the document unchanged.
        beginTextParametersBytes = parameterString(parameters, SOURCE);
        endTextParametersBytes = parameterEndString(parameters, SOURCE);
        // A non-empty encoding name is passed to String.getBytes, which throws for an unsupported
        // name; otherwise the text is mapped to the printer's extended ASCII table.
        if(parameters.getTextEncoding().length() != 0)
            textBytes = textString.getBytes(parameters.getTextEncoding());
        else
            //No encoding given, so convert to Extended ASCII:
            textBytes =decodeAsExtendedASCII(textString);

        addToDoc(m_Document, beginTextParametersBytes);
        addToDoc(m_Document, textBytes);
        addToDoc(m_Document, endTextParametersBytes);
        // EOL follows the end parameters, so inverse and size modes are reset before the line
        // ends.
        addToDoc(m_Document, EOL);
    }


	/**
	 * Write a line of text to the document.  A newline character is <b>not</b> added to the end of
     *   the printed line.
	 * @param textString The string to turn into a printable line.  If <i>textString</i> is an
     *                   empty string, nothing will be added to the document.
	 * @throws Exception
	 */
	public void writeTextPartial(String textString) throws Exception
    {
        writeTextPartial(textString, new ParametersLP());
    }

    /**
     * Write a line of text to the document.  A newline character is <b>not</b> added to the end of
     *   the printed line.
     * @param textString The string to turn into a printable line.  If <i>textString</i> is an
     *                   empty string, nothing will be added to the document.
     * @param parameters Additional parameters for how the text should be written to the document.
     * @throws Exception
     */
	public void writeTextPartial(String textString, ParametersLP parameters) throws Exception
	{
        final PrintingType SOURCE = PrintingType.General;
        byte[] beginTextParametersBytes;
        byte[] endTextParametersBytes;
        byte[] textBytes;

        if(textString == null)
            throw new IllegalArgumentException("Parameter 'textString' was null.");
        if(parameters == null)
            throw new IllegalArgumentException("Parameter 'parameters' was null.");

        beginTextParametersBytes = parameterString(parameters, SOURCE);
        endTextParametersBytes = parameterEndString(parameters, SOURCE);

        if(parameters.getTextEncoding().length() != 0)
            textBytes = textString.getBytes(parameters.getTextEncoding());
        else
            //No encoding given, so convert to the printer's Extended ASCII table:
            textBytes =decodeAsExtendedASCII(textString);
        addToDoc(m_Document, beginTextParametersBytes);
        addToDoc(m_Document, textBytes);
        addToDoc(m_Document, endTextParametersBytes);
	}



	/**
	 * Write a bitmap to the document.
	 * @param imageObject Bitmap object containing the image data.
	 * @param printHeadWidth Width in pixels of the printing mechanism; used to determine how much
     *                       of the image will be printed.  Images larger than <i>printHeadWidth</i>
     *                       will be clipped on the right.
	 * @throws IllegalArgumentException
	 */
	public void writeImage(Bitmap imageObject, int printHeadWidth) throws IllegalArgumentException
    {
        //Which is sent to the other function with a hardcoded threshold:
        writeImage(imageObject, printHeadWidth, 128);
    }

    /**
     * Write a bitmap to the document; alpha value comes into play on transparent images.
     * @param imageObject Bitmap object containing the image data.
     * @param printHeadWidth Width in pixels of the printing mechanism; used to determine how much
     *                       of the image will be printed.  Images larger than <i>printHeadWidth</i>
     *                       will be clipped on the right.
     * @param darknessThreshold Defines the color value to be used as the cutoff between white and
     *                          black.  A pixel is black only if its alpha is higher than
     *                          <i>darknessThreshold</i> and its combined RGB value is lower than
     *                          three times <i>darknessThreshold</i>; otherwise it is white.
     * @throws IllegalArgumentException
     */
    public void writeImage(Bitmap imageObject, int printHeadWidth, int darknessThreshold)
                         throws IllegalArgumentException
	{
		// Each image row is packed one bit per pixel, with the most significant bit as the
		// left-most pixel, and rows are sent line by line between the start and end graphic
		// commands.
		byte data[]; //Graphic data sent to printer.
		int width;  //width of the image, in pixels
		int height; //height of the image, in pixels
		// Rounds up to whole bytes, so a 384-dot head gives 48 bytes per line and a 385-dot head
		// gives 49.
		int lineByteCount = (printHeadWidth + 7) / 8;  //Number of bytes to send to printer per line

		int pixels[];
		int pixel;//temporary 32-bit pixel
        int blankLineCount = 0;

		if(imageObject == null)
			throw new IllegalArgumentException("Parameter 'imageObject' was null.");
		if(printHeadWidth < 1)
			throw new IllegalArgumentException("Parameter 'printHeadWidth' must be greater than 0.");
        if(darknessThreshold < 0 || darknessThreshold > 255)
            throw new IllegalArgumentException("Parameter 'darknessThreshold' was invalid.  " +
                                               "Value must be between 0 - 255.");

		//Get image size:
		height = imageObject.getHeight();
		width = imageObject.getWidth();

        //Allocate buffers:
		data = new byte[lineByteCount];
		pixels = new int[width * height];

        //Get image data:
		imageObject.getPixels(pixels, 0, width, 0, 0, width, height);

		addToDoc(m_Document,(ESC + "B"));  //Start the image
		// Blank rows are not sent as graphics; they are counted and emitted as a single feed
		// command once a non-blank row, the 255 limit or the end of the image is reached.
		for(int y = 0;y < height;y++)
		{
            boolean isBlankLine = true;  //False if we find any black pixels in this line

			//process data in chunks of single bytes.
			for(int x = 0;x < width;x += 8)
			{
				int pixelPos = (y * width) + x;

				// Columns at or beyond the print head width are dropped, so wider images are
				// clipped on the right and the rest of data keeps its earlier contents.
				if(x >= printHeadWidth)
					break;

				//pixel 0: left-most bit
				if(x < width)
					pixel = pixels[pixelPos];
				else
					pixel = 0x00FFFFFF;  //set to white if image is not a multiple of 8 bits wide
				// With a threshold of 128, a pixel is black only if its alpha is above 128 and
				// R+G+B is below 384; fully transparent pixels therefore always print white.
				data[(x >> 3)] = (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x80 : 0x00);

				//pixel 1
				if(x + 1 < width)
					pixel = pixels[pixelPos + 1];
				else
					pixel = 0x00FFFFFF;
				data[(x >> 3)] |= (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x40 : 0x00);

				//pixel 2
				if(x + 2 < width)
					pixel = pixels[pixelPos + 2];
				else
					pixel = 0x00FFFFFF;
				data[(x >> 3)] |= (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x20 : 0x00);

				//pixel 3
				if(x + 3 < width)
					pixel = pixels[pixelPos + 3];
				else
					pixel = 0x00FFFFFF;
				data[(x >> 3)] |= (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x10 : 0x00);

				//pixel 4
				if(x + 4 < width)
					pixel = pixels[pixelPos + 4];
				else
					pixel = 0x00FFFFFF;
				data[(x >> 3)] |= (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x08 : 0x00);

				//pixel 5
				if(x + 5 < width)
					pixel = pixels[pixelPos + 5];
				else
					pixel = 0x00FFFFFF;
				data[(x >> 3)] |= (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x04 : 0x00);

				//pixel 6
				if(x + 6 < width)
					pixel = pixels[pixelPos + 6];
				else
					pixel = 0x00FFFFFF;
				data[(x >> 3)] |= (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x02 : 0x00);

				//pixel 7: right-most bit
				if(x + 7 < width)
					pixel = pixels[pixelPos + 7];
				else
					pixel = 0x00FFFFFF;
				data[(x >> 3)] |= (byte)((((pixel >> 24) & 0x000000FF) > darknessThreshold)
                                     && ((((pixel & 0x000000FF)   + ((pixel >> 8)  & 0x000000FF)
                                         + ((pixel >> 16) & 0x000000FF)) < (darknessThreshold*3))
                                        ) ? 0x01 : 0x00);

                // The row counts as blank only if every byte written for it is zero.
                isBlankLine &= (data[x>>3] == 0x00);

			}//for x

            if(!isBlankLine)
            {
                //If we're ending a streak of blank lines, then write out the accumulated feed:
                if(blankLineCount > 0)
                {
                    // The feed count goes out as one byte after "A", so a streak is flushed before
                    // the count reaches 256.
                    addToDoc(m_Document, "A");
                    addToDoc(m_Document, (byte)blankLineCount);
                    blankLineCount = 0;
                }

                //Write out the graphic:
                addToDoc(m_Document,compressGraphicLine(data));
            }//if
            else if(++blankLineCount == 255)    //!isBlankLine else
            {
                addToDoc(m_Document, "A");
                addToDoc(m_Document, (byte)blankLineCount);
                blankLineCount = 0;
            }

		}//for y

        //If we ended the document with an accumulated blank feed, then write it out:
        if(blankLineCount > 0)
        {
            addToDoc(m_Document, "A");
            addToDoc(m_Document, (byte)blankLineCount);
        }

		// This ends the graphic started with ESC "B" above, so every image is enclosed in exactly
		// one start and end pair.
		addToDoc(m_Document,ESC + "E"); //End the graphic
	}

    /**
     * Write a PDF file to the document.  This function will take each page of the PDF file and
     *   render it as an image at the printer's native resolution.
     * @param pdfFileName Path and filename of the PDF to be printed.
     * @param printHeadWidth Width in pixels of the printing mechanism; used to determine the pdf
     *                       will be scaled to properly print at printer's resolution.
     * @throws Exception
     */
    public void writePDF(String pdfFileName, int printHeadWidth) throws Exception
    {
        float imageScale;
        int scaledWidth, scaledHeight;
        MuPDFCore core = new MuPDFCore(pdfFileName);
        try {
            int pageCount = core.countPages();

            //Go through each page, render it to an image, and write that to the document:
            for(int pdfPageIndex = 0; pdfPageIndex < pageCount; pdfPageIndex++)
            {
                float width = core.getPageSize(pdfPageIndex).x;
                float height = core.getPageSize(pdfPageIndex).y;

                //Scale the page so its width matches the print head width:
                imageScale = printHeadWidth/width;
                scaledWidth = (int)(width*imageScale);
                scaledHeight = (int)(height*imageScale);

                //Render PDF page to bitmap:
                Bitmap page = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                // Each page is rendered in full into its own ARGB bitmap and then thresholded by
                // writeImage with the default cutoff of 128.
                core.drawPage(page, pdfPageIndex, scaledWidth, scaledHeight, 0, 0, scaledWidth, scaledHeight, core.new Cookie());

                //Write the bitmap to the printer:
                writeImage(page, printHeadWidth);
                page.recycle();
            }
        } finally {
            core.onDestroy();
        }
    }


	//Take a line of bytes and turn it into a compressed graphics line:
    //  each run of repeating bytes is stored as the byte followed by its repeat count.  If the
    //  compressed form is longer than the raw line, the line is copied uncompressed instead.
	private byte[] compressGraphicLine(byte[] line)
	{
		// Output is "G" followed by pairs of a byte and its repeat count, or "U" followed by the
		// raw line, whichever is shorter.
		ByteArrayOutputStream compressedLine;
		int runLength = 0;//run length
		byte runByte = 0;  //byte at run

		compressedLine = new ByteArrayOutputStream(128);
        addToDoc(compressedLine, "G");  //Start with type header (compression)

		for(int i = 0;i < line.length;i++)
		{
			if(runLength == 0)
			{
				runByte = line[i];
				addToDoc(compressedLine, runByte);
				runLength++;
			}
			else
			{
				// Runs are split at 255 because the count is stored in one byte; 300 equal bytes
				// become a run of 255 and a run of 45.
				if((runLength >= 0xFF) || (runByte != line[i]))
				{
					addToDoc(compressedLine,(byte)runLength);  //End current run
					runByte = line[i];  //Start new run
					addToDoc(compressedLine, runByte);
					runLength = 0x01;
				}
				else
				{
					runLength++;
				}

			}//runlength = 0
		}//for(i) bytes

		//See if we have a partial run (used all bytes) that needs to be added:
		if(runLength > 0)
			addToDoc(compressedLine, (byte)runLength);

		//See if we could have saved any bytes, to determine which format to save the data:
		if(compressedLine.size() > (line.length + 1))
		{
			//Uncompressed length would be shorter.  Remove the compressed header, add uncompressed
			//  header, and 1 to 1 copy the bytes:
			compressedLine.reset();

			//Save as uncompressed:
            addToDoc(compressedLine, "U");//start with type header (uncompressed)

			for(int i = 0;i < line.length;i++)
				addToDoc(compressedLine, line[i]);

		}//if(need to add header byte)

		return compressedLine.toByteArray();
	}


	/**
	 * Advance to the end of the current page.
	 */
	public void advanceToNextPage()
	{
		//done by writing a form feed.
		addToDoc(m_Document,((byte) 0x0C));
	}

    /**
     * Advance to the end of the current form.
     */
    public void advanceToQueueMark(int additionalRows)
    {
        if((additionalRows < 0) || (additionalRows > 0xffff))
            throw new IllegalArgumentException("Parameter 'additionalRows' must be an integer from 0 to 65535, a value of " + additionalRows + " was given.");

        // The row count is sent as two bytes with the high byte first; 300 becomes 0x01, 0x2C.
        addToDoc(m_Document, ESC + "Q" + (char)((additionalRows >> 8) & 0x0ff) + (char)(additionalRows & 0x0ff));
    }




	private byte[] parameterString(ParametersLP parameters, PrintingType source)
	{
		ByteArrayOutputStream command;

		command = new ByteArrayOutputStream(128);

        //Select the font for general text printing, falling back to the default font:
        if(source == PrintingType.General)
        {
            // An empty font name in the parameters falls back to the document's default font.
            if(parameters.getFont().equals(""))
                addToDoc(command, ESC + "w" + getDefaultFont());
            else
                addToDoc(command, ESC + "w" + parameters.getFont());
        }

		//See if we should start inverse printout.
		if(parameters.getIsInverse())
			addToDoc(command, ESC + "I1");

		//See if we should enable double-wide and/or double height printing:
		if((parameters.getHorizontalMultiplier() == 2)
		  || (parameters.getVerticalMultiplier() == 2))
		{
			// Only a multiplier of exactly 2 is acted on; 32 selects double wide, 16 selects
			// double high, and both together give 48.
			int mode = (parameters.getHorizontalMultiplier() == 2 ? 32 : 0)     //double wide
			           | (parameters.getVerticalMultiplier() == 2 ? 16 : 0);    //double high

			addToDoc(command, ESC + "!" + (char)mode);
		}

		return command.toByteArray();
	}//parameterString(ParametersLP, SOURCE)

	private byte[] parameterEndString(ParametersLP parameters, PrintingType source)
	{
		ByteArrayOutputStream command;

		command = new ByteArrayOutputStream(128);

		//See if we should end inverse printout.  If so, return to normal mode:
		if(parameters.getIsInverse())
			addToDoc(command, ESC + "I0");

		//Remove any double-wide and/or double height printing:
		if((parameters.getHorizontalMultiplier() == 2)
		  || (parameters.getVerticalMultiplier() == 2))
			addToDoc(command, ESC + "!" + (char)0);

		return command.toByteArray();
	}//parameterEndString


	@Override
	public byte[] getDocumentData()
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		String optionAltered;
		String landscapeEnd;
		String final_command;

		optionAltered = "";
		landscapeEnd = "";

		// The below code will set any available modes
		if (getPageLength() != 0) {
			// ESC + "w" + fontname(if needed)
			optionAltered = optionAltered + ESC + "w" + getDefaultFont();
			// ESC + "C" + n ; Sets the logical form length
			optionAltered += ESC + "C" + (char) getPageLength();
		}

		// A zero line spacing sends nothing, which leaves the printer's default spacing in place.
		if (getLineSpacing() != 0)
			// ESC + "A" + ; Sets the line spacing
			optionAltered += ESC + "A" + (char) getLineSpacing();

		if (getCharacterRemap() != CharacterSet.USA)
			// ESC + "R" + ; Sets the Character Remap
			optionAltered += ESC + "R" + (char) (getCharacterRemap().value() - 0x30);

		if (getIsLandscapeMode())
		{
			// ESC + "L" + ; Sets the Print Mode
			optionAltered = optionAltered + ESC + "L";
			// ESC + "\u00b3" is sent after the document data, before the reset
			landscapeEnd = ESC + "\u00b3";
		}

		// The header and its options come before all body data, and the reset is always last, so
		// the settings apply only to this document.
		final_command = ESC + "EZ{}{LP}" + optionAltered;

		addToDoc(stream, final_command);
		addToDoc(stream, m_Document.toByteArray());
		//Reset everything
		addToDoc(stream, landscapeEnd + ESC + "@");

		return stream.toByteArray();
	}//getDocumentData()
}//class
