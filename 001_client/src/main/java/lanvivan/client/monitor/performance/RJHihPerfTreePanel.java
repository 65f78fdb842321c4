/*
 * Tree panel for performance monitoring that keeps the term panel, combo boxes, chart, page
 * component and table in step with the tree selection. When the panel is shown, ancestorAdded
 * re-initialises the term panel and hands the chart to the table panel. When no stay controller is
 * active, it also reselects the selected node with any table model saved on removal, then checks
 * the monitoring time. When the panel is removed while the supplier reports no base panel added,
 * ancestorRemoved saves the selected element's model and clears the table and chart. Term panel
 * events reselect the current node, and selectNode restores the page recorded by setPageNumber
 * when its element is selected again.
 */
package lanvivan.client.monitor.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaComboItemListener;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihInfoSetter;
import lanvivan.client.monitor.com.RJHihPageListInfo;
import lanvivan.client.monitor.com.RJHihTreePanel;

public class RJHihPerfTreePanel extends RJHihTreePanel
					implements AncestorListener, ActionListener, RJHihInfoSetter {

	protected RJHihMonitoringTermPanel	termPanel	= null;
	protected RJHihPerfComboBox			combobox	= null;
	protected RJHihPerfComboBox			rangeCombobox	= null;

	protected RJHihPerfChartPanel	chartPanel	= null;


	public boolean	monData		= false;
	protected RJHihBasePanel			comPanel	= null;

	/**
	 * Set by ancestorRemoved, used once by ancestorAdded and then set back to null.
	 */
	protected RJcTableModel				saveModel	= null;

	/**
	 * Single-shot 100 ms timer that defers the monitoring-time check when the supplier is a stay
	 * controller.
	 */
	private Timer						timer		= null;

	/** ページコンポーネント */
	private JComponent					pageCompo	= null;

	/** ページ番号位置 */
	private int										savePage = 0;

	/**
	 * Element whose page was recorded by setPageNumber; selectNode compares against it.
	 */
	private RJcElement saveElement = null;

	/**
	 * ctor
	 */
	public RJHihPerfTreePanel() {
		this( null, null );
	}

	/**
	 * ctor
	 * @param supplier	supplier
	 * @param tablePanel 	table panel
	 */
	public RJHihPerfTreePanel( RJHihDataSupplier supplier, RJcTablePanel tablePanel ) {
		super( supplier, tablePanel );

		addAncestorListener( this );

		// Registers itself with the supplier when one is given; the no-arg constructor passes
		// none.
		if( supplier != null ) {
			supplier.addInfoSetter( this );
		}

		// Calling start while the timer is already running does not restart it, so several checks
		// requested within 100 ms result in one checkMonitoringTime call.
		this.timer = new Timer( 100, new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				checkMonitoringTime();
			}
		});
		timer.setRepeats( false );
	}

	/**
	 * 監視情報初期化<br>
	 * 何もしない<br>
	 *
	 */
	public void initMonitoringInfo( HashMap infoSetter ) {
	}

	/**
	 * 登録用識別子を取得します<br>
	 * @return 識別子
	 */
	protected String getIdentifier() {
		// A null identifier by default; subclasses return their own for changeAvailInfo.
		return null;
	}

	/**
	 * set title
	 * @param title 	RJcGuideクラスで解釈されるキー
	 */
	public void setTitle( String title ) {
		// Falls back to the raw key when the guide has no text for it.
		String tmp = RJcGuide.text(title);
		if (tmp == null)
			tmp = title;

		super.setTitle(tmp);
	}


	public void ancestorAdded( AncestorEvent e ) {
		if( termPanel != null ) {
			supplier.changeAvailInfo(getIdentifier());
			termPanel.init();
		}

		// The table panel must be an RJHihPerfTablePanel for the chart handoff.
		if( chartPanel != null ) {
			((RJHihPerfTablePanel)table).setChart(chartPanel);
		}

		if( supplier.isStayController() == false ) {
			TreePath	path = tree.getSelectionPath();
			// 対象ノードが選択されている場合は選択時処理を行う
			if( path != null ) {
				RJcElement element 
					= (RJcElement)((RJaTreeNode)path.getLastPathComponent()).getUserObject();
				// The saved model is attached only while selectNode runs, then detached; clearing
				// saveModel keeps it from being reused on a later add.
				element.setTableModel(saveModel);
				saveModel = null;
				selectNode();
				element.setTableModel(null);
			} else {
				resetTable();
			}
		}

		checkMonitoringTime();
	}

	protected boolean checkMonitoringTime() {
		boolean ret = true;
		if( supplier.getMonitoringInfo() != null ) {
			if( supplier.isStayController() == false ) {
				// Without a stay controller the check runs at once and its result is returned;
				// otherwise the timer runs it later and true is returned.
				ret = supplier.checkMonitoringTime();
			} else {
				timer.start();
			}
		}

		return ret;
	}

	public void ancestorRemoved( AncestorEvent e ) {

		// コンポーネントが登録されていない場合、テーブルをクリア
		if( supplier.isAddedBasePanel() == false ) {
			TreePath	path = tree.getSelectionPath();
			if( path != null ) {
				RJcElement element 
					= (RJcElement)((RJaTreeNode)path.getLastPathComponent()).getUserObject();
				// Saves the model before resetTable clears the table, so ancestorAdded can restore
				// it.
				saveModel = element.getTableModel();
			}

			resetTable();
			if( chartPanel != null ) {
				chartPanel.clearChart();
			}
		}
	}

	public void ancestorMoved( AncestorEvent e ) {
	}

	/**
	 * テーブル設定日時変更時のイベント
	 *
	 */
	public void actionPerformed( ActionEvent e ) {
		if( isVisible()) {
			TreePath	path = tree.getSelectionPath();
			// 対象ノードが選択されている場合は選択時処理を行う
			if( path != null ) {
				RJcElement element 
					= (RJcElement)((RJaTreeNode)path.getLastPathComponent()).getUserObject();
				// Reselects using the element's current model, then detaches it, as ancestorAdded
				// does.
				element.setTableModel(element.getTableModel());
				selectNode(); // 選択時処理
				element.setTableModel(null);
			} else {
				selectNode(); // 選択時処理
			}
		}
	}

	/**
	 * setTermPanel<br>
	 *
	 */
	public void setTermPanel(RJHihMonitoringTermPanel panel ) {
		termPanel = panel;
		// The panel must be non-null; registering this panel routes term changes to
		// actionPerformed.
		termPanel.addListener(this);
	}

	/**
	 * コンボボックスに入るアイテムを取得します。<br>
	 * 派生クラスで独自のアイテムを返す<br>
	 */
	protected Object[] getComboItems() {
		return null;
	}

	/*
	 * 初期のコンボボックスアイテム位置を取得します。<br>
	 */
	protected int getComboIndex() {
		return 0;
	}

	/**
	 * set combo box
	 * @param combo 	ComboBox
	 */
	public void setComboBox( RJHihPerfComboBox combo ) {
		combobox = combo;
		if (combobox != null) {
			// The listener forwards each index to comboItemChanged, which subclasses override; the
			// base items are null with index 0.
			combobox.setItems( getComboItems(), getComboIndex(), 
						new RJaComboItemListener() {
							public void comboItemStateChanged( int index ) {
								comboItemChanged( index );
							}
						} );
		}
	}

	/**
	 * コンボボックス値変更時イベント
	 * @params index	変更後の値
	 */
	public void comboItemChanged( int index ) {
	}

	/**
	 * レンジコンボボックスに入るアイテムを取得します。<br>
	 * 派生クラスで独自のアイテムを返す<br>
	 */
	protected Object[] getRangeComboItems() {
		// The base offers only the short-range item, so its index is always 0.
		return new String[] {"PPCGet/RangeComboItemShort"};
	}

	/*
	 * レンジ初期のコンボボックスアイテム位置を取得します。<br>
	 */
	public int getRangeComboIndex() {
		return 0;
	}

	/**
	 * set range combo box
	 * @param combo 	ComboBox
	 */
	public void setRangeComboBox( RJHihPerfComboBox combo ) {
		rangeCombobox = combo;
		if (rangeCombobox != null) {
			rangeCombobox.setItems( getRangeComboItems(),
									getRangeComboIndex(),
									new RJaComboItemListener() {
										public void comboItemStateChanged( int index ) {
											rangeComboItemChanged( index );
										}
									} );
		}
	}

	/**
	 * レンジコンボボックス値変更時イベント
	 * @params index	変更後の値
	 */
	public void rangeComboItemChanged( int index ) {
	}

	/**
	 * set chart
	 */
	public void setChart(RJHihPerfChartPanel chart) {
		chartPanel = chart;
	}

	public void refreshTree() {

		if( termPanel != null ) {
			// Refreshes the available info and the term panel before the tree reloads, as
			// ancestorAdded does.
			supplier.changeAvailInfo(getIdentifier());
			termPanel.init();
		}

		super.refreshTree();
	}


	/**
	 *  comPanelを設定<br>
	 *@param RJHihBasePanel:入力画面パネル
	 */
	public void setComPanel( RJHihBasePanel panel ) {
		comPanel = panel;
	}

		/**
	 *  ツリーの選択ノードを取得<br>
	 *@return 選択ノード
	 */
	public Object getLastSelectedNode(){
		return tree.getLastSelectedPathComponent();
	}

	/**
	 * ページコンポーネントを登録する。
	 *
	 * @param compo	ページコンポーネント
	 */
	public void setPageCompo( JComponent compo ) {
		pageCompo = compo;
	}

	/**
	 * ページコンポーネントを取得する。
	 *
	 * @return ページコンポーネント
	 */
	public JComponent getPageCompo() {
		return pageCompo;
	}

	/**
	 * 選択時処理<br>
	 *
	 */
	protected void selectNode() {

		if( supplier != null ) {
			supplier.waitCursor( supplier.getParentPanel() );
		}

		try {

			// Page handling runs only when a page component has been registered.
			if( pageCompo != null ) {
				TreePath[] treePaths = tree.getSelectionPaths();

				if( treePaths != null ) {
					for( int cnt = 0; cnt < treePaths.length; cnt++ ) {
						Object elm = 
							((RJaTreeNode)treePaths[cnt].getLastPathComponent()).getUserObject();
						if( elm instanceof RJHihElement ){
							RJHihPageListInfo pageListInfo
								= ((RJHihElement)elm).getPageListInfo();
							// With no page list, paging is disabled, and the previously recorded
							// element is reset to page 0 and forgotten; that element must itself
							// have a page list.
							if (pageListInfo == null) {
								((RJHihPerfPageCompo)pageCompo).setCompoEnabled(null);
								if (saveElement !=null) {
									((RJHihElement)saveElement).getPageListInfo().setCurrentPage(0);
									saveElement = null;
								}

							} else {

								// Restores the recorded page only for the recorded element: after
								// setPageNumber(3, elm), selecting elm restores page 3.
								if (elm.equals(saveElement)){
									supplier.putLog( "[MONITOR]", "[Tree]",				
																	"[selectNode:userObject]" + elm);
									supplier.putLog( "[MONITOR]", "[Tree]", 
																	"[selectNode:saveElement]" + saveElement);

									int pageNumber = getPageNumber();
									pageListInfo.setCurrentPage(pageNumber);
									pageListInfo.pageRestore((RJHihPerfPageCompo)getPageCompo(), pageNumber);
								}
							}
						}
					}
				}
			}

			// 基底クラスの選択時処理を実行<br>
			super.selectNode();
		} finally {
			// The cursor is restored even if the superclass selection throws.
			if( supplier != null ) {
				supplier.defaultCursor( supplier.getParentPanel() );
			}
		}
	}

	/**
		 * 保存テーブルモデルを取得します。<br>
		 *
	 */
		public RJcTableModel getSaveModel() {
			return saveModel;
	}

	/*
		 * テーブルモデル設定
		 * @param RJcTableModel saveModel 保存モデル
	 */
		public void setSaveModel(RJcTableModel model){
				saveModel = model; 	
	}

	/**
	 * 選択箇所のページ番号位置を登録する。
		 *
	 * @param page,  item  ページ番号位置、選択位置
		 */
		public void setPageNumber(int page, RJcElement item){
				// Records the element and its page together, so selectNode can match one with the
				// other.
				saveElement = item;
				savePage = page;
		}

	public RJcElement getSaveElement() { 
		return saveElement;
		}

		/**
	 * ページ番号位置を取得する。
		 *
	 * @return  ページ番号位置
		 */
		public int getPageNumber(){
			return savePage;
		}
}
