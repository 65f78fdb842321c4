package lanvivan.serverux.data;

/**
 * The disk adapters of each cluster, with their disk processors.
 */
public class HIHsmDKADKPCompositionInfo extends MonitorInfo {

	public int[] iCluster = new int[0];
	public HIHsmDKACompositionInfo[] objDka = new HIHsmDKACompositionInfo[0];

	public int getSize() {
		return iCluster.length;
	}

	public int getCluster(int index) {
		return iCluster[index];
	}

	public HIHsmDKACompositionInfo getDka(int index) {
		return objDka[index];
	}
}
