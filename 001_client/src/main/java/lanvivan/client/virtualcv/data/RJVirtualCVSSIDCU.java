/*
 * Groups the SSID entries of one CU under its number, which is held both as an int and as text.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

//SSID情報
public class RJVirtualCVSSIDCU {
	public int		iCUNum;				//CU番号
	public String	sCUNum;				//CU番号
	public ArrayList	m_ArraySSIDInf;		//SSID情報

	//コンストラクター
	public RJVirtualCVSSIDCU(){
		iCUNum = 0;
		sCUNum = "";
		m_ArraySSIDInf = new ArrayList();
	}
}
