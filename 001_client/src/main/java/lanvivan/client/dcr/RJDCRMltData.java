/*
 * Holds the inputs of one DCR bulk setting run and the list of per-LDKC/CU make entries built for
 * it. The first two constructors record the cache setting type and mode, in both string and int
 * form, plus a range given either as LBA values (m_DVType 3) or as CC and HH values (m_DVType 1).
 * The third constructor records only the DCR data and identifiers and leaves type, mode, range and
 * m_DVType unset. setMakeData, delMakeData and delAllMakeData edit the make list, and getMakeList
 * hands that list out directly.
 */
package lanvivan.client.dcr;

import java.util.ArrayList;

import lanvivan.client.data.RJDataControl;

/*---------------------------------------------------------------------------
 * DCR一括設定保持オブジェクト
 */
public class RJDCRMltData {

	/**
	 * Only the constructors set this, so getDVType shows which constructor built the object and
	 * thus which range fields hold values: 3 for LBA, 1 for CC/HH, 0 for the CLPR-data form.
	 */
	int m_DVType;			// ディスクロケーションタイプ

	RJDataControl m_DataControl;
	RJDCRDataDCR m_DataDCR;
	RJDCRDataDCRLPRInf m_DataDCRCLPR;
	int m_DCRCnt;

	int m_iType;					// 対応キャッシュ設定タイプ
	int m_iMode;					// 対応キャッシュ設定モード
	
	String m_Type;
	String m_Mode;
	long m_fmLBA;
	long m_toLBA;
	int m_fmCC;
	int m_fmHH;
	int m_toCC;
	int m_toHH;
	short m_LDKC;
	short m_CU;
	short m_LDEV;

	/**
	 * Raw list of RJDCRMltMakeCUInf created by each constructor. While only setMakeData adds to
	 * it, it holds at most one entry per LDKC/CU string pair.
	 */
	ArrayList m_MakeList;
	boolean m_bSetAll;


	// コンストラクタ(次世代以前)
    public RJDCRMltData( 
    		int count , RJDCRDataDCR dataDCR ,RJDataControl datacon ,
    		String type , String mode , int itype , int imode ,
    		long fmlba , long tolba , short ldkc , short cu , 
    		short ldev , RJDCRDataDCRLPRInf clist ) {
    	
    	m_DCRCnt = count;
		m_DataDCR = dataDCR;
		m_DataControl = datacon;
		m_Type = type;
		m_Mode = mode;
		m_iType = itype;
		m_iMode = imode;
		m_fmLBA = fmlba;
		m_toLBA = tolba;

		m_DVType = 3;
		
		m_MakeList = new ArrayList();
		
	    m_LDKC = ldkc;		// 引数のLDKCを保持
	    m_CU = cu;			// 引数のCUを保持
	    m_LDEV = ldev;		// 引数のLDEVを保持

	    // The two range constructors set this processing flag to true, and the CLPR-data
	    // constructor sets it to false.
	    m_bSetProc = true;

	    m_DataDCRCLPR = clist;
    }
    
	// コンストラクタ(次世代)
    public RJDCRMltData( 
    		int count , RJDCRDataDCR dataDCR , RJDataControl datacon ,
    		String type , String mode , int itype , int imode ,
    		int fmcc , int fmhh , int tocc , int tohh ,
    		short ldkc , short cu , short ldev , 
    		RJDCRDataDCRLPRInf clist ) {
    	
    	m_DCRCnt = count;
		m_DataDCR = dataDCR;
		m_DataDCRCLPR = clist;
		
		m_DataControl = datacon;
		m_Type = type;
		m_Mode = mode;
		m_iType = itype;
		m_iMode = imode;
		
		m_fmCC = fmcc;
		m_fmHH = fmhh;
		m_toCC = tocc;
		m_toHH = tohh;
		
		m_DVType = 1;
		
	    m_LDKC = ldkc;		// 引数のLDKCを保持
	    m_CU = cu;			// 引数のCUを保持
	    m_LDEV = ldev;		// 引数のLDEVを保持
	
	    m_MakeList = new ArrayList();
	    m_bSetProc = true;
	}
    
    // コンストラクタ(次世代CLPRデータ)
    public RJDCRMltData( int cnt , RJDCRDataDCR dcr ,
    		RJDataControl data , short ldkc , short cu , short ldev ,
    		RJDCRDataDCRLPRInf clist ) {
    	// CLPR-data form: type, mode and both ranges stay zero or null, and m_DVType stays 0.
    	m_DCRCnt = cnt;
    	m_DataDCR = dcr;
    	m_DataDCRCLPR = clist;
    	m_DataControl = data;
    	m_MakeList = new ArrayList();
    	m_CU = cu;
		m_LDKC = ldkc;
		m_LDEV = ldev;
	    
		m_bSetProc = false;
	}
    
	// DCRカウント取得
	public int getDCRCount( ) {
		return( m_DCRCnt );
	}

	// DCRデータ取得
	public RJDCRDataDCR getDataDCR( ) {
		return( m_DataDCR );
	}

	// DCR-CLPRモードデータ取得
	public RJDCRDataDCRLPRInf getDataDCRCLPR( ) {
		return( m_DataDCRCLPR );
	}

	// データ管理オブジェクト取得
	public RJDataControl getDataControl( ) {
		return( m_DataControl );
	}
	
	// 対応キャッシュ設定タイプ取得(設定用)
	public int getiType( ) {
		return( m_iType );
	}
	
	// 対応キャッシュ設定タイプ取得(比較用)
	public String getType( ) {
		return( m_Type );
	}
	
	// 対応キャッシュ設定モード取得(比較用)
	public String getMode( ) {
		return( m_Mode );
	}
	
	// 対応キャッシュ設定モード取得(設定用)
	public int getiMode( ) {
		return( m_iMode );
	}
	
	// DCRLBA設定(fromLBA)
	public long getfmLBA( ) {
		return( m_fmLBA );
	}
	
	// DCRLBA設定(toLBA)
	public long gettoLBA( ) {
		return( m_toLBA );
	}
	
	// DCR設定先頭CC
	public int getfmCC( ) {
		return( m_fmCC );
	}
	
	// DCR設定先頭HH
	public int getfmHH( ) {
		return( m_fmHH );
	}
	
	// DCR設定終端CC
	public int gettoCC( ) {
		return( m_toCC );
	}
	
	// DCR設定終端HH
	public int gettoHH( ) {
		return( m_toHH );
	}
	
	// ディスクロケーションタイプ取得
	public int getDVType( ) {
		return( m_DVType );
	}
	
	public short getCU( ) {
		return( m_CU );
	}

	public short getLDKC( ) {
		return( m_LDKC );
	}

	public short getLDEV( ) {
		return( m_LDEV );
	}

	// DCR一括設定メイクデータの設定
	public void setMakeData( RJDCRMltMakeCUInf inf ) {
		// リストから該当データを探し見つけたら前データを削除
		for( int i = 0 ; m_MakeList.size() > i  ; i++ ) {
			// Keys are compared as strings, and only the first match is removed before the new
			// entry is appended, so a replaced entry moves to the end. For example, with entries
			// for CU 1 and CU 2 of one LDKC, setting CU 1 again leaves CU 2 first and the new CU 1
			// last.
			RJDCRMltMakeCUInf bf = (RJDCRMltMakeCUInf)m_MakeList.get( i );
			if( bf.getszLDKC().equals( inf.getszLDKC() ) &&
					bf.getszCU().equals( inf.getszCU() ) ) {
				m_MakeList.remove( i );
				break;
			}
		}
		// データを追加
		m_MakeList.add( inf );
	}

	// DCR一括設定メイクデータの削除
	public void delMakeData( String cu , String ldkc ) {
		// Arguments come as CU then LDKC. Only the first match is removed, and a pair that is not
		// found leaves the list unchanged.
		for( int i = 0 ; m_MakeList.size() > i  ; i++ ) {
			RJDCRMltMakeCUInf bf = (RJDCRMltMakeCUInf)m_MakeList.get( i );
			if( bf.getszLDKC().equals( ldkc ) &&
					bf.getszCU().equals( cu ) ) {
				m_MakeList.remove( i );
				break;
			}
		}
	}


	// DCR一括設定メイクデータの削除(全て)
	public void delAllMakeData( ) {
					m_MakeList.clear( );
	}


	// DCR一括設定メイクリストの取得
	public ArrayList getMakeList( ) {
		// Returns the live list, so changes made by a caller alter this object's make data.
		return( m_MakeList );
	}

	// DCR全メイクフラグ
	public void setAllMake( boolean all ) {
		m_bSetAll = all;
	}
	// DCR全メイクフラグ取得
	public boolean getAllMake( ) {
		return( m_bSetAll );
	}
	
    // 処理区分
	boolean m_bSetProc;
}
