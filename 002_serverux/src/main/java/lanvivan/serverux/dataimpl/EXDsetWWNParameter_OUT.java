package lanvivan.serverux.dataimpl;

/**
 * Reads the target port parameter change results, in the EXDsetWWNParameter_IN layout with an INT
 * result code after each port.
 */
public class EXDsetWWNParameter_OUT extends SanRmiOutputInterface {

	protected EXDsetTargetPort[] mTargetPort;

	protected void toObject() {
		int iCount = getINTtoInt();
		mTargetPort = new EXDsetTargetPort[iCount];
		for (int i = 0; i < iCount; i++) {
			int id = getINTtoInt();
			String wwn = getByteArraytoString(EXDTargetPort.MAX_ADDRESS);
			short qdepth = (short) getUSHORTtoInt();
			short ioTov = (short) getUSHORTtoInt();
			short pathWatch = (short) getUSHORTtoInt();
			EXDsetTargetPort port = new EXDsetTargetPort(new EXDTargetPort_Fiber(id, 0, null, wwn, true, qdepth, ioTov, pathWatch));
			port.mResult = getINTtoInt();
			mTargetPort[i] = port;
		}
	}

	public EXDsetTargetPort[] getAllWWNParameter() {
		return mTargetPort;
	}
}
