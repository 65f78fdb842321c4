/*
 * Shows one pool's volumes: a summary of the pool and a table of the LDEVs that serve as its pool
 * volumes. setParameter stores the pool ID and clears the data when it changes. The summary model
 * and the table model both read that ID back through getSelectPool. The public constructor adds a
 * shrink pool button. That button opens a wizard whose parameters come from createWizardParam plus
 * the rows selected in the table. Subclasses go through the protected constructor and replace the
 * table through createTableModel.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.pool.shrinkpool.SJctrShrinkPoolConfirmDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Pool volumes tab of a pool (SJctrPLTabDC; the pool ID is parameter 1): the summary of the pool
 * and the LDEVs of its pool volumes. The pool volumes selected can be removed from the pool
 * (ACT_SHRINKPOOL).
 */
public class SJctrPoolVolumesDC extends SJctrDataController {

	public static final int DISP_ID = 2308;

	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION = "COM_ACTION";

	/** The LDEVs of the pool volumes of the pool shown */
	public static class PoolVolTableModel extends SJctrTableDataModel<SJmoLdevDetail, SJctrColumn> {

		@Override
		protected void initTable() {
			// Columns are added in the order they appear; each column reads its value from the
			// row's SJmoLdevDetail.
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			addColumn(new SJctrLdevStatusFromLdevDetailColumn("COM_COL_STATUS"));
			addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
			addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
			addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
			addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		}

		@Override
		protected void makeModelDirect() {
			// Keeps the table's own requests and adds the pool volume detail list, which
			// getBasicDataList needs to tell which LDEVs belong to the pool.
			super.makeModelDirect();
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPoolVolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		}


		@Override
		@SuppressWarnings("unchecked")
		public List<?> getBasicDataList(Class<?> cls) {
			// Only the LDEV detail list is filtered; a request for any other class returns the
			// unfiltered list.
			if (cls != SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL) {
				return super.getBasicDataList(cls);
			}
			int iPoolId = ((SJctrPoolVolumesDC) getDataController()).getSelectPool();
			// The LDEV list is copied before sorting, because binarySearch needs a sorted list and
			// the list from super keeps its own order.
			List<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>) super.getBasicDataList(cls));
			Collections.sort(ldevList);
			List<SJmoLdevDetail> poolVolList = new ArrayList<SJmoLdevDetail>();
			for (SJmoPoolVolDetail poolVol : (List<SJmoPoolVolDetail>) super.getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL)) {
				if (poolVol.getPoolId() != iPoolId) {
					continue;
				}
				for (Object poolVolInf : poolVol.getAlPoolInfo()) {
					// An entry counts as found when some LDEV detail compares equal to it. For
					// example, if pool 3 lists entries for LDEVs 10 and 11 but only LDEV 10 has a
					// detail, just LDEV 10 becomes a row.
					int i = Collections.binarySearch(ldevList, poolVolInf);
					if (i >= 0) {
						poolVolList.add(ldevList.get(i));
					}
				}
			}
			// Both flags are set again on each call that returns the filtered LDEV list.
			setCapacityFlg(true);
			setOpenVolumeFlg(true);
			return poolVolList;
		}
	}

	/** Pool shown */
	private int poolId = -1;

	public SJctrPoolVolumesDC() throws SJcException {
		// The protected constructor creates the summary, the table and an empty action model. This
		// constructor then adds the shrink button, so subclasses built through the protected
		// constructor get no shrink button.
		this(DISP_ID);
		SJctrButtonDataModel shrink = new SJctrButtonDataModel();
		shrink.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The wizard opens only when the authorize of ACT_SHRINKPOOL allows it; otherwise
				// the click does nothing.
				if (SJctrActionDefine.ACT_SHRINKPOOL.getAuthorize(getOwner()).isEnable()) {
					makeShrinkPool();
				}
			}
		});
		((SJctrSimpleDataModel) getDataObjectModel(KEY_ACTION)).addDataModel(SJctrActionDefine.ACT_SHRINKPOOL.getActionKey(), shrink);
	}

	protected SJctrPoolVolumesDC(int dispId) throws SJcException {
		super(dispId);
		SJctrPLSummaryModel summary = new SJctrPLSummaryModel();
		// The summary is given this controller directly, so it reads the pool ID from here instead
		// of resolving its own controller.
		summary.m_PoolSelDC = this;
		addDataObjectModel(KEY_SUMMARY, summary);
		// createTableModel runs during construction, so an override must not rely on fields of the
		// subclass.
		addDataObjectModel(KEY_TABLE, createTableModel());
		addDataObjectModel(KEY_ACTION, new SJctrSimpleDataModel());
	}

	protected SJctrTableDataModel<?, ?> createTableModel() {
		return new PoolVolTableModel();
	}

	/** [1] = pool id */
	@Override
	public void setParameter(Object... params) {
		// The pool ID must be an Integer at index 1; anything else, including a Long, is ignored.
		// For example, with poolId at -1 and params {x, 5}, poolId becomes 5 and the data is
		// cleared, while a second call with {x, 5} changes nothing.
		if (params != null && params.length > 1 && params[1] instanceof Integer && ((Integer) params[1]).intValue() != poolId) {
			poolId = (Integer) params[1];
			clearData();
		}
	}

	public int getSelectPool() {
		return poolId;
	}

	/** The pool shown, as the pool index wizards are given. */
	protected List<SJmoPoolIndex> getSelectPoolList() {
		// The index holds only the pool ID, which is all the wizards get to identify the pool.
		SJmoPoolIndex pool = new SJmoPoolIndex();
		pool.setPoolId(poolId);
		List<SJmoPoolIndex> list = new ArrayList<SJmoPoolIndex>();
		list.add(pool);
		return list;
	}

	protected Map<String, List<?>> createWizardParam() {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Each key gets its own list from a separate call. The display is given both as an Integer
		// and as an SJctrDispID, under the two display keys. getDisplayId is the ID this
		// controller was built with, so a subclass passes its own display.
		param.put(SJctrPoolUtility.KEY_CLASS_POOL_INDEX, getSelectPoolList());
		param.put("KEY_SELECT_POOL_INDEX", getSelectPoolList());
		List<Integer> dispId = new ArrayList<Integer>();
		dispId.add(Integer.valueOf(getDisplayId()));
		param.put(SJctrPoolUtility.KEY_DISPID, dispId);
		param.put("KEY_SELECT_DISPID", Collections.singletonList(new SJctrDispID(getDisplayId())));
		return param;
	}

	/** Opens the shrink pool wizard for the pool volumes selected. */
	private void makeShrinkPool() {
		// createWizardParam returns a new map, so adding the selected pool volumes here affects
		// only this wizard.
		Map<String, List<?>> param = createWizardParam();
		param.put(SJctrShrinkPoolConfirmDC.KEY_CLASS_POOLVOL_INDEX,
				((SJctrTableDataModel<?, ?>) getDataObjectModel(KEY_TABLE)).getSelectedRowData());
		SJctrRelatedDispDataObject related = createWizard(SJctrActionDefine.ACT_SHRINKPOOL.getSubWizard(), param);
		addUpdateDisp(related);
	}
}
