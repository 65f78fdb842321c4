/*
 * Drives the HA pair properties dialog. checkStartData must run first: it resolves the cached
 * selection to one SJmoHAPairVolInfo and keeps it in pairInfo. getModelDirect asks for the HA pair
 * data and for volume, nickname, CLPR, storage system, remote connection, virtual volume, virtual
 * storage system, quorum disk and LU path data. Each is wrapped with the TC dialog's shared direct
 * helper. makeDataModel hands pairInfo to the properties model and the detail model, and any
 * SJcException raised there is converted to a remote replication logical error.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrGetRJiHaPair;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Properties dialog of an HA pair (cache KEY_SELECTED_REMOTE_VOL: the pair row, or the local volume
 * whose first pair is shown): the properties (COM_PROPERTIES) and the detail (COM_DETAIL) of the
 * pair, made from the pair, the pair summaries and the model data.
 */
public class SJctrHaViewPairPropertiesDC extends SJctrDialogDataController {

	private static final int DISP_ID = 0x0210F052;

	private static final String DISP_TITLE = "PAIR_PROPERTIES";

	private static final String KEY_PROPERTIES = "COM_PROPERTIES";

	private static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * Null until checkStartData succeeds; makeDataModel passes it to both models.
	 */
	private SJmoHAPairVolInfo pairInfo = null;

	public SJctrHaViewPairPropertiesDC() throws SJcException {
		super(DISP_ID);
		// Both keys are looked up again in makeDataModel to build the models; the footer has only
		// a close button.
		addDataObjectModel(KEY_PROPERTIES, new SJctrHaViewPairPropertiesPropertiesDataModel());
		addDataObjectModel(KEY_DETAIL, new SJctrHaViewPairPropertiesDetailDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> selected = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		// Only the first selected item is used; any further items are ignored.
		Object obj = (selected == null || selected.isEmpty()) ? null : selected.get(0);
		// A selected local volume is replaced by the first entry of its remote pair list. For
		// example, a volume with two pairs shows its first pair only.
		if (obj != null && !(obj instanceof SJmoHAPairVolInfo)) {
			List<? extends SJmoReplicationPairVolInfo> remotes =
				SJctrRemoteReplicationUtility.getRemoteVolumeInfoList((SJmoReplicationPairVolInfo) obj);
			obj = remotes.isEmpty() ? null : remotes.get(0);
		}
		// The instanceof test is also false for null, so an empty selection, a volume with no
		// pairs, or a first pair that is not HA all end here.
		if (!(obj instanceof SJmoHAPairVolInfo)) {
			logUty.putlog("checkStartData", "Pair Information is null.");
			throw SJctrHaUtility.createRemoteReplicationException(107001);
		}
		pairInfo = (SJmoHAPairVolInfo) obj;
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// The HA pair kind is the one the pair sync rate view uses; it is wrapped with no search
		// terms, like the others.
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJctrGetRJiHaPair()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetLdevDetail()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetLdevNicknameInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetClprInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetSubsystemInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetRemoteReplicationMRCUInfoMgr()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetHUVMVirtualLdev()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetHUVMVirtualDkc()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetQuorumDiskInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetPortLunInfo()));
		return set;
	}

	@Override
	public void makeDataModel() {
		// The base models are built before the pair models are filled.
		super.makeDataModel();
		try {
			((SJctrHaViewPairPropertiesPropertiesDataModel) getDataObjectModel(KEY_PROPERTIES)).makeProperties(pairInfo, this);
			((SJctrHaViewPairPropertiesDetailDataModel) getDataObjectModel(KEY_DETAIL)).makeSummary(pairInfo);
		} catch (SJcException e) {
			// The caught exception is converted and rethrown, so a failure while building the
			// models ends makeDataModel with this error.
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
		}
	}
}
