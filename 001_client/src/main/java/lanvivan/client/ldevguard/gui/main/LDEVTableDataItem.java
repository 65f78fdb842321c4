package lanvivan.client.ldevguard.gui.main;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import lanvivan.client.ldevguard.dctl.ManageGuardStatus;
import lanvivan.client.openldevguard.gui.main.TableDataItem;

/**
 * Defines a interfaces of the cell data objects for a table.
 */
abstract class LDEVTableDataItem implements TableDataItem {
    /**
     * Constructor
     */
    protected LDEVTableDataItem() {
        super();
    }

    /**
     * Create the "LDEV Number" table cell object.
     *
     * @return  the "LDEV Number" table cell object.
     * @param  wLDEV       OpenLDEVGuard's wrapper. 
     * @param  dwrWrapper  A object that wrap LDEV's information.
     */
    public static LDEVTableDataItem 
            createLDEVNumberCellItem(LDEVGuardDataControlWrapper wLDEV, 
            LDEVWrapper dwrWrapper) {
        // All values are read once when the cell is built, so later changes to the wrapper are not
        // seen until the cell is recreated.
        final int iNumber = dwrWrapper.getLDEVNumber();
        final byte bAttribute = dwrWrapper.getAttribute();

        final Icon ICON_CELL = 
            ViewDefine.convertToAttributeIcon(bAttribute);
        // The sort key is the plain decimal number; for example LDEV 10 gives "10".
        final String LDEV_SORTKEY = String.valueOf(iNumber);
        final String LDEV_STRING = ViewDefine.
                convertToLDEVString(wLDEV, dwrWrapper);
        final boolean bModified = dwrWrapper.isModified();
        
        return new LDEVTableDataItem() {
            // Returns a icon image in the table cell.
            public Icon getCellIcon() {
                return ICON_CELL;
            }

            // Returns a data alignment in the table cell.
            public int getHorizontalAlignment() {
                return SwingConstants.LEFT;
            }

            // Returns the referenced object.
            public Object getReferencedObject() {
                // The wrapper itself is kept, so this is the live object, unlike the snapshot
                // values above.
                return dwrWrapper;
            }

            // The call returns if a data in cells has been modified.
            public boolean isModified() {
                return bModified;
            }

            // Returns the sort key.
            public String createSortKey() {
                return LDEV_SORTKEY;
            }

            public String toString() {
                return LDEV_STRING;
            }
        };
    }

    /**
     * Create the "LDEV Atrribute" table cell object.
     *
     * @return  the "LDEV Atrribute" table cell object.
     * @param wLDEV      OpenLDEVGuard's wrapper. 
     * @param dwrWrapper A object that wrap LDEV's information.
     */
    public static LDEVTableDataItem 
            createLDEVAttributeCellItem(LDEVGuardDataControlWrapper wLDEV, 
            LDEVWrapper dwrWrapper) {
        final byte bOrigAttribute = dwrWrapper.getOriginalAttribute();
        final byte bCurAttribute = dwrWrapper.getAttribute();

        final String LDEV_STRING = ViewDefine.
                convertToChangedAttributeString(wLDEV, bOrigAttribute, 
                bCurAttribute);
        final boolean bModified = dwrWrapper.isModified();

        return new LDEVTableDataItem() {
            // Returns a icon image in the table cell.
            public Icon getCellIcon() {
                return null;
            }

            // Returns a data alignment in the table cell.
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }

            // Returns the referenced object.
            public Object getReferencedObject() {
                return dwrWrapper;
            }

            // The call returns if a data in cells has been modified.
            public boolean isModified() {
                return bModified;
            }

            // Returns the sort key.
            public String createSortKey() {
                // Sorts by the displayed text, so the order follows the localized string.
                return toString();
            }

            public String toString() {
                return LDEV_STRING;
            }
        };
    }

    /**
     * Create the "Emulation Type" table cell object.
     *
     * @return the "Emulation Type" table cell object.
     * @param wLDEV       OpenLDEVGuard's wrapper. 
     * @param dwrWrapper  A object that wrap LDEV's information.
     */
    public static LDEVTableDataItem 
            createLDEVTypeCellItem(LDEVGuardDataControlWrapper wLDEV, 
            LDEVWrapper dwrWrapper) {
        final String LDEV_STRING = ViewDefine.
                convertToEmulationTypeString(wLDEV, dwrWrapper);
        final boolean bModified = dwrWrapper.isModified();

        return new LDEVTableDataItem() {
            // Returns a icon image in the table cell.
            public Icon getCellIcon() {
                return null;
            }

            // Returns a data alignment in the table cell.
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }

            // Returns the referenced object.
            public Object getReferencedObject() {
                return dwrWrapper;
            }

            // The call returns if a data in cells has been modified.
            public boolean isModified() {
                return bModified;
            }

            // Returns the sort key.
            public String createSortKey() {
                return toString();
            }

            public String toString() {
                return LDEV_STRING;
            }
        };
    }

    /**
     * Create the "Capacity" table cell object.
     *
     * @return the "Capacity" table cell object.
     * @param wLDEV       OpenLDEVGuard's wrapper. 
     * @param dwrWrapper  A object that wrap LDEV's information.
     */
    public static LDEVTableDataItem 
            createLDEVCapacityCellItem(LDEVGuardDataControlWrapper wLDEV, 
            LDEVWrapper dwrWrapper) {
        final long wCapacity = dwrWrapper.getCapacity();

        // Sort key is the raw capacity as decimal text, while the shown text comes from
        // ViewDefine.
        final String LDEV_SORTKEY = String.valueOf(wCapacity);
        final String LDEV_STRING = ViewDefine.
                convertToLDEVCapacityString(wLDEV, wCapacity);
        final boolean bModified = dwrWrapper.isModified();

        return new LDEVTableDataItem() {
            // Returns a icon image in the table cell.
            public Icon getCellIcon() {
                return null;
            }

            // Returns a data alignment in the table cell.
            public int getHorizontalAlignment() {
                return SwingConstants.RIGHT;
            }

            // Returns the referenced object.
            public Object getReferencedObject() {
                return dwrWrapper;
            }

            // The call returns if a data in cells has been modified.
            public boolean isModified() {
                return bModified;
            }

            // Returns the sort key.
            public String createSortKey() {
                return LDEV_SORTKEY;
            }

            public String toString() {
                return LDEV_STRING;
            }
        };
    }

    /**
     * Create the "VTOC Area" table cell object.
     *
     * @return  the "VTOC Area" table cell object.
     * @param wLDEV        OpenLDEVGuard's wrapper. 
     * @param dwrWrapper   A object that wrap LDEV's information.
     */
    public static TableDataItem 
            createVTOCAreaCellItem(LDEVGuardDataControlWrapper wLDEV, 
            LDEVWrapper dwrWrapper) {
        // The text loaded here is also the marker for the alignment test below.
        final String NODATA = wLDEV.
                getGuidanceString("LDEV Guard/STRING_DAT_NODATA");

        int iAlignment;
        String strText;
        if (dwrWrapper.getAttribute() != ManageGuardStatus.GUARD_RO) {
            // "No Data"
            strText = NODATA;
            iAlignment = SwingConstants.CENTER;
        } else {
            // Only Read Only LDEVs show a VTOC area; every other attribute shows the
            // no-data text.
            strText = 
                ViewDefine.convertToVTOCAreaString(wLDEV, dwrWrapper);
            // "No Data?"
            if (strText.equals(NODATA)) {
                iAlignment = SwingConstants.CENTER;
            } else {
                iAlignment = SwingConstants.RIGHT;
            }
        }

        final int ALIGNMENT = iAlignment;
        // The sort key is the displayed text, so values sort as strings, not numbers.
        final String LDEV_SORTKEY = String.valueOf(strText);
        final String LDEV_STRING = strText;
        final boolean bModified = dwrWrapper.isModified();

        return new LDEVTableDataItem() {
            // Returns a icon image in the table cell.
            public Icon getCellIcon() {
                return null;
            }

            // Returns a data alignment in the table cell.
            public int getHorizontalAlignment() {
                return ALIGNMENT;
            }

            // Returns the referenced object.
            public Object getReferencedObject() {
                return dwrWrapper;
            }

            // The call returns if a data in cells has been modified.
            public boolean isModified() {
                return bModified;
            }

            // Returns the sort key.
            public String createSortKey() {
                return LDEV_SORTKEY;
            }

            public String toString() {
                return LDEV_STRING;
            }
        };
    }
}
