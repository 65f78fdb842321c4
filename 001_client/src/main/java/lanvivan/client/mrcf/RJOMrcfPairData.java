/*
 * Holds one copy pair record: the primary and secondary volume identities, pair state, and extra
 * display, NAS and pool fields, all as public mutable fields that callers read and write directly.
 * The row builders ask a formatting helper (RJOMrcfGetData, RJMrcfGetData, or the object returned
 * by ctrl.getSiDtcl()) for display strings. They place the results as RJRCCellDatExt cells at
 * fixed column indexes. Pair status 0 takes a separate branch that fills the secondary-side
 * columns with NO_DATA and sorts them by the constant 134217727. The compare methods match pairs
 * by their LDKC/CU/LDEV triples, and toString builds a fixed-width key from either the
 * port/group/LUN or the LDEV ids.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.mrcf.qs.RJQsPoolDataCtrl;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJOMrcfPairData implements RJMrcfMacro{
	public int ipPort = -1;													//Primaryポート番号
	public int ipGrp = -1;													//Primaryホストグループ番号
	public int ipLun = -1;													//Primaryホストグループ内の論理ユニット番号
	public short spLdkc = -1;												//PrimaryのLDKC番号
	public short ipCu = -1;													//PrimaryのCU番号
	public short ipLdev = -1;												//PrimaryのLDEV番号
	public int iPairStat = -1;												//ペア状態(NONE; SMPL; PAIR; PSUS; PSUE; COPY; RSYN; SSWS; PFUL;)
	public short sStatOpt = -1;												//ペア状態オプション
	public int iMu = -1;													//MU Number
	public int isPort = -1;													//Secondaryポート番号
	public int isGrp = -1;													//Secondaryホストグループ番号
	public int isLun = -1;													//Secondaryホストグループ内の論理ユニット番号
	public short ssLdkc = -1;												//SecondaryのLDKC番号
	public short isCu = -1;													//SecondaryのCU番号
	public short isLdev = -1;												//SecondaryのLDEV番号
	public int isProg = -1;													//同期率
	public int isWrite = -1;												//書込み禁止
	/**
	 * The constructor body runs after these initializers, so a new object ends up with iSpgNum -1,
	 * not this 0; the same holds for iVolAtrb (-1) and lLba (0).
	 */
	public int iSpgNum = 0;													//Split Group番号
	public String iEmul = "";												//エミュレーションタイプ
	public long iCapa = -1L;												//容量
	public int iVolAtrb = 0;												//ボリューム属性
	public int iVolLuse = -1;												//システム使用用途
	public int iCpPace = -1;												//Copy Pace
	public Color color;														//表示色

	/**
	 * getMainTblRow reads this value: only a value of exactly 1, with both filter flags set, marks
	 * the primary column with attribute 16.
	 */
	public int iChgFlg = 0;													//ペアが存在するが前回処理時に
																			//存在しない場合1(以外0)
	public int iPairNum = 0;												//ペアデータの数
	public int	iHide = 0;													//ホストからのアクセス可否
	public int iOptFlg = 0;													//オプションフラグ
	public long lLba = -1L;													//使用領域
	public int iRelation = 0;												//FC-Relation

	/**
	 * Both CLPR numbers are passed unchanged to getClprName on the formatting helper; the
	 * secondary one is used only outside the status-0 branches.
	 */
	public int ipClpr = -1;
	public int isClpr = -1;
	//NAS用
	public ArrayList alSvolPath = new ArrayList();					//Secondary VOLのPath
	public boolean bNasSys = false;									//NASシステムかどうか
	public short sVolFlg = -1;										//キャッシュデバイスか、自動容量グループか、Managedまた
																	//は非Managedか
	public ArrayList alCapaLuse = new ArrayList();					//容量割り当て用データ
	public ArrayList alLbaLuse = new ArrayList();					//LBA使用用途別使用量
	public short spSlpr = -1;										//SLPR
	public short ssSlpr = -1;
	public String szTime = null;									//時間

	public boolean bQs = false;

	/**
	 * Bit 0x8000 flags a valid group, and the low 15 bits hold the number: 0x8005 shows as 5,
	 * while 0x0005 shows the no-data guidance.
	 */
	public int iCtg = -1;                       //コンシスグループ番号
	public int iPoolId = -1;                    //プール番号
	public long lUsedPool = 0;                  //PoolのUsed
	/**
	 * Used as the sort value of the pool row's secondary used-capacity column whenever that
	 * column's text is not the no-data guidance.
	 */
	public long lUsedPool_Svol = 0;                  //SvolのPoolのUsed
    
	//ＤＰ領域のボリューム種別
	public byte byVolType = 0x00;       
        
	public RJiLDEVInfoDetail3 pvolDtl = null;   //ＰＶＯＬ詳細情報
	public RJiLDEVInfoDetail3 svolDtl = null;   //ＳＶＯＬ詳細情報

	public short sNodePos = -1;

	/**
	 * Resets most numeric fields to -1 and the change, count and option flags to 0; spLdkc, ssLdkc
	 * and the NAS fields keep their initializer values.
	 */
	public RJOMrcfPairData(){
		ipPort = -1;
		ipGrp = -1;
		ipLun = -1;
		ipCu = -1;
		ipLdev = -1;
		iPairStat = -1;
		sStatOpt = -1;
		iMu = -1;
		isPort = -1;
		isGrp = -1;
		isLun = -1;
		isCu = -1;
		isLdev = -1;
		isProg = -1;
		isWrite = -1;
		iSpgNum = -1;
		iVolAtrb = -1;
		iVolLuse = -1;
		iCpPace = -1;
		
		// A new record starts with a white display colour.
		color = new Color(255, 255, 255);
		
		iChgFlg = 0;
		iPairNum = 0;
		iHide = 0;

		iOptFlg = 0;
		lLba = 0;
		iRelation = 0;
		ipClpr = -1; 
		
		iCtg = -1;        		//コンシスグループ番号
	}

	//*************************************************************************************
	// Function 	: RJRCCellDatExt[] getSetTblRow(RJOMrcfGetData suite)
	// Description	: 設定画面に表示する各データを
	//			      RJRCCellDatExtの配列を作って戻します
	// Parameter	: suite - 表示データ取得クラス
	// return		: 行データの配列
	//*************************************************************************************

	RJRCCellDatExt[] getSetTblRow(RJOMrcfGetData suite){
		RJRCCellDatExt objColumn;
		// Eight columns: 0 primary vol, 1 MU, 2 status, 3 secondary vol, 4 emulation, 5 capacity,
		// 6 primary CLPR, 7 secondary CLPR.
		RJRCCellDatExt[] cds = new RJRCCellDatExt[8];
		
		//PVOL
	    String volstr = suite.makeVolString(this, 128);
	    
	    // makeVolString gets 128 for the primary column and 64 for the secondary column in every
	    // row builder here.
	    cds[0] = new RJRCCellDatExt(volstr, 0, 0);
	    // The first cell carries this record, so whoever reads the row can reach the pair data
	    // from that cell.
	    cds[0].setObject(this);

		//Status
		String status;
		// Status -1 means no state was ever set, so the no-data guidance is shown instead of
		// asking the helper for a name.
		if(iPairStat != -1) status = suite.getPairStatusName(this);
	    else status = suite.OMR_COM_NO_DATA.getGuidance();
	    objColumn = new RJRCCellDatExt(status, 0, 16);
	    objColumn.setObject(new Integer(0));
	    cds[2] = objColumn;
	    
		//Emulation Type	
	    status = suite.getEmurationTypeWithLUExtension(this);
	    objColumn = new RJRCCellDatExt(status, 0, 16);
	    cds[4] = objColumn;
	    
		//容量
	    status = RJComUty.ktoMSlong(iCapa);
	    objColumn = new RJRCCellDatExt(status, 0, 16);
	    // Capacity cells keep the raw iCapa as a numeric sort value next to the formatted text
	    // from ktoMSlong.
	    objColumn.setSortAttr(2);
	    objColumn.setSortValue(iCapa);
	    cds[5] = objColumn;
	    
		//Primary CLPR
		status = suite.getClprName(ipClpr);
		objColumn = new RJRCCellDatExt(status, 0, 16);
		cds[6] = objColumn;
	    
		//SMPL
		if(iPairStat == 0)
		{
			//MU（ソート用の無効値を設定）
			objColumn = new RJRCCellDatExt(suite.NO_DATA, 0, 16);
		    objColumn.setSortAttr(2);
		    // 134217727 is 2^27 - 1, larger than any 15-bit group id. The same constant is the
		    // sort value for every sortable no-data cell in this class.
		    objColumn.setSortValue(134217727L);
			cds[1] = objColumn;
			
			//Secondary Vol
			cds[3] = new RJRCCellDatExt(suite.NO_DATA, 0, 16);
			
			//Secondary CLPR
			cds[7] = new RJRCCellDatExt(suite.NO_DATA, 0, 16);
		}
		//SMPL以外
		else
		{
			//MU
			status = RJComUty.itoa(iMu, 1);
			// Outside the status-0 case the MU column shows iMu and sorts on it.
			objColumn = new RJRCCellDatExt(status, 0, 16);
		    objColumn.setSortAttr(2);
		    objColumn.setSortValue(iMu);
			cds[1] = objColumn;

			//Secondary Vol
			status = suite.makeVolString(this, 64);
			objColumn = new RJRCCellDatExt(status, 0, 16);
			cds[3] = objColumn;
		    
			//Secondary CLPR
			status = suite.getClprName(isClpr);
			objColumn = new RJRCCellDatExt(status, 0, 16);
			cds[7] = objColumn;
		}
	    
	    return cds;
	}

	//**********************************************************************************
	// Function 	: RJRCCellDatExt[] getMainTblRow(RJOMrcfGetData suite)
	// Description	: メイン画面に表示する各データを
	//			      RJRCCellDatExtの配列を作って戻します
	// Parameter	: suite		表示データ取得クラス
	// return		: 行データの配列
	//**********************************************************************************
	RJRCCellDatExt[] getMainTblRow(RJOMrcfGetData suite)
	{
		RJRCCellDatExt objColumn;
	    
		int attr = 0;
		
		// Every part must hold: filter info is present, both its iCscd and iL1L2 flags are set,
		// and iChgFlg is exactly 1. A null filter short-circuits to false before any field is
		// read.
		boolean showChanges =
					(null != suite.getFilterInf() &&  
					 suite.getFilterInf().iCscd && 
					 suite.getFilterInf().iL1L2 &&
					 1 == iChgFlg );
		
		if( true== showChanges) attr = 16;
		else attr = 0;
		// The preset attribute from compPresetVol is ORed into every cell of the row.
		int nnt = suite.compPresetVol(this);
			
	    // Twelve columns: 0 primary, 1 MU, 2 status, 3 secondary, 4 split/consistency group, 5
	    // S-Vol mode, 6 copy pace, 7 progress, 8 emulation, 9 capacity, 10 primary CLPR, 11
	    // secondary CLPR.
	    RJRCCellDatExt[] cds = new RJRCCellDatExt[12];
	
		//PVOL
		String status;
		
		status = suite.makeVolString(this, 128);
		// Only this cell can differ by the change flag. With nnt 2 and no change it gets 2 (18
		// with the change), and every later cell gets nnt | 0x10, which is 18.
		cds[0] = new RJRCCellDatExt(status, 0, nnt | attr);
		cds[0].setObject(this);				

		//PVOL以外の列の表示属性
		attr = nnt | 0x10;
	    
		//Status
		status = suite.getPairStatusName(this);
		// Unlike getSetTblRow, the status name is requested here even when iPairStat is still -1.
		cds[2] = new RJRCCellDatExt(status, 0, attr);
	    
		//Emulation Type
	    status = suite.getEmurationTypeWithLUExtension(this);
	    cds[8] = new RJRCCellDatExt(status, 0, attr);
	    
		//容量
	    status = RJComUty.ktoMSlong(iCapa);
	    objColumn = new RJRCCellDatExt(status, 0, attr);
	    objColumn.setSortAttr(2);
	    objColumn.setSortValue(iCapa);
	    cds[9] = objColumn;
	    
		//Primary CLPR
		status = suite.getClprName(ipClpr);
		objColumn = new RJRCCellDatExt(status, 0, attr);
	    cds[10] = objColumn;

	    //SMPL
		if(iPairStat == 0)
		{
			//MU（ソート用の無効値を設定）
			objColumn = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
		    objColumn.setSortAttr(2);
		    objColumn.setSortValue(134217727L);
			cds[1] = objColumn;

			//Secondary Vol
			cds[3] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);

			//スプリットグループ
			objColumn = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
		    objColumn.setSortAttr(2);
		    objColumn.setSortValue(134217727L);
			cds[4] = objColumn;
			
			//S-Vol mode
			cds[5] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);

			//Copy Pace
			cds[6] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
			
			//Copy Progress
			objColumn = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
		    objColumn.setSortAttr(2);
		    objColumn.setSortValue(134217727L);				    
			cds[7] = objColumn;
			
			//Secondary CLPR
			cds[11] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
		}
		//SMPL以外
		else
		{
			//MU
			status = RJComUty.itoa(iMu, 1);
			objColumn = new RJRCCellDatExt(status, 0, attr);
		    objColumn.setSortAttr(2);
		    objColumn.setSortValue(iMu);
			cds[1] = objColumn;

			//Secondary Vol
			status = suite.makeVolString(this, 64);
			cds[3] = new RJRCCellDatExt(status, 0, attr);

			//スプリットグループ
            String strSGnum;

	  	    // For these statuses the group column shows the consistency group from iCtg rather
	  	    // than the split group.
	  	    if(RJOMrcfGetData.isQsPairStat(iPairStat))
	  	    {
	  	    	//コンシスグループ番号を表示
	  	    	int iSgNum = 134217727;
		  	    if(0 != (this.iCtg & 0x8000) )
		  	    {
	        	    // Masking drops the valid bit: iCtg 0x800C gives 12.
	        	    iSgNum = (this.iCtg & 0x7fff);
	        	    strSGnum = String.valueOf(iSgNum);
		  	    }
	  	    	else
	  	    	{
	  	    		strSGnum = suite.OMR_COM_NO_DATA.getGuidance();
	  	    	}
			    objColumn = new RJRCCellDatExt(strSGnum, 0, attr);
			    objColumn.setSortAttr(2);
			    // With the valid bit clear, iSgNum keeps 134217727, so the no-data cell sorts on
			    // the same constant as the status-0 branch.
			    objColumn.setSortValue(iSgNum);
	  	    }
	  	    else
	  	    {
	  	    	// Other statuses show the split group from the helper and sort on the raw iSpgNum.
	  	    	strSGnum = suite.getSplitGroupString(iSpgNum);
			    objColumn = new RJRCCellDatExt(strSGnum, 0, attr);
			    objColumn.setSortAttr(2);
			    objColumn.setSortValue(iSpgNum);
	  	    }
			cds[4] = objColumn;

			//S-Vol mode
            status = suite.getSVolModeName(isWrite, iHide);
			// The S-Vol mode text depends on both the write flag and the host-access flag.
			objColumn = new RJRCCellDatExt(status, 0, attr);
			cds[5] = objColumn;
			
			//Copy Pace
            status = suite.getCopyPaceName(iPairStat, iCpPace);
			objColumn = new RJRCCellDatExt(status, 0, attr);
			cds[6] = objColumn;		    			    
			
			//Copy Progress
			status = suite.getCopyProgressName(iPairStat, isProg);
			objColumn = new RJRCCellDatExt(status, 0, attr);
		    objColumn.setSortAttr(2);
		    objColumn.setSortValue(isProg);				    
			cds[7] = objColumn;
			
			//Secondary CLPR
		    status = suite.getClprName(isClpr);
		    objColumn = new RJRCCellDatExt(status, 0, attr);
			cds[11] = objColumn;
			
		}
		
		return cds;
	}
	
	//**********************************************************************************
	// Function 	: RJRCCellDatExt[] getMfSetTblRow(RJOMrcfGetData suite)
	// Description	: 設定画面に表示するＭＦ用の各データを
	//			      RJRCCellDatExtの配列を作って戻します
	// Parameter	: suite		表示データ取得クラス
	// return		: 行データの配列
	//**********************************************************************************
	RJRCCellDatExt[] getMfSetTblRow(RJOMrcfGetData suite)
	{
	    RJRCCellDatExt[] cds;
	
	    // Seven columns with no MU column: 0 primary, 1 status, 2 secondary, 3 emulation, 4
	    // capacity, 5 primary CLPR, 6 secondary CLPR.
	    cds = new RJRCCellDatExt[7];
	
		//PVOL
	    String status;
	    
	    status = suite.makeVolString(this, 128);
	    cds[0] = new RJRCCellDatExt(status, 0, 0);
	    cds[0].setObject(this);			
	    
		//Status
	    if(-1 != iPairStat) status = suite.getPairStatusName(this);
	    else status = suite.OMR_COM_NO_DATA.getGuidance();
	    cds[1] = new RJRCCellDatExt(status, 0, 16);
	    cds[1].setObject(new Integer(0));
	    
		//Emulation Type	
	    status = iEmul;
	    // This row shows the raw iEmul string; the other builders ask the helper for the
	    // LU-extended emulation name.
	    cds[3] = new RJRCCellDatExt(status, 0, 16);
    
		//容量
	    String itoa1;
	    // Capacity is printed as a plain decimal number, not through ktoMSlong as in the
	    // getSetTblRow and getMainTblRow rows.
	    itoa1 = Long.toString(iCapa, 10);
	    
	    cds[4] = new RJRCCellDatExt(itoa1, 0, 16);
	    cds[4].setSortAttr(2);
	    cds[4].setSortValue(iCapa);
	    
		//Primary CLPR
	    status = suite.getClprName(ipClpr);
	    cds[5] = new RJRCCellDatExt(status, 0, 16);

	    // In the status-0 case these NO_DATA cells get no sort value, unlike the no-data cells of
	    // the other builders.
	    if(iPairStat == 0)
	    {
	    	cds[2] = new RJRCCellDatExt(suite.NO_DATA, 0, 16);
	    	cds[6] = new RJRCCellDatExt(suite.NO_DATA, 0, 16);
	    }
	    else
	    {
			//Secondary Vol
			status = suite.makeVolString(this, 64);
		    cds[2] = new RJRCCellDatExt(status, 0, 16);
		    
			//Secondary CLPR
			status = suite.getClprName(isClpr);			   
		    cds[6] = new RJRCCellDatExt(status, 0, 16);
	    }

	    return cds;
	}

	//**********************************************************************************
	// Function 	: RJRCCellDatExt[] getMfMainTblRow(RJMrcfGetData suite)
	// Description	: メイン画面に表示するＭＦ用の各データを
	//			      RJRCCellDatExtの配列を作って戻します
	// Parameter	: suite		表示データ取得クラス
	// return		: 行データの配列
	//**********************************************************************************
	RJRCCellDatExt[] getMfMainTblRow(RJMrcfGetData suite)
	{
	    RJRCCellDatExt[] cds;
	    // This builder takes RJMrcfGetData rather than RJOMrcfGetData. Its preset attribute goes
	    // unchanged onto the first cell, and 0x10 is added for all later cells.
	    int attr = suite.compPresetVol(this);
	
	    // Twelve columns: 0 primary, 1 status, 2 secondary, 3 T-Vol mode, 4 copy pace, 5 progress,
	    // 6 emulation, 7 capacity, 8 split group, 9 primary CLPR, 10 secondary CLPR, 11 FC
	    // relation.
	    cds = new RJRCCellDatExt[12];
	
		//PVOL
	    String status;
	    
	    status = suite.makeVolString(this, 128);
	    cds[0] = new RJRCCellDatExt(status, 0, attr | 0);
	    cds[0].setObject(this);			

	    attr |= 0x10;
	    
		//Status
	    status = suite.getPairStatusName(this);
	    cds[1] = new RJRCCellDatExt(status, 0, attr);

		//Emulation Type
	    status = suite.getEmurationTypeWithLUExtension(this);
	    cds[6] = new RJRCCellDatExt(status, 0, attr);

		//容量
	    status = Long.toString(iCapa, 10);
	    RJRCCellDatExt objColumn;
	    
	    objColumn = new RJRCCellDatExt(status, 0, attr);
	    objColumn.setSortAttr(2);
	    objColumn.setSortValue(iCapa);			    
	    cds[7] = objColumn;
	    
		//Primary CLPR
	    status = suite.getClprName(ipClpr);
	    cds[9] = new RJRCCellDatExt(status, 0, attr);
	    
		//FC Relation
	    cds[11] = new RJRCCellDatExt(suite.getFcRelationState(iRelation), 0, attr);
	
	    // FC relation (column 11) is filled before this branch, so it shows even for status 0.
	    if(iPairStat == 0)
	    {
			//Secondary Vol
	        cds[2] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);

			//スプリットグループ（ソート用の無効値を設定）
	        cds[8] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
	        cds[8].setSortAttr(2);
	        cds[8].setSortValue(134217727L);
	
			//Copy Pace
	        cds[4] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);

			//Copy Progress
	        objColumn = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
	        
	        objColumn.setSortAttr(2);
	        objColumn.setSortValue(134217727L);
	        cds[5] = objColumn;
	    	
			//Secondary CLPR
	        objColumn = new RJRCCellDatExt(suite.NO_DATA, 0, attr);	    
			cds[10] = objColumn;

			//T-Vol mode
	        cds[3] = new RJRCCellDatExt(suite.NO_DATA, 0, attr);
	    }
	    else
	    {
			//Secondary Vol
	        status = suite.makeVolString(this, 64);
	        cds[2] = new RJRCCellDatExt(status, 0, attr);

			//スプリットグループ
	        if(iSpgNum == -1) 
	        {
	            // A split group of -1 shows NO_DATA; any other value is formatted with
	            // RJComUty.itoh at width 2.
	            status = suite.NO_DATA;
	        }
	        else
	        {
	            status = RJComUty.itoh(iSpgNum, 2);
	        }

			objColumn = new RJRCCellDatExt(status, 0, attr);
			    
			objColumn.setSortAttr(2);
			// The sort value is the raw iSpgNum, so an unset group sorts as -1 here, not as
			// 134217727 as in the status-0 branch.
			objColumn.setSortValue(iSpgNum);				    
			cds[8] = objColumn;
	
			//Copy Pace
	        status = suite.getCopyPaceName(iPairStat, iCpPace);
	        cds[4] = new RJRCCellDatExt(status, 0, attr);
	        
			//Copy Progress
	        status = suite.getCopyProgressName(iPairStat, isProg);
	        objColumn = new RJRCCellDatExt(status, 0, attr);
	        
	        objColumn.setSortAttr(2);
	        objColumn.setSortValue(isProg);
	        cds[5] = objColumn;
				    			    			    
			//Secondary CLPR
	        status = suite.getClprName(isClpr);
	        cds[10] = new RJRCCellDatExt(status, 0, attr);
	
			//T-Vol mode
	        status = suite.getTVolModeName(isWrite);
	        // The T-Vol mode text here comes from the write flag alone, unlike the S-Vol mode in
	        // getMainTblRow.
	        cds[3] = new RJRCCellDatExt(status, 0, attr);
	    }
	    
	    return cds;
	}

	/**
	 * Builds the seven-column pool pair row: 0 primary, 1 MU, 2 status, 3 secondary, 4 secondary
	 * used capacity, 5 sync progress, 6 consistency group. Every string comes from
	 * ctrl.getSiDtcl() or ctrl itself.
	 */
	public RJRCCellDatExt[] getPoolPairRow(RJQsPoolDataCtrl ctrl){
		
		RJRCCellDatExt[] cds = new RJRCCellDatExt[7];
		RJRCCellDatExt cell;
		
		// iIndex is set again before each column, so each cell lands at its fixed index no matter
		// what the previous ++ left.
		int iIndex = 0;		//第１ボリューム
		
		String volstr = ctrl.getSiDtcl().makeVolString(this, 128);
		cell = new RJRCCellDatExt(volstr, 0, 0);
		cell.setObject( this );
		cds[iIndex++] = cell;

		iIndex = 1;			//ＭＵ
		// MU is shown with String.valueOf, so an unset MU appears as -1 rather than as no data.
		cell = new RJRCCellDatExt(String.valueOf(this.iMu), 0, 16);
	    cell.setSortAttr(2);
	    cell.setSortValue(this.iMu);
	    cds[iIndex++] = cell;
			
		iIndex = 2;			//設定状態
		// This call passes only the status number, not the whole record as the other builders do.
		String psStatus = ctrl.getSiDtcl().getPairStatusName(this.iPairStat);
		cell = new RJRCCellDatExt(psStatus, 0, 16);
	    cds[iIndex++] = cell;
			
		iIndex = 3;			//第２ボリューム
		// The secondary volume is shown only when both its CU and LDEV are set; if either is -1,
		// the no-data guidance appears.
		if( this.isCu != -1 && this.isLdev != -1)
		{
			volstr = ctrl.getSiDtcl().makeVolString(this, 64);
		}
		else
		{
			volstr = ctrl.getSiDtcl().OMR_COM_NO_DATA.getGuidance();
		}
		cell = new RJRCCellDatExt(volstr, 0, 16);
	    cds[iIndex++] = cell;
			
		iIndex = 4;			//Ｓｖｏｌ使用容量
		String ss = ctrl.getSvolUsedString(this);
		cell = new RJRCCellDatExt(ss, 0, 16);
		cell.setSortAttr(2);
		// Whether the sentinel is used is decided by comparing the returned text with the no-data
		// guidance, so the sort value follows what is actually displayed.
		if(ss.equals(ctrl.getSiDtcl().OMR_COM_NO_DATA.getGuidance()))
		{
			cell.setSortValue(134217727L);
		}
		else
		{
			cell.setSortValue(this.lUsedPool_Svol);
		}
		cds[iIndex++] = cell;
			
		iIndex = 5;			//同期率
		String s = ctrl.getSiDtcl().getCopyProgressName(this.iPairStat, this.isProg);
		cell = new RJRCCellDatExt(s, 0, 16);
		// The raw progress number is also stored as cell data, not only as the sort value.
		cell.setData( this.isProg );
		cell.setSortAttr(2);
		if(s.equals(ctrl.getSiDtcl().OMR_COM_NO_DATA.getGuidance()))
		{
			cell.setSortValue(134217727L);
		}
		else
		{
			cell.setSortValue( this.isProg );
		}
		cds[iIndex++] = cell;
			
		iIndex = 6;			//コンシスグループ

		String consistsGroupIdString = null;
	    // Same bit layout as in getMainTblRow: without 0x8000 the cell shows no data and sorts on
	    // 134217727.
	    if(0 != (this.iCtg & 0x8000) ){
	    	int cgId = this.iCtg & 0x7fff;
	    	consistsGroupIdString = String.valueOf( cgId );
	    	cell = new RJRCCellDatExt( consistsGroupIdString, 0, 16 );
			cell.setSortAttr(2);
			cell.setSortValue( cgId );
	    }else{
	    	consistsGroupIdString = ctrl.getSiDtcl().OMR_COM_NO_DATA.getGuidance();
			cell = new RJRCCellDatExt(consistsGroupIdString, 0, 16);
			cell.setSortAttr(2);
			cell.setSortValue( 134217727L );
	    }
	    cds[iIndex++] = cell;
			
		return cds;
	}
	
	
	/**
	 * Matches only the primary LDKC, CU and LDEV; port, group and LUN are not compared.
	 */
	public boolean comparePvol(short Ldkc, short Cu, short Ldev)   {
		return (Ldkc == this.spLdkc && Cu == this.ipCu && Ldev == this.ipLdev);
	}
	
	
	/**
	 * Matches only the secondary LDKC, CU and LDEV.
	 */
	public boolean compareSvol(short Ldkc, short Cu, short Ldev) {
		return (Ldkc == this.ssLdkc && Cu == this.isCu && Ldev == this.isLdev);
	}
	
	
	/**
	 * Two records with the same six volume ids are equal here even if their MU, status or paths
	 * differ.
	 */
	public boolean comparePair(RJOMrcfPairData data) {
		return (	(data.spLdkc == this.spLdkc) &&
					(data.ipCu   == this.ipCu)  &&
					(data.ipLdev == this.ipLdev) &&
					(data.ssLdkc == this.ssLdkc) &&
					(data.isCu   == this.isCu)  &&
					(data.isLdev == this.isLdev) );
	}
	
	//**********************************************************************************
	// Function     : void setSvolPathData(ArrayList a)
	// Description  : Secondary Vol側のPath Dataをセットします
	// Parameter    : ArrayList a
	//**********************************************************************************
	public void setSvolPathData(ArrayList a) {
		// A null or empty list leaves isPort, isGrp and isLun as they were. Only the first entry
		// is read, and each entry must implement Robj_interface_RJiLUPathIndex or the cast fails.
		if (a != null && a.size() != 0) {
			Robj_interface_RJiLUPathIndex pathIndex = (Robj_interface_RJiLUPathIndex)a.get(0);
			this.isPort = pathIndex.getSPort();
			this.isGrp  = pathIndex.getSHostGroup();
			this.isLun  = pathIndex.getSLUN();
		}
		// The list is stored even when it is null or empty, so alSvolPath can become null after
		// this call.
		this.alSvolPath = a;
	}
	
	/**
	 * Builds a key string in one of two forms. If a primary port is set, it joins port, group, LUN
	 * and MU with itoa widths 3, 3, 4 and 3. Otherwise it joins the primary and secondary LDEV ids
	 * from getLdevId, each with itoh width 8.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		if(ipPort != -1){
		    sb.append(RJComUty.itoa(this.ipPort,3));
		    sb.append(RJComUty.itoa(this.ipGrp,3));
		    sb.append(RJComUty.itoa(this.ipLun,4));
		    // For status 0, MU 0 is written instead of iMu.
		    if(iPairStat != 0)
		    	sb.append(RJComUty.itoa(iMu,3));
		    else
		    	sb.append(RJComUty.itoa(0,3));
		}else{
			sb.append(RJComUty.itoh(RJSiGetDataSrv.getLdevId(spLdkc,ipCu,ipLdev),8));
		    // For status 0, the secondary id is written as 0 instead of being computed from the
		    // secondary triple.
		    if(iPairStat != 0)
		    	sb.append(RJComUty.itoh(RJSiGetDataSrv.getLdevId(ssLdkc,isCu,isLdev),8));
		    else
		    	sb.append(RJComUty.itoh(0,8));
		}
		return sb.toString();
	}
}
