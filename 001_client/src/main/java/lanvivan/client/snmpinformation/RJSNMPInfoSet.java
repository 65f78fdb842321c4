package lanvivan.client.snmpinformation;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;

// calss name: RJSNMPInfoSet
//
public class RJSNMPInfoSet implements RJSNMPMacro {

	/**
	 * Adds a community to the pending-edit list: if a DEL-marked entry has the same name, clearing
	 * its DEL revives it with its addresses; otherwise a new ADD-marked entry is appended. Returns
	 * 1 when revived, 0 when appended.
	 */
	public static int addComData(String community, ArrayList<RJSNMPInfoCommunityInfo> commlist){
		
		// 1: deleted community restored, 0: new community added
		int		RetVal		= 0;
		String	szCommName	= null;
		
		// put out item of community name
		//
		int commNum = commlist.size();
		
		boolean flg = false;
		for(int n=0; n<commNum; ++n){
			RJSNMPInfoCommunityInfo Info = commlist.get(n);
			
			// check community, already exist
			if( (Info.getUpdate() & DEL) == DEL ){
				szCommName				= Info.getCommunity();
				if( community.equals(szCommName) == true ){
					Info.setUpdateFlg(DEL, false);			// update flag clear
					flg						= true;
					RetVal					= 1;
					break;
				}
			}
		}
		if( flg == false ){
			RJSNMPInfoCommunityInfo IPAItem	= new RJSNMPInfoCommunityInfo();
			IPAItem.setCommunity(community);		// set community name
			IPAItem.setUpdateFlg(ADD, true);		// set update flag up
			commlist.add(IPAItem);					// add to ArrayList
		}
		return RetVal;
	}
	
	/**
	 * True when a community that is not marked DEL has this name; deleted entries count as absent.
	 */
	public static boolean chkComData(String community, ArrayList<RJSNMPInfoCommunityInfo> commlist){
		
		boolean RetVal			= false;		// return value
		String	szCommName		= null;			// community name
		
		// put out item of community name
		//
		int commNum				= commlist.size();
		for(int n=0; n<commNum; ++n){
			RJSNMPInfoCommunityInfo Info = commlist.get(n);
			
			// check community, already exist
			if( (Info.getUpdate() & DEL) != DEL ){
				szCommName		= Info.getCommunity();
				if( community.equals(szCommName) == true ){
					RetVal		= true;
					break;
				}
			}
		}
		return RetVal;
	}
	
	/**
	 * An empty or null ipaddress deletes the whole community; otherwise only that address is
	 * deleted from it. Only the first entry with a matching name is handled.
	 */
	public static void delComData(String community, String ipaddress, ArrayList<RJSNMPInfoCommunityInfo> commlist){
		
		String	szCommName			= null;		// community name
		
		// put out item of community name
		//
		int commNum					= commlist.size();
		for(int n=0; n<commNum; ++n){
			RJSNMPInfoCommunityInfo Info = commlist.get(n);
			
			szCommName				= Info.getCommunity();
			if( community.equals(szCommName) == true ){
				if( (ipaddress == null) || (ipaddress.length() == 0) ) {
					// An entry added in this session is simply dropped from the list, since there
					// is nothing committed to delete; remove is followed by break, so the stale
					// commNum is never used.
					if( (Info.getUpdate() & ADD) == ADD ){
							//
							// previous state : DEL
							// current state : ADD
							//
							commlist.remove(n);
						}
						else{
							//
							// previous state : nothing
							// current state : DEL
							//
							Info.setUpdateFlg(DEL, true);
							
							// all delete flag on
							ArrayList<RJSNMPInfoIPAddress> ipaList = Info.getIPAddress();
							int num			= ipaList.size();
							for(int j=0; j<num; ++j){
								RJSNMPInfoIPAddress ipa = ipaList.get(j);
								
								if( community.equals(ipa.getCommunity()) == true ){
									String basecom			= ipa.getOrgComm();
									// Addresses already carrying an original community are left as
									// they are, so an earlier move is not overwritten.
									if( (basecom == null) || (basecom.length() == 0) ){
										// The community name is kept in OrgComm so addIPAData can
										// tell later that the address is being restored into the
										// same community.
										ipa.setOrgComm(community);
										ipa.setCommunity("");
										ipa.setUpdateFlg(MOVE, false);
										ipa.setUpdateFlg(ADD, false);
										ipa.setUpdateFlg(DEL, true);
									}
								}
							}
						}
					}
					else{
						//
						// delete one IP address
						//
						ArrayList<RJSNMPInfoIPAddress> ipaList = Info.getIPAddress();
						int hostnum							= ipaList.size();
						for(int i=0; i<hostnum; ++i){
							RJSNMPInfoIPAddress Info1	= ipaList.get(i);
							String szIPAddr				= Info1.getIPAddress();
							if(ipaddress.equals(szIPAddr)==true){
								short IPAflg = Info1.getUpdate();
								// An address added in this session is removed outright; committed
								// ones are only marked DEL.
								if( (IPAflg & ADD) == ADD ){
									ipaList.remove(i);
								}
								else{
									// NO_MODIFY is 0, so this test always holds; the current
									// community is always saved as the original.
									if( (IPAflg & NO_MODIFY) == NO_MODIFY ){
										String baseaddr		= Info1.getCommunity();
										Info1.setOrgComm(baseaddr);
									}
									Info1.setUpdateFlg(ADD, false);
									Info1.setUpdateFlg(MOVE, false);
									Info1.setUpdateFlg(DEL, true);
									Info1.setCommunity("");
								}
								break;
							}
						}
					}
				break;
			}
		}
	}
	
	/**
	 * Renames a community. An entry added in this session is just renamed. A committed one gets
	 * CHG with the first old name kept in ExCommunity, and renaming back to that name clears CHG
	 * again (returns 1). Its addresses are updated to follow the new name.
	 */
	public static int chgComData(String old_community, String new_community, ArrayList<RJSNMPInfoCommunityInfo> commlist) {
		
		// -1: community not found, 1: changed back to the previous name, 0: otherwise
		int RetVal					= -1;
		String	szCommName			= null;			// community name
		
		// put out item of community name
		
		int commNum					= commlist.size();
		for(int n=0; n<commNum; ++n){
			RJSNMPInfoCommunityInfo Info = commlist.get(n);
			short Flg				= Info.getUpdate();
			
			szCommName				= Info.getCommunity();
			if( old_community.equals(szCommName) == true ){
				if( (Flg & ADD) == ADD ){
					// change community info.
					Info.setCommunity(new_community);
					RetVal			= 0;
				}
				else{
					if( (Flg & CHG) == CHG ){
						
						// check previously Data is registered?
						//
						String szSameCom= Info.getExCommunity();
						if( new_community.equals(szSameCom) == true ){
							RetVal	= 1;
							// clear change flag
							Info.setUpdateFlg(CHG, false);
							Info.setExCommunity("");
						}
						else{
							RetVal	= 0;
						}
					}
					else{
						
						//
						// first change
						//
						
						Info.setUpdateFlg(CHG, true);		// Change flag on
						Info.setExCommunity(old_community);
						RetVal			= 0;
					}
					// community name : modify
					Info.setCommunity(new_community);
				}
				// changed ip address Information by same community
				ArrayList<RJSNMPInfoIPAddress> ipaList = Info.getIPAddress();
				int num				= ipaList.size();
				for(int i=0; i<num; ++i){
					RJSNMPInfoIPAddress IPAItem = ipaList.get(i);
					short IPAflg	= IPAItem.getUpdate();
					// Only an address with no update flags keeps the old community as its
					// original name.
					if(IPAflg == NO_MODIFY){
						IPAItem.setOrgComm(old_community);	// backup : old community
						IPAItem.setCommunity(new_community);
						IPAItem.setUpdateFlg(MOVE, true);
					}
					else{
						if( (IPAflg & DEL) == DEL ){
							IPAItem.setOrgComm(new_community);	// stays deleted, restorable under the new name
						}
						else{
							if( ((IPAflg & MOVE) == MOVE) && (new_community.equals(IPAItem.getOrgComm()) == true) ){
								String org			= IPAItem.getOrgComm();	// previous name
								IPAItem.setCommunity(org);
								IPAItem.setOrgComm("");
								IPAItem.setUpdateFlg(MOVE, false);
							}
							else{
								IPAItem.setCommunity(new_community);	// modify name
							}
						}
					}
				}
				break;
			}
		}
		return RetVal;
	}
	
	/**
	 * Adds an address to a live community. A DEL-marked address whose OrgComm equals this
	 * community is restored (returns 1); any other DEL-marked match is re-added here as ADD. A
	 * match that is not deleted leaves RetVal at -1, and so does an unknown community.
	 */
	public static int addIPAData(String community, String ipaddress, ArrayList<RJSNMPInfoCommunityInfo> commlist) {
		
		// -1: nothing done, 1: deleted address restored, 0: address added
		int RetVal					= -1;
		String	szCommName			= null;			// community name
		
		// put out item
		
		int Cn						= 0;
		int communitynum			= 0;
		
		communitynum				= commlist.size();
		for(Cn=0; Cn<communitynum; ++Cn){
			RJSNMPInfoCommunityInfo Info = commlist.get(Cn);
			
			// existed community(check).
			//
			if( (Info.getUpdate() & DEL) == DEL ){
				continue;
			}
			szCommName				= Info.getCommunity();
			if( community.equals(szCommName) == true ){
				break;
			}
		}
		// Cn reaches communitynum only when no live community matched.
		if(Cn != communitynum){
			
			RJSNMPInfoCommunityInfo Info = commlist.get(Cn);
			
			// check ip address : already exist.
			ArrayList<RJSNMPInfoIPAddress> ipaList = Info.getIPAddress();
			int num					= ipaList.size();
			int n					= 0;
			for( n=0; n < num; ++n){
				RJSNMPInfoIPAddress  IPAItem = ipaList.get(n);
				String szIPAddr		= IPAItem.getIPAddress();
				if(ipaddress.equals(szIPAddr) == true){
					short IPAflg	= IPAItem.getUpdate();
					if( (IPAflg & DEL) == DEL ){
						String org	= IPAItem.getOrgComm();
						if( community.equals(org) == true ){
							// deleted from this community : restore
							IPAItem.setUpdateFlg(ADD, false);
							IPAItem.setUpdateFlg(DEL, false);
							IPAItem.setUpdateFlg(MOVE, false);
							IPAItem.setCommunity(IPAItem.getOrgComm());
							IPAItem.setOrgComm("");
							RetVal	= 1;
						}
						else{
							IPAItem.setCommunity(community);
							IPAItem.setUpdateFlg(DEL, false);
							IPAItem.setUpdateFlg(ADD, true);
							RetVal	= 0;
						}
					}
					break;
				}
			}
			if(n == num){
				// put out item : new ip address
				
				RJSNMPInfoIPAddress IPAItem	= new RJSNMPInfoIPAddress();
				// The version is 0 when the text has neither '.' nor ':'.
				int	IPVersion	= 0;
				if(ipaddress.indexOf(".") != -1) {
					IPVersion	= IPVR_IPV4;
				} else if(ipaddress.indexOf(":") != -1) {
					IPVersion	= IPVR_IPV6;
				}
				IPAItem.setIPVersion(IPVersion);
				IPAItem.setIPAddress(ipaddress);
				IPAItem.setCommunity(community);
				IPAItem.setUpdateFlg(ADD, true);
				Info.addIPAddress(IPAItem);
				RetVal			= 0;
			}
		}
		return RetVal;
	}
	
	private static boolean chkIPAData(String ipaddress, ArrayList<RJSNMPInfoIPAddress> ipalist) {
		
		boolean RetVal				= false;		// return value
		int IPVersion				= 0;
		
		// Check IP address version
		if(ipaddress.indexOf(".") != -1) {
			IPVersion	= IPVR_IPV4;
		} else if(ipaddress.indexOf(":") != -1) {
			IPVersion	= IPVR_IPV6;
		}
		if(IPVersion == 0) {
			// OTHER
			return RetVal;
		}

		int ipanum					= ipalist.size();
		int num						= 0;
		for(int n=0; n<ipanum; ++n){
			RJSNMPInfoIPAddress IPAItem = ipalist.get(n);
			if((IPAItem.getUpdate() & DEL) == DEL) {
				continue;
			}
			
			// check Version
			if(IPAItem.getIPVersion() != IPVersion) {
				// not hit
				continue;
			}
			
			// Check IP Address
			if(IPVersion == IPVR_IPV4) {
				String[] retAddStrIPv4 = RJComUty.tknget(ipaddress, ".");
				String[] readAddStrIPv4 = RJComUty.tknget(IPAItem.getIPAddress(), ".");
				num= 0;
				// IPADDRESS_MAX_LEN + 1 = 4 octets.
				for(int ipv4cnt = 0; ipv4cnt < IPADDRESS_MAX_LEN + 1; ipv4cnt++) {
					if(Integer.parseInt(retAddStrIPv4[ipv4cnt])
						!= Integer.parseInt(readAddStrIPv4[ipv4cnt])) {
						break;
					}
					num++;
				}
			} else if(IPVersion == IPVR_IPV6) {
				String[] retAddStrIPv6 = RJComUty.tknget(ipaddress, ":");
				String[] readAddStrIPv6 = RJComUty.tknget(IPAItem.getIPAddress(), ":");
				num= 0;
				// eight groups of an IPv6 address
				for(int ipv6cnt = 0; ipv6cnt < 8; ipv6cnt++) {
					if(Integer.parseInt(retAddStrIPv6[ipv6cnt], 16)
						!= Integer.parseInt(readAddStrIPv6[ipv6cnt],16)) {
						break;
					}
					num++;
				}
			}

			if((IPVersion == IPVR_IPV4 && num == IPADDRESS_MAX_LEN + 1)
				|| (IPVersion == IPVR_IPV6 && num == 8)){
				RetVal				= true;
				break;
			}
		}
		return RetVal;
	}

	/**
	 * Checks whether the address is already registered in the named community; a deleted community
	 * yields false.
	 */
	public static boolean chkIPAData(String community, String ipaddress, ArrayList<RJSNMPInfoCommunityInfo> commlist) {
		
		boolean RetVal				= false;		// return value
		String	szCommName			= null;
		
		// put out item
		
		int Cn						= 0;
		int communitynum			= 0;
		
		communitynum				= commlist.size();
		for(Cn=0; Cn<communitynum; ++Cn){
			RJSNMPInfoCommunityInfo Info = commlist.get(Cn);
			
			// existed community(check).
			//
			short updFlg = Info.getUpdate();
			
			szCommName				= Info.getCommunity();
			if( community.equals(szCommName) == true ){
				if( (updFlg & DEL) != DEL ){
					RetVal = chkIPAData(ipaddress, Info.getIPAddress());
				}
				break;
			}
		}
		return RetVal;
	}
	
	/**
	 * With a null community, returns the number of live communities; otherwise the number of live
	 * addresses in that community, or 0 when it is not found.
	 */
	public static int getComIPANum(String community, ArrayList<RJSNMPInfoCommunityInfo> commlist){
		
		int RetVal					= 0;		// return value
		
		int commNum					= commlist.size();
		for(int n=0; n<commNum; ++n){
			RJSNMPInfoCommunityInfo Info = commlist.get(n);
			
			// check community
			if( (Info.getUpdate() & DEL) != DEL ){
				// Sitting inside the loop, the null test makes each live community count once.
				if( community == null ){
					// no community given : count communities
					++RetVal;
					continue;
				}
				if( community.equals(Info.getCommunity()) == false ){
					continue;
				}
				RetVal				= 0;
				
				// get community.ip address number
				ArrayList<RJSNMPInfoIPAddress> ipaList = Info.getIPAddress();
				int num				= ipaList.size();
				for(int i=0; i<num; ++i){
					RJSNMPInfoIPAddress IPAdobj = ipaList.get(i);
					if( (IPAdobj.getUpdate() & DEL) != DEL ){
						++RetVal;
					}
				}
				break;
			}
		}
		return RetVal;
	}
	
	public static int getMngIPANum(ArrayList<RJSNMPInfoIPAddress> ipAlist){
		
		int RetVal					= 0;		// return value

		// get manage ip address number
		int num						= ipAlist.size();
		for(int i=0; i<num; ++i){
			RJSNMPInfoIPAddress IPAdobj = ipAlist.get(i);
			if( (IPAdobj.getUpdate() & DEL) != DEL ){
				++RetVal;
			}
		}
		return RetVal;
	}
	
	// delete same IP address
	public static ArrayList<RJSNMPInfoIPAddress>	getExpandsIPA(RJSNMPInfoIPSecInfo item, String szCom)
	{
		// ready
		ArrayList<RJSNMPInfoIPAddress> mng_ip	= item.getIPAddress();
		ArrayList<RJSNMPInfoIPAddress> merge_ip	= new ArrayList<RJSNMPInfoIPAddress>();
		ArrayList<RJSNMPInfoCommunityInfo> commlist = item.getCommunity();
		
		// put out target community
		int commNum					= commlist.size();
		int cn						= 0;
		for(cn=0; cn < commNum; ++cn)
		{
			RJSNMPInfoCommunityInfo comm = commlist.get(cn);
			
			// chk community : deleted item. ->next
			if( (comm.getUpdate() & DEL) == DEL )
			{
				continue;
			}
			
			// chk : target community
			String szCommName		= comm.getCommunity();
			if( szCom.equals(szCommName) == true )
			{
				int ipanum			= mng_ip.size();
				for(int n=0; n<ipanum; ++n)
				{
					RJSNMPInfoIPAddress ip	= mng_ip.get(n);
					String szMngName		= ip.getIPAddress();
					
					// check manage ip address : delete ?
					if( (ip.getUpdate() & DEL) == DEL )
					{
						continue;
					}
					
					// get community. ip address list
					ArrayList<RJSNMPInfoIPAddress> IPalist = comm.getIPAddress();
					int num				= IPalist.size();
					int i				= 0;
					for(i=0; i<num; ++i)
					{
						RJSNMPInfoIPAddress IPAdobj = IPalist.get(i);
						
						// check : delete ?
						if( (IPAdobj.getUpdate() & DEL) == DEL )
						{
							continue;
						}
						
						String szCommIP		= IPAdobj.getIPAddress();
						
						// chk: same or not
						if( szMngName.equals(szCommIP) == true )
						{
							break;
						}
					}
					if( i == num )
					{
						// If this address is same, don't add this "merge_ip".
						// If no same address was found, i==num.
						
						// add : merge ip address
						//
						merge_ip.add(ip);
					}
				}
				break;
			}
		}
		return merge_ip;
	}
}
