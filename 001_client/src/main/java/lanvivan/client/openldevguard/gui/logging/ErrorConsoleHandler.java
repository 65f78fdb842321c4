package lanvivan.client.openldevguard.gui.logging;

import java.io.OutputStream;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * This <tt>Handler</tt> class is output error/warning log to 
 * System.err console<br>.
 * <br>
 *
 * @see    java.util.logging.Handler
 * @see    java.util.logging.StreamHandler
 */
public class ErrorConsoleHandler extends StreamHandler {

	/**
	 * constructor.<br>
	 * only call <tt>ErrorConsoleHandler(OutputStream os, Formatter pFormatter)</tt>.<br>
	 *
	 */
	public ErrorConsoleHandler() {
		this(System.err, null);
		return;
	}
	/**
	 * constructor.<br>
	 * <br>
	 * @param os output data stream
	 * @param pFormatter log formatter
	 */
	private ErrorConsoleHandler(OutputStream os, Formatter pFormatter) {
		super();
		// A null formatter falls back to SingleLineFormatter; the public constructor always passes
		// null.
		final Formatter formatter = (pFormatter == null) ? createDefaultFormatter() : pFormatter;
		
		final Filter filter = createDefaultFilter();
		
		setOutputStream(os);
		setFormatter(formatter);
		// The handler level lets everything through, so the filter alone decides what reaches
		// System.err.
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
	private Formatter createDefaultFormatter() {
		return new SingleLineFormatter();
	}
	/**
	 * create filter.<br>
	 * This filter only message that logging level is WARNING or SEVERE<br>
	 *
	 * @return Default Filter
	 */
	private Filter createDefaultFilter() {
		final Filter filter = new Filter() {
			public boolean isLoggable(LogRecord record) {
				boolean refIsLoggable = false;
				final Level level = record.getLevel();
				// Only SEVERE and WARNING pass; CONFIG and INFO are dropped, as are the FINE
				// levels.
				refIsLoggable = level.equals(Level.SEVERE) || level.equals(Level.WARNING);
				return refIsLoggable;
			}
		};
		return filter;
	}
	
	public final synchronized void publish(LogRecord record) {
		super.publish(record);
		// Flushing after each record shows errors at once instead of holding them in the stream
		// buffer.
		flush();
		return;
	}
	
}
