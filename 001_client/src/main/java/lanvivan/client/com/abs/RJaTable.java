/*
 * JTable whose row count, cell values, editability, selection and mouse handling go to an
 * RJaTableManager and its RJaTableDataModel, while its columns come from its own column model.
 * InnerTableModel connects the two: it turns view rows into model rows and column indexes into
 * column identifiers, which the data model works with. Mouse events on the body and on the header
 * are passed on with the identifier of the column under the pointer. repaint(long) is redirected
 * to the manager's superRefresh. RH_TABLE differs from VP_TABLE only in that its header cannot be
 * resized.
 */
package lanvivan.client.com.abs;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class RJaTable extends JTable {
	public static final int VP_TABLE	=	0;
	public static final int RH_TABLE	=	1;
	
	/**
	 * Indexed by kind, so getName works only for kind 0 or 1; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String name[]	=	{"VP_TABLE", "RH_TABLE"};

	private int	kind;
	private RJaTableManager vtdrv;
	private InnerTableModel	model;

	public RJaTable(int kind, RJaTableManager vtdrv) {
		this.kind	= kind;
		this.vtdrv	= vtdrv;

		// InnerTableModelを作成して、JTableへセット
		model = new InnerTableModel(this, vtdrv);
		setModel(model);
		// The model's constructor ignores its table argument, so the reference is set here, after
		// setModel. Until this call, getColumnCount answers 0.
		model.setTable(this);	// table参照を再セット

		// マウスリスナーをセット
		addMouseListener(new BMouseAdapter(this, vtdrv));

		// 独自RJaTableHeaderを新規作成
		RJaTableHeader header = new RJaTableHeader();

		// ヘッダーの並べ替えを不可にセット
		header.setReorderingAllowed(false);

		// ヘッダーのリサイズを不可にセット（行ヘッダーのみのテーブル）
		if ( kind == RH_TABLE ) {
			header.setResizingAllowed(false);
		}
		
		// マウスリスナーをセット
		header.addMouseListener(new HMouseAdapter(this, vtdrv));

		// テーブルヘッダーをセット
		setTableHeader(header);
	}
	
	public int getKind() {
		return kind;
	}
	
	public RJaTableManager getTableManager() {
		return vtdrv;
	}
	
	public String getName() {
		return name[getKind()];
	}

	//	描画イベント
	public void repaint(long tm) {
		//	スーパークラスの描画メソッドではなく、
		//	RJaTableManagerの描画メソッドを呼び出す。
		vtdrv.superRefresh();
	}
	
	/**
	 * Selection changes reach the manager and data model only while the data model is not sorting,
	 * so selections moved during a sort do not trigger their handlers.
	 */
	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);

		//	選択行変更イベント
		if (vtdrv != null) {
			RJaTableDataModel rjaTableModel = vtdrv.getDataModel();
			if (rjaTableModel != null && !rjaTableModel.isSorting()) {
				vtdrv.valueChanged(e);
				rjaTableModel.valueChanged(e);
			}
		}
	}
	
	/**
	 * Returns null when there is no manager or data model, which makes JTable fall back to its
	 * default tooltip location.
	 */
	public Point getToolTipLocation(MouseEvent e) {
		Point location = null;

		// データモデルのツールチップ処理を実行する。
		if (vtdrv != null) {
			RJaTableDataModel rjaTableModel = vtdrv.getDataModel();
			if (rjaTableModel != null) {
				location = rjaTableModel.getToolTipLocation(e);
			}
		}

		return location;
	}

	static class InnerTableModel extends AbstractTableModel {
		private RJaTableManager vtdrv;
		private JTable table;

		InnerTableModel(RJaTable jatable, RJaTableManager vtdrv) {
			this.table	=	null;
			this.vtdrv	=	vtdrv;
		}

		//	メンバーのtableをセットする
		public void setTable(JTable tb) {
			this.table = tb;
		}

		//	列数を返す。
		public int getColumnCount() {
			// The column count comes from the column model rather than from the data, so it equals
			// the number of RJaTableColumns added to the table.
			int ret = 0;

			//	ヘッダー情報から列数を返す。
			if (table != null) {
				TableColumnModel tcModel = table.getColumnModel();

				if (tcModel != null) {
					ret = tcModel.getColumnCount();
				}
			}

			return ret;
		}

		//	行数を返す。
		public int getRowCount() {
			// With no data model the table shows zero rows; otherwise it shows the data model's
			// visible row count.
			int ret = 0;

			RJaTableDataModel rjaTableModel = vtdrv.getDataModel();

			if (rjaTableModel != null) {
				ret = rjaTableModel.getVisibleRowCount();
			}

			return ret;
		}

		//	列名を返す。
		public String getColumnName(int col) {
			// Identifiers must be Strings, because the data model looks cells up by column name
			// rather than by index.
			return (String)table.getColumnModel().getColumn(col).getIdentifier();
		}

		//	セルの値を返す。
		public Object getValueAt(int row, int col) {
			// The model index is turned into a view index only to find the column's identifier.
			// The row goes through the data model's convertRowIndexToModel before the value is
			// read by row and name.
			int col2 = table.convertColumnIndexToView(col);
			RJaTableDataModel rjaTableModel = vtdrv.getDataModel();
			return rjaTableModel.getValueAt(rjaTableModel.convertRowIndexToModel(row), getColumnName(col2));
		}

		//	セルの型を返す。
		public Class getColumnClass(int col) {
			// Returns the class of the column's type object, so a type object given as an empty
			// String makes the column class String.
			return ((RJaTableColumn)table.getColumnModel().getColumn(col)).getType().getClass();
		}

		//	セルは編集可能？
		public boolean isCellEditable(int row, int col) {
			int col2 = table.convertColumnIndexToView(col);
			boolean ret	= ((RJaTableColumn)table.getColumnModel().getColumn(col2)).isEditable();
			// The column's editable flag is passed as a default that the data model may override
			// per row.
			ret = vtdrv.getDataModel().isCellEditable(row, getColumnName(col2), ret);
			return ret;
		}

		//	セルの値が変更された場合の処理
		public void setValueAt(Object value, int row, int col) {
			int col2 = table.convertColumnIndexToView(col);
			RJaTableDataModel rjaTableModel = vtdrv.getDataModel();

			if (rjaTableModel != null) {
				rjaTableModel.setValueAt(row, getColumnName(col2), value);
				// Notifies table listeners so the changed cell is repainted.
				fireTableCellUpdated(row, col2);
			}
		}
	}

	static class BMouseAdapter extends MouseAdapter {
		private RJaTableManager vtdrv;

		BMouseAdapter(RJaTable jatable, RJaTableManager vtdrv) {
			this.vtdrv = vtdrv;
		}
		
		/**
		 * Each handler forwards the event only when the pointer is over a column; otherwise the
		 * event is dropped.
		 */
		public void mouseClicked(MouseEvent e) {
			Object colName = getIdentifier(e);
			if (colName != null) {
				vtdrv.getDataModel().tbMouseClicked(e, colName);
			}
		}

		// マウスが押された場合
		public void mousePressed(MouseEvent e){
			Object colName = getIdentifier(e);
			if (colName != null) {
				vtdrv.getDataModel().tbMousePressed(e, colName);
			}
		}

		// マウスが離された場合
		public void mouseReleased(MouseEvent e){
			Object colName = getIdentifier(e);
			if (colName != null) {
				vtdrv.getDataModel().tbMouseReleased(e,colName);
			}
		}
		
		// 選択列名を取得
		private Object getIdentifier(MouseEvent e) {
			Object colName = null;
			JTable table = (JTable)e.getSource();
			TableColumnModel columnModel = table.getColumnModel();
			// getColumnIndexAtX returns -1 past the last column. The range check then leaves
			// colName null, so no event is forwarded.
			int index = columnModel.getColumnIndexAtX(e.getPoint().x);

			if (index >= 0 && index < columnModel.getColumnCount()) {
				colName = columnModel.getColumn(index).getIdentifier();
			}

			return colName;
		}
	}

	static class HMouseAdapter extends MouseAdapter {
		private RJaTableManager vtdrv;

		HMouseAdapter(RJaTable jatable, RJaTableManager vtdrv) {
			this.vtdrv = vtdrv;
		}

		public void mouseClicked(MouseEvent e) {
			Object colName = getIdentifier(e);
			if (colName != null) {
				vtdrv.getDataModel().thMouseClicked(e, colName);
			}
		}
		
		// 選択列名を取得
		private Object getIdentifier(MouseEvent e) {
			Object colName = null;
			// The source here is the header rather than the table, so the column model is reached
			// through JTableHeader.
			TableColumnModel columnModel = ((JTableHeader)e.getSource()).getColumnModel();
			int index = columnModel.getColumnIndexAtX(e.getPoint().x);

			if (index >= 0 && index < columnModel.getColumnCount()) {
				colName = columnModel.getColumn(index).getIdentifier();
			}

			return colName;
		}
	}
}
