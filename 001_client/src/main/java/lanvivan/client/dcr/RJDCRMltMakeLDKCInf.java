/*
 * Keeps the made RJDCRMltMakeCULDEVInf entries of one LDKC together with a running size total and
 * a control counter. addLDEVInf appends the item and adds the caller's size, so getSize is the sum
 * of the sizes passed in. AddCon adds to the counter, which starts at zero.
 */
package lanvivan.client.dcr;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;

/*----------------------------------------------------------------------------
 * DCR一括設定フォーメイクデータ保持オブジェクト
 */
public class RJDCRMltMakeLDKCInf {
    int m_iLDKC;
    String m_szLDKC;
    ArrayList m_LDEVList;
    long m_LDKCInMakeSize;			// LDKC内サマリ.
    int m_Con;				// コントロールデータ.

	// コンストラクタ
	public RJDCRMltMakeLDKCInf( int iLDKC ) {
		m_iLDKC = iLDKC;
		m_szLDKC = RJComUty.itoh( m_iLDKC , 2 );
		m_LDEVList = new ArrayList();
		m_LDKCInMakeSize = 0;
		m_Con = 0;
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
	public void addLDEVInf( RJDCRMltMakeCULDEVInf item , long size ) {
		m_LDEVList.add( item );
		m_LDKCInMakeSize += size;
	}

	// LDEVサイズの取得
	public long getSize( ) {
		return( m_LDKCInMakeSize );
	}


	// コントロールデータ追加
	public void AddCon( int con ) {
		m_Con += con;
	}
	
	// コントロールデータ取得
	public int getCon( ) {
		return( m_Con );
	}
}
