/*
 * Shows a fixed-layout dialog listing alternate paths for one LDEV, whose display name appears in
 * a label above the table. The caller builds the dialog with a data supplier and LDEV detail,
 * fills the rows through setTableData, which passes everything to an RJLunAlternateTablePanel, and
 * then calls Show. The OK button only hides the dialog. Clicks on PTable's header sort a column,
 * and drags on it update the header width.
 */
package lanvivan.client.lunm.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataException;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunTSorter;
import lanvivan.client.lunm.RJLunTable;
import lanvivan.client.lunm.RJLunTblRend;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;

public class RJLunAlternateDlg extends RJComModalDialog
{
	JPanel jPanel1 = new JPanel();
	JLabel TopTitle = new JLabel();
	JPanel TopTitlePane = new JPanel();
	JPanel TopOnePoint = new JPanel();
	/**
	 * The table panel placed in the dialog, built in jbInit with the same supplier that was passed
	 * to the constructor.
	 */
	RJLunAlternateTablePanel m_TablePanel;
	RJLunTable PTable = new RJLunTable();
	JButton OK_BTN = new JButton();
	RJLunTblRend DPcellr = new RJLunTblRend(-1);

	JLabel CuLdevTitle = new JLabel();
	JLabel CuLdevData = new JLabel();
	Robj_interface_RJiLDEVInfoDetail m_LDEVDetail;

	TitledBorder titledBorder1;
	byte m_iVolumeType = 0;

	protected RJLunDataSupplier supplier;

	public RJLunAlternateDlg(Frame frame, RJLunDataSupplier _supplier, Robj_interface_RJiLDEVInfoDetail LDEVDetail)
	{
		super(frame, RJLunGdata.GDD_PDT, true);
		// Both fields must be set before jbInit runs, because jbInit reads m_LDEVDetail for the
		// LDEV label and passes supplier to the table panel.
		supplier = _supplier;
		m_LDEVDetail = LDEVDetail;
		try
		{
			// A layout failure is only printed, so construction still completes with a partly
			// built layout.
			jbInit();
		}catch(Exception e){ e.printStackTrace();}

	}

	//初期化
	private void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder("");
		// With a null layout, each component below is placed only by the absolute Rectangle it is
		// given.
		getContentPane().setLayout(null);
		jPanel1.setBackground(RJLunGdata.GDC_DPDlgBg);
		jPanel1.setBounds(new Rectangle(2, 1, 406, 377));
		jPanel1.setLayout(null);
		TopTitle.setBounds(new Rectangle(14, 0, 392, 23));
		TopTitle.setOpaque(false);
		TopTitle.setForeground(RJLunGdata.GDD_DTL.getColor());
		TopTitle.setFont(RJComFont.dlgTitleFont);
		TopTitle.setText(RJLunGdata.GDD_DTL.getGuidance());
		//現行ＬＤＥＶ
		CuLdevTitle.setBounds(new Rectangle(21, 25, 100, 23));
		CuLdevTitle.setForeground(RJLunGdata.GDD_CU_LDEV.getColor());
		CuLdevTitle.setOpaque(false);
		CuLdevTitle.setFont(RJComFont.itemFont);
		CuLdevTitle.setText(RJLunGdata.GDD_CU_LDEV.getGuidance());
		jPanel1.add(CuLdevTitle, null);

		CuLdevData.setBounds(new Rectangle(120, 25, 378, 21));
		CuLdevData.setFont(RJComFont.itemFont);
		CuLdevData.setOpaque(false);
		CuLdevData.setForeground(RJLunGdata.CU_LDEVCOLOR.getColor());
		// The label is filled once, at construction, so later setTableData calls with another
		// LDEVDetail leave it unchanged.
		CuLdevData.setText(RJComUty.getLDEVDisplayName(m_LDEVDetail));
		jPanel1.add(CuLdevData, null);

		TopTitlePane.setLayout(null);
		TopTitlePane.setBounds(new Rectangle(6, 6, 390, 20));
		TopTitlePane.setBackground(RJLunGdata.GDC_DPDlgPaneBg);
		TopOnePoint.setBackground(RJLunGdata.GDC_DTopOneBg);
		TopOnePoint.setBounds(new Rectangle(0, 0, 12, 24));
		TopOnePoint.setLayout(null);
		m_TablePanel = new RJLunAlternateTablePanel(supplier);
		m_TablePanel.setBounds(new Rectangle( 12, 51, 380, 240 )); 
		m_TablePanel.init();
		// Passing null makes the panel build a fresh RJLunAlternateTableModel bound to its
		// supplier.
		m_TablePanel.createTable(null);
		OK_BTN.setText(RJLunGdata.GDD_DOK);
		OK_BTN.setToolTipText(RJLunGdata.GDD_DOK_TIP);
		OK_BTN.setBounds(new Rectangle(156, 296, 95, 24));
		OK_BTN.setFont(RJComFont.buttonFont);
		OK_BTN.setForeground(RJLunGdata.GDC_HOK_FG);
		OK_BTN.setBackground(RJLunGdata.GDC_HOK_BG);
		OK_BTN.addActionListener(new ActionListener()
								{
			public void actionPerformed(ActionEvent e)
			{
				OK_BTN_proc(e);
			}
		});
		this.getContentPane().setBackground(RJLunGdata.GDC_DPDlgBg);
		this.setResizable(false);
		this.setBounds(new Rectangle(420, 350, 418, 374));
		this.getContentPane().add(jPanel1, null);
		jPanel1.add(TopTitlePane, null);
		TopTitlePane.add(TopOnePoint,null);
		TopTitlePane.add(TopTitle,null);
		jPanel1.add(m_TablePanel,null);
		jPanel1.add(OK_BTN, null);
		// This overrides the height from setBounds above, so the dialog ends at 418 by 409 pixels
		// and keeps its 420,350 location.
		this.setSize(418,409);
	    JTableHeader jth = PTable.getTableHeader();
	    jth.setReorderingAllowed(false);
	    Dimension d = jth.getPreferredSize();
	    d.height = 16;
	    jth.setPreferredSize(d);
	    jth.addMouseListener(new MouseAdapter()
			{
			public void mouseClicked(MouseEvent e)
			{
				PTable_mouseClicked(e);
			}
		});
	    jth.addMouseMotionListener(new MouseMotionAdapter()
			{
			public void mouseDragged(MouseEvent e)
			{
				tblHeadValueChanged();
			}
		});
		this.addMouseListener(new MouseAdapter()
				{
		public void mouseEntered(MouseEvent e)
		{
			repaint();
		}
		});
	}

	void OK_BTN_proc(ActionEvent e)
	{
		// Hiding rather than disposing keeps this instance and its table available for another
		// Show.
		this.setVisible(false);
	}
	/**
	 * 表示
	 */
	public void Show()
	{
	    // Rows cannot be selected, and columns keep their set widths instead of stretching to fit
	    // the table.
	    PTable.setRowSelectionAllowed(false);
	    PTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    PTable.setRowHeight(16);
		setVisible(true);
	}

	//	 table にデータを設定
	/**
	 * 代替パスデータを設定する
	 */
	public void setTableData(Robj_interface_RJiLUPathIndex[] pathIndex , byte volumeType ,
			Robj_interface_RJiLDEVInfoDetail LDEVDetail, RJLunLUElement LUDetail , RJLunLDEVElement luMapDetail)
	throws RJDataException{
		try
		{
			m_TablePanel.setTableData( pathIndex , volumeType , LDEVDetail , LUDetail , luMapDetail);
		}
		catch(  RJDataException err )
		{
			// The error is rethrown unchanged, and the panel has already reset the cursor in its
			// finally block.
			throw err;
		}
	}

	/**
	 * マウスクリック時の処理
	 * 選択されたヘッダーのソートを行う。
	 */
	void PTable_mouseClicked(MouseEvent e)
	{
		int origX = e.getX();
		int origY = e.getY();
		JTableHeader jth = (JTableHeader)e.getSource();
		JTable jt = jth.getTable();
		TableColumnModel tcm = jt.getColumnModel();
		int vc = tcm.getColumnIndexAtX(origX);
		// The click x is mapped to a view column and then to a model column, so a moved column
		// still sorts the right data. A click past the last column gives -1 at both steps.
		int mc = jt.convertColumnIndexToModel(vc);
		if(e.getClickCount() == 1 && mc != -1)
		{
		    // Only a single click on a real column gets here. A new sorter for the header's own
		    // table is built on each click, with render mode 1.
		    RJLunTSorter rmrp = new RJLunTSorter(jt, true);
		    rmrp.setRendMode(1);
		    rmrp.Sort(mc);
		}
	}

	final void tblHeadValueChanged(){

		JTableHeader tblHead = PTable.getTableHeader();
		Dimension tblSize = PTable.getSize();
		Dimension headSize = tblHead.getPreferredSize();
		// The width is 0 before the table is laid out, and copying it then would give the header a
		// zero preferred width.
		if( tblSize.width > 0 ){
			headSize.width = tblSize.width;
			tblHead.setPreferredSize(headSize);
		}
	}
}
