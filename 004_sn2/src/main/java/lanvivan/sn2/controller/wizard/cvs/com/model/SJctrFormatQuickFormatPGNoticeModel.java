/*
 * Builds a notice from a guidance template and the maximum quick-format parity group count once
 * per instance, then returns the cached text on later calls.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.text.MessageFormat;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;

public class SJctrFormatQuickFormatPGNoticeModel extends SJctrSimpleDataModel {
	private static final String GUID_CVS_PREFIX = "CVS";
	private static final String GUID_QF_PG_NOTICE = "DISP_FORMAT_W_TITLE";
	private String notice;

	public SJctrFormatQuickFormatPGNoticeModel() {
		this.notice = "";
	}

	@Override
	public Object getDataObject(SJctrDataObject dataObject) {
		if(this.notice == "") {
			String template = getComUtility().getGuidance(GUID_CVS_PREFIX, GUID_QF_PG_NOTICE);
			int max_pg = SJctrCVSUtility.getMaxQuickFormatPG();
			// MessageFormat fills the template's first placeholder with the count.
			this.notice = MessageFormat.format(template, max_pg);
	    }
		return this.notice;
	}
}
