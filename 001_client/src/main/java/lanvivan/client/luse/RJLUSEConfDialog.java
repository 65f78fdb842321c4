/*
 * Modal confirmation dialog that shows a message, an icon and an LDEV table, with OK and Cancel
 * buttons, and records which button closed it. The constructor builds the null-layout panel in
 * jbInit. The caller then fills it with setInfo and calls show, which centers the dialog on
 * screen. After the modal show returns, getPshedBtn gives 0 for OK, 10 for Cancel or a window
 * close, and 1 if neither happened.
 */
package lanvivan.client.luse;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.luse.data.RJLUSEDataSupplier;

/**
 *    説明：コンフパネルでの確認Dialog。
 */
public class RJLUSEConfDialog extends RJComModalDialog {
	/**
	 * Passed on to RJLUSEConfTablePanel, which builds its table model from it.
	 */
	protected RJLUSEDataSupplier supplier;

	protected RJLUSEPanel LUSEPanel = null;
	private RJLUSEConfTablePanel m_ConfPanel;

	// DataControl
	private RJDataControl m_Dc;

	// MessageLabel
	private JTextArea m_MsgLabel = new JTextArea();

	// IconLabel
	private JLabel m_IconLabel = new JLabel();
	// テーブル
	private JTable m_LdevTable = new JTable();

	// ボタン
	int m_pshBtn = 1;

	/**
	 * constructor.
	 * 
	 * @param frame
	 * @param supplier
	 * @param LUSEPanel
	 */
	public RJLUSEConfDialog(Frame frame, RJLUSEDataSupplier supplier, RJLUSEPanel LUSEPanel) {
		// Modal dialog; if jbInit throws, the trace is printed and the dialog stays partly built.
		super(frame, true);
		m_Dc = supplier.getDataControl();
		this.supplier = supplier;
		this.LUSEPanel = LUSEPanel;
		try {
			jbInit();
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		// 構成パネルのデータ
		RJLUSEGetData ob1 = new RJLUSEGetData(m_Dc, 2);

		JPanel m_JPanel1 = new JPanel();
		JButton m_OkBtn = new JButton();
		JButton m_CnlBtn = new JButton();

		// ダイアログの設定
		setSize(438, 382);
		setResizable(false);
		setBackground(ob1.CNFDLG.getColor());
		setTitle(ob1.CNFDLGTITLE.getGuidance());

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing from the title bar records 10, the same code as Cancel, so callers treat
				// both alike.
				m_pshBtn = 10;
			}
		});

		// Null layout: every child below must be placed with setBounds or it will not appear.
		m_JPanel1.setSize(438, 382);
		m_JPanel1.setLayout(null);
		m_JPanel1.setBackground(ob1.CNFDLG.getColor());

		// The panel's constructor already builds a default table; init runs only after that.
		m_ConfPanel = new RJLUSEConfTablePanel(supplier, LUSEPanel);
		m_ConfPanel.init();

		m_MsgLabel.setFont(RJComFont.itemFont);
		m_MsgLabel.setBounds(new Rectangle(80, 17, 400, 55));
		m_MsgLabel.setEditable(false);
		m_MsgLabel.setForeground(ob1.CNFDLGMSG.getColor());
		m_MsgLabel.setBackground(ob1.CNFDLG.getColor());
		m_MsgLabel.setSelectedTextColor(ob1.CNFDLGMSG.getColor());
		m_MsgLabel.setSelectionColor(ob1.CNFDLG.getColor());

		m_IconLabel.setBounds(new Rectangle(4, 16, 76, 55));
		m_ConfPanel.setBounds(new Rectangle(64, 82, 310, 176));

		m_LdevTable.setBackground(ob1.CNFDLGTBL.getColor());
		JTableHeader tableHeader = m_LdevTable.getTableHeader();
		// The header is fixed at 16 pixels high, columns cannot be reordered, and header clicks go
		// to RJLUSEGetData.tblHeaderClicked.
		tableHeader.setReorderingAllowed(false);
		Dimension size = tableHeader.getPreferredSize();
		size.height = 16;
		tableHeader.setPreferredSize(size);
		tableHeader.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				RJLUSEGetData.tblHeaderClicked(evt);
			}
		});

		m_LdevTable.setRowSelectionAllowed(false);

		m_OkBtn.setText(ob1.CNFDLGOKBTN.getGuidance());
		m_OkBtn.setToolTipText(ob1.CNFDLGOKBTN.getGuidance());
		m_OkBtn.setBackground(ob1.CNFDLGOKBTNBGCLR.getColor());
		m_OkBtn.setFont(RJComFont.buttonFont);
		m_OkBtn.setBounds(new Rectangle(104, 267, 110, 24));
		// OK stores 0 and Cancel stores 10 through pushedBtn.
		m_OkBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pushedBtn(e, 0);
			}
		});

		m_CnlBtn.setText(ob1.CNFDLGCANCELBTN.getGuidance());
		m_CnlBtn.setToolTipText(ob1.CNFDLGCANCELBTN.getGuidance());
		m_CnlBtn.setBackground(ob1.CNFDLGCANCELBTNBGCLR.getColor());
		m_CnlBtn.setFont(RJComFont.buttonFont);
		m_CnlBtn.setBounds(new Rectangle(224, 267, 110, 24));
		m_CnlBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pushedBtn(e, 10);
			}
		});

		m_JPanel1.add(m_IconLabel);
		m_JPanel1.add(m_MsgLabel);
		m_JPanel1.add(m_ConfPanel);
		m_JPanel1.add(m_OkBtn);
		m_JPanel1.add(m_CnlBtn);
		getContentPane().add(m_JPanel1);
	}

	/**
	 * ダイアログのデータセット
	 * @param msg
	 * @param LUSEList
	 * @param NeedConfVolume
	 */
	public void setInfo(RJDataMsg msg, ArrayList LUSEList, boolean NeedConfVolume) {
		// Msgのセット
		m_MsgLabel.setText(msg.getMessage());
		Icon icon = msg.getIconClass();
		// The icon label is sized to the icon's width and height.
		m_IconLabel.setSize(icon.getIconWidth(), icon.getIconHeight());
		// The icon is read twice from msg; setSize keeps the label's position from jbInit and
		// replaces only its width and height.
		m_IconLabel.setIcon(msg.getIconClass());

		// テーブル

		// 構成パネルColorTbl
		m_Dc.getChangeTbl();

		// A new RJLUSEConfTableModel replaces the old one before filling, so rows from an earlier
		// setInfo call do not carry over.
		m_ConfPanel.createTable(null);
		m_ConfPanel.setTableData(LUSEList);

	}

	private void pushedBtn(ActionEvent e, int btn) {
		// Hiding the dialog ends the modal show; the caller then reads the stored code through
		// getPshedBtn.
		setVisible(false);
		m_pshBtn = btn;
	}

	public int getPshedBtn() {
		return m_pshBtn;
	}
	/**
	 * ダイアログのセンタリング
	 */
	public void show() {
		// ダイアログの位置の設定（画面中央）

		Dimension ddim = Toolkit.getDefaultToolkit().getScreenSize();
		// set center
		setLocation(
			(ddim.width - this.getSize().width) / 2,
			(ddim.height - this.getSize().height) / 2);

		// The location set above centers the dialog, e.g. on a 1024x768 screen a 438x382 dialog
		// goes to (293, 193).
		super.show();
	}
}
