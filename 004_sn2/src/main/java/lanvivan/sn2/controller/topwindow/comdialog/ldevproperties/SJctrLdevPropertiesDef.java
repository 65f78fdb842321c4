/*
 * Holds the display id, tab names and string keys shared by the LDEV properties dialog classes.
 * Both table models in this package implement the interface, so they use these keys unqualified
 * when they build columns. Lookups elsewhere go by the string value, not the field name. Changing
 * a value therefore affects every class that looks that string up. Several fields share one value,
 * so a lookup by value cannot tell them apart.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

/**
 * The interface has only constants, and every field is implicitly public static final.
 * Implementing it brings all fields into the implementor's scope. A class that declares a field
 * with the same name, as the host table model does, hides the interface field for its own
 * unqualified uses.
 */
public interface SJctrLdevPropertiesDef
{
    static final int DISP_ID = 34664449;

    /**
     * KEY_SEL_LDEV_INDEX and KEY_TARGET_LDEV are the only keys whose string value repeats the
     * field name. The other keys carry a COM_ prefix, and the tab and guide fields hold bare
     * words.
     */
    static final String KEY_SUMMARY = "COM_PROPERTY";
    static final String KEY_TABLE_LUN = "COM_TABLE_LUN";
    static final String KEY_TABLE_HOST = "COM_TABLE_HOST";
    static final String KEY_TABLE_LUSE = "COM_TABLE_LUSE";
    static final String KEY_SEL_LDEV_INDEX = "KEY_SEL_LDEV_INDEX";
    static final String KEY_TARGET_LDEV = "KEY_TARGET_LDEV";

    static final String KEY_TAB = "COM_TAB_PROPERTY";
    static final String KEY_BASIC = "COM_BASIC";
    static final String KEY_LDEV_ID = "COM_LDEV_ID";
    static final String KEY_LDEV_NAME = "COM_LDEV_NAME";

    static final String KEY_PG_ID = "COM_PG_ID";
    static final String KEY_PG_CONCAT = "COM_PG_INTER_PG";
    static final String KEY_PG_RAID = "COM_PG_RAID";
    static final String KEY_PG_DRIVE = "COM_PG_DRIVE";
    static final String KEY_PG_PROTECTION = "COM_PG_PRO";
    static final String KEY_PG_ENCRYPTION = "COM_PG_ENC";

    static final String KEY_COL_VIRTUALIZATION_MODE = "COM_COL_VIRTUALIZATION_MODE";
    static final String KEY_COL_VIRTUAL_SPACE_USED = "COM_COL_VIRTUAL_SPACE_USED";

    static final String KEY_POOL_NAME = "COM_POOL_ID";
    static final String KEY_POOL_RAID = "COM_POOL_RAID";
    static final String KEY_POOL_TYPE = "COM_POOL_TYPE";

    static final String KEY_LDEV_EMU = "COM_EMU";
    static final String KEY_LDEV_CAP = "COM_CAP";
    static final String KEY_LDEV_CAP_IND = "COM_CAP_IND";
    static final String KEY_LDEV_PROV = "COM_PROV";
    /**
     * KEY_LDEV_STATUS shares the value "COM_STATUS" with KEY_STATUS, and KEY_LDEV_SSID shares
     * "COM_SSID" with KEY_SSID. A map keyed by these strings therefore holds only one entry for
     * each pair.
     */
    static final String KEY_LDEV_STATUS = "COM_STATUS";
    static final String KEY_LDEV_PIN_STATUS = "COM_PIN_STATUS";
    static final String KEY_LDEV_ATTR = "COM_ATTR";
    static final String KEY_LDEV_CMD_SEC = "COM_CMD_SEC";
    static final String KEY_LDEV_CMD_USR = "COM_CMD_USR";
    static final String KEY_LDEV_CMD_DEVGRP = "COM_CMD_DEVGRP";
    static final String KEY_LDEV_UUID = "COM_UUID";
    static final String KEY_LDEV_CLPR = "COM_CLPR";
    static final String KEY_LDEV_ACCESS = "COM_ACCESS";
    static final String KEY_LDEV_SSID = "COM_SSID";
    static final String KEY_LDEV_CACHE_MODE = "COM_CACHE_MODE";
    static final String KEY_LDEV_PAGE_STATUS = "COM_PAGE_STATUS";
    static final String KEY_LDEV_CUR_MPB_ID = "COM_CUR_MPB_ID";
    static final String KEY_LDEV_CUR_MPB_NAME = "COM_CUR_MPB_NAME";
    static final String KEY_LDEV_ASGN_MPB_ID = "COM_ASGN_MPB_ID";
    static final String KEY_LDEV_ASGN_MPB_NAME = "COM_ASGN_MPB_NAME";
    static final String KEY_T10PI = "COM_T10PI";
    static final String KEY_LDEV_EXSS_VEND_MODEL_SN = "COM_LDEV_EXSS_VEND_MODEL_SN";
    static final String KEY_LDEV_EXSS_PATHGROUP_ID = "COM_LDEV_EXSS_PATHGROUP_ID";
    static final String KEY_LDEV_DDM_LDEV_ID = "COM_LDEV_DDM_LDEV_ID";
    static final String KEY_LDEV_DDM_PG_ID = "COM_LDEV_DDM_PG_ID";
    static final String KEY_LDEV_NUM_PATH = "COM_NUM_PATH";
    static final String KEY_RSG_NAME = "COM_RSG_NAME";

    static final String KEY_LDEV_FULL_ALL = "COM_ALL_PAGE_RSV";
    static final String KEY_LDEV_TIER_LEVEL = "COM_TIERLEVEL";
    static final String KEY_LDEV_TIERNEWPAGE = "COM_TIERNEWPAGE";
    static final String KEY_LDEV_TIER = "COM_TIER";
    static final String KEY_LDEV_RELOCATIONPRIORITY = "COM_RELOCATIONPRIORITY";

    static final String KEY_HUVM_MODE = "COM_HUVM_MODE";
    static final String KEY_VSS_MDL_SN = "COM_VSS_MDL_SN";
    static final String KEY_VSS_LDEVID = "COM_VSS_LDEVID";
    static final String KEY_VSS_DEVNAME = "COM_VSS_DEVNAME";
    static final String KEY_VSS_SSID = "COM_VSS_SSID";
    static final String KEY_ALUAMODE = "COM_ALUAMODE";
    static final String KEY_VSS_ATTR = "COM_VSS_ATTR";

    static final String KEY_POOL_ENCRYPTION = "COM_POOL_ENCRYPTION";

    /**
     * These are the column keys passed to column constructors. The LUN table model uses
     * KEY_COL_PTNAME, KEY_COL_PTTYPE, KEY_COL_HGNAME, KEY_COL_ISCSI_TARGET_ALIAS, KEY_COL_LUNID
     * and KEY_COL_ASYMMETRIC_ACCESS. The host table model uses its own same-valued copies of
     * KEY_COL_PTTYPE, KEY_COL_HTWWN and KEY_COL_HTNAME.
     */
    static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    static final String KEY_COL_PTTYPE = "COM_COL_PTTYPE";
    /**
     * In the LUN table, KEY_COL_HGNAME keys the host group name column and
     * KEY_COL_ISCSI_TARGET_ALIAS keys the iSCSI target name column. The code refers to both by
     * field name, so a string can change only together with whatever resolves it.
     */
    static final String KEY_COL_HGNAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    static final String KEY_COL_ISCSI_TARGET_ALIAS = "COM_COL_ISCSI_TARGET_NAME";
    static final String KEY_COL_LUNID = "COM_COL_LUNID";
    static final String KEY_COL_ASYMMETRIC_ACCESS = "COM_COL_ASYMMETRIC_ACCESS";
    static final String KEY_COL_HTWWN = "COM_COL_HTWWN";
    static final String KEY_COL_HTNAME = "COM_COL_HTNAME";
    static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
    static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
    static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
    static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
    static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
    static final String KEY_COL_LUSEATTR = "COM_COL_LUSEATTR";

    static final String KEY_REPLICATION = "COM_REPLICATION";
    static final String KEY_TC = "COM_TC";
    static final String KEY_UR = "COM_UR";
    static final String KEY_HA = "COM_HA";
    static final String KEY_TC_MF = "COM_TC_MF";
    static final String KEY_UR_MF = "COM_UR_MF";
    static final String KEY_TABLE_PAIRS = "COM_TABLE_PAIRS";
    static final String KEY_TABLE_PAIRS_SS = "COM_TABLE_PAIRS_SS";
    static final String KEY_PAIRDETAIL_BTN = "COM_PAIRDETAIL_BTN";
    static final String KEY_SSPAIRDETAIL_BTN = "COM_SSPAIRDETAIL_BTN";
    static final String KEY_TCPAIRDETAIL_BTN = "COM_TCPAIRDETAIL_BTN";
    static final String KEY_URPAIRDETAIL_BTN = "COM_URPAIRDETAIL_BTN";
    static final String KEY_HAPAIRDETAIL_BTN = "COM_HAPAIRDETAIL_BTN";

    static final String KEY_SI_L1 = "COM_SI_L1";
    static final String KEY_SI_L2 = "COM_SI_L2";
    static final String KEY_DS = "COM_DS";
    static final String KEY_QS = "COM_QS";
    static final String KEY_SI_MF = "COM_SI_MF";
    static final String KEY_FCV2 = "COM_FCV2";
    static final String KEY_FCSE = "COM_FCSE";
    static final String KEY_RESERV = "COM_RESERVE_VOL";
    /**
     * GUIDE_YES and GUIDE_NO are bare values without the COM_ prefix used by the surrounding keys.
     */
    static final String GUIDE_YES = "YES";
    static final String GUIDE_NO = "NO";

    static final String KEY_COPYTYPE = "COM_COPYTYPE";
    static final String KEY_PAIR_POS = "COM_PAIR_POS";
    static final String KEY_STATUS = "COM_STATUS";
    static final String KEY_SERIAL = "COM_SERIAL";
    static final String KEY_SSID = "COM_SSID";
    static final String KEY_LDEVID = "COM_LDEVID";
    static final String KEY_PT_HG_LUN = "COM_PT_HG_LUN";
    static final String KEY_PORT_NAME = "COM_PORT_NAME";
    static final String KEY_HG_ID_ISCSI_ID = "COM_HG_ID_ISCSI_ID";
    static final String KEY_LUN_ID = "COM_LUN_ID";
    static final String KEY_PATH_GP = "COM_PATH_GP";
    static final String KEY_UPDATE = "COM_UPDATE";
    static final String KEY_CTG_ID = "COM_CTG_ID";
    static final String KEY_CTG_UTIL = "COM_CTG_UTIL";
    static final String KEY_PRES = "COM_PRES";
    static final String KEY_FENCELV = "COM_FENCELV";
    static final String KEY_DIFFERENT = "COM_DIFFERENT";
    static final String KEY_HOST = "COM_HOST";
    static final String KEY_JNL = "COM_JNL";

    /**
     * The P1_ and P2_ groups are parallel, with thirteen fields each. Each pair of values differs
     * only in the P1/P2 prefix, so adding a field to one group leaves the other group without its
     * counterpart.
     */
    static final String KEY_P1_PAIR_POS = "COM_P1_PAIR_POS";
    static final String KEY_P1_MIRROR = "COM_P1_MIRROR";
    static final String KEY_P1_STATUS = "COM_P1_STATUS";
    static final String KEY_P1_SERIAL = "COM_P1_SERIAL";
    static final String KEY_P1_LDEVID = "COM_P1_LDEVID";
    static final String KEY_P1_PT_HG_LU = "COM_P1_PT_HG_LUN";
    static final String KEY_P1_PORT_NAME = "COM_P1_PORT_NAME";
    static final String KEY_P1_HG_ID_ISCSI_ID = "COM_P1_HG_ID_ISCSI_ID";
    static final String KEY_P1_LUN_ID = "COM_P1_LUN_ID";
    static final String KEY_P1_JNL_ID = "COM_P1_JNL_ID";
    static final String KEY_P1_PATH_GP = "COM_P1_PATH_GP";
    static final String KEY_P1_CTG_ID = "COM_P1_CTG_ID";
    static final String KEY_P1_ERROR_LV = "COM_P1_ERROR_LV";

    static final String KEY_P2_PAIR_POS = "COM_P2_PAIR_POS";
    static final String KEY_P2_MIRROR = "COM_P2_MIRROR";
    static final String KEY_P2_STATUS = "COM_P2_STATUS";
    static final String KEY_P2_SERIAL = "COM_P2_SERIAL";
    static final String KEY_P2_LDEVID = "COM_P2_LDEVID";
    static final String KEY_P2_PT_HG_LU = "COM_P2_PT_HG_LUN";
    static final String KEY_P2_PORT_NAME = "COM_P2_PORT_NAME";
    static final String KEY_P2_HG_ID_ISCSI_ID = "COM_P2_HG_ID_ISCSI_ID";
    static final String KEY_P2_LUN_ID = "COM_P2_LUN_ID";
    static final String KEY_P2_JNL_ID = "COM_P2_JNL_ID";
    static final String KEY_P2_PATH_GP = "COM_P2_PATH_GP";
    static final String KEY_P2_CTG_ID = "COM_P2_CTG_ID";
    static final String KEY_P2_ERROR_LV = "COM_P2_ERROR_LV";

    static final String KEY_QUORUM = "COM_QUORUM";
    static final String KEY_MIRROR = "COM_MIRROR";

    /**
     * TAB_BASIC and GUID_BASIC_TAB hold the same value, "BASIC". TAB_REPLICA is "REPLICA" while
     * GUID_REPLICA_TAB is "REPLICATION", so the replication pair cannot be swapped for each other.
     */
    static final String TAB_BASIC = "BASIC";
    static final String TAB_REPLICA = "REPLICA";

    static final String GUID_BASIC_TAB = "BASIC";
    static final String GUID_REPLICA_TAB = "REPLICATION";
}
