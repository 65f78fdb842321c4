package lanvivan.client.virtualcv.com;

import javax.swing.table.TableModel;

import lanvivan.client.com.restoreview.DefaultTableComponentParser;

/**
 * Table parser of the virtual volume list for restoring its view: a row is found again by its
 * first column, the LDEV number, whatever its other cells show after a refresh.
 */
public class RJVirtualCVRestoreView extends DefaultTableComponentParser {

	protected boolean isSearchColumn(TableModel model, int iCol) {
		return iCol == 0;
	}
}
