package lanvivan.client.data;

import lanvivan.serversx.data.LUNMgetAllPortInfoEx;

/**
 * A port of the port data set (RJDataPort): its number and the information it was read with.
 */
public class RJDataPortInf {

	int m_PortID;

	LUNMgetAllPortInfoEx m_PortInfo;

	public RJDataPortInf(int portID, LUNMgetAllPortInfoEx portInfo) {
		m_PortID = portID;
		m_PortInfo = portInfo;
	}

	public int getPortID() {
		return m_PortID;
	}

	public LUNMgetAllPortInfoEx getPortInfo() {
		return m_PortInfo;
	}
}
