package lanvivan.serverux.dataimpl;

/**
 * Adds virtual volumes to QS virtual groups, in the EXDsetAddVolume_IN layout.
 */
public class EXDsetQSAddVvol_IN extends EXDsetAddVolume_IN {

	public EXDsetQSAddVvol_IN() {
	}
}
