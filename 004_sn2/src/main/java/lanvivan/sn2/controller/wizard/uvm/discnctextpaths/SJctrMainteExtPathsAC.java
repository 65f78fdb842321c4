/*
 * Builds one request with every path and reads the per-path results back. The constructor flag
 * picks the disconnect or reconnect request type. setApplyList must run before getSetList and
 * getLeadTime, since both work from the copied list.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetPathOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetPathOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetPhysicalPath;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_IN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;

/**
 * Disconnects external paths, or checks and reconnects them: one path operation with every path.
 * A path the SVP could not operate on makes the task fail with its result code.
 */
public class SJctrMainteExtPathsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/**
	 * Lead time for each path: 3 paths give 15, and an empty list still gives 5 because of
	 * Math.max.
	 */
	private static final int PATH_SETTIME = 5;

	private final boolean disconnect;

	private final List<EXDPhysicalPath> pathList = new ArrayList<EXDPhysicalPath>();

	/**
	 * @param disconnect true: disconnect the paths; false: reconnect them
	 */
	public SJctrMainteExtPathsAC(boolean disconnect) {
		this.disconnect = disconnect;
	}

	public void setApplyList(List<EXDPhysicalPath> list) {
		// Clearing first makes each call replace the paths instead of adding to them.
		pathList.clear();
		pathList.addAll(list);
	}

	@Override
	public ArrayList<?> getSetList() {
		EXDsetPathOperation_IN input = disconnect ? new EXDsetDisconnectPath_IN() : new EXDsetReconnectPath_IN();
		for (EXDPhysicalPath path : pathList) {
			input.setPathOperation(new EXDsetPhysicalPath(path));
		}
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(input);
		return setList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// The check stops at the first path with a non-zero result, and that code becomes the
		// error; later paths are not examined. A result of any other type skips the per-path
		// check.
		super.setApplyResult(resultObject);
		if (resultObject instanceof EXDsetPathOperation_OUT) {
			for (EXDsetPhysicalPath path : ((EXDsetPathOperation_OUT) resultObject).getAllPathOperation()) {
				if (path.getResult() != 0) {
					setError(new SJctrError(SJctrUvmMsgCodeDef.FUNC_UVM, SJctrUvmMsgCodeDef.MODULE_CONTROLLER, path.getResult()));
					return;
				}
			}
		}
	}

	@Override
	public int getLeadTime() {
		return PATH_SETTIME * Math.max(1, pathList.size());
	}
}
