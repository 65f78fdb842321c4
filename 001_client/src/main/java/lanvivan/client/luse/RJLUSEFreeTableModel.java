/*
 * Table model for the free LDEV tab, built like the extended dialog's LDEV model. addRow stores
 * one RJLUSELDEVElement per row with its column values. The constructor sets supplier and the
 * parent panel before defineTable2 builds the columns, whose set depends on the HM flag. Here CAPA
 * holds the LUSE size and is shown through getCapacity, and the LDEV column gets no icon renderer.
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
 * LDEV一覧表のテーブルモデル(フリーＬＤＥＶタブ)
 */
public class RJLUSEFreeTableModel extends RJLUSETableModel {

	private RJLUSEFreeTablePanel Panel = null;
	protected RJLUSEPanel LUSEPanel;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSEFreeTableModel(Object tableDataModel, RJLUSEFreeTablePanel panel) {
		super(tableDataModel);

		Panel = panel;
		supplier = (RJLUSEDataSupplier)tableDataModel;

		// Null when the panel was built by the one-argument constructor; CAPA is then read in MB.
		LUSEPanel = panel.LUSEPanel;

		// This is the last step, because the column list reads supplier, which is set just above.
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
		// LDEV is the search key and the secondary sort key in thMouseClicked.
		columnNames.setSearchKey("LDEV");
		addColumnInfo("LDEV"  , RJLUSEGetData.LDEVTBLLDEV.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[0], new String(""), false, 2);
		addColumnInfo("CAPA"  , RJLUSEGetData.LDEVTBLCAPA.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[1], new String(""), false, 4);
		addColumnInfo("RAID"  , RJLUSEGetData.LDEVTBLRAID.getGuidance(), RJLUSEConstants.FreeLDEVTblColSize[2], new String(""), false, 0);
		if (!supplier.getDataControl().isHM()){  //HMではないときだけ表示
			// Width entries are taken by index, not column order, so PRO, shown fourth, uses entry
			// 5.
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
		// CAPA stores getLUSESize; the displayed cell comes from getCapacity in getValueAt.
		entry.put("CAPA", new Long(LDEV.getLUSESize()));
		entry.put("RAID", new Integer(LDEV.getRaidLevel()));
		// This must match defineTable2, which adds the PRO column under the same HM test.
		if (!supplier.getDataControl().isHM()){  //HMではないときだけ表示
			entry.put("PRO", RJComUty.getDisplayProtection(LDEV.getProtection()));
		}
			
		RJiPGIndex PGIndex = new RJiPGIndex();
		// The PG index is built from IFB4 and IPG, while getValueAt shows getPGDispData instead.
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
			// The size shown comes from the row's element via getCapacity, not from the Long
			// stored under CAPA.
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getCapacity((LUSEPanel != null) ? LUSEPanel.getCapacityUnit() : 0);
		}
		else if (columnKey.equals("RAID")) {
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getRaidLevelDispData();
		}
		else if (columnKey.equals("PG")) {
			data = ((RJLUSELDEVElement)getRow(row).get("LDEV") ).getPGDispData();
		}
		
		// Keys other than CAPA, RAID and PG, for example CLPR, return the stored value.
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
		// Rows that are equal in the clicked column fall back to LDEV order.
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
