package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * License capacities: the capacity of all LDEVs, of open and of mainframe volumes, how it is
 * charged, and the capacity of each program product.
 */
public class PPKgetKeyLicenseEx implements Serializable {

	public long lLDEVSize;
	public long lOPENSize;
	public long lMFSize;
	public int nChargeMethodFlag;
	public PPKPPInfoDataClassUx[] ppinfoclass = new PPKPPInfoDataClassUx[0];

	public PPKgetKeyLicenseEx() {
	}
}
