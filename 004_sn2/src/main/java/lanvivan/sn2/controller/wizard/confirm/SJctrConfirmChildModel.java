package lanvivan.sn2.controller.wizard.confirm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * The confirm displays of the sub wizards shown on the confirm page, in the order they were added.
 */
public class SJctrConfirmChildModel extends SJctrSimpleDataModel {

	private final List<SJctrRelatedDispDataObject> relatedList = new ArrayList<SJctrRelatedDispDataObject>();

	public SJctrConfirmChildModel() {
		super();
	}

	public void addConfirmDataController(SJctrRelatedDispDataObject related) {
		relatedList.add(related);
		setDirty();
	}

	/**
	 * Close every confirm display and forget it.
	 */
	public void removeAllConfirmDataController() {
		SJctrUserController uc = getOwner();
		if (uc != null) {
			for (SJctrRelatedDispDataObject related : relatedList) {
				uc.removeRelatedDispData(related.uId());
			}
		}
		relatedList.clear();
		setDirty();
	}

	/**
	 * Roll back every confirm display.
	 */
	public void rollbackAllConfirmDataController() {
		SJctrUserController uc = getOwner();
		if (uc == null) {
			return;
		}
		for (SJctrRelatedDispDataObject related : relatedList) {
			SJctrDataController dc = uc.getDataController(related);
			if (dc instanceof SJctrConfirmDataController) {
				((SJctrConfirmDataController) dc).rollback();
			}
		}
	}

	private SJctrUserController getOwner() {
		SJctrDataController dc = getDataController();
		return (dc == null) ? null : dc.getOwner();
	}

	/**
	 * Return the confirm displays.
	 * @return Displays, in the order they were added
	 */
	@Override
	public List<SJctrRelatedDispDataObject> getDataObject(SJctrDataObject input) {
		return new ArrayList<SJctrRelatedDispDataObject>(relatedList);
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		// the confirm displays are chosen by the wizard, not by the front end
	}
}
