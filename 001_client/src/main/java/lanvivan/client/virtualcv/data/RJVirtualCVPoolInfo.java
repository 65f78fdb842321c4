/*
 * Holds one pool's ID, status, total capacity, used capacity and threshold as public fields, all
 * zero after construction.
 */
package lanvivan.client.virtualcv.data;

import lanvivan.client.virtualcv.com.RJVirtualCVMacro;

//プール情報
public class RJVirtualCVPoolInfo implements RJVirtualCVMacro {

	public short PoolID;						//プールID
	public long status;						//ステータス
	public long lPoolCapa;					//プール容量
	public long lPoolUsed;					//プール使用容量
	public short Threshold;			//しきい値

	//コンストラクタ
	public RJVirtualCVPoolInfo(){

		PoolID = 0;
		status = 0;
		lPoolCapa = 0;
		lPoolUsed = 0;
		Threshold = 0;
	}
}
