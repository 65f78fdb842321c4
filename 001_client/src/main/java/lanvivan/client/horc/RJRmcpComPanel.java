package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;

/**
 * Common panel of the remote copy screens (tabs and the panels of their dialogs).<br>
 * It keeps the remote copy data control, registers and runs the data renewal requests, and
 * gives the write permission, PP, error end and sort helpers the screens share.
 */
public abstract class RJRmcpComPanel extends RJcTabPanel implements RJRmcpMacro {

	/** true until the first renewal of the shown data has been done */
	public boolean bInitReq = true;

	private RJRmcpDataControl m_RmcpDataCtl = null;

	// trace key of the application (e.g. "[HORC]")
	private String sAPTRCKey = "[RMCP]";

	// registered renewal requests, in order
	private ArrayList m_RenewList = new ArrayList();

	public RJRmcpComPanel() {
		super();
		setLayout(new BorderLayout());
	}

	public RJRmcpComPanel(RJRmcpDataControl dataCtl) {
		this();
		m_RmcpDataCtl = dataCtl;
		if (dataCtl != null) {
			sAPTRCKey = dataCtl.getRmcpGuide().getTRCKey();
		}
	}

	/**
	 * For a panel shown on its own; its remote copy data control is set afterwards.
	 */
	public RJRmcpComPanel(RJDataControl dataCtl) {
		this();
		setDataCtl(dataCtl);
	}

	public RJRmcpDataControl getRmcpDataCtl() {
		return m_RmcpDataCtl;
	}

	public void setRmcpDataCtl(RJRmcpDataControl dataCtl) {
		m_RmcpDataCtl = dataCtl;
	}

	public void setsAPTRCKey(String key) {
		sAPTRCKey = key;
	}

	/**
	 * Registers the requests that renew the shown data.
	 * @return true when the requests are registered
	 */
	public boolean renewData() {
		return true;
	}

	/**
	 * Called by a dialog of this panel when its input ends.
	 * @param enter true: the input was set, false: cancelled
	 */
	public void paramSetEnd(boolean enter) {
	}

	/**
	 * Called by a detail dialog of this panel when it is closed.
	 * @param sts 1: the panel is to be refreshed, 0: not
	 */
	public void dialogEnd(int sts) {
	}

	/**
	 * Stops a running export of this panel.
	 */
	void ExportStop() {
	}

	/**
	 * Registers a renewal request; startAndWaitRenewData sends them in this order.
	 */
	public void entryRenewData(RJRmcpRenewRequest request) {
		m_RenewList.add(request);
	}

	/**
	 * @return the number of registered requests (0: none)
	 */
	public int hasRenewData() {
		return m_RenewList.size();
	}

	/**
	 * Sends the registered requests one by one and waits for each. The results of the index and
	 * detail requests go into the remote copy data control. On an error its message is shown,
	 * the remaining requests are dropped and false is returned; the end status stays in the data
	 * control.
	 */
	public boolean startAndWaitRenewData() {
		while (!m_RenewList.isEmpty()) {
			RJRmcpRenewRequest request = (RJRmcpRenewRequest) m_RenewList.remove(0);
			boolean ok = request.requestToDC(getDataCtl(), this);
			if (request.isNewSeq()) {
				if (!ok) {
					m_RenewList.clear();
					RJDataException ex = request.getRJDataException();
					putLog(sAPTRCKey, "startAndWaitRenewData()", "request failed: " + ex, 0);
					if (ex != null) {
						showError(getMsg(ex.getErrPart(), ex.getErrCode()));
					}
					return false;
				}
				if (m_RmcpDataCtl != null) {
					m_RmcpDataCtl.setResourceObject(request);
				}
				continue;
			}
			if (!ok) {
				continue;
			}
			int[] status = waitDataGet();
			if (status[0] != 0) {
				m_RenewList.clear();
				putLog(sAPTRCKey, "startAndWaitRenewData()", "error " + status[0] + "," + status[1], 0);
				showError(getMsg(status[0], status[1]));
				return false;
			}
		}
		return true;
	}

	private void showError(RJDataMsg msg) {
		Object[] options = { RJRmcpGuide.cmdOK.getGuidance() };
		RJComDialog.show(this, msg, 0, options, options[0]);
		endRequest(msg.getErrorLevel());
	}

	/**
	 * Checks the end status of the last request of the data control. A failed request shows its
	 * message.
	 * @param mode 0: after a failed request, 1: after a request whose result is read next
	 * @return 0: normal end, else the function number of the error
	 */
	public int postProcess(int mode) {
		ArrayList sts = getDataCtl().getEndStatus();
		int func = ((Integer) sts.get(0)).intValue();
		int code = ((Integer) sts.get(1)).intValue();
		if (func == 0) {
			return 0;
		}
		putLog(sAPTRCKey, "postProcess(" + mode + ")", "error " + func + "," + code, 0);
		showError(getMsg(func, code));
		return func;
	}

	/**
	 * @return true when the last request of the data control ended normally
	 */
	public boolean checkEndStatus() {
		ArrayList sts = getDataCtl().getEndStatus();
		return ((Integer) sts.get(0)).intValue() == 0;
	}

	/**
	 * @return 1: the tab may be changed now (modify mode and write permission), 0: not
	 */
	public int hasWritePermission(int func, int tab) {
		if (getDataCtl().getViewModifyStatus() != 1) {
			return 0;
		}
		return RJcTabID.hasWritePermission(func, tab) ? 1 : 0;
	}

	public boolean isPPInstalled(String ppName) {
		if (ppName == null) {
			return false;
		}
		return getDataCtl().getPPKeyData().CheckPP(ppName);
	}

	/**
	 * The data control reports no script state, so no script is ever running.
	 */
	public boolean isScriptActive() {
		return false;
	}

	public void scriptTerminate() {
	}

	/**
	 * An unexpected exception ends the panel as a server error does.
	 */
	public void ExceptionProcess(Exception e) {
		e.printStackTrace();
		putLog(sAPTRCKey, "ExceptionProcess()", e.toString(), 0);
		setEnabledTopFrame(true);
		superEnd(0);
	}

	public void openProgress() {
		waitCursor();
	}

	public void closeProgress() {
		defCursor();
	}

	/**
	 * A click on a table header sorts the table by that column.
	 */
	void tbl_mouseClicked(MouseEvent e) {
		if (!(e.getSource() instanceof JTableHeader)) {
			return;
		}
		JTable table = ((JTableHeader) e.getSource()).getTable();
		int col = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));
		if (e.getClickCount() == 1 && col != -1) {
			new RJComTableSorterEx(table, true).Sort(col);
		}
	}

	/**
	 * Shows the end message of an apply.
	 * @param msg the message of the apply, null for the common end message
	 */
	public void putApplyMSG(RJDataMsg msg) {
		if (msg == null) {
			showApplyEndMsg();
			return;
		}
		Object[] options = { RJRmcpGuide.cmdOK.getGuidance() };
		RJComDialog.show(this, msg, 0, options, options[0]);
	}
}
