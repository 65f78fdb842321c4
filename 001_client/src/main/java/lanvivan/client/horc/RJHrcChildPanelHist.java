/*
 * Subclass of RJHorcChildPanelHist whose constructor only passes the data-control kernel to the
 * parent, so all behaviour comes from that parent.
 */
package lanvivan.client.horc;

//<Pre>
//--------------------------------------------------------------------------------
//    <<< RJHrcChildPanelHist >>>
//--------------------------------------------------------------------------------
public class RJHrcChildPanelHist 
				extends RJHorcChildPanelHist {

    //--------------------------------------------------------------------------------
    //    [Constructor]
    //--------------------------------------------------------------------------------
    public RJHrcChildPanelHist(RJRmcpDataControl kernel) {
        super(kernel);
    }
}
//</Pre>
