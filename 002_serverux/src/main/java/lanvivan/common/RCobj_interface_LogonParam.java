package lanvivan.common;

/** The start parameters of the logged-in user, handed over with the login answer. */
public interface RCobj_interface_LogonParam {

	public String getStrUserID();

	public String getStrPassword();

	public int getIObstacleTimer();

	public int getILockTimer();

	public int getIVenderID();

	public String getStrWritePermission();

	public String getStrPermission();

	public int getIStartMode();

	public int getILang();

	public int getICommandView();

	public int getIParamVer();

	public String getStrStartTab();

	public boolean isBHiddenStatus();
}
