/*
 * Lets the user move LDEV rows between an available table and a selected table in an OK/Cancel
 * dialog. checkConstructData fills both tables from a two-element cached list, with index 0 as
 * available and index 1 as selected. The add and remove buttons fire SELECT_ADD or SELECT_REMOVE,
 * and the message listeners turn these into addAction or removeAction, which move the highlighted
 * rows across. checkEndData writes both tables back under the same cache key in the same order,
 * and stores this dialog's ID under the exit key.
 */
package lanvivan.sn2.controller.wizard.account.rsg.selectresources;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;

public class SJctrRsgSelectLdevsDC extends SJctrDialogDataController {
	// ダイアログID
	private static final int DISP_ID = 33595462;
	/**
	 * Guidance key that getDispName resolves into the dialog title.
	 */
	private static final String DISP_TITLE ="LDEV_SEL";

	// キャッシュID・DataModelのキーID
	private static final String KEY_TABLE_AVAIL_LDEVS = "COM_TABLE_AVAIL_LDEVS";
	/**
	 * The tables are registered under these keys here and fetched back by the same keys in every
	 * action.
	 */
	private static final String KEY_TABLE_SEL_LDEVS = "COM_TABLE_SEL_LDEVS";

	//選択への追加
	private static final String KEY_ADD = "COM_ADD";
	//選択からの削除
	private static final String KEY_REMOVE = "COM_REMOVE";

	// 選択候補と選択済みのLDEVリストを格納するキャッシュキーID
	private static final String KEY_LDEV_SELECTION_INF = "COM_LDEV_SELECTION_INF";
	// 戻り先のダイアログIDを格納するキャッシュキーID
	private static final String KEY_SEL_RESOURCE_EXIT_DISP_ID = "COM_SEL_RESOURCE_EXIT_DISP_ID";

	// 独自のMSG
	public enum SELECT_LDEVS_MSG implements SJctrNotifyState {
		SELECT_ADD,
		SELECT_REMOVE,
	}

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrRsgSelectLdevsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * リストの初期化(とボタンのリスナーの設定)
	 */
	private void initDataModel() {
		// The available table keeps its default paging. The selected table turns paging off, so
		// every selected LDEV is on one page.
		SJctrRsgLdevsTableModel availableTable = new SJctrRsgLdevsTableModel();
		addDataObjectModel(KEY_TABLE_AVAIL_LDEVS, availableTable);
		SJctrRsgLdevsTableModel selectedTable = new SJctrRsgLdevsTableModel();
		selectedTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_LDEVS, selectedTable);
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addButton);
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				// The button does not move rows itself; it only fires the message that
				// initListener binds to addAction.
				fireMessageEvent(SELECT_LDEVS_MSG.SELECT_ADD);
			}
		});
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeButton);
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SELECT_LDEVS_MSG.SELECT_REMOVE);
			}
		});
		// Footer with OK and Cancel buttons.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * 独自リスナーの設定
	 */
	private void initListener() {
		addMessageEventListener(SELECT_LDEVS_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				addAction(event, dstModel);
			}
		});
		addMessageEventListener(SELECT_LDEVS_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				removeAction(event, dstModel);
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		//選択リストと全体リストをいれるロジック
		List<List<SJctrRsgLdevInfo>> selectionInfo = (List<List<SJctrRsgLdevInfo>>) getCache(KEY_LDEV_SELECTION_INF);
		//全体
		List<SJctrRsgLdevInfo> availableTableList = selectionInfo.get(0);
		// Index 0 of the cached pair must be the available list; checkEndData writes it in that
		// same position.
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		availableTable.setBasicDataList(availableTableList);
		//選択
		List<SJctrRsgLdevInfo> selectedTableList = selectionInfo.get(1);
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		selectedTable.setBasicDataList(selectedTableList);

		//容量単位を決めるため全LDEVのリストを作る
		ArrayList<SJctrRsgLdevInfo> makeUnitList = new ArrayList<SJctrRsgLdevInfo>(availableTableList.size()
				+ selectedTableList.size());
		// The combined list holds the LDEVs from both sides. Each table receives this same list,
		// so the unit does not depend on which side an LDEV starts on.
		makeUnitList.addAll(availableTableList);
		makeUnitList.addAll(selectedTableList);
		//容量単位の設定
		SJctrRsgUtility.makeLdevCapacityUnit(availableTable, makeUnitList);
		SJctrRsgUtility.makeLdevCapacityUnit(selectedTable, makeUnitList);

		return true;
	}

	/**
	 * 追加ボタンのアクション
	 * @param event
	 * @param dstModel
	 */
	private void addAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		// Removes the rows highlighted in the available table and inserts them at position 0 of
		// the selected table. For example, moving two rows puts them at the top, ahead of the
		// earlier selections.
		List<Object> addData = availableTable.removeSelectedRowData();
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		selectedTable.addRowData(addData, 0);
		// The rows that getFilterData returns for the moved data become the new selection, so the
		// moved rows stay highlighted on their new side.
		List<Object> selectingList = selectedTable.getFilterData(addData);
		selectedTable.setRowSelectionList(selectingList);
		// Returns to page 1, resets the scroll and sets a null sort column, so the view opens
		// where the rows inserted at position 0 are.
		selectedTable.setCurrentPage(Integer.toString(1));
		selectedTable.setVScrollReset(true);
		selectedTable.setSortColumn(null, Boolean.TRUE);
		// Refreshes the footer and marks every model dirty so both tables are redrawn.
		updateFooter();
		setDirtyAll();
	}
	/**
	 * 削除ボタンのアクション
	 * @param event
	 * @param dstModel
	 */
	private void removeAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
		// Mirror of addAction: the highlighted selected rows go back to position 0 of the
		// available table and are highlighted there.
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		List<Object> removeData = selectedTable.removeSelectedRowData();
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		availableTable.addRowData(removeData, 0);
		List<Object> selectingList = availableTable.getFilterData(removeData);
		availableTable.setRowSelectionList(selectingList);
		availableTable.setCurrentPage(Integer.toString(1));
		availableTable.setVScrollReset(true);
		availableTable.setSortColumn(null, Boolean.TRUE);
		updateFooter();
		setDirtyAll();
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		//戻り先
		List<Integer> dispIdInfo = new ArrayList<Integer>();
		// This dialog's own ID, wrapped in a list, becomes the exit-dialog entry.
		dispIdInfo.add(DISP_ID);
		putCache(KEY_SEL_RESOURCE_EXIT_DISP_ID, dispIdInfo);
		//選択LDEVリストと無選択LDEVリスト
		List<List<SJctrRsgLdevInfo>> selectionInfo = new ArrayList<List<SJctrRsgLdevInfo>>();
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		// The order matters: available goes to index 0 and selected to index 1, matching what
		// checkConstructData reads. Swapping them would swap the tables on the next open.
		List<?> availableList = availableTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgLdevInfo>) availableList);
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		List<?> selectedList = selectedTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgLdevInfo>) selectedList);
		// Overwrites the entry that checkConstructData read, so the next caller sees the edited
		// lists.
		putCache(KEY_LDEV_SELECTION_INF, selectionInfo);

		return true;
	}
}
