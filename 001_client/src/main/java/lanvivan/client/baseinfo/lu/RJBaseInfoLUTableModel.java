/*
 * Defines an LU table with columns for port, group ID, LUN, LDEV, emulation, capacity, RAID and
 * paths. It turns each LU element into one row: it always copies the LU's own fields, and it
 * copies the attached LDEV element's fields only when that element is present. Some cells are
 * formatted when read rather than when stored. When the data control reports HM, the constructor
 * removes every column and defines them again; the only difference is the last argument of the LUN
 * column, 2 instead of 0. Rows are keyed by the LU element under "LUN", and getElement returns the
 * row's LDEV element.
 */
package lanvivan.client.baseinfo.lu;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.client.baseinfo.com.RJBaseInfoPopupTableModel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

/**
 * LU画面のテーブルモデルです。
 */
public class RJBaseInfoLUTableModel extends RJBaseInfoPopupTableModel
{
	//コンストラクタ
	public RJBaseInfoLUTableModel(RJBaseInfoDataSupplier supplier) {
		super(supplier);
		// this.supplier is read only after the superclass constructor has returned, so the HM
		// redefinition replaces whatever columns exist at that point.
		if( this.supplier.getDataControl().isHM() ) defineTable_hm700();		
	}
	
	/**
	 * テーブルの定義情報を生成します。
	 */
	protected void defineTable(){
		this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		this.setHeaderMode(2);
		addColumnInfo("PORT"	, RJcGuide.text("BasicInfo/TBL_LU_1")		,120,new String("")		,false	,0);
		addColumnInfo("GROUPID"	, RJcGuide.text("BasicInfo/TBL_LU_2")		, 60,new String("")		,false	,0);
		addColumnInfo("LUN"		, RJcGuide.text("BasicInfo/TBL_LU_3")		,110,new String("")		,false	,0);
		// The search key is set right after LUN is added, so searches match on the LU element
		// stored under that key.
		this.columnNames.setSearchKey("LUN");
		addColumnInfo("LDEV"	, RJcGuide.text("BasicInfo/TBL_LU_4")		,100,new String("")		,false	,0);
		addColumnInfo("EMU"		, RJcGuide.text("BasicInfo/TBL_LU_5")		,150,new String("")		,false	,0);
		addColumnInfo("CAPA"	, RJcGuide.text("BasicInfo/TBL_LU_6")		, 80,new Integer(0)		,false	,4);
		addColumnInfo("RAID"	, RJcGuide.text("BasicInfo/TBL_LU_7")		,120,new String("")		,false	,0);
		addColumnInfo("PATHS"	, RJcGuide.text("BasicInfo/TBL_LU_8")		,100,new Integer(0)		,false	,0);
	}

	
	protected void defineTable_hm700(){

		TableColumn column;
		// Removal runs from the last index down to 0, so removing a column never shifts the index
		// of a column still to be visited.
		for(int i = vpColumnModel.getColumnCount() - 1;i >= 0;i--) {
			column = vpColumnModel.getColumn(i);
			vpColumnModel.removeColumn(column);
		}
		
		addColumnInfo("PORT"	, RJcGuide.text("BasicInfo/TBL_LU_1")		,120,new String("")		,false	,0);
		addColumnInfo("GROUPID"	, RJcGuide.text("BasicInfo/TBL_LU_2")		, 60,new String("")		,false	,0);
		// The last argument here is 2, while defineTable passes 0 for LUN; the other columns are
		// the same in both versions.
		addColumnInfo("LUN"		, RJcGuide.text("BasicInfo/TBL_LU_3")		,110,new String("")		,false	,2);
		this.columnNames.setSearchKey("LUN");
		addColumnInfo("LDEV"	, RJcGuide.text("BasicInfo/TBL_LU_4")		,100,new String("")		,false	,0);
		addColumnInfo("EMU"		, RJcGuide.text("BasicInfo/TBL_LU_5")		,150,new String("")		,false	,0);
		addColumnInfo("CAPA"	, RJcGuide.text("BasicInfo/TBL_LU_6")		, 80,new Integer(0)		,false	,4);
		addColumnInfo("RAID"	, RJcGuide.text("BasicInfo/TBL_LU_7")		,120,new String("")		,false	,0);
		addColumnInfo("PATHS"	, RJcGuide.text("BasicInfo/TBL_LU_8")		,100,new Integer(0)		,false	,0);
		
	}



	/**
	 * テーブルへ項目を追加します。
	 * @param		element			指定項目
	 */
	public void addRow(RJcElement element) {
		
		// 行（LU）作成
		RJaDataModelEntry luEnt = newEntry();
		RJaDataModelEntry row = null;
		
		// LU情報格納
		luEnt.put("LUN", element); // LUNをキーに使用
		// luEnt carries only the LUN key, and availEntry returns the row that the following puts
		// fill.
		row = availEntry(luEnt);
		row.put("LUN"	  , element);
		// Each cast requires element to be an RJBaseInfoLUElement; any other element type throws
		// ClassCastException here.
		row.put("SLPR"	  , ((RJBaseInfoLUElement)element).getSlprString());
		row.put("PORT"	  , ((RJBaseInfoLUElement)element).getPortString());
		row.put("GROUPID" , ((RJBaseInfoLUElement)element).getGroupID());
		
		// LDEV情報をもつ要素
		RJBaseInfoLDEVElement ldevElement = ((RJBaseInfoLUElement)element).getLDEVElement();
		// The LDEV data is stored only when an LDEV element is present.
		if(ldevElement == null) return;
		row.put("LDEV"	 	,ldevElement);
		row.put("EMU"	 	,ldevElement.getEmulationType());
		row.put("CAPA"	 	,ldevElement.getCapacityLUSE());
		row.put("RAID"	 	,ldevElement.getRaidLevel());
		row.put("HDDKIND"	,ldevElement.getHddTypeString());
		// The raw VDEV index is stored; getValueAt turns it into the displayed PG string.
		row.put("PG"	 	,ldevElement.getVDEVIndex());
		row.put("PATHS"	 	,ldevElement.getLUPath());
	
	}

	/**
	 * POPUPカラム用の値取得。
     * @param rowIndex 行番号
     * @param columnIdentifier カラムインデクス
     */
	public Object getValueAt(int rowIndex, Object columnIdentifier) {

		// カラム固有の処理
		Object ret = super.getValueAt(rowIndex, columnIdentifier);		
		// The stored VDEV index is formatted on every read instead of being kept as a string in
		// the row.
		if(columnIdentifier.equals("PG")){
			ret = RJBaseInfoLDEVElement.toPGString( (Robj_interface_RJiVDEVIndex)getRow(rowIndex).get("PG") );
		}
		// The LDEV check skips rows added without an LDEV element, since those rows never had
		// "LDEV" put. The stored CAPA value is cast to Long and formatted with the LDEV's volume
		// flag.
		if(columnIdentifier.equals("CAPA") && getRow(rowIndex).get("LDEV") != null){
			RJaDataModelEntry ent = getRow(rowIndex);
			ret = RJBaseInfoLDEVElement.toCapacityString(((RJBaseInfoLDEVElement)ent.get("LDEV")).getVolumeFlag(), (Long)ent.get("CAPA"));
		}
		// The RAID cell shows the LDEV element's RAID string rather than the raw RAID level stored
		// in the row.
		if(columnIdentifier.equals("RAID") && getRow(rowIndex).get("LDEV") != null){
			ret = ((RJBaseInfoLDEVElement)getRow(rowIndex).get("LDEV")).getRaidString();
		}
		return ret;
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.client.com.abs.RJaDataModel#getElement(lanvivan.client.com.abs.RJaDataModelEntry)
	 */
	protected RJBaseInfoElement getElement(RJaDataModelEntry ent) {
		// Rows whose LU had no LDEV element give null here, because addRow returns before storing
		// "LDEV".
		return (RJBaseInfoElement)(ent.get("LDEV"));
	}
}
