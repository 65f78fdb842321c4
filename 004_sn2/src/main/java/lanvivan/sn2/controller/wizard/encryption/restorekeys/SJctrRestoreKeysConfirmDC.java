/*
 * Supplies the restore wizard's confirmation screen. The constructor registers a confirmation
 * table model under COM_TABLE. checkStartData requires the cached restore data list and the file
 * name list to be present and non-empty. getConfirmData exposes the file name list under
 * KEY_RESTORE_FILENAME.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * キーのリストアウィザードの確認データコントローラ
 * 
 * 設定内容確認画面でユーザに見せる事前情報やデータを管理するクラス
 * 
 */
public class SJctrRestoreKeysConfirmDC extends SJctrConfirmDataController {

	protected static final int DISP_ID = 17828207;

	public SJctrRestoreKeysConfirmDC() {
		super(DISP_ID);

		initDataModel();
	}
	/**
	 * 
	 * ワークユニットのデータをコアUIに受け渡すためにデータを関連づける。
	 * 
	 */
	private void initDataModel() {
		this.addDataObjectModel("COM_TABLE",
				new SJctrRestoreKeysConfirmTableModel());
	}

	/**
	 * 
	 * 起動データの存在チェック
	 * 
	 */
	@Override
	public boolean checkStartData() {
		// Missing data logs and shows dialog 107001; createErrorDialog throws, so the check ends
		// there.
		boolean bRtn = true;

		List restoreDataList = new ArrayList();
		List fileNameList = new ArrayList();

		restoreDataList = getCache("KEY_RESTORE_DATA");		
		if ((restoreDataList == null) || (restoreDataList.size() == 0)) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData",
					"restoreDataList Null or size0");

			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		fileNameList = getCache("KEY_RESTORE_FILENAME");		
		if ((fileNameList == null) || (fileNameList.size() == 0)) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartData",
					"fileNameList Null or size0");

			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}		

		// The result is always true; missing data is signalled only through the warnings and
		// dialogs above.
		return bRtn;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();

		List<?> fileNameList = new ArrayList();
	
		// リストア対象のファイルを取得します。
		fileNameList = getCache("KEY_RESTORE_FILENAME");

		// ファイル名を登録
		dataMap.put("KEY_RESTORE_FILENAME", fileNameList);

		// fileNameList is put in as found, so a missing cache entry gives a null value under
		// KEY_RESTORE_FILENAME instead of an absent key.
		return dataMap;
	}
}
