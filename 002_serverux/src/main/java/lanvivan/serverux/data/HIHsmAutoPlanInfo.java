package lanvivan.serverux.data;

import java.util.Date;

/**
 * Settings of the automatic migration plan: whether it runs, how the plan is made (kind and date
 * parameter), the sampling term and the number of samplings.
 */
public class HIHsmAutoPlanInfo extends MonitorInfo {

	public boolean bExecuteSwitch;
	public int iCreateKind;
	public int iDateParameter;
	public int iSamplingCount;
	public Date dateStartDate;
	public Date dateEndDate;

	public boolean getExecuteSwitch() {
		return bExecuteSwitch;
	}

	public int getCreateKind() {
		return iCreateKind;
	}

	public int getDateParameter() {
		return iDateParameter;
	}

	public int getSamplingCount() {
		return iSamplingCount;
	}

	public Date getStartDate() {
		return dateStartDate;
	}

	public Date getEndDate() {
		return dateEndDate;
	}
}
