package lanvivan.sn2.base.authentication.plugin;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.base.authentication.SJbaseAuthConst;
import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;

/**
 * HCSシングルサインオン用の認証プラグイン<br>
 * The user signs on at the HCS that the HCSInfo web API registered (SJbaseHCSAuthUtility), then is
 * authenticated at the storage system (SANauthenticateStorageUser) with the HCS SSO option, which
 * the login's locks take on (getAuthObject). With no HCS registered, or a user HCS refuses, the next
 * authentication system of AuthPluginList.properties is asked.
 *
 */
public class SJbaseHCSAuthentication extends SJbaseGUMAuthentication {

	private static final String LOG_FUNCTION = "HCS";
	private static final String LOG_TITLE = SJbaseHCSAuthentication.class.getSimpleName();
	private final static SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");

	/** SSOオプション:HCS */
	private static final int HCS_SSO_OPTION = 1;

	/** Key of the SSO option in the authentication object (SJctrUserController.getSsoOpt) */
	private static final String KEY_SSO_OPTION = "SsoOption";

	private static final String HCS_INFO_FILE = "HCSInfo";

	public SJbaseHCSAuthentication() {
		super(HCS_SSO_OPTION);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int authentication(String szUserName, String szPassword) {

		final String LOG_SUBTITLE = "authentication";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - user:" + szUserName);

		if (!SJcFileUty.exists(SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH + SJcFileUty.sjc_PathSeparator + HCS_INFO_FILE)) {
			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "No HCS is registered.");
			return SJbaseAuthConst.AUTH_NG_NOTUSER;
		}

		HttpURLConnection urlconn = null;
		try {
			// ---------- the HCS registered (HCSInfo web API: IP and port, encrypted)
			byte[] data = SJcSecureUty.decryptByte(SJcFileUty.loadBinary(SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH, HCS_INFO_FILE, 0,
					SJcFileUty.BYTESIZEALL));
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
			Map<String, Object> hcsInfo = (Map<String, Object>) in.readObject();
			in.close();

			String requestContents = SJbaseHCSAuthUtility.createRequestContents(szUserName);
			new SJbaseHCSHttpsManager().init();
			urlconn = SJbaseHCSAuthUtility.connect(SJbaseHCSAuthUtility.getHcsUrl(hcsInfo), requestContents, szUserName, szPassword);
			SJbaseHCSAuthUtility.send(urlconn, requestContents);
			if (null == SJbaseHCSAuthUtility.receive(urlconn)) {
				LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not signed on. - user:" + szUserName);
				return SJbaseAuthConst.AUTH_NG_NOTUSER;
			}
		} catch (Exception ex) {
			LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to sign on to HCS.", ex);
			return SJbaseAuthConst.AUTH_NG_CONNECT2;
		} finally {
			if (null != urlconn) {
				SJbaseHCSAuthUtility.disconnect(urlconn);
			}
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Signed on. - user:" + szUserName);
		return super.authentication(szUserName, szPassword);
	}

	@Override
	public HashMap getAuthObject() {
		HashMap<String, Object> authObject = new HashMap<String, Object>();
		authObject.put(KEY_SSO_OPTION, Integer.valueOf(HCS_SSO_OPTION));
		return authObject;
	}
}
