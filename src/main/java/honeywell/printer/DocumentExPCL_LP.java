package honeywell.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * A type that represents a print job document for an ExPCL_LP system printer.
 *
 * This type is a wrapper for producing a byte stream of text and formatting commands necessary
 * for printing to an ExPCL_LP printer.
 */
public class DocumentExPCL_LP extends Document {
  /**
   * Default constructor, calls base class constructor and resets state to defaults.
   * @param defaultFontIndexValue The default font index by which to print.
   */
  public DocumentExPCL_LP(int defaultFontIndexValue) throws IllegalArgumentException {
    // Every value set here is the baseline that getDocumentData compares against when deciding
    // which setup commands to emit.
    super();

    // Set properties to default printer settings.
    m_DefaultFont = defaultFontIndexValue;

    // Overrides the field initializers with the printer defaults. Keep these in step with the
    // comparisons in getDocumentData.
    m_LineSpacing = 3;
    m_PageLength = 2030;

    m_CharacterRemap = CharacterSetExPCL.International;

    m_PrintContrastLevel = 2;
    // Negative values here are byte-sized settings stored as signed bytes. They go to the printer
    // as raw bytes.
    m_VerticalTabHeight = -53;
    m_HorizontalTabWidth = 100;
    m_SensorSensitivity = -1;
    m_PaperPresenter = -66;
    m_AutoPowerDownTimer = 0;
  }

  /**
   * Returns the index of the default font for the printer.
   * @return An integer representing a font index.
   */
  public int getDefaultFontIndex() {
    return m_DefaultFont;
  }

  /**
   * Sets the default font index for the printer.
   * {@code getDefaultFontIndex}
   *
   * @param defaultFontIndexValue The integer value to set as the default font index.
   */
  public void setDefaultFontIndex(int defaultFontIndexValue) {
    m_DefaultFont = defaultFontIndexValue;
  }

  /**
   * Returns the number of lines between each page for the printer.
   * @return the page length in number of lines.
   */
  public int getPageLength() {
    return m_PageLength;

  }

  /**
   * Sets the page length in number of lines between each page.
   * @param pageLengthValue The number of lines per page.
   */
  public void setPageLength(int pageLengthValue) {
    m_PageLength = pageLengthValue;
  }

  /**
   * Returns the print darkness value for the printer.
   * @return An integer representing the contrast value.
   */
  public int getPrintContrastLevel() {
    return m_PrintContrastLevel;
  }

  /**
   * Sets the printers contrast value.  Valid values are from 1 to 9.
   * The default value is 2.
   *
   * @param value The integer value representing the printer's contrast.
   */
  public void setPrintContrastLevel(int value) {
    // The contrast range of 1 to 9 is enforced by the private overload, which throws before
    // changing anything.
    setPrintContrastLevel(value, 1, 9);
  }

  /**
   * Returns the line spacing value set to append with each carraige return/new line.
   * @return A byte representing the line spacing value.
   */
  public byte getLineSpacing() {
    return m_LineSpacing;
  }

  /**
   * Sets the line spacing of the printer.
   * {@code getLineSpacing}
   *
   * @param lineSpacingValue The value to use for line spacing.
   */
  public void setLineSpacing(byte lineSpacingValue) {
    m_LineSpacing = lineSpacingValue;
    // Setting a value both stores it and appends the command inline. The command therefore takes
    // effect at this point in the document body, and, if non-default, is sent again in the header.
    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "a%c", (char) (lineSpacingValue & 0xFF)));
  }

  /**
   * Returns the vertical tab height value for the document.
   * @return A byte representing the vertical tab height value.
   */
  public byte getVerticalTabHeight() {
    return m_VerticalTabHeight;
  }


  /**
   * Sets the vertical tab height value for the document.
   *
   * @param verticalTabHeightValue The value to set for the vertical tab height.
   */
  public void setVerticalTabHeight(byte verticalTabHeightValue) {
    m_VerticalTabHeight = verticalTabHeightValue;
    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "TV%c", (char) (verticalTabHeightValue & 0xFF)));
  }

  /**
   * Returns the horizontal tab width value for the document.
   * @return A byte representing the horizontal tab width value.
   */
  public byte getHorizontalTabWidth() {
    return m_HorizontalTabWidth;
  }

  /**
   * Sets the horizontal tab width value for the document.
   *
   * @param horizontalTabWidthValue The value to set for the horizontal tab width.
   */
  public void setHorizontalTabWidth(byte horizontalTabWidthValue) {
    m_HorizontalTabWidth = horizontalTabWidthValue;
    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "TH%c", (char) (horizontalTabWidthValue & 0xFF)));
  }

  /**
   * Returns the sensor sensitivity set for the document.
   * @return A byte representing the sensor sensitivity value.
   */
  public byte getSensorSensitivity() {
    return m_SensorSensitivity;
  }

  /**
   * Sets the sensor sensitivity for the document.
   *
   * @param sensorSensitivityValue The value to set for the sensor sensitivity.
   */
  public void setSensorSensitivity(byte sensorSensitivityValue) {
    m_SensorSensitivity = sensorSensitivityValue;
    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "QQ%c", (char) (sensorSensitivityValue & 0xFF)));
  }

  /**
   * Returns the paper presenter value set for the document.
   * @return A byte representing the paper presenter value.
   */
  public byte getPaperPresenter() {
    return m_PaperPresenter;
  }

  /**
   * Sets the paper presenter value for the document.
   *
   * @param paperPresenterValue The value to set for the paper presenter value.
   */
  public void setPaperPresenter(byte paperPresenterValue) {
    m_PaperPresenter = paperPresenterValue;
    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "QD+%c", (char) (paperPresenterValue & 0xFF)));
  }

  /**
   * Returns the auto power down timer value set for the document.
   * @return An integer representing the auto power down timer value.
   */
  public int getAutoPowerDownTimer() {
    return m_AutoPowerDownTimer;
  }

  /**
   * Sets the timer for the auto power down value for the document.  Valid values are
   * from 0 to 64800.
   *
   * @param autoPowerDownValue The value to set for the auto power down value.
   */
  public void setAutoPowerDownTimer(int autoPowerDownValue) {
    // The 0 to 64800 range is enforced by the private overload, which throws before changing
    // anything.
    this.setAutoPowerDownTimer(autoPowerDownValue, 0, 64800);
  }

  /**
   * Get the Character Remap value currently set for the printer.  This value
   * can be set to one of the values in the CharacterSetExPCL enumeration.
   * The value returned is also just that enumeration set value.
   */
  public CharacterSetExPCL
  getCharacterRemap() {
    return m_CharacterRemap;
  }

  /**
   * Set the printer's Character Remap value.  The value acceptable to this function are
   * values in the CharacterSetExPCL enumeration.
   * {@code getCharacterRemap}
   *
   * @param characterRemapValue Either {@code International} or {@code PCLineDraw}
   */
  public void setCharacterRemap(CharacterSetExPCL characterRemapValue) {
    // Only stored; the character set is sent in the header by getDocumentData, and only when it is
    // not International.
    m_CharacterRemap = characterRemapValue;
  }

  /**
   * Writes an ASCII string to the print job document, using the default string parameters.
   * These parameters encode special ExPCL_LP printer control values.
   *
   * @param textString The ASCII string to append.
   */
  public void writeText(String textString) {
    writeText(textString, new ParametersExPCL_LP());  // Print text with default parameters.
  }

  /**
   * Writes an ASCII string to the print job document, using the given string parameters.
   * These parameters encode special ExPCL_LP printer control values.
   *
   * @param textString The ASCII string to append.
   * @param parameters A parameters object with desired text format parameters.
   */
  public void writeText(String textString, ParametersExPCL_LP parameters) {
    if (textString == null) {
      throw new IllegalArgumentException("Parameter 'textString' was null.");
    }
    if (parameters == null) {
      throw new IllegalArgumentException("Parameter 'parameters' was null.");
    }
    // Start codes come before the text and end codes after it, so formatting such as bold or
    // inverse applies only to this text.
    byte[] data = parameterString(parameters, PrintingType.General);
    addToDoc(m_Document, data);
    addToDoc(m_Document, textString);
    byte[] dataEnd = parameterEndString(parameters, PrintingType.General);
    addToDoc(m_Document, dataEnd);
    // Only the full-line writer ends with EOL. writeTextPartial leaves the line open for more
    // text.
    addToDoc(m_Document, EOL);
  }

  /**
   * Writes an ASCII string to the print job document, using the default string parameters.
   * These parameters encode special ExPCL_LP printer control values.
   *
   * Contents written with this method don't end with a line break,
   * and are instead intended to precede more text items.
   *
   * @param textString The ASCII string to append.
   */
  public void writeTextPartial(String textString) {
    writeTextPartial(textString, new ParametersExPCL_LP());  // Print text with default parameters.
  }

  /**
   * Writes an ASCII string to the print job document, using the given string parameters.
   * These parameters encode special ExPCL_LP printer control values.
   *
   * Contents written with this method don't end with a line break,
   * and are instead intended to precede more text items.
   *
   * @param textString The ASCII string to append.
   * @param parameters A parameters object with desired text format parameters.
   */
  public void writeTextPartial(String textString, ParametersExPCL_LP parameters) {
    if (textString == null) {
      throw new IllegalArgumentException("Parameter 'textString' was null.");
    }
    if (parameters == null) {
      throw new IllegalArgumentException("Parameter 'parameters' was null.");
    }
    // This is the same sequence as writeText without the trailing EOL, so several partial writes
    // share one printed line.
    byte[] data = parameterString(parameters, PrintingType.General);
    addToDoc(m_Document, data);
    addToDoc(m_Document, textString);
    byte[] dataEnd = parameterEndString(parameters, PrintingType.General);
    addToDoc(m_Document, dataEnd);
  }

  /**
   * Writes a barcode (and accompanied barcode data or characters) to the print job document.
   * @param barcode The enumerated barcode symbology type to append.
   * @param textString The data to encode in the barcode.
   * @param bold Selects the upper case 'Z' (true) or lower case 'z' (false) barcode command.
   * @param orientation Operational parameter of the given barcode symbology.
   */
  public void writeBarCode(
          ParametersExPCL_LP.BarcodeExPCL_LP barcode,
          String textString,
          boolean bold,                 // True for upper case 'Z', false for lower case 'z'
          byte orientation) {
    writeBarCode(barcode, textString, bold, orientation, new ParametersExPCL_LP());
  }

  /**
   * Writes a barcode (and accompanied barcode data or characters) to the print job document.
   * @param barcode The enumerated barcode symbology type to append.
   * @param textString The data to encode in the barcode.
   * @param bold Selects the upper case 'Z' (true) or lower case 'z' (false) barcode command.
   * @param orientation Operational parameter of the given barcode symbology.
   * @param parameters A parameters object with desired text format parameters.
   */
  public void writeBarCode(
          ParametersExPCL_LP.BarcodeExPCL_LP barcode,
          String textString,
          boolean bold,                 // True for upper case 'Z', false for lower case 'z'
          byte orientation,
          ParametersExPCL_LP parameters) {
    if (textString == null) {
      throw new IllegalArgumentException("Parameter 'textString' was null.");
    }
    if (parameters == null) {
      throw new IllegalArgumentException("Parameter 'parameters' was null.");
    }
    // 90 is 'Z' and 122 is 'z'. The data length and orientation are then sent as single character
    // codes, so the length must fit in one character.
    int printType = bold ? 90 : 122;  // Z or z
    byte[] data = parameterString(parameters, PrintingType.Barcode);
    addToDoc(m_Document, data);
    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "%c%d%c%c",
            (byte) printType,
            barcode.getValue(),
            textString.length(),
            orientation));
    addToDoc(m_Document, textString);
    addToDoc(m_Document, EOL);
  }

  /**
   * Writes a GS1 data bar to the document, using the default parameters for text format.
   *
   * @param dataBarType The GS1 databar type to write.
   * @param textString The data to encode in the barcode.
   * @param bold Selects the upper case 'Z' (true) or lower case 'z' (false) barcode command.
   * @param thickness The bar thickness, from 0x01 to 0x12.
   * @param xUndercut The x undercut, up to 0x03.
   * @param yUndercut The y undercut, up to 0x03.
   * @param rowHeight The row height, from 0x01 to 0x12.
   * @throws IllegalArgumentException "General exception" for invalid arguments from the caller.
   */
  @SuppressWarnings("ConstantConditions")
  public void writeBarCodeGS1DataBar(
          ParametersExPCL_LP.GS1DataBar dataBarType,
          String textString,
          boolean bold,                 // True for upper case 'Z', false for lower case 'z'
          byte thickness,               // Range from 0x01 to 0x12
          byte xUndercut,               // Up to 0x03
          byte yUndercut,               // Up to 0x03
          byte rowHeight) throws IllegalArgumentException  { // Range from 0x01 to 0x12
    writeBarCodeGS1DataBar(
            dataBarType,
            textString,
            bold,
            thickness,
            xUndercut,
            yUndercut,
            rowHeight,
            new ParametersExPCL_LP());
  }

  /**
   * Writes a GS1 data bar to the document, using the given parameters for text format.
   *
   * @param dataBarType The GS1 databar type to write.
   * @param textString The data to encode in the barcode.
   * @param bold Selects the upper case 'Z' (true) or lower case 'z' (false) barcode command.
   * @param thickness The bar thickness, from 0x01 to 0x12.
   * @param xUndercut The x undercut, up to 0x03.
   * @param yUndercut The y undercut, up to 0x03.
   * @param rowHeight The row height, from 0x01 to 0x12.
   * @param parameters A parameters object with desired text format parameters.
   * @throws IllegalArgumentException "General exception" for invalid arguments from the caller.
   */
  public void writeBarCodeGS1DataBar(
          ParametersExPCL_LP.GS1DataBar dataBarType,
          String textString,
          boolean bold,                 // True for upper case 'Z', false for lower case 'z'
          byte thickness,               // Range from 0x01 to 0x12
          byte xUndercut,               // Up to 0x03
          byte yUndercut,               // Up to 0x03
          byte rowHeight,               // Range from 0x01 to 0x12
          ParametersExPCL_LP parameters) throws IllegalArgumentException {
      if(textString == null) {
        throw new IllegalArgumentException("Parameter 'textString' was null.");
      }
      if(parameters == null) {
        throw new IllegalArgumentException("Parameter 'parameters' was null.");
      }
      // Checks the ranges the command accepts before anything is written, so a rejected call
      // leaves the document unchanged.
      if((thickness < 0x01) || (thickness > 0x12)) {
        String errorMessage = String.format(
                Locale.getDefault(),
                "Parameter 'thickness' must be a character from 0x01 to 0x12. Value given was %x.",
                thickness);
        throw new IllegalArgumentException(errorMessage);
      }
      if (xUndercut > 0x03) {
        String errorMessage = String.format(
                Locale.getDefault(),
                "Parameter 'xUndercut' must be a character from 0x00 to 0x03, a value given was %x.",
                xUndercut);
        throw new IllegalArgumentException(errorMessage);
      }
      if (yUndercut > 0x03) {
        String errorMessage = String.format(
                Locale.getDefault(),
                "Parameter 'yUndercut' must be a character from 0x00 to 0x03,  a value given was %x.",
                yUndercut);
        throw new IllegalArgumentException(errorMessage);
      }
      if ((rowHeight < 0x01) || (rowHeight > 0x12)) {
        String errorMessage = String.format(
                Locale.getDefault(),
                "Parameter 'rowHeight' must be a character from 0x01 to 0x12, a value given was %x.",
                rowHeight);
        throw new IllegalArgumentException(errorMessage);
      }

      // Begin write data bar data.
      final int printType = bold ? 90 : 122;
      byte[] data = parameterString(parameters, PrintingType.Barcode);
      addToDoc(m_Document, data);

      addToDoc(m_Document, (byte) ESC);
      // Header layout: command letter, '6', databar type, data length as one character, bar
      // height. It is followed by two undercut bytes, the row-height byte and a constant 22, then
      // the data itself.
      addToDoc(m_Document, String.format(
              Locale.US, "%c6%c%c%c",
              (byte) printType,
              dataBarType.getValue(),
              textString.length(),
              thickness));
      final byte[] undercutData = new byte[2];
      undercutData[0] = xUndercut;
      undercutData[1] = yUndercut;
      addToDoc(m_Document, undercutData);
      addToDoc(m_Document, rowHeight);
      addToDoc(m_Document, (byte) 22);

      addToDoc(m_Document, textString);
      addToDoc(m_Document, EOL);
  }

  /**
   * Writes a QR code to the document having the given parameters, using the default text
   * parameters for printing.
   *
   * @param qrCharacters The QR code data.
   * @param isAutomaticModelSelection Selects the upper case 'Z' (true) or lower case 'z' (false)
   *                                  barcode command.
   * @param model A model number to use, 1 or 2.
   * @param errorCorrectionLevel Parameter that determines the desired error correction.
   *                             An ASCII ‘L, M, Q or H’ character.
   * @param pixelMultiplier An additional pixel multiplier, from 0 to 4.
   * @throws IllegalArgumentException When given invalid arguments.
   */
  public void writeBarCodeQRCode(
          String qrCharacters,
          boolean isAutomaticModelSelection,
          int model,        // Range from 1 to 2
          byte errorCorrectionLevel,            // correction level, see above
          int pixelMultiplier)
          throws IllegalArgumentException {

    writeBarCodeQRCode(
            qrCharacters,
            isAutomaticModelSelection,
            model,
            errorCorrectionLevel,
            pixelMultiplier,
            new ParametersExPCL_LP());
  }

  /**
   * Writes a QR code to the document having the given parameters, and print parameters for text.
   *
   * @param qrCharacters The QR code data.
   * @param isAutomaticModelSelection Selects the upper case 'Z' (true) or lower case 'z' (false)
   *                                  barcode command.
   * @param model A model number to use, 1 or 2.
   * @param errorCorrectionLevel Parameter that determines the desired error correction.
   *                             An ASCII ‘L, M, Q or H’ character.
   * @param pixelMultiplier An additional pixel multiplier, from 0 to 4.
   * @param parameters A parameters object with desired text format parameters.
   * @throws IllegalArgumentException When given invalid arguments.
   */
  public void writeBarCodeQRCode(
          String qrCharacters,
          boolean isAutomaticModelSelection,
          int model,        // Range from 1 to 2
          byte errorCorrectionLevel,            // correction level, see above
          int pixelMultiplier,
          ParametersExPCL_LP parameters) throws IllegalArgumentException {
    if (qrCharacters == null) {
      throw new IllegalArgumentException("Parameter 'textString' was null.");
    }
    if (parameters == null) {
      throw new IllegalArgumentException("Parameter 'parameters' was null.");
    }
    if (model < 1 || model > 2) {
      String exceptionMessage = String.format(
              Locale.getDefault(),
              "Parameter 'model' must be an integer from 1 to 2, a value of %d was given.",
              model);
      throw new IllegalArgumentException(exceptionMessage);
    }
    if (!(errorCorrectionLevel == 'L'  ||
          errorCorrectionLevel == 'M'  ||
          errorCorrectionLevel == 'Q'  ||
          errorCorrectionLevel == 'H')) {
      String exceptionMessage = String.format(
              Locale.getDefault(),
              "Parameter 'correctionLevel' must be a 'L', 'M', 'Q' or 'H' char, value given was %c.",
              errorCorrectionLevel );
      throw new IllegalArgumentException(exceptionMessage);
    }
    if (pixelMultiplier < 0 || pixelMultiplier > 4) {
      String exceptionMessage = String.format(
              Locale.getDefault(),
              "Parameter 'pixelMultiplier' must be an integer from 0 to 4, value given was %d.",
              pixelMultiplier );
      throw new IllegalArgumentException(exceptionMessage);
    }
    // Begin write barcode data.
    final int printType = isAutomaticModelSelection ? 90 : 122;
    byte[] data = parameterString(parameters, PrintingType.Barcode);
    addToDoc(m_Document, data);

    addToDoc(m_Document, (byte) ESC);
    // The model is written as a decimal digit and the correction level as its ASCII letter.
    // Validation above restricts both to the ranges the command takes.
    addToDoc(m_Document, String.format(
            Locale.US, "%c7%d%cA",
            (byte) printType,
            model,
            errorCorrectionLevel));

    // The data length is sent as two bytes, high byte first. For example, 300 characters gives
    // 0x01 then 0x2C (44).
    final byte[] lengthBytes = new byte[2];
    lengthBytes[0] = (byte) (qrCharacters.length()/256);
    lengthBytes[1] = (byte) (qrCharacters.length()%256);
    addToDoc(m_Document, lengthBytes);

    // The multiplier is written as one ASCII digit, 0 to 4, not as a raw byte.
    addToDoc(m_Document, String.format(Locale.US,
            "%d", pixelMultiplier));

    addToDoc(m_Document, qrCharacters);
    addToDoc(m_Document, EOL);
  }

  /**
   * Writes a PDF417 barcode to the document, using the default text parameters for printing.
   *
   * @param pdfCharacters The PDF417 data to print into a barcode.
   * @param redundancyLevel The desired amount of data redundancy in the barcode, from 0 to 8.
   * @throws IllegalArgumentException "General exception for invalid parameters from the caller."
   */
  public void writeBarCodePDF417(
          String pdfCharacters,
          int redundancyLevel)//0 to 8
          throws IllegalArgumentException {
    writeBarCodePDF417(
            pdfCharacters,
            redundancyLevel // 0 to 8
            ,new ParametersExPCL_LP());
  }

  /**
   * Writes a PDF417 barcode to the document, using the provided parameters for printing.
   *
   * @param pdfCharacters The PDF417 data to print into a barcode.
   * @param redundancyLevel The desired amount of data redundancy in the barcode, from 0 to 8.
   * @param parameters A parameters object with desired text format parameters.
   * @throws IllegalArgumentException "General exception for invalid parameters from the caller."
   */
  public void writeBarCodePDF417(
          String pdfCharacters,
          int redundancyLevel // 0 to 8
          ,ParametersExPCL_LP parameters) throws IllegalArgumentException {
    // Unlike the other barcode writers, this method does not check parameters for null before use.
    if (pdfCharacters == null) {
      throw new IllegalArgumentException("Parameter 'textString' was null.");
    }

    if (redundancyLevel < 0 || redundancyLevel > 8) {
      String exceptionMessage = String.format(
              Locale.getDefault(),
              "Parameter 'redundancyLevel' must be an integer from 0 to 8, value given was %d.",
              redundancyLevel);
      throw new IllegalArgumentException(exceptionMessage);
    }

    // Begin write barcode data.
    final int printType = 6;
    byte[] data = parameterString(parameters, PrintingType.Barcode);
    addToDoc(m_Document, data);

    addToDoc(m_Document, (byte) ESC);
    // The redundancy level goes into the command as a single decimal digit. Its range of 0 to 8 is
    // checked above, so it always fits in one digit.
    addToDoc(m_Document, String.format(Locale.US, "z91%d002%c", redundancyLevel, printType));

    // The data length is written high byte first, the same layout as the QR code command.
    final byte[] lengthBytes = new byte[2];
    lengthBytes[0] = (byte) (pdfCharacters.length()/256);
    lengthBytes[1] = (byte) (pdfCharacters.length()%256);
    addToDoc(m_Document, lengthBytes);

    addToDoc(m_Document, pdfCharacters);
    addToDoc(m_Document, EOL);
  }

  /**
   * Writes an image to the printer.
   * @param path The full path to the image file.
   */
  public void writeImage(String path, final int printHeadWidth) {
    // BitmapFactory.decodeFile returns null for a missing or undecodable file. That null becomes
    // an IllegalArgumentException here.
    Bitmap bmp = BitmapFactory.decodeFile(path);
    if (bmp == null) {
      throw new IllegalArgumentException("Unable to load image file.");
    }
    writeImage(bmp, printHeadWidth);
  }

  /**
   * Writes an image to the printer.
   * @param bmp  The BitMap object that will be loaded and printed.
   * @throws IllegalArgumentException When provided invalid image value.
   */
  public void writeImage(Bitmap bmp, final int printHeadWidth) throws IllegalArgumentException {
    // Uses a darkness threshold of 128, the midpoint of 0-255.
    writeImage(bmp, printHeadWidth, 128);
  }

  /**
   * Writes an image to the printer.
   * @param bmp  The BitMap object that will be loaded and printed.
   * @param printHeadWidth The print head width in pixels.
   * @param darknessThreshold  An integer value between 0-255 that represents darkness for printing.
   * @throws IllegalArgumentException When provided invalid image value.
   */
  @SuppressWarnings({"WeakerAccess", "unused"})
  public void writeImage(
          Bitmap bmp,
          final int printHeadWidth,
          int darknessThreshold) throws IllegalArgumentException {
    if (bmp == null) {
      throw new IllegalArgumentException("Parameter 'imageObject' was null.");
    }
    if (printHeadWidth < 1) {
      throw new IllegalArgumentException("Parameter 'printHeadWidth' must be greater than 0.");
    }
    if (darknessThreshold < 0 || darknessThreshold > 255) {
      throw new IllegalArgumentException("Parameter 'darknessThreshold' was invalid.  Value " +
              "must be between 0 - 255.");
    }

    int height = bmp.getHeight();
    int width = bmp.getWidth();
    // The line width in bytes comes from the print width in dots, rounded up to whole bytes. For
    // example, 576 dots gives 72 bytes and 203 dots gives 26.
    int widthBytes = (printHeadWidth + 7) >> 3;         // A whole line of pixel's width in bytes.

    // This buffer is reused for every row. Only the slots for columns below both the image width
    // and the print width are written, so any slots beyond the image stay zero.
    byte[] line = new byte[widthBytes];         // Current line's bytes to be compressed/sent.
    int emptyLineCounter = 0;                   // Consecutive empty print output lines count.

    final String lineAdvanceControlCode = "J";    // ExPCL_LP Line Advance control code.
    // A line advance count is sent as a single byte, so runs of blank rows are flushed in pieces
    // of at most 255.
    final int maxLineAdvanceAmount = 255;         // Largest amount a single Line Advance byte holds.

    int currentLinePosition;                      // Current pixel position in a line.
    int pixelColor;                               // RGBA value of pixel.
    int[] pixelLine = new int[width * height];

    // Reads the whole bitmap into memory at once, which takes width * height ints. For example, a
    // 576 x 2000 image needs about 4.6 MB.
    bmp.getPixels(pixelLine, 0, width, 0, 0, width, height);

    // A line's initialization for 8 pixels of data.
    byte msb;
    boolean isEmptyLine;
    for (int row = 0; row < height; row++) {
      isEmptyLine = true;
      // Each pass packs 8 horizontal pixels into one byte, with the leftmost pixel in bit 0x80.
      for (currentLinePosition = 0; currentLinePosition < width; currentLinePosition += 8) {
        // Don't process bits beyond the desired printing width.
        if (currentLinePosition >= printHeadWidth) {
          break;
        }

        // Preset the value to white in case fewer than 8 bits exist.
        pixelColor = 0xFFFFFF;

        // Get most significant byte.
        if (currentLinePosition < width) {
          pixelColor = pixelLine[(row * width) + 0 + currentLinePosition];
        }

        // A pixel is printed when its alpha exceeds the threshold and its summed RGB is darker.
        msb = (byte) ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x80 : 0x00);
        pixelColor = 0xFFFFFF;
        if (currentLinePosition + 1 < width) {
          pixelColor = pixelLine[(row * width) + 1 + currentLinePosition];
        }
        msb |= ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x40 : 0x00);
        pixelColor = 0xFFFFFF;
        if (currentLinePosition + 2 < width) {
          pixelColor = pixelLine[(row * width) + 2 + currentLinePosition];
        }
        msb |= ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x20 : 0x00);
        pixelColor = 0xFFFFFF;
        if (currentLinePosition + 3 < width) {
          pixelColor = pixelLine[(row * width) + 3 + currentLinePosition];
        }
        msb |= ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x10 : 0x00);
        pixelColor = 0xFFFFFF;
        if (currentLinePosition + 4 < width) {
          pixelColor = pixelLine[(row * width) + 4 + currentLinePosition];
        }
        msb |= ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x08 : 0x00);
        pixelColor = 0xFFFFFF;
        if (currentLinePosition + 5 < width) {
          pixelColor = pixelLine[(row * width) + 5 + currentLinePosition];
        }
        msb |= ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x04 : 0x00);
        pixelColor = 0xFFFFFF;
        if (currentLinePosition + 6 < width) {
          pixelColor = pixelLine[(row * width) + 6 + currentLinePosition];
        }

        msb |= ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x02 : 0x00);
        pixelColor = 0xFFFFFF;
        if (currentLinePosition + 7 < width) {
          pixelColor = pixelLine[(row * width) + 7 + currentLinePosition];
        }
        msb |= ((((0xFF & (pixelColor >> 24)) > darknessThreshold) &&
                ((((0xff & pixelColor) +
                        (0xff & (pixelColor >> 8)) +
                        (0xff & (pixelColor >> 16))) < (darknessThreshold * 3)))) ? 0x01 : 0x00);

        line[currentLinePosition >> 3] = msb;
        // A row counts as empty only if every packed byte in it is zero. Empty rows are sent as
        // line advances instead of raster data.
        isEmptyLine &= (msb == 0x00);
      }

      if (isEmptyLine) {
        emptyLineCounter++;

        // Flushes a full batch of 255 blank rows as ESC J 255 and starts counting again.
        if (emptyLineCounter == maxLineAdvanceAmount) {
          // Encode the empty lines to the document command String iteratively.
          addToDoc(m_Document, (byte) ESC);
          addToDoc(m_Document, lineAdvanceControlCode);
          addToDoc(m_Document, (byte) emptyLineCounter);
          emptyLineCounter = 0;
        }
      } else {
        // Encode a semi-empty line, has pixels this line.
        if (emptyLineCounter > 0) {
          addToDoc(m_Document, (byte) ESC);
          addToDoc(m_Document, lineAdvanceControlCode);
          addToDoc(m_Document, (byte) emptyLineCounter);
          emptyLineCounter = 0;
        }

        // Encode the current scanned line from the array of pixel data.
        byte[] compressedLine = compressGraphicLine(line, (byte) widthBytes);
        addToDoc(m_Document, compressedLine);
      }
    }

    // Trailing blank rows are still advanced, so the paper moves past the full image height.
    if (emptyLineCounter > 0) {
      addToDoc(m_Document, (byte) ESC);
      addToDoc(m_Document, lineAdvanceControlCode);
      addToDoc(m_Document, (byte) emptyLineCounter);
    }
  }

  /**
   * Builds one raster line as ESC v, version 1, the line size in bytes, then pairs of (count byte,
   * data byte). A single byte emits a count byte of 0. A run of n equal bytes emits 257 - n,
   * truncated to a byte, so a run of 3 zero bytes becomes 0xFE 0x00. Runs are capped at 128 bytes.
   */
  private byte[] compressGraphicLine(byte[] binaryData, byte binaryDataSize) {
    ByteArrayOutputStream compressed = new ByteArrayOutputStream(128);

    // Command that specifies a compressed bitmap graphic to follow, mode 1.
    addToDoc(compressed, ESC + "v");
    addToDoc(compressed, (byte) 0x01);      // Compression algorithm version.
    addToDoc(compressed, binaryDataSize);   // Size of bitmap line.

    int count = 0;                 // Current length of current run.
    byte value = 0;                // Current data value to compress.

    // The first byte of each run is taken when count is 0. Afterwards a run only grows while the
    // byte repeats and count is below 128. Any other byte flushes the run and starts a new one of
    // length 1.
    for (int i = 0; i < binaryData.length; i++) {
      if (count == 0) {
        value = binaryData[i];
        count++;
      } else if (count < 128 && value == binaryData[i]) {
        count++;
      } else {
        addToDoc(compressed, (byte) (count == 1 ? (count - 1) : (257 - (byte) count)));
        addToDoc(compressed, value);
        value = binaryData[i];
        count = 1;
      }
    }

    // Time to write the remaining buffer.
    if (count > 0) {
      // A trailing run of length 1 gives 257 - 1 = 256, which truncates to 0x00, the same count
      // byte as the single-byte case inside the loop.
      addToDoc(compressed, (byte) (257 - (byte) count));
      addToDoc(compressed, value);
    }

    // Don't send the compressed data if it ends up larger than the real data.
    if (compressed.size() > binaryData.length + 1) {
      compressed.reset();
      addToDoc(compressed, (byte) ESC);
      addToDoc(compressed, "V");
      addToDoc(compressed, new byte[]{0x01, 0x00});
      for(int i = 0; i< binaryData.length; i++){
        addToDoc(compressed, binaryData[i]);
      }
    }
    return compressed.toByteArray();
  }

  /**
   * Renders an image to the printer from PDF source.
   *
   * @param pdfPath The full path to the PDF file.
   * @param maxWidth Maximum pixel size of the image to encode.
   * @throws Exception When the PDF cannot be opened or rendered.
   */
  public void writePDF(String pdfPath, int maxWidth) throws Exception {
    MuPDFCore core = new MuPDFCore(pdfPath);

    try {
      int pageCount = core.countPages();
      Bitmap bmp;
      for (int count = 0; count < pageCount; count++) {
        float width = core.getPageSize(count).x;
        float height = core.getPageSize(count).y;

        // The scale keeps the aspect ratio. For example, a 612 x 792 page at maxWidth 576 gives a
        // scale of about 0.941 and a 576 x 745 bitmap.
        float scale = maxWidth / width;

        int w = (int) (width * scale);
        int h = (int) (height * scale);

        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        MuPDFCore.Cookie cookie = core.new Cookie();
        // Draws the full page into the whole bitmap, so the page fills the scaled size exactly.
        core.drawPage(bmp, count, w, h, 0, 0, w, h, cookie);

        writeImage(bmp, maxWidth);
        bmp.recycle();
      }
    } finally {
      core.onDestroy();
    }
  }

  /**
   * Advances to the next page for printing the document by writing a form feed.
   *
   */
  public void advanceToNextPage() {
    // 12 is the ASCII form feed character.
    addToDoc(m_Document, (byte) 12);
  }

  /**
   * Advances the document contents to a designated queue mark.
   *
   * @param queueMark a mark in the document's print queue.
   */
  public void advanceToQueueMark(byte queueMark) {
    // Appends ESC QF followed by the raw mark byte.
    addToDoc(m_Document, ESC + "QF");
    addToDoc(m_Document, queueMark);
  }

  private byte[] parameterString(ParametersExPCL_LP parameters, PrintingType printingType) {

    // Check options in parameters and add them to documentation of main document.
    // The grand majority of printer parameters that can be set for items
    // documented in this class are between the "(ESC)(char)" and the equivalent ending
    // "(ESC)(" + (lowercase)char + ")" pair, or (ESC)n.
    ByteArrayOutputStream parameterContents = new ByteArrayOutputStream();
    if (printingType == PrintingType.General) {
      // Print text at the desired Font Index.
      if (parameters.getFontIndex() == 0) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, String.format(Locale.US, "K%d\r", getDefaultFontIndex()));
      } else {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, String.format(Locale.US, "K%d\r", parameters.getFontIndex()));
      }

      // Print inverted colors.
      if (parameters.getIsInverse()) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, "UR");
      }

      // Prepare to render text at multiple sizes.
      if (parameters.getHorizontalMultiplier() == 2 || parameters.getVerticalMultiplier() == 2) {
        byte[] parameterBytes = {
                (byte) 0x00,
                (byte) 0x00};
        parameterBytes[0] = (byte) (parameterBytes[0] | (parameters.getHorizontalMultiplier() == 2 ? 0x0E : 0x0F));
        parameterBytes[1] = (byte) (parameterBytes[1] | (parameters.getVerticalMultiplier() == 2 ? 0x1C : 0x1D));
        addToDoc(parameterContents, parameterBytes);
      }

      // Prepare text to be underlined.
      if (parameters.getIsUnderline()) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, "UU");
      }

      // Prepare text to be bold.
      if (parameters.getIsBold()) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, "U1");
      }

      // Set underline extent to match current print column length (instead of the entire page).
      if (parameters.getIsUnderline()) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, "P-");
      }

      // Print text in Right to Left direction.
      if (parameters.getIsRightToLeftTextDirection()) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, "FR");
      }

      // Print line draw and shadow characters to the document.
      if (parameters.getIsPCLineDrawCharSet()) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, "F2");
      }
    }

    // Check for bar code printing.
    if (printingType == PrintingType.Barcode) {
      // Print text at the desired Font Index.
      if (parameters.getFontIndex() == 0) {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, String.format(Locale.US, "K%d\r", getDefaultFontIndex()));
      } else {
        addToDoc(parameterContents, (byte) ESC);
        addToDoc(parameterContents, String.format(Locale.US, "K%d\r", parameters.getFontIndex()));
      }
    }

    // A timer below 100 is written as two digits followed by "0". For example, 5 becomes "M050\r".
    // Larger values send no command here.
    if (parameters.getAutoPowerDownTimer() < 100) {
      addToDoc(parameterContents, (byte) ESC);
      addToDoc(parameterContents, String.format(Locale.US, "M%02d0\r", parameters.getAutoPowerDownTimer()));
    }

    return parameterContents.toByteArray();
  }

  /**
   * Every end code here is guarded by the same condition as its start code in parameterString.
   * Changing one side without the other leaves the printer in a modified state after the text.
   */
  private byte[] parameterEndString(ParametersExPCL_LP parameters, PrintingType printingType) {
    // Check options in parameters and add the commands that end them.
    // The grand majority of printer parameters that can be set for items
    // documented in this class are between the "(ESC)(char)" and the equivalent ending
    // "(ESC)(" + (lowercase)char + ")" pair, or (ESC)n.
    ByteArrayOutputStream parameterEndContents = new ByteArrayOutputStream();

    if (parameters.getIsInverse()) {
      addToDoc(parameterEndContents, (byte) ESC);
      addToDoc(parameterEndContents, "Un");
    }

    if (parameters.getHorizontalMultiplier() == 2 || parameters.getVerticalMultiplier() == 2) {
      // End rendering text at multiple sizes.
      addToDoc(parameterEndContents, new byte[]{
              (byte) 0x0F,
              (byte) 0x1D});
    }

    // End underlined text.
    if (parameters.getIsUnderline()) {
      addToDoc(parameterEndContents, (byte) ESC);
      addToDoc(parameterEndContents, "Uu");
    }

    // End bold text.
    if (parameters.getIsBold()) {
      addToDoc(parameterEndContents, (byte) ESC);
      addToDoc(parameterEndContents, "U0");
    }

    // Restore the underline extent.
    if (parameters.getIsUnderline()) {
      addToDoc(parameterEndContents, (byte) ESC);
      addToDoc(parameterEndContents, "P+");
    }

    // Restore Left to Right text direction.
    if (parameters.getIsRightToLeftTextDirection()) {
      addToDoc(parameterEndContents, (byte) ESC);
      addToDoc(parameterEndContents, "FL");
    }

    // Restore the International character set.
    if (parameters.getIsPCLineDrawCharSet()) {
      addToDoc(parameterEndContents, (byte) ESC);
      addToDoc(parameterEndContents, "F1");
    }

    return parameterEndContents.toByteArray();
  }

  /**
   * Produces the header followed by the body. The header contains reset (ESC EN) plus each setting
   * that differs from the constructor default. The body, m_Document, already holds the inline
   * commands appended by the setters and writers.
   */
  @Override
  public byte[] getDocumentData() {
    // Adding printer driver feature settings.
    ByteArrayOutputStream documentOutput = new ByteArrayOutputStream();

    addToDoc(documentOutput, (byte) ESC);
    addToDoc(documentOutput, "EN");

    // A page length of 0 skips both the font selection and the TF command.
    if (getPageLength() != 0) {
      addToDoc(documentOutput, (byte) ESC);
      addToDoc(documentOutput, String.format(Locale.US, "K%d\r", getDefaultFontIndex()));

      // Set maximum number of lines per document before seeking to the next.
      addToDoc(documentOutput, (byte) ESC);
      addToDoc(documentOutput, "TF");
      // The page length is written low byte first. For example, the default of 2030 becomes 0xEE
      // 0x07.
      addToDoc(documentOutput, new byte[]{
              (byte) (getPageLength() % 256),
              (byte) (getPageLength() / 256)});
    }

    // Change the line spacing.
    if (getLineSpacing() != 3) {
      addToDoc(documentOutput, new byte[]{
              (byte) ESC,
              (byte) 'a',
              getLineSpacing()
      });
    }

    // Select the character set when it isn't International.
    if (getCharacterRemap() != CharacterSetExPCL.International) {
      addToDoc(documentOutput, new byte[]{
              (byte) ESC,
              (byte) 'F',
              (byte) getCharacterRemap().getValue()
      });
    }

    // Change the print darkness.
    if (getPrintContrastLevel() != 2) {
      addToDoc(documentOutput, (byte) ESC);
      addToDoc(documentOutput, String.format(Locale.US, "P%d", getPrintContrastLevel()));
    }

    // Set the vertical tab size.
    if (getVerticalTabHeight() != -53) {
      addToDoc(documentOutput, new byte[]{
              (byte) ESC,
              (byte) 'T',
              (byte) 'V',
              getVerticalTabHeight()
      });
    }

    // Set the horizontal tab size.
    if (getHorizontalTabWidth() != 100) {
      addToDoc(documentOutput, new byte[]{
              (byte) ESC,
              (byte) 'T',
              (byte) 'H',
              getHorizontalTabWidth()
      });
    }

    // Change the sensor sensitivity.
    if (getSensorSensitivity() != -1) {
      addToDoc(documentOutput, new byte[]{
              (byte) ESC,
              (byte) 'Q',
              (byte) 'Q',
              getSensorSensitivity()
      });
    }

    // Set the paper presenter option.
    if (getPaperPresenter() != -66) {
      addToDoc(documentOutput, new byte[]{
              (byte) ESC,
              (byte) 'Q',
              (byte) 'D',
              (byte) '+',
              getPaperPresenter()});
    }

    // Same encoding as in parameterString: only timer values below 100 produce a header command.
    if (getAutoPowerDownTimer() < 100) {
      addToDoc(documentOutput, (byte) ESC);
      addToDoc(documentOutput, String.format(Locale.US, "M%02d0\r", getAutoPowerDownTimer()));
    }

    // The body comes after the settings, so the header configures the printer before any content
    // is printed.
    addToDoc(documentOutput, m_Document.toByteArray());

    return documentOutput.toByteArray();
  }

  private int m_DefaultFont = 3;

  private byte m_LineSpacing = (byte) 3;

  private int m_PageLength = 2030;

  private CharacterSetExPCL m_CharacterRemap;

  private int m_PrintContrastLevel;
  private byte m_VerticalTabHeight;
  private byte m_HorizontalTabWidth;
  private byte m_SensorSensitivity;
  private byte m_PaperPresenter;
  private int m_AutoPowerDownTimer;

  /**
   * Validates the value first, so an out-of-range value changes neither the field nor the
   * document.
   */
  private void setPrintContrastLevel(int value, int minValue, int maxValue) {
    if (value < minValue || value > maxValue) {
      String exceptionMessage = String.format(
              "Parameter 'value' must be in the range of %d to %d, a value of %d was given.",
              minValue, maxValue, value);
      throw new IllegalArgumentException(exceptionMessage);
    }
    m_PrintContrastLevel = value;

    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "P%d", value));
  }

  /**
   * Validates the value first. Values from 100 to 64800 are accepted and written here as
   * "M%02d0\r", which gives more than two digits for them.
   */
  private void setAutoPowerDownTimer(int value, int minValue, int maxValue) {
    if (value < minValue || value > maxValue) {
      String exceptionMessage = String.format(
              "Parameter 'value' must be in the range of %d to %d, a value of %d was given.",
              minValue, maxValue, value);
      throw new IllegalArgumentException(exceptionMessage);
    }
    m_AutoPowerDownTimer = value;

    addToDoc(m_Document, (byte) ESC);
    addToDoc(m_Document, String.format(Locale.US, "M%02d0\r", value));
  }

  /**
   * Character sets selectable through the 'F' command. The numeric value is the byte sent after
   * ESC F, so International is 0x01 and PCLineDraw is 0x02.
   */
  public enum CharacterSetExPCL {
    International(0x01),
    PCLineDraw(0x02);
    private int value;

    private CharacterSetExPCL(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }
}
