/*
 * Abstract table model for the volume selection lists; each subclass turns a column key into the
 * sort key vector used when a header is clicked.
 */
package lanvivan.client.hpav.pav;

import java.awt.event.MouseEvent;
import java.util.Vector;

import lanvivan.client.hpav.com.RJPavTableModel;

//******************************************************************************
//	パッケージ	:lanvivan.client.hpav.pav
//	クラス名		:RJPavVolumeListModel
//	機能			:ボリューム選択リストの抽象クラス
//******************************************************************************
public abstract class RJPavVolumeListModel extends RJPavTableModel
				implements RJPavDef
{
	// ソート中フラグ
	protected boolean sorting = false;

	public RJPavVolumeListModel(RJPavDataSupplier supplier) {
		super(supplier);
	}

	//-----------------------------------------------------------------------
	//	メソッド名	:defineTable()
	//	機能			:サブクラスにより実現されますが、ここでは実体を持ちません.
	//	引数			:無し
	//	復帰値		:無し
	//-----------------------------------------------------------------------
	protected void defineTable() {}

	// ソート処理
	protected void thMouseClicked(MouseEvent e, Object sortKey) {
		// The flag is true only while sort runs, so isSorting lets listeners recognise changes
		// caused by sorting; refresh runs after the flag is cleared.
		sorting = true;
		sort(getSortKey(sortKey), 0);
		sorting = false;
		refresh();
	}

	public abstract Vector getSortKey(Object sortKey);

	public boolean isSorting() {
		return sorting;
	}
}
