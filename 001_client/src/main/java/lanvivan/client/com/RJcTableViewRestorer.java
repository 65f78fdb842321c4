/*
 * Keeps a table panel's view across a rebuild. saveView records the data-model entries of the
 * selected rows, the table state, and the scroll-pane state once. restoreView queues a task on the
 * event queue that reapplies the table state, reselects rows whose saved entries are still in the
 * model, and reapplies the scroll state once. Rows are matched by entry through indexOf rather
 * than by position, so a row that moved is still reselected. saveView must run before restoreView,
 * because the task reads the saved rows.
 */
package lanvivan.client.com;

import java.awt.EventQueue;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;

/**
 * テーブルビューのリストア (保存・リストア) 
 * 
 * @see		RJcTablePanel
 */
public class RJcTableViewRestorer
{
	/**	テーブルリストア						*/
	private DefaultTableViewRestorer restorerVPTable 
			= new DefaultTableViewRestorer();
	/**	選択された行の元素を保持しておく		*/
	private RJaDataModelEntry[] restorerRows = null;
	/**	スクロールリストア						*/
	private DefaultScrollPaneViewRestorer restorerScrollPane = null;

	/*--------------------------------------------------------------------------
		テーブル管理パネルのビューを保存 
	--------------------------------------------------------------------------*/
	/**
	 * テーブルビューを保存 
	 * 
	 * @param		tablePane テーブルの管理パネル
	 */
	public void saveView(RJcTablePanel tablePane)
	{
		RJcTableModel model = (RJcTableModel) tablePane.getDataModel();
		JTable vptbl = null;
		if (model != null)
		{
			vptbl = tablePane.getVPTable();
			int[] index = vptbl.getSelectedRows();

			// An empty selection gives a zero-length array, so the restore loop then reselects
			// nothing.
			restorerRows = new RJaDataModelEntry[index.length];
			for (int i = 0; i < index.length; i++)
				restorerRows[i] = model.getRow(index[i]);

			try
			{
				// リストアインスタンスとコンポーネント関係をセーブするインスタンスの作成・保存
				restorerVPTable.saveViewComponent(vptbl);

				// リストアインスタンスとコンポーネント関係をセーブするインスタンスの作成・保存
				if (restorerScrollPane == null)
				{
					// The scroll state is saved only when none is pending, so repeated saves
					// before a restore keep the first position. The restore task clears it after
					// use.
					restorerScrollPane = new DefaultScrollPaneViewRestorer();
					restorerScrollPane.saveViewComponent(tablePane.getScrollPane());
				}
			}
			catch (UnsupportedComponentException ex)
			{
				// 保存できなくても何もしない
			}
		}
	}

	/*--------------------------------------------------------------------------
		テーブル管理パネルのビュー・リストア
	--------------------------------------------------------------------------*/
	/**
	 * テーブル管理パネルのビュー・リストア
	 * 
	 * @param		tablePane テーブルの管理パネル
	 */
	public void restoreView(RJcTablePanel tablePane)
	{
		RJcTableModel model = (RJcTableModel) tablePane.getDataModel();
		// The restore runs later on the event-dispatch thread, after the current event finishes,
		// so the caller returns before the view changes.
		if (model != null)
		{
			// テーブルビューをリストア	
			EventQueue.invokeLater(new ViewRestore(tablePane));
		}
	}

	/**
	 *  テーブルビューリストアのクラス  
	 */
	class ViewRestore implements Runnable
	{
		private RJcTablePanel tablePane;

		ViewRestore(RJcTablePanel panel)
		{
			tablePane = panel;
		}

		public void run()
		{
			// テーブルビューのリストア 
			RJcTableModel model = (RJcTableModel) tablePane.getDataModel();
			JTable vptbl = tablePane.getVPTable();
												
			try									
			{
				// restoreビューのモードを設定する					
				restorerVPTable.setRestoreMode(12288);
				restorerVPTable.restoreViewComponent(vptbl);
				// The selection is cleared first so that only the saved rows end up selected. An
				// interval from index to index adds exactly that one row.
				vptbl.clearSelection();

				// 保存した行を選択し直す
				for (int i = 0; i < restorerRows.length; i++)
				{
					int index = model.indexOf(restorerRows[i]);
					// An entry no longer in the model gives a negative index and is skipped.
					if (index >= 0) vptbl.addRowSelectionInterval(index,index);
				}
				if (restorerScrollPane != null)
				{
					// restoreビューのモード設定
					restorerScrollPane.setRestoreMode(768);

					// リストアするインスタンスの取得
					restorerScrollPane.restoreViewComponent(tablePane.getScrollPane());
					// Cleared so that the next saveView captures a fresh scroll position.
					restorerScrollPane = null;
				}
			}
			catch (UnsupportedComponentException ex)
			{
				// リストアできなくても何もしない 
			}
			catch (UnsupportedRestoreModeException ex)
			{
				// リストアできなくても何もしない 
			}
		}
	}
}
