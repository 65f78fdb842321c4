/*
 * Adds an int value, starting at 0, and an object, starting as null, to the common tree node;
 * callers store and read them only through the plain accessors below.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJComDMTreeNode;

/**
 * ツリーノード（拡張）<br>
 * 状態・属性・アイコンに加え、数値データ(data)とノードに対応するオブジェクト(object)を保持する。
 */
public class RJRCTreeNode extends RJComDMTreeNode {

	// 数値データ
	private int m_Data = 0;
	// 対応するオブジェクト
	private Object m_Object = null;

	public RJRCTreeNode() {
		// Creates the node with no user object, so only the setters give it content.
		super(null);
	}

	public RJRCTreeNode(Object userObject) {
		super(userObject);
	}

	public RJRCTreeNode(Object userObject, int status) {
		super(userObject, status);
	}

	public int getData() {
		return m_Data;
	}
	public void setData(int data) {
		m_Data = data;
	}

	public Object getObject() {
		return m_Object;
	}
	public void setObject(Object obj) {
		m_Object = obj;
	}
}
