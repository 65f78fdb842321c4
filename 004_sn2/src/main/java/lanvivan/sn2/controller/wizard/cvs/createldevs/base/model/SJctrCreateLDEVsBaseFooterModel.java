package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * Footer of the Create LDEVs page; the LDEVs created may be mapped to LUNs next.
 */
public class SJctrCreateLDEVsBaseFooterModel extends SJctrFooterDataModel {

	public SJctrCreateLDEVsBaseFooterModel() {
		super();
		initNextTask(new SJctrActionDefine[] { SJctrActionDefine.ACT_MAPLUN });
	}
}
