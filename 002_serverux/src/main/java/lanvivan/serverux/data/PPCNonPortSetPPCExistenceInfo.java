package lanvivan.serverux.data;

/**
 * Whether a PPC setting exists on a port that is no longer there.
 */
public class PPCNonPortSetPPCExistenceInfo extends MonitorInfo {

	public int iExistenceFlag;

	public int getExistenceFlag() {
		return iExistenceFlag;
	}
}
