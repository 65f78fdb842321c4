package lanvivan.client.data;

import java.util.ArrayList;

/**
 * Host Information List.
 */
public class RJDataDSHostList {
	/**
	 * Array List
	 * The type of elements is "lanvivan.client.data.RJDataDSHostInf".
	 */
    public ArrayList hostInf;

	/**
	 * Controller Number
	 */
	public int		 iLdkc;
}
