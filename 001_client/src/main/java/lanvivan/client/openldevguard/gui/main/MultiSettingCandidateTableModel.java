/*
 * Feeds a one-column paging table of candidate LDEVs for a multi-setting Extent command.
 * initializeData filters the LDEVs of a CU through isProcessTarget once for each CU and caches the
 * result in mmapCandidateVolumes. It then shows that same list object, so later removals and
 * additions through the request methods also edit the cache. The sort column and order persist in
 * OpenLDEVGuardProperties under keys built from the class name. loadProperties seeds them at
 * construction, requestSort rewrites them through updateSortingFlags, and getSortingIndex and
 * getSortKind read them back before each sorted event.
 */
package lanvivan.client.openldevguard.gui.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TableModelEvent;

import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.dctl.RJODGDCuLdev;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.utility.ObjectUtilities;

class MultiSettingCandidateTableModel extends AbstractPagingTableModel
{
	// 列番号の定義
	public static final int CULDEV		= 0;	// culdev#
	public static final int MAX_LENGTH	= 1;	// テーブルの項目数

	// アプリケーション全体のデータ制御インスタンス(WRAPPER経由)
	private OpenLDEVGuardDataControlWrapper mdcwWrapper = null;

	// 表示中の全行データ
	private List mlstRowDataList = null;
	// CUごとに抽出済みの候補LDEVリスト
	private Map mmapCandidateVolumes = null;

	// テーブルのカラム定義
	private int[] marrSorterType = null;			//各カラムのソート種類
	private String[] marrColumnNames = null;			//カラム名
	private String[] marrColumnIDs = null;			//カラムID

	/**
	 * コンストラクタ
	 * @param aWrapper
	 */
	MultiSettingCandidateTableModel(OpenLDEVGuardDataControlWrapper aWrapper)
	{
		// プロパティ読み込み
		loadProperties();

		this.mdcwWrapper = aWrapper;
		// The row list starts empty, so the table shows no rows until initializeData runs with a
		// non-null source LDEV.
		this.mlstRowDataList = new ArrayList();
		// Keyed by CUWrapper; each value is the filtered candidate list built for that CU, and it
		// is the same List object held in mlstRowDataList while that CU is shown.
		this.mmapCandidateVolumes = new HashMap();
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
		// Returns the live list, not a copy, so a change made through it also changes the shown
		// rows and the CU cache.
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
		// Indexed by column, so only column 0 (CULDEV) is in range; any other column throws
		// ArrayIndexOutOfBoundsException.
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
		int index = -1;
		// A missing key gives a null value, which Integer.parseInt rejects with
		// NumberFormatException just as it rejects a malformed one. Both cases therefore store -1
		// and return -1.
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
		// The stored order applies only to the stored sort column; e.g. with sortingindex 0 and
		// sortkind 1, getSortKind(0) returns 1 and getSortKind(1) returns -1.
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
		int index = 0;
		// When loading saved view properties is not supported, the defaults (index 0, kind 1) are
		// written over whatever was stored. An empty or non-numeric saved value also falls back to
		// them.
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
					index = 0;
				}
			}
		}
		// Writing the value back ensures the key exists, so getSortingIndex later parses a number
		// instead of taking its -1 fallback.
		OpenLDEVGuardProperties.setProperty(indexKey, String.valueOf(index));
		// ソートインデックスに対応するソート順序を取得します
		// ソート順序のキーを作成
		String kindKey = classname + ".sortkind";

		// 既定値
		int kindValue = 1;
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
					kindValue = 1;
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
		// Both keys are written together because getSortKind reads the kind only when the stored
		// index matches the column asked for.
		OpenLDEVGuardProperties.setProperty(indexKey, newIndex);
		// ソート順序を設定します
		String kindKey = classname + ".sortkind";
		OpenLDEVGuardProperties.setProperty(kindKey, newKind);
	}

	/**
	 *	コマンドに応じて、対象LDEVが処理可能か確認する
	 *
	 * @param aCommand コマンド
	 * @param aSource ソースLDEV
	 * @param aTarget 対象LDEV
	 * @return 処理可能な場合は<code>true</code>
	 */
	private boolean isProcessTarget(String aCommand, LDEVWrapper aSource, LDEVWrapper aTarget)
	{
		// Any command string other than the three below leaves isProcess false, so such a command
		// yields no candidates at all.
		boolean isProcess = false;

		// コマンドが"Extent Copy"である場合
		if(aCommand.equals("ExtentCopy"))
		{
			isProcess = aTarget.canCopyExtentAt(aSource);
		}
		// コマンドが"Extent Default"である場合
		else if(aCommand.equals("ExtentDefault"))
		{
			isProcess = aTarget.canDefaultExtent();
		}
		// コマンドが"Extent All Release"である場合
		else if(aCommand.equals("ExtentAllRelease"))
		{
			isProcess = aTarget.canAllDeleteExtent();
		}

		return isProcess;
	}

	/**
	 * 毎回表示データを新規作成するわけではなく、既に一覧から抽出したデータを再利用する
	 * @param aSourceLDEV コマンドボタンを押下時に選択していたソースLDEV
	 * @param aSelectedCU 選択中のMountedCU
	 * @param aCommand コマンド
	 */
	public final void initializeData(LDEVWrapper aSourceLDEV, CUWrapper aSelectedCU, String aCommand) throws OpenLDEVGuardException
	{
		// The row list is replaced first, so a null source LDEV leaves the table empty while the
		// cache stays as it was.
		mlstRowDataList = new ArrayList();

		// The cache is keyed only by CU, so once a CU's list is built it is reused on later calls
		// even when aSourceLDEV or aCommand differ.
		if(aSourceLDEV != null)
		{
			// まだデータ化していないCUの場合
			if(!mmapCandidateVolumes.containsKey(aSelectedCU))
			{
				// 指定のMountedCUに属する一覧のデータを準備する
				LDEVWrapper[] candidate = mdcwWrapper.getAllLDEVs(aSelectedCU);
				List filterdCandidate = new ArrayList();

				for (int i = 0; i < candidate.length; i++)
				{
					// 候補LDEVを取得する
					LDEVWrapper aTarget = candidate[i];

					// 対象LDEVを抽出する場合(条件判断)
					if(isProcessTarget(aCommand, aSourceLDEV, aTarget))
					{
						// 対象LDEVデータの場合追加する
						filterdCandidate.add(aTarget);
					}
				}

				// The same list object goes into both the view and the cache, so later edits to
				// mlstRowDataList persist for this CU.
				mlstRowDataList = new ArrayList(filterdCandidate);
				mmapCandidateVolumes.put(aSelectedCU, mlstRowDataList);
			}
			else
			{
				mlstRowDataList = (List)mmapCandidateVolumes.get(aSelectedCU);
			}
		}

		// Cell data must be rebuilt from the new row list before listeners are told the table
		// changed.
		updateCellData();

		// データを更新結果として表を再設定する
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));

		// 再描画
		int sortingIndex = getSortingIndex();
		// Re-reads the persisted sort column and order so the new rows are sorted as before; e.g.
		// index 0 with kind 1 fires TableSortedEvent(this, 0, 1).
		int sortKind = getSortKind(sortingIndex);
		// ソートを行い、データを更新結果とする表を再設定します
		fireTableSorted(new TableSortedEvent(this, sortingIndex, sortKind));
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
	public final void requestAddCandidateVolume(LDEVWrapper[] aData) throws OpenLDEVGuardException
	{
		// A null array returns at once and fires no event.
		if(aData == null)
		{
			return;
		}

		// 追加対象のCUを保持する
		Set allCus = mmapCandidateVolumes.keySet();
		Set targetCus = new HashSet();

		for (int i = 0; i < aData.length; i++)
		{
			LDEVWrapper aTarget = aData[i];

			// 追加するデータのCU番号
			int targetCuNumber = aTarget.getCUNumber();

			// This is a linear scan over the cached CUs. The LDEV joins the first CU whose number
			// matches, and an LDEV whose CU has no cached list is dropped. Duplicates are not
			// checked, and adding to the list of the shown CU also changes the current rows.
			for (Iterator iter = allCus.iterator(); iter.hasNext();)
			{
				// イテレータとしてCUを獲得する
				CUWrapper aCU = (CUWrapper)iter.next();
				if(aCU.getCUNumber() == targetCuNumber)
				{
					((List)mmapCandidateVolumes.get(aCU)).add(aTarget);
					targetCus.add(aCU);
					break;
				}
			}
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
	public final LDEVWrapper[] requestRemoveCandidateVolume(int[] aData) throws OpenLDEVGuardException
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
				// Removes by object, not by index, from the current list, which is also the cached
				// list for the shown CU.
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
	 * 指定のLDEVを削除する。
	 *
	 * @param aData 削除対象のRJODGDCuLdevの集合
	 * @param hostVolumeMap CU番号からCUWrapperへのマップ
	 * @param aCurrentSelectLDev 作業実行時に使用していたLDEV
	 * @param aCommand 作業実行時に使用していたコマンド
	 * @return 削除したLDEV配列
	 */
	public final LDEVWrapper[] requestRemoveCandidateVolume(Collection aData,
												 Map hostVolumeMap,
												 LDEVWrapper aCurrentSelectLDev,
												 String aCommand) throws OpenLDEVGuardException
	{
		// RJODGDCuLdevとLDEVWrapperを突き合わせるComparator
		final Comparator ldevComparator = new Comparator()
		{
			// Only an (LDEVWrapper, RJODGDCuLdev) pair in that order is accepted.
			// Collections.binarySearch passes the list element first and the searched key second,
			// which matches this order.
			public int compare(Object arg0, Object arg1)
			{
				if((arg0 instanceof LDEVWrapper) &&
				   (arg1 instanceof RJODGDCuLdev))
				{
					return _compare((LDEVWrapper)arg0, (RJODGDCuLdev)arg1);
				}
				else
				{
					throw new ClassCastException();
				}
			}

			public int _compare(LDEVWrapper arg0, RJODGDCuLdev arg1)
			{
				final int targetLDEV = arg0.getLDEVNumber();
				final int mtLdev = arg1.ldev;
				// Orders by LDEV number alone; e.g. LDEV 5 against ldev 9 gives -1, and equal
				// numbers give 0.
				return targetLDEV > mtLdev ? 1 : (targetLDEV < mtLdev ? -1 : 0);
			}
		};

		List removeDataList = new ArrayList();
		// Starts at -1, so the first entry loads its CU. A CU is reloaded only when it differs
		// from the previous entry's, so e.g. (cu 1, ldev 5), (cu 1, ldev 9), (cu 2, ldev 3) call
		// initializeData twice.
		int lastCuNumber = -1;

		// 削除対象のLDEVデータを削除する
		for(Iterator it = aData.iterator(); it.hasNext();)
		{
			RJODGDCuLdev aTarget = (RJODGDCuLdev)it.next();
			// 削除データのCU番号
			int targetCuNumber = aTarget.cu;

			// すでに確認途中のデータと同じCUの場合はデータの作成をすっ飛ばす
			if(targetCuNumber != lastCuNumber)
			{
				// マップから対象データを取得する
				CUWrapper aSelectedCU = (CUWrapper)hostVolumeMap.get(new Integer(targetCuNumber));

				// アクセス不能CUの場合は何もしないで次へ
				if(aSelectedCU == null)
				{
					// An unmapped CU is skipped and lastCuNumber is left unchanged, so each
					// following entry of that CU is looked up again and skipped too.
					continue;
				}

				// Each load fires initializeData's table events and points mlstRowDataList at the
				// cached list of that CU.
				initializeData(aCurrentSelectLDev, aSelectedCU, aCommand);
				lastCuNumber = targetCuNumber;
			}

			// binarySearch needs mlstRowDataList in ascending LDEV-number order, otherwise its
			// result is undefined. A miss gives a negative index and the entry is ignored.
			int index = Collections.binarySearch(mlstRowDataList, aTarget, ldevComparator);
			if(index >= 0)
			{
				removeDataList.add(mlstRowDataList.get(index));
				// Removing by position from mlstRowDataList also removes the LDEV from the CU's
				// cached list.
				mlstRowDataList.remove(index);
			}
		}

		// データを再設定する
		initializeData(null, null, aCommand);

		// 削除したデータを返す
		return (LDEVWrapper[])removeDataList.toArray(new LDEVWrapper[0]);
	}
}// MultiSettingCandidateTableModel
