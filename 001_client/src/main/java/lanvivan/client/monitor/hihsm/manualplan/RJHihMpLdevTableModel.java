/*
 * Abstract table model for manual-plan LDEV tables. It turns the raw values returned by the
 * superclass into display text. Capacity cells are built from the row's LDEV element, use-rate
 * cells get "!" and "+" markers, and the CLPR# cell combines the CLPR number with its name.
 * getSelectedLDEV reads the "LDEV" column of the selected row back through the same method.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTableModel;

/**
 * 移動計画で使用するテーブルモデルクラスです。<br>
 * 
 * <p><b>Class Customize</b></p>
 * RJHihTableModelを継承しています。<br>
 * 
 * @see		lanvivan.client.monitor.com.RJHihTableModel
 */
public abstract class RJHihMpLdevTableModel extends RJHihTableModel {
	
// constructor
	
	/**
	 * RJHihMpLdevTableModelの新しいインスタンスを作成します。<br>
	 * 
	 * @param supplier	バックエンドサーバとの通信を補助するクラス
	 */
	public RJHihMpLdevTableModel(RJHihDataSupplier supplier) {
		super(supplier);
	}

	/**
	 * 与えられたキーに対するテーブルの値を取得します。<br>
	 * 容量は文字列に変換し、稼働率にはムーブ履歴の"!"と"+"を付加します。
	 * 列名が"CLPR#"の場合は、CLPR番号とCLPR名から文字列を生成して返します。
	 * 
	 * @param row	行の位置
	 * @param name	列の名称
	 */
	public Object getValueAt(int row, Object name) {
		
		// super
		Object value = super.getValueAt(row, name);
		
		// capacity
		if((value != null) && name.equals("CAPA")) {
			// The capacity text comes from the row's LDEV element, not from the raw CAPA value.
			RJHihMpLdevElement ldev = (RJHihMpLdevElement)
				((RJaDataModelEntry)this.rows.get(row)).get("LDEV");
			value = ldev.toCapacityString();
		}
		
		// use rate
		if(	(value != null) && 
			(name.equals("AVERAGE") || name.equals("MAX"))){
			String plus = "";
			// "+" marks a zero average when MAX is positive. For example, AVERAGE 0 with MAX 3
			// gives "+0".
			Integer max = ((Integer)((RJaDataModelEntry)this.rows.get(row)).get("MAX"));
			if(	(value!=null) && 
				name.equals("AVERAGE") &&
				(((Integer)value).intValue()==0) &&
				(max!=null) && (max.intValue() > 0)) {
				plus = "+";
			}
			String sign = "";
			// Every row with a non-null AVERAGE or MAX must also hold a non-null Boolean HISTORY,
			// or unboxing it throws.
			if(((Boolean)((RJaDataModelEntry)this.rows.get(row)).get("HISTORY")).booleanValue()) {
				sign = "!";
			}
			// "!" comes before "+". With history, AVERAGE 0 and MAX 3 give "!+0", and the MAX cell
			// gives "!3".
			value = sign + plus + value.toString();

		}
		
		// CLPR
		else if(name.equals("CLPR#")) {
			// Reached for CLPR# even when the superclass value is null, because the text is
			// rebuilt from the CLPR# and CLPRN entries.
			RJaDataModelEntry modelEntry = (RJaDataModelEntry)this.rows.get(row); 
			value = RJcElement.toClprString(
				(Integer)modelEntry.get("CLPR#"), 
				(String)modelEntry.get("CLPRN"));
		}
				
		return(value);
		
	}
	
	/**
	 * テーブルで選択されたLDEVを取得します。
	 * 行が選択されていない場合は、nullが返ります。
	 * 
	 * @return	テーブルで選択されたLDEV
	 */
	public RJHihMpLdevElement getSelectedLDEV() {
		
		RJHihMpLdevElement ldev = null;
		int row = this.getSelectedRow();
		if(row >= 0) {
			// The "LDEV" column matches none of the formatting branches, so the element is
			// returned unchanged. A row index of -1, meaning no selection, skips this and yields
			// null.
			ldev = (RJHihMpLdevElement)this.getValueAt(row, "LDEV");
		}
		
		return(ldev);
		
	}
	
	
}
