package lanvivan.sn2.model.data.system;

import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoSubsystemStatusMgr<br>
 * <p>
 * Description: SAN2 MODEL status of the storage system from the last status of the disk
 * controller and disk units and the last operation lock state: 1 when the status was read, 0
 * when it was not.<br>
 */
public class SJmoSubsystemStatusMgr extends SJmoModelData_Base {

	private static final long serialVersionUID = -1050214736853342098L;

	public static final int STATUS_UNKNOWN = 0;

	public static final int STATUS_NORMAL = 1;

	private int iSubsystemStatus = STATUS_UNKNOWN;

	/**
	 * @param statusInfo status of the disk controller and disk units (null: not read)
	 * @param lockList operation lock state
	 */
	public SJmoSubsystemStatusMgr(DISKgetDKCDKUStatusInfo statusInfo, SanResponse lockList) {
		super();
		if ((null != statusInfo) && (null != statusInfo.dkc) && (null != statusInfo.dku)) {
			iSubsystemStatus = STATUS_NORMAL;
		}
	}

	public int getSubsystemStatus() {
		return iSubsystemStatus;
	}
}
