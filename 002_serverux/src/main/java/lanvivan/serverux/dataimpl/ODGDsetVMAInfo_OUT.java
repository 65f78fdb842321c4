package lanvivan.serverux.dataimpl;

public class ODGDsetVMAInfo_OUT extends SanRmiOutputInterface {

	protected void toObject() {
	}
}
