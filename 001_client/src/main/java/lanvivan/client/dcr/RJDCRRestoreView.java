/*
 * Implements TableComponentParser for a JTable so that rows and columns can be found by key.
 * setAnalysisComponent must come first: it accepts only a JTable and keeps it. Until then,
 * searchTableRow returns -1 and findColumn returns null. searchTableRow matches on the user object
 * of each row's column-0 cell, and findColumn matches column identifiers by their string form;
 * each returns the first hit.
 */
package lanvivan.client.dcr;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.restoreview.TableComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

public class RJDCRRestoreView implements TableComponentParser {
	/** テーブルコンポーネント */
	private JTable m_tblAnalysisComponent;
	
	/* (非 Javadoc)
	 * @see lanvivan.client.com.restoreview.TableComponentParser#setAnalysisComponent(java.awt.Component)
	 */
	public void setAnalysisComponent(Component objTableComponent) throws UnsupportedComponentException {
		if (!(objTableComponent instanceof JTable)) {
			throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
		}
		m_tblAnalysisComponent = (JTable) objTableComponent;
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.client.com.restoreview.TableComponentParser#searchTableRow(java.lang.Object[])
	 */
	public int searchTableRow(Object[] objRowData) {
		int i;
		int intReturn = -1;
		TableModel model;
		String strMainKey1 = "";
		String strMainKey2 = "";
		String strObjKey1 = "";

		if (m_tblAnalysisComponent == null) {
			return intReturn;
		}
		
		model = m_tblAnalysisComponent.getModel();
		
		/* MainKey1の値保持 */
		strObjKey1 = ((RJComCellDat) objRowData[0]).getUserObject().toString();
		
		for (i = 0; i < model.getRowCount(); i++) {
			strMainKey1 = (String) ((RJComCellDat) model.getValueAt(i, 0)).getUserObject();
			
			// The loop stops at the first equal key, so with column-0 values B, A, A and key A the
			// result is 1.
			if (strObjKey1.equals(strMainKey1)) {
				intReturn = i;
				break;
			}
		}
		return intReturn;
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.client.com.restoreview.TableComponentParser#findColumn(java.lang.Object)
	 */
	public TableColumn findColumn(Object objColumnIdentifier) {
		int i;
		TableColumn objReturn = null;
		TableColumnModel model;
		TableColumn col;

		if (m_tblAnalysisComponent == null || objColumnIdentifier == null) {
			return objReturn;
		}

		model = m_tblAnalysisComponent.getColumnModel();
		for (i = 0; i < model.getColumnCount(); i++) {
			col = model.getColumn(i);
			
			if (objColumnIdentifier.toString().equals(
										col.getIdentifier().toString())) {
				objReturn = col;
				break;
			}			
		}

		return objReturn;
	}
	
	/* (非 Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		m_tblAnalysisComponent = null;
		super.finalize();
	}
}
