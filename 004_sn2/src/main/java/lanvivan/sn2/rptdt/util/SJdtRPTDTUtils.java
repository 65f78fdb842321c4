/*
 * Helpers for the report tool: a throwable's stack trace as text for a log line, and a summary of
 * the JVM heap in whole megabytes.
 */
package lanvivan.sn2.rptdt.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utilities of the report generation.
 */
public class SJdtRPTDTUtils {

	/**
	 * Bytes in a megabyte. The divisions truncate, so 1,572,864 free bytes shows as 1.
	 */
	private static final long MEGA = 1024L * 1024L;

	private SJdtRPTDTUtils() {
	}

	public static String getPrintStackTrace(Throwable t) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/** The memory in use, in MB. */
	public static String getMemoryInfo() {
		Runtime rt = Runtime.getRuntime();
		return "Memory(MB) total=" + (rt.totalMemory() / MEGA) + " free=" + (rt.freeMemory() / MEGA)
				+ " max=" + (rt.maxMemory() / MEGA);
	}
}
