/*
 * A parity-group node in the attribute tree that carries a normal-or-fixed attribute, usage rates
 * and an icon chosen from RAID level and class. selectNode builds the LDEV child elements on first
 * use, fetching their details and usage rates in one batch each. On every call it then fills an
 * RJHihAtLdevTableModel with them. showMenu opens a two-item check menu; choosing the other item
 * updates the attribute, repaints the invoker and hands a one-entry fixed-flag request to the
 * supplier's attribute data. isModify compares the current attribute with the value given at
 * construction.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuCHK;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serverux.arg.monitor.HIHsmLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetFixParityGroupInfo;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * 【監視】属性PGrpElment<br>
 */
public class RJHihAtPGrpElement extends RJHihPGrpElement 
                      implements RJaContainMenu, RJaMenuItemActionListener,
                                Serializable{

    /**
     * 0 means normal and 1 means fixed; the value is also the index of the matching popup item, so
     * it must stay within menuItems.
     */
    protected int attribute;
    protected int attributeInit;

    /**
     * Item order must match the attribute values: index 0 is normal, index 1 is fixed.
     */
    private String[] menuItems =
        new String[]{
                RJcGuide.text("Attribute/PopupNormalPg"),
                RJcGuide.text("Attribute/PopupFixedPg")};

    protected RJaPopupMenuCHK menu;
    protected JComponent invoker;

    protected RJHihTimePair term;
    protected Integer useRateAverage;
    private Integer useRateMaximum;
    private String className = "";
    private int[] moveHistory;
    /**
     * Set only when collectUseRate receives rate data; true when the group's total move history
     * equals 1.
     */
    private Boolean moveFlag;

    /**
     * Number of classes handed to supplier.toIconType with the class number.
     */
    private int classCount = 4;

    public RJHihAtPGrpElement(Robj_interface_RJiPGIndex index,
                              boolean isFixed, String cName,
                              RJHihDataSupplier ds,
                              RJcTreePanel panel,
                              int classNum){
        super(index, ds, panel);
        menu = null;
        term = null;
        useRateAverage = null;
        useRateMaximum = null;
        // attributeInit keeps the starting value so isModify can report a change made through the
        // menu.
        attributeInit = attribute = ((isFixed)?1:0);
        className = cName;
        classCount = classNum;
    }

    public String toString(){
        return toPGString();
    }

    /** アイコンを取得します。 */
    public Icon getIcon(){
        Icon icon = null;

        // Rows follow RAID level (1, 5, 6); columns follow the icon type, so toIconType must
        // return 0 to 3.
        Icon[][] extIcons = {
                { RJHihIconTable.getIcon(23),
                  RJHihIconTable.getIcon(27),
                  RJHihIconTable.getIcon(31),
                  RJHihIconTable.getIcon(35)},
                { RJHihIconTable.getIcon(24),
                  RJHihIconTable.getIcon(28),
                  RJHihIconTable.getIcon(32),
                  RJHihIconTable.getIcon(36)},
                { RJHihIconTable.getIcon(60),
                  RJHihIconTable.getIcon(62),
                  RJHihIconTable.getIcon(64),
                  RJHihIconTable.getIcon(66)},
                };

        int cNo = getClassNo();
        int type = supplier.toIconType(cNo, classCount);

        String rLevel = getRaidLevel();

        // A fixed group always shows icon 21, whatever its RAID level or class.
        if( attribute == 1 ){
            
            icon = RJHihIconTable.getIcon(21);

        } else {
            
            // Only the first character of the RAID level string is tested; any other level leaves
            // icon null and falls back to the parent's icon.
            if(rLevel.startsWith("1")){
                icon = extIcons[0][type];
            } else if(rLevel.startsWith("5")){
                icon = extIcons[1][type];
            } else if(rLevel.startsWith("6")){
                icon = extIcons[2][type];
            }
            
            if(icon == null)
                icon = super.getIcon(false);
        }
        return icon;
    }

    /** アイコンを取得します。 */
    public Icon getIcon(boolean exp){
        // Branchでも同じ
        return getIcon();
    }

    /** クラス名からクラス番号を取得します。*/
    private int getClassNo() {
        // Maps "Class A" to "Class Z" onto 0 to 25; the names differ, so at most one test matches,
        // and any other name, the empty default included, gives 0.
        int cNo = 0;

        if(className.equals("Class A")){
            cNo = 0;
        }

        if(className.equals("Class B")){
            cNo = 1;
        }

        if(className.equals("Class C")){
            cNo = 2;
        }

        if(className.equals("Class D")){
            cNo = 3;
        }

        if(className.equals("Class E")){
            cNo = 4;
        }

        if(className.equals("Class F")){
            cNo = 5;
        }

        if(className.equals("Class G")){
            cNo = 6;
        }

        if(className.equals("Class H")){
            cNo = 7;
        }

        if(className.equals("Class I")){
            cNo = 8;
        }

        if(className.equals("Class J")){
            cNo = 9;
        }

        if(className.equals("Class K")){
            cNo = 10;
        }

        if(className.equals("Class L")){
            cNo = 11;
        }

        if(className.equals("Class M")){
            cNo = 12;
        }

        if(className.equals("Class N")){
            cNo = 13;
        }

        if(className.equals("Class O")){
            cNo = 14;
        }

        if(className.equals("Class P")){
            cNo = 15;
        }

        if(className.equals("Class Q")){
            cNo = 16;
        }

        if(className.equals("Class R")){
            cNo = 17;
        }

        if(className.equals("Class S")){
            cNo = 18;
        }

        if(className.equals("Class T")){
            cNo = 19;
        }

        if(className.equals("Class U")){
            cNo = 20;
        }

        if(className.equals("Class V")){
            cNo = 21;
        }

        if(className.equals("Class W")){
            cNo = 22;
        }

        if(className.equals("Class X")){
            cNo = 23;
        }

        if(className.equals("Class Y")){
            cNo = 24;
        }

        if(className.equals("Class Z")){
            cNo = 25;
        }

        return cNo;
    }

    /** メニューを表示します。*/
    public void showMenu(JComponent e, int x, int y,
                          DefaultTreeModel model, RJaTreeNode selectedNode){
        // set value
        invoker = e;

        // invoker is stored before the menu is built, because menuItemActionPerformed repaints it,
        // so an item can only be handled after showMenu has run.
        if( menuItems != null ){
            // popupMenu文字列設定 , CHKは 1つ選択なので
            menu = new RJaPopupMenuCHK(this, menuItems);

            // チェック
            if(attribute >= 0)
                ((JCheckBoxMenuItem)menu.getComponent(attribute)).setState(true);

            // The check state is set even when function bit 4 is off; the menu is only shown when
            // that bit is set.
            if( supplier.getFuncBit(4) ){
                menu.show(e, x, y);
            }
        }
    }

    /** メニューの選択を受け付けます。*/
    public void menuItemActionPerformed( ActionEvent e, int index ){
        // Picking the item already checked does nothing; otherwise the new index becomes the
        // attribute before the request is built, so the fixed flag sent equals the chosen index.
        if( index != attribute ){
            
            setAttribute( index );
            // 表示モードを変更
            
            // 表示更新
            invoker.repaint(1L); // 1 mill sec
            
            // A request for one parity group, filled at slot 0 with this group's fb4 and pg
            // numbers.
            HIHsmSetFixParityGroupInfo inData =  new HIHsmSetFixParityGroupInfo(1);
            inData.setFb4(0, this.fb4);
            inData.setPg(0, this.pg);
            inData.setFixedFlag(attribute);
            // 属性設定
            ((RJHihAttributeData)supplier.getAttributedata()).setPgData(inData);

        }
    }

    /**
     * Average, maximum and moveHistory are reset first, so a null collection leaves the rates
     * null; entry no is read as a parity-group rate record.
     */
    public void collectUseRate(MonitorInfoCollection info, int no){
        useRateAverage = null;
        useRateMaximum = null;
        moveHistory = null;
        if(info != null){
            HIHsmUseRateBase tmp =(HIHsmUseRateBase)info.get(no);

            useRateAverage = newInteger((tmp.getTotalAverage()));
            useRateMaximum = newInteger((tmp.getTotalMax()));
            moveFlag = new Boolean(((HIHsmPGUseRate)tmp).getTotalMoveHistory() == 1);
        }
    }

    public void selectNode(RJaTreeNode selectedNode){
        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtPGrpElement.selectNode  start");
        // Children are built only once, while children is null; later calls reuse them and only
        // refill the table.
        if(children==null){
            children = new ArrayList();

            Robj_interface_RJiLDEVIndex[] ldevs = supplier.getPGLDEVNumber( getPGIndex() );
            RJiLDEVInfoDetail3[] details = getLDEVInfoDetail( ldevs );
            supplier.putLog("[HIHSM]", "[Attribute]", "selectNode [" + name + ", LDEV:" + details.length + "]");

            MonitorInfoCollection monInfo = getLDEVUseRate(details);

            // create children nodes
            for(int i=0;i<details.length;i++){
                // Child i takes entry i of the rate collection, relying on getLDEVUseRate keeping
                // the order of details.
                RJHihAtLdevElement entry = new RJHihAtLdevElement(details[i], supplier, treePanel);

                entry.collectUseRate(monInfo, i);
                children.add(entry);
            }
        }

        // register table model
        model = saveModel;
        // A saved model is reused when present; otherwise a new one is created on each call.
        if(model == null) 
            model = new RJHihAtLdevTableModel(supplier);

        RJHihAtLdevElement entry;
        // Order matters: beginSetting, createTable, addRow per child, then completeSetting and
        // completedTable. Children whose is3390V() is true are skipped and never reach the table.
        model.beginSetting();
        table.createTable(model);

        int count = 0;

        for(Iterator i=children.iterator();i.hasNext();){
            entry = (RJHihAtLdevElement)i.next();
            // 3390-Vは表示しない
            if(!entry.is3390V()){
                model.addRow(entry);
            }
            count ++;
        }
        model.completeSetting();
        table.completedTable();
        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtPGrpElement.selectNode  end");
    }

    /** LDEV個々の詳細情報を一括取得します。*/
    private RJiLDEVInfoDetail3[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] indexes){
        // Fetches details for all indexes in one supplier call, with request code 28.
        return supplier.getLDEVInfoDetail(indexes, 28);
    }

    /** LDEV使用率を取得します。*/
    private MonitorInfoCollection getLDEVUseRate(Robj_interface_RJiLDEVIndex[] indexes){
        MonitorInfoCollection values = null;
        // 監視期間を取得
        RJHihTimePair term = supplier.getMonitoringInfo().getMonitoringTime();
        // Without a monitoring period or with no LDEVs, null is returned, and each child's rates
        // stay null.
        if( term != null && 0 < indexes.length) {
            
            int count = indexes.length;
            
            // 引数作成
            HIHsmLDEVUseRateArgInfo info =
                    new HIHsmLDEVUseRateArgInfo(2, 
                                                term.getFromTime(), 
                                                term.getToTime(),
                                                count);
        
            for(int i=0;i<count;i++){
                // Slot i of the request gets the LDKC, CU and LDEV numbers of index i, so the
                // results come back in the same order.
                info.setAllParam(i, indexes[i].getSLDKC(),
                                    indexes[i].getSCU(),
                                    indexes[i].getSLDEV());

            }
            values = (MonitorInfoCollection)supplier.getMonitorInfo(info);
        }
        return values;
    }


    public int getAttribute(){
        return attribute;
    }

    public void setAttribute(int i){
        attribute = i;
    }
    
    /**
     * True once the menu has changed the attribute from its starting value, even if it later goes
     * back, until it is set to that value again.
     */
    public boolean isModify(){
        return (attribute != attributeInit);
    }

    public Integer getRateAverage(){
        return useRateAverage;
    }
    
    public Integer getRateMaximum(){
        return useRateMaximum;
    }

    public Boolean getMoveHistory(){
        return moveFlag;
    }
    
    public void initDetail(Robj_interface_RJiPGInfoDetail detail, RJHihAtReserveInfo tmp) {
        super.initDetail(detail);
        // Reserved-volume and LDEV counts are set only when reserve info is given; otherwise only
        // the parent's initDetail runs.
        if(tmp != null){
            setReservedVolCount(tmp.getReserve());
            setLdevCount(tmp.getTotalLdev());        
        }
    }
}
