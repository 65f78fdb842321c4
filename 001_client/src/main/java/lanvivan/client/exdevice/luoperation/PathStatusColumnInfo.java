/*
 * Defines the status table column: it uses the HEADER_STATUS header, a width of 210, and shows the
 * path status text only for rows that are AlternatePathElement.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

public class PathStatusColumnInfo extends AbstractTableColumnInfo {

  public Guidance getColumnGuidance() {
    return LocalGuidance.HEADER_STATUS;
  }

  public int getColumnWidth() {
    return 210;
  }

  public Object getCellData(RJcElement element) {
    // Any other element type yields null, so one table can mix row types without a cast failing.
    Object result = null;
    if (element instanceof AlternatePathElement) {
      AlternatePathElement pathElement = (AlternatePathElement) element;
      result = pathElement.toStringPathStatus();
    }
    return result;
  }

}
