/*
 * Defines the columns and row data of a port table built on SJctrTableDataModel. initTable
 * registers each column under a key string, nesting some under SJctrParentColumn groups, and marks
 * many with setShowColumnDefault(false, false). It then names the port-name key as the primary
 * column and SJmoGetPortDetail as the primary data kind. getBasicDataList takes the base class's
 * rows and needs resource group data from the data controller: without it the table gets an empty
 * list. With it, port-detail rows are narrowed through SJctrResourceGroupUtility, sorted, and cut
 * down to supported or iSCSI ports.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrFCSwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrFcfIndexColumnFromPortFcoeInfo;
import lanvivan.sn2.controller.com.column.SJctrFpmaColumnFromPortFcoeInfo;
import lanvivan.sn2.controller.com.column.SJctrMacAddressColumnFromPortFcoeInfo;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPortConnectionColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortFibreAddressColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortHostGroupLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortWwnColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortIndex;
import lanvivan.sn2.controller.com.column.SJctrVlanIdColumnFromPortFcoeInfo;
import lanvivan.sn2.controller.com.column.SJctrVpIndexColumnFromPortFcoeInfo;
import lanvivan.sn2.controller.com.column.SJctrVpStatusColumnFromPortFcoeInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapUsedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapUserNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSTCPIPAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSTCPPortNumColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortMacAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPDelayedACKColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPEMTUSizeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4AddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4DefaultGatewayColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6AssignedGatewayColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6GlobalAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6ModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6SubnetPrefixColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPKeepAliveTimerColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPLMTUSizeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPMaxWindowSizeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPPortNumColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPSelectiveACKColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVlanIdColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVlanTaggingColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrAdapterTypeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Supplies no search terms and no range, so the rows come from the base class unfiltered and are
 * then reshaped only by getBasicDataList.
 */
public class SJctrPortTableModel extends SJctrTableDataModel {

    /**
     * Key strings that identify each column when it is created in initTable; top-level keys go to
     * addColumn and child keys to a parent column's addColumn.
     */
    public static final String KEY_COL_PT_NAME        = "COM_COL_PTNAME";
    public static final String KEY_COL_ADPT_TYPE = "COM_COL_ADPT_TYPE";
    public static final String KEY_COL_PT_WWN_ISCSI_NAME  = "COM_COL_PTWWN_ISCSI_NAME";

    public static final String KEY_COL_CHNL_SPEED     = "COM_COL_CHNLSPEED";
    public static final String KEY_COL_PT_SECU        = "COM_COL_PTSECU";
    public static final String KEY_COL_PT_TYPE        = "COM_COL_PTTYPE";
    public static final String KEY_COL_FIBRE_ADDR     = "COM_COL_FIBREADDR";
    public static final String KEY_COL_FC_SWITCH      = "COM_COL_FCSWITCH";
    public static final String KEY_COL_CONNECT        = "COM_COL_CONNECT";
    public static final String KEY_COL_PT_ATTR        = "COM_COL_PTATTR";
    public static final String KEY_COL_RSG            = "COM_COL_RSGNAME";
    public static final String KEY_COL_MAC_ADDRESS    = "COM_COL_MACADDR";
    public static final String KEY_COL_VLAN_ID        = "COM_COL_VLANID";
    public static final String KEY_COL_VP_INDEX       = "COM_COL_VPIDX";
    public static final String KEY_COL_FCF_INDEX      = "COM_COL_FCFIDX";
    public static final String KEY_COL_VP_STATUS      = "COM_COL_VPSTATUS";
    public static final String KEY_COL_T10PI          = "COM_COL_T10PI";
    public static final String KEY_COL_FPMA           = "COM_COL_FPMA";

    public static final String KEY_COL_VSS            = "COM_COL_VSS";
    /**
     * Passed to setPartsId of the virtual storage system column, unlike most columns whose parts
     * id is an inline string literal.
     */
    public static final String GUID_VSS               = "VDKC";

    /**
     * Keys of the IPv4 and IPv6 parent columns and their child columns.
     */
    public static final String KEY_COL_IPV4           = "COM_COL_IPV4";
    public static final String COM_COL_TCP_IPV4ADDR   = "COM_COL_IPV4_ADDR";
    public static final String COM_COL_TCP_IPV4MASK   = "COM_COL_IPV4_SUBNET_MASK";
    public static final String COM_COL_TCP_IPV4GATE   = "COM_COL_IPV4_DEF_GATEWAY";
    public static final String KEY_COL_IPV6           = "COM_COL_IPV6";
    public static final String COM_COL_TCP_IPV6MODE   = "COM_COL_IPV6_MODE";
    public static final String COM_COL_TCP_IPV6LINK   = "COM_COL_IPV6_LINK_LOCAL_ADR";
    public static final String COM_COL_TCP_IPV6GLOBAL = "COM_COL_IPV6_GLOBAL_ADR";
    public static final String COM_COL_IPV6SUBNET     = "COM_COL_IPV6_SUBNET_PREFIX";
    public static final String KEY_COL_TCP_IPV6GATE   = "COM_COL_IPV6_ASSIGN_DEF_GATE";
    public static final String KEY_COL_TCP_PORTNUM    = "COM_COL_TCP_PT_NUM";

    public static final String KEY_COL_ETH_MTU_SIZE   = "COM_COL_ETH_NET_MTU_SIZE";
    public static final String KEY_COL_TCP_EMTU       = "COM_COL_MTU";
    public static final String KEY_COL_TCP_LMTU       = "COM_COL_LINKED_MTU";

    /**
     * Used by the iSCSI port MAC column; the FCoE MAC column uses the separate key
     * KEY_COL_MAC_ADDRESS.
     */
    public static final String KEY_COL_MAC_ISCSI_ADDR = "COM_COL_MAC_ADDR";

    public static final String KEY_COL_TCP_KAT        = "COM_COL_KEEP_ALIVE_TIMER";
    public static final String KEY_COL_TCP_SELECTACK  = "COM_COL_SEL_ACK";
    public static final String KEY_COL_TCP_DELAYACK   = "COM_COL_DELAY_ACK";

    public static final String COM_COL_ISNS           = "COM_COL_ISNS_SRV";
    public static final String COM_COL_ISNSMODE       = "COM_COL_ISNS_SRV_MODE";
    public static final String COM_COL_ISNSIPADDR     = "COM_COL_ISNS_SRV_IP_ADDR";
    /**
     * Holds the same string as KEY_COL_TCP_PORTNUM, so the iSNS port-number child and the
     * top-level TCP port-number column carry identical key values.
     */
    public static final String COM_COL_ISNSPORTNUM    = "COM_COL_TCP_PT_NUM";

    public static final String KEY_COL_VLAN           = "COM_COL_VLAN";
    public static final String KEY_COL_VLAN_TAGG      = "COM_COL_TCP_VLANTAGG";

    public static final String KEY_COL_TCP_MAX_WIN_SIZE       = "COM_COL_MAX_WIN_SIZE";

    public static final String KEY_COL_AUTH                   = "COM_COL_TARGET_CHAP_AUTH";
    public static final String KEY_COL_AUTH_CHAP_USER_NAME    = "COM_COL_CHAP_USER_NAME";
    public static final String KEY_COL_AUTH_USED              = "COM_COL_USED";

    /**
     * Builds a new empty list on every call, whatever kindClass is, so no search term narrows the
     * data fetched for any kind.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();

        return retList;
    }

    /**
     * Returns null for every kindClass; no range object is ever built here.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void initTable() {
        // The first of two columns registered under KEY_COL_PT_NAME; this one reads the name from
        // the port/host-group table key.
        addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME));

        SJctrPortNameColumnFromPortDetail portId = new SJctrPortNameColumnFromPortDetail(KEY_COL_PT_NAME);
        SJctrPortNameColumnCellObject cellObj = new SJctrPortNameColumnCellObject();
        SJctrPortHostGroupLinkAction linkAction = new SJctrPortHostGroupLinkAction();

        // The cell object, item info value and host-group link action are attached only to this
        // port-detail name column, not to the one added above.
        portId.setCellObj(cellObj);
        portId.setItemInfo(3);
        portId.setLinkAction(linkAction);
        addColumn(portId);
        addColumn(new SJctrPortKindNameColumnFromPortDetail(KEY_COL_PT_TYPE));
        // Adapter type is the first column here to get setShowColumnDefault(false, false); port
        // type just above keeps the default.
        SJctrAdapterTypeColumnFromPortDetail adapterType = new SJctrAdapterTypeColumnFromPortDetail(KEY_COL_ADPT_TYPE);
        adapterType.setShowColumnDefault(false, false);
        addColumn(adapterType);
        // The WWN column is registered under the key that also covers the iSCSI name, and gets its
        // own parts id.
        SJctrPortWwnColumnFromPortDetail internalWwn = new SJctrPortWwnColumnFromPortDetail(KEY_COL_PT_WWN_ISCSI_NAME);
        internalWwn.setPartsId("INTERNAL_WWN_ISCSI_NAME");
        addColumn(internalWwn);

        // A parent column is added to the table first, then its children are added to the parent
        // rather than to the table. In this IPv4 group only the address child keeps the default,
        // while mask and gateway are flagged false.
        SJctrParentColumn ipv4 = new SJctrParentColumn(KEY_COL_IPV4);
        ipv4.setPartsId("IPV4");
        addColumn(ipv4);
        SJctrTCPIPv4AddrColumnFromPortDetail tcpIPv4AddColInfo = new SJctrTCPIPv4AddrColumnFromPortDetail(COM_COL_TCP_IPV4ADDR);
        ipv4.addColumn(tcpIPv4AddColInfo);
        SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail tcpIPv4MaskColInfo = new SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail(COM_COL_TCP_IPV4MASK);
        tcpIPv4MaskColInfo.setShowColumnDefault(false, false);
        ipv4.addColumn(tcpIPv4MaskColInfo);
        SJctrTCPIPv4DefaultGatewayColumnFromPortDetail tcpIPv4GateColInfo = new SJctrTCPIPv4DefaultGatewayColumnFromPortDetail(COM_COL_TCP_IPV4GATE);
        tcpIPv4GateColInfo.setShowColumnDefault(false, false);
        ipv4.addColumn(tcpIPv4GateColInfo);

        // In the IPv6 group mode, link-local and global address keep the default; subnet prefix
        // and assigned gateway are flagged false, and the gateway child alone also gets a parts
        // id.
        SJctrParentColumn ipv6 = new SJctrParentColumn(KEY_COL_IPV6);
        ipv6.setPartsId("IPV6");
        addColumn(ipv6);
        SJctrTCPIPv6ModeColumnFromPortDetail tcpIPv6AddColInfo = new SJctrTCPIPv6ModeColumnFromPortDetail(COM_COL_TCP_IPV6MODE);
        ipv6.addColumn(tcpIPv6AddColInfo);
        SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail tcoIPv6LinkColInfo = new SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail(COM_COL_TCP_IPV6LINK);
        ipv6.addColumn(tcoIPv6LinkColInfo);
        SJctrTCPIPv6GlobalAddrColumnFromPortDetail tcpIPv6GlobalColInfo = new SJctrTCPIPv6GlobalAddrColumnFromPortDetail(COM_COL_TCP_IPV6GLOBAL);
        ipv6.addColumn(tcpIPv6GlobalColInfo);
        SJctrTCPIPv6SubnetPrefixColumnFromPortDetail tcpIPv6SubnetColInfo = new SJctrTCPIPv6SubnetPrefixColumnFromPortDetail(COM_COL_IPV6SUBNET);
        tcpIPv6SubnetColInfo.setShowColumnDefault(false, false);
        ipv6.addColumn(tcpIPv6SubnetColInfo);
        SJctrTCPIPv6AssignedGatewayColumnFromPortDetail tcpIPv6GateColInfo = new SJctrTCPIPv6AssignedGatewayColumnFromPortDetail(KEY_COL_TCP_IPV6GATE);
        tcpIPv6GateColInfo.setShowColumnDefault(false, false);
        tcpIPv6GateColInfo.setPartsId("IPV6_ASSIGN_DEF_GATEWAY");
        ipv6.addColumn(tcpIPv6GateColInfo);
        // Channel speed, fibre address, FC switch and connection are added with no extra settings;
        // security and attribute only gain a parts id.
        addColumn(new SJctrChannelSpeedColumnFromPortDetail(KEY_COL_CHNL_SPEED));
        SJctrPortSecuritySwitchColumnFromPortDetail security = new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_COL_PT_SECU);
        security.setPartsId("SECURITY");
        addColumn(security);
        SJctrAttributeColumnFromPortDetail attribute = new SJctrAttributeColumnFromPortDetail(KEY_COL_PT_ATTR);
        attribute.setPartsId("PORT_ATTRIBUTE");
        addColumn(attribute);
        addColumn(new SJctrPortFibreAddressColumnFromPortDetail(KEY_COL_FIBRE_ADDR));
        addColumn(new SJctrFCSwitchColumnFromPortDetail(KEY_COL_FC_SWITCH));
        addColumn(new SJctrPortConnectionColumnFromPortDetail(KEY_COL_CONNECT));
        // Top-level TCP port number column, flagged false; its key string matches that of the iSNS
        // port-number child added later.
        SJctrTCPPortNumColumnFromPortDetail tcpPortNumColInfo = new SJctrTCPPortNumColumnFromPortDetail(KEY_COL_TCP_PORTNUM);
        tcpPortNumColInfo.setShowColumnDefault(false, false);
        addColumn(tcpPortNumColInfo);

        // MTU group with effective and linked MTU children, neither flagged, so both keep the
        // default.
        SJctrParentColumn mtu = new SJctrParentColumn(KEY_COL_ETH_MTU_SIZE);
        mtu.setPartsId("MTU_BYTE");
        addColumn(mtu);
        SJctrTCPEMTUSizeColumnFromPortDetail tcpEMTUColInfo = new SJctrTCPEMTUSizeColumnFromPortDetail(KEY_COL_TCP_EMTU);
        mtu.addColumn(tcpEMTUColInfo);
        SJctrTCPLMTUSizeColumnFromPortDetail tcpLMTUColInfo = new SJctrTCPLMTUSizeColumnFromPortDetail(KEY_COL_TCP_LMTU);
        mtu.addColumn(tcpLMTUColInfo);

        // iSCSI MAC, keep-alive timer, selective ACK, delayed ACK and max window size are
        // top-level columns, each flagged false.
        SJctrPortMacAddrColumnFromPortDetail portMacColInfo = new SJctrPortMacAddrColumnFromPortDetail(KEY_COL_MAC_ISCSI_ADDR);
        portMacColInfo.setShowColumnDefault(false, false);
        addColumn(portMacColInfo);
        SJctrTCPKeepAliveTimerColumnFromPortDetail keepAliveTimer = new SJctrTCPKeepAliveTimerColumnFromPortDetail(KEY_COL_TCP_KAT);
        keepAliveTimer.setShowColumnDefault(false, false);
        addColumn(keepAliveTimer);
        SJctrTCPSelectiveACKColumnFromPortDetail tpcSelectACkColInfo = new SJctrTCPSelectiveACKColumnFromPortDetail(KEY_COL_TCP_SELECTACK);
        tpcSelectACkColInfo.setShowColumnDefault(false, false);
        addColumn(tpcSelectACkColInfo);
        SJctrTCPDelayedACKColumnFromPortDetail tcpDELAYACKColInfo = new SJctrTCPDelayedACKColumnFromPortDetail(KEY_COL_TCP_DELAYACK);
        tcpDELAYACKColInfo.setShowColumnDefault(false, false);
        addColumn(tcpDELAYACKColInfo);
        SJctrTCPMaxWindowSizeColumnFromPortDetail tcpMaxWinSizeColInfo = new SJctrTCPMaxWindowSizeColumnFromPortDetail(KEY_COL_TCP_MAX_WIN_SIZE);
        tcpMaxWinSizeColInfo.setShowColumnDefault(false, false);
        addColumn(tcpMaxWinSizeColInfo);

        // iSNS server group; all three children (mode, IP address, port number) are flagged false.
        SJctrParentColumn isnsServer = new SJctrParentColumn(COM_COL_ISNS);
        isnsServer.setPartsId("ISNS_SERVER");
        addColumn(isnsServer);
        SJctrISNSModeColumnFromPortDetail isnsModeColInfo = new SJctrISNSModeColumnFromPortDetail(COM_COL_ISNSMODE);
        isnsModeColInfo.setShowColumnDefault(false, false);
        isnsServer.addColumn(isnsModeColInfo);
        SJctrISNSTCPIPAddrColumnFromPortDetail isnsIPAddColInfo = new SJctrISNSTCPIPAddrColumnFromPortDetail(COM_COL_ISNSIPADDR);
        isnsIPAddColInfo.setShowColumnDefault(false, false);
        isnsServer.addColumn(isnsIPAddColInfo);
        SJctrISNSTCPPortNumColumnFromPortDetail isnsTCPPortNumColInfo = new SJctrISNSTCPPortNumColumnFromPortDetail(COM_COL_ISNSPORTNUM);
        isnsTCPPortNumColInfo.setShowColumnDefault(false, false);
        isnsServer.addColumn(isnsTCPPortNumColInfo);

        // VLAN group; its VLAN id child uses KEY_COL_VLAN_ID, the same key given to the FCoE VLAN
        // id column further down.
        SJctrParentColumn vlan = new SJctrParentColumn(KEY_COL_VLAN);
        vlan.setPartsId("VLAN");
        addColumn(vlan);
        SJctrVlanTaggingColumnFromPortDetail VlanTagColInfo = new SJctrVlanTaggingColumnFromPortDetail(KEY_COL_VLAN_TAGG);
        VlanTagColInfo.setShowColumnDefault(false, false);
        vlan.addColumn(VlanTagColInfo);
        SJctrVlanIdColumnFromPortDetail VlanIDColInfo = new SJctrVlanIdColumnFromPortDetail(KEY_COL_VLAN_ID);
        VlanIDColInfo.setShowColumnDefault(false, false);
        vlan.addColumn(VlanIDColInfo);

        // Authentication group; both the CHAP user name and CHAP used children keep the default.
        SJctrParentColumn authen = new SJctrParentColumn(KEY_COL_AUTH);
        authen.setPartsId("AUTHEN");
        addColumn(authen);
        SJctrChapUserNameColumnFromPortDetail chapUserName = new SJctrChapUserNameColumnFromPortDetail(KEY_COL_AUTH_CHAP_USER_NAME);
        authen.addColumn(chapUserName);
        SJctrChapUsedColumnFromPortDetail chapUsed = new SJctrChapUsedColumnFromPortDetail(KEY_COL_AUTH_USED);
        authen.addColumn(chapUsed);

        // T10 PI is flagged false while the resource group column right after it is added plain.
        SJctrT10PiModeColumnFromPortDetail t10PI = new SJctrT10PiModeColumnFromPortDetail(KEY_COL_T10PI);
        t10PI.setShowColumnDefault(false, false);
        addColumn(t10PI);
        addColumn(new SJctrRsgColumnFromPortDetail(KEY_COL_RSG));
        // FCoE columns for MAC, VLAN id, FPMA, VP index, FCF index and VP status, each read from
        // port FCoE info and each flagged false.
        SJctrMacAddressColumnFromPortFcoeInfo macAddressColInfo = new SJctrMacAddressColumnFromPortFcoeInfo(KEY_COL_MAC_ADDRESS);
        macAddressColInfo.setShowColumnDefault(false, false);
        addColumn(macAddressColInfo);
        SJctrVlanIdColumnFromPortFcoeInfo vlanIdColInfo = new SJctrVlanIdColumnFromPortFcoeInfo(KEY_COL_VLAN_ID);
        vlanIdColInfo.setShowColumnDefault(false, false);
        addColumn(vlanIdColInfo);
        SJctrFpmaColumnFromPortFcoeInfo fpmaColInfo = new SJctrFpmaColumnFromPortFcoeInfo(KEY_COL_FPMA);
        fpmaColInfo.setShowColumnDefault(false, false);
        addColumn(fpmaColInfo);
        SJctrVpIndexColumnFromPortFcoeInfo vpIdxColInfo = new SJctrVpIndexColumnFromPortFcoeInfo(KEY_COL_VP_INDEX);
        vpIdxColInfo.setShowColumnDefault(false, false);
        addColumn(vpIdxColInfo);
        SJctrFcfIndexColumnFromPortFcoeInfo fcfIdxColInfo = new SJctrFcfIndexColumnFromPortFcoeInfo(KEY_COL_FCF_INDEX);
        fcfIdxColInfo.setShowColumnDefault(false, false);
        addColumn(fcfIdxColInfo);
        SJctrVpStatusColumnFromPortFcoeInfo vpStatusColInfo = new SJctrVpStatusColumnFromPortFcoeInfo(KEY_COL_VP_STATUS);
        vpStatusColInfo.setShowColumnDefault(false, false);
        addColumn(vpStatusColInfo);
        // Virtual storage system column, read from the port index rather than port detail, gets
        // parts id GUID_VSS and is flagged false.
        SJctrVirtualStorageSystemColumnFromPortIndex vssStorageColInfo = new SJctrVirtualStorageSystemColumnFromPortIndex(KEY_COL_VSS);
        vssStorageColInfo.setPartsId(GUID_VSS);
        vssStorageColInfo.setShowColumnDefault(false, false);
        addColumn(vssStorageColInfo);

        // Done after all columns exist; the primary class is the one getBasicDataList checks
        // before filtering port rows.
        setPrimaryColumn(KEY_COL_PT_NAME);
        setPrimaryClass(SJmoGetPortDetail.class);
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // Starts from the base class's rows for cls; they are either returned as is, replaced by
        // an empty list, or filtered below.
        List<?> ret = super.getBasicDataList(cls);

        // The data controller's owner is the user controller that the resource group utility is
        // built with.
        SJctrDataController dc = getDataController();
        SJctrUserController uc = dc.getOwner();

        // The first element of this list is cast to SJmoRSGgetAllRsgs below, so an empty list
        // counts as no resource group data.
        List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);

        // This check runs before the class check, so for any cls, port or not, missing resource
        // group data discards the base rows and returns a zero-capacity list.
        if (rsgDetailList == null || rsgDetailList.isEmpty()) {
            ret = new ArrayList<>(0);
            return ret;

        }

        // Only the first element of the resource group list is used; any further elements are
        // ignored.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,
                (SJmoRSGgetAllRsgs) rsgDetailList.get(0));

        // True when cls is SJmoGetPortDetail itself or one of its supertypes, for example
        // Object.class; a subclass of SJmoGetPortDetail yields false. For a false result the base
        // rows are returned untouched.
        if (cls.isAssignableFrom(SJmoGetPortDetail.class)) {
            // Unchecked cast; the elements are only cast to SJmoPortDetail when the loop below
            // reads them.
            List<SJmoPortDetail> ptDetailList = (List<SJmoPortDetail>) ret;
            // The port count is taken from the extracted list before filtering, so it is an upper
            // bound used as the new list's capacity.
            List rsgPtDetailList = rsgUtil.extractPort(ptDetailList);
            int portCnt = rsgPtDetailList.size();
            // Sorts the extracted list in place by natural ordering, so its elements must be
            // Comparable; the filter below keeps this order.
            Collections.sort(rsgPtDetailList);
            // Capacity portCnt is the most rows the filter can keep; for example 8 extracted ports
            // with 5 kept leave 3 unused slots until trimToSize.
            ret = new ArrayList<>(portCnt);

            for (SJmoPortDetail ptDetail :
                    (List<SJmoPortDetail>) rsgPtDetailList) {

                // A port is kept when either check passes, so an iSCSI port stays even if
                // isSupportPortType rejects it.
                if (SJctrPortUtility.isSupportPortType(ptDetail)
                        || SJctrPortUtility.isIscsiPort(ptDetail)) {
                    ((ArrayList) ret).add(ptDetail);
                }
            }

            ((ArrayList) ret).trimToSize();
        }

        // For port detail this is the sorted, filtered and trimmed list; otherwise it is the base
        // class's result.
        return ret;
    }
}
