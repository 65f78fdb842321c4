package lanvivan.serverux.dataimpl;

/**
 * Reply with the extents of one LDEV: its LDKC (UCHAR), CU and LDEV number (INT), then a count and
 * for each extent its ID (INT), attribute (UCHAR), start and size (INT64 each), term (INT), and
 * shredding progress, pattern and status (UCHAR each).
 */
public class ODGDgetExtentDetail_OUT extends SanRmiOutputInterface {

	public ODGDgetExtDetail DataObject;

	public ODGDgetExtentDetail_OUT() {
	}

	protected void toObject() {
		DataObject = new ODGDgetExtDetail();
		DataObject.byLDKC = getUCHARtoByte();
		DataObject.cuLdev = getINTtoInt();
		DataObject.extDetailContents = new ODGDgetExtDetailContents[getINTtoInt()];
		for (int i = 0; i < DataObject.extDetailContents.length; i++) {
			ODGDgetExtDetailContents ext = new ODGDgetExtDetailContents();
			ext.extID = getINTtoInt();
			ext.attribute = getUCHARtoByte();
			ext.startLBA = getINT64toLong();
			ext.lbaSize = getINT64toLong();
			ext.extTerm = getINTtoInt();
			ext.shredProgress = getUCHARtoByte();
			ext.shredPattern = getUCHARtoByte();
			ext.shredStatus = getUCHARtoByte();
			DataObject.extDetailContents[i] = ext;
		}
	}

	public ODGDgetExtDetail getExtDetail() {
		return DataObject;
	}
}
