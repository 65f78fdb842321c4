package lanvivan.sn2.controller.wizard.encryption.retryKek;

import java.util.Set;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/**
 * Retry KEK acquisition: the confirm page only, after the checks of SJctrRetryKekConfirmDC (keys
 * generated on the key management server, KEK not held). The storage system interface has no request that
 * acquires the KEK again, so the wizard adds no apply controller (README).
 */
public class SJctrRetryKekSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef {

	@Override
	public Class<?> getConfirmClass() {
		return SJctrRetryKekConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RETRY_KEK_ACQUISITION");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_ENCRYPTION_MGR));
		return set;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		((SJctrRetryKekConfirmDC) uc.getDataController(related)).checkPreConstructData();
	}
}
