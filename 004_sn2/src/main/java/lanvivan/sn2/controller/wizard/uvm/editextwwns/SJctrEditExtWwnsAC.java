package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.serverux.dataimpl.EXDsetTargetPort;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_IN;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;

/**
 * Sets the queue depth, I/O time-out and path blockade watch of target ports: one WWN parameter
 * change with every port. A port the SVP could not change makes the task fail with its result
 * code.
 */
public class SJctrEditExtWwnsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private static final int PORT_SETTIME = 5;

	private final List<EXDTargetPort_Fiber> targetPortList = new ArrayList<EXDTargetPort_Fiber>();

	/**
	 * @param list the target ports with their new values
	 */
	public void setApplyList(List<EXDTargetPort_Fiber> list) {
		targetPortList.clear();
		targetPortList.addAll(list);
	}

	@Override
	public ArrayList<?> getSetList() {
		EXDsetWWNParameter_IN input = new EXDsetWWNParameter_IN();
		for (EXDTargetPort_Fiber port : targetPortList) {
			input.setWWNParameter(new EXDsetTargetPort(port));
		}
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(input);
		return setList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		if (resultObject instanceof EXDsetWWNParameter_OUT) {
			for (EXDsetTargetPort port : ((EXDsetWWNParameter_OUT) resultObject).getAllWWNParameter()) {
				if (port.getResult() != 0) {
					setError(new SJctrError(SJctrUvmMsgCodeDef.FUNC_UVM, SJctrUvmMsgCodeDef.MODULE_CONTROLLER, port.getResult()));
					return;
				}
			}
		}
	}

	@Override
	public int getLeadTime() {
		return PORT_SETTIME * Math.max(1, targetPortList.size());
	}
}
