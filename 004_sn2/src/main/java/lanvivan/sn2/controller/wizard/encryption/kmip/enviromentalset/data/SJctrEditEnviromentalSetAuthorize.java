/*
 * Decides whether the key environment wizard may be used. The license check applies only away from
 * the local host, the role check asks for authority 28, and resource state always passes.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 鍵環境設定の権限判定
 */
public class SJctrEditEnviromentalSetAuthorize extends SJctrDefaultAuthorize
{
	/**
	 * PP契約関連の権限判定
	 * @return PP契約状態
	 */
	@Override
	protected boolean isEnablePP()
	{
		boolean rtn = true;

		SJctrLicenseContainer   license = getContainer().getLisenceContainer();
		SJctrSystemParamContainer  sysCtnr = getContainer().getSystemParamContainer();

		// On the local host the license is not checked and true stands; elsewhere the result is
		// the PPID_SN license check.
		if(!sysCtnr.isLocalHost())
		{
			rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		return rtn;
	}

	/**
	 * ロール関連の権限判定
	 * @return ロール状態
	 */
	@Override
	protected boolean isEnableRole()
	{
		return (getContainer().getRoleResourceContainer().checkAuthority(28));
	}

	/**
	 * リソース状態の権限判定
	 * @return リソース状態
	 */
	@Override
	protected boolean isEnableResource()
	{
		boolean rtn = true;

		return rtn;
	}

}
