package lanvivan.serverux.dataimpl;

/**
 * External volume to add: besides the PG and LDEVs, the external subsystem and the physical paths
 * with their target ports, in priority order.
 */
public class EXDAddVolumeForEXD extends EXDAddVolume {

	protected EXDSubsystem mSubsystem;
	protected EXDPhysicalPath[] mPhysicalPath = new EXDPhysicalPath[0];
	protected EXDTargetPort[] mTargetPort = new EXDTargetPort[0];

	public EXDAddVolumeForEXD() {
		super();
	}

	public void setSubsystem(EXDSubsystem subsystem) {
		mSubsystem = subsystem;
	}

	public EXDExternalVolume getPGInfo() {
		return mPGInfo;
	}

	public void setPGInfo(EXDExternalVolume volume) {
		mPGInfo = volume;
	}

	public void setPhysicalPath(EXDPhysicalPath[] paths) {
		mPhysicalPath = paths;
	}

	public void setTargetPort(EXDTargetPort[] ports) {
		mTargetPort = ports;
	}

	/**
	 * Appends one LDEV.
	 */
	public void setLdev(EXDLDEVInfoDetail ldev) {
		mLdev.add(ldev);
	}
}
