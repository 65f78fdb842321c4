/*
 * Abstract table model base class that stores the data supplier passed to its constructor in an
 * untyped field.
 */
package lanvivan.client.lunm;

import lanvivan.client.com.RJcTableModel;

/**
 * LUN管理のテーブルモデル基底クラス
 */
public abstract class RJLunTableModel extends RJcTableModel implements RJLunConstants {

	// データサプライヤ
	protected Object supplier;

	public RJLunTableModel(Object ds) {
		super();
		supplier = ds;
	}
}
