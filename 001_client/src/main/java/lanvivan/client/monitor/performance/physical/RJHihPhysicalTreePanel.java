/*
 * Backs the physical performance tab's tree, switching it between a short-range and a long-range
 * monitoring view. The constructor fixes the tab title, one kind-combo item, two range-combo items
 * and the short-range identifier as the start state. initMonitoringInfo puts one monitoring info
 * object per range into a map shared with other panels. The active identifier drives
 * getIdentifier, which the supplier and term panel use on each range change. refreshTree drops the
 * current selection and its cached page map before the base class rebuilds the tree.
 */
package lanvivan.client.monitor.performance.physical;

import java.awt.EventQueue;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihMonitoringInfoLN;
import lanvivan.client.monitor.com.RJHihMonitoringInfoSN;
import lanvivan.client.monitor.com.RJHihPageListInfo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;

public class RJHihPhysicalTreePanel extends RJHihPerfTreePanel implements  RJHihDef
{
    private String identifier = null;
    /**
     * Index 0 is the short range and index 1 the long range; rangeComboItemChanged indexes this
     * array with the combo index, so its order must match rangeCombItems.
     */
    private String[] identifiers = { "ShortN", "LongN" };

    private String[] combItems;
    private int combIndex = 0;

    private String[] rangeCombItems;
    /**
     * Holds the last applied range index, which rangeComboItemChanged compares against to decide
     * whether to reselect the node and recheck the time; it starts at 1 while identifier starts at
     * index 0.
     */
    private int rangeCombIndex = 1;

    private boolean first = false;
    private JComponent buttonCompo = null;
    private RJHihElement selectedElement = null;

    public RJHihPhysicalTreePanel ()
    {
        // Delegates with a null supplier and a null table.
        this (null, null);
    }

    public RJHihPhysicalTreePanel (
        RJHihDataSupplier sup,
        RJcTablePanel table)
    {
        super (sup, table);
        
        //
        // Tab title
        //
        setTitle ("PerformanceManagement/PhysicalTabLabel");

        //
        // Default configuration
        //
        combItems = new String [] {
            "PerformanceManagement/PhysicalComboItem0",
        };
        rangeCombItems = new String [] {
            "PerformanceManagement/RangeComboItemShort",
            "PerformanceManagement/RangeComboItemLong",
        };
        identifier = identifiers [0];

    }

    /**
     * Creates only the entries that are missing, so existing infos in the shared map are kept: the
     * key identifiers[0] gets a short-range SN info and identifiers[1] a long-range LN info.
     */
    public void initMonitoringInfo (HashMap monitors)
    {
        RJHihMonitoringInfo info;

        info = (RJHihMonitoringInfo) monitors.get (identifiers [0]);
        if (info == null) {
            info = new RJHihMonitoringInfoSN (
                identifiers [0],
                supplier);
            monitors.put (identifiers [0], info);
        }

        info = (RJHihMonitoringInfo) monitors.get (identifiers [1]);
        if (info == null) {
            info = new RJHihMonitoringInfoLN (
                identifiers [1],
                supplier);
            monitors.put (identifiers [1], info);
        }
    }

    public void ancestorAdded (AncestorEvent event)
    {
        super.ancestorAdded (event);
    }

    protected String getIdentifier ()
    {
        return identifier;
    }

    protected Object [] getComboItems ()
    {
        return combItems;
    }

    protected int getComboIndex ()
    {
        return combIndex;
    }

    protected Object [] getRangeComboItems ()
    {
        return rangeCombItems;
    }

    public int getRangeComboIndex ()
    {
        return rangeCombIndex;
    }

    public void rangeComboItemChanged (int nItem)
    {
        // A negative index, such as -1 when the combo has no selection, is ignored; otherwise
        // nItem must be 0 or 1 because it indexes identifiers.
        if (nItem >= 0) {
            identifier = identifiers [nItem];

            // The supplier switch and term panel reload happen only when a term panel has been
            // set.
            if (termPanel != null) {
                supplier.changeAvailInfo (getIdentifier ());
                termPanel.init ();
            }

            if (buttonCompo != null) {
                // The button is enabled only for the long range: nItem 1 enables it and 0 disables
                // it.
                buttonCompo.setEnabled ((nItem == 1));
            }

            // Node reselection and the time check run only on a real change of range; the new
            // index is stored after selectNode runs.
            if (rangeCombIndex != nItem) {
                System.out.println (
                    "<><><><> rangeComboItemChanged "
                    + nItem + " " + rangeCombobox.getSelectedItem ());
                super.selectNode ();
                rangeCombIndex = nItem;
                
                // The time check is queued on the event dispatch thread, so it runs after the
                // current combo event has finished.
                EventQueue.invokeLater (new Runnable ()
                {
                    public void run ()
                    {
                        checkMonitoringTime ();
                    }
                });
            }
        }
    }

    protected void setRootObject ()
    {
        // The root element gets this panel as well as the supplier.
        setRootObject (new RJHihPhRootElement (supplier, this));
    }

    public void setButtonCompo (JComponent c)
    {
        // May stay null, in which case range changes leave no button to toggle.
        buttonCompo = c;
    }

    public RJHihElement getSelectedElement () {
        return selectedElement;
    }

    public void setSelectedElement (RJHihElement s) {
        selectedElement = s;
    }
    
    public void refreshTree(){
    	// Clears the selected element's cached page map before dropping the selection, so the
    	// rebuilt tree starts with nothing selected.
    	if(getSelectedElement()!=null){
    		RJHihPageListInfo pInfo=getSelectedElement().getPageListInfo();
    		if(pInfo!=null){
    			pInfo.mapClear();
    		}
    	}
    	setSelectedElement(null);
    	super.refreshTree();
    }

}
