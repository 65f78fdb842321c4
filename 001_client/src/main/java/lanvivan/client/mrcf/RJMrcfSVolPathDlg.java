/*
 * Shows a panel with two tables. The upper table lists the selected pairs by P-VOL and S-VOL. The
 * lower table lists the S-VOL paths (port, GID, LUN) of whichever single pair is selected in the
 * upper table. The constructor stores the selection and the data control, then jbInit lays out the
 * panel, fills the pair table, listens to its selection and selects the first row, which through
 * valueChanged and selPairList fills the path table. Clicking a column header of either table
 * sorts that table by the clicked column, and the OK button disposes the dialog held in
 * DataCtrl.nowDlg.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLUPathIndex;

public class RJMrcfSVolPathDlg extends RJComPanel
	implements	ListSelectionListener, RJMrcfMacro{
	/*
	 * Window information
	 */
	public static RJDataWndInf OMR_SPA_BD_PAIRINFO =null;
	public static RJDataWndInf OMR_SPA_BD_SPATHINFO =null;
	/*
	 * These variables refer to the data controll object given in the constructor.
	 */
	RJOMrcfGetData DataCtrl;
	RJComTblCRenderer pairRend = new RJComTblCRenderer();
 	RJComEETableModel pairModel = new RJComEETableModel();
	RJComTblCRenderer pathRend = new RJComTblCRenderer();
 	RJComEETableModel pathModel = new RJComEETableModel();

	/**
	 * Each flag is cleared once its table header has a sorting mouse listener, so later redisplays
	 * of the same table attach no further listener.
	 */
	boolean pairLstTblHd_initFlg = true;	// tablesorter
	boolean sVolPathLstTblHd_initFlg = true;	// tablesorter
	/*
	 * Internal valiables
	 */
 	String[] szPairTblCol = null;
 	String[] szSpathTblCol = null;
	/**
	 * Each element is cast to RJOMrcfPairData when the pair table is filled.
	 */
	ArrayList alSelData = null;
	final public int PATH_PAIR_PVOL = 0;
	final public int PATH_PAIR_SVOL = 1;

	JPanel m_PairInfoPanel = new JPanel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton m_OkBtn = new JButton();
	JPanel m_sVolPathInfoPanel = new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	JPanel jPanel3 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JScrollPane m_PairInfoScrPane = new JScrollPane();
	JScrollPane m_sVolPathInfoScrPane = new JScrollPane();
	Border border1;
	Border border2;
	Border border3;
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JTable m_pairLst = new JTable();
	JTable m_sVolPathLst = new JTable();
	JPanel m_Blank = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel topTitle = new JLabel();
	JPanel tOne = new JPanel();
	JPanel m_TitlePnl = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	Border border4;

	/**
	 * Defines construtor
	 * @param alSelData : The selected pair data.
	 * @param DataCtrl  : The data control.
	 */
	public RJMrcfSVolPathDlg(ArrayList alSelData, RJOMrcfGetData DataCtrl) {
		// The superclass is built from the underlying RJDataControl, taken from the wrapper that
		// this panel keeps in DataCtrl.
		super(DataCtrl.getDataControl());
		this.DataCtrl = DataCtrl;
		this.alSelData = alSelData;
		try {
			// An exception while building the layout is only printed, so the panel keeps whatever
			// was added before the failure.
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates and lays out GUI components.
	 * @exception Exception
	 */
	public void jbInit() throws Exception  {
		// With no selection or no data control, nothing is laid out and neither table is filled,
		// so the panel stays empty.
		if(null == alSelData || null == DataCtrl) {
			putLog("[HOMRCF]","[SVolPath]","Error! selCell or DataCtl is null!!",0);
			return;
		}
		border4 = BorderFactory.createEmptyBorder(4, 0, 4, 0);
		putLog("[HOMRCF]","[SVolPath]","Open window",0);
		RJDataControl mainInf = DataCtrl.getDataControl();
	    // Both border titles come from window information looked up by key, with the English text
	    // as the default.
	    OMR_SPA_BD_PAIRINFO		= RJCom.getWinInf(mainInf,"HOMRCF","OMR_SPA_BD_PAIRINFO"		, "Pair Information", DataCtrl.stdFgClr );
	    OMR_SPA_BD_SPATHINFO	= RJCom.getWinInf(mainInf,"HOMRCF","OMR_SPA_BD_SPATHINFO"	, "S-Vol Path Information", DataCtrl.stdFgClr );

        szPairTblCol = getPairTblColumnTitle();
        szSpathTblCol = getPathTblColumnTitle();

		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),this.OMR_SPA_BD_PAIRINFO.getGuidance());
		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),this.OMR_SPA_BD_SPATHINFO.getGuidance());
		titledBorder1.setTitleFont(RJComFont.labelFont);
		titledBorder2.setTitleFont(RJComFont.labelFont);
		border1 = BorderFactory.createEmptyBorder(5,5,5,5);

		// setProperty
		this.setMinimumSize(new Dimension(420, 400));
		this.setPreferredSize(new Dimension(560, 490));
		m_Blank.setPreferredSize(new Dimension(560, 458));
		setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());

		// begin add component
		this.setLayout(borderLayout1);
		// m_Blank has no layout manager, so its children appear only where the setBounds calls
		// below place them. The pair panel sits at y 4 and the path panel at y 214, each 206 high,
		// and the button strip at y 420 is 34 high. Together they use 454 of the 458-pixel
		// preferred height, so a size change means moving these rectangles together.
		m_Blank.setLayout(null);
	  	m_Blank.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
		m_Blank.setMinimumSize(new Dimension(440, 400));
		m_PairInfoPanel.setBounds(new Rectangle(4, 4, 552, 206));
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_DIS_TITLE_SVOL_PATH", "S-VOL Path"));

		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(500, 32));
		m_TitlePnl.setLayout(borderLayout6);
		m_TitlePnl.setPreferredSize(new Dimension(10, 32));
		borderLayout6.setHgap(8);
		m_TitlePnl.setBorder(border4);
		m_TitlePnl.setMinimumSize(new Dimension(10, 10));
		m_TitlePnl.setPreferredSize(new Dimension(10, 32));
		m_Blank.add(m_PairInfoPanel, null);
		m_sVolPathInfoPanel.setBounds(new Rectangle(4, 214, 552, 206));
		m_Blank.add(m_sVolPathInfoPanel, null);
		jPanel3.setBounds(new Rectangle(0, 420, 556, 34));
		m_Blank.add(jPanel3, null);
		m_OkBtn.setFont(RJComFont.buttonFont);
        m_OkBtn.setMaximumSize(new Dimension(100, 24));
        m_OkBtn.setMinimumSize(new Dimension(100, 24));
        m_OkBtn.setPreferredSize(new Dimension(100, 24));
        m_OkBtn.setToolTipText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CLOSE", "OK"));
        m_OkBtn.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CLOSE", "OK"));
        m_OkBtn.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
        // The anonymous listener only forwards to m_OkBtn_actionPerformed, where the closing logic
        // lives.
        m_OkBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_OkBtn_actionPerformed(e);
			}
		});
		m_PairInfoScrPane.setBorder(BorderFactory.createLoweredBevelBorder());
		// Each scroll pane sits in a panel without a layout manager, so its 532x170 bounds fix the
		// visible table area inside the 552x206 titled panel.
		m_PairInfoScrPane.getViewport().add(m_pairLst, null);
		m_PairInfoScrPane.setBounds(new Rectangle(4, 4, 532, 170));
		jPanel1.setLayout(null);
		jPanel1.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
		jPanel1.add(m_PairInfoScrPane, null);
		m_PairInfoPanel.setOpaque(false);
		m_PairInfoPanel.setBorder(titledBorder1);
		m_PairInfoPanel.setLayout(borderLayout2);
		m_PairInfoPanel.add(jPanel1, BorderLayout.CENTER);
		m_sVolPathInfoScrPane.setBorder(BorderFactory.createLoweredBevelBorder());
		m_sVolPathInfoScrPane.getViewport().add(m_sVolPathLst, null);
		m_sVolPathInfoScrPane.setBounds(new Rectangle(4, 4, 532, 170));
		jPanel2.setLayout(null);
		jPanel2.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
		jPanel2.add(m_sVolPathInfoScrPane, null);
		m_sVolPathInfoPanel.setOpaque(false);
		m_sVolPathInfoPanel.setBorder(titledBorder2);
		m_sVolPathInfoPanel.setLayout(borderLayout3);
		m_sVolPathInfoPanel.add(jPanel2, BorderLayout.CENTER);
		jPanel3.setOpaque(false);
		jPanel3.setMinimumSize(new Dimension(110, 34));
		jPanel3.add(m_OkBtn, null);
		this.add(m_TitlePnl, BorderLayout.NORTH);
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		this.add(m_Blank, BorderLayout.CENTER);
		// end add component
		// select & display pair data.
		dspPairList();

		// The listener is added only after the pair table is filled, so that first fill raises no
		// selection callback. The changeSelection call that follows then triggers the first
		// path-list display.
		m_pairLst.getSelectionModel().addListSelectionListener(this);

		// Default selection
		m_pairLst.changeSelection( 0, 0, false, false);	// select the first row
	}

	/**
	 * Two titles, P-VOL and S-VOL, each looked up with a default. The array length sets how many
	 * cells each row gets in dspPairList.
	 */
	String[] getPairTblColumnTitle(){
		String[] szColumn = new String[2];
		szColumn[0] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PVOL", "P-VOL");
		szColumn[1] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOL", "S-VOL");
		return szColumn;
	}

	/**
	 * Three titles whose positions 0, 1 and 2 match the port, GID and LUN columns filled in
	 * dspSVolPathList.
	 */
	String[] getPathTblColumnTitle(){
		String[] szColumn = new String[3];
		szColumn[0] = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_PORT", "Port", DataCtrl.stdFgClr).getGuidance();
		szColumn[1] = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_GRP",  "GID",  DataCtrl.stdFgClr).getGuidance();
		szColumn[2] = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_LUN",  "LUN",  DataCtrl.stdFgClr).getGuidance();
		return szColumn;
	}

	/**
	 * Displays a Pair list.
	 */
	public void dspPairList(){
		final String pty[] = this.szPairTblCol ;
		final int kksz = pty.length;
		int scCnLine = 0;
		// One row per selected pair, each with as many cells as there are pair column titles
		// (two).
		RJRCCellDatExt  stPair[][] = new RJRCCellDatExt[alSelData.size()][kksz];
		RJRCCellDatExt tmpCell[][] = new RJRCCellDatExt[alSelData.size()][kksz];
		for(int ii=0;ii < alSelData.size();ii++){
		    RJOMrcfPairData po = (RJOMrcfPairData)alSelData.get(ii);
		    // getSetTblRow supplies a wider row, and only two of its cells are kept: index 0 goes
		    // to the P-VOL column and index 3 to the S-VOL column. selPairList reads column 0's
		    // cell object back as the pair, so column 0 must stay the cell taken from index 0.
		    tmpCell[ii] = po.getSetTblRow(DataCtrl);
		    stPair[ii][scCnLine     ] = tmpCell[ii][0];
		    stPair[ii][scCnLine     ].setIcon( DataCtrl.getPairIconId( po ));
		    stPair[ii][scCnLine + 1 ] = tmpCell[ii][3];
	 	 }
		 // initTable loads the titles and cells into the table with the given model and renderer,
		 // and returns the header that receives the sort listener.
		 JTableHeader hd =  DataCtrl.initTable( pty, m_pairLst, pairModel, pairRend, stPair );
	    	   if( pairLstTblHd_initFlg ){
                 hd.addMouseListener(new MouseAdapter() {
                 public void mouseClicked(MouseEvent e) {
                     tblHd_mouseClicked(e);
	 			 }
 			 					 });
	      		   	pairLstTblHd_initFlg = false;
	         }
	}

	/** This method will be called at the time of row selected.	 */
	public void valueChanged(ListSelectionEvent e) {
		// Runs on every change of the pair table's selection, including the default selection made
		// at the end of jbInit.
		selPairList();
	}

	/**
		When row selected, update S-Vol list.
	*/
	public void selPairList() {
		RJRCCellDatExt cell = null;
		// Only a single selected row refreshes the path table. With no row or several rows
		// selected, the path table keeps what it last showed.
		int rows[] = m_pairLst.getSelectedRows();
		if(rows.length == 1) {
			// Column 0 holds the P-VOL cell, whose attached object is the pair data.
			cell = (RJRCCellDatExt)m_pairLst.getValueAt(rows[0], 0);
		}
	 	if(null != cell)
			dspSVolPathList((RJOMrcfPairData)cell.getObject());
	}

	/**
	 * Displays S-VOL Path list.
	 * @param po   : pair data.
	 */
	public void dspSVolPathList( RJOMrcfPairData po){
        ArrayList   alSvolPath = new ArrayList();
        RJRCCellDatExt stPath[][] = null;
        String tmp[][] = null;
		final String phoe[] = this.szSpathTblCol;

		// If the pair or its path list is null, stPath stays null and the path table is rebuilt
		// from a null cell array.
		if( null != po && null != po.alSvolPath){
			alSvolPath    = po.alSvolPath;
			// The LUN column is the third title, at index 2.
			int iLUNIndx = 2;
			 tmp =  new String[alSvolPath.size()][phoe.length];
			for(int i=0; i < alSvolPath.size(); i++){
				// Each path entry is cast to the LU path index interface, and its S-side port,
				// host group and LUN fill one row.
				Robj_interface_RJiLUPathIndex targetPath = (Robj_interface_RJiLUPathIndex)alSvolPath.get(i);
				tmp[i][0] = DataCtrl.getPortName( targetPath.getSPort() );
					// The host group is converted to text by RJComUty.itoh with the argument 2.
					tmp[i][1] = RJComUty.itoh(targetPath.getSHostGroup(), 2);	// host group
					tmp[i][iLUNIndx] = DataCtrl.getLUNDisplayString(targetPath.getSLUN());
			}

		 	 // Every string is wrapped in its own RJRCCellDatExt, so all path cells take the same
		 	 // arguments 0 and 16.
		 	 stPath = new RJRCCellDatExt[alSvolPath.size()][phoe.length];
	 		   for( int ii = 0; ii < tmp.length; ii++ ){
		 		   	    for( int ji = 0; ji < tmp[ii].length; ji ++)
		 			       stPath[ii][ji] = new RJRCCellDatExt(tmp[ii][ji], 0, 16);
	 		   }
        }else{
				tmp =  new String[0][0];
        }
		// Rebuilt on every single-row selection, and the header listener is added only on the
		// first call.
		JTableHeader hd =  DataCtrl.initTable( phoe, m_sVolPathLst, pathModel, pathRend, stPath);
	    	   if( sVolPathLstTblHd_initFlg ){
                 	hd.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					 tblHd_mouseClicked(e);
	 				 }
	 			 	});
	      		   	sVolPathLstTblHd_initFlg = false;
	         }
	}

	 /**
	  * Serves both tables' headers, finding the clicked table through the header that fired the
	  * event. getColumnIndexAtX returns -1 when the click lies past the last column, and
	  * convertColumnIndexToModel passes a negative index through unchanged. Such clicks are
	  * therefore skipped, as are double clicks, since only a click count of 1 sorts.
	  */
	 public void tblHd_mouseClicked(MouseEvent ee){
        TableColumnModel colModel = null;
        int ixCol = -1;
        int mX = ee.getX(), mY = ee.getY();
        JTableHeader hd = (JTableHeader)ee.getSource();
        JTable tblListClk = hd.getTable();
        colModel = tblListClk.getColumnModel();
		ixCol = tblListClk.convertColumnIndexToModel(colModel.getColumnIndexAtX( mX ));
		if(ee.getClickCount() == 1 && ixCol != -1) {
		    // The column index is a model index, converted from the view position so that sorting
		    // still hits the right data after columns are moved.
		    new RJComTableSorter(tblListClk).Sort( ixCol);
	    }
	}

	/**
	 * Defines the event when OK button is pressed.
	 * Closes the window.
	 * @param e : action event.
	 */
	public void m_OkBtn_actionPerformed(ActionEvent e) {
		putLog("[HOMRCF]","[SVolPath]","Close window",0);
		// nowDlg is the modal dialog that the tab panel shows around this panel. Disposing it ends
		// that dialog's show call, after which the tab panel clears nowDlg.
		DataCtrl.nowDlg.dispose();
	}
}
