/*
 * Path element reporting element type 1. Both constructors pass straight to RJHihPhPathElement,
 * one with both endpoints' values and one with just a name.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;

public class RJHihPhChaCswElement extends RJHihPhPathElement {

	public RJHihPhChaCswElement(int form , int number , String name , int to , int tonumber, String toName, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
		super(form, number ,name,to, tonumber,toName,supplier, treePanel);
	}
	public RJHihPhChaCswElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel) {
		super(name, supplier, treePanel);
	}
	
	public int getElementType() {
		return 1;
	}
}
