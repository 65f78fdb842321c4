/*
 * Configures a table for the dialogs in this package: row selection only, 16-pixel rows, no
 * automatic column resizing and the item font on the header, all set in the constructor.
 * redrawData loads column names and cells but does nothing unless setModel has installed an
 * RJComEETableModel first. setColumnsWidth sizes the columns that already exist, so it belongs
 * after redrawData.
 */
package lanvivan.client.hur.dialog.jnl;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTable;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseTable extends RJComTable implements RJHurMacro {
	private static final String CLASSNAME="RJHurBaseTable";

	/**
	 * コンストラクタ
	 */
	public RJHurBaseTable() {
		super();
		initInstance();
	}

    /*
     * テーブルデータモデルを割り当てる
     */
    public void setModel(){
    	// Replaces any existing model; redrawData only acts when the model is this type.
    	super.setModel(new RJComEETableModel());
    }

	/**
	 * インスタンス初期化処理
	 */
	private void initInstance() {
		setColumnSelectionAllowed(false);
		setRowHeight(16);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		getTableHeader().setFont(RJComFont.itemFont);
	}

    /**
     * データを再表示
     */
    public void redrawData(String[] columnNames, RJRCCellDatExt[][] cellData) {
        // With any other model type, the new names and cells are dropped.
        if (super.dataModel instanceof RJComEETableModel) {
            ((RJComEETableModel) super.dataModel).setDataVector(cellData, columnNames);
            RJComTblCRenderer cellRenderer =
                    new RJComTblCRenderer();
            DefaultTableColumnModel columnModel =
                    (DefaultTableColumnModel) this.getColumnModel();
            // A single renderer instance is shared by every column named in columnNames.
            for ( int column = 0; column < columnNames.length; column++) {
                columnModel.getColumn(column).setCellRenderer(cellRenderer);
            }
        }
    }

    /**
     * カラムリサイズ、ドラッグ禁止設定
     */
    public void setColumnsWidth(int[] column_wid) {

        JTableHeader header = this.getTableHeader();
        if (null != header) {
            int column = 0;
            int columnCount = 0;
            columnCount = this.getColumnCount();
            DefaultTableColumnModel columnModel =
                    (DefaultTableColumnModel) header.getColumnModel();
            //カラムサイズを設定
            if ((null != column_wid) && (column_wid.length == columnCount)) {
                for (column = 0; column < columnCount; column++) {
                    columnModel.getColumn(column).setPreferredWidth(column_wid[column]);
                }
            }

            //カラムの最大サイズを設定
            for (column = 0; column < columnCount; column++) {
                columnModel.getColumn(column).setMaxWidth(350);
            }
            //カラムの移動禁止
            header.setReorderingAllowed(false);
        }
    }

}
