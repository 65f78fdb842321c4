/*
 * Keeps program-product information records in a plain list and finds one by name or by numeric
 * ID. Elements are cast to RJDataPPInf during lookup, so any other object stored in the list makes
 * the searches throw ClassCastException. Alongside the list sit a drive capacity and a flag
 * exposed through getters.
 */
package lanvivan.client.data;

import java.util.ArrayList;

/** ****************************************************************************
 * class RJDataPPList
 * [説明]
 *
 * [詳細説明]
 * PP情報 リスト
 */

public class RJDataPPList extends ArrayList {
	int			m_DrvCap;		//ドライブ容量
	boolean		m_Flg;		//フラグ

	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * public void	MakeData()
	 * [説明]
	 *   データ作成
	 *********************************************************************************** */
	public void MakeData(){
		// Appends one default-constructed record; each call adds another, so repeated calls leave
		// several entries.
		add( new RJDataPPInf() );

	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * int getDriveCap()
	 * [説明]
	 *   ドライブ容量取得
	 *********************************************************************************** */
	public int	getDriveCap(){
		return( m_DrvCap );
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * boolean getFlg()
	 * [説明]
	 *   フラグ取得
	 *********************************************************************************** */
	public boolean getFlg(){
		return( m_Flg );
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * RJDataPPInf getPPInftoName(String)
	 * [説明]
	 *   PP情報取得
	 * [詳細説明]
	 *   [in]String
	 *   [out]RJDataPPInf
	 *********************************************************************************** */
	public RJDataPPInf getPPInftoName(String x){
		// R ends up holding the last examined element even when nothing matched, so the flag f
		// decides whether it is returned; the first element whose name equals x wins, and an empty
		// list or no match returns null.
		RJDataPPInf R = null;
		RJDataPPInf T = null;
		boolean f = false;

		for( int i=0; size()>i; i++ ){
			R = (RJDataPPInf) get( i );
			// x must be non-null because equals is called on it; a record with a null name simply
			// does not match.
			if( x.equals( R.getPPName() ) ){
				f = true;
				break;
			}
		}
		if( f ){
			T = R;
		}

		return( T );
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * RJDataPPInf getPPInftoID(int)
	 * [説明]
	 *   PP情報取得
	 * [詳細説明]
	 *   [in]Int		PPID
	 *   [out]RJDataPPInf
	 *********************************************************************************** */
	public RJDataPPInf getPPInftoID(int i){
		RJDataPPInf R = null;
		RJDataPPInf T = null;
		boolean f = false;

		// Same search by the int PPID: the first match is returned, and null when none matches.
		for( int ii=0; size()>ii; ii++ ){
			R = (RJDataPPInf) get( ii );
			if( i == R.getPPID() ){
				f = true;
				break;
			}
		}
		if( f ){
			T = R;
		}

		return( T );
	}
	//--------------------------------------------------------------------------

}
