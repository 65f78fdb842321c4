package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEVリソース管理ユーティリティ<BR>
 * LDEV IDを予約する。予約データの要素はLDEV(SJmoLdevIndex)。<BR>
 */
public class SJmoRscUtilLdev extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilLdev() {
		super("Ldev");
	}

	/**
	 * LDEV IDの使用可否<BR>
	 * エミュレーショングループは呼び出し元がモデルのLDEV ID情報で調べる。<BR>
	 *
	 * @return 0:使用可 / 1:他のセッションが予約済み
	 */
	public int chkLdevID(short sLdkc, short sCu, short sLdev, int iEmuGroup) {
		return chkRsv(Integer.toString(SJmoLdevUtility.getLdevIndex(sLdkc, sCu, sLdev)));
	}

	/**
	 * LDEV IDの使用可否<BR>
	 *
	 * @see #chkLdevID(short, short, short, int)
	 */
	public int chkLdevID(SJmoLdevIndex ldev, int iEmuGroup) {
		return chkLdevID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), iEmuGroup);
	}

	/**
	 * 実装LDEVの使用可否<BR>
	 *
	 * @return 0:使用可 / 1:他のセッションが予約済み
	 */
	public int chkEquipLdevID(SJmoLdevIndex ldev) {
		return chkRsv(makeRsvKey(ldev));
	}

	@Override
	protected String makeRsvKey(Object obj) {
		if (obj instanceof SJmoLdevIndex) {
			SJmoLdevIndex ldev = (SJmoLdevIndex) obj;
			return Integer.toString(SJmoLdevUtility.getLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()));
		}
		return super.makeRsvKey(obj);
	}
}
