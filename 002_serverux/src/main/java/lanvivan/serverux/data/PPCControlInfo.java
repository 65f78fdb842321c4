package lanvivan.serverux.data;

/**
 * What PPC controls: 0 nothing, 1 or 2 the ports, 3 the WWNs.
 */
public class PPCControlInfo extends MonitorInfo {

	public int iControlFlag;

	public int getControlFlag() {
		return iControlFlag;
	}
}
