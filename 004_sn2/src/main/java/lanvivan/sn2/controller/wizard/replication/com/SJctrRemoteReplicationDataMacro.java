package lanvivan.sn2.controller.wizard.replication.com;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Macros of the remote replication screens (remote copy TC/TCMF, journal copy UR/URMF): volume
 * positions, port kinds, models, journal functions and statuses.
 */
public class SJctrRemoteReplicationDataMacro {

	/** Volume positions of a remote copy pair (open), and of a mainframe one. */
	public static final int[] BITMAPDATA_VOL_POS_TC = { SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL };

	public static final int[] BITMAPDATA_VOL_POS_TCMF = { SJmoDataMacro_IF.PAIRVOL_POS_TCMF_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_TCMF_SVOL };

	/** Port kinds of the ports of remote paths (SJmoPortDetail.getByPortKindNo). */
	public static final int FIBRE_PORT_KIND = SJctrPortUtility.PORT_KIND_FIBRE;

	public static final int ISCSI_PORT_KIND = SJctrPortUtility.PORT_KIND_ISCSI;

	/** Models (controller IDs) of remote storage systems that take remote paths over iSCSI. */
	public static final Set<Integer> REMOTE_CONNECTION_ISCSI_PORT_ENABLE_MODEL_ID = new HashSet<Integer>();

	/** Functions of a journal group (SJctrRemoteReplicationUtility.checkAvailableFunction). */
	public static final int FUNC_ASSIGN_JNL_VOLS_ADD = 1;

	public static final int FUNC_ASSIGN_JNL_VOLS_REMOVE = 2;

	/** Mirror statuses of a mirror that is stopping (halting) or stopped. */
	public static final Set<Integer> MIRROR_STAUTS_HALTING_STOPPING = new HashSet<Integer>();

	/** Pair statuses (journal copy) whose sync rate is shown: COPY, PAIR, PSUS, PSUE. */
	public static final Set<Integer> EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_UR_URMF = new HashSet<Integer>();

	static {
		REMOTE_CONNECTION_ISCSI_PORT_ENABLE_MODEL_ID.add(SJctrRemoteReplicationUtility.MODEL_RAID800);
		REMOTE_CONNECTION_ISCSI_PORT_ENABLE_MODEL_ID.add(SJctrRemoteReplicationUtility.MODEL_HM800);
		MIRROR_STAUTS_HALTING_STOPPING.add(SJctrRemoteReplicationUtility.MIRROR_STATUS_STOPPING);
		MIRROR_STAUTS_HALTING_STOPPING.add(SJctrRemoteReplicationUtility.MIRROR_STATUS_STOPPED);
		EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_UR_URMF.add(SJctrRemoteReplicationUtility.UR_STATUS_COPY);
		EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_UR_URMF.add(SJctrRemoteReplicationUtility.UR_STATUS_PAIR);
		EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_UR_URMF.add(SJctrRemoteReplicationUtility.UR_STATUS_PSUS);
		EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_UR_URMF.add(SJctrRemoteReplicationUtility.UR_STATUS_PSUE);
	}

	private SJctrRemoteReplicationDataMacro() {
	}
}
