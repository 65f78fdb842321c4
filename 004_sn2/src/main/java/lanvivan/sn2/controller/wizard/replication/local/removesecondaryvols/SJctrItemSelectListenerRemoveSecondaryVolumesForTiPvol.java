/*
 * Reacts to a selection on the ThinImage primary-volume top table by checking the chosen rows and
 * then asking the wizard framework to open the remove-secondary-volumes sub-wizard. The selected
 * rows go to that sub-wizard in a map under KEY_SELECTED_TI_PVOL. The map and the sub-wizard class
 * are packed into a MAKE_WIZARD message.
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
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

/** ThinImage Pvol用副ボリューム削除 ItemSelectListener */
public class SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol  extends SJctrItemSelectListenerLReplicaBase {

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
			// The same COM_TABLE model supplies the rows to pass on and, after a cast to the Ti
			// Pvol top table model, the input for the pair-count check, so it must be of that type
			// here.
			List<?> selectedRowData = pairsTopTable.getSelectedRowData();

			// 選択したペア数が最大数を超えないかチェック
			SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel) pairsTopTable);
			
			// リソースグループ情報チェック
			SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(dc,uc,(List) selectedRowData);

			// The wizard message is sent only after both checks have returned.
			paramMap.put("KEY_SELECTED_TI_PVOL", selectedRowData);
			// The payload is a two-element list with the sub-wizard class first and the parameter
			// map second.
			param.add(SJctrRemoveSecondaryVolumesSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}


	}

}
