/*
 * Modal dialog that shows status rows from RJPortEndStatusData in a two-column sortable table on a
 * fixed 232x290 layout. The constructor builds every component and label from RJPortGuidance, but
 * the table is filled only when show runs; show picks the ping or iSNS table from iDlg_changeflg.
 * For ping it also counts rows whose status matches the OK text and puts the integer success
 * percentage in Rate_Label. Clicking a header sorts by that column, horizontal scrolling keeps the
 * header as wide as the table, and the OK button disposes the dialog.
 */
package lanvivan.client.port;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;

public class RJPortEndStatusDlg extends RJComModalDialog
{
	private Frame 					m_Frame 	    = null;
	private RJDataControl			m_Dc 			= null;
	private RJPortEndStatusData		m_Endstatus     = null;

	/**
	 * Passed as the alignment argument to every RJComCellDat and reused as the 16-pixel header
	 * height.
	 */
	final int	ARRANGE_CENTER = 16;

	/**
	 * Sort attributes stored on each cell for RJComTableSorterEx: ping numbers sort numerically,
	 * every other column as text.
	 */
	static final int SORT_STRING = 0;
	static final int SORT_NUM = 1;

	JTable m_StsTabel = new JTable();
	RJComEETableModel m_TblModel = new RJComEETableModel();
	RJComTblCRenderer m_TblRend  = new RJComTblCRenderer();
	JScrollPane StsScrollpane = new JScrollPane();
	JPanel StsTblPanel = new JPanel();

	/**
	 * Preferred widths indexed by column, so a table may have at most two columns. setTableInfo
	 * then resets the last column to ATR_COLUMN_SIZE, giving 80 and 90 in practice.
	 */
	final int[] OTHER_COLUMN_SIZE  = { 80, 120};
	final int   ATR_COLUMN_SIZE  = 90;

	JPanel basePanel = new JPanel();
	JPanel Title_Label_Pa = new JPanel();
	JPanel Title_Mark_Pa = new JPanel();
	JLabel Title_Label = new JLabel();
	JPanel Status_Panel = new JPanel();
	JLabel Status_Label = new JLabel();
	JButton okBtn    = new JButton();
	JLabel Rate_Label  = new JLabel();

	RJPortGuidance guid;

	/**
	 * An exception from jbInit is printed and not rethrown, so the dialog may be only partly
	 * built. The table stays empty until show.
	 */
	public RJPortEndStatusDlg(Frame frame,RJDataControl mDc,RJPortEndStatusData endstatus)
	{
		super(frame,true);
		
		try
		{
			m_Frame =frame;

			m_Dc = mDc;
			m_Endstatus = endstatus;
			
			jbInit(m_Frame);

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
 	}

	void jbInit(Frame frame)
	{

        // Labels and colours below all come from this guidance object, so it has to exist before
        // any component is set up.
        guid = new RJPortGuidance(m_Dc);
        RJPortGuidance.getGuidance(m_Dc);
        
        // Replaces the frame passed in with the top frame found from this dialog.
        m_Frame = RJComUty.getTopFrame(this);
        
		this.setSize(232,290);
		
		// Centres the dialog on screen; on a 1920x1080 screen it lands at ((1920-232)/2,
		// (1080-290)/2) = (844, 395).
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((dim.width - getSize().width) /2,
				(dim.height - getSize().height) /2);

		this.setResizable(false);

		this.setBackground(guid.ISNSENDSTATUSDLG_HEAD.getColor());
		this.setTitle(guid.ISNSENDSTATUSDLG_HEAD.getGuidance());
		
		// Closing from the window frame only sets DO_NOTHING_ON_CLOSE; dispose happens through
		// setOK from the OK button.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			}
		});

		basePanel.setSize(232,290);
		// With a null layout every child is placed by absolute setBounds in pixels inside the
		// 232x290 area.
		basePanel.setLayout(null);
		basePanel.setBackground(guid.PortLightGray.getColor());

		Title_Label_Pa.setBackground(guid.PortLightGray.getColor());
		Title_Label_Pa.setLayout(null);
		Title_Label_Pa.setBounds(new Rectangle(10, 10, 200, 24));
		
		// 12-pixel coloured strip left of the title text, which starts at x = 20 to clear it.
		Title_Mark_Pa.setBackground(guid.PortEspBlue1.getColor());
		Title_Mark_Pa.setBounds(new Rectangle(0, 0, 12, 24));
		Title_Label_Pa.add(Title_Mark_Pa);

		Title_Label.setText(guid.ISNSENDSTATUSDLG_PINGTITLE.getGuidance());
		Title_Label.setForeground(guid.ISNSENDSTATUSDLG_PINGTITLE.getColor());
		Title_Label.setFont(RJComFont.dlgTitleFont);
		Title_Label.setBounds(new Rectangle(20, 0, 180, 24));
		Title_Label_Pa.add(Title_Label);
	    
		Status_Panel.setBackground(guid.PortEspBlue1.getColor());
		Status_Panel.setLayout(null);
		Status_Panel.setBounds(new Rectangle(10, 39, 208, 24));
		
		Status_Label.setText(guid.ISNSENDSTATUS_STSLABEL.getGuidance());
		Status_Label.setForeground(guid.ISNSENDSTATUS_STSLABEL.getColor());
		Status_Label.setFont(RJComFont.labelFont);
		Status_Label.setBounds(new Rectangle(10, 0, 208, 24));
		Status_Panel.add(Status_Label);
		
		okBtn.setText(guid.ISNSENDSTATUSDLG_OKBTN.getGuidance() );
		okBtn.setToolTipText(guid.ISNSENDSTATUSDLG_OK_TOOLTIP.getGuidance());
		okBtn.setForeground(guid.PortBlack.getColor());
        okBtn.setBackground(guid.ISNSENDSTATUSDLG_OKBTN.getColor());
		okBtn.setFont(RJComFont.buttonFont);
		okBtn.setBounds(new Rectangle(127, 206, 90, 24));
		okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				setOK();
			}

		});

		StsScrollpane.setBackground(guid.PORTSCRLPANE.getColor());
		StsScrollpane.setBounds(new Rectangle(4, 4, 200, 100));
		// Each horizontal scroll step re-syncs the header's preferred width with the table's
		// current width.
		StsScrollpane.getHorizontalScrollBar().addAdjustmentListener( new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent evt)
			{
				tblHeadValueChanged();
			}
			
		});

		m_StsTabel.setCellSelectionEnabled(false);
		JTableHeader tblHead = m_StsTabel.getTableHeader();
		tblHead.setReorderingAllowed(false);
		Dimension theDim = tblHead.getPreferredSize();
		// Header height is fixed at 16. The loop adds every width except the last, so with {80,
		// 120} the preferred width becomes 80.
		theDim.height = ARRANGE_CENTER;
		theDim.width = 0;
		for(int i = 0; i < OTHER_COLUMN_SIZE.length - 1; i++)
		{
			theDim.width += OTHER_COLUMN_SIZE[ i ];
		}
		tblHead.setPreferredSize(theDim);
		// A header click is routed to tblHeaderClicked, which sorts on a single click.
		tblHead.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent evt)
			{
				tblHeaderClicked(evt);
			}
		});
		
		Rate_Label.setForeground(guid.ISNSPING_SUCCESS_RATE.getColor());
		Rate_Label.setBackground(guid.PortLightGray.getColor());
		Rate_Label.setFont(RJComFont.labelFont);
		Rate_Label.setLayout(null);
		Rate_Label.setBounds(new Rectangle(10, 176, 208, 24));
		Rate_Label.setHorizontalAlignment(SwingConstants.RIGHT);
			
		StsTblPanel.setLayout(null);
	    StsTblPanel.setBackground(guid.PortEspBlue2.getColor());
	    StsTblPanel.setBounds(new Rectangle(10, 68, 208, 108));
	    StsTblPanel.add(StsScrollpane, null);
		
		// Nesting is table inside the scroll pane's viewport, inside StsTblPanel, inside
		// basePanel.
		StsScrollpane.getViewport().add( m_StsTabel, null);

		basePanel.add(Title_Label_Pa);
		basePanel.add(Status_Panel);
		basePanel.add(okBtn);
		basePanel.add(StsTblPanel);
		basePanel.add(Rate_Label);

		getContentPane().add(basePanel);
		
	}

    /**
     * Builds one row per TblDataList entry and counts rows whose sTable2 equals the
     * ISNSPING_STS_OK text exactly. It then shows the success rate and installs the model.
     */
    private void Ping_TableSet()
    {
        int Cnt = 0;

        // Guidance is rebuilt here so that the column titles and OK text compared below come from
        // current data.
        guid = new RJPortGuidance(m_Dc);
        RJPortGuidance.getGuidance(m_Dc);
        
        Object theCNames[] = new Object[]{guid.ISNSENDSTATUSDLG_PINGTBL1.getGuidance(),
        								  guid.ISNSENDSTATUSDLG_TBL2.getGuidance()};

        RJComCellDat theData[][] = new RJComCellDat[ m_Endstatus.TblDataList.size()][theCNames.length];
		RJPortEndStatusDataInf TablInf;

        for(int idx=0; idx<m_Endstatus.TblDataList.size(); idx++)
        {
        	TablInf = (RJPortEndStatusDataInf)m_Endstatus.TblDataList.get(idx);


   			theData[idx][0] = new RJComCellDat(TablInf.sTable1, 0, this.ARRANGE_CENTER);
   			// Sequence column sorts numerically, so "10" follows "9" rather than "1".
   			theData[idx][0].setSortAttr(SORT_NUM);
   			theData[idx][1] = new RJComCellDat(TablInf.sTable2, 0, this.ARRANGE_CENTER);
   			theData[idx][1].setSortAttr(SORT_STRING);
   			if(TablInf.sTable2.equals(guid.ISNSPING_STS_OK.getGuidance())){
   				Cnt ++;
   			}
        }
        // Multiplying before dividing keeps integer precision: 3 OK rows of 4 give 300/4 = 75, and
        // 7 of 9 give 700/9 = 77, truncated. Dividing first would give 0.
        int per = (Cnt * 100 / m_Endstatus.TblDataList.size());
        Rate_Label.setText(guid.ISNSPING_SUCCESS_RATE.getGuidance()+per+guid.ISNSPING_SUCCESS_PERCENT.getGuidance());
        
        setTableInfo(theData, theCNames);

    }

    /**
     * Same two-column layout as the ping table, with both columns sorted as text. Rate_Label is
     * left unchanged.
     */
    private void iSNS_TableSet()
    {
        guid = new RJPortGuidance(m_Dc);
        RJPortGuidance.getGuidance(m_Dc);

        Object theCNames[] = new Object[]{guid.ISNSENDSTATUSDLG_ISNSTBL1.getGuidance(),
				guid.ISNSENDSTATUSDLG_TBL2.getGuidance()};

        RJComCellDat theData[][] = new RJComCellDat[ m_Endstatus.TblDataList.size()][theCNames.length];
		RJPortEndStatusDataInf TablInf;

        for(int idx=0; idx<m_Endstatus.TblDataList.size(); idx++)
        {
        	TablInf = (RJPortEndStatusDataInf)m_Endstatus.TblDataList.get(idx);
   			theData[idx][0] = new RJComCellDat(TablInf.sTable1, 0, this.ARRANGE_CENTER);
   			theData[idx][0].setSortAttr(SORT_STRING);
   			theData[idx][1] = new RJComCellDat(TablInf.sTable2, 0, this.ARRANGE_CENTER);
   			theData[idx][1].setSortAttr(SORT_STRING);
        }
        
        setTableInfo(theData, theCNames);

    }
    
    /**
     * Builds a fresh model for each call and swaps it into the table, so repeated show calls do
     * not keep old rows. Each column gets the shared renderer and a width from OTHER_COLUMN_SIZE.
     */
    private void setTableInfo(RJComCellDat[][] data, Object[] names)
    {
        RJComEETableModel m_TblModel = new RJComEETableModel();
        m_TblModel.setColumnCount( names.length );
        m_TblModel.setRowCount( data.length );
        m_TblModel.setDataVector(data, names);

        m_StsTabel.setModel(m_TblModel);

		TableColumn aColm = null;
		DefaultTableColumnModel columns = (DefaultTableColumnModel)m_StsTabel.getColumnModel();

		for(int idx = 0;idx < names.length;idx++)
		{
			aColm = columns.getColumn(idx);
			aColm.setCellRenderer( m_TblRend );
			aColm.setPreferredWidth( OTHER_COLUMN_SIZE[ idx ] );
		}

		// aColm is null only when names is empty. Otherwise the last column is fixed at 90 and
		// cannot be resized.
		if(aColm != null)
		{
			aColm.setResizable( false );
			aColm.setPreferredWidth( ATR_COLUMN_SIZE );
		}

    }

    private void tblHeadValueChanged()
    {
		JTableHeader headr = m_StsTabel.getTableHeader();
		Dimension dim = m_StsTabel.getSize();
		Dimension hDim = headr.getPreferredSize();

	    // The table width is 0 until it has been laid out, and then the header keeps its earlier
	    // size.
	    if( dim.width > 0 )
	    {
	    	hDim.width = dim.width;
	        headr.setPreferredSize( hDim );
	    }

    }

	/**
	 * Fills the table for the kind in iDlg_changeflg before the dialog becomes visible. Any value
	 * other than 0 or 1 shows an empty table with the title set in jbInit.
	 */
	public void show()
	{
		int sFlg = 0;
		sFlg = m_Endstatus.iDlg_changeflg;

		switch(sFlg)
		{
			case 0:
				Title_Label.setText(guid.ISNSENDSTATUSDLG_PINGTITLE.getGuidance());
				Ping_TableSet();
		        System.out.println("PingDialog");
				break;

			case 1:
				Title_Label.setText(guid.ISNSENDSTATUSDLG_ISNSTITLE.getGuidance());
				iSNS_TableSet();
		        System.out.println("iSNSDialog");
				break;
		}

		super.show();
	}

	void tblHeaderClicked(MouseEvent evt)
	{
		int columnIndex, column2;
		int clickX = evt.getX();
		int clickY = evt.getY();

		JTableHeader header = (JTableHeader)evt.getSource();
		JTable aTable = header.getTable();

		// Maps the click's x to a view column, then to the model column, so sorting follows model
		// order. It yields -1 when the click falls outside every column.
		column2 = aTable.getColumnModel().getColumnIndexAtX(clickX);
		columnIndex = aTable.convertColumnIndexToModel(column2);

		if (evt.getClickCount() == 1 && columnIndex != -1)
		{
       		// A new sorter is created for each single click and sorts the model column that was
       		// clicked.
       		RJComTableSorterEx sort = new RJComTableSorterEx(aTable, true);
			sort.Sort(columnIndex);
		}
	}

	/**
	 * Closes the dialog and releases its window resources. This is the only dispose call in the
	 * dialog.
	 */
	private void setOK()
	{
		dispose();
	}

}
