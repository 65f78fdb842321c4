package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPgetPairOption;

/**
 * Return data of RMCPget Pair Option -:-
 */
public class RJDataRmcpPairOption {
	int m_Behavior;


	/**
	 * Holds only the Behavior value of the pair option reply.
	 */
	public RJDataRmcpPairOption(RMCPgetPairOption getPairOption ) {
		super();
		
		m_Behavior = getPairOption.Behavior;
		
	}


	/**
	 * Behavior
	 * @return
	 */
	public int getBehavior() {
		return m_Behavior;
	}

}
