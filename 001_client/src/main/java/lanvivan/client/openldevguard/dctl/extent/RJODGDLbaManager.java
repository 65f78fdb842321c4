package lanvivan.client.openldevguard.dctl.extent;

/**
 * Holds the LBA bounds given by the extent manager; the minimum is 0 when created from
 * getLbaManager.
 */
public class RJODGDLbaManager { 
	private final long lbaMin;
	
	private final long lbaMax;
	
	public RJODGDLbaManager(long lbaMin, long lbaMax) {
		this.lbaMin = lbaMin;
		this.lbaMax = lbaMax;
	}
	
	/**The greatest LBA is taken.*/
	public long getRangeMax() {
		return this.lbaMax;
	}
	
	/**The minimum LBA is taken.*/
	public long getRangeMin() {
		return this.lbaMin;
	}
	
	/**Where LBA exists first is acquired.*/
	public long getFirstFreeArea() {
		return 0L;
	}
	
	/**Range is confirmed.*/
	public boolean isSet(RJODGDLba lba) {
		
		return false;
	}
}
