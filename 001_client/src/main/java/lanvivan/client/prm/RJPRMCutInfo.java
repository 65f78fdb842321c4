/*
 * Records one cut: either disk entries (AG) taken from one CLPR of an SLPR, or a CLPR list, a port
 * list and a list of CLPRs to create. The constructors set flg to a CUT_BUF constant naming the
 * kind. The getters report slprNo, clprNo, DG and PG as 0 when the matching list is missing.
 */
package lanvivan.client.prm;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.PRMDiskAddress;

public class RJPRMCutInfo implements RJPRMConst {
	public		int		slprNo		= 0;	// 切り取るCLPRが属するSLPR
	public		int		clprNo		= 0;	// 切り取るCLPR
	public 		ArrayList nAG 		= null;// 切り取るAG
	int iCountCLPR						= 0;	// CLPRの個数
	private		int		flg 		= 0;	// CLPRのみ削除：1 / ポートのみ：2 / CLPR：3 / CLPRとポート：4
	private ArrayList aPortArray 		= null;	// 切り取るポート
	private ArrayList aCLPRArray 		= null;	// 削除するCLPRの番号配列
	private ArrayList aCreateCLPRArray 	= null;	// 新規作成するCLPRの配列
	
	public RJPRMCutInfo(int _slprNo, int _clprNo, ArrayList _nAG) {
		// The entries are copied into a new list, so later changes to the caller's list do not
		// show here.
		setAG(_slprNo, _clprNo, _nAG);
		setFlg(CUT_BUF_PG);
		iCountCLPR = 0; // CLPRの破棄だけなので、0個
	}
	
	public RJPRMCutInfo(int _slprNo, ArrayList _CLPRArray, ArrayList _PortArray,  ArrayList _aCreateCLPRArray)
	{
		//--------------------------
		//	値の取得
		//--------------------------
		if ( _CLPRArray.size() > 0 )
		{
			// Flag choice: CLPRs only gives CUT_BUF_CLPR, CLPRs and ports give CUT_BUF_PAC, and
			// ports only give CUT_BUF_PORT. With both lists empty, flg keeps its initial 0,
			// CUT_BUF_NON.
			flg = CUT_BUF_CLPR;	
			iCountCLPR = _CLPRArray.size();
			
			if ( _PortArray.size() > 0 )
			{
				flg = CUT_BUF_PAC;	
				
			}
			
		}
		else if (_PortArray.size() > 0)
		{
			flg = CUT_BUF_PORT;	
			iCountCLPR = 0;
			
		}
		// These lists are kept by reference, not copied, unlike setAG.
		setCLPR( _CLPRArray);
		setCreateCLPR(  _aCreateCLPRArray );
		setPort( _PortArray);
		slprNo = _slprNo;
		
		
	}
	
	
	//---	AG取得
	public void		setAG (int _slprNo, int _clprNo, ArrayList _aAG)
	{
		slprNo = _slprNo;
		clprNo = _clprNo;
		
		//---	既にあるなら削除
		if ( nAG != null ) nAG = null;
		
		//---	再度、新規作成
		nAG = new ArrayList();
		
		int		i =0;

		if (_aAG != null){
			for ( i = 0; i < _aAG.size(); i++) {
				nAG.add(_aAG.get(i));
			}			
		}
	}
	
	//---	AG返す
	public ArrayList		getAG ()
	{
		ArrayList	aRet = new ArrayList();
		
		return nAG;
	}
	
	//---	SLPRNo取得
	public int		getSLPRNo()
	{
		int		iRet = 0;
		

		// slprNo is returned only when some list has been set, otherwise 0.
		if ( nAG != null || aCLPRArray != null || aPortArray != null) iRet = slprNo;
		
		return iRet;
	}

	//CLPR操作用メソッド 追加
	public int		getCLPRNo()
	{
		int		iRet = 0;

		if ( nAG != null ){
			iRet = clprNo;
		}else{
			iRet = 0;
		}
		
		return iRet;
	}
	
	
	//---	AGのDGを返す
	public int		getDG( int _i)
	{
		int		iRet		= 0 ;
		
		// An index at or past the end, or a missing AG list, yields 0 rather than an exception.
		if ( nAG != null && _i < nAG.size()) {
			PRMDiskAddress dgMap = (PRMDiskAddress)nAG.get(_i);
			iRet = dgMap.getIFB4();
		}
		return iRet;
	}
	
	//---	AGのPGを返す
	public int		getPG( int _i)
	{
		int		iRet		= 0 ;
		
		if ( nAG != null && _i < nAG.size()) {
			PRMDiskAddress dgMap = (PRMDiskAddress)nAG.get(_i);
			iRet = dgMap.getIPG();
		}
		
		return iRet;
	}
	

	
	//	流すフラグ切り替え用メソッド追加
	public int	getFlg(){	return flg;	}
	public void	setFlg(int _flg){	flg = _flg; }
	public void	setPort( ArrayList _PortArray ){aPortArray = new ArrayList(); aPortArray = _PortArray;}
	public void	setCLPR( ArrayList _CLPRArray ){aCLPRArray = new ArrayList(); aCLPRArray = _CLPRArray;}
	public void	setCreateCLPR( ArrayList _aCreateCLPR ){aCreateCLPRArray = new ArrayList(); aCreateCLPRArray = _aCreateCLPR;}
	//---	ポートを返す
 	public ArrayList getCutInfoPort(){ return aPortArray;}
 	public ArrayList getCutInfoCLPR(){	return aCLPRArray;}
 	public ArrayList getCutInfoCreateCLPR(){	return aCreateCLPRArray;}
 	

 	//CLPR用メソッド追加
 	//---	CLPR個数を返す
 	public int		getCountCLPR()
	{
		return iCountCLPR;
	}
}
