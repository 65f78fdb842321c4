package lanvivan.serverux.dataimpl;

public class ODGDsetGuardRetention_OUT extends SanRmiOutputInterface {

	protected void toObject() {
	}
}
