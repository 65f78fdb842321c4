package lanvivan.serverux.dataimpl;

/**
 * License capacities as one storage partition (nSLPR) sees them.
 */
public class PPKgetKeyLicenseExPartial extends PPKgetKeyLicenseEx {

	public int nSLPR;

	public PPKgetKeyLicenseExPartial() {
	}
}
