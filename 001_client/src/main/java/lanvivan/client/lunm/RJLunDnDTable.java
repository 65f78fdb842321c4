/*
 * Table panel that registers its table as a move-only drop target and drag source with the given
 * adapters. Registration runs when the adapters are set and again after every createTable, so a
 * table built later is registered too.
 */
package lanvivan.client.lunm;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;

/**
 * ドラッグ＆ドロップできるテーブルの管理パネル
 * テーブルを作り直すたびにドロップ先・ドラッグ元として登録する。
 */
public class RJLunDnDTable extends RJcTablePanel implements RJLunConstants {

	private DropTargetListener m_DropAdapt = null;
	private DragGestureListener m_DragAdapt = null;

	/**
	 * ドラッグ＆ドロップのアダプタを設定する
	 */
	public void setDnDAdapter(DropTargetListener dropAdapt, DragGestureListener dragAdapt) {
		m_DropAdapt = dropAdapt;
		m_DragAdapt = dragAdapt;
		registDnD();
	}

	public void createTable(RJaTableDataModel model) {
		super.createTable(model);
		registDnD();
	}

	private void registDnD() {
		// Returns early until a drop adapter is set and a table exists, as when a subclass builds
		// its table in its constructor before setDnDAdapter is called.
		if (m_DropAdapt == null || getTable() == null) {
			return;
		}
		// The DropTarget constructor attaches itself to the table, so the new object need not be
		// kept.
		new DropTarget(getTable(), DnDConstants.ACTION_MOVE, m_DropAdapt);
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(getTable(),
				DnDConstants.ACTION_MOVE, m_DragAdapt);
	}
}
