/*
 * Feeds a one-column paging table of target LDEVs for a multi-setting operation, holding them in
 * one list with no per-CU cache. requestAddTargetVolume and requestRemoveTargetVolume edit that
 * list, rebuild cell data and fire a header-row change, while getTargets hands out a copy. The
 * sort column and order persist in OpenLDEVGuardProperties under keys built from the class name.
 * loadProperties seeds them at construction, requestSort rewrites them, and getSortingIndex and
 * getSortKind read them back.
 */
package lanvivan.client.openldevguard.gui.main;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;

import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.utility.ObjectUtilities;

class MultiSettingTargetTableModel extends AbstractPagingTableModel
{
	// 列番号の定義
	public static final int CULDEV		= 0;	// culdev#
	public static final int MAX_LENGTH	= 1;	// テーブルの項目数

	// アプリケーション全体のデータ制御インスタンス(WRAPPER経由)
	private OpenLDEVGuardDataControlWrapper mdcwWrapper = null;

	// 表示中の全行データ
	private List mlstRowDataList = null;

	// テーブルのカラム定義
	private int[] marrSorterType = null;			//各カラムのソート種類
	private String[] marrColumnNames = null;			//カラム名
	private String[] marrColumnIDs = null;			//カラムID

	/**
	 * コンストラクタ
	 * @param aWrapper
	 */
	MultiSettingTargetTableModel(OpenLDEVGuardDataControlWrapper aWrapper)
	{
		// プロパティ読み込み
		loadProperties();

		this.mdcwWrapper = aWrapper;
		// The list starts empty and is filled only through requestAddTargetVolume.
		this.mlstRowDataList = new ArrayList();
		this.marrSorterType = new int[MAX_LENGTH];
		this.marrColumnIDs = new String[MAX_LENGTH];
		this.marrColumnNames = new String[MAX_LENGTH];

		// ソート設定
		marrSorterType[CULDEV]		= 2;

		// カラムＩＤ設定
		marrColumnIDs[CULDEV]		= "culdev";

		// カラム名設定＝ＨＥＡＤＥＲ
		marrColumnNames[CULDEV]		= aWrapper.getGuidanceString("COMMON/CU_LDEV");
	}

	/**
	 * 1ページに表示する最大行数を取得します。
	 * @return int 行数
	 * @see AbstractPagingTableModel#getMaxRowCountInPage()
	 */
	public final int getMaxRowCountInPage()
	{
		return 0;
	}

	/**
	 * 全データ量を格納できる構造体を返す
	 * @return List 全データ量を格納できる構造体
	 * @see AbstractPagingTableModel#getAllRowDataList()
	 */
	protected final List getAllRowDataList()
	{
		// Returns the live list, not a copy, so a change made through it changes the shown rows.
		return mlstRowDataList;
	}

	/**
	 * 該当セルのテーブル値を算出して返す
	 * @param aObject
	 * @param column
	 * @return TableDataItem
	 */
	protected final TableDataItem createCellObject(Object aObject, int column)
	{
		LDEVWrapper ldev = (LDEVWrapper)aObject;
		TableDataItem value = null;

		// Only column CULDEV has a case; any other column leaves value null.
		switch(column)
		{
			case CULDEV :
			{
				value = VolumeDetailTableItem.createMultiSettingCULDEVNumberCellItem(mdcwWrapper, ldev);
				break;
			}
		}// switch

		return value;
	}

	/**
	 * 該当行のすべての項目値を取得する
	 * @param aObject
	 * @return TableDataItem[]
	 */
	protected final TableDataItem[] getRowCellItems(Object aObject)
	{
		TableDataItem[] valueList = new TableDataItem[MAX_LENGTH];

		for(int i = 0; i < MAX_LENGTH; i++)
		{
			valueList[i] = createCellObject(aObject, i);
		}// for i

		return valueList;
	}

	/**
	 * 各項目の予めセットしたソートタイプを取得するメソッド
	 * @param column
	 * @return int
	 */
	protected final int getSorterType(int column)
	{
		// Indexed by column, so any column other than 0 throws ArrayIndexOutOfBoundsException.
		return marrSorterType[column];
	}

	/**
	 * ソートインデックスを返す
	 *	@return int インデックス
	 */
	public final int getSortingIndex()
	{
		String classname = ObjectUtilities.getClassName(this);
		// ソートインデックスのキーを作成
		String key = classname + ".sortingindex";
		String value = OpenLDEVGuardProperties.getProperty(key);
		// A missing key yields null, which parseInt rejects like a malformed value, so both cases
		// store -1 and return -1.
		int index = -1;
		try
		{
			// ソート対象カラムを見つける
			index = Integer.parseInt(value);
		}
		catch (NumberFormatException ex)
		{
			// 保存していない場合はインデックスにデフォルト値を設定する
			OpenLDEVGuardProperties.setProperty(key, String.valueOf(index));
		}
		return index;
	}

	/**
	 * ソート種類を返す
	 *	@param aIndex インデックス
	 *	@return int ソート種類(ソート対象外のカラムは-1)
	 */
	public final int getSortKind(int aIndex)
	{
		// ソートインデックスを取得する
		int sortingIndex = getSortingIndex();

		int sortKind = -1;
		// The stored kind is returned only for the stored column; e.g. with sortingindex -1,
		// getSortKind(0) returns -1.
		if (sortingIndex == aIndex)
		{
			String classname = ObjectUtilities.getClassName(this);
			// ソート順序のキーを作成
			String key = classname + ".sortkind";
			String value = OpenLDEVGuardProperties.getProperty(key);
			try
			{
				// ソート順序を見つける
				sortKind = Integer.parseInt(value);
			}
			catch (NumberFormatException ex)
			{
				// 保存していない場合は順序にデフォルト値を設定する
				OpenLDEVGuardProperties.setProperty(key, String.valueOf(sortKind));
			}
		}

		return sortKind;
	}

	/**
	 * カラム名を取得する
	 * @return カラム名の文字列配列
	 */
	protected final String[] getColumnNames()
	{
		return marrColumnNames;
	}

	/**
	 * カラムのIDを取得する
	 * @return String[] カラムIDの配列
	 */
	protected final String[] getColumnIDs()
	{
		return marrColumnIDs;
	}

	/**
	 * プロパティを読み込む
	 */
	private void loadProperties()
	{
		// Runs from the constructor before any field is assigned, so it may rely only on the class
		// name and the shared properties.
		String classname = ObjectUtilities.getClassName(this);

		// ソートインデックスのキーを作成
		String indexKey = classname + ".sortingindex";
		// 前回保存時のソートインデックスを取得します
		// デフォルトのインデックスを設定する
		int index = -1;
		// The defaults here are index -1 and kind 0, so with no saved index no column counts as
		// sorted. When loading saved view properties is not supported, these defaults overwrite
		// any stored values.
		if(ViewDefine.isSupportLoadViewProperties())
		{
			String value = OpenLDEVGuardProperties.getProperty(indexKey);
			if(value != null && !value.equals(""))
			{
				try
				{
					index = Integer.parseInt(value);
				}
				catch (NumberFormatException ex)
				{
					index = -1;
				}
			}
		}
		// Writing the value back ensures the key exists for later reads by getSortingIndex.
		OpenLDEVGuardProperties.setProperty(indexKey, String.valueOf(index));
		// ソートインデックスに対応するソート順序を取得します
		// ソート順序のキーを作成
		String kindKey = classname + ".sortkind";

		// 既定値
		int kindValue = 0;
		if(ViewDefine.isSupportLoadViewProperties())
		{
			String value = OpenLDEVGuardProperties.getProperty(kindKey);
			if(value != null && !value.equals(""))
			{
				try
				{
					kindValue = Integer.parseInt(value);
				}
				catch (NumberFormatException ex)
				{
					// 保存値が不正な場合は既定値を設定する
					kindValue = 0;
				}
			}
		}
		OpenLDEVGuardProperties.setProperty(kindKey, String.valueOf(kindValue));
	}

	/**
	 * ソート設定を更新する
	 *
	 * @param index ソート対象カラムのインデックス
	 * @param kind ソート順序
	 */
	private void updateSortingFlags(int index, int kind)
	{
		// ソートインデックスのキーを作成
		String classname = ObjectUtilities.getClassName(this);
		String newIndex = String.valueOf(index);
		String newKind = String.valueOf(kind);

		// ソートインデックスを設定します
		String indexKey = classname + ".sortingindex";
		// Both keys are written together so getSortKind, which reads the kind only when the index
		// matches, sees the new pair.
		OpenLDEVGuardProperties.setProperty(indexKey, newIndex);
		// ソート順序を設定します
		String kindKey = classname + ".sortkind";
		OpenLDEVGuardProperties.setProperty(kindKey, newKind);
	}

	/**
	 * 表示データを更新する
	 */
	public final void initializeData() throws OpenLDEVGuardException
	{
		// Only rebuilds cells and fires a header-row change; unlike the candidate table, it fires
		// no sorted event.
		updateCellData();

		// データを更新結果として表を再設定する
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	/**
	 * 各カラムの全ソートをする
	 * @param column
	 */
	public final void requestSort(int column)
	{
		//次回カーソルを選択したときのソートの種類を決めるメソッド呼び出し
		int sortKind = getNextSortKind(column, getSortKind(column));
		// The new order is persisted before sorting, and the sorted event below re-reads it, so
		// the fired kind matches what was stored.
		updateSortingFlags(column, sortKind);		// カラムのソートを設定
		updateSortCellData(column, sortKind);	// 指定カラムをソートする

		final int endIndex = getRowCount();
		final int beginIndex = 0;
		final int type = TableModelEvent.UPDATE;
		// The update covers rows 0 to getRowCount() across all columns.
		fireTableChanged(new TableModelEvent(this, beginIndex, endIndex, TableModelEvent.ALL_COLUMNS, type));

		// 再描画
		int sortingIndex = getSortingIndex();
		int sortKindNew = getSortKind(sortingIndex);
		// ソートを行い、データを更新結果とする表を再設定します
		fireTableSorted(new TableSortedEvent(this, sortingIndex, sortKindNew));
	}

	/**
	 * 指定のLDEVを追加する。
	 *
	 * @param aData 追加するLDEV配列
	 */
	public final void requestAddTargetVolume(LDEVWrapper[] aData) throws OpenLDEVGuardException
	{
		// A null array returns at once and fires no event.
		if(aData == null)
		{
			return;
		}

		for (int i = 0; i < aData.length; i++)
		{
			LDEVWrapper aTarget = aData[i];
			// Appends without checking for duplicates, so an LDEV added twice shows in two rows.
			mlstRowDataList.add(aTarget);
		}

		updateCellData();
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	/**
	 * 指定のLDEVを削除する。
	 *
	 * @param aData 削除対象のLDEV行を示す配列
	 * @return 削除をおこなったLDEVオブジェクト配列
	 */
	public final LDEVWrapper[] requestRemoveTargetVolume(int[] aData) throws OpenLDEVGuardException
	{
		LDEVWrapper[] removedData = new LDEVWrapper[0];
		// Empty input returns an empty array and fires no event.
		if(aData.length > 0)
		{
			List removedDataList = new ArrayList();
			for(int i = 0; i < aData.length; i++)
			{
				// Each selected row index is turned into its LDEV through the CULDEV cell's
				// referenced object.
				TableDataItem item = (TableDataItem)getValueAt(aData[i], CULDEV);
				LDEVWrapper aTarget = (LDEVWrapper)item.getReferencedObject();
				// Removes by object, not by index, taking out only the first element equal to
				// aTarget.
				mlstRowDataList.remove(aTarget);
				removedDataList.add(aTarget);
			}

			updateCellData();
			fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
			removedData = (LDEVWrapper[])removedDataList.toArray(removedData);
		}
		return removedData;
	}

	/**
	 * ターゲットボリュームのリストを返す。
	 *
	 * @return ターゲットLDEVのリストのコピー
	 */
	public List getTargets()
	{
		// Returns a copy, so callers can change the returned list without altering the table's
		// rows.
		return new ArrayList(mlstRowDataList);
	}
}// MultiSettingTargetTableModel
