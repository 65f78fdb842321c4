/*
 * Defines the TI split sub-wizard's single page. Once the page is done, it builds the split apply
 * controller from the page's confirm data and binds it to the split confirm screen.
 * constructConfirmData finds the page controller through the owner user controller, reads the
 * confirm data from its proxy cache, and adds the apply controller to the wizard.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Sub-wizard splitting TI pairs: one page (SJctrSplitPairsDCForTi), whose confirm data
 * (SJctrSplitPairsConfirmData) goes to the split apply controller.
 */
public class SJctrSplitPairsSubWizardForTi extends SJctrSubWizard {

	public static final String TITLE = "SPLIT_PAIR";

	private static final Class<?> CLASS_SPLIT_PAIRS = SJctrSplitPairsDCForTi.class;

	private static final Class<?> CONFIRM_DC = SJctrSplitPairsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		// The page list holds only the split page.
		Class<?>[] clsList = {CLASS_SPLIT_PAIRS};
		return clsList;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CLASS_SPLIT_PAIRS);
			// The controller found for the page class is cast to that class.
			SJctrSplitPairsDCForTi dc = (SJctrSplitPairsDCForTi)uc.getDataController(related);

			List<?> confirmDataList = dc.getProxy().getCache(SJctrSplitPairsConfirmData.class);
			// A null or empty list stops here; a null first element is not checked.
			if (null == confirmDataList || confirmDataList.isEmpty()) {
				wizard.getLogUty().putlog("constructConfirmData", "Confirmation data list is null.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			SJctrSplitPairsAC applyCntl = new SJctrSplitPairsAC();
			// Only the first confirm object is applied.
			applyCntl.setApplyData((SJctrSplitPairsConfirmData)confirmDataList.get(0));

			SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
			wizard.addConfirmData(applyCntl, confirmRelated);
		} catch (SJcException exp) {
			// Any SJcException in the block, the one thrown above included, is reissued as a
			// logical error with code 107002.
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "SPLIT_PAIR");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
