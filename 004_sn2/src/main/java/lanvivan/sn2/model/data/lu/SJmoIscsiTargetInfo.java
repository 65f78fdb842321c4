/*
 * Gathers one iSCSI target of a port from two SanObject reads. setIscsiTgBaseInfo fills the index,
 * name, alias, host mode and option bits, and setIscsiTgChapInfo fills the authentication method,
 * mutual flag and target user name. The two setters touch separate fields and may be called in
 * either order, and fields neither has filled keep their -1, false or empty defaults. The assigned
 * iSCSI names and CHAP users are not read here and come only through their setters or live lists.
 * clone gives the copy its own option bits and lists while the list elements stay shared.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;
import java.util.BitSet;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * iSCSI target of a port: name, alias, host mode and options, authentication, and the iSCSI names and
 * CHAP users assigned to it.
 */
public class SJmoIscsiTargetInfo extends SJmoIscsiTargetIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private String strIscsiTargetName = "";

	private String strIscsiTargetAlias = "";

	/**
	 * Stays -1 until setIscsiTgBaseInfo stores the "HostMode" value.
	 */
	private int iHostMode = -1;

	private BitSet btOption = new BitSet();

	private int iAuthMethod = -1;

	private boolean bMutualAuth = false;

	/**
	 * The target's own CHAP user, kept apart from the per-host users in alUserInfo.
	 */
	private String strUserName = "";

	private ArrayList<SJmoIscsiName> alIscsiName = new ArrayList<SJmoIscsiName>();

	private ArrayList<SJmoChapUserInfo> alUserInfo = new ArrayList<SJmoChapUserInfo>();

	public SJmoIscsiTargetInfo() {
		super();
	}

	/**
	 * Sets the target's own information (SanType iScsiTarget: Id, Name, Alias, HostMode, HostModeOptions).
	 */
	public void setIscsiTgBaseInfo(short sPort, SanObject rmiIscsiTg) {
		try {
			setSPort(sPort);
			// The ID is cast to short, so only its low 16 bits are kept; IDs from 0 to 32767 pass
			// unchanged.
			setSIscsiTarget((short) rmiIscsiTg.getInt("Id"));
			setStrIscsiTargetName(rmiIscsiTg.getString("Name"));
			setStrIscsiTargetAlias(rmiIscsiTg.getString("Alias"));
			setIHostMode(rmiIscsiTg.getInt("HostMode"));
			setBtOption(SJmoDataUtility.makeIntArrayToBitSet(rmiIscsiTg.getIntArray("HostModeOptions"), true));
		} catch (SanDataException sdEx) {
			// The reads run in order, so if a later key such as "HostModeOptions" fails, the port,
			// ID, name, alias and host mode already hold the new values while the option bits keep
			// the old ones.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiTargetInfo", "setIscsiTgBaseInfo");
		}
	}

	/**
	 * Sets the target's authentication (AuthMethod, MutualAuth, and the target's own CHAP user UserId).
	 */
	public void setIscsiTgChapInfo(SanObject rmiIscsiTg) {
		try {
			setIAuthMethod(rmiIscsiTg.getInt("AuthMethod"));
			setBMutualAuth(rmiIscsiTg.getBoolean("MutualAuth"));
			setStrUserName(rmiIscsiTg.getString("UserId"));
		} catch (SanDataException sdEx) {
			// Likewise, a failure reading "UserId" leaves the new method and mutual flag in place
			// beside the old user name.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiTargetInfo", "setIscsiTgChapInfo");
		}
	}

	public Object clone() throws CloneNotSupportedException {
		SJmoIscsiTargetInfo retObj = (SJmoIscsiTargetInfo) super.clone();
		retObj.setBtOption((BitSet) btOption.clone());
		retObj.setAlIscsiName(new ArrayList<SJmoIscsiName>(alIscsiName));
		retObj.setAlUserInfo(new ArrayList<SJmoChapUserInfo>(alUserInfo));
		return retObj;
	}

	public String getStrIscsiTargetName() {
		return strIscsiTargetName;
	}

	public void setStrIscsiTargetName(String strIscsiTargetName) {
		this.strIscsiTargetName = strIscsiTargetName;
	}

	public String getStrIscsiTargetAlias() {
		return strIscsiTargetAlias;
	}

	public void setStrIscsiTargetAlias(String strIscsiTargetAlias) {
		this.strIscsiTargetAlias = strIscsiTargetAlias;
	}

	public int getIHostMode() {
		return iHostMode;
	}

	public void setIHostMode(int iHostMode) {
		this.iHostMode = iHostMode;
	}

	public BitSet getBtOption() {
		return btOption;
	}

	public void setBtOption(BitSet btOption) {
		this.btOption = btOption;
	}

	public int getIAuthMethod() {
		return iAuthMethod;
	}

	public void setIAuthMethod(int iAuthMethod) {
		this.iAuthMethod = iAuthMethod;
	}

	public boolean isBMutualAuth() {
		return bMutualAuth;
	}

	public void setBMutualAuth(boolean bMutualAuth) {
		this.bMutualAuth = bMutualAuth;
	}

	public String getStrUserName() {
		return strUserName;
	}

	public void setStrUserName(String strUserName) {
		this.strUserName = strUserName;
	}

	public ArrayList<SJmoIscsiName> getAlIscsiName() {
		return alIscsiName;
	}

	public void setAlIscsiName(ArrayList<SJmoIscsiName> alIscsiName) {
		this.alIscsiName = alIscsiName;
	}

	public ArrayList<SJmoChapUserInfo> getAlUserInfo() {
		return alUserInfo;
	}

	public void setAlUserInfo(ArrayList<SJmoChapUserInfo> alUserInfo) {
		this.alUserInfo = alUserInfo;
	}
}
