/*
 * Edits an existing list of resync presets. The base is built with bInitFlg false so jbInit only
 * lays out the panels; the view data is then stored and initThisWnd fills the table and both
 * combos and selects the preset copy pace. On save, each table row found in alViewData is struck
 * from that list, unmatched rows are added as new presets, and entries left in alViewData are
 * deleted from the preset data.
 */
package lanvivan.client.mrcf;

import java.util.ArrayList;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * ペアｒｓｙｎｃ時の制御クラス。
 */
public class RJMrcfResyncPairEx extends RJMrcfResyncPair{



    /**
     * コンストラクタ
     * @param dc RJOMrcfGetDataクラス
     * @param altbv 表示データ
     */
    public RJMrcfResyncPairEx(RJOMrcfGetData dc,ArrayList altbv) {

        // Passing false keeps jbInit from filling the lists, which initThisWnd does once
        // alViewData is set.
        super(dc,false);
        //全ペア or 個別ペア情報
        this.alViewData = altbv;
        initThisWnd();
    }

    /**
     * ダイアログの初期化
     */
    void initThisWnd() {
    	putLog("[MRCF]", "[RsycPairEx]", "Start", 0);
        dspPairList();
        // アイテムを追加
        dspRsycTypeCombo();
        //コピーペース
        dspPaceCombo();
        //コピーペースをチェンジ
        chgOption();
        //初期の削除ボタン制御
        DataCtrl.tblHead_ValueChanged(m_PairList);
    }

    //コピーペースセット
    void chgOption(){
        // CpOption
        int selIndex = DataCtrl.getCopyPaceCmbIdx(DataCtrl.getPresetCopyPace());
    	putLog("[MRCF]", "[RsycPairEx]", "chgOption():CopyPace index:"+selIndex, 0);
        // 値がセットされている場合
        if(selIndex != -1){
            m_cpPace.setSelectedIndex(selIndex);
        }

    }
    /**
     * 選択ペア情報をペア情報にセット.
     */
    public void setPresetData() {

        //選択されたペアの取得
        int pair_sel = m_PairList.getRowCount();

        //選択してなければreturn
        if(pair_sel == 0){
        	putLog("[MRCF]", "[RsycPairEx]", "[OK]: No data. Dialog end.", 0);
            return;
        }
        RJComEETableModel m_PairModel = (RJComEETableModel)m_PairList.getModel();
        RJRCCellDatExt     pairCdat;

        //DataControlDlgのpresetDataに存在時は追加しない。
        int iSelResynOption = iRyscType[m_RsycCmb.getSelectedIndex()];
        for(int row = 0; row < pair_sel; row++) {
           //プリセットデータに追加するためのペア情報
           pairCdat = (RJRCCellDatExt)m_PairModel.getValueAt(row, 0);
           boolean b_isAdd = true;
           RJOMrcfPairData pair = (RJOMrcfPairData)pairCdat.getObject();
           // Unlike the base setPresetData, the pair info is built directly from the row's pair
           // data.
           RJOMrcfPairInf pairInf = new RJOMrcfPairInf(pair);
           pairInf.iOpt = iSelResynOption;
           pairInf.iCpPace = m_cpPace.getSelectedIndex();

           int iSize = alViewData.size();

           for(int i = 0; i < iSize; i++) {
              RJOMrcfPairInf pd = (RJOMrcfPairInf)alViewData.get(i);

              // A match is removed from alViewData so it is not deleted afterwards, and no
              // duplicate is added. Example: alViewData holds A and B and the table holds A and C;
              // A is removed from the list, C is added, and B is deleted.
              if( DataCtrl.isSameData(pd,pairInf) ){

                 // Removing during the scan is harmless because the loop breaks immediately, so
                 // only the first match is dropped.
                 alViewData.remove(i);
                 b_isAdd = false;
                 break;

              }
           }

           //Preset data need to be added.
           if(b_isAdd){
               DataCtrl.setPresetData(pairInf, 2);

           }
           pairCdat = null;
        }
        //alViewDataに残っているのは削除されるプリセットデータ
        for(int i = 0; i < alViewData.size(); i++) {
                    RJOMrcfPairInf pairInf = (RJOMrcfPairInf)alViewData.get(i);
                    DataCtrl.deletePresetData(pairInf );
        }

        //コピーペースの情報を設定
        DataCtrl.chgCopyOption(m_cpPace.getSelectedIndex(), iSelResynOption);

    	putLog("[MRCF]", "[RsycPairEx]", "[OK]: Normal end.", 0);
    }

}
