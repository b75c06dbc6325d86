package honeywell.printer;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class DocumentExPCL_PP extends Document 
{
    /**
     * The value of each entry is a width in pixels. It serves as the initial page width and as the
     * limit for width and margins.
     */
    public enum PaperWidth
    {
        PaperWidth_384(384),
        PaperWidth_576(576),
        PaperWidth_834(832);
        
        private int value;
        
        PaperWidth(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
    }
    
    /**
     * Index 3 is used for any text or bar code whose font index is outside 0 to 99.
     */
    private int m_DefaultFont = 3;
    
    /**
     * Retrieves the default font index.
     * @return The default font index.
     */
    public int getDefaultFontIndex()
    {
        return m_DefaultFont;
    }

    /**
     * Sets the default font index.
     * @param fontIndex The default font index.
     */
    public void setDefaultFontIndex(int fontIndex)
    {
        m_DefaultFont = fontIndex;
    }

    /**
     * These initial values are replaced by the constructor. They only describe the state before it
     * runs.
     */
    private PaperWidth m_PaperWidth = PaperWidth.PaperWidth_384;
    private int m_PageWidth = m_PaperWidth.getValue();
    private int m_PageHeight = 4000;
    private int m_LeftMargin = 0;
    private int m_TopMargin = 0;
        
    /**
     * Initializes a new instance of the ExPCL_PP Document class.
     * The page width is taken from the paper width, the page height is 4000 and both margins are 0.
     * @param paperWidth The paper width of the printed page.
     */
    public DocumentExPCL_PP(PaperWidth paperWidth)
            throws IllegalArgumentException 
    {
        // The page width is copied from the paper width only here.
        m_PaperWidth = paperWidth;
        m_PageWidth = m_PaperWidth.getValue();
        m_PageHeight = 4000;
        m_LeftMargin = 0;
        m_TopMargin = 0;
    }
        
    /**
     * Retrieves the paper width of the page.
     * @return The paper width of the page.
     */
    public PaperWidth getPaperWidth() {
        return m_PaperWidth;
    }
	
    /**
     * Sets the paper width of the printed page.
     * @param paperWidth The paper width of the printed page to set.
     */
    public void setPaperWidth(PaperWidth paperWidth) {
        // Only the paper width changes here; the page width keeps its value. The new paper width
        // becomes the upper bound for later width and margin setters.
        m_PaperWidth = paperWidth;
    }

    /**
     * Retrieves the width of the page.
     * @return The width in pixels of the page.
     */
    public int getPageWidth() {
        return m_PageWidth;
    }

    /**
     * Sets the width of the page.
     * @param pageWidth The page width in pixels.
     */
    public void setPageWidth(int pageWidth) {
        // The width may range from 0 up to the selected paper width's value.
        setPageWidth(pageWidth, 0, m_PaperWidth.getValue());
    }
    
    /**
     * Retrieves the height of the page.
     * @return The height in pixels of the page.
     */
    public int getPageHeight() {
        return m_PageHeight;
    }

    /**
     * Sets the height of the page.
     * @param pageHeight The page height in pixels.
     */
    public void setPageHeight(int pageHeight) {
        // The height may range from 0 to 4000, the same value the constructor uses.
        setPageHeight(pageHeight, 0, 4000);
    }

    /**
     * Retrieves the left margin of the page.
     * @return The left margin in pixels of the page.
     */
    public int getLeftMargin() {
        return m_LeftMargin;
    }

    /**
     * Sets the left margin of the page.
     * @param leftMargin The left margin in pixels of the page.
     */
    public void setLeftMargin(int leftMargin) {
        // The left margin is bounded by the paper width, from 0 to its value.
        setLeftMargin(leftMargin, 0, m_PaperWidth.getValue());
    }

    /**
     * Retrieves the top margin of the page.
     * @return The top margin in pixels of the page.
     */
    public int getTopMargin() {
        return m_TopMargin;
    }

    /**
     * Sets the top margin of the page.
     * @param topMargin The top margin in pixels of the page.
     */
    public void setTopMargin(int topMargin) {
        // The top margin is also bounded by the paper width value, not by the page height.
        setTopMargin(topMargin, 0, m_PaperWidth.getValue());
    }
    
    /**
     * Sets the size of the page.
     * @param width The width of the page in pixels.
     * @param height The height of the page in pixels.
     */
    public void setPageSize(int width, int height) {
        // The width is set before the height. If the height is out of range, the width change
        // stays applied.
        setPageWidth(width, 0, m_PaperWidth.getValue());
        setPageHeight(height, 0, 4000);
    }

    /**
     * Sets the margins of the page.
     * @param leftMargin The left margin in pixels of the page.
     * @param topMargin The top margin in pixels of the page.
     */
    public void setMargins(int leftMargin, int topMargin) {
        // The left margin is set before the top margin. A failure on the top margin keeps the new
        // left margin.
        setLeftMargin(leftMargin, 0, m_PaperWidth.getValue());
        setTopMargin(topMargin, 0, m_PaperWidth.getValue());
    }

    /**
     * Draws a string at the location specified.
     * For more information, see the DrawText command in the Intermec ExPCL_PP command set.
     * @param row The 0-based row in pixels of the drawing position.
     * @param column The 0-based column in pixels of the drawing position.
     * @param isForeground The foreground/background printing mode.
     * @param rotate The rotation angle.
     * @param textString The text to be printed.
     */
    public void drawText(int row, int column, boolean isForeground, ParametersExPCL_PP.RotationAngle rotate, String textString)
    {
        ParametersExPCL_PP parameters = new ParametersExPCL_PP();
        parameters.setIsInverse(!isForeground);
        parameters.setRotation(rotate);
        writeText(textString, row, column, parameters);
    }

    /**
     * Draws a string at the location specified.
     * For more information, see the DrawText command in the Intermec ExPCL Document Command Set.
     * @param textString The text to be printed.
     * @param row The 0-based row in pixels of the drawing position.
     * @param column The 0-based column in pixels of the drawing position.
     */
    public void writeText(String textString, int row, int column)
    {
        writeText(textString, row, column, new ParametersExPCL_PP());
    }

    /**
     * Draws a string at the location specified, with the specified object.
     * For more information, see the DrawText command in the Intermec ExPCL Document Command Set.
     * @param textString The text to be printed.
     * @param row The 0-based row in pixels of the drawing position.
     * @param column The 0-based column in pixels of the drawing position.
     * @param parameters The object specifying settings with which to print.
     */
    public void writeText(String textString, int row, int column, ParametersExPCL_PP parameters)
    {
        // The position is checked first, so an out-of-range position is reported even when the
        // text is null.
        validatePosition(row, column);
        
        if (textString == null)
            throw new IllegalArgumentException("Parameter 'textString' was null."); //$NON-NLS-1$
        if (parameters == null)
            throw new IllegalArgumentException("Parameter 'parameters' was null."); //$NON-NLS-1$
            
        // Make command headers.
        addToDoc(m_Document, String.format(Locale.US, "DrawText(%d,%d,", column, row)); //$NON-NLS-1$
        byte[] tempParam = parameterString(parameters, PrintingType.General);
        addToDoc(m_Document, tempParam);
        addToDoc(m_Document, textString); //Draw String
        addToDoc(m_Document, "\");");
        addToDoc(m_Document, EOL);
    }

    /**
     * Draws a rectangle with the given dimensions and foreground/background printing mode.
     * For more information, see the DrawRectangle command in the Intermec ExPCL_PP command set.
     * @param row1 The 0-based row in pixels of the first plot position.
     * @param column1 The 0-based column in pixels of the first plot position.
     * @param row2 The 0-based row in pixels of the second plot position.
     * @param column2 The 0-based column in pixels of the second plot position.
     * @param isForeground The foreground/background printing mode.
     * @param lineThickness The thickness of the rectangle line.
     */
    public void drawRectangle(int row1, int column1, int row2, int column2, boolean isForeground, int lineThickness)
    {
        ParametersExPCL_PP parameters = new ParametersExPCL_PP();
        parameters.setIsInverse(!isForeground);
        parameters.setLineThickness(lineThickness);
        writeRectangle(row1, column1, row2, column2, parameters);
    }

    /**
     * Draws a rectangle using the two rectangle points specified.
     * For more information, see the DrawRectangle command in the Intermec ExPCL Document Command Set.
     * @param row1 The 0-based row in pixels of the first plot position.
     * @param column1 The 0-based column in pixels of the first plot position.
     * @param row2 The 0-based row in pixels of the second plot position.
     * @param column2 The 0-based column in pixels of the second plot position.
     */
    public void writeRectangle(int row1, int column1, int row2, int column2)
    {
        writeRectangle(row1, column1, row2, column2, new ParametersExPCL_PP());
    }

    /**
     * Draws a rectangle using the two rectangle points specified, with the specified object.
     * For more information, see the DrawRectangle command in the Intermec ExPCL Document Command Set.
     * @param row1 The 0-based row in pixels of the first plot position.
     * @param column1 The 0-based column in pixels of the first plot position.
     * @param row2 The 0-based row in pixels of the second plot position.
     * @param column2 The 0-based column in pixels of the second plot position.
     * @param parameters The object specifying settings with which to print.
     */
    public void writeRectangle(int row1, int column1, int row2, int column2, ParametersExPCL_PP parameters)
    {
        // Both corners must lie on the page, or nothing is written and an exception is thrown.
        validatePosition(row1, column1);
        validatePosition(row2, column2);

        if (parameters == null)
            throw new IllegalArgumentException("Parameter 'parameters' was null."); //$NON-NLS-1$
            
        // Make command headers.
        addToDoc(m_Document, String.format(Locale.US, "DrawRectangle(%d,%d,%d,%d,", column1, row1, column2, row2)); //$NON-NLS-1$
        byte[] tempParam = parameterString(parameters, PrintingType.Line);
        addToDoc(m_Document, tempParam);
        addToDoc(m_Document, ");");
        addToDoc(m_Document, EOL);
    }

    /**
     * Draws a horizontal line starting at the specified location.
     * @param row The 0-based starting row in pixels of the horizontal line.
     * @param column The 0-based starting column in pixels of the horizontal line.
     * @param length The length of the horizontal line.
     * @param lineThickness The thickness of the horizontal line.
     */
    public void writeHorizontalLine(int row, int column, int length, int lineThickness)
    {
        ParametersExPCL_PP parameters = new ParametersExPCL_PP();
        parameters.setLineThickness(lineThickness);
        // The end point is the start column plus the length, and it is validated too. The column
        // plus the length must therefore not exceed the page width. For example, row 10, column 20
        // and length 100 give "DrawRectangle(20,10,120,10,…".
        writeRectangle(row, column, row, column + length, parameters);
    }

    /**
     * Draws a horizontal line starting at the specified location, with the specified object.
     * @param row The 0-based starting row in pixels of the horizontal line.
     * @param column The 0-based starting column in pixels of the horizontal line.
     * @param length The length of the horizontal line.
     * @param lineThickness The thickness of the horizontal line.
     * @param parameters The object specifying settings with which to print.
     */
    public void writeHorizontalLine(int row, int column, int length, int lineThickness, ParametersExPCL_PP parameters)
    {
        // This changes the thickness on the caller's parameters object, and that change remains
        // after the call. A null object fails here, before writeRectangle's null check is reached.
        parameters.setLineThickness(lineThickness);
        writeRectangle(row, column, row, column + length, parameters);
    }

    /**
     * Draws a vertical line starting at the specified location.
     * @param row The 0-based starting row in pixels of the vertical line.
     * @param column The 0-based starting column in pixels of the vertical line.
     * @param length The length of the vertical line.
     * @param lineThickness The thickness of the vertical line.
     */
    public void writeVerticalLine(int row, int column, int length, int lineThickness)
    {
        ParametersExPCL_PP parameters = new ParametersExPCL_PP();
        parameters.setLineThickness(lineThickness);
        // The end row is the start row plus the length. It must stay within the page height, or
        // writeRectangle throws.
        writeRectangle(row, column, row + length, column, parameters);
    }

    /**
     * Draws a vertical line starting at the specified location, with the specified object.
     * @param row The 0-based starting row in pixels of the vertical line.
     * @param column The 0-based starting column in pixels of the vertical line.
     * @param length The length of the vertical line.
     * @param lineThickness The thickness of the vertical line.
     * @param parameters The object specifying settings with which to print.
     */
    public void writeVerticalLine(int row, int column, int length, int lineThickness, ParametersExPCL_PP parameters)
    {
        // As in the horizontal variant, the caller's parameters object is modified and must not be
        // null.
        parameters.setLineThickness(lineThickness);
        writeRectangle(row, column, row + length, column, parameters);
    }

    /**
     * Draws a bar code at the location specified.
     * For more information, see the DrawBarcode command in the Intermec ExPCL_PP command set.
     * @param row The 0-based row in pixels of the drawing position.
     * @param column The 0-based column in pixels of the drawing position.
     * @param rotate The rotation setting.
     * @param isAnnotate Enables the human-readable characters at the bottom of the bar code.
     * @param barCodeType The bar code symbology.
     * @param barCodeHeight The bar code height.
     * @param textString The text to convert to a bar code.
     */
    public void drawBarCode(int row, int column, ParametersExPCL_PP.RotationAngle rotate, boolean isAnnotate, ParametersExPCL_PP.BarcodeExPCL_PP barCodeType, byte barCodeHeight, String textString)
    {
        ParametersExPCL_PP parameters = new ParametersExPCL_PP();
        parameters.setRotation(rotate);
        parameters.setIsAnnotate(isAnnotate);
        parameters.setBarCodeHeight(barCodeHeight);
        // The parameters' own font index is passed, so writeBarCode sets it back unchanged.
        writeBarCode(barCodeType, parameters.getFontIndex(), textString, row, column, parameters);
    }

    /**
     * Draws a bar code at the location specified.
     * For more information, see the DrawBarcode command in the Intermec ExPCL_PP command set.
     * @param barCodeType The bar code symbology.
     * @param fontIndex The desired font index, from 0 to 99.
     * @param textString The text to convert to a bar code.
     * @param row The 0-based row in pixels of the plot position.
     * @param column The 0-based column in pixels of the plot position.
     */
    public void writeBarCode(ParametersExPCL_PP.BarcodeExPCL_PP barCodeType, int fontIndex, String textString, int row, int column)
    {
        ParametersExPCL_PP parameters = new ParametersExPCL_PP();
        parameters.setBarCodeType(barCodeType);
        parameters.setFontIndex(fontIndex);
        writeBarCode(barCodeType, fontIndex, textString, row, column, parameters);
    }

    /**
     * Draws a bar code at the location specified, with the specified object.
     * For more information, see the DrawBarcode command in the Intermec ExPCL_PP command set.
     * @param barCodeType The bar code symbology.
     * @param fontIndex The desired font index, from 0 to 99.
     * @param textString The text to convert to a bar code.
     * @param row The 0-based row in pixels of the plot position.
     * @param column The 0-based column in pixels of the plot position.
     * @param parameters The object specifying settings with which to print.
     */
    public void writeBarCode(ParametersExPCL_PP.BarcodeExPCL_PP barCodeType, int fontIndex, String textString, int row, int column, ParametersExPCL_PP parameters)
    {
        validatePosition(row, column);

        if (textString == null)
            throw new IllegalArgumentException("Parameter 'textString' was null."); //$NON-NLS-1$
        if (parameters == null)
            throw new IllegalArgumentException("Parameter 'parameters' was null."); //$NON-NLS-1$
            
        // The bar code type and font index given as arguments overwrite whatever the caller's
        // parameters object held, and the object keeps these values afterwards.
        parameters.setBarCodeType(barCodeType);
        parameters.setFontIndex(fontIndex);

        // Make command headers.
        addToDoc(m_Document, String.format(Locale.US, "DrawBarcode(%d,%d,", column, row)); //$NON-NLS-1$
        byte[] tempParam = parameterString(parameters, PrintingType.Barcode);
        addToDoc(m_Document, tempParam);
        addToDoc(m_Document, textString);
        addToDoc(m_Document, "\");");
        addToDoc(m_Document, EOL);
    }

    /**
     * Makes parameter string to insert in the command.
     * @param parameters The parameters for the printing object.
     * @param type The printing object to use.
     * @return A byte array to put into the command.
     */
    private byte[] parameterString(ParametersExPCL_PP parameters, PrintingType type)
    {
        ByteArrayOutputStream tempParameter = new ByteArrayOutputStream();

        if (type == PrintingType.General)
        {
            if (parameters.getIsInverse())
            { addToDoc(tempParameter, "0,"); } //$NON-NLS-1$
            else
            { addToDoc(tempParameter, "1,"); } //$NON-NLS-1$

            // Any rotation other than these four values, such as null, emits nothing. The command
            // then lacks that argument.
            if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_0)
            { addToDoc(tempParameter, "0,"); } //$NON-NLS-1$
            else if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_90)
            { addToDoc(tempParameter, "1,"); } //$NON-NLS-1$
            else if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_180)
            { addToDoc(tempParameter, "2,"); } //$NON-NLS-1$
            else if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_270)
            { addToDoc(tempParameter, "3,"); } //$NON-NLS-1$
        }

        // A line command's last argument is the thickness, so it gets no trailing comma;
        // writeRectangle closes it with ");". For example, thickness 2 when not inverse yields
        // "1,2".
        if (type == PrintingType.Line)
        {
            if (parameters.getIsInverse())
            { addToDoc(tempParameter, "0,"); } //$NON-NLS-1$
            else
            { addToDoc(tempParameter, "1,"); } //$NON-NLS-1$

            addToDoc(tempParameter, String.format(Locale.US, "%d", parameters.getLineThickness())); //$NON-NLS-1$
        }

        if (type == PrintingType.Barcode)
        {
            if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_0)
            { addToDoc(tempParameter, "0,"); } //$NON-NLS-1$
            else if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_90)
            { addToDoc(tempParameter, "1,"); } //$NON-NLS-1$
            else if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_180)
            { addToDoc(tempParameter, "2,"); } //$NON-NLS-1$
            else if (parameters.getRotate() == ParametersExPCL_PP.RotationAngle.RotationAngle_270)
            { addToDoc(tempParameter, "3,"); } //$NON-NLS-1$

            if (parameters.getIsAnnotate())
            { addToDoc(tempParameter, "1,");} //$NON-NLS-1$
            else
            { addToDoc(tempParameter, "0,"); } //$NON-NLS-1$

            // A bar code type not listed here emits no symbology argument.
            if (parameters.getBarCodeType() == ParametersExPCL_PP.BarcodeExPCL_PP.Code39)
            { addToDoc(tempParameter, "1,"); } //$NON-NLS-1$
            else if (parameters.getBarCodeType() == ParametersExPCL_PP.BarcodeExPCL_PP.Code128)
            { addToDoc(tempParameter, "2,"); } //$NON-NLS-1$
            else if (parameters.getBarCodeType() == ParametersExPCL_PP.BarcodeExPCL_PP.Interleaved2of5)
            { addToDoc(tempParameter, "3,"); } //$NON-NLS-1$
            else if (parameters.getBarCodeType() == ParametersExPCL_PP.BarcodeExPCL_PP.UPC)
            { addToDoc(tempParameter, "4,"); } //$NON-NLS-1$
            else if (parameters.getBarCodeType() == ParametersExPCL_PP.BarcodeExPCL_PP.Codabar)
            { addToDoc(tempParameter, "5,"); } //$NON-NLS-1$

            addToDoc(tempParameter, String.format(Locale.US, "%d,", parameters.getBarCodeHeight() & 0xFF)); //$NON-NLS-1$
        }

        // Text and bar code commands end their parameter list with an open quoted argument. The
        // caller appends the text and then the closing "\");", so the order of these appends must
        // not change.
        if (type == PrintingType.General || type == PrintingType.Barcode)
        {
            // Opening double quote of the text argument.
            addToDoc(tempParameter, (byte) 34);

            // A font index outside 0 to 99 falls back to the document default font. For example,
            // -1 with the default left at 3 emits "<f=3>".
            if (parameters.getFontIndex() >= 0 && parameters.getFontIndex() <= 99)
            { addToDoc(tempParameter, String.format(Locale.US, "<f=%d>", parameters.getFontIndex())); } //$NON-NLS-1$
            else
            { addToDoc(tempParameter, String.format(Locale.US, "<f=%d>", getDefaultFontIndex())); } //$NON-NLS-1$

            // Either the opening or the closing bold tag is always written, so each command states
            // its bold mode explicitly. It does not depend on what an earlier command left set.
            if (parameters.getIsBold())
            { addToDoc(tempParameter, "<b>"); } //$NON-NLS-1$
            else
            { addToDoc(tempParameter, "</b>"); } //$NON-NLS-1$

            // Underline follows the same rule as bold: exactly one of "<u>" or "</u>" is always
            // emitted.
            if (parameters.getIsUnderline())
            { addToDoc(tempParameter, "<u>"); } //$NON-NLS-1$
            else
            { addToDoc(tempParameter, "</u>"); }

            addToDoc(tempParameter, String.format(Locale.US, "<w=%d>", parameters.getHorizontalMultiplier())); //$NON-NLS-1$
            addToDoc(tempParameter, String.format(Locale.US, "<h=%d>", parameters.getVerticalMultiplier())); //$NON-NLS-1$
        }
        return tempParameter.toByteArray();
    }

    /**
     * Retrieves the data of the document.
     * @return The data of the document.
     */
    @Override
    public byte[] getDocumentData() {

        // The whole job is rebuilt on every call from the current settings and the accumulated
        // commands. Calling it twice yields the same framing around the same body.
        ByteArrayOutputStream fullDoc = new ByteArrayOutputStream();
        //Make command headers.
        // Write all of the creation commands here.
        addToDoc(fullDoc, (byte)ESC);
        addToDoc(fullDoc, "PP");
        addToDoc(fullDoc, EOL);

        addToDoc(fullDoc, "BeginPage;");
        addToDoc(fullDoc, EOL);

        // Margins and page size are written at the time of this call, so setters called after
        // drawing still affect the output.
        addToDoc(fullDoc, String.format(Locale.US, "SetMargin(%d,%d);", m_LeftMargin, m_TopMargin));
        addToDoc(fullDoc, EOL);

        // The setters allow a width and height of 0. Only when both are 0 is SetPageSize left out,
        // so the printer's own page size applies.
        if (m_PageWidth != 0 || m_PageHeight != 0)
        {
                addToDoc(fullDoc, String.format(Locale.US, "SetPageSize(%d,%d);", m_PageWidth, m_PageHeight));
                addToDoc(fullDoc, EOL);
        }

        // Drawing commands appear in the order they were added.
        addToDoc(fullDoc, m_Document.toByteArray());
        
        // The EndPage command is added automatically.
        addToDoc(fullDoc, "EndPage;");
        addToDoc(fullDoc, EOL);
        addToDoc(fullDoc, (byte)EOT);
        return fullDoc.toByteArray();
    }

    private void validatePosition(int row, int column)
    {
        // Both bounds are inclusive and use the current page size. A row equal to the page height
        // is accepted. Commands already added are not rechecked if the page size changes later.
        if (row < 0 || row > m_PageHeight)
        {
            throw new IllegalArgumentException(String.format("Parameter 'row' must be an integer from 0 to %d, a value of %d was given.", m_PageHeight, row));
        }
        if (column < 0 || column > m_PageWidth)
        {
            throw new IllegalArgumentException(String.format("Parameter 'col' must be an integer from 0 to %d, a value of %d was given.", m_PageWidth, column));            
        }
    }

    private void setPageWidth(int pageWidth, int min, int max)
    {
        if (pageWidth < min || pageWidth > max)
        {
            throw new IllegalArgumentException(String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, pageWidth));
        }           
        else
        {
            m_PageWidth = pageWidth;
        }               
    }

    private void setPageHeight(int pageHeight, int min, int max)
    {
        if (pageHeight < min || pageHeight > max)
        {
            throw new IllegalArgumentException(String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, pageHeight));
        }           
        else
        {
            m_PageHeight = pageHeight;
        }               
    }

    void setLeftMargin(int leftMargin, int min, int max)
    {
        if (leftMargin < min || leftMargin > max)
        {
            throw new IllegalArgumentException(String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, leftMargin));            
        }           
        else
        {
            m_LeftMargin = leftMargin;
        }               
    }

    void setTopMargin(int topMargin, int min, int max)
    {
        if (topMargin < min || topMargin > max)
        {
            throw new IllegalArgumentException(String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, topMargin));
        }           
        else
        {
            m_TopMargin = topMargin;
        }
    }
}
