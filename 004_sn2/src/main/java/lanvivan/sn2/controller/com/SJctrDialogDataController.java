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
 * Data controller of a dialog.<br>
 * The dialog works on a copy of the cache of the controller that opened it, plus the data it
 * was given, and caches the model data it reads. The footer buttons arrive as WIZ_MSG: OK checks
 * the input (checkEndData) and runs dialogOkAction, DLG_CANCEL rolls the cache back and closes,
 * CLOSE closes. On closing, the controllers that opened it get DIALOG_MSG.EXIT with the cache.
 */
public abstract class SJctrDialogDataController extends SJctrDataController {
	public enum DIALOG_MSG implements SJctrNotifyState {
		EXIT
	}

	private Map<String, List<?>> startCache = null;
	private boolean rollBackInfo = false;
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

	public String getDispName() {
		return "";
	}

	public boolean checkStartData() {
		return true;
	}

	public boolean checkEndData() {
		return true;
	}

	protected void dialogOkAction() {
		doClose();
	}

	protected void updateFooter() {
	}

	/**
	 * Closes the dialog and sends DIALOG_MSG.EXIT with the dialog's cache to the controllers that
	 * opened it.
	 */
	public void doClose() {
		if (closed) {
			return;
		}
		closed = true;
		List<SJctrDataController> relatedList = getRelatedDataController();
		if (relatedList != null) {
			Map<String, List<?>> result = (getProxy() == null) ? new HashMap<String, List<?>>() : getProxy().copyCacheMap();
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

	/** Gives the dialog its own cache: a copy of the cache of the controller that opened it. */
	public void initCache() {
		SJctrModelDataProxy parent = getProxy();
		SJctrModelDataProxy proxy = new SJctrModelDataProxy(
				(parent != null) ? parent.getAgent() : getOwner().getModelAgent());
		proxy.setCacheMap((parent != null) ? parent.copyCacheMap() : new HashMap<String, List<?>>());
		setProxy(proxy);
		startCache = null;
	}

	public List getCache(String key) {
		return (getProxy() == null) ? null : getProxy().getCache(key);
	}

	public List getCache(Class<?> key) {
		return getCache(key.getName());
	}

	public void putCache(String key, List<?> list) {
		getProxy().putCache(key, list);
	}

	public void putCache(Class<?> key, List<?> list) {
		putCache(key.getName(), list);
	}

	@Override
	public void construct() throws SJcException {
		if (startCache == null && getProxy() != null) {
			startCache = getProxy().copyCacheMap();
		}
		super.construct();
	}

	/** Puts the cache back as it was when the dialog was first built. */
	public void rollback() {
		if (startCache != null && getProxy() != null) {
			Map<String, List<?>> cache = getProxy().getCacheMap();
			cache.clear();
			cache.putAll(startCache);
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
