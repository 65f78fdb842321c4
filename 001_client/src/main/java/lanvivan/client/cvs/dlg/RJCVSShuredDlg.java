/*
 * Dialog that edits the shredding write patterns of an RJCVSShuredMakeData. It loads the saved
 * patterns into a list, adds checked patterns typed in the field, and removes selected ones. On OK
 * it stores the list back. All edits stay in the list model, and only OKInformation writes to the
 * make data.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSShuredMakeData;

/**
 * シュレッディングの書き込みパターンを設定するダイアログ
 */
public class RJCVSShuredDlg extends RJCVSDlg implements RJCVSMacro {

	private RJCVSShuredMakeData SHMakeData;

	private DefaultListModel ListModel = new DefaultListModel();

	private JList PatternList = new JList(ListModel);

	private JTextField PatternField = new JTextField(16);

	public RJCVSShuredDlg(Frame owner, RJCVSShuredMakeData SHMakeData) {
		// Passes null as the make data because this dialog works on its own RJCVSShuredMakeData.
		super(owner, 360, 300, RJcGuide.text("CVS/SHREDPARAM"), null);
		this.SHMakeData = SHMakeData;
		try {
			jbInit();
			super.init(owner);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void jbInit() {
		String[] data = SHMakeData.getSetData();
		for (int i = 0; i < data.length; i++) {
			ListModel.addElement(data[i]);
		}

		JPanel inputPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		inputPanel.add(PatternField);
		inputPanel.add(getSetBtn());
		inputPanel.add(getDelBtn());

		JPanel centerPanel = getComPanel();
		centerPanel.add(new JScrollPane(PatternList), BorderLayout.CENTER);
		centerPanel.add(inputPanel, BorderLayout.SOUTH);

		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(getOKBtn());
		btnPanel.add(getCancelBtn());

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getJTitlePanel(), BorderLayout.NORTH);
		getContentPane().add(centerPanel, BorderLayout.CENTER);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);
	}

	/**
	 * 入力したパターンを追加する (16進数以外、奇数桁、最大数超過は受け付けない)
	 */
	public void Set_Click() {
		// Trims and upper-cases the text before checking and storing it, so "ab" is stored as
		// "AB".
		String pattern = PatternField.getText().trim().toUpperCase();
		// Also refused once the list already holds MAX_COUNT patterns; the field keeps its text
		// after an error.
		if (!RJCVSShuredMakeData.chkPattern(pattern) || ListModel.size() >= RJCVSShuredMakeData.MAX_COUNT) {
			RJCVSComUty.showErrMsg(this, 5031);
			return;
		}
		ListModel.addElement(pattern);
		PatternField.setText("");
	}

	/**
	 * 選択したパターンを削除する
	 */
	public void Del_Click() {
		int[] sel = PatternList.getSelectedIndices();
		// Removes from the highest selected index down so each removal leaves the lower indexes
		// still to remove in place. Going forward with selection 1 and 3 would remove 1 and then
		// the former 4.
		for (int i = sel.length - 1; i >= 0; i--) {
			ListModel.remove(sel[i]);
		}
	}

	/**
	 * 設定したパターンを保存する
	 */
	public boolean OKInformation() {
		// Copies the model into a new array in list order and replaces the saved patterns with it;
		// always returns true.
		String[] data = new String[ListModel.size()];
		ListModel.copyInto(data);
		SHMakeData.setSetData(data);
		return true;
	}
}
