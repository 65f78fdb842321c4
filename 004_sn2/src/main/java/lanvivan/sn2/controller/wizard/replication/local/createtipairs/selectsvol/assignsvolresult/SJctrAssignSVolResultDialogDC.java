/*
 * Shows a dialog that lists the secondary volumes that drew a warning, each with its error code,
 * and on OK closes itself and tells related controllers to close too. makeSVolResultDialog packs
 * the warning map and the LU path map into one-element lists under KEY_CHECK_SVOL_RESULT and
 * KEY_LUPATHMAP and opens the dialog. checkStartData then reads both back from the cache, and
 * makeDataModel turns them into the message codes and the table rows. The warning map is shared by
 * reference with the table model, whose error column looks up each row's error in it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * SV確保時に警告があった場合のダイアログDC
 *
 */
public class SJctrAssignSVolResultDialogDC extends SJctrDialogDataController {

	/** 表示ID */
	public static final int DISP_ID = 33595540;
	
	/** メッセージモデルキー */
	public static final String KEY_MESSAGE = "COM_MESSAGE";
	/** テーブルモデルキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** SV確保結果関連のキー */
	public static final String KEY_CHECK_SVOL_RESULT = "CHECK_SVOL_RESULT";
	/** LU/LDEV/コントローラーIDの情報マップのキー */
	public static final String KEY_LUPATHMAP = "LUPATHMAP";

	/**
	 * メッセージ種別
	 */
	public static enum CHECKRESULT_MSG implements SJctrNotifyState {
		/** ダイアログを閉じる */
		CLOSE_DIALOG,
		;
	}

	/** LDEV順にソートするコンパレータ */
	protected SJctrPortLunDetail_LdevComparator LUPATH_LDEV_CMP = new SJctrPortLunDetail_LdevComparator();
	/** LDEV/エラー のマップ */
	private Map<SJmoPortLunDetail, SJctrError> warnMap = Collections.emptyMap();
	/** LDEVリスト */
	private List<SJmoPortLunDetail> sVolList = Collections.emptyList();
	/** LDEV/コントローラーID のマップ */
	private Map<Integer, List<SJmoPortLunDetail>> luPathMap = Collections.emptyMap();

	/**
	 * コンストラクタ
	 * @throws SJcException 基底クラスからの伝搬
	 */
	public SJctrAssignSVolResultDialogDC() throws SJcException {
		super(DISP_ID);

		// Registers the message, table and footer models under their keys; the table registered
		// here is the one the error column later casts getTable() to.
		initDataModel();
		initListener();
	}

	/**
	 * データモデルの生成
	 */
	private void initDataModel() {
		// メッセージのモデル
		msgModel = new SJctrAssignSVolResultMessageModel();
		addDataObjectModel(KEY_MESSAGE, msgModel);

		// テーブル
		tableModel = new SJctrAssignSVolResultTableModel();

		// ページング無し
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE, tableModel);

		// 表示要求OK、キャンセルのモデル
		addDataObjectModel("COM_FOOTER" ,new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * キャッシュからのデータ取得
	 * @return true（処理続行）
	 */
	@Override
	public boolean checkStartData() {
		// LDEV/エラーのMapを取得
		warnMap = (Map<SJmoPortLunDetail, SJctrError>)getCache(KEY_CHECK_SVOL_RESULT).get(0);
		// ソートしたLDEVリスト
		sVolList = new ArrayList<SJmoPortLunDetail>(warnMap.keySet());
		// Rows follow the LDEV comparator rather than the map's own key order, so the table order
		// does not depend on the map implementation.
		Collections.sort(sVolList, LUPATH_LDEV_CMP);

		List<?> luPathMapList = getCache(KEY_LUPATHMAP);
		// The path map is optional: if the cache entry is absent or empty, luPathMap stays the
		// empty map it started with, and makeDataModel passes that on.
		if(luPathMapList != null && !luPathMapList.isEmpty()) {
			// LDEV/コントローラーIDのマップを取得
			luPathMap = (Map<Integer,List<SJmoPortLunDetail>>)luPathMapList.get(0);
		}

		return true;
	}

	/** メッセージモデル */
	private SJctrAssignSVolResultMessageModel msgModel = null;
	/** テーブルモデル */
	private SJctrAssignSVolResultTableModel tableModel = null;

	/**
	 * イベントリスナーの生成
	 */
	private void initListener() {
		// 閉じる
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.OK, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// 同画面のDCに対してメッセージを送信（リモートDC）
				List<SJctrDataController> relatedList = getRelatedDataController();
				// Every related controller gets CLOSE_DIALOG before this dialog closes; a null
				// list goes straight to doClose.
				if(relatedList != null) {
					for(SJctrDataController dc : relatedList) {
						dc.fireMessageEvent(CHECKRESULT_MSG.CLOSE_DIALOG, null);
					}
				}

				// このダイアログを閉じる
				doClose();
			}
		});
	}

	/**
	 * モデルオブジェクトのデータ生成
	 */
	@Override
	public void makeDataModel() {
		// The message codes start as the mixed-warning set and switch to the single-warning set
		// only when every entry shares one error code.
		int detail1, detail2, error;

		// 未対応警告がある場合
		detail1 = 201;
		detail2 = 22;
		error = 106039;
		int errCode = 0;
		// Collects the distinct error codes; after the loop, errCode holds the code of the last
		// entry visited.
		Set<Integer> errSet = new HashSet<Integer>(warnMap.size());
		for(SJctrError errInfo : warnMap.values()) {
			errCode = errInfo.getError();
			errSet.add(errCode);
		}
		// 発生した警告が1種類のみの場合
		if(errSet.size() == 1) {
			detail1 = 209;
			detail2 = 22;
			// With exactly one distinct code, the last visited code is that code.
			error = errCode;
		}

		msgModel.setErrorCode(detail1, detail2, error);

		// LDEVリストと警告マップの設定
		tableModel.setTableKeyData(sVolList);
		// The table keeps this same map; its error column looks up each LDEV in sVolList as a key
		// in it.
		tableModel.setLuPathWarningMap(warnMap);

		// LDEV/コントローラーIDのマップを設定
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer,List<SJmoPortLunDetail>>>();
		// The map is wrapped in a one-element list and registered under SJctrGetLDEVLUPathInfo,
		// the shape that setBasicData takes.
		luPathMapList.add(luPathMap);
		tableModel.setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);

		super.makeDataModel();
	}

	/**
	 * ダイアログ起動と関連IDの追加まで行う便利メソッド
	 * @param dc 呼び出し元DC
	 * @param warnMap SV確保結果マップ
	 * @param luPathMap ミラーID/LDEVマップ
	 */
	public static void makeSVolResultDialog(SJctrDataController dc, Map<SJmoPortLunDetail, SJctrError> warnMap, Map<Integer,List<SJmoPortLunDetail>> luPathMap) {
		// Each value goes into a one-element list because the cache holds lists; checkStartData
		// reads element 0 of each.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		List<Map<SJmoPortLunDetail, SJctrError>> list = new ArrayList<Map<SJmoPortLunDetail,SJctrError>>();
		list.add(warnMap);
		param.put(KEY_CHECK_SVOL_RESULT, list);
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer,List<SJmoPortLunDetail>>>();
		luPathMapList.add(luPathMap);
		param.put(KEY_LUPATHMAP, luPathMapList);

		// param becomes the new dialog's cache, and the returned related-display object is added
		// to the caller's displays to update.
		SJctrRelatedDispDataObject wizardRelated = dc.createDialog(SJctrAssignSVolResultDialogDC.class, param);

		// ダイアログ表示データオブジェクトの関連IDにSV確保テーブルを追加
		dc.addUpdateDisp(wizardRelated);
	}

}
