/*
 * Base table panel for BaseInfo screens that clears its model and forwards CSV export to it.
 */
package lanvivan.client.baseinfo.com;

import lanvivan.client.com.RJcTablePanel;

/**
 *	BaseInfoパネルの表パネル抽象クラス
 */
public abstract class RJBaseInfoTablePanel extends RJcTablePanel
												implements RJBaseInfoDef {
	//****************************************
	// フィールド定義
	//****************************************
	/** BaseInfo用データサプライア */
	protected RJBaseInfoDataSupplier	supplier;
	//****************************************
	// メソッド定義
	//****************************************
	/** コンストラクタ */		
	public RJBaseInfoTablePanel(RJBaseInfoDataSupplier si) {
		supplier = si;
	}
	//========================================
	// 外部 → 内部
	//========================================
	/** すべての表項目をクリア */
	public void reset() {
		// The model may still be null here, in which case nothing is cleared.
		if (model != null) {
			model.removeAll();
		}
	}
	/** 表データ(CSV)取得 */
	public  String collectExportData() {
		String ret = "";
		// With no model the export is an empty string. Otherwise the model must be an
		// RJBaseInfoTableModel, or the cast fails.
		if (model != null) {
			ret = ((RJBaseInfoTableModel)model).collectExportData();
		}
		return ret;
	}
}
