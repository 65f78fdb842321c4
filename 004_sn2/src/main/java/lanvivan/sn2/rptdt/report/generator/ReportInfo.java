package lanvivan.sn2.rptdt.report.generator;

/**
 * A report of the menu: its link text and its ReportFramesetHTML file name.
 */
public class ReportInfo {

	private final String menuLinkStr;

	private final String reportFramesetHtmlFileName;

	public ReportInfo(String menuLinkStr, String reportFramesetHtmlFileName) {
		this.menuLinkStr = menuLinkStr;
		this.reportFramesetHtmlFileName = reportFramesetHtmlFileName;
	}

	public String getMenuLinkStr() {
		return menuLinkStr;
	}

	public String getReportFramesetHtmlFileName() {
		return reportFramesetHtmlFileName;
	}
}
