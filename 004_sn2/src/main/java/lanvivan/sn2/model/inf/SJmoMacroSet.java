/*
 * Loads model limit values from an SJmoMacroMgr into the shared static fields of SJmoDataMacro_IF
 * and SJmoRscMacro_IF, and into DEF_INTERNAL_PG_NO_END of SJctrRsgUtility and
 * SJctrOptionMonitorUtility. setMacroValue looks up each macro by its key string, skips any key
 * that returns null so that field keeps its earlier value, and reads the result as a Number, often
 * storing both the value and the value minus one. Between the macro reads it writes fixed values
 * chosen by the DKC kind and HM model kind from SJmoModelMgr. If any step throws, the catch block
 * logs the exception and writes a hard-coded default set chosen by the same two kinds. Because
 * every result lands in static fields, code reading those fields sees model limits only after this
 * method has run.
 */
package lanvivan.sn2.model.inf;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.modelrc.inf.SJmoRscMacro_IF;

/*===============================================================
 * モデル情報定義マクロ設定クラス
 * マクロマネージャから取得したモデル情報定義マクロを各変数に設定するクラスです。<br>
 *===============================================================
 */
public class SJmoMacroSet {

	/**
	 * Key strings passed to SJmoMacroMgr.getMacroObj; they are public, static and not final, so
	 * any code may replace a key before setMacroValue runs and change which macro is read.
	 */
	public static String MCRKEY_MAX_LDEV_LDKC           = "LDEVID_TBLMAX_DKC";
	public static String MCRKEY_MAX_EQIP_LDEV_LDKC      = "LDEV_MAX_DKC";
	public static String MCRKEY_MAX_LDEV_CU             = "LDEV_MAX_CU";
	public static String MCRKEY_MAX_VDEV_LDKC           = "CVDEV_MAX_DKC";
	public static String MCRKEY_MAX_HTG_PORT            = "FCSPGRP_MAX_PORT_SET";
	public static String MCRKEY_MAX_LUN_PORT            = "LUN_MAX_PORT";
	public static String MCRKEY_CUMAX_LDKC              = "CU_MAX";
	public static String MCRKEY_MAX_PORT_LDKC           = "PORT_MAX_DKC";
	public static String MCRKEY_NUM_MAX_SSID            = "SSID_MAX";
	public static String MCRKEY_NUM_MAX_CDEV            = "CDEV_MAX_DKC";
	public static String MCRKEY_NUM_MAX_RDEV            = "RDEV_MAX_DKC";
	/**
	 * Reuses the key of MCRKEY_MAX_HTG_PORT, as MCRKEY_NUM_MAX_LUN reuses the LUN key and
	 * MCRKEY_NUM_MAX_PORT_LDKC the port key, so one macro feeds two fields: a macro value of 255
	 * gives MAX_HTG_PORT 255 and NUM_MAX_HTG 254.
	 */
	public static String MCRKEY_NUM_MAX_HTG             = "FCSPGRP_MAX_PORT_SET";
	public static String MCRKEY_NUM_MAX_LUN             = "LUN_MAX_PORT";
	public static String MCRKEY_NUM_MAX_CLASTER         = "CL_MAX";
	public static String MCRKEY_NUM_MAX_CHA             = "CHA_MAX_CL";
	public static String MCRKEY_NUM_MAX_PORT_LDKC       = "PORT_MAX_DKC";
	public static String MCRKEY_NUM_MAX_MPPCB           = "MPPCB_MAX_CL";
	public static String MCRKEY_NUM_MAX_DKA             = "DKA_MAX_CL";
	public static String MCRKEY_NUM_MAX_CACHE           = "CM_MAX_CL";
	public static String MCRKEY_NUM_MAX_DKC             = "MODULE_MAX";
	public static String MCRKEY_NUM_MAX_MP_BLADE        = "MPPCB_MAX_DKC";
	public static String MCRKEY_NUM_MAX_MAINPCB_CL      = "MAINPCB_MAX_CL";
	public static String MCRKEY_EXTGRP_MAX_DKC          = "EXTGRP_MAX_DKC";
	public static String MCRKEY_END_FB_INTERNAL         = "FB_MAX_RAID";
	public static String MCRKEY_MAX_ISCSITG_PORT        = "ISCSITARGET_MAX_PORT_SET";
	public static String MCRKEY_MAX_ISCSINAME_PORT      = "ISCSILIST_MAX_PORT_SET";
	public static String MCRKEY_MAX_CHAPUSER_PORT       = "ISCSICHAP_MAX_PORT_SET";

	/*===============================================================
	 * マクロマネージャ設定処理
	 *
	 * モデル情報定義マクロを設定します。
	 *===============================================================
	 */
	public static void setMacroValue(SJmoMacroMgr macroMgr){
	    
		/**
		 * モデル情報定義マクロをマクロマネージャより取得します。
		 * 取得されたモデル情報定義マクロを各変数に設定します。
		 * ・例外が発生した場合、ハードコーディングされた値を設定します。
		 */
	    try{
		    Object macroObj = null;
		    // Every lookup follows one pattern: a null result leaves the field untouched, and a
		    // non-null result must be a Number or the cast throws ClassCastException, which sends
		    // control to the default set in the catch block.
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_LDEV_LDKC);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.MAX_LDEV_LDKC = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_EQIP_LDEV_LDKC);
		    if(null != macroObj){
			    SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC = ((Number)macroObj).intValue();
			    // The same value is stored twice, once as-is and once minus one; a macro value of
			    // 4096 gives MAX_EQIP_LDEV_LDKC 4096 and NUM_MAX_LDEV_LDKC 4095, and the latter is
			    // also copied to RSC_LDEVID_MAX.
			    SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC = ((Number)macroObj).intValue()-1;
			    SJmoRscMacro_IF.RSC_LDEVID_MAX = SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_LDEV_CU);
		    if(null != macroObj){
			    SJmoDataMacro_IF.MAX_LDEV_CU = ((Number)macroObj).intValue();
			    // MAX_EQIP_LDEV_CU is kept equal to MAX_LDEV_CU, while NUM_MAX_LDEV_CU holds one
			    // less, so 256 gives 256, 256 and 255.
			    SJmoDataMacro_IF.MAX_EQIP_LDEV_CU = SJmoDataMacro_IF.MAX_LDEV_CU;
			    SJmoDataMacro_IF.NUM_MAX_LDEV_CU = ((Number)macroObj).intValue()-1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_VDEV_LDKC);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.MAX_VDEV_LDKC = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_HTG_PORT);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.MAX_HTG_PORT = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_LUN_PORT);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.MAX_LUN_PORT = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_CUMAX_LDKC);
		    if(null != macroObj){
			    SJmoDataMacro_IF.CUMAX_LDKC = ((Number)macroObj).intValue();
			    SJmoDataMacro_IF.NUM_MAX_CU_LDKC = ((Number)macroObj).intValue()-1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_PORT_LDKC);
		    if(null != macroObj){
			    SJmoDataMacro_IF.MAX_PORT_LDKC = ((Number)macroObj).intValue();
			    // MAX_PORTNUM mirrors MAX_PORT_LDKC here and is assigned again from it after the
			    // kind switch, so both stay equal whichever path runs.
			    SJmoDataMacro_IF.MAX_PORTNUM = SJmoDataMacro_IF.MAX_PORT_LDKC;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_SSID);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_SSID = ((Number)macroObj).intValue();
			    // Unlike most NUM_MAX fields, the SSID macro value is stored without subtracting
			    // one before it is copied to RSC_SSID_MAX.
			    SJmoRscMacro_IF.RSC_SSID_MAX = SJmoDataMacro_IF.NUM_MAX_SSID;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_CDEV);
			    // Only the value minus one is kept for CDEV and RDEV; there is no field here
			    // holding the unreduced macro value.
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.NUM_MAX_CDEV = ((Number)macroObj).intValue()-1;    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_RDEV);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.NUM_MAX_RDEV = ((Number)macroObj).intValue()-1;    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_HTG);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_HTG = ((Number)macroObj).intValue()-1;
			    SJmoRscMacro_IF.RSC_HOSTGR_MAX = SJmoDataMacro_IF.NUM_MAX_HTG;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_LUN);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_LUN = ((Number)macroObj).intValue()-1;
			    SJmoRscMacro_IF.RSC_LUN_MAX = SJmoDataMacro_IF.NUM_MAX_LUN;
			}
		    // Cluster and CHA macro values are stored as read, with no minus one.
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_CLASTER);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.NUM_MAX_CLASTER = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_CHA);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.NUM_MAX_CHA = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_PORT_LDKC);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_PORT_LDKC = ((Number)macroObj).intValue()-1;
			    SJmoRscMacro_IF.RSC_PORT_MAX = SJmoDataMacro_IF.NUM_MAX_PORT_LDKC;
			}

		    // Both kinds come from the SJmoModelMgr singleton; they are read after the macro
		    // lookups above, and the fixed values chosen from them can overwrite fields those
		    // lookups set.
		    int iDkcKind = SJmoModelMgr.getModelMgr().getIDkcKind();
		    int iHMKind = SJmoModelMgr.getModelMgr().getHMModelKind();

		    // DKC kind 1 picks among three fixed sets by HM model kind: 1, 2, and any other value
		    // through default; any DKC kind other than 1 takes the single else set.
		    if(1 == iDkcKind)
		    {
		        switch (iHMKind){
		        	case 1:
		        		SJmoDataMacro_IF.MAX_PATHGROUPID                 = 2047;
		        		SJmoDataMacro_IF.MAX_PATHGROUP                   = 2048;
		        		SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL         = 511;
		        		SJmoDataMacro_IF.MAX_JNLG_NUM                    = 16;
		        		SJmoDataMacro_IF.MAX_RC_PAIR_NUM                 = 2048;
		        		SJmoDataMacro_IF.NUM_MAX_MP                      = 2;
		        		SJmoDataMacro_IF.MAX_POOL_LDKC                   = 64;
		        		// In each HM case PORT_INV_BIT_SND equals NUM_MAX_UR_CTG_ID: 0xF with 15,
		        		// 0x3F with 63, and 0x7F with 127.
		        		SJmoDataMacro_IF.PORT_INV_BIT_SND = 0xF;
		        		SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID               = 15;
		        		break;

		        	case 2:
		        		SJmoDataMacro_IF.MAX_PATHGROUPID                 = 4095;
		        		SJmoDataMacro_IF.MAX_PATHGROUP                   = 4096;
		        		SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL         = 1023;
		        		SJmoDataMacro_IF.MAX_JNLG_NUM                    = 64;
		        		SJmoDataMacro_IF.MAX_RC_PAIR_NUM                 = 4096;
		        		SJmoDataMacro_IF.NUM_MAX_MP                      = 4;
		        		SJmoDataMacro_IF.MAX_POOL_LDKC                   = 64;
		        		SJmoDataMacro_IF.PORT_INV_BIT_SND = 0x3F;
		        		SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID               = 63;
		        		break;

		        	default:
		        		SJmoDataMacro_IF.MAX_PATHGROUPID                 = 14079;
		        		SJmoDataMacro_IF.MAX_PATHGROUP                   = 14080;
		        		SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL         = 2047;
		        		SJmoDataMacro_IF.MAX_JNLG_NUM                    = 128;
		        		SJmoDataMacro_IF.MAX_RC_PAIR_NUM                 = 0x4000;
		        		SJmoDataMacro_IF.NUM_MAX_MP                      = 8;
		        		SJmoDataMacro_IF.PORT_INV_BIT_SND = 0x7F;
		        		SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID               = 127;
		        		break;
		        }

		        SJmoDataMacro_IF.MAX_PORTNUM                     = SJmoDataMacro_IF.MAX_PORT_LDKC;
			    SJmoDataMacro_IF.MAX_PGNUM                       = 16383;
			    SJmoDataMacro_IF.NUM_MAX_RC_JNLG_ID              = 255;
			    // This fixed value replaces whatever RDEV_MAX_DKC produced above, as does 31 in
			    // the else branch, so on both paths NUM_MAX_RDEV ends at a hard-coded number.
			    SJmoDataMacro_IF.NUM_MAX_RDEV                    = 63;
			    SJmoDataMacro_IF.PORT_INV_BIT_FST = 0;
			    SJmoDataMacro_IF.MODELDATA_VERSION = 3;
			    SJmoDataMacro_IF.MODELDATAMGR_KEYNUM = 89;
		    }else{
		    	// This branch writes neither MODELDATA_VERSION nor MODELDATAMGR_KEYNUM,
		    	// MAX_POOL_LDKC or NUM_MAX_UR_CTG_ID, so those keep whatever value they held
		    	// before the call.
		    	SJmoDataMacro_IF.MAX_PATHGROUPID                 = 0xF6FF;
		    	SJmoDataMacro_IF.MAX_PATHGROUP                   = 0xF700;
		    	SJmoDataMacro_IF.MAX_PGNUM                       = 0xFEFF;
		    	SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL         = 0x001F;
		    	SJmoDataMacro_IF.MAX_JNLG_NUM                    = 4096;
			    SJmoDataMacro_IF.NUM_MAX_RC_JNLG_ID              = 511;
			    SJmoDataMacro_IF.NUM_MAX_RDEV                    = 31;
			    SJmoDataMacro_IF.NUM_MAX_MP                      = 8;
			    SJmoDataMacro_IF.PORT_INV_BIT_FST = 0x40;
				SJmoDataMacro_IF.PORT_INV_BIT_SND = 8;
		    }

		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_MPPCB);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.NUM_MAX_MPPCB = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_DKA);
			    if(null != macroObj)
			    {    SJmoDataMacro_IF.NUM_MAX_DKA = ((Number)macroObj).intValue();    }
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_CACHE);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_CACHE = ((Number)macroObj).intValue()-1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_DKC);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_DKC = ((Number)macroObj).intValue()-1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_MP_BLADE);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_MP_BLADE = ((Number)macroObj).intValue()-1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_NUM_MAX_MAINPCB_CL);
		    if(null != macroObj){
			    SJmoDataMacro_IF.NUM_MAX_MAINPK_CL = ((Number)macroObj).intValue()-1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_EXTGRP_MAX_DKC);
		    if(null != macroObj){
			    // Read after the kind block on purpose: when present, this macro replaces the
			    // fixed MAX_PGNUM of 16383 or 0xFEFF set just above; a macro value of 1000 gives
			    // 1000 + 2048 - 1 = 3047.
			    SJmoDataMacro_IF.MAX_PGNUM = ((Number)macroObj).intValue() + 2048 -1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_END_FB_INTERNAL);
		    if(null != macroObj){
		    	SJmoDataMacro_IF.END_FB_INTERNAL = ((Number)macroObj).intValue();
		    	SJmoDataMacro_IF.PGKIND_INTERNAL_MAX = SJmoDataMacro_IF.END_FB_INTERNAL;
		    	// The internal end value is pushed into two controller utility classes as well, so
		    	// those classes see the model's value only after this call.
		    	SJctrRsgUtility.DEF_INTERNAL_PG_NO_END = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;
		    	SJctrOptionMonitorUtility.DEF_INTERNAL_PG_NO_END = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_ISCSITG_PORT);
		    if(null != macroObj){
		    	SJmoDataMacro_IF.MAX_ISCSI_TARGET_PORT = ((Number)macroObj).intValue();
				// NUM_MAX_ISCSI_TARGET is one less than the per-port value, so 255 gives 254.
				SJmoDataMacro_IF.NUM_MAX_ISCSI_TARGET = SJmoDataMacro_IF.MAX_ISCSI_TARGET_PORT-1;
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_ISCSINAME_PORT);
		    if(null != macroObj){
		    	SJmoDataMacro_IF.MAX_ISCSI_NAME_PORT = ((Number)macroObj).intValue();
			}
		    macroObj = macroMgr.getMacroObj(MCRKEY_MAX_CHAPUSER_PORT);
		    if(null != macroObj){
		    	SJmoDataMacro_IF.MAX_CHAPUSER_PORT = ((Number)macroObj).intValue();
			}
	    }catch(Exception exp){
	    	// Reached by any Exception thrown in the try block, such as a NullPointerException
	    	// when macroMgr is null or a ClassCastException from a non-Number macro; the stack
	    	// trace is printed and the message logged with class and method names before defaults
	    	// are applied.
	    	exp.printStackTrace();
	    	SJmoUtility.putLogDetail("SJmoMacroSet","setMacroValue",exp.toString());
		    //例外発生時のデフォルト値
		    int iDkcKind = SJmoModelMgr.getModelMgr().getIDkcKind();
		    int iHMKind = SJmoModelMgr.getModelMgr().getHMModelKind();

		    SJmoRscMacro_IF.RSC_LDEVID_MAX = SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC;
		    // These LDEV, host group and LUN per-port defaults are written for every model kind
		    // before the kind-specific defaults below.
		    SJmoDataMacro_IF.MAX_LDEV_CU             =   0x0100;
		    SJmoDataMacro_IF.MAX_EQIP_LDEV_CU        =   SJmoDataMacro_IF.MAX_LDEV_CU;
		    SJmoDataMacro_IF.NUM_MAX_LDEV_CU         =   0x00FF;
		    SJmoDataMacro_IF.MAX_HTG_PORT            =   0x00FF;
		    SJmoDataMacro_IF.MAX_LUN_PORT            =   0x0800;   //2048個ずつ

		    // Uses the same kind split as the try block, but this default set also fixes LDEV, CU
		    // and port counts that the try block takes from macros.
		    if(1 == iDkcKind){
		        switch (iHMKind){
		        	case 1:
		                SJmoDataMacro_IF.MAX_LDEV_LDKC       = 2048;      //2048固定
		                SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC  = 2048;      //2048固定
		                SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC   = 2047;
		                SJmoDataMacro_IF.CUMAX_LDKC          = 8;         //8カ所
		                SJmoDataMacro_IF.MAX_PORT_LDKC       = 16;        //16カ所
		                SJmoDataMacro_IF.MAX_PATHGROUPID     = 1791;
		                SJmoDataMacro_IF.MAX_PATHGROUP      = 1792;
		                SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL = 511;
		                SJmoDataMacro_IF.MAX_JNLG_NUM        = 16;

		                SJmoDataMacro_IF.NUM_MAX_CU_LDKC     = 7;         //8カ所
		                SJmoDataMacro_IF.NUM_MAX_CDEV        = 7;
		                SJmoDataMacro_IF.NUM_MAX_CHA         = 2;
		                SJmoDataMacro_IF.NUM_MAX_PORT_LDKC   = 15;
		                SJmoDataMacro_IF.NUM_MAX_MP        = 2;
		                SJmoDataMacro_IF.NUM_MAX_DKA         = 1;
		                SJmoDataMacro_IF.MAX_POOL_LDKC       = 64;
		                SJmoDataMacro_IF.PORT_INV_BIT_SND  = 0xF;
		                SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID = 15;     		 //0～15 の範囲
		                break;

		        	case 2:
		                SJmoDataMacro_IF.MAX_LDEV_LDKC       = 4096;      //4096固定
		                SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC  = 4096;      //4096固定
		                SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC   = 4095;
		                SJmoDataMacro_IF.CUMAX_LDKC          = 16;         //16カ所
		                SJmoDataMacro_IF.MAX_PORT_LDKC       = 64;        //64カ所
		                SJmoDataMacro_IF.MAX_PATHGROUPID     = 3839;
		                SJmoDataMacro_IF.MAX_PATHGROUP      = 3840;
		                SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL = 1023;
		                SJmoDataMacro_IF.MAX_JNLG_NUM        = 64;

		                SJmoDataMacro_IF.NUM_MAX_CU_LDKC     = 15;        //16カ所
		                SJmoDataMacro_IF.NUM_MAX_CDEV        = 23;
		                SJmoDataMacro_IF.NUM_MAX_CHA         = 6;
		                SJmoDataMacro_IF.NUM_MAX_PORT_LDKC   = 63;
		                SJmoDataMacro_IF.NUM_MAX_MP        = 4;
		                SJmoDataMacro_IF.NUM_MAX_DKA         = 1;
		                SJmoDataMacro_IF.MAX_POOL_LDKC       = 64;
		                SJmoDataMacro_IF.PORT_INV_BIT_SND  = 0x3F;
		                SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID = 63;		 //0～63 の範囲
		                break;

		        	default:
		                SJmoDataMacro_IF.MAX_LDEV_LDKC       = 16384;      //16384固定
		                SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC  = 16384;      //16384固定
		                SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC   = 16383;
		                SJmoDataMacro_IF.CUMAX_LDKC          = 63;         //63カ所
		                SJmoDataMacro_IF.MAX_PORT_LDKC       = 128;        //128カ所
		                SJmoDataMacro_IF.MAX_PATHGROUPID     = 14079;
		                SJmoDataMacro_IF.MAX_PATHGROUP      = 14080;
		                SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL = 2047;
		                SJmoDataMacro_IF.MAX_JNLG_NUM        = 128;
		                SJmoDataMacro_IF.NUM_MAX_CU_LDKC     = 62;
		                SJmoDataMacro_IF.NUM_MAX_CDEV        = 47;        //48カ所
		                SJmoDataMacro_IF.NUM_MAX_CHA         = 8;         //8カ所
		                SJmoDataMacro_IF.NUM_MAX_PORT_LDKC   = 127;       //128カ所
		                SJmoDataMacro_IF.NUM_MAX_MP        = 8;
		                SJmoDataMacro_IF.NUM_MAX_DKA         = 4;
		                SJmoDataMacro_IF.PORT_INV_BIT_SND  = 0x7F;
		                SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID = 127;		 //0～127の範囲
		                break;
		        }

		        // Values shared by all three HM model kinds under DKC kind 1 are set after the
		        // switch so that each case only lists what differs.
		        SJmoDataMacro_IF.MAX_VDEV_LDKC       = 2048;
		        SJmoDataMacro_IF.MAX_PORTNUM         = SJmoDataMacro_IF.MAX_PORT_LDKC;
			    SJmoDataMacro_IF.MAX_PGNUM           = 16383;
			    SJmoDataMacro_IF.NUM_MAX_RC_JNLG_ID  = 255;
			    SJmoDataMacro_IF.NUM_MAX_MPPCB       = 2;
			    SJmoDataMacro_IF.NUM_MAX_CACHE       = 1;
			    SJmoDataMacro_IF.NUM_MAX_DKC         = 1;
			    SJmoDataMacro_IF.NUM_MAX_MP_BLADE    = 4;
			    SJmoDataMacro_IF.NUM_MAX_MAINPK_CL   = 1;

			    SJmoDataMacro_IF.END_FB_INTERNAL = 16;
			    SJmoDataMacro_IF.PORT_INV_BIT_FST = 0;
		    }else{
		        // Defaults for any DKC kind other than 1; NUM_MAX_CU_LDKC below is derived from
		        // NUM_MAX_LDEV_LDKC, so that field must be assigned first.
		        SJmoDataMacro_IF.MAX_LDEV_LDKC       = 65536;
		        SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC  = 0xFF00;
		        SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC   = 0xFEFF;

		        SJmoDataMacro_IF.CUMAX_LDKC          = 255;
		        SJmoDataMacro_IF.MAX_VDEV_LDKC       = 65536;
		        SJmoDataMacro_IF.MAX_PORT_LDKC       = 256;
		        SJmoDataMacro_IF.MAX_PORTNUM         = SJmoDataMacro_IF.MAX_PORT_LDKC;
		        SJmoDataMacro_IF.MAX_PATHGROUPID     = 0xF6FF;
		        SJmoDataMacro_IF.MAX_PATHGROUP       = 0xF700;
			    SJmoDataMacro_IF.MAX_PGNUM           = 0xFEFF;
			    SJmoDataMacro_IF.NUM_MAX_ENCKEY_INTERNAL = 0x001F;
			    SJmoDataMacro_IF.MAX_JNLG_NUM        = 4096;

			    SJmoDataMacro_IF.NUM_MAX_RC_JNLG_ID  = 511;
			    // Derives the highest CU index from the LDEV limit, capped at 0x1FF: 0xFEFF + 1 =
			    // 65280, / 256 = 255, - 1 = 254, which is below 0x1FF, so 254 is stored.
			    SJmoDataMacro_IF.NUM_MAX_CU_LDKC     = (((( SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC + 1 ) / 256)-1)<0x1FF)?((SJmoDataMacro_IF.NUM_MAX_LDEV_LDKC + 1) / 256)-1:0x1FF;
			    SJmoDataMacro_IF.NUM_MAX_CDEV        = 95;
			    SJmoDataMacro_IF.NUM_MAX_CHA         = 16;
			    SJmoDataMacro_IF.NUM_MAX_PORT_LDKC   = 255;
			    SJmoDataMacro_IF.NUM_MAX_MPPCB       = 8;
			    SJmoDataMacro_IF.NUM_MAX_MP        = 8;
			    SJmoDataMacro_IF.NUM_MAX_DKA         = 4;
			    SJmoDataMacro_IF.NUM_MAX_CACHE       = 3;
				SJmoDataMacro_IF.NUM_MAX_DKC         = 3;
				SJmoDataMacro_IF.NUM_MAX_MP_BLADE    = 16;
				SJmoDataMacro_IF.NUM_MAX_MAINPK_CL   = 0;

			    SJmoDataMacro_IF.END_FB_INTERNAL = 24;
			    SJmoDataMacro_IF.PORT_INV_BIT_FST = 0x40;
			    SJmoDataMacro_IF.PORT_INV_BIT_SND = 8;
		    }

		    // SSID, RDEV, host group, LUN and cluster defaults are the same for every kind, and
		    // each RSC copy is taken right after its source field is set.
		    SJmoDataMacro_IF.NUM_MAX_SSID        = 0xFFFE;
		    SJmoRscMacro_IF.RSC_SSID_MAX = SJmoDataMacro_IF.NUM_MAX_SSID;
		    SJmoDataMacro_IF.NUM_MAX_RDEV        = 31;
		    SJmoDataMacro_IF.NUM_MAX_HTG         = 0x00FE;
			SJmoRscMacro_IF.RSC_HOSTGR_MAX = SJmoDataMacro_IF.NUM_MAX_HTG;
		    SJmoDataMacro_IF.NUM_MAX_LUN         = 0x07FF;     //2048個ずつ
		    SJmoRscMacro_IF.RSC_LUN_MAX = SJmoDataMacro_IF.NUM_MAX_LUN;
		    SJmoDataMacro_IF.NUM_MAX_CLASTER     = 2;

		    // Model data version and key count depend only on DKC kind here: 3 and 89 for kind 1,
		    // otherwise 7 and 97.
		    if(1 == iDkcKind){
			    SJmoDataMacro_IF.MODELDATA_VERSION = 3;
			    SJmoDataMacro_IF.MODELDATAMGR_KEYNUM = 89;
		    }else{
			    SJmoDataMacro_IF.MODELDATA_VERSION = 7;
			    SJmoDataMacro_IF.MODELDATAMGR_KEYNUM = 97;
		    }
		    SJmoRscMacro_IF.RSC_PORT_MAX = SJmoDataMacro_IF.NUM_MAX_PORT_LDKC;

		    // NUM_MAX_DRR_CL is assigned only in this default path; the try block does not set it.
		    SJmoDataMacro_IF.NUM_MAX_DRR_CL = 4;

		    // Assigned after both kind branches, so every kind ends with END_FB_INTERNAL 24,
		    // replacing the 16 set for DKC kind 1, and the three fields below all receive 24.
		    SJmoDataMacro_IF.END_FB_INTERNAL = 24;

		    SJmoDataMacro_IF.PGKIND_INTERNAL_MAX = SJmoDataMacro_IF.END_FB_INTERNAL;
		    SJctrRsgUtility.DEF_INTERNAL_PG_NO_END = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;
		    SJctrOptionMonitorUtility.DEF_INTERNAL_PG_NO_END = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;

		    // iSCSI defaults mirror the try block's derivation: 0x00FF per port, so
		    // NUM_MAX_ISCSI_TARGET becomes 254.
		    SJmoDataMacro_IF.MAX_ISCSI_TARGET_PORT = 0x00FF;
		    SJmoDataMacro_IF.NUM_MAX_ISCSI_TARGET = SJmoDataMacro_IF.MAX_ISCSI_TARGET_PORT-1;
		    SJmoDataMacro_IF.MAX_ISCSI_NAME_PORT = 0x00FF;

		    SJmoDataMacro_IF.MAX_CHAPUSER_PORT = 0x00FF;
	    }
	}
}
