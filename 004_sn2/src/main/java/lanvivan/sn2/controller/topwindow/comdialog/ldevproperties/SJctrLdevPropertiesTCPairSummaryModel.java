package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * TrueCopy pair of the LDEV on the replication tab of the LDEV properties dialog ("-" when none).
 */
public class SJctrLdevPropertiesTCPairSummaryModel extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef {

	private SJmoReplicationPairVolInfo pair = null;

	@Override
	protected void makeDataObject() {
		SJctrLdevPropertiesData ldevInf = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		pair = null;
		if (ldevInf != null && ldevInf.getTcPairMng() != null) {
			pair = ldevInf.getTcPairMng().getTrueCopyPairVolInfo(ldevInf.getTargetLdevIndex());
		}
		getManageData().setData(KEY_COPYTYPE, (pair == null) ? "-" : getComUtility().getRemoteReplicationUtility().getCopyTypeTcString(pair));
	}

	/** The pair of the LDEV, null when none. */
	public SJmoReplicationPairVolInfo getPairVolInfo() {
		return pair;
	}
}
