package lanvivan.sn2.com.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcException;

/**
 * Hashes (SHA-256) and the encryption of the secrets the web side keeps (AES, CBC, a random IV
 * in front of the cipher text). The key is made at random once for an installation and kept in
 * SN_SecureKey under &lt;SN_DataPath&gt;/data/base/setting/system; without a data path the key
 * lives only as long as the JVM.
 */
public class SJcSecureUty implements SJcConst {

	private static final String LOG_FUNCTION = "SecureUtility";
	private static final String LOG_TITLE = "SJcSecureUty";

	private static final String HASH_ALGORITHM = "SHA-256";
	private static final String KEY_ALGORITHM = "AES";
	private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
	private static final int KEY_SIZE = 128;
	private static final int IV_SIZE = 16;

	private static final String KEY_DIRECTORY = "base" + sjc_PathSeparator + "setting" + sjc_PathSeparator + "system";
	private static final String KEY_FILE = "SN_SecureKey";

	private static byte[] key = null;

	private SJcSecureUty() {
	}

	public static byte[] getHashValueByte(byte[] data) throws SJcException {
		if (data == null) {
			throw new SJcException("201", "21", "107001");
		}
		try {
			return MessageDigest.getInstance(HASH_ALGORITHM).digest(data);
		} catch (GeneralSecurityException e) {
			throw new SJcException(e, "201", "21", "107001");
		}
	}

	public static String getHashValueByteHex(byte[] data) throws SJcException {
		return SJcStringUty.byteToHexString(getHashValueByte(data));
	}

	/**
	 * @return hash of the text's UTF-8 bytes in hexadecimal, null when it cannot be made
	 */
	public static String getHashValueStringHex(String text) {
		try {
			return getHashValueByteHex(text.getBytes(StandardCharsets.UTF_8));
		} catch (SJcException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getHashValueStringHex", "Failed to hash.", e);
			return null;
		}
	}

	/**
	 * @return the bytes in hexadecimal, null when data is null
	 */
	public static String byteToStrEx(byte[] data) {
		try {
			return SJcStringUty.byteToHexString(data);
		} catch (SJcException e) {
			return null;
		}
	}

	public static byte[] encryptByte(byte[] data) throws SJcException {
		if (data == null) {
			throw new SJcException("201", "21", "107001");
		}
		try {
			byte[] iv = new byte[IV_SIZE];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKey(), KEY_ALGORITHM), new IvParameterSpec(iv));
			byte[] enc = cipher.doFinal(data);
			byte[] result = new byte[IV_SIZE + enc.length];
			System.arraycopy(iv, 0, result, 0, IV_SIZE);
			System.arraycopy(enc, 0, result, IV_SIZE, enc.length);
			return result;
		} catch (GeneralSecurityException e) {
			throw new SJcException(e, "201", "21", "107001");
		}
	}

	public static byte[] decryptByte(byte[] data) throws SJcException {
		if (data == null || data.length < IV_SIZE) {
			throw new SJcException("201", "21", "107001");
		}
		try {
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKey(), KEY_ALGORITHM),
					new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_SIZE)));
			return cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE);
		} catch (GeneralSecurityException e) {
			throw new SJcException(e, "201", "21", "107001");
		}
	}

	/**
	 * @return the text encrypted and written in hexadecimal, null when it cannot be encrypted
	 */
	public static String encryptStrToStr(String text) {
		try {
			return SJcStringUty.byteToHexString(encryptByte(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "encryptStrToStr", "Failed to encrypt.", e);
			return null;
		}
	}

	/**
	 * @return the text that encryptStrToStr encrypted, null when it cannot be decrypted
	 */
	public static String decryptStrToStr(String text) {
		try {
			return new String(decryptByte(SJcStringUty.hexStringToByte(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "decryptStrToStr", "Failed to decrypt.", e);
			return null;
		}
	}

	/**
	 * @return the serialized form of the object, encrypted
	 */
	public static byte[] encryptSerialize(Serializable obj) throws SJcException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.close();
		} catch (IOException e) {
			throw new SJcException(e, "201", "21", "107001");
		}
		return encryptByte(bytes.toByteArray());
	}

	private static synchronized byte[] getKey() throws SJcException {
		if (key != null) {
			return key;
		}
		boolean keep = System.getProperty("SN_DataPath") != null;
		String keyPath = KEY_DIRECTORY + sjc_PathSeparator + KEY_FILE;
		if (keep && SJcFileUty.exists(keyPath)) {
			key = SJcFileUty.loadBinary(KEY_DIRECTORY, KEY_FILE, 0, SJcFileUty.BYTESIZEALL);
		} else {
			try {
				KeyGenerator generator = KeyGenerator.getInstance(KEY_ALGORITHM);
				generator.init(KEY_SIZE);
				key = generator.generateKey().getEncoded();
			} catch (GeneralSecurityException e) {
				throw new SJcException(e, "201", "21", "107001");
			}
			if (keep) {
				SJcFileUty.saveNewBinary(KEY_DIRECTORY, KEY_FILE, key);
			} else {
				SJcLogUty.getLogger().warn(LOG_FUNCTION, LOG_TITLE, "getKey", "SN_DataPath is not set; the key is not kept.");
			}
		}
		return key;
	}
}
