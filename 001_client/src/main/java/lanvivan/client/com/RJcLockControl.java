/*
 * Keeps a lock count per window, keyed by the window's name, so windows that share a name share
 * one count.
 */
package lanvivan.client.com;

import java.awt.Window;
import java.util.HashMap;

/**
 *  <p>Description: ウィンドウ名ごとのロックカウントを保持するクラス。</p>
 */

class RJcLockControl  {
	private HashMap countMap = new HashMap(8,1f);

	/**
	 * RJcLockControlクラスのコンストラクタ
	 */
	public RJcLockControl() {
		super();
	}

	/**
	 * ウィンドウに対しロックカウントを返す。
	 * 未登録のウィンドウはカウント0で登録する。
	 */
	public int getLockCount(Window win) {
		LockCounter lc = (LockCounter)this.countMap.get(win.getName());
		if (lc == null) {
			// The first lookup for a name registers a counter at 0.
			lc = new LockCounter();
			this.countMap.put(win.getName(),lc);
		}
		return lc.getLockCount();
	}

	/**
	 * ウィンドウに対しロックカウントを設定する。
	 */
	public void setLockCount(Window win,int lockCount) {
		LockCounter lc = (LockCounter)this.countMap.get(win.getName());
		// A name never passed to getLockCount has no counter, so setting its count does nothing;
		// call getLockCount first.
		if (lc != null) {
			lc.setLockCount(lockCount);
		}
	}

	/**
	 * ロックカウントを保持するクラス。
	 */
	class LockCounter {
		private int lockCount = 0;

		public LockCounter() {
		}
		public int getLockCount() {
			return this.lockCount;
		}
		public void setLockCount(int lockCount) {
			this.lockCount = lockCount;
		}
	}

}
