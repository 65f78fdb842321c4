package lanvivan.sn2.controller.com;

/**
 * Connection of the session. The local host is a login from the SVP's own screen (login type
 * "SVP"); the client address does not decide it, so a loopback connection is not local.
 */
public class SJctrSystemParamContainer {
	public static final String LOGIN_TYPE_SVP = "SVP";

	private final boolean localHost;

	public SJctrSystemParamContainer(SJctrUserController userCtr) {
		String loginType = (userCtr.getUserSession() == null) ? null : userCtr.getUserSession().getLoginType();
		this.localHost = LOGIN_TYPE_SVP.equals(loginType);
	}

	public boolean isLocalHost() {
		return localHost;
	}
}
