package lanvivan.client.horc;

import java.awt.Color;

import lanvivan.client.com.RJComCellDat;

/**
 * テーブルセルのデータクラス（拡張）<br>
 * 表示データ・状態・属性に加え、数値データ(data)と行に対応するオブジェクト(object)を保持する。
 */
public class RJRCCellDatExt extends RJComCellDat {

	// 数値データ
	private int m_Data = 0;
	// 対応するオブジェクト
	private Object m_Object = null;

	public RJRCCellDatExt(Object data) {
		super(data);
	}

	public RJRCCellDatExt(Object data, int status) {
		super(data, status);
	}

	public RJRCCellDatExt(Object data, int status, int attr) {
		super(data, status, attr);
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

	/**
	 * The cell has no colour of its own: the renderer takes the table's background.
	 */
	public Color getColor() {
		return null;
	}
}
