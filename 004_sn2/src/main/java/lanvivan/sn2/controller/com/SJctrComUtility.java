/*
 * Gives controllers one object that holds the shared data change model, guidance handle and
 * message handle, and builds feature-specific utility objects from those same three references on
 * first request. Each lazy getter checks its field for null, constructs the utility with
 * dataChange, guidanceHandle and messageHandle, stores it and returns the stored object on every
 * later call. Static helpers turn numbers, byte arrays and error triples into display strings,
 * test and clean file names, build dated TSV names, and scale sizes by powers of 1024. Two
 * blocking waits poll the model manager or the data supplier manager until its phase reads 2. A
 * fixed table of function, module and message ID triples decides whether an exception is handled
 * without being shown.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * 機能 : <BR>
 *     コントローラ共通のユーティリティ機能を提供します。<BR>
 */
public class SJctrComUtility extends SJctrStringUtility {
	/**
	 * コンストラクタ<BR>
	 * @param dc
	 *  {@link SJmoDataChange}を参照
	 * @param ghi
	 *  {@link lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface}を参照
	 * @param mgi mgi  {@link lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface }を参照
	 */
	public SJctrComUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		// The three references are kept by the superclass and read back as this.dataChange,
		// this.guidanceHandle and this.messageHandle, and every lazy getter below passes that same
		// trio on, so all sub-utilities share one data change model and one pair of handles.
		super(dc, ghi, mgi);
	}

	/**
	 * 機能 : <BR>
	 * データチェンジリストモデルを取得します。<BR>
	 * <BR>
	 * @return
	 *  {@link SJmoDataChange}を参照
	 */
	public SJmoDataChange getDataChangeTable() {
		// Returns the same data change instance that was given to the constructor and to every
		// sub-utility created by the getters below.
		return this.dataChange;
	}

	/**
	 * 機能 : <BR>
	 *     ガイダンスを取得します。<BR>
	 * <BR>
	 * @param screenID スクリーンID
	 * @param parts パーツID
	 * @return ガイダンス文字。存在しない場合はnull。
	 */
	public String getGuidance(String screenID, String parts){
		// Delegates straight to the guidance handle, so the lookup rules and the null result for
		// an unknown key come from that handle, not from this class.
		return this.guidanceHandle.getGuidance(screenID, parts);
	}

	/**
	 * 機能 : <BR>
	 *     ガイダンスを取得します。<BR>
	 * <BR>
	 * @param  parts パーツID
	 * @return ガイダンス文字。存在しない場合はnull。
	 */
	public String getGuidance(String parts){
		// Same delegation as the two-argument form, but it calls the handle's one-argument lookup,
		// so no screen ID is passed.
		return this.guidanceHandle.getGuidance(parts);
	}

	/**
	 * 機能 : <BR>
	 *     ガイダンスハンドル モデルを取得します。<BR>
	 * <BR>
	 * @return
	 *  {@link SJcGuidanceHandleInterface} を参照
	 */
	public SJcGuidanceHandleInterface getGuidanceManager(){
		// Returns the handle itself, so callers can reach guidance lookups that this class does
		// not wrap.
		return this.guidanceHandle;
	}

	/**
	 * 機能 : <BR>
	 *     メッセージファイルマネージャー モデルを取得します。<BR>
	 * <BR>
	 * @return SJcMessageHandleInterface
	 *  {@link SJcMessageHandleInterface} を参照
	 */
	public SJcMessageHandleInterface getMessageManager() {
		return this.messageHandle;
	}

	/**
	 * Each cached sub-utility field starts null and is assigned only inside its own getter, so a
	 * field stays null until that getter is first called.
	 */
	private SJctrLdevUtility ldevUtility = null;
	private SJctrComCVSUtility cvsUtility = null;
	private SJctrPdevUtility pdevUtility=null;
	/**
	 * 機能 : <BR>
	 * Ldev共通モデルのインスタンスをインスタンス化し、そのインスタンスを取得します。<BR>
	 * <BR>
	 * @return SJctrLdevUtility  Ldev共通モデルのインスタンス
	 */
	public SJctrLdevUtility getLdevUtility() {
		// The instance is created on the first call and reused afterwards, so state kept inside
		// the Ldev utility survives between calls on this object.
		if (ldevUtility == null) {
			this.ldevUtility = new SJctrLdevUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return ldevUtility;
	}

	/**
	 * 機能 : <BR>
	 * CVS共通モデルのインスタンスをインスタンス化し、そのインスタンスを取得します。<BR>
	 * <BR>
	 * @return SJctrComCVSUtility  CVS共通モデルのインスタンス
	 */
	public SJctrComCVSUtility getCVSUtility() {
        // Same lazy pattern as the Ldev getter: built once from the shared trio, then returned as
        // is.
        if(cvsUtility == null){
            this.cvsUtility = new SJctrComCVSUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return cvsUtility;
    }

    /**
     * Follows the same pattern without its own doc comment: on the first call it creates the Pdev
     * utility from dataChange, guidanceHandle and messageHandle, and it returns the stored one on
     * every later call.
     */
    public SJctrPdevUtility getPdevUtility() {
        if(pdevUtility == null){
            this.pdevUtility = new SJctrPdevUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return pdevUtility;
    }

    private SJctrPortUtility portUtility = null;
    /**
     * Lazily built port utility sharing this object's data change and handles.
     */
    public SJctrPortUtility getPortUtility() {
        if(portUtility == null){
            this.portUtility = new SJctrPortUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return portUtility;
    }

    private SJctrCapacityUtility capacityUtility = null;
    public SJctrCapacityUtility getCapacityUtility() {
        if(capacityUtility == null){
            this.capacityUtility = new SJctrCapacityUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return capacityUtility;
    }

    private SJctrPoolUtility poolUtility=null;

    public SJctrPoolUtility getPoolUtility() {
        if(poolUtility == null){
            this.poolUtility=new SJctrPoolUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return poolUtility;
    }

    private SJctrExtUtility extUtility=null;

    public SJctrExtUtility getExtUtility() {
        if(extUtility == null){
            this.extUtility=new SJctrExtUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return extUtility;
    }

    private SJctrUserInfoDetailUtility userInfoDetailUtility = null;
    public SJctrUserInfoDetailUtility getUserInfoDetailUtility() {
        if(userInfoDetailUtility == null){
            this.userInfoDetailUtility = new SJctrUserInfoDetailUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return userInfoDetailUtility;
    }

    private SJctrUserGrpInfoDetailUtility userGrpInfoDetailUtility = null;
    public SJctrUserGrpInfoDetailUtility getUserGrpInfoDetailUtility() {
        if(userGrpInfoDetailUtility == null){
            this.userGrpInfoDetailUtility = new SJctrUserGrpInfoDetailUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return userGrpInfoDetailUtility;
    }

    private SJctrEncryptionKeysUtility encryptionKeysUtility = null;
    public SJctrEncryptionKeysUtility getEncryptionKeysUtility() {
        if(encryptionKeysUtility == null){
            this.encryptionKeysUtility = new SJctrEncryptionKeysUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return encryptionKeysUtility;
    }

    private SJctrRoleInfoDetailUtility roleInfoDetailUtility = null;
    public SJctrRoleInfoDetailUtility getRoleInfoDetailUtility() {
        if(roleInfoDetailUtility == null){
            this.roleInfoDetailUtility = new SJctrRoleInfoDetailUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return roleInfoDetailUtility;
    }

    private SJctrRoleResourceInfoDetailUtility roleResourceInfoDetailUtility = null;
    public SJctrRoleResourceInfoDetailUtility getRoleResourceInfoDetailUtility() {
        if(roleResourceInfoDetailUtility == null){
            this.roleResourceInfoDetailUtility = new SJctrRoleResourceInfoDetailUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return roleResourceInfoDetailUtility;
    }

    private SJctrRsgUtility rsgUtility = null;
    public SJctrRsgUtility getRsgUtility() {
        if(rsgUtility == null){
            this.rsgUtility = new SJctrRsgUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return rsgUtility;
    }

    /**
     * The alert utility comes from the topwindow alert package but takes the same three
     * constructor arguments, so it is cached the same way as the local utilities.
     */
    private SJctrAlertUtility alertUtility = null;
    public SJctrAlertUtility getAlertUtility() {
        if(alertUtility == null){
            this.alertUtility = new SJctrAlertUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return alertUtility;
    }

    private SJctrExtAuthServerUtility extAuthServerUtility = null;
    public SJctrExtAuthServerUtility getExtAuthServerUtility() {
        if(extAuthServerUtility == null){
            this.extAuthServerUtility = new SJctrExtAuthServerUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return extAuthServerUtility;
    }

    /**
     * ローカルレプリケーションモデルのインスタンスをインスタンス化し、そのインスタンスを取得します。<BR>
     */
    private SJctrReplicationUtility replicaUtility = null;
	/**
	 * Local and TI replication utilities are separate objects with separate cache fields, so
	 * getting one never creates the other.
	 */
	public SJctrReplicationUtility getReplicationUtility() {
		if (replicaUtility == null) {
			this.replicaUtility = new SJctrReplicationUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return replicaUtility;
	}

	/**
     * TIローカルレプリケーションモデルのインスタンスをインスタンス化し、そのインスタンスを取得します。<BR>
     */
    private SJctrTiReplicationUtility tiReplicaUtility = null;
	public SJctrTiReplicationUtility getTiReplicationUtility() {
		if (tiReplicaUtility == null) {
			this.tiReplicaUtility = new SJctrTiReplicationUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return tiReplicaUtility;
	}

	private SJctrPPLicenseUtility ppLicenseUtility = null;
	public SJctrPPLicenseUtility getPPLicenseUtility() {
		// Unlike most getters, this one reads and writes the field through this, with the same
		// effect.
		if (this.ppLicenseUtility == null) {
			this.ppLicenseUtility = new SJctrPPLicenseUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return this.ppLicenseUtility;
	}

	   /**
	    * ボリュームマイグレーションモデルのインスタンスをインスタンス化し、そのインスタンスを取得します。<BR>
	    */
    private SJctrVolumeMigrationUtility vmUtility = null;
    public SJctrVolumeMigrationUtility getVmUtility() {
        if(vmUtility == null){
            this.vmUtility = new SJctrVolumeMigrationUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return vmUtility;
    }

	   /**
	    * 仮想ストレージマシンモデルのインスタンスをインスタンス化し、そのインスタンスを取得します。<BR>
	    */
    private SJctrVpmUtility virtualPartitionManagerUtility = null;
    public SJctrVpmUtility getVPMUtility() {
        if(virtualPartitionManagerUtility == null){
            this.virtualPartitionManagerUtility = new SJctrVpmUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
        }
        return virtualPartitionManagerUtility;
    }

	/**
     * リモートレプリケーションモデルのインスタンスをインスタンス化し、そのインスタンスを取得します。<BR>
     */
    private SJctrRemoteReplicationUtility remoteReplicaUtility = null;
    public SJctrRemoteReplicationUtility getRemoteReplicationUtility() {
		if (remoteReplicaUtility == null) {
			this.remoteReplicaUtility = new SJctrRemoteReplicationUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return remoteReplicaUtility;
	}

	private SJctrHaUtility haUtility = null;
	public SJctrHaUtility getHaUtility() {
		if (haUtility == null) {
			this.haUtility = new SJctrHaUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return haUtility;
	}

	private SJctrIscsiUtility iscsiUtility = null;
	public SJctrIscsiUtility getIscsiUtility() {
		if (iscsiUtility == null) {
			this.iscsiUtility = new SJctrIscsiUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return iscsiUtility;
	}

	private SJctrArrayGroupUtility arrayGroupUtility = null;
	public SJctrArrayGroupUtility getArrayGroupUtility() {
		if (arrayGroupUtility == null) {
			this.arrayGroupUtility = new SJctrArrayGroupUtility(this.dataChange, this.guidanceHandle, this.messageHandle);
		}
		return arrayGroupUtility;
	}

	/**
	 * 機能 : <BR>
	 *     エラーコードを "FFFMM-NNNNNN" 形式の表示文字列に変換します。<BR>
	 */
	public String toErrorCodeDisplay(int func, int module, int msg) {
		// Pads func to 3 digits and module to 2, adds STR_BAR, then pads msg to 6. For func 30,
		// module 5 and msg 8001 it builds "030" + "05" + "-" + "008001" = "03005-008001". Values
		// wider than their width are kept whole, so func 201, module 23, msg 107015 gives
		// "20123-107015". The assembled text is then passed to getCache with DEFAULT_CACHE before
		// it is returned.
		StringBuilder sb = new StringBuilder();
		sb.append(toPaddingZeroString(func, 3));
		sb.append(toPaddingZeroString(module, 2));
		sb.append(STR_BAR);
		sb.append(toPaddingZeroString(msg, 6));
		return getCache(sb.toString(), DEFAULT_CACHE);
	}

	public String toErrorCodeDisplay(SJctrError error) {
		// A null error gives INVALID_DISPLAY ("?") instead of a code string.
		String result = INVALID_DISPLAY;
		if (error != null) {
			result = toErrorCodeDisplay(error.getFunc(), error.getModule(), error.getMsg());
		}
		return result;
	}

	public String toErrorCodeDisplay(SJctrErrorColumnData errData) {
		// A null errData gives "?" here, and a non-null errData whose getError() is null also ends
		// as "?" through the overload above.
		String result = INVALID_DISPLAY;
		if (errData != null) {
			result = toErrorCodeDisplay(errData.getError());
		}
		return result;
	}

	/**
	 * 機能 : <BR>
	 *     モデルマネージャーが準備完了になるまで待機します。<BR>
	 */
	public static synchronized void waitModelMgrReady() {
		// The method is static synchronized, so it holds the class lock for the whole wait. While
		// it waits, callers of waitSupplierMgrReady and getCache_old on other threads block too.
		// The first phase read is used only for the start log line. The loop then re-reads the
		// status every OTHER_MGR_WAIT_TIME milliseconds and has no timeout: it ends only when the
		// phase equals 2 or when the sleep is interrupted.
		boolean flgOthrMgrReady = false;
		SJbaseSystemInterface modelSystem = (SJbaseSystemInterface) SJcSingletonManagerUty.getInstance(SJmoModelMgr.class);
		SJbaseSystemStatusInterface modelStatus = modelSystem.getStatus();
		int modelPhase = modelStatus.getPhase();
		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitModelMgrReady", "Model Status : " + modelPhase);
		while (!flgOthrMgrReady) {
			modelStatus = modelSystem.getStatus();
			modelPhase = modelStatus.getPhase();
			flgOthrMgrReady = modelPhase == 2;
			if (!flgOthrMgrReady) {
				try {
					// The sleep keeps the loop from spinning between status checks. An interrupt
					// is logged, the thread's interrupt flag is restored and the wait ends.
					Thread.sleep(OTHER_MGR_WAIT_TIME);
				} catch (InterruptedException e) {
					SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "Wait interrupted.", Integer.toString(40000));
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		// After an interrupt this line logs the last phase seen, which is not 2, so the log shows
		// whether the wait ended ready or by interrupt.
		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitModelMgrEnd", "Model Status : " + modelPhase);
	}

	/**
	 * 機能 : <BR>
	 *     データサプライヤーマネージャーが準備完了になるまで待機します。<BR>
	 */
	public static synchronized void waitSupplierMgrReady() {
		// Mirrors waitModelMgrReady for the data supplier manager. It takes the same class lock,
		// polls at the same interval, has no timeout and treats phase 2 as ready.
		boolean flgOthrMgrReady = false;
		SJbaseSystemInterface supplierSystem = (SJbaseSystemInterface) SJcSingletonManagerUty.getInstance(SJdsSupplierMgr.class);
		SJbaseSystemStatusInterface supplierStatus = supplierSystem.getStatus();
		int supplierPhase = supplierStatus.getPhase();
		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitSupplierMgrReady", "Supplier Status : " + supplierPhase);
		while (!flgOthrMgrReady) {
			supplierStatus = supplierSystem.getStatus();
			supplierPhase = supplierStatus.getPhase();
			flgOthrMgrReady = supplierPhase == 2;
			if (!flgOthrMgrReady) {
				try {
					// As in the model wait, sleeping between checks keeps the loop from spinning.
					// On an interrupt it logs, restores the thread's interrupt flag and leaves the
					// loop before phase 2 is reached.
					Thread.sleep(OTHER_MGR_WAIT_TIME);
				} catch (InterruptedException e) {
					SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "Wait interrupted.", Integer.toString(40000));
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitSupplierMgrEnd", "Supplier Status : " + supplierPhase);
	}

	//-------------------------------------------------------------------------
	//
	//
	//
	// プロパティ
	//
	//
	//
	//-------------------------------------------------------------------------

	public static final int MIN_INTEGER = -268435456;
	/**
	 * The bounds equal -2^28 and 2^28 - 1, the range of a 29-bit signed value.
	 */
	public static final int MAX_INTEGER = 268435455;
	/**
	 * Returned by the toErrorCodeDisplay overloads when given null.
	 */
	public static final String INVALID_DISPLAY = "?";
	public static final String NOTAVAILABLE_DATA = "N/A";
	public static final String STR_BAR = "-";
	public static final String STR_UNDERBAR = "_";
	/**
	 * Appended by getTsvFileName as the last part of the generated name.
	 */
	public static final String EXTENSION_TSV = ".tsv";

	// Attribute : External Volume
	public static final int VolumeType_Normal =				0x00;
	public static final int VolumeType_External =				0x01;
	public static final int VolumeType_Vvol =					0x02;
	public static final int VolumeType_AOUvol =					0x03;
	public static final int VolumeType_External_MF =			0x04;

    //HUSVM
    public static final int bOpen0V        = 13;
    public static final int bHIHSMReserve  = 1;
    public static final int bPoolVol       = 10;
    public static final int bJNLVolume     = 3;
    public static final int bSystemDisk    = 6;

	public static final String UUID_INVALID = "-";
	/**
	 * Used as the Thread.sleep argument in both wait loops, so it is in milliseconds: one status
	 * check per second.
	 */
	public static final int OTHER_MGR_WAIT_TIME = 1000;

	/**
	 * Each map's value is a WeakReference to the key string itself, so neither key nor value holds
	 * the string strongly, and an entry can be dropped once no caller still refers to that string.
	 * Only DEFAULT_CACHE and SIMPLE_NUMBER are used in this class.
	 */
	private static WeakHashMap<String, WeakReference<String>> DEFAULT_CACHE = new WeakHashMap<String, WeakReference<String>>();
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER = new WeakHashMap<String, WeakReference<String>>();
	private static WeakHashMap<String, WeakReference<String>> LDEV_ID = new WeakHashMap<String, WeakReference<String>>(65280); // 255*256
	private static WeakHashMap<String, WeakReference<String>> ARRAY_GROUP = new WeakHashMap<String, WeakReference<String>>(65280); // 255*256
	private static WeakHashMap<String, WeakReference<String>> DRIVES = new WeakHashMap<String, WeakReference<String>>(65280); // 255*256
	private static WeakHashMap<String, WeakReference<String>> CAPACITY = new WeakHashMap<String, WeakReference<String>>(256);

	/**
	 * Returns the first String instance stored for an equal key, so repeated calls for "42" can
	 * return one shared String while it is still reachable. If no entry exists, the given key
	 * becomes the stored instance. The class-level lock keeps the get and the put from
	 * interleaving between threads.
	 */
	private static synchronized String getCache_old(String key, WeakHashMap<String, WeakReference<String>> map) {
		WeakReference<String> ref = map.get(key);
		if(ref == null) {
			ref = new WeakReference<String>(key);
			map.put(key, ref);
		}
		return ref.get();
	}

	public static String toDecString(int val) {
		// For val 42 it formats "42" and returns the shared instance from SIMPLE_NUMBER; the long
		// overload below uses the same map, so an int and a long with equal digits get the same
		// instance.
		return getCache_old(Integer.toString(val), SIMPLE_NUMBER);
	}
	public static String toDecString(long val) {
		return getCache_old(Long.toString(val), SIMPLE_NUMBER);
	}
	/**
	 * Lower-case hex from Integer.toHexString, made upper-case on request, then left-padded by
	 * taking the tail of eight zeros plus the digits. For val 10, padding 4 and upper true: "A"
	 * has length 1, the buffer is "00000000A", and substring(8 - 4 + 1 = 5) is "000A". Negative
	 * values already have 8 digits (-1 gives "FFFFFFFF") and are never padded. A padding more than
	 * 8 above the digit count gives a negative start index and throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String toHexString(int val, int padding, boolean upper) {
		String ret = Integer.toHexString(val);
	    if(upper) {
	        ret = ret.toUpperCase();
	    }
	    int len = ret.length();
	    if(len < padding) {
	        StringBuilder buf = new StringBuilder();
	        buf.append("00000000");
	        buf.append(ret);
	        ret = buf.substring(8 - padding + len);
	    }
	    return ret;
	}
	public static String toHexString(int val) {
		// Eight upper-case digits, so 255 gives "000000FF".
		return toHexString(val, 8, true);
	}
	public static String toPaddingZeroString(int val, int len) {
		// Left-pads with zeros by taking the tail of ten zeros plus the digits. For val 5 and len
		// 3 the buffer is "00000000005" and substring(10 - 3 + 1 = 8) is "005". Values already at
		// least len long are returned unchanged. A len above 10 with a shorter value makes the
		// start index negative and throws StringIndexOutOfBoundsException. A minus sign counts as
		// a digit, so -5 with len 3 gives "0-5".
		String ret = Integer.toString(val);
		int curLen = ret.length();
		if (curLen < len) {
			StringBuilder buf = new StringBuilder();
			buf.append("0000000000");
			buf.append(ret);
			ret = buf.substring(10 - len + curLen);
		}
		return ret;
	}

	public static String toPaddingZeroString(short val, int len) {
		// Short variant with a five-zero buffer: val 7 and len 2 gives "000007", and substring(5 -
		// 2 + 1 = 4) is "07". A len above 5 with a shorter value throws
		// StringIndexOutOfBoundsException.
		String ret = Short.toString(val);
		int curLen = ret.length();
		if (curLen < len) {
			StringBuilder buf = new StringBuilder();
			buf.append("00000");
			buf.append(ret);
			ret = buf.substring(5 - len + curLen);
		}
		return ret;
	}
	/**
	 * 機能 : <BR>
	 *    文字→バイト列に変換する<BR>
	 * <BR>
	 * @return 文字列バイト型のバイト列
	 */
	public static byte[] toByteFromString(String uuidStr) {
		// Reads the string as pairs of hex digits, one byte per pair. "0AFF" gives {0x0A,
		// (byte)0xFF}, where 0xFF parses as 255 and byteValue turns it into -1. With an odd length
		// the last character is ignored, since size is length / 2. A pair that is not hex throws
		// NumberFormatException, and a null argument throws NullPointerException.
		int size = uuidStr.length() / 2;
		byte[] by = new byte[size];
		for (int i=0; i < size; i++) {
			by[i] = Integer.valueOf(uuidStr.substring(i*2, i*2+2), 16).byteValue();
		}
		return by;
	}

	   /**
     * 機能 : <BR>
     *  ファイル名に使用できない文字が含まれているかどうかを判定する。<BR>
     * <BR>
     * @param str 判定対象の文字列
     * @return 判定結果
     */
    private static final Pattern pattern = Pattern.compile("[^\\\\/:,;*?\"<>|]*");
    /**
     * The pattern matches only when no character of the whole string is backslash, slash, colon,
     * comma, semicolon, asterisk, question mark, double quote, less-than, greater-than or pipe. So
     * null gives false and an empty string gives true. The set differs from unusableLetter below:
     * here semicolon and double quote are rejected while tab and space are allowed.
     */
    public static boolean isUsableChar (String str) {
        if (str == null) return false;
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

	@Deprecated
	public static String convertUnitString(long num, int unit) {
		// Gives the scale-2 text of convertUnitBigDec, so 1536 with unit 1 gives "1.50", not
		// "1.5".
		BigDecimal bd3 = convertUnitBigDec(num, unit);
		return bd3.toString();
	}

	/**
	 * 機能 : <BR>
	 *     値を 1024^unit で割り、小数点以下2桁に切り捨てます。<BR>
	 *     結果が0になる場合は切り上げます。<BR>
	 */
	@Deprecated
	public static BigDecimal convertUnitBigDec(long num, int unit) {
		// The divisor is 1024^unit, and the quotient is cut to two decimals toward zero. If that
		// gives zero, it is redone rounding away from zero, so a small nonzero size never shows as
		// zero. For num 5 and unit 1, 5 / 1024 = 0.0048… cuts to 0.00 and is redone as 0.01. A num
		// of 0 stays 0.00. compareTo is used because equals would treat 0.00 and 0 as different
		// scales. Unit 0 divides by 1.
		BigDecimal bd1 = new BigDecimal(Long.toString(num, 10));
		BigDecimal bd2 = new BigDecimal(Math.pow(1024.0, unit));
		BigDecimal bd3 = bd1.divide(bd2, 2, BigDecimal.ROUND_DOWN);
		if (bd3.compareTo(new BigDecimal(0)) == 0) {
			bd3 = bd1.divide(bd2, 2, BigDecimal.ROUND_UP);
		}
		return bd3;
	}

	/**
	 * Each byte becomes two upper-case hex digits with no separator; %02X on a negative Byte
	 * prints its unsigned value, so (byte)0xFF gives "FF". An 8-byte WWN gives 16 characters and
	 * an empty array gives "". A null array throws NullPointerException in the loop.
	 */
	private static String toWWNDisplay(byte[] wwn) {
		StringBuilder buf = new StringBuilder();
		for (byte st : wwn) {
			buf.append(String.format("%02X", Byte.valueOf(st)));
		}
		return buf.toString();
	}

	public static String toWWNDisplay(SJmoWwn wwn) {
		// Formats the WWN's byte array with the private overload above; a null wwn throws
		// NullPointerException.
		return toWWNDisplay(wwn.getByWWN());
	}

	public static String toWWNDisplay(SJmoPortDetail port) {
		// Same formatting, applied to the port's WWN bytes.
		return toWWNDisplay(port.getByPortWWN());
	}

	public String getStrMaxAllowed(int max) {
		StringBuffer buf = new StringBuffer();
		// Builds " (" + guidance for GUID_MAX_ALLOWED + " " + max + ")". With guidance "Max" and
		// max 256 the result is " (Max 256)". A null guidance is concatenated as the text "null".
		buf.append(" (" + guidanceHandle.getGuidance(GUID_MAX_ALLOWED) + " ");
		buf.append(toDecString(max) + ")");
		return buf.toString();
	}

  /**
     * ガイダンス定数<br>
     */
    // Common
    public static final String GUID_MAX_ALLOWED = "MAX_ALLOWED";
    // Port
    public static final String GUID_PORT_NAME = "PORT_NAME";
    public static final String GUID_WWN = "WWN";
    public static final String GUID_INTERNAL_WWN = "INTERNAL_WWN";
    public static final String GUID_PORT_SPEED = "PORT_SPEED";
    public static final String GUID_PORT_SEC = "PORT_SEC";
  	public static final String GUID_PORT_SEC2 = "SECURITY";
    public static final String GUID_PORT_TYPE = "PORT_TYPE";
    public static final String GUID_ADDR_LOOPID = "ADDR_LOOPID";
    public static final String GUID_FC_SWITCH = "FC_SWITCH";
    public static final String GUID_CONNECTION = "CONNECTION";
    /**
     * The values are crossed relative to the names: GUID_PORT_ATTRIBUTE holds "PORT_ATTRIBUTE2"
     * and GUID_PORT_ATTRIBUTE2 holds "PORT_ATTRIBUTE". Lookups go by the value.
     */
    public static final String GUID_PORT_ATTRIBUTE = "PORT_ATTRIBUTE2";
    public static final String GUID_PORT_ATTRIBUTE2 = "PORT_ATTRIBUTE";
    // Host Group
    public static final String GUID_HG_ID = "HG_ID";
    public static final String GUID_HG_NAME = "HG_NAME";
    public static final String GUID_HM = "HM";
	public static final String GUID_HOST_NAME = "HOST_NAME";
    public static final String GUID_NUM_OF_LUN = "NUM_OF_LUN";
    public static final String GUID_HBA_WWN = "HBA_WWN";
    public static final String GUID_CMD_DEV = "CMD_DEV";
    public static final String GUID_CMD_DEVSEC = "CMD_DEV_SEC";
    public static final String GUID_NUMBER2 = "NUMBER2";
    public static final String GUID_EXPLANATION = "EXPLANATION";
    /**
     * GUID_ENABLE_DISABLE uses the key "STATUS", as do GUID_STATUS and the three external-status
     * constants below, so all five return the same guidance text.
     */
    public static final String GUID_ENABLE_DISABLE = "STATUS";
    public static final String GUID_LUN = "LUN";
    public static final String GUID_LUN_ID = "LUN_ID";
    // LDEV
    public static final String GUID_LDEV_ID = "LDEV_ID";
    public static final String GUID_LDEV_NAME = "LDEV_NAME";
    public static final String GUID_LDEV_TYPE = "LDEV_TYPE";
    public static final String GUID_EMU_TYPE = "EMU_TYPE";
    public static final String GUID_CAPACITY = "CAPACITY";
    public static final String GUID_VOLUME_ATTRIBUTE = "VOLUME_ATTRIBUTE";
    // Array Group
     public static final String GUID_AG = "AG_ID";
    public static final String GUID_RAID_LEVEL = "RAID_LEVEL";
    // LDEV
	public static final String GUID_NUM_OF_HOST = "NUM_OF_HOST";
    public static final String GUID_NEW_HOST = "NEW_HOST";
    public static final String GUID_VOL_TYPE = "VOL_TYPE";
    // User Group & Authentication
    public static final String GUID_USERAUTH = "USERAUTH";
   
    // Differential Grouping
    public static final String GUID_DG_DEF = "DG_DEF";
    // Host Group & LUN
    public static final String GUID_NUM_OF_PATH = "NUM_OF_PATH";
    // LDEV
    public static final String GUID_ACCESS_ATTRIBUTE = "ACCESS_ATTR";
    // Alerts
    public static final String GUID_UUID = "UUID";
    public static final String GUID_NEW_ALERTS = "ALERT";
    //Guidance
    public static final String GUID_MODE_NO = "MODE_NO";
    public static final String GUID_SEC_DOT = "SEC_DOT";
	// Ext Storage
    public static final String GUID_NUM_EXTPATHS = "NUM_OF_EXT_PATHS";
    public static final String GUID_NUM_EXTPATHGRPS = "NUM_OF_EXT_PATH_GROUPS";
    public static final String GUID_NUM_EXTVOLS = "NUM_OF_EXT_VOLS";
    public static final String GUID_NUM_LDEVS = "NUM_OF_LDEV";
	public static final String GUID_EXTSUBSYSTEM = "VENDOR_MODEL_SN";
	public static final String GUID_EXT_PATHGRPID = "EXT_PATH_GROUP_ID";
	public static final String GUID_EXT_PATHGRP = "EXT_PATHGROUP";
	public static final String GUID_TOP_PATH = "TOP_PATH";
	public static final String GUID_EXT_WWN = "EXT_WWN";
	public static final String GUID_QDEPTH = "QDEPTH";
	public static final String GUID_IOTOV = "IO_TOV";
	public static final String GUID_IOTOV_UNIT = "IO_TOV_UNIT";
	public static final String GUID_PATH_BLKWATCH = "PATH_BLOCKADE_WATCH";
	public static final String GUID_PATH_BLKWATCH_UNIT = "PATH_BLOCKADE_WATCH_UNIT";
	public static final String GUID_PRIORITY = "PRIORITY";
	/**
	 * Holds the same key as GUID_EXT_PATH_HIGHEST_PRIORUTY further down, so the two constants are
	 * interchangeable in lookups.
	 */
	public static final String GUID_EXT_PATH_HIGHEST_PRIORITY = "EXT_PATH_HIGHEST_PRIORUTY";
	public static final String GUID_DEVICE_NAME = "DEVICE_NAME";
	public static final String GUID_BASE_EMUTYPE = "BASE_EMU_TYPE";
	public static final String GUID_CHARACTER1 = "CHARACTER1";
	public static final String GUID_CHARACTER2 = "CHARACTER2";
	public static final String GUID_PATH_MODE = "PATH_MODE";
	public static final String GUID_CACHE_MODE = "CACHE_MODE";
	public static final String GUID_INFLOW_CONTROL = "INFLOW_CONTROL";
	public static final String GUID_CACHE_INFLOW = "CACHE_INFLOW";
	public static final String GUID_MP_BLADEID = "MP_BLADE_ID";
	public static final String GUID_CLPR = "CLPR";
	public static final String GUID_LUN_HIGHEST_PRIORITY = "LUN_HIGHEST_PRIORITY";
	public static final String GUID_TOP_LDEVID = "TOP_LDEV_ID";
	public static final String GUID_TOP_LDEVNAME = "TOP_LDEV_NAME";
	public static final String GUID_SSID = "SSID";
	public static final String GUID_STATUS = "STATUS";
	public static final String GUID_EXT_SUBSYSTEM_STATUS = "STATUS";
	public static final String GUID_EXT_PATH_STATUS = "STATUS";
	public static final String GUID_EXT_VOL_STATUS = "STATUS";
	public static final String GUID_EXT_PATH_HIGHEST_PRIORUTY = "EXT_PATH_HIGHEST_PRIORUTY";
	public static final String GUID_DISCOVERY_RSLT = "DISCOVERY_RSLT";
	public static final String GUID_EXT_PG = "EXT_PG";
	public static final String GUID_EXTERNAL3 = "EXTERNAL3";
	public static final String GUID_WWN_ISCSI_TARGET_NAME ="WWN_ISCSI_TARGET_NAME";
	public static final String GUID_EXT_IPADDRESS ="EXT_IPADDRESS";
	public static final String GUID_EXT_TCP_PORT_NUM = "EXT_TCP_PORT_NUM";
	public static final String GUID_EXT_WWN_ISCSI_TARGET_NAME = "EXT_WWN_ISCSI_TARGET_NAME";

	public static final String GUID_AUTO ="AUTO";
	public static final String GUID_YES="YES";
	public static final String GUID_NO="NO";

	//Port(iSCSI)
	public static final String GUID_DRIVE_INFO = "DRIVE_INFO";

	// 統合エラー、システム情報：Alert Event Log
	public static final String GUID_ERRORCODE = "ERROR_CODE";
	public static final String GUID_DATE = "DATE";
	public static final String GUID_ERRORLEVEL = "ERROR_LEVEL";
	// Alerts
	public static final String GUID_FCF_INDEX = "FCF_INDEX";
	public static final String GUID_FPMA = "FPMA";
	public static final String GUID_MAC_ADDRESS = "MAC_ADDRESS";
	public static final String GUID_VLAN_ID = "VLAN_ID";
	public static final String GUID_VP_INDEX = "VP_INDEX";
	public static final String GUID_VP_STATUS = "VP_STATUS";

	// host wwn
	public static final String GUID_HTRSVST = "HOST_RESERVED_STATUS";
	// exd_attr
	public static final String GUID_EXD_ATTR = "EXD_ATTRIBUTE";
	// HUSVM:Change Host Group
	public static final String GUID_LOAD_BALANCE_MODE = "LOAD_BALANCE_MODE";
	public static final String GUID_PROFILE_PATH_MODE = "PROFILE_PATH_MODE";
	public static final String GUID_ALUA_SETTABLE = "ALUA_SETTABLE";
	// Hospt Group
	public static final String GUID_ALUA_PERMIT = "ALUA_PERMIT";
	// LUN
	public static final String GUID_ASYNMETRIC_STAT = "ASYNMETRIC_STAT";

	public static final String GUID_V_STORAGE_SYSTEM = "V_STORAGE_SYSTEM" ; // VSS

	// User Group
	public static final String GUID_AUTHENTICATION = "AUTHEN";
	public static final String GUID_MODE = "MODE";

	// User Info
	public static final String GUID_USERNAME = "USER_ID";
	public static final String GUID_NUM_OF_USERS = "NUM_OF_USERS";
	
	// Authentication
	public static final String GUID_IP_ADDRESS = "IP_ADDRESS";
	public static final String GUID_ID ="ID";
	
	public static final String GUID_IPV4 ="IPV4";
	public static final String GUID_IPV6 ="IPV6";
	
	
	public static final String GUID_ISCSI_TARGET_ALIAS ="ISCSI_TARGET_ALIAS";
	public static final String GUID_ISCSI_TARGET_NAME ="ISCSI_TARGET_NAME";
	public static final String GUID_HG_NAME_IT_ALIAS = "HG_NAME_ISCSI_TARGET_ALIAS";
	public static final String GUID_HG_ID_IT_ID ="HG_ID_ISCSI_TGT_ID";
    public static final String GUID_TCP_PORT_NUM = "TCP_PORT_NUM";
	public static final String GUID_NUM_OF_ISCSI ="NUM_OF_ISCSI";
	public static final String GUID_ISCSI_MAC_ADDRESS = "MAC_ADDR";
	public static final String GUID_DELAYED_ACK = "DEL_ACK";
	public static final String GUID_SELECTIVE_ACK = "SEL_ACK";
	public static final String GUID_MTU_SIZE = "MTU_BYTE";
    public static final String GUID_MTU = "MTU";
    public static final String GUID_LINKED_MTU ="LINKED_MTU";
    
    /**
     * "MODE" is also the value of GUID_MODE and GUID_ISNSMODE, and GUID_ISNS_TCPPORTNUM shares
     * "TCP_PORT_NUM" with GUID_TCP_PORT_NUM, so each group resolves to a single guidance entry.
     */
    public static final String GUID_IPV4_MODE = "MODE";
    public static final String GUID_DEFAULT_GATEWAY = "IPV4_DEF_GATEWAY";
    public static final String GUID_SUBNET_MASK = "IPV4_SUBNET_MASK";
    
    public static final String GUID_ASSIGNED_DEFAULT_GATEWAY = "IPV6_ASSIGN_DEF_GATEWAY";
    public static final String GUID_GLOBAL_ADDRESS = "IPV6_GLOBAL_ADDR";
    public static final String GUID_LINK_LOCAL_ADDRESS = "IPV6_LINK_LOCAL_ADDR";
    public static final String GUID_SUBNET_PREFIX = "IPV6_SUBNET_PREFIX";
    public static final String GUID_KEEP_ALIVE_TIMER_SEC = "KEEP_ALIVE_TIME_SEC";
    public static final String GUID_KEEP_ALIVE_TIMER = "GUID_KEEP_ALIVE_TIMER";
    public static final String GUID_MAX_WINDOW_SIZE = "MAX_WINDOW_SIZE_KB";
    public static final String GUID_TAGGING_MODE = "VLAN_TAG_MODE";
    public static final String GUID_HBA_WWN_ISCSI_NAME = "HBA_WWN_ISCSI_NAME";
    public static final String GUID_HBA_ISCSI_NAME = "HBA_ISCSI_NAME";
    public static final String GUID_ISNSMODE = "MODE";
    public static final String GUID_ISNS_SERVER = "ISNS_SERVER";
    public static final String GUID_ISNS_TCPPORTNUM = "TCP_PORT_NUM";
    public static final String GUID_ISNS_IPADDRESS = "IP_ADDR";
    public static final String GUID_VLAN = "VLAN";
    public static final String GUID_VLAN_TAGMODE = "VLAN_TAG_MODE";
    public static final String GUID_VLAN_NAME = "VLAN_NAME";
    public static final String GUID_CHAP_AUTHN = "CHAP_AUTHEN";
    public static final String GUID_CHAP_USED = "USED";

    public static final String GUID_INTERNAL_WWN_ISCSI_NAME = "INTERNAL_WWN_ISCSI_NAME";

    //Encryption
    public static final String GUID_ENCRYPTION = "ENCRYPTION";
    public static final String GUID_POOL_ENCRYPTION = "POOL_ENCRYPTION";
    public static final String GUID_JNL_ENCRYPTION = "JNL_ENCRYPTION";
    public static final String GUID_REQUIRE = "REQUIRE";
    public static final String GUID_NOT_REQUIRE = "NOT_REQUIRE";

    // T10PI
    public static final String GUID_T10PI = "T10PI";

	//for MRC1
    public static final String GUID_ALUAMODE = "ALUA_MODE";
    public static final String GUID_T10PI_MODE = "T10PI_MODE";
    public static final String GUID_ALUAUSED = "ALUA_USED";
    public static final String GUID_ALUASTATE = "ASY_ACC_STAT";

	/**
	 * These IDs are used only to fill the async-monitor table; each row there lists function ID,
	 * module ID and message ID, in that order.
	 */
	private static final int ERR_COM_FUNC_00 = 0;
	private static final int ERR_HIC_FUNC_30 = 30;
	private static final int ERR_SN2_FUNC_201 = 201;
	private static final int ERR_RMI_PART_01       = 1;
	private static final int ERR_RISMAN_PART_02     = 2;
    private static final int ERR_RISMAN_PART_03     = 3;
	private static final int ERR_HIC_PART_05			= 5;
	private static final int ERR_MODEL_PART_23     = 23;
    private static final int ERR_DKC_ERR_4011      = 4011;
    private static final int ERR_RISMAN_ERR_2015   = 2015;
    private static final int ERR_RISMAN_ERR_2033   = 2033;
    private static final int ERR_RISMAN_ERR_5510   = 5510;
	private static final int ERR_DKC_ERR_8001          = 8001;
	private static final int ERR_FILE_ERR_6022         = 6022;
	private static final int ERR_CONFIG_ERR_8971      = 8971;
	private static final int ERR_NETWORK_ERR_107015   = 107015;

    // 回復待ちなど、非同期でイベントを送信するエラーメッセージ (ファンクションID、モジュールID、メッセージID)
    private static int msgIdContinueAsyncMonitor[][] = { {ERR_COM_FUNC_00, ERR_RMI_PART_01,     ERR_DKC_ERR_4011},	// リム回復待ち (ＤＫＣエラー) (１／４０１１)
                                                  {ERR_COM_FUNC_00, ERR_RMI_PART_01,     ERR_RISMAN_ERR_2015},// プロセッサブレード異常(PB) (１／２０１５)
                                                  {ERR_COM_FUNC_00, ERR_RISMAN_PART_03,  ERR_RISMAN_ERR_2033},// コントローラ異常(CTL ) (３／２０３３)
                                                  {ERR_COM_FUNC_00, ERR_RISMAN_PART_02,  ERR_RISMAN_ERR_5510},// パスグループ回復異常 (２／５５１０)
                                                  {ERR_HIC_FUNC_30, ERR_HIC_PART_05,  ERR_DKC_ERR_8001},// キャッシュ障害 (３０／５／８００１)
                                                  {ERR_HIC_FUNC_30, ERR_HIC_PART_05,  ERR_FILE_ERR_6022},	// ストレージサブシステムのフェイルオーバー (３０／５／６０２２)
                                                  {ERR_HIC_FUNC_30, ERR_HIC_PART_05,  ERR_CONFIG_ERR_8971},	// ストレージサブシステムのフェイルオーバー (３０／５／８９７１)
                                                  {ERR_SN2_FUNC_201,ERR_MODEL_PART_23,ERR_NETWORK_ERR_107015},// ストレージサブシステムのフェイルオーバー (２０１／２３／１０７０１５)
                                                   };
    /**
     * Scans all rows of the table in order and compares index 0 with functionId, 1 with moduleId
     * and 2 with msgId; it returns true on the first row where all three match. For example (30,
     * 5, 8001) is true, but (5, 30, 8001) is false, because the position of each value matters.
     */
    public static boolean checkSVPMessage(int functionId, int moduleId, int msgId) {
        boolean result = false;
        for(int[] msgIds : msgIdContinueAsyncMonitor){
            if(functionId==msgIds[0] && moduleId==msgIds[1] && msgId==msgIds[2]) {
                result = true;
                break;
            }
        }
        return result;
    }
 
    /**
     * 受け取ったSJmoExceptionを表示する必要があるか判断する。
     * return値がtrueの時：表示する必要なし。
     * return値がfalseの時：表示する必要あり。
     * @param cause
     * @return result
     */
    public static boolean checkSVPException(SJmoException cause) {
        boolean result;
        // A null cause counts as needing no display and returns true before any message is read.
        if(cause == null){
            return true;
        }
        SJcMessage msg = cause.getMsg();
        // The IDs are read module first but passed to checkSVPMessage in function, module, message
        // order, which is the order of the table columns.
        int moduleId = Integer.valueOf(msg.getModuleID());
        int functionId = Integer.valueOf(msg.getFunctionID());
        int msgId = Integer.valueOf(msg.getMsgID());
        
        result = SJctrComUtility.checkSVPMessage(functionId, moduleId, msgId);

        return result;
    }

	/**
	 * The pattern is yyMMdd (two-digit year, month, day) despite the field name, and it is
	 * formatted with the current date in the default time zone.
	 */
	private static SimpleDateFormat simpleDateyyDDmm = new SimpleDateFormat("yyMMdd");
	public static String getTsvFileName(String str) {
		StringBuilder buf = new StringBuilder();
		String s;
		// A null name becomes empty text, so the result is then just the date, STR_BAR and ".tsv";
		// otherwise unusable characters are replaced first. For "Port List" the result is yyMMdd +
		// "-Port_List.tsv".
		if( str != null) {
            s = SJctrComUtility.replaceUnusableLetter(str);
		} else {
			s = "";
		}
		
		String yyMMdd = simpleDateyyDDmm.format(new Date());
		buf.append(yyMMdd);
		buf.append(SJctrComUtility.STR_BAR);
		buf.append(s);
		buf.append(SJctrComUtility.EXTENSION_TSV);
		return buf.toString();
	}

    /*-------------------------------------------------------------------------
	*
	*	機能 : <BR>
	*		文字列に含まれるファイル名として使用できない文字を全て "_"に置換します。<BR>
	* 引数 :<BR>
	* 		String fileName
	*			ファイル名とする文字列
	* 	戻り値 :<BR>
	*		String
	*			変換結果文字列
	*-------------------------------------------------------------------------*/
	private static Pattern unusableLetter = Pattern.compile("[\\\\/:,*?<>|\t ]");
	static String replaceUnusableLetter(String fileName) {
		String ret = fileName;

		// Replaces each backslash, slash, colon, comma, asterisk, question mark, less-than,
		// greater-than, pipe, tab and space with "_", one character for one, so the length is
		// unchanged: "a/b c" becomes "a_b_c". Empty input stays empty; callers must not pass null,
		// which getTsvFileName prevents.
		Matcher matcher = unusableLetter.matcher(ret);
		ret = matcher.replaceAll(SJctrComUtility.STR_UNDERBAR);

		return ret;
	}
}
