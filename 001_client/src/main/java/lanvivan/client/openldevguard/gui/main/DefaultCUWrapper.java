package lanvivan.client.openldevguard.gui.main;

/**
 * The wrapper object with CU number.
 */
class DefaultCUWrapper implements CUWrapper {

  /**
   * Hold the CU-number.
   */
  private int miCUNumber;

  //-------------------------------------------------------------------------
  // Constructor
  //-------------------------------------------------------------------------
  /**
   * Create CU-wrapper object with CU-number.
   *
   *@param piCUNumber CU number.
   */
  DefaultCUWrapper(int piCUNumber) {

    // The number is stored as given; no range check is made here.
    this.miCUNumber = piCUNumber;
  }

  //-------------------------------------------------------------------------
  // Interface methods of CUWrapper
  //-------------------------------------------------------------------------
  /**
   * Return the CU-number.
   *
   * @see lanvivan.client.openldevguard.gui.main.CUWrapper#getCUNumber()
   */
  public final int getCUNumber() {

    return miCUNumber;
  }

  //-------------------------------------------------------------------------
  // toString
  //-------------------------------------------------------------------------
  /**
   * The CU-number is returned as String expression.
   *
   * @return New expression of CU-number as String.
   */
  public String toString() {
    // The display text comes from ViewDefine, so a combo box or list holding this wrapper shows
    // the formatted CU number instead of the raw int.
    return ViewDefine.convertToCUNumberString(miCUNumber);
  }
}
