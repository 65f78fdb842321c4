/*
 * Confirmation step for creating parity groups. It shows a table of the groups, a detail button
 * that opens a properties dialog for the highlighted row, and a warning dialog that may be
 * waiting. Each data reader takes the first map from the proxy cache
 * "KEY_SELECTED_PGINFO_FOR_CONFIRM", keyed by the parity-group detail index. chkForciblyMsg may
 * build a warning into _WarningMsg, which the COM_CHILD model hands out once and then clears.
 * getRscUtil returns the inner PG and PDEV resource utilities cached under SJctrCreatePGsDC's
 * keys.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsSelectedPGsTableModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPdev;

public class SJctrCreatePGsConfirmDC extends SJctrConfirmDataController {

	/**
	 * Key under which actShowDetail hands the chosen group to SJctrParityGroupPropertiesDC. That
	 * dialog reads the same key and requires exactly one element.
	 */
	public static final String KEY_SELECTED_PGINFO = "KEY_SELECTED_PGINFO";
	//ダイアログID
	private static final int DISP_ID = 16847119;
	
	private SJctrCreatePGsSelectedPGsTableModel table;
	//詳細ボタン押下時の処理
		private static final SJctrNotifyState DETAIL = new SJctrNotifyState() {};
		private final SJctrMessageEventListener DETAIL_LISTENER = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				actShowDetail();
			}
		};
		//警告メッセージ(業務強制実行にかかわるもの)
		private SJctrRelatedDispDataObject _WarningMsg = null;

		@SuppressWarnings("unchecked")
		private void actShowDetail() {
			// Only the first highlighted row is used.
			SJctrSelectedPGData selectedPg = (SJctrSelectedPGData) table.getSelectedRowData().get(0);
			List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>> cache = (List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>>) getProxy()
					.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
			Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> info = cache.get(0);
			// The confirm map is keyed by the group's detail index, so the row's index finds its
			// ScatteredPgInfo.
			SJctrParityGroupUtility.ScatteredPgInfo scatteredPgInfo = info.get(selectedPg.getPgDetail().getIndex());
			List<SJctrParityGroupUtility.ScatteredPgInfo> data = new ArrayList<>();
			data.add(scatteredPgInfo);
			Map<String, List<?>> map = new HashMap<>();
			// The single group is wrapped in a one-element list, as the properties dialog
			// requires.
			map.put(SJctrCreatePGsConfirmDC.KEY_SELECTED_PGINFO,data);
			SJctrRelatedDispDataObject related = super.createDialog(
					SJctrParityGroupPropertiesDC.class, map);
			// Registering the dialog and adding it to the update list is what makes the new dialog
			// appear.
			registerDataController(related);
			addUpdateDisp(related);
	}

	public SJctrCreatePGsConfirmDC() throws SJcException {
		super(DISP_ID);

		table = new SJctrCreatePGsSelectedPGsTableModel();
		addDataObjectModel("COM_TABLE", table);

		//詳細ボタン押下時の処理
		addMessageEventListener(DETAIL, DETAIL_LISTENER);

		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel("COM_DETAIL", button);
		
		// The button only fires DETAIL; the registered listener then calls actShowDetail.
		button.addEventListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(DETAIL);
			}
		});
		
		// Returns the waiting warning at most once. The first read after chkForciblyMsg gets it
		// and clears the field, and later reads get an empty list.
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});
		
	}

	@Override
	public boolean checkStartData(){
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>> cache = (List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>>) getProxy()
				.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
		Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> info = cache.get(0);
		// Reloads the table from the cached map, then marks it dirty so it is redrawn.
		table.refreshData(info);
		table.setDirtyAll();

		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, List<?>> getConfirmData() {
		List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>> cache = (List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>>) getProxy()
				.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
		Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> info = cache.get(0);
		Map<String, List<?>> map =  new HashMap<>();
		// Returns the same map under the same key, wrapped in a one-element list.
		map.put("KEY_SELECTED_PGINFO_FOR_CONFIRM", Arrays.asList(info));
		return map;
	}

	/**
	 * リソース管理ユーティリティのリストを返す
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil(){
		List<SJmoRscUtil> rtn = new ArrayList<SJmoRscUtil>();
		//PGID管理エリア
		List<?> PGIDDataList  = getCache(SJctrCreatePGsDC.KEY_CLASS_INNERPG_UTIL);
		//PDEV管理エリア
		List<?> PDEVDataList = getCache(SJctrCreatePGsDC.KEY_CLASS_PDEV_UTIL);
		// Both utilities are added only when both cache lists are non-empty. If only the PG
		// utility is cached, the result is an empty list.
		if  (PGIDDataList != null && 0 < PGIDDataList.size()
			&& PDEVDataList != null && 0 < PDEVDataList.size()
				) {
			SJmoRscUtilInnerPg PGIDUty = (SJmoRscUtilInnerPg) PGIDDataList.get(0);
			SJmoRscUtilPdev PDEVUty = (SJmoRscUtilPdev) PDEVDataList.get(0);
			rtn.add(PGIDUty);
			rtn.add(PDEVUty);
		}
		return rtn;
	}
	/**
	 *業務強制実行メッセージの出力有無をチェックする
	 */
	@SuppressWarnings("unchecked")
	public void chkForciblyMsg(){
		List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>> cache = (List<Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo>>) getProxy()
				.getCache("KEY_SELECTED_PGINFO_FOR_CONFIRM");
		Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> info = cache.get(0);
		//マップから中身を処理しやすいリスト型に変換
		ArrayList pgList = new ArrayList<SJmoPgDetail>();
		// Flattens the map: each PgPdevInfo of each group adds its PG, so a group with three
		// entries adds three items.
		for (SJctrParityGroupUtility.ScatteredPgInfo pgInfo : info.values()) {
			for (SJctrParityGroupUtility.PgPdevInfo pgPdev : pgInfo.getPgPdevs()) {
				SJmoPgDetail pgDtl = pgPdev.getPg();
				pgList.add(pgDtl);
			}
		}
		// The flattened list is checked by chkPgList; a non-empty result means there are warnings
		// to show.
		ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkPgList(this, pgList, 202);
		if (0 < errColumnList.size()) {
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// The error table is registered under COM_ERRTABLE so the dialog builder can fetch it
			// by that key.
			addDataObjectModel("COM_ERRTABLE", errTable);
			errTable.addRowData(errColumnList);

			_WarningMsg = SJctrCVSUtility.createOkCancelMsgDialogEx(205211, null, this, getDataObjectModel("COM_ERRTABLE"), errColumnList);
		}
	}
}
