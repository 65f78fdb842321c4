package lanvivan.serverux.data;

/** An error of the service processor's common functions (refresh, monitor, program products, ...). */
public class SANRmiException extends RmiException {

	public SANRmiException(int nErrCode, int nErrData) {
		super(nErrCode, nErrData);
	}
}
