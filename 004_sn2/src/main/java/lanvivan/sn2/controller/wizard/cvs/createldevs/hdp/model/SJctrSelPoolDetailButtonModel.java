package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrHdpSelectPoolDC;

/**
 * Detail button of the pool selection: shows the properties of the pool selected.
 */
public class SJctrSelPoolDetailButtonModel extends SJctrButtonDataModel {

	public SJctrSelPoolDetailButtonModel() {
		setMessage(SJctrHdpSelectPoolDC.NOTIFY_SELECT_POOL.PUSH_DETAIL);
	}

	@Override
	protected void makeDataObject() {
		setLabel(getComUtility().getGuidance("DETAIL"));
	}
}
