package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;

/**
 * Confirmation data of the create remote pairs wizard (TC, TCMF, UR, URMF): the copy type, the
 * pairs to create and the model data their tables are shown from, kept as they were when the
 * pairs were chosen.
 */
public class SJctrCreatePairsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	private int copyType = -1;

	private List<SJctrCreateTrueCopyPairVolInfo> tcPairsInfo = new ArrayList<SJctrCreateTrueCopyPairVolInfo>();

	private List<SJctrCreateUniversalReplicatorPairVolInfo> urPairsInfo = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>();

	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}

	public void setTcPairsInfo(List<SJctrCreateTrueCopyPairVolInfo> tcPairsInfo) {
		this.tcPairsInfo = tcPairsInfo;
	}

	public void setUrPairsInfo(List<SJctrCreateUniversalReplicatorPairVolInfo> urPairsInfo) {
		this.urPairsInfo = urPairsInfo;
	}

	/** Keeps the model data of the wizard's cache that the tables of the pairs are shown from. */
	public void setNeedData(SJctrWizardDataController dc) {
		SJctrModelDataProxy proxy = dc.getProxy();
		Class<?>[] kinds = { SJmoGetLdevDetail.class, SJmoGetLdevNicknameInfo.class, SJmoGetLdevLuseInfo.class,
			SJmoGetClprInfo.class, SJmoGetPortDetail.class, SJmoGetPortLunInfo.class, SJmoGetPortHostGroupInfo.class,
			SJmoGetPortIscsiTargetInfo.class, SJmoGetUniversalReplicatorJnlGrpMgr.class };
		for (Class<?> kind : kinds) {
			needDataMap.put(kind.getName(), proxy.getCache(kind));
		}
	}
}
