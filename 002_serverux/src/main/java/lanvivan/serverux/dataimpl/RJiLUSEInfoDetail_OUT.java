package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Reply with LUSE volumes: a count, then for each volume its LDEV count (USHORT) and its LDEVs as
 * LDKC, CU and LDEV (one UCHAR each).
 */
public class RJiLUSEInfoDetail_OUT extends SanRmiOutputInterface {

	public RJiLUSEInfoDetail[] DataObject;

	public RJiLUSEInfoDetail_OUT() {
	}

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new RJiLUSEInfoDetail[iCount];
		for (int i = 0; i < iCount; i++) {
			RJiLUSEInfoDetail detail = new RJiLUSEInfoDetail();
			detail.sLUSECount = (short) getUSHORTtoInt();
			detail.objLUSEIndex = new RJiLDEVIndex[detail.sLUSECount];
			for (int j = 0; j < detail.sLUSECount; j++) {
				RJiLDEVIndex index = new RJiLDEVIndex();
				index.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
				detail.objLUSEIndex[j] = index;
			}
			DataObject[i] = detail;
		}
	}

	public RJiLUSEInfoDetail[] getDataObject() {
		return DataObject;
	}
}
