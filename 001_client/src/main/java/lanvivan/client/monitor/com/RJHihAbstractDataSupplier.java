/*
 * Supplies monitoring screens with shared backend state. It caches the controller's sub-parts,
 * loads short- and long-range monitoring settings, and keeps a map of monitoring infos keyed by
 * identifier, one of which is selected as current. Registered info setters fill that map during
 * init, after which the current entry is selected again. A stack of parent panels tracks the panel
 * that owns dialogs and the waiting display, and a counter records whether a message dialog is
 * open. Requests are confirmed by waiting on the controller and reading its end status, with an
 * error dialog when the major code is nonzero.
 */
package lanvivan.client.monitor.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FocusTraversalPolicy;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPGPart;
import lanvivan.client.data.RJDataPathPart;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_MonMonitoringData;
import lanvivan.common.Robj_interface_MonMonitoringInfo;

public abstract class RJHihAbstractDataSupplier implements RJHihDef{
	
	/**
	 * Null when the no-argument constructor is used, and many methods below then return permissive
	 * defaults instead of asking the controller.
	 */
	protected RJDataControl controller;								

	protected RJDataControlDoing controlDoing;

	protected RJDataCache controlCache;
	
	protected RJDataPGPart controlPGPart;
	
	protected RJDataLDEVPart controlLDEVPart;
	
	protected RJDataPortPart controlPortPart;
	
	protected RJDataPathPart controlPathPart;
	
	/**
	 * These three monitoring objects receive this supplier as owner, and they are built before the
	 * constructor body runs.
	 */
	protected RJHihMonitoringOptionInfo monitoringOption = new RJHihMonitoringOptionInfo(this);
	
	protected RJHihMonitoringShort monitoringShort = new RJHihMonitoringShort(this);
	
	protected RJHihMonitoringLong monitoringLong = new RJHihMonitoringLong(this);

	/**
	 * The currently selected entry of infoMap; changeAvailInfo replaces it and it may be null.
	 */
	protected RJHihMonitoringInfo monitoringinfo = null;
	
	/**
	 * Maps identifier strings to RJHihMonitoringInfo; the map is handed to each info setter during
	 * init to populate.
	 */
	protected HashMap infoMap = new HashMap(8);
	
	private ArrayList infoSetterList = new ArrayList(8);
	
	/**
	 * The top element is the panel used as owner for dialogs and is passed to the cache as the
	 * waiting-dialog component; an empty stack means no owner.
	 */
	private Stack parentPanel = new Stack();
	
	private JDialog dialog = null;
	
	private Object centerCompo = null;
	
	private Window window = null;
	
	/**
	 * Nesting count of message dialogs in progress: each show increments it and each hide
	 * decrements it, so isMessageShow stays true until all are closed.
	 */
	private int messageShow = 0;
	
	private int disableCount = 0;
	
	/**
	 * True only while init runs; checkMonitoringTime suppresses its error dialog during that time.
	 */
	protected boolean intializing = false;
	
	protected String osName = System.getProperty("os.name");

	protected boolean stayController = true;
	
	protected boolean addedBasePanel = false;

	protected boolean baseInfoRefreshing = false;

	/**
	 * Only consulted by getEditMode when there is no controller.
	 */
	private boolean editMode = false;
	

	public RJHihAbstractDataSupplier() {
		this(null);
	}
	

	public RJHihAbstractDataSupplier(RJDataControl controller) {
		this.controller = controller;
		// Without a controller the cached parts stay null, so methods that use them, such as
		// waitControl, require a controller.
		if(controller != null){
			this.controlDoing = controller.getControlDoing();
			this.controlCache = controller.getCache();
			this.controlPGPart = controller.getPGPart();
			this.controlLDEVPart = controller.getLDEVPart();
			this.controlPortPart = controller.getPortPart();
			this.controlPathPart = controller.getPathPart();
		}
	}
	

	/**
	 * Null setters are ignored; the others run in registration order during init.
	 */
	public void addInfoSetter(RJHihInfoSetter infoSetter){
		if(infoSetter != null){
			infoSetterList.add(infoSetter);
		}
	}
	

	public void init(){
		try{
			intializing = true;
		
			initMonitoringInfo();

			// The identifier is captured before the setters run so the same entry can be looked up
			// again in the refreshed map afterwards.
			String identifier = null;
			if(monitoringinfo != null){
				identifier = monitoringinfo.getIdentifier();
			}
			Iterator iterator = infoSetterList.iterator();
			while(iterator.hasNext()){
				RJHihInfoSetter infoSetter = (RJHihInfoSetter)iterator.next();
				// Each setter receives the shared map, which is how entries get into infoMap.
				infoSetter.initMonitoringInfo(infoMap);
			}

			if(identifier != null){
				// Looks up the current info again by identifier; if the setters left no entry
				// under it, monitoringinfo becomes null.
				changeAvailInfo(identifier);
			}
		}finally{
			// Reset in finally so an exception from a setter does not leave the supplier in
			// initializing mode.
			intializing = false;
		}
	}
	

	public void initMonitoringInfo(){
			
		Robj_interface_MonMonitoringInfo nowStatus = monitoringOption.init();
			
		Robj_interface_MonMonitoringData shortStatus = null;
		Robj_interface_MonMonitoringData longStatus = null;
		// When the option query yields nothing, both range objects are initialized with null.
		if(nowStatus != null){
			shortStatus = nowStatus.getShortRangeInfo();
			longStatus = nowStatus.getLongRangeInfo();
		}	
			
		monitoringShort.init(shortStatus);
		monitoringLong.init(longStatus);			
	}
	
	
	public void updateMonitoringInfo(){
		
		// Only the times of the two range objects are refreshed, and the status returned here is
		// expected to be non-null.
		Robj_interface_MonMonitoringInfo nowStatus = monitoringOption.init();

		monitoringShort.updateTime(nowStatus.getShortRangeInfo());
		monitoringLong.updateTime(nowStatus.getLongRangeInfo());
	}


	public void changeAvailInfo(String identifier){
		// An unknown identifier selects null.
		this.monitoringinfo = (RJHihMonitoringInfo)infoMap.get(identifier);
	}
	

	public RJDataControl getDataControl(){
		return controller;
	}
	

	public RJDataChange getChangeTbl(){
		return controller.GetChangeTbl();
		
	}
	
	
	public RJHihMonitoringOptionInfo getMonitoringOption(){
		return monitoringOption;
	}
	

	public RJHihMonitoringShort getMonitoringShort(){
		return monitoringShort;
	}


	public RJHihMonitoringLong getMonitoringLong(){
		return monitoringLong;
	}


	public RJHihMonitoringInfo getMonitoringInfo(){
		return monitoringinfo;
	}
	

	public RJHihMonitoringInfo getMonitoringInfo(String identifier){
		return (RJHihMonitoringInfo)infoMap.get(identifier);
	}
	

	public String getOSName(){
		return osName;
	}

	public boolean isStayController() {
		return stayController;
	}

	public void setStayController(boolean stayController) {
		this.stayController = stayController;
	}
	
	public boolean isWindows(){
		boolean isWindows = false;
		// Matches os.name values that begin with Windows.
		if(osName.startsWith("Windows")){
			isWindows = true;
		}		
		return isWindows;
	}

	public boolean isDragAndDropOKforWindows(){
		boolean isDragDropOK = true;
		if(controller != null){
			// Without a controller drag and drop is allowed.
			isDragDropOK = controller.getStartParamClass().isDragAndDropOKforWindows();
		}
		return isDragDropOK;
	}


	public void showMessage(){
		// Pairs with hideMessage, and callers must balance the two calls.
		messageShow++;
	}


	public void hideMessage(){
		messageShow--;
	}
	

	public boolean isMessageShow(){
		boolean result = false;
		if(messageShow > 0){
			result = true;
		}
		return result;
	}


	public void waitCursor(Component component){
		RJCom.waitCursor(component);
	}
	

	protected void disableWindow(){
	}


	public void defaultCursor(Component component){
		RJCom.defCursor(component);
	}
	

	public Window searchWindow(Component component){
		Window window = null;
		Component tmpCompo = component;
		while(tmpCompo != null){
			if(tmpCompo instanceof Window){
				window = (Window)tmpCompo;
				break;
			}
			tmpCompo = tmpCompo.getParent();
		}
	
		return window;
	}
	

	// The code holds the major code above and the minor code below 100000.
	public RJDataMsg getMessage(int code){
		// Example: 123456789 splits into major 1234 and minor 56789.
		return RJCom.getMsg(controller,code  / 100000, code  % 100000);
	}
	
	public int showMessage(Component windowCompo, RJDataMsg msg, int msgTypeNo,Object[] optionLabel,Object defaultOption) {

		// The counter brackets the dialog call so isMessageShow reports true while it runs.
		messageShow++;
		
		int result = RJComDialog.show(windowCompo, msg,msgTypeNo,optionLabel,defaultOption);
						
		messageShow--;
		
		return result;
	}
	

	public boolean showMessage(Component Component,RJDataMsg msg){
		boolean bl = false;
		// The nearest enclosing window becomes the message owner, passed as a Frame or a Dialog
		// according to its type.
		Window parentWindow = searchWindow(Component);
		
		messageShow++;

		if(parentWindow instanceof Frame){
			bl = RJComUty.SetMsg((Frame)parentWindow,msg);		
		}else{
			bl = RJComUty.SetMsg((Dialog)parentWindow,msg);
		}
		
		messageShow--;
		
		return bl;
		
	}
	

	public boolean checkMonitoringTime(){
		boolean result = true;
		
		RJHihTimePair timePair = null;
		if(monitoringinfo != null){
			timePair	= monitoringinfo.getMonitoringTime();
		}
		Object compo = getCenterCompo();
		// The error is shown only outside init, when an info is selected that has no monitoring
		// time and no center component is set.
		if(!intializing && timePair == null && compo == null && monitoringinfo != null){
			// The errorShow flag limits the dialog to one showing per info, and later calls return
			// true without showing it.
			if(!monitoringinfo.isErrorShow()){
				monitoringinfo.setErrorShow(true);
				Object[]optionLabel = {RJComUty.CAPTION_MSG_OK};
				RJDataMsg msg = getMessage(521005010);
						
				RJComDialog.show(this.getParentPanel(),msg,JOptionPane.ERROR_MESSAGE,
					 optionLabel,optionLabel[0]);
				// False is returned only on the call that displays the dialog.
				result = false;
			}			
		}

		return result;
		
	}
	

	public JDialog getDialog(){
		return dialog;
	}


	public void setDialog(JDialog dialog){
		this.dialog = dialog;
	}
	

	public Object getCenterCompo(){
		return centerCompo;
	}
	

	public void setCenterCompo(Object centerCompo){
		this.centerCompo = centerCompo;
	}
	

	public JPanel getParentPanel(){
		Object obj = null;
		try{
			// peek throws on an empty stack, and that case maps to a null panel.
			obj = parentPanel.peek();
		}catch(EmptyStackException ex){
			obj = null;
		}
		return (JPanel)obj;
	}
	

	public void pushParentPanel(JPanel parentPanel){
		try{
			putLog("[MONITOR]","[COM]","pushParentPanel: start"+this.parentPanel.toString());
			this.parentPanel.push(parentPanel);
			putLog("[MONITOR]","[COM]","pushParentPanel: after push"+this.parentPanel.toString());
		}catch(EmptyStackException ex){
			ex.printStackTrace();
			putLog("[MONITOR]","[COM]","pushParentPanel: err");
		}finally{
			if(controlCache != null){
				// Keeps the cache's waiting-dialog owner in step with the new top of the stack.
				controlCache.setWaitingDialogComponent(getParentPanel());
			}
			putLog("[MONITOR]","[COM]","pushParentPanel: end"+this.parentPanel.toString());
		}
	}


	public void popParentPanel(){
		try{
			putLog("[MONITOR]","[COM]","popParentPanel: start"+this.parentPanel.toString());
			// Popping an empty stack throws EmptyStackException, which is only logged here.
			this.parentPanel.pop();
			putLog("[MONITOR]","[COM]","popParentPanel: after pop"+this.parentPanel.toString());
		}catch(EmptyStackException ex){
			ex.printStackTrace();
			putLog("[MONITOR]","[COM]","popParentPanel: err");
		}finally{
			if(controlCache != null){
				// Runs even after a failed pop, so the cache then receives null as owner.
				controlCache.setWaitingDialogComponent(getParentPanel());
			}
			putLog("[MONITOR]","[COM]","popParentPanel: end"+this.parentPanel.toString());
		}
	}
		

	public boolean getEditMode() {
		boolean result = editMode;
		if(controller != null){
			// With a controller the stored flag is ignored and the mode comes from RJCom.
			result = RJCom.getEditMode(controller);
		}
		return result;
	}
	
	
	

	public boolean cancel(){
		// Waits until the controller's current operation finishes before cancelling, and always
		// reports true.
		waitControl();
		controller.Cancel();

		return true;
	}
	

	public void putLog(String key,String name,String data){
		if(controller != null){
			RJCom.putLog(controller,key,name,data,0);
		}else{
			// Without a controller the entry goes to standard output as key, name and data
			// separated by spaces.
			System.out.println(key+" "+name+" "+data);
		}
	}
	

	public String toHexString(int in,int digit){
		// Seven zeros are prefixed so that any width up to 8 can be cut from the right; 255 with 4
		// digits gives 0000000FF and returns 00FF.
		String work = "0000000" + Integer.toHexString(in).toUpperCase();
		return work.substring(work.length() - digit);
	}


	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}


	public int getVenderID() {
		int vender = 0;
		
		if(controller != null){
			// Without a controller the vendor id is 0.
			vender = controller.getStartParamClass().getVenderID();
		}
		
		return vender;
	}


	public boolean isTabOption(int tab,int item) {
		boolean result = true;

		if(controller != null){
			// Without a controller this check and the permission and PP checks below all report
			// true.
			result = controller.getStartParamClass().getTABOption(tab,item);
		}

		return result;
	}
		

	public boolean isPermission(int tab,int item) {
		boolean result = true;

		if(controller != null){
			result = controller.getStartParamClass().getPermissionTABOption(tab,item);
		}
		
		return result;
	}


	public boolean isPP(String key) {
		boolean result = true;
	
		if(controller != null){
			result = controller.getPPKeyData().CheckPP(key);
		}
	
		return result;
	}

		
	
	protected void confirm(){
		confirm("unknown");
	}

	protected void confirm(String caller){
		confirm(caller,"");
	}
	
	/**
	 * Waits on the controller until the request completes, then returns false when its end status
	 * reports an error, after showing the message.
	 */
	protected boolean confirm(String caller,String detail){

		boolean result = true;
		
		
		disableWindow();
	
		JPanel parentPanel = this.getParentPanel();
		if(caller != null){
			// For these three callers no panel is passed to waitDC.
			if(caller.equals("getMonitoringInfo") || caller.equals("useMonitor") || caller.equals("getUserGlpr")){
				parentPanel = null;
			}
		}
		
		try{
			// stayController is true only while waitDC runs, and it is reset even if waitDC
			// throws.
			this.stayController = true;
			controller.waitDC(parentPanel);
		}finally{
			this.stayController = false;
		}

		ArrayList list = getEndStatus(caller);
	
		// The list holds the major code at index 0 and the minor code at index 1.
		if(isError(list,caller,detail)){
			result = false;
			
			showErrorMessage(((Integer)list.get(0)).intValue(),((Integer)list.get(1)).intValue());

			// Forces the default cursor on the current parent panel after the error.
			RJCom.forceDefCursol(this.getParentPanel());
		}
		return result;
	}


	protected void showErrorMessage(int MajorCode,int minorCode){
	
		// Subclasses may reset state for these codes before the message is built; this base
		// version does nothing.
		errorReset(MajorCode,minorCode);
	
		RJDataMsg ErrMsg = getMessage(MajorCode,minorCode);

		Object[] optionLabel = {RJComUty.CAPTION_MSG_OK};
	
		messageShow++;
		RJComDialog.show(this.getParentPanel(),ErrMsg,JOptionPane.ERROR_MESSAGE,
			 optionLabel,optionLabel[0]);
		messageShow--;
		
		// The error level from the message is passed to the current parent panel, which must be an
		// RJComFuncPanel for the cast that follows.
		int errLevel = getErrorLevel(ErrMsg);
	
		((RJComFuncPanel)this.getParentPanel()).endRequest(errLevel);
	}
	
	/**
	 * Subclass hook; the caller name is unused here and the controller's status list is returned.
	 */
	protected ArrayList getEndStatus(String caller){
		return controller.getEndStatus();
	}

	protected boolean isError(ArrayList list,String caller,String detail){
		boolean result = false;
		int MajorCode = ((Integer)list.get(0)).intValue();
		int minorCode = ((Integer)list.get(1)).intValue();
		
		putLog("[Monitor]","[confirm]",caller+", "+detail+" ("+MajorCode+", "+minorCode+")");

		// Only the major code decides; a nonzero minor code with major 0 is not an error.
		if(MajorCode != 0){
			result = true;
		}
		return result;
	}
	
	protected int getErrorLevel(RJDataMsg msg){
		return msg.getErrorLevel();
	}


	protected void waitControl(){
		// Polls every 5 ms until the controller's doing flag clears; an interrupt is swallowed and
		// polling continues.
		while (controlDoing.getDoing()){
			try{
				java.lang.Thread.sleep(5);
			}catch (java.lang.InterruptedException e){
			}
		}
	}
	

	public RJDataMsg getMessage(ArrayList list){
		// Element 0 is the major code and element 1 the minor code.
		return getMessage(((Integer)list.get(0)).intValue(),((Integer)list.get(1)).intValue());
	}
	

	protected RJDataMsg getMessage(int result,int majorCode){
		return RJCom.getMsg(controller,result,majorCode);
	}
	

	protected void errorReset(int preult,int majorCode){
		
	}

	
	public void terminate(){
	
	}

	/**
	 * Copies the focus traversal policy of container1 onto container.
	 */
	public static void setNextFocus(Container container, Container container1) {
		FocusTraversalPolicy focustraversalpolicy =
				container1.getFocusTraversalPolicy();
		container.setFocusTraversalPolicy(focustraversalpolicy);
	}

	/**
	 * Default hooks for parameter panels: apply returns 0, cancel and tab change return true, and
	 * the status check returns false.
	 */
	public int paraApply(RJComPanel parent){

		return 0;

	}

	public int paraApplyEx(RJComPanel parent){

		return 0;

	}

	public void paraShowApplyEndMsg() {
			
	}
	
	
	public boolean paraCancel(){

		return true;
	}

	public boolean paraChkSts(){

		return false;
	}
	
	public boolean paraChgTab(RJComPanel parent){
	
		return true;
	}
	
	public boolean isAddedBasePanel() {
		return addedBasePanel;
	}

	public void setAddedBasePanel(boolean addedBasePanel) {
		this.addedBasePanel = addedBasePanel;
	}

	public void setBaseInfoRefreshing(boolean flg){
		baseInfoRefreshing = flg;
	}
	
	public boolean isBaseInfoRefreshing() {
		return baseInfoRefreshing;
	}
	
}
