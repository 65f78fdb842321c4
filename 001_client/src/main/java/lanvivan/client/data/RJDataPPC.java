package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.LUNSWWNClass;
import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;
import lanvivan.serverux.data.PPCAllPortWWNInfo;
import lanvivan.serverux.data.PPCPortPriorityInfo;
import lanvivan.serverux.data.PPCPortWWNInfo;

public class RJDataPPC {
	ArrayList				m_PPCGList;				// list of RJDataPPCGrp
	ArrayList				m_WWN_tmp;				// list of RJDataPPCWWN
	RJDataLUNS				m_DataLUNS;				// RJDataLUNS
	RJDataPort				m_DataPort;				// RJDataPort
	boolean					m_SetOn_Get;			// set flag
	boolean					m_DataOn_Get;			// dataflag
	boolean					m_SetOn_Set;			// set flag
	boolean					m_DataOn_Set;			// dataflag
	PPCPortPriorityInfo[]	m_PortPriorityInfo;		// port priority
	
	PPCAllPortWWNInfo[]		m_AllPortWWNInfo;		// nominaiton
	RJCRunTime				crt = new RJCRunTime();	// compare byte array

	// target port nomination nonexist wwn
	ArrayList				m_ErrWWNList = new ArrayList();
	
	
	// constract
	public RJDataPPC(){
		m_PPCGList = new ArrayList();
		m_WWN_tmp = new ArrayList();
	}
	
	// create data
	public void CreateData(PPCAllPPCGroupWWNInfo[] PPCApall , RJDataLUNS LUNSData , RJDataPort Port , PPCAllPortWWNInfo[] nomination , PPCPortPriorityInfo[] portp)
	{
		// These arrays are stored as given; the lookups later index them without null checks, so
		// null arguments fail on first use.
		m_AllPortWWNInfo = nomination;
		m_PortPriorityInfo = portp;
		
		// clear PPC Group
		m_PPCGList.clear();
		
		// set DataClass
		m_DataPort = Port;
		
		m_DataLUNS = LUNSData;
		
		// clear wwn list
		m_WWN_tmp.clear();
		
		// create ppc group class
		for(int i = 0 ; i < PPCApall.length ; i++)
		{
			// Groups are rebuilt in input order each time; earlier group objects are dropped from
			// the list.
			m_PPCGList.add(new RJDataPPCGrp(PPCApall[i]));
		}
	}
	
	// group list 
	public ArrayList getPPCGroupList(){
		return m_PPCGList;
	}
	
	
	// cancel
	public void Cancel(){
		// The flags set by the Set-side fields are left untouched; only the Get-side flags are
		// reset.
		m_PPCGList.clear();
		m_WWN_tmp.clear();
		
		m_DataOn_Get = false;
		m_SetOn_Get = false;
	
	}
	
	// data on?
	public boolean getDataOn(){
		return m_DataOn_Get;
	}
	
	// group is chnged?
	public boolean IsChange(){
		return m_SetOn_Get;
	}
	
	// wwn to port
	public ArrayList getWWNtoPort(byte[] wwn){
		ArrayList PortList = new ArrayList();	// port list
		RJDataPortInf InfPort = null;			// get port class
		
		// get lun port and group
		ArrayList PList = m_DataLUNS.getLUNSPortList();
		
		// search
		for(int i = 0 ; i < PList.size() ; i++)
		{
			// target port
			RJDataLUNSPort cmp = (RJDataLUNSPort)PList.get(i);
			
			// get nominated wwn
			ArrayList Nom_Port = getPPCPortWWN(cmp.getPortID());
			for(int k = 0 ; k < Nom_Port.size() ; k++)
			{
				// target ppcport
				PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(k);
				
				// compare PPC port wwn and port
				if(crt._memcmp(wwn_t.getWWNBytes(), wwn, 8))
				{
					// port arry
					byte bp[] = null;
					
					// get port class
					InfPort = ChgPortClass(cmp);
					
					if(InfPort != null)
						PortList.add(InfPort);
					
					// Stops at the first nomination that matches, so each port is added at most
					// once for one WWN.
					break;
				}
			}
		}
		
		// badk
		return PortList;
	}
	
	// port to wwn
	// addnewgroup , unknownwwn , unconnectedwwn , powerpath , 
	public RJDataPPCWWN[] getPorttoWWN(int id){
		int PortWWNLength = 0;			// port nomination wwn
		RJDataPPCWWN[] Class = null;	// return class
		
		boolean Ret = false;			// flag
		int wwn_id = 0;					// wwn id
		
		int wwnarraynum = 0;			// array position
		
		// get lun port and group
		RJDataLUNSPort PList = m_DataLUNS.getLUNSPort(id);
		ArrayList lplist = new ArrayList();
		if(PList != null)
			lplist = PList.getLUNSGroupList();

		// get nominated wwn
		ArrayList Nom_Port = getPPCPortWWN(id);
		
		// search
		for(int i = 0 ; i < lplist.size() ; i++){
			PortWWNLength += ((RJDataLUNSGrp)lplist.get(i)).getWWNList().size();
		}
		
		//////////////////////////////////////////////////////////////
		// port nomination wwn class length
		//////////////////////////////////////////////////////////////
		// 同一WWNの場合は、ポートのものを優先 
		for(int i = 0 ; i < Nom_Port.size() ; i++){
			
			// target ppcport
			PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(i);
			Ret = false;
			
			// The break only leaves the inner WWN loop; the outer group loop keeps scanning, which
			// does not change the result because Ret stays true once set.
			for(int k = 0 ; k < lplist.size() ; k++)
			{
				RJDataLUNSGrp lpg = (RJDataLUNSGrp)lplist.get(k);
				
				for(int l = 0 ; l < lpg.getWWNList().size() ; l++){
					
					RJDataWWN wwn = (RJDataWWN)lpg.getWWNList().get(l);
					
					// A nominated WWN that matches a LUN group WWN is not counted again; it takes
					// the LUN group's slot instead, so the port's own entry wins for a shared WWN.
					if(crt._memcmp(wwn_t.getWWNBytes(), wwn.getWWN(), 8)){
						Ret = true;
						wwn_id = l;
						break;
					}
				}
			}
			
			if(!Ret){
				PortWWNLength++;
			}
			
			Ret = false;
		}
		
		//////////////////////////////////////////////////////////////
		// srt wwn array 
		//////////////////////////////////////////////////////////////
		Class = new RJDataPPCWWN[PortWWNLength];
		
		// search
		for(int i = 0 ; i < lplist.size() ; i++)
		{
			RJDataLUNSGrp lpg = (RJDataLUNSGrp)lplist.get(i);
			
			for(int j = 0 ; j < lpg.getWWNList().size() ; j++){
				
				RJDataWWN wwn = (RJDataWWN)lpg.getWWNList().get(j);
				Ret = false;

				for(int k = 0 ; k < Nom_Port.size() ; k++)
				{
					// target ppcport
					PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(k);
					
					if(crt._memcmp(wwn_t.getWWNBytes(), wwn.getWWN(), 8)){
						
						Ret = true;
						wwn_id = k;	// wwn id
						// Setting k to the list size ends the scan at the first matching
						// nomination, the same as a break.
						k = Nom_Port.size();
					}
				}
				
				if(!Ret)
				{
					// creat wwn class
					Class[wwnarraynum] = new RJDataPPCWWN(wwn.getWWN(),new String(""), null ,2 , 2);
					wwnarraynum++;		
				}
				else
				{
					PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(wwn_id);
					
					// creat wwn class
					Class[wwnarraynum] = new RJDataPPCWWN(wwn_t.getWWNBytes(), wwn_t.getNickName(), null , wwn_t.getPriorityMode() , 1);
					wwnarraynum++;		
				}
			}
		}
		
		//////////////////////////////////////////////////////////////
		//  registed nominated wwn 
		//////////////////////////////////////////////////////////////
		for(int k = 0 ; k < Nom_Port.size() ; k++)
		{
			// target ppcport
			PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(k);
			
			// get port wwn list
			Ret = false;
			
			for(int i = 0 ; i < lplist.size() ; i++)
			{
				RJDataLUNSGrp lpg = (RJDataLUNSGrp)lplist.get(i);
				
				for(int j = 0 ; j < lpg.getWWNList().size() ; j++){
					
					RJDataWWN wwn = (RJDataWWN)lpg.getWWNList().get(j);
					
					if(crt._memcmp(wwn_t.getWWNBytes(), wwn.getWWN(), 8)){
						
						Ret = true;
						wwn_id = j;	// wwn id
						break;
					}
				}
			}
			// Only nominations absent from every LUN group are appended here; the others were
			// already emitted in the loop above, keeping the count equal to the size computed
			// earlier.
			if(!Ret)
			{
				// creat wwn class
				Class[wwnarraynum] = new RJDataPPCWWN(wwn_t.getWWNBytes(), wwn_t.getNickName(), null , wwn_t.getPriorityMode() , 1);
				wwnarraynum++;		
			}
		}
		
		// back 
		return Class;
	}
	
	// dkc to ppcwwn
	public RJDataPPCWWN[] getPorttoDKCWWN(int id){
		int PortWWNLength = 0;			// port nomination wwn
		RJDataPPCWWN[] Class = null;	// return class
		
		boolean Ret = false;			// flag
		int wwn_id = 0;					// wwn id
		
		int wwnarraynum = 0;			// array position
		
		// get wwn
		LUNSWWNClass[] dkcwwn = m_DataLUNS.getDKCWWN(id);

		// A null DKC WWN array is replaced by an empty one, so the loops below and the array
		// length run without a null check.
		if(dkcwwn == null)
			dkcwwn =new LUNSWWNClass[0];
		
		// get nominated wwn
		ArrayList Nom_Port = getPPCPortWWN(id);
		
		// Same sizing rule as getPorttoWWN, counting the DKC WWNs for the port instead of the LUN
		// group WWNs.
		PortWWNLength = dkcwwn.length;
		
		//////////////////////////////////////////////////////////////
		// port nomination wwn class length
		//////////////////////////////////////////////////////////////
		// 同一WWNの場合は、ポートのものを優先 
		for(int i = 0 ; i < Nom_Port.size() ; i++){
			
			// target ppcport
			PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(i);
			Ret = false;
			
			for(int k = 0 ; k < dkcwwn.length ; k++)
			{
				if(crt._memcmp(wwn_t.getWWNBytes(), dkcwwn[k].bWWN, 8)){
					Ret = true;
					wwn_id = k;
					break;
				}
			}
			
			if(!Ret){
				PortWWNLength++;
			}
			
			Ret = false;
		}
		
		//////////////////////////////////////////////////////////////
		// srt wwn array 
		//////////////////////////////////////////////////////////////
		Class = new RJDataPPCWWN[PortWWNLength];
		
		// search
		for(int j = 0 ; j < dkcwwn.length ; j++){

			Ret = false;
			
			for(int k = 0 ; k < Nom_Port.size() ; k++)
			{
				// target ppcport
				PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(k);
				
				
				if(crt._memcmp(wwn_t.getWWNBytes(), dkcwwn[j].bWWN, 8)){
					
					Ret = true;
					wwn_id = k;	// wwn id
					k = Nom_Port.size();
				}
			}
			
			if(!Ret)
			{
				// creat wwn class
				Class[wwnarraynum] = new RJDataPPCWWN(dkcwwn[j].bWWN,new String("") , null ,2 , 2);
				wwnarraynum++;		
			}
			else
			{
				PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(wwn_id);
				
				// creat wwn class
				Class[wwnarraynum] = new RJDataPPCWWN(wwn_t.getWWNBytes(), wwn_t.getNickName(), getPPCGClassEx(wwn_t.getWWNBytes()) , wwn_t.getPriorityMode() , 1);
				wwnarraynum++;		
			}
		}
		
		//////////////////////////////////////////////////////////////
		//  registed nominated wwn 
		//////////////////////////////////////////////////////////////
		for(int k = 0 ; k < Nom_Port.size() ; k++)
		{
			// target ppcport
			PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(k);
			
			// get port wwn list
			Ret = false;
			
			for(int i = 0 ; i < dkcwwn.length ; i++)
			{
				if(crt._memcmp(wwn_t.getWWNBytes(), dkcwwn[i].bWWN, 8)){
					
					Ret = true;
					wwn_id = i;	// wwn id
					break;
				}
			}
			if(!Ret)
			{
				// creat wwn class
				Class[wwnarraynum] = new RJDataPPCWWN(wwn_t.getWWNBytes(), wwn_t.getNickName(), null , wwn_t.getPriorityMode() , 1);
				wwnarraynum++;		
			}
		}
		
		// back 
		return Class;
	}
	
	
	// host group to wwn
	public RJDataPPCWWN[] getHostGrouptoWWN(int id , int port){
		int PortWWNLength = 0;			// port nomination wwn
		RJDataPPCWWN[] Class = null;	// return class
		
		boolean Ret = false;			// flag
		int wwn_id = 0;					// wwn id
		
		int wwnarraynum = 0;			// array position
		
		// get lun port and group
		RJDataLUNSPort PList = m_DataLUNS.getLUNSPort(port);
		ArrayList lplist = new ArrayList();
		if(PList != null)
			lplist = PList.getLUNSGroupList();

		// get nominated wwn
		ArrayList Nom_Port = getPPCPortWWN(port);
		
		// search
		RJDataLUNSGrp lpg = null;
		for(int i = 0 ; i < lplist.size() ; i++){
			
			lpg = (RJDataLUNSGrp)lplist.get(i);
			
			// Only the first LUN group with the matching host group ID is used; lpg keeps pointing
			// at it for the loop below.
			if(lpg.getHostGroupID() == id){
				PortWWNLength += lpg.getWWNList().size();
				break;
			}
		}
		
		//////////////////////////////////////////////////////////////
		// srt wwn array 
		//////////////////////////////////////////////////////////////
		Class = new RJDataPPCWWN[PortWWNLength];
		
		// Returning early here also covers the case where no group matched, since lpg would then
		// be the last group scanned or null.
		if(PortWWNLength == 0)
			return Class;
		
		// search
		for(int j = 0 ; j < PortWWNLength ; j++){
			
			RJDataWWN wwn = (RJDataWWN)lpg.getWWNList().get(j);
			Ret = false;

			for(int k = 0 ; k < Nom_Port.size() ; k++)
			{
				// target ppcport
				PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(k);
				
				
				if(crt._memcmp(wwn_t.getWWNBytes(), wwn.getWWN(), 8)){
					
					Ret = true;
					wwn_id = k;	// wwn id
					break;
				}
			}
			
			if(!Ret)
			{
				// creat wwn class
				Class[j] = new RJDataPPCWWN(wwn.getWWN(),wwn.getWWNNickName() , null ,2 , 2);		
			}
			else
			{
				PPCPortWWNInfo wwn_t = (PPCPortWWNInfo)Nom_Port.get(wwn_id);
				
				// creat wwn class
				Class[j] = new RJDataPPCWWN(wwn_t.getWWNBytes(), wwn.getWWNNickName(), null , wwn_t.getPriorityMode() , 1);		
			}
		}
		
		// back 
		return Class;
	}
	
	// port nomination wwns
	public ArrayList getPPCPortWWN(int portid){
		ArrayList p = new ArrayList();
		
		// m_AllPortWWNInfo is set only by CreateData, so this and every method that calls it need
		// CreateData to have run first.
		for(int i = 0 ; i < m_AllPortWWNInfo.length ; i++)
		{
			if(m_AllPortWWNInfo[i].getPortID() == portid)
			{
				for(int j = 0 ; j < m_AllPortWWNInfo[i].getElments().length ; j++){
					p.add(m_AllPortWWNInfo[i].getElment(j));
				}
			}
		}
		return p;
	}
	
	// get port Priority information
	public PPCPortPriorityInfo[] getPortPriorityInfo(){
		return m_PortPriorityInfo;
	}
	
	// dkc to port
	public ArrayList getDKCWWNtoPort(byte[] wwn){
		ArrayList PortList = new ArrayList();	// port list
		RJDataPortInf InfPort = null;			// get port class
		
		// ポートを戻す 
		
		// get lun port and group
		ArrayList PList = m_DataLUNS.getLUNSPortList();
		
		// search
		for(int i = 0 ; i < PList.size() ; i++)
		{
			// target port
			RJDataLUNSPort cmp = (RJDataLUNSPort)PList.get(i);
			
			// get nominated wwn
			LUNSWWNClass dkcwwn[] = cmp.getLUNSWWNClass();
			// After this replacement dkcwwn is never null, so the following null test always
			// passes.
			if(dkcwwn == null)
				dkcwwn = new LUNSWWNClass[0];
			
			if(dkcwwn != null)
			{
				for(int k = 0 ; k < dkcwwn.length ; k++)
				{
					// compare PPC port wwn and port
					if(crt._memcmp(wwn, dkcwwn[k].bWWN , 8))
					{
						// port arry
						byte bp[] = null;
						
						// get port class
						InfPort = ChgPortClass(cmp);
						
						if(InfPort != null)
							PortList.add(InfPort);
						
						// exit for
						break;
					}
				}
			}
		}
		
		// badk
		return PortList;
	}
	
	// exist dkc wwn
	public boolean IsConnectedDKC(byte[] wwn){
		// get lun port and group
		ArrayList PList = m_DataLUNS.getLUNSPortList();
		
		// search
		for(int i = 0 ; i < PList.size() ; i++)
		{
			// target port
			RJDataLUNSPort cmp = (RJDataLUNSPort)PList.get(i);
			
			// get nominated wwn
			LUNSWWNClass dkcwwn[] = cmp.getLUNSWWNClass();
			if(dkcwwn == null)
				dkcwwn = new LUNSWWNClass[0];
			
			if(dkcwwn != null)
			{
				for(int k = 0 ; k < dkcwwn.length ; k++)
				{
					// compare PPC port wwn and port
					if(crt._memcmp(wwn, dkcwwn[k].bWWN , 8))
					{
						return true;
					}
				}
			}
		}
		
		// badk
		return false;
	}
	
	public boolean IsRegistedLUN(byte[] wwn){
		
		// get lun port and group
		ArrayList PList = m_DataLUNS.getLUNSPortList();
		
		// search
		for(int i = 0 ; i < PList.size() ; i++)
		{
			// target port
			RJDataLUNSPort cmp = (RJDataLUNSPort)PList.get(i);
			
			// get nominated wwn
			ArrayList gr = cmp.getLUNSGroupList();
			for(int j = 0 ; j < gr.size() ; j++)
			{
				RJDataLUNSGrp grp = (RJDataLUNSGrp)gr.get(j);
				
				for(int k = 0 ; k < grp.getWWNList().size() ; k++)
				{
					RJDataWWN d = (RJDataWWN)grp.getWWNList().get(k);
					
					if(crt._memcmp(d.getWWN() , wwn , 8))
						return true;
				}
				
			}
		}
		
		// badk
		return false;
	}
	
	
	// LUNS port to port info
	public RJDataPortInf ChgPortClass(RJDataLUNSPort cls){
		
		// Reads the port list field of RJDataPort directly; the first entry with a matching port
		// ID is returned, or null when the port is not in that list.
		ArrayList pportlist = m_DataPort.m_PortList;	// get list 
		
		for(int i = 0 ; i < pportlist.size() ; i++)
		{
			// pport
			RJDataPortInf cls2 = (RJDataPortInf)pportlist.get(i);
			
			// exist?
			if(cls2.getPortID() == cls.getPortID())
			{
				return cls2;
			}
		}
		
		// bad
		return null;
	}
	
	// get ppc class 
	public RJDataPPCGrp getPPCGClassEx(byte[] wwn){
		// search
		for(int i = 0 ; i < m_PPCGList.size() ; i++)
		{
			RJDataPPCGrp grclst = (RJDataPPCGrp)m_PPCGList.get(i);
		
			for(int k = 0 ; k < grclst.m_PPCWWNList.size() ;k++)
			{
				RJDataPPCWWN dv = (RJDataPPCWWN)grclst.m_PPCWWNList.get(k);
				
				// Returns the first group in list order holding the WWN, comparing 8 bytes, the
				// WWN length used throughout this class.
				if(crt._memcmp(dv.m_bWWN , wwn , 8))
				{
					return grclst;
				}
			}
		}
		
		return null;
	}
	
	// port to wwn
	// addnewgroup , unknownwwn , unconnectedwwn , powerpath , 
	public RJDataPPCWWN[] getPorttoALLWWN(int id){
		
		int number = 0;
		
		ArrayList cls = new ArrayList();
		// get port classes
		RJDataPPCWWN[] wwns_l = getPorttoWWN(id);
		RJDataPPCWWN[] wwns_d = getPorttoDKCWWN(id);
		
		for(int i = 0 ; i < wwns_l.length ; i++)
		{
			RJDataPPCWWN ppsw = wwns_l[i];
		
			// flag
			if(ppsw.m_nTargetFlag != 2)
				continue;
			
			
			// find cls
			boolean ex = true;
			
			for(int k = 0 ; k < wwns_d.length ; k++)
			{
				RJDataPPCWWN ppsw_D = wwns_d[k];
			
				// flag
				if(ppsw_D.m_nTargetFlag != 2)
					continue;
				
				// flag
				if(crt._memcmp(ppsw.m_bWWN , ppsw_D.m_bWWN , 8))
				{
					ex = false;
				}
			}
			
			// ad cls
			if(ex)
			{
				cls.add(ppsw);
				number++;
			}
		}
		
		// self
		RJDataPPCWWN[] rs = new RJDataPPCWWN[number + wwns_d.length];
		for(int i = 0 ; i < wwns_d.length ; i++)
		{
			rs[i] = wwns_d[i];
		}
		
		int n = wwns_d.length;
		for(int i = 0 ; i < cls.size() ; i++)
		{
			rs[n+i] = (RJDataPPCWWN)cls.get(i);
		}
		
		return rs;
	}
	
	// get wwn to port
	public ArrayList getLUNWWNtoPort(byte[] wwn){
		ArrayList PortList = new ArrayList();	// port list
		RJDataPortInf InfPort = null;			// get port class
		
		// get lun port and group
		ArrayList PList = m_DataLUNS.getLUNSPortList();
		
		// sea
		for(int i = 0 ; i < PList.size() ; i++)
		{
			// target port
			RJDataLUNSPort cmp = (RJDataLUNSPort)PList.get(i);
			ArrayList lpglist = cmp.getLUNSGroupList();
			
			// get nominated wwn
			for(int j = 0 ; j < lpglist.size() ; j++)
			{
				RJDataLUNSGrp lpgcls = (RJDataLUNSGrp)lpglist.get(j);
				
				for(int k = 0 ; k < lpgcls.getWWNList().size() ; k++)
				{
					RJDataWWN wln = (RJDataWWN)lpgcls.getWWNList().get(k);
					
					if(crt._memcmp(wln.getWWN(), wwn, 8))
					{
						// port arry
						byte bp[] = null;
						
						// get port class
						InfPort = ChgPortClass(cmp);
						
						if(InfPort != null)
							PortList.add(InfPort);
						
						// Setting j to the group count ends the group loop too, so the port is
						// added once even if the same WWN is in another group of the same port.
						j = lpglist.size();
						break;
					}
				}
			}
		}
		
		// badk
		return PortList;
	}
	
	// port id : 同一のポートは返さない
	public int[] getUniPortID(byte[] wwn){
		// port 
		ArrayList aport = null;
		ArrayList dport = null;
		ArrayList uport = new ArrayList();
		
		aport = getLUNWWNtoPort(wwn);
		dport = getDKCWWNtoPort(wwn);
		// uport is the same list object as dport, not a copy, so adding to it also grows the list
		// returned by getDKCWWNtoPort.
		uport = dport;
		
		for(int i = 0 ; i < aport.size() ; i++)
		{
			boolean Ret = true;
			RJDataPortInf tmp = (RJDataPortInf)aport.get(i);
			
			// 同じか
			for(int k = 0 ; k < dport.size() ; k++)
			{
				RJDataPortInf dtmp = (RJDataPortInf)dport.get(k);
				
				// 同じ Portが存在する 
				if(tmp.getPortID() == dtmp.getPortID())
					Ret = false;
			}
			
			// ポートを登録
			if(Ret)
				uport.add(tmp);
		}
		
		// badk
		int[] UniPort = new int[uport.size()];
		for(int i = 0 ; i < uport.size() ; i++)
		{
			UniPort[i] = ((RJDataPortInf)uport.get(i)).getPortID();
		}
		
		return UniPort;
	}
	
	// rebuild error wwn list, true if any error exists
	public boolean getStructInfoErr(RJDataLUNS LDATA){
		
		// The list is rebuilt from scratch on every call, so entries removed with deleteErrWWNList
		// come back on the next check.
		m_ErrWWNList.clear();
		makeErrWWNList(LDATA);
		
		if(m_ErrWWNList.size() == 0)
			return false;
		
		return true;
	}
	
	public boolean checkTargetPortWWNS(byte[] wwn){
		for(int i = 0 ; i < m_AllPortWWNInfo.length ; i++)
		{
			for(int j = 0 ; j < m_AllPortWWNInfo[i].getElments().length ; j++){
				PPCPortWWNInfo ppw = m_AllPortWWNInfo[i].getElment(j);
				if(crt._memcmp(ppw.getWWNBytes(), wwn, 8))
					return true;
			}
		}
		return false;
	}
	
	public ArrayList getErrWWNfroPort(int portid){
		
		ArrayList aerrwwnlist = new ArrayList();
		
		return aerrwwnlist;
	}
	
	public ArrayList getErrWWNfroPPCGroup(int portid , String groupname){
		
		ArrayList aerrwwnlist = new ArrayList();
		
		return aerrwwnlist;
	}
	
	public boolean isErrWWN(byte[] wwn){
		for(int i = 0 ; i < m_ErrWWNList.size() ; i++)
		{
			RJDataPPCWWN p = (RJDataPPCWWN)m_ErrWWNList.get(i);
		
			if(crt._memcmp(p.m_bWWN , wwn , 8))
				return true;
		}
		return false;
	}
	
	public boolean isErrPort(int portid){
		return false;
	}
	
	public boolean isErrPPCG(String groupname){
		return false;
	}
	
	// non ppc
	public boolean isErrNonPPCG(){
		return false;
	}
	
	// wwn class
	public RJDataPPCWWN getPPCWWNClass(byte[] wwn){
		RJDataPPCWWN g = new RJDataPPCWWN();
		g.m_bWWN = wwn;
		return g;
	}
	
	// wwn class
	public void makeErrWWNList(RJDataLUNS LDATA){
		RJDataPPCWWN g;
		
		// all 
		ArrayList lpl = LDATA.getLUNSPortList();
		
		// target port
		if(lpl != null)
		{
			// portid
			for(int i = 0 ;i < lpl.size() ; i++){
				
				// port data
				RJDataLUNSPort lport = (RJDataLUNSPort)lpl.get(i);
				
				// port null?
				if(lport == null)
					continue;
				
				// port
				RJDataPortInf infport = lport.getPortInf();
				
				// port null
				if(infport == null)
					continue;
				
				// all wwns to port
				RJDataPPCWWN[] ppcwwn 
					= getPorttoALLWWN(infport.getPortID());
				
				// check errors
				for(int k = 0 ; k < ppcwwn.length ; k++)
				{
					// An error is an unnominated WWN on this port (flag 2) that is nominated on
					// some port, in any entry of m_AllPortWWNInfo.
					if(ppcwwn[k].m_nTargetFlag == 2){
						if(checkTargetPortWWNS(ppcwwn[k].m_bWWN))
						{
							// wwn
							g = getPPCWWNClass(ppcwwn[k].m_bWWN);
							
							// check already exist wwn list
							if(g != null)
								if(!checkSamePPCWWNClass(g))
									m_ErrWWNList.add(getPPCWWNClass(ppcwwn[k].m_bWWN));
						}
					}
				}
			
				
			}
		}
		
	}
	
	// wwn already in error list?
	public boolean checkSamePPCWWNClass(RJDataPPCWWN cls){
		for(int i = 0 ; i < m_ErrWWNList.size() ; i++)
		{
			RJDataPPCWWN cmp = (RJDataPPCWWN)m_ErrWWNList.get(i);

			// same?
			if(crt._memcmp(cmp.m_bWWN , cls.m_bWWN , 8))
				return true;
		}
		return false;
	}
	
	// remove wwn from error list
	public void deleteErrWWNList(byte[] wwn){
		for(int i = 0 ; i < m_ErrWWNList.size() ; i++)
		{
			RJDataPPCWWN pdata = (RJDataPPCWWN)m_ErrWWNList.get(i);
			
			if(crt._memcmp(wwn , pdata.m_bWWN , 8))
			{
				// Only the first matching entry is removed; the break also avoids the index shift
				// that removing while iterating would cause.
				m_ErrWWNList.remove(i);
				break;
			}
		}
	}
	
}
