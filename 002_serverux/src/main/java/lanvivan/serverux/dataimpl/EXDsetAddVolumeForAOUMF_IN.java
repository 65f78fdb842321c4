package lanvivan.serverux.dataimpl;

/**
 * Creates mainframe pool volumes, in the EXDsetAddVolumeForAOU_IN layout.
 */
public class EXDsetAddVolumeForAOUMF_IN extends EXDsetAddVolumeForAOU_IN {

	public EXDsetAddVolumeForAOUMF_IN() {
	}
}
