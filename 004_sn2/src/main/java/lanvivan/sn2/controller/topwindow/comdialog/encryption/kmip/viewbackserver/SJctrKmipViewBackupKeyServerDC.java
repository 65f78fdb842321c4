/*
 * Drives the dialog that lists backup key servers and launches the delete, backup and restore
 * sub-wizards from it. The constructor registers a table, three button models and a close footer
 * under string keys, then binds the three NOTIFY_VIEWKEYSERVER states to push handlers. Each
 * handler runs its permission checks, builds a sub-wizard, and swaps this dialog's related display
 * for the wizard's. getModelDirect adds a subsystem-info request, and checkConstructData reads
 * that result from the cache to query the key management service and caches the answer under
 * KEY_KMS_REFERLIST.
 */
package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.SJctrBackupKeysToServerSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.msg.SJctrRestoreKeysFromServerMsgSubWizard;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

public class SJctrKmipViewBackupKeyServerDC extends SJctrDialogDataController implements
		SJctrEncryptionKeyDef {

	/**
	 * These are the states this controller listens for; initListener maps each one to a single
	 * push handler, so a new state also needs a matching listener there.
	 */
	public enum NOTIFY_VIEWKEYSERVER implements SJctrNotifyState{
		PUSH_DELKEY,
		PUSH_BACKUPEY,
		PUSH_RESTOREKEY,
	}

	public SJctrKmipViewBackupKeyServerDC()
			throws SJcException {
		super(34664518);
		initDataModel();
		initListener();
	}

	private void initDataModel(){
		// The handlers fetch the table back by the key COM_TABLE, so this key must match the
		// lookups in pushDelKeyAction and pushRestoreKeyAction.
		addDataObjectModel("COM_TABLE", new SJctrKmipViewBackupKeyServerTableModel());
		addDataObjectModel("COM_DELBACKEYSRV_BTN", new SJctrKmipDelBackupkeyServerButtonModel());
		addDataObjectModel("COM_BACKEYSRV_BTN", new SJctrKmipBackupKeyServerButtonModel());
		addDataObjectModel("COM_RSTKEYSRV_BTN", new SJctrKmipRestoreKeyServerButtonModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	private void initListener(){
		addMessageEventListener(
				NOTIFY_VIEWKEYSERVER.PUSH_DELKEY,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						pushDelKeyAction();
					}
				});
		addMessageEventListener(
				NOTIFY_VIEWKEYSERVER.PUSH_BACKUPEY,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						pushBackupKeyAction();
					}
				});
		addMessageEventListener(
				NOTIFY_VIEWKEYSERVER.PUSH_RESTOREKEY,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						pushRestoreKeyAction();
					}
				});
	}

	/**
	 * Checks the server-delete authority, then hands the selected rows, in selection order, to the
	 * delete sub-wizard under KEY_SELECT_UUID.
	 */
	private void pushDelKeyAction(){
		/** アクセス権チェック */
		if (!isEnableRoleSrvDel()) {
			SJctrEncryptionKeysUtility.createErrorDialog(105204);
		}

		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");
		List<Object> selectedRowList = table.getSelectedRowDataOrder();

		Map<String, List<?>> param = new HashMap<>();
		param.put("KEY_SELECT_UUID", selectedRowList);
		SJctrRelatedDispDataObject newRelated =
				this.createWizard(SJctrDeleteBackupServerSubWizard.class, param);
		// Removing this controller's display from the owner, keyed by its uId, and queuing both
		// the removed and the new display makes the screen replace this dialog with the wizard.
		SJctrRelatedDispDataObject removeRelated =
				this.getOwner().removeRelatedDispData(this.getuId());

		this.addUpdateDisp(removeRelated);
		this.addUpdateDisp(newRelated);
	}

	/**
	 * Unlike delete and restore, backup needs no table selection, so the wizard gets a null
	 * parameter map; it also checks the license through isEnablePP.
	 */
	private void pushBackupKeyAction(){

		/** アクセス権チェック */
		if (!isEnableRoleBackup()) {
			SJctrEncryptionKeysUtility.createErrorDialog(105204);
		}
		/** ライセンスチェック */
		if(!this.isEnablePP()){
			SJctrEncryptionKeysUtility.createErrorDialog(105204);
		}

		SJctrRelatedDispDataObject newRelated =
				this.createWizard(SJctrBackupKeysToServerSubWizard.class, null);
		SJctrRelatedDispDataObject removeRelated =
				this.getOwner().removeRelatedDispData(this.getuId());

		this.addUpdateDisp(removeRelated);
		this.addUpdateDisp(newRelated);
	}

	/**
	 * Restore passes the selected rows under COM_RESTOREINFO instead of KEY_SELECT_UUID, after
	 * both the restore authority check and the license check.
	 */
	private void pushRestoreKeyAction(){
		/** アクセス権チェック */
		if (!isEnableRoleRestore()) {
			SJctrEncryptionKeysUtility.createErrorDialog(105204);
		}
		/** ライセンスチェック */
		if(!this.isEnablePP()){
			SJctrEncryptionKeysUtility.createErrorDialog(105204);
		}

		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");
		List<Object> selectedRowList = table.getSelectedRowDataOrder();

		Map<String, List<?>> param = new HashMap<>();
		param.put("COM_RESTOREINFO", selectedRowList);
		SJctrRelatedDispDataObject newRelated =
				this.createWizard(SJctrRestoreKeysFromServerMsgSubWizard.class, param);
		SJctrRelatedDispDataObject removeRelated =
				this.getOwner().removeRelatedDispData(this.getuId());

		this.addUpdateDisp(removeRelated);
		this.addUpdateDisp(newRelated);
	}

	/**
	 * 自コントローラで必要となるUI取得情報リスト
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// The parent's request set is extended with a subsystem-info fetch, whose result
		// checkConstructData reads back with getCache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createModelDirect(new SJmoGetSubsystemInfo()));
		return set;
	}

	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind){
		/** getRange */
		SJmoGetRange_IF range = null;
		/** filterList */
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		// The fetch carries a null range and an empty filter list.
		SJmoGetDirect direct =
				new SJmoGetDirect(kind, range, filterList);
		return new SJctrGetDirectWrapper(direct);
	}

	@Override
	public boolean checkStartData() {
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// The configured type must be kmip, and when a configuration list exists its first entry
		// must also be enabled; either failure opens error dialog 105462.
		String strType = SJkmsConfigUty.getType();
		if(!strType.equals("kmip")){
			SJctrEncryptionKeysUtility.createErrorDialog(105462);
		}
		List<?> list = SJkmsConfigUty.getConfiguration(strType);
		// A null or empty configuration list skips the enabled check.
		if(list != null && list.size() > 0){
			SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration)list.get(0);
			if(!conf.getEnabled()){
				SJctrEncryptionKeysUtility.createErrorDialog(105462);
			}
		}

		List<?> subList = getCache(SJmoGetSubsystemInfo.class);
		// Only the first subsystem entry is used; its DKCSN address string is the argument to
		// refer, whose list replaces the empty one created above and is cached under
		// KEY_KMS_REFERLIST.
		SJmoSubsystemInfo info = (SJmoSubsystemInfo)subList.get(0);
		List<SJkmsReferInfo> refList = new ArrayList<>();
		refList = SJkmsCommunicationUty.refer(info.getDKCSNAddString());
		putCache("KEY_KMS_REFERLIST", refList);
		// Returns true whatever the checks above found.
		return true;
	}

	/**
	 * Unlike the authorizer's license check, this one always also requires PPID_ENCRYPTION: on the
	 * local host with the encryption license it is true, while on a remote host lacking PPID_SN it
	 * is false even with that license.
	 */
	protected boolean isEnablePP(){
		boolean bResult = true;
		SJctrLicenseContainer license = getOwner().getAuthorizeContainer().getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = getOwner().getAuthorizeContainer().getSystemParamContainer();
		if(sysCtnr.isLocalHost() == false){
			// ローカルでない場合は、サービスプロセッサが必要
			bResult &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		return bResult;
	}
	/**
	 * The three role checks ask the owner's role container for authorities 27, 23 and 24, used by
	 * delete, backup and restore respectively.
	 */
	protected boolean isEnableRoleSrvDel(){
		return getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(27);
	}
	protected boolean isEnableRoleBackup(){
		return getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(23);
	}
	protected boolean isEnableRoleRestore(){
		return getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(24);
	}

}
