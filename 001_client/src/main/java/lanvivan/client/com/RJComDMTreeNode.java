/*
 * Tree node that adds a status, an attribute, an icon number and an optional expanded-state icon
 * to DefaultMutableTreeNode. Constructors that omit a value leave it at 0. getOpenIcon falls back
 * to the closed icon when no expanded icon was given.
 */
package lanvivan.client.com;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * ツリーノード共通クラス
 * 状態、属性(下位4ビット 1:変更)、アイコン番号(RJIconTBL)を保持する。
 */
public class RJComDMTreeNode extends DefaultMutableTreeNode {

	// 状態
	public int status = 0;
	// アイコン番号 (0:標準アイコン)
	public int icon = 0;
	// 展開時アイコン番号 (0:iconと同じ)
	protected int iconOpen = 0;
	// 属性
	protected int attr = 0;

	public RJComDMTreeNode(Object userObject) {
		super(userObject);
	}

	public RJComDMTreeNode(Object userObject, int status) {
		super(userObject);
		this.status = status;
	}

	public RJComDMTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}

	public RJComDMTreeNode(Object userObject, boolean allowsChildren, int status, int icon) {
		super(userObject, allowsChildren);
		this.status = status;
		this.icon = icon;
	}

	public RJComDMTreeNode(Object userObject, boolean allowsChildren, int status, int attr, int icon) {
		super(userObject, allowsChildren);
		this.status = status;
		this.attr = attr;
		this.icon = icon;
	}

	public RJComDMTreeNode(Object userObject, boolean allowsChildren, int status, int attr, int icon, int iconOpen) {
		// Delegates to the five-argument constructor, so only iconOpen is set here.
		this(userObject, allowsChildren, status, attr, icon);
		this.iconOpen = iconOpen;
	}

	public void setUserObject(Object userObject, int status, int icon) {
		// Replaces the user object, status and icon together; the attribute and the expanded icon
		// keep their values.
		setUserObject(userObject);
		this.status = status;
		this.icon = icon;
	}

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getOpenIcon() {
		// For example, icon 5 with iconOpen 0 returns 5, and with iconOpen 7 it returns 7.
		return (iconOpen != 0) ? iconOpen : icon;
	}

	public int getAttr() {
		return attr;
	}
	public void setAttr(int attr) {
		this.attr = attr;
	}
}
