package lanvivan.sn2.rptdt.exception;

/**
 * A failure of the report generation: the ReportFramesetHTML file name of the report that failed
 * and its status code (shown on the error page).
 */
public class SJdtRPTDTException extends Exception {

	private static final long serialVersionUID = 1L;

	private String reportFileName = null;

	private String reportStatus = null;

	/** A null message takes the cause's. */
	public SJdtRPTDTException(Throwable cause, String message, String reportFileName, String reportStatus) {
		super((message == null && cause != null) ? cause.toString() : message, cause);
		this.reportFileName = reportFileName;
		this.reportStatus = reportStatus;
	}

	public void setReportStatus(String reportFileName, String reportStatus) {
		this.reportFileName = reportFileName;
		this.reportStatus = reportStatus;
	}

	public String getReportStatus() {
		return reportStatus;
	}

	public String getReportFileName() {
		return reportFileName;
	}
}
