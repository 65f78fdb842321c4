/*
 * Holds the remote copy options of a CU: the RCU service SIM, host support, suspend SCP time and
 * an option array. The values are copied field by field from protocol data together with a CU
 * number given by the caller.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Remote copy options of a CU.
 */
public class SJmoRemoteReplicationCuOptionInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * The int values start at -1 and the option array starts empty, which marks data that has not
	 * been loaded.
	 */
	private short sCu = -1;

	private int iRCUServiceSim = -1;

	private int iHostSupport = -1;

	private int iSusScpTime = -1;

	private int[] iOption = new int[0];

	public SJmoRemoteReplicationCuOptionInfo() {
		super();
	}

	/**
	 * The CU number comes from the caller and not from rmiData. A null rmiData throws
	 * NullPointerException when its first field is read.
	 */
	public SJmoRemoteReplicationCuOptionInfo(RMCPCUofCUOption rmiData, short sCu) {
		super();
		setSCu(sCu);
		setIRCUServiceSim(rmiData.RCUServiceSim);
		setIHostSupport(rmiData.HostSupport);
		setISusScpTime(rmiData.SusScpTime);
		// When rmiData.Option is null, the empty default array stays in place, so this constructor
		// never leaves iOption null.
		if (null != rmiData.Option) {
			// Keeps the protocol's array reference as it is, without copying it.
			setIOption(rmiData.Option);
		}
	}

	public short getSCu() {
		return sCu;
	}

	public void setSCu(short sCu) {
		this.sCu = sCu;
	}

	public int getIRCUServiceSim() {
		return iRCUServiceSim;
	}

	public void setIRCUServiceSim(int iRCUServiceSim) {
		this.iRCUServiceSim = iRCUServiceSim;
	}

	public int getIHostSupport() {
		return iHostSupport;
	}

	public void setIHostSupport(int iHostSupport) {
		this.iHostSupport = iHostSupport;
	}

	public int getISusScpTime() {
		return iSusScpTime;
	}

	public void setISusScpTime(int iSusScpTime) {
		this.iSusScpTime = iSusScpTime;
	}

	public int[] getIOption() {
		return iOption;
	}

	/**
	 * Accepts null, which the constructor never stores.
	 */
	public void setIOption(int[] iOption) {
		this.iOption = iOption;
	}
}
