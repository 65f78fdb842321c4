/*
 * A panel holding one scroll pane that shows a main table and, when needed, a second table as a
 * fixed row header. createTable builds both tables from the data model's two column models,
 * registers this manager with the model, and wires the row-header table to the main table's
 * selection model so a row is selected in both at once. Scrolling in the row-header viewport
 * reaches stateChanged, which moves the shared vertical scroll bar. refresh and superRefresh
 * revalidate and repaint the parts, and superRefresh also repaints any components added with
 * setRefreshTarget.
 */
package lanvivan.client.com.abs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
テーブルマネージャークラス
RJaTableを二つ扱う。用途は、
1.フリーレイアウトのテーブルとして
2.RJaTableDataModel（モデル）とRJaTable（ビュー）の媒介として
の二つ
*/
public class RJaTableManager extends JPanel implements ChangeListener {
	/**
	 * Passes this panel as both owner and manager of the inner scroll pane.
	 */
	private InnerScrollPane	scrollPane = new InnerScrollPane( this , this );
	private BorderLayout	thisLayout = new BorderLayout();
	/**
	 * Stays null unless the model supplies a row-header column model.
	 */
	private RJaTable		rhTable = null;
	private RJaTable		vpTable = null;
	protected RJaTableDataModel	model = null;
	/**
	 * Created lazily by the first setRefreshTarget call.
	 */
	private Vector			refreshTarget = null;
	public	static	final	int	NO_HEADER		= 0;		// ヘッダー行無し
	public	static	final	int	SINGLE_HEADER	= 1;		// ヘッダー行一行
	public	static	final	int	DOUBLE_HEADER	= 2;		// ヘッダー行二行

	/**
	 * Builds no tables. createTable must run before refresh, setRowHeight or visibleRow, all of
	 * which use vpTable.
	 */
	public RJaTableManager() {
		this( null );
	}
	public RJaTableManager( RJaTableDataModel dm ) {
		this.setLayout( thisLayout );
		this.scrollPane.setBorder( BorderFactory.createLoweredBevelBorder() );
		this.add( scrollPane , BorderLayout.CENTER );
		if( dm != null ) {
			createTable( dm );
		}
	}
	/**
	 * Clears the old views, row header and corner first, so a rebuild with a null model or no main
	 * column model leaves the pane empty.
	 */
	public void createTable( RJaTableDataModel dm ) {
		this.model = dm;
		this.scrollPane.setViewportView( null );
		this.scrollPane.setRowHeaderView( null );
		this.rhTable = null;
		this.scrollPane.setCorner( JScrollPane.UPPER_LEFT_CORNER , null );
		if( this.model != null ) {
			this.scrollPane.setHeaderMode( this.model.getHeaderMode() );
			this.model.setTable( this );
			TableColumnModel vpModel = this.model.getVPColumnModel();
			if( vpModel != null ) {
				vpTable = new RJaTable( 0 , this );
				vpTable.setColumnModel( vpModel );
				ArrayList		al = this.model.getVPColumnGroup();
				((RJaTableHeader)vpTable.getTableHeader()).setColumnGroup( al );
				vpTable.setAutoResizeMode( this.model.getAutoResizeMode() );
				// getListSelectionModel returns null here, so the table keeps its own selection
				// model. When it does return a model, that model is shared and row 0 is selected.
				ListSelectionModel lsModel = this.getListSelectionModel();
				if( lsModel != null ) {
					vpTable.setSelectionModel( lsModel );
					vpTable.changeSelection( 0 , 0 , false , false );
				}
				// Set after the selection model is installed, so the mode applies to whichever
				// model the table ends up with.
				vpTable.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
				this.scrollPane.setTable( vpTable );
				this.scrollPane.setViewportView( vpTable );
				// With NO_HEADER, the header is removed from both the table and the scroll pane's
				// column header.
				if( this.model.getHeaderMode() == this.NO_HEADER ) {
					vpTable.setTableHeader( null );
					this.scrollPane.setColumnHeader( null );
				}
				this.scrollPane.setRowHeader( null );
				TableColumnModel rhModel = this.model.getRHColumnModel();
				if( rhModel != null ) {
					rhTable = new RJaTable( 1 , this );
					rhTable.setColumnModel( rhModel );
					// Sharing the main table's selection model keeps the selected rows the same in
					// both tables.
					rhTable.setSelectionModel( this.vpTable.getSelectionModel() );
					// The row header is as wide as the sum of its columns' preferred widths. Its
					// height of 0 leaves the height to the scroll pane.
					int width = 0;
					Enumeration col = rhModel.getColumns();
					while( col.hasMoreElements() ) {
						width += ((TableColumn)col.nextElement()).getPreferredWidth();
					}
					this.rhTable.setPreferredScrollableViewportSize( 
						new java.awt.Dimension( width , 0 ) );
					this.scrollPane.setRowHeaderView( rhTable );
					// Scrolling the row-header viewport calls stateChanged on this manager.
					this.scrollPane.getRowHeader().addChangeListener( this );
					if( this.model.getHeaderMode() != this.NO_HEADER ) {
						final JTableHeader header = rhTable.getTableHeader();
						// Puts the row-header table's header in the upper-left corner, so it lines
						// up with the main column header.
						scrollPane.setCorner( JScrollPane.UPPER_LEFT_CORNER , header );
					}
				}
			}
		}
	}
	/**
	 * Replaces the model and returns the previous one without rebuilding the tables. Call
	 * createTable to rebuild.
	 */
	public RJaTableDataModel setModel( RJaTableDataModel dm ) {
		RJaTableDataModel oldModel = this.model;
		this.model = dm;
		if( this.model != null ) {
			this.model.setTable( this );
		}
		return oldModel;
	}
	public void setTableTitle( String title ) {
		this.add( new JLabel( title , JLabel.CENTER ) , BorderLayout.NORTH );
	}
	/**
	 * Applies the same height to both tables so their rows stay aligned.
	 */
	public void setRowHeight( int row , int rowHeight ) {
		this.vpTable.setRowHeight( row , rowHeight );
		if( this.rhTable != null )
			this.rhTable.setRowHeight( row , rowHeight );
	}
	public RJaTable getTable() {
		return getVPTable();
	}
	public RJaTable getVPTable() {
		return this.vpTable;
	}
	public RJaTable getRHTable() {
		return this.rhTable;
	}
	public RJaTableDataModel getDataModel() {
		return this.model;
	}
	public JScrollPane getScrollPane() {
		return this.scrollPane;
	}
	public ListSelectionModel getListSelectionModel() {
		return null;
	}
	/**
	 * Runs refresh, then repaints each registered target in the order it was added.
	 */
	public void superRefresh() {
		this.refresh();
		if( this.refreshTarget != null ) {
			Enumeration tgs = this.refreshTarget.elements();
			while( tgs.hasMoreElements() ) {
				((Component)tgs.nextElement()).repaint();
			}
		}
	}
	/**
	 * The row-header table is skipped when there is none, but vpTable must exist.
	 */
	public void refresh() {
		if( this.rhTable != null )
			this.rhTable.revalidate();
		this.vpTable.revalidate();
		this.scrollPane.revalidate();
		this.scrollPane.repaint();
		this.repaint();
	}
	public void setRefreshTarget( Component comp ) {
		if( this.refreshTarget == null ) {
			this.refreshTarget = new Vector( 4 , 2 );
		}
		this.refreshTarget.add( comp );
	}
	/*
	ListeningSelectionをオーバライドすることで
	このテーブルで選択中の行を取得できる。
	*/
	public void valueChanged( ListSelectionEvent lse ) {
	}
	/*
	指定された行を可視範囲に持ってくる機能
	*/
	public void visibleRow( int row , int rows ){
		// Converts rows to pixels using the uniform row height. Example: a row height of 20, row
		// 10 and rows 2 give cpos 200 and scroll 40. With the bar at 0 and a visible amount of
		// 150, 240 >= 150, so the bar moves to min(200, max - 150).
		int scroll = rows * this.getTable().getRowHeight();
		int cpos = row * this.getTable().getRowHeight();
		Rectangle vr = this.scrollPane.getViewport().getViewRect();
		JScrollBar jsv = this.scrollPane.getVerticalScrollBar();
		int value = jsv.getValue();
		int visibleSize = jsv.getValue() + jsv.getVisibleAmount();
		if( cpos < value ) {
			jsv.setValue( cpos );
		} else if( cpos + scroll >= visibleSize ) {
			jsv.setValue( Math.min( cpos , jsv.getMaximum() - jsv.getVisibleAmount() ) );
		}
	}
	/*
	スクロール同期機能
	テーブル１とテーブル２の表示位置を同期させる
	*/
	public void stateChanged( ChangeEvent e ) {
		// When the row-header view top lies above the bar value, or its bottom lies past the
		// visible end, the bar is set to the view's y. When both already agree, nothing is set.
		JViewport vp = (JViewport)e.getSource();
		Rectangle vr = vp.getViewRect();
		JScrollBar jsv = this.scrollPane.getVerticalScrollBar();
		int value = jsv.getValue();
		int visibleSize = jsv.getValue() + jsv.getVisibleAmount();
		if( vr.y < value ) {
			jsv.setValue( vr.y );
		} else if( vr.y + vr.height > visibleSize ) {
			jsv.setValue( vr.y );
		}
	}
	/**
	 * Writes the total column width and the viewport extent to standard output.
	 */
	public void debug() {
		print( "TotalColumnWidth = " + this.vpTable.getColumnModel().getTotalColumnWidth() );
		print( "ViewPortSize = " + this.scrollPane.getViewport().getExtentSize() );
	}
	public void print( String x ) {
		System.out.println( x );
	}
	/**
	 * Scroll pane used by the manager. It stores the header mode and table that createTable hands
	 * it, and refreshes the manager when its horizontal scroll bar is removed from its ancestors.
	 */
	static class InnerScrollPane extends JScrollPane implements AncestorListener {
		private final	RJaTableManager		owner;
		private			int					headerMode;
		private			RJaTableManager		manager;
		private			JTable				table;
		private			JPanel				panel;
		InnerScrollPane( RJaTableManager owner , RJaTableManager m ) {
			this.owner = owner;
			this.headerMode = SINGLE_HEADER;
			this.panel = null;
			this.manager = m;
			JScrollBar bar = this.getHorizontalScrollBar();
			if( bar != null ) {
				bar.addAncestorListener( this );
			}
		}
		public void ancestorAdded( AncestorEvent e ) {
		}
		public void ancestorRemoved( AncestorEvent e ) {
			// refresh uses vpTable, so it is called only once a main table has been built.
			if( this.manager.getVPTable() != null ) {
				this.manager.refresh();
			}
		}
		public void ancestorMoved( AncestorEvent e ) {
		}
		public void setHeaderMode( int headerMode ) {
			this.headerMode = headerMode;
		}
		public void setTable( JTable table ) {
			this.table = table;
		}
	}
}
