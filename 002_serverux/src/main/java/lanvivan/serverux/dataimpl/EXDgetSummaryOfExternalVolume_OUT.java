/*
 * Decodes the reply that describes the registered external configuration into four arrays:
 * subsystems, target ports, physical paths and path groups. Each record reader is handed this
 * object, so it takes its fields from the same reply stream. The getters only return the arrays,
 * which stay null until toObject has run.
 */
package lanvivan.serverux.dataimpl;

/**
 * Reads the registered external configuration: four lists, each an INT count followed by its
 * records (subsystems, fibre target ports, physical paths, path groups).
 */
public class EXDgetSummaryOfExternalVolume_OUT extends SanRmiOutputInterface {

	protected EXDSubsystem[] mSubsystem;
	protected EXDTargetPort[] mTargetPort;
	protected EXDPhysicalPath[] mPhysicalPath;
	protected EXDPathGroup[] mPathGroup;

	/**
	 * The four count-prefixed lists must be read in exactly this order, because each read moves on
	 * through the shared stream. A count of zero gives an empty array.
	 */
	protected void toObject() {
		int iCount = getINTtoInt();
		mSubsystem = new EXDSubsystem[iCount];
		for (int i = 0; i < iCount; i++) {
			mSubsystem[i] = EXDSubsystemEx.read(this);
		}
		iCount = getINTtoInt();
		mTargetPort = new EXDTargetPort[iCount];
		for (int i = 0; i < iCount; i++) {
			// Every target port is decoded as a fibre port.
			mTargetPort[i] = EXDTargetPort_Fiber.read(this);
		}
		iCount = getINTtoInt();
		mPhysicalPath = new EXDPhysicalPath[iCount];
		for (int i = 0; i < iCount; i++) {
			mPhysicalPath[i] = EXDPhysicalPath.read(this);
		}
		iCount = getINTtoInt();
		mPathGroup = new EXDPathGroup[iCount];
		for (int i = 0; i < iCount; i++) {
			mPathGroup[i] = EXDPathGroup.read(this);
		}
	}

	public EXDSubsystem[] getAllMappedSubsystem() {
		return mSubsystem;
	}

	public EXDTargetPort[] getAllTargetPort() {
		return mTargetPort;
	}

	public EXDPhysicalPath[] getAllRegisteredPhysicalPath() {
		return mPhysicalPath;
	}

	public EXDPathGroup[] getAllPathGroup() {
		return mPathGroup;
	}
}
