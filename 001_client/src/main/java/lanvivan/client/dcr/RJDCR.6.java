package lanvivan.client.dcr;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

///////////////////////////////////////////////////////////////////////////////
/**
 * メインキャッシュパネル
 */
public class RJDCR
    extends RJcTabPanel
{
  RJComDnDTree      m_DVTree     = new RJComDnDTree();
  JScrollPane DTBLscPane = new JScrollPane();
  JButton           m_ApplyBtn   = new JButton();
  JButton           m_CancelBtn  = new JButton();
  JRadioButton      m_Bind       = new JRadioButton();
  JRadioButton      m_Prio       = new JRadioButton();
  JRadioButton      m_Yes        = new JRadioButton();
  JRadioButton      m_No         = new JRadioButton();
  RJComTextField    m_fromLBA    = new RJComTextField((short)2);
  RJComTextField    m_toLBA      = new RJComTextField((short)2);
  RJComTextField    m_fromCC     = new RJComTextField((short)2);
  RJComTextField    m_fromHH     = new RJComTextField((short)2);
  RJComTextField    m_toCC       = new RJComTextField((short)2);
  RJComTextField    m_toHH       = new RJComTextField((short)2);
  JButton           m_Release    = new JButton();
  JButton           m_Set        = new JButton();
  JLabel            m_bsize      = new JLabel();
  JLabel            m_psize      = new JLabel();
  JCheckBox         jCheckBox1   = new JCheckBox();
  JCheckBox         m_AreaChkBox = new JCheckBox();

  RJDataControl         m_dc = null;
  ArrayList             m_DDCRS = null;
  RJDCRDataDCRLPRInf    m_DDCRCLPR = null;

  boolean	m_iPermission = false;
  boolean	m_mode        = false;

  DefaultScrollPaneViewRestorer restorerScrollPane_list = new DefaultScrollPaneViewRestorer();

  // Segment Block Size
  public int SEGMNT_BLKSIZE = 0;
  // Multi PLI Size
  public int mltPli_Size    = 0;
  ///////////////////////////////////////////////////////////////////////////////
  /**
   * 大容量キャッシュ情報の表示
   *
   * @param ldevData            LDEVデータ
   * @param iFromCylinder       キャッシュ大容量領域のスタートシリンダ
   * @param iFromHeader         キャッシュ大容量領域のスタートヘッダ
   * @param iToCylinder         キャッシュ大容量領域のエンドシリンダ
   * @param iToHeader           キャッシュ大容量領域のエンドヘッダ
   * @param bDCRActive          キャッシュ大容量機能のフラグ
   * @param bDCRMode            大容量キャッシュ割り当て方式 true:Bind, false:Priority
   * @param sSM_Vendor          空文字かつbDCRActiveがfalseの場合、Prestage=Noを選択
   * @return なし
   */
  public void showMainChache(RJDCRDataLDEV ldevData
                              ,int iFromCylinder
                              ,int iFromHeader
                              ,int iToCylinder
                              ,int iToHeader
                              ,boolean bDCRActive
                              ,boolean bDCRMode
                              ,String sSM_Vendor) {
    System.out.println("showMainChache Start");
    int
      iCount
     ,iTmp_LDEV_EMode
     ,iTmp_LDEV_Type
     ;

    m_fromCC.setText(Integer.toString(iFromCylinder));
    m_fromHH.setText(Integer.toString(iFromHeader));
    m_toCC.setText(Integer.toString(iToCylinder));
    m_toHH.setText(Integer.toString(iToHeader));

    iCount = 0;
    iTmp_LDEV_Type = 1;
    iTmp_LDEV_EMode = getDCRAreaSize((byte)0
                                    ,iTmp_LDEV_Type
                                    ,ldevData.getRAIDLevel()
                                    ,ldevData.getEmulationPr()
                                    ,ldevData.isExternal());
    // Sizes are shown as cylinders and heads at 15 heads per cylinder. For example 47 shows as "3
    // CC 2 HH". chkInputCCHH parses this exact format back, so keep it unchanged.
    if (iTmp_LDEV_EMode > 0){
      m_bsize.setText(new StringBuffer()
        .append(Integer.toString(iTmp_LDEV_EMode/15))
        .append(" CC ")
        .append(Integer.toString(iTmp_LDEV_EMode%15))
        .append(" HH").toString());
    }
    else{
      m_bsize.setText(new StringBuffer()
        .append(Integer.toString(0))
        .append(" CC ")
        .append(Integer.toString(0))
        .append(" HH").toString());
    }
    iTmp_LDEV_EMode = getDCRAreaSize((byte)1
                                    ,iTmp_LDEV_Type
                                    ,ldevData.getRAIDLevel()
                                    ,ldevData.getEmulationPr()
                                    ,ldevData.isExternal());
    if (iTmp_LDEV_EMode > 0){
      m_psize.setText(new StringBuffer()
        .append(Integer.toString(iTmp_LDEV_EMode/15))
        .append(" CC ")
        .append(Integer.toString(iTmp_LDEV_EMode%15))
        .append(" HH").toString());
    }
    else{
      m_psize.setText(new StringBuffer()
        .append(Integer.toString(0))
        .append(" CC ")
        .append(Integer.toString(0))
        .append(" HH").toString());
    }
    m_Yes.setSelected(true);
    // A blank sSM_Vendor together with an inactive DCR overrides the default Yes with Prestage No.
    if (!bDCRActive && sSM_Vendor.equals("")){
      m_No.setSelected(true);
    }

    // Set_Set & Removeボタン用フラグ
    boolean flg_Set     = bDCRActive;
    boolean flg_Release = bDCRActive;

    // In m_mode, Set and Release are mutually exclusive and follow bDCRActive. Outside m_mode both
    // stay disabled.
    if (m_mode){
    // Set_Set & Removeボタン用フラグ
      if (bDCRActive){
        flg_Set=true;
        flg_Release=false;
      }
      else{
        flg_Set=false;
        flg_Release=true;
      }
    }
    else{
      flg_Set = false;
      flg_Release = false;
    }

    // 権限がない場合は無効
    if (!m_iPermission){
      flg_Set = false;
      flg_Release = false;
    }

    if (bDCRMode){
      m_Bind.setSelected(true);
    }
    else{
      m_Prio.setSelected(true);
    }

    Panel_Change(flg_Set);
    m_Release.setEnabled(flg_Release);
    setLDEVTypeButton(ldevData);
    chgToolTip(m_Release);
    System.out.println("showMainChache End");
  }

  ///////////////////////////////////////////////////////////////////////////////
  /**
   * Set_Setボタン操作
   *
   * @param ae            イベント情報
   * @return なし
   */
  void setDCR(ActionEvent ae) {
    System.out.println("setDCR Start");
    // The action buttons are disabled for the whole operation. Every early return below must
    // re-enable all three.
    m_Set.setEnabled(false);
    m_ApplyBtn.setEnabled(false);
    m_CancelBtn.setEnabled(false);
    RJDCRTNode DVTreeLastPathComponent = null;
    int
      iMsgID           = 0
     ,iResultLDEVInfo  = 0
     ,iDCR_MODE        = 0
     ,iPrestage        = 0
     ,emu_Mode         = -1
     ;
    RJDataMsg msg;

    // Refuses to set anything when the CLPR reports no available count.
    if (m_DDCRCLPR.getAveCount() <= 0){
      Object[] message = {"OK"};
      RJComDialog.show(this,getMsg(3010
                                    ,1046)
                        ,0
                        ,message
                        ,message[0]);
      m_Set.setEnabled(true);
      m_ApplyBtn.setEnabled(true);
      m_CancelBtn.setEnabled(true);
      return;
    }
    putLog("[DCR]"
          ,"[set]"
          ,"start"
          ,0);

    // DCRモード 0:Bind, 1:Priority
    iDCR_MODE = 1;
    if (m_Bind.isSelected()){
      iDCR_MODE = 0;
    }
    // Prestage 1:No, 2:Yes
    iPrestage = 2;
    if (m_No.isSelected()){
      iPrestage = 1;
    }
    putLog("[DCR]"
          ,"[set]"
          ,new StringBuffer().append("dcrMode=").append(iDCR_MODE)
                      .append(":prestage=").append(iPrestage).toString()
          ,1);

    DVTreeLastPathComponent = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();
    // DVTreeLastPathComponent is dereferenced here before the null check below. An empty tree
    // selection therefore fails at this line.
    iResultLDEVInfo=getLDEVcal(DVTreeLastPathComponent.getLDKCIdx()
                                ,DVTreeLastPathComponent.getCUIdx()
                                ,DVTreeLastPathComponent.getLDEVIdx());
    if ( iResultLDEVInfo <= 0){
      Object[] message = {"OK"};
      RJComDialog.show(this,getMsg(4010
                                    ,65643)
                        ,0
                        ,message
                        ,message[0]);
      m_Set.setEnabled(true);
      m_ApplyBtn.setEnabled(true);
      m_CancelBtn.setEnabled(true);
      return;
    }

    RJDCRDataLDEV ddcrl = null;
    int get_LUSEidx = -1;
    int[] ret = new int[2];
    ret[0] = 0;
    ret[1] = 0;
    int[] dcrIdxs = null;

    if(DVTreeLastPathComponent!=null){

      short iTmp_LDKC = DVTreeLastPathComponent.getLDKCIdx();
      short iTmp_CU = DVTreeLastPathComponent.getCUIdx();
      DVTreeLastPathComponent.getLDEVIdx();
      dcrIdxs = DVTreeLastPathComponent.getDCRIdx();

      ret = RJDCRgdata.get_LDEV(iTmp_LDKC,iTmp_CU);

      // After showing a nonzero status from get_LDEV, processing continues.
      if(ret[0]!=0){
        RJDataMsg msg2 = getMsg(ret[0] ,ret[1]);
        Object[] message = {"OK"};
        RJComDialog.show(this,msg2,0,message,message[0]);
        endRequest(msg2.getErrorLevel());
      }
        // LDEV取得
       ddcrl = RJDCRgdata.getDCRDataLDEV(DVTreeLastPathComponent.getLDKCIdx()
                                        ,DVTreeLastPathComponent.getCUIdx()
                                        ,DVTreeLastPathComponent.getLDEVIdx());

        //ＬＵＳＥ選択時
      get_LUSEidx=DVTreeLastPathComponent.getLUSEIdx();

      // When the node is a LUSE member, the data of the selected member replaces the head LDEV.
      if(ddcrl.getLUSEList().size() >0 && get_LUSEidx >=0){
        ddcrl = (RJDCRDataLDEV)ddcrl.getLUSEList().get(get_LUSEidx);
      }

      emu_Mode = RJComUty.getEMode(m_dc,ddcrl.getEmulationPr());
      // Emulation mode 0 cannot be set, so the user is told and the operation stops.
      if(emu_Mode == 0){
        msg = getMsg(1
                  ,7050);
        Object[] message = {"OK"};
        RJComDialog.show(getDataCtl(),this,msg,0,message,message[0]);
        endRequest(msg.getErrorLevel());
        m_Set.setEnabled(true);
        m_ApplyBtn.setEnabled(true);
        m_CancelBtn.setEnabled(true);
        return;
      }
    }

      // Open系はLBA、それ以外はCC/HHの入力チェック
    if (emu_Mode==3){
      if (m_AreaChkBox.isSelected()==false &&(m_fromLBA.getText().length()==0 || m_toLBA.getText().length()==0)){
        m_Set.setEnabled(true);
        m_ApplyBtn.setEnabled(true);
        m_CancelBtn.setEnabled(true);
        return;
      }
    }
    else{
      if (
        m_AreaChkBox.isSelected()==false
        &&(m_fromCC.getText().length()==0 || m_fromHH.getText().length()==0 ||
        m_toHH.getText().length()==0 || m_toHH.getText().length()==0)){
        m_Set.setEnabled(true);
        m_ApplyBtn.setEnabled(true);
        m_CancelBtn.setEnabled(true);
        return;
      }
    }

    // 実行してもいいですか
    Object[] options = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
    msg = getMsg(4010
                ,9010);
    // Only option 0 (OK) proceeds; Cancel or closing the dialog aborts.
    iMsgID = RJComDialog.show(getDataCtl(),this,msg,0,options,options[0]);
    if (iMsgID != 0 ){
      putLog("[DCR]"
            ,"[set]"
            ,"abort"
            ,0);
      m_Set.setEnabled(true);
      m_ApplyBtn.setEnabled(true);
      m_CancelBtn.setEnabled(true);
      return;
    }
    // The scroll position is saved before the update so that table_sc_load can restore it after
    // the list is refreshed.
    restorerScrollPane_list.saveViewComponent(DTBLscPane); // スクロール位置を保存
    if (emu_Mode==3){
      Set_OpenVolume((byte)iDCR_MODE
                    ,(byte)iPrestage
                    ,ddcrl
                    ,emu_Mode
                    , dcrIdxs);
    }
    else{
      Set_MainFlame((byte)iDCR_MODE
                    ,(byte)iPrestage
                    ,ddcrl
                    ,emu_Mode
                    , dcrIdxs);
    }
    // Refreshes the CLPR data after the set so that the free-cache figures reflect the new
    // allocation.
    Set_Release_CLPR();
    m_Set.setEnabled(true);
    m_ApplyBtn.setEnabled(true);
    m_CancelBtn.setEnabled(true);
    table_sc_load();
    putLog("[DCR]"
          ,"[set]"
          ,"end"
          ,0);
    System.out.println("setDCR End");
  } // setDCR


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * キャッシュ大容量領域サイズ算出
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iTmp_LDEV_Type         エミュレーションモード 3:Open系
   * @param sRaid         RAID LEVEL
   * @param sEMode        エミュレーションタイプ
   * @param bSecond       外部LDEVかのフラグ
   * @return 計算したキャッシュサイズ
   */
  private int getDCRAreaSize(byte iDiv
                              ,int iTmp_LDEV_Type
                              ,String sRaid
                              ,String sEMode
                              ,boolean bSecond){
    System.out.println("getDCRAreaSize Start");
    int i_result = 0
    ;
    if(iDiv==0){
      if(iTmp_LDEV_Type==3){
        if (sEMode.equals(RJDCRgdata.E_TYPE_OPENV)){ // Open-V
          if (sRaid.indexOf("RAID1") == 0 || bSecond){
            // Integer division by (512*SEGMNT_BLKSIZE) and then multiplying by 512 rounds down to
            // whole 512-unit areas. If SEGMNT_BLKSIZE or mltPli_Size is still 0, this throws
            // ArithmeticException.
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / mltPli_Size / (512*SEGMNT_BLKSIZE)*512L);
          }
          else{
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / 3L / (512*SEGMNT_BLKSIZE)*512L);
          }
        }
        else{ // Open-V以外
          // RAID1 levels and external LDEVs divide the free cache by mltPli_Size; every other RAID
          // level divides by a fixed 3, so the same free cache gives a smaller area there.
          if (sRaid.indexOf("RAID1") == 0 || bSecond){
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / mltPli_Size / (128*SEGMNT_BLKSIZE)*128L);
          }
          else{
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / 3L / (128*SEGMNT_BLKSIZE)*128L);
          }
          // Non-Open-V open volumes keep 96 usable units out of every 128 allocated. For example
          // 1280 becomes 1280/128*96 = 960. getSetConfirmInfo reverses this with lSize/96*128.
          i_result = Math.abs(i_result / 128) * 96;
        }
      }
      else{
        if (sRaid.indexOf("RAID1") == 0 || bSecond){
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / mltPli_Size
                          / RJDCRgdata.getSlotSizeEx(sEMode));
        }
        else{
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / 3L
                          / RJDCRgdata.getSlotSizeEx(sEMode));
        }
      }
    }
    else{
      if(iTmp_LDEV_Type==3){
        if (sEMode.equals(RJDCRgdata.E_TYPE_OPENV)){
          // Open-V
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / (512*SEGMNT_BLKSIZE));
          i_result *= 512; // 取れるキャッシュエリアの個数 * 512
        }
        else{
          // Open-V以外
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / (128*SEGMNT_BLKSIZE));
          i_result *= 128; // 取れるキャッシュエリアの個数 * 128
          i_result = Math.abs(i_result / 128) * 96;
        }
      }
      else{
        i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                        / RJDCRgdata.getSlotSizeEx(sEMode));
      }
    }
    System.out.println("getDCRAreaSize End");
    return i_result;
  } // End getDCRAreaSize


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * 設定に必要なキャッシュサイズの算出
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iTmp_LDEV_Type         エミュレーションモード 3:Open系
   * @param sRaidLevel    RAID LEVEL
   * @param lStartLba     開始LBA
   * @param lEndLba       終了LBA
   * @param sEMode        エミュレーションタイプ
   * @param bSecond       外部LDEVかのフラグ
   * @return 必要なキャッシュサイズ
   */
  private long getSetConfirmInfo(byte iDiv
                               ,int iTmp_LDEV_Type
                               ,String sRaidLevel
                               ,long lStartLba
                               ,long lEndLba
                               ,String sEMode
                               ,boolean bSecond){
    System.out.println("getSetConfirmInfo Start");
    long lStartCashID  = 0;
    long lEndCashID    = 0;
    long lCFreeCash    = 0;
    long lTotal        = 0;
    // Both ends are inclusive, so a range from 10 to 19 gives a size of 10.
    long lSize         = lEndLba - lStartLba + 1;
    int  iRaidFlg_3_4  = 0;

    if (iTmp_LDEV_Type==3){
      if (!sEMode.equals(RJDCRgdata.E_TYPE_OPENV)){
        // Converts a non-Open-V LBA count back to allocation units, the reverse of the 96/128
        // scaling in getDCRAreaSize. The division comes first, so for example 200 becomes
        // 200/96*128 = 256.
        lSize = lSize/96*128L;
      }
    }
    if(iDiv==0){
      if(iTmp_LDEV_Type==3){
        if (sRaidLevel.indexOf("RAID1") == 0 || bSecond){
          lTotal = lSize * SEGMNT_BLKSIZE * mltPli_Size / 1024;
          // Rounds the byte total up to the next whole 1024 unit. For example 1500 gives 1 plus a
          // remainder, so the result is 2.
          if (lSize * SEGMNT_BLKSIZE * mltPli_Size % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
        else{
          lTotal = lSize * SEGMNT_BLKSIZE * 3 / 1024;
          if (lSize * SEGMNT_BLKSIZE * 3 % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
      }
      else{
        if (sRaidLevel.indexOf("RAID1") == 0 || bSecond){
          lTotal= lSize * RJDCRgdata.getSlotSizeEx(sEMode) * mltPli_Size / 1024;
          if (lSize * RJDCRgdata.getSlotSizeEx(sEMode) * mltPli_Size % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
        else{
          lTotal= lSize * RJDCRgdata.getSlotSizeEx(sEMode) * 3 / 1024;
          if (lSize * RJDCRgdata.getSlotSizeEx(sEMode) * 3 % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
      }
    }
    else {
      if(iTmp_LDEV_Type==3){
        lTotal = lSize * SEGMNT_BLKSIZE / 1024;
        if (lSize * SEGMNT_BLKSIZE % 1024!=0)
        {
          lTotal = lTotal +1;
        }
      }
      else{
        lTotal = lSize * RJDCRgdata.getSlotSizeEx(sEMode) / 1024;
        if (lSize * RJDCRgdata.getSlotSizeEx(sEMode) % 1024!=0)
        {
          lTotal = lTotal +1;
        }
      }
    }
    System.out.println("getSetConfirmInfo End");
    return lTotal;
  } // End getSetConfirmInfo


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * LBA入力のチェック
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iLDKC         LDKC
   * @param iCU           CU
   * @param iLDEV         LDEV
   * @param lFromLBA      開始LBA
   * @param lToLBA        終了LBA
   * @param lMaxLBA       LDEVの最大LBA
   * @return 0=成功, 以外=エラーID
   */
  private int chkInputLBA(byte iDiv
                         ,short iLDKC
                         ,short iCU
                         ,short iLDEV
                         ,long lFromLBA
                         ,long lToLBA
                         ,long lMaxLBA){
    System.out.println("chkInputLBA Start");
    int iAreaSize    = 0
      ;
    if(iDiv==0){
      // This parses the number before " " plus the LBA guidance text. If the label has no such
      // suffix, as with the " CC ... HH" text written in showMainChache, indexOf returns -1 and
      // substring throws.
      iAreaSize =Integer.parseInt(m_bsize.getText().substring(0,m_bsize.getText().indexOf(" "
                                    +  RJDCRgdata.DCRCOMLBA.getGuidance())));
    }
    else{
      iAreaSize= Integer.parseInt(m_psize.getText().substring(0,m_psize.getText().indexOf(" "
                                    +  RJDCRgdata.DCRCOMLBA.getGuidance())));
    }
    // The size label holds a count, while the check below compares an end minus start difference.
    // Decrementing makes the check allow at most iAreaSize inclusive units.
    --iAreaSize;
    putLog("[DCR]"
            ,""
            ,new StringBuffer().append("chkInputLBA():").append(lToLBA).append(":").append(lFromLBA)
              .append(":").append(iAreaSize).toString()
            ,1);
    // サイズが超えている場合は1032
    int iResult = 1032;
    // The size check runs first; any overlap with an existing area of the same LDKC/CU/LDEV then
    // yields 1030. Areas on other volumes never conflict.
    if ((lToLBA - lFromLBA) <= iAreaSize && lToLBA <= lMaxLBA){
      // 重なっている場合は1030
      iResult = 1030;
      boolean bError = false;
      RJDCRDataDCRInf DDCRDInf = null;
      for (int i=0; i<m_DDCRS.size(); i++){
        DDCRDInf = (RJDCRDataDCRInf)m_DDCRS.get(i);
        if (DDCRDInf.getLDKC()==iLDKC && DDCRDInf.getCU()==iCU && DDCRDInf.getLDEV()==iLDEV){
          // Three cases count as overlap: the new start lies inside an existing area, the new end
          // lies inside one, or the new range fully contains one.
          if (DDCRDInf.getStartLBA() <= lFromLBA && lFromLBA <= DDCRDInf.getEndLBA()){
              bError = true;
              break;
          }
          if (DDCRDInf.getStartLBA() <= lToLBA && lToLBA <= DDCRDInf.getEndLBA()){
              bError = true;
              break;
          }
          if (lFromLBA < DDCRDInf.getStartLBA() && DDCRDInf.getEndLBA() < lToLBA){
              bError = true;
              break;
          }
        }
      }
      if (!bError){
        iResult = 0;
      }
    }
    System.out.println("chkInputLBA End");
    return iResult;
  } // End chkInputLBA


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * CYL/HH入力のチェック
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iLDKC         LDKC
   * @param iCU           CU
   * @param iLDEV         LDEV
   * @param iCylF         開始シリンダ
   * @param iHeadF        開始HEAD
   * @param iCylT         終了シリンダ
   * @param iHeadT        終了HEAD
   * @param iMaxSylinder  シリンダの最大値
   * @return 0=成功, 以外=エラーID
   */
  private int chkInputCCHH( byte iDiv
                          ,short iLDKC
                          ,short iCU
                          ,short iLDEV
                          ,int iCylF
                          ,int iHeadF
                          ,int iCylT
                          ,int iHeadT
                          ,long iMaxSylinder){
    System.out.println("chkInputCCHH Start");
    int  iAreaSizeF  = 0
        ,iAreaSizeT  = 0
        ;
    // 入力値算出
    int iInputValueF = (iCylF * 15) + iHeadF;
    int iInputValueT = (iCylT * 15) + iHeadT;
    if(iDiv==0){
      iAreaSizeT = Integer.parseInt(m_bsize.getText().substring(0,m_bsize.getText().indexOf(" CC")));
      // The +4 skips " CC " to reach the head count written as "n CC m HH" by showMainChache.
      iAreaSizeF = Integer.parseInt(m_bsize.getText().substring(m_bsize.getText().indexOf(" CC")+4,m_bsize.getText().indexOf(" HH")));
    }
    else{
      iAreaSizeT= Integer.parseInt(m_psize.getText().substring(0,m_psize.getText().indexOf(" CC")));
      iAreaSizeF= Integer.parseInt(m_psize.getText().substring(m_psize.getText().indexOf(" CC")+4,m_psize.getText().indexOf(" HH")));
    }
    iAreaSizeT = (iAreaSizeT * 15) + iAreaSizeF;
    --iAreaSizeT;

    // サイズが超えている場合は1032
    int iResult = 1032;
    // Heads must be 0 to 14 to match the 15-per-cylinder encoding. A larger head would alias to
    // the next cylinder.
    if ((iInputValueT - iInputValueF) <= iAreaSizeT && iHeadF < 15 && iHeadT < 15 && iCylT <= iMaxSylinder){
      // 重なっている場合は1030
      iResult = 1030;
      boolean bError = false;
      RJDCRDataDCRInf DDCRDInf = null;
      int iLoopCount = 0;
      int iLoopValueF = -1;
      int iLoopValueT = -1;
      for (iLoopCount=0; iLoopCount<m_DDCRS.size(); iLoopCount++){
        DDCRDInf = (RJDCRDataDCRInf)m_DDCRS.get(iLoopCount);
        iLoopValueF = (DDCRDInf.getStartCylinder() * 15) + DDCRDInf.getStartHeader();
        iLoopValueT = (DDCRDInf.getEndCylinder() * 15) + DDCRDInf.getEndHeader();

        if (DDCRDInf.getLDKC()==iLDKC && DDCRDInf.getCU()==iCU && DDCRDInf.getLDEV()==iLDEV){
          if (iLoopValueF <= iInputValueF && iInputValueF <= iLoopValueT){
              bError = true;
              break;
          }
          if (iLoopValueF <= iInputValueT && iInputValueT <= iLoopValueT){
              bError = true;
              break;
          }
          if (iInputValueF < iLoopValueF && iLoopValueT < iInputValueT){
              bError = true;
              break;
          }
        }
      }
      if (!bError){
        iResult = 0;
      }
    }
    System.out.println("chkInputCCHH End");
    return iResult;
  } // End chkInputCCHH


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * メニューのReleaseボタン操作
   *
   * @param ae            イベント情報
   * @return なし
   */
  void m_PopRelease_actionPerformed(ActionEvent ae) {
    System.out.println("m_PopRelease_actionPerformed Start");
    Release();
    System.out.println("m_PopRelease_actionPerformed End");
  } // End m_PopRelease_actionPerformed


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * Releaseボタン操作
   *
   * @param ae            イベント情報
   * @return なし
   */
  void releaseDCR(ActionEvent ae) {
    System.out.println("releaseDCR Start");
    Release();
    System.out.println("releaseDCR End");
  } // End releaseDCR


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * Releaseのメイン処理
   *
   * @return なし
   */
  private void Release(){
    System.out.println("Release Start");
    putLog("[DCR]"
          ,"[release]"
          ,"start"
          ,0);
    Object[] options = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
    RJDataMsg msg = getMsg(4010
                          ,9060);
    // options[1] (Cancel) is the default here, unlike setDCR, because release is destructive.
    int msgID = RJComDialog.show(getDataCtl(),this,msg,0,options,options[1]);

    if (msgID != 0 ){
      putLog("[DCR]"
            ,"[release]"
            ,"abort"
            ,0);
      return;
    }
    restorerScrollPane_list.saveViewComponent(DTBLscPane); // スクロール位置を保存

    // 単一解放の場合
    if(!jCheckBox1.isSelected()){
      Release_Single();
    }
    // 複数解放の場合
    else{
      Release_Mlt();
    }
    // The refresh order matters: CLPR data, then tree, then info, and only then the saved scroll
    // position is restored onto the rebuilt view.
    Set_Release_CLPR();
    showLDEVTree();
    showDCinfo();
    table_sc_load();

    putLog("[DCR]"
          ,"[release]"
          ,"end"
          ,0);
    System.out.println("Release End");
  } // End Release


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * 保存したスクロール位置の復元
   *
   * @return none
   */
  private void table_sc_load(){
    try{
      // Restore mode 768 is passed as is to the restorer. A RestoreViewException is only printed,
      // so a failed restore leaves the view where the refresh put it.
      restorerScrollPane_list.setRestoreMode(768);
      restorerScrollPane_list.restoreViewComponent(DTBLscPane);
    } catch(RestoreViewException e){
      e.printStackTrace(System.err);
    }
  } // End table_sc_load

} // End RJDCR
