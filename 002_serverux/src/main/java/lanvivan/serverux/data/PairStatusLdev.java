package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Pair status bits of one LDEV.
 */
public class PairStatusLdev implements Serializable {

	public int iPairStatus;

	public PairStatusLdev() {
	}

	public int getIPairStatus() {
		return iPairStatus;
	}
}
