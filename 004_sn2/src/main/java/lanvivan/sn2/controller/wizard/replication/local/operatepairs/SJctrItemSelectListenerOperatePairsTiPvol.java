/*
 * Reacts to a row selection in the TI primary-volume table by validating the selected rows and
 * requesting the operate-pairs dialog. Deselect events return at once, and a null or empty
 * selection throws error 107001 before the pair-count and RSG checks run. The rows then go
 * unchanged under KEY_SELECTED_TI_PVOL, with SJctrOperatePairsDC as the dialog class.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;

/**
 * TableModelでアイテムが選択されたときのリスナ
 */
public class SJctrItemSelectListenerOperatePairsTiPvol
implements SJctrItemSelectListener
{
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> ev ) {

		// 【判断】選択されたか
		if ( !ev.isSelect() ) {
			return;
		}

		SJctrDataController hc = ev.getSource().getDataController();
		SJctrUserController hcc = hc.getOwner();
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)
				hc.getDataObjectModel("COM_TABLE");

		List<?> selectedRows = pairsTopTable.getSelectedRowData();

		// 【チェック】選択ペア数をチェック
		if (selectedRows == null || selectedRows.isEmpty()) {
			// 不正な状態
			hcc.getLogUty().putlog("selectChanged", "selectedPairsList is null.");
			SJctrError err = new SJctrError(209,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// The cast requires COM_TABLE to be a SJctrLocalReplicationTiPvolTopTableModel, and this
		// check is reached only once the selection is known to be non-empty.
		SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel)pairsTopTable);

		SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(hc, hcc, (List) selectedRows);

		paramMap.put( "KEY_SELECTED_TI_PVOL" , selectedRows);
		param.add(SJctrOperatePairsDC.class);
		param.add(paramMap);

		// The parameter list is ordered: the dialog class comes first, then the key map.
		ev.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
	}

}
