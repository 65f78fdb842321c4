/*
 * Abstract base for the LUSE table models, adding the LUSE constants and a data supplier field for
 * subclasses to use.
 */
package lanvivan.client.luse;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.luse.data.RJLUSEDataSupplier;

/**
 * LUSEのテーブルモデル基底クラス
 */
public abstract class RJLUSETableModel extends RJcTableModel implements RJLUSEConstants {

	// データサプライヤ
	protected RJLUSEDataSupplier supplier;

	public RJLUSETableModel(Object tableDataModel) {
		super();
	}
}
