/*
 * Static helpers for a JTable: makeRmcpTable loads the model with cell data and sets column
 * widths, renderer and header size, and listRClickCtrl adjusts the selection under a right-click.
 * The static attrbFlag is shared by all instances and is reset to CELL_BLACK by each constructor.
 */
package lanvivan.client.prm;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJPRMMakeTable implements RJPRMConst {

    final static int CELL_BLACK = 0;
    final static int CELL_BLUE = 1;
    static int attrbFlag = CELL_BLACK;

    public RJPRMMakeTable() {
        attrbFlag = CELL_BLACK;
    }

    //------------------------------------------------------------------
    //  makeRmcpTable()
    //      function    set model, renderer and column widths of the table
    //------------------------------------------------------------------
    public static void makeRmcpTable(String[][] reducedData, String[] columnNames,
                                     JTable rJTable, RJComEETableModel CeModel,
                                     RJComTblCRenderer cellRender,
                                     RJRCCellDatExt[][] cellExt,
                                     int[][] colOrder,
                                     int[] nColumnWidth) {
        int nTableColumWidth = 0;
        Dimension dim;

        // The model is filled from cellExt, not reducedData; columnNames sets how many columns the
        // loop below walks, so nColumnWidth needs at least that many entries.
        CeModel.setDataVector(cellExt, columnNames);
        rJTable.setModel(CeModel);
        rJTable.setRowHeight(17);

        //set attribute to table's column
        for (int i = 0; i < columnNames.length; i++) {
            TableColumn tc = rJTable.getColumnModel().getColumn(i);
            tc.setPreferredWidth(nColumnWidth[i]);
            tc.setCellRenderer(cellRender);
            tc.setMaxWidth(350);
            // Running sum of the requested widths: widths 80, 120 and 60 give a 260-pixel header.
            nTableColumWidth += nColumnWidth[i];
        }
        //set resize mode of columnHeader
        JTableHeader tableHeader = rJTable.getTableHeader();
        // Column dragging is turned off so view columns stay in model order.
        tableHeader.setReorderingAllowed(false);

        //set size of tableHeader    
        dim = tableHeader.getPreferredSize();
        dim.height = 17;
        dim.width = nTableColumWidth;
        tableHeader.setPreferredSize(dim);
    }

    //----------------------------------------------------------
    //      listRClickCtrl()
    //  function    check cursor pos on right clicking
    //----------------------------------------------------------
    public static void listRClickCtrl(JTable rList, Point point) {
        int row = rList.rowAtPoint(point),
                col = rList.columnAtPoint(point);
        // A point outside every row or column (-1) leaves the selection alone.
        if (row == -1 || col == -1) {;
        } else {
            // A row that is already selected keeps the whole current selection, so a multi-row
            // selection survives the right-click; otherwise the clicked cell becomes the only
            // selection.
            if (!rList.isRowSelected(row)) {
                rList.changeSelection(row, col, false, false);
            }
        }
    }

}
