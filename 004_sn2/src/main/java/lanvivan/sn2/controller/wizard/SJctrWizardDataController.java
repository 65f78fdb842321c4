package lanvivan.sn2.controller.wizard;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ウィザードの1画面のデータコントローラです。<br>
 * ウィザードウィンドウ({@link SJctrWizardWindowDC})に登録されると、そのキャッシュと
 * モデルデータの取得を共有します。フッタのボタンは WIZ_MSG で通知され、
 * Next は preNextEvent → nextEvent、Finish は checkFinishData → finishEvent の順に処理します。
 */
public abstract class SJctrWizardDataController extends SJctrDialogDataController {

	/** ウィザード(フッタのボタン)のメッセージ */
	public enum WIZ_MSG implements SJctrNotifyState {
		BACK,
		NEXT,
		FINISH,
		APPLY,
		CANCEL,
		DLG_CANCEL,
		OK,
		CLOSE,
		YES,
		NO
	}

	/** 登録されたウィザードウィンドウ */
	private SJctrWizardWindowDC topWizard = null;

	protected SJctrWizardDataController(int aDispId) throws SJcException {
		super(aDispId);
		initWizardListener();
	}

	private void initWizardListener() {
		addMessageEventListener(WIZ_MSG.NEXT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				if (preNextEvent(event, dstModel)) {
					nextEvent(event, dstModel);
				}
			}
		});
		addMessageEventListener(WIZ_MSG.BACK, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				backEvent(event, dstModel);
			}
		});
		addMessageEventListener(WIZ_MSG.FINISH, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				if (!checkFinishData(event, dstModel)) {
					finishEvent(event, dstModel);
				}
			}
		});
		addMessageEventListener(WIZ_MSG.CANCEL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				doClose();
			}
		});
	}

	/**
	 * Next の前処理です。
	 * @return true: そのまま nextEvent を行う / false: 保留(後で nextEvent を呼ぶ)
	 */
	protected boolean preNextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		return true;
	}

	/**
	 * Finish の前処理です。
	 * @return false: そのまま finishEvent を行う / true: 保留(後で finishEvent を呼ぶ)
	 */
	public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		return false;
	}

	/**
	 * 入力を確認して次の画面へ進みます。
	 */
	public void nextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		if (!checkEndData()) {
			return;
		}
		SJctrWizardWindowDC wizard = getWizardWindow();
		if (wizard.next()) {
			startNowPage(wizard);
		}
		addUpdateDisp(wizard.getUpdateDisp());
	}

	/**
	 * 入力を確認して確認画面へ進みます。
	 */
	public void finishEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		if (!checkEndData()) {
			return;
		}
		SJctrWizardWindowDC wizard = getWizardWindow();
		if (wizard.confirm()) {
			startNowPage(wizard);
		}
		addUpdateDisp(wizard.getUpdateDisp());
	}

	/**
	 * 前の画面へ戻ります。
	 */
	public void backEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		SJctrWizardWindowDC wizard = getWizardWindow();
		wizard.back();
		addUpdateDisp(wizard.getUpdateDisp());
	}

	private void startNowPage(SJctrWizardWindowDC wizard) {
		SJctrWizardDataController now = wizard.getNowWizardDataController();
		if (now != null && now != this) {
			now.checkStartData();
		}
	}

	/**
	 * ウィザードの中では Cancel/閉じるでウィザード全体を閉じます。
	 */
	@Override
	public void doClose() {
		SJctrWizardWindowDC wizard = topWizard;
		SJctrUserController uc = getOwner();
		if (wizard == null || uc == null) {
			super.doClose();
			return;
		}
		SJctrRelatedDispDataObject related = uc.removeRelatedDispData(wizard.getuId());
		addUpdateDisp(related);
	}

	/**
	 * 後続の操作が選ばれた時の処理です。
	 * @param action 後続の操作
	 */
	public void selectNextTask(SJctrActionDefine action) {
		// 基底では何もしません
	}

	/**
	 * ウィザードウィンドウを返します。
	 * @return ウィザードウィンドウ
	 */
	public SJctrWizardWindowDC getWizardWindow() {
		if (topWizard != null) {
			return topWizard;
		}
		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		return (SJctrWizardWindowDC) uc.getDataController(related);
	}

	/**
	 * このウィザードで開いたダイアログをウィザードウィンドウに登録します。
	 * @param related ダイアログ
	 */
	public void registerDataController(SJctrRelatedDispDataObject related) {
		getWizardWindow().registerDataController(related);
	}

	public SJctrWizardWindowDC getTopWizard() {
		return topWizard;
	}

	/**
	 * ウィザードウィンドウに登録します。キャッシュとモデルデータの取得を共有します。
	 * @param wizard ウィザードウィンドウ
	 */
	public void setTopWizard(SJctrWizardWindowDC wizard) {
		this.topWizard = wizard;
		if (wizard != null) {
			setProxy(wizard.getProxy());
		}
	}

	@Override
	public List<?> getCache(String key) {
		if (topWizard != null) {
			return topWizard.getCache(key);
		}
		return super.getCache(key);
	}

	@Override
	public List<?> getCache(Class<?> key) {
		return getCache(key.getName());
	}

	@Override
	public void putCache(String key, List<?> list) {
		if (topWizard != null) {
			topWizard.putCache(key, list);
		} else {
			super.putCache(key, list);
		}
	}

	@Override
	public void putCache(Class<?> key, List<?> list) {
		putCache(key.getName(), list);
	}
}
