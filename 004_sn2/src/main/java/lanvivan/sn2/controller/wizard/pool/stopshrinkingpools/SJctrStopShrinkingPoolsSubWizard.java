/*
 * Sub-wizard for stopping pool shrinking: it declares which model data to fetch, validates the
 * pools chosen at start, and builds the confirmation data. constructConfirmData drives the
 * sequence. checkStartData first stores the selected pools from the wizard cache in m_SelPoolList.
 * checkConstructData must follow, replacing the cached pool details with clones of only the
 * selected pools after checking each has status bit 0x800000 set. The matching pool-volume details
 * are then cloned into the cache, and an apply object holding the pool list is registered for the
 * confirmation controller. Failures surface as SJcException built from SJctrError codes.
 */
package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

public class SJctrStopShrinkingPoolsSubWizard
	extends SJctrSubWizard
{
	/**
	 * Confirmation data controller class, used both to fetch the related display data and as the
	 * result of getConfirmClass.
	 */
	private static final Class<?>	CONFIRM_DC		= SJctrStopShrinkingPoolsConfirmDC.class;
	public static final String		KEY_CLASS_DISPID = "KEY_CLASS_DISPID";
	public static final String		KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";
	
	/**
	 * Filled by checkStartData and read by checkConstructData, so it stays null until
	 * checkStartData has run.
	 */
	private List<SJmoPoolDetail>	m_SelPoolList = null;

	public Class<?>[] getClassList()
	{
		return new Class[0];
	}

	/**
	 * タスク名のガイダンスを返す
	 */
	public SJctrGuidance getTaskNameGuidance()
	{
		return new SJctrGuidance("COMMON",
									"STOP_SHRINK_PL");
	}

	/*
	 * 画面起動時のパラメータチェック。
	 * チェック項目は無く、常に同じエラー情報を返す。
	 */
	public SJctrError checkInitParam(Object param)
	{
		return new SJctrError(0, 0, 0);
	}

	public short[] getRequireRoll()
	{
		// Returns a one-element array whose only entry is zero.
		return new short[1];
	}
	
	public void constructConfirmData(SJctrWizardWindowDC wizard)
	{
		try{
			// 選択プールを確認し、抽出したプール詳細をワークにキャッシュ
			checkStartData(wizard);
			// Order matters: checkConstructData loops over m_SelPoolList filled by checkStartData,
			// and it rewrites the pool detail cache that the next lines read.
			checkConstructData(wizard);

			// 次のダイアログを生成するデータを用意
			SJctrUserController						uc = wizard.getOwner();
			SJctrRelatedDispDataObject				related = uc.getRelatedDispData(CONFIRM_DC);
			// By now the pool detail cache holds only clones of the selected pools, so this list
			// is exactly what the apply object receives.
			ArrayList<SJmoPoolDetail> 				poolDtlList = new ArrayList<SJmoPoolDetail>((ArrayList<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
			List<SJmoPoolVolDetail>					poolVolDtlAllList = new ArrayList<SJmoPoolVolDetail>(
																			(List<SJmoPoolVolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
			// ソート
			Collections.sort(poolVolDtlAllList);

			List<SJmoPoolVolDetail>			poolVolDtlList = new ArrayList<SJmoPoolVolDetail>();
			// 選択プールに対応するPoolVolDetailを複製して抽出
			for (int iListCnt = 0; iListCnt < poolDtlList.size(); iListCnt++)
			{
				SJmoPoolDetail		poolDtl = poolDtlList.get( iListCnt);
				int					iPoolVolDtlIdx = Collections.binarySearch(poolVolDtlAllList, poolDtl);						
				// A pool with no matching volume detail is skipped without a warning, so the
				// cached volume list can be shorter than the pool list.
				if ( 0 <= iPoolVolDtlIdx)
				{					
					// The full pool-volume cache is replaced below by clones of only the matching
					// entries.
					SJmoPoolVolDetail		poolVolDtl = (SJmoPoolVolDetail) poolVolDtlAllList.get(iPoolVolDtlIdx).clone();
					poolVolDtlList.add( poolVolDtl);
				}
			}
			// ワークに追加
			wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolVolDtlList);
			// 確認データを登録
			SJctrStopShrinkingPoolsAC			ac = new SJctrStopShrinkingPoolsAC();
			ac.setApplyList(poolDtlList);
			wizard.addConfirmData(ac, related);
			
		}catch(SJcException ctrExp){
			// SJcException passes through unchanged; only a clone failure is converted into error
			// 107007.
			throw ctrExp;
		} catch (CloneNotSupportedException e)
		{
			SJctrLogUty.warn(
					this.getClass().getSimpleName(),
					"constructConfirmData",
					"Object.clone() is failed");
			SJctrError	ctrErr = new SJctrError(31, 22, 107007);
			SJcException	ctrExp = ctrErr.createException();
			throw ctrExp;				
		}
	}

	public Class<?> getConfirmClass()
	{
		return CONFIRM_DC;
	}

	/**
	 * Builds one request for each of nine model data kinds, each with a null range and an empty
	 * search-term list; any failure from createModelDirect propagates.
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		Set<SJctrGetDirectWrapper>	retSet = new HashSet<SJctrGetDirectWrapper>();
		
		try{
			SJctrGetDirectWrapper getDrctWrpPoolDtl = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
			retSet.add(getDrctWrpPoolDtl);

			SJctrGetDirectWrapper getDrctWrpPoolVolDtl = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
			retSet.add(getDrctWrpPoolVolDtl);

			SJctrGetDirectWrapper getDrctWrpPoolNameInf = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
			retSet.add(getDrctWrpPoolNameInf);

			SJctrGetDirectWrapper getDrctWrpLdevNameInf = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO);
			retSet.add(getDrctWrpLdevNameInf);

			SJctrGetDirectWrapper getDrctWrpLdevDtl = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
			retSet.add(getDrctWrpLdevDtl);

			SJctrGetDirectWrapper getDrctWrpDpRelPool = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
			retSet.add(getDrctWrpDpRelPool);

			SJctrGetDirectWrapper getDrctWrpLdevLuseInf = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_LUSE_INFO);
			retSet.add(getDrctWrpLdevLuseInf);
			
			SJctrGetDirectWrapper getDrctWrpClprInf = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_CLPR_INFO);
			retSet.add(getDrctWrpClprInf);

			SJctrGetDirectWrapper getDrctWrpPdevDtl = createModelDirect(
					SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
			retSet.add(getDrctWrpPdevDtl);

		}catch(SJcException ctrExp){
			throw ctrExp;
		}
		
		return retSet;
	}
	
	private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass)
		throws SJcException
	{
		SJctrGetDirectWrapper getDrctWrap = null;
		try
		{
			// The kind object is created by reflection through its no-argument constructor, and
			// both reflection failures become the same error 107009.
			SJmoGetKind_IF			kind = kindClass.newInstance();
			SJmoGetRange_IF			range = null;
			ArrayList<SJmoSearchTerm_IF>			search = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect				getDrct = new SJmoGetDirect(kind, range, search);
			getDrctWrap = new SJctrGetDirectWrapper(getDrct);
			return getDrctWrap;

		} catch (InstantiationException insExp)
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"createModelDirect",
					"catch InstantiationException",
					insExp);
			SJctrError				ctrErr = new SJctrError(31, 22, 107009);
			SJcException			ctrExp = ctrErr.createException();
			throw ctrExp;
		} catch (IllegalAccessException illExp)
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"createModelDirect",
					"catch IllegalAccessException",
					illExp);
			SJctrError				ctrErr = new SJctrError(31, 22, 107009);
			SJcException			ctrExp = ctrErr.createException();
			throw ctrExp;
		}
	}

	/*
	 * メインでしたいこと<BR>
	 * Stop Shrinkingを選択したPoolが選択されていること
	 * を確かめております。<BR>
	 */
	public boolean checkStartData(SJctrWizardWindowDC wizard)
	{
		boolean			bRetChk = true;
									// Cacheに入っているPoolIdを取得
		List<?>			selPoolList = new ArrayList<Object>(wizard.getCache( KEY_CLASS_POOL_INDEX) );
		
		if (( null != selPoolList) && ( 0 != selPoolList.size()) )
		{
			m_SelPoolList = ( List<SJmoPoolDetail>) selPoolList;
		} else {
			SJctrLogUty.warn(
					this.getClass().getSimpleName(),
					"checkStartData",
					"Select Pool is null or size 0");
			bRetChk = false;
			// An empty selection fails with error 107008.
			SJctrError	ctrErr = new SJctrError(31, 22, 107008);
			SJcException	ctrExp = ctrErr.createException();
			throw ctrExp;			
		}
		
		return bRetChk;
	}

	/*
	 * メインでしたいこと<BR>
	 * 画面に渡すデータの準備をします。<BR>
	 */
	@SuppressWarnings("unchecked")
	public boolean checkConstructData(SJctrWizardWindowDC wizard)
	{
		boolean 				bRetChk = true;
		
		// PoolVersionご作成
		SJctrPoolTaskVersion poolTaskVersionInfo = new SJctrPoolTaskVersion(1);
		List<SJctrPoolTaskVersion>	versionList = new ArrayList<SJctrPoolTaskVersion>();
		versionList.add(poolTaskVersionInfo);
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);

		List<SJmoPoolDetail> 	sspPoolDtlList = new ArrayList<SJmoPoolDetail>();
		SJcException 			ctrExp;
		// The full pool detail cache is copied and sorted so each selected pool can be found by
		// binary search.
		List<SJmoPoolDetail>	poolDtlLst = new ArrayList<SJmoPoolDetail>(
												(List<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL) );
		// 選択したPoolのデータをプール詳細から抽出
		if (( null != poolDtlLst) && ( 0 != poolDtlLst.size()) )
		{
			// 'ソート'
			Collections.sort(poolDtlLst);
			
			for (int iSelPoolCnt = 0; iSelPoolCnt < m_SelPoolList.size(); iSelPoolCnt++)
			{
				SJmoPoolDetail			selPoolDtl = m_SelPoolList.get(iSelPoolCnt);
				// A selected pool absent from the detail list aborts everything with 107023; for
				// example, selecting pools A and B when only A is cached throws on B.
				int						iPoolDtlIdx = Collections.binarySearch(poolDtlLst, selPoolDtl);;
				if ( 0 <= iPoolDtlIdx)
				{
					try {
						// Clones are collected in selection order, not in sorted order.
						SJmoPoolDetail	delPoolDtl = (SJmoPoolDetail) poolDtlLst.get(iPoolDtlIdx).clone();
						sspPoolDtlList.add(delPoolDtl);
					} catch (CloneNotSupportedException e)
					{
						SJctrLogUty.warn(this.getClass().getSimpleName(),
										"checkConstructData",
										"Object.clone() is failed");
						bRetChk = false;
						SJctrError	ctrErr = new SJctrError(31, 22, 107007);
						ctrExp = ctrErr.createException();
						throw ctrExp;				
					}
				} else {
					SJctrLogUty.warn(this.getClass().getSimpleName(),
									"checkConstructData",
									"PoolDetail is not found");
					bRetChk = false;
					SJctrError	ctrErr = new SJctrError(31, 22, 107023);
					ctrExp = ctrErr.createException();
					throw ctrExp;
				}
			}

			// checkStopShrinkingPools throws before the cache is overwritten, so a pool failing
			// the status check leaves the full pool detail list in the cache.
			try {
				// SJmoPool_Detail情報をチェック
				bRetChk = this.checkStopShrinkingPools(sspPoolDtlList);
				// ワークキャッシュに設定するデータ
				wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, sspPoolDtlList);
			} catch(SJcException chkExp){
				throw chkExp;
			}
			
			// Pooltype=Mainframeの場合、default unitをcylinderにする
			SJctrCapacityUtility util = getComUtility().getCapacityUtility();
			// Only the first selected pool decides the unit: if it is a mainframe pool and the
			// current unit is not PAGE, the unit switches to cylinders.
			SJmoPoolDetail poolDetail = sspPoolDtlList.get(0);
			if (SJctrPoolUtility.isMainframePool(poolDetail)){
				// valueOf throws IllegalArgumentException if getUnitSelect returns a name that is
				// not in the UNIT enum.
				SJctrCapacityUtility.UNIT unitDefaultUnitSelect = SJctrCapacityUtility.UNIT.valueOf(getUnitSelect());
				if (!unitDefaultUnitSelect.equals(SJctrCapacityUtility.UNIT.PAGE)){
					setUnitSelect(util.getUnitString(SJctrCapacityUtility.UNIT.CYL));
					String key = SJctrConfirmDataController.getConfirmUnitKey(getConfirmClass());
					List list = new ArrayList<String>();
					list.add(util.getUnitString(SJctrCapacityUtility.UNIT.CYL));
					// The cylinder unit string is stored as a one-element list in the proxy's
					// cache, under the key derived from the confirmation class.
					wizard.getProxy().putCache(key, list);
				}
			}
		} else {
			SJctrLogUty.warn(
					this.getClass().getSimpleName(),
					"checkConstructData",
					"PoolDetail is null or size 0");
			bRetChk = false;
			// An empty pool detail cache fails with 107007, the same code used for a clone
			// failure.
			SJctrError	ctrErr = new SJctrError(31, 22, 107007);
			ctrExp = ctrErr.createException();
			throw ctrExp;				
		}

		return bRetChk;

	}
	
	/**
	 * Tests bit 23 (0x800000) of each pool's status and throws 106032 at the first pool where it
	 * is clear, so true is returned only when every pool has it set; a status of 0x800001 passes
	 * while 0x000001 throws.
	 */
	private boolean checkStopShrinkingPools(List<SJmoPoolDetail> poolDetailList)
		throws SJcException
	{
		boolean				bRet = true;
		for (int iListCnt = 0; iListCnt < poolDetailList.size(); iListCnt++)
		{
			SJmoPoolDetail poolDtl = poolDetailList.get(iListCnt);
			// プールステイタスのビット(1<<23)を確認
			if ((0x800000L & poolDtl.getPoolStatus()) == 0){
				// このプールは選択できません。選択したことが間違いです。
				SJctrError	ctrErr = new SJctrError(31, 22, 106032);
				SJcException	ctrExp = ctrErr.createException();
				throw ctrExp;				
			}
		}
		return bRet;
	}
}
