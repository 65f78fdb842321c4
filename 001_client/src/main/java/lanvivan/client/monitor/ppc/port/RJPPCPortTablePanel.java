/*
 * Builds and maintains a Swing table of ports showing each port's priority, threshold and
 * upper-limit values, and fills the shared all-port threshold controls on the main panel. init
 * creates the table model once, and makeTable then does the data work. makeTable builds one
 * element per port reported by the supplier. makePrioInfos fetches priority and ability data for
 * those ports and adds the rows that pass the priority filter. The element list stays in portList,
 * so repaintTable can rebuild the model for a new column layout without fetching data again.
 * tableChanged writes user edits back into the element and marks it changed, which keeps it
 * visible under every priority filter.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.ppc.RJPPCFuncPanel;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.arg.monitor.ArgPriorityPortInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPriorityPortInfo;
import lanvivan.serverux.data.PPCPriorityPortOneInfo;

/**
 * テーブルを制御する<br>
 * 監視対象、流量、警告値などの情報を表示する
 */
public class RJPPCPortTablePanel extends RJHihTablePanel implements TableModelListener {

    /** メインパネル。 */
    public RJPPCPortTabPanel m_DlgMainPanel = null;

    /** テーブルのモデル。 */
    public RJPPCPortTableModel tableModel = null;

    /** 同時に選択できる最大数。 */
    private static final int MAX_SEL_COUNT = 8;

    /** テーブルの上に置かれるパネル。 */
    private RJPPCPortNorthPanel northPanel = null;

    /**
     * Elements built by the most recent makeTable; repaintTable reuses them, so the changed flags
     * and edited values set on them survive a re-layout.
     */
    private ArrayList portList = null;

    /** プライオリティ変更用のポップアップメニュー。 */
    private JPopupMenu prioMenu = null;

    /**
     * コンストラクタ。
     */
    public RJPPCPortTablePanel() {
        this(null, null, null, null);
    }

    /**
     * コンストラクタ。
     *
     * @param sp <code>RJHihDataSupplier</code>.
     * @param dialog <code>RJPPCPortTabPanel</code>.
     * @param northPanel <code>RJPPCPortNorthPanel</code>.
     * @param prioMenu <code>JPopupMenu</code>.
     */
    public RJPPCPortTablePanel(RJHihDataSupplier sp, RJPPCPortTabPanel dialog, RJPPCPortNorthPanel northPanel, JPopupMenu prioMenu) {
        // The supplier used throughout this class is held by the base class and set here.
        super(sp);
        this.m_DlgMainPanel = dialog;
        this.northPanel = northPanel;
        this.prioMenu = prioMenu;
    }

    /**
     * 外部コンポーネントのイネーブル変更を指示する。
     *
     * @see lanvivan.client.monitor.com.RJHihTablePanel#completedTable()
     */
    public void completedTable() {
        super.completedTable();
    }

    /**
     * リスト選択変更時の処理を行う。
     *
     * @param evt
     */
    public void valueChanged(ListSelectionEvent evt) {

        // The cast assumes the event always comes from a DefaultListSelectionModel; any other
        // source throws ClassCastException.
        DefaultListSelectionModel model = (DefaultListSelectionModel) evt.getSource();
        // This method only enables "Draw", and only once a monitoring period exists and a row is
        // selected; it never disables it.
        if( supplier.getMonitoringInfo().getMonitoringTime() != null ) {
            if( !model.isSelectionEmpty()) {
                setEnabledComponent("Draw", true);
            }
        }
    }

    /**
     * ８個を制限する
     *
     * @param model 選択inモデル
     */
    private void restrictSelection(DefaultListSelectionModel model) {
        // Counts selected indices from the lowest to the highest and trims the tail once the count
        // exceeds MAX_SEL_COUNT. With indices 0..9 selected, the count reaches 9 at i=8, so 8..9
        // are removed and eight stay selected.
        int remainSelCount = 0;
        int maxSelIndex = model.getMaxSelectionIndex();
        int minSelIndex = model.getMinSelectionIndex();
        for (int i = minSelIndex; i <= maxSelIndex; i++) {
            if (model.isSelectedIndex(i)) {
                remainSelCount++;
            } else {
                continue;
            }
            if (remainSelCount > MAX_SEL_COUNT) {
                model.removeIndexInterval(i, maxSelIndex);
            }
        }
    }

    /**
     * リセット処理を行う。
     *
     * @see lanvivan.client.monitor.com.RJHihTablePanel#reset()
     */
    public void reset() {
        super.reset();
    }

    /**
     * リセット処理を行う。
     *
     * @see lanvivan.client.monitor.com.RJHihTablePanel#hideTable()
     */
    public void hideTable() {
        // Does the same base reset as reset().
        super.reset();
    }

    /**
     * 元となるテーブルを生成する。
     */
    public void init() {
        // The model and its listeners are created only on the first call; later calls just reload
        // the rows through makeTable.
        if(tableModel == null){
            tableModel = new RJPPCPortTableModel( supplier, m_DlgMainPanel );
            // The first column layout comes from the main panel's combo box, while repaintTable
            // takes the layout from the north panel's combo box.
            tableModel.defineTable(m_DlgMainPanel.GetComboBox().getSelectedIndex());
            createTable(tableModel);
            setListener();
            getTable().getModel().addTableModelListener(this);
        }
        makeTable();
    }

    private void makeTable() {
        RJHihPortInfo[] sPortInfo = null;
        // When the supplier reports no such port info, sPortInfo stays null and portList ends up
        // empty. makePrioInfos then fetches nothing and adds no rows.
        if( supplier.isPort( 123 ) ) {
            sPortInfo = supplier.getPortInfo(123);
        }

        portList = new ArrayList(2);
        for(int i=0; sPortInfo != null && i<sPortInfo.length; i++) {
            RJPPCPortPortElement portElm = new RJPPCPortPortElement(sPortInfo[i].getPortStr(), supplier, null, sPortInfo[i].getSPort());
            portList.add(portElm);
        }

        // Rows are added only between beginSetting and completeSetting, the same bracket
        // repaintTable uses.
        tableModel.beginSetting();
        makePrioInfos(portList);
        tableModel.completeSetting();
        completedTable();
    }

    /**
     * プライオリティ情報を生成する。
     */
    private void makePrioInfos(ArrayList portList){

        RJHihTimePair tp=supplier.getMonitoringInfo().getMonitoringTime();

        PPCPriorityPortInfo prtInfo = null;
        if(portList.size() > 0){
            // Priority info is requested only when there is at least one port; otherwise prtInfo
            // stays null and the threshold controls are left unchanged.
            prtInfo = (PPCPriorityPortInfo)supplier.getMonitorInfo( new ArgPriorityPortInfo(1) );
        }
        // The flag is true only while this block sets the all-port threshold controls, and it is
        // cleared again just after.
        m_DlgMainPanel.bAllThresholdEditingFlg = true;
        if( prtInfo != null ) {
            // A control flag of 1 turns on the all-port threshold and fills its controls from the
            // fetched threshold. Any other value leaves the box unchecked with an empty field.
            if( prtInfo.getControlFlag() == 1 ) {
                supplier.putLog("[PPC]", "[Port]", "RJPPCPortRootElement:ControlFlag = [ON]");
                m_DlgMainPanel.GetEditBox().setEnabled(true);
                m_DlgMainPanel.GetEditBox().setBackground(Color.white);
                m_DlgMainPanel.GetAllThreComboBox().setEnabled(true);
                m_DlgMainPanel.getThresholdCheckBox().setSelected(true);

                RJPPCTextField AllThreField = (RJPPCTextField)m_DlgMainPanel.GetEditBox();
                //コントロールが IOPS のとき
                if( prtInfo.getControlMode() == 1 ) {
                    supplier.putLog("[PPC]", "[Port]", "RJPPCPortRootElement:ControlMode = [IOPS]");
                    // In IOPS mode the threshold is shown as a plain decimal count in a 10-wide
                    // field, with combo index 0.
                    Long lg = new Long(prtInfo.getThreshold());
                    String strThreshold = new String(lg.toString());
                    m_DlgMainPanel.GetAllThreComboBox().setSelectedIndex(0);
                    AllThreField.setField(10);
                    AllThreField.putText(strThreshold);
                }
                //コントロールが MB/s のとき
                else {
                    supplier.putLog("[PPC]", "[Port]", "RJPPCPortRootElement:ControlMode = [MB/s]");
                    m_DlgMainPanel.GetAllThreComboBox().setSelectedIndex(1);
                    AllThreField.setField(7, 2);
                    // In MB/s mode the raw threshold is converted with toMiBValue and shown in a
                    // field set up with the arguments 7 and 2, with combo index 1.
                    AllThreField.putText(RJHihElement.toMiBValue(prtInfo.getThreshold()));
                }
            } else {
                supplier.putLog("[PPC]", "[Port]", "RJPPCPortRootElement:ControlFlag = [OFF]");
                RJPPCTextField field = (RJPPCTextField)m_DlgMainPanel.GetEditBox();
                m_DlgMainPanel.getThresholdCheckBox().setSelected(false);
                m_DlgMainPanel.GetAllThreComboBox().setSelectedIndex(0);
                field.setField(10);
                field.putText("");
            }
        }
        m_DlgMainPanel.bAllThresholdEditingFlg = false;

        m_DlgMainPanel.GetAllThrePanel().setFormatStandBy(true);
        MonitorInfoCollection portAblis = null;
        // Port ability is fetched only when a monitoring period exists and there are ports. Its
        // request holds the period's from and to times and every port ID in portList.
        if(tp != null ) {
            if(portList.size() > 0){
            ArgPortAbility portAbility = new ArgPortAbility(2, tp.getFromTime(),tp.getToTime());

            portAbility.setPortAttr(1);
            for(Iterator i=portList.iterator(); i.hasNext(); ){
                RJPPCPortPortElement ppe = (RJPPCPortPortElement)i.next();
                portAbility.addPortID(ppe.nPortID);
            }
            portAblis = (MonitorInfoCollection)supplier.getMonitorInfo( portAbility );
            }
        }

        PPCPortAbility portAbl = null;
        PPCPriorityPortOneInfo ppcInfo = null;
        int nFoundIndex = -1;
        // Existing rows are cleared first, so each call rebuilds the table from portList.
        tableModel.removeAll();
        for(Iterator i=portList.iterator(); i.hasNext(); ){
            RJPPCPortPortElement ppe = (RJPPCPortPortElement)i.next();
            // Each port is matched to its own entry by building a probe object that carries only
            // its port ID and looking that object up with indexOf.
            if( prtInfo != null ) {
                PPCPriorityPortOneInfo tmp = new PPCPriorityPortOneInfo();
                tmp.setPortID(ppe.nPortID);

                ppcInfo = prtInfo.getElement(prtInfo.indexOf(tmp));
                if( (nFoundIndex = prtInfo.indexOf(tmp)) != -1)
                    ppcInfo = prtInfo.getElement(nFoundIndex);
                else
                    supplier.putLog("[PPC]", "[Port]", "RJPPCPortRootElement:Matched Error Port ID = "+tmp.getPortID());
            }
            if( portAblis != null ) {
                PPCPortAbility tmp = new PPCPortAbility();
                tmp.setPortID(ppe.nPortID);

                // When the ability collection has no entry for this port, a log line records the
                // port ID and portAbl stays null for this port.
                if( (nFoundIndex = portAblis.indexOf(tmp)) != -1)
                    portAbl = (PPCPortAbility)portAblis.get(nFoundIndex);
                else
                    supplier.putLog("[PPC]", "[Port]", "RJPPCPortRootElement:Matched Error Port ID = "+tmp.getPortID());
            }
            // The element's figures are computed from whatever priority and ability entries were
            // matched above.
            ppe.collectUseRate(ppcInfo, portAbl);

            int nSelected = ((RJPPCFuncPanel)supplier.getParentPanel()).getSelectedIndex();
            if( nSelected == 0 ) tableModel.addRow(ppe);
            else if( nSelected == 1 && nSelected == ppe.m_nPriority || ppe.bChangeFlg ){
                tableModel.addRow(ppe);
            }
            else if( nSelected == 2 && nSelected == ppe.m_nPriority || ppe.bChangeFlg ){
                tableModel.addRow(ppe);
            }
            // Resetting portAbl stops the next port from reusing this port's ability entry when it
            // has no match of its own.
            portAbl = null;
        }
    }

    /**
     * このモデルのリスナ
     *
     * @param e
     */
    public void tableChanged(TableModelEvent e){
        int row = e.getFirstRow();
        int col = e.getColumn();

        // The element is read from the row's "ELM" column, and the edited value is read from the
        // row entry at the event's column.
        RJPPCPortPortElement ppe = (RJPPCPortPortElement)tableModel.getValueAt(row, "ELM");
        RJaDataModelEntry entry = tableModel.getRow(row);
        switch(col){
        // Each of the four limit columns excludes the other three: storing one value clears the
        // others in both the element and the row entry.
        case COLUMN_THRESOULD_IO:
            ppe.m_nThresholdIO = (Long)entry.get(col);
            ppe.m_nThresholdMB = null; //値は同時にはとれない
            ppe.m_nUpperIO = null;
            ppe.m_nUpperMB = null;
            entry.put("THRESHOULD_MB/s", null);
            entry.put("UPPER_IOPS", null);
            entry.put("UPPER_MB/s", null);
            break;
        case COLUMN_THRESOULD_MB:
            ppe.m_nThresholdMB = (Long)entry.get(col);
            ppe.m_nThresholdIO = null; //値は同時にはとれない
            ppe.m_nUpperIO = null;
            ppe.m_nUpperMB = null;
            entry.put("THRESHOULD_IOPS", null);
            entry.put("THRESHOULD_MB/s", ppe.m_nThresholdMB);
            entry.put("UPPER_IOPS", null);
            entry.put("UPPER_MB/s", null);
            break;
        case COLUMN_UPPER_IO:
            ppe.m_nUpperIO = (Long)entry.get(col);
            ppe.m_nUpperMB = null; //値は同時にはとれない
            ppe.m_nThresholdIO = null;
            ppe.m_nThresholdMB = null;
            entry.put("THRESHOULD_MB/s", null);
            entry.put("THRESHOULD_IOPS", null);
            entry.put("UPPER_MB/s", null);
            break;
        case COLUMN_UPPER_MB:
            ppe.m_nUpperMB = (Long)entry.get(col);
            ppe.m_nUpperIO = null; //値は同時にはとれない
            ppe.m_nThresholdIO = null;
            ppe.m_nThresholdMB = null;
            entry.put("THRESHOULD_IOPS", null);
            entry.put("THRESHOULD_MB/s", null);
            entry.put("UPPER_IOPS", null);
            entry.put("UPPER_MB/s", ppe.m_nUpperMB);
            break;
        }
        // Any edit marks the element as changed, so both row filters keep it visible, and the
        // table is then refreshed.
        ppe.bChangeFlg = true;
        refresh();
    }


    /**
     * テーブルにリスナを設定する。
     */
    public void setTableModelListener(){
        JTable tbl = getTable();
        if( tbl != null ) {
            TableModel tblModel = tbl.getModel();
            if( tblModel != null )
                tblModel.addTableModelListener(this);
        }
    }


    /**
     * リスナーを設定する。<br>
     * マウスリスナーを活性化させる<br>
     * テーブルモデルのリスナを設定する
     */
    private void setListener() {
        JTable table = getTable();
        if( table != null ) {
            // Press and release are both forwarded because the popup trigger arrives on press on
            // some platforms and on release on others.
            table.addMouseListener( new MouseAdapter() {
                public void mousePressed(MouseEvent evt){
                    table_mouseReleased(evt);
                }               
                public void mouseReleased(MouseEvent evt){
                    table_mouseReleased(evt);
                }
            });
            TableModel tblModel = table.getModel();
            if( tblModel != null )
                tblModel.addTableModelListener(this);
        }
    }

    /**
     * マウスリスナが起動した時に呼ばれるメソッド。<br>
     * 行が選択されていてポップアップトリガの場合にメニューを表示する
     *
     * @param evt
     */
    final void table_mouseReleased(MouseEvent evt) {
        JTable table = getTable();
        int num = table.getSelectedRowCount();
        int rows[] = table.getSelectedRows();
        RJPPCPortTableModel tableModel = (RJPPCPortTableModel)getDataModel();
        RJPPCPortPortElement ppe = null;
        boolean bHighPriority = false;
        boolean bLowPriority = false;
        // The menu is considered only when at least one row is selected. The new JPopupMenu is
        // used only to test whether the event is a popup trigger.
        if (num >= 1) {
            JPopupMenu popup = new JPopupMenu();
            if (  popup.isPopupTrigger(evt) ) {
                //右クリックされたら選択中のプライオリティの有無をチェックする。
                for(int i=0; i<rows.length; i++) {
                    ppe = (RJPPCPortPortElement)tableModel.getValueAt(rows[i], "ELM");
                    if(ppe.m_nPriority == 1) bHighPriority = true;
                    else if(ppe.m_nPriority == 2) bLowPriority = true;
                }
                // Item 1 is enabled when any selected row has priority 1, and item 0 when any has
                // priority 2. With a mixed selection both are enabled.
                prioMenu.getComponent(1).setEnabled(bHighPriority);
                prioMenu.getComponent(0).setEnabled(bLowPriority);
                prioMenu.show(evt.getComponent(), evt.getX(), evt.getY());
            }
        }
    }

    /**
     * 表示フォーマット変更時などの処理を行う<br>
     * コンボボックスからインデックスをとってきて表示するデータの制御を行う
     */
    public void repaintTable(){
        // Rebuilds the rows for the column layout chosen in the north panel's combo box.
        repaintTable(northPanel.GetComboBox().getSelectedIndex());
    }

    /**
     * @param nTargetIdx
     */
    private void repaintTable(int nTargetIdx){
        // Does nothing until init has created a model.
        if( tableModel == null ) return;
        // The table is reset and then rebuilt with a fresh model and listeners for the new layout,
        // so the old model's rows are not reused.
        reset();
        tableModel = new RJPPCPortTableModel( supplier, m_DlgMainPanel );
        tableModel.defineTable(nTargetIdx);
        createTable(tableModel);
        setListener();

        tableModel.beginSetting();

        int nSelected = ((RJPPCFuncPanel)supplier.getParentPanel()).getSelectedIndex();
        RJPPCPortPortElement ppe = null;
        // Rows come from the cached portList without fetching again. The filter is the same as in
        // makePrioInfos, with explicit parentheses: every row for filter 0, otherwise a matching
        // priority or a changed element.
        for(Iterator i=portList.iterator(); i.hasNext(); ){
            ppe = (RJPPCPortPortElement)i.next();
            if( nSelected == 0 ||
                               ( nSelected == 1 && nSelected == ppe.m_nPriority ) ||
                               ppe.bChangeFlg ||
                               ( nSelected == 2 && nSelected == ppe.m_nPriority ) ){
                tableModel.addRow(ppe);
            }
            ppe = null;
        }
        tableModel.completeSetting();
        completedTable();
    }

     //定数の定義
    static final int COLUMN_THRESOULD_IO = 4;
    static final int COLUMN_THRESOULD_MB = 5;
    static final int COLUMN_UPPER_IO = 6;
    static final int COLUMN_UPPER_MB = 7;
}
