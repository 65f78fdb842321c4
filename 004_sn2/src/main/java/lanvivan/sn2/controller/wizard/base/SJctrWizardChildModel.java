package lanvivan.sn2.controller.wizard.base;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * The page shown in the wizard window: the display of the current wizard page.
 */
public class SJctrWizardChildModel extends SJctrSimpleDataModel {

	/** Display of the current page */
	public static final String KEY_DISP = "COM_DISP";

	private SJctrRelatedDispDataObject nowDisp = null;

	public SJctrWizardChildModel() {
		super();
	}

	/**
	 * Show a page.
	 * @param related Display of the page (null: none)
	 */
	public void setNextDisp(SJctrRelatedDispDataObject related) {
		this.nowDisp = related;
		SJctrRelatedDispDataObject disp = null;
		if (related != null) {
			disp = new SJctrRelatedDispDataObject(related.uId(), related.dispId());
		}
		getManageData().setData(KEY_DISP, disp);
		setDirty();
	}

	public SJctrRelatedDispDataObject getNowDisp() {
		return nowDisp;
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		// the page is chosen by the wizard, not by the front end
	}
}
