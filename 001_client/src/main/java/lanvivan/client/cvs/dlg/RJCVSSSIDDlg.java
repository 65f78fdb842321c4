/*
 * Dialog step that lists each SSID boundary from the make data's SSID_NOTSET list, with an
 * editable SSID column, and checks the hex values typed in. If every row passes, it writes the
 * values into the RJCVS_SetSSID entries. Rows are added in list order, so row i always edits entry
 * i. Next moves the dialog status to 4 or 5, and Back moves it to 2.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.cvs.data.RJCVS_SetSSID;

/**
 * SSIDのないSSID境界に作成するLDEVのSSIDを設定するダイアログ
 */
public class RJCVSSSIDDlg extends RJCVSDlg implements RJCVSMacro {

	/** SSIDの範囲 */
	static final int MIN_SSID = 0x0004;
	static final int MAX_SSID = 0xFFFE;

	/** SSIDを設定するSSID境界 (RJCVS_SetSSID) */
	private ArrayList SSIDList;

	private JTable SSIDTbl;

	private DefaultTableModel TblModel;

	public RJCVSSSIDDlg(Frame owner, String title, RJCVSMakeData makeData) {
		super(owner, 420, 300, title, makeData);
		try {
			jbInit();
			super.init(owner);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void jbInit() {
		SSIDList = getMakeData().getSSID_NOTSET();

		TblModel = new DefaultTableModel(new Object[] {
				RJcGuide.text("COMMON/LDKC_CU_LDEV"), RJcGuide.text("CVS/SSID") }, 0) {
			// Only the SSID column is editable; the boundary text is display only.
			public boolean isCellEditable(int row, int column) {
				return column == 1;
			}
		};
		for (int i = 0; i < SSIDList.size(); i++) {
			RJCVS_SetSSID ssid = (RJCVS_SetSSID)SSIDList.get(i);
			// The SSID cell starts empty, so a row left unedited fails parsing in NextInformation
			// and blocks the step.
			TblModel.addRow(new Object[] {
					RJComUty.itoh(ssid.getILDKC(), 2) + ":" + RJComUty.itoh(ssid.getICU(), 2) + ":"
					+ RJComUty.itoh(ssid.getIStartLDEV(), 2) + " - " + RJComUty.itoh(ssid.getIEndLDEV(), 2), "" });
		}
		SSIDTbl = new JTable(TblModel);

		JPanel centerPanel = getComPanel();
		centerPanel.add(getJVDEVPanel(), BorderLayout.NORTH);
		centerPanel.add(new JScrollPane(SSIDTbl), BorderLayout.CENTER);

		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(getBackBtn());
		btnPanel.add(getNextBtn());
		btnPanel.add(getCancelBtn());

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getJTitlePanel(), BorderLayout.NORTH);
		getContentPane().add(centerPanel, BorderLayout.CENTER);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);
	}

	/**
	 * 入力したSSIDを設定する。
	 * 16進数でない、範囲外、使用中、重複したSSIDがあれば設定しない。
	 */
	public boolean NextInformation() {
		// Ends an edit that is still open so the last typed value is in the model before it is
		// read.
		if (SSIDTbl.isEditing()) {
			SSIDTbl.getCellEditor().stopCellEditing();
		}
		// Indexed by SSID value, true where that SSID is already in use on the device.
		boolean[] used = getMakeData().getSupplier().getM_bSSID();
		int[] values = new int[SSIDList.size()];
		for (int i = 0; i < values.length; i++) {
			try {
				// Blank or non-hex text such as "1G" becomes -1, which the range check then
				// rejects.
				values[i] = Integer.parseInt(((String)TblModel.getValueAt(i, 1)).trim(), 16);
			} catch (NumberFormatException e) {
				values[i] = -1;
			}
			boolean bDup = false;
			// Compares only with earlier rows, so for rows "10" and "10" the second row is the one
			// flagged.
			for (int j = 0; j < i; j++) {
				bDup |= values[j] == values[i];
			}
			// The range tests come before used[values[i]], so -1 or an over-range value is
			// rejected before it can index the array. The first bad row shows error 5031 and gets
			// the selection, and nothing is written.
			if (values[i] < MIN_SSID || values[i] > MAX_SSID || used[values[i]] || bDup) {
				RJCVSComUty.showErrMsg(this, 5031);
				SSIDTbl.changeSelection(i, 1, false, false);
				return false;
			}
		}
		// Writes only after every row has passed, so a rejected input leaves all entries
		// unchanged.
		for (int i = 0; i < values.length; i++) {
			((RJCVS_SetSSID)SSIDList.get(i)).setSSID(values[i]);
		}
		// アトリビュート詳細ダイアログが表示できる場合は、アトリビュート詳細へ
		if (isAttrDlgShow()) {
			super.setIDlgStatus(4);
		} else {
			super.setIDlgStatus(5);
		}
		return true;
	}

	/**
	 * 戻るボタン押下 : LDEV番号の設定へ
	 */
	public void BackInformation() {
		super.setIDlgStatus(2);
	}
}
