/*
 * Supplies storage-configuration data to the monitor screens: parity groups, LDEVs, CU and LDKC
 * indexes, CHA details, CLPR names, pool and AOU relations, owner IDs and function bits, held in
 * fields several of which clearAllCache resets. Reads go one of two ways: through controlCache,
 * keyed by an RJDataMethodInfo naming the call and its arguments, or through the controller
 * sequence waitControl, request call, confirm with a function name, then fetch of the result.
 * Arrays taken from a shared source are cloned before sorting, and later binary searches depend on
 * that sorted order. Lookups such as getPGNumber, getRepresentivePG and getOwnerID build on these
 * cached lists.
 */
package lanvivan.client.monitor.com;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataMethodInfo;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_POOLInfoDetail;
import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_SvpFuncBitsList;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.arg.monitor.HIHsmLdevArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmAutoPlanProgress;
import lanvivan.serverux.data.HIHsmLdevInfo;
import lanvivan.serverux.data.HIHsmManualPlanProgress;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.applymarker.ApplyMonitor;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_OUT;
import lanvivan.serverux.dataimpl.PRMCLPRName;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_IN;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_OUT;

/**
 * データの対応付けを行うコンバータ。相互変換を行うメソッドを格納する。
 * 
 */
public class RJHihDataSupplierH extends RJHihAbstractDataSupplier {

    protected final static boolean newInterface                     = true  ;
    
    // キャッシュ
    protected Robj_interface_DKCgetAllPGNumber[]                allPgInfo   = null;
    /**
     * CHA details from the first getCHAInfoDetail call that succeeded; null until then, and reset
     * by clearAllCache.
     */
    protected Robj_interface_RJiCHAInfoDetail[]               chaInfo     = null;
    /**
     * LPR controller fetched once by getLPRControler and reused until clearAllCache.
     */
    protected RJDataLPRControler                lprController   = null;
    /**
     * Lazily built map from each member PG index, and from each DKCgetAllPGNumber entry itself, to
     * that entry; getRepresentivePG reads it.
     */
    private HashMap                             representivePG   = null;
    /**
     * Reserve-LDEV list cached by getReserveLDEVs; getOwnerID builds ownerIDCache from it.
     */
    private  HIHsmLdevInfo                      reserveLDEVs    = null;
    /**
     * LDEV index to Integer owner ID, filled in one pass on the first getOwnerID call after a
     * clear.
     */
    private HashMap                             ownerIDCache  = null;
    /**
     * Single RJHihLdevInfoMap handed out by both collectInfo overloads; the same object is
     * returned until clearAllCache drops it.
     */
    private RJHihLdevInfoMap                    ldevInfoMap     = null;
    
    /**
     * Opaque value held for callers through setAttributedata and getAttributedata; nothing in this
     * class reads it.
     */
    private Object attributeData;
    protected boolean stayPGInf    = false;
    /**
     * Passed on each getMonitorInfo request so the controller can tell polling reads from other
     * reads.
     */
    protected boolean polling      = false;
    
    /**
     * Sorted CU indexes cached by getAllCUIndex; clearAllCache leaves this field and allLdkcInfo
     * set.
     */
    protected Robj_interface_RJiCUIndex[]                allCuInfo     = null;
    private Robj_interface_RJiLDKCIndex[]                allLdkcInfo   = null;
    private POOLgetAllPoolInfo                          allPoolInfo   = null;
    /**
     * Created once and never set to null, because createAouPoolInfoMap writes into it without a
     * null check; entries build up across calls until clearAllCache clears it.
     */
    private HashMap                                     aouPoolInfoMap= new HashMap(1024);
    private ArrayList poolInfoList                    = null;
    /**
     * Relation to itself for every AOU relation seen by createAouPoolInfoMap, including relations
     * with no matching pool.
     */
    private HashMap aouVolInfoMap                       = new HashMap();
    /**
     * Result of the latest getAOUVolRelation call, overwritten on each call.
     */
    public Robj_interface_POOLgetAOUVolRelation[]        aouVolRelation= null;
    /**
     * Function-bit map loaded on the first getFuncBit call that gets a non-null result;
     * clearAllCache does not reset it.
     */
    private Robj_interface_SvpFuncBitsList                  funcBitsMap   = null;
    private boolean                           showPanelOrPollingExecuting = false;
    /**
     * Last monitoring state the controller confirmed, so useMonitor skips requests that would not
     * change it.
     */
    private boolean                           useMonitored                = false;

    /**
     * GR-YL9900コンストラクタ。
     */
    public RJHihDataSupplierH() {
        // Passes a null data control on to the other constructor, which gives it to both the
        // superclass and RJHihIconTable.
        this(null);
    }

    /**
     * GR-YL9900コンストラクタ。
     * 
     * @param control データコントロール
     */
    public RJHihDataSupplierH(RJDataControl control){
        super(control);
        // The icon table gets the same control as the superclass so icon lookups use the same data
        // source.
        RJHihIconTable.setDataControl(control);     // UI2.0用
    }

    /**
     * 引数で指定した画面IDに対し、当該ユーザに実行権限があるかを返す
     * @param menuid 画面ID
     * @return 権限のあるユーザーの場合はtrue
     */
    public boolean isPermission(int menuid){
        // Forwards to the two-argument superclass check with 4 as its fixed first argument.
        return isPermission(4 ,menuid);
    }

    public void terminate(){
        // Shuts down the icon table before the superclass, the reverse of the order used in
        // construction.
        RJHihIconTable.terminate();
        super.terminate();
    }

    /**
     * RAID Levelの変換を行う
     * @param level　RAIDLevel(1_2D+6DやOPEN-V等)
     * @return RAIDLevel(RAID0等)
     */
    public String changeRAIDLevel(String level)
    {
        // The conversion table handles the mapping; this supplier adds nothing to it.
        return getChangeTbl().ChangeRAIDLevel(level);
    }

    /**
     * UIMがTF Usageをモニタリングするか否かを設定します
     * @param inUse モニタリングするか否か
     * return void
     */
    public void useMonitor(boolean inUse) {
        // A request that would not change the confirmed state sends nothing to the controller.
        if(inUse != useMonitored) {
            waitControl();
            // コントローラへTF Usageのモニタを行うか否かを設定する。
            controller.useMonitor(inUse);
            // If confirm does not return true, useMonitored keeps its old value, so a later call
            // with the same argument sends the request again.
            if (true == confirm("useMonitor", String.valueOf(inUse))){
                // 正常に処理が行われた場合のみキャッシュ内容を更新する。
                useMonitored = inUse;
            }
        }
    }

    /**
     * RAID Levelの変換を行う
     * @param index　RAIDLevel(0,1,100)
     * @return RAIDLevel(RAID0,RAID1,LDEV外)
     */
    public String changeRAIDLevel(int index)
    {
        String szRtn = "";
        // Index 0 returns the empty string without asking the conversion table.
        if( index != 0 ) {  //FREE以外
            szRtn = getChangeTbl().getRAIDLevelName(index);
        }
        return szRtn;
    }

    /**
     * エミュレーションタイプの変換を行う。
     * @param eType エミュレーション定数
     * @return エミュレーション文字列
     */
    public String changeEmulation(int eType){
        return getChangeTbl().getEmulationTypeName(eType);
    }

    /*-----------------------------------------
     * サービスプロセッサコール・メソッド群
     *-----------------------------------------*/
    /**
     * RG Number List を返す(DKCgetAllPGNumber[])。
     * @return Robj_interface_DKCgetAllPGNumber[]
     */
    public Robj_interface_DKCgetAllPGNumber[] getAllPGNumber(){
        // Loaded only while the field is null; if the cache read throws, the field stays null,
        // null is returned, and the next call tries again.
        if(allPgInfo == null){
            try{
                // Set true for the duration of the read and cleared in finally whatever the
                // outcome; the other controller reads here do the same.
                stayController = true;
                
                // キャッシュステータス情報を登録
                RJDataMethodInfo method = new RJDataMethodInfo("getAllPGNumber");
                // No arguments, so every call shares one cache key.
                method.setInfo(new Class[]{}, new Object[]{});
                // キャッシュから取得
                allPgInfo = (Robj_interface_DKCgetAllPGNumber[])controlCache.getCacheInfo(method);
                putLog("[Monitor]", "[confirm]", "getAllPGNumber");
                // クローンを作成し、ソートできる状態にする
                allPgInfo = allPgInfo.clone();
                // getPGNumber and getPGInfoDetail rely on this natural-order sort for their binary
                // searches.
                Arrays.sort(allPgInfo);

            } catch(RJDataException e) {
                showErrorMessage(e.getErrPart(),e.getErrCode());
            } finally {
                stayController = false;
            }
        }
        return allPgInfo;   // 変更禁止
    }

    /**
     * RG番号を指定してRGナンバーオブジェクトを取得
     * @param index Robj_interface_RJiPGIndex
     * @return Robj_interface_DKCgetAllPGNumber
     */
    public Robj_interface_DKCgetAllPGNumber getPGNumber(Robj_interface_RJiPGIndex index){
        Robj_interface_DKCgetAllPGNumber[] pgInfo = getAllPGNumber();

        Robj_interface_DKCgetAllPGNumber part = null;
        // Relies on the sorted order set up by getAllPGNumber; a negative result means no entry
        // matched and null is returned.
        int i = Arrays.binarySearch(pgInfo, index);
        if(i >= 0){
            part = pgInfo[i];
        }
        return part;
    }

    /**
     * CHA Informationを返す(RJiCHAInfoDetail[])<br>
     * CHA番号単位１要素の配列で返します。<br>
     * @return RJiCHAInfoDetail[]
     */
    public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail(){
        // Unlike getAllPGNumber, this reads straight from controlPortPart rather than from
        // controlCache; a failed read leaves the field null and returns null.
        if(chaInfo == null){
            try{
                stayController = true;
                chaInfo = controlPortPart.getCHAInfoDetail();
                putLog("[Monitor]", "[confirm]", "getCHAInfoDetail");
                // クローンを作成する
                chaInfo = chaInfo.clone();
                new CHAComparetor();
            } catch(RJDataException e){
                showErrorMessage(e.getErrPart(),e.getErrCode());
            } finally{
                stayController = false;
            }
        }
        return chaInfo;   // 変更禁止
    }

    public Robj_interface_RJiPGIndex[] getBoxIndex(){
        // One index per box, taken from the sorted PG list.
        return extructBoxIndex(getAllPGNumber());
    }

    /**
     * ボックス番号が同じならば、同じボックスとみなし、１項目だけ残します。
     * @return RJiPGIndex[]
     */
    private Robj_interface_RJiPGIndex[] extructBoxIndex(Robj_interface_RJiPGIndex[] src){
        // Holds the last entry added, so each new entry is compared against the box number of the
        // entry added most recently.
        Robj_interface_RJiPGIndex temp = null;
        ArrayList ar = new ArrayList();
        for(int i = 0; i < src.length; i++){
           // Normal, external and UVM entries are kept only when their box number differs from the
           // last entry added; every virtual-volume entry is kept. With sorted normal entries
           // whose box numbers are 1, 1, 2, the first and third are kept.
           if(((src[i].isNormalVolume() || src[i].isExternalVolume() || RJComUty.isFiconUvmVol(src[i]))
            && ((temp == null) || (temp.getIFB4() != src[i].getIFB4()))) || (src[i].isVvol()))
            {
                temp = src[i];
                ar.add(temp);
            }
        }
        // A zero-length array only tells toArray the element type; a new array of the right size
        // is returned.
        Robj_interface_RJiPGIndex[] dest = new Robj_interface_RJiPGIndex[0];
        return (Robj_interface_RJiPGIndex[])ar.toArray(dest);
    }

    /**
     *  PG番号に属するRG番号一覧を取得する。
     * @param index RJiPGIndex
     * @return DKCgetAllPGNumber
     */
    public Robj_interface_DKCgetAllPGNumber[] getPGIndex(Robj_interface_RJiPGIndex index){
        Robj_interface_DKCgetAllPGNumber[] src = getAllPGNumber();
        ArrayList ar = new ArrayList();
        for(int i = 0; i < src.length; i++){
            // Parsed as (normal/external/UVM and same box number as index) or (virtual volume
            // equal to index), so a virtual volume matches only itself.
            if((src[i].isNormalVolume() || src[i].isExternalVolume() || RJComUty.isFiconUvmVol(src[i]))&& (index.getIFB4() == src[i].getIFB4()) ||
                (src[i].isVvol())&& (index.equals(src[i])))
            {
                ar.add(src[i]);
            }
        }
        Robj_interface_DKCgetAllPGNumber[] dest = new Robj_interface_DKCgetAllPGNumber[0];
        return (Robj_interface_DKCgetAllPGNumber[])ar.toArray(dest);
    }

    /**
     * 通常ボリュームのPG番号をすべて取得する。
     * @return Robj_interface_DKCgetAllPGNumber[]
     */
    public Robj_interface_DKCgetAllPGNumber[] getPGIndex()
    {
        // Mask 0x01 selects normal volumes only.
        return getPGIndex( 1 );
    }

    /**
     * PG番号を指定した種別ですべて取得する。
     * @param type 種別のビットマスク
     * @return Robj_interface_DKCgetAllPGNumber[]
     */
    public Robj_interface_DKCgetAllPGNumber[] getPGIndex(int type)
    {
        Robj_interface_DKCgetAllPGNumber[] src = getAllPGNumber();
        ArrayList ar = new ArrayList();
        for(int i = 0; i < src.length; i++)
        {
            // An entry is kept when any selected bit matches its kind; with type 0x03 normal and
            // external entries both pass, and bits not tested here are ignored.
            if(
                (
                ((type & 0x01) != 0)   // 通常ボリューム
                &&    src[i].isNormalVolume() ) ||
                (
                ((type & 0x02) != 0)   // 外部ボリューム
                && src[i].isExternalVolume() )||
                (
                ((type & 0x04) != 0)   // 仮想ボリューム
                && src[i].isVvol() ) ||
                (
                ((type & 0x10) != 0)   // AOUボリューム
                && src[i].isAOUVvol() ) ||
                (
                ((type & 0x40) != 0 )  // UVMボリューム
                && RJComUty.isFiconUvmVol(src[i])  )
            )
            {
                ar.add(src[i]);
            }
        }
        Robj_interface_DKCgetAllPGNumber[] dest = new Robj_interface_DKCgetAllPGNumber[0];
        return (Robj_interface_DKCgetAllPGNumber[])ar.toArray(dest);
    }

    /**
     *  RG番号と詳細を取得する。
     * @param index Robj_interface_RJiPGIndex[]
     * @return DKCgetPGInfoDetail
     */
    public Robj_interface_RJiPGInfoDetail[] getPGInfoDetail(Robj_interface_RJiPGIndex[] index){
        // Unlike the PG-number list, this result is fetched on each call and not cached.
        Robj_interface_RJiPGInfoDetail[] pgInfo = null;

        try{
            stayController = true;

            pgInfo = (Robj_interface_RJiPGInfoDetail[])controlPGPart.getPGInfoDetail(index);
            putLog("[Monitor]", "[confirm]", "getPGInfoDetail");
            pgInfo = pgInfo.clone();
            Arrays.sort(pgInfo);
        }catch(RJDataException e){
            showErrorMessage(e.getErrPart(),e.getErrCode());
            // An empty array makes the lookup loop below leave every result slot null.
            pgInfo = new Robj_interface_RJiPGInfoDetail[0];
        }finally{
            stayController = false;
        }

        // The result matches the argument position by position, so dest[i] is the detail for
        // index[i], or null.
        Robj_interface_RJiPGInfoDetail[] dest = new Robj_interface_RJiPGInfoDetail[index.length];
        for(int i = 0; i < index.length; i++){
            // pgInfo was sorted above, which binarySearch needs. If the controller call threw,
            // pgInfo is empty and every slot stays null after the error message has been shown.
            int j = Arrays.binarySearch(pgInfo, index[i]);
            if(j >= 0){
                dest[i] = pgInfo[j];
            }
        }
        return dest;
    }

    /**
     * PG番号より配下のLDEV番号を取得する(PG毎)
     * @param index RJiPGIndex[]
     * @return DKCgetPGLDEVNumber[]
     */
    public DKCgetPGLDEVNumber[] getPGLDEVNumber(Robj_interface_RJiPGIndex[] index){

        DKCgetPGLDEVNumber[] pgVolInfo = null;

        // 引数をRJiPGIndex[]へコピーして渡す
        RJiPGIndex[] setpgIndex = new RJiPGIndex[index.length];
        // The cache key declares RJiPGIndex[], so every element passed in must be an RJiPGIndex;
        // any other implementation makes arraycopy throw ArrayStoreException.
        System.arraycopy( index,0,setpgIndex,0,setpgIndex.length );

        try{
            stayController = true;
            RJDataMethodInfo method = new RJDataMethodInfo("getPGLDEVNumber");
            method.setInfo(new Class[]{RJiPGIndex[].class}, new Object[]{setpgIndex});
            // キャッシュから取得
            pgVolInfo = (DKCgetPGLDEVNumber[])controlCache.getCacheInfo(method);
            putLog("[Monitor]", "[confirm]", "getPGLDEVNumber");

            // クローンを作成し、ソートできる状態にする
            pgVolInfo = pgVolInfo.clone();
            Arrays.sort(pgVolInfo);
        }catch(RJDataException e){
            showErrorMessage(e.getErrPart(),e.getErrCode());
        }finally{
            stayController = false;
        }

        return pgVolInfo;   // このデータは参照のみという前提で変更禁止オブジェクトを返す
    }


    /**
     * PG番号より配下のLDEV番号を取得する(RGのみ)
     * @param index RJiPGIndex
     * @return RJiLDEVIndex[]
     */
    public Robj_interface_RJiLDEVIndex[] getPGLDEVNumber(Robj_interface_RJiPGIndex index){
        DKCgetPGLDEVNumber[] pgVolInfo = null;

        Robj_interface_RJiLDEVIndex[] ldev = null;

        Robj_interface_RJiPGIndex[] setpgIndex = new Robj_interface_RJiPGIndex[]{index};

        // Goes through the array overload with one element, so pgVolInfo[0] is the entry for
        // index.
        pgVolInfo = getPGLDEVNumber(setpgIndex);

        // Cloned before sorting so the LDEV order held in the cached PG entry stays as it is.
        ldev = pgVolInfo[0].getObjLDEVIndex().clone();
        Arrays.sort(ldev);
        return ldev;
    }

    /**
     * LDEV番号とLDEVの詳細を取得する
     * @param iLdev RJiLDEVIndex[]
     * @param tGettingParam 取得パラメータ
     * @return RJiLDEVInfoDetail3[]
     */
    public RJiLDEVInfoDetail3[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] iLdev,Robj_interface_RJSetGettingParamLDEV tGettingParam){
        RJiLDEVInfoDetail3 LDEVInfo[] = null;
        DKCgetLDEVInfoDetail_IN LDEVinData = null;
        DKCgetLDEVInfoDetail_OUT LDEVoutData = null;

        // Input block for the controller: the LDEV indexes and the parameter that selects which
        // details to return.
        LDEVinData = new DKCgetLDEVInfoDetail_IN();    // 入力データの作成
        LDEVinData.setRJiLDEVIndex(iLdev);
        LDEVinData.setGettingParamLDEV(tGettingParam);

        // Nothing is caught here, so any exception reaches the caller after finally has cleared
        // stayController.
        try{
            stayController = true;

            // The request, the status check and the read of the result must run in this order;
            // reading the data before confirm could return a result from an earlier call.
            waitControl();                      // 端末実行状態でない場合
            controller.getDataInfEx(LDEVinData);
            confirm("getLDEVInfoDetail");    // 終了ステータスチェック
            LDEVoutData = (DKCgetLDEVInfoDetail_OUT)controller.getDataInfExData();
            LDEVInfo = (RJiLDEVInfoDetail3[])LDEVoutData.getLDEVInfoDetail();      // 実行結果の取得
            putLog("[HIHSM]",  "[getAllPoolInfo]",  "end");
            // ソート
            Arrays.sort(LDEVInfo);

        }finally{
            stayController = false;
        }
        return LDEVInfo;
    }

    /**
     * LDEV番号とLDEVの詳細を取得する
     * @param iLdev RJiLDEVIndex[]
     * @param num int
     * @return RJiLDEVInfoDetail3[]
     */
    public RJiLDEVInfoDetail3[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] iLdev, int num){
        RJSetGettingParamLDEV tGettingParam = new RJSetGettingParamLDEV();
        // Bit 0x2 is always set on top of the caller's bits; for example num = 1 gives option bits
        // 3.
        tGettingParam.setOptionBitInt(num|2);

        return getLDEVInfoDetail(iLdev, tGettingParam);
    }

    /**
     * 代表PG番号を取得する
     * @param ldkc 対象BOXのLDKC番号
     * @param cui 対象BOXのCU番号
     * @return Robj_interface_RJiPGIndex 対象BOXの代表PG番号
     */
    public Robj_interface_RJiPGIndex getRepresentivePG(int ldkc, int cui){

        // Builds a key from ldkc and cui; this same object is returned when the map has no entry
        // for it.
        Robj_interface_RJiPGIndex pgindex = new RJiPGIndex();
        pgindex.setPGIndex(ldkc,cui);
        // The map is built on first use from getAllPGNumber and kept until clearAllCache.
        if(this.representivePG == null){
            this.representivePG = createRepresentiveMap();
        }
        Robj_interface_RJiPGIndex val = (Robj_interface_RJiPGIndex)this.representivePG.get(pgindex);
        if(val != null){
            pgindex = val;
        }
        return pgindex;
    }

    /**
     * RJiPGIndex対DKCgetAllPGNumberのマップを作成する
     * @return
     */
    private HashMap createRepresentiveMap(){
        HashMap map = new HashMap();

        Robj_interface_DKCgetAllPGNumber[] pgvolInfo = getAllPGNumber();
        for(int i=0;i < pgvolInfo.length;i++){
            // RAIDGROUP =Ｎ/Ａの場合,代表値は存在しない
            Robj_interface_RJiPGIndex[] pgIndex = pgvolInfo[i].getObjPGIndex();
            // Entries with no member PG indexes are left out completely, so lookups for them fall
            // back to the key passed in.
            if (pgIndex != null && pgIndex.length > 0) {
                for(int j=0;j < pgIndex.length;j++){
                    // Each member index points to its group entry; if two entries share a member,
                    // the entry put last wins.
                    map.put(pgIndex[j],pgvolInfo[i]);
                }
                // The entry is also its own key, so looking it up directly returns the entry
                // itself.
                map.put(pgvolInfo[i],pgvolInfo[i]);
            }

        }
        return map;
    }

    /**
     * 指定したLDEV連番に対する各種情報を取得。<br>
     * 情報は、RJHihLdevInfoMapクラスにつめられています。<br>
     * 本メソッド以外に、ソフト動作に必要な情報取得が行われます。<br>
     * @param apln 取得対象となるLDEV連番一覧
     * @return RJHihLdevInfoMap ライブラリ内インスタンス（使いまわし）
     */
    public RJHihLdevInfoMap collectInfo(HIHsmAutoPlanProgress apln){
        // Created lazily with this supplier as its data source; the cast assumes this object is an
        // RJHihDataSupplier.
        if(this.ldevInfoMap == null){
            ldevInfoMap = new RJHihLdevInfoMap((RJHihDataSupplier)this);
        }
        ldevInfoMap.collectInfo(apln);
        return ldevInfoMap;
    }

    /**
     * 指定したLDEV連番に対する各種情報を取得。<br>
     * 情報は、RJHihLdevInfoMapクラスにつめられています。<br>
     * 本メソッド以外に、ソフト動作に必要な情報取得が行われます。<br>
     * @param mpln 取得対象となるLDEV連番一覧
     * @return RJHihLdevInfoMap ライブラリ内インスタンス（使いまわし）
     */
    public RJHihLdevInfoMap collectInfo(HIHsmManualPlanProgress mpln){
        // Shares the same instance as the auto-plan overload, so either call refreshes the object
        // the other returned.
        if(this.ldevInfoMap == null){
            ldevInfoMap = new RJHihLdevInfoMap((RJHihDataSupplier)this);
        }
        ldevInfoMap.collectInfo(mpln);
        return ldevInfoMap;
    }

    /**
     * コンバータで保持する全CUINDEXデータを返す
     * @return RJiCUIndex[]
     */
    public Robj_interface_RJiCUIndex[] getAllCUIndex() {
        // Called first because the LDKC list becomes the argument in the CU cache key below.
        getLDKCIndex();// ＣＵを全表示するためにＬＤＫＣを事前に取得しておく

        if (allCuInfo == null) {
            try {
                stayController = true;

                // キャッシュ状態監視スタブへ登録
                RJDataMethodInfo method = new RJDataMethodInfo("getCUIndex");
                // If the LDKC read failed, allLdkcInfo is null and that null is what goes into the
                // key.
                method.setInfo(new Class[] { Robj_interface_RJiLDKCIndex[].class }, new Object[] { allLdkcInfo });
                // キャッシュから取得
                allCuInfo = (Robj_interface_RJiCUIndex[]) controlCache.getCacheInfo(method);
                // Cloned so the sort does not reorder the cached array.
                allCuInfo = allCuInfo.clone();
                Arrays.sort(allCuInfo);
            } catch (RJDataException e) {
                showErrorMessage(e.getErrPart(), e.getErrCode());
            } finally {
                stayController = false;
            }
        }
        return allCuInfo;
    }

    /**
     * コンバータで保持する全LDKCINDEXデータを返す
     * @return RJiLDKCIndex[]
     */
    private Robj_interface_RJiLDKCIndex[] getLDKCIndex() {
        // Not sorted, unlike the CU list; its only use in this class is as a cache-key argument.
        if (allLdkcInfo == null) {
            try {
                stayController = true;

                // キャッシュ状態監視スタブへ登録
                RJDataMethodInfo method = new RJDataMethodInfo("getLDKCIndex");
                method.setInfo(new Class[] {}, new Object[] {});
                // キャッシュから取得
                allLdkcInfo = (Robj_interface_RJiLDKCIndex[]) controlCache.getCacheInfo(method);
            } catch (RJDataException e) {
                showErrorMessage(e.getErrPart(), e.getErrCode());
            } finally {
                stayController = false;
            }
        }
        return allLdkcInfo;
    }


    /**
     * LPRコントローラを返す。サービスプロセッサにアクセスをして<br>
     * 自ユーザーのクラスタ・パーティションの制御部と同一のインスタンスを<br>
     * 返します。
     * @return RJDataLPRControler
     */
    public RJDataLPRControler getLPRControler(){
        // Fetched through the controller sequence once; later calls return the stored instance
        // without any controller access.
        if(lprController == null){
            waitControl();
            controller.getLPRControler();
            confirm("getLPRControler");
            lprController = controller.getLPRControlerData();
        }
        return lprController;
    }

    public void clearAllCache()
    {
        // Drops the cached data so later getters fetch it again; allCuInfo, allLdkcInfo,
        // funcBitsMap and useMonitored keep their values.
        lprController = null;
        allPgInfo   = null;
        chaInfo     = null;
        representivePG = null;
        reserveLDEVs = null;
        clearOwnerID();
        ldevInfoMap = null;
        // Cleared rather than set to null because createAouPoolInfoMap uses the map without a null
        // check.
        aouPoolInfoMap.clear();
        allPoolInfo = null;
        aouVolRelation = null;
        poolInfoList = null;
        aouVolInfoMap.clear();
        
//ガベコレ促す
        System.gc();
        putLog("[Monitor]", "[clear]", "ALL cache") ;
    }
    
    public void setStayPGInf(boolean value) {
        // Only stored here; nothing in this class reads it.
        stayPGInf = value;
    }    
    /**
     * 当該コントローラを使用しているユーザアカウントが管理者の場合<br>
     * trueを返す。
     * @return boolean
     */
    public boolean isAdministrator(){

        // Asks the remote object each time; no result is cached.
        return controller.getRMIObject().isAdministrator();
    }

    public ArrayList getClprList(){

        // Left empty when no LPR controller is available.
        ArrayList al = new ArrayList();
        RJDataLPRControler lpr = getLPRControler();

        PRMCLPRName aData = null;
        if( lpr != null ) {
            short[] s = null ;
            // An administrator sees every SLPR; other users see only their own SLPR, wrapped in a
            // one-element array so a single loop handles both cases.
            if( lpr.isAdministrator() ) {         // 管理者ユーザ
                 s = lpr.getAllSLPR();            // 表示する SLPR の取得
            } else {
                s = new short[1];
                short slprNumber = (short)lpr.getSLPR() ;
                s[0] = slprNumber ;               // 表示する SLPR の取得
            }
            

            for(int i = 0;i < s.length;i++){   // SLPR部のループ

                // One list item per CLPR in each shown SLPR, holding its number and its display
                // name.
                short[] p = lpr.getAllCLPR(s[i]);   // 表示するCLPRの取得
                for(int j = 0;j < p.length;j++){    // CLPR部のループ
                    aData = new PRMCLPRName();           // コンボリスト作成
                    aData.nID = p[j];
                    String sign = lpr.getCLPRNoToName(p[j]);
                    aData.strName = sign ;
                    al.add(aData);
                }            
            }
        }
        
        return al;
    }
    
    /**
     * 指定したＬＤＥＶのオーナーＩＤを返します
     * @param int ldkc
     * @param int cu
     * @param int ldev
     * @return int オーナーＩＤ
     */    
    public int getOwnerID(int ldkc,int cu,int ldev){
        int ownerID = 0;
        // Built once from the reserve-LDEV list; ldkc becomes the argument to getReserveLDEVs and
        // only has an effect when that list is not cached yet.
        if(ownerIDCache == null){
            ownerIDCache = new HashMap();
            HIHsmLdevInfo rsvLDEVInfo = getReserveLDEVs(ldkc);
            Robj_interface_RJiLDEVIndex[] ldevIndex = rsvLDEVInfo.getElements();
            int[] id = rsvLDEVInfo.getOwnerID();
            for(int i = 0; i < ldevIndex.length; i++){
                // Element i's owner ID is taken from position i of the parallel ID array, so that
                // array must be at least as long as the element list.
                ownerIDCache.put(ldevIndex[i],new Integer(id[i]));
            }
        }
        Robj_interface_RJiLDEVIndex index = new RJiLDEVIndex();
        // The key is built from the three arguments cast to short, so it matches only cached
        // indexes with the same LDKC, CU and LDEV values.
        index.setLDEVIndex((short)ldkc,(short)cu,(short)ldev);
        Integer id = (Integer)ownerIDCache.get(index);
        if(id != null)
            ownerID = id.intValue();
        else{
            // A missing LDEV is logged with each part in hexadecimal, and 0 is returned.
            putLog("[HIHSM]",  "[getOwnerID]",  "Not found ownerID [LDEV = " +
                toHexString(ldkc,2)+":"+
                toHexString(cu,2)+":"+
                toHexString(ldev,2)+"]");
        }
        return ownerID;
    }
    public void clearOwnerID(){
        // The next getOwnerID call rebuilds the map from getReserveLDEVs, which still returns its
        // cached list unless clearAllCache has also run.
        ownerIDCache = null;
    }
    
    /**
     * 予約ＬＤＥＶ一覧を取得します。
     * @param int wait
     * @return HIHsmLdevInfo 
     */
    public HIHsmLdevInfo getReserveLDEVs(int wait){
        if (this.reserveLDEVs == null) {
            // The request is built with -1 and the wait value; the result is cached until
            // clearAllCache.
            HIHsmLdevArgInfo arg = new HIHsmLdevArgInfo(-1,wait);
            reserveLDEVs = (HIHsmLdevInfo) getMonitorInfo(arg);
        }
        return reserveLDEVs;
    }
    public HIHsmLdevInfo getReserveLDEVs(){
        // Uses 0 as the argument when the list must be fetched.
        return getReserveLDEVs(0);
    }

    public MonitorInfo getMonitorInfo(MonArg arg){
        MonitorInfo data = null;
        
       /****************/
       /* コントローラ */
       /****************/
       
       RJCom.waitCursor( getParentPanel() );
       waitControl();

       controller.getMonitorInfo(arg,polling);
       // Confirms using the function name carried by the argument, so the status check matches the
       // request made.
       confirm(arg.getFuncName());
       data = controller.getMonitorInfoData();

       RJCom.defCursor( getParentPanel() );

       return data;
    }
    
    /**
     * 該当する画面のライブラリにてHIHSMタイプ０の制御を要求する.
     * @param ami 要求書、　つまりApplyMonitor
     * @return void
     */    
    public void setHIHSMData(ApplyMonitor ami){
        // Passed directly to the controller, with no wait or confirm step.
        controller.setHIHSMData(ami);
    }
    
    /**
     * 指定したメソッド名に応じた終了ステータスを取得する。
     * @param String method
     * @return ArrayList 終了ステータス
     */
    protected ArrayList getEndStatus(String method){
        ArrayList data = null;
        // A null method name skips both name checks and uses the default end status.
        if (method != null && (method.equals("getAutoPlanProgress") || method.equals("getManualPlanProgress")
                || method.equals("getAutoPlanStatus") || method.equals("getAutoPlanInfo")
                || method.startsWith("getCULDEVtoLDEV") || method.startsWith("getHDDName"))){
            // Plan-progress and plan-status calls, and any name starting with getCULDEVtoLDEV or
            // getHDDName, read the plan-progress status list.
            data = controller.getEndStatusPlanProgress();
        }else if(method != null && (method.equals("getPGDetailInf"))){
            // Only an exact match of getPGDetailInf uses the extended status list.
            data = controller.getEndStatusEx();
        }else{
            data = controller.getEndStatus();
        }
        return data;
    }
    
    public Object getAttributedata(){return attributeData;}
    /**
     * インターフェース引数情報を設定します。
     * @param Object
     * @return void
     */
    public void setAttributedata(Object data){
        attributeData = data;
    }
      
    /**
     * Icon表示領域の幅と要素数からIconタイプを返します。<br>
     * @param number : 要素数 
     * @param width  : 幅 
     * @return int : Iconタイプ(0～3)
     */
    public int toIconType(int number,int width){
        // Splits width into four buckets and returns the index of the bucket where number runs
        // out.
        int iconType = 0;
        ArrayList al = new ArrayList();
        int diff = width / 4;
        // The remainder is spread over the first buckets one unit at a time; width 10 gives bucket
        // sizes 3, 3, 2, 2.
        int mod  = width % 4;
        for (int i=0;i < 4; i++){
            int arg = diff;
            if(mod != 0){
                arg += 1;
                mod--;
            }
            al.add(new Integer(arg));
        }
        for(int i=0;i<4;i++){
            Integer x = (Integer)al.get(i);
            // With width 10 and number 5, 5 − 3 = 2 carries into the second bucket, where 2 − 3 <
            // 0, so the type is 1; when number is at least width, no bucket goes negative and 0 is
            // returned.
            if(number - x.intValue() < 0){
                iconType = i;
                break;
            }else{
                number = number - x.intValue();
            }
        }
        return iconType;
    }
    
    /**
     * ポーリング実行か否かを指定します。
     * @param poll ポーリング指定
     * @return void
     */
    public void setPolling(boolean poll) {
        // Read by getMonitorInfo and passed with each monitor request.
        polling = poll;
    }

    /**
     * HIDPOOL情報から、AOUのプール番号のクラスを作る
     * @param index ＬＤＥＶ配列
     * @return プール番号クラスマップ
     */
    public HashMap createAouPoolInfoMap(Robj_interface_RJiLDEVIndex[] index)
    {
        // This local list is the cached AOU pool list, which hides the field of the same name.
        ArrayList poolInfoList = getAOUPoolInfoList();
        Robj_interface_POOLgetAOUVolRelation[] aouRelations = getAOUVolRelation(index);
        for (int i = 0; i < aouRelations.length; i++) {
            // A probe holding only the pool ID; indexOf finds the listed pool that equals it by
            // RJHihAouPoolInfo's own equals.
            RJHihAouPoolInfo comparisonPoolInfo = new RJHihAouPoolInfo(aouRelations[i].getSPoolId());
            int idx = poolInfoList.indexOf(comparisonPoolInfo);
            if (idx != -1) {
                // Only relations whose pool is in the AOU pool list get an entry in the pool map.
                aouPoolInfoMap.put(aouRelations[i], (RJHihAouPoolInfo) poolInfoList.get(idx));
            }
            // Every relation is recorded here, with or without a matching pool.
            aouVolInfoMap.put(aouRelations[i], aouRelations[i]);
        }
        return aouPoolInfoMap;
    }
    public HashMap getaouVolInfoMap() {
        return aouVolInfoMap;
    }
    /**
     * AOUのプール情報を取得する
     * @return ArrayList poolInfoList
     */

    private ArrayList getAOUPoolInfoList()
    {
        // Built once and kept until clearAllCache.
        if (poolInfoList == null) {
            poolInfoList = new ArrayList();
            Robj_interface_POOLInfoDetail[] poolInfoDetail = getPoolInfoDetail();
            for (int i = 0; i < poolInfoDetail.length; i++) {
                // Only pools whose kind value equals 2 go into the list; other pools are skipped.
                if (poolInfoDetail[i].getByPoolKind() == 2) {
                    // Both values are multiplied by 1024 before formatting; for example a capacity
                    // of 2048 becomes 2097152.
                    long capa = poolInfoDetail[i].getLPoolCapa() * 1024L;
                    long used = poolInfoDetail[i].getLPoolUsed() * 1024L;
                    // The remainder is the difference of the two converted values, not a
                    // conversion of the raw difference.
                    String remainder = getStrPoolRemainder(capa, used);
                    poolInfoList.add(new RJHihAouPoolInfo(new Integer(poolInfoDetail[i].getSPoolId()),
                            RJComUty.ktoGSlong(capa), remainder, poolInfoDetail[i].getSPoolThreshold(), poolInfoDetail[i]
                                    .getSPoolFixThreshold(), poolInfoDetail[i].getLPoolStatus(), used, capa));

                }
            }
        }
        return (poolInfoList);
    }

    /**
     * プール情報詳細をプールID順に取得する
     * @return Robj_interface_POOLInfoDetail[]
     */
    private Robj_interface_POOLInfoDetail[] getPoolInfoDetail()
    {
        // Both branches log, so the log shows whether the pool data came from the controller or
        // from the cache.
        if (allPoolInfo == null) {
            putLog("[HIHSM]", "[getPool]", "poolInfoDetail no cache");
            allPoolInfo = getAllPoolInfo();
        } else {
            putLog("[HIHSM]", "[getPool]", "poolInfoDetail read from cache");
        }

        // Each call sorts a fresh clone by pool ID, so the cached array keeps its original order.
        Robj_interface_POOLInfoDetail[] poolInfo =
                (Robj_interface_POOLInfoDetail[]) allPoolInfo.getObjPoolInfo().clone();
        Arrays.sort(poolInfo, new PoolComparetor());
        return poolInfo;
    }

    /**
     * すべてのHIDPOOL情報を取得する。
     * @return POOLgetAllPoolInfo allPoolInfo
     */
    private POOLgetAllPoolInfo getAllPoolInfo()
    {
        POOLgetAllPoolInfo allPoolInfo = null;
        putLog("[HIHSM]", "[getAllPoolInfo]", "start");
        POOLgetAllPoolInfo_OUT obuf = null;
        POOLgetAllPoolInfo_IN ibuf = new POOLgetAllPoolInfo_IN();
        // Same sequence as the other controller reads: wait, send the request, confirm its status,
        // then fetch the result.
        waitControl();
        controller.getDataInfEx(ibuf);
        confirm("getAllPoolInfo");
        obuf = (POOLgetAllPoolInfo_OUT)controller.getDataInfExData();
        allPoolInfo = obuf.getDataObject();
        putLog("[HIHSM]", "[getAllPoolInfo]", "end");
        return allPoolInfo;
    }

    /**
     * HIDAOU Vol Relation情報を取得する
     * @param index ＬＤＥＶインデックス配列
     * @return AOU Vol Relation情報
     */
    private Robj_interface_POOLgetAOUVolRelation[] getAOUVolRelation(Robj_interface_RJiLDEVIndex[] index)
    {
        putLog("[HIHSM]", "[getAOUVolRelation]", "ldevs start");
        POOLgetAOUVolRelation_OUT aouRelations = null;
        POOLgetAOUVolRelation_IN aouRelationsIN = new POOLgetAOUVolRelation_IN(index);
        waitControl();
        controller.getDataInfEx(aouRelationsIN);
        confirm("getAOUVolRelation");
        aouRelations = (POOLgetAOUVolRelation_OUT)controller.getDataInfExData();
        // The clone is stored in the public field as well as returned, replacing the result of the
        // previous call.
        aouVolRelation = aouRelations.getDataObject().clone();

        putLog("[HIHSM]", "[getAOUVolRelation]", "ldevs end. return = " + aouVolRelation);
        return aouVolRelation;
    }

    /**
     * 残量のデータ変換
     * @param tmpCapa
     * @param tmpUse
     * @return
     */
    public static String getStrPoolRemainder(long tmpCapa, long tmpUse)
    {
        // Both values are converted with ktoGSlong_BigDec before subtracting, and the remainder is
        // returned as its BigDecimal string.
        BigDecimal ret = RJComUty.ktoGSlong_BigDec(tmpCapa).subtract(RJComUty.ktoGSlong_BigDec(tmpUse));
        System.out.println("[HIHSM]" + " " + "[getStrPoolRemainder]" + ret.toString());
        return ret.toString();
    }

    class PoolComparetor implements Comparator
    {
        public boolean equals(Object arg) { return true; }

        public int compare(Object arg1, Object arg2)
        {
            int ret = 0, arg = 0;

            // Elements must be POOLIndex instances; the result is the sign of the pool-ID
            // difference, giving ascending pool-ID order.
            arg = ((POOLIndex) arg1).sPoolId - ((POOLIndex) arg2).sPoolId;

            if (arg > 0) ret = 1;
            if (arg < 0) ret = -1;
            if (arg == 0) ret = 0;

            return (ret);
        }
    }
    /**
     * HIDFuncBitInfoList情報を取得する
     * @return Robj_interface_SvpFuncBitsList
     */
    private Robj_interface_SvpFuncBitsList getFuncBits()
    {
        putLog("[HIHSM]", "[getFuncBits]", "start");
        SvpFuncBitsList_OUT obuf = null;
        SvpFuncBitsList_IN ibuf = new SvpFuncBitsList_IN();

        // Follows the same request, confirm and fetch order as getAllPoolInfo.
        waitControl();

        controller.getDataInfEx(ibuf);
        confirm("getFuncBits");
        obuf = (SvpFuncBitsList_OUT) controller.getDataInfExData();
        Robj_interface_SvpFuncBitsList funcBitList = obuf.getDataObject();
        putLog("[HIHSM]", "[getFuncBits]", "end");
        return funcBitList;
    }

    /**
     * ＨＩＨＳＭ対応かどうたのチェック
     * @param bitId
     * @return
     */
    public boolean getFuncBit(int bitId)
    {
        boolean check = false;
        // If the controller returns null, the field stays null and the next call asks again.
        if (this.funcBitsMap == null)
        {
           funcBitsMap =  controller.getSvpFuncBits();
           if(funcBitsMap != null) {
            // Logs only whether keys 3, 5 and 4 are present, not their values.
            putLog("[MON COM]"  , "[getFuncBit]", "ppc is "+ funcBitsMap.containsKey(3));
            putLog("[MON COM]"  , "[getFuncBit]", "autoplan is "+ funcBitsMap.containsKey(5));
            putLog("[MON COM]"  , "[getFuncBit]", "dp support is "+ funcBitsMap.containsKey(4));
           }
        }

        if ((funcBitsMap != null) && (funcBitsMap.containsKey(bitId)))
        {
            // A bit counts as supported only when it is present and its value is exactly 1; any
            // other value gives false.
            check = funcBitsMap.get(bitId).getNValue() == 1 ? true : false;
        }
        return check;
    }

    /**
     * @return the showPanelOrPollingExecuting
     */
    public boolean isShowPanelOrPollingExecuting() {
        // Plain flag; this class only stores and returns it.
        return showPanelOrPollingExecuting;
    }
    
    /**
     * @param showPanelOrPollingExecuting the showPanelOrPollingExecuting to set
     */
    public void setShowPanelOrPollingExecuting(boolean showPanelOrPollingExecuting) {
        this.showPanelOrPollingExecuting = showPanelOrPollingExecuting;
    }    

    class CHAComparetor implements Comparator {
        public int compare( Object arg1, Object arg2 ) {
            Robj_interface_RJiCHAInfoDetail arr01 = (Robj_interface_RJiCHAInfoDetail)arg1 ;
            Robj_interface_RJiCHAInfoDetail arr02 = (Robj_interface_RJiCHAInfoDetail)arg2 ;
            // Orders CHA details by display name, using case-sensitive String.compareTo.
            return arr01.getStrCHADisplayName().compareTo(arr02.getStrCHADisplayName());
        }
    }
}
