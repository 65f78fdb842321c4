package lanvivan.serverux.data;

/** A read (get...) that the service processor refused. */
public class GetRmiException extends RmiException {

	public GetRmiException(int nErrCode, int nErrData) {
		super(nErrCode, nErrData);
	}
}
