package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition
{
    //*************************************************************************
    // Static method
    //*************************************************************************
	
    /**
     * 指定したSI/SIMF/SSペアを検証します。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @param copytype コピー種別
     * @throws SJcException 不正なパラメータまたは状態の場合
     */
    public static void checkLocalPairVolStatusAll(SJmoLocalReplicationPairVolInfo svolpair, 
    									SJmoLocalReplicationPairVolInfo pvolpair,
    									SJmoLocalReplicationPairVolInfoMgr allpair,
    									int[][] checkStatus,
    									int copytype)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusAll";
    	// This null check covers every sub-check below, which dereference all three arguments
    	// without checking them.
    	if (null == svolpair || null == pvolpair || null == allpair) {

    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, "Pair info is null.");
    		SJctrError err = new SJctrError(209, 
    								22, 
    								107001);
    		SJcException exp = err.createException();
    		throw exp;

    	} // end if

    	// 1:1
    	checkLocalPairVolStatusFor1x1(svolpair, checkStatus, copytype);

    	// Copy type 1 runs three cascade/share checks, type 0 runs only the SIMF share check, and
    	// types 2 and 3 run the SS checks. The branches are mutually exclusive.
    	if (1 == copytype) {

	    	// L1/SS
	    	checkLocalPairVolStatusForCascadeL1Ss(svolpair, allpair, checkStatus);

	    	// L2
	    	checkLocalPairVolStatusForCascadeL2(svolpair, pvolpair, checkStatus);

	    	// SI/SS
	    	checkLocalPairVolStatusForShareSvolsSiSs(svolpair, pvolpair, allpair, checkStatus);
	    	
    	}// end if
    	
    	if( 0 == copytype) {
    		
    		// SIMF
    		checkLocalPairVolStatusForShareSvolsSimf(svolpair, pvolpair, allpair, checkStatus);
    		
    	}// end if
    	
    	if (2 == copytype
    			|| 3 == copytype) {

    		// SS/SI
    		checkLocalPairVolStatusForSsCascadeSi(svolpair, pvolpair, checkStatus);
    		// SS/SI
        	checkLocalPairVolStatusForSsSharePvolSi(svolpair, pvolpair, allpair, checkStatus);

    	}// end if

    } // end of method checkLocalPairVolStatusAll(SJmoLocalReplicationPairVolInfo,
    // SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][], int)

    /**
     * SVOLペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param checkStatus ペアステータスチェック情報
     * @param copytype コピー種別
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    protected static void checkLocalPairVolStatusFor1x1(SJmoLocalReplicationPairVolInfo svolpair, int[][] checkStatus, int copytype)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusFor1x1";
    	int[] chkPairStatus = null;
    	// Rows of checkStatus are fixed per check: rows 0/1 here, 2 and 6 for cascade L1/SS, 3 for
    	// L2, 4 and 8 for shared SI/SS, 5 for SIMF, 7 for SS-cascade-SI, and 9 for SS-share-PVOL
    	// SI. The array must therefore have at least 10 rows.
    	if( (0 == copytype) || (1 == copytype)) {

    		chkPairStatus = checkStatus[0];

    	} else if( (2 == copytype)
    			|| (3 == copytype)) {

    		chkPairStatus = checkStatus[1];

    	} else {

    		//コピー種別が不正
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, "Copy Type is invalid.");
    		SJctrError err = new SJctrError(209, 
							22, 
							107001);
    		SJcException exp = err.createException();
    		throw exp;

    	}// end if

    	// SVOLペアのチェック
    	boolean bstatus = SJctrReplicationUtility.checkLocalPairVolStatus(svolpair, chkPairStatus);
    	if (!bstatus) {
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"Selected pair is invalid status. -svol:" + svolpair + 
    				" -status:" + svolpair.getSPairStatus());

    		SJctrError err = new SJctrError(209, 
    								22, 
    								106141);
    		SJcException exp = err.createException();
    		throw exp;

    	} // end if

    } // end of method checkLocalPairVolStatusFor1x1(SJmoLocalReplicationPairVolInfo, int[][], int)

    /**
     * SVOLをPVOLとするSI L2/SSペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForCascadeL1Ss(SJmoLocalReplicationPairVolInfo svolpair, 
									SJmoLocalReplicationPairVolInfoMgr allpair,
									int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForCascadeL1Ss";

    	// The cast requires getAlSVolIndex to return an ArrayList; any other List implementation
    	// throws ClassCastException.
    	ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>)svolpair.getAlSVolIndex();

    	for ( SJmoLdevIndex sVolIndex : sVolList) {

    		// SVOLのペア情報を取得
    		SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);

    		// nullチェック
    		if (null == existPairInfo) {

    			continue;

    		} // end if

			//SI L2の場合
    		if (existPairInfo.isVolPos(8)) {

    			// L2ペアのチェック
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[2]);
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected L2 pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
    								22, 
    								106155);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

			// SS Cascadeの場合
    		} else if (existPairInfo.isVolPos(8388608)) {

    			// SSペアのチェック
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[6]);
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected ss pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
    						22, 
    						106158);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

    		} // end if

    	} // end for

    } // end of method checkLocalPairVolStatusForCascadeL1Ss(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * L2ペアのPVOLペアがL1の場合、そのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForCascadeL2(SJmoLocalReplicationPairVolInfo svolpair, 
    														SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForCascadeL2";

    	// Both conditions must hold: the selected pair has flag 8 and its PVOL pair has flag 12.
    	// Otherwise nothing is checked.
    	if (svolpair.isVolPos(8) && pvolpair.isVolPos(12)) {

    		// PVOLペアのチェック
    		boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[3]);
			if (!bstatus) {

				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
						"Selected pair is invalid status. -pvol:" + pvolpair + 
						" -status:" + pvolpair.getSPairStatus());

				SJctrError err = new SJctrError(209, 
										22, 
										106156);
	    		SJcException exp = err.createException();
	    		throw exp;

			}// end if

    	}// end if

    } // end of method checkLocalPairVolStatusForCascadeL2(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, int[][])

    /**
     *  PVOLを共有する他のSI/SSペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForShareSvolsSiSs(SJmoLocalReplicationPairVolInfo svolpair, 
    									SJmoLocalReplicationPairVolInfo pvolpair, 
    									SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus)
    {
    	final String METHOD_NAME = "checkLocalPairVolStatusForShareSvolsSiSs";

    	ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>)pvolpair.getAlSVolIndex();
    	for ( SJmoLdevIndex sVolIndex : sVolList) {

    		// SVOLのペア情報を取得
    		SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
    		// The selected pair itself is excluded using compareTo == 0, so only the other pairs
    		// sharing this PVOL are validated.
    		if (null == existPairInfo 
    				|| 0 == existPairInfo.compareTo(svolpair)) {

    			// ステータス確認対象以外なのでチェックなし
    			continue;

    		}

    		if (existPairInfo.isVolPos(8)) {

    			// SIのチェック
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[4]);
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected si pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				// The SI and SS branches raise the same error code, 106157, so the caller
    				// cannot tell them apart by code.
    				SJctrError err = new SJctrError(209, 
    								22, 
    								106157);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

    		} else if (existPairInfo.isVolPos(8388608)) {

				// SSのチェック
				boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[8]);
    			if (!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    						"Selected ss pair is invalid status. -svol:" + existPairInfo + 
    						" -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
    						22, 
    						106157);
    	    		SJcException exp = err.createException();
    	    		throw exp;

    			} // end if

    		} // end if
    	} // end for

    } // end of method checkLocalPairVolStatusForShareSvolsSiSs(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * PVOLを共有する他のSIMFペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForShareSvolsSimf(SJmoLocalReplicationPairVolInfo svolpair, 
			SJmoLocalReplicationPairVolInfo pvolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForShareSvolsSimf";
    	ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>)pvolpair.getAlSVolIndex();

    	for ( SJmoLdevIndex sVolIndex : sVolList) {
    		
    		// SVOLのペア情報を取得
    		SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
    		if (null == existPairInfo 
    				|| 0 == existPairInfo.compareTo(svolpair)) {
    			
    			// ステータス確認対象以外なのでチェックなし
    			continue;
    			
    		}
    		
    		// Only pairs with flag 256 are checked; sharing pairs without that flag pass silently.
    		if(existPairInfo.isVolPos(256)) {
    			 
    			boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[5]);
    			if(!bstatus) {
    				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
                            "Selected pair is invalid status. -svol:" + existPairInfo + 
                            " -status:" + existPairInfo.getSPairStatus());

    				SJctrError err = new SJctrError(209, 
                            22, 
                            106157);
    				SJcException exp = err.createException();
    				throw exp;
    			}
    		}// end if
    	}// end for

    }// end of method checkLocalPairVolStatusForShareSvolsSimf(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * SSとSIのカスケード構成におけるPVOLペアのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    protected static void checkLocalPairVolStatusForSsCascadeSi(SJmoLocalReplicationPairVolInfo svolpair, 
    														SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus)
    {
    	final String METHOD_NAME = "checkLocalPairVolStatusForSsCascadeSi";

    	if (svolpair.isVolPos(8388608) 
    			&& pvolpair.isVolPos(8)) {

    		// PVOLペアのチェック
    		boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[7]);
			if (!bstatus) {
				SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
						"Selected pair is invalid status. -pvol:" + pvolpair + 
						" -status:" + pvolpair.getSPairStatus());

				SJctrError err = new SJctrError(209, 
										22, 
										106158);
	    		SJcException exp = err.createException();
	    		throw exp;

			} // end if

    	} // end if

    } // end of method checkLocalPairVolStatusForSsCascadeSi(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, int[][])  

    /**
     *  SSとPVOLを共有するSIのステータスをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @param pvolpair	PVOLペア情報
     * @param allpair ペア情報
     * @param checkStatus ペアステータスチェック情報
     * @throws SJcException 不正なパラメータまたは状態が含まれている場合
     */
    private static void checkLocalPairVolStatusForSsSharePvolSi(SJmoLocalReplicationPairVolInfo svolpair, 
            SJmoLocalReplicationPairVolInfo pvolpair, 
            SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus)
    {

    	final String METHOD_NAME = "checkLocalPairVolStatusForSsSharePvolSi";

    	// The loop runs only when the PVOL pair has flag 4 or 8 and the selected pair has flag
    	// 8388608.
    	if ((pvolpair.isVolPos(4) 
    			|| pvolpair.isVolPos(8))
    			&& svolpair.isVolPos(8388608)) {

    		ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>)pvolpair.getAlSVolIndex();
    		for ( SJmoLdevIndex sVolIndex : sVolList) {

    			// SVOLのペア情報を取得
    			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
    			if (null == existPairInfo 
    					|| 0 == existPairInfo.compareTo(svolpair)) {

    				// ステータス確認対象以外なのでチェックなし
    				continue;

    			}

    			if (existPairInfo.isVolPos(8)) {

    				// SIのチェック
    				boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[9]);
    				if (!bstatus) {
    					SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    							"Selected pair is invalid status. -svol:" + existPairInfo + 
    							" -status:" + existPairInfo.getSPairStatus());

    					SJctrError err = new SJctrError(209, 
    							22, 
    							106157);
    					SJcException exp = err.createException();
    					throw exp;

    				} // end if

    			} // end if

    		} // end for

    	} // end if

    } // end of method checkLocalPairVolStatusForSsSharePvolSi(SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfo, SJmoLocalReplicationPairVolInfoMgr, int[][])

    /**
     * 指定したペアがFicon DMVOLの異常サスペンド状態かをチェックします。
     * 
     * @param svolpair	SVOLペア情報
     * @throws SJcException 不正なパラメータまたは状態の場合
     */
    private static void checkUnusualSuspendStatusOfFiconDm(SJmoLocalReplicationPairVolInfo svolpair)
    {
		final String METHOD_NAME = "checkUnusualSuspendStatusOfFiconDm";
    	// The null check is done here because isUnusualSuspendStatusOfFiconPair receives the
    	// argument directly.
    	if (null == svolpair) {
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"svolpair is null.");

    		SJctrError err = new SJctrError(209, 
								22, 
								107001);
    		SJcException exp = err.createException();
    		throw exp;

    	}
    	
    	boolean suspendStatus = isUnusualSuspendStatusOfFiconPair(svolpair);
    	if(suspendStatus) {
    		
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"svolpair status is Suspend/SUSPER");

    		SJctrError err = new SJctrError(209, 
								22, 
								106141);
    		SJcException exp = err.createException();
    		throw exp;
    	}
    	
    }// end of method checkUnusualSuspendStatusOfFiconDm(SJmoLocalReplicationPairVolInfo)
    
    /**
     * 指定したペア情報リストのFicon DMVOL構成状態をチェックします。(ペア作成用)
     * PVOL情報が無いペアはチェック対象外とする。
     * 
     * @param pairVolInfoList	ペア情報リスト
     * @param ldevDetailList ボリューム詳細情報
     * @return 全てFicon DMVOL -> 4 / Ficon DMVOLなし -> 0 / 混在 -> -1
     * @throws SJcException 不正なパラメータの場合
     */
    public static int checkConfigurationFiconVolFromLocalPairList(List<SJmoLocalReplicationPairVolInfo> pairVolInfoList,  List<SJmoLdevDetail> ldevDetailList)
    {
		 final String METHOD_NAME = "checkConfigurationFiconVolFromLocalPairList";
		 
		 int ret = -1; // 混在
		 int numOfFiconFromPairVol = 0;
		 // nullチェック
		 if(	   (null == pairVolInfoList)
				|| (null == ldevDetailList)) {
	    		
			 SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
	    				"Parameter info is null.");

			 SJctrError err = new SJctrError(209, 
								22, 
								107001);
			 SJcException exp = err.createException();
			 throw exp;
	   	}
		 
		 for(SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoList) {
			 
			 // Pairs without a PVOL index are skipped, but they still count in the list size used
			 // below.
			 if(pairVolInfo.getPVolIndex() == null) {
				 continue;
			 }
			 
			 // PVOLまたはペア自身のLDEV
			 if(  isFiocnVolFromLdevIndex(pairVolInfo.getPVolIndex(), ldevDetailList) || 
				  isFiocnVolFromLdevIndex(pairVolInfo, ldevDetailList)) {
				 
				 numOfFiconFromPairVol++;
			 }
			 else {
				 // Ficon DMVOLと通常VOLが混在するためループを抜ける
				 if(numOfFiconFromPairVol > 0) {
					 break;
				 }
			 }
		 }// end for
		 
		 // The counter only reaches the list size when every entry is counted as Ficon, so any
		 // entry skipped for a null PVOL index makes an all-Ficon list read as mixed (-1). An
		 // empty list gives 0 == 0 and returns 4, not 0.
		 if(numOfFiconFromPairVol == pairVolInfoList.size()) {
			 ret = 4; // Ficon
		 }
		 else if(numOfFiconFromPairVol == 0) {
			 ret = 0; // none
		 }
		 
		 return ret;
    }
    
    /**
     * 指定したLDEV固体がFicon DMVOLかどうかを判定します。
     * 
     * @param ldevIndex	　	チェック対象LDEV固体
     * @param ldevDetailList ボリューム詳細情報
     * @return boolean	Ficon DMVOL -> true / not Ficon DMVOL->false
     * @throws SJcException 不正なパラメータの場合
     */     
    public static boolean isFiocnVolFromLdevIndex(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList)
    {
    	final String METHOD_NAME = "isFiocnVolFromLdevIndex";
    	
    	boolean checkFiconVol = false;
    	// nullチェック
   	    if(	   (null == ldevIndex)
   			|| (null == ldevDetailList)) {
       		
   		 SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
   				"Parameter info is null.");

   		 SJctrError err = new SJctrError(209, 
   							22, 
   							107001);
   		SJcException exp = err.createException();
   		throw exp;
       	}
   	    
   	    // binarySearch requires ldevDetailList to be sorted in the order that compares
   	    // SJmoLdevDetail with SJmoLdevIndex; an unsorted list can miss a present LDEV and report
   	    // false.
   	    int index = Collections.binarySearch(ldevDetailList, ldevIndex);
   	    
   	    // A negative result means the LDEV is absent from the detail list, which is reported as
   	    // not Ficon rather than as an error.
   	    if(0 <= index) {
   	    	
   	    	SJmoLdevDetail checkVolDetail = ldevDetailList.get(index);
   	    	if(checkVolDetail.getbExternalMfVolume()) {
   	    		
   	    		checkFiconVol = true;
   	    	}
   	    }
	    	
   	    return checkFiconVol;
    }// end of method isFiocnVolFromLdevIndex(SJmoLdevIndex, List<SJmoLdevDetail>)
    
    /**
     * 指定したSIMFペアがFicon DMVOLと通常VOLの混在構成でないかをチェックします。(ペア作成用)
     * 
     * @param simfPairList	SIMFペア情報リスト
     * @param ldevDetailList ボリューム詳細情報
     * @return int	通常VOL -> 0 / Ficon DMVOL -> 4
     * @throws SJcException 不正なパラメータまたは混在構成の場合
     */
    public static int checkSimfPairMixFiconAndNormal(List<SJmoLocalReplicationPairVolInfo> simfPairList, List<SJmoLdevDetail> ldevDetailList)
    {
    	final String METHOD_NAME = "checkSimfPairMixFiconAndNormal";
    	// nullチェック
   	    if(	   (null == simfPairList)
   			|| (null == ldevDetailList)) {
       		
   		 SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
   				"Parameter info is null.");

   		 SJctrError err = new SJctrError(209, 
   							22, 
   							107001);
   		SJcException exp = err.createException();
   		throw exp;
       	}
   	    
   	    int checkSimfPairType = checkConfigurationFiconVolFromLocalPairList(simfPairList, ldevDetailList);
   	    // Only the mixed result is rejected. Both 0 (no Ficon) and 4 (all Ficon) are returned to
   	    // the caller unchanged.
   	    if(checkSimfPairType == -1) { // mixed
       		
    		SJctrLogUty.error("SJctrReplicationUtility", METHOD_NAME, 
    				"Selected pairs include FICON DMVOL and NormalVOL.");

       		SJctrError err = new SJctrError(209, 
       							22, 
       							205021);
       		SJcException exp = err.createException();
       		throw exp;
           	}
   	    
   	    return checkSimfPairType;
    }// end of method checkSimfPairMixFiconAndNormal(List<SJmoLocalReplicationPairVolInfo>, List<SJmoLdevDetail>)
    
    /**
     *	エラーコードよりファンクションコード部(IDの下２桁を除いた部分)を取得します。
     *	
     *	@param	errorpart	エラーコード(ID)
     *	@return	ファンクションコード
     */
    public static int getErrFuncCode(int errorpart) {
    	
    	// Integer division drops the last two decimal digits. For example, 106141 gives 1061.
    	int funccode = errorpart / 100;
    	return funccode;
    	
    }// end of method getErrFuncCode(int)
    
    /**
     *	エラーコードよりモジュールコード部(IDの下２桁)を取得します。
     *	
     *	@param	errorpart	エラーコード(ID)
     *	@return	モジュールコード(00-99)
     */
    public static int getErrModulePart(int errorpart) {
    	
    	// This keeps the last two decimal digits. For example, 106141 gives 41. A negative code
    	// gives a negative remainder.
    	int part = errorpart % 100;
    	return part;
    	
    }// end of method getErrModulePart(int)

    
    /**
     * DefinitionMapからmaskCodeによるGuidanceMessageのguidanceキーを取得します。<br>
     * 
     * @param maskCode maskCode
     * @param codeDef Definition Map
     * @return guidanceキー(該当なしの場合は空文字列)
     */
    private String getDescriptionGuidKey(int maskCode, Object[][] codeDef) {
    	
    	// The empty string is the "no match" signal that the callers test with length(). Only the
    	// first matching row is used, so a later duplicate mask code is never reached.
    	String guidanceKey = "";
    	for (Object[] obj : codeDef) {
    		
    		// Each row must hold an Integer in slot 0 and a String in slot 1; any other type fails
    		// the cast with ClassCastException.
    		if (maskCode == ((Integer)obj[0])) {
    			guidanceKey = (String)obj[1];
    			break;
    		}//end if
    		
    	}//end for
    	
    	return guidanceKey;

    }//end private method getDescriptionGuidKey()
    
    /**
     * タスクコードからSI用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return SI用のDescription文字列
     */
    public String getDescriptionStringSi(int taskCode) {
        String ret = "?";
        // The first lookup ignores the low four bits of the task code. For example, 0x12345 masks
        // to 0x2340. If that finds nothing, the full low 16 bits (0x2345) are tried against the
        // shared SI/SIMF init table.
        int mask = (taskCode & 0xfff0);
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI);
        if (0 == guidanceKey.length()) {
            mask = (taskCode & 0xffff);
        	guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
        }else if((guidanceKey.equals("COPY_START_RS") 
        		|| guidanceKey.equals("COPY_END_RS")) 
        		&& (taskCode & 0xff0000) > 0) {
        	guidanceKey = guidanceKey + "-R";
        }//end if
        // An empty key means neither table matched, so "?" is returned without asking
        // guidanceHandle.
        if(0 != guidanceKey.length()){
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }//end if
        return ret;
		
    }//end method getDescriptionStringSi()
    
    /**
     * タスクコードからSIMF用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return SIMF用のDescription文字列
     */
    public String getDescriptionStringSimf(int taskCode) {
        String ret = "?";
        // This follows the same two-stage lookup as the SI variant, with the SIMF table for the
        // first stage.
        int mask = (taskCode & 0xfff0);
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SIMF);
        if(0 == guidanceKey.length()) {
            mask = (taskCode & 0xffff);
        	guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
        }else if((guidanceKey.equals("RESYNC_START") || guidanceKey.equals("RESYNC_END")) 
                		&& (taskCode & 0xff0000) > 0){
        	guidanceKey = guidanceKey + "-R";
        }//end if
        if(0 != guidanceKey.length()){
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }//end if
        return ret;
		
    }//end method getDescriptionStringSimf()
    
    /**
     * タスクコードからSS用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return SS用のDescription文字列
     */
    public String getDescriptionStringSs(int taskCode) {
        String ret = "?";
        // SS and FC lookups use only the low 16 bits, with no fallback table and no "-R" variant.
        int mask = (taskCode & 0xffff);
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SS);
        if(0 != guidanceKey.length()){
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }//end if
        return ret;
		
    }//end method getDescriptionStringSs()
    
    /**
     * タスクコードからTASK番号の文字列を取得します。
     * 
     * @param taskCode タスクコード
     * @return タスク番号の文字列
     */
    public String getDescriptionNumberString(int taskCode) {
        int mask = (taskCode & 0xffff);
		// Only the low 16 bits are shown. For example, taskCode 0x12ABCD becomes mask 0xABCD,
		// printed by toHexString with 4 digits.
		String taskNumber = SJctrComUtility.toHexString(mask, 4, true);
		return taskNumber;
    }//end method getDescriptionNumberString()
    
    /**
     * タスクコードからFC用のDescription文字列を導き出します。
     * 
     * @param taskCode タスクコード
     * @return FC用のDescription文字列
     */
    public String getDescriptionStringFc(int taskCode) {
        String ret = "?";
        int mask = (taskCode & 0xffff);
        String guidanceKey = this.getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_FC);
        if(0 != guidanceKey.length()){
        	ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
        }
        return ret;
		
    }//end method getDescriptionStringFc()
    
    /**
     * Replicaボリュームの使用数を取得します。<br>
     * 
     * @param pairInfoMgr ローカルペア情報
     * @param tcPairInfoMgr TCペア情報
     * @param urPairInfoMgr URペア情報
     * @param haPairInfoMgr HAペア情報
     * @param tiPvolInfos TIペア情報
     * @param ssPairList スナップショットペア情報
     * @param rsgUty リソースグループコントロールクラス
     * @param ldevDetailList ボリューム詳細
     * @param uc ユーザーコントローラ
     * @return Replicaボリュームの使用数
     */
    public String getNumOfReplicaLdevsCountString(
    		SJmoLocalReplicationPairVolInfoMgr	pairInfoMgr,
			SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
    		SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr,
			SJmoHAPairVolInfoMgr haPairInfoMgr,
			SJmoTiPvolInfo[] tiPvolInfos,
			SJmoTiSnapshotPairList ssPairList,
			SJctrResourceGroupUtility rsgUty,
			List<SJmoLdevDetail> ldevDetailList,
			SJctrUserController uc)
    {
    	
    	String ret = "?";

    	// nullチェック
    	if (	(null != pairInfoMgr) 
    			&& (null != tcPairInfoMgr) 
    			&& (null != urPairInfoMgr) 
    			&& (null != haPairInfoMgr) 
    			&& (null != rsgUty)
    			&& (null != ldevDetailList)
    			&& (null != uc)) { 
    		
    		int replicaLdevCount = 0;
    		
    		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
    		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();
    		List<SJctrReplicaLdevInfo> tableDataList = new ArrayList<SJctrReplicaLdevInfo>();
    		
    		tableDataList = this.getReplicaLdevViewList(pairInfoMgr, tcPairInfoMgr, urPairInfoMgr, haPairInfoMgr,
    						tiPvolInfos, ssPairList, rsgUty, ldevDetailList, systemParam);
    		
    		// A null list from getReplicaLdevViewList also leaves the result as "?", so "?" never
    		// means a count of zero.
    		if(tableDataList != null) {
    			replicaLdevCount = tableDataList.size();
    			ret = Integer.toString(replicaLdevCount);
    		}
    	}
    	
    	return ret;
    	
    }// end of method getNumOfReplicaLdevsCountString(
     // 	    		SJmoLocalReplicationPairVolInfoMgr,
	 //				SJmoTrueCopyPairVolInfoMgr,
    //   		SJmoUniversalReplicatorPairVolInfoMgr,
	//				SJmoHAPairVolInfoMgr,
	//				SJmoTiPvolInfo[],
	//				SJmoTiSnapshotPairList,
	//				SJctrResourceGroupUtility,
	//				List<SJmoLdevDetail>,
	//				SJctrUserController)

}
