package lanvivan.client.openldevguard.gui.main;

/**
 * This is the implementation class for displaying expand area. <br>
 */
class DefaultExtentAreaWrapper implements ExtentAreaWrapper {

  /**
   * This holds a LDEV object with expansion region.
   */
  private DefaultLDEVWrapper mldwLDEV = null;

  /**
   * Expansion region ID.
   */
  private int miExtentID;

  //-------------------------------------------------------------------------
  // Constructor
  //-------------------------------------------------------------------------
  /**
   * Default constructor.
   *
   * @param pldwLDEV DEV Holding this expansion region.
   * @param piExtentID ID of this expansion region.
   */
  DefaultExtentAreaWrapper(
        DefaultLDEVWrapper pldwLDEV // Parent LDEV objecte
      , int piExtentID              // Extent ID of this object
    ) {


    // The parent LDEV is stored as given; every accessor below goes through its extent manager, so
    // a null parent fails on first use.
    this.mldwLDEV = pldwLDEV;
    // The extent ID is the only key this wrapper passes to the extent manager and is never changed
    // afterwards.
    this.miExtentID = piExtentID;

  }

  //-------------------------------------------------------------------------
  // Interface methods of RawExtentAreaWrapper.
  //-------------------------------------------------------------------------
  /**
   * ID of this expansion region is returned.
   *
   * @see lanvivan.client.openldevguard.gui.main.RawExtentAreaWrapper#getExtentID()
   */
  public final int getExtentID() {

    return miExtentID;
  }

  /**
   * Get DEV wrapper.
   * @return DEV wrapper object
   *
   * @see lanvivan.client.openldevguard.gui.main.RawExtentAreaWrapper#getParentLDEV()
   */
  public final LDEVWrapper getParentLDEV() {

    return mldwLDEV;
  }

  //-------------------------------------------------------------------------
  // Interface methods of ExtentAreaWrapper
  //-------------------------------------------------------------------------
  /**
   * Get Guard attribute of this expansion region.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getAttribute()
   */
  public final byte getAttribute() {
    // No value is cached here; each getter asks the extent manager anew, so results follow later
    // changes made through any wrapper with the same ID.
    return mldwLDEV.getExtentManager().getGuard(miExtentID);
  }

  /**
   * Get starting LBA of this expansion region.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getStartLBA()
   */
  public final long getStartLBA() {
    return mldwLDEV.getExtentManager().getLbaStart(miExtentID);
  }

  /**
   * Get Ending LBA of this expansion region.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getEndLBA()
   */
  public final long getEndLBA() {
    return mldwLDEV.getExtentManager().getLbaEnd(miExtentID);
  }

  /**
   * Get Capacity of this expansion region.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getCapacity()
   */
  public final long getCapacity() {
    return mldwLDEV.getExtentManager().getCapacity(miExtentID);
  }

  /**
   * Get Retantion period of this expansion region.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getRetentionTerm()
   */
  public final int getRetentionTerm() {
    return  mldwLDEV.getExtentManager().getTerm(miExtentID);
  }

  /**
   * Get Shredwindow state of this expansion region.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getShredState()
   */
  public final byte getShredState() {
    return mldwLDEV.getExtentManager().getShredState(miExtentID);
  }

  /**
   * Get original attribute object of this expansion region.<br>
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getOriginalAttribute()
   */
  public final byte getOriginalAttribute() {
    // The original value is read separately from getAttribute, so callers can compare the two to
    // see whether the guard attribute changed.
    return mldwLDEV.getExtentManager().getOldGuard(miExtentID);
  }

  /**
   * Get original retantion period object of this expansion region.<br>
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getOriginalRetentionTerm()
   */
  public final int getOriginalRetentionTerm() {
    // Paired with getRetentionTerm, this gives the term before modification for comparison.
    return mldwLDEV.getExtentManager().getOldTerm(miExtentID);
  }

  /**
   * If this expansion region has been modified, this method returns
   * <code>true</code> ,otherwise it returns <code>false</code>.<br>
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#isModified()
   */
  public final boolean isModified() {
    // The modified flag is kept by the extent manager, not by this wrapper.
    return mldwLDEV.getExtentManager().isModify(miExtentID);
  }

  /**
   * This methods returns <code>true</code>, if it is located at expansion region,
   * otherwise it returns  <code>false</code>.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#isMapped()
   */
  public final boolean isMapped() {
    return mldwLDEV.getExtentManager().isSetExtent(miExtentID);
  }

  /**<p>
   * In case of this expansion region is shredding, it returns <code>true</code>,<br>
   * otherwise it returns <code>false</code>.
   * </p>
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#isShreding()
   */
  public final boolean isShreding() {
    return mldwLDEV.getExtentManager().isShred(miExtentID);
  }

  /**
   * In case of this expansion region can create new expansion region,it returns <code>true</code>.<br>
   * otherwise it returns <code>false</code>.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#canCreateExtentArea()
   */
  public final boolean canCreateExtentArea() {
    // Call this check before createExtentArea; the wrapper itself does not enforce it.
    return mldwLDEV.getExtentManager().canSetExtent(miExtentID);
  }

  /**
   * In case of this expansion region can unmap this region,it returns <code>true</code>.<br>
   * otherwise it returns <code>false</code>.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#canReleaseExtentArea()
   */
  public final boolean canReleaseExtentArea() {
    // Call this check before releaseExtentArea; the wrapper itself does not enforce it.
    return mldwLDEV.getExtentManager().canReleaseExtent(miExtentID);
  }

  /**
   * In case of can change attribute of this expansion region,<br>
   * it returns <code>true</code>, otherwise it returns <code>false</code>.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#canChangeAttribute()
   */
  public final boolean canChangeAttribute() {
    return mldwLDEV.getExtentManager().canChgAttribute(miExtentID);
  }

  /**
   * In case of can change retention periond of this expansion region,<br>
   * it returns <code>true</code>, otherwise it returns <code>false</code>.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#canChangeRetentionTerm()
   */
  public final boolean canChangeRetentionTerm() {
    return mldwLDEV.getExtentManager().canChgTerm(miExtentID);
  }

  /**
   * In case of  can cancel shredding process.,<br>
   * it returns <code>true</code>,otherwise it returns <code>false</code>.
   */
  public final boolean canCancelShredProcess() {
    return mldwLDEV.getExtentManager().canCancelShred(miExtentID);
  }

  /**
   * Create(mapping) this expansion region with passed parameter.<br>
   *
   * @param plngStartLBA Starting LBA
   * @param plngEndLBA ending LBA.
   * @param pbytAttribute Guard attribute
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#createExtentArea(long, long, byte)
   */
  public final void createExtentArea(
        long plngStartLBA
      , long plngEndLBA
      , byte pbytAttribute
    ) {

    // The LBA range and attribute are passed on unchanged; any validation or ordering of start and
    // end is left to the extent manager.
    mldwLDEV.getExtentManager().setExtent(miExtentID, plngStartLBA, plngEndLBA, pbytAttribute);
  }

  /**
   * Unmap this expansion region.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#releaseExtentArea()
   */
  public final void releaseExtentArea() {

    mldwLDEV.getExtentManager().releaseExtent(miExtentID);
  }

  /**
   * Change Guard attribute of this expansion region.<br>
   *
   * @param pbytAttribute Guard attribute.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#changeAttribute(byte)
   */
  public final void changeAttribute(byte pbytAttribute) {

    // Writes the new guard attribute for this extent ID; canChangeAttribute is not checked here.
    mldwLDEV.getExtentManager().setGuard(miExtentID, pbytAttribute);
  }

  /**
   * Change retention period of this expansion region.<br>
   *
   * @param piTerm New retention period.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#setRetentionTerm(int)
   */
  public final void setRetentionTerm(int piTerm) {

    // Writes the new term for this extent ID; canChangeRetentionTerm is not checked here.
    mldwLDEV.getExtentManager().setTerm(miExtentID, piTerm);
  }

  /**
   * Cancel shredding process.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#cancelShredding()
   */
  public final void cancelShredding() {

    // Cancels shredding for this extent ID; canCancelShredProcess is not checked here.
    mldwLDEV.getExtentManager().cancelShred(miExtentID);
  }

  /**
   * Get shreding progress . <br>
   * This method returned value as percentage of shredding.
   *
   * @see lanvivan.client.openldevguard.gui.main.ExtentAreaWrapper#getExtentShredProgress()
   */
  public final byte getExtentShredProgress() {
    // The progress comes straight from the extent manager as a byte.
    return mldwLDEV.getExtentManager().getShredProgress(miExtentID);
  }
}
