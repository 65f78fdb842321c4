package lanvivan.serverux.data;

/**
 * The paths between channel adapters and shared memories; entry i of both lists and both
 * cluster arrays is one path.
 */
public class HIHsmCHASMCompositionInfo extends MonitorInfo {

	public HIHsmCHACompositionInfo objCha;
	public HIHsmSMCompositionInfo objSm;
	public int[] iChaCluster = new int[0];
	public int[] iSmCluster = new int[0];

	public HIHsmCHACompositionInfo getCha() {
		return objCha;
	}

	public HIHsmSMCompositionInfo getSm() {
		return objSm;
	}

	public int getSize() {
		return iChaCluster.length;
	}

	public int getChaCluster(int index) {
		return iChaCluster[index];
	}

	public int getSmCluster(int index) {
		return iSmCluster[index];
	}
}
