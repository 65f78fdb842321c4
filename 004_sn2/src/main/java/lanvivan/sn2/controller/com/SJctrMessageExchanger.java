package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * Turns an exception of the lower layers (data supplier, model) into the one shown to the user;
 * one without a message becomes the unexpected error 201-22-107001.
 */
public class SJctrMessageExchanger {
	private static final String FUNC_CONTROLLER = "201";
	private static final String MODULE_CONTROLLER = "22";
	private static final String MSG_UNEXPECTED = "107001";

	private SJctrMessageExchanger() {
	}

	public static SJcException exchange(SJcException e) {
		SJcMessage msg = (e == null) ? null : e.getMsg();
		SJcException ret;
		if (msg == null) {
			ret = new SJcException(e, FUNC_CONTROLLER, MODULE_CONTROLLER, MSG_UNEXPECTED);
		} else {
			ret = new SJcException(e, msg.getFunctionID(), msg.getModuleID(), msg.getMsgID());
			ret.getMsg().setMsg_argument(msg.getMsg_argument());
			ret.getMsg().setMeansure_argument(msg.getMeansure_argument());
		}
		if (e != null) {
			ret.setErrDisp(e.getErrDisp());
		}
		return ret;
	}
}
