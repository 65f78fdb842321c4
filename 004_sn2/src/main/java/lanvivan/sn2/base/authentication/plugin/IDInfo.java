package lanvivan.sn2.base.authentication.plugin;

/**
 * A one-time key of the single sign-on (user ID), its digest (password), and the access and
 * display name that the verified token gives it.
 */
public class IDInfo {

	private String userID;
	private String password;
	private String userAccess;
	private String displayUserName = null;

	public IDInfo(String userID, String password, String userAccess) {
		this.userID = userID;
		this.password = password;
		this.userAccess = userAccess;
	}

	public String getUserID() {
		return userID;
	}

	public String getPassword() {
		return password;
	}

	public String getUserAccess() {
		return userAccess;
	}

	public void setUserAccess(String userAccess) {
		this.userAccess = userAccess;
	}

	public String getDisplayUserName() {
		return displayUserName;
	}

	public void setDisplayUserName(String displayUserName) {
		this.displayUserName = displayUserName;
	}
}
