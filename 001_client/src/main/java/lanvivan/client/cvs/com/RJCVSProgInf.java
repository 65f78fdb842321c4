/*
 * Base class for one progress query per operation. A subclass's chkProgress queries the supplier,
 * updates iProg and, on completion, fills the error list as [code, detail]. RJCVSMngCtl reads
 * getProgress while the operation is running and getErrList once it has ended.
 */
package lanvivan.client.cvs.com;

import java.util.ArrayList;

import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.dlg.RJCVSProgDlg;

/**
 * 進捗の問い合わせ (処理ごとにサブクラスで実装する)
 */
public abstract class RJCVSProgInf implements RJCVSMacro {

	/**
	 * Source of the status queries and of the data control that holds their results.
	 */
	protected RJCVSDataSupplier supplier;

	/**
	 * Dialog that shows the percentage.
	 */
	protected RJCVSProgDlg ProgDlg;

	/** 終了ステータス (0:コード 1:詳細) */
	protected ArrayList m_ErrList = new ArrayList();

	/** 進捗率 */
	protected int iProg = 0;

	public RJCVSProgInf(RJCVSDataSupplier supplier, RJCVSProgDlg ProgDlg) {
		this.supplier = supplier;
		this.ProgDlg = ProgDlg;
	}

	/**
	 * 進捗を1回問い合わせる
	 * @return true:処理終了(正常・異常) false:処理中
	 */
	public abstract boolean chkProgress();

	public int getProgress() {
		return iProg;
	}

	public RJCVSProgDlg getProgDlg() {
		return ProgDlg;
	}

	public ArrayList getErrList() {
		return m_ErrList;
	}

	/** 問い合わせ結果が異常なら終了ステータスとして保持する */
	protected boolean isError(ArrayList list) {
		// Element 0 is the result code and element 1 the detail, both Integer; any nonzero code
		// counts as an error.
		if (((Integer)list.get(0)).intValue() != 0) {
			setErrList(((Integer)list.get(0)).intValue(), ((Integer)list.get(1)).intValue());
			return true;
		}
		return false;
	}

	protected void setErrList(int iCode, int iErr) {
		// A new list is made instead of clearing the old one, so a list already returned by
		// getErrList keeps its contents.
		m_ErrList = new ArrayList();
		m_ErrList.add(new Integer(iCode));
		m_ErrList.add(new Integer(iErr));
	}
}
