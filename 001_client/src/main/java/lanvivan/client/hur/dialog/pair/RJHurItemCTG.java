package lanvivan.client.hur.dialog.pair;

/**
 * <p>
 * CTG Item Class
 * </p>
 *
 */
public class RJHurItemCTG extends RJHurDefaultItem
{

  /**
   * instance of RJHurItemMirror
   * if used, set RJHurItemMirror instance
   */
  private RJHurItemMirror mirror = null;

  /**
   * Constructor
   *
   * @param ctg target ctg number
   */
  public RJHurItemCTG(int ctg)
  {

    // The number is stored boxed as an Integer, and getCTG unboxes it.
    super(new Integer(ctg), 3);

  } // Constructor

  /**
   * get ctg number
   *
   * @return ctg number
   */
  public int getCTG()
  {

    return ((Integer)getValue()).intValue();

  } // getCTG

  /*************************************************************************
   * public methods                                                        *
   *************************************************************************/

  /**
   * Indicate ctg in use
   * @return true : in use, false : not in use
   */
  public boolean isUsed()
  {

    // A CTG counts as used exactly while a mirror is attached, so setMirror(null) frees it.
    return(mirror != null );

  } // isUsed

  /**
   * Set mirror item
   * @param mirror instance of RJHurItemMirror
   */
  public void setMirror(RJHurItemMirror mirror)
  {

    this.mirror = mirror;

  } // setMirror

  /**
   * get mirror item
   * @return instance of RJHurItemMirror
   */
  public RJHurItemMirror getMirror()
  {

    return mirror;

  } // getMirror

  /*************************************************************************
   * Override methods                                                      *
   *************************************************************************/

  /**
   * get string
   * @return if not use, [ctg number], 
   *         if use, [ctg number]*
   */
  public String toString()
  {

    // A used CTG gets "*" after the base text, so a base text of "5" becomes "5*".
    String ret = super.toString();
    if( isUsed() ) {

      ret = new StringBuffer()
              .append(ret)
              .append("*")
              .toString();

    } // if
    return ret;

  } // toString
} // end of class
