package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Local replication pairs of the LDEV on the LDEV properties dialog (its own pair and the pairs
 * of which it is the primary volume); the subclasses keep the pairs of one kind.
 */
public class SJctrLdevPropertiesPairTableModel extends SJctrTableDataModel implements SJctrLdevPropertiesDef {

	public SJctrLdevPropertiesPairTableModel() {
		setPaging(false);
	}

	@Override
	protected void setControllerData() {
		SJctrLdevPropertiesData data = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		List<SJmoLocalReplicationPairVolInfo> pairs = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		if (data != null) {
			if (data.getPairInf() != null) {
				pairs.add(data.getPairInf());
			}
			pairs.addAll(data.getTargetPvolPairList());
		}
		setBasicData(SJmoLocalReplicationPairVolInfo.class, pairs);
	}
}
