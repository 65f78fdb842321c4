package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * global-active device pair of the LDEV on the replication tab of the LDEV properties dialog ("-" when none).
 */
public class SJctrLdevPropertiesHAPairSummaryModel extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef {

	private SJmoReplicationPairVolInfo pair = null;

	@Override
	protected void makeDataObject() {
		SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		pair = null;
		if (ldevInf != null && ldevInf.getHaPairMng() != null) {
			pair = ldevInf.getHaPairMng().getHAPairVolInfo(ldevInf.getTargetLdevIndex());
		}
		getManageData().setData(KEY_COPYTYPE, (pair == null) ? "-" : getComUtility().getHaUtility().getCopyTypeHaString(pair));
	}

	/** The pair of the LDEV, null when none. */
	public SJmoReplicationPairVolInfo getPairVolInfo() {
		return pair;
	}
}
