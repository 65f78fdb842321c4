package lanvivan.sn2.model.data;

import java.io.Serializable;

/**
 * モデルデータの基底クラス<BR>
 * データモード(差分処理のためのインスタンス属性)を持ち、複製できる。<BR>
 */
public class SJmoModelData_Base implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * データモード<BR>
	 */
	private int iDataMode = 0;

	public int getIDataMode() {
		return iDataMode;
	}

	public void setIDataMode(int iDataMode) {
		this.iDataMode = iDataMode;
	}

	/**
	 * インスタンスを複製する<BR>
	 * ディープクローンが必要な場合は、個別対応する。<BR>
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * データモードを指定して複製する<BR>
	 *
	 * @param byDataMode 複製のデータモード
	 * @return 複製
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
