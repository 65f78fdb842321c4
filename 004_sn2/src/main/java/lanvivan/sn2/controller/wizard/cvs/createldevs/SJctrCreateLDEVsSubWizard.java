package lanvivan.sn2.controller.wizard.cvs.createldevs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmData;

/**
 * Create LDEVs (ACT_CREATELDEV, ACT_CREATELDEV_PG): the Create LDEVs page; the LDEVs may be mapped
 * to LUNs next. Virtual volumes (volume type T) are created by SJctrCreateLDEVsHdpAC; the apply
 * controllers of the other volume types are not in this program, so confirming them queues
 * nothing.
 */
public class SJctrCreateLDEVsSubWizard extends SJctrSubWizard implements SJctrCreateLDEVsDef {

	/** Volume type of the page when it was finished (B, T, E, S, A) */
	private String strType = "B";

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrCreateLDEVsBaseDC.class };
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_LDEV");
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCreateLDEVsHdpConfirmDC.class;
	}

	@Override
	public SJctrActionDefine[] getActionList() {
		return new SJctrActionDefine[] { SJctrActionDefine.ACT_MAPLUN };
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> confirmDataList = wizard.getProxy().getCache(KEY_CLASS_CONFIRMDATA);
		if (!"T".equals(strType) || confirmDataList == null || confirmDataList.isEmpty()
				|| !(confirmDataList.get(0) instanceof SJctrCreateLDEVsHdpConfirmData)) {
			return;
		}
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
		SJctrCreateLDEVsHdpAC ac = new SJctrCreateLDEVsHdpAC(
				(SJctrCreateLDEVsHdpConfirmData) confirmDataList.get(0), 0, getComUtility());
		for (Object child : ac.getACList()) {
			wizard.addConfirmData((SJctrApplyController) child, related);
		}
	}

	public String getStrType() {
		return strType;
	}

	public void setStrType(String strType) {
		this.strType = strType;
	}
}
