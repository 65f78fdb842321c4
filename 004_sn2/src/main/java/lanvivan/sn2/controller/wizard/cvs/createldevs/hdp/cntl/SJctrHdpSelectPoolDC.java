/*
 * Controls the pool selection dialog of the HDP LDEV creation wizard. It registers a pool table, a
 * detail button and an OK/Cancel footer as data models, and wires two messages to handlers. On
 * close it clears the table's dirty state. On the detail button it opens a pool property dialog
 * for the first selected pool, filled from the selection and cached pool data. checkEndData
 * accepts at most one selected pool, reports an error when that pool fails its capacity check, and
 * caches the selection under SEL_KEY_POOLINDEX.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpSelPoolTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrSelPoolDetailButtonModel;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

/**
 * <P/>
 * <B> 機能概要 : プール選択画面のデータコントローラです。</B> <BR/>
 * 
 */
public class SJctrHdpSelectPoolDC extends SJctrDialogDataController
		implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/**
	 * Error number reported by checkEndData for both ways a selected pool can be rejected.
	 */
	private static final int ERROR_NO_SET_POOL = 105205;

	private static final String COM_DETAIL = "COM_DETAIL";

	/**
	 * 通知状態です。
	 * 
	 */
	public enum NOTIFY_SELECT_POOL implements SJctrNotifyState {
		/** 詳細ボタンを押す **/
		PUSH_DETAIL;
	}

	/**
	 * コンストラクタです。
	 * 
	 * @throws SJcException
	 *             エラーが発生した場合
	 */
	public SJctrHdpSelectPoolDC() throws SJcException {
		// The same number is later sent under KEY_DISPID when the pool property dialog is opened.
		super(33595415);
		// Models are registered under the keys that checkEndData, exitEvent and enterDetail later
		// look up, such as COM_TABLE.
		initDataModel();
		initListener();
	}

	/**
	 * ダイアログ名を返す．
	 * 
	 * @return ダイアログ名
	 */
	public String getDispName() {
		return getComUtility().getGuidance("SELECT_POOL");
	}

	/**
	 * データモデルを初期化します。
	 */
	private void initDataModel() {
		addDataObjectModel("COM_TABLE", new SJctrHdpSelPoolTableModel());
		addDataObjectModel(COM_DETAIL, new SJctrSelPoolDetailButtonModel());
		addDataObjectModel("COM_FOOTER",
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * メッセージリスナを初期化します。
	 */
	private void initListener() {
		// 閉じる
		addMessageEventListener(DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				Object notifyObj = event.getNofifyObject();
				// Notifications whose object is not a Map are ignored.
				if (notifyObj instanceof Map) {
					Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
					exitEvent(map);
				}
			}
		});

		// プール詳細
		addMessageEventListener(NOTIFY_SELECT_POOL.PUSH_DETAIL,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						getLogUty().putlog("[SJctrHdpSelectPoolDC]", "[enterDetail]:START");
						enterDetail();
						getLogUty().putlog("[SJctrHdpSelectPoolDC]", "[enterDetail]:END");
					}
				});
	}

	/**
	 * 画面開始時のデータを確認します。
	 * 
	 * @return true:データは正常である, false:データは異常である
	 */
	public boolean checkStartData() {
		// No start check is made; the result is always true.
		boolean ret = true;

		return ret;
	}

	/**
	 * 構築時のデータを確認します。
	 * 
	 * @return true:データは正常である, false:データは異常である
	 */
	public boolean checkConstructData() {

		boolean ret = true;

		return ret;
	}

	/**
	 * 終了時のデータを確認します。
	 * 
	 * @return true:データは正常である, false:データは異常である
	 */
	public boolean checkEndData() {
		boolean ret = true;
		// データチェック

		// テーブル
		SJctrHdpSelPoolTableModel table = (SJctrHdpSelPoolTableModel) getDataObjectModel("COM_TABLE");

		// 選択済みリスト取得
		List poolList = table.getSelectedRowData();
		// Zero or one selected row passes this guard; two or more fail with error 105159 and
		// nothing is cached. With zero rows the loop does nothing and ret stays true.
		if (poolList.size() <= 1) {
			for (int i = 0; i < poolList.size(); i++) {
				// プール情報取得
				SJctrPoolDetail pool = (SJctrPoolDetail) poolList.get(i);
				// プールに設定されていないボリュームのLDEV数を取得する
				if (pool
						.getRemainingNum(getComUtility().getCVSUtility()
								.getMinSize(pool.getEmuTypeName())) > 0) {
					// The remaining count is computed against the minimum size for the pool's
					// emulation type. A pool with remaining room still fails when its volume size
					// is 63232 or more, and a pool with no remaining room fails outright.
					if (pool.getVolSize() >= 63232) {
						ret = false;
						SJctrCVSUtility.output_Error(30, 22,
								ERROR_NO_SET_POOL, null);
					}
				} else {
					ret = false;
					SJctrCVSUtility.output_Error(30, 22, ERROR_NO_SET_POOL,
							null);
				}
			}
			// The selection is cached even when the pool check failed.
			putCache("SEL_KEY_POOLINDEX", poolList);
		} else {
			ret = false;
			SJctrCVSUtility.output_Error(30, 22, 105159, null);
		}

		// テーブルモデルダーティを初期化する
		table.clearDirty();

		return ret;
	}

	/**
	 * 「閉じる」終了処理
	 */
	private void exitEvent(Map<String, List<?>> map) {
		SJctrHdpSelPoolTableModel table = (SJctrHdpSelPoolTableModel) getDataObjectModel("COM_TABLE");
		table.clearDirty();
	}

	/**
	 * 「詳細」ボタン押下処理
	 */
	private void enterDetail() {
		// テーブル
		SJctrHdpSelPoolTableModel table = (SJctrHdpSelPoolTableModel) getDataObjectModel("COM_TABLE");

		// プールリスト
		List PoolList = table.getSelectedRowData();
		// 選択したプールの情報を取得する。
		if (PoolList.size() > 0) {
			// ダイアログに渡すデータ
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			// ダイアログのDISPID
			Integer intDetailDispID = new Integer(33595415);
			// The dialog receives every value wrapped in a list, keyed by name, so even the single
			// display ID goes in a one-element list.
			List dispIDMapList = new ArrayList();
			// DISPID
			dispIDMapList.add(intDetailDispID);
			map.put("KEY_DISPID", dispIDMapList);

			// プール詳細情報
			map.put("KEY_DETAIL_POOLDETAIL", PoolList);

			// プールボリューム詳細情報
			List poolVolDtilList = getCache("SEL_KEY_POOLVOLINF");
			// 　バイナリサーチにより、インデックスを取得する。
			int iPoolVolDtlIdx = Collections.binarySearch(poolVolDtilList,
					PoolList.get(0));
			// プールボリューム詳細情報
			SJmoPoolVolDetail detailPoolVol = (SJmoPoolVolDetail) poolVolDtilList
					.get(iPoolVolDtlIdx);
			// プールボリューム詳細情報のキャッシュリスト
			List poolVolDtlMapList = new ArrayList();
			// The binarySearch above needs the cached SEL_KEY_POOLVOLINF list sorted in the order
			// its elements compare against a pool detail; the entry found is the first selected
			// pool's volume detail.
			poolVolDtlMapList.add(detailPoolVol);
			map.put("KEY_DETAIL_POOLVOL_DETAIL", poolVolDtlMapList);

			// プールボリューム名前情報
			List poolNameMapList = new ArrayList();
			SJmoPoolNameInfo name = new SJmoPoolNameInfo();
			SJctrPoolDetail pool = (SJctrPoolDetail) PoolList.get(0);
			// Only the first selected pool's ID and name are sent, even when more rows are
			// selected.
			name.setPoolId(pool.getPoolId());
			name.setStrName(pool.getPoolName());
			poolNameMapList.add(name);
			map.put("KEY_DETAIL_POOLNAME_INFO", poolNameMapList);

			// プールボリューム増設ドライブ情報
			List poolExtList = getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
			// The extension drive list is passed only when it is in the cache; otherwise the key
			// is left out of the map.
			if (poolExtList != null) {
				map.put("KEY_SEL_POOLVOL_EXT_DRIVE", poolExtList);
			}

			// プールプロパティダイアログを表示する
			SJctrRelatedDispDataObject relatedObj = createDialog(
					SJctrPoolPropertyDialogDC.class, map);
			addUpdateDisp(relatedObj);
		}
	}

}
