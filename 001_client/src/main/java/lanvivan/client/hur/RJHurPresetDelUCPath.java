/*
 * Collects presets that delete UC paths of journal-group mirrors and turns them into batched
 * HURsetUCPaths requests and a three-column table. Each preset is an RJHurPresetEditUCPathData.
 * createRMI converts the presets in list order into requests of at most 16 entries.
 * createTableModel shows one row per preset with group, mirror ID and error, and adjustTblClmModel
 * sets up three columns to match it.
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
import lanvivan.serverux.dataimpl.HURsetUCPaths;

public class RJHurPresetDelUCPath extends RJHurAbsPreset implements
        RJHurMacro {

    private RJHurDataControl mHurDc = null;

    private RJComTblCRenderer cellRenderer;

    public RJHurPresetDelUCPath(RJHurDataControl hurDc) {
        // Allows up to 512 presets by default; when bit 0x8000 of the system option support value
        // is set, the limit is raised to 1024.
        super(512, "OPE_UCPATH_DEL");

        if (hurDc == null) {
            throw new IllegalArgumentException("hurDc is null");
        }
        mHurDc = hurDc;
        cellRenderer = new RJComTblCRenderer();
        
        System.out.println("RJHurPresetDelUCPath create");

        // extended preset count when the system supports it
        if ((mHurDc.getHurSystemOption(null, false).support & 0x8000) == 32768) {
            setMaxPresetCount(1024);
        }
        
    }

    public ArrayList createRMI() {
        ArrayList list;

        ArrayList presetList = getPreset();

        list = new ArrayList();

        // Every batch carries the same program product kind flag.
        int flag = mHurDc.getPPKind();
        int preSetCnt = presetList.size();
        int ucPathMax = MAX_1APPLYDATA;

        int cnt = 0;
        RJHurPresetEditUCPathData preset;
        Object rmiData;
        // split the presets into requests of at most ucPathMax entries
        while (preSetCnt > 0) {
            // For example 40 presets give passes of 16, 16 and 8, so three requests; an empty list
            // skips the loop and returns an empty list.
            HURsetUCPaths rmiSetucPath = new HURsetUCPaths();
            rmiSetucPath.ucPathInfo = new ArrayList();

            rmiSetucPath.flag = flag;

            int data_cnt;

            if (ucPathMax <= preSetCnt)
                data_cnt = ucPathMax;
            else
                data_cnt = preSetCnt;

            for (cnt = 0; cnt < data_cnt; cnt++) {
                // presetList.size() - preSetCnt is the index of the first preset not yet sent: 0
                // for the first batch and 16 for the second.
                preset =
                        (RJHurPresetEditUCPathData) presetList
                                .get(presetList.size() - preSetCnt + cnt);

                rmiData = preset.convertRMI();
                rmiSetucPath.ucPathInfo.add(rmiData);
            } // for

            list.add(rmiSetucPath);
            // cnt equals data_cnt after the loop, so this subtracts exactly the number just sent,
            // and the loop ends once every preset is placed.
            preSetCnt -= cnt;
        } // while

        return list;
    }

    public DefaultTableModel createTableModel() {

        // Header
        Object colNames[] =
                {mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"),
                        mHurDc.getHurGuide().text("PRETBLHD_MIRRORID"),
                        mHurDc.getHurGuide().text("PRETBLHD_ERROR")};

        // Create table model
        DefaultTableModel tableModel;
        RJRCCellDatExt cell;
        Object userObj;
        int columnValue = 0;

        // Data
        ArrayList presetList = getPreset();
        Object array[][] = new Object[presetList.size()][colNames.length];

        RJHurPresetEditUCPathData options;
        String valueStr = "";
        for (int i = 0; i < array.length; i++) {
            options = (RJHurPresetEditUCPathData) presetList.get(i);
            for (int j = 0; j < array[i].length; j++) {
                columnValue = 0;
                userObj = null;
                valueStr = "";

                switch (j) {

                case 0:

                    columnValue = options.hur1JnlGrp.jnlGrpNumber;
                    // Shows the group number and, in parentheses, its LDKC, both passed through
                    // RJComUty.itoh, followed by the attribute text made from iSite and multi.
                    valueStr =
                            RJComUty.itoh(
                                            options.hur1JnlGrp.jnlGrpNumber,
                                                    3)
                                    + "("
                                    + RJComUty.itoh(
                                            options.hur1JnlGrp.ldkc,
                                                    2)
                                    + ")";
                    String jnlgAttribute = makeStrJNLGAttrb(options.hur1JnlGrp.iSite, options.hur1JnlGrp.multi);
                    valueStr = valueStr + jnlgAttribute;
                    // Only the group column links to the whole preset; the mirror column holds a
                    // copy of its own text.
                    userObj = options;
                    break;
                case 1:

                    columnValue = options.iMirrorID;

                    valueStr =
                            RJComUty.itoh(
                                            options.iMirrorID,
                                            2);
                    userObj = new String(valueStr);
                    break;
                case 2:

                    int errorPart = options.getErrorPart();
                    int errorCode = options.getErrorCode();
                    // Packs part and code into one number, so part 1 and code 3 give 65539; the
                    // text 1-3 shows only when isError is true.
                    columnValue = (errorPart << 16) + errorCode;

                    if (options.isError()) {
                        valueStr = errorPart + "-" + errorCode;
                    }

                    break;
                }

                // All three columns take an indent of 16 from cellIndents.
                cell =
                        new RJRCCellDatExt(valueStr, 0, cellIndents[j]);
                cell.setObject(userObj);
                cell.setData(columnValue);

                array[i][j] = cell;

            } // for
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

        // The three entries of colWidths set how many columns are configured; each one gets the
        // 350 maximum width and this shared renderer.
        RJComTblCRenderer renderer = new RJComTblCRenderer();

        // one entry per column
        for (int j = 0; j < colWidths.length; j++) {
            column = clmModel.getColumn(j);
            column.setMaxWidth(COL_MAX_WIDTH);

            column.setCellRenderer(renderer);
        }
    }

    /**
     * Upper bound on the UC path entries that createRMI places in one HURsetUCPaths request.
     */
    private static final int MAX_1APPLYDATA = 16;

    private static int cellIndents[] = {16, 16, 16};

    private static int COL_MAX_WIDTH = 350;

    private static int colWidths[] = {75, 75, 75};
}
