/*
 * Backs a paged Swing table that shows either the LDEVs of one CU or the extent areas of one LDEV,
 * with mstrViewType choosing which column set, cell factory and sort keys apply. Callers fill it
 * through one of the two initializeData overloads, which swap in the row list, recount attributes,
 * rebuild cells and fire header and sort events. The request methods then act on selected view
 * rows: each row is resolved to its wrapper through the column 0 cell, the wrapper's guarded
 * operation is called, and the affected LDEVs are returned. Sort column and direction persist in
 * OpenLDEVGuardProperties under keys prefixed by the class name, and the LDEV columns shift past
 * the VMA column when the data control reports no VMA support.
 */
package lanvivan.client.openldevguard.gui.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TableModelEvent;

import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.utility.ObjectUtilities;

class LDEVAndExtentTableModel extends AbstractPagingTableModel
{
	/**
	 * Row cap per page, handed to the paging base class through getMaxRowCountInPage.
	 */
	private static final int MAXCOUNT_INPAGE = 8192;
	
	/**
	 * Empty view: no rows, no column names or IDs, sort index -1; every view-dependent method
	 * falls through to its default branch while this is set.
	 */
	public static final String VIEWTYPE_EMPTY = "";
	public static final String VIEWTYPE_LDEV = "ldev";
	public static final String VIEWTYPE_EXTENT = "extent";
	
	/**
	 * Positions of the LDEV columns in the full layout, VMA column included; view column indices
	 * are mapped onto these through convertToLdevColumnIndex before use.
	 */
	public static final int LDEVTYPE_LDEV = 0;
	public static final int LDEVTYPE_ATTRIBUTE = 1;
	public static final int LDEVTYPE_TYPE = 2;
	public static final int LDEVTYPE_CAPACITY = 3;
	public static final int LDEVTYPE_VMA = 4;
	public static final int LDEVTYPE_SVOL = 5;
	public static final int LDEVTYPE_RESERVED = 6;
	public static final int LDEVTYPE_RETENTION = 7;
	public static final int LDEVTYPE_PATHS = 8;
	public static final int LDEVTYPE_MODE = 9;
	/**
	 * Count of LDEV columns in the full layout; sizes the three LDEV column arrays and the cell
	 * array of an LDEV row.
	 */
	public static final int LDEVTYPE_MAX_LENGTH = 10;
	
	/**
	 * Extent column positions; the extent view uses them directly as view indices, with no
	 * mapping.
	 */
	public static final int EXTENTTYPE_EXTENTID = 0;
	public static final int EXTENTTYPE_ATTRIBUTE = 1;
	public static final int EXTENTTYPE_LBA = 2;
	public static final int EXTENTTYPE_CAPACITY = 3;
	public static final int EXTENTTYPE_RETENTION = 4;
	public static final int EXTENTTYPE_STATUS = 5;
	public static final int EXTENTTYPE_PROGRESS = 6;
	public static final int EXTENTTYPE_MAX_LENGTH = 7;

	/**
	 * Data control wrapper that supplies localized captions, the LDEVs of a CU, message objects
	 * and the VMA support flag, and is passed to every cell factory.
	 */
	private OpenLDEVGuardDataControlWrapper mdcwWrapper;
	/**
	 * Row objects of the current view: LDEVWrapper in the LDEV view, ExtentAreaWrapper in the
	 * extent view, and empty in the empty view. It is replaced, not edited, by initializeData.
	 */
	private List mlstRowDataList;
	/**
	 * Holds one of the three VIEWTYPE constants and is compared with equals, so it must stay
	 * non-null after construction.
	 */
	private String mstrViewType;
	/**
	 * Per-column sorter type values returned by getSorterType, indexed by full-layout position.
	 */
	private int[] marrLDEVSorterType;
	private int[] marrExtentSorterType;
	private String[] marrLDEVColumnNames;
	private String[] marrLDEVColumnIDs;
	private String[] marrExtentColumnNames;
	private String[] marrExtentColumnIDs;
	/**
	 * Attribute tallies written only by countAttributes and read by the getAttributeCount methods.
	 */
	private volatile int miProtectCount;
	private volatile int miReadOnlyCount;
	private volatile int miReadWriteCount;
	/**
	 * VMA group: LDEVs with a VMA area but no extent area, split by attribute.
	 */
	private volatile int miVMAProtectCount;
	private volatile int miVMAReadOnlyCount;
	private volatile int miVMAReadWriteCount;
	/**
	 * Extent group: LDEVs holding an extent area, split by attribute.
	 */
	private volatile int miExtentProtectCount;
	private volatile int miExtentReadOnlyCount;
	private volatile int miExtentReadWriteCount;

	/**
	 * Loads the sort properties first, then fills the column tables in full-layout order. The view
	 * starts empty, so callers must follow with initializeData before any rows or columns appear.
	 */
	LDEVAndExtentTableModel(OpenLDEVGuardDataControlWrapper dcwWrapper)
	{
		// セットアップ
		loadProperties();
		
		// データ管理用モデルの参照を保持
		mdcwWrapper = dcwWrapper;
		
		// データ管理用ベクタを初期化
		mlstRowDataList = new ArrayList();
		// While the view is empty, column names, IDs and cells all come back as empty arrays.
		mstrViewType = VIEWTYPE_EMPTY;
		
		// テーブル(LDEVType)のカラム状態を定義
		marrLDEVSorterType = new int[LDEVTYPE_MAX_LENGTH];
		marrLDEVColumnIDs = new String[LDEVTYPE_MAX_LENGTH];
		marrLDEVColumnNames = new String[LDEVTYPE_MAX_LENGTH];
		
		// テーブル(LDEVType)に表示するカラムを指定して初期化
		marrLDEVSorterType[LDEVTYPE_LDEV] = 2;
		// The first column's ID reuses the view type string.
		marrLDEVColumnIDs[LDEVTYPE_LDEV] = VIEWTYPE_LDEV;
		marrLDEVColumnNames[LDEVTYPE_LDEV] = dcwWrapper.getGuidanceString(
				"COMMON/LDEV");
		
		marrLDEVSorterType[LDEVTYPE_ATTRIBUTE] = 1;
		marrLDEVColumnIDs[LDEVTYPE_ATTRIBUTE] = "attribute";
		marrLDEVColumnNames[LDEVTYPE_ATTRIBUTE] = dcwWrapper.getGuidanceString(
				"COMMON/Attribute");

		marrLDEVSorterType[LDEVTYPE_TYPE] = 2;
		marrLDEVColumnIDs[LDEVTYPE_TYPE] = "type";
		marrLDEVColumnNames[LDEVTYPE_TYPE] = dcwWrapper.getGuidanceString(
				"COMMON/Emulation");

		marrLDEVSorterType[LDEVTYPE_CAPACITY] = 2;
		marrLDEVColumnIDs[LDEVTYPE_CAPACITY] = "capacity";
		marrLDEVColumnNames[LDEVTYPE_CAPACITY] = dcwWrapper.getGuidanceString(
				"COMMON/Capacity_Caption");
		
		marrLDEVSorterType[LDEVTYPE_VMA] = 2;
		marrLDEVColumnIDs[LDEVTYPE_VMA] = "vmasize";
		marrLDEVColumnNames[LDEVTYPE_VMA] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_VMASIZE");
		
		marrLDEVSorterType[LDEVTYPE_SVOL] = 1;
		marrLDEVColumnIDs[LDEVTYPE_SVOL] = "svol";
		marrLDEVColumnNames[LDEVTYPE_SVOL] = dcwWrapper.getGuidanceString(
				"COMMON/SVOL_Open");

		marrLDEVSorterType[LDEVTYPE_RESERVED] = 1;
		marrLDEVColumnIDs[LDEVTYPE_RESERVED] = "reserved";
		marrLDEVColumnNames[LDEVTYPE_RESERVED] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_RESERVED");

		marrLDEVSorterType[LDEVTYPE_RETENTION] = 2;
		marrLDEVColumnIDs[LDEVTYPE_RETENTION] = "term";
		marrLDEVColumnNames[LDEVTYPE_RETENTION] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_RETENTIONTERM");
		
		marrLDEVSorterType[LDEVTYPE_PATHS] = 2;
		marrLDEVColumnIDs[LDEVTYPE_PATHS] = "paths";
		marrLDEVColumnNames[LDEVTYPE_PATHS] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_PATHS");

		marrLDEVSorterType[LDEVTYPE_MODE] = 1;
		marrLDEVColumnIDs[LDEVTYPE_MODE] = "mode";
		marrLDEVColumnNames[LDEVTYPE_MODE] = dcwWrapper.getGuidanceString(
				"COMMON/Mode");
		
		// テーブル(ExtentType)のカラム状態を定義
		marrExtentSorterType = new int[EXTENTTYPE_MAX_LENGTH];
		marrExtentColumnIDs = new String[EXTENTTYPE_MAX_LENGTH];
		marrExtentColumnNames = new String[EXTENTTYPE_MAX_LENGTH];
		
		// テーブルに表示するカラムを指定して初期化
		marrExtentSorterType[EXTENTTYPE_EXTENTID] = 2;
		marrExtentColumnIDs[EXTENTTYPE_EXTENTID] = VIEWTYPE_EXTENT;
		marrExtentColumnNames[EXTENTTYPE_EXTENTID] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_EXTENTID");

		marrExtentSorterType[EXTENTTYPE_ATTRIBUTE] = 1;
		marrExtentColumnIDs[EXTENTTYPE_ATTRIBUTE] = "attribute";
		marrExtentColumnNames[EXTENTTYPE_ATTRIBUTE] = dcwWrapper.getGuidanceString(
				"COMMON/Attribute");

		marrExtentSorterType[EXTENTTYPE_LBA] = 2;
		marrExtentColumnIDs[EXTENTTYPE_LBA] = "lba";
		marrExtentColumnNames[EXTENTTYPE_LBA] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_LBA");
		
		marrExtentSorterType[EXTENTTYPE_CAPACITY] = 2;
		marrExtentColumnIDs[EXTENTTYPE_CAPACITY] = "capacity";
		marrExtentColumnNames[EXTENTTYPE_CAPACITY] = dcwWrapper.getGuidanceString(
				"COMMON/Capacity_Caption");

		marrExtentSorterType[EXTENTTYPE_RETENTION] = 2;
		marrExtentColumnIDs[EXTENTTYPE_RETENTION] = "term";
		marrExtentColumnNames[EXTENTTYPE_RETENTION] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_RETENTIONTERM");
		
		marrExtentSorterType[EXTENTTYPE_STATUS] = 1;
		marrExtentColumnIDs[EXTENTTYPE_STATUS] = "status";
		marrExtentColumnNames[EXTENTTYPE_STATUS] = dcwWrapper.getGuidanceString(
				"COMMON/Status");
		
		marrExtentSorterType[EXTENTTYPE_PROGRESS] = 2;
		marrExtentColumnIDs[EXTENTTYPE_PROGRESS] = "progress";
		marrExtentColumnNames[EXTENTTYPE_PROGRESS] = dcwWrapper.getGuidanceString(
				"LDEV Guard/STRING_TAH_PROGRESS");

		miProtectCount = 0;
		miReadOnlyCount = 0;
		miReadWriteCount = 0;
		miVMAProtectCount = 0;
		miVMAReadOnlyCount = 0;
		miVMAReadWriteCount = 0;
	}

	//--PagingTableModelインターフェース実装-----------------------------------
	public final int getMaxRowCountInPage()
	{
		return MAXCOUNT_INPAGE;
	}
	//--------------------------------------------------------------------------

	//--PagingTableModelインターフェース実装-----------------------------------
	protected final List getAllRowDataList()
	{
		// Returns the live list, not a copy, so the paging base class always sees whatever list
		// initializeData installed last.
		return mlstRowDataList;
	}
	//--------------------------------------------------------------------------

	//--OpenLDEVGuardTableModelインターフェース実装-----------------------------------
	protected final TableDataItem createCellObject(Object objRowData, int iColumnIndex)
	{
		// Builds one cell for a view column. LDEV indices are first mapped to full-layout
		// positions, extent indices are used as they are, and the empty view yields null.
		TableDataItem objCellObject = null;
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			objCellObject = createLDEVTypeCellObject((LDEVWrapper)objRowData, convertToLdevColumnIndex(iColumnIndex));
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			objCellObject = createExtentTypeCellObject((ExtentAreaWrapper)objRowData, iColumnIndex);
		}
		return objCellObject;
	}
	
	protected final TableDataItem[] getRowCellItems(Object objRowData)
	{
		// Fills one row by calling createCellObject for each index. The array length is the full
		// column count of the view, or zero in the empty view.
		TableDataItem[] arrCellItem = null;
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			arrCellItem = new TableDataItem[LDEVTYPE_MAX_LENGTH];
			for (int iIndex = 0; iIndex < arrCellItem.length; iIndex++)
			{
				arrCellItem[iIndex] = createCellObject(objRowData, iIndex);
			}
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			arrCellItem = new TableDataItem[EXTENTTYPE_MAX_LENGTH];
			for (int iIndex = 0; iIndex < arrCellItem.length; iIndex++)
			{
				arrCellItem[iIndex] = createCellObject(objRowData, iIndex);
			}
		}
		else
		{
			arrCellItem = new TableDataItem[0];
		}
		return arrCellItem;
	}

	protected final int getSorterType(int iColumnIndex)
	{
		// Sorter type 2 is what the empty view reports for any column.
		int iType = 2;
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			// The view column must go through the VMA mapping before it indexes the full-layout
			// array; for example, without VMA support view column 4 reads the LDEVTYPE_SVOL entry.
			iColumnIndex = convertToLdevColumnIndex(iColumnIndex);
			iType = marrLDEVSorterType[iColumnIndex];
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			iType = marrExtentSorterType[iColumnIndex];
		}
		return iType;
	}

	public final int getSortingIndex()
	{
		// Reads the persisted sort column for the current view. The key is the class name plus
		// ".ldevtype_sortingindex" or ".extenttype_sortingindex". The empty view returns -1
		// without touching the properties.
		String strType = ObjectUtilities.getClassName(this);
		String strPropertyKey = null;
		//
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			strPropertyKey = 
				new StringBuffer(strType).append(".ldevtype_sortingindex").toString();
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			strPropertyKey = 
				new StringBuffer(strType).append(".extenttype_sortingindex").toString();
		}
		//
		int iSortingIndex = -1;
		if (strPropertyKey != null)
		{
			// 設定値を取得して返す
			String strSortingIndex = 
				OpenLDEVGuardProperties.getProperty(strPropertyKey);
			try
			{
				// Integer.parseInt throws NumberFormatException for null as well as for
				// non-numeric text, so a missing key also lands in the catch. The catch writes -1
				// back so the next read parses cleanly.
				iSortingIndex = Integer.parseInt(strSortingIndex);
			}
			catch (NumberFormatException e)
			{
				// 不正な設定値の場合は初期値を設定して返す
				iSortingIndex = -1;
				OpenLDEVGuardProperties.setProperty(strPropertyKey, String.valueOf(iSortingIndex));
			}
		}
		return iSortingIndex;
	}
	
	public final int getSortKind(int iColumnIndex)
	{
		// Returns the stored sort direction only when the column asked for is the persisted sort
		// column, and -1 for any other column. For example, with sorting index 3, getSortKind(3)
		// returns the stored kind and getSortKind(2) returns -1.
		int iSortKind = -1;
		//
		int iSortingIndex = getSortingIndex();
		if (iSortingIndex == iColumnIndex)
		{
			// ソート種別の設定値を保持しているプロパティキーを組み立てる
			String strType = ObjectUtilities.getClassName(this);
			String strPropertyKey = null;
			//
			if (mstrViewType.equals(VIEWTYPE_LDEV))
			{
				strPropertyKey = 
					new StringBuffer(strType).append(".ldevtype_sortkind").toString();
			}
			else if (mstrViewType.equals(VIEWTYPE_EXTENT))
			{
				strPropertyKey = 
					new StringBuffer(strType).append(".extenttype_sortkind").toString();
			}
			//
			if (strPropertyKey != null)
			{
				// 設定値を取得して返す
				String strValue = OpenLDEVGuardProperties.getProperty(strPropertyKey);
				try
				{
					iSortKind = Integer.parseInt(strValue);
				}
				catch (NumberFormatException e)
				{
					// 不正な設定値の場合は初期値を設定して返す
					iSortKind = -1;
					// As with the sort index, a bad or missing kind is replaced by -1 in the
					// properties.
					OpenLDEVGuardProperties.setProperty(strPropertyKey, String.valueOf(iSortKind));
				}
			}
		}
		return iSortKind;
	}
	//--------------------------------------------------------------------------
	
	//--メンバアクセスメソッド-------------------------------------------------
	protected final String[] getColumnNames()
	{
		// In the LDEV view the names pass through convertToLdevColumnArray, so the VMA column
		// drops out when it is unsupported. The extent view returns the field array itself, so a
		// caller that writes into it alters the model's captions.
		String[] arrColumnNames;
		//
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			arrColumnNames = convertToLdevColumnArray(marrLDEVColumnNames);
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			arrColumnNames = marrExtentColumnNames;
		}
		else
		{
			arrColumnNames = new String[0];
		}
		return arrColumnNames;
	}
	//
	protected final String[] getColumnIDs()
	{
		String[] arrColumnIDs;
		//
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			// The same mapping keeps the IDs aligned one to one with the names from
			// getColumnNames.
			arrColumnIDs = convertToLdevColumnArray(marrLDEVColumnIDs);
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			arrColumnIDs = marrExtentColumnIDs;
		}
		else
		{
			arrColumnIDs = new String[0];
		}
		return arrColumnIDs;
	}
	//--------------------------------------------------------------------------
	
	//--内部利用メソッド-------------------------------------------------------
	private void loadProperties()
	{
		{
			// LDEVのソートインデックスを初期化
			String strType = ObjectUtilities.getClassName(this);
			// Handles four keys: LDEV and extent sort index, and LDEV and extent sort kind. A
			// stored value is kept only if ViewDefine.isSupportLoadViewProperties() is true and it
			// parses; otherwise the default is used, and the result is always written back. This
			// method reads no instance fields, so the constructor can call it before mstrViewType
			// is set.
			String strSortingIndexKey = 
				new StringBuffer(strType).append(".ldevtype_sortingindex").toString();
			int iSortingIndex = -1;
			if (ViewDefine.isSupportLoadViewProperties())
			{
				String strValue = OpenLDEVGuardProperties.getProperty(strSortingIndexKey);
				// A missing or empty value keeps the default without attempting a parse.
				if ((strValue != null) && (!(strValue.equals(""))))
				{
					try
					{
						iSortingIndex = Integer.parseInt(strValue);
					}
					catch (NumberFormatException e)
					{
						iSortingIndex = -1;
					}
				}
			}
			// Written even when unchanged, so getSortingIndex later finds a parseable value under
			// this key.
			OpenLDEVGuardProperties.setProperty(strSortingIndexKey, String.valueOf(iSortingIndex));
		}
		{
			// Extentのソートインデックスを初期化
			String strType = ObjectUtilities.getClassName(this);
			String strSortingIndexKey = 
				new StringBuffer(strType).append(".extenttype_sortingindex").toString();
			int iSortingIndex = -1;
			if (ViewDefine.isSupportLoadViewProperties())
			{
				String strValue = OpenLDEVGuardProperties.getProperty(strSortingIndexKey);
				if ((strValue != null) && (!(strValue.equals(""))))
				{
					try
					{
						iSortingIndex = Integer.parseInt(strValue);
					}
					catch (NumberFormatException e)
					{
						iSortingIndex = -1;
					}
				}
			}
			OpenLDEVGuardProperties.setProperty(strSortingIndexKey, String.valueOf(iSortingIndex));
		}
		{
			// LDEVのソート種別を初期化
			String strType = ObjectUtilities.getClassName(this);
			String strSortKindKey = 
				new StringBuffer(strType).append(".ldevtype_sortkind").toString();
			// Sort kind defaults to 0 here, whereas getSortKind falls back to -1 when it meets a
			// bad value.
			int iSortKind = 0;
			if (ViewDefine.isSupportLoadViewProperties())
			{
				String strValue = OpenLDEVGuardProperties.getProperty(strSortKindKey);
				if ((strValue != null) && (!(strValue.equals(""))))
				{
					try
					{
						iSortKind = Integer.parseInt(strValue);
					}
					catch (NumberFormatException e)
					{
						iSortKind = 0;
					}
				}
			}
			OpenLDEVGuardProperties.setProperty(strSortKindKey, String.valueOf(iSortKind));
		}
		{
			// Extentのソート種別を初期化
			String strType = ObjectUtilities.getClassName(this);
			String strSortKindKey = 
				new StringBuffer(strType).append(".extenttype_sortkind").toString();
			int iSortKind = 0;
			if (ViewDefine.isSupportLoadViewProperties())
			{
				String strValue = OpenLDEVGuardProperties.getProperty(strSortKindKey);
				if ((strValue != null) && (!(strValue.equals(""))))
				{
					try
					{
						iSortKind = Integer.parseInt(strValue);
					}
					catch (NumberFormatException e)
					{
						iSortKind = 0;
					}
				}
			}
			OpenLDEVGuardProperties.setProperty(strSortKindKey, String.valueOf(iSortKind));
		}
	}
	//
	private TableDataItem createLDEVTypeCellObject(LDEVWrapper objRowData, int iColumnIndex)
	{
		TableDataItem objCellObject;
		// Dispatches a full-layout LDEV position to its cell factory; any position outside 0 to 9
		// gives null.
		switch (iColumnIndex)
		{
			case LDEVTYPE_LDEV :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVNumberCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_ATTRIBUTE :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVAttributeCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_TYPE :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVTypeCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_CAPACITY :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVCapacityCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_VMA :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVVMASizeCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_SVOL :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVSVolCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_RESERVED :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVReservedCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_RETENTION :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVTermCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_PATHS :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVPathsCellItem(mdcwWrapper, objRowData);
				break;
				
			case LDEVTYPE_MODE :
				objCellObject = 
					LDEVAndExtentDataTableItem.createLDEVModeCellItem(mdcwWrapper, objRowData);
				break;
				
			default :
				objCellObject = null;
		}
		return objCellObject;
	}
	//
	private TableDataItem createExtentTypeCellObject(ExtentAreaWrapper objRowData, int iColumnIndex)
	{
		// Same dispatch for extent positions 0 to 6. The local is declared with the factories'
		// return type and widened to TableDataItem on return.
		LDEVAndExtentDataTableItem objCellObject;
		switch (iColumnIndex)
		{
			case EXTENTTYPE_EXTENTID :
				objCellObject = 
					LDEVAndExtentDataTableItem.createExtentIDCellItem(mdcwWrapper, objRowData);
				break;
				
			case EXTENTTYPE_ATTRIBUTE :
				objCellObject = 
					LDEVAndExtentDataTableItem.createExtentAttributeCellItem(mdcwWrapper, objRowData);
				break;
				
			case EXTENTTYPE_LBA :
				objCellObject = 
					LDEVAndExtentDataTableItem.createExtentLBARangeCellItem(mdcwWrapper, objRowData);
				break;
				
			case EXTENTTYPE_CAPACITY :
				objCellObject = 
					LDEVAndExtentDataTableItem.createExtentCapacityCellItem(mdcwWrapper, objRowData);
				break;
				
			case EXTENTTYPE_RETENTION :
				objCellObject = 
					LDEVAndExtentDataTableItem.createExtentTermCellItem(mdcwWrapper, objRowData);
				break;
				
			case EXTENTTYPE_STATUS :
				objCellObject = 
					LDEVAndExtentDataTableItem.createExtentStatusCellItem(mdcwWrapper, objRowData);
				break;
				
			case EXTENTTYPE_PROGRESS :
				objCellObject = 
					LDEVAndExtentDataTableItem.createExtentProgressCellItem(mdcwWrapper, objRowData);
				break;
				
			default :
				objCellObject = null;
		}
		return objCellObject;
	}
	//--------------------------------------------------------------------------
	
	//--モデル単位機能メソッド-------------------------------------------------
	public final void initializeData(CUWrapper objCU) throws OpenLDEVGuardException
	{
		// Switches to the LDEV view of objCU, or to the empty view when objCU is null. Counts and
		// cells are rebuilt from the new list before the HEADER_ROW event, which a listening
		// JTable treats as a structure change and answers by rereading the column names. The sort
		// event comes last and reads the properties for the new view type.
		if (objCU != null)
		{
			// 選択されたCUのLDEVを表示データ保持オブジェクトへ格納
			LDEVWrapper[] arrCULdevs = mdcwWrapper.getAllLDEVs(objCU);
			// Arrays.asList gives a fixed-size list backed by the returned array.
			mlstRowDataList = Arrays.asList(arrCULdevs);
			
			// 表示データの種別をLDEVに設定
			mstrViewType = VIEWTYPE_LDEV;
		}
		else
		{	
			mlstRowDataList = new ArrayList();
			// 表示データを初期化
			mstrViewType = VIEWTYPE_EMPTY;
		}
		//
		countAttributes();
		
		// データ表示用項目を生成
		updateCellData();
		
		// テーブルデータの設定完了を通知
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));

		// ソート設定を通知
		int iSortingIndex = getSortingIndex();
		// getSortKind is given the persisted index, so it returns that column's kind; when no
		// column is sorted, both values are -1.
		int iSortKind = getSortKind(iSortingIndex);
		fireTableSorted(new TableSortedEvent(this, iSortingIndex, iSortKind));
	}
	//
	public final void initializeData(LDEVWrapper objLdev) throws OpenLDEVGuardException
	{
		// 選択されたLDEVのExtentAreaを表示データ保持オブジェクトへ格納
		ExtentAreaWrapper[] arrLdevExtents = new ExtentAreaWrapper[0];
		// Switches to the extent view of objLdev, or to the empty view for null. The view type is
		// set before getExtentAreas runs, and the finally block always installs the array. If
		// getExtentAreas throws, the table still refreshes to an extent view with zero rows, and
		// the exception then propagates.
		try
		{
			if (objLdev != null)
			{
				mstrViewType = VIEWTYPE_EXTENT;
				arrLdevExtents = objLdev.getExtentAreas();
			}
			else
			{
				// 表示データを初期化
				mstrViewType = VIEWTYPE_EMPTY;
			}
		}
		finally
		{
			mlstRowDataList = Arrays.asList(arrLdevExtents);
			//
			countAttributes();
			
			// データ表示用項目を生成
			updateCellData();
			
			// テーブルデータの設定完了を通知
			fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));

			// ソート設定を通知
			int iSortingIndex = getSortingIndex();
			int iSortKind = getSortKind(iSortingIndex);
			fireTableSorted(new TableSortedEvent(this, iSortingIndex, iSortKind));
		}
	}
	//
	public final void requestSort(int column)
	{
		// Advances the clicked column's sort kind and persists it. getSortKind yields the last
		// kind only if this column is already the sort column, otherwise -1, so a newly clicked
		// column starts from -1 in getNextSortKind. The properties are written before the sort
		// event, so the event reads back the new index and kind.
		int iLastSortKind = getSortKind(column);
		int iCurrentSortKind = getNextSortKind(column, iLastSortKind);
		updateSortingFlags(column, iCurrentSortKind);
		updateSortCellData(column, iCurrentSortKind);
		
		// テーブルデータの更新を通知
		int iUpperBound = getRowCount();
		// The event covers rows 0 through the current row count.
		fireTableChanged(new TableModelEvent(this, 0, iUpperBound));
		
		// ソート設定を通知
		int iSortingIndex = getSortingIndex();
		int iSortKind = getSortKind(iSortingIndex);
		fireTableSorted(new TableSortedEvent(this, iSortingIndex, iSortKind));
	}
	//
	public final LDEVWrapper[] requestChangeAttribute(int[] arrRows, byte btAttr)
	{
		// Applies btAttr to each selected row whose wrapper allows it. The LDEV view returns every
		// changed LDEV; the extent view returns the parent of the last changed extent. Refused
		// rows are skipped but still lie inside the refreshed range. Counts are recomputed at the
		// end in every view, since attributes feed them.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				// Top starts at the row count, above any valid row, and bottom starts at 0, so min
				// and max tracking works in any order. For example, rows {5, 2, 9} give an event
				// range of 2 to 9, which also covers the unselected rows 3 to 8.
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					// Indices are view rows; getRowDataRowAt resolves each one through the row's
					// column 0 cell.
					LDEVWrapper objLDEV = 
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canChangeAttribute())
					{
						objLDEV.changeAttribute(btAttr);
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;
				//
				LDEVWrapper objChangedLdevWrapper = null;
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					//
					ExtentAreaWrapper objExtent = (ExtentAreaWrapper)getRowDataRowAt(iRow);
					//
					// データ操作を実行
					if (objExtent.canChangeAttribute())
					{
						objExtent.changeAttribute(btAttr);
						// Each changed extent overwrites this, so only the parent of the last one
						// is reported.
						objChangedLdevWrapper = objExtent.getParentLDEV();
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				if (objChangedLdevWrapper != null)
				{
					// A single-element result; it stays empty if no selected extent allowed the
					// change.
					arrLDEVs = new LDEVWrapper[]{objChangedLdevWrapper};
				}
			}
		}
		// 属性毎のカウントを更新
		countAttributes();
		//
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestChangeSVolState(int[] arrRows, boolean blnIsSVol)
	{
		// Works in the LDEV view only: sets the S-VOL flag on each selected LDEV that allows it
		// and returns those LDEVs. Other views, or an empty selection, return an empty array and
		// fire no event.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					LDEVWrapper objLDEV = 
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canChangeSVolState())
					{
						objLDEV.setSVolEnabled(blnIsSVol);
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestChangeReservedState(int[] arrRows, boolean blnIsReserved)
	{
		// Works like requestChangeSVolState, but sets the reserved flag under canChangeReserved.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					LDEVWrapper objLDEV = 
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canChangeReserved())
					{
						objLDEV.setReserved(blnIsReserved);
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestChangeTermDays(int[] arrRows, int iDays)
	{
		// Sets a retention term of iDays on the selected rows that allow it. The LDEV view returns
		// each changed LDEV; the extent view returns only the parent of the last changed extent.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					LDEVWrapper objLDEV = 
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canChangeRetentionTerm())
					{
						objLDEV.setRetentionTerm(iDays);
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}
		else if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				LDEVWrapper objChangedLdevWrapper = null;
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					//
					ExtentAreaWrapper objExtent = (ExtentAreaWrapper)getRowDataRowAt(iRow);
					//
					// データ操作を実行
					if(objExtent.canChangeRetentionTerm())
					{
						objExtent.setRetentionTerm(iDays);
						objChangedLdevWrapper = objExtent.getParentLDEV();
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				if (objChangedLdevWrapper != null)
				{
					arrLDEVs = new LDEVWrapper[]{objChangedLdevWrapper};
				}
			}
		}
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestCreateVMAArea(int[] arrRows)
	{
		// Creates a VMA area on each selected LDEV that allows it and returns them, then recounts
		// so the VMA group includes the new areas.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					LDEVWrapper objLDEV = 
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canCreateVMA())
					{
						objLDEV.createVMAArea();
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}
		//
		// 属性毎のカウントを更新
		countAttributes();
		//
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestReleaseVMAArea(int[] arrRows)
	{
		// Releases the VMA area of each selected LDEV that allows it and returns them, then
		// recounts the attribute groups.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					LDEVWrapper objLDEV = 
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canReleaseVMA())
					{
						objLDEV.releaseVMAArea();
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}

		// 属性毎のカウントを更新
		countAttributes();
		
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestDeleteVMAArea(int[] arrRows)
	{
		// Deletes the VMA area of each selected LDEV that allows it and returns them, then
		// recounts so those LDEVs leave the VMA group.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;
	
				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					LDEVWrapper objLDEV =
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canDeleteVMA())
					{
						objLDEV.deleteVMAArea();
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}

		// 属性毎のカウントを更新
		countAttributes();
		
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestClearMode(int[] arrRows)
	{
		// Clears the mode of each selected LDEV that allows it and returns those LDEVs; works in
		// the LDEV view only.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		if (mstrViewType.equals(VIEWTYPE_LDEV))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;

				// 処理対象物のリストを定義
				List lstLdevToChanged = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					LDEVWrapper objLDEV = 
						(LDEVWrapper)getRowDataRowAt(iRow);
					// データ操作を実行
					if (objLDEV.canClearMode())
					{
						objLDEV.clearMode();
						lstLdevToChanged.add(objLDEV);
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				arrLDEVs = (LDEVWrapper[])lstLdevToChanged.toArray(arrLDEVs);
			}
		}
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestCreateExtentArea(int[] arrRows, long lLBA, long lCapacity, byte btAttribute, int iDays) 
			throws OpenLDEVGuardException
	{
		// Creates extent areas on the selected extent rows, laid out back to back from lLBA, each
		// lCapacity long with btAttribute and an iDays term. A row must pass the extent's
		// canCreateExtentArea and then the parent LDEV's range check. Failing the range check
		// stops the loop with an exception built from a message object. Rows done before the stop
		// keep their new areas and are still refreshed, counts are recomputed, and the exception
		// is thrown last.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		OpenLDEVGuardException objWrapDataCtrlException = null;
		//
		if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			if (arrRows.length > 0)
			{
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;
				//
				LDEVWrapper objChangedLdevWrapper = null;
				//
				long lCurrentLBA = lLBA;
				long lCurrentCapacity = lCapacity;
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					//
					ExtentAreaWrapper objExtent = (ExtentAreaWrapper)getRowDataRowAt(iRow);
					//
					// データ操作を実行
					if(objExtent.canCreateExtentArea())
					{
						LDEVWrapper objLdev = objExtent.getParentLDEV();
						if (objLdev.canCreateExtentArea(lCurrentLBA, lCurrentCapacity))
						{
							objExtent.createExtentArea(lCurrentLBA, lCurrentCapacity, btAttribute);
							objExtent.setRetentionTerm(iDays);
							objChangedLdevWrapper = objLdev;
							lCurrentLBA = lCurrentLBA + lCapacity;
						}
						else
						{
							RJDataMsg objMsg = 
								mdcwWrapper.createMessageObject(9610, 9994);
							objWrapDataCtrlException = 
								new OpenLDEVGuardException(objMsg);
							// Leaving the loop here keeps the later rows out of both the creation
							// and the refreshed range.
							break;
						}
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				if (objChangedLdevWrapper != null)
				{
					arrLDEVs = new LDEVWrapper[]{objChangedLdevWrapper};
				}
			}
		}
		
		// 属性毎のカウントを更新
		countAttributes();
		
		if (objWrapDataCtrlException != null)
		{
			// Thrown only after the table and the counts reflect what was created.
			throw objWrapDataCtrlException;
		}
		return arrLDEVs;
	}
	// 
	public final LDEVWrapper[] requestReleaseExtentArea(int[] arrRows)
	{
		// Releases each selected extent that allows it, returns the parent LDEV of the last
		// released extent, and recounts the attributes.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		//
		if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			if (arrRows.length > 0)
			{
				LDEVWrapper objChangedLdevWrapper = null;
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;
				//
				List lstLdevUpdated = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					//
					ExtentAreaWrapper objExtent = (ExtentAreaWrapper)getRowDataRowAt(iRow);
					//
					// データ操作を実行
					if(objExtent.canReleaseExtentArea())
					{
						objExtent.releaseExtentArea();
						objChangedLdevWrapper = objExtent.getParentLDEV();
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				if (objChangedLdevWrapper != null)
				{
					arrLDEVs = new LDEVWrapper[]{objChangedLdevWrapper};
				}
			}
		}
		// 属性毎のカウントを更新
		countAttributes();
		//
		return arrLDEVs;
	}
	//
	public final LDEVWrapper[] requestCancelShred(int[] arrRows)
	{
		// Cancels shredding on each selected extent that allows it and returns the parent of the
		// last one; it does not call countAttributes.
		LDEVWrapper[] arrLDEVs = new LDEVWrapper[0];
		//
		if (mstrViewType.equals(VIEWTYPE_EXTENT))
		{
			if (arrRows.length > 0)
			{
				LDEVWrapper objChangedLdevWrapper = null;
				int iChangedRowTop = getRowCount();
				int iChangedRowBottom = 0;
				//
				List lstLdevUpdated = new ArrayList();
				//
				for (int iLoopIndex = 0; iLoopIndex < arrRows.length; iLoopIndex++)
				{
					int iRow = arrRows[iLoopIndex];		// 対象行
					//
					ExtentAreaWrapper objExtent = (ExtentAreaWrapper)getRowDataRowAt(iRow);
					//
					// データ操作を実行
					if(objExtent.canCancelShredProcess())
					{
						objExtent.cancelShredding();
						objChangedLdevWrapper = objExtent.getParentLDEV();
					}
					// テーブルデータの更新範囲を設定
					if (iChangedRowTop > iRow)
					{
						iChangedRowTop = iRow;
					}
					if (iChangedRowBottom < iRow)
					{
						iChangedRowBottom = iRow;
					}
				}
				// 属性表記をクリア
				updateRows(arrRows);
				
				// テーブルデータの更新を通知
				fireTableChanged(
						new TableModelEvent(this, iChangedRowTop, iChangedRowBottom, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
				
				// 更新結果を返す
				if (objChangedLdevWrapper != null)
				{
					arrLDEVs = new LDEVWrapper[]{objChangedLdevWrapper};
				}
			}
		}
		return arrLDEVs;
	}
	//--------------------------------------------------------------------------
	
	//--helpers------------------------------------------------------------------
	private void updateSortingFlags(int iIndex, int iKind)
	{
		// Persists the sort index and kind for the current view under the same prefixed keys that
		// getSortingIndex and getSortKind read. The empty view writes nothing.
		if (!(mstrViewType.equals(VIEWTYPE_EMPTY)))
		{
			String strType = ObjectUtilities.getClassName(this);
			String strPrefix = "";
			//
			if (mstrViewType.equals(VIEWTYPE_LDEV))
			{
				strPrefix = new StringBuffer(strType).append(".ldevtype_").toString();
			}
			else if (mstrViewType.equals(VIEWTYPE_EXTENT))
			{
				strPrefix = new StringBuffer(strType).append(".extenttype_").toString();
			}
			String strIndex = String.valueOf(iIndex);
			String strKind = String.valueOf(iKind);
			//
			String strSortingIndexKey = 
				new StringBuffer(strPrefix).append("sortingindex").toString();
			OpenLDEVGuardProperties.setProperty(strSortingIndexKey, strIndex);
			String strSortKindKey = 
				new StringBuffer(strPrefix).append("sortkind").toString();
			OpenLDEVGuardProperties.setProperty(strSortKindKey, strKind);
		}
	}
	//
	void countAttributes()
	{
		// Recounts all nine tallies from mlstRowDataList. Every row adds to the overall count for
		// its attribute. In the LDEV view a row also counts in the extent group if it has an
		// extent area, or else in the VMA group if it has a VMA area, so an LDEV with both lands
		// only in the extent group. Attribute values other than the three listed add nothing.
		miProtectCount = 0;
		miReadOnlyCount = 0;
		miReadWriteCount = 0;
		miVMAProtectCount = 0;
		miVMAReadOnlyCount = 0;
		miVMAReadWriteCount = 0;
		miExtentProtectCount = 0;
		miExtentReadOnlyCount = 0;
		miExtentReadWriteCount = 0;
		//
		for (Iterator iter = mlstRowDataList.iterator(); iter.hasNext();)
		{
			byte btAttribute = 0x0;
			boolean blnIsHasVMAArea = false;
			boolean blnIsHasExtentArea = false;
			if (mstrViewType.equals(VIEWTYPE_LDEV))
			{
				LDEVWrapper objLdev = (LDEVWrapper)iter.next();
				btAttribute = objLdev.getAttribute();
				blnIsHasVMAArea = objLdev.hasVMAArea();
				blnIsHasExtentArea = objLdev.hasExtentArea();
			}
			else if (mstrViewType.equals(VIEWTYPE_EXTENT))
			{
				ExtentAreaWrapper objExtent = (ExtentAreaWrapper)iter.next();
				btAttribute = objExtent.getAttribute();
				// Extent rows feed only the overall counts, so the VMA and extent groups stay at 0
				// in the extent view.
				blnIsHasVMAArea = false;
				blnIsHasExtentArea = false;
			}
			
			// 属性値 -127:プロテクト / -126:リードオンリー / -128:リードライト
			if (btAttribute == -127)
			{
				miProtectCount++;
			}
			else if (btAttribute == -126)
			{
				miReadOnlyCount++;
			}
			else if (btAttribute == -128)
			{
				miReadWriteCount++;
			}
			
			// Extentがある場合はExtentの属性でのカウント
			if (blnIsHasExtentArea)
			{
				if (btAttribute == -127)
				{
					miExtentProtectCount++;
				}
				else if (btAttribute == -126)
				{
					miExtentReadOnlyCount++;
				}
				else if (btAttribute == -128)
				{
					miExtentReadWriteCount++;
				}
			}
			// Extentがない場合
			else
			{
				if (blnIsHasVMAArea)
				{
					if (btAttribute == -127)
					{
						miVMAProtectCount++;
					}
					else if (btAttribute == -126)
					{
						miVMAReadOnlyCount++;
					}
					else if (btAttribute == -128)
					{
						miVMAReadWriteCount++;
					}
				}
			}
		}
	}
	//
	public final void changePreviousPage()
	{
		//
		updateChangePageAt(getShowPage() - 1);
		// ページの更新を通知
		int iRowUpperBound = getRowCount();
		int iColumnUpperBound = getColumnCount();
		fireTableChanged(
				new TableModelEvent(this, 0, iRowUpperBound, iColumnUpperBound, TableModelEvent.ALL_COLUMNS));
	}
	//
	public final void changeNextPage()
	{
		//
		updateChangePageAt(getShowPage() + 1);
		// ページの更新を通知
		int iRowUpperBound = getRowCount();
		int iColumnUpperBound = getColumnCount();
		fireTableChanged(
				new TableModelEvent(this, 0, iRowUpperBound, iColumnUpperBound, TableModelEvent.ALL_COLUMNS));
	}
	//--------------------------------------------------------------------------
	
	//--メンバアクセスメソッド-------------------------------------------------
	public final String getViewType()
	{
		return mstrViewType;
	}
	/**
	 * 選択されているLDEVで指定の属性数を取得
	 */
	public final int getAttributeCount(byte btAttr)
	{
		// Returns the overall tally from the last countAttributes for one of the three attribute
		// values; any other value gives 0.
		int iCount = 0;
		if (btAttr == -127)
		{
			iCount = miProtectCount;
		}
		else if (btAttr == -126)
		{
			iCount = miReadOnlyCount;
		}
		else if (btAttr == -128)
		{
			iCount = miReadWriteCount;
		}
		return iCount;
	}
	/**
	 * 選択されているLDEVでVMAが存在するものを指定の属性別に数える。
	 */
	public int getAttributeCountHasVMAArea(byte btAttr)
	{
		// Reads the VMA group, which excludes LDEVs that hold an extent area.
		int iCount = 0;
		if (btAttr == -127)
		{
			iCount = miVMAProtectCount;
		}
		else if (btAttr == -126)
		{
			iCount = miVMAReadOnlyCount;
		}
		else if (btAttr == -128)
		{
			iCount = miVMAReadWriteCount;
		}
		return iCount;
	}
	/**
	 * 選択されているLDEVでExtentを持つのを指定の属性別に数える。
	 */
	public int getAttributeCountHasExtentArea(byte btAttr)
	{
		// Reads the extent group; in the extent view it is always 0, because countAttributes sets
		// no extent flag there.
		int iCount = 0;
		if (btAttr == -127)
		{
			iCount = miExtentProtectCount;
		}
		else if (btAttr == -126)
		{
			iCount = miExtentReadOnlyCount;
		}
		else if (btAttr == -128)
		{
			iCount = miExtentReadWriteCount;
		}
		return iCount;
	}
	/**
	 * 指定された行のデータを取得する。
	 */
	public final Object getRowDataRowAt(int iRowIndex)
	{
		// Column 0 maps to position 0 in both views, with or without VMA support, so its cell
		// works for either row type. The caller casts the result to the wrapper type of the
		// current view.
		TableDataItem objProperty = (TableDataItem)getValueAt(iRowIndex, 0);
		return objProperty.getReferencedObject();
	}
	//--------------------------------------------------------------------------
	
	//--カラム位置変換メソッド（VMA非対応時はVMA列を除いて扱う）---------------
	private int convertToLdevColumnIndex(int iIndex)
	{
		// Maps a view column to a full LDEV position. With VMA support it is the identity. Without
		// it, indices 0 to 3 stay and 4 or above gain 1, skipping LDEVTYPE_VMA: view column 4
		// becomes 5 (SVOL) and view column 8 becomes 9 (mode). Negative indices pass through
		// unchanged.
		int iConvertedIndex = iIndex;
		//
		int iVmaColumnIndex = 0;
		if (!(mdcwWrapper.isSupportFunctionVma()))
		{
			if ((0 <= iConvertedIndex) && (iConvertedIndex < LDEVTYPE_VMA))
			{
				iVmaColumnIndex = 0;
			}
			else if (LDEVTYPE_VMA <= iConvertedIndex)
			{
				iVmaColumnIndex = 1;
			}
		}
		iConvertedIndex = iConvertedIndex + iVmaColumnIndex;
		//
		return iConvertedIndex;
	}
	private String[] convertToLdevColumnArray(String[] arrData)
	{
		// Builds the visible column array by reading each view index at its mapped position,
		// stopping once a position passes the end. Without VMA support a 10-entry array yields 9
		// entries, because view index 9 maps to 10 and ends the loop.
		List lstConverted = new ArrayList(arrData.length);
		for (int iIndex = 0; iIndex < arrData.length; iIndex++)
		{
			int iConvertedIndex = convertToLdevColumnIndex(iIndex);
			if (iConvertedIndex >= arrData.length)
			{
				break;
			}
			//
			lstConverted.add(arrData[iConvertedIndex]);
		}
		String[] arrConverted = new String[0];
		arrConverted = (String[])lstConverted.toArray(new String[lstConverted.size()]);
		return arrConverted;
	}
	//
	public boolean isRetentionTermColumnIndex(int iIndex)
	{
		// True when a view column maps to LDEVTYPE_RETENTION, which is view column 7 with VMA
		// support or 6 without. It applies the LDEV mapping whatever the current view is.
		boolean blnResult = false;
		int iConvertedIndex = convertToLdevColumnIndex(iIndex);
		//
		switch (iConvertedIndex)
		{
			case LDEVTYPE_RETENTION:
			{
				blnResult = true;
				break;
			}
			default:
			{
			}
		}
		return blnResult;
	}
	//--------------------------------------------------------------------------
}
