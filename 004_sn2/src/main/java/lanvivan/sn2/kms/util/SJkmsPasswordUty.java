package lanvivan.sn2.kms.util;

import java.security.SecureRandom;

import lanvivan.sn2.com.utility.SJcStringUty;

/**
 * The passphrase of a key backup kept on the key server: random bytes made for each backup and
 * stored there as its KEK; the storage system takes it as text.
 */
public class SJkmsPasswordUty {

	/** Bytes of a passphrase; as text (two hexadecimal digits a byte) within 6 to 255 characters. */
	private static final int PASSWORD_SIZE = 32;

	private static final SecureRandom RANDOM = new SecureRandom();

	private SJkmsPasswordUty() {
	}

	public static byte[] createPassword() {
		byte[] password = new byte[PASSWORD_SIZE];
		RANDOM.nextBytes(password);
		return password;
	}

	public static String convertPasswordtoStr(byte[] password) {
		return SJcStringUty.byteToHexString(password);
	}
}
