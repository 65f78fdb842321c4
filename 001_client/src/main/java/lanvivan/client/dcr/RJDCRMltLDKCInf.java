/*
 * Groups the LDEV entries of one LDKC for the bulk setting screen. The constructor stores the LDKC
 * number, its RJComUty.itoh string form and an empty list. addLDEVInf appends RJDCRMltCULDEVInf
 * items in call order without checking for duplicates or for a matching LDKC.
 */
package lanvivan.client.dcr;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;

/*----------------------------------------------------------------------------
 * DCR一括設定画面LDKC毎LDEVリスト保持
 */
public class RJDCRMltLDKCInf {
    int m_iLDKC;
	String m_szLDKC;
    ArrayList m_LDEVList;
	
	// コンストラクタ
	public RJDCRMltLDKCInf( int iLDKC ) {
		m_iLDKC = iLDKC;
		m_szLDKC = RJComUty.itoh( m_iLDKC , 2 );
		m_LDEVList = new ArrayList();
	}
	
	// LDKCの取得
	public int getiLDKC( ){
		return( m_iLDKC );
	}
	
	// LDKCの取得
	public String getszLDKC( ){
		return( m_szLDKC );
	}
	
	// LDEVListの取得
	public ArrayList getLDEVList( ){
		return( m_LDEVList );
	}
	
	// LDEVの追加
	public void addLDEVInf( RJDCRMltCULDEVInf item ) {
		m_LDEVList.add( item );
	}
}
