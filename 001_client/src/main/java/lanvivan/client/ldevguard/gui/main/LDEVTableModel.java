package lanvivan.client.ldevguard.gui.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TableModelEvent;

import lanvivan.client.ldevguard.dctl.ManageGuardStatus;
import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.main.AbstractPagingTableModel;
import lanvivan.client.openldevguard.gui.main.TableDataItem;
import lanvivan.client.openldevguard.utility.ObjectUtilities;

/**
 * Defines the data model that is displayed on the usage list 
 * of LDEV attribute table in the main window of LDEV Guard.
 */
class LDEVTableModel extends AbstractPagingTableModel {
    // The maximum number of rows that can be displayed on a page 
    // of the table.
    private static final int MAXCOUNT_INPAGE = 8192;

    /**
     * Dummy of LDEV information.
     */
    public static final String VIEWTYPE_EMPTY = "";

    /**
     * Show me the list of run-time LDEV.
     */
    public static final String VIEWTYPE_LDEV = "ldev";

    /**
     * Indicates the column index.
     * LDEVID
     */
    public static final int LDEVTYPE_LDEV = 0;

    /**
     * Indicates the column index.
     * Attributes.
     */
    public static final int LDEVTYPE_ATTRIBUTE = 1;

    /**
     * Indicates the column index.
     * Emulation type.
     */
    public static final int LDEVTYPE_TYPE = 2;

    /**
     * Indicates the column index.
     * Capacity(LDEV Information).
     */
    public static final int LDEVTYPE_CAPACITY = 3;

    /**
     * Indicates the column index.
     * VTOC Area.
     */
    public static final int LDEVTYPE_VTOCAREA = 4;

    /**
     * LDEV(Run-time) Information of the maximum length.
     */
    public static final int LDEVTYPE_MAX_LENGTH = 5;

    // Managers of this class.
    private LDEVGuardDataControlWrapper mdcwWrapper;

    // Data lines.
    private List mlstRowDataList;

    // Column definitions.
    private String mstrViewType;
    /**
     * The three column arrays share one index, set by the LDEVTYPE_ constants, and all have length
     * LDEVTYPE_MAX_LENGTH.
     */
    private int[] marrLDEVSorterType;
    private String[] marrLDEVColumnNames;
    private String[] marrLDEVColumnIDs;

    // Attribute infomartions.
    private volatile int miProtectCount;
    private volatile int miReadOnlyCount;
    private volatile int miReadWriteCount;

    /**
     * Constructor.
     */
    LDEVTableModel(LDEVGuardDataControlWrapper wrapper) {
        // (Initialize) Property information.
        loadProperties();

        // Managers of this class.
        mdcwWrapper = wrapper;

        // Data lines.
        mlstRowDataList = new ArrayList();

        // Column definitions.
        mstrViewType = VIEWTYPE_EMPTY;

        marrLDEVSorterType = new int[LDEVTYPE_MAX_LENGTH];
        marrLDEVColumnIDs = new String[LDEVTYPE_MAX_LENGTH];
        marrLDEVColumnNames = new String[LDEVTYPE_MAX_LENGTH];

        // Each column index gets a sorter type, an identifier and a localized heading.
        marrLDEVSorterType[LDEVTYPE_LDEV] = 2;
        marrLDEVColumnIDs[LDEVTYPE_LDEV] = VIEWTYPE_LDEV;
        marrLDEVColumnNames[LDEVTYPE_LDEV] = 
                mdcwWrapper.getGuidanceString("COMMON/LDEV");

        marrLDEVSorterType[LDEVTYPE_ATTRIBUTE] = 1;
        marrLDEVColumnIDs[LDEVTYPE_ATTRIBUTE] = "attribute";
        marrLDEVColumnNames[LDEVTYPE_ATTRIBUTE] = 
                mdcwWrapper.getGuidanceString("COMMON/Attribute");

        marrLDEVSorterType[LDEVTYPE_TYPE] = 2;
        marrLDEVColumnIDs[LDEVTYPE_TYPE] = "type";
        marrLDEVColumnNames[LDEVTYPE_TYPE] = 
                mdcwWrapper.getGuidanceString("COMMON/Emulation");

        marrLDEVSorterType[LDEVTYPE_CAPACITY] = 2;
        marrLDEVColumnIDs[LDEVTYPE_CAPACITY] = "capacity";
        marrLDEVColumnNames[LDEVTYPE_CAPACITY] = 
                mdcwWrapper.getGuidanceString("COMMON/Capacity_Caption");

        // The VTOC column gets its own sorter type.
        marrLDEVSorterType[LDEVTYPE_VTOCAREA] = 2;
        marrLDEVColumnIDs[LDEVTYPE_VTOCAREA] = "vtoc";
        marrLDEVColumnNames[LDEVTYPE_VTOCAREA] = 
                mdcwWrapper.getGuidanceString("LDEV Guard/STRING_TAH_VTOCAREA");

        // Attribute infomartions.
        miProtectCount = 0;
        miReadOnlyCount = 0;
        miReadWriteCount = 0;
    }

    /**
     * Returns the size of the table in the page.
     *
     * @return Maximum number of elements in the table displayed in the page. 
     *         Is returned as this value.
     */
    public final int getMaxRowCountInPage() {
        return MAXCOUNT_INPAGE;
    }

    /**
     * Returns all the table data lines.
     * Do not implement the paging processing. 
     *
     * @return  All the lines in the data table.
     */
    protected final List getAllRowDataList() {
        return mlstRowDataList;
    }

    /**
     * Creates a table type of cell.
     *
     * @return  Implements the <code>TableDataItem</code>, 
     *          it returns a new instance.
     * @param rowData           Set the original data line of the cell creation.
     * @param indexColumnView   Set the column index that is going to 
     *                          cell creation.<br>
     *                          Indexed row and column unlike index now view,
     *                          it is the index corresponding 
     *                          to that of the data line.
     */
    protected final TableDataItem createCellObject(Object rowData, 
            int indexColumnView) {
        TableDataItem retResult = null;
        // Outside the LDEV view no cells are made and null is returned.
        if (mstrViewType.equals(VIEWTYPE_LDEV)) {
            LDEVWrapper wFileData = (LDEVWrapper)rowData;
            int iColumn = indexColumnView;
            retResult = createLDEVTypeCellObject(wFileData, iColumn);
        }

        return retResult;
    }

    /**
     * Gets the table cell collection in line of data at the table.
     *
     * @return A list of all the cells that are stored in the designated row.
     * @param  rowData One line of data in the table.
     */
    protected final TableDataItem[] getRowCellItems(Object rowData) {
        TableDataItem[] retResult;
        if (mstrViewType.equals(VIEWTYPE_LDEV)) {
            LDEVWrapper wFileData = (LDEVWrapper)rowData;

            // Creates all cells.
            retResult = new TableDataItem[LDEVTYPE_MAX_LENGTH];
            for (int iCol = 0; iCol < LDEVTYPE_MAX_LENGTH; iCol++) {
                retResult[iCol] = createCellObject(wFileData, iCol);
            }
        } else {
            retResult = new TableDataItem[0];
        }

        return retResult;
    }

    /**
     * Returns the type of sorting of the specified column. 
     *
     * @return The type of sorting of the specified column.
     * @param indexColumnSort  where to sort the column.<br>
     *                         Indexed row and column unlike index now view,
     *                         it is the index corresponding 
     *                         to that of the data line.
     */
    protected final int getSorterType(int indexColumnSort) {
        int iSorterType;
        if (mstrViewType.equals(VIEWTYPE_LDEV)) {
            // Throws ArrayIndexOutOfBoundsException for an index outside 0 to 4.
            iSorterType = marrLDEVSorterType[indexColumnSort];
        } else {
            iSorterType = 2;
        }

        return iSorterType;
    }

    /**
     * Obtains index of the column that is sorted.
     *
     * @return  The index of the column to be sorted. 
     *          If the column has not been sorted, it is returned "-1".
     */
    public final int getSortingIndex() {
        // (Determination of key dependent on view type) Sorting column index.
        String strClassName = ObjectUtilities.getClassName(this);

        String strSortingPropertyKey = null;
        if (mstrViewType.equals(VIEWTYPE_LDEV)) {
            strSortingPropertyKey = new StringBuffer().append(strClassName).
                    append(".ldevtype_sortingindex").toString();
        }
        // In the empty view there is no sort column.
        if (strSortingPropertyKey == null) {
            return -1;
        }

        // Get a value.
        int iSortingIndex = -1;
        // A missing property gives a null string, which parseInt rejects with
        // NumberFormatException, so it is stored back as -1.
        String strSortingIndex = 
                LDEVGuardProperties.getProperty(strSortingPropertyKey);

        // If the value is invalid, it initializes a value.
        try {
            iSortingIndex = Integer.parseInt(strSortingIndex);
        } catch(NumberFormatException ex) {
            iSortingIndex = -1;
            LDEVGuardProperties.setProperty(strSortingPropertyKey, 
                    String.valueOf(iSortingIndex));
        }

        return iSortingIndex;
    }

    /**
     * It is the sort type of the specified column.
     *
     * @param indexColumnSort  The column index of LDEV to be sorted.
     * @return The sorting state of the designated column(ascending/descending).
     */
    public final int getSortKind(int indexColumnSort) {
        int iSortKind;
        int iSortingIndex = getSortingIndex();
        // Only the column that is currently sorted reports a sort kind; all others report -1.
        if (iSortingIndex == indexColumnSort) {
            // (Determination of key dependent on view type) Sort state.
            String strClassName = ObjectUtilities.getClassName(this);

            String strSortKindPropertyKey = null;
            if (mstrViewType.equals(VIEWTYPE_LDEV)) {
                strSortKindPropertyKey = new StringBuffer().
                        append(strClassName).
                        append(".ldevtype_sortkind").toString();
            }
            if (strSortKindPropertyKey == null) {
                return -1;
            }

            // Get a value.
            String strSortKind = 
                    LDEVGuardProperties.getProperty(strSortKindPropertyKey);

            // If the value is invalid, it initializes a value.
            try {
                iSortKind = Integer.parseInt(strSortKind);
            } catch(NumberFormatException ex) {
                iSortKind = -1;
                LDEVGuardProperties.setProperty(strSortKindPropertyKey, 
                        String.valueOf(iSortKind));
            }
        } else {
            // It is the value that does not sort if not sorted.
            iSortKind = -1;
        }

        return iSortKind;
    }

    /**
     * Returns the column's name of the table. 
     *
     * @return The column's name array of the table.
     */
    protected final String[] getColumnNames() {
        String[] retResult;
        if (mstrViewType.equals(VIEWTYPE_LDEV)) {
            retResult = marrLDEVColumnNames;
        } else {
            retResult = new String[0];
        }

        return retResult;
    }

    /**
     * Gets a column identifier that is associated with the table's column.
     *
     * @return The column identifier array of the table.
     */
    protected final String[] getColumnIDs() {
        String[] retResult;
        if (mstrViewType.equals(VIEWTYPE_LDEV)) {
            retResult = marrLDEVColumnIDs;
        } else {
            retResult = new String[0];
        }
        

        return retResult;
    }

    /**
     * Read property information.
     */
    private void loadProperties() {
        // Index of columns that are sorted by LDEV information.
        String strClassName = ObjectUtilities.getClassName(this);
        // The key is built from the runtime class name, so a subclass reads and writes under its
        // own keys.
        String strSortingIndex_LDEVTypeKeyName = new StringBuffer().
                append(strClassName).append(".ldevtype_sortingindex").toString();

        // This implementation is dependent on property implementations.
        int iSortingIndex = -1;
        // When loading is not supported, the stored index is reset to -1 and the kind to 0 on
        // every construction.
        if (ViewDefine.isSupportLoadViewProperties() == true) {
            String strValue = 
                LDEVGuardProperties.getProperty(strSortingIndex_LDEVTypeKeyName);
            if (strValue != null && strValue.equals("") == false) {
                try {
                    iSortingIndex = Integer.parseInt(strValue);
                } catch(NumberFormatException ex) {
                    iSortingIndex = -1;
                }
            }
        }
        // Written back in all cases, so the property always holds a parseable number afterwards.
        LDEVGuardProperties.setProperty(strSortingIndex_LDEVTypeKeyName, 
                String.valueOf(iSortingIndex));

        // The status of the columns sorted by LDEV information.
        String strSortingKind_LDEVTypeKeyName = new StringBuffer().
                append(strClassName).append(".ldevtype_sortkind").toString();

        // This implementation is dependent on property implementations.
        int iSortingKind = 0;
        if (ViewDefine.isSupportLoadViewProperties() == true) {
            String strValue = 
                LDEVGuardProperties.getProperty(strSortingKind_LDEVTypeKeyName);
            if (strValue != null && strValue.equals("") == false) {
                try {
                    iSortingKind = Integer.parseInt(strValue);
                } catch(NumberFormatException ex) {
                    iSortingKind = 0;
                }
            }
        }
        LDEVGuardProperties.setProperty(strSortingKind_LDEVTypeKeyName, 
                String.valueOf(iSortingKind));
    }

    /**
     * Creates a table cells for LDEV object.
     *
     * @return Implements the <code>TableDataItem</code>, 
     *         it returns a new instance.
     * @param wLDEV            The original data of the cell creation.
     * @param indexColumnView  Set the column index that is going to 
     *                         cell creation.<br>
     *                         Indexed row and column unlike the index view, 
     *                         the one that is in agreement 
     *                         with the index of data lines.
     */
    private TableDataItem createLDEVTypeCellObject(LDEVWrapper wLDEV, 
            int indexColumnView) {
        // it is the final return value.
        TableDataItem retResult = null;

        // Based on columns now view in.
        switch (indexColumnView) {
        // Any index outside 0 to 4 falls through and yields null.
        case LDEVTYPE_LDEV:
            // LDEVID.
            retResult = LDEVTableDataItem.
                    createLDEVNumberCellItem(mdcwWrapper, wLDEV);

            break;

        case LDEVTYPE_ATTRIBUTE:
            // Attribute.
            retResult = LDEVTableDataItem.
                    createLDEVAttributeCellItem(mdcwWrapper, wLDEV);

            break;

        case LDEVTYPE_TYPE:
            // Emulation.
            retResult = LDEVTableDataItem.
                    createLDEVTypeCellItem(mdcwWrapper, wLDEV);

            break;

        case LDEVTYPE_CAPACITY:
            // Capacity.
            retResult = LDEVTableDataItem.
                    createLDEVCapacityCellItem(mdcwWrapper, wLDEV);

            break;

        case LDEVTYPE_VTOCAREA:
            // VTOC Area.
            retResult = LDEVTableDataItem.
                    createVTOCAreaCellItem(mdcwWrapper, wLDEV);

            break;
        }

        return retResult;
    }

    /**
     * Initializes the table data.
     *
     * @param  selectedCU  the CU that is going to initialization.
     */
    public final void initializeData(CUWrapper selectedCU) 
            throws OpenLDEVGuardException {
        
        // Reinitialize it depending on the CU and the type of view.
        if (selectedCU != null) {
            // The list from Arrays.asList has a fixed size; rows can be replaced but not added or
            // removed.
            mlstRowDataList = 
                    Arrays.asList(mdcwWrapper.getAllLDEVs(selectedCU));
            mstrViewType = VIEWTYPE_LDEV;
        } else {
            mlstRowDataList = new ArrayList();
            mstrViewType = VIEWTYPE_EMPTY;
        }

        // Update the attribute of the information.
        countAttributes();

        // Update cell data.
        updateCellData();

        // Update the data.
        fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));

        // Send the sort information when the sort is already done.
        int iSortingColumn = getSortingIndex();
        int iSortingStat = getSortKind(iSortingColumn);
        fireTableSorted(new TableSortedEvent(this, iSortingColumn, iSortingStat));
    }

    /**
     * Sort the specified column. 
     *
     * @param indexColumnSort  where to sort the column.<br>
     *                         Indexed row and column unlike nowview,
     *                         the one that matches the index of a data line.
     */
    public final void requestSort(int indexColumnSort) {
        // Gets the next state of sorting.
        int iOrgSortKind = getSortKind(indexColumnSort);
        // The next kind comes from the current stored kind, so repeated requests on one column
        // step through its sort states.
        int iNextSortKind = getNextSortKind(indexColumnSort, iOrgSortKind);

        // Set the sort column.
        updateSortingFlags(indexColumnSort, iNextSortKind);

        // Sort the table.
        updateSortCellData(indexColumnSort, iNextSortKind);

        // Update the data.
        int iMaxRows = getRowCount();
        fireTableChanged(new TableModelEvent(this, 0, iMaxRows));

        // Send the sort information.
        int iSortingColumn = getSortingIndex();
        int iSortingStat = getSortKind(iSortingColumn);
        fireTableSorted(new TableSortedEvent(this, iSortingColumn, iSortingStat));
    }

    /**
     * Changes the attribute.
     *
     * @param indices          The index of the rows of the table which 
     *                         is going to change attributes.<br>
     *                         Different from the index of the data line, 
     *                         the index matches the table model (model view).
     * @param bChangeAttribute  The attribute of the changed.
     */
    public final LDEVWrapper[] 
            requestChangeAttribute(int[] indices, byte bChangeAttribute) {
        // Range of the changed rows.
        final int iMinBegin = 0;
        // Starts at the row count and zero, so min and max shrink and grow to the span of the
        // given indices.
        int iMinBeginRow = getRowCount();
        int iMaxLastRow = iMinBegin;

        // Continue only if a line is selected by the user.
        int[] arrModelSelectIndices = indices;
        LDEVWrapper[] arrResults = new LDEVWrapper[0];
        if (mstrViewType.equals(VIEWTYPE_LDEV) == true) {
            if (arrModelSelectIndices.length > 0) {
                // List has been changed attribute. 
                List lstDoWrapper = new ArrayList();

                // Attributes change.
                for (int iRow = 0; iRow < arrModelSelectIndices.length; iRow++) {
                    // Indices are model rows on the current page; an index out of range makes
                    // getValueAt throw.
                    int iChangeIndex = arrModelSelectIndices[iRow];
                    LDEVWrapper wLDEV = 
                            (LDEVWrapper)getRowDataRowAt(iChangeIndex);

                    // Change only if the attribute can be changed.
                    if (wLDEV.canChangeAttribute() == true) {
                        // Changes an attribute.
                        wLDEV.changeAttribute(bChangeAttribute);

                        // Add the change list.
                        lstDoWrapper.add(wLDEV);
                    }

                    // (Saves information) A range of changed data. 
                    if (iMinBeginRow > iChangeIndex) {
                        iMinBeginRow = iChangeIndex;
                    }
                    
                    if (iMaxLastRow < iChangeIndex) {
                        iMaxLastRow = iChangeIndex;
                    }
                }

                // Cells are rebuilt for the selected rows so the cached items pick up the new
                // values.
                updateRows(indices);

                // Allow the table to be updated.
                fireTableChanged(new TableModelEvent(this, iMinBeginRow, 
                        iMaxLastRow, TableModelEvent.ALL_COLUMNS, 
                        TableModelEvent.UPDATE));

                // Gets the list of changed data.
                arrResults = (LDEVWrapper[])lstDoWrapper.toArray(arrResults);
            }
        }

        // Update the attribute of the information.
        countAttributes();

        return arrResults;
    }

    /**
     * Changes the VTOC Area.
     *
     * @param indices           The index of the rows of the table which 
     *                          is going to VTOC Area.<br>
     *                          Different from the index of the data line, 
     *                          the index matches the table model (model view).
     * @param bChangeVTOCStartArea  The VTOC Area of changing.
     * @param bChangeVTOCEndArea    The VTOC Area of changing.
     */
    public final LDEVWrapper[] requestChangeVTOCArea(int[] indices, 
                                    int bChangeVTOCStartArea, 
                                    int bChangeVTOCEndArea) {
        // Range of the changed rows.
        final int iMinBegin = 0;
        int iMinBeginRow = getRowCount();
        int iMaxLastRow = iMinBegin;

        // Continue only if a line is selected by the user.
        int[] arrModelSelectIndices = indices;
        LDEVWrapper[] arrResults = new LDEVWrapper[0];
        if (mstrViewType.equals(VIEWTYPE_LDEV) == true) {
            // Unlike the attribute change, the attribute counts are not recounted here.
            if (arrModelSelectIndices.length > 0) {
                // List has been changed Area. 
                List lstDoWrapper = new ArrayList();

                // VTOC Area change.
                for (int iRow = 0; iRow < arrModelSelectIndices.length; iRow++) {
                    int iChangeIndex = arrModelSelectIndices[iRow];
                    LDEVWrapper wLDEV = 
                            (LDEVWrapper)getRowDataRowAt(iChangeIndex);

                    // Change only if the VTOC area can be changed.
                    if (wLDEV.canChangeVTOCArea() == true) {
                        // Changes the VTOC area.
                        wLDEV.changeVTOCArea(bChangeVTOCStartArea, bChangeVTOCEndArea);

                        // Add the change list.
                        lstDoWrapper.add(wLDEV);
                    }

                    // (Saves information) A range of changed data. 
                    if (iMinBeginRow > iChangeIndex) {
                        iMinBeginRow = iChangeIndex;
                    }
                    
                    if (iMaxLastRow < iChangeIndex) {
                        iMaxLastRow = iChangeIndex;
                    }
                }

                updateRows(indices);

                // Allow the table to be updated.
                fireTableChanged(new TableModelEvent(this, iMinBeginRow, 
                        iMaxLastRow, TableModelEvent.ALL_COLUMNS, 
                        TableModelEvent.UPDATE));

                // Gets the list of changed data.
                arrResults = (LDEVWrapper[])lstDoWrapper.toArray(arrResults);
            }
        }

        return arrResults;
    }

    /**
     * Update the status of the sort column.
     *
     * @param indexColumnSort  where to sort the column.<br>
     *                         Indexed row and column unlike nowview,
     *                         the one that matches the index of a data line.
     * @param typeSorterType  The status of ascending / descending order.
     */
    private void updateSortingFlags(int indexColumnSort, int typeSorterType) {
        // If the table model is available, it is updated.
        if (!mstrViewType.equals(VIEWTYPE_EMPTY)) {
            String strClassName = ObjectUtilities.getClassName(this);
            // The empty prefix is kept only when the view is neither empty nor LDEV.
            String strPropertyKeyPrefix = VIEWTYPE_EMPTY;
            if (mstrViewType.equals(VIEWTYPE_LDEV)) {
                strPropertyKeyPrefix = new StringBuffer().
                        append(strClassName).append(".ldevtype_").toString();
            }

            // It shall save value.
            String strSortingIndexKeyName = new StringBuffer().
                append(strPropertyKeyPrefix).append("sortingindex").toString();
            String strSortingKindKeyName = new StringBuffer().
                append(strPropertyKeyPrefix).append("sortkind").toString();

            String strSortingIndex = String.valueOf(indexColumnSort);
            String strSortKind = String.valueOf(typeSorterType);

            LDEVGuardProperties.setProperty(strSortingIndexKeyName, 
                    strSortingIndex);
            LDEVGuardProperties.setProperty(strSortingKindKeyName, strSortKind);
        }
    }

    /**
     * Counts the type of attributes in your table rows.
     */
    void countAttributes() {
        // (Reset) Attribute information.
        miProtectCount = 0;
        miReadOnlyCount = 0;
        miReadWriteCount = 0;

        // Search for attribute data.
        Iterator it = mlstRowDataList.iterator();
        while (it.hasNext()) {
            // In a view other than LDEV the iterator is never advanced, so the loop would not end;
            // only the LDEV and empty views, where the empty view has no rows, are set up.
            LDEVWrapper wLDEV = null;

            byte bAttribute = 0x0;
            if (mstrViewType.equals(VIEWTYPE_LDEV)) {
                wLDEV = (LDEVWrapper)it.next();
                bAttribute = wLDEV.getAttribute();
            }

            // Only the protect, read-only and read-write attributes are counted.
            if (bAttribute == ManageGuardStatus.GUARD_PROTECT) {
                // (Set) Protect attribute information.
                miProtectCount++;
            } else if (bAttribute == ManageGuardStatus.GUARD_RO) {
                // (Set) Read-Only attribute information.
                miReadOnlyCount++;
            } else if (bAttribute == ManageGuardStatus.GUARD_RW) {
                // (Set) Read-Write attribute information.
                miReadWriteCount++;
            }
        }
    }

    /**
     * Position moves to the previous page.
     */
    public final void changePreviousPage() {
        // Update the page position.
        int iNextShowPage = getShowPage();

        // The page index is passed unchecked; bounds are left to updateChangePageAt.
        updateChangePageAt(iNextShowPage - 1);

        // (Update data)
        int iMaxRows = getRowCount();
        int iMaxColumns = getColumnCount();
        fireTableChanged(new TableModelEvent(this, 0, iMaxRows, iMaxColumns, -1));
    }

    /**
     * The data moves to the next page.
     */
    public final void changeNextPage() {
        // Get the page position.
        int iNextShowPage = getShowPage();

        updateChangePageAt(iNextShowPage + 1);

        // (Update data)
        int iMaxRows = getRowCount();
        int iMaxColumns = getColumnCount();
        fireTableChanged(new TableModelEvent(this, 0, iMaxRows, iMaxColumns, -1));
    }

    /**
     * If the type of the table is specified, 
     * it will be returned.
     *
     * @return If the type of the table is specified, it will be returned.
     */
    public final String getViewType() {
        return mstrViewType;
    }

    /**
     * Get the specified number of attribute.
     *
     * @param bAttribute  the attribute of the enumerated.
     * @return            The Number of attribute.
     */
    public final int getAttributeCount(byte bAttribute) {
        int iResult = 0;
        // Any attribute other than the three counted values returns 0.
        if (bAttribute == ManageGuardStatus.GUARD_PROTECT) {
            iResult = miProtectCount;
        } else if (bAttribute == ManageGuardStatus.GUARD_RO) {
            iResult = miReadOnlyCount;
        } else if (bAttribute == ManageGuardStatus.GUARD_RW) {
            iResult = miReadWriteCount;
        }

        return iResult;
    }

    /**
     * When you get a data on a row, you specify the row index of the model. 
     *
     * @param indexRowModel  The row index of the model.
     * @return Object that is wrapped in the target row.
     */
    public final Object getRowDataRowAt(int indexRowModel) {
        // Reads column 0 of the current model row, which always holds the LDEV number cell with
        // the wrapper.
        return ((TableDataItem)getValueAt(indexRowModel, 0)).
               getReferencedObject();
    }
}
