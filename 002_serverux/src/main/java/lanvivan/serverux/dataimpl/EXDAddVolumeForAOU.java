package lanvivan.serverux.dataimpl;

/**
 * Virtual volume to add to an AOU (pool) virtual group.
 */
public class EXDAddVolumeForAOU extends EXDAddVolume {

	public EXDAddVolumeForAOU() {
		super();
	}
}
