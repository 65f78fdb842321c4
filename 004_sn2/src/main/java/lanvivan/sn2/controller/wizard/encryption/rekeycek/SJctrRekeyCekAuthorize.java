/*
 * Decides whether the CEK rekey wizard can be offered. isEnablePP requires the Encryption PP, and
 * also the SN PP when the system is not the local host. isEnableRole requires authority 21 alone.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeycek;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

public class SJctrRekeyCekAuthorize extends SJctrEncryptionAuthorize {

	/**
	 * 	<<RekeyCekウィザード>>
	 *  PP障害及びライセンス未購入の場合 選択不活性化条件
	 */
	@Override
	protected boolean isEnablePP() {

		// Each check is ANDed in with &=, so every checkPP call runs even after an earlier one has
		// failed.
		boolean rtn = true;
		SJctrLicenseContainer license = getContainer().getLisenceContainer();	// ライセンス情報のコンテナ
		SJctrSystemParamContainer sysCtnr = getContainer().getSystemParamContainer();

		// 除外条件：
		if( !sysCtnr.isLocalHost() ){

			// （a）SN PP が障害状態の場合
			rtn &= license.checkPP( SJctrLicenseContainer.PPID_SN );

		}

		// （b）Encryption ライセンスを購入していない場合
		rtn &= license.checkPP( SJctrLicenseContainer.PPID_ENCRYPTION );

		return rtn;
	}

	@Override
	protected boolean isEnableRole() {
		return this.getContainer().getRoleResourceContainer().checkAuthority(
				21);
	}
}
