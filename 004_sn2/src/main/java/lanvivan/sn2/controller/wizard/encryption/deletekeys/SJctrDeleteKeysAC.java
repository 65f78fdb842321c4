package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;

/**
 * Apply controller of Delete Keys. The storage system interface has no request that deletes encryption keys
 * of the storage system by key number, so nothing is sent to the storage system (README).
 */
public class SJctrDeleteKeysAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private List<?> applyList = new ArrayList<Object>();

	/** The keys to delete (SJctrDelEncDetail). */
	public void setApplyList(List<?> applyList) {
		this.applyList = (applyList == null) ? new ArrayList<Object>() : applyList;
	}

	@Override
	public ArrayList<?> getSetList() {
		return new ArrayList<Object>();
	}

	@Override
	public int getLeadTime() {
		return applyList.size() + 1;
	}
}
