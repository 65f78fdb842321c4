/*
 * Holds the options of one remote connection, namely the minimum path count, RIO MIH time, round
 * trip time and freeze option, copied from protocol data.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPgetRCUOption;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Options of a remote connection: minimum number of paths, RIO MIH time, round trip time, freeze option.
 */
public class SJmoRemoteReplicationRCUOptionInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * All four values start at -1, which is also what an RCU connection uses when the protocol
	 * sent no options.
	 */
	private int iNumofMimPath = -1;

	private int iRIOMIHTime = -1;

	private int iRtTime = -1;

	private int iFreezeOption = -1;

	public SJmoRemoteReplicationRCUOptionInfo() {
		super();
	}

	/**
	 * Each value is copied unchanged, with no range check. A null rmiData throws
	 * NullPointerException.
	 */
	public SJmoRemoteReplicationRCUOptionInfo(RMCPgetRCUOption rmiData) {
		super();
		setINumofMimPath(rmiData.NumofMimPath);
		setIRIOMIHTime(rmiData.RIOMIHTime);
		setIRtTime(rmiData.RtTime);
		setIFreezeOption(rmiData.FreezeOption);
	}

	public int getINumofMimPath() {
		return iNumofMimPath;
	}

	public void setINumofMimPath(int iNumofMimPath) {
		this.iNumofMimPath = iNumofMimPath;
	}

	public int getIRIOMIHTime() {
		return iRIOMIHTime;
	}

	public void setIRIOMIHTime(int iRIOMIHTime) {
		this.iRIOMIHTime = iRIOMIHTime;
	}

	public int getIRtTime() {
		return iRtTime;
	}

	public void setIRtTime(int iRtTime) {
		this.iRtTime = iRtTime;
	}

	public int getIFreezeOption() {
		return iFreezeOption;
	}

	public void setIFreezeOption(int iFreezeOption) {
		this.iFreezeOption = iFreezeOption;
	}
}
