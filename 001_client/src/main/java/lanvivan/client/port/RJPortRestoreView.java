/*
 * Wraps a JTable for lookups by value: setAnalysisComponent accepts only a JTable, and until it is
 * set both searches return "not found". searchTableRow matches rows by the string form of the user
 * object in column 0, and findColumn matches columns by the string form of their identifier.
 */
package lanvivan.client.port;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

public class RJPortRestoreView implements TableComponentParser {

	private static final String CLASSNAME = "OriginalTableParser";

	//////////////////////////////////////////////////////////
	// Private メンバ変数
	//////////////////////////////////////////////////////////
	/** 対象コンポーネント */
	private JTable m_tblAnalysisComponent;


	/**
	 * Interface メソッド
	 */
	/**
	 * 解析対象のコンポーネントを設定する（JTable以外は例外）
	 */
	public void setAnalysisComponent( Component analysisComponent )
	                            throws UnsupportedComponentException {

		// Null is rejected here as well, since instanceof is false for null.
		if( !( analysisComponent instanceof JTable )) {
			throw new UnsupportedComponentException( "Any components other than 'javax.swing.JTable' are not supported." );
		}
		else {
			m_tblAnalysisComponent = (JTable)analysisComponent;
		}
	}


	/**
	 * メソッド名 : searchTableRow
	 * 処理概略   : テーブルの行を取得
	 * @param values 検索条件値
	 * @return 対象行（無かった場合は-1）
	 */
	public int searchTableRow( Object[] values ) {
		// Only values[0] is used; it must be an RJComCellDat with a non-null user object, and
		// every column-0 cell must be an RJComCellDat too. The first matching model row is
		// returned, and a cell whose user object is null never matches.
		int intFind = -1;
		if( m_tblAnalysisComponent != null ) {
			TableModel tmdBaseTableModel = m_tblAnalysisComponent.getModel();

			String strPax			= "";
			String strInfantCnt		= "";

			Object objSearchPax = ((RJComCellDat)values[0]).getUserObject();
			strPax = objSearchPax.toString();


			int intRowCount = tmdBaseTableModel.getRowCount();
			int intLoop = 0;
			Object objValue = null;

			RJComCellDat cell = null;


			for( intLoop = 0; intLoop < intRowCount; intLoop++ ) {
				String strPaxCompare = "";
				objValue = tmdBaseTableModel.getValueAt(intLoop, 0);
				cell = (RJComCellDat)objValue;
				Object objCompPax	= cell.getUserObject();
				strPaxCompare = ( objCompPax != null ) ? objCompPax.toString() : null;


				if( strPax.equals(strPaxCompare) ) {
					return intLoop;
				}
			}

			return intFind;
		}

		return intFind;
	}



	/**
	 * 識別子が一致する列を取得する（無かった場合はnull）
	 */
	public TableColumn findColumn( Object columnValue ) {

		TableColumn tblColumn = null;

		// Columns are scanned in column-model order, and the first one whose identifier's toString
		// equals columnValue.toString() is returned; a null columnValue gives null.
		if( m_tblAnalysisComponent != null && columnValue != null ) {
			TableColumnModel tclmModel = m_tblAnalysisComponent.getColumnModel();

			int intCount = tclmModel.getColumnCount();
			int intLoop = 0;

			for( intLoop = 0; intLoop < intCount; intLoop++ ) {
				TableColumn row = tclmModel.getColumn( intLoop );

				String strSearchTest = "";
				strSearchTest = columnValue.toString();
				String strSearchCompTest = "";
				strSearchCompTest = row.getIdentifier().toString();

				if( (strSearchTest).equals(strSearchCompTest) ) {
					tblColumn = row;
					return tblColumn;
				}
			}
			return tblColumn;
		}

		return tblColumn;
	}



	/**
    * @see java.lang.Object#finalize()
    */
	protected void finalize() throws Throwable {

		this.m_tblAnalysisComponent = null;
		super.finalize();
	}
}
