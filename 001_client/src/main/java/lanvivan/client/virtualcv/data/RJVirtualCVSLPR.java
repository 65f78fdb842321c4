/*
 * Holds one SLPR's number and name with its CLPR and CU address lists, which start empty rather
 * than null.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

//SLPR情報
public class RJVirtualCVSLPR {
	public int		iSLPRNo;			//SLPR番号
	public String 	sSLPRName;			//SLPR名

	//CLPR
	public ArrayList	CLPRList;

	//CUAddress
	public ArrayList	CUAddrList;

	//コンストラクタ
	public RJVirtualCVSLPR(){
		iSLPRNo = 0;
		sSLPRName = "";
		CLPRList = new ArrayList();
		CUAddrList = new ArrayList();
	}
}
