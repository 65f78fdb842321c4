/*
 * Panel that hosts the performance table and its chart. getListSelectionModel hands out
 * InnerListSelectionModel, which caps table selection at eight rows. valueChanged enables the draw
 * button only when the table has rows, a monitoring time is set and the model's isDraw agrees. A
 * draw button action first lets the model flag the selected elements, then drowChart collects
 * chart data, clears the chart, draws scale and chart if any data came back, and clears the table
 * selection. setChart must run before completedTable, which clears the chart without a null check.
 */
package lanvivan.client.monitor.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTablePanel;

public class RJHihPerfTablePanel extends RJHihTablePanel implements ActionListener {
	/**
	 * Same limit as the model's MAX_SEL_COUNT, used by the inner selection model.
	 */
	private static final int MAX_SEL_COUNT = 8;

	private RJHihChartPanel			chart		= null;
	/**
	 * Re-entry guard so a draw event arriving during a draw is ignored; reset in finally.
	 */
	private boolean					drawing		= false;

	/**
	 * ctor
	 */
	public RJHihPerfTablePanel() {
		this( null );
	}

	/**
	 * ctor
	 * @param supplier	supplier
	 */
	public RJHihPerfTablePanel( RJHihDataSupplier supplier ) {
		super( supplier );
	}

	public void createTable( RJaTableDataModel model ) {
		super.createTable( model );
		// initModel receives whatever chart is set at this point, which is null until setChart has
		// been called.
		if( model != null )
			((RJHihPerfTableModel)model).initModel(chart);
	}

	/**
	 * パネル初期化
	 */
	public void init( RJHihDataSupplier supplier ) {
		// The supplier argument is not used; only the current model's view is saved.
		RJcTableModel model = (RJcTableModel) getDataModel();
		if (model != null)
			model.saveView( this );
	}

	public void completedTable() {
		super.completedTable();

		if (model != null)
			((RJHihPerfTableModel)model).completedTable();

		// Clears any graph from the previous data once new rows are in.
		chart.clearChart();
	}

	/**
	 * ListSelectionListener.
	 */
	public void valueChanged( ListSelectionEvent e ) {
		DefaultListSelectionModel selModel
			= (DefaultListSelectionModel) e.getSource();

		// Stays false when the table is empty or no monitoring time is set, whatever rows are
		// selected.
		boolean			isSelected	= false;

		// データテーブルに表示されていて
		//  期間が指定されている場合
		if( model.getRowCount() > 0
			&&supplier.getMonitoringInfo().getMonitoringTime() != null) {
		// データ選択中か否かでレポートボタンの活性度を切り替える
			isSelected = ((RJHihPerfTableModel)model).isDraw(!selModel.isSelectionEmpty());
		}

		setEnabledComponent( "PerformanceManagement/DrawBtn",isSelected);

	}

	/**
	 * 選択数制限
	 */
	private void restrictSelection( DefaultListSelectionModel selModel ) {
		int		min	= selModel.getMinSelectionIndex();
		int		max	= selModel.getMaxSelectionIndex();
		int		count	= 0;

System.out.println("restrictSelection " + min + " " + max);

		for( int i = min; i <= max; i++ ) {
			if( selModel.isSelectedIndex(i)) {
				count++;
				if( count > MAX_SEL_COUNT) {
System.out.println("removeIndexInterval " + i + max);
					selModel.removeIndexInterval(i,max);
					refresh();
				}
			}
		}
	}

	/**
	 * ActionListener.
	 */
	public void actionPerformed( ActionEvent e ) {
	}

	/**
	 * ボタン用アクションイベント
	 */
	public void actionButton( ActionEvent e ) {
		if( model != null ) {
			if( drawing == false ) {
				try{
					drawing = true;
					//レポート表示時
	 				if (e.getActionCommand().equals("PerformanceManagement/DrawBtn")) {
						((RJHihPerfTableModel)model).actionButton(e);
						// Order matters: the model must flag the selected elements before
						// drowChart reads those flags.
						drowChart();
					}
				} finally {
					drawing = false;
				}
			}
		}
	}

	/**
	 * レポート表示時のdrawChartメソッド
	 */
	protected void drowChart() {
		if( model != null ) {
			try{
				supplier.waitCursor( supplier.getParentPanel() );
				RJHihChartDataCollection infos = new RJHihChartDataCollection();

				((RJHihPerfTableModel)model).collectChartData(infos );

				// The chart is cleared even when nothing was collected, so a stale graph does not
				// remain.
				chart.clearChart();
				if( infos.isEmpty() == false ) {
						chart.drawScale(infos);
						chart.drawChart(infos);
				}
			} finally {
				supplier.defaultCursor( supplier.getParentPanel() );
			}
			// Sits after the try block, so the selection is cleared only when drawing finishes
			// without throwing.
			model.clearSelection();
		}
	}

	/**
	 * chartPanelをセットします。<br>
	 * @param chartPanel
	 */
	public void setChart(RJHihChartPanel chartPanel) {
		chart = chartPanel;
	}

	/**
	 *  チャートパネルを取得<br>
	 *@return charPanel
	 */
	public RJHihChartPanel getChart() {
		return chart;
	}

	public void reset(){
		super.reset();

		if (chart != null)
			chart.clearChart();
	}

	public void hideTable(){
		// Unlike reset, this leaves the chart as it is.
		super.reset();
	}

	public ListSelectionModel getListSelectionModel() {
		// Returns a new instance on every call, each with its own selection state.
		return new InnerListSelectionModel(this);
	}

	/**
	 * inner class : ListSelectionModel.
	 */
	static class InnerListSelectionModel extends DefaultListSelectionModel {
		/**
		 * Stored but not read by any of the overridden methods.
		 */
		private final RJHihPerfTablePanel	outerPanel;

		InnerListSelectionModel( RJHihPerfTablePanel panel ) {
			outerPanel	= panel;
		}

		public void addSelectionInterval( int index0, int index1 ) {

			// Once eight indices are selected, further additions are ignored entirely.
			if( getCount() < MAX_SEL_COUNT) {
				super.addSelectionInterval( index0, index1 );
			}
		}

		public void setSelectionInterval( int index0, int index1 ) {

			// Clamps the span to eight rows in either direction: index0 3 with index1 20 becomes 3
			// to 10, and index0 20 with index1 3 becomes 20 to 13.
			if( index1 > index0 + MAX_SEL_COUNT-1) {
				index1 = index0 + MAX_SEL_COUNT-1;
			} else if( index1 < index0 - (MAX_SEL_COUNT-1)) {
				index1 = index0 - (MAX_SEL_COUNT-1);
			}
			super.setSelectionInterval( index0, index1 );
		}

		public void setLeadSelectionIndex( int leadIndex ) {

			int	count		= getCount();
			int	anchor		= getAnchorSelectionIndex();

			// The lead moves only while under the cap and with an anchor set; getAvailIndex trims
			// the target so the range stays within eight rows.
			if( (count < MAX_SEL_COUNT) && (anchor >= 0)) {
				leadIndex = getAvailIndex(anchor,leadIndex,count);
				super.setLeadSelectionIndex( leadIndex );
			}
		}

		/**
		 * With nothing selected, both bounds are -1 and isSelectedIndex(-1) is false, so the count
		 * is 0.
		 */
		private int getCount() {
			int	count	= 0;

			int		max = getMaxSelectionIndex();
			for( int i = getMinSelectionIndex(); i <= max; i++ ) {
				if (isSelectedIndex(i)) count++;
			}

			return count;
		}

		/**
		 * Walks from the anchor toward the requested lead, counting unselected indices until the
		 * total reaches eight. For anchor 2, lead 20 and count 1, index 9 brings the count to 8
		 * and is returned, covering rows 2 to 9. Otherwise the lead itself is returned.
		 */
		private int getAvailIndex( int min, int max, int count ) {

			int	i	= min;

			if( min < max ) {
				for( ;i < max; i++ ) {
					if( isSelectedIndex(i)) continue;
					count++;
					if( count >= MAX_SEL_COUNT) break;
				}
			} else if( min > max ) {
				for( ;i > max; i-- ) {
					if( isSelectedIndex(i)) continue;
					count++;
					if( count >= MAX_SEL_COUNT) break;
				}
			}

			return i;
		}
	}
}
