package lanvivan.client.luse.data;

import javax.swing.Icon;

import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.client.luse.RJLUSEPanel;
import lanvivan.client.luse.RJLUSETreePanel;

/**
 * [RJLUSEElement] 
 */
public class RJLUSEElement extends RJcElement implements RJLUSEConstants 
{

    /** The supplier. */
    protected RJLUSEDataSupplier supplier;

    /** The tree panel. */
    protected RJLUSETreePanel TreePanel = null;
    
    /** The LUSE panel. */
    protected RJLUSEPanel LUSEPanel;

    /** The data change table. */
    protected RJDataChange DataChange;
    
    /** The b modify. */
    protected boolean bModify = false;
    
    /**
     * Instantiates a new rJ luse element.
     */
    public RJLUSEElement()
    {
        // The no-argument form uses placeholder label text and no tree panel, so no supplier is
        // set.
        this("???", null);
    }

    /**
     * Instantiates a new rJ luse element.
     * 
     * @param label the label
     * @param pnl the pnl
     */
    public RJLUSEElement(String label,RJcTreePanel pnl)
    {
        super(label,pnl);
    }

    /**
     * Sets the tree panel.
     * 
     * @param pnl the pnl
     */
    public void setTreePanel(RJcTreePanel pnl)
    {
        super.setTreePanel(pnl);
        if(pnl != null){
        	// The supplier comes from the panel's user object, which must be an RJLUSEDataSupplier
        	// or the cast fails.
        	setSupplier((RJLUSEDataSupplier)pnl.getUserObject());
        }
        // Runs even when pnl is null, so the table model is always passed to super.
        super.setTableModel(model);
    }

    /**
     * Sets the supplier.
     * 
     * @param _supplier the new supplier
     */
    public void setSupplier(RJLUSEDataSupplier _supplier)
    {
        supplier = _supplier;
        // Throws if _supplier is null, and the change table is fetched once here, so replacing the
        // supplier refreshes it.
        DataChange = supplier.getChangeTbl();
    }

    /**
     * Gets the icon.
     * 
     * @param openflag the openflag
     * @return the icon
     */
    public Icon getIcon(boolean openflag)
    {

        // Icon 1 is used for an open node and icon 2 for a closed one.
        Icon icon = RJIconTBL.getIcon(1);

        if(!openflag)
        {
            icon = RJIconTBL.getIcon(2);
        }

        return icon;
    }



    /**
     * Gets the allows children.
     * 
     * @return the allows children
     */
    public boolean getAllowsChildren()
    {
        return true;
    }

    /**
     * Checks if is expand mode.
     * 
     * @return true, if is expand mode
     */
    public boolean isExpandMode() { return true;}

    /**
     * Checks if is modify.
     * 
     * @return true, if is modify
     */
    public boolean isModify(){
    	return bModify;
    }
    
    /**
     * Sets the modify.
     * 
     * @param _bModify the new modify
     */
    public void setModify(boolean _bModify){
    	bModify = _bModify;
    }
    
    
}
