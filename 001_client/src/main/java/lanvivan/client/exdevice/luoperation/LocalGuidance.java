/*
 * Defines the guidance keys of the ExDevice_LU window as constants, each built from the shared
 * WINDOW_NAME and one guidance ID string. Because the class is final and its constructor private,
 * these constants are the only LocalGuidance objects, and they are created once, in declaration
 * order, when the class is initialized. Other classes in this package read them: the column infos
 * use header keys as column guidance, and LDEVInformationPanel reads a title key through
 * getItemID(). IDs follow a pattern by group: plain words for text and header keys, and the
 * suffixes Title, Btn and Menu for titles, buttons and menus.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.exdevice.com.Guidance;

/**
 * 外部ボリューム操作画面(ExDevice_LU)独自のガイダンスです.
 */
final class LocalGuidance extends Guidance {

    /** 窓要素名です. */
    final static String WINDOW_NAME = "ExDevice_LU";

    //Text 要素名
    public final static Guidance TEXT_AUTODISCOVERYPORT = new LocalGuidance(WINDOW_NAME, "AutoDiscoveryPort");
    /**
     * Every key uses WINDOW_NAME, the same string literal that LDEVInformationPanel returns from
     * getWindowName.
     */
    public final static Guidance TEXT_CLPR = new LocalGuidance(WINDOW_NAME, "CLPR");
    public final static Guidance TEXT_CU = new LocalGuidance(WINDOW_NAME, "CU");
    /**
     * Device status texts run from here to TEXT_DEVICEWARNING; each of their IDs starts with
     * Device.
     */
    public final static Guidance TEXT_DEVICEBLOCKADE = new LocalGuidance(WINDOW_NAME, "DeviceBlockade");
    public final static Guidance TEXT_DEVICECHECKING = new LocalGuidance(WINDOW_NAME, "DeviceChecking");
    public final static Guidance TEXT_DEVICEDESTAGE = new LocalGuidance(WINDOW_NAME, "DeviceDestage");
    public final static Guidance TEXT_DEVICEDESTAGEFAILED = new LocalGuidance(WINDOW_NAME, "DeviceDestageFailed");
    public final static Guidance TEXT_DEVICEDISCONNECT = new LocalGuidance(WINDOW_NAME, "DeviceDisconnect");
    public final static Guidance TEXT_DEVICENORMAL = new LocalGuidance(WINDOW_NAME, "DeviceNormal");
    public final static Guidance TEXT_DEVICEPURGE = new LocalGuidance(WINDOW_NAME, "DevicePurge");
    public final static Guidance TEXT_DEVICEPURGEFAILED = new LocalGuidance(WINDOW_NAME, "DevicePurgeFailed");
    public final static Guidance TEXT_DEVICEUNKNOWN = new LocalGuidance(WINDOW_NAME, "DeviceUnknown");
    public final static Guidance TEXT_DEVICEWARNING = new LocalGuidance(WINDOW_NAME, "DeviceWarning");
    public final static Guidance TEXT_DISABLE = new LocalGuidance(WINDOW_NAME, "Disable");
    /**
     * Same window name and ID as HEADER_EMULATIONTYPE, so the two constants are distinct objects
     * built from identical arguments.
     */
    public final static Guidance TEXT_EMULATIONTYPE = new LocalGuidance(WINDOW_NAME, "EmulationType");
    public final static Guidance TEXT_ENABLE = new LocalGuidance(WINDOW_NAME, "Enable");
    public final static Guidance TEXT_EXCEPT_OPENV = new LocalGuidance(WINDOW_NAME, "ExceptOPENV");
    public final static Guidance TEXT_EXGHEADER = new LocalGuidance(WINDOW_NAME, "EXGHeader");
    public final static Guidance TEXT_EXTERNALGROPUP = new LocalGuidance(WINDOW_NAME, "ExternalGroup");
    public final static Guidance TEXT_EXTERNALPORTS = new LocalGuidance(WINDOW_NAME, "ExternalPortS");
    /**
     * Its ID equals that of HEADER_INFLOWCONTROL; the two keys differ only in which constant the
     * code refers to.
     */
    public final static Guidance TEXT_INFLOWCONTROL = new LocalGuidance(WINDOW_NAME, "InflowControl");
    public final static Guidance TEXT_INHERITSYMBOL = new LocalGuidance(WINDOW_NAME, "InheritSymbol");
    public final static Guidance TEXT_INTERVAL = new LocalGuidance(WINDOW_NAME, "Interval");
    public final static Guidance TEXT_LDEVVPG = new LocalGuidance(WINDOW_NAME, "LDEVVPG");
    public final static Guidance TEXT_LDKC = new LocalGuidance(WINDOW_NAME, "LDKC");
    /**
     * Path status and path mode texts run from here to TEXT_PATHUNMOUNT; each of their IDs starts
     * with Path.
     */
    public final static Guidance TEXT_PATHATRUNKNOWN = new LocalGuidance(WINDOW_NAME, "PathAtrUnknown");
    public final static Guidance TEXT_PATHBACKOFF = new LocalGuidance(WINDOW_NAME, "PathBackoff");
    public final static Guidance TEXT_PATHBLOCKADE = new LocalGuidance(WINDOW_NAME, "PathBlockade");
    public final static Guidance TEXT_PATHCHECKING = new LocalGuidance(WINDOW_NAME, "PathChecking");
    public final static Guidance TEXT_PATHCHECKINGNRM = new LocalGuidance(WINDOW_NAME, "PathCheckingNRM");
    public final static Guidance TEXT_PATHCHECKINGPASSIVE = new LocalGuidance(WINDOW_NAME, "PathCheckingPassive");
    public final static Guidance TEXT_PATHCMDABORT = new LocalGuidance(WINDOW_NAME, "PathCMDAbort");
    public final static Guidance TEXT_PATHDESTAGEFAILED = new LocalGuidance(WINDOW_NAME, "PathDestageFailed");
    public final static Guidance TEXT_PATHDEVBUSY = new LocalGuidance(WINDOW_NAME, "PathDevBusy");
    public final static Guidance TEXT_PATHDEVICECHKERR = new LocalGuidance(WINDOW_NAME, "PathDeviceChkErr");
    public final static Guidance TEXT_PATHDEVRESERVE = new LocalGuidance(WINDOW_NAME, "PathDevReserve");
    public final static Guidance TEXT_PATHDISCONNECT = new LocalGuidance(WINDOW_NAME, "PathDisconnect");
    public final static Guidance TEXT_PATHILLEGALREQ = new LocalGuidance(WINDOW_NAME, "PathIllegalReq");
    public final static Guidance TEXT_PATHINDEFINITE = new LocalGuidance(WINDOW_NAME, "PathIndefinite");
    public final static Guidance TEXT_PATHINITIATOR = new LocalGuidance(WINDOW_NAME, "PathInitiator");
    public final static Guidance TEXT_PATHINTERNALERR = new LocalGuidance(WINDOW_NAME, "PathInternalErr");
    public final static Guidance TEXT_PATHLINKDOWN = new LocalGuidance(WINDOW_NAME, "PathLinkDown");
    public final static Guidance TEXT_PATHMEDIUMERR = new LocalGuidance(WINDOW_NAME, "PathMediumErr");
    public final static Guidance TEXT_PATHMODEAPLB = new LocalGuidance(WINDOW_NAME, "PathModeAPLB");
    public final static Guidance TEXT_PATHMODEMULTI = new LocalGuidance(WINDOW_NAME, "PathModeMulti");
    public final static Guidance TEXT_PATHMODESINGLE = new LocalGuidance(WINDOW_NAME, "PathModeSingle");
    public final static Guidance TEXT_PATHNORMAL = new LocalGuidance(WINDOW_NAME, "PathNormal");
    public final static Guidance TEXT_PATHNOTREADY = new LocalGuidance(WINDOW_NAME, "PathNotReady");
    public final static Guidance TEXT_PATHOTHERS = new LocalGuidance(WINDOW_NAME, "PathOthers");
    public final static Guidance TEXT_PATHOTHERSAR = new LocalGuidance(WINDOW_NAME, "PathOthersAR");
    public final static Guidance TEXT_PATHPASSIVE = new LocalGuidance(WINDOW_NAME, "PathPassive");
    public final static Guidance TEXT_PATHPATHCHG = new LocalGuidance(WINDOW_NAME, "PathPathChg");
    public final static Guidance TEXT_PATHRCUTARGET = new LocalGuidance(WINDOW_NAME, "PathRCUTarget");
    public final static Guidance TEXT_PATHRESPONSEERR = new LocalGuidance(WINDOW_NAME, "PathResponseErr");
    public final static Guidance TEXT_PATHSETTINGCHANGE = new LocalGuidance(WINDOW_NAME, "PathSettingChange");
    public final static Guidance TEXT_PATHSIZEREDUCE = new LocalGuidance(WINDOW_NAME, "PathSizeReduce");
    public final static Guidance TEXT_PATHSTANDBY = new LocalGuidance(WINDOW_NAME, "PathStandby");
    public final static Guidance TEXT_PATHTARGETERROR = new LocalGuidance(WINDOW_NAME, "PathTargetError");
    public final static Guidance TEXT_PATHTARGETS = new LocalGuidance(WINDOW_NAME, "PathTargetS");
    public final static Guidance TEXT_PATHTEMPBLOCK = new LocalGuidance(WINDOW_NAME, "PathTempBlock");
    public final static Guidance TEXT_PATHTIMEOUT = new LocalGuidance(WINDOW_NAME, "PathTimeout");
    public final static Guidance TEXT_PATHUNAVAILABLE = new LocalGuidance(WINDOW_NAME, "PathUnavailable");
    public final static Guidance TEXT_PATHUNDETECTION = new LocalGuidance(WINDOW_NAME, "PathUndetection");
    public final static Guidance TEXT_PATHUNDETECTIONAR = new LocalGuidance(WINDOW_NAME, "PathUndetectionAR");
    public final static Guidance TEXT_PATHUNMOUNT = new LocalGuidance(WINDOW_NAME, "PathUnmount");
    public final static Guidance TEXT_PATTERN = new LocalGuidance(WINDOW_NAME, "Pattern");
    public final static Guidance TEXT_POLICY = new LocalGuidance(WINDOW_NAME, "Policy");
    public final static Guidance TEXT_PRODUCTS = new LocalGuidance(WINDOW_NAME, "ProductS");
    public final static Guidance TEXT_SATASYMBOL = new LocalGuidance(WINDOW_NAME, "SATASymbol");
    public final static Guidance TEXT_SELECTEDPATHS = new LocalGuidance(WINDOW_NAME, "SelectedPathS");
    public final static Guidance TEXT_SLPR = new LocalGuidance(WINDOW_NAME, "SLPR");
    public final static Guidance TEXT_SLPRLIMITED = new LocalGuidance(WINDOW_NAME, "SLPRLimited");
    public final static Guidance TEXT_SSDSYMBOL = new LocalGuidance(WINDOW_NAME, "SSDSymbol");
    /**
     * Same window name and ID as HEADER_SSID.
     */
    public final static Guidance TEXT_SSID = new LocalGuidance(WINDOW_NAME, "SSID");
    public final static Guidance TEXT_UNITBLOCKS = new LocalGuidance(WINDOW_NAME, "UnitBlocks");
    public final static Guidance TEXT_UNITCYLINDER = new LocalGuidance(WINDOW_NAME, "UnitCylinder");
    public final static Guidance TEXT_UNITMB = new LocalGuidance(WINDOW_NAME, "UnitMB");
    public final static Guidance TEXT_USECACHE = new LocalGuidance(WINDOW_NAME, "UseCache");
    //Title 要素名
    public final static Guidance TITLE_ADDLUPOLICY = new LocalGuidance(WINDOW_NAME, "AddLUPolicyTitle");
    /**
     * Title IDs end in Title, and no text or header ID here has that suffix, so none of them
     * coincide.
     */
    public final static Guidance TITLE_ADDVOLUME = new LocalGuidance(WINDOW_NAME, "AddVolumeTitle");
    public final static Guidance TITLE_DISCOVERYPORT = new LocalGuidance(WINDOW_NAME, "DiscoveryPortTitle");
    public final static Guidance TITLE_ENTERSSID = new LocalGuidance(WINDOW_NAME, "EnterSSIDTitle");
    /**
     * LDEVInformationPanel passes this key's getItemID() to setMainTitle as its dialog heading.
     */
    public final static Guidance TITLE_LDEVINFORMATION = new LocalGuidance(WINDOW_NAME, "LDEVInformationTitle");
    public final static Guidance TITLE_LDEVMAPPINGAUTO = new LocalGuidance(WINDOW_NAME, "LDEVMappingAutoTitle");
    public final static Guidance TITLE_LDEVMAPPINGMANUAL = new LocalGuidance(WINDOW_NAME, "LDEVMappingManualTitle");
    public final static Guidance TITLE_PATHCONFIGURATION = new LocalGuidance(WINDOW_NAME, "PathConfigurationTitle");
    public final static Guidance TITLE_PATHINFORMATION = new LocalGuidance(WINDOW_NAME, "PathInformationTitle");
    public final static Guidance TITLE_VPGSETTING = new LocalGuidance(WINDOW_NAME, "VPGSettingTitle");
    //Button 要素名
    public final static Guidance BUTTON_DISABLE = new LocalGuidance(WINDOW_NAME, "DisableBtn");
    /**
     * Button IDs end in Btn, which keeps them apart from the text keys Enable and Disable, whose
     * IDs are the bare words.
     */
    public final static Guidance BUTTON_DISCOVERY = new LocalGuidance(WINDOW_NAME, "DiscoveryBtn");
    public final static Guidance BUTTON_ENABLE = new LocalGuidance(WINDOW_NAME, "EnableBtn");
    public final static Guidance BUTTON_EXPORT = new LocalGuidance(WINDOW_NAME, "ExportBtn");
    public final static Guidance BUTTON_IMPORT = new LocalGuidance(WINDOW_NAME, "ImportBtn");
    public final static Guidance BUTTON_LIMITED = new LocalGuidance(WINDOW_NAME, "LimitedBtn");
    public final static Guidance BUTTON_POLICY = new LocalGuidance(WINDOW_NAME, "PolicyBtn");
    public final static Guidance BUTTON_UNLIMITED = new LocalGuidance(WINDOW_NAME, "UnlimitedBtn");
    //Header 要素名
    public final static Guidance HEADER_CACHEMODE = new LocalGuidance(WINDOW_NAME, "CacheMode");
    /**
     * Header keys serve as table column guidance; HEADER_CAPACITY and HEADER_LBACAPACITY are
     * separate keys with different IDs.
     */
    public final static Guidance HEADER_CAPACITY = new LocalGuidance(WINDOW_NAME, "Capacity");
    public final static Guidance HEADER_CHARACTERISTIC = new LocalGuidance(WINDOW_NAME, "Characteristic");
    public final static Guidance HEADER_CHARACTERISTIC2 = new LocalGuidance(WINDOW_NAME, "Characteristic2");
    public final static Guidance HEADER_DEVICE = new LocalGuidance(WINDOW_NAME, "Device");
    public final static Guidance HEADER_EMULATIONTYPE = new LocalGuidance(WINDOW_NAME, "EmulationType");
    public final static Guidance HEADER_EXTERNALDEVICEINFO = new LocalGuidance(WINDOW_NAME, "ExternalDeviceInfo");
    public final static Guidance HEADER_EXTERNALDEVICESTATUS = new LocalGuidance(WINDOW_NAME, "ExternalDeviceStatus");
    public final static Guidance HEADER_GROUP = new LocalGuidance(WINDOW_NAME, "Group");
    /**
     * InflowControlColumnInfo returns this key from getColumnGuidance.
     */
    public final static Guidance HEADER_INFLOWCONTROL = new LocalGuidance(WINDOW_NAME, "InflowControl");
    /**
     * LBACapacityColumnInfo returns this key as the guidance of its capacity column.
     */
    public final static Guidance HEADER_LBACAPACITY = new LocalGuidance(WINDOW_NAME, "LBACapacity");
    /**
     * LDEVColumnInfo returns this key as its column guidance.
     */
    public final static Guidance HEADER_LDEV = new LocalGuidance(WINDOW_NAME, "LDEV");
    /**
     * LDEVBoundaryColumnInfo uses this key for the SSID boundary range column.
     */
    public final static Guidance HEADER_LDEVBOUNDARY = new LocalGuidance(WINDOW_NAME, "LDEVBoundary");
    public final static Guidance HEADER_LDKCCULDEV = new LocalGuidance(WINDOW_NAME, "LDKCCULDEV");
    public final static Guidance HEADER_LUNUMBER = new LocalGuidance(WINDOW_NAME, "LUNumber");
    public final static Guidance HEADER_NUMBEROFLDEVS = new LocalGuidance(WINDOW_NAME, "NumberOfLDEVs");
    public final static Guidance HEADER_PATHGROUP = new LocalGuidance(WINDOW_NAME, "PathGroup");
    public final static Guidance HEADER_PATHMODE = new LocalGuidance(WINDOW_NAME, "PathMode");
    public final static Guidance HEADER_POLICYNAME = new LocalGuidance(WINDOW_NAME, "PolicyName");
    public final static Guidance HEADER_PRIORITY = new LocalGuidance(WINDOW_NAME, "Priority");
    public final static Guidance HEADER_PROGRESS = new LocalGuidance(WINDOW_NAME, "Progress");
    public final static Guidance HEADER_SLPRCLPR = new LocalGuidance(WINDOW_NAME, "SLPRCLPR");
    public final static Guidance HEADER_SSID = new LocalGuidance(WINDOW_NAME, "SSID");
    //Menu 要素名
    public final static Guidance MENU_ADDVOLUME = new LocalGuidance(WINDOW_NAME, "AddVolumeMenu");
    /**
     * Menu IDs end in Menu. Several share a stem with a title key, such as LDEVInformationMenu and
     * LDEVInformationTitle, yet each is a separate constant with its own ID.
     */
    public final static Guidance MENU_CHANGEALTERNATEPATH = new LocalGuidance(WINDOW_NAME, "ChangeAlternatePathMenu");
    public final static Guidance MENU_CHANGECACHEMODE = new LocalGuidance(WINDOW_NAME, "ChangeCacheModeMenu");
    public final static Guidance MENU_CHECKPATH = new LocalGuidance(WINDOW_NAME, "CheckPathMenu");
    public final static Guidance MENU_COPY = new LocalGuidance(WINDOW_NAME, "CopyMenu");
    public final static Guidance MENU_DELETEVOLUME = new LocalGuidance(WINDOW_NAME, "DeleteVolumeMenu");
    public final static Guidance MENU_DISCONNECTSUBSYSTEM = new LocalGuidance(WINDOW_NAME, "DisconnectSubsystemMenu");
    public final static Guidance MENU_DISCONNECTVOLUME = new LocalGuidance(WINDOW_NAME, "DisconnectVolumeMenu");
    public final static Guidance MENU_ENTERSSID = new LocalGuidance(WINDOW_NAME, "EnterSSIDMenu");
    public final static Guidance MENU_INFLOWCONTROL = new LocalGuidance(WINDOW_NAME, "InflowControlMenu");
    public final static Guidance MENU_LDEVINFORMATION = new LocalGuidance(WINDOW_NAME, "LDEVInformationMenu");
    public final static Guidance MENU_LDEVMAPPINGAUTO = new LocalGuidance(WINDOW_NAME, "LDEVMappingAutoMenu");
    public final static Guidance MENU_LDEVMAPPINGMANUAL = new LocalGuidance(WINDOW_NAME, "LDEVMappingManualMenu");
    public final static Guidance MENU_PATHINFORMATION = new LocalGuidance(WINDOW_NAME, "PathInformationMenu");
    public final static Guidance MENU_PRIORITYDOWN = new LocalGuidance(WINDOW_NAME, "PriorityDownMenu");
    public final static Guidance MENU_PRIORITYUP = new LocalGuidance(WINDOW_NAME, "PriorityUPMenu");
    public final static Guidance MENU_REMOVE = new LocalGuidance(WINDOW_NAME, "REMOVEMenu");
    public final static Guidance MENU_RENAME = new LocalGuidance(WINDOW_NAME, "RenameMenu");
    public final static Guidance MENU_TODISABLE = new LocalGuidance(WINDOW_NAME, "ToDisableMenu");
    public final static Guidance MENU_TOENABLE = new LocalGuidance(WINDOW_NAME, "ToEnableMenu");
    public final static Guidance MENU_VPGSETTING = new LocalGuidance(WINDOW_NAME, "VPGSettingMenu");

    /**
     * オブジェクトを構築します.
     *
     * @param aWindowName 窓要素名
     * @param aGuidanceID ガイド ID.
     */
    private LocalGuidance(String aWindowName, String aGuidanceID) {
        // Passes both strings to Guidance unchanged; because it is private, code outside this
        // class cannot create further keys.
        super(aWindowName, aGuidanceID);
    }
}
