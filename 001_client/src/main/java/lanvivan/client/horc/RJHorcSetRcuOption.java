/*
 * Fills remote-copy request structures (RMCPAddRCU, RMCPAddPath, RMCPChangeRCUOption) from text
 * and combo-box input, and selects combo entries to match stored values. Port names are found by a
 * linear search of the guide's PortList. The found position minus one goes to the data controller,
 * which turns it into an internal port ID. Option setters branch on the guide's getApiKind() value
 * (1, 2 or 3), and unlisted kinds leave fields alone. Both fields are set once in the constructor
 * and shared by every method.
 */
package lanvivan.client.horc;

import javax.swing.JComboBox;

import lanvivan.client.com.RJComUty;
import lanvivan.serverux.dataimpl.RMCPAddPath;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;

public class RJHorcSetRcuOption implements RJRmcpMacro {

    /**
     * Source of PortList, the guidance strings compared against input, and getApiKind().
     */
    RJRmcpGuide RJHorcGuide;
    /**
     * Converts combo indexes to internal port IDs and internal IDs back to port names.
     */
    RJRmcpDataControl rmcpData;

    public RJHorcSetRcuOption(RJRmcpDataControl controller) {

	RJHorcGuide = controller.getRmcpGuide();
	rmcpData = controller;

    }

    /**
     * Parses the text as hexadecimal, so "1A" gives 26. Empty or non-hex text throws
     * NumberFormatException, which is not caught here.
     */
    public void SetCU(RMCPAddRCU RACu,String DataString){

	RACu.CUNo = Integer.parseInt(DataString, 16);

    }
	
    /**
     * Writes one SSID slot and stores ssid_set as the SSID count, so the caller passes the running
     * total, e.g. slot 2 with count 3. Empty text returns false and leaves RACu unchanged.
     */
    public boolean SetSSID(RMCPAddRCU RACu,int ssid_point,int ssid_set,String DataString){

	boolean DataSet = false;

	if(0 != DataString.length()){
	    RACu.SSID[ssid_point] = Integer.parseInt(DataString, 16);
	    RACu.NumofSSID = ssid_set;
	    DataSet = true;
	}
	return DataSet;
    }

    /**
     * RCUPortNo is a combo index where 0 means nothing chosen. If the MCU name matches no PortList
     * entry, MCU_Port_Sel stays 0 and index -1 is passed on. PortList position i maps to combo
     * index i-1, so PortList[3] gives getInternalPortIDfromComboIndex(2).
     */
    public boolean SetMRCUPort(RMCPAddRCU RACu,int path_point,int path_set, String MCUPortString, int RCUPortNo){

	int MCU_Port_Sel = 0;
	boolean DataSet = false;
	
	if((MCUPortString.length() != 0) && (0 != RCUPortNo)){
	    for(int i=0;i< RJHorcGuide.PortList.length; i++){
		if(0 == MCUPortString.compareTo(RJHorcGuide.PortList[i])){
		    MCU_Port_Sel = i;
		    break;
		}
	    }
	    RACu.PathInfo[path_point].MCUPortNo = rmcpData.getInternalPortIDfromComboIndex(MCU_Port_Sel - 1);
	    RACu.PathInfo[path_point].RCUPortNo = rmcpData.getInternalPortIDfromComboIndex(RCUPortNo - 1);
	    RACu.NumofPath = path_set;
	    DataSet = true;
	}

	return DataSet;

    }

    /**
     * Reads the selection straight from the combo, so it must hold a String item. A disabled
     * combo, empty name or RCU index 0 returns false without touching RACu.
     */
    public boolean SetMRCUChangePort(RMCPAddPath RACu,int path_point,int path_set, JComboBox MCUPort, int RCUPortNo){

	boolean result = false;
	int MCU_Port_Sel = 0;
	String MCUPortString = (String)MCUPort.getSelectedItem();
	
	if((MCUPort.isEnabled())&&(MCUPortString.length() != 0) && (0 != RCUPortNo)){
	    for(int i=0;i< RJHorcGuide.PortList.length; i++){
		if(0 == MCUPortString.compareTo(RJHorcGuide.PortList[i])){
		    MCU_Port_Sel = i;
		    break;
		}
	    }
	    // Only index 8 is refused; it is logged and returns false. Other indexes are written as
	    // given.
	    if(path_point != 8){
		RACu.PathInfo[path_point].MCUPortNo = rmcpData.getInternalPortIDfromComboIndex(MCU_Port_Sel - 1);
		RACu.PathInfo[path_point].RCUPortNo = rmcpData.getInternalPortIDfromComboIndex(RCUPortNo - 1);
		RACu.NumofPath = path_set;
		return true;
	    }
	    System.out.println("SetMRCUChangePort() faild. Error="+path_point);
	}

	return result;

    }

    /**
     * Sets the MCU port and a hexadecimal link address for one path, e.g. "0F" stores LinkAdr 15.
     * Either input empty returns false.
     */
    public boolean SetMCUDest(RMCPAddRCU RACu,int path_point,int path_set, String MCUPort, String DataString){
		
	int MCU_Port_Sel = 0;
	boolean DataSet = false;

	if((MCUPort.length() != 0) && (0 != DataString.length())){
	    for(int i=0;i< RJHorcGuide.PortList.length; i++){
		if(0 == MCUPort.compareTo(RJHorcGuide.PortList[i])){
		    MCU_Port_Sel = i;
		    break;
		}
	    }
	    RACu.PathInfo[path_point].MCUPortNo = rmcpData.getInternalPortIDfromComboIndex(MCU_Port_Sel - 1);
	    RACu.PathInfo[path_point].LinkAdr = Integer.parseInt(DataString, 16);
	    RACu.NumofPath = path_set;
	    DataSet = true;
	}


	return DataSet;

    }

    /**
     * Counterpart of SetMCUDest for RMCPAddPath; it also requires the combo to be enabled and
     * rejects path index 8.
     */
    public boolean ChangeMCUDest(RMCPAddPath RACu,int path_point,int path_set, JComboBox MCUPort, String DataString){

	int MCU_Port_Sel = 0;
	boolean result = false;
	String MCU_Port_Name = (String)MCUPort.getSelectedItem();
	
	if((MCUPort.isEnabled())&&(MCU_Port_Name.length() != 0) && (0 != DataString.length())){
	    for(int i=0;i< RJHorcGuide.PortList.length; i++){
		if(0 == MCU_Port_Name.compareTo(RJHorcGuide.PortList[i])){
		    MCU_Port_Sel = i;
		    break;
		}
	    }
	    if(path_point != 8){
		RACu.PathInfo[path_point].MCUPortNo = rmcpData.getInternalPortIDfromComboIndex(MCU_Port_Sel - 1);
		RACu.PathInfo[path_point].LinkAdr = Integer.parseInt(DataString, 16);
		RACu.NumofPath = path_set;
		return true;
	    }
	    System.out.println("ChangeMCUDest() faild. Error="+path_point);
	}

	return result;
    }

    /**
     * Exceptions are swallowed, so empty or non-hex text leaves NumofMimPath at its previous
     * value.
     */
    public void SetPathFromPopUp(RMCPAddRCU RACu,String DataString){
	try{
	    if(0 != DataString.length())
		RACu.RCUOption.NumofMimPath = Integer.parseInt(DataString, 16);
	}catch(Exception e){}

    }

    /**
     * For kinds 1 and 2 the time is parsed as decimal, so "15" stores 15, and bad text throws.
     * Kind 3 ignores the text and stores 0.
     */
    public void SetTimeFromPopUp(RMCPAddRCU RACu,String DataString){

	switch(RJHorcGuide.getApiKind()){
	    case 1:
	    case 2:
		RACu.RCUOption.RIOMIHTime = Integer.parseInt(DataString);
		break;
	    case 3:
		RACu.RCUOption.RIOMIHTime = 0; // Default Data
		break;
	    default:
		break;
	}
    }

    public void SetCopyFromPopUp(RMCPAddRCU RACu,boolean Flag){}

    public void SetCopyFromPopUp(RMCPAddRCU RACu,String DataString){}

    /**
     * Parsed as decimal, unlike the hexadecimal CU number, so "10" stores 10.
     */
    public void SetCtlID(RMCPAddRCU RACu,String CtlID){
	RACu.ControllerID = Integer.parseInt(CtlID);
    }

    /**
     * Applies fixed option values per API kind. Kind 2 also sets RCUIncident to 1 and FreezeOption
     * to 0. Kinds 1 and 3 leave those two fields as they were.
     */
    public void SetHorcData(RMCPAddRCU RACu){

	switch(RJHorcGuide.getApiKind()){
	    case 1:
		RACu.RCUOption.Kind = 1;
		RACu.RCUOption.VolSusRep = 0;
		break;
	    case 2:
		RACu.RCUOption.Kind = 1;
		RACu.RCUOption.RCUIncident = 1;
		RACu.RCUOption.VolSusRep = 1;
		RACu.RCUOption.FreezeOption = 0;
		break;
	    case 3:
		RACu.RCUOption.Kind = 2;
		RACu.RCUOption.VolSusRep = 0;
		break;
	    default:
		break;
	}
    }

    /**
     * Same parsing and exception swallowing as SetPathFromPopUp, applied to a change-option
     * request.
     */
    public void SetPathFromPanel(RMCPChangeRCUOption RACu,String DataString){
	try{
	    if(0 != DataString.length())
		RACu.RCUOption.NumofMimPath = Integer.parseInt(DataString, 16);
	}catch(Exception e){}
    }

    /**
     * Same kind rules as SetTimeFromPopUp: decimal parse for kinds 1 and 2, 0 for kind 3.
     */
    public void SetTimeFromPanel(RMCPChangeRCUOption RACu,String DataString){
	
	switch(RJHorcGuide.getApiKind()){
	    case 1:
	    case 2:
		RACu.RCUOption.RIOMIHTime = Integer.parseInt(DataString);
		break;
	    case 3:
		RACu.RCUOption.RIOMIHTime = 0; // Default Data
		break;
	    default:
		break;
	}
	
    }

    public void SetCopyFromPanel(RMCPChangeRCUOption RACu,boolean Flag){}

    public void SetCopyFromPanel(RMCPChangeRCUOption RACu,String DataString){}

    /**
     * Despite its name, DataString is an int. The first item whose text equals
     * RJComUty.itoh(value, 2, false) is selected. With no match, the selection is unchanged.
     */
    public void getComboListCU(JComboBox CUNo, int DataString){

	for(int i=0; i<CUNo.getItemCount(); i++){
	    if(0 == CUNo.getItemAt(i).toString().compareTo(RJComUty.itoh(DataString, 2,false))){
		CUNo.setSelectedIndex(i);
		break;
		    }
	}
    }

    /**
     * Selects the first item whose text equals the port name the controller returns for the
     * internal ID. With no match, the selection is unchanged.
     */
    public void getComboListData(JComboBox PortNo, int DataString){

	for(int i=0; i<PortNo.getItemCount(); i++){
	    if(0 == PortNo.getItemAt(i).toString().compareTo(rmcpData.getPortNamefromInternalPortID(DataString))){
		PortNo.setSelectedIndex(i);
		break;
	    }
	}

    }

    /**
     * Copies RAR into RA field by field. RA's SSID array must have at least 4 slots and PathInfo
     * at least 8 entries. RA keeps its own RCUOption and PathInfo objects; only their values are
     * overwritten.
     */
    public void SetAddRcuData(RMCPAddRCU RA,RMCPAddRCU RAR){

	RA.ControllerID = RAR.ControllerID;
	RA.CUNo = RAR.CUNo;
	RA.NumofPath = RAR.NumofPath ;
	RA.NumofSSID = RAR.NumofSSID;
	RA.SN = RAR.SN;
	RA.SSID[0] = RAR.SSID[0];
	RA.SSID[1] = RAR.SSID[1];
	RA.SSID[2] = RAR.SSID[2];
	RA.SSID[3] = RAR.SSID[3];
	RA.RCUID = RAR.RCUID ;
	RA.CUFree = RAR.CUFree;
	RA.LDKC = RAR.LDKC ;
	RA.PairLDKC = RAR.PairLDKC;
	RA.RCUOption.ESCONorFIBRE = RAR.RCUOption.ESCONorFIBRE ;
	RA.RCUOption.FreezeOption = RAR.RCUOption.FreezeOption;
	RA.RCUOption.Kind = RAR.RCUOption.Kind ;
	RA.RCUOption.NumofMimPath = RAR.RCUOption.NumofMimPath ;
	RA.RCUOption.RCUIncident = RAR.RCUOption.RCUIncident ;
	RA.RCUOption.RIOMIHTime = RAR.RCUOption.RIOMIHTime;
	RA.RCUOption.VolSusRep = RAR.RCUOption.VolSusRep ;
	RA.RCUOption.RtTime = RAR.RCUOption.RtTime ;
	RA.PathInfo[0].MCUPortNo =  RAR.PathInfo[0].MCUPortNo ;
	RA.PathInfo[1].MCUPortNo =  RAR.PathInfo[1].MCUPortNo ;
	RA.PathInfo[2].MCUPortNo =  RAR.PathInfo[2].MCUPortNo ;
	RA.PathInfo[3].MCUPortNo =  RAR.PathInfo[3].MCUPortNo ;
	RA.PathInfo[4].MCUPortNo =  RAR.PathInfo[4].MCUPortNo ;
	RA.PathInfo[5].MCUPortNo =  RAR.PathInfo[5].MCUPortNo ;
	RA.PathInfo[6].MCUPortNo =  RAR.PathInfo[6].MCUPortNo ;
	RA.PathInfo[7].MCUPortNo =  RAR.PathInfo[7].MCUPortNo ;	
	RA.PathInfo[0].RCUPortNo =  RAR.PathInfo[0].RCUPortNo ;
	RA.PathInfo[1].RCUPortNo =  RAR.PathInfo[1].RCUPortNo ;
	RA.PathInfo[2].RCUPortNo =  RAR.PathInfo[2].RCUPortNo ;
	RA.PathInfo[3].RCUPortNo =  RAR.PathInfo[3].RCUPortNo ;
	RA.PathInfo[4].RCUPortNo =  RAR.PathInfo[4].RCUPortNo ;
	RA.PathInfo[5].RCUPortNo =  RAR.PathInfo[5].RCUPortNo ;
	RA.PathInfo[6].RCUPortNo =  RAR.PathInfo[6].RCUPortNo ;
	RA.PathInfo[7].RCUPortNo =  RAR.PathInfo[7].RCUPortNo ;	
	RA.PathInfo[0].LinkAdr = RAR.PathInfo[0].LinkAdr ;
	RA.PathInfo[1].LinkAdr = RAR.PathInfo[1].LinkAdr ;
	RA.PathInfo[2].LinkAdr = RAR.PathInfo[2].LinkAdr ;
	RA.PathInfo[3].LinkAdr = RAR.PathInfo[3].LinkAdr ;
	RA.PathInfo[4].LinkAdr = RAR.PathInfo[4].LinkAdr ;
	RA.PathInfo[5].LinkAdr = RAR.PathInfo[5].LinkAdr ;
	RA.PathInfo[6].LinkAdr = RAR.PathInfo[6].LinkAdr ;
	RA.PathInfo[7].LinkAdr = RAR.PathInfo[7].LinkAdr ;

    }

    public void SetHostSupportFromPopUp(RMCPAddRCU RACu,String DataString){}
    public void SetSusScpTimeFromPopUp(RMCPAddRCU RACu,String DataString){

	switch(RJHorcGuide.getApiKind()){
	    default: break;
	}
    }

    public void SetRCUServiceSimFromPopUp(RMCPAddRCU RACu,String DataString){}

    /**
     * For kind 1, text equal to the freeze-enable guidance gives 1 and any other text gives 0.
     * Kind 3 always stores 0.
     */
    public void SetFreezeOptionFromPopUp(RMCPAddRCU RACu,String DataString){

	switch(RJHorcGuide.getApiKind()){
	    case 1:
		if(0==DataString.compareTo(RJHorcGuide.RcuOptFreeze_Enable.getGuidance()))
		    RACu.RCUOption.FreezeOption = 1;
		else
		    RACu.RCUOption.FreezeOption = 0;
		break;
	    case 3:
		RACu.RCUOption.FreezeOption = 0; // Default Data
		break;
	    default:
		break;
	}
    }

    /**
     * Not kind-dependent: only exact equality with the only-to-RCU-host guidance gives 1, and
     * anything else gives 0.
     */
    public void SetRCUIncidentFromPanel(RMCPChangeRCUOption RACu,String DataString){
	
	if(0 == DataString.compareTo(RJHorcGuide.RcuOptInc_OnlyToRCUHost.getGuidance()))
	    RACu.RCUOption.RCUIncident = 1;
	else
	    RACu.RCUOption.RCUIncident = 0;

    }

    public void SetHostSupportFromPanel(RMCPChangeRCUOption RACu,String DataString){}

    public void SetSusScpTimeFromPanel(RMCPChangeRCUOption RACu,String DataString){

	switch(RJHorcGuide.getApiKind()){
	    default: break;
	}
    }

    public void SetRCUServiceSimFromPanel(RMCPChangeRCUOption RACu,String DataString){}

    /**
     * Same rules as SetFreezeOptionFromPopUp, applied to a change-option request.
     */
    public void SetFreezeOptionFromPanel(RMCPChangeRCUOption RACu,String DataString){
	    
	switch(RJHorcGuide.getApiKind()){
	    case 1:
		if(0==DataString.compareTo(RJHorcGuide.RcuOptFreeze_Enable.getGuidance()))
		    RACu.RCUOption.FreezeOption = 1;
		else
		    RACu.RCUOption.FreezeOption = 0;
		break;
	    case 3:
		RACu.RCUOption.FreezeOption = 0; // Default Data
		break;
	    default:
		break;
	}
    }

    /**
     * In this overload both ports arrive as names. The blank-port guidance string, not an empty
     * string, marks "not chosen". Each name is looked up separately, and an unmatched name leads
     * to combo index -1.
     */
    public boolean SetMRCUPort(RMCPAddRCU RACu,int path_point,int path_set, String MCUPortString, String RCUPortString){

	int MCU_Port_Sel = 0;
	int RCU_Port_Sel = 0;
	boolean DataSet = false;
	
	if((!MCUPortString.equals(RJHorcGuide.PortList_Blank.getGuidance())) && (!RCUPortString.equals(RJHorcGuide.PortList_Blank.getGuidance()))){
	    for(int i=0;i< RJHorcGuide.PortList.length; i++){
		if(0 == MCUPortString.compareTo(RJHorcGuide.PortList[i])){
		    MCU_Port_Sel = i;
		    break;
		}
	    }
	    for(int j=0;j< RJHorcGuide.PortList.length; j++){
		if(0 == RCUPortString.compareTo(RJHorcGuide.PortList[j])){
		    RCU_Port_Sel = j;
		    break;
		}
	    }
	    RACu.PathInfo[path_point].MCUPortNo = rmcpData.getInternalPortIDfromComboIndex(MCU_Port_Sel - 1);
	    RACu.PathInfo[path_point].RCUPortNo = rmcpData.getInternalPortIDfromComboIndex(RCU_Port_Sel - 1);
	    RACu.NumofPath = path_set;
	    DataSet = true;
	}

	return DataSet;

    }

    /**
     * Only the MCU combo's enabled state is checked, and both combos must hold String selections.
     * As in the other change variants, path index 8 is logged and returns false.
     */
    public boolean SetMRCUChangePort(RMCPAddPath RACu,int path_point,int path_set, JComboBox MCUPort, JComboBox RCUPort){

	boolean result = false;
	int MCU_Port_Sel = 0;
	int RCU_Port_Sel = 0;
	String MCUPortString = (String)MCUPort.getSelectedItem();
	String RCUPortString = (String)RCUPort.getSelectedItem();
	
	if((MCUPort.isEnabled())&&(!MCUPortString.equals(RJHorcGuide.PortList_Blank.getGuidance())) && (!RCUPortString.equals(RJHorcGuide.PortList_Blank.getGuidance()))){
	    for(int i=0;i< RJHorcGuide.PortList.length; i++){
		if(0 == MCUPortString.compareTo(RJHorcGuide.PortList[i])){
		    MCU_Port_Sel = i;
		    break;
		}
	    }
	    for(int j=0;j< RJHorcGuide.PortList.length; j++){
		if(0 == RCUPortString.compareTo(RJHorcGuide.PortList[j])){
		    RCU_Port_Sel = j;
		    break;

		}
	    }
	    if(path_point != 8){
		RACu.PathInfo[path_point].MCUPortNo = rmcpData.getInternalPortIDfromComboIndex(MCU_Port_Sel - 1);
		RACu.PathInfo[path_point].RCUPortNo = rmcpData.getInternalPortIDfromComboIndex(RCU_Port_Sel - 1);
		RACu.NumofPath = path_set;
		return true;
	    }
	    System.out.println("SetMRCUChangePort()2 faild. Error="+path_point);
	}

	return result;

    }

}
