/*
 * Carries both nicknames of the rename in one serializable object; each call to addChangeData
 * overwrites any earlier pair.
 */
package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that renames a PPC group.
 */
public class SetPPCGroupChange implements Serializable {

	public String strOldNickName;
	public String strNewNickName;

	public void addChangeData(String oldNickName, String newNickName) {
		strOldNickName = oldNickName;
		strNewNickName = newNickName;
	}
}
