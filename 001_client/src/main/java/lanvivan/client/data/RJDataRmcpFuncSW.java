package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPgetFuncSW;

/**
 * Return data of RMCPget FuncSW -:-
 */
public class RJDataRmcpFuncSW {
	int[] m_FuncSW;


	public RJDataRmcpFuncSW(RMCPgetFuncSW getFuncSW) {
		super();
		
		// The array is shared with the server object, not copied.
		m_FuncSW = getFuncSW.FuncSW;
	}


	/**
	 * @return the FuncSW
	 */
	public int[] getFuncSW() {
		return m_FuncSW;
	}
	
}
