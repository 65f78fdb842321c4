package lanvivan.serverux.dataimpl;

/**
 * Request to set tiering policies: a count, then for each policy its ID, tier 1 highest and lowest,
 * tier 3 highest and lowest (USHORT each).
 */
public class POOLsetTieringPolicy_IN extends SanRmiInputInterface {

	public POOLsetTieringPolicy[] DataObject = new POOLsetTieringPolicy[0];

	public POOLsetTieringPolicy_IN() {
	}

	public void setDataObject(POOLsetTieringPolicy[] DataObject) {
		this.DataObject = DataObject;
	}

	protected void toByte() {
		setINT(DataObject.length);
		for (int i = 0; i < DataObject.length; i++) {
			setUSHORT(DataObject[i].sPolicyId);
			setUSHORT(DataObject[i].sT1Max);
			setUSHORT(DataObject[i].sT1Min);
			setUSHORT(DataObject[i].sT3Max);
			setUSHORT(DataObject[i].sT3Min);
		}
	}
}
