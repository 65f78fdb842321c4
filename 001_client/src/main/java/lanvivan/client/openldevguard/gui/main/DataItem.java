package lanvivan.client.openldevguard.gui.main;

/**
 * The Data Item object to modified infomations.
 */
public interface DataItem {

  /**
   * Get the referring object which all modifications are applied to.
   *
   * @return Object The object which all modifications are applied to.
   */
  public Object getReferencedObject();

  /**
   * Whether the modification is executed.
   *
   * @return boolean if the modification is executed then return true.
   */
  public boolean isModified();
  
  /**
   * Creates comparison key.
   * 
   * @return The comparison key.
   */
  public String createSortKey();
}
