package lanvivan.sn2.controller.com;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController.WIZ_MSG;

/**
 * ダイアログのデータコントローラです。<br>
 * フッタのボタン(WIZ_MSG の OK / DLG_CANCEL / CLOSE)で閉じます。
 * ダイアログは開いたコントローラ(関連コントローラ)から渡されたデータをキャッシュに持ちます。
 * OK では checkEndData で入力を確認してから dialogOkAction を実行し、閉じる時は
 * 関連コントローラに DIALOG_MSG.EXIT をキャッシュのマップと共に通知します。
 */
public abstract class SJctrDialogDataController extends SJctrDataController {

	/** ダイアログのメッセージ */
	public enum DIALOG_MSG implements SJctrNotifyState {
		/** 開いたダイアログが閉じた(関連コントローラへの通知) */
		EXIT
	}

	/** ダイアログのキャッシュ */
	private Map<String, List<?>> dialogCache = new HashMap<String, List<?>>();
	/** 開いた時のキャッシュ(ロールバック用) */
	private Map<String, List<?>> startCache = null;
	/** ロールバック情報の有無 */
	private boolean rollBackInfo = false;
	/** 閉じたか */
	private boolean closed = false;

	protected SJctrDialogDataController(int aDispId) throws SJcException {
		super(aDispId);
		initDialogListener();
	}

	private void initDialogListener() {
		addMessageEventListener(WIZ_MSG.OK, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				if (checkEndData()) {
					dialogOkAction();
				}
			}
		});
		addMessageEventListener(WIZ_MSG.DLG_CANCEL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				rollback();
				doClose();
			}
		});
		addMessageEventListener(WIZ_MSG.CLOSE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				doClose();
			}
		});
	}

	/**
	 * ダイアログの名称を返します。
	 * @return 名称
	 */
	public String getDispName() {
		return "";
	}

	/**
	 * 開始時のデータを確認します。
	 * @return true: 開始できる
	 */
	public boolean checkStartData() {
		return true;
	}

	/**
	 * 終了(OK)時の入力を確認します。
	 * @return true: 終了できる
	 */
	public boolean checkEndData() {
		return true;
	}

	/**
	 * OK時の処理です。ダイアログを閉じます。
	 */
	protected void dialogOkAction() {
		doClose();
	}

	/**
	 * フッタのボタン状態を更新します。
	 */
	protected void updateFooter() {
		// 基底では変更なし
	}

	/**
	 * ダイアログを閉じます。関連コントローラに DIALOG_MSG.EXIT を通知します。
	 */
	public void doClose() {
		if (closed) {
			return;
		}
		closed = true;
		List<SJctrDataController> relatedList = getRelatedDataController();
		if (relatedList != null) {
			Map<String, List<?>> result = new HashMap<String, List<?>>(dialogCache);
			for (SJctrDataController dc : relatedList) {
				dc.fireMessageEvent(DIALOG_MSG.EXIT, result);
				addUpdateDisp(dc.getUpdateDisp());
			}
		}
		SJctrUserController uc = getOwner();
		if (uc != null) {
			SJctrRelatedDispDataObject related = uc.removeRelatedDispData(getuId());
			addUpdateDisp(related);
		}
	}

	/**
	 * キャッシュを初期化します。開いた時のキャッシュはロールバックで戻す内容になります。
	 */
	public void initCache() {
		dialogCache = new HashMap<String, List<?>>();
		startCache = null;
	}

	/**
	 * キャッシュを取得します。ダイアログのキャッシュになければ共有のキャッシュから取得します。
	 * @param key キー
	 * @return キャッシュ(なければ null)
	 */
	public List<?> getCache(String key) {
		List<?> ret = dialogCache.get(key);
		if (ret == null && getProxy() != null) {
			ret = getProxy().getCache(key);
		}
		return ret;
	}

	public List<?> getCache(Class<?> key) {
		return getCache(key.getName());
	}

	public void putCache(String key, List<?> list) {
		dialogCache.put(key, list);
	}

	public void putCache(Class<?> key, List<?> list) {
		putCache(key.getName(), list);
	}

	/**
	 * 初回の構築時に、その時点のキャッシュをロールバックで戻す内容として記録します。
	 */
	@Override
	public void construct() throws SJcException {
		if (startCache == null) {
			startCache = new HashMap<String, List<?>>(dialogCache);
		}
		super.construct();
	}

	/**
	 * キャッシュを開始時の内容に戻します。
	 */
	public void rollback() {
		if (startCache != null) {
			dialogCache = new HashMap<String, List<?>>(startCache);
		}
	}

	@Override
	public boolean getRollBackInfo() {
		return rollBackInfo;
	}

	public void setRollBackInfo(boolean rollBackInfo) {
		this.rollBackInfo = rollBackInfo;
	}
}
