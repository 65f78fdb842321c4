package lanvivan.sn2.model.data.replication.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**************************************************************************************************
 * Class Name     SJmoLocalReplicationPairVolInfo
 * Description    ペア情報クラス
 **************************************************************************************************/
public class SJmoLocalReplicationPairVolInfo extends SJmoReplicationPairVolInfo {
	private static final long serialVersionUID = -9190682277199814248L;

	/** FC関係 */
	private int iFcRelation = -1;
	/** ペアステータス */
	private short sPairStatus = -1;
	/** スナップショット取得日時 */
	private Date snapShotDate = new Date();
	/** ミラー識別番号 */
	private short sMuNum = -1;
	/** コンシステンシーグループ番号 */
	private short sCtgId = -1;
	/** プール番号 */
	private int iSVolPoolId = -1;
	/** Copy Pace */
	private short sCopyPace = -1;
	/** Write History */
	private short sWriteHist = -1;
	/** SVOL Hide Mode */
	private short sHideMode = -1;
	/** スナップショット用プールの状態 */
	private short sSnapshotPoolStatus = -1;
	/** スナップショット用p-volプール使用容量 */
	private long lPVolUsedPool = -1;
	/** スナップショット用s-volプール使用容量 */
	private long lSVolUsedPool = -1;
	/** TrueCopyのペア状態の進捗状況 */
	private short sPairRate = -1;
	/** 拡張スナップショット情報 */
	private int iSnapshotInfo = -1;
	/** Snapshot Set Id */
	private int iSnapshotSetId = -1;
	/** ＰVOLのみの情報の場合ON **/
	private boolean siPFlg = false;
	/** ＳVOLのみの情報の場合ON **/
	private boolean siSFlg = false;
	/** Quick Shadowを利用しているP-VOLのみの情報の場合ON **/
	private boolean qsPFlg = false;
	/** Quick Shadowを利用しているのS-VOLのみの情報の場合ON **/
	private boolean qsSFlg = false;
	/** Stat Option Bit15-1 */
	private short sStatOpt = 0;
	/** ペアを実行した時のデータの状態（Stat Option Bit0） **/
	private short sStatusOpt = -1;

	/** スマートティアのリバランス作業進捗状態 */
	private short sTierRebalanceTIPVolStatus = -1;

	/** スマートティアのシュリンク作業進捗状態 */
	private short sTierShrinkTIPVolStatus = -1;

	/**
	 * コンストラクタ(MRCFgetPairLdev)
	 * 
	 * <pre>
	 * コンストラクタ
	 * </pre>
	 * 
	 * @param pairPvol ペア情報 (P-VOL)
	 */
	public SJmoLocalReplicationPairVolInfo(MRCFgetPairLdev pairPvol) {
		// Builds the P-VOL side. The S-VOL index list is collected from the entries in the pair
		// information list.
		super();

		if (null != pairPvol) {
			ArrayList<SJmoLdevIndex> ldIdxList = new ArrayList<SJmoLdevIndex>();
			SJmoLdevIndex ldIdx = null;
			MRCFgetPairInfEx pairInf = null;
			setLdevIndex(pairPvol.getSLDKC(), pairPvol.getSCU(),
					pairPvol.getSLDEV());

			// Fc関係
			iFcRelation = pairPvol.getIFcRelation();

			// ペア情報全体でループ
			for (int iPairCnt = 0; iPairCnt < pairPvol.getAlPairInf().size(); iPairCnt++) {

				// Null entries are logged and skipped, so the S-VOL list can be shorter than the
				// pair information list.
				if (null != pairPvol.getAlPairInf().get(iPairCnt)) {

					// The cast assumes every non-null entry is an MRCFgetPairInfEx. Any other type
					// throws ClassCastException. Entries whose kind is 2 are left out of the S-VOL
					// list.
					pairInf = (MRCFgetPairInfEx) pairPvol.getAlPairInf().get(iPairCnt);

					// 種別が2以外の場合のみ追加
					if (pairInf.getKind() != 2) {

						ldIdx = new SJmoLdevIndex();
						ldIdx.setLdevIndex(pairInf.getSLDKC(),
								pairInf.getSCU(), pairInf.getSLDEV());

						// The list is sorted before it is stored, so its order does not depend on
						// the order of the source list.
						ldIdxList.add(ldIdx);
					}
				} else {
					// S-VOLの情報が設定できない
					SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
							"Constructor(MRCFgetPairLdev)",
							"S-VOL Info null");
				}
			}

			// ソート
			Collections.sort(ldIdxList);

			// S-VOLリスト確定
			super.setAlSVolIndex(ldIdxList);

			// フラグ
			siPFlg = true;

		} else {
			// A null argument is never turned into an empty object. The exception built here is
			// thrown.
			throw SJmoUtility
					.getException(
							SJmoDataMacro_IF.ERR_FUNC_SN2,
							SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
							SJmoDataMacro_IF.ERR_MSG_PARAM,
							"SJmoLocalReplicationPairVolInfo",
							"SJmoLocalReplicationPairVolInfo(MRCFgetPairLdev)");
		}
	}

	/**
	 * コンストラクタ(MRCFgetPairInfEx)
	 * 
	 * <pre>
	 * コンストラクタ
	 * </pre>
	 * 
	 * @param pairSVol ペア情報 (S-VOL)
	 */
	public SJmoLocalReplicationPairVolInfo(MRCFgetPairInfEx pairSVol) {
		super();

		if (null != pairSVol) {
			setLdevIndex(pairSVol.getSLDKC(), pairSVol.getSCU(),
					pairSVol.getSLDEV());
			setSMuNum(pairSVol.getMuNum());
			setSPairStatus(pairSVol.getPairStatus());
			setSWriteHist(pairSVol.getWriteHist());
			setSCopyPace(pairSVol.getCopyPace());
			setSHideMode(pairSVol.getHideMode());
			setSCtgId(pairSVol.getSplitGrp());
			// The raw Stat Option word is split into two fields. Bits 15-1 are kept in sStatOpt,
			// and bit 0 is kept in sStatusOpt. For example, 0x0007 gives sStatOpt 0x0006 and
			// sStatusOpt 0x0001.
			setStatOpt((short) (pairSVol.getSStatOpt() & (short)0xfffe));
			setSStatusOpt((short) (pairSVol.getSStatOpt() & (short)0x0001));

			// フラグ
			siSFlg = true;

		} else {
			throw SJmoUtility
					.getException(
							SJmoDataMacro_IF.ERR_FUNC_SN2,
							SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
							SJmoDataMacro_IF.ERR_MSG_PARAM,
							"SJmoLocalReplicationPairVolInfo",
							"SJmoLocalReplicationPairVolInfo(MRCFgetPairInfEx)");
		}
	}

	/**
	 * コンストラクタ(クイックシャドウ)
	 * 
	 * <pre>
	 * コンストラクタ
	 * </pre>
	 * 
	 * @param qsPairInf ペア情報 (MRCFgetQSPairLdev)
	 */
	public SJmoLocalReplicationPairVolInfo(MRCFgetQSPairLdev qsPairInf,
			boolean pFlg, boolean sFlg) {
		super();

		RJiLDEVIndex pairLdIdx = null;
		SJmoLdevIndex ldIdx = null;

		// pFlg and sFlg are independent, and both branches run when both are true. In that case
		// the sFlg branch overwrites the LDEV index and iSnapshotInfo set by the pFlg branch.
		if (null != qsPairInf) {

			// ＰVOL側
			if (pFlg) {

				// PAIR LDEV INDEX
				pairLdIdx = qsPairInf.getPairLdevIndex();

				// A null pair LDEV index is only logged. The LDEV index of this object stays at
				// its default value.
				if (null != pairLdIdx) {
					setLdevIndex(pairLdIdx.getSLDKC(), pairLdIdx.getSCU(),
							pairLdIdx.getSLDEV());
				} else {
					SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
							"SJmoLocalReplicationPairVolInfo(MRCFgetQSPairLdev)",
									"Pair Ldev Index = null");
				}

				// Used Capacity pPool ReadDirect
				setLPVolUsedPool(qsPairInf.getLPVolUsedPool());

				// 拡張スナップショット情報
				iSnapshotInfo = qsPairInf.getIExSnapshotInfo();

				// S-VOL情報

				ldIdx = new SJmoLdevIndex();
				// qsPairInfo.getLdevIndex() is not checked for null here. The S-VOL list is cast
				// to a raw ArrayList before the add, so it must be an ArrayList. The list is
				// sorted again after each add.
				ldIdx.setLdevIndex(qsPairInf.getLdevIndex().getSLDKC(),
						qsPairInf.getLdevIndex().getSCU(),
						qsPairInf.getLdevIndex().getSLDEV());

				((ArrayList) getAlSVolIndex()).add(ldIdx);

				// ソート
				Collections.sort(getAlSVolIndex());

				qsPFlg = true;

			}

			if (sFlg) {

				// PAIR LDEV INDEX
				pairLdIdx = qsPairInf.getPairLdevIndex();

				// When the pair index is null, the P-VOL index is left unset, but the rest of the
				// S-VOL data is still filled in.
				if (null != pairLdIdx) {

					ldIdx = new SJmoLdevIndex();
					ldIdx.setLdevIndex(pairLdIdx.getSLDKC(),
							pairLdIdx.getSCU(), pairLdIdx.getSLDEV());
					setPVolIndex(ldIdx);

				} else {
					SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
							"SJmoLocalReplicationPairVolInfo(MRCFgetQSPairLdev)",
									"Pair Ldev Index = null");
				}

				setLdevIndex(qsPairInf.getLdevIndex().getSLDKC(), qsPairInf
						.getLdevIndex().getSCU(), qsPairInf.getLdevIndex()
						.getSLDEV());
				setSMuNum(qsPairInf.getSMuNum());
				setSPairStatus((short) qsPairInf.getIPairStatus());
				setSWriteHist(qsPairInf.getSWriteHist());
				setSHideMode(qsPairInf.getSSvolHide());
				setSCtgId(qsPairInf.getSCtgId());
				setLSVolUsedPool(qsPairInf.getLSVolUsedPool());
				setISVolPoolId(qsPairInf.getSPoolId());
				setSnapShotDate(qsPairInf.getSnapshotDate());
				sSnapshotPoolStatus = qsPairInf.getSPoolStatus();
				sPairRate = qsPairInf.getSPairRate();
				iSnapshotInfo = qsPairInf.getIExSnapshotInfo();
				setISnapshotSetId(qsPairInf.getSSnapshotSetID());

				qsSFlg = true;
			}

		} else {
			throw SJmoUtility
					.getException(
							SJmoDataMacro_IF.ERR_FUNC_SN2,
							SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
							SJmoDataMacro_IF.ERR_MSG_PARAM,
							"SJmoLocalReplicationPairVolInfo",
							"SJmoLocalReplicationPairVolInfo(MRCFgetQSPairLdev)");
		}
	}

	/**
	 * インスタンス生成時の差分特定情報を持つためのコンストラクタ
	 *
	 * @param byDiffKind 差分情報ID
	 */
	public SJmoLocalReplicationPairVolInfo(byte byDiffKind) {
		// Holds only the diff mode. No pair data or side flags are set, so the merge methods copy
		// nothing flag-dependent from such an instance.
		super();

		// データ差分処理のためのインスタンス属性設定
		setIDataMode(byDiffKind);
	}

	/**
	 * ペアステータスを返す
	 *
	 * @return ペアステータス
	 */
	public short getSPairStatus() {
		return sPairStatus;
	}

	/**
	 * ペアステータスを設定
	 *
	 * @param pairStatus ペアステータス
	 */
	public void setSPairStatus(short pairStatus) {
		sPairStatus = pairStatus;
	}

	/**
	 * スナップショット取得日時を返す
	 *
	 * @return スナップショット取得日時
	 */
	public Date getSnapShotDate() {
		return snapShotDate;
	}

	/**
	 * スナップショット取得日時を設定
	 *
	 * @param snapShotDate スナップショット取得日時
	 */
	public void setSnapShotDate(Date snapShotDate) {
		this.snapShotDate = snapShotDate;
	}

	/**
	 * ミラー識別番号を返す
	 *
	 * @return ミラー識別番号
	 */
	public short getSMuNum() {
		return sMuNum;
	}

	/**
	 * ミラー識別番号を設定
	 *
	 * @param muNum ミラー識別番号
	 */
	public void setSMuNum(short muNum) {
		sMuNum = muNum;
	}

	/**
	 * コンシステンシーグループID
	 *
	 * @return sCtgId コンシステンシーグループID
	 */
	public short getSCtgId() {
		return sCtgId;
	}

	/**
	 * コンシステンシーグループIDを設定
	 *
	 * @param ctgId コンシステンシーグループID
	 */
	public void setSCtgId(short ctgId) {
		sCtgId = ctgId;
	}

	/**
	 * スナップショットデータを格納するプールのプール番号を返す
	 *
	 * @return プール番号
	 */
	public int getISVolPoolId() {
		return iSVolPoolId;
	}

	/**
	 * スナップショットデータを格納するプールのプール番号を設定
	 *
	 * @param volPoolId 　プール番号
	 */
	public void setISVolPoolId(int volPoolId) {
		iSVolPoolId = volPoolId;
	}

	/**
	 * Copy Paceを返す
	 *
	 * @return Copy Pace
	 */
	public short getSCopyPace() {
		return sCopyPace;
	}

	/**
	 * Copy Paceを設定
	 *
	 * @param copyPace Copy Pace
	 */
	public void setSCopyPace(short copyPace) {
		sCopyPace = copyPace;
	}

	/**
	 * Write Historyを返す
	 *
	 * @return Write History
	 */
	public short getSWriteHist() {
		return sWriteHist;
	}

	/**
	 * Write Historyを設定
	 *
	 * @param writeHist Write History
	 */
	public void setSWriteHist(short writeHist) {
		sWriteHist = writeHist;
	}

	/**
	 * SVOL Hide Modeを返す
	 *
	 * @return SVOL Hide Mode
	 */
	public short getSHideMode() {
		return sHideMode;
	}

	/**
	 * SVOL Hide Modeを設定
	 *
	 * @param hideMode SVOL Hide Mode
	 */
	public void setSHideMode(short hideMode) {
		sHideMode = hideMode;
	}

	/**
	 * プールのプール使用容量(P-VOL)を返す
	 *
	 * @return プール使用容量(P-VOL)
	 */
	public long getLPVolUsedPool() {
		return lPVolUsedPool;
	}

	/**
	 * プールのプール使用容量(P-VOL)を設定
	 *
	 * @param volUsedPool プール使用容量(P-VOL)
	 */
	public void setLPVolUsedPool(long volUsedPool) {
		this.lPVolUsedPool = volUsedPool;
	}

	/**
	 * プールのプール使用容量(S-VOL)を返す
	 *
	 * @return プール使用容量(S-VOL)
	 */
	public long getLSVolUsedPool() {
		return lSVolUsedPool;
	}

	/**
	 * プールのプール使用容量(S-VOL)を設定
	 *
	 * @param volUsedPool プール使用容量(S-VOL)
	 */
	public void setLSVolUsedPool(long volUsedPool) {
		this.lSVolUsedPool = volUsedPool;
	}

	/**
	 * TrueCopyのペア状態の進捗状況を返す
	 *
	 * @return TrueCopyのペア状態の進捗状況
	 */
	public short getSPairRate() {
		return sPairRate;
	}

	/**
	 * TrueCopyのペア状態の進捗状況を設定
	 *
	 * @param pairRate TrueCopyのペア状態の進捗状況
	 */
	public void setSPairRate(short pairRate) {
		sPairRate = pairRate;
	}

	/**
	 * 拡張スナップショット情報を設定
	 *
	 * @param snapshotInfo スナップショット情報
	 */
	public void setISnapshotInfo(int snapshotInfo) {
		iSnapshotInfo = snapshotInfo;
	}

	/**
	 * Snapshot Set ID返す
	 *
	 * @return Snapshot Set ID
	 */
	public int getISnapshotSetId() {
		return iSnapshotSetId;
	}

	/**
	 * Snapshot Set ID設定
	 *
	 * @param snapshotSetId Snapshot Set ID
	 */
	public void setISnapshotSetId(int snapshotSetId) {
		iSnapshotSetId = snapshotSetId;
	}

	/**
	 * Stat Option Bit15-1を返す
	 *
	 * @return Stat Option Bit15-1
	 */
	public short getStatOpt() {
		return sStatOpt;
	}

	/**
	 * Stat Option Bit15-1を設定
	 *
	 * @param statOpt Stat Option Bit15-1
	 */
	public void setStatOpt(short statOpt) {
		sStatOpt = statOpt;
	}

	/**
	 * ペアを実行した時のデータの状態を返す
	 *
	 * @return データの状態
	 */
	public short getSStatusOpt() {
		return sStatusOpt;
	}

	/**
	 * ペアを実行した時のデータの状態を設定する
	 *
	 * @param StatusOpt データの状態
	 */
	public void setSStatusOpt(short StatusOpt) {
		sStatusOpt = StatusOpt;
	}

	/**
	 * FC関係
	 *
	 * @param iChkMask 判定すしたい値 定数クラス参照
	 *
	 *                 SJmcErrorCode.FCRELATION_*
	 * @return
	 */
	public boolean isFcStatus(int iChkMask) {
		return SJmoDataUtility.chkAllBitOn(iChkMask,
				iFcRelation);
	}

	/**
	 * スナップショット用プールの状態
	 *
	 * @param sChkMask 判定すしたい値 定数クラス参照
	 *
	 *                 SJmcErrorCode.SNAPSHOT_POOL_STATUS_*
	 * @return
	 */
	public boolean isSnapshotPoolStatus(short sChkMask) {
		// Both values are masked to 16 bits, so a negative short is compared by its bit pattern
		// and not by a sign-extended int. For example, (short)-1 becomes 0xFFFF (65535), not
		// 0xFFFFFFFF.
		final int iMask = 0xffff;

		// 0～15の値
		int iChkMask = sChkMask & iMask;
		int iPoolStat = sSnapshotPoolStatus & iMask;

		return SJmoDataUtility.chkAllBitOn(iChkMask, iPoolStat);
	}

	/**
	 * 拡張スナップショット情報
	 *
	 * @param iChkMask 判定すしたい値 定数クラス参照
	 *
	 *                 SJmcErrorCode.EX_SNAPSHOT_INFO_*
	 * @return
	 */
	public boolean isExSnapshotInfo(int iChkMask) {
		return SJmoDataUtility.chkAllBitOn(iChkMask,
				iSnapshotInfo);
	}

	/**
	 * P-VOL情報をセットする
	 *
	 * @param pairInfo ペア情報 set対象のインスタンス
	 */
	public void setSiPVolData(SJmoLocalReplicationPairVolInfo pairInfo) {
		if (null != pairInfo) {

			// The S-VOL entries are appended, not merged, so an entry present in both lists
			// appears twice. The list is re-sorted after the append.
			iFcRelation = pairInfo.iFcRelation;

			// alVolInfoSVol
			getAlSVolIndex().addAll(pairInfo.getAlSVolIndex());

			// ソート
			Collections.sort(getAlSVolIndex());

			// フラグ
			siPFlg = true;
		} else {
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"setSiPVolData", "pairInfo = null");
		}
	}

	/**
	 * P-VOL情報をセットする（クイックシャドウ）
	 *
	 * @param pairInfo ペア情報 set対象のインスタンス
	 */
	public void setQsPVolData(SJmoLocalReplicationPairVolInfo pairInfo) {
		if (null != pairInfo) {

			// Copies only the fields that the Quick Shadow P-VOL constructor fills in. The FC
			// relation is left as it is.
			setLPVolUsedPool(pairInfo.getLPVolUsedPool());
			iSnapshotInfo = pairInfo.iSnapshotInfo;

			// alVolInfoSVol
			getAlSVolIndex().addAll(pairInfo.getAlSVolIndex());

			// ソート
			Collections.sort(getAlSVolIndex());

			// フラグ
			qsPFlg = true;
		} else {
			SJmoUtility
		.putLogDetail(this.getClass().getSimpleName(),
			"setQsPVolData", "pairInfo = null");
		}
	}

	/**
	 * P-VOL情報をセットする
	 *
	 * @param pairInfo ペア情報 set対象のインスタンス
	 */
	public void setPVolData(SJmoLocalReplicationPairVolInfo pairInfo) {
		if (null != pairInfo) {

			// Each group of fields is copied only when the source instance has the matching flag.
			// Unlike setSiPVolData, the S-VOL list is replaced rather than appended to.
			if (pairInfo.siPFlg) {
				iFcRelation = pairInfo.iFcRelation;
			}

			if (pairInfo.qsPFlg) {
				setLPVolUsedPool(pairInfo.getLPVolUsedPool());
				iSnapshotInfo = pairInfo.iSnapshotInfo;
			}

			// alVolInfoSVol
			setAlSVolIndex(pairInfo.getAlSVolIndex());

		} else {
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"setPVolData", "pairInfo = null");
		}
	}

	/**
	 * S-VOL情報をセットする
	 *
	 * @param pairInfo ペア情報 set対象のインスタンス
	 */
	public void setSVolData(SJmoLocalReplicationPairVolInfo pairInfo) {
		if (null != pairInfo) {

			// The flags select which field groups are taken from the source. Fields from a side
			// that was not read keep their current values.
			if (pairInfo.siSFlg) {
				setSCopyPace(pairInfo.getSCopyPace());
				setSHideMode(pairInfo.getSHideMode());
				setStatOpt(pairInfo.getStatOpt());
				setSStatusOpt(pairInfo.getSStatusOpt());
			}

			if (pairInfo.qsSFlg) {
				setLSVolUsedPool(pairInfo.getLSVolUsedPool());
				setSnapShotDate(pairInfo.getSnapShotDate());
				setISVolPoolId(pairInfo.getISVolPoolId());
				sSnapshotPoolStatus = pairInfo.sSnapshotPoolStatus;
				setSPairRate(pairInfo.getSPairRate());
				iSnapshotInfo = pairInfo.iSnapshotInfo;
				setISnapshotSetId(pairInfo.getISnapshotSetId());
			}

			// These fields are copied regardless of the flags, so a source without S-VOL data
			// overwrites them with its defaults of -1.
			setSPairStatus(pairInfo.getSPairStatus());
			setSWriteHist(pairInfo.getSWriteHist());
			setSMuNum(pairInfo.getSMuNum());
			setSCtgId(pairInfo.getSCtgId());
			setPVolIndex(pairInfo.getPVolIndex());

		} else {
			SJmoUtility.putLogDetail(this.getClass().getSimpleName(),
					"setSVolData", "pairInfo = null");
		}
	}

	/**
	 * フラグ OFF
	 */
	public void allFlgOff() {
		// Clears only the side flags. The data values set earlier stay in place.
		siPFlg = false;
		siSFlg = false;
		qsPFlg = false;
		qsSFlg = false;
	}

	/**
	 * <pre>
	 * 　スマートティアのリバランス作業進捗状態を返します。
	 * </pre>
	 *
	 * @return スマートティアのリバランス作業進捗状態
	 */
	public short getSTierRebalanceTIPVolStatus() {
		return sTierRebalanceTIPVolStatus;
	}

	/**
	 * <pre>
	 * 　スマートティアのリバランス作業進捗状態を設定します。
	 * </pre>
	 *
	 * @param tierRebalanceTIPVolStatus
	 */
	public void setSTierRebalanceTIPVolStatus(short tierRebalanceTIPVolStatus) {
		sTierRebalanceTIPVolStatus = tierRebalanceTIPVolStatus;
	}

	/**
	 * <pre>
	 * 　スマートティアのシュリンク作業進捗状態を返します。
	 * </pre>
	 *
	 * @return スマートティアのシュリンク作業進捗状態
	 */
	public short getSTierShrinkTIPVolStatus() {
		return sTierShrinkTIPVolStatus;
	}

	/**
	 * <pre>
	 * 　スマートティアのシュリンク作業進捗状態を設定します。
	 * </pre>
	 *
	 * @param tierShrinkTIPVolStatus
	 */
	public void setSTierShrinkTIPVolStatus(short tierShrinkTIPVolStatus) {
		sTierShrinkTIPVolStatus = tierShrinkTIPVolStatus;
	}
	/**
	 * インスタンスを複製する
	 *
	 * <pre>
	 *  ディープクローンが必要な場合は、個別対応する。
	 * </pre>
	 *
	 * @return                       インスタンス
	 * @throws CloneNotSupportedException クローン失敗時
	 */
	public Object clone() throws CloneNotSupportedException {
		// The superclass clone is shallow. Date is mutable, so it is copied to keep changes to the
		// copy's date from reaching this instance.
		final SJmoLocalReplicationPairVolInfo retObj = (SJmoLocalReplicationPairVolInfo) super.clone();

		if (null != retObj.getSnapShotDate()) {
			retObj.setSnapShotDate((Date) retObj.getSnapShotDate().clone());
		}

		return retObj;
	}

	/**
	 * クローン
	 * 
	 * <pre>
	 *  自クラスをコピーして作成
	 * </pre>
	 * 
	 * @param byDataMode
	 * @return
	 * @throws CloneNotSupportedException
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// The data mode is set on the copy only. This instance keeps its own mode.
		final SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();

		retObj.setIDataMode(byDataMode);

		return retObj;
	}
}
