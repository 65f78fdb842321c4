package lanvivan.client.monitor.com;

import java.io.PrintStream;
import java.io.PrintWriter;

@SuppressWarnings("serial")
public class RJHihSuperException extends RuntimeException {

	private int errLevel = 0;

	public RJHihSuperException() {
		this(null);
	}

	public RJHihSuperException(String msg) {
		super(msg);
	}

	public RJHihSuperException(String msg,int level) {
		super(msg);
		this.errLevel = level;
	}

	/**
	 * Every overload writes only toString(), to System.out or to the given stream, so no
	 * stack trace is ever printed.
	 */
	public void printStackTrace() {
		System.out.println(this.toString());
	}

	public void printStackTrace(PrintStream err) {
		err.println(this.toString());
	}

	public void printStackTrace(PrintWriter err) {
		err.println(this.toString());
	}

	public int getErrLevel() {
		return errLevel;
	}

}
