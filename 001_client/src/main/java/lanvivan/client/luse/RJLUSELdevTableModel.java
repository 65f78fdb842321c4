/*
 * Table model for the main LDEV list. addRow fills one entry per RJLUSELDEVElement with up to
 * fourteen column values. getValueAt swaps CAPA, RAID, PG, PATH and POOLID for display values
 * taken from the stored element. The constructor sets supplier and the parent panel before
 * defineTable2, since the column set depends on the HM flag. Header clicks sort by that column and
 * then LDEV, and mouse presses and releases in the body go to the owning panel's popup menu.
 */
package lanvivan.client.luse;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * LDEV一覧表のテーブルモデル
 */
public class RJLUSELdevTableModel extends RJLUSETableModel {

	private RJLUSELdevTablePanel Panel = null;
	protected RJLUSEPanel LUSEPanel;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSELdevTableModel(Object tableDataModel, RJLUSELdevTablePanel panel) {
		super(tableDataModel);

		Panel = panel;
		supplier = (RJLUSEDataSupplier)tableDataModel;

		// getValueAt uses this for every CAPA cell without a null check, unlike the free and
		// extended models, so the panel must carry a parent panel.
		LUSEPanel = panel.LUSEPanel;

		// This runs after supplier is set, because the column list reads its HM flag.
		defineTable2();
	}

	/**
	 * テーブル定義
	 */
	protected void defineTable(){
		
	}

	/**
	 * テーブル定義
	 */
	protected void defineTable2(){
		
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// テーブル初期化
		columnNames.addKey("COLOR");
		// LDEV is the search key and the tie-breaker for every header sort.
		columnNames.setSearchKey("LDEV");
		addColumnInfo("LDEV"  , RJLUSEGetData.LDEVTBLLDEV.getGuidance(), RJLUSEConstants.LDEVTableColSize[0], new String(""), false, 2);
		addColumnInfo("ETYPE" , RJLUSEGetData.LDEVTBLETYPE.getGuidance(), RJLUSEConstants.LDEVTableColSize[1], new String(""), false, 0);
		addColumnInfo("CAPA"  , RJLUSEGetData.LDEVTBLCAPA.getGuidance(), RJLUSEConstants.LDEVTableColSize[2], new String(""), false, 4);
		addColumnInfo("RAID"  , RJLUSEGetData.LDEVTBLRAID.getGuidance(), RJLUSEConstants.LDEVTableColSize[3], new String(""), false, 0);
		if (!supplier.getDataControl().isHM()){  //HMではないときだけ表示
			// Widths come from LDEVTableColSize by index, not display order: PRO uses 12 and RSG
			// uses 13, while the other columns use 0 to 11 in order.
			addColumnInfo("PRO", RJcGuide.text("COMMON/Protection"), RJLUSEConstants.LDEVTableColSize[12], new String(""), false, 0);
		}
		addColumnInfo("PG"    , RJLUSEGetData.LDEVTBLPG.getGuidance(), RJLUSEConstants.LDEVTableColSize[4], new String(""), false, 0);
		addColumnInfo("PATH"  , RJLUSEGetData.LDEVTBLPATHS.getGuidance(), RJLUSEConstants.LDEVTableColSize[5], new String(""), false, 0);
		addColumnInfo("ATTRI" , RJLUSEGetData.LDEVTbGuard.getGuidance(), RJLUSEConstants.LDEVTableColSize[6], new String(""), false, 0);
		addColumnInfo("CACHE" , RJLUSEGetData.LDEVTbCache.getGuidance(), RJLUSEConstants.LDEVTableColSize[7], new String(""), false, 0);
		addColumnInfo("EXDEV" , RJLUSEGetData.LDEVTBLEXDEV.getGuidance(), RJLUSEConstants.LDEVTableColSize[8], new String(""), false, 0);
		addColumnInfo("HDDKIND" , RJLUSEGetData.LDEVTBLHDDKind.getGuidance(), RJLUSEConstants.LDEVTableColSize[9], new String(""), false, 0);
		addColumnInfo("RSG"  , RJcGuide.text("COMMON/RSG_COL"), RJLUSEConstants.LDEVTableColSize[13], new String(""), false, 0);
		addColumnInfo("CLPR"  , RJLUSEGetData.LDEVTBLCLPR.getGuidance(), RJLUSEConstants.LDEVTableColSize[10], new String(""), false, 0);
		addColumnInfo("POOLID"  , RJcGuide.text("PoolID"), RJLUSEConstants.LDEVTableColSize[11], new String(""), false, 0);
		
	}
	
	/**
	 * LDEV情報をテーブルに追加する
	 * すでにある場合は更新
	 * @param LDEV LDEV情報
	 * @param unit 容量単位
	 */
	public void addRow(RJLUSELDEVElement LDEV, int unit){
		RJaDataModelEntry entry = availEntry(newEntry());
		entry.put("COLOR", LDEV.getElementForm());
		entry.put("LDEV", LDEV);
		entry.put("ETYPE", LDEV.getEmulationDispData());
		// The raw LUSE size is stored; the shown capacity comes from getCapacity in getValueAt.
		entry.put("CAPA", new Long(LDEV.getLUSESize()));
		entry.put("RAID", new Integer(LDEV.getRaidLevel()));
		if (!supplier.getDataControl().isHM()){  //HMではないときだけ表示
			// PRO is filled under the same HM test that adds its column.
			entry.put("PRO", RJComUty.getDisplayProtection(LDEV.getProtection()));
		}
			
		RJiPGIndex PGIndex = new RJiPGIndex();
		PGIndex.setPGIndex(LDEV.getIFB4(), LDEV.getIPG());
		entry.put("PG", PGIndex);
		// PATH and POOLID keep numbers here; getValueAt shows their display forms.
		entry.put("PATH", new Integer(LDEV.getLUPathCnt()));
		entry.put("ATTRI", LDEV.getGuardStr(LDEV.getLDEVGuardStatus()));
		entry.put("CACHE", LDEV.getCacheStr(LDEV.isCacheMode()));
		entry.put("EXDEV", LDEV.getExtDevStr(LDEV.getExtDriveType()));
		entry.put("HDDKIND", LDEV.getHDDKind(LDEV));
		entry.put("RSG", LDEV.getRSGDispData());
		entry.put("CLPR", LDEV.getCLPRDispData());
		entry.put("POOLID", new Integer(LDEV.getPoolID()));
	}
	
	/**
	 * テーブルから指定した位置のLDEV情報を取得する
	 * @param row 行の位置
	 * @param columnKey テーブルのキー
	 * @return 指定したキーに対応したデータ
	 */
	public Object getValueAt(int row, Object columnKey){
		Object data = super.getValueAt(row, columnKey);
		
		if (columnKey.equals("CAPA")) {
			// The capacity unit is read from the parent panel on each call, so the shown value
			// follows the panel's current unit.
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getCapacity(LUSEPanel.getCapacityUnit());
		}
		else if (columnKey.equals("RAID")) {
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getRaidLevelDispData();
		}
		else if (columnKey.equals("PG")) {
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getPGDispData();
		}
		else if (columnKey.equals("PATH")) {
			// For example, a PATH cell returns getLUPathCntDispData, not the Integer that addRow
			// stored.
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getLUPathCntDispData();
		}
		else if (columnKey.equals("POOLID")) {
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getPoolIDDispData();
		}
		
		// ETYPE, ATTRI, CACHE, EXDEV, HDDKIND, RSG and CLPR return the values stored by addRow.
		return data;
	}
	
	/**
	 * テーブルのタイトルクリック時の処理
	 * キーによってソートし、同じ場合はLDEV番号のキーでソートする
	 * @param ev イベント
	 * @param columnKey テーブルのキー 
	 */
	protected void thMouseClicked(java.awt.event.MouseEvent ev, Object columnKey) {
		int option = 0;

		Vector dataKeys = new Vector();
		dataKeys.add(new RJaDataModel.SortKey(columnKey));
		// Equal values in the clicked column are ordered by LDEV; this method uses option 0, while
		// sortLdev uses option 1.
		dataKeys.add(new RJaDataModel.SortKey("LDEV"));
		sort(dataKeys, option);
		
		refresh();
	}

	/**
	 * LDEV番号でソートする
	 */
	public void sortLdev(){
		int option = 1;

		Vector dataKeys = new Vector();
		dataKeys.add(new RJaDataModel.SortKey("LDEV"));
		sort(dataKeys, option);
		
		refresh();
	}
	
	/**
	 * テーブルのマウス ボタンが押された(離された)時の処理を拡張する
	 * - ポップアップメニューを表示する
	 * @param e イベント
	 * @param columnKey テーブルのキー 
	 */
	protected void tbMousePressed(MouseEvent e, Object columnKey)
	{
		// Both press and release are forwarded, so the panel gets every event, whichever one it
		// treats as the popup trigger.
		Panel.showPopupMenu(e, columnKey);
	}
	
	protected void tbMouseReleased(MouseEvent e, Object columnKey)
	{
		Panel.showPopupMenu(e, columnKey);
	}
	
}
