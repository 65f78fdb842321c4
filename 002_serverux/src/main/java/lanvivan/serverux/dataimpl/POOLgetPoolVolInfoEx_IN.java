package lanvivan.serverux.dataimpl;

/**
 * Request for the pool volumes of pools: a count, then the pool IDs (USHORT each).
 */
public class POOLgetPoolVolInfoEx_IN extends SanRmiInputInterface {

	public POOLIndex[] objPoolIndex;

	public POOLgetPoolVolInfoEx_IN(POOLIndex[] objPoolIndex) {
		this.objPoolIndex = objPoolIndex;
	}

	protected void toByte() {
		setINT(objPoolIndex.length);
		for (int i = 0; i < objPoolIndex.length; i++) {
			setUSHORT(objPoolIndex[i].sPoolId);
		}
	}
}
