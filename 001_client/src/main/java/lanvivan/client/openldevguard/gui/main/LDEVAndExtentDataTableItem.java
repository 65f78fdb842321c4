package lanvivan.client.openldevguard.gui.main;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Each factory method returns an anonymous subclass that captures its display text, sort key,
 * alignment and modified flag when it is built, so an item shows the wrapper's state at creation
 * and must be rebuilt after the wrapper changes.
 */
abstract class LDEVAndExtentDataTableItem  implements TableDataItem {
    //-------------------------------------------------------------------------
    //      construction
    //-------------------------------------------------------------------------
    /**
     *  ACTION
     *    Defines the constructor.
     */
    protected LDEVAndExtentDataTableItem() {
        super();
    }

    //-------------------------------------------------------------------------
    //      public methods
    //-------------------------------------------------------------------------
    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' number.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVNumberCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        // The sort key is the plain decimal LDEV number, not the formatted display text, so the
        // column sorts on the raw number whatever formatting the display string uses.
        int nLDEVNumber = ldevWrapper.getLDEVNumber();
        final Icon icon = ViewDefine.convertToAttributeWithOptionIcon(ldevWrapper);
        final String strSortKey = String.valueOf(nLDEVNumber);
        // The displayed text comes from the data control wrapper, while the icon above is derived
        // from the LDEV wrapper alone.
        final String strLDEVNumber = ViewDefine.convertToLDEVString(odcwWrapper, ldevWrapper);
        // The modified flag is read once here; later changes to the LDEV do not reach this item.
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return icon;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.LEFT;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return strSortKey;
            }
            public String toString() {
                return strLDEVNumber;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' attribute.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVAttributeCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        // The text is built from both the original and the current attribute so the cell can show
        // a pending change.
        final String strLDEVAttribute
                        = ViewDefine.convertToChangedAttributeString(odcwWrapper,
                                                        ldevWrapper.getOriginalAttribute(),
                                                        ldevWrapper.getAttribute());
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                // Attribute, type, SVol, reserved, term, mode and extent cells all sort on their
                // display text, so their order follows the displayed strings.
                return toString();
            }
            public String toString() {
                return strLDEVAttribute;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' emulation type.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVTypeCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        final String strEmulationType
                        = ViewDefine.convertToEmulationTypeString(odcwWrapper, ldevWrapper);
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return strEmulationType;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' capacity.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVCapacityCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        // Capacity is a long; the sort key uses the raw value so sizes are not ordered by their
        // formatted text.
        long cbLDEVCapacity = ldevWrapper.getCapacity();
        // The sort key is a decimal string, so the sorter compares strings; for example "900"
        // comes before "1000" only if the comparison is numeric-aware.
        final String strSortKey = String.valueOf(cbLDEVCapacity);
        final String strLDEVCapacity
                        = ViewDefine.convertToLDEVCapacityString(odcwWrapper, cbLDEVCapacity);
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.RIGHT;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return strSortKey;
            }
            public String toString() {
                return strLDEVCapacity;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' VMA size.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static TableDataItem createLDEVVMASizeCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        // gets the VMA size to compare
        int nVMASize = ldevWrapper.getVMASize();
        // creates the table item
        String strEmpty = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
        final String strSortKey = String.valueOf(nVMASize);
        final String strVMASize = ViewDefine.convertToLDEVVMASizeString(odcwWrapper, nVMASize);
        final int nAlignment;
        // When the VMA size formats as the no-data text, the cell is centred like other
        // placeholder cells; real sizes are right-aligned like numbers.
        if (strVMASize.equals(strEmpty)) {
            nAlignment = SwingConstants.CENTER;
        } else {
            nAlignment = SwingConstants.RIGHT;
        }
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return nAlignment;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return strSortKey;
            }
            public String toString() {
                return strVMASize;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' SVol state.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVSVolCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        final String strSVolAdapt
                        = ViewDefine.convertToSVolAdaptString(odcwWrapper, ldevWrapper);
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return strSVolAdapt;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' reserved state.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVReservedCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        final String strReserved
                        = ViewDefine.convertToReservedStateString(odcwWrapper, ldevWrapper);
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return strReserved;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' retention term.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVTermCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        // The term cell starts as the no-data text and is replaced only for the two attribute
        // values tested below.
        String strEmpty    = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
        String strNoTerm   = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_UNLIMITED");
        String strTerm     = strEmpty;
        byte   bAttribute  = ldevWrapper.getAttribute();
        final int nAlignment;
        // only these two attribute values carry a retention term
        if ((bAttribute == -127)
         || (bAttribute == -126)) {
            int nOrgTerm = ldevWrapper.getOriginalRetentionTerm();
            int nTerm    = ldevWrapper.getRetentionTerm();
            strTerm = ViewDefine.convertToTermString(odcwWrapper, nOrgTerm, nTerm);
        }
        // Both the no-data text and the unlimited text are placeholders rather than numbers, so
        // they are centred; any other term is right-aligned.
        if (strTerm.equals(strEmpty) || strTerm.equals(strNoTerm)) {
            nAlignment = SwingConstants.CENTER;
        } else {
            nAlignment = SwingConstants.RIGHT;
        }
        final String strRetentionTerm = strTerm;
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return nAlignment;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return strRetentionTerm;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' paths.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVPathsCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        int nPathCount = ldevWrapper.getPathCount();
        // The path count is shown and sorted as its decimal text, so for example "10" sorts before
        // "9".
        final String strPathCount = String.valueOf(nPathCount);
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return strPathCount;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for LDEV table cell which displays the LDEV' mode.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    ldevWrapper: [IN] Wrapper of LDEV.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createLDEVModeCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final LDEVWrapper ldevWrapper) {
        // Mode text is built once from the wrapper and captured by the item.
        String strBrade = ViewDefine.convertToModeString(odcwWrapper, ldevWrapper);
        final boolean isModified = ldevWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return ldevWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return strBrade;
            }
        };
    }

    //-------------------------------------------------------------------------
    //      public methods of the extent
    //-------------------------------------------------------------------------
    /**
     *  ACTION
     *    Create an item for extent table cell which displays the extent' ID.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    extentWrapper: [IN] Wrapper of extent.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createExtentIDCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final ExtentAreaWrapper extentWrapper) {
        // The icon is chosen from the extent attribute alone, without the data control wrapper.
        int nExtentID = extentWrapper.getExtentID();
        // extent attribute
        byte bExtentAttribute = extentWrapper.getAttribute();
        final String strExtentID = String.valueOf(nExtentID);
        final Icon icon = ViewDefine.convertToExtAttributeIcon(bExtentAttribute);
        final boolean isModified = extentWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return icon;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.LEFT;
            }
            public Object getReferencedObject() {
                return extentWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return strExtentID;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for extent table cell which displays the extent' attribute.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    extentWrapper: [IN] Wrapper of extent.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createExtentAttributeCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final ExtentAreaWrapper extentWrapper) {
        String strExtentAttribute;
        // Unmapped extents show the no-data text in place of an attribute.
        if (extentWrapper.isMapped()) {
            strExtentAttribute = ViewDefine.convertToChangedAttributeString(odcwWrapper,
                                                        extentWrapper.getOriginalAttribute(),
                                                        extentWrapper.getAttribute());
        } else {
            strExtentAttribute
                = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
        }
        final boolean isModified = extentWrapper.isModified();
        final String _strExtentAttribute = strExtentAttribute;
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return extentWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return _strExtentAttribute;        // extent attribute
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for extent table cell which displays the extent' LBA ranges.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    extentWrapper: [IN] Wrapper of extent.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createExtentLBARangeCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final ExtentAreaWrapper extentWrapper) {
        // LBA range
        String strExtLBA;
        final int nAlignment;
        // A mapped extent shows its start and end LBA right-aligned; an unmapped one shows the
        // centred no-data text.
        if (extentWrapper.isMapped()) {
            strExtLBA = ViewDefine.convertToLBARangeString(odcwWrapper,
                                                    extentWrapper.getStartLBA(),
                                                    extentWrapper.getEndLBA());
            nAlignment = SwingConstants.RIGHT;
        } else {
            strExtLBA = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
            nAlignment = SwingConstants.CENTER;
        }

        final boolean isModified = extentWrapper.isModified();
        final String _strExtLBA = strExtLBA;
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return nAlignment;
            }
            public Object getReferencedObject() {
                return extentWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return _strExtLBA;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for extent table cell which displays the extent' capacity.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    extentWrapper: [IN] Wrapper of extent.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createExtentCapacityCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final ExtentAreaWrapper extentWrapper) {
        // The sort key uses the raw capacity so sizes are not ordered by their formatted text.
        long   cbExtentCapacity = extentWrapper.getCapacity();
        final String strSortKey = String.valueOf(cbExtentCapacity);
        // capacity
        String strExtentCapacity;
        final int nAlignment;
        // Capacity is formatted only for mapped extents; otherwise the centred no-data text is
        // shown.
        if (extentWrapper.isMapped()) {
            strExtentCapacity = ViewDefine.convertToExtentCapacityString(odcwWrapper,
                                                            cbExtentCapacity);
            nAlignment = SwingConstants.RIGHT;
        } else {
            strExtentCapacity =  odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
            nAlignment = SwingConstants.CENTER;
        }

        final boolean isModified = extentWrapper.isModified();
        final String _strExtentCapacity = strExtentCapacity;
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return nAlignment;
            }
            public Object getReferencedObject() {
                return extentWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return strSortKey;
            }
            public String toString() {
                return _strExtentCapacity;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for extent table cell which displays the extent' retention term.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    extentWrapper: [IN] Wrapper of extent.
     *  RETURN
     *    Item for the cell.
     */
    public static LDEVAndExtentDataTableItem createExtentTermCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final ExtentAreaWrapper extentWrapper) {
        String strEmpty   = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
        String strNoTerm  = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_UNLIMITED");
        // Every branch below assigns a string, so the equals test that follows never sees null.
        String strTerm    = null;
        byte   bAttribute = extentWrapper.getAttribute();
        // only these two attribute values carry a retention term
        if ((bAttribute == -127)
         || (bAttribute == -126)) {
            int nOrgTerm = extentWrapper.getOriginalRetentionTerm();
            int nTerm    = extentWrapper.getRetentionTerm();
            strTerm = ViewDefine.convertToTermString(odcwWrapper, nOrgTerm, nTerm);
        } else {
            strTerm = strEmpty;
        }
        final int nAlignment;
        // Same alignment rule as the LDEV term cell: placeholders are centred, numeric terms
        // right-aligned.
        if (strTerm.equals(strEmpty) || strTerm.equals(strNoTerm)) {
            nAlignment = SwingConstants.CENTER;
        } else {
            nAlignment = SwingConstants.RIGHT;
        }

        final String _strTerm = strTerm;
        final boolean isModified = extentWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return nAlignment;
            }
            public Object getReferencedObject() {
                return extentWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return _strTerm;
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for extent column which displays the extent' shredding state.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    extentWrapper: [IN] Wrapper of extent.
     *  RETURN
     *    Item for the column.
     */
    public static LDEVAndExtentDataTableItem createExtentStatusCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final ExtentAreaWrapper extentWrapper) {
        String strExtentStatus;
        // The shred state is formatted only for mapped extents.
        if (extentWrapper.isMapped()) {
            strExtentStatus = ViewDefine.convertToExtentStatusString(odcwWrapper,
                                                    extentWrapper.getShredState());
        } else {
            strExtentStatus = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
        }
        final boolean isModified = extentWrapper.isModified();
        final String _strExtentStatus = strExtentStatus;
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return SwingConstants.CENTER;
            }
            public Object getReferencedObject() {
                return extentWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return _strExtentStatus;        // extent status
            }
        };
    }

    /**
     *  ACTION
     *    Create an item for extent column which displays the extent' shredding progress.
     *  PARAMETER
     *    odcwWrapper: [IN] Wrapper of LDEV Guard data control.
     *    extentWrapper: [IN] Wrapper of extent.
     *  RETURN
     *    Item for the column.
     */
    public static LDEVAndExtentDataTableItem createExtentProgressCellItem(
                                                    final OpenLDEVGuardDataControlWrapper odcwWrapper,
                                                    final ExtentAreaWrapper extentWrapper) {
        String strProcessing;
        final int nAlignment;
        // Progress is shown only when the extent is mapped and shredding is in progress; otherwise
        // the cell shows the centred no-data text.
        if (extentWrapper.isMapped() && extentWrapper.isShreding()) {
            strProcessing = ViewDefine.convertToExtentProgressString(odcwWrapper,
                                                    extentWrapper.getExtentShredProgress());
            nAlignment = SwingConstants.RIGHT;
        } else {
            strProcessing = odcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
            nAlignment    = SwingConstants.CENTER;
        }
        final String _strProcessing = strProcessing;
        final boolean isModified = extentWrapper.isModified();
        return new LDEVAndExtentDataTableItem() {
            public Icon getCellIcon() {
                return null;
            }
            public int getHorizontalAlignment() {
                return nAlignment;
            }
            public Object getReferencedObject() {
                return extentWrapper;
            }
            public boolean isModified() {
                return isModified;
            }
            public String createSortKey() {
                return toString();
            }
            public String toString() {
                return _strProcessing;
            }
        };
    }
}
