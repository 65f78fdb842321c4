package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * プールユーティリティクラス<br>
 * <br>
 * 【目的】<br>
 * プールに関する汎用的な処理を提供するクラス.<br>
 * 【実装する際の注意点】<br>
 * 文字列ユーティリティクラスを継承させること<br>
 */
public class SJctrPoolUtility extends SJctrStringUtility implements  SJctrGuidIdDefinition {
    /**
	 * ハイフン
	 */
	public static String HAIFUN_STR = "-";
    
    /**
     * PgIndexComparator<br>
     * インデックスコンペア<br>
     */
    SJctrPgIndexComparator PGINDEX_COMPARATOR=new SJctrPgIndexComparator();

    /**
     * プール使用率文字列のキャッシュ
     */
    private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY;

    /**
     * プール容量文字列のキャッシュ
     */
    private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY;

    public List<SJmoPgIndex>  checkUnusableNfCompressionPg(SJmoPoolIndex poolIndex,
											            		List<SJmoLdevDetail> ldevDetailList,
											            		List<SJmoPgDetail> pgDetailList,
											            		List<SJmoPgLdevInfo> pgLdevInfoList){
        //入力パラメータチェック
        if( ( ldevDetailList == null ) || ( pgDetailList == null ) || ( pgLdevInfoList == null ) ){
            // Only a warning and a dialog follow; if the dialog returns, the null list is used
            // below and throws NullPointerException.
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUnusableNfCompressionVolume", "ldevDetailList="+ldevDetailList+";pgDetailList="+pgDetailList+";pgLdevInfoList="+pgLdevInfoList);
            SJctrErrorDialog(107023);
        }

        //-----------------------------------------------------------
        //検索
        //-----------------------------------------------------------
        //返却リストを生成
        List<SJmoPgIndex> retList=new ArrayList<SJmoPgIndex>(pgDetailList.size());
        //全PGを取り出す
        for(SJmoPgDetail pgDetail:pgDetailList){
        	//仮想化モードのPGのみ対象とする
        	if(!(pgDetail.getBVirtSupport()&&pgDetail.getBVirtMode())){
	        	continue;
	        }
            //PGに含まれるLDEV情報を検索
            int pgLdevInfoIndex=Collections.binarySearch(pgLdevInfoList,pgDetail);
            // pgLdevInfoList must be sorted by the PG order for binarySearch. A PG with no LDEV
            // info is counted as unusable, not skipped.
            if(pgLdevInfoIndex<0){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUnusableNfCompressionVolume", "pgLdevInfo Search error:"+pgDetail.toString());
                //エラーデータを戻り値に含める
				retList.add(pgDetail);
                continue;
            }
            SJmoPgLdevInfo pgLdevInfo=pgLdevInfoList.get(pgLdevInfoIndex);
            //取り出したPGレコードに含まれるLDEV全てについてループ
            List<SJmoLdevIndex> ldevIndexList=pgLdevInfo.getAlLdevIndex();
            boolean flgExcludePG=false;
            for(SJmoLdevIndex ldevIndex:ldevIndexList){
                //LDEVの詳細情報を検索
                int ldevDetailIndex=Collections.binarySearch(ldevDetailList,ldevIndex);
                //LDEV詳細が存在しない場合はエラー
                if(ldevDetailIndex<0){
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkUnusableNfCompressionVolume", "ldevDetail Search error:"+ldevIndex.toString());
                    //エラーデータを戻り値に含める
					retList.add(pgDetail);
                    break;
                }
                //取り出したLDEVがプールボリュームの場合は所属プールをチェックする
                SJmoLdevDetail ldevDetail=ldevDetailList.get(ldevDetailIndex);
                // Only the first pool volume found decides for the PG; the loop breaks whether or
                // not it belongs to the target pool, so later LDEVs are never checked.
                if(ldevDetail.getbPoolVol()){
                    //対象プールに所属するかチェック
                    if((poolIndex==null)||(poolIndex.getPoolId()!=ldevDetail.getSPoolID())){
                        //プールボリュームが属するプールIDが対象のプールIDと異なる場合、そのPGは候補から除く
                        retList.add(pgDetail);
                        break;
                    }
                    break;
                }
            }
        }
        //リストのソートを実行
        Collections.sort(retList);
        return retList;
    }
    
    public List<SJmoLdevDetail> checkUnusableNfVolume(List<SJmoPgIndex>  UnusableNfPgList,List<SJmoLdevDetail>  poolVolCandList){
    	//返却リストを生成
    	List<SJmoLdevDetail> retList=new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
   	    //全LDEVを取り出す
    	for(SJmoLdevDetail ldevDetail:poolVolCandList){
    		//使用不可PGリストからLDEVのPGを検索
    		SJmoPgIndex pgIndex=new SJmoPgIndex();
    		pgIndex.setFB4(ldevDetail.getIFB4());
    		pgIndex.setPG(ldevDetail.getIPG());
    		// UnusableNfPgList must be sorted, as checkUnusableNfCompressionPg returns it, or
    		// unusable PGs may be missed.
    		int searchPgIndex=Collections.binarySearch(UnusableNfPgList,pgIndex);
    		//検索したLDEVのPGが存在しない場合、LDEVは候補
    		if(searchPgIndex<0){
    			retList.add(ldevDetail);
    		}
    	}
    	
    	//プールボリューム候補チェック
    	checkPoolVolCand(retList);
    	
    	return retList;
    }
    
    public List<SJmoLdevDetail> checkFullAllocationDpVolume(SJmoPoolDetail poolDetail,
            List<SJmoHDPRelationByPool> hdpRelationByPoolList,
            List<SJmoLdevDetail> poolVolCandList){
		//プール種別が8の場合は候補をそのまま返す
		if(poolDetail.getPoolKind()==8){
			// Pool kind 8 skips the full-allocation filter and returns the caller's list itself.
			return poolVolCandList;
    	}
		
		//V-VOL情報リストを取り出す
        int search=Collections.binarySearch(hdpRelationByPoolList,poolDetail);
        if(search<0){
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFullAllocationDpVolume", "POOL ID = "+poolDetail.toString());
            SJctrErrorDialog(107023);
        }
        // If the search failed and the dialog returned, a negative index here throws
        // IndexOutOfBoundsException.
        SJmoHDPRelationByPool hdpbypool=hdpRelationByPoolList.get(search);
        List<SJmoHDPRelation> hdpRelationPoolList=hdpbypool.getAlDPVOLInfo();
        
        //一つでもFull Allocation V-VOLがあればチェックを行う
        boolean fullAllocationFlg = false;
		for(SJmoHDPRelation hdpRelation:hdpRelationPoolList){
			// The check tests one bit of the swap control flags; a single V-VOL with the bit set
			// is enough to drop virtual-mode LDEVs from the candidates.
			if( ( hdpRelation.getLSwapControlFlg() & 0x10000000L ) != 0 ){
				fullAllocationFlg = true;
				break;
			}
		}
		
		//一つもFull Allocation V-VOLがなければ、プールボリューム候補は変わらない
		if(!fullAllocationFlg){
			return poolVolCandList;
		}
		
		//返却リストを生成
    	List<SJmoLdevDetail> retList=new ArrayList<SJmoLdevDetail>(poolVolCandList.size());
   	    //全LDEVを取り出す
    	for(SJmoLdevDetail ldevDetail:poolVolCandList){
    		//仮想化モードのLDEVは候補外
    		if( (ldevDetail.getBVirtSupport())&&(ldevDetail.getBVirtMode()) ){
    			continue;
    		}
    		//それ以外のみ候補
    		retList.add(ldevDetail);
    	}
    	
    	//プールボリューム候補チェック
    	checkPoolVolCand(retList);
    	
    	return retList;
}
    
    /**
     * 実使用量から判定してシュリンク可否判定チェック<br>
     * <br>
     * @param poolDtl プールデータ
     * @param shrinkPoolVolInfList 候補プールボリューム情報リスト
     * @param poolVolInfList プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param vdevDetailList VDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return true:シュリンク可
     */
    public boolean checkShrinkableFromActualUsedToShrinkPool(SJmoPoolDetail poolDtl
                                                            ,List<SJmoPoolVolInfo> shrinkPoolVolInfList
                                                            ,List<SJmoPoolVolInfo> poolVolInfList
                                                            ,List<SJmoLdevDetail> ldevDetailList
                                                            ,List<SJmoVdevDetail> vdevDetailList
                                                            ,List<SJmoPgDetail> pgDetailList){
        //シュリンク候補ボリュームが存在しないか、プールページ数が実ページ数以下の場合はチェックしない
        if((shrinkPoolVolInfList.size() == 0) || (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())){
            // With no candidates, or when the pool pages are no more than the actual pages, there
            // is nothing to check and the shrink is allowed.
            return true;
        }

        //シュリンク可否チェックを行う
        return checkShrinkableFromActualUsed(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList);
    }
    
    /**
     * 実使用量から判定してシュリンク可否判定チェック<br>
     * <br>
     * @param poolDtl プールデータ
     * @param shrinkPoolVolInfList 候補プールボリューム情報リスト
     * @param poolVolInfList プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param vdevDetailList VDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return true:シュリンク可
     */
    private boolean checkShrinkableFromActualUsed(SJmoPoolDetail poolDtl
                                                            ,List<SJmoPoolVolInfo> shrinkPoolVolInfList
                                                            ,List<SJmoPoolVolInfo> poolVolInfList
                                                            ,List<SJmoLdevDetail> ldevDetailList
                                                            ,List<SJmoVdevDetail> vdevDetailList
                                                            ,List<SJmoPgDetail> pgDetailList){
		// Both values are estimates for the pool after the listed volumes are removed; the check
		// is only as good as the sorted lookup lists passed in.
		long afterShrinkActualUsed = getAfterShrinkActualUsed(poolDtl, shrinkPoolVolInfList, ldevDetailList, pgDetailList);
		long afterShrinkActualTotal = getAfterShrinkActualTotal(poolDtl, shrinkPoolVolInfList, poolVolInfList, ldevDetailList, vdevDetailList);

		//実使用量が閾値%以内であればシュリンク可
        if(afterShrinkActualUsed <= ((afterShrinkActualTotal * poolDtl.getSPoolDepletionThreshold()) / 100 )){
            return true;
        }

        //シュリンク不可
        return false;
    }
    
    /**
     * シュリンク可判定チェック<br>
     * <br>
     * @param poolDtl プールデータ
     * @param shrinkPoolVolInfList 候補プールボリューム情報リスト
     * @param poolVolInfList プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param vdevDetailList VDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return シュリンク可プールボリューム情報リスト
     */
    public List<SJmoPoolVolInfo> getShrinkablePoolVolFromActualUsed(SJmoPoolDetail poolDtl
                                                            ,List<SJmoPoolVolInfo> shrinkPoolVolInfList
                                                            ,List<SJmoPoolVolInfo> poolVolInfList
                                                            ,List<SJmoLdevDetail> ldevDetailList
                                                            ,List<SJmoVdevDetail> vdevDetailList
                                                            ,List<SJmoPgDetail> pgDetailList){
        //シュリンク候補ボリュームが存在しないか、プールページ数が実ページ数以下の場合は候補すべて戻す
        if((shrinkPoolVolInfList.size() == 0) || (poolDtl.getPoolPages() <= poolDtl.getLPoolActualPages())){
            // This returns the caller's own list, not a copy, so a change to the result changes
            // the input too.
            return shrinkPoolVolInfList;
        }

        //シュリンク可能なボリュームを抽出する
        List<SJmoPoolVolInfo> retList = new ArrayList<SJmoPoolVolInfo>(shrinkPoolVolInfList.size());
        //１ｖｏｌごとにチェック
        List<SJmoPoolVolInfo> checkPoolVolList = new ArrayList<SJmoPoolVolInfo>(1);
        // One list of size one is reused for each candidate by setting slot 0, so every volume is
        // judged on its own and not together with the other candidates.
        checkPoolVolList.add(null);
        for(SJmoPoolVolInfo checkPoolVol: shrinkPoolVolInfList){
        	checkPoolVolList.set(0, checkPoolVol);
        	// Volumes that pass on their own may still fail if shrunk together, because each check
        	// leaves out only one volume.
        	if(checkShrinkableFromActualUsed(poolDtl, checkPoolVolList, poolVolInfList, ldevDetailList, vdevDetailList, pgDetailList)){
        		retList.add(checkPoolVol);
        	}
        }

        return retList;
    }

    
    /**
     * 縮退後に使用される推定物理使用量を取得<br>
     * <br>
     * @param poolDtl プールデータ
     * @param poolVolInfList 縮退対象プールボリューム情報リスト
     * @param ldevDetailList LDEV詳細リスト
     * @param pgDetailList PG詳細リスト
     * @return 物理使用量（ページ）
     */
    public long getAfterShrinkActualUsed(SJmoPoolDetail poolDtl
                                        ,List<SJmoPoolVolInfo> poolVolInfList
                                        ,List<SJmoLdevDetail> ldevDetailList
                                        ,List<SJmoPgDetail> pgDetailList){
        //戻値
        long ret = 0;

        //縮退Volの削減ページ数
        long shrinkVolReducePage = 0;

        //プールの削減率（1/10%単位）
        long poolReducedRate = 0;

        //プール全体の削減率の算出(1/10%単位)
        BigInteger logicalUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcLogicalUsedSubBlocks());
        BigInteger actualUsedBlock = BigInteger.valueOf(poolDtl.getLPoolFmcActualUsedSubBlocks());
        //0割防止
        if(0 < logicalUsedBlock.longValue()){
            // The reduction rate is in tenths of a percent: logical 1000, actual 400 gives
            // (1000-400)*1000/1000 = 600, which is 60.0%. If actual is larger than logical the
            // rate goes negative.
            BigInteger biPoolReduced = logicalUsedBlock.subtract(actualUsedBlock);
            biPoolReduced = biPoolReduced.multiply(BigInteger.valueOf(1000));
            biPoolReduced = biPoolReduced.divide(logicalUsedBlock);
            poolReducedRate = biPoolReduced.longValue();
        }

        //縮退Volの削減分を算出
        for(SJmoPoolVolInfo poolVolInfo:poolVolInfList){
            //ボリューム情報取得
            SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolVolInfo);
            if(ldevDetail == null){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getAfterShrinkActualUsed", "ldevDetail search error:"+poolVolInfo.toString());
                SJctrErrorDialog(107023);
            }

            //ＰＧ詳細取得
            SJmoPgDetail pgDetail = getPgDetail(pgDetailList, ldevDetail);
            if(pgDetail == null){
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getAfterShrinkActualUsed", "pgDetailList search error:"+poolVolInfo.toString());
                SJctrErrorDialog(107023);
            }

            //対象のボリュームタイプ・ドライブタイプのみ算出対象とする
            if((ldevDetail.getByVolumeType() != 1) && (pgDetail.getDriveType() == 9)){
                //切り上げ計算する
                shrinkVolReducePage += (long)Math.ceil((poolVolInfo.getLPoolVolUsedPages() * poolReducedRate) / 1000.0d);
            }
        }

        //縮退後の物理使用量算出
        ret = poolDtl.getLPoolActualUsedPages() + shrinkVolReducePage;

        //プール使用ページ数を上限とする
        if(ret > poolDtl.getPoolUsedPages())
        {
		// The estimate can never be more than the pages the pool really uses, whatever the added
		// savings come to.
		ret = poolDtl.getPoolUsedPages();
        }
        
        return ret;
    }
    
    /**
     * LDEV詳細取得<br>
     * <br>
     * @param ldevDetailList LDEV詳細リスト
     * @param ldevIndex LDEVインデックス
     * @return LDEV詳細
     */
    public SJmoLdevDetail getLdevDetail(List<SJmoLdevDetail> ldevDetailList, SJmoLdevIndex ldevIndex){
        //戻値
        SJmoLdevDetail ret = null;

        //インデックス取得
        int listIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
        if(listIndex >= 0){
            ret = ldevDetailList.get(listIndex);
        }

        return ret;
    }
    
    /**
     * ＰＧ詳細取得<br>
     * <br>
     * @param pgDetailList PG詳細リスト
     * @param ldevDetail LDEV詳細
     * @return PG詳細
     */
    public SJmoPgDetail getPgDetail(List<SJmoPgDetail> pgDetailList, SJmoLdevDetail ldevDetail){
        //インデックス作成
        SJmoPgIndex pgIndex = new SJmoPgIndex();
        pgIndex.setFB4(ldevDetail.getIFB4());
        pgIndex.setPG(ldevDetail.getIPG());
        
        return getPgDetail(pgDetailList, pgIndex);
    }
	
    /**
     * ＰＧ詳細取得<br>
     * <br>
     * @param pgDetailList PG詳細リスト
     * @param pgIndex PGインデックス
     * @return PG詳細
     */
    public SJmoPgDetail getPgDetail(List<SJmoPgDetail> pgDetailList, SJmoPgIndex pgIndex){
        //戻値
        SJmoPgDetail ret = null;

        //インデックス取得
        int listIndex = Collections.binarySearch(pgDetailList, pgIndex);
        if(listIndex >= 0){
            ret = pgDetailList.get(listIndex);
        }

        return ret;
    }

    /**
     * VDEV詳細取得<br>
     * <br>
     * @param vdevDetailList VDEV詳細リスト
     * @param pgIndex PGインデックス
     * @return VDEV詳細
     */
    public SJmoVdevDetail getVdevDetail(List<SJmoVdevDetail> vdevDetailList, SJmoPgIndex pgIndex){
        //戻値
        SJmoVdevDetail ret = null;

        //インデックス取得
        int listIndex = Collections.binarySearch(vdevDetailList, pgIndex, PGINDEX_COMPARATOR);
        if(listIndex >= 0){
            ret = vdevDetailList.get(listIndex);
        }

        return ret;
    }
    
    /**
     * 縮退後の物理容量（ページ）を取得<br>
     */
    public long getAfterShrinkActualTotal(SJmoPoolDetail poolDtl,
			List<SJmoPoolVolInfo> shrinkPoolVolInfList,
			List<SJmoPoolVolInfo> poolVolInfList,
			List<SJmoLdevDetail> ldevDetailList, List<SJmoVdevDetail> vdevDetailList) {
        // 戻値
		long AfterShrinkActualTotal = 0L;
		// 先頭プールボリューム縮退時に差し引く容量
		long headPoolVolCap = 0L;
		// PGインデックスごとのプールボリューム容量
		Map<Integer, Long> poolVolCapMap = new HashMap<Integer, Long>(poolVolInfList.size());
		// PGインデックスごとのPG容量
		Map<Integer, Long> pgActCapMap = new HashMap<Integer, Long>(vdevDetailList.size());
		// 全てのプールボリュームを対象ループ
		for (SJmoPoolVolInfo poolvol : poolVolInfList) {
			//縮退対象のPool VOLは対象外
        	int shrinkPoolVolIndex = Collections.binarySearch(shrinkPoolVolInfList, poolvol);
            // shrinkPoolVolInfList must be sorted in the order that SJmoPoolVolInfo compares by,
            // or binarySearch can miss volumes that are being removed and count them in the total.
            if(shrinkPoolVolIndex >= 0)
            {
            	//縮退対象が先頭プールボリュームの場合は差し引く容量を設定
            	if(poolvol.isHeadPoolVol())
            	{
            		// This is a flat 100 pages, not the head volume's own size, and it is taken
            		// off once however many head volumes are in the shrink list.
            		headPoolVolCap = 100L;
            	}
            	continue;
            }
            //プールボリュームに紐づくLDEV情報取得
			SJmoLdevDetail ldevDetail = getLdevDetail(ldevDetailList, poolvol);
			if (ldevDetail == null) {
				SJctrLogUty.warn(this.getClass().getSimpleName(),
						"getlAfterShrinkActualTotal",
						"ldevDetailList Search error:" + poolvol.toString());
				SJctrErrorDialog(107023);
			}
			// プールボリュームに紐づくPGindex情報作成
			SJmoPgIndex searchPg = new SJmoPgIndex();
			searchPg.setFB4(ldevDetail.getIFB4());
			searchPg.setPG(ldevDetail.getIPG());
			// PGインデックス取得
			int pgIndex = searchPg.getIndex();
			//Mappingから既にPGに所属するVOlが存在するか確認
			Long pgActCap = poolVolCapMap.get(pgIndex);
			//存在しない場合は新たに容量を登録
			if (pgActCap == null) {
				pgActCap = poolvol.getLPoolVolPages();
			} else {
				//存在する場合はそこに追加する
				pgActCap += poolvol.getLPoolVolPages();
			}
			poolVolCapMap.put(pgIndex, pgActCap);
			
			// The PG capacity is worked out only once per PG index, so PGs shared by several pool
			// volumes do not look up the VDEV again.
			if( !pgActCapMap.containsKey(pgIndex)) {
				// VDEV詳細情報からPGのページ数を算出
				SJmoVdevDetail vdevDtl = getVdevDetail(vdevDetailList, searchPg);
				if (vdevDtl == null) {
					SJctrLogUty.warn(this.getClass().getSimpleName(),
							"getlAfterShrinkActualTotal",
							"vdevDetailList Search error:" + searchPg.toString());
					SJctrErrorDialog(107023);
				}
				// Vdevから容量を取得
				// LBA→KB変換→page換算
				long pgPage = vdevDtl.getLVdevPhyMaxLba() / 2L / poolDtl
						.getPageSize();
				pgActCapMap.put(pgIndex, pgPage);
			}
		}
		// Mapのキーで一個づつ計算
		for (Integer pgIndex : poolVolCapMap.keySet()) {
			// プールボリューム容量和とPG容量の少ない方を加算
			long poolVolCap = poolVolCapMap.get(pgIndex);
			// Every key of poolVolCapMap was also put into pgActCapMap in the same loop pass, so
			// this unboxing finds a value unless the VDEV lookup failed and the dialog call
			// returned.
			long pgCap = pgActCapMap.get(pgIndex);
			AfterShrinkActualTotal += Math.min(poolVolCap, pgCap);

			if (pgCap < poolVolCap) {
				//PG容量を超える場合は固定値を差し引く
				AfterShrinkActualTotal -= 0x0b6e;
			}
		}
		// 先頭プールボリューム縮退時の容量を引く
		AfterShrinkActualTotal -= headPoolVolCap;
        return AfterShrinkActualTotal;
	}

    /**
     * プール全体の基本使用可能容量の文字列表示
     *
     * @param poolDetail プール詳細
     * @param strCapaUnit 文字列表示で使う単位
     * @param comUtil 共通ユーティリティクラス
     * @return 基本使用可能容量の文字列表示
     */
    public String toPoolTotalBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil)
    {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPages = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        // 基本的な判定処理とプール容量の取得
        if( poolDetail != null )
        {
            // 基本VOL初期化前のプールでハイフンを設定する
            if( 0 == poolDetail.getLPoolFmcActualPages() )
            {
                // Pools with no actual pages show a hyphen, read from the shared string cache.
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            // Emulation Type値の決定
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1)
            {
                return getCache("?", POOL_CAPACITY);
            }
            lPoolPages = poolDetail.getLPoolActualPages();
            if ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.PAGE ) )
            {
                stRtn = Long.toString( lPoolPages );
            }
            else
            {
                // Emulation Type または容量単位が無効の場合
                if( ( 625 == iEmulation ) && ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ) )
                {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }
                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolPages * lPoolPageSize;
                lPoolBlock = comUtil.getCapacityUtility().valueOf( lPoolCapa, poolCapaUnit ,iEmulation);
                stRtn = comUtil.getCapacityUtility().toString( lPoolBlock, selCapaUnit, iEmulation );
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += " " + strCapaUnit;
        }
        else
        {
            stRtn = "?";
        }

        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * プール全体の基本使用容量の文字列表示
     *
     * @param poolDetail プール詳細
     * @param strCapaUnit 文字列表示で使う単位
     * @param comUtil 共通ユーティリティクラス
     * @return プール全体の基本使用容量の文字列表示
     */
    public String toPoolUsedBasicUsableCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil)
    {
        String stRtn = "";
        SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        int iEmulation = 0;
        long lPoolPageSize = 0;
        long lPoolCapa = 0;
        long lPoolBlock = 0;

        if( poolDetail != null )
        {
            // 基本VOL初期化前のプールでハイフンを設定する
            if( 0 == poolDetail.getLPoolFmcActualPages() )
            {
                return getCache(HAIFUN_STR, POOL_CAPACITY);
            }
            iEmulation = poolDetail.getEmulationType();
            selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
            // Emulation Type値の決定
            iEmulation = changeEmulationType(iEmulation);
            if(iEmulation == -1)
            {
                return getCache("?", POOL_CAPACITY);
            }
            long lPoolBasicUsedPages = poolDetail.getLPoolActualUsedPages();
            if ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.PAGE ) )
            {
                stRtn = Long.toString( lPoolBasicUsedPages );
            }
            else
            {
                // Emulation Type または容量単位が無効の場合
                if( ( 625 == iEmulation ) && ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ) )
                {
                    return getCache(HAIFUN_STR, POOL_CAPACITY);
                }
                lPoolPageSize = poolDetail.getPageSize();
                lPoolCapa = lPoolBasicUsedPages * lPoolPageSize;
                lPoolBlock = comUtil.getCapacityUtility().valueOf( lPoolCapa, poolCapaUnit ,iEmulation);
                stRtn = comUtil.getCapacityUtility().toString( lPoolBlock, selCapaUnit, iEmulation );
            }
            strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
            stRtn += " " + strCapaUnit;
        }
        else
        {
            stRtn = "?";
        }
        return getCache(stRtn, POOL_CAPACITY);
    }

    /**
     * @description プール使用率を取得
     * @param poolDtl
     * @param comUtl
     * @param strCapaUnit
     * @return String プール使用率
     */
    public String toPoolCurrentUsedBasicUsableCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit)
    {
        StringBuffer buf = new StringBuffer();
        String strPoolUsedCapa = "?";
	    SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
        
        if((null==poolDtl) || (null==comUtl))
        {
            return getCache(strPoolUsedCapa, POOL_USED_CAPACITY);
        }
        selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
        // 基本VOL未初期化の場合
        if ( 0 == poolDtl.getLPoolFmcActualPages() )
        {
            // These hyphen returns skip the cache, unlike the other methods.
            return HAIFUN_STR;
        }
        if ((0 == poolDtl.getEmulationType()) && ( selCapaUnit.equals( SJctrCapacityUtility.UNIT.CYL ) ))
        {
            return HAIFUN_STR;
        }

        double dRatio = -1;
        int iRatio = -1;

        long lPoolActualPages = poolDtl.getLPoolActualPages();
        long lPoolActualUsedPages = poolDtl.getLPoolActualUsedPages();

        // プールの割合計算
        if ( lPoolActualPages == 0)
        {
            return HAIFUN_STR;
        }
        else if ( lPoolActualPages < 0 || lPoolActualUsedPages <0)
        {
            return "?";
        }
        else if ( lPoolActualPages >= lPoolActualUsedPages )
        {
            dRatio = (double)lPoolActualUsedPages / lPoolActualPages * 100;
            // Use between 0% and 1% is shown as 1, so a pool with a small amount of use never
            // shows 0.
            if ( 0.0 < dRatio && 1.0 > dRatio )
            {
                iRatio = 1;
            }
            else
            {
                iRatio = (int)dRatio;
            }
        }
        // Used pages larger than actual pages leave iRatio at -1, and "?" is shown.
        if ( 0 <= iRatio && 100 >= iRatio )
        {
            strPoolUsedCapa = SJctrComUtility.toDecString( iRatio );
        }
        buf.append(strPoolUsedCapa);

        return getCache(buf.toString(), POOL_USED_CAPACITY);
    }
}
