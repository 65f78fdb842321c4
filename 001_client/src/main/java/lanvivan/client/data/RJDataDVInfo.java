/*
 * Copies one CVSgetDVInfoLong record into a client-side holder in the constructor, then serves its
 * control index, emulation type, volume flag, size and control size through plain getters. No
 * member changes any field after construction, so every getter returns the value copied at that
 * point.
 */
package lanvivan.client.data;

import lanvivan.serversx.data.CVSgetDVInfoLong;

// DV情報
public class RJDataDVInfo {
	int m_Index;
	String m_Emulation;
	int m_VolFlg;
	long m_DVSize;
	int m_ControlSize;
	
	public RJDataDVInfo(CVSgetDVInfoLong DVInfoLong) {
		m_Index = DVInfoLong.nDVControlIndex;
		m_Emulation = new String(DVInfoLong.strDVEmulationType);
		m_VolFlg = DVInfoLong.nDVVolumeFlag;
		m_DVSize = DVInfoLong.lDVSize;
		m_ControlSize = DVInfoLong.nDVControlSize;
	}
	
	/**
	 * 仮想機器インデックスを返す
	 */
	public int getControlIndex() {
		return m_Index;
	}
	
	/**
	 * 仮想機種を返す<br>
	 * null未対応
	 */
	public String getEmulationType() {
		return m_Emulation;
	}
	
	/**
	 * 仮想ボリュームフラグを返す
	 */
	public int getVolumeFlg() {
		return m_VolFlg;
	}
	
	public long getDVSize() {
		return m_DVSize;
	}
	
	public int getControlSize() {
		return m_ControlSize;
	}
	
}
