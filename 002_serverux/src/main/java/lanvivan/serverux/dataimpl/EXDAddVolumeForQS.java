package lanvivan.serverux.dataimpl;

/**
 * Virtual volume to add to a QS (snapshot pool) virtual group.
 */
public class EXDAddVolumeForQS extends EXDAddVolume {

	public EXDAddVolumeForQS() {
		super();
	}
}
