/*
 * A check box that posts CHANGE_DM to the page on every change of its check, whether checked or
 * cleared; isDM reads the current check.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

/**
 * Whether the LDEVs to create are data direct mapped volumes.
 */
public class SJctrCreateLDEVsDmDataModel extends SJctrCheckBoxDataModel {

	public SJctrCreateLDEVsDmDataModel() {
		// Unlike the emulation type combo, no isSelect test is made, so clearing the box posts
		// too.
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_DM);
			}
		});
	}

	public boolean isDM() {
		return isSelect();
	}
}
