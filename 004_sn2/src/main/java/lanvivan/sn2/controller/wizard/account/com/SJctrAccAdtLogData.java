package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Audit log lines of an account operation: a header, a line a detail, a footer, and the texts
 * of a normal end and of an error.
 */
public class SJctrAccAdtLogData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String strHeader = "";
	private List<String> detailList = new ArrayList<String>();
	private String strFooter = "";
	private String strNormalEnd = "";
	private String strError = "";

	public String getStrHeader() {
		return strHeader;
	}

	public void setStrHeader(String strHeader) {
		this.strHeader = strHeader;
	}

	public List<String> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<String> detailList) {
		this.detailList = detailList;
	}

	public String getStrFooter() {
		return strFooter;
	}

	public void setStrFooter(String strFooter) {
		this.strFooter = strFooter;
	}

	public String getStrNormalEnd() {
		return strNormalEnd;
	}

	public void setStrNormalEnd(String strNormalEnd) {
		this.strNormalEnd = strNormalEnd;
	}

	public String getStrError() {
		return strError;
	}

	public void setStrError(String strError) {
		this.strError = strError;
	}
}
