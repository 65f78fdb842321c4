/*
 * Stateless singleton VrmOperation with operation code 1 that allows attribute changes but refuses
 * VTOC changes.
 */
package lanvivan.client.ldevguard.dctl;

public class OperationVolume implements VrmOperation {
	
	private static final VrmOperation singleton = new OperationVolume();
	
	public static VrmOperation getInstance() {
		return singleton;
	}
	
	private OperationVolume() {
		
	}
	
	public int getOperation() {
		return 1;
	}
	
	public boolean canChgAttribute() {
		return true;
	}
	
	public boolean canChgVtoc() {
		return false;
	}

}
