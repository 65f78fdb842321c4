package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Pair status of each LDEV of one CU, in LDEV order.
 */
public class PairStatusCU implements Serializable {

	public PairStatusLdev[] ldevInformation = new PairStatusLdev[0];

	public PairStatusCU() {
	}

	public PairStatusLdev[] get_LdevInformation() {
		return ldevInformation;
	}
}
