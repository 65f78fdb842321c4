package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

/**
 * Base of the data models of a data controller. A model
 * <ul>
 * <li>names the model data it needs (createModelDirect / makeModelDirect), takes its share of the
 * data read (divideModelData / setModelData) as basic data by kind class and builds what it shows
 * (makeDataModel / makeDataObject);</li>
 * <li>gives the data object sent to the front end (getDataObject) and takes what the front end
 * set (setDataObject), and remembers whether it must be sent again (dirty);</li>
 * <li>passes message events between the models of its controller (one listener per state; a
 * state registered with a null listener is taken and does nothing).</li>
 * </ul>
 * @param <T> Type of the data object that the model manages
 */
public abstract class SJctrDataObjectModel<T extends SJctrDataObject> {

	/** Enable state of a part */
	public static final String KEY_ENABLE = "COM_ENABLE";
	/** Label of a part */
	public static final String KEY_LABEL = "COM_LABEL";

	/** Owner data controller (null: that of the parent) */
	private SJctrDataController dataController = null;
	/** Parent model */
	private SJctrDataObjectModel<?> parent = null;
	/** Communication utility given by initGuidance */
	private SJctrComUtility comUtility = null;
	/** Data must be sent to the front end again */
	private boolean dirty = false;
	/** The model keeps its control data while the display is closed */
	private boolean restoreFlg = true;
	/** Listeners are called */
	private boolean enableListener = true;
	/** Message listeners by state */
	private final Map<SJctrNotifyState, SJctrMessageEventListener> messageListenerMap =
		new LinkedHashMap<SJctrNotifyState, SJctrMessageEventListener>();

	/** Log output */
	protected SJctrLogUty logUty = new SJctrLogUty();
	/** Model data requests of this model */
	protected List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();

	protected SJctrDataObjectModel() {
		String title = getClass().getSimpleName();
		if (title.length() == 0) {
			title = getClass().getName();
		}
		logUty.setTitle(title);
	}

	// --- owner -------------------------------------------------------------------------------

	public SJctrDataController getDataController() {
		if (dataController != null) {
			return dataController;
		}
		if (parent != null) {
			return parent.getDataController();
		}
		return null;
	}

	public void setDataController(SJctrDataController dataController) {
		this.dataController = dataController;
	}

	public SJctrDataObjectModel<?> getParent() {
		return parent;
	}

	void setParent(SJctrDataObjectModel<?> parent) {
		this.parent = parent;
	}

	public SJctrLogUty getLogUty() {
		return logUty;
	}

	public void setLogUty(SJctrLogUty logUty) {
		this.logUty = logUty;
	}

	/**
	 * Return the communication utility of the user.
	 * @return Communication utility, null when the model is not yet owned
	 */
	public SJctrComUtility getComUtility() {
		if (comUtility != null) {
			return comUtility;
		}
		if (parent != null) {
			SJctrComUtility util = parent.getComUtility();
			if (util != null) {
				return util;
			}
		}
		SJctrDataController dc = getDataController();
		if (dc != null) {
			SJctrUserController uc = dc.getOwner();
			if (uc != null) {
				return uc.getComUtility();
			}
		}
		return null;
	}

	/**
	 * Set the guidance (labels) of the model.
	 * @param util Communication utility
	 */
	public void initGuidance(SJctrComUtility util) {
		this.comUtility = util;
	}

	// --- model data --------------------------------------------------------------------------

	/**
	 * Return the model data requests of this model (and of the models below it).
	 * @return Requests
	 */
	public List<SJctrGetDirectWrapper> createModelDirect() {
		directList.clear();
		makeModelDirect();
		return new ArrayList<SJctrGetDirectWrapper>(directList);
	}

	/**
	 * Add the model data requests of this model to directList.
	 */
	protected void makeModelDirect() {
		// no request
	}

	/**
	 * Take the model data of this model (and of the models below it) from the data read.
	 * @param models Data read by request
	 */
	public abstract void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models);

	/**
	 * Return the model data of this model by kind class.
	 * @return Basic data
	 */
	public abstract Map<Class<?>, List<?>> getBasicDataMap();

	/**
	 * Build what the model shows from its basic data.
	 */
	public void makeDataModel() {
		makeDataObject();
	}

	/**
	 * Build the managed data of the model.
	 */
	protected void makeDataObject() {
		// nothing to build
	}

	/**
	 * Clear the data of the model.
	 */
	public void clearData() {
		clearModelData();
	}

	/**
	 * Clear the model data (basic data) only.
	 */
	protected abstract void clearModelData();

	// --- data object -------------------------------------------------------------------------

	/**
	 * Return the data object sent to the front end.
	 * @param input Data requested by the front end (null: all)
	 * @return Data object
	 */
	public abstract Object getDataObject(SJctrDataObject input);

	/**
	 * Take the data set by the front end.
	 * @param input Data set by the front end
	 */
	public abstract void setDataObject(SJctrDataObject input);

	/**
	 * Return the data that must be sent again.
	 * @return Data, null when nothing changed
	 */
	public Object getDirtyObject() {
		if (dirty) {
			return getDataObject(null);
		}
		return null;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty() {
		this.dirty = true;
	}

	public void setDirtyAll() {
		setDirty();
	}

	public void clearDirty() {
		this.dirty = false;
	}

	// --- messages ----------------------------------------------------------------------------

	/**
	 * Register the listener of a state on this model. A later listener of the same state replaces
	 * the former one; a null listener takes the state and does nothing.
	 * @param state State
	 * @param listener Listener
	 */
	public void addMessageEventListener(SJctrNotifyState state, SJctrMessageEventListener listener) {
		messageListenerMap.put(state, listener);
	}

	/**
	 * Deliver a message to the listener of its state on this model.
	 * @param event Message
	 */
	public void doMessageEvent(SJctrMessageEvent event) {
		if (event == null) {
			return;
		}
		SJctrMessageEventListener listener = messageListenerMap.get(event.getState());
		if (listener != null) {
			listener.doMessageAction(event, this);
		}
	}

	public void fireMessageEvent(SJctrNotifyState state) {
		fireMessageEvent(state, null);
	}

	/**
	 * Send a message to the models of the owner data controller.
	 * @param state State
	 * @param obj Object sent with the message
	 */
	public void fireMessageEvent(SJctrNotifyState state, Object obj) {
		SJctrMessageEvent event = new SJctrMessageEvent(this, state, obj);
		SJctrDataController dc = getDataController();
		if (dc != null) {
			dc.doMessageEvent(event);
		} else {
			getRoot().doMessageEvent(event);
		}
	}

	protected SJctrDataObjectModel<?> getRoot() {
		SJctrDataObjectModel<?> root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root;
	}

	public boolean isEnableListener() {
		return enableListener;
	}

	/**
	 * Switch the change listeners of this model on or off, e.g. while values are set from code.
	 * @param enableListener true: listeners are called
	 */
	public void setEnableListener(boolean enableListener) {
		this.enableListener = enableListener;
	}

	// --- control data ------------------------------------------------------------------------

	public boolean isRestoreFlg() {
		return restoreFlg;
	}

	public void setRestoreFlg(boolean restoreFlg) {
		this.restoreFlg = restoreFlg;
	}

	/**
	 * Return the state the model keeps while its display is closed.
	 * @return State, null when there is none
	 */
	public Object getOwnControlData() {
		return null;
	}

	/**
	 * Restore the state kept while the display was closed.
	 * @param controlData State
	 */
	public void setOwnControlData(Object controlData) {
		// no state
	}

	/**
	 * Return the view settings (column layout) that the model keeps.
	 * @return View settings, null when there are none
	 */
	public Object getViewInfo() {
		return null;
	}

	public void setViewInfo(Object viewInfo) {
		// no view settings
	}

	/**
	 * Forget the kept state.
	 */
	public void resetOwnControlData() {
		// no state
	}

	// --- export ------------------------------------------------------------------------------

	/**
	 * Append the export text of the model.
	 * @param buf Output
	 */
	public void getExport(StringBuilder buf) {
		// nothing to export
	}
}
