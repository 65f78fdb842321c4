package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.openldevguard.dctl.RJODGDCuLdev;
import lanvivan.client.openldevguard.gui.DataWrapper;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;

/*
 * Wrapper that provides access to an LDEV.
 */
public interface LDEVWrapper extends DataWrapper {
    //-------------------------------------------------------------------------
    //      public LDEV information methods
    //-------------------------------------------------------------------------
    /*
     *  ACTION
     *    Returns the LDKC number of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The LDKC number.
     */
    public int getLDKCNumber();

    /*
     *  ACTION
     *    Returns the CU number of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The CU number.
     */
    public int getCUNumber();

    /*
     *  ACTION
     *    Returns the LDEV number of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The LDEV number.
     */
    public int getLDEVNumber();

    /*
     *  ACTION
     *    Returns the CU/LDEV structure of this LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The CU/LDEV structure.
     */
    public RJODGDCuLdev getCULDEVStructure();

    /*
     *  ACTION
     *    Returns the attribute of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The attribute.
     */
    public byte getAttribute();

    /*
     *  ACTION
     *    Returns the emulation type of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The emulation type.
     */
    public String getEmulationType();

    /*
     *  ACTION
     *    Returns the capacity of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The capacity.
     */
    public long getCapacity();

    /*
     *  ACTION
     *    Returns the VMA size of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The VMA size.
     */
    public int getVMASize();

    /*
     *  ACTION
     *    Returns the retention term of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The retention term.
     */
    public int getRetentionTerm();

    /*
     *  ACTION
     *    Returns the path defined count of its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The path count.
     */
    public int getPathCount();

    /*
     *  ACTION
     *    Returns the first free LBA that is not mapped to an extent.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The first free LBA.
     */
    public long getFirstFreeLBA();

    /*
     *  ACTION
     *    Returns the minimum of LBA range that is not mapped to an extent.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The minimum of LBA range.
     */
    public long getMinimumLBARange();

    /*
     *  ACTION
     *    Returns the maximum of LBA range that is not mapped to an extent.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The maximum of LBA range.
     */
    public long getMaximumLBARange();

    /*
     *  ACTION
     *    Returns the LDEVs included in its LDEV.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The LDEVs included in this LDEV.
     */
    public LDEVWrapper[] getLUSEVolumes();

    /*
     *  ACTION
     *    Returns the mapped extent areas exist count.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The count of mapped extent areas.
     */
    public int getExtentCount();

    /*
     *  ACTION
     *    Returns the mapped extent areas.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The mapped extent areas.
     */
    public ExtentAreaWrapper[] getExtentAreas() throws OpenLDEVGuardException;

    /*
     *  ACTION
     *    Returns the attribute before change.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The attribute before change.
     */
    public byte getOriginalAttribute();

    /*
     *  ACTION
     *    Returns the SVol enabled state before change.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The SVol enabled state before change.
     */
    public boolean getOriginalSVolAdapt();

    /*
     *  ACTION
     *    Returns the retention term before change.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The retention term before change.
     */
    public int getOriginalRetentionTerm();

    /*
     *  ACTION
     *    Determines whether or not the LDEV is modified.
     *  PARAMETER
     *    none.
     *  RETURN
     *    True if the LDEV is modified.
     */
    public boolean isModified();

    /*
     *  ACTION
     *    Determines whether or not the attribute is external.
     *  PARAMETER
     *    none.
     *  RETURN
     *    True if the attribute is external.
     */
    public boolean isExternal();

    /*
     *  ACTION
     *    Determines whether or not the attribute is vvol.
     *  PARAMETER
     *    none.
     *  RETURN
     *    True if the attribute is vvol
     */
    public boolean isVVol();

    /*
     *  ACTION
     *    Determines whether or not the SVol is enabled.
     *  PARAMETER
     *    none.
     *  RETURN
     *    True if the SVol is enabled.
     */
    public boolean isSVolAdapt();

    /*
     *  ACTION
     *    Determines whether or not the LDEV is reserved.
     *  PARAMETER
     *    none.
     *  RETURN
     *    True if the LDEV is reserved.
     */
    public boolean isReserved();

    /*
     *  ACTION
     *    Determines whether or not return the '0' data when microcode read it.
     *  PARAMETER
     *    none.
     *  RETURN
     *    True if the LDEV is supported the "zero data capacity".
     */
    public boolean isZeroReadCap();

    /*
     *  ACTION
     *    Determines whether or not the LDEV is invisible.
     *  PARAMETER
     *    none.
     *  RETURN
     *    True if the LDEV is invisible.
     */
    public boolean isInvisible();

    /*
     *  ACTION
     *    Returns whether or not the LDEV has the VMA area.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean hasVMAArea();

    /*
     *  ACTION
     *    Returns whether or not the LDEV has the extent area.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean hasExtentArea();

    /*
     *  ACTION
     *    Returns whether or not the LDEV extent can copy.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canCopyExtent();

    /*
     *  ACTION
     *    Returns whether or not the LDEV extent can copy to target LDEV.
     *  PARAMETER
     *    targetLDEV: [IN] The copy-to LDEV.
     *  RETURN
     *    The result.
     */
    public boolean canCopyExtentAt(LDEVWrapper targetLDEV);

    /*
     *  ACTION
     *    Returns whether or not the LDEV extent can default.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canDefaultExtent();

    /*
     *  ACTION
     *    Returns whether or not the LDEV extent can all delete.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canAllDeleteExtent();

    /*
     *  ACTION
     *    Returns whether or not this LDEV's attribute to change.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canChangeAttribute();

    /*
     *  ACTION
     *    Returns whether or not this LDEV's SVol enabled state to change.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canChangeSVolState();

    /*
     *  ACTION
     *    Returns whether or not this LDEV's reserved attribute to change.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canChangeReserved();

    /*
     *  ACTION
     *    Returns whether or not this LDEV's retention term to change.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canChangeRetentionTerm();

    /*
     *  ACTION
     *    Returns whether or not this LDEV can create the VMA area.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canCreateVMA();

    /*
     *  ACTION
     *    Returns whether or not this LDEV can release the VMA area.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canReleaseVMA();

    /*
     *  ACTION
     *    Returns whether or not this LDEV can clear the mode.
     *  PARAMETER
     *    none.
     *  RETURN
     *    The result.
     */
    public boolean canClearMode();

    /*
     *  ACTION
     *    Returns whether or not the LDEV extent can setted in the specified LBA range.
     *  PARAMETER
     *    lngStartLBA: [IN] The Start LBA for setting extent area.
     *    lngEndLBA: [IN] The End LBA for setting extent area.
     *  RETURN
     *    The result.
     */
    public boolean canCreateExtentArea(long lngStartLBA, long lngEndLBA);


    //-------------------------------------------------------------------------
    //      public LDEV control methods
    //-------------------------------------------------------------------------
    /*
     *  ACTION
     *    Changes the attributes of the LDEV.
     *  PARAMETER
     *    bAttribute: [IN] The new attribute.
     *  RETURN
     *    None.
     */
    public void changeAttribute(byte bAttribute);

    /*
     *  ACTION
     *    Enables or disables the SVol state of the LDEV.
     *  PARAMETER
     *    bSVolEnabled: [IN] Flag whether SVol is enabled.
     *  RETURN
     *    None.
     */
    public void setSVolEnabled(boolean bSVolEnabled);

    /*
     *  ACTION
     *    Change reserved attibute.
     *  PARAMETER
     *    bReserved: [IN] reserved flag
     *  RETURN
     *    None.
     */
    public void setReserved(boolean bReserved);

    /*
     *  ACTION
     *    Sets the retention term.
     *  PARAMETER
     *    nRetentionTerm: [IN] New retention term.
     *  RETURN
     *    None.
     */
    public void setRetentionTerm(int nRetentionTerm);

    /*
     *  ACTION
     *    Creates the VMA area that is mapped to an LDEV.
     *  PARAMETER
     *    None.
     *  RETURN
     *    None.
     */
    public void createVMAArea();

    /*
     *  ACTION
     *    Release the VMA area that is mapped to an LDEV.
     *  PARAMETER
     *    None.
     *  RETURN
     *    None.
     */
    public void releaseVMAArea();

    /*
     *  ACTION
     *    Determines whether this LDEV vma can delete.
     *  PARAMETER
     *    None.
     *  RETURN
     *    The result boolean.
     */
    public boolean canDeleteVMA();

    /*
     *  ACTION
     *    Delete the VMA area that is mapped to an LDEV.
     *  PARAMETER
     *    None.
     *  RETURN
     *    None.
     */
    public void deleteVMAArea();

    /*
     *  ACTION
     *    Returns whether or not refreshing the mapped extent areas is possible.
     *  PARAMETER
     *    None.
     *  RETURN
     *    True if refreshing is possible.
     */
    public boolean canRefreshExtent();

    /*
     *  ACTION
     *    Clears extent areas' infomation.
     *  PARAMETER
     *    None.
     *  RETURN
     *    None.
     */
    public void clearExtent();

    /*
     *  ACTION
     *    Clears all the mode for the specified LDEV.
     *  PARAMETER
     *    None.
     *  RETURN
     *    None.
     */
    public void clearMode();


    //-------------------------------------------------------------------------
    //      support methods
    //-------------------------------------------------------------------------
    /**
     *  ACTION
     *    Gets the value whether this LDEV has supported the extent information.
     *  PARAMETER
     *    None.
     *  RETURN
     *    Returns true if its LDEV has supported the extent.
     */
    public boolean isSupportExtent();

    /**
     *  ACTION
     *    Gets the value whether this LDEV has extent areas before action.
     *  PARAMETER
     *    None.
     *  RETURN
     *    Returns true if its LDEV has extent areas.
     */
    public boolean hasOriginalExtentArea();
}
