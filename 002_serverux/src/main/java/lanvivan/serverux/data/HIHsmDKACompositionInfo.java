package lanvivan.serverux.data;

/**
 * The disk adapters of one cluster with the disk and data recovery processors of each.
 */
public class HIHsmDKACompositionInfo extends HIHsmCompositionInfoBase {

	public HIHsmDKPCompositionInfo[] objDkp = new HIHsmDKPCompositionInfo[0];
	public HIHsmDRRCompositionInfo[] objDrr = new HIHsmDRRCompositionInfo[0];

	public HIHsmDKPCompositionInfo getDkp(int index) {
		return objDkp[index];
	}

	public HIHsmDRRCompositionInfo getDrr(int index) {
		return objDrr[index];
	}
}
