/*
 * Gives a view restorer row and column lookups in one JTable. setAnalysisComponent must run first;
 * until then both lookups report nothing found. A row matches when the string form of the user
 * object in its first cell equals that of the first value given. A column matches by the string
 * form of its identifier.
 */
package lanvivan.client.ppkeylpr;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

/**
 * Finds the rows and columns of the license list and the SLPR table for the view restorer: a row
 * by the text of its first cell, a column by its identifier.
 */
public class RJPPKeyLPRRestoreView implements TableComponentParser {

	private JTable m_tblAnalysisComponent;

	public void setAnalysisComponent(Component objTableComponent) throws UnsupportedComponentException {
		// Other component types are refused here, so the table field is only ever set to a JTable.
		if (!(objTableComponent instanceof JTable)) {
			throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
		}
		m_tblAnalysisComponent = (JTable) objTableComponent;
	}

	public int searchTableRow(Object[] objRowData) {
		int intReturn = -1;
		if (m_tblAnalysisComponent == null) {
			return intReturn;
		}
		TableModel model = m_tblAnalysisComponent.getModel();
		// Only the first cell is compared, and only as text; the first matching row wins and -1
		// means no row matched.
		String strObjKey = ((RJComCellDat) objRowData[0]).getUserObject().toString();
		for (int i = 0; i < model.getRowCount(); i++) {
			String strKey = ((RJComCellDat) model.getValueAt(i, 0)).getUserObject().toString();
			if (strObjKey.equals(strKey)) {
				intReturn = i;
				break;
			}
		}
		return intReturn;
	}

	public TableColumn findColumn(Object objColumnIdentifier) {
		TableColumn objReturn = null;
		if (m_tblAnalysisComponent == null || objColumnIdentifier == null) {
			return objReturn;
		}
		TableColumnModel model = m_tblAnalysisComponent.getColumnModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			TableColumn col = model.getColumn(i);
			// Identifiers are compared as strings, so an identifier object and its text form find
			// the same column.
			if (objColumnIdentifier.toString().equals(col.getIdentifier().toString())) {
				objReturn = col;
				break;
			}
		}
		return objReturn;
	}
}
