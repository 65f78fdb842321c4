/*
 * Serves the rows of a two-column LDEV table. initTable registers an LDEV ID column and a virtual
 * storage machine column under SJctrAccountRsgDataMacro keys, and makes the ID column primary.
 * getBasicDataList returns whatever list setBasicDataList last stored, or the empty list created
 * with the object.
 */
package lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrVirtualStorageMachineColumnFromLdevDetail;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

/**
 * GADリザーブ割当確認 ロジカルデバイス一覧テーブルモデル.
 * 
 */
public class SJctrAssignGADReservesConfirmTableModel extends
		SJctrLdevTableModel {
	/** 基本データリスト */
	protected List<? extends SJctrRsgLdevInfo> basicDataList = new ArrayList<SJctrRsgLdevInfo>();
	
	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_LDEVID));
		addColumn(new SJctrVirtualStorageMachineColumnFromLdevDetail(SJctrAccountRsgDataMacro.KEY_COM_COL_V_STORAGE_SYSTEM));
		
		setPrimaryColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_LDEVID);
		setPrimaryClass(SJctrRsgInfo.class);
	}
	
	/** {@inheritDoc} */
	@Override
	public List<?> getBasicDataList(Class<?> clazz) {
		// Ignores clazz, so every requested class gets this same list.
		return basicDataList;
	}
	
	/**
	 * 基本データリストを設定します.
	 * 
	 * @param basicList
	 *            基本データリスト
	 */
	public void setBasicDataList(List<? extends SJctrRsgLdevInfo> basicList) {
		// Keeps the caller's list itself, not a copy, so later changes to that list show up in the
		// table.
		this.basicDataList = basicList;
	}
}
