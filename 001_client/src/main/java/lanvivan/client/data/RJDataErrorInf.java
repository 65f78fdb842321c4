package lanvivan.client.data;

public class RJDataErrorInf {
	
	public int		iCode;

	public int		iError;
	
	public String	strErrMegE;

	public String	strErrMegJ;

	/**
	 * <p>Constructor</p>
	 */	
	public RJDataErrorInf() {
		iCode = 0;
		iError = 0;
		// Messages start empty rather than null, so callers may read them before any information
		// is set.
		strErrMegE = "";
		strErrMegJ = "";
	}

	/**
	 * <p>Sets the error information and, if both are given, the messages.</p>
	 *
	 * @param Code
	 *
	 * @param nError
	 *
	 */	
	public void SetInformation(int Code, int nError , String pstrErrMegE, String pstrErrMegJ) {
		SetInformation(Code, nError);
		// Both messages are replaced only as a pair; if either is null, the earlier messages stay.
		if (null != pstrErrMegE && null != pstrErrMegJ) {
			this.strErrMegE = pstrErrMegE;
			this.strErrMegJ = pstrErrMegJ;
		}
	}
	
	/**
	 * <p>Sets the error information.</p>
	 *
	 * @param Code
	 *
	 * @param nError
	 *
	 */	
	public void SetInformation(int Code, int nError) {
		iCode = Code;
		iError = nError;
	}
}
