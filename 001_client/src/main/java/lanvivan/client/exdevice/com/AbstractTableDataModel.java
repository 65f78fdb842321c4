/*
 * Turns elements into table rows: each row entry keeps the element under "ELM", its element form
 * under "COLOR", and one cell value per column, computed by the TableColumnInfo array that the
 * subclass supplies. defineTable registers the two fixed keys first and then one column per
 * TableColumnInfo, and initializeSort sorts on key index 2, which comes after those two keys. Rows
 * are found again by comparing the stored "ELM" object by identity (findEntry, then getRowAt), and
 * updateRow recomputes every cell from the element. The popup helpers walk up the Swing container
 * chain, crossing popup menus through their invoker, to reach the owning frame or dialog.
 */
package lanvivan.client.exdevice.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcElementForm;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataControl;

/**
 * Subclasses only have to supply getColumnInfos; the row, column and popup handling below is built
 * on that array.
 */
public abstract class AbstractTableDataModel extends RJcTableModel {

    /**
     * RJcElement を1行として追加する。
     */
    public void addRow(RJcElement toAddElement) {

        // A null element is ignored, so no row is added.
        if (toAddElement != null) {

            TableColumnInfo[] columnInfos = getColumnInfos();
            RJcElementForm ef = toAddElement.getElementForm();
            // The entry is obtained through availEntry, whereas insertRow inserts a bare newEntry
            // straight into rows.
            RJaDataModelEntry e = availEntry(newEntry());
            e.put("COLOR", ef); // 色情報を同時に登録しておく場合。
            e.put("ELM", toAddElement);
            // Each cell is stored under its column's item ID, the same key that defineTable
            // registers for that column.
            for (int i = 0; i < columnInfos.length; i++) {
                TableColumnInfo columnInfo = columnInfos[i];
                e.put(columnInfo.getColumnGuidance().getItemID(), columnInfo
                        .getCellData(toAddElement));
            }
        }
    }

    /**
     * 指定した行番号(0～）の位置に1行を挿入する。
     * 範囲外の行番号はページ内に収める。
     * @param rowIndex
     * @param toAddElement
     */
    public void insertRow(int rowIndex, RJcElement toAddElement) {

        if (toAddElement != null) {
            int pc = getPageRowCount();
            int niv = 0;
            // The index is clamped to the current page. For example, with 20 page rows, -3 becomes
            // 0 and 25 becomes 20; 20 itself is kept, so the row can go after the last row.
            if (rowIndex < 0) {
                niv = 0;
            } else if (rowIndex > pc) {
                niv = pc;
            } else {
                niv = rowIndex;
            }

            // The clamped value is a view index, so it is converted to a model index before it is
            // used on rows.
            niv = convertRowIndexToModel(niv);

            RJaDataModelEntry e = newEntry(); // insert.
            e.put("COLOR", toAddElement.getElementForm()); // 色情報を同時に登録しておく場合。
            e.put("ELM", toAddElement);
            // The entry goes in with only COLOR and ELM; updateRow then finds it by identity and
            // fills the cells, so it must already be in rows at that point.
            rows.insertElementAt(e, niv);
            updateRow(toAddElement);
        }
    }

    public void updateRow(RJcElement toUpdateElement) {

        if (toUpdateElement != null) {

            // If the element is not in the model, findEntry returns null, getRowAt turns that into
            // -1, and nothing is updated.
            RJaDataModelEntry e = findEntry(toUpdateElement);
            int rowIndex = getRowAt(e);

            if (rowIndex != -1) {
                TableColumnInfo[] columnInfos = getColumnInfos();
                for (int i = 0; i < columnInfos.length; i++) {
                    TableColumnInfo columnInfo = columnInfos[i];
                    e.put(columnInfo.getColumnGuidance().getItemID(), columnInfo
                            .getCellData(toUpdateElement));
                }
                // The refilled entry is written back at its position in rows.
                setRow(rowIndex, e);
            }
        }
    }

    /**
     * RJcElement に対応する行を削除する。
     * @param removeElement
     */
    public void removeRow(RJcElement removeElement) {

        if (removeElement != null) {
            // The row is located by the identity of the stored element.
            int toBeRemRow = getRowAt(findEntry(removeElement));
            remove(toBeRemRow);
        }
    }

    public void removeRow() {

        // Selected indices are relative to the page, so pageTopRow is added. Removal runs from the
        // last index down so that earlier indices stay valid; for example, with top 40 and
        // selection {1,3}, row 43 is removed and then row 41.
        int[] selected = getSelectedRows();
        if (selected != null) {
            int pageTopRow = getPageTopRow();
            for (int i = selected.length - 1; i >= 0; i--) {
                int curr = selected[i] + pageTopRow;

                if (isAvailRow(curr)) {
                    remove(curr);
                }
            }
        }
    }

    public void removeAll() {

        // 行がある場合のみ削除を行う。
        if (getRowCount() > 0) {
            // The superclass clear is called only when rows exist.
            super.removeAll();
        }
    }

    public RJcElement[] getSelectedElements() {

        int[] selected = getSelectedRows();

        return getElements(selected);
    }

    public RJcElement[] getElements(int[] rowIndices) {

        // Rows with no element are skipped, so the result can be shorter than the input. A null
        // input gives an empty array.
        ArrayList list = new ArrayList();
        if (rowIndices != null) {
            list.ensureCapacity(rowIndices.length);

            for (int i = 0; i < rowIndices.length; i++) {
                RJcElement e = getElementAt(rowIndices[i]);

                if (e != null) {
                    list.add(e);
                }
            }
        }
        return (RJcElement[]) list.toArray(new RJcElement[0]);
    }

    public RJcElement getElementAt(int rowIndex) {

        RJcElement e = null;
        // An invalid row gives null. A valid one is converted to its model index before the entry
        // is read.
        if (isAvailRow(rowIndex)) {
            int rIdx = convertRowIndexToModel(rowIndex);
            RJaDataModelEntry entry = getRow(rIdx);
            if (entry != null)
                e = (RJcElement) entry.get("ELM");
        }
        return e;
    }

    /**
     * サブクラスでカラムごとの情報を定義して定義した情報を返す。
     * @return カラム情報の配列
     */
    public abstract TableColumnInfo[] getColumnInfos();

    /**
     * Every row entry relies on the COLOR and ELM keys coming before the subclass columns, and on
     * ELM being the search key.
     */
    protected void defineTable() {

        TableColumnInfo[] columnInfos = getColumnInfos();

        // この部分は変更しない。変更する場合は関連すると思われる個所を
        // 考慮して変更を行うこと。
        columnNames.addKey("COLOR");
        columnNames.addKey("ELM");

        columnNames.setSearchKey("ELM");

        for (int i = 0; i < columnInfos.length; i++) {
            TableColumnInfo columnInfo = columnInfos[i];
            Guidance guide = columnInfo.getColumnGuidance();
            String column = guide.getItemID();
            String name = guide.getText();
            int width = columnInfo.getColumnWidth();
            Class cellClass = columnInfo.getColumnClass();
            int alignment = columnInfo.getColumnAlignment();
            boolean isShowIcon = columnInfo.isIconVisible();
            // Every column is added as not editable (false), each with its own renderer instance
            // bound to this model.
            this.addColumnInfo(column, name, width, cellClass, false,
                    alignment, new DefaultTableCellRenderer(this));
            this.setVisibleIcon(column, isShowIcon);
        }
    }

    /**
     * コンテキストメニュー表示処理
     * @param evt
     * @param data
     */
    protected void tbMousePressed(MouseEvent evt, Object data) {

        // Whether an event is the popup trigger depends on the platform: it may be the press or
        // the release. That is why tbMouseReleased delegates here.
        if (evt.isPopupTrigger()) {

            JPopupMenu menu = this.createPopupMenu();
            if (menu != null) {

                menu.show((Component) evt.getSource(), evt.getX(), evt.getY());
            }
        }
    }

    protected void tbMouseReleased(MouseEvent evt, Object data) {

        if (evt.isPopupTrigger()) {

            this.tbMousePressed(evt, data);
        }
    }

    /**
     * Returns null by default, and a null menu means nothing is shown; subclasses override this to
     * supply a menu.
     */
    protected JPopupMenu createPopupMenu() {

        return null;
    }

    protected JFrame getPopupMenuOwnerFrame(ActionEvent evt) {

        JFrame frame = null;

        if (evt != null) {
            // Only a Component source can be walked up to its frame; any other source gives null.
            Object upperObject = evt.getSource();

            if (upperObject instanceof Component) {
                // イベントの発生元コンポーネント
                Component comp = (Component) upperObject;
                frame = this.getOwnerFrame(comp);
            }
        }

        return frame;
    }

    protected JDialog getPopupMenuOwnerDialog(ActionEvent evt) {

        JDialog dialog = null;

        if (evt != null) {
            Object upperObject = evt.getSource();

            if (upperObject instanceof Component) {
                // イベントの発生元コンポーネント
                Component comp = (Component) upperObject;
                dialog = this.getOwnerDialog(comp);
            }
        }

        return dialog;
    }

    protected JFrame getOwnerFrame(Component component) {

        JFrame frame = null;

        if (component != null) {
            // The nearest Container ancestor is looked up, with the Container class cached in a
            // static field on first use. A JFrame ends the search. A popup menu is not attached to
            // its invoker's parents, so the search continues from the invoker. Any other container
            // recurses upward, and reaching the top gives null.
            Container parent = SwingUtilities.getAncestorOfClass( containerClass == null
                ? ( containerClass = loadClass("java.awt.Container") ) : containerClass, component);

            if (parent instanceof JFrame) {
                frame = (JFrame) parent;
            } else if (parent instanceof JPopupMenu) {

                JPopupMenu popup = (JPopupMenu) parent;
                // このポップアップメニュー(subpopup?)の親コンポーネントを取得して
                // そのコンポーネントが所属するフレームを取得する。
                frame = this.getOwnerFrame(popup.getInvoker());
            } else if (parent != null) {
                frame = this.getOwnerFrame(parent);
            }
        }

        return frame;
    }

    protected JDialog getOwnerDialog(Component component) {

        JDialog dialog = null;

        if (component != null) {
            Container parent = SwingUtilities.getAncestorOfClass( containerClass == null
                ? ( containerClass = loadClass("java.awt.Container") ) : containerClass, component);

            // Same walk as getOwnerFrame, except that it stops at the first JDialog.
            if (parent instanceof JDialog) {
                dialog = (JDialog) parent;
            } else if (parent instanceof JPopupMenu) {
                JPopupMenu popup = (JPopupMenu) parent;
                dialog = this.getOwnerDialog(popup.getInvoker());
            } else if (parent != null) {
                dialog = this.getOwnerDialog(parent);
            }
        }

        return dialog;
    }

    protected RJaDataModelEntry findEntry(RJcElement e) {

        RJaDataModelEntry found = null;
        if (e != null) {
            // Linear scan that returns the first entry whose element is the same object (==, not
            // equals), or null when none matches.
            Enumeration keys = elements();
            RJaDataModelEntry entry = null;
            while (keys.hasMoreElements()) {

                entry = (RJaDataModelEntry) keys.nextElement();
                if (e == (RJcElement) entry.get("ELM")) {
                    found = entry;
                    break;
                }
            }
        }
        return found;
    }

    protected int getRowAt(RJaDataModelEntry entry) {

        int foundRow = -1;

        if (entry != null) {
            RJcElement toFind = (RJcElement) entry.get("ELM");

            int c = getRowCount();
            for (int i = 0; i < c; i++) {

                // The index found is the position in rows, in model order, and not a view row.
                if (toFind == (RJcElement) ((RJaDataModelEntry) rows.get(i)).get("ELM")) {
                    foundRow = i;
                    break;
                }
            }
        }
        return foundRow;
    }

    /**
     * A cell is editable only when the element has write permission for this tab and index and the
     * global edit mode is on.
     */
    protected static boolean isEditable(int tabID, int idx) {

        boolean isWritableElement = RJcTabID.hasWritePermission(tabID, idx);
        boolean isEditMode = RJCom.getEditMode(RJDataControl.getDataControl());

        return isWritableElement && isEditMode;
    }

    public void initializeSort() {

        if (isAllowedSort()) {

            // At least three keys means there is at least one subclass column after COLOR and ELM.
            if (columnNames.size() >= 3) {

                if (columnNames.getKey( 2 ) != null) {

                    int direction = 1;

                    Vector keys = new Vector();
                    keys.add(new RJaDataModel.SortKey(columnNames.getKey( 2 ), 0));
                    // Sorts on that first subclass column and then refreshes the view.
                    this.sort(keys, direction);
                    this.refresh();
                }
            }
        }
    }

    /**
     * The checked exception is turned into an error, so callers in static lookups need no try
     * block.
     */
    static Class loadClass(String name) {

        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled lazily by getOwnerFrame and getOwnerDialog the first time either one runs.
     */
    static Class containerClass;
}
