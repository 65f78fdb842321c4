package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Universal Replicator pair of the LDEV on the replication tab of the LDEV properties dialog ("-" when none).
 */
public class SJctrLdevPropertiesURPairSummaryModel extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef {

	private SJmoReplicationPairVolInfo pair = null;

	@Override
	protected void makeDataObject() {
		SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		pair = null;
		if (ldevInf != null && ldevInf.getUrPairMng() != null) {
			pair = ldevInf.getUrPairMng().getPairVolInfo(ldevInf.getTargetLdevIndex());
		}
		getManageData().setData(KEY_COPYTYPE, (pair == null) ? "-" : getComUtility().getRemoteReplicationUtility().getCopyTypeUrString(pair));
	}

	/** The pair of the LDEV, null when none. */
	public SJmoReplicationPairVolInfo getPairVolInfo() {
		return pair;
	}

	/** The pairs of the LDEV, for the pair properties dialog. */
	public List<SJmoReplicationPairVolInfo> getPairVolList() {
		List<SJmoReplicationPairVolInfo> ret = new ArrayList<SJmoReplicationPairVolInfo>();
		if (pair != null) {
			ret.add(pair);
		}
		return ret;
	}
}
