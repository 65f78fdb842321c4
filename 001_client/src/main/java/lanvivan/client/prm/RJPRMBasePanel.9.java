package lanvivan.client.prm;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMProgressStatus;

public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst {

    RJDataControl rdc;
    /*非同期プログレスバー用情報*/
    boolean m_loop_ProgressExist = false;
    private RJDataMsg msgInf = null;

    private javax.swing.Timer getProgTimer = new javax.swing.Timer(15000, null);

    String sTRCKey;
    /*内部変数*/
    public RJPRMCutInfo prmCutInfo = null; //カット情報
    public RJPRMSLPRElement prmSLPRElement; //SLPR展開用変数
    public RJPRMSLPRElement prmSLPRElementC0; //SLPR展開用変数
    public ArrayList prmSLPRElementArray = new ArrayList(); //SLPR展開用配列変数
    public int slprNo = 0;
    public int clprNo = 0;

    //Progress Bar
    JProgressBar m_Progress = new JProgressBar();

    JLabel m_jProgString = new JLabel();

    RJComWaitingDialog waitDlg; //Present Progress Bar DialogBox
    Frame nowFrame = null; //Present Progress Bar Frame For DialogBoxCall


    private ArrayList oDeleteCLPRNo_DelSLPR = new ArrayList();
    private ArrayList oCreateSLPRNo = new ArrayList();
    private ArrayList oDeleteSLPRNo = new ArrayList();


    /**
     * RJPortHighTable: 高速ポートのポートグループ毎の集計用
     */
    private class RJPortHighTable {

        int m_iPortGroup = 0;
        int m_iSourceCount = 0;
        int m_iBuffaCount = 0;
    }

    /**
     * SSID情報管理オブジェクト
     */
    private RJPRMSSIDMng m_SSIDMng = null;

    /**
     * 全PG数格納配列
     */
    private DKCgetAllPGNumber[] dkcAllPGNum = null;


    private RJPRMDataSupply m_prmDataSupply;

    //SLPR削除
    private void deleteSLPR(int index) {
        boolean deleteFlag = true; //削除フラグ
        for (int i = 0; i < prmSLPRElement.getCLPRList(index).size(); i++) {
            // Every CLPR of the SLPR must pass the PG check with dest 0; one failure aborts the
            // whole deletion and nothing is moved or removed.
            if (prmCheckPastePG(((RJPRMCLPRData) prmSLPRElement.getCLPRList(index).get(i)).getDiskList(), 0, ((RJPRMCLPRData) prmSLPRElement.getCLPRList(index).get(i)).getID()) == false) {
                deleteFlag = false;
                break;
            }
        }
        if (deleteFlag == true) {
            for (int i = 0; i < prmSLPRElement.getCLPRList(index).size(); i++) {
                prmClearCutBuffa(1, index, ((RJPRMCLPRData) prmSLPRElement.getCLPRList(index).get(i)).getID());
            }

            // Resources of the deleted SLPR are moved into SLPR 0 before its CLPRs are deleted, so
            // they stay reachable after the SLPR entry leaves prmSLPRElementArray.
            prmSLPRElementC0.addCLPRArray(0, prmSLPRElement.getCLPRList(index));
            prmSLPRElementC0.addPortArray(0, prmSLPRElement.getPortList(index));
            prmSLPRElementC0.addCUArray(0, prmSLPRElement.getCUList(index));
            // 移動したSSIDをSSID管理オブジェクトにも通知する
            prmSLPRElementC0.addSSIDArray(0, prmSLPRElement.getSSIDList(index), m_SSIDMng);
            // The SSID manager is told separately that these SSIDs now belong to SLPR 0, keeping
            // it consistent with prmSLPRElementC0.
            m_SSIDMng.setSLPRtoList(prmSLPRElement.getSSIDList(index), 0);

            ArrayList SLPRCLPR;
            SLPRCLPR = prmSLPRElement.getCLPRList(index);
            // SLPRに属するCLPRを削除する
            for (int i = SLPRCLPR.size() - 1; i >= 0; i--) {
                short ID = ((RJPRMCLPRData) SLPRCLPR.get(i)).getID();
                prmSLPRElement.deleteCLPR(index, ID);
            }
            // 削除されたCLPR番号を記録する
            for (int i = 0; i < prmSLPRElement.getDeleteCLPR().size(); i++) {
                Integer delclpr = (Integer) prmSLPRElement.getDeleteCLPR().get(i);
                oDeleteCLPRNo_DelSLPR.add(delclpr);
            }
            prmSLPRElementArray.remove(prmSLPRElement);

            //削除したSLPR番号を取得
            prmAddDeleteSLPR(index);

            prmTreeDisplay();
            prmFindPath();
        }
    }

    //SLPR作成フラグ解除
    public void clearCreateSLPRNo() {
        oCreateSLPRNo.clear();
    }

    //SLPR削除フラグ解除
    public void clearDeleteSLPRNo() {
        oDeleteSLPRNo.clear();
        oDeleteCLPRNo_DelSLPR.clear();
    }

    //新規SLPR番号の取得
    public int getNewSLPRNo() {
        int no = -1;
        boolean isExist = false;
        // The loop bound makes the body unreachable, so this method always returns -1 whatever
        // prmSLPRElementArray holds.
        for (int i = 1; i < 1; i++) {
            for (int j = 0; j < prmSLPRElementArray.size(); j++) {
                if (((RJPRMSLPRElement) prmSLPRElementArray.get(j)).getSLPRNo() == i) {
                    isExist = false;
                    break;
                }
                isExist = true;
            }
            if (isExist == true) {
                no = i;
                break;
            } else {
                no = -1;
            }
        }
        return no;
    }

    /**
     * Builds a copy name from SLPR 0's name plus a counter starting at i, trimming the base to
     * maxSLPRCount - 2 characters, and loops until prmFindSLPRName reports the name unused.
     * Example: base "ABC" and i 1 gives "ABC1", then "ABC2" if that is taken.
     */
    private String prmCheckSLPRName(int i) {
        boolean enableName = false;
        String copySLPRName = "";
        int count = i;
        while (enableName == false) {
            // The length >= 0 test always holds, so the final else branch is never reached.
            if (prmSLPRElementC0.getSlprName(0).length() <= RJPRMGuide.maxSLPRCount - 2 && prmSLPRElementC0.getSlprName(0).length() >= 0) {
                copySLPRName = prmSLPRElementC0.getSlprName(0) + count;
            } else if (prmSLPRElementC0.getSlprName(0).length() > RJPRMGuide.maxSLPRCount - 2) {
                copySLPRName = prmSLPRElementC0.getSlprName(0).substring(0, RJPRMGuide.maxSLPRCount - 2) + count;
            } else {
                copySLPRName = "" + count;
            }
            if (prmFindSLPRName(copySLPRName) == true) {
                enableName = true;
            }
            count++;
        }
        return copySLPRName;
    }

    /**
     * Returns true when no SLPR in prmSLPRElementArray already has this name, false on the first
     * match.
     */
    public boolean prmFindSLPRName(String copySLPRName) {
        boolean returnVal = true;
        RJPRMSLPRElement tmpSLPR = null;
        for (int i = 0; i < prmSLPRElementArray.size(); i++) {
            tmpSLPR = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
            if (copySLPRName.equals(tmpSLPR.getSlprName(tmpSLPR.getSLPRNo()))) {
                returnVal = false;
                break;
            }
            if (returnVal == false) {
                break;
            }
        }
        return returnVal;
    }

    /**
     * Records a created SLPR number once; duplicates are ignored.
     */
    private void prmAddCreateSLPR(int slprNo) {
        boolean isExist = false;
        for (int i = 0; i < oCreateSLPRNo.size(); i++) {
            if (((Integer) oCreateSLPRNo.get(i)).intValue() == slprNo) {
                isExist = true;
                break;
            }
        }
        if (isExist == false) {
            oCreateSLPRNo.add(new Integer(slprNo));
        }
    }

    /**
     * An SLPR created and deleted in the same session cancels out, leaving neither list with its
     * number; otherwise the number is added to oDeleteSLPRNo once.
     */
    private void prmAddDeleteSLPR(int slprNo) {
        boolean isExist = false;
        boolean isDelSLPR = false;
        isDelSLPR = isSLPRDeleted(slprNo);
        for (int i = 0; i < oCreateSLPRNo.size(); i++) {
            if (((Integer) oCreateSLPRNo.get(i)).intValue() == slprNo) {
                isExist = true;
                break;
            }
        }
        if (isExist == true) {
            oCreateSLPRNo.remove(new Integer(slprNo));
        } else if (isDelSLPR == false) {
            oDeleteSLPRNo.add(new Integer(slprNo));
        }
    }

    private boolean isSLPRDeleted(int slprNo) {
        boolean isDelSLPR = false;
        for (int i = 0; i < oDeleteSLPRNo.size(); i++) {
            if (((Integer) oDeleteSLPRNo.get(i)).intValue() == slprNo) {
                isDelSLPR = true;
                break;
            }
        }
        return isDelSLPR;
    }

    /**
     * <br>機能　：カットバッファをクリアする。</br>
     *
     * @param dest
     *      1:SLPR単位で判定 それ以外:CLPR単位で判定
     * @param slprNo
     *      SLPR番号
     * @param clprNo
     *      CLPR番号
     *
     */
    private void prmClearCutBuffa(int dest, int slprNo, int clprNo) {
        if (prmCutInfo != null) {
            if (prmCutInfo.getFlg() != 0) {
                boolean clearFlag = false;
                int tmpClprNo = prmCutInfo.getCLPRNo();
                int tmpSlprNo = prmCutInfo.getSLPRNo();
                if (dest == 1) {
                    switch (prmCutInfo.getFlg()) {
                        case 1:
                            clearFlag = false;
                            for (int i = 0; i < prmSLPRElement.getCLPRList(slprNo).size(); i++) {
                                if (tmpClprNo == ((RJPRMCLPRData) prmSLPRElement.getCLPRList(slprNo).get(i)).getID()) {
                                    clearFlag = true;
                                    break;
                                }
                            }
                            break;
                        case 2:
                        case 3:
                        case 4:
                            clearFlag = false;
                            if (tmpSlprNo == slprNo) {
                                clearFlag = true;
                            }
                            break;
                    }
                } else {
                    switch (prmCutInfo.getFlg()) {
                        case 1:
                            clearFlag = false;
                            if (tmpClprNo == clprNo) {
                                clearFlag = true;
                            }
                            break;
                        case 3:
                        case 4:
                            clearFlag = false;
                            for (int i = 0; i < prmCutInfo.getCountCLPR(); i++) {
                                if (clprNo == ((RJPRMCLPRData) prmCutInfo.getCutInfoCLPR().get(i)).getID()) {
                                    clearFlag = true;
                                    break;
                                }
                            }
                            break;
                    }
                }
                if (clearFlag == true) {
                    // Clearing sets the whole reference to null, so later code must null-check
                    // prmCutInfo before using it.
                    prmCutInfo = null;
                }
            }
        }
    }

    /**
     * <br>機能　：カットバッファ内のポートの張替えＯＫか否か判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean checkPorts() {
        boolean retVal = true;
        RJPRMPortDataControl portData = new RJPRMPortDataControl(m_prmDataSupply);
        ArrayList cutInfoPort = prmCutInfo.getCutInfoPort();
        for (int i = 0; i < cutInfoPort.size(); i++) {
            int portMode = portData.getMode(((PRMPortAddress) cutInfoPort.get(i)).getSPort());
            // Any cut port in one of these modes blocks pasting; every port is checked before the
            // single message is shown.
            if (portMode == 1
                    || portMode == 2
                    || portMode == 5
                    || portMode == 4
                    || portMode == 6
                    || portMode == 7) {
                retVal = false;
            }
        }
        if (retVal == false) {
            Object options[] = new Object[]{RJPRMGuide.cmdOK.getGuidance()};
            msgInf = super.getMsg(8510, 55238);
            RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), options, options[0]);
        }
        return retVal;
    }

    /**
     * <br>機能　：高速ポートの張替えＯＫか否か判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean checkPortsHigh() {
        // Warns when a high-speed port group would be split: some, but not all, of the source
        // SLPR's ports in that group are in the cut buffer. Example: source has 4 ports of group 7
        // and the buffer has 2, so the user is asked to confirm. Cancelling returns false.
        boolean retVal = true;
        ArrayList highTable = new ArrayList();
        RJPRMPortDataControl portData = new RJPRMPortDataControl(m_prmDataSupply);

        //標準のSLPRにセットされているポートグループごとの数をカウントする
        int slprno = 0;
        slprno = prmCutInfo.getSLPRNo();
        // Assumes the cut buffer's SLPR still exists; prmGetSLPRElement's index is used directly
        // as a list index.
        int i = prmGetSLPRElement(slprno);
        RJPRMSLPRElement slprel = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
        ArrayList slprPort = slprel.getPortList(slprno);
        for (i = 0; i < slprPort.size(); i++) {
            PRMPortAddress p = (PRMPortAddress) slprPort.get(i);
            if (portData.getSpeed(p.getSPort()) == 2) {
                int id = portData.getModeId(p.getSPort());
                // Ports without a mode id (-1) are not counted toward any group.
                if (id == -1) {
                    continue;
                }
                int index = getEqualIndex(highTable, id);
                RJPortHighTable bt = null;
                if (index == -1) {
                    /* 同じものが無い場合追加 */
                    bt = new RJPortHighTable();
                    bt.m_iSourceCount = 1;
                    bt.m_iPortGroup = id;
                    highTable.add(bt);
                    bt = null;
                } else {
                    /* 同じものがある場合カウントのみ+1 */
                    bt = (RJPortHighTable) highTable.get(index);
                    bt.m_iSourceCount++;
                }
            }
        }

        // Buffer ports are counted only for groups present in the source, so groups not found
        // there never trigger the warning.
        if (highTable.size() > 0) {
            //カットバッファ内のポートを種類に分けてカウントする
            ArrayList cutInfoPort = prmCutInfo.getCutInfoPort();
            for (i = 0; i < cutInfoPort.size(); i++) {
                PRMPortAddress p = (PRMPortAddress) cutInfoPort.get(i);
                if (portData.getSpeed(p.getSPort()) == 2) {
                    int id = portData.getModeId(p.getSPort());
                    int index = getEqualIndex(highTable, id);
                    if (index != -1) {
                        ((RJPortHighTable) highTable.get(index)).m_iBuffaCount++;
                    }
                }
            }
        }

        for (i = 0; i < highTable.size(); i++) {
            RJPortHighTable bt = (RJPortHighTable) highTable.get(i);
            // A buffer count of 0 means the group is untouched, and equal counts mean it moves
            // whole; only a partial move prompts.
            if (bt.m_iBuffaCount > 0 && bt.m_iSourceCount > bt.m_iBuffaCount) {
                Object options[] = new Object[]{
                    RJPRMGuide.cmdOK.getGuidance(),
                    RJPRMGuide.cmdCancel.getGuidance()
                };
                msgInf = super.getMsg(8510, 59114); //注意
                // The dialog's default is Cancel; only choosing OK (index 0) keeps retVal true.
                if (0 != RJComDialog.show(this,
                        msgInf,
                        0,
                        options,
                        options[1])) {
                    retVal = false;
                }
            }
        }
        return retVal;
    }

    /**
     * Linear search of RJPortHighTable entries by port group; returns -1 when absent.
     */
    private int getEqualIndex(ArrayList la, int a) {
        int retVal = -1;
        for (int i = 0; i < la.size(); i++) {
            RJPortHighTable bt = (RJPortHighTable) la.get(i);
            if (bt.m_iPortGroup == a) {
                retVal = i;
                break;
            }
        }
        return retVal;
    }

    /**
     * <br>機能　：PGの張替えＯＫか否か判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean prmCheckPastePG(ArrayList arCutInfo, int dest, int clprNo) {
        boolean retVal = true;
        int tmpRetVal = 0;

        int count = arCutInfo.size();

        // 詳細情報を持たないPGのインデックスを集める
        ArrayList arPGInfo = new ArrayList();
        for (int i = 0; i < count; i++) {
            RJPRMDiskAddress diskAdr = (RJPRMDiskAddress) arCutInfo.get(i);
            if (diskAdr.hasDetail() == false) {
                RJiPGIndex pginfo = new RJiPGIndex();
                pginfo.setPGIndex(diskAdr.getIFB4(), diskAdr.getIPG());
                arPGInfo.add(pginfo);
            }
        }
        RJiPGIndex ipgPGInfo[] = new RJiPGIndex[arPGInfo.size()];
        for (int i = 0; i < arPGInfo.size(); i++) {
            ipgPGInfo[i] = (RJiPGIndex) arPGInfo.get(i);
        }

        try {

            // Skips the server call when every PG already has detail.
            if (ipgPGInfo.length > 0) {
                Robj_interface_RJiPGInfoDetail[] riPGInfoDetail = m_prmDataSupply.getPGInfoDetail(ipgPGInfo);
                if (riPGInfoDetail != null) {
                    for (int i = 0; i < count; i++) {
                        RJPRMDiskAddress diskAdr = (RJPRMDiskAddress) arCutInfo.get(i);
                        for (int j = 0; j < riPGInfoDetail.length; j++) {
                            if (diskAdr.getIFB4() == riPGInfoDetail[j].getIFB4()
                                    && diskAdr.getIPG() == riPGInfoDetail[j].getIPG()) {
                                diskAdr.setDetail(riPGInfoDetail[j], dkcAllPGNum);
                                break;
                            }
                        }
                    }
                }
            }
            if (prmCheckMFPG(arCutInfo, dest, clprNo) == false) {
                tmpRetVal = 1;
            }
            if (tmpRetVal == 1) {
                retVal = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retVal = false;
        }

        return retVal;
    }

    /**
     * <br>機能　：貼り付け可能なＰＧかチェックする。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean prmCheckMFPG(ArrayList arCutInfo, int dest, int clprNo) {
        boolean retVal = true;
        int count = arCutInfo.size();
        for (int i = 0; i < count; i++) {
            RJPRMDiskAddress diskAdr = (RJPRMDiskAddress) arCutInfo.get(i);
            // With dest 0, as deleteSLPR passes, the type check is skipped, so this returns true;
            // one bad PG otherwise shows one message and stops.
            if (!prmCheckPG(diskAdr) && dest != 0) { //dest=0の場合はチェックしない
                Object options[] = new Object[]{RJPRMGuide.cmdOK.getGuidance()};
                msgInf = super.getMsg(8510, 55240);
                RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), options, options[0]);
                retVal = false;
                break;
            }
        }
        return retVal;
    }

    /**
     * <br>機能　：貼り付け可能なＰＧなのか判断する。</br>
     *
     * @return
     *  true:正常(OK) false:異常(NG)
     *
     */
    private boolean prmCheckPG(RJPRMDiskAddress diskAdr) {
        boolean retVal = true;
        // Only disk type 3 may be pasted.
        if (diskAdr.getType() != 3) { //Otherwise -> Invalid
            retVal = false;
        }
        return retVal;
    }

    /**
     * CLPRの合計が32個に達しているかどうか、チェックする。<br>
     * @return true:32個未満 false:32個以上
     */
    private boolean totalCountCLPR() {
        boolean retVal = true;
        int count = 0;
        for (int i = 0; i < prmSLPRElementArray.size(); i++) {
            RJPRMSLPRElement slpre = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
            count += slpre.countCLPR(slpre.getSLPRNo());
            // Stops as soon as the running total reaches 32, so later SLPRs are not counted.
            if (count >= 32) {
                retVal = false;
                break;
            }
        }
        return retVal;
    }

    /**
     * CLPRの合計が4個以上かどうか、チェックする。<br>
     * @return true:4個以上 false:4個未満
     */
    private boolean isPPNeededToCreateCLPR() {
        boolean retVal = false;//初期値CLPRが4以上無し
        int count = 0;
        for (int i = 0; i < prmSLPRElementArray.size(); i++) {
            RJPRMSLPRElement slpre = (RJPRMSLPRElement) prmSLPRElementArray.get(i);
            count += slpre.countCLPR(slpre.getSLPRNo());
            // Returns true once the running CLPR total across all SLPRs reaches 4.
            if (count >= 4) {
                retVal = true;//CLPRが４以上を数える
                break;
            }
        }
        return retVal;
    }

    /**
	SLPR が4個以上かどうか、チェックする。<br>
	@return true:4個以上 false:4個未満
     */
    private boolean isPPNeededToCreateSLPR() {
        boolean retVal = false;

        if (prmSLPRElementArray.size() >= 4) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * SLPRテーブルを右クリックした場合のメソッド
     *
     * @param e MouseEvent
     * @param tbl JTable
     */
    private void prmTableSlpr_mouseClicked(MouseEvent e, JTable tbl) {
        // Only a plain right click with no modifier keys passes; adding Shift or Ctrl changes the
        // mask and ignores the event.
        if (e.getModifiers() != InputEvent.BUTTON3_MASK) {
            return;
        }
        // Pointを指定し、その行の行番号を取得する。
        Point p = new Point(e.getX(), e.getY());
        RJPRMMakeTable.listRClickCtrl(tbl, p);

        // 権限判定
        int permit = hasWritePermission(RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase());

        prmMenuDisplayForTable(e, permit);
    }

    /**
     * テーブルのシングルクリックイベント(一行選択）
     *
     */
    void tbl_mouseClicked_1row(MouseEvent e, JTable table) {
        try {
            DefaultTableViewRestorer restorer = null;

            // 選択中心を維持したリスト更新の準備 ---------------------------------
            restorer = new DefaultTableViewRestorer(table);

            // シングルクリックイベント実行 ---------------------------------
            super.tbl_mouseClicked(e);

            // 選択中心を維持したリスト更新実行 ---------------------------------
            // マッピングの復旧
            restorer.setRestoreMode(restorer.getRestoreMode() | 0x3000);
            // マッピング方法を設定
            restorer.setComponentParser(new RJComTableParser());
            // 検索するカラムのタイトルを配列にセットする
            String[] colName = new String[1];
            colName[0] = table.getColumnName(0);
            ((RJComTableParser) restorer.getComponentParser()).setColumnToSearch(colName);

            // 最後に保存したcomponentビューを復旧する。
            restorer.restoreViewComponent(table);
            restorer.releaseSavedViewComponent();

        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionProcess(ex);
        }
    }

    void tbl_mouseClicked_2rows(MouseEvent e, JTable table) {
        try {
            DefaultTableViewRestorer restorer = null;

            // 選択中心を維持したリスト更新の準備 ---------------------------------
            restorer = new DefaultTableViewRestorer(table);

            // シングルクリックイベント実行 ---------------------------------
            super.tbl_mouseClicked(e);

            // 選択中心を維持したリスト更新実行 ---------------------------------
            // マッピングの復旧
            restorer.setRestoreMode(restorer.getRestoreMode() | 0x3000);
            // マッピング方法を設定
            restorer.setComponentParser(new RJComTableParser());
            // 検索するカラムのタイトルを配列にセットする
            String[] colName = new String[2];
            // Two-key variant: rows are matched on the first two columns together.
            colName[0] = table.getColumnName(0);
            colName[1] = table.getColumnName(1);
            ((RJComTableParser) restorer.getComponentParser()).setColumnToSearch(colName);

            // 最後に保存したcomponentビューを復旧する。
            restorer.restoreViewComponent(table);
            restorer.releaseSavedViewComponent();

        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionProcess(ex);
        }
    }


    //******************************************
    //
    //		Progress Bar Processing
    //
    //******************************************/

    /**
     * <br>機能　：プログレスバーの設定を行う</br>
     *
     * @param pgr 進捗値
     * @return 1:表示中 0:非表示
     */
    public int DspProgress(int pgr) {

        int status = 1;      /*status=1 表示中, status=0 非表示*/

        // Returns 0 when the progress widgets are absent, which the timer handler treats as
        // finished.
        if (m_Progress == null || m_jProgString == null) {
            status = 0;
            return status;
        }
        // A status of -1 from prmGetInfFlg when no data is available counts as non-zero and keeps
        // the bar shown.
        if (prmGetInfFlg() != 0) {//表示？
            m_Progress.setVisible(true);
            m_jProgString.setVisible(true);

            m_Progress.setValue(pgr);
            // Repaints at once because this may run while the event thread is otherwise busy.
            m_Progress.paintImmediately(m_Progress.getVisibleRect());
        } else {//非表示
            m_Progress.setVisible(false);
            m_jProgString.setVisible(false);

            status = 0;
        }
        return status;
    }

    /**
     * <br>機能　：プログレスバーのステータスを取得する</br>
     *
     * @return nStatus(short) 取得できない場合は-1
     */
    private int prmGetInfFlg() {

        short ret = -1;

        PRMProgressStatus data = rdc.getPRMProgressStatusData();

        if (data != null) {
            ret = data.nStatus;
            System.out.println("PRM_prmGetInfFlg() Progressdata=" + ret);
        }
        return ret;
    }

    /**
     * <br>機能　：プログレスバーの現在状況を取得する</br>
     *
     * @return nProgress(short) 取得できない場合は0
     */
    private int prmGetInfData() {

        short ret = 0;

        PRMProgressStatus data = rdc.getPRMProgressStatusData();

        if (data != null) {
            ret = data.nProgress;
        }

        return ret;
    }

    /**
     * <br>機能　：プログレス処理の終了まで待機する</br>
     */
    private void prmProgressStart() {
        // Polls every 5 seconds until the timer handler clears m_loop_ProgressExist; interruptions
        // are ignored, so only that flag ends the wait.
        while (m_loop_ProgressExist) {
            try {
                Thread.sleep(5000);//5sec

            } catch (java.lang.InterruptedException ivt) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 初期状態にプログレスバー画面を戻す
     *
     */
    public void endWaitDlg() {
        if (waitDlg != null) {
            if (waitDlg.isShowing()) {
                System.out.println("PRM_InProgressDialog dispose");
                waitDlg.dispose();
            }
            waitDlg = null;
        }
    }

    /**
     * 表示可能なコンポーネントを返す
     *
     * @param adaptee
     * @return visibleComponent　
     */
    public Component getVisibleComponent(Component adaptee) {
        Component visibleComponent = adaptee;
        while (visibleComponent != null) {
            if (visibleComponent.isVisible()) {
                break;
            }
            visibleComponent = visibleComponent.getParent();
        }
        return visibleComponent;
    }

    public Frame getTopFrame(Component adaptee) {
        // The top frame is looked up once and cached in nowFrame for later calls.
        if (nowFrame == null) {
            nowFrame = RJComUty.getTopFrame(adaptee);
        }
        return nowFrame;
    }

    /**
     * <br>機能　：待機ダイアログを表示し、処理終了まで待機する</br>
     */
    private void showDialogProg() {
        // プログレスバーを表示する
        if (m_loop_ProgressExist == true) {
            Component visibleComponent = getVisibleComponent(this);
            waitDlg = RJComUty.getDefaultWaitingDialog(rdc, getTopFrame(visibleComponent));

            Runnable thread = new Runnable() {
                public void run() {
                }
            };
            System.out.println("PRM_InProgressAfterApply");

            if (waitDlg != null) {
                waitDlg.setOpenTimerValue(1);
                System.out.println("PRM_InProgressDialog show");
                waitDlg.show(thread);
            } else {
                putLog(sTRCKey, "showDialogProg()", "Data refresh error end.", 0);
            }

            // Blocks the calling thread until progress ends, and only then disposes the waiting
            // dialog.
            prmProgressStart();

            System.out.println("PRM_EndProgressAfterApply");
            endWaitDlg();
        }
    }

    private void prmProgTimerReceived() {

        int status = 0;
        System.out.println(sTRCKey + ", prmProgTimerReceived!!");
        status = DspProgress(prmGetInfData());
        // When the bar is hidden or progress data shows no status, the wait loop is released,
        // buttons are re-enabled and the timer stops.
        if (status == 0) {
            m_loop_ProgressExist = false;

            System.out.println(sTRCKey + ", prmProgTimerReceived:m_loop_ProgressExist=" + m_loop_ProgressExist);
            prmApplyCancelBtnEnabled();  //Apply/Cancelボタン制御
            getProgTimer.stop();
        }
        repaint();
    }
}
