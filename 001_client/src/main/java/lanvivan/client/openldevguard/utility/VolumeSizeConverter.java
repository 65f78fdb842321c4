package lanvivan.client.openldevguard.utility;

/**
 * 容量の単位を変換するユーティリティクラスです。<br>
 * 変換は "K to Gi" のように「元の単位 to 先の単位」で指定します。
 * 単位は K(Ki), M(Mi), G(Gi), T(Ti) で、いずれも1024倍ずつです。
 */
public final class VolumeSizeConverter {

	/** 単位の並び(1024倍ずつ) */
	private static final String UNITS = "KMGT";

	private VolumeSizeConverter() {
	}

	/**
	 * 容量の単位を変換します。
	 *
	 * @param size 容量
	 * @param conversion 変換("K to Mi" など)
	 * @return 変換した容量
	 * @exception IllegalArgumentException 変換の指定が不正な場合
	 */
	public static double convertVolumeSize(double size, String conversion) {
		String[] units = conversion.split(" to ");
		if (units.length != 2) {
			throw new IllegalArgumentException(conversion);
		}
		int shift = unitIndex(units[0]) - unitIndex(units[1]);
		return size * Math.pow(1024, shift);
	}

	private static int unitIndex(String unit) {
		int index = unit.length() == 0 ? -1 : UNITS.indexOf(unit.charAt(0));
		if (index < 0 || unit.length() > 2 || (unit.length() == 2 && unit.charAt(1) != 'i')) {
			throw new IllegalArgumentException(unit);
		}
		return index;
	}
}
