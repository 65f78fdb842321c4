package lanvivan.serverux.dataimpl;

/**
 * Reply with pool relations: a count, then for each LDEV its LDKC, CU, LDEV (UCHAR each), pool ID
 * and threshold (USHORT each), capacity and use (INT64 each).
 */
public class POOLgetAOUVolRelation_OUT extends SanRmiOutputInterface {

	public POOLgetAOUVolRelation[] DataObject;

	public POOLgetAOUVolRelation_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAOUVolRelation[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLgetAOUVolRelation relation = new POOLgetAOUVolRelation();
			relation.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			relation.sPoolId = (short) getUSHORTtoInt();
			relation.sThreshold = (short) getUSHORTtoInt();
			relation.lAouVolCapa = getINT64toLong();
			relation.lAouVolUsed = getINT64toLong();
			DataObject[i] = relation;
		}
	}

	public POOLgetAOUVolRelation[] getDataObject() {
		return DataObject;
	}
}
