/*
 * Stand-in for the HP SIM single sign-on: not HP's verification library, a small check that lets
 * the sign-on servlets run on this machine. The HP SIM server and the web side share a secret
 * (system property standin.hpsim.secret); the token is an HMAC of the sign-on values under it.
 * Without the secret every token is refused. The token is URL-safe Base64.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HpCmsVerificationHandler {

	public static final String SECRET = "standin.hpsim.secret";

	private HpCmsVerificationHandler() {
	}

	/**
	 * @return true when token is the HMAC of the other values under the shared secret
	 */
	public static boolean verifyToken(String token, String oneTimeKey, String serverName, String userName,
			String userAccess, String url) throws Exception {
		String secret = System.getProperty(SECRET);
		if (secret == null || secret.length() == 0 || token == null) {
			return false;
		}
		byte[] expected = sign(secret, oneTimeKey, serverName, userName, userAccess, url);
		byte[] given;
		try {
			given = Base64.getUrlDecoder().decode(token);
		} catch (IllegalArgumentException e) {
			return false;
		}
		return MessageDigest.isEqual(expected, given);
	}

	/**
	 * The HP SIM server's side: the token for these values.
	 */
	public static String createToken(String secret, String oneTimeKey, String serverName, String userName,
			String userAccess, String url) throws Exception {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(sign(secret, oneTimeKey, serverName, userName, userAccess, url));
	}

	private static byte[] sign(String secret, String... values) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		return mac.doFinal(String.join("\n", values).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Prints the token: secret, one-time key, server name, user name, user access, URL.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(createToken(args[0], args[1], args[2], args[3], args[4], args[5]));
	}
}
