/*
 * Holds one parity group's row in a batch pool view, copied from an RJVirtualCVPGInf, together
 * with two pairs of pool and threshold values. The _Pr pair holds the pool already attached, read
 * back through setPool. The plain pair holds pending edits from conData, chgData, delData and
 * releasePoolData, where -1 means no edit and -2 means released. The display getters let a pending
 * value override the attached one and show "-" for -2. chkTarget enables menu items from the
 * attached pool and the LDEV count.
 */
package lanvivan.client.virtualcv.data;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;

public class RJVirtualCVBatchPGInf implements RJVirtualCVMacro {

	// 排他グループID
	private int				iExgID			;

	// パリティグループID
	private int				iPGID			;

	// CLPR
	private int				iCLPR			;

	// CLPR
	private String			sCLPR			;

	// PoolID
	private	int				iPoolID			;

	// Threshold値
	private	int				iThreshold		;

	// PoolID(表示用)
	private	int				iPoolID_Pr		;

	// Threshold値(表示用)
	private	int				iThreshold_Pr	;

	// HDEV先頭情報
	private Robj_interface_RJiLDEVIndex LDEVIndex;

	// LDEV数
 	private int 			iLDEVCnt	;
 
	// LDEV処理内容
	private int				iCON		;

	// LDEV表示用カラー
	private int				Color		;


	/**
	 * コンストラクタ
	 * @param PGInf
	 */
	public RJVirtualCVBatchPGInf( RJVirtualCVPGInf PGInf ) {

		// Copies group identity, CLPR, LDEV head, LDEV count, process code and color from PGInf;
		// LDEVIndex is a shared reference, and all four pool and threshold fields start at -1,
		// which the display getters read as no value.
		this.iExgID			= PGInf.iExgID;

		// パリティグループID
		this.iPGID			= PGInf.iPGID;

		// CLPR
		this.iCLPR			= PGInf.iCLPR;

		// CLPR
		this.sCLPR			= PGInf.sCLPR;

		// PoolID
		this.iPoolID		= -1;

		// Threshold値
		this.iThreshold		= -1;

		// PoolID(表示用)
		this.iPoolID_Pr		= -1;

		// Threshold値(表示用)
		this.iThreshold_Pr	= -1;

		// HDEV先頭情報
		this.LDEVIndex 		= PGInf.LDEVIndex;

		// LDEV数
	 	this.iLDEVCnt		= PGInf.iLDEVCnt;

		// LDEV処理内容
		this.iCON 			= PGInf.iCON;

		// LDEV表示用カラー
		this.Color 			= PGInf.Color;
	}	// RJVirtualCVBatchPGInf


	/**
	 * PG名称の取得 
	 * @return パリティグループ名(Vol名)
	 */
	public String getPGName() {
		String sPGName = "";
		
		// Mode 1 yields "V " and mode 2 yields "X ", each followed by the ID from getVVOLID for
		// that mode and a "-1" suffix; any other mode returns the empty string.
		switch ( RJVirtualCVComUty.getMODEStatus( this.iExgID )) {
			case 1:
							sPGName = "V " + RJVirtualCVComUty.getVVOLID( 1, this.iExgID, this.iPGID ) + "-1" ;
							break;

			case 2:
							sPGName = "X " + RJVirtualCVComUty.getVVOLID( 2, this.iExgID, this.iPGID ) + "-1" ;
							break;

			default:
							break;
		}

		return sPGName;
	}	// getPGName


	/**
	 * 表示色の取得 
	 * @return
	 */
	public	int		getColor() { 
		return Color;
	}	// getColor


	public	void	setColor( int iColor ) {
		Color = iColor;
	}	// setColor


	public	int		getICLPR() {
		return iCLPR;
	}	// getICLPR


	public	void	setICLPR( int iCLPR ) {
		this.iCLPR = iCLPR;
	}	// setICLPR


	public	int		getICON()	{
		return	iCON;
	}	// getICON


	public	void	setICON( int iCON ) {
		this.iCON = iCON;
	}	// setICON


	public	int		getIExgID() {
		return	iExgID;
	}	// getIExgID


	public	void	setIExgID( int iExgID ) {
		this.iExgID = iExgID;
	}	// setIExgID


	public	int		getIPGID() {
		return	iPGID;
	}	// getIPGID


	public	void	setIPGID( int iPGID ) {
		this.iPGID = iPGID;
	}	// setIPGID


	public 	int		getIPoolID() {
		return	iPoolID;
	}	// getIPoolID


	public	void	setIPoolID( int iPoolID ) {
		this.iPoolID = iPoolID;
	}	// setIPoolID


	public	int		getIThreshold() {
		return	iThreshold;
	}	// getIThreshold


	public	void	setIThreshold( int iThreshold ) {
		this.iThreshold = iThreshold;
	}	// setIThreshold


	public	String	getSCLPR() {
		// Joins the text s_iCLPR gives for the number with the stored name, separated by " : ";
		// setSCLPR stores the name alone, so the number is added on every read.
		return	RJVirtualCVComUty.s_iCLPR( iCLPR ) + " : " + sCLPR;
	}	// getSCLPR


	public	void	setSCLPR( String sCLPR ) {
		this.sCLPR = sCLPR;
	}	// setSCLPR


	public	int		getILDEVCnt() {
		return	iLDEVCnt;
	}	// getILDEVCnt


	public	String	getILDEVCntPr() {
		return	Integer.toString( iLDEVCnt );
	}	// getILDEVCntPr


	public	void	setILDEVCnt( int iLDEVCnt ) {
		this.iLDEVCnt = iLDEVCnt;
	}	// setILDEVCnt


	public	Robj_interface_RJiLDEVIndex getLDEVIndex() {
		return	LDEVIndex;
	}	// getLDEVIndex


	public	void	setLDEVIndex( Robj_interface_RJiLDEVIndex LDEVIndex ) {
		this.LDEVIndex = LDEVIndex;
	}	// setLDEVIndex


	public	int		getIPoolID_Pr() {
		return	iPoolID_Pr;
	}	// getIPoolID_Pr


	public	int		getIThreshold_Pr() {
		return	iThreshold_Pr;
	}	// getIThreshold_Pr


	/**
	 * 表示用PoolID文字列の取得
	 * @return
	 */
	public	String	getPoolIDPr() {
		// Later checks override earlier ones: attached iPoolID_Pr=3 with iPoolID=-1 gives the Pool
		// label plus ":3", iPoolID=5 gives ":5", iPoolID=-2 gives "-", and both at -1 give "".
		String strPoolID = "";

		if( iPoolID_Pr != -1 ) {
			strPoolID = RJcGuide.text( "COMMON/Pool" ) + ":" + iPoolID_Pr;
		}
		if( iPoolID != -1 ) {
			strPoolID = RJcGuide.text( "COMMON/Pool" ) + ":" + iPoolID;
		}
		if( iPoolID == -2 ) {
			strPoolID = "-";
		}
		return strPoolID;
	}	// getPoolIDPr


	/**
	 * 表示用Threshold文字列の取得
	 * @return
	 */
	public	String	getThretholdPr() {
		String strThrethold = "";

		// Same precedence as getPoolIDPr: iThreshold_Pr=70 with iThreshold=80 gives "80%",
		// iThreshold=-2 gives "-", and both at -1 give "".
		if( iThreshold_Pr != -1 ) {
			strThrethold = iThreshold_Pr + "%" ;
		}
		if( iThreshold != -1 ) {
			strThrethold = iThreshold + "%" ;
		}
		if( iThreshold == -2 ) {
			strThrethold = "-" ;
		}
		return strThrethold;
	}	// getThretholdPr


	public	void	delData() {
		// Setting -2 makes both display getters show "-"; process code 29 and color 1 mark the row
		// as deleted and changed.
		iPoolID			= -2;
		iThreshold		= -2;
		iCON = 29;

		Color = 1;	// LDEVオブジェクトの背景色更新
	}	// delData


	/**
	 * Pool接続用データセット 
	 * @param pool
	 */
	public	void	conData( RJVirtualCVMakePoolID pool ) {
		// Pool IDとの接続に使用
		this.iPoolID		= pool.iPoolID;
		// These pending values are not -1, so they take precedence over the attached ones in
		// getPoolIDPr and getThretholdPr.
		this.iThreshold		= pool.iThreshold;

		this.Color			= 1;
	}	// conData


	/**
	 * Threshold変更用データセット 
	 * @param pool
	 */
	public	void	chgData( RJVirtualCVMakePoolID pool ) {
		// A pool of -1 keeps the attached pool shown in the pool column while the new threshold is displayed.
		this.iPoolID		= -1;
		this.iThreshold		= pool.iThreshold;

		// Color 1 marks the row as changed, as in the other edit methods.
		this.Color			= 1;
	}	// chgData


	/**
	 * LDEV選択 - Release Poolコマンド用データセット 
	 */
	public	void	releasePoolData() {
		// Same markers as delData, but iCON is left as it was.
		iPoolID			= -2;
		iThreshold		= -2;

		Color = 1;	// LDEVオブジェクトの背景色更新
	}	// releasePoolData


	/**
	 * lparData全表示用クリア 
	 */
	public	void	clrData()	{
		// Resetting to -1 makes the display fall back to the attached _Pr values; process code 32
		// and color 0 restore the unchanged look.
		this.iPoolID		= -1;
		this.iThreshold		= -1;
		this.iCON = 32;

		this.Color			= 0;
	}	// clrData


	/**
	 * 排他グループ、パリティグループの存在を確認。 
	 * @return 検索結果 : true==存在、false==未存在
	 */
	public	boolean	chkFB4PG( int exg, int pg ) {
		boolean result = false;

		// True only when both the exclusive group and the parity group match.
		if( exg == iExgID ) {
			if( pg == iPGID ) {
				result = true;
			}
		}

		return	result;
	}	// chkFB4PG


	/**
	 * 引数のクラス情報を、自クラスにセットする 
	 * @param inf : RJVirtualCVBatchPGInf
	 */
	public	void	setBatchPGInf( RJVirtualCVBatchPGInf inf ) {
		// Copies only the pool and threshold pairs, iCON and Color; identity, CLPR, LDEV head and
		// count stay as they are.
		iPoolID_Pr	= inf.getIPoolID_Pr();
		iThreshold_Pr	= inf.getIThreshold_Pr();
		iPoolID			= inf.getIPoolID();
		iThreshold		= inf.getIThreshold();

		iCON = inf.getICON();

		Color			= inf.getColor();
	}	// setBatchPGInf


	/**
	 * HDEV名の取得 
	 * @return HDEV名
	 */
	public	String	getHDEVName()	{
		// HDEV情報
		short sLDKC;
		short sCU;
		short sLDEV;
		// Returns "-" when there is no LDEV head; otherwise LDKC, CU and LDEV are each formatted
		// by itoh with width 2, joined by ":", with " V" or " X" added for modes 1 and 2.
		String sHDEVName		= "-";

		if( LDEVIndex != null ) {
			// HDEV情報
			sLDKC		= LDEVIndex.getSLDKC();
			sCU			= LDEVIndex.getSCU();
			sLDEV		= LDEVIndex.getSLDEV();

			// HDEV名
			String sEndName = "";
			switch ( RJVirtualCVComUty.getMODEStatus( iExgID )) {
				case 1:		// V-VOL
								sEndName = " V";
								break;

				case 2:		// AOU
								sEndName = " X";
								break;

				default :
								break;
			}

			sHDEVName = RJComUty.itoh( sLDKC, 2 ) + ":" + RJComUty.itoh( sCU, 2 ) + ":" + RJComUty.itoh( sLDEV, 2 ) + sEndName;
		}

		return	sHDEVName;
	}	// getHDEVName


	/**
	 * Pool情報の取得 
	 * @param portion : POOLgetAOUVolRelation
	 */
	public	boolean	setPool( POOLgetAOUVolRelation portion ) {
		boolean bResult = false;

		// A match on LDKC, CU and LDEV returns true even when the pool ID is -1; in that case the
		// attached values stay unchanged.
		if( LDEVIndex != null ) {
			if( 
				( portion.getSLDKC() == LDEVIndex.getSLDKC() )	&&
				( portion.getSCU() == LDEVIndex.getSCU() )		&&
				( portion.getSLDEV() == LDEVIndex.getSLDEV() )	) {
				if( portion.getSPoolId() != -1 ) {
					iPoolID_Pr			= portion.getSPoolId();
					iThreshold_Pr		= portion.getSThreshold();
				}
				
				bResult = true;
			}	
		}

		return	bResult;
	}	// setPool


	/**
	 * メニュー項目の実行対象かを判定 
	 */
	public	boolean	chkTarget( String target ) {
		boolean bResult = false;

		// Targets are compared with guide text, so target must be the displayed label. Delete
		// needs no attached pool, connect needs LDEVs and no pool, and threshold change and
		// release need LDEVs and a pool; any other label gives false.
		if( RJcGuide.text( "VirtualCV/MenuItemDelPG_GRP" ).equals( target) ) {
			if( iPoolID_Pr == -1 ) {
				bResult = true;
			}
		} else if( RJcGuide.text( "VirtualCV/MenuItemConnectPool_GRP" ).equals( target ) ) {
			if( ( iLDEVCnt > 0 ) && ( iPoolID_Pr == -1 ) ) {
				bResult = true;
			}
		} else if( RJcGuide.text( "VirtualCV/MenuItemThresholdChg" ).equals( target ) ) {
			if( ( iLDEVCnt > 0 ) && ( iPoolID_Pr != -1 ) ) {
				bResult = true;
			}
		} else if( RJcGuide.text( "VirtualCV/MenuItemReleasePool_GRP" ).equals( target ) ) {
			if( ( iLDEVCnt > 0 ) && ( iPoolID_Pr != -1 ) ) {
				bResult = true;
			}
		}

		return	bResult;
	}	// chkTarget

}	// RJVirtualCVBatchPGInf
