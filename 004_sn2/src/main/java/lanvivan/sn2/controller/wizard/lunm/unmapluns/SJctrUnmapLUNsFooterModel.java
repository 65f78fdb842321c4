package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * Footer of the unmap LUNs page; the LDEVs whose LU paths are all deleted may be shredded next.
 */
public class SJctrUnmapLUNsFooterModel extends SJctrFooterDataModel {

	public SJctrUnmapLUNsFooterModel() {
		super();
		initNextTask(new SJctrActionDefine[] { SJctrActionDefine.ACT_SHREDLDEV });
	}
}
