package lanvivan.client.ldevguard.gui.main;

import lanvivan.client.ldevguard.dctl.RJDGDVtocArea;
import lanvivan.client.openldevguard.dctl.RJODGDCuLdev;
import lanvivan.client.openldevguard.gui.DataWrapper;

/**
 * Defines a spec of wrapper object 
 * for using behavioral object, of LDEV in the table view.
 */
public interface LDEVWrapper extends DataWrapper {
    /**
     * Get a LDKC number.
     *
     * @return   the LDKC number.
     */
    public int getLDKCNumber();

    /**
     * Get a CU number.
     *
     * @return   the CU number.
     */
    public int getCUNumber();

    /**
     * Get a LDEV number.
     *
     * @return   the LDEV number.
     */
    public int getLDEVNumber();

    /**
     * Get the internal structure.
     *
     * @return   the internal structure.
     */
    public RJODGDCuLdev getCULDEVStructure();

    /**
     * Get a LDEV's attributes.
     *
     * @return   the attributes.
     */
    public byte getAttribute();

    /**
     * Get a LDEV's emulation type.
     *
     * @return   the emulation type.
     */
    public String getEmulationType();

    /**
     * Get a LDEV's capacity.
     *
     * @return   the capacity.
     */
    public long getCapacity();

    /**
     * Get a VTOC area.
     *
     * @return   the VTOC area.
     */
    public RJDGDVtocArea getVTOCArea();

    /**
     * Get a LDEV's attributes.<br>
     * It does not take into consideration of one change.
     *
     * @return   the original attributes.
     */
    public byte getOriginalAttribute();

    /**
     * Whether the LDEV is changed.
     *
     * @return If the LDEV is changed, return "true".
     */
    public boolean isModified();

    /**
     * Does this LDEV is external path?
     *
     * @return If the LDEV is external, return "true".
     */
    public boolean isExternal();

    /**
     * Is and can I change the attribute of your LDEV?
     *
     * @return It can change the attribute of Your LDEV, return "true".
     */
    public boolean canChangeAttribute();

    /**
     * Is and can I change the VTOC Area of your LDEV?
     *
     * @return It can change the VTOC Area of Your LDEV, return "true".
     */
    public boolean canChangeVTOCArea();

    /**
     * Changes the attribute.<br>
     * You can set the flag of "Changed".
     *
     * @param  bChangeAttribute  The attribute of the changed.
     */
    public void changeAttribute(byte bChangeAttribute);

    /**
     * Changes the VTOC area.<br>
     * You can set the flag of "Changed".
     *
     * @param  bChangeVTOCStartArea  The start of the VTOC area. 
     * @param  bChangeVTOCEndArea    The end of the VTOC area.
     */
    public void changeVTOCArea(int bChangeVTOCStartArea, int bChangeVTOCEndArea);
}
