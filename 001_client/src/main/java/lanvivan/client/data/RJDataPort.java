/*
 * Holds the LUN management port data set. CreateData rebuilds the list with one RJDataPortInf per
 * port info and marks the data as read and unchanged. Each set method shown only sets the changed
 * flag. IsChange reports that flag until clearSetOnFlg, CreateData or Cancel clears it.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.LUNMgetAllPortAttribute;
import lanvivan.serversx.data.LUNMgetAllPortInfoEx;

/**
 * The port data set of the LUN management data (RJDataCom): one RJDataPortInf a port, and
 * whether a setting was changed since it was read.
 */
public class RJDataPort {

	ArrayList m_PortList = new ArrayList();

	LUNMgetAllPortAttribute[] m_PortAttribute;

	boolean m_SetOn = false;

	boolean m_DataOn = false;

	public void CreateData(LUNMgetAllPortInfoEx[] portInfo, RJDataCHA dataCHA, RJDataLPRControler controler) {
		m_PortList.clear();
		// A null array gives an empty list; port IDs are 0, 1, 2 in array order.
		for (int i = 0; portInfo != null && portInfo.length > i; i++) {
			m_PortList.add(new RJDataPortInf(i, portInfo[i]));
		}
		m_SetOn = false;
		m_DataOn = true;
	}

	public void addPortAttribute(LUNMgetAllPortAttribute[] portAttribute) {
		m_PortAttribute = portAttribute;
	}

	public ArrayList getPortList() {
		return m_PortList;
	}

	/**
	 * The arguments are not stored here; the call only marks the set as changed.
	 */
	public void setPortFibreAdress(int portIndex, int mode) {
		m_SetOn = true;
	}

	public void setPortFabricConnection(int portIndex, int mode) {
		m_SetOn = true;
	}

	public void setChannelSpeed(int portIndex, int speed) {
		m_SetOn = true;
	}

	public void setSecSW(int port, int secSW) {
		m_SetOn = true;
	}

	public void setiSCSIIPAddress(int portIdx, int mode, int chkVlan, byte[] fillAdrFlag, byte[] ipAdr,
			byte[] netMask, byte[] gwAdr, int vLan, byte[] macAdr) {
		m_SetOn = true;
	}

	public void setiSCSIPortNumber(int portIdx, int iscsiPort) {
		m_SetOn = true;
	}

	public void setiSCSIKeepAliveTimer(int portIdx, int timer) {
		m_SetOn = true;
	}

	public void setiSCSIMTU(int portIdx, int mtu) {
		m_SetOn = true;
	}

	public boolean IsChange() {
		return m_SetOn;
	}

	/**
	 * Drops the ports and attributes and clears both flags, so getDataOn stays false until the
	 * next CreateData.
	 */
	public void Cancel() {
		m_PortList.clear();
		m_PortAttribute = null;
		m_SetOn = false;
		m_DataOn = false;
	}

	public boolean getDataOn() {
		return m_DataOn;
	}

	public void clearSetOnFlg() {
		m_SetOn = false;
	}
}
