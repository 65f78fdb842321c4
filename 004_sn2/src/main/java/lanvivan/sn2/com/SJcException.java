package lanvivan.sn2.com;

/**
 * Exception of the web side. It carries the message code shown to the user, the ID of the
 * bridge request it answers and the display that shows it.
 */
public class SJcException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** Function ID of the common runtime */
	protected static final String FUNCTION_ID_COMMON = "201";

	/** Module ID of the common runtime */
	protected static final String MODULE_ID_COMMON = "21";

	private SJcMessage msg = null;

	private String bridgeID = null;

	private Object errDisp = null;

	public SJcException() {
		super();
	}

	public SJcException(String functionID, String moduleID, String msgID) {
		super();
		this.msg = new SJcMessage(functionID, moduleID, msgID);
	}

	public SJcException(Throwable cause, String functionID, String moduleID, String msgID) {
		super(cause);
		this.msg = new SJcMessage(functionID, moduleID, msgID);
	}

	public SJcMessage getMsg() {
		return msg;
	}

	public void setMsg(SJcMessage msg) {
		this.msg = msg;
	}

	public String getBridgeID() {
		return bridgeID;
	}

	public void setBridgeID(String bridgeID) {
		this.bridgeID = bridgeID;
	}

	/**
	 * The display (a related display data object of the controller) that shows this error.
	 */
	public Object getErrDisp() {
		return errDisp;
	}

	public void setErrDisp(Object errDisp) {
		this.errDisp = errDisp;
	}

	@Override
	public String getMessage() {
		if (msg != null) {
			return msg.toString();
		}
		return super.getMessage();
	}
}
