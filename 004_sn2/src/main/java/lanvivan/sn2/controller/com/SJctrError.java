package lanvivan.sn2.controller.com;

import java.io.Serializable;

import com.elbelio.lanvivan.data.SanDataException;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * Error code of the controllers: function ID, module ID and message ID, with the arguments of the
 * message text and of the measures text. Message ID 0 means success and -1 not yet set.
 */
public class SJctrError implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Function ID of the common controller */
	private static final int FUNC_COMMON = 201;
	/** Module ID of the controller */
	private static final int MODULE_CONTROLLER = 22;
	/** Module ID of the data supplier */
	private static final int MODULE_SUPPLIER = 23;
	/** Message ID: logical error */
	private static final int MSG_LOGICAL_ERROR = 106004;
	/** Message ID: error returned by the SVP */
	private static final int MSG_SVP_ERROR = 107017;

	private int func;
	private int module;
	private int error;
	private String[] msgArgument = null;
	private String[] meansureArgument = null;

	public SJctrError(int func, int module, int error) {
		this.func = func;
		this.module = module;
		this.error = error;
	}

	public int getFunc() {
		return func;
	}

	public void setFunc(int func) {
		this.func = func;
	}

	public int getModule() {
		return module;
	}

	public void setModule(int module) {
		this.module = module;
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	/**
	 * Return the message ID (same as getError).
	 * @return Message ID
	 */
	public int getMsg() {
		return error;
	}

	public String[] getMsgArgument() {
		return msgArgument;
	}

	public void setMsgArgument(String[] msgArgument) {
		this.msgArgument = msgArgument;
	}

	public String[] getMeansureArgument() {
		return meansureArgument;
	}

	public void setMeansureArgument(String[] meansureArgument) {
		this.meansureArgument = meansureArgument;
	}

	/**
	 * Create the exception that shows this error.
	 * @return Exception
	 */
	public SJcException createException() {
		SJcException exp = new SJcException(Integer.toString(func), Integer.toString(module), Integer.toString(error));
		SJcMessage msg = exp.getMsg();
		msg.setMsg_argument(msgArgument);
		msg.setMeansure_argument(meansureArgument);
		return exp;
	}

	/**
	 * Create the error of an exception. An SJcException keeps its message code, any other
	 * exception is a logical error.
	 * @param e Exception
	 * @return Error
	 */
	public static SJctrError parseError(Exception e) {
		if (e instanceof SJcException) {
			return parseError((SJcException) e);
		}
		if (e instanceof SanDataException) {
			return parseError((SanDataException) e);
		}
		return new SJctrError(FUNC_COMMON, MODULE_CONTROLLER, MSG_LOGICAL_ERROR);
	}

	public static SJctrError parseError(SJcException e) {
		SJcMessage msg = (e == null) ? null : e.getMsg();
		if (msg == null) {
			return new SJctrError(FUNC_COMMON, MODULE_CONTROLLER, MSG_LOGICAL_ERROR);
		}
		SJctrError ret;
		try {
			ret = new SJctrError(Integer.parseInt(msg.getFunctionID()), Integer.parseInt(msg.getModuleID()),
					Integer.parseInt(msg.getMsgID()));
		} catch (NumberFormatException nfe) {
			return new SJctrError(FUNC_COMMON, MODULE_CONTROLLER, MSG_LOGICAL_ERROR);
		}
		ret.setMsgArgument(msg.getMsg_argument());
		ret.setMeansureArgument(msg.getMeansure_argument());
		return ret;
	}

	/**
	 * Create the error of a key/value request that failed on the SVP.
	 * @param e Exception
	 * @return Error
	 */
	public static SJctrError parseError(SanDataException e) {
		return new SJctrError(FUNC_COMMON, MODULE_SUPPLIER, MSG_SVP_ERROR);
	}

	@Override
	public String toString() {
		return func + "-" + module + "-" + error;
	}
}
