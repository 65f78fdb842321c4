/*
 * Groups the CU entries of one LDKC under its number, which is kept as an int and as text, in a
 * list that starts empty.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

//SSID情報
public class RJVirtualCVSSIDLDKC {
	public int			iLDKCNum;			//LDKC番号
	public String		sLDKCNum;			//LDKC番号
	public ArrayList	m_ArrayCUInf;		//CUID情報

	//コンストラクター
	public RJVirtualCVSSIDLDKC(){
		iLDKCNum = 0;
		sLDKCNum = "";
		m_ArrayCUInf = new ArrayList();
	}
}
