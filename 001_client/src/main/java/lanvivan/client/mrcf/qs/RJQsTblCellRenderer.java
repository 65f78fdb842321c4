package lanvivan.client.mrcf.qs;

import lanvivan.client.com.RJComTblCRenderer;

/**
 * Cell renderer of the snapshot tables; a table's columns get new ones after it is sorted, so
 * the cells are drawn again in their new rows.
 */
public class RJQsTblCellRenderer extends RJComTblCRenderer {

	public RJQsTblCellRenderer() {
		super();
	}
}
