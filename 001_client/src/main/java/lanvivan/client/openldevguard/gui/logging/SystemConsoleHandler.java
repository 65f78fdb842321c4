package lanvivan.client.openldevguard.gui.logging;

import java.io.OutputStream;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * This <tt>Handler</tt> class is output log to System.out console<br>
 * <br>
 *
 * @see    java.util.logging.Handler
 * @see    java.util.logging.StreamHandler
 */
public class SystemConsoleHandler extends StreamHandler {

	/**
	 * constructor.<br>
	 * only call <tt>SystemConsoleHandler(OutputStream os, Formatter pFormatter)</tt>.<br>
	 *
	 */
	public SystemConsoleHandler() {
		// All records go to System.out; with no filter only the logger level limits them.
		this(System.out, null);
	}
	/**
	 * constructor.<br>
	 * 
	 * @param os output data stream
	 * @param pFormatter log formatter
	 */
	private SystemConsoleHandler(OutputStream os, Formatter pFormatter) {
		super();
		final Formatter formatter = (pFormatter == null) ? createDefaultFormatter() : pFormatter;
		final Filter filter = createDefaultFilter();
		setOutputStream(os);
		setFormatter(formatter);
		setLevel(Level.ALL);
		setFilter(filter);
		return;
	}
	/**
	 * create formatter.<br>
	 * This formatter use SingleLineFormatter.<br>
	 * 
	 * @return Default Formatter
	 * @see    lanvivan.client.openldevguard.gui.logging.SingleLineFormatter
	 */
	protected final Formatter createDefaultFormatter() {
		return new SingleLineFormatter();
	}
	/**
	 * create filter.<br>
	 * This filter what no condition for logging publish<br>
	 *
	 * @return Default Filter
	 */
	protected final Filter createDefaultFilter() {
		// A null filter means every record that passes the level is written.
		return null;
	}
	
	public final synchronized void publish(LogRecord record) {
		super.publish(record);
		// Each record is flushed at once so console output is not held in the buffer.
		flush();
		return;
	}
	

}
