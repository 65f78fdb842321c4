/*
 * Narrows the encryption menu checks for the key-backup screen. Each check first takes the
 * parent's result and then adds one more condition. The role check also requires role 23, and the
 * PP check also requires the encryption PP.
 */
package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/**
 * [class]暗号化画面上の表示メニュー・ボタンなどの実行可否確認.
 *
 */
public class SJctrBackupKeysAuthorize extends
		SJctrEncryptionAuthorize {
	// =========================================================================
	// 定数
	// =========================================================================
	/**権限小分類含のロールのID*/
	private static final int[] ROLE = {23};

	/**
	 * [method] ロールのチェックを行う.
	 *
	 * @return ロールが存在する場合：true、 それ以外 ：false
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = this.getContainer()
				.getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// スーパークラスの結果を判断に入れる
		for (int i = 0; result && i < ROLE.length; i++) {
			// Role 23 is one of the parent's OR roles, so this demands it specifically: holding 32
			// and 20 passes the parent but fails here.
			result &= roleResource.checkAuthority(ROLE[i]);
		}
		return result;
	}

	/**
	 * [method] PPのチェックを行う.
	 *
	 * @return PPのチェック結果（true、false）
	 */
	@Override
	protected boolean isEnablePP() {
		boolean bResult = true;
		SJctrLicenseContainer license = this.getContainer()
				.getLisenceContainer();
		// A remote connection must hold both the SN and the encryption PP; a local one needs only
		// the encryption PP.
		bResult = super.isEnablePP();
		// スーパークラスの結果を判断に入れる
		bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		// 結果を送る
		return bResult;
	}
}
