/*
 * Polls shredding progress from the first status entry, derives the percentage from the processed
 * and maximum counts, and treats statuses 0, 11 and 12 as ended.
 */
package lanvivan.client.cvs.com;

import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.dlg.RJCVSProgDlg;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;

/**
 * シュレッディングの進捗
 */
public class RJCVSProgInf_Shredding extends RJCVSProgInf {

	public RJCVSProgInf_Shredding(RJCVSDataSupplier supplier, RJCVSProgDlg ProgDlg) {
		super(supplier, ProgDlg);
	}

	public boolean chkProgress() {
		if (isError(supplier.getShreddProgInf(false))) {
			return true;
		}
		// Only element 0 is used, so the status array must have at least one entry.
		Robj_interface_DKCgetShreddingStatus sh = supplier.getDataControl().getShreddingStatusData()[0];
		if (sh.getNProcMax() > 0) {
			// Integer percentage, for example 30 of 120 gives 25; when the maximum is 0 the
			// previous value is kept, which avoids dividing by zero.
			iProg = sh.getNProcNum() * 100 / sh.getNProcMax();
		}
		// ステータス0,11,12以外はシュレッディング中
		if (sh.getNStatus() != 0 && sh.getNStatus() != 11 && sh.getNStatus() != 12) {
			return false;
		}
		// A device error gives code 3010 with the device's error code as detail; otherwise the
		// result is 100% and [0, 0].
		if (sh.getNErrorCode() != 0) {
			setErrList(3010, sh.getNErrorCode());
		} else {
			iProg = 100;
			setErrList(0, 0);
		}
		return true;
	}
}
