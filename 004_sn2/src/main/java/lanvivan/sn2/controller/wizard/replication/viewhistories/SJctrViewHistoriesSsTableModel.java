/*
 * Reuses the SI history table model for SS copy histories and replaces only its column layout and
 * its table name; data lookup is inherited unchanged. The columns run in this order: date, a
 * primary volume group (LDEV ID and provisioning type), secondary LDEV ID, mirror unit, pool ID,
 * result code and result description. The date column is the primary column, and
 * SJctrViewHistoriesSsInfo is the primary data class. The table name is built from two guidance
 * strings joined by an underscore.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrDateColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionCodeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionSsColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumnFromHistoriesInfo;

/**
 * ヒストリー表示ウィザードのSS用コントローラクラス
 * 
 * <P>ヒストリー表示ウィザードのSS用コントローラクラス</P>
 */
public class SJctrViewHistoriesSsTableModel extends SJctrViewHistoriesSiTableModel
{
	/** コンストラクタ */
	public SJctrViewHistoriesSsTableModel() {
		super();
	}

    /**
     * 初期化
     */
    @Override
    protected void initTable()
    {
        // topColumn is a scratch variable reused for each column in turn; the primary volume group
        // gets its own variable because its children must be attached to it.
        SJctrColumn topColumn;
        // 日付カラムを設定
        topColumn = new SJctrDateColumnFromHistoriesInfo( "COM_COL_DATE" );
        addColumn( topColumn );
        
        // プライマリボリュームカラム設定
        SJctrPrimaryColumn parentPvolColumn = new SJctrPrimaryColumn( "COM_COL_PVOL" );
        {
            // Both child columns are attached to the primary volume group before the group itself
            // is added to the table below.
            topColumn = new SJctrPrimaryLdevIdColumnFromHistoriesInfo( "COM_COL_LDEVID_PVOL" );
            parentPvolColumn.addColumn( topColumn );
            topColumn = new SJctrPVolProvTypeColumnFromHistoriesInfo( "COM_COL_PROV_TYPE_PVOL" );
            parentPvolColumn.addColumn( topColumn );
        }
        addColumn( parentPvolColumn );
        
        // セカンダリーボリュームLDEVIDカラム設定
        topColumn = new SJctrSecondaryColumnFromHistoriesInfo( "COM_COL_LDEVID_SVOL" );
        addColumn( topColumn );
        
        // ミラーユニットカラム設定
        topColumn = new SJctrMirrorUnitColumnFromHistoriesInfo( "COM_COL_MU" );
        addColumn( topColumn );
        
        // プールIDカラム設定
        topColumn = new SJctrPoolIdColumnFromHistoriesInfo( "COM_COL_POOLID" );
        addColumn( topColumn );
        
        // 処理結果コードカラムを設定
        topColumn = new SJctrDescriptionCodeColumnFromHistoriesInfo( "COM_COL_DESCRIPTION_CODE" );
        addColumn( topColumn );

        // 処理結果カラムを設定
        topColumn = new SJctrDescriptionSsColumnFromHistoriesInfo( "COM_COL_DESCRIPTION" );
        // The result column uses the SS-specific description column class, under the same
        // "COM_COL_DESCRIPTION" key.
        addColumn( topColumn );
        
        //　プライマリーカラムを設定
        setPrimaryColumn("COM_COL_DATE");
        //　主に表示させるデータクラスを設定
        setPrimaryClass(SJctrViewHistoriesSsInfo.class);
    }

    /**
     * テーブル名取得
     * 
     * <P>テーブル名を取得</P>
     * 
     * @return テーブル名
     */
    @Override
	protected String getTableName()
    {
        // The name is the "HISTORIES" guidance text, then "_", then the "SS_COPY" guidance text.
        // For example, guidance values "Histories" and "SS" give "Histories_SS".
        StringBuffer tableName = new StringBuffer();
        tableName.append( getComUtility().getGuidance("HISTORIES") );
        tableName.append( "_" );
        tableName.append( getComUtility().getGuidance("SS_COPY") );

        return tableName.toString();
    }

}
