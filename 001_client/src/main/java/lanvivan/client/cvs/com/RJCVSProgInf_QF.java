/*
 * Polls quick-format progress: flag 1 keeps polling, and any other flag value is taken as success
 * at 100%.
 */
package lanvivan.client.cvs.com;

import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.dlg.RJCVSProgDlg;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;

/**
 * クイックフォーマットの進捗
 */
public class RJCVSProgInf_QF extends RJCVSProgInf {

	public RJCVSProgInf_QF(RJCVSDataSupplier supplier, RJCVSProgDlg ProgDlg) {
		super(supplier, ProgDlg);
	}

	public boolean chkProgress() {
		// A failed query ends polling with the query's own code and detail.
		if (isError(supplier.getQFProgInf(false))) {
			return true;
		}
		Robj_interface_CVSgetPreQuickFormatProgInfo info = supplier.getDataControl().getPreQuickFormatProgInfoData();
		// Set before the flag check, so the running percentage is shown while the flag stays 1.
		iProg = info.getIProg();
		// フラグ1がクイックフォーマット中
		if (info.getIQFormatFlag() == 1) {
			return false;
		}
		// No device error code is read here, so every ended quick format reports [0, 0].
		iProg = 100;
		setErrList(0, 0);
		return true;
	}
}
