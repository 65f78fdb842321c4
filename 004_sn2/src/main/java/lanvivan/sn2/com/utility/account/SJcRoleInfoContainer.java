package lanvivan.sn2.com.utility.account;

/**
 * A role: its name and its bitmap of authorities, text of '0' and '1', one character a bit.
 */
public class SJcRoleInfoContainer {

	private String roleName;
	private String bitmap;

	public SJcRoleInfoContainer(String roleName, String bitmap) {
		this.roleName = roleName;
		this.bitmap = bitmap;
	}

	public String getBitmap() {
		return bitmap;
	}
}
