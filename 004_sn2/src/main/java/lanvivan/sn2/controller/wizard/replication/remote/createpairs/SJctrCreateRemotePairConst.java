package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Constants of the create remote pairs wizard: the keys of the copy type pull-down (each the copy
 * type number the wizard works with) and the copy types whose available volumes are shown with the
 * journal copy pairs they already have.
 */
public final class SJctrCreateRemotePairConst {

	/** Copy type 0: remote copy (TC). */
	public static final String KEY_COPY_TYPE_TC_STR = "0";

	/** Copy type 1: remote copy for mainframe volumes (TCMF). */
	public static final String KEY_COPY_TYPE_TCMF_STR = "1";

	/** Copy type 2: journal copy (UR). */
	public static final String KEY_COPY_TYPE_UR_STR = "2";

	/** Copy type 3: journal copy for mainframe volumes (URMF). */
	public static final String KEY_COPY_TYPE_URMF_STR = "3";

	/** Copy types whose available volumes carry their existing journal copy pairs. */
	public static final Set<Integer> REQUIRED_PAIRED_INFO_COPYTYPE =
		Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(2, 3)));

	private SJctrCreateRemotePairConst() {
	}
}
