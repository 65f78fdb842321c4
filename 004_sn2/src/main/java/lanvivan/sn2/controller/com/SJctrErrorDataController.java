package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * Message dialog that lists the rows in error in a table: setParameter(table model, error list
 * [, comparator]) builds the table, getRepresentativeError picks the error shown as the message.
 */
public class SJctrErrorDataController extends SJctrMessageDataController {
	private static final int ERR_UNEXPECTED = 107001;
	private static final int MODULE_CONTROLLER = 22;

	public SJctrErrorDataController() throws SJcException {
		super();
	}

	@Override
	public void setParameter(Object... args) {
		setErrColumnOnlyTableParam(args);
	}

	public SJctrError getRepresentativeError(List<SJctrErrorColumnData> errList) {
		int func = 201;
		if (errList != null && errList.size() > 0 && errList.get(0).getError() != null) {
			func = errList.get(0).getError().getFunc();
		}
		return getRepresentativeError(errList, func);
	}

	/**
	 * The first error of the list becomes the message; with none, the unexpected error 107001 of the
	 * function.
	 */
	public SJctrError getRepresentativeError(List<SJctrErrorColumnData> errList, int func) {
		SJctrError ret = null;
		if (errList != null) {
			for (SJctrErrorColumnData data : errList) {
				if (data != null && data.getError() != null) {
					ret = data.getError();
					break;
				}
			}
		}
		if (ret == null) {
			ret = new SJctrError(func, MODULE_CONTROLLER, ERR_UNEXPECTED);
		}
		setMessage(new SJcMessage(Integer.toString(ret.getFunc()), Integer.toString(ret.getModule()),
				Integer.toString(ret.getError())));
		return ret;
	}
}
