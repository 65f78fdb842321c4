/*
 * Shows one port (port number from portInfo.getSPort()) as a tree node and fills the shared WWN
 * table for it. createChildren sorts the port's WWN records into a target group and a non-target
 * group and adds one child element for each. selectNode and selectNodeEX build one list element
 * per target WWN, filled with monitor data for the current monitoring time window and with
 * priority info. They cache these elements in portNodeWWNList and add table rows filtered by the
 * priority combo index. IsDraw marks that the cache is built, so later calls redraw from it
 * through RepaintTable, and the setListElement methods edit cached entries and flag them as
 * changed.
 */
package lanvivan.client.monitor.ppc.wwn.porttree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihPortFolderElement;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihPpcGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTablePanel;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;
import lanvivan.serverux.data.PPCWWNperPortAbility;

public class RJPPCwPortPortElement extends RJHihPortFolderElement
                                 implements RJHihContainSel
{

    /**
     * Shared icon-backed flag handed out by getSelection for RJHihContainSel; it starts unselected
     * and setSelection changes this same object.
     */
    private RJHihBoolIcon selection = new RJHihBoolIcon( false );
    private RJComUty ComUty = new RJComUty();

    /**
     * Labels for the two child group nodes that createChildren adds, the target group first and
     * the non-target group second.
     */
    private final static String PPC_MONITOR_TARGET =
    RJcGuide.text("PPCSet/PPCSET_WWNPORTTREE_MONITOR");
    private final static String PPC_MONITOR_NONTARGET =
    RJcGuide.text("PPCSet/PPCSET_WWNPORTTREE_NONMONITOR");
    /**
     * Model currently shown in the table; selectNode, selectNodeEX, RepaintTable and
     * delListElement replace it, so SetApplyData can only run after one of them has set it.
     */
    public RJPPCwPortTableModel m_ListDataModel = null;
    private RJPPCWWNTablePanel  m_tablePanel = null;
    public RJPPCwPortTreePanel treepanel = null;
    private RJPPCWWNTabPanel    m_DlgMainPanel = null;

    /**
     * Cache of RJPPCwPortListWwnElement entries, one per target WWN, filled once while IsDraw is
     * false; addListElement appends to it and delListElement removes from it, and entries are cast
     * back on every read.
     */
    public ArrayList portNodeWWNList = new ArrayList();
    /**
     * Becomes true once the cache has been built; both build methods set it before filling the
     * cache, so a second call repaints from the cache instead of appending duplicates.
     */
    public boolean   IsDraw = false;
    /**
     * Port number used for the WWN query and compared in matchingPortID.
     */
    public  int      m_nPortID = 0;

    private RJHihPortInfo portInfo = null;

    /**
     * The panel must be an RJPPCwPortTreePanel whose table panel is an RJPPCWWNTablePanel, or the
     * casts throw ClassCastException; portInfo must be non-null because getSPort is called on it
     * at once.
     */
    public RJPPCwPortPortElement( String title,
                                  RJHihDataSupplier supplier,
                                  RJPPCWWNTabPanel DlgMainPanel,
                                  ArrayList nodeWWNList,
                                  RJcTreePanel panel,
                                  RJHihPortInfo portInfo ){

        super( title, supplier, panel );
        this.portInfo = portInfo;
        m_nPortID= portInfo.getSPort();
        m_DlgMainPanel = DlgMainPanel;
        treepanel = (RJPPCwPortTreePanel)panel;
        m_tablePanel = (RJPPCWWNTablePanel)treepanel.getTablePanel();
    }

    /**
     * Nothing is added if the supplier returns null; for a non-null array both group nodes are
     * always added, even when a list is empty. The target group is added first, so it is child 0
     * and the non-target group is child 1, and organizeTreeNode_Port relies on that order.
     * Example: three WWNs, two of them targets, give the target child two entries and the
     * non-target child one.
     */
    public void createChildren( RJaTreeManager manager, RJaTreeNode node ){

        RJHihWWNInfo []wwn =
            supplier.getPPCWWNInfo( m_nPortID, 0 );

        if ( wwn != null ) {

            ArrayList targetList    = new ArrayList( 2 );
            ArrayList nonTargetList = new ArrayList( 2 );

            for ( int i=0; i<wwn.length; i++ ) {
                if ( wwn[i].isTarget() ) targetList.add( wwn[i] );
                else nonTargetList.add( wwn[i] );
            }

            RJPPCwPortTargetElement tgt_elm =
                new RJPPCwPortTargetElement( PPC_MONITOR_TARGET, supplier,
                                            treePanel, targetList, this );
            // Each new group node builds its own children at once, right after it is attached.
            manager.addObject( node, tgt_elm ).createChildren();

            RJPPCwPortNonTargetElement non_tgt_elm =
                new RJPPCwPortNonTargetElement( PPC_MONITOR_NONTARGET, supplier,
                                    treePanel, nonTargetList, this );
            manager.addObject( node, non_tgt_elm ).createChildren();
        }
    }

    /**
     * Records the chosen node on the dialog panel, then either repaints from the cache or builds
     * it on the first call.
     */
    public void selectNode( RJaTreeNode m_ListViewNode ) {
        supplier.putLog( "[PPC]", "[WWN]",
                         "RJPPCwPortPortElement.selectNode start" );
        m_DlgMainPanel.m_ListViewNode = m_ListViewNode;
        if ( IsDraw ) {
            RepaintTable();
            supplier.putLog( "[PPC]", "[WWN]",
                             "RJPPCwPortPortElement.selectNode end" );
            return;
        }

        IsDraw = true;
        // Combo index 0 shows every target WWN, 1 only those with attribute 1, 2 only those with
        // attribute 2; any other value adds no rows, though the cache is still filled.
        int mode = m_DlgMainPanel.prioComboSelectedIndex;

        // Reuses the inherited saveModel when one is set; otherwise it defines a fresh model from
        // the dialog's combo box selection.
        m_ListDataModel = (RJPPCwPortTableModel)saveModel;
        if ( m_ListDataModel ==null ) {
            m_ListDataModel = new RJPPCwPortTableModel(supplier, treepanel);
            m_ListDataModel.defineTable( m_DlgMainPanel.GetComboBox().
                                         getSelectedIndex(), m_DlgMainPanel );
        }

        // Rows are added between beginSetting and completeSetting, and the model is attached to
        // the table panel before any row goes in.
        m_ListDataModel.beginSetting();
        m_tablePanel.createTable( m_ListDataModel );

        RJHihTimePair monitoringTime
                        = supplier.getMonitoringInfo().getMonitoringTime();
        int pottid = m_nPortID;

        RJHihWWNInfo []wwn =
            supplier.getPPCWWNInfo( m_nPortID, 0 );

        // With a null or empty array the table is finished with no rows, but IsDraw is already
        // true, so the cache stays empty until addListElement adds entries.
        if ( wwn != null && wwn.length > 0 ) {
            MonitorInfoCollection acunt = null;

            MonitorInfoCollection ability_wwn = null;
            // Monitor data is queried only when a monitoring time exists; otherwise acunt and
            // ability_wwn stay null and each element is filled without them.
            if ( monitoringTime != null ) {
                ArgWWNperPortAbility argwwnper =
                    new ArgWWNperPortAbility( 2,
                                                   monitoringTime.getFromTime(),
                                                   monitoringTime.getToTime() );
                ArgWWNAbility argWWN =
                    new ArgWWNAbility( 2,
                                                   monitoringTime.getFromTime(),
                                                   monitoringTime.getToTime() );
                // Only target WWNs go into the two requests, so each request covers exactly the
                // rows this method builds, in one call per selection.
                for (int i=0; i<wwn.length; i++ ) {
                    if ( wwn[i].isTarget() ) {
                        argwwnper.addPortWWN( pottid, wwn[i].getByWWN() );
                        argWWN.addWWN( wwn[i].getByWWN() );
                    }
                }
                acunt = (MonitorInfoCollection)supplier.getMonitorInfo( argwwnper );
                ability_wwn = supplier.getWWNAbility( argWWN );
            }

            for (int i=0; i<wwn.length; i++ )
            {

                if ( wwn[i].isTarget() ) {
                    String wwn_name = wwn[i].getStringWWN();

                    PPCWWNperPortAbility SPortAbility = null;
                    if ( acunt != null ) {
                        SPortAbility = new PPCWWNperPortAbility();
                        SPortAbility.setPortID( pottid );
                        SPortAbility.setWWNBytes( wwn[i].getByWWN() );
                        // The lookup uses a key holding only the port ID and the WWN bytes. If
                        // nothing matches, SPortAbility stays that bare key and is still passed to
                        // collectUseRate.
                        int idx = acunt.indexOf( SPortAbility );
                        if(idx != -1) {
                          SPortAbility = (PPCWWNperPortAbility)acunt.get(idx);
                        } else {
                            supplier.putLog( "[PPC]", "[WWN]",
                             "RJPPCwPortPortElement.selectNode Matched Error Port ID = " +
                                              SPortAbility.getPortID());
                        }
                    }

                    String ppcGroupName =
                    supplier.getWWNtoPPCGroupName( wwn[i].getByWWN() );

                    supplier.getWWNtoPort( wwn[i].getByWWN() );

                    RJPPCwPortListWwnElement portWWNEle =
                        new RJPPCwPortListWwnElement( wwn_name,
                                                      supplier,
                                                      treePanel );
                    portWWNEle.m_bWWN = wwn[i].getByWWN();
                    // The priority mode copied here into m_nAttribute is the value the combo
                    // filter below compares against.
                    portWWNEle.m_szNickName =
                        wwn[i].getPPCInfo().getNickName();
                    portWWNEle.m_nAttribute =
                        new Integer(wwn[i].getPPCInfo().getPriorityMode());

                    PPCPriorityWWNOneInfo info =null;

                    // Priority info is looked up by WWN and nickname only when the tree panel has
                    // PrioInfo loaded; with no match, info stays null.
                    if( treepanel.PrioInfo !=null ) {

                        PPCPriorityWWNOneInfo dllPrio = null;
                        PPCPriorityWWNOneInfo key = new PPCPriorityWWNOneInfo();
                        key.setByWWN( wwn[i].getByWWN() );
                        key.setStrWWNNickName( wwn[i].getPPCInfo().getNickName() );
                        int idx = treepanel.PrioInfo.indexOf( key );
                        if( idx != -1) {
                            dllPrio = treepanel.PrioInfo.getElement( idx );
                        } else {
                            supplier.putLog( "[PPC]", "[WWN]",
                             "RJPPCwPortPortElement.selectNode Matched Error WWN = " +
                                              key.getStringWWN());
                        }

                        info = dllPrio;

                    }
                    portWWNEle.collectUseRate( info, SPortAbility, ppcGroupName);


                    portWWNEle.collectWWNAbility( ability_wwn );

                    // The error state comes from the WWN record itself here, whereas selectNodeEX
                    // asks supplier.isErrorWWN.
                    if ( wwn[i].isError() ) {
                        portWWNEle.setAlert();
                    }
                    // Every target WWN is cached whatever the mode, so switching the combo later
                    // lets RepaintTable show rows that were filtered out here. Example: in mode 1
                    // with attributes 1, 2, 1, rows go in for the first and third, while all three
                    // are cached.
                    portNodeWWNList.add( portWWNEle );

                    if ( mode==0 ) {
                        m_ListDataModel.addRow( portWWNEle );
                    } else if ( mode==1 ) {
                        if ( portWWNEle.m_nAttribute.intValue()
                             == 1 ) {
                            m_ListDataModel.addRow( portWWNEle );
                        }
                    } else if ( mode==2 ) {
                        if ( portWWNEle.m_nAttribute.intValue()
                             == 2 ) {
                            m_ListDataModel.addRow( portWWNEle );
                        }
                    }


                }
            }
        }

        // The model is closed first and the table panel finished afterwards, matching the order in
        // RepaintTable.
        m_ListDataModel.completeSetting();
        m_tablePanel.completedTable();
        supplier.putLog( "[PPC]", "[WWN]",
                         "RJPPCwPortPortElement.selectNode end  tablePanel.complete" );

    }

    /**
     * Rebuilds the table from the cache alone, with no supplier queries. The table panel is reset
     * before the model is attached again.
     */
    public void RepaintTable()
    {

        supplier.putLog( "[PPC]", "[WWN]",
                         "RJPPCwPortPortElement.RepaintTable START" );
        int mode = m_DlgMainPanel.prioComboSelectedIndex;

        m_tablePanel.reset();

        m_ListDataModel = (RJPPCwPortTableModel)saveModel;
        if ( m_ListDataModel ==null ) {
            m_ListDataModel = new RJPPCwPortTableModel(supplier, treepanel);
            m_ListDataModel.defineTable( m_DlgMainPanel.GetComboBox().
                                         getSelectedIndex(), m_DlgMainPanel );
        }

        m_ListDataModel.beginSetting();
        m_tablePanel.createTable( m_ListDataModel );

        for(Iterator portNodeWWNIterator = portNodeWWNList.iterator();
                     portNodeWWNIterator.hasNext();) {

            RJPPCwPortListWwnElement portnodeele =
            (RJPPCwPortListWwnElement) portNodeWWNIterator.next();
            // In modes 1 and 2 a row is also shown when any change flag is set, so an edited entry
            // stays visible. Example: an entry with attribute 2 and bAttriChangeFlg set still
            // appears in mode 1.
            if ( mode==0 ) {
                m_ListDataModel.addRow( portnodeele );
            } else if ( mode==1 ) {
                if ( portnodeele.m_nAttribute.intValue()
                               == 1  ||
                    portnodeele.bAttriChangeFlg ||
                    portnodeele.m_chgNickFlg    ||
                    portnodeele.m_bPPCGChangeFlg||
                    portnodeele.m_IsChanged ) {
                    m_ListDataModel.addRow( portnodeele );
                }
            } else if ( mode==2 ) {
                if ( portnodeele.m_nAttribute.intValue()
                               == 2 ||
                    portnodeele.bAttriChangeFlg ||
                    portnodeele.m_chgNickFlg    ||
                    portnodeele.m_bPPCGChangeFlg||
                    portnodeele.m_IsChanged ) {
                    m_ListDataModel.addRow( portnodeele );
                }
            }
        }

        m_ListDataModel.completeSetting();
        m_tablePanel.completedTable();
        supplier.putLog( "[PPC]", "[WWN]",
                         "RJPPCwPortPortElement.RepaintTable END" );


    }

    public RJHihBoolIcon getSelection()
    {
        return selection;
    }

    public void setSelection( boolean b )
    {
        selection.setValue( b );
    }
    /**
     * Delegates straight to the current model, so selectNode, selectNodeEX, RepaintTable or
     * delListElement must have run first.
     */
    public boolean SetApplyData( )
    {
        return m_ListDataModel.SetApplyData();
    }

    /**
     * A negative index from the supplier is replaced by 2; if the icon table has no icon for the
     * index, the inherited icon is used instead.
     */
    public Icon getIcon( boolean expanded )
    {
        int idx = this.getPortIcon();
        if ( idx < 0 ) idx = 2;
        Icon icon = RJHihIconTableP.getIcon( idx );
        if ( icon == null )    icon = super.getIcon( expanded );
        return icon;

    }

    private int getPortIcon()
    {
        return supplier.getPortIcon( this.portInfo );
    }

    /**
     * No duplicate check is made, so adding an element whose WWN is already cached gives two
     * entries; the whole table is then redrawn.
     */
    public void addListElement( RJPPCwPortListWwnElement newele )
    {
        portNodeWWNList.add(newele);
        RepaintTable();
    }

    /**
     * Always builds a fresh model and ignores saveModel; WWNs are compared by content with
     * Arrays.equals, so every entry with those bytes is removed.
     */
    public void delListElement(byte[] WWN )
    {
        m_tablePanel.reset();
        m_ListDataModel = null;
        m_ListDataModel = new RJPPCwPortTableModel(supplier, treepanel);
        m_ListDataModel.defineTable( m_DlgMainPanel.GetComboBox().
                                     getSelectedIndex(), m_DlgMainPanel );
        m_tablePanel.createTable( m_ListDataModel );

        for( Iterator it  = portNodeWWNList.iterator(); it.hasNext();) {
            RJPPCwPortListWwnElement  ele =
                    (RJPPCwPortListWwnElement) it.next();
            // The entry whose WWN equals the argument is removed from portNodeWWNList; every
            // other entry is kept and shown in the table again.
            if( !Arrays.equals( ele.m_bWWN,WWN ) ) {
                // No combo mode filter is applied here; every kept entry gets a row.
                m_ListDataModel.addRow( ele );
            } else {
                it.remove();
            }
        }
        table.completedTable();

    }

    /**
     * Searches the first two children of retNode, so retNode needs at least two children, or
     * getChildAt throws. The first child whose RJHihPpcGrpElement returns an element wins, and
     * modeSwitch records that child's index. Mode 0 places the element under child 0. Any other
     * mode places it under child 1, but only when the WWN's port IDs include this port.
     */
    public void organizeTreeNode_Port(RJPPCWWNTabPanel retPanel,
    RJaTreeNode retNode, byte[] WWN, String nickName, int mode)
    {

        RJHihElement  ele = null;
        RJPPCwPpcgWwnElement pele = null;
        int modeSwitch = 0;

        for(int i=0;i<2;i++) {
            RJaTreeNode element = (RJaTreeNode)retNode.getChildAt(i);
            RJHihPpcGrpElement rpe = (RJHihPpcGrpElement)element.getUserObject();
            ele = rpe.getTargetWWNElment( retPanel,
                                          element,
                                          WWN,
                                          nickName,
                                          mode,this );
            if(ele != null) {
                modeSwitch = i;
                pele =(RJPPCwPpcgWwnElement)ele;
                break;
            }
        }

        if(ele != null) {

            if((mode) == 0 ) {

                // When the element moves from the other child, its alert is cleared and it is set
                // not fixed. Example: found under child 1 with mode 0, it is reset and added under
                // child 0.
                if(  modeSwitch !=  mode ) {
                    pele.m_bAlert  =false;
                    pele.setFixed( false );
                }
                RJaTreeNode node = (RJaTreeNode)retNode.getChildAt(0);
                retPanel.getPortTree().addObject( node,ele );
            } else {

                // If the WWN maps to no port ID equal to this port, the element is not added under
                // either child.
                int[] ppcId = supplier.getUniPortIds( WWN );
                boolean ppcFlg =matchingPortID(ppcId);

                if( ppcFlg ){
                    if( modeSwitch !=  mode) {
                        pele.m_bAlert = false;
                        pele.setFixed( false );
                    }
                    RJaTreeNode node = (RJaTreeNode)retNode.getChildAt(1);
                    retPanel.getPortTree().addObject( node,ele );
                }
            }

        }

    }

    /**
     * Builds the cache through selectNodeEX first if needed, so there are entries to edit. Every
     * entry with matching WWN bytes gets the new group name and the flag that keeps it visible in
     * filtered repaints; the table is not redrawn here.
     */
    public void setListElementPPCGNickname(byte[] WWN, String nickName )
    {
        if( !IsDraw ){
            selectNodeEX();
            IsDraw = true;
        }

        for( Iterator it  = portNodeWWNList.iterator(); it.hasNext();) {
            RJPPCwPortListWwnElement  ele =
                    (RJPPCwPortListWwnElement) it.next();
            if( Arrays.equals( ele.m_bWWN,WWN ) ) {
                ele.m_szPPCGroupName = nickName;
                ele.m_bPPCGChangeFlg =true;
            }
        }
    }
    /**
     * Builds the cache first if needed, then sets both upper limits on every matching entry and
     * marks it changed, which keeps it shown in modes 1 and 2.
     */
    public void setListElementUpper(byte[] WWN, Long UpperIO, Long UpperMB )
    {
        if( !IsDraw ){
            selectNodeEX();
            IsDraw = true;
        }

        for( Iterator it  = portNodeWWNList.iterator(); it.hasNext();) {
            RJPPCwPortListWwnElement  ele =
                    (RJPPCwPortListWwnElement) it.next();
            if( Arrays.equals( ele.m_bWWN,WWN ) ) {
                ele.m_nUpperIO  =UpperIO;
                ele.m_nUpperMB  =UpperMB;
                ele.m_IsChanged =true;
            }
        }
    }
    /**
     * Builds the cache first if needed; changing the attribute sets bAttriChangeFlg, so
     * RepaintTable keeps showing the row even when the new attribute no longer matches the current
     * mode.
     */
    public void setListElementAttri(byte[] WWN, Integer Index )
    {
        if( !IsDraw ){
            selectNodeEX();
            IsDraw = true;
        }

        for( Iterator it  = portNodeWWNList.iterator(); it.hasNext();) {
            RJPPCwPortListWwnElement  ele =
                    (RJPPCwPortListWwnElement) it.next();
            if( Arrays.equals( ele.m_bWWN,WWN ) ) {
                ele.m_nAttribute =Index;
                ele.bAttriChangeFlg =true;
            }
        }
    }

    /**
     * Returns the first cached entry whose WWN bytes match, or null; the cache is built first if
     * it is still empty.
     */
    public RJPPCwPortListWwnElement getPorttoListWWNElement( byte[]WWN )
    {
        if( !IsDraw ){
            selectNodeEX();
            IsDraw = true;
        }

        for( Iterator it  = portNodeWWNList.iterator(); it.hasNext();) {
            RJPPCwPortListWwnElement  ele =
                    (RJPPCwPortListWwnElement) it.next();
            if( Arrays.equals( ele.m_bWWN,WWN ) ) {
                return ele;
            }
        }
        return null;
    }
    /**
     * Builds the cache and model rows like selectNode but does not touch the table panel or record
     * a selected node. Here the port ID comes from portInfo as a short, and nickname and
     * m_nAttribute are not copied onto the element, so the mode filter reads whatever
     * collectUseRate leaves there.
     */
    public void selectNodeEX()
    {
        System.out.println ( "#### RJPPCwPortPortElement::selectNodeEX START ####\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605" );


        if ( IsDraw ) {
            RepaintTable();
            System.out.println ( "#### RJPPCwPortPortElement::selectNodeEX RTEND ####" );
            return;
        }

        IsDraw = true;
        int mode =  m_DlgMainPanel.prioComboSelectedIndex;

        m_ListDataModel = (RJPPCwPortTableModel)saveModel;
        if ( m_ListDataModel ==null ) {
            m_ListDataModel = new RJPPCwPortTableModel(supplier, treepanel);
            m_ListDataModel.defineTable( m_DlgMainPanel.GetComboBox().
                                         getSelectedIndex(), m_DlgMainPanel );
        }

        m_ListDataModel.beginSetting();

        RJHihTimePair MonitoringTime = supplier.getMonitoringInfo().getMonitoringTime();
        short pottid = portInfo.getSPort();

        RJHihWWNInfo []wwn =
            supplier.getPPCWWNInfo( m_nPortID, 0 );

        // Unlike selectNode, an empty non-null array still goes through this block; both loops
        // then simply do nothing.
        if ( wwn != null ) {
            MonitorInfoCollection acunt = null;

            MonitorInfoCollection ability_wwn = null;

            if ( MonitoringTime != null ) {
                ArgWWNperPortAbility argwwnper =
                    new ArgWWNperPortAbility( 2,
                                                   MonitoringTime.getFromTime(),
                                                   MonitoringTime.getToTime() );
                ArgWWNAbility argWWN =
                    new ArgWWNAbility( 2,
                                                   MonitoringTime.getFromTime(),
                                                   MonitoringTime.getToTime() );
                for (int i=0; i<wwn.length; i++ ) {
                    if ( wwn[i].isTarget() ) {
                        argwwnper.addPortWWN( pottid, wwn[i].getByWWN() );
                        argWWN.addWWN( wwn[i].getByWWN() );
                    }
                }
                acunt = (MonitorInfoCollection)supplier.getMonitorInfo( argwwnper );
                ability_wwn = supplier.getWWNAbility( argWWN );
            }


            for (int i=0; i<wwn.length; i++ )
            {
                if ( wwn[i].isTarget() ) {

                    String wwn_name = wwn[i].getStringWWN();

                    PPCWWNperPortAbility SPortAbility = null;
                    if ( acunt != null ) {
                        SPortAbility = new PPCWWNperPortAbility();
                        SPortAbility.setPortID( pottid );
                        SPortAbility.setWWNBytes( wwn[i].getByWWN() );

                        int idx = acunt.indexOf( SPortAbility );
                        if(idx != -1) {
                          SPortAbility = (PPCWWNperPortAbility)acunt.get(idx);
                        } else {
                            System.out.println("RJPPCwPortPortElement:" +
                                               "Matched Error Port ID = " +
                                              SPortAbility.getPortID());
                        }

                    }

                    String ppcGroupName =
                        supplier.getWWNtoPPCGroupName( wwn[i].getByWWN() );

                    RJPPCwPortListWwnElement portWWNEle =
                        new RJPPCwPortListWwnElement( wwn_name, supplier, treePanel );
                    portWWNEle.m_bWWN = wwn[i].getByWWN();

                    PPCPriorityWWNOneInfo info =null;

                    if( treepanel.PrioInfo !=null ) {

                        PPCPriorityWWNOneInfo dllPrio = null;
                        PPCPriorityWWNOneInfo key = new PPCPriorityWWNOneInfo();
                        key.setByWWN( wwn[i].getByWWN() );
                        key.setStrWWNNickName( wwn[i].getPPCInfo().getNickName() );
                        int idx = treepanel.PrioInfo.indexOf( key );
                        if( idx != -1) {
                            dllPrio = treepanel.PrioInfo.getElement( idx );
                        } else {
                            System.out.println("RJPPCwPortPortElement:" +
                                               "Matched Error WWN = " +
                                              key.getStringWWN());
                        }

                        info = dllPrio;

                    }



                    portWWNEle.collectUseRate( info, SPortAbility, ppcGroupName);


                    portWWNEle.collectWWNAbility( ability_wwn );

                    // The error state comes from the supplier's check of the whole WWN record, not
                    // from the record's own flag.
                    if ( supplier.isErrorWWN( wwn[i] ) ) {
                        portWWNEle.setAlert();
                    }
                    portNodeWWNList.add( portWWNEle );
                    if ( mode==0 ) {
                        m_ListDataModel.addRow( portWWNEle );
                    } else if ( mode==1 ) {
                        if ( portWWNEle.m_nAttribute.intValue()
                               == 1 ) {
                            m_ListDataModel.addRow( portWWNEle );
                        }
                    } else if ( mode==2 ) {
                        if ( portWWNEle.m_nAttribute.intValue()
                               == 2 ) {
                            m_ListDataModel.addRow( portWWNEle );
                        }
                    }

                }
            }
        }

        System.out.println ( "#### RJPPCwPortPortElement::selectNodeEX END   ####" );
        // Only the model is closed; the table panel is neither created nor finished here.
        m_ListDataModel.completeSetting();
        return;
    }

    /**
     * Linear scan for this node's port number; SBit must be non-null, and an empty array returns
     * false. Example: {3, 5} with port 5 returns true at the second element.
     */
    public boolean matchingPortID( int[] SBit )
    {

        boolean Flg = false;

        for(int i=0; i < SBit.length ; i++) {

            if( SBit[i] == this.m_nPortID ){
                Flg = true;
                break;
            }

        }

        return Flg;

    }
    /**
     * Reads the value through portInfo.getDetail() with no null check on the detail object.
     */
    public int getSlprNo(){
        return this.portInfo.getDetail().getSSLPR();
    }
    public RJHihPortInfo getPortInfo()
    {
        return portInfo;
    }

}
