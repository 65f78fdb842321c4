package lanvivan.serverux.data;

/**
 * The paths between disk adapters and shared memories; entry i of both lists and both cluster
 * arrays is one path.
 */
public class HIHsmDKASMCompositionInfo extends MonitorInfo {

	public HIHsmDKACompositionInfo objDka;
	public HIHsmSMCompositionInfo objSm;
	public int[] iDkaCluster = new int[0];
	public int[] iSmCluster = new int[0];

	public HIHsmDKACompositionInfo getDka() {
		return objDka;
	}

	public HIHsmSMCompositionInfo getSm() {
		return objSm;
	}

	public int getSize() {
		return iDkaCluster.length;
	}

	public int getDkaCluster(int index) {
		return iDkaCluster[index];
	}

	public int getSmCluster(int index) {
		return iSmCluster[index];
	}
}
