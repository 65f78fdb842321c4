package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgIdSelectDC;
import lanvivan.sn2.controller.wizard.account.rsg.addresources.SJctrAddResourcesSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

/**
 *
 * @generated <B>Class for resource group resource tab which the list of resource groups is displayed.</B><br />
 * 
 */
public class SJctrRsgRscDC extends SJctrRsgIdSelectDC {
	
	//------------------------------------------------------------------------------
	// Constant for the Display ID.
	//------------------------------------------------------------------------------
	protected final static int DISP_ID = 0;
	
	
	//------------------------------------------------------------------------------
	// Key definition
	//------------------------------------------------------------------------------
	public final static String KEY_SUMMARY = "COM_SUMMARY";
    public final static String KEY_TABLE = "COM_TABLE";
    public final static String KEY_ACTION_MENU = "COM_ACTION_MENU";
	
	//--------------------------------------------------------------------------------
	// Message state definition
	//--------------------------------------------------------------------------------
	public static enum RSG_RSC_MSG implements SJctrNotifyState {
    	ADD_RESOURCES,
    	REMOVE_RESOURCES,
    	EDIT_VIRTUAL_MANAGE_SET,
    	ASSIGN_GAD_RESERVES,
    	RELEASE_GAD_RESERVES,
	};
	

	//------------------------------------------------------------------------------
	// Constructor
	//------------------------------------------------------------------------------
	public SJctrRsgRscDC(int dispID) throws SJcException {
		super(dispID);
	}
	
	/**
	 * @generated <B>Add Listeners for the event.</B><br />
	 *   <P>Add the message listener in this method.</P>
	 *   <P>To use new RSG_MSG, You need to make a StateContaner which implements SJctrNotifyState. 
	 *      And because it is necessary for you with the StateContainer with RSG_MSG 
	 *      if you want to use your RSG_MSG by implementing the SJctrNotifyState interface, you need to implement them 
	 *      as "STATE_CONT + RSG_MSG".</P>
	 */
	protected void initListener() {
		addMessageEventListener(RSG_RSC_MSG.ADD_RESOURCES, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(
					SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddRS(event, dstModel);
			}
		});
		addMessageEventListener(RSG_RSC_MSG.REMOVE_RESOURCES, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(
					SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeRemoveRS(event, dstModel);
			}
		});
		addMessageEventListener(RSG_RSC_MSG.EDIT_VIRTUAL_MANAGE_SET, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(
					SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditVirtualMng(event, dstModel);
			}
		});
		addMessageEventListener(RSG_RSC_MSG.ASSIGN_GAD_RESERVES, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(
					SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAssignGADReserves(event, dstModel);
			}
		});
		addMessageEventListener(RSG_RSC_MSG.RELEASE_GAD_RESERVES, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(
					SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeReleaseGADReserves(event, dstModel);
			}
		});
	}
    

	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////// Function for Message Action ////////////////////////////////////////// 
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	protected void makeAddRS(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		SJmoRSGInfo rsgInfo = getRsgInfo();
		if (0 == rsgInfo.getRsgId()) {
			getLogUty().putlog("makeAddRS", "A resource addition cannot be carried out at the resource group 0.");
			SJctrError err = new SJctrError(
	                SJctrAccountRsgDataMacro.MSG_FUNC_CODE_RSG,
	                SJctrAccountRsgDataMacro.MSG_MODULE_CODE_CTL,
	                SJctrAccountRsgDataMacro.ERR_CANNOT_ADD_RSC_RSG0);
			SJcException exp = err.createException();
			throw exp;

		}

		if ( SJctrRsgUtility.isSysRsg(rsgInfo) ) {
		    // System can not support
        	getLogUty().putlog("makeAddRS", "Selected RSG is System RSG.");
        	throw SJctrRsgUtility.makeException(SJctrAccountRsgDataMacro.ERR_ADDRS_SELECT_SYS_RSG_LV7);
		}else{
			//Create wizard.
			List<SJmoRSGInfo> rsgDataList = new ArrayList<SJmoRSGInfo>();
			rsgDataList.add(rsgInfo);

			Map<String, List<?>> param = new HashMap<String, List<?>>();
	        param.put(SJmoRSGInfo.class.getName(), rsgDataList);
			SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddResourcesSubWizard.class, param);
            addUpdateDisp(wizardRelated);
		}
	}
	
	protected void makeRemoveRS(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		
	}
	
	protected void makeEditVirtualMng(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		
	}
	
	protected void makeAssignGADReserves(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		
	}
	
	protected void makeReleaseGADReserves(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		
	}
	
	
	
}
