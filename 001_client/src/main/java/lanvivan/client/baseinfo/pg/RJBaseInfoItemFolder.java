/*
 * Wraps a folder number as a selectable item. Numbers 1 to 4 each build a device-query parameter
 * object with one matching flag set, and toString maps the same numbers to guide text. Any other
 * number renders as the item-select prompt.
 */
package lanvivan.client.baseinfo.pg;

import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.client.com.RJcGuide;
import lanvivan.common.Robj_interface_RJSetGettingParamDevice;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;

public class RJBaseInfoItemFolder extends RJBaseInfoItem {
	//Extend RJBaseInfoItem
	
	private int folderId=0 ;
	private Robj_interface_RJSetGettingParamDevice folderInfo=null;	
	
	public RJBaseInfoItemFolder(int folderId){
		super(null);
		// A zero id returns here, so value stays null and getFolder returns null. An id outside 0
		// to 4 sets value and folderId but also leaves folderInfo null.
		if (folderId==0) return;
		value=new Integer(folderId);
		this.folderId=folderId;
		// 1: internal, 2: external, 3: QS V-VOL, 4: AOU V-VOL
		switch (folderId){
		case 1:
			folderInfo=new RJSetGettingParamDevice();
			folderInfo.setBInternalDevice(true);
			break;
		case 2:
			folderInfo=new RJSetGettingParamDevice();
			folderInfo.setBExternalDevice(true);
			break;
		case  3:
			folderInfo=new RJSetGettingParamDevice();
			folderInfo.setBQSVvolDevice(true);
			break;

		case  4:
			folderInfo=new RJSetGettingParamDevice();
			folderInfo.setBAOUVvolDevice(true);
			break;
		}
	}
	public Robj_interface_RJSetGettingParamDevice getFolder(){
		return folderInfo;
	}
	public String toString(){
		super.toString();
		// Default text used for 0 and any id that no case below matches.
		String result=RJcGuide.text("BasicInfo/CBOX_ITEM_SELECT");
		switch(folderId){

		case 1:
			result=RJcGuide.text("CVS/INTERNAL");
			break;

		case 2:
			result=RJcGuide.text("CVS/EXTERNAL");
			break;
	
		case 3:
			result=RJcGuide.text("CVS/QS");
			break;
			
		case 4:
			result=RJcGuide.text("CVS/AOU");
			break;
		}
		return result;
	}
}
