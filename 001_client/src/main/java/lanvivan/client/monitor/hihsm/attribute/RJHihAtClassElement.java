/*
 * Shows one storage class as a node in the attribute tree, with one child node per parity group of
 * that class, and lets the user change the class's disk-utilization limit from a popup menu.
 * createChildren fetches the class's groups, their details and their reserve counts, and adds a
 * child element for each non-virtual group. selectNode fills the shared table model with those
 * children; on its first call it also fetches use rates for them. showMenu must run before
 * menuItemActionPerformed, because it stores the tree model, node, invoker, owning frame and
 * screen position that the handler uses to show the dialog, refresh the node and send the new
 * limit.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.arg.monitor.HIHsmDetailClassArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPGNumArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetUseRateLimitInfo;
import lanvivan.serverux.data.HIHsmDetailClass;
import lanvivan.serverux.data.HIHsmPGNumInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihAtClassElement extends RJHihElement
    implements RJaContainMenu, RJaMenuItemActionListener, RJaContainColor {

    /**
     * Class number sent in every request this element makes for its groups and its limit.
     */
    private int classNo;

    /**
     * Current limit shown in the label and edited by the dialog; it stays -1 when the name-only
     * constructor is used.
     */
    private int limit = -1;

    /**
     * Limit as first loaded; isModify and the request built in menuItemActionPerformed compare
     * against it.
     */
    protected int limitInit = -1;

    private String[] menuItems = {
        RJcGuide.text("Attribute/PopupChgClass")
    };

    /**
     * Frame that owns the invoker, found in showMenu; it is null when no Frame ancestor exists,
     * and it is used as the dialog's owner.
     */
    private Component parent = null;

    /**
     * Popup position summed with ancestor offsets in showMenu; the dialog is placed 200 pixels to
     * the right of it.
     */
    private int locationX = 0;
    private int locationY = 0;

    /**
     * The next three fields are set by showMenu and read by menuItemActionPerformed to redraw the
     * node after a change.
     */
    protected JComponent invoker;
    private DefaultTreeModel treeModel = null;
    private RJaTreeNode node = null;

    /**
     * Passed to each child group element; it defaults to 4 when the name-only constructor is used.
     */
    private int classCount = 4;

    /**
     * Set to false on the first selectNode call, so use rates are fetched only once for each
     * element.
     */
    private boolean firstSelect = true;

    public RJHihAtClassElement( String name, RJHihDataSupplier supplier,
                                RJcTreePanel treePanel) {
        super( name, supplier, treePanel);
    }

    public RJHihAtClassElement( int classNo, String name, int limit,
                                RJHihDataSupplier supplier,
                                RJcTreePanel treePanel,
                                int classCount) {
        super( name, supplier, treePanel);
        // Stores the name here as well as passing it to super; toString and the log lines read
        // this field.
        this.name    = name;
        this.classNo = classNo;
        this.limit   = limit;
        this.limitInit  = limit;

        this.classCount = classCount;
    }


    /**
     * Builds the child group elements for this class from three requests: the class's group list,
     * the details of each group, and the reserve and LDEV counts of each group.
     */
    public void createChildren( RJaTreeManager manager, RJaTreeNode node) {
        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtClassElement.createChildren  start");

        HIHsmDetailClassArgInfo sendArg = new HIHsmDetailClassArgInfo( classNo);
        HIHsmDetailClass resultInfo =
            (HIHsmDetailClass)supplier.getMonitorInfo( sendArg);

        // Details are fetched in one batch before the loop, which then only looks them up in the
        // map.
        HashMap pgInfoMap = creatPGInfoMap( resultInfo);

        int[] fb4 = resultInfo.getFB4();
        int[] pg  = resultInfo.getPG();
        boolean[] pgRgkEx = resultInfo.getFixed();
        int size = fb4.length;

        supplier.putLog("[HIHSM]", "[Attribute]", "createChildren [" + name + ", PG:" + size + "]");

        // Asks for reserve counts for the same fb4/pg arrays; the loop below uses them only if the
        // reply has as many entries as the group list.
        HIHsmPGNumArgInfo sendArg2 = new HIHsmPGNumArgInfo( -1, fb4, pg);
        HIHsmPGNumInfo resultInfo2 = (HIHsmPGNumInfo)supplier.getMonitorInfo( sendArg2);

        int reserveInfoSize = resultInfo2.getSize();
        supplier.putLog("[HIHSM]", "[Attribute]", "createChildren [" + name + ", PG:" + reserveInfoSize + "]");

        HashMap reservePGInfo = createPGNumMap( resultInfo2);

        for ( int i = 0 ; i < size ; i++) {
            RJiPGIndex pgIndex = new RJiPGIndex();
            pgIndex.setPGIndex( fb4[i], pg[i]);

            // Virtual groups get no child node.
            if ( pgIndex.isVvol() == true) {
                continue;
            }

            Robj_interface_DKCgetAllPGNumber pgNumberInfo = supplier.getPGNumber( pgIndex);
            RJHihAtPGrpElement e = new RJHihAtPGrpElement( pgNumberInfo, pgRgkEx[i], name,
                                                           supplier, treePanel, classCount);
            Robj_interface_RJiPGInfoDetail pgInfoDetailRef  =
                (Robj_interface_RJiPGInfoDetail)pgInfoMap.get( pgIndex);

            // Example: with 5 groups and 5 reserve entries, a group lacking either its detail or
            // its reserve entry is skipped. With 4 reserve entries, every group is added with its
            // detail only, and the mismatch is logged once per group.
            if ( reserveInfoSize == size) {
                RJHihAtReserveInfo reserveInfo =
                    (RJHihAtReserveInfo)reservePGInfo.get( pgIndex);

                if ( pgInfoDetailRef == null || reserveInfo == null) {
                    continue;
                }

                e.initDetail( pgInfoDetailRef,  reserveInfo);
                manager.addObject( node, e);
            } else {
                e.initDetail( pgInfoDetailRef);
                manager.addObject( node, e);

                supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtClassElement.createChildren Unmatched in HIHsmPGNumInfo and HIHsmDetailClassInfo");
            }

        }

        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtClassElement.createChildren  end");


    }

    /**
     * Maps each group's reserve data by representative group index; each RJHihAtReserveInfo is
     * both key and value, so lookups with an RJiPGIndex succeed only where the two agree on equals
     * and hashCode.
     */
    private HashMap createPGNumMap( HIHsmPGNumInfo reserveInfo) {

        HashMap ret = new HashMap();

        int[] fb4 = reserveInfo.getFB4();
        int[] pg      = reserveInfo.getPG();
        int[] reserveCount = reserveInfo.getReserveCount();
        int[] ldevCount    = reserveInfo.getLDEVCount();
        ArrayList entryList = new ArrayList();
        for ( int i = 0 ; i < fb4.length ; i++) {
            Robj_interface_RJiPGIndex index = supplier.getRepresentivePG( fb4[i], pg[i]);
            // A group whose representative index equals an entry already collected is skipped, so
            // groups sharing a representative are stored once.
            if ( entryList.contains(index) == true ||
                 ret.get( index) != null) {
                continue;
            }

            RJHihAtReserveInfo reserveEntry =
                new RJHihAtReserveInfo( fb4[i], pg[i],
                                        reserveCount[i], ldevCount[i]);
            entryList.add( reserveEntry);
        }

        if ( entryList.isEmpty() == false) {
            // The same list is turned into both array types, so element i is stored under itself
            // as key; the first toArray throws ArrayStoreException unless the reserve entries are
            // also Robj_interface_RJiPGIndex.
            Robj_interface_RJiPGIndex[] reservePGIndex =
                (Robj_interface_RJiPGIndex[])entryList.toArray( new Robj_interface_RJiPGIndex[0]);
            RJHihAtReserveInfo[] reserveEntry =
                (RJHihAtReserveInfo[])entryList.toArray( new RJHihAtReserveInfo[0]);
            for ( int i = 0 ; i < reserveEntry.length ; i++) {
                ret.put( reservePGIndex[i], reserveEntry[i]);
            }
        }

        return ret;
    }

    /**
     * Collects the distinct representative indexes of the class's groups and fetches their details
     * in one supplier call; each detail object is stored under itself, so a later get with an
     * RJiPGIndex matches only through equals and hashCode.
     */
    private HashMap creatPGInfoMap( HIHsmDetailClass resultInfo) {

        HashMap ret = new HashMap();

        int[] fb4 = resultInfo.getFB4();
        int[] pg  = resultInfo.getPG();
        ArrayList entryList = new ArrayList();
        for ( int i = 0 ; i < fb4.length ; i++) {
            Robj_interface_RJiPGIndex index = supplier.getRepresentivePG( fb4[i], pg[i]);
            if ( entryList.contains( index) == true ||
                 ret.get( index) != null) {
                continue;
            }

            entryList.add( index);
        }

        if ( entryList.isEmpty() == false) {
            Robj_interface_RJiPGIndex[] pgIndex =
                (Robj_interface_RJiPGIndex[])entryList.toArray( new Robj_interface_RJiPGIndex[0]);
            Robj_interface_RJiPGInfoDetail[] pgInfoDetail =
                supplier.getPGInfoDetail( pgIndex);
            for ( int i = 0 ; i < pgInfoDetail.length ; i++) {
                ret.put( pgInfoDetail[i], pgInfoDetail[i]);
            }
        }

        return ret;
    }

    public String toString() {
        MessageFormat label =
            new MessageFormat( RJcGuide.text( "Attribute/ClassNodeLbl"));

        String str = name;
        // Function bit 4 controls whether the limit is shown: when it is set, the limit is
        // formatted into the localized label and appended to the name; otherwise the plain name is
        // returned.
        if ( supplier.getFuncBit( 4) == true) {
            str = name + label.format( new Object[]{new Integer( limit)});
        }

        return str;
    }

    public Icon getIcon( boolean expanded) {
        // Both branches give key 0, so expanded and collapsed nodes share an icon; the superclass
        // icon is used if the table has none.
        int key = expanded ? 0 : 0;
        Icon icon = RJHihIconTable.getIcon( key);
        if ( icon == null) {
            icon = super.getIcon( expanded);
        }
        return icon;
    }

    public void setValue( String s) {
        // A non-numeric string throws NumberFormatException and leaves limit unchanged.
        limit = Integer.parseInt( s);
    }

    public Object[] getMenuItems() { return menuItems; }

    /**
     * Shows the percentage dialog with the current limit and reads the result once show returns.
     * Only a changed value redraws the node and sends a one-entry limit request for this class.
     */
    public void menuItemActionPerformed( ActionEvent e, int flag) {
        JComponent mainFrame = (JComponent)e.getSource();
        RJHihAttrDialog1 dialog = new RJHihAttrDialog1( (Frame)parent, limit);
        dialog.setLocation( locationX + 200, locationY);
        dialog.show();
        int result = dialog.getPercentage();
        if ( limit != result) {
            limit = result;
            treeModel.nodeChanged( node);
            invoker.revalidate();
            invoker.repaint( 1);

            HIHsmSetUseRateLimitInfo setInfo = new HIHsmSetUseRateLimitInfo( 1);
            setInfo.setClassNo( 0, classNo);
            // Example: with limitInit 70, choosing 80 sends 80, and choosing 70 again sends -1
            // rather than 70.
            if( limitInit == result)
                setInfo.setMaxDiskUtilization( 0, -1);
            else
                setInfo.setMaxDiskUtilization( 0, limit);
            ((RJHihAttributeData)supplier.getAttributedata()).setClassData( setInfo);
        }
    }

    /**
     * Records the tree model, node and invoker for the menu handler, builds a new popup on each
     * call, and works out the dialog position.
     */
    public void showMenu( JComponent invoker, int x, int y,
                          DefaultTreeModel treeModel, RJaTreeNode node) {
        this.treeModel = treeModel;
        this.node = node;
        RJaPopupMenuSTD popupMenu = null;
        this.invoker = invoker;
        Object[] lbl = getMenuItems();
        if ( lbl == null) {
            return;
        }
        if ( popupMenu == null) {
            RJaPopupMenuSTD popup = new RJaPopupMenuSTD( this, lbl);
            popupMenu = popup;
        }

        Component component = invoker.getParent();
        locationX = x;
        locationY = y;
        // Starting from the invoker's parent, adds each ancestor's offset up to and including the
        // first Frame. Example: x=10 with a panel at x 5 inside a frame at x 100 gives locationX
        // 115.
        while ( component != null) {
            locationX += component.getX();
            locationY += component.getY();
            if ( component instanceof Frame) {
                break;
            }

            component = component.getParent();
        }

        parent = component;

        // Without function bit 4 no menu appears, although the fields above are still updated.
        if ( supplier.getFuncBit( 4) == true) {
            popupMenu.show( invoker, x, y);
        }
    }

    public boolean getAllowsChildren() { return true; }

    /**
     * Lists this class's groups in the table. Use rates are gathered only on the first call, and
     * the table is rebuilt on every call.
     */
    public void selectNode( RJaTreeNode node) {
        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtClassElement.selectNode  start");

        if ( firstSelect == true) {
            firstSelect = false;

            // May be null when no monitoring time is set or the node has no children; it is still
            // passed to each child.
            MonitorInfoCollection useRateInfo = getPGUseRate( node);

            Enumeration children = node.children();
            int index = 0;
            while ( children.hasMoreElements() == true) {
                RJaTreeNode child = (RJaTreeNode)children.nextElement();
                RJHihAtPGrpElement pgElement =
                    (RJHihAtPGrpElement)child.getUserObject();
                // Children are enumerated in the same order getPGUseRate used to fill its request,
                // so index i matches slot i of the reply.
                pgElement.collectUseRate( useRateInfo, index);
                index++;
            }
        }

        // Reuses the saved model when there is one, otherwise creates a new one; rows are added
        // between beginSetting and completeSetting.
        model = saveModel;
        if ( model == null) {
            model = new RJHihAtPGrpTableModel( supplier);
        }

        model.beginSetting();
        table.createTable( model);

        Enumeration children = node.children();
        supplier.putLog("[HIHSM]", "[Attribute]", "selectNode [" + name + ", PG:" + node.getChildCount() + "]");
        int count = 0;
        while ( children.hasMoreElements() == true) {
            RJaTreeNode child = (RJaTreeNode)children.nextElement();
            RJHihAtPGrpElement pgElement =
                (RJHihAtPGrpElement)child.getUserObject();
            model.addRow( pgElement);
            count++;
        }
        model.completeSetting();
        table.completedTable();

        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtClassElement.selectNode  end");

    }

    /**
     * Requests use rates for all child groups over the monitoring time range. It returns null
     * without a request when no time range is set or there are no children.
     */
    private MonitorInfoCollection getPGUseRate( RJaTreeNode node) {
        MonitorInfoCollection ret = null;
        RJHihTimePair timeInfo = supplier.getMonitoringInfo().getMonitoringTime();
        if ( timeInfo == null) {
            return ret;
        }

        int pgNum = node.getChildCount();
        if ( pgNum <= 0) {
            return ret;
        }

        HIHsmPGUseRateArgInfo sendInfo =
            new HIHsmPGUseRateArgInfo( 2, timeInfo.getFromTime(),
                                       timeInfo.getToTime(), pgNum);

        Enumeration children = node.children();
        int count = 0;
        while ( children.hasMoreElements() == true) {
            RJaTreeNode child = (RJaTreeNode)children.nextElement();
            RJHihAtPGrpElement pgElement = (RJHihAtPGrpElement)child.getUserObject();
            // Slot count gets the FB4 and PG of the count-th child, so the request has exactly
            // pgNum filled slots.
            sendInfo.setAllParam( count,
                                  pgElement.getFB4(),
                                  pgElement.getPG());
            count++;
        }

        ret = (MonitorInfoCollection)supplier.getMonitorInfo( sendInfo);

        return ret;
    }

    /**
     * Reports whether the limit now differs from the value this element was built with.
     */
    protected boolean isModify()
    {
        if( limit == limitInit)
            return false;
        else
            return true;
    }
}
