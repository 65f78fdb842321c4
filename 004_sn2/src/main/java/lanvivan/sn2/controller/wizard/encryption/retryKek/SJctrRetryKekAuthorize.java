/*
 * Decides whether the key re-creation wizard may start by overriding three checks of the default
 * authorizer: licensed product packages, one role authority, and resource presence.
 */
package lanvivan.sn2.controller.wizard.encryption.retryKek;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * キーの再作成
 * <p>
 * ウィザード起動権限の設定
 *
 */
public class SJctrRetryKekAuthorize extends SJctrDefaultAuthorize {

	/**
	 * プロダクトパッケージの有効無効を判別する
	 */
	@Override
	protected boolean isEnablePP() {

		boolean rtn = true;

		SJctrLicenseContainer license = this.getContainer().getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = this.getContainer().getSystemParamContainer();
		// The storage-service package is checked only when the system parameters report a
		// non-local host, while the encryption package is always checked; the `&=` means either
		// failed check turns the result false.
		if (sysCtnr.isLocalHost() == false) {
			// ストレージサービスのPP有効無効チェック
			rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		// 暗号化のPP有効無効チェック
		rtn &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);

		return rtn;
	}

	/**
	 * Role権限チェック処理を行う
	 *
	 */
	@Override
	protected boolean isEnableRole() {
		// ロール権限がない場合、ウィザード実行の権限なし
		return this.getContainer().getRoleResourceContainer().checkAuthority(28);
	}

	/**
	 *  リソースの存在チェック<br>
	 * (表示リソースは無いのでチェックなし）
	 *
	 */
	@Override
	protected boolean isEnableResource() {

		// No displayed resources exist for this wizard, so this check always passes.
		boolean rtn = true;

		return rtn;
	}

}
