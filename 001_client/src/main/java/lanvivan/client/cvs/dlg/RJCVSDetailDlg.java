/*
 * Builds a modal 600 by 500 dialog that shows the LDEV entries of an RJCVSMakeData in a
 * five-column sortable table, with a title and message above it and Back, OK and Cancel buttons
 * below. The constructor hands the data to RJCVSDlg and builds the panels in jbInit. It then fills
 * the table through clrInfomation, settingTbl and setTableInfo, and only after that lets the base
 * init size and centre the window. OK copies the apply data and sets the detail attribute flag on
 * the shared RJCVSMakeData, while Back only picks a status code for the caller to read. Scroll and
 * header-drag listeners keep the header's preferred width in step with the table.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSApplyLDEVInfo;
import lanvivan.client.cvs.data.RJCVSApplyPGInfo;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

public class RJCVSDetailDlg
		extends RJCVSDlg
		implements RJCVSMacro{

	/**
	 * Single table instance, created lazily by getTbl; the scroll pane, the header listeners and
	 * setTableInfo all reach it through getTbl, so each new model lands in the table already on
	 * screen.
	 */
	private JTable		LDEVTbl;

	public RJCVSDetailDlg( Frame owner
						  ,String MainTitle
						  ,RJCVSMakeData MakeData){

		// RJCVSDlg stores 600 and 500 as the starting size, and its resize listener also uses them
		// as the smallest size the dialog may take.
		super( owner
			  ,600
			  ,500
			  ,MainTitle
			  ,MakeData );

		// jbInit must run after super because it reads the RJCVSMakeData stored there, and init
		// comes last so it sizes and places the finished dialog. Any exception, including a
		// NullPointerException from a null MakeData, is only printed, and the steps after it do
		// not run.
		try{
			jbInit();
			super.init(owner);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	/* **************************************************** */
	/*  Function											*/
	/*		RJCVSDetailDlg									*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	public RJCVSDetailDlg(){

		// With a null MakeData, jbInit throws in getMSGLabel before the content panel is added,
		// and the catch above then skips init as well.
		this( null
			 ,null
			 ,null );
	}

	/* **************************************************** */
	/*  Function											*/
	/*		jbInit											*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private void jbInit(){

		super.setDoing( false );

		this.getContentPane().add( this.getJMainPanel()
								  ,null );

		super.setDoing( true );

		// The rows are loaded once here, at construction, into the table that getTbl already
		// created for the scroll pane.
		this.clrInfomation();
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getJMainPanel									*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JPanel getJMainPanel(){

		// Title and message go north, and the button row goes south. The table sits in the centre,
		// so it takes all extra space when the dialog is enlarged.
		JPanel jPanel = new JPanel();
		jPanel.setLayout( new BorderLayout() );

		JPanel jNorthPanel	= this.getJNorthPanel();
		JPanel jCenterPanel	= this.getJCenterPanel();
		JPanel jSouthPanel	= this.getBtnPanel();

		jPanel.add( jNorthPanel
				   ,BorderLayout.NORTH );

		jPanel.add( jCenterPanel
				   ,BorderLayout.CENTER );

		jPanel.add( jSouthPanel
				   ,BorderLayout.SOUTH );

		return( jPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getBtnPanel										*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JPanel getBtnPanel(){

		JPanel BtnPanel = new JPanel();

		FlowLayout Lay_s = new FlowLayout();
		// Right alignment pushes Back, OK and Cancel, added in that order, to the dialog's right
		// edge.
		Lay_s.setAlignment( FlowLayout.RIGHT );

		BtnPanel.setLayout( Lay_s );

		BtnPanel.add( this.getBackBtn(),
						null );
		BtnPanel.add( this.getOKBtn(),
						null );
		BtnPanel.add( this.getCancelBtn(),
						null );

		return( BtnPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getJNorthPanel									*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JPanel getJNorthPanel(){

		JPanel jPanel = new JPanel();
		jPanel.setLayout( new BorderLayout() );

		JPanel TitlePanel	= this.getJTitlePanel();
		JPanel MSGPanel		= this.getMSGPanel();

		jPanel.add( TitlePanel
				   ,BorderLayout.NORTH );

		jPanel.add( MSGPanel
				   ,BorderLayout.CENTER );

		return( jPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getJCenterPanel									*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JPanel getJCenterPanel(){

		JPanel jPanel = new JPanel();
		jPanel.setLayout( new BorderLayout() );

		JPanel TablePanel	= this.getTablePanel();

		jPanel.add( TablePanel
				   ,BorderLayout.CENTER );

		return( jPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getMSGPanel										*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JPanel getMSGPanel(){

		// getComPanel returns a new BorderLayout panel with a 2-pixel empty border, so the text
		// area fills it through CENTER.
		JPanel jPanel = this.getComPanel();

		JTextArea jMSGLabel = this.getMSGLabel();

		jPanel.add( jMSGLabel
				   ,BorderLayout.CENTER );

		return( jPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getMSGLabel										*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JTextArea getMSGLabel(){

		RJDataMsg		msg;
		JTextArea		jTextArea;
		int				iISetData = this.getMakeData().getISetData();

		// An ISetData of 2 selects message number 9012, and every other value selects 9010, both
		// fetched with 3010 from the data-control singleton. The text is fixed at construction and
		// is not refreshed later.
		if( iISetData == 2 ){
			msg = RJCom.getMsg( RJDataControl.getDataControl() , 3010 , 9012 );
			jTextArea = new JTextArea( msg.getMessage() );
		}
		else{
			msg = RJCom.getMsg( RJDataControl.getDataControl() , 3010 , 9010 );
			jTextArea = new JTextArea( msg.getMessage() );
		}
		// Width 0 with height 50 lets the BorderLayout stretch the area across the dialog while
		// holding the message block to 50 pixels tall.
		jTextArea.setPreferredSize( new Dimension( 0 , 50 ) );
		jTextArea.setFont( RJComFont.labelFont );
		jTextArea.setEditable(false);
		jTextArea.setForeground( RJcGuide.color( "CVS/COMclrBlack" ) );
		jTextArea.setBackground( RJcGuide.color( "CVS/COMclrLightGray" ) );
		// With opacity off, the area paints no background of its own, so the surrounding panel
		// shows behind the text.
		jTextArea.setOpaque(false);

		return( jTextArea );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getTablePanel									*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JPanel getTablePanel(){

		JPanel jPanel = this.getComPanel();

		JPanel jTactPanel = this.getTableList();

		jPanel.add( jTactPanel,
					BorderLayout.CENTER );

		return( jPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getTableList									*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JPanel getTableList(){

		JPanel jPanel = this.getComPanel();
		// The 2-pixel empty border from getComPanel leaves this colour visible as a thin frame
		// around the scroll pane.
		jPanel.setBackground( RJcGuide.color( "CVS/COMclrEspBlue2" ) );

		JScrollPane jScrollPane = this.getTblScrollPane();

		jPanel.add( jScrollPane,
					BorderLayout.CENTER );

		return( jPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getTblScrollPane								*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JScrollPane getTblScrollPane(){

		JScrollPane jScrollPane = new JScrollPane();
		jScrollPane.setBackground(RJcGuide.color( "CVS/COMclrWhite" ) );

		jScrollPane.getHorizontalScrollBar().setValue(0);
		// Scrolling sideways re-applies the table's width to the header, so the header keeps
		// covering the whole table.
		jScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){

			public void adjustmentValueChanged( AdjustmentEvent event ){

				tblHeadValueChanged();
			}
		} );

		jScrollPane.getViewport().add( this.getTbl(),
									   null );

		return( jScrollPane );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getTbl											*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	private JTable getTbl(){

		// Built only once; later calls return the same table, and setTableInfo gives it each new
		// model.
		if( this.LDEVTbl == null ){
			int i;
			LDEVTbl = new JTable();
			LDEVTbl.setBackground(RJcGuide.color( "CVS/COMclrWhite" ) );

			/* Resize		    */
			JTableHeader Head = LDEVTbl.getTableHeader();
			// With reordering off, header drags can only resize columns, and view and model column
			// indexes stay equal for tblHeaderClicked.
			Head.setReorderingAllowed( false );
			Dimension TableHeadD = Head.getPreferredSize();
			TableHeadD.height = 16;
			TableHeadD.width = 0;
			Head.setPreferredSize(TableHeadD);

			/* the header keeps this Dimension, so the width is summed into it afterwards */
			for( i=0; i<RJCVSMacro.DETAILDLG_COLUMN_SIZE.length; i++ ){
				TableHeadD.width += RJCVSMacro.DETAILDLG_COLUMN_SIZE[i];
			}
			/* ----------------------------------------------------- */
			Head.addMouseListener(new MouseAdapter(){

				// A header click goes to RJCVSDlg.tblHeaderClicked, which hands the clicked model
				// column to the sorter.
				public void mouseClicked(MouseEvent e){

					tblHeaderClicked(e);
				}
			} );
			Head.addMouseMotionListener(new MouseMotionAdapter(){

				// Dragging a column edge changes the table width, so the header's preferred width
				// is synced to it.
				public void mouseDragged(MouseEvent e){

					tblHeadValueChanged();
				}
			} );

			LDEVTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		}

		return( LDEVTbl );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		clrInfomation									*/
	/*  Discription											*/
	/*		clear Infomation								*/
	/* **************************************************** */
	private void clrInfomation(){

		// Clearing means rebuilding the table model from the current RJCVSMakeData; no other state
		// is reset.
		this.settingTbl();
	}
	/* **************************************************** */
	/*  Function											*/
	/*		BackInformation									*/
	/*  Discription											*/
	/*		Back Infomation									*/
	/* **************************************************** */
	public void BackInformation(){

		// The status is chosen in priority order: 4 when the attribute dialog may be shown,
		// otherwise 3 when SSID_NOTSET has entries, otherwise 2. Back_Click disposes the dialog
		// right after, so this is the value the caller gets from getIDlgStatus.
		if( this.isAttrDlgShow() ){
			super.setIDlgStatus( 4 );
		}
		else if( this.getMakeData().getSSID_NOTSET().size() > 0 ){
			super.setIDlgStatus( 3 );
		}
		else{
			super.setIDlgStatus( 2 );
		}
	}
	/* **************************************************** */
	/*  Function											*/
	/*		tblHeadValueChanged								*/
	/*  Discription											*/
	/*		テーブルヘッダ可変								*/
	/* **************************************************** */
	final void tblHeadValueChanged(){

		JTable jT = this.getTbl();
		JTableHeader jTH = jT.getTableHeader();
		Dimension       TableSize		= jT.getSize();
		Dimension       TableHeadD		= jTH.getPreferredSize();

		// Before layout, the table's width is 0 and the header keeps the summed column widths set
		// in getTbl. Afterwards the header takes the table's real width: for example, a table
		// widened to 720 pixels by a column drag gives a 720-pixel header at its height of 16.
		if( TableSize.width > 0 ){
			TableHeadD.width = TableSize.width;
			jTH.setPreferredSize(TableHeadD);
		}
	}
	/* **************************************************** */
	/*  Function											*/
	/*		settingTbl										*/
	/*  Discription											*/
	/*		テーブルインスタンス							*/
	/* **************************************************** */
	private void settingTbl(){

		RJComCellDat[][] vec = null;

		Object[] names = new Object[]{
			RJcGuide.text( "CVS/CVSTblHeadVDEV" )
			,RJcGuide.text( "COMMON/Emulation" )
			,RJcGuide.text( "COMMON/Capacity_Caption" )
			,RJcGuide.text( "COMMON/LDKC_CU_LDEV" )
			,RJcGuide.text( "CVS/OPTION" )
		};
		/* *********************************** */
		/*      0   VDEV                       */
		/*		1	Emulation                  */
		/*		2	Capacity                   */
		/*		3	LDKC:CU:LDEV               */
		/*		4	Option                     */
		/* *********************************** */

		if( this.getMakeData().getLDEVList().size() > 0 ){
			// There is one row per LDEV entry and one cell per header name. The VDEV name comes
			// from the single PGInfo read above, so every row shows the same value in column 0.
			vec = new RJComCellDat[this.getMakeData().getLDEVList().size()][names.length];

			/* VDEV,EMU,Capacity,LDEV,Option の順番です	*/
			RJCVSApplyPGInfo        PGInfo						= this.getMakeData().getPGInfo();

			for( int index = 0; index < this.getMakeData().getLDEVList().size(); index++ ){
				// Each list element must be an RJCVSApplyLDEVInfo, or this cast throws
				// ClassCastException.
				RJCVSApplyLDEVInfo	palld = (RJCVSApplyLDEVInfo)this.getMakeData().getLDEVList().get(index);

				/* 0	VDEV	vec[index][0] セットする  */
				vec[index][0] = new RJComCellDat( PGInfo.getVDEVName(),
												  0,
												  0 );
				// VDEV gets sort attribute 1, capacity gets 2 and the other three columns get 0.
				// Capacity is the only column also given a sort value, taken from
				// getLSortUserMAXLBA for this row's index.
				vec[index][0].setSortAttr( 1 );

				/* 1	Emu  */
				vec[index][1] = new RJComCellDat( palld.getEmuPr(),
												  0,
												  16 );
				vec[index][1].setSortAttr( 0 );

				/* 2	Capacity  */
				vec[index][2] = new RJComCellDat( palld.getCapPr(),
												  0,
												  32 );
				vec[index][2].setSortValue( palld.getLSortUserMAXLBA(index) );
				vec[index][2].setSortAttr( 2 );
				/* 3	LDEV  */
				vec[index][3] = new RJComCellDat( palld.getLDEVPr(),
												  0,
												  16 );
				vec[index][3].setSortAttr( 0 );

				/* 4	Option  */
				vec[index][4] = new RJComCellDat( palld.getOptionPr(),
												  0,
												  16 );
				vec[index][4].setSortAttr( 0 );
			}
		}
		else{
			// An empty list still gives a 0 by 0 array, so setTableInfo builds a table that has
			// the five headers and no rows.
			vec = new RJComCellDat[0][0];
		}

		this.setTableInfo( vec,
						   names );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		setTableInfo									*/
	/*  Discription											*/
	/*		テーブルデータ設定								*/
	/* **************************************************** */
	private void setTableInfo( RJComCellDat[][] Vec
							  ,Object[] names )
	{
		// One renderer instance is shared by all five columns.
		RJComTblCRenderer tcr = new RJComTblCRenderer();

		// A fresh model is built on each call, so running settingTbl again replaces every earlier
		// row.
		RJComEETableModel	DefaultModel = new RJComEETableModel();

		DefaultModel.setColumnCount( names.length );
		DefaultModel.setRowCount( Vec.length );

		DefaultModel.setDataVector( Vec,
									names );

		// setModel rebuilds the table's columns from the model, so renderers and widths are
		// applied after it; any set earlier would be dropped with the old columns.
		this.getTbl().setModel( DefaultModel );

		/* テーブルの属性設定   */
		/* ******************	*/
		DefaultTableColumnModel tcm = (DefaultTableColumnModel)this.getTbl().getColumnModel();
		TableColumn tc = null;

		for( int i=0; i<names.length; i++ ){
			tc = tcm.getColumn(i);
			tc.setCellRenderer( tcr );
			// DETAILDLG_COLUMN_SIZE must hold at least as many widths as there are names, five
			// here, or this index throws.
			tc.setPreferredWidth( RJCVSMacro.DETAILDLG_COLUMN_SIZE[i] );
		}
	}
	/* **************************************************** */
	/*  Function											*/
	/*		OKInformation									*/
	/*  Discription											*/
	/*	DataSet												*/
	/* **************************************************** */
	public boolean OKInformation(){

		// The apply data is stored before the attribute flag is set. The result is always true,
		// and OK_Click ignores it anyway.
		this.getMakeData().setApplyData();

		// 属性フラグ設定
		this.getMakeData().setBAttriFlg_Detail();

		return( true );
	}

	/*	End Class Data											*/
}
