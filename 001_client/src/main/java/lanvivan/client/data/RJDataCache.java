/*
 * Returns service data for callers of RJDataControl, either fetched fresh from the server or
 * reused from an in-memory map keyed by RJDataMethodInfo. Until Init runs, versionmode is false,
 * so every call goes straight to the server. Init reads two bits of the start parameter: one
 * enables version checking, and the other, only together with it, loads a previously serialized
 * map from a file. With version checking on, each cached call first fetches the server's version
 * info through the same fetch path, and refetches the data only when the entry is missing or the
 * version check says so. Every fetch waits for any running controller task, starts the request,
 * waits for it to finish (behind a waiting dialog if one is enabled), and turns a nonzero
 * end-status part into RJDataException.
 */
package lanvivan.client.data;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;

///////////////////////////////////////////////////////////////////////////////////////
//  サービス情報キャッシュクラス                                                    //
///////////////////////////////////////////////////////////////////////////////////////
public class RJDataCache{

    // 変数 //

    // サービス情報制御クラス
    private RJDataControl controller = null;

    // キャッシュ情報保持
    private LinkedHashMap cache = null;

    // キャッシュモード
    private boolean versionCheckMode = false;

    // メッセージダイアログモード
    private boolean showDialog = true;

    // ダイアログ表示元コンポーネント
    private Component ownerCompo = null;

    // バージョンチェック
    private boolean versionmode = false;

    // ファイルモード
    private boolean filemode = false;

    // バージョン情報
    RJDataVersionInfo objVersion = null;

    // キャッシュ情報件数上限値（情報取得用：通信時）
    private int m_iMaxHashEntries = MAX_M_LHASH_ENTRIES;
    // キャッシュ情報取り出し上限（情報取得用：通信時）
    private float m_fLoadFactor = LOAD_FACTOR;
    // トレースログ出力
    private int  m_iTraceLevel = 1;

    // 定数 //

    // エラーメッセージ
    private static final int I_DCERRPART = 10;  //エラー判別ID
    /**
     * Error part and code that waitControl puts into the RJDataException it throws when its
     * polling sleep is interrupted.
     */
    private static final int I_DCERRCODE = 6027;//ErrorCode
    // 待機スリープ時間
    private static final long L_SLEEPTIME = 5;

    // TRACEレベル（詳細制御用）
    private static final boolean TRACE_FLAG_CACHE = true;
    /**
     * Fallback trace level when dccachedebug is zero or negative, or when any property fails to
     * parse; it is also the level of waitControl's own trace lines, so those print only at trace
     * level 5 or more.
     */
    private static final int TRACE_LEVEL_CACHE = 5;

    // キャッシュモードチェック用
    private static final byte MASK_CACHEMODE = Byte.parseByte("00000001",2);
    // ファイルモードチェック用
    private static final byte MASK_FILEMODE  = Byte.parseByte("00000010",2);

    // DIR名
    private static final String DIR_NAME = ".webconsole";
    // キャッシュファイル名
    private static final String FILE_NAME = "webconsole.cache";
    // キャッシュファイルパス
    private static final String FILE_PATH = new StringBuffer().append(System.getProperty("user.home")).append(java.io.File.separator).append(DIR_NAME).append(java.io.File.separator).append(FILE_NAME).toString();

    // キャッシュ情報件数上限値（情報取得用：通信時）
    private static final int MAX_M_LHASH_ENTRIES = 1000;
    // ハッシュテーブルの負荷係数
    private static final float LOAD_FACTOR = 1.0f;
    // TRUE:LRU、FALSE:FIFO
    private static final boolean ACCESS_ORDER = true;

    // コンストラクタ //
    public RJDataCache(RJDataControl controller){

        // パラメータ格納
        this.controller = controller;

        // バージョン情報取得用
        objVersion = new RJDataVersionInfo(this);

        String tmpMaxEntries = null;
        String tmpLoadFactor = null;
        String tmptraceLevel = null;

        // Each property falls back to its constant when it is zero or negative. A parse failure in
        // any one of them resets all three, including values that were already parsed, so
        // DCLINKEDHASHENTRY=abc gives 1000 entries, a load factor of 1.0 and trace level 5.
        // Float.parseFloat accepts the default "1.0f" because it allows a trailing f.
        try{
            // キャッシュ情報件数上限値（情報取得用：通信時）
            m_iMaxHashEntries = Integer.parseInt(System.getProperty("DCLINKEDHASHENTRY", "1000"));
            if(m_iMaxHashEntries <= 0){
                m_iMaxHashEntries = MAX_M_LHASH_ENTRIES;
            }
            // キャッシュ情報取り出し上限（情報取得用：通信時）
            m_fLoadFactor = Float.parseFloat(System.getProperty("DCLINKEDHASHLOADFACT", "1.0f"));
            if(m_fLoadFactor <= 0){
                m_fLoadFactor = LOAD_FACTOR;
            }
            // trace level
            m_iTraceLevel = Integer.parseInt(System.getProperty("dccachedebug", "3"));
            if(m_iTraceLevel <= 0){
                m_iTraceLevel = TRACE_LEVEL_CACHE;
            }
        }catch(NumberFormatException ne){
            m_iMaxHashEntries = MAX_M_LHASH_ENTRIES;
            m_fLoadFactor = LOAD_FACTOR;
            m_iTraceLevel = TRACE_LEVEL_CACHE;
        }finally{
            // Runs in finally, so the map is built with whatever values are left after parsing.
            // Because access order is on, the map drops the least recently used entry once it
            // holds more than m_iMaxHashEntries.
            cache = new RJDataCacheMap(m_iMaxHashEntries, m_fLoadFactor, ACCESS_ORDER);
        }

    }

    public RJDataControl getDataControl(){
        return controller;
    }

    public void setShowWaitingDialog(boolean showDialog){
        this.showDialog = showDialog;
    }
    public boolean isShowWaitingDialog(){
        return showDialog;
    }
    public void setWaitingDialogComponent(Component ownerCompo){
        this.ownerCompo = ownerCompo;
    }
    public Component getWaitingDialogComponent(){
        return ownerCompo;
    }
    // バージョンチェックモード判定
    public boolean isVersionmode(){
        return versionmode;
    }
    // ファイルモード判定
    public boolean isFilemode(){
        return filemode;
    }

    // 初期化
    public void Init(){

        // Bit 0 of the start parameter turns on versionmode, and bit 1 turns on filemode only if
        // bit 0 is also set. For example, 3 (binary 11) sets both modes, 1 sets only versionmode,
        // and 2 sets neither.
        TraceDCCache(1, "[DataCache] Init Start");

        // サービス情報取得パラメータを取得
        byte rsdjavadg = controller.m_RJDataStartParam.getRSDJAVADG();

        // バージョンチェック実施有無を判断
        if((rsdjavadg & MASK_CACHEMODE) == MASK_CACHEMODE){
            versionmode = true;
            TraceDCCache(1, "[DataCache] Init >>>versionmode");
        }
        else{
            versionmode = false;
        }

        // キャッシュ情報取得保存用ファイル利用を判断
        if((rsdjavadg & MASK_FILEMODE) == MASK_FILEMODE && versionmode){
            filemode = true;
            TraceDCCache(1, "[DataCache] Init >>>filemode");
        }
        else{
            filemode = false;
        }

        // キャッシュファイル情報取得
        if(filemode){
            cacheFileRead();
        }

        TraceDCCache(1, "[DataCache] Init End");

    }

    //サービス情報取得
    public synchronized Object getCacheInfo(RJDataMethodInfo method) throws RJDataException{

        // Synchronized, so callers never interleave the lookup, the version fetch and the
        // registration on the shared map. A null method yields null with only a trace line.
        try{
            Object retObj = null;

            if(method != null){

                String methodname = method.getName();

                TraceDCCache(3, new StringBuffer("[DataCache] getCacheInfo [").append(methodname).append("] Start").toString());

                Object cacheData = null;
                int[] saveVersionInfo = null;

                // An RJDataCacheException anywhere in the cached path, such as getServerVersion
                // getting null, drops the entry and fetches the data directly instead.
                try{
                    
                    // バージョンチェック
                    int versionInfoBit = method.getVerChkKindBit();

                    // キャッシュモードであるか判断
                    if(isVersionmode() && versionInfoBit != 0){

                        // A missing entry starts from version info built from the method's check
                        // bits, and an existing entry starts from its stored versions. The
                        // server's current versions are then fetched. The data is refetched and
                        // re-registered only when there is no entry or versionCheck returns true,
                        // and the saved versions are updated only after that fetch succeeds. An
                        // RJDataException from the fetch leaves the old entry in place. Each
                        // cached call costs at least one round trip for the version info.
                        TraceDCCache(5, "[DataCache] getCacheInfo [VMode=ON and VMethod=YES");

                        // 情報取得済みか確認
                        RJDataCacheItem cacheItem = getCacheItem(method);

                        // 未登録の場合
                        if(cacheItem == null){
                            // バージョン情報作成
                            saveVersionInfo = objVersion.creatVersionInfo(versionInfoBit);
                        }
                        // 登録済みの場合
                        else{
                            // 対象カテゴリのバージョン情報を取得
                            saveVersionInfo = cacheItem.getVersionInfo();
                        }

                        // サーバから最新の対象カテゴリバージョン情報を取得
                        DISKgetVersionInfoEx retVersionInfoEx = getServerVersion();

                        // 未登録時、バージョンチェックNG時
                        if(cacheItem == null || objVersion.versionCheck(retVersionInfoEx, versionInfoBit, saveVersionInfo)){

                            // サーバから対象情報を取得
                            Object serverInfoData = getServerInfo(method);
                            // バージョン情報更新
                            saveVersionInfo = objVersion.versionUpDate(retVersionInfoEx, versionInfoBit, saveVersionInfo);
                            // キャッシュアイテムに登録
                            cacheItem = registCacheItem(method, serverInfoData, saveVersionInfo);

                        }

                        // キャッシュアイテムより対象情報を取得
                        cacheData = cacheItem.getItem();

                    }
                    else{
                        TraceDCCache(5, "[DataCache] getCacheInfo [VMode=OFF or VMethod=NO");
                        // サーバから対象情報を取得
                        cacheData = getServerInfo(method);
                    }

                }catch(RJDataCacheException dcce){
                    // サーバから対象情報を取得
                    cacheData = getServerInfo(method);
                    // キャッシュアイテムをクリア
                    removeCacheItem(method);

                }

                retObj = cacheData;

                TraceDCCache(1, new StringBuffer("[DataCache] getCacheInfo [").append(methodname).append("] End").toString());
                
            }else{

                TraceDCCache(1, "[DataCache] getCacheInfo Error [RJDataMethodInfo >>> None]");

            }

            return retObj;

        }catch(RJDataException rde){
            throw rde;
        }catch(Exception e){
            // Any exception other than RJDataException is only printed, and the call returns null
            // below.
            e.printStackTrace();
        }

        return null;

    }

    //キャッシュアイテム取得
    private RJDataCacheItem getCacheItem(RJDataMethodInfo method){

        // サービス情報識別キー
        String methodname = method.getName();

        // The map's key is the RJDataMethodInfo object, so a hit depends on how that class defines
        // equals and hashCode. With access order on, this get also marks the entry as most
        // recently used, which changes which entry is evicted next.
        TraceDCCache(1, new StringBuffer("[DataCache] getCacheItem [").append(methodname).append("] Start").toString());

        // サービスキーに対する登録有無確認
        RJDataCacheItem cacheItem = (RJDataCacheItem)cache.get(method);

        TraceDCCache(1, new StringBuffer("[DataCache] getCacheItem [").append(methodname).append("] End").toString());

        return cacheItem;

    }

    //キャッシュアイテム登録
    private RJDataCacheItem registCacheItem(RJDataMethodInfo method, Object serverInfoData, int[] saveVersionInfo){

        // サービス情報識別キー
        String methodname = method.getName();

        // put replaces any earlier item for the same key. If the map then exceeds its limit,
        // RJDataCacheMap evicts the least recently used entry.
        TraceDCCache(1, new StringBuffer("[DataCache] registCacheItem [").append(methodname).append("] Start").toString());

        // キャッシュアイテム作成
        RJDataCacheItem cacheItem = new RJDataCacheItem(serverInfoData, saveVersionInfo);
        // キャッシュアイテムをキャッシュ管理MAPに登録
        cache.put(method, cacheItem);

        TraceDCCache(1, new StringBuffer("[DataCache] registCacheItem [").append(methodname).append("] End").toString());

        return cacheItem;

    }

    //キャッシュアイテム削除
    private void removeCacheItem(RJDataMethodInfo method){

        // サービス情報識別キー
        String methodname = method.getName();

        // Removing a key that is not in the map does nothing.
        TraceDCCache(1, new StringBuffer("[DataCache] removeCacheItem [").append(methodname).append("] Start").toString());

        // キャッシュアイテムをキャッシュ管理MAPより削除
        cache.remove(method);

        TraceDCCache(1, new StringBuffer("[DataCache] removeCacheItem [").append(methodname).append("] End").toString());

    }

    // サービス情報取得
    private Object getServerInfo(RJDataMethodInfo method) throws RJDataException{

        // サービス情報識別キー
        String methodname = method.getName();
        
        // The order matters. waitControl waits until no earlier controller task is running before
        // this request starts. confirm then waits for this request and throws on a nonzero error
        // part. Only after that is the result read from the controller.
        TraceDCCache(1, new StringBuffer("[DataCache] getServerInfo [").append(methodname).append("] Start").toString());

        // DC実行中判断
        waitControl();

        //サービス情報取得
        controller.getServerInfo(method);

        confirm(methodname);

        // 取得情報格納
        Object serverInfoData = controller.getServerInfoData();

        TraceDCCache(1, new StringBuffer("[DataCache] getServerInfo [").append(methodname).append("] End").toString());

        return serverInfoData;

    }

    // DC実行終了まで待機
    protected void waitControl() throws RJDataException{

        // Polls the controller's doing flag every 5 ms with no time limit, so it returns only when
        // the flag clears. An interrupt during the sleep ends the wait with an exception instead.
        TraceDCCache(TRACE_LEVEL_CACHE, "[DataCache] waitControl Start");

        // 実行中確認フラグ取得
        RJDataControlDoing doing = controller.getControlDoing();

        // 実行中の場合
        while(doing.getDoing()){

            //Sleep
            try{
                Thread.sleep(L_SLEEPTIME);
            }
            // 例外発生時はThreadの中断
            catch(InterruptedException ie){

                int iErrPart = I_DCERRPART;  //エラー判別ID
                int iErrCode = I_DCERRCODE;  //ErrorCode

                RJDataException rde = new RJDataException(iErrPart, iErrCode);

                TraceDCCache(1, new StringBuffer("[DataCache] waitControl ERR[").append(iErrPart).append(",").append(iErrCode).append("]").toString());

                throw rde;

            }

        }

        TraceDCCache(TRACE_LEVEL_CACHE, "[DataCache] waitControl End");

    }

    // メッセージダイアログ表示/エラー取得
    protected void confirm(String methodname) throws RJDataException{

        // With the dialog flag on and a dialog created, the wait runs through the dialog's show
        // with a runnable that calls waitDC. Otherwise waitDC is called directly on this thread.
        // Either way, the end status is read afterwards: element 0 is the error part and element 1
        // is the code.
        TraceDCCache(3, new StringBuffer("[DataCache] confirm[").append(methodname).append("] Start").toString());
        
        Component c = getWaitingDialogComponent();
        boolean WDFlag = isShowWaitingDialog();
        RJComWaitingDialog dialog = null;

        if(c != null){
            TraceDCCache(3, new StringBuffer("[DataCache] confirm COMPON >>> ").append(c.getName()).toString());
        }

        try{
            // ダイアログ表示を行うのか判断
            if(WDFlag == true){
                Runnable runnable = new Runnable_WaitDC(controller);
                if(runnable != null){
                    dialog = createWaitingDialog(c);
                }
                if(dialog != null){
                    TraceDCCache(3, "[DataCache] confirm Runnable Start");
                    // ダイアログ表示
                    dialog.show(runnable);
                }else{
                    TraceDCCache(3, "[DataCache] confirm Runnable No");
                }
            }
            // ダイアログ表示しない場合
            if((WDFlag == false) || (dialog == null)){
                TraceDCCache(3, "[DataCache] confirm WDFlag >>> false");
                controller.waitDC(null);
            }

            // エラー確認
            ArrayList endStatusList = controller.getEndStatus();
            // Both elements must be Integer objects. A part of 0 counts as success whatever the
            // code is.
            int errPart = ((Integer)endStatusList.get(0)).intValue();
            int errCode = ((Integer)endStatusList.get(1)).intValue();

            TraceDCCache(3, new StringBuffer("[DataCache] confirm[").append(methodname).append("] EndStatus[").append(errPart).append(",").append(errCode).append("]").toString());

            //サービス情報取得失敗時
            if(errPart != 0){
                throw new RJDataException(errPart, errCode);
            }

            TraceDCCache(3, new StringBuffer("[DataCache] confirm[").append(methodname).append("] End").toString());

        }finally{
            // WD Dispose
            if(WDFlag == true){
                // Disposed in finally, so the dialog closes even when the end status throws.
                if(dialog != null){
                    TraceDCCache(3, "[DataCache] confirm WD dispose");
                    dialog.dispose();
                }
            }
        }

    }

    // 動作ログ出力
    protected void putLog(String title, String mainstr, String substr){

        if(controller != null){
        }
        System.out.println(new StringBuffer().append(title).append(" ").append(mainstr).append(" ").append(substr).toString());

    }
    // Trace
    protected void TraceDCCache(int level, String tracedata){
        // A line prints only when its level is at most the configured trace level. With the
        // default of 3, levels 1 to 3 print and the level-5 lines are hidden. Null text is
        // ignored.
        if(tracedata != null){
            if(level <= m_iTraceLevel){
                System.out.println(tracedata);
            }
        }
    }

    // キャッシュ情報をファイルに保存
    protected synchronized void cacheFileWrite(){

        TraceDCCache(1, "[DataCache] cacheFileWrite Start");

        // The WebConsole.cache property overrides the default path, which is webconsole.cache
        // inside .webconsole under user.home. The whole map, with every item, is serialized as one
        // object. Any IOException, including a missing directory or an unserializable item, is
        // only traced. The method is synchronized with getCacheInfo, so the map is not written
        // while a call is changing it.
        String cachefile_path = System.getProperty("WebConsole.cache", FILE_PATH);

        try{
            TraceDCCache(1, new StringBuffer("[DataCache] [cacheFileWrite] save cache... [").append(cachefile_path).append("]").toString());
            // キャッシュ情報をローカルPCに書き出し
            FileOutputStream fos = new FileOutputStream(cachefile_path);
            try{
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                // to save
                oos.writeObject(cache);
                oos.close();
            }finally{
                fos.close();
            }

        }catch(FileNotFoundException e){
            TraceDCCache(1, "[DataCache] cacheFileWrite >>>FileNotFoundException");
        }catch(IOException e){
            TraceDCCache(1, "[DataCache] cacheFileWrite >>>IOException");
        }

        TraceDCCache(1, "[DataCache] cacheFileWrite End");

    }

    // キャッシュファイル情報取得
    protected void cacheFileRead(){

        TraceDCCache(1, "[DataCache] cacheFileRead Start");

        String cachefile_path = System.getProperty("WebConsole.cache", FILE_PATH);

        // ファイル読み出し
        try{

            TraceDCCache(1, new StringBuffer("[DataCache] cacheFileRead load cache... [").append(cachefile_path).append("]").toString());

            // キャッシュファイルからキャッシュ情報読み出し
            FileInputStream fis = new FileInputStream(cachefile_path);
            try{
                // resolveClass is overridden so that only names passing isCacheClass can be
                // created from the stream. Any other name raises InvalidClassException before that
                // class is loaded.
                ObjectInputStream ois = new ObjectInputStream(fis){
                    protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException{
                        if(!isCacheClass(desc.getName())){
                            throw new InvalidClassException(desc.getName());
                        }
                        return super.resolveClass(desc);
                    }
                };
                // On success, the loaded map replaces the current one, together with the size
                // limit and access order stored in the file, so the current system properties do
                // not apply to it.
                cache = (RJDataCacheMap)ois.readObject();
                ois.close();
            }finally{
                fis.close();
            }
        }catch(FileNotFoundException e){
            TraceDCCache(1, "[DataCache] cacheFileRead >>>FileNotFoundException");
        }catch(IOException e){
            // Any IOException, whether from the class filter or a damaged stream, deletes the file
            // and empties the current map, so the next start begins without a file.
            TraceDCCache(1, "[DataCache] cacheFileRead >>>IOException");
            File cachefile = new File(cachefile_path);
            cachefile.delete();
            cacheClear();
        }catch(ClassNotFoundException e){
            // A class that passes the filter but cannot be found leaves both the file and the
            // current map untouched.
            TraceDCCache(1, "[DataCache] cacheFileRead >>>ClassNotFoundException");
            e.printStackTrace();
        }

        TraceDCCache(1, "[DataCache] cacheFileRead End");

    }

    // キャッシュファイルから読み込めるクラスか判定
    private static boolean isCacheClass(String name){
        // Array names are reduced to their element class first. Leading '[' characters are
        // skipped, and arrays of primitives are allowed at once. For object arrays, the text
        // between 'L' and the final ';' is checked. For example, "[[Ljava.lang.String;" skips two
        // brackets and checks "java.lang.String", while "[I" returns true.
        int i = 0;
        while(i < name.length() && name.charAt(i) == '['){
            i++;
        }
        if(i > 0){
            if(i >= name.length() || name.charAt(i) != 'L'){
                return true;
            }
            name = name.substring(i + 1, name.length() - 1);
        }
        return name.startsWith("lanvivan.") || name.startsWith("java.lang.") || name.startsWith("java.util.") || name.startsWith("java.math.");
    }

    // サーバのバージョン情報取得
    private DISKgetVersionInfoEx getServerVersion() throws RJDataException, RJDataCacheException{

        // Sends a no-argument getVersionInfoEx request through getServerInfo, so it waits, may
        // show the dialog and throws RJDataException on an error status like any other fetch. A
        // null result becomes RJDataCacheException, which getCacheInfo answers with a direct data
        // fetch.
        TraceDCCache(1, "[DataCache] getServerVersion Start");

        DISKgetVersionInfoEx retval = null;

        // サービス指定
        RJDataMethodInfo method = null;

        method = new RJDataMethodInfo("getVersionInfoEx");
        method.setInfo(new Class[0], new Object[0]);

        retval = (DISKgetVersionInfoEx)getServerInfo(method);

        if(retval == null){

            TraceDCCache(1, "[DataCache] getServerVersion Error [result=null]");

            throw new RJDataCacheException();

        }

        TraceDCCache(1, "[DataCache] getServerVersion End");

        return retval;

    }

    // キャッシュ情報クリア
    protected void cacheClear(){

        // Empties the map but keeps it, so caching continues with the same limit. cacheFileRead
        // calls this when the file cannot be read.
        TraceDCCache(1, "[DataCache] cacheClear Start");

        cache.clear();

        TraceDCCache(1, "[DataCache] cacheClear End");

    }

    // キャッシュ情報削除
    protected void cacheDeletion(){

        TraceDCCache(1, "[DataCache] cacheDeletion Start");

        // Unlike cacheClear, this also drops the map itself. The lookup, registration and file
        // methods use the field directly, so they expect a map to be assigned again first.
        cache.clear();
        cache = null;

        TraceDCCache(1, "[DataCache] cacheDeletion End");

    }

    /**
     * The owner is the nearest Window above com. When com is null or has no Window ancestor, the
     * window holding the applet component is used. If that also fails, a null owner is passed on.
     */
    private RJComWaitingDialog createWaitingDialog(Component com){

        Window w = null;
        
        if(com != null){
            w = searchWindow(com);
        }
        
        if(w == null){
            Component jApplet = getApplet();
            w = searchWindow(jApplet);
        }

        return controller.getStartParamClass().createWaitingDialog2(w);
    }

    /**
     * Walks up getParent from com itself and returns the first Window found, which may be com. A
     * null start, or a chain with no Window, gives null.
     */
    private Window searchWindow(Component com){

        Component component = com;

        Window w = null;

        while(component != null){
            if(component instanceof Window){
                w = (Window)component;
                break;
            }
            component = component.getParent();
        }

        return w;
    }

    private Component getApplet(){

        return controller.m_RJDataStartParam.getJApplet();
        
    }

    /**
     *  サービス情報取得ワーカスレッド
     */
    private class Runnable_WaitDC implements Runnable{

        private RJDataControl DC = null;

        Runnable_WaitDC(RJDataControl DC){
            this.DC = DC;
        }

        /**
         * Given to the waiting dialog in confirm. It makes the same waitDC(null) call that confirm
         * makes directly when no dialog is used.
         */
        public void run(){
            DC.waitDC(null);
        }
    }

}
