package lanvivan.sn2.controller.wizard.encryption.rekeykek;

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
 * Rekey KEK: the confirm page only, after the checks of SJctrRekeyKekConfirmDC (keys generated on
 * the key management server, KEK of kind 3). The storage system interface has no request that rekeys the
 * KEK, so the wizard adds no apply controller (README).
 */
public class SJctrRekeyKekSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef {

	@Override
	public Class<?> getConfirmClass() {
		return SJctrRekeyKekConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RE_KEY_KEK");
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
		((SJctrRekeyKekConfirmDC) uc.getDataController(related)).checkPreConstructData();
	}
}
