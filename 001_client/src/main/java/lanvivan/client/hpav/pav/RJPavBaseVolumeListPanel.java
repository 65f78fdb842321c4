package lanvivan.client.hpav.pav;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.hpav.com.RJPavException;
import lanvivan.serversx.data.RJiCUIndex;

/**
 * List of the base volumes of the CU selected; the aliases of the base volumes selected are shown
 * in the alias list.
 */
public class RJPavBaseVolumeListPanel extends RJPavVolumeListPanel
{
    private RJPavAliasVolumeListPanel aliasListPanel = null;
    private RJPavGButton gButton = null;

    public RJPavBaseVolumeListPanel(String id, RJPavDataSupplier supplier)
    {
        super(id, supplier);
    }

    /** Empties the list. */
    public void init()
    {
        createTable(new RJPavBaseVolumeListModel((RJPavDataSupplier)supplier));
        model.clearSelection();
        showAliasList();
    }

    public void setAliasListPanel(RJPavAliasVolumeListPanel aliasListPanel)
    {
        this.aliasListPanel = aliasListPanel;
    }

    public void setGButton(RJPavGButton button)
    {
        gButton = button;
    }

    /** Shows the base volumes of a CU. */
    public void showVolumeList(RJiCUIndex cu)
    {
        RJPavBaseVolumeListModel bModel = new RJPavBaseVolumeListModel((RJPavDataSupplier)supplier);
        try
        {
            ArrayList bases = ((RJPavDataSupplier)supplier).getBaseVolumes(cu);
            for (int i = 0; i < bases.size(); i++)
            {
                bModel.addRow((RJPavLdevElement)bases.get(i));
            }
        }
        catch (RJPavException e)
        {
            supplier.putLog("[HPAV]", "[BaseList]", "showVolumeList: " + e.getMessage());
        }
        createTable(bModel);
        completedTable();
        showAliasList();
    }

    /**
     * The assignments of the free volumes to the base volumes selected, shared out among them
     * (RJDataPAVAliasItem); the volumes no base volume can take any more are set to null.
     */
    public ArrayList createItems(RJPavLdevElement[] frees)
    {
        ArrayList items = new ArrayList();
        ((RJPavBaseVolumeListModel)model).addElements(frees, items);
        return items;
    }

    /** Assigns the free volumes (null: none) to the base volumes selected. */
    public void addElements(RJPavLdevElement[] frees)
    {
        ((RJPavBaseVolumeListModel)model).addElements(frees, null);
        refresh();
        if (aliasListPanel != null)
        {
            aliasListPanel.addElements(frees);
        }
    }

    public void valueChanged(ListSelectionEvent e)
    {
        super.valueChanged(e);
        // the table selects its first row even when it has none
        if (model.getRowCount() != 0)
        {
            showAliasList();
        }
        if (gButton != null)
        {
            gButton.setEnabledB(getSelectedRows().length != 0);
        }
    }

    private void showAliasList()
    {
        if (aliasListPanel != null && model != null)
        {
            ((RJPavBaseVolumeListModel)model).createAliasList(aliasListPanel);
        }
    }
}
