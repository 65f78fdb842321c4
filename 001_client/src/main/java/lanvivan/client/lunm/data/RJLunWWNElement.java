/*
 * Represents one WWN, either registered in a host group or connected to a port, as a leaf tree
 * node. initData stores the owning host, its nickname, the WWN bytes and the WWN nickname. It then
 * names the node "nickname(WWN)", or just the WWN when there is no nickname. chgWWN and delWWN
 * record the change through RJLunGdata.DC, keyed by the host's port number, host group number and
 * the current WWN, and both require a host element. Selecting the node selects its host group
 * instead.
 */
package lanvivan.client.lunm.data;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunMenuSub;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.common.Robj_interface_RJiWWN;

//******************************************************************************
// RJLunWWNElement - ホストグループに登録したWWN、またはポートに接続しているWWN
//******************************************************************************
public class RJLunWWNElement extends RJLunElement implements RJLunConstants, RJaContainMenu {
	// WWN
	public byte[] byWWN = new byte[8];
	// ニックネーム
	protected String strWWNNickName = "";
	// 所属ホスト
	protected RJLunHostElement HostElement = null;
	// 所属ホスト名(WWN表の表示用)
	protected String strHostName = "";
	// ポートに接続しているWWNか
	protected boolean bConnectWWN = false;
	// アイコンを表示するか
	protected boolean bViewIcon = true;

	/**
	 * コンストラクタ
	 * @param title ノード名
	 * @param tree ツリーパネル
	 */
	public RJLunWWNElement( String title , RJLunTreePanel tree ) {
		super( title , tree );
		TreePanel = tree;
		// A null tree is accepted; LUNMPanel is then left unset.
		if ( tree != null ) {
			LUNMPanel = tree.getLUNMPanel();
		}
	}

	/**
	 * 初期化(接続WWN)
	 */
	public void initData( RJLunHostElement host , Robj_interface_RJiWWN wwn ) {
		String nick = wwn.getStrWWNNickName();
		// A null nickname from the WWN object becomes the empty string.
		initData( host , wwn.getByWWN() , (nick == null) ? "" : nick );
	}

	/**
	 * 初期化
	 */
	public void initData( RJLunHostElement host , byte[] wwn , String nick ) {
		setHostElement( host );
		if ( host != null ) {
			// The host nickname is copied at init time, so a later rename of the host shows here
			// only after setHostName is called.
			strHostName = host.getNickName();
		}
		// The field takes the given array itself, not a copy.
		byWWN = wwn;
		strWWNNickName = (nick == null) ? "" : nick;
		updateName();
	}

	/**
	 * ノード名を "ニックネーム(WWN)" または "WWN" にする
	 */
	protected void updateName() {
		// Example: nickname "srv" gives "srv(" plus the btos text of the WWN plus ")"; with an
		// empty nickname only the btos text is shown.
		if ( strWWNNickName.length() > 0 ) {
			setName( strWWNNickName + "(" + RJComUty.btos( byWWN ) + ")" );
		} else {
			setName( RJComUty.btos( byWWN ) );
		}
	}

	public Icon getIcon( boolean expanded ) {
		// Returns null when the icon is turned off, leaving the node without an icon.
		return bViewIcon ? RJIconTBL.getIcon( 81 ) : null;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public void selectNode( RJaTreeNode node ) {
		if ( HostElement != null ) {
			// Delegates to the host's selection, so clicking a WWN shows the same view as its host
			// group.
			HostElement.selectNode( HostElement.getTreeNode() );
		}
	}

	/**
	 * WWN・ニックネームの変更
	 */
	public void chgWWN( RJLunWWNElement el , String strWWN , String strNickNm ) {
		byte[] newWWN = RJComUty.stob( strWWN );
		// The old WWN is passed before byWWN is replaced; reversing the order would send the new
		// value as both old and new.
		RJLunGdata.DC.changeWWN( HostElement.getPortNo() , HostElement.getHostGroupNo() , byWWN , newWWN , strNickNm );
		byWWN = newWWN;
		strWWNNickName = strNickNm;
		updateName();
		setModify( true );
	}

	/**
	 * ホストグループからの削除
	 * @param isReflect true:移動のための削除(接続WWN一覧へ戻さない)
	 */
	public void delWWN( RJLunWWNElement el , boolean isReflect ) {
		RJLunGdata.DC.delWWN( HostElement.getPortNo() , HostElement.getHostGroupNo() , byWWN );
		// Only the host's WWN list changes here; this method does not remove the tree node.
		HostElement.getWWNArray().remove( this );
		if ( !isReflect ) {
			// Unless the deletion is part of a move, the element is passed to the supplier's
			// setTmpWWN.
			supplier.setTmpWWN( this );
		}
	}

	public void showMenu( JComponent component , int x , int y , DefaultTreeModel model , RJaTreeNode node ) {
		// No menu is shown in a view mode other than 0, or on SVP; otherwise this WWN's host and
		// that host's port become the shared current host and port before the menu shows.
		if ( RJLunGdata.m_viewMode != 0 || supplier.isSVP() ) {
			return;
		}
		RJLunGdata.m_currentHost = HostElement;
		RJLunGdata.m_currentPort = HostElement.getPortElement();
		RJcPopupMenu menu = new RJcPopupMenu( new RJcMenuAction[] {
				new RJcMenuAction( "LUNM/GD_PMChgWWN" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem7_proc( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMDelWWNNode" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem8_proc( ev );
					}
				}
		} );
		menu.show( component , x , y );
	}

	public byte[] getWWN() { return byWWN; }
	public String getWWNNickName() { return strWWNNickName; }
	public String getWWNNickNameDispData() { return strWWNNickName; }
	public RJLunHostElement getHostElement() { return HostElement; }
	public void setHostElement( RJLunHostElement host ) { HostElement = host; }
	public void setHostName( String name ) { strHostName = (name == null) ? "" : name; }
	public String getHostNameDispData() { return strHostName; }
	public boolean isConnectWWN() { return bConnectWWN; }
	public void setConnectWWN( boolean flg ) { bConnectWWN = flg; }
	public void setViewIcon( boolean flg ) { bViewIcon = flg; }
}
