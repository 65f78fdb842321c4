package lanvivan.client.hpav.pav;

/**
 * Selection of a volume list: the volumes selected and the anchor.
 */
public class RJPavListSelectionData
{
    private RJPavLdevElement[] selectedElements = null;
    private Object anchor = null;

    public RJPavLdevElement[] getSelectedElements()
    {
        return selectedElements;
    }

    public void setSelectedElements(RJPavLdevElement[] elements)
    {
        selectedElements = elements;
    }

    public Object getAnchor()
    {
        return anchor;
    }

    public void setAnchor(Object anchor)
    {
        this.anchor = anchor;
    }
}
