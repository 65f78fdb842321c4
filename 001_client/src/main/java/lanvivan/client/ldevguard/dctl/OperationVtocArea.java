/*
 * Stateless singleton VrmOperation with operation code 2 that allows VTOC changes but refuses
 * attribute changes; ManageVtocArea passes it to its base class.
 */
package lanvivan.client.ldevguard.dctl;

public class OperationVtocArea implements VrmOperation {
	
	private static final VrmOperation singleton = new OperationVtocArea();
	
	public static VrmOperation getInstance() {
		return singleton;
	}
	
	private OperationVtocArea() {
		
	}
	
	public int getOperation() {
		return 2;
	}

	public boolean canChgAttribute() {
		return false;
	}
	
	public boolean canChgVtoc() {
		return true;
	}
	
}
