package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetCommandDev;
import lanvivan.serverux.dataimpl.SetCommandDevSec;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Apply of edit command devices: for each LDEV a SetCommandDev, and a SetCommandDevSec when it is
 * a command device. The tree holds no request that sets user authentication or device group
 * definition.
 */
public class SJctrEditCommandDevicesAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;
	private static final double COEFFICIENT = 0.003;

	private List<? extends SJmoLdevDetail> applyData = new ArrayList<SJmoLdevDetail>();

	/**
	 * @param ldevList LDEV details with their new command device settings
	 */
	public void setApplyData(List<? extends SJmoLdevDetail> ldevList) {
		this.applyData = ldevList;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> ret = new ArrayList<Object>();
		for (SJmoLdevDetail ldev : applyData) {
			SetCommandDev dev = new SetCommandDev();
			dev.setSLDKC(ldev.getSLdkc());
			dev.setSCU(ldev.getSCu());
			dev.setSLDEV(ldev.getSLdev());
			dev.setByCommandDev((byte) (ldev.getbLUPathCmdDev() ? 1 : 0));
			ret.add(dev);
			if (ldev.getbLUPathCmdDev()) {
				SetCommandDevSec sec = new SetCommandDevSec();
				sec.setSLDKC(ldev.getSLdkc());
				sec.setSCU(ldev.getSCu());
				sec.setSLDEV(ldev.getSLdev());
				sec.setByCommandDevSec((byte) (ldev.getbLUPathCmdDevSec() ? 1 : 0));
				ret.add(sec);
			}
		}
		return ret;
	}

	@Override
	public int getLeadTime() {
		return (int) Math.ceil(LUNM_BASE_TIME + getSetList().size() * COEFFICIENT + CHECK_TIME);
	}
}
