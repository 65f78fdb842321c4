package lanvivan.sn2.controller.wizard.lunm.iscsi.testcommunicationstatuses;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrCommStatusInfo;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 *  Data Controller classes for Test Communication Statuses scene.
 */
public class SJctrTestCommunicationStatusesDC extends SJctrDialogDataController  {

    /** Window ID. */
    private static final int DISP_ID = 0x0200B015;


    /** The key for Local Port ID(Combo area). */
    private static final String KEY_COMBO_PORT = "COM_COMBO_LOCAL_PORT_FROM";

    /** The key for IP(RadioButton-IPv4 or IPv6). */
    private static final String KEY_RADIO_IP = "COM_RADIO_IP";
    /** The key for IP(RadioButton-IPv4). */
    private static final String KEY_RADIO_IPV4 = "COM_RADIO_IPV4";
    /** The key for IP(RadioButton-IPv6). */
    private static final String KEY_RADIO_IPV6 = "COM_RADIO_IPV6";

    /** The key for IP(Text box area). */
    private static final String KEY_TEXT_IP = "COM_TEXT_IP";

    /** The key for Communication Statuses(Table area). */
    private static final String KEY_TABLE_COMMUN_STATUSES = "COM_TABLE";

    /** The key for "Test" button area. */
    private static final String KEY_BTN_TEST = "COM_BTN_TEST";

    /** The key for IPv6 mode is valid. */
    private static final String KEY_IPV6_MODE_AVAILABLE = "COM_IPV6_MODE_AVAILABLE";

    /** The byte size of IPv4 address (4bytes). */
    private static final int ISCSI_EXEC_PING_IPV4_SIZE = 4;

    /** The number of 16-bit groups of IPv6 address (8 groups = 16 octets). */
    private static final int ISCSI_EXEC_PING_IPV6_SIZE = 8;

    /** change ID. */
    public enum TESTCOMNSTAT_MSG implements SJctrNotifyState {
        /** Event of Local Port ID's combo area select is submitted pull-down. */
        PULLDOWN_LOCAL_PORT_ID,

        /** Event of The "Test" button area is pushed. */
        BTN_TEST,

        /** Event of IP(RadioButton-IPv4 or IPv6) selection is changed. */
        RADIO_IP
    };


    /**
     * Constructor of Test Communication Statuses(SJctrTestCommunicationStatusesDC).
     */
    public SJctrTestCommunicationStatusesDC() {
        super(DISP_ID);

        // Models must exist before listeners are added, because the listeners look them up by key.
        initDataModel();
        initListener();
    }

    /**
     * Initialize data model.
     */
    private void initDataModel() {

        //Set DataModel(Local Port ID's combo area).
        addDataObjectModel(KEY_COMBO_PORT, SJctrIscsiUtility.addItemSelectEventListener(
                new SJctrComboBoxDataModel(), TESTCOMNSTAT_MSG.PULLDOWN_LOCAL_PORT_ID));

        //Set DataModel(IP)
        addDataObjectModel(KEY_TEXT_IP, new SJctrTextBoxDataModel());

        //Set DataModel(RadioButton-IPv4 or IPv6)
        SJctrRadioButtonGroupDataModel radioBtn = new SJctrRadioButtonGroupDataModel();
        radioBtn.add(KEY_RADIO_IPV4);
        radioBtn.add(KEY_RADIO_IPV6);
        // IPv4 is the initial selection, so a request always has a known IP type.
        radioBtn.setSelect(KEY_RADIO_IPV4);
        addDataObjectModel(KEY_BTN_TEST, SJctrIscsiUtility.addItemSelectEventListener(
                radioBtn, TESTCOMNSTAT_MSG.RADIO_IP));
        addDataObjectModel(KEY_RADIO_IP, radioBtn);

        //Set DataModel("Test" button).
        SJctrButtonDataModel testBtn = new SJctrButtonDataModel();
        addDataObjectModel(KEY_BTN_TEST, SJctrIscsiUtility.addItemSelectEventListener(
                testBtn, TESTCOMNSTAT_MSG.BTN_TEST));

        //Set DataModel(Communication Statuses table).
        addDataObjectModel(KEY_TABLE_COMMUN_STATUSES, new SJctrCommunicationStatusesTableModel());

        // Add footer model.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    /**
     * Initialize linstener of data model.
     */
    private void initListener() {

        //Add listener for Local Port ID's combo area.
        addMessageEventListener(TESTCOMNSTAT_MSG.PULLDOWN_LOCAL_PORT_ID, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                actionLocalPortIdPulldown(event, dstModel);
            }
        });

        //Add listener for IP(RadioButton-IPv4 or IPv6).
        addMessageEventListener(TESTCOMNSTAT_MSG.RADIO_IP, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                actionRadioBtn(event, dstModel);
            }
        });

        //Add listener for the "Test" button area.
        addMessageEventListener(TESTCOMNSTAT_MSG.BTN_TEST, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                actionTestBtn(event, dstModel);
            }
        });
    }

    /**
     * Make Information to acquire.
     *
     * @return Set<SJctrGetDirectWrapper>
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Port details are fetched for all ports, with no range and an empty filter list, so
        // checkConstructData can build the port list.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        SJmoGetKind_IF kind = new SJmoGetPortDetail();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
     return set;
    }

    /**
     * Check construct data.
     *
     * @return true if there is no error.
     *
     * @throws SJcException
     */
    @Override
    public boolean checkConstructData() {
        try {
             //Get port information of DF.
            List<SJmoPortDetail> portDetailList = SJctrIscsiUtility.getSJmoPortDetailList(this);

            //Get combo object for Local Port ID.
            SJctrComboBoxDataModel comboPortId =
                (SJctrComboBoxDataModel) getDataObjectModel(KEY_COMBO_PORT);

            //Make the pull-down of Port ID.
            for (SJmoPortDetail portDetail : portDetailList) {

                //Is it iSCSI port?
                if (SJctrIscsiUtility.isIscsiPort(portDetail)) {
                    // The port number, as text, is the item key; getSelectedPortId parses it back.
                    String strSPort = String.valueOf(portDetail.getSPort());
                    comboPortId.addItem(strSPort, portDetail.getStrPortDisplayName());
                }
            }

            //Isn't there a target iSCSI port?
            Map<String, HashMap<String, Object>> portItemMap = comboPortId.getItemMap();
            // No iSCSI port was found, so there is nothing to test. The exception is converted in
            // the catch below.
            if (portItemMap.isEmpty()) {
                logUty.putlog("checkConstructData", "Target iSCSI Port does not exist.");
                throw SJctrIscsiUtility.makeException(206235);
            }

            //Set the first port id displayed in the pull-down as an initial state.
            comboPortId.setSelectedIndex(0);

        } catch (SJcException exp) {
            // Every SJcException raised during construction is reported as this one logic error.
            throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
        }

        return true;
    }

    /**
     * The event action of Local Port ID's combo area.
     *
     * @param event Operation event.
     * @param dstModel Destination of operation event.
     *
     * @throws SJcException
     */
    private void actionLocalPortIdPulldown(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        //Get a list of port detail.
        List<SJmoPortDetail> portDetailList = SJctrIscsiUtility.getSJmoPortDetailList(this);

        //Get the selected port id of the pull-down.
        int selectedPortId = getSelectedPortId();

        //Get the object that has the selected Port ID.
        boolean isIPv6Mode = true;
        SJmoPortIndex keyPort = new SJmoPortIndex();
        // The combo key holds the value of getSPort(), so narrowing back to short restores it
        // unchanged.
        keyPort.setSPort((short) selectedPortId);
        // binarySearch needs portDetailList sorted in the order its elements compare against an
        // SJmoPortIndex. If it is not, the index is undefined and the wrong port, or none, may be
        // found.
        int index = Collections.binarySearch(portDetailList, keyPort);
        if (index >= 0) {
            SJmoPortDetail portDetail = portDetailList.get(index);

            //To check whether IPv6 mode is valid.
            isIPv6Mode = portDetail.getBV6Mode();
            if (!isIPv6Mode) {

                //Force the IPv4 radio button when IPv6 mode is not valid.
                SJctrRadioButtonGroupDataModel radioIpAddress =
                    (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_RADIO_IP);
                // A port without IPv6 mode cannot ping an IPv6 destination, so the selection is
                // forced back to IPv4.
                radioIpAddress.setSelect(KEY_RADIO_IPV4);
            }

            //Set that IPv6 mode is valid on the manage data.
            getManageData().setData(KEY_IPV6_MODE_AVAILABLE, isIPv6Mode);
            return;
        }

        logUty.putlog("actionLocalPortIdPulldown", "Port id does not exist.");
        // The selected port is no longer in the port detail list, for example after the data was
        // reloaded.
        throw SJctrIscsiUtility.makeException(107001);
    }

    /**
     * The event action of IP(RadioButton-IPv4 or IPv6) selection.
     *
     * @param event Operation event.
     * @param dstModel Destination of operation event.
     *
     * @throws SJcException
     */
    private void actionRadioBtn(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        //Get the text object of IP Address and clear the content.
        SJctrTextBoxDataModel targetIpAddressText =
            (SJctrTextBoxDataModel) getDataObjectModel(KEY_TEXT_IP);
        // Clearing the text stops an address typed for the other IP version from being sent;
        // setDirty makes the cleared value show.
        targetIpAddressText.setValue("");
        targetIpAddressText.setDirty();
    }

    /**
     * The event action of "Test" button.
     *
     * @param event Operation event.
     * @param dstModel Destination of operation event.
     *
     * @throws SJcException
     */
    private void actionTestBtn(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        try {
            // Check host name(IP address) is supported or not.
            String host = getIPAddressTextValue();
            InetAddress address = null;
            try {
                // The text can be a literal address or a host name; a host name may cause a name
                // lookup before the ping.
                address = InetAddress.getByName(host);
            } catch (UnknownHostException e) {
                SJctrLogUty.error(getClass().getSimpleName(), "actionTestBtn", "An Exception has occured.(InetAddress#getByName), " + e.getMessage());
                throw SJctrIscsiUtility.makeException(107001);
            }
            // Multicast destinations are rejected here, before any request is sent.
            if (isUnsupportedIPAddress(address)) {
                SJctrLogUty.error(getClass().getSimpleName(), "actionTestBtn", "Input IP address is unsupported. : " + host);
                throw SJctrIscsiUtility.makeException(206234);
            }

            SJmoGetAgent modelAgent = getOwner().getModelAgent();
            SanRequest pingRequest  = createExecPingRequest(modelAgent);

            // The ping runs as one pass-through RMI request; its response holds one entry per
            // attempt.
            SanResponse pingResult  = getSanResponseModelDirect(pingRequest);
            if (SJctrIscsiUtility.hasErrorSanResponse(pingResult)) {
                logUty.putlog("actionTestBtn", "An error has occurred.");
                throw SJctrIscsiUtility.createExceptionKeyValueError(pingResult);
            }

            // The table is replaced only after the response passed the error check, so a failed
            // test leaves the previous results shown.
            List<SJctrCommStatusInfo> commStatusInfoList = createExecPingResultList(pingResult);

            //Get table object and do refresh.
            SJctrCommunicationStatusesTableModel communicationStatusesTableModel =
                (SJctrCommunicationStatusesTableModel) getDataObjectModel(KEY_TABLE_COMMUN_STATUSES);
            communicationStatusesTableModel.setBasicDataList(commStatusInfoList);
            communicationStatusesTableModel.doRefresh();

        } catch (SJcException e) {
            SJctrLogUty.error(getClass().getSimpleName(), "actionTestBtn", e.getMessage());
            // SJcExceptions from validation, the request or the response check all reach the
            // caller as this one logic error.
            throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
        } catch (SanDataException e) {
            SJctrLogUty.error(getClass().getSimpleName(), "actionTestBtn", e.getMessage());
            // Failures while building the request or reading the response are reported with the
            // same code as other test failures.
            throw SJctrIscsiUtility.makeException(107004);
        }

    }

    /**
     * Create request for iSCSI Exec Ping.
     *
     * @param modelAgent A model agent object.
     *
     * @return An object of SanRequest.
     *
     * @throws SanDataException
     */
    private SanRequest createExecPingRequest(SJmoGetAgent modelAgent) throws SanDataException {

        //Set SanRequest settings.
        SanRequest sanRequest = modelAgent.newRequest("iSCSIexecPing");
        SanObject reqObjiScsiPort = sanRequest.newObj("iScsiPort");
        // The port id comes from the combo selection, not from the address the user entered.
        reqObjiScsiPort.putInt("Id", getSelectedPortId());

        SanObject reqObjDestination = reqObjiScsiPort.newObj("Destination");
        int ipType = 0;
        String keyIpAddress = "";

        //Get radio button, that is, GUI type(IPv4 or IPv6).
        int[] ipaddress = null;
        // This can return IPv4 even when the IPv6 radio button is selected. It depends on the
        // address that was entered.
        String selectRadioIpAddress = getSelectIpAddressType();

        //Is destination an IPv4 address?
        if (selectRadioIpAddress.equals(KEY_RADIO_IPV4)) {
            // IpType 0 tells the ping request that the destination is an int array of 4 octets.
            ipType = 0;
            keyIpAddress = "Ipv4Address";
            ipaddress = getIpv4Address();

        //Is destination an IPv6 address?
        } else if (selectRadioIpAddress.equals(KEY_RADIO_IPV6)) {
            // IpType 1 tells the ping request that the destination is an int array of 8 16-bit
            // groups.
            ipType = 1;
            keyIpAddress = "Ipv6Address";
            ipaddress = getIpv6Address();
        } else {
            SJctrLogUty.error(getClass().getSimpleName(), "createExecPingRequest", "Selection radio button is not IPv4 or IPv6.");
            throw SJctrIscsiUtility.makeException(107001);
        }

        reqObjDestination.putInt("IpType", ipType);
        reqObjDestination.putIntArray(keyIpAddress, ipaddress);

        return sanRequest;
    }

    /**
     * Determine the type of IP Address from the radio button and the entered address.
     * @return IP Address type.
     */
    private String getSelectIpAddressType() {
        String ipAddressType = getSelectedRadioButton();
        if (ipAddressType.equals(KEY_RADIO_IPV6)) {
            String strIP = getIPAddressTextValue();

            InetAddress inetAddress = getInetAddress(strIP);
            byte[] address = inetAddress.getAddress();
            if (address.length == ISCSI_EXEC_PING_IPV4_SIZE) {
                ipAddressType = KEY_RADIO_IPV4;
            }
        }
        return ipAddressType;
    }

    /**
     * Get IPv4 address from text area as an int array.
     * @return IPv4 address.
     * @throws SJcException
     */
    private int[] getIpv4Address() {

        //Get the text object of IPv4 Address and get the value.
        String strIPv4 = getIPAddressTextValue();

        InetAddress inetAddress = getInetAddress(strIPv4);
        byte[] address = inetAddress.getAddress();
        // Under the IPv4 button an IPv6 address is refused rather than cut to its first 4 bytes.
        if (address.length != ISCSI_EXEC_PING_IPV4_SIZE) {
            SJctrLogUty.error(getClass().getSimpleName(), "getIpv4Address", "Input IP address is not an IPv4 address.");
            throw SJctrIscsiUtility.makeException(107001);
        }

        int[] rmiIPv4 = new int[ISCSI_EXEC_PING_IPV4_SIZE];
        for (int i = 0; i < rmiIPv4.length; i++) {
            // Mask to 0-255, because Java bytes are signed; e.g. octet 0xC0 is -64 as a byte and
            // becomes 192 here.
            rmiIPv4[i] = address[i] & 0x000000FF;
        }

        return rmiIPv4;
    }

    /**
     * Get IPv6 address from text area as an int array of 16-bit groups.
     * @return IPv6 address.
     * @throws SJcException
     */
    private int[] getIpv6Address() {

        //Get the text object of IPv6 Address and get the value.
        String strIPv6 = getIPAddressTextValue();

        InetAddress inetAddress = getInetAddress(strIPv6);
        byte[] address = inetAddress.getAddress();

        int[] rmiIPv6 = new int[ISCSI_EXEC_PING_IPV6_SIZE];
        for (int i = 0; i < rmiIPv6.length; i++) {

            //Combine two octets into one 16-bit group.
            int addressIndex = i * 2;
            // Merge two octets into one 16-bit group, high octet first; e.g. bytes 0x20 and 0x01
            // give 0x2001 (8193). The input must be 16 bytes; getSelectIpAddressType sends 4-byte
            // results to the IPv4 path, so this loop never reads past a 4-byte array.
            rmiIPv6[i] = (((address[addressIndex] & 0x000000FF) << 8 ) & 0x0000FF00) | (address[addressIndex + 1] & 0x000000FF);
        }

        return rmiIPv6;
    }

    /**
     * Get selected port id of the pull-down.
     *
     * @return Selected port id.
     */
    private int getSelectedPortId() {

        //Get combo object for Local Port ID.
        SJctrComboBoxDataModel comboPortId =
            (SJctrComboBoxDataModel) getDataObjectModel(KEY_COMBO_PORT);

        //Get the port value of combo object.
        String strName = comboPortId.getSelection();
        // The selection is the key added in checkConstructData, String.valueOf(getSPort()), so it
        // parses back to the port number.
        int portId = Integer.parseInt(strName);

        return portId;
    }

    /**
     * Create communication statuses information list from exec ping result.
     *
     * @param responseData An object of SanResponse.
     *
     * @return Communication statuses information list.
     * @throws SanDataException
     */
    private List<SJctrCommStatusInfo> createExecPingResultList(SanResponse responseData) throws SanDataException {

        List<SJctrCommStatusInfo> commStatusInfoList = new ArrayList<SJctrCommStatusInfo>();

        // An empty PingResults list gives an empty table.
        SanList resultList = responseData.getList("PingResults");
        for (int i = 0; i < resultList.size(); i++) {
            SanObject resultObj = resultList.getObj(i);
            boolean result = resultObj.getBoolean("PingResult");
            // Rows are numbered from 1 in response order. Status 0 marks a successful attempt and
            // 1 a failed one.
            int listNo = i + 1;
            SJctrCommStatusInfo statusInfo = null;
            if (result) {
                statusInfo = new SJctrCommStatusInfo(listNo, 0);
            } else {
                statusInfo = new SJctrCommStatusInfo(listNo, 1);
            }
            commStatusInfoList.add(statusInfo);
        }

        return commStatusInfoList;
    }

    /**
     * is it IP address is unsupported?
     * @param address InetAddress
     * @return unsupported yes->true / no->false
     */
    private boolean isUnsupportedIPAddress(InetAddress address) {

        boolean ret = false;

        // IPv4 or IPv6 multicast address is unsupported IP address.
        if (address.isMulticastAddress()) {       // Class D IP Address or 11111111 Prefix only IP Address
            ret = true;
        }

        return ret;
    }

    /**
     * Get selected radio-button.
     * @return selected type (IPv4 or IPv6).
     */
    private String getSelectedRadioButton() {
        //Get radio button object for IP type.
        SJctrRadioButtonGroupDataModel radioIpAddress =
            (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_RADIO_IP);

        //Get the selected key of radio button object.
        String selectRadioIpAddress = radioIpAddress.getSelect();

        return selectRadioIpAddress;
    }

    /**
     * Get IP Address from text-area.
     * @return IP Address exist text-area.
     */
    private String getIPAddressTextValue() {
        //Get the text object of IP Address and get the value.
        SJctrTextBoxDataModel targetIpAddressText =
            (SJctrTextBoxDataModel) getDataObjectModel(KEY_TEXT_IP);
        String strIpv = targetIpAddressText.getValue();

        return strIpv;
    }

    /**
     * get InetAddress object from IP Address.
     * @param ipaddress
     * @return object of InetAddress
     */
    private InetAddress getInetAddress(String ipaddress) {
        InetAddress address = null;
        try {
            address = InetAddress.getByName(ipaddress);
        } catch (UnknownHostException e) {
            // An unparsable address becomes an SJcException; actionTestBtn has already checked it,
            // so this is rarely reached from there.
            throw SJctrIscsiUtility.makeException(107001);
        }
        return address;
    }

    /**
     * Get response data from direct wrapper.
     *
     * @param sanRequest An object of sanRequest
     *
     * @return response data model.
     */
    public SanResponse getSanResponseModelDirect(SanRequest sanRequest) {
        SJmoGetThroughRmiData requestKind = new SJctrGetThroughRmiDataTestCommunication(sanRequest);

        List<SanResponse> rmiDataList = getSJmoThroughRmiDataList(requestKind);

        SanResponse rmiObj = null;

        // Only the first response is used. An empty list throws IndexOutOfBoundsException here
        // before the null check is reached.
        rmiObj = rmiDataList.get(0);
        if (rmiObj == null) {
            SJctrLogUty.error(getClass().getSimpleName(), "getSanResponseModelDirect", "SanResponse object is null.");
            throw SJctrIscsiUtility.makeException(107001);
        }

        return rmiObj;
    }

    /**
     * Get response data list from direct wrapper.
     *
     * @param kind_IF The kind of data passed through RMI.
     *
     * @return response data model list.
     */
    public List<SanResponse> getSJmoThroughRmiDataList(SJmoGetThroughRmiData kind_IF) {
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        SJmoGetKind_IF kind = kind_IF;
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filter = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filter);
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct, false);

        set.add(directWrapper);
        // The result map is keyed by the wrapper instance, so the same object that was passed in
        // is used to read it back.
        Map<SJctrGetDirectWrapper, List<?>> map = getProxy().getDataInf(set);
        @SuppressWarnings("unchecked")
        List<SanResponse> rmiData = (List<SanResponse>) map.get(directWrapper);
        return rmiData;
    }
}
