package lanvivan.sn2.com.utility.fileuty;

/**
 * A directory that the file processor is told about.
 */
public class SJcFileUtyDirInfo {

	public SJcFileUtyDirInfo() {
	}
}
