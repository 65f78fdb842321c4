/*
 * Tree element for a monitoring screen. It holds the data supplier and, when a tree panel is
 * given, that panel's table. It picks a done or pending icon, reads the range kind from the
 * supplier's monitoring info, and gives a black-modified abnormal component when monitoring is
 * turned off.
 */
package lanvivan.client.monitor.com;

import java.awt.Color;

import javax.swing.Icon;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;

/**
 *   モニタリング画面
 */
public class RJHihElement extends RJcElement implements RJHihDef {

	protected RJHihDataSupplier supplier;
	protected RJHihTablePanel table;

	protected RJHihPageListInfo pageListInfo = null; // モニタリングObject情報
	protected boolean monTarget = true;	// モニタリングの有効、無効を判断

	/** コンストラクタ */
	public RJHihElement(){ this("???",null,null); }

	public RJHihElement(String text, RJHihDataSupplier supplier, RJcTreePanel treePanel){
		super(text,treePanel);
		this.supplier = supplier;
		// The table is taken only when a tree panel is given, and its table panel is cast to
		// RJHihTablePanel.
		if (treePanel != null)
			table = (RJHihTablePanel)treePanel.getTablePanel();
	}

	/** Supplier設定 */
	public void setSupplier(RJHihDataSupplier supplier) {
		this.supplier = supplier;
	}

	/**
     * アイコンを設定します
     * @param isDone 反映済ならTrue
     * @return アイコン
     */
    public Icon getIcon(boolean isDone) {
		// Done maps to icon index 1 and pending maps to index 2.
		int iconIndex = (isDone)? 1 : 2;
		return RJHihIconTable.getIcon(iconIndex);
	}

	/**
	 * モニタリング範囲種別を取得します。
	 */
	public int getRangeKind(){
		// Reads through supplier, so a supplier must be set first, either by the constructor or by
		// setSupplier.
		return supplier.getMonitoringInfo().getRangeKind();
	}

 	/** モニタリングObject情報取得 */
	public RJHihPageListInfo getPageListInfo(){ return pageListInfo; }

	/** 非活性対象変更 */
	public Object getAbnoCompo() {
		RJHihAbnormalCompo con = null;
		// Returns null while monTarget is true. Otherwise it returns a component marked as
		// modified with black, so the element is shown as inactive.
		if(!monTarget){
			con = new RJHihAbnormalCompo();
			con.setModify(true,new Color(0,0,0));
		}
		return con;
	}
}
