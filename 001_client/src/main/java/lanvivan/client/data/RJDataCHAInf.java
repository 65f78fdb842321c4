/*
 * Extends the server-side CHA record with a list of port entries that setDataPortInf adds one at a
 * time.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.LUNMgetCHAInfoHS;

public class RJDataCHAInf extends RJDataCHAInfoSrv{

	int 				m_PCBModeNew;
	boolean				m_bPCBModeChg;

	ArrayList 			m_PortList;			//ポートのクラスリスト

	public RJDataCHAInf(LUNMgetCHAInfoHS in){
		super(in);

		m_PortList = new ArrayList();

		MakeData(in);

	}

	private void MakeData(LUNMgetCHAInfoHS in){
		m_PortList = new ArrayList();

	}

	public byte[] getPCBMode(){return m_PCBMode;}

	/**
	 * Replaces the mode array and raises m_bTc, the same as the parent setter.
	 */
	public void setPCBMode(byte[] in){
		m_bTc = true;
		m_PCBMode = in;
	}

	public void setDataPortInf(RJDataPortInf in){
		m_PortList.add(in);
	}

	public ArrayList getPortList(){
		return m_PortList;
	}


}
