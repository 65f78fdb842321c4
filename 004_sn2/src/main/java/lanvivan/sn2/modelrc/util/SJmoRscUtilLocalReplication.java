package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーションリソース管理ユーティリティ<BR>
 * 作成するペアの一次ボリュームのMU番号を予約する。予約データの要素はペア情報
 * (SJmoLocalReplicationPairVolInfo、一次ボリュームを持つものだけ予約する)。<BR>
 */
public class SJmoRscUtilLocalReplication extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilLocalReplication() {
		super("LocalReplication");
	}

	/**
	 * 一次ボリュームのMU番号の使用可否<BR>
	 *
	 * @param sLdkc 一次ボリュームのLDKC
	 * @param sCu 一次ボリュームのCU
	 * @param sLdev 一次ボリュームのLDEV
	 * @param iCpType コピー種別
	 * @param iLevel 階層(0:L1 / 1:L2)
	 * @param iMu MU番号
	 * @return 0:使用可 / 1:他のセッションが予約済み
	 */
	public int chkMuId(short sLdkc, short sCu, short sLdev, int iCpType, int iLevel, int iMu) {
		return chkRsv(SJmoLdevUtility.getLdevIndex(sLdkc, sCu, sLdev) + "-" + iMu);
	}

	@Override
	protected String makeRsvKey(Object obj) {
		if (obj instanceof SJmoLocalReplicationPairVolInfo) {
			SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) obj;
			SJmoLdevIndex pVol = pair.getPVolIndex();
			if (null == pVol) {
				return null;
			}
			return SJmoLdevUtility.getLdevIndex(pVol.getSLdkc(), pVol.getSCu(), pVol.getSLdev()) + "-" + pair.getSMuNum();
		}
		return super.makeRsvKey(obj);
	}
}
