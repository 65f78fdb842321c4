/*
 * Builds and maintains the root of the WWN port tree. createChildren asks the data supplier for
 * port records and adds one port element per record under the root node, appending each element to
 * a port-node list shared with the caller. Both organizeTreeNode_Root overloads walk the root's
 * children through the main panel's port tree and pass the port ID bytes, log text and status to
 * each port element's organizeTreeNode_Port. Selecting the root clears the panel's list-view node
 * before the inherited selection runs.
 */
package lanvivan.client.monitor.ppc.wwn.porttree;

import java.util.ArrayList;
import java.util.Enumeration;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihRootElement;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

public class RJPPCwPortRootElement extends RJHihRootElement {
	private RJPPCWWNTabPanel	m_DlgMainPanel					= null;
	public ArrayList PPCPortNode								= null;
	public RJPPCwPortTreePanel   treepanel		 = null;  	
	/**
	 * The tree panel argument must be an RJPPCwPortTreePanel because it is cast at the end; the
	 * port list is held by reference, so elements added later show up in the caller's list.
	 */
	public RJPPCwPortRootElement( RJHihDataSupplier supplier, RJPPCWWNTabPanel dlgMainPanel, ArrayList PPCPortN,RJcTreePanel treep) {
		super( RJcGuide.text("PPCSet/PPCSET_WWNPORTTREE_ROOT"), supplier,treep);

		this.supplier			= supplier;
		this.m_DlgMainPanel		= dlgMainPanel;
		this.PPCPortNode        = PPCPortN;
		treepanel           = (RJPPCwPortTreePanel) treep ; 
		
	}

	public void createChildren( RJaTreeManager treeManager, RJaTreeNode treeNode ) {
				
		// 27: WWN port settings
		RJHihPortInfo[] PortListInfo = supplier.getPortInfo(27);				
		// A null or empty result leaves the root without children; PPCPortNode must be non-null
		// here or add throws.
		if(PortListInfo!=null && PortListInfo.length>0) { 
			
			for( int i=0; i<PortListInfo.length; i++ ) {

				RJPPCwPortPortElement NodeElement = 
					              	 new RJPPCwPortPortElement( PortListInfo[i].getPortStr(),  supplier, m_DlgMainPanel,PPCPortNode,treepanel,PortListInfo[i] );
							PPCPortNode.add(NodeElement);						
							RJaTreeNode childTreeNode = treeManager.addObject( treeNode, NodeElement );
							childTreeNode.createChildren( false);
			}
		}	

	}

	public void selectNode( RJaTreeNode treeNode ) {

        	m_DlgMainPanel.m_ListViewNode = null;
		super.selectNode( treeNode );
	}
	
    /**
     * wwnツリーノードの情報を整理する。
     */	
	public void organizeTreeNode_Root(byte[] portID,String portlog,int portstatus) { 
		
		// Children come from the main panel's port tree rather than from a node argument, and each
		// port element receives the same ID, log and status.
		Enumeration enum_top = m_DlgMainPanel.getPortTree().getRootNode().children();
		while( enum_top.hasMoreElements() ) {
			
			RJaTreeNode portNode = (RJaTreeNode) enum_top.nextElement();
			RJPPCwPortPortElement portElm = (RJPPCwPortPortElement) portNode.getUserObject();			
			
			portElm.organizeTreeNode_Port(m_DlgMainPanel,portNode,portID,portlog,portstatus);
			 
		}		
	}
	
	public void organizeTreeNode_Root(int logPortId, byte[] portID,String portlog,int portstatus) { 
		Enumeration enum_top = m_DlgMainPanel.getPortTree().getRootNode().children();
		
		while( enum_top.hasMoreElements() ) {
			
			RJaTreeNode portNode = (RJaTreeNode) enum_top.nextElement();
			RJPPCwPortPortElement portElm = (RJPPCwPortPortElement) portNode.getUserObject();							 
			// Only the first port element whose m_nPortID equals logPortId is updated; if none
			// matches, nothing changes.
			if( portElm.m_nPortID == logPortId ) {
				portElm.organizeTreeNode_Port(m_DlgMainPanel,portNode,portID,portlog,portstatus);							 
				return ;
			}
		}		
	}	
	
}
