package lanvivan.serverux.data;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keyed digest: HMAC-SHA256 (RFC 2104) of the UTF-8 bytes of the data under the UTF-8 bytes of
 * the key, written as 64 lower-case hex digits. An empty key is allowed.
 */
public class SHA256 {

	private static final int BLOCK_SIZE = 64;

	public String encode(String strKey, String strData) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			// every Java platform provides SHA-256
			throw new IllegalStateException(e);
		}
		byte[] byKey = strKey.getBytes(StandardCharsets.UTF_8);
		if (byKey.length > BLOCK_SIZE) {
			byKey = md.digest(byKey);
		}
		byte[] byInner = new byte[BLOCK_SIZE];
		byte[] byOuter = new byte[BLOCK_SIZE];
		for (int i = 0; i < BLOCK_SIZE; i++) {
			int iKey = i < byKey.length ? byKey[i] : 0;
			byInner[i] = (byte) (iKey ^ 0x36);
			byOuter[i] = (byte) (iKey ^ 0x5C);
		}
		md.update(byInner);
		byte[] byHash = md.digest(strData.getBytes(StandardCharsets.UTF_8));
		md.update(byOuter);
		byHash = md.digest(byHash);

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < byHash.length; i++) {
			sb.append(Character.forDigit((byHash[i] >> 4) & 0xF, 16));
			sb.append(Character.forDigit(byHash[i] & 0xF, 16));
		}
		return sb.toString();
	}

	/** The first 32 hex digits (128 bits) of encode. */
	public String encode32(String strKey, String strData) {
		return encode(strKey, strData).substring(0, 32);
	}
}
