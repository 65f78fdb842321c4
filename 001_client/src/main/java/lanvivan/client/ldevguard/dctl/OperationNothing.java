/*
 * Stateless singleton VrmOperation with operation code 0 that allows changing both the attribute
 * and the VTOC.
 */
package lanvivan.client.ldevguard.dctl;

public class OperationNothing implements VrmOperation {
	
	private static final VrmOperation singleton = new OperationNothing();
	
	public static VrmOperation getInstance() {
		return singleton;
	}
	
	private OperationNothing() {
		
	}
	
	public int getOperation() {
		return 0;
	}

	public boolean canChgAttribute() {
		return true;
	}
	
	public boolean canChgVtoc() {
		return true;
	}

}
