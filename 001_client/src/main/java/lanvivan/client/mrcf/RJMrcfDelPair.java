/*
 * Panel for a pair-deletion dialog: jbInit sets the title text and mark colour from DataCtrl, then
 * dspPairList fills m_PairList. The user can remove selected rows from the table, read the
 * selected cells back as RJRCCellDatExt arrays, or have setPresetData pass every remaining row to
 * DataCtrl. DataCtrl is set in the constructor before jbInit runs, and it both supplies window
 * strings and receives preset data.
 */
package lanvivan.client.mrcf;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JComponent;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJMrcfDelPair extends RJSiDlgPanelBase
    implements RJMrcfMacro
{

    /**
     * Deletes every selected row from the table model; with no selection the index starts at -1
     * and the method returns at once.
     */
    protected void m_DelMenu_actionPerformed(ActionEvent e)
    {
        int selectedRows[] = m_PairList.getSelectedRows();
        RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_PairList.getModel();
        // remove from the bottom so the remaining indices stay valid
        int i = selectedRows.length - 1;
        do
        {
            if(i <= -1)
                return;
            rjcomeetablemodel.removeRow(selectedRows[i]);
            i--;
        } while(true);
    }

    public RJRCCellDatExt[][] getSelectedRowData()
    {
        int selectedRows[] = m_PairList.getSelectedRows();
        RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_PairList.getModel();
        RJRCCellDatExt[][] rows;
        int j;
        if(selectedRows != null)
        {
            // One row per selected table row and one column per table column, so 2 selected rows
            // in a 5-column table give a 2 by 5 array. Each cell is cast to RJRCCellDatExt, so any
            // other cell type throws ClassCastException.
            rows = new RJRCCellDatExt[selectedRows.length][m_PairList.getColumnCount()];
            for(int i = 0; i < selectedRows.length; i++)
            {
                for(j = 0; j < m_PairList.getColumnCount(); j++)
                    rows[i][j] = (RJRCCellDatExt)rjcomeetablemodel.getValueAt(selectedRows[i], j);

            }

        } else
        {
            rows = new RJRCCellDatExt[0][0];
        }
        return rows;
    }

    public RJOMrcfGetData getDataCtrl()
    {
        return DataCtrl;
    }

    public void setPresetData()
    {
        putLog( "[HOMRCF]", "[DelPair]", "setPresetData()", 0 );
        int i = m_PairList.getRowCount();
        RJComEETableModel rjcomeetablemodel = (RJComEETableModel)m_PairList.getModel();
        for(int j = 0; j < i; j++)
        {
            // Column 0 of each row carries the pair data object. The copy sent on has iOpt and
            // iCpPace set to -1, and the second argument is 16 when isQsPairStat accepts the pair
            // status and 4 otherwise.
            RJOMrcfPairData rjomcfpairinf = (RJOMrcfPairData)((RJRCCellDatExt)rjcomeetablemodel.getValueAt(j, 0)).getObject();

            RJOMrcfPairInf rjpairinf = new RJOMrcfPairInf( rjomcfpairinf );
            rjpairinf.iOpt = -1;
            rjpairinf.iCpPace = -1;
            if( !RJOMrcfGetData.isQsPairStat( rjomcfpairinf.iPairStat) )
            {
                DataCtrl.setPresetData(rjpairinf, 4);
            }
            else
            {
                DataCtrl.setPresetData(rjpairinf, 16);
            }
        }
    }

    void jbInit()
        throws Exception
    {
        putLog( "[HOMRCF]", "[DelPair]", "initialized", 0 );

        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_SPLIT_S", "Pairsplit-S"));
        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
        dspPairList();
    }

    public RJMrcfDelPair(ArrayList col, RJOMrcfGetData getData)
    {
        super(getData, col);
        data = null;
        listRend = new RJComTblCRenderer();
        listModel = new RJComEETableModel();
        mouse_initialize_flg1 = 0;
        szPcol = null;
        // DataCtrl must be assigned before jbInit, which reads window strings and colours from it.
        // An exception from jbInit is only printed, so the panel may be left partly set up.
        DataCtrl = getData;
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void addComponentAtTitle(JComponent comp)
    {
        // A null component is ignored; any other goes into the title panel with the "East"
        // constraint.
        if(comp != null)
            m_TitlePnl.add(comp, "East");
    }

    RJDataControl data;
    RJOMrcfGetData DataCtrl;
    RJComTblCRenderer listRend;
    RJComEETableModel listModel;
    int mouse_initialize_flg1;
    String szPcol[];
}
