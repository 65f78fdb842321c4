/*
 * Gates the key restore wizard on top of the parent encryption checks. The role check also needs
 * authority 24, and the PP check also needs the Encryption PP.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

public class SJctrRestoreKeysAuthorize extends SJctrEncryptionAuthorize {

	private static final int[] ROLE = new int[] { 24 };

	/**
	 * RoleResourceの確認
	 */
	@Override
	protected boolean isEnableRole() {
		// Roleのチェック
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// The loop stops as soon as result is false, so checkAuthority is not called once the
		// parent has already refused.
		for (int i = 0; result == true && i < ROLE.length; i++) {
			result &= roleResource.checkAuthority(ROLE[i]);
		}
		return result;
	}

	/**
	 * PPチェック
	 */
	@Override
	protected boolean isEnablePP() {
		boolean bResult = true;

		SJctrLicenseContainer license = getContainer().getLisenceContainer();	// ライセンス情報のコンテナ

		// 親クラスの処理
		bResult = super.isEnablePP();

		// Encryptionが有効か
		bResult &= license.checkPP( SJctrLicenseContainer.PPID_ENCRYPTION );
		
		return bResult;
	}
}
