package lanvivan.sn2.controller.com;

import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * プログラムプロダクト1つのライセンス状態の判定です。
 */
public class SJctrLicenseUtility {

	/** 状態: インストール済み */
	public static final int STATUS_INSTALL = 1;
	/** 状態: インストール済み(容量不足) */
	public static final int STATUS_CAPA_INSUFFICIENT = 3;

	private SJctrLicenseUtility() {
	}

	/**
	 * インストールされているか(容量不足を含む)。
	 * @param ppInfo ライセンス情報
	 * @return true: インストール済み
	 */
	public static boolean isInstall(SJmoPPKget1PPInfo ppInfo) {
		if (ppInfo == null) {
			return false;
		}
		int status = ppInfo.getIStatus();
		return status == STATUS_INSTALL || status == STATUS_CAPA_INSUFFICIENT;
	}

	/**
	 * 有効期限のあるライセンスか(テンポラリ、緊急、期間)。
	 * @param ppInfo ライセンス情報
	 * @return true: 期限あり
	 */
	public static boolean isLimit(SJmoPPKget1PPInfo ppInfo) {
		if (!isInstall(ppInfo)) {
			return false;
		}
		int kind = ppInfo.getIKeyKind();
		return kind == SJctrLicenseContainer.KEY_TEMPORARY || kind == SJctrLicenseContainer.KEY_EMERGENCY
				|| kind == SJctrLicenseContainer.KEY_TERM;
	}

	/**
	 * 許容容量を持つライセンスか(永久、期間、従量)。
	 * @param ppInfo ライセンス情報
	 * @return true: 容量制限あり
	 */
	public static boolean isCapacity(SJmoPPKget1PPInfo ppInfo) {
		if (!isInstall(ppInfo)) {
			return false;
		}
		int kind = ppInfo.getIKeyKind();
		return kind == SJctrLicenseContainer.KEY_PERMANENT || kind == SJctrLicenseContainer.KEY_TERM
				|| kind == SJctrLicenseContainer.KEY_METER;
	}
}
