/*
 * Converts between the integer codes held in CTG detail data and the guidance strings shown in
 * Swing combo boxes, labels and tables, and fills a CTG detail table. Every display string comes
 * from the RJRmcpGuide taken from the RJRmcpDataControl passed to the constructor; that same
 * control also supplies port, LUN, host group, volume attribute and CLPR text. To build the volume
 * table, a caller first runs getVolCntFromBMP to turn the pair-device bitmap into LDEV numbers and
 * a count. It then passes that array and count to setTblData. In the port layout, setTblData
 * resolves each LDEV through getTopPathFromVol and keeps only LDEVs that have a top path;
 * getNotTopLdevCnt counts the ones it drops.
 */
package lanvivan.client.horc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataRmcp1CTG;
import lanvivan.client.data.RJDataRmcp1CTGDetail;
import lanvivan.client.data.RJDataRmcpAllCTG;
import lanvivan.client.data.RJDataRmcpRCUin1CTG;
import lanvivan.common.Robj_interface_RJiLUPathIndex;

public class RJHorcCTGData implements RJRmcpMacro {
	/**
	 * Source of port names, LU path indexes, host group names, volume attribute signs and CLPR
	 * names for the table and CLPR lookups.
	 */
	RJRmcpDataControl rmcpData;
	/**
	 * Guide taken from the data control; combo selections are matched against its guidance text,
	 * so they must hold exactly those strings.
	 */
	RJRmcpGuide RJHorcGuide;
	/**
	 * Key from the guide, used only to prefix log lines.
	 */
	String sTRCKey;

	public RJHorcCTGData(RJRmcpDataControl cntr) {
		RJHorcGuide = cntr.getRmcpGuide();
		rmcpData = cntr;
		sTRCKey = RJHorcGuide.getTRCKey();
	}
	
	/**
	 * A Serial selection maps to 0 and any other selection to 8, the same value that
	 * getChannelTypeMaskBit returns.
	 */
	public int getChannelType(JComboBox cmbCahnnelType) {
		int cha;

		if (cmbCahnnelType.getSelectedItem().equals(RJRmcpGuide.Channel_Serial.getGuidance())){
			cha = 0;
		} else {
			cha = 8;
		}
		return cha;
	}
	
	public int getChannelTypeMaskBit(){
		return 8;
	}
	
	public int getTimerKind(JComboBox cmbTimerType) {
		int TimerKind;

		// A missing combo yields 5, a value outside the 0..2 range that a real selection produces.
		if (cmbTimerType == null ){
			 return 5;
		}
		
		// System maps to 0, Local to 1 and anything else to 2; getTimerType maps 0..2 back to
		// display strings.
		if (cmbTimerType.getSelectedItem().equals(RJRmcpGuide.TimerType_System.getGuidance())){
			TimerKind = 0;
		} else if (cmbTimerType.getSelectedItem().equals(RJRmcpGuide.TimerType_Local.getGuidance())){
			TimerKind = 1;
		} else {
			TimerKind = 2;
		}
		return TimerKind;
	}
	
	public int getWatchTime(JComboBox cmbTimerValue) {
		int WatchTime = 0;

		// Unless None is selected, the selected item must be a numeric String, because it is
		// parsed directly.
		if (!cmbTimerValue.getSelectedItem().equals(RJRmcpGuide.GuidstrNone.getGuidance())){
			WatchTime = Integer.parseInt((String)cmbTimerValue.getSelectedItem());
		}
		return WatchTime;
	}
	
	/**
	 * Returns 0 when None is selected; otherwise it returns 1 if num is 0 and 2 for any other num,
	 * whatever value is selected.
	 */
	public int getWatchTime(int num,JComboBox cmbTimerValue) {
		int WatchTime = 0;

		if (num == 0){
			if (!cmbTimerValue.getSelectedItem().equals(RJRmcpGuide.GuidstrNone.getGuidance())){
				WatchTime = 1;
			}
		} else {
			if (!cmbTimerValue.getSelectedItem().equals(RJRmcpGuide.GuidstrNone.getGuidance())){
				WatchTime = 2;
			}
		}
		return WatchTime;
	}





	/**
	 * Any failure, including empty or non-numeric text, yields 0, so a failed parse looks the same
	 * as a typed 0.
	 */
	public int getStrToInt(JTextField strText) {
		int getInt;
		try {
			getInt = Integer.parseInt(strText.getText());
		} catch (Exception e) {
			getInt = 0;
		}
		return getInt;
	}

	public int getStrToInt(JComboBox strComb) {

		int getInt;
		try {
			getInt = Integer.parseInt((String) strComb.getSelectedItem());
		} catch (Exception e) {
			getInt = 0;
		}
		return getInt;
	}

	/**
	 * Codes 1, 2 and 3 get their own labels, and every other code shows the not-used guidance.
	 */
	public String getCUKind(int CUKind) {
		String strCUkind = "";

		switch (CUKind) {
		case 1: // RCU
			strCUkind = RJHorcGuide.CU_RCU.getGuidance();
			break;
		case 2: // MCU
			strCUkind = RJHorcGuide.CU_MCU.getGuidance();
			break;
		case 3: // MR
			strCUkind = RJHorcGuide.CtgDataMR.getGuidance();
			break;
		default:
			strCUkind = RJHorcGuide.GuidstrNotUsed.getGuidance();			
			break;
		}
		return strCUkind;
	}

	public String getChaType(int kind) {
		String strCha;
		if (1 == kind) {
			strCha = RJHorcGuide.Channel_Fibre.getGuidance();
		} else {
			strCha = RJHorcGuide.Channel_Serial.getGuidance();
		}
		return strCha;
	}

	public String getSeqCheck(int kind) {
		String strSeqCheck;
		if (1 == kind) {
			strSeqCheck = RJHorcGuide.cmdYes.getGuidance();
		} else {
			strSeqCheck = RJHorcGuide.cmdNo.getGuidance();
		}
		return strSeqCheck;
	}

	/**
	 * Returns the CT text only when its validity flag is 1; otherwise it returns an empty string
	 * and greys out the label as a side effect.
	 */
	public String getCTG(RJDataRmcp1CTGDetail data, JLabel lbl) {
		String CTG = "";
		if (1 == data.getCTValidity()) {
			CTG = data.getCT();
		} else {
			lbl.setEnabled(false);
		}
		return CTG;
	}

	/**
	 * Any code outside 0..2, including the 5 that getTimerKind returns for a null combo, shows
	 * CtgDataxxx.
	 */
	public String getTimerType(int setTime) {
		String strtime;

		switch (setTime) {
		case 0: // system time
			strtime = RJHorcGuide.CtgDataSystem.getGuidance();
			break;
		case 1: // local time
			strtime = RJHorcGuide.CtgDataLocal.getGuidance();
			break;
		case 2: // none
			strtime = RJHorcGuide.GuidstrNone.getGuidance();
			break;
		default:
			strtime = RJHorcGuide.CtgDataxxx.getGuidance();
			break;
		}

		return strtime;

	}

	public void Disable(JTextField text, JLabel lbl) {
		text.setVisible(false);
		lbl.setVisible(false);
	}

	public void Disable(JLabel lbl) {
		lbl.setVisible(false);
	}

	public void Disable(JPanel pnl) {
		pnl.setVisible(false);
	}

	/**
	 * Fills tbl in one of three layouts, chosen by matching the first column title against the
	 * S/N, Port or CU guidance. If none matches, no table is built and only a log line is written.
	 * LdevAll and iLdevAllCnt are expected to come from getVolCntFromBMP.
	 */
	public void setTblData(RJDataControl dataController, JTable tbl,
			RJDataRmcp1CTGDetail ctgInfo, int[] LdevAll, int iRowSize,
			int iColSize, int iLdevAllCnt, String[] sTblClmn) {
		
		RJHorcGetRcuOption rJRcuOpt = new RJHorcGetRcuOption(rmcpData);
		RJComTblCRenderer rJClmnRend = new RJComTblCRenderer();
		RJComEETableModel rJTblModl = new RJComEETableModel();
		JTableHeader TblHd = null;
		// Cells that no branch fills stay null in the model.
		RJRCCellDatExt tblAttri[][] = new RJRCCellDatExt[iRowSize][iColSize];
		String sCellDat[][] = new String[iRowSize][iColSize];

		System.out.println("Start setTblData()");

		if (true == sTblClmn[0].equals(RJHorcGuide.GuidstrSN.getGuidance())) {
			/****************************************************************/
			/*
			 * Table Model Create ( S/N , SSID )
			 */
			/****************************************************************/
			System.out.println("setTblData: S/N SSID");

			// Get Current RCU Data
			ArrayList rcuList = ctgInfo.getRmcpRCUin1CTGList();
			// Check Current Data exist
			if (null == rcuList || 0 == rcuList.size()) {
				System.out.println("setTblData: No Class or Size:0:" + rcuList);
			}

			// Set Current RCU Data.
			for (int rw = 0; iRowSize > rw && null != rcuList && rcuList.size() > rw; rw++) {

				RJDataRmcpRCUin1CTG work = (RJDataRmcpRCUin1CTG) rcuList.get(rw);

				if(null == work.getSN())
				{
					sCellDat[rw][0] = RJHorcGuide.CtgDataxxx.getGuidance();
					sCellDat[rw][1] = RJHorcGuide.CtgDataxxx.getGuidance();
				} else {
					// Serial number followed by the pair LDKC in brackets, formatted with
					// RJComUty.itoh at width 2.
					sCellDat[rw][0] = work.getSN() + "(" + RJComUty.itoh(work.getPairLDKC(), 2) + ")";

					// Only when the API kind is 2 and CU-free is set does the second column show
					// either CUFreeAuto (RCU ID 0) or "*" plus the RCU ID; every other case shows
					// the SSID at width 4.
					if( 2 == RJHorcGuide.getApiKind() ) {
						if( 0 != work.getCUFree() ) {
							if( 0 == work.getRCUID()) {
								sCellDat[rw][1] = RJHorcGuide.CUFreeAuto.getGuidance();
							} else {
								sCellDat[rw][1] = "*" + RJComUty.itoh(work.getRCUID(), 2);
							}
						} else {
							sCellDat[rw][1] = RJComUty.itoh(work.getSSID(), 4);
						}
					} else {
						sCellDat[rw][1] = RJComUty.itoh(work.getSSID(), 4);
					}
				}
			}
			TblHd = rJRcuOpt.initTable(sCellDat,sTblClmn,tbl,rJTblModl,rJClmnRend,tblAttri);

		} else if (true == sTblClmn[0].equals(RJHorcGuide.GuidcolmPort
				.getGuidance())) {
			/****************************************************************/
			/*
			 * Table Model Create ( Port , GID:LUN , LDEV )
			 */
			/****************************************************************/
			int iLdevAllCntNow = 0;
			int aPathInfo[] = null;
			// iLdevAllCntNow advances only for LDEVs that have a top path, so the kept rows pack
			// from row 0 with no gaps; iRowSize must be at least the number of kept rows.
			for (int iCnt = 0; iLdevAllCnt > iCnt; iCnt++) {
				/****************************************************************/
				/* Get LUN PathINfo from LDEV ID */
				/****************************************************************/
				aPathInfo = getTopPathFromVol(ctgInfo.getLDKC(), GetCuId(LdevAll[iCnt]), GetLdevId(LdevAll[iCnt]));

				// getTopPathFromVol also sets the port to -1 when the port number is out of range,
				// so such LDEVs are skipped here as well.
				if (-1 == aPathInfo[0]) {
					/* LDEV Out of Plane */
				} else {

					/* Set Data for Table */
					sCellDat[iLdevAllCntNow][0] = rmcpData.getPortNamefromInternalPortID(aPathInfo[0]);
					sCellDat[iLdevAllCntNow][1] = RJComUty.itoh(aPathInfo[1], 2);

					// The GID cell gains the host group nickname in brackets when one is found.
					sCellDat[iLdevAllCntNow][1] = appendNickName(sCellDat[iLdevAllCntNow][1], aPathInfo[0], aPathInfo[1]);

					sCellDat[iLdevAllCntNow][2] = rmcpData.getLUNDisplayString(aPathInfo[2]);
					sCellDat[iLdevAllCntNow][2] += "(";
					sCellDat[iLdevAllCntNow][2] += RJComUty.itoh(GetCuId(LdevAll[iCnt]), 2);
					sCellDat[iLdevAllCntNow][2] += ":";
					sCellDat[iLdevAllCntNow][2] += RJComUty.itoh(GetLdevId(LdevAll[iCnt]), 2);
					sCellDat[iLdevAllCntNow][2] += rmcpData.getVolAttrbSign(ctgInfo.getLDKC(), GetCuId(LdevAll[iCnt]), GetLdevId(LdevAll[iCnt]));
					sCellDat[iLdevAllCntNow][2] += ")";

					iLdevAllCntNow++;
				}
			}

			// Fixed per-column widths and minimum widths for Port, GID:LUN and LDEV, handed to
			// initTable along with auto-resize switched off.
			int col_width[] = new int[3];
			col_width[0] = 55;
			col_width[1] = 120;
			col_width[2] = 90;

			int col_minwidth[] = new int[3];
			col_minwidth[0] = 16;
			col_minwidth[1] = 0;
			col_minwidth[2] = 16;

			tbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			TblHd = rJRcuOpt.initTable(sCellDat,sTblClmn,tbl,rJTblModl,rJClmnRend,tblAttri,col_width,col_minwidth);
		} else if (true == sTblClmn[0]
				.equals(RJHorcGuide.GuidcolmCU.getGuidance())) {
			/****************************************************************/
			/*
			 * Table Model Create ( CU , LDEV [:VOLATTR] )
			 */
			/****************************************************************/
			System.out.println("setTblData: CU Device");


			int iLdevAllCntNow = 0;
			// Unlike the port layout, every LDEV gets a row here, so iLdevAllCnt must not exceed
			// iRowSize.
			for (int iCnt = 0; iLdevAllCnt > iCnt; iCnt++) {
				sCellDat[iLdevAllCntNow][0] = RJComUty.itoh(GetCuId(LdevAll[iCnt]), 2);
				sCellDat[iLdevAllCntNow][1] = RJComUty.itoh(GetLdevId(LdevAll[iCnt]), 2);
				sCellDat[iLdevAllCntNow][1] += rmcpData.getVolAttrbSign(ctgInfo.getLDKC(), GetCuId(LdevAll[iCnt]), GetLdevId(LdevAll[iCnt]));

				iLdevAllCntNow++;
			}
			TblHd = rJRcuOpt.initTable(sCellDat,sTblClmn,tbl,rJTblModl,rJClmnRend,tblAttri);
		}

		if (null != TblHd) {
			// The header listener forwards to tbl_mouseClicked, whose body is empty.
			TblHd.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					tbl_mouseClicked(e);
				}
			});

		} else {
			System.out.println(this.sTRCKey + ", setTblData(), TblHd = null.");
		}

		// These assignments clear only this method's local references; the table, its model and
		// the caller's ctgInfo keep theirs.
		ctgInfo = null;
		tblAttri = null;
		sCellDat = null;
		rJTblModl = null;
		TblHd = null;

		System.out.println("End setTblData()");
		return;
	}

	/****************************************************************/
	/*
	 * Get LDEV Count from LDEV Bit. Return LDEV Count( If 0 then Error. ).
	 */
	/****************************************************************/
	public int getVolCntFromBMP(RJDataRmcp1CTGDetail data, int[] iLdevID) {
		int iWkSizeI = data.getPairDevBMP().length;
		int iLdevAllCnt = 0;
		int iPairDevBMP[] = data.getPairDevBMP();
		int iLdevCnt = 0;
		int iLdevAll[] = iLdevID;

		System.out.println("Start getVolCntFromBMP()");

		// Each 32-bit word is read from the most significant bit down, so bit idx of word iCnt
		// stands for LDEV number iCnt*32+idx. For example, word 1 equal to 0x40000000 gives LDEV
		// 33. iLdevID must have room for every set bit.
		for (int iCnt = 0; iWkSizeI > iCnt; iCnt++) {
			int Mask = 0x80000000;

			for (int idx = 0; 32 > idx; idx++) {
				// The mask is compared with the masked value rather than tested as non-zero, which
				// works for the sign bit too.
				if (Mask == (iPairDevBMP[iCnt] & Mask)) {
					iLdevAllCnt++;
					iLdevAll[iLdevCnt] = iCnt * 32 + idx;
					iLdevCnt++;
				}
				// The unsigned shift keeps exactly one bit set; a signed shift would copy the sign
				// bit into 0xC0000000, and the equality test would then fail.
				Mask = (Mask >>> 1);
			}
		}
		System.out.println("iLdevAllCnt:" + iLdevAllCnt);
		System.out.println("End getVolCntFromBMP()");
		// Both counters rise together, so the return value equals the number of entries written; 0
		// means no bit was set.
		return iLdevAllCnt;
	}

	/****************************************************************/
	/*
	 * LDEV(CU,LDEV ID) Vol. ==> top LU path ( Port , GID , LUN )
	 */
	/****************************************************************/
	public int[] getTopPathFromVol(int i_iLDKC, int i_iCUId, int i_iLDEVID) {
		// All three slots start at -1, which callers read as "no top path".
		int PathInfo[] = new int[3];
		PathInfo[0] = -1;
		PathInfo[1] = -1;
		PathInfo[2] = -1;

		// Get LU Path Index of HostMode Format
		Robj_interface_RJiLUPathIndex luPati = rmcpData
				.getLUPathIndexDataFromLDEV(i_iLDKC, i_iCUId, i_iLDEVID);

		/****************************************************************/
		/*
		 * Path Undefined. ( Not Top LDEV )
		 */
		/****************************************************************/
		if (null == luPati) {
			// Not Top LDEV
			return PathInfo;
		}
		// Set Port(Inner ID)
		PathInfo[0] = luPati.getSPort();
		int iLastPortNum = 0;
		// Valid internal port IDs are 0..63 when isHM is true and 0..255 otherwise.
		if (RJDataControl.getDataControl().isHM()) {
			iLastPortNum = 63;
		}
		else {
			iLastPortNum = 255;
		}
		// An out-of-range port sets only the port slot to -1; the GID and LUN are still filled in
		// below.
		if (0 > PathInfo[0] || iLastPortNum < PathInfo[0]) {
			PathInfo[0] = -1;
		}
		// Set GID
		PathInfo[1] = luPati.getSHostGroup();
		// Set LUN
		PathInfo[2] = luPati.getSLUN();

		return PathInfo;
	}

	/****************************************************************/
	/*
	 * Get CUId
	 */
	/****************************************************************/
	public int GetCuId(int ldevID) {
		// The LDEV number splits into CU and LDEV as quotient and remainder by 256; for example,
		// 300 gives CU 1 and LDEV 44.
		return (ldevID / 256);
	}

	/****************************************************************/
	/*
	 * Get LDEVId
	 */
	/****************************************************************/
	public int GetLdevId(int ldevID) {
		return (ldevID % 256);
	}

	/****************************************************************/
	/*
	 * Event Define. Operation when clicked Table Header.
	 */
	/****************************************************************/
	void tbl_mouseClicked(MouseEvent e) {

	}

	/****************************************************************/
	/*
	 * Wait until the CTG Data Thread is no longer doing.
	 */
	/****************************************************************/
	public void waitCtl(RJDataControlDoing doing) {
		/****************************************************************/
		/* Wait CTG Data Thread Operation. */
		/****************************************************************/
		while (doing.getDoing()) {
			// Polls every 5 ms and blocks the calling thread until getDoing returns false; any
			// exception from the sleep is ignored and the loop goes on.
			try {
				Thread.sleep(5);	// 5mSec
			} catch (Exception e1) {
			}
		} // while (doing.getDoing())
	}
	
	/****************************************************************/
	/*
	 * get not top LDEV Count
	 */
	/****************************************************************/	
	public int getNotTopLdevCnt(RJDataControl dataController, RJDataRmcp1CTGDetail data, int[] iLdevID, int ldevCnt){
		
		int iLdevAllCntNow = 0;
		int aPathInfo[] = null;
		
		// Counts the LDEVs whose port slot comes back -1, which are exactly the ones the port
		// layout of setTblData leaves out.
		for (int iCnt = 0; ldevCnt > iCnt; iCnt++) {
			aPathInfo = getTopPathFromVol(data.getLDKC(), GetCuId(iLdevID[iCnt]), GetLdevId(iLdevID[iCnt]));
			if ( -1 == aPathInfo[0]) {
				iLdevAllCntNow++;
			}
		}
		return iLdevAllCntNow;
	}
	
	/****************************************************************/
	/*
	 * append Host Group Nick Name
	 */
	/****************************************************************/	
	public String appendNickName(String inStr,int Port,int gid){
		
		// A null name logs the port and GID and returns the input unchanged; otherwise "01"
		// becomes "01(name)".
		String hostGrpName = rmcpData.getHostGroupName(Port, gid, 32, true);
		if(null == hostGrpName){
			System.out.println(sTRCKey + " hostGrpName = null!! Port = "+Port+", GID = "+gid);
			return inStr;
		}
		return inStr + "(" + hostGrpName + ")";
	}

	public String getClprFromVolume(int dev)
	{
		String ClprName = "";
		// An empty string means there is no CTG data, no list or no existing entry.
		RJDataRmcpAllCTG ctgBodyData = rmcpData.getDataControl().getRmcpAllCTGData();
		if (ctgBodyData == null) return ClprName;
		
		ArrayList arCTGInfList = ctgBodyData.getCTGInfList();
		if (arCTGInfList == null) return ClprName;
		
		// dev is used as an index into the CTG info list, so it must be within the list's bounds.
		RJDataRmcp1CTG oneCTGData = (RJDataRmcp1CTG)arCTGInfList.get(dev);
		if (oneCTGData.getExist() == 0) return ClprName;

		// An invalid CLPR shows the three-asterisk guidance instead of a number.
		if (oneCTGData.isCLPRValid() == false)
			return RJHorcGuide.Get3Asterisk.getGuidance();
		
		// The result is the CLPR number, formatted by RJComUty.itoa at width 2, then a colon and
		// the CLPR's name.
		int clpr = oneCTGData.getCLPR();
		ClprName = RJComUty.itoa(clpr, 2) + ":" + rmcpData.getClprNameOfCLPR(clpr);

		return ClprName;
	}

}
