package lanvivan.client.hur.dialog.pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * <p>
 * Extend ArrayList
 * ( add select method )
 * </p>
 *
 */
public class RJHurItemList
  extends ArrayList
{

  /**
   * Constructor
   */
  public RJHurItemList()
  {

    super();

  } // Constructor

  /**
   * Constructor
   *
   * @param col collection
   */
  public RJHurItemList(Collection col)
  {

    super(col);

  } // Constructor
   
  /**
   * Constructor
   *
   * @param size initial capacity
   */
  public RJHurItemList(int size)
  {

    super(size);

  } // Constructor
  
  /*************************************************************************
   * public methods                                                        *
   *************************************************************************/

  /**
   * Select object from list
   * @param value target value
   * @return selected object, if not exists, null
   */
  public Object select(Object value)
  {

    Object ret = null;
    // indexOf compares with equals, so this returns the stored element equal to value, which may
    // be a different instance, or null when there is none.
    int index = indexOf(value);
    if( index >= 0 ) {

      ret = get(index);

    } // if
    return ret;

  } // select

  /**
   * Sort items
   */
  public void sort() {

    // Arrays.sort needs mutually Comparable, non-null elements, or it throws. Equal elements keep
    // their order, and the result is written back in place.
    Object[] sortObjects = toArray();
    Arrays.sort(sortObjects);
    for( int i = 0; i < sortObjects.length; i++ )
    {
      set(i, sortObjects[i]);

    } // for
  } // sort
} // end of class
