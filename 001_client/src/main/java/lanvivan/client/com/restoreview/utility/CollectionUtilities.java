package lanvivan.client.com.restoreview.utility;

/**
 * SWINGコンポーネント内のコレクションに対してのユーティリティクラスである.
 */
public final class CollectionUtilities {


	/** デフォルトのload factor */
	public static final float DEFAULT_LOADFACTOR = 0.75f;


	private CollectionUtilities(){}


	/**
	 * 指定サイズを最適なModerateサイズ(加重平均)を計算して返す.
	 * <pre>
	 * Modlrate サイズ = Capacityサイズ / 加重平均
	 * </pre>
	 *
	 * @param capacity 指定サイズ
	 */
	public static int getHashModerateSize(int capacity)
	{
		// Uses the default load factor of 0.75, so a capacity of 12 gives 17.
		return getHashModerateSize(capacity, DEFAULT_LOADFACTOR);
	}


	/**
	 * 指定サイズを最適なModerateサイズ(ユーザ指定の加重平均)を計算して返す.
	 * <pre>
	 * Modlrate サイズ = Capacityサイズ / 加重平均
	 * </pre>
	 *
	 * @param capacity 指定サイズ
	 * @param loadFactor 加重
	 */
	public static int getHashModerateSize(int capacity, float loadFactor)
	{
		// One slot is added above the ceiling, e.g. 10 / 0.75 = 13.34 rounds up to 14, plus 1
		// gives 15. A loadFactor of 0 would make the division infinite.
		return (int)Math.ceil((capacity / loadFactor)) + 1;
	}

}
