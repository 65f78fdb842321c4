package lanvivan.sn2.model.data.group;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import java.util.Date;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <p>
 * Title: SJmoPbTSMMonitorOperationInfo<br>
 * <p>
 * Description: SAN2 MODEL performance monitoring and tier relocation of one pool. The values
 * that the SVP does not report keep -1 or null.<br>
 */
public class SJmoPbTSMMonitorOperationInfo extends SJmoPoolIndex implements SJmoData_IF, SJmoKeyValueDefine_IF {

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
	 * @param rmiData monitoring of a pool (PoolId, ErrorCode, PerformanceMonitorState, MonitorSideState,
	 *            TierRelocateStatus, TierRelocateProgress; MonitorStartTime and MonitorEndTime in ms when
	 *            monitored)
	 * @throws SanDataException a value is missing
	 */
	public SJmoPbTSMMonitorOperationInfo(SanObject rmiData) throws SanDataException {
		this();
		setPoolId(rmiData.getInt("PoolId"));
		lErrorCode = rmiData.getLong("ErrorCode");
		sPerformanceMonitorState = (short) rmiData.getInt("PerformanceMonitorState");
		sMonitorSideState = (short) rmiData.getInt("MonitorSideState");
		sTierRelocateStatus = (short) rmiData.getInt("TierRelocateStatus");
		sTierRelocateProgress = (short) rmiData.getInt("TierRelocateProgress");
		if (rmiData.getBoolean("Monitored")) {
			monitorStartTime = new Date(rmiData.getLong("MonitorStartTime"));
			monitorEndTime = new Date(rmiData.getLong("MonitorEndTime"));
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
