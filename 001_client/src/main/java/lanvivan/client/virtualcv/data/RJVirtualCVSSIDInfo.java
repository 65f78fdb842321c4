/*
 * Holds one SSID, its text form shown as "---" until set, its starting and ending LDEV numbers and
 * an iCON value.
 */
package lanvivan.client.virtualcv.data;

public class RJVirtualCVSSIDInfo {
	public int			iSSID;
	public String		sSSID;
	public int			iStartLDEV;
	public int			iEndLDEV;
	public int			iCON;

	//コンストラクター
	public RJVirtualCVSSIDInfo(){
		iSSID = 0;
		sSSID = "---";
		iStartLDEV = 0;
		iEndLDEV = 0;
		iCON = 0;
	}
}
