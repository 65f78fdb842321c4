/*
 * Table model for the LDEV list in the extended dialog. addRow fills one entry per
 * RJLUSELDEVElement, keeping the element itself under the LDEV key. The constructor stores
 * supplier and the parent panel before defineTable2 builds the columns, whose set depends on the
 * supplier's HM flag. getValueAt turns the CAPA, RAID and PG cells into display values taken from
 * that element. Header clicks sort by the clicked column, with LDEV as tie-breaker.
 */
package lanvivan.client.luse;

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
 * LDEV一覧表のテーブルモデル(拡張ダイアログ)
 */
public class RJLUSEDetailTableModel extends RJLUSETableModel {

	private RJLUSEDetailTablePanel Panel = null;
	protected RJLUSEPanel LUSEPanel;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSEDetailTableModel(Object tableDataModel, RJLUSEDetailTablePanel panel) {
		super(tableDataModel);
		
		Panel = panel;
		supplier = (RJLUSEDataSupplier)tableDataModel;

		// Taken from the panel, null when it was built by the one-argument constructor;
		// getValueAt reads the capacity unit from it on every CAPA cell, MB when there is none.
		LUSEPanel = panel.LUSEPanel;

		// This runs last because the column list reads supplier.getDataControl(), which is only
		// set just above.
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
		// LDEV is the search key and also the second sort key in thMouseClicked.
		columnNames.setSearchKey("LDEV");
		// Only the LDEV column gets RJLUSEDetailRenderer, whose cell value is the element stored
		// under LDEV, so those cells show its icon.
		addColumnInfo("LDEV"  , RJLUSEGetData.LDEVTBLLDEV.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[0], new String(""), false, 2, new RJLUSEDetailRenderer(this));
		addColumnInfo("CAPA"  , RJLUSEGetData.LDEVTBLCAPA.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[1], new String(""), false, 4);
		addColumnInfo("RAID"  , RJLUSEGetData.LDEVTBLRAID.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[2], new String(""), false, 0);
		if (!supplier.getDataControl().isHM()){  //HMではないときだけ表示
			// The PRO column exists only for non-HM data. Widths are picked by index, not display
			// order, so PRO, shown fourth, uses entry 5.
			addColumnInfo("PRO", RJcGuide.text("COMMON/Protection"), RJLUSEConstants.FreeLDEVTblColSize[5], new String(""), false, 0);
		}
		addColumnInfo("PG"    , RJLUSEGetData.LDEVTBLPG.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[3], new String(""), false, 0);
		addColumnInfo("CLPR"  , RJLUSEGetData.LDEVTBLCLPR.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[4], new String(""), false, 0);
		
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
		// The raw LDEV size is stored here, but the CAPA cell is rebuilt in getValueAt.
		entry.put("CAPA", new Long(LDEV.getLDEVSize()));
		entry.put("RAID", new Integer(LDEV.getRaidLevel()));
		if (!supplier.getDataControl().isHM()){  //HMではないときだけ表示
			// This is kept in step with defineTable2: a PRO value is stored only when the PRO
			// column exists.
			entry.put("PRO", RJComUty.getDisplayProtection(LDEV.getProtection()));
		}
			
		RJiPGIndex PGIndex = new RJiPGIndex();
		PGIndex.setPGIndex(LDEV.getIFB4(), LDEV.getIPG());
		entry.put("PG", PGIndex);
		entry.put("CLPR", LDEV.getCLPRDispData());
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
			// The shown capacity comes from getDetailCapacity of the row's element rather than
			// from the stored Long.
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getDetailCapacity((LUSEPanel != null) ? LUSEPanel.getCapacityUnit() : 0);
		}
		else if (columnKey.equals("RAID")) {
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getRaidLevelDispData();
		}
		else if (columnKey.equals("PG")) {
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getPGDispData();
		}
		
		// Any other key, such as LDEV or CLPR, returns the stored entry value unchanged.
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
	
}
