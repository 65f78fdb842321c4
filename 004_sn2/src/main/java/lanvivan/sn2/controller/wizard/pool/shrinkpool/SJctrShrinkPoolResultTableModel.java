/*
 * Shows the single pool being shrunk, with two capacity columns that both come from the pool
 * utility's toPoolAfterShrinkCapaDisplay. The before column passes an empty removal list. The
 * after column passes the pool volume infos that the wizard cache holds for the row's pool ID.
 * getBasicDataList takes the rows from the wizard's pool detail cache, so the table shows whatever
 * the sub-wizard narrowed that cache to.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolIDColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

/**
 * Table of the pool shrunk: its capacity and use before and after the pool volumes are removed
 * (the wizard's KEY_CLASS_POOL_DETAIL and KEY_CLASS_POOLVOL_DETAIL).
 */
public class SJctrShrinkPoolResultTableModel extends SJctrTableDataModel {

	public SJctrShrinkPoolResultTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrSimplePoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
		addColumn(new SJctrPoolIDColumnFromPoolDetail("COM_COL_POOLID"));
		addColumn(new SJctrColumn("COM_COL_BEFORE_SHRINK") {
			{
				// This instance initializer runs when the anonymous column is created, which binds
				// the column to its guide part.
				setPartsId(SJctrPoolUtility.GUIDE_BEFORE_SHRINKING);
			}

			@Override
			public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
				List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
				list.add(SJmoGetPoolDetail.class);
				return list;
			}

			@Override
			public String toDispString(List<?> dataList) {
				SJctrComUtility util = getTable().getComUtility();
				// Passing no volumes to remove makes the after shrink calculation give the pool's
				// capacity as it stands.
				return util.getPoolUtility().toPoolAfterShrinkCapaDisplay((SJmoPoolDetail) dataList.get(0),
						new ArrayList<SJmoPoolVolInfo>(), util);
			}
		});
		addColumn(new SJctrColumn("COM_COL_AFTER_SHRINK") {
			{
				setPartsId(SJctrPoolUtility.GUIDE_AFTER_SHRINKING);
			}

			@Override
			@SuppressWarnings("unchecked")
			public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
				List<Object> list = new ArrayList<Object>();
				list.add(index);
				List<SJmoPoolVolInfo> shrinkList = new ArrayList<SJmoPoolVolInfo>();
				List<?> cache = ((SJctrWizardDataController) getTable().getDataController())
						.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
				// With no pool volume cache the removal list stays empty, so this column shows the
				// same as the before column.
				if (cache != null) {
					for (Object poolVol : cache) {
						// Matches on pool ID. If several cache entries match, their volume infos
						// are joined into one list. The sub-wizard leaves exactly one entry here,
						// holding only the removed volumes.
						if (((SJmoPoolVolDetail) poolVol).getPoolId() == ((SJmoPoolDetail) index).getPoolId()) {
							shrinkList.addAll(((SJmoPoolVolDetail) poolVol).getAlPoolInfo());
						}
					}
				}
				list.add(shrinkList);
				return list;
			}

			@Override
			@SuppressWarnings("unchecked")
			public String toDispString(List<?> dataList) {
				SJctrComUtility util = getTable().getComUtility();
				return util.getPoolUtility().toPoolAfterShrinkCapaDisplay((SJmoPoolDetail) dataList.get(0),
						(List<SJmoPoolVolInfo>) dataList.get(1), util);
			}
		});
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only pool detail rows are taken from the cache; every other class is left to the base
		// table.
		if (cls != SJctrPoolUtility.KEY_CLASS_POOL_DETAIL) {
			return super.getBasicDataList(cls);
		}
		List<?> cache = ((SJctrWizardDataController) getDataController()).getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		setCapacityFlg(true);
		setDpVolumeFlg(true);
		// Returns a copy of the cache, or of the base list when the cache is absent. The capacity
		// and DP volume flags are set in both cases.
		return new ArrayList<Object>((cache != null) ? cache : super.getBasicDataList(cls));
	}
}
