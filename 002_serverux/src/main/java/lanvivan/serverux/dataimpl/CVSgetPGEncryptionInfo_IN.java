package lanvivan.serverux.dataimpl;

/** Asks for the encryption state of the parity groups the device options select. */
public class CVSgetPGEncryptionInfo_IN extends SanRmiInputInterface {

	public RJSetGettingParamDeviceEx objParamDevice;

	public CVSgetPGEncryptionInfo_IN(RJSetGettingParamDeviceEx objParamDevice) {
		this.objParamDevice = objParamDevice;
	}

	protected void toByte() {
		setINT(objParamDevice.getOptionBitInt());
	}
}
