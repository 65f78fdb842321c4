/*
 * Represents an iSCSI name with its nickname, either standalone (IsiSCSI true, no group) or
 * attached to an RJDataLUNSGrp (IsiSCSI false). Setters, changeiSCSI and deliSCSI set the
 * inherited m_bTc, and the public flag fields record new, delete, move and rename states that
 * other code sets and isChgChk combines.
 */
package lanvivan.client.data;

import lanvivan.serversx.data.LUNSiSCSINameClass;

public class RJDataiSCSI extends RJDataBaceClass {

	/**
	 * Kept as passed; only the nickname is copied with new String, so a null nickname throws in
	 * the constructors while a null name is accepted.
	 */
	String m_iSCSI;
	String m_iSCSINick;
	boolean m_ShoyuiSCSI;
	RJDataLUNSGrp m_RJDataLUNSGrp;

	RJDataLUNSGrp prnt;
	public boolean m_newFlg = false;
	public boolean m_delFlg = false;
	public boolean m_movFlg = false;
	public boolean m_renFlg = false;
	public boolean m_renFlg2 = false;
	public String m_firstiSCSI = "";
	public String m_firstNick = "";
	/**
	 * -1 until other code records the original group; getGrpBak returns it.
	 */
	public int m_firstGrp = -1;

	//セットのみ
	public RJDataiSCSI(String iSCSI, String Nick){
		m_iSCSI = iSCSI;
		m_iSCSINick = new String(Nick);
		m_RJDataLUNSGrp = null;
		m_ShoyuiSCSI = true;
	}

	//グループ所有
	public RJDataiSCSI(String iSCSI, String Nick, RJDataLUNSGrp tmpLUNSGrp){
		m_iSCSI = iSCSI;
		m_iSCSINick = new String(Nick);
		m_RJDataLUNSGrp  = tmpLUNSGrp;
		m_ShoyuiSCSI = false;

		// Only this constructor sets m_bTc; the one built from LUNSiSCSINameClass leaves it as
		// inherited.
		m_bTc = true;
	}

	//グループ所有
	public RJDataiSCSI(LUNSiSCSINameClass tmpLUNSiSCSINCClass, RJDataLUNSGrp tmpLUNSGrp){
		m_iSCSI = tmpLUNSiSCSINCClass.striSCSIName;
		m_iSCSINick = new String(tmpLUNSiSCSINCClass.striSCSINickName);
		m_RJDataLUNSGrp = tmpLUNSGrp;
		m_ShoyuiSCSI = false;
	}

	public String getiSCSI() {
		return m_iSCSI;
	}

	public void setiSCSI(String tmpiSCSI) {
		m_iSCSI = tmpiSCSI;
		m_bTc = true;
	}

	public String getiSCSINickName() {
		return m_iSCSINick;
	}

	public void setiSCSINickName(String tmpiSCSINick) {
		m_iSCSINick = tmpiSCSINick;
		m_bTc = true;
	}

	public RJDataLUNSGrp getParentClass() {
		return m_RJDataLUNSGrp;
	}

	public void setParentClass(RJDataLUNSGrp tmpRJDataLUNSGrp) {
		m_RJDataLUNSGrp = tmpRJDataLUNSGrp;
	}

	public boolean deliSCSI() {
		// Marks deletion and detaches the group, so getParentClass returns null afterwards; it
		// always returns true.
		m_delFlg = true;
		m_bTc = true;
		m_RJDataLUNSGrp = null;
		return(true);
	}

	public boolean IsiSCSI(){
    	return(m_ShoyuiSCSI);
    }

	public boolean changeiSCSI(String newiSCSI, String newiSCSINick){
		m_iSCSI = newiSCSI;
		m_iSCSINick = newiSCSINick;
		m_bTc = true;
		return(true);
	}

	public boolean isChgChk() {
		return(m_newFlg || m_delFlg || m_movFlg || m_renFlg || m_renFlg2);
	}

	public boolean isDelChk() {
		return( m_delFlg );
	}

	public boolean isNewChk() {
		return( m_newFlg );
	}

	public boolean isMovChk() {
		return( m_movFlg );
	}

	public boolean isRenChk() {
		return( m_renFlg );
	}

	public boolean isRen2Chk() {
		return( m_renFlg2 );
	}

	/*
	 * 	getterLvl2
	 */
	public String getiSCSINickNameBak() {
		// Reads the same field as getiSCSINickName, not m_firstNick; getiSCSIBak likewise returns
		// the current name.
		return m_iSCSINick;
	}

	public String getiSCSIBak() {
		return m_iSCSI;
	}

	public int getGrpBak() {
		return m_firstGrp;
	}
}
