package lanvivan.sn2.com.utility;

import lanvivan.sn2.com.SJcException;

/**
 * Conversions between bytes and hexadecimal text (two upper-case digits a byte).
 */
public class SJcStringUty {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private SJcStringUty() {
	}

	public static String byteToHexString(byte[] data) throws SJcException {
		if (data == null) {
			throw new SJcException("201", "21", "107001");
		}
		StringBuilder buf = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			buf.append(HEX[(data[i] >> 4) & 0x0F]);
			buf.append(HEX[data[i] & 0x0F]);
		}
		return buf.toString();
	}

	/**
	 * @return the bytes of the text, null for null
	 * @throws NumberFormatException when the text is not hexadecimal of whole bytes
	 */
	public static byte[] hexStringToByte(String hex) {
		if (hex == null) {
			return null;
		}
		if (hex.length() % 2 != 0) {
			throw new NumberFormatException("Odd length:" + hex.length());
		}
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			int hi = Character.digit(hex.charAt(i * 2), 16);
			int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
			if (hi < 0 || lo < 0) {
				throw new NumberFormatException("Not hexadecimal:" + hex.substring(i * 2, i * 2 + 2));
			}
			data[i] = (byte) ((hi << 4) | lo);
		}
		return data;
	}
}
