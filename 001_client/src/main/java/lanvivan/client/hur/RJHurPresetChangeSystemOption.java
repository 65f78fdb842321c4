/*
 * Builds the single preset that changes system options and presents it both as a server request
 * and as a one-row table. createRMI and createTableModel read only the first preset data entry, so
 * one must be stored before either is called. colNames is filled in createTableModel. Its length
 * also drives adjustTblClmModel, which therefore needs a table with at least two columns.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURchangeSystemOption;

public class RJHurPresetChangeSystemOption extends RJHurAbsPreset implements
        RJHurMacro {

    private RJHurDataControl mHurDc = null;

    private static int COL_MAX_WIDTH = 350;

    private Object[] colNames = new Object[2];

    public RJHurPresetChangeSystemOption(RJHurDataControl hurDc) {
        // Allows one preset under the OPE_SYS_OPT key; a null data control is rejected at once
        // because every later method depends on it.
        super(1, "OPE_SYS_OPT");

        if (hurDc == null) {
            throw new IllegalArgumentException("hurDc is null");
        }
        mHurDc = hurDc;
    }

    public RJHurPresetChangeSystemOption() {
        this(null);
    }

    public ArrayList createRMI() {
        ArrayList list;

        RJHurPresetChangeSystemOptionData data =
                (RJHurPresetChangeSystemOptionData) getPreset().get(0);
        HURchangeSystemOption option =
                (HURchangeSystemOption) data.convertRMI();
        // The request carries the program product kind from the data control in its flag field.
        option.flag = mHurDc.getPPKind();
        list = new ArrayList();
        list.add(option);

        return list;
    }

    public DefaultTableModel createTableModel() {

        RJRCCellDatExt cell = null;
        // Create table model
        DefaultTableModel tableModel;
        int columnValue = 0;
        colNames[0] = mHurDc.getHurGuide().text("PRETBLHD_MAXINITCOPY");
        colNames[1] = mHurDc.getHurGuide().text("PRETBLHD_ERROR");

        // Data
        ArrayList presetList = getPreset();
        Object array[][] = new Object[1][colNames.length];
        String valueStr = "";

        RJHurPresetChangeSystemOptionData options =
                (RJHurPresetChangeSystemOptionData) presetList
                        .get(0);

        // Fills one row of two columns. The empty cell made first is filled by setUserObject,
        // setObject and setData at the end of each pass.
        for (int j = 0; j < array[0].length; j++) {
            columnValue = 0;
            RJHurPresetChangeSystemOptionData preset =
                    null;
            valueStr = "";
            cell = new RJRCCellDatExt(valueStr, 0, 16);

            switch (j) {

            case 0:
                columnValue = options.maxInitCopy;
                valueStr = RJComUty.itoa(columnValue, 3);
                // Only the first column links back to the preset; the error column carries a null
                // object.
                preset = options;
                break;
            case 1:

                int errorPart = options.getErrorPart();
                int errorCode = options.getErrorCode();
                // Packs part and code into one number, so part 2 and code 5 give 131077; the text
                // 2-5 appears only when isError is true.
                columnValue = (errorPart << 16) + errorCode;

                if (options.isError()) {
                    valueStr = errorPart + "-" + errorCode;
                }
                break;
            }
            cell.setUserObject(valueStr);
            cell.setObject(preset);
            cell.setData(columnValue);
            array[0][j] = cell;

        } // for
        // set table model
        tableModel = new RJComEETableModel();
        tableModel.setDataVector(array, colNames);

        return tableModel;
    }

    public void adjustTblClmModel(JTable tbl) {

        tbl.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        TableColumnModel clmModel = tbl.getColumnModel();
        TableColumn column;

        RJComTblCRenderer renderer = new RJComTblCRenderer();

        // one entry per column
        for (int j = 0; j < colNames.length; j++) {
            column = clmModel.getColumn(j);
            // Every column shares one renderer and the same 350 maximum width.
            column.setMaxWidth(COL_MAX_WIDTH);
            column.setCellRenderer(renderer);
        }
    }

}
