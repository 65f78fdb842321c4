package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolPgKindInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	public static String HAIFUN_STR = "-";

	String STR_YES;

	String STR_NO ;

	/************************************************************************************
	 *	Static Variable
	 ************************************************************************************/
	private static WeakHashMap<String, WeakReference<String>> RELOCATION_SPEED;
	static final String[] RELOCATION_SPEED_GUIDANCE_KEY;
	static final int RELOCATION_SPEED_MAX;

	/**
	 * [概　要]Pool情報からTypeがOpenかどうか判定します。
	 * [戻り値]true:Open,false:Open以外
	 */
	public static boolean isOpenPool(SJmoPoolDetail poolDetail){
		boolean ret = false;

		if( null != poolDetail ){
			int emuType = poolDetail.getEmulationType();
			if ( emuType == 0 ) {
				ret = true;
			}
		}

		return ret;
	}

	public static boolean isMainframePool(SJmoPoolDetail poolDetail){
		boolean ret = false;

		if( null != poolDetail ){
			int emuType = poolDetail.getEmulationType();
			if ( emuType == 1 ) {
				ret = true;
			}
		}

		return ret;
	}

	/**
	* [概　要]外部Driveタイプを表示文字列にして返します
	*/
	public String getExtDriveTypeDisplay(short sExtDriveType) {
		String strRet = "?";
		switch (sExtDriveType) {
			case 0:
				strRet = guidanceHandle.getGuidance("MIDDLE");
				break;
			case 1:
				strRet = guidanceHandle.getGuidance("LOW");
				break;
			case 2:
				strRet = guidanceHandle.getGuidance("HIGH");
				break;
			default:
				SJctrLogUty.warn(getClass().getSimpleName(), "getExtDriveTypeDisplay", "ExtDriveType:" + sExtDriveType + ")");
				break;
		}
		return strRet;
	}

	/**
	* [概　要]外部LDEVのPerformanceを表示文字列にして返します
	*/
	public String checkExtLdevPerformance(SJmoLdevDetail ldevDtl, HashMap<String, Short> selExtLdevPerformance){
		String strRet = "?";

		if(ldevDtl != null && selExtLdevPerformance != null){
			//Keyの取得
			String strIndexKey = ldevDtl.getIndexKey();
			if(selExtLdevPerformance.containsKey(strIndexKey)) {
				strRet = getExtLdevPerformanceDisplay(selExtLdevPerformance.get(strIndexKey), true);
			}
		}
		return strRet;
	}

	/**
	 * [概　要]外部LDEVのPerformanceを表示文字列にして返します
	 */
	public String getExtLdevPerformanceDisplay(short sExtLdevPerformance, boolean externalTierLankflg){
		String strRet = "?";

		String strDriveType = "?";
		String strRpm = "-";

		// 外部ストレージ親プール-Tier情報一覧の場合
		if(externalTierLankflg){
			switch (sExtLdevPerformance) {
				case 0:
					strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_MID");
					break;
				case 1:
					strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_LOW");
					break;
				case 2:
					strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_HIGH");
					break;
				default:
					SJctrLogUty.warn(getClass().getSimpleName(), "getExtLdevPerformanceDisplay", "ExtDriveType:" + sExtLdevPerformance + ")");
					strRpm = "?";
					break;
			}
		// 外部ストレージ親プール-LDEV情報一覧の場合
		}else{
			strDriveType = guidanceHandle.getGuidance("EXT_STORAGE");
		}

		strRet = strDriveType + "/" + strRpm;

		return strRet;
	}

	/**
	* [概　要]指定されたExtDriveTypeのRPM値を返します
	*/
	public int getExtDriveTypeRpmDisplay(short sExtDriveType){
		int iRet = 0;
		switch (sExtDriveType) {
			case 0:
				// These numbers do not increase with the type code, since code 1 gives the
				// smallest value; unknown codes return 0 after a warning.
				iRet = 2048;
				break;
			case 1:
				iRet = 512;
				break;
			case 2:
				iRet = 1024;
				break;
			default:
				SJctrLogUty.warn(getClass().getSimpleName(), "getExtDriveTypeRpmDisplay", "ExtDriveType:" + sExtDriveType + ")");
				break;
		}
		return iRet;
	}

	/**
	 * [概　要]Pool候補用基本データ作成処理
	 */
	public void createSelectPoolBasicData(
						List<HashMap> poolVolCandDataList,		// Pool候補表示用データ
						List<SJmoLdevDetail> poolVolCandList,	// Pool候補データ
						List<SJmoPdevDetail> pdevDetailList,	// PDEVデータ
						SJctrComUtility comUtil,				// ユーティリティクラス
						HashMap<String, Short> extLdevPerformance
	)
	{
		//-----------------------------
		// 変数定義
		//-----------------------------
		int 		iCnt = 0;
		String		strDriveTypekey	= "";	// Drive Type(RPM)用Key
		String		strRaidLevelkey	= "";	// RAID Level用Key

		//-----------------------------
		// 配列の中身PG_ID順にSort
		//-----------------------------
		Collections.sort(pdevDetailList, new SJctrArrayGroupIndexComparator());

		//-----------------------------
		// Map定義
		//-----------------------------
		// Drive List
		HashMap driveKeyMap = this.getMapFromList(poolVolCandDataList);

		//-----------------------------
		// 表示用LDEVList作成
		//-----------------------------
		for (iCnt=0; iCnt<poolVolCandList.size(); iCnt++) {

			// LDEVから該当する項目を編集
			SJmoLdevDetail poolVolCand = poolVolCandList.get(iCnt);

			//外部ストレージ割り込み処理
			if(poolVolCand.getByVolumeType() == 1){
				// Volume type 1 takes its key from the external performance map, so an LDEV
				// missing from that map gets "?" and is dropped by the check below.
				strDriveTypekey	= checkExtLdevPerformance(poolVolCand, extLdevPerformance);
			} else{
				//　${Drive Type/RPM}
				strDriveTypekey	= this.toDriveTypeRpmDisplay(poolVolCand, pdevDetailList);
			}

			//　${RAID Level}
			strRaidLevelkey	= comUtil.getLdevUtility().toRaidLevelDisplay(poolVolCand);

			// ${Drive Type/RPM},${RAID Level}いずれかが<?>の場合はPOOL候補しない
			if (   (strDriveTypekey.indexOf("?") == -1)
				&& (strRaidLevelkey.indexOf("?") == -1) ) {

				//初見のDrive Key
				if(!driveKeyMap.containsKey(strDriveTypekey)){
					//初見のDriveの場合はRaidLevelKeyMapを追加する
					HashMap rLMap = new HashMap();
					driveKeyMap.put(strDriveTypekey, rLMap);
				}
				HashMap raidKeyMap = (HashMap)driveKeyMap.get(strDriveTypekey);

				//初見のRaid Key
				if(!raidKeyMap.containsKey(strRaidLevelkey)){
					//初見のRaidLevelの場合はPoolVolCandListを追加する
					ArrayList arList = new ArrayList();
					raidKeyMap.put(strRaidLevelkey, arList);
				}
				ArrayList poolVolList = (ArrayList)raidKeyMap.get(strRaidLevelkey);
				poolVolList.add(poolVolCand);

			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "createSelectPoolBasicData", "Drive:" + strDriveTypekey + ", RaidLev:" + strRaidLevelkey);
			}

		}
	}

	/**
	 *  [概  要]エミュレーションタイプがOpenの場合
	 **/
	public boolean isOpenDPLdevEmuType(int ldevEmuType){
		boolean ret = false;

		if(ldevEmuType == 625) ret = true;

		return ret;
	}

	/**
	 *  [概  要]エミュレーションタイプがMainFrameの場合
	 **/
	public boolean isMainframeDPLdevEmuType(int ldevEmuType){
		boolean ret = false;

		if(ldevEmuType == 154 ||
			ldevEmuType == 32922 ||
			ldevEmuType == 155)
		{
			ret = true;
		}

		return ret;
	}

	public String toAutoPoolConfRate(
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool,
			int iTierNum)
	{
		//-----------------------------
		// 変数定義
		//-----------------------------
		String strRate					= "?";	//戻り値
		List<Integer> tierRatioList = new ArrayList<Integer>();

		SJcAutoPoolConfig.drivetype eDriveType = null;
		
		tierRatioList = tierInfoSetOfPool.getTierRatio();

		// iTierNum is 1-based; when the pool has fewer tiers than requested the result is a
		// hyphen, and a negative stored ratio leaves "?". For example ratios [50,30] with tier 2
		// give "30", and with tier 3 give "-".
		if( tierRatioList.size() >= iTierNum){
			int itierRatio = tierRatioList.get(iTierNum-1);
			if( itierRatio >= 0){
				strRate = String.valueOf(itierRatio);
			}
		}else{
			strRate = HAIFUN_STR;
		}

		return strRate;
	}

	public static long getCapacity(
			String	str,
			String	strUnit)
	{
		long	rtn		= 0;
		// Capacities are returned in 512-byte blocks, so every KB counts as 2 blocks; for example
		// "1.5" GB gives 1.5*1024*1024*2 = 3145728. For any other unit the text must be a whole
		// number already in blocks, or Long.parseLong throws.
		Double	dSize	= Double.parseDouble(str);

		if (strUnit.equals("TB")) {
			dSize	= dSize * 1024 * 1024 * 1024 * 2;
			rtn	= dSize.longValue();
		}
		else if (strUnit.equals("GB")) {
			dSize	= dSize * 1024 * 1024 * 2;
			rtn	= dSize.longValue();
		}
		else if (strUnit.equals("MB")) {
			dSize	= dSize * 1024 * 2;
			rtn	= dSize.longValue();
		}
		else {
			rtn = Long.parseLong(str);
		}

		return rtn;
	}

	public boolean comparTierInfoSetOfPool(
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfo1,
			SJcAutoPoolConfig.TierInfoSetOfPool tierInfo2)
	{
		boolean bResult = true;
		List tier1LdevIndexList	= null;
		List tier2LdevIndexList	= null;
		int 		iCnt = 0;
		int iIndex = 0;
		
		tier1LdevIndexList = tierInfo1.getAllPoolLDEVIndex();
		// Both lists returned by the getters are sorted in place.
		Collections.sort(tier1LdevIndexList);

		tier2LdevIndexList = tierInfo2.getAllPoolLDEVIndex();
		Collections.sort(tier2LdevIndexList);

		for(iCnt=0; iCnt<tier2LdevIndexList.size(); iCnt++) {
			// binarySearch needs both lists in natural order, which the sorts above provide; this
			// returns true only when every LDEV index of tierInfo2 is also in tierInfo1, so it
			// tests containment, not equality, and an empty tierInfo2 list gives true.
			iIndex = Collections.binarySearch(tier1LdevIndexList, tier2LdevIndexList.get(iCnt));

			if( iIndex < 0){
				bResult = false;
				break;
			}
		}

		return bResult;
	}

	/* remove unavailable LDEV for create pool */
	public boolean checkLdevRsc(List ldevDetailList,List rscUtilLdevList){
		boolean bRet = true;
		int		iCnt	  = 0;
		int     iChkResust = 0;
		SJmoRscUtilLdev	rscUtilLdev;
		// Only the first entry of rscUtilLdevList is used, so the list must hold at least one
		// element or get(0) throws.
		rscUtilLdev = (SJmoRscUtilLdev)rscUtilLdevList.get(0);
		
		for (iCnt=0; iCnt<ldevDetailList.size(); iCnt++) {
			iChkResust = rscUtilLdev.chkEquipLdevID((SJmoLdevIndex)ldevDetailList.get(iCnt));
			if(iChkResust != 0) {
				// Removing from the list being indexed shifts later elements down, so the index is
				// stepped back to recheck the element now at this position; this changes the
				// caller's list in place.
				ldevDetailList.remove(iCnt);
				iCnt--;
			}
		}

		bRet = checkPoolVolCand(ldevDetailList);
		
		return bRet;
	}



	public boolean checkInputCapacity(
									String strInput,
									String strMin,
									String strMax
									)

	{
		boolean bRet = false;

		double dInput = Double.parseDouble(strInput);
		double dMin = Double.parseDouble(strMin);
		double dMax = Double.parseDouble(strMax);


		// A zero or negative input is rejected even when the minimum allows it; any non-numeric
		// argument throws NumberFormatException.
		if(dInput >= dMin && dInput <= dMax && dInput > 0){
			bRet = true;
		}

		return bRet;
	}

	/**
	 * [概 要]Pool種別とエミュレーションタイプからPageサイズを算出
	 * @param iPoolEmuType 0:Open 1:MainFrame
	 * @return long(Pageサイズ) 
	 */
	public static long getPageSize( byte byPoolKind, int iPoolEmuType )
	{
		//変数定義
		long lPageSize = 0;

		switch( byPoolKind )
		{
			//-----------
			//Page Size計算(Pool種別:2)
			//-----------
			case 2:
			{
				switch( iPoolEmuType )
				{
					//-----------
					// 1.Open
					//-----------
					case 0:
					{
						//(1)Page Size
						lPageSize = 43008L;

						break;
					}
					//-----------
					// 2.MainFrame
					//-----------
					case 1:
					{
						//(1)Page Size
						lPageSize = 38976L;

						break;
					}
					//-----------
					// 3.Error
					//-----------
					default:
					{
						//ログ出力
						SJctrLogUty.warn("SJctrPoolUtility","getPageSize","System Type Select Error.");

						//Error表示
						SJctrErrorDialog( 107007 );
					}
				}

				break;
			}
			//-----------
			//Page Size計算(Pool種別:8)
			//-----------
			case 8:
			{
				lPageSize = 43008L;

				break;
			}
			//-----------
			//Error
			//-----------
			default:
			{
				//ログ出力
				SJctrLogUty.warn("SJctrPoolUtility","getPageSize","Pool Kind illigal.");

				//Error表示
				SJctrErrorDialog( 107007 );

				break;
			}
		}

		//return
		return lPageSize;
	}

	/**
	 * [概 要]Specified DP-Pool 1個あたりのManage Page個数を算出
	 * @param iPoolEmuType 0:Open 1:MainFrame
	 * @return long(Manage Page個数) 
	 */
	public static long getManagePageSize ( int iPoolEmuType )
	{
		//変数定義
		long lManagePageSize = 0;

		switch( iPoolEmuType )
		{
			//-----------
			// 1.Open
			//-----------
			case 0:
			{
				//(1)Manage Page Size
				lManagePageSize = 100L;

				break;
			}
			//-----------
			// 2.MainFrame
			//-----------
			case 1:
			{
				//(1)Manage Page Size
				lManagePageSize = 100L;

				break;
			}
			//-----------
			// 3.Error
			//-----------
			default:
			{
				//ログ出力
				SJctrLogUty.warn("SJctrPoolUtility","getCreatePoolPage","System Type Select Error.");

				//Error表示
				SJctrErrorDialog( 107007 );
			}
		}

		//return
		return lManagePageSize;
	}


	/**
	 * [概 要]Pool 1個あたりのPage個数を算出
	 * Page個数は１Page未満の小数点切り捨て
	 * @param iPoolEmuType 0:Open 1:MainFrame
	 * @return long(Page個数) 
	 */
	public static long getCreatePoolPages (	byte		byPoolKind,
												int			iPoolEmuType,
												List		selectLdevList,
												boolean		bManage		)
	{
		//変数定義
		long lPoolPages = 0;											//マネージエリア引く前のPool Page
		// An unsupported kind or emulation type makes the page size 0 after the error dialog, and
		// the division in the loop below then throws ArithmeticException.
		long lPageSize	= getPageSize(byPoolKind, iPoolEmuType);		//ページあたりのサイズ

		//-------------------
		//POOL Page数算出
		//-------------------
		//	Pool Vol Sizeから算出
		for ( int iCnt = 0; iCnt < selectLdevList.size(); iCnt++ )
		{
			//変数定義
			long lLdevSizeTmp	= 0;	//LDEVサイズ(KB)
			long lPoolVolPages	= 0;	//Pool 1VOLあたりのPage

			//Pool候補の1つを格納
			SJmoLdevDetail selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iCnt);

			//タイプ別Pool page数算出
			switch( iPoolEmuType )
			{
				//-----------
				// 1.Open
				//-----------
				case 0:
				//-----------
				// 2.MainFrame
				//-----------
				case 1:
				{
					//(1) Block→KBへの変換 (512Byteでブロックなので1024で割ってKBになる、つまりLdevSize(Block) * 512 / 1024 )
					lLdevSizeTmp = (selLdevDetail.getLLDEVLBASize() * 512) / 1024;

					break;
				}
				//-----------
				// 3.その他(エラー)
				//-----------
				default:
				{
					//ログ出力
					SJctrLogUty.warn("SJctrPoolUtility","getCreatePoolPage","System Type Select Error.");

					//Error表示
					SJctrErrorDialog( 107007 );

					break;
				}
			}

			//(2)ページあたりのサイズでLDEV 1個あたりの最大Page数を算出
			lPoolVolPages = lLdevSizeTmp / lPageSize;

			//(3)LDEV 1個あたりのPage数を合計に加算
			lPoolPages = lPoolPages + lPoolVolPages;
		}

		//-------------------
		//Manage Area計算
		//-------------------
		//Manage Areaを持つPoolかどうか
		//(bManage == true && Pool種別が2または8)
		if ( ( bManage ) &&							//bManage == true
			 ( (byPoolKind == 2)
			 ||(byPoolKind == 8))	)
		{
			// For pool kinds 2 and 8 with bManage set, 100 management pages are subtracted, and
			// the result can be negative when the LDEVs together give fewer than 100 pages.
			lPoolPages = lPoolPages - getManagePageSize(iPoolEmuType);
		}

		//return
		//マネージエリア引いた後のPool Page数を返す
		return lPoolPages;
	}

	/**
	 * [概 要]AutoPool用 Pool作成確認画面⇔詳細画面の表示項目生成処理
	 * @param poolConf Tier情報
	 * @param comUtil Utilityクラス
	 * @param strSystemType ユーザ利用システム区分
	 * @return SJmoPoolDetail="POOL詳細情報"
	 */
	public static SJmoPoolDetail getDispPoolDetail(
											SJcAutoPoolConfig.TierInfoSetOfPool poolConf,
											SJctrComUtility	  comUtil,
											String			  strSystemType
											)
	{
		//--------------------------
		//変数Declare
		//--------------------------
		SJmoPoolDetail	dispDataPoolDtl = new SJmoPoolDetail();	//返却用POOL情報
		long			lblock			= 0;					//Block計算用
		long			lPoolPage		= 0;					//Page数

		//--------------------------
		//PoolカンドデータからPool情報を生成
		//--------------------------
		if (strSystemType.equals("COM_MF")) {

			//-----------------
			// MF Pool
			//-----------------
			//Pool Page
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages(lPoolPage);

			dispDataPoolDtl.setEmulationType(1);

			dispDataPoolDtl.setPageSize(38976L);
		}
		else {

			//-----------------
			// Open Pool
			//-----------------
			//Pool Page
			lPoolPage = poolConf.getTotalPoolPages();
			dispDataPoolDtl.setPoolPages(lPoolPage);

			dispDataPoolDtl.setEmulationType(0);

			dispDataPoolDtl.setPageSize(43008L);
		}

		return dispDataPoolDtl;
	}


	/**
	 * [概　要]組込されているDriveのType or RPM取得メソッド
	 * Tiering情報のDriveTypeREpmTypeからSetを生成する。
	 */
	public HashSet getDriveTypeRpminPool( ArrayList<SJmoPoolPgKindInfo> poolPgKindList){

		HashSet<Integer> refSet = new HashSet<Integer>();
		if( poolPgKindList != null){
			for( SJmoPoolPgKindInfo alPgKindInfo : poolPgKindList){
				refSet.add(alPgKindInfo.getIDriveAttribute());
			}
		}
		return refSet;
	}

	//[概　要]POOL新規作成時( Plan / Use )にLDEV候補選択時、LDEV容量をページ値に換算して返却する。
	public long toPageValueinLdevCapacity( SJmoLdevDetail ldevDetail, SJmoPoolDetail poolDetail, SJctrComUtility comUtil){

		long lretValue = 0;
		long lPageSize = 0;

		// LDEV-LBAサイズ(Block)を取得します。
		long ldevLBASize = ldevDetail.getLLDEVLBASize();

		// DPVOL or UsePoolでPageSizeが変わるので場合分け
		if( 2 == poolDetail.getPoolKind() ){	// DPVOLの場合
			if( SJctrLdevUtility.isOpenVolume(ldevDetail) ){	// OPENボリュームの場合
				lPageSize = 43008L;
			}else if( SJctrLdevUtility.isMFVolume(ldevDetail) ){	// MFボリュームの場合
				lPageSize = 38976L;
			}
		}else if( 8 == poolDetail.getPoolKind() ){	// UsePoolの場合
			lPageSize = 43008L;
		}

		// An LDEV that is neither Open nor MF on kind 2, or a pool of any other kind, leaves the
		// page size 0, and then the result is 0 pages instead of a division by zero.
		long pageSize = comUtil.getCapacityUtility().valueOf(lPageSize, SJctrCapacityUtility.UNIT.KB);

		if( pageSize > 0  ){
			// The page size is compared with the raw LBA block count, so both must come out in the
			// same unit from valueOf for the floor to count whole pages.
			lretValue = (long) Math.floor((double) ldevLBASize / pageSize);
		}

		return lretValue;
	}


	/**
	 * AutoPool情報からTier情報への組込可能LDEV候補を算出する。
	 * @param ldevList
	 * @return 組込可能なLDEVのList
	 */
	public static List getAutoAvailableLdevInfo(List<SJmoLdevDetail> ldevList){
		List<SJmoLdevDetail> autoLdevDtlList = new ArrayList<SJmoLdevDetail>();

		SJmoLdevDetail ldevDtlTmp;
		// DPVOL/UsePoolに対して選べないLDEVは以下
		// 外部ストレージLDEV(Universal Volume Manager/VirtualStorage,IoSW含む)
		// 仮想ボリューム/IsMode_ONフラグ有り
		for(int iCnt = 0 ; iCnt < ldevList.size() ; iCnt++ ){
			ldevDtlTmp = ldevList.get(iCnt);
			// Only LDEVs that are not external, not external MF, not virtual-support and not in
			// virtual mode are kept; a new list is returned and the input is left as it is.
			if( !ldevDtlTmp.getbExternalVolume()
					&& !ldevDtlTmp.getbExternalMfVolume()
					&& !ldevDtlTmp.getBVirtSupport()
					&& !ldevDtlTmp.getBVirtMode() )
			{
				autoLdevDtlList.add(ldevDtlTmp);
			}
		}

		return autoLdevDtlList;
	}


	/**
	 * AutoPool情報へのPool作成に利用可能なパリティグループ取得<br>
	 * FB4が101-16,484、16,641-17,152のものは選択不可
	 * <br>
	 * @param pgList パリティグループのList
	 * @return List<SJmoPgIndex> 利用可能なパリティグループ
	 */
	public static List getAutoAvailablePgInfo(List<? extends SJmoPgIndex> pgList){
		List<SJmoPgIndex> autoPgIdxList = new ArrayList<SJmoPgIndex>();

		SJmoPgIndex pgIdxTmp;
		int iFb4;

		// DPVOL/UsePoolに対して選べないLDEVは以下
		// 外部ストレージPG(Universal Volume Manager/VirtualStorage,IoSW等々)
		// 仮想PG
		
		for(int iCnt = 0 ; iCnt < pgList.size() ; iCnt++ ){
			pgIdxTmp = pgList.get(iCnt);
			iFb4 = pgIdxTmp.getFB4();
			// A parity group is kept only when FB4 falls outside both excluded bands, 101..16484
			// and 16641..17152, inclusive at both ends; for example 100, 16485 and 17153 pass,
			// while 101 and 17152 do not.
			if( (iFb4 < 101 || iFb4 > 16484) && (iFb4 < 16641 || iFb4 > 17152) ) {
				autoPgIdxList.add(pgIdxTmp);
			}
		}

		return autoPgIdxList;
	}


	/**
	 * modelから指定種別のデータを取得する
	 */
	public List<Object> getModelInfo(SJctrDataController dc, SJmoGetKind_IF kind){
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetRange_IF range = null;
		ArrayList< SJmoSearchTerm_IF >	filterList = new ArrayList< SJmoSearchTerm_IF >();
		SJmoGetDirect	direct = new SJmoGetDirect( kind, range, filterList );
		SJctrGetDirectWrapper	directWrapper = new SJctrGetDirectWrapper( direct );
		wrapperSet.add(directWrapper);
		Map<SJctrGetDirectWrapper, List<?> > dataMap = dc.getProxy().getDataInf(wrapperSet);

		// The cast is unchecked; the proxy's reply for this single request is looked up by the
		// same wrapper instance that was sent.
		return (List<Object>)dataMap.get(directWrapper);
	}

	/**
	 * 管理するDriveタイプキーのSet群から外部ストレージPoolのDriveTypeキーを差し替える。
	 * @param driveMap	引数　GetDataSet<String, ArrayList<ArrayList<SJmoLdevDetail>>>
	 * @return			out	差し替えたSet群
	 */
	public Set<String> getAllDriveTypeMapKey(HashMap driveMap){

		// 戻り値
		Set<String> retSet;

		// 外部ストレージのキー(Tier1-Tier3)
		List<String> extDriveTypeList = new ArrayList<String>();
		// The three external tier keys, highest first, must match exactly the strings
		// getExtLdevPerformanceDisplay produces with the flag set, or removeAll will not find
		// them.
		extDriveTypeList.add(getExtLdevPerformanceDisplay(Short.parseShort("2"), true));	//Tier1
		extDriveTypeList.add(getExtLdevPerformanceDisplay(Short.parseShort("0"), true));	//Tier2
		extDriveTypeList.add(getExtLdevPerformanceDisplay(Short.parseShort("1"), true));	//Tier3

		boolean bDelFlg = false; // 処理フラグ

		// 引数のSetを取得する。
		retSet = new HashSet<String>(driveMap.keySet());

		// キー群から外部ストレージ分のキーを削除する。
		bDelFlg = retSet.removeAll(extDriveTypeList);

		// 外部Driveタイプの必要がある場合のみ処理する。
		if(bDelFlg){
			// 外部Drive分のKeyを追加する。
			retSet.add(getExtLdevPerformanceDisplay(Short.parseShort("0"), false)); //外部Drive
		}

		return retSet;
	}

	/**
	 * [概要]
	 * プール情報からRelocation Speedを表示文字列に変換する
	 * <br>
	 */
	public String toRelocationSpeedDisplay(
							SJmoPoolDetail	poolDetail
						)
	{
		/************************************************************************************
		 *	Local Variable
		 ************************************************************************************/
		String		strRelocationSpeed		= "?";


		/************************************************************************************
		 *	Process
		 ************************************************************************************/
		if( poolDetail!=null ){

			if ( isPoolTypeHDT(poolDetail) ) {

				// Get Relocation Speed
				byte byRelocationSpeed = poolDetail.getByRelocationSpeed();

				strRelocationSpeed = this.toRelocationSpeedDisplay(byRelocationSpeed);
			}
			else {

				// Relocation Speed (No Applicable value)
				strRelocationSpeed = HAIFUN_STR;

			}

		}


		// The display string is routed through getCache with RELOCATION_SPEED, the same weak map
		// the byte overload uses, so repeated pools with the same speed can share one string
		// instance.
		return getCache(strRelocationSpeed, RELOCATION_SPEED);
	}

	/**
	 * [概要]
	 * プール情報のRelocation SpeedからDisplay文字列(Relocation Speed)に変換する
	 * <br>
	*/
	public String toRelocationSpeedDisplay( byte byRelocationSpeed )
	{
		/************************************************************************************
		 *	Local Variable
		 ************************************************************************************/
		String		formatSpeed;
		String		key;

		formatSpeed = "?";
		// Valid speeds run 1..RELOCATION_SPEED_MAX and index RELOCATION_SPEED_GUIDANCE_KEY
		// directly, so that array needs at least MAX+1 entries with slot 0 unused; a speed of 0 or
		// above MAX is logged and shown as the number followed by "(?)".
		if (byRelocationSpeed < 1 || byRelocationSpeed > RELOCATION_SPEED_MAX) {
			//無効値の場合はログを残す
			SJctrLogUty.warn("SJctrPoolUtility","toRelocationSpeedDisplay","byRelocationSpeed is" + byRelocationSpeed);
		}
		else {
			key = RELOCATION_SPEED_GUIDANCE_KEY[byRelocationSpeed];
			formatSpeed = guidanceHandle.getGuidance(key);
		}
		// Format is "<number>(<guidance>)", for example speed 3 gives "3(" plus guidance text plus
		// ")"; invalid speeds keep the number and show "?" inside the brackets.
		String ret = String.format("%d(%s)", byRelocationSpeed, formatSpeed);
		return getCache(ret, RELOCATION_SPEED);
	}

	/**
	 * [概要]
	 * プール情報からRelocation Speed及びActual Relocation Speedを表示文字列に変換する
	 * <br>
	 * @param	poolDtl				: プール情報
	 * @param	pbTSMMonitor		: 対象プールのActual Relocation Speed値
	 * @return	displayString	表示文字列
	*/
	public String toRelocationSpeedActual(
							SJmoPoolDetail				poolDtl,
							POOLgetPbTSMMonitorOperationInfo	pbTSMMonitor
						)
	{
		// With a null pool the speed part stays "?(?)", and with a null monitor the actual part
		// stays "?", so the result always has the "x / y MB/s" shape unless the pool is not HDT.
		String strRelocationSpeed = "?(?)";
		String strRelocationSpeedActual = "?";

		if ( poolDtl != null ) {
			// A non-HDT pool returns the bare hyphen at once, even when monitor data is supplied.
			if ( !isPoolTypeHDT(poolDtl) ) {
				return HAIFUN_STR;
			}

			// Get Relocation Speed
			strRelocationSpeed = this.toRelocationSpeedDisplay(poolDtl.getByRelocationSpeed());
		}

		if ( pbTSMMonitor != null ) {
			// Actual Relocation Speed
			long relocationSpeedActual = pbTSMMonitor.getLRelocationSpeedRate();
			strRelocationSpeedActual = Long.toString(relocationSpeedActual);
		}

		// Relocation Speed / Actual
		String strRet = String.format("%s / %s MB/s", strRelocationSpeed, strRelocationSpeedActual);

		return strRet;
	}

	/**
	 * [概要]
	 * プールの情報を表すPOOL_OPTION_FLAGの特定のビットを読み取り、表示文字列に変換する
	 * @param	poolDtl				: プール情報
	 * @param	poolOptionKey		: POOL_OPTION_FLAGを解釈する ORパラメータ
	 * @return	表示文字列
	 * @see		SJmoPoolDetail
	*/
	public String toPoolSystemOptionDisplay( SJmoPoolDetail poolDtl, long poolOptionKey )
	{
		String ret = "?";

		if ( poolDtl == null ) {
			return ret;
		}

		// Use Poolは対象外とする。
		if ( poolDtl.getPoolKind() == 8 ) {
			// N/A
			return HAIFUN_STR;
		}

		long opt = poolDtl.getLPoolOptionFlag() & poolOptionKey;

		// Any overlap between the flag and the key counts as yes, so a key with several bits means
		// "any of these bits is set".
		if ( opt != 0 ) {
			ret = STR_YES;
		}
		else {
			ret = STR_NO;
		}

		return ret;
	}

	/**
	 * [概要]
	 * プールの情報を表すIEncryptより暗号化設定状態を表す文字列を返す。
	 * @param	poolDtl				: プール情報
	 * @return	表示文字列
	 * @see		SJmoPoolDetail
	*/
	public String getPoolEncryptionString( SJmoPoolDetail poolDtl )
	{
		String ret = "?";

		if ( poolDtl == null ) {
			return ret;
		}

		int poolEncrypt = poolDtl.getIEncrypt();

		// 一括暗号
		if ( (poolEncrypt & 8) == 8 ) {
			ret = "-";
		} else if(poolEncrypt == 4) {
			ret = "-";
		}
		// 有効
		else if ( poolEncrypt == 2 ) {
			ret = guidanceHandle.getGuidance( "ENABLED" );
		}
		// 無効
		else if ( poolEncrypt == 1 ) {
			ret = guidanceHandle.getGuidance( "DISABLED" );
		}
		// NONE
		else if ( poolEncrypt == 0 ) {
			ret = "-";
		}
		else {
			ret = guidanceHandle.getGuidance("MIXED");
		}

		return ret;
	}

	/**
	 * [概　要]LDEVのAttributeがDMでないかどうかをCheckします
	 * @param ldevDetailList Data Pool候補のList
	 * @return DMでないLDEVがPool候補の条件を満たす場合はtrue
	 */
	public boolean checkNoDmAttribute(List<SJmoLdevDetail> ldevDetailList) {

		return checkPoolVolCand(getNoDmAttributeList(ldevDetailList));
	}

	/**
	 * DMでないデータのみを抜き出し、新しいListで返します。
	 * @param ldevDetailList
	 * @return DMでないLDEVのList
	 */
	public List<SJmoLdevDetail> getNoDmAttributeList(List<SJmoLdevDetail> ldevDetailList) {

		ArrayList<SJmoLdevDetail> notDmPoolVolList =
				new ArrayList<SJmoLdevDetail>(ldevDetailList.size());

		for(SJmoLdevDetail ldev: ldevDetailList) {
			if(!ldev.getBDM()){
				notDmPoolVolList.add(ldev);
			}
		}

		return notDmPoolVolList;
	}

}
