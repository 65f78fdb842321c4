/*
 * Sends one EXDsetAlternatePath_IN carrying every alternate path given to setApplyList, then
 * checks the per-path results in the reply. setApplyList must run before getSetList and
 * setApplyResult, because both read the list it fills.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDAlternatePath;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_IN;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;

/**
 * Sets the new paths of a path group: one alternate path change with every volume of the group. A
 * volume the SVP could not change makes the task fail with its result code.
 */
public class SJctrEditExtPathGrpsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/**
	 * Lead time unit per path. Example: 3 paths give 15, and an empty list still gives 5 because
	 * of the max with 1.
	 */
	private static final int VOLUME_SETTIME = 5;

	private final List<EXDAlternatePath> alternatePathList = new ArrayList<EXDAlternatePath>();

	public void setApplyList(List<EXDAlternatePath> list) {
		// Clearing first makes a second call replace the list rather than append to it.
		alternatePathList.clear();
		alternatePathList.addAll(list);
	}

	@Override
	public ArrayList<?> getSetList() {
		EXDsetAlternatePath_IN input = new EXDsetAlternatePath_IN();
		for (EXDAlternatePath path : alternatePathList) {
			input.setAlternatePath(path);
		}
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(input);
		return setList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		if (resultObject instanceof EXDsetAlternatePath_OUT && !alternatePathList.isEmpty()) {
			// Results are read only for the path group of the first entry.
			int pathGroupId = alternatePathList.get(0).getVpg().referPathGroupId();
			for (EXDAlternatePath path : ((EXDsetAlternatePath_OUT) resultObject).getAllAlternatePath(pathGroupId)) {
				// The first non-zero result stops the check and becomes the error's code. Later
				// paths are not examined.
				if (path.getResult() != 0) {
					setError(new SJctrError(SJctrUvmMsgCodeDef.FUNC_UVM, SJctrUvmMsgCodeDef.MODULE_CONTROLLER, path.getResult()));
					return;
				}
			}
		}
	}

	@Override
	public int getLeadTime() {
		return VOLUME_SETTIME * Math.max(1, alternatePathList.size());
	}
}
