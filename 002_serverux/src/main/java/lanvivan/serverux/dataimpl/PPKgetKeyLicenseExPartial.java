package lanvivan.serverux.dataimpl;

/**
 * License capacities as one storage partition sees them.
 */
public class PPKgetKeyLicenseExPartial extends PPKgetKeyLicenseEx {

	public PPKgetKeyLicenseExPartial() {
	}
}
