package lanvivan.serverux.data;

/** A change (set..., apply) that the service processor refused. */
public class SetRmiException extends RmiException {

	public SetRmiException(int nErrCode, int nErrData) {
		super(nErrCode, nErrData);
	}
}
