/*
 * Collects RCU and MCU entries for a selected tree node, checks their counts and option kind, and
 * fills caller-supplied parallel arrays (display text, numeric value, attribute code, column
 * width) for list, detail and preset-request tables. The rendering methods write rows in place and
 * never allocate, so each caller must size the arrays for the rows and columns a method writes.
 * Other methods edit request objects in place: they drop selected paths, SSIDs or list entries,
 * remove repeated paths and SSIDs, and flag list rows that a delete or option-change request
 * targets. All methods share the guide, data control and key captured by the constructor.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataRmcp1MCU;
import lanvivan.client.data.RJDataRmcp1PathtoRCU;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUofCU;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddPath;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPDeletePath;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;

/**
 * Fields are assigned only in the constructor within this class, so every method depends only on
 * its arguments and these captured objects.
 */
public class RJRmcpGetRCUInfo implements RJRmcpMacro{
	/**
	 * Supplies every guidance string written into tables, the CU-free AP check, and the API kind
	 * tested by IsRCUValid, IsMCUValid and the RIOMIHTime columns.
	 */
	RJRmcpGuide			RJHorcGuide;
	
	/**
	 * Passed as the key to every RJCom.putLog call here; read from the guide once, in the
	 * constructor.
	 */
	public String				sTRCKey;

	/**
	 * dataCtrl supplies the isHM() flag used by the preset tables and goes to every log call;
	 * rmcpData resolves port names in horcPortnumToString.
	 */
	public RJDataControl		dataCtrl;
	public RJRmcpDataControl 	rmcpData;
	
	/**
	 * The order matters: the guide has to be read from rmcpData before its TRC key can be taken
	 * from it.
	 */
	public RJRmcpGetRCUInfo(RJRmcpDataControl rmcpData) {
		this.dataCtrl = rmcpData.getDataControl();
		this.rmcpData = rmcpData;
		this.RJHorcGuide = rmcpData.getRmcpGuide();
		this.sTRCKey	 = this.RJHorcGuide.getTRCKey();
		return;
	}
	
	
	/**
	 * Linear search over the first numofRCU entries for one whose SN, pair LDKC and controller ID
	 * match and whose first getNumofSSID SSIDs include ssid. It returns the first such entry, or
	 * null if none matches. SN must not be null, and numofRCU must not exceed the list size, or
	 * get throws.
	 */
	public RJDataRmcp1RCU get1RCUFromDC(ArrayList<RJDataRmcp1RCU> dataRCUList, String SN, short pairLDKC, int controllerID, int ssid, int numofRCU){

		for( int rc=0; rc<numofRCU; rc++ ){
			if( SN.equals(dataRCUList.get(rc).getSN())
			 && pairLDKC == dataRCUList.get(rc).getPairLDKC()
			 && controllerID == dataRCUList.get(rc).getControllerID() ){
				int ssids[] = dataRCUList.get(rc).getSSID();
				
				for(int s=0; s<dataRCUList.get(rc).getNumofSSID(); s++ ){
					
					if(ssid == ssids[s]){
						return(dataRCUList.get(rc));
					}
				}
			}
		}
		
		return(null);
		
	}
	
	/**
	 * Fills mrcuList with the RCU and MCU entries under node and returns how many it added. For a
	 * null, root or RCU node it returns 0 without clearing mrcuList, so the caller's list keeps
	 * its old contents. rmcpMRCUList must hold at least 255 per-CU entries when node is an LDKC,
	 * CU group or CU node.
	 */
	public int horcGetNumOfMRCU(
		RJRCTreeNodeRCUObject 	node,
		ArrayList<RJDataRmcpMRCUofCU>  	rmcpMRCUList,
		
		RJDataRmcpMRCUofCU 	cuFree,
		ArrayList				mrcuList
){
	
	int count=0;
	
	if(node==null || node.isRoot()==true || node.isRCUNode()==true)
		return count;
	
	// The list is cleared only after the early return, so every other path starts from an empty
	// list.
	mrcuList.clear();
	// CU-free entries are added first and only on a CU-free AP for an LDKC or CU-free node. They
	// are filtered by the node's LDKC and count toward the result ahead of any per-CU entries.
	if( RJHorcGuide.isCuFreeAP()
		&& (node.isLDKCNode() || node.isCUFreeNode())
		&& cuFree != null)
	{
		for( int i=0; i<cuFree.getNumofRCU(); i++){
			RJDataRmcp1RCU dataRCU = (RJDataRmcp1RCU)(cuFree.getRCUList().get(i)); 
			if( dataRCU.getLDKC() == node.getLDKC() ){
				mrcuList.add(dataRCU);
				count++;
			}
		}
		
		for( int i=0; i<cuFree.getNumofMCU(); i++){
			RJDataRmcp1MCU dataMCU = (RJDataRmcp1MCU)(cuFree.getMCUList().get(i)); 
			if( dataMCU.getLDKC() == node.getLDKC() ){
				mrcuList.add(dataMCU);
				count++;
			}
		}
	}
	
	// A CU-free node stops here with only its CU-free entries. LDKC, CU group and CU nodes go on
	// to the per-CU scan over indexes 0 to 254.
	if( !(node.isLDKCNode() || node.isCUGroupNode() || node.isCUNode())
		){
		return count;
	}
	
	// CU groups hold 16 CUs each
	for( int j=0; j<255; j++ ){
		// Picks the CUs to scan. A CU node takes only its own CU, and a CU group node takes the
		// CUs whose j/16 equals its group, so group 2 covers CUs 32 to 47. An LDKC node takes all
		// of them.
		if(	(!(node.isCUNode()) || (node.getCU()==j))
		 && (!(node.isCUGroupNode()) || (node.getCUGroup()==(j/16)))
		){
			
			int numofRCU = rmcpMRCUList.get(j).getNumofRCU();
			
			// An RCU count outside 0..4 is logged, and the CU then adds no RCUs. Otherwise invalid
			// RCUs are left out of both the list and the count, so 3 RCUs with one invalid add 2.
			if( numofRCU<0 || 4<numofRCU ){
				RJCom.putLog(dataCtrl, sTRCKey, "horcGetNumOfMRCU()", "rcuCnt = "+numofRCU,  0);
				numofRCU = 0;
		
			} else {
				ArrayList<RJDataRmcp1RCU> dataRCUList = rmcpMRCUList.get(j).getRCUList();
				int numofError = 0;
				for( int i=0; i<numofRCU; i++){
					if(this.IsRCUValid(dataRCUList.get(i)) == false){
						numofError ++;
					}else{
						mrcuList.add( dataRCUList.get(i) );
					}
				}
				numofRCU -= numofError;
			}
			
			int numofMCU = rmcpMRCUList.get(j).getNumofMCU();
			
			// An MCU count outside 0..256 is logged and treated as 0. MCUs in range are all added
			// without any validity check.
			if( numofMCU<0 || 256<numofMCU ){
				RJCom.putLog(dataCtrl, sTRCKey, "horcGetNumOfMRCU()", "mcuCnt = "+numofMCU,  0);
				numofMCU = 0;
		
			} else {
				
				for( int i=0; i<numofMCU; i++){
					mrcuList.add( rmcpMRCUList.get(j).getMCUList().get(i) );
				}
			}
			
			int grpMRCUCnt = numofRCU + numofMCU;
			
			// The count therefore always equals the number of entries this call appended to
			// mrcuList.
			count += grpMRCUCnt;
	
		}
	}
		
	return count;
	
}

	
	/**
	 * Blocks the calling thread, polling every 5 ms, until doingCtl stops reporting busy. Any
	 * exception from sleep, an interrupt included, is ignored and polling continues, so the wait
	 * ends only when the flag clears.
	 */
	public void waitCtl(RJDataControlDoing doingCtl){
		while( doingCtl.getDoing()){
			try{
				Thread.sleep( 5 );
			}catch( Exception e ){
			}
		}
	}

	
	/**
	 * Fills the detail table of one RCU: a row per SSID, then a row per existing path, then a row
	 * per path in HAddPath. The arrays need numOfSSID + numOfPath + HAddPath.NumofPath rows and
	 * seven columns. Column 0 holds the row kind (valueNum 0 for SSID, 1 for path) and column 6
	 * the pending operation. delFlagList is 1 on rows queued for add or delete.
	 */
	public void horcSetRCUTableData_RCU(
		RJDataRmcp1RCU	aRCU,
		int numOfPath, int numOfSSID,
		RMCPAddPath	HAddPath,
		RMCPDeletePath Hdelpath,
		RMCPDeleteRCU	Hdelrcu,	
		int[] delFlagList,
		String[][] valueText, int[][] valueNum, int[][] attr, int[] width
	){	
		boolean ssidDelete = false;
		boolean delPath = false;
		
		int linkAdrPerLDKC = 0;
		int no;
		// Every column is 84 wide except the last, which is 40. width must have at least one
		// entry, or width[no-1] fails.
		for(no=0; no < width.length; no++)
			width[no] = 84;
		width[no-1] = 40;
		
		// Every cell's attribute starts at -1, and the rows below overwrite only column 0.
		for( int i=0; i<valueText.length; i++){
			for( int j=0; j<width.length; j++){
				attr[i][j] = -1;
			}
		}
		
		int dispRow = 0;

		
		// Pass s reads entry s of the RCU's SSID array, so numOfSSID must not exceed that array's
		// length.
		for (int s =0;s< numOfSSID;s++)
		{ 

			valueText[dispRow][0] = RJHorcGuide.GuidstrSSID.getGuidance();
			valueNum[dispRow][0] = 0;
		     
			int[] SSId = aRCU.getSSID();
	    
			valueText[dispRow][1] = RJComUty.itoh(SSId[s],4, false);
			valueNum[dispRow][1]  = SSId[s];

			// SSID rows always take attribute 128 in column 0.
			attr[dispRow][0] = 128;	
			
			// mark SSIDs that are queued for deletion
			if( Hdelrcu != null){					
					
				for( int j=0; j<Hdelrcu.NumofSSID; j++ ){
					if( SSId[s] == Hdelrcu.SSID[j] ){ ssidDelete = true; break;}
				}
			}
			
	 
			// ssidDelete is declared outside the loop, so it must be reset after use, or every
			// later SSID row would also show as deleted. A queued SSID gets valueNum 4 in column
			// 6.
			if( ssidDelete == true ){	
					
				valueText[dispRow][6] = RJHorcGuide.GuidstrDelete.getGuidance();
				valueNum[dispRow][6] = 4;
				delFlagList[dispRow] = 1;
				ssidDelete = false;
					
			}else	{
					
				valueText[dispRow][6] = "";
				valueNum[dispRow][6] = 0;
					
				delFlagList[dispRow] = 0;
			}
			
			dispRow++;

		}
			
		int numOfAddSSID = 0;
		for (int a =0;a < numOfAddSSID;a++)
		{	 
		     
			valueText[dispRow][0] = RJHorcGuide.GuidstrSSID.getGuidance();
			valueNum[dispRow][0] = 0;
	     
		int SSId[] = new int[numOfAddSSID];			
		valueText[dispRow][1] =RJComUty.itoh( SSId[a],4, false);	
		valueNum[dispRow][1] = SSId[a] ;	

		attr[dispRow][0] = 128;	
         	 	
		valueText[dispRow][6] = RJHorcGuide.GuidstrAdd.getGuidance();
		valueNum[dispRow][6] = 3;
		
		delFlagList[dispRow] = 1;
		
		dispRow++;
		}
		
		
		// Path rows follow the SSID rows. Path i reads entry i of the RCU's path list, so
		// numOfPath must not exceed that list's size.
		for(int i=0; i< numOfPath ;i++)
		{
		
			valueText[dispRow][0] =RJHorcGuide.GuidstrPath.getGuidance();	
			valueNum[dispRow][0] = 1 ;

			// Column 1 is filled only for CU-free RCUs: a non-zero RCU ID goes through itoh after
			// an asterisk, and ID 0 shows the CU-free auto guidance. For other RCUs the column
			// keeps whatever the caller left.
			if( aRCU.getCUFree() == 1 )
			{
				int rcuId = aRCU.getRCUID();
				if( rcuId !=0 ){
					valueText[dispRow][1]= "*" + RJComUty.itoh(rcuId, 2, false);
				}else{
					valueText[dispRow][1] = RJHorcGuide.CUFreeAuto.getGuidance();
				}
				valueNum[dispRow][1] = rcuId; 
				
			}
			
			// ESCONorFIBRE 0 selects the serial channel with valueNum 2, and any other value
			// selects fibre with valueNum 1. These codes differ from the list table's 0 and 1.
			int ESCONorFIBRE = aRCU.getDataRmcpRCUOption().getESCONorFIBRE();
			if(ESCONorFIBRE == 0 )
			{
			
				valueText[dispRow][2] = RJHorcGuide.Channel_Serial.getGuidance();
				valueNum[dispRow][2] = 2;
			}
			else
			{
			
				valueText[dispRow][2] = RJHorcGuide.Channel_Fibre.getGuidance();
				valueNum[dispRow][2] = 1;
			}

			RJDataRmcp1PathtoRCU aPathtoRCU = (RJDataRmcp1PathtoRCU)aRCU.getRmcp1Path().get(i);
			// Path status 1 counts as normal, and any other value shows the failed guidance.
			// Column 0's attribute depends on both status and channel: failed serial 167, failed
			// fibre 166, normal serial 10, normal fibre 156.
			if(aPathtoRCU.getPathStatus() != 1)
			{
				valueText[dispRow][3] = RJHorcGuide.RmcpGetRcuInfoFailed.getGuidance();
				valueNum[dispRow][3] = 1;			
				if(ESCONorFIBRE==0 )
				{
					attr[dispRow][0] = 167;	
				}
				else
				{
					attr[dispRow][0] = 166;		
				}
			}																
			else 
			{
				valueText[dispRow][3] = RJHorcGuide.GuidstrNormal.getGuidance();

				valueNum[dispRow][3] = 0;							
				
				if( ESCONorFIBRE == 0){
					attr[dispRow][0] = 10;
				}
				else{
					attr[dispRow][0] = 156;
				}
			}
			
			int mcuPortNo = ((RJDataRmcp1PathtoRCU)aRCU.getRmcp1Path().get(i)).getMCUPortNo();
			valueText[dispRow][4] = horcPortnumToString(mcuPortNo);
			valueNum[dispRow][4] = mcuPortNo;	

			int rcuPortNo = ((RJDataRmcp1PathtoRCU)aRCU.getRmcp1Path().get(i)).getRCUPortNo();
			valueText[dispRow][5] = horcPortnumToString(rcuPortNo);
			valueNum[dispRow][5] = rcuPortNo;	

			// mark paths that are queued for deletion
			if( Hdelpath != null){					
				
				for( int j=0; j<Hdelpath.NumofPath; j++ ){
					// Serial paths are matched on MCU port plus a link address, and fibre paths on
					// MCU port and RCU port. The first match ends the search.
					if( ESCONorFIBRE == 0 ){
						if(mcuPortNo ==  Hdelpath.PathInfo[j].MCUPortNo
						&& linkAdrPerLDKC == Hdelpath.PathInfo[j].LinkAdr) { delPath = true; break;}
					} else {
						if(mcuPortNo ==  Hdelpath.PathInfo[j].MCUPortNo
						&& rcuPortNo == Hdelpath.PathInfo[j].RCUPortNo) { delPath = true; break;}
					}
				}
			}

		
			// delPath is reset for the same reason as ssidDelete. A queued path gets valueNum 2 in
			// column 6.
			if( delPath == true ){	
				
			valueText[dispRow][6] = RJHorcGuide.GuidstrDelete.getGuidance();
			valueNum[dispRow][6] = 2;
			delFlagList[dispRow] = 1;
			delPath = false; 
			}else	{
					
				valueText[dispRow][6] = "";
				valueNum[dispRow][6] = 0;
				delFlagList[dispRow] = 0;
				
			}
		
			dispRow++;
		}

		// A null HAddPath adds no rows.
		int toalpath = 0 ;
		if(HAddPath != null)
		{
		 toalpath = HAddPath.NumofPath;
		} 
		
		// Added path rows fill only columns 0, 2, 4, 5 and 6, so columns 1 and 3 keep what the
		// caller left. They are marked with valueNum 1 in column 6 and a delete flag of 1.
		for(int b =0; b < toalpath ; b++)
		{
			
			valueText[dispRow][0] =RJHorcGuide.GuidstrPath.getGuidance();
			valueNum[dispRow][0] = 1 ;
		
			if(aRCU.getDataRmcpRCUOption().getESCONorFIBRE() == 0 )
			{
				valueText[dispRow][2] =RJHorcGuide.Channel_Serial.getGuidance();
				valueNum[dispRow][2] = 2;
			}
			else
			{
				valueText[dispRow][2] = RJHorcGuide.Channel_Fibre.getGuidance();
				valueNum[dispRow][2] = 1;
			}
				
			int mcuPortNo = HAddPath.PathInfo[b].MCUPortNo;
			valueText[dispRow][4] = horcPortnumToString(mcuPortNo);
			valueNum[dispRow][4] = mcuPortNo;	
				
			int rcuPortNo = HAddPath.PathInfo[b].RCUPortNo;
			valueText[dispRow][5] = horcPortnumToString(rcuPortNo);
			valueNum[dispRow][5] = rcuPortNo;
		
			valueText[dispRow][6] = RJHorcGuide.GuidstrAdd.getGuidance();
			valueNum[dispRow][6] = 1;
			delFlagList[dispRow] = 1;
		
			dispRow++;
		}

	}

	
	/**
	 * Fills the RCU/MCU list table with one row per RCU or MCU in data, in list order. Entries of
	 * any other type are skipped without using a row, so row r can lag behind index i. valueText
	 * needs as many rows as data has RCUs and MCUs.
	 */
	public void horcSetRCUTableData(
		String[][] valueText, int[][] valueNum, int[][] attr, int[] width,
		ArrayList data){
		
		// Column 0 is 30 wide, column 3 is 50, and columns 4 and 7 are 80. Every other column, 2
		// included, is 60. width must have at least colmMRCU.length entries.
		for( int i=0; i<RJHorcGuide.colmMRCU.length; i++ ){
			switch(i){
			case 0:
				width[i] = 30;
				break;

			case 2:
				width[i] = 60;
				break;
			
			case 3:
				width[i] = 50;
				break;
			
			case 4:
			case 7:
				width[i] = 80;
				break;
			default:
				width[i] = 60;
				break;
			}
		}

		// attr must have colmMRCU.length columns for every row of valueText.
		for( int i=0; i<valueText.length; i++){
		 for(int j=0; j < RJHorcGuide.colmMRCU.length; j++){
			attr[i][j] = -1;
		 }
		}
		
		int i=0, r=0;
		for( i=0; i<data.size(); i++){
			
			if(data.get(i) instanceof RJDataRmcp1RCU){
				horcSetRCUTableData_RCU((RJDataRmcp1RCU)data.get(i), valueText[r], valueNum[r], attr[r]);
				r++;
			}else{
				if(data.get(i) instanceof RJDataRmcp1MCU){
					horcSetRCUTableData_MCU((RJDataRmcp1MCU)data.get(i), valueText[r], valueNum[r], attr[r]);
					r++;
				}
			}
		}
	}
	

	/**
	 * Writes one list row for an RCU into columns 0 to 7. A CU-free RCU shows the "any" guidance
	 * with valueNum 255 in columns 0 and 4 and its RCU ID in column 3. Other RCUs show their CU
	 * numbers and first SSID. Column 2 joins the serial number with the pair LDKC and keeps the
	 * controller ID as its number.
	 */
	public void horcSetRCUTableData_RCU(RJDataRmcp1RCU aRCU, String[] valueText, int[] valueNum, int[] attr){
		

		if(aRCU.isCUFree()){
		    valueText[0] = RJHorcGuide.CUFreeAny.getGuidance();
		    valueNum[0] = 255;
			valueText[1] = RJHorcGuide.CU_RCU.getGuidance();
			valueNum[1] = 0;
		    
		}else{
			valueText[0] = RJComUty.itoh( aRCU.getMyCUNo(), 2, false);
			valueNum[0] = aRCU.getMyCUNo();
			
			valueText[1] = RJHorcGuide.CU_RCU.getGuidance();
			valueNum[1] = 0;
		}

		valueText[2] = aRCU.getSN() + "(" + RJComUty.itoh( aRCU.getPairLDKC(), 2, false) + ")";
		valueNum[2] = aRCU.getControllerID();
			
		if(!aRCU.isCUFree()){ 
			// An RCU with no SSIDs leaves column 3 as the caller set it.
			if(0<aRCU.getNumofSSID() ){		
				int[] ssid = aRCU.getSSID();
				valueText[3] = RJComUty.itoh( ssid[0], 4, false);
				valueNum[3] = ssid[0];
			}
		}
		else
		{
			int rcuId = aRCU.getRCUID();
			if( rcuId !=0 ){
				valueText[3]= "*" + RJComUty.itoh(rcuId, 2, false);
				
			}else{
				valueText[3] = RJHorcGuide.CUFreeAuto.getGuidance();
			}
			valueNum[3] = rcuId;
		}
			
		if(!aRCU.isCUFree()){		
			valueNum[4] = aRCU.getCUNo();
			valueText[4] = RJComUty.itoh( valueNum[4], 2, false);
		}else{
			valueNum[4] = 255;
			valueText[4] = RJHorcGuide.CUFreeAny.getGuidance();
		}
	
		if(aRCU.getDataRmcpRCUOption().getESCONorFIBRE() == 0 )
		{
			valueText[5] = RJHorcGuide.Channel_Serial.getGuidance();
			valueNum[5] = 0 ;
		}
		else
		{
			valueText[5] = RJHorcGuide.Channel_Fibre.getGuidance();
			valueNum[5] =  1 ;
		}
		
		int numofPath = aRCU.getNumofPath();
		valueText[7] = RJComUty.itoa(numofPath, 2);
		valueNum[7] = numofPath;

		int failedCnt = 0;
		for( int p=0; p<numofPath; p++){
			RJDataRmcp1PathtoRCU paths = (RJDataRmcp1PathtoRCU)aRCU.getRmcp1Path().get(p);
			if( paths.getPathStatus() != 1 ) failedCnt++;
		}
		
		// Column 6 shows normal when no path failed, which includes an RCU with zero paths. It
		// shows failed when every path failed and warning otherwise. For example, 4 paths with 1
		// failed give warning, with valueNum 1 and attribute 131 on column 1.
		if( failedCnt == 0 ){
			valueText[6] = RJHorcGuide.GuidstrNormal.getGuidance();
			valueNum[6] = 0;
			attr[1] = 130;
			
		}else{
			if( failedCnt == numofPath ){valueText[6] = RJHorcGuide.RmcpGetRcuInfoFailed.getGuidance();}
			else{valueText[6] = RJHorcGuide.RmcpGetRcuInfoWarning.getGuidance();}
			valueNum[6] = 1;
			attr[1] = 131;
		}

	}
	
	/**
	 * Writes one list row for an MCU into columns 0 to 4 only, so columns 5 to 7 keep what the
	 * caller left. The MCU kind is marked with valueNum 1 and attribute 132 on column 1. A
	 * non-CU-free MCU carries a single SSID rather than an array.
	 */
	private void horcSetRCUTableData_MCU(RJDataRmcp1MCU aMCU, String[] valueText, int[] valueNum, int[] attr){
		

		if(aMCU.isCUFree()){
		    valueText[0] = RJHorcGuide.CUFreeAny.getGuidance();
		    valueNum[0] = 255;
		}else{
			valueText[0] = RJComUty.itoh( aMCU.getMyCUNo(), 2, false);
			valueNum[0] = aMCU.getMyCUNo();

		}
		
		attr[1] = 132;
		valueText[1] = RJHorcGuide.CU_MCU.getGuidance();
		valueNum[1] = 1;

		valueText[2] = aMCU.getSN() + "(" + RJComUty.itoh( aMCU.getPairLDKC(), 2, false) + ")";
		valueNum[2] = aMCU.getControllerID();
			
		if(!aMCU.isCUFree()){ 
			int ssid = aMCU.getSSID();
			valueText[3] = RJComUty.itoh( ssid, 4, false);
			valueNum[3] = ssid;
		}
		else
		{
			int rcuId = aMCU.getRCUID();
			if( rcuId !=0 ){
				valueText[3]= "*" + RJComUty.itoh(rcuId, 2, false);
				
			}else{
				valueText[3] = RJHorcGuide.CUFreeAuto.getGuidance();
			}
			valueNum[3] = rcuId;
		}
			
		if(!aMCU.isCUFree()){		
			int cuNo = aMCU.getCUNo();
			valueNum[4] = cuNo;
			valueText[4] = RJComUty.itoh( cuNo, 2, false);
		}else{
			valueNum[4] = 255;
			valueText[4] = RJHorcGuide.CUFreeAny.getGuidance();
		}
	
	}
	/**
	 * Sets column widths for the add-RCU preset table, then fills its rows through the other
	 * overload. Every column is 80 except the path-count column of that overload's layout, which
	 * is 120. With isHM() true it is column 2 for rcuTypeMode 0 and column 3 for mode 1; otherwise
	 * the four SSID columns push it to 6 or 7.
	 */
	public void horcSetRCUTableDataForAddRCU(int cmd, ArrayList putdata, String[][] valueText, int[][] valueNum, int[] width, int rcuTypeMode){
		boolean hitachi   = dataCtrl.isHM();
		
		for( int i=0; i<width.length; i++ ){
			if(hitachi){
				switch(i){	
				case 2:
					if(rcuTypeMode == 0){		
						width[i] = 120;
					}else{
						width[i] = 80;
					}
					break;
				case 3:
					if(rcuTypeMode == 1){		
						width[i] = 120;
					}else{
						width[i] = 80;
					}
					break;
				default:
					width[i] = 80;
					break;
				}
			}else{
				switch(i){
				
				case 6:
					if(rcuTypeMode == 0)
						width[i] = 120;
					else
						width[i] = 80;
					break;
				case 7:
					if(rcuTypeMode == 1)
						width[i] = 120;
					else
						width[i] = 80;
					break;
				default:
					width[i] = 80;
					break;
				}
			}
		}

		horcSetRCUTableDataForAddRCU(cmd, putdata, valueText, valueNum, rcuTypeMode);

	}
	/**
	 * Writes one row per add-RCU preset, advancing col as each field is written. The columns are:
	 * serial number with pair LDKC, RCU ID when rcuTypeMode is 1, four SSID slots unless isHM(),
	 * channel, path count, eight path pairs, minimum path count, RIOMIHTime and errors. For
	 * example, isHM() data with rcuTypeMode 0 uses 22 columns, indexes 0 to 21.
	 */
	public void horcSetRCUTableDataForAddRCU(int cmd, ArrayList setData, String[][] valueText, int[][] valueNum, int rcuTypeMode){

		boolean hitachi   = dataCtrl.isHM();
		
		for(int a = 0; a < setData.size(); a++){
			// Each setData entry must be an RJRmcpPresetData whose Obj is an RMCPAddRCU, or the
			// casts fail.
			RMCPAddRCU mcp = (RMCPAddRCU)((RJRmcpPresetData)setData.get(a)).Obj;
			
			int col = 0;

			valueText[a][col] = mcp.SN + "(" + RJComUty.itoh( mcp.PairLDKC, 2, false) + ")";	
			valueNum[a][col] = 0;
			col++;

			// In RCU-ID mode a non-CU-free preset gets an empty cell with valueNum -1. These
			// tables use -1 to mark unused cells throughout.
			if( rcuTypeMode == 1){				
				if(mcp.CUFree == 1)
				{
					if( mcp.RCUID != 0 ){
							valueText[a][col] = "*" + RJComUty.itoh( mcp.RCUID, 2, false);
					}else{
						valueText[a][col] = RJHorcGuide.CUFreeAuto.getGuidance();
					}
					valueNum[a][col] = mcp.RCUID;
				}else{
					valueText[a][col] = "" ;
					valueNum[a][col] = -1 ;
				}
				col++;
			}

			
			if(!hitachi){
				// Four SSID cells are always written so the columns after them line up. Unused
				// slots are blank with -1.
				for( int i=0; i < 4; i++){
					if(i < mcp.NumofSSID){
							valueText[a][col] = RJComUty.itoh( mcp.SSID[i], 4, false);					
						valueNum[a][col] = mcp.SSID[i];
						
					}else{
						valueText[a][col] = "";
						valueNum[a][col] = -1;
					}
					col++;
				}
			}
			
			
			
			if(mcp.RCUOption.ESCONorFIBRE==0)
			{		
				valueText[a][col] = RJHorcGuide.Channel_Serial.getGuidance();			
			}
			else
			{
				valueText[a][col] = RJHorcGuide.Channel_Fibre.getGuidance();			
			}
			valueNum[a][col] = mcp.RCUOption.ESCONorFIBRE; 
			col++;
			
			
			if(mcp.NumofPath < 10)
				valueText[a][col] = RJComUty.itoa(mcp.NumofPath, 2);
			else
				valueText[a][col] = RJComUty.itoa(mcp.NumofPath, 2);
			valueNum[a][col] = mcp.NumofPath;	
			col++;

		
			// Each of the eight path slots takes two columns. The pair is MCU port with link
			// address unless cmd is 1, and MCU port with RCU port when cmd is 1. Slots past
			// NumofPath are blank with -1. The inner col++ moves to the pair's second cell, and
			// the one after the branch moves to the next pair.
			for( int i=0; i < 8 ; i++){
				if(i<mcp.NumofPath){
					if(cmd != 1){
						valueText[a][col] = horcPortnumToString(mcp.PathInfo[i].MCUPortNo);					
						valueNum[a][col] = mcp.PathInfo[i].MCUPortNo;
						col++;
						valueText[a][col] = RJComUty.itoh( mcp.PathInfo[i].LinkAdr, 2, false);
						valueNum[a][col] = mcp.PathInfo[i].LinkAdr;
					}
					else{
						valueText[a][col] = horcPortnumToString(mcp.PathInfo[i].MCUPortNo);				
						valueNum[a][col] = mcp.PathInfo[i].MCUPortNo;
						col++;
						valueText[a][col] = horcPortnumToString(mcp.PathInfo[i].RCUPortNo);
						valueNum[a][col] = mcp.PathInfo[i].RCUPortNo;
					
					}
				}else{
					valueText[a][col] = "";
					valueNum[a][col] = -1;
					col++;
					valueText[a][col] = "";
					valueNum[a][col] = -1;
				}
				col++;
			}
			
			valueText[a][col] = RJComUty.itoa( mcp.RCUOption.NumofMimPath, 2);			
			valueNum[a][col] = mcp.RCUOption.NumofMimPath;
			col++;
			
			// API kind 3 leaves the time cell blank with -1.
			if( 3 == RJHorcGuide.getApiKind()){
				valueText[a][col] = "";
				valueNum[a][col] = -1;
			}else{
				int value = mcp.RCUOption.RIOMIHTime;
				if(value < 10)
					valueText[a][col] = RJComUty.itoa(value, 3);
				else
					valueText[a][col] = RJComUty.itoa(value, 3);

				valueNum[a][col] = mcp.RCUOption.RIOMIHTime;	
			}
			col++;

			// The last column shows the preset's errors as text, with the error count as its
			// number.
			valueText[a][col] = ((RJRmcpPresetData)setData.get(a)).convertErrorListToString(RJHorcGuide);
			valueNum[a][col] = ((RJRmcpPresetData)setData.get(a)).getErrorList().size();	


		}
	}	
	/**
	 * Writes one row per delete-RCU preset: serial number with pair LDKC, then RCU ID when
	 * rcuTypeMode is 1, then the first SSID unless isHM() (blank for CU-free presets), then the
	 * errors. That gives two to four columns depending on the mode and the isHM() flag.
	 */
	public void horcSetRCUTableDataForDelRCU(ArrayList setData, String[][] valueText, int[][] valueNum, int rcuTypeMode){
		boolean hitachi=dataCtrl.isHM();
		
		for(int i = 0; i < setData.size(); i++){
			
			RJRmcpPresetData data = (RJRmcpPresetData)setData.get(i);
		
			int col=0;

			valueText[i][col] = ((RMCPDeleteRCU)data.Obj).SN + "(" + RJComUty.itoh(((RMCPDeleteRCU)data.Obj).PairLDKC,2,false) + ")";	
			valueNum[i][col] = 0;												
			col++;
		
			
			if( rcuTypeMode == 1){
				if(((RMCPDeleteRCU)data.Obj).CUFree == 1)
				{
					if(((RMCPDeleteRCU)data.Obj).RCUID != 0)
					{
						valueText[i][col] = "*" + RJComUty.itoh(((RMCPDeleteRCU)data.Obj).RCUID, 2, false);						
					}else{
						valueText[i][col] = RJHorcGuide.CUFreeAuto.getGuidance();
					}
					valueNum[i][col] = ((RMCPDeleteRCU)data.Obj).RCUID; 
				}else{
					valueText[i][col] = "";
					valueNum[i][col] = -1;
			
				}
				col++;
			}

			if(!hitachi){
				if( ((RMCPDeleteRCU)data.Obj).CUFree == 0){
					valueText[i][col] = RJComUty.itoh(((RMCPDeleteRCU)data.Obj).SSID[0],4, false);
					valueNum[i][col] = ((RMCPDeleteRCU)data.Obj).SSID[0];
				}else{
					valueText[i][col] = "";
					valueNum[i][col] = -1;
				}
				col++;
			}
		
			
			valueText[i][col] = data.convertErrorListToString(RJHorcGuide);
			valueNum[i][col] = data.getErrorList().size();

		}		
	}
	
	/**
	 * Writes one row per option-change preset. Its leading columns match the delete table and are
	 * followed by channel, minimum path count, RIOMIHTime and errors. The channel text follows cmd
	 * (serial when it is 4, fibre otherwise), while the channel number is taken from the preset's
	 * own ESCONorFIBRE.
	 */
	public void horcSetRCUTableDataForRCUOption(int cmd, ArrayList data, String[][] valueText, int[][] valueNum, int rcuTypeMode){	
		boolean hitachi = dataCtrl.isHM();

		for(int s=0; s < data.size(); s++){
			RMCPChangeRCUOption present = (RMCPChangeRCUOption)((RJRmcpPresetData)data.get(s)).Obj;
			
			int col=0;


			valueText[s][col] = present.SN + "(" + RJComUty.itoh( present.PairLDKC, 2, false) + ")";	
			valueNum[s][col] = 0;
			col++;

			if(rcuTypeMode == 1){
				if((present.CUFree) == 1 )
				{
					if(present.RCUID != 0)
					{
						valueText[s][col] = "*" + RJComUty.itoh(present.RCUID, 2, false);
					}else{
						valueText[s][col] = RJHorcGuide.CUFreeAuto.getGuidance();
					}
					valueNum[s][col] = present.RCUID; 
				}else{
					valueText[s][col] = "";
					valueNum[s][col] = -1;
				}
				col++;
			}


		
			if(!hitachi){
				if(present.CUFree == 0	)
				{	
					valueText[s][col] = RJComUty.itoh( present.SSID, 4, false) ;	 
					valueNum[s][col] = present.SSID;
			
				}else{				
					valueText[s][col] = "";			
					valueNum[s][col] = -1;
				}
				col++;
			}

		
			if(cmd == 4){
				valueText[s][col] = RJHorcGuide.Channel_Serial.getGuidance();
			}else{
				valueText[s][col] = RJHorcGuide.Channel_Fibre.getGuidance();
			}
			valueNum[s][col] = present.RCUOption.ESCONorFIBRE;
			col++;
			
			valueText[s][col] = RJComUty.itoa( present.RCUOption.NumofMimPath, 2);			
			valueNum[s][col] = present.RCUOption.NumofMimPath;
			col++;
			if( 3 == RJHorcGuide.getApiKind() ){
				valueText[s][col] = "";
				valueNum[s][col] = -1;
			}else{
				valueText[s][col] = RJComUty.itoa( present.RCUOption.RIOMIHTime, 3);
				valueNum[s][col] = present.RCUOption.RIOMIHTime;
			}
			col++;
	
			valueText[s][col] = ((RJRmcpPresetData)data.get(s)).convertErrorListToString(RJHorcGuide);
			valueNum[s][col] = ((RJRmcpPresetData)data.get(s)).getErrorList().size();

		 }
	}	
	/**
	 * Uses only the first preset in presetData and writes one row per path it holds, repeating
	 * that preset's serial number and error list on every row. cmd 8 gives serial rows that show
	 * the link address in column 3. Any other cmd gives fibre rows that show the RCU port there.
	 */
	public void horcSetRCUTableDataForAddPath(int cmd, ArrayList presetData, String[][] valueText, int[][] valueNum, int rcuTypeMode){
		
		RMCPAddPath present = (RMCPAddPath)((RJRmcpPresetData)presetData.get(0)).Obj;
		
		for(int p = 0; p < present.NumofPath; p++){
			
			int col = 0;
	
			valueText[p][col] = present.SN + "(" + RJComUty.itoh( present.PairLDKC, 2, false) + ")";	
			valueNum[p][col] = 0;
			col++;
			

			if(cmd == 8){
				valueText[p][col] = RJHorcGuide.Channel_Serial.getGuidance();
				valueNum[p][col] = 0;								
			}else{
				valueText[p][col] = RJHorcGuide.Channel_Fibre.getGuidance();
				valueNum[p][col] = 1;								
			}
			col++;
			
			valueText[p][col] = horcPortnumToString(present.PathInfo[p].MCUPortNo);
			valueNum[p][col] = present.PathInfo[p].MCUPortNo;
			col++;

			if(cmd == 8){
				valueText[p][col] = RJComUty.itoh( present.PathInfo[p].LinkAdr, 2, false);									
				valueNum[p][col] = present.PathInfo[p].LinkAdr;								
			}else{
				valueText[p][col] = horcPortnumToString(present.PathInfo[p].RCUPortNo);								
				valueNum[p][col] = present.PathInfo[p].RCUPortNo;					
			}
			col++;

			valueText[p][col] = ((RJRmcpPresetData)presetData.get(0)).convertErrorListToString(RJHorcGuide);		
			valueNum[p][col] = ((RJRmcpPresetData)presetData.get(0)).getErrorList().size();	

		}
	}
	/**
	 * Uses the same layout as the add-path table for a delete-path preset, with cmd 10 selecting
	 * serial rows and link addresses.
	 */
	public void horcSetRCUTableDataForDelPath(int cmd, ArrayList presetData, String[][] valueText, int[][] valueNum){
		
		RMCPDeletePath delete = (RMCPDeletePath)((RJRmcpPresetData)presetData.get(0)).Obj;
		
		for(int p = 0; p < delete.NumofPath; p++){
			
			int col = 0;
	
			valueText[p][col] = delete.SN + "(" + RJComUty.itoh( delete.PairLDKC, 2, false) + ")";	
			valueNum[p][col] = 0;
			col++;
			

			if(cmd == 10){
				valueText[p][col] = RJHorcGuide.Channel_Serial.getGuidance();
				valueNum[p][col] = 0;								
			}else{
				valueText[p][col] = RJHorcGuide.Channel_Fibre.getGuidance();
				valueNum[p][col] = 1;								
			}
			col++;
			
			valueText[p][col] = horcPortnumToString(delete.PathInfo[p].MCUPortNo);
			valueNum[p][col] = delete.PathInfo[p].MCUPortNo;
			col++;

			if(cmd == 10){
				valueText[p][col] = RJComUty.itoh( delete.PathInfo[p].LinkAdr, 2, false);									
				valueNum[p][col] = delete.PathInfo[p].LinkAdr;								
			}else{
				valueText[p][col] = horcPortnumToString(delete.PathInfo[p].RCUPortNo);								
				valueNum[p][col] = delete.PathInfo[p].RCUPortNo;					
			}
			col++;

			valueText[p][col] = ((RJRmcpPresetData)presetData.get(0)).convertErrorListToString(RJHorcGuide);		
			valueNum[p][col] = ((RJRmcpPresetData)presetData.get(0)).getErrorList().size();	

		 }
	}	
	public void horcSetRCUTableDataForAddSSID(ArrayList presetData, String[][] valueText, int[][] valueNum, int rcuTypeMode){
	}
	/**
	 * Uses only the first preset and writes one row per SSID it lists: serial number with pair
	 * LDKC, then the SSID, then the errors shared by all rows.
	 */
	public void horcSetRCUTableDataForDelSSID(ArrayList data, String[][] valueText, int[][] valueNum){
		
		RMCPDeleteRCU present = (RMCPDeleteRCU)((RJRmcpPresetData)data.get(0)).Obj;
		
		for(int s = 0; s < present.NumofSSID; s++){

			int col = 0;

			valueText[s][col] = present.SN + "(" + RJComUty.itoh( present.PairLDKC, 2, false) + ")";	
			valueNum[s][col] = 0;
			col++;

			valueText[s][col] = RJComUty.itoh( present.SSID[s], 4, false);				
			valueNum[s][col] = present.SSID[s];								
			col++; 
			
			valueText[s][col] = ((RJRmcpPresetData)data.get(0)).convertErrorListToString(RJHorcGuide);			
			valueNum[s][col] = ((RJRmcpPresetData)data.get(0)).getErrorList().size();	

		}
	}
	
	/**
	 * Port numbers must lie in 0..255. Any other value is logged and looked up as -1, so the
	 * result is whatever getPortNamefromInternalPortID returns for -1.
	 */
	public String horcPortnumToString(int portNum){
		
		if( (portNum<0)	|| (256 <= portNum)){
			RJCom.putLog(dataCtrl, sTRCKey, "horcPortnumToString()", "portNumberCnt = " + portNum,  0);
			portNum=-1;
		}
		
		return rmcpData.getPortNamefromInternalPortID( portNum);
	}

	
	/**
	 * Removes the paths at the positions in index from a delete-path request, keeps the rest in
	 * order, and returns the new path count. index must be ascending, distinct and within
	 * 0..NumofPath-1, because it is walked once alongside the paths and the count drops by
	 * index.length whatever matched. For example, 4 paths with index {1,3} keep paths 0 and 2 and
	 * return 2.
	 */
	public int partialRemove
	(
		int cmd,
		RMCPDeletePath 	deleteData,
		int[] index
	){
		int cnt = 0;
		int j = 0;
		
		// The result is a new array of eight fresh entries, so a NumofPath above eight would
		// overrun it. Only the MCU port and either the RCU port or the link address are copied;
		// other fields of the kept paths are not carried over.
		RMCP1PathtoRCU[] delPathInfo=new RMCP1PathtoRCU[8];
	
		for( int i=0; i<8; i++ ){
			delPathInfo[i]= new RMCP1PathtoRCU();	
		}
		
		// copy every path whose position is not listed in index
		for( int i=0; i<deleteData.NumofPath; i++ ){
			
			if(j < index.length){

				if(i == index [j] ){
					j++;
					continue;
				}		
			}
			delPathInfo[cnt].MCUPortNo = deleteData.PathInfo[i].MCUPortNo;
			
			// cmd 9 copies the RCU port, and any other cmd copies the link address.
			if(cmd == 9){	
				delPathInfo[cnt].RCUPortNo = deleteData.PathInfo[i].RCUPortNo;		
			}else{
				delPathInfo[cnt].LinkAdr = deleteData.PathInfo[i].LinkAdr;						
			}
			cnt++;
		}
	
		deleteData.NumofPath = deleteData.NumofPath - index.length;
		deleteData.PathInfo = null;
		deleteData.PathInfo = delPathInfo;
		
		return deleteData.NumofPath;
	}
	/**
	 * Performs the same removal on an add-path request. Here cmd 7 copies the RCU port, and any
	 * other cmd copies the link address.
	 */
	public int partialRemove
	(
		int cmd,
		RMCPAddPath 	addData,
		int[] index
	){
		
		int cnt = 0;
		int j = 0;
		
		RMCP1PathtoRCU[] newPath=new RMCP1PathtoRCU[8];
	
		for( int i=0; i<8; i++ ){
			newPath[i]= new RMCP1PathtoRCU();	
		}
		
		for( int i=0; i<addData.NumofPath; i++ ){
			
			if(j < index.length){

				if(i == index [j] ){
					j++;
					continue;
				}		
			}
			newPath[cnt].MCUPortNo = addData.PathInfo[i].MCUPortNo;
			if(cmd == 7){
				newPath[cnt].RCUPortNo = addData.PathInfo[i].RCUPortNo;	
			}else{
				newPath[cnt].LinkAdr = addData.PathInfo[i].LinkAdr;	
			}			
			cnt++;
		}
		
		addData.NumofPath = addData.NumofPath - index.length;
		addData.PathInfo = null;
		addData.PathInfo = newPath;
		
		return addData.NumofPath;
	}
	/**
	 * Removes the list entries at the positions in index, which must be ascending and distinct,
	 * and returns the list's new size. index is rewritten in place to the shifted positions, so
	 * callers must not reuse it. For example, with 5 entries and index {1,3}, entry 1 is removed
	 * first, index[1] becomes 2, and removing position 2 takes what was originally entry 3.
	 */
	public int partialRemove(ArrayList presetData, int[] index){

		int deleted = 0;
		int i;

		// indexes shift down by the number of entries already removed
		for(i=0; i<index.length; i++){

			index[i] -= deleted;

			// The first position past the end stops the loop, and later entries of index keep
			// their original values.
			if(presetData.size() <= index[i]){
				break;
			}
	
			presetData.remove(index[i]);
			deleted++;
		}
		
		return presetData.size();
	}
	
	/**
	 * Removes SSIDs at the positions in index from a delete-RCU request under the same rules as
	 * the path versions. The new array always has four slots, and unused slots hold 0.
	 */
	public int partialRemove(RMCPDeleteRCU presetData, int[] index){
		

		int cnt = 0;
		int j = 0;
		
		int[] delSSIDs = new int[4];
	
		for( int i=0; i< 4; i++ ){
			delSSIDs [i]= 0;	
		}
		
		for( int i=0; i<presetData.NumofSSID; i++ ){
			
			if(j < index.length){

				if(i == index [j] ){
					j++;
					continue;
				}		
			}
			delSSIDs [cnt] = presetData.SSID[i];
			
			cnt++;
		}

		presetData.NumofSSID = presetData.NumofSSID - index.length;
		presetData.SSID = null;
		presetData.SSID = delSSIDs;
		
		return presetData.NumofSSID;
	}


	/**
	 * For each of CUs 0 to 254, sets isFailedPathExist to whether any valid RCU of that CU has a
	 * path whose status is not 1. All three arrays need at least 255 entries. A CU whose RCU count
	 * is outside 0..4 is logged and left false, and invalid RCUs are skipped.
	 */
	public void isFailedPathExist(
		ArrayList[]  dataRCUArray,
		int[] dataNumOfRCUOfCU,
		boolean[] isFailedPathExist
	){
		int r, i;
		int numofPath;

		for( i=0; i<255; i++ ){

			isFailedPathExist[i] = false;
			
			if( (dataNumOfRCUOfCU[i]<0) || (4<dataNumOfRCUOfCU[i]) ){
				RJCom.putLog(dataCtrl, sTRCKey, "isFailedPathExist()", "dataNumOfRCUof1CU["+i+"] = " + dataNumOfRCUOfCU[i],  0);
			
			}else{
				// r is advanced by hand so the scan can stop at the first failed path, since one
				// is enough to mark the CU.
				for(r=0; r<dataNumOfRCUOfCU[i];)
				{
					
					RJDataRmcp1RCU RmcpRcu = (RJDataRmcp1RCU)dataRCUArray[i].get(r);

					if( IsRCUValid(RmcpRcu) == false){
						r++;	
						continue;
					}

					numofPath = RmcpRcu.getNumofPath();
					
					for( int j=0; j<numofPath; j++ ){
						RJDataRmcp1PathtoRCU path = (RJDataRmcp1PathtoRCU)(RmcpRcu.getRmcp1Path().get(j));
						if( path.getPathStatus() != 1 ){
							isFailedPathExist[i] = true;
							break;
						}
					}
					if(isFailedPathExist[i]){
						break;
					}
					r++;
				}	
			}
		}
	}

	/**
	 * Returns true as soon as one of the RCU's paths has a status other than 1. An RCU with zero
	 * paths gives false.
	 */
	public boolean isFailedPathExistRCU(RJDataRmcp1RCU rcu){
		int numofPath = rcu.getNumofPath();
		for( int j=0; j<numofPath; j++ ){
			RJDataRmcp1PathtoRCU path = (RJDataRmcp1PathtoRCU)(rcu.getRmcp1Path().get(j));
			if( path.getPathStatus() != 1 ){
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Drops later paths that repeat an earlier one in an add-RCU request and returns true if any
	 * were dropped. Two paths repeat when their MCU ports match and, on a serial channel
	 * (ESCONorFIBRE 0), their link addresses match, or on fibre their RCU ports match. For
	 * example, fibre paths (MCU 1, RCU 2), (MCU 3, RCU 4), (MCU 1, RCU 2) leave two paths.
	 */
	public boolean removeSamePath(RMCPAddRCU rcu){
		
		int cnt = 0;
		boolean same = false, member=false;
		
		boolean[] remove = new boolean[8];
		RMCP1PathtoRCU[] newPath = new RMCP1PathtoRCU[8];
		
		for(int i=0; i<8; i++){
			newPath[i] = new RMCP1PathtoRCU();
			remove[i] = false;
		}
		
		// mark later duplicates of each path
		for(int i=0; i<rcu.NumofPath; i++){
			// A path already marked as a repeat is not used as a reference, so each group of equal
			// paths keeps only its first member.
			if(remove[i]==false){
				for(int j=i+1; j<rcu.NumofPath; j++){
					if(remove[j] != true){
						
						if( rcu.PathInfo[i].MCUPortNo ==
							rcu.PathInfo[j].MCUPortNo ){
							
							if(rcu.RCUOption.ESCONorFIBRE == 0){
						
								if( rcu.PathInfo[i].LinkAdr == rcu.PathInfo[j].LinkAdr){
									same = true;
								}

							} else {
							
								if( rcu.PathInfo[i].RCUPortNo == rcu.PathInfo[j].RCUPortNo){	
									same = true;
								}	
							}
								
							if( same == true ){
								remove[j]=true;
								
							}
							
					    }
						
					}
					
					// same is reset after each comparison so that one match does not mark later
					// paths.
					same = false;
					
				}
			}
		}
	
		
		for( int i=0; i<rcu.NumofPath; i++ ){
			
			if(remove[i] != true){

				// Kept paths are the same objects as in the request, and the rest of the
				// eight-slot array holds fresh entries. NumofPath must be at most eight.
				newPath[cnt] = rcu.PathInfo[i];

				cnt++;
			}
		}
		
		if(cnt < rcu.NumofPath) member=true;
		
		
		rcu.NumofPath = cnt;
		rcu.PathInfo = null;
		rcu.PathInfo = newPath;
	

		newPath = null;
		
		return member;
	
	
	}

	/**
	 * Drops paths from an add-path request that repeat earlier ones in the request or already
	 * exist on receiveRCU. It returns 1 if any were dropped, 2 if the RCU has no path list and
	 * nothing was dropped, and 0 otherwise. Within the request, paths repeat only when MCU port,
	 * link address and RCU port all match.
	 */
	public int removeSamePath
	(
		RMCPAddPath 			ReceivePath,
		RJDataRmcp1RCU 			receiveRCU,
		int                     receiveNumOfExistingPath
	)	
	{
		int cnt = 0;
		int errorFlag = 0;
			
		boolean[] remove = new boolean[8];
		RMCP1PathtoRCU[] newPath = new RMCP1PathtoRCU[8];
			
		for(int i = 0; i	< 8; i++)
		{
			newPath[i] = new RMCP1PathtoRCU();
			remove[i] = false;
		}

		// mark later duplicates within the requested paths
		for(int i=0; i<ReceivePath.NumofPath; i++){
			if(remove[i]==false){
				for(int j=i+1; j<ReceivePath.NumofPath; j++){
					if(remove[j] != true){
						if(ReceivePath.PathInfo[i].MCUPortNo ==ReceivePath.PathInfo[j].MCUPortNo
							&& ReceivePath.PathInfo[i].LinkAdr ==ReceivePath.PathInfo[j].LinkAdr
							&& ReceivePath.PathInfo[i].RCUPortNo ==ReceivePath.PathInfo[j].RCUPortNo)
						{
							remove[j]=true;	
						}
					}			
				}
			}
		}

		// mark requested paths that already exist on the RCU
		ArrayList existingPath = receiveRCU.getRmcp1Path();
		if( existingPath != null ){
			for(int i=0; i < ReceivePath.NumofPath ; i++)
			{
				if(remove[i]==false){
					// Only the first receiveNumOfExistingPath entries are checked, so that count
					// must not exceed the list's size. The stored link address is shifted right by
					// 8 before comparison, so a stored 0x1200 matches a requested 0x12.
					for(int j=0; j< receiveNumOfExistingPath ; j++)		
					{
						RJDataRmcp1PathtoRCU aPath = (RJDataRmcp1PathtoRCU)existingPath.get(j);
						if( ReceivePath.PathInfo[i].MCUPortNo == aPath.getMCUPortNo()
							&& ReceivePath.PathInfo[i].LinkAdr == aPath.getLinkAdr() >> 8
							&& ReceivePath.PathInfo[i].RCUPortNo == aPath.getRCUPortNo())
						{
							remove[i]=true;
						}
					}
				}
			}
		}else{
			errorFlag = 2;
		}
				
		for( int i=0; i< ReceivePath.NumofPath; i++ ){ 
			
			if(remove[i] != true){

				newPath[cnt] = ReceivePath.PathInfo[i];
				cnt++;
			}
		}
		
		// Dropping a path overrides the missing-list code 2, so 2 is returned only when nothing
		// was dropped.
		if(cnt < ReceivePath.NumofPath) errorFlag = 1;
		
		ReceivePath.NumofPath = cnt;
		ReceivePath.PathInfo = null;
		ReceivePath.PathInfo = newPath;
	

		newPath = null;
			
		return errorFlag;
	}


	/**
	 * Keeps the first occurrence of each SSID in order and returns true if any repeat was found.
	 * At most 4 SSIDs fit. The check scans only the slots already filled.
	 */
	public boolean removeSameSSID(RMCPAddRCU rcu){
		
		int cnt = 0;
		boolean member=false;						
		
		int[] 	newSSID = new int[4];
		
		// keep the first occurrence of each SSID
		for(int no=0; no < rcu.NumofSSID; no++){
			
			boolean b = false;
			
			for(int k=0; k<cnt; k++){
				if(newSSID[k] == rcu.SSID[no]){
					b=true;
					member = true;
				}
			}
			
			if( b == false){
				newSSID[cnt] = rcu.SSID[no];
				cnt++;
			}
		}
		
		// For example, SSIDs {5, 7, 5} become {5, 7}, with NumofSSID 2 and a return value of true.
		rcu.NumofSSID = cnt;
		rcu.SSID = null;
		rcu.SSID = newSSID;

		newSSID = null;
		
		return member;
	}

	
	/**
	 * Rejects an RCU whose path count is outside 0..8, or, when it is not CU-free, whose SSID
	 * count is outside 1..4; the bad count is logged. It also rejects, without logging, an RCU
	 * whose option kind does not fit the API: kind 2 is required when the API kind is 3, and kind
	 * 1 otherwise.
	 */
	public boolean IsRCUValid (RJDataRmcp1RCU mRCU){
		
		int numofPath = mRCU.getNumofPath();

		if(numofPath<0 || 8<numofPath){
			RJCom.putLog(dataCtrl, sTRCKey, "IsRCUValid()", "NumofPath = " + numofPath, 0);
			return( false );
		}

		if( mRCU.getCUFree() == 0){
			int numofSSID = mRCU.getNumofSSID();
			if(numofSSID<=0 || 4 < numofSSID){
				RJCom.putLog(dataCtrl, sTRCKey, "IsRCUValid()", "NumofSSID = " + numofSSID, 0);
				return( false );
			}	
		}

		if( (3 == RJHorcGuide.getApiKind()? 2 : 1)
			!= mRCU.getDataRmcpRCUOption().getKind()){
			return( false );
		}

		return( true );
	}
	/**
	 * MCUs count as invalid only under API kind 3.
	 */
	public boolean IsMCUValid(){
		
		if( 3 == RJHorcGuide.getApiKind() ){
			return( false );
		}
			
		return( true );
	}


	/**
	 * For each delete-RCU preset in aPara, sets delFlagList to 1 at the position of the matching
	 * RCU in listRcu, so delFlagList must be indexed like listRcu. Non-CU-free presets match on
	 * CU, serial number, first SSID, LDKC and pair LDKC. CU-free presets match on serial number,
	 * RCU ID, controller ID, LDKC and pair LDKC. Flags are only ever set, never cleared.
	 */
	public void horcSetDelRCUAttrbData(
		ArrayList				listRcu,
		ArrayList				aPara,
		int[]					delFlagList
	){
		
		for( int i=0; i < aPara.size() ; i++ ){

			short		ldkc;
			String		sn;
			int			pair;
			int			cucu;
			int			cuno;
			int			ssid;
			
			cucu		= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).CUFree;										
			ldkc		= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).LDKC;
			pair 		= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).PairLDKC;
			if( 0 == cucu ){
				sn			= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).SN;
				ssid		= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).SSID[0];
			
				cuno		= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).CUNo; 
				horcSetAttrbData(listRcu, cuno, sn, ssid, ldkc, (short)pair, delFlagList);
			}else{
				sn			= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).SN;
				int rcuid		= ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).RCUID;
				int ctrlid = ((RMCPDeleteRCU)((RJRmcpPresetData)aPara.get(i)).Obj).ControllerID;
				horcSetAttrbData(listRcu, sn, rcuid, ctrlid, ldkc, (short)pair, delFlagList);
				
			}

		}

	}

	/**
	 * Does the same marking for option-change presets, whose SSID is a single value rather than an
	 * array.
	 */
	public void horcSetRCUOptAttrbData(
		ArrayList				listRcu,
		ArrayList				aPara,
		int[]					delFlagList
	){
		
		for( int i=0; i< aPara.size() ; i++ ){ 
			
			short				ldkc;
			String				sn;
			int					cucu;
			int					cuno;	
			int					pair;
			int					ssid;

			cucu		= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).CUFree;
			ldkc		= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).LDKC;
			pair 		= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).PairLDKC;
			
			if(0 == cucu){
				sn			= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).SN;
				ssid		= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).SSID;
			
				cuno		= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).CUNo;
				horcSetAttrbData(listRcu, cuno, sn, ssid, ldkc, (short)pair, delFlagList);
				
			}else{
				sn			= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).SN;
				int rcuid		= ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).RCUID;
				int ctrlid = ((RMCPChangeRCUOption)((RJRmcpPresetData)aPara.get(i)).Obj).ControllerID;
					
				horcSetAttrbData(listRcu, sn, rcuid, ctrlid, ldkc, (short)pair, delFlagList);
				
			}

		}
	}

	/**
	 * Marks the first non-CU-free RCU in listRCU whose serial number, first SSID, own CU number
	 * (compared with cute), LDKC and pair LDKC all match. MCUs and other entries are skipped, and
	 * a null list does nothing. An RCU whose serial number matches must have at least one SSID,
	 * because getSSID()[0] is read.
	 */
	void horcSetAttrbData(
		ArrayList				listRCU,
		int						cute,
		String					sn,
		int						ssid,
		short					ldkc,
		short					pair,
		int[]					delFlagList
	){
		
		if( listRCU == null ) return;
		
		for(int l=0; l<listRCU.size() ; l++){

			if(listRCU.get(l) instanceof RJDataRmcp1RCU){
				if( ((RJDataRmcp1RCU)listRCU.get(l)).isCUFree() == false
				 && sn.equals( ((RJDataRmcp1RCU)listRCU.get(l)).getSN() )
				 && ssid == ( (RJDataRmcp1RCU)listRCU.get(l)).getSSID()[0]
				 && cute == ( (RJDataRmcp1RCU)listRCU.get(l)).getMyCUNo()
				 && ldkc == ( (RJDataRmcp1RCU)listRCU.get(l)).getLDKC()
				 && pair == ( (RJDataRmcp1RCU)listRCU.get(l)).getPairLDKC() ){
			
					delFlagList[l] = 1;
					
					break;	
				}
			}
		}
	}
	
	
	/**
	 * Marks the first RCU that matches on serial number, RCU ID, controller ID, LDKC and pair
	 * LDKC. Unlike the CU-number overload it does not test isCUFree, so a non-CU-free RCU with
	 * equal fields is marked too.
	 */
	public void horcSetAttrbData(
		ArrayList				listRCU,
		String					sn,
		int						rcuid,
		int						contoroller_id,
		short					ldkc,
		short					pair,
		int[]					delFlagList
	)
	{
		
		if( listRCU == null ) return;
		
		for(int l=0; l<listRCU.size() ; l++){

			if(listRCU.get(l) instanceof RJDataRmcp1RCU){
				if( sn.equals( ((RJDataRmcp1RCU)listRCU.get(l)).getSN() )
				 && rcuid == ( (RJDataRmcp1RCU)listRCU.get(l)).getRCUID()
				 && contoroller_id == ( (RJDataRmcp1RCU)listRCU.get(l)).getControllerID()
				 && ldkc == ( (RJDataRmcp1RCU)listRCU.get(l)).getLDKC()
				 && pair == ( (RJDataRmcp1RCU)listRCU.get(l)).getPairLDKC() ){
			
					delFlagList[l] = 1;
					
					break;	
				}
			}
		}
	}

}
