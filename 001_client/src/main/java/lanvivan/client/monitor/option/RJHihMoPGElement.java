package lanvivan.client.monitor.option;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * Parity group element of the monitoring option.
 */
public class RJHihMoPGElement extends RJHihPGrpElement {
	
	private ArrayList cuList = new ArrayList();
	private boolean select = false;
	
	/**
	 * Constructor
	 * @param elm parity group index
	 * @param supplier data supplier
	 */
	public RJHihMoPGElement(Robj_interface_RJiPGIndex elm, RJHihDataSupplier supplier) {
		super(elm, supplier, null);
	}


	/**
	 * Sets the CU elements that belong to this parity group.
	 * @param list	CU elements
	 */
	public void initDetail(ArrayList list) {
		// The list is kept as given, not copied, so later changes to it apply here.
		this.cuList = list;
	}


	/**
	 * Selects or deselects this parity group and passes it on to its CUs.
	 * @param isEnabled selection state
	 */
	public void setSelection(boolean isEnabled) {
		// A deselect reaches the CUs only if this group was selected, so deselecting an unselected
		// group leaves CU selections from other groups alone.
		if (isEnabled || this.select) {
			this.select = isEnabled;
			Iterator iter = cuList.iterator();
			while (iter.hasNext()) {
				((RJHihMoCUElement)iter.next()).setSelectPG(isEnabled);
			}
		}
	}
	
	
	public Icon getIcon() {
		return RJHihIconTable.getIcon(10);
	}
}
