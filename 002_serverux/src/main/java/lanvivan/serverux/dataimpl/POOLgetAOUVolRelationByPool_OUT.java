package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Reply with the volumes related to pools, in request order: a count, then for each pool its ID
 * (USHORT), an LDEV count and the LDEVs as LDKC, CU and LDEV (one UCHAR each).
 */
public class POOLgetAOUVolRelationByPool_OUT extends SanRmiOutputInterface {

	public POOLgetAOUVolRelationByPool[] DataObject;

	public POOLgetAOUVolRelationByPool_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAOUVolRelationByPool[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLgetAOUVolRelationByPool relation = new POOLgetAOUVolRelationByPool();
			relation.sPoolId = (short) getUSHORTtoInt();
			relation.objAouVol = new Robj_interface_RJiLDEVIndex[getINTtoInt()];
			for (int j = 0; j < relation.objAouVol.length; j++) {
				RJiLDEVIndex index = new RJiLDEVIndex();
				index.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
				relation.objAouVol[j] = index;
			}
			DataObject[i] = relation;
		}
	}

	public POOLgetAOUVolRelationByPool[] getDataObject() {
		return DataObject;
	}
}
