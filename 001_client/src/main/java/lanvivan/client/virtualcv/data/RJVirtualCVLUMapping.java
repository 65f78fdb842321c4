/*
 * Public-field record of one LU mapping entry: LDKC, CU, LDEV, SSID, an LBA capacity and an error
 * code, all zeroed by the constructor.
 */
package lanvivan.client.virtualcv.data;

/**
 * LUMapping情報
 */
public class RJVirtualCVLUMapping {

	// LUMapping情報テーブル
	public	int				nLDKC					;
	public	int				nCU						;
	public	int				nLDEV					;
	public	int				nSSID					;
	public	long			nLbaCapacity			;
	public	int				nError					;

	/**
	 * コンストラクタ
	 */
	public RJVirtualCVLUMapping() {
		this.nLDKC				= 0;
		this.nCU				= 0;
		this.nLDEV				= 0;
		this.nSSID				= 0;
		this.nLbaCapacity		= 0;
		this.nError				= 0;
	}	// RJVirtualCVLUMapping
}	// RJVirtualCVLUMapping
