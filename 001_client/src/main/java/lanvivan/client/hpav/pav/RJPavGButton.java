package lanvivan.client.hpav.pav;

import lanvivan.client.hpav.com.RJPavButton;

/**
 * The button that assigns the free volumes selected to the base volumes selected: enabled in
 * modify mode while both are selected.
 */
public class RJPavGButton extends RJPavButton
{
    private boolean bMode = false;
    private boolean bBase = false;
    private boolean bFree = false;

    public RJPavGButton(RJPavDataSupplier supplier, String text)
    {
        super(text);
    }

    /** modify mode */
    public void setEnabledM(boolean b)
    {
        bMode = b;
        setEnabled(bMode && bBase && bFree);
    }

    /** base volumes selected */
    public void setEnabledB(boolean b)
    {
        bBase = b;
        setEnabled(bMode && bBase && bFree);
    }

    /** free volumes selected */
    public void setEnabledF(boolean b)
    {
        bFree = b;
        setEnabled(bMode && bBase && bFree);
    }
}
