package lanvivan.sn2.com.utility;

import java.util.BitSet;

/**
 * Conversion of a boolean map to a bit set.
 */
public class SJcBitSetUty {

	private SJcBitSetUty() {
	}

	/**
	 * @return bit set with bit i set where map[i] is true; empty for null
	 */
	public static BitSet booolean2bitset(boolean[] map) {
		BitSet bits = new BitSet();
		if (map != null) {
			for (int i = 0; i < map.length; i++) {
				if (map[i]) {
					bits.set(i);
				}
			}
		}
		return bits;
	}
}
