package lanvivan.serverux.dataimpl;

/**
 * Asks for the external volumes mapped through one path group. Layout: INT path group ID.
 */
public class EXDgetMappedExternalVolume_IN extends SanRmiInputInterface {

	protected int mPathGroupID;

	public EXDgetMappedExternalVolume_IN() {
	}

	public void setPathGroupID(int pathGroupID) {
		mPathGroupID = pathGroupID;
	}

	protected void toByte() {
		setINT(mPathGroupID);
	}
}
