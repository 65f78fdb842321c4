/*
 * Holds one VDEV's number, name, iCON and Color values and the list of LDEVs allocated to it,
 * which starts empty.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

import lanvivan.client.virtualcv.com.RJVirtualCVMacro;

//VDEV情報
public class RJVirtualCVVDEVInf implements RJVirtualCVMacro{
	public int	iVDEVNo;		//VDEVno
	public String sVDEVName;	//VDEV名
	public int	iCON;
	public int	Color;

	public ArrayList	m_LDEVList;	//割り当て済みのLDEV

	//コンストラクタ
	public RJVirtualCVVDEVInf(){
		iVDEVNo = 0 ;			//VDEVno
		sVDEVName = "-";		//VDEV名
		iCON = 0;
		Color = 0;

		m_LDEVList = new ArrayList();	//割り当て済みのLDEV
	}
}
