/*
 * Wraps an element as a table cell whose ordering, equality and hash all come from getValue, which
 * each subclass defines.
 */
package lanvivan.client.com;

public abstract class  RJcElementItem implements RJcConst, Comparable {
  protected    RJcElement        element;


  public RJcElementItem(RJcElement element) {
    this.element = element;
  }


  public abstract Comparable getValue();


  //値で比較します（nullは最小として扱います）
  public int compareTo(Object obj) {
    // Two null values compare equal and null sorts before any value, so a null item goes first in
    // an ascending sort; a non-item argument throws ClassCastException.
    int val = 0;
    if (obj instanceof RJcElementItem) {
      Comparable value1 = getValue();// ask key
      Comparable value2 = ((RJcElementItem)obj).getValue();
      if ( ! ( value1 == null && value2 == null) ) {
        if (value1 == null ) val = -1;
        else if (value2 == null ) val = 1;
        else val = value1.compareTo( value2 );
      }
    } else {
      throw new ClassCastException();
    }
    return val;
  }

  public boolean equals(Object obj) {
    boolean flag = false;
    if (obj instanceof RJcElementItem) {
      Comparable value = getValue();
      Comparable other = ((RJcElementItem)obj).getValue();
      flag = (value == null) ? (other == null) : value.equals(other);
    }
    return flag;
  }

  public int hashCode() {
    Comparable value = getValue();
    return (value == null) ? 0 : value.hashCode();
  }


  public String toString() {
    String ret = null;
    if (getValue() != null ) ret = getValue().toString();
    return ret;
  }

}
