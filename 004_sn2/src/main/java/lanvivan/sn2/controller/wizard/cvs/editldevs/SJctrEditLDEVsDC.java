/*
 * Drives a wizard that edits settings of several selected LDEVs at once, such as name, threshold,
 * tier, tier policy, new page assignment, relocation priority, full allocation attribute and ALUA
 * mode. checkStartData must run first, because it stores the selected LDEV indexes that
 * checkConstructData later looks up in the cached detail, status, HDP relation, pool and nickname
 * lists to build originLdevDtlList. checkConstructData also runs the resource group checks and
 * then a fixed chain of per-section checks. checkEndData validates the ticked sections, merges
 * their edits into fresh copies of the originals and caches the confirm data and apply flags for
 * the sub-wizard. Any error list is turned into a thrown exception by output_errorList.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSCheck;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrEditLDEVsDC extends SJctrWizardDataController
								implements SJctrCVSMacro
{

	//選択されたLDEVのリスト
	public List<SJmoLdevIndex> selectLdevList = null;
	/**
	 * Detail objects for the selected LDEVs, built by checkConstructData in the order of
	 * selectLdevList. Entries are added only for indexes found in the cached LDEV detail list. The
	 * field is null until that method runs.
	 */
	public ArrayList originLdevDtlList = null;
	/**
	 * Created anew on every checkConstructData call and exposed through getAutholze, so it is null
	 * before that call.
	 */
	private SJctrEditLDEVsAuthorize _Authorize;

	
	/**
	 * These keys are the same strings that initDataModel registers the tier, tier policy,
	 * relocation, full allocation and ALUA models under.
	 */
	public final static String KEY_EDITTIER = "COM_TIERGRP";
	public final static String KEY_TIERLEVEL = "COM_TIERPOLICYGRP";
	public final static String KEY_RELPRIORITY = "COM_RELOCATIONGRP";
	public final static String KEY_FAATTRI = "COM_ALL_PAGE_RSVGRP";
	public final static String KEY_ALUAMODE = "COM_ALUAMODEGRP";
	
	/**
	 * コンストラクタ
	 * @throws SJcException モデルインスタンス生成時の例外
	 */
	public SJctrEditLDEVsDC() throws SJcException
	{
		// The id passed to the parent constructor is kept as written. The data models must be
		// registered right after it, because every get*DataModel accessor below looks them up by
		// key.
		super(17826065);
		initDataModel();
	}

	/**
	 * タイトルバーに表示するテキストを返します.
	 * @return 表示するテキスト
	 */
	@Override
	public String getDispName() {
		// The title comes from the guidance text looked up with the key EDIT_LDEV.
		return getComUtility().getGuidance("EDIT_LDEV");
	}

	/**
	 * 共通データオブジェクトデータモデルインスタンスの登録を行います.
	 */
	private void initDataModel()
	{
		// Each section of the wizard gets its own model under a fixed key. The accessor methods
		// cast the looked-up object back to these exact classes, so changing a key or class here
		// must be matched there.
		addDataObjectModel("COM_LDEVNAME", new SJctrEditLDEVsLDEVNameDataModel(KEY_CLASS_LDEVDETAIL));
		addDataObjectModel("COM_THRESHOLDGRP", new SJctrEditLDEVsThresholdDataModel());
		addDataObjectModel("COM_TIERGRP", new SJctrEditLDEVsTierDataModel());
		addDataObjectModel("COM_TIERPOLICYGRP", new SJctrEditLDEVsTierLevelDataModel());
		addDataObjectModel("COM_NEWPAGEGRP", new SJctrEditLDEVsNewPageAssignDataModel());
		addDataObjectModel("COM_RELOCATIONGRP", new SJctrEditLDEVsTierRelPriorityDataModel());
		addDataObjectModel("COM_ALL_PAGE_RSVGRP", new SJctrEditLDEVsFaAttriDataModel());
		addDataObjectModel("COM_ALUAMODEGRP", new SJctrEditLDEVsALUAModeDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrEditLDEVsFooterModel());		
	}

	/**
	 * ウィザード起動前チェック処理を行います.
	 * @return チェックOKの場合true, NGの場合false
	 */
	@Override
	public boolean checkStartData()
	{
		boolean bRet = true;

		// The selection is read from the cache. Both a missing list and an empty list reject the
		// wizard before anything is assigned.
		List<?> targetList = getCache("KEY_SELECT_LDEV_INDEX");
		if(targetList == null)
		{
			bRet = false;
		}
		else if(targetList.size() == 0)
		{
			bRet = false;
		}

		if(bRet)
		{
			// The cast is unchecked, so the cache entry is assumed to hold SJmoLdevIndex objects.
			// checkConstructData iterates this list.
			selectLdevList = (List<SJmoLdevIndex>)targetList;
		}
		else
		{
			getLogUty().putlog("checkStartData", "targetList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105133);
		}

		return bRet;
	}

	/**
	 * ウィザード起動中チェック処理を行います.
	 * @return チェックOKの場合true, NGの場合false
	 */
	@Override
	public boolean checkConstructData()
	{
		boolean bRet = true;
		
		//参照・編集の権限チェックを行う
		_Authorize = new SJctrEditLDEVsAuthorize();
		// The authorization object takes its container from the owning user controller every time
		// this check runs.
		_Authorize.setContainer( getOwner().getAuthorizeContainer() );

		// Both lists must be present and non-empty. A missing one only clears bRet here, and all
		// later lookups in this method are skipped.
		List ldevDetailList   = getCache(KEY_CLASS_GETLDEVDETAIL);
		List rsgDetailList  = getCache(KEY_CLASS_GETRSGDETAIL);

		ArrayList<SJctrErrorColumnData> errColumnList =
							new ArrayList<SJctrErrorColumnData>();

		SJctrUserController userCtrl = getOwner();

		// キャッシュデータのチェック
		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			bRet = false;
			getLogUty().putlog("checkConstructData", "ldevDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			bRet = false;
			getLogUty().putlog("checkConstructData", "rsgDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		// 編集対象となるLDEVのデータを取得する
		if(bRet)
		{
			originLdevDtlList = new ArrayList<SJctrLDEVDetail>();
			// Collections.binarySearch needs ldevDetailList sorted in the same order that compares
			// an SJmoLdevIndex with its details. A negative result means not found; for example,
			// ids [1, 3] searched for 2 give -2. Each unmatched LDEV adds an error entry, and the
			// loop goes on so every missing LDEV is reported.
			for( SJmoLdevIndex originldevIndex : selectLdevList )
			{
			    int ldevIndex = Collections.binarySearch(ldevDetailList, originldevIndex);
				if(ldevIndex >= 0)
				{
					SJmoLdevDetail ldev = (SJmoLdevDetail)ldevDetailList.get(ldevIndex);
					SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
					wkLDEV.setDetailData(ldev);
					originLdevDtlList.add(wkLDEV);
				}
				else
				{
					bRet = false;
					SJctrError error = new SJctrError(30, 22, 105134);
					SJctrErrorColumnData errColumn =
										new SJctrErrorColumnData(originldevIndex, error);
					errColumnList.add(errColumn);
				}
			}

			// 権限チェックをする
			if(bRet)
			{
				// The resource group helper is built from the first cached resource group object
				// only. The error list returned by the check replaces the one collected so far.
				SJctrResourceGroupUtility rsgUtil =
					new SJctrResourceGroupUtility(userCtrl, (SJmoRSGgetAllRsgs)rsgDetailList.get( 0 ));

				errColumnList = SJctrCVSUtility.checkRSGLDEVtoLDEV( selectLdevList, rsgUtil );
				if( errColumnList.size() >= 1 )
				{
					bRet = false;
				}
			}
				
			//システムリソースグループの資源に対する参照チェック
			if(bRet)
			{
				// A second, separate check covers the system resource group resources, using a
				// fresh helper built from the same cached object.
				SJctrResourceGroupUtility rsgUtil =
					new SJctrResourceGroupUtility(userCtrl, (SJmoRSGgetAllRsgs)rsgDetailList.get( 0 ));

				errColumnList = SJctrCVSUtility.checkSysRSGLDEVtoLDEV( selectLdevList, rsgUtil );
				if( errColumnList.size() >= 1 )
				{
					bRet = false;
				}
			}

			//LDEVステータスの取得 
			if(bRet)
			{
					// The status lookup is skipped when the status cache is absent. When the cache
					// is present, any LDEV without a status entry fails the check.
					List LDEVStatuslList  = getCache(KEY_CLASS_GETLDEVSTATUS);
					if( LDEVStatuslList != null)
					{
						for (int i=0; i<originLdevDtlList.size(); i++)
						{
							SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
							int index = Collections.binarySearch(LDEVStatuslList, LDEVInf);
							if ( index >= 0 )
							{
								SJmoLdevStatusInfo ldev = (SJmoLdevStatusInfo)LDEVStatuslList.get(index);
								LDEVInf.setStatusData(ldev);
							}
							else
							{
								bRet = false;
								SJctrError error = new SJctrError(30, 22, 105134);
								SJctrErrorColumnData errColumn =
										new SJctrErrorColumnData(LDEVInf, error);
								errColumnList.add(errColumn);
							}
						}
					}
			}
		
		
			//HDPのリレーション情報を取得する
			if(bRet)
			{
				List LDEVRelationList  = getCache(KEY_CLASS_GETHDPRELATION);
				List PoolDetailList = getCache(KEY_CLASS_GETPOOLDETAIL);	//PooIDチェック用
				List PoolNameList = getCache(KEY_CLASS_GETPOOLNAMEINFO);	//PooID名称用
				
				// HDP relation data is optional. An LDEV with no relation entry is left unchanged
				// and raises no error, unlike the status lookup above.
				if( LDEVRelationList != null)
				{
					ArrayList<SJmoPoolTieringPolicy> policyDataList = (ArrayList)getCache(SJmoGetPoolTieringPolicy.class);
					for (int i=0; i<originLdevDtlList.size(); i++)
					{
						SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
						int index = Collections.binarySearch(LDEVRelationList, LDEVInf);
						if ( index >= 0 )
						{
							SJmoHDPRelation ldev = (SJmoHDPRelation)LDEVRelationList.get(index);
							LDEVInf.setRelationData(ldev);
							
							// -1 is treated as "no tier policy". A policy id with no match in the
							// sorted policy list leaves the tier policy name unset.
							if(LDEVInf.getSTierLevel() != -1){
								SJmoPoolTieringPolicyIndex policyIndex = new SJmoPoolTieringPolicyIndex();
								policyIndex.setPolicyId(LDEVInf.getSTierLevel());
								int policyNo = Collections.binarySearch(policyDataList, policyIndex);
								if( policyNo >= 0 ){
									SJmoPoolTieringPolicy policyData = policyDataList.get(policyNo);
									String policyName = policyData.getStrPolicyName();
									LDEVInf.setStrTierPolicy(policyName);
								}
							}
							// One pool index key built from the relation's pool id is used to
							// search both the pool detail list and the pool name list. A pool
							// missing from either list just leaves that field unset.
							SJmoPoolIndex pool = new SJmoPoolIndex();
							pool.setPoolId(LDEVInf.getIRelationPoolID());
							
							//PoolIDのチェック
							if(PoolDetailList != null)
							{
								int poolIndex  = Collections.binarySearch(PoolDetailList,pool);
								if(poolIndex >= 0)
								{
									SJmoPoolDetail poolDetail = (SJmoPoolDetail)PoolDetailList.get(poolIndex);
									LDEVInf.setPoolDetailData(poolDetail);
								}
							}								
							
							//PoolNameの設定							
							if(PoolNameList != null)
							{
								int poolIndex  = Collections.binarySearch(PoolNameList,pool);
								if(poolIndex >= 0)
								{
									SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)PoolNameList.get(poolIndex);
									LDEVInf.setStrPoolName(poolNameInfo.getStrName());
								}
							}
						}
					}
					
				}

				//QSプール
				List LDEVQSRelationList = getCache(KEY_CLASS_GETQSRELATION);
				// QS pool data is filled in outside the HDP relation block, so it runs even when
				// the relation cache is absent. It reuses the pool name list fetched above.
				SJctrComCVSUtility.setQSPoolData(LDEVQSRelationList,PoolNameList,originLdevDtlList);
			}
			
			//LDEV名称を設定する
			if(bRet)
			{
				// The nickname is copied only for LDEVs found in the nickname cache. The others
				// keep whatever name they already hold.
				List LDEVNameList = getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);
				if(LDEVNameList != null)
				{
					
					for (int i=0; i<originLdevDtlList.size(); i++)
					{
							SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
							int index = Collections.binarySearch(LDEVNameList, LDEVInf);
							if ( index >= 0 )
							{
								SJmoLdevNicknameInfo ldevNickInfo = (SJmoLdevNicknameInfo)LDEVNameList.get(index);
								LDEVInf.setStrLdevName(ldevNickInfo.getStrNickname());
							}
					}
				}
			}
		}

		if(!bRet)
		{
			// output_errorList throws, so the putCache call and the per-section checks below run
			// only when every step above succeeded.
			getLogUty().putlog("checkConstructData", "binarySearch not found", null, 40000);
			output_errorList(errColumnList);
		}
		
		// The merged detail list is published under KEY_CLASS_LDEVDETAIL, which is also the key
		// the LDEV name model was built with.
		putCache(KEY_CLASS_LDEVDETAIL, originLdevDtlList);


		// Tierデータのチェック
		if( bRet )
		{
			// The section checks run in a fixed order: tier, tier policy, relocation priority,
			// full allocation, FDM, new page, ALUA. The first non-empty error list is thrown, so
			// later sections are not checked.
			ArrayList<SJctrErrorColumnData> errList = chkTierldev();
			
			if( errList.size() > 0 )
			{
				bRet = false;
				output_errorList(errList);
			}
		}

		if( bRet )
		{
			ArrayList<SJctrErrorColumnData> errList = chkTierLevelldev();
			if( errList.size() > 0 )
			{
				bRet = false;
				output_errorList(errList);
			}
		}
		
		if( bRet )
		{
			ArrayList<SJctrErrorColumnData> errList = chkRelocationPriority();
			if( errList.size() > 0 )
			{
				bRet = false;
				output_errorList(errList);
			}
		}

		if( bRet )
		{
			ArrayList<SJctrErrorColumnData> errList = chkFaAttri();
			if( errList.size() > 0 )
			{
				bRet = false;
				output_errorList(errList);
			}
		}

		if( bRet )
		{
			// checkFDM gets errColumnList and can also add entries to it. A failure counts both
			// from the returned flag and from the list gaining any entries.
			bRet = SJctrCVSCheck.checkFDM( originLdevDtlList, errColumnList );
			if( errColumnList.size() > 0 )
			{
				bRet = false;
				output_errorList(errColumnList);
			}
		}

		if( bRet )
		{
			ArrayList<SJctrErrorColumnData> errList = chkNewPageLdev();
			if( errList.size() > 0 )
			{
				bRet = false;
				output_errorList(errList);
			}
		}

		if( bRet )
		{
			ArrayList<SJctrErrorColumnData> errList = chkALUAMode();
			if( errList.size() > 0 )
			{
				bRet = false;
				output_errorList(errList);
			}
		}
		return bRet;
	}
	
	//閾値データのチェック
	private ArrayList<SJctrErrorColumnData> chkHDPldev()
	{
		// The threshold model checks the same originLdevDtlList as the other check helpers.
		SJctrEditLDEVsThresholdDataModel model = getThresholdDataModel();
		return model.chkData(originLdevDtlList);
	}

	private ArrayList<SJctrErrorColumnData> chkTierldev()
	{
		SJctrEditLDEVsTierDataModel model = getTierDataModel();
		return model.chkData(originLdevDtlList);

	}

	private ArrayList<SJctrErrorColumnData> chkTierLevelldev()
	{
		SJctrEditLDEVsTierLevelDataModel model = getTierLevelDataModel();
		return model.chkData(originLdevDtlList);
	}

	private ArrayList<SJctrErrorColumnData> chkNewPageLdev()
	{
		SJctrEditLDEVsNewPageAssignDataModel model = getNewPageDataModel();
		return model.chkData(originLdevDtlList);
	}

	private ArrayList<SJctrErrorColumnData> chkRelocationPriority()
	{
		SJctrEditLDEVsTierRelPriorityDataModel model = getRelPriorityDataModel();
		return model.chkData(originLdevDtlList);
	}

	private ArrayList<SJctrErrorColumnData> chkFaAttri()
	{
		// Unlike the other checks, the full allocation check also receives the cached pool detail
		// list, which may be null.
		List PoolDetailList = getCache(KEY_CLASS_GETPOOLDETAIL);
		SJctrEditLDEVsFaAttriDataModel model = getFaDataModel();
		return model.chkData(originLdevDtlList, PoolDetailList);

	}

	private ArrayList<SJctrErrorColumnData> chkALUAMode()
	{
		SJctrEditLDEVsALUAModeDataModel model = getALUAModeDataModel();
		return model.chkData(originLdevDtlList);
		
	}
	
	/**
	 * ウィザード完了時チェック処理を行います.
	 * @return チェックOKの場合true, NGの場合false
	 */
	@Override
	public boolean checkEndData()
	{
		boolean bRet = true;
		List<SJctrLDEVDetail> cloneLdevDtlList = null;

		// Each flag reflects whether the user ticked that section. Only ticked sections are
		// validated, merged and marked for apply.
		boolean bLdevNameCheck   = getLDEVNameDataModel().checkBoxLdevName();

		boolean bThresholdCheck  = getThresholdDataModel().checkBoxThreshold();
		
		boolean bTierCheck = getTierDataModel().checkBoxTier();

		boolean bTierLevelCheck = getTierLevelDataModel().checkBoxTierLevel();

		boolean bNewPageCheck = getNewPageDataModel().checkBoxNewPage();
		
		boolean bRelPrioCheck = getRelPriorityDataModel().checkBoxRelPriority();
		
		boolean bFACheck = getFaDataModel().checkBoxRelPriority();

		boolean bALUAModeCheck = getALUAModeDataModel().checkBoxALUAMode();
		
		bRet = checkEditData( 
				bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck,
				bNewPageCheck, bRelPrioCheck, bFACheck, bALUAModeCheck);
		
		//オリジナルのデータをクローンしておく
		if( bRet )
		{
			// Each original is copied into a new SJctrLDEVDetail through setDetailExData. The
			// merges below therefore write into these new objects, not into the entries of
			// originLdevDtlList.
			cloneLdevDtlList = new ArrayList<SJctrLDEVDetail>( originLdevDtlList.size() );
			for(int i=0; i< originLdevDtlList.size(); i++)
			{
				SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)originLdevDtlList.get(i);
				SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
				wkLDEV.setDetailExData( ldevDetail );
				
				cloneLdevDtlList.add( wkLDEV );
			}
		}
		
		//  表内変更のLDEVNameをマージする
		if( bRet && bLdevNameCheck )
		{
			// Only the name merge returns a result, and a false result skips every later merge and
			// the confirm data.
			bRet = getLDEVNameDataModel().margeLdevName( cloneLdevDtlList );
		}
		

		//  表内変更の拡張設定（閾値）をマージする
		if( bRet && bThresholdCheck )
		{
			getThresholdDataModel().margeThreshold( cloneLdevDtlList );
		}
		
		//  表内変更の拡張設定（Tier）をマージする
		if( bRet && bTierCheck )
		{
			getTierDataModel().margeTier( cloneLdevDtlList );
		}

		//Tierポリシーをマージする
		if( bRet && bTierLevelCheck )
		{
			getTierLevelDataModel().margeTierLevel( cloneLdevDtlList );
		}

		//新規ページ割り当てをマージする
		if( bRet && bNewPageCheck )
		{
			getNewPageDataModel().margeTierLevel( cloneLdevDtlList );
		}

		//データ再配置をマージする
		if( bRet && bRelPrioCheck )
		{
			getRelPriorityDataModel().margeRelocationPriority( cloneLdevDtlList );
		}

		if( bRet && bFACheck )
		{
			getFaDataModel().margeFaAttri( cloneLdevDtlList );
		}
		
		if( bRet && bALUAModeCheck )
		{
			getALUAModeDataModel().margeALUAMode( cloneLdevDtlList );
		}
		
		if( bRet )
		{
			// Confirm data is built only when validation and the name merge both succeeded, so the
			// sub-wizard caches stay as they were on failure.
			createConfirmData( cloneLdevDtlList, 
					bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck,
					bNewPageCheck, bRelPrioCheck, bFACheck, bALUAModeCheck);
		}
	
		return bRet;
	}

	/**
	 * Returns false and reports an error when no section is ticked. Otherwise each ticked section
	 * is validated in order while bRet stays true, so the first failing section stops the rest.
	 */
	private boolean checkEditData(boolean bLdevNameCheck, boolean bThresholdCheck, 
						boolean bTierCheck, boolean bTierLevelCheack, boolean bNewPageCheck,
						boolean bRelPrioCheack, boolean bFaCheack, boolean bALUAModeCheck 
					)
	{
		boolean bRet = true;
		
		// 変更項目が1つも選択されていなければ終了
		if (!bLdevNameCheck&&!bThresholdCheck&&!bTierCheck&&
			!bTierLevelCheack&&!bNewPageCheck&&
			!bRelPrioCheack&&!bFaCheack&&
		    !bALUAModeCheck) {
			bRet = false;
			getLogUty().putlog("checkEditData", "Check not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105173);
		}
				
		if( bLdevNameCheck && bRet )
		{
			// The name check is given the number of LDEVs being edited.
			bRet = getLDEVNameDataModel().checkLDEVName( originLdevDtlList.size() );
		}
		
		if( bThresholdCheck && bRet )
		{
			bRet = getThresholdDataModel().cheakEndData();
		}
		
		if( bTierCheck && bRet )
		{
			bRet = getTierDataModel().cheakEndData();
		}

		if( bTierLevelCheack && bRet)
		{
			bRet = getTierLevelDataModel().cheakEndData();
		}

		if(bNewPageCheck && bRet)
		{
			bRet = getNewPageDataModel().cheakEndData();
		}

		if(bRelPrioCheack && bRet)
		{
			// The relocation priority check also receives whether the tier section is ticked, so
			// its result can depend on that other edit.
			bRet = getRelPriorityDataModel().cheakEndData( 
					originLdevDtlList, bTierCheck );
		}

		if( bFaCheack && bRet )
		{
			bRet = getFaDataModel().cheakEndData( originLdevDtlList );
		}

		if( bALUAModeCheck && bRet )
		{
			bRet = getALUAModeDataModel().checkEndData( originLdevDtlList );
		}
		
		return bRet;
	}

	private SJctrEditLDEVsLDEVNameDataModel getLDEVNameDataModel()
	{
		SJctrEditLDEVsLDEVNameDataModel ldevNameObj = null;
		// All accessors look up models registered by initDataModel and cast them, so a changed key
		// or class makes the lookup return null or fail the cast.
		ldevNameObj = (SJctrEditLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");
		return ldevNameObj;
	}

	private SJctrEditLDEVsThresholdDataModel getThresholdDataModel()
	{
		SJctrEditLDEVsThresholdDataModel thresholdObj = null;
		thresholdObj = (SJctrEditLDEVsThresholdDataModel)getDataObjectModel("COM_THRESHOLDGRP");
		return thresholdObj;
	}

	public SJctrEditLDEVsTierDataModel getTierDataModel()
	{
		SJctrEditLDEVsTierDataModel TierObj = null;
		TierObj = (SJctrEditLDEVsTierDataModel)getDataObjectModel("COM_TIERGRP");
		return TierObj;
	}

	private SJctrEditLDEVsTierLevelDataModel getTierLevelDataModel()
	{
		SJctrEditLDEVsTierLevelDataModel TierObj = null;
		TierObj = (SJctrEditLDEVsTierLevelDataModel)getDataObjectModel("COM_TIERPOLICYGRP");
		return TierObj;
	}

	public SJctrEditLDEVsTierRelPriorityDataModel getRelPriorityDataModel()
	{
		SJctrEditLDEVsTierRelPriorityDataModel TierObj = null;
		TierObj = (SJctrEditLDEVsTierRelPriorityDataModel)getDataObjectModel("COM_RELOCATIONGRP");
		return TierObj;
	}
	public SJctrEditLDEVsFaAttriDataModel getFaDataModel()
	{
		SJctrEditLDEVsFaAttriDataModel faObj = null;
		faObj = (SJctrEditLDEVsFaAttriDataModel)getDataObjectModel("COM_ALL_PAGE_RSVGRP");
		return faObj;
	}
	public SJctrEditLDEVsNewPageAssignDataModel getNewPageDataModel()
	{
		SJctrEditLDEVsNewPageAssignDataModel newPageObj = null;
		newPageObj = (SJctrEditLDEVsNewPageAssignDataModel)getDataObjectModel("COM_NEWPAGEGRP");
		return newPageObj;
	}

	public SJctrEditLDEVsALUAModeDataModel getALUAModeDataModel()
	{
		SJctrEditLDEVsALUAModeDataModel aluaModeObj = null;
		aluaModeObj = (SJctrEditLDEVsALUAModeDataModel)getDataObjectModel("COM_ALUAMODEGRP");
		return aluaModeObj;
	}
	
	//確認情報の作成
	private void createConfirmData( List<SJctrLDEVDetail> cloneLdevDtlList, 
					boolean bLdevNameCheck,	boolean bThresholdCheck, boolean bTierCheck,
					boolean bTierLevelCheck,  boolean bNewPageCheck, 
					boolean bRelPrioCheck, boolean bFaCheck, boolean bALUAModeCheck )
	{
		SJctrEditLDEVsConfirmData confirmData = new SJctrEditLDEVsConfirmData();
		SJctrEditLDEVsApplyParam  applyparam = new SJctrEditLDEVsApplyParam();
		
		// Sorting needs SJctrLDEVDetail to be comparable. It orders the edited copies before they
		// are shown for confirmation.
		Collections.sort(cloneLdevDtlList);
		
		confirmData.setLdevDetailList( cloneLdevDtlList  );
		// The LUSE list and the full LDEV detail list are attached alongside the edited LDEVs, and
		// either may be null.
		List ldevluseList = getLdevLuseFromCache();
		confirmData.setLdevLuseList( ldevluseList ); 

		List allLdevDetailList = getLdevDetailFromCache();
		confirmData.setAllLdevDetailList( allLdevDetailList ); 

		// The apply parameters carry the same eight section flags, so apply changes only the
		// ticked sections.
		applyparam.setLdevName( bLdevNameCheck );
		applyparam.setThreshold( bThresholdCheck );
		applyparam.setTier( bTierCheck );
		applyparam.setTierLevel( bTierLevelCheck );
		applyparam.setNewPage( bNewPageCheck );
		applyparam.setRelPrio( bRelPrioCheck );	
		applyparam.setFaAttri( bFaCheck );
		applyparam.setALUAMode( bALUAModeCheck );
		
		// The confirm data and the apply parameters are each cached as one-element lists under
		// keys defined by SJctrEditLDEVsSubWizard.
		List<SJctrEditLDEVsConfirmData> confirmDataList = new ArrayList<SJctrEditLDEVsConfirmData>();
		confirmDataList.add( confirmData );
		
		putCache( SJctrEditLDEVsSubWizard.EDIT_LDEVS_CONFIRMDATA, confirmDataList );
		
		List<SJctrEditLDEVsApplyParam> applyDataList = new ArrayList<SJctrEditLDEVsApplyParam>();
		applyDataList.add(applyparam);
		putCache( SJctrEditLDEVsSubWizard.EDIT_LDEVS_APPLYPARAM, applyDataList );
		
	}

	//GETLDEVLUSEINFOからlist情報を取得します。
	private List getLdevLuseFromCache()
	{
		boolean bRet = true;
		
		// A missing cache entry is logged and reported, but the method still returns the value,
		// which is null in that case.
		List ldevluseList = getCache(KEY_CLASS_GETLDEVLUSEINFO);
		if(ldevluseList == null)
		{
			bRet = false;
			getLogUty().putlog("getLdevLuseFromCache", "ldevluseList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		return ldevluseList;
	}

	private List getLdevDetailFromCache()
	{
		boolean bRet = true;
		
		// Same pattern as the LUSE lookup, except that an empty list is also reported.
		List allLdevDetailList = getCache(KEY_CLASS_GETLDEVDETAIL);
		if(allLdevDetailList == null || allLdevDetailList.size() == 0)
		{
			bRet = false;
			getLogUty().putlog("getLdevDetailFromCache", "allLdevDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		return allLdevDetailList;
	}
	
	/**
	 * 連携するモデルクラスインスタンスのセットを取得します.
	 * @return 連携するモデルクラスインスタンスのSet
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		// Adds eleven data fetch requests to the set from the parent class. These supply the
		// caches read by the checks above.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetHDPRelation()));
		set.add(createModelDirect(new SJmoGetLdevStatusInfo()));
		set.add(createModelDirect(new SJmoGetPoolDetail()));
		set.add(createModelDirect(new SJmoGetLdevLuseInfo()));
		set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
		set.add(createModelDirect(new SJmoGetPoolNameInfo()));
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		set.add(createModelDirect(new SJmoGetSnapshotVvolRelation()));
		set.add(createModelDirect(new SJmoGetPoolTieringPolicy()));
		set.add(createModelDirect(new SJmoGetPoolVolDetail()));
		
		return set;
	}


	/**
	 * SJmoGetDirectをラップするSJctrGetDirectWrapperのインスタンス生成を行います.
	 * @param kind モデルクラスインスタンス
	 * @return 生成されたSJctrGetDirectWrapperのインスタンス
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind)
	{
		// Every request is built with a null range and an empty filter list, so none of them
		// narrows what is fetched.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList
			= new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		return new SJctrGetDirectWrapper(direct);
	}

	//エラー情報を出力する
	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList)
	{
		// Opens the error dialog controller, shows the errors against the parent window's
		// COM_TABLE model and then throws, so this method never returns normally.
		SJctrRelatedDispDataObject errDisp = createDialog(
						SJctrErrorDataController.class, null);
	
		SJctrUserController uc = getWizardWindow().getOwner();

		SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);
		
		Comparator comp = null;
		// An LDEV index comparator is passed only when the parent window is a LUN view. Otherwise
		// the errors are set without a comparator.
		if (SJctrPortUtility.isParentLUN(getWizardWindow()))
		{
			comp = new SJctrLdevIndexComparator();
		}
		if (comp == null)
		{	
			errDC.setParameter(
					getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"),
					errColumnList);
		}
		else
		{
			errDC.setParameter(
					getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"),
					errColumnList, comp);
		}

		// The thrown exception is built from the first entry's function, module and error code, so
		// the list must hold at least one entry. The dialog is attached to the exception so the
		// full list can be displayed.
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		SJctrError errorExp = new SJctrError(error.getFunc(),
						error.getModule(), error.getError());
	
		SJcException exp = errorExp.createException();
		exp.setErrDisp(errDisp);
	
		throw exp;
	}
	 
	@Override
	public void makeDataModel() {
		// After the parent builds the models, change checking is turned off on the footer's finish
		// button.
		super.makeDataModel();
		SJctrFooterDataModel footer;
		footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

		SJctrButtonDataModel finishButton;

		finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck( false );
	}

	public SJctrEditLDEVsAuthorize getAutholze(){
		return _Authorize;
	}
	
}
