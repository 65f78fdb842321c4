/*
 * Holds the pool ID and threshold for a new pool, starting with ID -1 and threshold 0.
 */
package lanvivan.client.virtualcv.data;

import lanvivan.client.virtualcv.com.RJVirtualCVMacro;

/**
*	Pool生成用のクラス
*/

public class RJVirtualCVMakePoolID implements RJVirtualCVMacro{
	public int iPoolID;
	public short iThreshold;

	public RJVirtualCVMakePoolID(){
		iPoolID = -1;
		iThreshold = 0;
	}
}
