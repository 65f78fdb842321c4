package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrApplyController;

/**
 * Step of Edit Encryption Environmental Settings that synchronizes the number of keys of the disk adapters when encryption is forcibly turned off. The storage system interface has no request
 * of this step, so nothing is sent to the storage system (README).
 */
public class SJctrEditEnviromentalSetNoSetDKAInitAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	@Override
	public ArrayList<?> getSetList() {
		return new ArrayList<Object>();
	}

	@Override
	public int getLeadTime() {
		return 1;
	}
}
