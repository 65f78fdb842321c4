/*
 * Defines the path mode table column: it uses the HEADER_PATHMODE header, a width of 100, and
 * shows the element's path mode text only for VPGElement rows.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

public class PathModeColumnInfo extends AbstractTableColumnInfo {

  public Guidance getColumnGuidance() {
    return LocalGuidance.HEADER_PATHMODE;
  }

  public int getColumnWidth() {
    return 100;
  }

  public Object getCellData(RJcElement element) {
    // Rows that are not VPGElement get null as their cell value.
    Object result = null;
    if (element instanceof VPGElement) {
      VPGElement vpge = (VPGElement) element;
      result = vpge.toStringPathMode();
    }
    return result;
  }

}
