/*
 * Represents one tab and the radio menu item that selects it, and decides whether the tab is
 * shown, selectable and writable. Visibility comes from start-parameter tab options for the pair
 * set by setTabOptionParams and defaults to true until both values are set. Selectability requires
 * vendor ID 99 or the JavaUtility key. reflectVisibleMenu and reflectEnabledMenu push those
 * answers, combined with the inherited blockade and error states, onto the menu item.
 */
package lanvivan.client.com;

import java.awt.event.ItemEvent;

import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataStartParam;

/**
 * タブIDクラス<br>
 *
 */
public class RJcTabID extends RJcID {

	public static final int GLPR_0ONLY      =  -1;
	public static final int GLPR_ALL        =   0;
	public static final int GLPR_UNRELATED  =   1;

	public static final int OEM_HITACHI  = 1;
	public static final int OEM_HP       = 2;

	/**
	 * Integer.MIN_VALUE marks an unset parameter; hasTabOption and hasWritePermission need both
	 * values set before consulting the start parameters.
	 */
	protected int funcParam = Integer.MIN_VALUE;
	protected int tabParam  = Integer.MIN_VALUE;

	protected boolean allowPSA = false;

	protected String[] ppNumbers = null;

	protected int glprMode = GLPR_ALL;

	private Class clsPrivatePolicyClass = null;

	/**
	 * コンストラクタ
	 */
	public RJcTabID (String keyName) {
		super(keyName);

		String funcname = "????????";

		String title = null;

		// A key without "/" gets its title from the key's "TabTitle" entry; a key containing "/"
		// is looked up as given.
		if (keyName.indexOf("/".charAt(0)) < 0) {
			title = getText(keyName, "TabTitle");
		} else {
			title = getText(keyName);
		}

		// タブ選択用メニューアイテムの作成
		menuItem = new JRadioButtonMenuItem(title);
		menuItem.setForeground(getColor("MenuFgClr"));
		menuItem.setBackground(getColor("MenuBgClr"));
		menuItem.setName(keyName);
		menuItem.addItemListener(this);

		clsPrivatePolicyClass = null;
	}

	/**
     * タブオプション判定用パラメータの設定<br>
	 */
	public void setTabOptionParams(int makeFunc, int launchTab) {
		this.funcParam = makeFunc;
		this.tabParam = launchTab;
	}

	public String[] getPPNumbers() {
		return ppNumbers;
	}

	/**
	 * アイテム状態変化リスナー
	 */
	public void itemStateChanged(ItemEvent e) {
		JMenuItem source = (JMenuItem)e.getItem();
		int type = e.getStateChange();

		putLog("[TabID]","[ItemEvent]","["+(type==ItemEvent.SELECTED? "SELECTED" : "DESELECTED")+"] "+source.getName());

		super.itemStateChanged(e);
	}

	/**
	 * タブ選択状態の復旧<br>
	 */
	public void restoreSelection() {
		putLog("[Tab]","[restore]","restoreSelection ");
		// The listener is detached during the programmatic click, so restoring the selection
		// neither logs an item event nor runs the inherited item handling.
		menuItem.removeItemListener(this);
		doClick();
		menuItem.addItemListener(this);
	}

	/**
	 * タブの表示可否をメニューに反映します。
	 */
	public void reflectVisibleMenu() {

		if (menuItem != null) {
			// Hidden when blockaded or when the tab option is off.
			menuItem.setVisible(! isBlockade() && isVisible());
		}
	}

	/**
	 * タブの機能可否をメニューに反映します。
	 */
	public void reflectEnabledMenu() {

		if (menuItem != null) {
			menuItem.setEnabled(isEnabled() && ! isErrorStatus());
		}
	}

	/**
	 * 有効な（選択状態ではなく、定義上選択可能の意）TabIDを検索して返す<br>
	 */
	public RJcID searchEnabledID() {
		RJcID ans = null;

		if (isEnabled() && isVisible()) {
			ans = this;
		}

		return ans;
	}

	/**
	 * 表示可否属性を返す（true:表示, false:非表示）<br>
	 *
	 * タブオプションの判定結果を返す。サブクラスにてオーバーライド可能<br>
	 */
	public boolean isVisible() {

		boolean visibleTab = hasTabOption();	// デフォルトではタブオプションの判定

		return visibleTab;
	}

	/**
	 * 選択可否属性を返す（true:選択可, false:選択不可）<br>
	 *
	 * SVPの場合、またはJavaUtilityPPが搭載されている場合にtrueを返す。サブクラスにてオーバーライド可能<br>
	 */
	public boolean isEnabled() {
		// isPPInstalled() returns isInstalledJavaUtility(), which itself returns true for vendor
		// 99, so this reduces to vendor 99 or a successful JavaUtility key check.
		return (isSVP() || (isInstalledJavaUtility() && isPPInstalled()));
	}

	/**
	 * 機能可否を返す<br>
	 *
	 * サブクラスでオーバーライドしてください<br>
	 *
	 * @param int makeFunc  機能対応起動情報
	 * @param int launchTab 機能タブ起動情報
	 * @return true:タブあり false:タブなし
	 */
	public boolean isTabOption(int makeFunc, int launchTab) {
		return RJcTabID.hasTabOption(makeFunc, launchTab);
	}

	/**
	 * 書き込み許可可否を返す<br>
	 *
	 * サブクラスでオーバーライドしてください<br>
	 *
	 * @param int makeFunc  機能対応起動情報
	 * @param int launchTab 機能タブ起動情報
	 * @return true:書き込み許可 false:書き込み禁止
	 */
	public boolean isWritePermission(int makeFunc, int launchTab) {
		return RJcTabID.hasWritePermission(makeFunc, launchTab);
	}

	/**
	 * 更新不可属性を返す<br>
	 *
	 * @return 常にfalse
	 */
	public boolean isNonModify() {
		return false;
	}

	/**
	 * 管理者権限の有無を返す<br>
	 */
	public boolean isAdministrator() {
		return RJDataControl.getDataControl().getRMIObject().isAdministrator();
	}

	/**
	 * SVP属性<br>
	 *
	 * ベンダーIDが99(0x63)の場合、trueを返す<br>
	 *
	 */
	public boolean isSVP() {
		return (getVendorID() == 99);
	}

	/**
	 * ベンダーID取得<br>
	 *
	 */
	public int getVendorID(){
		return RJDataControl.getDataControl().getStartParamClass().getVenderID();
	}

	/**
	 * JavaUtilityPP搭載属性<br>
	 *
	 * @return true-インストール済み、false-非インストール
	 */
	public boolean isInstalledJavaUtility(){
		return (isPPInstalled(RJDataPPKey.FUNC_NAME_JavaUtility));
	}

	/**
	 * （総合的）パワーパック有効か否か
	 *
	 * @return true=パワーパック搭載, false=非搭載
	 */
	public boolean isPPInstalled() {
		return isInstalledJavaUtility();
	}

	/**
	 * パワーパック存在チェック<br>
	 *
	 * 引数に関係なくJavaUtilityPPの搭載を判定する。<br>
	 *
	 * ただし、SVP装置の場合はPPが未搭載の場合でも有効と判定<br>
	 *
	 * @param PPname パラメータ文字
	 * @return true=PPが搭載されている, false=搭載されていない
	 */
	public boolean isPPInstalled(String PPname) {
		String ppStr = RJDataPPKey.FUNC_NAME_JavaUtility;

		// The argument is ignored and the JavaUtility key is always checked; vendor 99 passes even
		// without it.
		return RJDataControl.getDataControl().getPPKeyData().CheckPP(ppStr) || this.isSVP();
	}

	public int getOEMType() {
		int ans;
		// The OEM type is taken from bits 16 to 23, so a value of 0x00020000 gives 2, which equals
		// OEM_HP.
		ans = (RJDataControl.getDataControl().getCheckRetObjSx().getNOEMTYPE()  & 0xff0000) >> 16;

		return ans;
	}

	public boolean isFileAccessPermission() {
		return RJDataControl.getDataControl().getStartParamClass().getFileAccessPermission();
	}

	public boolean isGLPR0() {
		return true;
	}

	/**
	 * タブオプション判定
	 *
	 * パラメータ未設定の場合はtrueを返す<br>
	 *
	 * @return true, false
	 */
	public boolean hasTabOption() {
		boolean ans = true; // デフォルトは使用可

		if (funcParam != Integer.MIN_VALUE && tabParam != Integer.MIN_VALUE) {
			ans = hasTabOption(funcParam, tabParam);
		}

		return ans;
	}

	/**
	 * タブ書込権限判定<br>
	 *
	 * パラメータ未設定の場合はtrueを返す<br>
	 *
	 * @return true, false
	 */
	public boolean hasWritePermission() {
		boolean ans = true; // デフォルトは使用可

		if (funcParam != Integer.MIN_VALUE && tabParam != Integer.MIN_VALUE) {
			ans = hasWritePermission(funcParam, tabParam);
		}

		return ans;
	}

	/**
	 * TABオプションを判定する。<br>
	 *
	 * 通常は(18, 1)のタブオプションとの論理積を取り、一部の組み合わせは単独で判定する。<br>
	 *
	 * @return true, false
	 */
	 public static boolean hasTabOption(int makeFunc, int launchTab) {

		RJDataStartParam stp   = RJDataControl.getDataControl().getStartParamClass();

		// A pair such as (5, 3) passes only when its own option and option (18, 1) both hold,
		// while (0, -128), (0, 64) and (18, 2) are judged on their own option alone.
		boolean ans   = stp.getTABOption(makeFunc, launchTab) && stp.getTABOption(18, 1);

		if(makeFunc == 0 && launchTab == -128) ans = stp.getTABOption(makeFunc, launchTab);

		if(makeFunc == 0 && launchTab == 64) ans = stp.getTABOption(makeFunc, launchTab);

		if(makeFunc == 18 && launchTab == 2) ans = stp.getTABOption(makeFunc, launchTab);

		return ans;
	}

	/**
	 * タブ書込権限を判定する<br>
	 *
	 * 通常は(18, 1)のタブオプションとの論理積を取り、一部の組み合わせは単独で判定する。<br>
	 *
	 * @return true, false
	 */
	 public static boolean hasWritePermission(int makeFunc, int launchTab) {

		RJDataStartParam stp   = RJDataControl.getDataControl().getStartParamClass();

		// The permission bit is combined with tab option (18, 1), not with a permission bit, and
		// the same three pairs skip that combination.
		boolean ans   = stp.getPermissionTABOption(makeFunc, launchTab) && stp.getTABOption(18, 1);

		if(makeFunc == 0 && launchTab == -128) ans = stp.getPermissionTABOption(makeFunc, launchTab);

		if(makeFunc == 0 && launchTab == 64) ans = stp.getPermissionTABOption(makeFunc, launchTab);

		if(makeFunc == 18 && launchTab == 2) ans = stp.getPermissionTABOption(makeFunc, launchTab);

		return ans;
	}

	/**
	 * PrivatePolicyクラス設定
	 *
	 * @param accessClass PrivatePolicyクラス
	 */
	public void setPrivatePolicyClass(Class accessClass) {
		this.clsPrivatePolicyClass = accessClass;
	}

	/**
	 * PrivatePolicyクラス取得
	 *
	 * @return PrivatePolicyクラス
	 */
	public Class getPrivatePolicyClass() {
		return clsPrivatePolicyClass;
	}

	public boolean isRefonExpire(){
		return false;
	}
}
