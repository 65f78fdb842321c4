/*
 * Modal dialog that lists the failed entries of a volume-add or PG-operation result so the user
 * can read them and press OK. show() takes the result array from the output object, and
 * createTableData builds one row per nonzero result: volume ID, code and message. setTableInfo
 * then installs a fresh model and sizes the message column from the widest text. The dialog is
 * shown only when at least one failure exists, and show returns m_chkflg, which only the OK button
 * sets. Horizontal scrolling and header drags keep the header width matched to the table, and a
 * header click sorts by that column.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTable;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_OUT;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_OUT;

public class RJVirtualCVErrorDlg extends RJComModalDialog
	implements RJVirtualCVMacro
{
	/**
	 * Table whose model is replaced on every setTableInfo call, so rows are never appended to an
	 * existing model.
	 */
	RJComTable m_ErrList = new RJComTable();
	/**
	 * One renderer instance shared by every column; setTableInfo assigns it again after each model
	 * change.
	 */
	RJComTblCRenderer m_TblRend = new RJComTblCRenderer();
	RJComEETableModel m_TblModel = new RJComEETableModel();
	JScrollPane VVolScrollPane = new JScrollPane();
	/**
	 * Cached horizontal scroll bar of the table pane; jbInit scrolls it to the leftmost position.
	 */
	JScrollBar VVolTbl_bar = null;
	final int[] OTHER_COLUMN_SIZE = { 100,100,350 };
	RJDataControl m_dataCtl;
	/**
	 * Volume attribute from show(); createTableData reads it, and a value of 1 gives IDs a "V"
	 * prefix, any other value gives "X".
	 */
	int m_Attr;
	/**
	 * Result of show(): reset to false on each call and set true only in OK_Click.
	 */
	boolean m_chkflg;

///////////////////////////////////////////////////////////////////////////////////////////
//	[public Method]
///////////////////////////////////////////////////////////////////////////////////////////
	public RJVirtualCVErrorDlg( Frame parent,RJDataControl dataCtl )
	{
		// The third argument makes the dialog modal, so show() blocks until the dialog is
		// disposed.
		super( parent , RJComDef.DlgTitle , true );
		try
		{
			m_dataCtl = dataCtl;
			// Any exception thrown during layout is printed, and a failed init leaves a partly
			// built dialog.
			jbInit(parent);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	////////////////////////////////////////////////////////////////////////////////////////
	// Methode		: jbInit()
	// Description	: JInit
	// Argument		: parant				[i] 親Frame
	////////////////////////////////////////////////////////////////////////////////////////
	private void jbInit( Frame parent ) throws Exception
	{
		// init
		// default size
		setSize( 570, 400 );
		// no user resize
		setResizable( false );
		// disable window close button
		disableEvents( AWTEvent.WINDOW_EVENT_MASK );
		// The close button does nothing, so the shown code leaves OK as the way to dismiss the
		// dialog. Size must be set before the location line below, because calcDialogLocation
		// centres the dialog using getSize().
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// disp position
		setLocation( calcDialogLocation() );

		// init panel
		JPanel ExMngEntry = new JPanel();
		JButton jButton1 = new JButton();
		JPanel jPanel1 = new JPanel();
		JLabel jLabel1 = new JLabel();
		JPanel jPanel2 = new JPanel();

		//色作成
		Color jColor1 = RJVirtualCVGuidance.COMclrBlack.getColor();
		Color jColor2 = RJVirtualCVGuidance.COMclrWhite.getColor();
		Color jColor3 = RJVirtualCVGuidance.COMclrLightGray.getColor();
		Color jColor4 = RJVirtualCVGuidance.COMclrEspBlue1.getColor();
		Color jColor5 = RJVirtualCVGuidance.COMclrEspBlue2.getColor();
		//jPanel1
		jPanel1.setBackground( jColor4 );
		jPanel1.setBounds(new Rectangle(4, 10, 560, 24));
		// All panels use absolute bounds: title strip at y 10 (height 24), table panel at y 38
		// (height 280), button at y 322, all inside the 570-wide dialog.
		jPanel1.setLayout(null);
		jLabel1.setText(
			" " + RJVirtualCVGuidance.ERRDLGTITLEPANEL.getGuidance()
		);
		jLabel1.setFont(RJComFont.labelFont);
		jLabel1.setForeground(jColor2);
		jLabel1.setBounds(new Rectangle(0, 0, 560, 24));
		jPanel1.add(jLabel1, null);
		//jPanel2
		jPanel2.setBounds(new Rectangle(4, 38, 560, 280));
		jPanel2.setBackground(jColor5);
		jPanel2.setLayout(null);
		//VVolScrollPane
		VVolScrollPane.setBackground(jColor3);
		VVolScrollPane.setBounds(new Rectangle(4, 4, 552, 272));
		// Start scrolled fully left.
		VVolTbl_bar = VVolScrollPane.getHorizontalScrollBar();
		VVolTbl_bar.setValue(0);
		// Horizontal scrolling resyncs the header's preferred width with the table's current
		// width.
		VVolScrollPane.getHorizontalScrollBar().addAdjustmentListener( new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				tblHeadValueChanged();
			}
		});
		//boot table
		m_ErrList.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		JTableHeader header = m_ErrList.getTableHeader();
		// A click on a header sorts the rows by that column.
		header.addMouseListener( new MouseAdapter()
		{
			public void mouseClicked(MouseEvent event)
			{
				tblHeaderClicked(event);
			}
		});
		// Dragging in the header (column resize or move) also resyncs the header width.
		header.addMouseMotionListener(new MouseMotionAdapter()
		{
			public void mouseDragged(MouseEvent event)
			{
				tblHeadValueChanged();
			}
		});
		//表示初期
		VVolScrollPane.getViewport().add(m_ErrList, null);
		jPanel2.add( VVolScrollPane );

		//jButton1
		jButton1.setText( RJVirtualCVGuidance.ERRDLGOKBTN.getGuidance() );
		jButton1.setToolTipText( RJVirtualCVGuidance.ERRDLGOKBTNTP.getGuidance() );
		jButton1.setFont(RJComFont.buttonFont);
		jButton1.setForeground(jColor1);
		jButton1.setBackground(jColor3);
		// Button x 240 plus half its 90 width gives 285, the horizontal centre of the 570-wide
		// dialog.
		jButton1.setBounds(new Rectangle(240, 322, 90, 24));
		jButton1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				OK_Click(e);
			}
		});
		//ExMngEntry
		ExMngEntry.setSize(570, 400);
		ExMngEntry.setLayout(null);
		ExMngEntry.setBackground(RJVirtualCVGuidance.ERRDLGBASEPANEL.getColor());
		ExMngEntry.add(jPanel1);
		ExMngEntry.add(jPanel2);
		ExMngEntry.add(jButton1);
		// After layout, clearTbl installs an empty model with headers so the table has columns
		// before any data arrives.
		getContentPane().add(ExMngEntry,null);


		//表示初期
		clearTbl();
	}

	///////////////////////////////////////////////////////////////////////////////////////////
	// Methode		: show()
	// Description	: Dialog表示
	// Argument		: attr : volume attribute
	//                data : operation result
	// Return		: OK(true),CANCEL(false)
	///////////////////////////////////////////////////////////////////////////////////////////
	public boolean  show( int attr,Object data )
	{
		// Cleared so a reused dialog never returns a stale true from an earlier OK.
		m_chkflg = false;
		boolean dispflg = false;
		m_Attr = attr;

		// Any other data type leaves dispflg false, so nothing is shown and false is returned.
		if( data instanceof EXDsetAddVolume_OUT)
		{
			dispflg = createTableData( ((EXDsetAddVolume_OUT)data).getAllAddVolume() );
		}
		else if( data instanceof EXDsetPgOperation_OUT )
		{
			dispflg = createTableData( ((EXDsetPgOperation_OUT)data).getAllPGOperation() );
		}
		if( dispflg == true )
		{
			// Blocks while the modal dialog is open; m_chkflg is read only after OK has disposed
			// it.
			super.show();
		}
		return (m_chkflg);
	}

	///////////////////////////////////////////////////////////////////////////////////
	//	[Private Method]
	///////////////////////////////////////////////////////////////////////////////////
	private boolean createTableData( EXDAddVolume[] vectAdd )
	{
		// Two passes: the first counts nonzero results to size the row array exactly. The second
		// fills rows through t, which advances only on failures, so skipped entries leave no gaps.
		// Returns true when any failure was found.
		int vectSize;
		boolean flg = false;

		//表示テーブルサイズ
		vectSize=0;

		//USER Head Add
		Object[] boothd =
		{
			RJVirtualCVGuidance.ERRORTBLHEAD[0].getGuidance(),
			RJVirtualCVGuidance.ERRORTBLHEAD[1].getGuidance(),
			RJVirtualCVGuidance.ERRORTBLHEAD[2].getGuidance()
		};

		//errorcount
		int errcou=0;
		for(int i=0;i<vectAdd.length;i++)
		{
			// A nonzero result marks a failed entry.
			if( vectAdd[i].getResult() != 0 )
			{
				errcou++;
				flg = true;
			}
		}
		//表示情報
		RJComCellDat[][] bootScenario =
			new RJComCellDat[errcou][boothd.length];

		//Guidance Msg
		int t = 0;
		String strMsg = "";
		// Message column width in pixels, starting at 110 and raised to the widest stripped
		// message measured below.
		int volWidth = 110;
		for( int i = 0 ; i < vectAdd.length ; i++ )
		{
			EXDAddVolume dat = vectAdd[i];
			RJiPGIndex ipg   = dat.getPGIndex();

			//VVOLID
			String VVolID = null;

			if( m_Attr == 1 ){
				// For example, attr 1 gives "V" + the getVVOLID text + " - 1". In this overload
				// the ID is built before the zero-result check, so getVVOLID also runs for
				// successful entries.
				VVolID = "V" + RJVirtualCVComUty.getVVOLID( m_Attr , ipg.getIFB4() , ipg.getIPG() )+ " - 1";
			}else{
				VVolID = "X" + RJVirtualCVComUty.getVVOLID( m_Attr , ipg.getIFB4() , ipg.getIPG() )+ " - 1";
			}

			int iMsg=vectAdd[i].getResult();

			if( iMsg == 0 ){
				continue;
			}
			bootScenario[t][0] = new RJComCellDat( VVolID,0,0,32 );
			// The ID column gets sort attribute 1 and the other two columns get 0, so the sorter
			// can treat them differently.
			bootScenario[t][0].setSortAttr( 1 );

			strMsg = getMsg( iMsg );
			// Result 12 gives the code "3205 - 12"; 3205 is the same message group that getMsg
			// looks up.
			String Code = "3205 - " + iMsg;

			// Drops the trailing parenthesised part before display and measurement, e.g. "Busy
			// (E1)" becomes "Busy ".
			strMsg = noCode_Msg( strMsg );
			FontMetrics metrics = getFontMetrics(m_ErrList.getFont());
			int thisWidth = metrics.stringWidth(strMsg);
			// Using >= keeps the largest width seen; a message narrower than 110 pixels leaves the
			// minimum in place.
			if (thisWidth >= volWidth) {
				volWidth = thisWidth;
			}

			bootScenario[t][1] = new RJComCellDat( Code,0,16 );
			bootScenario[t][1].setSortAttr( 0 );

			// The leading space is added after measuring, so it is not counted in volWidth.
			bootScenario[t][2] = new RJComCellDat( " " + strMsg,0,0 );
			bootScenario[t][2].setSortAttr( 0 );
			t++;
		}
		//リスト表示
		setTableInfo( bootScenario , boothd,volWidth );

		// True only when the table holds at least one row.
		return flg;

	}

	/**
	 * Returns the text before the last "(", so "A (x)(y)" gives "A (x)"; text without "(" is
	 * returned unchanged.
	 */
	private String noCode_Msg(String nmsg)
	{
		String msg = nmsg;
		int idx = 0;

		idx = nmsg.lastIndexOf("(");

		if(idx !=-1)
		{
			msg = nmsg.substring(0,idx);
		}

		return msg;
	}

	/**
	 * Returns the tail from the last "(" through the end, so "A (x)" gives "(x)"; text without "("
	 * is returned whole.
	 */
	private String Code_Msg(String nmsg)
	{
		String msg = nmsg;
		int idx = 0;

		idx = nmsg.lastIndexOf("(");

		if(idx !=-1)
		{
			msg = nmsg.substring(idx,nmsg.length());
		}

		return msg;
	}

	/**
	 * Same two-pass build as the EXDAddVolume overload, except that the volume ID comes straight
	 * from the operation's fields and is built only after a zero result has been skipped.
	 */
	private boolean createTableData( EXDPGOperation[] vectOpt )
	{
		int vectSize;
		boolean flg = false;
		vectSize = 0;
		//errorcount
		int errcou = 0;
		//USER Head Add
	Object[] boothd =
	{
		RJVirtualCVGuidance.ERRORTBLHEAD[0].getGuidance(),
		RJVirtualCVGuidance.ERRORTBLHEAD[1].getGuidance(),
		RJVirtualCVGuidance.ERRORTBLHEAD[2].getGuidance()
	};


		for(int i=0;i<vectOpt.length;i++)
		{
			if( vectOpt[i].getResult() != 0 )
			{
				errcou++;
				flg = true;
			}
		}

		//表示情報
		RJComCellDat[][] bootScenario =
			new RJComCellDat[errcou][boothd.length];

		//Guidance Msg
		int t = 0;
		String strMsg = "";
		int volWidth = 110;
		for( int i = 0 ; i < vectOpt.length ; i++ )
		{

			int iMsg=vectOpt[i].getResult();

			if( iMsg == 0 ){
				continue;
			}
			String VVolID = null;

			if( m_Attr == 1 ){
				VVolID = "V" + RJVirtualCVComUty.getVVOLID( m_Attr , vectOpt[i].getIFB4() , vectOpt[i].getIPG() )+ " - 1";
			}else{
				VVolID = "X" + RJVirtualCVComUty.getVVOLID( m_Attr , vectOpt[i].getIFB4() , vectOpt[i].getIPG() )+ " - 1";
			}

			bootScenario[t][0] = new RJComCellDat( VVolID,0,0,32 );
			bootScenario[t][0].setSortAttr( 1 );

			strMsg = getMsg( iMsg );
			String Code = "3205 - " + iMsg;

			strMsg = noCode_Msg( strMsg );
			FontMetrics metrics = getFontMetrics(m_ErrList.getFont());
			int thisWidth = metrics.stringWidth(strMsg);
			if (thisWidth >= volWidth) {
				volWidth = thisWidth;
			}

			bootScenario[t][1] = new RJComCellDat( Code,0,16 );
			bootScenario[t][1].setSortAttr( 0 );

			bootScenario[t][2] = new RJComCellDat( " " + strMsg,0,0 );
			bootScenario[t][2].setSortAttr( 0 );
			t++;
		}
		//リスト表示
		setTableInfo( bootScenario , boothd,volWidth );

		return flg;
	}


	private String getMsg( int iMsg )
	{
		//Client allData table
		System.out.println( "iMsg = " + iMsg );
		// Prints the code to standard output, then looks up message group 3205 in the data
		// control's change table; m_dataCtl must be set, which the constructor does before any
		// show().
		return m_dataCtl.getChangeTbl().getMessage(3205,iMsg).getMessage();

	}

	//テーブルinit
	private void clearTbl()
	{
		//USER EX_Volume Head Add new
        Object[] boothd =
        {
            RJVirtualCVGuidance.DITAILTBLHEAD[0].getGuidance(),
            RJVirtualCVGuidance.DITAILTBLHEAD[1].getGuidance(),
            RJVirtualCVGuidance.DITAILTBLHEAD[2].getGuidance(),
            RJVirtualCVGuidance.DITAILTBLHEAD[3].getGuidance()
        };

		// Zero rows with four headers. setTableInfo sizes at most three columns, so the fourth
		// keeps its default width.
		RJComCellDat[][] bootScenario =
			new RJComCellDat[0][0];

		//リスト表示
		setTableInfo( bootScenario , boothd,110 );
	}


	//テーブルフォーマット作成
	private void setTableInfo( RJComCellDat[][] tabledata , Object[] tableheader,int maxlenScript )
	{
		// A new model per call replaces the old table contents entirely.
		RJComEETableModel bootModelC = new RJComEETableModel();

		//Model
		bootModelC.setColumnCount( tableheader.length );
		bootModelC.setRowCount( tabledata.length );
		bootModelC.setDataVector( tabledata,tableheader );
		m_ErrList.setModel(bootModelC);

		//Table
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)m_ErrList.getColumnModel();
		JTableHeader header = m_ErrList.getTableHeader();
	 	TableColumnModel headerColumnModel = header.getColumnModel();

		// column set
		TableColumn column = null;
		// Widths are 110, 110 and the widest message + 300. A 250-pixel message gives 550, a total
		// of 770, wider than the 552-pixel pane, so with auto-resize off a horizontal scroll bar
		// appears.
		int[] columnSize = { 110, 110, maxlenScript + 300 };
		Dimension dimension = header.getPreferredSize();
		int x = 0;

		// Bounded by both the header count and the three widths, so extra headers are left unsized
		// rather than overrunning columnSize.
		for( int i = 0 ; i < tableheader.length && i < columnSize.length ; i++ )
		{
			// Columns are fetched after setModel, so the renderer and widths land on the new
			// model's columns.
			column = columnModel.getColumn( i );
			column.setCellRenderer( m_TblRend );
			// preferred width
			column.setPreferredWidth(columnSize[i]);
			headerColumnModel.getColumn(i).setPreferredWidth(columnSize[i]);
			x += columnSize[ i ];
		}
		dimension.width = x;
		m_ErrList.revalidate();

	}

///////////////////////////////////////////////////////////////////////////////////////////
//	[TableAddListener]
///////////////////////////////////////////////////////////////////////////////////////////
	final void tblHeadValueChanged()
	{
		// Sets the header's preferred width to the table's actual width. Before the table is laid
		// out its width is 0, and the header is left untouched.
		JTableHeader header = m_ErrList.getTableHeader();
		Dimension tableSize = m_ErrList.getSize();
		Dimension d = header.getPreferredSize();
		if( tableSize.width > 0 )
		{
			d.width = tableSize.width;
			header.setPreferredSize(d);
		}
	}

	void tblHeaderClicked(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		JTableHeader header  = (JTableHeader)e.getSource();
		JTable       table   = header.getTable();
		TableColumnModel model    = table.getColumnModel();
		// The x position maps to a view column and then to a model column; a click past the last
		// column gives -1 and is ignored.
		int viewColumn = model.getColumnIndexAtX(x);
		int column     = table.convertColumnIndexToModel(viewColumn);

		if ((e.getClickCount() == 1) && (column != -1))
		{
			// A new sorter is built on every single click, and it sorts the table's current model
			// by the chosen column.
			RJComTableSorterEx logSet = new RJComTableSorterEx( table , true );
			logSet.Sort( column );
		}
	}
///////////////////////////////////////////////////////////////////////////////////////////
//	[ActionListener]
///////////////////////////////////////////////////////////////////////////////////////////

	// OK Buttoon
	private void OK_Click( ActionEvent event )
	{
		// Set before dispose so the blocked show() call returns true.
		m_chkflg = true;
		this.dispose();
	}

///////////////////////////////////////////////////////////////////////////////////////////
//	[Init Method]
///////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	// Methode		: calcDialogLocation()
	// Description	: DialogのLocation計算
	// Argument		: None
	// Return		: Point型のLocation情報
	/////////////////////////////////////////////////////////////////////////////////////
	protected Point calcDialogLocation()
	{
		// variable
		Point loc;
		// With an owner, the dialog centres on it: an owner at (100,50) sized 800x600 with a
		// 570x400 dialog gives (215,150). A dialog larger than its owner gets negative offsets.
		// getLocationOnScreen requires the owner to be showing on screen.
		Window owner = null;

		// not Desktop -> Current Parent Container Location
		if( ( owner = getOwner() ) != null ) {
			loc = owner.getLocationOnScreen() ;
			Dimension ownerSize = owner.getSize();
			Dimension dialogSize = getSize();
			loc.x += ( ownerSize.width - dialogSize.width ) / 2;
			loc.y += ( ownerSize.height - dialogSize.height ) / 2;
			loc = new Point( loc );
		}
		// Desktop -> create Center Location
		else
		{
			Dimension screenSize
				= Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dialogSize = getSize();
			// Initialization
			if( dialogSize.height > screenSize.height ) {
				// Clamped to the screen so the computed location is never negative. A 1920x1080
				// screen gives (675,340).
				dialogSize.height = screenSize.height;
			}
			if( dialogSize.width > screenSize.width ) {
				dialogSize.width = screenSize.width;
			}
			// Create Location
			loc = new Point(
				( screenSize.width - dialogSize.width ) / 2,
				( screenSize.height - dialogSize.height ) / 2
			);
		}
		return( loc );
	}
////////////////////////////////////////////////////////////////////////////////////
// End Class
////////////////////////////////////////////////////////////////////////////////////
}
