package lanvivan.serverux.dataimpl;

/**
 * External volume with the cache I/O mode of ODM volumes (mode and change status) and the data
 * direct mapping attribute.
 */
public class EXDExternalVolumeEx extends EXDExternalVolume {

	protected int mIomodeName;
	protected int mIomodeStatus;
	protected boolean mDDMAttribute;

	public EXDExternalVolumeEx() {
		super();
	}

	public int getIomodeName() {
		return mIomodeName;
	}

	public int getIomodeStatus() {
		return mIomodeStatus;
	}

	public boolean isDDMAttribute() {
		return mDDMAttribute;
	}
}
