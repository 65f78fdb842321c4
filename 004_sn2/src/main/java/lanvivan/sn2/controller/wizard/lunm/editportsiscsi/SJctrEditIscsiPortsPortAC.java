/*
 * Builds one iSCSIupdatePortInfo request from the selected ports, sends it through the supplier,
 * and turns the response into a representative error plus per-port errors. setApplyList must run
 * first, because applyStart reads the port list, the pre-edit port list and the checkbox set that
 * it stores. Each checked item adds only its own field to a port's entry, so unchecked settings
 * are left out of the request. After the apply call, getMapPortError fills representativeError and
 * errorMap from the response. setApplyResult then publishes them as the error state and as
 * resultData, which hasApplyResult and getResultData expose.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsData.CHECKBOX_ITEM;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJctrEditIscsiPortsPortAC extends SJctrApplyController implements SJmoKeyValueDefine_IF {

    /**
     * Time units counted for each entry of getSetList() in getLeadTime.
     */
    private static final int PORT_TIME = 6;

    // 選択した変更対象ポート情報
    private List<SJmoPortDetail> mPortDetailList = null;
    /**
     * Items the user ticked. applyStart writes a field into the request only when its item is in
     * this set, so the set must not be null when applyStart runs.
     */
    private HashSet<CHECKBOX_ITEM> mCheckBoxSet;
	/**
	 * Must be sorted in the natural order of SJmoPortDetail, since applyStart finds each port's
	 * pre-edit entry with Collections.binarySearch on this list.
	 */
	private List<SJmoPortDetail> beforePortDetailList = null;		//変更前のポート情報



    /**
     * Per-port errors collected from the last response; it stays null unless setApplyResult found
     * at least one.
     */
    List<SJctrError> resultData = null;
    SanResponse result = null;
    /**
     * Keyed by the port/target index string, so the TreeMap orders entries by that string and
     * holds one error per key. Nothing in this class clears it, so entries from an earlier
     * applyStart on the same instance stay.
     */
    private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();
    /**
     * Set from the response's top-level ErrorInfo only while still null, so the first such error
     * is kept.
     */
    private SJctrError representativeError = null;

	/**
	 * Lead time is PORT_TIME for each entry of getSetList(); for example, 2 entries give 12.
	 */
	public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        return PORT_TIME * applylist.size();
    }

	/**
	 * @param portDetailList ポート情報リスト
	 * @param beforePortDetailList 変更前のポート情報リスト
	 * @param checkBoxSet チェックボックスセット
	 */
    public void setApplyList(List<SJmoPortDetail> portDetailList
    		, List<SJmoPortDetail> beforePortDetailList
    		, HashSet<CHECKBOX_ITEM> checkBoxSet) {
    	// Keeps the caller's references, not copies. applyStart reads them later, so changes the
    	// caller makes in between show up in the request.
    	mPortDetailList = portDetailList;
    	this.beforePortDetailList = beforePortDetailList;
        mCheckBoxSet = checkBoxSet;
    }

    /**
     * Returns a new empty list with capacity 1 on each call.
     */
    public ArrayList<?> getSetList() {
        return new ArrayList<Object>(1);
    }

    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {

        // Without a supplier no request can be built, so the call is logged and aborted with
        // NullPointerException.
        if (supplier == null) {
            SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }

        try {

            // One request carries all ports, and each port becomes one object in its iScsiPorts
            // list.
            SanRequest requestData = supplier.newRequest("iSCSIupdatePortInfo");
            SanList reqPortList = requestData.newList("iScsiPorts");

            // With no port list the method returns before anything is applied, leaving the error
            // state and resultData untouched.
            if (mPortDetailList == null) {
            	SJctrLogUty.error("SJctrEditIscsiPortIsnsAC","applyStart","Parameter is invalid.");
                return;
            }
            for (SJmoPortDetail portDetail : mPortDetailList) {

                SanObject portsParam = reqPortList.addObj();

                // Id names the port to change, and every entry has it whatever is checked.
                portsParam.putInt("Id", portDetail.getSPort());

                // setIpv4 系のチェックボックス
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_ADDR)
                 || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_GATEWAY)
                 || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_SUBNET)) {
                		// One Ipv4 object holds all checked IPv4 fields; it is created only if at
                		// least one of the three items is checked.
                		SanObject portsIpv4 = portsParam.newObj("Ipv4");

	                	if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_ADDR) ) {
	                        portsIpv4.putIntArray("IpAddress", portDetail.getIV4IPAddress());
	                        SJctrLogUty.info(title,"applyStart", "IPv4 IP : " + portDetail.getIV4IPAddress());
	                	}
	                	if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_GATEWAY) ) {
	                        portsIpv4.putIntArray("DefaultGateway", portDetail.getIV4GateWayAddress());
	                        SJctrLogUty.info(title,"applyStart", "IPv4 GateWay : " + portDetail.getIV4GateWayAddress());
	                	}
	                	if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_SUBNET) ) {
	                        portsIpv4.putIntArray("SubNetMask", portDetail.getIV4NetMaskAddress());
	                        SJctrLogUty.info(title,"applyStart", "IPv4 SubnetMask : " + portDetail.getIV4NetMaskAddress());
	                	}

                }

                // setIpv6 系のチェックボックス
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_MODE)
                 || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_LOCAL_ADDR)
                 || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GLOVAL_ADDR)
                 || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GATEWAY_ADDR)) {
                		// The Ipv6 object is created when any IPv6 item is checked, even if the
                		// port's IPv6 mode is off and nothing else is added to it.
                		SanObject portsIpv6 = portsParam.newObj("Ipv6");

                		// The port's IPv6 flag is read even when IPV6_MODE is unchecked, because
                		// it decides below whether the address items are sent.
                		boolean ipv6Mode = portDetail.getBV6Mode();
                		if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_MODE)) {
                            portsIpv6.putBoolean("Available", ipv6Mode);
                            SJctrLogUty.info(title,"applyStart", "IPv6 Mode : " + ipv6Mode);
                		}

                		// With IPv6 off, the link-local, global and gateway items are skipped even
                		// when checked.
                		if (ipv6Mode) {

                    		if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_LOCAL_ADDR)) {
	                    		SanObject portsIpv6Link = portsIpv6.newObj("LinkLocalAddress");
	                            boolean ipv6LinkAuto = portDetail.getBV6LinkAddressMode();
	                            portsIpv6Link.putBoolean("AutoMode", ipv6LinkAuto);
	                            SJctrLogUty.info(title,"applyStart", "IPv6 LinkLocal Auto : " + ipv6LinkAuto);
	                            // A manual address is sent only when auto mode is off; in auto
	                            // mode only AutoMode=true goes out.
	                            if (!ipv6LinkAuto) {
	                            	portsIpv6Link.putIntArray("ManualAddress", portDetail.getIV6LinkAddressManual());
	                                SJctrLogUty.info(title,"applyStart", "IPv6 LinkLocal : " + portDetail.getIV6LinkAddressManual());
	                            }
                    		}

	                		if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GLOVAL_ADDR)) {
	                			SanObject portsIpv6Global = portsIpv6.newObj("GlobalAddress");
	                            boolean ipv6GlobalAuto = portDetail.getBV6GlobalAddressMode();
	                            portsIpv6Global.putBoolean("AutoMode", ipv6GlobalAuto);
	                            SJctrLogUty.info(title,"applyStart", "IPv6 Global Auto : " + ipv6GlobalAuto);
	                            if (!ipv6GlobalAuto) {
	                            	portsIpv6Global.putIntArray("ManualAddress", portDetail.getIV6GlobalAddressManual());
	                                SJctrLogUty.info(title,"applyStart", "IPv6 Grobal : " + portDetail.getIV6GlobalAddressManual());
	                            }
	                		}

	                		if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GATEWAY_ADDR)) {
	                			SanObject portsIpv6Gateway = portsIpv6.newObj("DefaultGateway");
	                            portsIpv6Gateway.putIntArray("AssignedAddress", portDetail.getIV6GateWayAddress());
	                            SJctrLogUty.info(title,"applyStart", "IPv6 DefaultGateWay : " + portDetail.getIV6GateWayAddress());
	                		}

                		}
                }

                // TCPポート番号のチェックボックス
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.TCP_PORT_NUM)) {
                    portsParam.putInt("TcpPortNumber", portDetail.getITcpPortNumber());
                    SJctrLogUty.info(title,"applyStart", "TCP Port Num : " + portDetail.getITcpPortNumber());
                }

                // 選択的ACKチェックボックス
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.SEL_ACK)) {
                    portsParam.putBoolean("AvailableSelectiveAck", portDetail.getBAvailableSelectiveACK());
                    SJctrLogUty.info(title,"applyStart", "Selective ACK : " + portDetail.getBAvailableSelectiveACK());

                }
                // 遅延ACKチェックボックス
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.DEL_ACK)) {
                	 portsParam.putBoolean("AvailableDelayedAck", portDetail.getBAvailableDelayedACK());
                	 SJctrLogUty.info(title,"applyStart", "Delayed ACK : " + portDetail.getBAvailableDelayedACK());


                }
                // 最大ウィンドウサイズのチェックボックス
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.MAX_WIN_SIZE)) {
                    portsParam.putInt("TcpWindowSize", portDetail.getITcpWindowSize());
                    SJctrLogUty.info(title,"applyStart", "WinSize : " + portDetail.getITcpWindowSize());
                }

                // MTUサイズのチェックボックス
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.MTU_SIZE)) {
                    SanObject portsMtu = portsParam.newObj("EthernetMtuSize");
                    portsMtu.putInt("Mtu", portDetail.getIMtuSize());
                    SJctrLogUty.info(title,"applyStart", "MTU : " + portDetail.getIMtuSize() );
                }

                // Keep-Aliveタイマ
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.KEEP_ALIVE_TIMER)) {
                    portsParam.putInt("KeepAliveTimer", portDetail.getiKeepAliveTimer());
                    SJctrLogUty.info(title,"applyStart", "KeepAliveTimer:"+portDetail.getiKeepAliveTimer());
                }

                // Vlan
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.VLAN)) {
                    SanObject portsVlan = portsParam.newObj("Vlan");
                	boolean vlanTagging = portDetail.getBAvailableVlanTagging();

                    portsVlan.putBoolean("AvailableTagging", vlanTagging);
                    SJctrLogUty.info(title,"applyStart", "Vlan Tagging : " + vlanTagging);

                	if (vlanTagging) {

                        // Finds this port's pre-edit entry by natural order. A negative result
                        // means no match, and continue then moves to the next port, leaving this
                        // Vlan object with AvailableTagging only.
                        int indexPort =  Collections.binarySearch(beforePortDetailList, portDetail);
                        if (0 > indexPort) {
                        	continue;
                        }

                        SJmoPortDetail beforePortDetail = beforePortDetailList.get(indexPort);
                    	int beforeVlanId = beforePortDetail.getIVlanId();
                    	// With a pre-edit VLAN ID of 0, only the new ID is sent. For example,
                    	// before 0 and new 20 sends AdditionId 20, while before 10 and new 20
                    	// sends RemovalId 10 and AdditionId 20.
                    	if (beforeVlanId == 0) {

                            portsVlan.putInt("AdditionId", portDetail.getIVlanId());

                    	} else {

                            portsVlan.putInt("RemovalId", beforeVlanId);
                            portsVlan.putInt("AdditionId", portDetail.getIVlanId());
                    	}

                        SJctrLogUty.info(title,"applyStart", "VlanID : " + portDetail.getIVlanId());
                    }
                }

            }

            // The supplier takes a list of requests; here it holds the single request built above.
            ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
            applyList.add(requestData);

            SJctrLogUty.info(title, "applyStart", "Apply Start!! (iSCSIupdatePortInfo)");
            // The returned object is checked in getMapPortError, which throws if it is not a
            // SanResponse.
            Object resultObject = supplier.applyStart(getLockId(), applyList);
            SJctrLogUty.info(title, "applyStart", "Apply End!! (iSCSIupdatePortInfo)");
            // Errors are mapped before setApplyResult, because setApplyResult reads
            // representativeError and errorMap.
            getMapPortError(resultObject);
        	setApplyResult();

        } catch (SanDataException e) {
            SJctrLogUty.info(title, "applyStart", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }

    }

    @Override
    protected List<SJctrError> getResultData() {
    	// Null when no per-port error has been collected.
    	return resultData;
    }

    /**
     * Reads a response whose top-level ErrorInfo and per-port ErrorInfo each hold a MessageId
     * array; a nonzero second element marks an error.
     */
    private void getMapPortError(Object resultObject) throws SanDataException {
    	// Any other result, including null, is replaced by the exception built from code 107001,
    	// which is thrown out of this method.
    	if (!(resultObject instanceof SanResponse)) {
    		SJcException error = SJctrIscsiUtility.makeException(107001);

    		throw error;
    	}
        SanResponse responseData = (SanResponse)resultObject;

    	// まず代表
        if (representativeError == null) {
	        SanObject repErrorInfo = responseData.getObj("ErrorInfo");
	        int[] errMsgId = repErrorInfo.getIntArray("MessageId");
	        // Element [1] of MessageId is the one tested; 0 there means no error.
	        if (0 != errMsgId[1]) {
	        	representativeError = new SJctrIscsiOperationError(errMsgId);
	        }
        }

        // 個別
    	SanList iScsiPortList = responseData.getList("iScsiPorts");
    	for (SanObject iScsiPort : iScsiPortList) {

    		SanObject errInfo = iScsiPort.getObj("ErrorInfo");
    		int errMsgId[] = errInfo.getIntArray("MessageId");

    		if (0 != errMsgId[1]) {

    			// Port and target are both set from the response Id, so the key depends only on
    			// the port number.
    			SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
    			index.setSPort((short)iScsiPort.getInt("Id"));
    			index.setSIscsiTarget((short)iScsiPort.getInt("Id"));
    			String errorTg = index.toString();
    			SJctrLogUty.info(title, "getMapPortError", index.toString());

    			// Only the first error for a given key is kept.
    			if (!errorMap.containsKey(errorTg)) {
    				SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, index);
    				errorMap.put(errorTg, iscsiError);
    			}
    		}
    	}
    }

    protected void setApplyResult() {
    	// The base result is cleared with null, and the error state is then set explicitly below.
    	super.setApplyResult(null); // エラーにはしない

    	if (null != representativeError) {
    		setError(representativeError);
    	} else {
    		// With no representative error, the error built from code 0 is set.
    		setError(SJctrIscsiUtility.makeError(0));
    	}


    	// resultData is replaced only when errors exist; otherwise it keeps its last value, which
    	// is null on first use.
    	if (errorMap.size() > 0) {
    		resultData = new ArrayList<SJctrError>(errorMap.values());
    	}
    }

    @Override
    public boolean hasApplyResult() {
        boolean rtn = false;
        // True only when there is at least one per-port error.
        if (resultData != null && resultData.size() > 0) {
            rtn = true;
        }
        return rtn;
    }
}
