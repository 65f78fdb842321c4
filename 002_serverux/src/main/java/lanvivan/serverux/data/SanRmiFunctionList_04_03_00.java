/*
 * Builds a function list of four getDataInf functions whose request and reply are carried as
 * serialized objects. Each code comes from SanRmiInterfaceList_ALL by name, and each function is
 * paired with the class its bytes must hold.
 */
package lanvivan.serverux.data;

import lanvivan.serversx.data.iSCSIgetPingInfo;
import lanvivan.serversx.data.iSCSIgetPingParam;
import lanvivan.serverux.dataimpl.DKCgetControlBlock;
import lanvivan.serverux.dataimpl.XRCdataOption;

/** The getDataInf functions that carry data objects rather than X_IN/X_OUT classes. */
public class SanRmiFunctionList_04_03_00 {

	private static final SanRmiInterfaceList_ALL LIST = new SanRmiInterfaceList_ALL();

	/**
	 * getXrcOptionInf sits at position 93 of the function list, so its code is 0x1000 + 93 =
	 * 0x105D. All four codes are fixed once, when this class loads.
	 */
	public static final int CODE_getXrcOptionInf = LIST.getCode("getXrcOptionInf");

	public static final int CODE_setXrcOption = LIST.getCode("setXrcOption");

	public static final int CODE_getControlBlock = LIST.getCode("getControlBlock");

	public static final int CODE_getPingInfo = LIST.getCode("getPingInfo");

	public SanRmiFunctionList getSupportFunction() {
		SanRmiFunctionList list = new SanRmiFunctionList();
		// getXrcOptionInf and getControlBlock send no request object, and setXrcOption gets no
		// reply object back.
		list.add(new SanRmiFunction(CODE_getXrcOptionInf, null, new SanRmiDataFormat(XRCdataOption.class)));
		list.add(new SanRmiFunction(CODE_setXrcOption, new SanRmiDataFormat(XRCdataOption.class), null));
		list.add(new SanRmiFunction(CODE_getControlBlock, null, new SanRmiDataFormat(DKCgetControlBlock.class)));
		list.add(new SanRmiFunction(CODE_getPingInfo, new SanRmiDataFormat(iSCSIgetPingParam.class),
				new SanRmiDataFormat(iSCSIgetPingInfo.class)));
		return list;
	}
}
