package lanvivan.serverux.dataimpl;

/**
 * Reply with the capacity of the pool-backed volumes: used, then remaining (INT64 each).
 */
public class POOLgetAOUVolCapacity_OUT extends SanRmiOutputInterface {

	public POOLgetAOUVolCapacity DataObject;

	public POOLgetAOUVolCapacity_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAOUVolCapacity();
		DataObject.lVolUsedCapa = getINT64toLong();
		DataObject.lVolRemainderCapa = getINT64toLong();
	}

	public POOLgetAOUVolCapacity getDataObject() {
		return DataObject;
	}
}
