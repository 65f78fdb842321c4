/*
 * Subclass of RJHorcChildPanelOthers that passes the kernel to the parent constructor and then
 * makes the inherited horcBtnClearSIM button visible; since this runs after the parent
 * constructor, it overrides the visibility the parent set.
 */
package lanvivan.client.horc;

//<Pre>
//--------------------------------------------------------------------------------
//    <<< RJHrcChildPanelOthers >>>
//--------------------------------------------------------------------------------
public class RJHrcChildPanelOthers 
				extends RJHorcChildPanelOthers {

    //--------------------------------------------------------------------------------
    //    [Constructor]
    //--------------------------------------------------------------------------------
    public RJHrcChildPanelOthers(RJRmcpDataControl kernel) {
        super(kernel);
        horcBtnClearSIM.setVisible(true);
    }
}
//</Pre>
