/*
 * A free-LDEV table model that shows only the inherited rows passing a set of filters. rows keeps
 * every entry, while extRows keeps those isFree accepts, and getRowCount, getRow and indexOf
 * answer from extRows. Each filter setter, clearMember, remove, a header click and sortLdev
 * rebuild extRows, so any new change to rows or to a filter needs an extractRows call after it, or
 * the table shows a stale list.
 */
package lanvivan.client.pool;

import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import lanvivan.client.com.abs.RJaDataModelEntry;

/*********************************************************
 * Free LDEV List table model
 * with filter condition management
 * 
 */
public class RJPoolFreeLdevTableModel extends RJPoolLdevTableModel{

	/**
	 * -1 turns the CLPR filter off; raidLevel uses -1 the same way.
	 */
	private int clprNo = -1;
	private int poolKind = 0;
	private boolean intVOLInfo = false;
	private boolean extVOLInfo = false;
	private boolean cacheModeEnable = false;
	private boolean cacheModeDisable = false;
	private boolean intFCDrive = false;
	private boolean intSATADrive = false;
	private boolean intSSDDrive = false;
	private boolean encEnable = false;
	private boolean encDisable = false;
	
	/**
	 * Row indexes seen by the table and by the selection refer to this filtered list, not to rows.
	 */
	private Vector extRows = new Vector();
	
	private RJPoolComboBox ldkcComboBox = null;
	private RJPoolComboBox cuComboBox = null;
	
	private int raidLevel = -1;
	
	public RJPoolFreeLdevTableModel(Object manager){
		super(manager);
	}

	/************************************************
	 * override
	 * Filter for Free LDEV row
	 */
	public int getRowCount(){
		return extRows.size();
	}

	public RJaDataModelEntry getRow(int row){
		RJaDataModelEntry retEntry = null;
		// An index past the end gives null rather than an exception.
		if(row < extRows.size()){
			retEntry = (RJaDataModelEntry)extRows.get(row);
		}
		return retEntry;
	}

	public int indexOf(RJaDataModelEntry entry){
		return extRows.indexOf(entry);
	}

	protected void showPopupMenu(MouseEvent e, Object rowId){
		((RJPoolFreeTablePanel)manager).showPopupMenu(e, rowId);
	}

    /****************************************************
     * Setter for filter condition control
     */
	public void setClprNo(int clprNo){
		this.clprNo = clprNo;
		extRows = extractRows();
	}

	public void setPoolKind(int poolKind){
		this.poolKind = poolKind;
		extRows = extractRows();
	}
	
	public void setIntVOLInfo(boolean intVOLInfo){
		this.intVOLInfo = intVOLInfo;
		extRows = extractRows();
	}

	public void setExtVOLInfo(boolean extVOLInfo){
		this.extVOLInfo = extVOLInfo;
		extRows = extractRows();
	}
	
	public void setCacheModeEnable(boolean cacheModeEnable){
		this.cacheModeEnable = cacheModeEnable;
		extRows = extractRows();
	}
	
	public void setCacheModeDisable(boolean cacheModeDisable){
		this.cacheModeDisable = cacheModeDisable;
		extRows = extractRows();
	}
	
	public void setIntFCDrive(boolean intFCDrive){
		this.intFCDrive = intFCDrive;
		extRows = extractRows();
	}
	
	public void setIntSATADrive(boolean intSATADrive){
		this.intSATADrive = intSATADrive;
		extRows = extractRows();
	}

	public void setIntSSDDrive(boolean intSSDDrive){
		this.intSSDDrive = intSSDDrive;
		extRows = extractRows();
	}
	
	public void setEncEnable(boolean encEnable){
		this.encEnable = encEnable;
		extRows = extractRows();
	}
	
	public void setEncDisable(boolean encDisable){
		this.encDisable = encDisable;
		extRows = extractRows();
	}
	
    /*****************************************************
     * メンバーのクリア
     * 
     */
	public void clearMember(){
		this.clprNo = -1;
		this.poolKind = 0;
		this.intVOLInfo = false;
		this.extVOLInfo = false;
		this.cacheModeEnable = false;
		this.cacheModeDisable = false;
		this.intFCDrive = false;
		this.intSATADrive = false;
		this.intSSDDrive =false;
		this.encEnable =false;
		this.encDisable = false;
		this.raidLevel = -1;
		extRows = extractRows();
	}
	
    /*****************************************************
     * コンボボックスの設定
     * @param combo
     */
	public void setLdkcComboBox(RJPoolComboBox combo){
		this.ldkcComboBox = combo;
	}

	public void setCuComboBox(RJPoolComboBox combo){
		this.cuComboBox = combo;
	}

	/****************************************************
	 * Update Free LDEV
	 * 
	 */
	public void remove(){
		// Selected indexes are mapped through extRows to entries, which are then removed from the
		// full rows list.
		int[] selectedRows = getSelectedRows();
		for(int count = selectedRows.length - 1; count >= 0; count--){
			RJaDataModelEntry entry = (RJaDataModelEntry)extRows.get(selectedRows[count]);
			((RJPoolLdevElement)entry.get("LDEV")).getClprNo().intValue();
			// The entry is removed from rows; extRows is rebuilt after the loop.
			rows.remove(entry);
		}
		extRows = extractRows();
		// The old selection indexes no longer match the rebuilt list, so they are dropped.
		clearSelection();
	}

	/******************************************************
	 * ヘッダクリック後に抽出行を作り直す
	 * 
	 */
	protected void thMouseClicked(MouseEvent e, Object rowId){
		super.thMouseClicked(e, rowId);
		// Rebuilds after the superclass handles the click, so the filtered list follows any new
		// order of rows.
		extRows = extractRows();
	}

	/********************************************************
     * ＬＤＥＶリストのソート
     * 
     */
	public void sortLdev(){
		// Same reason: extRows must follow the order that super.sortLdev() leaves in rows.
		super.sortLdev();
		extRows = extractRows();
	}
	
    /*******************************************************
     * 条件に沿って抽出する
     * 
     */
	public Vector extractRows(){
		RJPoolLdevElement element = null;
		Vector ret = new Vector();
		for(Iterator ite = rows.iterator(); ite.hasNext(); ){
			RJaDataModelEntry entry = (RJaDataModelEntry)ite.next();
			element = (RJPoolLdevElement)entry.get("LDEV");
			// Order in extRows follows the order of rows.
			if(isFree(element)){
				ret.add(entry);
			}
		}
		return ret;
	}
	
    /*****************************************************
     * フィルタ条件に合うＬＤＥＶか判定する
     * @param element ＬＤＥＶ要素
     * @return true:条件に合致
     */
	private boolean isFree(RJPoolLdevElement element){
		boolean result = true;
		// Any true clause drops the LDEV; setting both flags of a pair such as internal and
		// external, or FC and SATA, drops every row, and with only intSATADrive set an LDEV of HDD
		// type 0 is dropped.
		if((clprNo >= 0 && clprNo != element.getClprNo().intValue())
		|| (intVOLInfo && extVOLInfo)
		|| (intVOLInfo && element.isExternal())
		|| (extVOLInfo && !element.isExternal())
		|| (cacheModeEnable && cacheModeDisable)
		|| (cacheModeEnable && !element.isCacheMode())
		|| (cacheModeDisable && element.isCacheMode())
		|| (intFCDrive && intSATADrive)
		|| (intFCDrive && element.getHDDType().intValue() != 0)
		|| (intSATADrive && element.getHDDType().intValue() != 1)
		|| (intSSDDrive && element.getHDDType().intValue() != 5)
		|| (encEnable && !element.isEncryption())
		|| (encDisable && element.isEncryption())
		|| (raidLevel >= 0 && raidLevel != element.getRaidLevel())
		){
			result = false;
		}
		return result;
	}

	/**
	 * -1 turns the RAID level filter off; any other value keeps only LDEVs whose getRaidLevel
	 * equals it.
	 */
	public void setRaidLevel(int val){
		raidLevel = val;
		extRows = extractRows();
	}
}
