/*
 * clone gives the copy its own Option array when one is set, so changing either array leaves the
 * other unchanged.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Remote-copy options of one CU.
 */
public class RMCPCUofCUOption implements Serializable, Cloneable {
	public int RCUServiceSim;
	public int HostSupport;
	public int SusScpTime;
	public int Option[];

	public Object clone() {
		try {
			RMCPCUofCUOption obj = (RMCPCUofCUOption) super.clone();
			if (Option != null) {
				obj.Option = Option.clone();
			}
			return obj;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
}
