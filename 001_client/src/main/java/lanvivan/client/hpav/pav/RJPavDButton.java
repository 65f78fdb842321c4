package lanvivan.client.hpav.pav;

import lanvivan.client.hpav.com.RJPavButton;

/**
 * The button that releases the aliases selected: enabled in modify mode while aliases are
 * selected.
 */
public class RJPavDButton extends RJPavButton
{
    private boolean bMode = false;
    private boolean bAlias = false;

    public RJPavDButton(RJPavDataSupplier supplier, String text)
    {
        super(text);
    }

    /** modify mode */
    public void setEnabledM(boolean b)
    {
        bMode = b;
        setEnabled(bMode && bAlias);
    }

    /** aliases selected */
    public void setEnabledA(boolean b)
    {
        bAlias = b;
        setEnabled(bMode && bAlias);
    }
}
