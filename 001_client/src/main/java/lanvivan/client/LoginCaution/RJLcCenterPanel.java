/*
 * Lets the user edit the login caution message in a header-topped panel with a labelled,
 * word-wrapping text area. showPanel copies the message and the editable flag from the shared
 * RJLcDataSupplier into the area. chkSts compares the area with the supplier's stored message, and
 * getMsg hands the typed text back to the tab panel for checking and applying.
 */
package lanvivan.client.LoginCaution;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcPanel;

/**
 * ログイン確認メッセージ設定タブのセンターパネル
 */
public class RJLcCenterPanel extends RJcPanel implements RJLcDef {
	RJLcDataSupplier supplier = null;
	JTextArea textArea = null;

	public RJLcCenterPanel() {
		this(null);
	}

	public RJLcCenterPanel(
		RJLcDataSupplier supplier) {
        super();
        initialize();
		// supplier is stored after initialize runs, which works because building the components
		// never reads it; showPanel and chkSts need it non-null, so a panel made with the
		// no-argument constructor cannot be shown.
		this.supplier = supplier; 
	}

    private void initialize() {
        RJcHeaderPanel panel = new RJcHeaderPanel(WC_MidLabel);
		setLayout(new BorderLayout(8, 4));
		setOpaque(false);
		add(panel, BorderLayout.NORTH);
		add(crete_buttom_panel(), BorderLayout.CENTER);
    }
    
	private RJcPanel crete_buttom_panel() {
		RJcPanel panel1 = null;
		RJcLabelPanel lp = null;
		panel1 = new RJcPanel();
		panel1.setLayout(new GridBagLayout());
		panel1.setOpaque(false);
		lp = new RJcLabelPanel(WC_MsgLabel);
		textArea = new JTextArea();
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
		JScrollPane sp = new JScrollPane(textArea);
        sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // The scroll pane has not been laid out yet, so getHeight gives 0 here; only the
        // msg_field_width of 625 is a real preference, and the height comes from the BOTH fill and
        // the row weight.
        sp.setPreferredSize(new Dimension(msg_field_width, sp.getHeight()));
        RJcCushionPanel c = new RJcCushionPanel(sp);
		panel1.add(lp,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				0.1,
				0.1,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0,
				0));
		panel1.add(c,
			new GridBagConstraints(
				1,
				0,
				1,
				1,
				0.0,
				0.1,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(0, 4, 0, 0),
				0,
				0));
		return panel1;
	}
	
	public void showPanel() {
		String msg = supplier.getWmString();
		textArea.setText(msg);
		textArea.setEditable(supplier.isModify());
	}

	public boolean chkSts() {
		// True when the text differs from the stored message; equals is called on the stored
		// value, so the supplier must have loaded a non-null message first.
		return supplier.getWmString().equals(textArea.getText())?false:true;
	}
	
	public String getMsg() {
		return textArea.getText();
	}

}
