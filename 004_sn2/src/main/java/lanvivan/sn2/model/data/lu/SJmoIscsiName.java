/*
 * Holds one iSCSI name under a port, optionally its nickname, and the iSCSI targets it belongs to;
 * its key is the port key followed by the name. The two-argument constructor reads the nickname as
 * well. The three-argument one reads it only when asked, so a record built without it keeps an
 * empty nickname.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * iSCSI name (of a host) on a port, its nickname, and the iSCSI targets it is assigned to.
 */
public class SJmoIscsiName extends SJmoPortIndex {

	private static final long serialVersionUID = 1L;

	private String strIscsiName = "";

	private String strIscsiNickName = "";

	private ArrayList<SJmoIscsiTargetIndex> alIscsiTargets = new ArrayList<SJmoIscsiTargetIndex>();

	public SJmoIscsiName() {
		super();
	}

	public SJmoIscsiName(short sPort, SanObject rmiIscsiName) {
		this(sPort, rmiIscsiName, true);
	}

	/**
	 * @param bNickName true: the nickname is taken from rmiIscsiName (NickName)
	 */
	public SJmoIscsiName(short sPort, SanObject rmiIscsiName, boolean bNickName) {
		super();
		try {
			setSPort(sPort);
			setStrIscsiName(rmiIscsiName.getString("Name"));
			// With false, "NickName" is never read, so its absence cannot cause the exception
			// below.
			if (bNickName) {
				setStrIscsiNickName(rmiIscsiName.getString("NickName"));
			}
		} catch (SanDataException sdEx) {
			// The port may already have been set, but it is lost with the object, because the
			// unchecked exception leaves the caller without an instance.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiName", "SJmoIscsiName");
		}
	}

	public String getIndexKey() {
		return super.getIndexKey() + strIscsiName;
	}

	/**
	 * @return false: the key is a string
	 */
	public boolean isNumKey() {
		return false;
	}

	public String getStrIscsiName() {
		return strIscsiName;
	}

	public void setStrIscsiName(String strIscsiName) {
		this.strIscsiName = strIscsiName;
	}

	public String getStrIscsiNickName() {
		return strIscsiNickName;
	}

	public void setStrIscsiNickName(String strIscsiNickName) {
		this.strIscsiNickName = strIscsiNickName;
	}

	public ArrayList<SJmoIscsiTargetIndex> getAlIscsiTargets() {
		return alIscsiTargets;
	}

	public void setAlIscsiTargets(ArrayList<SJmoIscsiTargetIndex> alIscsiTargets) {
		this.alIscsiTargets = alIscsiTargets;
	}
}
