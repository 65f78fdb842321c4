/*
 * Table model for the path target list, with one target port column and a right-click menu that
 * holds one Add action. Before each popup is shown, the Add action is enabled or disabled by
 * asking the configuration panel about the PathTargetElement rows that are selected. When Add is
 * chosen, those same rows go to configPanel.addSelectedPaths. Selected rows of any other element
 * type are filtered out.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.exdevice.com.AbstractTableDataModel;
import lanvivan.client.exdevice.com.TableColumnInfo;

public class PathTargetTableDataModel extends AbstractTableDataModel {

  /**
   * Built on the first call to getColumnInfos, and the same array is returned after that.
   */
  private TableColumnInfo[] headers = null;
  private RJcMenuAction addAction = null;

  private PathConfigurationPanel configPanel = null;

  public PathTargetTableDataModel(PathConfigurationPanel configPanel) {
    super();

    this.configPanel = configPanel;

    final String addText = LocalGuidance.MENU_ADD.getItemID();
    // The anonymous action logs through RJCom and then hands off to onSelectAddTarget.
    addAction = new RJcMenuAction(addText) {
      public void actionPerformed(ActionEvent e) {
        RJCom.putLog(RJDataControl.getDataControl(), "[ExDevice_LU]",
            "PathTargetDataModel", "[PathTargetDataModel] Add Path.", 0);
        onSelectAddTarget(e);
      }
      public String toString() {
        // toString returns the action's name, which is the localized Add text.
        return (String) getValue(Action.NAME);
      }
    };
  }

  protected JPopupMenu createPopupMenu() {
    JPopupMenu result = null;

    // The enabled state is refreshed just before the menu is built, so it always matches the
    // selection at the moment of the right-click.
    updateActionsStatus();
    RJcMenuAction[] actions = {
      addAction
    };
    result = new RJcPopupMenu(actions);

    return result;
  }

  public TableColumnInfo[] getColumnInfos() {
    if (headers == null) {
      headers = new TableColumnInfo[] {
        new TargetPortColumnInfo()};
    }

    return headers;
  }

  public PathTargetElement[] getSelectedPathTargetElements() {
    int[] rows = getSelectedRows();
    return getPathTargetElements(rows);
  }

  public PathTargetElement[] getPathTargetElements(int[] rows) {
    RJcElement[] elements = getElements(rows);
    int length = elements.length;

    ArrayList arrayList = new ArrayList();
    // The capacity is set to the full row count as an upper bound, since filtering can only drop
    // elements.
    arrayList.ensureCapacity(length);
    for (int i = 0; i < length; i++) {
      RJcElement element = elements[i];
      if (element instanceof PathTargetElement) {
        arrayList.add(element);
      }
    }

    // toArray with a zero-length typed array returns a PathTargetElement[] sized to the matches,
    // so an empty selection gives an empty array rather than null.
    PathTargetElement[] result = (PathTargetElement[]) arrayList.toArray(new PathTargetElement[] {
    });
    return result;
  }

  private void updateActionsStatus() {
    PathTargetElement[] elements = getSelectedPathTargetElements();
    // Whether Add is allowed for the current selection is decided entirely by configPanel.
    boolean enableAdd = configPanel.canAddSelectedPaths(elements);
    addAction.setEnabled(enableAdd);
  }

  /**
   * This method calls when perform add path target event fired.
   */
  final void onSelectAddTarget(ActionEvent e) {
    PathTargetElement[] targetElements = getSelectedPathTargetElements();
    configPanel.addSelectedPaths(targetElements);
  }

}
