package lanvivan.serverux.dataimpl;

public class ODGDgetGuardRetention_OUT extends SanRmiOutputInterface {

	protected void toObject() {
	}
}
