/*
 * Translates device codes (port types, host modes, fibre addresses, topologies, RAID levels,
 * emulation types, error and message codes) into display text for the client, and some of it back,
 * using tables loaded from text files. getFileNameListEx builds and caches the ordered list of
 * table file names for the settings in m_iOeminf and the console language. The caller then passes
 * CreateData a list of parsed arrays in that same order, and DataMake stores each one, derives
 * maps and parallel lists from them, and sets bGet. The lookup methods then do linear scans or map
 * lookups over those tables, falling back to "", 0, -1, null or RJComDef.N_A when nothing matches.
 * Message lookups go from the index list to the server or client message list, whose placeholders
 * were filled from guidance texts registered in RJcGuide.
 */
package lanvivan.client.data;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcGuideInfo;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serverux.data.ChangeDataAllString;
import lanvivan.serverux.data.ChangeDataObject;
import lanvivan.serverux.data.ChangeDataOneLine;
import lanvivan.serverux.data.ChangeDataString;

public class RJDataChange {
	ArrayList ProductDataArray;
	ArrayList DKUDataArray;
	ArrayList ObstacleDataArray;
	ArrayList CHADataArray;
	ArrayList PortDataArray;
	ArrayList HostDataArray;
	ArrayList FibreDataArray;
	ArrayList FaConDataArray;
	ArrayList RaidDataArray;
	ArrayList m_FldDataArray;
	ArrayList m_GuidDataArray;
	ArrayList m_ColorDataArray;
	ArrayList m_WndIndexDataArray;
	ArrayList m_MsgList;
	ArrayList getDataList;
	ArrayList FileNameList;
	ChangeDataAllString[]	porttypeData;
	ChangeDataString[]		hostmodeData;
	ChangeDataString[]		fibreaddressData;
	ChangeDataString[]		topologyData;
	ChangeDataAllString[]	RAIDLEVELData;
	ChangeDataString[]		RAIDLEVELData_Rule2;
	ChangeDataAllString[]	ProductnameData;
	ChangeDataString[]		ErrMsgData;
	ChangeDataString[]		portnameData;
	ChangeDataString[]		ClientMsgData;
	ChangeDataAllString[]	ErrorLEVELData;
	ChangeDataString[]		LUNfibreaddressData;
	ChangeDataOneLine[]		GuidData;
	ChangeDataOneLine[]		MsgData;
	ChangeDataOneLine[]		EtypeGroupData;
	ChangeDataOneLine[]		EtypeInfoData;
	ChangeDataOneLine[]		EtypeStrictDataA;
	ChangeDataOneLine[]		EtypeStrictDataH;
	ChangeDataOneLine[]		EtypeStrictDataD;
	ChangeDataAllString[]	HDDInfData;
	ChangeDataOneLine[]		MsgIndexData;	
	ChangeDataOneLine[]		MsgClientData;
	ChangeDataOneLine[]		MsgServerData;
	ChangeDataString[]		hostmodeNameData;
	ChangeDataOneLine[]		Targetname;  
	/**
	 * RAID level number to its strChangeData2 text, built by DataMake from RAIDLEVELData_Rule2; a
	 * later entry with the same number overwrites an earlier one.
	 */
	HashMap mp_RAIDLEVELData;

	ChangeDataString[]		EmulationIDData;
	HashMap			hm_EmulationIDData;

	ArrayList m_MsgIndexDataList;
	ArrayList m_MsgClientList;
	ArrayList m_MsgServerList;
	ArrayList m_EmuTypeInfList;
	ArrayList m_EmuTypeGrpList;
	ArrayList m_EmuTypeGrpNoList;
	ArrayList m_EmuTypeDataListA;
	ArrayList m_EmuTypeDataListH;
	ArrayList m_EmuTypeDataListD;
	/**
	 * Short fibre labels, parallel to fibreaddressData by index: each entry is the text of
	 * strChangeData1 before its first space, built by MakeFibAdr.
	 */
	String[]  FibreAdrData;
	ArrayList EmuTypeList;
	ArrayList EmuTypeStrListA;
	ArrayList EmuTypeStrListH;
	ArrayList EmuTypeStrListD;
	ArrayList EmuFlgList;
	ArrayList EmuMaxCapList;
	ArrayList EmuControlList;
	ArrayList EmuGroupList;
	private static final String m_sz3390Size = "58";
	private static final byte PORT_COUNT = 8;

	/**
	 * Emulation type name to slot size as a decimal string, copied into mEmuSlotTable by the
	 * constructor; "3390-9" appears twice with the same value, so the table keeps one key for it.
	 */
	private static final String[][] mEmuSlotList = 
	{
		{ "3380-J", "48" },
		{ "3380-E", "48" },
		{ "3380-K", "48" },
		{ "3380-F", "48" },
		{ "6586-J", "48" },
		{ "6586-G", "48" },
		{ "6586-K", "48" },
		{ "NF80-J", "48" },
		{ "NF80-E", "48" },
		{ "NF80-K", "48" },
		{ "3380-KA", "48" },
		{ "3380-KB", "48" },
		{ "3380-KC", "48" },
		{ "6586-KA", "48" },
		{ "6586-KB", "48" },
		{ "6586-KC", "48" },
		{ "NF80-KA", "48" },
		{ "NF80-KB", "48" },
		{ "NF80-KC", "48" },
		{ "NFOP-K", "48" },
		{ "OPEN-L", "48" },
		{ "OPEN-M", "48" },
		{ "OPEN-K", "48" },
		{ "OPEN-3", "48" },
		{ "OPEN-E", "48" },
		{ "OPEN-8", "48" },
		{ "OPEN-9", "48" },
		{ "NF80-F", "48" },
		{ "3380-3", "48" },
		{ "3380-3A", "48" },
		{ "3380-3B", "48" },
		{ "3380-3C", "48" },
		{ "3390-1", m_sz3390Size },
		{ "3390-2", m_sz3390Size },
		{ "3390-3", m_sz3390Size },
		{ "3390-9", m_sz3390Size },
		{ "3390-V", m_sz3390Size },
		{ "3390-A", m_sz3390Size },
		{ "3390-9", m_sz3390Size },
		{ "3390-L", m_sz3390Size },
		{ "3390-3R", m_sz3390Size },
		{ "6588-1", m_sz3390Size },
		{ "6588-3", m_sz3390Size },
		{ "BL90-E", m_sz3390Size },
		{ "3390-3A", m_sz3390Size },
		{ "3390-3B", m_sz3390Size },
		{ "3390-3C", m_sz3390Size },
		{ "6588-3A", m_sz3390Size },
		{ "6588-3B", m_sz3390Size },
		{ "6588-3C", m_sz3390Size },
		{ "3390-LA", m_sz3390Size },
		{ "3390-LB", m_sz3390Size },
		{ "3390-LC", m_sz3390Size },
		{ "3390-9A", m_sz3390Size },
		{ "3390-9B", m_sz3390Size },
		{ "3390-9C", m_sz3390Size },
		{ "3390-M", m_sz3390Size },
		{ "3390-MA", m_sz3390Size },
		{ "3390-MB", m_sz3390Size },
		{ "3390-MC", m_sz3390Size },
		{ "6588-9", m_sz3390Size },
		{ "6588-9A", m_sz3390Size },
		{ "6588-9B", m_sz3390Size },
		{ "6588-9C", m_sz3390Size },
		{ "6588-L", m_sz3390Size },
		{ "6588-LA", m_sz3390Size },
		{ "6588-LB", m_sz3390Size },
		{ "6588-LC", m_sz3390Size },
		{ "6588-A", m_sz3390Size },
		{ "OPEN-V", "256" }
	};
	private Hashtable mEmuSlotTable = new Hashtable();
	/**
	 * Becomes true at the end of DataMake; until then ChangeErrorMessage returns a fixed
	 * connection error and getMessage returns a level 0 default error.
	 */
	boolean bGet=false;
	int dmyCnt=0;

	public static final String LANG_TYPE_JP = "_ja";
	public static final String LANG_TYPE_EN = "_en"; 
	/**
	 * Assigned in this class only by getFileNameListEx, so that method must run before
	 * getDefaultError, which reads the language from it.
	 */
	RJDataControl	m_DC=null;
	int				m_iOeminf=0;
	
	private static final String m_strHPTitle = "Command View XP";
	private static final String m_strHiCmdTitle = "Remote Web Console";
	private static final String m_strGuidFunction = "COMMON";

	/**
	 * Only the message lists and the slot table are built here; every lookup table stays null
	 * until CreateData runs.
	 */
	public RJDataChange(){

		ObstacleDataArray = new ArrayList();
		m_WndIndexDataArray = new ArrayList();
		this.m_MsgIndexDataList=new ArrayList();
		this.m_MsgClientList=new ArrayList();
		this.m_MsgServerList=new ArrayList();
		for (int i = 0; i < mEmuSlotList.length; i++) {
			mEmuSlotTable.put(mEmuSlotList[i][0], mEmuSlotList[i][1]);
		}
	}

	/**
	 * getDataList must hold the parsed arrays in exactly the order of the names from
	 * getFileNameListEx, because DataMake reads them by position and casts each one to a fixed
	 * type; a missing or reordered entry gives a ClassCastException or a wrong table.
	 */
	public void CreateData(ArrayList getDataList){
		this.getDataList=getDataList;
		ObstacleDataArray = new ArrayList();
		m_WndIndexDataArray = new ArrayList();
		DataMake();
	}


	/**
	 * The list is built once and cached, so later calls return the same list even when intOeminf
	 * differs, though m_DC and m_iOeminf are still updated. Worked example: intOeminf 0x14003 with
	 * a language value other than 2 gives "hostmode", "Portname", "guidlist_en",
	 * "ClientIMessage_en" and "ServerIMessage_en", because the 0xff0000 mask yields 0x10000, the
	 * 0xff00 mask yields 0x4000 and the 0xff mask yields 3.
	 */
	public ArrayList getFileNameListEx(int intOeminf,RJDataControl m_DC){
		this.m_DC=m_DC;
		this.m_iOeminf=intOeminf;

		if(FileNameList==null)
		{
			String strLanguage="_en";

			if(m_DC.getStartParamClass().getWebConsoleLanguage() == 2) strLanguage="_ja";
			FileNameList=new ArrayList();
			FileNameList.add("porttype");
			// The 0xff0000 byte picks between the plain and suffixed file variants here and for
			// the guide and message files below; the 0xff00 byte then picks between the plain and
			// "_J" forms.
			if((this.m_iOeminf & 0xff0000) == 0x10000){
				FileNameList.add("hostmode");
			}else{
				FileNameList.add("hostmode_HP");
			}
			FileNameList.add("fibreaddress");
			FileNameList.add("topology");
			FileNameList.add("RAIDLEVEL");
			FileNameList.add("devname");
			FileNameList.add("ErrorMessage");
			if((this.m_iOeminf & 0xff) == 3){
				FileNameList.add("Portname");
			}else{
				FileNameList.add("PortnameRKModel");
			}
			FileNameList.add("ClientMessage");
			FileNameList.add("Rsim");
			FileNameList.add("LUNfibreaddress");
			if((this.m_iOeminf & 0xff0000) == 0x10000){
				if((this.m_iOeminf & 0xff00) == 0x4000){
					FileNameList.add(new String("guidlist"+ strLanguage));
				}else{
					FileNameList.add(new String("guidlist_J"+ strLanguage));
				}
			}else if((this.m_iOeminf & 0xff00) == 0x4000){
				FileNameList.add(new String("guidlist_HP"+ strLanguage));
			}else{
				FileNameList.add(new String("guidlist_HPJ"+ strLanguage));
			}
			FileNameList.add("e_typeinfo");
			FileNameList.add("e_typegroup");
			FileNameList.add("e_typerestrict_A");
			FileNameList.add("HDDCONFJAV");
			FileNameList.add("e_typerestrict_H");
			FileNameList.add("e_typerestrict_D");
			FileNameList.add("MsgIndex");
			if((this.m_iOeminf & 0xff0000) == 0x10000){
				if((this.m_iOeminf & 0xff00) == 0x4000){
					FileNameList.add(new String("ClientIMessage"+strLanguage));
					FileNameList.add(new String("ServerIMessage"+strLanguage));
				}else{
					FileNameList.add(new String("ClientIMessage_J"+strLanguage));
					FileNameList.add(new String("ServerIMessage_J"+strLanguage));
				}
			}else if((this.m_iOeminf & 0xff00) == 0x4000){
				FileNameList.add(new String("ClientIMessage_HP"+strLanguage));
				FileNameList.add(new String("ServerIMessage_HP"+strLanguage));
			}else{
				FileNameList.add(new String("ClientIMessage_HPJ"+strLanguage));
				FileNameList.add(new String("ServerIMessage_HPJ"+strLanguage));
			}
			FileNameList.add("HostModeOpt");
			FileNameList.add("Targetname");
			FileNameList.add("EmulationID");
		}
		return FileNameList;
	}

	/**
	 * Matches on a substring of strMibData, not on equality, and the first table entry wins;
	 * NOEMTYPE 26 becomes "1a", which also matches an entry holding "11a". Returns "" when nothing
	 * matches.
	 */
	public String ChangeProductName(RJDataControl m_DC){

		boolean bolend=true;
		int i=0;
		ArrayList PData=new ArrayList();
		String Data=new String("");

		String strMib=Integer.toHexString(m_DC.getCheckRetObjSx().getNOEMTYPE());

		while(bolend && i < ProductnameData.length){
			if(ProductnameData[i].strMibData.indexOf(strMib) != -1 ){
				Data=	ProductnameData[i].strChangeData1;
				bolend=false;
			}
			i++;
		}
		return Data;
	}


	/**
	 * Exact match on strMibData, first entry wins, "" when none; a null InputData throws
	 * NullPointerException.
	 */
	public String ChangePortType(String InputData){
		boolean bolend=true;
		int i=0;
		ArrayList PData=new ArrayList();
		String Data=new String("");
		while(bolend && i < porttypeData.length){
			if(InputData.equals(porttypeData[i].strMibData)){
				Data=	porttypeData[i].strChangeData1;
				bolend=false;
			}
			i++;
		}
		return Data;
	}

	/**
	 * The table value is cut to a byte before the comparison, so an input of (byte)-1 matches an
	 * nMibData of 255; the first match wins and the result is "" when there is none.
	 */
	public String ChangeHostMode(byte InputData){
		boolean bolend=true;
		int i=0,j=0;
		ArrayList PData=new ArrayList();
		String Data=new String("");
		while(bolend && i < hostmodeData.length){
			if(InputData == (byte)hostmodeData[i].nMibData){
				Data=	hostmodeData[i].strChangeData1;
				bolend=false;
			}
			i++;
		}
		return Data;
	}

	public String ChangeFibreAdr(int InputData){

		boolean bolend=true;
		int i=0,j=0;
		ArrayList PData=new ArrayList();
		String Data=new String("");
		while(bolend && i < fibreaddressData.length){

			if(InputData==fibreaddressData[i].nMibData){

				Data=	fibreaddressData[i].strChangeData1;
				bolend=false;

			}
			i++;
		}
		// An unknown address gives "--(--)" rather than "", unlike ChangeLUNFibreAdr, which
		// returns "" for a miss.
		if(bolend==true) Data=new String("--(--)");
		return Data;
	}

	public String ChangeLUNFibreAdr(int InputData){
		boolean bolend=true;
		int i=0,j=0;
		ArrayList PData=new ArrayList();
		String Data=new String("");
		while(bolend && i < LUNfibreaddressData.length){

			if(InputData==LUNfibreaddressData[i].nMibData){
				Data=	LUNfibreaddressData[i].strChangeData1;
				bolend=false;

			}
			i++;
		}
		return Data;
	}


	/**
	 * The result always has exactly two elements, strChangeData1 then strChangeData2 of the first
	 * matching entry, or two empty strings when the value is unknown.
	 */
	public ArrayList ChangeFabricConnection(int InputData){
		boolean bolend=true;
		int i=0,j=0;
		ArrayList PData=new ArrayList();
		String Data1=new String("");
		String Data2=new String("");
		ArrayList Data=new ArrayList();

		while(bolend && i < topologyData.length){

			if(InputData==topologyData[i].nMibData){
				Data1=	topologyData[i].strChangeData1;
				Data.add(Data1);

				Data2=topologyData[i].strChangeData2;
				Data.add(Data2);


				bolend=false;
			}
			i++;
		}
		if(Data.size()== 0) {
			Data.add(Data1);
			Data.add(Data2);
		}
		return Data;

	}

	public String ChangeRAIDLevel(String InputData){
		boolean bolend=true;
		int i=0,j=0;
		ArrayList PData=new ArrayList();
		String Data=new String("");
		while(bolend && i < RAIDLEVELData.length){

			if(InputData.equals(RAIDLEVELData[i].strMibData)){
				Data=	RAIDLEVELData[i].strChangeData1;
				bolend=false;
			}
			i++;
		}

		return Data;
	}

	public String changeRaidLevel(String InputData){

		return InputData;

	}

	/**
	 * The full label in strChangeData1 is tried first, then the short label in FibreAdrData; both
	 * arrays share the index, so the value comes from fibreaddressData at the short label's
	 * position. Returns 0 when neither matches, which cannot be told apart from an entry whose
	 * value is 0.
	 */
	public int ChangeStringFibreAdr(String InputData){
		boolean bolend=true;
		int i=0,j=0;
		int Data=0;
		ArrayList PData=new ArrayList();
		String strData=new String("");
		while(bolend && i < fibreaddressData.length){

			if(InputData.equals(fibreaddressData[i].strChangeData1)){
				Data=	fibreaddressData[i].nMibData;
				bolend=false;

			}
			i++;
		}
		if(bolend==true){
			i=0;
			while(bolend && i < FibreAdrData.length){

				if(InputData.equals(FibreAdrData[i])){

					bolend=false;
					Data=fibreaddressData[i].nMibData;

				}
				i++;
			}
		}
		return Data;
	}
	/**
	 * Reverse of ChangeHostMode on strChangeData1; the int table value is cut to a byte, and 0 is
	 * returned when no name matches.
	 */
	public byte ChangeStringHostMode(String InputData){
		boolean bolend=true;
		int i=0;
		byte Data=0;
		ArrayList PData=new ArrayList();
		String strData=new String("");
		while(bolend && i < hostmodeData.length){

			if(InputData.equals(hostmodeData[i].strChangeData1)){
				Data=	(byte)hostmodeData[i].nMibData;
				bolend=false;

			}
			i++;
		}
		return Data;
	}


	/**
	 * Reverse of the int overload: both strings must equal one entry's pair; 0 when no pair
	 * matches.
	 */
	public int ChangeFabricConnection(String InputData1,String InputData2){
		boolean bolend=true;
		int i=0,j=0;
		int Data=0;
		String Data1=new String("");
		String Data2=new String("");
		ArrayList PData=new ArrayList();
		while(bolend && i < topologyData.length){

			if(InputData1.equals(topologyData[i].strChangeData1) &&
					InputData2.equals(topologyData[i].strChangeData2)){
				Data=topologyData[i].nMibData;
				bolend=false;
			}
			i++;
		}
		return Data;

	}


	/**
	 * Code 4 is looked up in the client message table and every other code in the error table,
	 * both by the pair (pic, sub); "" when no pair matches. Example: pic 3, sub 17 is looked up as
	 * (3, 0) and returns that text followed by "Section = 3    Error Code =17", so the original
	 * sub code is kept in the output.
	 */
	public String ChangeErrorMessage(int pic,int sub){
		boolean bolend=true;
		int i=0;
		int Picpic=pic;
		int Subsub=sub;

		// section 3 messages are looked up with sub code 0
		if(pic==3) Subsub=0;

		ArrayList PData=new ArrayList();
		String Data;
		if(bGet){
			Data=new String("");
			if(Picpic != 4){
				while(bolend && i<ErrMsgData.length){
					if(Picpic == ErrMsgData[i].nMibData && Subsub == ErrMsgData[i].nMibData2){
						Data= ErrMsgData[i].strChangeData1;
						bolend=false;
					}
					i++;
				}
			}else{
				while(bolend && i<ClientMsgData.length){
					if(Picpic == ClientMsgData[i].nMibData && Subsub == ClientMsgData[i].nMibData2){
						Data= ClientMsgData[i].strChangeData1;
						bolend=false;
					}
					i++;
				}
			}
		}else{
			Data=new String("An Error occurred during the connecting to the Server.(0010 6027)");
		}

		if(pic == 3){
			String Data2=new String(Data+"Section = "+pic+"    Error Code ="+sub);
			Data=new String(Data2);
		}
		return Data;
	}

	/**
	 * Reads the tables by position in the file-name order (porttype, hostmode, fibreaddress,
	 * topology, RAIDLEVEL, devname, ErrorMessage, port names, ...), 24 in all.
	 */
	void DataMake(){
		PortDataArray = new ArrayList();

		ArrayList PData=new ArrayList();
		int i = 0;



		porttypeData=(ChangeDataAllString[])getDataList.get(i++);
		hostmodeData=(ChangeDataString[])getDataList.get(i++);
		fibreaddressData=(ChangeDataString[])getDataList.get(i++);

		topologyData=(ChangeDataString[])getDataList.get(i++);
		RAIDLEVELData_Rule2=(ChangeDataString[])getDataList.get(i++);
		this.mp_RAIDLEVELData=new HashMap();
		for(int j=0;j<this.RAIDLEVELData_Rule2.length;j++){
			this.mp_RAIDLEVELData.put(new Integer(this.RAIDLEVELData_Rule2[j].nMibData), this.RAIDLEVELData_Rule2[j].strChangeData2);

		}


		ProductnameData=(ChangeDataAllString[])getDataList.get(i++);
		ErrMsgData=(ChangeDataString[])getDataList.get(i++);
		portnameData=(ChangeDataString[])getDataList.get(i++);
		// The client message file and then the "Rsim" file are loaded here, between Portname and
		// LUNfibreaddress, matching their places in the file name list.
		ClientMsgData=(ChangeDataString[])getDataList.get(i++);
		ErrorLEVELData=(ChangeDataAllString[])getDataList.get(i++);
		LUNfibreaddressData=(ChangeDataString[])getDataList.get(i++);
		GuidData=(ChangeDataOneLine[])getDataList.get(i++);
		EtypeInfoData=(ChangeDataOneLine[])getDataList.get(i++);
		EtypeGroupData=(ChangeDataOneLine[])getDataList.get(i++);
		EtypeStrictDataA=(ChangeDataOneLine[])getDataList.get(i++);
		HDDInfData=(ChangeDataAllString[])getDataList.get(i++);
		EtypeStrictDataH=(ChangeDataOneLine[])getDataList.get(i++);
		EtypeStrictDataD=(ChangeDataOneLine[])getDataList.get(i++);
		MsgIndexData=(ChangeDataOneLine[])getDataList.get(i++);

		MsgClientData=(ChangeDataOneLine[])getDataList.get(i++);
		MsgServerData=(ChangeDataOneLine[])getDataList.get(i++);
		hostmodeNameData=(ChangeDataString[])getDataList.get(i++);
		Targetname=(ChangeDataOneLine[])getDataList.get(i++);

		EmulationIDData=(ChangeDataString[])getDataList.get(i++);
		this.hm_EmulationIDData = new HashMap();
		for(int j=0;j<this.EmulationIDData.length;j++){
			this.hm_EmulationIDData.put(new Integer(this.EmulationIDData[j].nMibData), this.EmulationIDData[j].strChangeData1);

		}


		// The derived builders run after every table is assigned. guiDataMake must come before
		// MakeMsgEx, because MakeMsgEx expands placeholders from the guidance that guiDataMake
		// registers, and MakeMsgIndex and MakeMsgEx clear their lists first, so a second
		// CreateData does not duplicate entries.
		MakeEmutyPerestrict();
		MakeEmuTypeinfo();
		guiDataMake();
		MsgDataMake();
		MakeEmuGroup();
		MakeFibAdr();
		MakeMsgIndex();
		MakeMsgEx(0);
		MakeMsgEx(1);
		bGet=true;
		return;

	}

	/**
	 * Returns [image file name, Color, status text]. Example: status 2 with code "X" gives
	 * "DKC_X_e_icon.gif" and "Acute"; statuses 1 and 5 use "_n", 3 and 4 use "_w", and any other
	 * status leaves the name and text empty. The colour is always black.
	 */
	public ArrayList DKCMakeStatus(int dkcStatus,String strOemCode){

		ArrayList PData=new ArrayList();
		int i=1,j=0;
		String strImageDKC="DKC_";
		Color color=new Color(0);
		String strImageTail="_icon.gif";
		String strImageFile=new String("");
		String strStatus=new String("");
		

		
		switch(dkcStatus){

		case 1:
			strImageFile= strImageDKC.concat(strOemCode).concat("_n").concat(strImageTail);
			color = new Color(0);
			strStatus =  "Good";
			break;
		case 2:
			strImageFile= strImageDKC.concat(strOemCode).concat("_e").concat(strImageTail);
			color = new Color(0);
			strStatus =  "Acute";
			break;
		case 3:
			strImageFile= strImageDKC.concat(strOemCode).concat("_w").concat(strImageTail);
			color=new Color(0);
			strStatus =  "Serious";
			break;
		case 4:
			strImageFile= strImageDKC.concat(strOemCode).concat("_w").concat(strImageTail);
			color=new Color(0);
			strStatus =  "Moderate";
			break;
		case 5:
			strImageFile= strImageDKC.concat(strOemCode).concat("_n").concat(strImageTail);
			color=new Color(0);
			strStatus =  "Service";
			break;
		default:
			break;
		}
		
		PData.add(strImageFile);
		PData.add(color);
		PData.add(strStatus);
		
		return PData;
	}

	/**
	 * Same mapping as DKCMakeStatus with the "DKU_" prefix; the result order is [image file name,
	 * Color, status text].
	 */
	public ArrayList DKUMakeStatus(int dkuStatus,String strOemCode){

		ArrayList PData=new ArrayList();
		int i=1,j=0;
		String strImageDKU="DKU_";
		Color color=new Color(0);
		String strImageTail="_icon.gif";
		String strImageFile=new String("");
		String strStatus=new String("");


		switch(dkuStatus){
		case 1:
			strImageFile= strImageDKU.concat(strOemCode).concat("_n").concat(strImageTail);
			color = new Color(0);
			strStatus =  "Good";
			break;
		case 2:
			strImageFile= strImageDKU.concat(strOemCode).concat("_e").concat(strImageTail);
			color = new Color(0);
			strStatus =  "Acute";
			break;
		case 3:
			strImageFile= strImageDKU.concat(strOemCode).concat("_w").concat(strImageTail);
			color=new Color(0);
			strStatus =  "Serious";
			break;
		case 4:
			strImageFile= strImageDKU.concat(strOemCode).concat("_w").concat(strImageTail);
			color=new Color(0);
			strStatus =  "Moderate";
			break;
		case 5:
			strImageFile= strImageDKU.concat(strOemCode).concat("_n").concat(strImageTail);
			color=new Color(0);
			strStatus =  "Service";
			break;
		default:
			break;
		}
		PData.add(strImageFile);
		PData.add(color);
		PData.add(strStatus);

		return PData;

	}



	/**
	 * The first entry whose nMibData equals nPcb supplies strChangeData2 for speed mode 1 or
	 * strChangeData3 for mode 2; "" when no entry matches.
	 */
	public String ChangePortName(int nPcb,byte[] code){
		boolean bolend=true;
		ArrayList PData=new ArrayList();
		int i=0;
		String strPortname=new String("");

		int intTemp = changePortIDtoSpeedMode(nPcb, code);
		while(bolend && i<portnameData.length){
			if(portnameData[i].nMibData ==nPcb ){
				switch ( intTemp )
				{
				case	1:
						strPortname=	portnameData[i].strChangeData2 ;
						break;
				case	2:
						strPortname=	portnameData[i].strChangeData3 ;
						break;
				case	0:
				default:
						strPortname = "";
						System.out.println("[DC]ChangePortName:"+ intTemp);
						break;
				}
				bolend=false;
			}
			i++;
		}
		return strPortname;
	}


	/**
	 * errorcode must have at least six characters, because bytes up to index 5 are overwritten.
	 * The level digit comes from strChangeData4 of the matching Rsim entry and defaults to "1"
	 * (Good) when nothing matches; values outside 1..5 return "", and a non-numeric digit makes
	 * parseInt throw.
	 */
	public String getErroeLevel(String errorcode){

		boolean bolend=true;

		int i=0;


		String pic=new String("");
		String Data=new String("");
		pic=errorcode;

		String changestring=new String("1");

		// Codes starting with "74" first zero positions 3 and 5: "741273" becomes "741070", which
		// is searched exactly. Any other "74" code, such as "742345", is searched as "740000" with
		// positions 2 to 5 zeroed.
		if(pic.substring(0,2).equals("74")){


			byte code[]=errorcode.getBytes();
			code[3]='0';
			code[5]='0';
			String restrictray=new String(code);



			if(restrictray.equals("741070")){

				while(bolend && ErrorLEVELData.length>i){

					if(restrictray.equals(ErrorLEVELData[i].strMibData)){
						changestring=ErrorLEVELData[i].strChangeData4;
						bolend=false;

					}
					i++;
				}
			}
			else{


				byte code2[]=errorcode.getBytes();
				code2[2]='0';
				code2[3]='0';
				code2[4]='0';
				code2[5]='0';
				String restrictray2=new String(code2);

				while(bolend && ErrorLEVELData.length>i){
					if(restrictray2.equals(ErrorLEVELData[i].strMibData)){
						changestring=ErrorLEVELData[i].strChangeData4;

						bolend=false;
					}
					i++;
				}
			}
		}

		else{

			// For other codes only the entries with the same first three characters are tried.
			// Each gets a fresh copy of the code with every "M" position of its strChangeData1 set
			// to '0'; a mask with "M" at positions 3 and 4 turns "123456" into "123006", which
			// must then equal strMibData.
			String Region = pic.substring(0,3);
			String Region2;

			int waitnum=0;
			while(bolend && ErrorLEVELData.length>i){

				Region = pic.substring(0,3);
				Region2 = (ErrorLEVELData[i].strMibData).substring(0,3);
				int w_wait=0;

				if(Region.equals(Region2)){
					boolean  boll=true;
					byte bytestring2[] = pic.getBytes();
					String strpic="M";

					// every "M" position in the pattern is masked to '0' before comparing
					while(boll){
						waitnum=ErrorLEVELData[i].strChangeData1.indexOf(strpic,w_wait);
						if(waitnum==-1)	boll=false;
						if(boll){
							bytestring2[waitnum]='0';
							w_wait=waitnum+1;
						}
					}
					String restrictray3=new String(bytestring2);

					if(restrictray3.equals(ErrorLEVELData[i].strMibData)){
						bolend=false;
						changestring=ErrorLEVELData[i].strChangeData4;
					}

				}
				i++;
			}
		}

		switch(Integer.parseInt(changestring)){
		case 1:
			Data= new String("Good");
			break;
		case 2:
			Data= new String("Acute");
			break;
		case 3:
			Data= new String("Serious");
			break;
		case 4:
			Data= new String("Moderate");
			break;
		case 5:
			Data= new String("Service");
			break;
		default:

			break;
		}





		return Data;

	}

	/**
	 * inFind 1 searches the H restriction list, 2 the A list and 3 the D list; any other value, or
	 * a type not in the chosen list, returns null. i-1 is used because i is incremented after the
	 * match.
	 */
	public String[] getEmuTypeRestrict(String strEmuType,int inFind){
		boolean bolcomp=true;
		int i=0;

		String[] giveRestType;

		switch(inFind){

		case 1:
			while(bolcomp && i < this.EmuTypeStrListH.size()){
				if(((String)this.EmuTypeStrListH.get(i)).equals(strEmuType)){
					bolcomp =false;
				}
				i++;
			}
			if(!bolcomp){
				giveRestType = (String[])this.m_EmuTypeDataListH.get(i-1);
			}else{
				giveRestType=null;
			}
			break;

		case 2:
			while(bolcomp && i < this.EmuTypeStrListA.size()){
				if(((String)this.EmuTypeStrListA.get(i)).equals(strEmuType)){
					bolcomp =false;
				}
				i++;
			}
			if(!bolcomp){
				giveRestType = (String[])this.m_EmuTypeDataListA.get(i-1);
			}else{
				giveRestType=null;
			}
			break;

		case 3:
			while(bolcomp && i < this.EmuTypeStrListD.size()){
				if(((String)this.EmuTypeStrListD.get(i)).equals(strEmuType)){
					bolcomp =false;
				}
				i++;
			}
			if(!bolcomp){
				giveRestType = (String[])this.m_EmuTypeDataListD.get(i-1);
			}else{
				giveRestType=null;
			}
			break;

		default:
			giveRestType=null;
			break;
		}

		return giveRestType;
	}

	/**
	 * m_EmuTypeInfList and EmuFlgList share indices only while every e_typeinfo line has at least
	 * two fields; returns 0 for an unknown type.
	 */
	public int getEmuFlg(String strEmuType){
		boolean bolcomp=true;
		int i=0;

		while(bolcomp && i < this.m_EmuTypeInfList.size()){
			if(((String)this.m_EmuTypeInfList.get(i)).equals(strEmuType)){
				bolcomp =false;
			}
			i++;
		}

		int giveEmuFlg;
		if(!bolcomp){
			giveEmuFlg = ((Integer)this.EmuFlgList.get(i-1)).intValue();
		}else{
			giveEmuFlg = 0;
		}

		return giveEmuFlg;

	}

	/**
	 * Same index pairing with EmuMaxCapList, which needs a third field on each line; returns 0 for
	 * an unknown type.
	 */
	public long getMaxCapacity(String strEmuType){

		boolean bolcomp=true;
		int i=0;

		while(bolcomp && i < this.m_EmuTypeInfList.size()){
			if(((String)m_EmuTypeInfList.get(i)).equals(strEmuType)){
				bolcomp =false;
			}
			i++;
		}
		long giveEmuMaxCap=0;

		if(!bolcomp){
			giveEmuMaxCap = ((Long)this.EmuMaxCapList.get(i-1)).longValue();
		}else{
			giveEmuMaxCap = 0;
		}

		return giveEmuMaxCap;
	}


	/**
	 * Same index pairing with EmuControlList, which needs a fourth field on each line; returns 0
	 * for an unknown type.
	 */
	public int getControlCyl(String strEmuType){

		boolean bolcomp=true;
		int i=0;

		while(bolcomp && i< this.m_EmuTypeInfList.size()){
			if(((String)m_EmuTypeInfList.get(i)).equals(strEmuType)){
				bolcomp =false;
			}
			i++;
		}
		int giveEmuControlCyl=0;
		if(!bolcomp){
			giveEmuControlCyl =((Integer)EmuControlList.get(i-1)).intValue();
		}else{
			giveEmuControlCyl = 0;
		}

		return giveEmuControlCyl;
	}
	/**
	 * Returns the number of the first group whose name array contains the type, or -1 when no
	 * group lists it.
	 */
	public int getEmuGroup(String strEmuType){

		int giveEmuGroup=-1;

		int i=0;
		boolean bolcomp=true;

		while(i<this.m_EmuTypeGrpList.size()){

			String[] giveEmuGroupList= (String[])m_EmuTypeGrpList.get(i);

			int j=0;
			bolcomp=true;

			while(bolcomp && j<giveEmuGroupList.length){
				if(strEmuType.equals(giveEmuGroupList[j])){
					bolcomp=false;
				}
				j++;

			}
			if(!bolcomp){
				giveEmuGroup=((Integer)m_EmuTypeGrpNoList.get(i)).intValue();
				break;
			}
			i++;
		}
		return giveEmuGroup;
	}


	/**
	 * For each of the A, H and D files, the first comma field of a line goes to the name list and
	 * the remaining fields form one String[] in the matching data list, so both lists share an
	 * index. StringTokenizer drops empty fields, so ",," adds nothing, and a line with no fields
	 * adds an empty array without a name, shifting the pairing.
	 */
	private void MakeEmutyPerestrict(){


		EmuTypeStrListA=new ArrayList();
		EmuTypeStrListH=new ArrayList();
		EmuTypeStrListD=new ArrayList();
		EmuTypeList=new ArrayList();


		StringTokenizer st;
		String strToken;
		int j=0;

		this.m_EmuTypeDataListA = new ArrayList();
		this.m_EmuTypeDataListH = new ArrayList();
		this.m_EmuTypeDataListD = new ArrayList();

		int i=0;

		while(this.EtypeStrictDataA.length >i){

			ArrayList tmpArr = new ArrayList();

			j=0;
			st = new StringTokenizer(this.EtypeStrictDataA[i].strData, ",", false);
			while (st.hasMoreTokens()) {
				switch (j) {
				case 0:
					EmuTypeStrListA.add(new String(st.nextToken()));
					break;
				default:
					strToken = st.nextToken();
					if(strToken!=null){
						tmpArr.add(strToken);
					}
					break;
				}
				j++;

			}
			String [] strAR = new String[tmpArr.size()];
			for(int k=0;tmpArr.size()>k;k++){
				strAR[k] = new String((String)tmpArr.get(k));
			}
			this.m_EmuTypeDataListA.add(strAR);
			i++;

		}

		i=0;
		while(this.EtypeStrictDataH.length >i){

			ArrayList tmpArr = new ArrayList();

			j=0;
			st = new StringTokenizer(this.EtypeStrictDataH[i].strData, ",", false);
			while (st.hasMoreTokens()) {
				switch (j) {
				case 0:
					EmuTypeStrListH.add(new String(st.nextToken()));
					break;
				default:
					strToken = st.nextToken();
					if(strToken!=null){
						tmpArr.add(strToken);
					}
					break;
				}
				j++;

			}
			String [] strAR = new String[tmpArr.size()];
			for(int k=0;tmpArr.size()>k;k++){
				strAR[k] = new String((String)tmpArr.get(k));
			}
			this.m_EmuTypeDataListH.add(strAR);
			i++;

		}

		i=0;
		while(this.EtypeStrictDataD.length >i){

			ArrayList tmpArr = new ArrayList();

			j=0;
			st = new StringTokenizer(this.EtypeStrictDataD[i].strData, ",", false);
			while (st.hasMoreTokens()) {
				switch (j) {
				case 0:
					EmuTypeStrListD.add(new String(st.nextToken()));
					break;
				default:
					strToken = st.nextToken();
					if(strToken!=null){
						tmpArr.add(strToken);
					}
					break;
				}
				j++;

			}
			String [] strAR = new String[tmpArr.size()];
			for(int k=0;tmpArr.size()>k;k++){
				strAR[k] = new String((String)tmpArr.get(k));
			}
			this.m_EmuTypeDataListD.add(strAR);
			i++;

		}

		return;
	}


	/**
	 * Fields 0 to 3 of each line fill the name, flag, maximum capacity and control lists; further
	 * fields are ignored, and a non-numeric field makes new Integer or new Long throw
	 * NumberFormatException.
	 */
	private void MakeEmuTypeinfo(){

		this.m_EmuTypeInfList = new ArrayList();
		this.EmuFlgList       = new ArrayList();
		this.EmuMaxCapList    = new ArrayList();
		this.EmuControlList   = new ArrayList();

		StringTokenizer st;
		int j=0;

		int i=0;

		while(this.EtypeInfoData.length >i){

			j=0;
			st = new StringTokenizer(this.EtypeInfoData[i].strData, ",", false);
			while (st.hasMoreTokens()) {
				switch (j) {
				case 0:
					m_EmuTypeInfList.add(new String(st.nextToken()));
					break;
				case 1:
					Integer EmuFlg=new Integer(st.nextToken());
					this.EmuFlgList.add(EmuFlg);
					break;
				case 2:
					Long EmuMaxCap=new Long(st.nextToken());
					this.EmuMaxCapList.add(EmuMaxCap);
					break;
				case 3:
					Integer EmuControl=new Integer(st.nextToken());
					this.EmuControlList.add(EmuControl);
					break;

				default:
					break;
				}
				j++;
			}



			i++;

		}

		return;
	}


	/**
	 * The first field of each line is the group number and the rest are the member type names;
	 * both lists share the line's index, which getEmuGroup relies on.
	 */
	private void MakeEmuGroup(){

		this.m_EmuTypeGrpList = new ArrayList();
		this.m_EmuTypeGrpNoList   = new ArrayList();
		EmuTypeList = new ArrayList();

		StringTokenizer st;
		String strToken;
		int j=0;

		int i=0;

		while(this.EtypeGroupData.length >i){

			ArrayList tmpArr = new ArrayList();

			j=0;
			st = new StringTokenizer(this.EtypeGroupData[i].strData, ",", false);
			while (st.hasMoreTokens()) {
				switch (j) {
				case 0:
					m_EmuTypeGrpNoList.add(new Integer(st.nextToken()));
					break;
				default:
					strToken = st.nextToken();
					if(strToken!=null){
						tmpArr.add(strToken);
					}
					break;
				}
				j++;

			}

			String [] strAR = new String[tmpArr.size()];
			for(int k=0;tmpArr.size()>k;k++){

				strAR[k] = new String((String)tmpArr.get(k));
			}
			this.m_EmuTypeGrpList.add(strAR);
			i++;

		}

		return;
	}


	/**
	 * Example: a label "AB CD" yields "AB", and a label without a space is kept whole.
	 */
	private void MakeFibAdr(){


		FibreAdrData = new String[fibreaddressData.length];

		for(int k=0;fibreaddressData.length>k;k++){
			String strFibre=null;

			int index=fibreaddressData[k].strChangeData1.indexOf(" ");
			if(index!=-1){
				strFibre=fibreaddressData[k].strChangeData1.substring(0, index);
			}else{
				strFibre=fibreaddressData[k].strChangeData1;
			}
			FibreAdrData[k] =new String(strFibre);
			strFibre=null;
		}
		return;
	}


	/**
	 * The first index entry with the same function and message code chooses the list: file type 0
	 * means the server list, any other value the client list. Its index is then matched against
	 * the message entries. A miss at either step, or an empty index list, gives a level 2 default
	 * error.
	 */
	public RJDataMsg getMessage(int nFuncCode, int nMsgCode) {
		RJDataMsg Return = null;
		int nFileNo = 0;
		if (this.bGet) {
			if(this.m_MsgIndexDataList.size()==0){
				return getDefaultError(nFuncCode, nMsgCode, 2);
			}

			RJDataMsgIndex classIndex = null;
			boolean flgGet = false;
			for (int i = 0; m_MsgIndexDataList.size() > i; i++) {
				classIndex = (RJDataMsgIndex) this.m_MsgIndexDataList.get(i);
				if (classIndex.getFuncCode() == nFuncCode && classIndex.getMsgCode() == nMsgCode) {
					flgGet = true;
					break;
				}
			}
			if (flgGet) {
				RJDataMsgEx classMsg = null;
				if (classIndex.getFileType() == 0) {
					classMsg = this.getMsgExClass(m_MsgServerList, classIndex
							.getIndex());
				} else {
					classMsg = this.getMsgExClass(m_MsgClientList, classIndex
							.getIndex());
				}

				if (classMsg != null) {

					String iconName = "";


					// Message types 0 and 1 show the error icon, 2 and 3 the information icon, 4
					// and 5 the alert icon, and 6 the apply icon; any other type leaves the icon
					// name empty.
					switch (classMsg.getMsgType()) {
					case 0:
						iconName = "ERR-Mess.gif";
						break;
					case 1:
						iconName = "ERR-Mess.gif";
						break;
					case 2:
						iconName = "Info-Mess.gif";
						break;
					case 3:
						iconName = "Info-Mess.gif";
						break;
					case 4:
						iconName = "Art-Mess.gif";
						break;
					case 5:
						iconName = "Art-Mess.gif";
						break;
					case 6:
						iconName = "APPLYDoing.gif";
						break;
					}
					Return = new RJDataMsg(classMsg.getMsg(),iconName,nFuncCode,nMsgCode, classMsg.getLevel());
				} else {
					Return = getDefaultError(nFuncCode,nMsgCode,2);
				}
			} else {
				Return = getDefaultError(nFuncCode,nMsgCode,2);
			}
		} else {
			Return = getDefaultError(nFuncCode,nMsgCode,0);
		}
		return Return;
	}

	/**
	 * Language value 2 selects the Japanese text and any other value the English one; the icon is
	 * always "Art-Mess.gif".
	 */
	public RJDataMsg getDefaultError(int nFuncCode,int nMsgCode,int nLevel){
		String msg = "";
		RJDataMsg ret = null;

		if(m_DC.getStartParamClass().getWebConsoleLanguage()==2){
			msg = "\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
			ret = new RJDataMsg(msg,"Art-Mess.gif",nFuncCode,nMsgCode,nLevel);
		}else{
			msg = "An Error occurred.";
			ret = new RJDataMsg(msg,"Art-Mess.gif",nFuncCode,nMsgCode,nLevel);
		}
		return ret;
	}

	/**
	 * The defaults are returned unchanged when RJcGuide has no guidance for the pair; otherwise
	 * its text and colour replace them.
	 */
	public RJDataWndInf getWndInf(String strPanel,String strObj,String def_msg,Color def_color){
		RJDataWndInf ret = null;
		String msg = def_msg;
		Color	color = def_color;

		RJcGuideInfo g = RJcGuide.getGuidance(strPanel,strObj);
		if(g!=null){
			msg = g.getText();
			color = g.getColor();
		}
		ret = new RJDataWndInf(strPanel,strObj,msg,color);
		return ret;
	}

	/**
	 * Returns null when RJcGuide has no guidance for the pair, so callers that dereference the
	 * result need such an entry.
	 */
	public RJDataWndInf getWndInf(String strPanel,String strObj){
		RJDataWndInf ret = null;

		RJcGuideInfo g = RJcGuide.getGuidance(strPanel,strObj);

		if(g!=null){
			ret = new RJDataWndInf(strPanel,strObj,g.getText(),g.getColor());
		}
		return ret;
	}

	public ArrayList getWndInfList(String strName){
		return new ArrayList();
	}


	public ChangeDataOneLine[] getGuideData(){
		return this.GuidData;
	}

	private void guiDataMake(){
		RJcGuide.createGuide(this.GuidData);
	}

	/**
	 * Parses up to three comma fields as decimal red, green and blue; a field equal to "ff" leaves
	 * that component 0 and extra fields are ignored. Example: "10,ff,30" gives Color(10, 0, 30).
	 */
	private Color CreateColor(String strColor){
		  int cnt=0;
		  String ret="";
		  int r , g , b;
		  r = g = b = 0;
		  StringTokenizer st = new StringTokenizer(strColor,",",false);
		  while(st.hasMoreTokens()){
			  ret = st.nextToken();
			  if(!ret.equals("ff")){
				  switch(cnt){
				  case 0: r = Integer.parseInt(ret);break;
				  case 1: g = Integer.parseInt(ret);break;
				  case 2: b = Integer.parseInt(ret);break;
				  }
			  }
			  cnt++;
		  }
		  return new Color( r,g,b);
	}

	/**
	 * Groups consecutive lines by their first tab field into RJDataMsgBClass objects. A loaded
	 * MsgData must hold at least one line, or the first access throws.
	 */
	private void MsgDataMake(){
		this.m_MsgList = new ArrayList();
		// With no MsgData the list stays empty and bGet is left unchanged.
		if(this.MsgData == null) return;
		String setTxt = new StringTokenizer(this.MsgData[0].strData, "\t", false).nextToken();
		ArrayList tmp = new ArrayList();
		tmp.add(this.MsgData[0]);
		for(int i=1;this.MsgData.length>i;i++){
			// The last line is appended to the current group, which is then closed; earlier groups
			// close when the first tab field changes.
			if((this.MsgData.length-1)==i){
				tmp.add(this.MsgData[i]);
				RJDataMsgBClass msg = new RJDataMsgBClass(tmp);
				this.m_MsgList.add(msg);
			}else{
				String checkTxt = new StringTokenizer(this.MsgData[i].strData, "\t", false).nextToken();
				if(setTxt.equals(checkTxt)){
					tmp.add(this.MsgData[i]);
				}else{
					RJDataMsgBClass msg = new RJDataMsgBClass(tmp);
					this.m_MsgList.add(msg);
					tmp.clear();
					setTxt = checkTxt;
				}
			}
		}
		this.bGet = true;
	}

	/**
	 * Gathers strChangeData1 of every entry whose value equals portID, in table order; returns
	 * null rather than an empty array when none match.
	 */
	public String[] getPortIDtoCHA(int portID){
		boolean bolend=true;
		int i=0;
		ArrayList list = new ArrayList();
		String[] Data=null;

		while(bolend && i < portnameData.length){
			for(i=0;i<portnameData.length;i++){
				if(portnameData[i].nMibData==portID){
					list.add(portnameData[i].strChangeData1);
				}
			}
		}
		if(list.size() != 0){
			Data = new String[list.size()];
			for(int j=0; list.size()>j; j++){
				Data[j] = new String((String)list.get(j));
			}
		}
		return Data;
	}
	public ArrayList getHostModeList(){
		ArrayList list = new ArrayList();
		for(int i=0;hostmodeData.length > i;i++){
			list.add(hostmodeData[i].strChangeData1);
		}	
		return list;
	}
	/**
	 * The loop does not stop at a match, so the last entry with this type wins; "" when none.
	 */
	public String getHDDSize(String strType){
		String ret = new String("");
		for(int i=0;HDDInfData.length > i;i++){
			if(strType.equals(HDDInfData[i].strMibData)){
				ret = HDDInfData[i].strChangeData1;
			}
		}
		return ret;
	}
	/**
	 * As getHDDSize, but returns strChangeData2 of the last matching entry.
	 */
	public String getHDDRPM(String strType){
		String ret = new String("");
		for(int i=0;HDDInfData.length > i;i++){
			if(strType.equals(HDDInfData[i].strMibData)){
				ret = HDDInfData[i].strChangeData2;
			}
		}
		return ret;
	}
	/**
	 * Each tab-separated line gives function code, message code, file type and index; a line with
	 * fewer than four fields is stored as an all-"0" entry, so the list keeps one entry per line,
	 * and fields after the fourth are read and ignored.
	 */
	private void MakeMsgIndex(){
		String strFunc = null;
		String strMsg = null;
		String strFile = null;
		String strIndex = null;
		boolean bol = false;
		int nCount = 0;
		RJDataMsgIndex result = null;

		m_MsgIndexDataList.clear();
		for(int i=0;i<this.MsgIndexData.length;i++){
			ChangeDataOneLine line = this.MsgIndexData[i];
			int nParam = 0;
			bol = false;
			strFunc="";
			strMsg="";
			strFile="";
			strIndex="";
			StringTokenizer st = new StringTokenizer(line.strData, "\t", false);
			while(st.hasMoreTokens()){
				switch(nParam){
				case 0:
					strFunc=st.nextToken();
					break;
				case 1:
					strMsg=st.nextToken();
					break;
				case 2:
					strFile=st.nextToken();
					break;
				case 3:
					strIndex=st.nextToken();
					bol = true;
					break;
				default:
					st.nextToken();
					break;
				}
				nParam++;
			}
			result = null;
			if(bol){
				result = new RJDataMsgIndex(
						strFunc,strMsg,strFile,strIndex
				);
			}else{
				result = new RJDataMsgIndex("0","0","0","0");
			}
			
			this.m_MsgIndexDataList.add(result);
		}
	}
	/**
	 * Each line gives emulation ID, detail, function and message text, in that order; the text has
	 * its placeholders replaced through getChanegData. A line with fewer than four fields becomes
	 * a "No Error Message" entry.
	 */
	private void MakeMsgEx(int nFileType){
		String strFunc = "";
		String strMsg = "";
		String strEmuID = "";
		String strEmuIDDetail = "";
		boolean bol = false;
		int nCount = 0;
		RJDataMsgEx result = null;
		ChangeDataOneLine[] msgData = null;

		// file type 0 is the server message file, otherwise the client one
		if(nFileType==0){
			msgData = this.MsgServerData;
			this.m_MsgServerList.clear();
		}else{
			msgData = this.MsgClientData;
			this.m_MsgClientList.clear();
		}
		for(int i=0;i<msgData.length;i++){
			ChangeDataOneLine line = msgData[i];
			int nParam = 0;
			bol = false;
			strFunc="";
			strMsg="";
			strEmuID="";
			strEmuIDDetail="";
			StringTokenizer st = new StringTokenizer(line.strData, "\t", false);
			while(st.hasMoreTokens()){
				switch(nParam){
				case 0:
					strEmuID=st.nextToken();
					break;
				case 1:
					strEmuIDDetail=st.nextToken();
					break;
				case 2:
					strFunc=st.nextToken();
					break;
				case 3:
					strMsg = this.getChanegData(st.nextToken());
					bol = true;
					break;
				default:
					st.nextToken();
					break;
				}
				nParam++;
			}
			result = null;
			if(bol){
				result = new RJDataMsgEx(
						strEmuID,strEmuIDDetail,strFunc,strMsg
				);
			}else{
				result = new RJDataMsgEx("0","0","0","No Error Message");
			}
			
			if(nFileType==0){
				this.m_MsgServerList.add(result);
			}else{
				this.m_MsgClientList.add(result);
			}
		}
	}

	/**
	 * Returns the first entry whose index equals the given one, or null when there is none.
	 */
	private RJDataMsgEx getMsgExClass(ArrayList list, int index){
		RJDataMsgEx classMsg = null;
		RJDataMsgEx result = null;
		boolean bol = false;
		for(int j=0;list.size()>j;j++){
			result = (RJDataMsgEx)list.get(j);
			if(result.getIndex()==index){
				bol = true;
				break;
			}
		}
		if(bol){
			classMsg = result;
		}
		return classMsg;
	}

	/**
	 * Same substring match as ChangeProductName, but on a code passed in, and returns
	 * strChangeData2.
	 */
	public String ChangeProductgif(String sCode){

		boolean bolend=true;
		int i=0;
		ArrayList PData=new ArrayList();
		String Data=new String("");
		while(bolend && i < ProductnameData.length){

			if(ProductnameData[i].strMibData.indexOf(sCode) != -1 ){
				Data=	ProductnameData[i].strChangeData2;
				bolend=false;
			}
			i++;
		}
		return Data;
	}
	// replaces the placeholders in a message with the matching COMMON guidance texts
	private String getChanegData(String Message){
		// The patterns are found with indexOf, so they are plain text, not regular expressions.
		// Every occurrence is replaced with the guidance text of the matching key, and input is
		// replaced after each pattern, so later patterns are searched in the already replaced
		// text.
		String input =new String(Message);
		String Message_replace="";
		String[] replaceStr={"\\\\UNIT_KB","\\\\UNIT_MB","\\\\UNIT_GB",
									"\\\\UNIT_TB","\\\\DialogTitle"};
		String[] combine={"UNIT_KB","UNIT_MB","UNIT_GB","UNIT_TB","DialogTitle"};

		int i=0,j=0;
		for(i=0;replaceStr.length>i;i++){

			Message_replace=new String();

			String strOne=replaceStr[i];
			String strTwo=combine[i];
			boolean bolean=true;
			while(bolean){
				j=input.indexOf(strOne);
				if(j != -1){
					String	w	=	this.getWndInf("COMMON",strTwo).getGuidance();
					String	tmp	=	new String(Message_replace);
					tmp = new String(tmp + input.substring(0,j));

					Message_replace = new String(tmp + w);
					input=input.substring(j+strOne.length());
					tmp	=	null;
					w	=	null;
				}else{
					Message_replace=new String(Message_replace+input);
					bolean=false;
				}
			}
			if(bolean){
				input =new String(Message);
			}else{
				input=new String(Message_replace);
			}

			strOne=null;
			strTwo=null;
		}
		return input;
	}
	/**
	 * The last entry naming the table wins; when none does, a modal error dialog is shown and null
	 * is returned.
	 */
	private Object searchTargetTable(String findTable,ArrayList list){
		ChangeDataObject tmp = null;
		for(int i=0;i<list.size();i++){
			ChangeDataObject check = (ChangeDataObject)list.get(i);
			if(check.equalTable(findTable)){
				tmp = check;
			}
		}
		if(tmp == null){
			JOptionPane.showMessageDialog(null,"File not found","Target table name is "+findTable,JOptionPane.ERROR_MESSAGE);
		}
		return tmp;
	}

	public ArrayList gete_typeList(){
		return m_EmuTypeInfList;
	}
	/**
	 * Plain table lookup: 0 for null or an unlisted type. Example: "OPEN-V" gives 256 and "3390-3"
	 * gives 58.
	 */
	public int getEmuSlotSize(String strEmuType){
		int nRet = 0;

		if (strEmuType != null) {
			String _size = (String)this.mEmuSlotTable.get(strEmuType);
			if (_size != null) {
				nRet = Integer.parseInt(_size);
			}
		}

		return nRet;
	}

	/**
	 * Any type containing "3390" or "6588" gives 64 here instead of its table value, so "3390-3"
	 * gives 64 where getEmuSlotSize gives 58; other types use the table as before.
	 */
	public int getEmuSlotSizeEx(String strEmuType){
		int nRet = 0;

		if (strEmuType != null) {
			if ((strEmuType.indexOf("3390") != -1) || (strEmuType.indexOf("6588") != -1)) {
				nRet = 64;
			} else {
				String _size = (String)this.mEmuSlotTable.get(strEmuType);
				if (_size != null) {
					nRet = Integer.parseInt(_size);
				}
			}
		}

		return nRet;
	}


	/**
	 * Returns only 1 or 2, and only byteTmp[0] is read, so the array must be non-empty. Example:
	 * port 13 gives 13 % 8 = 5 and tests bit 0x40, while port 2 with byteTmp[0] = 0x80 gives 2. A
	 * negative port ID has a negative remainder and returns 1.
	 */
	public int changePortIDtoSpeedMode( int nPortID, byte byteTmp[] ){

		int nRet = 1;

		// ports 0-3 of each group of 8 use bit 0x80, ports 4-7 use bit 0x40
		int nType = 0;
		if(nPortID%8 == 0 || nPortID%8 ==1 || nPortID%8 ==2 || nPortID%8 ==3){
			nType = 1;
		}else if(nPortID%8 ==4 || nPortID%8 ==5 || nPortID%8 ==6 || nPortID%8 ==7){
			nType = 2;
		}

		switch ( nType )
		{
		case	1:
				if(((byte)(byteTmp[0] & 0x80)) == ((byte) 0x80) ){
					nRet = 2;
				}
				break;
		case	2:
				if(((byte)(byteTmp[0] & 0x40)) == ((byte) 0x40) ){
					nRet = 2;
				}
				break;
		}
		return nRet;
	}
	   public ChangeDataString[] getHostModeName() {
	       return this.hostmodeNameData;
	   }
	   
		public ChangeDataOneLine[] getDefultTargetName() {
	       return this.Targetname;
	   }
		/**
		 * Looks the ID up in the map that DataMake builds from the EmulationID file; an unknown ID
		 * gives RJComDef.N_A.
		 */
		public String getEmulationTypeName(int emulId){
			String retID = (String)this.hm_EmulationIDData.get(new Integer(emulId));
			if(retID == null){
				retID = RJComDef.N_A;
			}
			return retID;
		}
		public String getEmulationTypeName(Robj_interface_RJiLDEVInfoDetail lu){
			return this.getEmulationTypeName(lu.getIEmulationType());
		}
		/**
		 * Looks the level up in mp_RAIDLEVELData, so the text is strChangeData2 of the RAIDLEVEL
		 * entries; an unknown level gives RJComDef.N_A.
		 */
		public String getRAIDLevelName(int raidLv){
			String retID = (String)this.mp_RAIDLEVELData.get(new Integer(raidLv));
			if(retID == null){
				retID = RJComDef.N_A;
			}
			return retID;
		}
		public String getRAIDLevelName(Robj_interface_RJiLDEVInfoDetail lu){
			return this.getRAIDLevelName(lu.getIRaidLevel());
		}
		public String getRAIDLevelName(Robj_interface_RJiPGInfoDetail pg){
			return this.getRAIDLevelName(pg.getIRaidLevel());
		}

	public ChangeDataString[] getEmulationIDData(){ return this.EmulationIDData; }
	
}
