package lanvivan.serverux.dataimpl;

/**
 * Reply with reserved pages: a count, then for each LDEV its LDKC, CU, LDEV (UCHAR each) and its
 * reserved pages (INT64).
 */
public class POOLgetAOUVolReservedPage_OUT extends SanRmiOutputInterface {

	public POOLgetAOUVolReservedPage[] DataObject;

	public POOLgetAOUVolReservedPage_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAOUVolReservedPage[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLgetAOUVolReservedPage page = new POOLgetAOUVolReservedPage();
			page.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			page.lReservedPage = getINT64toLong();
			DataObject[i] = page;
		}
	}

	public POOLgetAOUVolReservedPage[] getDataObject() {
		return DataObject;
	}
}
