/*
 * Sets up the wizard that deletes backup keys from the key server. It has no input screens and no
 * required roles, accepts any init parameter, and asks the model only for subsystem information.
 * constructConfirmData builds one SJctrDeleteBackupServerAC from the confirm data cached on the
 * wizard window. It then attaches an audit log bound to the user's session and registers the
 * controller with the confirm screen.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;

public class SJctrDeleteBackupServerSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef{

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[]{};
	}

	@Override
	public Class<?> getConfirmClass() {
		return KEY_CLASS_DELBACKKEYSRV_CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON","DEL_BACKUP_KEYS_ON_SERVER");

		return guidance;
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		return new SJctrError(0,0,0);
	}

	@Override
	public short[] getRequireRoll() {
		
		return new short[]{ };
	}
	
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related =
			uc.getRelatedDispData(KEY_CLASS_DELBACKKEYSRV_CONFIRM_DC);
		
		SJctrDeleteBackupServerConfirmDC confirm =
			(SJctrDeleteBackupServerConfirmDC)uc.getDataController(related);
		
		// When the confirm screen's pre-start check fails, no apply controller is registered.
		boolean PreCheck1 = confirm.checkPreStartData();
		
		if (PreCheck1){
			
			SJctrDeleteBackupServerAC ac = new SJctrDeleteBackupServerAC();
			
			/* 鍵削除対象用Wizardデータ取得 */
			SJctrRelatedDispDataObject wizardWindowRelateDisp =
				uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			List confirmDataList = dc.getProxy().getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
			// With no cached confirm data the method returns without registering anything;
			// otherwise only the first cached item is used.
			if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
				return;
			}
			SJctrDeleteBackupServerConfirmData confirmData = (SJctrDeleteBackupServerConfirmData) confirmDataList.get(0);
			
			ac.setWizardSetData(confirmData);
			
			// エンクリプション用監査ログを取得
			SJctrDeleteBackupServerAuditLog adtLog =
				new SJctrDeleteBackupServerAuditLog((SJbaseUserSession)uc.getUserSession());
			// The AC needs this log before applyStart, which writes its audit entry through it.
			ac.setAdtLog(adtLog);
			
			// 確認AC等をセット
			wizard.addConfirmData(ac, related);
		}
		
	}
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		set.add(createModelDirect(new SJmoGetSubsystemInfo()));
		
		return set;
	}

	/**
	 * モデルダイレクトを作成します(通常)
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF oGetKind){
		
		// A null range and an empty filter list request subsystem information without narrowing
		// it.
		SJmoGetRange_IF oRange = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct = new SJmoGetDirect(oGetKind, oRange, filterList);
		return new SJctrGetDirectWrapper(direct);
	}
	
}
