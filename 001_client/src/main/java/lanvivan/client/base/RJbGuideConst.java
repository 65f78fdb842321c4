package lanvivan.client.base;

/**
 * The guidance items of the main panel (RJBasePanel) and its version dialog.
 */
public interface RJbGuideConst {

	String MENU_FILE = "Base/MenuFile";

	String MENU_BASICINFO = "Base/MenuBasicInfo";

	String MENU_EXIT = "Base/MenuExit";

	String MENU_GO = "Base/MenuGo";

	String MENU_HELP = "Base/MenuHelp";

	String MENU_VERSION = "Base/MenuVersion";

	String BTN_MODIFY = "Base/ModifyBtn";

	String BTN_REFRESH = "Base/RefreshBtn";

	String LBL_LOCK = "Base/LockLbl";

	String LBL_UNLOCK = "Base/UnlockLbl";
}
