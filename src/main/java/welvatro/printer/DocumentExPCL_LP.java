package welvatro.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import honeywell.printer.Document;
import honeywell.printer.MuPDFCore;
import honeywell.printer.ParametersExPCL_LP;

import java.io.ByteArrayOutputStream;

public class DocumentExPCL_LP extends Document {
	private int m_DefaultFont = 3;
	private byte m_LineSpacing = 0x03;
	private int m_PageLength = 2030; // Page length in dots
	private CharacterSetExPCL m_CharacterRemap;
	private int m_PrintContrastLevel;
	private byte m_VerticalTabHeight;
	private byte m_HorizontalTabWidth;
	private byte m_SensorSensitivity;
	private byte m_PaperPresenter;
	private int m_AutoPowerDownTimer;
	
	/**
	 * Constructs a DataMax PCL Document object with a default font index of "font".
	 * @param font The default font to use.
	 * @throws IllegalArgumentException
	 */
	public DocumentExPCL_LP(int font) throws IllegalArgumentException {
		m_DefaultFont = font;
		m_LineSpacing = 0x03;
		m_PageLength = 2030; // Page length in dots
		m_CharacterRemap = CharacterSetExPCL.International;
		m_PrintContrastLevel = 2;
		m_VerticalTabHeight = (byte) 0xCB;
		m_HorizontalTabWidth = (byte) 0x64;
		m_SensorSensitivity = (byte) 0xFF;
		m_PaperPresenter = (byte) 0xBE;
		m_AutoPowerDownTimer = 0;
	}

	/**
	 * The font index used when 0 is specified as a font parameter.
	 * 
	 * @return The current default font index.
	 */
	public int getDefaultFontIndex() {
		return m_DefaultFont;
	}

	/**
	 * Sets the current default font. Valid range depends upon printer model
	 * used.
	 * 
	 * @param value
	 */
	public void setDefaultFontIndex(int value) {
		m_DefaultFont = value;
	}

	/**
	 * The page length of the document in dots. Default value is 2030.
	 * 
	 * @return Current page length.
	 */
	public int getPageLength() {
		return m_PageLength;
	}

	/**
	 * The page length of the document in dots.
	 * 
	 * @param value
	 *            The length to set. Specify zero to use auto page length
	 *            settings.
	 */
	public void setPageLength(int value) {
		m_PageLength = value;
	}

	/**
	 * The print contrast setting, also referred to as printer "stop time". A
	 * higher value results in more darkness. Default is 2. Valid range is
	 * [1-9].
	 * 
	 * @return The current print contrast setting.
	 */
	public int getPrintContrastLevel() {
		return m_PrintContrastLevel;
	}

	/**
	 * The print contrast setting, also referred to as printer "stop time". A
	 * higher value results in more darkness. Default is 2 Valid range is
	 * [1-9].
	 * 
	 * @param value
	 *            Specifies the darkness level, valid values from 1-9.
	 */
	public void setPrintContrastLevel(int value) {
		// Values range from 1-9
		int minValuePCL = 1;
		int maxValuePCL = 9;

		setPrintContrastLevel(value, minValuePCL, maxValuePCL);
	}

	/**
	 * The distance between lines. The value is expressed in 8ths of a line. For
	 * example, a value of 3 equals 3/8ths of a line pitch. Default is 3.
	 * 
	 * @return
	 */
	public byte getLineSpacing() {
		return m_LineSpacing;
	}

	/**
	 * The distance between lines. The value is expressed in 8ths of a line. For
	 * example, a value of 3 equals 3/8ths of a line pitch.
	 * 
	 * @param value
	 *            The desired value.
	 */
	public void setLineSpacing(byte value) {
		// Each setter records the value for the header and also appends a command at the current
		// position. The new value therefore takes effect both from this point and at the start of
		// the document.
		m_LineSpacing = value;
		addToDoc(m_Document, (byte) Document.ESC);
		addToDoc(m_Document, String.format("a%c", (char) (value & 0xFF)));
	}

	/**
	 * The vertical tab height. Default is 0xCB.
	 * 
	 * @return
	 */
	public byte getVerticalTabHeight() {
		return m_VerticalTabHeight;
	}

	/**
	 * The vertical tab height.
	 * 
	 * @param value
	 */
	public void setVerticalTabHeight(byte value) {
		m_VerticalTabHeight = value;
		addToDoc(m_Document, (byte) Document.ESC);
		addToDoc(m_Document, String.format("TV%c", (char) (value & 0xFF)));
	}

	/**
	 * The horizontal tab width.
	 * 
	 * @return
	 */
	public byte getHorizontalTabWidth() {
		return m_HorizontalTabWidth;
	}

	/**
	 * The horizontal tab width.
	 * 
	 * @param value
	 */
	public void setHorizontalTabWidth(byte value) {
		m_HorizontalTabWidth = value;
		addToDoc(m_Document, (byte) Document.ESC);
		addToDoc(m_Document, String.format("TH%c", (char) (value & 0xFF)));
	}

	/**
	 * Presenter sensor sensitivity setting.
	 * 
	 * @return
	 */
	public byte getSensorSensitivity() {
		return m_SensorSensitivity;
	}

	/**
	 * Presenter sensor sensitivity setting.
	 * 
	 * @param value
	 */
	public void setSensorSensitivity(byte value) {
		m_SensorSensitivity = value;
		addToDoc(m_Document, (byte) Document.ESC);
		addToDoc(m_Document, String.format("QQ%c", (char) (value & 0xFF)));
	}

	/**
	 * The paper feeder presenter state.
	 * 
	 * @return
	 */
	public byte getPaperPresenter() {
		return m_PaperPresenter;
	}

	/**
	 * The paper feeder presenter state.
	 * 
	 * @param value
	 */
	public void setPaperPresenter(byte value) {
		m_PaperPresenter = value;
		addToDoc(m_Document, (byte) Document.ESC);
		addToDoc(m_Document, String.format("QD+%c", (char) (value & 0xFF)));
	}

	/**
	 * The value for the auto power down period: 0-64800.
	 * Default value is 0.
	 * 
	 * @return
	 */
	public int getAutoPowerDownTimer() {
		return m_AutoPowerDownTimer;
	}

	/**
	 * The value for the auto power down period: 0-64800.
	 * Default value is 0.
	 * 
	 * @param value
	 */
	public void setAutoPowerDownTimer(int value) {
		int minValuePCL = 0;
		int maxValuePCL = 64800;

		setAutoPowerDownTimer(value, minValuePCL, maxValuePCL);
	}

	/**
	 * The character data remapping value. See CharacterSetExPCL enumeration.
	 * Default is CharacterSetExPCL.International.
	 * 
	 * @return The current character data remap setting.
	 */
	public CharacterSetExPCL getCharacterRemap() {
		return m_CharacterRemap;
	}

	/**
	 * The character data remapping value. See CharacterSetExPCL enumeration.
	 * Default is CharacterSetExPCL.International.
	 * 
	 * @param value
	 *            The character data remap setting to use. See
	 *            CharacterSetExPCL enumeration.
	 */
	public void setCharacterRemap(CharacterSetExPCL value) {
		m_CharacterRemap = value;
	}

	/**
	 * Writes text to the document with current document parameters.
	 * 
	 * @param textString
	 *            The text to print.
	 */
	public void writeText(String textString) {
		writeText(textString, new ParametersExPCL_LP());
	}

	/**
	 * Writes text to the document with specified text parameters.
	 * 
	 * @param textString
	 *            The text to write.
	 * @param parameters
	 *            Object containing text parameters.
	 */
	public void writeText(String textString, ParametersExPCL_LP parameters) {
		if (textString == null) {
			throw new IllegalArgumentException(
					"Parameter 'textString' was null.");
		}
		if (parameters == null) {
			throw new IllegalArgumentException("Parameter 'parameters' was null.");
		}

		// The order is: start parameters, text, end parameters, then EOL. Moving EOL before the
		// end parameters would leave the styles active on the line break.
		byte[] parameterString = this.parameterString(parameters, Document.PrintingType.General);
		Document.addToDoc(this.m_Document, parameterString);
		Document.addToDoc(this.m_Document, textString);
		parameterString = this.parameterEndString(parameters, Document.PrintingType.General);
		Document.addToDoc(this.m_Document, parameterString);
		Document.addToDoc(this.m_Document, Document.EOL);
	}

	/**
	 * Writes text to the document without a line ending, using current
	 * document parameters.
	 * 
	 * @param textString
	 *            The text to write.
	 */
	public void writeTextPartial(String textString) {
		writeTextPartial(textString, new ParametersExPCL_LP());
	}

	public void writeTextPartial(String textString,
			ParametersExPCL_LP parameters) {
		if (textString == null) {
			throw new IllegalArgumentException(
					"Parameter 'textString' was null.");
		}
		if (parameters == null) {
			throw new IllegalArgumentException("Parameter 'parameters' was null.");
		}

		// This is the same sequence as writeText but without EOL, so the next write continues on
		// the same line.
		byte[] parameterString = this.parameterString(parameters, Document.PrintingType.General);
		Document.addToDoc(this.m_Document, parameterString);
		Document.addToDoc(this.m_Document, textString);
		parameterString = this.parameterEndString(parameters, Document.PrintingType.General);
		Document.addToDoc(this.m_Document, parameterString);
	}

	/**
	 * Writes a bar code to the document with current document parameter
	 * settings.
	 * 
	 * @param barcodeType
	 *            The type of barcode to print.
	 * @param barcodeString
	 *            The data to print as a barcode.
	 * @param bold
	 *            Specifies whether to use bold text in the bar code.
	 * @param scaleFactor
	 *            The scale factor to use.
	 */
	public void writeBarCode(ParametersExPCL_LP.BarcodeExPCL_LP barcodeType,
			String barcodeString, boolean bold, byte scaleFactor) {
		writeBarCode(barcodeType, barcodeString, bold, scaleFactor,
				new ParametersExPCL_LP());
	}

	/**
	 * Writes a bar code to the document with the specified parameters.
	 * 
	 * @param barcodeType
	 *            The type of barcode to print.
	 * @param barcodeString
	 *            The data to print as a barcode.
	 * @param bold
	 *            Specifies whether to use bold text in the bar code.
	 * @param scaleFactor
	 *            The scale factor of the bar code
	 * @param parameters
	 *            Object containing text parameters.
	 */
	public void writeBarCode(ParametersExPCL_LP.BarcodeExPCL_LP barcodeType,
			String barcodeString, boolean bold, byte scaleFactor,
			ParametersExPCL_LP parameters) {
		if (barcodeString == null) {
			throw new IllegalArgumentException(
					"Parameter 'textString' was null.");
		}
		if (parameters == null) {
			throw new IllegalArgumentException("Parameter 'parameters' was null.");
		}

		// Lowercase 'z' selects normal bars and uppercase 'Z' selects bold bars.
		int formatCode = 'z';
		if (bold == true) {
			formatCode = 'Z';
		}

		byte[] parameterString = this.parameterString(parameters,
				Document.PrintingType.Barcode);
		Document.addToDoc(this.m_Document, parameterString);
		Document.addToDoc(this.m_Document, (byte) Document.ESC);
		// The format is the command letter, the barcode type as decimal text, the data length as
		// one character, and the scale factor as one character. The raw data follows.
		Document.addToDoc(
				this.m_Document,
				String.format("%c%d%c%c", (byte) formatCode,
						barcodeType.getValue(), barcodeString.length(),
						scaleFactor));
		Document.addToDoc(this.m_Document, barcodeString);
		Document.addToDoc(this.m_Document, Document.EOL);
	}

	/**
	 * Writes a GS1 DataBar bar code to the document with the current document
	 * parameter settings.
	 * 
	 * @param barcodeType
	 *            The Databar bar code style to print. See GS1DataBar
	 *            enumeration.
	 * @param barcodeString
	 *            The data to print as a bar code.
	 * @param bold
	 *            Specifies whether the bar code should print in bold.
	 * @param thickness
	 *            The thickness of the black bars used in printing the bar code.
	 * @param xUndercut
	 *            How many dots of the generated barcode to remove from the left
	 *            and right ends of the bar code.
	 * @param yUndercut
	 *            How many dots of the generated barcode to remove from the top
	 *            and bottom of the bar code.
	 * @param rowHeight
	 *            Specifies the height in rows.
	 */
	public void writeBarCodeGS1DataBar(ParametersExPCL_LP.GS1DataBar barcodeType,
			String barcodeString, boolean bold, byte thickness, byte xUndercut,
			byte yUndercut, byte rowHeight) {
		writeBarCodeGS1DataBar(barcodeType, barcodeString, bold, thickness,
				xUndercut, yUndercut, rowHeight, new ParametersExPCL_LP());
	}

	/**
	 * Writes a GS1 DataBar bar code to the document with the specified
	 * parameters.
	 * 
	 * @param barcodeType
	 *            The Databar bar code style to print. See GS1DataBar
	 *            enumeration.
	 * @param barcodeString
	 *            The data to print as a bar code.
	 * @param bold
	 *            Specifies whether the bar code should print in bold.
	 * @param thickness
	 *            The thickness of the black bars used in printing the bar code.
	 * @param xUndercut
	 *            How many dots of the generated barcode to remove from the left
	 *            and right ends of the bar code.
	 * @param yUndercut
	 *            How many dots of the generated barcode to remove from the top
	 *            and bottom of the bar code.
	 * @param rowHeight
	 *            Specifies the height in rows.
	 * @param parameters
	 */
	public void writeBarCodeGS1DataBar(ParametersExPCL_LP.GS1DataBar barcodeType,
			String barcodeString, boolean bold, byte thickness, byte xUndercut,
			byte yUndercut, byte rowHeight, ParametersExPCL_LP parameters) {
		if (barcodeString == null) {
			throw new IllegalArgumentException(
					"Parameter 'textString' was null.");
		}
		if (parameters == null) {
			throw new IllegalArgumentException("Parameter 'parameters' was null.");
		}
		// Thickness and row height are limited to 1 through 18 (0x12). The undercut checks below
		// test only the upper bound of 3.
		if (thickness < 0x01 || thickness > 0x12) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'thickness' must be a character from 0x01 to 0x12. Value given was %x.",
							thickness));
		}

		if (xUndercut > 0x03) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'xUndercut' must be a character from 0x00 to 0x03, a value given was %x.",
							xUndercut));
		}

		if (yUndercut > 0x03) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'yUndercut' must be a character from 0x00 to 0x03,  a value given was %x.",
							yUndercut));
		}

		if (rowHeight < 0x01 || rowHeight > 0x12) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'rowHeight' must be a character from 0x01 to 0x12, a value given was %x.",
							rowHeight));
		}

		int formatCode = 'z';
		if (bold == true) {
			formatCode = 'Z';
		}

		byte[] parameterString = this.parameterString(parameters,
				Document.PrintingType.Barcode);
		Document.addToDoc(this.m_Document, parameterString);
		Document.addToDoc(this.m_Document, (byte) Document.ESC);
		// The barcode type digit is fixed at '6' for DataBar. The style, data length and thickness
		// follow as single characters, then both undercuts, the row height and a 0x16 byte.
		Document.addToDoc(this.m_Document, String.format("%c6%c%c%c", (byte) formatCode, barcodeType.getValue(), barcodeString.length(), thickness));
		byte[] formatBytes = { xUndercut, yUndercut };
		Document.addToDoc(this.m_Document, formatBytes);
		Document.addToDoc(this.m_Document, rowHeight);
		Document.addToDoc(this.m_Document, (byte) 0x16);
		Document.addToDoc(this.m_Document, barcodeString);
		Document.addToDoc(this.m_Document, Document.EOL);
	}

	/**
	 * Prints a QR bar code to the document with the current document
	 * parameters.
	 * 
	 * @param barcodeString
	 *            The data to print in the QR Code.
	 * @param bold
	 *            Specifies whether the bar code should print in bold.
	 * @param model
	 *            Specifies the QRCode model to use. Values from 1-2;
	 * @param correctionLevel
	 * @param pixelMultiplier
	 */
	public void writeBarCodeQRCode(String barcodeString, boolean bold,
			int model, byte correctionLevel, int pixelMultiplier) {
		writeBarCodeQRCode(barcodeString, bold, model, correctionLevel,
				pixelMultiplier, new ParametersExPCL_LP());
	}

	/**
	 * Prints a QR bar code to the document with the specified parameters.
	 * 
	 * @param barcodeString
	 *            The data to print in the QR Code.
	 * @param bold
	 *            Specifies whether the bar code should print in bold.
	 * @param model
	 *            Specifies the QRCode model to use. Values range from 1-2.
	 * @param correctionLevel
	 *            Specifies the correction level of the QR code. Valid values:
	 *            'L','M','Q','H'
	 * @param pixelMultiplier
	 *            Specifies the multiplier to use while drawing bar code lines
	 * @param parameters
	 *            The parameters to use for this object
	 */
	public void writeBarCodeQRCode(String barcodeString, boolean bold,
			int model, byte correctionLevel, int pixelMultiplier,
			ParametersExPCL_LP parameters) {
		if (barcodeString == null) {
			throw new IllegalArgumentException(
					"Parameter 'textString' was null.");
		}
		if (parameters == null) {
			throw new IllegalArgumentException("Parameter 'parameters' was null.");
		}
		if (model < 1 || model > 2) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'model' must be an integer from 1 to 2, a value of %d was given.",
							model));
		}
		// The four codes are the ASCII values of 'H', 'Q', 'M' and 'L'. Any other byte is
		// rejected.
		if (correctionLevel != 72 && correctionLevel != 81
				&& correctionLevel != 77 && correctionLevel != 76) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'correctionLevel' must be a 'L', 'M', 'Q' or 'H' char, value given was %c.",
							correctionLevel));
		}
		if (pixelMultiplier < 0 || pixelMultiplier > 4) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'pixelMultiplier' must be an integer from 0 to 4, value given was %d.",
							pixelMultiplier));
		}

		int formatCode = 'z';
		if (bold == true) {
			formatCode = 'Z';
		}

		byte[] parameterString = this.parameterString(parameters,
				Document.PrintingType.Barcode);
		Document.addToDoc(this.m_Document, parameterString);
		Document.addToDoc(this.m_Document, (byte) Document.ESC);
		// The model is written as a decimal digit, 1 or 2, and the correction level as its raw
		// character.
		Document.addToDoc(this.m_Document, String.format("%c7%d%cA", (byte) formatCode, model, correctionLevel));
		// The data length is sent as two bytes, high byte first. For example, 300 characters gives
		// {1, 44}. Lengths of 65536 or more wrap around.
		byte[] lengthBytes = { (byte) (barcodeString.length() / 256),
				(byte) (barcodeString.length() % 256) };
		Document.addToDoc(this.m_Document, lengthBytes);
		// The multiplier, 0 to 4, is written as one ASCII digit rather than a raw byte.
		Document.addToDoc(this.m_Document,
				String.format("%d", pixelMultiplier));
		Document.addToDoc(this.m_Document, barcodeString);
		Document.addToDoc(this.m_Document, Document.EOL);
	}

	/**
	 * Prints a PDF417 bar code to the document with the current document
	 * settings.
	 * 
	 * @param barcodeString
	 *            The data to print in the bar code.
	 * @param redundancyLevel
	 *            The level of redundant data to print.
	 */
	public void writeBarCodePDF417(String barcodeString, int redundancyLevel) {
		writeBarCodePDF417(barcodeString, redundancyLevel,
				new ParametersExPCL_LP());
	}

	/**
	 * Prints a PDF417 bar code to the document with the specified
	 * parameters.
	 * 
	 * @param barcodeString
	 *            The data to print in the bar code.
	 * @param redundancyLevel
	 *            The level of redundant data to print.
	 * @param parameters
	 *            The parameters to use.
	 */
	public void writeBarCodePDF417(String barcodeString, int redundancyLevel,
			ParametersExPCL_LP parameters) {
		if (barcodeString == null) {
			throw new IllegalArgumentException(
					"Parameter 'textString' was null.");
		}
		if (redundancyLevel < 0 || redundancyLevel > 8) {
			throw new IllegalArgumentException(
					String.format(
							"Parameter 'redundancyLevel' must be an integer from 0 to 8, value given was %d.",
							redundancyLevel));
		}

		byte[] parameterString = this.parameterString(parameters,
				Document.PrintingType.Barcode);
		Document.addToDoc(this.m_Document, parameterString);
		Document.addToDoc(this.m_Document, (byte) Document.ESC);
		// The redundancy level is written as a single decimal digit because it is validated to the
		// range 0 to 8.
		Document.addToDoc(this.m_Document, 
				String.format("z91%d002%c", redundancyLevel, (char) 0x06));
		// The length is written high byte first, as in the QR command. For example, a
		// 1000-character string gives {3, 232}.
		byte[] lengthBytes = { (byte) (barcodeString.length() / 256),
				(byte) (barcodeString.length() % 256) };
		Document.addToDoc(this.m_Document, lengthBytes);
		Document.addToDoc(this.m_Document, barcodeString);
		Document.addToDoc(this.m_Document, Document.EOL);
	}

	/**
	 * Reads an image from the specified path and prints it to the printer.
	 * 
	 * @param path
	 *            The absolute path to an image to print.
	 * @param targetWidth
	 *            The desired width of the image on printer.
	 */
	public void writeImage(String path, int targetWidth) {
		// decodeFile returns null when the file cannot be decoded. That case is turned into an
		// IllegalArgumentException.
		Bitmap image = BitmapFactory.decodeFile(path);
		if (image == null) {
			throw new IllegalArgumentException("Unable to load image file.");
		}

		this.writeImage(image, targetWidth);
	}

	/**
	 * Takes a Bitmap image object and prints it to the printer.
	 * 
	 * @param image
	 *            The image to print.
	 * @param targetWidth
	 *            The desired with of the image.
	 */
	public void writeImage(Bitmap image, int targetWidth) {
		if (image == null) {
			throw new IllegalArgumentException(
					"Parameter 'imageObject' was null.");
		}
		int height = image.getHeight();
		int width = image.getWidth();

		// Rows are padded to a multiple of 32 pixels
		int MIN_WIDTH = 32;
		// Width is rounded up to the next multiple of 32 bits, then divided into bytes. For
		// example, a 100-pixel-wide image becomes 128 bits, so 16 bytes per row. Every stored row
		// uses this stride.
		int byteWidthIncludingPadding = ((width + MIN_WIDTH - 1) & ~(MIN_WIDTH - 1))
				/ 8;
		// The same rounding is applied to the requested width. For example, a targetWidth of 384
		// gives 48 bytes per printed row. Rows wider than this are cut off on output, and narrower
		// rows are padded with zero bytes.
		int dataWidth = ((targetWidth + MIN_WIDTH - 1) & ~(MIN_WIDTH - 1)) / 8;

		// Generate an array of bytes out of the image
		byte[] pixels = new byte[height * byteWidthIncludingPadding];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// This is the bit mask for pixel x within its byte, with the most significant bit
				// leftmost. For example, x = 10 falls in byte 1 with mask 0x80 >> 2 = 0x20.
				int pixelBit = 0x80 >> (x & 0x7);

				// Get the color at the pixel location
				int color = image.getPixel(x, y);
				int redChannel = Color.red(color);
				int greenChannel = Color.green(color);
				int blueChannel = Color.blue(color);
				int alphaChannel = Color.alpha(color);

				int intensity = 255;
				// Pixels that are more than half transparent are treated as white, whatever their
				// colour channels hold.
				if (alphaChannel < 128) {
					// print white
					intensity = 255;
				} else {
					// These are the standard luma weights, giving a brightness from 0 to 255. Pure
					// red gives about 76, so it prints. Pure yellow gives about 226, so it does
					// not.
					intensity = (int) (redChannel * 0.299 + greenChannel
							* 0.587 + blueChannel * 0.114);
					// Only pixels darker than 185 set a bit. Raising this value prints more of the
					// image as black.
					if (intensity < 185) {
						// draw on receipt the pixel that are darker than
						// threshold
						pixels[((height - y - 1) * byteWidthIncludingPadding)
								+ (x / 8)] |= pixelBit;
					}
				}
			}
		}

		// Output the pixel data to the printer
		for (int y = height - 1; y >= 0; y--) {
			// Each raster line starts with ESC, 0x56, 0x01, 0x00, followed by exactly dataWidth
			// bytes.
			addToDoc(m_Document, (byte) Document.ESC);
			addToDoc(m_Document, (byte) 0x56);
			addToDoc(m_Document, (byte) 0x01);
			addToDoc(m_Document, (byte) 0x00);

			// The output loop runs over the wider of the two widths, but only positions below
			// dataWidth are emitted.
			int maxWidth = (byteWidthIncludingPadding > dataWidth) ? byteWidthIncludingPadding
					: dataWidth;
			for (int x = 0; x < maxWidth; x++) {
				// When the stored row is narrower, the stored stride is used. Otherwise maxWidth
				// equals byteWidthIncludingPadding, so both branches index the same row.
				int index = (byteWidthIncludingPadding < maxWidth) ? ((y * byteWidthIncludingPadding) + x)
						: ((y * maxWidth) + x);

				if (x < dataWidth) {
					// Columns past the stored image but still inside the target width are filled
					// with blank bytes.
					if (x >= byteWidthIncludingPadding) {
						addToDoc(m_Document, (byte) 0x00);
					} else {
						addToDoc(m_Document, pixels[index]);
					}
				}
			}
		}
	}

	/**
	 * Takes a PDF absolutePath and prints it to the printer.
	 * 
	 * @param pdfFilePath
	 *            The PDF to print.
	 * @param targetWidth
	 *            The desired width of the PDF.
	 */
	public void writePDF(String pdfFilePath, int targetWidth) throws Exception {
		MuPDFCore pdfCore = new MuPDFCore(pdfFilePath);

		try {
			// Get the page count and print each page as an image:
			int pageCount = pdfCore.countPages();

			for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
				float pageWidth = pdfCore.getPageSize(pageIndex).x;
				float pageHeight = pdfCore.getPageSize(pageIndex).y;

				// Calculate a scale factor based on desired width
				float scaleFactor = targetWidth / pageWidth;

				// Calculate new scaled width and height:
				int scaledWidth = (int) (pageWidth * scaleFactor);
				int scaledHeight = (int) (pageHeight * scaleFactor);

				// Create a new Bitmap to hold our image:
				final Bitmap decodedBitmap = Bitmap.createBitmap(scaledWidth,
						scaledHeight, Bitmap.Config.ARGB_8888);

				// Render pdf based on scale and set page:
				pdfCore.drawPage(decodedBitmap, pageIndex, scaledWidth,
						scaledHeight, 0, 0, scaledWidth, scaledHeight,
						pdfCore.new Cookie());

				// Write the image to the printer doc:
				this.writeImage(decodedBitmap, targetWidth);
				decodedBitmap.recycle();
			}
		} finally {
			pdfCore.onDestroy();
		}
	}

	/**
	 * Advances the print media to the next page. Call this to cause the printer
	 * to move the media to an increment that matches the page length of the
	 * document.
	 */
	public void advanceToNextPage() {
		// 0x0C is the form feed byte.
		addToDoc(m_Document, (byte) 0x0C);
	}

	/**
	 * Used to advance the print media to a specific mark defined by the printer
	 * queue.
	 * 
	 * @param index
	 */
	public void advanceToQueueMark(byte index) {
		// The ESC "QF" command is followed by the raw mark index byte.
		addToDoc(m_Document, Document.ESC + "QF");
		addToDoc(m_Document, index);
	}

	/**
	 * Builds the commands sent before each item. parameterEndString sends the matching commands to
	 * switch the same flags off, so both must be updated together.
	 */
	private byte[] parameterString(ParametersExPCL_LP parameters,
			Document.PrintingType printType) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		// Text printing sets the font and every style flag. Barcodes only set the font.
		if (printType == Document.PrintingType.General) {
			// Setup the printing font to use:
			if( parameters.getFontIndex() == 0){
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, String.format("K%d\r", getDefaultFontIndex()));
			}else{
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, String.format("K%d\r", parameters.getFontIndex()));
			}			


			// Set the font size multiplier, inverse if used:
			if (parameters.getIsInverse() == true) {
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, "UR"); // Print text inverted
			}

			// The multiplier bytes are only sent when either axis is doubled.
			if (parameters.getHorizontalMultiplier() == 2
					|| parameters.getVerticalMultiplier() == 2) {
				byte[] commandSequence = { 0x00, 0x00 };
				commandSequence[0] |= (parameters.getHorizontalMultiplier() == 2) ? 0x0E
						: 0x0F; // Set horizontal
																// font multiplier
				commandSequence[1] |= (parameters.getVerticalMultiplier() == 2) ? 0x1C
						: 0x1D; // Set vertical font
																// multiplier
				addToDoc(stream, commandSequence);
			}

			if (parameters.getIsUnderline()) {
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, "UU"); // Print marker detection bars
			}

			if (parameters.getIsBold()) {
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, "U1"); // Print text bold
			}

			if (parameters.getIsUnderline()) {
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, "P-"); // Turn on pitch simulation
			}

			if (parameters.getIsRightToLeftTextDirection()) {
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, "FR"); // Sets right to left text direction
			}

			if (parameters.getIsPCLineDrawCharSet()) {
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, "F2"); // Set the line draw character set
			}
		}

		if (printType == Document.PrintingType.Barcode) {
			// Setup the printing font to use:
			if(parameters.getFontIndex()==0){
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, String.format("K%d\r", getDefaultFontIndex()));
			}else{
				addToDoc(stream, (byte) Document.ESC);
				addToDoc(stream, String.format("K%d\r", parameters.getFontIndex()));
			}
		}

		// set auto power down timer
		if (parameters.getAutoPowerDownTimer() < 100) {
			addToDoc(stream, (byte) Document.ESC);
			// The timer value is zero-padded to two digits with a trailing '0'. For example, 5 is
			// sent as "M050\r". This is only written when the value is below 100.
			addToDoc(stream, String.format("M%02d0\r",
					parameters.getAutoPowerDownTimer()));
		}

		return stream.toByteArray();
	}

	/**
	 * This reverses the flags set in parameterString, apart from the font and the timer. The
	 * caller appends it after the text, so the styles do not carry over to later writes.
	 */
	private byte[] parameterEndString(ParametersExPCL_LP parameters,
			Document.PrintingType printType) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		if (parameters.getIsInverse() == true) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, "Un"); // Turn inverse off
		}

		if (parameters.getHorizontalMultiplier() == 2
				|| parameters.getVerticalMultiplier() == 2) {
			byte[] commandSequence = { 0x0F, 0x1D };
			addToDoc(stream, commandSequence);
		}

		if (parameters.getIsUnderline()) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, "Uu"); // Turn marker detection bars
													// off
		}

		if (parameters.getIsBold()) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, "U0"); // Turn bold off
		}

		if (parameters.getIsUnderline()) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, "P+"); // Turn off pitch simulation
		}

		if (parameters.getIsRightToLeftTextDirection()) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, "FL"); // Restore text direction
		}

		if (parameters.getIsPCLineDrawCharSet()) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, "F1"); // Return to AscII text
		}

		return stream.toByteArray();
	}

	/**
	 * Builds the full printer stream. It starts with ESC "EN", then adds a header of settings that
	 * differ from the defaults, then appends everything written so far. It does not clear the
	 * buffered content, so repeated calls return it again.
	 */
	@Override
	public byte[] getDocumentData() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		addToDoc(stream, (byte) Document.ESC);
		addToDoc(stream, "EN");

		// Print a page length feed if the length is set, otherwise,
		// skip the page length and depend upon printer's auto page length
		// settings.
		if (getPageLength() != 0) {
			addToDoc(stream, (byte) Document.ESC);
			// The default font is selected before the page length command is sent.
			addToDoc(stream, String.format("K%d\r", getDefaultFontIndex()));
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, "TF");

			// Unlike the barcode lengths, the page length is written low byte first. The default
			// 2030 is sent as {0xEE, 0x07}.
			byte[] length = { (byte) (getPageLength() % 256),
					(byte) (getPageLength() / 256) };
			addToDoc(stream, length);
		}

		// Print a line spacing command if line spacing is specified:
		if (getLineSpacing() != 0x03) {
			byte[] lineSpacingCommandSequence = { (byte) Document.ESC, 0x61,
					getLineSpacing() };
			addToDoc(stream, lineSpacingCommandSequence);
		}

		// Print a character remap command if data is specified:
		if (getCharacterRemap() != CharacterSetExPCL.International) {
			byte[] characterRemapSequence = { (byte) Document.ESC, 0x46,
					(byte) getCharacterRemap().getValue() };
			addToDoc(stream, characterRemapSequence);
		}

		// Print a contrast command if data is specified:
		if (getPrintContrastLevel() != 2) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream, String.format("P%d", getPrintContrastLevel()));
		}

		if (getVerticalTabHeight() != (byte) 0xCB) {
			byte[] verticalTabHeightCommandSequence = { (byte) Document.ESC, 0x54,
					0x56, getVerticalTabHeight() };
			addToDoc(stream, verticalTabHeightCommandSequence);
		}

		if (getHorizontalTabWidth() != 0x64) {
			byte[] horizontalTabWidthCommandSequence = { (byte) Document.ESC, 0x54,
					0x48, getHorizontalTabWidth() };
			addToDoc(stream, horizontalTabWidthCommandSequence);
		}

		if (getSensorSensitivity() != (byte) 0xFF) {
			byte[] sensitivityCommandSequence = { (byte) Document.ESC, 0x51, 0x51,
					getSensorSensitivity() };
			addToDoc(stream, sensitivityCommandSequence);
		}

		if (getPaperPresenter() != (byte) 0xBE) {
			byte[] paperPresenterCommandSequence = { (byte) Document.ESC, 0x51, 0x44,
					0x2B, getPaperPresenter() };
			addToDoc(stream, paperPresenterCommandSequence);
		}

		// set auto power down timer
		if (getAutoPowerDownTimer() < 100) {
			addToDoc(stream, (byte) Document.ESC);
			addToDoc(stream,
					String.format("M%02d0\r", getAutoPowerDownTimer()));
		}

		// Append the document contents:
		addToDoc(stream, m_Document.toByteArray());

		return stream.toByteArray();
	}

	/**
	 * Validates the value before storing it. An out-of-range value throws, and then neither the
	 * field nor the document changes.
	 */
	private void setPrintContrastLevel(int value, int minValue, int maxValue) {
		if (value < minValue || value > maxValue) {
			throw new IllegalArgumentException(String.format(
					"Parameter 'value' must be in the range of %d to %d, "
							+ "a value of %d was given.", minValue, maxValue,
					value));
		}

		m_PrintContrastLevel = value;
		addToDoc(m_Document, (byte) Document.ESC);
		addToDoc(m_Document, String.format("P%d", value));
	}

	/**
	 * Validates against the given bounds before storing the value and appending the power down
	 * command.
	 */
	private void setAutoPowerDownTimer(int value, int minValue, int maxValue) {
		if (value < minValue || value > maxValue) {
			throw new IllegalArgumentException(String.format(
					"Parameter 'value' must be in the range of %d to %d, "
							+ "a value of %d was given.", minValue, maxValue,
					value));
		}

		m_AutoPowerDownTimer = value;
		addToDoc(m_Document, (byte) Document.ESC);
		// The two-digit padding does not limit the width. For example, 64800 is sent as
		// "M648000\r".
		addToDoc(m_Document, String.format("M%02d0\r", value));
	}

	/**
	 * These numeric values are sent as the remap byte in the document header.
	 */
	public enum CharacterSetExPCL {
		International(1),
		PCLineDraw(2);
		
		CharacterSetExPCL(int val) {
			this.value = val;
		}
		
		private int value;

		public int getValue() {
			return value;
		}
	}
	
}
