package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The tier relocation of one pool: its progress (%), its speed and the error of the read (0: none).
 */
public class POOLgetPbTSMMonitorOperationInfo implements Serializable {

	public long lErrorCode;
	public short sTierRelocateProgress;
	public long lRelocationSpeedRate;

	public POOLgetPbTSMMonitorOperationInfo() {
	}

	public long getLErrorCode() {
		return lErrorCode;
	}

	public short getSTierRelocateProgress() {
		return sTierRelocateProgress;
	}

	public long getLRelocationSpeedRate() {
		return lRelocationSpeedRate;
	}
}
