/*
 * Saves a table panel's view and later restores it, such as across a data refresh. saveView
 * records the selected rows as model entries and captures the table's view state. It also captures
 * the scroll pane state, but only when none is already pending. restoreView reselects whichever
 * saved entries the model still holds, then queues ScrollRestore to put the scroll position back
 * and drop the pending scroll state. saveView must run before restoreView, because restoreView
 * reads the saved row array without a null check.
 */
package lanvivan.client.monitor.com;

import java.awt.EventQueue;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.UnsupportedRestoreModeException;

public class RJHihTableViewRestorer {

	private DefaultTableViewRestorer restorerVPTable = new DefaultTableViewRestorer();
	/**
	 * Stores row entries rather than indexes, so the rows can be found again after the model
	 * changes.
	 */
	private RJaDataModelEntry[] restorerRows = null;
	/**
	 * Non-null from saveView until ScrollRestore runs; repeated saves in between keep the first
	 * scroll state.
	 */
	private DefaultScrollPaneViewRestorer restorerScrollPane = null;

	/**
	 * ビュー情報の保存
	 * @param panel
	 */
	public void saveView(RJHihTablePanel panel) {
		RJHihTableModel model = (RJHihTableModel)panel.getDataModel();
		if(model != null) {
			JTable vpTable = panel.getVPTable();
			int[] indexes = vpTable.getSelectedRows();
			restorerRows = new RJaDataModelEntry[indexes.length];
			for(int i = 0;i < indexes.length;i++) {
				restorerRows[i] = model.getRow(indexes[i]);
			}
			try {
				restorerVPTable.saveViewComponent(vpTable);
				if(restorerScrollPane == null) {
					//ビューポートの復元が終わるまで保持
					restorerScrollPane = new DefaultScrollPaneViewRestorer();
					restorerScrollPane.saveViewComponent(panel.getScrollPane());
				}
			}
			catch(UnsupportedComponentException e) {
				;
			}
		}
	}

	/**
	 * ビュー情報の復元
	 * @param panel
	 */
	public void restoreView(RJHihTablePanel panel) {
		RJHihTableModel model = (RJHihTableModel)panel.getDataModel();
		if(model != null) {
			JTable vpTable = panel.getVPTable();
			try {
				restorerVPTable.setRestoreMode(12288);
				//行選択
				vpTable.clearSelection();
				// Entries no longer in the model, where indexOf returns a negative value, are
				// skipped.
				for(int i = 0;i < restorerRows.length;i++) {
					int sourceIndex = model.indexOf(restorerRows[i]);
					if(sourceIndex >= 0) {
						//選択行があれば選択
						vpTable.addRowSelectionInterval(sourceIndex, sourceIndex);
					}
				}
				//スクロールペインの復元はみんな終わってから
				EventQueue.invokeLater(new ScrollRestore(panel.getScrollPane()));
			}
			catch(UnsupportedRestoreModeException e) {
				;
			}
		}
	}

	class ScrollRestore implements Runnable {
		private JScrollPane scrollPane;

		ScrollRestore(JScrollPane sp) {
			scrollPane = sp;
		}

		/**
		 * Runs after events already queued, including those from the reselection. Clearing the
		 * field lets the next saveView capture a fresh scroll state.
		 */
		public void run() {
			try {
				if(restorerScrollPane != null) {
					restorerScrollPane.setRestoreMode(768);
					restorerScrollPane.restoreViewComponent(scrollPane);
					restorerScrollPane = null;
				}
			}
			catch(UnsupportedComponentException e) {
				;
			}
			catch(UnsupportedRestoreModeException f) {
				;
			}
		}
	}
}
