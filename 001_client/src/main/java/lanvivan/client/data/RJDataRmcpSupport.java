package lanvivan.client.data;

import lanvivan.serversx.data.RMCPgetSupport;

/**
 * Return data of RMCPget Support -:-
 */
public class RJDataRmcpSupport {
	int[] m_Support;


	public RJDataRmcpSupport(RMCPgetSupport getSupport) {
		super();
		
		// The array is shared with the server object, not copied.
		m_Support = getSupport.Support;

	}


	/**
	 * @return the Support
	 */
	public int[] getSupport() {
		return m_Support;
	}

}
