package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model.SJctrRestoreKeysFromServerConfirmTableModel;

/**
* class SJctrRestoreKeysFromServerConfirmDC
*/
public class SJctrRestoreKeysFromServerConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef {

	public SJctrRestoreKeysFromServerConfirmDC() {
		this(17830927);

	}

	/* (非 Javadoc)
	 * コンストラクタ
	 * @param DC コントロールID (not used; the fixed ID is always passed on)
	 *
	 *
	 */
	public SJctrRestoreKeysFromServerConfirmDC(int DC) {
		// The fixed ID is always passed to the parent, whatever value the caller supplies.
		super(17830927);

		//テーブルモデル初期化
		initDataModel();

}

	/**
	* MethodName : initDataModel
	* Registers the confirm table model.
	*/
	private void initDataModel() {


		SJctrRestoreKeysFromServerConfirmTableModel cnfTable = new SJctrRestoreKeysFromServerConfirmTableModel();
		addDataObjectModel("COM_TABLE", cnfTable);

	}


	/* public boolean checkStartData()
	* Method that checks Cache/session data in the beginning of the DC.
	* 処理：
	* Sets checking result true.
	*
	* @params none.
	*
	* @returns boolean : true :処理を継続
	*                    false:エラーを表示
	*/
	@Override
	public boolean checkStartData(){

		boolean rtn = true;

		List restoreInfo = null;
		restoreInfo = getCache("COM_RESTOREINFO");
		// An empty or missing selection only logs an error and shows a dialog; rtn stays true, so
		// the flow still continues.
		if(restoreInfo == null || restoreInfo.size() ==0 ){
			SJctrLogUty.error(
				this.getClass().getSimpleName()
				, "checkStartData"
	            , "restoreInfo null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		return rtn;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {

		// The list was narrowed to the selected rows by the previous page's checkEndData, so the
		// confirm table shows only those backups.
		List restoreInfo = getCache("COM_RESTOREINFO");

		Map<String, List<?>> mapConf = new HashMap<String, List<?>>();
		// The same cache key is used as the map key so the confirm table model can find the list
		// under the name it already uses.
		mapConf.put("COM_RESTOREINFO", restoreInfo);
		return mapConf;
	}
}
