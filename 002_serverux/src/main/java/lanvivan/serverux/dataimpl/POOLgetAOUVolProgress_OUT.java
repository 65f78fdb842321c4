package lanvivan.serverux.dataimpl;

/**
 * Reply with tier operation progress: a count, then for each LDEV its LDKC, CU, LDEV (UCHAR each)
 * and status and progress of rebalance, relocation, shrink and zero-page reclaim (USHORT each).
 */
public class POOLgetAOUVolProgress_OUT extends SanRmiOutputInterface {

	public POOLgetAOUVolProgress[] DataObject;

	public POOLgetAOUVolProgress_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAOUVolProgress[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLgetAOUVolProgress progress = new POOLgetAOUVolProgress();
			progress.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			progress.sTierRebalanceAOUVolStatus = (short) getUSHORTtoInt();
			progress.sTierRebalanceAOUVolProgress = (short) getUSHORTtoInt();
			progress.sTierRelocateAOUVolStatus = (short) getUSHORTtoInt();
			progress.sTierRelocateAOUVolProgress = (short) getUSHORTtoInt();
			progress.sTierShrinkAOUVolStatus = (short) getUSHORTtoInt();
			progress.sTierShrinkAOUVolProgress = (short) getUSHORTtoInt();
			progress.sTierZPRAOUVolStatus = (short) getUSHORTtoInt();
			progress.sTierZPRAOUVolProgress = (short) getUSHORTtoInt();
			DataObject[i] = progress;
		}
	}

	public POOLgetAOUVolProgress[] getDataObject() {
		return DataObject;
	}
}
