package lanvivan.client.openldevguard.gui.logging;

import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * This <tt>Formatter</tt> class is format one record message as one line.<br>
 * <br>
 *
 * @see    java.util.logging.Formatter
 * @see    java.util.logging.StreamHandler
 */
public class SingleLineFormatter extends Formatter {
	
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Twelve spaces; the PP and key names are padded or cut to this width so columns line up.
	 */
	private static final String NAME_SPACE = "            ";
	
	/**
	 * constructor.<br>
	 * 
	 */
	public SingleLineFormatter() {
		return;
	}
	
	/**
	 * format a message to one line and return the formated message.<br>
	 * @return String
	 * @see java.util.logging.Formatter#format
	 */
	public final String format(LogRecord pRecord) {
		
		String ppName = Logger.DEFAULT_PPNAME;
		String keyName = Logger.DEFAULT_KEYNAME;
		final Level level = pRecord.getLevel();
		final String message = pRecord.getMessage();
		if (pRecord instanceof DataControlRecord) {
			final DataControlRecord dataRecord = (DataControlRecord)pRecord;
			ppName = dataRecord.getPPName();
			keyName = dataRecord.getKeyName();
		}
		final String append;
		// append the level name only when there is a message.
		if (message == null || message.trim().equals("")){
			append = "";
		}
		else {
			final String levelName = level.getName();
			append = new StringBuffer("    ... (")
						.append("Level=").append(levelName)
						.append(")")
						.toString();
		}
		
		final int BLANK_LENGTH = SingleLineFormatter.NAME_SPACE.length(); 
		final String blankPadding = SingleLineFormatter.NAME_SPACE;
		// Example: "[NewOLG]" (8 chars) becomes "[NewOLG]    "; longer names are cut to 12 chars.
		ppName = (ppName + blankPadding).substring(0, BLANK_LENGTH);
		keyName = (keyName + blankPadding).substring(0, BLANK_LENGTH);
		final String preceding = new StringBuffer()
									.append(ppName)
									.append(" ")
									.append(keyName)
									.toString();
		final StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(preceding).append(" ");
		strBuffer.append(message).append(append).append(SingleLineFormatter.LINE_SEPARATOR);
		final String refFormat = new String(strBuffer);
		
		return refFormat;
	}
	
}
