/*
 * Stores the LDKC, CU and LDEV of a release target together with its start and end positions and a
 * type value. The constructor sets all of them once, and getters read them back. Start and end are
 * long values, and nothing checks that start comes before end.
 */
package lanvivan.client.dcr;

/*----------------------------------------------------------------------------
 * DCR一括設定フォーニューデータ保持オブジェクト
 */
public class RJDCRRlsInf {
    short m_LDKC;
    short m_CU;
    short m_LDEV;
    long m_Start;
    long m_End;
    int m_Type;

	// コンストラクタ
    public RJDCRRlsInf( short ldkc , short cu , short ldev ,
	    	long start , long end , int type ) {
    	m_LDKC = ldkc;
	    m_CU = cu;
	    m_LDEV = ldev;
	    m_Start = start;
		m_End = end;
	    m_Type = type;
    }


    // 開放LDKC取得
    public short getReleaseLDKC( ){
    	return( m_LDKC );
    }
    
    // 開放CU取得
    public short getReleaseCU( ){
    	return( m_CU );
    }
    
    // 開放LDEV取得
    public short getReleaseLDEV( ){
    	return( m_LDEV );
    }
    
    // 開放スタート取得
    public long getReleaseStart( ){
    	return( m_Start );
    }
    
    // 開放エンド取得
    public long getReleaseEnd( ){
    	return( m_End );
    }
    
    // タイプ取得
    public int getType( ){
    	return( m_Type );
    }
}
