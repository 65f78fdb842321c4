/*
 * Holds one LDEV entry for the DCR bulk setting screen. It copies the LDKC, CU, LDEV, external
 * flag, RAID level and HDP flag out of an RJDCRDataLDEV and keeps a reference to that object. The
 * two constructors differ only in the range they record: one stores a start and end LBA, the other
 * start and end CC and HH values. Whichever range is not given keeps Java's default of zero. Each
 * numeric identifier is stored beside a string form from RJComUty.itoh with width 2.
 */
package lanvivan.client.dcr;

import lanvivan.client.com.RJComUty;

/*----------------------------------------------------------------------------
 * DCR一括設定画面LDEVリスト保持
 */
public class RJDCRMltCULDEVInf {
    short m_iLDKC;
	short m_iCU;
    String m_szLDKC;
	String m_szCU;
    short m_iLDEV;
	String m_szLDEV;
	int m_IconNo;
	RJDCRDataLDEV m_DataLDEV;
	
	long m_fmLBA;			// CLPR先頭LBA
	long m_toLBA;			// CLPR最終LBA
	
	int m_fmCC;				// CLPR先頭CC
	int m_fmHH;				// CLPR先頭HH
	int m_toCC;				// CLPR最終CC
	int m_toHH;				// CLPR最終HH
	
    boolean m_external;
    
    boolean isHdp;
    String m_raidlv;
	
	// コンストラクタ(次世代以前)
	public RJDCRMltCULDEVInf( RJDCRDataLDEV dataldev , int icon ,
			long fmlba , long tolba ) {
		// A null dataldev throws NullPointerException here, before any field is set.
		m_iLDKC = dataldev.getLDKC();
		m_iCU = dataldev.getCU();
		m_iLDEV = dataldev.getLDEV();
		m_IconNo = icon;
		m_szLDKC = RJComUty.itoh( m_iLDKC , 2 );
		m_szCU =RJComUty.itoh( m_iCU , 2 );
		m_szLDEV = RJComUty.itoh( m_iLDEV , 2 );
		m_DataLDEV = dataldev;
		m_fmLBA = fmlba;
		m_toLBA = tolba;
		
		// The flags are copied once, so getexternalflg and isHdp report the values seen at
		// construction, while getDataLDEV returns the object itself.
		m_external = dataldev.isExternal();
		m_raidlv =  dataldev.getRAIDLevel();
		
		isHdp = dataldev.isHdp();
	}
	
	// コンストラクタ(次世代)
	public RJDCRMltCULDEVInf( RJDCRDataLDEV dataldev , int icon , 
			int fmcc , int fmhh , int tocc , int tohh) {
		m_iLDKC = dataldev.getLDKC();
		m_iCU = dataldev.getCU();
		m_iLDEV = dataldev.getLDEV();
		m_IconNo = icon;
		m_szLDKC = RJComUty.itoh( m_iLDKC , 2 );
		m_szCU =RJComUty.itoh( m_iCU , 2 );
		m_szLDEV = RJComUty.itoh( m_iLDEV , 2 );
		m_DataLDEV = dataldev;
		
		m_fmCC = fmcc;				// CLPR先頭CC
		m_fmHH = fmhh;				// CLPR先頭HH
		m_toCC = tocc;				// CLPR最終CC
		m_toHH = tohh;				// CLPR最終HH
	
		m_external = dataldev.isExternal();
		m_raidlv =  dataldev.getRAIDLevel();
		
		isHdp = dataldev.isHdp();
	}
	
	// LDKCの取得
	public short getiLDKC( ){
		return( m_iLDKC );
	}
	
	// CUの取得
	public short getiCU( ){
		return( m_iCU );
	}
	
	// LDEVの取得
	public short getiLDEV( ){
		return( m_iLDEV );
	}
	
	// LDKCの取得
	public String getszLDKC( ){
		return( m_szLDKC );
	}
	
	// CUの取得
	public String getszCU( ){
		return( m_szCU );
	}
	
	// LDEVの取得
	public String getszLDEV( ){
		return( m_szLDEV );
	}
	
	// データオブジェクトの取得
	public RJDCRDataLDEV getDataLDEV( ){
		return( m_DataLDEV );
	}
	
    // externalフラグの取得
    public boolean getexternalflg( ){
    	return( m_external );
    }
	
    // HDPフラグの取得
    public boolean isHdp( ){
    	return( isHdp );
    }
	

}
