/*
 * Reuses the LDEV table model for the LUSE dialog's LDEV list; the only change is that isLUSE
 * returns false.
 */
package lanvivan.client.baseinfo.lusedialog;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.ldev.RJBaseInfoLDEVTableModel;

/**
 * LUSE画面で表示するLDEV一覧のテーブルモデルです。
 */
public class RJBaseInfoLUSETableModel extends RJBaseInfoLDEVTableModel {
	public RJBaseInfoLUSETableModel(RJBaseInfoDataSupplier supplier) {
		super(supplier);
	}
	/* (非 Javadoc)
	 * @see lanvivan.client.baseinfo.ldev.RJBaseInfoLDEVTableModel#isLUSE()
	 */
	protected boolean isLUSE() {
		return false;
	}
}
