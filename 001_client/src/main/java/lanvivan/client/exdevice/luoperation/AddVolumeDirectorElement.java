/*
 * Wraps an AddVolumeDirector built from a policy so the volume-addition screens can show, check
 * and change the external volumes found by discovery. executeDiscoveryVolume runs discovery
 * through a path group, creating one on demand when none was given. createChildElements then turns
 * either the director's volumes or the SSID boundaries from SsidManager into child elements, and
 * getTableModel copies those children into table rows. The setting checks and requestRemoveVolume
 * unwrap config elements to their AddVolumeData before asking the director. The SSID boundary and
 * SLPR-limit setters drop the SSID children so the next build uses the new values.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.ArrayList;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.AddVolumeData;
import lanvivan.client.exdevice.data.AddVolumeDirector;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.PathDirector;
import lanvivan.client.exdevice.data.PathGroupInfo;
import lanvivan.client.exdevice.data.PolicyInfo;
import lanvivan.client.exdevice.data.SsidInfo;
import lanvivan.client.exdevice.data.SsidManager;
import lanvivan.client.exdevice.event.ElementEvent;

/**
 * ボリューム追加に関わる外部ボリューム追加単位のエレメントクラス.
 *
 */
public class AddVolumeDirectorElement extends AbstractElement {

    /**
     * ボリューム追加単位のDirectorクラス.
     */
    private transient AddVolumeDirector volumeDirector;

    /**
     * パスグループエレメント.
     */
    private PathGroupElement pathGroup;

    /**
     * 一時的なポリシーエレメント.<br>
     * ・一時的なポリシの情報を保持するために使用.<br>
     * ・セットされていなければ<code>volumeDirector</code>の定義をデフォルト値とする.
     */
    private AddLUPolicyElement.TempPolicyElement tempPolicy = null;

    /**
     * 割り当て対象のSSID境界.
     */
    private Integer ssidsSLPR = new Integer(0);

    /**
     * SSID境界がSLPRの所属範囲内であるかを特定するフラグ.
     */
    private boolean isSLPRLimited;

    /**
     * Open-V以外のLDEVのみをマップするかを特定するフラグ.
     */
    private boolean isExceptOPENV;

    /**
     * SSID木ノードのタイプ.
     */
    public static final DetailType SSIDLIST_DETAILTYPE =
            new DetailType("SSID List detail type.") {

                /**
                 * 下位エレメントの作成するメソッド.<br>
                 * このエレメントは下位エレメントを持たないので何もしない.<br>
                 *
                 * @param parent 親エレメント
                 */
                public void createChildElements(AbstractElement parent) {
                }
            };

    /**
     * コンストラクタ.
     *
     * @param policy ポリシーエレメント
     * @param group パスグループエレメント
     * @exception EXDException ディレクタで発生する例外
     */
    public AddVolumeDirectorElement(AddLUPolicyElement policy,
            PathGroupElement group) throws EXDException {

        super();

        // The director is built from the policy's PolicyInfo, and any EXDException it raises
        // leaves the element unconstructed.
        PolicyInfo info = policy.getPolicyInfo();
        this.volumeDirector = new AddVolumeDirector(info);
        // The group may be null; executeDiscoveryVolume then creates a path group when discovery
        // runs.
        this.pathGroup = group;
    }

    /**
     * 表示制限の有無.
     *
     * @return 常に<code>true</code>
     * @see ElementProperties#hasDisplayLimitation
     */
    public boolean hasDisplayLimitation() {

        // Always true, so this element is shown with display limitation.
        return true;
    }

    /**
     * ノードの許可判定.<br>
     * 下位エレメントを持たないので<B><code>false</code></B>を返す.
     *
     * @return 許可判定.<br>
     * <code>true</code> : 許可
     * <code>false</code> : 不許可
     */
    public boolean getAllowsChildren() {

        return false;
    }

    /**
     * 下位エレメント作成.<br>
     * このクラスではSSID境界エレメント及びボリューム追加対象ボリュームのエレメントを作成する.<br>
     *
     * @param detailType 詳細情報のタイプ
     */
    public void createChildElements(DetailType detailType) {

        // The STARTED and ENDED events bracket both branches, so listeners always see a matching
        // pair.
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);

        // SSID境界取得
        if (SSIDLIST_DETAILTYPE.equals(detailType)) {
            // getSSIDBoundaries never returns null, so this check only guards the contract.
            SsidInfo[] ssidBoundaries = getSSIDBoundaries();

            if (ssidBoundaries != null) {
                for (int i = 0; i < ssidBoundaries.length; i++) {
                    // Each SSID boundary becomes one child stored under SSIDLIST_DETAILTYPE, which
                    // is the key getTableModel and the SSID setters use.
                    SSIDBoundaryElement child = new SSIDBoundaryElement(ssidBoundaries[i]);
                    addChildElement(SSIDLIST_DETAILTYPE, child);
                }
            }
        } else {

            // ボリューム追加対象ボリューム取得
            AddVolumeData[] configs = this.getTargetVolumes();
            // Any detail type other than the SSID one, including null, lands here and builds
            // volume children.
            if (configs != null) {
                for (int i = 0; i < configs.length; i++) {
                    AddVolumeConfigElement child = new AddVolumeConfigElement(configs[i]);
                    // Volume children are stored under a null detail type, apart from the SSID
                    // children.
                    addChildElement( /* detailtype */null, child);
                }
            }
        }

        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    /**
     * 物理パスの設定画面で仮想化装置のパス構成を表示するPhysicalPathDirectorElementを取得する.
     *
     * @return 物理パスの設定画面で仮想化装置のパス構成を表示可能なPhysicalPathDirectorElement
     *
     * @throws EXDException ディレクタで発行する例外
     *
     */
    public PhysicalPathDirectorElement getPhysicalPathDirector()
            throws EXDException {

        // Each call wraps the director's PathDirector in a new element.
        PathDirector director = this.volumeDirector.getPathDirector();
        return new PhysicalPathDirectorElement(director);
    }

    /**
     * 論理パスグループの設定が実行可能かを判定する.
     * @param elements 設定変更の対象とする、ボリューム追加単位のボリューム(外部ボリューム)のエレメント
     * @return true:論理パスグループの設定変更が可能
     */
    public boolean canVPGSetting(AddVolumeConfigElement[] elements) {

        // A null array gives false without asking the director; an empty array is still passed on.
        boolean startable = false;

        if (elements != null) {
            ArrayList tmpList = new ArrayList();
            tmpList.ensureCapacity(elements.length);

            for (int i = 0; i < elements.length; i++) {
                AddVolumeConfigElement configElement = elements[i];
                AddVolumeData data = configElement.
                        getConfigData();
                tmpList.add(data);
            }
            // The config elements are unwrapped to their AddVolumeData in the same order, e.g.
            // three selected rows give a three-item array.
            AddVolumeData[] datas = (AddVolumeData[]) tmpList.toArray(new AddVolumeData[0]);

            // The director alone decides whether the logical path group can be set for these
            // volumes.
            startable = this.volumeDirector.canVpgSetting(datas);
        } else {
            startable = false;
        }

        return startable;
    }

    /**
     * LDEVマッピングの設定が実行可能かを判定する.
     * @param elements 設定変更の対象とする、ボリューム追加単位のボリューム(外部ボリューム)のエレメント
     * @return true:LDEVマッピングの設定変更が可能
     */
    public boolean canLDEVMapping(AddVolumeConfigElement[] elements) {

        // Same unwrapping as canVPGSetting, but the director judges LDEV mapping instead.
        boolean startable = false;

        if (elements != null) {
            ArrayList tmpList = new ArrayList();
            tmpList.ensureCapacity(elements.length);

            for (int i = 0; i < elements.length; i++) {
                AddVolumeConfigElement configElement = elements[i];
                AddVolumeData data = configElement.
                        getConfigData();
                tmpList.add(data);
            }
            AddVolumeData[] datas = (AddVolumeData[]) tmpList.toArray(new AddVolumeData[0]);

            startable = this.volumeDirector.canLdevMapping(datas);
        } else {
            startable = false;
        }

        return startable;
    }

    /***********************
     * RemoveVolume
     ***********************/
    /**
     * 指定した外部ボリュームを追加対象から削除する.
     * @param removeElement 削除対象の外部ボリューム
     */
    public void requestRemoveVolume(AddVolumeConfigElement removeElement) {
        // A null element is ignored rather than passed to the director.
        if (removeElement == null) return;

        AddVolumeData removeVolume = removeElement.
                getConfigData();
        // Only the director's volume list changes here; existing child elements are not removed by
        // this call.
        this.volumeDirector.removeExtDev(removeVolume);
    }

    /**
     * 例外をエレメントに転送するメソッド.
     *
     * @param ex 例外
     */
    public void requestTransferException(EXDException ex) {

        // Listeners on this element receive the exception, for example the panel's exception
        // listener, which shows it to the user.
        fireStateChanged(new ElementEvent(this, ex));
    }

    /**
     * 外部ボリュームのディスカバリを実行するメソッド.
     * パスグループが未設定の場合は新規に作成し、そのパスグループでディスカバリを行う.
     * @exception EXDException ディスカバリで発生する例外
     */
    public void executeDiscoveryVolume()
            throws EXDException {

        // The local copy means a group created below is not stored in the field, so a later call
        // with a null field creates a group again.
        PathGroupElement pathGroup = this.pathGroup;
        if (pathGroup == null) {
            // create new LURPathGroup
            PhysicalPathDirectorElement pathDirector =
                    this.getPhysicalPathDirector();
            // A new path group comes from the virtualization device's path director when none was
            // supplied.
            pathGroup = pathDirector.createPathGroup();
        }
        PathGroupInfo pathGroupInfo = pathGroup.getGroupInfo();

        // Discovery fills the director's external volume list, which createChildElements later
        // reads through getTargetVolumes.
        this.volumeDirector.doDiscoveryVolume(pathGroupInfo);
    }

    //***********************
    // 設定完了判定
    //***********************

    /**
     * LDEV,VPGが設定されたか否かの判定.<br>
     *
     * @exception EXDException 設定が未完了の場合
     */
    public void checkSettings()
            throws EXDException {

        // The VPG setting is checked first; either missing setting raises the same error,
        // EXDException(610, 69006).
        if (!this.volumeDirector.chkCompVpgSetting()) {
            throw new EXDException(610, 69006);
        }

        if (!this.volumeDirector.chkCompLdevMapping()) {
            throw new EXDException(610, 69006);
        }

        // Reached only when both checks pass, so the director marks LDEV mapping complete only for
        // fully set volumes.
        this.volumeDirector.compLdevMapping();
    }

    /**
     * Passes the commit to the director; any EXDException it raises goes to the caller.
     */
    public void commitSettings()
            throws EXDException {

        this.volumeDirector.commit();
    }

    /**
     * Asks the director to cancel all pending settings; no exception is declared here.
     */
    public void cancelAllSetting() {

        this.volumeDirector.cancel();
    }

    /**
     * TableViewrのModelを作成する.
     * 
     * @param detailType Dialog詳細情報
     * @return TableViewrのModel
     */
    public RJcTableModel getTableModel(final DetailType detailType) {

        // The detail type selects both the model class and the child list used to fill it.
        RJcTableModel model = null;

        // SSID
        if (SSIDLIST_DETAILTYPE.equals(detailType)) {
            // The model receives this element, in the same way as the volume model below.
            model = new SSIDBoundaryTableDataModel(this);
        } else {
            // VOLUME
            model = new AddVolumeConfigTableDataModel(this);
        }
        
        if(model != null) {
            // Existing rows are cleared before the children are added, so each call reflects only
            // the current children.
            model.removeAll();
            // Children come from the last createChildElements for this detail type; if none were
            // built, the model stays empty.
            AbstractElement[] children = getChildElements(detailType);
            if(children != null) {
                for(int i=0; i<children.length; i++) {
                    model.addRow(children[i]);
                }
            }
        }

        return model;
    }

    /**
     * Returns the current generated policy element.<br>
     *
     * @return current generated policy element.
     */
    public AddLUPolicyElement getPolicy() {

        // A new policy element is built from the director's current PolicyInfo on every call.
        PolicyInfo info = this.volumeDirector.getPolicyInfo();
        AddLUPolicyElement policy = new AddLUPolicyElement(info);

        return policy;
    }

    /**
     * Returns the current generated temporary policy element.<br>
     *
     * @return current generated temporary policy element.
     */
    public AddLUPolicyElement.TempPolicyElement getTempPolicy() {

        // Null until setTempPolicy is first called.
        return this.tempPolicy;
    }

    /**
     * Sets the current generated temporary policy element.<br>
     *
     * @param values <code>VPGSettingPanel</code>の設定値をもつオブジェクト
     */
    public void setTempPolicy(VPGSettingPanel.SettingValues values) {

        // The temporary policy is created lazily and then reused, so later calls overwrite its
        // values in place.
        if (this.tempPolicy == null) {
            this.tempPolicy = new AddLUPolicyElement.TempPolicyElement();
        }

        // Every field is copied from the panel values, so a repeated call replaces all of them.
        this.tempPolicy.setExg(values.getExG());
        this.tempPolicy.setEmulationType(values.getEmulationType());
        this.tempPolicy.setLDEVCount(values.getLDEVCount());
        this.tempPolicy.setCLPRNumber(values.getCLPR());
        this.tempPolicy.setCacheMode(values.isEnabledCacheMode());
        this.tempPolicy.setInflowControl(
                values.isEnabledInflowControl());
    }

    /**
     * Sets the SSID Boundary number.
     *
     * @param ssidsSLPR SSID Boundary
     */
    public void setSSIDSLPR(Integer ssidsSLPR) {
        // A null boundary is ignored and the cached SSID children stay in place.
        if (ssidsSLPR != null) {
            // After the new boundary is stored, the SSID children are removed so the next SSID
            // build queries SsidManager with it.
            this.ssidsSLPR = ssidsSLPR;

            // SSIDリストのエレメントを削除する.
            this.removeChildElements(SSIDLIST_DETAILTYPE);
        }
    }

    /**
     * Returns the SSID Boundary.
     *
     * @return the SSID Boundary
     */
    public Integer getSSIDSLPR() {

        return this.ssidsSLPR;
    }

    /**
     * Sets the SSID Boundary in the SLPR.
     * 
     * @param isLimited is only the SSID Boundary in the SLPR.
     */
    public void setSSIDSLPRLimit(boolean isLimited) {

        // The flag is stored and the SSID children are always dropped, even when the value does
        // not change.
        this.isSLPRLimited = isLimited;
        this.removeChildElements(SSIDLIST_DETAILTYPE);
    }

    /**
     * Returns if the SSID Boundary is only that in the SLPR.
     *
     * @return if the SSID Boundary is only that in the SLPR.
     */
    public boolean isSLPRLimited() {

        return this.isSLPRLimited;
    }

    /**
     * Open-V以外のLDEVを使用する機能が起動可能かを取得する.
     *
     * @return true: 起動可能
     */
    public boolean isEnableExceptOPENV() {

        boolean enableExceptOpenV = true;
        // With no temporary policy, the value comes from the director's policy; once setTempPolicy
        // has run, the flag set through setExceptOPENV wins.
        if (this.tempPolicy == null) {
            enableExceptOpenV =
                    this.volumeDirector.getPolicyInfo().isEnableExceptOpenV();
        } else {
            enableExceptOpenV = this.isExceptOPENV;
        }
        return enableExceptOpenV;
    }

    /**
     * Sets the boolean which shows the status of except OPEN-V.
     * @param value the booleanvalue.
     */
    public void setExceptOPENV(boolean value) {

        // This value is read only by isEnableExceptOPENV, and only after a temporary policy
        // exists.
        this.isExceptOPENV = value;
    }

    /***********************
     * private method
     ***********************/
    private AddVolumeData[] getTargetVolumes() {
        // Returns the director's current volume list, which is filled by discovery and shrunk by
        // requestRemoveVolume.
        return this.volumeDirector.getExtDev();
    }

    /**
     * Returns the list of SSID Boundary.
     *
     * @return the list of SSID Boundary.
     */
    private SsidInfo[] getSSIDBoundaries() {

        // Starts as an empty array so callers get an empty list rather than null.
        SsidInfo[] result = new SsidInfo[0];
        // The query uses the current boundary, which defaults to 0, and the SLPR-limit flag.
        SsidInfo[] ssids =
                SsidManager.getInstance().getSsidInfoList(this.ssidsSLPR.intValue()
                , this.isSLPRLimited);
        if (ssids != null) {
            result = ssids;
        }
        return result;
    }

}
