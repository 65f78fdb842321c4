/*
 * The wizard has one input page and then the confirm page, and it offers LDEV creation after the
 * task. constructConfirmData finds the page's data controller through the owner and takes its
 * pools, pool volumes and names. It gives all three to a new apply controller, and it also caches
 * the pool list for the confirm page.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

/**
 * Create pools wizard: the page where pools are added (SJctrCreatePoolsDC), then the confirm
 * page. The pools added, with their pool volumes and names, go to the apply controller; LDEVs can
 * be made in them next (ACT_CREATELDEV).
 */
public class SJctrCreatePoolsSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrCreatePoolsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrCreatePoolsDC.class };
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_PL");
	}

	@Override
	public SJctrActionDefine[] getActionList() {
		SJctrActionDefine[] actionList = { SJctrActionDefine.ACT_CREATELDEV };
		return actionList;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject cpDO = uc.getRelatedDispData(SJctrCreatePoolsDC.class);
		SJctrCreatePoolsDC cpDC = (SJctrCreatePoolsDC) uc.getDataController(cpDO);

		// The pools are shallow copied into a new list, so later adds or removes on the page do
		// not change what is applied. The double cast turns the page's list into pool details.
		ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>) (List<?>) cpDC.getCreatePoolsAllBasicDataList());
		wizard.putCache("KEY_CONFIRM_BASICDATA", poolDtlList);
		// Both lists must be in the page's cache; if one is null, the copy made for the apply
		// controller throws.
		List<SJmoPoolVolDetail> poolVolDtlList = cpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		List<SJmoPoolNameInfo> poolNameList = cpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);

		SJctrCreatePoolsAC ac = new SJctrCreatePoolsAC();
		ac.setApplyList(poolDtlList, new ArrayList<SJmoPoolVolDetail>(poolVolDtlList),
				new ArrayList<SJmoPoolNameInfo>(poolNameList));
		// Links the apply controller to the confirm page's display data.
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}
}
