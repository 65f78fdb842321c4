package lanvivan.serverux.dataimpl;

public class ODGDgetExtentDetail_OUT extends SanRmiOutputInterface {

	protected void toObject() {
	}
}
