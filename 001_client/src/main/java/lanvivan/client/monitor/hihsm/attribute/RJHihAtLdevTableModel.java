/*
 * A table model listing the logical devices (LDEVs) of one parity group, with their capacity,
 * usage-rate average and maximum, cache partition and owner. Rows are refreshed in rounds:
 * beginSetting, then addRow per element, then the base class's completion step. getValueAt turns
 * stored raw values into display text. Mouse presses and releases on a row open a check-box popup
 * whose items are enabled by the attributes of all selected rows. A chosen item is forwarded to
 * every selected row's element. A header click sorts by the clicked column, with LDEV as the final
 * tie-break.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuCKX;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;

/**
 * 【監視】使用率のTableModel
 */
public class RJHihAtLdevTableModel extends RJHihTableModel
                                            implements RJaMenuItemActionListener{

    /**
     * Popup from the most recent right-click; replaced each time showPopupMenu builds a new one.
     */
    private RJaPopupMenuCKX menu;

    /** Constructor
     */
    public RJHihAtLdevTableModel(RJHihDataSupplier supplier){
        super(supplier);
        menu = null;
        delayDefineTable();
    }

    /**
     * Left empty on purpose: columns are set up in delayDefineTable, which the constructor calls
     * once super(supplier) has returned, because the column set depends on supplier.isHM().
     */
    protected void defineTable() {}

    /**
     * Column order here is the display order; the emulation-type column exists only when the
     * supplier is not HM, so addRow and this method must use the same isHM() test.
     */
    protected void delayDefineTable() {
        setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        // COLOR is a row key with no column info, so it is stored per row but never shown as a
        // column.
        columnNames.addKey("COLOR");

        addColumnInfo("ICON", "", 24, new String(""), false, SwingConstants.CENTER);
        addColumnInfo("LDEV", RJcGuide.text("Attribute/LdevListLdevLbl"), 80, new String(""), false, SwingConstants.LEFT);
        setVisibleIcon("LDEV", false);
        // Makes the LDEV column the one used for searching rows.
        columnNames.setSearchKey("LDEV");

        if(!supplier.isHM()){
            addColumnInfo("ETYPE", RJcGuide.text("Attribute/LdevListEmulationLbl"), 70, new String(""), false, SwingConstants.CENTER);
        }

        addColumnInfo("CAPA", RJcGuide.text("Attribute/LdevListCapaLbl"), 70, new String(""), false, SwingConstants.RIGHT);
        addColumnInfo("AVERAGE", RJcGuide.text("Attribute/LdevListAverageLbl"), 60, new String(""), false, SwingConstants.RIGHT);
        addColumnInfo("MAX", RJcGuide.text("Attribute/LdevListMaxLbl"), 60, new String(""), false, SwingConstants.RIGHT);
        addColumnInfo("CLPR#", RJcGuide.text("Attribute/LdevListClprNoLbl"), 80, new Integer(0), false, SwingConstants.CENTER);
        // CLPRN holds the partition name without a column of its own; getValueAt reads it to
        // render the CLPR# cell.
        columnNames.addKey("CLPRN");
        addColumnInfo("OWNERID", RJcGuide.text("Attribute/LdevListOwnerLbl"), 70, new Integer(0), false, SwingConstants.CENTER);

    }


    /** 登録作業開始を通知します。*/
    public void beginSetting(){
        // Clears COLOR on every existing row before the new round, so a row that addRow does not
        // refresh this round keeps no colour left from the last one.
        Enumeration en = elements();
        while(en.hasMoreElements()){
            RJaDataModelEntry entry = (RJaDataModelEntry)en.nextElement();
            entry.put("COLOR", null);
        }
        super.beginSetting();
    }

    /** 行エントリを追加します。*/
    public void addRow(RJcElement element){
        // LDEV
        RJaDataModelEntry dummy = newEntry();
        dummy.put("LDEV", element);
        // availEntry is handed a probe holding only the LDEV element, and the returned entry is
        // then filled completely, so repeated rounds go through availEntry with the same LDEV key
        // instead of building rows directly.
        RJaDataModelEntry entry = availEntry(dummy);
        
        // Every cast below requires the element to be an RJHihAtLdevElement; any other RJcElement
        // fails with ClassCastException.
        entry.put("COLOR", ((RJHihAtLdevElement)element).getElementForm());
        entry.put("ICON", ((RJHihAtLdevElement)element).getIconItem());
        entry.put("LDEV", element);
        if(!supplier.isHM()){
            entry.put("ETYPE", ((RJHihAtLdevElement)element).getEmulationType());
        }
        entry.put("CAPA", ((RJHihAtLdevElement)element).getCapacity());
        entry.put("AVERAGE", ((RJHihAtLdevElement)element).getRateAverage());
        entry.put("MAX", ((RJHihAtLdevElement)element).getRateMaximum());
        entry.put("CLPR#", ((RJHihAtLdevElement)element).getClprNo());
        entry.put("CLPRN", ((RJHihAtLdevElement)element).getClprName());
        entry.put("OWNERID", ((RJHihAtLdevElement)element).getItemOwnerID());
    }

    /** 表示データを取り出します。
     */
    public Object getValueAt(int row, Object key){
        Object object = super.getValueAt(row, key);

        DecimalFormat df = new DecimalFormat("#0.00");

        if(object != null       &&
           key.equals("CAPA")   )      {
            // The stored capacity is only tested for null here; the shown text comes from the LDEV
            // element's own toCapacityString.
            object = ((RJHihAtLdevElement)((RJaDataModelEntry)rows.get(row)).get("LDEV")).toCapacityString();

        } else if(object != null                        &&
                  (key.equals("AVERAGE")   || key.equals("MAX"))) {
            String appendix="";

            // The MAX value of the same row is needed to mark an average that reads zero while the
            // maximum is positive.
            Integer max = (Integer)((RJaDataModelEntry)rows.get(row)).get("MAX");
            //        Average == 0,                  Maximum > 0
            if(object != null && key.equals("AVERAGE") && ((Integer)object).intValue() == 0
                                           && max != null      && (max.intValue() > 0)){
                appendix = "+";
            }

            // Example: average 0, maximum 5, move history 1 gives "!+0"; average 3 with no move
            // history gives "3". The "!" always precedes the "+".
            String mark = "";
            if( ((RJHihAtLdevElement)((RJaDataModelEntry)rows.get(row)).get("LDEV")).getMoveHistory()==1 ){
                mark = "!";
            }

            object = new StringBuffer().append(mark).append(appendix).append(object.toString()).toString();
        } else if(key.equals("CLPR#")) {            
            RJaDataModelEntry entry = (RJaDataModelEntry)rows.get(row);
            Integer id = ((Integer)entry.get("CLPR#"));
            String name = ((String)entry.get("CLPRN"));
            // Combines the partition number and the name from the hidden CLPRN key into one cell
            // text; unlike the branches above, this runs even when the stored value is null.
            object = RJHihElement.toClprString(id, name);
        }
        return object;
    }

    /** テーブルのmousePressedを受け付けます。*/
    public void tbMousePressed(MouseEvent event, Object key){
        // Press and release both go to showPopupMenu because the popup trigger falls on press on
        // some platforms and on release on others; isPopupTrigger decides which of the two
        // actually opens the menu.
        showPopupMenu(event, key);
    }

    /** テーブルのmouseButtonUpを受け付けます。*/
    protected void tbMouseReleased(MouseEvent event, Object key){
        showPopupMenu(event, key);
    }


    private void showPopupMenu(MouseEvent event, Object key){
     
        JPopupMenu tmpMenu = new JPopupMenu();
    
        // ポップアップメニュー表示権限
        boolean enable = supplier.isPermission(2);
    
        // Nothing opens without permission 2 or for a non-trigger event.
        if( !tmpMenu.isPopupTrigger(event) || !enable ){
            return;
        }
        //popup表示対象LDEVを設定
        JTable table = (JTable)event.getSource();
    
        int row = table.rowAtPoint( event.getPoint() );
        if( row < 0 ){
            return;
        }
    
    
        //選択行を検索
        //選択していない行であれば新たに選択行設定
        int[] selectedRows = table.getSelectedRows();
        // binarySearch needs a sorted array; if the clicked row is not already selected, the
        // selection is replaced by that row alone, so the popup always acts on a set that contains
        // the clicked row.
        Arrays.sort(selectedRows);
        if( Arrays.binarySearch(selectedRows, row)<0 ){
            table.setRowSelectionInterval(row, row);
        }
        //popup表示が出来る行数検索
        int[] newRows = table.getSelectedRows();
    
        // The menu texts come from the clicked row's element, while the enable rules below look at
        // every selected row.
        RJHihAtLdevElement ldev =
                    (RJHihAtLdevElement)super.getValueAt(row, "LDEV");
    
        // popupMenu文字列設定
        menu = new RJaPopupMenuCKX(this, ldev.getMenuItems());
        menu.clearCheck();
        // 選択したアイテム
        ((JCheckBoxMenuItem)menu.getComponent(0)).setEnabled(true);
        ((JCheckBoxMenuItem)menu.getComponent(1)).setEnabled(true);
    
        // 複数選択した場合は属性check
        int attribute = getAttribute(newRows);
        // When all selected rows share one attribute, the item at that index is disabled; item 0
        // is also disabled if any row is an owner volume, and items 0 and 1 both are if any row
        // refuses the reserved setting.
        if(attribute >= 0){
            int index = 0;
            index = attribute;
            ((JCheckBoxMenuItem)menu.getComponent(index)).setEnabled(false);
        }

        // 予約、保護、オーナーボリュームメニューの可否検査
        // OwnerボリュームメニューはTagetが一つでもオーナーボリュームを含む場合使用不可にする
        if(!isAllowOwner(newRows)){
            ((JCheckBoxMenuItem)menu.getComponent(0)).setEnabled(false);
        }

        // 予約ボリュームメニューはTagetが一つでも未定ボリューム以外を含む場合使用不可にする
        if(!isAllowReserved(newRows)){
            ((JCheckBoxMenuItem)menu.getComponent(0)).setEnabled(false);
            ((JCheckBoxMenuItem)menu.getComponent(1)).setEnabled(false);
        }
    
        // Shown at the click position, relative to the table.
        menu.show(table, event.getX(), event.getY());
    }

    /**
     * targets must not be empty, since targets[0] is read first; showPopupMenu ensures this
     * because the clicked row is always selected.
     */
    private int getAttribute(int[] targets){
        int attribute = ((RJHihAtLdevElement)super.getValueAt(targets[0], "LDEV"))
        .getAttribute();
        for(int i=1;i<targets.length;i++){
            RJHihAtLdevElement entry =
                (RJHihAtLdevElement)super.getValueAt(targets[i], "LDEV");
            // Once the value is -1 every later row matches this test, so -1 is final. Example:
            // attributes 1,1 give 1, while 2,2,0 give -1 and stop the loop at the third row.
            if((attribute == -1) || (attribute == entry.getAttribute())){
            // 属性が無い場合または多属性の場合は-1を返す
            } else {
                // 多属性
                attribute = -1;
                break;
            }
        }
        return attribute;
    }

    private boolean isAllowOwner(int[] targets){
        boolean allow = true;
        for(int i=0;i<targets.length;i++){
            RJHihAtLdevElement entry = (RJHihAtLdevElement)super.getValueAt(targets[i], "LDEV");
            // A row counts as an owner volume when its attribute is 1, its owner ID is nonzero and
            // the supplier's vendor ID is not 99; the first such row ends the loop.
            if(entry.getAttribute() == 1                &&
               entry.getOwnerID() != 0          &&
               supplier.getVenderID() != 99     ){
                allow = false;
                break;
            }
        }
        return allow;
    }

    /**
     * Returns false as soon as one row's element refuses the reserved setting; an empty array
     * gives true.
     */
    private boolean isAllowReserved(int[] targets){
        boolean allow = true;
        for(int i=0;i<targets.length;i++){
            
            RJHihAtLdevElement entry = (RJHihAtLdevElement)super.getValueAt(targets[i], "LDEV");

            if(!entry.isAllowReserved()){
                allow = false;
                break;
            }
        }
        return allow;
    }

    /** TableポップアップメニューActionPerformedを受け付けます.*/
    public void menuItemActionPerformed(ActionEvent ae, int index){

        RJHihAtLdevElement ldevElement;
        //選択行を取得
        int[] row = getSelectedRows();
        for( int i = 0; i < row.length; i++ ){
            ldevElement = (RJHihAtLdevElement)super.getValueAt(row[i], "LDEV");
            // Each element gets the table as invoker before handling the item, so every selected
            // row receives the same index in turn.
            ldevElement.setInvoker( manager.getTable() );
            
            ldevElement.menuItemActionPerformed(ae, index);
        }
    }

    protected void thMouseClicked(MouseEvent event, Object key){
        // sort and render
        int pri = 0;
        
        // Sort keys in priority order: clicked column, then MAX when AVERAGE was clicked so equal
        // averages rank by peak, then LDEV as the final tie-break.
        Vector keys = new Vector();
        keys.add(new RJaDataModel.SortKey(key));
        if( key.equals("AVERAGE") ){
            keys.add(new RJaDataModel.SortKey("MAX"));
        }
        keys.add(new RJaDataModel.SortKey("LDEV"));
        sort(keys, pri);
        refresh();
    }
}
