package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One resource group and its resources: LDEVs (RJiLDEVIndex), parity groups (RJiPGIndex) and
 * ports (RJiPortIndex).
 */
public class RSGgetRsg implements Serializable {
	public RSGInfo objRsg = new RSGInfo();
	public ArrayList alLdevs = new ArrayList();
	public ArrayList alVdevs = new ArrayList();
	public ArrayList alPorts = new ArrayList();

	public RSGInfo getRsg() {
		return objRsg;
	}

	public ArrayList getLdevs() {
		return alLdevs;
	}

	public ArrayList getVdevs() {
		return alVdevs;
	}

	public ArrayList getPorts() {
		return alPorts;
	}
}
