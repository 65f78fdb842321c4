/*
 * Tree node for a LUN group that holds only its name and whether it may have children. Every LUN
 * group element counts as equal to every other and they are unordered, so lookups and sorts cannot
 * tell groups apart.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcTreePanel;

// ********************************************************************************
// LUN Group Information
// ********************************************************************************
public class RJHihLunGrpElement extends RJHihElement {

	// Allows Children
	private boolean allowsChildren = true;
	
	private Integer nwwnCount = null;
		
	//***********************************************************
	//  Constructor
	//***********************************************************
	public RJHihLunGrpElement(
		String name,	
		RJHihDataSupplier supplier,
		RJcTreePanel treePanel) {
		
		super(name,supplier,treePanel);
	}
	
	//***********************************************************
	//  LUN Group Detail
	//***********************************************************
	public void initDetail() {
		
		// not yet
	}

	//**********************************************************************
	// Equals
	//**********************************************************************
	public boolean equals(
		Object object) {

		boolean rtn = false;
		if (object instanceof RJHihLunGrpElement) {

			// Any LUN group element equals any other, whatever its name.
			rtn = true;
		}
		return rtn;
	}

	//**********************************************************************
	// Compare To
	//**********************************************************************
	public int compareTo(
		Object object) {

		// Always 0, so all LUN groups, and any other object, sort as ties.
		int rtn = 0;
		if ((object instanceof RJHihLunGrpElement) && (rtn == 0)) {

			// LUN groups are not ordered
		}
		return rtn;
	}
	
	//**********************************************************************
	// Allows Children
	//**********************************************************************
	public boolean getAllowsChildren() {
		// True by default; only setAllowsChildren changes it.
		return this.allowsChildren;
	}

	//**********************************************************************
	// Set Allows Children
	//**********************************************************************
	public void setAllowsChildren(
		boolean allowsChildren) {

		this.allowsChildren = allowsChildren;
	}
}
