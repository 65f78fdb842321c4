/*
 * Supplies the LUN management screens with storage configuration read through the inherited
 * controller: ports, CHA boards, host groups, WWNs, LDKC/CU/LDEV indexes, LU paths, LUSE,
 * scattered parity groups and UUIDs. Most fetch methods log start and end and delegate to a part
 * of the controller. On RJDataException they show an error dialog built from the exception's two
 * error codes, then rethrow it. The class also holds state shared with the tree: maps of port, LU
 * and LDEV elements that callers fill through the set methods, a list of WWNs removed from the
 * tree, and buffers that later lookups read. getCHAInfoDetail must run before getPCB, and
 * getConcatenation before getScatteredPGInfo. The port map must hold an element for a port before
 * either getWWWNList overload is called for it.
 */
package lanvivan.client.lunm.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunMngr;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_OUT;
import lanvivan.serverux.dataimpl.LUNMgetUUID;
import lanvivan.serverux.dataimpl.LUNMgetUUID_IN;
import lanvivan.serverux.dataimpl.LUNMgetUUID_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Lun管理の画面情報を取得するクラスです。
 */
public class RJLunDataSupplier extends RJcAbsDataSupplier implements RJLunConstants 
{
	///////////////////////////////////////////////////////////////////////////////
	// フィールド
	///////////////////////////////////////////////////////////////////////////////

	/* LUN適用ロジック */
	private RJLunApply m_LunApply;

	/** RJDataChange */
	public RJDataChange DataChange = null;

	/**
	 * CHA情報バッファ
	 */	
	private Robj_interface_RJiCHAInfoDetail[] CHAInfoDetail = null;

	/** PortInfoDetailのリスト */
	ArrayList m_arryPortInfoDetail = new ArrayList();
	/** 構成情報マッピング（Portノード用） */
	private HashMap m_PortMap = new HashMap();
	/** 構成情報マッピング（LUノード用） */
	private HashMap m_LUMap = new HashMap();
	/** 構成情報マッピング（LDEVノード用） */
	private HashMap m_LDEVMap = new HashMap();
	
	/** WWNリスト */
	private ArrayList m_arryTmpWWN;

	/** 編集モード */
	private boolean modify = false;

	/** DKCgetScatteredPGInfoのリスト */
	private DKCgetScatteredPGInfo[] m_DKCgetScatteredPGInfo;


	///////////////////////////////////////////////////////////////////////////////
	// コンストラクタ
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * デフォルト・コンストラクタです。
	 */
	public RJLunDataSupplier()
	{
		// getPCB dereferences the change table, so it cannot be used on an instance built with
		// this constructor.
		this(null);
	}

	/**
	 * コンストラクタです。
	 */
	public RJLunDataSupplier(RJDataControl con)
	{
		super(con);
		// The apply logic is given this supplier; setUUID forwards its work to it.
		m_LunApply = new RJLunApply(this);
		m_PortMap = new HashMap();
		m_LUMap = new HashMap();
		m_LDEVMap = new HashMap();
		// The no-argument constructor passes null for con; DataChange then stays null.
		if(con != null)
			DataChange = con.getChangeTbl();
		// Starts the removed-WWN list empty; setTmpWWN appends to it and the old-port getWWWNList
		// overload reads it.
		m_arryTmpWWN = new ArrayList();
	}

	///////////////////////////////////////////////////////////////////////////////
	// パブリックメソッド
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * 編集フラグのgetメソッドです。
	 * @return 編集フラグ
	 */
	public boolean isModify()
	{
		return modify;
	}

	/**
	 * 編集モードを設定します（処理は行いません）。
	 * @param editMode true ⇒ 編集あり／false ⇒ 編集なし
	 */
	public void setMode(boolean editMode)
	{
	}	

	/**
	 * 初期化処理を行います。
	 * @throws RJcException 初期化に失敗した
	 */
	public void initialize() throws RJcException
	{
		try
		{
			waitCursor(getParentPanel());
		}
		finally
		{
			defaultCursor(getParentPanel());
		}
	}

	/**
	 * CHA情報を返します。
	 * @return CHA情報
	 * @throws RJDataException
	 */
	public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() throws RJDataException
	{
		putLog("[LUNM]","","getCHAInfoDetail(): Start");

		try
		{
			// The result is also kept in CHAInfoDetail, which getPCB searches later; if the fetch
			// throws, the previously buffered array stays in place.
			CHAInfoDetail = controller.getPortPart().getCHAInfoDetail();
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getCHAInfoDetail(): End");

		return CHAInfoDetail;
	}

	/**
	 * ポート情報を返します。
	 * @return ArrayList ポート情報
	 * @throws RJDataException 例外が発生しました
	 */
	public ArrayList getPortInfoDetail() throws RJDataException
	{
		putLog("[LUNM]","","getPortInfoDetail(): Start");

		ArrayList retVal = null;
		ArrayList list = new ArrayList();
		Robj_interface_RJiPortInfoDetail[] PortInfoDetail;

		try
		{
			PortInfoDetail = controller.getPortPart().getPortInfoDetail();
			// Filters the controller's ports: only kind 2 is kept, and when getNManager returns 0
			// a port whose SSLPR is 0 is skipped as well. For example, with getNManager 0, a
			// kind-2 port with SSLPR 1 is kept and one with SSLPR 0 is dropped.
			for(int i = 0;i < PortInfoDetail.length; i++)
			{
				if (PortInfoDetail[i].getByPortKindNo() == 2)
				{
					// 管理装置か、そうでないかで分岐
					if(controller.getCheckRetObjSx().getNManager() == 0 &&
					   PortInfoDetail[i].getSSLPR() == 0)
						continue;

					list.add(PortInfoDetail[i]);
				}
			}
			// The filtered list replaces the cached one read by getPortInfoDetailData only when
			// the fetch succeeds; a failed fetch leaves the earlier list.
			m_arryPortInfoDetail = list;
			retVal = list;
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getPortInfoDetail(): End");

		return retVal;
	}

	/**
	 * 取得済みのポート情報を返します。
	 * @return ポート情報
	 */
	public ArrayList getPortInfoDetailData()
	{
		return m_arryPortInfoDetail;
	}


	/**
	 * ポートの追加属性情報を返します。
	 *
	 * @return ポートの追加属性情報（配列）
	 * @throws RJDataException 例外が発生しました
	 */
	public Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail() throws RJDataException
	{
		putLog("[LUNM]","","getPortAttributeInfoDetail(): Start");

		Robj_interface_RJiPortAttributeInfoDetail[] retVal = null;

		try
		{
			retVal = controller.getPortPart().getPortAttributeInfoDetail();
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getPortAttributeInfoDetail(): End");

		return retVal;
	}

	/**
	 * ホストグループ情報を返します。
	 * @param portIndex ポートインデックス
	 * @return ホストグループ情報
	 * @throws RJDataException ホストグループ情報の取得に失敗した
	 */
	public Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetail(Robj_interface_RJiPortIndex portIndex)throws RJDataException
	{
		putLog("[LUNM]","","getHostGroupInfoDetail(): Start");

		Robj_interface_RJiHostGroupInfoDetail[]retVal = null;

		try
		{
			// The controller takes an array of port indexes, so the single index is wrapped in a
			// one-element array.
			Robj_interface_RJiPortIndex[] tmpPI = {portIndex};

			retVal = controller.getPortPart().getHostGroupInfoDetail(tmpPI);
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}
		putLog("[LUNM]","","getHostGroupInfoDetail(): End");

		return retVal;
	}

	/**
	 * 引数のポートに接続されているWWNリストを返します。
	 * @return ArrayList WWNのリスト
	 * @throws RJDataException WWNの取得に失敗した
	 */
	public ArrayList getWWWNList(Robj_interface_RJiPortInfoDetail port,RJLunMngr lunMngr) throws RJDataException
	{
		putLog("[LUNM]","","getWWWNList1(): Start");

		ArrayList retVal = new ArrayList();
		RJLunWWNElement wwn = null;
		RJiPortIndex[] portIndexs = null;

		// An RJcException raised in this block is rethrown as RJDataException with codes 1110 and
		// 7060, and no dialog is shown by this method.
		try
		{
			// waitControl, the getWWNList request and confirm run in this order before the reply
			// is read from getWWNListData.
			waitControl();

			// 入れ替え
			portIndexs = new RJiPortIndex[1];
			// The cast requires the caller's port object to be an RJiPortIndex at run time; any
			// other implementation throws ClassCastException.
			portIndexs[0] = (RJiPortIndex)port;

			// WWNListを取得します。
			controller.getWWNList(portIndexs);

			// 応答処理完了待ち
			confirm("getWWNList");

			// Only the WWN array of the first reply is read, matching the single port that was
			// sent.
			RJiWWN[] wwnlist = (RJiWWN[])controller.getWWNListData()[0].getObjWWN();

			// The tree element is looked up by the key "PORT" plus the port number, e.g. port 5
			// gives "PORT5". If setPortMap never stored that key, getPortElement returns null and
			// this line throws NullPointerException.
			ArrayList tmpPortElement = getPortElement("PORT" + port.getSPort()).getHostArray();

			if(wwnlist != null)
			{
				for(int i = 0;i < wwnlist.length; i++)
				{
					// noEntry stays true only when no host under this port already holds a WWN
					// with the same bytes; the inner breaks stop at the first match.
					boolean noEntry = true;
					// ツリーに登録済みのWWNと照合する
					for(int j = 0;j < tmpPortElement.size(); j++)
					{
						RJLunHostElement temp_hostElement =
							(RJLunHostElement)tmpPortElement.get(j);

						// createChildren is called on each host before that host's WWN array is
						// read.
						temp_hostElement.createChildren(temp_hostElement.getTreeNode());
						

						ArrayList wwnArray = temp_hostElement.getWWNArray();
						
						if( wwnArray != null )
						{
							for(short k = 0;k < wwnArray.size(); k++)
							{
								RJLunWWNElement temp_wwnElement = (RJLunWWNElement)wwnArray.get(k);
								
								if(chkWWNData(wwnlist[i].getByWWN(), temp_wwnElement.getWWN()))
								{
									noEntry = false;
									break;
								}
							}
						}
						if(!noEntry)
							break;
					}
					if(noEntry)
					{
						// 引数で渡されたポートにつながれているWWNを作成する。
						String columnValue = RJComUty.btos(wwnlist[i].getByWWN());
						// A new element is built only for WWNs not yet in the tree. It is named by
						// the WWN's btos string and flagged as a connected WWN, and it is added to
						// the result only when chkPossessionWWN reports that the port does not own
						// that WWN.
						wwn = new RJLunWWNElement(columnValue,lunMngr.getTreePanel());
						wwn.initData(null,wwnlist[i]);
						wwn.setConnectWWN(true);
						// WWN所有チェック
						if(!RJLunGdata.chkPossessionWWN(port.getSPort(),RJComUty.btos(wwnlist[i].getByWWN())))
							retVal.add(wwn);
					}
				}
			}
		}
		catch (RJcException e)
		{
			// WWN取得に失敗した
			throw new RJDataException(1110,7060); // 7060 WWN取得に失敗しました
		}
		putLog("[LUNM]","","getWWWNList1(): End");
		return retVal;
	}

	/**
	 * 引数のポートに接続されているWWNリストを返します。
	 * @return ArrayList WWNのリスト
	 * @throws RJDataException WWNの取得に失敗した
	 */
	public ArrayList getWWWNList(RJLunPortElement oldPort,Robj_interface_RJiPortInfoDetail newPort,RJLunMngr lunMngr) throws RJDataException
	{
		putLog("[LUNM]","","getWWWNList2(): Start");

		// Builds the WWN list to show when a port is changed. It holds the new port's tree WWNs
		// that the old port lacks, WWNs removed from the tree, and WWNs newly connected to the new
		// port. Tree lists are matched with chkWWNandNickName, while connected WWNs are matched by
		// bytes alone.
		ArrayList updateWWNList = new ArrayList();

		try
		{
			ArrayList oldPortWWNList = new ArrayList();
			ArrayList newPortWWNList = new ArrayList();

			///////////////////////////////////////////////////////////////////////////
			// 変更前ポート
			///////////////////////////////////////////////////////////////////////////

			RJLunPortElement oldPortElement = getPortElement("PORT" + oldPort.getPortNo());

			// Both port elements must be registered in the port map. createChildren runs on each
			// port element and host before their host and WWN arrays are read.
			oldPortElement.createChildren(oldPortElement.getTreeNode());

			// ツリーから持ってくる
			ArrayList tmpPortElement = oldPortElement.getHostArray();

			// ツリーのWWNリストを作成します。
			for(int i = 0;i < tmpPortElement.size(); i++)
			{
				RJLunHostElement temp_hostElement =
							(RJLunHostElement)tmpPortElement.get(i);
				temp_hostElement.createChildren(temp_hostElement.getTreeNode());

				// WWNがnullのもの以外を取ってくる
				ArrayList wwnArray = temp_hostElement.getWWNArray();

				// Old-port hosts with no WWN array contribute nothing to the old list.
				if( wwnArray == null)
					continue;

				for(short k = 0;k < wwnArray.size(); k++)
					oldPortWWNList.add((RJLunWWNElement)wwnArray.get(k));
			}

			///////////////////////////////////////////////////////////////////////////
			// 変更後ポート
			///////////////////////////////////////////////////////////////////////////

			RJLunPortElement newPortElement = getPortElement("PORT" + newPort.getSPort());

			newPortElement.createChildren(newPortElement.getTreeNode());

			// ツリーから持ってくる
			tmpPortElement = newPortElement.getHostArray();

			// WWNの複製を作成します。
			for(int i = 0;i < tmpPortElement.size(); i++)
			{
				RJLunHostElement temp_hostElement =
						(RJLunHostElement)tmpPortElement.get(i);
				temp_hostElement.createChildren(temp_hostElement.getTreeNode());

				// ツリーから持ってくる
				ArrayList wwnArray = temp_hostElement.getWWNArray();

				for(short k = 0;k < wwnArray.size(); k++)
				{
					RJLunWWNElement temp_wwnElement = (RJLunWWNElement)wwnArray.get(k);

					// Each new-port WWN is copied into a fresh element holding the same host, WWN
					// and nickname. The setHostElement, setHostName and setModify calls below
					// therefore act on these copies rather than on the tree's elements.
					RJLunWWNElement tempWWNElement =
						new RJLunWWNElement(RJComUty.btos(temp_wwnElement.getWWN()),temp_wwnElement.TreePanel);
					tempWWNElement.initData(temp_wwnElement.getHostElement(),temp_wwnElement.getWWN(),temp_wwnElement.getWWNNickName());
					newPortWWNList.add(tempWWNElement);
				}
			}

			///////////////////////////////////////////////////////////////////////////
			// 変更後ポートに存在し変更前ポートに存在していない
			///////////////////////////////////////////////////////////////////////////
			for(RJLunWWNElement treeWWN: (ArrayList<RJLunWWNElement>)newPortWWNList)
			{
				// A new-port WWN enters the update list only if no old-port WWN matches it; for
				// example, equal WWN bytes under both ports keep it out.
				boolean noEntry = true;
				for(RJLunWWNElement serWWN: (ArrayList<RJLunWWNElement>)oldPortWWNList)
				{
					if(chkWWNandNickName(treeWWN,serWWN))
					{
						noEntry = false;
						break;
					}
				}
				if(noEntry)
					updateWWNList.add(treeWWN);
			}

			///////////////////////////////////////////////////////////////////////////
			// ツリーから削除されたもの
			///////////////////////////////////////////////////////////////////////////

			ArrayList tempTmpList = getTmpWWN();
			// Each removed WWN is checked twice. If it matches an entry already in the update
			// list, that entry is detached from its host and marked modified. If it matches
			// neither an update entry nor an old-port WWN, the removed element itself is renamed
			// to its WWN string, detached, marked modified and appended.
			for(int i = 0;i < tempTmpList.size(); i++)
			{
				boolean noEntry = true;
				RJLunWWNElement tempTmpWWN =
					(RJLunWWNElement)tempTmpList.get(i);

				for(RJLunWWNElement updatewwn: (ArrayList<RJLunWWNElement>)updateWWNList)
				{
					if(chkWWNandNickName(updatewwn,tempTmpWWN))
					{
						updatewwn.setHostElement(null);
						updatewwn.setHostName("");
						updatewwn.setModify(true);
						noEntry = false;
						break;
					}
				}
				for(RJLunWWNElement oldWWN: (ArrayList<RJLunWWNElement>)oldPortWWNList)
				{
					if(chkWWNandNickName(tempTmpWWN,oldWWN))
					{
						noEntry = false;
						break;
					}
				}
				if(noEntry)
				{
					tempTmpWWN.setName(RJComUty.btos(tempTmpWWN.getWWN()));
					tempTmpWWN.setHostElement(null);
					tempTmpWWN.setHostName("");
					tempTmpWWN.setModify(true);
					updateWWNList.add(tempTmpWWN);
				}
			}

			///////////////////////////////////////////////////////////////////////////
			// 新規接続のものをツリーに加える
			///////////////////////////////////////////////////////////////////////////

			ArrayList connectWWN = getWWWNList(newPort,lunMngr);

			// The connected WWNs come from the single-port overload, which already drops those
			// present in the new port's tree and those the port owns. Here they are also dropped
			// when their bytes equal any update-list or old-port WWN.
			for(Object temp : connectWWN)
			{
				boolean noEntry = true;
				RJLunWWNElement connectWWNElement = (RJLunWWNElement)temp;

				for(int j = 0;j < updateWWNList.size(); j++)
				{
					RJLunWWNElement updateWWNElement = (RJLunWWNElement)updateWWNList.get(j);

					if(chkWWNData(updateWWNElement.getWWN(),connectWWNElement.getWWN()))
					{
						noEntry = false;
						break;
					}
				}

				for(RJLunWWNElement oldWWNElement: (ArrayList<RJLunWWNElement>)oldPortWWNList)
				{
					if(chkWWNData(oldWWNElement.getWWN(),connectWWNElement.getWWN()))
					{
						noEntry = false;
						break;
					}
				}
				if(noEntry)
				{
					String columnValue = RJComUty.btos(connectWWNElement.getWWN());
					// Each kept connected WWN is rebuilt as a new element with no host, carrying
					// its bytes and nickname, and flagged as connected before it is appended.
					RJLunWWNElement wwnTemp = new RJLunWWNElement(columnValue,lunMngr.getTreePanel());
					wwnTemp.initData(null,connectWWNElement.byWWN,connectWWNElement.getWWNNickName());
					wwnTemp.setConnectWWN(true);
					updateWWNList.add(wwnTemp);
				}
			}
		}
		catch (RJDataException e)
		{
			// Errors are rethrown unchanged, and this method shows no dialog of its own.
			throw e;
		} 

		putLog("[LUNM]","","getWWWNList2(): End");

		return updateWWNList;
	}


	/**
	 * ポートに接続されているWWNリストを返します。
	 * @return ArrayList WWNのリスト
	 * @throws RJDataException 例外が発生しました
	 */
	protected ArrayList getPortWWWNList(Robj_interface_RJiPortIndex portIndex,RJLunTreePanel treePanel) throws RJDataException
	{
		putLog("[LUNM]","","getPortWWWNList(): Start");

		ArrayList retVal = new ArrayList();

		try
		{
			// ホストグループ情報を取得します。
			Robj_interface_RJiHostGroupInfoDetail[] hgroups = getHostGroupInfoDetail(portIndex);
	
			// ホストグループごとに処理します。
			for(short i = 0;i < hgroups.length; i++)
			{
				Robj_interface_RJiHostGroupInfoDetail hInfo = hgroups[i];
	
				Robj_interface_RJiHostGroup[] hosts = hInfo.getObjHostGroup();
				// ホストのWWNを登録します。
				for(short k = 0;k < hosts.length; k++)
				{
					Robj_interface_RJiHostGroup hgroup = hosts[k];
					Robj_interface_RJiWWN[] wwnlist = hgroup.getObjWWN();
					if(wwnlist != null)
					{
						for(short m = 0;m < wwnlist.length; m ++ )
						{
							Robj_interface_RJiWWN wwn = wwnlist[m];
							String columnValue = RJComUty.btos(wwn.getByWWN());
							// Each WWN under each host group entry becomes an element named by its
							// btos string. It carries its own nickname and takes the host group
							// nickname as its host name; host groups with a null WWN array add
							// nothing.
							RJLunWWNElement wwnTemp = new RJLunWWNElement(columnValue,treePanel);
							wwnTemp.initData(null,wwn.getByWWN(),wwn.getStrWWNNickName());
							wwnTemp.setHostName(hgroup.getStrHostgroupNickName());
							retVal.add(wwnTemp);
						}
					}
				}	
			}
		}
		catch (RJDataException e)
		{
			throw e;
		}

		putLog("[LUNM]","","getPortWWWNList(): End");

		return retVal;
	}

	/**
	 * LDKCインデックスを返します。
	 * @return LDKCインデックス
	 * @throws RJDataException LDKCインデックスの取得に失敗した
	 */
	public Robj_interface_RJiLDKCIndex[] getLDKCIndex() throws RJDataException
	{
		putLog("[LUNM]","","getLDKCIndex(): Start");

		Robj_interface_RJiLDKCIndex[] levelDate;
		try
		{
			levelDate = controller.getLDEVPart().getLDKCIndex();
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getLDKCIndex(): End");

		return levelDate;
	}

	/**
	 * CUインデックスを返します。
	 * @return CUインデックス
	 * @throws RJDataException CUインデックスの取得に失敗した
	 */
	public Robj_interface_RJiCUIndex[] getCUIndex(RJiLDKCIndex ldkcIndex) throws RJDataException
	{
		putLog("[LUNM]","","getCUIndex(): Start");

		Robj_interface_RJiCUIndex[] levelDate;
		try
		{
			RJDataLDEVPart PathPart = controller.getLDEVPart();
			// The single LDKC index is wrapped in an array, and the parameter requests CUs of both
			// open and middle volumes.
			Robj_interface_RJiLDKCIndex[] tmpPI = {ldkcIndex};
			RJSetGettingParamVol tempParam = new RJSetGettingParamVol();
			tempParam.setBOpenVolume(true);
			tempParam.setBMiddleVolume(true);
			levelDate = PathPart.getCUIndex(tmpPI,tempParam);
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getCUIndex(): End");

		return levelDate;
	}

	/**
	 * LDEV情報（Outline）を取得します。
	 * @param ldkc LDKC番号
	 * @param cu CU番号
	 * @return ArrayList LDEV情報（LDEV情報）
	 * @throws RJDataException LDEV情報の取得に失敗した
	 */
	public ArrayList getLDEVInfoDetail(short ldkc,short cu) throws RJDataException
	{
		putLog("[LUNM]","","getLDEVInfoDetail()1: Start");

		ArrayList retVal = new ArrayList();
		Robj_interface_RJiLDEVInfoDetailSUx[] levelDate = null;
		Robj_interface_RJiLDEVIndex[] tmpLDEVIndex = null;

		try
		{
			RJDataLDEVPart PathPart = controller.getLDEVPart();

			// A CU index is built from the LDKC and CU numbers and its LDEV indexes are fetched.
			// The details for all of them are then requested in one call, with the BVDEVindex,
			// BBasic, BSize, BLUPath, BPool, BVma and BLDEVGuard flags set.
			RJiCUIndex cuIndex = new RJiCUIndex();
			cuIndex.setSLDKC(ldkc);
			cuIndex.setSCU(cu);
			tmpLDEVIndex = PathPart.getLDEVIndex(cuIndex);

			// 追加パラメータ部分
			RJSetGettingParamLDEV tempParam = new RJSetGettingParamLDEV();
			tempParam.setBVDEVindex(true);
			tempParam.setBBasic(true);
			tempParam.setBSize(true);
			tempParam.setBLUPath(true);
			tempParam.setBPool(true);
			tempParam.setBVma(true);
			tempParam.setBLDEVGuard(true);

			// LDEVINFOを取得します。
			levelDate = PathPart.getLDEVInfoDetail(tmpLDEVIndex,tempParam);

			for(short i = 0; i < levelDate.length; i++)
			{
				
				// MF volumes are skipped first. The rest are kept only if they have at least one
				// LUSE element, are not HIHSM reserve, pool, JNL or system disk volumes, and pass
				// chkReservedBit on their LDEV guard status.
				if(levelDate[i].isMFVolume())
					continue;

				if( levelDate[i].getSLUSEElmCount() <= 0 ||
					levelDate[i].isBHIHSMReserve() ||
					levelDate[i].isBPoolVol() ||
					levelDate[i].isBJNLVolume() ||
					levelDate[i].isBSystemDisk() || 
					!RJLunGdata.chkReservedBit(levelDate[i].getByLDEVGuardStatus()))
					continue;

				// The kept entries are the SUx detail objects, added to the untyped list in the
				// order the server returned them.
				retVal.add(levelDate[i]);
			}
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getLDEVInfoDetail()1: End");

		return retVal;
	}

	/**
	 * LDEV情報（Outline）を取得します。
	 * @param tmpLDEVIndex LDEVインデックス
	 * @return LDEV情報
	 * @throws RJDataException LDEV情報の取得に失敗した
	 */
	public Robj_interface_RJiLDEVInfoDetail[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] tmpLDEVIndex) throws RJDataException
	{
		putLog("[LUNM]","","getLDEVInfoDetail()2: Start");

		Robj_interface_RJiLDEVInfoDetailSUx[] levelDate = null;

		try
		{
			RJDataLDEVPart PathPart = controller.getLDEVPart();

			// 追加パラメータ部分
			RJSetGettingParamLDEV tempParam = new RJSetGettingParamLDEV();
			// Uses the same option flags as the LDKC/CU overload but returns every entry without
			// filtering.
			tempParam.setBVDEVindex(true);
			tempParam.setBBasic(true);
			tempParam.setBSize(true);
			tempParam.setBLUPath(true);
			tempParam.setBPool(true);
			tempParam.setBVma(true);
			tempParam.setBLDEVGuard(true);

			// LDEVINFOを取得します。
			levelDate = PathPart.getLDEVInfoDetail(tmpLDEVIndex,tempParam);
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getLDEVInfoDetail()2: End");

		return levelDate;
	}


	/**
	 * ポートのLUNインデックスを返します。
	 * @return LUNインデックス
	 * @throws RJDataException 例外が発生しました
	 */
	protected Robj_interface_RJiLUPathIndex[] getPortLUPathIndex(short portNo) throws RJDataException
	{
		putLog("[LUNM]","","getPortLUPathIndex(): Start");

		Robj_interface_RJiLUPathIndex[] luPathIndex = null;

		try
		{
			// Only the port number is set on the index, so the lookup covers the LU paths of that
			// whole port.
			RJiPortIndex tmpPI = new RJiPortIndex();
			tmpPI.setSPort(portNo);

			luPathIndex = controller.getPathPart().getLUPathIndex(tmpPI);
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getPortLUPathIndex(): End");

		return luPathIndex;
	}

	/**
	 * ホストグループのLUN詳細を返します。
	 * @param portNo ポート番号
	 * @param hostGroupNo ホストグループ番号
	 * @return ArrayList ホストグループのLUN詳細
	 * @throws RJDataException
	 */
	protected ArrayList getHostLUPathDetail(short portNo,short hostGroupNo) throws RJDataException
	{
		putLog("[LUNM]","","getHostLUPathDetail(): Start");

		ArrayList retVal = new ArrayList();

		Robj_interface_RJiLUPathIndex[] luPathIndex;

		try
		{
			RJiPortIndex portIndex = new RJiPortIndex();
			portIndex.setSPort(portNo);
			System.out.println("sPortNo = " + portNo);
			luPathIndex = controller.getPathPart().getLUPathIndex(portIndex);
			System.out.println("LUPathIndex.length = " + luPathIndex.length);

			// HG番号のLUPathIndexDetailを取得
			for(short i = 0;i < luPathIndex.length; i++)
			{
				// Keeps the port's LU paths whose host group number equals hostGroupNo, in the
				// order returned; if none match, the list is empty.
				if(luPathIndex[i].getSHostGroup() == hostGroupNo)
					retVal.add(luPathIndex[i]);
			}
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getHostLUPathDetail(): End");

		return retVal;
	}

	/**
	 * 引数の条件に該当するLUNインデックスを返します。
	 * @param ldkc LDKC番号
	 * @param cu CU番号
	 * @param ldev LDEV番号
	 * @return LUNインデックス
	 * @throws RJDataException
	 */
	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(short ldkc,short cu,short ldev) throws RJDataException
	{
		putLog("[LUNM]","","getLUPathIndex(): Start");

		Robj_interface_RJiLUPathIndex[] levelDate;

		try
		{
			// The wait cursor on the shared LUN instance is restored in the finally block whether
			// the lookup succeeds or throws.
			RJCom.waitCursor(RJLunGdata.m_LUNInstance);
			controller.getLDEVPart();
			// A single LDEV index built from ldkc, cu and ldev selects the LU paths of that LDEV.
			RJiLDEVIndex[] tmpLL = new RJiLDEVIndex[1];
			tmpLL[0] = new RJiLDEVIndex();
			tmpLL[0].setLDEVIndex(ldkc,cu,ldev);

			levelDate = controller.getPathPart().getLUPathIndex(tmpLL);
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}
		finally
		{
			RJCom.defCursor(RJLunGdata.m_LUNInstance);
		}

		putLog("[LUNM]","","getLUPathIndex(): End");

		return levelDate;
	}

	/**
	 * 指定LDEVに関するLUSE情報を返します。
	 * 指定が0件の場合は空の配列を返します。
	 *
	 * @param indexs LDEVインデックス
	 * @return LUSE情報
	 * @throws RJDataException LUSE情報の取得に失敗した
	 */
	public Robj_interface_RJiLUSEInfoDetail[] getLUSEInfoDetail(Robj_interface_RJiLDEVIndex[] indexs)
	throws RJDataException
	{
		putLog("[LUNM]","","getLUSEInfoDetail(): Start");

		Robj_interface_RJiLUSEInfoDetail[] retObj = null;

		try
		{
			RJDataLDEVPart LD = controller.getLDEVPart();
			// An empty index array yields a zero-length array without a call to the LDEV part.
			if(indexs.length > 0)
				retObj = LD.getLUSEInfoDetail(indexs);
			else
				retObj = new Robj_interface_RJiLUSEInfoDetail[0];
		}
		catch (RJDataException e)
		{
			int[] errCode = e.getErrInfo();
			showErrDlg(errCode[0],errCode[1]);
			throw e;
		}

		putLog("[LUNM]","","getLUSEInfoDetail(): End");

		return retObj;
	}

	/**
	 * 分散パリティグループ情報を取得し、保持します。
	 * @return 常にtrue
	 * @throws RJDataException 取得に失敗した
	 */
	public boolean getConcatenation() throws RJDataException{
		putLog("[LUNM]","","getConcatenation(): Start");

		boolean retVal = true;

		DKCgetScatteredPGInfo_IN in = new DKCgetScatteredPGInfo_IN();
		// The request goes through getDataInfEx and waitDC, and getEndStatus then holds the
		// outcome. A first element of 0 means success; otherwise the first two elements supply the
		// codes for both the dialog and the exception.
		waitControl();
		controller.getDataInfEx(in);
		controller.waitDC();

		ArrayList endStatus = controller.getEndStatus();

		if (((Integer)endStatus.get(0)).intValue() == 0) {
			DKCgetScatteredPGInfo_OUT local_DKCgetScatteredPGInfo_OUT = (DKCgetScatteredPGInfo_OUT)(Object)controller.getDataInfExData();
			// The parity group list is kept for getScatteredPGInfo, so this method must have
			// succeeded before that lookup is called.
			m_DKCgetScatteredPGInfo = local_DKCgetScatteredPGInfo_OUT.getDataObject();
		} else {
			showErrDlg(((Integer)endStatus.get(0)).intValue(), ((Integer)endStatus.get(1)).intValue());
			throw new RJDataException(((Integer)endStatus.get(0)).intValue(), ((Integer)endStatus.get(1)).intValue());
		}
	
		putLog("[LUNM]","","getConcatenation(): End");

		return retVal;
	}


	/**
	 * 指定したFBとパリティグループに該当するDKCgetScatteredPGInfoを返します。
	 * @param fb FB番号
	 * @param sLDKCPG パリティグループ番号
	 * @return 該当するDKCgetScatteredPGInfo（該当なしの場合はnull）
	**/
	public DKCgetScatteredPGInfo getScatteredPGInfo(int fb,int sLDKCPG){
		DKCgetScatteredPGInfo Info = null;
		 
		Robj_interface_RJiPGIndex[] PGIndex;

		// For each entry, its own FB and PG numbers are checked first, and then its PG index list
		// is searched; a match there returns the owning entry. For example, if entry 0 has IFB4 1,
		// IPG 2 and a PG index (1,3), a query for (1,3) returns entry 0 through the index list.
		// The first matching entry in array order wins, and null is returned when none match.
		for(int i = 0;i < m_DKCgetScatteredPGInfo.length; i++)
		{
			if(	m_DKCgetScatteredPGInfo[i].getIFB4() == fb &&
				m_DKCgetScatteredPGInfo[i].getIPG() == sLDKCPG)
			{
				Info = m_DKCgetScatteredPGInfo[i];
				break;
			}
			PGIndex = m_DKCgetScatteredPGInfo[i].getObjPGIndex();
			for(int j = 0;j < PGIndex.length; j++)
			{
				
				if(	PGIndex[j].getIFB4() == fb && 
					PGIndex[j].getIPG() == sLDKCPG)
					return m_DKCgetScatteredPGInfo[i];
			}
		}

		return Info;
	}

	/**
	 * UUID情報を取得し、UUIDが未変更のLDEVノードに設定します。
	 * @param ldevIndexs LDEVインデックス
	 * @throws RJDataException 取得に失敗した
	 */
	public void getUUIDInfo(RJiLDEVIndex[] ldevIndexs) throws RJDataException
	{
		putLog("[LUNM]","","getUUIDInfo(): Start");

		// The request carries all given LDEV indexes and follows the same getDataInfEx, waitDC and
		// end-status pattern as getConcatenation.
		LUNMgetUUID_IN in = new LUNMgetUUID_IN(ldevIndexs);
		waitControl();
		controller.getDataInfEx(in);
		controller.waitDC();

		ArrayList endStatus = controller.getEndStatus();

		if (((Integer)endStatus.get(0)).intValue() == 0) {
			LUNMgetUUID_OUT local_LUNMgetUUID_OUT = (LUNMgetUUID_OUT)(Object)controller.getDataInfExData();
			LUNMgetUUID[] local_LUNMgetUUID = local_LUNMgetUUID_OUT.getDataObject();

			for(int j = 0; j < local_LUNMgetUUID.length; j++){
				LUNMgetUUID data = local_LUNMgetUUID[j];
				// The LDEV map key joins the numbers with fixed labels, e.g. LDKC 0, CU 1, LDEV 2
				// gives "LDKC0CU1LDEV2". setLDEVMap callers must use the same format for the reply
				// to reach their element.
				RJLunLDEVElement ldevElement = getLDEVMap("LDKC" + data.getSLDKC() + "CU" + data.getSCU() + "LDEV" + data.getSLDEV());
			
				// Replies for LDEVs not in the map, or whose element reports a changed UUID, are
				// skipped, so a UUID already changed on that element is not overwritten.
				if(ldevElement == null || ldevElement.isChangeUUIDFlg())
					continue;

				ldevElement.setUUID(data.getStrUUID());
			}
		} else {
			showErrDlg(((Integer)endStatus.get(0)).intValue(), ((Integer)endStatus.get(1)).intValue());
			throw new RJDataException(((Integer)endStatus.get(0)).intValue(), ((Integer)endStatus.get(1)).intValue());
		}
	
		putLog("[LUNM]","","getUUIDInfo(): End");
	}


	/**
	 * 引数のポートが所属するPCBを返します。
	 * @param port ポート番号
	 * @return PCB種類
	 */
	public byte[] getPCB(short port)
	{
		byte[] retVal = null;

		boolean notEntry = true;
		// The change table maps the port to CHA names. The buffered CHAs are compared
		// case-insensitively against them, and the mode bits of the first CHA that matches are
		// returned, or null if none does. CHAInfoDetail must already be filled by
		// getCHAInfoDetail.
		String[] tmpChaName = DataChange.getPortIDtoCHA(port);

		for(short i = 0;notEntry && CHAInfoDetail.length > i; i++)
		{
			String tmpCHAName = CHAInfoDetail[i].getStrCHADisplayName();
			for(short j = 0;j < tmpChaName.length; j++)
			{
				if(tmpCHAName.equalsIgnoreCase(tmpChaName[j]))
				{
					retVal = CHAInfoDetail[i].getByCHAModeBit();
					notEntry = false;
					break;
				}
			}
		}

		return retVal;
	}

	/**
	 * 引数の文字列に引数のPort（FC-ALPA）に対する文字列を付加し、返します。
	 * @param portName ポート文字
	 * @param fcpami Port（FC-ALPA）
	 * @return 引数の文字列に引数のPort（FC-ALPA）に対する文字列を付加した文字列
	 */
	public String getPortString(String portName,int fcpami)
	{
		// FC-ALPA表
		String[] FcpamiTbl = {"EF","E8","E4","E2","E1","E0","DC","DA","D9","D6","D5","D4","D3","D2","D1","CE",
								"CD","CC","CB","CA","C9","C7","C6","C5","C3","BC","BA","B9","B6","B5","B4","B3","B2",
								"B1","AE","AD","AC","AB","AA","A9","A7","A6","A5","A3","9F","9E","9D","9B","98","97",
								"90","8F","88","84","82","81","80","7C","7A","79","76","75","74","73","72","71","6E",
								"6D","6C","6B","6A","69","67","66","65","63","5C","5A","59","56","55","54","53","52",
								"51","4E","4D","4C","4B","4A","49","47","46","45","43","3C","3A","39","36","35","34",
								"33","32","31","2E","2D","2C","2B","2A","29","27","26","25","23","1F","1E","1D","1B",
								"18","17","10","0F","08","04","02","01"};
		String retVal;
		// fcpami is a 1-based position in the 126-entry table, so 1 picks the first entry and 126
		// the last. A value of 0 or one above 126 gives portName followed by "(--)".
		if( fcpami != 0)
		{
			if(FcpamiTbl.length >= fcpami)
				retVal = new String(portName + "(" + FcpamiTbl[fcpami - 1] + ")");
			else
				retVal = new String(portName + "(--)");
		}
		else
			retVal = new String(portName + "(--)");
		
		return retVal;
	}

	/**
	 * WWNとWWN（引数）を比較します。
	 * @param data WWNを指定
	 * @param wwnOtherData WWNを指定
	 * @return 比較結果（比較対象）
	 */
	private boolean chkWWNData(byte[] data,byte[] wwnOtherData )
	{
		boolean retVal = true;
		// Compares byte by byte over the length of data, so wwnOtherData must be at least that
		// long. The first differing byte gives false, and an empty data array yields true.
		for(int j = 0; data.length > j; j++)
		{
			if( data[j] != wwnOtherData[j] )
			{
				retVal = false;
				break;
			}
		}
		return retVal;
	}

	/**
	 * WWNとニックネームで一致を判定します。
	 * どちらかにニックネームがある場合はWWNまたはニックネームの一致、
	 * どちらにもない場合はWWNの一致で判定します。
	 */
	private boolean chkWWNandNickName(RJLunWWNElement treeWWN,RJLunWWNElement otherWWN )
	{
		boolean retVal = false;
		
		// If either side has a nickname, equal WWN bytes or equal nicknames is enough. For
		// example, nicknames "A" and "A" match even with different WWNs, while "A" and "" match
		// only on equal bytes. With both nicknames empty, only the bytes decide; nicknames must be
		// non-null.
		if( treeWWN.getWWNNickName().length() > 0 ||
			otherWWN.getWWNNickName().length() > 0 )
		{
			if(chkWWNData(treeWWN.getWWN(),otherWWN.getWWN()) ||
				treeWWN.getWWNNickName().equals(otherWWN.getWWNNickName()))
			{
				retVal = true;
			}
		}
		else if(chkWWNData(treeWWN.getWWN(),otherWWN.getWWN()))
		{
			retVal = true;
		}

		return retVal;
	}

	public void sort(ArrayList list) {
		// Sorts in place by natural ordering: the same list object is emptied and refilled. Its
		// elements must be mutually Comparable, or Arrays.sort throws ClassCastException.
		Object[] sortData = list.toArray();

		Arrays.sort(sortData);

		list.clear();
		for(int i = 0; i < sortData.length; i++)
		{
			list.add(sortData[i]);
		}
	}



	public void setObject(Object cmbFlg) {
		super.setObject(cmbFlg);
	}

	public void showErrDlg(int MSGLVL,int ERCODE){
		// The dialog offers a single OK option. When showMessage returns 0, the index of that
		// option, the shared LUN instance is ended with the message's error level.
		RJDataMsg msgObj = RJCom.getMsg(controller,MSGLVL,ERCODE);
		Object[] options = {RJComUty.CAPTION_MSG_OK};

		if(super.showMessage(super.getParentPanel(),msgObj,0,options,options[0]) == 0) {
			RJLunGdata.m_LUNInstance.endRequest(msgObj.getErrorLevel());
		}
	}

	public boolean isSVP() {
		boolean setFlg = false;

		// ベンダーIDが99の場合はSVPとみなす
		if( getDataControl().getStartParamClass().getVenderID() == 99)
			setFlg = true;
	
		return setFlg;
	}
	
	/**
	 * UUIDの設定をLUN適用ロジックに委譲します。
	 * @param ShareLDEV 対象となる共有LDEV
	 * @param serialNo UUIDの設定に使用するシリアル番号
	 */
	public void setUUID(ArrayList ShareLDEV,String serialNo)
	{
		m_LunApply.setUUID(ShareLDEV,serialNo);
	}

	/**
	 * ポートツリー（PORTノード）の構成情報を取得します。
	 * @param index  PORT番号（String）
	 * @return RJLunPortElementオブジェクト
	 */
	public RJLunPortElement getPortElement(String index)
	{
		// Returns null when nothing is stored under the key; the keys built in this class have the
		// form "PORT" plus the port number.
		return (RJLunPortElement)m_PortMap.get(index);
	}

	/**
	 * ポートツリー（PORTノード）の構成情報を保存します。
	 * @param key  PORT番号
	 * @param val  RJLunPortElementオブジェクト
	 */
	public void setPortMap(String key,RJLunPortElement val)
	{
		m_PortMap.put(key,val);
	}

	/**
	 * ポートツリー（PORTノード）の構成情報をクリアします。
	 */
	public void clearPortMap()
	{
		m_PortMap.clear();
	}

	/**
	 * ツリーから削除したWWNのリストを返します。
	 * @return 削除済のWWNリスト
	 */
	public ArrayList getTmpWWN()
	{
		return m_arryTmpWWN;
	}

	/**
	 * ツリーから削除したWWNを保存します。
	 */
	public void setTmpWWN(RJLunWWNElement wwn)
	{
		// No duplicate check is made, so the same WWN can be stored more than once, and the
		// port-change overload iterates over each stored entry.
		m_arryTmpWWN.add(wwn);
	}

	/**
	 * WWNをクリアします。
	 */
	public void clearTmpWWN()
	{
		// Entries remain until this is called, so each port-change computation sees every WWN
		// removed since the last clear.
		m_arryTmpWWN.clear();
	}

	/**
	 * LUノードの構成情報を取得します。
	 */
	public RJLunLUElement getLUMap(String key)
	{
		return (RJLunLUElement)m_LUMap.get(key);
	}

	/**
	 * LUノードの構成情報を保存します。
	 */
	public void setLUMap(String key,RJLunLUElement val)
	{
		m_LUMap.put(key,val);
	}

	/**
	 * LUノードの構成情報を削除します。
	 */
	public void delLUMap(String key)
	{
		m_LUMap.remove(key);
	}

	/**
	 * LUノードの構成情報をクリアします。
	 */
	public void clearLUMap()
	{
		m_LUMap.clear();
	}

	/**
	 * LUノードの構成情報を解放します。
	 */
	public void destroyLUMap()
	{
		m_LUMap.clear();
		// After this the LU map field is null, so any later getLUMap, setLUMap, delLUMap,
		// clearLUMap or destroyLUMap call throws NullPointerException.
		m_LUMap = null;
	}

	/**
	 * LDEVノードの構成情報を取得します。（LDKC+CU+LDEV)
	 */
	public RJLunLDEVElement getLDEVMap(String key)
	{
		// Keys follow the LDKC, CU and LDEV form built in getUUIDInfo; a missing key returns null.
		return (RJLunLDEVElement)m_LDEVMap.get(key);
	}

	/**
	 * LDEVノードの構成情報を保存します。（LDKC+CU+LDEV)
	 */
	public void setLDEVMap(String key,RJLunLDEVElement val)
	{
		m_LDEVMap.put(key,val);
	}

	/**
	 * LDEVノードの構成情報をクリアします。
	 */
	public void clearLDEVMap()
	{
		m_LDEVMap.clear();
	}

	/**
	 * LDEVノードの構成情報を解放します。
	 */
	public void destroyLDEVMap()
	{
		m_LDEVMap.clear();
		// As with destroyLUMap, any later LDEV map call, including the lookups in getUUIDInfo,
		// throws NullPointerException.
		m_LDEVMap = null;
	}

}
