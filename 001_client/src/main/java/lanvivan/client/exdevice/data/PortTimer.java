/*
 * Holds FLI and PLI timeout values and a margin for one port, with static inclusive range checks
 * for each. The public constructor keeps the default for any value out of range and looks up the
 * port's detail through PortManager. hashCode, equals, compareTo and toString all depend only on
 * that port's number.
 */
package lanvivan.client.exdevice.data;

import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * <H2>
 * ポートのタイムアウト情報<br>
 * </H2>
 * 
 */
public class PortTimer implements Comparable {

	/** 操作 fc/vsm タイムアウト変更. */
	public static final int OP_CHG_TIMER = 1;

	/** FLIタイムアウト値の上限. */
	public static final int FLI_MAX = 99;
	/** FLIタイムアウト値の下限. */
	public static final int FLI_MIN = 1;
	/** FLIタイムアウト値の指定例. */
	public static final int FLI_DEFAULT = 10;

	/** PLIタイムアウト値の上限. */
	public static final int PLI_MAX = 99;
	/** PLIタイムアウト値の下限. */
	public static final int PLI_MIN = 1;
	/** PLIタイムアウト値の指定例. */
	public static final int PLI_DEFAULT = 5;

	/** マージン値の上限. */
	public static final int MARGIN_MAX = 10;
	/** マージン値の下限. */
	public static final int MARGIN_MIN = 0;
	/** マージン値の指定例. */
	public static final int MARGIN_DEFAULT = 0;

	/** 該当なし. */
	public static final int NO_VALUE = -1;

	// ////////////// フィールド ////////////////

	/** インデックス. */
	protected Robj_interface_RJiPortInfoDetail mPortIndex = null;

	/** FLIタイムアウト値. */
	protected int mFliTov = FLI_DEFAULT;

	/** PLIタイムアウト値. */
	protected int mPliTov = PLI_DEFAULT;

	/** マージン値. */
	protected int mMargin = MARGIN_DEFAULT;

	// ////////////////////////

	protected PortTimer(){
		
	}
	
	/**
	 * 指定したパラメータでインスタンスを初期化します。
	 * 
	 * @param fli_tov
	 *            FLIタイムアウト
	 * @param pli_tov
	 *            PLIタイムアウト
	 * @param margin
	 *            マージン値
	 * @param index
	 *            ポートのインデックス
	 */
	public PortTimer(int fli_tov, int pli_tov, int margin, int index) {

		// Out-of-range values are ignored without error; for example, fli_tov 0 or 150 leaves
		// mFliTov at 10.
		if (PortTimer.chkFliTov(fli_tov)) {
			this.mFliTov = fli_tov;
		}

		if (PortTimer.chkPliTov(pli_tov)) {
			this.mPliTov = pli_tov;
		}

		if (PortTimer.chkMargin(margin)) {
			this.mMargin = margin;
		}

		// Resolved from PortManager by index; if this yields null, hashCode returns -1.
		this.mPortIndex = PortManager.getInstance().getPortInfo(index);

	}

	public int compareTo(Object tgt) {

		// A non-PortTimer argument raises ClassCastException, and equals passes it on since it
		// calls this method.
		if (!(tgt instanceof PortTimer)) {
			throw new ClassCastException();
		}

		int tgt_hash = ((PortTimer) tgt).hashCode();
		// Orders by port number; for example, ports 3 and 7 give -4.
		return this.hashCode() - tgt_hash;
	}

	public boolean equals(Object tgt) {
		int ret = this.compareTo(tgt);
		return (ret == 0) ? true : false;
	}

	public int hashCode() {

		// -1 is returned when no port detail is set.
		short index = -1;
		if (mPortIndex != null) {
			index = mPortIndex.getSPort();
		}

		return index;
	}

	public String toString() {
		// toString is therefore the port number as text, for example "12".
		Integer y = new Integer(this.hashCode());
		return y.toString();
	}

	// ////////// Get set Method /////////////////

	/**
	 * ポート情報を取得します。
	 * 
	 */
	public Robj_interface_RJiPortInfoDetail getPortInfo() {
		return this.mPortIndex;
	}

	public int getFliTov() {
		return mFliTov;
	}

	public int getPliTov() {
		return mPliTov;
	}

	public int getMargin() {
		return mMargin;
	}
	// //////////////////////

	public static boolean chkFliTov(int tov) {

		boolean result = false;
		// Inclusive range 1 to 99; chkPliTov likewise accepts 1 to 99 and chkMargin 0 to 10.
		if (FLI_MIN <= tov && tov <= FLI_MAX) {
			result = true;
		}

		return result;
	}

	public static boolean chkPliTov(int tov) {

		boolean result = false;
		if (PLI_MIN <= tov && tov <= PLI_MAX) {
			result = true;
		}

		return result;
	}

	public static boolean chkMargin(int margin) {

		boolean result = false;
		if (MARGIN_MIN <= margin && margin <= MARGIN_MAX) {
			result = true;
		}

		return result;
	}
}
