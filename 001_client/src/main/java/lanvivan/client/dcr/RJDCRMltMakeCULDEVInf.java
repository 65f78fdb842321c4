/*
 * Records one LDEV chosen for making in the bulk DCR setting, with its identifiers, a start/end
 * range, its size and its emulation value. One constructor takes the range as LBA values and the
 * other as CC and HH values. Whichever range it does not receive stays zero, and both constructors
 * start the control counter at zero. Identifiers are kept both as shorts and as RJComUty.itoh
 * strings with width 2. AddCon is the only method here that changes state after construction.
 */
package lanvivan.client.dcr;

import lanvivan.client.com.RJComUty;

/*----------------------------------------------------------------------------
 * DCR一括設定フォーメイクデータ保持オブジェクト
 */
public class RJDCRMltMakeCULDEVInf {
    short m_iLDKC;
	short m_iCU;
    String m_szLDKC;
	String m_szCU;
    short m_iLDEV;
	String m_szLDEV;
	
	long m_fmLBA;			// CLPR先頭LBA
	long m_toLBA;			// CLPR最終LBA
	
	int m_fmCC;				// CLPR先頭CC
	int m_fmHH;				// CLPR先頭HH
	int m_toCC;				// CLPR最終CC
	int m_toHH;				// CLPR最終HH
	
	long m_Size;				// LDEVのサイズ
	int m_szEmulation;			// Emulation
	int m_Con;					// コントロールデータ.
	boolean m_External;
	String m_raidLv;
	// コンストラクタ(次世代以前)
	public RJDCRMltMakeCULDEVInf( short iLDKC , short iCU , short iLDEV ,
			long fmlba , long tolba , long Size , int emulation , 
			boolean ExternalFlg , String strRAIDLv) {
		m_iLDKC = iLDKC;
		m_iCU = iCU;
		m_iLDEV = iLDEV;
		m_szLDKC = RJComUty.itoh( m_iLDKC , 2 );
		m_szCU =RJComUty.itoh( m_iCU , 2 );
		m_szLDEV = RJComUty.itoh( m_iLDEV , 2 );
		m_fmLBA = fmlba;
		m_toLBA = tolba;
		// The size is stored as given and is the value getSize returns; nothing derives it from
		// the range.
		m_Size = Size;
		m_szEmulation = emulation;
		// Starts at zero so AddCon sums from a clean count.
		m_Con = 0;
		m_External = ExternalFlg;
		m_raidLv = strRAIDLv;

	}

	// コンストラクタ(次世代)
	public RJDCRMltMakeCULDEVInf( short ldkc , short cu , short ldev ,
			int fmcc , int fmhh , int tocc , int tohh , int size , int emu,
			boolean ExternalFlg , String strRAIDLv) {
		m_iLDKC = ldkc;
		m_iCU = cu;
		m_iLDEV = ldev;
		m_szLDKC = RJComUty.itoh( m_iLDKC , 2 );
		m_szCU =RJComUty.itoh( m_iCU , 2 );
		m_szLDEV = RJComUty.itoh( m_iLDEV , 2 );
		
		m_fmCC = fmcc;				// CLPR先頭CC
		m_fmHH = fmhh;				// CLPR先頭HH
		m_toCC = tocc;				// CLPR最終CC
		m_toHH = tohh;				// CLPR最終HH
	
		// The int size is widened to long here, so its sign and value carry over unchanged.
		m_Size = size;
		m_szEmulation = emu;
		m_Con = 0;
		m_External = ExternalFlg;
		m_raidLv = strRAIDLv;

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
	
	// DCR設定先頭CC
	public int getfmCC( ){
		return( m_fmCC );
	}
	
	// DCR設定先頭HH
	public int getfmHH( ){
		return( m_fmHH );
	}
	
	// DCR設定終端CC
	public int gettoCC( ){
		return( m_toCC );
	}
	
	// DCR設定終端HH
	public int gettoHH( ){
		return( m_toHH );
	}
	
	// DCR設定先頭LBA
	public long getfmLBA(){
		return( m_fmLBA );
	}
	
	// DCR設定終端LBA
	public long gettoLBA(){
		return( m_toLBA );
	}
	
	// LDEVサイズの取得
	public long getSize( ){
		return( m_Size );
	}

	// Emulationの取得
	public int getEmulation( ){
		return( m_szEmulation );
	}
	
	// コントロールデータの追加
	public void AddCon( int con ){
		// Adds without bounds checks; a negative con lowers the count.
		m_Con += con;
	}
	
	// コントロールデータ取得
	public int getCon( ){
		return( m_Con );
	}
	
}
