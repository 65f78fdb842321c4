/*
 * Runs a dialog in which the user lists remote iSCSI addresses (local port, IPv4 or IPv6 address,
 * TCP port) to run discovery against, then stores the target paths that discovery returns. The
 * constructor registers the widget models and routes the Add and Remove button messages to
 * AddAction and RemoveAction, which edit the table model. checkStartData requires three proxy
 * cache entries before makeDataModel fills the port combo from one of them. checkEndData turns
 * every table row into one discover request and sends it through the proxy. It then either throws
 * an exception that carries an error dialog, or stores the discovered paths, minus those the
 * cached port data marks with a non-zero function, under KEY_DICSCOVERY_PATH_LIST.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoDiscoveryComparator;
import lanvivan.sn2.controller.com.concrete.SJctrIPAddressInputDataModel;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrIscsiTargetPathInfo;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * DISCOVERY TARGETS Dialog のコントローラークラスです。
 */
public class SJctrDiscoveryIscsiTargetDC extends SJctrDialogDataController {

    /**
     * ダイアログ番号（DISCOVERY TARGETS）
     */
    protected static final int DISP_ID = 33595541;

    /**
     * ダイアログタイトル (DISCOVERY TARGETS)
     */
    protected static final String DISP_TITLE = "DISCOVERY_ISCSI_TGT";

    public static final String KEY_PORT_LIST = "PORT_LIST";

    /**
     * Cache key under which checkEndData stores the final list of SJctrIscsiTargetPathInfo; it is
     * public, so code outside this class can read the entry by name.
     */
    public static final String KEY_DICSCOVERY_PATH_LIST = "DICSCOVERY_PATH_LIST";

    private static final String KEY_CMB_PORT_ID = "CMB_PORT_ID";

    /**
     * Names a composite model built from the radio and text keys below; those two keys are passed
     * to its constructor rather than registered separately here.
     */
    private static final String KEY_IP_ADDRESS_MODEL = "IP_ADDRESS_MODEL";

    private static final String KEY_RADIO_IP_ADDRESS = "RADIO_IP_ADDRESS";

    private static final String KEY_TXT_IP_ADDRESS = "TXT_IP_ADDRESS";

    private static final String KEY_TXT_TCP_PORT_NUM = "TXT_TCP_PORT_NUM";

    private static final String KEY_BTN_ADD = "BTN_ADD";

    /**
     * Key of the table holding the rows the user has added; AddAction, RemoveAction and
     * checkEndData all fetch the same instance through it.
     */
    private static final String KEY_TABLE = "COM_TABLE";

    private static final String KEY_BTN_REMOVE = "BTN_REMOVE";

    /**
     * Bounds for the remote TCP port text box, kept as strings because the text box model's setMin
     * and setMax take strings; the range is 1 to 65535 inclusive.
     */
    private static final String REMOTE_TCP_PORT_MIN_NUM = "1";
    public static final String REMOTE_TCP_PORT_MAX_NUM = "65535";

    /**
     * ダイアログ内で通知するメッセージです。
     */
    public enum DISCOVERY_ISCSI_TGT_MSG implements SJctrNotifyState {
        /**
         * Posted by the Add and Remove button listeners and dispatched through the listeners that
         * initListener registers, so the button models need no reference to the actions
         * themselves.
         */
        SELECT_ADD,
        SELECT_REMOVE
    }

    /**
     * コンストラクタです。
     *
     * @throws SJcException 例外発生時
     */
    public SJctrDiscoveryIscsiTargetDC() throws SJcException {
        super(DISP_ID);
        // Models must be registered before initListener runs, because the button listeners created
        // here fire the messages that initListener subscribes to.
        initDataModel();
        initListener();
    }

    /**
     * データモデルを作成します。
     */
    private void initDataModel() {
        // PortID
        SJctrComboBoxDataModel cmbAuth = new SJctrComboBoxDataModel();
        addDataObjectModel(KEY_CMB_PORT_ID, cmbAuth);

        // IP Address
        SJctrIPAddressInputDataModel ipAddressModel =
            new SJctrIPAddressInputDataModel(KEY_RADIO_IP_ADDRESS, KEY_TXT_IP_ADDRESS);
        addDataObjectModel(KEY_IP_ADDRESS_MODEL, ipAddressModel);

        // TCP Port Number
        SJctrTextBoxDataModel txtTcpPortNum = new SJctrTextBoxDataModel();
        addDataObjectModel(KEY_TXT_TCP_PORT_NUM, txtTcpPortNum);

        // [Add]button
        SJctrButtonDataModel addBtn = new SJctrButtonDataModel();
        addBtn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Reacts only to the selected state, so a deselect event from the button does not
                // fire a second Add.
                if (event.isSelect()) {
                    fireMessageEvent(DISCOVERY_ISCSI_TGT_MSG.SELECT_ADD);
                }
            }
        });
        addDataObjectModel(KEY_BTN_ADD, addBtn);

        // ISCSI Target Path List
        SJctrSelectedDiscoveryListTableDataModel tbl =
            new SJctrSelectedDiscoveryListTableDataModel();
        // Paging is switched off, so every added row stays in one list and getAllRowData can
        // return all of them for duplicate checks and for the request.
        tbl.setPaging(false);
        addDataObjectModel(KEY_TABLE, tbl);

        // [Remove]button
        SJctrButtonDataModel removeBtn = new SJctrButtonDataModel();
        removeBtn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(DISCOVERY_ISCSI_TGT_MSG.SELECT_REMOVE);
                }
            }
        });
        addDataObjectModel(KEY_BTN_REMOVE, removeBtn);

        // フッター
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
    }

    /**
     * データコントローラの使用するリスナーを初期化します。
     */
    protected void initListener() {
        // Addボタンを押下された時のリスナ
        addMessageEventListener(DISCOVERY_ISCSI_TGT_MSG.SELECT_ADD,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    AddAction();
                }
            });

        // Removeボタンを押下された時のリスナ
        addMessageEventListener(DISCOVERY_ISCSI_TGT_MSG.SELECT_REMOVE,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    RemoveAction();
                }
            });
    }

    /**
     * ダイアログのデータチェックを行います。
     *
     * @return true:エラーなし
     */
    @Override
    public boolean checkStartData() {
        // ret is never set to false; every failure is reported by throwing instead, so any call
        // that returns gives true.
        boolean ret = true;

        List<SJmoPortDetail> usablePortList = (List<SJmoPortDetail>) getProxy().getCache(
            "CASH_USABLE_PORT_LIST");
        List<SJmoPortDetail> mPortDetailList = (List<SJmoPortDetail>) getProxy().getCache(
            SJmoGetPortDetail.class.getName());
        List<SJmoPortIscsiTargetPathInfo> mPortPathlList = (List<SJmoPortIscsiTargetPathInfo>) getProxy()
            .getCache(SJmoGetPortIscsiTargetPathInfo.class.getName());

        // The port path cache must exist, but unlike the other two it may be empty.
        // removeIscsiPathUseRemoteCopy reads it later and skips any port it cannot find there.
        if (null == usablePortList || null == mPortDetailList || null == mPortPathlList) {
            logUty.putlog("checkStartData", "Cash data is null.");

            SJctrError err
                = new SJctrError(12, 22, 107001);

            SJcException exp = err.createException();
            throw exp;
        }

        // An empty usable-port list is rejected here, and makeDataModel depends on that: its
        // setSelectedIndex(0) needs at least one combo item.
        if (0 == usablePortList.size() || 0 == mPortDetailList.size()) {
            logUty.putlog("checkStartData", "Cash data list data is zero.");

            SJctrError err
                = new SJctrError(12, 22, 107001);

            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * データモデルを作成します。<br>
     */
    @Override
    public void makeDataModel() {
        super.makeDataModel();
        try {
            // PortID
            SJctrComboBoxDataModel cmbPort = (SJctrComboBoxDataModel)getDataObjectModel(KEY_CMB_PORT_ID);
            List<SJmoPortDetail> usablePortList = (List<SJmoPortDetail>) getProxy().getCache(
                "CASH_USABLE_PORT_LIST");
            for (SJmoPortDetail portDetail : usablePortList) {
                // The item value is the port number as a decimal string, which AddAction later
                // parses back with Short.valueOf; the second argument is the text built by
                // SJctrIscsiUtility from the port detail.
                cmbPort.addItem(
                    String.valueOf(portDetail.getSPort()),
                    SJctrIscsiUtility.getIscsiTargetPortIdString(portDetail));
            }
            cmbPort.setSelectedIndex(0);

            // IP Address
            SJctrIPAddressInputDataModel ipAddressData =
                (SJctrIPAddressInputDataModel)getDataObjectModel(KEY_IP_ADDRESS_MODEL);
            ipAddressData.initItems();
            // Version 0 is the value that AddAction, createRmiRequestData and the response parsers
            // treat as IPv4, and 1 as IPv6, so the dialog opens on IPv4.
            ipAddressData.setVersion(0);

            // TCP Port Number
            SJctrTextBoxDataModel txtTcpPortNum =
                (SJctrTextBoxDataModel)getDataObjectModel(KEY_TXT_TCP_PORT_NUM);
            txtTcpPortNum.setMin(REMOTE_TCP_PORT_MIN_NUM);
            txtTcpPortNum.setMax(REMOTE_TCP_PORT_MAX_NUM);

        } catch (SJcException e) {
            SJctrError err =
                new SJctrError(12, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * ダイアログのデータチェックを行います。
     *
     * @return true:正常終了
     */
    @Override
    public boolean checkEndData() {
        try {
            List<SJctrIscsiTargetPathInfo> rtnList = new ArrayList<SJctrIscsiTargetPathInfo>();
            SJctrSelectedDiscoveryListTableDataModel tbl
                = (SJctrSelectedDiscoveryListTableDataModel)getDataObjectModel(KEY_TABLE);

            // 画面の入力情報からSJctrDiscoveryIscsiTargetInfoのリストを作成
            List<SJctrDiscoveryIscsiTargetInfo> tblData
                = (List<SJctrDiscoveryIscsiTargetInfo>)tbl.getAllRowData();

            // All table rows go into one request, in the table's current order; an empty table
            // still produces a request with an empty iScsiPaths list.
            SanRequest rmiRequestData = createRmiRequestData(tblData);

            SanResponse result = getSanResponseModelDirect(rmiRequestData);

            // Discover実行後の結果よりエラーが有ったら、テーブルを表示する
            if (SJctrIscsiUtility.hasErrorSanResponse(result)) {
                // エラーテーブルをスロー
                displayErrorTable(result);
            } else {
                // 正常終了
                rtnList = createDiscoveryIsciTargetList(result);

                // Remote Copyのパスを削除したリストを作成
                rtnList = removeIscsiPathUseRemoteCopy(rtnList);
            }
            putCache(KEY_DICSCOVERY_PATH_LIST, rtnList);

        } catch (SJcException e) {
            SJctrLogUty.error(this.getClass().getSimpleName(), "checkEndData", e.getMessage());
            // SJcException is converted through SJctrIscsiUtility with a fixed code, while a
            // SanDataException from reading or building SanList data is replaced by a new
            // exception with the same code; both are logged first.
            throw SJctrIscsiUtility.convIscsiLogicErrorException(e,
                107004);
        } catch (SanDataException e) {
            SJctrLogUty.error(this.getClass().getSimpleName(), "checkEndData", e.getMessage());
            throw SJctrIscsiUtility.makeException(107004);
        }

        return true;
    }

    /**
     * Remote Copyのパスを削除したリストを作成します。
     *
     * @param discoveryList Discoveryで取得したiSCSIパスのリスト
     * @return Remote Copyのパスを削除したリスト
     */
    private List<SJctrIscsiTargetPathInfo> removeIscsiPathUseRemoteCopy(List<SJctrIscsiTargetPathInfo> discoveryList) {
        // Read straight from the proxy cache; checkStartData has checked it is non-null, and this
        // method does not check again.
        List<SJmoPortIscsiTargetPathInfo> mPortPathlList = (List<SJmoPortIscsiTargetPathInfo>) getProxy()
            .getCache(SJmoGetPortIscsiTargetPathInfo.class.getName());

        SJctrIscsiTargetPathInfoComparator comparatorObj = new SJctrIscsiTargetPathInfoComparator();

        // リストのコピーを作成
        List<SJctrIscsiTargetPathInfo> iteDiscoveryList = new ArrayList<SJctrIscsiTargetPathInfo>();
        iteDiscoveryList.addAll(discoveryList);

        Iterator<SJctrIscsiTargetPathInfo> ite = iteDiscoveryList.iterator();
        while (ite.hasNext()) {
            SJctrIscsiTargetPathInfo discoveryInfo = ite.next();

            // Paths whose local port has no entry in the cached port data are kept without any
            // check.
            Object objPort = SJctrIscsiUtility.getPortInfoByPortId(mPortPathlList, discoveryInfo.getSPort());
            if (objPort == null) {
                // skip
                continue;
            }

            SJmoPortIscsiTargetPathInfo portPathInfo = (SJmoPortIscsiTargetPathInfo)objPort;
            // The cached path list is copied before sorting, so the order inside the cached
            // SJmoPortIscsiTargetPathInfo is not changed.
            List<SJmoIscsiTargetPathInfo> mPathList =
            new ArrayList<SJmoIscsiTargetPathInfo>(portPathInfo.getAlPortIscsiTargetPath());

            // Indexを取得
            Collections.sort(mPathList, comparatorObj);
            int index = Collections.binarySearch(mPathList, discoveryInfo, comparatorObj);

            if (index >= 0) {
                SJmoIscsiTargetPathInfo mPathInfo = mPathList.get(index);
                // A cached path with function 0 keeps the discovered entry; any other value
                // removes it. For example, a match on port 2 with function 1 drops that path.
                if (0 != mPathInfo.getIFunction()) {
                    // Remote Copy使用のパスの場合
                    // skip
                    ite.remove();
                }
            }
        }

        return iteDiscoveryList;
    }

    /**
     * SJctrIscsiTargetPathInfoのリストを作成します。<br>
     *
     * @param result DiscoveryのSanResponse情報
     * @return SJctrIscsiTargetPathInfoのリスト
     * @throws SanDataException SanResponseクラスの値が不正の場合
     */
    private List<SJctrIscsiTargetPathInfo> createDiscoveryIsciTargetList(SanResponse result)
        throws SanDataException {

        List<SJctrIscsiTargetPathInfo> rtnPathList = new ArrayList<SJctrIscsiTargetPathInfo>();

        SanList iscsiPathList = result.getList("iScsiPaths");
        // Each response path carries one local port and one remote port, but any number of remote
        // targets.
        for (SanObject pathInfo : iscsiPathList) {
            SanObject localPort = pathInfo.getObj("iScsiPort");
            SanObject remotePort = pathInfo.getObj("RemoteiScsiPort");

            SanList remoteTargetList = remotePort.getList("RemoteiScsiTargets");
            // One output entry is made per remote target, so the port, IP and TCP values are
            // repeated for each target name. A path that lists three targets yields three entries,
            // and a path with none yields no entry.
            for (SanObject targetInfo : remoteTargetList) {
                SJctrIscsiTargetPathInfo iscsiPathInfo = new SJctrIscsiTargetPathInfo();
                iscsiPathInfo.setSPort((short)localPort.getInt("Id"));

                int ipType = remotePort.getInt("IpType");
                iscsiPathInfo.setIIpType(ipType);
                if (ipType == 0) {
                    iscsiPathInfo.setIIpv4Address(remotePort.getIntArray("Ipv4Address"));
                } else if (ipType == 1) {
                    iscsiPathInfo.setIIpv6Address(remotePort.getIntArray("Ipv6Address"));
                } else {
                    SJctrLogUty.error(this.getClass().getSimpleName(), "createDiscoveryIsciTargetList",
                        "IP Type is Invalid. IP Type = " + ipType);
                }
                iscsiPathInfo.setITcpPortNumber(remotePort.getInt("TcpPortNumber"));
                iscsiPathInfo.setStrTargetName(targetInfo.getString("Name"));

                rtnPathList.add(iscsiPathInfo);
            }
        }

        return rtnPathList;
    }

    /**
     * テーブルデータを更新し、エラーテーブルをスローします。
     *
     * @param result Discoveryの実行結果
     * @throws SanDataException SanResponseクラスの値が不正の場合
     */
    private void displayErrorTable(SanResponse result) throws SanDataException {
        // エラーテーブルをスローするために、テーブルデータを更新
        // (注) エラーが発生しているiSCSI Pathのみ表示するため
        List<SJctrDiscoveryIscsiTargetInfo> iscsiPortErrList =
            createDiscoveryIscsiTargetErrorInfoList(result);

        // The error dialog is created first, so that its data controller can be fetched from the
        // owner and filled before the exception that refers to the dialog is thrown.
        SJctrRelatedDispDataObject errDisp =
            createDialog(SJctrErrorDataController.class, null);

        // エラーDialog用SubControllerを取得
        SJctrUserController uc = getOwner();
        SJctrErrorDataController errDC =
            (SJctrErrorDataController)uc.getDataController(errDisp);

        // エラータイプかつエラー情報を持つカラムデータを新しく定義します。
        ArrayList<SJctrErrorColumnData> newErrList =
            new ArrayList<SJctrErrorColumnData>();
        ArrayList<SJctrDiscoveryIscsiTargetInfo> errBasicList =
            new ArrayList<SJctrDiscoveryIscsiTargetInfo>();

        // Sorting takes place here, after the error list was built in response order, so the error
        // rows and the column data below follow the comparator's order.
        Collections.sort(iscsiPortErrList, new SJctrIscsiTargetPathInfoDiscoveryComparator());

        for (SJctrDiscoveryIscsiTargetInfo errInfo : iscsiPortErrList) {
            SJctrError errElement = errInfo.getErrorInfo();

            // errBasicList and newErrList are filled in the same loop, so position i of each
            // refers to the same failed path.
            errBasicList.add(errInfo);

            // データオブジェクトを生成
            SJctrErrorColumnData errData = new SJctrErrorColumnData(errInfo, errElement);

            newErrList.add(errData);
        }

        // エラーDialogに表示するTableModelを作成してセット
        SJctrSelectedDiscoveryListTableDataModel errTbl =
            new SJctrSelectedDiscoveryListTableDataModel();
        errTbl.setDataController(this);
        errTbl.setPaging(false);
        errTbl.setBasicDataList(errBasicList);
        errTbl.initGuidance(getComUtility());
        errTbl.createModelDirect();
        errTbl.divideModelData(getProxy().getModelDataMap());
        errTbl.makeDataModel();
        errTbl.setBasicData(SJmoGetPortDetail.class,
            getProxy().getCache(SJmoGetPortDetail.class.getName()));
        errDC.setParameter(errTbl, newErrList);

        // 代表エラーの割り出し
        SJctrError err
            = errDC.getRepresentativeError(newErrList, 7);

        SJcException exp = err.createException();
        // Attaching errDisp lets whoever catches the exception show the prepared error dialog.
        exp.setErrDisp(errDisp);

        throw exp;
    }

    /**
     * Discoveryの実行結果より、エラーが発生しているiSCSI PathのリストをDiscover指示した順序に並べて返します。
     *
     * @param result Discoverの実行結果(SanResponse)
     * @return エラーが発生しているiSCSI PathのリストをDiscover指示した順に返します。
     * @throws SanDataException SanResponseクラスの値が不正の場合
     */
    private List<SJctrDiscoveryIscsiTargetInfo> createDiscoveryIscsiTargetErrorInfoList(SanResponse result)
        throws SanDataException {

        List<SJctrDiscoveryIscsiTargetInfo> iscsiPortErrList =
            new ArrayList<SJctrDiscoveryIscsiTargetInfo>();
        SanList iscsiPathList = result.getList("iScsiPaths");
        int errorIndex = 0;
        for (SanObject iscsiPath : iscsiPathList) {
            SanObject errInfo = iscsiPath.getObj("ErrorInfo");
            int[] errMsgId = errInfo.getIntArray("MessageId");
            // A path counts as failed when element 1 of its MessageId is non-zero, so the array
            // must have at least two elements.
            if (0 != errMsgId[1]) {
                SJctrDiscoveryIscsiTargetInfo errorPortInfo = new SJctrDiscoveryIscsiTargetInfo();
                SanObject iscsiPort = iscsiPath.getObj("iScsiPort");
                SanObject remotePort = iscsiPath.getObj("RemoteiScsiPort");
                errorPortInfo.setSPort((short)iscsiPort.getInt("Id"));

                int ipType = remotePort.getInt("IpType");
                errorPortInfo.setIIpType(ipType);
                if (ipType == 0) {
                    errorPortInfo.setIIpv4Address(remotePort.getIntArray("Ipv4Address"));
                } else if (ipType == 1) {
                    errorPortInfo.setIIpv6Address(remotePort.getIntArray("Ipv6Address"));
                } else {
                    SJctrLogUty.error(this.getClass().getSimpleName(), "createDiscoveryIscsiTargetErrorInfoList",
                        "IP Type is Invalid. IP Type = " + ipType);
                }
                errorPortInfo.setITcpPortNumber(remotePort.getInt("TcpPortNumber"));
                // errorIndex counts only failed paths. If paths A, B and C come back and only B
                // and C fail, B gets index 0 and C gets index 1.
                SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, errorIndex);
                errorPortInfo.setErrorInfo(iscsiError);

                errorIndex++;
                iscsiPortErrList.add(errorPortInfo);
            }
        }
        // The list is in response order; displayErrorTable sorts it afterwards.
        return iscsiPortErrList;
    }

    /**
     * Rmiデータを取得します。
     *
     * @param sanRequest SanRequestオブジェクト
     * @return 取得したSanResponse
     */
    private SanResponse getSanResponseModelDirect(SanRequest sanRequest) {

        // 取得要求を格納するコンテナ
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        // 1. Kind
        SJmoGetThroughRmiData requestKind
            = new SJctrGetThroughRmiDataDiscoveryIscsiTarget(sanRequest);
        // The discovery request travels as the kind part of a get-direct query. The request object
        // is wrapped and passed on as it is, not turned into a range or filter.
        SJmoGetKind_IF kind = requestKind;

        // 2. Range - 今回使用しない
        SJmoGetRange_IF range = null;

        // 3. Filter - 今回使用しない
        ArrayList<SJmoSearchTerm_IF> filter =
            new ArrayList<SJmoSearchTerm_IF>();

        // 3項目からGetDirectクラス生成
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filter);

        // SJctrGetDirectWrapperにラッピングしSetに追加
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct, false);
        set.add(directWrapper);
        // SetをgetDataInfに渡す
        Map<SJctrGetDirectWrapper, List<?>> map = getProxy().getDataInf(set);
        // getDataInf()の戻り値より，取得データのList相当オブジェクトを取得
        List<SanResponse> rmiDataList = (List<SanResponse>) map.get(directWrapper);
        // Only the first element of the result list is used; a null there is turned into an
        // exception rather than returned.
        SanResponse rmiObj = rmiDataList.get(0);

        if (null == rmiObj) {
            SJctrLogUty.error(this.getClass().getSimpleName(), "getSanResponseModelDirect",
                "SanResponse object is null.");
            throw SJctrIscsiUtility.makeException(107001);
        }
        return rmiObj;
    }

    /**
     * Discover実行時に渡すSanRequestデータを生成します。<br>
     * テーブルに入力されたiSCSI Target Pathに対し実行します。
     *
     * @param tblData 画面に入力されたiSCSI Target Pathのリスト
     * @return Discover実行のSanRequestデータ
     * @throws SanDataException SanRequestクラスの値が不正の場合
     */
    private SanRequest createRmiRequestData(List<SJctrDiscoveryIscsiTargetInfo> tblData)
        throws SanDataException {

        SJmoGetAgent modelAgent = getOwner().getModelAgent();
        SanRequest sanRequest = modelAgent.newRequest("iSCSIdiscoverRemoteiScsiTargets");

        SanList reqList = sanRequest.newList("iScsiPaths");
        // The table rows are typed as SJctrDiscoveryIscsiTargetInfo but read here as
        // SJmoIscsiTargetPathInfo, so the row class must extend or implement that type.
        for (SJmoIscsiTargetPathInfo data : tblData) {
            SanObject iscsiPathObj = reqList.addObj();
            SanObject portObj = iscsiPathObj.newObj("iScsiPort");
            portObj.putInt("Id", data.getSPort());
            SanObject remotePortObj = iscsiPathObj.newObj("RemoteiScsiPort");
            remotePortObj.putInt("IpType", data.getIIpType());
            // Only the address matching the IP type is written; for any other type the entry is
            // logged and sent without an address field.
            if (data.getIIpType() == 0) {
                remotePortObj.putIntArray("Ipv4Address", data.getIIpv4Address());
            } else if (data.getIIpType() == 1) {
                remotePortObj.putIntArray("Ipv6Address", data.getIIpv6Address());
            } else {
                SJctrLogUty.error(this.getClass().getSimpleName(), "getDiscoveryList",
                    "Selection radio button is not IPv4 or IPv6.");
            }
            // The TCP port is written for every path whatever the IP type; the response parsers
            // read TcpPortNumber back from RemoteiScsiPort.
            remotePortObj.putInt("TcpPortNumber", data.getITcpPortNumber());
        }

        return sanRequest;
    }

    /**
     * Addボタン押下時のアクションです。
     */
    private void AddAction() {
        // Address Table
        SJctrComboBoxDataModel cmbPort = (SJctrComboBoxDataModel)getDataObjectModel(KEY_CMB_PORT_ID);
        SJctrIPAddressInputDataModel ipDataModel =
            (SJctrIPAddressInputDataModel)getDataObjectModel(KEY_IP_ADDRESS_MODEL);
        SJctrTextBoxDataModel txtTcpPortNum =
            (SJctrTextBoxDataModel)getDataObjectModel(KEY_TXT_TCP_PORT_NUM);
        SJctrSelectedDiscoveryListTableDataModel tbl =
            (SJctrSelectedDiscoveryListTableDataModel)getDataObjectModel(KEY_TABLE);
        List<SJctrDiscoveryIscsiTargetInfo> rowDataList
            = new ArrayList<SJctrDiscoveryIscsiTargetInfo>(tbl.getAllRowData());

        // A sorted copy of the rows is searched, so the table's own order is not changed by the
        // duplicate check.
        Collections.sort(rowDataList, new SJctrIscsiTargetPathInfoDiscoveryComparator());

        SJctrDiscoveryIscsiTargetInfo addInfo = new SJctrDiscoveryIscsiTargetInfo();
        // The combo selection is the port number string stored by makeDataModel, turned back into
        // a short here.
        addInfo.setSPort(Short.valueOf(cmbPort.getSelection()));

        int ipType = ipDataModel.getVersion();
        addInfo.setIIpType(ipType);
        // The address is read as a regular-form string and split into an int array by the helper
        // for its IP type; any other version leaves both addresses unset.
        String regAdd = ipDataModel.getRegularAddress();
        if (ipType == 0) {
            addInfo.setIIpv4Address(SJctrPortUtility.splitIPv4String(regAdd));
        } else if (ipType == 1) {
            addInfo.setIIpv6Address(SJctrIscsiUtility.splitIPv6String(regAdd));
        }

        // The TCP field is parsed with Integer.valueOf, so it must hold a plain decimal integer
        // when Add is pressed.
        addInfo.setITcpPortNumber(Integer.valueOf(txtTcpPortNum.getValue()));

        // Indexを取得
        int searchIndex = Collections.binarySearch(rowDataList, addInfo,
             new SJctrIscsiTargetPathInfoDiscoveryComparator());

        // 既に同一項目が存在する場合はエラー
        if (searchIndex >= 0) {
            throw SJctrIscsiUtility.makeException(206273);
        }

        // リストの生成と更新を行う
        List<SJctrDiscoveryIscsiTargetInfo> addList = new ArrayList<SJctrDiscoveryIscsiTargetInfo>();
        addList.add(addInfo);

        // The new row goes to the top of the table, not to its sorted position; setDirty then
        // marks the model as changed.
        tbl.addRowDataTop(addList);
        tbl.setDirty();

        // The footer is refreshed after each edit of the table.
        updateFooter();
    }

    /**
     * Removeボタン押下時のアクションです。
     */
    private void RemoveAction() {
        // Address Table
        SJctrSelectedDiscoveryListTableDataModel tbl =
            (SJctrSelectedDiscoveryListTableDataModel)getDataObjectModel(KEY_TABLE);
        // Only the rows currently selected in the table are removed; then the model is marked as
        // changed and the footer is refreshed, as in AddAction.
        tbl.removeSelectedRowData();
        tbl.setDirty();

        updateFooter();
    }
}
