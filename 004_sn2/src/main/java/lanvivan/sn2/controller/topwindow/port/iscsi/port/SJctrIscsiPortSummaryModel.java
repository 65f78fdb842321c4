/*
 * Builds the summary shown for one selected iSCSI port. makeModelDirect appends seven data
 * requests to the inherited directList: port detail, port attributes, LUN info, iSCSI target info,
 * iSCSI name info, CHAP user info and all resource groups. makeDataObject then reads each result
 * back by the kind class used in its request. It picks the entry for the port given by getPortID,
 * turns that entry into display strings through the iSCSI, port and resource-group utilities, and
 * writes them into the managed data object under the COM_ key constants. A missing result list is
 * logged but does not stop the build.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * iSCSI ポート サマリ情報表示のモデルクラス<br>
 * 
 */
public class SJctrIscsiPortSummaryModel extends SJctrSimpleDataModel {

    /**
     * Each constant's value equals its own name and is used exactly once, as a setData key at the
     * end of makeDataObject; changing a value changes the key under which that display string is
     * stored.
     */
    private static final String COM_IPV4_IP_ADDR            = "COM_IPV4_IP_ADDR";                // IPv4アドレス
    private static final String COM_IPV4_SUBNET_MASK        = "COM_IPV4_SUBNET_MASK";            // IPv4サブネットマスク
    private static final String COM_IPV4_DEF_GATEWAY        = "COM_IPV4_DEF_GATEWAY";            // IPv4デフォルトゲートウェイ
    private static final String COM_IPV6_MODE               = "COM_IPV6_MODE";                   // IPv6モード
    private static final String COM_IPV6_LINK_LOCAL_ADDR    = "COM_IPV6_LINK_LOCAL_ADDR";        // IPv6リンクローカルアドレス
    private static final String COM_IPV6_GLOBAL_ADDR        = "COM_IPV6_GLOBAL_ADDR";            // IPv6グローバルアドレス
    private static final String COM_IPV6_ASSIGN_DEF_GATEWAY = "COM_IPV6_ASSIGN_DEF_GATEWAY";     // IPv6ゲートウェイアドレス
    private static final String COM_INTERNAL_ISCSI_NAME     = "COM_INTERNAL_ISCSI_NAME";         // 内部ISCSIネーム
    private static final String COM_SPEED                   = "COM_SPEED";                       // スピード
    private static final String COM_SECURITY                = "COM_SECURITY";                    // セキュリティ
    private static final String COM_ATTRIBUTE               = "COM_ATTRIBUTE";                   // オプション（属性）
    private static final String COM_TCP_PORT_NUM            = "COM_TCP_PORT_NUM";                // TCPポート番号
    private static final String COM_MTU_SIZE                = "COM_MTU_SIZE";                    // MTUサイズ
    private static final String COM_MAC_ADDR                = "COM_MAC_ADDR";                    // MACアドレス
    private static final String COM_KEEP_ALIVE_TIME         = "COM_KEEP_ALIVE_TIME";             // Keep Alive Time
    private static final String COM_SEL_ACK                 = "COM_SEL_ACK";                     // 選択的肯定応答
    private static final String COM_DEL_ACK                 = "COM_DEL_ACK";                     // 遅延ACK
    private static final String COM_MAXIMUM_WINDOW_SIZE     = "COM_MAXIMUM_WINDOW_SIZE";         // 最大ウィンドウサイズ
    private static final String COM_ISNS_MODE               = "COM_ISNS_MODE";                   // iSNSモード
    private static final String COM_ISNS_IP_ADDR            = "COM_ISNS_IP_ADDR";                // iSNS IPアドレス
    private static final String COM_ISNS_TCP_PORT_NUM       = "COM_ISNS_TCP_PORT_NUM";           // iSNS TCPポート番号
    private static final String COM_VLAN_TAG_MODE           = "COM_VLAN_TAG_MODE";               // VLANタグモード
    /**
     * Despite its name, this key holds the VLAN ID string produced by getVlanIdString.
     */
    private static final String COM_VLAN_NAME               = "COM_VLAN_NAME";                   // VLAN ID
    private static final String COM_CHAP_USER_NAME          = "COM_CHAP_USER_NAME";              // イニシエータCHAPユーザ名
    /**
     * The four COM_NUM_OF keys below hold counts, each derived from a different per-port result
     * (LUN, iSCSI name, iSCSI target, CHAP user), not from the port detail.
     */
    private static final String COM_NUM_OF_LUN              = "COM_NUM_OF_LUN";                  // LU数
    private static final String COM_NUM_OF_HOST             = "COM_NUM_OF_HOST";                 // ホスト数
    private static final String COM_NUM_OF_ISCSI            = "COM_NUM_OF_ISCSI";                // iSCSI数
    private static final String COM_NUM_OF_CHAP_USER        = "COM_NUM_OF_CHAP_USER";            // CHAPユーザ数
    
    /**
     * Registers the requests whose results makeDataObject expects; any kind class read back there
     * must have a matching request added here, or its lookup finds nothing and only a log line is
     * written.
     */
    @Override
    protected void makeModelDirect() {

        // The parent implementation runs first, and the seven requests below are then appended to
        // the inherited directList after whatever it leaves there.
        super.makeModelDirect();
        
        // SJmoGetPortDetailの生成用パラメータクラス読み込み
        SJmoGetKind_IF kind = new SJmoGetPortDetail();
        // Every request here has no range and an empty filter list, so none is narrowed to a port;
        // the selected port is applied afterwards in makeDataObject by matching on the port ID.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        // SJmoGetPortDetailを生成し、directListに追加
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // The wrapper around each SJmoGetDirect is what goes into directList; the kind class given
        // to the request (here SJmoGetPortDetail) is the key makeDataObject uses to fetch the
        // result.
        directList.add(new SJctrGetDirectWrapper(direct));

        // SJmoGetPortAttributeInfoの生成用パラメータクラス読み込み
        SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        // SJmoGetPortAttributeInfoを生成し、directListに追加
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        directList.add(new SJctrGetDirectWrapper(direct1));

        // SJmoGetPortLunInfoの生成用パラメータクラス読み取り
        SJmoGetKind_IF kind2 = new SJmoGetPortLunInfo();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        // SJmoGetPortLunInfoを生成し、directListに追加
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        directList.add(new SJctrGetDirectWrapper(direct2));

        // SJmoGetPortIscsiTargetInfoの生成用パラメータクラス読み取り
        SJmoGetKind_IF kind3 = new SJmoGetPortIscsiTargetInfo();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        // SJmoGetPortIscsiTargetInfoを生成し、directListに追加
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3); 
        directList.add(new SJctrGetDirectWrapper(direct3));

        // SJmoGetPortIscsiNameInfoの生成用パラメータクラス読み取り
        SJmoGetKind_IF kind4 = new SJmoGetPortIscsiNameInfo();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        // SJmoGetPortIscsiNameInfoを生成し、directListに追加
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4); 
        directList.add(new SJctrGetDirectWrapper(direct4));

        // SJmoGetPortChapUserInfoの生成用パラメータクラス読み取り
        SJmoGetKind_IF kind5 = new SJmoGetPortChapUserInfo();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        // SJmoGetPortChapUserInfoを生成し、directListに追加
        SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5); 
        directList.add(new SJctrGetDirectWrapper(direct5));

        // getAllRsgsの呼び出し
        SJmoGetKind_IF kind6 = new SJmoGetRSGgetAllRsgs();
        // This request differs from the six port requests: its result is read as a list of which
        // only the first element is used, to build the resource-group utility.
        SJmoGetRange_IF range6 = null;
        ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
        // SJmoGetRSGgetAllRsgsを生成し、directListに追加
        SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6); 
        // After this line directList holds the parent's entries plus these seven, in the order
        // added.
        directList.add(new SJctrGetDirectWrapper(direct6));
    }

    // データリストからポート情報List生成
    @Override
    @SuppressWarnings("unchecked")
    public void makeDataObject(){
        
        // SJmoPortDetailの取得
        List<SJmoPortDetail> portdetailList = (List)getBasicDataMap().get(SJmoGetPortDetail.class);
        // A null list is only logged; execution continues and the null list is passed unchanged to
        // getPortInfoByPortId below, so what happens next depends on that utility.
        if( portdetailList == null ){
            logUty.putlog("makeDataObject", "Information of SJmoPortDetail data list is null.");
        }
        
        // SJmoPortAttributeInfoの取得
        List<SJmoPortAttributeInfo> portAttributeList = (List)getBasicDataMap().get(SJmoGetPortAttributeInfo.class);
        if( portAttributeList == null ){
            logUty.putlog("makeDataObject", "Information of SJmoPortAttributeInfo data list is null.");
        }
        
        // SJmoPortLunInfoの取得
        List<SJmoPortLunInfo> portLunInfoList = (List<SJmoPortLunInfo>)getBasicDataList(SJmoGetPortLunInfo.class);
        // This list comes from getBasicDataList while the port detail and attribute lists come
        // from getBasicDataMap().get; both are looked up by the same kind class and checked for
        // null the same way.
        if( portLunInfoList == null ){
            logUty.putlog("makeDataObject", "Information of SJmoPortLunInfo data list is null.");
        }
        
        // SJmoPortIscsiTargetInfoの取得
        List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList = (List)getBasicDataMap().get(SJmoGetPortIscsiTargetInfo.class);
        if( portIscsiTargetInfoList == null ){
            logUty.putlog("makeDataObject", "Information of SJmoPortIscsiTargetInfo data list is null.");
        }
        
        // SJmoPortIscsiNameInfoの取得
        List<SJmoPortIscsiNameInfo> portIscsiNameInfoList = (List<SJmoPortIscsiNameInfo>)getBasicDataList(SJmoGetPortIscsiNameInfo.class);
        if( portIscsiNameInfoList == null ){
            logUty.putlog("makeDataObject", "Information of SJmoPortIscsiNameInfo data list is null.");
        }
        
        // SJmoPortChapUserInfoの取得
        List<SJmoPortChapUserInfo> portChapUserInfoList = (List<SJmoPortChapUserInfo>)getBasicDataList(SJmoGetPortChapUserInfo.class);
        if( portChapUserInfoList == null ){
            logUty.putlog("makeDataObject", "Information of SJmoPortChapUserInfo data list is null.");
        }
        
        // SJmoRSGgetAllRsgsの取得
        SJmoRSGgetAllRsgs allRsgs = null;
        // Only the first element of this list is used. allRsgs stays null in three cases: the list
        // is null, the list is empty, or its first element is null.
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        if( null == allRsgsList){
            logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs data list is null.");
        }else if( 0 == allRsgsList.size()){
            logUty.putlog("makeDataObject", "Size of SJmoRSGgetAllRsgs data list is zero.");
        }else{
            allRsgs= allRsgsList.get(0);
            if(null == allRsgs){
                logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs is null.");
            }
        }
        
        // 選択したポートID
        short portId = getPortID();

        // 各モデルオブジェクトから表示に必要なリストから情報要素を取得
        SJmoPortDetail ptDetailInfo = (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortId(portdetailList, portId);
        SJmoPortAttributeInfo ptAttributeInfo = (SJmoPortAttributeInfo)SJctrIscsiUtility.getPortInfoByPortId(portAttributeList, portId);
        SJmoPortLunInfo ptLunInfo = (SJmoPortLunInfo)SJctrIscsiUtility.getPortInfoByPortId(portLunInfoList, portId);
        SJmoPortIscsiTargetInfo ptIscsiTargetInfo = (SJmoPortIscsiTargetInfo)SJctrIscsiUtility.getPortInfoByPortId(portIscsiTargetInfoList, portId);
        SJmoPortIscsiNameInfo ptIscsiNameInfo = (SJmoPortIscsiNameInfo)SJctrIscsiUtility.getPortInfoByPortId(portIscsiNameInfoList, portId);
        SJmoPortChapUserInfo ptChapUserInfo = (SJmoPortChapUserInfo)SJctrIscsiUtility.getPortInfoByPortId(portChapUserInfoList, portId);
        
        // Most display strings come from these two instances, but getInternalIscsiNameString and
        // getInitiatorChapUserNameString are called statically on SJctrIscsiUtility.
        SJctrIscsiUtility iscsiUtil = getComUtility().getIscsiUtility();
        SJctrPortUtility portUtil = getComUtility().getPortUtility();
        // rsgUtil stays null whenever allRsgs could not be obtained above. When allRsgs exists, it
        // is built with the data controller's owner and the resource-group result.
        SJctrResourceGroupUtility rsgUtil = null;
        if (allRsgs != null){
            rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgs);
        }
        
        // 表示情報を各種ユーティリティより取得
        String ipAdrIP4 = iscsiUtil.getIpv4AddrString(ptDetailInfo);                    // IPv4アドレス
        String subNetIP4 = iscsiUtil.getIpv4SubnetMaskString(ptDetailInfo);             // IPv4サブネットマスク
        String defIP4 = iscsiUtil.getIpv4DefGatewayString(ptDetailInfo);                // IPv4デフォルトゲートウェイ
        String modeIP6 = iscsiUtil.getIpv6ModeString(ptDetailInfo);                     // IPv6モード
        String linkLocalIP6 = iscsiUtil.getIpv6LinkLocalAddrString(ptDetailInfo);       // IPv6リンクローカルアドレス
        String grobalIP6 = iscsiUtil.getIpv6GlobalAddrString(ptDetailInfo);             // IPv6グローバルアドレス
        String assignDefGateWayIP6 = iscsiUtil.getIpv6AssignDefGatewayString(ptDetailInfo);// IPv6ゲートウェイアドレス
        String internalIscsiName = SJctrIscsiUtility.getInternalIscsiNameString( ptDetailInfo );// 内部ISCSIネーム
        String speed = portUtil.toChannelSpeedDisplay(ptDetailInfo);                    // スピード
        String security = portUtil.toPortSecuritySwitchDisplay(ptDetailInfo);           // セキュリティ
        // The attribute text is the only string built from the port attribute entry, through the
        // port utility rather than the iSCSI utility.
        String attribute = portUtil.toPortAttributeDisplay(ptAttributeInfo);            // オプション（属性）
        String mtuSize = iscsiUtil.getMtuSizeString(ptDetailInfo);                      // MTUサイズ
        String tcpPortNum = iscsiUtil.getTcpPortNumString(ptDetailInfo);                // TCPポート番号
        String macAdr = iscsiUtil.getMacAddrString(ptDetailInfo);                       // MACアドレス
        String kept = iscsiUtil.getKeepAliveTimerString(ptDetailInfo);                  // Keep Alive Time
        String selAck = iscsiUtil.getSelectiveAckString(ptDetailInfo);                  // 選択的肯定応答
        // delAcl carries the delayed ACK display string and is stored under COM_DEL_ACK.
        String delAcl = iscsiUtil.getDelayedAckString(ptDetailInfo);                    // 遅延ACK    
        String maxWinSize = iscsiUtil.getMaximumWindowSizeString(ptDetailInfo);      // 最大ウィンドウサイズ
        String modeIsns = iscsiUtil.getIsnsModeString(ptDetailInfo);                    // iSNSモード
        String ipIsns = iscsiUtil.getIsnsIpAddrString(ptDetailInfo);                    // iSNS IPアドレス
        String tcpPortNumIsns = iscsiUtil.getIsnsTcpPortNumString(ptDetailInfo);     // iSNS TCPポート番号
        String tagMode = iscsiUtil.getVlanTagModeString(ptDetailInfo);                  // VLANタグモード
        // The VLAN ID string stored here ends up under the COM_VLAN_NAME key.
        String id = iscsiUtil.getVlanIdString(ptDetailInfo);                            // VLAN ID
        String chapUserName = SJctrIscsiUtility.getInitiatorChapUserNameString(ptDetailInfo);// イニシエータCHAPユーザ名
        String numLun = iscsiUtil.getNumOfLunsString(ptLunInfo);                        // LU数
        String numHost = iscsiUtil.getNumOfHostsString(ptIscsiNameInfo);                // ホスト数
        // The target count is the only value that takes the resource-group utility, and it
        // receives null when the resource-group data was missing or empty.
        String numIscsi = iscsiUtil.getNumOfIscsiTargetsString(ptIscsiTargetInfo, rsgUtil); // iSCSI数
        String numChap = iscsiUtil.getNumOfChapUsersString(ptChapUserInfo);             // CHAPユーザ数
        
        // 取得した表示情報を表示領域（DataObject）に保存
        SJctrDataObject summaryData = getManageData();

        // All 28 strings are written into the single data object returned by getManageData; keys
        // are the constants above, and the write order has no effect on the key–value pairs
        // stored.
        summaryData.setData( COM_IPV4_IP_ADDR               , ipAdrIP4               );
        summaryData.setData( COM_IPV4_SUBNET_MASK           , subNetIP4              );
        summaryData.setData( COM_IPV4_DEF_GATEWAY           , defIP4                 );
        summaryData.setData( COM_IPV6_MODE                  , modeIP6                );
        summaryData.setData( COM_IPV6_LINK_LOCAL_ADDR       , linkLocalIP6           );
        summaryData.setData( COM_IPV6_GLOBAL_ADDR           , grobalIP6              );
        summaryData.setData( COM_IPV6_ASSIGN_DEF_GATEWAY    , assignDefGateWayIP6    );
        summaryData.setData( COM_INTERNAL_ISCSI_NAME        , internalIscsiName      );
        summaryData.setData( COM_SPEED                      , speed                  );
        summaryData.setData( COM_SECURITY                   , security               );
        summaryData.setData( COM_ATTRIBUTE                  , attribute              );
        // MTU size is stored before the TCP port number, the reverse of the constants' declaration
        // order, which is harmless since each is set by its own key.
        summaryData.setData( COM_MTU_SIZE                   , mtuSize                );
        summaryData.setData( COM_TCP_PORT_NUM               , tcpPortNum             );
        summaryData.setData( COM_MAC_ADDR                   , macAdr                 );
        summaryData.setData( COM_KEEP_ALIVE_TIME            , kept                   );
        summaryData.setData( COM_SEL_ACK                    , selAck                 );
        summaryData.setData( COM_DEL_ACK                    , delAcl                 );
        summaryData.setData( COM_MAXIMUM_WINDOW_SIZE        , maxWinSize          );
        summaryData.setData( COM_ISNS_MODE                  , modeIsns               );
        summaryData.setData( COM_ISNS_IP_ADDR               , ipIsns                 );
        summaryData.setData( COM_ISNS_TCP_PORT_NUM          , tcpPortNumIsns         );
        summaryData.setData( COM_VLAN_TAG_MODE              , tagMode                );
        // The VLAN ID variable id is paired with COM_VLAN_NAME here.
        summaryData.setData( COM_VLAN_NAME                  , id                     );
        summaryData.setData( COM_CHAP_USER_NAME             , chapUserName           );
        summaryData.setData( COM_NUM_OF_LUN                 , numLun                 );
        summaryData.setData( COM_NUM_OF_HOST                , numHost                );
        summaryData.setData( COM_NUM_OF_ISCSI               , numIscsi               );
        // The CHAP user count is the last value stored. No value is returned; callers read the
        // results from the managed data object.
        summaryData.setData( COM_NUM_OF_CHAP_USER           , numChap                );
    }
    
    /**
     * 選択したポートIDを戻す
     * @return 選択したポートID
     */
    public short getPortID(){

        // -1 is returned whenever the data controller is not an SJctrPortSelectDC, including when
        // getDataController returns null, since instanceof is false for null.
        short ret = -1;
        
        // The selected port is held by the data controller, not by this model, so each call reads
        // the current selection again.
        SJctrDataController dc = getDataController();
        //ベーシックポートコントローラ、データコントローラより内部保持のポートIDを取得
        if( dc instanceof SJctrPortSelectDC ){
            SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
            // The selection comes from getSelectPort and is returned as is, without a range check;
            // makeDataObject uses it directly as the key for every per-port lookup.
            ret = ptSelDc.getSelectPort();
        }
        // The value is either the controller's selected port or the -1 default, with no other
        // path.
        return ret;       
    }
}
