/*
 * Decodes the consistency group reply into an MRCFctgInf, which getInf returns once toObject has
 * run.
 */
package lanvivan.serverux.dataimpl;

/** The consistency groups: count, then ID and attribute of each. */
public class MrcGetCtgInf_Output extends SanRmiOutputInterface {

	public MRCFctgInf DataObject;

	protected void toObject() {
		DataObject = new MRCFctgInf();
		DataObject.sCtgNum = (short) getUSHORTtoInt();
		// The array is sized by the count just read, so the loop reads exactly that many ID and
		// attribute pairs.
		DataObject.ctgDetail = new MRCFctgDetail[DataObject.sCtgNum];
		for (int i = 0; i < DataObject.sCtgNum; i++) {
			DataObject.ctgDetail[i] = new MRCFctgDetail();
			DataObject.ctgDetail[i].sCtgId = (short) getUSHORTtoInt();
			DataObject.ctgDetail[i].sCtgAtrb = (short) getUSHORTtoInt();
		}
	}

	public MRCFctgInf getInf() {
		return DataObject;
	}
}
