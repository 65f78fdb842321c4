package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJctrCreatePairsDC extends SJctrWizardDataController {

    /**
     * 空きコントローラ属性があるリモートストレージ情報<br>
     * キーはリモートストレージのmodelSnStr
     */
    private TreeMap<String, TreeSet<Integer>> cuFreeMrcuInfoMap = null;

    /**
     * 制限付きCU・MRCU情報<br>
     * キーはCU
     */
    private TreeMap<Integer, TreeMap<String, TreeSet<String>>> limitedCuMrcuInfoMap = null;

    /**
     * 利用可能なCUリスト
     */
    private TreeSet<Integer> availableCuList = null;

    /**
     * キーはコピータイプ<br>
     * アイテムは設定可能なポートLUN情報
     */
    private Map<Integer, List<SJmoPortLunInfo>> availablePortLun = null;

    /**
     * キーはコピータイプ<br>
     * アイテムは設定対象ポートに割り当てられたホストグループ
     */
    private Map<Integer, List<? extends SJmoPortIndex>> availablePortHg = null;

    /**
     * キーはコピータイプ<br>
     * アイテムは設定対象LDEVリスト
     */
    private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;

    /**
     * 既に構成されているTCペア情報
     */
    private List<SJmoTrueCopyPairVolInfo> currentTcPairVolInfoList = null;
    /**
     * 既に構成されているURペア情報
     */
    private List<SJmoUniversalReplicatorPairVolInfo> currentUrPairVolInfoList = null;

    /**
     * 選択可能なリモートコントロ－ラ情報があるか確認する。
     *
     * @param checkType チェックタイプ
     * @return true 有効なストレージ情報が1つ以上ある false 有効なストレージ情報がない
     */
    private boolean hasAvailableCuConnectionForUr(int checkType) {

        boolean ret = false;

        // Returns false when the map is empty; the map must be set before this call, otherwise
        // keySet throws a NullPointerException.
        Set<String> modelSnStrList = cuFreeMrcuInfoMap.keySet();

        for (String modelSnStr : modelSnStrList) {
            if (isEnableUseRemoteStorageForUr(modelSnStr, checkType)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * UR用にリモートストレージのコントローラIDが有効かを判定する。
     *
     * @param modelSnStr リモートストレージのmodelSnStr
     * @param checkType  チェックタイプ
     * @return true 有効 false 無効
     */
    private boolean isEnableUseRemoteStorageForUr(String modelSnStr, int checkType) {
        boolean ret = true;

        //リモートストレージのモデル名とシリアル番号からコントローラIDを取得します。
        int controllerId = getModelIdNumFromModelSnStr(modelSnStr);

        // Controller IDs 6 and 7 are always accepted, and 18 and 19 only when checkType is 2; any
        // other ID is left to isAvailableControllerId.
        switch (controllerId) {
            case 6:
            case 7:
                ret = true;
                break;
            case 18:
            case 19:
                ret = (checkType == 2);
                break;
            default:
                //URが対応しているリモートストレージのコントローラIDの場合有効
                ret = isAvailableControllerId(controllerId);
        }

        return ret;
    }

    /**
     * 利用可能ジャーナルがあるかを判定する。<br>
     * 利用可能ジャーナルがなければ、コピータイプのプルダウンリストからそのコピータイプを除外する。
     */
    private void checkAvailebleJnl() {
        //ジャーナルグループ管理を取得
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
        SJmoUniversalReplicatorJnlGrp[] jnlList = jnlMgr.getJnlGroupList();
        boolean isEnableUr = false;
        boolean isEnableUrmf = false;
        SJctrResourceGroupUtility rsgUty = getResourceGroupUtility();
        //利用可能ジャーナルがあるか確認する
        for (SJmoUniversalReplicatorJnlGrp jnl : jnlList) {
            // Null entries in the journal array are skipped.
            if (null != jnl) {
                // Journals whose top volume is outside the user's resource groups are logged and
                // ignored, so they never enable UR or URMF.
                if (!SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnl, rsgUty)) {
                    logUty.putlog("checkAvailebleJnl", "Not authorized journal: " + jnl.getIJnlGroupId());
                } else {
                    switch (jnl.getAttribute()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            //属性が0～3の場合、有効性でUR/URMFを判別
                            switch (jnl.getValidty()) {
                                case 1:
                                    isEnableUr = true;
                                    break;
                                case 2:
                                    isEnableUrmf = true;
                                    break;
                                default:
                                    break;
                            }

                            break;
                        default:
                            break;
                    }

                    // UR,URMF有効フラグがtrueなら,break
                    if (isEnableUr && isEnableUrmf) {
                        break;
                    }
                }
            }
        }

        if (!isEnableUr) {
            // UR利用不可能なら,選択肢からUR項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
        }
        if (!isEnableUrmf) {
            // URMF利用不可能なら,選択肢からURMF項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR);
        }

        //入力チェック
        checkCopyTypePullDownList(206024);
    }

    /**
     * リモートペア数が最大数に達していないかを判定する。<br>
     */
    private void checkCurrentRemotePairInfo() {
        //TC管理からペア情報を取得
        SJmoTrueCopyPairVolInfoMgr tcPairMgr = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);
        currentTcPairVolInfoList = (List<SJmoTrueCopyPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteCopyPairVolInfoList(tcPairMgr.getTrueCopyPairVolInfoList());
        //UR管理からペア情報を取得
        SJmoUniversalReplicatorPairVolInfoMgr urPairMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
        currentUrPairVolInfoList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteCopyPairVolInfoList(urPairMgr.getPairVolInfoList());

        // The limit covers TC and UR pairs together; for example, with a limit of 10, six TC pairs
        // plus four UR pairs already block creation.
        int currentRemotePairNum = currentTcPairVolInfoList.size() + currentUrPairVolInfoList.size();

        // Reaching the limit aborts the wizard with error 206065 instead of removing a choice.
        if (SJmoDataMacro_IF.MAX_RC_PAIR_NUM <= currentRemotePairNum) {
            //リモートペア数が最大数に達している為エラーとする。
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206065);
        }
    }

    /**
     * 有効なMRCUを持った制限Loc.Setのリモート側コントローラがあるかを判定する。<br>
     * リモート側コントローラがなければ、コピータイプのプルダウンリストからTCMFを除外する。
     */
    private void checkMrcuInfoAndAvailableLdevs() {
        // 制限情報に登録されていないCUは除外する。
        removeNotAvailableMcu();
        //ミラーリモートストレージ設定不可能なら,選択肢からTCMFを削除
        if (availableCuList.isEmpty()) {
            // With no usable CU, TCMF is removed from the copy type choices.
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR);
        }
        //入力チェック
        checkCopyTypePullDownList(206025);
    }

    /**
     * 制限情報に登録されていないCUを利用可能CUリストから除外する。
     */
    private void removeNotAvailableMcu() {
        Set<Integer> limitedMcuList = limitedCuMrcuInfoMap.keySet();
        // A null CU list is left as it is; checkMrcuInfoAndAvailableLdevs still calls isEmpty on
        // it, so it must be set before that method runs.
        if (null != availableCuList) {
            // The iterator's own remove is used so the set can be changed during iteration without
            // ConcurrentModificationException.
            for (Iterator<Integer> it = availableCuList.iterator(); it.hasNext(); ) {
                if (!limitedMcuList.contains(it.next())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * ポート・LUN情報初期化<br>
     * リモートコピーで使用可能で、空きLDEVが属している情報を抽出する。<br>
     *
     */
    private void initPortLunInfo() {

        // デバイス情報を取得
        List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
        // Every list is sorted here because the helper methods locate entries by binary search;
        // removing any of these sorts makes lookups miss entries.
        Collections.sort(portLunList);
        List<SJmoPortDetail> portDetailList = SJctrReplicationUtility.getSJmoPortDetail(this);
        Collections.sort(portDetailList);
        List<SJmoPortAttributeInfo> portAttributeList = SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);
        Collections.sort(portAttributeList);
        List<SJmoPortHostGroupInfo> portHgInfoList = SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
        Collections.sort(portHgInfoList);
        List<SJmoPortIscsiTargetInfo> portTgInfoList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);
        Collections.sort(portTgInfoList);

        List<SJmoPortLunInfo> availableTcPortLunList = new ArrayList<>();
        List<SJmoPortIndex> availableTcPortHgList = new ArrayList<>();
        List<SJmoPortLunInfo> availableUrPortLunList = new ArrayList<>();
        List<SJmoPortIndex> availableUrPortHgList = new ArrayList<>();

        for (SJmoPortLunInfo portLun : portLunList) {
            if (!isAvailablePortKind(portDetailList, portLun) || !isAvailablePortAttribute(portAttributeList, portLun)) {
                continue;
            }
            //ホストグループ・LUNの情報が有効であることを確認しアベイラブルとする。
            createAvailablePortLunInfo(portLun, portHgInfoList, availableLdevsBasicDataListMap.get(0),
                    availableTcPortLunList, availableTcPortHgList);
            createAvailablePortLunInfo(portLun, portHgInfoList, availableLdevsBasicDataListMap.get(2),
                    availableUrPortLunList, availableUrPortHgList);

            // iSCSIターゲット有効性確認、リスト退避
            createAvailablePortLunInfoTgPort(portLun, portTgInfoList,
                    availableLdevsBasicDataListMap.get(0), availableTcPortLunList, availableTcPortHgList);
            createAvailablePortLunInfoTgPort(portLun, portTgInfoList,
                    availableLdevsBasicDataListMap.get(2), availableUrPortLunList, availableUrPortHgList);
        }

        // Results are sorted so later lookups on these lists can also use binary search.
        Collections.sort(availableTcPortLunList);
        Collections.sort(availableTcPortHgList);
        Collections.sort(availableUrPortLunList);
        Collections.sort(availableUrPortHgList);
        availablePortLun.put(0, availableTcPortLunList);
        availablePortHg.put(0, availableTcPortHgList);
        // An empty TC result removes TC from the copy type choices before the pull-down check
        // runs.
        if (availableTcPortLunList.isEmpty()) {
            // TC利用不可能なら,選択肢からTC項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR);
        }
        availablePortLun.put(2, availableUrPortLunList);
        availablePortHg.put(2, availableUrPortHgList);
        // UR can also be removed by checkAvailebleJnl; removing it twice is handled by removeItem.
        if (availableUrPortLunList.isEmpty()) {
            // UR利用不可能なら,選択肢からUR項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
        }

        //入力チェック
        checkCopyTypePullDownList(206023);
    }

    /**
     * 表示可能なポートかを判定する。<br>
     * FC / FCoE / iSCSI / HNASの場合trueを返す。<br>
     *
     * @param portDetailList ポート詳細リスト
     * @param portIndex      ポートインデックス
     * @return true 対象ポートが設定可能なポート false 対象ポートが設定不可なポート
     */
    private boolean isAvailablePortKind(List<SJmoPortDetail> portDetailList, SJmoPortIndex portIndex) {
        // 有効判別
        boolean isAvailblePort = false;
        // A port missing from the detail list is logged and treated as not usable instead of
        // raising an error.
        int index = Collections.binarySearch(portDetailList, portIndex);
        SJmoPortDetail portDetail = null;
        if (0 <= index) {
            portDetail = portDetailList.get(index);
            // FC/FCoE/iSCSI/HNASのいずれかであれば有効
            isAvailblePort |= SJctrPortUtility.isFibrePort(portDetail);
            isAvailblePort |= SJctrPortUtility.isFcoePort(portDetail);
            isAvailblePort |= SJctrIscsiUtility.isIscsiPort(portDetail);
            isAvailblePort |= SJctrPortUtility.isHnasUserPort(portDetail);
        } else {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "isAvailablePortKind", "Port Detail Info is not found: " + portIndex.getIndex());
        }
        return isAvailblePort;
    }

    /**
     * ポートレベルで表示可能かを確認する。<br>
     * ポート種別が3, 4, 9のいずれかの場合trueを返す。
     *
     * @param portAttributeList ポートアトリビュートリスト
     * @param portIndex         ポートインデックス
     * @return true 対象ポートが表示可能 false 以外
     */
    private boolean isAvailablePortAttribute(List<SJmoPortAttributeInfo> portAttributeList, SJmoPortIndex portIndex) {
        //Get Port Attribute
        boolean isAvailablePortAttribute = false;
        // A port missing from the attribute list is logged and treated as not usable.
        int index = Collections.binarySearch(portAttributeList, portIndex);
        SJmoPortAttributeInfo portAttribute = null;
        if (0 <= index) {
            portAttribute = portAttributeList.get(index);
            // Only port kinds 3, 4 and 9 pass; any other kind excludes the port.
            isAvailablePortAttribute |= (portAttribute.getByPortKind() == 3);
            isAvailablePortAttribute |= (portAttribute.getByPortKind() == 4);
            isAvailablePortAttribute |= (portAttribute.getByPortKind() == 9);
        } else {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "isAvailablePortAttribute", "Port Attribute Info is not found: " + portIndex.getIndex());
        }
        return isAvailablePortAttribute;
    }

    /**
     * ポートLUN情報から、表示用のポートLUN、ホストグループ情報を生成する。<br>
     * 表示可能LDEVが割り当てられたホストグループの情報を有効とする。
     *
     * @param portLunInfo          ポート・ホストグループ・LUN情報
     * @param portHgInfoList       ポート・ホストグループ情報
     * @param availableLdevList    表示可能LDEV
     * @param availablePortLunList 表示ポート・LUN情報格納リスト
     * @param availablePortHgList  表示ポート・ホストグループリスト
     */
    private void createAvailablePortLunInfo(SJmoPortLunInfo portLunInfo, List<SJmoPortHostGroupInfo> portHgInfoList, List<SJmoLdevDetail> availableLdevList,
                                            List<SJmoPortLunInfo> availablePortLunList,
                                            List<SJmoPortIndex> availablePortHgList) {

        if (null == portLunInfo || null == portHgInfoList || null == availableLdevList || null == availablePortLunList || null == availablePortHgList) {
            return;
        }

        // ポート・ホストグループ情報取得
        int index = Collections.binarySearch(portHgInfoList, portLunInfo);
        if (0 > index) {
            // not found
            return;
        }
        SJmoPortHostGroupInfo portHgInfo = portHgInfoList.get(index);

        try {
            // index検証用
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

            // ホストグループ取得
            List<SJmoHostGroupInfo> hgInfoList = portHgInfo.getAlPortHostGroup();

            // 格納用クラス　生成
            SJmoPortLunInfo availablePortLunInfo = (SJmoPortLunInfo) portLunInfo.clone();
            // The clone keeps the port identity but starts with no LUNs; only LUNs whose LDEV is
            // in the available list are added back, so a port with no matching LDEV is never added
            // to the output.
            availablePortLunInfo.getAlPortLun().clear();
            // ポート・LUN情報格納
            List<SJmoPortLunDetail> availablePortLunDetailList = new ArrayList<>();

            // 割り当て済みホストグループ情報格納用
            List<SJmoHostGroupInfo> availableHostGroupInfoList = new ArrayList<>();

            for (SJmoHostGroupInfo hgInfo : hgInfoList) {
                List<SJmoPortLunDetail> portLunDetailList = portLunInfo.getAlHostGroupLun(hgInfo.getSHostGroup());

                for (SJmoPortLunDetail portLunDetail : portLunDetailList) {
                    ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
                    // 表示可否判定
                    index = Collections.binarySearch(availableLdevList, ldevIndex);
                    if (0 > index) {
                        // not found
                        continue;
                    }
                    // 格納
                    availablePortLunDetailList.add(portLunDetail);
                }
                // ホストグループにLUN情報があれば、ポートLUNリストを格納
                if (!availablePortLunDetailList.isEmpty()) {
                    availablePortLunInfo.getAlPortLun().addAll(availablePortLunDetailList);
                    // 有効ホストグループ情報を格納
                    availableHostGroupInfoList.add(hgInfo);
                    availablePortLunDetailList.clear();
                }
            }

            // ポートLUNが存在していたら、有効ポート情報としてリストに格納
            if (!availablePortLunInfo.getAlPortLun().isEmpty()) {
                availablePortLunList.add(availablePortLunInfo);

                // ホストグループに対し有効ホストグループ情報を格納
                SJmoPortHostGroupInfo availablePortHostGroupInfo = (SJmoPortHostGroupInfo) portHgInfo.clone();
                // The host group list is replaced by only the groups that kept at least one LUN,
                // so the port/host group entry matches the LUNs stored in availablePortLunInfo.
                availablePortHostGroupInfo.setAlPortHostGroup((ArrayList<SJmoHostGroupInfo>) availableHostGroupInfoList);
                // ホストグループ情報をリストに格納
                availablePortHgList.add(availablePortHostGroupInfo);
            }

        } catch (CloneNotSupportedException e) {
            SJctrLogUty.error(getClass().getSimpleName(), "createAvailablePortLunInfo", "CloneNotSupportedException occured.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
        }
    }

    /**
     * ポートLUN情報から、表示用のポートLUN、iSCSIターゲット情報を生成する。<br>
     * 表示可能LDEVが割り当てられたiSCSIターゲットの情報を有効とする。
     *
     * @param portLunInfo          ポート・iSCSIターゲット・LUN情報
     * @param portTgInfoList       ポート・iSCSIターゲット情報
     * @param availableLdevList    表示可能LDEV
     * @param availablePortLunList 表示ポート・LUN情報格納リスト
     * @param availablePortTgList  表示ポート・iSCSIターゲットリスト
     */
    private void createAvailablePortLunInfoTgPort(SJmoPortLunInfo portLunInfo, List<SJmoPortIscsiTargetInfo> portTgInfoList, List<SJmoLdevDetail> availableLdevList,
                                                  List<SJmoPortLunInfo> availablePortLunList,
                                                  List<SJmoPortIndex> availablePortTgList) {

        if (null == portLunInfo || null == portTgInfoList || null == availableLdevList || null == availablePortLunList || null == availablePortTgList) {
            return;
        }

        // ポート・iSCSIターゲット情報取得
        int index = Collections.binarySearch(portTgInfoList, portLunInfo);
        if (0 > index) {
            // not found
            return;
        }
        SJmoPortIscsiTargetInfo portTgInfo = portTgInfoList.get(index);

        try {
            // index検証用
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

            // iSCSIターゲット取得
            List<SJmoIscsiTargetInfo> tgInfoList = portTgInfo.getAlPortIscsiTarget();

            // 格納用クラス　生成
            SJmoPortLunInfo availablePortLunInfo = (SJmoPortLunInfo) portLunInfo.clone();
            // Starts the clone empty, as in createAvailablePortLunInfo; a port without any
            // available LDEV on its targets adds nothing.
            availablePortLunInfo.getAlPortLun().clear();
            // ポート・LUN情報格納
            List<SJmoPortLunDetail> availablePortLunDetailList = new ArrayList<>();

            // 割り当て済みターゲット情報格納用
            List<SJmoIscsiTargetInfo> availableIscsiTargetInfoList = new ArrayList<>();

            for (SJmoIscsiTargetInfo tgInfo : tgInfoList) {
                // iSCSI target names are looked up through the same host group LUN accessor, so
                // LUNs are keyed by the target name here.
                List<SJmoPortLunDetail> portLunDetailList = portLunInfo.getAlHostGroupLun(tgInfo.getSIscsiTarget());

                for (SJmoPortLunDetail portLunDetail : portLunDetailList) {
                    ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
                    // 表示可否判定
                    index = Collections.binarySearch(availableLdevList, ldevIndex);
                    if (0 > index) {
                        // not found
                        continue;
                    }
                    // 格納
                    availablePortLunDetailList.add(portLunDetail);
                }
                // iscsiターゲットにLUN情報があれば、ポートLUNリストを格納
                if (!availablePortLunDetailList.isEmpty()) {
                    availablePortLunInfo.getAlPortLun().addAll(availablePortLunDetailList);
                    // 有効ターゲット情報を格納
                    availableIscsiTargetInfoList.add(tgInfo);
                    availablePortLunDetailList.clear();
                }
            }

            // ポートLUNが存在していたら、有効ポート情報としてリストに格納
            if (!availablePortLunInfo.getAlPortLun().isEmpty()) {
                availablePortLunList.add(availablePortLunInfo);

                // iscsiターゲットに対し有効ターゲット情報を格納
                SJmoPortIscsiTargetInfo availablePortIscsiTargetGroupInfo = (SJmoPortIscsiTargetInfo) portTgInfo.clone();
                availablePortIscsiTargetGroupInfo.setAlPortIscsiTarget((ArrayList<SJmoIscsiTargetInfo>) availableIscsiTargetInfoList);
                // iscsiターゲット情報をリストに格納
                availablePortTgList.add(availablePortIscsiTargetGroupInfo);
            }

        } catch (CloneNotSupportedException e) {
            SJctrLogUty.error(getClass().getSimpleName(), "createAvailablePortLunInfoTgPort", "CloneNotSupportedException occured.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
        }
    }

}
