/*
 * Table panel base that holds a data supplier, set at construction or replaced later through init;
 * the no-argument constructor leaves it null.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcTablePanel;

@SuppressWarnings("serial")
public abstract class RJHihTablePanel extends RJcTablePanel implements RJHihDef {

	protected RJHihDataSupplier supplier;

	public RJHihTablePanel() {
		this(null);
	}

	public RJHihTablePanel(RJHihDataSupplier supplier) {
		this.supplier = supplier;
	}

	public void init(RJHihDataSupplier supplier) {
		this.supplier = supplier;
	}

}
