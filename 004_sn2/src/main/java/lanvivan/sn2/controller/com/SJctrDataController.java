/*
 * Serves as the base controller for a display: the view posts requests with an integer code, and
 * each code maps to a registered action that reads or writes a root data model. On a read, the
 * controller builds that model on first use from server data fetched through a proxy. If the
 * subclass supplies an async source and its data has not arrived yet, the controller instead opens
 * an async-get display and returns it in the response. Notifications fired on the model reach
 * listeners registered here, and those listeners create wizards, dialogs, downloads or view moves.
 * Each new display goes on a pending update list, which the next update response drains. The call
 * order matters: the constructor builds the model and listeners, then initialize sets the owner
 * before the proxy and guidance, and finish saves the control data before it drops the owner.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrAccordionTreeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrLastUpdateTimeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredDownloadIF;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLastUpdateTime;

//=== Class Definition ===
public abstract class SJctrDataController implements SJctrRequestInterface, SJctrAsyncGetInterface {

//=== Instance Variables ===
	/** Related User Controller */
	private SJctrUserController mUsrCtr;
	/** Display ID */
	private int mDisplayId = 0;
	/** Output destination for log (part name:class name). */
	protected SJctrLogUty logUty = new SJctrLogUty();
	/** Storage location to configure mapping the communication operation */
	protected Map<Integer, SJctrAction> mActionMap = new HashMap<Integer, SJctrAction>();
	/** Data model object. */
	private SJctrSimpleDataModel dataModel;
	/**
	 * Supplies server data. It is set in initProxy once the owner is known, or replaced through
	 * setProxy, as createDialog does when it hands a dialog this controller's proxy.
	 */
	protected SJctrModelDataProxy proxy;
	/** Communication utility. */
	private SJctrComUtility utility;
	/** Related display of the asynchronous acquisition. */
	private SJctrRelatedDispDataObject asyncRelated = null;

	/**
	 * Register the action for a request code
	 * @param reqCode Request code
	 * @param action Action
	 * @throws SJcException
	 */
	protected void addAction(int reqCode, SJctrAction action) throws SJcException {
		// A second registration with the same code replaces the first, so subclasses can override
		// the common actions registered in initComActions.
		mActionMap.put(reqCode, action);
	}

	/**
	 * Register the common actions (0: reference, 16777216: update)
	 * @throws SJcException
	 */
	protected void initComActions() throws SJcException {
		// Code 0 sends a request to requestGet (read).
		addAction(0, new SJctrAction() {
			@Override
			public SJctrRequestDataObject execute(SJctrRequestDataObject req) throws SJcException {
				return requestGet(req);
			}
		});
		// Code 16777216 (0x01000000) sends a request to requestSet (update).
		addAction(16777216, new SJctrAction() {
			@Override
			public SJctrRequestDataObject execute(SJctrRequestDataObject req) throws SJcException {
				return requestSet(req);
			}
		});
	}

	protected void initProxy() {
		// Reads mUsrCtr, so this must run after setOwner. Otherwise getModelAgent is called on
		// null.
		proxy = new SJctrModelDataProxy(mUsrCtr.getModelAgent());
	}

	/**
	 * Initialize with the owner user controller.
	 * @param usrCtr User controller.
	 * @throws SJcException
	 */
	void initialize(SJctrUserController usrCtr) throws SJcException {
		// Must come first, because initProxy needs the owner and initGuidance needs the utility
		// that setOwner stores.
		setOwner(usrCtr);
		initComActions();
		initProxy();
		initGuidance(utility);
	}

//=== Constructors  ===
	/**
	 * Constructor
	 * @param aDispId Display ID
	 * @throws SJcException
	 */
	protected SJctrDataController(int aDispId) throws SJcException {

		//initialize as empty data
		mDisplayId = aDispId;
		// This default log utility is replaced in setOwner by one created by the owner, with the
		// same runtime subclass title.
		logUty.setTitle(this.getClass().getSimpleName());
		// An override of createRootDataModel runs before the subclass's own field initializers, so
		// it must not depend on them.
		dataModel = createRootDataModel();
		dataModel.setDataController(this);

		// define data table
		initListener();

		// Depends on mDisplayId having been assigned above, because the restore default is chosen
		// from the display kind bits.
		setDetaultRestoreFlg();
	}// end of ()

	protected SJctrSimpleDataModel createRootDataModel(){
		return new SJctrSimpleDataModel();
	}
	/**
	 * Default is false. createDialog copies this value into each dialog it opens.
	 */
	public boolean getRollBackInfo() {
		return false;
	}

	/**
	 * Return display ID
	 * @return Display ID
	 */
	public int getDisplayId() {
		return mDisplayId;
	}

	/**
	 * Set owner user controller. This is only called once time while the user controller's initialize is running.
	 * @param aUserController User controller.
	 */
	void setOwner(final SJctrUserController aUserController) {
		//set owner
		this.mUsrCtr = aUserController;
		// Stored here so that initialize can pass it to initGuidance afterwards.
		this.utility = aUserController.getComUtility();

		//set log file
		SJctrLogUty logUty = aUserController.createLogUty();
		logUty.setTitle(this.getClass().getSimpleName());
		setLogUty(logUty);
		// for data model
		SJctrLogUty dataModelLogUty = aUserController.createLogUty();
		dataModelLogUty.setTitle(logUty.getTitle());
		dataModel.setLogUty(dataModelLogUty);
	}

	public SJctrLogUty getLogUty() {
		return logUty;
	}
	public void setLogUty(SJctrLogUty logUty) {
		this.logUty = logUty;
	}
	/**
	 * Return owner Controller.
	 * @return Owner Controller
	 */
	public SJctrUserController getOwner() {
		return mUsrCtr;
	}

	/**
	 * Communication with EView and View
	 * @throws SJcException
	 */
	@Override
	public SJctrRequestDataObject post(SJctrRequestDataObject req) throws SJcException{
		logUty.putlog("post", "start");
		Long sTime = System.currentTimeMillis();

		// Stays null, and is returned as null, when the request carries no code.
		SJctrRequestDataObject ret = null;

		Integer request = req.request();
		if (request != null) {
			SJctrAction action = mActionMap.get(request);
			// An unknown code is logged as invalid and answered with the request's default
			// response instead of an error.
			if (action != null) {
				ret = action.execute(req);
			}
			else {
				logUty.putlog("request", "Invalid");
				ret = req.createDefualtResponse();
			}
		}

		Long time = System.currentTimeMillis()-sTime;
		logUty.putlog("post", "end execute time(ms)="+time);
		return ret;
	}

	public void finish() throws SJcException{
		// Saving happens while the owner and the construct flag are still valid. resetDispInf also
		// uses mUsrCtr, so both calls must come before the owner is cleared.
		saveControlData();
		resetDispInf();

		// A null owner marks this controller as gone. getRelatedDataController drops such
		// controllers, and getUpdateDisp returns null for them.
		mUsrCtr = null;
	}

	/**
	 * Processing reference request
	 * @return Response data
	 */
	protected SJctrRequestDataObject requestGet(SJctrRequestDataObject req){
		SJctrRequestDataObject ret= req.createDefualtResponse();

		SJctrDataObject inputObject = (SJctrDataObject)req.getData("COM_TARGET");
		// A request without COM_TARGET triggers construct. That call either loads the model
		// synchronously or starts an async get, and it does nothing if the model is already built.
		if(inputObject == null){
			construct();
		}
		SJctrDataObject outputObject = (SJctrDataObject)dataModel.getDataObject(inputObject);
		// The async case is still pending, so the output is copied into a new object whose
		// COM_CHILD lists the async-get display. The model's own data object is left unchanged.
		if((getAsyncIf() != null) && (getReqModelData() == null)){
			HashMap<String, Object> data = new HashMap<String, Object>();
			data.putAll(outputObject.getDataMap());
			SJctrDataObject outputClone = new SJctrDataObject();
			outputClone.setDataMap(data);
			List<SJctrRelatedDispDataObject> relatedDispList = new ArrayList<SJctrRelatedDispDataObject>();
			relatedDispList.add(asyncRelated);
			outputClone.setData("COM_CHILD",relatedDispList);
			ret.target(outputClone);
		}else{
			ret.target(outputObject);
		}
		// Cleared after the response is built, so that a later getDirtyTarget reports only changes
		// made after this read.
		dataModel.clearDirty();

		return ret;
	}
	/**
	 * Processing update request
	 * @return Response data
	 */
	protected SJctrRequestDataObject requestSet(SJctrRequestDataObject req){
		// Drops stale entries first. What the response returns is whatever setDataObject's
		// notifications add, plus this controller's own refreshed display.
		updateDisp.clear();

		SJctrRequestDataObject ret = req.createDefualtResponse();

		SJctrDataObject reqTarget = req.target();
		// Writing the target can fire message events, and the listeners from initListener then
		// append wizard, dialog or download displays to updateDisp.
		dataModel.setDataObject(reqTarget);

		//Update related display (alive only)
		SJctrRelatedDispDataObject related = getUpdateDisp();
		addUpdateDisp(related);

		ret.update(getUpdataDispList());

		return ret;
	}
	public void addUpdateDisp(SJctrRelatedDispDataObject related){
		// Null is ignored, so callers can pass the result of getUpdateDisp or of the create
		// methods without checking it.
		if(related != null){

			updateDisp.add(related);
		}
	}

	/**
	 * Return the display target related display data.
	 * @return display target related display data
	 *         - Return null when the owner cannot acquire.
	 *         - Return null when the no update data displays.
	 */
	public SJctrRelatedDispDataObject getUpdateDisp(){

		//Acquire the controller data
		SJctrUserController uc = getOwner();
		// Once finish has run, the owner is null and nothing is reported.
		if(uc == null){
			return null;
		}
		//Check, If the target data is no update, return null
		//(In checking process, create merged update data)
		SJctrDataObject target = dataModel.getDirtyTarget();
		if(target == null){
			return null;
		}

		SJctrRelatedDispDataObject relatedDisp = null;
		// The dirty state is cleared before the lookup, so the same change is not reported twice,
		// even when no related display is found below.
		dataModel.clearDirty();
		// The lookup uses this controller's uId. That is -1 until setUId is called.
		relatedDisp = uc.getRelatedDispData(Integer.valueOf(getuId()));
		if(relatedDisp != null){
			relatedDisp.target(target);
		}

		return relatedDisp;
	}
	/**
	 * Return the update data list of display controllers that showing
	 * @return Update data list
	 */
	public List<SJctrRelatedDispDataObject> getUpdataDispList() {
		// Copies the list and then empties it, so the list is drained: a second call with nothing
		// new in between returns an empty list.
		List<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>(updateDisp);
		updateDisp.clear();

		return retList;
	}
	public void setDirtyAll() {
		dataModel.setDirtyAll();
	}

	protected void addDataObjectModel(String key, SJctrDataObjectModel<? extends SJctrDataObject> model){
		dataModel.addDataModel(key, model);
	}

	/**
	 * Constructto the data (Subfunction) :Step 1/3
	 * @throws SJcException
	 */
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

		//get information from databases
		logUty.putlog("Make data model", "begin");
		// Used only to log the elapsed milliseconds at the end.
		long time = System.currentTimeMillis();

		//get ModelDataDirect set
		Set<SJctrGetDirectWrapper> directList = getModelDirect();
		// The last-update-time request joins the model's own requests, so one proxy round trip
		// fetches both.
		directList.add(getLastUpdateTimeDirect());
		// In the async case the map comes from getReqModelData instead of a new fetch.
		Map<SJctrGetDirectWrapper, List<?>> map = getDataInf(directList);

		//check data
		checkConstructData();

		//divide model data
		divideModelData(map);
		// Takes effect only for list-view displays with a non-zero display ID. For all other
		// displays it returns without touching the map.
		setLastUpdateTime(map);

		//make data model array
		makeDataModel();

		logUty.putlog("Make data model", "end:" + (System.currentTimeMillis() - time) + "ms");
	}
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Wrapping the list in a HashSet collapses wrappers that are equal under their equals and
		// hashCode, so each distinct request is fetched once.
		List<SJctrGetDirectWrapper> list = dataModel.createModelDirect();
		return new HashSet<SJctrGetDirectWrapper>(list);
	}
	/**
	 * Get information from server(Subfunction) :Step 2/3
	 * @param directList
	 */
	protected Map<SJctrGetDirectWrapper, List<?>> getDataInf(Set<SJctrGetDirectWrapper> directList){
		Map<SJctrGetDirectWrapper, List<?>> map;

		// construct calls makeDataObjectModel only when chkAsyncGet is false. So on this branch
		// getReqModelData is non-null, and the map is also pushed into the proxy for later
		// lookups.
		if(getAsyncIf() != null){
			map = getReqModelData();
			proxy.setDataInf(map);
		}else{
			map = proxy.getDataInf(directList);
		}
		return map;
	}
	/**
	 * Check the response data
	 */
	public boolean checkConstructData() {
		// The base check always passes. Subclasses override it to validate the fetched data.
		return true;
	}
	/**
	 * Divide the response data ( Subfunction) : Step 3/3
	 * @param models
	 */
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		dataModel.divideModelData(models);
	}
	/**
	 * Construct to the array (Subfunction)
	 */
	public void makeDataModel() {
		dataModel.makeDataModel();
	}

	/**
	 * Constructto the data
	 * @throws SJcException
	 */
	public void construct()throws SJcException{
		// There are three outcomes. If the model is not built and no async get is pending, it
		// loads now. If the model is not built and an async get is pending, it opens an async-get
		// display. If the model is already built, it does nothing.
		boolean construct = isConstruct();
		boolean asyncFlg = chkAsyncGet();

		if ((!construct) && (!asyncFlg)) {
			// Pre-control data is handed to the model before it is built, and the full control
			// data after. Both calls do nothing unless restore is enabled.
			preRestoreControlData();

			makeDataObjectModel(dataModel.keySet());

			restoreControlData();

			// The flag is set only on the synchronous branch. After an async start it stays false,
			// so a later construct call, once getReqModelData returns data, takes the synchronous
			// branch.
			constructFlg = true;
		}else if((!construct) && (asyncFlg)){
			SJctrAsyncGetInterface async = getAsyncIf();
			// The display is kept in asyncRelated, and requestGet places it under COM_CHILD.
			this.asyncRelated = createAsyncGet(async);
			SJctrUserController uc = getOwner();
			// The cast holds because createAsyncGet created this display with
			// SJctrAsyncGetDataController.
			SJctrAsyncGetDataController dc = (SJctrAsyncGetDataController)uc.getDataController(asyncRelated);
			dc.setAsyncType(true);
		}
	}
	private boolean chkAsyncGet() {
		boolean result = false;
		// True only while an async source exists and its result map has not been supplied yet.
		if((getAsyncIf() != null) && (getReqModelData() == null)){
			result = true;
		}
		return result;
	}
	public SJctrDataObjectModel<? extends SJctrDataObject> getDataObjectModel(String key){
		return dataModel.getDataModel(key);
	}
	/**
	 * Reload the given data models from the server.
	 * @param dataModelList
	 */
	public void refreshDataModel(List<SJctrDataObjectModel<?>> dataModelList){
		// Unlike construct, this always fetches through the proxy. It batches the requests of
		// every listed model into a single call, then divides the result into all models before
		// building any of them.
		getLogUty().putlog("refreshDataModel", "begin:" + dataModelList);
		long time = System.currentTimeMillis();

		//Extract information from databases
		Set<SJctrGetDirectWrapper> directList = new HashSet<SJctrGetDirectWrapper>();
		// The loop variable shadows the root dataModel field. Only the listed models are
		// refreshed.
		for(SJctrDataObjectModel<?> dataModel : dataModelList){
			directList.addAll(dataModel.createModelDirect());
		}
		Map<SJctrGetDirectWrapper, List<?>> map =  getProxy().getDataInf(directList);

		//Divide data
		for(SJctrDataObjectModel<?> dataModel : dataModelList){
			dataModel.divideModelData(map);
		}
		//Make data
		for(SJctrDataObjectModel<?> dataModel : dataModelList){
			dataModel.makeDataModel();
		}

		getLogUty().putlog("refreshDataModel", "end:" + (System.currentTimeMillis() - time)+"ms");
	}// end of refreshDataModel(List<SJctrDataObjectModel<?>> dataModelList)

	/**
	 * Set the values should be output as parameter outside
	 * @param args
	 */
	public void setParameter(Object... args) {
		//no code
	}

	//--- Inner Classes
	public enum NOTIFY_STATE implements SJctrNotifyState{
		/**
		 * Each constant keys a message listener. initListener registers handlers for twelve of
		 * them. NOTHING, CHANGE_TABLE, MOVE_DISP and MAKE_DIALOG get no handler in this class.
		 */
		NOTHING,
		CHANGE_TABLE,		// nowTable change.
		MOVE_DISP,			// move action executed.
		MAKE_WIZARD,
		MAKE_DIALOG,
		MOVE_LISTVIEW,
		MAKE_OLDGUI,		// OldGui Launch.
		SELECT_MENU,		// Menu Select.
		MOVE_ADMIN,
		MOVE_PERFORMANCE,
		MAKE_DIALOG_EX,
		MAKE_EXPORT,		// export fire event
		MAKE_DOWNLOAD_NEW,
		MAKE_DOWNLOAD_OLD,
		MAKE_DIALOG_ASYNC_GET,
		TREE_EXPAND_EVNET_MSG
	}
	/** Update related display date */
	private ArrayList<SJctrRelatedDispDataObject> updateDisp = new ArrayList<SJctrRelatedDispDataObject>();
	/** Related UID  */
	private int uId = -1;
	/** Set related UID */
	void setUId(int aUId) {
		// Called by package code. Until it is called, uId stays -1.
		uId = aUId;
	}
	/** Return related UID */
	@Override
	public int getuId() {
		return uId;
	}

	/**
	 * add prepared state of message
	 */
	public void addMessageEventListener(
			final SJctrNotifyState state, final SJctrMessageEventListener listener) {
		// Listeners are stored in the root data model, keyed by notify state, and are run by
		// doMessageEvent.
		dataModel.addMessageEventListener(state, listener);
	}

	/**
	 * Set only by the synchronous branch of construct, and reset by clearData. saveControlData
	 * skips saving while it is false.
	 */
	private boolean constructFlg = false;
	/** Display kind mask */
	public static final int DISP_KIND_MASK       = 0x0FF00000;
	/** View display kind: ListView */
	public static final int DISP_KIND_LIST_VIEW  = 0x00000000;
	/** Dialog display kind: Tab */
	public static final int DISP_KIND_TAB        = 0x00100000;
	/** Display kind: Wizard */
	public static final int DISP_KIND_WIZARD     = 0x01000000;
	/** Display kind: Single Wizard */
	public static final int DISP_KIND_SINGLE_WIZARD = 0x01100000;
	/** Display kind: Dialog */
	public static final int DISP_KIND_DIALOG     = 0x02000000;
	/** Display kind: Property  */
	public static final int DISP_KIND_PROPERTY   = 0x02100000;
	/** Dialog display kind: Other */
	public static final int DISP_KIND_OTHER      = 0x03000000;
	/** Message ID(Common) */
	private static final String MSG_ID_COMMON = "201";
	/** Message ID(Controller) */
	private static final String MSG_ID_CONTROLLER = "022";
	/** Message ID(Conflict) */
	private static final String MSG_ID_CONFLICT = "105278";
	/** List of related data controlle */
	private List<SJctrDataController> relatedDCList;
	/**
	 * Check, If the data is already constructed
	 * @return false:Unconstructed true:Already constructed
	 */
	public boolean isConstruct() {
		return constructFlg;
	}
	/**
	 * Clear the data owned by the controller
	 */
	protected void clearData() {
		constructFlg = false;
		// Once the flag is reset, the next read without COM_TARGET rebuilds the model from the
		// server.
		dataModel.clearData();
	}
	/**
	 * Clear the data owned by the controller to change setting of the column
	 */
	public void clearDataforColumnSettings() {
		// Simply clears everything, so the next read reloads the data with the new columns.
		clearData();
	}
	public String getExport() {
		logUty.putlog("Make Export", "begin");
		long time = System.currentTimeMillis();

		// 1024 is only the starting capacity. The builder grows as the model writes its export
		// text.
		StringBuilder buf = new StringBuilder(1024);
		dataModel.getExport(buf);

		logUty.putlog("Make Export", "end: " + (System.currentTimeMillis() - time) + " ms");
		return buf.toString();
	}// end of getExport()

	/**
	 * Compare the display ID to designated display ID
	 * @param dispId Display ID
	 * @param kind Designated display ID
	 * @return true: Equal / false: Not equal
	 */
	public static boolean isDispKind(final int dispId, final int kind) {

		// The mask keeps bits 20 to 27, and the match must be exact. For example, 0x02100005 &
		// 0x0FF00000 gives 0x02100000, which is PROPERTY, so a test against DIALOG (0x02000000) is
		// false. LIST_VIEW (0) matches any ID whose kind bits are zero, including ID 0.
		int dispKind = dispId & DISP_KIND_MASK;
		return dispKind == kind;
	}
	/**
	 * Compare the display ID to designated display ID
	 * @param kind Designated display ID
	 * @return true: Equal / false: Not equal
	 */
	public boolean isDispKind(final int kind) {
		int dispId = getDisplayId();
		// Delegates to the static form, using this controller's display ID.
		return isDispKind(dispId, kind);
	}

	protected SJctrDataObject getManageData(){
		return dataModel.getManageData();
	}

	// for util
	public SJctrTopWindowDC getTopWindow() {
		SJctrUserController uc = getOwner();
		// Looks up the existing top window display by class. This needs a live owner, because
		// after finish getOwner returns null.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrTopWindowDC.class);
		SJctrTopWindowDC dc = (SJctrTopWindowDC)uc.getDataController(related);

		return dc;
	}

	protected final SJctrComUtility getComUtility(){
		// Stays null until setOwner has run.
		return utility;
	}

	public final Map<String, Map<String, Object>> getActionMenu() {
		return dataModel.getActionMenu();
	}

	private void initListener() {
		// Wizard
		addMessageEventListener( NOTIFY_STATE.MAKE_WIZARD, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object obj = event.getNofifyObject();
				// The payload must be a List holding the sub wizard class and, optionally, a
				// parameter map. Any other payload, or an empty list, is ignored silently.
				if(obj instanceof List){
					List<Object> list = (List<Object>)obj;
					if(list.size() > 0){
						@SuppressWarnings("rawtypes")
						Class<SJctrSubWizard> subwiz = (Class)list.get(0);

						Map<String, List<?>> param = null;
						// Elements after the second are ignored.
						if(list.size() > 1){
							param = (Map<String, List<?>>)list.get(1);
						}
						SJctrRelatedDispDataObject wizardRelated = createWizard(subwiz, param);
						// The wizard display goes on the pending list and is returned by the next
						// requestSet.
						addUpdateDisp(wizardRelated);
					}
				}
			}
		});

		// Dialog
		addMessageEventListener( NOTIFY_STATE.MAKE_DIALOG_EX, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object obj = event.getNofifyObject();
				// Same payload shape as the wizard: a dialog controller class, then an optional
				// map of cache entries.
				if(obj instanceof List){
					List<Object> list = (List<Object>)obj;
					if(list.size() > 0){
						@SuppressWarnings("rawtypes")
						Class<SJctrDialogDataController> dialogClass = (Class)list.get(0);

						Map<String, List<?>> param = null;
						if(list.size() > 1){
							param = (Map<String, List<?>>)list.get(1);
						}
						// Each event creates a new dialog display through createDialog.
						SJctrRelatedDispDataObject dialogRelated = createDialog(dialogClass,param);
						addUpdateDisp(dialogRelated);
					}
				}
			}
		});
		// Move List view.
		addMessageEventListener( NOTIFY_STATE.MOVE_LISTVIEW, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object obj = event.getNofifyObject();
				// The key selects which accordion tree model of the top window performs the move.
				moveEventAction(obj, "COM_SUBSYSTEM");
			}// end of METHOD doMessageAction(SJctrMessageEvent event)
		});
		// OldGui Launch.
		addMessageEventListener( NOTIFY_STATE.MAKE_OLDGUI, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				Object obj = event.getNofifyObject();
				// Only a String application ID is accepted. Other payloads are ignored.
				if(obj instanceof String){
					String appID = (String)obj;
					SJctrRelatedDispDataObject related = createExecApp(appID);
					addUpdateDisp(related);
				}
			}
		});
		// Move Admin view.
		addMessageEventListener( NOTIFY_STATE.MOVE_ADMIN, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object obj = event.getNofifyObject();
				// Same move logic, but using the top window's admin tree model.
				moveEventAction(obj, "COM_ADMIN");
			}// end of METHOD doMessageAction(SJctrMessageEvent event)
		});
		// Move Performance view.
		addMessageEventListener( NOTIFY_STATE.MOVE_PERFORMANCE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object obj = event.getNofifyObject();
				// Same move logic, but using the top window's performance tree model.
				moveEventAction(obj, "COM_PERFORMANCE");
			}// end of METHOD doMessageAction(SJctrMessageEvent event)

		});
		// export
		addMessageEventListener( NOTIFY_STATE.MAKE_EXPORT, new SJctrMessageEventListener() {
			@SuppressWarnings({ "rawtypes" })
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// make a "SJctrMakeExport"
				final SJctrMakeExport makeExport = new SJctrMakeExport();
				// set SJctrMakeExport
				final Object obj = event.getNofifyObject();
				// The payload is a list holding the model to export and, optionally, a default
				// file name.
				if(!(obj instanceof List)){ return; }
				final List list = (List)obj;
				SJctrDataObjectModel<?> exportDataModel = (SJctrDataObjectModel<?>) list.get(0);
				makeExport.setExportDataModel(exportDataModel);
				if(list.size()>1){
					final String defaultFileName = (String)list.get(1);
					makeExport.setDefaultFileName(defaultFileName);
				} else {
					// With no name given, the name is built from the tab label, which is empty
					// unless the model is a table model. A table model whose label is Nodes gives
					// NodesExport to getTsvFileName.
					String tabLabel = "";
					// set tabLabel
					if(exportDataModel instanceof SJctrTableDataModel){
						tabLabel = ((SJctrTableDataModel<?,?>)exportDataModel).getExportTabLabel();
					}// fi
					final String STR_EXPORT = "Export";
					tabLabel += STR_EXPORT;
					// set defaultFileName
					final String defaultFileName = SJctrComUtility.getTsvFileName(tabLabel);
					makeExport.setDefaultFileName(defaultFileName);
				}// fi
				// The export object is handed to a new file download dialog, which goes on the
				// pending list.
				SJctrRelatedDispDataObject related = createFileDownload(makeExport);
				addUpdateDisp(related);
			}// end of METHOD doMessageAction(SJctrMessageEvent event)
		});
		// Menu Select.
		addMessageEventListener( NOTIFY_STATE.SELECT_MENU, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrTopWindowDC topDc = getTopWindow();
				// With no top window found, the event is logged at level 30000 and nothing is
				// added.
				if(topDc == null){
					getLogUty().putlog("MessageListener", 
							"TopWindowDC is null", 30000);
					return;
				}
				Object obj = event.getNofifyObject();
				if(obj instanceof String){
					// The String payload is passed to the top window's createLaunch.
					SJctrRelatedDispDataObject related = topDc.createLaunch((String)obj);
					addUpdateDisp(related);
				}
			}
		});
		// dounload New
		addMessageEventListener( NOTIFY_STATE.MAKE_DOWNLOAD_NEW, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrShredDownloadIF shredDown = new SJctrShredDownloadIF();
				// Type 0 marks the new download. The old one below uses 1.
				shredDown.setDownType(0);

				Object obj = event.getNofifyObject();
				// A non-String payload aborts the handler before any dialog is created.
				if(!(obj instanceof String)){ return; }
				SJctrRelatedDispDataObject related = createFileDownload(shredDown);
				addUpdateDisp(related);
			}
		});
		// dounload Old
		addMessageEventListener( NOTIFY_STATE.MAKE_DOWNLOAD_OLD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrShredDownloadIF shredDown = new SJctrShredDownloadIF();
				shredDown.setDownType(1);

				Object obj = event.getNofifyObject();
				if(!(obj instanceof String)){ return; }
				// The old-type download uses the same dialog creation as the new type.
				SJctrRelatedDispDataObject related = createFileDownload(shredDown);
				addUpdateDisp(related);
			}
		});
		// Dialog(async)
		addMessageEventListener( NOTIFY_STATE.MAKE_DIALOG_ASYNC_GET, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object obj = event.getNofifyObject();
				if(obj instanceof List){
					List<Object> list = (List<Object>)obj;
					// An empty list does nothing. Otherwise the first element is the dialog class
					// and the optional second is its cache map.
					if(list.size() == 0){ 
						return; 
					}else{
						@SuppressWarnings("rawtypes")
						Class<SJctrDialogDataController> dialogClass = (Class)list.get(0);
						Map<String, List<?>> param = null;
						if(list.size() > 1){
							param = (Map<String, List<?>>)list.get(1);
						}
						SJctrRelatedDispDataObject dialogRelated = createDialog(dialogClass,param);
						int dialogUid = dialogRelated.uId();
						SJctrUserController uc = getOwner();
						SJctrDataController dialogDc = uc.getDataController(Integer.valueOf(dialogUid));
						// Marks the new dialog's controller so that isDialogAsyncGet reports true
						// on it.
						dialogDc.dialogAsyncGet = true;
						// The dialog controller itself is the async source. Only the async-get
						// display is added to the pending list, not the dialog.
						SJctrRelatedDispDataObject asyncRelated = createAsyncGet(dialogDc);
						addUpdateDisp(asyncRelated);
					}
				}
			}
		});
		// Tree Expand event error msg.
		addMessageEventListener( NOTIFY_STATE.TREE_EXPAND_EVNET_MSG, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The source model is passed on so that the message's OK button can mark it dirty
				// again.
				SJctrDataObjectModel<?> srcModel = event.getSource();
				Object msg = event.getNofifyObject();
				doMessageTreeExpand(srcModel, msg);
			}
		});
	}// end of initlistener

	@SuppressWarnings("unchecked")
	public void moveEventAction(Object obj, String key) {
		// The payload is a controller class followed by its arguments. For example, [X.class, "a",
		// 3] yields args {"a", 3}. Non-list or empty payloads are ignored.
		if(obj instanceof List){
			List<Object> list = (List<Object>)obj;
			if(list.size() > 0){
				@SuppressWarnings("rawtypes")
				Class<SJctrDataController> dcClass = (Class)list.get(0);
				Object[] args = new Object[list.size() - 1];
				for(int i = 0; i < args.length; i++){
					args[i] = list.get(i + 1);
				}
				SJctrTopWindowDC topWindowDC = getTopWindow();
	            // The key names one of the top window's data models, which must be an accordion
	            // tree model.
	            SJctrAccordionTreeModel accordionTreeModel = ((SJctrAccordionTreeModel)topWindowDC.getDataObjectModel(key));

	            accordionTreeModel.moveDisplay(accordionTreeModel.getTreePath(dcClass, args));
				// Drains the top window's pending displays into this controller's own list, so
				// that they reach the view in this controller's response.
				List<SJctrRelatedDispDataObject> updataDispList = topWindowDC.getUpdataDispList();
				for(SJctrRelatedDispDataObject related : updataDispList){
					addUpdateDisp(related);
				}
			}
		}
	}

	public SJctrRelatedDispDataObject createWizard(Class<? extends SJctrSubWizard> subwiz, Map<String, List<?>> param){
		SJctrUserController uc = getOwner();
		// Reuses the existing wizard window display, found by class, instead of creating a new
		// one.
		SJctrRelatedDispDataObject wizardRelated = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC wizardDC = (SJctrWizardWindowDC)uc.getDataController(wizardRelated);
		try{
			wizardDC.addSubWizard(subwiz);
			SJctrSubWizard subWizard = wizardDC.getSubWizard(subwiz);
			// Passes this controller's unit selection to the sub wizard before the wizard
			// advances.
			subWizard.setUnitSelect(getUnitSelect());
			wizardDC.next();
			if(param != null){
				for(Map.Entry<String, List<?>> entry : param.entrySet()){
					wizardDC.putCache(entry.getKey(), entry.getValue());
				}
			}
			//for single window, start move function here.
			wizardDC.setParentDC(this);
			SJctrWizardDataController dc = wizardDC.getFirstWizardDataController(subwiz);
			// Without a first data controller for this sub wizard, the single-wizard confirm step
			// is run and the current controller is used instead.
			if(dc == null){
				wizardDC.singleWizardConfirm();
				dc = wizardDC.getNowWizardDataController();
			}// fi
			dc.checkStartData();
		}catch(RuntimeException e){
			// On a runtime failure the wizard display is removed from the owner before the
			// exception is rethrown, so no half-built wizard stays registered.
			uc.removeRelatedDispData(wizardDC.getuId());
			throw e;
		}

		// Clears dirty state so the wizard's creation does not also show up as a data update.
		dataModel.clearDirty();

		return wizardRelated;
	}

	private SJctrRelatedDispDataObject createConflictMsg(final SJctrRelatedDispDataObject wizardRelated, 
			final SJctrWizardWindowDC wizardDC){
		final SJctrUserController uc = getOwner();

		// The message is built from the three class constants: common, controller and conflict.
		SJcMessage msg = new SJcMessage(MSG_ID_COMMON, MSG_ID_CONTROLLER, MSG_ID_CONFLICT);
		final SJctrRelatedDispDataObject related = createMsgDialog(msg);
		final SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(related);
		msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// OK puts the wizard display back on the pending list. Cancel, below, removes it
				// from the owner.
				addUpdateDisp(wizardRelated);
			}
		});
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL, new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				uc.removeRelatedDispData(wizardDC.getuId());
			}
		});
		return related;
	}// end of createConflictMsg(SJctrRelatedDispDataObject wizardRelated,

	public SJctrRelatedDispDataObject createDialog(Class<? extends SJctrDialogDataController> dialog, 
			Map<String, List<?>> param){
		SJctrUserController uc = getOwner();
		// Creates a new display on every call, unlike createWizard, which reuses the existing
		// window.
		SJctrRelatedDispDataObject dialogRelated = uc.createRelatedDispData(dialog);
		SJctrDialogDataController dialogDC = (SJctrDialogDataController)uc.getDataController(dialogRelated);

		try{
			dialogDC.setProxy(getProxy());
			dialogDC.initCache();
			// Registers this controller with the dialog, giving the dialog a back reference to it.
			dialogDC.addRelatedDataController(this);
			dialogDC.setRollBackInfo(getRollBackInfo());
			if(param != null){
				// add data to dialogParam.
				Map<String, List<?>> addtionalParam = putDialogCacheData();
				// The extras from putDialogCacheData overwrite entries with the same keys, and the
				// caller's map is changed in place. When param is null, no cache entries are added
				// at all.
				param.putAll(addtionalParam);
				for(Map.Entry<String, List<?>> entry : param.entrySet()){
					dialogDC.putCache(entry.getKey(), entry.getValue());
				}
			}
			dialogDC.checkStartData();
		}catch(RuntimeException e){
			// On a runtime failure the dialog display is removed from the owner before the
			// exception is rethrown.
			uc.removeRelatedDispData(dialogDC.getuId());
			throw e;
		}
		dataModel.clearDirty();

		return dialogRelated;
	}

	protected Map<String, List<?>> putDialogCacheData(){
		// The default is an empty map. Subclasses override it to add cache data for every dialog
		// that is opened with parameters.
		return new HashMap<String, List<?>>();
	}

	public SJctrRelatedDispDataObject createMsgDialog(SJcMessage msg) {
		// Passes no parameters, so the message is set after the dialog's start check has already
		// run.
		SJctrRelatedDispDataObject relatedDisp = createDialog(SJctrMessageDataController.class, null);
		SJctrMessageDataController msgDlg = (SJctrMessageDataController) getOwner().getDataController(relatedDisp);
		msgDlg.setMessage(msg);
		return relatedDisp;
	}

	// OldGuiLaunch
	public SJctrRelatedDispDataObject createExecApp(String appID) {
		// Logs the ID, then opens an exec-app dialog and gives it that ID.
		getLogUty().putlog("createExecApp", "appID=" + appID);
		SJctrRelatedDispDataObject relatedDisp = createDialog(SJctrExecAppDataController.class, null);

		SJctrExecAppDataController appDC = (SJctrExecAppDataController)getOwner().getDataController(relatedDisp);
		appDC.setAppID(appID);
		return relatedDisp;
	}

	public SJctrRelatedDispDataObject createFileDownload(final SJctrFileDownloadInterface download) {
		final SJctrRelatedDispDataObject related = createDialog(SJctrFileDownloadDataController.class, null);

		//set FileDownLoad object.
		final SJctrFileDownloadDataController downloadDC = (SJctrFileDownloadDataController)getOwner().getDataController(related);
		// The download object is attached after the dialog has been created and checked.
		downloadDC.setFileDownload(download);
		return related;
	}// end of createFileDownload(final SJctrFileDownloadInterface download)

	public SJctrRelatedDispDataObject createFileUpload(final SJctrFileUploadInterface upload) {
		final SJctrRelatedDispDataObject related = createDialog(SJctrFileUploadDataController.class, null);

		//set FileUpload object.
		final SJctrFileUploadDataController uploadDC = (SJctrFileUploadDataController)getOwner().getDataController(related);
		// The upload object is attached after the dialog has been created and checked.
		uploadDC.setFileUpload(upload);
		return related;
	}// end of createFileUpload(final SJctrFileUploadInterface upload)

	public final void addRelatedDataController(final SJctrDataController dc){
		// Null is ignored. The list is created on the first add, so it is null until then.
		if(dc != null){
			if(relatedDCList == null){
				relatedDCList = new ArrayList<SJctrDataController>();
			}
			relatedDCList.add(dc);
		}
	}// end of addRelatedDataController

	public final void doMessageEvent(final SJctrMessageEvent message){
		// The root model passes the event to the listeners registered for its state.
		dataModel.doMessageEvent(message);
	}// end of  doMessageEvent

	public final void fireMessageEvent(final SJctrNotifyState state){
		// The root model is used as the event source. This overload carries no payload.
		final SJctrMessageEvent message = new SJctrMessageEvent(dataModel, state);
		doMessageEvent(message);
	}// end of  fireMessageEvent

	public final void fireMessageEvent(final SJctrNotifyState state, final Object obj){
		// The payload can be read by listeners through getNofifyObject.
		final SJctrMessageEvent message = new SJctrMessageEvent(dataModel, state, obj);
		doMessageEvent(message);
	}// end of  fireMessageEvent

	public void setControlData(final HashMap<String, Object> controlData) {
		// These control-data methods delegate to the root model. The owner keeps a copy of each
		// display's control data, keyed by display ID.
		dataModel.setControlData(controlData);
	}// end of setControlData(final HashMap<String, Object> controlData)
	public void setPreControlData(final HashMap<String, Object> controlData) {
		dataModel.setPreControlData(controlData);
	}// end of setPreControlData(final HashMap<String, Object> controlData)

	public HashMap<String, Object> getControlData() {
		return dataModel.getControlData();
	}//HashMap<String, Object> getControlData()

	public void resetControlData() {
		dataModel.resetControlData();
	}//resetControlData()

	/**
	 * Controls whether control data is saved to and restored from the owner.
	 */
	private boolean restoreFlg = false;
	public boolean isRestoreFlg() {
		return restoreFlg;
	}//	public boolean isRestoreFlg()

	public void setRestoreFlg(final boolean restoreFlg) {
		this.restoreFlg = restoreFlg;
	}// end of setRestoreFlg(final boolean restoreFlg)

	protected void setDetaultRestoreFlg() {
		boolean flg = false;
		// Only the list-view kind and the tab kind restore by default. For example, 0x00100003
		// gets true, while 0x02000001 (dialog) gets false.
		if(isDispKind(DISP_KIND_LIST_VIEW)){
			flg = true;
		}else if(isDispKind(DISP_KIND_TAB)){
			flg = true;
		}
		setRestoreFlg(flg);
	}// end of setDetaultRestoreFlg()

	public void saveControlData() {
		// Nothing is saved unless restore is enabled and the model has been built.
		if(!isRestoreFlg()){return;}
		if(!isConstruct()){
			getLogUty().putlog("saveControlData", "unconstruct");
			return;
		}
		HashMap<String, Object> newData = getControlData();
		SJctrUserController uc = getOwner();
		HashMap<String, Object> data = uc.getControlData(getDisplayId());
		// putAll merges into the owner's map, so keys that the current data lacks keep their
		// earlier values.
		data.putAll(newData);
	}// end of saveControlData()

	public void restoreControlData() {
		if(!isRestoreFlg()){return;}
		SJctrUserController uc = getOwner();
		HashMap<String, Object> data = uc.getControlData(getDisplayId());
		// Called by construct after the model is built.
		setControlData(data);
	}//restoreControlData()

	public void preRestoreControlData() {
		if(!isRestoreFlg()){return;}
		SJctrUserController uc = getOwner();
		HashMap<String, Object> data = uc.getControlData(getDisplayId());
		// Called by construct before the model is built.
		setPreControlData(data);
	}//preRestoreControlData()

	protected final List<SJctrDataController> getRelatedDataController(){
		if(relatedDCList != null){
			// Walks the list backwards so that removing an entry does not skip the next one.
			// Controllers whose owner was cleared by finish are dropped. The result is null if
			// nothing was ever added.
			for (int i = relatedDCList.size() - 1; i >= 0; i--) {
				if(relatedDCList.get(i).getOwner() == null){
					relatedDCList.remove(i);
				}
			}// end of delete dead data controller.
		}// end of check relatedDCList.
		return relatedDCList;
	}// end of getRelatedDataController

	@SuppressWarnings("rawtypes")
	public List<?> getModelData(final Class kindClass) {
		// The default for this overload is cache false.
		return getModelData(kindClass, false);
	}// end of getModelData

	@SuppressWarnings("rawtypes")
	public List<?> getModelData(final Class kindClass, boolean cache) {
		SJmoGetKind_IF kind = null;

		try {
			// newInstance needs an accessible no-argument constructor. Any failure is logged at
			// level 20000 and rethrown as a plain SJcException without its cause.
			kind = (SJmoGetKind_IF)kindClass.newInstance();
		}catch(final Exception e){
			getLogUty().putlog("getModelData","new fail:" + kindClass, e,
					20000);
			throw new SJcException();
		}// end of try
		// A null range and an empty filter list request every item of that kind.
		final SJmoGetRange_IF range = null;
		final ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		final SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrap = new SJctrGetDirectWrapper(direct, cache);

		return getModelData(directWrap);
	}// end of getModelData

	@SuppressWarnings("rawtypes")
	public List<?> getModelData(SJctrGetDirectWrapper directWrap) {
		Set<SJctrGetDirectWrapper> getSet = new HashSet<SJctrGetDirectWrapper>();
		getSet.add(directWrap);

		Map cacheDataMap = null;

		cacheDataMap = getModelData(getSet);
		// The result is looked up by the wrapper's cache key, which getModelData(Set) uses as the
		// key of its map.
		return (List)cacheDataMap.get(directWrap.getCacheKey());
	}

	public Map<String, List<?>> getModelData(final Set<SJctrGetDirectWrapper> set) {
		Map<SJctrGetDirectWrapper, List<?>> datamap = getProxy().getDataInf(set);

		Map<String, List<?>> cacheDataMap = new HashMap<String, List<?>>();

		for(SJctrGetDirectWrapper wrapper : set){
			List<?> dataList = datamap.get(wrapper);
			// A request with no data comes back as an empty list instead of null. Wrappers that
			// share a cache key overwrite each other here.
			if(dataList == null){
				dataList = new ArrayList<Object>(0);
			}
			cacheDataMap.put(wrapper.getCacheKey(), dataList);
		}

		return cacheDataMap;
	}// end of getModelData

	public SJctrModelDataProxy getProxy(){
		return proxy;
	}
	public void setProxy(SJctrModelDataProxy proxy){
		this.proxy = proxy;
	}
	/**
	 * Return the root data model.
	 * @return Root data model
	 */
	protected SJctrSimpleDataModel getRootDataModel() {
		// Lets subclasses reach the model that createRootDataModel built.
		return dataModel;
	}
	/**
	 * Passed to each sub wizard in createWizard.
	 */
	private String unitSelect = null;
	public String getUnitSelect(){
		return unitSelect;
	}
	public void setUnitSelect(String unitSelect){
		this.unitSelect = unitSelect;
	}

	/**
	 * The key under which createAsyncGet stores the source's turnaround time on the async display.
	 */
	public static final String COM_TURN_AROUND = "COM_TURN_AROUND";
	public void initGuidance(SJctrComUtility util) {
		dataModel.initGuidance(util);
	}// end of initGuidance()

	private void doMessageTreeExpand(final SJctrDataObjectModel<?> srcModel, final Object msg) {
		// A payload that is not a message is logged as a warning and dropped.
		if(!(msg instanceof SJcMessage)){
			getLogUty().putlog("doMessageTreeNode", "Message: " + msg, SJctrLogUty.LEVEL_WARN);
			return;
		}
		final SJctrRelatedDispDataObject related = createMsgDialog((SJcMessage)msg);
		final SJctrMessageDataController msgDc = (SJctrMessageDataController)getOwner().getDataController(related);
		msgDc.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// OK marks the source model dirty, so its data is reported again on the next
				// update.
				srcModel.setDirty();
			}
		});
		addUpdateDisp(related);
	}// end of doMessageTreeExpand

	public SJctrRelatedDispDataObject createAsyncGet(SJctrAsyncGetInterface async) {
		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(SJctrAsyncGetDataController.class);
		SJctrAsyncGetDataController dc = (SJctrAsyncGetDataController)uc.getDataController(related);

		// The async source is handed to the new async-get controller before the turnaround time is
		// recorded.
		dc.setAsyncGet(async);

		int turnAroundTime = async.getTurnAroundTime();
		related.setData(COM_TURN_AROUND, turnAroundTime);
		return related;
	}

	//--- Default Signals
	public SJctrAsyncGetInterface getAsyncIf(){
		// Null disables the async path. Subclasses override this together with getReqModelData.
		return null;
	}

	public Map<SJctrGetDirectWrapper, List<?>> getReqModelData(){
		// Null means the async data has not arrived yet, and while it stays null, construct takes
		// the async branch.
		return null;
	}
	private SJcException asyncException = null;
	/**
	 * Stores the exception passed in through setAsyncException.
	 */
	public SJcException getAsyncExseption(){
		return asyncException;
	}
	@Override
	public void setAsyncException(SJcException e) {
		asyncException = e;
	}
	/**
	 * Set to true by the MAKE_DIALOG_ASYNC_GET handler on the new dialog's controller.
	 */
	private boolean dialogAsyncGet = false;
	@Override
	public boolean isDialogAsyncGet(){
		return dialogAsyncGet;
	}
	@Override
	public Set<SJctrGetDirectWrapper> getModelRequest() {
		// What the async source asks for is the set of requests of the root model.
		return getModelDirect();
	}
	@Override
	public int getTurnAroundTime() {
		// The default of 0 is what createAsyncGet stores under COM_TURN_AROUND.
		return 0;
	}
	/**
	 * The default does nothing with the delivered data.
	 */
	@Override
	public void setModelData(Map<SJctrGetDirectWrapper, List<?>> map) {

	}
	/**
	 * resetDispInf
	 */
	void resetDispInf() {
		// Uses mUsrCtr, so it must run before finish clears the owner.
		mUsrCtr.resetDispInf();
		mUsrCtr.resetUserProperty();

		if(isDispKind(DISP_KIND_LIST_VIEW)){
			mUsrCtr.setResetViewSettings(false);
		}
	}
	/** Direct for acquiring the last update time. */
	SJctrGetDirectWrapper getLastUpdateTimeDirect() {
		// Builds a new wrapper on every call. setLastUpdateTime's map lookup therefore works only
		// through the wrapper's equals and hashCode, not its identity.
		SJmoGetDirect direct = new SJmoGetDirect();
		direct.setGetKind(new SJmoGetLastUpdateTime());
		return new SJctrGetDirectWrapper(direct, false);
	}
	public void setLastUpdateTime(Map<SJctrGetDirectWrapper, List<?>> map) {
		if(!isDispKind(DISP_KIND_LIST_VIEW)){
			return;
		}
		// Display ID 0 is itself a list-view kind, but it is excluded here.
		if(getDisplayId() == 0){ return; }

		SJctrTopWindowDC topWindow = getTopWindow();
		SJctrLastUpdateTimeModel lastUpdateTimeModel = (SJctrLastUpdateTimeModel)topWindow.getDataObjectModel("COM_LASTUPDATE");
		Date date = null;
		List<?> datalist = map.get(getLastUpdateTimeDirect());
		// An empty result or a non-Date value leaves the date null, and null is then set on the
		// top window model.
		if((datalist != null) && (datalist.size() > 0)){
			Object time = datalist.get(0);
			if(time instanceof Date){
				date = (Date)datalist.get(0);
			}
		}
		lastUpdateTimeModel.setLastUpdateTime(date);
		// The top window's changed data becomes a pending display of this controller.
		addUpdateDisp(topWindow.getUpdateDisp());
	}
	public static boolean isHM() {
		// Delegates to the static check in SJctrControllerManager.
		return SJctrControllerManager.isHM();
	}
	public Map<String, List<?>> getDisplayParam(SJctrDirectLauncher dl) throws SJcException {
		// Returns null by default. Subclasses override it to supply parameters for a direct
		// launch.
		return null;
	}

}// END OF CLASS
