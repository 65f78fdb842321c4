package lanvivan.sn2.base.authentication.plugin;

/**
 * HCSシングルサインオン用の認証プラグイン<br>
 * 記憶装置のユーザ認証(SANauthenticateStorageUser)をHCSのSSOオプション付きで行う。
 *
 */
public class SJbaseHCSAuthentication extends SJbaseGUMAuthentication {

	/** SSOオプション:HCS */
	private static final int HCS_SSO_OPTION = 1;

	public SJbaseHCSAuthentication() {
		super(HCS_SSO_OPTION);
	}
}
