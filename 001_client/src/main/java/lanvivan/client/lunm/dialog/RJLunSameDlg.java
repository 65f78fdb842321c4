/*
 * Shows a fixed-layout dialog whose four-column table, built by RJLunGdata.getSameWWNTbl, lists
 * the nodes passed in as SameWWNNodeList. Above the table it shows the given WWN string read-only,
 * and below it sit OK and Cancel buttons. The constructor stores the tree panel, tree path, node
 * list and WWN, then lays out the components. Show fills the labels and the table, makes the
 * dialog visible and returns retBool as set by the last button pressed. Header clicks sort through
 * RJLunTSorter, and scroll or header-drag events set the header's preferred width to the table's
 * width.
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
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunTSorter;
import lanvivan.client.lunm.RJLunTable;
import lanvivan.client.lunm.RJLunTblRend;
import lanvivan.client.lunm.RJLunTreePanel;

public class RJLunSameDlg extends RJComModalDialog implements RJLunConstants
{
    RJLunTreePanel Target = null;
	TreePath PopSelPath = null;
	
	JPanel jPanel1 = new JPanel();
	JLabel TopTitle = new JLabel();
	JPanel TopTitlePane = new JPanel();
	JPanel TopOnePoint = new JPanel();
	JLabel ChkTitle = new JLabel();
	JLabel ChkWWNTitle = new JLabel();
	JTextArea TxtAreaHostData = new JTextArea();
	/**
	 * WWN text set once by the constructor and placed in TxtAreaHostData by Show.
	 */
	String m_strWWN = new String("");
	
	JScrollPane jScrollPane1 = new JScrollPane();
	RJLunTable pTBL = new RJLunTable();
	
	JButton okPathEnt = new JButton();
	JButton canPathEnt = new JButton();
	/**
	 * Starts false and is written only by the two button handlers; Show does not reset it.
	 */
	boolean retBool = false;
	RJDataControl jdc;
	
	RJLunTblRend  PDcellr = new RJLunTblRend(-1);
	
	/**
	 * The constructor keeps the caller's list reference rather than a copy, and passes it to
	 * getSameWWNTbl only when Show runs, so entries the caller changes before Show appear in the
	 * table.
	 */
	ArrayList m_SameWWNNodeList = null;
	
	/**
	 * Preferred widths of the four columns in model order, totalling 90+90+94+90 = 364; the length
	 * must stay 4 to match c_num and the header sizing loop.
	 */
	int[] m_ColumnSize = { 90, 90,94,90 };
	
	
	public RJLunSameDlg(Frame frame, RJLunTreePanel PDT,TreePath PSP, ArrayList SameWWNNodeList,String strWWN) 
	{
		super(frame,RJLunGdata.GDD_PDT,true);
		m_strWWN=strWWN;
		
		Target = PDT;
		PopSelPath = PSP;
		
		m_SameWWNNodeList = SameWWNNodeList;
		
		try 
		{
			jbInit();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * All components use absolute bounds on null layouts, so any size or position change means
	 * editing these rectangles.
	 */
	private void jbInit() throws Exception 
	{
		jPanel1.setBackground(RJLunGdata.GDC_SDlgBg);
		jPanel1.setBounds(new Rectangle(2, 2, 390, 316));
		jPanel1.setLayout(null);
		getContentPane().setLayout(null);
		TopTitle.setFont(RJComFont.dlgTitleFont);
		TopTitle.setBounds(new Rectangle(14, 0, 338, 23));
		TopTitle.setText(RJLunGdata.GDD_SKP);
		
		TopTitle.setForeground(RJLunGdata.GDC_SDigTT);
		TopTitlePane.setBackground(RJLunGdata.GDC_STopPaneBg);
		TopTitlePane.setBounds(new Rectangle(2, 3, 368, 20));
		TopTitlePane.setLayout(null);
		TopOnePoint.setBackground(RJLunGdata.GDC_STopOneBg);
		TopOnePoint.setBounds(new Rectangle(0, 0, 12, 24));
		TopOnePoint.setLayout(null);
		
		ChkTitle.setBounds(new Rectangle(6, 29, 378, 15));
		ChkTitle.setFont(RJComFont.itemFont);
		
		// The 50-wide label at x=6 ends at x=56, which is where the text area starts. The 290x30
		// text area spans y from 45 to 75, and the table below begins at y=78.
		ChkWWNTitle.setBounds(new Rectangle(6, 45, 50, 15));
		ChkWWNTitle.setFont(RJComFont.itemFont);
		
		// Configures the text area to act as a read-only label. It cannot be edited, it is
		// transparent, and its selection colour equals the background, so selecting text shows no
		// highlight and the text keeps the GDC_SWC colour.
		TxtAreaHostData.setForeground(RJLunGdata.GDC_SWC);
		TxtAreaHostData.setFont(RJComFont.itemFont);
		TxtAreaHostData.setEditable(false);
		TxtAreaHostData.setOpaque(false);
		TxtAreaHostData.setBackground(RJLunGdata.GDC_SDlgBg);
		TxtAreaHostData.setSelectedTextColor(RJLunGdata.GDC_SWC);
		TxtAreaHostData.setSelectionColor(RJLunGdata.GDC_SDlgBg);
		TxtAreaHostData.setBounds(new Rectangle(56, 45, 290, 30));
		
		jScrollPane1.setBounds(new Rectangle(10, 78, 368, 153));
		jScrollPane1.setBackground(RJLunGdata.GDC_SDlgscPaneBg);
		// Each horizontal scroll adjustment re-applies the table width to the header's preferred
		// width.
		jScrollPane1.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblHeadValueChanged();
			}
		});
		
		okPathEnt.setText(RJLunGdata.GDD_SOK);
		okPathEnt.setToolTipText(RJLunGdata.GDD_SOK_TIP);
		okPathEnt.setFont(RJComFont.buttonFont);
		okPathEnt.setBounds(new Rectangle(68, 245, 110, 24));
		okPathEnt.setForeground(RJLunGdata.GDC_SOK_FG);
		okPathEnt.setBackground(RJLunGdata.GDC_SOK_BG);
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
		canPathEnt.setBounds(new Rectangle(210, 245, 110, 24));
		canPathEnt.setFont(RJComFont.buttonFont);
	    canPathEnt.setText(RJLunGdata.GDD_SCAN);
		canPathEnt.setToolTipText(RJLunGdata.GDD_SCAN_TIP);
		canPathEnt.setForeground(RJLunGdata.GDC_SCAN_FG);
		canPathEnt.setBackground(RJLunGdata.GDC_SCAN_BG);
		this.setResizable(false);

		jPanel1.add(TopTitlePane, null);
		TopTitlePane.add(TopOnePoint,null);
		TopTitlePane.add(TopTitle, null);
		jPanel1.add(jScrollPane1, null);
		jPanel1.add(ChkTitle, null);
		jPanel1.add(ChkWWNTitle, null);
		jPanel1.add(TxtAreaHostData, null);
	
		jPanel1.add(okPathEnt, null);
		jPanel1.add(canPathEnt, null);
		jScrollPane1.getViewport().add(pTBL, null);
		this.getContentPane().setBackground(RJLunGdata.GDC_SDlgBg);
		this.getContentPane().add(jPanel1, null);
		// Positions the dialog at (420, 350) with size 402x304; setSize just below then changes
		// only the size, to 402x344.
		this.setBounds(new Rectangle(420, 350, 402, 304));
		this.setSize(402,344);

		JTableHeader HDtableHeader = pTBL.getTableHeader();
		// Disabling column drag keeps view order equal to model order, so m_ColumnSize[i] always
		// sizes model column i.
		HDtableHeader.setReorderingAllowed(false);
		Dimension HD_D = HDtableHeader.getPreferredSize();
		// Height is fixed at 16, and the loop adds 364 (the sum of the column widths) to the width
		// the header already reported.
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
		this.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
					 repaint();
			}
		});
	}

	/**
	 * Builds a fresh model from the stored node list on each call, then re-applies the renderer
	 * and widths, because setModel with default column auto-creation rebuilds the columns.
	 */
	private void showChkTbl() {
		int c_num = 4;
		
		
		RJComEETableModel aModel = RJLunGdata.getSameWWNTbl(m_SameWWNNodeList);
		pTBL.setModel(aModel);

		pTBL.setRowSelectionAllowed(false);
		pTBL.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		pTBL.setRowHeight(16);
		pTBL.setShowGrid(true);
	
		// Assumes a DefaultTableColumnModel. getColumn(i) throws if getSameWWNTbl returns fewer
		// than four columns.
		DefaultTableColumnModel colModel = (DefaultTableColumnModel) pTBL.getColumnModel();
		TableColumn[] tColumn = new TableColumn[c_num];
	
		for (int i = 0; i < c_num; i++) {
			tColumn[i] = colModel.getColumn(i);

			tColumn[i].setCellRenderer(PDcellr);

			tColumn[i].setPreferredWidth(m_ColumnSize[i]);
		}
		
	}
	
	/**
	 * Takes no mode: the heading is always GDD_SKC, and the WWN label and its value are filled
	 * here rather than in the constructor. The result reflects the pressed button only because
	 * setVisible(true) does not return until the dialog is hidden.
	 */
	public boolean Show() {
	
				ChkTitle.setText(RJLunGdata.GDD_SKC);
				ChkTitle.setForeground(RJLunGdata.GDC_SKC);
				
				ChkWWNTitle.setText("WWN : ");
				TxtAreaHostData.setText(m_strWWN);
				
				ChkWWNTitle.setForeground(RJLunGdata.GDC_SWC);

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

      /**
       * Clears retBool before hiding, so the pending Show call returns false even after an earlier
       * OK.
       */
      void canPathEnt_proc(ActionEvent e) {
      	retBool = false;
      	this.setVisible(false);
      }

	
	/**
	 * Turns the click's x position into a view column and then a model column; a click past the
	 * last column yields -1, which the guard skips. With widths 90 and 90, a click at x=100 falls
	 * in view column 1, which spans x from 90 to 179.
	 */
	void pTbl_mouseClicked(MouseEvent e) {
		int   r_CI;
	
		int cx = e.getX();
		int cy = e.getY();

		JTableHeader HDtableHeader = (JTableHeader) e.getSource();
		JTable table = HDtableHeader.getTable();

		int viewIndex = table.getColumnModel().getColumnIndexAtX(cx);
		int modelIndex = table.convertColumnIndexToModel(viewIndex);

		// Only a single click sorts; a double click's second event carries a count of 2 and is
		// ignored.
		if (e.getClickCount() == 1 && modelIndex != -1) {
			// A new sorter is created per click, set to render mode 1, and then sorts by the model
			// column.
			RJLunTSorter TSort = new RJLunTSorter(table, true);
		
				r_CI = 1;
		
			TSort.setRendMode(r_CI);
			
			TSort.Sort(modelIndex);
		}
	
	}

	
	/**
	 * Copies the table's width into the header's preferred width; a table 364 wide gives a header
	 * width of 364. A width of 0, as before the first layout, leaves the header as it was.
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
