/*
 * Table panel that, after the parent builds a table, initializes sorting on the model, attaches a
 * right-press selection listener and notifies table-panel listeners. Those listeners are kept in
 * the inherited listenerList under a Class looked up by name on first use and cached in a static
 * field, which add, remove and fire all share. The model given to createTable must be an
 * AbstractTableDataModel, or the cast there fails.
 */
package lanvivan.client.exdevice.com;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventListener;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.exdevice.event.TablePanelEvent;
import lanvivan.client.exdevice.event.TablePanelListener;

/**
 * テーブルを表示するパネルです。
 * テーブル作成時にソートの初期化を行います。
 * 右クリック時に選択されていないセルを選択できます。
 * 
 * @see lanvivan.client.com.RJcTablePanel
 */
public class DefaultTablePanel extends RJcTablePanel {
	/**
	 * コンストラクタです。
	 */
	public DefaultTablePanel() {
		super();
	}

	/**
	 * テーブルを作成して適応します。
	 * 
	 * @param model
	 *            TableModel のインスタンス
	 */
	public void createTable(RJaTableDataModel model) {
		super.createTable( model );

		JTable table = getTable();

		// If the parent produced no table, no sort, listener or event follows; a null model skips
		// only the sort.
		if( table != null ) {

			// ソートの初期化を行います。
			if( model != null ) {
				((AbstractTableDataModel)model).initializeSort();
			}

			// 追加のリスナを設置します。
			table.addMouseListener(rightPressListener);
			
			// リスナに事象の発生を連絡します。
			fireTableUpdated();
		}
	}

	/**
	 * 新しいTablePanelListener のリスナを設置します。
	 * 
	 * @param listener
	 *            セットするリスナー
	 */
	public void addTablePanelListener(
			TablePanelListener listener) {
		// The ternary loads the listener Class only on the first call to any of the three methods
		// and reuses the cached value afterwards.
		listenerList.add(tablePanelListenerClass ==null ? 
			tablePanelListenerClass=classForName("lanvivan.client.exdevice.event.TablePanelListener"):tablePanelListenerClass,
			listener);
	}

	/**
	 * 以上のTablePanelListener のリスナを削除します。
	 * 
	 * @param listener
	 *            削除するリスナー
	 */
	public void removeTablePanelListener(
			TablePanelListener listener) {
		listenerList.remove(tablePanelListenerClass ==null ? 
			tablePanelListenerClass=classForName("lanvivan.client.exdevice.event.TablePanelListener"):tablePanelListenerClass,
			listener);
	}

	/**
	 * テーブルの内容が変更された際のイベントを発行します。
	 */
	protected void fireTableUpdated() {
		EventListener[] listeners = getListeners(
			tablePanelListenerClass ==null ? 
				tablePanelListenerClass=classForName("lanvivan.client.exdevice.event.TablePanelListener"):tablePanelListenerClass
			);
		
		// 現在のインスタンスを設定
		TablePanelEvent e;
		// One event, with this panel as its source, is shared by all listeners; when none are
		// registered the loop does nothing.
		e = new TablePanelEvent( this );

		for (int i = 0; i < listeners.length; i++) 
		{
			((TablePanelListener) listeners[i])
					.tableUpdated(e);
		}
	}

	/**
	 * 右クリック時のテーブルセルの選択状態の更新処理を実装するためのマウスリ
	 * スナーです。
	 */
	private transient MouseListener rightPressListener = new MouseAdapter() {
		
		public void mousePressed(MouseEvent event) {

			// イベントが発生したコンポーネントを取得します。
			JTable table = (JTable) event.getSource();

			// Focus is requested on every press, whichever button is used.
			table.requestFocus(); // フォーカスを得る

			if (SwingUtilities.isRightMouseButton(event)) {
				// テーブルの総数
				int rows = table.getRowCount();

				Point mousePointedAt = event.getPoint();

				// マウスクリックがされた座標がテーブルのどの行に属しているのか
				// が見つけます。
				int mouseRow = table.rowAtPoint(mousePointedAt);
				// ユーザーが選択している位置がテーブルの最後の項目より大きい場
				// 合には、選択する行はありません。
				if (mouseRow != -1 && rows > mouseRow) {
					int column = table.columnAtPoint(mousePointedAt);

					// クリックした座標が選択範囲に入っていない場合には、その座
					// 標のセルを選択範囲とします。 選択範囲内の場合には、そ
					// の領域を選択範囲とします。
					boolean isCellSelected = table.isCellSelected(mouseRow,
							column);
					// Only a click outside the current selection replaces it. With cells in rows
					// 1-3 selected, right-clicking row 5 column 2 selects just that cell, while
					// right-clicking an already selected cell leaves the selection as it is.
					if (!isCellSelected) {
						table.setRowSelectionInterval(mouseRow, mouseRow);
						table.setColumnSelectionInterval(column, column);
					}
				}
			}
		}
	};

    static Class tablePanelListenerClass;
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch( ClassNotFoundException e ) {
            
            // The checked ClassNotFoundException is turned into an Error, so the listener methods
            // need no throws clause.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
