/*
 * Builds a tab panel whose layout is chosen by the SHOW_* bit flags passed in or defaulted by the
 * constructor. The panel always has a title bar and, depending on the flags, a tree, a main table,
 * a preset table and an Apply/Cancel button row. initString must run before initDisplay, because
 * layout and button styling read the colors it loads. makeTablePnl decides the table area from
 * which frame fields the init methods have set. Both tables share one header-click handler that
 * sorts by the clicked column.
 */
package lanvivan.client.mrcf.qs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.mrcf.RJMrcfLabelEx;
import lanvivan.client.mrcf.RJMrcfMacro;
import lanvivan.client.mrcf.RJMrcfTabPanel;
import lanvivan.client.mrcf.RJMrcfTableSorter;
import lanvivan.client.mrcf.RJMrcfTitlePnl;
import lanvivan.client.mrcf.RJOMrcfGetData;

public class RJQsDefaultTabPnl extends RJMrcfTabPanel implements RJMrcfMacro {
	/**
	 * Each flag is tested with (dspItem & FLAG) == FLAG, so flags combine freely; for example
	 * SHOW_TREE|SHOW_PRESET = 0x5 gives a tree on the left and the preset frame alone on the
	 * right.
	 */
	public static final int SHOW_TREE = 0x00000001;
	public static final int SHOW_MAINTBL = 0x00000002;
	public static final int SHOW_PRESET = 0x00000004;

	public static final int SHOW_BTNPNL = 0x00000008;
	/**
	 * Only read inside the SHOW_MAINTBL branch of makeTablePnl, so without the main table it has
	 * no effect.
	 */
	public static final int SHOW_MAININF = 0x00010000;

	/**
	 * Sizes the main info strip as DEVSIZE*5 + 4 = 24 pixels high.
	 */
	private final int DEVSIZE = 4;

	private int iDspItem = 0;

	RJDataControl data;

	/**
	 * Window-info entries filled from RJCom.getWinInf; each call gets a fallback color, and null
	 * is kept until initString or initTreeArea runs.
	 */
	RJDataWndInf DEFAULT_ROOT = null;
	RJDataWndInf PanelFrm = null;
	RJDataWndInf PanelBg = null;
	RJDataWndInf MR_COM_MIDTTL_FG = null;
	RJDataWndInf MR_COM_MIDTTL_BG = null;

	/** ボタン */
	public JButton m_ApplyBtn;
	public JButton m_CancelBtn;

	/**
	 * Created at field initialization so it exists before initDisplay adds children to its CENTER,
	 * NORTH and SOUTH regions.
	 */
	public JPanel m_CtrlBase = new JPanel( new BorderLayout() );
	public JPanel m_SouthBase;
	public JPanel m_MainTblInfBase;
	public JPanel m_PreTblInfBase;
	public RJQsItemFrmPnl m_TreeFrm;
	public RJQsItemFrmPnl m_TableFrm;
	public RJQsItemFrmPnl m_PreTblFrm;

	public JTree m_Tree;
	public JTable m_MainTbl;
	public JTable m_PreTbl;

	public JSplitPane m_TreePane;			// メイン画面とツリー画面の分割ペイン
	public JSplitPane m_TablePane;			// メイン画面とプリセット画面の分割ペイン

	public RJMrcfLabelEx m_PreTitle;
	public RJMrcfLabelEx m_PreInf;

	public JScrollPane m_TreeScrPane;
	public JScrollPane m_MainTblScrPane;
	public JScrollPane m_PreTblScrPane;

	public RJMrcfTitlePnl	m_PnlTitle;

/**
 *	コンストラクタ
 */
	public RJQsDefaultTabPnl( RJOMrcfGetData inData, int dspItem ){
		// The data control must be taken before initString, which passes it to every
		// RJCom.getWinInf lookup.
		super(inData);
		data = inData.getDataControl();
		iDspItem = dspItem;
		initString();
		initDisplay(iDspItem);
	}

	public RJQsDefaultTabPnl( RJOMrcfGetData inData ){
		super(inData);
		data = inData.getDataControl();
		// 0x00010000 equals SHOW_MAININF, so the default shows every part, including the main info
		// strip.
		iDspItem = 0x00010000 | SHOW_TREE | SHOW_MAINTBL | SHOW_PRESET | SHOW_BTNPNL;
		initString();
		initDisplay(iDspItem);
	}

	private void initString(){
		// The call gets the gray, white and dark-blue values as fallback colors; the panel frame
		// and panel background both default to gray 192.
		PanelFrm = RJCom.getWinInf( data, "HMRCF", "MR_COM_ESP_CLR", "", new Color(192,192,192));
		PanelBg = RJCom.getWinInf( data, "HMRCF", "MR_COM_PNL_BGCLR", "", new Color(192,192,192));
		MR_COM_MIDTTL_FG = RJCom.getWinInf( data, "HMRCF", "MR_COM_MIDTTL_FG", "", new Color(255,255,255));
		MR_COM_MIDTTL_BG = RJCom.getWinInf( data, "HMRCF", "MR_COM_MIDTTL_BG", "", new Color(0,0,153));
	}
/**
 *	画面項目生成
 */
	void initDisplay( int dspItem ){

		// Rebuilds layout on this panel; calling it twice would add a second set of children to
		// the shared m_CtrlBase.
		this.setLayout(new BorderLayout());
		this.setBackground( PanelFrm.getColor());
		this.setPreferredSize(new Dimension(800, 600));

		this.setBackground( PanelFrm.getColor());
		this.setBorder(  BorderFactory.createEmptyBorder(4, 4, 4, 4) );

		m_CtrlBase.setBorder(  BorderFactory.createEmptyBorder(4, 4, 4, 4) );
		m_CtrlBase.setOpaque(true);
		m_CtrlBase.setBackground( PanelBg.getColor());
		this.add( m_CtrlBase, BorderLayout.CENTER);

		m_PnlTitle = new RJMrcfTitlePnl();
		m_PnlTitle.setBorder( BorderFactory.createEmptyBorder(4, 0, 4, 4));
		m_CtrlBase.add( m_PnlTitle, BorderLayout.NORTH);

		// With a tree, the table area (if any flag asks for one) goes to the right of a horizontal
		// split; without a table area the tree fills the center alone.
		if( (dspItem & SHOW_TREE) == SHOW_TREE ){
			JComponent tblpnl = null;
			JPanel treepnl = initTreeArea();

			if( treepnl != null ){
				if( ((dspItem & SHOW_MAINTBL) == SHOW_MAINTBL)
					||((dspItem & SHOW_PRESET) == SHOW_PRESET)
				  ){
					tblpnl = makeTablePnl(dspItem);
				}
				if(tblpnl != null){
					m_TreePane = new JSplitPane();
					m_TreePane.setOrientation( JSplitPane.HORIZONTAL_SPLIT );
					// The tree pane starts 220 pixels wide with a 4-pixel divider.
					m_TreePane.setDividerLocation(220);
					m_TreePane.setOpaque(false);
					m_TreePane.setDividerSize(4);
					m_TreePane.add( treepnl, "left" );
					m_TreePane.add( tblpnl, "right" );
					m_CtrlBase.add( m_TreePane , BorderLayout.CENTER);
				}else{
					m_CtrlBase.add( treepnl , BorderLayout.CENTER);
				}
			}
		}else{
			// SHOW_TREE以外の場合
			JComponent tblpnl = makeTablePnl(dspItem);
			if(tblpnl != null){
				m_CtrlBase.add( tblpnl , BorderLayout.CENTER);
			}
		}

		if( (dspItem & SHOW_BTNPNL) == SHOW_BTNPNL ){
			// Labels come from guidance text with "Apply" and "Cancel" as fallbacks; the same text
			// is used as the tooltip.
			RJDataWndInf Apply = RJCom.getWinInf( data, "HOMRCF", "OMR_COM_APPLY", "Apply", new Color(0,0,0));
			RJDataWndInf Cancel = RJCom.getWinInf( data, "HOMRCF", "OMR_COM_CANCEL_MAIN", "Cancel", new Color(0,0,0));

			m_SouthBase = new JPanel( new FlowLayout( FlowLayout.RIGHT ));
			m_SouthBase.setPreferredSize(new Dimension(780, 32));
			m_SouthBase.setOpaque(false);

			m_ApplyBtn = getPnlBtn();
			m_ApplyBtn.setToolTipText( Apply.getGuidance() );
			m_ApplyBtn.setText( Apply.getGuidance() );
			// Overrides the PanelBg background that getPnlBtn set, so both buttons end up gray
			// 192.
			m_ApplyBtn.setBackground( new Color( 192, 192, 192 ));

			m_CancelBtn = getPnlBtn();
			m_CancelBtn.setToolTipText( Cancel.getGuidance() );
			m_CancelBtn.setText( Cancel.getGuidance() );
			m_CancelBtn.setBackground( new Color( 192, 192, 192 ));
			m_SouthBase.add( m_ApplyBtn, null );
			m_SouthBase.add( m_CancelBtn, null );

			m_CtrlBase.add( m_SouthBase, BorderLayout.SOUTH );
		}
	}

	private JPanel initTreeArea(){
		// Stores the root label entry in DEFAULT_ROOT, but the tree itself starts with an empty
		// unlabeled root node that callers are expected to fill through m_Tree's model.
		DEFAULT_ROOT = RJCom.getWinInf( data, "HOMRCF", "OMR_COM_TREE_ROOT", "Subsystem", new Color(0,0,0));
		m_TreeFrm = new RJQsItemFrmPnl( data );

		m_Tree = new JTree();
		DefaultMutableTreeNode topNode  = new DefaultMutableTreeNode();
		DefaultTreeModel treeModel  = new DefaultTreeModel( topNode );
		m_Tree.setModel( treeModel );
		m_TreeScrPane = new JScrollPane();
		m_TreeScrPane.getViewport().add( m_Tree, null );
		m_TreeFrm.add( m_TreeScrPane, BorderLayout.CENTER);
		return m_TreeFrm;
	}
/**
 *	メインテーブル画面生成
 * @return
 */
	private JPanel initMainTblArea(){

		// The frame is kept in m_TableFrm, which makeTablePnl checks afterwards to choose the
		// split layout.
		m_TableFrm = new RJQsItemFrmPnl( data );

		m_MainTbl = new JTable();
		m_MainTbl.setAutoResizeMode( JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS );
		// The header click goes to tblhd_mouseClicked, which finds the table from the header, so
		// one handler serves both tables.
		m_MainTbl.getTableHeader().addMouseListener( new MouseAdapter() {
			public void mouseClicked( MouseEvent e ) {
				tblhd_mouseClicked(e);
			}
		});

		m_MainTblScrPane = new JScrollPane();
		m_MainTblScrPane.getViewport().add( m_MainTbl, null );
		m_TableFrm.add( m_MainTblScrPane, BorderLayout.CENTER);
		return m_TableFrm;
	}
/**
 *	プリセットテーブル画面生成
 * @return
 */
	private JPanel initPreTblArea(){

		// The preset title text falls back to "Preset"; its info strip reads the subsystem
		// background with a white fallback, unlike the main strip's gray-blue fallback.
		RJDataWndInf preset = RJCom.getWinInf( data, "HMRCF", "MR_DIS_PRE_TBL_TITLE", "Preset", new Color(0,0,0));
		RJDataWndInf SUBSYS_BG = RJCom.getWinInf( data, "HMRCF", "MR_COM_SUBSYS_BG", "", new Color(255,255,255));

		m_PreTblFrm = new RJQsItemFrmPnl( data );

		m_PreTblInfBase = new JPanel();
		m_PreTblInfBase.setLayout( new BorderLayout() );
		m_PreTblInfBase.setBackground( SUBSYS_BG.getColor() );
		m_PreTblInfBase.setOpaque( true);
		m_PreTblInfBase.setBackground( SUBSYS_BG.getColor() );

		m_PreTitle = new RJMrcfLabelEx();
		m_PreTitle.setText( preset.getGuidance() );
		m_PreTitle.setBackground( MR_COM_MIDTTL_BG.getColor() );
		// The title foreground is fixed white; MR_COM_MIDTTL_FG is loaded but this line does not
		// use it.
		m_PreTitle.setForeground( Color.white );
		m_PreTitle.setPreferredSize( new Dimension(10, 20));

		m_PreInf = new RJMrcfLabelEx();
		m_PreInf.setOpaque( true );
		m_PreInf.setPreferredSize( new Dimension(100, 24));
		m_PreInf.setBackground( new Color(193,198,209));

		m_PreTblInfBase.add( m_PreInf, BorderLayout.CENTER);

		m_PreTbl = new JTable();
		m_PreTbl.setAutoResizeMode( JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS );
		m_PreTbl.getTableHeader().addMouseListener( new MouseAdapter() {
			public void mouseClicked( MouseEvent e ) {
				tblhd_mouseClicked(e);
			}
		});

		m_PreTblScrPane = new JScrollPane();
		m_PreTblScrPane.getViewport().add( m_PreTbl, null );
		// The preset frame stacks title, table and info strip from top to bottom; only m_PreTblFrm
		// is what makeTablePnl reads afterwards.
		m_PreTblFrm.add( m_PreTitle, BorderLayout.NORTH);
		m_PreTblFrm.add( m_PreTblScrPane, BorderLayout.CENTER);
		m_PreTblFrm.add( m_PreTblInfBase, BorderLayout.SOUTH);


		return m_TableFrm;
	}

	private JComponent makeTablePnl(int dspItem){
		// The layout is chosen from the frame fields, not from return values: both frames give a
		// vertical split with the main table on top at 300 pixels; one frame is returned alone; if
		// neither is set, it logs and returns null.
		JComponent ret = null;
		if( (dspItem & SHOW_MAINTBL) == SHOW_MAINTBL ){
			JPanel tblpnl = initMainTblArea();
			// The info strip is a 1×3 grid docked below the main table inside its frame.
			if( (dspItem & SHOW_MAININF) == SHOW_MAININF ){
				m_MainTblInfBase = new JPanel();
				m_MainTblInfBase.setLayout( new GridLayout(1, 3) );
				RJDataWndInf SUBSYS_BG = RJCom.getWinInf( data, "HMRCF", "MR_COM_SUBSYS_BG", "", new Color(193,198,209));
				m_MainTblInfBase.setBackground( SUBSYS_BG.getColor() );
				m_MainTblInfBase.setOpaque( true);
				m_MainTblInfBase.setPreferredSize( new Dimension(120, DEVSIZE*5 + 4) );
				tblpnl.add( m_MainTblInfBase, BorderLayout.SOUTH );
			}
		}
		if( (dspItem & SHOW_PRESET) == SHOW_PRESET ){
			// The return value is ignored, because m_PreTblFrm is set as a side effect and read
			// below.
			initPreTblArea();
		}

		if( (m_TableFrm != null)&&(m_PreTblFrm != null)){
			m_TablePane = new JSplitPane();
			m_TablePane.setOrientation( JSplitPane.VERTICAL_SPLIT );
			m_TablePane.setDividerLocation(300);
			m_TablePane.setOpaque(false);
			m_TablePane.setDividerSize(4);
			m_TablePane.add( m_TableFrm, "top" );
			m_TablePane.add( m_PreTblFrm, "bottom" );
			ret = m_TablePane;
		}else if(m_TableFrm != null){		// メインのみ
			ret = m_TableFrm;
		}else if(m_PreTblFrm != null){		// プリセットのみ
			ret = m_PreTblFrm;
		}
		else{
			super.putLog( "[QS]", "DfltTab", "makeTablePnl():Invalid status", 0 );
		}
		return ret;
	}

/**
 *	ボタンの設定
 * @return		設定されたボタン
 */
	public JButton getPnlBtn(){
		// Builds a 90×24 button in the common button font with black text on the PanelBg color, so
		// PanelBg must already be loaded.
		JButton btn = new JButton();
		btn.setPreferredSize( new Dimension(90, 24) );
		btn.setFont( RJComFont.buttonFont);
		btn.setBackground( PanelBg.getColor() );
		btn.setForeground( new Color(0,0,0));
		return btn;
	}

/**
 *	テーブルヘッダークリック時の処理<br>
 * @param e イベント
 */
	void tblhd_mouseClicked( MouseEvent e ){
		// Only the X position matters; the hit column comes from the column model, and it is then
		// mapped to the model index so sorting still targets the right data after the user drags
		// columns.
		int viewColumn = e.getX();
		e.getY();
		int column = 0;
		boolean useRedrawLastRow = false;
		JTableHeader colHd = (JTableHeader)e.getSource();
		JTable table = colHd.getTable();

		TableColumnModel colModel = table.getColumnModel();
		// Column 0 is read before the hit test, so the table needs at least one column; a custom
		// renderer on it marks the table as one whose renderers are reinstalled after sorting.
		if( colModel.getColumn(0).getCellRenderer() instanceof RJQsTblCellRenderer ){
			useRedrawLastRow = true;
		}
		column = colModel.getColumnIndexAtX(viewColumn);

		column = table.convertColumnIndexToModel(column);
		// Sorting runs on single clicks only; a click right of the last column gives -1 and is
		// ignored.
		if( e.getClickCount() == 1 && column != -1 ){
      		RJMrcfTableSorter sorter = new RJMrcfTableSorter(table);
			sorter.MergeSort(column);
			if( useRedrawLastRow != false ){

				// 再描画し直す
				DefaultTableColumnModel clm = (DefaultTableColumnModel) table.getColumnModel();
				for( int i = 0; i < table.getColumnCount() ; i++){
					clm.getColumn(i).setCellRenderer( new RJQsTblCellRenderer() );
				}
			}
		}
	}


}
