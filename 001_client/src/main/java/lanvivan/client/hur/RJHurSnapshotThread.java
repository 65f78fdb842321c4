/*
 * Builds a fixed-width text report of replication pair information on a background thread and
 * hands it to the pair panel together with a matching title line. run works in two phases: first
 * it picks the set of entries to report, then it walks those entries and writes one text line per
 * pair. For kind 1, the entries are either all fibre ports (node -1) or the LDEV index of one
 * node. For other kinds, they are either one node's LDEV index or the CU indexes the panel
 * selects. halt and run share endtype, and endRun makes sure the panel's snapshotThreadEnd is
 * called at most once per thread.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/*
* This class builds the pair information text that is exported from the GUI.
*/
public class RJHurSnapshotThread extends Thread implements RJHurMacro{
	/**
	 * 0 while running, -1 after a failure, 1 after halt. It is volatile so that the loop in run,
	 * on this thread, sees a halt requested from another thread and stops before the next entry.
	 */
	private	volatile int		endtype				=0;
	/**
	 * Set once under synchronized(this) in endRun, so that a later endRun call does nothing.
	 */
	private boolean			endSent				=false;
	//constant
	private final int PAD_TRAIL = 0;
	/**
	 * Direction flags for padString: with PAD_TRAIL spaces go after the text (left-aligned), with
	 * PAD_PRECEED they go before it (right-aligned).
	 */
	private final int PAD_PRECEED = 1;
	//variable
	private RJHurDataControl hurDC;
	private RJHurChildPanelPair pnl;
	private String title_HUR;
	private String title_HUR_HM;
	private String title_HURMF;
	/**
	 * -1 means no single node is selected. Otherwise the value is passed to pnl.getLDEVInfoOf, and
	 * for non-kind-1 its low byte decides whether a single node is reported.
	 */
	private int iNode;
	//define
	private final int LNG_CULDEV = 10;
	private final int LNG_SNLDKC = 11;
	private final int LNG_LDEVSIGN = 2;
	private final int LNG_LUN = 5;
	/**
	 * Widths of the blank filler written on SMPL rows. Each covers the partner columns, from
	 * journal group through progress, for the matching title layout.
	 */
	private final int LNG_PAIRPRM_UR = 87;
	private final int LNG_PAIRPRM_UR_HM = 83;
	private final int LNG_PAIRPRM_URMF = 73;
	private final int LNG_GROUPNAME = 16;
	//get data
	private Object[] getDataObj = null;
	/**
	 * True when one node was chosen; only index 0 of getDataObj is then processed, even if more
	 * entries came back.
	 */
	private boolean currentOnly = false;
	private RJHurExportDialog expDialog = null;

	/**
	* Snapshot
	*
	* @param pair child panel
	* @param dc HUR data control
	* @param node currently displayed node in HUR information panel tree
	* @param dialog dialog that shows progress of writing file
	*/
	public RJHurSnapshotThread(RJHurChildPanelPair pair, RJHurDataControl dc, int node, RJHurExportDialog dialog){
		// The three title strings are fixed column headers whose spacing matches the padded widths
		// used in makeLine_HUR and makeLine_HURMF.
		this.pnl			=pair;
		this.hurDC			= dc;
		this.expDialog 		= dialog;
		title_HUR = "Port  Gr(Name)             LUN  Vol        Status                         JNG     Mr S/N(LDKC)  CNTL Port  Gr LUN  Vol        JNG Type    CTG ErrLv  Sync CLPR        CopyTime \n";
		title_HUR_HM = "Port  Gr(Name)             LUN  Vol        Status                         JNG Mr S/N(LDKC)  ID      CNTL Port  Gr LUN  Vol        JNG Type    CTG ErrLv  Sync CLPR        CopyTime \n";
		title_HURMF = "Vol        Status        Sub    JNG Mr S/N(LDKC) CTRL Vol        JNG Type    CTG ErrLv  Sync CLPR        CopyTime \n";
		this.iNode = node;
	}
	/**
	 * Request codes passed to pnl.getData: req_HUR for kind 1 and req_HURMF for other kinds.
	 * Element 0 of the result is then read as port details or CU indexes.
	 */
	final int[]	req_HUR		={14};
	final int[]	req_HURMF	={4};

	/**
	* builds the snapshot text and passes it to the panel
	*/
	public void run(){
		ArrayList arraylist			= new ArrayList();

		try{
			// Kind 1 reports by port or by node. Every other kind reports by node or by CU index.
			if(hurDC.getPPKind() == 1){
				if(iNode == -1){
					//get all info to the curent node
					if(!pnl.getData(req_HUR,arraylist)){
						endtype			=-1;
        					System.out.println("RJHurSnapshotThread run "+"Fail to get server data");
						pnl.putLog(hurDC.getPPString(),"RJHurSnapshotThread.run()","Fail to get server data",0);
						// endRun is called here and run returns, so the formatting phase never
						// starts after a failed fetch.
						endRun(endtype);
						return;
					}
					Robj_interface_RJiPortIndex[] wPortIndexData = null;
					Robj_interface_RJiPortInfoDetail[] portInfo = (Robj_interface_RJiPortInfoDetail[])arraylist.get(0);

					// extract fibre ports
					ArrayList arraylistWork = new ArrayList();
					// Only ports accepted by hurDC.isFibrePort are kept. If none are kept,
					// getDataObj is not assigned.
					for(int i = 0; i < portInfo.length; i++){//get wPortIndexData.
						if(hurDC.isFibrePort(portInfo[i])){
							arraylistWork.add(portInfo[i]);
						}
					}
					if(arraylistWork.size() != 0){
						wPortIndexData = new Robj_interface_RJiPortIndex[arraylistWork.size()];
						for(int i=0; i < arraylistWork.size(); i++){
							// Each kept detail object is cast to the port index type that
							// pnl.getPairInfoForSS receives.
							wPortIndexData[i] = (Robj_interface_RJiPortIndex)arraylistWork.get(i);
						}
						getDataObj = wPortIndexData;
					}
				}else{
					//get LDEV information of the node
					Robj_interface_RJiLDEVIndex[] wLuIndexData = null;
					Object[] wObj = pnl.getLDEVInfoOf(iNode);//object that contains retrieved info
					if(wObj != null){
						wLuIndexData = (Robj_interface_RJiLDEVIndex[])wObj;
						getDataObj = wLuIndexData;
					}
					currentOnly = true;
				}
			}else{
				// A node with a zero low byte is reported as all CUs. For example, 0x0102 has low
				// byte 0x02 and takes the single-node path, while 0x0100 has low byte 0 and falls
				// through to the CU list.
				if(iNode != -1 && (iNode & 0x000000FF) != 0){
					//get LDEV information of the node
					Robj_interface_RJiLDEVIndex[] wLuIndexData = null;
					Object[] wObj = pnl.getLDEVInfoOf(iNode);//object that contains retrieved info
					if(wObj != null){
						wLuIndexData = (Robj_interface_RJiLDEVIndex[])wObj;
						getDataObj = wLuIndexData;
					}
					currentOnly = true;
				}else{
					//get all info to the curent node
					if(!pnl.getData(req_HURMF,arraylist)){
						endtype			=-1;
        					System.out.println("RJHurSnapshotThread run "+"Fail to get server data");
						pnl.putLog(hurDC.getPPString(),"RJHurSnapshotThread.run()","Fail to get server data",0);
						endRun(endtype);
						return;
					}
					Robj_interface_RJiCUIndex[] wLuIndexData = null;
					Robj_interface_RJiCUIndex[] cuInfo = (Robj_interface_RJiCUIndex[])arraylist.get(0);

					// extract CU index of MF
					wLuIndexData = pnl.getCUIndexOfMF(cuInfo);//object that contains retrieved info
					if(wLuIndexData != null){
						getDataObj = wLuIndexData;
					}
				}
			}
		}catch(Exception e){
			// Any exception in the fetch phase is logged and ends the thread with -1 before any
			// text is built.
			endtype			=-1;
			System.out.println(hurDC.getPPString() + " RJHurSnapshotThread.run(), " + "Exception!");
			e.printStackTrace();
			pnl.putLog(hurDC.getPPString(),"RJHurSnapshotThread.run()","Exception!",0);
			endRun(endtype);
			return;
		}
		try{
			//make snapshot text for UR/URMF
			ArrayList wPairInfo = null;
			Object wLuData = null;
			StringBuffer retStr = new StringBuffer();
			//Make title line
			String title = "";
			// The HM check comes first, so the HM title is used whenever isHM is true, whatever
			// the kind.
			if(hurDC.getCommonDC().isHM()){
				title = title_HUR_HM;
			}else if(hurDC.getPPKind() == 1){
				title = title_HUR;
			}else{
				title = title_HURMF;
			}
			retStr.setLength(0);
			ArrayList arraylistCLPR = new ArrayList();
			ArrayList arraylistPS = new ArrayList();
			ArrayList arraylistPH = new ArrayList();
			int size = 0;
			// For example, 4 fetched entries give size 4, but with currentOnly set size is 1, or 0
			// if the array is empty.
			if(!currentOnly){
				size = getDataObj.length;
			}else{
				if(0 < getDataObj.length){
					size = 1;
				}else{
					size = 0;
				}
			}
			// endtype is tested on every pass, so a halt stops the loop between entries. Lines
			// already built are then dropped, because submission below requires endtype 0.
			for(int k=0; k<size && endtype==0; k++){
				// getPairInfoForSS fills these lists in step with its result: index i of wPairInfo
				// pairs with index i of arraylistCLPR (LDEV details) and arraylistPS (path
				// indexes). arraylistPH holds host group or iSCSI target details used for
				// nicknames.
				arraylistCLPR.clear();
				arraylistPS.clear();
				arraylistPH.clear();
				if(hurDC.getPPKind() == 1){
					// Progress text counts entries from 1. For example, the second of five ports
					// shows "2Port / 5Port".
					expDialog.setProgressText((k+1) + "Port / " + size + "Port");
				}else{
					expDialog.setProgressText((k+1) + "CU / " + size + "CU");
				}
				wPairInfo = pnl.getPairInfoForSS(getDataObj, k, arraylistCLPR, arraylistPS, arraylistPH);
				//make record data
				for(int i=0; i < wPairInfo.size(); i++){
					RJiHURget1PairInfo wSnapshotData = (RJiHURget1PairInfo)wPairInfo.get(i);
					wLuData = (RJiLDEVInfoDetail3)arraylistCLPR.get(i);
					if(hurDC.getPPKind() == 1){
						// The nickname is looked up by the host group id of the same path entry
						// that supplies the line's port and LUN.
						retStr.append(makeLine_HUR(wSnapshotData,(RJiLDEVInfoDetail3)wLuData,(Robj_interface_RJiLUPathIndex)arraylistPS.get(i)
														,getNickName(((Robj_interface_RJiLUPathIndex)arraylistPS.get(i)).getSHostGroup(),arraylistPH)) + "\n");
					}else{
						retStr.append(makeLine_HURMF(wSnapshotData,(RJiLDEVInfoDetail3)wLuData) + "\n");
					}
				}
			}
			// Text is submitted only if nothing failed or halted. A false return from
			// SetSnapshotObject turns the end type into -1.
			if(endtype==0){
				//send data to client control
				if(!pnl.SetSnapshotObject(retStr.toString(), title)){
					endtype			=-1;
				}
			}
		}catch(Exception e){
			endtype			=-1;
			System.out.println(hurDC.getPPString() + " RJHurSnapshotThread.run(), " + "Exception!!");
			e.printStackTrace();
			pnl.putLog(hurDC.getPPString(),"RJHurSnapshotThread.run()","Exception!!",0);
			// The return still runs the finally block, so the panel is told the run ended with -1.
			return;
		}finally{
			// Runs on both normal completion and exceptions in this phase, reporting the final
			// endtype exactly once through endRun.
			endRun(endtype);
		}
	}
	/**
	* stop making snapshot
	*/
	public void halt(){
		// endtype is set before endRun so that run's loop stops. Because endSent is then true, the
		// endRun in run's finally does nothing, and the panel receives only type 1.
		endtype			=1;
		endRun(1);
	}

	private void endRun(int type){
		// Test-and-set under the lock, so that halt and the end of run racing each other notify
		// the panel once. The callback itself runs outside the lock.
		synchronized(this){
			if(endSent){
				return;
			}
			endSent			=true;
		}
		pnl.snapshotThreadEnd(type);
	}

	/**
	 * The type of the first list element decides whether host groups or iSCSI targets are
	 * searched. An empty list makes get(0) throw, which is caught and logged, and "" is returned.
	 * The break leaves only the inner loop, so a later detail with the same id overwrites the
	 * nickname: the last match wins.
	 */
	private String getNickName(short hostgroupid, ArrayList arraylist){//get host group nick name
		String nickname = "";
		Object[] retObj = null;
		Object obj = null;
		short shortobj = 0;

		try{
			obj = arraylist.get(0);
			if(obj instanceof Robj_interface_RJiHostGroupInfoDetail){
				for(int i=0; i<arraylist.size(); i++){
					retObj = ((Robj_interface_RJiHostGroupInfoDetail)arraylist.get(i)).getObjHostGroup();
					for(int j=0; j<retObj.length; j++){
						shortobj = ((Robj_interface_RJiHostGroup)retObj[j]).getSHostgroupID();
						if(hostgroupid == shortobj){
							nickname = ((Robj_interface_RJiHostGroup)retObj[j]).getStrHostgroupNickName();
							break;
						}
					}
				}
			}else if(obj instanceof Robj_interface_RJiiSCSITargetInfoDetail){
				for(int i=0; i<arraylist.size(); i++){
					retObj = ((Robj_interface_RJiiSCSITargetInfoDetail)arraylist.get(i)).getObjiSCSITarget();
					for(int j=0; j<retObj.length; j++){
						shortobj = ((Robj_interface_RJiiSCSITarget)retObj[j]).getSiSCSITargetID();
						if(hostgroupid == shortobj){
							nickname = ((Robj_interface_RJiiSCSITarget)retObj[j]).getStriSCSITargetNickName();
							break;
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println(hurDC.getPPString() + " getNickName(), " + "Exception!!");
			e.printStackTrace();
			pnl.putLog(hurDC.getPPString(),"getNickName()","Exception!!",0);
		}
		return nickname;
	}

	private String makeLine_HUR(RJiHURget1PairInfo pairInfo,RJiLDEVInfoDetail3 luInfo,Robj_interface_RJiLUPathIndex pathInfo,String hostGrpNickName){
		/* make a string corresponding to a line of UR */
		String ret						= "";
		// flag to check pair status
		boolean	pair_SMPL			= RJHurDataControl.checkPairStatus(pairInfo.pairStatus,1) ;
		//port name conversion
		String key_port_name 			= hurDC.convertPortName(hurDC.getMyControllerId(), pathInfo.getSPort());
		int key_host_group				= pathInfo.getSHostGroup();
		int key_LUN						= pathInfo.getSLUN();
		//initializing and declaring the variables
		Robj_interface_RJiLUPathIndex pairVolInfo				= null;
		int     my_JNLGrp				= 0;
		int     other_JNLGrp			= 0;
		short volType 					= -1;
		int progess_show_flg = 1;
		int time_show_flg = 0;
		if( pair_SMPL )
		{
			// pair condition is not set up

		}else
		{
			volType = (short)pairInfo.pairKind;
			// A pairKind of 0 marks the local volume as P-VOL, so the partner is the S-VOL.
			// intermix swaps which of mjnlGrp and rjnlGrp is treated as the local journal group.
			if( volType == 0 )
			{
				// P-VOL
				pairVolInfo=pairInfo.getSVolInfo();
				if(pairInfo.intermix == 0){
					my_JNLGrp			= pairInfo.mjnlGrp;
					other_JNLGrp		= pairInfo.rjnlGrp;
				}else{
					my_JNLGrp			= pairInfo.rjnlGrp;
					other_JNLGrp		= pairInfo.mjnlGrp;
				}
				// measure COPYTIME only  pVol and status is PAIR
				if(RJHurDataControl.checkPairStatus(pairInfo.pairStatus,4)){
					time_show_flg = 1;
				}
			}else
			{
				pairVolInfo=pairInfo.getPVolInfo();
				if(pairInfo.intermix == 0){
					my_JNLGrp			= pairInfo.rjnlGrp;
					other_JNLGrp		= pairInfo.mjnlGrp;
				}else{
					my_JNLGrp			= pairInfo.mjnlGrp;
					other_JNLGrp		= pairInfo.rjnlGrp;
				}
				// show progress only when status is PSUS or PSUE
				if(!RJHurDataControl.checkPairStatus(pairInfo.pairStatus,24,pairInfo.delta)){
					progess_show_flg = 0;
				}
				// no progress for status 80
				if( pairInfo.pairStatus == 80 )
				{
					progess_show_flg = 0;
				}
			}
			// no progress for HOLD, HLDE or HOLDING
			if(RJHurDataControl.checkPairStatus(pairInfo.pairStatus,1792,pairInfo.delta))
			{
				progess_show_flg = 0;
			}
		}
		String tmpStr = "";
		// key data displayed
		ret +=	tmpStr  + padString(key_port_name, 5, PAD_TRAIL) + " ";
		ret += tmpStr + RJComUty.itoh(key_host_group, 2) + "(" + padString(hostGrpNickName, LNG_GROUPNAME, PAD_TRAIL) + ") ";
		ret +=	tmpStr  + getLUNString(key_LUN, LNG_LUN);
		ret +=	tmpStr  + padString(RJComUty.getLDEVDisplayName(luInfo),LNG_CULDEV, PAD_TRAIL) + " ";
		// pair status with I/O failure condition
		String IOStatus = RJHurDataControl.makeStatusString(pairInfo.hostPairEnable, pairInfo.hostPairStatus, RJHurGuide.text(toStringPairStatus(pairInfo.pairStatus, pairInfo.delta)));
		// The status text, including any I/O failure condition added by makeStatusString, is fixed
		// at 30 characters; longer text is cut.
		IOStatus = padString(IOStatus, 30, PAD_TRAIL);
		ret +=	tmpStr  + IOStatus + " ";


		if( pair_SMPL )
		{
			// pairVolInfo data does not exist when SMPL
			// fill with blanks to keep the column layout
			if(hurDC.getCommonDC().isHM()){
				// The filler width depends on isHM because the HM layout has an ID column and no
				// journal attribute. For example, 83 blanks for HM and 87 otherwise.
				ret += padString("",LNG_PAIRPRM_UR_HM, PAD_TRAIL) + " ";
			}else{
				ret += padString("",LNG_PAIRPRM_UR, PAD_TRAIL) + " ";
			}
		}else
		{
			String sAttribJnl = "";
			// Non-HM rows append a journal attribute after the group number. An empty attribute is
			// replaced by four spaces to keep the following columns aligned.
			if(!hurDC.getCommonDC().isHM()){
				sAttribJnl = hurDC.makeJNLGAttrb(0,pairInfo.multiJNL);
				if(sAttribJnl.length() == 0)
				{
					sAttribJnl = new String("    ");
				}
			}
			// key data dispalyed
			ret +=	tmpStr + RJComUty.itoh((my_JNLGrp & 0x1FF),3) + sAttribJnl + " " + RJComUty.itoh(pairInfo.mirrorID, 2) + " " ;
			// A nonzero path id is written as "*" plus the id and five spaces; otherwise "Default
			// " is written. When the id renders as two characters, both variants are eight
			// characters wide.
			if( pairInfo.pathID != 0 )
			{
				ret +=	tmpStr  + padString(pairInfo.pairSN + "(" + RJComUty.itoh( (int)pairVolInfo.getSLDKC(), 2) + ")", LNG_SNLDKC, PAD_TRAIL) + "*" + RJComUty.itoh( pairInfo.pathID, 2, false) + "     ";
			}else
			{
				ret +=	tmpStr  + padString(pairInfo.pairSN + "(" + RJComUty.itoh( (int)pairVolInfo.getSLDKC(), 2) + ")", LNG_SNLDKC, PAD_TRAIL) + "Default ";
			}
			// The model id is right-aligned in 2 characters, then left-aligned in 5, so it lines
			// up under the CNTL header.
			ret +=	tmpStr + padString(padString(RJComUty.itoa(pairInfo.modelID,1),2, PAD_PRECEED),5,PAD_TRAIL);
			ret +=	tmpStr + padString(hurDC.convertPortName(pairInfo.modelID,pairVolInfo.getSPort()),5,PAD_TRAIL) + " ";
			ret +=	tmpStr + RJComUty.itoh( pairVolInfo.getSHostGroup(), 2) + " ";
			ret +=	tmpStr + getLUNString((int)pairVolInfo.getSLUN(), 5);
			ret +=	tmpStr  + RJComUty.itoh((int)pairVolInfo.getSLDKC(),2) + ":" + RJComUty.itoh( (int)pairVolInfo.getSCU(), 2) + ":" + RJComUty.itoh( (int)pairVolInfo.getSLDEV(), 2) + checkAttrbPairVol(pairInfo.external) + " " ;
			ret +=	tmpStr  + RJComUty.itoh(other_JNLGrp, 3) + " " ;
			ret +=	tmpStr  + padString(RJHurGuide.text(toStringVolType(volType)), 7, PAD_TRAIL) + " " ;
			ret +=	tmpStr  + RJComUty.itoh( pairInfo.ctGrp, 3) + " ";
			ret +=	tmpStr  + padString(RJHurGuide.text(toStringErrLv(pairInfo.errLv)), 6, PAD_TRAIL) + " ";
			// Progress is right-aligned in 3 characters. For example, 57 becomes " 57". When
			// progress is hidden, the field is three blanks.
			if(progess_show_flg == 1){
				ret +=	tmpStr  + padString(""+pairInfo.progress, 3, PAD_PRECEED) + "  ";
			}else{
				ret +=	tmpStr  + padString(""+"", 3, PAD_PRECEED) + "  ";
			}
		}
		// CLPR of the volume
		ret +=	tmpStr + padString(pnl.getFormattedCLPRName(luInfo.getSCLPR()), 11, PAD_TRAIL) + " ";
		// Copy time appears only for a P-VOL in PAIR status. It is appended unpadded because it is
		// the last column; otherwise 9 blanks are written.
		if(time_show_flg != 0){
			//Displays copy time
			ret +=	tmpStr  + pairInfo.copyTime;
		}else{
			//blank when copy time is not shown
			ret +=	tmpStr  + padString("", 9,PAD_TRAIL);
		}
		return ret;
	}

	/**
	 * Unlike makeLine_HUR, it has no port, host group or LUN columns. It adds a Sub status column,
	 * filled only for PSUS or PSUE when the pair is not in a hold state.
	 */
	private String makeLine_HURMF(RJiHURget1PairInfo pairInfo,RJiLDEVInfoDetail3 luInfo){
		/* make a string corresponding to a line of UR/MF */
		String ret						= "";
		// flag to check pair status
		boolean	pair_SMPL			= RJHurDataControl.checkPairStatus(pairInfo.pairStatus,1) ;

		//initializing and declaring the variables
		Robj_interface_RJiLUPathIndex pairVolInfo				= null;
		int     my_JNLGrp				= 0;
		int     other_JNLGrp			= 0;
		short volType 					= -1;
		int progess_show_flg = 1;
		int disp_flag = 0;
		int time_show_flg = 0;
		if( pair_SMPL )
		{
			// pair condition is not set up

		}else
		{
			volType = (short)pairInfo.pairKind;
			if( volType == 0 )
			{
				// P-VOL
				pairVolInfo=pairInfo.getSVolInfo();
				if(pairInfo.intermix == 0){
					my_JNLGrp			= pairInfo.mjnlGrp;
					other_JNLGrp		= pairInfo.rjnlGrp;
				}else{
					my_JNLGrp			= pairInfo.rjnlGrp;
					other_JNLGrp		= pairInfo.mjnlGrp;
				}
				// measure COPYTIME only  pVol and status is PAIR
				if(RJHurDataControl.checkPairStatus(pairInfo.pairStatus,4)){
					time_show_flg = 1;
				}
			}else
			{
				pairVolInfo=pairInfo.getPVolInfo();
				if(pairInfo.intermix == 0){
					my_JNLGrp			= pairInfo.rjnlGrp;
					other_JNLGrp		= pairInfo.mjnlGrp;
				}else{
					my_JNLGrp			= pairInfo.mjnlGrp;
					other_JNLGrp		= pairInfo.rjnlGrp;
				}
				// show progress and sub status only when status is PSUS or PSUE
				if(!RJHurDataControl.checkPairStatus(pairInfo.pairStatus,24,pairInfo.delta)){
					progess_show_flg = 0;
				}else{
					disp_flag = 1;
				}
				// no progress for status 80
				if( pairInfo.pairStatus == (80))
				{
					progess_show_flg = 0;
				}
			}
			// no progress and sub status for HOLD, HLDE or HOLDING
			if(RJHurDataControl.checkPairStatus(pairInfo.pairStatus,1792,pairInfo.delta))
			{
				progess_show_flg = 0;
				disp_flag = 0;
			}
		}
		String tmpStr = "";

		// key data displayed
		ret += tmpStr + padString(RJComUty.getLDEVDisplayName(luInfo),LNG_CULDEV, PAD_TRAIL) + " ";
		// pair status with I/O failure condition
		String IOStatus = RJHurDataControl.makeStatusString(pairInfo.hostPairEnable, pairInfo.hostPairStatus, RJHurGuide.text(toStringPairStatus(pairInfo.pairStatus, pairInfo.delta)));
		IOStatus = padString(IOStatus, 30, PAD_TRAIL);
		ret += tmpStr + IOStatus + " ";

		// sub status
		if( disp_flag != 0 )
		{
			ret +=	tmpStr + padString(RJHurGuide.text(toStringSubStatus(pairInfo.agree)), 6, PAD_TRAIL) + " ";
		}else{
 			ret +=	tmpStr + padString("", 6, PAD_TRAIL) + " ";
		}
		if( pair_SMPL )
		{
			// when SMPL
			ret +=	tmpStr  + padString("",LNG_PAIRPRM_URMF, PAD_TRAIL);
		}else
		{
			// key data displayed
			ret +=	tmpStr  + RJComUty.itoh( my_JNLGrp, 3) + " " + RJComUty.itoh(pairInfo.mirrorID, 2) + " " ;
			ret +=	tmpStr  + pairInfo.pairSN + "(" + RJComUty.itoh((int)pairVolInfo.getSLDKC(), 2) + ") ";
			if( pairInfo.pathID != 0 )
			{
				ret +=	tmpStr  + "*" + RJComUty.itoh( pairInfo.pathID, 2 , false) + "     ";
			}else
			{
				ret +=	tmpStr  + "Default ";
			}
			ret +=	tmpStr  + RJComUty.itoh(pairInfo.modelID, 2) + "   ";
			ret +=	tmpStr  + RJComUty.itoh((int)pairVolInfo.getSLDKC(),2) + ":" + RJComUty.itoh( (int)pairVolInfo.getSCU(), 2) + ":" + RJComUty.itoh( (int)pairVolInfo.getSLDEV(), 2) + checkAttrbPairVol(pairInfo.external) + " " ;
			ret +=	tmpStr  + RJComUty.itoh(other_JNLGrp, 3) + " " ;
			ret +=	tmpStr  + padString(RJHurGuide.text(toStringVolType(volType)), 7, PAD_TRAIL) + " " ;
			// When the group is not enabled, four spaces stand in for the three-character group
			// field and its separator.
			if(pairInfo.isCtgEnable() ==true){
				ret +=	tmpStr  + RJComUty.itoh( pairInfo.ctGrp, 3) + " " ;
			}else{
				ret +=	tmpStr  + "    ";
			}
			ret +=	tmpStr  + padString(RJHurGuide.text(toStringErrLv(pairInfo.errLv)), 6, PAD_TRAIL) + " ";
			if(progess_show_flg == 1){
				ret +=	tmpStr  + padString(""+pairInfo.progress, 3, PAD_PRECEED) + "  ";
			}else{
				ret +=	tmpStr  + padString("", 3, PAD_PRECEED) + "  ";
			}
		}
		// CLPR of the volume
		ret +=	tmpStr  + padString(pnl.getFormattedCLPRName(luInfo.getSCLPR()), 11, PAD_TRAIL) + " ";
		if(time_show_flg != 0){
			//Displays copy time
			ret +=	tmpStr  + pairInfo.copyTime;
		}else{
			//blank when copy time is not shown
			ret +=	tmpStr  + padString("", 9,PAD_TRAIL);
		}
		return ret;
	}	

	/**
	 * The checks run in order and the first match wins. A status matching none of them yields
	 * PAIRTAB_Unknown. The result is a key for RJHurGuide.text, not display text.
	 */
	String toStringPairStatus(int pairStatus, int delta){
		String ret = "PAIRTAB_Unknown";
		if( RJHurDataControl.checkPairStatus(pairStatus,1) ){ ret = "PAIRTAB_SMPL"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,2) ){ ret = "PAIRTAB_COPY"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,4) ){ ret = "PAIRTAB_PAIR"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,8,delta) ){ ret = "PAIRTAB_PSUS"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,16,delta) ){ ret = "PAIRTAB_PSUE"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,32) ){ ret = "PAIRTAB_Suspending"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,64) ){ ret = "PAIRTAB_Deleting"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,256,delta) ){ ret = "PAIRTAB_HOLD"; }
		else if( RJHurDataControl.checkPairStatus(pairStatus,512,delta) ){ ret = "PAIRTAB_HLDE"; }
		else if(RJHurDataControl.checkPairStatus(pairStatus, 1024, delta)){ret = "PAIRTAB_HOLDING";}
		return ret;
	}
	String toStringVolType(int pairKind){
		return (pairKind == 0) ? "SNAP_PVOL" : "SNAP_SVOL";
	}
	/**
	 * Both this and toStringErrLv map 0 to SNAP_GROUP and every other value to SNAP_VOLUME.
	 */
	String toStringSubStatus(int agree){
		return (agree == 0) ? "SNAP_GROUP" : "SNAP_VOLUME";
	}
	String toStringErrLv(int errLv){
		return (errLv == 0) ? "SNAP_GROUP" : "SNAP_VOLUME";
	}

	String checkAttrbPairVol(int external)
	{
		return padString(hurDC.getVolAttrbSign (external), 2, PAD_TRAIL);
	}

	/**
	 * For example, ("AB",5,PAD_TRAIL) gives "AB   " and ("AB",5,PAD_PRECEED) gives "   AB". Text
	 * longer than length is cut to its first length characters in either direction, so
	 * ("ABCDEFG",5,…) gives "ABCDE".
	 */
	String padString(String Str, int length, int direction){
		//pad Str with spaces up to length, or cut it to length
		String ret = "";
		int data_length = Str.length();
		if(data_length < length){
			for(int l=0; l<length-data_length; l++){
				ret += " ";
			}
		}else if(data_length > length){
			return Str.substring(0, length);
		}else{
			return Str;
		}
		if(direction == PAD_PRECEED){
			ret = ret + Str;
		}else{
			ret = Str + ret;
		}
		return ret;
	}

	/**
	 * The display string is right-aligned in 4 characters for HM or 3 otherwise, then left-aligned
	 * to length. For example, a non-HM display string "12" with length 5 becomes " 12  ".
	 */
	private String getLUNString(int lun, int length)
	{
		String lun_str = ""+lun;
		if(hurDC.getCommonDC().isHM()){
			lun_str = padString(hurDC.getLUNDisplayString(lun), 4, PAD_PRECEED);
		}else {
			lun_str = padString(hurDC.getLUNDisplayString(lun), 3, PAD_PRECEED);
		}
		return padString(lun_str, length, PAD_TRAIL);
	}
}
