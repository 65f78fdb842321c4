/*
 * Copies one server CHA record into fields at construction and exposes them through accessors; the
 * package type and mode setters also raise the inherited m_bTc flag, while the other setters do
 * not.
 */
package lanvivan.client.data;

import lanvivan.serversx.data.LUNMgetCHAInfoHS;

public class RJDataCHAInfoSrv extends RJDataBaceClass{

	int 				m_Cluster;
	int					m_CHANo;
	String				m_CHAName;
	int					m_PkType;
	byte[]				m_PCBMode;
	boolean				m_isOnDemand;


	public RJDataCHAInfoSrv(LUNMgetCHAInfoHS in){

		MakeData(in);
	}

	private void MakeData(LUNMgetCHAInfoHS in){
		m_Cluster 	  = in.nCHAClusterNumber;
		m_CHANo		  = in.nCHANumber;
		m_CHAName	  = new String(in.strCHADisplayName);
		m_PkType	  = in.nCHAPackageType;
		// The array reference itself is stored, so later writes to the record's array show through
		// getPCBMode.
		m_PCBMode	  = in.byCHAMode;
		m_isOnDemand  = in.isOnDemand;
	}

	public int getCluster(){return m_Cluster;}
	public void setCluster(int in){m_Cluster = in;}

	public int getCHANo(){return m_CHANo;}
	public void setCHANo(int in){m_CHANo = in;}

	public String getCHAName(){return m_CHAName;}
	public void setCHAName(String in){m_CHAName = in;}

	public int	getPackageType(){return m_PkType;}

	public void	setPackageType(int in){
		m_bTc = true;
		m_PkType = in;
	}

	public byte[] getPCBMode(){return m_PCBMode;}

	public void setPCBMode(byte[] in){
		m_bTc = true;
		m_PCBMode = in;
	}

	public boolean isOnDemand(){return m_isOnDemand;}
}
