package lanvivan.serverux.dataimpl;

/** The local replication options: two option maps and two option flags. */
public class MrcGetOptInf_Output extends SanRmiOutputInterface {

	public MRCFgetOptInf DataObject;

	protected void toObject() {
		DataObject = new MRCFgetOptInf();
		DataObject.optMap = getINTtoInt();
		DataObject.optMap2 = getINTtoInt();
		DataObject.optFlg = getINTtoInt();
		DataObject.optFlg2 = getINTtoInt();
	}

	public MRCFgetOptInf getInf() {
		return DataObject;
	}
}
