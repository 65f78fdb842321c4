package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Progress of the pool management tasks on one virtual volume (POOLgetAOUVolProgress), ordered
 * and found by its LDEV.
 */
public class SJctrAOUVolProgressInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	private final POOLgetAOUVolProgress poolGetAOUVolProgress;

	public SJctrAOUVolProgressInfo(POOLgetAOUVolProgress poolGetAOUVolProgress) {
		super();
		this.poolGetAOUVolProgress = poolGetAOUVolProgress;
		if (poolGetAOUVolProgress != null) {
			setLdevIndex(poolGetAOUVolProgress.getSLDKC(), poolGetAOUVolProgress.getSCU(), poolGetAOUVolProgress.getSLDEV());
		}
	}

	public POOLgetAOUVolProgress getPoolGetAOUVolProgress() {
		return poolGetAOUVolProgress;
	}
}
