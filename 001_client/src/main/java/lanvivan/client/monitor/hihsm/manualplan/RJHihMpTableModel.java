/*
 * Keeps the manual-plan pair table, in which each row joins a source LDEV with a target LDEV and
 * also carries hidden keys (FLAG, COLOR, PARTCODE, STATUS and the CLPR names) alongside the shown
 * columns. A refresh runs clearFlag, then addRow for each reported pair, then completeTable.
 * Confirmed rows that are not reported again are dropped, while rows marked as modified in COLOR
 * survive. setRow adds modified rows, and compareSetData later removes any that a confirmed row
 * duplicates. getValueAt formats cells and, for the status cell, turns suspended owned pairs into
 * error rows that the popup menu can explain; chkAddrow sorts row indices into new, delete and
 * pair lists for callers.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihLdevElement;
import lanvivan.client.monitor.com.RJHihLdevItemOwnerID;
import lanvivan.client.monitor.com.RJHihTableModel;

/**
 * This class defines a model of Table handles Set Info.
 *
 */
public class RJHihMpTableModel
    extends RJHihTableModel
    implements RJaMenuItemActionListener {

    /**
     * Status codes compared with getStatus() and the STATUS key: NOIMPLEMENT rows are never added,
     * SUSPEND drives the error cell and RUNNING selects the delete list.
     */
    final private static int NOIMPLEMENT = 0;
    final private static int SIMPLEX     = 1;
    final private static int SUSPEND     = 2;
    final private static int RUNNING     = 3;
    final private static int SPLIT       = 4;

    private int newCount = 0;
    private int delCount = 0;

    /**
     * Row-index lists filled by chkAddrow; the getters return these same Vector objects, so
     * whatever a caller holds changes on the next chkAddrow call.
     */
    private Vector newrow = new Vector();
    private Vector delrow = new Vector();
    private Vector pairrow = new Vector();

    /**
     * errList holds the part code and error code of the row whose popup was last shown, and
     * menuItemActionPerformed reads it.
     */
    private RJaPopupMenuSTD menu = null;
    private ArrayList errList = null;
    final private String[] menuItems = { RJcGuide.text("ManualPlan/PopupDetail")};

    /**
     * Number of columns spanned by the source and target group headers. RAID700 source is SLDEV,
     * ETYPE, CAPA, SRAID, SPROTECTION, SPG, SHDD, SCLPR = 8, and HM drops ETYPE and SPROTECTION to
     * give 6. Target is TLDEV, TRAID, TPROTECTION, TPG, THDD, TCLPR, OWNERID = 7, and HM drops
     * TPROTECTION to give 6.
     */
    private static final int RAID700_SOURCE_COLUMN_NUM = 8;
    private static final int RAID700_TARGET_COLUMN_NUM = 7;

    private static final int HM700_SOURCE_COLUMN_NUM = 6;
    private static final int HM700_TARGET_COLUMN_NUM = 6;

    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
    /**
     * Constructor.<BR>
     * @param supplier RJHihDataSupplier
     */
    public RJHihMpTableModel(RJHihDataSupplier supplier) {
        super(supplier);
        // Columns are built here, after the superclass constructor has run, because defineTable is
        // left empty; delayDefineTable reads supplier.isHM() to choose which columns exist.
        delayDefineTable();
    }

    //------------------------------------------------------------------------
    // Table Definition
    //------------------------------------------------------------------------
    /**
     * Left empty; the table columns are defined in delayDefineTable().<BR>
     */
    protected void defineTable() {

    }

    protected void delayDefineTable() {
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setHeaderMode(2);

        // Keys added only to columnNames hold row data without a visible column; addRHColumnInfo
        // places a column in the row header and addColumnInfo places it in the body.
        columnNames.addKey("FLAG");
        columnNames.addKey("COLOR");
        columnNames.addKey("PARTCODE");
        columnNames.addKey("STATUS");
        addRHColumnInfo("ERRCODE",RJcGuide.text("ManualPlan/ListStatLbl"),40,new String(""), false, 0);

        addRHColumnInfo("DEL",RJcGuide.text("ManualPlan/ListDelLbl"),35,new String(""), false, 0);

        addRHColumnInfo("PROGRESS",RJcGuide.text("ManualPlan/ListProgressLbl"),35,new Integer(0), false, 4);

        addColumnInfo("SLDEV",RJcGuide.text("ManualPlan/ListSrcLdevLbl"),102,new RJHihElement(), false, 2);

        // The group header starts at SLDEV and spans getSourceColumnNum() columns, so adding or
        // removing a column between SLDEV and SCLPR requires the span constants to change too.
        setSpecialHeader("SLDEV", RJcGuide.text("ManualPlan/ListSourceLdevLbl"), getSourceColumnNum());

        // ETYPE, SPROTECTION and TPROTECTION exist only when supplier.isHM() is false; newEntry
        // follows the same rule when filling rows.
        if(!supplier.isHM()){
            addColumnInfo("ETYPE",RJcGuide.text("ManualPlan/ListSrcEmulationLbl") ,72,new String(""), false, 0);
        }

        addColumnInfo("CAPA",RJcGuide.text("ManualPlan/ListSrcCapaLbl"),80,new String(""), false, 4);
        addColumnInfo("SRAID",RJcGuide.text("ManualPlan/ListSrcRaidLbl"),70,new String(""), false, 0);
        if(!supplier.isHM()){
            addColumnInfo("SPROTECTION",RJcGuide.text("COMMON/Protection"),100 ,new String(""), false, 0);
        }
        addColumnInfo("SPG",RJcGuide.text("ManualPlan/ListSrcPgLbl"),96,new String(""), false, 0);
        addColumnInfo("SHDD",RJcGuide.text("ManualPlan/ListSrcHddLbl"),80,new String(""), false, 0);
        addColumnInfo("SCLPR",RJcGuide.text("ManualPlan/ListSrcClprLbl"),64,new Integer(0), false, 0);
        columnNames.addKey("SCLPRN");

        addColumnInfo("TLDEV",RJcGuide.text("ManualPlan/ListTgtLdevLbl") ,102,new RJHihElement(), false, 2);

        // The target group header spans TLDEV through OWNERID, using getTargetColumnNum().
        setSpecialHeader("TLDEV", RJcGuide.text("ManualPlan/ListTargetLdevLbl"), getTargetColumnNum());

        addColumnInfo("TRAID",RJcGuide.text("ManualPlan/ListTgtRaidLbl"),70,new String(""), false, 0);
        if(!supplier.isHM()){
            addColumnInfo("TPROTECTION",RJcGuide.text("COMMON/Protection"),100 ,new String(""), false, 0);
        }
        addColumnInfo("TPG",RJcGuide.text("ManualPlan/ListTgtPgLbl"),96,new String(""), false, 0);
        addColumnInfo("THDD",RJcGuide.text("ManualPlan/ListTgtHddLbl"),100 ,new String(""), false, 0);
        addColumnInfo("TCLPR",RJcGuide.text("ManualPlan/ListTgtClprLbl"),80,new Integer(0), false, 0);
        columnNames.addKey("TCLPRN");
        addColumnInfo("OWNERID",RJcGuide.text("ManualPlan/ListTgtOwnerLbl"),60 ,new Integer(0), false, 0);

        setVisibleIcon("SPG",false);
        setVisibleIcon("TPG",false);
    }

    /**
     * Picks the source span for the connected supplier, giving 6 on HM and 8 otherwise.
     */
    private int getSourceColumnNum(){
        return supplier.isHM()? HM700_SOURCE_COLUMN_NUM: RAID700_SOURCE_COLUMN_NUM;
    }

    private int getTargetColumnNum(){
        return supplier.isHM()? HM700_TARGET_COLUMN_NUM: RAID700_TARGET_COLUMN_NUM;
    }

    //------------------------------------------------------------------------
    // Data Handling
    //------------------------------------------------------------------------
    /**
     * Clears flags in all rows that are not modified.<BR>
     */
    public void clearFlag() {

        // Marks every confirmed row (COLOR not modified) as unseen. addRow sets FLAG back to true
        // for each pair still reported, and completeTable then removes the rest. Modified rows
        // keep the FLAG of true given by newEntry.
        Enumeration enum0 = elements();
        while (enum0.hasMoreElements()) {
            RJaDataModelEntry entry = (RJaDataModelEntry) enum0.nextElement();
            RJHihMpModify mf = (RJHihMpModify) entry.get("COLOR");

            if(!mf.isModify()){
                entry.put("FLAG", new Boolean(false));
            }
        }
    }

    /**
     * Adds an entry into table model.<BR>
     * @param src RJcElement
     * @param tgt RJcElement
     */
    public void addRow(RJcElement src, RJcElement tgt) {

        // N.I. LDEV skips
        if(((RJHihMpLdevElement) src).getStatus().intValue()==NOIMPLEMENT){
            // Pairs whose source status is NOIMPLEMENT (0) get no row. A matching row already in
            // the table is left untouched, so after clearFlag it stays unflagged and completeTable
            // removes it.
            return;
        }

        // Update existing one
        RJaDataModelEntry entry = searchSameEntry(src, tgt);
        // A fresh not-modified marker. New rows get it, and an existing row gets it unless its
        // marker already records an error, so an error set by getValueAt survives updates. Giving
        // it to an existing modified row turns that row into a confirmed one.
        RJHihMpModify mf = new RJHihMpModify(false);

        if (entry != null) {
            entry.put("PROGRESS", ((RJHihMpLdevElement) src).getProgress());
            entry.put("STATUS", ((RJHihMpLdevElement) src).getStatus());
            entry.put("FLAG", new Boolean(true));
            RJHihMpModify mf2 = (RJHihMpModify) entry.get("COLOR");
            if (!mf2.isError()) {
                entry.put("COLOR", mf);
            }
            // Updates made in place need refresh; a new entry is added through the single-argument
            // addRow instead.
            refresh();
        } else {
            entry = newEntry(src, tgt);
            entry.put("COLOR", mf);
            addRow(entry);
        }
    }

    /**
     * Adds the pair as a modified row (COLOR true) only when no row with the same source and
     * target exists; an existing row, modified or not, is kept unchanged.
     */
    public void setRow(RJcElement src, RJcElement tgt){
        RJaDataModelEntry entry = searchSameEntry(src, tgt);
        if(entry ==null){
            entry = newEntry(src, tgt);
            entry.put("COLOR", new RJHihMpModify(true));
            addRow(entry);
        }
    }

    /**
     * find same entry.
     * @param src RJcElement
     * @param tgt RJcElement
     * @return RJaDataModelEntry
     */
    private RJaDataModelEntry searchSameEntry(RJcElement src, RJcElement tgt) {

        // Linear search using equals on both SLDEV and TLDEV, returning the first match or null.
        // Unlike searchSetData, it matches modified and confirmed rows alike.
        RJaDataModelEntry entry = null;

        Enumeration enum0 = elements();
        while (enum0.hasMoreElements()) {
            RJaDataModelEntry e = (RJaDataModelEntry) enum0.nextElement();
            RJHihMpLdevElement s = (RJHihMpLdevElement) e.get("SLDEV");
            RJHihMpLdevElement t = (RJHihMpLdevElement) e.get("TLDEV");

            if (s.equals(src) && t.equals(tgt)) {
                entry = e;
                break;
            }
        }
        return entry;
    }

    /**
     * Looks up the first row holding the same pair as entry, which may be entry itself when it is
     * already in the table.
     */
    public RJaDataModelEntry searchSameEntry(RJaDataModelEntry entry){
        return searchSameEntry((RJHihMpLdevElement) entry.get("SLDEV"), (RJHihMpLdevElement) entry.get("TLDEV"));
    }


    /**
     * Returns true when obj equals the source or the target of any row, so an LDEV used on either
     * side counts.
     */
    public boolean contains(RJcElement obj){
        boolean ret = false;
        Enumeration enum0 = elements();
        while (enum0.hasMoreElements()) {
            RJaDataModelEntry e = (RJaDataModelEntry) enum0.nextElement();
            RJHihMpLdevElement s = (RJHihMpLdevElement) e.get("SLDEV");
            RJHihMpLdevElement t = (RJHihMpLdevElement) e.get("TLDEV");

            if (s.equals(obj) || t.equals(obj)) {
                ret = true;
                break;
            }
        }
        return ret;

    }

    public void compareSetData(){
        int count = this.getRowCount();
        // Walks from the last row down, so removing row i does not shift rows not yet visited. For
        // example, with confirmed (A,B) at row 0 and modified (A,B) at row 1, row 1 is removed and
        // row 0 stays.
        for(int i=count-1; i>=0; i--){

            boolean isModify  = ((RJHihMpModify) this.getRow(i).get("COLOR")).isModify();
            if(isModify){
                if(searchSetData((RJHihMpLdevElement) this.getRow(i).get("SLDEV"), (RJHihMpLdevElement) this.getRow(i).get("TLDEV")) !=null){
                    this.remove(i);
                }
            }
        }
    }

    /**
     * Skips modified rows, so a modified row never matches itself and only a confirmed duplicate
     * counts.
     */
    private RJaDataModelEntry searchSetData(RJcElement src, RJcElement tgt) {

        RJaDataModelEntry entry = null;

        Enumeration enum0 = elements();
        while (enum0.hasMoreElements()) {
            RJaDataModelEntry e = (RJaDataModelEntry) enum0.nextElement();
            RJHihMpModify mf = (RJHihMpModify) e.get("COLOR");
            if(mf.isModify()){
                continue;
            }

            RJHihMpLdevElement s = (RJHihMpLdevElement) e.get("SLDEV");
            RJHihMpLdevElement t = (RJHihMpLdevElement) e.get("TLDEV");
            if (s.equals(src) && t.equals(tgt)) {
                entry = e;
                break;
            }

        }
        return entry;
    }


    /**
     * It ends the process of table model.<BR>
     */
    public void completeTable() {
        // Second half of a refresh: removes every row whose FLAG is false, walking backwards so
        // that the remaining indices stay valid.
        int count = this.getRowCount();
        for(int i=count-1; i>=0; i--){
            boolean flag  =((Boolean) this.getRow(i).get("FLAG")).booleanValue();
            if(!flag){
                this.remove(i);
            }
        }
    }

    //------------------------------------------------------------------------
    // Contents-Handling
    //------------------------------------------------------------------------
    /**
     * It provides an entry filled from the source and target LDEVs.<BR>
     * @param src RJcElement
     * @param tgt RJcElement
     * @return RJaDataModelEntry
     */
    private RJaDataModelEntry newEntry(RJcElement src, RJcElement tgt) {
        // Source columns come from src and target columns from tgt, and both must be
        // RJHihMpLdevElement or the casts fail. STATUS and PROGRESS are taken from the source
        // only, and protection is stored as a Byte for getValueAt to convert.
        RJaDataModelEntry entry = newEntry();

        entry.put("FLAG", new Boolean(true));

        entry.put("PROGRESS", ((RJHihMpLdevElement) src).getProgress());
        entry.put("STATUS", ((RJHihMpLdevElement) src).getStatus());

        entry.put("SLDEV", src);

        if(!supplier.isHM()){
            entry.put("ETYPE", ((RJHihMpLdevElement) src).getEmulationType());
        }

        entry.put("CAPA", ((RJHihMpLdevElement) src).getCapacity());
        entry.put("SRAID", ((RJHihMpLdevElement) src).getRaidLevel());
        if(!supplier.isHM()){
            entry.put("SPROTECTION", new Byte(((RJHihMpLdevElement) src).getProtection()));
        }
        entry.put("SPG", ((RJHihMpLdevElement) src).getPGElement());
        entry.put("SHDD", ((RJHihMpLdevElement) src).getHDD());
        entry.put("SCLPR", ((RJHihMpLdevElement) src).getClprNo());
        entry.put("SCLPRN", ((RJHihMpLdevElement) src).getClprName());

        entry.put("TLDEV", tgt);
        entry.put("TRAID", ((RJHihMpLdevElement) tgt).getRaidLevel());
        if(!supplier.isHM()){
            entry.put("TPROTECTION", new Byte(((RJHihMpLdevElement) tgt).getProtection()));
        }
        entry.put("TPG", ((RJHihMpLdevElement) tgt).getPGElement());
        entry.put("THDD", ((RJHihMpLdevElement) tgt).getHDD());
        entry.put("TCLPR", ((RJHihMpLdevElement) tgt).getClprNo());
        entry.put("TCLPRN", ((RJHihMpLdevElement) tgt).getClprName());
        entry.put("OWNERID", ((RJHihMpLdevElement) tgt).getItemOwnerID());

        return entry;
    }

    /**
     * It returns value of cell of selected column in a row.<BR>
     * @param row  The number of choosing row.
     * @param key  The object of key.
     * @return Object
     */
    public Object getValueAt(int row, Object key){
        // Starts from the stored value and replaces it only for formatted keys; all other keys
        // return the stored value unchanged.
        Object val = super.getValueAt(row, key);
        // CAPA is reformatted only when a value is stored, and the text comes from the source LDEV
        // rather than from the stored CAPA value.
        if(val!=null && (key.equals("CAPA"))){
            val = ((RJHihMpLdevElement) ((RJaDataModelEntry) rows.get(row)).get("SLDEV")).toCapacityString();
        }else if(key.equals("SCLPR")){
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            // CLPR cells show the number and name joined by RJHihElement.toClprString, using the
            // hidden SCLPRN or TCLPRN key.
            val = RJHihElement.toClprString((Integer) entry.get("SCLPR"),(String)entry.get("SCLPRN"));
        }else if(key.equals("ERRCODE")){
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            // A row whose target owner ID is above 0 while STATUS is SUSPEND (2) becomes an error
            // row on every read. COLOR is marked as an error, which stops addRow from resetting
            // it, and PARTCODE and ERRCODE are filled from the supplier message so the popup can
            // explain it. The cell then shows "PSUE"; other rows show the stored value.
            if(((RJHihLdevItemOwnerID) entry.get("OWNERID")).getOwnerID() >0 && ((Integer) entry.get("STATUS")).equals(new Integer(SUSPEND)) ){
                RJHihMpModify mf = (RJHihMpModify) entry.get("COLOR");
                mf.setError(true);
                RJDataMsg msg = supplier.getMessage(0x1f0ed4f1);
                entry.put("PARTCODE", new Integer(msg.getPartId()));
                entry.put("ERRCODE", new Integer(msg.getErrorCode()));
                val = "PSUE";
            }

        }else if(key.equals("TCLPR")){
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            val = RJHihElement.toClprString((Integer) entry.get("TCLPR"),(String)entry.get("TCLPRN"));
        }else if(key.equals("SPROTECTION")){
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            val = RJComUty.getDisplayProtection((Byte) entry.get("SPROTECTION"));
        }else if(key.equals("TPROTECTION")){
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            val = RJComUty.getDisplayProtection((Byte) entry.get("TPROTECTION"));
        }
        return val;
    }

    public void chkAddrow(){

        // Rebuilds all three index lists from scratch. Modified rows go to newrow. Confirmed rows
        // with a DEL value go to delrow when STATUS is RUNNING (3) and to pairrow otherwise, and
        // confirmed rows without DEL join no list. For example, a confirmed RUNNING row with DEL
        // at index 4 adds 4 to delrow; indices go stale after any sort or removal.
        int count = getRowCount();
        newrow.clear();
        delrow.clear();
        pairrow.clear();
        for(int i=0; i<count; i++){

            boolean mflag  =  ((RJHihMpModify) getRow(i).get("COLOR")).isModify();
            if(mflag){ //修正設定行
                newrow.addElement(new Integer(i));
            }else if(!mflag){                                     //確定設定行
                if(getRow(i).get("DEL") != null){                   //構成解除行
                    if(((Integer)getRow(i).get("STATUS")).intValue() == RUNNING){
                        delrow.addElement(new Integer(i));
                    }else{
                        pairrow.addElement(new Integer(i));
                    }
                }
            }
        }
    }

    public Vector getnewRow(){
        return newrow;
    }

    public Vector getdelRow(){
        return delrow;
    }

    public Vector getpairRow(){
        return pairrow;
    }

    /**
     * Each getter returns part of the address of the source or target LDEV in the given row, read
     * through RJHihLdevElement; row must be a valid index.
     */
    public int getSLdkc(int row){
        return ((RJHihLdevElement) getRow(row).get("SLDEV")).getLDKC();
    }

    public int getSCu(int row){
        return ((RJHihLdevElement) getRow(row).get("SLDEV")).getCU();
    }

    public int getSLdev(int row){
        return ((RJHihLdevElement) getRow(row).get("SLDEV")).getLDEV();
    }

    public int getTLdkc(int row){
        return ((RJHihLdevElement) getRow(row).get("TLDEV")).getLDKC();
    }

    public int getTCu(int row){
        return ((RJHihLdevElement) getRow(row).get("TLDEV")).getCU();
    }

    public int getTLdev(int row){
        return ((RJHihLdevElement) getRow(row).get("TLDEV")).getLDEV();
    }

    public void actionButton(ActionEvent ae){
        // Nothing To Do
    }

    /**
     * Sorts the rows by the clicked column, then by source LDEV.<BR>
     * @param mouseEvent MouseEvent
     * @param column  The object of column clicked by the mouse button.
     */
    protected void thMouseClicked(MouseEvent mouseEvent, Object column){
        // Sorts by the clicked column and orders rows with equal values by source LDEV; direction
        // is always 0 here.
        int direction = 0;
        Vector keys = new Vector();
        keys.add(new RJaDataModel.SortKey(column));
        keys.add(new RJaDataModel.SortKey("SLDEV"));

        sort(keys, direction);
        refresh();
    }

    /**
     * Press and release both call showPopupMenu because, depending on the platform, isPopupTrigger
     * may be true on either event.
     */
    public void tbMousePressed(MouseEvent e, Object column){
        showPopupMenu(e,column);
    }

    protected void tbMouseReleased(MouseEvent e, Object column){
        showPopupMenu(e,column);
    }

    private void showPopupMenu(MouseEvent e, Object column){
        if(e.isPopupTrigger()){
            JTable t = (JTable)e.getSource();
            // rowAtPoint returns -1 outside any row, and then nothing happens; otherwise the row
            // is selected before the menu appears.
            int row = t.rowAtPoint(e.getPoint());
            if(row < 0){
                return;
            }

            RJHihMpLdevElement p = (RJHihMpLdevElement) super.getValueAt(row,"LDEV");
            t.setRowSelectionInterval(row,row);

            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(row);
            // The menu appears only for rows whose ERRCODE was filled, which getValueAt does for
            // suspended owned pairs. errList is replaced each time, so the menu action uses the
            // codes of this row.
            if(entry.get("ERRCODE")!=null){
                errList = new ArrayList();
                errList.add(entry.get("PARTCODE"));
                errList.add(entry.get("ERRCODE"));
                menu = new RJaPopupMenuSTD(this, menuItems);
                menu.show(t, e.getX(), e.getY());
            }
        }
    }

    public void menuItemActionPerformed(ActionEvent ae, int index){
        // The item index is ignored because the menu has one entry. The message is looked up from
        // the part and error codes saved by showPopupMenu and shown with a single OK button.
        RJDataMsg msg = supplier.getMessage(errList);
        Object opt[] = {RJComUty.CAPTION_MSG_OK};
        supplier.showMessage(supplier.getParentPanel(), msg, JOptionPane.YES_OPTION, opt, opt[0] );
    }
}
