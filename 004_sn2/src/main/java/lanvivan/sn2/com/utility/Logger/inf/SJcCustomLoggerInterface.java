package lanvivan.sn2.com.utility.Logger.inf;

/**
 * Logger that also takes the level as a value, as the client's log lines come.
 */
public interface SJcCustomLoggerInterface extends SJcLoggerInterface {

	public void putLog(String msg, int level);

	public void putLog(String function, String item1, String item2, String item3, int level);

	public void putLog(String function, String item1, String item2, String item3, Throwable ex, int level);

	public void putLog(String msg, String level);

	public void putlog(String msg, String level);

	public void putlog(String function, String item1, String item2, String item3, int level);

	public void putlog(String function, String item1, String item2, String item3, Throwable ex, int level);
}
