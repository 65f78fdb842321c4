/*
 * Holds one CHAP user name under a port and the iSCSI targets it belongs to, keyed by the port key
 * followed by the user name. The SanObject constructor reads the port and the "UserId" value, and
 * the target list starts empty until it is filled through its setter or the live list its getter
 * returns.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * CHAP user (of a host) on a port and the iSCSI targets it is assigned to.
 */
public class SJmoChapUserInfo extends SJmoPortIndex {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays empty until set, and is appended as is to the port key, so two users on one port get
	 * different keys only when their names differ.
	 */
	private String strUserName = "";

	private ArrayList<SJmoIscsiTargetIndex> alIscsiTargets = new ArrayList<SJmoIscsiTargetIndex>();

	public SJmoChapUserInfo() {
		super();
	}

	public SJmoChapUserInfo(short sPort, SanObject rmiChapUser) {
		super();
		try {
			setSPort(sPort);
			setStrUserName(rmiChapUser.getString("UserId"));
		} catch (SanDataException sdEx) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoChapUserInfo", "SJmoChapUserInfo");
		}
	}

	public String getIndexKey() {
		return super.getIndexKey() + strUserName;
	}

	/**
	 * @return false: the key is a string
	 */
	public boolean isNumKey() {
		return false;
	}

	public String getStrUserName() {
		return strUserName;
	}

	public void setStrUserName(String strUserName) {
		this.strUserName = strUserName;
	}

	public ArrayList<SJmoIscsiTargetIndex> getAlIscsiTargets() {
		return alIscsiTargets;
	}

	public void setAlIscsiTargets(ArrayList<SJmoIscsiTargetIndex> alIscsiTargets) {
		this.alIscsiTargets = alIscsiTargets;
	}
}
