package lanvivan.serverux.dataimpl;

/**
 * Reply with pool relations and running operations: records as in POOLgetAOUVolRelation_OUT, each
 * followed by the operation flags (INT64).
 */
public class POOLgetAOUVolRelationEx_OUT extends SanRmiOutputInterface {

	public POOLgetAOUVolRelationEx[] DataObject;

	public POOLgetAOUVolRelationEx_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAOUVolRelationEx[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLgetAOUVolRelationEx relation = new POOLgetAOUVolRelationEx();
			relation.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			relation.sPoolId = (short) getUSHORTtoInt();
			relation.sThreshold = (short) getUSHORTtoInt();
			relation.lAouVolCapa = getINT64toLong();
			relation.lAouVolUsed = getINT64toLong();
			relation.lSwapControlFlg = getINT64toLong();
			DataObject[i] = relation;
		}
	}

	public POOLgetAOUVolRelationEx[] getDataObject() {
		return DataObject;
	}
}
