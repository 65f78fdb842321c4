package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;

/**
 * 判定に使う情報です。ライセンスはSVPのプログラムプロダクト情報から(初めて使う時に読む)、
 * ロールとリソースグループはログイン時の認証結果から、接続元はセッションから取ります。
 */
public class SJctrAuthorizeContainer {

	private final SJctrUserController userCtr;
	private SJctrLicenseContainer licenseContainer = null;
	private SJctrSystemParamContainer systemParamContainer = null;

	public SJctrAuthorizeContainer(SJctrUserController userCtr) {
		this.userCtr = userCtr;
	}

	/**
	 * ライセンス情報を返します。初めての時にSVPから読みます。
	 * @return ライセンス情報
	 */
	public synchronized SJctrLicenseContainer getLisenceContainer() {
		if (licenseContainer == null) {
			licenseContainer = new SJctrLicenseContainer(userCtr);
		}
		return licenseContainer;
	}

	/**
	 * ライセンス情報を読み直します(プログラムプロダクトが変わった時)。
	 */
	public synchronized void resetLisenceContainer() {
		licenseContainer = null;
	}

	/**
	 * ログインしたユーザーのロールとリソースグループを返します。
	 * @return ロールとリソースグループ
	 */
	public SJcRoleResourceContainer getRoleResourceContainer() {
		return userCtr.getUserSession().getRoleResourceInfo();
	}

	public synchronized SJctrSystemParamContainer getSystemParamContainer() {
		if (systemParamContainer == null) {
			systemParamContainer = new SJctrSystemParamContainer(userCtr);
		}
		return systemParamContainer;
	}
}
