/*
 * Table model for the volume detail dialog, with one row per LUSE volume of the target LDEV and
 * two columns, CU:LDEV and SVOL, whose cells come from VolumeDetailTableItem. Sort state is kept
 * in OpenLDEVGuardProperties under class-name keys ending in .sortingindex and .sortkind, not in
 * fields. The constructor normalizes those properties. initializeData loads the rows and announces
 * the stored sort. requestSort writes the new state, reorders the rows and fires change and sort
 * events through the inherited paging model.
 */
package lanvivan.client.openldevguard.gui.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TableModelEvent;

import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.utility.ObjectUtilities;

/**
 *
 * Volume詳細用のテーブルモデルです。
 *
 */
class VolumeDetailTableModel extends AbstractPagingTableModel {

	/** 列タイプ：CU:LDEVアドレス */
	public static final int CULDEV = 0x0000;

	/** 列タイプ：SVOL */
	public static final int SVOL = 0x0001;

	/** 列タイプの最大値 */
	public static final int MAX_LENGTH = SVOL + 1;

    /** データコントロール */
    private OpenLDEVGuardDataControlWrapper dataControlWrapper;

    /** ソート対象情報一覧 */
    private List lusevVolumes;

    /** ソートタイプリスト */
    private int[] sorterTypes;
    
    /** カラム名リスト */
    private String[] columnNames;
    
    /** カラムIDリスト */
    private String[] columnIDs;
    
	/**
	 *
	 * テーブルモデルを構築します。
	 *
	 * @param dataControlWrapper データコントロール
	 */
    VolumeDetailTableModel(OpenLDEVGuardDataControlWrapper dataControlWrapper) {
    	
        // Called before any field is set, since it touches only properties; it makes sure the
        // stored sort index and kind are numeric before any getter reads them.
        loadProperties();
    	
        this.dataControlWrapper = dataControlWrapper;

        this.lusevVolumes = new ArrayList();

        sorterTypes = new int[MAX_LENGTH];
        columnIDs = new String[MAX_LENGTH];
        columnNames = new String[MAX_LENGTH];

		// Each column's slot in the three arrays is its constant. A new column needs a new
		// constant, MAX_LENGTH raised past it, and a case in createCellObject.
		sorterTypes[CULDEV] = 2;
		columnIDs[CULDEV] = "culdev";
		columnNames[CULDEV] = dataControlWrapper.getGuidanceString("COMMON/LDKC_CU_LDEV");
		
		sorterTypes[SVOL] = 1;
		columnIDs[SVOL] = "svol";
		columnNames[SVOL] = dataControlWrapper.getGuidanceString("COMMON/SVOL_Open");
    }
    
	public final int getMaxRowCountInPage() {
        return 0;
    }
	
	protected final List getAllRowDataList() {
		return lusevVolumes;
	}
	
	protected final TableDataItem createCellObject(Object rowData, int columnIndex) {
		
		TableDataItem cellItem;

		// Rows must be LDEVWrapper instances, or this cast fails; a column index other than CULDEV
		// or SVOL yields a null cell.
		LDEVWrapper rowLUSEVItem = (LDEVWrapper)rowData;

		switch (columnIndex) {
		case CULDEV:
			cellItem = VolumeDetailTableItem.createCULDEVNumberCellItem(dataControlWrapper, rowLUSEVItem);
			break;
		case SVOL:
			cellItem = VolumeDetailTableItem.createSVolCellItem(dataControlWrapper, rowLUSEVItem);
			break;
		default:
			cellItem = null;
		}
		return cellItem;
	}
	
    protected final TableDataItem[] getRowCellItems(Object rowData) {

        TableDataItem[] cellItems = new TableDataItem[MAX_LENGTH];

        for (int j = 0; j < MAX_LENGTH; j++) {
            cellItems[j] = createCellObject(rowData, j);
        }
        return cellItems;
    }
    
	protected final int getSorterType(int index) {
		return sorterTypes[index];
	}
	
	/**
	 * 現在のソート列のインデックスを取得します。
	 *
	 * @return 現在のソート列のインデックス(ソートしていない場合は-1)
	 */
	public final int getSortingIndex() {
		
		// Read fresh on every call; a missing or non-numeric value yields -1 (unsorted), and -1 is
		// stored back.
		String className = ObjectUtilities.getClassName(this);
		String propertyKey = className + ".sortingindex";
		String sortingIndexString = OpenLDEVGuardProperties.getProperty(propertyKey);
		
		int sortingIndex = -1;
		try {
			sortingIndex = Integer.parseInt(sortingIndexString);
		} catch (NumberFormatException nfe) {
			OpenLDEVGuardProperties.setProperty(propertyKey, String.valueOf(sortingIndex));
		}
		return sortingIndex;
	}

	/**
	 * 現在のソート種別を取得します。
	 *
	 * @param columnIndex
	 *            カラムインデックス
	 * @return 現在のカラムがソート列である場合は、そのソート種別
	 */
	public final int getSortKind(int columnIndex) {

		int sortingIndex = getSortingIndex();

		int sortKind = -1;
		// Only the stored sorting column has a kind. For example, with sortingindex 1 and sortkind
		// 0 stored, column 1 gives 0 and column 0 gives -1.
		if (sortingIndex == columnIndex) {

			String className = ObjectUtilities.getClassName(this);
			String propertyKey = className + ".sortkind";
			String sortKindString = OpenLDEVGuardProperties.getProperty(propertyKey);
			try {
				sortKind = Integer.parseInt(sortKindString);
			} catch (NumberFormatException nfe) {
				OpenLDEVGuardProperties.setProperty(propertyKey, String.valueOf(sortKind));
			}
		}
		return sortKind;

	}
	
	protected final String[] getColumnNames() {
		return columnNames;
	}

	protected final String[] getColumnIDs() {
		return columnIDs;
	}

	private void loadProperties() {
		//==========================
		// ソートインデックスの取得
		//==========================
		String className = ObjectUtilities.getClassName(this);

		String propertyKeySortingIndex = className + ".sortingindex";
		int sortingIndex = -1;
		// When ViewDefine disallows loading view properties, the index is reset to -1 whatever is
		// stored. Otherwise null, empty or non-numeric text also becomes -1. The result is written
		// back in every case.
		if (ViewDefine.isSupportLoadViewProperties()) {
			String sortingIndexString = OpenLDEVGuardProperties.getProperty(propertyKeySortingIndex);
	
			if ((sortingIndexString == null) ||
				(sortingIndexString.equals(""))) {
				sortingIndex = -1;
			} else {
				try {
					sortingIndex = Integer.parseInt(sortingIndexString);
				} catch (NumberFormatException nfe) {
					sortingIndex = -1;
				}
			}
		} else {
			sortingIndex = -1;
		}
		OpenLDEVGuardProperties.setProperty(propertyKeySortingIndex, String.valueOf(sortingIndex));

		//=======================
		// ソート種別の取得
		//=======================
		String propertyKeySortKind = className + ".sortkind";
		// The kind gets the same normalization, but its fallback is 0 rather than -1.
		int sortKind = 0;
		if (ViewDefine.isSupportLoadViewProperties()) {
			String sortKindString = OpenLDEVGuardProperties.getProperty(propertyKeySortKind);
	
			if ((sortKindString == null) ||
				(sortKindString.equals(""))) {
				sortKind = 0;
			} else {
				try {
					sortKind = Integer.parseInt(sortKindString);
				} catch (NumberFormatException nfe) {
					sortKind = 0;
				}
			}
		} else {
			sortKind = 0;
		}
		OpenLDEVGuardProperties.setProperty(propertyKeySortKind, String.valueOf(sortKind));
	}
	
	public final void initializeData(LDEVWrapper targetLDEVWrapper) throws OpenLDEVGuardException {
    	
		if (targetLDEVWrapper != null) {
	        // A null LDEV keeps the current rows, which are empty right after construction.
	        this.lusevVolumes = Arrays.asList(targetLDEVWrapper.getLUSEVolumes());
		}

		updateCellData();
		
		// テーブル全体の変更を通知
		TableModelEvent tableModelEvent = new TableModelEvent(this, TableModelEvent.HEADER_ROW);
		// A HEADER_ROW event tells a JTable that the structure changed, so it may rebuild its
		// columns; this is why the panel applies saved widths only after this call.
		fireTableChanged(tableModelEvent);

		// 初回ソートイベントの発行
		int sortingIndex = getSortingIndex();
		// Passing the index back to getSortKind makes it read the stored kind even when the index
		// is -1, so listeners learn the saved sort state on first display.
		int sortKind = getSortKind(sortingIndex);
		TableSortedEvent tableSortedEvent = new TableSortedEvent(this, sortingIndex, sortKind);
		fireTableSorted(tableSortedEvent);
    }
	
	public final void requestSort(int columnIndex) {

		// The clicked column's current kind is -1 unless it is already the sorting column;
		// getNextSortKind turns that into the kind to apply.
		int currentSortKind = getSortKind(columnIndex);
		int requestingSortKind = getNextSortKind(columnIndex, currentSortKind);
		
		//　ソート設定の更新
		updateSortingFlags(columnIndex, requestingSortKind);

		//　内部データのソートを行う
		updateSortCellData(columnIndex, requestingSortKind);

		// すべての行データが変更されたことを通知
		int maxRowCountInPage = getRowCount();
		TableModelEvent tableModelEvent = new TableModelEvent(this, 0, maxRowCountInPage);
		fireTableChanged(tableModelEvent);

		// ソートイベントの発行
		int sortingIndex = getSortingIndex();
		// The index and kind are re-read from the properties that updateSortingFlags just wrote.
		int sortKind = getSortKind(sortingIndex);
		TableSortedEvent tableSortedEvent = new TableSortedEvent(this, sortingIndex, sortKind);
		fireTableSorted(tableSortedEvent);
	}
	
	/**
	 * このテーブルのソート順を指定します。
	 *
	 * @param columnIndex カラムインデックス
	 * @param sortKind ソート種別
	 */
	private void updateSortingFlags(int columnIndex, int sortKind) {

		String className = ObjectUtilities.getClassName(this);
		String sortingIndexString = String.valueOf(columnIndex);
		String sortKindString = String.valueOf(sortKind);
		String propertyKey = null;
		
		propertyKey = className + ".sortingindex";
		OpenLDEVGuardProperties.setProperty(propertyKey,  sortingIndexString);

		propertyKey = className + ".sortkind";
		OpenLDEVGuardProperties.setProperty(propertyKey, sortKindString);
	}
}
