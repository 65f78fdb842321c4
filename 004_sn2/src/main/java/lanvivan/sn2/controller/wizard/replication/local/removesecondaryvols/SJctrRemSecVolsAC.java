/*
 * Turns the TI pairs of the confirm data into the request that the base apply controller sends.
 * setApplyData must run first. It stores the pairs twice: as the TI-typed list that getSetList
 * reads, and as the base applyInfo. It also fixes the copy type to TI. getSetList then builds one
 * detail per pair, naming its P-VOL, mirror unit and S-VOL with the unmap command. All the details
 * go into a single main record.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Apply command removing the secondary volumes of TI pairs: one snapshot request that unmaps the
 * S-VOL of each pair (the pairs stay, without S-VOL).
 */
public class SJctrRemSecVolsAC extends SJctrOperationLReplicaPairsBaseAC {

	private static final long serialVersionUID = -2519786283616386012L;

	/** Copy type of the TI pairs */
	private static final short COPYTYPE_TI = 3;
	/** Command kind: unmap */
	private static final short PAIR_UNMAP = 7;
	/** Snapshot kind: TI */
	private static final short SSKIND_TI = 1;
	/** Command option: unmap S-VOL */
	private static final short CMDOPT_SVOL = 0x0003;

	/**
	 * Starts empty, so calling getSetList before setApplyData yields a request with zero pairs.
	 */
	private List<SJmoLocalReplicationTiPairVolInfo> tiPairList = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();

	public void setApplyData(SJctrRemSecVolsConfirmData confirmData) {
		this.tiPairList = confirmData.getPairsInfo();
		// A new list of the base pair type holding the same pair objects, because applyInfo is
		// typed for plain local pairs.
		this.applyInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>(tiPairList);
		this.copytype = COPYTYPE_TI;
	}

	@Override
	public ArrayList<?> getSetList() {
		// One detail per pair, in list order; for 3 pairs the array has length 3 and iPairNum
		// below is 3.
		MRCFsetQSPairDetail[] details = new MRCFsetQSPairDetail[tiPairList.size()];
		for (int i = 0; i < details.length; i++) {
			SJmoLocalReplicationTiPairVolInfo pair = tiPairList.get(i);
			MRCFsetQSPairDetail detail = new MRCFsetQSPairDetail();
			detail.setSCmdKind(PAIR_UNMAP);
			detail.setSSnapshotKind(SSKIND_TI);
			detail.setSCmdOpt(CMDOPT_SVOL);
			// The TI pair info is itself an LDEV index, that of its P-VOL, so it converts
			// directly.
			detail.setPVolIndex(toRmiIndex(pair));
			detail.setSMuNum(pair.getMu());
			detail.setSVolIndex(toRmiIndex(pair.getsVolIndex()));
			details[i] = detail;
		}
		MRCFsetQSPairMain applyMain = new MRCFsetQSPairMain();
		applyMain.setIPairNum(details.length);
		applyMain.setPairInf(details);
		// Capacity 1: all the pairs go in one request, not one request per pair.
		ArrayList<MRCFsetQSPairInfo_IN> applyList = new ArrayList<MRCFsetQSPairInfo_IN>(1);
		applyList.add(new MRCFsetQSPairInfo_IN(applyMain));
		return applyList;
	}

	/**
	 * Copies the three address parts of the model index into the index type used by the request.
	 */
	private static RJiLDEVIndex toRmiIndex(SJmoLdevIndex ldev) {
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		return index;
	}
}
