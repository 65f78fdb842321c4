/*
 * Represents a WWN with its nickname, either standalone (IsWWN true, no group) or attached to an
 * RJDataLUNSGrp (IsWWN false). Setters, changeWWN and delWWN set the inherited m_bTc, while the
 * public flag fields record new, delete, move and rename states that other code sets and isChgChk
 * combines.
 */
package lanvivan.client.data;

import lanvivan.serversx.data.LUNSWWNClass;

public class RJDataWWN extends RJDataBaceClass {

	/**
	 * Stored as passed, not copied, so later changes to the caller's array show through getWWN.
	 */
	byte[] m_WWN;
	String m_WWNNick;
	boolean m_ShoyuWWN;
	RJDataLUNSGrp m_RJDataLUNSGrp;

	RJDataLUNSGrp prnt;
	public boolean m_newFlg = false;
	public boolean m_delFlg = false;
	public boolean m_movFlg = false;
	public boolean m_renFlg = false;
	public boolean m_renFlg2 = false;
	public String m_firstWWN = "";
	public String m_firstNick = "";
	/**
	 * -1 until other code records the original group; getGrpBak returns it.
	 */
	public int m_firstGrp = -1;

	//セットのみ
	public RJDataWWN(byte[] WWN, String Nick){
		m_WWN = WWN;
		m_WWNNick = new String(Nick);
		m_RJDataLUNSGrp = null;
		m_ShoyuWWN = true;
	}

	//グループ所有
	public RJDataWWN(byte[] WWN, String Nick, RJDataLUNSGrp tmpLUNSGrp){
		m_WWN = WWN;
		m_WWNNick = new String(Nick);
		m_RJDataLUNSGrp  = tmpLUNSGrp;
		m_ShoyuWWN = false;

		// Only this constructor sets m_bTc; the one built from LUNSWWNClass leaves it as
		// inherited.
		m_bTc = true;
	}

	//グループ所有
	public RJDataWWN(LUNSWWNClass tmpLUNSWWNClass, RJDataLUNSGrp tmpLUNSGrp){
		m_WWN = tmpLUNSWWNClass.bWWN;
		m_WWNNick = new String(tmpLUNSWWNClass.strWWNNickName);
		m_RJDataLUNSGrp = tmpLUNSGrp;
		m_ShoyuWWN = false;
	}
	public byte[] getWWN() {
		return m_WWN;
	}

	public void setWWN(byte[] tmpWWN) {
		m_WWN = tmpWWN;
		m_bTc = true;
	}

	public String getWWNNickName() {
		return m_WWNNick;
	}

	public void setWWNNickName(String tmpWWNNick) {
		m_WWNNick = tmpWWNNick;
		m_bTc = true;
	}

	public RJDataLUNSGrp getParentClass() {
		return m_RJDataLUNSGrp;
	}

	public void setParentClass(RJDataLUNSGrp tmpRJDataLUNSGrp) {
		m_RJDataLUNSGrp = tmpRJDataLUNSGrp;
	}

	public boolean delWWN() {
		// Marks deletion and detaches the group, so getParentClass returns null afterwards; it
		// always returns true.
		m_delFlg = true;
		m_bTc = true;
		m_RJDataLUNSGrp = null;
		return(true);
	}

	public boolean IsWWN(){
    	return(m_ShoyuWWN);
    }

	public boolean changeWWN(byte [] newWWN, String newWWNNick){
		m_WWN = newWWN;
		m_WWNNick = newWWNNick;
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
	public String getWWNNickNameBak() {
		// Reads the same field as getWWNNickName, not m_firstNick.
		return m_WWNNick;
	}

	public byte[] getWWNBak() {
		return m_WWN;
	}

	public int getGrpBak() {
		return m_firstGrp;
	}
}
