/*
 * Fills an RCU detail panel and its path table from an RJDataRmcp1RCU record, taking all label and
 * status text from the guide that the constructor caches from the data control. getOptionData
 * writes the identity labels, which differ for CU-specific and CU-free records, then the serial
 * and channel type, path count, timers, times and freeze setting. setTblData builds one
 * four-column row per path and hands it to an initTable overload, which wraps the strings in
 * RJRCCellDatExt cells and sets up the model, renderer and header. getChangeData fills the
 * editable minimum-path and RIO MIH timer fields. waitCtl blocks until a RJDataControlDoing flag
 * clears.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataRmcp1PathtoRCU;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUInf;

public class RJHorcGetRcuOption implements RJRmcpMacro {

	RJRmcpGuide RJHorcGuide ;
	/**
	 * Key passed to RJCom.putLog when setTblData meets a port number outside 0..255.
	 */
	String			sTRCKey;
	RJRmcpDataControl rmcpData;

	public RJHorcGetRcuOption(RJRmcpDataControl datCtl){
		rmcpData = datCtl;
		RJHorcGuide = rmcpData.getRmcpGuide();
		sTRCKey =  RJHorcGuide.getTRCKey();
		
	}
	//-----------------------------------------------------
	// Set RCU Option part.1
	//-----------------------------------------------------
	public void getOptionData(RJHorcRcuDetailPanel MPanel,RJDataRmcp1RCU opt,RJRmcpDataControl datCtl){

		RJHorcSetRcuOption HORCSetRcuOpt = new RJHorcSetRcuOption(datCtl);
	//----------------------------------------------------------------		
		int [] ssid = opt.getSSID();
		String strBufSSID = "";
		// Zero selects the CU-specific layout (SSID list and CU number); any other value selects
		// the CU-free layout (RCU ID or auto guidance, with CU shown as "any").
		int CUFree = opt.getCUFree();
		
		
		System.out.println("opt.getSN()       : "+opt.getSN());
		if(CUFree == 0){
			System.out.println("opt.getCUNo()    : "+Integer.toHexString(opt.getCUNo()));
			System.out.println("opt.getNumofSSID(): "+opt.getNumofSSID());
			for(int x=0 ; x< opt.getNumofSSID(); x++){
				System.out.println("ssid["+x+"]       : "+(Integer.toHexString(ssid[x])));
			}
		}else{
			System.out.println("opt.getRCUID()    : "+Integer.toHexString(opt.getRCUID()));
			System.out.println("opt.getControllerID()    : "+Integer.toHexString(opt.getControllerID()));
		}
		// SSID or RCUID

		if(CUFree == 0){
			// SSIDs are joined with commas, none after the last because of the x != count-1 test:
			// with 3 SSIDs, commas follow indexes 0 and 1. The loop takes its bound from
			// getNumofSSID(), so the ssid array must hold at least that many entries.
			for(int x=0 ; x< opt.getNumofSSID(); x++){
				strBufSSID = strCat(strBufSSID,(RJComUty.itoh(ssid[x],4)));
				if(x != opt.getNumofSSID()-1)strBufSSID = strCat(strBufSSID,",");
			}
			MPanel.jLabel_SSID.setText(strBufSSID.toUpperCase());
			MPanel.jLabel_RCUNo.setText(RJComUty.itoh (opt.getCUNo(),2));
		}else{
			// A nonzero RCU ID is shown as "*" plus two-digit hex; zero shows the CU-free auto
			// guidance instead.
			if(opt.getRCUID()!=0){
				String strRCUID = "*"+RJComUty.itoh(opt.getRCUID(),2);
				MPanel.jLabel_SSID.setText(strRCUID.toUpperCase());
			}else{
				MPanel.jLabel_SSID.setText(RJRmcpGuide.CUFreeAuto.getGuidance());
			}
			MPanel.jLabel_RCUNo.setText(RJRmcpGuide.CUFreeAny.getGuidance());
		
		}
		// Serial
		
		String	sText = null;
		// The same value is ConnectKind in setTblData: 0 shows the bare serial with serial-channel
		// text, and anything else adds the pair LDKC in parentheses with fibre text.
		if(0 == opt.getDataRmcpRCUOption().getESCONorFIBRE()) {
			MPanel.jLabel_SN.setText(opt.getSN());
			sText = RJHorcGuide.Channel_Serial.getGuidance();				
		}
		else {
			MPanel.jLabel_SN.setText(opt.getSN() + " (" + RJComUty.itoh(opt.getPairLDKC(), 2, false) + ")" );				
			sText = RJHorcGuide.Channel_Fibre.getGuidance();
		}
		MPanel.jLabel_ContID.setText(rmcpData.getDKCModelName(opt.getControllerID(), true));

		MPanel.jLabel_ChaType.setText(sText);
		
		// Transmission path(s)
		String strPath = Integer.toString(opt.getDataRmcpRCUOption().getNumofMimPath());
		MPanel.jLabel_NumPath.setText(strPath);
		// RIO MIH timer
		String strRIOTime = Integer.toString(opt.getDataRmcpRCUOption().getRIOMIHTime());
		// strCat appends the seconds unit text straight after the number, with no separator.
		MPanel.jLabel_RIOTimer.setText(strCat(strRIOTime, RJHorcGuide.Label_Sec.getGuidance()) );
		
		
		// Registration time
		MPanel.jLabel_RegAt.setText(opt.getRegisterTime());
		
		// Update time
		MPanel.jLabel_UpdateAt.setText(opt.getUpdateTime());
		
		// round trip time
		int i = opt.getDataRmcpRCUOption().getRtTime(); 
		if (i == 0) {
			// The effect is that a zero round-trip time is displayed as 1, so the label never
			// reads 0 ms.
			i = 1; // rt_time が0 の場合の対応 
		}
		String strRtTime = Integer.toString(i);
		MPanel.jLabel_RtTime.setText(strCat(strRtTime, RJHorcGuide.Label_MSec.getGuidance()) );
		
		
		// Freeze Option
		// RCUのfreeze有効/無効を表示する。
		if (2 != datCtl.getRmcpGuide().getApiKind()) {
			
			// Reached only when the API kind is not 2; otherwise the freeze label is left
			// unchanged. Value 1 shows enable, and any other value shows disable.
			if (	1 == opt.getDataRmcpRCUOption().getFreezeOption() ) {
				MPanel.jLabel_FreezeDat.setText(	RJHorcGuide.RcuOptFreeze_Enable.getGuidance() );
			}
			else {
				MPanel.jLabel_FreezeDat.setText(	RJHorcGuide.RcuOptFreeze_Disable.getGuidance() );
			}
		}

	//----------------------------------------------------------------
		sText = null;
	}
	//------------------------------------------------------------
	// Execute String Add for SSID
	//------------------------------------------------------------
	public String strCat(String str1,String str2){
		// StringBuffer.append writes a null argument as "null", so neither argument is ever
		// dropped.
		return new StringBuffer().append(str1).append(str2).toString();
	}


	//------------------------------------------------------------
	//RCU option-------------------------------------------------
	// setDataTable
	//------------------------------------------------------------
	public void setTblData(JTable tbl,RJDataRmcp1RCU rcu){
			RJComTblCRenderer cRend = new RJComTblCRenderer();
			RJComEETableModel tblModel = new RJComEETableModel();
			// Rows equal the path count and columns equal the four titles from getTblTitle; the
			// cells are left empty here and created by initTable.
			RJRCCellDatExt [][] dat = new RJRCCellDatExt[rcu.getNumofPath()][4];
			String [][] store = new String[rcu.getNumofPath()][4];
			int MSd=0,PtNo=0;
			
			// 1 fills the fourth column with RCU port names under an RCU-port title; any other
			// value fills it with the link address high byte under the destination title.
			int ConnectKind=rcu.getDataRmcpRCUOption().getESCONorFIBRE();
			// get the Path info for RCU
			ArrayList alPath = rcu.getRmcp1Path();
			RJDataRmcp1PathtoRCU path;
			for(int i = 0 ; i < rcu.getNumofPath(); i++){
				// Assumes the path list holds at least getNumofPath() entries, each an
				// RJDataRmcp1PathtoRCU, or the get or cast fails.
				path = (RJDataRmcp1PathtoRCU)alPath.get(i);

				// Column 0 is a one-based row number, so the first path shows "1".
				store[i][0] = Integer.toString(i+1);
				store[i][1] = getFailureReason(path.getPathStatus());

				// mcu port name (out-of-range port numbers are logged and looked up as -1)
				MSd = path.getMCUPortNo();
				// Valid internal port IDs are 0..255; for example 256 is logged and looked up as
				// -1.
				if(MSd < 0 || 256 <= MSd){
					RJCom.putLog(rmcpData.getDataControl(),sTRCKey,"setTblData()","MCUPtNo = "+MSd,0);
					MSd = -1;
				}
				store[i][2] = rmcpData.getPortNamefromInternalPortID(MSd);
				// rcu port name or linkadr 
				if(ConnectKind == 1){
					PtNo = path.getRCUPortNo();
					if(PtNo < 0 || 256 <= PtNo){
						RJCom.putLog(rmcpData.getDataControl(),sTRCKey,"setTblData()","RCUPtNo = "+PtNo,0);
						PtNo = -1;
					}
					store[i][3] = rmcpData.getPortNamefromInternalPortID(PtNo);
				}else{
					// Only the high byte of the link address is shown: 0x1A05 >> 8 gives 0x1A,
					// formatted by itoh with width 2.
					store[i][3] = RJComUty.itoh (path.getLinkAdr()>>8,2);

				}
			}	// for(...)


			// The titles and the store columns both number four, and the cell loop in initTable
			// relies on that match.
			JTableHeader tblHeader=initTable(
					store,
					getTblTitle(ConnectKind),	//title
					tbl,						//detail table
					tblModel,					//tbl model
					cRend,						//cellrenderer
					dat);

			tblHeader.addMouseListener(new  MouseAdapter(){
						public void mouseClicked(MouseEvent me){
							// Header clicks are forwarded to tbl_mouseClicked; this listener is
							// added each time setTblData runs on the same table.
							tbl_mouseClicked(me);		//マウスクリック
						}
			});
			dat = null;
			cRend = null;
			tblModel = null;
			store = null;
	}
    //-----------------------------------------------------
	//テーブル初期化（セルデータ作成）
	//-----------------------------------------------------
	public JTableHeader initTable(
								  String [][]		values,	//RCUOption panel detail
								  String[]			title,	//title
								  JTable			tbl ,	//detail table
								  RJComEETableModel	tblModel,//tbl model
								  RJComTblCRenderer	cRend,	//cellrenderer
								  RJRCCellDatExt[][]	dat) {	//detail list
		//-------------------------------------------------------
		
		for(int x=0 ; x< values.length; x++){
			// Every row of values needs at least title.length entries, and dat must be at least as
			// large; each cell is centered and gets the fixed third argument 16.
			for(int y=0 ; y< title.length; y++){
				dat[x][y] = new RJRCCellDatExt(values[x][y],SwingConstants.CENTER, 16);
			}
		}
		
		return(initTable(title,tbl,tblModel,cRend,dat));

	}
    //-----------------------------------------------------
	//テーブル初期化
	//-----------------------------------------------------
	public JTableHeader initTable(String[]			title,		//title
								  JTable			tbl ,		//detail table
								  RJComEETableModel	tblModel,	//tbl model
								  RJComTblCRenderer	cRend,		//cellrenderer
								  RJRCCellDatExt[][]	dat) {	//detail list
		//-------------------------------------------------------
		tblModel.setDataVector(dat,title);
		// The data vector is loaded before setModel, so with JTable's default column auto-creation
		// each title becomes a column, which the getColumn(i) loop below relies on.
		tbl.setShowHorizontalLines(false);
		tbl.setModel(tblModel);
		tbl.setRowHeight(16);

		JTableHeader tblHeader = tbl.getTableHeader();
		tblHeader.setReorderingAllowed(false);
		tblHeader.setFont(RJComFont.itemFont);

		java.awt.Dimension d=tblHeader.getPreferredSize();
		// Only the height is forced to 18; the width keeps the header's own preferred value.
		d.height=18;
		tblHeader.setPreferredSize(d);
		DefaultTableColumnModel CM=(DefaultTableColumnModel)tbl.getColumnModel();
		TableColumn CL;

		for(int i=0; i < title.length; i++) {
			CL = CM.getColumn(i);
			CL.setCellRenderer(cRend);
			// Only the last column is fixed in width; the others stay resizable.
			if(i == title.length -1){
				CL.setResizable(false);
			}
		}
		return (tblHeader);
	}
    //-----------------------------------------------------
    //テーブル初期化（セルデータ作成、列幅指定）
	//-----------------------------------------------------
    public JTableHeader initTable(
					    		String  [][]dataTexts,
					    		String [] title,
					    		JTable tbl ,
					    		RJComEETableModel tblModel,
					    		RJComTblCRenderer cRend,
								RJRCCellDatExt [][]dat,
								int [] tblWidHigh,
								int [] dataNature){

		for(int row = 0; row < dataTexts.length; row++){
			for(int col = 0; col < title.length; col++){
				// Like the first overload, but the third cell argument comes from dataNature per
				// column, so dataNature and tblWidHigh need at least title.length entries.
				dat[row][col] = new RJRCCellDatExt(dataTexts[row][col],SwingConstants.CENTER,dataNature[col]);
			}
		}
		
		return(initTableWithColmWidth(title,tbl,tblModel,cRend,dat,tblWidHigh));
	}	
	//-----------------------------------------------------
	//テーブル初期化（列幅指定）
	//-----------------------------------------------------
	public JTableHeader initTableWithColmWidth(String [] title,
								  JTable tbl ,
								  RJComEETableModel tblModel,
								  RJComTblCRenderer cRend,
								  RJRCCellDatExt [][]dat,
								  int [] tblWidHigh){
		//-------------------------------------------------------
		int totalWidth = 0;
		tblModel.setDataVector(dat,title);
		tbl.setShowHorizontalLines(false);
		tbl.setModel(tblModel);
		tbl.setRowHeight(16);
		DefaultTableColumnModel CM=(DefaultTableColumnModel)tbl.getColumnModel();
		TableColumn CL;
		for(int i=0; i < title.length; i++) {
			totalWidth += tblWidHigh[i];
			CL = CM.getColumn(i);
			CL.setCellRenderer(cRend);
			// Each column takes its preferred width from tblWidHigh and is capped at 360, while
			// the sum goes into totalWidth.
			CL.setPreferredWidth(tblWidHigh[i]);
			CL.setMaxWidth(360);
		}
		JTableHeader tblHeader = tbl.getTableHeader();
		tblHeader.setReorderingAllowed(false);
		tblHeader.setFont(RJComFont.itemFont);
		
		// header width is the sum of the column widths
		java.awt.Dimension d=tblHeader.getPreferredSize();
		d.height=18;
		// With widths {40, 120, 100} the header is 260 wide, even if a width above 360 was capped
		// in its column.
		d.width = totalWidth;
		tblHeader.setPreferredSize(d);
		return (tblHeader);
	}
	//-----------------------------------------------------
	// mouseClicked
	//-----------------------------------------------------
    void    tbl_mouseClicked(MouseEvent me){
    }

	//-----------------------------------------------------
	// getFailureReason
	//-----------------------------------------------------
	String getFailureReason(int sts){
		// Starts empty, and each branch appends exactly one guidance string.
		String retStr = "";
	
		// Codes 0..6 and 128, 129, 130, 162, 163 each have their own message; for example 3 gives
		// the communication time-out text.
		switch (sts) {
			case 0:
				retStr += RJHorcGuide.GetRcuOptionNothing.getGuidance();
				break;
			case 1:
				retStr += RJHorcGuide.GuidstrNormal.getGuidance();
				break;
			case 2:
				retStr += RJHorcGuide.GetRcuOptionInitializationFailed.getGuidance();
				break;
			case 3:
				retStr += RJHorcGuide.GetRcuOptionCommunicationTimeOut.getGuidance();
				break;
			case 4:
				retStr += RJHorcGuide.GetRcuOptionResourceShorageMcu.getGuidance();
				break;
			case 5:
				retStr += RJHorcGuide.GetRcuOptionResourceShorageRcu.getGuidance();
				break;
			case 6:
				retStr += RJHorcGuide.GetRcuOptionSerialNumberMismatch.getGuidance();
				break;
			case 128:
				retStr += RJHorcGuide.GetRcuOptionRcuPortNumberMismatch.getGuidance();
				break;
			case 129:
				retStr += RJHorcGuide.GetRcuOptionRcuDoesNotSupportFibreRemoteCopy.getGuidance();
				break;
			case 130:
				retStr += RJHorcGuide.GetRcuOptionCommunicationFailed.getGuidance();
				break;
			case 162:
				retStr += RJHorcGuide.GetRcuOptionProgramError.getGuidance();
				break;
			case 163:
				retStr += RJHorcGuide.GetRcuOptionLogicalBlockade.getGuidance();
				break;
			default:
				// any other status is shown as an invalid port
				retStr += RJHorcGuide.GetRcuOptionInvalidPort.getGuidance();
		}
		return retStr;
	}

	public ArrayList getMRCUArrayFromDataControl(RJDataRmcpMRCUInf mRCUInf){
		// Returns the list held by the MRCU info object as is, with no filtering.
		return mRCUInf.getRmcpMRCUofCUList();
	}

	/**
	 * 最小パス数、RIOMIHタイマのデータセット
	 * @param mRcuOptPanel
	 * @param rcu
	 * @param datCtl
	 */
	public void getChangeData(RJHORCRcuOptionPanel mRcuOptPanel, RJDataRmcp1RCU rcu, RJRmcpDataControl datCtl){
		
		// Unlike getOptionData, the numbers go into the editable fields without a unit suffix, so
		// they can be edited as plain integers.
		String strPath = Integer.toString(rcu.getDataRmcpRCUOption().getNumofMimPath());
		mRcuOptPanel.jText_MinPaths.setText(strPath);		
		
		String strRIOTime = Integer.toString(rcu.getDataRmcpRCUOption().getRIOMIHTime());
		mRcuOptPanel.jText_RIOTime.setText(strRIOTime);
		
		return;
	}
	
	/**
	 * テーブルヘッダの取得
	 * @param ConnectKind
	 * @return
	 */
	public String[] getTblTitle(int ConnectKind){
		// The default order (number, status, MCU port, RCU port) matches the store columns built
		// in setTblData.
		String [] Title = {	RJHorcGuide.GetRcuOptionNo.getGuidance(),RJHorcGuide.GetRcuOptionStatus.getGuidance(),
								RJHorcGuide.GetRcuOptionMcuPort.getGuidance(),RJHorcGuide.GetRcuOptionRcuPort.getGuidance()};

		// Any kind other than 1 renames the fourth column to match the link address values that
		// setTblData writes for it.
		if(ConnectKind != 1){  
			Title[3] = RJHorcGuide.Label_Destination.getGuidance();
		}
		return Title;
	}

    public void waitCtl(RJDataControlDoing  datCtl)  {
	  // Polls every 5 ms and blocks the calling thread until getDoing() returns false; an
	  // exception from sleep, interruption included, is caught and the polling goes on.
	  while( datCtl.getDoing() ) {
	    try { Thread.sleep(5);  }
		catch(Exception e) {  }
	  }
    }


}
