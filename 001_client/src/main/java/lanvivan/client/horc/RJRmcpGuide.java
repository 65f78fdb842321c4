/*
 * Holds the texts and colours of the remote-copy screens as static RJDataWndInf items, together
 * with per-instance settings picked by an API kind and string arrays of table column headers and
 * port names. The constructor maps the kind (1, 2 or 3, with anything else treated as 2) to an
 * application key, a trace prefix, a function number and property-page keys, and it resets the
 * shared message number and debug mode. getGUIStr then reads every static RJDataWndInf field
 * through RJCom.getWinInf under the instance's APKey, using each field's own name as the item key,
 * and then calls makeStringTable. makeStringTable builds the column and port arrays from those
 * items, and picks some layouts by whether RJDataControl reports an HM controller. Because the
 * items are static, all instances share the texts from the most recent getGUIStr call, and
 * makeStringTable must not run before the items are filled, or its first getGuidance call meets a
 * null field.
 */
package lanvivan.client.horc;
import lanvivan.client.data.RJDataWndInf;
import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataRmcp1PairSummary;

/**
 * Static fields that hold the display data used for labels, port lists,
 * pair statuses and other guide text.
 */
public class RJRmcpGuide {
	// Guide of various label <<==
	public static RJDataWndInf GuidstrNone;
	/**
	 * Every static RJDataWndInf field here and in the groups below is filled by getGUIStr under
	 * its own field name. Renaming one, for example GuidstrNoOperation, therefore changes the
	 * guidance key it is read with. A new static field of this type is picked up with no other
	 * registration, because the loop walks the declared fields of the class.
	 */
	public static RJDataWndInf GuidstrNoOperation;
	/**
	 * This field and the other Guidstr items have names without "Bg" or "BG", so getGUIStr passes
	 * STDFGCLR (black) as their default colour.
	 */
	public static RJDataWndInf GuidstrNormal;
	public static RJDataWndInf GuidstrNotUsed;
	public static RJDataWndInf GuidstrOFF;
	public static RJDataWndInf GuidstrOtherOperation;
	public static RJDataWndInf GuidstrPairOperation;
	public static RJDataWndInf GuidstrPairVolume;
	public static RJDataWndInf GuidstrPort;
	public static RJDataWndInf GuidstrPGL;
	/**
	 * In colmPair, colmAddPair_* and the HRC pair tables, GuidstrPairPGL is the fourth header, at
	 * index 3 or later. GuidstrPGL is the first, at index 0.
	 */
	public static RJDataWndInf GuidstrPairPGL;
	public static RJDataWndInf GuidstrRCUOperation;
	public static RJDataWndInf GuidstrRCUOperationTitle;
	/**
	 * The RCU serial-number label is a separate item from GuidstrSN, which makeStringTable uses as
	 * the first header of the RCU add, delete and option tables.
	 */
	public static RJDataWndInf GuidstrRcuSN;
	public static RJDataWndInf GuidstrSelectedLUs;
	public static RJDataWndInf GuidstrSendToDKC;
	public static RJDataWndInf GuidstrSetRCFuncs;
	public static RJDataWndInf GuidstrSetRCFuncSW;
	public static RJDataWndInf GuidstrSetRCSystemOpt;
	public static RJDataWndInf GuidstrSetRCCUOpt;
	public static RJDataWndInf GuidstrShowDerailedStatus;
	/**
	 * GuidstrSN is the first column of colmAddRCU_*, colmDelRCU*, colmRCUOpt_*, the path tables
	 * and the SSID tables, and it is the third column of colmMRCU. Changing its text changes all
	 * of those headers at once.
	 */
	public static RJDataWndInf GuidstrSN;
	/**
	 * GuidstrSNLDKC is the second header of every pair-operation table and the third header of
	 * colmPair and colmPairHRC.
	 */
	public static RJDataWndInf GuidstrSNLDKC;
	public static RJDataWndInf GuidstrStatus;
	public static RJDataWndInf GuidstrSubStatus;
	public static RJDataWndInf GuidstrSubsystem;
	public static RJDataWndInf GuidstrUsageMonitor;
	public static RJDataWndInf GuidstrUsageMonitor_PM;
	/**
	 * Label_SSID, declared further down, is the SSID header that the non-CU-free and HRC tables
	 * use. GuidstrVolume does not appear in any array that makeStringTable builds.
	 */
	public static RJDataWndInf GuidstrVolume;
	public static RJDataWndInf GuidstrEnable;
	public static RJDataWndInf GuidstrDisable;
	/**
	 * These names contain neither "Bg" nor "BG", so their default colour is STDFGCLR, like every
	 * other non-background item.
	 */
	public static RJDataWndInf InflowControl_Enable;
	public static RJDataWndInf InflowControl_Disable;
	public static RJDataWndInf Label_AsyncParam;
	public static RJDataWndInf Label_HAMParam;
	public static RJDataWndInf Label_Cha;
	public static RJDataWndInf Label_Channel;
	public static RJDataWndInf Label_ChannelType;
	public static RJDataWndInf Label_ConsistencyTime;
	public static RJDataWndInf Label_Copypace;
	public static RJDataWndInf Label_CopyParameters;
	public static RJDataWndInf Label_CopyPending;
	public static RJDataWndInf Label_CTG;
	public static RJDataWndInf Label_CtGroup;
	public static RJDataWndInf Label_CU;
	public static RJDataWndInf Label_CUNum;
	public static RJDataWndInf Label_DelForce;
	public static RJDataWndInf Label_DelRange;
	public static RJDataWndInf Label_Destination;
	public static RJDataWndInf Label_DiffMng;
	public static RJDataWndInf Label_ErrorLvl;
	public static RJDataWndInf Label_EstTime;
	public static RJDataWndInf Label_Fence;
	public static RJDataWndInf Label_ID;
	public static RJDataWndInf Label_Inicopy;
	public static RJDataWndInf Label_IniCopyPriority;
	public static RJDataWndInf Label_LastUpdatedAt;
	public static RJDataWndInf Label_LUN;
	public static RJDataWndInf Label_Method;
	public static RJDataWndInf Label_Operation;
	public static RJDataWndInf Label_PairCU_SN;
	public static RJDataWndInf Label_PairCU_SSID;
	public static RJDataWndInf Label_PairStat;
	public static RJDataWndInf Label_Parameters;
	public static RJDataWndInf Label_PercentSymbol;
	public static RJDataWndInf Label_Primary;
	public static RJDataWndInf Label_Priority;
	public static RJDataWndInf Label_Priority1;
	public static RJDataWndInf Label_Progress;
	public static RJDataWndInf Label_QueuingLimit;
	public static RJDataWndInf Label_Rcu;
	public static RJDataWndInf Label_RcuCUNum;
	public static RJDataWndInf Label_RCUReady;
	public static RJDataWndInf Label_ResRange;
	public static RJDataWndInf Label_Sec;
	public static RJDataWndInf Label_Secondary;
	/**
	 * Label_SSID fills the SSID column of colmMRCU, colmDelRCU, colmRCUOpt_F, colmRCUOpt_S,
	 * colmAddSSID, colmDelSSID, colmMRCU_Detail, colmPairErase and all the HRC pair tables. In the
	 * HRC tables it sits where the other pair tables put GuidcolmID.
	 */
	public static RJDataWndInf Label_SSID;
	public static RJDataWndInf Label_SSID2nd;
	public static RJDataWndInf Label_SSID3rd;
	public static RJDataWndInf Label_SSID4th;
	public static RJDataWndInf Label_SusKind;
	public static RJDataWndInf Label_SuspendedBy;
	public static RJDataWndInf Label_SusRange;
	public static RJDataWndInf Label_SvolWrt;
	public static RJDataWndInf Label_Sync;
	public static RJDataWndInf Label_SyncMode;
	public static RJDataWndInf Label_Tracks;
	public static RJDataWndInf Label_Tracks1;
	public static RJDataWndInf Label_Tracks2;
	public static RJDataWndInf Label_UpdateCopy;
	public static RJDataWndInf Label_VOL;
	public static RJDataWndInf Label_Volume;
	public static RJDataWndInf LabelPairOpeChgOpt;
	public static RJDataWndInf LabelPairOpeShow;
	public static RJDataWndInf LabelSnapshot;
	public static RJDataWndInf Label_SyncCTGroup;
	/**
	 * The suffix after the underscore is part of the lookup key.
	 * "Label_LockVolume_EditLockIDPanel" is requested as that exact string, not as
	 * Label_LockVolume.
	 */
	public static RJDataWndInf Label_LockVolume_EditLockIDPanel;

	// Guide of various pair status <<==
	public static RJDataWndInf PairStat_COPY;
	/**
	 * Pair-status texts. Like every other static item, they are filled in one pass by getGUIStr.
	 * PairStat_Complete, PairStat_Copying and PairStatSUB_MIGW_ERA are declared further down, but
	 * they are read the same way, because declaration position does not matter to the reflective
	 * loop.
	 */
	public static RJDataWndInf PairStat_Deleting;
	public static RJDataWndInf PairStat_Erasing;
	public static RJDataWndInf PairStat_ErasingError;
	public static RJDataWndInf PairStat_PAIR;
	public static RJDataWndInf PairStat_PDUB;
	public static RJDataWndInf PairStat_PSUE;
	public static RJDataWndInf PairStat_PSUS;
	public static RJDataWndInf PairStat_PSUS_COMP;
	public static RJDataWndInf PairStat_PSUS_CONT;
	public static RJDataWndInf PairStat_PSUS_DELR;
	public static RJDataWndInf PairStat_PSUS_FREZ;
	public static RJDataWndInf PairStat_PSUS_INIE;
	public static RJDataWndInf PairStat_PSUS_MCU;
	public static RJDataWndInf PairStat_PSUS_MIGP;
	public static RJDataWndInf PairStat_PSUS_MIGS;
	public static RJDataWndInf PairStat_PSUS_MIPL;
	public static RJDataWndInf PairStat_PSUS_POPE;
	public static RJDataWndInf PairStat_PSUS_PSOF;
	public static RJDataWndInf PairStat_PSUS_RCU;
	public static RJDataWndInf PairStat_PSUS_SFLT;
	public static RJDataWndInf PairStat_PSUS_SFOV;
	public static RJDataWndInf PairStat_PSUS_SOPE;
	public static RJDataWndInf PairStat_PSUS_TODE;
	public static RJDataWndInf PairStat_PSUSE;
	public static RJDataWndInf PairStat_SMPL;
	public static RJDataWndInf PairStat_SMPL_ERAE;
	public static RJDataWndInf PairStat_SMPL_ERAI;
	public static RJDataWndInf PairStat_SMPL_MIGC;
	public static RJDataWndInf PairStat_SMPL_MIGI;
	public static RJDataWndInf PairStat_Suspending;
	public static RJDataWndInf PairStat_SSWS;
	/**
	 * The PairStatSUB_ prefix is simply part of the field name and key. getGUIStr gives these
	 * items no special handling beyond the colour default that every non-background item gets.
	 */
	public static RJDataWndInf PairStatSUB_MIGW_SUS;
	public static RJDataWndInf PairStatSUB_PDUBPSUE;
	public static RJDataWndInf PairStatSUB_PDUBSMPL;

	// Guide of various port name <<==
	public static RJDataWndInf Port_Initiator;
	/**
	 * Port-type texts. Each one is an independent item read under its own name. Port_LCP and
	 * Port_RCP are looked up as those exact strings.
	 */
	public static RJDataWndInf Port_LCP;
	public static RJDataWndInf Port_RCP;
	public static RJDataWndInf Port_RCUTarget;
	public static RJDataWndInf Port_Target;
	public static RJDataWndInf Port_External;
	public static RJDataWndInf Port_IniExt;
	/**
	 * The PortDataControl items are read like labels and get STDFGCLR as default, because none of
	 * their names contains "Bg" or "BG".
	 */
	public static RJDataWndInf PortDataControlHigh;
	public static RJDataWndInf PortDataControlModified;
	public static RJDataWndInf PortDataControlStandard;
	public static RJDataWndInf PortDataControl2MPHigh;
	public static RJDataWndInf PortDataControlMix;

	// All port names
	public static RJDataWndInf PortList_Blank;
	/**
	 * The PortList_ items are the per-port texts that makeStringTable arranges into PortList,
	 * PortList_500, PortList_600, PortList_700, PortList_HM700 and the two delete lists. The items
	 * from CLDN through CLGR are declared further down, but they are filled and used the same way.
	 */
	public static RJDataWndInf PortList_CL1A;
	/**
	 * Java names are case-sensitive. PortList_CL1a and PortList_CL1A are separate fields, and
	 * getGUIStr reads them under separate keys. None of the lower-case fields appears in the port
	 * arrays that makeStringTable builds.
	 */
	public static RJDataWndInf PortList_CL1a;
	public static RJDataWndInf PortList_CL1B;
	public static RJDataWndInf PortList_CL1b;
	public static RJDataWndInf PortList_CL1C;
	public static RJDataWndInf PortList_CL1c;
	public static RJDataWndInf PortList_CL1D;
	public static RJDataWndInf PortList_CL1d;
	public static RJDataWndInf PortList_CL1E;
	public static RJDataWndInf PortList_CL1e;
	public static RJDataWndInf PortList_CL1F;
	public static RJDataWndInf PortList_CL1f;
	public static RJDataWndInf PortList_CL1G;
	public static RJDataWndInf PortList_CL1g;
	public static RJDataWndInf PortList_CL1H;
	public static RJDataWndInf PortList_CL1h;
	public static RJDataWndInf PortList_CL1J;
	public static RJDataWndInf PortList_CL1j;
	public static RJDataWndInf PortList_CL1K;
	public static RJDataWndInf PortList_CL1k;
	public static RJDataWndInf PortList_CL1L;
	public static RJDataWndInf PortList_CL1l;
	public static RJDataWndInf PortList_CL1M;
	public static RJDataWndInf PortList_CL1m;
	public static RJDataWndInf PortList_CL1N;
	public static RJDataWndInf PortList_CL1n;
	public static RJDataWndInf PortList_CL1P;
	public static RJDataWndInf PortList_CL1p;
	public static RJDataWndInf PortList_CL1Q;
	public static RJDataWndInf PortList_CL1q;
	public static RJDataWndInf PortList_CL1R;
	public static RJDataWndInf PortList_CL1r;
	public static RJDataWndInf PortList_CL2A;
	public static RJDataWndInf PortList_CL2a;
	public static RJDataWndInf PortList_CL2B;
	public static RJDataWndInf PortList_CL2b;
	public static RJDataWndInf PortList_CL2C;
	public static RJDataWndInf PortList_CL2c;
	public static RJDataWndInf PortList_CL2D;
	public static RJDataWndInf PortList_CL2d;
	public static RJDataWndInf PortList_CL2E;
	public static RJDataWndInf PortList_CL2e;
	public static RJDataWndInf PortList_CL2F;
	public static RJDataWndInf PortList_CL2f;
	public static RJDataWndInf PortList_CL2G;
	public static RJDataWndInf PortList_CL2g;
	public static RJDataWndInf PortList_CL2H;
	public static RJDataWndInf PortList_CL2h;
	public static RJDataWndInf PortList_CL2J;
	public static RJDataWndInf PortList_CL2j;
	public static RJDataWndInf PortList_CL2K;
	public static RJDataWndInf PortList_CL2k;
	public static RJDataWndInf PortList_CL2L;
	public static RJDataWndInf PortList_CL2l;
	public static RJDataWndInf PortList_CL2M;
	public static RJDataWndInf PortList_CL2m;
	public static RJDataWndInf PortList_CL2N;
	public static RJDataWndInf PortList_CL2n;
	public static RJDataWndInf PortList_CL2P;
	public static RJDataWndInf PortList_CL2p;
	public static RJDataWndInf PortList_CL2Q;
	public static RJDataWndInf PortList_CL2q;
	public static RJDataWndInf PortList_CL2R;
	public static RJDataWndInf PortList_CL2r;
	public static RJDataWndInf PortList_CL3A;
	public static RJDataWndInf PortList_CL3B;
	public static RJDataWndInf PortList_CL3C;
	public static RJDataWndInf PortList_CL3D;
	public static RJDataWndInf PortList_CL3E;
	public static RJDataWndInf PortList_CL3F;
	public static RJDataWndInf PortList_CL3G;
	public static RJDataWndInf PortList_CL3H;
	public static RJDataWndInf PortList_CL3J;
	public static RJDataWndInf PortList_CL3K;
	public static RJDataWndInf PortList_CL3L;
	public static RJDataWndInf PortList_CL3M;
	public static RJDataWndInf PortList_CL3N;
	public static RJDataWndInf PortList_CL3P;
	public static RJDataWndInf PortList_CL3Q;
	public static RJDataWndInf PortList_CL3R;
	public static RJDataWndInf PortList_CL4A;
	public static RJDataWndInf PortList_CL4B;
	public static RJDataWndInf PortList_CL4C;
	public static RJDataWndInf PortList_CL4D;
	public static RJDataWndInf PortList_CL4E;
	public static RJDataWndInf PortList_CL4F;
	public static RJDataWndInf PortList_CL4G;
	public static RJDataWndInf PortList_CL4H;
	public static RJDataWndInf PortList_CL4J;
	public static RJDataWndInf PortList_CL4K;
	public static RJDataWndInf PortList_CL4L;
	public static RJDataWndInf PortList_CL4M;
	public static RJDataWndInf PortList_CL4N;
	public static RJDataWndInf PortList_CL4P;
	public static RJDataWndInf PortList_CL4Q;
	public static RJDataWndInf PortList_CL4R;
	public static RJDataWndInf PortList_CL5A;
	public static RJDataWndInf PortList_CL5B;
	public static RJDataWndInf PortList_CL5C;
	public static RJDataWndInf PortList_CL5D;
	public static RJDataWndInf PortList_CL5E;
	public static RJDataWndInf PortList_CL5F;
	public static RJDataWndInf PortList_CL5G;
	public static RJDataWndInf PortList_CL5H;
	public static RJDataWndInf PortList_CL5J;
	public static RJDataWndInf PortList_CL5K;
	public static RJDataWndInf PortList_CL5L;
	public static RJDataWndInf PortList_CL5M;
	public static RJDataWndInf PortList_CL5N;
	public static RJDataWndInf PortList_CL5P;
	public static RJDataWndInf PortList_CL5Q;
	public static RJDataWndInf PortList_CL5R;
	public static RJDataWndInf PortList_CL6A;
	public static RJDataWndInf PortList_CL6B;
	public static RJDataWndInf PortList_CL6C;
	public static RJDataWndInf PortList_CL6D;
	public static RJDataWndInf PortList_CL6E;
	public static RJDataWndInf PortList_CL6F;
	public static RJDataWndInf PortList_CL6G;
	public static RJDataWndInf PortList_CL6H;
	public static RJDataWndInf PortList_CL6J;
	public static RJDataWndInf PortList_CL6K;
	public static RJDataWndInf PortList_CL6L;
	public static RJDataWndInf PortList_CL6M;
	public static RJDataWndInf PortList_CL6N;
	public static RJDataWndInf PortList_CL6P;
	public static RJDataWndInf PortList_CL6Q;
	public static RJDataWndInf PortList_CL6R;
	public static RJDataWndInf PortList_CL7A;
	public static RJDataWndInf PortList_CL7B;
	public static RJDataWndInf PortList_CL7C;
	public static RJDataWndInf PortList_CL7D;
	public static RJDataWndInf PortList_CL7E;
	public static RJDataWndInf PortList_CL7F;
	public static RJDataWndInf PortList_CL7G;
	public static RJDataWndInf PortList_CL7H;
	public static RJDataWndInf PortList_CL7J;
	public static RJDataWndInf PortList_CL7K;
	public static RJDataWndInf PortList_CL7L;
	public static RJDataWndInf PortList_CL7M;
	public static RJDataWndInf PortList_CL7N;
	public static RJDataWndInf PortList_CL7P;
	public static RJDataWndInf PortList_CL7Q;
	public static RJDataWndInf PortList_CL7R;
	public static RJDataWndInf PortList_CL8A;
	public static RJDataWndInf PortList_CL8B;
	public static RJDataWndInf PortList_CL8C;
	public static RJDataWndInf PortList_CL8D;
	public static RJDataWndInf PortList_CL8E;
	public static RJDataWndInf PortList_CL8F;
	public static RJDataWndInf PortList_CL8G;
	public static RJDataWndInf PortList_CL8H;
	public static RJDataWndInf PortList_CL8J;
	public static RJDataWndInf PortList_CL8K;
	public static RJDataWndInf PortList_CL8L;
	public static RJDataWndInf PortList_CL8M;
	public static RJDataWndInf PortList_CL8N;
	public static RJDataWndInf PortList_CL8P;
	public static RJDataWndInf PortList_CL8Q;
	public static RJDataWndInf PortList_CL8R;
	public static RJDataWndInf PortList_CL9A;
	public static RJDataWndInf PortList_CL9B;
	public static RJDataWndInf PortList_CL9C;
	public static RJDataWndInf PortList_CL9D;
	public static RJDataWndInf PortList_CL9E;
	public static RJDataWndInf PortList_CL9F;
	public static RJDataWndInf PortList_CL9G;
	public static RJDataWndInf PortList_CL9H;
	public static RJDataWndInf PortList_CL9J;
	public static RJDataWndInf PortList_CL9K;
	public static RJDataWndInf PortList_CL9L;
	public static RJDataWndInf PortList_CL9M;
	public static RJDataWndInf PortList_CL9N;
	public static RJDataWndInf PortList_CL9P;
	public static RJDataWndInf PortList_CL9Q;
	public static RJDataWndInf PortList_CL9R;
	/**
	 * The letter clusters CLA to CLD start here and continue to CLG in the later declaration
	 * block. In the port arrays they are interleaved as A, C, E, G and as 9, B, D, F, never in
	 * straight alphabetical order.
	 */
	public static RJDataWndInf PortList_CLAA;
	public static RJDataWndInf PortList_CLAB;
	public static RJDataWndInf PortList_CLAC;
	public static RJDataWndInf PortList_CLAD;
	public static RJDataWndInf PortList_CLAE;
	public static RJDataWndInf PortList_CLAF;
	public static RJDataWndInf PortList_CLAG;
	public static RJDataWndInf PortList_CLAH;
	public static RJDataWndInf PortList_CLAJ;
	public static RJDataWndInf PortList_CLAK;
	public static RJDataWndInf PortList_CLAL;
	public static RJDataWndInf PortList_CLAM;
	public static RJDataWndInf PortList_CLAN;
	public static RJDataWndInf PortList_CLAP;
	public static RJDataWndInf PortList_CLAQ;
	public static RJDataWndInf PortList_CLAR;
	public static RJDataWndInf PortList_CLBA;
	public static RJDataWndInf PortList_CLBB;
	public static RJDataWndInf PortList_CLBC;
	public static RJDataWndInf PortList_CLBD;
	public static RJDataWndInf PortList_CLBE;
	public static RJDataWndInf PortList_CLBF;
	public static RJDataWndInf PortList_CLBG;
	public static RJDataWndInf PortList_CLBH;
	public static RJDataWndInf PortList_CLBJ;
	public static RJDataWndInf PortList_CLBK;
	public static RJDataWndInf PortList_CLBL;
	public static RJDataWndInf PortList_CLBM;
	public static RJDataWndInf PortList_CLBN;
	public static RJDataWndInf PortList_CLBP;
	public static RJDataWndInf PortList_CLBQ;
	public static RJDataWndInf PortList_CLBR;
	public static RJDataWndInf PortList_CLCA;
	public static RJDataWndInf PortList_CLCB;
	public static RJDataWndInf PortList_CLCC;
	public static RJDataWndInf PortList_CLCD;
	public static RJDataWndInf PortList_CLCE;
	public static RJDataWndInf PortList_CLCF;
	public static RJDataWndInf PortList_CLCG;
	public static RJDataWndInf PortList_CLCH;
	public static RJDataWndInf PortList_CLCJ;
	public static RJDataWndInf PortList_CLCK;
	public static RJDataWndInf PortList_CLCL;
	public static RJDataWndInf PortList_CLCM;
	public static RJDataWndInf PortList_CLCN;
	public static RJDataWndInf PortList_CLCP;
	public static RJDataWndInf PortList_CLCQ;
	public static RJDataWndInf PortList_CLCR;
	public static RJDataWndInf PortList_CLDA;
	public static RJDataWndInf PortList_CLDB;
	public static RJDataWndInf PortList_CLDC;
	public static RJDataWndInf PortList_CLDD;
	public static RJDataWndInf PortList_CLDE;
	public static RJDataWndInf PortList_CLDF;
	public static RJDataWndInf PortList_CLDG;
	public static RJDataWndInf PortList_CLDH;
	public static RJDataWndInf PortList_CLDJ;
	public static RJDataWndInf PortList_CLDK;
	public static RJDataWndInf PortList_CLDL;
	public static RJDataWndInf PortList_CLDM;

	/**
	 * This name contains "Bg", so getGUIStr passes STDBGCLR (light gray) as its default colour
	 * instead of STDFGCLR.
	 */
	public static RJDataWndInf RcuDetail_PanelBgClr;
	
	/**
	 * In each panel group below, the *BgClr names default to STDBGCLR and the *ForeClr names
	 * default to STDFGCLR, because getGUIStr picks the default by searching the field name for
	 * "Bg" or "BG". Renaming a field changes its lookup key and can also change that default.
	 */
	public static RJDataWndInf RcuOpt_BaseBgClr;
	public static RJDataWndInf RcuOpt_BtnBgClr;
	public static RJDataWndInf RcuOpt_BtnForeClr;
	/**
	 * Names such as RcuOpt_headerLabelForeClr contain neither "Bg" nor "BG", so the default is
	 * STDFGCLR (black). RcuOpt_headerPanelBgClr, next to it, gets STDBGCLR.
	 */
	public static RJDataWndInf RcuOpt_headerLabelForeClr;
	public static RJDataWndInf RcuOpt_headerPanelBgClr;
	public static RJDataWndInf RcuOpt_itemLabelForeClr ;
	public static RJDataWndInf RcuOpt_itemPanelBgClr ;
	public static RJDataWndInf RcuOpt_TitledBorderForeClr;
	
	/**
	 * The RsmPair colour items follow the same naming rule. Base, button and panel backgrounds
	 * carry "Bg" and default to light gray, while the Fore items default to black.
	 */
	public static RJDataWndInf RsmPair_BaseBgClr;
	public static RJDataWndInf RsmPair_BtnBgClr;
	public static RJDataWndInf RsmPair_BtnForeClr;
	public static RJDataWndInf RsmPair_headerLabelForeClr;
	public static RJDataWndInf RsmPair_headerPanelBgClr;
	public static RJDataWndInf RsmPair_itemLabelForeClr;
	public static RJDataWndInf RsmPair_itemPanelBgClr;
	
	/**
	 * The stray space before the semicolon has no effect. The field name, and so the key passed to
	 * getWinInf, is still exactly "SerialPath_BaseBgClr".
	 */
	public static RJDataWndInf SerialPath_BaseBgClr ;
	public static RJDataWndInf SerialPath_BtnBgClr ;
	public static RJDataWndInf SerialPath_BtnForeClr ;
	public static RJDataWndInf SerialPath_headerLabelForeClr;
	public static RJDataWndInf SerialPath_headerPanelBgClr;
	public static RJDataWndInf SerialPath_itemPanelBgClr;
	public static RJDataWndInf SerialPath_PanelBgClr ;
	public static RJDataWndInf SerialPath_TitledBorderForeClr;
	
	/**
	 * SSID panel colours. The four names with "Bg" get STDBGCLR as default and the two Fore names
	 * get STDFGCLR.
	 */
	public static RJDataWndInf SSID_BaseBgClr;
	public static RJDataWndInf SSID_BtnBgClr;
	public static RJDataWndInf SSID_BtnForeClr;
	public static RJDataWndInf SSID_headerLabelForeClr;
	public static RJDataWndInf SSID_headerPanelBgClr;
	public static RJDataWndInf SSID_itemPanelBgClr;
	
	/**
	 * SusPair colours. The same substring rule assigns their defaults, so the spaces in these
	 * declarations do not change the keys.
	 */
	public static RJDataWndInf SusPair_BaseBgClr ;
	public static RJDataWndInf SusPair_BtnBgClr ;
	public static RJDataWndInf SusPair_BtnForeClr ;
	public static RJDataWndInf SusPair_headerLabelForeClr;
	public static RJDataWndInf SusPair_headerPanelBgClr;
	public static RJDataWndInf SusPair_itemLabelForeClr;
	public static RJDataWndInf SusPair_itemPanelBgClr ;
	
	/**
	 * EditLockIDPanel_TitleForeClr defaults to STDFGCLR. The three BgClr items in this group
	 * default to STDBGCLR.
	 */
	public static RJDataWndInf EditLockIDPanel_TitleForeClr;
	public static RJDataWndInf EditLockIDPanel_BtnBgClr;
	public static RJDataWndInf EditLockIDPanel_BtnForeClr ;
	public static RJDataWndInf EditLockIDPanel_BaseBgClr ;
	public static RJDataWndInf EditLockIDPanel_headerLabelForeClr;
	public static RJDataWndInf EditLockIDPanel_headerPanelBgClr;
	public static RJDataWndInf EditLockIDPanel_itemPanelBgClr;
	
	/**
	 * The UsgItem texts in this group fill ItemStandardName in makeStringTable, in an order that
	 * must stay index-parallel with ItemShortName. UsgItemAllRIO is index 0 and UsgItemAsyRsp is
	 * the last.
	 */
	public static RJDataWndInf UsgItemAllRIO;
	public static RJDataWndInf UsgItemAllRed;
	public static RJDataWndInf UsgItemAllWrt;
	public static RJDataWndInf UsgItemIniRIO;
	public static RJDataWndInf UsgItemIniHit;
	public static RJDataWndInf UsgItemIniTrs;
	public static RJDataWndInf UsgItemIniRsp;
	public static RJDataWndInf UsgItemMigRIO;
	public static RJDataWndInf UsgItemMigHit;
	public static RJDataWndInf UsgItemUpdRIO;
	public static RJDataWndInf UsgItemUpdHit;
	public static RJDataWndInf UsgItemUpdTrs;
	public static RJDataWndInf UsgItemUpdRsp;
	public static RJDataWndInf UsgItemRstRIO;
	public static RJDataWndInf UsgItemRstHit;
	public static RJDataWndInf UsgItemAsyRIO;
	public static RJDataWndInf UsgItemAsyRec;
	/**
	 * UsgItemAsyRCU and UsgItemAsyMCU are read by getGUIStr but are not placed in
	 * ItemStandardName. That array goes from UsgItemAsyRec straight to UsgItemAsyTrs.
	 */
	public static RJDataWndInf UsgItemAsyRCU;
	public static RJDataWndInf UsgItemAsyMCU;
	public static RJDataWndInf UsgItemAsyTrs;
	public static RJDataWndInf UsgItemAsyRsp;
	public static RJDataWndInf UsgItemSycPct;
	public static RJDataWndInf UsgItemSycTrk;
	/**
	 * These single-word usage items are ordinary labels. getGUIStr fills them, but makeStringTable
	 * does not put them in any array.
	 */
	public static RJDataWndInf UsgItemRIO;
	public static RJDataWndInf UsgItemIni;
	public static RJDataWndInf UsgItemMig;
	public static RJDataWndInf UsgItemUpd;
	public static RJDataWndInf UsgItemRst;
	public static RJDataWndInf UsgItemAsy;
	public static RJDataWndInf UsgItemSyc;
	public static RJDataWndInf UsgItemClose;
	public static RJDataWndInf UsgItemMonData;
	public static RJDataWndInf UsgItemSelLu;
	public static RJDataWndInf UsgItemLu;
	public static RJDataWndInf UsgItemLuName;
	public static RJDataWndInf UsgItemSelDev;
	public static RJDataWndInf UsgItemDev;
	public static RJDataWndInf UsgItemDevName;
	public static RJDataWndInf UsgItemTotal;
	public static RJDataWndInf UsgItemPort;
	public static RJDataWndInf UsgItemGrp;
	public static RJDataWndInf UsgItemLun;
	public static RJDataWndInf UsgItemCU;
	public static RJDataWndInf UsgItemDevice;
	public static RJDataWndInf UsgItemTitle;
	public static RJDataWndInf UsgItemSet;
	public static RJDataWndInf UsgItemCancel;
	public static RJDataWndInf UsgUpdate;
	/**
	 * The UsgShort texts fill ItemShortName. Each position there names the same usage item as the
	 * same position in ItemStandardName. For example, index 3 is UsgShortRIOUCK in one array and
	 * UsgItemRioUck in the other.
	 */
	public static RJDataWndInf UsgShortAllRIO;
	public static RJDataWndInf UsgShortAllRed;
	public static RJDataWndInf UsgShortAllWrt;
	public static RJDataWndInf UsgShortRIOUCK;
	public static RJDataWndInf UsgShortIniRIO;
	public static RJDataWndInf UsgShortIniHit;
	public static RJDataWndInf UsgShortIniTrs;
	public static RJDataWndInf UsgShortIniRsp;
	public static RJDataWndInf UsgShortMigRIO;
	public static RJDataWndInf UsgShortMigHit;
	public static RJDataWndInf UsgShortUpdRIO;
	public static RJDataWndInf UsgShortUpdHit;
	public static RJDataWndInf UsgShortUpdTrs;
	public static RJDataWndInf UsgShortUpdRsp;
	public static RJDataWndInf UsgShortRstRIO;
	public static RJDataWndInf UsgShortRstHit;
	public static RJDataWndInf UsgShortAsyRIO;
	public static RJDataWndInf UsgShortAsyRec;
	/**
	 * UsgShortAsyRCU and UsgShortAsyMCU are left out of ItemShortName, just as their long-name
	 * counterparts are left out of ItemStandardName, so the two arrays keep the same length and
	 * order.
	 */
	public static RJDataWndInf UsgShortAsyRCU;
	public static RJDataWndInf UsgShortAsyMCU;
	public static RJDataWndInf UsgShortAsyTrs;
	public static RJDataWndInf UsgShortAsyRsp;
	public static RJDataWndInf UsgShortSchRec;
	public static RJDataWndInf UsgShortSchMis;
	public static RJDataWndInf UsgShortRemRec;
	public static RJDataWndInf UsgShortSchAtt;
	public static RJDataWndInf UsgShortSycPct;
	public static RJDataWndInf UsgShortSycTrk;
	public static RJDataWndInf UsgShortSdFile;
	public static RJDataWndInf UsgChartNot;
	public static RJDataWndInf UsgGuideSetOperation;
	public static RJDataWndInf UsgGuideCancelOperation;
	/**
	 * The six Y-axis title items become YAxisTitle in this order: UsgYtitleCount, UsgYtitleTrans,
	 * UsgYTitleTime, UsgYtitlePercent, UsgYtitleTrans_MB and UsgYtitleCapa_MB. Note the capital T
	 * in UsgYTitleTime; the key follows the field name exactly.
	 */
	public static RJDataWndInf UsgYtitleCount;
	public static RJDataWndInf UsgYtitleTrans;
	public static RJDataWndInf UsgYTitleTime;
	public static RJDataWndInf UsgYtitlePercent;
	public static RJDataWndInf UsgYtitleTrans_MB;
	public static RJDataWndInf UsgYtitleCapa_MB;
	/**
	 * Usage_ItemObjFore defaults to STDFGCLR because "Fore" contains no "Bg".
	 */
	public static RJDataWndInf Usage_ItemObjFore;
	/**
	 * Usage_ItemObjBack, Usage_ItemBtnBack and Usage_ItemBaseColor contain neither "Bg" nor "BG".
	 * getGUIStr therefore passes them STDFGCLR (black) as default, not STDBGCLR, even though their
	 * names suggest a background.
	 */
	public static RJDataWndInf Usage_ItemObjBack;
	public static RJDataWndInf Usage_ItemBaseColor;
	public static RJDataWndInf Usage_ItemBtnFore;
	public static RJDataWndInf Usage_ItemBtnBack;
	public static RJDataWndInf UsgItemMenuCloseAll;
	public static RJDataWndInf UsgItemMenuLarge;
	public static RJDataWndInf UsgItemMenuNormal;
	/**
	 * Menu and graph title items are plain labels. They are filled by getGUIStr and not used by
	 * makeStringTable.
	 */
	public static RJDataWndInf UsgTitleCache;
	public static RJDataWndInf UsgItemRioUck;
	public static RJDataWndInf UsgItemSchRecordset;
	public static RJDataWndInf UsgItemMissCnt;
	public static RJDataWndInf UsgItemRemRecordset;
	public static RJDataWndInf UsgItemAttemptCnt;
	public static RJDataWndInf UsgItemSideFile;
	public static RJDataWndInf UsgGraphTitle;
	public static RJDataWndInf UsgGraphLdevTitle;
	/**
	 * The HistcolmOpeDate through HistcolmCopyTime items become colmHistory, in the order declared
	 * here.
	 */
	public static RJDataWndInf HistcolmOpeDate;
	public static RJDataWndInf HistcolmStartDate;
	public static RJDataWndInf HistcolmOpe;
	public static RJDataWndInf HistcolmVOL;
	public static RJDataWndInf HistcolmPairVOL;
	public static RJDataWndInf HistcolmCopyTime;
	/**
	 * The HistOpe texts are operation names for the history view. They are filled with the other
	 * items and are not placed in any column array.
	 */
	public static RJDataWndInf HistOpePairStart;
	public static RJDataWndInf HistOpePairComp;
	public static RJDataWndInf HistOpeDelPair;
	public static RJDataWndInf HistOpeSuspend;
	public static RJDataWndInf HistOpeSuspendFail;
	public static RJDataWndInf HistOpeResyncStart;
	public static RJDataWndInf HistOpeResyncComp;
	public static RJDataWndInf ChildRcuShowSsidSPathS;
	public static RJDataWndInf ChildRcuEditSsidPathOperation;
	/**
	 * GuidcolmItem is the first header of colmMRCU_Detail and of colmCUFreeMRCU_Detail.
	 */
	public static RJDataWndInf GuidcolmItem;
	public static RJDataWndInf GuidstrSSID;
	public static RJDataWndInf GuidstrPath;
	public static RJDataWndInf GuidstrAdd;
	public static RJDataWndInf GuidstrDelete;
	public static RJDataWndInf GuidstrTooLong;
	/**
	 * GuidcolmErrCode is the last header of every add, delete, option, path, SSID, pair-operation,
	 * CTG and async-option table that makeStringTable builds. Code that reads the error column by
	 * the last index depends on that placement.
	 */
	public static RJDataWndInf GuidcolmErrCode;
	public static RJDataWndInf EditMenuItemErrorDetail;
	/**
	 * PresetData is the single header of colmPreset.
	 */
	public static RJDataWndInf PresetData;
	public static RJDataWndInf CUFree;
	/**
	 * GuidcolmID is the CU-free replacement for Label_SSID in colmCUFreeMRCU and
	 * colmCUFreeMRCU_Detail. It is also the identity column at index 3 of colmPair and at index 2
	 * of the non-HRC pair-operation tables.
	 */
	public static RJDataWndInf GuidcolmID;
	public static RJDataWndInf CUFreeAny;
	public static RJDataWndInf CUFreeAuto;
	public static RJDataWndInf RcuLabelRCUid;
	/**
	 * GuidcolmRCUID is inserted right after GuidstrSN in every CU-free RCU table. Each later
	 * header moves up one place, so Label_SSID is index 1 in colmDelRCU but index 2 in
	 * colmDelRCU_CUFree.
	 */
	public static RJDataWndInf GuidcolmRCUID;
	public static RJDataWndInf PairLabelid;
	/**
	 * GuidcolmCopyProgress is the tenth header (index 9) of both colmPair layouts and of
	 * colmPairHRC.
	 */
	public static RJDataWndInf GuidcolmCopyProgress;
	public static RJDataWndInf PairDetailRefreshCheck;
	public static RJDataWndInf RCUDetailRefreshCheck;
	public static RJDataWndInf WaitDialogText;
	public static RJDataWndInf RCPresetTitle;
	public static RJDataWndInf Pair_volUnlimited;
	public static RJDataWndInf Pair_Usedvol;
	public static RJDataWndInf AddRcuFibre_CheckDefault;
	public static RJDataWndInf PairDelForce_No;
	public static RJDataWndInf PairDelForce_Yes;
	/**
	 * These message-view labels are filled by getGUIStr like the other items. makeStringTable does
	 * not use them.
	 */
	public static RJDataWndInf MsgHistory;
	public static RJDataWndInf MsgTrace;
	public static RJDataWndInf MsgMacroTrace;
	public static RJDataWndInf MsgErrorTrace;
	/**
	 * Label_CapBlocks and the RcuDetail timing labels are ordinary items with the STDFGCLR
	 * default.
	 */
	public static RJDataWndInf Label_CapBlocks;
	public static RJDataWndInf Label_RcuDetailRtTime;
	public static RJDataWndInf Label_MSec;
	public static RJDataWndInf RcuOptionRtTime;

	public static RJDataWndInf Label_InternalExternal;
	public static RJDataWndInf Vol_Internal;
	public static RJDataWndInf Vol_External;
	/**
	 * LockStatus_Locked and LockStatus_Access are separate items from HAM_LockStatus_Locked and
	 * HAM_LockStatus_Access declared further down. Each pair is read under its own names.
	 */
	public static RJDataWndInf LockStatus_Locked;
	public static RJDataWndInf LockStatus_Access;
	public static RJDataWndInf Label_PathBlockadeSIM;
	public static RJDataWndInf Label_PathBlockadeSIM_range;
	public static RJDataWndInf Guidcolm_PathBlockadeSIM;
    /**
     * The leading spaces in this declaration do not matter. The reflective loop sees only the
     * field name "Label_LockID".
     */
    public static RJDataWndInf Label_LockID;
	public static RJDataWndInf Label_LockStatus;
	public static RJDataWndInf Label_ChgHAM;
	/**
	 * The DKCModel items are plain texts read by name. Nothing in this class links them to
	 * RackModel or to the PortList_500, PortList_600, PortList_700 or PortList_HM700 arrays.
	 */
	public static RJDataWndInf DKCModel_HM700;
	public static RJDataWndInf DKCModel_900;
	public static RJDataWndInf DKCModel_800;
	public static RJDataWndInf DKCModel_700;
	public static RJDataWndInf DKCModel_600;
	public static RJDataWndInf DKCModel_500;

    /**
     * The RCU detail and message labels are read in the same single pass as every other static
     * item.
     */
    public static RJDataWndInf Label_RcuDetailContID;
    public static RJDataWndInf Label_RcuAddLDKC;
    /**
     * ColmMessage is the single header of colmPairMsg. The ColmMessagePair items next to it are
     * separate texts and are not placed in that array.
     */
    public static RJDataWndInf ColmMessage;
    public static RJDataWndInf ColmMessagePairROOT;
	public static RJDataWndInf ColmMessagePairLDKC;
	public static RJDataWndInf ColmMessagePairNoVolume;
    public static RJDataWndInf Label_PairCopyTime;
    public static RJDataWndInf Label_HistoryPage;
    public static RJDataWndInf WaitDialogQuitText;

	/**
	 * Title_TimeStamp_Short, not Title_TimeStamp, is the header that colmPairHRC, colmAddPairHRC_S
	 * and colmResyncHRC_S use.
	 */
	public static RJDataWndInf Title_TimeStamp;
	public static RJDataWndInf Title_TimeStamp_Short;
	public static RJDataWndInf TimeStamp_Enable;
	public static RJDataWndInf TimeStamp_Disable;
	public static RJDataWndInf ChangeHAM_Yes;
	public static RJDataWndInf ChangeHAM_No;
	public static RJDataWndInf SyncMode_MultiC;

	/**
	 * GuidcolmPM is the second-to-last header of colmPairHRC, just before GuidcolmCLPR.
	 */
	public static RJDataWndInf GuidcolmPM;
	public static RJDataWndInf LabelPM;
	public static RJDataWndInf PM_Withdraw;
	public static RJDataWndInf PM_Withdraw_Full;
		
	/**
	 * STDFGCLR is the default colour getGUIStr passes for every item whose name has no "Bg" or
	 * "BG" and is not TOCLR.
	 */
	public static Color STDFGCLR = Color.black;
	public static Color STDFGCLR2= Color.white;
	/**
	 * STDBGCLR is the default colour for every item whose name contains "Bg" or "BG", for example
	 * RcuOpt_BaseBgClr or TREEBGCLR.
	 */
	public static Color STDBGCLR = Color.lightGray;
	public static Color STDBGCLR2= Color.white;
	public static Color R700_WAKU   = new Color(193,198,209);
	/**
	 * ESPBGCLR1 is passed as the default only for TOCLR. The leading zeros in 000 make it an octal
	 * literal whose value is still 0. A leading zero in front of a non-zero component would change
	 * that component's value.
	 */
	public static Color ESPBGCLR1   = new Color(000,000,153);
	public static Color ESPBGCLR2   = new Color(153,153,255);
	public static Color ESPBGCLR3   = new Color(000,102,153);

	//////////////////IDMode
	public int ApiKind = 2;
	/**
	 * APKey is the application key under which getGUIStr requests every item. Kinds 1 and 3 both
	 * use "HRC", so they read the same texts, and kind 2 uses "HORC".
	 */
	public String APKey = "HORC";
	/**
	 * TRCKey only prefixes console traces. Before the constructor's second switch runs it still
	 * holds "[HORC]", so the fallback trace for a bad kind always carries that prefix.
	 */
	public String TRCKey = "[HORC]";
	/**
	 * MsgBui is static, so it is shared by every instance. Each constructor call sets it back to
	 * 6010, and any change made through another instance is lost.
	 */
	public static int MsgBui = 6010;
	public int MsgBuiDKC = 6005;
	/**
	 * The package-private PP settings below start at the kind-2 values, but the constructor
	 * overwrites all of them for each accepted kind. Kind 2, for example, changes PPTabPrdc from
	 * the initial 4 to -1.
	 */
	int PPFunc = 5;
		public String PPKeyBase = RJDataPPKey.FUNC_NAME_HORC;
		String PPKeyAsync = RJDataPPKey.FUNC_NAME_HORCA;
		/**
		 * PPKeyPrdc starts as null. Kinds 2 and 3 set it to null again, and kind 1 leaves it
		 * alone, so every kind the constructor handles ends with it null.
		 */
		String PPKeyPrdc = null;
		String PPKeyOSW = RJDataPPKey.FUNC_NAME_HAM;
		int PPTabBase = 1;
		int PPTabPrdc = 4;
	
	/**
	 * RackModel is written only by setDKCModel. Nothing in this class reads it.
	 */
	int RackModel = 0;

	/**
	 * Validates the kind and then sets all kind-dependent fields in one switch. For example, new
	 * RJRmcpGuide(7) prints "[HORC] costructor parameter:7" and then takes the kind-2 settings:
	 * APKey "HORC", PPFunc 5, PPTabPrdc -1 and channel type 0. The last two calls reset static
	 * state shared by all instances.
	 */
	public RJRmcpGuide(int kind){
		// ApiKind is stored first and only replaced if it is out of range. From here on, the
		// second switch sees only 1, 2 or 3.
		ApiKind = kind;
		// unknown kinds fall back to HORC
		switch (kind){
			case 1:
			case 2:
			case 3:
				break;
			default:
				ApiKind = 2;
				// TRCKey is still its initial "[HORC]" here, because the switch that sets it per
				// kind has not run yet.
				System.out.println(TRCKey+" costructor parameter:"+kind);
				break;
		}
		// Each case sets the whole group of kind-dependent fields, so switching kinds means
		// constructing a new instance. No method in this class re-runs this mapping.
		switch (ApiKind){
			// Kind 1 uses APKey "HRC", function 7 and its own base and async keys. It has no OSW
			// key and keeps PPTabPrdc at 4, the only kind with a non-negative PRDC tab.
			case 1:
				APKey = "HRC";
				TRCKey = "[HRC]";
				PPFunc = 7;
				PPKeyBase = RJDataPPKey.FUNC_NAME_HRC;
				PPKeyAsync = RJDataPPKey.FUNC_NAME_HRCA;
				// A null PPKeyOSW makes getPPKeyOSW print a trace for this kind. PPKeyPrdc is not
				// touched here and stays at its initial null.
				PPKeyOSW = null;
				PPTabBase = 1;
				PPTabPrdc = 4;
				// Kinds 1 and 2 set the channel type to 0, and only kind 3 sets it to 1.
				setAppChnlType(0);
				break;
			// Kind 2 is the HORC setup and the fallback for unknown kinds. It uses function 5 and
			// has both the HORC async key and the HAM key, but its PRDC tab is -1.
			case 2:
				APKey = "HORC";
				TRCKey = "[HORC]";
				PPFunc = 5;
				PPKeyBase = RJDataPPKey.FUNC_NAME_HORC;
				PPKeyAsync = RJDataPPKey.FUNC_NAME_HORCA;
				PPKeyPrdc = null;
				PPKeyOSW = RJDataPPKey.FUNC_NAME_HAM;
				PPTabBase = 1;
				// The -1 makes getPPTabPrdc print a trace before returning it.
				PPTabPrdc = -1;
				setAppChnlType(0);
				break;
			// Kind 3 shares APKey "HRC" with kind 1, so getGUIStr reads the same texts. It is told
			// apart only by TRCKey "[HODM]", function 10, null property-page keys and channel type
			// 1.
			case 3:
				APKey = "HRC";
				TRCKey = "[HODM]";
				PPFunc = 10;
				// With every key null, getPPKeyBase returns null silently, while getPPKeyAsync,
				// getPPKeyPrdc and getPPKeyOSW each print a trace before returning null.
				PPKeyBase = null;
				PPKeyAsync = null;
				PPKeyPrdc = null;
				PPKeyOSW = null;
				PPTabBase = 1;
				PPTabPrdc = -1;
				// Kind 3 is the only kind that sets the channel type to 1, which getAppChnlType
				// then reports.
				setAppChnlType(1);
				break;
			default:
				break;
		}
		// MsgBui is static, so creating any instance resets the message number for all instances.
		MsgBui = 6010;
		// setMode is static, so building an instance resets the debug mode that getMode reports
		// everywhere to 0.
		setMode(0);
	}

	/**
	 * Returns the key that getGUIStr passes to RJCom.getWinInf for every item: "HRC" for kinds 1
	 * and 3, "HORC" for kind 2.
	 */
	public String getAPKey(){
		return APKey;
	}
	/**
	 * Returns the trace prefix: "[HRC]", "[HORC]" or "[HODM]" for kinds 1, 2 and 3.
	 */
	public String getTRCKey(){
		return TRCKey;
	}
	
	/**
	 * Static accessor for the shared MsgBui, which the last constructor call set to 6010.
	 */
	public static int getMsgBui(){
		return MsgBui;
	}
	/**
	 * MsgBuiDKC is per instance, starts at 6005 and is not changed by the constructor.
	 */
	public int getMsgBuiDKC(){
		return MsgBuiDKC;
	}
	/**
	 * Returns the normalised kind, 1, 2 or 3 after construction. The public field can still be
	 * assigned directly.
	 */
	public int getApiKind(){
		return ApiKind;
	}
	/**
	 * PPFunc is 7 for kind 1, 5 for kind 2 and 10 for kind 3.
	 */
	public int getPPFunc(){
		return PPFunc;
	}
	/**
	 * Every kind in the constructor sets this to 1.
	 */
	public int getPPTabBase(){
		return PPTabBase;
	}
	/**
	 * Returns 4 for kind 1 and -1 for kinds 2 and 3. A negative value also prints a trace, for
	 * example "[HORC] PRDC tab:2:-1", so callers must check the sign before using it as a tab
	 * index.
	 */
	public int getPPTabPrdc(){
		// The trace is only a console message. The negative value is still returned unchanged.
		if (PPTabPrdc < 0){
			System.out.println(TRCKey+" PRDC tab:"+getApiKind()+":"+PPTabPrdc);
		}
		return PPTabPrdc;
	}
	/**
	 * Returns the base key with no null check or trace, unlike the other key getters. It is null
	 * for kind 3.
	 */
	public String getPPKeyBase(){
		return PPKeyBase;
	}
	/**
	 * Returns the async key. It is null for kind 3, and in that case a trace such as "[HODM] ASYNC
	 * key:3:null" is printed first.
	 */
	public String getPPKeyAsync(){
		// The trace concatenates the null key, so it prints the word "null" rather than throwing.
		if (PPKeyAsync == null){
			System.out.println(TRCKey+" ASYNC key:"+getApiKind()+":"+PPKeyAsync);
		}
		return PPKeyAsync;
	}
	/**
	 * Every kind the constructor handles leaves PPKeyPrdc null, so this getter prints its trace
	 * and returns null unless another class in the package has assigned the field.
	 */
	public String getPPKeyPrdc(){
		// The null check decides only whether to print. The caller receives the same value either
		// way.
		if (PPKeyPrdc == null){
			System.out.println(TRCKey+" PRDC key:"+getApiKind()+":"+PPKeyPrdc);
		}
		return PPKeyPrdc;
	}

	/**
	 * Returns the HAM key. Only kind 2 sets it; kinds 1 and 3 get null after a trace line.
	 */
	public String getPPKeyOSW(){
		// Same pattern as the other key getters: print when null, then return the value as is.
		if (PPKeyOSW == null){
			System.out.println(TRCKey+" HAM key:"+getApiKind()+":"+PPKeyOSW);
		}
		return PPKeyOSW;
	}

	//////////////IDmode end

	//debug
	public static void setMode(int mode){
		// ID_Debug is static, so this changes the mode for every caller. Constructing any new
		// instance sets it back to 0.
		ID_Debug = mode;
	}
	/**
	 * Reads the shared debug mode: the value last passed to setMode, or 0 after the most recent
	 * construction.
	 */
	public static int getMode(){
		return ID_Debug;
	}
	/**
	 * Static and shared. Its initial 0 matches what every constructor call restores.
	 */
	public static int ID_Debug = 0;

	/**
	 * Set by the constructor: 1 only for kind 3 and 0 for the others. setAppChnlType can override
	 * it later.
	 */
	private int AppChnlType = 0;
	
	/**
	 * Stores any int without a range check. The constructor itself passes only 0 or 1.
	 */
	public void setAppChnlType(int type) {
		AppChnlType=type;
	}

	/**
	 * Returns the value from the constructor or from the last setAppChnlType call.
	 */
	public int getAppChnlType() {
		return AppChnlType;
	}

	//column

	////////////////////// MDKC column //////////////////////////
	// // MRCU column
	public String[] colmMRCU;
	// CUFREE MODE MRCU column
	public String[] colmCUFreeMRCU;

	// // pair column
	public String[] colmPair;
	/**
	 * The column and port arrays stay null until makeStringTable runs. Each call then assigns new
	 * arrays, so arrays fetched earlier keep their old headers.
	 */
	public String[] colmCTG;
	/**
	 * The CU-free CTG layout differs from colmCTG only at index 6, where GuidcolmPairedID replaces
	 * GuidcolmPairedSSID.
	 */
	public String[] colmCTG_CUFree;
	// // add MRCU column
	public String[] colmAddRCU_F;
	/**
	 * The CU-free variants insert GuidcolmRCUID at index 1. The _HM variants additionally drop the
	 * SSID columns.
	 */
	public String[] colmAddRCU_F_CUFree;
	public String[] colmAddRCU_F_CUFree_HM;
	/**
	 * The _S RCU add layout uses the GuidcolmDest1 to GuidcolmDest8 headers where the _F layouts
	 * use GuidcolmRPort1 to GuidcolmRPort8.
	 */
	public String[] colmAddRCU_S;
	// // delete MRCU column
	public String[] colmDelRCU;
	/**
	 * Delete layouts: the plain one has SN, SSID and ErrCode; the CU-free one adds RCUID after SN;
	 * the _HM one has SN, RCUID and ErrCode.
	 */
	public String[] colmDelRCU_CUFree;
	public String[] colmDelRCU_CUFree_HM;
	// // change MD / MRCU option column
	public String[] colmRCUOpt_F;
	/**
	 * Option layouts follow the same pattern as the add and delete layouts: RCUID after SN when
	 * CU-free, and no SSID in the _HM variant.
	 */
	public String[] colmRCUOpt_F_CUFree;
	public String[] colmRCUOpt_F_CUFree_HM;
	public String[] colmRCUOpt_S;
	// //path add column
	public String[] colmAddPath_F;
	// // add path filtering column
	public String[] colmAddPath_S;
	// // Delete path column
	public String[] colmDelPath_F;
	// // Delete path filtering column
	public String[] colmDelPath_S;
	// // add SSID column
	public String[] colmAddSSID;
	// // delete SSID column
	public String[] colmDelSSID;

	// // MRCU column in MRCU Detail Window
	public String[] colmMRCU_Detail;
	// CUFREE MODE MRCU column
	public String[] colmCUFreeMRCU_Detail;

	// /////////////// HMDKC column
	public String[] colmAddPair_S;
	/**
	 * The pair-operation arrays are built in makeStringTable. colmResync_S is the only one here
	 * whose layout depends on the HM flag.
	 */
	public String[] colmAddPair_A;
	/**
	 * colmAddPair_O has the same columns as colmAddPair_S plus GuidcolmLockID, placed just before
	 * GuidcolmCLPR.
	 */
	public String[] colmAddPair_O;
	public String[] colmResync_S;
	public String[] colmResync_A;
	public String[] colmResync_O;
	/**
	 * colmRResync_O has only the four identity headers (PGL, SN/LDKC, ID, paired PGL) plus
	 * ErrCode.
	 */
	public String[] colmRResync_O;
	public String[] colmSplitR_S;
	public String[] colmSplitR_A;
	public String[] colmSplitS_S;
	public String[] colmSplitS_A;
	public String[] colmPairOpt_S;
	public String[] colmPairOpt_A;
	/**
	 * colmReleaseHAM and colmSetHAM differ by one column: the set layout adds GuidcolmLockID
	 * before ErrCode.
	 */
	public String[] colmReleaseHAM;
	public String[] colmSetHAM;
	public String[] colmEditLockID;
	public String[] colmLockIDList;
	public String[] colmAddCTG;
	/**
	 * colmAddCTGDB is filled with the same seven headers as colmAddCTG, but as a separate array
	 * object.
	 */
	public String[] colmAddCTGDB;
	public String[] colmDelCTG;
	public String[] colmAsyncOpt;
	/**
	 * colmAsyncOptDB extends colmAsyncOpt with five more columns (Interval, Increase, Decrease,
	 * Sleep1 and Sleep2), placed before ErrCode.
	 */
	public String[] colmAsyncOptDB;

	//// PORT list
	public String[] PortList;
	/**
	 * The model-specific port lists each start with PortList_Blank at index 0, and each lists the
	 * ports in its own fixed order. See makeStringTable for how each one differs.
	 */
	public String[] PortList_500;
	public String[] PortList_600;
	public String[] PortList_700;
	public String[] PortList_HM700;

	//for delete port list
	public String[] R700_deletePortList;
	/**
	 * Each delete list holds exactly the ports that its display list leaves out.
	 * R700_deletePortList completes PortList_700, and HM700_deletePortList completes
	 * PortList_HM700, so that together with the blank entry they cover every port once.
	 */
	public String[] HM700_deletePortList;

	//// HRCDKC column
	public String[] colmPairHRC;
	/**
	 * The HRC pair tables put Label_SSID where the other pair tables put GuidcolmID, and several
	 * of them add the CFW, DFW, time-stamp or SSB columns.
	 */
	public String[] colmAddPairHRC_S;
	public String[] colmAddPairHRC_A;
	public String[] colmResyncHRC_S;
	public String[] colmResyncHRC_A;
	public String[] colmSplitRHRC_S;
	public String[] colmSplitRHRC_A;
	public String[] colmSplitSHRC_S;
	public String[] colmSplitSHRC_A;
	public String[] colmPairOptHRC_S;
	public String[] colmPairOptHRC_A;
	public String[] colmAddCTGHRC;
	public String[] colmAsyncOptHRC;
	/**
	 * colmPairErase repeats GuidcolmCU and GuidcolmLDEV, at indexes 0 and 1 and again at 4 and 5.
	 * A search of its headers by text finds only the first occurrence.
	 */
	public String[] colmPairErase;

	/**
	 * ItemShortName and ItemStandardName are index-parallel, with 27 entries each. Index 0 is the
	 * AllRIO item and index 26 is the AsyRsp item. The three response-time items sit at the end
	 * (24 to 26), not next to their groups.
	 */
	public String[] ItemShortName;
	/**
	 * Reordering one of the two usage-name arrays without the other breaks the pairing between a
	 * short name and its standard name.
	 */
	public String[] ItemStandardName;
	//Y軸のタイトル
	public String[] YAxisTitle;
	//// History tabel;
	public String[] colmHistory;
	//// PreSet column
	public String[] colmPreset;
	//// PairError
	public String[] colmPairMsg;

    /**
     * The Guidcolm items are column-header texts. makeStringTable reads them with getGuidance to
     * build the arrays above, so they must be filled by getGUIStr before it runs.
     */
    static public RJDataWndInf GuidcolmAddPairTrack;
    static public RJDataWndInf GuidcolmAlloc;
    static public RJDataWndInf GuidcolmChannel;
    static public RJDataWndInf GuidcolmCLPR;
    static public RJDataWndInf GuidcolmCTG;
    static public RJDataWndInf GuidcolmCTGNum;
    static public RJDataWndInf GuidcolmCUNum;
    /**
     * GuidcolmDecrease, GuidcolmIncrease, GuidcolmInterval and both Sleep items appear only in
     * colmAsyncOptDB.
     */
    static public RJDataWndInf GuidcolmDecrease;
    static public RJDataWndInf GuidcolmDest;
    /**
     * GuidcolmDest1 to GuidcolmDest8 are used only by colmAddRCU_S. GuidcolmDest, without a
     * number, serves colmAddPath_S and colmDelPath_S.
     */
    static public RJDataWndInf GuidcolmDest1;
    static public RJDataWndInf GuidcolmDest2;
    static public RJDataWndInf GuidcolmDest3;
    static public RJDataWndInf GuidcolmDest4;
    static public RJDataWndInf GuidcolmDest5;
    static public RJDataWndInf GuidcolmDest6;
    static public RJDataWndInf GuidcolmDest7;
    static public RJDataWndInf GuidcolmDest8;
    static public RJDataWndInf GuidcolmDiff;
    static public RJDataWndInf GuidcolmError;
    static public RJDataWndInf GuidcolmFence;
    static public RJDataWndInf GuidcolmForce;
    static public RJDataWndInf GuidcolmIncrease;
    static public RJDataWndInf GuidcolmInflow;
    static public RJDataWndInf GuidcolmInterval;
    static public RJDataWndInf GuidcolmKind;
    static public RJDataWndInf GuidcolmMethod;
    static public RJDataWndInf GuidcolmMinPath;
    static public RJDataWndInf GuidcolmMPort;
    /**
     * Each numbered MPort header is followed in the RCU add tables by the RPort or Dest header
     * with the same number, giving eight port pairs in a row.
     */
    static public RJDataWndInf GuidcolmMPort1;
    static public RJDataWndInf GuidcolmMPort2;
    static public RJDataWndInf GuidcolmMPort3;
    static public RJDataWndInf GuidcolmMPort4;
    static public RJDataWndInf GuidcolmMPort5;
    static public RJDataWndInf GuidcolmMPort6;
    static public RJDataWndInf GuidcolmMPort7;
    static public RJDataWndInf GuidcolmMPort8;
    static public RJDataWndInf GuidcolmOffTime;
    static public RJDataWndInf GuidcolmOtherSN;
    static public RJDataWndInf GuidcolmPairedCUNum;
    static public RJDataWndInf GuidcolmPairedID;
    static public RJDataWndInf GuidcolmPairedSN;
    static public RJDataWndInf GuidcolmPairedSSID;
    static public RJDataWndInf GuidcolmPairRange;
    static public RJDataWndInf GuidcolmPath;
    static public RJDataWndInf GuidcolmPending;
    static public RJDataWndInf GuidcolmPriority;
    static public RJDataWndInf GuidcolmReady;
    static public RJDataWndInf GuidcolmRegister;
    static public RJDataWndInf GuidcolmResPairTrack;
    static public RJDataWndInf GuidcolmRIO;
    /**
     * GuidcolmRPort, without a number, is the remote-port header of colmAddPath_F, colmDelPath_F
     * and both MRCU detail tables.
     */
    static public RJDataWndInf GuidcolmRPort;
    static public RJDataWndInf GuidcolmRPort1;
    static public RJDataWndInf GuidcolmRPort2;
    static public RJDataWndInf GuidcolmRPort3;
    static public RJDataWndInf GuidcolmRPort4;
    static public RJDataWndInf GuidcolmRPort5;
    static public RJDataWndInf GuidcolmRPort6;
    static public RJDataWndInf GuidcolmRPort7;
    static public RJDataWndInf GuidcolmRPort8;
    static public RJDataWndInf GuidcolmSleep1;
    static public RJDataWndInf GuidcolmSleep2;
    static public RJDataWndInf GuidcolmSSID1;
    static public RJDataWndInf GuidcolmSSID2;
    static public RJDataWndInf GuidcolmSSID3;
    static public RJDataWndInf GuidcolmSSID4;
    static public RJDataWndInf GuidcolmStatus;
    static public RJDataWndInf GuidcolmSync;
    /**
     * GuidcolmThreshold1 and GuidcolmThreshold2 are the third and fourth headers (indexes 2 and 3)
     * of colmAsyncOpt and colmAsyncOptDB.
     */
    static public RJDataWndInf GuidcolmThreshold1;
    static public RJDataWndInf GuidcolmThreshold2;
    static public RJDataWndInf GuidcolmType;
    static public RJDataWndInf GuidcolmUpdate;
    static public RJDataWndInf GuidcolmWrite;
    static public RJDataWndInf GuidcolmOperation;

    // Guide items the screens read by name; getGUIStr fills them.
    static public RJDataWndInf ASYNC_BASEPanelBgClr;
    /**
     * The ASYNC button background name contains "Bg", so it defaults to STDBGCLR.
     * ASYNC_BtnForeClr, next to it, defaults to STDFGCLR.
     */
    static public RJDataWndInf ASYNC_BtnBgClr;
    static public RJDataWndInf ASYNC_BtnForeClr;
    /**
     * "IDENTPanelBgClr" contains "Bg", so the default is the light-gray STDBGCLR.
     */
    static public RJDataWndInf ASYNC_IDENTPanelBgClr;
    static public RJDataWndInf ASYNC_cmdApply;
    /**
     * Items with a _T suffix are separate keys from their base names. ASYNC_cmdApply and
     * ASYNC_cmdApply_T are read independently.
     */
    static public RJDataWndInf ASYNC_cmdApply_T;
    static public RJDataWndInf ASYNC_cmdCancel;
    static public RJDataWndInf ASYNC_cmdCancel_T;
    static public RJDataWndInf ChildAsyncCtgDetail;
    static public RJDataWndInf ChildAsyncReleaseCtg;
    static public RJDataWndInf LockVolume_BaseBgClr;
    static public RJDataWndInf LockVolume_cmdApply;
    static public RJDataWndInf LockVolume_cmdCancel;
    static public RJDataWndInf LockVolume_cmdRelease;
    static public RJDataWndInf TopTitleAsync;
    static public RJDataWndInf TopTitleLockVolume;
    /**
     * CUFreeNode is read under its own name, like the CUFree, CUFreeAny and CUFreeAuto items
     * declared earlier.
     */
    static public RJDataWndInf CUFreeNode;
    static public RJDataWndInf RCU_BtnBgClr;
    static public RJDataWndInf RCU_BtnForeClr;
    static public RJDataWndInf RCU_cmdApply;
    static public RJDataWndInf RCU_cmdApply_T;
    static public RJDataWndInf RCU_cmdCancel;
    static public RJDataWndInf RCU_cmdCancel_T;
    static public RJDataWndInf Label_ErsProg;
    static public RJDataWndInf StatCorrespond_InitCopy;
    static public RJDataWndInf StatPrdcString_Tobe;
    static public RJDataWndInf SvolWrt_Received;
    static public RJDataWndInf GuidstrCU;
    /**
     * "PAIR_BASEPanelBgClr" contains "Bg", so its default is STDBGCLR. The getGUIStr match is
     * case-sensitive, and "Bg" and "BG" are the only two spellings it checks.
     */
    static public RJDataWndInf PAIR_BASEPanelBgClr;
    static public RJDataWndInf PAIR_IDENTPanelBgClr;
    static public RJDataWndInf PAIR_cmdApply;
    static public RJDataWndInf PAIR_cmdApply_T;
    static public RJDataWndInf PAIR_cmdCancel;
    static public RJDataWndInf PAIR_cmdCancel_T;
    static public RJDataWndInf PAIR_cmdNext;
    static public RJDataWndInf PAIR_cmdNext_T;
    static public RJDataWndInf PAIR_cmdPrevious;
    static public RJDataWndInf PAIR_cmdPrevious_T;
    static public RJDataWndInf PAIR_itemPanelBgClr;
    static public RJDataWndInf TopTitlePair;
    static public RJDataWndInf cmdPairStatus;
    static public RJDataWndInf DialogRCCUOption;
    static public RJDataWndInf OtherCU_BtnBgClr;
    static public RJDataWndInf OtherCU_BtnForeClr;
    static public RJDataWndInf OtherCU_cmdCancel_T;
    static public RJDataWndInf OtherCU_cmdSet;
    static public RJDataWndInf OtherCU_cmdSet_T;
    static public RJDataWndInf OtherCU_headerLabelForeClr;
    static public RJDataWndInf OtherCU_headerPanelBgClr;
    static public RJDataWndInf OtherCU_itemPanelBgClr;
    /**
     * "TopTitleForeClr" contains neither "Bg" nor "BG", so this title colour defaults to black
     * STDFGCLR.
     */
    static public RJDataWndInf ASYNC_TopTitleForeClr;
    static public RJDataWndInf AddCTG_BaseBgClr;
    static public RJDataWndInf AddCTG_BtnBgClr;
    static public RJDataWndInf AddCTG_BtnForeClr;
    static public RJDataWndInf AddCTG_cmdCancel;
    static public RJDataWndInf AddCTG_cmdCancel_T;
    static public RJDataWndInf AddCTG_cmdSet;
    static public RJDataWndInf AddCTG_cmdSet_T;
    static public RJDataWndInf AddCTG_headerLabelForeClr;
    static public RJDataWndInf AddCTG_headerPanelBgClr;
    static public RJDataWndInf AddCTG_itemPanelBgClr;
    /**
     * These add-pair method texts are plain labels with the STDFGCLR default and are not used in
     * any array that makeStringTable builds.
     */
    static public RJDataWndInf AddPairMethod_Entire;
    static public RJDataWndInf AddPairMethod_EntireVol;
    static public RJDataWndInf AddPairMethod_NoCopy;
    static public RJDataWndInf AddPairMethod_Until;
    static public RJDataWndInf AddPairMethod_While;
    static public RJDataWndInf AddPair_BaseBgClr;
    static public RJDataWndInf AddPair_BtnBgClr;
    static public RJDataWndInf AddPair_BtnForeClr;
    static public RJDataWndInf AddPair_cmdCancel;
    static public RJDataWndInf AddPair_cmdCancel_T;
    static public RJDataWndInf AddPair_cmdSet;
    static public RJDataWndInf AddPair_cmdSet_T;
    static public RJDataWndInf AddPair_headerLabelForeClr;
    static public RJDataWndInf AddPair_headerPanelBgClr;
    static public RJDataWndInf AddPair_itemLabelForeClr;
    static public RJDataWndInf AddPair_itemPanelBgClr;
    static public RJDataWndInf AddRcuFibre_BaseBgClr;
    static public RJDataWndInf AddRcuFibre_BtnBgClr;
    static public RJDataWndInf AddRcuFibre_BtnForeClr;
    static public RJDataWndInf AddRcuFibre_PanelBgClr;
    static public RJDataWndInf AddRcuFibre_TitledBorderForeClr;
    static public RJDataWndInf AddRcuFibre_cmdCancel;
    static public RJDataWndInf AddRcuFibre_cmdCancel_T;
    static public RJDataWndInf AddRcuFibre_cmdOption;
    static public RJDataWndInf AddRcuFibre_cmdOption_T;
    static public RJDataWndInf AddRcuFibre_headerLabelForeClr;
    static public RJDataWndInf AddRcuFibre_headerPanelBgClr;
    static public RJDataWndInf AddRcuFibre_itemPanelBgClr;
    /**
     * The asynchronous-option labels are separate from the GuidcolmAlloc, Threshold and Sleep
     * headers that make up colmAsyncOpt and colmAsyncOptDB.
     */
    static public RJDataWndInf AsynOptCLPR;
    static public RJDataWndInf AsynOptCheckInterval;
    static public RJDataWndInf AsynOptOffloadingTimer;
    static public RJDataWndInf AsynOptOffloadingTimerMin;
    static public RJDataWndInf AsynOptSidefileAllocation;
    static public RJDataWndInf AsynOptSleepTime;
    static public RJDataWndInf AsynOptSleepTime2;
    static public RJDataWndInf AsynOptThreshold1;
    static public RJDataWndInf AsynOptThreshold2;
    static public RJDataWndInf AsynOptThresholdDecrease;
    static public RJDataWndInf AsynOptThresholdIncrease;
    static public RJDataWndInf AsynOpt_BaseBgClr;
    static public RJDataWndInf AsynOpt_BtnBgClr;
    static public RJDataWndInf AsynOpt_BtnForeClr;
    static public RJDataWndInf AsynOpt_cmdCancel;
    static public RJDataWndInf AsynOpt_cmdCancel_T;
    static public RJDataWndInf AsynOpt_cmdSet;
    static public RJDataWndInf AsynOpt_cmdSet_T;
    static public RJDataWndInf AsynOpt_headerLabelForeClr;
    static public RJDataWndInf AsynOpt_headerPanelBgClr;
    static public RJDataWndInf AsynOpt_itemPanelBgClr;
    /**
     * The CFW texts are read by name. GuidcolmCFW is the header that the HRC add-pair and
     * pair-option tables use.
     */
    static public RJDataWndInf CFW_CopyToRvol;
    static public RJDataWndInf CFW_OnlyMvol;
    static public RJDataWndInf CTGDetail_BaseBgClr;
    static public RJDataWndInf CTGDetail_BtnBgClr;
    static public RJDataWndInf CTGDetail_BtnForeClr;
    static public RJDataWndInf CTGDetail_cmdClose;
    static public RJDataWndInf CTGDetail_cmdClose_T;
    static public RJDataWndInf CTGDetail_cmdNext;
    static public RJDataWndInf CTGDetail_cmdNext_T;
    static public RJDataWndInf CTGDetail_cmdPrevious;
    static public RJDataWndInf CTGDetail_cmdPrevious_T;
    static public RJDataWndInf CTGDetail_cmdRefresh;
    static public RJDataWndInf CTGDetail_cmdRefresh_T;
    static public RJDataWndInf CTGDetail_headerLabelForeClr;
    static public RJDataWndInf CTGDetail_headerPanelBgClr;
    static public RJDataWndInf CTGDetail_itemLabelForeClr;
    static public RJDataWndInf CTGDetail_itemPanelBgClr;
    /**
     * CU_MCU and CU_RCU are plain text items. getGUIStr treats them like every other static
     * RJDataWndInf field.
     */
    static public RJDataWndInf CU_MCU;
    static public RJDataWndInf CU_RCU;
    static public RJDataWndInf Channel_Fibre;
    static public RJDataWndInf Channel_Serial;
    static public RJDataWndInf Check_InflowControl;
    static public RJDataWndInf ChildAsyncAssignCtg;
    static public RJDataWndInf ChildAsyncAsynchronousOption;
    static public RJDataWndInf ChildAsyncCtGroupDetail;
    static public RJDataWndInf ChildAsyncCtGroupOption;
    static public RJDataWndInf ChildOtherCU;
    static public RJDataWndInf ChildOtherFuncSW;
    static public RJDataWndInf ChildOtherMenuItemCU;
    static public RJDataWndInf ChildOtherMenuItemFuncSW;
    static public RJDataWndInf ChildOtherMenuItemSystem;
    static public RJDataWndInf ChildOtherOption;
    static public RJDataWndInf ChildOtherSubsystem;
    static public RJDataWndInf ChildPortMode;
    static public RJDataWndInf ChildPortPort;
    static public RJDataWndInf ChildRcuAddPathFibre;
    static public RJDataWndInf ChildRcuAddSsid;
    static public RJDataWndInf ChildRcuChangeRcuSOption;
    static public RJDataWndInf ChildRcuDeleteRcuS;
    static public RJDataWndInf ChildRcuMcuRcu;
    static public RJDataWndInf ChildRcuRcuOption;
    static public RJDataWndInf ChildRcuRcuStatus;
    static public RJDataWndInf ChildRcuRegisterFibre;
    static public RJDataWndInf ChildRcuRegisterRcu;
    static public RJDataWndInf ChildRcuRegisterRcuFibre;
    static public RJDataWndInf ChildRcuShowMcuSRcuS;
    /**
     * The CtgData and CtgDetail labels belong to the same static pool and are filled in the same
     * pass.
     */
    static public RJDataWndInf CtgDataLocal;
    static public RJDataWndInf CtgDataMR;
    static public RJDataWndInf CtgDataSystem;
    static public RJDataWndInf CtgDataxxx;
    static public RJDataWndInf CtgDetailCT;
    static public RJDataWndInf CtgDetailCtGroup;
    static public RJDataWndInf CtgDetailInflow;
    static public RJDataWndInf CtgDetailRegister;
    static public RJDataWndInf CtgDetailSeqChk;
    static public RJDataWndInf CtgDetailTimerType;
    /**
     * DFW_NoReq and DFW_Req are separate from PairDfw_Not and PairDfw_Req further down. Each is
     * read under its own name.
     */
    static public RJDataWndInf DFW_NoReq;
    static public RJDataWndInf DFW_Req;
    static public RJDataWndInf DelMode_Sus;
    static public RJDataWndInf DelPairModeLabel_Del;
    static public RJDataWndInf DelPairMode_All;
    static public RJDataWndInf DelPairMode_Force;
    static public RJDataWndInf DelPairMode_Normal;
    static public RJDataWndInf DelPairMode_SusComp;
    static public RJDataWndInf DelPairRng_CT;
    static public RJDataWndInf DelPairRng_Group;
    static public RJDataWndInf DelPairRng_LU;
    static public RJDataWndInf DelPair_BaseBgClr;
    static public RJDataWndInf DelPair_BtnBgClr;
    static public RJDataWndInf DelPair_BtnForeClr;
    static public RJDataWndInf DelPair_cmdCancel;
    static public RJDataWndInf DelPair_cmdCancel_T;
    static public RJDataWndInf DelPair_cmdSet;
    static public RJDataWndInf DelPair_cmdSet_T;
    static public RJDataWndInf DelPair_headerLabelForeClr;
    static public RJDataWndInf DelPair_headerPanelBgClr;
    static public RJDataWndInf DelPair_itemLabelForeClr;
    static public RJDataWndInf DelPair_itemPanelBgClr;
    static public RJDataWndInf DialogAddLockID;
    static public RJDataWndInf DialogDispFilter;
    static public RJDataWndInf DialogPairCreateOSW;
    static public RJDataWndInf DialogPairCreatePrdc;
    static public RJDataWndInf DialogPairCreateSync;
    static public RJDataWndInf DialogPairDetailSts;
    static public RJDataWndInf DialogPairOption;
    static public RJDataWndInf DialogPairResync;
    static public RJDataWndInf DialogPairSplitR;
    static public RJDataWndInf DialogPairSplitS;
    static public RJDataWndInf DialogRCFunctionSwitch;
    static public RJDataWndInf DialogRCSystemOption;
    static public RJDataWndInf DialogScrFileOpe;
    static public RJDataWndInf DiffModeStr_UntilDeletePairOrEraseOperation;
    static public RJDataWndInf DiffModeStr_WhileMigrationCopyInProgress;
    static public RJDataWndInf DiffMode_Auto;
    static public RJDataWndInf DiffMode_Cylinder;
    static public RJDataWndInf DiffMode_Track;
    static public RJDataWndInf DontCare;
    /**
     * EDITBOX_DCLR contains no "Bg" or "BG" and is not TOCLR, so its default colour is STDFGCLR.
     */
    static public RJDataWndInf EDITBOX_DCLR;
    static public RJDataWndInf EditLockIDPanel_cmdCancel;
    static public RJDataWndInf EditLockIDPanel_cmdCancel_T;
    static public RJDataWndInf EditLockIDPanel_cmdSet;
    static public RJDataWndInf EditLockIDPanel_cmdSet_T;
    /**
     * The error-level and fence texts are labels with the default foreground colour.
     */
    static public RJDataWndInf ErrLvl_Group;
    static public RJDataWndInf ErrLvl_LU;
    static public RJDataWndInf FenceLvl_Data;
    static public RJDataWndInf FenceLvl_Never;
    static public RJDataWndInf FenceLvl_Status;
    static public RJDataWndInf Fence_Data;
    static public RJDataWndInf Fence_Never;
    static public RJDataWndInf Fence_Status;
    /**
     * FibrePath colour items follow the same rule: the BgClr names get STDBGCLR and the ForeClr
     * names get STDFGCLR.
     */
    static public RJDataWndInf FibrePath_BaseBgClr;
    static public RJDataWndInf FibrePath_BtnBgClr;
    static public RJDataWndInf FibrePath_BtnForeClr;
    static public RJDataWndInf FibrePath_PanelBgClr;
    static public RJDataWndInf FibrePath_TitledBorderForeClr;
    static public RJDataWndInf FibrePath_cmdCancel;
    static public RJDataWndInf FibrePath_cmdCancel_T;
    static public RJDataWndInf FibrePath_cmdSet;
    static public RJDataWndInf FibrePath_cmdSet_T;
    static public RJDataWndInf FibrePath_headerLabelForeClr;
    static public RJDataWndInf FibrePath_headerPanelBgClr;
    static public RJDataWndInf FibrePath_itemPanelBgClr;
    /**
     * The FilterPanel group mixes colour and button-text items. Only the names containing "Bg" get
     * the background default.
     */
    static public RJDataWndInf FilterCheck_Seqchk;
    static public RJDataWndInf FilterPanel_BaseBgClr;
    static public RJDataWndInf FilterPanel_BtnBgClr;
    static public RJDataWndInf FilterPanel_BtnForeClr;
    static public RJDataWndInf FilterPanel_PanelBgClr;
    static public RJDataWndInf FilterPanel_TitledBorderForeClr;
    static public RJDataWndInf FilterPanel_cmdReset;
    static public RJDataWndInf FilterPanel_cmdReset_T;
    static public RJDataWndInf FilterPanel_cmdSet;
    static public RJDataWndInf FilterPanel_cmdSet_T;
    static public RJDataWndInf FilterPanel_headerLabelForeClr;
    static public RJDataWndInf FilterPanel_headerPanelBgClr;
    static public RJDataWndInf FilterPanel_itemLabelForeClr;
    static public RJDataWndInf FilterPanel_itemPanelBgClr;
    static public RJDataWndInf FuncSW_BaseBgClr;
    static public RJDataWndInf FuncSW_BtnBgClr;
    static public RJDataWndInf FuncSW_BtnForeClr;
    static public RJDataWndInf FuncSW_cmdCancel;
    static public RJDataWndInf FuncSW_cmdCancel_T;
    static public RJDataWndInf FuncSW_cmdSet;
    static public RJDataWndInf FuncSW_cmdSet_T;
    static public RJDataWndInf FuncSW_headerLabelForeClr;
    static public RJDataWndInf FuncSW_headerPanelBgClr;
    static public RJDataWndInf FuncSW_itemLabelForeClr;
    static public RJDataWndInf FuncSW_itemPanelBgClr;
    /**
     * FuncSw00 to FuncSw63 are 64 independent items, each read under its two-digit name. The zero
     * padding is part of the key, so FuncSw05 is requested as "FuncSw05", not "FuncSw5".
     */
    static public RJDataWndInf FuncSw00;
    static public RJDataWndInf FuncSw01;
    static public RJDataWndInf FuncSw02;
    static public RJDataWndInf FuncSw03;
    static public RJDataWndInf FuncSw04;
    static public RJDataWndInf FuncSw05;
    static public RJDataWndInf FuncSw06;
    static public RJDataWndInf FuncSw07;
    static public RJDataWndInf FuncSw08;
    static public RJDataWndInf FuncSw09;
    static public RJDataWndInf FuncSw10;
    static public RJDataWndInf FuncSw11;
    static public RJDataWndInf FuncSw12;
    static public RJDataWndInf FuncSw13;
    static public RJDataWndInf FuncSw14;
    static public RJDataWndInf FuncSw15;
    static public RJDataWndInf FuncSw16;
    static public RJDataWndInf FuncSw17;
    static public RJDataWndInf FuncSw18;
    static public RJDataWndInf FuncSw19;
    static public RJDataWndInf FuncSw20;
    static public RJDataWndInf FuncSw21;
    static public RJDataWndInf FuncSw22;
    static public RJDataWndInf FuncSw23;
    static public RJDataWndInf FuncSw24;
    static public RJDataWndInf FuncSw25;
    static public RJDataWndInf FuncSw26;
    static public RJDataWndInf FuncSw27;
    static public RJDataWndInf FuncSw28;
    static public RJDataWndInf FuncSw29;
    static public RJDataWndInf FuncSw30;
    static public RJDataWndInf FuncSw31;
    static public RJDataWndInf FuncSw32;
    static public RJDataWndInf FuncSw33;
    static public RJDataWndInf FuncSw34;
    static public RJDataWndInf FuncSw35;
    static public RJDataWndInf FuncSw36;
    static public RJDataWndInf FuncSw37;
    static public RJDataWndInf FuncSw38;
    static public RJDataWndInf FuncSw39;
    static public RJDataWndInf FuncSw40;
    static public RJDataWndInf FuncSw41;
    static public RJDataWndInf FuncSw42;
    static public RJDataWndInf FuncSw43;
    static public RJDataWndInf FuncSw44;
    static public RJDataWndInf FuncSw45;
    static public RJDataWndInf FuncSw46;
    static public RJDataWndInf FuncSw47;
    static public RJDataWndInf FuncSw48;
    static public RJDataWndInf FuncSw49;
    static public RJDataWndInf FuncSw50;
    static public RJDataWndInf FuncSw51;
    static public RJDataWndInf FuncSw52;
    static public RJDataWndInf FuncSw53;
    static public RJDataWndInf FuncSw54;
    static public RJDataWndInf FuncSw55;
    static public RJDataWndInf FuncSw56;
    static public RJDataWndInf FuncSw57;
    static public RJDataWndInf FuncSw58;
    static public RJDataWndInf FuncSw59;
    static public RJDataWndInf FuncSw60;
    static public RJDataWndInf FuncSw61;
    static public RJDataWndInf FuncSw62;
    static public RJDataWndInf FuncSw63;
    /**
     * These function-switch labels are separate from the GuidcolmFSW column items further down,
     * which have no zero padding (GuidcolmFSW0 to GuidcolmFSW15).
     */
    static public RJDataWndInf FuncSwObjectToSet;
    static public RJDataWndInf FuncSwSubsystem;
    static public RJDataWndInf Get3Asterisk;
    static public RJDataWndInf Get4Asterisk;
    /**
     * The GetRcuOption texts are ordinary items. The misspelt "Shorage" in two names is part of
     * their keys and must stay as is for the lookup to match.
     */
    static public RJDataWndInf GetRcuOptionCommunicationFailed;
    static public RJDataWndInf GetRcuOptionCommunicationTimeOut;
    static public RJDataWndInf GetRcuOptionInitializationFailed;
    static public RJDataWndInf GetRcuOptionInvalidPort;
    static public RJDataWndInf GetRcuOptionLogicalBlockade;
    static public RJDataWndInf GetRcuOptionMcuPort;
    static public RJDataWndInf GetRcuOptionNo;
    static public RJDataWndInf GetRcuOptionNothing;
    static public RJDataWndInf GetRcuOptionProgramError;
    static public RJDataWndInf GetRcuOptionRcuDoesNotSupportFibreRemoteCopy;
    static public RJDataWndInf GetRcuOptionRcuPort;
    static public RJDataWndInf GetRcuOptionRcuPortNumberMismatch;
    static public RJDataWndInf GetRcuOptionResourceShorageMcu;
    static public RJDataWndInf GetRcuOptionResourceShorageRcu;
    static public RJDataWndInf GetRcuOptionSerialNumberMismatch;
    static public RJDataWndInf GetRcuOptionStatus;
    static public RJDataWndInf GetSubAsterisk;
    /**
     * The Guidcolm headers in this block are the ones makeStringTable uses for CU, LDEV, SSB,
     * timer, lock and CFW/DFW columns.
     */
    static public RJDataWndInf GuidcolmActivity;
    static public RJDataWndInf GuidcolmBlockade;
    static public RJDataWndInf GuidcolmCFW;
    static public RJDataWndInf GuidcolmCU;
    static public RJDataWndInf GuidcolmCUActivity;
    /**
     * GuidcolmChgHAM appears only in the non-HM layout of colmResync_S, before GuidcolmLockID.
     */
    static public RJDataWndInf GuidcolmChgHAM;
    static public RJDataWndInf GuidcolmControllerID;
    static public RJDataWndInf GuidcolmDFW;
    static public RJDataWndInf GuidcolmFSW0;
    static public RJDataWndInf GuidcolmFSW1;
    static public RJDataWndInf GuidcolmFSW10;
    static public RJDataWndInf GuidcolmFSW11;
    static public RJDataWndInf GuidcolmFSW12;
    static public RJDataWndInf GuidcolmFSW13;
    static public RJDataWndInf GuidcolmFSW14;
    static public RJDataWndInf GuidcolmFSW15;
    static public RJDataWndInf GuidcolmFSW2;
    static public RJDataWndInf GuidcolmFSW3;
    static public RJDataWndInf GuidcolmFSW4;
    static public RJDataWndInf GuidcolmFSW5;
    static public RJDataWndInf GuidcolmFSW6;
    static public RJDataWndInf GuidcolmFSW7;
    static public RJDataWndInf GuidcolmFSW8;
    static public RJDataWndInf GuidcolmFSW9;
    static public RJDataWndInf GuidcolmGroup;
    static public RJDataWndInf GuidcolmLDEV;
    static public RJDataWndInf GuidcolmLUN;
    /**
     * GuidcolmLockID appears in non-HM colmPair, non-HM colmResync_S, colmAddPair_O, colmSetHAM
     * and, as the first column, colmEditLockID.
     */
    static public RJDataWndInf GuidcolmLockID;
    static public RJDataWndInf GuidcolmLockStatus;
    static public RJDataWndInf GuidcolmLockVolume;
    static public RJDataWndInf GuidcolmOtherCU;
    static public RJDataWndInf GuidcolmOtherPPRCSup;
    static public RJDataWndInf GuidcolmOtherSCPTime;
    static public RJDataWndInf GuidcolmOtherSimRepo;
    static public RJDataWndInf GuidcolmPort;
    /**
     * GuidcolmSSB takes the place of GuidcolmWrite in the HRC split-R tables.
     */
    static public RJDataWndInf GuidcolmSSB;
    /**
     * GuidcolmTimer appears only in colmAddCTGHRC, between GuidcolmReady and ErrCode.
     */
    static public RJDataWndInf GuidcolmTimer;
    static public RJDataWndInf GuidstrALL;
    static public RJDataWndInf GuidstrCMP;
    static public RJDataWndInf GuidstrCNT;
    static public RJDataWndInf GuidstrClearSIM;
    static public RJDataWndInf GuidstrGRP;
    static public RJDataWndInf GuidstrLDKC;
    static public RJDataWndInf GuidstrLU;
    static public RJDataWndInf GuidstrSEQ;
    static public RJDataWndInf HAM_LockStatus_Access;
    static public RJDataWndInf HAM_LockStatus_Locked;
    /**
     * The HIST colour names follow the substring rule: BASEPanelBgClr, IDENTPanelBgClr,
     * headerPanelBgClr and itemPanelBgClr default to light gray, and the Fore names default to
     * black.
     */
    static public RJDataWndInf HIST_BASEPanelBgClr;
    static public RJDataWndInf HIST_BtnBgClr;
    static public RJDataWndInf HIST_BtnForeClr;
    static public RJDataWndInf HIST_IDENTPanelBgClr;
    static public RJDataWndInf HIST_TopTitleForeClr;
    static public RJDataWndInf HIST_cmdDownload;
    static public RJDataWndInf HIST_cmdDownload_T;
    static public RJDataWndInf HIST_cmdNext;
    /**
     * The _Disable_T items are distinct keys from the plain _T items, so enabled and disabled
     * tooltips are read separately.
     */
    static public RJDataWndInf HIST_cmdNext_Disable_T;
    static public RJDataWndInf HIST_cmdNext_T;
    static public RJDataWndInf HIST_cmdPrevious;
    static public RJDataWndInf HIST_cmdPrevious_Disable_T;
    static public RJDataWndInf HIST_cmdPrevious_T;
    static public RJDataWndInf HIST_headerLabelForeClr;
    static public RJDataWndInf HIST_headerPanelBgClr;
    static public RJDataWndInf HIST_itemLabelForeClr;
    static public RJDataWndInf HIST_itemPanelBgClr;
    static public RJDataWndInf HistLastUpLabel;
    static public RJDataWndInf HistStsComp;
    static public RJDataWndInf HistStsLabel;
    static public RJDataWndInf HistStsNoFile;
    static public RJDataWndInf HistStsReadFail;
    static public RJDataWndInf HistStsUpdate;
    static public RJDataWndInf Hist_SaveTitle;
    static public RJDataWndInf Label_ERSPROG;
    static public RJDataWndInf Label_FreezeOption;
    static public RJDataWndInf Label_MCU_SN;
    static public RJDataWndInf Label_MaxIniCopyActivities;
    static public RJDataWndInf Label_Min;
    static public RJDataWndInf Label_PprcTso;
    static public RJDataWndInf Label_Priority_Resume;
    static public RJDataWndInf Label_ServicesSIMOfRemoteCopy;
    static public RJDataWndInf Label_UpdateCopyToRVOL;
    /**
     * OTHERS colours: OTHERS_FuncBtnBgClr gets STDBGCLR and OTHERS_FuncBtnForeClr gets STDFGCLR.
     */
    static public RJDataWndInf OTHERS_BASEPanelBgClr;
    static public RJDataWndInf OTHERS_BtnBgClr;
    static public RJDataWndInf OTHERS_BtnForeClr;
    static public RJDataWndInf OTHERS_FuncBtnBgClr;
    static public RJDataWndInf OTHERS_FuncBtnForeClr;
    static public RJDataWndInf OTHERS_IDENTPanelBgClr;
    static public RJDataWndInf OTHERS_TopTitleForeClr;
    static public RJDataWndInf OTHERS_cmdApply;
    static public RJDataWndInf OTHERS_cmdApply_T;
    static public RJDataWndInf OTHERS_cmdCancel;
    static public RJDataWndInf OTHERS_cmdCancel_T;
    static public RJDataWndInf OTHERS_cmdClearSIM;
    static public RJDataWndInf OTHERS_cmdClearSIM_T;
    static public RJDataWndInf OTHERS_itemPanelBgClr;
    static public RJDataWndInf OtherCU_BaseBgClr;
    static public RJDataWndInf OtherCU_cmdCancel;
    static public RJDataWndInf OtherSystem_BaseBgClr;
    static public RJDataWndInf OtherSystem_BtnBgClr;
    static public RJDataWndInf OtherSystem_BtnForeClr;
    static public RJDataWndInf OtherSystem_cmdCancel;
    static public RJDataWndInf OtherSystem_cmdCancel_T;
    static public RJDataWndInf OtherSystem_cmdSet;
    static public RJDataWndInf OtherSystem_cmdSet_T;
    static public RJDataWndInf OtherSystem_headerLabelForeClr;
    static public RJDataWndInf OtherSystem_headerPanelBgClr;
    static public RJDataWndInf OtherSystem_itemLabelForeClr;
    static public RJDataWndInf OtherSystem_itemPanelBgClr;
    static public RJDataWndInf PAIR_BtnBgClr;
    static public RJDataWndInf PAIR_BtnForeClr;
    static public RJDataWndInf PAIR_TopTitleForeClr;
    static public RJDataWndInf PAIR_cmdDelCmdDev;
    static public RJDataWndInf PAIR_cmdDelCmdDev_T;
    static public RJDataWndInf PORT_BASEPanelBgClr;
    static public RJDataWndInf PORT_IDENTPanelBgClr;
    static public RJDataWndInf PORT_itemPanelBgClr;
    /**
     * PairCfwLabel and its two choices are separate from the CFW_ items above, each read under its
     * own name.
     */
    static public RJDataWndInf PairCfwLabel;
    static public RJDataWndInf PairCfw_Mvol;
    static public RJDataWndInf PairCfw_Rvol;
    static public RJDataWndInf PairDetail_BaseBgClr;
    static public RJDataWndInf PairDetail_BtnBgClr;
    static public RJDataWndInf PairDetail_BtnForeClr;
    static public RJDataWndInf PairDetail_cmdClose;
    static public RJDataWndInf PairDetail_cmdClose_T;
    static public RJDataWndInf PairDetail_cmdNext;
    static public RJDataWndInf PairDetail_cmdNext_T;
    static public RJDataWndInf PairDetail_cmdPrevious;
    static public RJDataWndInf PairDetail_cmdPrevious_T;
    static public RJDataWndInf PairDetail_cmdRefresh;
    static public RJDataWndInf PairDetail_cmdRefresh_T;
    static public RJDataWndInf PairDetail_headerLabelForeClr;
    static public RJDataWndInf PairDetail_headerPanelBgClr;
    static public RJDataWndInf PairDetail_itemLabelForeClr;
    static public RJDataWndInf PairDetail_itemPanelBgClr;
    static public RJDataWndInf PairDfwLabel;
    static public RJDataWndInf PairDfw_Not;
    static public RJDataWndInf PairDfw_Req;
    static public RJDataWndInf PairOpt_BaseBgClr;
    static public RJDataWndInf PairOpt_BtnBgClr;
    static public RJDataWndInf PairOpt_BtnForeClr;
    static public RJDataWndInf PairOpt_cmdCancel;
    static public RJDataWndInf PairOpt_cmdCancel_T;
    static public RJDataWndInf PairOpt_cmdSet;
    static public RJDataWndInf PairOpt_cmdSet_T;
    static public RJDataWndInf PairOpt_headerLabelForeClr;
    static public RJDataWndInf PairOpt_headerPanelBgClr;
    static public RJDataWndInf PairOpt_itemLabelForeClr;
    static public RJDataWndInf PairOpt_itemPanelBgClr;
    /**
     * This is declared apart from the other PairStatSUB items but is filled the same way, because
     * getGUIStr does not depend on where a field is declared.
     */
    static public RJDataWndInf PairStatSUB_MIGW_ERA;
    static public RJDataWndInf PairStat_Complete;
    static public RJDataWndInf PairStat_Copying;
    static public RJDataWndInf Pair_Preset_ReleaseOSW;
    static public RJDataWndInf Pair_Preset_SetOSW;
    /**
     * PortList_CLDN to PortList_CLGR complete the CLD, CLE, CLF and CLG clusters begun in the
     * earlier port block. makeStringTable mixes them freely with the earlier items.
     */
    static public RJDataWndInf PortList_CLDN;
    static public RJDataWndInf PortList_CLDP;
    static public RJDataWndInf PortList_CLDQ;
    static public RJDataWndInf PortList_CLDR;
    static public RJDataWndInf PortList_CLEA;
    static public RJDataWndInf PortList_CLEB;
    static public RJDataWndInf PortList_CLEC;
    static public RJDataWndInf PortList_CLED;
    static public RJDataWndInf PortList_CLEE;
    static public RJDataWndInf PortList_CLEF;
    static public RJDataWndInf PortList_CLEG;
    static public RJDataWndInf PortList_CLEH;
    static public RJDataWndInf PortList_CLEJ;
    static public RJDataWndInf PortList_CLEK;
    static public RJDataWndInf PortList_CLEL;
    static public RJDataWndInf PortList_CLEM;
    static public RJDataWndInf PortList_CLEN;
    static public RJDataWndInf PortList_CLEP;
    static public RJDataWndInf PortList_CLEQ;
    static public RJDataWndInf PortList_CLER;
    static public RJDataWndInf PortList_CLFA;
    static public RJDataWndInf PortList_CLFB;
    static public RJDataWndInf PortList_CLFC;
    static public RJDataWndInf PortList_CLFD;
    static public RJDataWndInf PortList_CLFE;
    static public RJDataWndInf PortList_CLFF;
    static public RJDataWndInf PortList_CLFG;
    static public RJDataWndInf PortList_CLFH;
    static public RJDataWndInf PortList_CLFJ;
    static public RJDataWndInf PortList_CLFK;
    static public RJDataWndInf PortList_CLFL;
    static public RJDataWndInf PortList_CLFM;
    static public RJDataWndInf PortList_CLFN;
    static public RJDataWndInf PortList_CLFP;
    static public RJDataWndInf PortList_CLFQ;
    static public RJDataWndInf PortList_CLFR;
    static public RJDataWndInf PortList_CLGA;
    static public RJDataWndInf PortList_CLGB;
    static public RJDataWndInf PortList_CLGC;
    static public RJDataWndInf PortList_CLGD;
    static public RJDataWndInf PortList_CLGE;
    static public RJDataWndInf PortList_CLGF;
    static public RJDataWndInf PortList_CLGG;
    static public RJDataWndInf PortList_CLGH;
    static public RJDataWndInf PortList_CLGJ;
    static public RJDataWndInf PortList_CLGK;
    static public RJDataWndInf PortList_CLGL;
    static public RJDataWndInf PortList_CLGM;
    static public RJDataWndInf PortList_CLGN;
    static public RJDataWndInf PortList_CLGP;
    static public RJDataWndInf PortList_CLGQ;
    static public RJDataWndInf PortList_CLGR;
    /**
     * The PprcSupport and PsKind texts are plain labels with the foreground default.
     */
    static public RJDataWndInf PprcSupport_No;
    static public RJDataWndInf PprcSupport_Yes;
    static public RJDataWndInf PsKind_Primary;
    static public RJDataWndInf PsKind_Secondary;
    static public RJDataWndInf PsKind_Simplex;
    /**
     * "RCInfoBgClr" contains "Bg", so it gets STDBGCLR. RCInfoForeClr, next to it, gets STDFGCLR.
     */
    static public RJDataWndInf RCInfoBgClr;
    static public RJDataWndInf RCInfoForeClr;
    /**
     * "RCPresetTitleBgClr" contains "Bg", so its default is STDBGCLR, even though it is a title
     * colour.
     */
    static public RJDataWndInf RCPresetTitleBgClr;
    static public RJDataWndInf RCPresetTitleForeClr;
    static public RJDataWndInf RCU_BASEPanelBgClr;
    static public RJDataWndInf RCU_ChildRcuDisplaysMcuAndRcu_T;
    static public RJDataWndInf RCU_IDENTPanelBgClr;
    static public RJDataWndInf RCU_TopTitleForeClr;
    static public RJDataWndInf RCU_itemPanelBgClr;
    /**
     * The _range items are separate keys from their base names.
     * RcuDetailMaximumInitialCopyActivities and its _range twin are read independently.
     */
    static public RJDataWndInf RcuDetailMaximumInitialCopyActivities;
    static public RJDataWndInf RcuDetailMaximumInitialCopyActivities_range;
    static public RJDataWndInf RcuDetailNumberOfTheMinimumPaths;
    static public RJDataWndInf RcuDetailRcu;
    static public RJDataWndInf RcuDetailRcuRegisteredAt;
    static public RJDataWndInf RcuDetailRioMihTimer;
    static public RJDataWndInf RcuDetailSN;
    static public RJDataWndInf RcuDetailSsid;
    static public RJDataWndInf RcuDetail_BaseBgClr;
    static public RJDataWndInf RcuDetail_BtnBgClr;
    static public RJDataWndInf RcuDetail_BtnForeClr;
    static public RJDataWndInf RcuDetail_cmdClose;
    static public RJDataWndInf RcuDetail_cmdClose_T;
    static public RJDataWndInf RcuDetail_cmdRefresh;
    static public RJDataWndInf RcuDetail_cmdRefresh_T;
    static public RJDataWndInf RcuDetail_headerLabelForeClr;
    static public RJDataWndInf RcuDetail_headerPanelBgClr;
    static public RJDataWndInf RcuDetail_itemLabelForeClr;
    static public RJDataWndInf RcuDetail_itemPanelBgClr;
    static public RJDataWndInf RcuFibreControllerId;
    static public RJDataWndInf RcuFibreRcuOptionFibre;
    static public RJDataWndInf RcuOptFreeze_Disable;
    static public RJDataWndInf RcuOptFreeze_Enable;
    static public RJDataWndInf RcuOptInc_OnlyToRCUHost;
    static public RJDataWndInf RcuOptService_NotReport;
    static public RJDataWndInf RcuOptService_Report;
    static public RJDataWndInf RcuOpt_cmdCancel;
    static public RJDataWndInf RcuOpt_cmdCancel_T;
    static public RJDataWndInf RcuOpt_cmdSet;
    static public RJDataWndInf RcuOpt_cmdSet_T;
    /**
     * The missing "i" in "Intial" is part of the key, so the lookup requests it spelled exactly as
     * declared.
     */
    static public RJDataWndInf RcuOptionMaximumIntialCopyActivities;
    static public RJDataWndInf RcuOptionMinimumPaths;
    static public RJDataWndInf RcuOptionPathBlockadeWatch;
    static public RJDataWndInf RcuOptionPathBlockadeWatch_range;
    static public RJDataWndInf RcuOptionRioMihTime;
    static public RJDataWndInf RcuSerialRcuOptionSerial;
    static public RJDataWndInf ResPairRng_Group;
    static public RJDataWndInf ResPairRng_LU;
    /**
     * RmcpGetCtgInfo and RmcpGetRcuInfo texts are read by name like every other item.
     */
    static public RJDataWndInf RmcpGetCtgInfoExist;
    static public RJDataWndInf RmcpGetCtgInfoPer;
    static public RJDataWndInf RmcpGetRcuInfoFailed;
    static public RJDataWndInf RmcpGetRcuInfoWarning;
    static public RJDataWndInf RsmPair_cmdCancel;
    static public RJDataWndInf RsmPair_cmdCancel_T;
    static public RJDataWndInf RsmPair_cmdSet;
    static public RJDataWndInf RsmPair_cmdSet_T;
    static public RJDataWndInf SCRIPT_cmdApply;
    static public RJDataWndInf SCRIPT_cmdApply_T;
    static public RJDataWndInf SCRIPT_cmdCancel;
    static public RJDataWndInf SCRIPT_cmdCancel_T;
    static public RJDataWndInf SCRIPT_cmdFileOperation;
    static public RJDataWndInf SCRIPT_cmdFileOperation_T;
    static public RJDataWndInf SSB_Disable;
    static public RJDataWndInf SSB_Enable;
    static public RJDataWndInf SSID_cmdCancel;
    static public RJDataWndInf SSID_cmdCancel_T;
    static public RJDataWndInf SSID_cmdSet;
    static public RJDataWndInf SSID_cmdSet_T;
    /**
     * The script title and label items are filled in the same single pass and get the foreground
     * default.
     */
    static public RJDataWndInf ScrErrorSaveTitle;
    static public RJDataWndInf ScrFileLabel;
    static public RJDataWndInf ScrFileOpe_BaseBgClr;
    static public RJDataWndInf ScrFileOpe_BtnBgClr;
    static public RJDataWndInf ScrFileOpe_BtnForeClr;
    static public RJDataWndInf ScrFileOpe_TitleBorderForeClr;
    static public RJDataWndInf ScrFileOpt_cmdClose;
    static public RJDataWndInf ScrFileOpt_cmdClose_T;
    static public RJDataWndInf ScrFileOpt_cmdScrDelete;
    static public RJDataWndInf ScrFileOpt_cmdScrDelete_T;
    static public RJDataWndInf ScrFileOpt_cmdScrUpload;
    static public RJDataWndInf ScrFileOpt_cmdScrUpload_T;
    static public RJDataWndInf ScrFileOpt_cmdTrcDownload;
    static public RJDataWndInf ScrFileOpt_cmdTrcDownload_T;
    static public RJDataWndInf ScrInfLabel;
    static public RJDataWndInf ScrMacroSaveTitle;
    static public RJDataWndInf ScrOpeLabel;
    static public RJDataWndInf ScrOpeRun;
    static public RJDataWndInf ScrOpeStop;
    static public RJDataWndInf ScrRslt_Date;
    static public RJDataWndInf ScrRslt_Err;
    static public RJDataWndInf ScrRslt_Line;
    static public RJDataWndInf ScrRslt_Loop;
    static public RJDataWndInf ScrRslt_LoopBar;
    static public RJDataWndInf ScrRslt_Macro;
    static public RJDataWndInf ScrRslt_Msg;
    static public RJDataWndInf ScrRslt_None;
    static public RJDataWndInf ScrRstLabel;
    static public RJDataWndInf ScrScrOpenTitle;
    static public RJDataWndInf ScrScriptFile;
    static public RJDataWndInf ScrStsAnal;
    static public RJDataWndInf ScrStsLabel;
    static public RJDataWndInf ScrStsRun;
    static public RJDataWndInf ScrStsStop;
    static public RJDataWndInf ScrTraceFile;
    /**
     * Script_BaseColor and Script_ForeBaseColor contain no "Bg", so both default to STDFGCLR.
     */
    static public RJDataWndInf Script_BaseColor;
    /**
     * Script_BtnBack, Script_ObjBack and Script_TitleBack also miss the "Bg" test, so they get
     * STDFGCLR (black) as default, not STDBGCLR.
     */
    static public RJDataWndInf Script_BtnBack;
    static public RJDataWndInf Script_BtnFore;
    static public RJDataWndInf Script_ForeBaseColor;
    static public RJDataWndInf Script_ObjBack;
    static public RJDataWndInf Script_ObjFore;
    static public RJDataWndInf Script_TitleBack;
    static public RJDataWndInf Script_TitleFore;
    /**
     * "Tiltle" is misspelt in the field name and so in the key. The same spelling appears in
     * Usage_TopTiltleColor.
     */
    static public RJDataWndInf Script_TopTiltleColor;
    /**
     * Sequence-check, mode and suspend texts are plain labels from this point on.
     */
    static public RJDataWndInf SeqChk_Yes;
    static public RJDataWndInf StatModeString_Prdc;
    static public RJDataWndInf Str_Queuing;
    static public RJDataWndInf SusKind_All;
    static public RJDataWndInf SusKind_NotCmp;
    static public RJDataWndInf SusKind_Sel;
    static public RJDataWndInf SusPairKind_CompAll;
    static public RJDataWndInf SusPairKind_CompSel;
    static public RJDataWndInf SusPairKind_PvolFailure;
    static public RJDataWndInf SusPairKind_Svol;
    static public RJDataWndInf SusPairRng_Group;
    static public RJDataWndInf SusPairRng_LU;
    static public RJDataWndInf SusPairUpdate_Drain;
    static public RJDataWndInf SusPairUpdate_Purge;
    static public RJDataWndInf SusPair_cmdCancel;
    static public RJDataWndInf SusPair_cmdCancel_T;
    static public RJDataWndInf SusPair_cmdSet;
    static public RJDataWndInf SusPair_cmdSet_T;
    static public RJDataWndInf SusSsb_Disable;
    static public RJDataWndInf SusSsb_Enable;
    static public RJDataWndInf SusSsb_Ssb;
    static public RJDataWndInf SuspendComplete;
    static public RJDataWndInf SvolWrt_Disable;
    static public RJDataWndInf SvolWrt_Enable;
    /**
     * The SyncMode items are independent texts. Several near-duplicates, such as SyncMode_Async
     * and SyncMode_Asynchronous, are separate keys.
     */
    static public RJDataWndInf SyncMode_Async;
    static public RJDataWndInf SyncMode_Asynchronous;
    static public RJDataWndInf SyncMode_OSW;
    static public RJDataWndInf SyncMode_Periodic;
    static public RJDataWndInf SyncMode_Prdc;
    static public RJDataWndInf SyncMode_Simplex;
    static public RJDataWndInf SyncMode_Sync;
    static public RJDataWndInf SyncMode_SyncCTG;
    static public RJDataWndInf SyncMode_Synchronous;
    static public RJDataWndInf SyncMode_SynchronousC;
    /**
     * TOCLR is the only item whose default is ESPBGCLR1. getGUIStr tests this exact name before
     * the "Bg" and "BG" test.
     */
    static public RJDataWndInf TOCLR;
    /**
     * "TREEBGCLR" contains "BG", so getGUIStr passes STDBGCLR as its default.
     */
    static public RJDataWndInf TREEBGCLR;
    /**
     * The timer-type and top-title labels are read under their names with the foreground default.
     */
    static public RJDataWndInf TimerType_Local;
    static public RJDataWndInf TimerType_None;
    static public RJDataWndInf TimerType_System;
    static public RJDataWndInf TopTitleHist;
    static public RJDataWndInf TopTitleOthers;
    static public RJDataWndInf TopTitleRCU;
    static public RJDataWndInf TopTitleScript;
    static public RJDataWndInf TopTitleUsage;
    static public RJDataWndInf USAGE_cmdApply;
    static public RJDataWndInf USAGE_cmdApply_T;
    static public RJDataWndInf USAGE_cmdCancel;
    static public RJDataWndInf USAGE_cmdCancel_T;
    /**
     * Usage_BaseColor, Usage_BtnBack and Usage_TitleBack lack "Bg", so their default is STDFGCLR,
     * just like the Usage_Item colour items above.
     */
    static public RJDataWndInf Usage_BaseColor;
    static public RJDataWndInf Usage_BtnBack;
    static public RJDataWndInf Usage_BtnFore;
    static public RJDataWndInf Usage_ForeBaseColor;
    static public RJDataWndInf Usage_ObjFore;
    static public RJDataWndInf Usage_TitleBack;
    static public RJDataWndInf Usage_TitleFore;
    static public RJDataWndInf Usage_TopTiltleColor;
    /**
     * The usage operation and rate labels are ordinary texts.
     */
    static public RJDataWndInf UsgCmnNot;
    static public RJDataWndInf UsgOpeLabel;
    static public RJDataWndInf UsgOpeRun;
    static public RJDataWndInf UsgOpeStop;
    static public RJDataWndInf UsgRteLabel;
    static public RJDataWndInf UsgRteMinLabel;
    /**
     * VOL_PVOL and VOL_SVOL are separate from Label_Primary and Label_Secondary, each read under
     * its own name.
     */
    static public RJDataWndInf VOL_PVOL;
    static public RJDataWndInf VOL_SVOL;
    /**
     * The cmd items are button texts, read like every other static RJDataWndInf field.
     */
    static public RJDataWndInf cmdCancel;
    static public RJDataWndInf cmdCancelAll;
    static public RJDataWndInf cmdDisplayFilter;
    static public RJDataWndInf cmdModify;
    static public RJDataWndInf cmdNo;
    static public RJDataWndInf cmdOK;
    static public RJDataWndInf cmdOmit;
    static public RJDataWndInf cmdPaircreate;
    static public RJDataWndInf cmdPairresync;
    static public RJDataWndInf cmdPairsplitR;
    static public RJDataWndInf cmdPairsplitS;
    static public RJDataWndInf cmdYes;
    /**
     * Package-private range check on a pair's port number: true only for 0 to 255. It calls
     * getPairLU() on the summary without null checks, so a null summary or a null LU throws
     * NullPointerException.
     */
    static boolean checkPairPortNumber(RJDataRmcp1PairSummary summary) {
        // The port number comes from the pair's LU as an int, so the check below sees any value
        // that getPortNo returns.
        int port = summary.getPairLU().getPortNo();
        // Both bounds are needed. For example, a port of 255 passes, while 256 and -1 fail and
        // return false.
        if (port >= 0 && 256 > port) {
            return true;
        }
        return false;
    }

 
    /**
     * Returns false for kinds 1 and 3 and true otherwise, which after construction means kind 2.
     * The result depends only on ApiKind, not on the controller.
     */
    public boolean isCuFreeAP() {
        // Only kinds 1 and 3 are excluded, so a value outside 1 to 3 written directly into ApiKind
        // would also count as CU-free.
        if((3==ApiKind)||(1==ApiKind))
        {
            return false;
        }
        return true;
    }

    /**
     * Reads every guide item of this class from the guidance table, each under this guide's
     * APKey by its own field name. An item the table lacks keeps its field name as text and the
     * standard colour. The column tables are built last, from the texts just read.
     */
    public void getGUIStr(RJDataControl inDC) {
        // getDeclaredFields returns the class's own fields, public or not, in no guaranteed order.
        // That is acceptable here because each field is read independently of the others.
        Field[] fields = RJRmcpGuide.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // Only static fields whose declared type is exactly RJDataWndInf are filled. The
            // String[] column arrays, the Color constants and any instance fields are skipped.
            if (fields[i].getType() != RJDataWndInf.class || !Modifier.isStatic(fields[i].getModifiers())) {
                continue;
            }
            // The field name doubles as both the item key and the fallback text passed to
            // getWinInf. Renaming a field changes what is requested.
            String name = fields[i].getName();
            // The default colour is chosen from the name. For example, TOCLR gets ESPBGCLR1,
            // RcuOpt_BaseBgClr and TREEBGCLR get STDBGCLR (light gray), and Usage_BtnBack or
            // Label_Sync get STDFGCLR (black).
            Color defClr = STDFGCLR;
            // The exact TOCLR match is checked first, so it takes priority over the substring test
            // that follows.
            if (name.equals("TOCLR")) {
                defClr = ESPBGCLR1;
            } else if (name.indexOf("Bg") >= 0 || name.indexOf("BG") >= 0) {
                // The substring test is case-sensitive, and only "Bg" and "BG" match. A name
                // spelled with "bg" or "Back" falls back to STDFGCLR.
                defClr = STDBGCLR;
            }
            // Only IllegalAccessException is handled. Any other exception thrown by getWinInf or
            // by set leaves the remaining fields unfilled and skips makeStringTable.
            try {
                // The null target sets the static field, so every instance sees the value just
                // read under this instance's APKey. A later getGUIStr call on another kind's
                // instance replaces all of them.
                fields[i].set(null, RJCom.getWinInf(inDC, APKey, name, name, defClr));
            } catch (IllegalAccessException e) {
                // A static final field of this type would fail here with IllegalAccessException.
                // It would only be traced and would keep its previous value.
                System.out.println(TRCKey + " getGUIStr:" + name + ":" + e);
            }
        }
        // The string tables are built only after all items are filled, because makeStringTable
        // dereferences many of them and would throw NullPointerException on one that is still
        // null.
        makeStringTable();
    }

    /***************************************************************************
     *																			*
     *   [STMP] String Table																		*
     *																			*
     * ***************************************************************************
     */
    public void makeStringTable(){
        // The HM flag comes from the shared RJDataControl.getDataControl(), not from the inDC
        // passed to getGUIStr. It chooses between two layouts for colmPair, colmResync_S and
        // PortList.
        boolean hm_fl = RJDataControl.getDataControl().isHM();
        // The plain MRCU table has eight headers, with Label_SSID at index 3.
        colmMRCU=new String[]{
                GuidcolmCUNum.getGuidance(),
                GuidcolmType.getGuidance(),
                GuidstrSN.getGuidance(), 
                Label_SSID.getGuidance(),
                GuidcolmPairedCUNum.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmStatus.getGuidance(),
                GuidcolmPath.getGuidance()
        };
        // The CU-free MRCU table is identical except that GuidcolmID replaces Label_SSID at index
        // 3, so both tables keep eight columns at the same positions.
        colmCUFreeMRCU = new String[]{
                GuidcolmCUNum.getGuidance(),
                GuidcolmType.getGuidance(),
                GuidstrSN.getGuidance(), 
                GuidcolmID.getGuidance(),
                GuidcolmPairedCUNum.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmStatus.getGuidance(),
                GuidcolmPath.getGuidance()
        };
        
        // With the HM flag set, colmPair has eleven headers and no lock columns, so GuidcolmCLPR
        // is at index 10. Without it there are thirteen, and GuidcolmCLPR moves to index 12.
        if ( hm_fl ) {
            // HM layout: it goes straight from GuidcolmCopyProgress to GuidcolmCLPR.
            colmPair=new String[]{
                    GuidstrPGL.getGuidance(), 
                    GuidcolmStatus.getGuidance(),
                    GuidstrSNLDKC.getGuidance(), 
                    GuidcolmID.getGuidance(),
                    GuidstrPairPGL.getGuidance(),
                    GuidcolmSync.getGuidance(),
                    GuidcolmFence.getGuidance(),
                    GuidcolmDiff.getGuidance(),
                    GuidcolmCTG.getGuidance(),
                    GuidcolmCopyProgress.getGuidance(),
                    GuidcolmCLPR.getGuidance()
            };
        }
        else {
            // Non-HM layout: GuidcolmLockID and GuidcolmLockStatus sit between
            // GuidcolmCopyProgress and GuidcolmCLPR, at indexes 10 and 11.
            colmPair=new String[]{
                    GuidstrPGL.getGuidance(), 
                    GuidcolmStatus.getGuidance(),
                    GuidstrSNLDKC.getGuidance(), 
                    GuidcolmID.getGuidance(),
                    GuidstrPairPGL.getGuidance(),
                    GuidcolmSync.getGuidance(),
                    GuidcolmFence.getGuidance(),
                    GuidcolmDiff.getGuidance(),
                    GuidcolmCTG.getGuidance(),
                    GuidcolmCopyProgress.getGuidance(),
                    GuidcolmLockID.getGuidance(),
                    GuidcolmLockStatus.getGuidance(),
                    GuidcolmCLPR.getGuidance()
            };
        }
        
        // CTG table with nine headers. Index 6 is GuidcolmPairedSSID, and GuidcolmCLPR is last.
        colmCTG=new String[]{
                GuidcolmCTGNum.getGuidance(),
                GuidcolmRegister.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmOffTime.getGuidance(),
                GuidcolmInflow.getGuidance(),
                GuidcolmPairedSN.getGuidance(),
                GuidcolmPairedSSID.getGuidance(),
                GuidcolmOtherSN.getGuidance(),
                GuidcolmCLPR.getGuidance()
        };      

        // The CU-free CTG table swaps only index 6 to GuidcolmPairedID. All the other positions
        // match colmCTG.
        colmCTG_CUFree=new String[]{
                GuidcolmCTGNum.getGuidance(),
                GuidcolmRegister.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmOffTime.getGuidance(),
                GuidcolmInflow.getGuidance(),
                GuidcolmPairedSN.getGuidance(),
                GuidcolmPairedID.getGuidance(),
                GuidcolmOtherSN.getGuidance(),
                GuidcolmCLPR.getGuidance()
        };        
       
        // Fibre RCU add table: SN, four SSIDs, channel and path, then eight MPort/RPort pairs from
        // index 7 to 22, followed by MinPath, RIO and ErrCode, for 26 headers.
        colmAddRCU_F=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmSSID1.getGuidance(),
                GuidcolmSSID2.getGuidance(),
                GuidcolmSSID3.getGuidance(),
                GuidcolmSSID4.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmPath.getGuidance(),
                GuidcolmMPort1.getGuidance(),
                GuidcolmRPort1.getGuidance(),
                GuidcolmMPort2.getGuidance(),
                GuidcolmRPort2.getGuidance(),
                GuidcolmMPort3.getGuidance(),
                GuidcolmRPort3.getGuidance(),
                GuidcolmMPort4.getGuidance(),
                GuidcolmRPort4.getGuidance(),
                GuidcolmMPort5.getGuidance(),
                GuidcolmRPort5.getGuidance(),
                GuidcolmMPort6.getGuidance(),
                GuidcolmRPort6.getGuidance(),                
                GuidcolmMPort7.getGuidance(),
                GuidcolmRPort7.getGuidance(),
                GuidcolmMPort8.getGuidance(),
                GuidcolmRPort8.getGuidance(),
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
        // The CU-free version inserts GuidcolmRCUID at index 1, so every later header moves up one
        // place and the array has 27 entries.
        colmAddRCU_F_CUFree=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmRCUID.getGuidance(),
                GuidcolmSSID1.getGuidance(),
                GuidcolmSSID2.getGuidance(),
                GuidcolmSSID3.getGuidance(),
                GuidcolmSSID4.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmPath.getGuidance(),
                GuidcolmMPort1.getGuidance(),
                GuidcolmRPort1.getGuidance(),
                GuidcolmMPort2.getGuidance(),
                GuidcolmRPort2.getGuidance(),
                GuidcolmMPort3.getGuidance(),
                GuidcolmRPort3.getGuidance(),
                GuidcolmMPort4.getGuidance(),
                GuidcolmRPort4.getGuidance(),
                GuidcolmMPort5.getGuidance(),
                GuidcolmRPort5.getGuidance(),
                GuidcolmMPort6.getGuidance(),
                GuidcolmRPort6.getGuidance(),                
                GuidcolmMPort7.getGuidance(),
                GuidcolmRPort7.getGuidance(),
                GuidcolmMPort8.getGuidance(),
                GuidcolmRPort8.getGuidance(),
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
        // The CU-free HM version keeps RCUID but drops the four SSID headers, leaving 23 entries,
        // with the port pairs starting at index 4.
        colmAddRCU_F_CUFree_HM=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmRCUID.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmPath.getGuidance(),
                GuidcolmMPort1.getGuidance(),
                GuidcolmRPort1.getGuidance(),
                GuidcolmMPort2.getGuidance(),
                GuidcolmRPort2.getGuidance(),
                GuidcolmMPort3.getGuidance(),
                GuidcolmRPort3.getGuidance(),
                GuidcolmMPort4.getGuidance(),
                GuidcolmRPort4.getGuidance(),
                GuidcolmMPort5.getGuidance(),
                GuidcolmRPort5.getGuidance(),
                GuidcolmMPort6.getGuidance(),
                GuidcolmRPort6.getGuidance(),                
                GuidcolmMPort7.getGuidance(),
                GuidcolmRPort7.getGuidance(),
                GuidcolmMPort8.getGuidance(),
                GuidcolmRPort8.getGuidance(),
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
       // Serial RCU add table: the same shape as colmAddRCU_F, with GuidcolmDest1 to GuidcolmDest8
       // in place of the RPort headers.
       colmAddRCU_S=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmSSID1.getGuidance(),
                GuidcolmSSID2.getGuidance(),                
                GuidcolmSSID3.getGuidance(),
                GuidcolmSSID4.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmPath.getGuidance(),
                GuidcolmMPort1.getGuidance(),
                GuidcolmDest1.getGuidance(),                
                GuidcolmMPort2.getGuidance(),
                GuidcolmDest2.getGuidance(),
                GuidcolmMPort3.getGuidance(),
                GuidcolmDest3.getGuidance(),
                GuidcolmMPort4.getGuidance(),
                GuidcolmDest4.getGuidance(),
                GuidcolmMPort5.getGuidance(),
                GuidcolmDest5.getGuidance(),
                GuidcolmMPort6.getGuidance(),
                GuidcolmDest6.getGuidance(),                
                GuidcolmMPort7.getGuidance(),
                GuidcolmDest7.getGuidance(),
                GuidcolmMPort8.getGuidance(),
                GuidcolmDest8.getGuidance(), 
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        
        
        // The delete table has three headers: SN, SSID and ErrCode.
        colmDelRCU=new String[]{
                GuidstrSN.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         

        // The CU-free delete table puts RCUID at index 1 and moves SSID to index 2.
        colmDelRCU_CUFree=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmRCUID.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // The CU-free HM delete table drops SSID, leaving SN, RCUID and ErrCode.
        colmDelRCU_CUFree_HM=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmRCUID.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        // Fibre option table: SN, SSID, channel, MinPath, RIO and ErrCode. It has the same content
        // as colmRCUOpt_S but is a separate array.
        colmRCUOpt_F=new String[]{
                GuidstrSN.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        // The CU-free option table inserts RCUID at index 1.
        colmRCUOpt_F_CUFree=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmRCUID.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        // The CU-free HM option table keeps RCUID and drops SSID, so it has six headers like
        // colmRCUOpt_F, but with RCUID in the second position.
        colmRCUOpt_F_CUFree_HM=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmRCUID.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
        // The serial option headers match the fibre ones exactly. Only the array identity differs.
        colmRCUOpt_S=new String[]{
                GuidstrSN.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMinPath.getGuidance(),
                GuidcolmRIO.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        // The fibre path add table uses the un-numbered GuidcolmMPort and GuidcolmRPort headers.
        colmAddPath_F=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMPort.getGuidance(),
                GuidcolmRPort.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // The serial path add table puts GuidcolmDest where the fibre table puts GuidcolmRPort.
        colmAddPath_S=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMPort.getGuidance(),
                GuidcolmDest.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // The path delete tables repeat the add layouts column for column.
        colmDelPath_F=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMPort.getGuidance(),
                GuidcolmRPort.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // The serial path delete table, like colmAddPath_S, uses GuidcolmDest for its fourth
        // column.
        colmDelPath_S=new String[]{
                GuidstrSN.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmMPort.getGuidance(),
                GuidcolmDest.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 

        // The SSID add and delete tables share the layout SN, SSID, ErrCode.
        colmAddSSID=new String[]{
                GuidstrSN.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        
        
        // The delete variant is a separate array with the same three headers.
        colmDelSSID=new String[]{
                GuidstrSN.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        // The MRCU detail table has seven entries. The last is an empty string, so that column
        // gets a blank header instead of a guidance text.
        colmMRCU_Detail=new String[]{
                GuidcolmItem.getGuidance(),
                Label_SSID.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmStatus.getGuidance(),
                GuidcolmMPort.getGuidance(),
                GuidcolmRPort.getGuidance(),
                ""
        };
        
        // The CU-free detail table swaps Label_SSID for GuidcolmID at index 1 and keeps the blank
        // last header.
        colmCUFreeMRCU_Detail=new String[]{
                GuidcolmItem.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmStatus.getGuidance(),
                GuidcolmMPort.getGuidance(),
                GuidcolmRPort.getGuidance(),
                ""
        };        
        
        // Sync add-pair table: the four identity headers, then Sync, Method, Fence, AddPairTrack,
        // Priority, Diff, CLPR and ErrCode, for twelve in all.
        colmAddPair_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSync.getGuidance(),
                GuidcolmMethod.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmAddPairTrack.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmDiff.getGuidance(),
                GuidcolmCLPR.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
        // The _O variant inserts GuidcolmLockID before GuidcolmCLPR, giving thirteen headers.
        colmAddPair_O=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSync.getGuidance(),
                GuidcolmMethod.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmAddPairTrack.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmDiff.getGuidance(),
                GuidcolmLockID.getGuidance(),
                GuidcolmCLPR.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // The _A variant inserts GuidcolmCTG and GuidcolmError after GuidcolmDiff, giving fourteen
        // headers.
        colmAddPair_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSync.getGuidance(),
                GuidcolmMethod.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmAddPairTrack.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmDiff.getGuidance(),
                GuidcolmCTG.getGuidance(),
                GuidcolmError.getGuidance(),
                GuidcolmCLPR.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };  
        
        // colmResync_S is the only pair-operation table whose layout depends on the HM flag.
        if ( hm_fl ) {
            // HM layout: eight headers, ending with GuidcolmFence and then ErrCode.
            colmResync_S=new String[]{
                     GuidstrPGL.getGuidance(),
                     GuidstrSNLDKC.getGuidance(),
                     GuidcolmID.getGuidance(),
                     GuidstrPairPGL.getGuidance(),
                     GuidcolmPriority.getGuidance(),
                     GuidcolmResPairTrack.getGuidance(),
                     GuidcolmFence.getGuidance(),
                     GuidcolmErrCode.getGuidance()
             };
        }
        else {
            // Non-HM layout: GuidcolmChgHAM and GuidcolmLockID are added after GuidcolmFence, so
            // ErrCode moves from index 7 to index 9.
            colmResync_S=new String[]{
                     GuidstrPGL.getGuidance(),
                     GuidstrSNLDKC.getGuidance(),
                     GuidcolmID.getGuidance(),
                     GuidstrPairPGL.getGuidance(),
                     GuidcolmPriority.getGuidance(),
                     GuidcolmResPairTrack.getGuidance(),
                     GuidcolmFence.getGuidance(),
                     GuidcolmChgHAM.getGuidance(),
                     GuidcolmLockID.getGuidance(),
                     GuidcolmErrCode.getGuidance()
             };
        }
        
        // The async resync table adds GuidcolmError and GuidcolmPairRange after GuidcolmFence.
        colmResync_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmResPairTrack.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmError.getGuidance(),
                GuidcolmPairRange.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };       

        // colmResync_O has the same eight headers as the HM colmResync_S layout, in the same
        // order.
        colmResync_O=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmResPairTrack.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
        // The reverse-resync table has only the identity headers plus ErrCode.
        colmRResync_O=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        

        // The split-R sync table adds GuidcolmWrite and GuidcolmKind after the four identity
        // headers.
        colmSplitR_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmWrite.getGuidance(),
                GuidcolmKind.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
        // The async split-R table also adds GuidcolmPairRange and GuidcolmUpdate before ErrCode.
        colmSplitR_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmWrite.getGuidance(),
                GuidcolmKind.getGuidance(),
                GuidcolmPairRange.getGuidance(),
                GuidcolmUpdate.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         

        // The split-S table adds only GuidcolmForce after the identity headers.
        colmSplitS_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmForce.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        
        
        // The async split-S table adds GuidcolmPairRange after GuidcolmForce.
        colmSplitS_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmForce.getGuidance(),
                GuidcolmPairRange.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        // The pair-option table adds only GuidcolmFence after the identity headers.
        colmPairOpt_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        
        
        // The async pair-option table also has GuidcolmError before ErrCode.
        colmPairOpt_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                GuidcolmID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmError.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        
        // The HAM release table has three headers: PGL, Operation and ErrCode.
        colmReleaseHAM=new String[]{
                GuidstrPGL.getGuidance(),
                GuidcolmOperation.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };    
        
        // The HAM set table adds GuidcolmLockID before ErrCode.
        colmSetHAM=new String[]{
                GuidstrPGL.getGuidance(),
                GuidcolmOperation.getGuidance(),
                GuidcolmLockID.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         

        // The lock-ID edit table starts with GuidcolmLockID rather than an identity header. The
        // spaces before the dots do not change the calls.
        colmEditLockID =new String[]{
                GuidcolmLockID .getGuidance(),
                GuidcolmLockVolume .getGuidance(),
                GuidcolmPairedSN .getGuidance(),
                GuidcolmControllerID.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 

        
        
        // The CTG add table has seven headers, from CTGNum to Ready, followed by ErrCode.
        colmAddCTG=new String[]{
                GuidcolmCTGNum.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmOffTime.getGuidance(),
                GuidcolmInflow.getGuidance(),
                GuidcolmPending.getGuidance(),
                GuidcolmReady.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // colmAddCTGDB receives the same seven headers as colmAddCTG, in its own array.
        colmAddCTGDB=new String[]{
                GuidcolmCTGNum.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmOffTime.getGuidance(),
                GuidcolmInflow.getGuidance(),
                GuidcolmPending.getGuidance(),
                GuidcolmReady.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // The CTG delete table has CTGNum, Channel and ErrCode.
        colmDelCTG=new String[]{
                GuidcolmCTGNum.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        
       
        // The async option table has CLPR, Alloc, Threshold1, Threshold2 and ErrCode.
        colmAsyncOpt=new String[]{
                GuidcolmCLPR.getGuidance(),
                GuidcolmAlloc.getGuidance(),
                GuidcolmThreshold1.getGuidance(),
                GuidcolmThreshold2.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
        
        // The DB variant keeps the first four headers and adds five more before ErrCode, giving
        // ten.
        colmAsyncOptDB=new String[]{
                GuidcolmCLPR.getGuidance(),
                GuidcolmAlloc.getGuidance(),
                GuidcolmThreshold1.getGuidance(),
                GuidcolmThreshold2.getGuidance(),
                GuidcolmInterval.getGuidance(),
                GuidcolmIncrease.getGuidance(),
                GuidcolmDecrease.getGuidance(),
                GuidcolmSleep1.getGuidance(),
                GuidcolmSleep2.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };                
        
        // The HM flag also picks the PortList order. Both orders start with PortList_Blank, and
        // both include every CL1 to CLG port once.
        if ( hm_fl ) {
            // HM order: odd clusters 1, 3, 5, 7 for letters A to F in alphabetical order, then
            // CL1G to CL1P, then even clusters for A to F, then the remaining G to R ports, then
            // CL9 to CLG cluster by cluster. For example, index 1 is CL1A, index 2 is CL3A, and
            // index 9 is CL1C.
            PortList=new String[]{
                    PortList_Blank.getGuidance(),
                    PortList_CL1A.getGuidance(),
                    PortList_CL3A.getGuidance(),
                    PortList_CL5A.getGuidance(),
                    PortList_CL7A.getGuidance(),
                    PortList_CL1B.getGuidance(),
                    PortList_CL3B.getGuidance(),
                    PortList_CL5B.getGuidance(),
                    PortList_CL7B.getGuidance(),
                    PortList_CL1C.getGuidance(),
                    PortList_CL3C.getGuidance(),
                    PortList_CL5C.getGuidance(),
                    PortList_CL7C.getGuidance(),
                    PortList_CL1D.getGuidance(),
                    PortList_CL3D.getGuidance(),
                    PortList_CL5D.getGuidance(),
                    PortList_CL7D.getGuidance(),
                    PortList_CL1E.getGuidance(),
                    PortList_CL3E.getGuidance(),
                    PortList_CL5E.getGuidance(),
                    PortList_CL7E.getGuidance(),
                    PortList_CL1F.getGuidance(),
                    PortList_CL3F.getGuidance(),
                    PortList_CL5F.getGuidance(),
                    PortList_CL7F.getGuidance(),
                    PortList_CL1G.getGuidance(),
                    PortList_CL1H.getGuidance(),
                    PortList_CL1J.getGuidance(),
                    PortList_CL1K.getGuidance(),
                    PortList_CL1L.getGuidance(),
                    PortList_CL1M.getGuidance(),
                    PortList_CL1N.getGuidance(),
                    PortList_CL1P.getGuidance(),
                    PortList_CL2A.getGuidance(),
                    PortList_CL4A.getGuidance(),
                    PortList_CL6A.getGuidance(),
                    PortList_CL8A.getGuidance(),
                    PortList_CL2B.getGuidance(),
                    PortList_CL4B.getGuidance(),
                    PortList_CL6B.getGuidance(),
                    PortList_CL8B.getGuidance(),
                    PortList_CL2C.getGuidance(),
                    PortList_CL4C.getGuidance(),
                    PortList_CL6C.getGuidance(),
                    PortList_CL8C.getGuidance(),
                    PortList_CL2D.getGuidance(),
                    PortList_CL4D.getGuidance(),
                    PortList_CL6D.getGuidance(),
                    PortList_CL8D.getGuidance(),
                    PortList_CL2E.getGuidance(),
                    PortList_CL4E.getGuidance(),
                    PortList_CL6E.getGuidance(),
                    PortList_CL8E.getGuidance(),
                    PortList_CL2F.getGuidance(),
                    PortList_CL4F.getGuidance(),
                    PortList_CL6F.getGuidance(),
                    PortList_CL8F.getGuidance(),
                    PortList_CL1Q.getGuidance(),
                    PortList_CL1R.getGuidance(),
                    PortList_CL2G.getGuidance(),
                    PortList_CL2H.getGuidance(),
                    PortList_CL2J.getGuidance(),
                    PortList_CL2K.getGuidance(),
                    PortList_CL2L.getGuidance(),
                    PortList_CL2M.getGuidance(),
                    PortList_CL2N.getGuidance(),
                    PortList_CL2P.getGuidance(),
                    PortList_CL2Q.getGuidance(),
                    PortList_CL2R.getGuidance(),
                    PortList_CL3G.getGuidance(),
                    PortList_CL3H.getGuidance(),
                    PortList_CL3J.getGuidance(),
                    PortList_CL3K.getGuidance(),
                    PortList_CL3L.getGuidance(),
                    PortList_CL3M.getGuidance(),
                    PortList_CL3N.getGuidance(),
                    PortList_CL3P.getGuidance(),
                    PortList_CL3Q.getGuidance(),
                    PortList_CL3R.getGuidance(),
                    PortList_CL4G.getGuidance(),
                    PortList_CL4H.getGuidance(),
                    PortList_CL4J.getGuidance(),
                    PortList_CL4K.getGuidance(),
                    PortList_CL4L.getGuidance(),
                    PortList_CL4M.getGuidance(),
                    PortList_CL4N.getGuidance(),
                    PortList_CL4P.getGuidance(),
                    PortList_CL4Q.getGuidance(),
                    PortList_CL4R.getGuidance(),
                    PortList_CL5G.getGuidance(),
                    PortList_CL5H.getGuidance(),
                    PortList_CL5J.getGuidance(),
                    PortList_CL5K.getGuidance(),
                    PortList_CL5L.getGuidance(),
                    PortList_CL5M.getGuidance(),
                    PortList_CL5N.getGuidance(),
                    PortList_CL5P.getGuidance(),
                    PortList_CL5Q.getGuidance(),
                    PortList_CL5R.getGuidance(),
                    PortList_CL6G.getGuidance(),
                    PortList_CL6H.getGuidance(),
                    PortList_CL6J.getGuidance(),
                    PortList_CL6K.getGuidance(),
                    PortList_CL6L.getGuidance(),
                    PortList_CL6M.getGuidance(),
                    PortList_CL6N.getGuidance(),
                    PortList_CL6P.getGuidance(),
                    PortList_CL6Q.getGuidance(),
                    PortList_CL6R.getGuidance(),
                    PortList_CL7G.getGuidance(),
                    PortList_CL7H.getGuidance(),
                    PortList_CL7J.getGuidance(),
                    PortList_CL7K.getGuidance(),
                    PortList_CL7L.getGuidance(),
                    PortList_CL7M.getGuidance(),
                    PortList_CL7N.getGuidance(),
                    PortList_CL7P.getGuidance(),
                    PortList_CL7Q.getGuidance(),
                    PortList_CL7R.getGuidance(),
                    PortList_CL8G.getGuidance(),
                    PortList_CL8H.getGuidance(),
                    PortList_CL8J.getGuidance(),
                    PortList_CL8K.getGuidance(),
                    PortList_CL8L.getGuidance(),
                    PortList_CL8M.getGuidance(),
                    PortList_CL8N.getGuidance(),
                    PortList_CL8P.getGuidance(),
                    PortList_CL8Q.getGuidance(),
                    PortList_CL8R.getGuidance(),  
                    PortList_CL9A.getGuidance(),
                    PortList_CL9B.getGuidance(),
                    PortList_CL9C.getGuidance(),
                    PortList_CL9D.getGuidance(),
                    PortList_CL9E.getGuidance(),
                    PortList_CL9F.getGuidance(),
                    PortList_CL9G.getGuidance(),
                    PortList_CL9H.getGuidance(),
                    PortList_CL9J.getGuidance(),
                    PortList_CL9K.getGuidance(),
                    PortList_CL9L.getGuidance(),
                    PortList_CL9M.getGuidance(),
                    PortList_CL9N.getGuidance(),
                    PortList_CL9P.getGuidance(),
                    PortList_CL9Q.getGuidance(),
                    PortList_CL9R.getGuidance(),
                    PortList_CLAA.getGuidance(),
                    PortList_CLAB.getGuidance(),
                    PortList_CLAC.getGuidance(),
                    PortList_CLAD.getGuidance(),
                    PortList_CLAE.getGuidance(),
                    PortList_CLAF.getGuidance(),
                    PortList_CLAG.getGuidance(),
                    PortList_CLAH.getGuidance(),
                    PortList_CLAJ.getGuidance(),
                    PortList_CLAK.getGuidance(),
                    PortList_CLAL.getGuidance(),
                    PortList_CLAM.getGuidance(),
                    PortList_CLAN.getGuidance(),
                    PortList_CLAP.getGuidance(),
                    PortList_CLAQ.getGuidance(),
                    PortList_CLAR.getGuidance(),
                    PortList_CLBA.getGuidance(),
                    PortList_CLBB.getGuidance(),
                    PortList_CLBC.getGuidance(),
                    PortList_CLBD.getGuidance(),
                    PortList_CLBE.getGuidance(),
                    PortList_CLBF.getGuidance(),
                    PortList_CLBG.getGuidance(),
                    PortList_CLBH.getGuidance(),
                    PortList_CLBJ.getGuidance(),
                    PortList_CLBK.getGuidance(),
                    PortList_CLBL.getGuidance(),
                    PortList_CLBM.getGuidance(),
                    PortList_CLBN.getGuidance(),
                    PortList_CLBP.getGuidance(),
                    PortList_CLBQ.getGuidance(),
                    PortList_CLBR.getGuidance(),
                    PortList_CLCA.getGuidance(),
                    PortList_CLCB.getGuidance(),
                    PortList_CLCC.getGuidance(),
                    PortList_CLCD.getGuidance(),
                    PortList_CLCE.getGuidance(),
                    PortList_CLCF.getGuidance(),
                    PortList_CLCG.getGuidance(),
                    PortList_CLCH.getGuidance(),
                    PortList_CLCJ.getGuidance(),
                    PortList_CLCK.getGuidance(),
                    PortList_CLCL.getGuidance(),
                    PortList_CLCM.getGuidance(),
                    PortList_CLCN.getGuidance(),
                    PortList_CLCP.getGuidance(),
                    PortList_CLCQ.getGuidance(),
                    PortList_CLCR.getGuidance(),           
                    PortList_CLDA.getGuidance(),
                    PortList_CLDB.getGuidance(),
                    PortList_CLDC.getGuidance(),
                    PortList_CLDD.getGuidance(),
                    PortList_CLDE.getGuidance(),
                    PortList_CLDF.getGuidance(),
                    PortList_CLDG.getGuidance(),
                    PortList_CLDH.getGuidance(),
                    PortList_CLDJ.getGuidance(),
                    PortList_CLDK.getGuidance(),
                    PortList_CLDL.getGuidance(),
                    PortList_CLDM.getGuidance(),
                    PortList_CLDN.getGuidance(),
                    PortList_CLDP.getGuidance(),
                    PortList_CLDQ.getGuidance(),
                    PortList_CLDR.getGuidance(),             
                    PortList_CLEA.getGuidance(),
                    PortList_CLEB.getGuidance(),
                    PortList_CLEC.getGuidance(),
                    PortList_CLED.getGuidance(),
                    PortList_CLEE.getGuidance(),
                    PortList_CLEF.getGuidance(),
                    PortList_CLEG.getGuidance(),
                    PortList_CLEH.getGuidance(),
                    PortList_CLEJ.getGuidance(),
                    PortList_CLEK.getGuidance(),
                    PortList_CLEL.getGuidance(),
                    PortList_CLEM.getGuidance(),
                    PortList_CLEN.getGuidance(),
                    PortList_CLEP.getGuidance(),
                    PortList_CLEQ.getGuidance(),
                    PortList_CLER.getGuidance(),              
                    PortList_CLFA.getGuidance(),
                    PortList_CLFB.getGuidance(),
                    PortList_CLFC.getGuidance(),
                    PortList_CLFD.getGuidance(),
                    PortList_CLFE.getGuidance(),
                    PortList_CLFF.getGuidance(),
                    PortList_CLFG.getGuidance(),
                    PortList_CLFH.getGuidance(),
                    PortList_CLFJ.getGuidance(),
                    PortList_CLFK.getGuidance(),
                    PortList_CLFL.getGuidance(),
                    PortList_CLFM.getGuidance(),
                    PortList_CLFN.getGuidance(),
                    PortList_CLFP.getGuidance(),
                    PortList_CLFQ.getGuidance(),
                    PortList_CLFR.getGuidance(),             
                    PortList_CLGA.getGuidance(),
                    PortList_CLGB.getGuidance(),
                    PortList_CLGC.getGuidance(),
                    PortList_CLGD.getGuidance(),
                    PortList_CLGE.getGuidance(),
                    PortList_CLGF.getGuidance(),
                    PortList_CLGG.getGuidance(),
                    PortList_CLGH.getGuidance(),
                    PortList_CLGJ.getGuidance(),
                    PortList_CLGK.getGuidance(),
                    PortList_CLGL.getGuidance(),
                    PortList_CLGM.getGuidance(),
                    PortList_CLGN.getGuidance(),
                    PortList_CLGP.getGuidance(),
                    PortList_CLGQ.getGuidance(),
                    PortList_CLGR.getGuidance()
            };                   
        }
        else {
            // Non-HM order: groups of four (1, 3, 5, 7, then 9, B, D, F, then 2, 4, 6, 8, then A,
            // C, E, G), each stepping through letters A, B, E, F, C, D, G, H, J, K, N, P, L, M, Q,
            // R. Index 9 is therefore CL1E here, not CL1C.
            PortList=new String[]{
                    PortList_Blank.getGuidance(),
                    PortList_CL1A.getGuidance(),
                    PortList_CL3A.getGuidance(),
                    PortList_CL5A.getGuidance(),
                    PortList_CL7A.getGuidance(),
                    PortList_CL1B.getGuidance(),
                    PortList_CL3B.getGuidance(),
                    PortList_CL5B.getGuidance(),
                    PortList_CL7B.getGuidance(),
                    PortList_CL1E.getGuidance(),
                    PortList_CL3E.getGuidance(),
                    PortList_CL5E.getGuidance(),
                    PortList_CL7E.getGuidance(),
                    PortList_CL1F.getGuidance(),
                    PortList_CL3F.getGuidance(),
                    PortList_CL5F.getGuidance(),
                    PortList_CL7F.getGuidance(),
                    PortList_CL1C.getGuidance(),
                    PortList_CL3C.getGuidance(),
                    PortList_CL5C.getGuidance(),
                    PortList_CL7C.getGuidance(),
                    PortList_CL1D.getGuidance(),
                    PortList_CL3D.getGuidance(),
                    PortList_CL5D.getGuidance(),
                    PortList_CL7D.getGuidance(),
                    PortList_CL1G.getGuidance(),
                    PortList_CL3G.getGuidance(),
                    PortList_CL5G.getGuidance(),
                    PortList_CL7G.getGuidance(),
                    PortList_CL1H.getGuidance(),
                    PortList_CL3H.getGuidance(),
                    PortList_CL5H.getGuidance(),
                    PortList_CL7H.getGuidance(),
                    PortList_CL1J.getGuidance(),
                    PortList_CL3J.getGuidance(),
                    PortList_CL5J.getGuidance(),
                    PortList_CL7J.getGuidance(),
                    PortList_CL1K.getGuidance(),
                    PortList_CL3K.getGuidance(),
                    PortList_CL5K.getGuidance(),
                    PortList_CL7K.getGuidance(),
                    PortList_CL1N.getGuidance(),
                    PortList_CL3N.getGuidance(),
                    PortList_CL5N.getGuidance(),
                    PortList_CL7N.getGuidance(),
                    PortList_CL1P.getGuidance(),
                    PortList_CL3P.getGuidance(),
                    PortList_CL5P.getGuidance(),
                    PortList_CL7P.getGuidance(),
                    PortList_CL1L.getGuidance(),
                    PortList_CL3L.getGuidance(),
                    PortList_CL5L.getGuidance(),
                    PortList_CL7L.getGuidance(),
                    PortList_CL1M.getGuidance(),
                    PortList_CL3M.getGuidance(),
                    PortList_CL5M.getGuidance(),
                    PortList_CL7M.getGuidance(),
                    PortList_CL1Q.getGuidance(),
                    PortList_CL3Q.getGuidance(),
                    PortList_CL5Q.getGuidance(),
                    PortList_CL7Q.getGuidance(),
                    PortList_CL1R.getGuidance(),
                    PortList_CL3R.getGuidance(),
                    PortList_CL5R.getGuidance(),
                    PortList_CL7R.getGuidance(),
                    PortList_CL9A.getGuidance(),
                    PortList_CLBA.getGuidance(),
                    PortList_CLDA.getGuidance(),
                    PortList_CLFA.getGuidance(),
                    PortList_CL9B.getGuidance(),
                    PortList_CLBB.getGuidance(),
                    PortList_CLDB.getGuidance(),
                    PortList_CLFB.getGuidance(),
                    PortList_CL9E.getGuidance(),
                    PortList_CLBE.getGuidance(),
                    PortList_CLDE.getGuidance(),
                    PortList_CLFE.getGuidance(),
                    PortList_CL9F.getGuidance(),
                    PortList_CLBF.getGuidance(),
                    PortList_CLDF.getGuidance(),
                    PortList_CLFF.getGuidance(),
                    PortList_CL9C.getGuidance(),
                    PortList_CLBC.getGuidance(),
                    PortList_CLDC.getGuidance(),
                    PortList_CLFC.getGuidance(),
                    PortList_CL9D.getGuidance(),
                    PortList_CLBD.getGuidance(),
                    PortList_CLDD.getGuidance(),
                    PortList_CLFD.getGuidance(),
                    PortList_CL9G.getGuidance(),
                    PortList_CLBG.getGuidance(),
                    PortList_CLDG.getGuidance(),
                    PortList_CLFG.getGuidance(),
                    PortList_CL9H.getGuidance(),
                    PortList_CLBH.getGuidance(),
                    PortList_CLDH.getGuidance(),
                    PortList_CLFH.getGuidance(),
                    PortList_CL9J.getGuidance(),
                    PortList_CLBJ.getGuidance(),
                    PortList_CLDJ.getGuidance(),
                    PortList_CLFJ.getGuidance(),
                    PortList_CL9K.getGuidance(),
                    PortList_CLBK.getGuidance(),
                    PortList_CLDK.getGuidance(),
                    PortList_CLFK.getGuidance(),
                    PortList_CL9N.getGuidance(),
                    PortList_CLBN.getGuidance(),
                    PortList_CLDN.getGuidance(),
                    PortList_CLFN.getGuidance(),
                    PortList_CL9P.getGuidance(),
                    PortList_CLBP.getGuidance(),
                    PortList_CLDP.getGuidance(),
                    PortList_CLFP.getGuidance(),
                    PortList_CL9L.getGuidance(),
                    PortList_CLBL.getGuidance(),
                    PortList_CLDL.getGuidance(),
                    PortList_CLFL.getGuidance(),
                    PortList_CL9M.getGuidance(),
                    PortList_CLBM.getGuidance(),
                    PortList_CLDM.getGuidance(),
                    PortList_CLFM.getGuidance(),
                    PortList_CL9Q.getGuidance(),
                    PortList_CLBQ.getGuidance(),
                    PortList_CLDQ.getGuidance(),
                    PortList_CLFQ.getGuidance(),
                    PortList_CL9R.getGuidance(),
                    PortList_CLBR.getGuidance(),
                    PortList_CLDR.getGuidance(),
                    PortList_CLFR.getGuidance(),
                    PortList_CL2A.getGuidance(),
                    PortList_CL4A.getGuidance(),
                    PortList_CL6A.getGuidance(),
                    PortList_CL8A.getGuidance(),
                    PortList_CL2B.getGuidance(),
                    PortList_CL4B.getGuidance(),
                    PortList_CL6B.getGuidance(),
                    PortList_CL8B.getGuidance(), 
                    PortList_CL2E.getGuidance(),
                    PortList_CL4E.getGuidance(),
                    PortList_CL6E.getGuidance(),
                    PortList_CL8E.getGuidance(),
                    PortList_CL2F.getGuidance(),
                    PortList_CL4F.getGuidance(),
                    PortList_CL6F.getGuidance(),
                    PortList_CL8F.getGuidance(),        
                    PortList_CL2C.getGuidance(),
                    PortList_CL4C.getGuidance(),
                    PortList_CL6C.getGuidance(),
                    PortList_CL8C.getGuidance(),
                    PortList_CL2D.getGuidance(),
                    PortList_CL4D.getGuidance(),
                    PortList_CL6D.getGuidance(),
                    PortList_CL8D.getGuidance(),
                    PortList_CL2G.getGuidance(),
                    PortList_CL4G.getGuidance(),
                    PortList_CL6G.getGuidance(),
                    PortList_CL8G.getGuidance(),
                    PortList_CL2H.getGuidance(),
                    PortList_CL4H.getGuidance(),
                    PortList_CL6H.getGuidance(),
                    PortList_CL8H.getGuidance(),
                    PortList_CL2J.getGuidance(),
                    PortList_CL4J.getGuidance(),
                    PortList_CL6J.getGuidance(),
                    PortList_CL8J.getGuidance(),
                    PortList_CL2K.getGuidance(),
                    PortList_CL4K.getGuidance(),
                    PortList_CL6K.getGuidance(),
                    PortList_CL8K.getGuidance(),
                    PortList_CL2N.getGuidance(),
                    PortList_CL4N.getGuidance(),
                    PortList_CL6N.getGuidance(),
                    PortList_CL8N.getGuidance(),
                    PortList_CL2P.getGuidance(),
                    PortList_CL4P.getGuidance(),
                    PortList_CL6P.getGuidance(),
                    PortList_CL8P.getGuidance(),
                    PortList_CL2L.getGuidance(),
                    PortList_CL4L.getGuidance(),
                    PortList_CL6L.getGuidance(),
                    PortList_CL8L.getGuidance(),
                    PortList_CL2M.getGuidance(),
                    PortList_CL4M.getGuidance(),
                    PortList_CL6M.getGuidance(),
                    PortList_CL8M.getGuidance(),
                    PortList_CL2Q.getGuidance(),
                    PortList_CL4Q.getGuidance(),
                    PortList_CL6Q.getGuidance(),
                    PortList_CL8Q.getGuidance(),
                    PortList_CL2R.getGuidance(),
                    PortList_CL4R.getGuidance(),
                    PortList_CL6R.getGuidance(),
                    PortList_CL8R.getGuidance(),                   
                    PortList_CLAA.getGuidance(),
                    PortList_CLCA.getGuidance(),
                    PortList_CLEA.getGuidance(),
                    PortList_CLGA.getGuidance(),
                    PortList_CLAB.getGuidance(),
                    PortList_CLCB.getGuidance(),
                    PortList_CLEB.getGuidance(),
                    PortList_CLGB.getGuidance(),                   
                    PortList_CLAE.getGuidance(),
                    PortList_CLCE.getGuidance(),
                    PortList_CLEE.getGuidance(),
                    PortList_CLGE.getGuidance(),
                    PortList_CLAF.getGuidance(),
                    PortList_CLCF.getGuidance(),
                    PortList_CLEF.getGuidance(),
                    PortList_CLGF.getGuidance(),                   
                    PortList_CLAC.getGuidance(),
                    PortList_CLCC.getGuidance(),
                    PortList_CLEC.getGuidance(),
                    PortList_CLGC.getGuidance(),
                    PortList_CLAD.getGuidance(),
                    PortList_CLCD.getGuidance(),
                    PortList_CLED.getGuidance(),
                    PortList_CLGD.getGuidance(),                   
                    PortList_CLAG.getGuidance(),
                    PortList_CLCG.getGuidance(),
                    PortList_CLEG.getGuidance(),
                    PortList_CLGG.getGuidance(),
                    PortList_CLAH.getGuidance(),
                    PortList_CLCH.getGuidance(),
                    PortList_CLEH.getGuidance(),
                    PortList_CLGH.getGuidance(),                   
                    PortList_CLAJ.getGuidance(),
                    PortList_CLCJ.getGuidance(),
                    PortList_CLEJ.getGuidance(),
                    PortList_CLGJ.getGuidance(),
                    PortList_CLAK.getGuidance(),
                    PortList_CLCK.getGuidance(),
                    PortList_CLEK.getGuidance(),
                    PortList_CLGK.getGuidance(),                   
                    PortList_CLAN.getGuidance(),
                    PortList_CLCN.getGuidance(),
                    PortList_CLEN.getGuidance(),
                    PortList_CLGN.getGuidance(),
                    PortList_CLAP.getGuidance(),
                    PortList_CLCP.getGuidance(),
                    PortList_CLEP.getGuidance(),
                    PortList_CLGP.getGuidance(),                   
                    PortList_CLAL.getGuidance(),
                    PortList_CLCL.getGuidance(),
                    PortList_CLEL.getGuidance(),
                    PortList_CLGL.getGuidance(),
                    PortList_CLAM.getGuidance(),
                    PortList_CLCM.getGuidance(),
                    PortList_CLEM.getGuidance(),
                    PortList_CLGM.getGuidance(),                   
                    PortList_CLAQ.getGuidance(),
                    PortList_CLCQ.getGuidance(),
                    PortList_CLEQ.getGuidance(),
                    PortList_CLGQ.getGuidance(),
                    PortList_CLAR.getGuidance(),
                    PortList_CLCR.getGuidance(),
                    PortList_CLER.getGuidance(),
                    PortList_CLGR.getGuidance()
            };                              
        }

        // PortList_500 uses the same groups of four as the non-HM PortList, but steps through the
        // letters in alphabetical order (A, B, C, D, E, F, G, H, J, K, L, M, N, P, Q, R). Here
        // index 9 is CL1C.
        PortList_500=new String[]{
                PortList_Blank.getGuidance(),
                PortList_CL1A.getGuidance(),
                PortList_CL3A.getGuidance(),
                PortList_CL5A.getGuidance(),
                PortList_CL7A.getGuidance(),
                PortList_CL1B.getGuidance(),
                PortList_CL3B.getGuidance(),
                PortList_CL5B.getGuidance(),
                PortList_CL7B.getGuidance(),
                PortList_CL1C.getGuidance(),
                PortList_CL3C.getGuidance(),
                PortList_CL5C.getGuidance(),
                PortList_CL7C.getGuidance(),
                PortList_CL1D.getGuidance(),
                PortList_CL3D.getGuidance(),
                PortList_CL5D.getGuidance(),
                PortList_CL7D.getGuidance(),
                PortList_CL1E.getGuidance(),
                PortList_CL3E.getGuidance(),
                PortList_CL5E.getGuidance(),
                PortList_CL7E.getGuidance(),
                PortList_CL1F.getGuidance(),
                PortList_CL3F.getGuidance(),
                PortList_CL5F.getGuidance(),
                PortList_CL7F.getGuidance(),
                PortList_CL1G.getGuidance(),
                PortList_CL3G.getGuidance(),
                PortList_CL5G.getGuidance(),
                PortList_CL7G.getGuidance(),
                PortList_CL1H.getGuidance(),
                PortList_CL3H.getGuidance(),
                PortList_CL5H.getGuidance(),
                PortList_CL7H.getGuidance(),
                PortList_CL1J.getGuidance(),
                PortList_CL3J.getGuidance(),
                PortList_CL5J.getGuidance(),
                PortList_CL7J.getGuidance(),
                PortList_CL1K.getGuidance(),
                PortList_CL3K.getGuidance(),
                PortList_CL5K.getGuidance(),
                PortList_CL7K.getGuidance(),
                PortList_CL1L.getGuidance(),
                PortList_CL3L.getGuidance(),
                PortList_CL5L.getGuidance(),
                PortList_CL7L.getGuidance(),
                PortList_CL1M.getGuidance(),
                PortList_CL3M.getGuidance(),
                PortList_CL5M.getGuidance(),
                PortList_CL7M.getGuidance(),
                PortList_CL1N.getGuidance(),
                PortList_CL3N.getGuidance(),
                PortList_CL5N.getGuidance(),
                PortList_CL7N.getGuidance(),
                PortList_CL1P.getGuidance(),
                PortList_CL3P.getGuidance(),
                PortList_CL5P.getGuidance(),
                PortList_CL7P.getGuidance(),
                PortList_CL1Q.getGuidance(),
                PortList_CL3Q.getGuidance(),
                PortList_CL5Q.getGuidance(),
                PortList_CL7Q.getGuidance(),
                PortList_CL1R.getGuidance(),
                PortList_CL3R.getGuidance(),
                PortList_CL5R.getGuidance(),
                PortList_CL7R.getGuidance(),
                PortList_CL9A.getGuidance(),
                PortList_CLBA.getGuidance(),
                PortList_CLDA.getGuidance(),
                PortList_CLFA.getGuidance(),
                PortList_CL9B.getGuidance(),
                PortList_CLBB.getGuidance(),
                PortList_CLDB.getGuidance(),
                PortList_CLFB.getGuidance(),
                PortList_CL9C.getGuidance(),
                PortList_CLBC.getGuidance(),
                PortList_CLDC.getGuidance(),
                PortList_CLFC.getGuidance(),
                PortList_CL9D.getGuidance(),
                PortList_CLBD.getGuidance(),
                PortList_CLDD.getGuidance(),
                PortList_CLFD.getGuidance(),
                PortList_CL9E.getGuidance(),
                PortList_CLBE.getGuidance(),
                PortList_CLDE.getGuidance(),
                PortList_CLFE.getGuidance(),
                PortList_CL9F.getGuidance(),
                PortList_CLBF.getGuidance(),
                PortList_CLDF.getGuidance(),
                PortList_CLFF.getGuidance(),
                PortList_CL9G.getGuidance(),
                PortList_CLBG.getGuidance(),
                PortList_CLDG.getGuidance(),
                PortList_CLFG.getGuidance(),
                PortList_CL9H.getGuidance(),
                PortList_CLBH.getGuidance(),
                PortList_CLDH.getGuidance(),
                PortList_CLFH.getGuidance(),
                PortList_CL9J.getGuidance(),
                PortList_CLBJ.getGuidance(),
                PortList_CLDJ.getGuidance(),
                PortList_CLFJ.getGuidance(),
                PortList_CL9K.getGuidance(),
                PortList_CLBK.getGuidance(),
                PortList_CLDK.getGuidance(),
                PortList_CLFK.getGuidance(),
                PortList_CL9L.getGuidance(),
                PortList_CLBL.getGuidance(),
                PortList_CLDL.getGuidance(),
                PortList_CLFL.getGuidance(),
                PortList_CL9M.getGuidance(),
                PortList_CLBM.getGuidance(),
                PortList_CLDM.getGuidance(),
                PortList_CLFM.getGuidance(),
                PortList_CL9N.getGuidance(),
                PortList_CLBN.getGuidance(),
                PortList_CLDN.getGuidance(),
                PortList_CLFN.getGuidance(),
                PortList_CL9P.getGuidance(),
                PortList_CLBP.getGuidance(),
                PortList_CLDP.getGuidance(),
                PortList_CLFP.getGuidance(),
                PortList_CL9Q.getGuidance(),
                PortList_CLBQ.getGuidance(),
                PortList_CLDQ.getGuidance(),
                PortList_CLFQ.getGuidance(),
                PortList_CL9R.getGuidance(),
                PortList_CLBR.getGuidance(),
                PortList_CLDR.getGuidance(),
                PortList_CLFR.getGuidance(),
                PortList_CL2A.getGuidance(),
                PortList_CL4A.getGuidance(),
                PortList_CL6A.getGuidance(),
                PortList_CL8A.getGuidance(),
                PortList_CL2B.getGuidance(),
                PortList_CL4B.getGuidance(),
                PortList_CL6B.getGuidance(),
                PortList_CL8B.getGuidance(),     
                PortList_CL2C.getGuidance(),
                PortList_CL4C.getGuidance(),
                PortList_CL6C.getGuidance(),
                PortList_CL8C.getGuidance(),
                PortList_CL2D.getGuidance(),
                PortList_CL4D.getGuidance(),
                PortList_CL6D.getGuidance(),
                PortList_CL8D.getGuidance(),
                PortList_CL2E.getGuidance(),
                PortList_CL4E.getGuidance(),
                PortList_CL6E.getGuidance(),
                PortList_CL8E.getGuidance(),
                PortList_CL2F.getGuidance(),
                PortList_CL4F.getGuidance(),
                PortList_CL6F.getGuidance(),
                PortList_CL8F.getGuidance(),
                PortList_CL2G.getGuidance(),
                PortList_CL4G.getGuidance(),
                PortList_CL6G.getGuidance(),
                PortList_CL8G.getGuidance(),
                PortList_CL2H.getGuidance(),
                PortList_CL4H.getGuidance(),
                PortList_CL6H.getGuidance(),
                PortList_CL8H.getGuidance(),
                PortList_CL2J.getGuidance(),
                PortList_CL4J.getGuidance(),
                PortList_CL6J.getGuidance(),
                PortList_CL8J.getGuidance(),
                PortList_CL2K.getGuidance(),
                PortList_CL4K.getGuidance(),
                PortList_CL6K.getGuidance(),
                PortList_CL8K.getGuidance(),
                PortList_CL2L.getGuidance(),
                PortList_CL4L.getGuidance(),
                PortList_CL6L.getGuidance(),
                PortList_CL8L.getGuidance(),
                PortList_CL2M.getGuidance(),
                PortList_CL4M.getGuidance(),
                PortList_CL6M.getGuidance(),
                PortList_CL8M.getGuidance(),
                PortList_CL2N.getGuidance(),
                PortList_CL4N.getGuidance(),
                PortList_CL6N.getGuidance(),
                PortList_CL8N.getGuidance(),
                PortList_CL2P.getGuidance(),
                PortList_CL4P.getGuidance(),
                PortList_CL6P.getGuidance(),
                PortList_CL8P.getGuidance(),
                PortList_CL2Q.getGuidance(),
                PortList_CL4Q.getGuidance(),
                PortList_CL6Q.getGuidance(),
                PortList_CL8Q.getGuidance(),
                PortList_CL2R.getGuidance(),
                PortList_CL4R.getGuidance(),
                PortList_CL6R.getGuidance(),
                PortList_CL8R.getGuidance(),
                PortList_CLAA.getGuidance(),
                PortList_CLCA.getGuidance(),
                PortList_CLEA.getGuidance(),
                PortList_CLGA.getGuidance(),               
                PortList_CLAB.getGuidance(),
                PortList_CLCB.getGuidance(),
                PortList_CLEB.getGuidance(),
                PortList_CLGB.getGuidance(),              
                PortList_CLAC.getGuidance(),
                PortList_CLCC.getGuidance(),
                PortList_CLEC.getGuidance(),
                PortList_CLGC.getGuidance(),               
                PortList_CLAD.getGuidance(),
                PortList_CLCD.getGuidance(),
                PortList_CLED.getGuidance(),
                PortList_CLGD.getGuidance(),
                PortList_CLAE.getGuidance(),
                PortList_CLCE.getGuidance(),
                PortList_CLEE.getGuidance(),
                PortList_CLGE.getGuidance(),              
                PortList_CLAF.getGuidance(),
                PortList_CLCF.getGuidance(),
                PortList_CLEF.getGuidance(),
                PortList_CLGF.getGuidance(),               
                PortList_CLAG.getGuidance(),
                PortList_CLCG.getGuidance(),
                PortList_CLEG.getGuidance(),
                PortList_CLGG.getGuidance(),              
                PortList_CLAH.getGuidance(),
                PortList_CLCH.getGuidance(),
                PortList_CLEH.getGuidance(),
                PortList_CLGH.getGuidance(),               
                PortList_CLAJ.getGuidance(),
                PortList_CLCJ.getGuidance(),
                PortList_CLEJ.getGuidance(),
                PortList_CLGJ.getGuidance(),             
                PortList_CLAK.getGuidance(),
                PortList_CLCK.getGuidance(),
                PortList_CLEK.getGuidance(),
                PortList_CLGK.getGuidance(),               
                PortList_CLAL.getGuidance(),
                PortList_CLCL.getGuidance(),
                PortList_CLEL.getGuidance(),
                PortList_CLGL.getGuidance(),              
                PortList_CLAM.getGuidance(),
                PortList_CLCM.getGuidance(),
                PortList_CLEM.getGuidance(),
                PortList_CLGM.getGuidance(),
                PortList_CLAN.getGuidance(),
                PortList_CLCN.getGuidance(),
                PortList_CLEN.getGuidance(),
                PortList_CLGN.getGuidance(),
                PortList_CLAP.getGuidance(),
                PortList_CLCP.getGuidance(),
                PortList_CLEP.getGuidance(),
                PortList_CLGP.getGuidance(),
                PortList_CLAQ.getGuidance(),
                PortList_CLCQ.getGuidance(),
                PortList_CLEQ.getGuidance(),
                PortList_CLGQ.getGuidance(),
                PortList_CLAR.getGuidance(),
                PortList_CLCR.getGuidance(),
                PortList_CLER.getGuidance(),
                PortList_CLGR.getGuidance()
        };        
       
        // PortList_600 uses the same group and letter order as the non-HM PortList: A, B, E, F, C,
        // D, G, H, J, K, N, P, L, M, Q, R within each group of four clusters.
        PortList_600=new String[]{
                PortList_Blank.getGuidance(),
                PortList_CL1A.getGuidance(),
                PortList_CL3A.getGuidance(),
                PortList_CL5A.getGuidance(),
                PortList_CL7A.getGuidance(),
                PortList_CL1B.getGuidance(),
                PortList_CL3B.getGuidance(),
                PortList_CL5B.getGuidance(),
                PortList_CL7B.getGuidance(),
                PortList_CL1E.getGuidance(),
                PortList_CL3E.getGuidance(),
                PortList_CL5E.getGuidance(),
                PortList_CL7E.getGuidance(),
                PortList_CL1F.getGuidance(),
                PortList_CL3F.getGuidance(),
                PortList_CL5F.getGuidance(),
                PortList_CL7F.getGuidance(),
                PortList_CL1C.getGuidance(),
                PortList_CL3C.getGuidance(),
                PortList_CL5C.getGuidance(),
                PortList_CL7C.getGuidance(),
                PortList_CL1D.getGuidance(),
                PortList_CL3D.getGuidance(),
                PortList_CL5D.getGuidance(),
                PortList_CL7D.getGuidance(),
                PortList_CL1G.getGuidance(),
                PortList_CL3G.getGuidance(),
                PortList_CL5G.getGuidance(),
                PortList_CL7G.getGuidance(),
                PortList_CL1H.getGuidance(),
                PortList_CL3H.getGuidance(),
                PortList_CL5H.getGuidance(),
                PortList_CL7H.getGuidance(),
                PortList_CL1J.getGuidance(),
                PortList_CL3J.getGuidance(),
                PortList_CL5J.getGuidance(),
                PortList_CL7J.getGuidance(),
                PortList_CL1K.getGuidance(),
                PortList_CL3K.getGuidance(),
                PortList_CL5K.getGuidance(),
                PortList_CL7K.getGuidance(),
                PortList_CL1N.getGuidance(),
                PortList_CL3N.getGuidance(),
                PortList_CL5N.getGuidance(),
                PortList_CL7N.getGuidance(),
                PortList_CL1P.getGuidance(),
                PortList_CL3P.getGuidance(),
                PortList_CL5P.getGuidance(),
                PortList_CL7P.getGuidance(),
                PortList_CL1L.getGuidance(),
                PortList_CL3L.getGuidance(),
                PortList_CL5L.getGuidance(),
                PortList_CL7L.getGuidance(),
                PortList_CL1M.getGuidance(),
                PortList_CL3M.getGuidance(),
                PortList_CL5M.getGuidance(),
                PortList_CL7M.getGuidance(),
                PortList_CL1Q.getGuidance(),
                PortList_CL3Q.getGuidance(),
                PortList_CL5Q.getGuidance(),
                PortList_CL7Q.getGuidance(),
                PortList_CL1R.getGuidance(),
                PortList_CL3R.getGuidance(),
                PortList_CL5R.getGuidance(),
                PortList_CL7R.getGuidance(),
                PortList_CL9A.getGuidance(),
                PortList_CLBA.getGuidance(),
                PortList_CLDA.getGuidance(),
                PortList_CLFA.getGuidance(),
                PortList_CL9B.getGuidance(),
                PortList_CLBB.getGuidance(),
                PortList_CLDB.getGuidance(),
                PortList_CLFB.getGuidance(),
                PortList_CL9E.getGuidance(),
                PortList_CLBE.getGuidance(),
                PortList_CLDE.getGuidance(),
                PortList_CLFE.getGuidance(),
                PortList_CL9F.getGuidance(),
                PortList_CLBF.getGuidance(),
                PortList_CLDF.getGuidance(),
                PortList_CLFF.getGuidance(),
                PortList_CL9C.getGuidance(),
                PortList_CLBC.getGuidance(),
                PortList_CLDC.getGuidance(),
                PortList_CLFC.getGuidance(),
                PortList_CL9D.getGuidance(),
                PortList_CLBD.getGuidance(),
                PortList_CLDD.getGuidance(),
                PortList_CLFD.getGuidance(),
                PortList_CL9G.getGuidance(),
                PortList_CLBG.getGuidance(),
                PortList_CLDG.getGuidance(),
                PortList_CLFG.getGuidance(),
                PortList_CL9H.getGuidance(),
                PortList_CLBH.getGuidance(),
                PortList_CLDH.getGuidance(),
                PortList_CLFH.getGuidance(),
                PortList_CL9J.getGuidance(),
                PortList_CLBJ.getGuidance(),
                PortList_CLDJ.getGuidance(),
                PortList_CLFJ.getGuidance(),
                PortList_CL9K.getGuidance(),
                PortList_CLBK.getGuidance(),
                PortList_CLDK.getGuidance(),
                PortList_CLFK.getGuidance(),
                PortList_CL9N.getGuidance(),
                PortList_CLBN.getGuidance(),
                PortList_CLDN.getGuidance(),
                PortList_CLFN.getGuidance(),
                PortList_CL9P.getGuidance(),
                PortList_CLBP.getGuidance(),
                PortList_CLDP.getGuidance(),
                PortList_CLFP.getGuidance(),
                PortList_CL9L.getGuidance(),
                PortList_CLBL.getGuidance(),
                PortList_CLDL.getGuidance(),
                PortList_CLFL.getGuidance(),
                PortList_CL9M.getGuidance(),
                PortList_CLBM.getGuidance(),
                PortList_CLDM.getGuidance(),
                PortList_CLFM.getGuidance(),
                PortList_CL9Q.getGuidance(),
                PortList_CLBQ.getGuidance(),
                PortList_CLDQ.getGuidance(),
                PortList_CLFQ.getGuidance(),
                PortList_CL9R.getGuidance(),
                PortList_CLBR.getGuidance(),
                PortList_CLDR.getGuidance(),
                PortList_CLFR.getGuidance(),
                PortList_CL2A.getGuidance(),
                PortList_CL4A.getGuidance(),
                PortList_CL6A.getGuidance(),
                PortList_CL8A.getGuidance(),
                PortList_CL2B.getGuidance(),
                PortList_CL4B.getGuidance(),
                PortList_CL6B.getGuidance(),
                PortList_CL8B.getGuidance(),
                PortList_CL2E.getGuidance(),
                PortList_CL4E.getGuidance(),
                PortList_CL6E.getGuidance(),
                PortList_CL8E.getGuidance(),
                PortList_CL2F.getGuidance(),
                PortList_CL4F.getGuidance(),
                PortList_CL6F.getGuidance(),
                PortList_CL8F.getGuidance(),
                PortList_CL2C.getGuidance(),
                PortList_CL4C.getGuidance(),
                PortList_CL6C.getGuidance(),
                PortList_CL8C.getGuidance(),
                PortList_CL2D.getGuidance(),
                PortList_CL4D.getGuidance(),
                PortList_CL6D.getGuidance(),
                PortList_CL8D.getGuidance(),
                PortList_CL2G.getGuidance(),
                PortList_CL4G.getGuidance(),
                PortList_CL6G.getGuidance(),
                PortList_CL8G.getGuidance(),
                PortList_CL2H.getGuidance(),
                PortList_CL4H.getGuidance(),
                PortList_CL6H.getGuidance(),
                PortList_CL8H.getGuidance(),
                PortList_CL2J.getGuidance(),
                PortList_CL4J.getGuidance(),
                PortList_CL6J.getGuidance(),
                PortList_CL8J.getGuidance(),
                PortList_CL2K.getGuidance(),
                PortList_CL4K.getGuidance(),
                PortList_CL6K.getGuidance(),
                PortList_CL8K.getGuidance(),
                PortList_CL2N.getGuidance(),
                PortList_CL4N.getGuidance(),
                PortList_CL6N.getGuidance(),
                PortList_CL8N.getGuidance(),
                PortList_CL2P.getGuidance(),
                PortList_CL4P.getGuidance(),
                PortList_CL6P.getGuidance(),
                PortList_CL8P.getGuidance(),
                PortList_CL2L.getGuidance(),
                PortList_CL4L.getGuidance(),
                PortList_CL6L.getGuidance(),
                PortList_CL8L.getGuidance(),
                PortList_CL2M.getGuidance(),
                PortList_CL4M.getGuidance(),
                PortList_CL6M.getGuidance(),
                PortList_CL8M.getGuidance(),
                PortList_CL2Q.getGuidance(),
                PortList_CL4Q.getGuidance(),
                PortList_CL6Q.getGuidance(),
                PortList_CL8Q.getGuidance(),
                PortList_CL2R.getGuidance(),
                PortList_CL4R.getGuidance(),
                PortList_CL6R.getGuidance(),
                PortList_CL8R.getGuidance(),
                PortList_CLAA.getGuidance(),
                PortList_CLCA.getGuidance(),
                PortList_CLEA.getGuidance(),
                PortList_CLGA.getGuidance(),
                PortList_CLAB.getGuidance(),
                PortList_CLCB.getGuidance(),
                PortList_CLEB.getGuidance(),
                PortList_CLGB.getGuidance(),               
                PortList_CLAE.getGuidance(),
                PortList_CLCE.getGuidance(),
                PortList_CLEE.getGuidance(),
                PortList_CLGE.getGuidance(),
                PortList_CLAF.getGuidance(),
                PortList_CLCF.getGuidance(),
                PortList_CLEF.getGuidance(),
                PortList_CLGF.getGuidance(),               
                PortList_CLAC.getGuidance(),
                PortList_CLCC.getGuidance(),
                PortList_CLEC.getGuidance(),
                PortList_CLGC.getGuidance(),
                PortList_CLAD.getGuidance(),
                PortList_CLCD.getGuidance(),
                PortList_CLED.getGuidance(),
                PortList_CLGD.getGuidance(),               
                PortList_CLAG.getGuidance(),
                PortList_CLCG.getGuidance(),
                PortList_CLEG.getGuidance(),
                PortList_CLGG.getGuidance(),
                PortList_CLAH.getGuidance(),
                PortList_CLCH.getGuidance(),
                PortList_CLEH.getGuidance(),
                PortList_CLGH.getGuidance(),               
                PortList_CLAJ.getGuidance(),
                PortList_CLCJ.getGuidance(),
                PortList_CLEJ.getGuidance(),
                PortList_CLGJ.getGuidance(),
                PortList_CLAK.getGuidance(),
                PortList_CLCK.getGuidance(),
                PortList_CLEK.getGuidance(),
                PortList_CLGK.getGuidance(),               
                PortList_CLAN.getGuidance(),
                PortList_CLCN.getGuidance(),
                PortList_CLEN.getGuidance(),
                PortList_CLGN.getGuidance(),
                PortList_CLAP.getGuidance(),
                PortList_CLCP.getGuidance(),
                PortList_CLEP.getGuidance(),
                PortList_CLGP.getGuidance(),               
                PortList_CLAL.getGuidance(),
                PortList_CLCL.getGuidance(),
                PortList_CLEL.getGuidance(),
                PortList_CLGL.getGuidance(),
                PortList_CLAM.getGuidance(),
                PortList_CLCM.getGuidance(),
                PortList_CLEM.getGuidance(),
                PortList_CLGM.getGuidance(),               
                PortList_CLAQ.getGuidance(),
                PortList_CLCQ.getGuidance(),
                PortList_CLEQ.getGuidance(),
                PortList_CLGQ.getGuidance(),
                PortList_CLAR.getGuidance(),
                PortList_CLCR.getGuidance(),
                PortList_CLER.getGuidance(),
                PortList_CLGR.getGuidance()
        };        
            
        // PortList_700 keeps all sixteen letters for clusters 1 to 8, but for clusters 9, B, D, F
        // and A, C, E, G only letters A, B, C, D, J, K, L and M. The 64 ports it leaves out are
        // exactly those in R700_deletePortList.
        PortList_700=new String[]{
                PortList_Blank.getGuidance(),
                PortList_CL1A.getGuidance(),
                PortList_CL3A.getGuidance(),
                PortList_CL5A.getGuidance(),
                PortList_CL7A.getGuidance(),
                PortList_CL1B.getGuidance(),
                PortList_CL3B.getGuidance(),
                PortList_CL5B.getGuidance(),
                PortList_CL7B.getGuidance(),
                PortList_CL1E.getGuidance(),
                PortList_CL3E.getGuidance(),
                PortList_CL5E.getGuidance(),
                PortList_CL7E.getGuidance(),
                PortList_CL1F.getGuidance(),
                PortList_CL3F.getGuidance(),
                PortList_CL5F.getGuidance(),
                PortList_CL7F.getGuidance(),
                PortList_CL1C.getGuidance(),
                PortList_CL3C.getGuidance(),
                PortList_CL5C.getGuidance(),
                PortList_CL7C.getGuidance(),
                PortList_CL1D.getGuidance(),
                PortList_CL3D.getGuidance(),
                PortList_CL5D.getGuidance(),
                PortList_CL7D.getGuidance(),
                PortList_CL1G.getGuidance(),
                PortList_CL3G.getGuidance(),
                PortList_CL5G.getGuidance(),
                PortList_CL7G.getGuidance(),
                PortList_CL1H.getGuidance(),
                PortList_CL3H.getGuidance(),
                PortList_CL5H.getGuidance(),
                PortList_CL7H.getGuidance(),
                PortList_CL1J.getGuidance(),
                PortList_CL3J.getGuidance(),
                PortList_CL5J.getGuidance(),
                PortList_CL7J.getGuidance(),
                PortList_CL1K.getGuidance(),
                PortList_CL3K.getGuidance(),
                PortList_CL5K.getGuidance(),
                PortList_CL7K.getGuidance(),
                PortList_CL1N.getGuidance(),
                PortList_CL3N.getGuidance(),
                PortList_CL5N.getGuidance(),
                PortList_CL7N.getGuidance(),
                PortList_CL1P.getGuidance(),
                PortList_CL3P.getGuidance(),
                PortList_CL5P.getGuidance(),
                PortList_CL7P.getGuidance(),
                PortList_CL1L.getGuidance(),
                PortList_CL3L.getGuidance(),
                PortList_CL5L.getGuidance(),
                PortList_CL7L.getGuidance(),
                PortList_CL1M.getGuidance(),
                PortList_CL3M.getGuidance(),
                PortList_CL5M.getGuidance(),
                PortList_CL7M.getGuidance(),
                PortList_CL1Q.getGuidance(),
                PortList_CL3Q.getGuidance(),
                PortList_CL5Q.getGuidance(),
                PortList_CL7Q.getGuidance(),
                PortList_CL1R.getGuidance(),
                PortList_CL3R.getGuidance(),
                PortList_CL5R.getGuidance(),
                PortList_CL7R.getGuidance(),
                PortList_CL9A.getGuidance(),
                PortList_CLBA.getGuidance(),
                PortList_CLDA.getGuidance(),
                PortList_CLFA.getGuidance(),
                PortList_CL9B.getGuidance(),
                PortList_CLBB.getGuidance(),
                PortList_CLDB.getGuidance(),
                PortList_CLFB.getGuidance(),
                PortList_CL9C.getGuidance(),
                PortList_CLBC.getGuidance(),
                PortList_CLDC.getGuidance(),
                PortList_CLFC.getGuidance(),
                PortList_CL9D.getGuidance(),
                PortList_CLBD.getGuidance(),
                PortList_CLDD.getGuidance(),
                PortList_CLFD.getGuidance(),
                PortList_CL9J.getGuidance(),
                PortList_CLBJ.getGuidance(),
                PortList_CLDJ.getGuidance(),
                PortList_CLFJ.getGuidance(),
                PortList_CL9K.getGuidance(),
                PortList_CLBK.getGuidance(),
                PortList_CLDK.getGuidance(),
                PortList_CLFK.getGuidance(),
                PortList_CL9L.getGuidance(),
                PortList_CLBL.getGuidance(),
                PortList_CLDL.getGuidance(),
                PortList_CLFL.getGuidance(),
                PortList_CL9M.getGuidance(),
                PortList_CLBM.getGuidance(),
                PortList_CLDM.getGuidance(),
                PortList_CLFM.getGuidance(),
                PortList_CL2A.getGuidance(),
                PortList_CL4A.getGuidance(),
                PortList_CL6A.getGuidance(),
                PortList_CL8A.getGuidance(),
                PortList_CL2B.getGuidance(),
                PortList_CL4B.getGuidance(),
                PortList_CL6B.getGuidance(),
                PortList_CL8B.getGuidance(),
                PortList_CL2E.getGuidance(),
                PortList_CL4E.getGuidance(),
                PortList_CL6E.getGuidance(),
                PortList_CL8E.getGuidance(),
                PortList_CL2F.getGuidance(),
                PortList_CL4F.getGuidance(),
                PortList_CL6F.getGuidance(),
                PortList_CL8F.getGuidance(),
                PortList_CL2C.getGuidance(),
                PortList_CL4C.getGuidance(),
                PortList_CL6C.getGuidance(),
                PortList_CL8C.getGuidance(),
                PortList_CL2D.getGuidance(),
                PortList_CL4D.getGuidance(),
                PortList_CL6D.getGuidance(),
                PortList_CL8D.getGuidance(),
                PortList_CL2G.getGuidance(),
                PortList_CL4G.getGuidance(),
                PortList_CL6G.getGuidance(),
                PortList_CL8G.getGuidance(),
                PortList_CL2H.getGuidance(),
                PortList_CL4H.getGuidance(),
                PortList_CL6H.getGuidance(),
                PortList_CL8H.getGuidance(),
                PortList_CL2J.getGuidance(),
                PortList_CL4J.getGuidance(),
                PortList_CL6J.getGuidance(),
                PortList_CL8J.getGuidance(),
                PortList_CL2K.getGuidance(),
                PortList_CL4K.getGuidance(),
                PortList_CL6K.getGuidance(),
                PortList_CL8K.getGuidance(),
                PortList_CL2N.getGuidance(),
                PortList_CL4N.getGuidance(),
                PortList_CL6N.getGuidance(),
                PortList_CL8N.getGuidance(),
                PortList_CL2P.getGuidance(),
                PortList_CL4P.getGuidance(),
                PortList_CL6P.getGuidance(),
                PortList_CL8P.getGuidance(),
                PortList_CL2L.getGuidance(),
                PortList_CL4L.getGuidance(),
                PortList_CL6L.getGuidance(),
                PortList_CL8L.getGuidance(),
                PortList_CL2M.getGuidance(),
                PortList_CL4M.getGuidance(),
                PortList_CL6M.getGuidance(),
                PortList_CL8M.getGuidance(),
                PortList_CL2Q.getGuidance(),
                PortList_CL4Q.getGuidance(),
                PortList_CL6Q.getGuidance(),
                PortList_CL8Q.getGuidance(),
                PortList_CL2R.getGuidance(),
                PortList_CL4R.getGuidance(),
                PortList_CL6R.getGuidance(),
                PortList_CL8R.getGuidance(),
                PortList_CLAA.getGuidance(),
                PortList_CLCA.getGuidance(),
                PortList_CLEA.getGuidance(),
                PortList_CLGA.getGuidance(),
                PortList_CLAB.getGuidance(),
                PortList_CLCB.getGuidance(),
                PortList_CLEB.getGuidance(),
                PortList_CLGB.getGuidance(),              
                PortList_CLAC.getGuidance(),
                PortList_CLCC.getGuidance(),
                PortList_CLEC.getGuidance(),
                PortList_CLGC.getGuidance(),               
                PortList_CLAD.getGuidance(),
                PortList_CLCD.getGuidance(),
                PortList_CLED.getGuidance(),
                PortList_CLGD.getGuidance(),               
                PortList_CLAJ.getGuidance(),
                PortList_CLCJ.getGuidance(),
                PortList_CLEJ.getGuidance(),
                PortList_CLGJ.getGuidance(),               
                PortList_CLAK.getGuidance(),
                PortList_CLCK.getGuidance(),
                PortList_CLEK.getGuidance(),
                PortList_CLGK.getGuidance(),
                PortList_CLAL.getGuidance(),
                PortList_CLCL.getGuidance(),
                PortList_CLEL.getGuidance(),
                PortList_CLGL.getGuidance(),              
                PortList_CLAM.getGuidance(),
                PortList_CLCM.getGuidance(),
                PortList_CLEM.getGuidance(),
                PortList_CLGM.getGuidance()
        };        
  
        // PortList_HM700 has the blank entry plus letters A to F of clusters 1 to 8 only: odd
        // clusters first, then even ones, 49 entries in all. HM700_deletePortList holds every
        // other port.
        PortList_HM700=new String[]{
                PortList_Blank.getGuidance(),
                PortList_CL1A.getGuidance(),
                PortList_CL3A.getGuidance(),
                PortList_CL5A.getGuidance(),
                PortList_CL7A.getGuidance(),
                PortList_CL1B.getGuidance(),
                PortList_CL3B.getGuidance(),
                PortList_CL5B.getGuidance(),
                PortList_CL7B.getGuidance(),
                PortList_CL1C.getGuidance(),
                PortList_CL3C.getGuidance(),
                PortList_CL5C.getGuidance(),
                PortList_CL7C.getGuidance(),
                PortList_CL1D.getGuidance(),
                PortList_CL3D.getGuidance(),
                PortList_CL5D.getGuidance(),
                PortList_CL7D.getGuidance(),
                PortList_CL1E.getGuidance(),
                PortList_CL3E.getGuidance(),
                PortList_CL5E.getGuidance(),
                PortList_CL7E.getGuidance(),
                PortList_CL1F.getGuidance(),
                PortList_CL3F.getGuidance(),
                PortList_CL5F.getGuidance(),
                PortList_CL7F.getGuidance(),
                PortList_CL2A.getGuidance(),
                PortList_CL4A.getGuidance(),
                PortList_CL6A.getGuidance(),
                PortList_CL8A.getGuidance(),
                PortList_CL2B.getGuidance(),
                PortList_CL4B.getGuidance(),
                PortList_CL6B.getGuidance(),
                PortList_CL8B.getGuidance(),
                PortList_CL2C.getGuidance(),
                PortList_CL4C.getGuidance(),
                PortList_CL6C.getGuidance(),
                PortList_CL8C.getGuidance(),
                PortList_CL2D.getGuidance(),
                PortList_CL4D.getGuidance(),
                PortList_CL6D.getGuidance(),
                PortList_CL8D.getGuidance(),
                PortList_CL2E.getGuidance(),
                PortList_CL4E.getGuidance(),
                PortList_CL6E.getGuidance(),
                PortList_CL8E.getGuidance(),
                PortList_CL2F.getGuidance(),
                PortList_CL4F.getGuidance(),
                PortList_CL6F.getGuidance(),
                PortList_CL8F.getGuidance()
        };
        
        
        // This list holds the 64 ports that PortList_700 omits: letters E, F, G, H, N, P, Q and R
        // of clusters 9, B, D, F and of A, C, E, G.
        R700_deletePortList=new String[]{
                PortList_CL9E.getGuidance(),
                PortList_CLBE.getGuidance(),
                PortList_CLDE.getGuidance(),
                PortList_CLFE.getGuidance(),
                PortList_CL9F.getGuidance(),
                PortList_CLBF.getGuidance(),
                PortList_CLDF.getGuidance(),
                PortList_CLFF.getGuidance(),
                PortList_CL9G.getGuidance(),
                PortList_CLBG.getGuidance(),
                PortList_CLDG.getGuidance(),
                PortList_CLFG.getGuidance(),
                PortList_CL9H.getGuidance(),
                PortList_CLBH.getGuidance(),
                PortList_CLDH.getGuidance(),
                PortList_CLFH.getGuidance(),
                PortList_CL9N.getGuidance(),
                PortList_CLBN.getGuidance(),
                PortList_CLDN.getGuidance(),
                PortList_CLFN.getGuidance(),
                PortList_CL9P.getGuidance(),
                PortList_CLBP.getGuidance(),
                PortList_CLDP.getGuidance(),
                PortList_CLFP.getGuidance(),
                PortList_CL9Q.getGuidance(),
                PortList_CLBQ.getGuidance(),
                PortList_CLDQ.getGuidance(),
                PortList_CLFQ.getGuidance(),
                PortList_CL9R.getGuidance(),
                PortList_CLBR.getGuidance(),
                PortList_CLDR.getGuidance(),
                PortList_CLFR.getGuidance(),
                PortList_CLAE.getGuidance(),
                PortList_CLCE.getGuidance(),
                PortList_CLEE.getGuidance(),
                PortList_CLGE.getGuidance(),
                PortList_CLAF.getGuidance(),
                PortList_CLCF.getGuidance(),
                PortList_CLEF.getGuidance(),
                PortList_CLGF.getGuidance(),
                PortList_CLAG.getGuidance(),
                PortList_CLCG.getGuidance(),
                PortList_CLEG.getGuidance(),
                PortList_CLGG.getGuidance(),
                PortList_CLAH.getGuidance(),
                PortList_CLCH.getGuidance(),
                PortList_CLEH.getGuidance(),
                PortList_CLGH.getGuidance(),
                PortList_CLAN.getGuidance(),
                PortList_CLCN.getGuidance(),
                PortList_CLEN.getGuidance(),
                PortList_CLGN.getGuidance(),
                PortList_CLAP.getGuidance(),
                PortList_CLCP.getGuidance(),
                PortList_CLEP.getGuidance(),
                PortList_CLGP.getGuidance(),
                PortList_CLAQ.getGuidance(),
                PortList_CLCQ.getGuidance(),
                PortList_CLEQ.getGuidance(),
                PortList_CLGQ.getGuidance(),
                PortList_CLAR.getGuidance(),
                PortList_CLCR.getGuidance(),
                PortList_CLER.getGuidance(),
                PortList_CLGR.getGuidance()
        };        
        
        // This list holds the 208 ports that PortList_HM700 omits: letters G to R of clusters 1 to
        // 8 and all sixteen letters of clusters 9 to G. There is no blank entry.
        HM700_deletePortList=new String[]{
                PortList_CL1G.getGuidance(),
                PortList_CL3G.getGuidance(),
                PortList_CL5G.getGuidance(),
                PortList_CL7G.getGuidance(),
                PortList_CL1H.getGuidance(),
                PortList_CL3H.getGuidance(),
                PortList_CL5H.getGuidance(),
                PortList_CL7H.getGuidance(),
                PortList_CL1J.getGuidance(),
                PortList_CL3J.getGuidance(),
                PortList_CL5J.getGuidance(),
                PortList_CL7J.getGuidance(),
                PortList_CL1K.getGuidance(),
                PortList_CL3K.getGuidance(),
                PortList_CL5K.getGuidance(),
                PortList_CL7K.getGuidance(),
                PortList_CL1N.getGuidance(),
                PortList_CL3N.getGuidance(),
                PortList_CL5N.getGuidance(),
                PortList_CL7N.getGuidance(),
                PortList_CL1P.getGuidance(),
                PortList_CL3P.getGuidance(),
                PortList_CL5P.getGuidance(),
                PortList_CL7P.getGuidance(),
                PortList_CL1L.getGuidance(),
                PortList_CL3L.getGuidance(),
                PortList_CL5L.getGuidance(),
                PortList_CL7L.getGuidance(),
                PortList_CL1M.getGuidance(),
                PortList_CL3M.getGuidance(),
                PortList_CL5M.getGuidance(),
                PortList_CL7M.getGuidance(),
                PortList_CL1Q.getGuidance(),
                PortList_CL3Q.getGuidance(),
                PortList_CL5Q.getGuidance(),
                PortList_CL7Q.getGuidance(),
                PortList_CL1R.getGuidance(),
                PortList_CL3R.getGuidance(),
                PortList_CL5R.getGuidance(),
                PortList_CL7R.getGuidance(),
                PortList_CL9A.getGuidance(),
                PortList_CLBA.getGuidance(),
                PortList_CLDA.getGuidance(),
                PortList_CLFA.getGuidance(),
                PortList_CL9B.getGuidance(),
                PortList_CLBB.getGuidance(),
                PortList_CLDB.getGuidance(),
                PortList_CLFB.getGuidance(),
                PortList_CL9E.getGuidance(),
                PortList_CLBE.getGuidance(),
                PortList_CLDE.getGuidance(),
                PortList_CLFE.getGuidance(),
                PortList_CL9F.getGuidance(),
                PortList_CLBF.getGuidance(),
                PortList_CLDF.getGuidance(),
                PortList_CLFF.getGuidance(),
                PortList_CL9C.getGuidance(),
                PortList_CLBC.getGuidance(),
                PortList_CLDC.getGuidance(),
                PortList_CLFC.getGuidance(),
                PortList_CL9D.getGuidance(),
                PortList_CLBD.getGuidance(),
                PortList_CLDD.getGuidance(),
                PortList_CLFD.getGuidance(),
                PortList_CL9G.getGuidance(),
                PortList_CLBG.getGuidance(),
                PortList_CLDG.getGuidance(),
                PortList_CLFG.getGuidance(),
                PortList_CL9H.getGuidance(),
                PortList_CLBH.getGuidance(),
                PortList_CLDH.getGuidance(),
                PortList_CLFH.getGuidance(),
                PortList_CL9J.getGuidance(),
                PortList_CLBJ.getGuidance(),
                PortList_CLDJ.getGuidance(),
                PortList_CLFJ.getGuidance(),
                PortList_CL9K.getGuidance(),
                PortList_CLBK.getGuidance(),
                PortList_CLDK.getGuidance(),
                PortList_CLFK.getGuidance(),
                PortList_CL9N.getGuidance(),
                PortList_CLBN.getGuidance(),
                PortList_CLDN.getGuidance(),
                PortList_CLFN.getGuidance(),
                PortList_CL9P.getGuidance(),
                PortList_CLBP.getGuidance(),
                PortList_CLDP.getGuidance(),
                PortList_CLFP.getGuidance(),
                PortList_CL9L.getGuidance(),
                PortList_CLBL.getGuidance(),
                PortList_CLDL.getGuidance(),
                PortList_CLFL.getGuidance(),
                PortList_CL9M.getGuidance(),
                PortList_CLBM.getGuidance(),
                PortList_CLDM.getGuidance(),
                PortList_CLFM.getGuidance(),
                PortList_CL9Q.getGuidance(),
                PortList_CLBQ.getGuidance(),
                PortList_CLDQ.getGuidance(),
                PortList_CLFQ.getGuidance(),
                PortList_CL9R.getGuidance(),
                PortList_CLBR.getGuidance(),
                PortList_CLDR.getGuidance(),
                PortList_CLFR.getGuidance(),
                PortList_CL2G.getGuidance(),
                PortList_CL4G.getGuidance(),
                PortList_CL6G.getGuidance(),
                PortList_CL8G.getGuidance(),
                PortList_CL2H.getGuidance(),
                PortList_CL4H.getGuidance(),
                PortList_CL6H.getGuidance(),
                PortList_CL8H.getGuidance(),
                PortList_CL2J.getGuidance(),
                PortList_CL4J.getGuidance(),
                PortList_CL6J.getGuidance(),
                PortList_CL8J.getGuidance(),
                PortList_CL2K.getGuidance(),
                PortList_CL4K.getGuidance(),
                PortList_CL6K.getGuidance(),
                PortList_CL8K.getGuidance(),
                PortList_CL2N.getGuidance(),
                PortList_CL4N.getGuidance(),
                PortList_CL6N.getGuidance(),
                PortList_CL8N.getGuidance(),
                PortList_CL2P.getGuidance(),
                PortList_CL4P.getGuidance(),
                PortList_CL6P.getGuidance(),
                PortList_CL8P.getGuidance(),
                PortList_CL2L.getGuidance(),
                PortList_CL4L.getGuidance(),
                PortList_CL6L.getGuidance(),
                PortList_CL8L.getGuidance(),
                PortList_CL2M.getGuidance(),
                PortList_CL4M.getGuidance(),
                PortList_CL6M.getGuidance(),
                PortList_CL8M.getGuidance(),
                PortList_CL2Q.getGuidance(),
                PortList_CL4Q.getGuidance(),
                PortList_CL6Q.getGuidance(),
                PortList_CL8Q.getGuidance(),
                PortList_CL2R.getGuidance(),
                PortList_CL4R.getGuidance(),
                PortList_CL6R.getGuidance(),
                PortList_CL8R.getGuidance(),
                PortList_CLAA.getGuidance(),
                PortList_CLCA.getGuidance(),
                PortList_CLEA.getGuidance(),
                PortList_CLGA.getGuidance(),
                PortList_CLAB.getGuidance(),
                PortList_CLCB.getGuidance(),
                PortList_CLEB.getGuidance(),
                PortList_CLGB.getGuidance(),
                PortList_CLAE.getGuidance(),
                PortList_CLCE.getGuidance(),
                PortList_CLEE.getGuidance(),
                PortList_CLGE.getGuidance(),
                PortList_CLAF.getGuidance(),
                PortList_CLCF.getGuidance(),
                PortList_CLEF.getGuidance(),
                PortList_CLGF.getGuidance(),  
                PortList_CLAC.getGuidance(),
                PortList_CLCC.getGuidance(),
                PortList_CLEC.getGuidance(),
                PortList_CLGC.getGuidance(),
                PortList_CLAD.getGuidance(),
                PortList_CLCD.getGuidance(),
                PortList_CLED.getGuidance(),
                PortList_CLGD.getGuidance(),
                PortList_CLAG.getGuidance(),
                PortList_CLCG.getGuidance(),
                PortList_CLEG.getGuidance(),
                PortList_CLGG.getGuidance(),
                PortList_CLAH.getGuidance(),
                PortList_CLCH.getGuidance(),
                PortList_CLEH.getGuidance(),
                PortList_CLGH.getGuidance(),           
                PortList_CLAJ.getGuidance(),
                PortList_CLCJ.getGuidance(),
                PortList_CLEJ.getGuidance(),
                PortList_CLGJ.getGuidance(),
                PortList_CLAK.getGuidance(),
                PortList_CLCK.getGuidance(),
                PortList_CLEK.getGuidance(),
                PortList_CLGK.getGuidance(),
                PortList_CLAN.getGuidance(),
                PortList_CLCN.getGuidance(),
                PortList_CLEN.getGuidance(),
                PortList_CLGN.getGuidance(),
                PortList_CLAP.getGuidance(),
                PortList_CLCP.getGuidance(),
                PortList_CLEP.getGuidance(),
                PortList_CLGP.getGuidance(),
                PortList_CLAL.getGuidance(),
                PortList_CLCL.getGuidance(),
                PortList_CLEL.getGuidance(),
                PortList_CLGL.getGuidance(),           
                PortList_CLAM.getGuidance(),
                PortList_CLCM.getGuidance(),
                PortList_CLEM.getGuidance(),
                PortList_CLGM.getGuidance(),
                PortList_CLAQ.getGuidance(),
                PortList_CLCQ.getGuidance(),
                PortList_CLEQ.getGuidance(),
                PortList_CLGQ.getGuidance(),
                PortList_CLAR.getGuidance(),
                PortList_CLCR.getGuidance(),
                PortList_CLER.getGuidance(),
                PortList_CLGR.getGuidance()
        };

        
        // HRC pair list: Label_SSID at index 3 instead of GuidcolmID, no lock columns, and
        // Title_TimeStamp_Short and GuidcolmPM before GuidcolmCLPR, for thirteen headers.
        colmPairHRC=new String[]{
                GuidstrPGL.getGuidance(), 
                GuidcolmStatus.getGuidance(),
                GuidstrSNLDKC.getGuidance(), 
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSync.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmDiff.getGuidance(),
                GuidcolmCTG.getGuidance(),
                GuidcolmCopyProgress.getGuidance(),
                Title_TimeStamp_Short.getGuidance(),
                GuidcolmPM.getGuidance(),            
                GuidcolmCLPR.getGuidance()
        };
        
        
        // HRC sync add-pair table: adds GuidcolmCFW, GuidcolmDFW and the short time-stamp header
        // after GuidcolmDiff.
        colmAddPairHRC_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSync.getGuidance(),
                GuidcolmMethod.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmAddPairTrack.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmDiff.getGuidance(),
                GuidcolmCFW.getGuidance(),
                GuidcolmDFW.getGuidance(),                
                Title_TimeStamp_Short.getGuidance(),                
                GuidcolmCLPR.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };
     
        // HRC async add-pair table: CFW and DFW, then CTG and Error in place of the time stamp,
        // then CLPR and ErrCode.
        colmAddPairHRC_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSync.getGuidance(),
                GuidcolmMethod.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmAddPairTrack.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmDiff.getGuidance(),
                GuidcolmCFW.getGuidance(),
                GuidcolmDFW.getGuidance(),                
                GuidcolmCTG.getGuidance(),
                GuidcolmError.getGuidance(),                
                GuidcolmCLPR.getGuidance(),                
                GuidcolmErrCode.getGuidance()
        };        
        
        // HRC sync resync table: the same columns as colmResync_O, with Title_TimeStamp_Short
        // inserted before ErrCode.
        colmResyncHRC_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmResPairTrack.getGuidance(),
                GuidcolmFence.getGuidance(),
                Title_TimeStamp_Short.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // HRC async resync table: it matches colmResync_A, with Label_SSID in the identity block.
        colmResyncHRC_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmPriority.getGuidance(),
                GuidcolmResPairTrack.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmError.getGuidance(),
                GuidcolmPairRange.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        
        
        
        // HRC split-R tables use GuidcolmSSB where the non-HRC tables use GuidcolmWrite.
        colmSplitRHRC_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSSB.getGuidance(),
                GuidcolmKind.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // HRC async split-R table: SSB and Kind, then PairRange and Update before ErrCode.
        colmSplitRHRC_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmSSB.getGuidance(),
                GuidcolmKind.getGuidance(),
                GuidcolmPairRange.getGuidance(),
                GuidcolmUpdate.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };  
        
        // HRC split-S table: the identity headers, Force and ErrCode.
        colmSplitSHRC_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(), 
                GuidcolmForce.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };        
        
        // HRC async split-S table: adds PairRange after Force.
        colmSplitSHRC_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmForce.getGuidance(),
                GuidcolmPairRange.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        // HRC pair-option table: adds GuidcolmCFW after GuidcolmFence.
        colmPairOptHRC_S=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmCFW.getGuidance(), 
                GuidcolmErrCode.getGuidance()
        };        
        
        // HRC async pair-option table: CFW, then Error before ErrCode.
        colmPairOptHRC_A=new String[]{
                GuidstrPGL.getGuidance(),
                GuidstrSNLDKC.getGuidance(),
                Label_SSID.getGuidance(),
                GuidstrPairPGL.getGuidance(),
                GuidcolmFence.getGuidance(),
                GuidcolmCFW.getGuidance(),
                GuidcolmError.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };         
        
        // HRC CTG add table: colmAddCTG plus GuidcolmTimer before ErrCode, giving eight headers.
        colmAddCTGHRC=new String[]{
                GuidcolmCTGNum.getGuidance(),
                GuidcolmChannel.getGuidance(),
                GuidcolmOffTime.getGuidance(),
                GuidcolmInflow.getGuidance(),
                GuidcolmPending.getGuidance(),
                GuidcolmReady.getGuidance(),  
                GuidcolmTimer.getGuidance(),
                GuidcolmErrCode.getGuidance()
        }; 
        
        // HRC async option table: only CLPR, Alloc and ErrCode.
        colmAsyncOptHRC=new String[]{
                GuidcolmCLPR.getGuidance(),
                GuidcolmAlloc.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };    
        
        // Erase table with seven headers. The CU and LDEV headers appear twice, at indexes 0 and 1
        // and again at 4 and 5, around SN and SSID.
        colmPairErase=new String[]{
                GuidcolmCU.getGuidance(),
                GuidcolmLDEV.getGuidance(),
                GuidstrSN.getGuidance(), 
                Label_SSID.getGuidance(),
                GuidcolmCU.getGuidance(),
                GuidcolmLDEV.getGuidance(),
                GuidcolmErrCode.getGuidance()
        };          
                
        /* Usage Shortname */
        ItemShortName=new String[]{
                UsgShortAllRIO.getGuidance(),
                UsgShortAllRed.getGuidance(),
                UsgShortAllWrt.getGuidance(),
                UsgShortRIOUCK.getGuidance(),
                UsgShortIniRIO.getGuidance(),
                UsgShortIniHit.getGuidance(),
                UsgShortIniTrs.getGuidance(),
                UsgShortMigRIO.getGuidance(),
                UsgShortMigHit.getGuidance(),
                UsgShortUpdRIO.getGuidance(),
                UsgShortUpdHit.getGuidance(),
                UsgShortUpdTrs.getGuidance(),
                UsgShortRstRIO.getGuidance(),
                UsgShortRstHit.getGuidance(),
                UsgShortAsyRIO.getGuidance(),
                UsgShortAsyRec.getGuidance(),
                UsgShortAsyTrs.getGuidance(),               
                UsgShortSchRec.getGuidance(),
                UsgShortSchMis.getGuidance(),
                UsgShortRemRec.getGuidance(),
                
                UsgShortSchAtt.getGuidance(),
                UsgShortSycPct.getGuidance(),
                UsgShortSycTrk.getGuidance(),
                UsgShortSdFile.getGuidance(),
                UsgShortIniRsp.getGuidance(),
                UsgShortUpdRsp.getGuidance(),
                UsgShortAsyRsp.getGuidance()             
        };
        
        /* Usage Standard keyword display */
        ItemStandardName=new String[]{
                UsgItemAllRIO.getGuidance(),
                UsgItemAllRed.getGuidance(),
                UsgItemAllWrt.getGuidance(),
                UsgItemRioUck.getGuidance(),
                UsgItemIniRIO.getGuidance(),
                UsgItemIniHit.getGuidance(),
                UsgItemIniTrs.getGuidance(),
                UsgItemMigRIO.getGuidance(),
                UsgItemMigHit.getGuidance(),
                UsgItemUpdRIO.getGuidance(),
                UsgItemUpdHit.getGuidance(),
                UsgItemUpdTrs.getGuidance(),
                UsgItemRstRIO.getGuidance(),
                UsgItemRstHit.getGuidance(),                
                UsgItemAsyRIO.getGuidance(),
                UsgItemAsyRec.getGuidance(),
                UsgItemAsyTrs.getGuidance(),               
                UsgItemSchRecordset.getGuidance(),
                UsgItemMissCnt.getGuidance(),
                UsgItemRemRecordset.getGuidance(),
                
                UsgItemAttemptCnt.getGuidance(),
                UsgItemSycPct.getGuidance(),
                UsgItemSycTrk.getGuidance(),
                UsgItemSideFile.getGuidance(),
                UsgItemIniRsp.getGuidance(),
                UsgItemUpdRsp.getGuidance(),
                UsgItemAsyRsp.getGuidance()             
        };
        
        // YAxisTitle has six entries, from the count title at index 0 to the capacity-in-MB title
        // at index 5.
        YAxisTitle=new String[]{
        		UsgYtitleCount.getGuidance(),
        		UsgYtitleTrans.getGuidance(),      
        		UsgYTitleTime.getGuidance(),
                UsgYtitlePercent.getGuidance(),
                UsgYtitleTrans_MB.getGuidance(),
                UsgYtitleCapa_MB.getGuidance()
        };
                
        
        // The history table has six headers, in the order of the Histcolm items declared above.
        colmHistory=new String[]{
                HistcolmOpeDate.getGuidance(),
                HistcolmStartDate.getGuidance(),
                HistcolmOpe.getGuidance(),
                HistcolmVOL.getGuidance(),
                HistcolmPairVOL.getGuidance(),
                HistcolmCopyTime.getGuidance()                
        };    
        
        // The preset table has a single header.
        colmPreset=new String[]{
                PresetData.getGuidance()                
        };
        
        // The pair-message table has a single header, taken from ColmMessage.
        colmPairMsg=new String[]{
                ColmMessage.getGuidance()                
        };
    }
    
    /**
     * Records the model number. No method in this class uses the value to pick a port list.
     */
    public void setDKCModel(int model){
    	this.RackModel = model;
    }
    
    /**
     * Returns the constant 2, whatever ApiKind or the model is.
     */
    public int getOpenAPI(){
    	return 2;
    }
}
