/*
 * Decides whether the encryption menus may be shown, by overriding the three checks of
 * SJctrDefaultAuthorize. The PP check reads the license container only for remote connections. The
 * role check combines two role tables from the role container. The resource check always passes.
 * All of them read the container returned by getContainer.
 */
package lanvivan.sn2.controller.wizard.encryption;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 *
 * [class]暗号化関連の表示・操作を判断するためのクラス.
 * 暗号化関連のメニューを制御するためのチェック機能を提供する
 *
 */
public class SJctrEncryptionAuthorize extends SJctrDefaultAuthorize {

	// =========================================================================
	// 定数
	// =========================================================================
	/**ロールのIDの保持*/
	private static final int[] ENC_READ_ROLE_STORAGE = {32};
	/**ロールのID*/
	private static final int[] ENC_READ_ROLE = { 20,
												 21,
												 22,
												 23,
												 24
											};


	/**
	 * [method] PPにSNが含まれているか判定.
	 *
	 * @return 有効ライセンスが存在 返却値：true、 そうではない 返却値：false
	 *
	 */
	@Override
	protected boolean isEnablePP() {
		boolean result = true; // 初期値はtrueとする
		SJctrLicenseContainer license = this.getContainer()
				.getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = this.getContainer().getSystemParamContainer();

		// 含んでいるか判定
		if(!sysCtnr.isLocalHost()){
			// リモートホスト
			result &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return result;
	}

	/**
	 * [method] ロールのチェック.
	 *
	 * @return ロールが存在 返却値：true、 そうではない 返却値：false
	 *
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = this.getContainer()
				.getRoleResourceContainer();
		boolean result = true;
		boolean storageresult = true;
		// Starts false so that the OR loop below turns true only when at least one encryption role
		// is found.
		boolean encryptionresult = false;
		// 暗号化のリード権限が存在するか判定を行う
		for (int i = 0; i < ENC_READ_ROLE_STORAGE.length; i++) {
			storageresult &= roleResource.checkAuthority(ENC_READ_ROLE_STORAGE[i]);
		}
		for (int i = 0; i < ENC_READ_ROLE.length; i++) {
			encryptionresult |= roleResource.checkAuthority(ENC_READ_ROLE[i]);
		}

		// 結果を結合して返却する
		result = storageresult & encryptionresult;
		return result;
	}

	/**
	 * [method] リソースのチェック.
	 *
	 * @return リソースが有効 返却値：true、 そうではない 返却値：false
	 *
	 */
	@Override
	protected boolean isEnableResource() {
		// No resource restriction applies, so this check never blocks the menu.
		return true;
	}

}
