/*
 * Panel listing the destination-address slots of the supplier's mail environment element, with a
 * footer showing registered and maximum counts. init and showToaddrList rebuild the table model
 * from those slots. Selection changes drive an address field, an attribute combo box and update
 * and delete buttons; these must be passed in through the setters before any selection event,
 * since valueChanged uses them without null checks. updAddress and delAddress write into the slot
 * array, mirror the result into the rows, and register the element as apply data only while it
 * reports a modification.
 */
package lanvivan.client.email;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcModify;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.data.RJDataMsg;

/**
 * メール管理機能アドレス テーブルパネルクラス
 */
public class RJEmailToAddrTablePanel extends RJcTablePanel implements RJEmailGuideDef{

    public RJEmailToAddrTablePanel() {
        
        
        this(null);
    }
    
    /**
     * 
     * @param DataSupplier
     */
    public RJEmailToAddrTablePanel(RJEmailDataSupplier DataSupplier) {
        // The footer uses no data yet, but init and the editing methods dereference supplier, so
        // it must be set before init runs.
        supplier = DataSupplier;
        add(createSouthPanel(), BorderLayout.SOUTH);
    }
    
    public void init() {
        // createTable(null) first installs an empty model, and showToaddrList then replaces it
        // with a filled one.
        super.init();

        // テーブルパネルの作成
        createTable(null);
        
        // テーブル情報を表示する
        showToaddrList();
    }
    
    /**
     * 宛先アドレス一覧を再表示します
     */
    public void showToaddrList(){
        // A fresh model is built on every call, installed and completed, then sorted by NUMBER
        // with the selection cleared.
        RJEmailToAddrTableModel tableModel = createTableModel();
        createTable(tableModel);
        completedTable();
        tableModel.sortNumber();
        tableModel.clearSelection();
    }
    
    /**
     * メール情報テーブル表示時のコンテンツ作成を行います。
     * 
     * @return
     */
    private RJEmailToAddrTableModel createTableModel() {
        RJEmailToAddrTableModel model = null;
        model = new RJEmailToAddrTableModel(this.supplier);
        createToaddrList(model);
        return model;
    }
    
    private void createToaddrList(RJEmailToAddrTableModel model) {
        // When getMailEnvElement returns null, the model is left empty.
        this.supplier.putLog("[EMail]", "[ToAddrTable]", "createToaddrList()");

        // メール環境情報を取得
        RJEmailEnvElement mailEnvElement = this.supplier.getMailEnvElement();
        if(mailEnvElement != null){
            //テーブルの再構築を宣言します
            model.beginSetting();
            
            int ii = 0;
            RJEmailAddressElement[] toAddrInfo = mailEnvElement.getToAddrInfo();
            // Adds a row for every slot up to getToAddrCntMax, empty ones included, so
            // getToAddrInfo must hold at least that many elements.
            for(ii = 0; ii < mailEnvElement.getToAddrCntMax(); ii++){
                model.addRow(toAddrInfo[ii]);
            }
            //テーブルの再構築を完了します
            model.completeSetting();
        }
    }
    
    /**
     * @param tableModel
     */
    public void createTable(RJaTableDataModel tableModel) {
        // A null argument yields an empty model, which is how init calls this.
        if (tableModel == null) {
            tableModel = new RJEmailToAddrTableModel(supplier);
        }

        super.createTable(tableModel);
        
        // テーブル選択数を表示します
        setSelCountLabel();

    }
    
    /**
     * テーブル選択の変更を処理します。
     * @param e
     */
    public void valueChanged(ListSelectionEvent e) {
        // No selection clears and disables the field and combo box. One row shows its element,
        // editable only while supplier.isModify() is true. Several rows clear the editors. The
        // field text is set with initSetFlg true, so loaded values appear plain black.
        int[] rows = model.getSelectedRows();
        RJEmailAddressElement element;
        
        // setSelCountLabel runs after the switch and calls setButtonEnabled, which resets both
        // buttons from the selection count and isModify alone, replacing the button states chosen
        // here.
        switch (rows.length) {
        case 0:
            // フィールド
            addrTextField.setText("",true);
            addrTextField.setEnabled(false);
            addrTextField.setEditable(false);
            attrComboBox.setEnabled(false);
            attrComboBox.setSelectedIndex(0);
            //ボタン
            updButton.setEnabled(false);
            delButton.setEnabled(false);
            break;

        case 1:
            // フィールド
            element = (RJEmailAddressElement)model.getRow(rows[0]).get("NUMBER");
            addrTextField.setText(element.getToAddress(),true);
            addrTextField.setEnabled(true & supplier.isModify());
            addrTextField.setEditable(true & supplier.isModify());
            attrComboBox.setEnabled(true & supplier.isModify());
            // Attribute 0 selects the first entry; otherwise the index is the attribute minus one,
            // e.g. attribute 2 selects index 1.
            if(element.getToAttribute() == 0){
                attrComboBox.setSelectedIndex(0);
                //ボタン
                updButton.setEnabled(false);
            }else{
                attrComboBox.setSelectedIndex(element.getToAttribute() - 1);
                //ボタン
                updButton.setEnabled(true & supplier.isModify());
            }
            //ボタン
            delButton.setEnabled(true & supplier.isModify());
            break;
            
        default:
            // フィールド
            addrTextField.setText("",true);
            addrTextField.setEnabled(false);
            addrTextField.setEditable(false);
            attrComboBox.setEnabled(false);
            attrComboBox.setSelectedIndex(0);
            //ボタン
            updButton.setEnabled(false);
            delButton.setEnabled(true & supplier.isModify());
        }
        
        // 選択データ数、設定データ数を表示します
        setSelCountLabel();

    }
    
    /**
     * 選択データの個数を表示します。
     */
    private void setSelCountLabel() {
        // エントリー数を取得します
        int nowCount = 0;
        int maxCount = 0;
        // Also re-caches the supplier's environment element; a null element shows 0 of 0.
        mailEnvElement = this.supplier.getMailEnvElement();
        if(mailEnvElement != null){
            nowCount = this.mailEnvElement.getToAddrCnt();
            maxCount = this.mailEnvElement.getToAddrCntMax();
        }
        nowCntField.setText(String.valueOf(nowCount));
        maxCntField.setText(String.valueOf(maxCount));
        
        // ボタンの有効化/無効化を行います
        setButtonEnabled();
    }
    
    /**
     * 更新・削除ボタンの有効化/無効化を行います。
     */
    public void setButtonEnabled() {
        // 更新ボタンを有効化します
        if (updButton != null) { 
            // Update needs exactly one selected row, delete at least one, and both need
            // supplier.isModify(); a button still null is skipped.
            updButton.setEnabled(isUpdActionEnable()); 
        }
        
        // 削除ボタンを有効化します
        if (delButton != null) { 
            delButton.setEnabled(isDelActionEnable());
        }
    }
    
    /**
     * 更新アクションが実行可能な状態かを判断します。
     * <br><br><b>例外：</b>
     * <br><br><small>なし</small>
     * @return
     */
    private boolean isUpdActionEnable() {
        boolean flag = false;
        int select = 0;
        select = getSelectedCount();
        if (select == 1 && supplier.isModify()) {
            flag = true;
        }
        return flag;
    }

    /**
     * 削除アクションが実行可能な状態かを判断します。
     * <br><br><b>例外：</b>
     * <br><br><small>なし</small>
     * @return
     */
    private boolean isDelActionEnable() {
        boolean flag = false;
        int select = 0;
        select = getSelectedCount();
        if (select >= 1 && supplier.isModify()) {
            flag = true;
        }
        return flag;
    }
    
    /**
     * テーブルパネルでの選択件数を返します。
     * <br><br><b>例外：</b>
     * <br><br><small>なし</small>
     * @return
     */
    private int getSelectedCount() {
        int[] rows = model.getSelectedRows();

        return rows.length;
    }
    

    /**
     * @param addr
     * @param attr
     */
    public boolean updAddress(String addr, int attr) {
        
        // Returns false after showing a message when addr is empty or already used by another row,
        // and true after storing it. The duplicate scan compares exactly, case included, against
        // rows 0 to 31 by index, skipping the selected row and blank slots.
        boolean flag = false;
        
        //アドレスの入力チェック
        if(addr.equals("")){
            Object[] msgBtn3 = new Object[] {
                    RJComUty.CAPTION_MSG_OK };
                  
                  
            RJDataMsg notFoundMsg = this.supplier.getMessage(861065763);
            this.supplier.showMessage(this.supplier.getParentPanel(), notFoundMsg, JOptionPane.YES_NO_OPTION,
                                    msgBtn3, msgBtn3[0]);
            return flag;
        }
        
        //アドレスの重複チェック
        //list　index が一致する場合、update　list indexと一致しない場合、エラー
        int listIndex = model.getSelectedRow();
        RJEmailAddressElement list = (RJEmailAddressElement)model.getValueAt(listIndex, "NUMBER");
        flag = true;
        for(int ii = 0; ii < 32; ii++){
            RJEmailAddressElement tableList = (RJEmailAddressElement)model.getValueAt(ii, "NUMBER");
            if(ii != listIndex){
                if(!tableList.getToAddress().equals("")){
                    if(tableList.getToAddress().equals(addr)){
                        //エラー
                        flag = false;
                        break;
                    }
                }
            }
        }
        
        //アドレスの正常チェック
        if(!flag){
            Object[] msgBtn3 = new Object[] {
                    RJComUty.CAPTION_MSG_OK };
                  
                  
            RJDataMsg notFoundMsg = this.supplier.getMessage(861065765);
            this.supplier.showMessage(this.supplier.getParentPanel(), notFoundMsg, JOptionPane.YES_NO_OPTION,
                                    msgBtn3, msgBtn3[0]);
            return flag;
        }
        
        // Slot numbers start at 1, so number 1 maps to index 0; the element in the array is
        // changed in place.
        int no = list.getToNumber()-1;
        this.mailEnvElement = this.supplier.getMailEnvElement();
        RJEmailAddressElement addrList =  this.mailEnvElement.getToAddrInfo()[no];
        
        // Filling a blank slot raises the registered count by one; overwriting a non-blank slot
        // leaves it unchanged.
        if(addrList.getToAddress().equals("")){
            this.mailEnvElement.setToAddrCnt(this.mailEnvElement.getToAddrCnt() + 1);
        }
        addrList.setToAddress(addr);       
        addrList.setToAttribute(attr);

        // The row cells are refreshed from the slot, including its COLOR modification marker.
        model.setValueAt(listIndex, "ADDRESS", addrList.getToAddress());
        model.setValueAt(listIndex, "ATTRBUTE", addrList.getToAttrString());
        model.setValueAt(listIndex, "COLOR", addrList.getModify());        
               
        //テーブル全体のmodifyを再設定
        model.clearSelection();
        this.refresh();
        RJEmailApplyData applyData = this.supplier.getApplyData();
        
        //適用項目追加
        this.supplier.setMailEnvElement(this.mailEnvElement);
        if(this.mailEnvElement.isModify()){
            RJEmailApplyItem envApply = new RJEmailApplyItem();
            envApply.setEnvElement(this.mailEnvElement);
            applyData.updEmailInfo(envApply);
        }else{
            applyData.clearEnvApplyData();
        }
        
        flag = true;
        return flag;
    }
    
    /**
     * 選択された宛先アドレスを削除します。
     */
    public void delAddress() {
        // Each selected row's slot is blanked and its attribute set to 1. The count drops only if
        // the slot held an address, so deleting an already empty row leaves it unchanged. COLOR
        // gets a new RJcModify.
        int[] listIndex = model.getSelectedRows();
        this.mailEnvElement = this.supplier.getMailEnvElement();
        for(int ii = 0; ii < listIndex.length; ii++){
        
            RJEmailAddressElement toAddr = (RJEmailAddressElement)model.getValueAt(listIndex[ii], "NUMBER");
            int no = toAddr.getToNumber()-1;
            RJEmailAddressElement addrList =  this.mailEnvElement.getToAddrInfo()[no];
            if(!addrList.getToAddress().equals("")){
                this.mailEnvElement.setToAddrCnt(this.mailEnvElement.getToAddrCnt() - 1);
            }
            addrList.setToAddress("");
            addrList.setToAttribute(1);
                       
            model.setValueAt(listIndex[ii], "ADDRESS", addrList.getToAddress());
            model.setValueAt(listIndex[ii], "ATTRBUTE", addrList.getToAttrString());
            model.setValueAt(listIndex[ii], "COLOR", new RJcModify());
        }
        //適用項目追加
        RJEmailApplyData applyData = this.supplier.getApplyData();
        
        // Applies the same rule as updAddress, once, after every selected row is blanked.
        this.supplier.setMailEnvElement(this.mailEnvElement);
        if(this.mailEnvElement.isModify()){
            RJEmailApplyItem envApply = new RJEmailApplyItem();
            envApply.setEnvElement(this.mailEnvElement);
            applyData.updEmailInfo(envApply);
        }else{
            applyData.clearEnvApplyData();
        }
        //テーブル全体のmodifyを再設定
        model.clearSelection();
        this.refresh();
    }
    
    public void setToAddrTextField(RJEmailTextField addrTextField) {
        this.addrTextField = addrTextField;
    }
    public void setToAttrComboBox(RJEmailComboBox attrComboBox) {
        this.attrComboBox = attrComboBox;
    }
    public void setUpdButton(RJcButton updButton) {
        this.updButton = updButton;
    }
    public void setDelButton(RJcButton delButton) {
        this.delButton = delButton;
    }
    /**
     * パネル下部に表示するテーブルの状態を設定
     * @return パネル
     */
    private JPanel createSouthPanel() {
        // A single GridBag row: an empty label with weight 0.1 and horizontal fill takes the spare
        // width and pushes both label and count pairs to the right, each count having 2 pixels
        // before it and 8 after.
        JPanel tmpPanel = new JPanel();
        tmpPanel.setLayout(new GridBagLayout());
        tmpPanel.setPreferredSize(new Dimension(200, 16));
        tmpPanel.setMinimumSize(new Dimension(200, 16));
        tmpPanel.setBackground(RJcGuide.color("Email/ToAddrTableMarginBgClr"));
        JLabel label1 = new JLabel(RJcGuide.text("Email/ToAddrTableNowCntLbl"));
        label1.setForeground(RJcGuide.color("Email/ToAddrTableNowCntLbl"));
        label1.setHorizontalAlignment(SwingConstants.RIGHT);
        label1.setFont(RJcConst.boldFont);
        nowCntField.setForeground(RJcGuide.color("Email/ToAddrTableNowCntField"));
        nowCntField.setPreferredSize(new Dimension(32, 14));
        nowCntField.setMinimumSize(new Dimension(32, 14));
        nowCntField.setFont(RJcConst.boldFont);
        nowCntField.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel label2 = new JLabel(RJcGuide.text("Email/ToAddrTableMaxCntLbl"));
        label2.setForeground(RJcGuide.color("Email/ToAddrTableMaxCntLbl"));
        label2.setHorizontalAlignment(SwingConstants.RIGHT);
        label2.setFont(RJcConst.boldFont);
        maxCntField.setForeground(RJcGuide.color("Email/ToAddrTableMaxCntField"));
        maxCntField.setPreferredSize(new Dimension(32, 14));
        maxCntField.setMinimumSize(new Dimension(32, 14));
        maxCntField.setFont(RJcConst.boldFont);
        maxCntField.setHorizontalAlignment(SwingConstants.CENTER);
        // レイアウト調整
        tmpPanel.add(new JLabel(), new GridBagConstraints(
                0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                new Insets(0, 0, 0 ,0), 0, 0));
        tmpPanel.add(label1, new GridBagConstraints(
                1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                new Insets(0, 0, 0 ,0), 0, 0));
        tmpPanel.add(nowCntField, new GridBagConstraints(
                2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                new Insets(0, 2, 0 ,8), 0, 0));
        tmpPanel.add(label2, new GridBagConstraints(
                3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                new Insets(0, 0, 0 ,0), 0, 0));
        tmpPanel.add(maxCntField, new GridBagConstraints(
                4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                new Insets(0, 2, 0 ,8), 0, 0));
        return tmpPanel;    
    }

    /**
     * トランザクション処理指定用のデータサプライヤー
     */
    protected RJEmailDataSupplier supplier;
    
    /**
     * 現在登録数表示ラベルのインスタンスです。
     */
    private JLabel nowCntField = new JLabel();

    /**
     * 最大登録数表示ラベルのインスタンスです。
     */
    private JLabel maxCntField = new JLabel();
    
    /**
     * 更新ボタンのインスタンスです。
     */
    private RJcButton updButton = null;

    /**
     * 削除ボタンのインスタンスです。
     */
    private RJcButton delButton = null;
    
    /**
     * アドレス表示テキストフィールドのインスタンスです。
     */
    private RJEmailTextField addrTextField = null;
    
    /**
     * 属性表示コンボボックスのインスタンスです。
     */
    private RJEmailComboBox attrComboBox = null;

    /**
     * Cache of the supplier's environment element, re-read from the supplier before each use.
     */
    private RJEmailEnvElement mailEnvElement = null;
    
    private RJEmailToAddrTableModel saveModel = null;
}
