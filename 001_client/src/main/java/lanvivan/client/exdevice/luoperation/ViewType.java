/*
 * Wraps a single pcb type byte as a view type, with a display name taken from RJComCHA. values()
 * builds new instances from the types PcbTypeSelection supports, and the current view type is read
 * from and written to the PcbTypeSelection singleton. Because equality and hashCode depend only on
 * the byte, separately created instances of the same type compare equal.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.exdevice.data.PcbTypeSelection;

public final class ViewType
{

    /**
     * The name is computed once here, so later calls to getName do not call RJComCHA again.
     */
    private ViewType(byte pcbType)
    {
        this.pcbType = pcbType;
        name = configureName();
    }

    public String toString()
    {
        return getName();
    }

    /**
     * Two view types are equal exactly when their pcb type bytes match. This is consistent with
     * hashCode, which returns the byte itself.
     */
    public boolean equals(Object obj)
    {
        boolean equal = false;
        if(obj instanceof ViewType)
            equal = getPCBType() == ((ViewType)obj).getPCBType();
        return equal;
    }

    public int hashCode()
    {
        return getPCBType();
    }

    public String getName()
    {
        return name;
    }

    public boolean isFibreType()
    {
        return RJComCHA.isPortFibre(pcbType);
    }

    public boolean isISCSIType()
    {
        return RJComCHA.isPortIscsi(pcbType);
    }

    /**
     * This type always answers false, whatever the pcb type.
     */
    public boolean isFICONType()
    {
        return false;
    }

    protected String configureName()
    {
        return RJComCHA.toPortKindString(pcbType);
    }

    protected byte getPCBType()
    {
        return pcbType;
    }

    /**
     * Returns a new instance whose byte matches the current selection. If the selected byte is not
     * among the supported types, it returns null.
     */
    public static ViewType getCurrentViewType()
    {
        byte pcbType = PcbTypeSelection.getInstance().currentSelection();
        ViewType currentType = null;
        ViewType viewTypes[] = values();
        for(int i = 0; i < viewTypes.length; i++)
        {
            ViewType aType = viewTypes[i];
            if(aType.getPCBType() != pcbType)
                continue;
            currentType = aType;
            break;
        }

        return currentType;
    }

    /**
     * viewType must be non-null, because its byte is read before the selection is changed.
     */
    public static void setCurrentViewType(ViewType viewType)
    {
        byte pcbType = viewType.getPCBType();
        PcbTypeSelection.getInstance().changeSelection(pcbType);
    }

    /**
     * Each call allocates a new array of new objects in supportType order. Callers should
     * therefore compare results with equals, not ==.
     */
    public static ViewType[] values()
    {
        byte pcbTypes[] = PcbTypeSelection.getInstance().supportType();
        ViewType viewTypes[] = new ViewType[pcbTypes.length];
        for(int i = 0; i < pcbTypes.length; i++)
        {
            byte pcbType = pcbTypes[i];
            ViewType type = new ViewType(pcbType);
            viewTypes[i] = type;
        }

        return viewTypes;
    }

    private String name;
    private byte pcbType;
}
