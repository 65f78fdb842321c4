/*
 * A dialog that asks for an upper limit and its unit. Show resets the result to {-1, -1}, calls
 * show(), which for a modal dialog returns only after a button hides it, and then returns
 * retValue. OK stores the field's value and the combo index, while Cancel, or any hiding without
 * OK, leaves the -1s. OK is enabled only while the value field has text; this is rechecked on key
 * release, on unit change and again when OK is pressed.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaComboItemListener;
import lanvivan.client.monitor.com.RJHihAbstractDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihPPCSetDialog;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;

/***************************************************************************
 * クラス名      ：RJPPCWWNChgWWNUpperDialog<BR>
 * 機能          ：PPCグループの上限値変更ダイアログクラス<BR>
 * 備考          ：Show()は{上限値, 単位(0:IO/s 1:MB/s)}を返し、取消時は{-1, -1}<BR>
 ***************************************************************************/
public class RJPPCWWNChgWWNUpperDialog extends RJHihPPCSetDialog implements RJHihDefP {

	JButton jButton1 = newButton("PPCSet/PPCSET_CHGUPPERDLG_BUTTON_OK");     // OKボタン
	JButton jButton2 = newButton("PPCSet/PPCSET_CHGUPPERDLG_BUTTON_CANCEL"); // Cancelボタン
	JLabel jLabel1 = new JLabel();                                           // "上限値"
	RJPPCTextField jTextField1 = new RJPPCTextField(PPC_IOPS_INPUT_CHAR_MAXLEN); // 上限値
	RJHihPerfComboBox jComboBox1 = new RJHihPerfComboBox();                  // 単位

	/** 戻り値 {上限値, 単位} */
	long[] retValue = { -1, -1 };

	public RJPPCWWNChgWWNUpperDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		this.setResizable(false);

		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		panel.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));

		jLabel1.setFont(RJcConst.boldFont);
		jLabel1.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel1.setText(RJcGuide.text("PPCSet/PPCSET_CHGUPPERDLG_LABEL1_TITLE"));

		jTextField1.setPreferredSize(new Dimension(120, 20));
		jTextField1.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				this_keyReleased(e);
			}
		});

		jComboBox1.setFont(RJcConst.normalFont);
		// The unit change sets the format of the value field; the value typed is cleared.
		jComboBox1.setItems(PPC_IOMB_COMBOITEMS, MODE_COMBO_IOPS, new RJaComboItemListener() {
			public void comboItemStateChanged(int index) {
				if (index == MODE_COMBO_IOPS) {
					jTextField1.setField(PPC_IOPS_INPUT_CHAR_MAXLEN);
				} else {
					jTextField1.setField(PPC_MBS_INPUT_CHAR_INTEGERMAXLEN, PPC_MBS_INPUT_CHAR_DECIMALMAXLEN);
				}
				// setField clears the field without a key event, so the OK state is updated here;
				// after any unit change the field is empty and OK is disabled.
				this_keyReleased(null);
			}
		});

		// OK starts disabled because the value field starts empty.
		jButton1.setEnabled(false);
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton2_actionPerformed(e);
			}
		});
		RJHihAbstractDataSupplier.setNextFocus(jTextField1, jComboBox1);
		RJHihAbstractDataSupplier.setNextFocus(jButton1, jButton2);

		panel.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 8), 0, 0));
		panel.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
		panel.add(jComboBox1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		JPanel buttons = new JPanel();
		buttons.setOpaque(false);
		buttons.add(jButton1);
		buttons.add(jButton2);
		panel.add(buttons, new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));

		getContentPane().add(panel);
	}

	/**
	 * ダイアログを表示し、入力された上限値と単位を返す。
	 */
	public long[] Show() {
		// Reset on every call so that reopening the dialog does not return the previous OK result.
		retValue = new long[] { -1, -1 };
		// For a modal dialog this returns after a button handler calls setVisible(false), so
		// retValue is read only once the user has answered.
		super.show();
		return retValue;
	}

	void jButton1_actionPerformed(ActionEvent e) {
		// The button state is recomputed before the value is accepted, instead of relying on the
		// last key release or unit change; an empty field then makes OK return without closing.
		this_keyReleased(null);
		if (!jButton1.isEnabled()) {
			return;
		}
		// Example: with the MB/s item selected and "0.5" typed, the result is {512, MB/s index};
		// in IOPS mode the value is the whole number typed.
		retValue = new long[] { jTextField1.getValue(), jComboBox1.getSelectedIndex() };
		setVisible(false);
	}

	void jButton2_actionPerformed(ActionEvent e) {
		retValue = new long[] { -1, -1 };
		setVisible(false);
	}

	/**
	 * 上限値が入力されているときだけOKを有効にする。
	 */
	void this_keyReleased(KeyEvent e) {
		// Only emptiness is tested, so in decimal format a lone "." enables OK, and getValue turns
		// it into 0.
		jButton1.setEnabled(jTextField1.getText().length() > 0);
	}
}
