package lanvivan.client.com;

import java.awt.event.MouseEvent;
import java.util.Vector;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaTableColumn;
import lanvivan.client.com.abs.RJaTableDataModel;

public abstract class RJcTableModel extends RJaTableDataModel
{
	/**	テーブルビューリストア					*/
	protected RJcTableViewRestorer restorer = null;
	
	/*--------------------------------------------------------------------------
		カラム情報を作成する 
	--------------------------------------------------------------------------*/
	/**
	 * カラム情報を作成する (オーバライド)
	 * 	 
	 * @param		nam 				名前
	 * @param		key 				RJcElementのキー
	 * @param		wid 				幅
	 * @param		typ 				タイプ
	 * @param		flg 				true:表示される / false:表示されない
	 * @param		idx 				位置
	 */
	protected void addRHColumnInfo(	String nam			// 表示する名前
								, 	Object key			// 対応するキー
								, 	int wid				// 幅
								, 	Object typ			// 値型   
								, 	boolean flg			// true:"表示する"
								, 	int idx)			// 作成順
	{
		// Each column gets its own renderer bound to this model, so the renderer can look up the
		// row's "COLOR" value.
		addRHColumnInfo(nam,key,wid,typ,flg,idx
					,new RJcTableCellRenderer(this));
	}

	/**
	 * カラム情報を作成する (オーバライド)
	 * 
	 * @param		nam 				名前
	 * @param		key 				RJcElementのキー
	 * @param		wid 				幅
	 * @param		typ 				タイプ
	 * @param		flg 				true:表示される / false:表示されない
	 * @param		idx 				位置
	 */
	protected void addColumnInfo(	String nam			// 表示する名前
								, 	Object key			// 対応するキー
								, 	int wid				// 幅
								, 	Object typ			// 値型   
								, 	boolean flg			// true:"表示する"
								, 	int idx)			// 作成順
	{
		addColumnInfo(nam,key,wid,typ,flg,idx
					,new RJcTableCellRenderer(this));
	}

	/*--------------------------------------------------------------------------
		アイコンの表示/非表示 
	--------------------------------------------------------------------------*/
	/**
	 * アイコンの表示/非表示
	 * 
	 * @param		nam 				名前
	 * @param		mode 				true:表示する / false:表示しない
	 */
	protected void setVisibleIcon(String nam, boolean mode)
	{
		// An unknown column name does nothing. The cast fails if the column was given a renderer
		// other than RJcTableCellRenderer.
		RJaTableColumn diCol = getTableColumn(nam);
		if (diCol != null)
		{
			RJcTableCellRenderer ptr;
			ptr = (RJcTableCellRenderer) diCol.getCellRenderer();
			ptr.setVisibleIcon(mode);
		}
	}

	/*--------------------------------------------------------------------------
		行を追加
	--------------------------------------------------------------------------*/
	/**
	 * 行を追加 (オーバライド)
	 * 
	 * @param		elem 				RJcElement オブジェクト
	 */
	public void addRow(RJcElement elem)
	{
	}

	/*--------------------------------------------------------------------------
		ソートを許可する
	--------------------------------------------------------------------------*/
	/**
	 * ソートを許可する
	 * 	 
	 * @param		flg true:許可 / false:禁止
	 */
	public void setAllowedSort(boolean flg)
	{
		setHeaderPush(flg);
	}

	/*--------------------------------------------------------------------------
		ソートの許可/禁止を取得する 
	--------------------------------------------------------------------------*/
	/**
	 * ソートの許可/禁止を取得する
	 * 	 
	 * @return	true:許可 / false:禁止
	 */
	public boolean isAllowedSort()
	{
		return isHeaderPush();
	}

	/*--------------------------------------------------------------------------
		テーブルヘッダをマウスでクリックされたときの処理
	--------------------------------------------------------------------------*/
	/**
	 * テーブルヘッダをマウスでクリックされたときの処理 (オーバライド) 
	 * 
	 * @param		evt 				マウスイベント
	 * @param		key 				キー
	 */
	protected void thMouseClicked(MouseEvent evt, Object key)
	{
		// Sorting is on the clicked column only, with order 0. Any earlier multi-key sort is
		// replaced.
		if (isAllowedSort())
		{
			int ord = 0;

			// クリックされたキーでソートする
			Vector vct = new Vector();
			RJaDataModel.SortKey skey = new RJaDataModel.SortKey(key,0);
			vct.add(skey);
			sort(vct,ord);
			refresh();
		}
	}

	/*--------------------------------------------------------------------------
		テーブルビューリストアがあれば、そのリストアがクリアされるまで画面は更新しない 
	--------------------------------------------------------------------------*/
	/**
	 * テーブルビューリストアがあれば、そのリストアがクリアされるまで画面は更新しない 
	 * 
	 * @return	true:リストアがある / false:ない
	 */
	public boolean hasTableViewRestorer()
	{
		return restorer != null;
	}

	/**
	 * テーブルビューをセーブする 
	 * 
	 * @param		panel 				テーブルの管理パネルのインスタンス
	 */
	public void saveView(RJcTablePanel panel)
	{
		// A restorer made by an earlier save is reused, so saving twice before a restore keeps one
		// restorer.
		if (restorer == null)
			restorer = new RJcTableViewRestorer();

		restorer.saveView(panel);
	}

	/**
	 * テーブルビューをリストアする
	 * 
	 * @param		panel 				テーブルの管理パネルのインスタンス
	 */
	public void restoreView(RJcTablePanel panel)
	{
		// The restorer is dropped after one restore. hasTableViewRestorer is then false until the
		// next save.
		if (restorer != null)
		{
			restorer.restoreView(panel);
			restorer = null;
		}
	}

	/*--------------------------------------------------------------------------
		カラムの幅を調節する 
	--------------------------------------------------------------------------*/
	/**
	 * カラムの幅を調節する
	 *
	 * @param		nam 				名前
	 */
 	public void adjustColumnWidth(String nam)
 	{
		// Adds 8 to the widest content as margin. For example, content 120 wide gives a column 128
		// wide.
		setColumnWidth(nam,getMaxWidth(nam) + 8);
	}
}
