/*
 * Main frame panel whose constructor only calls the inherited initInstance.
 */
package lanvivan.client.hpav.pav;

import lanvivan.client.com.RJcFuncPanel;

public class RJMainFramePanel extends RJcFuncPanel
{
    private RJPavDataSupplier supplier;
    
    public RJMainFramePanel()
    {
        initInstance();
    }


}
