/*
 * Each setter only records one kind of request, and a later setter replaces an earlier one.
 * requestToDC turns the recorded kind into the matching RJDataControl call.
 */
package lanvivan.client.prm;

import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;

/**
 * パーティション画面のデータ再取得要求を1件保持する。<br>
 * 要求メソッドで要求を記録し、requestToDCでデータ制御クラスへ送る。
 * 後から設定した要求が前の要求を上書きする。
 */
public class RJPrmRenewRequest {

	private static final int RENEWREQ_getPRMClass = 1;
	private static final int RENEWREQ_getPRMProgressStatus = 2;
	private static final int RENEWREQ_getPRMUsableID = 3;
	private static final int RENEWREQ_getAllPGNum = 4;

	/**
	 * -1 means no kind has been set; requestToDC then sends nothing and returns false.
	 */
	private int infID = -1;

	public void getPRMClass() {
		infID = RENEWREQ_getPRMClass;
	}

	public void getPRMProgressStatus() {
		infID = RENEWREQ_getPRMProgressStatus;
	}

	public void getPRMUsableID() {
		infID = RENEWREQ_getPRMUsableID;
	}

	public void getAllPGNum() {
		infID = RENEWREQ_getAllPGNum;
	}

	/**
	 * 設定済みの要求を送る（データ制御の終了は待たない）
	 * @return 要求を送った場合true
	 */
	public boolean requestToDC(RJDataControl dc, RJComPanel panel) {
		boolean retVal = true;
		panel.waitCtl();
		switch (infID) {
		case RENEWREQ_getPRMClass:
			dc.getPRMClass();
			break;
		case RENEWREQ_getPRMProgressStatus:
			dc.getPRMProgressStatus();
			break;
		case RENEWREQ_getPRMUsableID:
			dc.getPRMUsableID();
			break;
		case RENEWREQ_getAllPGNum:
			dc.getAllPGNum();
			break;
		default:
			retVal = false;
			break;
		}
		return retVal;
	}
}
