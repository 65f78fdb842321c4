/*
 * Defines the copy-back mode edit as one sub wizard, with a single input page, SJctrEditCBMDC,
 * followed by SJctrEditCBMConfirmDC as the confirm page. To build the confirm page, it reads the
 * SJctrEditCBMData and SJctrEditPGApplyParam lists that the edit page left in the wizard cache. It
 * then asks SJctrEditCBMAC for the apply controllers and registers each one with the confirm
 * display.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMAC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMDC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditPGApplyParam;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Sub-wizard of ACT_EDIT_COPYBACKMODE: the edit page of the parity groups chosen
 * ("KEY_SELECT_PG_INDEX"), then the confirm page; one apply controller per setting changed.
 */
public class SJctrEditCBMSubWizard extends SJctrSubWizard {

	/** Cache key of the SJctrEditPGApplyParam that the edit page stores */
	public static final String EDIT_PG_APPLYPARAM = "KEY_EDIT_PG_APPLYPARAM";

	private static final Class<?> CONFIRM_DC = SJctrEditCBMConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		// There is only one input page, so the crumb trail holds just this page before the confirm
		// page.
		Class<?>[] clsList = { SJctrEditCBMDC.class };
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_COPYBACKMODE");
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		// Returns no SJctrError, whatever the parameter is.
		return null;
	}

	@Override
	public short[] getRequireRoll() {
		// An empty array, so no role is listed as required.
		return new short[0];
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		// Every apply controller is added under this one related display of the confirm page.
		SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
		List<SJctrEditCBMData> dataList = (List<SJctrEditCBMData>) wizard.getCache(SJctrEditCBMData.class);
		List<SJctrEditPGApplyParam> paramList = (List<SJctrEditPGApplyParam>) wizard.getCache(EDIT_PG_APPLYPARAM);
		// The edit page stores both when its input is checked; without them there is nothing to apply.
		if (dataList == null || dataList.isEmpty() || paramList == null || paramList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "no input");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		// Only the first entry of each list is used: the two flags of the first param and the
		// group list of the first data entry go to getApplyList.
		SJctrEditPGApplyParam param = paramList.get(0);
		List<SJctrApplyController> acList = new SJctrEditCBMAC().getApplyList(dataList.get(0).getPgDetailList(),
				param.isVirtMode(), param.isCopyBackMode());
		// One confirm entry is added for each controller returned; an empty list adds none.
		for (SJctrApplyController ac : acList) {
			wizard.addConfirmData(ac, confirmRelated);
		}
	}
}
