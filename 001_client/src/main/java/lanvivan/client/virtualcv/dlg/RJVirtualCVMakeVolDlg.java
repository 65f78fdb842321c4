/*
 * Builds the volume list of the group that the first page set and keeps its remaining room in step
 * with it. show takes the group of the make data, shows its name and only emulation, builds the
 * table from its m_LDEVList and blocks until a button disposes the dialog. Each edit of the
 * capacity, unit or count runs chkSet, which enables SET only when the entry fits both the
 * remaining count and capacity of the group. SET and Delete change m_LDEVList and register or
 * unregister each volume with the group (SetPGData and DelPGData for QuickShadow, the AOU forms
 * otherwise), then rebuild the table and the remaining label. Next rebuilds the volumes of each
 * copy group from this list.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTable;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVLDEVInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;

/**
 * Second page of the new V-VOL group wizard: the volumes of the group. SET adds the number of
 * V-VOLs asked for, of the capacity and unit given, while the group has room for them; Delete
 * takes the selected ones out. Next (3) gives the groups made alike the same volumes; Back (1),
 * Cancel (6).
 */
public class RJVirtualCVMakeVolDlg extends RJComModalDialog implements RJVirtualCVMacro {

	/**
	 * Preferred widths of the three table columns by index; setTable needs one entry for each
	 * column it makes.
	 */
	final int[] OTHER_COLUMN_SIZE = { 60, 160, 200 };

	/** Numeric input of the text fields (RJComTextField). */
	static final short NUMERIC = 0x0002;

	JLabel m_PGLabel = new JLabel();
	JLabel m_RemainLabel = new JLabel();
	RJComCBox m_EmuComBox = new RJComCBox();
	RJComCBox m_UnitComBox = new RJComCBox();
	RJComTextField m_CapField = new RJComTextField(NUMERIC);
	RJComTextField m_NumField = new RJComTextField(NUMERIC);
	JButton m_Set = new JButton();
	JButton m_Delete = new JButton();
	JButton m_Next = new JButton();
	/**
	 * Column 0 of each row holds the 1-based position of its volume in m_LDEVList, which Delete
	 * relies on.
	 */
	RJComTable m_VolList = new RJComTable();
	RJComTblCRenderer m_TblRend = new RJComTblCRenderer();

	RJDataControl m_dataCtl;
	RJVirtualCVMakeData m_MakeData;
	/**
	 * The group being edited; null until the first show, and chkSet returns early while it is.
	 */
	RJVirtualCVPGInf m_PGInf;

	/**
	 * Result of show; preset to 6 there, so only Next or Back give 3 or 1.
	 */
	private int m_chkDlg;

	public RJVirtualCVMakeVolDlg(Frame frame, RJDataControl datactl) {
		super(frame, RJComDef.DlgTitle, true);
		try {
			m_dataCtl = datactl;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(560, 520));
		this.setResizable(false);
		// Window events disabled and closing ignored: the page ends only through Back, Next or
		// Cancel, each setting m_chkDlg first.
		this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// calcDialogLocation reads getSize, so this must follow setSize.
		this.setLocation(calcDialogLocation());

		Color black = RJVirtualCVGuidance.COMclrBlack.getColor();
		Color white = RJVirtualCVGuidance.COMclrWhite.getColor();
		Color blue1 = RJVirtualCVGuidance.COMclrEspBlue1.getColor();
		Color blue2 = RJVirtualCVGuidance.COMclrEspBlue2.getColor();

		JPanel basePanel = new JPanel();
		basePanel.setLayout(null);
		basePanel.setBackground(RJVirtualCVGuidance.MAKEVOLDLGBASEPANEL.getColor());

		JPanel titleMark = new JPanel();
		titleMark.setBackground(blue1);
		titleMark.setBounds(new Rectangle(4, 10, 12, 24));
		JLabel titleLabel = newLabel(RJVirtualCVGuidance.MAKEVOLDLGTITLETEXT.getGuidance(), black, 24, 10, 300);
		titleLabel.setFont(RJComFont.dlgTitleFont);

		basePanel.add(newLabel(RJVirtualCVGuidance.MAKEVOLDLGPGTEXT.getGuidance(), black, 10, 44, 150));
		m_PGLabel.setFont(RJComFont.labelFont);
		m_PGLabel.setForeground(black);
		m_PGLabel.setBounds(new Rectangle(170, 44, 200, 24));
		basePanel.add(m_PGLabel);

		JPanel setPanel = new JPanel();
		setPanel.setLayout(null);
		setPanel.setBackground(blue1);
		setPanel.setBounds(new Rectangle(4, 74, 546, 150));

		setPanel.add(newLabel(RJVirtualCVGuidance.MAKEVOLDLGEMURATION.getGuidance(), white, 10, 8, 150));
		m_EmuComBox.setBounds(new Rectangle(170, 8, 110, 24));
		setPanel.add(m_EmuComBox);

		setPanel.add(newLabel(RJVirtualCVGuidance.MAKEVOLDLGCAPACITYUT.getGuidance(), white, 10, 42, 150));
		m_UnitComBox.setBounds(new Rectangle(170, 42, 110, 24));
		// getInputLBA picks the conversion by comparing against these same guidance texts; the
		// first one (MB) is the starting unit.
		m_UnitComBox.addItem(RJVirtualCVGuidance.COMMON_MB.getGuidance());
		m_UnitComBox.addItem(RJVirtualCVGuidance.COMMON_CYL.getGuidance());
		m_UnitComBox.addItem(RJVirtualCVGuidance.COMMON_BLOCKS.getGuidance());
		// A new unit gives the same number another block count, so the SET check is run again.
		m_UnitComBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chkSet();
			}
		});
		setPanel.add(m_UnitComBox);

		setPanel.add(newLabel(RJVirtualCVGuidance.MAKEVOLDLGCAPACITY.getGuidance(), white, 10, 76, 150));
		m_CapField.setMaxLen(12);
		m_CapField.setBounds(new Rectangle(170, 76, 110, 24));
		setPanel.add(m_CapField);

		setPanel.add(newLabel(RJVirtualCVGuidance.MAKEVOLDLGNUMOFVVOL.getGuidance(), white, 10, 110, 150));
		m_NumField.setMaxLen(4);
		m_NumField.setBounds(new Rectangle(170, 110, 110, 24));
		m_NumField.setText("1");
		m_NumField.addFocusListener(new RJVirtualCVMakeVolDlgClosure2(this));
		setPanel.add(m_NumField);

		// One listener for both fields: every insert or removal runs chkSet, so SET follows the
		// text keystroke by keystroke.
		DocumentListener inputListener = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				chkSet();
			}
			public void removeUpdate(DocumentEvent e) {
				chkSet();
			}
			public void changedUpdate(DocumentEvent e) {
				chkSet();
			}
		};
		m_CapField.getDocument().addDocumentListener(inputListener);
		m_NumField.getDocument().addDocumentListener(inputListener);

		m_RemainLabel.setFont(RJComFont.labelFont);
		m_RemainLabel.setForeground(white);
		m_RemainLabel.setBounds(new Rectangle(300, 8, 240, 24));
		setPanel.add(m_RemainLabel);

		setButton(m_Set, RJVirtualCVGuidance.MAKEVOLDLGSETBTN, RJVirtualCVGuidance.MAKEVOLDLGSETBTNTP, 440, 110);
		m_Set.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Set_Click(e);
			}
		});
		setPanel.add(m_Set);

		JPanel volPanel = new JPanel();
		volPanel.setLayout(null);
		volPanel.setBackground(blue2);
		volPanel.setBounds(new Rectangle(4, 230, 546, 210));

		m_VolList.setBackground(white);
		// Several volumes may be selected and deleted at once.
		m_VolList.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JTableHeader header = m_VolList.getTableHeader();
		// Delete reads the view column 0 as the position number; with reordering allowed another
		// column could land there.
		header.setReorderingAllowed(false);
		header.addMouseListener(new RJVirtualCVMakeVolDlgClosure3(this));
		header.addMouseMotionListener(new RJVirtualCVMakeVolDlgClosure4(this));
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(new Rectangle(4, 4, 430, 202));
		scrollPane.getViewport().add(m_VolList, null);
		volPanel.add(scrollPane);

		setButton(m_Delete, RJVirtualCVGuidance.MAKEVOLDLGDELBTN, RJVirtualCVGuidance.MAKEVOLDLGDELBTNTP, 442, 182);
		m_Delete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Delete_Click(e);
			}
		});
		volPanel.add(m_Delete);

		JButton back = new JButton();
		setButton(back, RJVirtualCVGuidance.MAKEVOLDLGBAKBTN, RJVirtualCVGuidance.MAKEVOLDLGBAKBTNTP, 250, 452);
		back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Back_Click(e);
			}
		});
		setButton(m_Next, RJVirtualCVGuidance.MAKEVOLDLGNEXTBTN, RJVirtualCVGuidance.MAKEVOLDLGNEXTBTNTP, 350, 452);
		m_Next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Next_Click(e);
			}
		});
		JButton cancel = new JButton();
		setButton(cancel, RJVirtualCVGuidance.MAKEVOLDLGCANCELBTN, RJVirtualCVGuidance.MAKEVOLDLGCANCELBTNTP, 450, 452);
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Cancel_Click(e);
			}
		});

		basePanel.add(titleMark);
		basePanel.add(titleLabel);
		basePanel.add(setPanel);
		basePanel.add(volPanel);
		basePanel.add(back);
		basePanel.add(m_Next);
		basePanel.add(cancel);
		this.getContentPane().add(basePanel, null);
	}

	private JLabel newLabel(String strText, Color color, int x, int y, int width) {
		JLabel label = new JLabel(strText);
		label.setFont(RJComFont.labelFont);
		label.setForeground(color);
		label.setBounds(new Rectangle(x, y, width, 24));
		return label;
	}

	private void setButton(JButton button, RJDataWndInf text, RJDataWndInf tip, int x, int y) {
		button.setText(text.getGuidance());
		button.setToolTipText(tip.getGuidance());
		button.setFont(RJComFont.buttonFont);
		button.setForeground(RJVirtualCVGuidance.COMclrBlack.getColor());
		button.setBackground(RJVirtualCVGuidance.COMclrLightGray.getColor());
		button.setBounds(new Rectangle(x, y, 90, 24));
	}

	/** Shows the page for the group of makeData; returns the next page. */
	public int show(RJVirtualCVMakeData makeData) {
		m_MakeData = makeData;
		m_PGInf = makeData.getSetData();
		m_chkDlg = 6;

		m_PGLabel.setText(m_PGInf.sPGName);
		m_EmuComBox.removeAllItems();
		// The emulation is fixed by the first page, so this box has only the group's own.
		m_EmuComBox.addItem(m_PGInf.sEMUName);

		setTable();
		// After the table, because setRemaning_Size also runs chkSet with the group now shown.
		setRemaning_Size();

		super.show();
		return m_chkDlg;
	}

	/** Shows the number of V-VOLs the group may still take, and what may be set now. */
	void setRemaning_Size() {
		// Shows the number of V-VOLs the group may still take, from iRemainSize.
		m_RemainLabel.setText(RJVirtualCVGuidance.MAKEVOLDLGREMAINLBL.getGuidance() + " " + m_PGInf.iRemainSize);
		chkSet();
	}

	/** The room of the group (KB): that of its kind. */
	private long getRemainCapacity() {
		// QuickShadow groups use iRemainCapacity, all others iRemainCapacity_AOU.
		return m_PGInf.iAttribute == ATTR_QS ? m_PGInf.iRemainCapacity : m_PGInf.iRemainCapacity_AOU;
	}

	/** The blocks of the capacity entered, in its unit; 0 when none is entered. */
	private long getInputLBA() {
		String strCap = m_CapField.getText().trim();
		if (strCap.length() == 0) {
			return 0;
		}
		long lCap = Long.parseLong(strCap);
		String strUnit = (String)m_UnitComBox.getSelectedItem();
		if (RJVirtualCVGuidance.COMMON_MB.getGuidance().equals(strUnit)) {
			// Two blocks per KB: 10 MB gives 10 × 1024 × 2 = 20480 blocks.
			return lCap * 1024 * 2;
		} else if (RJVirtualCVGuidance.COMMON_CYL.getGuidance().equals(strUnit)) {
			// A cylinder is 15 slots of SLOT_KB KB, two blocks per KB: 3 cylinders give 90 ×
			// SLOT_KB blocks.
			return lCap * 15 * SLOT_KB * 2;
		}
		// Blocks are taken as entered.
		return lCap;
	}

	private int getInputNum() {
		String strNum = m_NumField.getText().trim();
		// An empty field counts as 0, which keeps SET off.
		return strNum.length() == 0 ? 0 : Integer.parseInt(strNum);
	}

	/** SET is enabled for a capacity and number the group has room for. */
	void chkSet() {
		if (m_PGInf == null) {
			return;
		}
		long lLBA = getInputLBA();
		int iNum = getInputNum();
		// A scratch volume works out the capacity a real one of this size and unit would get, so
		// the check uses the same iTotalCap that SET will add.
		RJVirtualCVLDEVInf ldev = new RJVirtualCVLDEVInf();
		ldev.setCapacity(lLBA, (String)m_UnitComBox.getSelectedItem());
		// Needs a size, a count of at least one, a count within iRemainSize and room for all of
		// them: 4 volumes with iRemainSize 3 leave SET off.
		m_Set.setEnabled(lLBA > 0 && iNum > 0 && iNum <= m_PGInf.iRemainSize
				&& ldev.iTotalCap * iNum <= getRemainCapacity());
	}

	private void Set_Click(ActionEvent e) {
		long lLBA = getInputLBA();
		String strUnit = (String)m_UnitComBox.getSelectedItem();
		// Adds getInputNum() volumes of the same size; each is registered with the group by
		// newVolume.
		for (int i = getInputNum(); i > 0; i--) {
			m_PGInf.m_LDEVList.add(newVolume(m_PGInf, lLBA, strUnit));
		}
		setTable();
		// Rebuilds the table and re-checks, so SET turns off once the group is full.
		setRemaning_Size();
	}

	/**
	 * Used by SET and by Next for the copies: takes the emulation and CLPR of the group it is
	 * given, registers the volume with that group by kind and returns it for the caller to add to
	 * the list.
	 */
	private RJVirtualCVLDEVInf newVolume(RJVirtualCVPGInf pgInf, long lLBA, String strUnit) {
		RJVirtualCVLDEVInf ldev = new RJVirtualCVLDEVInf();
		ldev.setCapacity(lLBA, strUnit);
		ldev.sEMU = pgInf.sEMUName;
		ldev.sCLPR = pgInf.sCLPR;
		ldev.Color = 1;
		if (pgInf.iAttribute == ATTR_QS) {
			pgInf.SetPGData(ldev);
		} else {
			pgInf.SetPGDataAOU(ldev);
		}
		return ldev;
	}

	private void Delete_Click(ActionEvent e) {
		int[] rows = m_VolList.getSelectedRows();
		ArrayList delete = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			// The number in column 0, not the view row, finds the volume, since sorting reorders
			// the rows; a row showing "3" is list index 2.
			int iNo = Integer.parseInt((String)((RJComCellDat)m_VolList.getValueAt(rows[i], 0)).getUserObject());
			delete.add(m_PGInf.m_LDEVList.get(iNo - 1));
		}
		// All volumes are gathered before any removal, because removing one shifts the positions
		// the later numbers point to; removal is by object.
		for (int i = 0; i < delete.size(); i++) {
			RJVirtualCVLDEVInf ldev = (RJVirtualCVLDEVInf)delete.get(i);
			m_PGInf.m_LDEVList.remove(ldev);
			if (m_PGInf.iAttribute == ATTR_QS) {
				m_PGInf.DelPGData(ldev);
			} else {
				m_PGInf.DelPGDataAOU(ldev);
			}
		}
		setTable();
		setRemaning_Size();
	}

	private void setTable() {
		Object[] columnNames = {
				RJVirtualCVGuidance.MAKEVOLTBLHEAD[0].getGuidance(),
				RJVirtualCVGuidance.MAKEVOLTBLHEAD[1].getGuidance(),
				RJVirtualCVGuidance.MAKEVOLTBLHEAD[2].getGuidance()
		};
		RJComCellDat[][] cellDat = new RJComCellDat[m_PGInf.m_LDEVList.size()][columnNames.length];
		for (int i = 0; i < m_PGInf.m_LDEVList.size(); i++) {
			RJVirtualCVLDEVInf ldev = (RJVirtualCVLDEVInf)m_PGInf.m_LDEVList.get(i);
			cellDat[i][0] = new RJComCellDat(Integer.toString(i + 1), 0, 0x10 | ldev.Color);
			// Each column sorts by its own attribute; capacity sorts by getLSortCapacity rather
			// than by its display text.
			cellDat[i][0].setSortAttr(1);
			cellDat[i][1] = new RJComCellDat(ldev.sEMU, 0, 0x10 | ldev.Color);
			cellDat[i][1].setSortAttr(0);
			cellDat[i][2] = new RJComCellDat(ldev.sCapacity, 0, 0x20 | ldev.Color);
			cellDat[i][2].setSortValue(ldev.getLSortCapacity(i));
			cellDat[i][2].setSortAttr(2);
		}
		// A fresh model on every rebuild, in list order, so selection and any sorting are reset
		// and the row numbers again match the list.
		RJComEETableModel model = new RJComEETableModel();
		model.setColumnCount(columnNames.length);
		model.setRowCount(cellDat.length);
		model.setDataVector(cellDat, columnNames);
		m_VolList.setModel(model);
		TableColumnModel colModel = (DefaultTableColumnModel)m_VolList.getColumnModel();
		for (int i = 0; i < columnNames.length; i++) {
			// Renderer and widths are set again because the new model gives the table new columns.
			colModel.getColumn(i).setCellRenderer(m_TblRend);
			colModel.getColumn(i).setPreferredWidth(OTHER_COLUMN_SIZE[i]);
		}
		// Delete and Next work only with at least one volume.
		m_Delete.setEnabled(cellDat.length > 0);
		m_Next.setEnabled(cellDat.length > 0);
	}

	void tblHeaderClicked(MouseEvent e) {
		JTableHeader header = (JTableHeader)e.getSource();
		TableColumnModel columnModel = header.getTable().getColumnModel();
		int iColumn = header.getTable().convertColumnIndexToModel(columnModel.getColumnIndexAtX(e.getX()));
		// A single click on a column sorts the table by that model column; -1 means the click
		// missed every column.
		if (e.getClickCount() == 1 && iColumn != -1) {
			new RJComTableSorterEx(header.getTable(), true).Sort(iColumn);
		}
	}

	final void tblHeadValueChanged() {
		JTableHeader header = m_VolList.getTableHeader();
		Dimension size = m_VolList.getSize();
		Dimension hSize = header.getPreferredSize();
		// On a drag the header is stretched to the table's width, once that width is known.
		if (size.width > 0) {
			hSize.width = size.width;
			header.setPreferredSize(hSize);
		}
	}

	private void Back_Click(ActionEvent e) {
		// Back to the first page; the volumes stay in the group.
		m_chkDlg = 1;
		this.dispose();
	}

	/** The groups made alike get the volumes of this group. */
	private void Next_Click(ActionEvent e) {
		ArrayList copies = m_MakeData.getSetVVOLCOPY();
		for (int i = 0; i < copies.size(); i++) {
			RJVirtualCVPGInf copy = (RJVirtualCVPGInf)copies.get(i);
			// Each copy is emptied first, unregistering each volume, so a repeat pass after Back
			// does not double its volumes.
			while (copy.m_LDEVList.size() > 0) {
				RJVirtualCVLDEVInf ldev = (RJVirtualCVLDEVInf)copy.m_LDEVList.remove(0);
				if (copy.iAttribute == ATTR_QS) {
					copy.DelPGData(ldev);
				} else {
					copy.DelPGDataAOU(ldev);
				}
			}
			for (int j = 0; j < m_PGInf.m_LDEVList.size(); j++) {
				RJVirtualCVLDEVInf ldev = (RJVirtualCVLDEVInf)m_PGInf.m_LDEVList.get(j);
				// Each copy gets its own new volume for every one here, with the same block count
				// and unit, registered with the copy.
				copy.m_LDEVList.add(newVolume(copy, ldev.iLBA, ldev.Type));
			}
		}
		// The copies now hold the same volumes as this group.
		m_chkDlg = 3;
		this.dispose();
	}

	private void Cancel_Click(ActionEvent e) {
		m_chkDlg = 6;
		this.dispose();
	}

	/** Centers the dialog on its owner, or on the screen without one. */
	protected Point calcDialogLocation() {
		Window ownWin = getOwner();
		Dimension dlgSize = this.getSize();
		// getLocationOnScreen needs a showing owner, so a hidden or missing owner falls back to
		// centering on the screen.
		if (ownWin != null && ownWin.isShowing()) {
			Point oWloc = ownWin.getLocationOnScreen();
			Dimension oWsize = ownWin.getSize();
			return new Point(oWloc.x + (oWsize.width - dlgSize.width) / 2, oWloc.y + (oWsize.height - dlgSize.height) / 2);
		}
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		return new Point((scrSize.width - dlgSize.width) / 2, (scrSize.height - dlgSize.height) / 2);
	}
}
