package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the details of the remote copy (TC) pairs of local volumes (getRmcpPair of the volumes;
 * each summary made into a pair detail, the remote LU as the P-VOL's or the S-VOL's LU; the SMPL summary of a
 * volume in no pair is skipped).
 */
public class SJctrGetRmcp1PairDetailList extends SJmoGetThroughRmiData {

	/** Type bit of a summary whose local volume is the S-VOL. */
	private static final int TYPE_SVOL = 0x02;

	public SJctrGetRmcp1PairDetailList(Robj_interface_RJiLDEVIndex[] ldevs) {
		super("getRmcpPair", new Class[] { int.class, Robj_interface_RJiLDEVIndex[].class }, new Object[] { Integer.valueOf(0), ldevs });
	}

	@Override
	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<RMCPget1PairDetail> ret = new ArrayList<RMCPget1PairDetail>();
		RMCPgetPair rmiData = (RMCPgetPair) objRmi;
		if (rmiData == null || rmiData.PairSummary == null) {
			return ret;
		}
		for (RMCPget1PairSummary summary : rmiData.PairSummary) {
			if (summary.PairStatus == SJctrRemoteReplicationUtility.TC_STATUS_SMPL) {
				continue;
			}
			RMCPget1PairDetail detail = new RMCPget1PairDetail();
			detail.VolumeType = ((summary.Type & TYPE_SVOL) == 0) ? 0 : 1;
			detail.SN = summary.PairSN;
			detail.SSID = summary.PairSSID;
			detail.CUFree = summary.CUFree;
			detail.PairRCUID = summary.PairRCUID;
			detail.PairControllerID = summary.PairControllerID;
			RMCPgetHorcPairLU local = new RMCPgetHorcPairLU();
			RMCPgetHorcPairLU remote = (summary.PairLU == null) ? new RMCPgetHorcPairLU() : summary.PairLU;
			detail.PLUN = (detail.VolumeType == 0) ? local : remote;
			detail.SLUN = (detail.VolumeType == 0) ? remote : local;
			detail.PVolEmulation = "OPEN-V";
			detail.SVolEmulation = "OPEN-V";
			detail.PairStatus = summary.PairStatus;
			detail.CopyPace = summary.Tracks;
			detail.Priority = summary.Priority;
			detail.CorrespondRate = summary.CopyProgress;
			detail.HostEnable = summary.HostEnable;
			detail.HostPairStatus = summary.HostPairStatus;
			detail.PairOption = summary.PairOption;
			ret.add(detail);
		}
		return ret;
	}
}
