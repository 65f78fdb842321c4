package lanvivan.serverux.dataimpl;

/**
 * Mainframe pool volume to add; besides the AOU settings it carries the TSE attribute.
 */
public class EXDAddVolumeForAOUMF extends EXDAddVolumeForAOU2 {

	protected boolean mIsTSE = false;

	public EXDAddVolumeForAOUMF() {
		super();
	}

	public boolean isTSEAttribute() {
		return mIsTSE;
	}

	public void setTSEAttribute(boolean param) {
		mIsTSE = param;
	}
}
