package lanvivan.sn2.model.data.group;

import java.util.Date;

import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoPbTSMMonitorOperationInfo<br>
 * <p>
 * Description: SAN2 MODEL performance monitoring and tier relocation of one pool. The values
 * that the SVP does not report keep -1 or null.<br>
 */
public class SJmoPbTSMMonitorOperationInfo extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1076432857305929021L;

	private long lErrorCode = -1;

	private short sPerformanceMonitorState = -1;

	private short sMonitorSideState = -1;

	private Date monitorStartTime = null;

	private Date monitorEndTime = null;

	private short sTierRelocateStatus = -1;

	private short sTierRelocateProgress = -1;

	public SJmoPbTSMMonitorOperationInfo() {
		super();
	}

	/**
	 * @param iPoolId pool ID
	 * @param rmiData tier relocation of the pool
	 */
	public SJmoPbTSMMonitorOperationInfo(int iPoolId, POOLgetPbTSMMonitorOperationInfo rmiData) {
		this();
		setPoolId(iPoolId);
		if (null != rmiData) {
			lErrorCode = rmiData.lErrorCode;
			sTierRelocateProgress = rmiData.sTierRelocateProgress;
		}
	}

	public long getLErrorCode() {
		return lErrorCode;
	}

	public short getSPerformanceMonitorState() {
		return sPerformanceMonitorState;
	}

	public short getSMonitorSideState() {
		return sMonitorSideState;
	}

	public Date getMonitorStartTime() {
		return monitorStartTime;
	}

	public Date getMonitorEndTime() {
		return monitorEndTime;
	}

	public short getSTierRelocateStatus() {
		return sTierRelocateStatus;
	}

	public short getSTierRelocateProgress() {
		return sTierRelocateProgress;
	}
}
