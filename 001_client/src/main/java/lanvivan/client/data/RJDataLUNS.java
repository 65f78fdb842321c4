/*
 * Keeps a client-side list of RJDataLUNSPort objects plus two holding lists of WWN and iSCSI
 * entries taken out of host groups during editing. Each editing method finds a port by ID, hands
 * the work to that port and sets the change flag; the delete methods also push the removed entries
 * into the holding lists. getWWN and getiSCSI build the candidate list for a target port from
 * three sources: entries registered on a source port but not on the target, held entries, and
 * names logged in on the target that no group of it registers. Cancel clears the port list and the
 * WWN holding list and resets both flags, and clearSetOnFlg resets only the change flag.
 */
package lanvivan.client.data;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.serversx.data.LUNSWWNClass;
import lanvivan.serversx.data.LUNSgetAlliSCSIList;
import lanvivan.serversx.data.LUNSiSCSINameClass;

/*****************************************/
/*	LUNSデータ管理クラス				*/
/*****************************************/
public class RJDataLUNS{
	/**
	 * RJDataLUNSPort entries, searched linearly by port ID so the first entry with a matching ID
	 * wins.
	 */
	ArrayList m_LUNSList;
	/**
	 * RJDataWWN entries removed by delWWN or delHostGroup; getWWN offers them again and leaves
	 * them out of its stream-mode results.
	 */
	ArrayList m_WWN_tmp;
	/**
	 * RJDataiSCSI entries removed by deliSCSIName or deliSCSITarget, used by getiSCSI the way
	 * m_WWN_tmp is used by getWWN.
	 */
	ArrayList m_iSCSI_tmp;

	/**
	 * Set by the add, delete and change methods and by getHostIDList, read by IsChange, cleared by
	 * Cancel and clearSetOnFlg.
	 */
	boolean m_SetOn;
	/**
	 * Read by getDataOn and cleared by Cancel.
	 */
	boolean m_DataOn;

/*	コンストラクタ	*/
	public RJDataLUNS(){
		m_LUNSList = new ArrayList();
		m_WWN_tmp = new ArrayList();
		m_iSCSI_tmp = new ArrayList();
	}

/***************************************/
/*	機能：RJDataLUNSPortのListを取得する		*/
/*	引数：なし					*/
/*	戻値：ArrayList				*/
/***************************************/
	public ArrayList getLUNSPortList(){
		
		// Returns the live list, so changes the caller makes to it change this object's ports.
		return m_LUNSList;
	}
	
/***************************************/
/*	機能：ポート一覧から引数のポート番号のものを取得する*/
/*	引数：nPortID	：int			*/
/*	戻値：RJDataLUNSPort			*/
/***************************************/
	public RJDataLUNSPort getLUNSPort(int nPortID){
		// first stays true until a match, and the loop condition then stops, so _LUNSPort holds
		// the first port with that ID; with ports 3, 5, 5 a request for 5 returns the one at index
		// 1, and an empty list or no match gives null.
		boolean first = true;
		RJDataLUNSPort _LUNSPort = null;
		RJDataLUNSPort rdl = null;
		
		for(int i = 0; first && m_LUNSList.size() > i; i++){
			_LUNSPort = (RJDataLUNSPort)m_LUNSList.get(i);
			if(_LUNSPort.getPortID() == nPortID )
				first = false;
		}
		if(!first)
			rdl = _LUNSPort;
		return rdl;
	}

/***************************************/
/*	機能：引数のポートのホストグループを全て取得することによってそのポートに登録されている全てのWWNを抽出する*/
/*	引数：int : 操作対象のポート		*/
/*           int : 取得対象のポート				*/
/*	戻値：ArrayList	: 指定したポートのWWN一覧		*/
/***************************************/
	public ArrayList getWWN(int hrePort,int GEPort){
		// rdl is the port whose list is being built (GEPort) and rdlSrc the port to copy from
		// (hrePort); because of the else, rdlSrc stays null when hrePort equals GEPort.
		RJDataLUNSPort rdl = null;
		RJDataLUNSPort rdlSrc = null;
		ArrayList wwnList_tmp = new ArrayList();
		ArrayList wwn_ret = new ArrayList();
		
		for(int i = 0, ps = m_LUNSList.size(); i < ps; i++){
			RJDataLUNSPort rdlTmp = (RJDataLUNSPort)m_LUNSList.get(i);
			int portID = rdlTmp.getPortInf().getPortID();
			if( portID == GEPort ){
				rdl = rdlTmp;
			}else{
				if( portID == hrePort )
					rdlSrc = rdlTmp;
			}
		}
		// When either port is missing both lists stay empty, so every held WWN is returned; GEPort
		// must still exist, because getWWNdfetp calls methods on the port it finds.
		if(rdl != null && rdlSrc != null){
			ArrayList grp = rdlSrc.getLUNSGroupList();
			// Gathers every WWN from all of the source port's groups into one flat list for the
			// matching below.
			for(int i = 0, gs = grp.size(); i < gs; i++){
				
				ArrayList WWNList = ((RJDataLUNSGrp)grp.get(i)).getWWNList();
				for(int j = 0, ws = WWNList.size(); j < ws; j++){
					wwnList_tmp.add(WWNList.get(j));
				}
			}
			
			ArrayList grp2 = rdl.getLUNSGroupList();
			int gs2 = grp2.size();
			// A WWN from the target's groups is kept only if it matches no source WWN; ws_tmp is
			// read once because wwnList_tmp does not grow inside this loop.
			for(int i = 0, ws_tmp = wwnList_tmp.size(); i < gs2; i++){
				
				ArrayList WWNList = ((RJDataLUNSGrp)grp2.get(i)).getWWNList();
				for(int j = 0, ws = WWNList.size(); j < ws; j++){
					RJDataWWN _tmp = (RJDataWWN)WWNList.get(j);
					String strList = btos(_tmp.getWWN());
					String stNikname = _tmp.getWWNNickName();
					int k = 0;
					for(; k < ws_tmp; k++){
						RJDataWWN _tmp2 = (RJDataWWN)wwnList_tmp.get(k);
						String strTmp = btos(_tmp2.getWWN());
						String stNikname2 = _tmp2.getWWNNickName();
						// When both nicknames are empty only the hex WWN strings are compared,
						// ignoring case; otherwise an equal WWN or an equal nickname (ignoring
						// case) counts as a match, so two different WWNs named "hostA" match.
						if(stNikname.length() == 0 && stNikname2.length() == 0){
							if(strList.equalsIgnoreCase(strTmp))
								break;
						}
						else{
							if(strList.equalsIgnoreCase(strTmp))
								break;
							else if(stNikname.equalsIgnoreCase(stNikname2))
								break;
						}
					}
					// k only reaches ws_tmp when the inner loop ran to the end without a break,
					// meaning nothing matched.
					if(k == ws_tmp){
						wwn_ret.add(_tmp);
					}
				}
			}
		}
		
		// ws_ret is read before the loop, so each held WWN is compared only with the source list
		// and with results from the target scan, not with held WWNs added earlier in this loop.
		for(int i = 0, ws = wwnList_tmp.size(),ws_ret = wwn_ret.size(),tmps = m_WWN_tmp.size(); i < tmps; i++){
			RJDataWWN _tmp = (RJDataWWN)m_WWN_tmp.get(i);
			String strList = btos(_tmp.getWWN());
			String stNikname = _tmp.getWWNNickName();
			int j = 0;
			for(; j < ws; j++){
				RJDataWWN _tmp2 = (RJDataWWN)wwnList_tmp.get(j);
				String strTmp = btos(_tmp2.getWWN());
				String stNikname2 = _tmp2.getWWNNickName();
				if(stNikname.length() == 0 && stNikname2.length() == 0){
					if(strList.equalsIgnoreCase(strTmp))
						break;
				}
				else{
					if(strList.equalsIgnoreCase(strTmp))
						break;
					else if(stNikname.equalsIgnoreCase(stNikname2))
						break;
				}
			}
			int k = 0;
			for(; k < ws_ret; k++){
				RJDataWWN _tmp2 = (RJDataWWN)wwn_ret.get(k);
				String strTmp = btos(_tmp2.getWWN());
				String stNikname2 = _tmp2.getWWNNickName();
				if(stNikname.length() == 0 && stNikname2.length() == 0){
					if(strList.equalsIgnoreCase(strTmp))
						break;
				}
				else{
					if(strList.equalsIgnoreCase(strTmp))
						break;
					else if(stNikname.equalsIgnoreCase(stNikname2))
						break;
				}
			}
			// A held WWN is added only when it matches neither the source list nor the results so
			// far.
			if(j==ws && k==ws_ret){
				wwn_ret.add(_tmp);
			}
		}

		/* Stream Mode */
		ArrayList list = getWWNdfetp(GEPort);
		for (int i = 0; i < list.size(); i++) {
			byte[] bWWN = (byte[])list.get(i);
			RJDataWWN wwn = new RJDataWWN(bWWN, "");
			boolean possessionFlg = false;
			// With no source port this loop is skipped and only the held list can mark the WWN as
			// already present.
			for (int j = 0; rdlSrc != null && rdlSrc.getLUNSGroupList().size() > j; j++) {
				RJDataLUNSGrp grp = (RJDataLUNSGrp)rdlSrc.getLUNSGroupList().get(j);
				for (int j2 = 0; j2 < grp.getWWNList().size(); j2++) {
					RJDataWWN wwnStream = (RJDataWWN)grp.getWWNList().get(j2);
					if (chkWWNData(wwnStream.getWWN(), wwn.getWWN()) == true) {
						possessionFlg = true;
						break;
					}
				}
				if (possessionFlg == true) {
					break;
				}
			}
			for (int j3 = 0; j3 < m_WWN_tmp.size(); j3++) {
				RJDataWWN wwnStream = (RJDataWWN)m_WWN_tmp.get(j3);
				if (chkWWNData(wwnStream.getWWN(), wwn.getWWN()) == true) {
					possessionFlg = true;
					break;
				}
			}
			/* Stream Modeが存在しない場合 */
			if (possessionFlg == false) {
				wwn_ret.add(wwn);
			}
		}
		
		return wwn_ret;
	}

/***************************************/
/*	機能：ホストグループにWWNを追加する		*/
/*	引数：hrePort	：int			*/
/*			hostGroupNewID	：int			*/
/*			WWN		：byte[]			*/
/*			WWNNickName	：String			*/
/*	戻値：RJDataWWN			*/
/***************************************/
	public RJDataWWN addWWN(int hrePort, int hostGroupNewID , byte[] WWN, String WWNNickName){
		
		RJDataWWN rdw;
		// Returns null for an unknown ID, so hostGroupNewID must match a port in m_LUNSList or the
		// next line throws.
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupNewID);
		rdw = rdl.addWWN( hrePort, WWN, WWNNickName );
		m_SetOn = true;

		return rdw;
	}

/***************************************/
/*	機能：ホストグループからWWNを削除する		*/
/*	引数：hrePort	：int			*/
/*			hostGroupNewID	：int			*/
/*			WWN		：byte[]			*/
/*	戻値：boolean				*/
/***************************************/
	public boolean delWWN(int hrePort, int hostGroupNewID, byte[] WWN){
		boolean ret = false;

		RJDataWWN rdw;
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupNewID);

		// The port returns the removed RJDataWWN, which must be non-null because its WWN and
		// nickname are read below.
		rdw = rdl.delWWN( hrePort, WWN );
		m_SetOn = true;
		boolean IdExist = false;
		// Any held entry with the same nickname and the same bytes is removed before rdw is
		// appended, so the held list keeps one copy of that WWN.
		if ( m_WWN_tmp.size() > 0 ) {
			for ( int i = 0 ; i < m_WWN_tmp.size( ) ; i++ ) {
				RJDataWWN tmpRjdw = (RJDataWWN)m_WWN_tmp.get( i );
				boolean idflg = false;
				byte[] tmp1 = rdw.getWWN( );
				byte[] tmp2 = tmpRjdw.getWWN( );
				// Compares over rdw's byte length; idflg turns true at the first differing byte
				// and marks the pair as different.
				for( int j = 0; j < tmp1.length; j++ ) {
					if ( tmp1[j] != tmp2[j] ) {
						idflg = true;
					}
				}
				if ( tmpRjdw.getWWNNickName( ).equals( rdw.getWWNNickName( ) ) && idflg == false ) {
					// remove(i--) steps back so the element shifted into slot i is checked on the
					// next pass.
					m_WWN_tmp.remove( i-- );
				}
			}
			ret = true;
		}
		else {
			ret = true;
		}
		// ret is true on both branches, so this method always reports success once the port's
		// delete returns.
		m_WWN_tmp.add( rdw );
		return ret;
	}

/***************************************/
/*	機能：ホストグループのWWNを変更する		*/
/*	引数：groupID	：int			*/
/*			HostGroupNewID	：int			*/
/*			oldWWN		：byte[]			*/
/*			newWWN		：byte[]			*/
/*			WWNNickName	：String			*/
/*	戻値：RJDataWWN			*/
/***************************************/
	public RJDataWWN changeWWN(int groupID, int HostGroupNewID, byte[] oldWWN, byte[] newWWN, String WWNNickName){
		RJDataWWN ret;
		RJDataLUNSPort rdl = srhRJDataLUNSPort(HostGroupNewID);

		ret = rdl.changeWWN( groupID , oldWWN , newWWN , WWNNickName );
		m_SetOn = true;
		return ret;
	}

/***************************************/
/*	機能：ホストグループ名を変更する			*/
/*	引数：groupID	：int			*/
/*			hostGroupNewID	：int			*/
/*			newHostGroupName	：String			*/
/*	戻値：RJDataLUNSGrp			*/
/***************************************/
	public RJDataLUNSGrp changeHostGroup(int groupID, int hostGroupNewID, String newHostGroupName){
		RJDataLUNSGrp ret;
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupNewID);

		ret = rdl.changeHostGroup(groupID, newHostGroupName);
		m_SetOn = true;
		return ret;
	}

/***************************************/
/*	機能：iSCSIターゲット名を変更する			*/
/*	引数：hostGroupNewID	：int			*/
/*			groupID	：int			*/
/*			newiSCSIName	：String			*/
/*			newiSCSINickName	：String			*/
/*	戻値：RJDataLUNSGrp			*/
/***************************************/
	public RJDataLUNSGrp changeiSCSITarget(int hostGroupNewID, int groupID, String newiSCSIName, String newiSCSINickName){
		RJDataLUNSGrp ret;
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupNewID);

		ret = rdl.changeiSCSITarget(groupID, newiSCSIName, newiSCSINickName);
		m_SetOn = true;
		return ret;
	}

/***************************************/
/*	機能：ホストモードを設定する				*/
/*	引数：groupID	：int			*/
/*			HostGroupNewID	：int			*/
/*			hostMode			：byte			*/
/*			hostModeOption		：String			*/
/*			lpr				：BitSet			*/
/*	戻値：boolean				*/
/***************************************/
	public boolean setHostMode(int groupID, int HostGroupNewID, byte hostMode, String hostModeOption,BitSet lpr){
		boolean ret = true;
		RJDataLUNSPort rdl = srhRJDataLUNSPort(HostGroupNewID);
		// The result of the port's call is not checked, so this method always returns true.
		rdl.setHostMode(groupID,hostMode,hostModeOption,lpr);
		m_SetOn = true;
		return ret;
	}

	public byte[] getHostIDList(int hostGroupID){
		// Returned unchanged (512 zero bytes) when the port is not found; otherwise the port's own
		// array replaces it, and the data is marked changed in both cases.
		byte[] hostIDList = new byte[512];
		for(int i = 0; hostIDList.length > i; i++){
			hostIDList[i] = 0;
		}
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupID);
	     if(rdl != null){
			hostIDList = rdl.getHostIDList();
		}
		m_SetOn = true;
		return hostIDList;
	}

/***************************************/
/*	機能：ホストグループを削除する				*/
/*	引数：groupID	：int			*/
/*			hostGroupNewID	：int			*/
/*	戻値：boolean				*/
/***************************************/
	public boolean delHostGroup(int groupID, int hostGroupNewID){
		boolean ret = true;
		// Uses getLUNSPort, so the port and the group groupID must both exist or the following
		// calls throw.
		RJDataLUNSPort rdl = getLUNSPort( hostGroupNewID );

		RJDataLUNSGrp rdlg = rdl.getLUNSGroup( groupID );
		ArrayList tmpWWNList = rdlg.getWWNList();

		// Each WWN moves into the held list with its parent link cleared before the group is
		// deleted, so getWWN can offer it again.
		for(int i = 0; i < tmpWWNList.size(); i++){
			RJDataWWN wwn = (RJDataWWN)tmpWWNList.get(i);
			m_WWN_tmp.add(wwn);
			wwn.setParentClass(null);
		}

		rdl.delHostGroup(groupID);
		m_SetOn = true;

		return ret;
	}
/***************************************/
/*	機能：iSCSIターゲットを削除する				*/
/*	引数：hostGroupNewID	：int			*/
/*			groupID		：int			*/
/*	戻値：boolean				*/
/***************************************/
	public boolean deliSCSITarget(int hostGroupNewID, int groupID){
		boolean ret = true;
		// Mirrors delHostGroup for iSCSI names, and the group itself is removed through the port's
		// delHostGroup.
		RJDataLUNSPort rdl = getLUNSPort( hostGroupNewID );

		RJDataLUNSGrp rdlg = rdl.getLUNSGroup( groupID );
		ArrayList tmpiSCSIList = rdlg.getiSCSIList();

		for(int i = 0; i < tmpiSCSIList.size(); i++){
			RJDataiSCSI iSCSI = (RJDataiSCSI)tmpiSCSIList.get(i);
			m_iSCSI_tmp.add(iSCSI);
			iSCSI.setParentClass(null);
		}

		rdl.delHostGroup(groupID);
		m_SetOn = true;

		return ret;
	}


/***************************************/
/*	機能：RJDataLUNSPortを取得する			*/
/*	引数：portID	：int			*/
/*	戻値：RJDataLUNSPort		*/
/***************************************/
	private RJDataLUNSPort srhRJDataLUNSPort(int portID){
		// Same first-match search as getLUNSPort, returning null when no port has the ID.
		RJDataLUNSPort ret;

		boolean first = true;
		RJDataLUNSPort _LUNSPort = null;
		for(int i = 0; first && m_LUNSList.size() > i; i++){

			_LUNSPort = (RJDataLUNSPort)m_LUNSList.get(i);
			if(_LUNSPort.getPortID() == portID )
				first = false;
		}
		if(!first)
			ret = _LUNSPort;
		else
			ret = null;

		return ret;
	}

	/**
	 * Turns each byte into two characters from its high and low nibble; for a byte below 0x80
	 * these are uppercase hex digits, e.g. 0x3C gives 0x30/16 = 3 then 3+0x30 = '3', and 12+0x37 =
	 * 'C', so "3C". The string is only used for comparisons.
	 */
	private String btos(byte[] byters){

		byte WWN[] = new byte[2];

		String sMon = "";

		for( int i=0; i<byters.length; i++){

			WWN[0] = (byte)(byters[i] & 0xf0);
			WWN[0] /= 16;
			if(WWN[0] < 10){
				WWN[0] += 0x30;
			}
			else{
				WWN[0] += 0x37;
			}

			WWN[1] = (byte)(byters[i] & 0x0f);
			if(WWN[1] < 10){
				WWN[1] += 0x30;
			}
			else{
				WWN[1] += 0x37;
			}

			String abc = new String(WWN);

			sMon = sMon + abc;
		}
		return sMon;
	}

	/**
	 * m_iSCSI_tmp is not cleared here.
	 */
	public void Cancel(){
		m_LUNSList.clear();
		m_WWN_tmp.clear();

		m_DataOn = false;
		m_SetOn = false;
	}

	public boolean getDataOn(){
		return m_DataOn;
	}

	public boolean IsChange(){
		return m_SetOn;
	}

	/**
	 * 機能：RJDataLUNSPortに登録されたポートのWWNを取得する.
	 * 引数：portID	：ポートID
	 * 戻値：WWN一覧
	 */
	public ArrayList getWWNdfetp(int portID) {
		
		// Entries come from the port's login list (LUNSWWNClass), and a null list gives an empty
		// result.
		ArrayList fetpList = new ArrayList();
		RJDataLUNSPort port = getLUNSPort(portID);
		LUNSWWNClass[] wwnlist = port.getLUNSWWNClass();
		if (wwnlist != null) {
			/* WWNログイン情報が取得できている場合 */
			for (int i = 0; i < wwnlist.length; i++) {
							
				// The elements are read as RJDataLUNSGrp, so this list holds the port's groups.
				ArrayList portList = port.getLUNSPortList();
				boolean seachLoopFlg = true;
				boolean possessionFlg = false;
				byte[] wwndata = wwnlist[i].bWWN;
							
				// seachLoopFlg stops the group scan at the first group that registers this WWN.
				for (int j = 0; (portList.size() > j && seachLoopFlg); j++) {
					RJDataLUNSGrp grp =  (RJDataLUNSGrp)portList.get(j);
					ArrayList wwnList = grp.getWWNList();
					for (int loop3 = 0; loop3 < wwnList.size(); loop3++) {
						RJDataWWN hostGrpWwnData = (RJDataWWN)wwnList.get(loop3);
						if (chkWWNData(wwnlist[i].bWWN, hostGrpWwnData.getWWN())) {
							possessionFlg = true;
							seachLoopFlg = false;
							break;
						}
					}
				}
			
				// The raw byte array is added, not a copy, and getWWN wraps it in an RJDataWWN.
				if (possessionFlg == false) {
					/* ドロー済モードに存在しないデータである場合、
					   ストリームモードのWWNリストに加える */
					fetpList.add(wwndata);
				}
			}
		}
		
		return fetpList;
	}
	
	/**
	 * Compares over the length of cmpTo, so cmpToFrom must be at least as long; a zero-length
	 * cmpTo always gives true.
	 */
	private boolean chkWWNData(byte[] cmpTo, byte[] cmpToFrom) {
		
		boolean ret = true;
		for (int i = 0; i < cmpTo.length; i++) {
			if (cmpTo[i] != cmpToFrom[i]) {
				ret = false;
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * 機能：RJDataLUNSPortに登録されたポートのWWN情報を取得する.
	 * 引数：portID	：ポートID
	 * 戻値：WWN一覧
	 */
	public LUNSWWNClass[] getDKCWWN(int portID) {
		
		ArrayList fetpList = new ArrayList();
		// Returns the port's login array directly, which may be null; the port must exist.
		RJDataLUNSPort port = getLUNSPort(portID);
		return port.getLUNSWWNClass();
	}
	
	public void delPossessionWWN(int portID, byte[] delWWN) {
		
		// An unknown port ID is ignored, but the data is still marked changed.
		RJDataLUNSPort port = srhRJDataLUNSPort(portID);
		if (port != null) {
			port.delPossessionWWN(delWWN);
		}
		m_SetOn = true;
	}
	
	public RJDataiSCSI addiSCSIName(int hostGroupNewID, int hrePort, String NickName, String NameInf){
		
		// The port must exist, since its addiSCSIName is called with no null check.
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupNewID);
		RJDataiSCSI rdiSCSI = rdl.addiSCSIName( hrePort, NickName, NameInf );
		m_SetOn = true;

		return rdiSCSI;
	}
	
	public boolean deliSCSIName(int hostGroupNewID, int hrePort, String iSCSIStr){
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupNewID);

		boolean ret = true;
		RJDataiSCSI rdiSCSI = rdl.deliSCSIName( hrePort, iSCSIStr );
		m_SetOn = true;
		boolean IdExist = false;
		// Held entries with the same nickname and name (case-sensitive) are removed before the new
		// one is appended, keeping one copy, as delWWN does.
		if ( m_iSCSI_tmp.size() > 0 ) {
			for ( int i = 0; i < m_iSCSI_tmp.size(); i++ ) {
				RJDataiSCSI tmpRjdIscsi = (RJDataiSCSI)m_iSCSI_tmp.get( i );
				if ( tmpRjdIscsi.getiSCSINickName().equals( rdiSCSI.getiSCSINickName() ) && tmpRjdIscsi.getiSCSI().equals( rdiSCSI.getiSCSI() ) ) {
					m_iSCSI_tmp.remove( i-- );
				}
			}
			ret = true;
		}
		else {
			ret = true;
		}

		m_iSCSI_tmp.add( rdiSCSI );
		return ret;
	}
	
	public RJDataiSCSI changeiSCSIName(int hostGroupNewID, int nGroupID, String hOldiSCSIName,String hNewiSCSIName,	String hiSCSINickName){
		// The port must exist, since its changeiSCSIName is called with no null check.
		RJDataLUNSPort rdl = srhRJDataLUNSPort(hostGroupNewID);

		RJDataiSCSI rdiSCSI = rdl.changeiSCSIName(nGroupID,hOldiSCSIName,hNewiSCSIName,hiSCSINickName);
		m_SetOn = true;
		
		return rdiSCSI;
	}
	
	public void delDKCiSCSIName(int portID, String delName) {
	
		// An unknown port ID is skipped, but the change flag is still set.
		RJDataLUNSPort port = srhRJDataLUNSPort(portID);
		if (port != null) {
			port.delDKCiSCSIName(delName);
		}
		m_SetOn = true;
	}
	
	public void setDKCiSCSINameInfo(LUNSgetAlliSCSIList[] list) {
		
		// Entries whose nPortID names no listed port are skipped, and the change flag is left as
		// it is.
		for (int i = 0; list.length > i; i++) {
			RJDataLUNSPort port = srhRJDataLUNSPort(list[i].nPortID);
			if (port != null) {
				port.setDKCiSCSINameInfo(list[i]);
			}
		}
	}
	
	/**
	 * Follows the same steps as getWWN, but compares iSCSI names and nicknames with case-sensitive
	 * equals instead of hex WWN strings.
	 */
	public ArrayList getiSCSI(int hrePort,int GEPort){
		RJDataLUNSPort rdl = null;
		RJDataLUNSPort rdlSrc = null;
		ArrayList scsiList_tmp = new ArrayList();
		ArrayList scsi_ret = new ArrayList();
		
		for(int i = 0, ps = m_LUNSList.size(); i < ps; i++){
			RJDataLUNSPort rdlTmp = (RJDataLUNSPort)m_LUNSList.get(i);
			int portID = rdlTmp.getPortInf().getPortID();
			if( portID == GEPort ){
				rdl = rdlTmp;
			}else{
				if( portID == hrePort )
					rdlSrc = rdlTmp;
			}
		}
		if(rdl != null && rdlSrc != null){
			ArrayList grp = rdlSrc.getLUNSGroupList();
			for(int i = 0, gs = grp.size(); i < gs; i++){
				
				ArrayList WWNList = ((RJDataLUNSGrp)grp.get(i)).getiSCSIList();
				for(int j = 0, ws = WWNList.size(); j < ws; j++){
					scsiList_tmp.add(WWNList.get(j));
				}
			}
			
			ArrayList grp2 = rdl.getLUNSGroupList();
			int gs2 = grp2.size();
			for(int i = 0, ws_tmp = scsiList_tmp.size(); i < gs2; i++){
				
				ArrayList WWNList = ((RJDataLUNSGrp)grp2.get(i)).getiSCSIList();
				for(int j = 0, ws = WWNList.size(); j < ws; j++){
					RJDataiSCSI _tmp = (RJDataiSCSI)WWNList.get(j);
					String strList = _tmp.getiSCSI();
					String stNikname = _tmp.getiSCSINickName();
					int k = 0;
					for(; k < ws_tmp; k++){
						RJDataiSCSI _tmp2 = (RJDataiSCSI)scsiList_tmp.get(k);
						String strTmp = _tmp2.getiSCSI();
						String stNikname2 = _tmp2.getiSCSINickName();
						if(stNikname.length() == 0 && stNikname2.length() == 0){
							if(strList.equals(strTmp))
								break;
						}
						else{
							if(strList.equals(strTmp))
								break;
							else if(stNikname.equals(stNikname2))
								break;
						}
					}
					if(k == ws_tmp){
						scsi_ret.add(_tmp);
					}
				}
			}
		}
		
		// As in getWWN, ws_ret is read once, so held names are checked only against results
		// gathered before this loop.
		for(int i = 0, ws = scsiList_tmp.size(),ws_ret = scsi_ret.size(),tmps = m_iSCSI_tmp.size(); i < tmps; i++){
			RJDataiSCSI _tmp = (RJDataiSCSI)m_iSCSI_tmp.get(i);
			String strList = _tmp.getiSCSI();
			String stNikname = _tmp.getiSCSINickName();
			int j = 0;
			for(; j < ws; j++){
				RJDataiSCSI _tmp2 = (RJDataiSCSI)scsiList_tmp.get(j);
				String strTmp = _tmp2.getiSCSI();
				String stNikname2 = _tmp2.getiSCSINickName();
				if(stNikname.length() == 0 && stNikname2.length() == 0){
					if(strList.equals(strTmp))
						break;
				}
				else{
					if(strList.equals(strTmp))
						break;
					else if(stNikname.equals(stNikname2))
						break;
				}
			}
			int k = 0;
			for(; k < ws_ret; k++){
				RJDataiSCSI _tmp2 = (RJDataiSCSI)scsi_ret.get(k);
				String strTmp = _tmp2.getiSCSI();
				String stNikname2 = _tmp2.getiSCSINickName();
				if(stNikname.length() == 0 && stNikname2.length() == 0){
					if(strList.equals(strTmp))
						break;
				}
				else{
					if(strList.equals(strTmp))
						break;
					else if(stNikname.equals(stNikname2))
						break;
				}
			}
			if(j==ws && k==ws_ret){
				scsi_ret.add(_tmp);
			}
		}

		/* Stream Mode */
		ArrayList list = getiSCSIdfetp(GEPort);
		for (int i = 0; i < list.size(); i++) {
			/* Iscsiデータ生成 */
			String scsiName = (String)list.get(i);
			RJDataiSCSI scsi = new RJDataiSCSI(scsiName, "");
			boolean possessionFlg = false;
			for (int j = 0; rdlSrc != null && rdlSrc.getLUNSGroupList().size() > j; j++) {
				RJDataLUNSGrp grp = (RJDataLUNSGrp)rdlSrc.getLUNSGroupList().get(j);
				for (int j2 = 0; j2 < grp.getiSCSIList().size(); j2++) {
					RJDataiSCSI scsiStream = (RJDataiSCSI)grp.getiSCSIList().get(j2);
					if (scsiStream.getiSCSI().equals(scsi.getiSCSI())) {
						possessionFlg = true;
						break;
					}
				}
				if (possessionFlg == true) {
					break;
				}
			}
			for (int j3 = 0; j3 < m_iSCSI_tmp.size(); j3++) {
				RJDataiSCSI iscsiStream = (RJDataiSCSI)m_iSCSI_tmp.get(j3);
				if (iscsiStream.getiSCSI().equals(scsi.getiSCSI())) {
					possessionFlg = true;
					break;
				}
			}
			/* Stream Modeが存在しない場合 */
			if (possessionFlg == false) {
				scsi_ret.add(scsi);
			}
		}
		
		return scsi_ret;
	}
	
	public ArrayList getiSCSIdfetp(int portID) {
		
		// The port must exist, and a null iSCSI name list gives an empty result.
		ArrayList fetpList = new ArrayList();
		RJDataLUNSPort port = getLUNSPort(portID);
		LUNSiSCSINameClass[] iscsilist = port.getLUNSiSCSINameClass();
		if (iscsilist != null) {
			/* iSCSI名取得が完了した場合 */
			for (int i = 0; i < iscsilist.length; i++) {
				ArrayList portList = port.getLUNSPortList();
				boolean seachLoopFlg = true;
				boolean possessionFlg = false;
				String iSCSIData = iscsilist[i].striSCSIName;
				// Stops at the first group that already registers this name, so each unregistered
				// login name is added once per entry in iscsilist.
				for (int j = 0; portList.size() > j && seachLoopFlg; j++) {
					RJDataLUNSGrp grp =  (RJDataLUNSGrp)portList.get(j);
					ArrayList scsiList = grp.getiSCSIList();
					for (int loop3 = 0; loop3 < scsiList.size(); loop3++) {
						RJDataiSCSI haveScsiData = (RJDataiSCSI)scsiList.get(loop3);
						if (iscsilist[i].striSCSIName.equals(haveScsiData.getiSCSI())) {
							possessionFlg = true;
							seachLoopFlg = false;
							break;
						}
					}
				}
				if (possessionFlg == false) {
					/* ドロー済モードに存在しないデータである場合、
					   ストリームモードのiSCSI名リストに加える */
					fetpList.add(iSCSIData);
				}
			}
		}
		
		return fetpList;
	}

	/**
	 * Resets only the change flag and leaves the lists and m_DataOn as they are.
	 */
	public void clearSetOnFlg() {
		m_SetOn = false;
	}
}
