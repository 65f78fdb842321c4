package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.com;

/**
 * Keys of the pair properties dialogs of the remote pairs.
 */
public class SJctrViewRemotePairPropertiesDataMacro {

	/** The path group links to the remote connection (the local volume is the P-VOL). */
	public static final String KEY_PATH_LINK_FLG = "COM_PATH_LINK_FLG";

	/** As KEY_PATH_LINK_FLG, for the first and the second pair of a journal copy volume. */
	public static final String KEY_PATH_LINK_FLG_PAIR1 = "COM_PATH_LINK_FLG_PAIR1";

	public static final String KEY_PATH_LINK_FLG_PAIR2 = "COM_PATH_LINK_FLG_PAIR2";

	private SJctrViewRemotePairPropertiesDataMacro() {
	}
}
