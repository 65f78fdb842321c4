/*
 * Table panel that shows one user's function permissions. setElement reuses or creates the model,
 * binds the user element, refills it with one row per function between beginSetting and
 * completeSetting, then clears the selection later on the event queue. refresh also refreshes the
 * tree panel, so setTreePanel must be called before it.
 */
package lanvivan.client.account;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;

public class RJAccTablePanel extends RJcTablePanel implements RJAccGuideDef {
	protected RJAccDataSupplier supplier;
	private RJAccTreePanel parent = null;

	RJAccTableModel model = null;

	public RJAccTablePanel() {
		this(null);
	}

	public RJAccTablePanel(RJAccDataSupplier supplier) {
		super();
		this.supplier = supplier;
		createTable(null);
	}

	public void createTable(RJaTableDataModel tdModel) {
		if (tdModel == null) {
			tdModel = new RJAccTableModel(supplier);
		}
		super.createTable(tdModel);
	}

	public void setElement(RJAccUserElement element) {
		// The model is created once and emptied on later calls rather than rebuilt.
		if (model == null) {
			model = new RJAccTableModel(supplier);
		} else {
			model.removeAll();
		}

		model.setUserElement(element);
		this.createTable(model);

		model.beginSetting();
		ArrayList list = element.getFuncList();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			RJAccFuncElement item = (RJAccFuncElement) iter.next();
			model.addRow(item);
		}
		model.completeSetting();

		completedTable();
		// Queued on the event thread so the selection is cleared only after the current event has
		// finished.
		EventQueue.invokeLater(new ClearSelect(this));

	}
	
	public void setTreePanel(RJAccTreePanel tree) {
		parent = tree;
	}
	
	public void refresh() {
		super.refresh();
		parent.refresh();
	}

	class ClearSelect implements Runnable {
		private RJcTablePanel tablePane;

		ClearSelect(RJcTablePanel tablePane) {
			this.tablePane = tablePane;
		}

		public void run() {
			tablePane.getVPTable().clearSelection();
		}
	}
}
