package lanvivan.client.mrcf.qs;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.mrcf.RJSiBaseTabID;

/**
 * Tab ID of the copy-on-write snapshot pools, a tab of the local copy that the function panel has
 * unless the storage system is HM.
 */
public class RJQsPoolTabID extends RJSiBaseTabID {
  public RJQsPoolTabID() {
    super( "QS/QS_TAB_POOL", "lanvivan.client.mrcf.qs.RJQsPoolPnl" );
    ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_QUICKSHADOW };
  }

  public boolean isVisible() {
    return !RJDataControl.getDataControl().isHM() && super.isVisible();
  }
}
