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
 * Data controller of one page of a wizard.<br>
 * Once registered with the wizard window it shares the window's cache and model data. The
 * footer buttons arrive as WIZ_MSG: NEXT runs preNextEvent then nextEvent, FINISH runs
 * checkFinishData then finishEvent, BACK goes back and CANCEL closes the wizard.
 */
public abstract class SJctrWizardDataController extends SJctrDialogDataController {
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

	/** A page the window shows first that is refused while it is built ends the window. */
	@Override
	public void construct() throws SJcException {
		try {
			super.construct();
		} catch (RuntimeException e) {
			SJctrUserController uc = getOwner();
			if (topWizard != null && !topWizard.isBack() && topWizard.getNowWizardDataController() == this) {
				uc.removeRelatedDispData(topWizard.getuId());
			}
			throw e;
		}
	}

	/** @return true: go on with nextEvent now; false: held (the subclass calls nextEvent later) */
	protected boolean preNextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		return true;
	}

	/** @return false: go on with finishEvent now; true: held (the subclass calls finishEvent later) */
	public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		return false;
	}

	/** Checks the input of this page and moves to the next page. */
	public void nextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		if (!checkEndData()) {
			return;
		}
		SJctrWizardWindowDC wizard = getWizardWindow();
		SJctrDataObjectModel<?> footer = getDataObjectModel("COM_FOOTER");
		SJctrActionDefine nextTask = (footer instanceof SJctrFooterDataModel) ? ((SJctrFooterDataModel) footer).getNextTask() : null;
		if (nextTask != null && nextTask.getSubWizard() != null) {
			selectNextTask(nextTask);
			wizard.addSubWizard(nextTask.getSubWizard());
		}
		if (wizard.next()) {
			startNowPage(wizard);
		}
		addUpdateDisp(wizard.getUpdateDisp());
	}

	/** Checks the input of this page and moves to the confirm page. */
	public void finishEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		if (!checkEndData()) {
			return;
		}
		SJctrWizardWindowDC wizard = getWizardWindow();
		try {
			if (wizard.confirm()) {
				startNowPage(wizard);
			}
		} catch (RuntimeException e) {
			wizard.cancelFinish();
			throw e;
		}
		addUpdateDisp(wizard.getUpdateDisp());
	}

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

	@Override
	/** Inside a wizard, closing a page closes the whole wizard. */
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

	public void selectNextTask(SJctrActionDefine action) {
	}

	public SJctrWizardWindowDC getWizardWindow() {
		if (topWizard != null) {
			return topWizard;
		}
		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		return (SJctrWizardWindowDC) uc.getDataController(related);
	}

	/** Registers a dialog opened from this page with the wizard window. */
	public void registerDataController(SJctrRelatedDispDataObject related) {
		getWizardWindow().registerDataController(related);
	}

	public SJctrWizardWindowDC getTopWizard() {
		return topWizard;
	}

	/** Registers this page with its wizard window, whose cache and model data it then shares. */
	public void setTopWizard(SJctrWizardWindowDC wizard) {
		this.topWizard = wizard;
		if (wizard != null) {
			setProxy(wizard.getProxy());
		}
	}

	@Override
	public List getCache(String key) {
		if (topWizard != null) {
			return topWizard.getCache(key);
		}
		return super.getCache(key);
	}

	@Override
	public List getCache(Class<?> key) {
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
