/*
 * Subclass of RJHorcChildPanelASYNC that only forwards the data-control kernel to its parent
 * constructor and adds no fields or behaviour of its own.
 */
package lanvivan.client.horc;

//<Pre>
//--------------------------------------------------------------------------------
//    <<< RJHrcChildPanelASYNC >>>
//--------------------------------------------------------------------------------
public class RJHrcChildPanelASYNC
                extends RJHorcChildPanelASYNC {

    //--------------------------------------------------------------------------------
    //    [Constructor]
    //--------------------------------------------------------------------------------
    public RJHrcChildPanelASYNC(RJRmcpDataControl kernel) {
        super(kernel);
    }
}
//</Pre>
