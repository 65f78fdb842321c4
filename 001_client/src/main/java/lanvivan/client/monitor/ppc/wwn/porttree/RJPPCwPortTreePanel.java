/*
 * Shows each port's WWNs in a Swing tree, with every port node holding a target node and a
 * non-target node, and each of those holding WWN nodes. Context menus and drag-and-drop move WWNs
 * between the two nodes of one port, add new WWNs, or change a WWN and its nickname. Each change
 * updates three things together: the tree, the per-port list elements (portNodeWWNList and their
 * table models), and the owner panel's WWN tree, then reports the change through the supplier's
 * AddPPCWWN, DelPPCWWN or change calls. A drag must start in newObjectTransference, which records
 * the source port and item type in fields; isAccept and the drop handlers compare those fields
 * with the node under the pointer. Every WWN comparison here looks only at the first 8 bytes.
 */
package lanvivan.client.monitor.ppc.wwn.porttree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJCRunTime;
import lanvivan.client.data.RJDataPPCWWN;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDragSourceObject;
import lanvivan.client.monitor.com.RJHihDropTargetObject;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihObjectTransference;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTreePanel;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.client.monitor.ppc.utl.RJPPCObjectTransference;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNChgWWNDialog;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNNewPPCGrpDialog;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNNewWWNDialog;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNNorthPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTablePanel;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;

/**
 * Tree panel listing the PPC WWNs of each port, split into target and non-target nodes.
 */
public class RJPPCwPortTreePanel extends RJHihTreePanel implements TreeSelectionListener, MouseListener
{
	/**
	 * Owner tab panel. It supplies the table panel, the north count panel, message boxes and the
	 * WWN tree, and the constructor reads its table at once, so it must be set before use.
	 */
	public RJPPCWWNTabPanel m_DlgMainPanel = null;
	
	/**
	 * Root element created by setRootObject; getRootNode's user object is cast back to this type
	 * when the tree is reorganized.
	 */
	public RJPPCwPortRootElement mElement;
	/**
	 * List handed to the root element when it is built and cleared before each rebuild, so a
	 * rebuild does not keep entries from the previous root; SetApplyData reads its entries as port
	 * elements.
	 */
	public ArrayList PPCPortNode = new ArrayList();
	/**
	 * Control data fetched by getAllThreaShold; null when the owner panel returns none, in which
	 * case showPanel leaves the threshold controls and counts alone.
	 */
	public PPCPriorityWWNInfo PrioInfo = null;
	/**
	 * Port ID of the node a drag started from, or -1. isAccept and both drop handlers compare it
	 * with the drop node's parent port, so a WWN only moves within its own port.
	 */
	private int m_DragItemPortID = -1;
	// 0: target WWN, 1: non-target WWN, 2: target WWN with alert, -1: none
	private int m_DragItemType = -1;
	/**
	 * Port element of the drag source; the non-target delete path reads its list element attribute
	 * and repaints its table.
	 */
	public RJPPCwPortPortElement m_DragItemPortElement = null;
	public boolean m_bSelectionFlag = false;
	public RJPPCwPortTableModel m_ListDataModel  = null;
	/**
	 * Table panel taken from the owner in the constructor; selectNode checks whether its table is
	 * editing and RepaintTable rebuilds it.
	 */
	private RJPPCWWNTablePanel m_tablePanel = null;
	
	/**
	 * Position of the last popup trigger, used to place the add dialogs near where the menu was
	 * opened.
	 */
	int m_PopUpX = 0;
	int m_PopUpY = 0;
	/**
	 * True until showPanel first adds the tree mouse listener, so later showPanel calls do not add
	 * it again.
	 */
	private boolean listenerAdded = true;
	/**
	 * Menu for WWN nodes under a target node; the item at index 0 changes the nickname or WWN and
	 * index 1 moves the WWN to the non-target node (see menuEventExecute).
	 */
	private JPopupMenu m_TblPopupMenu2 = new JPopupMenu();
	private static final String[] strMenu2 = { RJcGuide.text("PPCSet/PPCSET_WWNPORTTREE_CONTEXT2"), RJcGuide.text("PPCSet/PPCSET_WWNPORTTREE_CONTEXT3") };
	/**
	 * Menu for target nodes; its single item opens the add-new-WWN dialog through
	 * createNewPpcWwnDialog.
	 */
	private JPopupMenu m_TblPopupMenu3 = new JPopupMenu();
	private static final String[] strMenu3 = { RJcGuide.text("PPCSet/PPCSET_WWNPORTTREE_CONTEXT1") };
	
	/**
	 * One-shot 100 ms timer that selectNode starts instead of selecting while the table is being
	 * edited.
	 */
	private Timer timer = null;
	/**
	 * Supplies _memcmp, called with length 8 for every WWN match in this class.
	 */
	RJCRunTime  crt = new RJCRunTime();

	public RJPPCwPortTreePanel(){
		this( null, null, null );
	}
	
	/**
	 * Builds both popup menus and the timer; hihDataSupplier and m_DlgMainPanel are dereferenced
	 * here, so both must be non-null.
	 */
	public RJPPCwPortTreePanel( RJHihDataSupplier hihDataSupplier, RJPPCWWNTabPanel m_DlgMainPanel, RJcTablePanel path ) {
		super( hihDataSupplier, path );

		if(hihDataSupplier. isWindows() && hihDataSupplier.isDragAndDropOKforWindows())
		{
		}

		this.setBackground( RJcGuide.color( "PerformanceManagementPanelBgClr" ) );
		this.setTitle( "WWN" );
		this.m_DlgMainPanel = m_DlgMainPanel;
		// Cached so that later selection and repaint calls go to the owner's table without looking
		// it up again.
		m_tablePanel = this.m_DlgMainPanel.GetTable();
		
		// Each item captures its own index in idx, and menuEventExecute switches on it, so the
		// order of strMenu2 decides which action each label runs.
		for( int i = 0; i < strMenu2.length; i ++ ){
			JMenuItem mitem = new JMenuItem( strMenu2[i] );
			final int idx = i;
			mitem.addActionListener(
				new ActionListener(){
					public void actionPerformed( ActionEvent e ){
						menuEventExecute( e, idx );
					}
				});
			m_TblPopupMenu2.add( mitem );
		}
		// Same pattern as the menu above; index 0 is the only case createNewPpcWwnDialog handles.
		for( int i = 0; i < strMenu3.length; i ++ ){
			JMenuItem mitem = new JMenuItem( strMenu3[i] );
			final int idx = i;
			mitem.addActionListener(
				new ActionListener(){
					public void actionPerformed( ActionEvent e ){
						createNewPpcWwnDialog( e, idx );
					}
				});
			m_TblPopupMenu3.add( mitem );
		}
		
		// Non-repeating, so one start produces a single delayed event.
		timer = new Timer ( 100,  new ActionListener () {
			public void actionPerformed ( ActionEvent evt )
			{
			}
		} );
		timer.setRepeats ( false );		
	}

	/**
	 * Reloads control data and rebuilds the panel, then pushes threshold settings and WWN counts
	 * into the owner's controls; it returns true in every path.
	 */
	public boolean showPanel(boolean ShowFlag)
	{
		this.getAllThreaShold();
		init();
		if(PrioInfo != null)
		{
			// Raised while the controls are filled in programmatically and lowered once they are
			// set, marking these changes as not coming from the user.
			m_DlgMainPanel.bAllThresholdEditingFlg = true;
			// Control flag 1 enables and checks the threshold controls; any other value clears
			// them below.
			if(PrioInfo.getControlFlag()==1)
			{
				m_DlgMainPanel.GetEditBox().setEnabled(true);
				m_DlgMainPanel.GetEditBox().setBackground(Color.white);
				m_DlgMainPanel.GetAllThreComboBox().setEnabled(true);
				m_DlgMainPanel.GetCheckBox().setSelected(true);
				RJPPCTextField pTxtField = (RJPPCTextField)m_DlgMainPanel.GetEditBox();
				// Mode 1 selects combo index 0 and shows the raw threshold as decimal text (5000
				// becomes "5000"); any other mode selects index 1 and shows the value converted by
				// toMiBValue in a field set with setField(7, 2).
				if(PrioInfo.getControlMode()==1)
				{
					
					Long p = new Long(PrioInfo.getThreshold());
					String sBuf = new String(p.toString()); 
					
					m_DlgMainPanel.GetAllThreComboBox().setSelectedIndex(0);
					pTxtField.setField(10);
					pTxtField.putText(sBuf);
					}else{
						
						Long test = new Long(PrioInfo.getThreshold());
						String p = new String(test.toString());
						m_DlgMainPanel.GetAllThreComboBox().setSelectedIndex(1);
						pTxtField.setField(7, 2);
						pTxtField.putText(RJHihElement.toMiBValue(PrioInfo.getThreshold()));
					}
			}else{
				// Control turned off: unchecked box, first combo entry and empty text.
				RJPPCTextField pTxtField = (RJPPCTextField)m_DlgMainPanel.GetEditBox();
				m_DlgMainPanel.GetCheckBox().setSelected(false);
				m_DlgMainPanel.GetAllThreComboBox().setSelectedIndex(0);
				pTxtField.setField(10);
				pTxtField.putText("");  
			}
			m_DlgMainPanel.bAllThresholdEditingFlg = false;

			// count the WWNs by priority mode
			int iTotalCount = 0;
			int iTargetCount = 0;
			int iNonTargetCount = 0;
			 PPCPriorityWWNOneInfo[] WWNData = PrioInfo.getElements();
			 
			 for(int i=0; i <WWNData.length;i++)
			 {
				 iTotalCount++;
				 // Mode 1 counts as target and mode 2 as non-target; any other mode only adds to
				 // the total. Modes {1, 2, 1, 3} give total 4, target 2, non-target 1.
				 if(WWNData[i].getPriorityMode() == 1)
				 {
					 iTargetCount++;
				 }else if(WWNData[i].getPriorityMode() == 2){
					 	iNonTargetCount++;
				 }
			 }
			 
			 // Counts are written to the north panel only when control data exists.
			 RJPPCWWNNorthPanel pNorthPanel = m_DlgMainPanel.GetNorthMainPanel();
			 pNorthPanel.setTotalWWNCount(iTotalCount, true);
			 pNorthPanel.setPrioWWNCount(iTargetCount, true);
			 pNorthPanel.setNonPrioWWNCount(iNonTargetCount, true);
		}
		
		// Runs whether or not control data was loaded.
		m_DlgMainPanel.GetAllThrePanel().setFormatStandBy(true);
		
		
		  // Attaches the tree mouse handler on the first call only, guarded by listenerAdded.
		  if ( listenerAdded ) {
			  getTree().addMouseListener ( new RJPPCwPortTreePanelClosure4( this ) );
		    		listenerAdded = false;
		  }
		return true;
	}

	/**
	 * Rebuilds the root element from the supplier and owner panel and shows it expanded.
	 */
	protected void setRootObject(){
		PPCPortNode.clear();
		mElement = new RJPPCwPortRootElement( supplier, m_DlgMainPanel, PPCPortNode, this );
		setRootObject( mElement );
		
		// Expands the root so the port nodes are visible right after a rebuild.
		expandRoot();
	}

	/**
	 * Selecting a node while the table is editing is deferred by starting the timer instead of
	 * calling the superclass selection.
	 */
	public void selectNode(){
		boolean bEdit = false;
		JTable table = m_tablePanel.getTable();
		// With no table, editing counts as false and selection goes ahead.
		if(table != null)
		{
			bEdit = table.isEditing();
		}
		System.out.println("\u25A0" +"selectNode " + bEdit);
		if( bEdit== false ){
			super.selectNode();
		}else{
			timer.start();			
		}
	}
		
	/**
	 * Builds a fresh table model each call, shaped by the owner's combo selection, installs it,
	 * then adds one row per entry of PPCPortNode.
	 */
	public void RepaintTable() {
		RJPPCwPortTableModel tableModel = new RJPPCwPortTableModel(supplier, this);
		int iIndex =  m_DlgMainPanel.GetComboBox().getSelectedIndex();
		tableModel.defineTable(iIndex, m_DlgMainPanel);
		m_tablePanel.createTable(tableModel);
		for( RJPPCwPortListWwnElement element : ( ArrayList<RJPPCwPortListWwnElement> )PPCPortNode ) {
			tableModel.addRow(element);
		}
		table.completedTable();
	}

	/**
	 * Asks each port's list model to apply its data and stops at the first one that refuses; ports
	 * without a model are skipped, and an empty list gives true.
	 */
	public boolean SetApplyData() {
		for( int i = 0;i < PPCPortNode.size(); i ++ ) {
			RJPPCwPortPortElement element =  (RJPPCwPortPortElement)PPCPortNode.get(i);
			if(element != null && element.m_ListDataModel != null)
			{
				if(!element.m_ListDataModel.SetApplyData())
				{
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * @param _event  the event to be processed
	 */
	final void table_mouseReleased(MouseEvent _event)
	{
		// Unused coordinates; the popup position is stored from the event below only when the
		// event is a popup trigger.
		int x = _event.getX();
		int y = _event.getY();
		// A throwaway popup menu, used only to ask the platform whether this mouse event is a
		// popup trigger.
		JPopupMenu c = new JPopupMenu();
	    if (c.isPopupTrigger(_event))
	    {
			// Remembered so dialogs opened from the menu appear at this point.
			m_PopUpX = _event.getX();
			m_PopUpY = _event.getY();
	    	TreePath path = getTree().getSelectionPath();
	    	if( path != null ){ 
	    		// The selected node's type picks the menu: a WWN node gets the change/move menu, a
	    		// target node gets the add menu, and any other node gets none.
	    		Object lastSelect = ( ( RJaTreeNode )path.getLastPathComponent() ).getUserObject();
	    		if( lastSelect instanceof RJPPCwPpcgWwnElement ){
	    			Component mitem2 = m_TblPopupMenu2.getComponent(0);
					if( ( ( RJPPCwPpcgWwnElement )lastSelect ).m_bAlert == false )
						mitem2.setEnabled( true );
					else
	    				mitem2.setEnabled( true );
					mitem2 = m_TblPopupMenu2.getComponent(1);
					mitem2.setEnabled( true );
					// The WWN node's parent is its target or non-target node; the menu is shown
					// only for the target case.
					RJaTreeNode aN = ( RJaTreeNode )path.getParentPath().getLastPathComponent();
					Object o = aN.getUserObject();
					// the WWN menu is only offered for WWNs under a target node
					if( o instanceof RJPPCwPortTargetElement )
						m_TblPopupMenu2.show( _event.getComponent(), _event.getX(), _event.getY() );
	    		} else if ( lastSelect instanceof RJPPCwPortTargetElement ) {
	    				// The add item is enabled before showing; the per-port limit is checked
	    				// later in createNewPpcWwnDialog.
	    				Component mitem3 = m_TblPopupMenu3.getComponent(0);
	    				mitem3.setEnabled( true );
	    				m_TblPopupMenu3.show( _event.getComponent(), _event.getX(), _event.getY() );
	    		
	    		}
	    	}
	    }

	}
	
	/**
	 * Expects the selection to be a WWN node whose parent is a target node and whose grandparent
	 * is a port node, as it is when this menu is shown; with no selection nothing happens.
	 */
	void menuEventExecute(ActionEvent _ae, int act ) {
		TreePath path = getTree().getSelectionPath();
		if( path == null ) return;
		
		RJaTreeNode  selectNode2 = ( RJaTreeNode )path.getLastPathComponent();
		RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode2.getUserObject();
		RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode2.getParent().getParent(); 
		
		// Port element two levels above the WWN node.
		RJPPCwPortPortElement obj3  = ( RJPPCwPortPortElement )selectNode3.getUserObject();
		
		switch(act)
		{
		case 0:
			changePPCNameImpl( path, obj3,obj2 );					
			break;
		// Moving from the menu reuses the drag path: it records the port as a drag source of type
		// 0 and selects the target node, whose parent port then matches m_DragItemPortID in
		// dropActionInNonTarget.
		case 1:
			// move the WWN from the target node to the non-target node
			m_DragItemPortElement  =obj3;
			m_DragItemType = 0;
			m_DragItemPortID = m_DragItemPortElement.m_nPortID;
			getTree().setSelectionPath( path.getParentPath() );
			dropActionInNonTarget(obj2.m_bWWN); 	
			break;
		}
		// Redraws the WWN node after either action.
		treeModel.nodeChanged( selectNode2 );
		
	}
			
	/**
	 * Opens the change dialog for one WWN; its result rng[0] holds a new nickname and rng[1] a new
	 * WWN, and either one may be empty to leave that value unchanged.
	 */
	private void changePPCNameImpl( TreePath path,  RJPPCwPortPortElement obj3 , RJPPCwPpcgWwnElement obj2 ){
		supplier.putLog("[PPC]","[Menu]", "RJPPCwPortTreePanel.changePPCNameImpl start" ); 
		// Walks from the WWN node up through the target node to the port node, whose non-target
		// WWNs are handed to the dialog.
		RJaTreeNode  selectNode4 = ( RJaTreeNode )path.getParentPath().getParentPath().getLastPathComponent();
		
		// Single-entry array holding the WWN's port ID, passed to the list and tree change
		// helpers.
		int iChannel[] = new int[1]; 
		iChannel[0] =  obj3.m_nPortID;
		byte[] OrgWWN = obj2.m_bWWN;
		String OrgNickName = obj2.m_szNickName;
		byte[]	 wwn =  null;
		RJPPCWWNChgWWNDialog dlg = new RJPPCWWNChgWWNDialog( (Dialog)supplier.searchWindow( supplier.getParentPanel() ), 
				RJcGuide.text("PPCSet/PPCSET_DLGTITLE_CHGWWNDLG"), true, this.m_DlgMainPanel, supplier, getAllTreeWWN(), OrgWWN, OrgNickName );
		dlg.setSize( 550, 250 );
		String [] rng = dlg.Show( getNonTargetWWN(selectNode4) );

		// Both fields empty means the dialog changed nothing, so no state is touched.
		if(	rng[0].length() 	== 0 && rng[1].length() == 0)
		{
			supplier.putLog("[PPC]","[Menu]", "RJPPCwPortTreePanel.changePPCNameImpl no input end" ); 
			return;
		}
		
		if(	rng[1].length() != 0 )
		{
			supplier.putLog("[PPC]","[Menu]", "RJPPCwPortTreePanel.changePPCNameImpl new wwn = " + rng[1]); 
			// The error entry is cleared under the old WWN before the WWN is rewritten, and the
			// true flag clears it even when the WWN is still under both node kinds.
			clinupWWNStatus(OrgWWN,true);
			wwn = RJComUty.stob( rng[1] );
			supplier.setPPCChangeWWN(OrgWWN,wwn);
			
			// The list is changed before the tree, because changePortWWNList finds ports by the
			// old WWN still present in the target nodes, and changePortWWNTree then replaces it.
			changePortWWNList(iChannel[0], OrgWWN, wwn);
			changePortWWNTree(iChannel[0], OrgWWN, wwn);

			changePPCGWWNList(iChannel[0], OrgWWN, wwn);
			changePPCGWWNTree(iChannel[0], OrgWWN, wwn);
		}else{
			supplier.putLog("[PPC]","[Menu]", "RJPPCwPortTreePanel.changePPCNameImpl wwn not changed" ); 
			wwn = OrgWWN;
		}
		
		// When the WWN was also changed, obj2.m_bWWN already holds the new WWN here, because
		// changePortWWNTree rewrote it in place; the nickname calls therefore use the new WWN.
		if(	rng[0].length() 	!= 0)
		{	
			supplier.putLog("[PPC]","[Menu]", "RJPPCwPortTreePanel.changePPCNameImpl new ppcname = " + rng[0]); 
			String sNickName = rng[0];
			supplier.setPPCChangeWWNNickname(wwn,sNickName);

			setNickName( obj2.m_bWWN, sNickName );
			setWWNtoPortElementTreeTolist_Nickname( obj2.m_bWWN, sNickName );			
			m_DlgMainPanel.getWWNTree().changeWWNNicknameEX(obj2.m_bWWN, sNickName);
			m_DlgMainPanel.getWWNTree().chgPPCGTreeWWNNickname( obj2.m_bWWN, sNickName);
			
		}else{
			supplier.putLog("[PPC]","[Menu]", "RJPPCwPortTreePanel.changePPCNameImpl ppcname not changed"); 
			String sNickName = OrgNickName;
		}

		// Clears the fixed flag on every node with this WWN, then repaints the port table and tree
		// and marks the client state as changed.
		setFixedEX( obj2.m_bWWN, false );
			obj3.RepaintTable();


		refresh ();
		m_DlgMainPanel.m_bClientStatusChangeFlag = true;
		supplier.putLog("[PPC]","[Menu]", "RJPPCwPortTreePanel.changePPCNameImpl end"); 
	}
	


	/**
	 * Runs from the target-node menu, so the selected node is a target node and its parent is the
	 * port that receives the new WWN.
	 */
	void createNewPpcWwnDialog( ActionEvent _ae, int act )
	{
		TreePath path = getTree().getSelectionPath();
		if( path == null ) return;
		RJaTreeNode  selectNode3 = ( RJaTreeNode )path.getLastPathComponent();
		RJaTreeNode  portNode = ( RJaTreeNode )path.getParentPath().getLastPathComponent();
		RJPPCwPortPortElement uobj;
		uobj = ( RJPPCwPortPortElement )portNode.getUserObject();

		switch( act ){
		case 0:

			supplier.putLog("[PPC] ","[WWN]", "RJPPCwPortTreePanel.createNewPpcWwnDialog selected menu 0" );

			// Refuses when this port already has 32 list entries.
			if( isPpcWwnToPortAddOk(uobj) == false ) return;
			
			// The port's current non-target WWNs are passed to the dialog.
			ArrayList al = getNonTargetWWN( portNode ); 
			byte[]	wwn =  null;
			RJPPCWWNNewWWNDialog dlg = new RJPPCWWNNewWWNDialog( (java.awt.Frame)null, RJcGuide.text("PPCSet/PPCSET_DLGTITLE_ADDNEWWWN"),
				true, this.m_DlgMainPanel, supplier, getAllTreeWWN() );
			dlg.setLocation( m_PopUpX, m_PopUpY );
			dlg.setSize( 550, 250 );
			String [] rng = dlg.Show( al );

			
			// Both a nickname and a WWN are required; if either is empty, nothing is added.
			if(	rng[0].length() 	!= 0 && rng[1].length() != 0)
			{
				wwn = RJComUty.stob( rng[1] );
				
				// Port elements that already hold this WWN under a target node; their list element
				// supplies the attributes copied for the new entry.
				ArrayList alReject = getWWNtoPortElementTree( wwn ); 

				// The WWN is already under this target node, so it returns without a message.
				if( isSameWWN(selectNode3, wwn) ){
					supplier.putLog("[PPC] ","[NewWWN]", "RJPPCwPortTreePanel.createNewPpcWwnDialog sameWWN" );
					return;
				}

				// Checks the total WWN limit; a WWN already present on another port may still be
				// added.
				if( isPpcWwnAddOk( wwn, uobj.m_nPortID ) == false ) return;
					
				boolean ischecked = false;
				
				// count the other ports that hold this WWN as non-target
				int iPortCount = 0;
				ArrayList alAdd = getWWNtoPortElementTree_NonTarget( wwn );
				for( int i = 0; i < alAdd.size(); i++ ){
					RJPPCwPortPortElement uobj4 =  (RJPPCwPortPortElement)alAdd.get(i);
					if( uobj4.m_nPortID == uobj.m_nPortID ) iPortCount = -1;
				}
				
				// Ports that hold the WWN as non-target, not counting this port. Non-target on
				// ports 3 and 5 while adding to port 3 gives -1 + 2 = 1, so the question is asked;
				// non-target only on port 3 gives 0, so it is not.
				iPortCount += alAdd.size();
				if( iPortCount >= 1 ){
					// OK on message 6519 picks multi mode, which adds the WWN for all the ports in
					// alAdd; any other answer adds it to this port only.
					int iRet3 = m_DlgMainPanel.MsgBox( 6519, 1);
					if( iRet3 == JOptionPane.OK_OPTION ){
						ischecked = true;
						supplier.putLog("[PPC]","[NewWWN]", "createNewPpcWwnDialog Msg 6519 Yes MultiModeAdd" );
					}
					else{
						supplier.putLog("[PPC]","[NewWWN]", "createNewPpcWwnDialog Msg 6519 No SingleModeAdd" );
					}
				}
				
				// In multi mode every port in alAdd must be under its own 32-entry limit,
				// otherwise nothing is added.
				if( ischecked && ( isPpcWwnToPortAddOk( alAdd ) == false ) ){
					supplier.putLog("[PPC]","[NewWWN]", "createNewPpcWwnDialog multiMode and NG." );
					return;
				}

				// Passing the target node makes the add routine also insert a tree node directly
				// under it.
				dropActionInMonitorAddImpl( wwn, rng[0], uobj.m_nPortID, uobj, alReject, alAdd, ischecked, selectNode3 );
			}
			else{
				supplier.putLog("[PPC] ","[NewWWN]", "RJPPCwPortTreePanel.createNewPpcWwnDialog no WWN and Name" );
				return;	
			}
			break;
		}
	}
	
	
	
	/**
	 * Called when a drag starts. It resets the drag fields, then, for a WWN node, records its port
	 * (two levels up) and its type: 0 under a target node, 2 under a target node with an alert, 1
	 * under a non-target node.
	 */
	protected RJHihObjectTransference newObjectTransference( RJHihDragSourceObject selected ){ // DragGesture
		TreePath path = getTree().getSelectionPath();
		m_DragItemPortID = -1;
		m_DragItemType = -1;
		m_DragItemPortElement = null;
		if( path != null ){
			// Assumes the selection is a WWN node, so the path has a parent node and a port node
			// above it.
			RJaTreeNode group = ( RJaTreeNode )path.getParentPath().getParentPath().getLastPathComponent();
			RJPPCwPortPortElement port = ( RJPPCwPortPortElement )group.getUserObject();
			m_DragItemPortID =  port.m_nPortID;
			m_DragItemPortElement = port;
			putLog( "[PPC_Ope] ", "<Drag&Drop> ", "Drag Start!! PortID is " + m_DragItemPortID  );
			Object objx =  ( ( RJaTreeNode )path.getParentPath().getLastPathComponent() ).getUserObject(); 
			RJPPCwPpcgWwnElement element  = (	RJPPCwPpcgWwnElement ) selected;
			if( objx instanceof RJPPCwPortTargetElement ){
				if( element.m_bAlert == true )
					m_DragItemType =  2; 
				else
					m_DragItemType =  0;
			}else if ( objx instanceof RJPPCwPortNonTargetElement ){
				m_DragItemType = 1;
			}
		}else{
			System.out.println("Drag Start!! getSelectionPath() is Null!");
		}
		
    	// The transfer carries a clone of the dragged element, so drop handling works on a copy
    	// rather than the tree's element.
    	return ( new RJPPCObjectTransference( selected.clone() ) ); 
	}

	/**
	 * Accepts only the LDEV flavor and a drop node that allows drops; the kind of drop node then
	 * decides between adding to target and moving to non-target.
	 */
	protected boolean dropAction( DropTargetDropEvent dtde ) throws IOException, UnsupportedFlavorException{
		boolean ret = false;
		Transferable tr = dtde.getTransferable();
		
		if( tr.isDataFlavorSupported( RJPPCObjectTransference.LDEV ) ){
			// node under the mouse pointer
			TreePath path = tree.getClosestPathForLocation( dtde.getLocation().x, dtde.getLocation().y );
			if( path != null ){
				RJaTreeNode node = ( RJaTreeNode )path.getLastPathComponent();
				Object obj = node.getUserObject(); 
				if( obj instanceof RJHihDropTargetObject 
						&& ( ( RJHihDropTargetObject )obj ).isAllowDrop() ){
					// The drop node is selected before the handlers run, because both read their
					// target from getSelectionPath.
					tree.setSelectionPath( path );
					Object o = tr.getTransferData( RJPPCObjectTransference.LDEV );
					if( o instanceof RJPPCwPpcgWwnElement ) {
						if( obj instanceof RJPPCwPortTargetElement ) {
							ret = dropActionInMonitor( ( ( RJPPCwPpcgWwnElement )o ).m_bWWN );
						}else if( obj instanceof RJPPCwPortNonTargetElement ) {
							ret = dropActionInNonTarget( ( ( RJPPCwPpcgWwnElement )o).m_bWWN );
						}
					}
				}
			}
		}
		// The drag source is finished only when the handler reports success.
		if( ret ){
			deleteDragSource();
		}
		return( ret );
	}
	
	/**
	 * Handles a WWN dropped from the non-target node onto the target node of the same port.
	 */
	private boolean  dropActionInMonitor( byte[] wwn ) {
		// Only a drag of type 1 from the same port's non-target node is handled; any other source
		// leaves ret false.
		boolean ret = false;
		
		TreePath path = getTree().getSelectionPath();
		if( path != null ){
			// The selection is the target node, so its parent is the port receiving the WWN.
			RJaTreeNode node = ( RJaTreeNode )path.getParentPath().getLastPathComponent(); 
			RJPPCwPortPortElement uobj = ( RJPPCwPortPortElement )node.getUserObject();
			int iPort = uobj.m_nPortID;

			supplier.putLog("[PPC] ","[DnD] ", "RJPPCwPortTreePanel.dropActionInMonitor Add new WWN Dropped PortID=" + uobj.m_nPortID );
			if( m_DragItemPortID == iPort && m_DragItemType == 1 )
			{
				// Both the total limit and this port's 32-entry limit must pass before any dialog
				// is shown.
				if( isPpcWwnAddOk( wwn, iPort ) == false ) return false;
				if( isPpcWwnToPortAddOk( uobj ) == false ) return false;
				
				// iStatus counts the ports that already hold this WWN as target; zero means the
				// WWN is new to every target node.
				ArrayList alReject = getWWNtoPortElementTree( wwn ); 
				int iStatus = alReject.size();
				ArrayList alAdd = getWWNtoPortElementTree_NonTarget( wwn );
				String sNickName = null;
				// a WWN already under a target node keeps its nickname, a new one asks for it
				if( iStatus >= 1 ) sNickName = getWWNNickname( wwn );
				else sNickName = dropActionInMonitorPPCNameDialogImpl();
				// A null nickname means the name dialog was left empty, which cancels the drop.
				if( sNickName == null) return false;
				
				// alAdd includes this port, since the WWN was dragged from its non-target node, so
				// the move-mode question only appears when another port also holds it as
				// non-target.
				if( dropActionInMonitorMoveModeDialog( alAdd.size() ) ){
					if( isPpcWwnToPortAddOk( alAdd ) == false ){
						return false;
					}
					
					ret = dropActionInMonitorAddImpl( 
						wwn,
						sNickName,
						iPort,
						uobj, alReject, alAdd, true, null );
				}else{
					ret = dropActionInMonitorAddImpl( 
						wwn,
						sNickName,
						iPort,
						uobj, alReject, alAdd, false, null );
				}
			}
		}
		return( ret );
	}
	
	/**
	 * Asks for a nickname for a WWN not yet under any target node; an empty entry returns null,
	 * which callers treat as cancel.
	 */
	private String dropActionInMonitorPPCNameDialogImpl(){
		String sNickName;
		RJPPCWWNNewPPCGrpDialog dlg2 = new RJPPCWWNNewPPCGrpDialog( (java.awt.Frame) null, RJcGuide.text("PPCSet/PPCSET_DLGTITLE_ADDNEWWWN"),
				true, this.m_DlgMainPanel, supplier, new String(""), getAllTreeWWN(), 0 );
			dlg2.setLocation( m_PopUpX, m_PopUpY );
			dlg2.setSize( 550, 150 );
			String [] rng = dlg2.Show();
			sNickName = null;
			if(	rng[0].length() 	== 0){
				supplier.putLog("[PPC] ","[DnD]", "PPCName length 0" );
				sNickName = null;
			}
			else sNickName = rng[0];
		return sNickName;
	}
	
	/**
	 * Fewer than two ports means there is nothing to choose, so it returns false without asking.
	 * With two or more, OK on message 6519 returns true.
	 */
	private boolean dropActionInMonitorMoveModeDialog( int iAlAddSize )
	{
		boolean ischecked = false;
		if( iAlAddSize >= 2 ) 
		{
			int iRet = m_DlgMainPanel.MsgBox( 6519, 1);
			if( iRet == JOptionPane.OK_OPTION )
			{
				ischecked = true;
				supplier.putLog("[PPC]","[DnD]", "RJPPCwPortTreePanel.dropActionInMonitorMoveModeDialog Msg 6519 Yes MultiMode" );
			}
			else
			{
				supplier.putLog("[PPC]","[DnD]", "RJPPCwPortTreePanel.dropActionInMonitorMoveModeDialog Msg 6519 No SingleMode" );
			}
		}
		return ischecked;
	}
	
	
	/**
	 * Shared add step for both the menu and the drop path. It reorganizes the tree, optionally
	 * adds a tree node, adds list elements, repaints, and reports the add to the supplier with the
	 * chosen ports and attribute.
	 */
	private boolean dropActionInMonitorAddImpl( byte[] OrgWWN, String sNickName, int iPort, RJPPCwPortPortElement uobj, ArrayList alReject, ArrayList alAdd, boolean multi, RJaTreeNode  selectNode3 )
	{
		RJPPCwPortListWwnElement pPorttoListWWNElement = null;
		
		// The first port that already holds the WWN as target supplies the list element whose
		// attribute, nickname, limits and group name are copied below.
		if(	alReject.size()  != 0 )
		{			
			pPorttoListWWNElement = ( ( RJPPCwPortPortElement )alReject.get(0) ).getPorttoListWWNElement(OrgWWN); 
		}
		
		// Mode 0 is the add mode (the delete path passes 1); the multi form passes no port ID,
		// while the single form limits the change to iPort.
		RJPPCwPortRootElement rootObj = ( RJPPCwPortRootElement )getRootNode().getUserObject();
		if( multi == true )
			rootObj.organizeTreeNode_Root( OrgWWN, sNickName, 0 );
		else
			rootObj.organizeTreeNode_Root(iPort, OrgWWN, sNickName, 0 );
		
		
		// Only the menu path passes a target node; drops pass null and rely on the root
		// reorganization for the tree nodes.
		if(selectNode3  != null )
		{
			if(!isSameWWN( selectNode3 , OrgWWN ))
			{
				RJPPCwPpcgWwnElement wwn = new RJPPCwPpcgWwnElement( RJComUty.btos(OrgWWN), supplier, null, null, uobj, null, this);
				wwn.setFixed( false );
				wwn.m_bWWN = OrgWWN;
				wwn.m_nPriority = 1;
				wwn.m_szNickName = sNickName;
				wwn.m_New = true;
				wwn.m_portelement = uobj;
				// The new node takes the existing attribute as its priority when the WWN already
				// exists elsewhere, otherwise 1.
				if( pPorttoListWWNElement != null ) wwn.m_nPriority = pPorttoListWWNElement.m_nAttribute;
				addObject( selectNode3, wwn );
			}
		}
		// add the WWN to the port lists as well
		int iAtti = 1;
		RJPPCwPortListWwnElement el = new RJPPCwPortListWwnElement( RJComUty.btos(OrgWWN), (RJHihDataSupplier)getUserObject() , this);
		el.m_bWWN = OrgWWN;
		el.m_IsChanged = false;
		el.m_bCreateFlag = true;
		// Without an existing element, the new one gets attribute 1 and this port's ID, name and
		// given nickname; otherwise every value is copied from the existing element.
		if(	pPorttoListWWNElement == null )
		{	
			
			el.m_nAttribute = new Integer( 1 );
			el.m_nPortID = iPort;
			el.m_szNickName = sNickName;
			el.m_szPortName = uobj.getName();
		}else{
			
			el.m_nAttribute = pPorttoListWWNElement.m_nAttribute;
			el.m_nPortID = pPorttoListWWNElement.m_nPortID;
			el.m_szNickName = pPorttoListWWNElement.m_szNickName;
			el.m_szPortName = pPorttoListWWNElement.m_szPortName;
			el.m_nUpperIO = pPorttoListWWNElement.m_nUpperIO;
			el.m_nUpperMB = pPorttoListWWNElement.m_nUpperMB;
			el.m_szPPCGroupName = pPorttoListWWNElement.m_szPPCGroupName;
			
			iAtti = pPorttoListWWNElement.m_nAttribute;
		}	
		// The multi helper adds a copy of the element to every port whose target node now holds the WWN. The
		// single helper touches only uobj. Both skip ports already listing the WWN.
		if( multi == true ) addWWNtoPortElementTreeTolist( el );
		else 				addWWNtoPortElementTreeTolist_Single( uobj, el );
		

		// Repaints only the receiving port's table, even in multi mode.
		uobj.RepaintTable();
		
		// Drops the error entry for this WWN when it no longer sits under both node kinds.
		clinupWWNStatus(OrgWWN);

		getTree().repaint();

		
		int[] iChannel;
		// Multi mode sends the ports that now hold the WWN as target minus those in alAdd,
		// computed after the reorganization; single mode sends only iPort.
		if( multi == true )
			iChannel = makeApplyDataPort( OrgWWN, alAdd );
		else
		{
			iChannel = new int[1];
			iChannel[0] = iPort;
		}
		
		supplier.AddPPCWWN( iChannel, OrgWWN, sNickName, iAtti);
		
		// The north panel's total is raised only when no port had this WWN as target before.
		if( alReject.size() <= 0 ) 
			m_DlgMainPanel.GetNorthMainPanel().addTotalPrioWWNCount();
		return true;		
	}
				
	

	
	/**
	 * Handles a WWN dropped from the target node onto the non-target node of the same port.
	 */
	private boolean  dropActionInNonTarget(byte[] wwn) {
		// Handles only a drop on the non-target node of the port the drag came from, and only from
		// a target node (type 0 or 2).
		boolean ret = false;
		boolean ret2 = false;;
		TreePath path = getTree().getSelectionPath();

		if( path != null && m_DragItemPortID == getParentPortID( path ) && m_DragItemType != 1){
			supplier.putLog("[PPC]","[DnD]", "RJPPCwPortTreePanel.dropActionInNonTarget PortID=" + getParentPortID( path ) ); 
			ret2 = false;
			// Number of ports holding this WWN as target. With two or more, ret2 ends true only
			// when message 6519 is answered OK, which removes the WWN from all of those ports;
			// otherwise only the drag port is changed.
			int iCount = getWWNtoPortElementTree( wwn ).size();;
			
			if( iCount >=2 ) ret2 = true;
			{
				if( iCount >=2 && ( m_DlgMainPanel.MsgBox( 6519, 1) != JOptionPane.OK_OPTION  ))
				{
					supplier.putLog("[PPC] ","[DnD]", "RJPPCwPortTreePanel.dropActionInNonTarget Msg 6519 no" );
					ret2 = false;
				}
			}			
			
			// A WWN that the owner's WWN tree reports as grouping cannot be moved; message 6518 is
			// shown and the drop fails.
			if( m_DlgMainPanel.getWWNTree().isGrouping( wwn ) ){
				m_DlgMainPanel.MsgBox( 6518, 3 );
				supplier.putLog("[PPC] ","[DnD]", "RJPPCwPortTreePanel.dropActionInNonTarget Msg 6518 yes" );
				return false;
			}
			
			// Nothing changes unless message 9077 is confirmed.
			if( m_DlgMainPanel.MsgBox( 9077, 0 ) == JOptionPane.OK_OPTION )
			{
				supplier.putLog("[PPC] ","[DnD]", "RJPPCwPortTreePanel.dropActionInNonTarget Msg 9077 ok" );
				ret = dropActionInNonTargetDeleteImpl(wwn, iCount, ret2);
			}else{
				supplier.putLog("[PPC] ","[DnD]", "RJPPCwPortTreePanel.dropActionInNonTarget Msg 9077 cancel" );
				ret = false;
			}
		}

		return( ret );
	}
	
	
	/**
	 * Removes the WWN from target status: it reports the deletion, adjusts the counts, removes
	 * list entries and reorganizes the tree. ret2 selects all ports or only the drag port.
	 */
	private boolean dropActionInNonTargetDeleteImpl( byte[] wwn, int iCount,boolean ret2 )
	{
			// Ports are collected before anything is removed, so they still reflect every target
			// node holding the WWN.
			ArrayList sot		= getWWNtoPortTree( wwn );
			int[] iChannel = null;
			if(ret2 ) 
			{
				iChannel = new int[ sot.size() ];
				for( int i = 0; i < sot.size(); i ++ )
				{
					iChannel[i] = ((RJHihPortInfo)sot.get(i)).getSPort();
					
				}
			}else{
				iChannel = new int[1];
				// Single mode reports only the port the drag started from.
				iChannel[0] = m_DragItemPortID; 
			}
			
			supplier.DelPPCWWN( iChannel, wwn  );
			// The count changes only when the WWN leaves every target node: either all ports in
			// multi mode or the single port when it was the only one.
			if( ret2 || ( !ret2 && iCount == 1 ) ) 
				{
					// The attribute is read from the drag port's list element before the list
					// entries are deleted below; attribute 1 lowers the priority total, any other
					// value lowers the non-priority total.
					if( m_DragItemPortElement.getPorttoListWWNElement(wwn).m_nAttribute.intValue() == 1 )
					{
						m_DlgMainPanel.GetNorthMainPanel().delTotalPrioWWNCount();
					}
					else
					{
						m_DlgMainPanel.GetNorthMainPanel().delTotalNonPrioWWNCount();
					}
				}

			if( ret2  )delWWNtoPortElementTreeTolist( wwn );
			else delWWNtoPortElementTreeTolist_Single( m_DragItemPortElement, wwn );
			RJPPCwPortRootElement rootObj = ( RJPPCwPortRootElement )getRootNode().getUserObject();
			// Mode 1 is the delete counterpart of the add mode 0.
			if( ret2 ) rootObj.organizeTreeNode_Root(  wwn, "", 1);
			else 		rootObj.organizeTreeNode_Root( m_DragItemPortElement.m_nPortID, wwn, "", 1);
			
			if( m_DragItemPortElement != null )
			{
				m_DragItemPortElement.RepaintTable();
			}
			
		clinupWWNStatus(wwn);
		getTree().repaint();
		return true;
	}
	
	/**
	 * Decides drop feedback during a drag. A target node accepts only type 1 from the same port,
	 * and a non-target node accepts only type 0 or 2 from the same port; for example, a drag from
	 * port 5's target node over port 6's non-target node is refused.
	 */
	protected boolean isAccept( TreePath path, DropTargetDragEvent dtde ){
		boolean ret = false;

		Object o = ( ( RJaTreeNode )path.getLastPathComponent() ).getUserObject();
		if( o instanceof RJHihDropTargetObject && ( ( RJHihDropTargetObject )o ).isAllowDrop() ){
			// to Target monitored Object
			if( o instanceof RJPPCwPortTargetElement ) {
					if( m_DragItemPortID == getParentPortID( path ) && m_DragItemType == 1)
						ret = true;
			}
			else if( o instanceof RJPPCwPortNonTargetElement ) {
				if( m_DragItemPortID == getParentPortID( path ) 
						&& ( m_DragItemType == 0  || m_DragItemType == 2  ))
					ret = true;
			}
		}
		
		return( ret );
	}

	/**
	 * Resets and refetches the control data from the owner panel; PrioInfo stays null if the owner
	 * returns null.
	 */
	public void getAllThreaShold()
	{
		PrioInfo = null;
		PrioInfo = m_DlgMainPanel.GetWWNControlData();
	}
	
	/**
	 * Reads the port node's child at index 1 as its non-target node and wraps each WWN there in an
	 * RJDataPPCWWN with only m_bWWN set.
	 */
	public ArrayList getNonTargetWWN( RJaTreeNode nt )
	{
		ArrayList al = getMonitorAndNoMonitorNode( nt ); 
		ArrayList alAll = new ArrayList();
		RJaTreeNode itemi = ((RJaTreeNode)al.get(1));
		for( int i = 0; i < itemi.getChildCount(); i ++ )
		{
			RJPPCwPpcgWwnElement ele = (RJPPCwPpcgWwnElement)( ( RJHihElement )(( RJaTreeNode)itemi.getChildAt( i ) ).getUserObject() );
			RJDataPPCWWN wwn = new RJDataPPCWWN();
			wwn.m_bWWN = ele.m_bWWN;
			alAll.add( wwn );
		}
		return alAll;
	}
	
	public void dragDropEnd( DragSourceDropEvent  dsde ){
	}

	public void deleteDragSource()
	{
	}
	
	/**
	 * Returns the port ID of the parent node of the given path, or -1 if the parent is not a port.
	 */
	public int getParentPortID( TreePath path ){
		int ret = -1;
		Object o = ( ( RJaTreeNode )path.getParentPath().getLastPathComponent() ).getUserObject();
		if( o instanceof RJPPCwPortPortElement ){
			ret = ( ( RJPPCwPortPortElement )o ).m_nPortID;
		}
		return( ret );
	}
	
	public int getDragItemPortID() {
		return m_DragItemPortID;
	}

	public RJPPCwPortPortElement getDragItemPortElement() {
		return m_DragItemPortElement;
	}

	public int getDragItemType() {
		return m_DragItemType;
	}
	
	public void setDragItemPortID(int m_DragItemPortID) {
		this.m_DragItemPortID = m_DragItemPortID;
	}

	public void setDragItemPortElement(RJPPCwPortPortElement DragItemPortElement) {
		this.m_DragItemPortElement = DragItemPortElement;
	}

	public void setDragItemType(int m_DragItemType) 
	{
		this.m_DragItemType =m_DragItemType;
	}
	
	/**
	 * Updates the owner's drag-and-drop button state before the superclass handles the selection
	 * change.
	 */
	public void valueChanged( TreeSelectionEvent arg0 ){
		this.m_DlgMainPanel.SetDDButtonEnable();
		super.valueChanged(arg0);
		return;
	}
	
	// true when the first 8 bytes match
	private boolean WWNComp( byte[] wwn, byte[] comp )
	{
		boolean isComp = false;
		for( int i = 0; i < wwn.length; i ++ )
		{
				if( wwn[ i  ] != comp[ i ] ) break;	
			// Reaching index 7 without a mismatch means the first 8 bytes match; a wwn shorter
			// than 8 bytes never reaches it and gives false.
			if( i == 7 )
			{
				isComp = true;
				break;
			}
		}
		return isComp;
	}
	
	
	/**
	 * Returns 0 when the owner or its north panel is missing, otherwise the north panel's total
	 * count.
	 */
	public int getPPCWWNCount()
	{
		int ret = 0;
		if( m_DlgMainPanel == null ) return ret;
		if( m_DlgMainPanel.GetNorthMainPanel() == null ) return ret;
		ret = m_DlgMainPanel.GetNorthMainPanel().m_nTotalPPCWWNCount;
		return ret;
	}
	

	/**
	 * Returns the node's direct children in order; for a port node these are its target and
	 * non-target nodes.
	 */
	public ArrayList getMonitorAndNoMonitorNode( RJaTreeNode tn )
	{
		ArrayList al = new ArrayList();
		for( Enumeration enu = tn.children(); enu.hasMoreElements();  )
		{
			RJaTreeNode tn_x =  ( RJaTreeNode )enu.nextElement();
			al.add( tn_x );
		}
		return al;
	}
	

	/**
	 * Returns at most one node: the first child whose WWN matches in its first 8 bytes, or an
	 * empty list.
	 */
	public ArrayList getWWNNode( RJaTreeNode tn, byte[] wwn )
	{
		ArrayList al = new ArrayList();
		for( Enumeration enu = tn.children(); enu.hasMoreElements();  )
		{
			RJaTreeNode tn_x =  ( RJaTreeNode )enu.nextElement();
			boolean isComp = false;
			RJPPCwPpcgWwnElement o = ( RJPPCwPpcgWwnElement )( ( RJHihElement )tn_x.getUserObject() );
			for( int i = 0; i < wwn.length; i ++ )
			{
				if( wwn[ i  ] != o.m_bWWN[ i ] ) break;	
				if( i == 7 )
				{
					isComp = true;
					break;
				}
			}
			if( isComp == true )
			{
				al.add( tn_x );	
				break;
			}
		}
		
		return al;
	}
	
	/**
	 * Collects the user objects, not the nodes, of all WWN nodes under target nodes; a WWN held by
	 * three ports appears three times, and non-target WWNs are left out.
	 */
	public ArrayList getAllTreeWWN()
	{
		ArrayList ret = new ArrayList();
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ ){
			RJaTreeNode  selectNode3 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode3.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode2 = ( RJaTreeNode )selectNode3.getChildAt(ii);
				Object obj = selectNode2.getUserObject();
				if( obj instanceof RJPPCwPortTargetElement )
				{
					for( int iii = 0; iii < selectNode2.getChildCount(); iii ++ )
					{
						RJaTreeNode  uselectNode2 = ( RJaTreeNode )selectNode2.getChildAt(iii);
						Object objx = uselectNode2.getUserObject();
						ret.add( objx );
					}
				}
			}
		}
		return ret;
	}
	
	/////////////////////////tree/////////////////////////////////////
	public void setAttri( byte[] OrgWWN, int pri )
	{
		ArrayList al = getAllTreeWWN();
		for( int i = 0; i < al.size(); )
		{
			RJPPCwPpcgWwnElement obj = ( RJPPCwPpcgWwnElement )al.get( i );
			if(crt._memcmp(obj.m_bWWN, OrgWWN, 8)  )
				obj.m_nPriority = pri;
			i++;
		}
		refresh();
	}
	/**
	 * Same walk as setAttri but sets the nickname; non-target nodes keep their nickname.
	 */
	public void setNickName( byte[] OrgWWN, String OrgNickName )
	{
		ArrayList al = getAllTreeWWN();
		for( int i = 0; i < al.size(); )
		{
			RJPPCwPpcgWwnElement obj = ( RJPPCwPpcgWwnElement )al.get( i );
			if(crt._memcmp(obj.m_bWWN, OrgWWN, 8)  )
				obj.m_szNickName = OrgNickName;
			i++;
		}
		refresh();
	}
	
	/**
	 * Unlike the helpers above, getNodeWWN also covers non-target nodes, so the fixed flag changes
	 * under both node kinds.
	 */
	public void setFixedEX( byte[] xwwn, boolean ret )
	{
		ArrayList tn = getNodeWWN( xwwn );
		for( int j = 0; j < tn.size(); j ++ )
		{	
			RJaTreeNode ttn = (RJaTreeNode)tn.get(j); 
			RJPPCwPpcgWwnElement o = ( RJPPCwPpcgWwnElement )ttn.getUserObject();	
			o.setFixed(ret);
			treeModel.nodeChanged( ttn );
		}
		refresh();
	}
	
	/**
	 * Returns early on platforms other than Windows, when drag-and-drop is disabled for Windows,
	 * or when Ctrl is held.
	 */
	public void dragGestureRecognized( DragGestureEvent dge ){
		if(!supplier.isWindows() || !supplier.isDragAndDropOKforWindows())
		{
			return;
		}

		InputEvent ev = dge.getTriggerEvent();
		if( ev.isControlDown() ) {
			return;
		}
	}

	/**
	 * Checks only the direct children of the given node, by the first 8 bytes of each WWN.
	 */
	public boolean isSameWWN( RJaTreeNode  selectNode4, byte[] wwn )
	{
		boolean xaa = false;
		for( int x = 0; x < selectNode4.getChildCount(); x ++ )
		{
			RJaTreeNode nnn = (  RJaTreeNode )selectNode4.getChildAt( x );

			RJPPCwPpcgWwnElement nObj = ( RJPPCwPpcgWwnElement )nnn.getUserObject();
			if( crt._memcmp(nObj.m_bWWN, wwn, 8)  ) { xaa = true; break; }
		}
		
		return xaa;
	}
	
	/**
	 * One port info per target WWN node that matches; the delete path reads getSPort from each
	 * entry as the port list sent to the supplier.
	 */
	public ArrayList getWWNtoPortTree( byte[] wwn )
	{
		ArrayList alPort = new ArrayList();
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ ){
						
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )		
							alPort.add( ( ( RJPPCwPortPortElement )selectNode5.getUserObject() ).getPortInfo() );
					}
				}
			}
		}
		return alPort;
	}
	/**
	 * Same walk as getWWNtoPortTree but returns the port elements; a port appears once per
	 * matching target WWN node.
	 */
	public ArrayList getWWNtoPortElementTree( byte[] wwn )
	{
		ArrayList alPort = new ArrayList();
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )		
						alPort.add( ( ( RJPPCwPortPortElement )selectNode5.getUserObject() )  );
					}
				}
			}
		}
		return alPort;
		
	}
	
	// adds the list element to every port whose target node holds the WWN
	public void addWWNtoPortElementTreeTolist( RJPPCwPortListWwnElement cel )
	{		
		byte[] wwn = cel.m_bWWN;
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							// IsDraw false means the port's list has not been prepared, so
							// selectNodeEX runs before portNodeWWNList is read; each list helper
							// below uses the same guard.
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							// A port that already lists the WWN gets no second entry.
							int i_ck = 0;
							for( int ix = 0; ix < portelement.portNodeWWNList.size(); ix ++ )
							{
								RJPPCwPortListWwnElement el = (RJPPCwPortListWwnElement)portelement.portNodeWWNList.get(ix);
								if( crt._memcmp(el.m_bWWN, wwn, 8) ) 
									i_ck = 1;
							}
							if( i_ck == 0 )
							{
								// Each port gets its own copy, stamped with that port's ID and
								// name.
								RJPPCwPortListWwnElement pel = copyListWwnElement( cel );
								pel.m_nPortID = portelement.m_nPortID;
								pel.m_szPortName = portelement.getName();
								portelement.portNodeWWNList.add( pel );
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies every field except port ID and port name, which the caller sets; the WWN byte array
	 * is shared with the source, not duplicated.
	 */
	private RJPPCwPortListWwnElement copyListWwnElement( RJPPCwPortListWwnElement src )
	{
		RJPPCwPortListWwnElement el = new RJPPCwPortListWwnElement( RJComUty.btos(src.m_bWWN), (RJHihDataSupplier)getUserObject() , this);
		el.m_bWWN = src.m_bWWN;
		el.m_IsChanged = src.m_IsChanged;
		el.m_bCreateFlag = src.m_bCreateFlag;
		el.m_nAttribute = src.m_nAttribute;
		el.m_szNickName = src.m_szNickName;
		el.m_nUpperIO = src.m_nUpperIO;
		el.m_nUpperMB = src.m_nUpperMB;
		el.m_szPPCGroupName = src.m_szPPCGroupName;
		return el;
	}
	
	/**
	 * Removes the WWN from the list and the table model of each port that holds it as target; the
	 * model row is found by searching for the element.
	 */
	public void delWWNtoPortElementTreeTolist( byte[] wwn )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							
							for( int ix = 0; ix < portelement.portNodeWWNList.size(); ix ++ )
							{
								RJPPCwPortListWwnElement elx = (RJPPCwPortListWwnElement)portelement.portNodeWWNList.get(ix);
								if( crt._memcmp(elx.m_bWWN, wwn, 8) ) 
								{
									portelement.portNodeWWNList.remove(ix);
									int row = portelement.m_ListDataModel.search( "ELM", elx );;
									portelement.m_ListDataModel.remove(row);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Stores the upper IO and MB limits on each target port's list element and marks it changed;
	 * each matching port is expected to have that element.
	 */
	public void setWWNtoPortElementTreeTolist_IOMB( byte[] wwn, Long io, Long mb )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							RJPPCwPortListWwnElement o = portelement.getPorttoListWWNElement( wwn );
							o.m_nUpperIO = io;
							o.m_nUpperMB = mb;
							o.m_IsChanged = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Stores the attribute and raises its change flag; m_IsChanged is raised only for attribute 2.
	 */
	public void setWWNtoPortElementTreeTolist_Attri( byte[] wwn, Integer pri )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							RJPPCwPortListWwnElement o = portelement.getPorttoListWWNElement( wwn );
							o.m_nAttribute = pri;
							o.bAttriChangeFlg = true;
							if( pri.intValue() == 2 ) o.m_IsChanged = true;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Updates the nickname in each target port's list element and raises its nickname flag.
	 */
	public void setWWNtoPortElementTreeTolist_Nickname( byte[] wwn, String OrgNickName )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							
							RJPPCwPortListWwnElement o = portelement.getPorttoListWWNElement( wwn );
							o.m_szNickName = OrgNickName;
							o.m_chgNickFlg = true;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Stores the given text as the group name, despite the parameter name, and raises the group
	 * change flag.
	 */
	public void setWWNtoPortElementTreeTolist_PPCGNickname( byte[] wwn, String OrgNickName )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							
							RJPPCwPortListWwnElement o = portelement.getPorttoListWWNElement( wwn );
							o.m_szPPCGroupName = OrgNickName;
							o.m_bPPCGChangeFlg = true;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Prepares the port's list when it is null, then returns the first element matching the first
	 * 8 bytes, or null.
	 */
	RJPPCwPortListWwnElement getPortListWWNElement( RJPPCwPortPortElement porttoelement, byte[] wwn )
	{
		RJPPCwPortListWwnElement ret = null;
		if( porttoelement.portNodeWWNList == null ) porttoelement.selectNodeEX();
		for( int ix = 0; ix < porttoelement.portNodeWWNList.size(); ix ++ )
		{
			RJPPCwPortListWwnElement el = (RJPPCwPortListWwnElement)porttoelement.portNodeWWNList.get(ix);
			if( crt._memcmp(el.m_bWWN, wwn, 8) ) 
			{
				ret = el; 
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Expects a selected WWN node; returns the port element two levels up, or null with no
	 * selection.
	 */
	RJPPCwPortPortElement getParentPortElementFromWWN()
	{
		RJPPCwPortPortElement ret = null;
		TreePath path = getTree().getSelectionPath();
		if( path != null )
			ret = ( RJPPCwPortPortElement )( ( RJaTreeNode )path.getParentPath().getParentPath().getLastPathComponent() ).getUserObject();
		return ret;
	}
	
	/**
	 * Returns the nickname of the first target WWN node that matches, in port order, or an empty
	 * string when no target node holds it.
	 */
	public String getWWNNickname( byte[] wwn )
	{
		RJaTreeNode  root = getRootNode();
		RJaTreeNode  selectNode5 = null;//main
		RJaTreeNode  selectNode4 = null;//port
		RJaTreeNode  selectNode2 = null;//wwn

		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);				
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)
				{
								for( int it = 0; it < selectNode4.getChildCount(); it ++ )
								{
								selectNode2 = ( RJaTreeNode )selectNode4.getChildAt(it);
								RJPPCwPpcgWwnElement pElem = (RJPPCwPpcgWwnElement)selectNode2.getUserObject();
								if( crt._memcmp(pElem.m_bWWN, wwn, 8) ) return pElem.m_szNickName;
								}
					}
				}
		}
		return new String("");
	}
	
	
	/**
	 * Sets the abnormal marker and its colour on each target port's list element for this WWN.
	 */
	public void setWWNtoPortElementTreeTolist_ErrFlag( byte[] wwn, boolean bflg, Color clr )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							RJPPCwPortListWwnElement o = portelement.getPorttoListWWNElement( wwn );
							o.getAbno().setModify(bflg, clr);

						}
					}
				}
			}
		}
	}
	
	// port IDs holding the WWN as target, without the ports in alInPut
	public int[] makeApplyDataPort( byte[] wwn, ArrayList alInPut )
	{
		
		// Two separate results of the same query, so entries removed from alAdd do not disturb the
		// walk over alPort. Target on ports 1, 2 and 3 with alInPut ports 2 and 3 returns {1}.
		ArrayList alPort  = getWWNtoPortElementTree( wwn );//current
		ArrayList alAdd = getWWNtoPortElementTree( wwn );
		for( int xiii = 0; xiii < alPort.size(); xiii ++ )
		{
			RJPPCwPortPortElement oobj = (RJPPCwPortPortElement)alPort.get( xiii );
			for( int iii = 0; iii < alInPut.size(); iii ++ )
			{
				RJPPCwPortPortElement iobj = (RJPPCwPortPortElement)alInPut.get( iii );
				if( oobj.m_nPortID == iobj.m_nPortID ) 
				{
					alAdd.remove( oobj );
					break;}
			}
		}
		
		int[] path = new int[alAdd.size()];
		for( int iee = 0; iee < alAdd.size(); iee ++ )
		{
			RJPPCwPortPortElement elx =  (RJPPCwPortPortElement)alAdd.get(iee);
			path[iee] = elx.m_nPortID;
		}
		
		return path;
	}
	
	/**
	 * Only a left-button click triggers node selection.
	 */
	public void table_mouseClicked ( MouseEvent _event ) { 
		if ( ( _event.getModifiers () & InputEvent.BUTTON1_MASK ) == InputEvent.BUTTON1_MASK ) {
			System.out.println( "Left click is ..." );
			selectNode();
		}
	}
	
	/**
	 * Removes the WWN from one port's list and table model.
	 */
	public void delWWNtoPortElementTreeTolist_Single( RJPPCwPortPortElement portelement, byte[] wwn )
	{
		if( portelement.IsDraw == false ) portelement.selectNodeEX();
		
		for( int ix = 0; ix < portelement.portNodeWWNList.size(); ix ++ )
		{
			RJPPCwPortListWwnElement elx = (RJPPCwPortListWwnElement)portelement.portNodeWWNList.get(ix);
			if( crt._memcmp(elx.m_bWWN, wwn, 8) ) 
			{
				portelement.portNodeWWNList.remove(ix);
				int row = portelement.m_ListDataModel.search( "ELM", elx );;
				portelement.m_ListDataModel.remove(row);
			}
		}
	}
	
	/**
	 * Adds the given element itself, not a copy, after stamping it with this port's ID and name;
	 * nothing is added if the port already lists the WWN.
	 */
	public void addWWNtoPortElementTreeTolist_Single( RJPPCwPortPortElement portelement, RJPPCwPortListWwnElement elx )
	{
		byte[] wwn = elx.m_bWWN;
		if( portelement.IsDraw == false ) portelement.selectNodeEX();
		
		int i_single = 0;
		for( int ix = 0; ix < portelement.portNodeWWNList.size(); ix ++ )
		{
			RJPPCwPortListWwnElement el = (RJPPCwPortListWwnElement)portelement.portNodeWWNList.get(ix);
			if( crt._memcmp(el.m_bWWN, wwn, 8) ) 
				i_single = 1;
		}
		if( i_single == 0 )
		{
			elx.m_nPortID = portelement.m_nPortID;
			elx.m_szPortName = portelement.getName();
			portelement.portNodeWWNList.add( elx );
		}
	}
	
	/**
	 * Counterpart of getWWNtoPortElementTree for non-target nodes; a port appears once per
	 * matching non-target WWN node.
	 */
	public ArrayList getWWNtoPortElementTree_NonTarget( byte[] wwn )
	{
		ArrayList alPort = new ArrayList();
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortNonTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, wwn, 8) )
						alPort.add( ( ( RJPPCwPortPortElement )selectNode5.getUserObject() )  );
					}
				}
			}
		}
		return alPort;
		
	}
	
	/**
	 * Rewrites oldwwn to newwwn in place under every target node. When the supplier still binds a
	 * port to oldwwn, an element carrying oldwwn is put on that port's non-target node. Any
	 * non-target node already holding newwwn is removed, because that WWN is now a target there.
	 */
	public void changePortWWNTree( int portid, byte[] oldwwn, byte[] newwwn )
	{
		RJPPCwPpcgWwnElement pNewGroup = null;
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			// Reset for each port, so only ports whose target node held the old WWN clean their
			// non-target node.
			boolean bSetNew = false;
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj33 = selectNode4.getUserObject();
				// The non-target work in the else branch relies on the target node coming before
				// the non-target node among a port's children, so the pending element is ready
				// when the non-target node is reached.
				if( obj33 instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, oldwwn, 8) )		
						{
							bSetNew = true;
							RJPPCwPortPortElement portelement = (RJPPCwPortPortElement)selectNode5.getUserObject();

							// keep the old WWN on this port when the port is still bound to it
							if( portelement.matchingPortID( supplier.getUniPortIds( oldwwn ) ) )
							{
								pNewGroup = new RJPPCwPpcgWwnElement( RJComUty.btos(oldwwn), supplier, null, null, portelement, null, this);
								pNewGroup.setFixed( false );
								pNewGroup.m_bWWN = oldwwn;
								pNewGroup.m_nPriority = 1;
								pNewGroup.m_szNickName = "";
								pNewGroup.m_New = true;
								pNewGroup.m_portelement = portelement;
								pNewGroup.m_nPriority = 1;
							}
							obj2.m_bWWN = newwwn;
							obj2.setName( RJComUty.btos( newwwn ) );
						}
					}
				}
				else
				{
					if( pNewGroup != null )
					{
						pNewGroup.setFixed( false );
						pNewGroup.m_bWWN = oldwwn;
						pNewGroup.m_szNickName = "";
						pNewGroup.setName( RJComUty.btos( oldwwn ) );
						addObject( selectNode4, pNewGroup );
						// Cleared after it is added, so it cannot be added under another port.
						pNewGroup = null;
					}
					if( bSetNew )
					{
						for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
						{
							RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);
							RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
							if( crt._memcmp(obj2.m_bWWN, newwwn, 8) )
								removeNode( selectNode3 );
						}
					}
				}
			}
		}
		refresh();
	}

	/**
	 * Renames the list element of each port whose target node still holds oldwwn and flags the WWN
	 * change; it has to run before changePortWWNTree, which replaces oldwwn in those nodes.
	 */
	public void changePortWWNList( int portid, byte[] oldwwn, byte[] newwwn )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				Object obj = selectNode4.getUserObject();
				
				if( obj instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJaTreeNode  selectNode3 = ( RJaTreeNode )selectNode4.getChildAt(iii);  
						RJPPCwPpcgWwnElement obj2 = ( RJPPCwPpcgWwnElement )selectNode3.getUserObject();
						if( crt._memcmp(obj2.m_bWWN, oldwwn, 8) )		
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							RJPPCwPortListWwnElement el= portelement.getPorttoListWWNElement( oldwwn );
							if( el != null )
							{
								el.m_bWWN	= newwwn;
								el.setName( RJComUty.btos( newwwn ) );
								el.m_chgWWNFlg = true;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Passes the WWN change on to the owner's WWN tree.
	 */
	public void changePPCGWWNTree( int portid, byte[] oldwwn, byte[] newwwn )
	{
		m_DlgMainPanel.getWWNTree().chgPPCGTreeWWNWWN(portid, oldwwn, newwwn );
	}
	
	/**
	 * Passes the WWN list change on to the owner's WWN tree.
	 */
	public void changePPCGWWNList( int portid, byte[] oldwwn, byte[] newwwn )
	{
		m_DlgMainPanel.getWWNTree().changeWWNWWNEX(portid, oldwwn, newwwn );
	}

	public void clinupWWNStatus( byte[] wwn, boolean ID )
	{
		RJHihWWNInfo wwninfo = new RJHihWWNInfo( wwn );
		// Because | binds tighter than &&, this reads as isError && (checkWWNStatus | ID): a WWN
		// in the supplier's error list is cleared when it is no longer under both node kinds, or
		// at once when ID is true.
		if( supplier.isErrorWWN( wwninfo ) == true && checkWWNStatus( wwn ) |  ID )
		{
			supplier.deleteErrWWNList( wwninfo );
			
			clearPortTreeErrFlag(wwn);
			clearPortListErrFlag(wwn);
			 

			m_DlgMainPanel.getWWNTree().clearPPCGTreeErrFlag( wwn );
			m_DlgMainPanel.getWWNTree().clearPPCGListErrFlag( wwn );
		}	
	}
	/**
	 * Clears the error only when the WWN is no longer under both a target and a non-target node.
	 */
	public void clinupWWNStatus( byte[] wwn )
	{
		clinupWWNStatus( wwn, false );
	}
	// false when the WWN is under both a target and a non-target node
	public boolean checkWWNStatus( byte[] wwn )
	{
		boolean bTargetExist = false;
		boolean bNonTargetExist = false;
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				
				if( selectNode4.getUserObject() instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJPPCwPpcgWwnElement o = ( RJPPCwPpcgWwnElement )( ( RJaTreeNode )selectNode4.getChildAt(iii) ).getUserObject();
						if( crt._memcmp(o.m_bWWN, wwn, 8) )
							bTargetExist = true;
					}
				}else{
						// Any child of a port that is not a target element counts as non-target
						// here.
						for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
							RJPPCwPpcgWwnElement o = ( RJPPCwPpcgWwnElement )( ( RJaTreeNode )selectNode4.getChildAt(iii) ).getUserObject();
							if( crt._memcmp(o.m_bWWN, wwn, 8) )
								bNonTargetExist = true;
					}
				}
			}
		}
		return	( bTargetExist & bNonTargetExist ) == false;
	}
	
	/**
	 * Clears the alert flag on matching WWN nodes under both node kinds.
	 */
	public void clearPortTreeErrFlag( byte[] wwn )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
				{
						RJPPCwPpcgWwnElement o = ( RJPPCwPpcgWwnElement )( ( RJaTreeNode )selectNode4.getChildAt(iii) ).getUserObject();
						if( crt._memcmp(o.m_bWWN, wwn, 8) )
							o.m_bAlert = false;
				}
			}
		}
	}

	/**
	 * Resets the abnormal marker to black on the list element of each port holding the WWN as
	 * target.
	 */
	public void clearPortListErrFlag( byte[] wwn )
	{
		RJaTreeNode  root = getRootNode();
		for( int i = 0; i < root.getChildCount(); i ++ )
		{
			RJaTreeNode  selectNode5 = ( RJaTreeNode )root.getChildAt(i);
			for( int ii = 0; ii < selectNode5.getChildCount(); ii ++ )
			{
				RJaTreeNode  selectNode4 = ( RJaTreeNode )selectNode5.getChildAt(ii);
				
				if( selectNode4.getUserObject() instanceof RJPPCwPortTargetElement)	
				{
					for( int iii = 0; iii < selectNode4.getChildCount(); iii ++ )
					{
						RJPPCwPpcgWwnElement o = ( RJPPCwPpcgWwnElement )( ( RJaTreeNode )selectNode4.getChildAt(iii) ).getUserObject();
						if( crt._memcmp(o.m_bWWN, wwn, 8) )
						{
							RJPPCwPortPortElement portelement = ( RJPPCwPortPortElement )selectNode5.getUserObject();
							if( portelement.IsDraw == false ) portelement.selectNodeEX();
							portelement.getPorttoListWWNElement( wwn ).getAbno().setModify(false, Color.black);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Collects every WWN node in the tree that carries the given WWN.
	 * 
	 * @param wwn WWN to look for
	 * 
	 * @return list of the matching tree nodes
	 */
	private ArrayList getNodeWWN( byte[] wwn ){
		ArrayList ele = new ArrayList();
		for( Enumeration monitorEnum = getRootNode().children(); monitorEnum.hasMoreElements(); ) {
			RJaTreeNode aNonmonitorNode = ( RJaTreeNode )monitorEnum.nextElement();
			for( Enumeration wwnEnum = aNonmonitorNode.children(); wwnEnum.hasMoreElements(); ) {
				RJaTreeNode aWwnNode = ( RJaTreeNode )wwnEnum.nextElement();
				// Walks port nodes, then their target and non-target nodes, then the WWN nodes, so
				// matches under both node kinds are returned.
				for( Enumeration childEnum = aWwnNode.children(); childEnum.hasMoreElements(); ) {
					RJaTreeNode aChild = ( RJaTreeNode )childEnum.nextElement();
					RJPPCwPpcgWwnElement wwngroup  = ( RJPPCwPpcgWwnElement )aChild.getUserObject();
					if( crt._memcmp(wwngroup.m_bWWN, wwn, 8) ) {
						ele.add( aChild );
					}
				}
			}
		}
		return( ele );
	}
	
	// at the total WWN limit, adding is only allowed when the WWN already exists on another port
	private boolean isPpcWwnAddOk( byte[] wwn, int iPortid )
	{
		// Below a total of 2048 WWNs any add passes. At the limit, a WWN already held as target by
		// port 3 may still be added to port 5, while a WWN held only by port 5, or by no port,
		// shows message 5110 and is refused.
		if( getPPCWWNCount() < 2048 ) {
			supplier.putLog("[PPC]","[AddWWN]", "RJPPCwPortTreePanel.isPpcWwnAddOk() ok" ); 
			return true; }
		ArrayList alxx = getWWNtoPortElementTree( wwn ); 
		boolean ptank = false;
		for( int xii = 0; xii < alxx.size(); xii ++ )
		{
			RJPPCwPortPortElement ooobj = (RJPPCwPortPortElement)alxx.get( xii );
			if( iPortid != ooobj.m_nPortID ) { ptank = true; break;	}
		}
		if( !ptank ) {	m_DlgMainPanel.MsgBox( 5110,3 );
			supplier.putLog("[PPC]","[AddWWN]", "RJPPCwPortTreePanel.isPpcWwnAddOk() Msg 5110 PPCWWNMax" ); }
		else {supplier.putLog("[PPC]","[AddWWN]", "RJPPCwPortTreePanel.isPpcWwnAddOk() PPCWWNMax but enable pattern" ); }
		return ptank;
	}
	/**
	 * Refuses, with message 5109, when the port already lists 32 WWNs.
	 */
	private boolean isPpcWwnToPortAddOk( RJPPCwPortPortElement uobj )
	{
		boolean ret = true;
		if( uobj.portNodeWWNList.size() >= 32 ) {
			ret = false;
			m_DlgMainPanel.MsgBox( 5109, 3 ); 
				supplier.putLog("[PPC]","[AddWWN]", "RJPPCwPortTreePanel.isPpcWwnToPortAddOk 1port Msg 5109 PPCWWNtoPortMax" ); }
		else	{ supplier.putLog("[PPC]","[AddWWN]", "RJPPCwPortTreePanel.isPpcWwnToPortAddOk 1port ok" ); }
		return ret;
	}
	/**
	 * Stops at the first port already listing 32 WWNs and shows message 65733; an empty list
	 * passes.
	 */
	private boolean isPpcWwnToPortAddOk( ArrayList alInput )
	{
		boolean ret = true;
		for( int iaaa = 0; iaaa < alInput.size(); iaaa ++ )
		{
			RJPPCwPortPortElement ooobj = (RJPPCwPortPortElement)alInput.get( iaaa );
			if( ooobj.portNodeWWNList.size() >= 32 ) { ret = false; break; } }
			if( ret == false ) { m_DlgMainPanel.MsgBox( 65733, 3 ); 
					supplier.putLog("[PPC]","[AddWWN]", "RJPPCwPortTreePanel.isPpcWwnToPortAddOk Msg 5110 PPCWWNtoPort over" ); }
		else	supplier.putLog("[PPC]","[AddWWN]", "RJPPCwPortTreePanel.isPpcWwnToPortAddOk ok" ); 
	return ret;
	}
}
