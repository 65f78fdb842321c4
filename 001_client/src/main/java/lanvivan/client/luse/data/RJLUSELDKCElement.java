package lanvivan.client.luse.data;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataException;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.client.luse.RJLUSEGetData;
import lanvivan.client.luse.RJLUSELdevTablePanel;
import lanvivan.client.luse.RJLUSEPanel;
import lanvivan.client.luse.RJLUSETreePanel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiLDKCIndex;

/**
 <p>Title: RJLUSELDKCElement.java</p>

 <p>Description:  LDKC Element Data Class</p>
 */
public class RJLUSELDKCElement extends RJLUSEElement implements RJLUSEConstants {

    private short sLDKC;

    /**
     * Constructor
     * @param s object name
     * @param node Parent TreePanel
     * @param c LDKC number
     * @param lp LUSEPanel instance
     */
    public RJLUSELDKCElement(String s, RJLUSETreePanel node, short c, RJLUSEPanel lp) {

        super(s, node);
        LUSEPanel = lp;
        setLDKC(c);
    }

    /**
     * Adds one CU child node for each CU the supplier returns for this LDKC, named with the CU
     * label and the CU number in two hex digits.
     */
    public void createChildren(RJaTreeManager manager, RJaTreeNode node) {
        try {
            RJiLDKCIndex index = new RJiLDKCIndex();
            index.setSLDKC(getLDKC());
            Robj_interface_RJiCUIndex[] aobjCUIndex = supplier.getCUIndex(index);

            // A null result adds no children. An RJDataException is swallowed, which leaves the
            // node with no children and gives no message.
            if (aobjCUIndex != null) {
                //Add the TNode
                for (short i = 0; i < aobjCUIndex.length; i++) {
                    String name = RJLUSEGetData.LUSETREECU.getGuidance() + RJComUty.itoh(aobjCUIndex[i].getSCU(), 2);
                    manager.addObject(node,
                                       new RJLUSECUElement(name, (RJLUSETreePanel) treePanel, aobjCUIndex[i].getSCU(), this));
                }
            }
        } catch (RJDataException e) {
        }
    }

    /*****************************  Operation method ****************************/
    /**
     * When you select the object
     * @param treeNodeElement RJaTreeNodeElement
     */
    public void selectNode(RJaTreeNode treeNodeElement) {
        //Is clear to the LDEV information table
        RJLUSELdevTablePanel ldev = LUSEPanel.getLDEVTablePanel();
        // The LDEV table panel and its model may be null, so each is checked before clearing. The
        // free and expanded table models are used without a check.
        if (ldev != null) {
            RJaTableDataModel ldevTablePanelModel = ldev.getDataModel();
            if (ldevTablePanelModel != null) {
                ldevTablePanelModel.removeAll();
            }
        }

        //Update the button states for the current mode
        LUSEPanel.chgBtnSts(LUSEPanel.isModifyMode());

        //Left and right of the table clear name
        //LUSE LDEV panel
        LUSEPanel.getFreeTablePanel().getDataModel().removeAll();
        LUSEPanel.getExpTablePanel().getDataModel().removeAll();
    }

    /*****************************  Data Access method ****************************/
    /**
     * LDKC number to get
     * @return LDKC number
     */
    public short getLDKC() {
        return sLDKC;
    }

    /**
     * LDKC number to set
     * @param c LDKC number
     */
    public void setLDKC(short c) {
        sLDKC = c;
    }



}
