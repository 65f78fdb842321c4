/*
 * Plain holder for an LDKC address and a CU address, both set to zero by the constructor.
 */
package lanvivan.client.virtualcv.data;

/**
 * LDKCNumber、CUAddress情報
 */
public class RJVirtualCVCUAddress {
	public	int		iLDKCAddr;		//< LDKCアドレス
	public	int		iCUAddr;		//< CUアドレス

	/**
	 * コンストラクタ
	 */
	public RJVirtualCVCUAddress() {
		iLDKCAddr	= 0;
		iCUAddr		= 0;
	}
}	// RJVirtualCVCUAddress
