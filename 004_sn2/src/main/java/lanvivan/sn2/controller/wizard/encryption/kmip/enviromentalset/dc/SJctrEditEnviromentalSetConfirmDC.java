/*
 * Backs the confirmation page of the key environment wizard. It serves the cached confirm data,
 * registers the table model and passes a host-change warning to the page once. showWarningMsg
 * builds the warning from the cached confirm data, and the COM_CHILD model hands it over on its
 * next fetch, so the warning must be prepared before that fetch.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetConfirmTableModel;

/**
 * 確認コントローラクラス
 */
public class SJctrEditEnviromentalSetConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef
{

	/**
	 * Pending warning dialog, or null when there is nothing to show.
	 */
	private SJctrRelatedDispDataObject _WarningMsg = null;

	/**
	 * コンストラクタ
	 * コントローラのインスタンスを生成する。
	 * @throws SJcException
	 */
	public SJctrEditEnviromentalSetConfirmDC() throws SJcException
	{
		super(17831823);	      //機能

		initDataModel();

		// 警告メッセージ表示用(一度渡したらクリアする)
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel()
		{
			@Override
			public Object getDataObject(SJctrDataObject inputObject)
			{
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();

				// When nothing is pending, the result is an empty list, never null.
				if(_WarningMsg != null){
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});
	}

	/**
	 * データモデルの登録
	 */
	private void initDataModel()
	{
		addDataObjectModel("COM_TABLE", new SJctrEditEnviromentalSetConfirmTableModel());

	}

	/**
	 * 確認データの取得
	 * @return 確認データ
	 */
	@Override
	public Map<String, List<?>> getConfirmData()
	{
		Map<String, List<?>> map = new HashMap<String, List<?>>();	// 変換情報

		// 登録確認データの取得
		List<?> confirmDataList = getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);
		// 入力値チェック
		if(confirmDataList == null || confirmDataList.size() == 0)
		{
			SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData", "confirmDataList not found");
			// A missing or empty cache gives an empty map rather than null.
			return map;
		}

		// The whole cached list is stored under the cache key's class name.
		map.put(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA.getName(), confirmDataList);
		return map;
	}

	public void showWarningMsg()
	{
		// Reads through the proxy's cache, unlike getConfirmData, which uses this controller's
		// getCache.
		List confirmDataList = getProxy().getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);
		// 入力値チェック
		if (confirmDataList == null || confirmDataList.size() == 0)
		{
			SJctrLogUty.warn(getClass().getSimpleName(), "showWarningMsg", "confirmDataList not found");
			return;
		}

		// Only the first cached entry is checked.
		SJctrEditEnviromentalSetConfirmData confData = (SJctrEditEnviromentalSetConfirmData)confirmDataList.get(0);

		// When the host has not changed, any earlier pending warning is left in place.
		if (confData.isChgHost() == true)
		{
			String strFuncID = Integer.toString(101);
			String strModuleID = Integer.toString(22);
			String strMsgID = Integer.toString(105490);

			// ホスト変更時の警告メッセージ
			SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
			_WarningMsg = createMsgDialog(msg);
		}

	}
}
