package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model.SJctrRestoreKeysFromServerTableModel;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
* class SJctrRestoreKeysFromServerDC
*/
public class SJctrRestoreKeysFromServerDC extends SJctrWizardDataController implements SJctrEncryptionKeyDef {

	/* (非 Javadoc)
	 * コンストラクタ
	 *
	 *
	 */
	public SJctrRestoreKeysFromServerDC() {

		super(17830913);

		// テーブルモデル初期化
		initDataModel();
	}

	/**
	* MethodName : initDataModel
	* Registers the table model and the footer model.
	*/
	private void initDataModel() {


		SJctrRestoreKeysFromServerTableModel restoreTable = new SJctrRestoreKeysFromServerTableModel();
		addDataObjectModel("COM_TABLE", restoreTable);

		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);

	}

	/*
	* public boolean checkConstructData()
	* Method that checks Cache/session data during the construction of the DC.
	* 処理：
	* Sets checking result true.
	*
	* @params none.
	*
	* @returns boolean : true :処理を継続
	*                    false:エラーを表示
	*/

	@Override
	public boolean checkConstructData(){

		boolean rtn = true;

		List<SJmoPgEncryptionInfo> pgList=null;
		pgList = (List<SJmoPgEncryptionInfo>)getCache(SJctrEncryptionKeysUtility.KEY_CLASS_PGENCRYPTION_INFO);

		List<SJmoPgLdevInfo> pgLdevList = null;
		pgLdevList = (List<SJmoPgLdevInfo>)getCache(KEY_CLASS_PGLDEV_INFO);

		List<SJmoLdevStatusInfo> stsLdevList = null;
		stsLdevList = (List<SJmoLdevStatusInfo>)getCache(KEY_CLASS_LDEVSTATUS_INFO);

		// Get configuration of encryption key generation information
		List encKeyMgrList =getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);

		// An empty list shows a dialog and stops here, before get(0).
		if(encKeyMgrList.size()==0){
			SJctrLogUty.warn(
					this.getClass().getSimpleName()
					, "checkConstructData"
					, "encKeyMgrList size0");
				SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		// only one generation information available in the storage.
		SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr)encKeyMgrList.get(0);
		// get the content once for the generation policy
		SJmoEncryptionKeyGenerationInfo chkPolicy = mgr.getGenerationInfo();

		// generation policy value is not valid
		if( chkPolicy.getIEncKeyGenerationInfo() <= -1){
			SJctrEncryptionKeysUtility.createErrorDialog(107001);

			return false;

		}

		// If generation policy is invalid, error.
		if(chkPolicy.getIEncKeyGenerationInfo() == 0){
			SJctrEncryptionKeysUtility.createErrorDialog(105493);

			return false;
		}

		// check key with KEK key only one
		SJctrEncryptionKeysUtility.chkKekKey(encKeyMgrList);

		// check whether pg are you "blocked"
		SJctrEncryptionKeysUtility.checkPgBlocked( pgList
											, pgLdevList
											, stsLdevList
											);

		//Try to confirm whether enable the setting of the key management server.
		if(!SJctrEncryptionKeysUtility.kmsServerIsEnabled()){
			//If not enabled, an error message to refer to the key management server socket
			SJctrLogUty.warn(
				this.getClass().getSimpleName()
				, "checkConstructData"
	            , "kmsServer is False");
			SJctrEncryptionKeysUtility.createErrorDialog(105462);
		}

		List<SJmoSubsystemInfo> subSystemInfoList = (List<SJmoSubsystemInfo>)getCache(SJmoGetSubsystemInfo.class);

		// first storage system information
		SJmoSubsystemInfo subSystemInfoNo = subSystemInfoList.get(0);

		String strSubSystemInfoNo = subSystemInfoNo.getDKCSNAddString();


		// This queries the key management server on every construct check, so the backup list
		// always reflects the server rather than the cache.
		List<SJkmsReferInfo>backUpList = SJkmsCommunicationUty.refer(strSubSystemInfoNo);

		// An empty list shows a dialog but is still cached, so the table opens with no rows.
		if(backUpList.isEmpty()){

			SJctrLogUty.warn(
				this.getClass().getSimpleName()
				, "checkConstructData"
	            , "backUpList isEmpty");
			SJctrEncryptionKeysUtility.createErrorDialog(105502);
		}

		//データ設定
		putCache("COM_RESTOREINFO", backUpList);

		return rtn;
	}

	/* (非 Javadoc)
	 * getDispName() method to indicate the name of the task
	 */
	@Override
	public String getDispName(){

		String taskName = getComUtility().getGuidance("RESTORE_KEYS_FROM_SERVER");

		return taskName;

	}

	/* (非 Javadoc)
	 * getModelDirect()
	 *
	 * @params  なし.
	 *
	 * @returns set of the model data to acquire.
	 *
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){

		// The parent's set is extended, not replaced, so whatever the parent requests is fetched
		// as well.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Encryption key list
		SJctrGetDirectWrapper encList = createModelDirect(SJmoGetPgEncryptionInfo.class);
		set.add(encList);

		// Parity group LDEV information
		SJctrGetDirectWrapper pgLdevIngo = createModelDirect(SJmoGetPgLdevInfo.class);
		set.add(pgLdevIngo);

		// LDEV status information
		SJctrGetDirectWrapper ldevStatusInfo = createModelDirect(SJmoGetLdevStatusInfo.class);
		set.add(ldevStatusInfo);

		//Storage system information
		SJctrGetDirectWrapper subSystemIndo = createModelDirect(SJmoGetSubsystemInfo.class);
		set.add(subSystemIndo);

		// This request is what fills the encryption manager cache that checkConstructData reads at
		// get(0).
		set.add(createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));

		return set;
	}

	/** *
		* Method name : createModelDirect
		* Description : create SJctrGetDirectWrapper object for the specified class.
		* @param reqClass Class object inherits SJmoGetKind_IF interface.
		* @return SJctrGetDirectWrapper
		*/
	public SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> reqClass){

		SJctrGetDirectWrapper directWrapper = null;

		try{

			SJmoGetKind_IF kind = reqClass.newInstance();

			SJmoGetRange_IF range = null;

			//filterList
			ArrayList<SJmoSearchTerm_IF> filterList = null;

			SJmoGetDirect direct = new SJmoGetDirect(kind ,  range ,  filterList);
			directWrapper = new SJctrGetDirectWrapper(direct);

		}catch (InstantiationException insExp){
			// On either reflection failure a dialog is shown and null is returned, which the
			// caller adds to its set unchecked.
			SJctrLogUty.warn(
				this.getClass().getSimpleName()
				, "SJctrGetDirectWrapper"
	            , "InstantiationException");

			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}catch (IllegalAccessException illExp){
			SJctrLogUty.warn(
				this.getClass().getSimpleName()
				, "SJctrGetDirectWrapper"
	            , "IllegalAccessException");

			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		return directWrapper;

	}

	@Override
	public boolean checkEndData() {
		boolean rtn = true;

		//table object derivation
		SJctrRestoreKeysFromServerTableModel tableModel = null;
		tableModel = (SJctrRestoreKeysFromServerTableModel)getDataObjectModel("COM_TABLE");
		List<?> selectedRowData = tableModel.getSelectedRowData();
		// Overwrites the full backup list with the selected rows, which the confirm page then
		// reads under the same key.
		putCache("COM_RESTOREINFO", selectedRowData);
		return rtn;
	}
}
