package lanvivan.client.dcr;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

//****************************************************************
//Storage Basic Operation コマンド DCR処理画面クラス
//****************************************************************
public class RJDCR extends RJcTabPanel
{
	JComboBox				m_CLPRcmb=new RJComCBox();				//CLPR用コンボボックス
	JLabel					m_LBL1=new JLabel();					//[ LDEV: LLL (EMMMMM)]ラベル
	RJComDnDTree			m_DVTree=new RJComDnDTree();			// ディレクトリツリー
	JScrollPane				DVscPane=new JScrollPane();
	JTable					m_DVTBL=new JTable();					// DCR整理テーブル
	JPopupMenu				m_PopMenu=new JPopupMenu();

	RJComTextField			m_fromLBA=new RJComTextField((short) 2);	// 開始LBAテキストフィールド
	RJComTextField			m_toLBA=new RJComTextField((short) 2);	// 終了LBAテキストフィールド
	RJComTextField			m_fromCC=new RJComTextField((short) 2);	// 開始シリンダ番号
	RJComTextField			m_fromHH=new RJComTextField((short) 2);	// 開始ヘッド番号
	RJComTextField			m_toCC=new RJComTextField((short) 2);	// 終了シリンダ番号
	RJComTextField			m_toHH=new RJComTextField((short) 2);		// 終了ヘッド番号
	JLabel					m_cal=new JLabel();							// CC計算結果表示用ラベル
	JLabel					m_bsize=new JLabel();						// ブロックサイズ表示用
	JLabel					m_psize=new JLabel();						// パースサイズ表示用

	RJDataControl				m_dc=null;
	ArrayList				m_DDCRS=null;		// 現在のディレクトリのDCR情報

	RJComTblCRenderer		Tcellr=new RJComTblCRenderer(1);	// LDEV情報中テーブルの右づめ用レンダラ
	int						mouse_initialize_flg1 = 0;					// 各種コンポーネントの初期化済みフラグ(DVタブ DCR整理)
	ArrayList				m_RlsInfList;				// 現在のディレクトリのRls情報

	boolean				m_iPermission=false;          //対ログインuser DCR設定/解除権限
	boolean				m_mode = false;

	boolean				m_SetDoing = false;		//treeクリック時ダブルクリック防止フラグ


//------------------------------<解除選択時のmouseClicked変数（削除用）>----------------------------------//
	public static short mldkc_idx = -1;
	public static short mc_idx = -1;
//--------------------------------------------------------------------------------------------------------//





	//DCR情報の表示
	//引数	int[] dcrIdx : m_DDCRSの表示すべき情報のIndex値(-1で終端)
	//	RJDCRDataLDEV data : 選択されているLDEV情報
	private void showOpenTBL(int[] dcrIdx, RJDCRDataLDEV data)
		{
		System.out.println( " showOpenTBL Start" );
		putLog("[DCR]", "", " showOpenTBL Start", 1);

		// カラム名設定
		Object[] columnNames = { RJDCRgdata.DCR_AREA1.getGuidance(),
			RJDCRgdata.DCR_CAPA.getGuidance(), RJDCRgdata.DCR_MODE.getGuidance(),
			RJDCRgdata.DCR_PRES.getGuidance() };

		// JTableにセットするデータ
		ArrayList rowVector = new ArrayList();

		long end_lba = 0;				// DCR終了ﾌﾞﾛｯｸNo
		long dcr_size = 0;				// 解除領域サイズ
		long max_size = data.getSize_long();

		String emulation = data.getEmulationPr();

		// データ取得
		long pcal = 0;

		// A -1 ends the list early. If there is no -1, every slot of dcrIdx is read.
		for(int row = 0; row < dcrIdx.length; row++){
			if( dcrIdx[row] == -1 ){
				//dcr終了テーブルデータ作成なしで終了
				break;
			}

			RJDCRDataDCRInf dcrData = (RJDCRDataDCRInf)m_DDCRS.get(dcrIdx[row]);

			// a : 解除領域
			// b : 解除領域容量
			// c : 解除ﾓｰﾄﾞ(Bind/Prio)
			// d : データ保証(ON/NULL)
			long start_lba = -1;


			start_lba = dcrData.getStartLBA();
			long endLBA = dcrData.getEndLBA();
			end_lba = endLBA;

			// A gap is emitted only when this entry does not begin right where the previous one
			// ended. pcal starts at 0, so a first entry at LBA 0 produces no leading gap row.
			if( pcal != start_lba ){
				int sFlag = 0;
				//解除領域管理（削除用）===>
				for(int i = 0; i < m_RlsInfList.size(); i++){


					RJDCRRlsInf rlsInfData = (RJDCRRlsInf)(m_RlsInfList.get( i ));

					// 空き領域内に収まる解除領域があるか
					if ((rlsInfData.getType() == 0)
							&& (data.getLDKC() == rlsInfData.getReleaseLDKC())
							&& (data.getCU() == rlsInfData.getReleaseCU())
							&& (data.getLDEV() == rlsInfData.getReleaseLDEV())
							&& (pcal <= rlsInfData.getReleaseStart())
							&& ((start_lba - 1) >= rlsInfData.getReleaseEnd())) {

						sFlag = 1;

						break;

					}

				}

				//解除領域管理（削除用）===<

				// 追加されるデータを算出
				String ss = new StringBuffer().append(Long.toString(pcal)).append(" - ")
								.append(Long.toString((start_lba - 1))).append(" ").toString();

				// size算出(KBnUP)
				long cal = ((start_lba - pcal) * 512L / 1024);
				if(((start_lba - pcal) * 512L % 1024) != 0){
					cal++;
				}

				// cal を 1024で割る（MBへの変換）
				String tmp1 = new BigDecimal(Long.toString(cal, 10)).divide(new BigDecimal("1024"),2,BigDecimal.ROUND_DOWN).toString();
				String s_size0 = new StringBuffer().append(tmp1).append(" ").append(RJDCRgdata.COMMON_MB.getGuidance()).toString();

				String s_size = s_size0;

				String s_mode = "-";

				String s_data = "";


				// レコード(ROW)を生成し、rowVectorに追加
				ArrayList rowb = new ArrayList();

				// Gap rows carry index -1 because no m_DDCRS entry backs them. The low bit of the
				// attribute is the release flag (sFlag).
				rowb.add(new RJDCRCellDat(ss, 0, 0x20 | sFlag, -1));

				rowb.add(new RJComCellDat(s_size, 0, 0x20 | sFlag));		// 容量

				rowb.add(new RJComCellDat(s_mode, 0, 0x10 | sFlag));		// モード

				rowb.add(new RJComCellDat(s_data, 0, 0x10 | sFlag));		// サービスプロセッサによるデータ保証(DATA SERVICE PROCESSOR SECURE)

				rowVector.add(rowb);
			}

			// 追加するデータの算出
			String ss = new StringBuffer().append(Long.toString(start_lba)).append(" - ")
							.append(Long.toString(endLBA)).append(" ").toString();

			// size算出(KBnUP)
			long cal = (endLBA - start_lba) * 512L / 1024;
			// Sizes are rounded up to whole KB: a span of 3 blocks is 3*512 = 1536 bytes, which
			// gives 1 KB plus a remainder, so 2 KB. The MB figure below is then truncated to two
			// decimals.
			if(((endLBA - start_lba) * 512L % 1024) != 0){
				cal++;
			}

			// cal を 1024で割る（MBへの変換）
			String tmp1 = new BigDecimal(Long.toString(cal, 10)).divide(new BigDecimal("1024"),2,BigDecimal.ROUND_DOWN).toString();
			String s_size0 = new StringBuffer().append(tmp1).append(" ").append(RJDCRgdata.COMMON_MB.getGuidance()).toString();

			String s_size = s_size0;

			String s_mode, s_data;


			if( dcrData.getDCRMode() == 0 ){	// (Bind/Prio)
				s_mode ="BIND";
			}
			else s_mode ="PRIO";

			if( dcrData.getPRSFlg() == 2 ){	// if data secure
				s_data = "ON";
			}
			else s_data = "";

			// The next gap starts one block past this entry's end. This assumes the dcrIdx entries
			// arrive in ascending LBA order, so that rows come out in address order.
			pcal = end_lba + 1;

			// レコード(ROW)を生成し、rowVectorに追加
			ArrayList rowData = new ArrayList();
				int tcFlag = dcrData.getTcChk() ? 1 : 0;
				// Real DCR rows carry their m_DDCRS index so later handlers can find the source
				// entry. The low bit here comes from getTcChk instead of the release lookup.
				rowData.add(new RJDCRCellDat(ss, 0, 0x20 | tcFlag, dcrIdx[row]));
				rowData.add(new RJComCellDat(s_size, 0, 0x20 | tcFlag));
				rowData.add(new RJComCellDat(s_mode, 0, 0x10 | tcFlag));
				rowData.add(new RJComCellDat(s_data, 0, 0x10 | tcFlag));
			putLog("[DCR]", "", " a = " + ss + " b = " + s_size + " c = " + s_mode + " d = " + s_data, 1);
			rowVector.add(rowData);
		}

		// 終了ブロック数以降の領域を追加([-] を設定)
		long max_lba = RJDCRgdata.Max_LBA(max_size,emulation);
		// This row covers the area after the last DCR entry up to the LDEV's maximum LBA. It
		// appears only when space remains.
		if( pcal < max_lba){
			int sFlag = 0;
			//解除領域管理（削除用）===>
			for(int i = 0; i < m_RlsInfList.size(); i++){


				RJDCRRlsInf rlsInfData = (RJDCRRlsInf)(m_RlsInfList.get( i ));

				if ((rlsInfData.getType() == 0)
						&& (data.getLDKC() == rlsInfData.getReleaseLDKC())
						&& (data.getCU() == rlsInfData.getReleaseCU())
						&& (data.getLDEV() == rlsInfData.getReleaseLDEV())
						&& (pcal <= rlsInfData.getReleaseStart())
						&& (max_lba >= rlsInfData.getReleaseEnd())) {

					sFlag = 1;

					break;

				}

			}

			//解除領域管理（削除用）===<

			String ss = new StringBuffer().append(Long.toString(pcal)).append(" - ")
							.append(Long.toString(max_lba)).append(" ").toString();

			// size算出(KBnUP)
			long cal = (max_lba - end_lba) * 512L / 1024;
			if(((max_lba - end_lba) * 512L % 1024) != 0){
				cal++;
			}

			String tmp1 = new BigDecimal(Long.toString(cal, 10)).divide(new BigDecimal("1024"),2, BigDecimal.ROUND_DOWN).toString();
			String s_size0 = new StringBuffer().append(tmp1).append(" ").append(RJDCRgdata.COMMON_MB.getGuidance()).toString();

			String s_size = s_size0;

			String s_mode = "-";
			String s_data = "";

			ArrayList rowl = new ArrayList();

			rowl.add(new RJDCRCellDat(ss, 0, 0x20 | sFlag, -1));

			rowl.add(new RJComCellDat(s_size, 0, 0x20 | sFlag));		// 容量

			rowl.add(new RJComCellDat(s_mode, 0, 0x10 | sFlag));		// モード

			rowl.add(new RJComCellDat(s_data, 0, 0x10 | sFlag));		// サービスプロセッサによるデータ保証(DATA SERVICE PROCESSOR SECURE)

			rowVector.add(rowl);
		}

		// dataをRJComCellDat形式の2次元配列に変換
		RJComCellDat[][] datas = new RJComCellDat[rowVector.size()][4];
			for(int i = 0; i < rowVector.size(); i++){
				ArrayList row = (ArrayList)rowVector.get(i);
				datas[i][0] = (RJComCellDat)(row.get(0));
				datas[i][1] = (RJComCellDat)(row.get(1));
				datas[i][2] = (RJComCellDat)(row.get(2));
				datas[i][3] = (RJComCellDat)(row.get(3));

			}
		// JTableのデータセット
		setTableInfo(datas, columnNames);
		System.out.println( " showOpenTBL End" );
	}


	// JTableセット(共通)
	// 引数	RJComCellDat[][] (テーブルデータ), Object[] (カラム名)
	private void setTableInfo (RJComCellDat[][] data, Object[] columnNames){

		// Columns 0 and 1 (area, capacity) get sort attribute 1 and columns 2 and 3 get 0,
		// matching the right-aligned numeric columns.
		for(int i= 0; i < data.length; i++ ){
			data[i][0].setSortAttr(1);
			data[i][1].setSortAttr(1);
			data[i][2].setSortAttr(0);
			data[i][3].setSortAttr(0);
		}

		m_cal.setText("");
		m_DVTBL.clearSelection();

		// テーブルモデルの設定
		RJComEETableModel EEmodel = new RJComEETableModel();
		EEmodel.setColumnCount(4);
		EEmodel.setRowCount(data.length);
		EEmodel.setDataVector(data, columnNames);
		m_DVTBL.setModel(EEmodel);

		// ヘッダー設定
		JTableHeader TBLheader = m_DVTBL.getTableHeader();
		TBLheader.setReorderingAllowed(false);		//項目を移動不可に
		// ヘッダーサイズ設定
		Dimension d = TBLheader.getPreferredSize();
		d.height = 16;
		TBLheader.setPreferredSize(d);
		// The header listener is added only once, because this method runs on every table refresh
		// and the same header would otherwise gain duplicate sort listeners.
		if(mouse_initialize_flg1 == 0){
			// マウスリスナーを付加
			TBLheader.addMouseListener(new RJDCRClosure19(this));
			mouse_initialize_flg1 = 1;
		}
		// カラムモデル
		DefaultTableColumnModel EETBLCmodel = (DefaultTableColumnModel)m_DVTBL.getColumnModel();
		TableColumn[] EETBLTblCmns = new TableColumn[4];

		// 各カラムプロパティを設定
		for(int i = 0; i < 4; i++){
			EETBLTblCmns[i] = EETBLCmodel.getColumn(i);
			// テーブルセルレンダラを設定
			EETBLTblCmns[i].setCellRenderer(Tcellr);
		}

		// 最終列の幅を変更不可に
		EETBLTblCmns[3].setResizable(false);
	}


	// LDEVラベル表示(選択されているLDEVをラベル表示する)
	// 引数	RJDCRDataLDEV (LDEV情報), EMULATIONモード, LDKC, CU, LDEV
	// structure ::= [ LDEV: LLL (EMMMMM)]
	private void showLDEVlabel(RJDCRDataLDEV ld, int mode, short LDKC, short CU, short LDEV){
		System.out.println( " showLDEVlabel Start" );

		String buf1 = "";
		//大ラベル名作成

		if( mode == 3 ){
			buf1 = new StringBuffer().append(RJComUty.ktoGSlong(ld.getSize_long()))
							.append(" ").append(RJDCRgdata.COMMON_GB.getGuidance()).toString();
		}else{
			buf1 = new StringBuffer().append(Long.toString(ld.getSize_long())).append(" Cyl").toString();
		}

		System.out.println("Size = "+ ld.getSize_long());
		String buf11 = RJDCRgdata.LDEV_PR_SET(RJComUty.itoh(LDKC,2),
				RJComUty.itoh(CU,2),
				RJComUty.itoh(LDEV,2),
						ld.isExternal(),
						ld.isHdp());
		String emulation = ld.getEmulationPr();
		String raidInf = ld.getRAIDLevel();

		String tmp11 = "";
		//VMA
		if(RJDCRgdata.chkVMA(ld.getVolumeInfo())){
			tmp11 = RJDCRgdata.getVMA_PR_SET(ld.getVMASize());
		}

		//上段
		String b = buf11;

		// When isHM is true, the emulation name is left out of the label.
		if((m_dc.isHM())) {
			buf1 = new StringBuffer().append(b).append(" (").append(buf1).toString();
		}else{
			buf1 = new StringBuffer().append(b).append(" (")
							.append(emulation).append(", ").append(buf1).toString();
		}


		// External and HDP LDEVs show no RAID level in the label.
		if(ld.isExternal()){
			buf1 = new StringBuffer().append(buf1).append(tmp11).append(" )").toString();
		}else if(ld.isHdp()){
			buf1 = new StringBuffer().append(buf1).append(tmp11).append(" )").toString();
		}else{
			buf1 = new StringBuffer().append(buf1).append(", ").append(raidInf).append(tmp11).append(" )").toString();
		}
		m_LBL1.setText(buf1);

		System.out.println( " showLDEVlabel End" );
	}


	//---------------隠れているコンポーネントの復活---------------//
	private void visibleComponents(){

		// DCR情報テーブル
		m_DVTBL.setVisible(true);
		m_DVTBL.getTableHeader().setVisible(true);

	}

	//---------------一部のコンポーネントの初期化---------------//
	private void hiddenSomeComponents(){
		System.out.println( " hiddenSomeComponents Start" );
		// 名称ラベル
		m_LBL1.setText("");

		// テーブル（DCR）のクリア
		Object[] columnNames = { RJDCRgdata.DCR_AREA1.getGuidance(),
			RJDCRgdata.DCR_CAPA.getGuidance(), RJDCRgdata.DCR_MODE.getGuidance(),
			RJDCRgdata.DCR_PRES.getGuidance() };
		// A zero-row array leaves the table with headers but no rows.
		RJComCellDat[][] datas = new RJComCellDat[0][0];
		setTableInfo(datas, columnNames);

		// 開始・終了オプション

		m_fromLBA.setText("");
		m_toLBA.setText("");

		m_fromCC.setText("");
		m_toCC.setText("");
		m_fromHH.setText("");
		m_toHH.setText("");

		// 終了パネル
		m_bsize.setText("");
		m_psize.setText("");

		Panel_Change(false);
		System.out.println( " hiddenSomeComponents End" );
	}




	void m_DVTree_valueChanged(){
		// マルチクリック防止
		if(m_SetDoing) return;

		m_SetDoing = true;
		super.setEnabledTopFrame(false);

		// 砂時計カーソルに変更
		RJCom.waitCursor(DVscPane);

		System.out.println( " m_DVTree_valueChanged Start" );

		// 現在のLDKC,CU(Branch)Idx,LDEV(Leaf)Idx
		short ldkc_idx = -1, c_idx = -1, ldev_idx = -1;
		// 現在のDCR Idx
		int[] dcr_idx = new int[16384];
		int[] dv = new int[2];
			dv[0] = 0;
			dv[1] = 0;

		//LDEV表示文字列の初期化
		m_LBL1.setText("");
		//tree上パス

		TreePath selPath = m_DVTree.getSelectionPath();
		// The display is cleared before any lookup, so every path that returns without a match
		// leaves an empty table.
		hiddenSomeComponents();

		if( selPath != null ) {
			// RJDCRTNodeの取得
			RJDCRTNode node = (RJDCRTNode)selPath.getLastPathComponent();
			// ノードのStatus取得
			int node_type = node.getStatus();
			visibleComponents();

			putLog("[DCR]", "", " Status() = " + node_type, 1);
			// Only status 1 and 3 nodes set ldev_idx. For any other node, ldev_idx stays -1 and
			// nothing more is shown.
			switch( node_type ) {
				case 1:
				case 3:
					// 選択されたLDKC,CU,LDEVのIndexを取得
					ldkc_idx = node.getLDKCIdx();
					c_idx = node.getCUIdx();
					ldev_idx = node.getLDEVIdx();
					dcr_idx = node.getDCRIdx();
					node.getLUSEIdx();

					break;
			}
		}

		if( ldev_idx == -1 ) {
			// これ以上処理は続けらないので抜ける
		}
		else {

			int clprIdx = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());


			RJDCRDataLDEV tmp_dcrManageData;

			// If the LDEV is not cached yet, the CU and LDEV data for this LDKC/CU are loaded
			// first. The lookup is then repeated after a successful load.
			if((tmp_dcrManageData = RJDCRgdata.getDCRDataLDEV(ldkc_idx,c_idx,ldev_idx)) == null){

			// キャッシュ管理LDEVエリアDATA-Get
			mldkc_idx = ldkc_idx;
			mc_idx = c_idx;

			RJDCRgdata.get_CU(ldkc_idx);

			int[] errInf = RJDCRgdata.get_LDEV(ldkc_idx, c_idx);

			// errInf[0] == 0 means the load succeeded. Otherwise errInf[0] and errInf[1] pick the
			// message to show.
			if(errInf[0] == 0){

					tmp_dcrManageData = RJDCRgdata.getDCRDataLDEV(ldkc_idx,c_idx,ldev_idx);
					int get_clpr = tmp_dcrManageData.getCLPR();
		            // An LDEV is shown only when its CLPR matches the one selected in the combo
		            // box.
		            if(get_clpr == clprIdx){

					String emulation = tmp_dcrManageData.getEmulationPr();
					int mode = RJComUty.getEMode(m_dc,emulation);

					// Mode 0 means the emulation is not supported here, so a message is shown
					// instead of the table.
					if( mode == 0 ){
						RJDataMsg msg = getMsg(1, 7050);
						Object[] args = {"OK"};
						RJComDialog.show(this, msg, 0, args, args[0]);
						endRequest(msg.getErrorLevel());
					}else{

					// LDEVラベル表示(選択されているLDEVをラベル表示する)
					showLDEVlabel(tmp_dcrManageData, mode, ldkc_idx, c_idx, ldev_idx);

					int max_mode = RJDCRgdata.getDatadcr().getDCRList().size();
					// DCR表示設定
					DCR_SETAREA_PANEL(mode,dcr_idx,tmp_dcrManageData);
					getLDEV_Extent(ldkc_idx,c_idx,ldev_idx);

					DCR_SETAREA_CHANGE(tmp_dcrManageData,max_mode);
					}
		            }


			}else{
				RJDataMsg msg = getMsg(errInf[0], errInf[1]);
				Object[] args = {"OK"};
				RJComDialog.show(this, msg, 0, args, args[0]);
				endRequest(msg.getErrorLevel());
			}

			}else{

	            tmp_dcrManageData = RJDCRgdata.getDCRDataLDEV(ldkc_idx,c_idx,ldev_idx);
				int get_clpr = tmp_dcrManageData.getCLPR();
	            if(get_clpr == clprIdx){

				String emulation = tmp_dcrManageData.getEmulationPr();
				int mode = RJComUty.getEMode(m_dc,emulation);

				if( mode == 0 ){
					RJDataMsg msg = getMsg(1, 7050);
					Object[] args = {"OK"};
					RJComDialog.show(this, msg, 0, args, args[0]);
					endRequest(msg.getErrorLevel());
				}else{


				// LDEVラベル表示(選択されているLDEVをラベル表示する)
				showLDEVlabel(tmp_dcrManageData, mode, ldkc_idx, c_idx, ldev_idx);

				int max_mode = RJDCRgdata.getDatadcr().getDCRList().size();
				// DCR表示設定
				DCR_SETAREA_PANEL(mode,dcr_idx,tmp_dcrManageData);
				getLDEV_Extent(ldkc_idx,c_idx,ldev_idx);

				DCR_SETAREA_CHANGE(tmp_dcrManageData,max_mode);
				}
	            }

			}

		}

		super.setEnabledTopFrame(true);
		m_SetDoing = false;
		RJCom.defCursor(DVscPane);
		System.out.println( " m_DVTree_valueChanged End" );
	}
	//TABLEヘッダーマウスクリックでソート
	void tbl_mouseClicked(MouseEvent e){
		System.out.println( " tbl_mouseClicked Start" );
		int mouseX = e.getX();
		JTableHeader header = (JTableHeader)e.getSource();
		JTable table = header.getTable();
		int index = table.getColumnModel().getColumnIndexAtX(mouseX);
		int modelIndex = table.convertColumnIndexToModel(index);
		// Only single clicks on a real column start a sort. getColumnIndexAtX returns -1 outside
		// the columns.
		if((e.getClickCount() == 1) && (modelIndex!= -1) ){
			new RJComTableSorterEx(table, true).Sort(modelIndex);
		}
		System.out.println( " tbl_mouseClicked End" );
	}

	//TABLE内部マウスイベント
	//ポップアップ
	void mouseReleasedOnTable(MouseEvent e) {
		System.out.println("mouseReleasedOnTable Start");

		JPopupMenu popup = new JPopupMenu();

		// isPopupTrigger is platform dependent, so it is checked on release. Any other release
		// shows the record details.
		if (popup.isPopupTrigger(e))
		{
			// テーブルのコンポーネントを取得
			m_DVTBL = (JTable)e.getComponent();

			boolean OK_flg = false;

			int rows[] = m_DVTBL.getSelectedRows();

			for(int r = 0; r < rows.length; r++){
				// Column 2 holds "-" only on gap rows, so OK_flg becomes true only when at least
				// one real DCR row is selected.
				if(((String)(((RJComCellDat)(m_DVTBL.getValueAt(rows[r],2))).getUserObject())).equals("-")){
					continue;
				}else{
					OK_flg=true;
					break;
				}
			}

			boolean sMode = false;
			if(!(m_iPermission)){
				sMode = false;
			}else{
				sMode=m_mode;
			}

			// ポップアップメニュー表示
			if ((m_DVTBL.getSelectedRowCount()!=0) && (sMode) && (OK_flg == true))
			{
					m_PopMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}else{
			//ドロップダウン用レコード単位データDSP
			DspDCRInfo();
		}


		System.out.println("mouseReleasedOnTable End");
	}
}
