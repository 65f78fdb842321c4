/*
 * Defines the resync sub-wizard's single page. Once the page is done, it hands the page's confirm
 * data to a new resync apply controller bound to the confirm screen. Subclasses choose the page by
 * overriding getPageClass. constructConfirmData finds that page's controller through the owner
 * user controller and its related display data.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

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
 * Sub-wizard resynchronizing local replication pairs: one page (SJctrResyncPairsDC), whose confirm
 * data (SJctrResyncPairsConfirmData) goes to the resync apply controller.
 */
public class SJctrResyncPairsSubWizard extends SJctrSubWizard {

	public static final String TITLE = "RESYNC_PAIRS";

	private static final Class<?> CONFIRM_DC = SJctrResyncPairsConfirmDC.class;

	/**
	 * The page of the sub-wizard.
	 */
	protected Class<?> getPageClass() {
		return SJctrResyncPairsDC.class;
	}

	@Override
	public Class<?>[] getClassList() {
		// One page only, the one from getPageClass, so an override changes both the page list and
		// the confirm lookup.
		Class<?>[] clsList = {getPageClass()};
		return clsList;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(getPageClass());
			// The cast requires the page to be a SJctrResyncPairsDC, the TI page included.
			SJctrResyncPairsDC dc = (SJctrResyncPairsDC)uc.getDataController(related);

			List<?> confirmDataList = dc.getProxy().getCache(SJctrResyncPairsConfirmData.class);
			// Only a null or empty list is refused here; the first element is taken as it is.
			if (null == confirmDataList || confirmDataList.isEmpty()) {
				wizard.getLogUty().putlog("constructConfirmData", "Confirmation data list is null.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			SJctrResyncPairsAC applyCntl = new SJctrResyncPairsAC();
			applyCntl.setApplyData((SJctrResyncPairsConfirmData)confirmDataList.get(0));

			SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
			// The apply controller is paired with the confirm screen's related data, so the
			// confirm DC shows what will be applied.
			wizard.addConfirmData(applyCntl, confirmRelated);
		} catch (SJcException exp) {
			// Every SJcException in the block, the one thrown above included, is converted with
			// code 107002.
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RESYNC_PAIRS");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
