package lanvivan.sn2.com.utility.Logger.inf;

/**
 * Logger of the web side. A message is written as [function][item1][item2][item3]; levels are
 * Logback's (5000 TRACE, 10000 DEBUG, 20000 INFO, 30000 WARN, 40000 ERROR).
 */
public interface SJcLoggerInterface {

	public void trace(String function, String item1, String item2, String item3);

	public void trace(String function, String item1, String item2, String item3, Throwable ex);

	public void debug(String function, String item1, String item2, String item3);

	public void debug(String function, String item1, String item2, String item3, Throwable ex);

	public void info(String function, String item1, String item2, String item3);

	public void info(String function, String item1, String item2, String item3, Throwable ex);

	public void warn(String function, String item1, String item2, String item3);

	public void warn(String function, String item1, String item2, String item3, Throwable ex);

	public void error(String function, String item1, String item2, String item3);

	public void error(String function, String item1, String item2, String item3, Throwable ex);

	public void trace(String msg);

	public void debug(String msg);

	public void info(String msg);

	public void warn(String msg);

	public void error(String msg);

	/**
	 * Sets the user written on each line.
	 */
	public void setUserInfo(String userName, String sessionId);
}
