/*
 * Defines the columns of the table that lists the LDEVs belonging to a pool and hands popup
 * requests from that table to the pool table panel. defineTable adds keys in order: a leading
 * COLOR key, eight labelled columns with widths from 60 to 120, and then the CLPR and CLPRN keys,
 * which are added without labels. LDEV is set as the search key.
 */
package lanvivan.client.pool;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import lanvivan.client.com.RJcGuide;

/**
 * プール配下のLDEV情報テーブルモデル
 */
public class RJPoolPoolLdevTableModel extends RJPoolLdevTableModel{

    /**
     * コンストラクタ
     *
     * @param supplier RJPoolDataSupplier
     */
    public RJPoolPoolLdevTableModel(Object supplier){
        super(supplier);
    }

    /**
     * テーブルの項目定義
     */
    protected void defineTable(){
        // Auto-resize is turned off, so columns keep the widths given below and the table can
        // scroll horizontally.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // COLOR is added only as a key, with no label or width, ahead of the labelled columns.
        columnNames.addKey("COLOR");
        addColumnInfo("LDEV",            // LDEV 120
                      RJcGuide.text("Pool/LdevPoolListLdevLbl"),
                      120,
                      new String(""),
                      false,
                      2);
        // LDEV is made the search key right after its column is defined.
        columnNames.setSearchKey("LDEV");
        addColumnInfo("CAPA",            // 容量 70
                      RJcGuide.text("Pool/LdevPoolListCapaLbl"),
                      70,
                      new String(""),
                      false,
                      4);
        addColumnInfo("ETYPE",           // エミュレーション 70
                      RJcGuide.text("Pool/LdevPoolListEmulationLbl"),
                      70,
                      new String(""),
                      false,
                      0);
        addColumnInfo("RAID",            // RAIDレベル 70
                      RJcGuide.text("Pool/LdevPoolListRAIDLbl"),
                      70,
                      new String(""),
                      false,
                      0);
        addColumnInfo("PG",              // PG 60
                      RJcGuide.text("Pool/LdevPoolListPgLbl"),
                      60,
                      new String(""),
                      false,
                      0);
        addColumnInfo("HDD",             // HDDタイプ 90
                      RJcGuide.text("Pool/LdevPoolListHDDTypeLbl"),
                      90,
                      new String(""),
                      false,
                      0);
        addColumnInfo("EXDEV",           // 外部ボリューム 90
                      RJcGuide.text("Pool/LdevPoolListExDevInfoLbl"),
                      90,
                      new String(""),
                      false,
                      0);

        addColumnInfo("CACHE",           // キャッシュモード 90
                      RJcGuide.text("Pool/LdevPoolListCacheModeLbl"),
                      90,
                      new String(""),
                      false,
                      0);

         // CLPR and CLPRN are added as bare keys after the visible columns, like COLOR.
         columnNames.addKey("CLPR");
         columnNames.addKey("CLPRN");

    }

    /**
     * 配下テーブルのポップアップを表示します。
     *
     * @param e
     * @param object LDEVテーブル行オブジェクト
     */
    protected void showPopupMenu(MouseEvent e, Object object){
        // Assumes the manager is an RJPoolPoolTablePanel; any other manager type causes a
        // ClassCastException here.
        RJPoolPoolTablePanel tablePanel = (RJPoolPoolTablePanel)manager;
        tablePanel.showPopupMenu(e, object);
    }

}
