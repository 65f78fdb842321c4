/*
 * Validates the cached encryption key info before the KEK rekey confirmation screen is built, then
 * caches one confirmation entry for it. checkPreConstructData reads the
 * SJmoGetEncryptionKeyInfoMgr list and shows an error dialog if the list is missing or empty, if
 * the first entry's generation info is 0, 1 or 2, or if its first KEK key kind is not 3. Otherwise
 * it stores a single-element SJctrRekeyKekConfirmData list. getConfirmData hands that list out
 * under the key class's name, so it depends on checkPreConstructData having succeeded first.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeykek;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

public class SJctrRekeyKekConfirmDC extends SJctrConfirmDataController implements
		SJctrEncryptionKeyDef {

	public SJctrRekeyKekConfirmDC() throws SJcException {
		super(17871137);
	}

	/**
	 * 生成情報、KEK情報のチェック。
	 */
	public boolean checkPreConstructData() {

		boolean bRet = true;

		List<SJmoEncryptionKeyInfoMgr> wkMgrList = 
			(List<SJmoEncryptionKeyInfoMgr>) getWizardWindow().getCache(
				SJmoGetEncryptionKeyInfoMgr.class);
		if (wkMgrList == null) {
			SJctrEncryptionKeysUtility.createErrorDialog(105460);
			bRet = false;
			return bRet;
		}
		if (wkMgrList.size() <= 0) {
			SJctrEncryptionKeysUtility.createErrorDialog(105460);
			bRet = false;
			return bRet;
		}
		// Only the first manager is examined; entries after index 0 are not checked here.
		SJmoEncryptionKeyInfoMgr wkMgr = wkMgrList.get(0); // 親の情報のみ取得

		// 鍵生成情報のチェック

		SJmoEncryptionKeyGenerationInfo wkGene = wkMgr.getGenerationInfo(); // 鍵生成情報
		if (wkGene.getIEncKeyGenerationInfo() == 0) {
			SJctrEncryptionKeysUtility.createErrorDialog(105493);
			bRet = false;
			return bRet;
		}
		if (wkGene.getIEncKeyGenerationInfo() == 1
				|| wkGene.getIEncKeyGenerationInfo() == 2) {
			SJctrEncryptionKeysUtility.createErrorDialog(105497);
			bRet = false;
			return bRet;
		}

		// KEK鍵情報のチェック
		// KEK情報が取得できることチェック
		SJctrEncryptionKeysUtility.chkKekKey(wkMgrList);

		// KEK鍵情報の鍵種別チェック
		if (wkMgr.getAlEncryptionKeyInfoKEK()
				.get(0)
				.getIKeyKind() == 3) {
			// This branch is the only path that returns true, so a true result always means the
			// confirmation data has been cached.
			createConfirmData();
		} else {
			SJctrEncryptionKeysUtility.createErrorDialog(105498);
			bRet = false;
			return bRet;
		}
		return bRet;
	}

	/**
	 * 確認データをCacheに登録します
	 */
	private void createConfirmData() {
		// 1つだけ作成→Listを作成
		SJctrRekeyKekConfirmData confirmData = new SJctrRekeyKekConfirmData();
		List<SJctrRekeyKekConfirmData> confirmDataList = new ArrayList<SJctrRekeyKekConfirmData>();
		confirmDataList.add(confirmData);

		getWizardWindow().putCache(KEY_CLASS_REKEYKEKCONFIRMDATA,
				confirmDataList);
	}

	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<String, List<?>> map = new HashMap<String, List<?>>();

		List<?> confirmDataList = getCache(KEY_CLASS_REKEYKEKCONFIRMDATA);
		// A missing or empty list is only logged, and the caller receives an empty map instead of
		// an error.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"getConfirmData", "confirmDataList not found");
			return map;
		}
		// 登録
		map.put(KEY_CLASS_REKEYKEKCONFIRMDATA.getName(), confirmDataList);

		return map;
	}

}
