/*
 * Serves as both the subsystem root of the port tree and the fibre folder beneath it, told apart
 * by bFibre. createChildren gives the root a single fibre folder child. It gives the folder one
 * port element per entry in the supplier's port list, each with the port attribute matched by port
 * number. Children are built only while the node has none, so repeated expansion adds nothing.
 */
package lanvivan.client.lunm.data;

import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataException;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunTNode;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

//******************************************************************************
// RJLunRootElement - ポートツリーのルート(サブシステム)と、その下のファイバフォルダ
//******************************************************************************
public class RJLunRootElement extends RJLunElement implements RJLunConstants {
	// ファイバフォルダか
	protected boolean bFibre = false;

	/**
	 * コンストラクタ (サブシステム)
	 */
	public RJLunRootElement( String title , RJLunTreePanel tree ) {
		// The public constructor always builds the subsystem root; folders are created only by
		// createChildren, through the protected constructor.
		this( title , tree , false );
	}

	protected RJLunRootElement( String title , RJLunTreePanel tree , boolean fibre ) {
		super( title , tree );
		TreePanel = tree;
		LUNMPanel = tree.getLUNMPanel();
		bFibre = fibre;
	}

	public Icon getIcon( boolean expanded ) {
		return RJIconTBL.getIcon( expanded ? 1 : 2 );
	}

	/**
	 * 子ノードを作成する: サブシステムの下にファイバフォルダ、その下にポート
	 */
	public void createChildren( RJaTreeManager manager , RJaTreeNode parent ) {
		// Any existing child means the node was already filled.
		if ( parent.getChildCount() > 0 ) {
			return;
		}
		if ( !bFibre ) {
			addNode( parent , new RJLunRootElement( RJLunGdata.GD_PORTTREE_FIBER.getGuidance() , TreePanel , true ) );
			return;
		}
		Robj_interface_RJiPortAttributeInfoDetail[] attrs = null;
		try {
			// If this fetch fails, attrs stays null and every port gets attribute 0.
			attrs = supplier.getPortAttributeInfoDetail();
		} catch ( RJDataException e ) {
			// エラー表示済み
		}
		ArrayList ports = supplier.getPortInfoDetailData();
		for ( int i = 0; i < ports.size(); i++ ) {
			Robj_interface_RJiPortInfoDetail detail = (Robj_interface_RJiPortInfoDetail)ports.get( i );
			int attr = 0;
			// The last attribute entry with the same port number wins; no match leaves 0.
			for ( int j = 0; attrs != null && j < attrs.length; j++ ) {
				if ( attrs[j].getSPort() == detail.getSPort() ) {
					attr = attrs[j].getByPortKind();
				}
			}
			RJLunPortElement port = new RJLunPortElement( detail.getStrPortDisplayName() , TreePanel );
			port.initData( detail , attr );
			addNode( parent , port );
		}
	}

	protected void addNode( RJaTreeNode parent , RJLunElement child ) {
		RJLunTNode node = new RJLunTNode( TreePanel , child );
		((DefaultTreeModel)TreePanel.getTreeModel()).insertNodeInto( node , parent , parent.getChildCount() );
	}

	public void selectNode( RJaTreeNode node ) {
		// Selecting the root or the folder clears the current port and host and empties the LU
		// view.
		RJLunGdata.m_currentPort = null;
		RJLunGdata.m_currentHost = null;
		if ( RJLunGdata.m_LUNInstance != null ) {
			RJLunGdata.m_LUNInstance.showLU( null );
		}
	}
}
