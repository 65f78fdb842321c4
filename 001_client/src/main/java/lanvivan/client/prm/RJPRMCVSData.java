/*
 * Holds an LDKC number, minimum CU, LDEV range, SSID and SLPR as public ints; setData widens the
 * short arguments into these fields.
 */
package lanvivan.client.prm;

public class RJPRMCVSData implements RJPRMConst {
	public		int		iLDKC			= 0; 		// LDKC 番号
	public		int		iMin_CU			= 0; 		// 最小 CU 番号
	public		int		iMin_Ldev		= 0; 		// 最小 LDEV 番号
	public		int		iMax_Ldev		= 0; 		// 最大 LDEV 番号
	public		int		iSSID			= 0; 		// SSID
	public		int		iSLPR			= 0; 		// SLPR

	/**
	 *	コンストラクタ
	 */
	public RJPRMCVSData() {
	}
		
	public RJPRMCVSData( short LDKC, short min_CU, short min_Ldev,
						short max_Ldev,	int SSID, int SLPR) {
		setData( LDKC, min_CU, min_Ldev, max_Ldev, SSID, SLPR);
	}
		
	public void setData( short LDKC, short min_CU, short min_Ldev,
						short max_Ldev,	int SSID, int SLPR) {
		iLDKC		= LDKC ;
		iMin_CU		= min_CU ;
		iMin_Ldev	= min_Ldev ;
		iMax_Ldev	= max_Ldev ;
		iSSID		= SSID ;
		iSLPR		= SLPR ;
	}
	
	/**
	 * Returns the SSID only when the given SLPR matches the stored one, otherwise 0, which cannot
	 * be told apart from a stored SSID of 0.
	 */
	public int getSSIDFromSLPR( int SLPR) {
		int		iRet		= 0 ;
		
		if ( SLPR == iSLPR )
			iRet = iSSID;
		
		return iRet ;
	}
	
	public void setSLPR(int SLPR)
	{
		iSLPR = SLPR;
	}

}
