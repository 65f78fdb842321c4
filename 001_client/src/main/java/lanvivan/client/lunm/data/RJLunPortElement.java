/*
 * Represents one port under the fibre folder of the LU tree and owns its host group children.
 * initData stores the port detail and attribute and registers the element in the supplier's port
 * map under "PORT" plus the port number. It then builds the node name from the port, the attribute
 * and the security switch. createChildren loads host groups at most once, and getPathCount,
 * getWWNCount and addNewHGrp call it first so that HostArray is filled before they read it. Adding
 * a host group or changing the security switch is recorded through RJLunGdata.DC and marks the
 * element modified. Selection and the popup menu set the shared current port and host in
 * RJLunGdata.
 */
package lanvivan.client.lunm.data;

import java.util.ArrayList;
import java.util.BitSet;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataException;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunMenuSub;
import lanvivan.client.lunm.RJLunTNode;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

//******************************************************************************
// RJLunPortElement - ポート
//******************************************************************************
public class RJLunPortElement extends RJLunElement implements RJLunConstants, RJaContainMenu {
	// ホストグループ番号の上限
	static final int HOSTGROUP_MAX = 255;

	// ポート情報
	protected Robj_interface_RJiPortInfoDetail PortDetail = null;
	// ポート属性
	protected int iPortAttribute = 0;
	// セキュリティスイッチ
	protected boolean bSecSW = false;
	// ホストグループ
	protected ArrayList HostArray = new ArrayList();
	// 子ノード作成済みか
	protected boolean bChildCreated = false;

	/**
	 * コンストラクタ
	 * @param title ノード名
	 * @param tree ツリーパネル
	 */
	public RJLunPortElement( String title , RJLunTreePanel tree ) {
		super( title , tree );
		TreePanel = tree;
		LUNMPanel = tree.getLUNMPanel();
		DataChange = supplier.getChangeTbl();
	}

	/**
	 * 初期化
	 * @param detail ポート情報
	 * @param attribute ポート属性
	 */
	public void initData( Robj_interface_RJiPortInfoDetail detail , int attribute ) {
		PortDetail = detail;
		iPortAttribute = attribute;
		// The switch is copied locally, and setSecSW later compares against this copy.
		bSecSW = detail.isBPortSecuritySwitch();
		// Registration uses getPortNo, which reads PortDetail, so PortDetail must be assigned
		// before this line.
		supplier.setPortMap( "PORT" + getPortNo() , this );
		updateName();
	}

	protected void updateName() {
		// The name is the port string, the attribute string and the security ON/OFF guidance,
		// separated by spaces; setSecSW rebuilds it.
		setName( RJLunGdata.getPortStr( PortDetail ) + " " + RJLunGdata.getAttrStr( iPortAttribute ) + " "
				+ (bSecSW ? RJLunGdata.GD_SECURITY_ON : RJLunGdata.GD_SECURITY_OFF).getGuidance() );
	}

	public Icon getIcon( boolean expanded ) {
		return RJIconTBL.getIcon( 62 );
	}

	/**
	 * ホストグループの子ノードを作成する
	 */
	public void createChildren( RJaTreeManager manager , RJaTreeNode parent ) {
		// The tree manager is not used; both overloads share the same lazy load.
		createChildren( parent );
	}

	public void createChildren( RJaTreeNode parent ) {
		// Once loading has succeeded, later calls return at once, so host groups are fetched from
		// the supplier only once per element.
		if ( bChildCreated ) {
			return;
		}
		// The flag is set before the fetch, and the catch resets it so that a failed load is
		// retried on the next call.
		bChildCreated = true;
		HostArray.clear();
		try {
			Robj_interface_RJiHostGroupInfoDetail[] infos = supplier.getHostGroupInfoDetail( PortDetail );
			// A null array from the supplier, or a null host group list inside an entry, simply
			// adds nothing.
			for ( int i = 0; infos != null && i < infos.length; i++ ) {
				Robj_interface_RJiHostGroup[] groups = infos[i].getObjHostGroup();
				for ( int j = 0; groups != null && j < groups.length; j++ ) {
					RJLunHostElement host = new RJLunHostElement( groups[j].getStrHostgroupNickName() , TreePanel );
					host.initData( this , groups[j] );
					HostArray.add( host );
					// With a null parent, the host still goes into HostArray but no tree node is
					// made.
					addNode( parent , host );
				}
			}
		} catch ( RJDataException e ) {
			// エラー表示済み
			bChildCreated = false;
		}
	}

	protected RJaTreeNode addNode( RJaTreeNode parent , RJLunElement child ) {
		RJLunTNode node = null;
		// With a null parent nothing is inserted and null is returned.
		if ( parent != null ) {
			node = new RJLunTNode( TreePanel , child );
			((DefaultTreeModel)TreePanel.getTreeModel()).insertNodeInto( node , parent , parent.getChildCount() );
		}
		return node;
	}

	/**
	 * 選択時: 接続WWN一覧をこのポートにする
	 */
	public void selectNode( RJaTreeNode node ) {
		// Selecting a port clears the current host; when an LU instance exists, its view is reset
		// with showLU(null) and setPbox.
		RJLunGdata.m_currentPort = this;
		RJLunGdata.m_currentHost = null;
		if ( RJLunGdata.m_LUNInstance != null ) {
			RJLunGdata.m_LUNInstance.showLU( null );
			RJLunGdata.m_LUNInstance.setPbox();
		}
	}

	/**
	 * ホストグループの追加 (空いている最小の番号を使う)
	 */
	public RJLunHostElement addNewHGrp( RJLunTreePanel tree , String strNick , String strMode , BitSet option ) {
		// Existing host groups are loaded first, so the free-number search sees all of them.
		createChildren( getTreeNode() );
		short no = 1;
		// Finds the lowest unused number starting at 1. Example: with groups 1, 2 and 4 the loop
		// stops at 3. If 1 to 254 are all taken, the loop ends with no equal to HOSTGROUP_MAX.
		for ( ; no < HOSTGROUP_MAX; no++ ) {
			boolean used = false;
			for ( int i = 0; i < HostArray.size(); i++ ) {
				used |= ((RJLunHostElement)HostArray.get( i )).getHostGroupNo() == no;
			}
			if ( !used ) {
				break;
			}
		}
		// The mode string is converted to its byte code once and used for both the element and the
		// change record.
		byte mode = RJLunGdata.hModeCnv( strMode );
		RJLunHostElement host = new RJLunHostElement( strNick , tree );
		host.initData( this , no , strNick , mode , option );
		host.setModify( true );
		HostArray.add( host );
		addNode( getTreeNode() , host );
		// The change is recorded after the node is added, and expandPath then opens the port so
		// the new group is visible.
		RJLunGdata.DC.addHostGroup( getPortNo() , no , mode , strNick , option );
		tree.getTree().expandPath( new TreePath( getTreeNode().getPath() ) );
		return host;
	}

	/**
	 * セキュリティスイッチの設定
	 */
	public void setSecSW( boolean flg ) {
		// Setting the same value does nothing, so no duplicate change record or modify flag is
		// produced.
		if ( bSecSW != flg ) {
			bSecSW = flg;
			RJLunGdata.DC.setSecSW( getPortNo() , (byte)(flg ? 1 : 0) );
			setModify( true );
			updateName();
		}
	}

	/**
	 * ポートのLUパス数
	 */
	public int getPathCount() {
		// Sums the path count of each host group, after loading the host groups.
		createChildren( getTreeNode() );
		int count = 0;
		for ( int i = 0; i < HostArray.size(); i++ ) {
			count += ((RJLunHostElement)HostArray.get( i )).getPathCount();
		}
		return count;
	}

	/**
	 * ポートのWWN数
	 */
	public int getWWNCount() {
		createChildren( getTreeNode() );
		int count = 0;
		for ( int i = 0; i < HostArray.size(); i++ ) {
			RJLunHostElement host = (RJLunHostElement)HostArray.get( i );
			// Each host's WWN children are loaded before counting, so one call can fetch data for
			// every host group.
			host.createChildren( host.getTreeNode() );
			count += host.getWWNArray().size();
		}
		return count;
	}

	public void showMenu( JComponent component , int x , int y , DefaultTreeModel model , RJaTreeNode node ) {
		// No menu is shown in a view mode other than 0, or on SVP.
		if ( RJLunGdata.m_viewMode != 0 || supplier.isSVP() ) {
			return;
		}
		// The shared current port is set to this port before the menu appears; the current host is
		// left as it was.
		RJLunGdata.m_currentPort = this;
		RJcPopupMenu menu = new RJcPopupMenu( new RJcMenuAction[] {
				new RJcMenuAction( "LUNM/GD_PMSecON" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem1_proc( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMSecOFF" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem2_proc( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMAddHG" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem3_proc( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMPasteHG" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItemPt_proc( ev );
					}
				}
		} );
		// The ON item is enabled only while security is off, and OFF only while it is on; paste
		// needs a copied host group in RJLunGdata.m_CopyHost.
		menu.setEnabled( "LUNM/GD_PMSecON" , !bSecSW );
		menu.setEnabled( "LUNM/GD_PMSecOFF" , bSecSW );
		menu.setEnabled( "LUNM/GD_PMPasteHG" , RJLunGdata.m_CopyHost != null );
		menu.show( component , x , y );
	}

	public RJaTreeNode getTreeNode() { return treeNode; }
	public Robj_interface_RJiPortInfoDetail getPortDetail() { return PortDetail; }
	/**
	 * These accessors read PortDetail and so require initData to have run.
	 */
	public short getPortNo() { return PortDetail.getSPort(); }
	public String getDisplayName() { return PortDetail.getStrPortDisplayName(); }
	public int getFibreAddress() { return PortDetail.getSPortFibreAddress(); }
	public byte getPortKindNo() { return PortDetail.getByPortKindNo(); }
	public short getSLPR() { return PortDetail.getSSLPR(); }
	public int getPortAttribute() { return iPortAttribute; }
	public boolean isPortSecuritySwitch() { return bSecSW; }
	public ArrayList getHostArray() { return HostArray; }
	public int getHostArrayCount() { return HostArray.size(); }
}
