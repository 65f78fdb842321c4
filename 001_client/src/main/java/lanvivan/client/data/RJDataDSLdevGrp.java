package lanvivan.client.data;

/**
 * LDEV Group information.
 */
public class RJDataDSLdevGrp {
	/**
	 * LDEV bitmap
	 */
	public int[]	iLdevBmp;

    /**
	 * LDEV group name
	 */
    public String	szGrpName;
}
