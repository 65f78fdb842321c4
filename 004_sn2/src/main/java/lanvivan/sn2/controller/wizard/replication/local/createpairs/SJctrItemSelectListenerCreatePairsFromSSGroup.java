/*
 * Opens the thin image create pairs wizard when an item is selected, aimed at the snapshot groups
 * selected in the data controller's COM_TABLE, or the plain wizard when none are selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;

/**
 * {@link SJctrItemSelectListener}の実装クラス。<br/>
 * 選択されたスナップショットグループを対象にTIペア作成ウィザードを起動する。
 */
public class SJctrItemSelectListenerCreatePairsFromSSGroup implements SJctrItemSelectListener {

	/**
	 * {@inheritDoc}<br/>
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// A deselect event does nothing.
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();

			SJctrTableDataModel<?, ?> ssGrpTopTable = (SJctrTableDataModel<?, ?>) dc.getDataObjectModel("COM_TABLE");
			List<?> selectedList = ssGrpTopTable.getSelectedRowData();

			List<SJmoSnapshotSetIndex> targetList = new ArrayList<SJmoSnapshotSetIndex>();
			if (selectedList != null) {
				for (Object selected : selectedList) {
					// Each selected row is cast to a snapshot group index, so the table's row data
					// must be of that type.
					targetList.add((SJmoSnapshotSetIndex) selected);
				}
			}
			// A null or empty selection opens the wizard with no preset group.
			if (targetList.isEmpty()) {
				SJctrCreateTIPairsSubWizard.makeCreateTiPairWizard(dc);
			} else {
				SJctrCreateTIPairsSubWizard.makeCreateTiPairWizardAtSSGrp(dc, targetList);
			}
		}
	}
}
