/*
 * Builds the summary of one pool for a pool window from the pool detail and pool name lists.
 * makeModelDirect asks for both lists with no search terms. makeDataObject takes the pool ID from
 * m_PoolSelDC, or else from the owning controller, picks the entries of that pool, and writes the
 * display strings into the manage data under the COM_* keys before marking the model dirty.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Summary of the pool a pool window shows (m_PoolSelDC, else the display of this model): its
 * name, status, attribute, capacity, thresholds, subscription and number of pool volumes.
 */
public class SJctrPLSummaryModel extends SJctrSimpleDataModel {

	/** Display whose pool is summarised */
	public SJctrPoolVolumesDC m_PoolSelDC = null;

	@Override
	protected void makeModelDirect() {
		// An empty list of search terms requests every pool's detail; the pool is picked out later
		// in makeDataObject.
		directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPoolNameInfo(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void makeDataObject() {
		// When m_PoolSelDC is null, the owning controller must be a SJctrPoolVolumesDC, or this
		// cast throws ClassCastException.
		SJctrPoolVolumesDC dc = (m_PoolSelDC != null) ? m_PoolSelDC : (SJctrPoolVolumesDC) getDataController();
		int iPoolId = dc.getSelectPool();
		SJmoPoolDetail pool = null;
		// The loop has no break, so if two entries carry the same pool ID, the last one wins; with
		// no match, pool stays null.
		for (SJmoPoolDetail poolDtl : (List<SJmoPoolDetail>) getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL)) {
			if (poolDtl.getPoolId() == iPoolId) {
				pool = poolDtl;
			}
		}
		SJmoPoolNameInfo name = null;
		for (SJmoPoolNameInfo nameInf : (List<SJmoPoolNameInfo>) getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO)) {
			if (nameInf.getPoolId() == iPoolId) {
				name = nameInf;
			}
		}
		SJctrComUtility util = getComUtility();
		SJctrPoolUtility poolUtil = util.getPoolUtility();
		// The name info is preferred; without it, the display name is made from the pool detail
		// instead.
		getManageData().setData("COM_POOLNAME", (name != null) ? SJctrPoolUtility.getPoolDisplayName(name)
				: SJctrPoolUtility.getPoolDisplayName(pool));
		// With no detail for the pool, only COM_POOLNAME is written, and the other fields keep
		// whatever values the manage data already holds.
		if (pool != null) {
			getManageData().setData("COM_STATUS", poolUtil.toPoolStatusDisplay(pool));
			getManageData().setData("COM_POOLATTR", poolUtil.toPoolAttributeDisplay(pool));
			getManageData().setData("COM_CAP", poolUtil.toCurrentPoolCapacity(pool, util, "GB"));
			getManageData().setData("COM_PLVOL_NUM", poolUtil.toPoolVolNumDisplay(pool, util, true));
			getManageData().setData("COM_THRES_WARNING", poolUtil.toPoolWarningThresholdDisplay(pool));
			getManageData().setData("COM_THRES_DEPLETION", poolUtil.toPoolDepletionThresholdDisplay(pool));
			getManageData().setData("COM_SUBSCRIPT_CURRENT", poolUtil.toPoolCurrentSubscriptionDisplay(pool, util));
		}
		setDirty();
	}
}
