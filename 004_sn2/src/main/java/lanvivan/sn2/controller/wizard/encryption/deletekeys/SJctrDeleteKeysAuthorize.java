/*
 * Narrows the encryption wizard's permission checks for key deletion. The role check passes only
 * when the inherited role check passes and the user holds every role listed in ROLE. The PP check
 * passes only when the inherited PP check passes and the license holds the encryption PP.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

public class SJctrDeleteKeysAuthorize extends SJctrEncryptionAuthorize {

    /** 鍵削除に必要なロール */
    private static final int[] ROLE = new int[]{22};

    @Override
    protected boolean isEnableRole() {
        // ロール権限のオブジェクト取得
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        
        boolean result = super.isEnableRole();
        
        // The loop condition stops at the first missing role, because result can no longer become
        // true; with an empty ROLE array the inherited result is returned unchanged.
        for (int i = 0; result && i < ROLE.length; i++) {
            result &= roleResource.checkAuthority(ROLE[i]);
        }
        return result;
    }

    /**
     * PP権限を持つかチェック
     * @return 有効の場合、true
     */
    @Override
    protected boolean isEnablePP() {

        // Return用変数の設定
        boolean bResult = true;
        
        // License Containerのオブジェクト取得
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        
        // This overwrites the initial true, so the result is the inherited PP check ANDed with the
        // encryption PP check below, which is still called when this one is false.
        bResult = super.isEnablePP();
        
        // PP権限を取得
        bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
        
        return (bResult);
    }
}
