package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.column.SJctrPoolIDColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolErrorLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnFromPoolDetail;

/**
 * Result of a create pools task that made pools and their pool volumes: one row per pool that
 * failed (its error), whose name links to the errors of its pool volumes (the pool errors' child
 * errors). getAllErrData holds, first, the pool errors of the task.
 */
public class SJctrCreatePoolsConfirmTableModelTask extends SJctrErrorTableModel {

	/** Errors of the task, the pool errors first */
	private final List<Object> allErrData = new ArrayList<Object>();

	@Override
	protected void initTable() {
		SJctrSimplePoolNameColumnFromPoolDetail poolName = new SJctrSimplePoolNameColumnFromPoolDetail("COM_COL_POOLNAME");
		poolName.setItemInfo(3);
		poolName.setLinkAction(new SJctrPoolVolErrorLinkActionFromLdevIndex());
		addColumn(poolName);
		addColumn(new SJctrPoolIDColumnFromPoolDetail("COM_COL_POOLID"));
	}

	/**
	 * @param poolErrList errors of the pools (each with its pool volumes' errors)
	 * @param poolErrClmList the rows: each pool that failed with its error
	 */
	@SuppressWarnings("unchecked")
	public void setDataList(List poolErrList, List<SJctrErrorColumnData> poolErrClmList) {
		allErrData.clear();
		List<Object> poolErrs = new ArrayList<Object>();
		for (Object errs : poolErrList) {
			if (errs instanceof List) {
				poolErrs.addAll((List<Object>) errs);
			} else if (errs != null) {
				poolErrs.add(errs);
			}
		}
		allErrData.add(poolErrs);
		initialize(null, poolErrClmList, null);
	}

	public List<Object> getAllErrData() {
		return allErrData;
	}
}
