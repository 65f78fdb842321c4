package lanvivan.serverux.dataimpl;

/**
 * Request for history entries: PP, first entry, most entries and mode (INT each).
 */
public class RJiHAgetHistory_IN extends SanRmiInputInterface {

	public RJiInputHAHistoryParam objParam;

	public RJiHAgetHistory_IN(RJiInputHAHistoryParam objParam) {
		this.objParam = objParam;
	}

	protected void toByte() {
		setINT(objParam.iPP);
		setINT(objParam.iStartIndex);
		setINT(objParam.iMaxCount);
		setINT(objParam.iMode);
	}
}
