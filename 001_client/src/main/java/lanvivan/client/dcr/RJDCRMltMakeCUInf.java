/*
 * Collects the made LDEV entries of one LDKC/CU pair and keeps two running totals beside the list.
 * addLDEVInf appends an RJDCRMltMakeCULDEVInf and adds the given size to a total, so getSize is
 * the sum of the sizes passed in so far, not a value read from the items. AddCon accumulates a
 * separate counter that starts at zero.
 */
package lanvivan.client.dcr;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;

/*---------------------------------------------------------------------------
 * DCR一括設定フォーメイクデータ保持オブジェクト
 */
public class RJDCRMltMakeCUInf {
	int m_iCU;							// 作成済みCU
	String m_szCU;
	int m_iLDKC;					// 作成済みLDKC
	String m_szLDKC;
	ArrayList m_LDEVList;					// MAKE済みLDEVリスト
    long m_CUInMakeSize;					// MAKE済みLDEVリストのサイズ
	int m_Con;						// コントロールデータ.

	/**
	 * Constructor arguments come as CU then LDKC.
	 */
	public RJDCRMltMakeCUInf( int iCU , int iLDKC ) {
		m_iLDKC = iLDKC;
		m_szLDKC = RJComUty.itoh( m_iLDKC , 2 );
		m_iCU = iCU;
		m_szCU = RJComUty.itoh( m_iCU , 2 );
		m_LDEVList = new ArrayList();
		m_CUInMakeSize = 0;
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

	// CUの取得
	public int getiCU( ){
		return( m_iCU );
	}

	// CUの取得
	public String getszCU( ){
		return( m_szCU );
	}
	
	// LDEVListの取得
	public ArrayList getLDEVList( ){
		return( m_LDEVList );
	}
	
	// LDEVの追加
	public void addLDEVInf( RJDCRMltMakeCULDEVInf item , long size ) {
		m_LDEVList.add( item );
		// The size is taken from the caller, not from item.getSize(), and nothing subtracts from
		// the total.
		m_CUInMakeSize += size;
	}
	
	// LDEVサイズの取得
	public long getSize( ) {
		return( m_CUInMakeSize );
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
