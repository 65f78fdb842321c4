/*
 * Bulk pair creation window built on RJMrcfCreatePair. The constructor keeps the given list of
 * existing pairs as both alRstData and alShowData, then initWndEx fills the port and pace combos,
 * the pair table and an empty extraction table. It also selects the first pair and applies the
 * preset copy pace. setPresetData reads every pair-table row back and checks it against alRstData.
 * Rows that match are struck off that list, rows that do not are registered as new presets, and
 * entries still left are deleted from the presets.
 */
package lanvivan.client.mrcf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * 一括ペア作成ウィンドウクラス
 */
public class RJMrcfCreatePairEx extends RJMrcfCreatePair {

    // フィールド

	/** 既存ペアの一覧 */
	ArrayList alRstData;

    // メソッド

    /**
     * コンストラクタ
     * @param ctrl ペア作成制御クラスインスタンス
     */
    public RJMrcfCreatePairEx(RJOMrcfGetData ctrl, ArrayList alShowData) {
        super(ctrl,false);
        // Both fields point to the same list, so the removals made in setPresetData also shrink
        // alShowData.
        this.alRstData = alShowData;
        this.alShowData = alShowData;
        initWndEx();
    }

    /**
     * 一括ペア作成画面初期化
     */
    void initWndEx() {

    	RJRCCellDatExt[][] tmpData;

		// alShowData needs at least one row, because the first pair-table row is selected below
		// and JTable rejects an out-of-range selection.
		putLog("[MRCF]","[CrtPairEx]","Start" ,0);

		// ポート選択コンボ初期化
		dspPortCombo();

        // ポート選択コンボのリスナー
        m_selPortCmb.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e){
                    m_selPortCmb_actionPerformed(e);
                }
            }
        );

		// コピーペース選択コンボ初期化
		dspPaceCombo();

		// ペアテーブル初期化
		dspPVolList();

        // 抽出ｔｂｌ初期化
		tmpData = new RJRCCellDatExt[0][0];	// 空のTable用配列
        // A 0x0 array makes the extraction table start with no rows.
        JTableHeader h = DataCtrl.initTable(szPcol,m_sVolList,svolModel,svolRend,tmpData);
        // ヘッダのマウスリスナーセット
        if(mouse_initialize_flg2 == 0){
			// The flag makes sure the header listener is added only once, even if initialization
			// runs again.
			h.addMouseListener(
				new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						tblHd_mouseClicked(e);
					}
				}
			);
			mouse_initialize_flg2 = 1;
        }
        initButton(false);

        // オプション系初期化
        m_Reserve.setSelected(true);
        m_nonReserve.setSelected(true);

        // デフォルトでは最初のペアを選択する

        m_PairList.setRowSelectionInterval(0, 0);

		// m_PairList、m_sVolListのValueChanged実行
		DataCtrl.tblHead_ValueChanged(m_PairList);
		// Both calls run after row 0 is selected, so the tables refresh against that selection.
		DataCtrl.tblHead_ValueChanged(m_sVolList);

		// コピーペース設定適用
		chgOption();

		// サイズ調整
		setSvolTblColSize();

    }


    /**
     * 表示設定変更
     * コピーペース選択を反映
     */
    void chgOption() {

        int idx;

        // An index of -1 means the preset pace matched no combo entry, and the combo is then left
        // as it was.
        idx = DataCtrl.getCopyPaceCmbIdx(DataCtrl.getPresetCopyPace());
        putLog("[MRCF]","[CrtPairEx]","chgOption():CopyPace index:" + idx ,0);
		if ( idx != -1 ) m_cpPaceCmb.setSelectedIndex( idx );

    }


	/**
	 * This method is called whenever the value of the selection changes.
	 * 一括画面の場合上段テーブルにおいて１行しか選択できないのでボタン初期化
	 * @param e	イベント情報
	 */
	public void valueChanged(ListSelectionEvent e) {
		// After the superclass handling, the Set and Cascade buttons are disabled on every
		// selection change.
		super.valueChanged(e);
		m_SetBtn.setEnabled(false);
		m_CascadeBtn.setEnabled(false);
	}

    /**
     * ペア一覧表示
     */
    void dspPVolList() {

		RJOMrcfPairData r;
    	// Sized rows by szPcol.length; each row is then replaced by the array returned from
    	// getSetTblRow.
    	RJRCCellDatExt[][] tmpData = new RJRCCellDatExt[alShowData.size()][szPcol.length];
		JTable table = m_PairList;
		String[] header = szPcol;

		JTableHeader tableHd;

		for(int i=0;i < alShowData.size();i++){
		    // 表示データ作成
		    r = (RJOMrcfPairData)alShowData.get(i);
		    tmpData[i] = r.getSetTblRow(DataCtrl);
		}

		// テーブルにセット
		tableHd = DataCtrl.initTable(header,table,pvolModel,pvolRend,tmpData);
		// ヘッダのマウスリスナーセット
		if(mouse_initialize_flg1 == 0){
			// Clicks on the pair-table header are caught but deliberately do nothing.
			tableHd.addMouseListener(
				new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						// ヘッダクリック時は何もしない
					}
				}
			);
			mouse_initialize_flg1 = 1;
		}
		DataCtrl.setColumnSize(table,5);	// テーブルの幅設定
    }

    /**
     * プリセット作成
     */
    public void setPresetData(){

    	// This local model shadows the field of the same name and is read straight from the
    	// displayed table.
    	RJComEETableModel pvolModel = (RJComEETableModel)m_PairList.getModel();
		RJOMrcfPairInf pset;
    	RJRCCellDatExt[] setData;
		boolean makeFg = false;
		int i,j;
		int cnt = 0;

        // m_PairListからデータ取得
        DataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][szPcol.length];
        for(i=0;i<m_PairList.getRowCount();i++){
			// Each row counts as new until it matches an existing pair.
			makeFg = true;
        	setData = new RJRCCellDatExt[szPcol.length];
        	// 各データ設定
        	for(j=0;j<szPcol.length;j++){
        		setData[j] = (RJRCCellDatExt)pvolModel.getValueAt(i,j);
        	}
        	// クラスに設定
			pset = makeSetClass(setData);
			// 変更したデータと一致したものを削除予定一覧から削除
			for(j=0;j<alRstData.size();j++){
				// Only the first match is removed, so each row consumes at most one existing
				// entry. For example, with existing [A, B] and rows A and C, A is removed, C is
				// registered, and B is deleted below.
				if(DataCtrl.isSameData((RJOMrcfPairInf)alRstData.get(j),pset)){
					alRstData.remove(j);
					makeFg = false;
					break;
				}
			}
			// cnt counts every row, matched or not, so the preset switch below runs whenever the
			// table has any rows.
			cnt++;
			// 新規作成データの場合、プリセットに登録
			if(makeFg){
				DataCtrl.setPresetData(pset,0);
			}
        }
        // 一致しなかった既存ペア情報はプリセットから削除
		for(i=0;i<alRstData.size();i++){
			pset = (RJOMrcfPairInf)alRstData.get(i);
			// Existing pairs that no row matched are removed from the presets.
			DataCtrl.deletePresetData(pset);
		}
		// 行があった場合はプリセットインデックスを変更
		if(cnt != 0){
			// プリセット切替
			DataCtrl.chgPresetIndex();
			// コピーペース指定を変更
			DataCtrl.chgCopyOption(m_cpPaceCmb.getSelectedIndex() , -1);
		}
    }

}
