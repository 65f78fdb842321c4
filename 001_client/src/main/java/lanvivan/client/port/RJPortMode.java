/*
 * Loads CHA, port and port-attribute records through RJDataControl, turns them into display
 * objects, and writes the user's edits of port settings and CHA mode bytes back. getPortInfo
 * drives the load: it fetches the controller data, then MakeData builds m_PortList from the port
 * records, s_ModeList from the CHA records with their ports attached, m_ModeList as the CHAs
 * holding a Fibre port, and finally the port groups and icons on those CHAs. setPortModeData and
 * setCHAModeData compare requested values with that model, send only the values that differ, and
 * mark changed fields with MODIFY_COLOR. Every request to RJDataControl is preceded by waitCtl,
 * which polls the shared RJDataControlDoing until it is idle.
 */
package lanvivan.client.port;

import java.util.ArrayList;

import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

public class RJPortMode
{
	/**
	 * CHAs from s_ModeList that own at least one Fibre port, rebuilt by port_select;
	 * PortGroupCreat, setCHAModeData and getModeList work on this list.
	 */
	public ArrayList m_ModeList = new ArrayList(); 
	/**
	 * One RJPortModeInf per port record, rebuilt by PortCreat; CHACreat adds these same objects to
	 * the CHA port lists, so an edit made through GetMoPortInf shows up there too.
	 */
	ArrayList m_PortList = new ArrayList();  
	/**
	 * Every CHA from the last load, in record order, before the Fibre filter of port_select.
	 */
	ArrayList s_ModeList = new ArrayList();

	/**
	 * Raw records from the last successful load; CHACreat and PortCreat return early when their
	 * array is null.
	 */
	Robj_interface_RJiCHAInfoDetail[] dataCHA_new;					

	Robj_interface_RJiPortInfoDetail[] dataPort_new;
	
	Robj_interface_RJiPortAttributeInfoDetail[] dataAttribute; 	
		
	RJDataPortPart DataPortpart; 										

	RJDataControlDoing m_DataControlDoing; 							

	RJDataControl dat =new RJDataControl();

	/**
	 * Built from the RJDataControl created by the field initializer above, because initializers
	 * run before the constructor body replaces dat; it supplies the HOSTSPEED and PORTSPEED texts.
	 */
	RJPortGuidance guid = new RJPortGuidance(dat);
	
	RJDataChange m_DataChange; 										
	
	/**
	 * Set from the controller data in getPortInfo and read by ckSLPR; false until the first
	 * successful load.
	 */
	boolean m_SLPRFlg = false;
	
	final static String PORT_TYPE_FIBRE = "Fibre";					
										
	final static String NO_DATA = "-";								
	
	/**
	 * Flags stored in the Color fields of the port, group and CHA objects; PortCreat sets
	 * NO_EDIT_COLOR, and MODIFY_COLOR marks a value changed by the user since the load.
	 */
	final static int NO_EDIT_COLOR	  = 0;               			
	final static int MODIFY_COLOR	  = 1;               			

	/**
	 * Icon codes assigned by getCHAIcon, getPortGroupIcon and SetCHAICON; a CHA gets a SHORT code
	 * and a group a PORTGROUP code.
	 */
	public static final int SHORT_STAN_ICON		=11;				
	public static final int SHORT_HIGH_ICON		=12;				
	public static final int LONG_STAN_ICON		=13;				
	public static final int LONG_HIGH_ICON		=14;				
	
	public static final int SHORT_MIX_ICON		=17;				
	public static final int LONG_MIX_ICON		=18;				
	public static final int PORTGROUP_STAN_ICON	=15;				
	public static final int PORTGROUP_HIGH_ICON	=16;				
	public static final int PORTGROUP_MIX_ICON	=19;				
																	
	/**
	 * Entry i is masked against the first CHA mode byte in getPortGroupPCB, where i is the index
	 * of the group's name in RJPortGuidance.PORTGROUPNAME.
	 */
	public static final byte[] m_bPortGroup = {	(byte)0x80,			
												(byte)0x40,			
												(byte)0x20,			
												(byte)0x10 };			
	public static final byte[] m_bPortGroupS = {	(byte)0x70,		
													(byte)0xb0,		
													(byte)0xd0,		
													(byte)0xe0 };	

	/**
	 * Values returned by getPortGroupPCB and compared against PortGroupPCBMode in SetCHAICON.
	 */
	public static final int PORTGROUPPCB_STAN	  = 0;				
  public static final int PORTGROUPPCB_HIGH	  = 1;				
	
	public static String[] HostSpeeds = new String[4];				
	  
  public static String[] HostSpeeds2 = new String[3];				
                                                            		
  public static String[] HostSpeeds3 = new String[4];				

    /*
     *------------------------------------------------------------------
     * Function Name: RJPortMode constructor
     * In Parameters: RJDataControl dat
     * Return      :-
     *------------------------------------------------------------------
     */																	
    public RJPortMode (RJDataControl dat)																	
    {																	
			// The busy flag and change table come from the caller's RJDataControl, so waitCtl and
			// getModeCHAInf use the same instance that later requests go through.
			m_DataControlDoing = dat.getControlDoing(); 				
			m_DataChange = dat.getChangeTbl(); 							
			this.dat=dat;
    }																	
    
	/*
	 **********************************************************************
	 *  ModuleName   : getPortInfo
	 *  Abstract     : Port Info Data for Mode
	 *-------------------------------------------------------------------- 
	 **********************************************************************
	 */
	public int[] getPortInfo(RJDataControl dat)
	{
		// Returns {error part, error code}, where {0, 0} means the load and the model build
		// succeeded. A failed controller request copies the first two end-status values, while an
		// RJDataException from the build supplies its own part and code.
		ArrayList result2 = new ArrayList();
		int iTemp[] = new int[2];			
		iTemp[0]=0	;
		iTemp[1]=0	;
		dat.setTrace(2,"------getMode Start");
		// Both CHA lists are emptied first, so a failed request leaves them empty.
		m_ModeList.clear(); 				
		s_ModeList.clear(); 				
		
		// LPR-Controler
		waitCtl();					
		dat.getLPRControler();														
		dat.waitDC();						
		result2 = dat.getEndStatus(); 
		if (((Integer)result2.get(0)).intValue()==0)
		{
			// Administrator status decides ckSLPR's result for ports whose SLPR is 0.
			m_SLPRFlg = dat.getLPRControlerData().isAdministrator();						
			try
			{
				DataPortpart =dat.getPortPart();
				dataCHA_new = DataPortpart.getCHAInfoDetail();
				dataPort_new = DataPortpart.getPortInfoDetail(); 
				dataAttribute = DataPortpart.getPortAttributeInfoDetail(); 
				MakeData(dat); 
			}
			catch(RJDataException re)
			{
				iTemp[0] = re.getErrPart();
				iTemp[1] = re.getErrCode(); 
			}
			dat.setTrace(2,"------getMode End");  
			return iTemp; 
		}
		else
		{
			iTemp[0] = ((Integer) result2.get(0)).intValue();	
			iTemp[1] = ((Integer) result2.get(1)).intValue();
			return iTemp;  
		}

	}

  /**
   ********************************************************************* 
   *  ModuleName  : RJPortMode
   *  Abstract    : MakeData
   *--------------------------------------------------------------------
   **********************************************************************
   */
	public void MakeData(RJDataControl dat)
	{
		// Order matters: CHACreat attaches ports taken from m_PortList, port_select reads those
		// port lists, and PortGroupCreat works on the m_ModeList that port_select builds.
		dat.setTrace(2,"------getMode Data Create Start");  			
		PortCreat(dat.getChangeTbl());
		CHACreat(dat.getChangeTbl());
		port_select();
		PortGroupCreat(dat.getChangeTbl());
		dat.setTrace(2,"------getMode Data Create End");  
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: PortGroupCreat 
	 * In Parameters: RJDataChange change
	 * Return      :
	 *------------------------------------------------------------------
	 */		
	public void PortGroupCreat(RJDataChange change)
	{
		 RJPortCHAInf CHAinf;

		 RJPortGroupInf PortGroup=null;
		 RJPortModeInf tempPortInf;
		 
		 RJPortGroupInf temPortGroup;
		 
		 int PortGroupNo =0;
			
		// Groups are built per CHA from its port list; a port joins every existing group with the
		// same name, and otherwise a new group is created for it.
		for(int i= 0;i<m_ModeList.size();i++)
		{
			 PortGroupNo = 0;
			 CHAinf	= (RJPortCHAInf)m_ModeList.get(i);
			 // Packages rejected by RJPortPanel.chkDspPackage get no groups and keep the icon from
			 // getCHAIcon.
			 if (RJPortPanel.chkDspPackage(CHAinf.PakageType))
			 {
					for(int j=0;j<CHAinf.getPortList().size();j++)
					{
						tempPortInf = (RJPortModeInf)CHAinf.getPortList().get(j);
				
						boolean bFlag = false;
						
						System.out.println("CHAinf.PortGroupArray.size()" + CHAinf.PortGroupArray.size());
						
						// Ports are grouped by position: IDs 0 to 3 and 8 to 11 map to
						// PORTGROUPNAME[0], and 4 to 7 and 12 to 15 map to PORTGROUPNAME[1].
						String aaa=getPortGroupName(tempPortInf.PortID,CHAinf.PakageType);
						for(int k= 0;k<CHAinf.PortGroupArray.size();k++)
						{
							temPortGroup =(RJPortGroupInf)CHAinf.PortGroupArray.get(k);
					
							if(temPortGroup.PortGroupName.equals(aaa))
							{  
								 // The display name is recomputed from the CHA's mode bytes each
								 // time a port is placed in a group.
								 tempPortInf.PortName = change.ChangePortName(tempPortInf.PortID, CHAinf.PCBMode); 
								 temPortGroup.PortArray.add(tempPortInf);
								 bFlag = true;
							}
				
						}
				
						if (bFlag == false)
						{
							PortGroup 					= new RJPortGroupInf();		
							PortGroup.PortGroupName 	= getPortGroupName(tempPortInf.PortID,CHAinf.PakageType);
							// The new group's PCB mode comes from the CHA mode byte bit for this
							// group's name; the icon set here is replaced by SetCHAICON below.
							PortGroup.PortGroupPCBMode 	= getPortGroupPCB(CHAinf.PCBMode,PortGroup.PortGroupName,CHAinf.PakageType);
							PortGroup.PortGroupIcon    	= getPortGroupIcon(PortGroup.PortGroupPCBMode);
							PortGroup.PortGroupNo   	= PortGroupNo;
							PortGroup.PortGroupPakageType = CHAinf.PakageType;
							tempPortInf.PortName = change.ChangePortName(tempPortInf.PortID, CHAinf.PCBMode); 
							PortGroup.PortArray.add(tempPortInf);
							CHAinf.PortGroupArray.add(PortGroup);
						}
					}
					
					// Runs after all groups exist, because the CHA icon depends on every group's
					// mode and on its ports' attributes.
					SetCHAICON(CHAinf);
			}
			else
			{
				System.out.println("Not 8Port or 16Port");
			}
		}
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: getPortGroupName
	 * In Parameters: int PortID
	 * Return      : String PortGroupName
	 *------------------------------------------------------------------
	 */		
	public String getPortGroupName(int PortID,int PkageType)
	{
		// Uses PortID % 8, so each block of eight IDs splits into two groups of four; PortID 13
		// gives 5 and so PORTGROUPNAME[1]. A negative ID gives a negative remainder and returns
		// the empty string.
		String Name = "";
		if((PortID % 8 == 0)||(PortID % 8 == 1)||(PortID % 8 == 2)||(PortID % 8 == 3) ) 
			Name = RJPortGuidance.PORTGROUPNAME[0].getGuidance();
		if((PortID % 8 == 4)||(PortID % 8 == 5)||(PortID % 8 == 6)||(PortID % 8 == 7)) 
			Name = RJPortGuidance.PORTGROUPNAME[1].getGuidance();
		
		return Name;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: GetMoPortInf 
	 * In Parameters: String PortName
	 * Return      : RJPortModeInf
	 *------------------------------------------------------------------
	 */
	public RJPortModeInf GetMoPortInf(String PortName)
	{
		// Linear search by display name. If no port matches, the last port examined is returned,
		// or a new blank RJPortModeInf when m_PortList is empty, so the caller never gets null.
		boolean end = true;
		int i=0;
		RJPortModeInf temp = new RJPortModeInf();
		while(end&&m_PortList.size()>i)
		{
			temp =(RJPortModeInf)m_PortList.get(i); 
			if(temp.PortName.equals(PortName))
			{
				end =false;
			}
			else
			{
				i++;
			}
		}
		return temp;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: changeMoPortInf
	 * In Parameters: ArrayList temp
	 * Return      :
	 *------------------------------------------------------------------
	 */
	public void changeMoPortInf(ArrayList temp)                       
	{
		// temp holds [name, host speed, fibre address, fabric, connection] as strings; only the
		// first port with that name is updated, and only the fields that differ get MODIFY_COLOR.
		boolean end = true;
		int i=0;
		RJPortModeInf tempInf;
		while (end&&m_PortList.size()>i)
		{
			tempInf = (RJPortModeInf)m_PortList.get(i);
			if(tempInf.PortName.equals(temp.get(0)))
			{
				// The stored speed is normalised first, so HOSTSPEED[2] followed by a port speed
				// in parentheses compares equal to plain HOSTSPEED[2].
				if(!HostSpeed_auto_set(tempInf.HostSpeed).equals(temp.get(1)))
				{
					tempInf.HostSpeed = (String)temp.get(1);
					tempInf.HostSpeedColor = MODIFY_COLOR;
				}
				
				if (!tempInf.FibreAdr.equals(temp.get(2)))
				{
					tempInf.FibreAdr = (String)temp.get(2);
					tempInf.FibreAdrColor = MODIFY_COLOR;
				}
				
				if (!tempInf.Fabric.equals(temp.get(3)))
				{
					tempInf.Fabric = (String)temp.get(3);
					tempInf.FabricColor = MODIFY_COLOR;
				}
				if (!tempInf.Connection.equals(temp.get(4)))
				{
					tempInf.Connection = (String)temp.get(4);
					tempInf.ConnectionColor = MODIFY_COLOR;
				}
				
				end = false;
			}
			else
			{
				i++;
			}
		}
	}

	/*
	 *------------------------------------------------------------------
	 * Function Name: setPortModeData 
	 * In Parameters: RJDataControl dat, ArrayList change 
	 * Return      :int
	 *------------------------------------------------------------------
	 */
	public int setPortModeData(RJDataControl dat,ArrayList change)                    
	{
		// change uses the same five-element layout as changeMoPortInf. Each differing setting goes
		// out as its own request, and the local model is updated only if at least one request was
		// sent; iResult is never changed, so the method returns 0.
		int iResult = 0;
		
		int on = 0;
		RJDataChange da = dat.getChangeTbl(); 
		RJPortModeInf tempInf = GetMoPortInf((String)change.get(0));
		if(!(HostSpeed_auto_set(tempInf.HostSpeed).equals((String)change.get(1))))
		{
			// Sent as the one-based HOSTSPEED index from chgHostSpeedToInt, or 0 when the text
			// matches no entry.
			short uHostSpeed = chgHostSpeedToInt((String)change.get(1));
			waitCtl();
			dat.setChannelSpeed(tempInf.PortID, uHostSpeed);
			on = 1;
		}
		short uValue = (short)da.ChangeStringFibreAdr((String)change.get(2));
		if(!(tempInf.FibreAdr.equals((String)change.get(2))))
		{
			waitCtl();
			dat.setPortFibreAdress(tempInf.PortID,uValue);
			on = 1;
		}
		// Fabric and connection travel together as one code, 1 to 4 for the matching TOPLOGYDATA
		// row or 0, so a change to either one sends both.
		uValue = ChangeFabricConnection((String)change.get(3),(String)change.get(4));
		if(!(tempInf.Fabric.equals((String)change.get(3)))||!(tempInf.Connection.equals((String)change.get(4))))
		{
			waitCtl();
			dat.setPortFabricConnection(tempInf.PortID,uValue);
			on=1;
		}
		if( on ==1)
			changeMoPortInf(change);
		return iResult;
    }    
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: setCHAModeData 
	 * In Parameters: 
	 * Return      
	 *------------------------------------------------------------------
	 */
	public boolean setCHAModeData(RJDataControl dat,String chaName,byte CHAModeBit,String PortGroupName)
	{
		// Finds the CHA by display name in m_ModeList. When its first mode byte differs from
		// CHAModeBit, it stores the new byte, refreshes the named group's PCB mode, icon and port
		// names, recomputes the CHA icon and sends the byte; an equal byte sends nothing. The
		// result is always true.
		boolean setmode=true;
				
		RJDataChange da = dat.getChangeTbl(); 
		RJPortCHAInf tempCha = new RJPortCHAInf();
		RJPortGroupInf PortGroup;
		boolean flag=true; 
		String strCHAChange = chaName;
		int index = 0; 
		while(flag&&index<m_ModeList.size())
		{
			tempCha = (RJPortCHAInf)m_ModeList.get(index);

			if(tempCha.CHAName.equals(strCHAChange))
			{
				if( tempCha.PCBMode[0] != CHAModeBit)   
				{
					tempCha.PCBMode[0] = CHAModeBit; 
			
					for(int j = 0;j<tempCha.PortGroupArray.size();j++)
					{
						PortGroup =(RJPortGroupInf)tempCha.PortGroupArray.get(j);
						// Only the group named by PortGroupName is marked modified and renamed,
						// even though its PCB mode is recomputed from the whole new byte.
						if(PortGroup.PortGroupName.equals(PortGroupName))
						{
							PortGroup.PortGroupColor = MODIFY_COLOR; 
							PortGroup.PortGroupPCBMode = getPortGroupPCB(tempCha.PCBMode,PortGroup.PortGroupName,tempCha.PakageType);	
							PortGroup.PortGroupIcon = getPortGroupIcon(PortGroup.PortGroupPCBMode); 						
		
							RJPortModeInf PortInf;
							for(int k = 0;PortGroup.PortArray.size()>k;k++)
							{
								PortInf =(RJPortModeInf)PortGroup.PortArray.get(k);
								PortInf.PortName = da.ChangePortName(PortInf.PortID, tempCha.PCBMode); 
								PortInf.PortColor = MODIFY_COLOR; 
							}
	
						}
				
					}
					SetCHAICON(tempCha); 	

					byte[] modebyte;
					{
						// The request carries eight bytes, and only the first one is set, copied
						// from the CHA.
						modebyte = new byte[8];
					}
					modebyte[0] = tempCha.PCBMode[0];  

					System.out.println("PCB_Set------------"); 
					System.out.println("[CHAName]     = " + tempCha.CHAName); 
					System.out.println("[Set Block-A] = " + (CHAModeBit & 0x80)); 
					System.out.println("[Set Block-B] = " + (CHAModeBit & 0x40)); 
							
					System.out.println("[Set Block-C] = " + (CHAModeBit & 0x20)); 
					System.out.println("[Set Block-D] = " + (CHAModeBit & 0x10)); 

					// The first request argument is 1 when the CHA display name contains the
					// character '1', and 2 otherwise.
					if (tempCha.CHAName.indexOf("1")!=-1)
					{
						waitCtl();
						dat.setCHAModeData((short)1,tempCha.CHANo,modebyte,(byte)0); 	
					}
					else
					{
						waitCtl();
						dat.setCHAModeData((short)2,tempCha.CHANo,modebyte,(byte)0); 	
					}
					tempCha.CHAColor = MODIFY_COLOR; 
				}
			}
			index++;
		}
		return setmode;    
    }    
	
	/**
	 * Initial icon while s_ModeList is built: a first mode byte of exactly 1 gives
	 * SHORT_STAN_ICON, any other value gives SHORT_HIGH_ICON, and packages that are not displayed
	 * get 0. SetCHAICON later overwrites it for grouped CHAs.
	 */
	private  int getCHAIcon(int packageType,byte[] PCBMode)
	{
		int ICON = 0;
		if(RJPortPanel.chkDspPackage(packageType))
		{
			if( PCBMode[0] == 1)
			{
				ICON =SHORT_STAN_ICON;
			}
			else
			{
				ICON =SHORT_HIGH_ICON;
			}
		}
		return ICON;
	}
	
	/**
	 * A PCB mode of 0 (PORTGROUPPCB_STAN) gives the standard group icon; any other value gives the
	 * high one.
	 */
	private int getPortGroupIcon(int mode)
	{
		int ICON = 0;
		if(mode == 0) 
		{
			ICON = PORTGROUP_STAN_ICON;
		}
		else
		{
			ICON = PORTGROUP_HIGH_ICON;
		}
		return ICON;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: getModeCHAInf 
	 * In Parameters: int PortID
	 * Return      : RJPortCHAInf whose name is mapped to the port, or null
	 *------------------------------------------------------------------
	 */
	RJPortCHAInf getModeCHAInf(int PortID)
	{
		// m_DataChange gives the CHA names a port ID belongs to; the first CHA in s_ModeList whose
		// name is in that list is returned, or null if none matches.
		boolean search = true;
		RJPortCHAInf temp = null;
		String[] chaNames = m_DataChange.getPortIDtoCHA(PortID);
		for(int i=0;search&&s_ModeList.size()>i;i++)
		{
			temp = (RJPortCHAInf)s_ModeList.get(i);
			for(int j=0;chaNames.length>j;j++)
			{
				if(temp.CHAName.equals(chaNames[j]))
				{
					search = false;
					break;
				}
			}
		}
		if(search)
		{
			temp = null;
		}
		return temp;
	}

	/*
	 *------------------------------------------------------------------
	 * Function Name: CHACreat 
	 * In Parameters: RJDataChange change 
	 * Return      :void
	 *------------------------------------------------------------------
	 */
	public void CHACreat(RJDataChange change)
	{
		// Without CHA records nothing is built and s_ModeList is left as it is.
		if(dataCHA_new == null)
		{
			return;
		}
		int CHANum = dataCHA_new.length;
		s_ModeList.clear();  
		for(int i=0;CHANum>i;i++)
		{
			RJPortCHAInf temp = new RJPortCHAInf();
			temp.CHAName = dataCHA_new[i].getStrCHADisplayName();
			temp.CHAIcon = getCHAIcon(dataCHA_new[i].getByCHAPackageType(),dataCHA_new[i].getByCHAModeBit());
			temp.PCBMode = dataCHA_new[i].getByCHAModeBit(); 
			temp.CHANo = dataCHA_new[i].getSCHANumber(); 
			temp.PakageType = dataCHA_new[i].getByCHAPackageType(); 
			temp.mode = dataCHA_new[i].getByCHAMode(); 
			s_ModeList.add(temp);
			System.out.println(temp.CHAName);
			System.out.println("[Set Block-A] = " + (temp.PCBMode[0] & 0x80)); 
			System.out.println("[Set Block-B] = " + (temp.PCBMode[0] & 0x40)); 
					
			System.out.println("[Set Block-C] = " + (temp.PCBMode[0] & 0x20)); 
			System.out.println("[Set Block-D] = " + (temp.PCBMode[0] & 0x10)); 
		}
		// Second pass: each port from PortCreat is attached to its CHA, so PortCreat must already
		// have run. Ports whose CHA is not found stay only in m_PortList.
		int portnum = m_PortList.size();
		RJPortModeInf tempport = new RJPortModeInf();
		RJPortCHAInf chainf;
		for(int i=0;portnum>i;i++)
		{
			tempport =(RJPortModeInf)m_PortList.get(i);
			chainf = getModeCHAInf(tempport.PortID);
			if(chainf != null)
			{
				if (chainf.PortArray == null)
				{
				 	chainf.PortArray = new ArrayList();
				}
				// Port names are rewritten using the owning CHA's mode bytes.
				tempport.PortName = change.ChangePortName(tempport.PortID, chainf.PCBMode); 
				chainf.PortArray.add(tempport);
			}
		}
	}
	
	/*
	 ************************************************************************** 
	 *  ModuleName  : PortCreat
	 *  Abstract    : Port Table Data Create
	 *--------------------------------------------------------------------
	 **************************************************************************
	 */
	public void PortCreat(RJDataChange change)
	{
		// Cleared before the null check, so missing port records leave the list empty.
		m_PortList.clear(); 				

		if(dataPort_new == null)
		{
			return;
		}
		int po = dataPort_new.length;
		String PortType;
		String HostSpeed;
		String FibreAdr;
		String Fabric;
		String Connection;
		String PortNumber;					
		ArrayList temp;
		for(int j=0;po>j;j++)
		{
			RJPortModeInf PortDate = new RJPortModeInf();
			PortDate.PortID = dataPort_new[j].getSPort();
			PortDate.PortName = dataPort_new[j].getStrPortDisplayName(); 

			PortType = dataPort_new[j].getStrPortKindName();
			PortDate.PortType = PortType; 													
			PortDate.PortColor = NO_EDIT_COLOR; 

			// Only Fibre ports get speed, address, topology, attribute, WWN, SLPR and port number;
			// other ports keep only their ID, name, type and color.
			if (PortType.equals(PORT_TYPE_FIBRE)) 
			{
				HostSpeed = chgHostSpeedToString((int)dataPort_new[j].getByUserChannelSpeed(),(int)dataPort_new[j].getByDKCChannelSpeed()); 
				PortDate.HostSpeed = HostSpeed; 				
				PortDate.HostSpeedColor = NO_EDIT_COLOR; 
				int ADR = dataPort_new[j].getSPortFibreAddress();
				FibreAdr = change.ChangeFibreAdr(ADR);  							 
				PortDate.FibreAdr = FibreAdr; 
				PortDate.FibreAdrColor = NO_EDIT_COLOR; 
				// Topology codes 1 to 4 pick a TOPLOGYDATA row; any other code yields an empty
				// list, and get(0) then throws IndexOutOfBoundsException.
				int Topology = dataPort_new[j].getByPortFibreTopology();
				temp = ChangeFabricConnection(Topology); 	 			
				Fabric = (String)temp.get(0); 
				PortDate.Fabric = Fabric; 
				PortDate.FibreAdrColor = NO_EDIT_COLOR; 
				Connection = (String)temp.get(1); 
				PortDate.Connection = Connection; 
				PortDate.ConnectionColor = NO_EDIT_COLOR; 
				PortDate.Attribute = AttributeCreat(PortDate.PortID,j);
					
				//Get WWN as hex string
					byte[] bytWWN = dataPort_new[j].getByPortWWN();
					// Builds 16 uppercase hex digits from the first eight WWN bytes, high nibble
					// first. The mask removes the sign extension from widening: byte 0xA5 widens
					// to -91, & 0xf0 gives 0xA0, >> 4 gives 0xA, so "A" is appended, then 0xA5 &
					// 0x0f appends "5".
					int intTemp;										
					StringBuffer strTemp = new StringBuffer();			
					for (int count = 0; count < 8; count++)
					{
						intTemp = (int) bytWWN[count];					
						intTemp = intTemp & 0xf0;						
						intTemp = intTemp >> 4;
						strTemp.append("" + Integer.toHexString(intTemp).toUpperCase());
						
						intTemp = (int) bytWWN[count];					
						intTemp = intTemp & 0x0f;
						strTemp.append("" + Integer.toHexString(intTemp).toUpperCase());
					}
					PortDate.WWN = strTemp.toString();

				PortDate.SLPR = dataPort_new[j].getSSLPR();
				// Port numbers are not loaded here, so Fibre ports always show the NO_DATA
				// placeholder.
				PortNumber = new String(NO_DATA);						
				PortDate.PortNumber = PortNumber; 					
				PortDate.PortNumberColor = NO_EDIT_COLOR; 			
			} 
			m_PortList.add(PortDate);
		}
	}

	/**
	 * Scans every attribute record with a matching port ID, and the last match wins. Kinds 1 to 6
	 * map to fixed names; any other kind, or no match at all, leaves the empty string.
	 */
	public  String AttributeCreat(int PortID,int temp1)
	{
		String temp = "";
		int Port_No = dataAttribute.length;
		for(int i =0;Port_No>i;i++)
		{
			if(PortID== dataAttribute[i].getSPort())
			{
				switch(dataAttribute[i].getByPortKind())
				{
					case 1: temp = "LCP"         ;break;
					case 2: temp = "RCP"         ;break;
					case 3: temp = "Target"      ;break;
					case 4: temp = "RCUTarget"   ;break;
					case 5: temp = "Initiator"   ;break;
					case 6: temp = "External"   ;break;
				}
			}
		}
		return temp;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: chgHostSpeedToString 
	 * In Parameters: int 
	 * Return      :
	 *------------------------------------------------------------------
	 */
	private String chgHostSpeedToString(int data,int PData)
	{
		// User speed codes 1, 2, 5 and 6 index HOSTSPEED directly. Code 3 uses HOSTSPEED[2] and,
		// when the DKC speed is 1, 2, 4 or 5, adds that PORTSPEED entry in parentheses; data 3
		// with PData 2 gives HOSTSPEED[2] + "(" + PORTSPEED[1] + ")". Code 4 or any other code
		// returns null.
		String mode = null;
		switch(data)
		{
			case 0x01:
			case 0x02:
			case 0x05:
			case 0x06:
				mode = guid.HOSTSPEED[data-1].getGuidance();
				break;
			case 0x03:     
				if (PData == 0x01 || PData == 0x02 || PData == 0x04 || PData == 0x05)
				{
					mode = guid.HOSTSPEED[data-1].getGuidance()+"("+guid.PORTSPEED[PData-1].getGuidance()+")";
				}
				else
				{
					mode = guid.HOSTSPEED[data-1].getGuidance();
				}
				break;
			default:
				mode = null;
				break;
		}
		return mode;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: chgHostSpeedToInt 
	 * In Parameters: String data
	 * Return      :short
	 *------------------------------------------------------------------
	 */
	private  short chgHostSpeedToInt(String data)
	{
		// Reverses chgHostSpeedToString: the text is normalised by HostSpeed_auto_set and its
		// one-based HOSTSPEED index is returned, so the code-3 text with a port speed added still
		// yields 3; unknown text yields 0.
		short mode = 0;
		data = HostSpeed_auto_set(data);
		
		for(short i = 0;i<guid.HOSTSPEED.length;i++)
		{
			if(data.equals(guid.HOSTSPEED[i].getGuidance()))
			{
				mode = (short)(i+1);
				break;
			}
		}
		return mode;
	}	

	/*
	 *------------------------------------------------------------------
	 * Function Name: getAttrStr
	 * In Parameters: int temp
	 * Return      : String
	 *------------------------------------------------------------------
	 */	
	public  String getAttrStr(int temp)
	{
		String mode ="";
		// Guards a one-based index: 0, negative values and values past the PORTATTRIBUTE length
		// return the empty string.
		if( temp>0&&RJPortGuidance.PORTATTRIBUTE.length>temp-1)
		mode = RJPortGuidance.PORTATTRIBUTE[temp-1].getGuidance(); 

		return mode;
	}

	/*
	 *------------------------------------------------------------------
	 * Function Name: getModeList
	 * In Parameters: 
	 * Return      : ArrayList
	 *------------------------------------------------------------------
	 */	
	public ArrayList getModeList()
	{
		return m_ModeList;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: waitCtl 
	 * In Parameters: 
	 * Return      :
	 *------------------------------------------------------------------
	 */
	public void waitCtl() 
	{
		// Polls the shared busy flag every 5 ms with no timeout; any exception from sleep, such as
		// an interrupt, ends the wait early.
		while(m_DataControlDoing.getDoing()) 
		{
			try
			{
				Thread.currentThread().sleep(5);	
			}
			catch(Exception ret)
			{
				break;
			}
		}
	}

	/*
	 *------------------------------------------------------------------
	 * Function Name: HostSpeed_auto_set 
	 * In Parameters: 
	 * Return      :
	 *------------------------------------------------------------------
	 */
	public String HostSpeed_auto_set(String data)
	{
		// Any text containing HOSTSPEED[2] is reduced to exactly that text, which drops the port
		// speed in parentheses added by chgHostSpeedToString; any other text is returned
		// unchanged.
		String temp = guid.HOSTSPEED[2].getGuidance();

		int index;
		
		index = data.indexOf(temp);
		
		if( index < 0)
			return data;
		else
			return temp;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: port_select
	 * In Parameters: 
	 * Return      :
	 *------------------------------------------------------------------
	 */
	public void port_select()
	{
		// Each CHA is kept once, at its s_ModeList position, as soon as one of its ports has type
		// Fibre; every CHA must already have a port list from CHACreat.
		m_ModeList.clear();
		for(int i=0; i<s_ModeList.size(); i++)
		{
			RJPortCHAInf tempcha = (RJPortCHAInf)s_ModeList.get(i);
			for(int j=0; j<tempcha.PortArray.size(); j++)
			{
				RJPortModeInf tempport = (RJPortModeInf)tempcha.PortArray.get(j);
				if(tempport.PortType.equals(PORT_TYPE_FIBRE))
				{
					m_ModeList.add(tempcha);
					break;
				}
			}

		}
	}

	public ArrayList ChangeFabricConnection(int data)
	{
		// Maps topology codes 1 to 4 to [fabric, connection] from TOPLOGYDATA row code - 1, so
		// code 2 reads row 1. Any other code returns an empty list.
		ArrayList temp = new ArrayList();
		String PortFabric              = new String("");
		String PortConnection          = new String("");
		for(int i=0;i<4;i++)
		{
			if(data == i + 1)
			{
				PortFabric  =  RJPortGuidance.TOPLOGYDATA[i][0].getGuidance();
				PortConnection =  RJPortGuidance.TOPLOGYDATA[i][1].getGuidance();
				temp.add(PortFabric);
			    temp.add(PortConnection);
			}
			
		}
		 return temp;
	}
	
	public short ChangeFabricConnection(String Fabric,String Connection)
	{
		// Reverse of the method above: returns the one-based number of the row whose fabric and
		// connection both match, so row 1 gives 2; returns 0 when no row matches.
		short temp = 0;
		for(short i=0;i<4;i++)
		{
			if(Fabric.equals(RJPortGuidance.TOPLOGYDATA[i][0].getGuidance())&&Connection.equals(RJPortGuidance.TOPLOGYDATA[i][1].getGuidance()))
			{
				temp = ++i;
			}
		}
		return temp;
	}
	
	public void SetCHAICON(RJPortCHAInf Inf)
	{
		RJPortModeInf portinf;
		RJPortModeInf portinf11;

		RJPortGroupInf portgroupinf;
		
		// Icons are recomputed from scratch: the CHA and every group start as standard, a group
		// with a non-standard PCB mode becomes high, and the CHA becomes high unless it is already
		// mix.
		Inf.CHAIcon = SHORT_STAN_ICON; 
		
		for(int j = 0; j<Inf.getPortGroupList().size();j++)	
		{		
			portgroupinf = (RJPortGroupInf)Inf.getPortGroupList().get(j);
			portgroupinf.PortGroupIcon = PORTGROUP_STAN_ICON; 
			if(portgroupinf.PortGroupPCBMode != PORTGROUPPCB_STAN)
			{
				if(Inf.CHAIcon != SHORT_MIX_ICON)
				{
					Inf.CHAIcon = SHORT_HIGH_ICON; 
				}
				portgroupinf.PortGroupIcon  = PORTGROUP_HIGH_ICON; 
				// Ports are checked in pairs (0,1), (2,3) and so on, and a trailing odd port is
				// not checked. A pair holding PORTATTRIBUTE[4] and [5] in either order makes the
				// group and the CHA mix, and the CHA then stays mix for later groups.
				for(int k=0;k<portgroupinf.PortArray.size()/2;k++)
				{
					portinf = (RJPortModeInf)portgroupinf.PortArray.get(k*2);
					portinf11 = (RJPortModeInf)portgroupinf.PortArray.get(k*2+1);
					if(((portinf.Attribute.equals(RJPortGuidance.PORTATTRIBUTE[4].getGuidance())&&
					   portinf11.Attribute.equals(RJPortGuidance.PORTATTRIBUTE[5].getGuidance())))||
					   ((portinf.Attribute.equals(RJPortGuidance.PORTATTRIBUTE[5].getGuidance())&&
						portinf11.Attribute.equals(RJPortGuidance.PORTATTRIBUTE[4].getGuidance()))))
					{
					Inf.CHAIcon = SHORT_MIX_ICON ;
					portgroupinf.PortGroupIcon  = PORTGROUP_MIX_ICON ;
					break;
					}
				}
			}
		}
	}
	
	public int getPortGroupPCB(byte[] data,String PortGroupName,int PakageType)
	{
		// The group name is first mapped by chgPortGroupName, and its PORTGROUPNAME index (0 if
		// the name is not found) picks the m_bPortGroup mask; index 2 with mode byte 0x60 gives
		// 0x60 & 0x20 != 0, so 1 is returned.
		int temp = 0;
		int Icon = 0;
		String ChagePortName = chgPortGroupName(PortGroupName,PakageType);
		for(int i = 0;i<RJPortGuidance.PORTGROUPNAME.length;i++)
		{
			if(RJPortGuidance.PORTGROUPNAME[i].getGuidance().equals(ChagePortName))
			{
				Icon = i;
				break;
			}
		}
		if((data[0] & m_bPortGroup[Icon]) != 0)
		{
			temp = 1;
		}
		return temp;
	}
	
	/*
	 *------------------------------------------------------------------
	 * Function Name: ckSLPR 
	 * In Parameters: RJPortModeInf PortInf
	 * Return      : boolean check bySLPR
	 *------------------------------------------------------------------
	 */
	public  boolean ckSLPR(RJPortModeInf PortInf)
	{
		// Returns true whenever m_SLPRFlg is set; otherwise a port with SLPR 0 gives false and any
		// other SLPR gives true.
		boolean temp =true;
		if(!m_SLPRFlg)
		{
			if(PortInf.SLPR == 0)
			{
				temp =false;
			}
		}
		
		return temp;
	}	

	public String chgPortGroupName(String portGroupName,int PakageType){
		// For package types 0x2c, 0x37, 0x39, 0x3a and 0x3c the second group name becomes
		// PORTGROUPNAME[2], so for those packages the ports at positions 4 to 7 test mask index 2
		// instead of 1. Every other name and package is returned unchanged.
		String strTemp = "";
		if((PakageType == 0x2c && portGroupName.equals(RJPortGuidance.PORTGROUPNAME[1].getGuidance()))||
		   ((PakageType == 0x37)&&portGroupName.equals(RJPortGuidance.PORTGROUPNAME[1].getGuidance()))||
		   ((PakageType == 0x3a)&&portGroupName.equals(RJPortGuidance.PORTGROUPNAME[1].getGuidance()))||
		   ((PakageType == 0x39)&&portGroupName.equals(RJPortGuidance.PORTGROUPNAME[1].getGuidance()))||
		   ((PakageType == 0x3c)&&portGroupName.equals(RJPortGuidance.PORTGROUPNAME[1].getGuidance())))
		{
			strTemp =RJPortGuidance.PORTGROUPNAME[2].getGuidance();
		}
		else
		{
			strTemp = portGroupName;
		}
		return strTemp;
		
	}
}
