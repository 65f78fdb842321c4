package lanvivan.client.com.restoreview.utility;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * javax.swing.JTableコンポーネント内に対しての操作を行うユーティリティクラスである.
 */
public final class TableComponentUtilities
{


	private static final boolean DEBUG_MODE = false;

	private static JFrame mfrmDebugWindow = null;


	private TableComponentUtilities()
	{
	}


	//-------------------------------------------------------------------------

	/**
	 * javax.swing.JTable内の全てのレコードを削除する.
	 * @param table NULL以外の場合に削除処理を行う
	 */
	public static void removeAllRows(JTable table)
	{
		if(table != null){
			synchronized(table){
				final TableModel model = table.getModel();
				if(model instanceof DefaultTableModel){
					final DefaultTableModel defaultModel = (DefaultTableModel)model;
					int rows = defaultModel.getRowCount();
					// Rows are removed from the last to the first so the indices still to be
					// removed do not shift. Models other than DefaultTableModel are left
					// untouched.
					for(int i = rows-1; i >= 0; i--){
						defaultModel.removeRow(i);
					}
				}
			}
		}
	}


	/**
	 * javax.swing.JTableのコピーを生成する.
	 * <p>
	 * | 引数に複数のインスタンスを設定してもスレッド番兵による同時アクセスを防ぐことはできないため注意
	 * @param table コピーするテーブル
	 * @return javax.swing.JTable
	 */
	public static JTable createCopyTable(JTable table)
	{

		// A 0x0 placeholder whose model is replaced below.
		JTable newTable = new JTable(0, 0);
		//カラムの幅を変化させない
		newTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		synchronized(table){
			//モデルの複製
			DefaultTableModel copyModel = (DefaultTableModel)copyTableModel(table);


			int rows = table.getRowCount();
			int cols = table.getModel().getColumnCount();
			for(int row = 0; row < rows; row++){
				Object[] values = new Object[cols];
				for(int col = 0; col < cols; col++){
					// Values are read from every model column, including columns hidden from the view,
					// so they stay aligned with the model's column names, even if the user reordered
					// columns. Column order in the view is not copied.
					values[col] = table.getModel().getValueAt(table.convertRowIndexToModel(row), col);
				}
				copyModel.addRow(values);
			}
			newTable.setModel(copyModel);
		}

		return newTable;
	}



	/**
	 * javax.swing.JTableのDefaultTableModelのモデル情報(TableModel)のみをコピーして返す.
	 * <p>
	 * | 引数に複数のインスタンスを設定してもスレッド番兵による同時アクセスを防ぐことはできないため注意
	 * @param table コピーするテーブル
	 * @return javax.swing.table.TableModel テーブルモデル
	 */
	public static TableModel copyTableModel(JTable table)
	{
		DefaultTableModel result = null;
		Object[] columnNames = null;

		if(table != null){
			synchronized(table){
				TableModel originalModel = table.getModel();
				int columns = originalModel.getColumnCount();
				columnNames = new Object[columns];
				for(int i = 0; i < columns; i++){
					columnNames[i] = originalModel.getColumnName(i);
				}
			}
			// The copy has the column names but no rows.
			result = new DefaultTableModel(columnNames, 0);
		}
		return result;
	}


}
