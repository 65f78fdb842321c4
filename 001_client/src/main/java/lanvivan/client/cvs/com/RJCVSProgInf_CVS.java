/*
 * Polls the progress of a CVS apply, then checks whether the apply has ended; a failure in either
 * query ends polling, and a nonzero end value gives 100% with status [0, 0].
 */
package lanvivan.client.cvs.com;

import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.dlg.RJCVSProgDlg;

/**
 * CVS申請(CVSApplyStart)の進捗と終了確認
 */
public class RJCVSProgInf_CVS extends RJCVSProgInf {

	public RJCVSProgInf_CVS(RJCVSDataSupplier supplier, RJCVSProgDlg ProgDlg) {
		super(supplier, ProgDlg);
	}

	public boolean chkProgress() {
		// A failed progress query ends polling with the query's own code and detail.
		if (isError(supplier.getProgInf(false))) {
			return true;
		}
		// The percentage is read from the data control after the query above fills it.
		iProg = supplier.getDataControl().getCVSProgInf();

		// Checked after the progress is read, so the last percentage is kept even when the end
		// check fails.
		if (isError(supplier.CVSApplyEndCheck(false))) {
			return true;
		}
		if (supplier.getDataControl().getCVSEnd() != 0) {
			iProg = 100;
			setErrList(0, 0);
			return true;
		}
		return false;
	}
}
