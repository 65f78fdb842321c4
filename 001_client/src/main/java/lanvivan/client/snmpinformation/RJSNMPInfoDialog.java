/*
 * Works in one of two modes. Mode 0 takes a new community name in a text field; any other mode
 * offers, in a combo box, the IP addresses given to setIPAddress. OK is enabled only while there
 * is input. In mode 0, a name already in the registered community list is refused with a message
 * and the dialog stays open. After it closes, results are read through getPshedBtn and then
 * getCommunity or getIPAddress.
 */
package lanvivan.client.snmpinformation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**
 * コミュニティ名入力 (mode 0) / コミュニティへ加えるIPアドレスの選択 (mode 1) ダイアログ.<br>
 * 押されたボタンは getPshedBtn() で返す (0:OK, 1:Cancel)。
 */
public class RJSNMPInfoDialog extends RJComModalDialog implements RJSNMPMacro {

	private final int m_Mode;
	private final RJDataControl m_DataControl;
	/** 登録済みのコミュニティ (RJSNMPInfoCommunityInfo) */
	private final ArrayList m_Community;
	/**
	 * Starts at 1, so closing the window without pressing a button reads as Cancel; only okFunc
	 * sets it to 0.
	 */
	private int m_PshedBtn = 1;

	private RJComTextField m_CommunityTf = new RJComTextField();
	private JComboBox m_IPAddressCmb = new JComboBox();
	private JButton m_OKBtn = new JButton();
	private JButton m_CancelBtn = new JButton();

	public RJSNMPInfoDialog(Frame owner, int mode, RJDataControl dataControl, ArrayList community) {
		this(owner, mode, dataControl, community, null);
	}

	public RJSNMPInfoDialog(Frame owner, int mode, RJDataControl dataControl, ArrayList community, String target) {
		super(owner);
		m_Mode = mode;
		m_DataControl = dataControl;
		m_Community = community;
		// Made before the title and labels below read their guidance texts.
		new RJSNMPInfoGuidance(dataControl);
		setTitle(mode == 0 ? RJSNMPInfoGuidance.CNFDLGTITLE.getGuidance() : RJSNMPInfoGuidance.CNFDLGTITLE2.getGuidance());
		setResizable(false);
		jbInit(target);
		pack();
		setLocationRelativeTo(owner);
	}

	private void jbInit(String target) {
		JPanel base = new JPanel(new BorderLayout(4, 4));
		base.setBackground(RJSNMPInfoGuidance.CNFDLG.getColor());
		base.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

		// In mode 1 a given target is appended in parentheses. For example, target "public" gives
		// the IP address label followed by " (public)"; a null target adds nothing.
		JLabel title = new JLabel(m_Mode == 0 ? RJSNMPInfoGuidance.COMMUNITY.getGuidance()
				: RJSNMPInfoGuidance.IPADDRESS.getGuidance() + (target == null ? "" : " (" + target + ")"));
		title.setFont(RJComFont.labelFont);
		title.setOpaque(true);
		title.setBackground(RJSNMPInfoGuidance.CNFDLGTITLEPNL.getColor());
		title.setForeground(m_Mode == 0 ? RJSNMPInfoGuidance.CNFDLGTITLE.getColor() : RJSNMPInfoGuidance.CNFDLGTITLE2.getColor());
		title.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));

		JComponent input;
		if (m_Mode == 0) {
			m_CommunityTf.setMaxLen(COMMUNITY_MAX_LEN);
			m_CommunityTf.setFont(RJComFont.itemFont);
			m_CommunityTf.setBackground(RJSNMPInfoGuidance.CNFDLGTEXTF.getColor());
			m_CommunityTf.setPreferredSize(new Dimension(300, 24));
			// Every insert, removal or change in the text re-checks the OK button, including text
			// set through setCommunity.
			m_CommunityTf.getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					chgOKBtnSts();
				}
				public void removeUpdate(DocumentEvent e) {
					chgOKBtnSts();
				}
				public void changedUpdate(DocumentEvent e) {
					chgOKBtnSts();
				}
			});
			input = m_CommunityTf;
		} else {
			m_IPAddressCmb.setFont(RJComFont.itemFont);
			m_IPAddressCmb.setPreferredSize(new Dimension(300, 24));
			input = m_IPAddressCmb;
		}
		JPanel work = new JPanel(new GridBagLayout());
		work.setBackground(RJSNMPInfoGuidance.CNFDLGWORKPNL.getColor());
		work.add(input, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(8, 8, 8, 8), 0, 0));

		m_OKBtn.setText(RJSNMPInfoGuidance.CNFDLGOKBTN.getGuidance());
		m_OKBtn.setFont(RJComFont.buttonFont);
		m_OKBtn.setBackground(RJSNMPInfoGuidance.CNFDLGOKBTNBGCLR.getColor());
		m_OKBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okFunc();
			}
		});
		m_CancelBtn.setText(RJSNMPInfoGuidance.CNFDLGCANCELBTN.getGuidance());
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setBackground(RJSNMPInfoGuidance.CNFDLGCANCELBTNBGCLR.getColor());
		m_CancelBtn.setToolTipText(RJSNMPInfoGuidance.CNFDLGCANCELBTNTIP.getGuidance());
		m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel records 1 and closes without any check.
				m_PshedBtn = 1;
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 0));
		buttons.setOpaque(false);
		buttons.add(m_OKBtn);
		buttons.add(m_CancelBtn);

		base.add(title, BorderLayout.NORTH);
		base.add(work, BorderLayout.CENTER);
		base.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(base);
		// Sets the starting OK state. In mode 0 it stays disabled until a name is typed; in mode 1
		// it stays disabled until setIPAddress adds entries.
		chgOKBtnSts();
	}

	/**
	 * OKボタン: 既に登録されているコミュニティ名はメッセージを出して受け付けない
	 */
	private void okFunc() {
		// The duplicate check runs only in mode 0 and uses the trimmed name, so " abc " is checked
		// as "abc".
		if (m_Mode == 0 && RJSNMPInfoSet.chkComData(getCommunity().trim(), m_Community)) {
			RJDataMsg msg = RJCom.getMsg(m_DataControl, RJSNMPInfoPanel.FUNC_ID, COMMUNITY_REGISTED);
			String[] buttons = { RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance() };
			RJComDialog.show(this, msg, 0, buttons, buttons[0]);
			// The dialog stays open with focus back on the name field, and m_PshedBtn keeps its
			// value.
			m_CommunityTf.requestFocus();
			return;
		}
		m_PshedBtn = 0;
		dispose();
	}

	/** 入力(選択)が空のときはOKボタンを無効にする */
	private void chgOKBtnSts() {
		// Mode 0 needs at least one non-blank character, so "  " keeps OK disabled. Mode 1 needs
		// at least one entry in the combo box. The tooltip switches along with the enabled state.
		boolean enable = (m_Mode == 0) ? getCommunity().trim().length() > 0 : m_IPAddressCmb.getItemCount() > 0;
		m_OKBtn.setEnabled(enable);
		m_OKBtn.setToolTipText(enable ? RJSNMPInfoGuidance.CNFDLGOKBTNTIP.getGuidance()
				: RJSNMPInfoGuidance.CNFDLGOKDISABTNTIP.getGuidance());
	}

	public void setCommunity(String community) {
		m_CommunityTf.setText(community);
	}

	public String getCommunity() {
		return m_CommunityTf.getText();
	}

	/**
	 * 選択肢とするIPアドレス (RJSNMPInfoIPAddress)
	 */
	public void setIPAddress(ArrayList address) {
		// Old entries are removed first, so each call replaces the whole list of choices; only the
		// address text of each element is shown.
		m_IPAddressCmb.removeAllItems();
		for (int i = 0; i < address.size(); i++) {
			m_IPAddressCmb.addItem(((RJSNMPInfoIPAddress) address.get(i)).getIPAddress());
		}
		// Re-checked because the new list may be empty.
		chgOKBtnSts();
	}

	public String getIPAddress() {
		// Returns null when the combo box has no entries.
		return (String) m_IPAddressCmb.getSelectedItem();
	}

	/**
	 * 押されたボタン (0:OK, 1:Cancel または閉じる)
	 */
	public int getPshedBtn() {
		return m_PshedBtn;
	}
}
