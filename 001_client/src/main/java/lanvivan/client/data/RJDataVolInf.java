/*
 * Holds one volume's location, size and flags, copied from a CVSgetAllVolInfoLongDataClass record,
 * with plain getters and setters for most fields. Position, LBA location and LBA capacity are set
 * only by the constructor and have no setters.
 */
package lanvivan.client.data;

import lanvivan.serversx.data.CVSgetAllVolInfoLongDataClass;

public class RJDataVolInf {
	int		m_CU;
	int		m_LDEV;
	long	m_Capacity;
	int		m_ControlCap;
	long	m_LocationSize;
	String	m_Emu;
	int		m_Flg;
	int		m_LocationStatus;
	int		m_nPosition;
	long	m_nLBA;
	long	m_CapacityLBA;

	/**
	 * Copies each field once; the emulation type is rebuilt with new String, so a null
	 * strEmulationType throws NullPointerException and no object is built.
	 */
	public RJDataVolInf(CVSgetAllVolInfoLongDataClass tmpVolInfo) {
		m_CU			= tmpVolInfo.nLocationCU;
		m_LDEV			= tmpVolInfo.nLocationLDEV;
		m_Capacity		= tmpVolInfo.lVolumeSize;
		m_ControlCap	= tmpVolInfo.nControlCylinder;
		m_Emu			= new String(tmpVolInfo.strEmulationType);
		m_Flg			= tmpVolInfo.nVolumeFlag;
		m_LocationStatus= tmpVolInfo.nLocationStatus;
		m_LocationSize	= tmpVolInfo.lLocationSize;
		m_nPosition		= tmpVolInfo.nPosition;
		m_nLBA			= tmpVolInfo.lLocationLBASize;
		m_CapacityLBA	= tmpVolInfo.lVolumeLBASize;
	}

	/*
	 * setter
	 */
	public void setCU(int tmpCU){
		m_CU = tmpCU;
	}
	public void setLDEV(int tmpLDEV){
		m_LDEV = tmpLDEV;
	}
	/**
	 * Takes an int that is widened into the long field, so sizes beyond the int range can only
	 * come from the constructor.
	 */
	public void setCapacity(int tmpCapacity){
		m_Capacity = tmpCapacity;
	}
	public void setControlCapacity(int tmpCapacity){
		m_ControlCap = tmpCapacity;
	}
	public void setEmulationType(String tmpEmu){
		// As in the constructor, a null argument throws NullPointerException.
		m_Emu = new String(tmpEmu);
	}
	public void setVolumeFlg(int tmpFlg){
		m_Flg = tmpFlg;
	}
	public void setLocationStatus(int tmpLocationStatus){
		m_LocationStatus = tmpLocationStatus;
	}
	public void setLocationSize(long tmpLocationSize){
		m_LocationSize = tmpLocationSize;
	}

	/*
	 * getter
	 */
	public int getCU(){
		return(m_CU);
	}
	public int getLDEV(){
		return(m_LDEV);
	}
	public long getCapacity(){
		return(m_Capacity);
	}
	public int getControlCapacity(){
		return(m_ControlCap);
	}
	public String getEmulationType(){
		return(m_Emu);
	}
	public int getVolumeFlg(){
		return(m_Flg);
	}
	public int getLocationStatus(){
		return(m_LocationStatus);
	}
	public long getLocationSize(){
		return(m_LocationSize);
	}
	public int getPosition(){
		return(m_nPosition);
	}

	//LBA関係
	public long getLBA(){
		return(m_nLBA);
	}
	public long getCapacityLBA(){
		return(m_CapacityLBA);
	}
}
