/*
 * Turns the confirmed per-port LUN lists into AddLUPath requests, one per LUN detail, copying the
 * port, host group, LUN and LDEV address from each. getSetList rebuilds the list on every call,
 * and getLeadTime uses its size to estimate the time.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * Apply of map LUNs: sets the LU paths confirmed (one AddLUPath each).
 */
public class SJctrMapLunsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;
	private static final double COEFFICIENT = 0.003;

	private List<SJmoPortLunInfo> applyData = new ArrayList<SJmoPortLunInfo>();

	/**
	 * @param portLunInfo for each port, the LU paths to set
	 */
	public void setApplyData(List<SJmoPortLunInfo> portLunInfo) {
		this.applyData = portLunInfo;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<AddLUPath> ret = new ArrayList<AddLUPath>();
		for (SJmoPortLunInfo port : applyData) {
			for (SJmoPortLunDetail lun : port.getAlPortLun()) {
				AddLUPath add = new AddLUPath();
				add.setSPort(lun.getSPort());
				add.setSHostGroup(lun.getSHostGroup());
				add.setSLUN(lun.getSLUN());
				add.setSLDKC(lun.getSLDKC());
				add.setSCU(lun.getSCU());
				add.setSLDEV(lun.getSLDEV());
				ret.add(add);
			}
		}
		return ret;
	}

	@Override
	public int getLeadTime() {
		// Base 30 plus check 5 plus 0.003 per path, rounded up. With 100 paths, 35.3 becomes 36.
		// With one path, 35.003 also becomes 36. With none, the result is 35.
		return (int) Math.ceil(LUNM_BASE_TIME + getSetList().size() * COEFFICIENT + CHECK_TIME);
	}
}
