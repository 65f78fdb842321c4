package lanvivan.sn2.flexbridge;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Runs one request of the bridge in the user session, so that the bridge can answer before it
 * ends and give its result to a later post with the same bridge ID.
 */
public class SJflbThread extends Thread {

	private final SJbaseUserSessionInterface userSession;
	private final SJctrRequestDataObject request;

	private volatile boolean end = false;
	private SJctrRequestDataObject result = null;
	private Exception error = null;

	public SJflbThread(SJbaseUserSessionInterface userSession, SJctrRequestDataObject request) {
		this.userSession = userSession;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			result = userSession.post(request);
		} catch (Exception e) {
			SJcLogUty.getLogger("SN_FlexBridge.log").info("FlexBridge", "Thread", "FAILURE_END",
					"dataObj:" + request.getData(SJflbFlexBridge.BRIDGE_ID), e);
			error = e;
		} finally {
			end = true;
		}
	}

	/**
	 * @return true when the request has ended
	 */
	public boolean endCheck() {
		return end;
	}

	/**
	 * @return the result of the ended request
	 * @throws SJcException the error of the request
	 */
	public SJctrRequestDataObject getResult() throws SJcException {
		if (error instanceof SJcException) {
			throw (SJcException) error;
		}
		if (error != null) {
			throw new SJflbException();
		}
		return result;
	}
}
