/*
 * Builds the delete requests for unmap LUNs: each confirmed SJctrPortLunTableKey becomes one
 * DelLUPath with the port, host group and LUN of its LU path. Calling setApplyData with the list
 * comes before getSetList or getLeadTime.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DelLUPath;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Apply of unmap LUNs: deletes the LU paths confirmed (one DelLUPath each).
 */
public class SJctrUnmapLUNsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;
	private static final double COEFFICIENT = 0.003;

	private List<SJctrPortLunTableKey> applyData = new ArrayList<SJctrPortLunTableKey>();

	public void setApplyData(List<SJctrPortLunTableKey> delLuPathList) {
		this.applyData = delLuPathList;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<DelLUPath> ret = new ArrayList<DelLUPath>(applyData.size());
		for (SJctrPortLunTableKey key : applyData) {
			SJmoPortLunDetail lun = key.getPortLunDetail();
			DelLUPath del = new DelLUPath();
			del.setSPort(lun.getSPort());
			del.setSHostGroup(lun.getSHostGroup());
			del.setSLUN(lun.getSLUN());
			ret.add(del);
		}
		return ret;
	}

	@Override
	public int getLeadTime() {
		// getSetList builds the requests again just to count them. The time is 30 + 0.003 per path
		// + 5, rounded up: 100 paths give 35.3, which becomes 36, and 1000 paths give 38.
		return (int) Math.ceil(LUNM_BASE_TIME + getSetList().size() * COEFFICIENT + CHECK_TIME);
	}
}
