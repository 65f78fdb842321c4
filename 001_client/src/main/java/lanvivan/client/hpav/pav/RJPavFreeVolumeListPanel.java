/*
 * Shows the free aliases of one CU in a one-column table and keeps that list in step with
 * assignments and releases. showVolumeList takes the supplier's cached free list for the CU, so
 * removeElements and addElements change that same list as well as the table rows. Selection
 * changes tell the assign button whether any free volumes are selected.
 */
package lanvivan.client.hpav.pav;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.hpav.com.RJPavElement;
import lanvivan.client.hpav.com.RJPavException;
import lanvivan.client.hpav.com.RJPavGuidance;
import lanvivan.serversx.data.RJiCUIndex;

/**
 * List of the aliases of the CU selected that no base volume has.
 */
public class RJPavFreeVolumeListPanel extends RJPavVolumeListPanel
{
    /**
     * Told on each selection change whether any free volume is selected; it may stay null, and
     * then nothing is told.
     */
    private RJPavGButton gButton = null;
    /** the free volumes of the CU shown, as the supplier holds them */
    private ArrayList frees = new ArrayList();

    /** The table of the free volumes: their CU:LDEV. */
    static class FreeModel extends RJPavVolumeListModel
    {
        FreeModel(RJPavDataSupplier supp)
        {
            super(supp);
        }

        protected void defineTable()
        {
            addColumnInfo("ELM", RJPavGuidance.text("HPAV/FVListCuLdevLbl"), 66, new RJPavElement(), false, 0);
            setVisibleIcon("ELM", false);
        }

        public void addRow(RJPavElement ldev)
        {
            RJaDataModelEntry entry = newEntry();
            entry.put("ELM", ldev);
            addRow(entry);
        }

        public Vector getSortKey(Object key)
        {
            Vector v = new Vector();
            v.add(new RJaDataModel.SortKey(key));
            return v;
        }
    }

    public RJPavFreeVolumeListPanel(String id, RJPavDataSupplier supplier)
    {
        super(id, supplier);
    }

    /** Empties the list. */
    public void init()
    {
        frees = new ArrayList();
        createTable(new FreeModel((RJPavDataSupplier)supplier));
    }

    public void setGButton(RJPavGButton button)
    {
        gButton = button;
    }

    /** Shows the free volumes of a CU. */
    public void showVolumeList(RJiCUIndex cu)
    {
        FreeModel fModel = new FreeModel((RJPavDataSupplier)supplier);
        try
        {
            // This is the list object the supplier caches for the CU, not a copy, so later
            // removals and additions here also change what getFreeVolumes returns for it.
            frees = ((RJPavDataSupplier)supplier).getFreeVolumes(cu);
            for (int i = 0; i < frees.size(); i++)
            {
                fModel.addRow((RJPavLdevElement)frees.get(i));
            }
        }
        catch (RJPavException e)
        {
            supplier.putLog("[HPAV]", "[FreeList]", "showVolumeList: " + e.getMessage());
            // On a read failure the table is rebuilt empty, with an empty list to match it.
            frees = new ArrayList();
        }
        createTable(fModel);
        completedTable();
    }

    /** Takes the volumes (null: none) out of the list. */
    public void removeElements(RJPavLdevElement[] eles)
    {
        for (int i = 0; i < eles.length; i++)
        {
            if (eles[i] == null)
            {
                continue;
            }
            frees.remove(eles[i]);
            // Rows are walked from the end so that removing one does not shift the rows still to
            // be checked; every row equal to the volume is removed.
            for (int row = model.getRowCount() - 1; row >= 0; row--)
            {
                if (eles[i].equals(model.getValueAt(row, "ELM")))
                {
                    model.remove(row);
                }
            }
        }
        setSelCountLabel();
    }

    /** Puts released aliases into the list. */
    public void addElements(RJPavLdevElement[] eles)
    {
        for (int i = 0; i < eles.length; i++)
        {
            // Equality is by LDKC, CU and LDEV, so a volume already in the list is not added
            // twice, and null is skipped. For example, releasing 00:10 when it is already free
            // adds no row.
            if (eles[i] != null && !frees.contains(eles[i]))
            {
                frees.add(eles[i]);
                ((FreeModel)model).addRow(eles[i]);
            }
        }
        completedTable();
        setSelCountLabel();
    }

    public void valueChanged(ListSelectionEvent e)
    {
        super.valueChanged(e);
        if (gButton != null)
        {
            gButton.setEnabledF(getSelectedRows().length != 0);
        }
    }
}
