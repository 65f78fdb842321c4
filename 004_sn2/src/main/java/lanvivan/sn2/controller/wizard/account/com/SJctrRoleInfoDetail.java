package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;

/**
 * A role: its name and its bitmap of authorities (text of '0' and '1').
 */
public class SJctrRoleInfoDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String roleName;

	private final String bitmap;

	public SJctrRoleInfoDetail(String roleName, String bitmap) {
		this.roleName = roleName;
		this.bitmap = bitmap;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getBitmap() {
		return bitmap;
	}
}
