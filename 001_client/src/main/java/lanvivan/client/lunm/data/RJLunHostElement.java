/*
 * Holds one host group of a port: the content of its tree node, its WWN children, and a lazily
 * loaded list of LUN_MAX LU elements whose index is the LUN number. A fetched group keeps its
 * device WWNs and loads LU paths on the first getLUArray call. An added group starts with empty
 * LUN rows and no fetched WWNs. Edits such as adding a WWN, changing or deleting the group, or
 * adding and releasing LU paths update the local elements and the supplier's LU and LDEV maps, and
 * queue the change through RJLunGdata.DC. Selecting the node makes it the current host and port
 * and has the manager show its LUNs.
 */
package lanvivan.client.lunm.data;

import java.util.ArrayList;
import java.util.BitSet;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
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
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

//******************************************************************************
// RJLunHostElement - ホストグループ
//******************************************************************************
public class RJLunHostElement extends RJLunElement implements RJLunConstants, RJaContainMenu {
	// 所属ポート
	protected RJLunPortElement PortElement = null;
	// ホストグループ番号
	protected short sHostGroupNo = 0;
	// ニックネーム
	protected String strNickName = "";
	// ホストモード
	protected byte byHostMode = 0;
	// ホストモードオプション
	protected BitSet hostOption = new BitSet(32);
	// 登録WWN
	protected ArrayList WWNArray = new ArrayList();
	// LUN情報 (LUN番号順、LUN_MAX件)
	protected ArrayList LUArray = null;
	// 取得時のWWN
	protected Robj_interface_RJiWWN[] objWWN = new Robj_interface_RJiWWN[0];
	// 子ノード作成済みか
	protected boolean bChildCreated = false;

	/**
	 * コンストラクタ
	 * @param title ノード名
	 * @param tree ツリーパネル
	 */
	public RJLunHostElement( String title , RJLunTreePanel tree ) {
		// supplier is read right after super, so it must already be available then.
		super( title , tree );
		TreePanel = tree;
		LUNMPanel = tree.getLUNMPanel();
		DataChange = supplier.getChangeTbl();
	}

	/**
	 * 初期化(取得したホストグループ)
	 */
	public void initData( RJLunPortElement port , Robj_interface_RJiHostGroup group ) {
		// WWNs stay raw in objWWN until createChildren builds their elements; a null array keeps
		// the empty default, so createChildren adds nothing. LUArray stays null, and the paths are
		// loaded on the first getLUArray call.
		PortElement = port;
		sHostGroupNo = group.getSHostgroupID();
		strNickName = group.getStrHostgroupNickName();
		byHostMode = group.getByHostMode();
		if ( group.getObjWWN() != null ) {
			objWWN = group.getObjWWN();
		}
		updateName();
	}

	/**
	 * 初期化(追加したホストグループ)
	 */
	public void initData( RJLunPortElement port , short hostGroupNo , String nick , byte mode , BitSet option ) {
		PortElement = port;
		sHostGroupNo = hostGroupNo;
		strNickName = nick;
		byHostMode = mode;
		// The option set is cloned so later changes by the caller do not alter this group.
		hostOption = (BitSet)option.clone();
		// 追加したグループはLUパスを持たない
		LUArray = newLUArray();
		// Marking the children as created keeps a later createChildren from clearing WWNArray.
		bChildCreated = true;
		updateName();
	}

	/**
	 * ノード名を "番号:ニックネーム" にする
	 */
	protected void updateName() {
		// The group number is shown as two hex digits; group 10 with nickname "AIX" becomes
		// "0A:AIX".
		setName( RJComUty.itoh( sHostGroupNo , 2 ) + ":" + strNickName );
	}

	public Icon getIcon( boolean expanded ) {
		return RJIconTBL.getIcon( expanded ? 1 : 2 );
	}

	/**
	 * WWNの子ノードを作成する
	 */
	public void createChildren( RJaTreeManager manager , RJaTreeNode parent ) {
		createChildren( parent );
	}

	/**
	 * Runs only once per element. It clears WWNArray and builds one WWN element per fetched WWN,
	 * named after its bytes as a string, and inserts a tree node for each one when a parent node
	 * is given.
	 */
	public void createChildren( RJaTreeNode parent ) {
		if ( bChildCreated ) {
			return;
		}
		bChildCreated = true;
		WWNArray.clear();
		for ( int i = 0; i < objWWN.length; i++ ) {
			RJLunWWNElement wwn = new RJLunWWNElement( RJComUty.btos( objWWN[i].getByWWN() ) , TreePanel );
			wwn.initData( this , objWWN[i] );
			WWNArray.add( wwn );
			addNode( parent , wwn );
		}
	}

	/**
	 * 子ノードを追加する (ノード未作成時は要素のみ)
	 */
	protected void addNode( RJaTreeNode parent , RJLunElement child ) {
		// Inserting through DefaultTreeModel appends the node after the existing children and
		// notifies the tree. With no parent, the element exists only in the caller's list.
		if ( parent != null ) {
			RJLunTNode node = new RJLunTNode( TreePanel , child );
			((DefaultTreeModel)TreePanel.getTreeModel()).insertNodeInto( node , parent , parent.getChildCount() );
		}
	}

	/**
	 * 選択時: LUパス表を表示する
	 */
	public void selectNode( RJaTreeNode node ) {
		RJLunGdata.m_currentPort = PortElement;
		RJLunGdata.m_currentHost = this;
		if ( RJLunGdata.m_LUNInstance != null ) {
			RJLunGdata.m_LUNInstance.showLU( this );
		}
	}

	/**
	 * LUN情報を返す (未取得なら装置から取得する)
	 */
	public ArrayList getLUArray() {
		// The first call creates LUN_MAX empty rows and fills them from the device. On an
		// RJDataException the rows built so far are returned but LUArray goes back to null, so the
		// next call fetches again. Both paths return LUN_MAX elements.
		if ( LUArray == null ) {
			LUArray = newLUArray();
			try {
				loadLUPath();
			} catch ( RJDataException e ) {
				// エラー表示済み (次回再取得する)
				ArrayList list = LUArray;
				LUArray = null;
				return list;
			}
		}
		return LUArray;
	}

	private ArrayList newLUArray() {
		// Each LUN is named with four hex digits, for example LUN 26 becomes "001A", and starts
		// without a path.
		ArrayList list = new ArrayList( LUN_MAX );
		for ( short lun = 0; lun < LUN_MAX; lun++ ) {
			RJLunLUElement lu = new RJLunLUElement( RJComUty.itoh( lun , 4 ) , TreePanel );
			lu.initData( this , lun , null , null , null );
			list.add( lu );
		}
		return list;
	}

	/**
	 * ホストグループのLUパスを取得し、LUN情報へ設定する
	 */
	protected void loadLUPath() throws RJDataException {
		// The path objects are cast to LDEV indices so that all LDEV details come back in a single
		// request. A path fills the row at its LUN only when its LDEV is found and its LUN lies in
		// 0..LUN_MAX-1; all other paths are skipped.
		ArrayList paths = supplier.getHostLUPathDetail( getPortNo() , sHostGroupNo );
		if ( paths.isEmpty() ) {
			return;
		}
		Robj_interface_RJiLDEVIndex[] ldevs = new Robj_interface_RJiLDEVIndex[paths.size()];
		for ( int i = 0; i < ldevs.length; i++ ) {
			ldevs[i] = (Robj_interface_RJiLDEVIndex)paths.get( i );
		}
		Robj_interface_RJiLDEVInfoDetail[] details = supplier.getLDEVInfoDetail( ldevs );
		for ( int i = 0; i < paths.size(); i++ ) {
			Robj_interface_RJiLUPathIndex path = (Robj_interface_RJiLUPathIndex)paths.get( i );
			RJLunLDEVElement ldev = getLDEVElement( path , details );
			if ( ldev == null || path.getSLUN() < 0 || path.getSLUN() >= LUN_MAX ) {
				continue;
			}
			RJLunLUElement lu = (RJLunLUElement)LUArray.get( path.getSLUN() );
			lu.initData( this , path.getSLUN() , path , ldev.getLDEVInfoDetail() , ldev );
		}
	}

	/**
	 * パスのLDEV要素 (共有のLDEVマップから、無ければ作成する)
	 */
	private RJLunLDEVElement getLDEVElement( Robj_interface_RJiLUPathIndex path , Robj_interface_RJiLDEVInfoDetail[] details ) {
		// The shared map is checked first, so this group uses the same element as the LDEV table.
		// Otherwise an element is created from the matching detail and stored in the map. The
		// result is null when no detail matches.
		String key = RJLunLDEVElement.getMapKey( path.getSLDKC() , path.getSCU() , path.getSLDEV() );
		RJLunLDEVElement ldev = supplier.getLDEVMap( key );
		if ( ldev != null ) {
			return ldev;
		}
		for ( int i = 0; details != null && i < details.length; i++ ) {
			if ( details[i].getSLDKC() == path.getSLDKC() && details[i].getSCU() == path.getSCU()
					&& details[i].getSLDEV() == path.getSLDEV() ) {
				ldev = new RJLunLDEVElement( RJComUty.getLDEVDisplayName( details[i] ) , TreePanel );
				ldev.initData( (RJiLDEVInfoDetail3)details[i] );
				supplier.setLDEVMap( key , ldev );
				break;
			}
		}
		return ldev;
	}

	/**
	 * LUパスのあるLUN情報
	 */
	public ArrayList getPathArray() {
		// Collects the LUN rows that have an LDEV and loads the paths if they are not loaded yet.
		ArrayList list = new ArrayList();
		ArrayList lus = getLUArray();
		for ( int i = 0; i < lus.size(); i++ ) {
			RJLunLUElement lu = (RJLunLUElement)lus.get( i );
			if ( lu.getLDEVElement() != null ) {
				list.add( lu );
			}
		}
		return list;
	}

	public short getPathCount() {
		return (short)getPathArray().size();
	}

	/**
	 * WWNの追加
	 */
	public void addNewWWN( TreePath selectedPath , RJLunTreePanel tree , RJLunHostElement el , String strWWN , String strNickNm ) {
		// Children are built first because a later first call to createChildren would clear
		// WWNArray and drop the new WWN. The WWN string is converted to bytes, marked modified,
		// queued through DC.addWWN, and the group's node is expanded.
		createChildren( getTreeNode() );
		byte[] wwn = RJComUty.stob( strWWN );
		RJLunWWNElement wwnEl = new RJLunWWNElement( strWWN , tree );
		wwnEl.initData( this , wwn , strNickNm );
		wwnEl.setModify( true );
		WWNArray.add( wwnEl );
		addNode( getTreeNode() , wwnEl );
		RJLunGdata.DC.addWWN( getPortNo() , sHostGroupNo , wwn , strNickNm );
		tree.getTree().expandPath( new TreePath( getTreeNode().getPath() ) );
	}

	/**
	 * ホストグループの変更
	 * @param strNick 新しいニックネーム
	 * @param strMode 新しいホストモード(表示文字列)
	 */
	public void chgHGrp( RJLunHostElement el , String strNick , String strMode , BitSet option ) {
		// Only the changed parts are queued. A new nickname sends changeHostGroup, and a change in
		// mode or options sends both together through setHostMode. The name is refreshed and the
		// modify flag is set even when nothing changed.
		byte mode = RJLunGdata.hModeCnv( strMode );
		if ( !strNickName.equals( strNick ) ) {
			strNickName = strNick;
			RJLunGdata.DC.changeHostGroup( getPortNo() , sHostGroupNo , strNick );
		}
		if ( mode != byHostMode || !hostOption.equals( option ) ) {
			byHostMode = mode;
			hostOption = (BitSet)option.clone();
			RJLunGdata.DC.setHostMode( getPortNo() , sHostGroupNo , mode , option );
		}
		updateName();
		setModify( true );
	}

	/**
	 * ホストグループの削除
	 */
	public void delHGrp( RJLunHostElement el ) {
		// Queues the delete and removes the group from its port's list. If this group was the
		// current host, the current host is cleared.
		RJLunGdata.DC.delHostGroup( getPortNo() , sHostGroupNo );
		PortElement.getHostArray().remove( this );
		if ( RJLunGdata.m_currentHost == this ) {
			RJLunGdata.m_currentHost = null;
		}
	}

	/**
	 * ホストグループの全LUパスを解除する
	 */
	public void clearHostGrp( RJLunHostElement el ) {
		// getPathArray returns a new list, so releasing paths inside the loop does not disturb the
		// iteration. The LU table is redrawn only when this group is the one on display.
		ArrayList paths = getPathArray();
		for ( int i = 0; i < paths.size(); i++ ) {
			releaseLUPath( (RJLunLUElement)paths.get( i ) );
		}
		if ( RJLunGdata.m_LUNInstance != null && RJLunGdata.m_currentHost == this ) {
			RJLunGdata.m_LUNInstance.showLU( this );
		}
	}

	/**
	 * LUパスの追加
	 */
	public void addLUPath( short lun , RJLunLDEVElement ldev ) {
		// lun must lie in 0..LUN_MAX-1 because it indexes the LU list. The LDEV's path count rises
		// by one, and the same map key is stored both in the supplier's LU map and in the LDEV's
		// key list before the add is queued.
		RJLunLUElement lu = (RJLunLUElement)getLUArray().get( lun );
		lu.setLDEVElement( ldev );
		lu.setModify( true );
		ldev.setLUPathCnt( (short)(ldev.getLUPathCnt() + 1) );
		ldev.setModify( true );
		String key = getLUMapKey( lun );
		supplier.setLUMap( key , lu );
		ldev.getArryLUMapKey().add( key );
		RJLunGdata.DC.addLUPath( ldev.getLDKC() , ldev.getCU() , ldev.getLDEV() , lun , getPortNo() , sHostGroupNo );
	}

	/**
	 * LUパスの解除
	 */
	public void releaseLUPath( RJLunLUElement lu ) {
		// A LUN without an LDEV is left unchanged. Otherwise the delete is queued and recorded,
		// the map key is removed from both the supplier's LU map and the LDEV's key list, the path
		// count is lowered, and the LUN is cleared.
		RJLunLDEVElement ldev = lu.getLDEVElement();
		if ( ldev == null ) {
			return;
		}
		short lun = lu.getLUN();
		RJLunGdata.DC.delLUPath( lun , getPortNo() , sHostGroupNo );
		RJLunGdata.setDelPathInfo( getPortNo() , sHostGroupNo , lun , ldev.getLDKC() , ldev.getCU() , ldev.getLDEV() );
		String key = getLUMapKey( lun );
		supplier.delLUMap( key );
		ldev.getArryLUMapKey().remove( key );
		ldev.releaseLUPathCnt();
		ldev.setModify( true );
		lu.setLDEVElement( null );
		lu.setModify( true );
	}

	protected String getLUMapKey( short lun ) {
		// Numbers are written in decimal; port 3, group 10, LUN 26 give "PORT3HG10LUN26".
		return "PORT" + getPortNo() + "HG" + sHostGroupNo + "LUN" + lun;
	}

	public void showMenu( JComponent component , int x , int y , DefaultTreeModel model , RJaTreeNode node ) {
		// No menu in view mode or on the SVP. The current host and port are set before the menu
		// opens, so the RJLunMenuSub handlers act on this group.
		if ( RJLunGdata.m_viewMode != 0 || supplier.isSVP() ) {
			return;
		}
		RJLunGdata.m_currentHost = this;
		RJLunGdata.m_currentPort = PortElement;
		RJcPopupMenu menu = new RJcPopupMenu( new RJcMenuAction[] {
				new RJcMenuAction( "LUNM/GD_PMAddWWN" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem6_proc( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMChgHG" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem4_proc( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMDelHG" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItem5_proc( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMClearHG" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.clearHostGroup( ev );
					}
				},
				new RJcMenuAction( "LUNM/GD_PMCopyHG" ) {
					public void actionPerformed( java.awt.event.ActionEvent ev ) {
						RJLunMenuSub.jMenuItemCp_proc( ev );
					}
				}
		} );
		// ホストグループ00は変更・削除できない
		if ( sHostGroupNo == 0 ) {
			menu.setEnabled( "LUNM/GD_PMDelHG" , false );
		}
		menu.show( component , x , y );
	}

	public RJaTreeNode getTreeNode() { return treeNode; }
	public RJLunPortElement getPortElement() { return PortElement; }
	public short getPortNo() { return PortElement.getPortNo(); }
	public short getHostGroupNo() { return sHostGroupNo; }
	public String getNickName() { return strNickName; }
	public byte getHostMode() { return byHostMode; }
	public BitSet getOption() { return hostOption; }
	public ArrayList getWWNArray() { return WWNArray; }
}
