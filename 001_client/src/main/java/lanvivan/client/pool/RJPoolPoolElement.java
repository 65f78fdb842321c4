/*
 * Models one storage pool as a tree node in the pool screen: it holds the pool's settings,
 * capacity, usage and status, decides its icon and popup menu, and records change, delete and
 * restore requests with the supplier's apply data. initDetail(poolInfo) loads the server values
 * and keeps a second copy of several of them as "Init" snapshots; edits change only the current
 * copies, so isModify and the isModify* methods report a change by comparing the two. selectNode
 * builds the LDEV table for the pool on first selection, tallies volume counters and pushes them
 * to the free table panel. The menu handlers need showMenu to have run first, because it stores
 * the tree model, node, invoker and parent frame that they use.
 */
package lanvivan.client.pool;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_POOLInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailEUx;
import lanvivan.serverux.dataimpl.POOLIndex;

/**
 * <pre>
 * RJPoolPoolElement
 * <<showMenu>>
 *   checkMenu
 * <<menuItemActionPerformed>>
 *   actionChange
 *   actionDelete
 *   actionRestore
 * <<interface>>
 *   RJaMenuItemActionListener
 * </pre>
 */

public class RJPoolPoolElement extends RJPoolElement implements RJaContainMenu, RJaMenuItemActionListener {

    /** プールステータス / 閉塞 ブロックIN閉塞 */
    public static final int POOL_STS_BLKINSID           = 0x1000;
    /** プールステータス / 閉塞 ブロックIN/OUT閉塞 */
    public static final int POOL_STS_BLKINOUTSID        = 0x1001;
    /** プールステータス / 閉塞 フル */
    public static final int POOL_STS_PFULL              = 0x1002;
    /** プールステータス / 状態 プールnot作成 */
    public static final int POOL_STS_POOLNCRT           = 0x1003;
    /** プールステータス / 状態 プール作成 */
    public static final int POOL_STS_POOLCRT            = 0x1004;
    /** プールステータス / 状態 通常 */
    public static final int POOL_STS_NORMAL             = 0x1005;
    /** プールステータス / 状態 閾値超過 */
    public static final int POOL_STS_PFUS               = 0x1006;
    /** プールステータス / 状態 プール領域拡張 */
    public static final int POOL_STS_POOLEXT            = 0x1007;
    /** プールステータス / 状態 プール消去 */
    public static final int POOL_STS_POOLFREE           = 0x1008;

    /** プールステータス / 容量：TopVOL容量警告 **/
    public static final int POOL_STS_TOPPVBLK           = 0x10000;
    /** プールステータス / マスク値：ステータス値 **/
    public static final int POOL_STS_STSMASK            = 0x0000FFFF;
    /** プールステータス / マスク値：上位ビット値 **/
    public static final int POOL_STS_TOPMASK            = 0xFFFF0000;

    /** プール状態 プールID(初期値) **/
    private int poolIdInit = -1;
    /** プール状態 プールID **/
    private int poolId = -1;
    /** プール削除の有無 **/
    private boolean deletePool = false;
    /** プール状態 閾値(初期値) **/
    private int thresholdInit = 0;
    /** プール状態 閾値  **/
    private int threshold = 0;
    /** プール状態 閾値2 **/
    private int threshold2 = 0;
    /** プール状態 グレインサイズ(初期値) **/
    private int grainSizeInit = 1;
    /** プール状態 グレインサイズ **/
    private int grainSize = 1;
    /** プール状態 プール種別(初期値) **/
    private int poolKindInit = 1;
    /** プール状態 プール種別 **/
    private int poolKind = 1;

    /** プール状態 プール容量 **/
    private long capacity = 0;
    /** プール状態 プール消費済容量 **/
    private long used = 0;
    /** プール状態 プール使用率 **/
    private int usedPercent = 0;
    /** プールステータス **/
    private long status = 0;
    /** 閉塞状態(初期値)  **/
    private boolean blockedInit = false;
    /** 閉塞状態  **/
    private boolean blocked = false;
    /** プール容量警告の有無 **/
    private boolean warning = false;
    /** ボリューム数(初期値)  **/
    private int poolVolCountInit = 0;
    /** ボリューム数 **/
    private int poolVolCount = 0;

    /** CLPR番号  **/
    private int clprNo = -1;
    /** CLPR名  **/
    private String clprName = null;

    /** 配下のLDEVの詳細情報.内部ボリューム数 **/
    private int intVOLCount = 0;
    /** 配下のLDEVの詳細情報.外部ボリューム数 **/
    private int extVOLCount = 0;
    /** 配下のLDEVの詳細情報.キャッシュモード有効数 **/
    private int cacheEnableCount = 0;
    /** 配下のLDEVの詳細情報.キャッシュモード無効数 **/
    private int cacheDisableCount = 0;
    /** 配下のLDEVの詳細情報.FCドライブ数 **/
    private int intFCDriveCount = 0;
    /** 配下のLDEVの詳細情報.SATAドライブ数 **/
    private int intSATADriveCount = 0;
    /** 配下のLDEVの詳細情報.SSDドライブ数 **/
    private int intSSDDriveCount = 0;
    /** 配下のLDEVの詳細情報.データ暗号有効数 **/
    private int encEnableCount = 0;
    /** 配下のLDEVの詳細情報.データ暗号無効数 **/
    private int encDisableCount = 0;
    /** 配下のLDEVの詳細情報.RAIDレベル **/
    private int raidLevel = -1;

    /** メニュー項目名リスト **/
    private String[] menuItems = {
        RJcGuide.text("Pool/PopupChangePoolInfo")
       ,RJcGuide.text("Pool/PopupDeletePoolInfo")
       ,RJcGuide.text("Pool/PopupRestorePoolInfo")
                                    };
    /** 表示位置の起点 **/
    private Component parent = null;
    /** 表示位置の起点 **/
    private JComponent invoker;

    /** ツリーデータ **/
    private DefaultTreeModel treeModel = null;
    /** ツリーノード **/
    private RJaTreeNode node = null;

    /**
     * 初期化直後のみ true
     */
    private boolean initFlag = true;

    /**
     * コンストラクタ
     *
     * @param poolId プールID
     */
    public RJPoolPoolElement(int poolId){
        // Leaves the supplier and tree panel null, so treeModel stays null until showMenu sets it,
        // and initDetail with a non-null poolInfo would fail at its logging call, which uses the
        // supplier.
        this(poolId, null, null);
    }

    /**
     * コンストラクタ
     *
     * @param poolId プールID
     * @param supplier
     * @param treePanel
     */
    public RJPoolPoolElement(int poolId, RJPoolDataSupplier supplier, RJcTreePanel treePanel){
        // The pool id, as a string, is the key passed to the base element.
        super(String.valueOf(poolId), supplier, treePanel);
        this.poolId = poolId;
        children = new ArrayList();

        // The tree model is cached only when a panel is given; showMenu replaces it with the model
        // it receives.
        if(treePanel != null){
            treeModel = (DefaultTreeModel)treePanel.getTreeModel();
        }
    }

    /**
     * 初期設定
     *
     * @param poolInfo プール詳細情報
     */
    public void initDetail(Robj_interface_POOLInfoDetail poolInfo){
        // Only this method sets poolIdInit. If it is never called, poolIdInit stays -1, so
        // isNewPool returns true and actionDelete and checkMenu treat the pool as newly created.
        poolIdInit = poolId;
        if(poolInfo != null){
            // Threshold, grain size and kind are each stored as both the snapshot and the current
            // value, and later edits touch only the current one; threshold2 has no snapshot and is
            // not part of the change check.
            thresholdInit = threshold = poolInfo.getSPoolThreshold();
            threshold2 = poolInfo.getSPoolFixThreshold();
            grainSizeInit = grainSize = poolInfo.getSPoolGrainSize();
            poolKindInit = poolKind = poolInfo.getByPoolKind();
            // Both capacity and used are scaled by the same factor of 1024, so the ratio used in
            // calcUsedPercent is unaffected.
            capacity = poolInfo.getLPoolCapa() * 1024L;
            used = poolInfo.getLPoolUsed() * 1024L;
            status = poolInfo.getLPoolStatus();
            // Must run after status, the thresholds, kind, capacity and used are assigned above,
            // because initUsedPercent reads all of them.
            initUsedPercent();

            // Logging here needs a non-null supplier; the status is written as eight hex digits.
            String logStrBuff = new StringBuffer("ID=").append(poolId).
                                append(", Threshold1=").append(poolInfo.getSPoolThreshold()).
                                append(", Threshold2=").append(poolInfo.getSPoolFixThreshold()).
                                append(", Kind=").append(poolInfo.getByPoolKind()).
                                append(", Status=").append("[0x").append(supplier.toHexString2(status, 8)).append("]").
                                append(", Capa=[").append(poolInfo.getLPoolCapa()).
                                         append(", ").append(poolInfo.getLPoolUsed()).
                                     append("]").
                                append(", LDEVCount=[").append(poolInfo.getIPoolVolNum()).
                                     append("]").
                                toString();
            supplier.putLog("[Pool]", "[QSPoolInfo]", logStrBuff);

            // ブロックIN閉塞、ブロックIN/OUT閉塞、フルの場合は閉塞状態とする。
            if     (  ((status & 0x0000FFFF) == POOL_STS_BLKINSID)
                   || ((status & 0x0000FFFF) == POOL_STS_BLKINOUTSID)
                   || ((status & 0x0000FFFF) == POOL_STS_PFULL)    ){
                blocked = true;
                blockedInit = true;
            }
            // The upper half must equal 0x10000 exactly. Status 0x11005 gives a normal state with
            // a warning; 0x31005 has upper half 0x30000, so no warning is set.
            if((status & POOL_STS_TOPMASK) == POOL_STS_TOPPVBLK){
                warning = true;
            }

            // The volume count is snapshotted like the other settings, so the increment and
            // decrement methods make isModifyPoolVolCount true.
            poolVolCountInit =
            poolVolCount = poolInfo.getIPoolVolNum();
        }
    }

    /**
     * プールの使用率を初期設定します。
     */
    private void initUsedPercent(){
        // Takes the arithmetic percentage, then forces it to agree with the state the pool
        // reports, so the icon and menu checks match the status.
        calcUsedPercent();
        int wThreshold = threshold;
        // For kind 2, the effective threshold is the smaller of the two thresholds. For example,
        // thresholds 80 and 70 give 70.
        if(poolKind == 2){
            // プール種別2の場合は閾値1、閾値2の小さい方を判定閾値とする。
            wThreshold = (threshold < threshold2 ? threshold : threshold2);
        }
        // With thresholds 70 and 70, a NORMAL pool at 75% is shown as 69%. A PFUS pool at 60% is
        // raised to 70%.
        if(((status & 0x0000FFFF) == POOL_STS_NORMAL) && (usedPercent >= wThreshold)) {
            usedPercent = wThreshold - 1;
        }
        else if(((status & 0x0000FFFF) == POOL_STS_PFUS) && (usedPercent < wThreshold)){
            usedPercent = wThreshold;
        }
        else if(((status & 0x0000FFFF) == POOL_STS_PFUS) && (usedPercent == 100)){
            usedPercent = 99;
        }
        else if((status & 0x0000FFFF) == POOL_STS_PFULL){
            usedPercent = 100;
        }

    }

    /**
     * プールの使用率を計算します。
     * 0%より大きく1%未満の場合は切り上げ、それ以外は小数点以下を切り捨てます。
     */
    private void calcUsedPercent(){
        // Example: used 805 and capacity 1000 give 80.5, which floors to 80. If capacity is 0, the
        // double division yields NaN (cast to 0) when used is also 0, or Infinity (cast to
        // Integer.MAX_VALUE) otherwise.
        double rawData = (double)(used * 100) / (double)capacity;
        // A tiny non-zero usage is not shown as 0. For example, used 1 and capacity 1000 give 0.1,
        // which rounds up to 1.
        if((rawData > 0) && (rawData < 1)){
            usedPercent = (int)(Math.ceil(rawData));
        }
        else{
            usedPercent = (int)(Math.floor(rawData));
        }
    }

    /**
     * 初期設定
     *
     * @param application RJPoolApplyItem
     */
    public void initDetail(RJPoolApplyItem application){
        // Overwrites only the current values and not the Init snapshots, so any differing value
        // makes isModify true. A null application changes nothing.
        if(application != null){
            threshold = application.getThreshold();
            threshold2 = application.getFixThreshold();
            grainSize = application.getGrainSize();
            poolKind = application.getKind();
        }
    }

    /**
     *ノードを選択したときの動作を定義します。
     *<b>処理概要</b>
     * RJPoolPoolElement配下のRJPoolLdevElementを検索しテーブルモデルに設定します。
     *<b>取扱いについて</b>
     * 一度この処理を実行すると以降の詳細は保持していたデータを使用します。
     *
     * @param node RJaTreeNode
     */
    public void selectNode(RJaTreeNode node){
        // The node is kept for the nodeChanged calls made by later menu actions.
        this.node = node;
        RJPoolPoolTablePanel tablePanel = ((RJPoolPoolTablePanel)treePanel.getTablePanel());
        // The table is built only while model is null; later selections reuse it, so the counters
        // below are recomputed only on that first build.
        if(model == null){
            // The counters are reset before the LDEV loop so that a rebuild does not add to
            // earlier totals.
            intVOLCount = 0;
            extVOLCount = 0;
            cacheEnableCount = 0;
            cacheDisableCount = 0;
            intFCDriveCount = 0;
            intSATADriveCount = 0;
            intSSDDriveCount = 0;
            encEnableCount = 0;
            encDisableCount = 0;
            raidLevel = -1;

            // A saved model is reused before a new one is created.
            model = saveModel;
            if(model == null){
                model = new RJPoolPoolLdevTableModel(supplier);
            }

            // Rows are added between beginSetting and completeSetting, after createTable has
            // attached the model to the panel.
            model.beginSetting();

            tablePanel.createTable(this, model);

            // The supplier looks up the pool's LDEVs by a POOLIndex whose id is the pool id
            // narrowed to short.
            POOLIndex key = new POOLIndex();
            key.sPoolId = (short)poolId;

            ArrayList dataList = supplier.getPoolLDEV(key);
            Robj_interface_RJiLDEVInfoDetailEUx poolLDEV;
            for(int i = 0; i < dataList.size(); i++){
                poolLDEV = (Robj_interface_RJiLDEVInfoDetailEUx)dataList.get(i);
                RJPoolLdevElement element = new RJPoolLdevElement(
                                                                  poolLDEV.getSLDKC()
                                                                 ,poolLDEV.getSCU()
                                                                 ,poolLDEV.getSLDEV()
                                                                 ,supplier
                                                                 ,treePanel
                                                                 );

                element.initDetail(poolId, poolLDEV);

                // CLPR number and name are overwritten for each LDEV, so the values from the last
                // row in dataList remain; the RAID level set below works the same way.
                setClprNo(element.getClprNo());
                setClprName(element.getClprName());

                // External volumes are split by cache mode, while every internal volume counts as
                // cache-enabled.
                if(element.isExternal()){
                    incrementExtVOLCount();
                    if(element.isCacheMode()){
                        incrementCacheEnableCount();
                    }
                    else{
                        incrementCacheDisableCount();
                    }
                }
                else{
                    incrementIntVOLCount();
                    incrementCacheEnableCount();
                }

                // HDD type 0 counts as FC and 5 as SSD; any other value, including unknown ones,
                // counts as SATA.
                switch(element.getHDDType()){
                    case 0:
                        incrementIntFCDriveCount();
                        break;
                    case 5:
                        incrementIntSSDDriveCount();
                        break;
                    default:
                        incrementIntSATADriveCount();
                        break;
                }

                if(element.isEncryption()){
                    incrementEncEnableCount();
                }
                else{
                    incrementEncDisableCount();
                }

                setRaidLevel(element.getRaidLevel());

                model.addRow(element);
            }
            model.completeSetting();
            tablePanel.completedTable();

        }
        else{
            // Reuses the already-built model, so the table shows the rows and counters from the
            // first build.
            tablePanel.createTable(this, model);
        }

        // The log records how many rows the model holds, in both the build path and the reuse
        // path.
        StringBuffer logStrBuff = new StringBuffer("ID=").append(poolId).
                               append(", LDEVCount=[").append(model.getRowCount()).
                                    append("]");
        supplier.putLog("[Pool]", "[POOLgetPoolVolInfo]", logStrBuff.toString());

        // This local variable shadows the field with the pool-specific panel type. The free table
        // panel receives only whether each counter is above zero, plus the CLPR, kind and RAID
        // values.
        RJPoolTreePanel treePanel = (RJPoolTreePanel)this.treePanel;
        if(treePanel != null){
            treePanel.getPoolInfoPanel().setElement(this);
            treePanel.getFreeTablePanel().setClprNo(clprNo);
            treePanel.getFreeTablePanel().setPoolKind(poolKind);
            treePanel.getFreeTablePanel().setIntVOLInfo(intVOLCount > 0);
            treePanel.getFreeTablePanel().setExtVOLInfo(extVOLCount > 0);
            treePanel.getFreeTablePanel().setCacheModeEnable(cacheEnableCount > 0);
            treePanel.getFreeTablePanel().setCacheModeDisable(cacheDisableCount > 0);
            treePanel.getFreeTablePanel().setIntFCDrive(intFCDriveCount > 0);
            treePanel.getFreeTablePanel().setIntSATADrive(intSATADriveCount > 0);
            treePanel.getFreeTablePanel().setIntSSDDrive(intSSDDriveCount > 0);
            treePanel.getFreeTablePanel().setEncEnable(encEnableCount > 0);
            treePanel.getFreeTablePanel().setEncDisable(encDisableCount > 0);
            treePanel.getFreeTablePanel().setRaidLevel(raidLevel);

            treePanel.getCenterPanel().initLdkcComboBox(supplier.getLDKCIndex());    // LDKC一覧を設定します。
        }
    }

    /**
     * アイコンのイメージを返します。
     *
     * @param selected ノード選択の監視
     * @return イメージ
     */
    public Icon getIcon(boolean selected){
        // 表示するアイコンを求める
        int result = 7;
        // Icon index rules: 7 is the default, 9 means usage is over the threshold, and 8 means
        // blocked or warned, which overrides 9. Deletion adds 3, giving 10, 11 or 12.
        int wThreshold = threshold;

        if(poolKind == 2){
            // プール種別2の場合は閾値1、閾値2の小さい方を判定閾値とする。
            wThreshold = (threshold < threshold2 ? threshold : threshold2);
        }
        // A threshold of 0 turns off the over-threshold icon.
        if((wThreshold != 0) &&(usedPercent >= wThreshold)){
            result = 9;
        }

        if(blocked || warning)
            result = 8;

        // 削除対象のプールは削除用アイコンを使用する
        if(deletePool)
            result += 3;

        // Example: a blocked pool marked for deletion gives 8 + 3 = 11.
        return RJPoolIconTable.getIcon(result);
    }

    /**
     *
     * @param o Object
     * @return 同じノードの条件
     */
    public boolean equals(Object o){
        // Equality depends only on the pool id, matching hashCode, so two elements for the same
        // pool are treated as the same node.
        boolean result = false;

        if(o instanceof RJPoolPoolElement){
            if(this.poolId == ((RJPoolPoolElement)o).getPoolId())
                result = true;
        }

        return result;
    }

    /**
     * ハッシュコードを返します。
     *
     * @return プールID
     */
    public int hashCode(){
        return this.poolId;
    }

    /**
     * ツリーのソート順序
     *
     * @param o
     * @return 結果
     */
    public int compareTo(Object o){
        int result = 0;

        if(o instanceof RJPoolPoolElement){
            // Orders pools by ascending id through subtraction; an object of another type compares
            // as equal (0).
            result = this.poolId - ((RJPoolPoolElement)o).getPoolId();
        }

        return result;
    }

    /**
     * ツリーに表示する文字列を返します。
     *
     * @return 表示文字列
     */
    public String toString(){
        // The localized pattern is formatted with the pool id as its only argument.
        String msg = RJcGuide.text("Pool/NodePool");
        Object[] obj = {new Integer(poolId)};
        msg = new MessageFormat(msg).format(obj);

        return msg;
    }

    /**
     * ノードの値をセットします。
     * <<インターフェースRJaContainMenuへの追加>>
     * @param node RJaTreeNode
     */
    public void setTreeNode(RJaTreeNode node){
        this.node = node;
    }

    /**
     * 変更操作の実行の判断値を返します。
     *
     * @return 変更の有無
     */
    protected boolean isModify(){
        boolean result = false;

        // threshold2 is not compared, so a change to it alone does not count as a modification.
        if((poolIdInit    != poolId)
         ||(thresholdInit != threshold)
         ||(grainSizeInit != grainSize)
         ||(poolKindInit  != poolKind )
         ||(blockedInit   != blocked   )
         ||(poolVolCountInit != poolVolCount))
            result = true;

        // A pool marked for deletion always counts as modified.
        if(deletePool) result = true;

        return result;
    }

    /*****************************************************************************
    *
    * プール領域
    *
    ******************************************************************************/

    /**
     * プールIDを返します。
     *
     * @return プールID
     */
    public int getPoolId(){
        return poolId;
    }

    /**
     * RJPoolPoolElementの新規作成有無を返します。
     *
     * @return RJPoolPoolElementの新規作成有無
     */
    public boolean isNewPool(){
        // True when initDetail(poolInfo) was never called, because poolIdInit is then still -1.
        return (poolIdInit != poolId);
    }

    /**
     * プール削除の有無を返します。
     *
     * @return プール削除の有無
     */
    public boolean isDeletePool(){
        return deletePool;
    }

    /**
     * 閾値を返します。
     *
     * @return 閾値
     */
    public int getThreshold(){
        return threshold;
    }

    /**
     * 閾値２を返します。
     *
     * @return 閾値2
     */
    public int getThreshold2(){
        return threshold2;
    }

    /**
     * プール閾値の変更の有無を返します。
     *
     * @return 閾値変更の有無
     */
    public boolean isModifyThreshold(){
        return (thresholdInit != threshold);
    }

    /**
     * プールグレインサイズを返します。
     *
     * @return プールグレインサイズ
     */
    public int getGrainSize(){
        return grainSize;
    }

    /**
     * プール種別を返します。
     *
     * @return プール種別
     */
    public int getPoolKind(){
        return poolKind;
    }

    /**
     * プール種別変更の有無を返します。
     *
     * @return プール種別変更の有無
     */
    public boolean isModifyPoolKind(){
        return (poolKindInit != poolKind);
    }

    /**
     * プール容量を返します。
     *
     * @return プール容量
     */
    public long getCapacity(){
        return capacity;
    }

    /**
     * プール容量を加算します。
     *
     * @param volCap 加算する容量
     */
    public void addCapacity(long volCap){
        // Only whole multiples of 256 are added. For example, volCap 1000 adds 1000 - 232 = 768.
        // The usage is then recomputed without the status clamping that initUsedPercent applies.
        capacity += volCap - (volCap % 256);
        calcUsedPercent();
        // Blocked is derived purely from the new usage here, which replaces any earlier blocked
        // value.
        if(usedPercent >= 100){
            blocked = true;
        }
        else{
            blocked = false;
        }
    }

    /**
     * プール容量をGBサイズに換算して返します。
     *
     * @return プール容量サイズ
     */
    public String toCapacityString(){
        // Both capacity and used are converted for display by the same RJComUty routine, followed
        // by the localized unit label.
        return new StringBuffer().append(RJComUty.ktoGSlong(capacity)).append(" ").
                                                            append(RJcGuide.text("Pool/CapacityGB")).
               toString();
    }

    /**
     * プール消費済容量を返します。
     *
     * @return プール消費済容量
     */
    public long getUsed(){
        return used;
    }

    /**
     * プール消費済容量をGBサイズに換算して返します。
     *
     * @return プール使用済容量
     */
    public String toUsedString(){
        return new StringBuffer().append(RJComUty.ktoGSlong(used)).append(" ").
                                                        append(RJcGuide.text("Pool/CapacityGB")).
               toString();
    }

    /**
     * プール使用率を返します。
     *
     * @return プール使用率
     */
    public int getUsedPercent(){
        return usedPercent;
    }

    /**
     * プールステータスを返します。
     *
     * @return プールステータス
     */
    public long getStatus(){
        return status;
    }

    /**
     * プールの閉塞の有無を返します。
     *
     * @return プールの閉塞の有無
     */
    public boolean isBlocked(){
        return blocked;
    }

    /**
     * プール閉塞状態の変更の有無を返します。
     *
     * @return プール閉塞状態変更の有無
     */
    public boolean isModifyBlocked(){
        return (blockedInit != blocked);
    }

    /**
     * プール容量警告の有無を返します。
     *
     * @return プール容量警告の有無
     */
    public boolean isTopVOLWarning(){
        return warning;
    }

    /**
     * プール-LDEV数を返します。
     *
     * @return プール-LDEV数
     */
    public int getPoolVolCount(){
        return poolVolCount;
    }

    /**
     * プール-LDEV数の変更の有無を返します。
     *
     * @return プール-LDEV数の変更の有無
     */
    public boolean isModifyPoolVolCount(){
        return (poolVolCountInit != poolVolCount);
    }

    /**
     * プール-LDEV数を増やします。
     */
    public void incrementPoolVolCount(){
        // Requires node and treePanel to be set; nodeChanged lets the tree redraw this node's
        // label and icon.
        poolVolCount++;
        ((DefaultTreeModel)treePanel.getTreeModel()).nodeChanged(node);
        treePanel.refresh();
    }

    /**
     * プール-LDEV数を減らします。
     */
    public void decrementPoolVolCount(){
        poolVolCount--;
        // When the last volume is removed, the CLPR and RAID values are reset to their "none"
        // values, so toClprString returns an empty string.
        if(poolVolCount <= 0){
            clprNo = -1;
            clprName = null;
            raidLevel = -1;
        }
        ((DefaultTreeModel)treePanel.getTreeModel()).nodeChanged(node);
        treePanel.refresh();
    }

    /**
     * CLPR番号を返します。
     *
     * @return CLPR番号
     */
    public int getClprNo(){
        return clprNo;
    }

    public void setClprNo(int clprNo){
        this.clprNo = clprNo;
    }

    /**
     * CLPR名を返します。
     *
     * @return CLPR名
     */
    public String getClprName(){
        return clprName;
    }

    public void setClprName(String clprName){
        this.clprName = clprName;
    }

    /**
     * CLPR番号・CLPR名称をテーブルモデルに設定する形式に編集して返します。
     *
     * @return CLPR表示文字列
     */
    public String toClprString(){
        String retStr = "";
        // A negative CLPR number means none is known, and an empty string is returned.
        if(clprNo >= 0){
            retStr = RJcElement.toClprString(new Integer(clprNo), clprName);
        }
        return retStr;
    }

    /**
     * ツリーノードのLDEVの詳細情報-内部ボリューム数を加算します。
     */
    public void incrementIntVOLCount(){
        // The tally counters are filled by selectNode and adjusted by callers. Decrements have no
        // lower bound, and selectNode passes only "greater than zero" on to the free table panel.
        intVOLCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-内部ボリューム数を減算します。
     */
    public void decrementIntVOLCount(){
        intVOLCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-外部ボリューム数を加算します。
     */
    public void incrementExtVOLCount(){
        extVOLCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-外部ボリューム数を減算します。
     */
    public void decrementExtVOLCount(){
        extVOLCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-キャッシュモード有効数を加算します。
     */
    public void incrementCacheEnableCount(){
        cacheEnableCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-キャッシュモード有効数を減算します。
     */
    public void decrementCacheEnableCount(){
        cacheEnableCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-キャッシュモード無効数を加算します。
     */
    public void incrementCacheDisableCount(){
        cacheDisableCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-キャッシュモード無効数を減算します。
     */
    public void decrementCacheDisableCount(){
        cacheDisableCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-FCドライブ数を加算します。
     */
    public void incrementIntFCDriveCount(){
        intFCDriveCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-FCドライブ数を減算します。
     */
    public void decrementIntFCDriveCount(){
        intFCDriveCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-SATAドライブ数を加算します。
     */
    public void incrementIntSATADriveCount(){
        intSATADriveCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-SATAドライブ数を減算します。
     */
    public void decrementIntSATADriveCount(){
        intSATADriveCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-SSDドライブ数を加算します。
     */
    public void incrementIntSSDDriveCount(){
        intSSDDriveCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-SSDドライブ数を減算します。
     */
    public void decrementIntSSDDriveCount(){
        intSSDDriveCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-データ暗号有効数を加算します。
     */
    public void incrementEncEnableCount(){
        encEnableCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-データ暗号有効数を減算します。
     */
    public void decrementEncEnableCount(){
        encEnableCount--;
    }

    /**
     * ツリーノードのLDEVの詳細情報-データ暗号無効数を加算します。
     */
    public void incrementEncDisableCount(){
        encDisableCount++;
    }

    /**
     * ツリーノードのLDEVの詳細情報-データ暗号無効数を減算します。
     */
    public void decrementEncDisableCount(){
        encDisableCount--;
    }

    /*****************************************************************************
    *
    * ポップアップメニュー関連
    *
    ******************************************************************************/

    /**
     * ポップアップメニューを表示します。
     *
     * @param owner ツリーパネル
     * @param x     表示位置/X座標
     * @param y     表示位置/Y座標
     * @param treeModel ツリーモデル
     * @param node  ツリーノード
     */
    public void showMenu(JComponent owner, int x, int y, DefaultTreeModel treeModel, RJaTreeNode node){
        // These values are stored for the menu handlers, which run after this method returns.
        this.treeModel = treeModel;
        this.node = node;
        this.invoker = owner;

        RJaPopupMenuSTD popup = null;
        if(menuItems != null){
            if(popup == null){
                // The popup's items follow the order of menuItems, and checkMenu and
                // menuItemActionPerformed both rely on positions 0, 1 and 2.
                popup = new RJaPopupMenuSTD(this, menuItems);
            }
            // checkMenu returns null when no item is enabled, and then no menu is shown.
            popup = (RJaPopupMenuSTD)checkMenu(popup);
            if(popup != null){
                Component comp = owner.getParent();

                // 親フレームを取得する。
                int disX = x;
                int disY = y;
                // Walks up the component parents until it reaches a Frame. That frame becomes the
                // dialog owner in actionChange, and it is null if there is no Frame ancestor.
                while((comp != null) && !(comp instanceof Frame)){
                    disX += comp.getX();
                    disY += comp.getY();
                    comp = comp.getParent();
                }
                parent = comp;

                popup.show(owner, x, y);
            }
        }
    }

    /**
     * ポップアップメニューの表示を決定します
     * @param popup RJaPopupMenu
     * @return null:キャンセル
     */
    private JPopupMenu checkMenu(JPopupMenu popup){
        boolean menu = false;

        ((JMenuItem)popup.getComponent(0)).setEnabled(false);
        ((JMenuItem)popup.getComponent(1)).setEnabled(false);
        ((JMenuItem)popup.getComponent(2)).setEnabled(false);

        // All three items start disabled, and each is enabled only if its own condition holds.
        RJPoolApplyData apply = supplier.getApplyData();
        // The change item requires usage under 95%, no blocked state, no TopVOL warning and a
        // passing PP check for the pool kind.
        if(  apply.isOK(4)                                    // 可変情報変更を許可
           &&(usedPercent < 95)                               // 使用率95%未満
           &&(!isBlocked())                                   // 閉塞解除状態
           &&(!isTopVOLWarning())                             // TopVOL容量警告なし
           &&(supplier.isPPCheck(poolKind))                   // PPチェック
           ){
            ((JMenuItem)popup.getComponent(0)).setEnabled(true);
            menu = true;
        }

        // Delete is also allowed for a new pool (poolIdInit below 0) whose volumes have all been
        // removed, even without the isOK(16) check.
        if(   (apply.isOK(16) && isDeleteCondition())
            // 新規プールに割り当てたLDEVをすべて空き領域に戻した場合、削除可能とする。
            || (poolIdInit < 0 && poolVolCount == 0)   ){
            ((JMenuItem)popup.getComponent(1)).setEnabled(true);
            menu = true;
        }

        // Restore depends on isOK(8) and isRestoreCondition.
        if(   apply.isOK(8)
            &&(isRestoreCondition())                           // 容量閉塞解除可能
            ){
            ((JMenuItem)popup.getComponent(2)).setEnabled(true);
            menu = true;
        }

        // Returning null tells showMenu to show nothing.
        return (menu ? popup : null);
    }

    /**
     * プール状態により、プールの削除可能状態を判断します。
     *
     * @return 削除可否
     */
    public boolean isDeleteCondition(){
        boolean result = false;

        // Kind 1 can be deleted only when nothing is used, and kind 2 only when the supplier
        // reports no relation for this pool id. Any other kind, or a pool already marked for
        // deletion, cannot be deleted.
        if(poolKind == 1){
            result = (    (used == 0)                                   // 使用済容量ゼロが削除条件
                       && !deletePool);
        }
        else if(poolKind == 2){
            POOLIndex key = new POOLIndex();
            key.setSPoolId((short)poolId);
            result = (  !supplier.isRelation(key)                        // 関係情報が存在しないことが削除条件
                        && !deletePool
                     );
        }

        return result;
    }

    /**
     * プールの容量閉塞の解除可能状態を判断します。
     *
     * @return 閉塞解除可否
     */
    public boolean isRestoreCondition(){
        // A full pool stays blocked here even though it is shown as blocked; only a blocked pool
        // that is not full and has no TopVOL warning can be restored.
        return (    isBlocked()                                        // 容量閉塞状態プール
                 && !isTopVOLWarning()                                 // TopVOL容量警告なし
                 && ((status & 0x0000FFFF) != POOL_STS_PFULL)          // フル状態ではない
                 && supplier.isPPCheck(poolKind)                       // PPチェック
               );
    }

    /**
     * ポップアップメニュー選択時の動作を定義します。
     *
     * @param e     ActionEvent
     * @param type  メニュータイプ
     */
    public void menuItemActionPerformed(ActionEvent e, int type){
        JComponent invoker = (JComponent)e.getSource();
        // The type value is the item's index in menuItems: 0 for change, 1 for delete, 2 for
        // restore.
        switch(type){
            case 0:
                // プール状態変更
                actionChange();
                break;
            case 1:
                // プール削除
                actionDelete();
                break;
            case 2:
                // 容量閉塞解除
                actionRestore();
                break;
        }
        // Uses the invoker stored by showMenu rather than the event source, so showMenu must have
        // run first.
        this.invoker.revalidate();
        this.invoker.repaint(1);

        RJPoolTreePanel treePanel = (RJPoolTreePanel)this.treePanel;
        if(treePanel != null){
            // After any action, the info panel is pointed back at this element and the free table
            // panel is refreshed.
            treePanel.getPoolInfoPanel().setElement(this);
            treePanel.getFreeTablePanel().valueChanged(null);
        }
    }

    /**
     * プール状態変更のためのダイアログを表示し、結果を編集します。
     */
    private void actionChange(){
        // データセット
        RJPoolInfoDialog diag = new RJPoolInfoDialog((Frame)parent);

        // The dialog starts from the current threshold, usage, grain size and kind.
        RJPoolApplyItem item = new RJPoolApplyItem(poolId);
        item.setThreshold(threshold);
        item.setUsedPercent(usedPercent);
        item.setGrainSize(grainSize);
        item.setKind(poolKind);
        diag.show(item, poolKind);

        // プール状態取得
        RJPoolApplyItem poolInfo = diag.getResult();
        // A null result leaves every value unchanged.
        if(poolInfo != null){
            // Only the threshold is taken from the dialog result; grain size and kind in the
            // result are not applied here.
            if(threshold != poolInfo.getThreshold()){
                threshold = poolInfo.getThreshold();
                poolInfo.setThreshold(threshold);
                // Setting the threshold back to its initial value marks the request invalid before
                // it is handed to apply data.
                if(threshold == thresholdInit)
                    poolInfo.setInvalidity(true);

                RJPoolApplyData apply = supplier.getApplyData();
                apply.changePoolInfo(poolInfo);

                // Redraws the node so that its icon reflects the new threshold.
                treeModel.nodeChanged(node);
            }
        }
    }

    /**
     * プール削除の動作を定義します。<br>
     * 確認メッセージでOKが選択された場合、新規に作成したプールは作成を取り消し、
     * 既存のプールは削除に含めます。
     */
    private void actionDelete(){
        Object[] options = {
                      RJComUty.CAPTION_MSG_OK,
                      RJComUty.CAPTION_MSG_CANCEL};
        RJDataMsg mes = supplier.getMessage(311059602); // プール削除を実行しますか？
        int resultValue = supplier.showMessage(
                             supplier.getParentPanel(), mes,
                             JOptionPane.YES_NO_OPTION,
                             options, options[0]);

        // A pool with no server snapshot is removed from the tree outright, while an existing pool
        // is only marked for deletion.
        if(resultValue == JOptionPane.YES_OPTION){
            if(poolIdInit < 0){
                // 新規に作成したプールの場合は、作成操作をキャンセルする
                deleteNewPool();
            }
            else{
                deletePool();
            }
        }
    }

	/**
	 * 既存のプールを削除に含めます。
	 */
    public void deletePool(){

        // Registers the deletion request with apply data before marking the pool.
        RJPoolApplyItem item = new RJPoolApplyItem(poolId);
        // プール削除
        RJPoolApplyData apply = (supplier.getApplyData());
        apply.deletePoolInfo(item);

        // The flag changes the icon (+3), makes isModify true and blocks a second delete through
        // isDeleteCondition.
        deletePool = true;

        treeModel.nodeChanged(node);

        // 配下にあるLDEVオブジェクトのプールIDを無効値にする
        RJPoolLdevElement ldev;
        // Every child LDEV in children is given pool id -1.
        for(Iterator iterator = children.iterator(); iterator.hasNext();){
            ldev = (RJPoolLdevElement)iterator.next();
            ldev.setPoolId(-1);
        }
    }

    /**
     * 新規に作成したプールを削除します。<br>
     * 無効化した削除申請を登録し、ツリーからノードを取り除きます。<br>
     * ツリーにLDEVが1件も残らない場合は、LDKC・CUの選択肢を初期化します。
     */
    private void deleteNewPool(){

        // The request is registered as invalid, so the creation is withdrawn rather than a
        // deletion being sent for it.
        RJPoolApplyItem item = new RJPoolApplyItem(poolId);
        item.setInvalidity(true);
        RJPoolApplyData apply = (supplier.getApplyData());
        apply.deletePoolInfo(item);

        // The node is removed from the tree right away, unlike deletePool, which keeps the node.
        treePanel.removeNode(node);

        RJaTreeNode root = treePanel.getRootNode();
        int count = 0;
        // Counts the grandchildren of the root, meaning the LDEV nodes under all pool nodes.
        for(int i = 0; i < root.getChildCount(); i ++){
            count += root.getChildAt(i).getChildCount();
        }
        RJPoolTreePanel treePanel = (RJPoolTreePanel)this.treePanel;

        // When no LDEV remains in the tree, the LDKC and CU choices are cleared.
        if(count == 0){
            treePanel.getCenterPanel().initLdkcComboBox(null);
            treePanel.getCenterPanel().initCuComboBox(null);
        }
    }

    /**
     * 容量閉塞の解除を確認し解除を実行します。
     */
    private void actionRestore(){
        Object[] options = {
                      RJComUty.CAPTION_MSG_OK,                             // OK
                      RJComUty.CAPTION_MSG_CANCEL};                        // キャンセル
        RJDataMsg mes = supplier.getMessage(311059603);        // 容量閉塞を解除しますか？
        int resultValue = supplier.showMessage(
                             supplier.getParentPanel(), mes,
                             JOptionPane.YES_NO_OPTION,
                             options, options[0]);

        if(resultValue == JOptionPane.YES_OPTION){
            restorePool();
        }
    }

    /**
     * 容量閉塞を解除します
     */
    public void restorePool(){
        // Clearing blocked makes isModifyBlocked true for a pool that was loaded as blocked.
        blocked = false;

        RJPoolApplyItem item = new RJPoolApplyItem(poolId);
        RJPoolApplyData apply = (supplier.getApplyData());
        apply.restorePoolInfo(item);

        treeModel.nodeChanged(node);
    }

    /**
     * Also called once per LDEV by selectNode, so the last value set there remains.
     */
    public void setRaidLevel(int raidLevel){
        this.raidLevel = raidLevel;

    }

}
