package lanvivan.serverux.dataimpl;

/**
 * Setting object whose result code the SVP fills in after an apply.
 */
public interface EXDSetData {

	public int getResult();
}
