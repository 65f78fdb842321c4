/*
 * Holds the CU choice from the select-CU dialog as three exclusive states built from two flags.
 * The states are all CUs (the initial state), unallocated, or one LDKC:CU pair. The setters keep
 * the flags consistent, and toString turns the choice into display text.
 */
package lanvivan.client.prm;

import lanvivan.client.com.RJComUty;

/**
 * 
 RJPRMSelectCUModel
 
 モデルクラス		: CU選択（CU選択ダイアログ）画面
 */

public class RJPRMSelectCUModel {
	
	// CU選択状態フラグ
	boolean	bAll		= true;
	boolean 	bNotAlloc 	= false;

	// CU番号
	int 		ldkc;
	int 		cu;

	/**
	 * デフォルトコンストラクタ
	 */
	public RJPRMSelectCUModel() {}
	
	
	/**
	 * CUセット（ダイアログOKのコマンドで使用）
	 */
	void setValue(int ldkc, int cu) {
		this.ldkc	= ldkc;
		this.cu		= cu;
		bAll		= false;
		bNotAlloc	= false;
	}
	
	/**
	 * CUセット（ダイアログOKのコマンドで使用）
	 */
	void setAll() {
		// ldkc and cu are left unchanged, so an earlier pair stays stored but is no longer
		// reported as selected.
		this.bAll		= true;
		this.bNotAlloc	= false;
	}
	
	/**
	 * CUセット（ダイアログOKのコマンドで使用）
	 */
	void setNotAlloc() {
		this.bAll		= false;
		this.bNotAlloc	= true;
	}
	
	
	/**
	 * LDKCの取得
	 */
	int getLDKC() {
		return this.ldkc;
	}

	/**
	 * CUの取得
	 */
	int getCU() {
		return this.cu;
	}
	
	/**
	 * [すべて]が選択されたかを返します
	 */
	boolean isAllSelected() {
		return bAll;
	}
	
	/**
	 * [xx:xx]が選択されたかを返します
	 */
	boolean isCUSelected() {
		return !bAll && !bNotAlloc;
	}
	
	/**
	 * [未割当て]が選択されたかを返します
	 */
	boolean isNotAllocSelected() {
		return !bAll && bNotAlloc;
	}
	
	public String toString() {
		String wStr = "";
		// The LDKC:CU text is always built with RJComUty.itoh at width 2, then replaced by
		// guidance text when all or unallocated is selected.
		wStr = RJComUty.itoh(ldkc,2) + ":" + RJComUty.itoh(cu,2);
		if(isAllSelected()) {
			wStr = RJPRMGuide.cmbAllCUs.getGuidance();
		} else if (isNotAllocSelected()) {
			wStr = RJPRMGuide.cmbUnalloc.getGuidance();
		}
		return wStr;
	}
	
}
