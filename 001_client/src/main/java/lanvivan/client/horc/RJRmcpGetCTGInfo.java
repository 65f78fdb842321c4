/*
 * Turns per-CTG data and pending RMCP requests into parallel String and int table cells, using the
 * guidance strings and API kind from the RJRmcpGuide taken out of the RJRmcpDataControl given to
 * the constructor. The 128-entry per-CTG list from get1CTGArray is filtered by horcGetNumOfCTG
 * into an index array and count, which horcSetCTGTableData takes as a_AssignRowList and a_Num to
 * fill one row per listed CTG. Requests arrive as RJRmcpPresetData elements whose Obj holds an
 * RMCP object; the horcSetCTGTableDataFor* methods render them with a trailing error count and
 * text column. The partialRemove overloads drop chosen entries from those requests. Callers
 * allocate every output array; the methods only write into it.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataRmcp1CTG;
import lanvivan.client.data.RJDataRmcpAllCTG;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.RMCPAdd1CTG;
import lanvivan.serverux.dataimpl.RMCPAddCTG;
import lanvivan.serverux.dataimpl.RMCPChange1CTGOption;
import lanvivan.serverux.dataimpl.RMCPChangeAsyncOption;
import lanvivan.serverux.dataimpl.RMCPChangeCTGOption;
import lanvivan.serverux.dataimpl.RMCPDeleteCTG;

public class RJRmcpGetCTGInfo implements RJRmcpMacro{

	// RMCP関連機能の案内を管理する
	RJRmcpGuide RJHorcGuide;
	String sTRCKey;
	
	/**
	 * Kept for CLPR name lookups when the CLPR column of the CTG table is filled.
	 */
	RJRmcpDataControl rmcpData;
	
	/**
	 * App value that cases 16384 and 20480 of horcGetNumOfCTG exclude, so entries with this value
	 * are left out of those listings.
	 */
	public static final int CTG_APP_HUR = 2;
	
	/**
	 * <p>
	 *   RMCPデータ制御から案内オブジェクトを取得して初期化する
	 * </p>
	 * */
	public RJRmcpGetCTGInfo(RJRmcpDataControl rmcpData) {
		// The guide is read once here; the table methods below take their API kind and guidance
		// strings from it.
		RJHorcGuide = rmcpData.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		this.rmcpData = rmcpData;
	}
	/**
	 * <p>
	 *  DKC上に登録されている全CTGの情報を取得する
	 * </p>
	 * */
	public ArrayList get1CTGArray(RJDataRmcpAllCTG a_AllCTG){
		// The methods below index this list by CTG number, 0 to 127.
		return a_AllCTG.getCTGInfList();
	}
	/**
	 * <p>
	 *  当該HORCで登録されたCTGが存在するかのチェック
	 * </p>
	 * */
	public boolean isNoCTGbyHRC(ArrayList a_CtgInfList){
		// Checks fixed slots 0 to 127, so the list must hold at least 128 entries; returns false
		// on the first entry that is registered (regist 1) with app 1, and true when no entry is.
		for(int i=0; i<128; i++){
			if (((RJDataRmcp1CTG)a_CtgInfList.get(i)).getRegist() == 1 &&
				((RJDataRmcp1CTG)a_CtgInfList.get(i)).getApp() == 1) {
				return false;
			}
		}
		return true;
	}
	/**
	 * <p>
	 *   表示対象となる CTG の数を検出し、対象となるCTGのインデックスを返す
	 * </p>
	 * */
	public int horcGetNumOfCTG(int a_Kind, ArrayList a_CtgInfList, int[] a_NumOfCtg){

		// Only the top four bits of a_Kind select the listing; for example 0x1005 & 0xf000 =
		// 0x1000 = 4096. A value matching no case leaves a_NumOfCtg untouched and returns 0.
		int iCount=0, iApp=0, iCTGKind = a_Kind&0xf000;
		
		// HORC Useの場合
		if(2 == RJHorcGuide.getApiKind()){
			iApp = 1;
		}else{
			iApp = 0;
		}
		switch(iCTGKind){
			// 4096 lists registered entries with the current app; for example, with API kind 2 and
			// slots 3 and 10 registered with app 1, a_NumOfCtg gets 3 then 10 and 2 is returned.
			case 4096:
				// 対象となるCTGのインデックスを取得する
				for(int i=0;i<128;i++){
					// CTG登録済の場合
					if(((RJDataRmcp1CTG)a_CtgInfList.get(i)).getRegist() ==1 &&
					   ((RJDataRmcp1CTG)a_CtgInfList.get(i)).getApp() == iApp) {
						a_NumOfCtg[iCount++] = i;
					}
				}
				break;
			// 8192 is like 4096 but keeps only entries whose getESCONorFIBRE() is 1.
			case 8192:
				for(int i=0;i<128;i++){
					if(((RJDataRmcp1CTG)a_CtgInfList.get(i)).getRegist() ==1 &&
					   ((RJDataRmcp1CTG)a_CtgInfList.get(i)).getApp() == iApp &&
					   ((RJDataRmcp1CTG)a_CtgInfList.get(i)).getESCONorFIBRE() == 1) {
						a_NumOfCtg[iCount++] = i;
					}
				}
				break;
			// 16384 lists unregistered slots whose app is not CTG_APP_HUR.
			case 16384:
				for(int i=0;i<128;i++){
					if(((RJDataRmcp1CTG)a_CtgInfList.get(i)).getApp() != CTG_APP_HUR &&
					   ((RJDataRmcp1CTG)a_CtgInfList.get(i)).getRegist()==0){
						a_NumOfCtg[iCount++] = i;
					}
				}
				break;
			// 20480 lists slots not holding CTG_APP_HUR that are either unregistered or registered
			// with the current app, so the result covers free slots as well as the current app's
			// own.
			case 20480:
				for(int i=0;i<128;i++){
					if(((RJDataRmcp1CTG)a_CtgInfList.get(i)).getApp() != CTG_APP_HUR &&
						(((RJDataRmcp1CTG)a_CtgInfList.get(i)).getRegist() !=1 ||
						((RJDataRmcp1CTG)a_CtgInfList.get(i)).getApp() == iApp)){
						a_NumOfCtg[iCount++] = i;
					}
				}
				break;
		}
		
		// a_NumOfCtg must have room for up to 128 indices; the returned count tells how many
		// leading entries are valid.
		return iCount;
	}
	/**
	 * <p>
	 *   SF容量の案内文字列の取得
	 * </p>
	 * */
	public String getSFAlloc(RJDataRmcpAllCTG a_AllCtg){
		String sCapacity = new String();
		sCapacity += RJHorcGuide.RmcpGetCtgInfoPer.getGuidance();
		return sCapacity;
	}
	/**
	 * <p>
	 *   時間単位の案内文字列の取得
	 *   - "sec" または "min"
	 * </p>
	 * */
	public String getOffLoad(RJDataRmcpAllCTG a_AllCtg){
		String sCapacity = new String();
		// HORC USE の場合
		if(2 == RJHorcGuide.getApiKind()){
			sCapacity += RJHorcGuide.Label_Sec.getGuidance();
		// MR USEの場合
		}else{
			sCapacity += RJHorcGuide.Label_Min.getGuidance();
		}
		return sCapacity;
	}
	/**
	 * <p>
	 *   登録済のCTG情報を  (string[][]/int[][]) の形式で返す
	 * </p>
	 * */
	public void horcSetCTGTableData(			int			a_Num,
											ArrayList		a_CTGList,
											int[]			a_AssignRowList,
											String[][]		a_CellDataString,
											int[][]			a_CelldataInt	)	{
		
		// CUフリー対応表示を行う場合
		String[] colmCTG;
		// The column set decides how many cells an unregistered or remote-less row blanks out, so
		// both output arrays need at least colmCTG.length columns per row, and registered rows
		// with a remote site write up to column 8.
		if(RJHorcGuide.isCuFreeAP()){
			colmCTG = RJHorcGuide.colmCTG_CUFree;
		}else{
			colmCTG = RJHorcGuide.colmCTG;
		}
		// Row i shows the CTG whose number is a_AssignRowList[i]; that number is both the column 0
		// value and the index into a_CTGList.
		for(int i=0; i<a_Num; i++){
			a_CelldataInt[i][0] = a_AssignRowList[i];
			a_CellDataString[i][0] = RJComUty.itoh(a_CelldataInt[i][0],2,false);	// CTG#          - int(0以降)      (16進数表示)
			
			// CTG未登録の場合
			if(((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getRegist()==0){
				// Unregistered: every cell after the number gets -1 and a blank, so an int value
				// of -1 marks an empty cell.
				for(int j=1; j< colmCTG.length; j++){
					a_CelldataInt[i][j]	   = -1;
					a_CellDataString[i][j] = " ";
				}
			// CTG登録済みの場合
			}else{
				a_CelldataInt[i][1] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getCUType();					// CU type       - int(1=RCU/2=MCU/その他=MR)
				// CU types 1 and 2 have their own labels; every other value is shown with the MR
				// label.
				switch(a_CelldataInt[i][1]){
					case 1:
						a_CellDataString[i][1] = RJHorcGuide.CU_RCU.getGuidance();
						break;
					case 2:
						a_CellDataString[i][1] = RJHorcGuide.CU_MCU.getGuidance();
						break;
					default:
						a_CellDataString[i][1] = RJHorcGuide.CtgDataMR.getGuidance();
						break;
				}
				
				a_CelldataInt[i][2] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getESCONorFIBRE();				// Channel       - int (0=Serial/1=Fibre)
				//CTG table -- Channel column
				if(a_CelldataInt[i][2] == 0){
					a_CellDataString[i][2] = RJHorcGuide.Channel_Serial.getGuidance();
				}else{
					a_CellDataString[i][2] = RJHorcGuide.Channel_Fibre.getGuidance();
				}
				a_CelldataInt[i][3] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getSfOverTime();				// SF Over%      - int
				// RCUの場合 =>　ハイフン "-"
				if(((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getCUType() == 1){
					// For CU type 1 the SF Over% and inflow cells show a hyphen, while the int
					// cells still keep the raw values.
					a_CellDataString[i][3] = "-";
				// RCU以外の場合
				}else{
					a_CellDataString[i][3] = RJComUty.itoa(a_CelldataInt[i][3],3);
				}
				a_CelldataInt[i][4] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getThSfLimitFlg();		// Inflow Control(SF)      - int(0=Disable/1=Enable)
				// RCUの場合 =>　ハイフン "-"
				if(((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getCUType() == 1){
					a_CellDataString[i][4] = "-";
				}else{
					// Inflow Control(SF)      - int(0=Disable/1=Enable)
					if(a_CelldataInt[i][4] == 0){
						a_CellDataString[i][4] = RJHorcGuide.InflowControl_Disable.getGuidance();
					}
					else{
						a_CellDataString[i][4] = RJHorcGuide.InflowControl_Enable.getGuidance();
					}
				}
				
				//ExistのかどうかでRemote Site ～ columnの情報を設定するか否か決まる。
				if(((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getExist() != 0) {
					// Remote columns are filled only when getExist() is nonzero; int cell 5 is 0
					// because its string is composite, the SN followed by the pair LDKC from
					// RJComUty.itoh in parentheses.
					a_CelldataInt[i][5] = 0;
					// Remote site   - SN(LDKC)
					a_CellDataString[i][5] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getSN() + "("+ RJComUty.itoh(((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getPairLDKC(),2,false) + ")";
					// With API kind 2 and a CU-free entry, column 6 shows the RCU ID prefixed with
					// "*", or the auto-select guidance when the ID is 0; in every other case it
					// shows the remote SSID at width 4.
					if(2 == RJHorcGuide.getApiKind()){
						// CUFreeの場合はRCU IDを表示（0の場合は自動選択の文字列）
						if(((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getCUFree() != 0) {
							a_CelldataInt[i][6] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getRCUID();
							if (a_CelldataInt[i][6] != 0) {
								a_CellDataString[i][6] = "*" + RJComUty.itoh(a_CelldataInt[i][6],2,false);
							} else {
								a_CellDataString[i][6] = RJHorcGuide.CUFreeAuto.getGuidance();
							}
						}
						// CUFreeでない場合はリモートSSIDを表示
						else {
							a_CelldataInt[i][6] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getSSID();		// Remote SSID
							a_CellDataString[i][6] = RJComUty.itoh(a_CelldataInt[i][6],4,false);
						}
					// MRの表示を行う場合
					} else {
						a_CelldataInt[i][6] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getSSID();		// Remote SSID
						a_CellDataString[i][6] = RJComUty.itoh(a_CelldataInt[i][6],4,false);
					}
					// Multiple
					a_CelldataInt[i][7] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getMultiple();			// Multiple - int
					// A nonzero Multiple is shown as the exist guidance, and zero as a blank.
					if (a_CelldataInt[i][7] != 0) {
						a_CellDataString[i][7] = RJHorcGuide.RmcpGetCtgInfoExist.getGuidance();
					} else {
						a_CellDataString[i][7] = " ";
					}
					// 当該CTGがCLPR割り当て済みの場合
					if(((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).isCLPRValid()){
						// With a valid CLPR the cell reads the number, a colon and the name looked
						// up through rmcpData; without one, the int cell is -1 and the string is
						// the three-asterisk guidance.
						a_CelldataInt[i][8] = ((RJDataRmcp1CTG)a_CTGList.get(a_AssignRowList[i])).getCLPR();
						a_CellDataString[i][8] = RJComUty.itoa( a_CelldataInt[i][8], 2 )+":"+rmcpData.getClprNameOfCLPR(a_CelldataInt[i][8]);
					// CTGに対してCLPRが未割り当ての場合
					}else{
						a_CelldataInt[i][8]	= -1;
						a_CellDataString[i][8] = RJHorcGuide.Get3Asterisk.getGuidance();
					}
				}else{
					// No remote site: columns 5 onward are blanked the same way as an unregistered
					// row.
					for(int j=5; j< colmCTG.length; j++){
						a_CelldataInt[i][j]	   = -1;
						a_CellDataString[i][j] = " ";
					}
				}
			}
		}
	}
	/**
	 * <p>
	 *   AddCTGで変更したオプション情報を  (string[][]/int[][]) の形式で返す
	 * </p>
	 * */
	public void horcSetCTGTableDataForAddCTG(			int			a_Num,
											ArrayList		a_CTGOptList,
											String[][]		a_CellDataString,
											int[][]			a_CelldataInt	)	{

		// The API kind decides whether column 6 holds the timer type (kind 1) or the error count
		// (any other kind).
		int		iApiKind = RJHorcGuide.getApiKind();
		RMCPAddCTG a_add = new RMCPAddCTG();
		// The row count is a_CTGOptList.size(); each element must be an RJRmcpPresetData whose Obj
		// is an RMCPAdd1CTG, or the cast throws ClassCastException.
		for(int i=0; i<a_CTGOptList.size(); i++){
			a_add.Add1CTG[i] = ((RMCPAdd1CTG)((RJRmcpPresetData)a_CTGOptList.get(i)).Obj);
			
			a_CelldataInt[i][0] = a_add.Add1CTG[i].CTGNo;
			a_CellDataString[i][0] = RJComUty.itoh(a_CelldataInt[i][0],2,false);
			// Bit 3 of Type is the channel: Type 0x0A gives (0x0A & 8) >> 3 = 1, Fibre, and Type
			// 0x02 gives 0, Serial.
			a_CelldataInt[i][1] = (a_add.Add1CTG[i].Type & 8) >> 3;
			if (a_CelldataInt[i][1] == 0){
				a_CellDataString[i][1] = RJHorcGuide.Channel_Serial.getGuidance();
			}else {
				a_CellDataString[i][1] = RJHorcGuide.Channel_Fibre.getGuidance();
			}
			a_CelldataInt[i][2] = a_add.Add1CTG[i].SfOverTime;
			a_CellDataString[i][2] = RJComUty.itoa( a_CelldataInt[i][2],3);
			
			a_CelldataInt[i][3] = a_add.Add1CTG[i].ThSfLimitFlg;
			if (a_CelldataInt[i][3] == 0){
				a_CellDataString[i][3] = RJHorcGuide.InflowControl_Disable.getGuidance();
			}else{
				a_CellDataString[i][3] = RJHorcGuide.InflowControl_Enable.getGuidance();
			}
			
			// TimeoutWatch bit 0 marks an entered copy-pending timeout and bit 1 an RCU-ready one;
			// for TimeoutWatch 2, column 4 shows None and column 5 the number, while both int
			// cells keep the raw times.
			a_CelldataInt[i][4] = a_add.Add1CTG[i].CopyPendingTime;
			// 0以外の場合はTimeout を入力している場合
			if((a_add.Add1CTG[i].TimeoutWatch & 1) != 0 ){
				a_CellDataString[i][4] = RJComUty.itoa( a_CelldataInt[i][4],3);
			// None が選択された場合 
			}else {
				a_CellDataString[i][4] = RJHorcGuide.GuidstrNone.getGuidance();
			}

			a_CelldataInt[i][5] = a_add.Add1CTG[i].RCUReadyTime;
			// 0以外の場合はTimeout を入力している場合
			if( (a_add.Add1CTG[i].TimeoutWatch & 2) != 0){
				a_CellDataString[i][5] = RJComUty.itoa( a_CelldataInt[i][5],3);
			// None が選択された場合 
			}else {
				a_CellDataString[i][5] = RJHorcGuide.GuidstrNone.getGuidance();
			}
			// TimerTypeを取り扱う場合
			if(1 == iApiKind){
				// Bits 0-1 of Type give the timer type; for example, 0x0A & 3 = 2 gives
				// TimerType_None, and a value of 3 matches no case and leaves that string cell as
				// it was.
				a_CelldataInt[i][6] = a_add.Add1CTG[i].Type & 3;
				switch ( a_CelldataInt[i][6] ){
					case 0:
						a_CellDataString[i][6] = RJHorcGuide.TimerType_System.getGuidance();
						break;
					case 1:
						a_CellDataString[i][6] = RJHorcGuide.TimerType_Local.getGuidance();
						break;
					case 2:
						a_CellDataString[i][6] = RJHorcGuide.TimerType_None.getGuidance();
						break;
				}
				// The last column holds the preset's error count and its errors rendered through
				// the guide.
				a_CelldataInt[i][7] = ((RJRmcpPresetData)a_CTGOptList.get(i)).getErrorList().size();
				a_CellDataString[i][7] = ((RJRmcpPresetData)a_CTGOptList.get(i)).convertErrorListToString(RJHorcGuide);
			// TimerTypeを取り扱わない場合
			}else{
				a_CelldataInt[i][6] = ((RJRmcpPresetData)a_CTGOptList.get(i)).getErrorList().size();
				a_CellDataString[i][6] = ((RJRmcpPresetData)a_CTGOptList.get(i)).convertErrorListToString(RJHorcGuide);
			}
		}	
	}
	
	/**
	* <p>
	*   AddCTGで変更したオプション情報を  (string[][]/int[][]) の形式で返し、カラム幅を設定する
	* </p>
	* */
	public void horcSetCTGTableDataForAddCTG(			int			a_Num,
			ArrayList		a_CTGOptList,
			String[][]		a_CellDataString,
			int[][]			a_CelldataInt,
			int[] a_ColmWidth	)	{
		
		// CTG情報を設定
		horcSetCTGTableDataForAddCTG(a_Num, a_CTGOptList, a_CellDataString, a_CelldataInt);
		
		// カラム幅を設定
		for(int i=0; i<a_ColmWidth.length; i++){
			// Only indices 0 to 7 get widths; column 6 is narrower for API kind 1, where it holds
			// the timer type and column 7 holds the errors.
			switch(i) {
				case 0:	a_ColmWidth[i] = 42;
				break;
				case 1:	a_ColmWidth[i] = 70;
				break;
				case 2:	a_ColmWidth[i] = 108;
				break;
				case 3:	a_ColmWidth[i] = 93;
				break;
				case 4:	a_ColmWidth[i] = 118;
				break;
				case 5:	a_ColmWidth[i] = 120;
				break;
				case 6:
					if(1 == RJHorcGuide.getApiKind()){
						a_ColmWidth[i] = 70;
					}else{
						a_ColmWidth[i] = 80;
					}
				break;
				case 7:	a_ColmWidth[i] = 80;
				break;
			}
		}
	}
	
	
	/**
	 * <p>
	 *   ChangeCTGOptionで変更したオプション情報を  (string[][]/int[][]) の形式で返す
	 * </p>
	 * */
	public void horcSetCTGTableDataForCTGOpt(			int			a_Num,
											ArrayList		a_CTGOptList,
											String[][]		a_CellDataString,
											int[][]			a_CelldataInt	)	{
		RJHorcGuide.getApiKind();
		RMCPChangeCTGOption a_Opt = new RMCPChangeCTGOption();
		// Same layout as the add table: channel from Type bit 3, timeouts gated by TimeoutWatch
		// bits 0 and 1, and timer type only for API kind 1; each Obj must be an
		// RMCPChange1CTGOption.
		for(int i=0; i<a_CTGOptList.size(); i++){
			
			a_Opt.Change1CTG[i] = ((RMCPChange1CTGOption)((RJRmcpPresetData)a_CTGOptList.get(i)).Obj);
			a_CelldataInt[i][0] = a_Opt.Change1CTG[i].CTGNo;
			a_CellDataString[i][0] = RJComUty.itoh(a_CelldataInt[i][0],2,false);
			a_CelldataInt[i][1] = (a_Opt.Change1CTG[i].Type & 8) >> 3;
			if (a_CelldataInt[i][1] == 0){
				a_CellDataString[i][1] = RJHorcGuide.Channel_Serial.getGuidance();
			}else {
				a_CellDataString[i][1] = RJHorcGuide.Channel_Fibre.getGuidance();
			}
			a_CelldataInt[i][2] = a_Opt.Change1CTG[i].SfOverTime;
			a_CellDataString[i][2] = RJComUty.itoa( a_CelldataInt[i][2],3);
			
			a_CelldataInt[i][3] = a_Opt.Change1CTG[i].ThSfLimitFlg;
			if (a_CelldataInt[i][3] == 0){
				a_CellDataString[i][3] = RJHorcGuide.InflowControl_Disable.getGuidance();
			}else{
				a_CellDataString[i][3] = RJHorcGuide.InflowControl_Enable.getGuidance();
			}
			
			a_CelldataInt[i][4] = a_Opt.Change1CTG[i].CopyPendingTime;
			// 0以外の場合はTimeout を入力している場合
			if((a_Opt.Change1CTG[i].TimeoutWatch & 1) != 0)
			{
				a_CellDataString[i][4] = RJComUty.itoa( a_CelldataInt[i][4],3);
			}
			// None が選択された場合 
			else 
			{
				a_CellDataString[i][4] = RJHorcGuide.GuidstrNone.getGuidance();
			}

			a_CelldataInt[i][5] = a_Opt.Change1CTG[i].RCUReadyTime;
			// 0以外の場合はTimeout を入力している場合
			if( (a_Opt.Change1CTG[i].TimeoutWatch & 2) != 0)
			{
				a_CellDataString[i][5] = RJComUty.itoa( a_CelldataInt[i][5],3);
			}
			// None が選択された場合 
			else 
			{
				a_CellDataString[i][5] = RJHorcGuide.GuidstrNone.getGuidance();
			}
			
			if(1 == RJHorcGuide.getApiKind()){
				a_CelldataInt[i][6] = a_Opt.Change1CTG[i].Type & 3;
				
				switch ( a_CelldataInt[i][6] )
				{
					case 0:
							a_CellDataString[i][6] = RJHorcGuide.TimerType_System.getGuidance();
					break;
					case 1:
							a_CellDataString[i][6] = RJHorcGuide.TimerType_Local.getGuidance();
					break;
					case 2:
							a_CellDataString[i][6] = RJHorcGuide.TimerType_None.getGuidance();
					break;
				}
		 
				a_CelldataInt[i][7] = ((RJRmcpPresetData)a_CTGOptList.get(i)).getErrorList().size();
				a_CellDataString[i][7] = ((RJRmcpPresetData)a_CTGOptList.get(i)).convertErrorListToString(RJHorcGuide);
			}else{
				a_CelldataInt[i][6] = ((RJRmcpPresetData)a_CTGOptList.get(i)).getErrorList().size();
				a_CellDataString[i][6] = ((RJRmcpPresetData)a_CTGOptList.get(i)).convertErrorListToString(RJHorcGuide);
			}
		}	
	}
	
	/**
	* <p>
	*   ChangeCTGOptionで変更したオプション情報を  (string[][]/int[][]) の形式で返し、カラム幅を設定する
	* </p>
	* */
	public void horcSetCTGTableDataForCTGOpt(			int			a_Num,
			ArrayList		a_CTGOptList,
			String[][]		a_CellDataString,
			int[][]			a_CelldataInt,
			int[] a_ColmWidth	)	{
		
		// CTG情報を設定
		horcSetCTGTableDataForCTGOpt(a_Num, a_CTGOptList, a_CellDataString, a_CelldataInt);
		
		// カラム幅を設定
		for(int i=0; i<a_ColmWidth.length; i++){
			// Same widths as the add table, since both tables share one column layout.
			switch(i) {
				case 0:	a_ColmWidth[i] = 42;
				break;
				case 1:	a_ColmWidth[i] = 70;
				break;
				case 2:	a_ColmWidth[i] = 108;
				break;
				case 3:	a_ColmWidth[i] = 93;
				break;
				case 4:	a_ColmWidth[i] = 118;
				break;
				case 5:	a_ColmWidth[i] = 120;
				break;
				case 6:
					if(1 == RJHorcGuide.getApiKind()){
						a_ColmWidth[i] = 70;
					}else{
						a_ColmWidth[i] = 80;
					}
				break;
				case 7:	a_ColmWidth[i] = 80;
				break;
			}
		}
	}
	
	/**
	 * <p>
	 *   DelCTGで取得したCTGに対する削除Error情報を (string[][]/int[][]) の形式で返す
	 * </p>
	 * */	
	public void horcSetCTGTableDataForDelCTG(	ArrayList		a_CTGDelList,
											ArrayList a_CtgInfList,
											String[][]		a_CellDataString,
											int[][]			a_CellDataInt	){
		
		// Each preset's Obj is an RMCPDeleteCTG, and only its first CTG number is shown, one row
		// per preset.
		for(int i=0; i<a_CTGDelList.size(); i++){
			
			RMCPDeleteCTG a_Del	= ((RMCPDeleteCTG)((RJRmcpPresetData)a_CTGDelList.get(i)).Obj);
			
			a_CellDataInt[i][0] = a_Del.CTGNo[0];
			a_CellDataString[i][0] = RJComUty.itoh(a_CellDataInt[i][0],2,false);

			// The channel comes from the CTG list indexed by CTG number, so a_CtgInfList must be
			// indexed that way and cover the number.
			a_CellDataInt[i][1] = ((RJDataRmcp1CTG)a_CtgInfList.get(a_CellDataInt[i][0])).getESCONorFIBRE();
			if (a_CellDataInt[i][1] == 0){	// Serialの場合
				a_CellDataString[i][1] = RJHorcGuide.Channel_Serial.getGuidance();
			}else{
				a_CellDataString[i][1] = RJHorcGuide.Channel_Fibre.getGuidance();
			}	
			// Column 2 carries the error count and the error text.
			a_CellDataInt[i][2] = ((RJRmcpPresetData)a_CTGDelList.get(i)).getErrorList().size();
			a_CellDataString[i][2] = ((RJRmcpPresetData)a_CTGDelList.get(i)).convertErrorListToString(RJHorcGuide);
		}	
	}
	
	/**
	 * <p>
	 *   ChangeAsyncOptionで変更したCLPR毎のオプション情報を (string[][]/int[][]) の形式で返す
	 * </p>
	 * */	
	public void horcSetRCUTableDataForAsyncOpt(	ArrayList		a_AsyncOptList,
												PRMName			a_Name,
												String[][]		a_CellDataString,
												int[][]			a_CellDataInt	){
		
		// The layout depends on the API kind and, for kind 2, on the static RJRmcpGuide.getMode():
		// kind 2 with mode 1 fills ten columns with errors at 9, kind 2 with other modes puts
		// errors at 4, and other kinds put errors at 2.
		for(int i=0; i<a_AsyncOptList.size(); i++){
			
			RMCPChangeAsyncOption a_AsyncOpt = (RMCPChangeAsyncOption)((RJRmcpPresetData)a_AsyncOptList.get(i)).Obj;
			
			a_CellDataInt[i][0] = a_AsyncOpt.CLPR;
			// The CLPR cell pairs the two-digit number with the name from a_Name.
			a_CellDataString[i][0] = RJComUty.itoa(a_CellDataInt[i][0],2) + ":" + a_Name.getCLPRName(a_AsyncOpt.CLPR );
			a_CellDataInt[i][1] = a_AsyncOpt.AsyncTuning.SidefileAlloc;
			a_CellDataString[i][1] = RJComUty.itoa( a_CellDataInt[i][1],3);
			
			if(2 == RJHorcGuide.getApiKind()){

				a_CellDataInt[i][2] = a_AsyncOpt.AsyncTuning.ThSfLimit1;
				a_CellDataString[i][2] = RJComUty.itoa( a_CellDataInt[i][2],3);
				a_CellDataInt[i][3] = a_AsyncOpt.AsyncTuning.ThSfLimit2;
				a_CellDataString[i][3] = RJComUty.itoa( a_CellDataInt[i][3],3);
			
				// モード1の場合は詳細なチューニング値も表示する
				if (RJRmcpGuide.getMode()==1){
					a_CellDataInt[i][4] = a_AsyncOpt.AsyncTuning.SfChkInterval;
					a_CellDataString[i][4] = RJComUty.itoa( a_CellDataInt[i][4],3);
					a_CellDataInt[i][5] = a_AsyncOpt.AsyncTuning.ThSfIncrease;
					a_CellDataString[i][5] = RJComUty.itoa( a_CellDataInt[i][5],3);
					a_CellDataInt[i][6] = a_AsyncOpt.AsyncTuning.ThSfDecrease;
					a_CellDataString[i][6] = RJComUty.itoa( a_CellDataInt[i][6],3);
					a_CellDataInt[i][7] = a_AsyncOpt.AsyncTuning.SleepTime1;
					a_CellDataString[i][7] = RJComUty.itoa( a_CellDataInt[i][7],3);
					a_CellDataInt[i][8] = a_AsyncOpt.AsyncTuning.SleepTime2;
					a_CellDataString[i][8] = RJComUty.itoa( a_CellDataInt[i][8],3);
					a_CellDataInt[i][9] = ((RJRmcpPresetData)a_AsyncOptList.get(i)).getErrorList().size();
					a_CellDataString[i][9] = ((RJRmcpPresetData)a_AsyncOptList.get(i)).convertErrorListToString(RJHorcGuide);
				}else{
					a_CellDataInt[i][4] = ((RJRmcpPresetData)a_AsyncOptList.get(i)).getErrorList().size();
					a_CellDataString[i][4] = ((RJRmcpPresetData)a_AsyncOptList.get(i)).convertErrorListToString(RJHorcGuide);
				}
			}else{
				a_CellDataInt[i][2] = ((RJRmcpPresetData)a_AsyncOptList.get(i)).getErrorList().size();
				a_CellDataString[i][2] = ((RJRmcpPresetData)a_AsyncOptList.get(i)).convertErrorListToString(RJHorcGuide);
			}
		}	
	}
	
	
	/**
	 * <p>
	 *   配列から指定された数値(index)のデータを削除する
	 *   - 先頭 0
	 * </p>
	 * */
	public int partialRemove(RMCPAddCTG a_Add, int[] a_Delete){
		
		// Removes the entries at the indices in a_Delete, which must be ascending, unique and
		// below NumofCTG, because the walk checks only the next pending index and the count drops
		// by a_Delete.length. Example: NumofCTG 5 and a_Delete {1,3} keep entries 0, 2 and 4, and
		// NumofCTG becomes 3.
		int iCount=0, iDelete=0;
		// A fresh 128-slot array is built; slots past the kept entries hold new default objects,
		// and the request's array reference is replaced.
		RMCPAdd1CTG[] a_List = new RMCPAdd1CTG[128];
		for(int i=0; i< 128; i++){
			a_List[i] = new RMCPAdd1CTG();
		}
		for(int i=0; i<a_Add.NumofCTG; i++){
			if(iDelete < a_Delete.length){
				// 指定値と等しい場合、
				// 次の指定値と比較してください。
				if(i == a_Delete[iDelete]){
					iDelete++;
					continue;
				}
			}	
			a_List[iCount] = a_Add.Add1CTG[i];
			iCount++;
		}
		// 削除数を減算
		a_Add.NumofCTG -= a_Delete.length;
		a_Add.Add1CTG = null;
		// 新しい配列を設定
		a_Add.Add1CTG = a_List;
		return a_Add.NumofCTG;
	}
	
	/**
	 * Same compaction for change requests, with the same ordering rule on a_Delete.
	 */
	public int partialRemove(RMCPChangeCTGOption a_Change, int[] a_Delete){
		
		int iCount=0, iDelete=0;
		RMCPChange1CTGOption[] a_List = new RMCPChange1CTGOption[128];
		for(int i=0; i< 128; i++){
			a_List[i] = new RMCPChange1CTGOption();
		}
		for(int i=0; i<a_Change.NumofCTG; i++){
			if(iDelete < a_Delete.length){
				// 指定値と等しい場合、
				// 次の指定値と比較してください。
				if(i == a_Delete[iDelete]){
					iDelete++;
					continue;
				}
			}	
			a_List[iCount] = a_Change.Change1CTG[i];
			iCount++;
		}
		// 削除数を減算
		a_Change.NumofCTG -= a_Delete.length;
		a_Change.Change1CTG = null;
		// 新しい配列を設定
		a_Change.Change1CTG = a_List;
		return a_Change.NumofCTG;
	}
	
	
	/**
	 * Same compaction on the CTG number array; slots past the kept numbers are 0.
	 */
	public int partialRemove(RMCPDeleteCTG a_Delete, int[] a_CTGDel){
		
		int iCount=0, iDelete=0;
		int[] a_List = new int[128];
		for(int i=0; i<a_Delete.NumofCTG; i++){
			if(iDelete < a_CTGDel.length){
				// 指定値と等しい場合、
				// 次の指定値と比較してください。
				if(i == a_CTGDel[iDelete]){
					iDelete++;
					continue;
				}
			}	
			a_List[iCount] = a_Delete.CTGNo[i];
			iCount++;
		}
		// 削除数を減算
		a_Delete.NumofCTG -= a_CTGDel.length;
		a_Delete.CTGNo = null;
		// 新しい配列を設定
		a_Delete.CTGNo = a_List;
		return a_Delete.NumofCTG;
	}
	
	
	public int partialRemove(ArrayList a_Array, int[] a_Delete){
		
		// Removes list elements at the original indices in a_Delete, which must be ascending; each
		// index is shifted down by the number already removed. Example: with 5 elements, {1,3}
		// removes index 1 and then index 3 - 1 = 2, the original element 3. a_Delete is
		// overwritten with the shifted indices, and the loop stops at the first index past the
		// list.
		int iDelete=0;
		for(int i=0; i<a_Delete.length; i++){
			a_Delete[i] = a_Delete[i]-iDelete;
			if(a_Array.size() > a_Delete[i]){
				a_Array.remove(a_Delete[i]);
				iDelete++;
			}else{
				break;
			}
		}
		return a_Array.size();
	}
	
	
	public void waitCtl(RJDataControlDoing a_Doing){
		// Polls every 5 ms until the flag clears, blocking the calling thread; an interrupt during
		// sleep is caught and the wait goes on.
		while(a_Doing.getDoing()){
			try {
				Thread.sleep(5);
			}catch (Exception ex) {}
		}
	}
	
	/**
	 * <p>
	 *   指定されたCTG番号に一致する行の属性を設定する
	 * </p>
	 * */
	public void setCTGAttrbData(int iDataCount, int[][] iIntData, int[] iInfo, int[] iAttrb){

		// With no CTG numbers nothing is marked; iAttrb entries are only set to 1, never cleared,
		// so the caller must reset them beforehand.
		if(iInfo==null) return;

		// For each number, the first of the first iDataCount rows whose column 0 equals it is
		// marked; for example, iInfo {5} with column 0 values {3,5,7} sets iAttrb[1] = 1, and a
		// number matching no row marks nothing.
		for(int j=0; j<iInfo.length; j++){
			for(int k=0; k<iDataCount; k++){		// CTG table data
				if( iInfo[j] == iIntData[k][0] ){	// CTG番号を一致
					iAttrb[k] = 1;
					break;
				}
			}
		}
	}
	/**
	 * <p>
	 *   カラムの幅を設定する
	 * </p>
	 * */
	public void setCTGColmWidth(int[] a_ColmWidth){
		// Nine widths matching the nine columns filled by horcSetCTGTableData; indices past 8 are
		// left as they were.
		for(int i=0; i<a_ColmWidth.length; i++){
			switch(i) {
				case 0:	a_ColmWidth[i] = 42;
				break;
				case 1:	a_ColmWidth[i] = 63;
				break;
				case 2:	a_ColmWidth[i] = 70;
				break;
				case 3:	a_ColmWidth[i] = 108;
				break;
				case 4:	a_ColmWidth[i] = 93;
				break;
				case 5:	a_ColmWidth[i] = 78;
				break;
				case 6:	a_ColmWidth[i] = 85;
				break;
				case 7:	a_ColmWidth[i] = 70;
				break;
				case 8: a_ColmWidth[i] = 100;
				break;
			}
		}
	}

}
