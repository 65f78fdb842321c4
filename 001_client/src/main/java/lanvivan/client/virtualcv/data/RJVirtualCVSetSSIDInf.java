/*
 * Records an SSID that has been set, with its LDKC, CU, LDEV boundary text and start and end
 * LDEVs. Its iSetCount starts at 0, setCount raises it by one and DelCount lowers it by one.
 */
package lanvivan.client.virtualcv.data;

//セットされたSSID情報
public class RJVirtualCVSetSSIDInf {
	public int		iLDKC;					//使用ＬＤＫＣ
	public int		iCU;					//使用ＣＵ
	public String	sLDEVBoundary;			//LDEVBoundary
	public int		iSSID;					//SSID
	public String	sSSID;					//SSID
	public int		iStart;					//開始
	public int		iEnd;					//終了LDEV
	public int		iSetCount;				//セット数

	public RJVirtualCVSetSSIDInf(){
		iLDKC = 0;
		iCU = 0;
		sLDEVBoundary = "";
		iSSID = 0;
		sSSID = "";
		iStart = 0;
		iEnd = 0;
		iSetCount = 0;
	}

	public void setCount(){
		iSetCount ++;
	}
	public void DelCount(){
		iSetCount --;
	}
}
