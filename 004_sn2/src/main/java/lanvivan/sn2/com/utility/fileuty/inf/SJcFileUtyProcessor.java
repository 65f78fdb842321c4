package lanvivan.sn2.com.utility.fileuty.inf;

/**
 * Gives SJcFileUty the file objects it works on.
 */
public interface SJcFileUtyProcessor {

	/**
	 * @param path full path of the file or directory
	 */
	public SJcFileInterface getSJcFile(String path);
}
