package lanvivan.serverux.data;

/** A read (get...) that the service processor refused. */
public class GetRmiException extends RmiException {

	public GetRmiException(int nErrCode, int nErrData) {
		super(nErrCode, nErrData);
	}

	public GetRmiException(int nErrCode, int nErrData, String strErrMsgEn, String strErrMsgJa) {
		super(nErrCode, nErrData, strErrMsgEn, strErrMsgJa);
	}
}
