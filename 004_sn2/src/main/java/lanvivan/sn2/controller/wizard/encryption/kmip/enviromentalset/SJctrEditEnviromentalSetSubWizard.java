/*
 * Builds the chain of apply controllers for editing the encryption key environment settings.
 * constructConfirmData reads the subsystem's DKCSN string and the cached confirm data, then
 * chooses a path from the first configuration entry. One path forces encryption off. Another
 * handles a carried-over key arrangement, where the policy step comes before the settings step.
 * The usual path puts settings first and may add free-key, key-resync and DKA steps. Each AC that
 * takes data gets the same confirm data, and steps that write audit logs get logs bound to the
 * user session.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset;

import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrRegistKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysOnServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetDisableAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDKAInitAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetFreeKeyAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetNoSetDKAInitAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetNoSetPolicyAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetNoSetRekeyCekAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetPolicyAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetRekeyCekAC;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * 暗号鍵環境設定編集(サブウィザード)
 *
 */
public class SJctrEditEnviromentalSetSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef{

	@Override
	public Class<?>[] getClassList() {
		
		// A single input screen comes before the confirm screen.
		Class<?>[] clsList = new Class<?>[]{
				SJctrEditEnviromentalSetDC.class};
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return KEY_CLASS_EDITENVIROMENTALSET_CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON","EDIT_ENC_ENV_SETTINGS");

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
		// The returned object is not used; the related data actually passed to addConfirmData is
		// created further down.
		uc.getRelatedDispData(KEY_CLASS_EDITENVIROMENTALSET_CONFIRM_DC);
		
		/* 暗号鍵対象用Wizardデータ取得 */
		SJctrRelatedDispDataObject wizardWindowRelateDisp =
			uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		
		// The cache must hold at least one subsystem entry. Its DKCSN string is passed to the
		// policy and free-key ACs built below.
		List<SJmoSubsystemInfo> lstNo = (List<SJmoSubsystemInfo>) dc.getProxy().getCache(SJmoGetSubsystemInfo.class);
		SJmoSubsystemInfo subInfo_No = lstNo.get(0);
		String strNo = subInfo_No.getDKCSNAddString();
		
		SJbaseUserSession userSession =	(SJbaseUserSession)uc.getUserSession();
		
		List confirmDataList = dc.getProxy().getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);
		// Without cached confirm data nothing is registered. Otherwise only the first confirm data
		// item and its first configuration decide the flow.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			return;
		}
		SJctrEditEnviromentalSetConfirmData confData = (SJctrEditEnviromentalSetConfirmData) confirmDataList.get(0);
		
		List configList = confData.getConfList();
		SJctrConfiguration config = (SJctrConfiguration)configList.get(0);
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		
		// When isInitializeEnc is true, the else branch builds the forced-off chain instead.
		if (config.isInitializeEnc() != true){
		// 初期化の切り替えの場合以外は従来の処理
			SJmoEncryptionKeyGenerationInfo oldPolicy = config.getOldPolicy();
			int oldP = oldPolicy.getIEncKeyGenerationInfo();
			// Take an old policy value of 3 with generation not switched on: this path adds the
			// policy AC before the settings AC and returns without showing the warning. Values up
			// to 2, or generation switched on, fall through to the settings-first order.
			if ( oldP > 2 && config.isGeneEnc() != true ){
				// 鍵配置からのデータ引継ぎ有りおよび、編集時に暗号化ON→の指定ではない
				// →データ移行フラグが"モード変更もしくは、暗号化ON"の場合のみ
				// ・暗号ポリシー
				// ・鍵生成
				// ・環境設定編集
				
				//環境設定編集 ポリシー部分処理(暗号鍵生成～再構築完了直後）
				SJctrEditEnviromentalSetPolicyAC policyAc = new SJctrEditEnviromentalSetPolicyAC(strNo);
				policyAc.setWizardSetData(confData);
				SJctrCreateKekAuditLog creKEK = new SJctrCreateKekAuditLog(userSession);
				SJctrDeleteKekAuditLog delKEK = new SJctrDeleteKekAuditLog(userSession);
				SJctrRegistKekAuditLog regKEK = new SJctrRegistKekAuditLog(userSession);
				SJctrCreateKeysOnServerAuditLog adtLog = new SJctrCreateKeysOnServerAuditLog(userSession);
				// The policy AC gets four audit logs: create KEK, delete KEK, register KEK, and
				// key creation on the server.
				policyAc.setAdtLog(creKEK, delKEK, regKEK, adtLog);
				wizard.addConfirmData(policyAc, related);
				
				//環境設定編集 設定部分処理
				SJctrEditEnviromentalSetAC setAc = new SJctrEditEnviromentalSetAC();
				setAc.setWizardSetData(confData);				
				// エンクリプション用監査ログを取得
				if ( config.getEnabled() ) {
					SJctrEditEnviromentalSetAuditLog setAdtLog =
							new SJctrEditEnviromentalSetAuditLog(userSession);
					setAc.setAdtLog(setAdtLog);
				}else {
					SJctrEditEnviromentalSetDisableAuditLog disAdtLog =
							new SJctrEditEnviromentalSetDisableAuditLog(userSession);
					setAc.setAdtLog(disAdtLog);
				}
				wizard.addConfirmData(setAc, related);

				return;
			}
			
			//環境設定編集 設定 部分処理(鍵指定 非引継ぎ)
			SJctrEditEnviromentalSetAC setAc = new SJctrEditEnviromentalSetAC();
			setAc.setWizardSetData(confData);				
			// エンクリプション用監査ログを取得
			if ( config.getEnabled() ) {
				SJctrEditEnviromentalSetAuditLog setAdtLog =
						new SJctrEditEnviromentalSetAuditLog(userSession);
				setAc.setAdtLog(setAdtLog);
			}else {
				SJctrEditEnviromentalSetDisableAuditLog disAdtLog =
						new SJctrEditEnviromentalSetDisableAuditLog(userSession);
				setAc.setAdtLog(disAdtLog);
			}
			wizard.addConfirmData(setAc, related);

			//環境設定編集 ポリシー部分処理（再構築完了時）
			SJctrEditEnviromentalSetPolicyAC policyAc = new SJctrEditEnviromentalSetPolicyAC(strNo);
			policyAc.setWizardSetData(confData);
			SJctrCreateKekAuditLog creKEK = new SJctrCreateKekAuditLog(userSession);
			SJctrDeleteKekAuditLog delKEK = new SJctrDeleteKekAuditLog(userSession);
			SJctrRegistKekAuditLog regKEK = new SJctrRegistKekAuditLog(userSession);
			SJctrCreateKeysOnServerAuditLog adtLog = new SJctrCreateKeysOnServerAuditLog(userSession);
			policyAc.setAdtLog(creKEK, delKEK, regKEK, adtLog);
			wizard.addConfirmData(policyAc, related);
			
			// 環境設定編集(暗号化OFF→ON また、旧ポリシー 鍵配置 の場合のみ）
			SJmoEncryptionKeyGenerationInfo oldPolicy2 = config.getOldPolicy();
			// The old policy is read again. Only value 0 adds the three follow-up ACs; for
			// example, 1 or 2 stops after the policy AC.
			int oldP2 = oldPolicy2.getIEncKeyGenerationInfo();
			if ( oldP2 == 0)
			{
				SJctrEditEnviromentalSetFreeKeyAC FreeAc = new SJctrEditEnviromentalSetFreeKeyAC(strNo);
				
				FreeAc.setWizardSetData(confData);				

				// 確認AC等をセット
				wizard.addConfirmData(FreeAc, related);
				
				//環境設定編集 キック部分　暗号鍵再同期
				SJctrEditEnviromentalSetRekeyCekAC RekeyCekAc = new SJctrEditEnviromentalSetRekeyCekAC();
				
				// 確認AC等をセット
				wizard.addConfirmData(RekeyCekAc, related);
				
				//環境設定編集 キック部分　AMS2500とDKA鍵数同期
				SJctrEditEnviromentalSetDKAInitAC DKAInitAc = new SJctrEditEnviromentalSetDKAInitAC();
				
				// 確認AC等をセット
				wizard.addConfirmData(DKAInitAc, related);
			}
			
			// The warning is shown only on this path, and only when the confirm controller is the
			// environment settings type.
			SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
			if ( dataCtrl instanceof SJctrEditEnviromentalSetConfirmDC){
				((SJctrEditEnviromentalSetConfirmDC)dataCtrl).showWarningMsg();
			}
		}else{
			//強制的に暗号化ON→OFF
			SJctrEditEnviromentalSetNoSetDKAInitAC DKAInitAc = new SJctrEditEnviromentalSetNoSetDKAInitAC();
			
			// 確認AC等をセット
			wizard.addConfirmData(DKAInitAc, related);
			
			//環境設定編集 キック部分　暗号鍵再同期
			SJctrEditEnviromentalSetNoSetRekeyCekAC RekeyCekAc = new SJctrEditEnviromentalSetNoSetRekeyCekAC();
			
			// 確認AC等をセット
			wizard.addConfirmData(RekeyCekAc, related);
			
			//ポリシー変更処理(強制OFF)
			SJctrEditEnviromentalSetNoSetPolicyAC policyAc = new SJctrEditEnviromentalSetNoSetPolicyAC(strNo);
			policyAc.setWizardSetData(confData);
			// Only a KEK-delete audit log is attached on this path.
			SJctrDeleteKekAuditLog delKEK = new SJctrDeleteKekAuditLog(userSession);
			policyAc.setAdtLog(delKEK);
			wizard.addConfirmData(policyAc, related);
			
			//環境設定編集 設定部分処理　強制OFF
			SJctrEditEnviromentalSetAC setAc = new SJctrEditEnviromentalSetAC();
			setAc.setWizardSetData(confData);				
			// エンクリプション用監査ログを取得
			SJctrEditEnviromentalSetDisableAuditLog disAdtLog =
					new SJctrEditEnviromentalSetDisableAuditLog(userSession);
			setAc.setAdtLog(disAdtLog);
			wizard.addConfirmData(setAc, related);
		}
	}
	
	@Override
	public SJctrActionDefine[] getActionList() {
		// The wizard exposes a single action, the backup server action.
		return new SJctrActionDefine[]{SJctrActionDefine.ACT_BACKUPSERVER};
	}
	
}
