package lanvivan.serverux.dataimpl;

/** The system options for the web side; the reply carries no data the web side reads. */
public class DKCgetSystemOptionEx_OUT extends SanRmiOutputInterface {

	public DKCSystemOptionEx DataObject;

	protected void toObject() {
		DataObject = new DKCSystemOptionEx();
	}

	public DKCSystemOptionEx getSysOpt() {
		return DataObject;
	}
}
