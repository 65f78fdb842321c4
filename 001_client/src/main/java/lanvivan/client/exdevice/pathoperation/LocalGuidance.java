/*
 * Defines the guidance entries for the path-operation screens. Each constant pairs a window name
 * with a guidance ID and passes both to Guidance. Most use WINDOW_NAME; a few use "COMMON" for
 * shared labels such as CU, Add, Delete, Display and NotDisplay. In the code shown, callers read
 * an entry with getText or getItemID, for example the filter dialog's radio labels and the table's
 * menu actions. The constructor is private and the class is final, so these constants are the only
 * instances.
 */
package lanvivan.client.exdevice.pathoperation;

import lanvivan.client.exdevice.com.Guidance;

/**
 * 外部装置のオペレーションにおいて独自のガイダンスメッセージです.
 */
final class LocalGuidance extends Guidance {

    /** 窓要素名です. */
    final static String WINDOW_NAME = "ExDevice_Path";

    //Text 要素名
    public final static Guidance TEXT_UNMATCHCYMBOL = new LocalGuidance(WINDOW_NAME, "UnmatchSymbol");
    /**
     * Most entries are keyed under WINDOW_NAME, the same name FilterSettingPanel returns from
     * getWindowName.
     */
    public final static Guidance TEXT_UNITSECONDS = new LocalGuidance(WINDOW_NAME, "UnitSeconds");
    public final static Guidance TEXT_LOCALSUBSYSTEM = new LocalGuidance(WINDOW_NAME, "LocalSubsystem");
    public final static Guidance TEXT_DISPLAYINTERNALDEVICE = new LocalGuidance(WINDOW_NAME, "DisplayInternalDevice");
    public final static Guidance TEXT_EXTERNALSUBSYSTEM = new LocalGuidance(WINDOW_NAME, "ExternalSubsystem");
    public final static Guidance TEXT_PHYSICALPATHS = new LocalGuidance(WINDOW_NAME, "PhysicalPaths");
    public final static Guidance TEXT_AVAILABLECU = new LocalGuidance(WINDOW_NAME, "AvailableCU");
    public final static Guidance TEXT_AVAILABLEPHYSICALPATH = new LocalGuidance(WINDOW_NAME, "AvailablePhysicalPath");
    public final static Guidance TEXT_CONFIGUREDPHYSICALPATH = new LocalGuidance(WINDOW_NAME, "ConfiguredPhysicalPath");
    /**
     * TEXT_CU is looked up under "COMMON" rather than WINDOW_NAME, unlike its neighbours.
     */
    public final static Guidance TEXT_CU = new LocalGuidance("COMMON", "CU");
    public final static Guidance TEXT_FNPPORT = new LocalGuidance(WINDOW_NAME, "FNPPort");
    public final static Guidance TEXT_TARGETLINKADDRESS = new LocalGuidance(WINDOW_NAME, "TargetLinkAddress");
    public final static Guidance TEXT_TARGETWWN = new LocalGuidance(WINDOW_NAME, "TargetWWN");
    public final static Guidance TEXT_USABLECU = new LocalGuidance(WINDOW_NAME, "UsableCU");
    /**
     * TEXT_FLITOV and HEADER_FLITOV use the same ID "FLITOV" under the same window name, and the
     * PLITOV and Margin text/header pairs match the same way, so each pair resolves to one entry.
     */
    public final static Guidance TEXT_FLITOV = new LocalGuidance(WINDOW_NAME, "FLITOV");
    public final static Guidance TEXT_PLITOV = new LocalGuidance(WINDOW_NAME, "PLITOV");
    public final static Guidance TEXT_MARGIN = new LocalGuidance(WINDOW_NAME, "Margin");
    /**
     * TEXT_IOTOV and TEXT_QDEPTH use the "_text" IDs, which keeps them distinct from the "IOTOV"
     * and "QDepth" IDs of the header entries.
     */
    public final static Guidance TEXT_IOTOV = new LocalGuidance(WINDOW_NAME, "IOTOV_text");
    public final static Guidance TEXT_QDEPTH = new LocalGuidance(WINDOW_NAME, "QDepth_text");
    public final static Guidance TEXT_PATHBLOCKADEWATCH = new LocalGuidance(WINDOW_NAME, "PathBlockadeWatch");
    /**
     * パスが存在する場合のシンボルです.
     */
    public final static Guidance TEXT_PATHEXISTS = new LocalGuidance(WINDOW_NAME, "PathExistsSymbol");

    //Title 関連要素名
    /**
     * ＜物理パス構成＞のサブタイトルです.
     */
    public final static Guidance TITLE_ADDPHYSICALPATH = new LocalGuidance(WINDOW_NAME, "AddPhysicalPathTitle");
    /**
     * ＜CU選択＞のサブタイトルです.
     */
    public final static Guidance TITLE_SELECTCU = new LocalGuidance(WINDOW_NAME, "SelectCUTitle");
    /**
     * ＜Fibreパス選択＞のサブタイトルです.
     */
    public final static Guidance TITLE_SELECTFIBREPATH = new LocalGuidance(WINDOW_NAME, "SelectFibrePathTitle");
    /**
     * ＜FICONパス選択＞のサブタイトルです.
     */
    public final static Guidance TITLE_SELECTFICONPATH = new LocalGuidance(WINDOW_NAME, "SelectFICONPathTitle");
    /**
     * ＜フィルタ設定＞のサブタイトルです.
     */
    public final static Guidance TITLE_FILTER = new LocalGuidance(WINDOW_NAME, "FilterTitle");
    /**
     * ＜ポートパラメタの変更＞のサブタイトルです.
     */
    public final static Guidance TITLE_CHANGEPORTPARAMETER = new LocalGuidance(WINDOW_NAME, "ChangePortParameterTitle");
    /**
     * ＜WWNパラメタの変更＞のサブタイトルです.
     */
    public final static Guidance TITLE_CHANGEWWNPARAMETER = new LocalGuidance(WINDOW_NAME, "ChangeWWNParameterTitle");

    //Button 関連
    public final static Guidance BUTTON_ADD = new LocalGuidance("COMMON", "Add");
    /**
     * Add and Delete come from "COMMON", while the filter button text is specific to this window.
     */
    public final static Guidance BUTTON_DELETE = new LocalGuidance("COMMON", "Delete");
    public final static Guidance BUTTON_FILTER = new LocalGuidance(WINDOW_NAME, "FilterBtn");
    /**
     * BUTTON_ON and BUTTON_OFF label the filter dialog's two radio buttons via getText.
     */
    public final static Guidance BUTTON_ON = new LocalGuidance("COMMON", "Display");
    public final static Guidance BUTTON_OFF = new LocalGuidance("COMMON", "NotDisplay");
    /**
     * CU設定ボタンです.
     */
    public final static Guidance BUTTON_CUSETTING = new LocalGuidance(WINDOW_NAME, "CUSettingBtn");

    //Header 関連要素
    /**
     * 外部パスのヘッダです.
     */
    public final static Guidance HEADER_EXTERNALPATHS = new LocalGuidance(WINDOW_NAME, "ExternalPaths");
    /**
     * The header entries reuse the IDs of the matching TEXT entries where those lack the "_text"
     * suffix.
     */
    public final static Guidance HEADER_PLITOV = new LocalGuidance(WINDOW_NAME, "PLITOV");
    public final static Guidance HEADER_FLITOV = new LocalGuidance(WINDOW_NAME, "FLITOV");
    public final static Guidance HEADER_MARGIN = new LocalGuidance(WINDOW_NAME, "Margin");
    public final static Guidance HEADER_IOTOV = new LocalGuidance(WINDOW_NAME, "IOTOV");
    public final static Guidance HEADER_QDEPTH = new LocalGuidance(WINDOW_NAME, "QDepth");
    /**
     * HEADER_PATHWATCH uses ID "PathWatch", separate from TEXT_PATHBLOCKADEWATCH's
     * "PathBlockadeWatch".
     */
    public final static Guidance HEADER_PATHWATCH = new LocalGuidance(WINDOW_NAME, "PathWatch");

    //Menu 関連
    /**
     * ＜パス切断＞メニューです.
     */
    public final static Guidance MENU_DISCONNECTPATHS = new LocalGuidance(WINDOW_NAME, "DisconnectPathsMenu");
    /**
     * ＜パス確認＞メニューです.
     */
    public final static Guidance MENU_CHECKPATHS = new LocalGuidance(WINDOW_NAME, "CheckPathsMenu");
    /**
     * ＜WWNパラメタの変更＞メニューです.
     */
    public final static Guidance MENU_CHANGEWWNPARAMETER = new LocalGuidance(WINDOW_NAME, "ChangeWWNParameterMenu");

    /**
     * オブジェクトを構築します.
     * 
     * @param aWindowName 窓要素名
     * @param aGuidanceID ガイド ID.
     */
    private LocalGuidance(String aWindowName, String aGuidanceID) {
        // Both arguments are passed straight to Guidance; this class adds no state of its own.
        super(aWindowName, aGuidanceID);
    }

}
