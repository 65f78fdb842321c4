/*
 * Static helpers for a volume-creation wizard that work on per-CU arrays of LDEV-ID slot state, on
 * SSID ranges, on block capacities and on resource-group checks. getMaxCu and getMaxQuickFormatPG
 * read two limits from the macro manager on first use, under one shared lock, and keep them in
 * static fields for every later caller. A free-slot search runs getFreeLDEV, then checkFreeLDEV,
 * then chkLdevIDRSG, and createLDEVID and deleteLdevID then mark or release a slot and its 32-slot
 * block, so the same cuLdevIdInfoList has to be passed through the whole sequence. The
 * resource-group checks turn rejected LDEVs or PGs into SJctrErrorColumnData entries, makeError
 * and the message dialogs use function 30 and module 22, and the ALU helpers send RMI requests and
 * match bound SLUs back to ALU entries by index string.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import edu.emory.mathcs.backport.java.util.Collections;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrAuthorizeSVP;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrGetThroughRmiDataAluBindSlu;
import lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrGetThroughRmiDataAluId;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetMacroMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * <p>Title: SJctrCVSUtility</p>
 * <p>Description: CVSウィザード用のユーティリティクラス</p>
 */
public class SJctrCVSUtility implements SJctrCVSMacro
{
	/**
	 * ログ出力用のクラス名です。
	 */
	private static final String className="SJctrCVSUtility";
	/**
	 * マクロ取得インデックス定数
	 */
	public static final int CVS_GETMACRO_INDEX = 0;
	/**
	 * 未初期化
	 */
	private static final int UNINITIALIZED = -1;

	/**
	 * インスタンス化不可のためprivate修飾
	 */
	private SJctrCVSUtility()
	{
	}

	/**
	 * Lock object for the lazy setup of MAX_CU and MAX_QF_PG, so that only one thread fetches the
	 * macro manager and fills both fields.
	 */
	private static final Object MACRO_LOCK = new Object();
	/**
	 * Holds UNINITIALIZED (-1) until getMaxCu first runs; after that it is the macro value minus
	 * one, or MAX_CU_DEFAULT if the macro could not be read.
	 */
	private static int MAX_CU = UNINITIALIZED; 
	/**
	 * Holds UNINITIALIZED until getMaxQuickFormatPG (or getMaxCu) first triggers macroAllChange;
	 * after that it is the macro value, or MAX_QF_PG_DEFAULT.
	 */
	private static int MAX_QF_PG = UNINITIALIZED; 
	/**
	 * Fallback used when macroChange leaves MAX_CU at -1. A failure for one key is logged and
	 * swallowed in macroAllChange, so this default takes its place.
	 */
	private static int MAX_CU_DEFAULT = 254; 
	/**
	 * Fallback used when macroChange leaves MAX_QF_PG at -1, for the same reason as
	 * MAX_CU_DEFAULT.
	 */
	private static int MAX_QF_PG_DEFAULT = 72; 

	/**
	 * Key strings passed to SJmoMacroMgr.getMacroObj. Each value is read as a Long.
	 */
	public static final String MACROKEY_CU_MAX_DKC = "MAX_CU_PER_SYSTEM";
	public static final String MACROKEY_MAX_QF_PG = "MAX_QUICKFORMAT_PG";
	/**
	 * macroAllChange walks this array in order. A key added here does nothing until macroChange
	 * has a branch for it.
	 */
	private static String[] macroKeyList = {
												MACROKEY_CU_MAX_DKC,
												MACROKEY_MAX_QF_PG
											};
	/**
	 * マクロマネージャ情報をもとに指定キーの値を設定する
	 * @param moMacroMgr SJmoMacroMgr 更新前情報を格納したマクロマネージャ情報
	 * @param cMacroKey String 変更するキー
	 */
	private static void macroChange(SJmoMacroMgr moMacroMgr, String cMacroKey)
	{
		// The two ifs are independent and each key matches at most one of them. A missing macro
		// object causes a NullPointerException and a non-Long value a ClassCastException;
		// macroAllChange catches both, and the field keeps -1.
		if(cMacroKey.equals(MACROKEY_CU_MAX_DKC))
		{
			Long v = (Long)moMacroMgr.getMacroObj(MACROKEY_CU_MAX_DKC);
			// One is subtracted so that MAX_CU is the highest CU number getFreeLDEV may reach.
			// Example: a macro value of 255 gives MAX_CU 254, and the search stops once sCu
			// becomes 255.
			MAX_CU = v.intValue() - 1;
		}
		if(cMacroKey.equals(MACROKEY_MAX_QF_PG))
		{
			Long v = (Long)moMacroMgr.getMacroObj(MACROKEY_MAX_QF_PG);
			MAX_QF_PG = v.intValue();
		}
	}
	/**
	 * マクロマネージャ情報を取得するサブファンクション
	 * @return moMacroMgr SJmoMacroMgr 更新前情報を格納したマクロマネージャ情報
	 */
	private static SJmoMacroMgr getMacroInf()
	{
		// マクロ情報のgetDirect設定
		ArrayList<SJmoGetDirect> alGetInf = new ArrayList<SJmoGetDirect>();
		// Builds one macro-manager request with a null range and a null filter. Since it is the
		// only request, its result list is at position CVS_GETMACRO_INDEX (0).
		SJmoGetDirect moGetDir = new SJmoGetDirect(
				new SJmoGetMacroMgr()
				, null, null
		);
		alGetInf.add(moGetDir);

		// getDataInf returns one result list per request, in request order. The first element of
		// our list is taken as the macro manager, so an empty result throws here.
		List<ArrayList> retList = SJmoModelMgr.
							getModelMgr().
							getDataAgent().
							getDataInf(alGetInf);
		@SuppressWarnings("unchecked") ArrayList<SJmoMacroMgr> alNestList = retList.get(CVS_GETMACRO_INDEX);
		return alNestList.get(0);
	}
	/**
	 * マクロマネージャ情報をもとに各値を設定する。一覧を回し、変更メソッドを呼び出すだけ。
	 */
	private static void macroAllChange()
	{
		// The fetch runs before the per-key try block. A failure here therefore propagates out of
		// getMaxCu or getMaxQuickFormatPG instead of falling back to the defaults.
		SJmoMacroMgr moMacroMgr = getMacroInf();
		for (int iCnt=0; iCnt<macroKeyList.length; iCnt++)
		{
			try
			{
				// Each key is applied separately, so one missing or malformed macro value does not
				// stop the other keys from being set.
				macroChange(moMacroMgr, macroKeyList[iCnt]);
			}
			catch(Exception e)
			{
				// Logged at info level only. The field for this key stays UNINITIALIZED, and the
				// caller then puts the default in its place.
				SJctrLogUty.info(className,"macroAllChange","Key = "+macroKeyList[iCnt],e);
			}
		}
	}

	/**
	 * マクロから情報を取得し、未使用のLDEVを検索するのに使用するEND値を返す
	 * @return iNum int 未使用のLDEVを検索するのに使用するEND値
	 */
	private static int getMaxCu()
	{
		// The check and the fill happen under MACRO_LOCK. macroAllChange fills both limits at
		// once, so a later getMaxQuickFormatPG call finds its field set and does not fetch again.
		synchronized (MACRO_LOCK)
		{
			if(MAX_CU == UNINITIALIZED)
			{
				macroAllChange();
			}
			// Checked again after the fetch: if the macro could not supply the value, the default
			// is stored. Later calls then skip the fetch even though the macro never answered.
			if(MAX_CU == UNINITIALIZED)
			{
				MAX_CU = MAX_CU_DEFAULT;
			}
		}
		// Read outside the lock. Once the field leaves -1 it is not written again, so this returns
		// the value set inside the block.
		return MAX_CU;
	}

	/**
	 * マクロから情報を取得し、クイックフォーマットする最大のPG数を返す。
	 * @return iNum int 最大のPG数
	 */
	public static int getMaxQuickFormatPG()
	{
		// Same lazy pattern as getMaxCu, sharing MACRO_LOCK and macroAllChange, so whichever
		// getter runs first loads both limits.
		synchronized (MACRO_LOCK)
		{
			if(	MAX_QF_PG == UNINITIALIZED)
			{
				macroAllChange();
			}
			if(	MAX_QF_PG == UNINITIALIZED)
			{
				MAX_QF_PG = MAX_QF_PG_DEFAULT;
			}
		}
		// The value is passed through as read, with no minus-one adjustment, unlike MAX_CU.
		return MAX_QF_PG;
	}

	/**
	 * 削除したLDEVIDを削除済みLDEVIDに変更する
	 * @param ldevIndex SJmoLdevIndex 変更を行うLDEVのインデックス情報
	 * @param cuLdevIdInfoList List<\SJmoCuLdevIdInfo\> CU単位のLDEV-ID状態情報を保持するリスト
	 */
	public static void deleteLdevID(SJmoLdevIndex ldevIndex, List<SJmoCuLdevIdInfo> cuLdevIdInfoList)
	{
		// The list is indexed directly by CU number, so position n must hold the entry for CU n. A
		// CU beyond the list size throws IndexOutOfBoundsException.
		SJmoCuLdevIdInfo cuLdevIdInfo = cuLdevIdInfoList.get(ldevIndex.getSCu());
		SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();

		// The slot being released. It is indexed by the LDEV number within the CU, so the array
		// must cover that number.
		SJmoLdevIdInfo targetLdevIdInfo = ldevIdInfo[ldevIndex.getSLdev()];
		// 同じLDEVグループ内に他にLDEV-IDが0のLDEVが一つもない場合は、
		// 同じLDEVグループ内のLDEVをLDEV-ID未設定(1)に戻す
		boolean bFlag = false;
		// The 32-slot block holding the LDEV. Example: LDEV 45 gives slots 32 to 63.
		int iBoundary[] = getLDEVBoundary(ldevIndex.getSLdev());
		// Looks for any other slot in the block whose LDEV-ID is 0, the value createLDEVID gives a
		// slot in use. The released slot itself is skipped.
		for(int i = iBoundary[0]; i <= iBoundary[1]; i++)
		{
			SJmoLdevIdInfo checkLdevIdInfo = ldevIdInfo[i];
			if(i != ldevIndex.getSLdev() && checkLdevIdInfo.getLDEVID() == (byte)0)
			{
				bFlag = true;
				break;
			}
		}

		if(bFlag)
		{
			// Another slot in the block is still in use, so the block keeps its emulation group.
			// The released slot becomes 2, the state for a reserved but unused slot of that group.
			targetLdevIdInfo.setLDEVID((byte) 2);
		}
		else
		{
			// No slot in the block is in use, so the whole block is handed back. The target and
			// every slot whose emulation group is not -1 go to LDEV-ID 1 with group 0, and a later
			// createLDEVID can assign the block to any group.
			targetLdevIdInfo.setLDEVID((byte) 1);

			for(int j = iBoundary[0]; j <= iBoundary[1]; j++)
			{
				SJmoLdevIdInfo boundaryLdevIdInfo = ldevIdInfo[j];
				if(boundaryLdevIdInfo.getEmulationGroup() != (byte)-1)
				{
					boundaryLdevIdInfo.setLDEVID((byte) 1);
					boundaryLdevIdInfo.setEmulationGroup((byte) 0);
				}
			}
		}
	}

	/**
	 * 未使用のLDEVインデックスを返す
	 * @param sLdkc short 最小のLDKC
	 * @param sCu short 最小のCU
	 * @param sLdev short 最小のLDEV
	 * @param iEmuGroup int エミュレーショングループ値
	 * @param cuLdevIdInfoList List<\SJmoCuLdevIdInfo\> CU単位のLDEV-ID状態情報を保持するリスト
	 * @param iEmuType int エミュレーションタイプ値
	 * @param ldevUty SJmoRscUtilLdev LDEVUtilityクラス
	 * @param rsgUty SJctrResourceGroupUtility リソースグループユーティリティ
	 * @param iTseAttri int TSE属性（1：TSE/奇数、2：TSE/偶数）
	 * @param cvsUty SJctrComCVSUtility ComCVSUtility
	 * @param vldevList List<\SJmoHUVMVirtualLdev\> 利用可能な仮想LDEV情報を格納するリスト
	 * @return moLdevIndex SJmoLdevIndex LDEVインデックス情報
	 */
	public static SJmoLdevIndex getFreeLDEV(short sLdkc, short sCu, short sLdev, int iEmuGroup,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoList, int iEmuType, SJmoRscUtilLdev ldevUty, SJctrResourceGroupUtility rsgUty, int iTseAttri,
			SJctrComCVSUtility cvsUty, List<SJmoHUVMVirtualLdev> vldevList)
	{
		// iEnd 255 is the last LDEV number checkFreeLDEV scans in each CU, so every LDEV-ID array
		// must have at least 256 entries.
		boolean bRet = false;
		int iEnd = 255;

		// Returned unchanged, as (-1, -1, -1), when no CU up to getMaxCu has a usable slot.
		SJmoLdevIndex moCreateLdevIndex = createLdevIndex(UNINITIALIZED,
				UNINITIALIZED, UNINITIALIZED);

		// Only the entry whose CU equals the current sCu is examined, and sCu moves up after each
		// examined entry. The search therefore carries on into following CUs only when their
		// entries come later in the list, as in ascending CU order.
		for (SJmoCuLdevIdInfo moCuLdevIdInfoList : cuLdevIdInfoList)
		{

			if (moCuLdevIdInfoList.getSCu() != sCu)
			{
				continue;
			}
			SJmoLdevIdInfo[] moLdevIdInfo = moCuLdevIdInfoList.getLDEVIDInfo();
			// sLdev is the start only for the first CU. Each move to the next CU resets it to 0.
			int iLDEV = checkFreeLDEV(sLdev, iEnd, iEmuGroup, moLdevIdInfo,
									iEmuType, ldevUty, rsgUty, cvsUty, vldevList);
			if (iLDEV != UNINITIALIZED)
			{

				// With iTseAttri 1 a free slot is accepted only in an odd CU, and with 2 only in
				// an even CU; any other value accepts any CU. Example: iTseAttri 1, sCu 4, free
				// slot 10 gives sCu 5 and sLdev 0, and the search goes on.
				if (iTseAttri == 1 && sCu  % 2 ==0)
				{
					sCu++;
					sLdev = 0;
				}
				else if (iTseAttri == 2 && sCu % 2 > 0)
				{
					sCu++;
					sLdev = 0;
				}
				else
				{
					// Fills the placeholder index with the LDKC given by the caller, the CU where
					// the slot was found and the slot number.
					moCreateLdevIndex.setLdevIndex(sLdkc, sCu, (short)iLDEV);
					return moCreateLdevIndex;
				}
			}
			else
			{
				// No usable slot in this CU, so the search moves to slot 0 of the next CU.
				sCu++;
				sLdev = 0;
			}
			// Compared after each advance. Example: MAX_CU 254 ends the search once CU 254 has
			// been passed.
			if (sCu > getMaxCu())
			{
				SJctrLogUty.warn(className,"getFreeLDEV","FreeLDEV not found");
				break;
			}
		}
		return moCreateLdevIndex;
	}

	/**
	 * 指定されたCU単位のLDEV-ID状態情報を保持するリストから、指定された条件にマッチするLDEVの最小LDEVを検索して戻す
	 * @param sLdev short 最小のLDEV
	 * @param iEnd int CUとしてのLDEV範囲の最大LDEV
	 * @param iEmuGroup int エミュレーショングループ値
	 * @param moLdevIdInfo SJmoLdevIdInfo[] LDEV-ID状態情報の配列
	 * @param iEmuType int エミュレーションタイプ値
	 * @param ldevUty SJmoRscUtilLdev LDEVUtilityクラス
	 * @param rsgUty SJctrResourceGroupUtility リソースグループユーティリティ
	 * @param cvsUty SJctrComCVSUtility ComCVSUtility
	 * @param vldevList List<\SJmoHUVMVirtualLdev\> 利用可能な仮想LDEV情報を格納するリスト
	 * @return rtn int CU単位の未使用LDEV
	 */
	public static int checkFreeLDEV(short sLdev, int iEnd, int iEmuGroup,
									SJmoLdevIdInfo[] moLdevIdInfo, int iEmuType, SJmoRscUtilLdev ldevUty, SJctrResourceGroupUtility rsgUty,
									SJctrComCVSUtility cvsUty, List<SJmoHUVMVirtualLdev> vldevList)
	{
		// Returns the first slot number from sLdev up to iEnd inclusive that passes every test, or
		// -1. The array must hold index iEnd.
		int rtn = -1;

		for(int i = sLdev; i <= iEnd; i++)
		{
			SJmoLdevIdInfo moCheckLdevIdInfo = moLdevIdInfo[i];
			// A candidate slot has an emulation group equal to iEmuGroup or unset (0 or -1), and
			// LDEV-ID 1 or 2, which excludes slots marked 0 (in use) by createLDEVID. The cast to
			// byte wraps groups above 127; for example 200 is compared as -56.
			if((moCheckLdevIdInfo.getEmulationGroup() == (byte)iEmuGroup ||
					moCheckLdevIdInfo.getEmulationGroup() == 0 ||
					moCheckLdevIdInfo.getEmulationGroup() == -1)
					&&
					(moCheckLdevIdInfo.getLDEVID() == 2 ||
							moCheckLdevIdInfo.getLDEVID() == 1))
			{
				// LDEV-IDの使用可否チェック
				int iChk = ldevUty.chkLdevID(moCheckLdevIdInfo.getSLdkc(),
						moCheckLdevIdInfo.getSCu(), (short) i, iEmuGroup);
				// A candidate is taken only if SJmoRscUtilLdev.chkLdevID returns 0 and the
				// resource-group check accepts it. The first such slot ends the loop, so lower
				// numbers win.
				if (iChk == 0
						&& chkLdevIDRSG(moCheckLdevIdInfo, rsgUty, iEmuType,
								cvsUty, vldevList))
				{
					rtn = i;
					break;
				}
			}
		}
		if (rtn == UNINITIALIZED)
		{
			// -1 goes back to getFreeLDEV, which then moves on to the next CU.
			SJctrLogUty.warn(className,"checkFreeLDEV","FreeLDEV not found");
		}
		return rtn;
	}

	/**
	 * LDEV-IDの空きチェックをする
	 * @param ldevId SJmoLdevIdInfo LDEV-ID状態情報
	 * @param rsgUty SJctrResourceGroupUtility リソースグループユーティリティ
	 * @param iEmu int エミュレーション種別
	 * @param cvsUty SJctrComCVSUtility ComCVSUtility
	 * @param vldevList List<\SJmoHUVMVirtualLdev\> 利用可能な仮想LDEV情報を格納するリスト
	 * @return rtn boolean true：空きLDEVあり／false：空きLDEVなし
	 */
	public static boolean chkLdevIDRSG(SJmoLdevIdInfo ldevId, SJctrResourceGroupUtility rsgUty, int iEmu,
																SJctrComCVSUtility cvsUty, List<SJmoHUVMVirtualLdev> vldevList)
	{
		// With no resource-group utility every slot is accepted and the mainframe virtual-LDEV
		// test below is skipped as well.
		boolean rtn = false;
		if (rsgUty == null)
		{
			rtn = true;
			return rtn;
		}
		// リソースグループに割り当てられたLDEVに対象LDEVが含まれるか確認する
		List<SJmoRSGgetRsg> rsgList = rsgUty.extractRsg();
		// binarySearch needs each group's LDEV list sorted in the order its elements compare with
		// the slot info. The first group containing the slot makes it usable.
		for (int i = 0; i < rsgList.size(); i++)
		{
			SJmoRSGgetRsg rsg = rsgList.get(i);
			ArrayList<SJmoLdevIndex> ldevList = rsg.getLdevs();
			int ldevIdIndex = Collections.binarySearch(ldevList, ldevId );
			if( ldevIdIndex >= 0 )
			{
				rtn = true;
				break;
			}
		}

		// メインフレーム管理時のHUVM系
		// 利用可能な仮想LDEV情報が取得されているときのみ処理行う
		if (vldevList != null)
		{
			// 取得済の仮想LDEV情報から指定LDEV情報が存在するか？あれば、利用可能LDEV範囲内か判定する
			if (rtn && cvsUty.isMainframe(cvsUty.getEmulationTypeName(iEmu)))
			{
				// Only for slots already accepted, a mainframe emulation type and a non-null
				// vldevList, which must be sorted for binarySearch. A slot absent from the list
				// stays usable.
				int vldevIndex = Collections.binarySearch(vldevList, ldevId);

				if (vldevIndex >= 0)
				{
					// 利用可能な仮想LDEV内に存在する場合、配備属性の上位ビットが 0 以外の場合は、利用不可能と判定する。
					if ( (vldevList.get(vldevIndex).getSVAttrHuvm() & ~0x7fff) != 0x0)
					{
						rtn = false;
					}
				}
			}
		}

		return rtn;
	}

	/**
	 * LDEVIDを設定する
	 * @param sLdkc short LDKC
	 * @param sCu short CU
	 * @param sLdev short CU内LDEV
	 * @param iEmuId int エミュレーショングループ値
	 * @param cuLdevIdInfoList List<\SJmoCuLdevIdInfo\> CU単位のLDEV-ID状態情報を保持するリスト
	 */
	public static void createLDEVID(short sLdkc, short sCu, short sLdev,
			int iEmuId, List<SJmoCuLdevIdInfo> cuLdevIdInfoList)
	{
		// Indexed by CU number like deleteLdevID, so list position must match CU number.
		SJmoCuLdevIdInfo cuLdevIdInfo = cuLdevIdInfoList.get(sCu);
		SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();

		SJmoLdevIdInfo targetLdevIdInfo = ldevIdInfo[sLdev];
		// 対象LDEVのエミュレーショングループが未設定の場合は、同じLDEV範囲内の(-1以外の)LDEVに対し、
		// LDEV-IDを2に設定し、エミュレーショングループを設定する
		if (targetLdevIdInfo.getEmulationGroup() == (byte)0 || targetLdevIdInfo.getEmulationGroup() == (byte)-1)
		{
			// The target block has no group yet, so every slot in its 32-slot block except those
			// with LDEV-ID -1 becomes 2 with the new group. Example: sLdev 70, group 5 marks slots
			// 64 to 95 as (2, 5).
			int iBoundary[] = getLDEVBoundary(sLdev);
			for(int i = iBoundary[0]; i <= iBoundary[1]; i++)
			{
				SJmoLdevIdInfo boundaryLdevIdInfo = ldevIdInfo[i];
				if(boundaryLdevIdInfo.getLDEVID() != (byte)-1)
				{
					boundaryLdevIdInfo.setLDEVID((byte) 2);
					boundaryLdevIdInfo.setEmulationGroup((byte)iEmuId);
				}
			}
		}
		// 対象LDEVのLDEV-IDを設定する
		targetLdevIdInfo.setLDEVID((byte) 0);
		// Runs whether or not the block step ran, so the target ends at LDEV-ID 0 with iEmuId even
		// when its block already carried a group. This is the state deleteLdevID looks for.
		targetLdevIdInfo.setEmulationGroup((byte) iEmuId);
	}

	/**
	 * LDEVインデックスインスタンスを新規作成し返す
	 * @param iLdkc int LDKC
	 * @param iCu int CU
	 * @param iLdev int CU内LDEV
	 * @return createLdevIndex SJmoLdevIndex LDEVインデックス情報
	 */
	public static SJmoLdevIndex createLdevIndex(int iLdkc, int iCu, int iLdev)
	{
		// Each int is cast to short, so -1 stays -1; getFreeLDEV uses that for its not-found
		// placeholder.
		SJmoLdevIndex createLdevIndex = new SJmoLdevIndex();
		createLdevIndex.setLdevIndex((short) iLdkc, (short) iCu,
				(short) iLdev);
		return createLdevIndex;
	}

	/**
	 * 渡されたLDEV-IDの32単位の開始／終了LDEV-IDのLDEV-ID配列インデックス値を算出し返す
	 * @param iLdev int CU内LDEV
	 * @return iBoundary int[] LDEV-ID配列の開始／終了インデックス値の配列
	 */
	public static int[] getLDEVBoundary(int iLdev)
	{
		// Integer division rounds down to a multiple of 32. Examples: 45 gives [32, 63], 0 gives
		// [0, 31], 255 gives [224, 255].
		int[] iBoundary = new int[2];
		// 変更対象LDEV範囲の開始LDEV-IDの算出
		iBoundary[0] = 32 * (iLdev / 32);
		// 変更対象LDEV範囲の終了LDEV-IDを設定
		iBoundary[1] = 31 + iBoundary[0];
		return iBoundary;
	}

	/**
	 * 残りLDEV数を返す
	 * @param iEmuId int エミュレーショングループ値
	 * @param cuLdevIdInfoList List<\SJmoCuLdevIdInfo\> CU単位のLDEV-ID状態情報を保持するリスト
	 * @param iEmuType int エミュレーションタイプ値
	 * @param ldevUty SJmoRscUtilLdev LDEVUtilityクラス
	 * @param rsgUty SJctrResourceGroupUtility リソースグループユーティリティ
	 * @param iTseAttri int TSE属性（1：TSE/奇数、2：TSE/偶数）
	 * @param cvsUty SJctrComCVSUtility ComCVSUtility
	 * @param vldevList List<\SJmoHUVMVirtualLdev\> 利用可能な仮想LDEV情報を格納するリスト
	 * @return iSetLDEVNum int エミュレーショングループ値と合致するまたは未設定状態のLDEV数
	 */
	public static int getRemainingLDEVNum(int iEmuId, List<SJmoCuLdevIdInfo> cuLdevIdInfoList, int iEmuType, SJmoRscUtilLdev ldevUty, SJctrResourceGroupUtility rsgUty,
									int iTseAttri, SJctrComCVSUtility cvsUty, List<SJmoHUVMVirtualLdev> vldevList)
	{
		int iSetLDEVNum = 0;
		// A group of -1 counts as unset, and 0 is returned without scanning.
		if(iEmuId == UNINITIALIZED)
		{
			return 0;
		}

		int iChk = 0;
		for (Object cuLdevIdObj : cuLdevIdInfoList)
		{
			SJmoCuLdevIdInfo cuLdevIdInfo = (SJmoCuLdevIdInfo) cuLdevIdObj;
			// The && pairs bind before ||, so iTseAttri 2 skips odd CUs and 1 skips even CUs.
			// These are the same parity rules getFreeLDEV uses when it picks a CU.
			if (iTseAttri == 2
					&& cuLdevIdInfo.getSCu() % 2 > 0
					|| iTseAttri == 1
					&& cuLdevIdInfo.getSCu() % 2 == 0)
			{
				continue;
			}

			// Scans the whole array of each CU, by its length, rather than the fixed 0 to 255
			// range checkFreeLDEV uses.
			SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();
			for (int i = 0; i < ldevIdInfo.length; i++)
			{
				// A slot with LDEV-ID 1 counts for any group, as long as chkLdevID returns 0 and
				// chkLdevIDRSG accepts it.
				if (ldevIdInfo[i].getLDEVID() == 1)
				{
					iChk = ldevUty.chkLdevID(ldevIdInfo[i],iEmuId);
					if (iChk == 0 && chkLdevIDRSG(ldevIdInfo[i], rsgUty, iEmuType, cvsUty, vldevList))
					{
						iSetLDEVNum++;
					}
				}
				else if (ldevIdInfo[i].getLDEVID() == 2)
				{
					// A slot with LDEV-ID 2 counts only if its block belongs to this group or has
					// group 0. Example: a block holding one in-use slot of group 5 and 31 slots at
					// (2, 5) adds up to 31 for group 5 and none for group 6.
					if (ldevIdInfo[i].getEmulationGroup() == iEmuId
						|| ldevIdInfo[i].getEmulationGroup() == 0)
					{
						iChk = ldevUty.chkLdevID(ldevIdInfo[i],iEmuId);
						if (iChk == 0 && chkLdevIDRSG(ldevIdInfo[i], rsgUty, iEmuType, cvsUty, vldevList))
						{
							iSetLDEVNum++;
						}
					}
				}
			}
		}
		// The total covers every CU in the list that passes the parity filter, with no getMaxCu
		// limit.
		return iSetLDEVNum;
	}

	/**
	 * SSIDを取得する
	 * @param sLdkc short LDKC
	 * @param sCu short CU
	 * @param sLdev short CU内LDEV
	 * @param ssidDetailList List<?> SSID情報のリスト
	 * @return iSsid int SSID値
	 */
	public static int getSSID(short sLdkc, short sCu, short sLdev, List<?> ssidDetailList)
	{
		// 0 is returned when no range covers the LDEV. When several ranges match, the first in
		// list order wins.
		int iSsid = 0;

		for (int i = 0; i < ssidDetailList.size(); i++)
		{
			// Elements are cast to SJmoSsidDetail, so a list holding another type throws
			// ClassCastException.
			SJmoSsidDetail ssidDetail = (SJmoSsidDetail)ssidDetailList.get(i);

			if (ssidDetail.getLDKC() == sLdkc && ssidDetail.getCU() == sCu &&
					ssidDetail.getStartLDEV() <= sLdev && ssidDetail.getEndLDEV() >= sLdev )
				{
				iSsid = ssidDetail.getSSID();
				break;
				}
			}
		return iSsid;
	}

	/**
	 * SSIDを設定する。
	 * @param sLdkc short LDKC指定
	 * @param sCu short CU指定
	 * @param sLdev short CU内LDEV指定
	 * @param iSsid int SSID
	 * @param ssidDetailList List<\SJmoSsidDetail\> SSID情報リスト
	 * @param sSSIDBoundary short SSID管理小領域
	 * @return rtn ArrayList
	 */
	public static ArrayList setSSID(short sLdkc, short sCu, short sLdev, int iSsid,
				List<SJmoSsidDetail> ssidDetailList, short sSSIDBoundary)
	{
		// Builds the new SSID range entry. The input list is not modified; the method returns a
		// new list that includes it.
		SJmoSsidDetail moSsidDetail = new SJmoSsidDetail();
		moSsidDetail.setLDKC(sLdkc);
		moSsidDetail.setCU(sCu);
		// 256 covers the whole CU (0 to 255). 64 picks the quarter holding sLdev; for example,
		// sLdev 100 gives 64 to 127. Any other boundary, or an sLdev outside 0 to 255, leaves
		// start and end as the new object has them.
		if (sSSIDBoundary == (short) 256)
		{
			moSsidDetail.setStartLDEV((short) 0);
			moSsidDetail.setEndLDEV((short) 255);
		}
		else if (sSSIDBoundary == (short) 64)
		{
			if (sLdev >= 0 && sLdev <= 63)
			{
				moSsidDetail.setStartLDEV((short) 0);
				moSsidDetail.setEndLDEV((short) 63);
			}
			else if (sLdev >= 64 && sLdev <= 127)
			{
				moSsidDetail.setStartLDEV((short) 64);
				moSsidDetail.setEndLDEV((short) 127);
			}
			else if (sLdev >= 128 && sLdev <= 191)
			{
				moSsidDetail.setStartLDEV((short) 128);
				moSsidDetail.setEndLDEV((short) 191);
			}
			else if (sLdev >= 192 && sLdev <= 255)
			{
				moSsidDetail.setStartLDEV((short) 192);
				moSsidDetail.setEndLDEV((short) 255);
			}
		}
		// The SSID is stored as given. Whether it is free is decided by the caller, for example
		// with getSpaceSSID.
		moSsidDetail.setSSID(iSsid);
		moSsidDetail.setIDataMode(1);

		// Shallow copy of the existing entries into a raw ArrayList, so the caller's list keeps
		// its contents and order.
		ArrayList rtn = new ArrayList();
		for (int i = 0; i < ssidDetailList.size(); i++)
		{
			rtn.add(ssidDetailList.get(i));
		}
		boolean bChk = false;
		// Inserted before the first entry with the same CU and a higher start, or before the first
		// entry with a higher CU. Example: (CU1, 0), (CU1, 128), (CU2, 0) plus (CU1, 64) puts the
		// new entry at index 1. LDKC is not compared, and an entry with an equal start is not
		// replaced.
		for (int i = 0; i < rtn.size(); i++)
		{
			SJmoSsidDetail ssid = (SJmoSsidDetail) rtn.get(i);
			if((ssid.getCU() == moSsidDetail.getCU()) && (ssid.getStartLDEV() > moSsidDetail.getStartLDEV()))
			{
				rtn.add(i, moSsidDetail);
				bChk = true;
				break;
			}
			else if(ssid.getCU() > moSsidDetail.getCU())
			{
				rtn.add(i, moSsidDetail);
				bChk = true;
				break;
			}
		}

		// No later entry was found, so the new range goes at the end.
		if(!bChk)
		{
			rtn.add(moSsidDetail);
		}
		return rtn;
	}

	/**
	 * 空きSSIDを取得する。
	 * @param iSsid int SSID
	 * @param ssidDetailList List<\SJmoSsidDetail\> SSID情報リスト
	 * @param ssid SJmoRscUtilSsid SSIDUtilityクラス
	 * @param ldev SJmoLdevIndex ユーティリティに渡すLDEVインデックス
	 * @return iRetSsid int SSID
	 */
	public static int getSpaceSSID(int iSsid, List<SJmoSsidDetail> ssidDetailList, SJmoRscUtilSsid ssid, SJmoLdevIndex ldev)
	{
		// Searches upward from iSsid and returns the first free SSID, or -1.
		int iRetSsid = 0;
		int iChk = 0;
		int iStart = iSsid;
		// Loops while the candidate is 0, which checkSSID returns for a used SSID and which is
		// also set when chkSsid rejects a candidate.
		while(iRetSsid == 0)
		{
			// Up to 65534 is tried; past that the result is -1 and the wrap-around search below
			// runs.
			if(iSsid > 65534)
			{
				iRetSsid = -1;
				SJctrLogUty.warn(className,"getSpaceSSID","SpaceSSID not found");
				break;
			}
			// Candidates below 4 are raised to 4. For example, a start of 0 begins the search at
			// 4.
			if(iSsid < 4)
			{
				iSsid = 4;
			}
			// A candidate must be absent from ssidDetailList and also get 0 from
			// SJmoRscUtilSsid.chkSsid for the given LDEV.
			iRetSsid = checkSSID(iSsid, ssidDetailList);
			if (iRetSsid != 0)
			{
				iChk = ssid.chkSsid(iRetSsid,ldev);
				if (iChk != 0)
				{
					iRetSsid = 0;
				}
			}
			// Runs after every try, including the successful one, without changing iRetSsid.
			// Example: start 10, with 10 and 11 in the list, returns 12 if chkSsid(12) is 0.
			iSsid++;
		}
		if(iRetSsid == -1)
		{
			// Only reached when the loop ends with -1; tries 4 up to the given value, free as above,
			// before giving up with -1.
			for(int i = 4; i < iStart; i++)
			{
				// Same two tests as the upward search, in reverse order. If iStart is 4 or less
				// the loop does not run and -1 is returned.
				iChk = ssid.chkSsid(i,ldev);
				if (iChk == 0 && checkSSID(i, ssidDetailList) != 0)
				{
					iRetSsid = i;
					break;
				}
			}
		}
		return iRetSsid;
	}

	/**
	 * 空きSSIDかを検索する
	 * @param iSsid int SSID
	 * @param ssidDetailList List<\SJmoSsidDetail\> SSID情報リスト
	 * @return iRetSsid int SSID値。空いているなら指定のSSIDを、空いていないなら0を返す
	 */
	public static int checkSSID(int iSsid, List<SJmoSsidDetail> ssidDetailList)
	{
		// Linear scan: 0 for an SSID already in the list, otherwise the SSID itself. A request for
		// 0 also returns 0, which getSpaceSSID avoids by starting at 4.
		int iRetSsid = 0;

		for(SJmoSsidDetail moSsidDetail : ssidDetailList)
		{
			if (iSsid == moSsidDetail.getSSID())
			{
				iRetSsid = 0;
				return iRetSsid;
			}
		}
		iRetSsid = iSsid;
		return iRetSsid;
	}

	/**
	 * 引数で渡された値をもとにSJctrErrorインスタンスを作成し、SJcExceptionの形式で発行する。
	 * @param func int 機能ID
	 * @param module int モジュールID
	 * @param error int エラーのサブID
	 */
	public static void output_Error(int func,int module,int error)
	{
		// Never returns normally; the exception built from the three IDs is thrown every time.
		SJctrError err = new SJctrError(func,module,error);
		SJcException exp = err.createException();

		throw exp;
	}
	
	
	/**
	 * 引数で渡された値をもとにSJctrErrorインスタンスを作成し、SJcExceptionの形式で発行する。
	 * @param func int 機能ID
	 * @param module int モジュールID
	 * @param error int エラーのサブID
	 * @param params String[] パラメータ
	 */
	public static void output_ErrorEx(int func,int module,int error, String... params)
	{
		// The message arguments are set before the exception is built so that they go into its
		// message.
		SJctrError err = new SJctrError(func,module,error);
		err.setMsgArgument(params);
		SJcException exp = err.createException();

		throw exp;
	}

	/**
	 * 使用されないSSIDである場合に、そのSSIDを削除する。
	 * @param ldevIndex SJmoLdevIndex 削除対象のLDEVID
	 * @param cuLdevIdInfoList List<\SJmoCuLdevIdInfo\> LDEV-ID情報リスト
	 * @param ssidDetailList List<\SJmoSsidDetail\> SSID情報リスト
	 * @param originSsidDetailList List<\SJmoSsidDetail\> 元のSSID情報（対象のLDEVが含まれるSSID情報を探すためだけに使用する）
	 */
	public static void delSSID(SJmoLdevIndex ldevIndex,
			List<SJmoCuLdevIdInfo> cuLdevIdInfoList,
			List<SJmoSsidDetail> ssidDetailList, List<SJmoSsidDetail> originSsidDetailList)
	{
		// The CU's slot array is used below to check which slots in the SSID range are still in
		// use.
		SJmoCuLdevIdInfo cuLdevIdInfo = cuLdevIdInfoList.get(ldevIndex.getSCu());
		SJmoLdevIdInfo[] ldevIdInfo = cuLdevIdInfo.getLDEVIDInfo();

		short sLDKC = ldevIndex.getSLdkc();
		short sCU = ldevIndex.getSCu();
		short sLDEV = ldevIndex.getSLdev();

		// SJmoSsidDetailのリストからCUで該当するものを抜き取り、さらにLDEVが該当するものがあるか探す
		int iCount = 0;

		// Looks for the working SSID entry with the same LDKC and CU whose range holds the
		// released LDEV.
		for(int iIndex = 0; iIndex < ssidDetailList.size(); iIndex++)
		{
			SJmoSsidDetail moSsidDetail = ssidDetailList.get(iIndex);

			// LDKC,CUだけあっていたらLDEVの範囲を見て数をカウントする。
			if(moSsidDetail.getLDKC() == sLDKC && moSsidDetail.getCU() == sCU)
			{
				// さらに、元のSSID情報を取得する
				SJmoSsidDetail originSsidDetail = getOriginSsidDetail(sLDKC, sCU, sLDEV, originSsidDetailList);

				// The range of the matching entry decides which slots are counted.
				short sStartLDEV = moSsidDetail.getStartLDEV();
				short sEndLDEV = moSsidDetail.getEndLDEV();
				if(sStartLDEV <= sLDEV && sLDEV <= sEndLDEV)
				{
					// A slot counts if its LDEV-ID is not 1, or if the LDEV had an SSID in the
					// original list. The original entry is looked up for the released LDEV only,
					// so an original SSID makes every slot count and keeps the range.
					for(int j = sStartLDEV; j <= sEndLDEV; j++)
					{
						// LDEVIDが1(空き)でないもの、または元のSSIDが設定されているものがいくつ存在するか count する
						if(!(ldevIdInfo[j].getLDEVID() == 1 && originSsidDetail.getSSID() == 0))
						{
							// Example: a 0 to 63 range with every slot at LDEV-ID 1 and no
							// original SSID leaves the count at 0.
							iCount++;
						}
					}
					// 範囲内がすべて空きで元のSSIDもない場合は、このSSID情報を削除する。
					if(iCount == 0)
					{
						// The entry is removed and the loop stops at once, so the index shift
						// caused by remove does not affect the scan.
						ssidDetailList.remove(iIndex);
						break;
					}
				}
			}
		}
	}
	/**
	 * 元のSJmoSsidDetailのみを抽出する。
	 * @param sLDKC short LDKC指定
	 * @param sCU short CU指定
	 * @param sLdevId short CU内LDEV指定
	 * @param originSsidDetailList List<\SJmoSsidDetail\> 元のSSID情報リスト
	 * @return originSsidDetail SJmoSsidDetail 元のSSID情報
	 */
	private static SJmoSsidDetail getOriginSsidDetail(short sLDKC, short sCU, short sLdevId, List<SJmoSsidDetail> originSsidDetailList)
	{
		// Returns the first original entry with the same LDKC and CU whose range holds the LDEV.
		SJmoSsidDetail originSsidDetail = null;

		boolean bRet = false;

		// original SJmoSsidDetail list から原型のSJmoSsidDetailを探す。見つからないときは作成する。
		for(int i = 0; i < originSsidDetailList.size(); i++)
		{
			originSsidDetail = originSsidDetailList.get(i);

			// LDKC,CUが合い、LDEVが起点～終点内であるSJmoSsidDetailを探す
			if(originSsidDetail.getLDKC() == sLDKC && originSsidDetail.getCU() == sCU &&
					originSsidDetail.getStartLDEV() <= sLdevId && originSsidDetail.getEndLDEV() >= sLdevId)
			{
				bRet = true;
				break;
			}
		}

		// もし対象がなかった場合、SJmoSsidDetailを新規で作成する
		if(!bRet)
		{
			// No original entry matched. The new object has SSID 0, which delSSID reads as no
			// original SSID.
			originSsidDetail = new SJmoSsidDetail();
			originSsidDetail.setSSID(0);
		}

		return originSsidDetail;
	}
	/**
	 * エラーカラムのリストがない場合に、引数で渡された値をもとにSJctrErrorインスタンスを作成し、SJcExceptionの形式で発行する。
	 * @param func int 機能ID
	 * @param module int モジュールID
	 * @param error int エラーのサブID
	 * @param errColumnList ArrayList エラーカラムのリスト
	 */
	public static void output_Error(int func,int module,int error, ArrayList errColumnList)
	{
		// Throws only when the list is null. Any non-null list, even an empty one, returns without
		// an error.
		if(errColumnList != null)
		{
			return;
		}
		SJctrError err = new SJctrError(func,module,error);
		SJcException exp = err.createException();

		throw exp;
	}
	/**
	 * CLPR番号を文字列にして返す
	 * @param iCLPR int CLPRの番号
	 * @return sCLPR String CLPR番号文字列
	 */
	public static String	s_iCLPR(int iCLPR)
	{
		String sCLPR;

		// Plain decimal text with no padding; for example, 3 gives "3".
		sCLPR = Integer.toString(iCLPR);
		return sCLPR;
	}
	/**
	 * CLPR番号・CLPR名称をCLPR番号のintで返す
	 * @param sCLPR String CLPR番号・名称文字列
	 * @return iCLPR int CLPRの番号
	 */
	public static int i_sCLPR(String sCLPR)
	{
		int iCLPR;
		// Parses the text before the first colon. Example: "3:Name" gives 3. Text without a colon
		// makes substring(0, -1) throw, and spaces before the colon make parseInt throw.
		int index = sCLPR.indexOf(":");		//CLPR番号と名称のあいだに:がある

		iCLPR = Integer.parseInt(sCLPR.substring(0, index));

		return iCLPR;
	}
	/**
	 * CLPR名称を返す
	 * @param sCLPR String CLPR番号・名称文字列
	 * @return rtn String CLPR名称
	 */
	public static String s_sCLPRName(String sCLPR)
	{
		String rtn;
		int index = sCLPR.indexOf(":");		//CLPR番号と名称のあいだに:がある

		// Takes everything after the first colon; for example, "3:Name" gives "Name". Without a
		// colon, indexOf gives -1 and the whole string is returned.
		rtn = sCLPR.substring(index+1);
		return rtn;
	}
	/**
	 * 単位by文字列でUNITインスタンスを返す。
	 * UNITの種類は字面で明白と思うので省略。
	 * @param strUnit String 単位文字列
	 * @return UNITクラスのEnum値
	 */
	public static SJctrCapacityUtility.UNIT getUnit(String strUnit)
	{
		// Exact, case-sensitive matching. "BLOCK2" and any string not listed give BLOCK, and a
		// null string throws NullPointerException.
		if (strUnit.equals("TB"))
		{
			return SJctrCapacityUtility.UNIT.TB;
		}
		else if (strUnit.equals("GB"))
		{
			return SJctrCapacityUtility.UNIT.GB;
		}
		else if (strUnit.equals("MB"))
		{
			return SJctrCapacityUtility.UNIT.MB;
		}
		else if (strUnit.equals("CYL"))
		{
			return SJctrCapacityUtility.UNIT.CYL;
		}
		else if (strUnit.equals("BLOCK2"))
		{
			return SJctrCapacityUtility.UNIT.BLOCK;
		}

		// Default
		return SJctrCapacityUtility.UNIT.BLOCK;
	}
	/**
	 * 容量を各UNITの値に変換し、String形式で返す。
	 * MB,GBは小数点以下2桁までに切り捨て、TBは小数点以下2桁までに切り上げられる。
	 * ex. 1.005 GB => 1.00 GB
	 * @param block long 変換元のblock数
	 * @param unit UNIT ターゲットの容量単位
	 * @return result String 変換後の容量。単位は含まない。
	 */
	public static String toUnitLBA_UP(long block, SJctrCapacityUtility.UNIT unit)
	{
		// With no unit the raw block count is returned as text.
		if ( unit == null )
		{
			return String.valueOf(block);
		}
		// サイズ単位の表示形式, ＠２桁までの小数
		Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");

		// 2048 blocks make 1 MB, as in the comments on each case. DecimalFormat("0.00") uses the
		// default locale's decimal separator.
		String result = "";

		switch (unit)
		{
			case TB:

			// TB rounds up to 2 decimals. Example: 2147483649 blocks is just over 1 TB and shows
			// as "1.01".
			BigDecimal bdBlock3 = new BigDecimal(block);
			BigDecimal bdBase3 = new BigDecimal(2147483648L);	//1TB = 1,024*1,024*1,024*2blocks
			BigDecimal bdResult3 = bdBlock3.divide(bdBase3,2, RoundingMode.UP);

			result = BYTE_CHANGE_FORMAT.format(bdResult3);
			break;

			case GB:

			// GB rounds down here. Example: 2107637 blocks is about 1.00499 GB and shows as
			// "1.00".
			BigDecimal bdBlock2 = new BigDecimal(block);
			BigDecimal bdBase2 = new BigDecimal(2097152L);		//1GB = 1,024*1,024*2blocks
			BigDecimal bdResult2 = bdBlock2.divide(bdBase2,2, RoundingMode.DOWN);

			result = BYTE_CHANGE_FORMAT.format(bdResult2);
			break;

			case MB:

			// MB rounds down. Example: 3000 blocks is about 1.46484 MB and shows as "1.46".
			BigDecimal bdBlock = new BigDecimal(block);
			BigDecimal bdBase = new BigDecimal(2048L);		//1MB = 1,024*2blocks
			BigDecimal bdResult = bdBlock.divide(bdBase,2, RoundingMode.DOWN);

			result = BYTE_CHANGE_FORMAT.format(bdResult);
			break;

			default:

			// CYL, BLOCK and any other unit return the block count unchanged.
			result = String.valueOf(block);
		}

		return result;
	}
	/**
	 * 容量を各UNITの値に変換し、String形式で返す。
	 * GB,TBは小数点以下2桁までに切り上げ、MBは小数点以下2桁までに切り捨てられる。
	 * ex. 1.005 GB => 1.01 GB
	 * ex. 1.001 GB => 1.01 GB
	 * @param block long 変換元のblock数
	 * @param unit UNIT ターゲットの容量単位
	 * @return result String 変換後の容量。数字だけで単位は含まない。
	 */
	public static String toUnitLBA_ExpandUP(long block, SJctrCapacityUtility.UNIT unit)
	{
		// Identical to toUnitLBA_UP except that GB also rounds up.
		if ( unit == null )
		{
			return String.valueOf(block);
		}
		// サイズ単位の表示形式, ＠２桁までの小数
		Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");

		String result = "";

		switch (unit)
		{
			case TB:

			BigDecimal bdBlock3 = new BigDecimal(block);
			BigDecimal bdBase3 = new BigDecimal(2147483648L);	//1TB = 1,024*1,024*1,024*2blocks
			BigDecimal bdResult3 = bdBlock3.divide(bdBase3,2, RoundingMode.UP);

			result = BYTE_CHANGE_FORMAT.format(bdResult3);
			break;

			case GB:

			BigDecimal bdBlock2 = new BigDecimal(block);
			BigDecimal bdBase2 = new BigDecimal(2097152L);		//1GB = 1,024*1,024*2blocks
			// Example: 2097153 blocks, one over 1 GB, shows as "1.01" here but "1.00" in
			// toUnitLBA_UP.
			BigDecimal bdResult2 = bdBlock2.divide(bdBase2,2, RoundingMode.UP);

			result = BYTE_CHANGE_FORMAT.format(bdResult2);
			break;

			case MB:

			BigDecimal bdBlock = new BigDecimal(block);
			BigDecimal bdBase = new BigDecimal(2048L);		//1MB = 1,024*2blocks
			// MB still rounds down, as in toUnitLBA_UP.
			BigDecimal bdResult = bdBlock.divide(bdBase,2, RoundingMode.DOWN);

			result = BYTE_CHANGE_FORMAT.format(bdResult);
			break;

			default:

			result = String.valueOf(block);
		}

		return result;
	}
	/**
	 * 数値を単位で指定され、その数値をblock数に変換した値を返す。
	 * @param str String Stringで渡された数値
	 * @param strUnit String 単位の文字列
	 * @return rtn long 変換後の容量。単位は含めずそのまま数値
	 */
	public static long getCapacity(String str, String strUnit)
	{
		long rtn = 0;

		// Parsed as a double even when the unit turns out to need a whole number.
		Double dSize = Double.parseDouble(str);

		if (strUnit.equals("TB"))
		{
			// The product is cut toward zero by longValue. Example: "1.5" GB gives 3145728 blocks,
			// and "0.0001" MB gives 0.
			dSize = dSize * 1024 * 1024 * 1024 * 2;	// block /TB
			rtn = dSize.longValue();
		}
		else if (strUnit.equals("GB"))
		{
			dSize = dSize * 1024 * 1024 * 2;	// block /GB
			rtn = dSize.longValue();
		}
		else if (strUnit.equals("MB"))
		{
			dSize = dSize * 1024 * 2; // block /MB
			rtn = dSize.longValue();
		}
		else		// default blocks or CYL
		{
			// Any other unit, including CYL and blocks, needs an integer string; "1.5" throws
			// NumberFormatException.
			rtn = Long.parseLong(str);
		}

		return rtn;
	}
	/**
	 * プール番号・プール名称を渡して「プール名称(プール番号)」の文字列を返す。
	 * @param iPool int プール番号
	 * @param PoolName String プール名称
	 * @return String プール名称(プール番号)の文字列
	 */
	public static String getPoolName(int iPool, String PoolName)
	{
		// Example: getPoolName(3, "PoolA") gives "PoolA(3)".
		return PoolName + "(" + iPool + ")";
	}
	/**
	 * モードとVolIDをもとにFB4とPG番号を返す
	 * @param Mode int 実行中のモード
	 * @param VolID int 実行中のVolID
	 * @return iVOLID int[] [0]=FB4, [1]=PG番号
	 */
	public static int[] getFB4PGNO(int Mode, int VolID)
	{
		// Index 0 holds the FB4 value and index 1 the PG number, with 2048 PGs per FB4 value and
		// PG numbers starting at 1.
		int[] iVOLID = new int[2];
		//Actualモード
		if (Mode == 1)
		{
			// An exact multiple of 2048 is the last PG of the previous FB4. Example: VolID 2048
			// gives 'A' and 2048; VolID 2049 gives 'B' and 1; VolID 0 gives 'A' - 1 and 2048.
			if (VolID % 2048 == 0)
			{
				iVOLID[0] = VolID / 2048 + 'A' -1;
				iVOLID[1] = 2048;
			}
			else
			{
				iVOLID[0] = VolID / 2048 + 'A';
				iVOLID[1] = VolID % 2048;

			}
		}
		//Virtualモード
		else
		{
			// Any mode other than 1 uses the same arithmetic with 0x4065 in place of 'A'.
			if (VolID % 2048 == 0)
			{
				iVOLID[0] = VolID / 2048 + 0x4065 -1;
				iVOLID[1] = 2048;
			}
			else
			{
				iVOLID[0] = VolID / 2048 + 0x4065;
				iVOLID[1] = VolID % 2048;

			}
		}
		return iVOLID;
	}
	/**
	 * FB4,PG,モードをもとにVOLID番号を返す
	 * @param Mode int 実行中のモード
	 * @param FB4 int FB4
	 * @param PGID int PGのID
	 * @return iVOLID int VOLID
	 */
	public static int getVVOLID(int Mode, int FB4, int PGID)
	{
		int iVOLID = 0;
		//実モード
		if (Mode == 1)
		{
			// Inverse of getFB4PGNO. Example: 'B' with PG 1 gives 2049, and 'A' with PG 2048 gives
			// 2048, so VolIDs of 1 and up round-trip.
			iVOLID = (FB4 - 'A') * 2048 + PGID;
		}
		//仮想モード
		else
		{
			// Same formula with the base 0x4065 used by getFB4PGNO for this mode.
			iVOLID = (FB4 - 0x4065) * 2048 + PGID;
		}
		return iVOLID;
	}
	/**
	 * SJmoLdevIndexをもとにLdevNumberを作成する
	 * @param ldevIndex SJmoLdevIndex ldevIndex
	 * @return rtn int LdevNumber KC+CU+LDEVの値
	 */
	public static int getLdevNumber(SJmoLdevIndex ldevIndex)
	{
		int rtn = 0;

		// CU is weighted by 256 and the LDEV number added. Example: LDKC 0, CU 1, LDEV 5 gives
		// 261.
		rtn = ldevIndex.getSLdkc() + ldevIndex.getSCu() *256 + ldevIndex.getSLdev();

		return rtn;
	}
	/**
	 * LDEV情報リストから重複しないPGの総数を返す。
	 * @param ldevList ArrayList LDEV情報リスト
	 * @param pgList List<\SJmoPgIndex\> PGインデックスリスト
	 * @return int pgList.size() PGリストのサイズ（重複なし）
	 */
	public static int getPgNum(ArrayList ldevList, List pgList)
	{
		// Adds to pgList every (FB4, PG) pair not already in it, so the caller's list is changed
		// and entries it already held count toward the result.
		for (int i = 0 ; i < ldevList.size() ; i ++)
		{
			SJmoLdevDetail ldev = (SJmoLdevDetail) ldevList.get(i);
			boolean bFlg = false;
			for (int j = 0 ; j < pgList.size() ; j ++)
			{
				SJmoPgIndex pg = (SJmoPgIndex) pgList.get(j);
				// Linear search per LDEV. Example: LDEVs on PGs (1, 1), (1, 1) and (1, 2) with an
				// empty list give 2.
				if (pg.getFB4() == ldev.getIFB4() && pg.getPG() == ldev.getIPG())
				{
					bFlg = true;
					break;
				}
			}
			if (bFlg == false)
			{
				SJmoPgIndex wkPg = new SJmoPgIndex();
				wkPg.setFB4(ldev.getIFB4());
				wkPg.setPG(ldev.getIPG());
				pgList.add(wkPg);
			}
		}
		return pgList.size();
	}
	/**
	 * LDEV情報リストから重複しないPGの総数を返す。
	 * PG情報を外部から取り込まない版。空のリストを内部で作成して使用する。
	 * @param ldevList ArrayList LDEV情報リスト
	 * @return int pgList.size() PGリストのサイズ（重複なし）
	 */
	public static int getPgNum(ArrayList ldevList)
	{
		// PGを設定する単純リスト情報
		ArrayList list = new ArrayList();
		// A fresh list, so only the count reaches the caller.
		return getPgNum(ldevList,list);
	}
	/**
	 * SJctrのLDEV情報リストの全要素をLDEV情報リストに追加して返す
	 * @param ldevList ArrayList<\SJmoLdevDetail\> LDEV情報リスト
	 * @param originLdevDtlList ArrayList<\SJctrLDEVDetail\> SJctrのLDEV情報リスト
	 * @return ArrayList<\SJmoLdevDetail\> LDEV情報リスト
	 */
	public static ArrayList<SJmoLdevDetail> getLDEVList(ArrayList<SJmoLdevDetail> ldevList, ArrayList<SJctrLDEVDetail> originLdevDtlList)
	{
		// Appends to the given list and returns that same list. The assignment compiles only
		// because SJctrLDEVDetail is a subtype of SJmoLdevDetail.
		for (int i = 0; i < originLdevDtlList.size() ; i++)
		{
			SJmoLdevDetail detail = originLdevDtlList.get(i);
			ldevList.add(detail);
		}
		return ldevList;
	}

	/**
	 * LDEV情報リストからQuickFormatが設定可能なLDEV情報を取得する
	 * @param ldevDtlList List LDEV情報リスト
	 * @param LDEVStatuslList List LDEVステータス情報リスト
	 * @return ldevList ArrayList<SJmoLdevDetail> クイックフォーマット可能LDEV情報リスト
	 */
	public static ArrayList<SJmoLdevDetail> getQFLdevList(List ldevDtlList, List LDEVStatuslList)
	{
		// A new list in the order of ldevDtlList; neither input list is changed.
		ArrayList<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>();
		for ( int i=0;i<ldevDtlList.size();i++ )
		{
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDtlList.get(i);
			// binarySearch needs the status list sorted in the order its entries compare with an
			// LDEV detail; an unsorted list can miss entries.
			int indexCnt = Collections.binarySearch(LDEVStatuslList, ldevDetail);
			if ( indexCnt >= 0 )
			{
				SJmoLdevStatusInfo ldev = (SJmoLdevStatusInfo)LDEVStatuslList.get(indexCnt);
				// Only LDEVs whose status entry equals 9 are kept. LDEVs with no status entry are
				// dropped.
				if ( ldev.getLDEVStatus() == 9 )
				{
					ldevList.add(ldevDetail);
				}
			}
		}
		return ldevList;
	}
	
	/**
	 * プールのステータスがpt,addpoolにとって問題の無いものであるかを調べる
	 * true=問題無し
	 * false=異常のあるStatus
	 * @param pool SJmoPoolDetail モデルより渡されるプール詳細情報
	 * @return rtn boolean true=問題なし,false=問題あり
	 */
	public static boolean chkPoolStatus(SJmoPoolDetail pool)
	{
		boolean rtn = false;
		long	lPoolStatus = pool.getPoolStatus();
		// The same bit that chkPoolStatus_DepOver tests is cleared with XOR when set, so it does
		// not affect the comparison below.
		if( (lPoolStatus & 0x20000000L) > 0 )
		{
			lPoolStatus = lPoolStatus ^ 0x20000000L;	// このビットは比較条件から除外する
		}
		// 問題無しとみなすプール状態
		if(lPoolStatus == 4101L	||
			lPoolStatus == 2147487750L 	||
			lPoolStatus == 1073745926L 		||
			lPoolStatus == 3221229574L	||
			lPoolStatus == 8392709L 		||
			lPoolStatus == 2155876358L 	||
			lPoolStatus == 1082134534L 	||
			lPoolStatus == 3229618182L
		)
		{
			rtn = true;
		}
		
		return rtn;
	}
	
	/**
	 * プールが容量枯渇直前 or すでに枯渇しているか
	 * @param pool SJmoPoolDetail プール詳細情報
	 * @return rtn boolean true=枯渇直前または枯渇
	 */
	public static boolean chkPoolStatus_DepOver(SJmoPoolDetail pool){
		boolean rtn = false;
		long	lPoolStatus = pool.getPoolStatus();
		// True when the 0x20000000 bit is set. That bit is below the sign bit of a long, so > 0 is
		// enough.
		if( (lPoolStatus & 0x20000000L) > 0 ){
			rtn = true;
		}
		return rtn;
	}
	
	/**
	 * リソースグループの空き確認処理。
	 * リソースグループに紐づかないLDEV番号を条件に、リソースグループに割り当てされているLDEV番号があるか判定する。
	 * 
	 * @param ldevIndexList List<SJmoLdevIndex> 判定対象のLDEVインデックス情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティインスタンス
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVtoLDEV(List<SJmoLdevIndex> ldevIndexList,SJctrResourceGroupUtility rsgUtil){
		
		// One error column per LDEV returned by extractImpossibleLdev; an empty result means every
		// LDEV passed.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// LDEV番号からリソースグループを検索する
		List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractImpossibleLdev(ldevIndexList);

        // Each column is keyed by the rejected LDEV index with error 30-22-105299.
        for(SJmoLdevIndex NGLdevIndex : NGLdevIndexList){
        	SJctrError error = new SJctrError(30, 22, 105299);
			SJctrErrorColumnData errColumn =new SJctrErrorColumnData(NGLdevIndex, error);
			errColumnList.add(errColumn);
        }
        return  errColumnList;
	}
	
	/**
	 * リソースグループの空き確認処理。
	 * リソースグループに紐づかないPG番号を条件に、リソースグループに割り当てされているPG番号があるか判定する。
	 * 
	 * @param pgIndexList List<\SJmoPgIndex\> 判定対象のPGインデックス情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティインスタンス
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGPGtoPG(List<SJmoPgIndex> pgIndexList,SJctrResourceGroupUtility rsgUtil){
		// Same pattern for PGs, using extractImpossiblePg and error 105300.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// PG番号から、リソースグループを検索する
		List<SJmoPgIndex> NGPgIndexList = rsgUtil.extractImpossiblePg(pgIndexList);

        for(SJmoPgIndex NGPgIndex : NGPgIndexList){
        	SJctrError error = new SJctrError(30, 22, 105300);
			SJctrErrorColumnData errColumn =new SJctrErrorColumnData(NGPgIndex, error);
			errColumnList.add(errColumn);
        }
        return  errColumnList;
	}
	/**
	 * リソースグループに属するPGインデックスを抜き出して返す。
	 * 
	 * @param rsgList List<SJmoRSGgetRsg> リソースグループ情報リスト
	 * @return pgIndexList リソースグループに属するPGインデックス一覧（ソート済み）
	 */
	public static List<SJmoPgIndex> getRSGPGIndex(List<SJmoRSGgetRsg> rsgList)
	{
        // Concatenates every group's PG list. Duplicates are kept, and the sort lets callers use
        // binarySearch.
        List<SJmoPgIndex> pgIndexList = new ArrayList<SJmoPgIndex>();
        for(SJmoRSGgetRsg rsgDetail : rsgList){
        	List<SJmoPgIndex> OKPGIndexList = rsgDetail.getVdevs();
        	pgIndexList.addAll(OKPGIndexList);
        }
		Collections.sort(pgIndexList);
		return pgIndexList;
	}
	
	
	/**
	 * リソースグループの空き確認処理。
	 * リソースグループに紐づかないLDEV番号を条件にリソースグループを検索する。
	 * 
	 * @param ldevDetailList List<\SJmoLdevDetail\> 判定対象のLDEV情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティインスタンス
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVPGtoLDEV(List<SJmoLdevDetail> ldevDetailList,SJctrResourceGroupUtility rsgUtil){
		// The allowed PGs are collected and sorted once, before the loop.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// PG番号から、リソースグループを検索する
		List<SJmoPgIndex> OKPGIndexList =getRSGPGIndex(rsgUtil.extractRsg());
		// LDEVに、リソースグループが割り当てられているか確認する
        for(SJmoLdevDetail ldevDetail : ldevDetailList){
            // LDEVs for which getbVvol() is true are skipped; the rest are checked by their PG.
            if(!ldevDetail.getbVvol()){
                SJmoPgIndex pgIndex =createPgIndex( ldevDetail.getIFB4(),ldevDetail.getIPG());
                // A PG outside every group adds error 105301 keyed by the LDEV detail, once per
                // LDEV.
                int iIndex = Collections.binarySearch(OKPGIndexList, pgIndex);
                if( iIndex < 0 )
                {
    	        	SJctrError error = new SJctrError(30, 22, 105301);
    				SJctrErrorColumnData errColumn =new SJctrErrorColumnData(ldevDetail, error);
    				errColumnList.add(errColumn);
                }
            }
        }
        return  errColumnList;
	}

	/**
	 * リソースグループの空き確認処理。
	 * リソースグループに紐づかないLDEV番号を条件にリソースグループを検索する。
	 * 
	 * @param ldevDetailList List<\SJmoLdevDetail\> 判定対象のLDEV情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティインスタンス
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVDetailtoPG(List<SJmoLdevDetail> ldevDetailList,SJctrResourceGroupUtility rsgUtil){
		// Same test as checkRSGLDEVPGtoLDEV, but the error is keyed by the PG with 105300.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// PG番号から、リソースグループを検索する
		List<SJmoPgIndex> OKPGIndexList =getRSGPGIndex(rsgUtil.extractRsg());
		// LDEVに、リソースグループが割り当てられているか確認する
        for(SJmoLdevDetail ldevDetail : ldevDetailList){
            if(!ldevDetail.getbVvol()){
                SJmoPgIndex pgIndex =createPgIndex( ldevDetail.getIFB4(),ldevDetail.getIPG());
                int iIndex = Collections.binarySearch(OKPGIndexList, pgIndex);
                // No duplicate check, so several LDEVs on the same PG each add a column.
                if( iIndex < 0 ){
    	        	SJctrError error = new SJctrError(30, 22, 105300);
    				SJctrErrorColumnData errColumn =new SJctrErrorColumnData(pgIndex, error);
    				errColumnList.add(errColumn);
                }
            }
        }
        return  errColumnList;
	}
	
	
	/**
	 * リソースグループの空き確認処理。
	 * リソースグループに紐づかないLDEV番号を条件にリソースグループを検索する。
	 * 
	 * @param ldevDetailList List<\SJmoLdevDetail\> 判定対象のLDEV情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティインスタンス
	 * @param pgList List<\SJmoPgScatteredInfo\> PG情報リスト
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGLDEVDetailtoPGColumn(List<SJmoLdevDetail> ldevDetailList,SJctrResourceGroupUtility rsgUtil,List<SJmoPgScatteredInfo> pgList){
		// Allowed LDEV indexes from every group, sorted so binarySearch can be used in the loop.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// LDEV番号から、リソースグループを検索する
		List<SJmoLdevIndex> OKLDEVIndexList = getRSGLDEVIndex(rsgUtil.extractRsg());

		// LDEVに、リソースグループが割り当てられているか確認する
        for(SJmoLdevDetail ldevDetail : ldevDetailList)
        {
            // An LDEV found in any group's LDEV list passes without a PG check.
            int iIndex = Collections.binarySearch(OKLDEVIndexList, ldevDetail);
            if( iIndex >= 0 )
        	{
            	continue;
        	}

    		// 取得できなかった場合は、PGからの検索を行う。
            boolean bMatch = false;
            SJmoPgIndex wkPg = createPgIndex(ldevDetail.getIFB4(),ldevDetail.getIPG());
            // The PG is replaced by the one SJctrComCVSUtility.getTopScatteredPG returns for it,
            // and the error is keyed by that PG.
            wkPg = SJctrComCVSUtility.getTopScatteredPG(pgList, wkPg);
            // エラーPGカラムリスト上に、同じPGがあるかサーチする.
    		for (int i=0; i<errColumnList.size(); i++)
    		{
    			// Every column in this list is keyed by an SJmoPgIndex, so the cast holds. Only
    			// one error is kept per distinct PG.
    			SJmoPgIndex errPg = (SJmoPgIndex)errColumnList.get(i).getKeyObj();
    			if (errPg.getFB4() == wkPg.getFB4() && errPg.getPG() == wkPg.getPG())
    			{
    				bMatch = true;
    				break;
    			}
    		}
    		if (bMatch == false)
    		{
    			// Error 105302 keyed by the PG, added the first time that PG is seen.
    			SJctrError error = new SJctrError(30, 22, 105302);
    			SJctrErrorColumnData errColumn =new SJctrErrorColumnData(wkPg, error);
    			errColumnList.add(errColumn);
    		}
		}
		return  errColumnList;
	}
	
	/**
	 * リソースグループのプール中LDEV空き確認処理。
	 * リソースグループの空き確認処理。
	 * リソースグループに紐づかない（プールの）LDEV番号を条件にリソースグループを検索する。
	 * 
	 * @param ldevDetailList List<\SJctrLDEVDetail\> 判定対象のLDEV情報リスト
	 * @param poolVolList List<\SJmoPoolVolDetail\> プールに属するボリューム（LDEV）のリスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティインスタンス
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGPOOLtoLDEV(List<SJctrLDEVDetail> ldevDetailList,
			List<SJmoPoolVolDetail> poolVolList, SJctrResourceGroupUtility rsgUtil)
	{
		// Only LDEVs for which getbAouVvol() is true are checked, through their pool.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// LDEVに、リソースグループが割り当てられているか確認する
        for(SJctrLDEVDetail ldevDetail : ldevDetailList){
            if(ldevDetail.getbAouVvol()){

            	// プール番号のプールに属するLDEVをとってくる

            	ArrayList<SJmoLdevIndex> poolVol =new ArrayList<SJmoLdevIndex>();
            	ArrayList<SJmoLdevIndex> poolVolOne =new ArrayList<SJmoLdevIndex>(); //チェックするのは１つだけ

            	SJmoPoolIndex	pool = new SJmoPoolIndex();
            	pool.setPoolId(ldevDetail.getIRelationPoolID());
            	// The pool list must be sorted by pool so that binarySearch with an SJmoPoolIndex
            	// finds the pool.
            	int poolIndex = Collections.binarySearch(poolVolList,pool);
            	if ( poolIndex >= 0 )
            	{
	            	SJmoPoolVolDetail poolVolInf = poolVolList.get(poolIndex);
					poolVol = poolVolInf.getAlPoolInfo();
            	}
        		//先頭のプールボリュームだけを抜き出す
            	if (poolVol != null && poolVol.size() > 0)
            	{
            		// Only the first volume of the pool is passed on. A missing pool, or one with
            		// no volumes, sends an empty list.
            		poolVolOne.add(poolVol.get(0));
            	}
            	// リソースグループで操作できないLDEVを抽出する
                List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractImpossibleLdev(poolVolOne);
                // Error 105308 keyed by the LDEV detail when that volume cannot be used in the
                // resource group.
                if( NGLdevIndexList.size() >=1 ){
    	        	SJctrError error = new SJctrError(30, 22, 105308);
    				SJctrErrorColumnData errColumn =new SJctrErrorColumnData(ldevDetail, error);
    				errColumnList.add(errColumn);
                }
            }
        }
        return  errColumnList;
	}

	/**
	 * リソースグループのプール中VVOL空き確認処理。
	 * リソースグループの空き確認処理。
	 * リソースグループに紐づかないプールの（VVOLに設定された）LDEV番号を条件にリソースグループを検索する。
	 * 
	 * @param ldevDetailList List<\SJctrHDPLDEVDetail\> 判定対象のLDEV情報。HDPのLDEVの詳細情報
	 * @param poolVolList List<\SJmoPoolVolDetail\> プールに属するボリュームのリスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティ
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkRSGPOOLtoVVOL(List<SJctrHDPLDEVDetail> ldevDetailList,
			List<SJmoPoolVolDetail> poolVolList, SJctrResourceGroupUtility rsgUtil)
	{
		// Same logic as checkRSGPOOLtoLDEV, for HDP LDEV details.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// LDEVに、リソースグループが割り当てられているか確認する
        for(SJctrHDPLDEVDetail ldevDetail : ldevDetailList){
            if(ldevDetail.getbAouVvol()){

            	// プール番号のプールに属するLDEVをとってくる

            	ArrayList<SJmoLdevIndex> poolVol =new ArrayList<SJmoLdevIndex>();
            	ArrayList<SJmoLdevIndex> poolVolOne =new ArrayList<SJmoLdevIndex>(); //チェックするのは１つだけ

            	SJmoPoolIndex	pool = new SJmoPoolIndex();
            	pool.setPoolId(ldevDetail.getIRelationPoolID());
            	int poolIndex = Collections.binarySearch(poolVolList,pool);
            	if ( poolIndex >= 0 )
            	{
	            	SJmoPoolVolDetail poolVolInf = poolVolList.get(poolIndex);
					poolVol = poolVolInf.getAlPoolInfo();
            	}
        		//先頭のプールボリュームだけを抜き出す
            	if (poolVol != null && poolVol.size() > 0)
            	{
            		// Only the first pool volume is checked, as in checkRSGPOOLtoLDEV.
            		poolVolOne.add(poolVol.get(0));
            	}
            	// リソースグループで操作できないLDEVを抽出する
                List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractImpossibleLdev(poolVolOne);
                if( NGLdevIndexList.size() >=1 ){
    	        	SJctrError error = new SJctrError(30, 22, 105308);
    				SJctrErrorColumnData errColumn =new SJctrErrorColumnData(ldevDetail, error);
    				errColumnList.add(errColumn);
                }
            }
        }
        return  errColumnList;
	}
	
	/**
	 * リソースグループが利用しているLDEV一覧からLDEVインデックスを抜き出して返す。
	 * 
	 * @param rsgList リソースグループ情報リスト
	 * @return LDEVインデックスのリスト（ソート済み）
	 */
	public static List<SJmoLdevIndex> getRSGLDEVIndex(List<SJmoRSGgetRsg> rsgList)
	{
		// Concatenates every group's LDEV list and sorts it for binarySearch; duplicates are kept.
		List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();
        for(SJmoRSGgetRsg rsgDetail : rsgList){
        	List<SJmoLdevIndex> OKLDEVIndexList = rsgDetail.getLdevs();
        	ldevIndexList.addAll(OKLDEVIndexList);
        }
		Collections.sort(ldevIndexList);
		return ldevIndexList;
	}
	
	/**
	 * PGインデックスを新規作成して返す
	 * @param iFB4 int FB4
	 * @param iPG	 int	PG
	 * @return	createPgIndex SJmoPgIndex PGインデックス
	 */
	public static SJmoPgIndex createPgIndex(int iFB4,int iPG)
	{
		SJmoPgIndex createPgIndex = new SJmoPgIndex();
		createPgIndex.setFB4(iFB4);
		createPgIndex.setPG(iPG);
		return createPgIndex;
	}
	/**
	 *  指定LDEVがリソースグループに存在するかを判定する
	 * @param ldevIndex LDEVインデックス
	 * @param rsgUty ユーティリティクラス
	 * @return	rtn boolean	true=存在する
	 */
	public static boolean checkLdevOfRSG(SJmoLdevIndex ldevIndex,SJctrResourceGroupUtility rsgUty)
	{
		// Wraps the LDEV in a one-element list and returns true if extractLdev returns anything.
		boolean rtn = false;
		List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
		ldevList.add(ldevIndex);
		List<SJmoLdevIndex> extLdevList = rsgUty.extractLdev(ldevList);
		if( extLdevList.size() > 0 ){
			rtn = true;
		}
		return rtn;
	}
	
	/**
	 *  指定PGがリソースグループに存在するかを判定する
	 * @param pgIndex PGインデックス
	 * @param rsgUty ユーティリティクラス
	 * @return	rtn boolean	true=存在する
	 */
	public static boolean checkPgOfRSG(SJmoPgIndex pgIndex,SJctrResourceGroupUtility rsgUty)
	{
		// Same as checkLdevOfRSG, for one PG through extractPg.
		boolean rtn = false;
		List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>();
		pgList.add(pgIndex);
		List<SJmoPgIndex> extPgList = rsgUty.extractPg(pgList);
		if( extPgList.size() > 0 ){
			rtn = true;
		}
		return rtn;
	}
	
	/**
	 * <P>指定PoolDetailからQuickFormatのTSE属性のデータを返すメソッド。</P>
	 * @param pool QuickFormat対象のPoolDetail 
	 * @return	QuickFormatのTSE属性のデータを返す。
	 */
	public static int getTseAttribute_PoolDetail(SJmoPoolDetail pool)
	{
		// An even pool ID gives 2 and an odd one gives 1. A negative odd ID such as -3 has a
		// remainder of -1, so it also gives 1.
		int rtn = 0;
		
		// 偶数か奇数か
		if ((pool.getPoolId() % 2) == 0 )
		{
			rtn = 2;
		}
		else
		{
			rtn = 1;
		}
		
		return rtn;
	}
	
	/**
	 * <P>指定LdevDetailListからQuickFormatのTSE属性のデータを返すメソッド。</P>
	 * @param ldevList QuickFormat対象のLdevDetailList 
	 * @return	QuickFormatのTSE属性のデータを返す。
	 */
	public static int getTseAttribute_LdevDetail(List ldevList)
	{
		int rtn = 0;

		int	wkPoolSts = 0;
		int	wkTseAttri = 0;
	
		// Builds two bit masks: in wkTseAttri, 1 marks a TSE LDEV and 2 a non-TSE one; in
		// wkPoolSts, 1 marks an even pool and 2 an odd one.
		for ( int i = 0 ; i < ldevList.size() ; i ++ )
		{
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);

			// LDEV.TSE属性を確認
			if ( ldev.getbTseVol() )
			{
				wkTseAttri |= 1; // TSE属性
			}
			else
			{
				wkTseAttri |= 2; // TSE属性ではない
			}

			// 所属プール.偶数奇数　を確認。
			if(( ldev.getIRelationPoolID() % 2) == 0 )
			{
				wkPoolSts |= 1; // 所属プールが偶数。
			}
			else
			{
				wkPoolSts |= 2; // 所属プールが奇数。
			}
		}

		// All TSE gives 2 for even pools only, 1 for odd pools only and 3 for both, matching
		// getTseAttribute_PoolDetail. All non-TSE gives 0 whatever the pools; a mix, or an empty
		// list where the mask stays 0, gives 3.
		if ( wkTseAttri == 1 )
		{
			// TSE属性のLDEVのみ選択
			if ( wkPoolSts == 1 )
			{
				// 所属プールが偶数だけ
				rtn = 2;
			}
			else if ( wkPoolSts == 2 )
			{
				// 所属プールが奇数だけ
				rtn = 1;
			}
			else
			{
				// 両方が混じっていた場合.
				rtn = 3;
			}
		}
		else if ( wkTseAttri == 2 )
		{
			// TSE属性ではないLDEVのみ選択
			rtn = 0;
		}
		else
		{
			// TSE属性と、TSE属性ではないLDEVが混ざっていた場合、またはLDEVがない場合
			rtn = 3;
		}
		
		return rtn;
	}
	
	
	

	/**
	 * 指定した文言のメッセージを持つダイアログと、OKとCancelボタンとを持つアクションを生成する。
	 * @param errorDetail int エラーの詳細番号
	 * @param listener SJctrItemSelectListener アイテムセレクトリスナー
	 * @param dc SJctrWizardDataController ウィザードのメイン・データコントローラ
	 * @return	関連情報
	 */
	public static SJctrRelatedDispDataObject createOkCancelMsgDialog(int errorDetail,SJctrItemSelectListener listener,
			SJctrWizardDataController dc
			)
	{
		// メッセージダイアログを作成する
		SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail,dc);

		// 会話オブジェクトを取得
		SJctrMessageDataController msgDC=
			(SJctrMessageDataController)dc.getOwner()
				.getDataController(related);

		// ＜アクション＞
		msgDC.addButton(SJctrMessageDataController.MD_OK,listener);
		// OK carries the listener and Cancel has none, so only OK reaches the listener. The
		// message controller is found through the owner using the related object from
		// getMessageDataObject.
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL);

		return related;

	}
	
	/**
	 * 指定した文言のメッセージを持つダイアログと、OKボタンとを持つアクションを生成する。
	 * @param errorDetail int エラーの詳細番号
	 * @param listener SJctrItemSelectListener アイテムセレクトリスナー
	 * @param dc SJctrWizardDataController ウィザードのメイン・データコントローラ
	 * @param args Object[] エラーカラムのテーブルに設定するパラメータ
	 * @return	関連情報
	 */
	public static SJctrRelatedDispDataObject createOkCancelMsgDialogEx(int errorDetail,SJctrItemSelectListener listener,
			SJctrWizardDataController dc,Object... args
			)
	{

		// メッセージダイアログを作成する
		SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail,dc);
	
		// 会話オブジェクトを取得
		SJctrMessageDataController msgDC=
			(SJctrMessageDataController)dc.getOwner()
				.getDataController(related);	
		
		// With a null listener a plain OK button is added, so the dialog can still be closed.
		if( listener != null )
		{
			msgDC.addButton(SJctrMessageDataController.MD_OK,listener);
		}
		else
		{
			msgDC.addButton(SJctrMessageDataController.MD_OK);
		}
		
		// Parameters are set only when at least one is given; an explicit null array is accepted.
		if ( args != null && args.length >0)
		{
			msgDC.setErrColumnOnlyTableParam(args);
		}
		
		return related;
	}
	
	/**
	 * メッセージを作成する
	 * @param errorDetail int エラーの詳細番号
	 * @param dc SJctrWizardDataController ウィザードのメイン・データコントローラ
	 * @return	関連情報
	 */
	public static SJctrRelatedDispDataObject
	getMessageDataObject(int errorDetail,
		SJctrWizardDataController dc
	)
	{
		// シンプルなメッセージのみで構成されるダイアログを表示する
		String strFuncID =Integer.toString(30);
		// Function 30 and module 22 are fixed, the same pair makeError uses; only the message ID
		// comes from errorDetail.
		String strModuleID =Integer.toString(22);
		String strMsgID =Integer.toString(errorDetail);
		SJcMessage msg = new SJcMessage(strFuncID,strModuleID,strMsgID);
		
		return dc.createMsgDialog(msg);
	}
	
	/**
	 * 変更対象のLDEVごとに、結果リストのエラー情報からステータスのリストを作成する。
	 * 
	 * @param func int 機能ID
	 * @param module int モジュールID
	 * @param sourceList List<SJctrLDEVDetail> 変更対象のLDEV情報
	 * @param resultList SanList エラー結果リスト
	 * @return LDEVごとのステータスのリスト
	 */
	public static ArrayList<SJctrError> createStatusList(int func,int module,
			List<SJctrLDEVDetail> sourceList,SanList resultList)
	throws SanDataException
	{
		// One status per source LDEV, in the sorted order of sourceList.
		ArrayList<SJctrError> statusList = new ArrayList<SJctrError>();

		// 結果リストをLDEVをキーとしたエラー情報のリストに変換する
		ArrayList<SJctrLDEVErrorInfo> keyedResultList =
			SJctrLDEVErrorInfo.createList(resultList);

		// Both lists are sorted in place for the binarySearch below, so the caller's sourceList is
		// reordered and the result follows that new order.
		Collections.sort(keyedResultList);

		// LDEVも一応順序を揃える
		Collections.sort(sourceList);

		// 対象のLDEVごとに結果を二分探索する
		for (SJctrLDEVDetail ldev:sourceList)
		{
			// Error entries are matched to LDEVs by their natural ordering.
			int found = Collections.binarySearch(keyedResultList,ldev);

			SJctrError status = null;

			if (found >= 0)
			{
				SJctrLDEVErrorInfo result = keyedResultList.get(found);
				// 該当のエラーインスタンス
				status = result.createError();
			}
			else
			{
				// 該当がない場合はエラー番号0のステータス
				status = new SJctrError(func,module,0);
			}

			// An LDEV with no result entry gets error number 0 with the given function and module.
			statusList.add(status);
		}

		return statusList;
	}
	
	/**
	 * 基本ロールを判定する。
	 * @param dc SJctrDataController
	 * @return	rtn boolean 判定結果 true：あり、false：なし
	 */
	public static boolean chkBaseRole(SJctrDataController dc)
	{
		// The container is set on the SVP check before chkRole is called.
		boolean rtn = false;
		SJctrAuthorizeSVP svp = new SJctrAuthorizeSVP();
		SJctrAuthorizeContainer container = dc.getOwner().getAuthorizeContainer();
		svp.setContainer(container);

		// Either authority 143 in the role container or a passing chkRole is enough.
		if ( container.getRoleResourceContainer().checkAuthority(143)
			|| svp.chkRole())
		{
			rtn = true;
		}
		return rtn;
	}
	/**
	 * 該当const値からエラーコードを作成する
	 * @param errCode int エラーコード
	 * @return	SJcException SJcExceptionインスタンス
	 */
	public static SJcException makeException(int errCode)
	{
		// Builds the exception through makeError, so the function and module are 30 and 22.
		return
			makeError(errCode)
			.createException();
	}
	/**
	 * 該当const値からエラーコードを作成する
	 * @param errCode int エラーコード
	 * @return	SJctrError SJctrErrorクラス
	 */
	public static SJctrError makeError(int errCode)
	{
		// Function 30 and module 22 are fixed, so only the error code differs between calls.
		SJctrError err = new SJctrError(
				30,
				22,
				errCode);
		return err;
	}
	/**
	 * responseをチェックし、エラーがあれば例外を発行する
	 * @param sanObject
	 * @exception	SJcException パラメータがnullの場合、またはエラーがある場合
	 */
	public static void checkErrorSanResponse(SanObject sanObject)
	{
		// A null response is treated as internal error 107001 rather than being passed on.
		if (sanObject == null)
		{
			SJctrLogUty.error(className,"checkErrorSanResponse",
					"parameter is null.");
			throw makeException(107001);	// 内部エラー
		}

		int[] messageId = getMessageId(sanObject);

		// Index 1 holds the error number and index 0 the function and module together. Example:
		// 3022 splits into function 30 and module 22. An array shorter than 2 throws
		// ArrayIndexOutOfBoundsException.
		if (messageId[1] != 0)
		{
			SJctrLogUty.error(className,"checkErrorSanResponse","An error has occurred.");
			int funcCode = messageId[0] / 100;
			int moduleCode = messageId[0] % 100;
			int errorCode = messageId[1];
			SJctrError err = new SJctrError(funcCode,moduleCode,errorCode);
			throw err.createException();
		}
	}

	/**
	 * ErrorInfoからMessageIdを取り出して返す。
	 * @param sanObject SanObject
	 * @return messageId
	 */
	public static int[] getMessageId(SanObject sanObject)
	{
		if (sanObject == null)
		{
			SJctrLogUty.error(className,"getMessageId",
					"parameter is null.");
			throw makeException(107001);	// 内部エラー
		}

		int[] messageId = null;

		try
		{
			// Reads ErrorInfo.MessageId. A SanDataException while reading is logged and turned
			// into internal error 107001.
			SanObject errorInfo = sanObject.getObj("ErrorInfo");
			messageId = errorInfo.getIntArray("MessageId");
		}
		catch (SanDataException e)
		{
			SJctrLogUty.error(className,"getMessageId",
					e.getMessage());
			throw makeException(107001);	// 内部エラー
		}

		return messageId;
	}
	
	/**
	 * モデルにRMI通信しデータを取ってくる
	 * @param kind_IF SJmoGetThroughRmiData
	 * @param dc	SJctrDataController
	 * @return	SanResponse レスポンス
	 */
	public static SanResponse getSJmoThroughRmiData(SJmoGetThroughRmiData kind_IF, SJctrDataController dc) 
	{
		// Sends one request with a null range and an empty filter, then returns the first response
		// of its result list.
		List<SanResponse> rmiData = new ArrayList<SanResponse>();
		
		if(kind_IF == null || dc == null)
		{
			SJctrLogUty.error(className,"getSJmoThroughRmiData",
					"parameter is null.");
			throw makeException(107001);	// 内部エラー
		}
		
		Set<SJctrGetDirectWrapper> set= new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = kind_IF;
		SJmoGetRange_IF range =null;
		ArrayList<SJmoSearchTerm_IF> filter = new ArrayList<SJmoSearchTerm_IF>();
		// 第一引数
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filter);
		
		// The same wrapper instance is used as the key when the result is read back from the map.
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct,false);
		
		set.add(directWrapper);
		
		Map<SJctrGetDirectWrapper,List<?>> map = dc.getProxy().getDataInf(set);
		
		// Unchecked cast. An empty result list makes get(0) throw.
		rmiData = (List<SanResponse>)map.get(directWrapper);
		return rmiData.get(0);
	}
	
	/**
	 * 指定LDEVのALU IDを取得する
	 * @param unBindLdevDetailList 引数のALUのLDEV情報 List<SJctrUnbindLdevInfo>
	 * @param dc	SJctrDataController
	 * @return	HashMap<String, byte[]> LDEVの文字列をkeyに、ALUのIDを格納したMap
	 */
	public static HashMap<String, byte[]> getAluIdMap(List<SJctrUnbindLdevInfo> unBindLdevDetailList, SJctrDataController dc)
	{

		if(null == unBindLdevDetailList || null == dc)
		{
			SJctrLogUty.error(className,"getAluIdMap",
					"parameter is null.");
			throw makeException(107001);	// 内部エラー
		}
		
		HashMap<String, byte[]> aluLdevMap = new HashMap<String, byte[]>();
		
		try {
			// Builds a VVOLreadConglomerateLuId request with one Ldevs entry per LDEV, each
			// holding an Id array of LDKC, CU and LDEV.
			SJmoGetAgent modelAgent = dc.getOwner().getModelAgent();
			
			// コネクターのリクエストインスタンスの取得
			SanRequest aluIdRequest = modelAgent.newRequest("VVOLreadConglomerateLuId");
			
			SanList reqLdevsList = aluIdRequest.newList("Ldevs");
			
			for(SJctrUnbindLdevInfo targetAluLdev : unBindLdevDetailList)
			{
				int[] setLdevId = new int[3];
				setLdevId[0] = targetAluLdev.getSLdkc();
				setLdevId[1] = targetAluLdev.getSCu();
				setLdevId[2] = targetAluLdev.getSLdev();
				
				SanObject id = reqLdevsList.addObj();
				id.putIntArray("Id", setLdevId);
				
			}
			// AluIdレスポンス情報取得
			SJmoGetThroughRmiData requestKind = new SJctrGetThroughRmiDataAluId(aluIdRequest);
			SanResponse aluIdResult =  getSJmoThroughRmiData(requestKind, dc);
			// Any error in the response is thrown before the list is read.
			checkErrorSanResponse(aluIdResult);
			
			SanList resultList = aluIdResult.getList("Ldevs");
			
			for(SanObject resultData : resultList)
			{
				int[] ldevIdwork = resultData.getIntArray("Id");
				SJmoLdevIndex setLdevId = new SJmoLdevIndex();
				// & 0xff keeps each part in 0 to 255, so -1 becomes 255; the map key is the
				// toString of this index, and callers must look up with the same form.
				setLdevId.setLdevIndex((short) (ldevIdwork[0] & 0xff), (short) (ldevIdwork[1] & 0xff), (short) (ldevIdwork[2] & 0xff));
				
				SanObject aluResultObj = resultData.getObj("Alu");
				// LDEVs with no Alu object are left out of the map.
				if ( null == aluResultObj )
				{
					continue;
				}
				
				byte[] aluId = aluResultObj.getByteArray("Id");
				
				// A repeated LDEV in the response overwrites the earlier ID.
				aluLdevMap.put(setLdevId.toString(), aluId);
			}
			
		} catch (SanDataException ex) {
			SJctrLogUty.error(className,"getAluIdMap",
					ex.getMessage());
			throw makeException(107001);	// 内部エラー
		}
		return aluLdevMap;
	}
	
	/**
	 * Unbind状態のALUリストに、BindされているSLUのIDリストを設定して返す
	 * @param unBindLdevDetailList List<SJctrUnbindLdevInfo> Unbind状態のALUのLDEV情報リスト
	 * @param dc SJctrWizardWindowDC ウィンドウデータコントローラ
	 * @param uc SJctrUserController 認証ユーザコントローラ
	 * @param ldevDetailList List<SJmoLdevDetail> LDEV詳細リスト
	 * @return	SJctrUnbindLdevInfoのリスト
	 */
	public static List<SJctrUnbindLdevInfo> getcompAluList(List<SJctrUnbindLdevInfo> unBindLdevDetailList, SJctrWizardWindowDC dc
			, SJctrUserController uc
			, List<SJmoLdevDetail> ldevDetailList){
		// 例外チェック
		if(null == unBindLdevDetailList || null == dc || null == uc || null == ldevDetailList){
			SJctrLogUty.error(className, "getcompAluList", "parameter is null.");
			throw makeException(107001); // 内部エラー
		}
		
		List<SJctrUnbindLdevInfo> compAluLdevList = new ArrayList<SJctrUnbindLdevInfo>();
		
		try {		
			// Builds a VVOLreadBoundSluInfo request in which each ALU's Id sits inside an Ldev
			// object, unlike the flat form in getAluIdMap.
			SJmoGetAgent modelAgent = dc.getOwner().getModelAgent();
			// (1) Binded SLU ID Checkリクエスト:情報の作成
			SanRequest aluBindCheckRequest = modelAgent.newRequest("VVOLreadBoundSluInfo");
				// Alusリスト
			SanList reqLdevsList = aluBindCheckRequest.newList("Alus");

			for(SJctrUnbindLdevInfo unBindAluLdev : unBindLdevDetailList)
			{
				int[] setLdevId = new int[3];
				setLdevId[0] = unBindAluLdev.getSLdkc();
				setLdevId[1] = unBindAluLdev.getSCu();
				setLdevId[2] = unBindAluLdev.getSLdev();
				
				SanObject ldev = reqLdevsList.addObj();
				SanObject id = ldev.newObj("Ldev");
				id.putIntArray("Id", setLdevId);
			}
			// (2) Binded SLU ID Checkリクエスト:送信
				// メモ：Alu毎のSLU一覧を取得
			SJmoGetThroughRmiData requestKind = new SJctrGetThroughRmiDataAluBindSlu(aluBindCheckRequest);
			
			SanResponse aluBindSluResult =  getSJmoThroughRmiData(requestKind, dc);
			// The whole response is checked first; then each ALU entry is checked through its own
			// ErrorInfo, and the first failing one throws.
			checkErrorSanResponse(aluBindSluResult);

			SanList resultList = aluBindSluResult.getList("Alus");

			// (3) Alu毎の結果のエラーチェック
			for(SanObject alusObject : resultList){
			
				checkErrorSanResponse(alusObject);
			}
			
			// Matches the returned SLUs to the ALUs and fills their bound SLU IDs.
			compAluLdevList = setBindSluIdList(resultList, unBindLdevDetailList, dc, ldevDetailList);

		} catch (SanDataException ex) {
			SJctrLogUty.error(className, "getcompAluList", ex.getMessage());
			throw makeException(107001); // 内部エラー
		}
		
		return compAluLdevList;
	}
	/**
	 * Alu毎にBindされているSLUのLDEVIDの一覧を作成し、SLU情報を設定したALUリストを返す
	 * @param alusList SanList
	 * @param unBindLdevDetailList List<SJctrUnbindLdevInfo>
	 * @param dc SJctrDataController
	 * @param ldevDetailList List<SJmoLdevDetail>
	 * @return	SJctrUnbindLdevInfoのリスト
	 */
	private static List<SJctrUnbindLdevInfo> setBindSluIdList(
			SanList alusList
			, List<SJctrUnbindLdevInfo> unBindLdevDetailList, SJctrDataController dc
			, List<SJmoLdevDetail> ldevDetailList)
	{
		List<SJctrUnbindLdevInfo> compAluLdevList = new ArrayList<SJctrUnbindLdevInfo>();
		
		//alusListからAluのLDEVID、各AluIDのSluIdの配列を取得し格納する
		HashMap<String, List<int[]>> bindSluLdevIdMap = new HashMap<String, List<int[]>>();
		
		try {
			// Builds a map from each ALU's index string to the raw SLU ID arrays bound to it.
			for(SanObject alusObject : alusList){
				
				// ALULdevID
				SanObject alusIdObj = alusObject.getObj("Ldev");
				int[] targetAluId = alusIdObj.getIntArray("Id");
				SJmoLdevIndex bindSlu = new SJmoLdevIndex();
				// 0以上の数値でshort型にして指定する（負の値にしない）
				bindSlu.setLdevIndex((short)(targetAluId[0] & 0xff), (short)(targetAluId[1] & 0xff), (short)(targetAluId[2] & 0xff));
				
				List<int[]> bindSluList = new ArrayList<int[]>();
				SanList slusSanList = alusObject.getList("Slus");

				// ALUs without a Slus list are left out of the map, and setBindSluData then skips
				// them.
				if ( null == slusSanList )
				{
					continue;
				}
				
				for(SanObject slusObject : slusSanList)
				{
					SanObject sluLdev = slusObject.getObj("Ldev");
					int[] bindSluId = sluLdev.getIntArray("Id");
					// Kept unmasked here; setBindSluData masks the arrays when it builds indexes
					// from them.
					bindSluList.add(bindSluId);
				}
				bindSluLdevIdMap.put(bindSlu.toString(), bindSluList);
			}
		} catch (SanDataException ex) {
			SJctrLogUty.error(className, "setBindSluIdList", ex.getMessage());
			throw makeException(107001); // 内部エラー
		}

		compAluLdevList = setBindSluData(unBindLdevDetailList, dc, ldevDetailList, bindSluLdevIdMap);
		
		return compAluLdevList;
	}
	/**
	 * BindされているSLUのIDを取得し、ALU情報に設定する
	 * @param unBindLdevDetailList List<SJctrUnbindLdevInfo>
	 * @param dc SJctrDataController
	 * @param ldevDetailList List<SJmoLdevDetail>
	 * @param bindSluLdevIdMap HashMap<String, List<int[]>>
	 * @return	SJctrUnbindLdevInfoのリスト
	 */
	private static List<SJctrUnbindLdevInfo> setBindSluData(
			List<SJctrUnbindLdevInfo> unBindLdevDetailList, SJctrDataController dc
			, List<SJmoLdevDetail> ldevDetailList
			, HashMap<String, List<int[]>> bindSluLdevIdMap){

		List<SJctrUnbindLdevInfo> compAluLdevList = new ArrayList<SJctrUnbindLdevInfo>();

		// (4) Binded SLU ID一覧からBinded SLUリストを得る
		List<SJmoLdevDetail> sluLdevList = new ArrayList<SJmoLdevDetail>();
		
		// Sorts the caller's list in place for binarySearch. A list that is not an ArrayList
		// throws ClassCastException.
		Collections.sort((ArrayList<SJmoLdevDetail>)ldevDetailList);
		
		for(SJctrUnbindLdevInfo aluLdev : unBindLdevDetailList){
			
			// Looked up by the ALU's toString, which must match the SJmoLdevIndex key form used in
			// setBindSluIdList.
			List<int[]> bindSluList = bindSluLdevIdMap.get(aluLdev.toString());
			
			if ( null == bindSluList )
			{
				continue;
			}
			
			for(int[] bindSluId : bindSluList){
				SJmoLdevIndex bindSlu = new SJmoLdevIndex();
				bindSlu.setLdevIndex((short)(bindSluId[0] & 0xff), (short)(bindSluId[1] & 0xff), (short)(bindSluId[2] & 0xff));
				// Only SLUs present in ldevDetailList are collected for the ID lookup.
				int index = Collections.binarySearch(ldevDetailList, bindSlu);
				
				if( index >= 0)
				{
					sluLdevList.add(ldevDetailList.get(index));
				}
			}
		}
		
		// Gets the SLU IDs keyed by index string for the collected SLU details.
		HashMap<String, byte[]> sluIdMap = SJctrTiReplicationUtility.getDpSluIdMap(sluLdevList, dc);
		
		// (5) Binded SLU ID一覧からListを生成する
		for(SJctrUnbindLdevInfo aluLdev : unBindLdevDetailList){
			
			List<byte[]> unBindSluIdList = new ArrayList<byte[]>();
			List<int[]> bindSluList = bindSluLdevIdMap.get(aluLdev.toString());
			
			if ( null == bindSluList )
			{
				continue;
			}
			
			for(int[] bindSluId : bindSluList)
			{
				SJmoLdevIndex bindSlu = new SJmoLdevIndex();
				bindSlu.setLdevIndex((short)(bindSluId[0] & 0xff), (short)(bindSluId[1] & 0xff), (short)(bindSluId[2] & 0xff));

				// An SLU that was not in ldevDetailList has no map entry, so null is added in its
				// place.
				unBindSluIdList.add(sluIdMap.get(bindSlu.toString()));
			}
			// Updates the caller's ALU object, so the result holds the same instances. ALUs with
			// no bound SLUs are left out.
			aluLdev.setBindSluIdList(unBindSluIdList);
			compAluLdevList.add(aluLdev);
		}
		return compAluLdevList;
	}
	
	/**
	 * 引数のSJcExceptionが内部エラー(30-22-107001)またはnullの場合に、指定エラーコードの例外に変換する。
	 * @param e SJcException SJcException
	 * @param errCode int エラーコード
	 * @return	変換後のSJcException
	 */
	public static SJcException convCvsLogicErrorException(SJcException e, int errCode)
	{
		// Returns e unchanged unless it is null or its message is 30-22-107001; in those two cases
		// a new exception with errCode is returned.
		SJcException err = e;
		
		if ( e != null ) 
		{
			SJcMessage msgObj = e.getMsg();
			if ( !msgObj.getFunctionID().equals(Integer.toString(30) ))
			{
				return err;
			}
			if ( !msgObj.getModuleID().equals(Integer.toString(22)) )
			{
				return err;
			}
			// Example: an internal error 30-22-107001 is replaced by 30-22-errCode, while
			// 30-22-105299 is returned as is.
			if ( !msgObj.getMsgID().equals(Integer.toString(107001)) )
			{
				return err;
			}
		}
		
		err = SJctrCVSUtility.makeException(errCode);
		
		return err;
	}
	
	/**
	 * response内の情報が7000番台かチェックする。
	 * @param responseData
	 * @return boolean
	 * @exception SanDataException
	 */
	public static boolean chkSanresponseDetailErr(SanResponse responseData) throws SanDataException
	{
		// True only when ErrorInfo.ErrorCode is in 7000 to 7999.
		boolean result = false;
		try {
			if (null == responseData)
			{
				SJctrLogUty.error(className, "chkSanresponseDetailErr", "responseData is null.");
				throw makeException(107001); // 内部エラー
			}
			SanObject errInfo = responseData.getObj("ErrorInfo");
			// 8000 and above, and values below 7000, give false.
			int errCode = errInfo.getInt("ErrorCode");
			// 7000番台 true
			if ((7000 <= errCode) && (errCode < 8000))
			{
				result = true;
			}
			
		} catch (SanDataException e) {
			// A SanDataException while reading is logged and turned into internal error 107001.
			SJctrLogUty.error(className, "chkSanresponseDetailErr", e.getMessage());		
			throw makeException(107001); // 内部エラー
		}
		return result;
	}
	
	/**
	 * サブシステム情報を元にexecute可,不可を判定する
	 * @return	boolean true=実行可能  false=実行不可
	 * @see lanvivan.sn2.datasupplier.SJdsSupplierMgr
	 * @see lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr
	 */
	public static boolean checkSubSystemStatus(){
		
		// サブシステム情報
		SJmoSubsystemStatusMgr subSystemStatMGR = new SJmoSubsystemStatusMgr(
				SJdsSupplierMgr
					.getSupplierMgr()
					.getDKCDKUStatusInfo(),
				SJdsSupplierMgr
					.getSupplierMgr()
					.getAllLookList()
		);
		
		// 目的のもののステータスを取得する
		int subSyStatus = subSystemStatMGR.getSubsystemStatus();
		
		// Status 1 or 5 allows execution; any other value returns false.
		switch(subSyStatus){
		case 1:
			return true;
		case 5:
			return true;
		}	
		return false;
	}

	/**
	 * システムリソースグループの空き確認処理。<br>
	 * システムリソースグループに紐づかないLDEV番号を条件に、システムリソースグループに割り当てされているLDEV番号があるか判定する。
	 * 
	 * @param ldevIndexList List<SJmoLdevIndex> 判定対象のLDEVインデックス情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティ
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGLDEVtoLDEV(List<SJmoLdevIndex> ldevIndexList,SJctrResourceGroupUtility rsgUtil)
	{
		
		// One error column, 205176, per LDEV returned by extractLdevInSysRsg.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// LDEV番号からリソースグループを検索する
		List<SJmoLdevIndex> NGLdevIndexList = rsgUtil.extractLdevInSysRsg(ldevIndexList);

        for(SJmoLdevIndex NGLdevIndex : NGLdevIndexList)
        {
        	SJctrError error = new SJctrError(30, 22, 205176);
			SJctrErrorColumnData errColumn =new SJctrErrorColumnData(NGLdevIndex, error);
			errColumnList.add(errColumn);
        }
        return  errColumnList;
	}
	
	/**
	 * システムリソースグループの空き確認処理。<br>
	 * システムリソースグループに紐づかないPG番号を条件に、システムリソースグループに割り当てされているPG番号があるか判定する。
	 * 
	 * @param pgIndexList List<\SJmoPgIndex\> 判定対象のPGインデックス情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティ
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGPGtoPG(List<SJmoPgIndex> pgIndexList,SJctrResourceGroupUtility rsgUtil)
	{
		// Same pattern for PGs, using extractPgInSysRsg and error 205177.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// PG番号から、リソースグループを検索する
		List<SJmoPgIndex> NGPgIndexList = rsgUtil.extractPgInSysRsg(pgIndexList);
		
        for(SJmoPgIndex NGPgIndex : NGPgIndexList)
        {
        	SJctrError error = new SJctrError(30, 22, 205177);
			SJctrErrorColumnData errColumn =new SJctrErrorColumnData(NGPgIndex, error);
			errColumnList.add(errColumn);
        }
        return  errColumnList;
	}
	
	/**
	 * システムリソースグループの空き確認処理。<br>
	 * システムリソースグループに紐づかないLDEV番号によるScatteredの場合、<br>
	 * システムリソースグループに属するLDEV番号で検索されたLDEVIndexを条件にリソースグループを検索する。
	 * 
	 * @param ldevDetailList List<\SJmoLdevDetail\> 判定対象のLDEV情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティ
	 * @param pgList List<\SJmoPgScatteredInfo\> PG情報リスト
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGLDEVtoPGScattered(List<SJmoLdevDetail> ldevDetailList
																				,SJctrResourceGroupUtility rsgUtil
																				,List<SJmoPgScatteredInfo> pgList)
	{
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// Sorts the caller's list in place. A list that is not an ArrayList throws
		// ClassCastException.
		Collections.sort((ArrayList<SJmoLdevDetail>)ldevDetailList);
		// LDEV番号から、リソースグループを検索する
		List<SJmoLdevIndex> OKLDEVIndexList =rsgUtil.extractLdevExceptSysRsg(ldevDetailList);
		// LDEVに、リソースグループが割り当てられているか確認する
        for(SJmoLdevDetail ldevDetail : ldevDetailList){
            // Passing false means no sort, so the list from extractLdevExceptSysRsg must already
            // be in binarySearch order.
            int iIndex = sortAndBinarySearch(OKLDEVIndexList, ldevDetail,false);
            if( iIndex >= 0 )
        	{
            	continue;
        	}
            
    		// 取得できなかった場合は、PGからの検索を行う。
            boolean bMatch = false;
            SJmoPgIndex wkPg = createPgIndex(ldevDetail.getIFB4(),ldevDetail.getIPG());
            // As in checkRSGLDEVDetailtoPGColumn, the error is keyed by the top scattered PG, once
            // per distinct PG.
            wkPg = SJctrComCVSUtility.getTopScatteredPG(pgList, wkPg);
            // エラーPGカラムリスト上に、同じPGがあるかサーチする.
    		for (int i=0; i<errColumnList.size(); i++)
    		{
    			SJmoPgIndex errPg = (SJmoPgIndex)errColumnList.get(i).getKeyObj();
    			if (errPg.getFB4() == wkPg.getFB4() && errPg.getPG() == wkPg.getPG())
    			{
    				bMatch = true;
    				break;
    			}
    		}
    		if (bMatch == false)
    		{
    			// Error 205177 keyed by the PG, added the first time that PG is seen.
    			SJctrError error = new SJctrError(30, 22, 205177);
    			SJctrErrorColumnData errColumn =new SJctrErrorColumnData(wkPg, error);
    			errColumnList.add(errColumn);
    		}
        }
		return  errColumnList;
	}
	
	
	
	/**
	 * システムリソースグループの空き確認処理。<br>
	 * システムリソースグループに紐づかないPG番号を条件に、システムリソースグループに割り当てされているPG番号があるか判定する。
	 * 
	 * @param ldevDetailList List<\SJmoLdevDetail\> 判定対象のLDEV情報リスト
	 * @param rsgUtil SJctrResourceGroupUtility リソースグループユーティリティ
	 * @return SJctrErrorColumnDataのリスト
	 */
	public static ArrayList<SJctrErrorColumnData> checkSysRSGLDEVPGtoLDEV(List<SJmoLdevDetail> ldevDetailList,SJctrResourceGroupUtility rsgUtil)
	{
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		// LDEVに、リソースグループが割り当てられているか確認する
        for(SJmoLdevDetail ldevDetail : ldevDetailList){
            // LDEVs for which getbAouVvol() or getbQsVvol() is true are skipped; the rest are
            // checked by their PG.
            if( !ldevDetail.getbAouVvol() && !ldevDetail.getbQsVvol()){
                SJmoPgIndex pgIndex =createPgIndex( ldevDetail.getIFB4(),ldevDetail.getIPG());
                // A PG that isSelRscPgInSysRsg accepts adds error 205176 keyed by the LDEV detail.
                if( rsgUtil.isSelRscPgInSysRsg(pgIndex) )
                {
    	        	SJctrError error = new SJctrError(30, 22, 205176);
    				SJctrErrorColumnData errColumn =new SJctrErrorColumnData(ldevDetail, error);
    				errColumnList.add(errColumn);
                }
            }
        }
        return  errColumnList;
	}
	
	/**
	 * true sorts the list in place before searching; false searches as is and needs an already
	 * sorted list. Raw types leave type checks to run time.
	 */
	private static int sortAndBinarySearch(List list, Object obj, boolean flg){
		if(flg == true){
			Collections.sort(list);
		}
		return Collections.binarySearch(list, obj);
	}
}
