/*
 * Sends the volumes the wizard prepared to the SVP as one add volume request and makes the first
 * failing volume's result code the task error. The lead time grows with the number of volumes.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDAddVolumeForEXDUP;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXDUP_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXDUP_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;

/**
 * Adds the external volumes: one add volume request (unified provisioning) with every volume. A
 * volume the SVP could not add makes the task fail with its result code.
 */
public class SJctrAddExtVolsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private static final int VOLUME_SETTIME = 10;

	private final List<EXDAddVolumeForEXDUP> addVolumeList = new ArrayList<EXDAddVolumeForEXDUP>();

	/**
	 * Copies the entries and clears the list first, so a later call replaces the list instead of
	 * appending to it.
	 */
	public void setApplyList(List<EXDAddVolumeForEXDUP> list) {
		addVolumeList.clear();
		addVolumeList.addAll(list);
	}

	@Override
	public ArrayList<?> getSetList() {
		EXDsetAddVolumeForEXDUP_IN input = new EXDsetAddVolumeForEXDUP_IN();
		for (EXDAddVolumeForEXDUP add : addVolumeList) {
			input.setAddVolume(add);
		}
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(input);
		return setList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		if (resultObject instanceof EXDsetAddVolumeForEXDUP_OUT) {
			for (EXDAddVolumeForEXDUP add : ((EXDsetAddVolumeForEXDUP_OUT) resultObject).getAllAddVolumeForEXD()) {
				// Only the first nonzero result is reported; a reply of another type keeps
				// whatever the base class set.
				if (add.getResult() != 0) {
					setError(new SJctrError(SJctrUvmMsgCodeDef.FUNC_UVM, SJctrUvmMsgCodeDef.MODULE_CONTROLLER, add.getResult()));
					return;
				}
			}
		}
	}

	@Override
	public int getLeadTime() {
		// Counts at least one volume: 3 volumes give 30, and none give 10.
		return VOLUME_SETTIME * Math.max(1, addVolumeList.size());
	}
}
