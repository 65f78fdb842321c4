/*
 * Places all parts at fixed pixel positions, with no layout manager. Each radio button's action
 * listener re-runs setCUEnabled, so the two number fields follow the selection. The choice is read
 * back through isAllSelected, isNotAllocSelected, getLDKC and getCU.
 */
package lanvivan.client.prm;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataWndInf;

/**
 * CU選択ダイアログのパネル<br>
 * [すべて]・[未割当て]・[CU指定(LDKC, CU 16進)]から選択する。初期状態はモデルの選択状態。
 */
public class RJPRMSelectCUPanel extends JPanel {

	RJPRMSelectCUDialog dialog;

	RJPRMSelectCUModel model;

	JRadioButton rbAll = new JRadioButton();
	JRadioButton rbNotAlloc = new JRadioButton();
	JRadioButton rbCU = new JRadioButton();
	ButtonGroup group = new ButtonGroup();

	JLabel lblLDKC = new JLabel();
	JLabel lblCU = new JLabel();
	JTextField txtLDKC = new JTextField();
	JTextField txtCU = new JTextField();

	public RJPRMSelectCUPanel(RJPRMSelectCUDialog dialog, RJPRMSelectCUModel model) {
		this.dialog = dialog;
		this.model = model;
		jbInit();
	}

	private void jbInit() {
		// With a null layout, nothing is sized or placed unless it gets its own setBounds call, as
		// each part below does.
		setLayout(null);
		setBackground(RJPRMGuide.selectCUBgClr.getColor());
		setPreferredSize(new Dimension(260, 110));

		// The buttons are stacked 24 pixels apart, at y 8, 32 and 56, above the number fields at y
		// 82.
		initButton(rbAll, RJPRMGuide.cmbAllCUs.getGuidance(), RJPRMGuide.cmbAllCUs_BgClr, 8);
		initButton(rbNotAlloc, RJPRMGuide.cmbUnalloc.getGuidance(), RJPRMGuide.cmbUnalloc_BgClr, 32);
		initButton(rbCU, RJPRMGuide.cmbACU.getGuidance(), RJPRMGuide.cmbACU_BgClr, 56);

		lblLDKC.setText(RJPRMGuide.GuidstrLDKCNo.getGuidance());
		lblLDKC.setForeground(RJPRMGuide.GuidstrLDKCNo.getColor());
		lblLDKC.setFont(RJComFont.itemFont);
		lblLDKC.setBounds(new Rectangle(30, 82, 50, 20));
		txtLDKC.setFont(RJComFont.itemFont);
		txtLDKC.setBounds(new Rectangle(80, 82, 40, 20));
		lblCU.setText(RJPRMGuide.GuidstrCUNo.getGuidance());
		lblCU.setForeground(RJPRMGuide.GuidstrCUNo.getColor());
		lblCU.setFont(RJComFont.itemFont);
		lblCU.setBounds(new Rectangle(140, 82, 40, 20));
		txtCU.setFont(RJComFont.itemFont);
		txtCU.setBounds(new Rectangle(180, 82, 40, 20));
		add(lblLDKC);
		add(txtLDKC);
		add(lblCU);
		add(txtCU);

		if (model.isAllSelected()) {
			rbAll.setSelected(true);
		} else if (model.isNotAllocSelected()) {
			rbNotAlloc.setSelected(true);
		} else {
			// The numbers are filled in only for the CU case; in the other two cases the fields
			// start empty.
			rbCU.setSelected(true);
			txtLDKC.setText(RJComUty.itoh(model.getLDKC(), 2));
			txtCU.setText(RJComUty.itoh(model.getCU(), 2));
		}
		// Needed here because setSelected above fires no action event, so no listener has run yet.
		setCUEnabled();
	}

	private void initButton(JRadioButton rb, String text, RJDataWndInf bg, int y) {
		rb.setText(text);
		rb.setFont(RJComFont.itemFont);
		rb.setBackground(bg.getColor());
		rb.setBounds(new Rectangle(8, y, 240, 22));
		rb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setCUEnabled();
			}
		});
		// The shared group keeps only one of the three buttons selected at a time.
		group.add(rb);
		add(rb);
	}

	// CU指定時のみLDKC・CUを入力可にする
	void setCUEnabled() {
		txtLDKC.setEnabled(rbCU.isSelected());
		txtCU.setEnabled(rbCU.isSelected());
	}

	boolean isAllSelected() {
		return rbAll.isSelected();
	}

	boolean isNotAllocSelected() {
		return rbNotAlloc.isSelected();
	}

	/**
	 * 入力されたLDKC番号（16進 00-FF）、不正な場合-1
	 */
	int getLDKC() {
		return parseHex(txtLDKC.getText());
	}

	/**
	 * 入力されたCU番号（16進 00-FF）、不正な場合-1
	 */
	int getCU() {
		return parseHex(txtCU.getText());
	}

	private static int parseHex(String str) {
		try {
			// Blanks around the text are trimmed before parsing. For example, " 1f " gives 31 and
			// "FF" gives 255. "100" gives 256, which is out of range and returns -1. "" or "zz"
			// throw and return -1.
			int n = Integer.parseInt(str.trim(), 16);
			// parseInt accepts a sign, so "-1" parses without error and is then turned away by
			// this range check.
			return (n >= 0 && n <= 0xFF) ? n : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
