/*
 * Wraps combo and radio events with a wait cursor and a per-instance busy flag. Any event that
 * arrives while this adapter is still handling one is dropped. An RJBaseInfoException is logged
 * and swallowed, and the finally block always restores the cursor and clears the flag.
 */
package lanvivan.client.baseinfo.com;

import java.awt.event.ItemEvent;

import lanvivan.client.com.RJcComboAdapter;

/**
 * 基本情報のコンボボックス・ラジオボタン用リスナー
 * 処理中は待ちカーソルとし、処理中に同じ部品から発生したイベントは無視する。
 * 要求の失敗(RJBaseInfoException)はログに残して打ち切る。
 */
public class RJBaseInfoComboAdapter extends RJcComboAdapter {

	/** データサプライヤ */
	protected RJBaseInfoDataSupplier	supplier;
	/** 処理中フラグ */
	private boolean						doing = false;

	public RJBaseInfoComboAdapter(RJBaseInfoDataSupplier si) {
		supplier = si;
	}

	public void itemStateChanged(ItemEvent e) {
		if (doing) {
			return;
		}
		doing = true;
		try {
			supplier.waitCursor();
			super.itemStateChanged(e);
		} catch (RJBaseInfoException ex) {
			supplier.putLog("[BaseInfo]", "[itemStateChanged]", "catch RJBaseInfoException " + ex.getMessage());
		} finally {
			supplier.defaultCursor();
			doing = false;
		}
	}
}
