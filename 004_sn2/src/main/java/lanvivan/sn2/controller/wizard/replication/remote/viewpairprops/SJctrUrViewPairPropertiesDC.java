/*
 * Drives the journal copy (UR) properties dialog for one volume and its pairs. checkStartData
 * collects UR pair rows from the cached selection, expands any other replication volume into its
 * remote pair list, and takes localVol from the first pair. getModelDirect turns each pair into
 * one getHurPairDetail entry built from its local LU path, the local index, the mirror ID and the
 * model ID, and also requests volume, journal, connection and LU path data. makeDataModel hands
 * localVol and the pairs to the properties model. All three share remoteVolList and localVol, so
 * checkStartData must run first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURget1PairDetailParam;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.SJmoReplicationLuPathInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Properties dialog of a journal copy (UR) volume (cache KEY_SELECTED_REMOTE_VOL: its pair rows, or
 * the local volume): the properties (COM_PROPERTIES) of its one or two pairs, made from the pairs,
 * their details read from the storage system and the model data.
 */
public class SJctrUrViewPairPropertiesDC extends SJctrDialogDataController {

	private static final int DISP_ID = 0x0210F051;

	private static final String DISP_TITLE = "PAIR_PROPERTIES";

	private static final String KEY_PROPERTIES = "COM_PROPERTIES";

	/**
	 * Taken from the first pair in checkStartData; when null, each request entry gets an index of
	 * 0.
	 */
	private SJmoReplicationPairVolInfo localVol = null;

	/**
	 * Refilled on every checkStartData call and read by both later steps; it holds one entry per
	 * pair to show.
	 */
	private List<SJmoUniversalReplicatorPairVolInfo> remoteVolList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

	public SJctrUrViewPairPropertiesDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_PROPERTIES, new SJctrUrViewPairPropertiesPropertiesDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		List<?> selected = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		// Reset so that a repeated check does not append the same pairs twice.
		remoteVolList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		// A null selection is treated as empty, which leads to the exception below.
		for (Object obj : selected == null ? new ArrayList<Object>() : selected) {
			if (obj instanceof SJmoUniversalReplicatorPairVolInfo) {
				remoteVolList.add((SJmoUniversalReplicatorPairVolInfo) obj);
			} else if (obj instanceof SJmoReplicationPairVolInfo) {
				remoteVolList.addAll((List<SJmoUniversalReplicatorPairVolInfo>)
					SJctrRemoteReplicationUtility.getRemoteVolumeInfoList((SJmoReplicationPairVolInfo) obj));
			}
		}
		// Reached when no selected item gave a pair.
		if (remoteVolList.isEmpty()) {
			logUty.putlog("checkStartData", "Pair Information is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		// The first pair decides the local volume, and that volume is used in every request entry.
		localVol = SJctrRemoteReplicationUtility.getLocalVolume(remoteVolList.get(0));
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		HURgetPairDetailParam param = new HURgetPairDetailParam();
		param.pair = new ArrayList<HURget1PairDetailParam>();
		for (SJmoUniversalReplicatorPairVolInfo remote : remoteVolList) {
			// When isSvol holds for the pair, its P-VOL LU path is taken as the local path;
			// otherwise its S-VOL path is used.
			SJmoReplicationLuPathInfo localPath = SJctrRemoteReplicationUtility.isSvol(remote) ? remote.getPVolLuPath() : remote.getSVolLuPath();
			HURget1PairDetailParam one = new HURget1PairDetailParam();
			one.vol = new HUR1DataVol();
			one.vol.port = localPath.getLuPath().getSPort();
			one.vol.hostGroup = localPath.getLuPath().getSHostGroup();
			one.vol.lun = localPath.getLuPath().getILUN();
			// For example, two pairs of the same volume give two entries with the same port, host
			// group, LUN and index but different mirror IDs.
			one.vol.culdev = (localVol == null) ? 0 : localVol.getIndex();
			one.mirrorID = remote.getMirrorId();
			one.modelID = remote.getModelId();
			param.pair.add(one);
		}
		// The first pair alone decides between the mainframe and open request type for the whole
		// request.
		int iOpenMf = SJctrRemoteReplicationUtility.isMainframe(remoteVolList.get(0)) ? SJmoDataMacro_IF.UR_PAIR_PP_MF : SJmoDataMacro_IF.UR_PAIR_PP_OPEN;
		// A single request carries every pair's entry.
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJctrGetHurPairDetail(iOpenMf, param)));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetLdevDetail()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetLdevNicknameInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetLdevLuseInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetClprInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetSubsystemInfo()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetRemoteReplicationMRCUInfoMgr()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetUniversalReplicatorJnlGrpMgr()));
		set.add(SJctrTcViewPairPropertiesDC.direct(new SJmoGetPortLunInfo()));
		return set;
	}

	@Override
	public void makeDataModel() {
		// The base models are built before the properties are filled.
		super.makeDataModel();
		try {
			((SJctrUrViewPairPropertiesPropertiesDataModel) getDataObjectModel(KEY_PROPERTIES)).makeProperties(localVol, remoteVolList, this);
		} catch (SJcException e) {
			// The caught exception is converted and rethrown, so a failure ends makeDataModel with
			// this error.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
	}
}
