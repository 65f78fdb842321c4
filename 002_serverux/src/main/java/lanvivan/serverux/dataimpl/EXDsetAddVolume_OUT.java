package lanvivan.serverux.dataimpl;

/**
 * Reads the add-volume results: INT count, then per volume INT FB4, INT PG, its second identity
 * (EXDExternalDevice.MAX_IDENTITY, empty for a virtual volume) and INT result code.
 */
public class EXDsetAddVolume_OUT extends SanRmiOutputInterface {

	protected EXDAddVolume[] mAddVolume;

	protected void toObject() {
		int iCount = getINTtoInt();
		mAddVolume = new EXDAddVolume[iCount];
		for (int i = 0; i < iCount; i++) {
			EXDAddVolumeForEXD volume = new EXDAddVolumeForEXD();
			volume.mPGInfo.setPGIndex(getINTtoInt(), getINTtoInt());
			EXDExternalDevice device = new EXDExternalDevice();
			device.mIdentity2 = getByteArraytoString(EXDExternalDevice.MAX_IDENTITY);
			volume.mPGInfo.mExternalDevice = device;
			volume.mResult = getINTtoInt();
			mAddVolume[i] = volume;
		}
	}

	public EXDAddVolume[] getAllAddVolume() {
		return mAddVolume;
	}
}
