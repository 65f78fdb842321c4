/*
 * Reacts to a selection on the ThinImage snapshot-group top table by checking the chosen rows and
 * then asking the wizard framework to open the remove-secondary-volumes sub-wizard. The selected
 * rows go to that sub-wizard under KEY_SELECTED_SNAPSHOT, together with the sub-wizard class, in a
 * MAKE_WIZARD message.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

/**	ThinImage Snapshot用副ボリューム削除 ItemSelectListener */
public class SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList extends SJctrItemSelectListenerLReplicaBase {

	// ---------- コンストラクタ・メソッド
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// A deselection event does nothing; only a selection starts the checks and the wizard.
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();
			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

			// ダイアログ表示を行う
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			// These rows feed the resource-group check. The table model, cast to the snapshot
			// group top table model, feeds the max-count check, so COM_TABLE must be of that type
			// here.
			List<?> selectedRowData = pairsTopTable.getSelectedRowData();

			// リソースグループ情報チェック
			SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairList(dc,uc,(List) selectedRowData);
			// 該当TI Groupが最大割り当て数を超えないかチェック
			SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel) pairsTopTable);
			
			// The message is built only after the resource-group check and then the max-count
			// check have both returned. The key differs from the Pvol listener, so the sub-wizard
			// can tell which table the rows came from.
			paramMap.put("KEY_SELECTED_SNAPSHOT", selectedRowData);
			param.add(SJctrRemoveSecondaryVolumesSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}



}
