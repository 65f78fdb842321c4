package lanvivan.client.openldevguard.utility;

/**
 * 文字列変換のユーティリティクラスです。
 */
public final class StringUtilities {

	private StringUtilities() {
	}

	/**
	 * 数値を指定の桁数の16進文字列に変換します。足りない桁は0で埋めます。
	 *
	 * @param value 数値
	 * @param digits 桁数
	 * @param upperCase 大文字にする場合は真
	 * @return 16進文字列
	 */
	public static String toHexString(int value, int digits, boolean upperCase) {
		String hex = Integer.toHexString(value);
		StringBuffer buffer = new StringBuffer();
		for (int i = hex.length(); i < digits; i++) {
			buffer.append('0');
		}
		buffer.append(hex);
		String result = buffer.toString();
		return upperCase ? result.toUpperCase() : result;
	}
}
