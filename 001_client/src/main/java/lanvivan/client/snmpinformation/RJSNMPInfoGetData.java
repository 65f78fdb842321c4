/*
 * Converts SNMP security settings between the lower-interface form and the form the screens use,
 * in both directions. makeSecInfo turns received data into an RJSNMPInfoIPSecInfo, and keeps the
 * received object in a static field. makeIPAdTblData, makeCommTreeData and makeSystem build the
 * table, tree and system panel from that object. After editing, isUpdate decides whether Apply is
 * enabled, and makeApplyData rebuilds a SetIPSecurityInfoEx from the manager IP list and the
 * community tree. btoIP and GetIPDataEveryToken convert between 16-byte address arrays and address
 * strings.
 */
package lanvivan.client.snmpinformation;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComUty;
import lanvivan.serverux.dataimpl.IPSIPDataClass;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.IPSsetCommunityDataClass;
import lanvivan.serverux.dataimpl.IPSystemInfoClass;
import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;

/**********************************************************************************
 *
 * RJSNMPInfoGetData
 *
 * 機能概要：
 *
 * 下位Interfaceから受け取ったデータを画面表示やユーザデータ内容保持用の
 * データORDataModelにつめ直したり、画面表示データを保持しているORUserModel
 * から下位Interface送信用のデータ構造に作り直したりする
 *
 **********************************************************************************/

public class RJSNMPInfoGetData
	implements RJSNMPMacro{

	//下位Interfaceで変換したデータを保持
	static IPSgetIPSecurityInfoEx m_IPSgetIPSecurityInfo;

	/**
	 *
	 *	データOR	Tableヘッダクリック処理
	 *
	 *
	 *	@param e …マウスイベント
	 */
	public static void tblHeaderClicked(MouseEvent e){
		// Only the x coordinate matters, since it picks the column; nY is read but not used.
		int nX = e.getX();
		int nY = e.getY();

		JTableHeader header = (JTableHeader)e.getSource();
		JTable tbv = header.getTable();
		TableColumnModel columnModel = tbv.getColumnModel();
		int vColIndex = columnModel.getColumnIndexAtX(nX);
		// The view column is converted to a model column so sorting hits the right data even after
		// the user drags columns into a new order; a click outside any column gives -1.
		int mColIndex = tbv.convertColumnIndexToModel(vColIndex);
		// Double clicks are ignored so one click sorts once; the sorter is built fresh on each
		// click.
		if(e.getClickCount() == 1 && mColIndex != -1){
			RJComTableSorterEx sortedData = new RJComTableSorterEx(tbv, true);
			sortedData.Sort(mColIndex);
		}
	}

	/**
	 *
	 *	データOR		データRecv処理 (下位DS群 -> Client)
	 *
	 *
	 *	@param ips …下位から渡されてきた形式のIPSget情報
	 *	@return 上位Data(画面表示に必要なデータ構造)に変換して渡す
	 */
	public static RJSNMPInfoIPSecInfo makeSecInfo(IPSgetIPSecurityInfoEx ips){

		// The permission flag received here is later compared with the install check box in
		// isUpdate to detect a change.
		RJSNMPInfoIPSecInfo ipSecInfo = new RJSNMPInfoIPSecInfo();
		// 権限フラグ設定
		ipSecInfo.setPermission(ips.nPermissionFlag);

		//RecvDataを一時保存
		m_IPSgetIPSecurityInfo = ips;

		// IP Add
		System.out.println("[RJSNMPInfoGetData][makeSecInfo]:Make IPAddressInfo start.");
		// Each manager IP becomes an RJSNMPInfoIPAddress whose text comes from btoIP, so an
		// unsupported version yields an empty address string.
		int nIPSize = ips.managerIPClass.length;
		for(int i=0; i<nIPSize; i++){
			RJSNMPInfoIPAddress ipadd = new RJSNMPInfoIPAddress();

			IPSIPDataClass ipData = ips.managerIPClass[i];
			// Version
			ipadd.setIPVersion(ipData.iIpVr);
			// Address
			String address = btoIP(ipData);
			ipadd.setIPAddress(address);

			ipSecInfo.addIPAddress(ipadd);
		}

		// Community
		System.out.println("[RJSNMPInfoGetData][makeSecInfo]:Make CommunityInfo start.");
		// Communities keep the received order; their list index is what makeCommTreeData stores in
		// each tree node.
		int nCommunityNum = ips.communityDataClass.length;
		for(int i=0; i<nCommunityNum; i++){
			RJSNMPInfoCommunityInfo commInfo = new RJSNMPInfoCommunityInfo();
			// コミュニティ名取得
			String comm = ips.communityDataClass[i].strCommunityName;
			commInfo.setCommunity(comm);
			// Community内のIP取得(IP DataをContentsに加える)
			IPSIPDataClass[] commIPClass =
					ips.communityDataClass[i].communityIPClass;
			// Each IP inside a community is stamped with that community's name; makeCommTreeData
			// later shows only IPs whose name matches their community.
			int nCommIPNum = commIPClass.length;
			for(int j=0; j<nCommIPNum; j++){
				RJSNMPInfoIPAddress ipadd = new RJSNMPInfoIPAddress();
				IPSIPDataClass ipData = commIPClass[j];
				// Version
				ipadd.setIPVersion(ipData.iIpVr);
				// Address
				String address = btoIP(ipData);
				ipadd.setIPAddress(address);
				// Community
				ipadd.setCommunity(commInfo.getCommunity());

				commInfo.addIPAddress(ipadd);
			}
			ipSecInfo.addCommunity(commInfo);
		}

		// System
		System.out.println("[RJSNMPInfoGetData][makeSecInfo]:MakeSystemInfo start.");
		RJSNMPInfoSystemInfo systemInfo;

		// With no system block received, an empty RJSNMPInfoSystemInfo is still stored, so later
		// getSystem() calls in isUpdate and makeApplyData get an object.
		if(ips.SystemInfoclass == null){
			systemInfo = new RJSNMPInfoSystemInfo();
		} else{
			systemInfo = new RJSNMPInfoSystemInfo();
			String name = ips.SystemInfoclass.szName;
			String contact = ips.SystemInfoclass.szContact;
			String location = ips.SystemInfoclass.szLocation;
			systemInfo.setSystemName(name);
			systemInfo.setSystemContact(contact);
			systemInfo.setSystemLocation(location);
		}

		ipSecInfo.AddSystem(systemInfo);
		System.out.println("[RJSNMPInfoGetData][makeSecInfo]:MakeSystemInfo end");

		return ipSecInfo;
	}


	/**
	 *
	 *	データOR	下位IP情報のアドレス文字列を返す
	 *
	 *
	 *	@param data …下位IP情報
	 *	@return アドレス文字列 (IPv4は10進数の"."区切り、IPv6は16進数の":"区切り)
	 */
	private static String btoIP(IPSIPDataClass data){
		// Stays empty unless the version is 4 or 6.
		String IPAddress = "";

		// IPv4 / IPv6 Address
		if(data.iIpVr == 4 || data.iIpVr == 6){
			// IPv4 reads only bytes 12 to 15 one at a time; IPv6 reads all 16 bytes in pairs,
			// giving eight groups.
			for(int i = (data.iIpVr == 4) ? 12 : 0; i < 16; i += (data.iIpVr == 4) ? 1 : 2){
				if(IPAddress.length() > 0) IPAddress += (data.iIpVr == 4) ? "." : ":";
				IPAddress += (data.iIpVr == 4) ? String.valueOf(data.byIPAddress[i] & 0xFF)
						: RJComUty.itoh(((data.byIPAddress[i] & 0xFF) << 8) | (data.byIPAddress[i + 1] & 0xFF), 0);
			}
		}

		return IPAddress;
	}


	/**
	 *
	 *	データOR	Community内のIP Data(String型)を区切り文字別に分けてByteArray化し、IPData化する
	 *
	 *
	 *	@param strIP …コミュニティ内のIP Data(String)
	 */
	private static IPSIPDataClass GetIPDataEveryToken(String strIP) {
		int                iLoop,iData;
		byte[]             byIP = new byte[16];
		IPSIPDataClass     IPData = new IPSIPDataClass();

		// Null or empty text returns a new object with neither version nor address set.
		if(strIP == null || strIP.length() == 0) return IPData;

		/* IPv4かIPv6か判別。"."があればIPv4、なければ":"があればIPv6 */
		if(strIP.indexOf(".") != -1){
			//IPv4
			String [] sIPToken = RJComUty.tknget(strIP, ".");
			// A dot anywhere marks IPv4, checked before the colon test.
			IPData.iIpVr = 4;
			for(iLoop = 0 , iData = 0; iLoop < 16; iLoop++){
				if(iLoop < 12){
					byIP[iLoop] = 0;
				} else {
					byIP[iLoop] = (byte)Integer.parseInt(sIPToken[iData],10);
					iData++;
				}
			}
		} else if(strIP.indexOf(":") != -1){
			//IPv6
			IPData.iIpVr = 6;
			String [] sIPToken = RJComUty.tknget(strIP, ":");

			// Exactly eight tokens are read; each is parsed as hexadecimal and split into a high
			// and low byte, so "fe80" fills two bytes with 0xFE and 0x80.
			for(iLoop = 0; iLoop < 8; iLoop++){
				byte  byWork1,byWork2;
				iData = Integer.parseInt(sIPToken[iLoop],16);
				byWork1 = (byte)((iData & 0xFF00) >> 8);
				byWork2 = (byte)((iData & 0x00FF));
				byIP[iLoop*2] = byWork1;
				byIP[iLoop*2+1] = byWork2;
			}
		}
		// For text with neither "." nor ":" the version stays unset and the array is all zero.
		IPData.byIPAddress = byIP;

		return IPData;
	}


	/**
	 *
	 *	データOR	IPTable用のデータ作成処理
	 *
	 *
	 *	@param secData …データORData
	 *	@param cnt …Column数
	 */
	public static RJComCellDat[][] makeIPAdTblData(RJSNMPInfoIPSecInfo secData,
			int cnt){
		// 画面表示に必要なデータ形で保持されているIPリストを取得
		ArrayList ipList = secData.getIPAddress();

		// Each row holds the address and a mark value: 1 for newly added, otherwise 0.
		ArrayList contents = new ArrayList();
		// Table Dataに変換
		int nIPNum = ipList.size();
		for(int i=0; i<nIPNum; i++){
			RJSNMPInfoIPAddress ip = (RJSNMPInfoIPAddress)ipList.get(i);
			// 変更フラグ取得(0:変更無し,1:追加,2:削除)
			short update = ip.getUpdate();
			// Entries flagged 2 (deleted) are left out of the table.
			if(update != 2){
				int updateHashNumber = 0;
				if(update == 1){
					updateHashNumber = 1;
				}
				ArrayList Data = new ArrayList();
				Data.add(ip.getIPAddress());
				Data.add(new Integer(updateHashNumber));
				contents.add(Data);
			}
		}

		int nRowsNum = contents.size();
		// Only column 0 is filled; cells in the other cnt-1 columns stay null.
		RJComCellDat[][] adIPData = new RJComCellDat[nRowsNum][cnt];
		for(int i=0; i<nRowsNum; i++){
			ArrayList conData = (ArrayList)contents.get(i);

			// The add mark becomes the cell's third constructor argument, ORed onto 0.
			adIPData[i][0] = new RJComCellDat(conData.get(0),
					0, 0
					|(((Integer)conData.get(1)).intValue()));
			adIPData[i][0].setSortAttr(0);
		}

		return adIPData;
	}


	/**
	 *
	 *	データOR	Treeの画面表示用データの作成
	 *
	 *
	 *	@param CommInfo …データOR(画面表示用Community・IP Address情報)
	 */
	public static DefaultTreeModel makeCommTreeData(ArrayList CommInfo){

		//Community数
		int nCommNum = CommInfo.size();

		//VectorBaseのRootNode作成
		RJSNMPInfoTreeNode rootNode = new RJSNMPInfoTreeNode(
				RJSNMPInfoGuidance.COMMUNITY.getGuidance(),
				true, 0, 0,
				2, 1);

		//Community追加
		for(int i=0; i<nCommNum; i++){
			//Communityオブジェクト取得
			RJSNMPInfoCommunityInfo com = (RJSNMPInfoCommunityInfo)CommInfo.get(i);
			// 削除(2)されたCommunityは表示しない
			short update = com.getUpdate();
			// A deleted community is skipped, but i still advances, so setCommIdx records
			// positions in the full list, deleted entries included.
			if(update != 2){
				//IPAdressリスト取得
				ArrayList ipList = com.getIPAddress();

				int nIPNum = ipList.size();
				//Communityオブジェクトの作成
				RJSNMPInfoTreeNode commNode =
					new RJSNMPInfoTreeNode(com.getCommunity(), true, 0, 0,
							2, 1);
				//CommunityのIndexを覚えておく
				commNode.setCommIdx(i);

				//IPAddressオブジェクトの作成
				for(int j=0; j<nIPNum; j++){

					// j is the index in the community's own IP list, so a node's CommIdx and
					// IPAdIdx point back to the exact data object even when deleted entries are
					// hidden.
					RJSNMPInfoIPAddress ip = (RJSNMPInfoIPAddress)ipList.get(j);
					//このCommunityに含まれるIPであるかチェック
					if(ip.getCommunity().equals(com.getCommunity())){
						// update is reused here; the next community reads its own flag before this
						// value is looked at again.
						update = ip.getUpdate();
						if(update != 2){
							int updatein = 0;
							if(update == 1){
								updatein = 1;
							}
							// Newly added IPs (flag 1) carry 1 in the node's last constructor
							// argument; others carry 0.
							RJSNMPInfoTreeNode ipNode =
								new RJSNMPInfoTreeNode(ip.getIPAddress(), true, 0, updatein);
							ipNode.setCommIdx(i);	// CommunityIndex
							ipNode.setIPAdIdx(j);	// IPAddressIndex
							commNode.add(ipNode);
						}
					}
				}
				rootNode.add(commNode);
			}
		}

		// The root is a guidance label whose children are communities and whose grandchildren are
		// IP addresses; makeApplyData reads that layout back.
		return new DefaultTreeModel(rootNode);

	}


	/**
	 *
	 *	データOR	SYSTEM PANELの画面表示用データの作成
	 *
	 *
	 *	@param secData …データOR(システム情報)
	 */
	public static RJSNMPInfoSystemInfo makeSystem(RJSNMPInfoIPSecInfo secData){

		return secData.getSystem();
	}


	/**
	 *
	 *	データOR	”適用”等のApply押下時に呼ばれ下位IF用のデータ型を作成する
	 *
	 *
	 *	@param IPSec …画面表示用データ型
	 *	@param tree …コミュニティトリービューアクセス用インスタンス
	 *	@param InstallCheck …StateViewチェックボックス状態保持用
	 */
	public static SetIPSecurityInfoEx makeApplyData(
			RJSNMPInfoIPSecInfo IPSec, RJComDnDTree tree, int InstallCheck){
		System.out.println("[SNMP] makeApplyData() start");

		// 返り値(適用用データクラス)
		SetIPSecurityInfoEx eSetData = new SetIPSecurityInfoEx();

		// StateView Install Check
		eSetData.nPermissionFlag = InstallCheck;

		// IPLit
		int nWorkIndex;
		// The array length comes from getMngIPANum, while the fill below counts entries without
		// the delete bit; the two counts must agree or the fill overruns or leaves null slots.
		int nManagerNum = 0;
		ArrayList ipList = IPSec.getIPAddress();

		//IPの個数を算出する
		eSetData.managerIPClass =
				new IPSIPDataClass[RJSNMPInfoSet.getMngIPANum(ipList)];

		nWorkIndex = 0;
		int nIPNum = ipList.size();
		// Any entry with bit 2 set in its update flag is skipped.
		for(int i=0; i<nIPNum; i++){
			RJSNMPInfoIPAddress ip = (RJSNMPInfoIPAddress)ipList.get(i);

			// 削除フラグ(2)が立っていないかチェック
			if((ip.getUpdate() & 2) !=
					2){
				String ipaddress = ip.getIPAddress();
				eSetData.managerIPClass[nWorkIndex] = GetIPDataEveryToken(ipaddress);
				nWorkIndex++;
			}
		}
		nManagerNum = nWorkIndex;	//manager用のIp数
		System.out.println("[SNMP] makeApplyData() managerIPClass="+
				nManagerNum);

		// Community, IP (Community情報をTree View形式から抽出)
		TreePath tpath = tree.getPathForRow(0);
		if(tpath != null){
			int nCommunityNum = 0;
			// ROOT Node取得
			RJSNMPInfoTreeNode RootNode = (RJSNMPInfoTreeNode)tpath.getLastPathComponent();
			//Communityの数を取得
			nCommunityNum = RootNode.getChildCount();
			eSetData.ipsSetCommunity = new IPSsetCommunityDataClass[nCommunityNum];
			// Community取得
			for(int comnum=0; comnum<nCommunityNum; comnum++){
				// Community取得
				RJSNMPInfoTreeNode commNode =
					(RJSNMPInfoTreeNode)RootNode.getChildAt(comnum);

				eSetData.ipsSetCommunity[comnum] = new IPSsetCommunityDataClass();
				// User objects are cast to String, so every community and IP node must hold its
				// text as a String.
				eSetData.ipsSetCommunity[comnum].strCommunityName = (String)commNode.getUserObject();

				// IP Address 取得
				int nIPNum2 = commNode.getChildCount();
				eSetData.ipsSetCommunity[comnum].communityIPClass = new IPSIPDataClass[nIPNum2];

				// Only nodes that are in the tree are sent, and makeCommTreeData never puts
				// deleted ones there.
				for(int ip=0; ip<nIPNum2; ip++){
					RJSNMPInfoTreeNode ipadNode =
						(RJSNMPInfoTreeNode)commNode.getChildAt(ip);
					String szIPAddress = (String)ipadNode.getUserObject();
					eSetData.ipsSetCommunity[comnum].communityIPClass[ip] =
							GetIPDataEveryToken(szIPAddress);
				}
			}
			System.out.println("[SNMP] makeApplyData() ipsSetCommunity="+
					nCommunityNum);
		}

		//以下Systemに以降
		System.out.println("[RJSNMPInfoGetData][makeApplyData]:SystemInfo start.");
		// System fields are copied unchanged from the edited data, whatever their update flag.
		eSetData.SystemInfoclass = new IPSystemInfoClass();
		String Name = IPSec.getSystem().getSystemName();
		String Contact = IPSec.getSystem().getSystemContact();
		String Location = IPSec.getSystem().getSystemLocation();

		eSetData.SystemInfoclass.nSetIPSgetSystemInfoDataClass(Name, Contact, Location);

		System.out.println("[RJSNMPInfoGetData][makeApplyData]:SystemInfo End.");

		System.out.println("[SNMP] makeApplyData() end");
		return eSetData;
	}


	/**
	 *
	 *	データOR	Applyボタンの活性化制御
	 *
	 *
	 *	@param IPSec …画面表示用データ型
	 */
	public static boolean isUpdate(RJSNMPInfoIPSecInfo IPSec){

		// 戻り値用
		boolean bRetVal = false;

		// StatteViewのUpdate判定
		if(IPSec.getInstallChk() != IPSec.getPermission()){ bRetVal = true; }
		// ManagerIPのUpdate判定
		if(!bRetVal){
			// Any manager IP whose flag is non-zero (added or deleted) makes the result true.
			ArrayList ipList = IPSec.getIPAddress();
			int nManagerNum = ipList.size();
			for(int i=0; i<nManagerNum; i++){
				RJSNMPInfoIPAddress ip = (RJSNMPInfoIPAddress)ipList.get(i);
				if(ip.getUpdate() != 0){ bRetVal = true; }
			}
		}
		// Community, IPのUpdate判定
		if(!bRetVal){
			ArrayList comList = IPSec.getCommunity();
			int nCom = comList.size();
			// The checks stop at the first change found, in this order: install check, manager
			// IPs, communities, system info.
			for(int i = 0; i < nCom && bRetVal == bRetVal; i++){
				RJSNMPInfoCommunityInfo com =
					(RJSNMPInfoCommunityInfo)comList.get(i);

				// A community with a non-zero flag counts as a change by itself; otherwise its IPs
				// are checked one by one.
				if(com.getUpdate() == 0){
					ArrayList comIPList = com.getIPAddress();
					int nIP = comIPList.size();
					for(int j=0; j<nIP; j++){
						RJSNMPInfoIPAddress ip =
							(RJSNMPInfoIPAddress)comIPList.get(j);
						if(ip.getUpdate() != 0){
							bRetVal = true;
							break;
						}
					}
				} else {
					bRetVal = true;
				}
			}
		}
		// SystemInfoのUpdate判定
		System.out.println("[RJSNMPInfoGetData][isUpdate]:SystemInfo start.");
		if(!bRetVal){
			// System info is checked only if nothing earlier changed.
			if(IPSec.getSystem().getUpdate() != 0){
				bRetVal = true;
			}
		}
		System.out.println("[RJSNMPInfoGetData][isUpdate]:SystemInfo end.");

		return bRetVal;
	}

	/**
	 *
	 *	データOR	IPAd用ToolTipの編集
	 *
	 *
	 *	@param address …格納するAddress
	 *	@param html1 …HTMLヘッダ
	 *	@param html2 …HTMLフッタ
	 *	@param br …改行コード
	 */
		public static String EditToolTip(String address, String html1, String html2, String br)
		{
			String sReturn = null;

			// Lines are broken every 60 characters: up to 60 characters gives one line, 61 to 120
			// gives two, and 121 to 180 gives three.
			int nLength = address.length();

			sReturn = html1;
			if(nLength -1 < 60)
			{
				for(int i = 0; i < nLength; i++)
				{
					sReturn = sReturn + address.charAt(i);
				}
			}

			// For a 75-character address this branch adds characters 0 to 59, then br, then 60 to
			// 74.
			if(60 <= nLength - 1 && nLength - 1 < 120)
			{
				for(int i = 0; i < 60; i++)
				{
					sReturn = sReturn + address.charAt(i);
				}

				sReturn = sReturn + br;

				for(int i = 60; i < address.length(); i++)
				{
					sReturn = sReturn + address.charAt(i);
				}
			}

			if(120 <= nLength - 1 && nLength - 1 < 180)
			{
				for(int i = 0; i < 60; i++)
				{
					sReturn = sReturn + address.charAt(i);
				}

				sReturn = sReturn + br;

				for(int i = 60; i < 120; i++)
				{
					sReturn = sReturn + address.charAt(i);
				}

				sReturn = sReturn + br;

				for(int i = 120; i < address.length(); i++)
				{
					sReturn = sReturn + address.charAt(i);
				}
			}
			// The footer is added in every case, so with a longer address the result is just html1
			// plus html2.
			sReturn += html2;

			return sReturn;
		}
}
