/*
 * Table model for the Explore dialog. Each row keeps an RJLUSELDEVElement under LDEV, its form
 * under COLOR, and its display item in the single LDEVITEM column. Rows come from addRow. Clicking
 * a header sorts by that column with LDEV as tie-breaker, and sortLdev sorts by LDEV alone.
 */
package lanvivan.client.luse;

import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.luse.data.RJLUSELDEVElement;

/**
 * Exploreダイアログテーブル
 */
public class RJLUSEExpTableModel extends RJLUSETableModel {

	private RJLUSEExpTablePanel TablePanel = null;

	/**
	 * コンストラクタ
	 * @param tableDataModel テーブルデータモデル
	 * @param panel 親パネル
	 */
	public RJLUSEExpTableModel(Object tableDataModel, RJLUSEExpTablePanel panel) {
		// The constructor itself never calls defineTable; that method reads no field set here.
		super(tableDataModel);
		
		TablePanel = panel;
		
	}

	/**
	 * テーブル定義
	 */
	protected void defineTable(){
		
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// テーブル初期化
		columnNames.addKey("COLOR");
		columnNames.addKey("LDEV");
		columnNames.setSearchKey("LDEV");
		// This is the only column given by addColumnInfo, 134 wide. LDEV is added as a key above
		// so sorting and search can use the element.
		addColumnInfo("LDEVITEM", RJLUSEGetData.LDEVTBLLDEV.getGuidance(), 134, new String(""), false, 2);
	}
	
	/**
	 * LDEV情報をテーブルに追加する
	 * @param LDEV LDEV情報
	 */
	public void addRow(RJLUSELDEVElement LDEV){
		RJaDataModelEntry entry = availEntry(newEntry());
		entry.put("COLOR", LDEV.getElementForm());
		entry.put("LDEV", LDEV);
		entry.put("LDEVITEM", LDEV.getLDEVItem());
	}
	
	/**
	 * テーブルから指定した位置のLDEV情報を取得する
	 * @param row 行の位置
	 * @param columnKey テーブルのキー
	 * @return 指定したキーに対応したデータ
	 */
	public Object getValueAt(int row, Object columnKey){
		// Nothing is rewritten here; every key returns what addRow stored.
		Object data = super.getValueAt(row, columnKey);
				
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
