/*
 * Shows a fixed-layout dialog with a four-column table filled from RJLunGdata.getPDTbl, plus an OK
 * and a Cancel button. A caller constructs it and then calls Show with a mode that picks the
 * heading text and colour. Show builds the table, makes the dialog visible and returns retBool,
 * which the two buttons set before hiding the dialog. Clicking a header cell sorts the table by
 * that column through RJLunTSorter. Horizontal scrolling or dragging on the header copies the
 * table's width into the header's preferred width.
 */
package lanvivan.client.lunm.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunTSorter;
import lanvivan.client.lunm.RJLunTable;
import lanvivan.client.lunm.RJLunTblRend;

public class RJLunPDlg extends RJComModalDialog {
	
	JPanel jPanel1 = new JPanel();
	JLabel TopTitle = new JLabel();
	JPanel TopTitlePane = new JPanel();
	JPanel TopOnePoint = new JPanel();
	JLabel ChkTitle = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	RJLunTable pTBL = new RJLunTable();
	
	JButton okPathEnt = new JButton();
	JButton canPathEnt = new JButton();
	/**
	 * Starts false and is written only by the two button handlers; Show does not reset it before
	 * returning it.
	 */
	boolean retBool = false;
	RJDataControl jdc;
	
	RJLunTblRend PDcellr = new RJLunTblRend(-1);
	/**
	 * Preferred widths of the four columns in model order, totalling 94+100+80+100 = 374; both
	 * showChkTbl and the header sizing read it, so its length must stay equal to the column count
	 * of 4.
	 */
	int[] m_ColumnSize = { 94, 100, 80, 100 };
	
	
	public RJLunPDlg(Frame frame) {
		super(frame,RJLunGdata.GDD_PDT,true);
	
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	

	/**
	 * Every component is placed with absolute bounds on null layouts, so moving or resizing
	 * anything means editing these rectangles by hand.
	 */
	private void jbInit() throws Exception {

		jPanel1.setBackground(RJLunGdata.GDC_PDlgBg);

	   	jPanel1.setBounds(new Rectangle(2, 2, 390, 316));
		jPanel1.setLayout(null);
		getContentPane().setLayout(null);
		TopTitle.setFont(RJComFont.dlgTitleFont);
		TopTitle.setBounds(new Rectangle(14, 0, 338, 23));
		TopTitle.setText(RJLunGdata.GDD_LKP);
		
		TopTitle.setForeground(RJLunGdata.GDC_LKP);
		TopTitlePane.setBackground(RJLunGdata.GDC_PTopPaneBg);
		TopTitlePane.setBounds(new Rectangle(2, 3, 368, 20));
		TopTitlePane.setLayout(null);
		TopOnePoint.setBackground(RJLunGdata.GDC_PTopOneBg);
		TopOnePoint.setBounds(new Rectangle(0, 0, 12, 24));
		TopOnePoint.setLayout(null);
		ChkTitle.setBounds(new Rectangle(6, 34, 378, 21));
		ChkTitle.setFont(RJComFont.itemFont);
		jScrollPane1.setBounds(new Rectangle(10, 63, 368, 153));
		jScrollPane1.setBackground(RJLunGdata.GDC_PDlgscPaneBg);
		
		// Each horizontal scroll adjustment re-applies the table width to the header's preferred
		// width through tblHeadValueChanged.
		jScrollPane1.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblHeadValueChanged();
			}
		});
		
		okPathEnt.setText(RJLunGdata.GDD_POK);
		okPathEnt.setToolTipText(RJLunGdata.GDD_POK_TIP);
		okPathEnt.setFont(RJComFont.buttonFont);
		okPathEnt.setBounds(new Rectangle(68, 230, 110, 24));
		okPathEnt.setForeground(RJLunGdata.GDC_POK_FG);
		okPathEnt.setBackground(RJLunGdata.GDC_POK_BG);
		okPathEnt.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						okPathEnt_proc(e);
					}

				});
		
        canPathEnt.addActionListener(new ActionListener() {
         
                    public void actionPerformed(ActionEvent e) {
                            canPathEnt_proc(e);
                    }

            });
		canPathEnt.setBounds(new Rectangle(210, 230, 110, 24));
		canPathEnt.setFont(RJComFont.buttonFont);
	    canPathEnt.setText(RJLunGdata.GDD_PCAN);
		canPathEnt.setToolTipText(RJLunGdata.GDD_PCAN_TIP);
		canPathEnt.setForeground(RJLunGdata.GDC_PCAN_FG);
		canPathEnt.setBackground(RJLunGdata.GDC_PCAN_BG);
		this.setResizable(false);

		jPanel1.add(TopTitlePane, null);
		TopTitlePane.add(TopOnePoint,null);
		TopTitlePane.add(TopTitle, null);
		jPanel1.add(jScrollPane1, null);
		jPanel1.add(ChkTitle, null);
	
		jPanel1.add(okPathEnt, null);
		jPanel1.add(canPathEnt, null);
		jScrollPane1.getViewport().add(pTBL, null);
		getContentPane().setBackground(RJLunGdata.GDC_WDlgBg);
		// Places the dialog at (420, 350) with size 402x304; setSize just below then changes only
		// the size, to 402x344, and keeps that position.
		this.setBounds(new Rectangle(420, 350, 402, 304));
		getContentPane().add(jPanel1, null);
		 setSize(402,344); 

		JTableHeader HDtableHeader = pTBL.getTableHeader();
		// Disabling column drag keeps view order equal to model order, so index i in m_ColumnSize
		// always matches the column it sizes.
		HDtableHeader.setReorderingAllowed(false);
		Dimension HD_D = HDtableHeader.getPreferredSize();
		// Height is fixed at 16, and the loop adds the column widths (374 in total) on top of
		// whatever width the header already reported.
		HD_D.height = 16;
        for(int i=0; i<m_ColumnSize.length; i++) 
			HD_D.width += m_ColumnSize[i];
		HDtableHeader.setPreferredSize(HD_D);
		
		HDtableHeader.addMouseListener(new java.awt.event.MouseAdapter(){
    		public void mouseClicked(MouseEvent e)
    		{
    			pTbl_mouseClicked(e);
    		}
		});
		
		
		HDtableHeader.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
					tblHeadValueChanged();
			}
		});
		
		// Repaints the whole dialog each time the mouse enters it.
		addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
					 repaint();
			}
		});
	}

	
	/**
	 * Installs a fresh model from RJLunGdata.getPDTbl on each call, then re-applies the renderer
	 * and widths. With JTable's default column auto-creation, setModel rebuilds the columns and
	 * drops any earlier per-column settings.
	 */
	private void showChkTbl() {
		RJLunGdata.getPDSize();
		int c_num = 4;

		RJComEETableModel aModel = RJLunGdata.getPDTbl();
		pTBL.setModel(aModel);

		pTBL.setRowSelectionAllowed(false);
		pTBL.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		pTBL.setRowHeight(16);
		pTBL.setShowGrid(true);

		// Assumes the table still uses a DefaultTableColumnModel. getColumn(i) throws if the new
		// model has fewer than four columns.
		DefaultTableColumnModel colModel = (DefaultTableColumnModel) pTBL.getColumnModel();

		TableColumn[] tColumn = new TableColumn[c_num];

		for (int i = 0; i < c_num; i++) {
			tColumn[i] = colModel.getColumn(i);

			// One renderer instance is shared by all four columns.
			tColumn[i].setCellRenderer(PDcellr);

			tColumn[i].setPreferredWidth(m_ColumnSize[i]);
		}
		
	}

	/**
	 * Mode 0 and mode 1 each choose their own heading text and colour; any other value leaves
	 * ChkTitle as it was. The returned value reflects the pressed button only because
	 * setVisible(true) does not return until the dialog is hidden.
	 */
	public boolean Show(int nMode) {
		switch (nMode) {
			case 0 :
				ChkTitle.setText(RJLunGdata.GDD_LKC);
				ChkTitle.setForeground(RJLunGdata.GDC_LKC);
				break;
			case 1 :
				ChkTitle.setText(RJLunGdata.GDD_DLP);
				ChkTitle.setForeground(RJLunGdata.GDC_DLP);
				break;
		}

		jdc = RJLunGdata.DC;

		showChkTbl();
		this.setVisible(true);
		return retBool;
	}

	
      /**
       * Sets retBool before hiding, so the pending Show call returns true.
       */
      void okPathEnt_proc(ActionEvent e) {
              retBool = true;
     	   this.setVisible(false);
     }

      void canPathEnt_proc(ActionEvent e) {
      	retBool = false;
      	this.setVisible(false);
      }

	
	/**
	 * Maps the click's x position to a view column and then to a model column. getColumnIndexAtX
	 * gives -1 when the click is past the last column, and convertColumnIndexToModel passes -1
	 * through to the guard. With widths 94 and 100, a click at x=120 lands in view column 1, which
	 * spans x from 94 to 193.
	 */
	void pTbl_mouseClicked(MouseEvent e) {
		int   r_CI;
	
		int cx = e.getX();
		int cy = e.getY();

		JTableHeader HDtableHeader = (JTableHeader) e.getSource();
		JTable table = HDtableHeader.getTable();

		int viewIndex = table.getColumnModel().getColumnIndexAtX(cx);
		int modelIndex = table.convertColumnIndexToModel(viewIndex);

		// Only a click count of 1 sorts, so the second event of a double click, which has a count
		// of 2, does nothing.
		if (e.getClickCount() == 1 && modelIndex != -1) {
			// A new sorter is built on every click, set to render mode 1, and then sorts by the
			// model column.
			RJLunTSorter TSort = new RJLunTSorter(table, true);
		
				r_CI = 1;
		
			TSort.setRendMode(r_CI);
			
			TSort.Sort(modelIndex);
		}
	
	}

	
	/**
	 * Copies the table's current width into the header's preferred width; a table 374 wide gives a
	 * header preferred width of 374. A width of 0, as before the first layout, leaves the header
	 * untouched.
	 */
	final void tblHeadValueChanged()
	{
		JTableHeader th = pTBL.getTableHeader();
		Dimension Pf = pTBL.getSize();
	
		Dimension th_pf = th.getPreferredSize();
		if(Pf.width > 0)
		{
			th_pf.width = Pf.width;
			th.setPreferredSize(th_pf);
		}
	}

	
}
