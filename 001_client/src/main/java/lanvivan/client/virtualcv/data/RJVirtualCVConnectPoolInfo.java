/*
 * Public-field holder for one pool connection entry: pool ID, LDKC, CU and LDEV address, threshold
 * and a command index, all zero by default.
 */
package lanvivan.client.virtualcv.data;

import lanvivan.client.virtualcv.com.RJVirtualCVMacro;

public class RJVirtualCVConnectPoolInfo implements RJVirtualCVMacro {
	public int PoolID = 0;						//< PoolID
	public int iLDKC = 0;						//< LDKC
	public int iCU = 0;							//< CU
	public int iLDEV = 0;						//< LDEV
	public int Threshold = 0;					//< 閾値
	public long				lComamnd = 0;		//< コマンドインデックス

	public RJVirtualCVConnectPoolInfo() {
	}

}	// RJVirtualCVConnectPoolInfo
