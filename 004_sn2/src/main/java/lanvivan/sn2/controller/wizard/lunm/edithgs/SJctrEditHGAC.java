package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.ChangeHostgroup;
import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * Apply of edit host groups: for each host group confirmed (with its new settings) a
 * ChangeHostgroup when the name is changed and a SetHostMode when the host mode is.
 */
public class SJctrEditHGAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;
	private static final double COEFFICIENT = 0.003;

	private List<SJctrPortHostGroupTableKey> hostGroupList = new ArrayList<SJctrPortHostGroupTableKey>();
	private boolean chgHGNameFlg = false;
	private boolean chgHostModeFlg = false;

	/**
	 * @param hostGroupList Host groups with their new settings
	 * @param applyParam What is changed
	 */
	public void setApplyData(List<SJctrPortHostGroupTableKey> hostGroupList, SJctrEditHGApplyParam applyParam) {
		this.hostGroupList = hostGroupList;
		this.chgHGNameFlg = applyParam.getChgHGNameFlg();
		this.chgHostModeFlg = applyParam.getChgHostModeFlg();
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> ret = new ArrayList<Object>();
		for (SJctrPortHostGroupTableKey key : hostGroupList) {
			SJmoHostGroupInfo hg = key.getHostGroupInfo();
			if (chgHGNameFlg) {
				ChangeHostgroup chg = new ChangeHostgroup();
				chg.setSPort(hg.getSPort());
				chg.setSHostgroupID(hg.getSHostGroup());
				chg.setStrHostgroupNickName(hg.getStrHostgroupNickName());
				ret.add(chg);
			}
			if (chgHostModeFlg) {
				SetHostMode mode = new SetHostMode();
				mode.setSPort(hg.getSPort());
				mode.setSHostgroupID(hg.getSHostGroup());
				mode.setByHostMode(hg.getByHostMode());
				mode.setBtOption(hg.getBtOption());
				ret.add(mode);
			}
		}
		return ret;
	}

	@Override
	public int getLeadTime() {
		return (int) Math.ceil(LUNM_BASE_TIME + getSetList().size() * COEFFICIENT + CHECK_TIME);
	}
}
