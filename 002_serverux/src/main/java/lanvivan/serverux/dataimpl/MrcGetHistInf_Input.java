package lanvivan.serverux.dataimpl;

/** Asks for the local replication history from the given indexes, newer than the given times. */
public class MrcGetHistInf_Input extends SanRmiInputInterface {

	public SigetHistParam objParam;

	public MrcGetHistInf_Input(SigetHistParam objParam) {
		this.objParam = objParam;
	}

	/** The four indexes, kind and refresh flag, then the four history times. */
	protected void toByte() {
		setUSHORT(objParam.sIndex);
		setUSHORT(objParam.sFcIndex);
		setUSHORT(objParam.sQsIndex);
		setUSHORT(objParam.sTiIndex);
		setUSHORT(objParam.sKind);
		setUSHORT(objParam.sRefresh);
		setByteArray(objParam.szHistTime, MrcGetHistInf_Output.MAX_TIME);
		setByteArray(objParam.szFcHistTime, MrcGetHistInf_Output.MAX_TIME);
		setByteArray(objParam.szQsHistTime, MrcGetHistInf_Output.MAX_TIME);
		setByteArray(objParam.szTiHistTime, MrcGetHistInf_Output.MAX_TIME);
	}
}
