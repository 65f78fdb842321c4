/*
 * Polls the formatting progress: a nonzero format flag means it is still running; otherwise it
 * finished, with either the device error or 100% and [0, 0].
 */
package lanvivan.client.cvs.com;

import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.dlg.RJCVSProgDlg;
import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;

/**
 * フォーマットの進捗
 */
public class RJCVSProgInf_Format extends RJCVSProgInf {

	public RJCVSProgInf_Format(RJCVSDataSupplier supplier, RJCVSProgDlg ProgDlg) {
		super(supplier, ProgDlg);
	}

	public boolean chkProgress() {
		// A failed query ends polling with the query's own code and detail.
		if (isError(supplier.getFormatProgInf(false))) {
			return true;
		}
		Robj_interface_CVSgetLDEVFormatProgInfo info = supplier.getDataControl().getLDEVFormatProgInfoData();
		iProg = info.getNProg();
		// A nonzero flag keeps polling and shows the reported percentage.
		if (info.getNFormatFlag() != 0) {
			return false;
		}
		// フォーマット終了
		if (info.getNErrCode() != 0) {
			// A device error gives code 3010 with the device's error code as detail, and the
			// percentage stays at the last reported value.
			setErrList(3010, info.getNErrCode());
		} else {
			iProg = 100;
			setErrList(0, 0);
		}
		return true;
	}
}
