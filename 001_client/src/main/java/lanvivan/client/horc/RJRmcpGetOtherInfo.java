package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.dataimpl.RMCPCUOption;

public class RJRmcpGetOtherInfo implements RJRmcpMacro{
	
	RJRmcpGuide RJHorcGuide;
	String sTRCKey;
	RJRmcpDataControl rmcpData;
	
	public RJRmcpGetOtherInfo(RJRmcpDataControl rdc) {
		RJHorcGuide=rdc.getRmcpGuide();
		sTRCKey=RJHorcGuide.getTRCKey();
		rmcpData = rdc;
	}
	
	/**
	 * <P>Summary: データの種別に応じたリストテーブルの行数を取得する。<P>
	 * 
	 * @param dDKind int  データの種別
	 * @return iLength　int  データの種別に応じたリストテーブルの行数
	 */
	public int horcGetNumOfData(int dDKind){
		int iLength = 0;
		// Only bits 12-19 of the kind pick the table; the low 12 bits are ignored, so 0x12003
		// counts as 0x12000.
		switch (dDKind & 0xFF000){
			// The CU table has one row per CU index entry, 0 when there is no index data; system
			// and FuncSW tables always have a single row, and other kinds none.
			case 0x12000: iLength = rmcpData.getCUIndexData() == null ? 0 : 
				rmcpData.getCUIndexData().length; break;
			case 0x11000:
			case 0x20000:
				iLength = 1; break;
		}
		return iLength;
	}
	
	/**
	 * <P>Summary: リストテーブルの項目名配列を取得する。<P>
	 * <P>Desc: 引数のデータ種別をもとに、その種別に応じた項目名の配列を返す。<P>
	 * 
	 * @param dDKind int データの種別
	 * @return String []　リストテーブル項目名配列
	 */
	public String [] horcGetOtherTableColmHeader(int dDKind){
		String [] colmOther = null;
		switch (dDKind & 0xFF000){
			case 0x12000: colmOther = RJHorcChildPanelOthers.colmOtherCU; break;
			case 0x11000: colmOther = RJHorcChildPanelOthers.colmOtherSys; break;
			case 0x20000: colmOther = RJHorcChildPanelOthers.colmOtherFSW; break;
		    default : 	colmOther = RJHorcChildPanelOthers.colmOtherNull; break;
	     }
		return colmOther;
	}
	
	/**
	 * <P>Summary: リストテーブルの項目幅を設定する。<P>
	 * <P>Desc: 引数のデータ種別をもとに、その種別に応じた項目の文字列の長さを
	 *           配列に格納する。　<P>
	 * 
	 * @param dDKind int データの種別
	 * @param iColm　int[]　項目の文字列の長さ
	 */
	public void setColmWidth(int dDKind, int [] iColm){
		
		int [] iColmWidth_Other ;
		int [] iColmWidthSys_HORC2   = new int [] {100, 140, 100, 112};
		int [] iColmWidthSys_HORC123 = new int [] {100, 140, 100, 112, 100};
		int [] iColmWidthCU_HORC2   =  new int [] { 80,132};
		int [] iColmWidthCU_HORC123 =  new int [] { 80,100,120,100,132};
		switch (dDKind & 0xFF000){
		case 0x12000: 
			// API kind 2 shows only the CU number and limit columns, so it needs two widths; other
			// kinds show five.
			iColmWidth_Other = RJHorcGuide.getApiKind()  ==2 ? iColmWidthCU_HORC2:iColmWidthCU_HORC123;
			break;
		case 0x11000: 
			iColmWidth_Other = RJHorcGuide.getApiKind() !=2?iColmWidthSys_HORC123:iColmWidthSys_HORC2;
			break;
		case 0x20000: iColmWidth_Other = new int [iColm.length]; 
		    for (int i=0; i< iColmWidth_Other.length; i++){
		    	iColmWidth_Other[i]  = 60;
		    }
		    break;
	    default : 
	    	iColmWidth_Other	= new int [0]; 
    }
    // Columns beyond the known width list get 120, so an iColm longer than the table header still
    // gets filled.
    for (int i=0; i< iColm.length; i++){
    	if(i<iColmWidth_Other.length){
    		iColm[i]  = iColmWidth_Other[i];
    	}else{
    		iColm[i]  = 120;
    	}
    }
	}
	
	
	/**
	 * <P>Summary: データ種別がシステムオプションの時のリストテーブルの内容を設定するメソッド。<P>
	 * <P>Desc: データ種別がシステムオプションの時のリストテーブルの内容を引数を元にセットする<P>	
	 * 
	 * @param iLength int リストテーブルの行数
	 * @param RMCPOpt RMCPCUOptionクラスのインスタンス
	 * @param sMessage String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 */
	public void horcSetOtherTableSystemOpt(int iLength, RMCPCUOption RMCPOpt,String [][] sMessage, int [][] iMessage){
		int x=0,y=0;
		
		iMessage[x][y] = RMCPOpt.SystemSetting.MaxInitCopy;
		sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 3);
		y++;
		iMessage[x][y] = RMCPOpt.SystemSetting.Option[2];
		if(iMessage[x][y] ==1){	
			sMessage[x][y] = RJHorcGuide.GuidstrEnable.getGuidance();
		}else{
			sMessage[x][y] = RJHorcGuide.GuidstrDisable.getGuidance();
		}
		y++;
		iMessage[x][y] = RMCPOpt.SystemSetting.PathBlockadeWatch;
		// With API kind 3 the value is still stored in iMessage but its cell is left blank.
		if (RJHorcGuide.getApiKind() !=3) {
			sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 2);
		}else{
			sMessage[x][y] = "";
		}
		y++;
		iMessage[x][y] = RMCPOpt.SystemSetting.Option[0];
		if (RJHorcGuide.getApiKind() !=3) {
			sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 3);
		}else{
			sMessage[x][y] = "";
		}
		y++;
		// API kind 2 has no report column; the row then ends at column 3.
		if (RJHorcGuide.getApiKind() !=2) {
			iMessage[x][y] = RMCPOpt.SystemSetting.Option[1];
			if(iMessage[x][y] ==0){	
				sMessage[x][y] = RJHorcGuide.RcuOptService_Report.getGuidance();
			}else{
				sMessage[x][y] = RJHorcGuide.RcuOptService_NotReport.getGuidance();
			}
		}
	}
	
	/**
	 * <P>Summary: データ種別がCUManagenentの時のリストテーブルの内容を設定するメソッド。<P>
	 * <P>Desc: CUManagenentの時のリストテーブルの内容を引数を元にセットする<P>	
	 * 
	 * @param iLength int リストテーブルの行数
	 * @param RMCPOpt RMCPCUOptionクラスのインスタンス
	 * @param CUNum int CUの数
	 * @param sMessage String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 */
	public void horcSetOtherTableCUOpt(int iLength, RMCPCUOption RMCPOpt,int CUNum, String [][] sMessage, int[][] iMessage){
		int x=0,y;
		int iSCU;
		Robj_interface_RJiCUIndex[] RJiCUIndex;
		for (x=0; x<iLength; x++){
			y=0;
			// CU index data is read again for each row; when it is null the loop stops and the
			// remaining rows stay unset. iLength must not exceed the index length.
			RJiCUIndex = rmcpData.getCUIndexData();
			if   (RJiCUIndex == null) break;
			iSCU = RJiCUIndex[x].getSCU();
			iMessage[x][y] = iSCU;
			sMessage[x][y] = RJComUty.itoh(iMessage[x][y], 2, false);
			y++;	
			// For API kind 2 only the CU number and limit columns are written, so the limit lands
			// in column 1 instead of column 4.
			if (RJHorcGuide.getApiKind() !=2) {
				// The SCU number from the index is used as the position in CUSetting, so each SCU
				// must fall inside that array.
				iMessage[x][y] = RMCPOpt.CUSetting[iSCU].RCUServiceSim;
				if(iMessage[x][y] ==0){	
					sMessage[x][y] = RJHorcGuide.RcuOptService_Report.getGuidance();
				}else{
					sMessage[x][y] = RJHorcGuide.RcuOptService_NotReport.getGuidance();
				}
				y++;	
				iMessage[x][y] = RMCPOpt.CUSetting[iSCU].HostSupport;
				if(iMessage[x][y]==0){
					sMessage[x][y] = RJHorcGuide.PprcSupport_No.getGuidance();
				}else{
					sMessage[x][y] = RJHorcGuide.PprcSupport_Yes.getGuidance();
					}
				y++;	
				iMessage[x][y] = RMCPOpt.CUSetting[iSCU].SusScpTime;
				if (RJHorcGuide.getApiKind() !=3) {
					sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 3);
				}else{
				sMessage[x][y] = "";
				}
				y++;	
			}
			iMessage[x][y] = RMCPOpt.CUSetting[iSCU].Option[0];
			// Per-CU limits are shown only when the system-wide switch Option[2] is 1; otherwise
			// the cell shows the disabled text while the raw value is kept.
			if(RMCPOpt.SystemSetting.Option[2] == 1){	
				sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 2);
			} else {
				sMessage[x][y] = RJHorcGuide.GuidstrDisable.getGuidance();
			}
		}
	}
	
	/**
	 * <P>Summary: データ種別がFuncSWの時のリストテーブルの内容を設定するメソッド。<P>
	 * <P>Desc: データ種別がFuncSWの時のリストテーブルの内容を引数を元にセットする<P>	
	 * 
	 * @param iLength int リストテーブルの行数
	 * @param RMCPOpt RMCPCUOptionクラスのインスタンス
	 * @param sMessage String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 */
	public void horcSetOtherTableFuncSW(int iLength, RMCPCUOption RMCPOpt, String [][] sMessage, int[][] iMessage){
		int x=0,y=0;
		int iScorll = 0;
		
		// Columns 0-7 come from FuncSW[0] and columns 8-15 from FuncSW[1], so the row needs at
		// least 16 cells.
		for (int j=0; j<8; j++){
			iScorll = RMCPOpt.SystemSetting.FuncSW[0];
			// Splits the 32-bit word into eight 4-bit groups from the most significant end: j=0
			// shifts by 28, j=7 shifts by 0. Example: 0x12345678 gives 1,2,...,8, shown as "0001"
			// to "1000".
			iMessage[x][y] = 0x000F & (iScorll >> (32-(4*(j+1)))) ;
			sMessage[x][y] = IntToBinStr(iMessage[x][y],4);
			y++;	
		}
		for (int j=0; j<8; j++){
			iScorll = RMCPOpt.SystemSetting.FuncSW[1];
			iMessage[x][y] = 0x000F & (iScorll >> (32-(4*(j+1)))) ;
			sMessage[x][y] = IntToBinStr(iMessage[x][y],4);
			y++;	
		}
	}

	/**
	 * <P>Summary: データなしを示すメッセージをセットするメソッド。<P>
	 * <P>Desc: 引数を元にデータなしを示すメッセージをセットする<P>	
	 * 
	 * @param sMessege String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 */
	public void horcSetOtherTableNoDiaplay(String [][] sMessage ,int[][] iMessage){
		sMessage[0][0] = RJHorcGuide.ColmMessagePairNoVolume.getGuidance();
	}

	/**
	 * <P>Summary: ２進数のデータを文字列に変換するメソッド。<P>
	 * <P>Desc: ２進数のデータを文字列に変換する＜P>
	 * 
	 * @param int iInt データ
	 * @param int l 変換する文字列の長さ
	 * @return String sRtn　文字列
	 */
	public String IntToBinStr(int iInt, int l){
		String sRtn     ="";
		String sBinStr = Integer.toBinaryString(iInt);
		// Pads with leading zeros up to l characters; longer binary strings are not cut. Example:
		// 5 with l=4 gives "0101". A negative value yields 32 digits.
		for(int k=sBinStr.length(); k<l; k++){
			sRtn   = sRtn+"0"  ;
		}
		sRtn   = sRtn+sBinStr  ;
		return sRtn;
	}
	
	
	/**
	 * <P>Summary: 属性セットのパネルに表示する項目をセットするメソッド。<P>
	 * <P>Desc: 属性セットのパネルに表示する項目をセットする。<P>
	 * 
	 * @param inum int CUの数
	 * @param dataTemp[][] int[][] CUのデータ
	 * @param sListData　ArrayList　編集結果をセットしたリスト
	 * @param CUEdit　int [] 編集されたCUに1をセットするフラグ配列
	 */
	public void horcSetOtherAttrbCUOpt(int inum, int[][] dataTemp, ArrayList sListData, int [] CUEdit ){
		int i,j;
		
		if(sListData == null) return;
		
		// Marks each CU in dataTemp, by matching column 0 with CUNo, whose number appears among
		// the edits; edits with no matching CU are skipped and CUEdit is never cleared.
		for (i=0; i<sListData.size(); i++){
			RJHorcChildPanelOthers.RJHorcEditOtherData dEditData = (RJHorcChildPanelOthers.RJHorcEditOtherData) sListData.get(i);
			for (j=0; j<inum; j++){
				if (dEditData.CUNo == dataTemp[j][0]){
					CUEdit[j] = 1;
					break;
				}
			}
		}
	}

	/**
	 * <P>Summary: プリセットテーブルの項目名配列を取得するメソッド。<P>
	 * <P>Desc: データの種別に応じたプリセットテーブルの項目名配列を返す。<P>
	 * 
	 * @param iKind int　データの種別
	 * @return String[] テーブルのプリセットの項目名
	 */
	public String [] horcGetPresetTableColmHeader(int iKind){
		String [] colmOther;
		
		// Preset kinds use small codes (7 CU, 6 system, 1 FuncSW), unlike the masked codes used by
		// the list table.
		switch (iKind) {
			case 7 : colmOther= RJHorcChildPanelOthers.colmOtherCUPreset;  break;
			case 6 : colmOther= RJHorcChildPanelOthers.colmOtherSysPreset;  break;
			case 1 : colmOther= RJHorcChildPanelOthers.colmOtherFSWPreset;  break;
			default: colmOther = RJHorcGuide.colmPreset; break;
		}
		return colmOther;
	}
	
	/**
	 * <P>Summary: プリセットテーブルにデータを設定するメソッド。<P>
	 * <P>Desc: プリセットテーブルにデータを設定する。<P>
	 * 
	 * @param iLength int Length
	 * @param sListData　ArrayList　
	 * @param objPresetData RJRmcpPresetDataクラスのインスタンス
	 * @param sMessege String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 */
	public void horcSetOtherTableDataForSystemOpt(int iLength, ArrayList sListData, RJRmcpPresetData objPresetData,String [][] sMessage, int [][] iMessage){
		int x=0,y=0,i=0; 	
		// Only the first edit entry is used; an empty list throws here.
		RJHorcChildPanelOthers.RJHorcEditOtherData dEditData = (RJHorcChildPanelOthers.RJHorcEditOtherData) sListData.get(i);
		
		iMessage[x][y] =dEditData.MaxInitCopy;
		sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 3);
		y++;
		iMessage[x][y] = dEditData.MaxInitCuEnable;
		if(iMessage[x][y] ==1){	
			sMessage[x][y]= RJHorcGuide.GuidstrEnable.getGuidance();
		}else{
			sMessage[x][y] = RJHorcGuide.GuidstrDisable.getGuidance();
		}
		y++;	
		iMessage[x][y] = dEditData.PathBlockadeWatch;
		if (RJHorcGuide.getApiKind() !=3) {
			sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 2);
		} else{
			sMessage[x][y] = "";
		}
		y++;	
		iMessage[x][y] = dEditData.PathBlockadeSimWatch;
		if (RJHorcGuide.getApiKind() !=3) {
			sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 3);
		} else{
			sMessage[x][y] = "";
		}
		y++;	
		if (RJHorcGuide.getApiKind() !=2) {
			iMessage[x][y] = dEditData.RCUServiceSim_system;
			if(iMessage[x][y] ==0){	
				sMessage[x][y] = RJHorcGuide.RcuOptService_Report.getGuidance();
			}else{
				sMessage[x][y] = RJHorcGuide.RcuOptService_NotReport.getGuidance();
			}
			y++;	
		}
		// The error cell follows the last shown column: index 5, or 4 for API kind 2.
		if (dEditData.errorflg ==0){
			iMessage[x][y] =0 ;
			sMessage[x][y] = "";
		}else{
			iMessage[x][y] = objPresetData.getErrorList().size();
			sMessage[x][y] =objPresetData.convertErrorListToString(RJHorcGuide);
		}
	}
	
	/**
	 * <P>Summary: プリセットテーブルにデータを設定するメソッド。<P>
	 * <P>Desc: データの処理自体は元のメソッド{@link #horcSetOtherTableDataForSystemOpt(int, ArrayList, RJRmcpPresetData, String[][], int[][])}<br>
	 * 			を呼び出し、その後表示要素の幅を設定する。<P>
	 * 
	 * @param iLength リストテーブルの行数
	 * @param sListData ArrayList
	 * @param objPresetData RJRmcpPresetDataクラスのインスタンス
	 * @param sMessege String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 * @param widths int [] 表示要素の幅
	 */
	public void horcSetOtherTableDataForSystemOpt(int iLength, ArrayList sListData
			, RJRmcpPresetData objPresetData,String [][] sMessage
			, int [][] iMessage, int[] widths){
		horcSetOtherTableDataForSystemOpt(iLength, sListData, objPresetData, sMessage, iMessage);
		
		int [] defaults;
		// One width more than the live system table, for the error column.
		if(RJHorcGuide.getApiKind() == 2){
			defaults = new int[] {100, 140, 100, 112, 112};
		} else{
			defaults = new int[] {100, 140, 100, 112, 100, 112};
		}
		for(int i = 0; i < widths.length; i++){
			if(i < defaults.length){
				widths[i] = defaults[i];
			} else{
				widths[i] = 120;
			}
		}
	}
	
	
	/**
	 * <P>Summary: プリセットテーブルにデータを設定する(CUOpt 用)。<P>
	 * <P>Desc: プリセットテーブルにデータを設定する。<P>
	 * 
	 * @param iLength int Length
	 * @param sListData　ArrayList　
	 * @param RJRmcpPresetData objPresetData 
	 * @param sMessege String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 */
	public void horcSetOtherTableDataForCUOpt(int iLength, ArrayList sListData, RJRmcpPresetData objPresetData,String [][] sMessage, int [][] iMessage){
		int x=0 ,y=0;
		RJHorcChildPanelOthers.RJHorcEditOtherData dEditData;
		
		// Rows follow sListData, not iLength, so the arrays must hold at least sListData.size()
		// rows.
		for (x=0; x<sListData.size(); x++){
			dEditData = (RJHorcChildPanelOthers.RJHorcEditOtherData) sListData.get(x);
			y=0;
			iMessage[x][y] = dEditData.CUNo;
			sMessage[x][y] =  RJComUty.itoh(iMessage[x][y], 2, false);
			y++;	
			
			if (RJHorcGuide.getApiKind() !=2) {
				iMessage[x][y] = dEditData.RCUServiceSim;
				if(iMessage[x][y] ==0){	
					sMessage[x][y] = RJHorcGuide.RcuOptService_Report.getGuidance();
				}else{
					sMessage[x][y] = RJHorcGuide.RcuOptService_NotReport.getGuidance();
				}
				y++;	
				iMessage[x][y] = dEditData.HostSupport;
				if(iMessage[x][y] ==0){	
					sMessage[x][y] = RJHorcGuide.PprcSupport_No.getGuidance();
				}else{
					sMessage[x][y] = RJHorcGuide.PprcSupport_Yes.getGuidance();
				}
				y++;	
				iMessage[x][y] =dEditData.SusScpTime ;
				if (RJHorcGuide.getApiKind() !=3) {
					sMessage[x][y] = RJComUty.itoa(iMessage[x][y], 3);
				} else{
					sMessage[x][y] = "";
				}
				y++;	
			}
			iMessage[x][y] =dEditData.MaxInitCu ;
			// Unlike the live CU table, the enable flag comes from each edit entry, not from the
			// system setting.
			if (dEditData.MaxInitCuEnable ==1){
				sMessage[x][y] =   RJComUty.itoa(iMessage[x][y], 2);
			} else{
				sMessage[x][y] = RJHorcGuide.GuidstrDisable.getGuidance();
			}
			y++;	
			
			if (dEditData.errorflg ==0){
				iMessage[x][y] =0 ;
				sMessage[x][y] = "";
			}else{
				iMessage[x][y] = objPresetData.getErrorList().size();
				sMessage[x][y] = objPresetData.convertErrorListToString(RJHorcGuide);
			}
		}
	}
	/**
	 * <P>Summary: プリセットテーブルにデータを設定するメソッド。<P>
	 * <P>Desc: データの処理自体は元のメソッド{@link #horcSetOtherTableDataForCUOpt(int, ArrayList, RJRmcpPresetData, String[][], int[][])}<br>
	 * 			を呼び出し、その後表示要素の幅を設定する。<P>
	 * 
	 * @param iLength リストテーブルの行数
	 * @param sListData ArrayList
	 * @param objPresetData RJRmcpPresetDataクラスのインスタンス
	 * @param sMessege String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 * @param widths int [] 表示要素の幅
	 */
	public void horcSetOtherTableDataForCUOpt(int iLength, ArrayList sListData, RJRmcpPresetData objPresetData,String [][] sMessage, int [][] iMessage, int[] widths){
		horcSetOtherTableDataForCUOpt(iLength, sListData, objPresetData, sMessage, iMessage);
		
		int [] defaults;
		if(RJHorcGuide.getApiKind() == 2){
			// API kind 2 has CU number, limit and error columns only.
			defaults = new int[] {80, 132, 112};
		} else{
			defaults = new int[] {80,100,120,100,132, 112};
		}
		for(int i = 0; i < widths.length; i++){
			if(i < defaults.length){
				widths[i] = defaults[i];
			} else{
				widths[i] = 120;
			}
		}
	}
	/**
	 * <P>Summary: プリセットテーブルにデータを設定する(FuncSW用)。<P>
	 * <P>Desc: プリセットテーブルにデータを設定する。<P>
	 * 
	 * @param iLength int Length
	 * @param sListData　ArrayList　
	 * @param RJRmcpPresetData objPresetData 
	 * @param sMessege String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 */
	public void horcSetOtherTableDataForFuncSW(int iLength, ArrayList sListData
			, RJRmcpPresetData objPresetData,String [][] sMessage
			, int [][] iMessage){
		int iScorll=0,x=0,y=0,j=0,i=0;
		RJHorcChildPanelOthers.RJHorcEditOtherData dEditData = (RJHorcChildPanelOthers.RJHorcEditOtherData) sListData.get(i);
		for (j=0; j<8; j++){
			iScorll = dEditData.FuncSW[0];
			// Same nibble split as the live FuncSW table, most significant group first; the preset
			// row then adds an error cell at column 16.
			iMessage[x][y] = 0x000F & (iScorll >>  (32-(4*(j+1)))) ;
			sMessage[x][y] = IntToBinStr(iMessage[x][y],4);
			y++;	
		}
		for (j=0; j<8; j++){
			iScorll = dEditData.FuncSW[1];
			iMessage[x][y] = 0x000F & (iScorll >>  (32-(4*(j+1)))) ;
			sMessage[x][y] = IntToBinStr(iMessage[x][y],4);
			y++;	
		}
		
		// Column 16 holds the error count and joined error text only when errorflg is set;
		// otherwise it is 0 and empty.
		if(dEditData.errorflg ==0){
			iMessage[x][y] = 0 ;
			sMessage[x][y] = "";
		}else{
			iMessage[x][y] = objPresetData.getErrorList().size();
			sMessage[x][y] =objPresetData.convertErrorListToString(RJHorcGuide);
		}
	}
	/**
	 * <P>Summary: プリセットテーブルにデータを設定するメソッド。<P>
	 * <P>Desc: データの処理自体は元のメソッド{@link #horcSetOtherTableDataForFuncSW(int, ArrayList, RJRmcpPresetData, String[][], int[][])}<br>
	 * 			を呼び出し、その後表示要素の幅を設定する。<P>
	 * 
	 * @param iLength リストテーブルの行数
	 * @param sListData ArrayList
	 * @param objPresetData RJRmcpPresetDataクラスのインスタンス
	 * @param sMessege String [][] リストテーブル文字列変換後の配列
	 * @param iMessage int [][] リストテーブル文字列変換前の配列
	 * @param widths int [] 表示要素の幅
	 */
	public void horcSetOtherTableDataForFuncSW(int iLength, ArrayList sListData
			, RJRmcpPresetData objPresetData,String [][] sMessage
			, int [][] iMessage, int[] widths){
		horcSetOtherTableDataForFuncSW(iLength, sListData, objPresetData, sMessage, iMessage);
		
		// All columns but the last get 60 for the 4-bit cells; the last, the error column, gets
		// 90. An empty widths array fails at the last-element write.
		for(int i = 0; i < widths.length - 1; i++){
			widths[i] = 60;
		}
		widths[widths.length - 1] = 90;
	}

    /**
     * <P>Summary: 指定されたインデックスのデータを削除するメソッド。<P>
     * <P>Desc: 配列のインデックスを順に削除し、削除済みの件数分インデックスを補正する<P>	
     * 
     * @param dataTemp ArrayList コマンド単位の全データ
     * @param CUEdit int []　削除するデータのインデックス
     * @return int 削除後のデータ数
     */
	public int partialRemove(ArrayList dataTemp, int [] CUEdit){
		// Indices in CUEdit are taken as ascending positions in the original list; each earlier
		// removal shifts later items left by one, so iCount is subtracted. Example: {2,5} removes
		// index 2, then index 4 (5-1), which held the original fifth-index item.
		int iCount = 0;
		for (int j=0; j<CUEdit.length; j++ ){
				// CUEdit is rewritten in place with the shifted indices, so the caller sees
				// adjusted values after this call.
				CUEdit[j] = CUEdit[j]-iCount;
				// Stops at the first index that falls past the current end; remaining indices are
				// left partly unadjusted and nothing after them is removed.
				if (dataTemp.size()<=CUEdit[j]){
					break; 
				}
				dataTemp.remove(CUEdit[j]);
				iCount++;
		}
		return dataTemp.size();
	}
}
