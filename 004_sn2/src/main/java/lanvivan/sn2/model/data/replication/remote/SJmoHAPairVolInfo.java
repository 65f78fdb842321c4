package lanvivan.sn2.model.data.replication.remote;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * HA構成Pairに含まれるボリューム情報を扱うクラス
 */
public class SJmoHAPairVolInfo extends SJmoReplicationPairVolInfo{
	private static final long serialVersionUID = 1854877182944538621L;
    /** ペアLDEV番号 */
    private int iPairLDEV = -1;
    private int iAttribute = -1;
    /** ペアLDEV属性定義 */
    private int iPairLDEVAttribute = -1;
    /** ペアボリュームを持つController 製造番号 */
    private String strPairSN = "";
    /** ペアボリュームを持つController SSID */
    private int iPairSSID = -1;
    /** ペアボリュームを持つController ID */
    private int iPairControllerID = -1;
    /** コピー進捗率 */
    private int iCopyProgress = -1;
    /** HOST PATH情報 */
    private SJmoLuIndex pairLU = null;
    /** コピー状態 */
    private int iPairStatus = -1;
    /** PATH GROUP */
    private int iPathGroup = -1;
    /** GROUP有無 */
    private boolean bBelongSyncCTG = false;
    /** グループ番号 */
    private int iSyncCTG = -1;
    /** CopyPace */
    private int iCopyPace = -1;
    /** ペア生成日時 */
    private Date daPairCreateTime = null;
    /** ペア状態変化日時 */
    private Date daPairRenewTime = null;
    /** PairCopyTime(sec) */
    private long lPairCopyTime = -1;
    /** QuorumDir無効フラグ */
    private boolean bQuorumDisabled = false;
    /** QuorumDIR番号 */
    private int iQuorumID = -1;
    /** サスペンド種別(Fence Level 依存) */
    private int iSSWS = -1;
    /** I/Oモード */
    private int iIOMode = -1;
    /** 障害要因 */
    private int iHAErrInf = -1;
    /** ミラーID */
    private int  iMuNo = -1;
    /** 初期コピー時にエラーが起きたミラーユニットの情報 */
    private int iInitialSetting = -1;
    /** ペア障害状態 */
    private int iSuspended = -1;
    /** Queueあり/なし */
    private boolean bQueue = false;
    /** OPTIONのあるPAIRのオプションビット */
    private int[] iArrHAOption = null;
    /**
     * ミラー状態
     * 
     * #define SNM_FCA		0x00000001		ミラーA データ活性／未作成
     * #define SNM_FCL		0x00000002		ミラーA データ未活性
     * #define SNM_FCEL		0x00000004		ミラーA データ未活性閉塞
	 * #define SNM_FCAL		0x00000010		ミラーA パス活性
     * #define SNM_FCNL		0x00000020		ミラーA パス閉塞
     * #define SNM_FCB		0x00000100		ミラーB データ活性／未作成
     * #define SNM_FCBL		0x00000200		ミラーB データ未活性
     * #define SNM_FCBEL	0x00000400		ミラーB データ未活性閉塞
     * #define SNM_FCBAL	0x00001000		ミラーB パス活性
     * #define SNM_FCBNL	0x00002000		ミラーB パス閉塞
     * 
     * #define SMPL  SNM_FCA|SNM_FCAL 　　　 ボリュームは未作成で初期値 
     * #define PAIR  SNM_FCA|SNM_FCAL|SNM_FCB|SNM_FCBAL 正常なPAIR 
     * #define PSUS  SNM_FCL|SNM_FCAL|SNM_FCB|SNM_FCBAL ミラーAサスペンド
     * #define PSUS2 SNM_FCA|SNM_FCAL|SNM_FCBL|SNM_FCBAL ミラーBサスペンド
     */
    private int iGroupStatus = -1;
    /** インデックスキー */
    private String strIndexKey = "";
	/**
	 * コンストラクタ
	 */
	public SJmoHAPairVolInfo() {
		super();
	}
	
	/**
	 * RMIデータからモデル構築時に利用するコンストラクタ
	 * @param rmiPairSummary
	 */
	public SJmoHAPairVolInfo(RJiHAget1PairSummary rmiPairSummary) {
		// The same ParsePosition serves both date fields, so its index must be reset to 0 before
		// the second parse. Its error index is cleared as well, so a failed first parse does not
		// affect the second check.
		ParsePosition pos = new ParsePosition(0);
		// "HH" is the 0-23 hour of day, so "01/02/2020 13:00:00" and noon times parse as given.
		DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		if (rmiPairSummary != null) {
			// The pair LDEV packs three bytes. For 0x012A3F this yields LDKC 0x01, CU 0x2A and
			// LDEV 0x3F, and anything above bit 23 is dropped.
			setSLdkc((short)((rmiPairSummary.getPairLDEV()>>16)&0xff));
			setSCu((short)((rmiPairSummary.getPairLDEV()>>8)&0xff));
			setSLdev((short)(rmiPairSummary.getPairLDEV()&0xff));
			setIPairLDEV(rmiPairSummary.getPairLDEV());
			setIAttribute(rmiPairSummary.getAttr());
			setIPairLDEVAttribute(rmiPairSummary.getPairLDEVAttr());
			setStrPairSN(rmiPairSummary.getPairSN());
			setIPairSSID(rmiPairSummary.getPairSSID());
			setIPairModel(rmiPairSummary.getPairModel());
			// getPairLU() is dereferenced with no null check, so a summary without LU data throws
			// a NullPointerException here.
			SJmoLuIndex luIndex = new SJmoLuIndex();
			luIndex.setSPort((short)rmiPairSummary.getPairLU().getPortNo());
			luIndex.setSHostGroup((short)rmiPairSummary.getPairLU().getGroupNo());
			luIndex.setILUN(rmiPairSummary.getPairLU().getLUN());
			setPairLU(luIndex);
			setIPairStatus(rmiPairSummary.getPairStatus());
			setIPathGroup(rmiPairSummary.getPathGrp());
			setBHasGroup(rmiPairSummary.hasGroup());
			setIGroup(rmiPairSummary.getGroup());
			setICorrespondRate(rmiPairSummary.getCorrespondRate());
			setICopyPace(rmiPairSummary.getCopyPace());
			if (rmiPairSummary.getCreatePairAt() != null) {
				// The date is set only when the error index is -1. On failure the field keeps its
				// previous value, null for a new object.
				Date daPairCreateTime = df.parse(rmiPairSummary.getCreatePairAt(), pos);
				if (pos.getErrorIndex() == -1) {
					setDaPairCreateTime(daPairCreateTime);
				}
			} else {
				SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "Constructor", "CreatePairAt is Null.");
			}
			if (rmiPairSummary.getStatusChangeAt() != null) {
				pos.setIndex(0);
				pos.setErrorIndex(-1);
				Date daPairRenewTime = df.parse(rmiPairSummary.getStatusChangeAt(), pos);
				if (pos.getErrorIndex() == -1) {
					setDaPairRenewTime(daPairRenewTime);
				}
			} else {
				SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "Constructor", "StatusChangeAt is Null.");
			}
			String strPairCopyTime = rmiPairSummary.getCopyCompleteTime();
			if (strPairCopyTime != null) {
				String[] strAry = strPairCopyTime.split(":");
				// A malformed value such as "1:2", "::5" or "1:2:3:4" leaves lPairCopyTime at -1
				// and logs nothing.
				if (strAry.length != 3 || strAry[0].length() == 0 || strAry[1].length() == 0 || strAry[2].length() == 0) {
					// 何もしない
				} else {
					try {
						long lHour = Long.parseLong(strAry[0]);
						long lMin = Long.parseLong(strAry[1]);
						long lSec = Long.parseLong(strAry[2]);
						// Example: "01:02:03" gives 3 + 2*60 + 1*3600 = 3723 seconds. Negative
						// parts like "-1" are accepted and summed as given.
						long lPairCopyTime = lSec + lMin * 60 + lHour * 60 * 60;
						setLPairCopyTime(lPairCopyTime);
					} catch (NumberFormatException e) {
						SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "Constructor", "CopyCompleteTime is invalid. (" + rmiPairSummary.getCopyCompleteTime() + ")");
					}
				}
			} else {
				SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "Constructor", "PairCopyTime is Null.");
			}
			setBQuorumDisabled(rmiPairSummary.isQuorumDisabled());
			setIQuorumID(rmiPairSummary.getQuorumID());
			setISSWS(rmiPairSummary.isSSWS());
			setIIOMode(rmiPairSummary.getIOMode());
			setIObstacle(rmiPairSummary.getObstacle());
			setIMuNo(rmiPairSummary.getMirror());
			setIInitialSetting(rmiPairSummary.getiInitialSetting());
			setISuspended(rmiPairSummary.getiSuspended());
			setBQueue(rmiPairSummary.isQueue());
			setOption(rmiPairSummary.getOption());
			// Reached only with a non-null summary. A null summary takes the else branch and
			// throws, so every constructed object has these fields copied.
			setIGroupStatus(rmiPairSummary.getGroupStatus());
		} else {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, this.getClass().getSimpleName(), "Constructor");
		}
	}
	/**
	 * @return iPairLDEV
	 */
	public int getIPairLDEV() {
		return iPairLDEV;
	}
	/**
	 * @return iAttribute
	 */
	public int getIAttribute() {
		return iAttribute;
	}
	/**
	 * @return iPairLDEVAttribute
	 */
	public int getIPairLDEVAttribute() {
		return iPairLDEVAttribute;
	}
	/**
	 * @return strPairSN
	 */
	public String getStrPairSN() {
		return strPairSN;
	}
	/**
	 * @return iPairSSID
	 */
	public int getIPairSSID() {
		return iPairSSID;
	}
	/**
	 * @return iPairControllerID
	 */
	public int getIPairModel() {
		return iPairControllerID;
	}
	/**
	 * @return 相手側LU情報
	 */
	public SJmoLuIndex getPairLU() {
		return pairLU;
	}
	/**
	 * @return iPairStatus
	 */
	public int getIPairStatus() {
		return iPairStatus;
	}
	/**
	 * @return iPathGroup
	 */
	public int getIPathGroup() {
		return iPathGroup;
	}
	/**
	 * @return bBelongSyncCTG
	 */
	public boolean hasGroup() {
		return bBelongSyncCTG;
	}
	/**
	 * @return iSyncCTG
	 */
	public int getIGroup() {
		return iSyncCTG;
	}
	/**
	 * @return iCopyProgress
	 */
	public int getICorrespondRate() {
		return iCopyProgress;
	}
	/**
	 * @return iCopyPace
	 */
	public int getICopyPace() {
		return iCopyPace;
	}
	/**
	 * @return daPairCreateTime
	 */
	public Date getDaPairCreateTime() {
		return daPairCreateTime;
	}
	/**
	 * @return daPairRenewTime
	 */
	public Date getDaPairRenewTime() {
		return daPairRenewTime;
	}
	/**
	 * @return lPairCopyTime(sec)
	 */
	public long getLPairCopyTime() {
		return lPairCopyTime;
	}
	/**
	 * @return bQuorumDisabled
	 */
	public boolean isQuorumDisabled() {
		return bQuorumDisabled;
	}
	/**
	 * @return iQuorumID
	 */
	public int getIQuorumID() {
		return iQuorumID;
	}
	/**
	 * @return iSSWS
	 */
	public int getISSWS() {
		return iSSWS;
	}
	/**
	 * @return iIOMode
	 */
	public int getIIOMode() {
		return iIOMode;
	}

	/**
	 * ペア障害要因を取得
	 * @return
	 */
	public int getIObstacle() {
		return iHAErrInf;
	}
	/**
	 * ミラーIDを取得(HVS用)
	 * @return
	 */
	public int getIMuNo() {
		return iMuNo;
	}
	/**
	 * 初期コピー時にエラーが起きたミラーユニットの情報を取得
	 * @return
	 */
	public int getIInitialSetting() {
		return iInitialSetting;
	}
	/**
	 * ペア障害状態を取得
	 * @return
	 */
	public int getISuspended() {
		return iSuspended;
	}
	/**
	 * Queueあり/なしを取得
	 * @return
	 */
	public boolean isQueue() {
		return bQueue;
	}
	/**
	 * オプションビットを取得
	 * @return
	 */
	public int[] getOption() {
		return iArrHAOption;
	}
	/**
	 * ミラー状態を取得
	 * @return
	 * <pre>
	 * #define SNM_FCA		0x00000001		ミラーA データ活性／未作成
	 * #define SNM_FCL		0x00000002		ミラーA データ未活性
	 * #define SNM_FCEL		0x00000004		ミラーA データ未活性閉塞
	 * #define SNM_FCAL		0x00000010		ミラーA パス活性
	 * #define SNM_FCNL		0x00000020		ミラーA パス閉塞
	 * #define SNM_FCB		0x00000100		ミラーB データ活性／未作成
	 * #define SNM_FCBL		0x00000200		ミラーB データ未活性
	 * #define SNM_FCBEL	0x00000400		ミラーB データ未活性閉塞
	 * #define SNM_FCBAL	0x00001000		ミラーB パス活性
	 * #define SNM_FCBNL	0x00002000		ミラーB パス閉塞
	 * 
	 * #define SMPL  SNM_FCA|SNM_FCAL　　　ボリュームは未作成で初期値
	 * #define PAIR  SNM_FCA|SNM_FCAL|SNM_FCB|SNM_FCBAL 正常なPAIR
	 * #define PSUS  SNM_FCL|SNM_FCAL|SNM_FCB|SNM_FCBAL ミラーAサスペンド
	 * #define PSUS2 SNM_FCA|SNM_FCAL|SNM_FCBL|SNM_FCBAL ミラーBサスペンド
	 * </pre>
	 */
	public int getIGroupStatus() {
		return iGroupStatus;
	}
	/**
	 * ボリューム番号
	 * @param ldkc 設定するLdkc
	 */
	public void setSLdkc(short ldkc) {
		// Setters whose values feed toString() clear the cached key, so the next toString()
		// rebuilds it.
		super.setSLdkc(ldkc);
		strIndexKey = "";
	}
	/**
	 * @param cu 設定するCu
	 */
	public void setSCu(short cu) {
		super.setSCu(cu);
		strIndexKey = "";
	}
	/**
	 * @param sLdev 設定するLdev
	 */
	public void setSLdev(short sLdev) {
		super.setSLdev(sLdev);
		strIndexKey = "";
	}
	/**
	 * @param alPVolIndex 設定するプライマリボリューム情報
	 */
	public void setAlPVolIndex(ArrayList<? extends SJmoLdevIndex> alPVolIndex) {
		super.setAlPVolIndex(alPVolIndex);
		strIndexKey = "";
	}
	/**
	 * @param pairLDEV 設定する iPairLDEV
	 */
	public void setIPairLDEV(int pairLDEV) {
		// This setter does not clear the cached key because toString() does not use iPairLDEV.
		iPairLDEV = pairLDEV;
	}
	/**
	 * @param attribute 設定する iAttribute
	 */
	public void setIAttribute(int attribute) {
		iAttribute = attribute;
	}
	/**
	 * @param pairLDEVAttribute 設定する iPairLDEVAttribute
	 */
	public void setIPairLDEVAttribute(int pairLDEVAttribute) {
		iPairLDEVAttribute = pairLDEVAttribute;
	}
	/**
	 * @param strPairSN 設定する strPairSN
	 */
	public void setStrPairSN(String strPairSN) {
		// The serial number is part of the cached key, so the key is cleared here as well.
		this.strPairSN = strPairSN;
		strIndexKey = "";
	}
	/**
	 * @param pairSSID 設定する iPairSSID
	 */
	public void setIPairSSID(int pairSSID) {
		iPairSSID = pairSSID;
	}
	/**
	 * @param iPairControllerID 設定する iPairControllerID
	 */
	public void setIPairModel(int iPairControllerID) {
		// The controller ID is the first part of the cached key, so changing it clears the key.
		this.iPairControllerID = iPairControllerID;
		strIndexKey = "";
	}
	/**
	 * @param pairLU 設定する相手側LU情報
	 */
	public void setPairLU(SJmoLuIndex pairLU) {
		this.pairLU = pairLU;
	}
	/**
	 * @param pairStatus 設定する iPairStatus
	 */
	public void setIPairStatus(int pairStatus) {
		iPairStatus = pairStatus;
	}
	/**
	 * @param pathGroup 設定する iPathGroup
	 */
	public void setIPathGroup(int pathGroup) {
		iPathGroup = pathGroup;
	}
	/**
	 * @param belongSyncCTG 設定する bBelongSyncCTG
	 */
	public void setBHasGroup(boolean belongSyncCTG) {
		bBelongSyncCTG = belongSyncCTG;
	}
	/**
	 * @param syncCTG 設定する iSyncCTG
	 */
	public void setIGroup(int syncCTG) {
		iSyncCTG = syncCTG;
	}
	/**
	 * @param copyProgress 設定する iCopyProgress
	 */
	public void setICorrespondRate(int copyProgress) {
		iCopyProgress = copyProgress;
	}
	/**
	 * @param copyPace 設定する iCopyPace
	 */
	public void setICopyPace(int copyPace) {
		iCopyPace = copyPace;
	}
	/**
	 * @param daPairCreateTime 設定する daPairCreateTime
	 */
	public void setDaPairCreateTime(Date daPairCreateTime) {
		this.daPairCreateTime = daPairCreateTime;
	}
	/**
	 * @param daPairRenewTime 設定する daPairRenewTime
	 */
	public void setDaPairRenewTime(Date daPairRenewTime) {
		this.daPairRenewTime = daPairRenewTime;
	}
	/**
	 * @param pairCopyTime 設定する lPairCopyTime(sec)
	 */
	public void setLPairCopyTime(long pairCopyTime) {
		lPairCopyTime = pairCopyTime;
	}
	/**
	 * @param quorumDisabled 設定する bQuorumDisabled
	 */
	public void setBQuorumDisabled(boolean quorumDisabled) {
		bQuorumDisabled = quorumDisabled;
	}
	/**
	 * @param quorumID 設定する iQuorumID
	 */
	public void setIQuorumID(int quorumID) {
		iQuorumID = quorumID;
	}
	/**
	 * @param ssws 設定する iSSWS
	 */
	public void setISSWS(int ssws) {
		iSSWS = ssws;
	}
	/**
	 * @param IOMode 設定する iIOMode
	 */
	public void setIIOMode(int IOMode) {
		iIOMode = IOMode;
	}
	/**
	 * @param haErrInf 設定する iHAErrInf
	 */
	public void setIObstacle(int haErrInf) {
		iHAErrInf = haErrInf;
	}
	/**
	 * 設定する ミラーID
	 * @param muNo
	 */
	public void setIMuNo(int muNo) {
		this.iMuNo = muNo;
	}
	/**
	 * 初期コピー時にエラーが起きたミラーユニットID
	 * @param initialSetting
	 */
	public void setIInitialSetting(int initialSetting) {
		iInitialSetting = initialSetting;
	}
	/**
	 * 設定するペア障害状態を設定
	 * @param suspended
	 */
	public void setISuspended(int suspended) {
		iSuspended = suspended;
	}
	/**
	 * 設定するQueueあり/なし
	 * @param queue
	 */
	public void setBQueue(boolean queue) {
		bQueue = queue;
	}
	/**
	 * 設定するオプションビット
	 * @param option
	 */
	public void setOption(int[] option) {
		// The array is stored as given, so the caller and this object share it.
		this.iArrHAOption = option;
	}
	/**
	 * 設定するミラー状態
	 * @param groupStatus
	 */
	public void setIGroupStatus(int groupStatus) {
		this.iGroupStatus = groupStatus;
	}
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object keyObj) {
		int iRet = 0;
		if (keyObj instanceof SJmoHAPairVolInfo) {
			try {
				SJmoHAPairVolInfo target = (SJmoHAPairVolInfo)keyObj;
				iRet = iPairControllerID - target.iPairControllerID;
				if (iRet == 0) {
					int iSn = Integer.parseInt(strPairSN);
					int iKeySN = Integer.parseInt(target.strPairSN);
					iRet = iSn - iKeySN;
					if (iRet == 0) {
						// Equal controller and serial fall through to the volume index inherited
						// from the base class.
						iRet = this.getIndex() - target.getIndex();
						if (iRet == 0) {
							// 以降比較で後半が数字と文字だと文字の方が大きく出る
							if (getPVolIndex() != null && target.getPVolIndex() != null) {
								// Both primary volumes are null-checked before comparing.
								iRet = this.getPVolIndex().getIndex() - target.getPVolIndex().getIndex();
							}
						}
					}
				}
			} catch (NumberFormatException e) {
				// Snが数字でない場合はStringの比較に入る
				iRet = toString().compareTo(keyObj.toString());
			}
		} else {
			iRet = toString().compareTo(keyObj.toString());
		}
		return iRet;
	}

	/**
	 * @return index
	 */
	public String toString() {
		// An empty key means the key is not built yet. It is built lazily and cached until a
		// key-related setter clears it.
		if (strIndexKey.length() != 0) {
			return strIndexKey;
		} else {
			try {
				// Key layout: controller ID as 2 hex digits, serial as 8 hex digits, then this
				// volume's key, then the primary volume key if one is set.
				String strPairModel = SJmoUtility.itoh(iPairControllerID, 2);
				String strSn = SJmoUtility.itoh(Integer.parseInt(strPairSN), 8);
				String strPVolIndex = "";
				if (getPVolIndex() != null) {
					strPVolIndex = getPVolIndex().getIndexKey();
				}
				strIndexKey = strPairModel + strSn + getIndexKey() + strPVolIndex;
			} catch (NumberFormatException e) {
				// After a failed parse the key stays empty, so each later call retries and logs
				// again.
				SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "toString", "strPairSN is invalid. (" + strPairSN + ")");
			}
			return strIndexKey;
		}
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.volume.SJmoLdevIndex#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// Only pairLU gets its own copy. The option array and the Date fields stay shared with the
		// original.
		SJmoHAPairVolInfo cloneObj = (SJmoHAPairVolInfo)super.clone();
		if (cloneObj.getPairLU() != null) {
			cloneObj.setPairLU((SJmoLuIndex)cloneObj.getPairLU().clone());
		}
		return cloneObj;
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo#clone(byte)
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Applies the data mode to a full copy, leaving this object unchanged.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
