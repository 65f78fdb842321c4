package lanvivan.sn2.sn2com.execapp;

/**
 * Constants of the applications of the web side.
 */
public interface SJappDefConst {

	/** The head of the URL of a file that the web side serves under the storage system's root. */
	String URL_BASEHEAD = "/";
}
