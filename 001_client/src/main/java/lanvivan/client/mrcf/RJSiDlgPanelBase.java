package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * Base of the pair setting dialog panels: a title, the list of the pairs the dialog works on
 * (with a popup menu that deletes rows from it) and the OK and Cancel buttons. OK leaves the
 * dialog with isBEnd() true, after which the opener calls setPresetData().
 */
public class RJSiDlgPanelBase extends RJSiPanel {

	/** data control */
	RJOMrcfGetData dataCtrl;
	/** pairs shown in the list (RJOMrcfPairData) */
	ArrayList alViewData;
	/** false: the subclass fills the list itself */
	boolean bInitFlg = true;
	/** true after OK */
	boolean bEnd = false;
	Object[] oOk;

	JPanel m_TitlePnl = new JPanel(new BorderLayout());
	JPanel tOne = new JPanel();
	JLabel topTitle = new JLabel();
	JPanel m_Blank = new JPanel(new BorderLayout());
	JPanel m_BaseC = new JPanel(new BorderLayout());
	JPanel m_BaseS = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
	JScrollPane m_PairSclPane = new JScrollPane();
	JTable m_PairList = new JTable();
	RJComEETableModel m_PairModel = new RJComEETableModel();
	RJComTblCRenderer m_PairRend = new RJComTblCRenderer();
	JButton m_OkBtn = new JButton();
	JButton m_Cancel = new JButton();
	JPopupMenu m_PairMenu = new JPopupMenu();
	JMenuItem m_DelMenu = new JMenuItem();

	public RJSiDlgPanelBase(RJOMrcfGetData dataCtrl, ArrayList alData) {
		super(dataCtrl.getDataControl());
		this.dataCtrl = dataCtrl;
		this.alViewData = alData;
		oOk = dataCtrl.oOk;
		initBase();
	}

	private void initBase() {
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		setBackground(dataCtrl.OMR_COM_PNL_BGCLR.getColor());
		setPreferredSize(new Dimension(640, 360));

		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(dataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(500, 32));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);

		m_Blank.setOpaque(false);
		m_BaseC.setOpaque(false);
		m_BaseS.setOpaque(false);
		m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_PairSclPane.getViewport().add(m_PairList, null);
		m_PairSclPane.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				m_PairList_mouseClicked(e);
			}
		});
		m_PairList.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				m_PairList_mouseClicked(e);
			}
			public void mouseReleased(MouseEvent e) {
				m_PairList_mouseClicked(e);
			}
		});
		m_BaseC.add(m_PairSclPane, BorderLayout.CENTER);

		m_DelMenu.setFont(RJComFont.menuFont);
		m_DelMenu.setText(dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_DELETE", "Delete"));
		m_DelMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_DelMenu_actionPerformed(e);
			}
		});
		m_PairMenu.add(m_DelMenu);

		initBtn(m_OkBtn, dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_OK", "OK"));
		m_OkBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_OkBtn_actionPerformed(e);
			}
		});
		initBtn(m_Cancel, dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CANCEL", "Cancel"));
		m_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_Cancel_actionPerformed(e);
			}
		});
		m_BaseS.add(m_OkBtn, null);
		m_BaseS.add(m_Cancel, null);

		m_Blank.add(m_BaseC, BorderLayout.CENTER);
		m_Blank.add(m_BaseS, BorderLayout.SOUTH);
		add(m_TitlePnl, BorderLayout.NORTH);
		add(m_Blank, BorderLayout.CENTER);
	}

	private void initBtn(JButton btn, String text) {
		btn.setFont(RJComFont.buttonFont);
		btn.setPreferredSize(new Dimension(90, 24));
		btn.setMargin(new Insets(2, 2, 2, 2));
		btn.setText(text);
		btn.setToolTipText(text);
		btn.setBackground(dataCtrl.OMR_DLG_BTN_BGCLR);
	}

	/**
	 * The pairs the list shows; a dialog that filters them overrides this.
	 */
	protected ArrayList getShowData() {
		return alViewData;
	}

	/**
	 * Shows the pairs of getShowData() in the list, one row a pair (column 0 holds the pair).
	 */
	protected void dspPairList() {
		boolean bMf = (dataCtrl.getStartKind() == 0);
		String[] szCol = dataCtrl.getColumnTitle_SetTbl();
		ArrayList alShow = getShowData();
		int iCnt = (alShow == null) ? 0 : alShow.size();
		RJRCCellDatExt[][] rows = new RJRCCellDatExt[iCnt][];
		for (int i = 0; i < iCnt; i++) {
			RJOMrcfPairData pair = (RJOMrcfPairData)alShow.get(i);
			rows[i] = bMf ? pair.getMfSetTblRow(dataCtrl) : pair.getSetTblRow(dataCtrl);
			rows[i][0].setIcon(dataCtrl.getPairIconId(pair));
		}
		dataCtrl.initTable(szCol, m_PairList, m_PairModel, m_PairRend, rows);
		dataCtrl.setColumnSize(m_PairList, 5);
	}

	/**
	 * The pair of a row of the list, as the setting data of the pair.
	 */
	RJOMrcfPairInf getTargetPairData(int row) {
		RJComEETableModel model = (RJComEETableModel)m_PairList.getModel();
		RJOMrcfPairData pair = (RJOMrcfPairData)((RJRCCellDatExt)model.getValueAt(row, 0)).getObject();
		return new RJOMrcfPairInf(pair);
	}

	/** true when the dialog was left with OK */
	public boolean isBEnd() {
		return bEnd;
	}

	/** Sets the dialog's input as preset data; each dialog defines it. */
	public void setPresetData() {
	}

	void m_PairList_mouseClicked(MouseEvent e) {
		if (m_PairMenu.isPopupTrigger(e)) {
			dataCtrl.listRClickCtrl(m_PairList, new Point(e.getX(), e.getY()));
			m_DelMenu.setEnabled(0 != m_PairList.getSelectedRowCount());
			m_PairMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/** Deletes the selected rows from the list; each dialog defines it. */
	void m_DelMenu_actionPerformed(ActionEvent e) {
	}

	void m_OkBtn_actionPerformed(ActionEvent e) {
		RJCom.putLog(m_DataControl, "[MRCF]", "[Dialog]", "OK", 0);
		bEnd = true;
		dataCtrl.nowDlg.dispose();
	}

	void m_Cancel_actionPerformed(ActionEvent e) {
		bEnd = false;
		dataCtrl.nowDlg.dispose();
	}
}
