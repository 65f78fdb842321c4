package lanvivan.serverux.dataimpl;

/**
 * Fibre channel target port (its address is the WWN) with the path parameters: queue depth, I/O
 * time-out and path blockade watch.
 */
public class EXDTargetPort_Fiber extends EXDTargetPort {

	protected short mQdepth;
	protected short mIoTov;
	protected short mPathWatch;

	public EXDTargetPort_Fiber(int id, int subsystemId, String nickname, String wwn, boolean configured,
			short qdepth, short ioTov, short pathWatch) {
		super(id, subsystemId, nickname, wwn, configured);
		mQdepth = qdepth;
		mIoTov = ioTov;
		mPathWatch = pathWatch;
	}

	public EXDTargetPort_Fiber(EXDTargetPort_Fiber src) {
		this(src.mId, src.mSubsystemId, src.mNickname, src.mDispTargetPortAddress, src.mConfigured,
				src.mQdepth, src.mIoTov, src.mPathWatch);
	}

	/**
	 * Reads one target port record: INT ID, INT subsystem ID, nickname (MAX_NICKNAME), WWN
	 * (MAX_ADDRESS), UCHAR configured, USHORT queue depth, USHORT I/O TOV, USHORT path watch.
	 */
	static EXDTargetPort_Fiber read(SanRmiOutputInterface in) {
		int id = in.getINTtoInt();
		int subsystemId = in.getINTtoInt();
		String nickname = in.getByteArraytoString(MAX_NICKNAME);
		String wwn = in.getByteArraytoString(MAX_ADDRESS);
		boolean configured = in.getUCHARtoShort() != 0;
		short qdepth = (short) in.getUSHORTtoInt();
		short ioTov = (short) in.getUSHORTtoInt();
		short pathWatch = (short) in.getUSHORTtoInt();
		return new EXDTargetPort_Fiber(id, subsystemId, nickname, wwn, configured, qdepth, ioTov, pathWatch);
	}

	public short getQdepth() {
		return mQdepth;
	}

	public void setQdepth(short qdepth) {
		mQdepth = qdepth;
	}

	public short getIoTov() {
		return mIoTov;
	}

	public void setIoTov(short ioTov) {
		mIoTov = ioTov;
	}

	public short getPathWatch() {
		return mPathWatch;
	}

	public void setPathWatch(short pathWatch) {
		mPathWatch = pathWatch;
	}
}
