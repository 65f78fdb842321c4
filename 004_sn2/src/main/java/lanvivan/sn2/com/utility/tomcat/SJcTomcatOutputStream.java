package lanvivan.sn2.com.utility.tomcat;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Output stream that writes what the container prints, line by line, to a log.
 */
public class SJcTomcatOutputStream extends OutputStream {

	private final SJcLoggerInterface logger;

	private final ByteArrayOutputStream line = new ByteArrayOutputStream();

	public SJcTomcatOutputStream(SJcLoggerInterface logger) {
		this.logger = logger;
	}

	@Override
	public synchronized void write(int b) {
		if (b == '\n') {
			writeLine();
		} else if (b != '\r') {
			line.write(b);
		}
	}

	/**
	 * Writes the rest of the last line.
	 */
	@Override
	public synchronized void close() {
		if (line.size() != 0) {
			writeLine();
		}
	}

	private void writeLine() {
		String text = new String(line.toByteArray());
		line.reset();
		logger.info(text);
	}
}
