package lanvivan.serverux.dataimpl;

/**
 * Adds virtual volumes to AOU virtual groups, in the EXDsetAddVolume_IN layout.
 */
public class EXDsetAOUAddVvol_IN extends EXDsetAddVolume_IN {

	public EXDsetAOUAddVvol_IN() {
	}
}
