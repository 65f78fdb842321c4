package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Controller of one user session: the request system "Standby" of the session, named in the
 * request-system file (SN_Base_UserRequestSystemFile).<br>
 * It keeps the data controller of every open display under its UID and passes a posted
 * request to the one named by COM_UID; without a UID, to the one showing the display ID in
 * COM_DISPID, else to the top window. The data controller picks its action by the request code
 * (0 read, 16777216 update).<br>
 * A list view or tab shown again, and every one once a task of the session has ended, reads the
 * storage system again at its next read of the whole display.
 */
public class SJctrUserController implements SJbaseUserCtrInterface {
	private static final AtomicInteger USER_NO = new AtomicInteger(0);

	private static final String MSG_ID_UNEXPECTED = "107001";
	private static final int ERR_CREATE_DC = 106004;
	private static final String KEY_SSO_OPTION = "SsoOption";

	private final int userNo = USER_NO.incrementAndGet();
	private final String title = getClass().getSimpleName();

	private SJbaseUserSessionInterface userSession;
	private SJmoGetAgent modelAgent;
	private SJctrComUtility comUtility;
	private SJctrAuthorizeContainer authorizeContainer;
	private SJctrQueueBox queueBox;
	private SJctrLogUty logUty = new SJctrLogUty();

	private final Map<Integer, SJctrDataController> dcMap = new LinkedHashMap<Integer, SJctrDataController>();
	private final Map<Integer, SJctrRelatedDispDataObject> relatedMap = new HashMap<Integer, SJctrRelatedDispDataObject>();
	private final Map<Integer, HashMap<String, Object>> controlDataMap = new HashMap<Integer, HashMap<String, Object>>();
	private final List<SJctrTask> taskList = new ArrayList<SJctrTask>();
	private final Set<SJctrDataController> staleSet = new HashSet<SJctrDataController>();
	private int nextUId = 1;
	private long lockId = -1L;
	private boolean resetViewSettings = false;

	public SJctrUserController() {
	}

	@Override
	public void initialize(SJbaseUserSessionInterface session) throws SJcException {
		this.userSession = session;
		SJmoModelMgr modelMgr = SJmoModelMgr.getModelMgr();
		this.modelAgent = modelMgr.getDataAgent();
		this.comUtility = new SJctrComUtility(modelMgr.getDataChange(), session.getGuidanceInfo(),
				session.getMessageInfo());
		this.logUty = createLogUty();
		this.logUty.setTitle(title);
		this.authorizeContainer = new SJctrAuthorizeContainer(this);
		this.queueBox = new SJctrQueueBox(this);
		logUty.putlog("initialize", "user:" + session.getUserName(), SJctrLogUty.LEVEL_INFO);
	}

	@Override
	public synchronized SJctrRequestDataObject post(SJctrRequestDataObject req) throws SJcException {
		SJctrDataController dc = getTargetDataController(req);
		if (dc == null) {
			logUty.putlog("post", "display not found. uId=" + req.uId(), SJctrLogUty.LEVEL_WARN);
			throw new SJcException("201", "22", MSG_ID_UNEXPECTED);
		}
		if (removeEndedTasks()) {
			for (SJctrDataController each : dcMap.values()) {
				if (each.isDispKind(SJctrDataController.DISP_KIND_LIST_VIEW) || each.isDispKind(SJctrDataController.DISP_KIND_TAB)) {
					staleSet.add(each);
				}
			}
		}
		if (Integer.valueOf(0).equals(req.request()) && req.target() == null && staleSet.remove(dc)) {
			dc.clearData();
		}
		return dc.post(req);
	}

	/** A task of the session, queued (SJctrQueueBox.addTask). */
	synchronized void addTask(SJctrTask task) {
		taskList.add(task);
	}

	private boolean removeEndedTasks() {
		boolean ended = false;
		for (Iterator<SJctrTask> it = taskList.iterator(); it.hasNext();) {
			if (it.next().isFinish()) {
				it.remove();
				ended = true;
			}
		}
		return ended;
	}

	@Override
	public synchronized void finish() throws SJcException {
		List<Integer> uIds = new ArrayList<Integer>(dcMap.keySet());
		for (int i = uIds.size() - 1; i >= 0; i--) {
			removeRelatedDispData(uIds.get(i).intValue());
		}
		if (queueBox != null) {
			queueBox.finish();
		}
		logUty.putlog("finish", "user:" + getUserName(), SJctrLogUty.LEVEL_INFO);
	}

	/**
	 * Data controller a request goes to: by COM_UID, else by COM_DISPID, else the top window.
	 * @return null when the UID names no open display
	 */
	synchronized SJctrDataController getTargetDataController(SJctrRequestDataObject req) {
		int uId = req.uId();
		if (uId > 0) {
			return dcMap.get(Integer.valueOf(uId));
		}
		Object dispId = req.getData(SJctrRelatedDispDataObject.KEY_DISPID);
		if (dispId instanceof Number) {
			int id = ((Number) dispId).intValue();
			for (SJctrDataController dc : dcMap.values()) {
				if (dc.getDisplayId() == id) {
					return dc;
				}
			}
		}
		SJctrRelatedDispDataObject top = getRelatedDispData(SJctrTopWindowDC.class);
		return getDataController(top);
	}

	/**
	 * Opens a new display of the class. A dialog opened while a wizard window is open is registered
	 * with the wizard.
	 */
	public synchronized SJctrRelatedDispDataObject createRelatedDispData(Class<?> dcClass) {
		SJctrDataController dc;
		try {
			dc = (SJctrDataController) dcClass.newInstance();
		} catch (Exception e) {
			logUty.putlog("createRelatedDispData", "new fail:" + dcClass, e, SJctrLogUty.LEVEL_ERROR);
			throw new SJctrError(201, 22, ERR_CREATE_DC).createException();
		}
		Integer uId = Integer.valueOf(nextUId++);
		dc.setUId(uId.intValue());
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(uId.intValue(), dc.getDisplayId());
		dcMap.put(uId, dc);
		relatedMap.put(uId, related);
		try {
			dc.initialize(this);
		} catch (Exception e) {
			dcMap.remove(uId);
			relatedMap.remove(uId);
			logUty.putlog("createRelatedDispData", "initialize fail:" + dcClass, e, SJctrLogUty.LEVEL_ERROR);
			throw new SJctrError(201, 22, ERR_CREATE_DC).createException();
		}
		if (dc instanceof SJctrDialogDataController) {
			SJctrWizardWindowDC wizard = findDataController(SJctrWizardWindowDC.class);
			if (wizard != null) {
				wizard.registerDataController(related);
			}
		}
		logUty.putlog("createRelatedDispData", dcClass.getSimpleName() + " uId=" + uId);
		return related;
	}

	/** The display, shown again, and its tabs read the storage system again at their next read. */
	public synchronized void refreshDisp(SJctrDataController dc) {
		staleSet.add(dc);
		if (dc instanceof SJctrTabDataController) {
			for (SJctrRelatedDispDataObject tab : ((SJctrTabDataController) dc).getTabList()) {
				staleSet.add(getDataController(tab));
			}
		}
	}

	/** Returns the open display of the class, opening one when there is none. */
	public synchronized SJctrRelatedDispDataObject getRelatedDispData(Class<?> dcClass) {
		for (Map.Entry<Integer, SJctrDataController> entry : dcMap.entrySet()) {
			if (entry.getValue().getClass() == dcClass) {
				return relatedMap.get(entry.getKey());
			}
		}
		return createRelatedDispData(dcClass);
	}

	/**
	 * @param uId UID
	 */
	public synchronized SJctrRelatedDispDataObject getRelatedDispData(Integer uId) {
		return (uId == null) ? null : relatedMap.get(uId);
	}

	/**
	 * @param uId UID
	 */
	/**
	 * Closes the display.
	 * @return the display marked as removed, for the front end
	 */
	public synchronized SJctrRelatedDispDataObject removeRelatedDispData(int uId) {
		Integer key = Integer.valueOf(uId);
		SJctrDataController dc = dcMap.remove(key);
		SJctrRelatedDispDataObject related = relatedMap.remove(key);
		staleSet.remove(dc);
		if (dc != null) {
			try {
				dc.finish();
			} catch (Exception e) {
				logUty.putlog("removeRelatedDispData", "finish fail uId=" + uId, e, SJctrLogUty.LEVEL_WARN);
			}
		}
		int dispId = (related != null) ? related.dispId() : ((dc != null) ? dc.getDisplayId() : 0);
		SJctrRelatedDispDataObject ret = new SJctrRelatedDispDataObject(uId, dispId);
		ret.setRemove(true);
		return ret;
	}

	public synchronized SJctrDataController getDataController(SJctrRelatedDispDataObject related) {
		if (related == null) {
			return null;
		}
		return dcMap.get(Integer.valueOf(related.uId()));
	}

	public synchronized SJctrDataController getDataController(Integer uId) {
		return (uId == null) ? null : dcMap.get(uId);
	}

	@SuppressWarnings("unchecked")
	private <T extends SJctrDataController> T findDataController(Class<T> dcClass) {
		for (SJctrDataController dc : dcMap.values()) {
			if (dc.getClass() == dcClass) {
				return (T) dc;
			}
		}
		return null;
	}

	/** Control data (view settings) of a display; it outlives the display. */
	public synchronized HashMap<String, Object> getControlData(int dispId) {
		Integer key = Integer.valueOf(dispId);
		HashMap<String, Object> ret = controlDataMap.get(key);
		if (ret == null) {
			ret = new HashMap<String, Object>();
			controlDataMap.put(key, ret);
		}
		return ret;
	}

	public synchronized void resetDispInf() {
		if (resetViewSettings) {
			controlDataMap.clear();
		}
	}

	public void resetUserProperty() {
		if (resetViewSettings && userSession != null) {
			userSession.resetUserProperty(SJctrTopWindowDC.KEY_VIEW_SETTINGS);
		}
	}

	public void setResetViewSettings(boolean reset) {
		this.resetViewSettings = reset;
	}

	public SJbaseUserSessionInterface getUserSession() {
		return userSession;
	}

	public String getUserName() {
		return (userSession == null) ? "" : userSession.getUserName();
	}

	public int getUserNo() {
		return userNo;
	}

	public SJmoGetAgent getModelAgent() {
		return modelAgent;
	}

	public SJctrComUtility getComUtility() {
		return comUtility;
	}

	public SJctrAuthorizeContainer getAuthorizeContainer() {
		return authorizeContainer;
	}

	public SJctrQueueBox getQueueBox() {
		return queueBox;
	}

	public SJctrLogUty getLogUty() {
		return logUty;
	}

	public SJctrLogUty createLogUty() {
		SJcLoggerInterface logger = SJcLogUty.getLogger();
		if (userSession != null) {
			logger.setUserInfo(userSession.getUserName(), userSession.getSessionID());
		}
		return new SJctrLogUty(logger);
	}

	public synchronized long getLockId() {
		return lockId;
	}

	public synchronized void setLockId(long lockId) {
		this.lockId = lockId;
	}

	/** HCS single sign-on option from the authentication result of the login (0 when absent). */
	public int getSsoOpt() {
		if (userSession != null && userSession.getAuthObject() != null) {
			Object opt = userSession.getAuthObject().get(KEY_SSO_OPTION);
			if (opt instanceof Number) {
				return ((Number) opt).intValue();
			}
		}
		return 0;
	}

	/** Product name of the storage system from its subsystem information ("" when unknown). */
	public String getProductName() {
		List<?> list = getModelDataForKind(new SJmoGetSubsystemInfo());
		if (list != null && list.size() > 0 && list.get(0) instanceof SJmoSubsystemInfo) {
			String name = ((SJmoSubsystemInfo) list.get(0)).getStrDKCProductName();
			return (name == null) ? "" : name;
		}
		return "";
	}

	private List<?> getModelDataForKind(SJmoGetKind_IF kind) {
		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(kind);
		List<SJmoGetDirect> directList = new ArrayList<SJmoGetDirect>();
		directList.add(direct);
		List<List<?>> ret = modelAgent.getDataInf(directList);
		return (ret == null || ret.isEmpty()) ? null : ret.get(0);
	}
}
