/*
 * Collects pending storage-configuration requests on the client as request objects in DelList,
 * SetList and DelList2, which ApplyList holds in that order, and keeps PAV alias items in
 * assignList and releaseList. Many setters first scan SetList, and some also DelList, for a
 * pending request of the same class and key. They drop or rewrite that request and then append a
 * new one, so a repeated change for the same key usually replaces the earlier one; other setters
 * append without any search. Opposite requests can cancel: deleting an LU path, WWN or host group
 * that is only pending as an add removes the add instead of queuing a delete. convertPAVApplyData
 * folds the two PAV lists into one SetList entry and restorePAVsetObject unpacks it again, while
 * IsSetOn, getSetNum and DeleteData read or reset the lists together.
 */
package lanvivan.client.data;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.SetPPCAttributeChange;
import lanvivan.serverux.arg.monitor.SetPPCChangeWWN;
import lanvivan.serverux.arg.monitor.SetPPCChangeWWNNickname;
import lanvivan.serverux.arg.monitor.SetPPCControlObject;
import lanvivan.serverux.arg.monitor.SetPPCGroupAddWWN;
import lanvivan.serverux.arg.monitor.SetPPCGroupChange;
import lanvivan.serverux.arg.monitor.SetPPCGroupDelete;
import lanvivan.serverux.arg.monitor.SetPPCGroupDeleteWWN;
import lanvivan.serverux.arg.monitor.SetPPCGroupEntry;
import lanvivan.serverux.arg.monitor.SetPPCPriorityDefaultPortWWN;
import lanvivan.serverux.arg.monitor.SetPPCPriorityPortAllControl;
import lanvivan.serverux.arg.monitor.SetPPCPriorityPortOneControl;
import lanvivan.serverux.arg.monitor.SetPPCPriorityWWNAllControl;
import lanvivan.serverux.arg.monitor.SetPPCPriorityWWNOneControl;
import lanvivan.serverux.arg.monitor.SetPPCWWNDelete;
import lanvivan.serverux.arg.monitor.SetPPCWWNRegistDelete;
import lanvivan.serverux.arg.monitor.SetPPCWWNRegistEntry;
import lanvivan.serverux.data.SetPrestagingStart;
import lanvivan.serverux.dataimpl.AddHostgroup;
import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.ChangeHostgroup;
import lanvivan.serverux.dataimpl.ChangeWWN;
import lanvivan.serverux.dataimpl.DelHostgroup;
import lanvivan.serverux.dataimpl.DelLUPath;
import lanvivan.serverux.dataimpl.DelWWN;
import lanvivan.serverux.dataimpl.MakeLUSE;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.serverux.dataimpl.RJiWWNCHG;
import lanvivan.serverux.dataimpl.ReleaseLUSE;
import lanvivan.serverux.dataimpl.SetCHAConfiguration;
import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetCommandDev;
import lanvivan.serverux.dataimpl.SetCommandDevSec;
import lanvivan.serverux.dataimpl.SetFibreAddress;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.serverux.dataimpl.SetMFDCR;
import lanvivan.serverux.dataimpl.SetOpenDCR;
import lanvivan.serverux.dataimpl.SetPAVAliasLDEVCreate;
import lanvivan.serverux.dataimpl.SetPAVAliasLDEVDelete;
import lanvivan.serverux.dataimpl.SetPAVSendClass;
import lanvivan.serverux.dataimpl.SetPAVSendClass_IN;
import lanvivan.serverux.dataimpl.SetPPInstall;
import lanvivan.serverux.dataimpl.SetPPUnInstall;
import lanvivan.serverux.dataimpl.SetSSID;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.serverux.dataimpl.SetSystemInfo;

public class RJDataApply{
	RJCRunTime crt=new RJCRunTime();
	/**
	 * Holds the three pending lists themselves, not copies, in the order DelList, SetList,
	 * DelList2, so anything the methods below add to them is visible through ApplyList.
	 */
	ArrayList	ApplyList=new ArrayList();
	ArrayList	DelList=new ArrayList();
	ArrayList	SetList=new ArrayList();
	ArrayList	DelList2=new ArrayList();
	ArrayList	SetList_BAK=new ArrayList();
	ArrayList	DelList_BAK=new ArrayList();
	
	/**
	 * PAV alias items waiting to be created; setPAVAlias fills it, setPAVFreeLdev cancels entries
	 * from it, and convertPAVApplyData empties it into a SetPAVSendClass_IN request.
	 */
	public ArrayList assignList=new ArrayList();
	/**
	 * PAV alias items waiting to be freed, the mirror of assignList; each PAV setter first cancels
	 * a matching entry in the other list rather than adding one.
	 */
	public ArrayList releaseList=new ArrayList();

    /**
     * Registers the three lists in ApplyList once; no method here reassigns those fields, so
     * ApplyList keeps pointing at the lists the setters fill and clear.
     */
    public RJDataApply()
    {
    	ApplyList.add(DelList);
    	ApplyList.add(SetList);
    	ApplyList.add(DelList2);
    }
	/**
	 * test holds sysName, sysContact and sysLocation at indexes 0..2. A new entry is appended when
	 * none is pending; otherwise the pending one is updated in place when any field differs.
	 */
	public void SetSystemInfo(ArrayList test)
	{
		boolean btrue=false;
		boolean first=true;
		SetSystemInfo obj=new SetSystemInfo();
    	// The first flag ends the scan at the first SetSystemInfo found, so only that one is
    	// compared and updated; first stays true when SetList holds none.
    	for(int i=0;SetList.size()>i && first==true;i++)
    	{
		    Object obje=SetList.get(i);
		    if(obje.getClass()==SetSystemInfo.class) {
		    	first=false;
		    	obj=(SetSystemInfo)obje;
		    }
		}
		if(first==false)
		{
			// The three fields are compared in order and btrue is set at the first difference.
			// Example: pending ("srv","ops","lab") against test ("srv","ops","hall") differs only
			// in the location, so the pending entry is rewritten; an identical test leaves SetList
			// unchanged.
			if(obj.sysName.equals(test.get(0))==false) {
				btrue=true;
			}else{
				if(obj.sysContact.equals(test.get(1))==false) {
					btrue=true;
				}else{
					if(obj.sysLocation.equals(test.get(2))==false) {
						btrue=true;
					}
				}
			}
		}else{
			btrue=true;
		}			
		// When a pending entry exists, obj refers to that same object, so this overwrites it in
		// place and only a new object is added to SetList.
		if(btrue)
		{
			// Each element is cast to String, so test must hold at least three Strings; a shorter
			// list throws IndexOutOfBoundsException and another element type throws
			// ClassCastException.
			obj.sysName=new String((String)test.get(0));
			obj.sysContact=new String((String)test.get(1));
			obj.sysLocation=new String((String)test.get(2));
			if(first) { SetList.add(obj); }
		}
	}
	/**
	 * Removes every pending SetSystemInfo from SetList. first is never cleared, so the loop
	 * condition does not cut the scan short, and nothing is queued in place of the removed
	 * entries.
	 */
	public void deleteSystemInfo()
	{
		boolean first=true;
    	// Each match is removed and the loop steps back, so the element that shifts into slot i
    	// is still checked.
    	for(int i=0;SetList.size()>i && first==true;i++)
    	{
		    Object obje=SetList.get(i);
		    if(obje.getClass()==SetSystemInfo.class) {
		    	SetList.remove(i);
		    	i--;
		    }
		}
	}
	/**
	 * Replaces any pending SetHostMode for the same key with a new one. The stored port is
	 * compared with iso_mode and the stored host group ID with PortNumber, the same fields the new
	 * request is built from, so a second call for that pair replaces the first.
	 */
	public void SetPort_PortHostMode(short PortNumber,short iso_mode,
                                     byte host_mode,BitSet opthostoption)
    {
    	boolean btrue=false;
    	boolean first=true;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetHostMode.class) {
		    	SetHostMode mode=((SetHostMode)(obj));
		    	
	    	   		if(mode.getSPort()==iso_mode
	    	  			 && mode.getSHostgroupID()==PortNumber)
	    	   		{
	    	   			SetList.remove(i);
	    	   			// Setting i to -1 restarts the scan at index 0 after the increment, so no
	    	   			// entry is skipped when later ones shift left; the scan ends only after a
	    	   			// pass finds no match.
	    	   			i=-1;
	    	   		}
		        }
		   }
		SetHostMode obj=new SetHostMode();
		obj.setByHostMode(host_mode);
		obj.setSPort(iso_mode);
		obj.setSHostgroupID(PortNumber);
		obj.setBtOption(opthostoption);
		SetList.add(obj);
    }
    /**
     * Keeps one pending SetFibreAddress per port: every earlier request for PortNumber is removed
     * before the new address is appended at the end of SetList.
     */
    public void SetPort_PortFibreAdress(short PortNumber,short ParkSet)
    {
		boolean btrue=false;
		boolean first=true;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetFibreAddress.class) {
		    	SetFibreAddress mode=((SetFibreAddress)(obj));
		    	if(mode.getSPort()==PortNumber)
		    	{
		    		SetList.remove(i);
		    		i=-1;
		   		}
		    }
		}
		SetFibreAddress obj=new SetFibreAddress();
		obj.setSPort(PortNumber);
		obj.setSFibreAddress(ParkSet);
		SetList.add(obj);
    }

    /**
     * Same replace-then-append rule as the fibre address, keyed on the port alone, so only the
     * latest topology for nPort remains pending.
     */
    public void SetPort_PortFibreTopology(short nPort,short Topology)
    {
		boolean btrue=false;
		boolean first=true;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetFibreTopology.class) {
		    	SetFibreTopology mode=((SetFibreTopology)(obj));
		    	if(mode.getSPort()==nPort)
		    	{
		    		SetList.remove(i);
		    		i=-1;
		    	}
		    }
		}
		SetFibreTopology obj=new SetFibreTopology();
		obj.setSPort(nPort);
		obj.setSFibreTopology(Topology);
		SetList.add(obj);
    }
  
    /**
     * The key is cluster number, channel number and mode. modebit is not part of it, so a call
     * that differs only in modebit replaces the pending request, while one with another mode adds
     * a second request for the same channel.
     */
    public void SetCfg_CHAConfigration(short clusternumber,short channelnumber,byte[] modebit,byte mode)
    {
    	boolean btrue=false;
		boolean first=true;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetCHAConfiguration.class) {
		    	SetCHAConfiguration mode_s=((SetCHAConfiguration)(obj));

    	   		if(mode_s.getSCHAClusterNumber()==clusternumber
    	   		   && mode_s.getSCHANumber()==channelnumber
    	   		   && mode_s.getByCHAMode()==mode )
    	   		{
    	   			SetList.remove(i);
    	   			i=-1;
    	   		}
	    	}
	    }
    	SetCHAConfiguration obj=new SetCHAConfiguration();
    	obj.setSCHAClusterNumber(clusternumber);
    	obj.setSCHANumber(channelnumber);
    	obj.setByCHAModeBit(modebit);
    	obj.setByCHAMode(mode);
    	SetList.add(obj);
    }
    	   
    /**
     * Appends without searching, so calling it twice for the same path queues two AddLUPath
     * requests; SetDel_LUPath and delHostGroup are the methods here that take them back out.
     */
    public void SetAdd_LUPath(short vcu,short vldev,short nHostLUN,
                              short mPort,short nHostGroup,short vldkc)
    {
    	boolean btrue=false;
		boolean first=true;
    	
    	AddLUPath obj=new AddLUPath();
    	obj.setSPort(mPort);
    	obj.setSHostGroup(nHostGroup);
    	obj.setSLUN(nHostLUN);
    	obj.setSCU(vcu);
    	obj.setSLDEV(vldev);
    	obj.setSLDKC(vldkc);
    	SetList.add(obj);
    }
    /**
     * Cancels instead of deleting when possible: every pending AddLUPath with the same port, host
     * group and LUN is removed and nothing else is queued. Only when no such add was pending does
     * a DelLUPath go into DelList. Example: SetAdd_LUPath for port 1, group 0, LUN 5 followed by
     * SetDel_LUPath(5,1,0) leaves no request for that path.
     */
    public void SetDel_LUPath(short nHostLUN,short nPort,
                                 short nHostGroup )
    {
		boolean btrue=false;
		boolean first=true;
		boolean del=false;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==AddLUPath.class) {
		    	AddLUPath mode_s=(AddLUPath)obj;

    	   		if(mode_s.getSPort()==nPort
    	   		   && mode_s.getSHostGroup()==nHostGroup
    	   		   && mode_s.getSLUN()==nHostLUN )
    	   		{
    	   			SetList.remove(i);
    	   			del=true;
    	   			i=-1;
    	   		}
	    	}
	    }
    	// del records whether an add was cancelled. DelList is not searched here, so repeated
    	// calls with no pending add append one DelLUPath each.
    	if(del==false)
    	{
			DelLUPath obj=new DelLUPath();
			obj.setSPort(nPort);
			obj.setSHostGroup(nHostGroup);
			obj.setSLUN(nHostLUN);
			DelList.add(obj);
    	}
    }
    /**
     * Queues combining the LDEVs in pathlist into one LUSE, merging any pending LUSE request that
     * shares an LDEV with it.
     */
    public void SetMakeLUSEStructre(ArrayList pathlist)
    {
    	boolean btrue=false;
    	boolean first=true;
    	boolean make=true;
    	ArrayList arraylist=new ArrayList();
    	
    	// The working copy lets merges reorder and extend the member list without altering the
    	// caller's pathlist, which the identity check below reads unchanged.
    	for(int i=0;i<pathlist.size();i++)
    	{
    		arraylist.add(pathlist.get(i));
    	}
    	for(int i=0;SetList.size()>i ;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==MakeLUSE.class) {
		    	MakeLUSE mode_s=((MakeLUSE)(obj));
		    	// A pending request with the same members in the same order, compared by CU, LDEV
		    	// and LDKC, means nothing new is needed; the same members in another order do not
		    	// count as identical.
		    	if(mode_s.getObjLUSEIndex().length==pathlist.size())
		    	{
		    		int size=mode_s.getObjLUSEIndex().length;
		    		boolean btest=true;
		    		for(int q=0;btest==true && q<size;q++)
		    		{
		    			Robj_interface_RJiLDEVIndex rj=mode_s.getObjLUSEIndex()[q];
						Robj_interface_RJiLDEVIndex rj2=(Robj_interface_RJiLDEVIndex)pathlist.get(q);
						if(rj.getSCU()!=rj2.getSCU()
						   || rj.getSLDEV()!=rj2.getSLDEV()
						   || rj.getSLDKC()!=rj2.getSLDKC())
						{
							btest=false;
						}
		    		}
		    		// make=false and the break leave the outer scan at once, so no merge runs and
		    		// no request is added.
		    		if(btest) {
		    			make=false;
		    			break;
		    		}
				}
		    	// Merge an existing LUSE that shares an LDEV into the new one
	    		int a=arraylist.size();
	    		for(int qa=0;qa<a;qa++)
	    		{
	    			boolean btrue2=false;
	    			// Each candidate member is looked up in the pending LUSE; one shared LDEV is
	    			// enough to merge the two groups.
	    			Robj_interface_RJiLDEVIndex rj2=(Robj_interface_RJiLDEVIndex)arraylist.get(qa);
	    			for(int w=0;mode_s.getObjLUSEIndex().length>w;w++)
					{
						Robj_interface_RJiLDEVIndex rj=mode_s.getObjLUSEIndex()[w];
	    				if(
	    				   rj.getSCU()==rj2.getSCU()
	    				   && rj.getSLDEV()==rj2.getSLDEV()
	    				   && rj.getSLDKC()==rj2.getSLDKC())
	    				{
	    					btrue2=true;
	    					break;
	    				}
	    			}
	    			if(btrue2)
	    			{
		    			// Before each of the old LUSE's members is appended, any copy already listed,
		    			// the shared LDEV included, is removed, so none is listed twice.
		    			for(int have=0;mode_s.getObjLUSEIndex().length>have;have++)
		    			{
		    				Robj_interface_RJiLDEVIndex rjh=mode_s.getObjLUSEIndex()[have];
		    				for(int k=arraylist.size()-1;k>=0;k--)
		    				{
		    					Robj_interface_RJiLDEVIndex rjk=(Robj_interface_RJiLDEVIndex)arraylist.get(k);
		    					if(rjk.getSCU()==rjh.getSCU()
		    					   && rjk.getSLDEV()==rjh.getSLDEV()
		    					   && rjk.getSLDKC()==rjh.getSLDKC())
		    					{
		    						arraylist.remove(k);
		    					}
		    				}
		    				arraylist.add(mode_s.getObjLUSEIndex()[have]);
		    			}		    				
	    				// The merged request is dropped, and i-- makes the outer loop re-examine
	    				// the slot it vacated; the break ends the member search, so each pending
	    				// LUSE merges once. Because arraylist now carries the merged members, a
	    				// later pending LUSE sharing any of them is absorbed too. Example: pending
	    				// [A,B] and pathlist [B,C] give [B,C,A] after A, then [C,A,B] after B,
	    				// since B's earlier copy is removed before it is appended.
	    				SetList.remove(i);
	    				i--;
	    				break;
	    			}
	    		}
			}
		}
    	// The array is built from the final arraylist: the caller's remaining LDEVs first, then
    	// each absorbed LUSE's members in their own order. The request goes to the end of SetList.
    	if(make)
    	{	
			int size=arraylist.size();
			Robj_interface_RJiLDEVIndex rj[]=new Robj_interface_RJiLDEVIndex[size];
			MakeLUSE obj=new MakeLUSE();
			for(int i=0;i<size;i++)
			{
				rj[i]=(Robj_interface_RJiLDEVIndex)arraylist.get(i);
			}
			obj.setObjLUSEIndex(rj);
			SetList.add(obj);
    	}
    }
    /**
     * Withdraws a pending MakeLUSE that contains the given LDEV at any position, instead of
     * queuing a release; only if none does is a ReleaseLUSE appended. del=false ends the scan
     * after the first such request, so at most one pending MakeLUSE is withdrawn per call.
     */
    public void SetReleaseLUSEStructre(short vcu,short vldev,short vldkc)
    {
    	boolean btrue=false;
		boolean first=true;
		boolean del=true;
    	for(int i=0;del==true && SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==MakeLUSE.class) {
		    	MakeLUSE mode_s=(MakeLUSE)obj;
		    	// Member 0 is checked here and members 1 onward in the loop below, so together
		    	// every member of the request is compared.
		    	Robj_interface_RJiLDEVIndex rj=mode_s.getObjLUSEIndex()[0];
    	   		if(rj.getSCU()==vcu
					   && rj.getSLDEV()==vldev
					   && rj.getSLDKC()==vldkc)
				{
    	   			SetList.remove(i);
    	   			i=-1;
    	   			del=false;
				}
				else
				{
					for(int w=1;mode_s.getObjLUSEIndex().length>w;w++)
					{
						rj=mode_s.getObjLUSEIndex()[w];
		    			if(rj.getSCU()==vcu
	    				   && rj.getSLDEV()==vldev
	    				   && rj.getSLDKC()==vldkc)
		    			{
		    				SetList.remove(i);
		    				i=-1;
		    				del=false;
		    				break;
		    			}	
					}
				}
		    }
		}
    	if(del)
    	{
    		ReleaseLUSE obj=new ReleaseLUSE();
    		obj.setSCU(vcu);
    		obj.setSLDEV(vldev);
    		obj.setSLDKC(vldkc);
    		SetList.add(obj);
    	}
    }
	/**
	 * Queues setting the LDEV as a command device. A pending SetCommandDev with value 0 and a
	 * pending SetCommandDevSec with value 0 for the LDEV are removed first. A pending
	 * SetCommandDev with value 1 is kept, and add is never set, so each call appends another
	 * SetCommandDev with value 1.
	 */
	public void SetComDev(short cu,short ldev,short ldkc)
	{
		boolean add=false;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetCommandDev.class) {
		    	SetCommandDev mode_change=(SetCommandDev)(obj);

    	   		if(mode_change.getSCU()==cu
    	   			&& mode_change.getSLDEV()==ldev
    	   			&& mode_change.getSLDKC()==ldkc)
    	   	    {
    	   			if(mode_change.getByCommandDev()==(byte)0)
    	   			{
	    	   			SetList.remove(i);
	    	   			i=-1;
    	   			}
    	   		}
    	   			
	    	}
		    if(obj.getClass()==SetCommandDevSec.class) {
		    	SetCommandDevSec mode=(SetCommandDevSec)(obj);
		    	if(mode.getSCU()==cu
    	   		   && mode.getSLDEV()==ldev
    	   		   && mode.getSLDKC()==ldkc
    	   		   && mode.getByCommandDevSec()==0)
	    	   	{
    	   			SetList.remove(i);
    	   			i=-1;
    	   		}
			}
		}
    	if(add==false)
    	{
		    SetCommandDev mode_change=new SetCommandDev();
		    mode_change.setSCU(cu);
		    mode_change.setSLDEV(ldev);
		    mode_change.setSLDKC(ldkc);
		    mode_change.setByCommandDev((byte)1);
		    SetList.add(mode_change);
    	}
	}
	
	/**
	 * Mirror of SetComDev for value 0. It removes a pending SetCommandDev with value 1 and every
	 * pending SetCommandDevSec for the LDEV, whatever its value. It then always appends a
	 * SetCommandDev with value 0, and a pending one with value 0 is left in place, so repeated
	 * calls stack.
	 */
	public void resetComDev(short cu,short ldev,short ldkc)
	{
		boolean add=false;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetCommandDev.class) {
		    	SetCommandDev mode_change=(SetCommandDev)(obj);

    	   		if(mode_change.getSCU()==cu
    	   			&& mode_change.getSLDEV()==ldev
    	   			&& mode_change.getSLDKC()==ldkc)
    	   	    {
    	   			if(mode_change.getByCommandDev()==(byte)1)
    	   			{
	    	   			SetList.remove(i);
	    	   			i=-1;
    	   			}
    	   		}
	    	}
		    if(obj.getClass()==SetCommandDevSec.class) {
		    	SetCommandDevSec mode_s=(SetCommandDevSec)(obj);

    	   		if(mode_s.getSCU()==cu
    	   		   && mode_s.getSLDEV()==ldev
    	   		   && mode_s.getSLDKC()==ldkc)
    	   		{
    	   			SetList.remove(i);
    	   			i=-1;
    	   		}
			}
		}
    	if(add==false)
    	{
		    SetCommandDev mode_change=new SetCommandDev();
		    mode_change.setSCU(cu);
		    mode_change.setSLDEV(ldev);
		    mode_change.setSLDKC(ldkc);
		    mode_change.setByCommandDev((byte)0);
		    SetList.add(mode_change);
    	}
    }
	
	/**
	 * Replaces any pending SetCommandDevSec for the LDEV. The second pass looks for a pending
	 * SetCommandDev with value 1; when one exists and commanddevsec is 0, nothing is added.
	 * Example: SetComDev(1,2,0) then setComDevSec(1,2,(byte)0,0) leaves only the SetCommandDev,
	 * while with commanddevsec 1 a SetCommandDevSec is added as well.
	 */
	public void setComDevSec(short cu,short ldev,byte commanddevsec,short ldkc)
	{
		boolean btrue=false;
		boolean first=true;
		Object refobj=null;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetCommandDevSec.class) {
		    	SetCommandDevSec mode_s=(SetCommandDevSec)(obj);

    	   		if(mode_s.getSCU()==cu
    	   		   && mode_s.getSLDEV()==ldev
    	   		   && mode_s.getSLDKC()==ldkc)
    	   		{
    	   			SetList.remove(i);
    	   			i=-1;
    	   		}
			}
		}
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetCommandDev.class) {
		    	SetCommandDev mode=((SetCommandDev)(obj));
		    	if(mode.getSCU()==cu
    	   		   && mode.getSLDEV()==ldev
    	   		   && mode.getSLDKC()==ldkc
    	   		   && mode.getByCommandDev()==(byte)1 
    	   		   && commanddevsec==0)
	    	   	{
	    	   		btrue=true;
    	   		}
    	   			
	    	}
	    }
    	if(btrue==false)
    	{
    		SetCommandDevSec obj=new SetCommandDevSec();
    		obj.setSCU(cu);
    		obj.setSLDEV(ldev);
    		obj.setSLDKC(ldkc);
    		obj.setByCommandDevSec(commanddevsec);
    		SetList.add(obj);
    	}
    }
	
	/**
	 * Only the three apply lists count, so items in assignList or releaseList make this true only
	 * after convertPAVApplyData has moved them into SetList.
	 */
	public boolean IsSetOn()
	{
		boolean btrue=false;
		if(SetList.size()!=0) {
			btrue=true;
		}
		if(DelList.size()!=0) {
			btrue=true;
		}
		if(DelList2.size()!=0) {
			btrue=true;
		}
		return(btrue);
	}
	/**
	 * Each request counts once however much it carries, so a MakeLUSE of four LDEVs or a
	 * SetPAVSendClass_IN holding many aliases adds one.
	 */
	public int getSetNum()
	{
		return SetList.size()+DelList.size()+DelList2.size();
	}
	/**
	 * Clears the apply lists and both PAV lists; ApplyList keeps its three references, which now
	 * point to empty lists.
	 */
	public void DeleteData()
	{
		SetList.clear();
		DelList.clear();
		DelList2.clear();
		assignList.clear();
		releaseList.clear();
	}
	
	/**
	 * Returns true without examining any list.
	 */
	public boolean ChaeckLUSEPatha()
	{
		return true;
	}

	/**
	 * Removes every pending DelLUPath in DelList for the given port, host group and LUN; SetList
	 * is not searched and nothing replaces the removed entries.
	 */
	public void DeleteReleacePath(short prevPort,short prevhostGrp,
								  short prevLun
	    						)
	{	
    	for(int i=0;DelList.size()>i;i++)
    	{
		    Object obj=DelList.get(i);

		    if(obj.getClass()==DelLUPath.class) {
		    	DelLUPath mode_s=(DelLUPath)obj;

    	   		if(mode_s.getSPort()==prevPort
    	   		   && mode_s.getSHostGroup()==prevhostGrp
    	   		   && mode_s.getSLUN()==prevLun )
    	   		{
    	   			DelList.remove(i);
    	   			i=-1;
    	   		}
	    	}
	    }
	}
    
	/**
	 * Appends without searching, so each call adds another SetSSID, even for an LDEV that is
	 * already pending.
	 */
	public void setSSID(int nCU, int nLDEV, int nSetSubsystemID)
    {
        SetSSID obj = new SetSSID();
        // The casts to short keep only the low 16 bits; for example, 70000 is stored as 4464.
        obj.sCU = (short)nCU;
        obj.sLDEV = (short)nLDEV;
        obj.iSetSubsystemID = nSetSubsystemID;
        SetList.add(obj);
    }

    /**
     * Appends without searching SetList; the LBA range is stored as given, with no check that the
     * start precedes the end.
     */
    public void SetOpenDCR(int nCU, int nLDEV, int iCacheDCRMode, long lCacheStartLBA, long lCacheEndLBA, int iCachePrestaging)
    {
        SetOpenDCR obj = new SetOpenDCR();
        obj.sCU = (short)nCU;
        obj.sLDEV = (short)nLDEV;
        // Casting to byte keeps the low 8 bits, so a mode of 300 would be stored as 44.
        obj.byCacheDCRMode = (byte)iCacheDCRMode;
        obj.lCacheStartLBA = lCacheStartLBA;
        obj.lCacheEndLBA = lCacheEndLBA;
        obj.byCachePrestaging = (byte)iCachePrestaging;
        SetList.add(obj);
    }

    /**
     * Works like SetOpenDCR but with a cylinder and head range. The four range values stay int,
     * while CU and LDEV are cut to short and mode and prestaging to byte.
     */
    public void SetMFDCR(int nCU, int nLDEV, int iCacheDCRMode, int nCacheStartCylinder, int nCacheStartHead, int nCacheEndCylinder, int nCacheEndHead, int iCachePrestaging)
    {
        SetMFDCR obj = new SetMFDCR();
        obj.sCU = (short)nCU;
        obj.sLDEV = (short)nLDEV;
        obj.byCacheDCRMode = (byte)iCacheDCRMode;
        obj.nCacheStartCylinder = nCacheStartCylinder;
        obj.nCacheStartHead = nCacheStartHead;
        obj.nCacheEndCylinder = nCacheEndCylinder;
        obj.nCacheEndHead = nCacheEndHead;
        obj.byCachePrestaging = (byte)iCachePrestaging;
        SetList.add(obj);
    }
  
    /**
     * Keeps one pending SetChannelSpeed per port: earlier ones for the port are removed and the
     * new speed is appended.
     */
    public void setChannelSpeed(short port,short ChannelSpeed)
    {
    	boolean btrue=false;
		boolean first=true;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetChannelSpeed.class) {
		    	SetChannelSpeed mode_change=(SetChannelSpeed)(obj);

    	   		if(mode_change.getSPort()==port)
	    	    {
	    			SetList.remove(i);
	    			i=-1;
	    		}
	    	}
		}
    	
    	SetChannelSpeed obj=new SetChannelSpeed();
    	obj.setSPort(port);
    	obj.setSChannelSpeed(ChannelSpeed);
    	SetList.add(obj);
    }
    
    /**
     * Unlike setComDevSec, this always appends the new SetCommandDevSec after removing the pending
     * one for the LDEV, without looking at pending SetCommandDev requests.
     */
    public void setCommandDevSec(short cu,short ldev,
    							 byte commanddevsec,short ldkc)
	{
	
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==SetCommandDevSec.class) {
		    	SetCommandDevSec mode=((SetCommandDevSec)(obj));
		    	if(mode.getSLDKC()==ldkc
    	   		   && mode.getSCU()==cu 
    	   		   && mode.getSLDEV()==ldev)
	    	   	{
		    		SetList.remove(i);
		    		i=-1;
    	   		}
	    	}
		}
    	SetCommandDevSec mode=new SetCommandDevSec();
    	mode.setSLDKC(ldkc);
    	mode.setSCU(cu);
    	mode.setSLDEV(ldev);
    	mode.setByCommandDevSec(commanddevsec);
    	SetList.add(mode);
    }
    
    /**
     * Portid is stored as the host group ID and hostGroup as the port, the pairing that delWWN,
     * changeWWN and delHostGroup compare against, so their keys line up. A pending AddWWN is
     * replaced only when the key, the WWN bytes and the nickname all match. The same WWN under
     * another nickname stays, and a second AddWWN is added. btrue is never set, so a new AddWWN is
     * always appended.
     */
    public void addWWN(short Portid,short hostGroup, 
    				   byte[] wwn,String name)
    {
    	boolean btrue=false;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==AddWWN.class) {
		    	AddWWN mode=((AddWWN)(obj));
		    	
    	   		// Each entry carries a single WWN at index 0, which chkWWNData compares byte by
    	   		// byte up to the length of the stored WWN.
    	   		if(mode.getSHostgroupID()==Portid
    	   		   && mode.getSPort()==hostGroup
    	   		   && chkWWNData(mode.getObjWWN()[0].getByWWN(),wwn)==true
    	   		   && mode.getObjWWN()[0].getStrWWNNickName()
    	   		   					  .equals(name)==true )
    	   		{
	    	   		System.out.println("---addWWN---  del");
	    	   		System.out.println("HostgroupID = "+mode.getSHostgroupID());
	    	   		System.out.println("PortID      = "+mode.getSPort());
	    	   		System.out.println("WWN         = "+btos(mode.getObjWWN()[0].getByWWN()));
	    	   		System.out.println("NickName    = "+mode.getObjWWN()[0].getStrWWNNickName());
	    	   		System.out.println("---addWWN--- del End");
	    	   				   		
    	   			SetList.remove(i);
    	   			i=-1;
    	   		}
	    	}
	    }
    	
    	
    	if(btrue==false)
    	{
			AddWWN obj=new AddWWN();
			obj.setSHostgroupID(Portid);
			obj.setSPort(hostGroup);
			RJiWWN objwwn[]=new RJiWWN[1];
			objwwn[0]=new RJiWWN();
			objwwn[0].setByWWN(wwn);
			objwwn[0].setStrWWNNickName(name);
			obj.setObjWWN(objwwn);
			SetList.add(obj);

			System.out.println("---addWWN---  Set");
			System.out.println("HostgroupID = "+obj.getSHostgroupID());
			System.out.println("PortID      = "+obj.getSPort());
			System.out.println("WWN         = "+btos(obj.getObjWWN()[0].getByWWN()));
			System.out.println("NickName    = "+obj.getObjWWN()[0].getStrWWNNickName());
			System.out.println("---addWWN--- Set End");
    	}
    }
    
    /**
     * Queues deletion of a WWN after resolving pending requests for it. In SetList, a matching
     * DelWWN is dropped, a matching AddWWN is dropped and marks the delete as cancelled, and a
     * ChangeWWN whose new WWN matches is dropped so the delete targets its old WWN. A matching
     * DelWWN in DelList is then removed. Unless an add was cancelled, a DelWWN goes to DelList.
     * Example: addWWN for X then delWWN for X leaves no request for X, provided DelList held no
     * DelWWN for X.
     */
    public void delWWN(short Portid,short hostGroup, 
				   	   byte[] wwn)
    {
    	boolean btrue=false;
		boolean first2 = false;
		byte changebyoptwwn[]=null;
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    boolean btransobj=true;
		    // The three cases test the entry against DelWWN, AddWWN and ChangeWWN in turn.
		    // btransobj=false stops this loop once one case has removed the entry, and the restart
		    // through i=-1 then takes effect on the outer loop.
		    for(int a=0;a<3 && btransobj;a++)
		    {
			    switch(a)
			    {
			    	case 0: 
			    		if(obj.getClass()==DelWWN.class) {
			    		 	DelWWN mode=((DelWWN)(obj));
			    		 	
					   		if(mode.getSHostgroupID()==Portid 
					   		   && mode.getSPort()==hostGroup 
					   		   && this.chkWWNData(mode.getObjWWN()[0].getByWWN(),wwn))
					   		{
			    	   			SetList.remove(i);
				    	   		System.out.println("---delWWN---  delWWN del");
				    	   		System.out.println("HostgroupID = "+mode.getSHostgroupID());
				    	   		System.out.println("PortID      = "+mode.getSPort());
				    	   		System.out.println("WWN         = "+btos(mode.getObjWWN()[0].getByWWN()));
				    	   		System.out.println("---delWWN--- del End");
			    	   			i=-1;
			    	   			btransobj=false;
					    	}
			    		}
			    		break;
			    	case 1:
			    		if(obj.getClass()==AddWWN.class) {
			    		 	AddWWN mode=((AddWWN)(obj));
		    	   		
					   		if(mode.getSHostgroupID()==Portid
						   		   && mode.getSPort()==hostGroup
						   		   && chkWWNData(mode.getObjWWN()[0].getByWWN(),wwn)==true
					   )
					   		{
						   		System.out.println("---delWWN---  addWWN del");
						   		System.out.println("HostgroupID = "+mode.getSHostgroupID());
				    	   		System.out.println("PortID      = "+mode.getSPort());
				    	   		System.out.println("WWN         = "+btos(mode.getObjWWN()[0].getByWWN()));
				    	   		System.out.println("---delWWN--- del End");
					   		
			    	   			SetList.remove(i);
			    	   			i=-1;
			    	   			btrue=true;
			    	   			btransobj=false;
					    	}
			    		}
			    		break;
			    	case 2:
			    		if(obj.getClass()==ChangeWWN.class) {
			    			ChangeWWN mode=((ChangeWWN)(obj));
		    	   	
					   		if(mode.getSHostgroupID()==Portid
					   		   && mode.getSPort()==hostGroup
					   		   && chkWWNData(mode.getObjWWNCHG()[0].getByAfterWWN(),wwn))
					   		{
					   			SetList.remove(i);
			    	   			i=-1;
			    	   			// Delete by the WWN the pending change started from
			    	   			changebyoptwwn=mode.getObjWWNCHG()[0].getByWWN();
			    	   			// first2 tells the final step to use the pre-change WWN. Example:
			    	   			// changeWWN from X to Y followed by delWWN for Y queues a DelWWN
			    	   			// for X.
			    	   			first2=true;
			    	   			btransobj=false; 
				    	   		System.out.println("---delWWN---  ChangeWWN del");
				    	   		System.out.println("HostgroupID = "+mode.getSHostgroupID());
				    	   		System.out.println("PortID      = "+mode.getSPort());
				    	   		System.out.println("WWN         = "+btos(mode.getObjWWNCHG()[0].getByAfterWWN()));
				    	   		System.out.println("---delWWN--- del End");
			    	   		}
			    		}
			    		break;
			    	default:
			    		break;
				    	
			    }
		    }
		}
    	for(int i=0;DelList.size()>i;i++)
    	{
		    Object obj=DelList.get(i);
		    String mo=new String(obj.getClass().getName());

		    if(obj.getClass()==DelWWN.class) {
		    	DelWWN mode=(DelWWN)obj;

    	   		if(mode.getSHostgroupID()==Portid 
    	   		   && mode.getSPort()==hostGroup )
    	   		{
		    	   	if(chkWWNData(mode.getObjWWN()[0].getByWWN(),wwn))
			    	{
		    	   		System.out.println("---delWWN---  delWWN del");
		    	   		System.out.println("HostgroupID = "+mode.getSHostgroupID());
		    	   		System.out.println("PortID      = "+mode.getSPort());
		    	   		System.out.println("WWN         = "+btos(mode.getObjWWN()[0].getByWWN()));
		    	   		System.out.println("---delWWN--- del End");

		    	   		DelList.remove(i);
	    	   			i=-1;
	    	   			// Clearing btrue means a DelWWN is queued even when an AddWWN was
	    	   			// cancelled above, and the new entry takes the removed one's place at the
	    	   			// end of DelList.
	    	   			btrue=false;
			    	}
				}
	    	}
	   }
   		if(btrue==false)
   		{
   			DelWWN obj=new DelWWN();
   			obj.setSHostgroupID(Portid);
   			obj.setSPort(hostGroup);
   			RJiWWN objwwn[]=new RJiWWN[1];
   			objwwn[0]=new RJiWWN();
   			// With first2 set, the request names the WWN the cancelled change started from instead
   			// of the caller's WWN.
   			if(first2==false)
   			{
   				objwwn[0].setByWWN(wwn);
   			}
   			else
   			{
   				objwwn[0].setByWWN(changebyoptwwn);
   			}
   			obj.setObjWWN(objwwn);
   			DelList.add(obj);
   			
   			System.out.println("---delWWN---  Set");
   			System.out.println("HostgroupID = "+obj.getSHostgroupID());
   			System.out.println("PortID      = "+obj.getSPort());
   			System.out.println("WWN         = "+btos(obj.getObjWWN()[0].getByWWN()));
   			System.out.println("---delWWN--- Set End");
   		}
	}
    
    /**
     * Folds the change into pending requests where possible. A pending ChangeWWN whose new WWN
     * equals changewwnBfWWN takes the new WWN and nickname, so X→Y then Y→Z become one X→Z change.
     * A pending AddWWN for changewwnBfWWN is rewritten to add chageafwwn instead. Every matching
     * entry is updated, not only the first, and a new ChangeWWN is appended only if nothing
     * matched. Always returns true.
     */
    public boolean changeWWN(short Portid,short hostGroup,
    						 byte[] changewwnBfWWN,byte[] chageafwwn,String straddWWN)
    {
		boolean first=true;
		
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==ChangeWWN.class) {
		    	ChangeWWN mode=(ChangeWWN)obj;

    	   		if(mode.getSHostgroupID()==Portid 
    	   		   && mode.getSPort()==hostGroup)
    	   		{
		    	   	if(chkWWNData(mode.getObjWWNCHG()[0].getByAfterWWN(),changewwnBfWWN))
			    	{
		    	   		System.out.println("---chgWWN---  ChangeWWN del");
		    	   		System.out.println("HostgroupID = "+mode.getSHostgroupID());
		    	   		System.out.println("PortID      = "+mode.getSPort());
		    	   		System.out.println("WWNAfter    = "+btos(mode.getObjWWNCHG()[0].getByAfterWWN()));
		    	   		System.out.println("WWNBefore   = "+btos(mode.getObjWWNCHG()[0].getByWWN()));
		    	   		System.out.println("NicBef = "+mode.getObjWWNCHG()[0].getStrWWNNickName());
		    	   		System.out.println("NicAft = "+straddWWN);
		    	   		System.out.println("---chgWWN--- del End");
		    	   			    	   		
		    	   		mode.getObjWWNCHG()[0].setByAfterWWN(chageafwwn);
		    	   		mode.getObjWWNCHG()[0].setStrWWNNickName(straddWWN);
		    	   		first=false;
			    	}
				}
	    	}
	    	else
	    	if(obj.getClass()==AddWWN.class) {
		    	AddWWN mode=(AddWWN)obj;

    	   		if(mode.getSHostgroupID()==Portid 
    	   		   && mode.getSPort()==hostGroup)
    	   		{
		    	   	if(this.chkWWNData(mode.getObjWWN()[0].getByWWN(),changewwnBfWWN))
			    	{
			    		mode.getObjWWN()[0].setByWWN(chageafwwn);
	    	   			mode.getObjWWN()[0].setStrWWNNickName(straddWWN);
	   	   		
	    	   			first=false;
	    	   		
		    	   		System.out.println("---chgWWN---  ChangeWWN del");
		    	   		System.out.println("HostgroupID = "+mode.getSHostgroupID());
		    	   		System.out.println("PortID      = "+mode.getSPort());
		    	   		System.out.println("WWNAfter    = "+btos(mode.getObjWWN()[0].getByWWN()));
		    	   		System.out.println("strWWNNickName   = "+(mode.getObjWWN()[0].getStrWWNNickName()));
		    	   		System.out.println("---chgWWN--- del End");
         	   		
	    	   		}
				}
	    	}
	    }
    	// Either kind of match clears first. The new request records both WWNs, which lets a later
    	// delWWN fall back to the old one.
    	if(first)
    	{
    		ChangeWWN obj=new ChangeWWN();
    		obj.setSHostgroupID(Portid);
    		obj.setSPort(hostGroup);
    		obj.setObjWWNCHG(new RJiWWNCHG[1]);
    		obj.getObjWWNCHG()[0]=new RJiWWNCHG();
    		obj.getObjWWNCHG()[0].setByAfterWWN(chageafwwn);
    		obj.getObjWWNCHG()[0].setByWWN(changewwnBfWWN);
    		obj.getObjWWNCHG()[0].setStrWWNNickName(straddWWN);
    		SetList.add(obj);
    		
    		System.out.println("---chgWWN---  ChangeWWN Set");
    		System.out.println("HostgroupID = "+obj.getSHostgroupID());
    		System.out.println("PortID      = "+obj.getSPort());
    		System.out.println("WWNAfter    = "+btos(obj.getObjWWNCHG()[0].getByAfterWWN()));
    		System.out.println("WWNBefore   = "+btos(obj.getObjWWNCHG()[0].getByWWN()));
    		System.out.println("strWWNNickName   = "+(obj.getObjWWNCHG()[0].getStrWWNNickName()));
    		System.out.println("---chgWWN--- Set End");

    	}
    	return true;
        
    }
    
	/**
	 * Appends without searching, so adding the same host group twice queues two requests; vPortid
	 * is stored as the host group ID and hostGroup as the port. Always returns true.
	 */
	public boolean addHostGroup(short vPortid,short hostGroup, 
              		 			String Name)
	{
			AddHostgroup obj=new AddHostgroup();
		    obj.setSHostgroupID(vPortid);
			obj.setSPort(hostGroup);
			obj.setStrHostgroupNickName(new String(Name));
    		
			SetList.add(obj);
			
			System.out.println("---addHostGroup---  Set");
			System.out.println("HostgroupID = "+obj.getSHostgroupID());
			System.out.println("PortID      = "+obj.getSPort());
			System.out.println("---addHostGroup--- Set End");
			
	    return true;
	}
	
	/**
	 * Withdraws every pending request keyed by Portid and hostGroup from SetList and DelList. When
	 * an AddHostgroup was among them, first becomes false and no DelHostgroup is queued. Otherwise
	 * any earlier DelHostgroup for the group is replaced by a new one at the end of DelList.
	 */
	public boolean delHostGroup(short Portid,short hostGroup
								)
	{
	
		System.out.println("---delHostGroup---  In");
		System.out.println("HostgroupID = "+Portid);
		System.out.println("PortID      = "+hostGroup);
		System.out.println("---delHostGroup--- In End");
		
		boolean first=true;
		for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    
		    boolean btransobj=true;
		    // The eight cases test the entry against each request class that carries this key. A
		    // match removes the entry and sets btransobj false, and the continue inside the switch
		    // returns to the loop test, which then ends the case loop.
		    for(int a=0;a<8 && btransobj;a++)
		    {
		    	switch(a)
		    	{
		    		case 0 :
		    			if(obj.getClass()==AddHostgroup.class) { 
		    				AddHostgroup mode=((AddHostgroup)(obj));
		    	   		   	if(mode.getSHostgroupID()==Portid
	    	   		   	       && mode.getSPort()==hostGroup)
	    	   		   	{	
	    	   				btransobj=false;
	    	   				SetList.remove(i);
	    	   				i=-1;
	    	   				// Only a cancelled AddHostgroup clears first; removals of the other
	    	   				// classes leave it set.
	    	   				first=false;
	    	   				System.out.println("---delHostGroup---  AddHostgroup del ");
		    	   			System.out.println("HostgroupID = "+mode.getSHostgroupID());
		    	   			System.out.println("PortID      = "+mode.getSPort());
		    	   			System.out.println("---delHostGroup---  AddHostgroup del End");
			    	   		continue;
				    	}
	    	   		}
		    			break;
		    		case 1 : 
		    			if(obj.getClass()==SetHostMode.class) {
		    		   		SetHostMode mode=((SetHostMode)(obj));
		    		   		if(mode.getSHostgroupID()==Portid
				    	   	   && mode.getSPort()==hostGroup)
    	   		   			{
		    	   				SetList.remove(i);
		    	   				i=-1;
		    	   				btransobj=false;
		    	   				System.out.println("---delHostGroup---  SetHostMode del ");
			    	   			System.out.println("HostgroupID = "+mode.getSHostgroupID());
			    	   			System.out.println("PortID      = "+mode.getSPort());
			    	   			System.out.println("---delHostGroup---  SetHostMode del End");
			    	   		    continue;
        	   			}
    	   		    }
		    			break;
		    		case 2 :
		    			if(obj.getClass()==ChangeHostgroup.class) {
		    		   		ChangeHostgroup mode=((ChangeHostgroup)(obj));
		    		   		if(mode.getSHostgroupID()==Portid
		    		   		   && mode.getSPort()==hostGroup)
    	   		   			{
		    	   				SetList.remove(i);
		    	   				i=-1;
		    	   			   	btransobj=false;
		    	   			   	System.out.println("---delHostGroup---  ChangeHostgroup del ");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostgroupID());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		   	System.out.println("---delHostGroup---  ChangeHostgroup del End");
		    	   				continue;
        	   			
    	   		    	}
		    		}
		    			break;
		    		case 3 :
		    			if(obj.getClass()==AddLUPath.class) {
		    		   		AddLUPath mode=((AddLUPath)(obj));
		    		   		// Path requests are matched by comparing their host group with Portid
		    		   		// and their port with hostGroup.
		    		   		if(mode.getSHostGroup()==Portid
    	   		   		   	   && mode.getSPort()==hostGroup)
    	   		   		{
		    	   				SetList.remove(i);
		    	   				i=-1;
		    	   		   		btransobj=false;
		    	   		   		System.out.println("---delHostGroup---  AddLUPath del ");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostGroup());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		   	System.out.println("---delHostGroup---  AddLUPath del End");
		    	   		     	continue;
        	   			
    	   		    	}
		    		}
		    			break;
	    			case 4 :
	    				if(obj.getClass()==DelLUPath.class) {
	    					DelLUPath mode=((DelLUPath)(obj));
	    					if(mode.getSHostGroup()==Portid
	    						&& mode.getSPort()==hostGroup)
	    					{
		    	   				SetList.remove(i);
		    	   				i=-1;
		    	   				btransobj=false;
		    	   				
		    	   		   		System.out.println("---delHostGroup---  DelLUPath del ");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostGroup());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		   	System.out.println("---delHostGroup---  DelLUPath del End");

		    	   				continue;
	        	   			
	    	   		    	}
	    				}
	    				break;
    	   		
		    		case 5 : 
		    			if(obj.getClass()==AddWWN.class) {
		    		   		AddWWN mode=((AddWWN)(obj));
		    		   		if(mode.getSHostgroupID()==Portid
										   && mode.getSPort()==hostGroup
							   )
    	   		   			{
		    		   			
		    	   				SetList.remove(i);
		    	   				i=-1;
		    	   				btransobj=false;
		    	   				
		    	   				System.out.println("---delHostGroup---  AddWWN del ");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostgroupID());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		    System.out.println("---delHostGroup---  AddWWN del End");

		    	   				continue;
        	   			
    	   		    	}
		    		}
		    			break;
		    		case 6 :
		    			if(obj.getClass()==DelWWN.class) {
		    		   		DelWWN mode=((DelWWN)(obj));
		    		   		if(mode.getSHostgroupID()==Portid
    	   		   		   	   && mode.getSPort()==hostGroup
							)
    	   		   		{
	    		    			SetList.remove(i);
		    	   				i=-1;
		    	   				btransobj=false;
		    	   				
		    	   				System.out.println("---delHostGroup---  DelWWN del ");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostgroupID());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		    System.out.println("---delHostGroup---  DelWWN del End");
			    							    	   		
		    	   				continue;
        	   				}
    	   		    }
		    			break;
		    		case 7 :
		    			if(obj.getClass()==ChangeWWN.class) {
		    		   		ChangeWWN mode=((ChangeWWN)(obj));
		    		   		if(mode.getSHostgroupID()==Portid
    	   		   		   	   && mode.getSPort()==hostGroup)
    	   		   		{
		    	   				SetList.remove(i);
		    	   				i=-1;
		    	   				btransobj=false;
		    	   				
		    	   				System.out.println("---delHostGroup---  ChangeWWN del");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostgroupID());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		    System.out.println("---delHostGroup--- del End");

		    	   				continue;
		    	   			}
    	   		    }
		    			break;
		   
    	   		default :
    	   			break;
	    		}
		    }
		}
				
		// DelList is scanned the same way for LU path and WWN deletions of the group, restarting
		// through i=-1 after each removal.
		for(int i=0;DelList.size()>i;i++)
		{	
		    Object obj=DelList.get(i);
		    
		    boolean btransobj=true;
		    for(int a=0;a<3 && btransobj;a++)
		    {
		    	switch(a)
		    	{
		    		case 0 : 
		    			if(obj.getClass()==DelLUPath.class) {		    		   
		    				DelLUPath mode=((DelLUPath)(obj));		    		   
		    				if(mode.getSHostGroup()==Portid
    	   		   		   	   && mode.getSPort()==hostGroup)
		    				{
		    					DelList.remove(i);
		    					i=-1;
		    					btransobj=false;
		    					
		    					System.out.println("---delHostGroup---  DelLUPath del ");
		    					System.out.println("HostgroupID = "+mode.getSHostGroup());
		    					System.out.println("PortID      = "+mode.getSPort());
		    					System.out.println("---delHostGroup---  DelLUPath del End");
		    					continue;

		    				}
		    			}
		    			break;
		    		case 1 :
		    			if(obj.getClass()==DelWWN.class) {
		    		   		DelWWN mode=((DelWWN)(obj));
		    		   		if(mode.getSHostgroupID()==Portid
    	   		    			&& mode.getSPort()==hostGroup)
		    		   		{
		    		   			DelList.remove(i);
		    		   			i=-1;
		    		   	   		btransobj=false;
		    		   	   		System.out.println("---delHostGroup---  DelWWN del ");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostgroupID());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		   	System.out.println("---delHostGroup---  DelWWN del End");
		    		   		   	continue;
    	   		   			}	
		    			}
		    			break;
		    		case 2 :
		    			// An earlier DelHostgroup is removed only while first is still true, so
		    			// the append below replaces it rather than sitting beside it.
		    			if(first && obj.getClass()==DelHostgroup.class) {  
		    				DelHostgroup mode = ((DelHostgroup)(obj));
		    				if(mode.getSHostgroupID()==Portid
    	   		   		   	   && mode.getSPort()==hostGroup)
    	   		   		{
		    					DelList.remove(i);
		    	   				i=-1;
		    	   				btransobj=false;
		    	   				System.out.println("---delHostGroup---  DelHostgroup del ");
			    	   		   	System.out.println("HostgroupID = "+mode.getSHostgroupID());
			    	   		   	System.out.println("PortID      = "+mode.getSPort());
			    	   		   	System.out.println("---delHostGroup---  DelHostgroup del End");
		    	   				continue;
    	   		    		}
		    			}
		    			break;
		    		default :
		    			break;
		    	}
		    }
		}
		if(first)
    	{
			DelHostgroup obj1=new DelHostgroup();
			obj1.setSHostgroupID(Portid);
			obj1.setSPort(hostGroup);
			DelList.add(obj1);
	    			    		
			System.out.println("---delHostGroup---  Set");
			System.out.println("HostgroupID = "+obj1.getSHostgroupID());
			System.out.println("PortID      = "+obj1.getSPort());
			System.out.println("---delHostGroup--- Set End");
	   		
    	}
		return true;
	}
	
	/**
	 * Renames a host group. A pending AddHostgroup or ChangeHostgroup with the same key has its
	 * nickname field overwritten directly, and every matching entry is updated. Only when none
	 * exists is a ChangeHostgroup appended, carrying a copy of name. Always returns true.
	 */
	public boolean changeHostGroup(short Portid,short hostGroup,
					String name)
	{
		boolean first=true;
			
    	for(int i=0;SetList.size()>i;i++)
    	{
		    Object obj=SetList.get(i);
		    if(obj.getClass()==AddHostgroup.class) {
		    	AddHostgroup mode=((AddHostgroup)(obj));
				if(mode.getSHostgroupID()==Portid
		    	   && mode.getSPort()==hostGroup)
				{
					first=false;
					mode.strHostgroupNickName=name;
					
					System.out.println("---changeHostGroup---  AddHostgroup chg");
					System.out.println("HostgroupID = "+mode.getSHostgroupID());
					System.out.println("PortID      = "+mode.getSPort());
					System.out.println("HostgroupNickName = "+mode.getStrHostgroupNickName());
					System.out.println("---changeHostGroup---  AddHostgroup chg End");

				}
		   
        	
		    }
		    else if(obj.getClass()==ChangeHostgroup.class) {
		    	ChangeHostgroup mode=((ChangeHostgroup)(obj));
		    	if(mode.getSHostgroupID()==Portid
		    	   && mode.getSPort()==hostGroup)
		    	{
		    		first=false;
		    		mode.strHostgroupNickName=name;
		    		
		    		System.out.println("---changeHostGroup---  ChangeHostgroup chg");
					System.out.println("HostgroupID = "+mode.getSHostgroupID());
					System.out.println("PortID      = "+mode.getSPort());
					System.out.println("HostgroupNickName = "+mode.getStrHostgroupNickName());
					System.out.println("---changeHostGroup---  ChangeHostgroup chg End");

		    	}
		    }
	    }
    	if(first)
    	{
    		ChangeHostgroup obj=new ChangeHostgroup();
    		obj.setSHostgroupID(Portid);
    		obj.setSPort(hostGroup);
    		obj.setStrHostgroupNickName(new String(name));
    		SetList.add(obj);
    		
    		System.out.println("---changeHostGroup---  Set");
			System.out.println("HostgroupID = "+obj.getSHostgroupID());
			System.out.println("PortID      = "+obj.getSPort());
			System.out.println("HostgroupNickName = "+obj.getStrHostgroupNickName());
			System.out.println("---changeHostGroup---  Set End");
	    }
    	return true;
    	
	}
	
	/**
	 * Switching off (byOnOff 0) removes the port's pending switch request from SetList only and
	 * adds the new one to SetList. Any non-zero value removes it from both lists and adds the new
	 * one to DelList. An earlier switch-on in DelList therefore stays beside a later switch-off in
	 * SetList.
	 */
	public boolean setSecSW(short nPort,byte byOnOff) {
		if(byOnOff==(byte)0) {
			for(int i=0;i<SetList.size();i++) {
			    Object obj=SetList.get(i);
			    if(obj.getClass()==SetSecuritySwitchInfo.class) {
			    	SetSecuritySwitchInfo sec=(SetSecuritySwitchInfo)obj;
			    	if(sec.getSPort()==nPort) {
			    		SetList.remove(i);
			    		i=-1;
			    	}
			    }
			}
		}
		else { 
			for(int i=0;i<DelList.size();i++) {
				Object obj=DelList.get(i);
			    if(obj.getClass()==SetSecuritySwitchInfo.class) {
			    	SetSecuritySwitchInfo sec=(SetSecuritySwitchInfo)obj;
			    	if(sec.getSPort()==nPort) {
			    		DelList.remove(i);
			    		i=-1;
			    	}
			    }
			}
			for(int i=0;i<SetList.size();i++) {
			    Object obj=SetList.get(i);
			    if(obj.getClass()==SetSecuritySwitchInfo.class) {
			    	SetSecuritySwitchInfo sec=(SetSecuritySwitchInfo)obj;
			    	if(sec.getSPort()==nPort) {
			    		SetList.remove(i);
			    		i=-1;
			    	}
			    }
			}
			
		}

		
		SetSecuritySwitchInfo sec = new SetSecuritySwitchInfo();
		sec.setSPort(nPort);
		sec.setBySwitchOnOff(byOnOff);
		// Switch-off goes to SetList, switch-on to DelList
		if(byOnOff==(byte)0) {
			SetList.add(sec);
		}
		else {
			DelList.add(sec);
		}
		
		return true;
	}
	
	/**
	 * Appends any object to SetList as it is, with no search and no check of its class.
	 */
	public void setObject(Object oa)
	{
		SetList.add(oa);
		return ;	
	}
	
	/**
	 * The only method here that writes DelList2; like setObject, it appends without checks.
	 */
	public void setObject2(Object oa)
	{
		DelList2.add(oa);
		return ;	
	}
	
	//*****************************************
	//PPCControlClass
	//*****************************************
	
	//*****************************************
	//WWNREGISTAPPLYDATA
	//*****************************************
	public boolean AddPPCWWN(int[] cndNum,byte[] wwnSet,String change,int typeSet)
	{
		// This builder and the PPC builders after it, except ChgPortPriorityInfo,
		// SetPPCPriorityDefaultPortWWN and SetPPCWWNDelete, wrap their arguments in a new request
		// and append it to SetList without searching, so repeated calls queue repeated requests;
		// the boolean ones always return true.
		SetPPCWWNRegistEntry obj=new SetPPCWWNRegistEntry();
		obj.addEntryData(wwnSet,change,typeSet,cndNum);
		SetList.add(obj);
		
		return true;
		
	}
	public boolean DelPPCWWN(int[] port,byte[] wwn)
	{
		SetPPCWWNRegistDelete obj=new SetPPCWWNRegistDelete();
		obj.addWWNData(wwn,port);
		SetList.add(obj);
		
		return true;
	}
	
	public boolean ChgPPCWWNPriorityInfo(byte[] wwn,int port,int value,long lcuNum)
	{
		SetPPCPriorityWWNOneControl obj=new SetPPCPriorityWWNOneControl();
		obj.addControlInfo(wwn,port,value,lcuNum);
		SetList.add(obj);
		
		return true;
	}
	public boolean ChgPPCWWNPriorityInfoAll(int port,int value,long lcuNum)
	{
		SetPPCPriorityWWNAllControl obj=new SetPPCPriorityWWNAllControl();
		obj.setInfo(port,value,lcuNum);
		SetList.add(obj);
		
		return true;
	}
	
	//*****************************************
	//WWNGroupApplyDATA
	//*****************************************
	public boolean AddPPCG(String nickName,byte[] add,int prio,int port,long lcuNum)
	{
		// The group's WWN is wrapped in a fresh RJiWWN that carries only the WWN bytes; no
		// nickname is set on it here.
		SetPPCGroupEntry obj=new SetPPCGroupEntry();
		RJiWWN rj=new RJiWWN();
		rj.setByWWN(add);
		obj.addEntryData(nickName,prio,port,lcuNum,rj);
		SetList.add(obj);
		
		return true;
	}
	public boolean DelPPCG(String nickNameData)
	{
		SetPPCGroupDelete obj=new SetPPCGroupDelete();
		obj.addNickName(nickNameData);
		SetList.add(obj);
		
		return true;
	}
	public boolean ChgPPCGNickName(String ChgMaeNickname,String ChgAtoNickname)
	{
		SetPPCGroupChange obj=new SetPPCGroupChange();
		obj.addChangeData(ChgMaeNickname,ChgAtoNickname);
		SetList.add(obj);
		
		return true;
	}
	public void setAttributeChange(String ChgAtoNickname2,int priority,int port,long lcuNum)
	{
		SetPPCAttributeChange obj=new SetPPCAttributeChange();
		obj.addChangeData(ChgAtoNickname2,priority,port,lcuNum);
		SetList.add(obj);
		
	}
	
	public boolean AddPPCWWNtoPPCG(String nickName,byte[] wwnT)
	{
		SetPPCGroupAddWWN obj=new SetPPCGroupAddWWN();
		RJiWWN rj=new RJiWWN();
		rj.setByWWN(wwnT);
		obj.addWWNData(nickName,rj);
		SetList.add(obj);
		
		return true;
	}
	public boolean DelPPCWWNfromPPCG(String nickName,byte[] wwnT)
	{
		SetPPCGroupDeleteWWN obj=new SetPPCGroupDeleteWWN();
		RJiWWN rj=new RJiWWN();
		rj.setByWWN(wwnT);
		obj.addDeleteData(nickName,rj);
		SetList.add(obj);
		
		return true;
	}
	
	//*****************************************
	//PORT
	//*****************************************
	public boolean ChgPortPriorityInfoAll(int port,int value,long lcuNum)
	{
		SetPPCPriorityPortAllControl obj=new SetPPCPriorityPortAllControl();
		obj.setInfo(port,value,lcuNum);
		SetList.add(obj);
		
		return true;
	}
	/**
	 * All per-port priority changes share one request: the first pending
	 * SetPPCPriorityPortOneControl in SetList receives the data, and one is created only when none
	 * exists. The search uses instanceof, so a subclass instance also qualifies, unlike the exact
	 * class tests elsewhere.
	 */
	public boolean ChgPortPriorityInfo(int port,int boolperf,int value,int changeModeCU,long lcuNum)
	{
		int point=-1;
		for(int i=0;i<SetList.size();i++)
		{
			Object obj=SetList.get(i);
			if(obj instanceof SetPPCPriorityPortOneControl)
			{
				point=i;
				break;
			}
		}
		if(point==-1)
		{
			SetPPCPriorityPortOneControl obj=new SetPPCPriorityPortOneControl();
			obj.addPriorityData(port,boolperf,changeModeCU,value,lcuNum);
			SetList.add(obj);
		}
		else
		{
			SetPPCPriorityPortOneControl obj=(SetPPCPriorityPortOneControl)SetList.get(point);
			obj.addPriorityData(port,boolperf,changeModeCU,value,lcuNum);
		}
		
		return true;
	}
	
	public boolean ChgControlMode(int flag)
	{
		SetPPCControlObject obj=new SetPPCControlObject();
		obj.setControlFlag(flag);
		SetList.add(obj);
		
		return true;
	}
	
	public void setPPCChangeWWN(byte[] cng,byte[] add)
	{
		SetPPCChangeWWN obj=new SetPPCChangeWWN();
		obj.addChangeData(cng,add);
		SetList.add(obj);
	}
	
	public void setPPCChangeWWNNickname(byte[] wwn,String nickName)
	{
		SetPPCChangeWWNNickname obj=new SetPPCChangeWWNNickname();
		obj.addWWNData(wwn,nickName);
		SetList.add(obj);
	}
	
	// Replaces all pending data with the default priority setting
	public void SetPPCPriorityDefaultPortWWN(int defaultSet)
	{
		SetList.clear();
		// Only SetList is cleared; DelList, DelList2 and the PAV lists keep their entries.
		SetPPCPriorityDefaultPortWWN obj=new SetPPCPriorityDefaultPortWWN();
		obj.setPriorityDefault(defaultSet);
		SetList.add(obj);
		
	}
	
	//WWNDELETE
	public void SetPPCWWNDelete()
	{
		// Inserting at index 0 puts the request ahead of every pending SetList entry, and a second
		// call inserts ahead of the first.
		SetPPCWWNDelete obj=new SetPPCWWNDelete();
		SetList.add(0,obj);
		
	}
	
	//*****************************************************
	// WWNの比較
	//*****************************************************
    private boolean chkWWNData(byte[] wwn1,byte[] wwn2)
    {
    	// Only wwn1.length bytes are compared: a longer wwn2 matches when its leading bytes match,
    	// a shorter one throws ArrayIndexOutOfBoundsException, and an empty wwn1 matches anything.
    	boolean btrue=true;
    	for(int i=0;wwn1.length>i;i++)
		{
			if(wwn1[i]!=wwn2[i])
			{
				btrue=false;
				break;
			}
		}
		return(btrue);
    }
    /**
     * nDataKind 0 queues an install that carries nSetFlag, strPPName and strKeyCode, and 1 queues
     * an uninstall that carries only strPPName. Any other value queues nothing, yet true is
     * returned in every case. Copying the strings with new String throws NullPointerException for
     * a null name, and on install also for a null key code.
     */
    public boolean setPPKeyApplyData(int nDataKind, int  nSetFlag, String strPPName, String  strKeyCode){
		/******************************************/
		/* PP KEYのインストール、アンインストール	*/
		/******************************************/
    	
    	System.out.println("[PPKey] nDataKind:"+nDataKind);
    	System.out.println("[PPKey] nSetFlag:"+nSetFlag);
    	System.out.println("[PPKey] strPPName:"+strPPName);
    	System.out.println("[PPKey] strKeyCode:"+strKeyCode);


		switch(nDataKind){
		
			case 	0:
				System.out.println("[PPKey] Make InstallClass");

				SetPPInstall obj = new SetPPInstall();
				obj.nSetFlag	= nSetFlag;
				obj.strPPName	= new String(strPPName);
				obj.strKeyCode = new String(strKeyCode); 
				SetList.add(obj);
				break;
				
			case 	1:
				System.out.println("[PPKey] Make UnInstallClass");
				SetPPUnInstall obj2 = new SetPPUnInstall();
				obj2.strPPName	= new String(strPPName);
				SetList.add(obj2);
				break;
			default: break;
		}

		System.out.println("[PPKey] Function is fin");

		return true;
    	
	}
    
	/**
	 * For each item, an equal entry in releaseList, found by equals at its last occurrence, is
	 * cancelled instead of adding an assignment. Example: releaseList [X] and vector [X, Y] leave
	 * releaseList empty and assignList [Y]. Each element must be an RJDataPAVAliasItem or the cast
	 * throws ClassCastException.
	 */
	public void setPAVAlias(ArrayList vector){
		for (Object j: vector) {
			RJDataPAVAliasItem item = (RJDataPAVAliasItem)j; 
			int r = releaseList.lastIndexOf(item);
			if (r < 0) {
				// 解放リストに無い場合は設定対象
				assignList.add( item);
			} else {
				releaseList.remove( r);
			}
		}
	}
	/**
	 * Mirror of setPAVAlias: a pending assignment equal to the item is cancelled, otherwise the
	 * item is queued for release. Continuing the example above, freeing [Y] empties assignList
	 * again.
	 */
	public void setPAVFreeLdev(ArrayList vector) {
		for (Object j: vector) {
			RJDataPAVAliasItem item = (RJDataPAVAliasItem)j; 
			int r = assignList.lastIndexOf(item);
			if (r < 0) {
				// 設定リストに無い場合は解放対象
				releaseList.add( item);
			} else {
				assignList.remove( r);
			}
		}
	}
	
	/**
	 * Reverses convertPAVApplyData for the request at the head of SetList: its delete and create
	 * arrays replace the contents of releaseList and assignList, and the request is removed. Only
	 * index 0 is examined, so an empty SetList throws IndexOutOfBoundsException, and a request
	 * that convertPAVApplyData appended behind other entries is not found.
	 */
	public void restorePAVsetObject(){
		Object _par = SetList.get( 0);
		if ( _par instanceof SetPAVSendClass_IN) {
			SetPAVSendClass x = ((SetPAVSendClass_IN)_par).getParam();
			releaseList.clear();
			assignList.clear();
			System.out.println("---restorePAV--- Start");

			for(int i=0;i<x.DeleteLDEV.length;i++)
			{
				SetPAVAliasLDEVDelete obj = x.DeleteLDEV[i];
				RJDataPAVAliasItem sample = new RJDataPAVAliasItem( obj.nBaseLDKC,obj.nBaseCU,
	                                              obj.nFreeLDEV, obj.nBaseLDEV);
				releaseList.add( sample);
			}
			for(int i=0;i<x.CreateLDEV.length;i++)
			{
				SetPAVAliasLDEVCreate obj = x.CreateLDEV[i];
				RJDataPAVAliasItem sample = new RJDataPAVAliasItem( obj.nBaseLDKC,obj.nBaseCU,
	                                              obj.nFreeLDEV, obj.nBaseLDEV);
				assignList.add( sample);
			}
			SetList.remove( _par);
		} else {
			System.out.println("---restorePAV--- unknown obj" + _par.getClass().getName());	
		}
		System.out.println("---restorePAV--- End");
	}
		
	/**
	 * Moves both PAV lists into one request. Each item becomes a delete or create entry whose base
	 * and free LDEV share the item's LDKC and CU, with the base LDEV from getBaseLDEV and the free
	 * one from getAliasLDEV. Both lists are then emptied. Example: one pending release and no
	 * assignments give a DeleteLDEV of length 1 and a CreateLDEV of length 0.
	 */
	public void convertPAVApplyData() {
		SetPAVSendClass xp = new SetPAVSendClass();
		// 解放リスト処理
		xp.DeleteLDEV = new SetPAVAliasLDEVDelete[releaseList.size()];
		for (int i = 0; i < releaseList.size(); i++) {
			RJDataPAVAliasItem item = (RJDataPAVAliasItem)releaseList.get( i);
			SetPAVAliasLDEVDelete pavItem = new SetPAVAliasLDEVDelete();
			pavItem.nBaseLDKC	= (short)item.getLDKC();
			pavItem.nBaseCU		= (short)item.getCU();
			pavItem.nBaseLDEV	= (short)item.getBaseLDEV();
			pavItem.nFreeLDKC	= (short)item.getLDKC();
			pavItem.nFreeCU		= (short)item.getCU();
			pavItem.nFreeLDEV	= (short)item.getAliasLDEV();
			xp.DeleteLDEV[ i] = pavItem;
		}
		releaseList.clear();
		// 設定リスト処理
		xp.CreateLDEV = new SetPAVAliasLDEVCreate[ assignList.size()];
		for (int i = 0; i < assignList.size(); i++) {
			RJDataPAVAliasItem item = (RJDataPAVAliasItem)assignList.get( i);
			SetPAVAliasLDEVCreate pavItem = new SetPAVAliasLDEVCreate();
			pavItem.nBaseLDKC	= (short)item.getLDKC();
			pavItem.nBaseCU		= (short)item.getCU();
			pavItem.nBaseLDEV	= (short)item.getBaseLDEV();
			pavItem.nFreeLDKC	= (short)item.getLDKC();
			pavItem.nFreeCU		= (short)item.getCU();
			pavItem.nFreeLDEV	= (short)item.getAliasLDEV();
			xp.CreateLDEV[ i] = pavItem;
		}
		assignList.clear();
		// A request is appended only when at least one array is non-empty, so a second call with
		// nothing new leaves SetList unchanged; each call that carries items appends a separate
		// request.
		if ((xp.DeleteLDEV.length > 0) ||  (xp.CreateLDEV.length > 0)) {
			SetPAVSendClass_IN _ip = new SetPAVSendClass_IN();
			_ip.setParam(xp);
			SetList.add(_ip);
		}
	}
		
	/**
	 * Removes every pending SetPrestagingStart; first is never cleared, so only the restart
	 * through i=-1 shapes the scan.
	 */
	public void delPrestagingStart() {
		boolean btrue = false;
	    boolean first = true;
	    for(int i=0;first && SetList.size()>i;i++)
	    {
			Object obj=SetList.get(i);
			if(obj.getClass()==SetPrestagingStart.class) {
				SetList.remove(i);
				i=-1;
			}
	    }
	}
		

	/**
	 * Renders bytes as uppercase hex, two characters per byte with the high nibble first; an empty
	 * array gives an empty string and a null one throws NullPointerException.
	 */
	public static String btos(byte[] btDtat)
	{
		String sRet="";
		byte[] btBuf=new byte[2];
		int[] iBuf=new int[2];
		for(int iCount=0;iCount<btDtat.length;iCount++)
		{
			// The mask turns the signed byte into 0..255 before the high nibble is taken; for byte
			// -85 (0xAB) this gives 171, then 160, then 10.
			iBuf[0]=(btDtat[iCount]&0xff);
			iBuf[0]=iBuf[0]&0xf0;
			iBuf[0]=iBuf[0]/16;
			// Nibbles 0..9 become '0'..'9' by adding 0x30, and 10..15 become 'A'..'F' by adding
			// 0x37, since 10 + 0x37 is 0x41, 'A'. So 0xAB renders as "AB" and -1 as "FF".
			if(iBuf[0]<10)
			{
				iBuf[0]=iBuf[0]+0x30;
			}
			else {
				iBuf[0]=iBuf[0]+0x37;
			}
			iBuf[1]=(int)btDtat[iCount]&0xff;
			iBuf[1]=iBuf[1]&0xf;
			if(iBuf[1]<10)
			{
				iBuf[1]=iBuf[1]+0x30;
			}
			else {
				iBuf[1]=iBuf[1]+0x37;
			}
			btBuf[0]=(byte)iBuf[0];
			btBuf[1]=(byte)iBuf[1];
			// The two ASCII codes are decoded with the platform default charset, which yields the
			// same digits and letters in any ASCII-compatible charset.
			String sRet2=new String(btBuf);
			sRet=sRet+sRet2;
		}
		return(sRet);
	}

}
