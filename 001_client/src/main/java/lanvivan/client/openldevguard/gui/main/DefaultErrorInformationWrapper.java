package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.dctl.RJODGDErrInfo;

/**
 * This class implements wrapper of error information based on R-JAVA.
 * It receives the error information from downward layer and extract
 * needed information and then supports information to interaction layer.
 *
 * @see ErrorInformationWrapper
 * @see RJODGDErrInfo
 */
class DefaultErrorInformationWrapper implements ErrorInformationWrapper {

  /** Hold information of Error for R-JAVA */
  private RJODGDErrInfo meifInformation = null;

  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------
  /**
   * Wrap error information which passed from RJODGD to instance of this class.
   *
   * @param pifErrInfo information of error stored to new instance of this class.
   */
  DefaultErrorInformationWrapper(RJODGDErrInfo pifErrInfo) {
    // The wrapper holds the reference without checking it, so a null argument makes both getters
    // throw NullPointerException.
    meifInformation = pifErrInfo;
  }
  //---------------------------------------------------------------------------
  // Implemented interface mehtods of ErrorInformationWrapper
  //---------------------------------------------------------------------------
  /**
   * Get error location information which stored into instance of this class.
   *
   * @see lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper#getErrorLocation()
   */
  public final String getErrorLocation() {
    // Every call reads through to the wrapped error information, so it reflects that object's
    // current state.
    return meifInformation.getLocation();
  }

  /**
   * Get error message which stored into instance of this class.
   *
   * @see lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper#getErrorMessage()
   */
  public final RJDataMsg getErrorMessage() {
    // The message object is passed on as returned by the error information, with no copy made
    // here.
    return meifInformation.getMsg();
  }

}
