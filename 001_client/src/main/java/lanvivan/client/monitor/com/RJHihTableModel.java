/*
 * Table model base that keeps the data supplier given at construction in a public field.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcTableModel;

@SuppressWarnings("serial")
public abstract class RJHihTableModel extends RJcTableModel implements RJHihDef {

	//データサプライヤー
	public RJHihDataSupplier supplier = null;

	public RJHihTableModel(RJHihDataSupplier supplier) {
		this.supplier = supplier;
	}

}
