/*
 * Drives the remote copy (TC) pair properties dialog. checkStartData resolves the cached selection
 * to one SJmoTrueCopyPairVolInfo, kept in pairInfo. getModelDirect uses that pair's local volume
 * to request its pair summaries, alongside volume, nickname, LUSE, CLPR, storage system, remote
 * connection and LU path data. makeDataModel builds the properties from pairInfo. The
 * package-level direct helper wraps a kind with no search terms, and the HA and UR dialogs also
 * call it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Properties dialog of a remote copy (TC) pair (cache KEY_SELECTED_REMOTE_VOL: the pair row, or the
 * local volume whose first pair is shown): the properties (COM_PROPERTIES) made from the pair, its
 * details read from the storage system and the model data.
 */
public class SJctrTcViewPairPropertiesDC extends SJctrDialogDataController {

	private static final int DISP_ID = 0x0210F050;

	private static final String DISP_TITLE = "PAIR_PROPERTIES";

	private static final String KEY_PROPERTIES = "COM_PROPERTIES";

	/**
	 * Set by checkStartData; getModelDirect and makeDataModel both read it, so checkStartData must
	 * run before them.
	 */
	private SJmoTrueCopyPairVolInfo pairInfo = null;

	public SJctrTcViewPairPropertiesDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_PROPERTIES, new SJctrTcViewPairPropertiesPropertiesDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> selected = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		// Only the first selected item is used.
		Object obj = (selected == null || selected.isEmpty()) ? null : selected.get(0);
		// A local volume is replaced by the first entry of its remote pair list.
		if (obj != null && !(obj instanceof SJmoTrueCopyPairVolInfo)) {
			List<? extends SJmoReplicationPairVolInfo> remotes =
				SJctrRemoteReplicationUtility.getRemoteVolumeInfoList((SJmoReplicationPairVolInfo) obj);
			obj = remotes.isEmpty() ? null : remotes.get(0);
		}
		// Null fails the instanceof test as well, so an empty selection, a volume with no pairs,
		// or a first pair that is not TC all stop here.
		if (!(obj instanceof SJmoTrueCopyPairVolInfo)) {
			logUty.putlog("checkStartData", "Pair Information is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		pairInfo = (SJmoTrueCopyPairVolInfo) obj;
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// The local side of the pair decides which volume's summaries are read.
		SJmoLdevIndex local = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(pairInfo);
		RJiLDEVIndex ldev = new RJiLDEVIndex();
		// With no local volume, the request carries an RJiLDEVIndex on which setLDEVIndex was
		// never called.
		if (local != null) {
			ldev.setLDEVIndex(local.getSLdkc(), local.getSCu(), local.getSLdev());
		}
		// A one-element array, so summaries are requested for this volume alone.
		set.add(direct(new SJctrGetRmcp1PairDetailList(new Robj_interface_RJiLDEVIndex[] { ldev })));
		set.add(direct(new SJmoGetLdevDetail()));
		set.add(direct(new SJmoGetLdevNicknameInfo()));
		set.add(direct(new SJmoGetLdevLuseInfo()));
		set.add(direct(new SJmoGetClprInfo()));
		set.add(direct(new SJmoGetSubsystemInfo()));
		set.add(direct(new SJmoGetRemoteReplicationMRCUInfoMgr()));
		set.add(direct(new SJmoGetPortLunInfo()));
		return set;
	}

	/**
	 * Package-private and static so the HA and UR dialogs can reuse it; each kind gets a new,
	 * empty search term list.
	 */
	static SJctrGetDirectWrapper direct(SJmoGetKind_IF kind) {
		return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
	}

	@Override
	public void makeDataModel() {
		// The base models are built before the properties are filled.
		super.makeDataModel();
		try {
			((SJctrTcViewPairPropertiesPropertiesDataModel) getDataObjectModel(KEY_PROPERTIES)).makeProperties(pairInfo, this);
		} catch (SJcException e) {
			// The caught exception is converted and rethrown, so a failure ends makeDataModel with
			// this error.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
	}
}
