package lanvivan.serverux.dataimpl;

/**
 * Changes the inflow control of external volumes: the EXDsetPgOperation_IN layout followed by UCHAR
 * enable (1) or disable (0).
 */
public class EXDsetInflowControl_IN extends EXDsetPgOperation_IN {

	protected boolean mEnable;

	public EXDsetInflowControl_IN() {
	}

	public void setEnable() {
		mEnable = true;
	}

	public void setDisable() {
		mEnable = false;
	}

	protected void toByte() {
		super.toByte();
		setUCHAR(mEnable ? 1 : 0);
	}
}
