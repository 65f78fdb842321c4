package lanvivan.serverux.data;

/**
 * An error reported by the service processor: a code and a detail number (the pair the client
 * shows as a message, e.g. 10-6027), with the message text in English and Japanese when the
 * server has one. Not a RemoteException: transport failures come as RemoteException.
 */
public class RmiException extends Exception {

	public int nErrCode;

	public int nErrData;

	private String strErrMsgEn;

	private String strErrMsgJa;

	public RmiException(int nErrCode, int nErrData) {
		this(nErrCode, nErrData, null, null);
	}

	public RmiException(int nErrCode, int nErrData, String strErrMsgEn, String strErrMsgJa) {
		super(nErrCode + "-" + nErrData + (strErrMsgEn != null ? " " + strErrMsgEn : ""));
		this.nErrCode = nErrCode;
		this.nErrData = nErrData;
		this.strErrMsgEn = strErrMsgEn;
		this.strErrMsgJa = strErrMsgJa;
	}

	public String getErrMsgEn() {
		return strErrMsgEn;
	}

	public String getErrMsgJa() {
		return strErrMsgJa;
	}
}
