package lanvivan.sn2.controller.com;

/**
 * 接続に関する情報です。<br>
 * ローカルホストは、SVP上の画面からのログイン(ログイン種別 "SVP")のことです。
 * 接続元のアドレスでは決めません(ループバックからの接続でもローカルホストにはなりません)。
 */
public class SJctrSystemParamContainer {

	/** SVP上の画面からのログイン種別 */
	public static final String LOGIN_TYPE_SVP = "SVP";

	private final boolean localHost;

	public SJctrSystemParamContainer(SJctrUserController userCtr) {
		String loginType = (userCtr.getUserSession() == null) ? null : userCtr.getUserSession().getLoginType();
		this.localHost = LOGIN_TYPE_SVP.equals(loginType);
	}

	/**
	 * @return true: SVP上の画面からのログイン
	 */
	public boolean isLocalHost() {
		return localHost;
	}
}
