/*
 * Turns RMCP storage-system and RCU data into parallel arrays that the caller allocates and the
 * table screens read. data holds display strings, intdata holds the raw number behind each cell,
 * codedata holds per-row codes with -1 meaning cleared, and colwidth holds column widths. The list
 * view calls horcSetRCUTableData, which passes each RCU in objlist to the one-row overload. The
 * detail overload fills one row per path and flags paths named in a delete-path request. The
 * confirmation-dialog builders read RJRmcpPresetData entries, cast each entry's Obj to the
 * matching request type, and end each row with its error list. horcGetNumOfMRCU collects the RCUs
 * under a selected tree node.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataRmcp1PathtoRCU;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUofCU;
import lanvivan.client.horc.RJRCTreeNodeRCUObject;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpGetRCUInfo;
import lanvivan.client.horc.RJRmcpPresetData;
import lanvivan.serverux.dataimpl.RMCPAddPath;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPDeletePath;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;

// === Class Outline =================================================================
//		画面表示データ変換ユーティリティクラス
// ===================================================================================


public class RJHurRmcpGetRCUInfo extends RJRmcpGetRCUInfo implements RJHurRmcpMacro
{

	/**
	 * Supplies guidance strings and column definitions. It is cast from
	 * rmcpDataCtl.getRmcpGuide(), so the control must return an RJHurRmcpGuide or the constructor
	 * throws ClassCastException.
	 */
	RJHurRmcpGuide	RJHorcGuide;	//	定数クラス

	public RJHurRmcpGetRCUInfo( RJRmcpDataControl rmcpDataCtl )
	{
		super( rmcpDataCtl );

		this.dataCtrl	= rmcpDataCtl.getDataControl();
		this.RJHorcGuide = (RJHurRmcpGuide)rmcpDataCtl.getRmcpGuide();
		// The guide must be assigned before this line because the trace key is read from it.
		this.sTRCKey	= RJHorcGuide.getTRCKey();		//	Trace log
	}


	//	**********************************************************************************
	//		RCUに関連する全リスト表示画面のセットデータ作成メソッド：パス毎の明細
	//	**********************************************************************************
	public void horcSetRCUTableData_RCU(
		  RJDataRmcp1RCU		Rmcp1RCU		// 	選択支持装置情報データ
		, int					pathnum			// 	表示行数
		, int					cu_row
		, RMCPAddPath			addpath
		, RMCPDeletePath		delpath 
		, RMCPDeleteRCU			delrcu
		, int[]					delrcuno
		, String[][] 			data
		, int[][]				intdata
        , int[][]				codedata
		, int[]					colwidth
	){
		int			colcnt;							// 	カラムカウンタ
		int			rowcnt;							//	行カウンタ
		int			PortCnt;						//	削除パスカウンタ
		int			rcuid;
		int			mcuPortNo;
		int			rcuPortNo;

		RJDataRmcp1PathtoRCU	rmcp1PathtoRCU = null;	//	一時格納用エリア

		//	カラムサイズ定義
		for( colcnt = 0; colcnt < RJHorcGuide.colmCUFreeMRCU_Detail.length; colcnt++ )
		{
			// Every column of the detail layout gets width 50. colwidth must have at least as many
			// entries as colmCUFreeMRCU_Detail.
			colwidth[ colcnt ] = 50;
		}

		//  エラーコードデータクリア
		for( int wkcnt = 0; wkcnt < data.length; wkcnt++ )
		{
			for( colcnt = 0; colcnt < RJHorcGuide.colmCUFreeMRCU_Detail.length; colcnt++ )
			{
				// Clears codedata to -1 for every row of data, not only the first pathnum rows.
				// Rows past pathnum keep -1, and only column 0 of filled rows is set again below.
				codedata[wkcnt][colcnt] = -1;
			}
		}

		// Row i shows path i of Rmcp1RCU. pathnum must not exceed the size of getRmcp1Path(), or
		// get throws.
		for( rowcnt = 0; rowcnt < pathnum; rowcnt++ )
		{
			// ===============================================
			//	<RCUID>
			// ===============================================
			colcnt = 0;
			rcuid = Rmcp1RCU.getRCUID();
			// An RCU ID of 0 is the CU-free case and shows CUFreeAuto guidance. Any other value
			// shows "*" followed by RJComUty.itoh of the ID with width 2. intdata keeps the raw ID
			// either way.
			if( rcuid != 0 )
			{
				data[rowcnt][colcnt] = "*" + RJComUty.itoh( rcuid, 2, false );
			} else {
				// CUフリーの場合
				data[rowcnt][colcnt] = RJHorcGuide.CUFreeAuto.getGuidance();
			}
			intdata[rowcnt][colcnt] = rcuid;
			colcnt++;

			// ===============================================
			//	<Model>
			// ===============================================
			data[rowcnt][colcnt] = RJHorcGuide.Channel_Fibre.getGuidance();
			// The model column always shows the fibre guidance with intdata 1, whatever the RCU
			// data holds.
			intdata[rowcnt][colcnt] = 1;
			colcnt++;

			// ===============================================
			//	<Path Status>
			// ===============================================
			rmcp1PathtoRCU = (RJDataRmcp1PathtoRCU)Rmcp1RCU.getRmcp1Path().get(rowcnt);
			// Path status 1 is normal and gives row code 156. Any other status shows the failed
			// guidance with intdata 1 and row code 166 in column 0.
			if( rmcp1PathtoRCU.getPathStatus() != 1 ){
				data[rowcnt][colcnt] = RJHorcGuide.RmcpGetRcuInfoFailed.getGuidance();
				intdata[rowcnt][colcnt] = 1;
				codedata[rowcnt][0]		= 166;
			} else {
				// 通常表示
				data[rowcnt][colcnt] = RJHorcGuide.GuidstrNormal.getGuidance();
				intdata[rowcnt][colcnt] = 0;
				codedata[rowcnt][0]		= 156;
			}
			colcnt++;

			// ===============================================	
			//	<MCU Port>
			// ===============================================
			mcuPortNo = rmcp1PathtoRCU.getMCUPortNo();
			// The text comes from the inherited horcPortnumToString; the port number itself is
			// kept in intdata, and the delete match below uses that number.
			data[rowcnt][colcnt] = horcPortnumToString( mcuPortNo );
			intdata[rowcnt][colcnt] = mcuPortNo;
			colcnt++;

			// ===============================================
			//	<RCU Port>
			// ===============================================
			rcuPortNo = rmcp1PathtoRCU.getRCUPortNo();
			data[rowcnt][colcnt] = horcPortnumToString( rcuPortNo );
			intdata[rowcnt][colcnt] = rcuPortNo;
			colcnt++;
			
			// ===============================================
			//	<Error List>
			// ===============================================
			int	flgNonDelReq;
			flgNonDelReq	= 0;

			// 削除対象のすべてのPath情報について調査
			if( delpath != null ){
				// A path counts as marked for deletion only when both its MCU port and its RCU
				// port equal one entry in delpath. For example, MCU 3 with RCU 5 matches an entry
				// (3,5) but not (3,6). A null delpath leaves every row unmarked.
				for( PortCnt = 0; PortCnt < delpath.NumofPath; PortCnt++ ){
					if( (mcuPortNo == delpath.PathInfo[PortCnt].MCUPortNo) &&
						(rcuPortNo == delpath.PathInfo[PortCnt].RCUPortNo) ){
						flgNonDelReq	= 1;
						break;			// 一致するPathが見つかればloopをBreak
					}
				}
			}

			// A path named in the delete request shows the delete guidance with intdata 2 and sets
			// delrcuno for the row to 1. Every other row gets an empty string, intdata 0 and
			// delrcuno 0.
			if( flgNonDelReq == 1 ){
				// Path削除対象の場合
				data[rowcnt][colcnt] = RJHorcGuide.GuidstrDelete.getGuidance();
				intdata[rowcnt][colcnt] = 2;
				delrcuno[rowcnt] = 1;
				flgNonDelReq = 0;	// FLGのリセット
			} else {
				data[rowcnt][colcnt] = "";
				intdata[rowcnt][colcnt] = 0;
				delrcuno[rowcnt] = 0;
			}
		}
	}


	//	**********************************************************************************
	//		RCUに関連する全リスト表示画面のセットデータ作成メソッド：１項目（１ＲＣＵ）分
	//	**********************************************************************************
	public void horcSetRCUTableData_RCU(
		  RJDataRmcp1RCU		Rmcp1RCU		// 	選択支持装置情報データ
		, String[]				data			// 	データ配列
		, int[]					intdata
		, int[]					codedata
	){
		int			rcunum;
		int			numofPath;
		int			errPathNo;
		int			errCount;

		RJDataRmcp1PathtoRCU	rmcp1PathtoRCU = null;

		//===============================================
		//	<Storage Model>
		//===============================================
		rcunum = Rmcp1RCU.getControllerID();
		// The controller ID is used both to look up the model name through the inherited rmcpData
		// and as the cell's raw value.
		data[0] = rmcpData.getDKCModelName( rcunum, true );
		intdata[0] = rcunum;

		//===============================================
		//	<Storage S/N(LDKC)>
		//===============================================
		data[1] = Rmcp1RCU.getSN() + "(" + RJComUty.itoh( Rmcp1RCU.getPairLDKC(), 2, false ) + ")";
		// The S/N cell combines the serial with the pair LDKC, formatted by itoh to width 2 in
		// parentheses. It has no single number behind it, so intdata is 0.
		intdata[1] = 0;

		//===============================================
		//	<RCU ID>
		//===============================================
		rcunum = Rmcp1RCU.getRCUID();
		// Same rule as the detail rows: 0 means CU-free and shows CUFreeAuto; any other ID is
		// shown with a "*" prefix.
		if( rcunum == 0 ){
			data[2] = RJHorcGuide.CUFreeAuto.getGuidance();
		} else {
			data[2] = "*" + RJComUty.itoh( rcunum, 2, false );
		}
		intdata[2] = rcunum;

		//===============================================
		// <Model>
		//===============================================
		data[3] = RJHorcGuide.Channel_Fibre.getGuidance();
		intdata[3] = 1;

		//===============================================
		// <Num of Paths>
		//===============================================
		numofPath = Rmcp1RCU.getNumofPath();
		// Column 5 is filled before column 4 because the status in column 4 depends on the path
		// count found here. itoa pads the count to width 2.
		data[5] = RJComUty.itoa( numofPath, 2 );
		intdata[5] = numofPath;

		errCount = 0;
		// Counts the paths whose status is not 1. The path list must hold at least getNumofPath()
		// entries.
		for( errPathNo = 0; errPathNo < numofPath; errPathNo++ )
		{
			rmcp1PathtoRCU = (RJDataRmcp1PathtoRCU)Rmcp1RCU.getRmcp1Path().get( errPathNo );
			if( rmcp1PathtoRCU.getPathStatus() != 1 ){
				errCount++;
			}
		}

		//===============================================
		//	<Status>
		//===============================================
		if( errCount == 0 ){
			data[4] = RJHorcGuide.GuidstrNormal.getGuidance();
			intdata[4] = 0;
			codedata[0]	= 130;
		} else {
			// If every path failed, the row shows the failed guidance; if only some failed, it
			// shows the warning guidance. Both use intdata 1 and code 131. For example, 4 paths
			// with 1 bad give the warning and 131. All normal, including 0 paths, gives the normal
			// guidance and code 130.
			if( errCount == numofPath ){
				data[4] = RJHorcGuide.RmcpGetRcuInfoFailed.getGuidance();
			} else {
				data[4] = RJHorcGuide.RmcpGetRcuInfoWarning.getGuidance();
			}
			intdata[4] = 1;
			codedata[0]	= 131;
		}

	}


	//	**********************************************************************************
	//		RCUに関連する全リスト表示画面のセットデータ作成メソッド：リスト数のデータ
	//	**********************************************************************************
	public void horcSetRCUTableData(
		  String[][]			data
		, int[][]				intdata
		, int[][]				codedata
		, int[]					colwidth
		, ArrayList				objlist
	){

		int colcnt;		// 	カラムカウンタ
		int	index;		// 	インデクス
		int rcurow;		// 	Rowカウンタ

		// カラムサイズ定義
		for( colcnt = 0; colcnt < RJHorcGuide.colmCUFreeMRCU.length; colcnt++ )
		{
			// List widths: column 0 is 220, column 1 is 100, column 5 (path count) is 90, and
			// every other column is 75.
			if( colcnt == 0 )
			{
				colwidth[ colcnt ] = 220;
			} else if( colcnt == 1 )
			{
				colwidth[ colcnt ] = 100;
			} else if( colcnt == 5 )
			{
				colwidth[ colcnt ] = 90;
			} else {
				colwidth[ colcnt ] = 75;
			}
		}

		//  エラーコードデータクリア
		for( rcurow = 0; rcurow < data.length; rcurow++ )
		{
			for( colcnt = 0; colcnt < RJHorcGuide.colmCUFreeMRCU.length; colcnt++ )
			{
				// Every row of codedata is reset to -1 across the list columns before any row is
				// filled.
				codedata[rcurow][colcnt] = -1;
			}
		}

		rcurow = 0;
		// 
		// データセット
		//
		for( index = 0; index < objlist.size(); index++ )
		{
			// Only RJDataRmcp1RCU entries produce rows, and rcurow advances only for them. Other
			// entries are skipped without leaving blank rows, so data must have at least as many
			// rows as RCU entries in objlist.
			if( objlist.get( index ) instanceof RJDataRmcp1RCU ){ 
				horcSetRCUTableData_RCU(
					  (RJDataRmcp1RCU)objlist.get( index )
					, data[rcurow]
					, intdata[rcurow]
					, codedata[rcurow]
				);
				rcurow++;
			}
		}
	}


	//	**********************************************************************************
	//		Add RCU発行処理　確認ダイアログ　表示リスト作成
	//	**********************************************************************************
	public void horcSetRCUTableDataForAddRCU(
		  int						pairIndex		// 	ペアのBaseとなるＩｎｄｅｘ番号
		, ArrayList					aRmcpPresetDatas
		, String[][]				data
		, int[][]					intdata
		, int						tableIndex
	){

		RMCPAddRCU			wkAddRCU;
		RJRmcpPresetData	wkRmcpPreset;
		int col;
		int colcnt;

		//  データセット
		for( col = 0; col < aRmcpPresetDatas.size(); col++ )
		{

			colcnt = 0;

			//Rowの取得
			wkRmcpPreset   =  (RJRmcpPresetData)aRmcpPresetDatas.get( col );
			// One table row per preset entry; col counts rows here. Each entry's Obj must be an
			// RMCPAddRCU or the cast throws.
			wkAddRCU  =  (RMCPAddRCU)wkRmcpPreset.Obj;

			//===============================================
			//	<Storage Model>
			//===============================================
			data[col][colcnt] = rmcpData.getDKCModelName( wkAddRCU.ControllerID, true );
			// The model cell's intdata is 0 here, whereas the delete and path dialogs store the
			// controller ID.
			intdata[col][colcnt] = 0;
			colcnt++;
			
			//===============================================
			//	<Storage S/N(LDKC)>			（変更不可）
			//===============================================
			data[col][colcnt] = wkAddRCU.SN + "(" + RJComUty.itoh( wkAddRCU.PairLDKC, 2, false ) + ")";
			intdata[col][colcnt] = 0;
			colcnt++;
	
			//===============================================
			//	<RCU ID>			（変更不可）
			//===============================================
			if( wkAddRCU.RCUID != 0 ){
				data[col][colcnt] = "*" + RJComUty.itoh( wkAddRCU.RCUID, 2, false );
			} else {
				// CUフリーの場合
				data[col][colcnt] = RJHorcGuide.CUFreeAuto.getGuidance();
			}
			intdata[col][colcnt] = wkAddRCU.RCUID;
			colcnt++;
	
			//===============================================
			// <Model>			（変更不可）	
			//===============================================
			data[col][colcnt] = RJHorcGuide.Channel_Fibre.getGuidance();
			// The text is always the fibre guidance, but intdata carries the request's
			// ESCONorFIBRE value. The option panel sets that value to 1.
			intdata[col][colcnt] = wkAddRCU.RCUOption.ESCONorFIBRE;
			colcnt++;

			//===============================================
			//	<Path Num of Paths 2桁以内>
			//===============================================
			data[col][colcnt] = RJComUty.itoa( wkAddRCU.NumofPath, 2 );
			intdata[col][colcnt] = wkAddRCU.NumofPath;
			colcnt++;
	
			// ***********************************************
			//		各パス情報取得処理
			//		<MCU Port＞、<RCU Port＞の一度にセット
			// ***********************************************
			int numofPath;	// パスの数
			// Always writes 8 MCU/RCU port pairs, in columns 5 through 20. Slots past NumofPath
			// get empty text and intdata -1. For example, NumofPath 2 fills columns 5–8 and blanks
			// 9–20. Min paths, MIH time and status follow in columns 21–23, so each row needs 24
			// columns.
			for( numofPath = 0; numofPath < 8; numofPath++ )
			{
				if( numofPath < wkAddRCU.NumofPath ){
		
					//=============================================
					//	<MCU>
					//=============================================
					data[col][colcnt] = horcPortnumToString( wkAddRCU.PathInfo[numofPath].MCUPortNo );
					intdata[col][colcnt] = wkAddRCU.PathInfo[numofPath].MCUPortNo;
					colcnt++;
		
					//=============================================
					//	<RCU>
					//=============================================
					data[col][colcnt] = horcPortnumToString( wkAddRCU.PathInfo[numofPath].RCUPortNo );
					intdata[col][colcnt] = wkAddRCU.PathInfo[numofPath].RCUPortNo;
					colcnt++;
				} else {
					//	存在しないPathのエレメント
					data[col][colcnt] = "";
					intdata[col][colcnt] = -1;
					colcnt++;
					data[col][colcnt] = "";
					intdata[col][colcnt] = -1;
					colcnt++;
				}
			}

			//===============================================
			//	<MIH Path>	
			//===============================================
			data[col][colcnt] = RJComUty.itoa( wkAddRCU.RCUOption.NumofMimPath, 2 );
			intdata[col][colcnt] = wkAddRCU.RCUOption.NumofMimPath;
			colcnt++;

			//===============================================
			//	<MIH Time>			
			//===============================================
			data[col][colcnt] = RJComUty.itoa( wkAddRCU.RCUOption.RIOMIHTime, 3 );
			// The MIH time is padded to width 3, where the path counts use width 2.
			intdata[col][colcnt] = wkAddRCU.RCUOption.RIOMIHTime;
			colcnt++;

			//===============================================
			//	<Status>			
			//===============================================
			data[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( col )).convertErrorListToString( RJHorcGuide );
			// The status cell holds the preset's error list as text, with the error count as
			// intdata. colcnt is not advanced because this is the last column.
			intdata[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( col )).getErrorList().size();
		}

	}


	//	**********************************************************************************
	//		Del RCU発行処理　確認ダイアログ　表示リスト作成
	//	**********************************************************************************
	public void horcSetRCUTableDataForDelRCU(
		  ArrayList					aRmcpPresetDatas
		, String[][]				data
		, int[][]					intdata
		, int						tableIndex
		, int[]						colwidth
	){

		int col;		// カラムカウンタ
		int colcnt;

		// カラムサイズ定義
		for( col = 0; col < colwidth.length; col++ )
		{
			if( col == 0 )
			{
				// Column 0 is 200 wide and every other entry of colwidth is 80, for the whole
				// array whatever the number of data columns.
				colwidth[ col ] = 200;
			} else {
				colwidth[ col ] = 80;
			}
		}

		for( int index = 0; index < aRmcpPresetDatas.size(); index++ )
		{
			// Each entry's Obj must be an RMCPDeleteRCU. Its row has four columns: model,
			// S/N(LDKC), RCU ID and error list.
			RJRmcpPresetData wkRmcpPreset = (RJRmcpPresetData)aRmcpPresetDatas.get( index );
			colcnt = 0;

			//===============================================
			//	<Storage Model>
			//===============================================
			data[index][colcnt] = rmcpData.getDKCModelName( ((RMCPDeleteRCU)wkRmcpPreset.Obj).ControllerID, true );
			// In this dialog the model cell's intdata is the controller ID.
			intdata[index][colcnt] = ((RMCPDeleteRCU)wkRmcpPreset.Obj).ControllerID;
			colcnt++;
		
			//===============================================
			//	<Storage S/N(LDKC)>			
			//===============================================
			data[index][colcnt] = ((RMCPDeleteRCU)wkRmcpPreset.Obj).SN + "(" + RJComUty.itoh( ((RMCPDeleteRCU)wkRmcpPreset.Obj).PairLDKC, 2, false ) + ")";	
	
			intdata[index][colcnt] = 0;
			colcnt++;
	
			//===============================================
			//	<RCU ID>	
			//===============================================
			if( ((RMCPDeleteRCU)wkRmcpPreset.Obj).RCUID != 0 ){
				data[index][colcnt] = "*" + RJComUty.itoh( ((RMCPDeleteRCU)wkRmcpPreset.Obj).RCUID, 2, false );
			} else {
				// CUフリーの場合
				data[index][colcnt] = RJHorcGuide.CUFreeAuto.getGuidance();
			}
			intdata[index][colcnt] = ((RMCPDeleteRCU)wkRmcpPreset.Obj).RCUID;
			colcnt++;
			
			//===============================================
			//	<Error List>
			//===============================================
			data[index][colcnt] = wkRmcpPreset.convertErrorListToString( RJHorcGuide );
			// intdata for the last column is the number of errors in the preset's list, so 0 means
			// the entry has none.
			intdata[index][colcnt] = wkRmcpPreset.getErrorList().size();

		}
	}


	//	**********************************************************************************
	//		RCU Option発行処理　確認ダイアログ　表示リスト作成
	//	**********************************************************************************
	public void horcSetRCUTableDataForRCUOption(
		  int						pairIndex		// 	ペアのBaseとなるＩｎｄｅｘ番号
		, ArrayList					aRmcpPresetDatas
		, String[][]				data
		, int[][]					intdata
		, int						tableIndex
		, int[]						colwidth
	){

		RMCPChangeRCUOption wkRCUOpt;
		RJRmcpPresetData wkRmcpPreset;
		int col;
		int colcnt;

		// カラムサイズ定義
		for( col = 0; col < colwidth.length; col++ )
		{
			// Column 0 is 200 and column 1 is 100. Cases 2 and 3 give the same 80 as the default,
			// so every later column is 80 too.
			switch( col ){
			case 0:
				//	Model
				colwidth[ col ] = 200;
				break;
			case 1:
				//	S/N(LDKC)
				colwidth[ col ] = 100;
				break;
			case 2:
				//	RCU ID
				colwidth[ col ] = 80;
				break;
			case 3:
				//	Item/Fibre
				colwidth[ col ] = 80;
				break;
			default:
				colwidth[ col ] = 80;
				break;
			}
		}

		//  データセット
		for( col = 0; col < aRmcpPresetDatas.size(); col++ )
		{

			colcnt = 0;

			//Rowの取得
			wkRmcpPreset   = (RJRmcpPresetData)aRmcpPresetDatas.get( col );
			// Each entry's Obj must be an RMCPChangeRCUOption. Its row has seven columns: model,
			// S/N(LDKC), RCU ID, item, min paths, MIH time and status.
			wkRCUOpt  = (RMCPChangeRCUOption)wkRmcpPreset.Obj;


			// ===============================================
			//	<Model>									
			// ===============================================
			data[col][colcnt] = rmcpData.getDKCModelName( wkRCUOpt.ControllerID, true );
			intdata[col][colcnt] = wkRCUOpt.RCUID;
			colcnt++;

			// ===============================================
			//	<Storage S/N (LDKC)>						 	
			// ===============================================
			data[col][colcnt] = wkRCUOpt.SN + "(" + RJComUty.itoh( wkRCUOpt.PairLDKC, 2, false ) + ")";
			intdata[col][colcnt] = 0;
			colcnt++;	

			// ===============================================
			//	<RCU ID>
			// ===============================================
			if( wkRCUOpt.RCUID != 0 ){
				data[col][colcnt] = "*" + RJComUty.itoh( wkRCUOpt.RCUID, 2, false );
			} else {
				// CUフリーの場合
				data[col][colcnt] = RJHorcGuide.CUFreeAuto.getGuidance();
			}
			intdata[col][colcnt] = wkRCUOpt.RCUID;
			colcnt++;


			//===============================================
			//	<Item>
			//===============================================
			data[col][colcnt] = RJHorcGuide.Channel_Fibre.getGuidance();
			// As in the add-RCU dialog, the text is fixed to fibre while intdata carries the
			// request's ESCONorFIBRE value.
			intdata[col][colcnt] = wkRCUOpt.RCUOption.ESCONorFIBRE;
			colcnt++;

			//===============================================
			//	<Min Paths Num>	
			//===============================================
			data[col][colcnt] = RJComUty.itoa( wkRCUOpt.RCUOption.NumofMimPath, 2 );
			intdata[col][colcnt] = wkRCUOpt.RCUOption.NumofMimPath;
			colcnt++;

			//===============================================
			//	<RIO MIH Time>			
			//===============================================
			data[col][colcnt] = RJComUty.itoa( wkRCUOpt.RCUOption.RIOMIHTime, 3 );
			// The MIH time uses width 3, matching the add-RCU dialog's MIH time column.
			intdata[col][colcnt] = wkRCUOpt.RCUOption.RIOMIHTime;
			colcnt++;
	
			//===============================================
			//	<Status>			
			//===============================================
			data[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( col )).convertErrorListToString( RJHorcGuide );
			intdata[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( col )).getErrorList().size();
		}
	}


	//	**********************************************************************************
	//		Add Path発行処理　確認ダイアログ　表示リスト作成
	//	**********************************************************************************
	public void horcSetRCUTableDataForAddPath(
		  int						pairIndex		// 	ペアのBaseとなるＩｎｄｅｘ番号
		, ArrayList					aRmcpPresetDatas
		, String[][]				data
		, int[][]					intdata
		, int[]						colwidth
		, int						tableIndex
	){

		RMCPAddPath wkAddPath;
		RJRmcpPresetData wkRmcpPreset;
		int col;
		int colcnt;

		// カラムサイズ定義
		for( col = 0; col < colwidth.length; col++ )
		{
			// Column 0 is 200, column 1 is 100 and the rest are 80.
			if( col == 0 )
			{
				//	Model
				colwidth[ col ] = 200;
			} else if( col == 1 ) {
				//	S/N(LDKC)
				colwidth[ col ] = 100;
			} else {
				colwidth[ col ] = 80;
			}
		}

		//  データセット（先頭の要素のみ使用）
		wkRmcpPreset = (RJRmcpPresetData)aRmcpPresetDatas.get( 0 );
		// Only the first preset is read, so an empty list makes get(0) throw. The dialog shows one
		// row per path in that request, and each row repeats the request's model, S/N and error
		// summary. For example, NumofPath 3 fills rows 0–2 from PathInfo[0..2].
		wkAddPath    = (RMCPAddPath)wkRmcpPreset.Obj;
		for( col = 0; col < wkAddPath.NumofPath; col++ )
		{
			colcnt = 0;

			// ===============================================
			//	<Model>											
			// ===============================================
			data[col][colcnt] = rmcpData.getDKCModelName( wkAddPath.ControllerID, true );
			intdata[col][colcnt] = wkAddPath.ControllerID;
			colcnt++;
	
			// ===============================================
			//	<Storage S/N(LDKC)>								 	
			// ===============================================
			data[col][colcnt] = wkAddPath.SN + "(" + RJComUty.itoh( wkAddPath.PairLDKC, 2, false ) + ")";
			intdata[col][colcnt] = 0;
			colcnt++;	
	
			//===============================================
			//	<Item> ReadOnly
			//===============================================
			data[col][colcnt] = RJHorcGuide.Channel_Fibre.getGuidance();
			// The item column is always the fibre guidance with intdata 1, not a value read from
			// the request.
			intdata[col][colcnt] = 1;
			colcnt++;	
	
			//===============================================
			//	<MCU Port>
			//===============================================
			data[col][colcnt] = horcPortnumToString( wkAddPath.PathInfo[col].MCUPortNo );
			intdata[col][colcnt] = wkAddPath.PathInfo[col].MCUPortNo;
			colcnt++;
	
			//===============================================
			//	<RCU Port>								
			//===============================================
			data[col][colcnt] = horcPortnumToString( wkAddPath.PathInfo[col].RCUPortNo );
			intdata[col][colcnt] = wkAddPath.PathInfo[col].RCUPortNo;
			colcnt++;	
	
			//===============================================
			//	<Status>			
			//===============================================
			data[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( 0 )).convertErrorListToString( RJHorcGuide );
			// Every row gets the same status because the error list belongs to the single preset,
			// not to each path.
			intdata[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( 0 )).getErrorList().size();
		}
	}



	//	**********************************************************************************
	//		DEL Path発行処理　確認ダイアログ　表示リスト作成
	//	**********************************************************************************
	public void horcSetRCUTableDataForDelPath(
		  int						pairIndex		// 	ペアのBaseとなるＩｎｄｅｘ番号
		, ArrayList					aRmcpPresetDatas
		, String[][]				data
		, int[][]					intdata
		, int[]						colwidth
	){

		RMCPDeletePath wkDelPath;
		RJRmcpPresetData wkRmcpPreset;
		int col;
		int colcnt;

		// カラムサイズ定義
		for( col = 0; col < colwidth.length; col++ )
		{
			if( col == 0 )
			{
				//	Model
				colwidth[ col ] = 200;
			} else if( col == 1 ) {
				//	S/N(LDKC)
				colwidth[ col ] = 100;
			} else {
				colwidth[ col ] = 80;
			}
		}

		//  データセット（先頭の要素のみ使用）
		wkRmcpPreset = (RJRmcpPresetData)aRmcpPresetDatas.get( 0 );
		// As in the add-path dialog, only the first preset's RMCPDeletePath is used, and it must
		// exist. The rows are one per path in its NumofPath.
		wkDelPath    = (RMCPDeletePath)wkRmcpPreset.Obj;
		for( col = 0; col < wkDelPath.NumofPath; col++ )
		{
			colcnt = 0;

			// ===============================================
			//	<Model>											
			// ===============================================
			data[col][colcnt] = rmcpData.getDKCModelName( wkDelPath.ControllerID, true );
			intdata[col][colcnt] = wkDelPath.ControllerID;
			colcnt++;
	
			// ===============================================
			//	<Storage S/N(LDKC)>								 	
			// ===============================================
			data[col][colcnt] = wkDelPath.SN + "(" + RJComUty.itoh( wkDelPath.PairLDKC, 2, false ) + ")";
			intdata[col][colcnt] = 0;
			colcnt++;	
	
			//===============================================
			//	<Item> ReadOnly
			//===============================================
			data[col][colcnt] = RJHorcGuide.Channel_Fibre.getGuidance();
			// The item column is fixed to the fibre guidance with intdata 1 here as well.
			intdata[col][colcnt] = 1;
			colcnt++;	
	
			//===============================================
			//	<MCU Port>
			//===============================================
			data[col][colcnt] = horcPortnumToString( wkDelPath.PathInfo[col].MCUPortNo );
			intdata[col][colcnt] = wkDelPath.PathInfo[col].MCUPortNo;
			colcnt++;
	
			//===============================================
			//	<RCU Port>
			//===============================================
			data[col][colcnt] = horcPortnumToString( wkDelPath.PathInfo[col].RCUPortNo );
			intdata[col][colcnt] = wkDelPath.PathInfo[col].RCUPortNo;
			colcnt++;	
	
			//===============================================
			//	<Status>			
			//===============================================
			data[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( 0 )).convertErrorListToString( RJHorcGuide );
			// Each path row repeats the error summary and error count of that single preset.
			intdata[col][colcnt] = ((RJRmcpPresetData)aRmcpPresetDatas.get( 0 )).getErrorList().size();
		}
	}


	//	**********************************************************************************
	//		Add RCU発行処理　確認ダイアログ　表示リスト作成（カラムサイズ定義付き）
	//	**********************************************************************************
	public void horcSetRCUTableDataForAddRCU(
		  int						pairIndex		// 	ペアのBaseとなるＩｎｄｅｘ番号
		, ArrayList					aRmcpPresetDatas
		, String[][]				data
		, int[][]					intdata
		, int[]						colwidth
		, int						tableIndex
	){

		// This overload differs from the five-argument one only in taking colwidth, placed before
		// tableIndex. It sets the widths and leaves the rows to the other.
		int col;

		// カラムサイズ定義
		for( col = 0; col < colwidth.length; col++ )
		{
			if( col == 0 )
			{
				//	Model
				colwidth[ col ] = 200;
			} else if( col == 1 ) {
				//	S/N(LDKC)
				colwidth[ col ] = 100;
			} else {
				colwidth[ col ] = 80;
			}
		}

		// Widths are set first; the row data is then built by the overload without colwidth.
		horcSetRCUTableDataForAddRCU( pairIndex, aRmcpPresetDatas, data, intdata, tableIndex );
	}


	//	**********************************************************************************
	//		選択ノード配下のRCU一覧を取得し、その数を返す
	//	**********************************************************************************
	public int horcGetNumOfMRCU(
		  RJRCTreeNodeRCUObject		treeNode
		, ArrayList					objlist
		, RJDataRmcpMRCUofCU		mrcuOfCU
		, ArrayList					rcuList
	){
		int numofRCU = 0;

		try {
			// The list is cleared first, so after any return it holds only this call's result, and
			// the returned count equals its size.
			rcuList.clear();
			// A null node or an RCU node yields 0 and an empty list.
			if( treeNode == null || treeNode.isRCUNode() ){
				return numofRCU;
			}
			// The root selects every RCU: the first getNumofRCU() entries of the RCU list.
			if( treeNode.isRoot() ){
				// ルート選択時は全RCU
				for( int index = 0; index < mrcuOfCU.getNumofRCU(); index++ )
				{
					rcuList.add( (RJDataRmcp1RCU)mrcuOfCU.getRCUList().get( index ) );
					numofRCU++;
				}
			} else if( treeNode.isLDKCNode() ){
				// LDKC選択時は同一LDKCのRCUのみ
				for( int index = 0; index < mrcuOfCU.getNumofRCU(); index++ )
				{
					RJDataRmcp1RCU Rmcp1RCU = (RJDataRmcp1RCU)mrcuOfCU.getRCUList().get( index );
					// An LDKC node keeps only the RCUs whose LDKC equals the node's. A node that
					// is neither the root nor an LDKC node yields 0.
					if( Rmcp1RCU.getLDKC() == treeNode.getLDKC() ){
						rcuList.add( Rmcp1RCU );
						numofRCU++;
					}
				}
			}
		} catch( Exception e ) {
			// Any exception is printed and the count so far is returned, so rcuList may hold a
			// partial set that matches that count.
			e.printStackTrace();
		}
		return numofRCU;
	}


}
