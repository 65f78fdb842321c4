/*
 * Loads and edits the client-side model behind a virtual-volume screen for two kinds of virtual
 * parity group, QuickShadow (mode 1) and AOU (mode 2), by sending request objects through
 * RJDataControl and waiting for each reply. getDataFirst must run first: it fetches function bits,
 * the virtual PG list, LDEV IDs, SSIDs, the LPR controller and system options, then builds
 * m_ModeList, m_DetailData and m_SLPRList. Later calls fill m_LDEVInfo for one PG or one VDEV
 * name, attach pool data to it, and record edits in m_ApData. ApplySetData turns the recorded
 * edits into request objects, and selectApplyData folds the replies back into m_ModeList.
 */
package lanvivan.client.virtualcv;

import java.util.ArrayList;
import java.util.StringTokenizer;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVLDEVBoundary;
import lanvivan.client.virtualcv.com.RJVirtualCVLDEVID;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVApplyData;
import lanvivan.client.virtualcv.data.RJVirtualCVBatchPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVCLPR;
import lanvivan.client.virtualcv.data.RJVirtualCVCUAddress;
import lanvivan.client.virtualcv.data.RJVirtualCVConnectPool;
import lanvivan.client.virtualcv.data.RJVirtualCVConnectPoolInfo;
import lanvivan.client.virtualcv.data.RJVirtualCVDetail;
import lanvivan.client.virtualcv.data.RJVirtualCVLDEVInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVMakePoolID;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVSLPR;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDCU;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDInfo;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDLDKC;
import lanvivan.client.virtualcv.data.RJVirtualCVVDEVInf;
import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIDInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serversx.data.RJiVDEVIndex;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_OUT;
import lanvivan.serverux.dataimpl.CVSgetPGCLPRInfo;
import lanvivan.serverux.dataimpl.CVSgetPGCLPRInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetPGCLPRInfo_OUT;
import lanvivan.serverux.dataimpl.DKCgetSystemOption_IN;
import lanvivan.serverux.dataimpl.DKCgetSystemOption_OUT;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_IN;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.serverux.dataimpl.EXDsetAOUAddVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_OUT;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetQSAddVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolCapacity;
import lanvivan.serverux.dataimpl.POOLgetAOUVolCapacity_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolCapacity_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_OUT;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.SetAOUVolRelation;
import lanvivan.serverux.dataimpl.SvpFuncBitsList;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_IN;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_OUT;

/**
 * Holds the screen state shared by all methods below; every server request follows the same
 * pattern of waitCtl, getDataInfEx, waitDC, and a check that the first end-status entry is 0
 * before getDataInfExData is read.
 */
public class RJVirtualCVMode implements RJVirtualCVMacro{

	/**
	 * Busy flag polled by waitCtl; every request in this class waits on it before calling
	 * getDataInfEx.
	 */
	RJDataControlDoing       m_DataControlDoing;			//VFunction操作状態取得
	RJDataChange             m_DataChange;				//RJDataControl
	/**
	 * Null until getDataFirst gets a successful LPR controller reply; SetSLPR, SetCUAddress,
	 * mgCLPR, setApplyData and MakeLDEVData_LDEV all read it.
	 */
	RJDataLPRControler       m_LPRCtl;					//RJDataControl
	RJDataControl            m_dataCtl;					//RJDataControl
	/**
	 * One RJVirtualCVPGInf per virtual PG, QuickShadow entries first and then AOU, each built with
	 * a single VDEV; SetData inserts entries and PGDataDelete removes them.
	 */
	ArrayList                m_ModeList;			//PG&LDEVのテーブル画面データ
	/**
	 * Rebuilt from scratch by getData_Part_collect and getData_ApplyBefore; the indexes that
	 * ReleasePoolExecute receives point into this list.
	 */
	ArrayList                m_LDEVInfo;			//LDEV選択画面データ
	RJVirtualCVDetail        m_DetailData;			//詳細画面データ
	RJVirtualCVApplyData     m_ApData;				//変更ボタンデータ
	/**
	 * Request objects are kept as fields and reused on every getDataFirst call.
	 */
	EXDgetVirtualPgInfo_IN    input  = new EXDgetVirtualPgInfo_IN();
	/**
	 * Reply holding the QuickShadow and AOU virtual PG arrays and counts; set in getDataFirst and
	 * read by MakePGData, SetVolCount, SetVVolID and SetVVolID_AOU.
	 */
	EXDgetVirtualPgInfo_OUT   AllVirtualPgInfo;
	/**
	 * Set only by PoolAccess and returned by getAllPoolInfo.
	 */
	POOLgetAllPoolInfo_OUT      AllPoolInfo;
	CVSgetLDEVIDInfo_IN       input_LDEVID  = new CVSgetLDEVIDInfo_IN();
	CVSgetLDEVIDInfo_OUT      LDEVIDInfo;
	/**
	 * Error info from the last caught RJDataException; only its first element is tested.
	 */
	int[] 				m_ERRCD;
	ArrayList			m_SLPRList;
	ArrayList          m_BatchPGList;
	/**
	 * Per-pool CLPR data filled by PoolAccess; chkPoolCLPR reads it, so PoolAccess has to have
	 * succeeded first.
	 */
	POOLgetPoolCLPRInfo[] m_AllPoolInfoCLPR;

	//コンストラクタ
	public RJVirtualCVMode(RJDataControl m_dataCtl) {
		// Only the control objects are stored here; m_LPRCtl, the lists and the detail data stay
		// null until getDataFirst fills them.
		m_DataControlDoing = m_dataCtl.getControlDoing();
		m_DataChange       = m_dataCtl.getChangeTbl();
		this.m_dataCtl = m_dataCtl;
	}
	
    /**
     * Runs the startup requests in a fixed order, and any non-zero end status returns false with
     * the later steps skipped. The lists and detail objects are recreated before the virtual PG
     * reply is handled, because SetVVolInf writes into m_DetailData.
     */
    public boolean getDataFirst(){

        SvpFuncBitsList_IN  inDataObj  	= new SvpFuncBitsList_IN();
        SvpFuncBitsList_OUT outDataObj = null;
        SvpFuncBitsList     SVPBITLIST = null;
        
    	waitCtl();

		//gipVFunctionBitList(管理系)の実行
		m_dataCtl.getDataInfEx( inDataObj );
		//manageServerからのデータを待機。
		m_dataCtl.waitDC();
		
		// A non-zero first end-status entry means the request failed.
		if( ((Integer)m_dataCtl.getEndStatus().get(0)).intValue() == 0 ){
			
			// インタフェースからデータ取り出し
			SVPBITLIST = ((SvpFuncBitsList_OUT)m_dataCtl.getDataInfExData()).getDataObject();
				
		}else{
			
    			// 取得エラー
    			return false;
    			
		}
		
		//データのクリア
		m_ModeList = new ArrayList();
		
		//SLPRリスト
		m_SLPRList = new ArrayList();
		
		//詳細画面データ(基本データ)の作成
		m_DetailData = new RJVirtualCVDetail(SVPBITLIST);
		
		//変更ボタンデータの作成
		m_ApData = new RJVirtualCVApplyData();
		
        //バッチ領域
        m_BatchPGList = new ArrayList();
		
		ArrayList               aMode        = new ArrayList();
		Robj_interface_RJiSSIDInfoDetail SSIDInfo = null;
		
		/*----------------------------------------*/
		/*  VFunctionビット情報　判定 ここまで	 */
		/*----------------------------------------*/
		
		waitCtl();
		// QuickShadow/AOUプールVOLの情報取得
		m_dataCtl.getDataInfEx( input );
		//manageServerからのデータを待機。
		m_dataCtl.waitDC();
		
		// エラーチェック
	    if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){

			AllVirtualPgInfo = (EXDgetVirtualPgInfo_OUT)m_dataCtl.getDataInfExData();
			
	  		// Needs m_DetailData from above: it sets the PG and LDEV limits and the used-ID tables
	  		// for both modes.
	  		SetVVolInf();
			
        }else{
  			// 取得エラー
			return false;
			
        }	 
		
	    waitCtl();
		    
		// LDEVID(SLDKC,SCU)の取得
		m_dataCtl.getDataInfEx( input_LDEVID );
		m_dataCtl.waitDC();
				
		// エラーチェック
	    if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){
				
			LDEVIDInfo = (CVSgetLDEVIDInfo_OUT)m_dataCtl.getDataInfExData();
				
			// LDEV管理パートインタフェース取得
			RJDataLDEVPart LDEVPart = m_dataCtl.getLDEVPart();
				
			/**** SSID情報 ****/
			SSIDInfo = null;
			// A caught exception aborts only when its first error code is non-zero; otherwise the
			// method goes on with SSIDInfo as it stands.
			try {
				SSIDInfo = LDEVPart.getSSIDInfoDetail();
					
			} catch(RJDataException l_jde) {
				m_ERRCD = l_jde.getErrInfo();
					
				if(m_ERRCD[0] != 0){
					return false;
				}
			}
				
		}else{
			
			// 取得エラー
			return false;
				
		}
			
	    waitCtl();
	    		
				
		// LPRControlerインターフェース取得
		m_dataCtl.getLPRControler();
		m_dataCtl.waitDC();		
	    	
		// エラーチェック
	    if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){
				
			// m_LPRCtl へインターフェース取得
			m_LPRCtl = m_dataCtl.getLPRControlerData();
				
		}else{
			
			// 取得エラー
			return false;
				
		}
	    
		// Order matters: SetSLPR fills m_SLPRList before SetCUAddress walks it, and createLDEVID
		// and SetSSIDInfo write into the m_DetailData created earlier.
		createLDEVID(LDEVIDInfo.getDataObject());	//LDEVID領域の作成をします
		MakePGData();							//PG選択画面リストの作成
		SetSSIDInfo(SSIDInfo);					//設定可能SSIDの取得 
	    SetSLPR(m_LPRCtl);						//SLPRの取得 
	    SetCUAddress(m_LPRCtl);					//CUアドレスの取得 

	    
	    
	    /*------------------------------------*/
	    /*  システムオプション情報取得する	  */
	    /*------------------------------------*/
		
		DKCgetSystemOption_IN  inDataKOBJ  = new DKCgetSystemOption_IN();
	    
		waitCtl();
		
		m_dataCtl.getDataInfEx( inDataKOBJ );
		m_dataCtl.waitDC();
		
	    // System options go into m_DetailData last; a failure here still returns false even though
	    // the lists above are already rebuilt.
	    if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){

			Robj_interface_DKCgetSystemOption[]    resultObj    = null;
			
			resultObj = (Robj_interface_DKCgetSystemOption[])(((DKCgetSystemOption_OUT)m_dataCtl.getDataInfExData()).getDataObject());
	        	 
	    	m_DetailData.setSysOpt(resultObj);
	    	
        }else{
        	
			// 取得エラー
			return false;
			
        }	 
	    /*--------------------------*/
	    /*  システムオプション終わり*/
	    /*--------------------------*/
	    
		return true;
		
	}
    
	/**
	 * Loads the LDEVs of one virtual PG into a fresh m_LDEVInfo. A one-entry VDEV index built from
	 * the three arguments drives the VDEV detail, LDEV index, LDEV detail and LDEV status
	 * requests, and the results are merged in that order. Returns false when the status request
	 * fails or an RJDataException carries a non-zero first code, otherwise true.
	 */
	public boolean getData_Part_collect(int iExgID , int iPGID,int iCommand){
		try{
			
			//選択したPG&HDEVのデータを取得
			RJVirtualCVPGInf SetVirtualPGInf = null;
			// Looked up in m_ModeList by exchange and PG ID; it receives the change flag computed
			// below.
			SetVirtualPGInf = getPGData( iExgID , iPGID );
			
			//LDEVListの新規登録
			m_LDEVInfo = new ArrayList();
			
			//VDEVIDインデックス作成
			RJiVDEVIndex[] VDEVIndex = new RJiVDEVIndex[1];
			VDEVIndex[0] = new RJiVDEVIndex();
			//VDEVのインデックスを設定する
			( (Robj_interface_RJiVDEVIndex)VDEVIndex[0] ).setVDEVIndex( iExgID , iPGID, iCommand);
			
			Robj_interface_RJiVDEVInfoDetail[] VDEVInfo = null;
			Robj_interface_RJiLDEVIndex[]      ldevIndexTmp = null;
			Robj_interface_RJiLDEVInfoDetailSUx[] resultObjLDEV = null;
			Robj_interface_LUNMgetLDEVStatus[] resultObjSTS = null;
			
			// PGパートインターフェース取得
			VDEVInfo = m_dataCtl.getPGPart().getVDEVInfoDetail(VDEVIndex);
	
			// LDEV管理パートインターフェース取得
			RJDataLDEVPart LDEVPart = m_dataCtl.getLDEVPart();			
				
		    ldevIndexTmp = null;
		    ldevIndexTmp = LDEVPart.getLDEVIndex(VDEVIndex);
				
		    // Asks for the basic, LU path and LDEV guard parts of each LDEV detail.
		    RJSetGettingParamLDEV paramLDEV = new RJSetGettingParamLDEV();
		   
		    paramLDEV.setBBasic( true );
		    paramLDEV.setBLUPath( true );
		    paramLDEV.setBLDEVGuard( true );
		    
		    resultObjLDEV = null;
			resultObjLDEV = LDEVPart.getLDEVInfoDetail(ldevIndexTmp, paramLDEV);
		    
			// Null means the status request failed, which ends the method with false.
			resultObjSTS  = getLDEVStatus(ldevIndexTmp);
			
	        if(resultObjSTS==null){
	        	//LUNM manager動かしていない
	        	return false;
	        }
			
			/*-----------------------------------*/
			/*      Make LDEVData(VDEV)			 */
			/*-----------------------------------*/		

			//LDEV表示用データの作成
			MakeVDEVData_LDEV(VDEVInfo);
			
			// MakeVDEVData_LDEV has to run first, because the two merges below only update entries
			// already in m_LDEVInfo. The LDEV merge result becomes the PG's delete flag; the
			// status merge always returns 0 and its result is not used.
			int MakeFlg = 0;
			MakeFlg = MakeLDEVData_LDEV(resultObjLDEV);
			SetVirtualPGInf.setDelFlg( MakeFlg );
			MakeFlg = MakeLDEVData_STS(resultObjSTS);
			
			/*-----------------------------------*/
			/*     Make LDEVData(VDEV)			 */
			/*-----------------------------------*/
				
		}catch( RJDataException l_jde ) {
			m_ERRCD = l_jde.getErrInfo();
			//エラーコードごとの分岐
			if( m_ERRCD[0] != 0 ){
				return false;
			}
		}
		return true;
	}
	
    //ステータス取得
    public Robj_interface_LUNMgetLDEVStatus[] getLDEVStatus(Robj_interface_RJiLDEVIndex[] VDEVIndex){
    	// Returns the LUNM status array, or null when the request ends with a non-zero status.
    	Robj_interface_LUNMgetLDEVStatus[] Sts=null;
    	
    	LUNMgetLDEVStatus_IN LUNMINPUT = new LUNMgetLDEVStatus_IN(VDEVIndex);
    	
    	waitCtl();
    	
    	m_dataCtl.getDataInfEx(LUNMINPUT);
    	// 待機
    	m_dataCtl.waitDC();

    	// エラーチェック
    	if( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() != 0 ){
    		// 取得エラー
    	}else{
    		Sts = ((Robj_interface_LUNMgetLDEVStatus[])((LUNMgetLDEVStatus_OUT)m_dataCtl.getDataInfExData()).getDataObject());
    	}
    	
    	return Sts;
       	
    }
    
	//AOU容量取得
	public POOLgetAOUVolCapacity getAOUCap(){
		
		// Fetches AOU volume capacity with the usual wait, request and wait sequence; returns null
		// on a failed request.
		POOLgetAOUVolCapacity 	AOUCapa   	= null;
		
		//POOLgetAOUVolCapacity データのインターフェースを入力
		POOLgetAOUVolCapacity_IN input_AOUCapa = new POOLgetAOUVolCapacity_IN();
		
		waitCtl();
		
		//AOU容量取得
		m_dataCtl.getDataInfEx( input_AOUCapa );
		//manageServerからのデータを待機。
		m_dataCtl.waitDC();
		
		// エラーチェック
		if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){
			
			AOUCapa = ((POOLgetAOUVolCapacity_OUT) m_dataCtl.getDataInfExData()).getDataObject();
			
		}else{
			
			// 取得エラー
			return null;
			
		}
		
		return AOUCapa;
		
	}
   
	//選択したPGのデーター取得
	private RJVirtualCVPGInf getPGData(int iExgID , int iPGID){
		
		// Linear search of m_ModeList for the entry whose exchange and PG IDs both match; the
		// variable is reset to null on each miss, so an empty list or no match gives null.
		RJVirtualCVPGInf SetVirtualPgInfo = null;
		
		for(int i=0;i<m_ModeList.size();i++){
			SetVirtualPgInfo = (RJVirtualCVPGInf)m_ModeList.get(i);
			
			if(SetVirtualPgInfo.iExgID==iExgID){
				if(SetVirtualPgInfo.iPGID==iPGID){
					break;
				}else{
					SetVirtualPgInfo = null;
				}
			}else{
				SetVirtualPgInfo = null;
			}
		}
		
		return SetVirtualPgInfo;
		
	}
	
	//選択画面リスト作成
	private void MakePGData(){
		
		// Appends one entry per virtual PG, QuickShadow first and then AOU. Each gets one VDEV
		// numbered 1, color 0 and delete flag 0, and its CLPR fields are left for mgCLPR.
		RJVirtualCVPGInf VirtualCVPGInf = null;
		RJVirtualCVVDEVInf VirtualCVVDEVInf = null;
		
		EXDVpg[] virtualPG;
		
		virtualPG = AllVirtualPgInfo.getAllVpgForQS();
		
		for(int i=0;i<virtualPG.length;i++){
			VirtualCVPGInf = new RJVirtualCVPGInf();
			
			VirtualCVPGInf.iExgID       = virtualPG[ i ].iFB4;
			VirtualCVPGInf.iPGID        = virtualPG[ i ].iPG;
			VirtualCVPGInf.iLDEVCnt     = virtualPG[ i ].getNumOfLdev();
			VirtualCVPGInf.LDEVIndex    = virtualPG[ i ].getStartLdevId();
			// Only exchange IDs 65 to 96 get a name, numbered by getVVOLID in mode 1: if it
			// returns 12, the PG is named " V 12 -1" and its VDEV " V 12 -1 -(1)". Other IDs show
			// "-".
			if( virtualPG[ i ].iFB4 >= 65 && virtualPG[ i ].iFB4 <= 96 ){
				VirtualCVPGInf.sPGName      = " V "+Integer.toString( RJVirtualCVComUty.getVVOLID( 1 , virtualPG[ i ].iFB4 , virtualPG[ i ].iPG ) )+" -"+1;
			}else{
				VirtualCVPGInf.sPGName      = "-";
			}
			VirtualCVPGInf.iCON         = 32;
			VirtualCVPGInf.Color        = 0;
			VirtualCVPGInf.setDelFlg( 0 );
			
			//VDEVListの登録
			VirtualCVVDEVInf               = new RJVirtualCVVDEVInf();
			VirtualCVVDEVInf.iVDEVNo       = 1;
			VirtualCVVDEVInf.sVDEVName     = VirtualCVPGInf.sPGName+" -("+1+")";
			VirtualCVVDEVInf.iCON          = 30;
			// iAttribute 1 marks a QuickShadow entry; the AOU loop below uses 2.
			VirtualCVPGInf.iAttribute      = 1;
			
			VirtualCVPGInf.m_VDEVList.add(VirtualCVVDEVInf);
			
			m_ModeList.add(VirtualCVPGInf);
			
		}

		virtualPG = AllVirtualPgInfo.getAllVpgForAOU();
		
		for(int i=0;i<virtualPG.length;i++){
			VirtualCVPGInf = new RJVirtualCVPGInf();
			
			VirtualCVPGInf.iExgID       = virtualPG[ i ].iFB4;
			VirtualCVPGInf.iPGID        = virtualPG[ i ].iPG;
			VirtualCVPGInf.iLDEVCnt     = virtualPG[ i ].getNumOfLdev();
			VirtualCVPGInf.LDEVIndex    = virtualPG[ i ].getStartLdevId();
			// AOU uses exchange IDs 16485 to 16516, mode 2 and an X prefix; other IDs show "-".
			if( virtualPG[ i ].iFB4 >= 16485 && virtualPG[ i ].iFB4 <= 16516 ){
				VirtualCVPGInf.sPGName      = " X "+Integer.toString( RJVirtualCVComUty.getVVOLID( 2 , virtualPG[ i ].iFB4 , virtualPG[ i ].iPG ) )+" -"+1;
			}else{
				VirtualCVPGInf.sPGName      = "-";
			}
			VirtualCVPGInf.iCON         = 32;
			VirtualCVPGInf.Color        = 0;
			VirtualCVPGInf.setDelFlg( 0 );
			
			//VDEVListの登録
			VirtualCVVDEVInf               = new RJVirtualCVVDEVInf();
			VirtualCVVDEVInf.iVDEVNo       = 1;
			VirtualCVVDEVInf.sVDEVName     = VirtualCVPGInf.sPGName+" -("+1+")";
			VirtualCVVDEVInf.iCON          = 30;
			VirtualCVPGInf.iAttribute      = 2;
			
			VirtualCVPGInf.m_VDEVList.add(VirtualCVVDEVInf);
			
			//選択データへ表示
			m_ModeList.add(VirtualCVPGInf);
			
		}

	}
	
	//LDEVID領域作成
	public void createLDEVID(CVSgetLDEVIDInfo[] LDEVIDInfo){
		
		/*----------------------------------*/
		/*  LDEVIDの枠組みを作ります  		*/
		/*----------------------------------*/
		RJVirtualCVLDEVBoundary VirtualLDEVbound = null;
		// Builds the LDEV ID grid from the reply through RJVirtualCVLDEVBoundary, marks entries by
		// LDKC, CU and block, and stores the grid in m_DetailData.m_LDEVID.
		VirtualLDEVbound = new RJVirtualCVLDEVBoundary(LDEVIDInfo);
		
		RJVirtualCVLDEVID[][][] VirtualLDEVID = null;
		VirtualLDEVID = VirtualLDEVbound.getLDEVID();
		
		/*------------------------------*/
		/*  LDEVIDの情報を取得します    	*/
		/*------------------------------*/
		short SLDKC = -1;						//ShadowImageから取得SLDKC
		short SCU   = -1;						//ShadowImageから取得SCU
		int   bl    = -1;						//ブロック
		int   bs    = -1;						//ブロック内位置
		for(int k=0;k<LDEVIDInfo.length;k++){
			SLDKC = LDEVIDInfo[k].getSLDKC();
			SCU   = LDEVIDInfo[k].getSCU();
			
			Robj_interface_RJiLDEVIDInfo[] LDEVIDInfoDetail = null;		//ShadowImageから取得情報
			LDEVIDInfoDetail = LDEVIDInfo[k].getObjLDEVID();
			
			byte ID = -1;
			for(int i=0;i<LDEVIDInfoDetail.length;i++){
				
				ID = LDEVIDInfoDetail[i].getLDEVID();
				
				// Each block holds 32 positions: entry 70 lands in block 2 at position 6.
				bl = i/32;
				bs = i%32;
				// An ID of 0 sets the normal flag and -1 sets the PAV flag; other values set
				// neither but still reach the emulation group step.
				if(ID==0){
					//HDEVと判定したのでデータをセットします
					VirtualLDEVID[SLDKC][SCU][bl].setLDEVID(bs,true);
				}
				if(ID==-1){
					//PAVと判定したのでデータをセットします
					VirtualLDEVID[SLDKC][SCU][bl].setLDEVID_PAV(bs,true);
				}
				
				//エミュレーショングループDATA
				if(VirtualLDEVID[SLDKC][SCU][bl].getByEmuGroup()==-1||VirtualLDEVID[SLDKC][SCU][bl].getByEmuGroup()==-2){
					//エミュレーショングループをセットする
					VirtualLDEVID[SLDKC][SCU][bl].setByEmuGroup(LDEVIDInfoDetail[i].getEmulationTypeGroup());
				}
				
			}
			
		}

		m_DetailData.m_LDEVID = VirtualLDEVbound;
		
	}
	
	//LDEV一覧へ表示すべきデータの作成
	private void MakeVDEVData_LDEV(Robj_interface_RJiVDEVInfoDetail[] VDEVInfo){
		
		// Creates one RJVirtualCVLDEVInf per VDEV-LDEV record, tags it with the mark derived from
		// its VDEV's exchange-ID mode, and appends it to m_LDEVInfo.
		RJVirtualCVLDEVInf LDEVc = null;
		Robj_interface_RJiVDEVLDEVInfoDetail[] VDEVLDEVInfo;
		
		for(int j=0;j<VDEVInfo.length;j++){
			
			VDEVLDEVInfo = VDEVInfo[j].getObjVDEVLDEVInfo();
			
			for(int i=0;i<VDEVLDEVInfo.length;i++){
				LDEVc = new RJVirtualCVLDEVInf();
				LDEVc.setVDEVDetail( VDEVLDEVInfo[i] , RJVirtualCVComUty.getMark( RJVirtualCVComUty.getMODEStatus( VDEVInfo[j].getIFB4() ) ) );
				m_LDEVInfo.add(LDEVc);
			}
			
		}
		
	}
	
	//LDEV一覧へ表示すべきデータの作成
	private int MakeLDEVData_LDEV(Robj_interface_RJiLDEVInfoDetail[] LDEVInfo){
		
		// For each list entry, applies every LDEV detail whose LDKC, CU and LDEV match according
		// to chkHDEV; returns 1 when any setLDEVDetail call reports 1, else 0.
		int change = 0;
		RJVirtualCVLDEVInf LDEVc = null;
		
		for(int j=0;j<m_LDEVInfo.size();j++){
			LDEVc = (RJVirtualCVLDEVInf)m_LDEVInfo.get(j);
			
			for(int i=0;i<LDEVInfo.length;i++){
				
				if(LDEVc.chkHDEV(LDEVInfo[i].getSLDKC(), LDEVInfo[i].getSCU(), LDEVInfo[i].getSLDEV())){
					if(LDEVc.setLDEVDetail(LDEVInfo[i],m_LPRCtl)==1){
						change = 1; 
					}
				}
				
			}
			
		}
		
		return change;
		
	}
	
	//LDEV一覧へ表示すべきデータの作成
	private int MakeLDEVData_STS(Robj_interface_LUNMgetLDEVStatus[] LUNMLDEV){
		
		// Copies each matching LUNM status onto the list entry; change is never set, so 0 is
		// always returned.
		int change = 0;
		RJVirtualCVLDEVInf LDEVc = null;
		
		for(int j=0;j<m_LDEVInfo.size();j++){
			LDEVc = (RJVirtualCVLDEVInf)m_LDEVInfo.get(j);
			
			for(int i=0;i<LUNMLDEV.length;i++){
				
				if(LDEVc.chkHDEV(LUNMLDEV[i].getSLDKC(), LUNMLDEV[i].getSCU(), LUNMLDEV[i].getSLDEV())){
					LDEVc.setLDEVSts(LUNMLDEV[i]);
				}
				
			}
			
		}
		
		return change;
		
	}
	
	//CUADDRESSの取得
	private void SetCUAddress(RJDataLPRControler LPRCtl){
		
		// For every SLPR in m_SLPRList, appends the usable LDKC and CU pairs the controller
		// reports; with an empty m_SLPRList nothing is added.
		RJVirtualCVSLPR VirtualSlpr    = null;
        Robj_interface_RJiCUIndex[] CUIndex     = null;
		RJVirtualCVCUAddress CUAddr    = null;
        
        
		for(int i=0;i<m_SLPRList.size();i++){
			
			VirtualSlpr = (RJVirtualCVSLPR)m_SLPRList.get(i);
			
			//CUAdressGET
			CUIndex = LPRCtl.getUsableCUAddress(VirtualSlpr.iSLPRNo);
			
			for(int j=0;j<CUIndex.length;j++){
				
				CUAddr = new RJVirtualCVCUAddress();
				
				CUAddr.iLDKCAddr = CUIndex[j].getSLDKC();
				CUAddr.iCUAddr   = CUIndex[j].getSCU();
				
				//CUADDRESSのアドレス
				VirtualSlpr.CUAddrList.add(CUAddr);
				
			}
			
		}
		
	}
	
	//SLPR&CLPRSetメソッド
	private void SetSLPR(RJDataLPRControler LPRCtl){
		
		// Appends one RJVirtualCVSLPR per SLPR number from the controller, each carrying its name
		// and a list of its CLPR numbers and names.
		RJVirtualCVSLPR VirtualSlpr    = null;
		RJVirtualCVCLPR VirtualCLPR    = null;
		
		LPRCtl.getAllSLPR();
		
		for(int i=0;i<LPRCtl.getAllSLPR().length;i++){
			
			VirtualSlpr = new RJVirtualCVSLPR();
			
			short[] SLPR = LPRCtl.getAllSLPR();
			
			VirtualSlpr.iSLPRNo = SLPR[i];
			VirtualSlpr.sSLPRName = LPRCtl.getSLPRNoToName(SLPR[i]);
			
			//CLPRを取得する
			short[] CLPR = LPRCtl.getAllCLPR(SLPR[i]);
			
			for(int j=0;j<CLPR.length;j++){
				
				VirtualCLPR = new RJVirtualCVCLPR();
				
				VirtualCLPR.iCLPRNo = CLPR[j];
				VirtualCLPR.sCLPRName = LPRCtl.getCLPRNoToName(CLPR[j]);
				
				VirtualSlpr.CLPRList.add(VirtualCLPR);
			}
			
			m_SLPRList.add(VirtualSlpr);
		}
		
	}
	
	private void setExgID(boolean[] isExgID){
		// Used-ID table from SetVVolID, indexed by the getVVOLID value minus 1.
		m_DetailData.m_ExgList = isExgID;
	}
	
	private void setExgID_AOU(boolean[] isExgID){
		m_DetailData.m_AOUList = isExgID;
	}
	
	//SSID情報の取得
	private void SetSSIDInfo(Robj_interface_RJiSSIDInfoDetail SSIDInfo){
		
		// Builds a fixed grid of two LDKCs by 255 CUs, each CU holding LDEV ranges of boundary
		// size labelled with "---" for the SSID. It then fills in the SSID of every range that the
		// reply describes exactly.
		boolean[]               SSIDINFDetail = new boolean[65535];
		RJVirtualCVSSIDLDKC     CVSSIDLDKC = null;
		RJVirtualCVSSIDCU       CVSSIDCU = null;
		RJVirtualCVSSIDInfo     CVSSIDInf = null;
		int                 MAXSSIDUpdate = 0;
		short             SSSIDBoundary;
		
		SSSIDBoundary = SSIDInfo.getSSSIDBoundary();
		// The boundary sets how many ranges each CU gets: 64 gives 4, 128 gives 2 and 256 gives 1;
		// any other value leaves MAXSSIDUpdate at 0 and every CU with no ranges.
		switch(SSSIDBoundary){
		case 64:
			MAXSSIDUpdate = 4;
			break;
		case 128:
			MAXSSIDUpdate = 2;
			break;
		case 256:
			MAXSSIDUpdate = 1;
			break;
		}
		
		ArrayList aSSID = m_DetailData.m_SSIDList;
			
		for(int LDKCcount=0;LDKCcount < 2;LDKCcount++){
			
			//SSIDFormatを作成する
			CVSSIDLDKC = new RJVirtualCVSSIDLDKC();
			CVSSIDLDKC.iLDKCNum = LDKCcount;
			CVSSIDLDKC.sLDKCNum =  "LDKC" + RJComUty.itoh(LDKCcount, 2);
			
			//CU数ごとループ
			for(int iStartCU=0;iStartCU < 0xff;iStartCU++){
				CVSSIDCU = new RJVirtualCVSSIDCU();
		    	CVSSIDCU.iCUNum = iStartCU;
				CVSSIDCU.sCUNum = "CU"+" "+RJComUty.itoh(iStartCU, 2);
				
				//SSIDから取得
				for(int SIDcount=0;SIDcount < MAXSSIDUpdate;SIDcount++){
					CVSSIDInf = new RJVirtualCVSSIDInfo();
					// With a boundary of 64 the ranges run 0-63, 64-127, 128-191 and 192-255.
					CVSSIDInf.iStartLDEV = SSSIDBoundary*SIDcount;
					CVSSIDInf.iEndLDEV   = CVSSIDInf.iStartLDEV+(SSSIDBoundary-1);
					
					String start = RJComUty.itoh(CVSSIDInf.iStartLDEV , 2);
					String end   = RJComUty.itoh(CVSSIDInf.iEndLDEV , 2);
					
					StringBuffer ssid = new StringBuffer();
					ssid.append(start);
					ssid.append("-");
					ssid.append(end);
					ssid.append("(");
					ssid.append("---");
					ssid.append(")");
					
					String SSID = ssid.toString();
					CVSSIDInf.sSSID = SSID;
					
					CVSSIDCU.m_ArraySSIDInf.add(CVSSIDInf);
				}
				
				//CUADDRESSに登録
				CVSSIDLDKC.m_ArrayCUInf.add(CVSSIDCU);
			}
			
		    aSSID.add(CVSSIDLDKC);
			
		}
		
		//実際にSSIDFormatにセットします。
		for(int i=0;i<SSIDINFDetail.length;i++){
			SSIDINFDetail[i] = false;
		}
		
		//Robj_SSIDInfoが取得したものなので全て走査する。
		for(int i=0;i < 2;i++){
			CVSSIDLDKC = (RJVirtualCVSSIDLDKC)aSSID.get(i);
		
			for(int k=0;k < 0xff;k++){
		
				CVSSIDCU = (RJVirtualCVSSIDCU)CVSSIDLDKC.m_ArrayCUInf.get(k);
			
				for(int j=0;j<CVSSIDCU.m_ArraySSIDInf.size();j++){
					CVSSIDInf  = (RJVirtualCVSSIDInfo)CVSSIDCU.m_ArraySSIDInf.get(j);
				
				
					Robj_interface_RJiSSIDInfo[] SSIDInfoDetail = SSIDInfo.getObjSSID();
					for(int l=0;l < SSIDInfoDetail.length;l++){
					    short   iSLDKC      = SSIDInfoDetail[l].getSLDKC();
					    short   iSCU        = SSIDInfoDetail[l].getSCU();
					    short   iSLDEV      = SSIDInfoDetail[l].getSStartLDEV();
				 	    short   iELDEV      = SSIDInfoDetail[l].getSEndLDEV();
					
					    int iSSID      = SSIDInfoDetail[l].getISSID();
				 	    
					    // Every SSID number in the reply is marked in the flag table, whether or
					    // not it matches a range; the table is indexed by the SSID value itself.
					    SSIDINFDetail[iSSID] = true;
					    
			    		// A range takes the SSID only when LDKC, CU, start and end all match; the
			    		// break stops scanning the reply for that range.
			    		if(iSLDKC==CVSSIDLDKC.iLDKCNum){
					    	if(iSCU==CVSSIDCU.iCUNum){
						    	if(CVSSIDInf.iStartLDEV==iSLDEV){
						    		if(CVSSIDInf.iEndLDEV==iELDEV){
										String start = RJComUty.itoh(iSLDEV , 2);
										String end   = RJComUty.itoh(iELDEV , 2);
								    	String SSID  = RJComUty.itoh(iSSID , 4);
								    	
								    	StringBuffer ssid = new StringBuffer();
								    	ssid.append(start);
										ssid.append("-");
										ssid.append(end);
										ssid.append("(");
										ssid.append(SSID);
										ssid.append(")");
								    	
								    	CVSSIDInf.iSSID = iSSID;
										CVSSIDInf.sSSID = ssid.toString();
										break;
										
						    		}
						    	}
					    	}
					    }
				    }
				}
			}
		}
		// The flag table and the reported maximum CU count are stored for the detail screen.
		m_DetailData.m_bSSIDList = SSIDINFDetail;
		m_DetailData.m_iMAX_CU   = SSIDInfo.getSMaxCUCount();
		
	}
	
	//LDEVステータス文字列取得
	public String getLdevStatus(int Status){
		// Maps status codes 1 to 7 and 101 to guidance text; any other code yields an empty
		// string.
		String Sts = "";
		switch(Status){
		case 1:
			Sts = RJVirtualCVGuidance.COM_NORMAL.getGuidance();
			break;
		case 2:
			Sts = RJVirtualCVGuidance.COM_FAILED.getGuidance();
			break;
		case 3:
			Sts = RJVirtualCVGuidance.COM_FORMAT.getGuidance();
			break;
		case 4:
			Sts = RJVirtualCVGuidance.COM_CORRECT.getGuidance();
			break;
		case 5:
			Sts = RJVirtualCVGuidance.COM_COPYING.getGuidance();
			break;
		case 6:
			Sts = RJVirtualCVGuidance.COM_UNKNOWN.getGuidance();
			break;
		case 7:
			Sts = RJVirtualCVGuidance.COM_READ_ONLY.getGuidance();
			break;
		case 101:
			Sts = RJVirtualCVGuidance.COM_SHURED.getGuidance();
			break;
		}
		return Sts;
	}
	
	//エミュレーションタイプ判定
	public static int chkEmuType(RJDataControl M_DATACTRL,String sEmu){
		
		// Converts the emulation group from RJComUty.getEMode: group 1 gives 2, group 3 gives 625
		// for "OPEN-V" and 1 otherwise, and any other group gives 0.
		int chkType = 0;
		int EmuGroup = RJComUty.getEMode(M_DATACTRL,sEmu);
		
		switch(EmuGroup){				
		case	1:	//SDタイプ
			chkType = 2;
			break;
		case	3:	//OPENタイプ
			if(sEmu.equals("OPEN-V")){
				chkType = 625;
			}else{
				chkType = 1;
			}
			break;
		}
		
		return chkType;
	}
	
	// テーブル処理待ち
	public void waitCtl() {
		// Polls the busy flag every 5 ms and returns once it clears; an exception during sleep,
		// such as an interrupt, ends the wait early.
		while( m_DataControlDoing.getDoing() ) {
			try{
				Thread.sleep(5);
			}catch(Exception e ){
				break;
			}
		}
	}

    //SetData
    public int SetData(RJVirtualCVPGInf VPGInf,int iCountStart){
    	
    	// Inserts VPGInf into m_ModeList before the first entry, from iCountStart on, whose
    	// getFB4ANDPGSTRING key is larger, and returns the index after it so a later call can
    	// resume there. With keys 10, 20, 30, start 0 and key 25, it lands at index 2 and 3 is
    	// returned; with key 40 nothing is larger, so it is appended and the new size 4 is
    	// returned.
    	int Count = iCountStart;
    	int chkPGInf = RJVirtualCVComUty.getFB4ANDPGSTRING(VPGInf);
    	for(int i=iCountStart;i<m_ModeList.size();i++){
    		
    		RJVirtualCVPGInf PGInf = (RJVirtualCVPGInf)m_ModeList.get(i);
    		int chkCompStr = RJVirtualCVComUty.getFB4ANDPGSTRING(PGInf);
    		
    		if(chkPGInf<chkCompStr){
    			m_ModeList.add(i,VPGInf);
    			Count = i+1;
    			break;
    		}
    	}
    	if(Count==iCountStart){
    		m_ModeList.add(VPGInf);
    		Count = m_ModeList.size();
    	}
    	return Count;
    }
	
    
	//変更リスト保持クラスVirtualCVApplyDataにLUへの変更情報をセット
	public void setApplyData(RJVirtualCVPGInf PGInf){
		// Records the PG's LU change together with the SSID grid and the LPR controller.
		m_ApData.AddLUApplyData( PGInf , m_DetailData.m_SSIDList , m_LPRCtl );
	}

	//変更リスト保持クラスVirtualCVApplyDataからLUへの変更情報を削除
	public void delApplyData(RJVirtualCVPGInf PGInf){
		// The recorded LU change is found again by exchange ID and PG ID.
		int iFB4   = PGInf.iExgID;
		int iPG_ID = PGInf.iPGID;
		m_ApData.delLUApplyData(iFB4, iPG_ID);
	}

	//変更リスト保持クラスVirtualCVApplyDataにプール情報をセット
	public void setApplyDataPoolInfo(int iMenuId,ArrayList PoolID,RJVirtualCVMakePoolID MakePool){
		// Passes m_LDEVInfo and this object so the apply data can read the current LDEV list.
		m_ApData.AddThresholdData( iMenuId , PoolID , MakePool, m_LDEVInfo , this);
	}

	//開放するHDEVをセット
	public void setReleaseDataPoolInfo(RJVirtualCVConnectPool ReleaseID){
		m_ApData.DelThresholdData(ReleaseID);
	}
	
	//廃棄する
	public void setDiscardData(RJVirtualCVConnectPool NowPoolID,int DisposeID){
		m_ApData.setDiscardData(NowPoolID,DisposeID);
	}


	//GET詳細データ
	public RJVirtualCVDetail getDetail(){
		return m_DetailData;
	}

	//getSLPRList
	public ArrayList getSLPRList(){
		return m_SLPRList;
	}
	
	//getApplyData
	public RJVirtualCVApplyData getApplyData(){
		return m_ApData;
	}
	
	//getLPRCtl()
	public RJDataLPRControler LPRCtl(){
		return m_LPRCtl;
	}
	
	//変更データの登録
	public void ApplySetData(){
		//リストクリアする
		m_dataCtl.getApplyData().clear();
		
		// The pending apply list is cleared first; m_SetData then picks which request objects are
		// registered. Values 1 and 2 register QuickShadow and AOU add or release requests only
		// when they hold entries; 3 to 6 register each pool relation object that is non-null; any
		// other value leaves the list empty.
		switch(m_ApData.m_SetData){
		case 1:
			//QuickShadowData
			EXDsetQSAddVvol_IN QSLUApply = m_ApData.setApplyData_QS(m_dataCtl);
			//orderSETに登録
			if(QSLUApply.getSize() > 0){
				m_dataCtl.setObject(QSLUApply);
			}
			//AOUAOUData
			EXDsetAOUAddVvol_IN AOULUApply = m_ApData.setApplyData_AOU(m_dataCtl);
			//orderSETに登録
			if(AOULUApply.getSize() > 0){
				m_dataCtl.setObject(AOULUApply);
			}
			break;
		case 2:
			//QuickShadowData
			EXDsetQSReleaseVvol_IN QSLURelease = m_ApData.DelApplyData_QS(m_dataCtl);
			//orderSETに登録
			if(QSLURelease.getSize() > 0){
				m_dataCtl.setObject(QSLURelease);
			}
			//AOUAOUData
			EXDsetAOUReleaseVvol_IN AOULURelease = m_ApData.DelApplyData_AOU(m_dataCtl);
			//orderSETに登録
			if(AOULURelease.getSize() > 0){
				m_dataCtl.setObject(AOULURelease);
			}
			break;
		case 3:
			//ConnectPool作成
			SetAOUVolRelation EXD_CPAPP = m_ApData.setApplyData_CONNECT(1);
			if(EXD_CPAPP!=null){
				//orderSETに登録
				m_dataCtl.setObject(EXD_CPAPP);
			}
			//ConnectPool作成
			SetAOUVolRelation EXD_CPCHANGE = m_ApData.setApplyData_CONNECT(3);
			if(EXD_CPCHANGE!=null){
				//orderSETに登録
				m_dataCtl.setObject(EXD_CPCHANGE);
			}
			break;
		case 4:
			//ReleasePool作成
			SetAOUVolRelation EXD_RPRELEASE = m_ApData.setApplyData_RELEASE();
			if(EXD_RPRELEASE!=null){
				//orderSETに登録
				m_dataCtl.setObject(EXD_RPRELEASE);
			}
			break;
		case 5:
			//DiscardPool作成
			SetAOUVolRelation EXD_CPDISCARD = m_ApData.setApplyData_Discard(4);
			if(EXD_CPDISCARD!=null){
				//orderSETに登録
				m_dataCtl.setObject(EXD_CPDISCARD);
			}
			break;
		case 6:
			//DisCardPoolCancel
			SetAOUVolRelation EXD_CANCEL = m_ApData.setApplyData_Discard(5);
			if(EXD_CANCEL!=null){
				//orderSETに登録
				m_dataCtl.setObject(EXD_CANCEL);
			}
			break;
		}
	}
	
	//対応オブジェクトの取得
	public void selectApplyData(Object inObj){
		
		// Folds replies back into m_ModeList: for add replies each successful PG has its colors
		// reset, for release replies each successful PG is removed, and both replies are then
		// handed to m_ApData. Other modes handle only a PG operation reply, removing successful
		// PGs without passing the reply on.
		switch(m_ApData.m_SetData){
		case 1:
			//dataSet
			EXDsetAddVolume_OUT inAddVolParts = (EXDsetAddVolume_OUT)inObj;
			EXDAddVolume[]      inAddVol      = inAddVolParts.getAllAddVolume();
			for(int i=0;i<inAddVol.length;i++){
				RJiPGIndex InPGIndex = inAddVol[i].getPGIndex();
				// A result of 0 is treated as success.
				if(inAddVol[i].getResult()==0){
					PGDataClr(InPGIndex.getIFB4(),InPGIndex.getIPG());
				}
			}
			m_ApData.selectApplyData(inAddVolParts);
			break;
		case 2:
			//dataRelease
			EXDsetPgOperation_OUT inDelVolParts = (EXDsetPgOperation_OUT)inObj;
			EXDPGOperation[]      inDelVol      = inDelVolParts.getAllPGOperation();
			for(int i=0;i<inDelVol.length;i++){
				if(inDelVol[i].getResult()==0){
					PGDataDelete(inDelVol[i].getIFB4(),inDelVol[i].getIPG());
				}
			}
			m_ApData.selectApplyData(inDelVolParts);
			break;
		default:
			if(inObj instanceof EXDsetPgOperation_OUT){
				EXDsetPgOperation_OUT inPgOpeParts = (EXDsetPgOperation_OUT)inObj;
				EXDPGOperation[]      inPgOpe      = inPgOpeParts.getAllPGOperation();
				for(int i=0;i<inPgOpe.length;i++){
					if(inPgOpe[i].getResult()==0){
						PGDataDelete(inPgOpe[i].getIFB4(),inPgOpe[i].getIPG());
					}
				}
			}
			break;
		}
	}

	//リストの色リセット
	private void PGDataClr(int FB4,int PG){
		// Resets the color of every matching PG. For the first match that has a VDEV it also
		// resets its first VDEV and that VDEV's LDEVs, sets the VDEV's iCON back to 30 as in
		// MakePGData, and returns.
		for(int i=0;i<m_ModeList.size();i++){
			RJVirtualCVPGInf PGInf = (RJVirtualCVPGInf)m_ModeList.get(i);
			if(PGInf.iExgID==FB4){
				if(PGInf.iPGID==PG){
					//Color変更
					PGInf.Color  = 0;
					//先頭VDEVのみ対象
					if(PGInf.m_VDEVList.size() > 0){
						RJVirtualCVVDEVInf VCVPGInf = (RJVirtualCVVDEVInf)PGInf.m_VDEVList.get(0);
						VCVPGInf.Color  = 0;
						VCVPGInf.iCON   = 30;
						for(int k=0;k<VCVPGInf.m_LDEVList.size();k++){
							//Colorリセット
							RJVirtualCVLDEVInf VCLDEVInf = (RJVirtualCVLDEVInf)VCVPGInf.m_LDEVList.get(k);
							VCLDEVInf.Color  = 0;
						}
						return;
					}
				}
			}
		}
	}
	
	//ArrayListからpgIDとfb4Gが一致するリストの削除
	private void PGDataDelete(int FB4,int PG){
		// Removes only the first entry whose exchange and PG IDs match; the break stops the loop
		// right after the list shifts.
		for(int i=0;i<m_ModeList.size();i++){
			RJVirtualCVPGInf PGInf = (RJVirtualCVPGInf)m_ModeList.get(i);
			if(PGInf.iExgID==FB4){
				if(PGInf.iPGID==PG){
					m_ModeList.remove(i);
					break;
				}
			}
		}
	}
	
	//拡張ボリューム情報のセット
	private void SetVVolInf(){
		
		//ボリューム数と削除対象数PGの設定
		SetVolCount();
		
		//使用されているQuickShadow ModeIDを取得する
		setExgID(SetVVolID());

		//使用されているAOU ModeIDを取得する
		setExgID_AOU(SetVVolID_AOU());
		
	}
	
	//ボリューム数情報の設定
	private void SetVolCount(){
		
		// Progress values go to standard output.
		System.out.println("MAXPG   = "+AllVirtualPgInfo.getMaxNumOfVirtualPG());
		System.out.println("PGEmpty = "+AllVirtualPgInfo.getNumOfEmptyVirtualPG());
		
		// The empty virtual PG count becomes the PG limit, and the LDEVs in use for each mode are
		// subtracted from the limits already held in m_DetailData, so a second call on the same
		// detail object would subtract again.
		m_DetailData.iMax_PGSetSize = AllVirtualPgInfo.getNumOfEmptyVirtualPG();
		
		System.out.println("QS_LDEV = "+AllVirtualPgInfo.getNumOfAllLdevForQS());
		
		m_DetailData.iMax_SetSize_QS = m_DetailData.iMax_SetSize_QS -AllVirtualPgInfo.getNumOfAllLdevForQS();
		
		System.out.println("AU_LDEV = "+AllVirtualPgInfo.getNumOfAllLdevForAOU());
		
		m_DetailData.iMax_SetSize_AOU = m_DetailData.iMax_SetSize_AOU -AllVirtualPgInfo.getNumOfAllLdevForAOU();
		
	}
	
	//全QuickShadow ModeID情報を取得する
	private boolean[] SetVVolID(){
		
		//PG確認    確認)vvolIDを設定
		EXDVpg[] allVpgForQS = AllVirtualPgInfo.getAllVpgForQS();
		
		//vvolID判定
		boolean[] existVvolId = new boolean[256*256];
			
		// Marks each QuickShadow PG's volume ID in a 65536-entry table; IDs are 1-based, so ID 1
		// sets index 0.
		for(int k=0;k<allVpgForQS.length;k++){
			//判定
			existVvolId[RJVirtualCVComUty.getVVOLID(1,allVpgForQS[k].iFB4,allVpgForQS[k].iPG)-1] = true;
		}
		return existVvolId;
	}

	//全AOU ModeID情報を取得する
	private boolean[] SetVVolID_AOU(){
		
		//PG確認    確認)vvolIDを設定
		EXDVpg[] allVpgForAOU = AllVirtualPgInfo.getAllVpgForAOU();
		
		//vvolID判定
		boolean[] existVvolId = new boolean[256*256];
			
		// Same table for AOU PGs, with mode 2 passed to getVVOLID.
		for(int k=0;k<allVpgForAOU.length;k++){
			//判定
			existVvolId[RJVirtualCVComUty.getVVOLID(2,allVpgForAOU[k].iFB4,allVpgForAOU[k].iPG)-1] = true;
		}
		return existVvolId;
	}
	
	//ApplyPath
	//getDataApplyBEFORE
	public boolean getData_ApplyBefore(String sLDEVName,RJVirtualCVMakeData WriteMode){
		
		// Rebuilds m_LDEVInfo with copies of the LDEVs under the VDEV named sLDEVName, searching
		// m_ModeList first and the WriteMode copy list only when nothing matched; returns whether
		// a VDEV was found.
		RJVirtualCVLDEVInf LDEVInf = null;
		RJVirtualCVLDEVInf CopyLDEVInf = null;
		RJVirtualCVVDEVInf VCVPGInf = null;
		RJVirtualCVPGInf PGInf = null;
		ArrayList SetVVol = null;
		
		boolean chk = false;
		//LDEV(HDEV選択)一覧にセットする情報をセット
		m_LDEVInfo = new ArrayList();
		
		//セットしますか画面データから取得する場合
		for(int i=0;i<m_ModeList.size();i++){
			PGInf = (RJVirtualCVPGInf)m_ModeList.get(i);
			
			for(int j=0;j<PGInf.m_VDEVList.size();j++){
				VCVPGInf = (RJVirtualCVVDEVInf)PGInf.m_VDEVList.get(j);
				
				//比較する
				if(VCVPGInf.sVDEVName.equals(sLDEVName)){
					for(int k=0;k<VCVPGInf.m_LDEVList.size();k++){
						
						LDEVInf = (RJVirtualCVLDEVInf)VCVPGInf.m_LDEVList.get(k);

						CopyLDEVInf          = new RJVirtualCVLDEVInf();
						
						// Copies field by field into new objects, so later edits to m_LDEVInfo
						// entries do not change the screen lists; pool, threshold, usage and page
						// status are not copied and getData_PoolInfo can fill them.
						CopyLDEVInf.iLDKC            = LDEVInf.iLDKC;
						CopyLDEVInf.iCU                      = LDEVInf.iCU;
						CopyLDEVInf.iLDEV                    = LDEVInf.iLDEV;
						CopyLDEVInf.sCLPR         = LDEVInf.sCLPR;
						CopyLDEVInf.sOLD              = LDEVInf.sOLD;
						CopyLDEVInf.sPath         = LDEVInf.sPath;
						CopyLDEVInf.sLDKCCULDEVName  = LDEVInf.sLDKCCULDEVName;
						CopyLDEVInf.sEMU    = LDEVInf.sEMU;
						CopyLDEVInf.sStatus  = LDEVInf.sStatus;
						CopyLDEVInf.iCON           = LDEVInf.iCON;
						CopyLDEVInf.iCapacity         = LDEVInf.iCapacity;
						CopyLDEVInf.sCapacity = LDEVInf.sCapacity;
						CopyLDEVInf.Color             = LDEVInf.Color;
						
						m_LDEVInfo.add(CopyLDEVInf);
					}
					// Only the first matching VDEV is copied; chk stops both loops.
					chk = true;
					break;
				}
			}
			
			if(chk){
				break;
			}
		}
		//VirtualVolumeを選択したときのみこの処理をする
		if(!chk){
			// Falls back to the volumes held by the WriteMode screen data.
			SetVVol = WriteMode.getSetVVOLCOPY();
			if(SetVVol.size()>0){
				//分散画面内のVDEV情報からセットします
				for(int j=0;j<SetVVol.size();j++){
					PGInf = (RJVirtualCVPGInf)SetVVol.get(j);
					
					for(int k=0;k<PGInf.m_VDEVList.size();k++){
						VCVPGInf = (RJVirtualCVVDEVInf)PGInf.m_VDEVList.get(k);
					
						//比較する
						if(VCVPGInf.sVDEVName.equals(sLDEVName)){
							for(int l=0;l<VCVPGInf.m_LDEVList.size();l++){
								
								LDEVInf = (RJVirtualCVLDEVInf)VCVPGInf.m_LDEVList.get(l);

								CopyLDEVInf          = new RJVirtualCVLDEVInf();
								
								CopyLDEVInf.iLDKC            = LDEVInf.iLDKC;
								CopyLDEVInf.iCU                      = LDEVInf.iCU;
								CopyLDEVInf.iLDEV                    = LDEVInf.iLDEV;
								CopyLDEVInf.sCLPR         = LDEVInf.sCLPR;
								CopyLDEVInf.sOLD              = LDEVInf.sOLD;
								CopyLDEVInf.sPath         = LDEVInf.sPath;
								CopyLDEVInf.sLDKCCULDEVName  = LDEVInf.sLDKCCULDEVName;
								CopyLDEVInf.sEMU    = LDEVInf.sEMU;
								CopyLDEVInf.sStatus  = LDEVInf.sStatus;
								CopyLDEVInf.iCON           = LDEVInf.iCON;
								CopyLDEVInf.iCapacity         = LDEVInf.iCapacity;
								CopyLDEVInf.sCapacity = LDEVInf.sCapacity;
								CopyLDEVInf.Color             = LDEVInf.Color;
								
								m_LDEVInfo.add(CopyLDEVInf);
							}
							chk = true;
							break;
						}
						
					}
					
					if(chk){
						break;
					}
					
				}
			}
		}
		
		return chk;
		
	}

	
	//プール開放対象HDEVの設定
	public boolean  ReleasePoolExecute(int[] iHDEV){
		
		// Each value in iHDEV is an index into m_LDEVInfo; the entry's address and pool number go
		// into one release request, and the entry is marked changed with its pool fields set to
		// "-". Always returns true.
		RJVirtualCVLDEVInf LDEVInfo = null;
		RJVirtualCVConnectPool  ReleasePool = null;
		RJVirtualCVConnectPoolInfo ChPoolInfo = null;
		
		boolean rChk = true;
		ReleasePool = new RJVirtualCVConnectPool();
		
		for(int i=0;i<iHDEV.length;i++){
			int selectCountID = iHDEV[i];
			LDEVInfo = (RJVirtualCVLDEVInf)m_LDEVInfo.get(selectCountID);
			
			ChPoolInfo = new RJVirtualCVConnectPoolInfo();
			ChPoolInfo.iLDKC     = LDEVInfo.iLDKC;
			ChPoolInfo.iCU               = LDEVInfo.iCU;
			ChPoolInfo.iLDEV               = LDEVInfo.iLDEV;
			// StringTokenizer treats each of the characters P, o, l and : as a delimiter, so
			// "Pool:12" gives the token "12"; the entry must already carry a pool ID in that form.
			ChPoolInfo.PoolID = Integer.parseInt((new StringTokenizer( LDEVInfo.sPoolID  , "Pool:" )).nextToken());
			
			ReleasePool.HDEV.add(ChPoolInfo);
			
			//LDEVInfoの変更
			LDEVInfo.Color     = 1;
			LDEVInfo.sPoolID   = "-";
			LDEVInfo.sThreshold= "-";
			LDEVInfo.sUsageRate= "-";
		
		}
		
		setReleaseDataPoolInfo(ReleasePool);
		
		return rChk;
		
	}


	//PoolAccess
	public boolean PoolAccess(){
		
		boolean chk = true;
		// Fetches all pool info and then pool CLPR info; the second request runs only after the
		// first succeeds, and either failure returns false.
		RJCom.putLog(m_dataCtl , "[VVOL]" , "[PoolAccess]" , "Start" , 0);
		POOLgetAllPoolInfo_IN pInfo = new POOLgetAllPoolInfo_IN();
		
		ArrayList aPoolID = new ArrayList();
		
		waitCtl();
			
		m_dataCtl.getDataInfEx( pInfo );
		m_dataCtl.waitDC();
				
		if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){

			AllPoolInfo = (POOLgetAllPoolInfo_OUT) m_dataCtl.getDataInfExData();
			RJCom.putLog(m_dataCtl , "[VVOL]" , "[PoolAccess]" , "Mid" , 0);
			POOLgetPoolCLPRInfo_IN poolInputInfo = new POOLgetPoolCLPRInfo_IN();
			waitCtl();
			m_dataCtl.getDataInfEx( poolInputInfo );
			m_dataCtl.waitDC();
			if( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){
				
				//Pool情報のインターフェースデータを配列にて取得
				m_AllPoolInfoCLPR = ((POOLgetPoolCLPRInfo_OUT) m_dataCtl.getDataInfExData()).getDataObject();

			}else{
				// 取得エラー
				return false;
			}
			
			RJCom.putLog(m_dataCtl , "[VVOL]" , "[PoolAccess]" , "End" , 0);
		}else{
			// 取得エラー
			return false;
			
		}

		return chk;
		
	}

	//PoolInformation
	public boolean getData_PoolInfo(){
		
		// Queries AOU volume relations for every listed LDEV not named "Free" and writes pool
		// fields back into m_LDEVInfo; returns false only when the request fails.
		boolean              chk     = true;
		RJVirtualCVLDEVInf	LDEVInf = null;
		
		//インデックス数を取得
		int iLDEV = 0;
		// Two passes over the list: the first counts non-Free entries to size the array, the
		// second fills it in the same order.
		for(int i=0;i<m_LDEVInfo.size();i++){
			LDEVInf = (RJVirtualCVLDEVInf)m_LDEVInfo.get(i);
			if(!LDEVInf.sLDKCCULDEVName.equals("Free")){
				iLDEV++;
			}
		}
		
		//LDEV -> AllPlan
		Robj_interface_RJiLDEVIndex []LDEVIndex = new Robj_interface_RJiLDEVIndex[iLDEV];
		
		//LDEV -> AllPlan
		int countidx = 0;
		for(int i=0;i<m_LDEVInfo.size();i++){
			LDEVInf = (RJVirtualCVLDEVInf)m_LDEVInfo.get(i);
			if(!LDEVInf.sLDKCCULDEVName.equals("Free")){
				RJiLDEVIndex Indx = new RJiLDEVIndex();
				Indx.setLDEVIndex( (short)LDEVInf.iLDKC , (short)LDEVInf.iCU , (short)LDEVInf.iLDEV );
				LDEVIndex[countidx] = Indx;
				countidx++;
			}
		}
		
		//AOUボリューム関連情報取得を行う
		POOLgetAOUVolRelationEx_IN input = new POOLgetAOUVolRelationEx_IN( LDEVIndex );
		
		ArrayList aPoolID = new ArrayList();
		
		waitCtl();
			
		m_dataCtl.getDataInfEx( input );
		
		m_dataCtl.waitDC();
					
		if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){
				
			//Pool情報のインターフェースデータを配列にて取得
			final POOLgetAOUVolRelationEx[] AOUVolInfo = ((POOLgetAOUVolRelationEx_OUT) m_dataCtl.getDataInfExData()).getDataObject();
			
			for(int i=0;i<m_LDEVInfo.size();i++){
				LDEVInf = (RJVirtualCVLDEVInf)m_LDEVInfo.get(i);

				for( int j=0; j < AOUVolInfo.length; j++){
					
					// A match with a pool ID other than -1 sets pool, threshold, usage and page
					// status and stops the search; a match with -1 sets only the page status and
					// the search goes on.
					if( LDEVInf.iLDKC         == AOUVolInfo[ j ].getSLDKC()  	&&
						LDEVInf.iCU           == AOUVolInfo[ j ].getSCU()    	&&
						LDEVInf.iLDEV         == AOUVolInfo[ j ].getSLDEV()  	&&
						AOUVolInfo[ j ].getSPoolId()   != -1 	   				){
						//Pool有効
						LDEVInf.sPoolID     = "Pool:"+Integer.toString(AOUVolInfo[ j ].getSPoolId());
						// Threshold is shown as the raw value with a percent sign, so 80 becomes
						// "80%".
						LDEVInf.sThreshold  = Integer.toString(AOUVolInfo[ j ].getSThreshold())+"%";
						LDEVInf.sUsageRate  = getUsageRate(AOUVolInfo[ j ]);
						LDEVInf.sPageStatus = RJVirtualCVComUty.getPageStatus( AOUVolInfo[ j ] );
						break;
					}else if( LDEVInf.iLDKC         == AOUVolInfo[ j ].getSLDKC()  	&&
							LDEVInf.iCU             == AOUVolInfo[ j ].getSCU()    	&&
							LDEVInf.iLDEV           == AOUVolInfo[ j ].getSLDEV()  	){
						LDEVInf.sPageStatus = RJVirtualCVComUty.getPageStatus( AOUVolInfo[ j ] );
					}
					
				}
			}
			
		}else{
			// 取得エラー
			return false;
		}

		return chk;
	}
	
	//使用率計算
	private String getUsageRate(POOLgetAOUVolRelation AOUVolInfo){
		
		// Returns used over capacity as a whole percent rounded up and capped at 100, or "-" when
		// capacity is not positive. Capacity 300 with 200 used gives 20000 / 300 = 66 with
		// remainder 200, so "67 %".
		String strUse  = "-";
		long iUsePer = 0L;
		long iCapa = 0L;
		long iUsed = 0L;
		
		System.out.println("Capa = "+AOUVolInfo.lAouVolCapa+" : Used = "+AOUVolInfo.lAouVolUsed);
		
		//容量 && Used情報取得
		iCapa   = AOUVolInfo.lAouVolCapa;
		iUsed   = AOUVolInfo.lAouVolUsed;
		
		//容量の計算
		if( iCapa > 0 ){
		
			iUsePer = ( ( iUsed * 100 ) / iCapa );
	
			//99%表示の場合だけ特殊
			if( iUsePer != 99 ){
				if( ( ( iUsed * 100 ) % iCapa ) > 0 ){
					iUsePer++;				
				}
			}
			if( iUsePer > 100 ){
				iUsePer = 100;
			}
		
		   	strUse  = iUsePer+" %";
		   	
		}

		return strUse;
		
	}	
	
	public RJVirtualCVLDEVInf getVolData(String toInfo){
		
		// Returns the first m_LDEVInfo entry whose LDKC/CU/LDEV name equals toInfo, or null.
		RJVirtualCVLDEVInf VVolData = null;
		
		for(int i=0;i<m_LDEVInfo.size();i++){
			RJVirtualCVLDEVInf LDEVInf = (RJVirtualCVLDEVInf)m_LDEVInfo.get(i);
			if(LDEVInf.sLDKCCULDEVName.equals(toInfo)){
				VVolData = LDEVInf;
				break;
			}
		}
		
		return VVolData;
		
	}
	
	//CLPR情報更新
	public boolean mgCLPR(){
		
		//返り値宣言;
		boolean chk = false;
		
		//各PGの戻り値を取得する
		CVSgetPGCLPRInfo[] ModeCLPR = getPGCLPRData();
		
		// Null from getPGCLPRData means the request failed, and false is returned. Otherwise two
		// passes run, one for mode 1 and one for mode 2, each building a table indexed by exchange
		// ID minus the mode's base and by PG number, then copying the CLPR number and name onto
		// every matching m_ModeList entry.
		if(ModeCLPR!=null){
			
			for(int ModeExgChk=0;ModeExgChk<=1;ModeExgChk++){
		
				//PGのCLPR用格納クラス
				short CLPR[][] = new short[33][2049];
				
				//初期化
				for(int i=0;i<CLPR.length;i++){
					// The table starts all 0, so a PG missing from the reply gets CLPR 0.
					for(int j=0;j<CLPR[i].length;j++){
						CLPR[i][j] = 0;
					}
				}
				
				//セットする
				for(int i=0;i<ModeCLPR.length;i++){
					CVSgetPGCLPRInfo PGCLPRInfo = ModeCLPR[i];
					
					//比較する
					if(ModeExgChk==0){
						if(RJVirtualCVComUty.getMODEStatus(PGCLPRInfo.getIFB4())==1){
							// QuickShadow base is 65: exchange 70 with PG 3 lands in row 5, column
							// 3.
							CLPR[PGCLPRInfo.getIFB4()-65][PGCLPRInfo.getIPG()] = PGCLPRInfo.getSCLPR();
						}
					}else{
						if(RJVirtualCVComUty.getMODEStatus(PGCLPRInfo.getIFB4())==2){
							// AOU base is 16485.
							CLPR[PGCLPRInfo.getIFB4()-16485][PGCLPRInfo.getIPG()] = PGCLPRInfo.getSCLPR();
						}
					}
					
				}
				
				//セットする
				RJVirtualCVPGInf PGCLPRInfo;
				for(int j=0;j<m_ModeList.size();j++){
					PGCLPRInfo = (RJVirtualCVPGInf)m_ModeList.get(j);
					
					if(ModeExgChk==0){
						if(RJVirtualCVComUty.getMODEStatus(PGCLPRInfo.iExgID)==1){
							int idx = PGCLPRInfo.iExgID-65;
							PGCLPRInfo.iCLPR = CLPR[idx][PGCLPRInfo.iPGID];
							PGCLPRInfo.sCLPR = m_LPRCtl.getCLPRNoToName(CLPR[idx][PGCLPRInfo.iPGID]);
						}
					}else{
						if(RJVirtualCVComUty.getMODEStatus(PGCLPRInfo.iExgID)==2){
							int idx = PGCLPRInfo.iExgID-16485;
							PGCLPRInfo.iCLPR = CLPR[idx][PGCLPRInfo.iPGID];
							PGCLPRInfo.sCLPR = m_LPRCtl.getCLPRNoToName(CLPR[idx][PGCLPRInfo.iPGID]);
						}
					}
					
				}
				chk = true;
			}
		}
		
		return chk;
	}
	
	//各PGのCLPR参照
	public CVSgetPGCLPRInfo[] getPGCLPRData(){
		
		// Returns the per-PG CLPR array, or null on a failed request; start and end are logged
		// either way.
		RJCom.putLog(m_dataCtl , "[VVOL]" , "[getPGCLPRData]" , "Start" , 0);
		CVSgetPGCLPRInfo_IN OBJ  = new CVSgetPGCLPRInfo_IN();
		CVSgetPGCLPRInfo_OUT resultObj = null;
		CVSgetPGCLPRInfo[]   inDevParts = null;
		
		waitCtl();
			
		m_dataCtl.getDataInfEx( OBJ );
		m_dataCtl.waitDC();
					
		if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){
					
			//データの取得
			resultObj   = (CVSgetPGCLPRInfo_OUT) m_dataCtl.getDataInfExData();
			inDevParts  = resultObj.getDataObject();
			
		}else{
			
			// 取得エラー
			RJCom.putLog(m_dataCtl , "[VVOL]" , "[getPGCLPRData]" , "End" , 0);
			return null;
					
		}
		RJCom.putLog(m_dataCtl , "[VVOL]" , "[getPGCLPRData]" , "End" , 0);

		return inDevParts;
		
	}

	//getM_ModeList
	public ArrayList getM_ModeList(){
		return m_ModeList;
	}
	
	//get getAllPoolInfo
	public POOLgetAllPoolInfo_OUT getAllPoolInfo(){
		return AllPoolInfo;
	}
	
	//getM_BatchPGList
	public ArrayList getM_BatchPGList(){
		return m_BatchPGList;
	}
	
	//setM_BatchPGList
	public void setM_BatchPGList(ArrayList setArray){
		// Replaces the list reference; getDataFirst also resets it to a new empty list.
		m_BatchPGList = setArray;
	}

	//Pool情報の取得
	public boolean getPoolInformation(ArrayList manual){
		
		// Collects the LDEV index of each batch PG that has LDEVs, asks for their AOU relations,
		// and hands every result with a pool ID other than -1 to the batch entries. Returns true
		// whenever the request succeeds and false when it fails.
		RJCom.putLog(m_dataCtl , "[VVOL]" , "[getPoolInformation]" , "Start" , 0);
		
		boolean sole = false;
		
		//LDEV情報のみを取得
		ArrayList SolePoolLDEV = new ArrayList();
		for(int j=0;j<manual.size();j++){
			RJVirtualCVBatchPGInf PGInfo = (RJVirtualCVBatchPGInf)manual.get(j);
			if(PGInfo.getILDEVCnt()>0){
				SolePoolLDEV.add(PGInfo.getLDEVIndex());
			}
		}
		
		RJiLDEVIndex[] objLDEV = new RJiLDEVIndex[SolePoolLDEV.size()];
		for(int j=0;j<SolePoolLDEV.size();j++){
			objLDEV[j] = (RJiLDEVIndex)SolePoolLDEV.get(j);
		}
		
		POOLgetAOUVolRelation_IN AllPool =new POOLgetAOUVolRelation_IN(objLDEV);
		
		waitCtl();
			
		m_dataCtl.getDataInfEx( AllPool );
		m_dataCtl.waitDC();
			
		if ( ((Integer)m_dataCtl.getEndStatus().get( 0 )).intValue() == 0 ){
			
			POOLgetAOUVolRelation[] AOU = ((POOLgetAOUVolRelation_OUT) m_dataCtl.getDataInfExData()).getDataObject();
			
			//取得した情報をセットします
			int setPG = 0;
			RJVirtualCVBatchPGInf setBatchPG = null;
			// setPG remembers the last batch entry that accepted a result, so the search for the
			// next result starts there rather than at 0; results are matched in list order.
			for(int i=0;i<AOU.length;i++){
				if(AOU[i].getSPoolId()!=-1){
					for(int j=setPG;j<manual.size();j++){
						setBatchPG = (RJVirtualCVBatchPGInf)manual.get(j);
						// setPool reports whether this entry took the result; the entry that does
						// ends the inner search.
						sole = setBatchPG.setPool(AOU[i]);
						if(sole){
							setPG = j;
							break;
						}
					}
				}
			}
			
			sole = true;
			
		}
		
		RJCom.putLog(m_dataCtl , "[VVOL]" , "[getPoolInformation]" , "End" , 0);
		
		return sole;
	}

	//chkPoolCLPR
	public boolean chkPoolCLPR(short SPoolID,short SCLPR){
		
		// True when the pool with the given ID has the given CLPR as its first CLPR entry; needs
		// m_AllPoolInfoCLPR from a successful PoolAccess.
		boolean chk = false;
		
		for(int i=0;i<m_AllPoolInfoCLPR.length;i++){
			if(m_AllPoolInfoCLPR[i].getSPoolId() == SPoolID){
				if(m_AllPoolInfoCLPR[i].getObjPoolCLPRInfo()[0].getSCLPR()==SCLPR){
					chk = true;
				}
			}
		}
		
		return chk;
		
	}
	
}
