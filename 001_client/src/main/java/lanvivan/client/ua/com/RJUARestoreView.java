/*
 * Table parser that binds to a JTable, then looks up rows by the key in their first column and
 * columns by identifier. setAnalysisComponent must be called first; until then both lookups return
 * their not-found value.
 */
package lanvivan.client.ua.com;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

public class RJUARestoreView implements TableComponentParser  {
	private static final String CLASSNAME = "OriginalTableParser";

	private JTable m_tblAnalysisComponent;				// 解析対象のコンポーネント

	/**
	 * ＧＵＩコンポーネント設定メソッド
	 * @param comp 解析コンポーネント
	 * @throws UnsupportedComponentException
	 * @see TableComponentParser#setAnalysisComponent(java.awt.Component)
	 */
	public void setAnalysisComponent(Component comp)throws UnsupportedComponentException{
		// Any other component type is refused with UnsupportedComponentException, and the
		// previously set table stays in place.
		if(!(comp instanceof JTable))
			throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");

		m_tblAnalysisComponent = (JTable)comp;
	}

	/**
	 * テーブルの行データを検索するメソッド
	 * @param whereCd 条件
	 * @return 検索されたテーブルの行インデックス
	 * @see TableComponentParser#searchTableRow(java.lang.Object[])
	 */
	public int searchTableRow(Object [] whereCd){
		// Only whereCd[0] is used: the string form of its user object is compared with the user
		// object of each row's first cell. The first equal row is returned, or -1 if none matches.
		// Every first-column value must be an RJComCellDat holding a String, or the casts throw.
		int iindx = -1;
		if(m_tblAnalysisComponent != null){
			TableModel model = m_tblAnalysisComponent.getModel();
			String sData = "";
			String sV = "";
			String key = ((RJComCellDat)whereCd[0]).getUserObject().toString();

			// 行の数だけループ
			int rowCount = model.getRowCount();
			for(int indx=0;indx < rowCount;indx++){
				sData = (String)((RJComCellDat)model.getValueAt(indx, 0)).getUserObject();
				if(key.equals(sData)){
					iindx = indx;break;
				}
			}
		}
		return iindx;
	}

	/**
	 * テーブルのカラムを検索するメソッド
	 * @param key 列名
	 * @return 検索されたテーブルのカラム
	 */
	public TableColumn findColumn(Object key){
		// Compares the string forms of key and of each column identifier in column-model order,
		// returning the first match or null. A null key or an unset table also gives null.
		TableColumn comnResult = null;
		TableColumn comn = null;
		int index = 0;
		if(m_tblAnalysisComponent != null && key != null){
			TableColumnModel tcm = m_tblAnalysisComponent.getColumnModel();
			int maxIndex = tcm.getColumnCount();
			for(index = 0;index<maxIndex;index++){
				comn = tcm.getColumn(index);
				if(key.toString().equals(comn.getIdentifier().toString())){
					comnResult = comn;
					break;
				}
			}
		}
		return comnResult;
	}
	protected void finalize() throws Throwable {
		// Drops the table reference before the superclass finalizer runs.
		m_tblAnalysisComponent=null;
		
		super.finalize();
	}
	
}
