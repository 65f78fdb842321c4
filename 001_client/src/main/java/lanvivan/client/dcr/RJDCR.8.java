package lanvivan.client.dcr;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;

public class RJDCR
  extends RJcTabPanel
{
  long m_updCacheSize = 0L;
  ArrayList  m_ArrSetData ;
  boolean m_ModifyFlg;

  JComboBox m_CLPRcmb = new RJComCBox();

  Frame m_Topclass = null;

  JTable        m_DVTBL   = new JTable();
  JRadioButton  m_Bind    = new JRadioButton();
  JRadioButton  m_Prio    = new JRadioButton();
  JRadioButton  m_Yes     = new JRadioButton();
  JRadioButton  m_No      = new JRadioButton();
    
  RJComTextField m_fromLBA = new RJComTextField((short) 2);
  RJComTextField m_toLBA   = new RJComTextField((short) 2);
  RJComTextField m_fromCC   = new RJComTextField((short) 2);
  RJComTextField m_fromHH   = new RJComTextField((short) 2);
  RJComTextField m_toCC     = new RJComTextField((short) 2);
  RJComTextField m_toHH     = new RJComTextField((short) 2);
  
  JButton       m_Set       = new JButton();
  JCheckBox     jCheckBox1  = new JCheckBox();
  JCheckBox     m_AreaChkBox  = new JCheckBox();
    
  RJDCRDataDCR       m_DDCR     = null;
  RJDCRDataDCRLPRInf m_DDCRCLPR = null;

  /******************************************************************************
   * AREAチェックボックス
   * @return     無し
   ******************************************************************************/
  void AreaChkBox_actionPerformed(ActionEvent e) {
    // The multi-bind choice is read first so it can be put back after the controls are re-enabled.
    boolean mltbindflg = jCheckBox1.isSelected();
   
    if (m_AreaChkBox.isSelected()) {
      // Checking AREA clears all range fields only in modify mode, since the whole volume will be
      // used. Without modify mode, Set stays disabled.
      if(m_ModifyFlg){
	m_AreaChkBox.setEnabled(true);
	m_AreaChkBox.setSelected(true);

	jCheckBox1.setEnabled(true);
	jCheckBox1.setSelected(mltbindflg);
	m_Set.setEnabled(true);
      
	m_fromLBA.setText("");
	m_toLBA.setText("");
	m_fromCC.setText("");
	m_toCC.setText("");
	m_fromHH.setText("");
	m_toHH.setText("");
      } else {
	m_Set.setEnabled(false);
      }
    } else {
      // After AREA is unchecked, Set stays enabled only if a table row is still selected; the
      // fields are then refilled from the selection.
      if ((m_DVTBL.getSelectedRows()).length == 0 ) {
	m_Set.setEnabled(false);
      }
      selinfset ();
      m_AreaChkBox.setSelected(false);
    }
  }

  /******************************************************************************
   * Setボタン押下時の処理
   * @param dcrMode  (I) DCRモード
   * @param prestage (I) PREステージング
   * @param ldev     (I) LDEVﾃﾞｰﾀ
   * @param option   (I) オプション
   * @param bind     (I) バインド
   * @return         無し
   ******************************************************************************/
  private void Set_OpenVolume(byte dcrMode, byte prestage, RJDCRDataLDEV ldev,
			      int option, int bind[]) {

    JComboBox CLPRcmb =null;
    // Negative LBA values skip the whole set block with ret left at 0, so no error dialog is shown
    // for them.
    long lFMLBA = -1, lTOLBA = -1;
    long lMaxLBA = RJDCRgdata.Max_LBA(ldev.getSize_long(),ldev.getEmulationPr());
    long lfromLBA = 0L;
    long ltoLBA   = 0L;

    // LBA値の取得 & ALLボタン判定
    if (m_AreaChkBox.isSelected()) {
      lfromLBA = 0;
      ltoLBA   = lMaxLBA;
    }
    else {
      // A blank from or to field ends the set silently, with no message and no state change.
      if (0 == m_fromLBA.getText().length() || 0 == m_toLBA.getText().length())
	return;
      // Long.valueOf throws NumberFormatException for non-numeric text, so only digits may reach
      // this point.
      lfromLBA = Long.valueOf(m_fromLBA.getText()).longValue();
      ltoLBA   = Long.valueOf(m_toLBA.getText()).longValue();
    }

    // VMAｴﾘｱ判定
    boolean vma = RJDCRgdata.chkVMA(ldev.getVolumeInfo());
    if (vma) {
      // Inside a VMA volume, a start below the VMA size in LBAs is pulled down to 0, so the range
      // always begins at the volume start.
      if (lfromLBA < RJDCRgdata.getLBASize(ldev.getVMASize())) {
	lfromLBA = 0;
      }
    }

    // 変換
    int ret = 0;
    if (lfromLBA >= 0 &&
	ltoLBA   >= 0) {

      ret =  5010;
      // An empty or reversed range (from not below to) keeps 5010 and is reported by the error
      // dialog at the end; a valid order replaces it with the result of chkInputLBA.
      if (lfromLBA < ltoLBA) {
	String emlp = ldev.getEmulationPr();
	// compensate from/to LBA address
	long fmLBA = RJDCRgdata.Compensation_From(lfromLBA, emlp);
	long toLBA = RJDCRgdata.Compensation_To(ltoLBA, emlp);

	ret = chkInputLBA(dcrMode, ldev.getLDKC(), ldev.getCU(),ldev.getLDEV(),
			  fmLBA, toLBA, lMaxLBA);
	if (ret == 0) {
	  if (jCheckBox1.isSelected()) {
	    int        iFMCC=0;
	    String     sAllFrom="";
	    int        iTOCC=0;
	    String     sAllTo="";

	    String mltbindtxt = "";
	    String mltyestxt = "";
	    int mltbind = 0;
	    int mltyes = 0;
	    // The bind code is 0 for Bind and 1 for Prio; the yes code is 2 for Yes and 1 for No. The
	    // text and the code are passed together to RJDCRMltData.
	    if (m_Bind.isSelected()) {
	      mltbindtxt = m_Bind.getText();
	      mltbind = 0;
	    } else {
	      mltbindtxt = m_Prio.getText();
	      mltbind = 1;
	    }
	    if (m_Yes.isSelected()) {
	      mltyestxt = m_Yes.getText();
	      mltyes = 2;
	    } else {
	      mltyestxt = m_No.getText();
	      mltyes = 1;
	    }


	    CLPRcmb = m_CLPRcmb;
	    int maxCLPRInf = m_DDCRCLPR.getAveCount();
	    
	    long setsize = getSetConfirmInfo(dcrMode, option,
				       ldev.getRAIDLevel(),
				       fmLBA, toLBA,
				       ldev.getEmulationPr(),
				       ldev.isExternal());
	    // (1) データクラス生成
	    RJDCRMltMakeCUInf makeCUInf =
	      new RJDCRMltMakeCUInf(ldev.getCU(),
				    ldev.getLDKC());

	    RJDCRMltMakeCULDEVInf makeLDevInf =
	      new RJDCRMltMakeCULDEVInf(ldev.getLDKC(),
					ldev.getCU(), 
					ldev.getLDEV(), 
					fmLBA, toLBA,
					setsize,
					ldev.getEmulation(),
					ldev.isExternal(),
					ldev.getRAIDLevel());

	    makeCUInf.addLDEVInf(makeLDevInf, setsize);


	    RJDCRMltData multiSet =
	      new RJDCRMltData(
			       maxCLPRInf,
			       m_DDCR,
			       m_DataControl,
			       mltbindtxt, mltyestxt,
			       mltbind, mltyes,
			       fmLBA, toLBA,
			       ldev.getLDKC(), ldev.getCU(), ldev.getLDEV(),
			       m_DDCRCLPR
			       );

	    // 全体設定の判定
	    multiSet.setAllMake(m_AreaChkBox.isSelected());
	    multiSet.setMakeData(makeCUInf);

	    int CLPRNo = RJDCRgdata.i_sCLPR((String)CLPRcmb.getSelectedItem());

	    // (2) データクラスを元に，ﾀﾞｲｱﾛｸﾞ生成
	    RJDCRMltDlg mltDlg =
	      new RJDCRMltDlg(m_Topclass, multiSet, this, CLPRNo, vma);
	    
	    mltDlg.show();
	    // The make list is only read after the dialog returns with OK; cancel leaves every stored
	    // setting and m_updCacheSize unchanged.
	    if (mltDlg.isOK()) {
	      // 次へボタン押下
	      // 作成データﾘｽﾄが存在する場合，設定
	      ArrayList makeList = multiSet.getMakeList();
	      if (0 != makeList.size()) {
		for (int cuIndex = 0; cuIndex < makeList.size(); cuIndex++) {
		  // CU取得
		  RJDCRMltMakeCUInf cuInf =
		    (RJDCRMltMakeCUInf)makeList.get(cuIndex);
		  ArrayList ldevList = cuInf.getLDEVList();
		  for (int ldevIndex = 0;
		       ldevIndex < ldevList.size();
		       ldevIndex++) {
		    // 選択情報を取得
		    RJDCRMltMakeCULDEVInf ldevInf =
		      (RJDCRMltMakeCULDEVInf)ldevList.get(ldevIndex);

		    // 全体設定 or OPENｺﾏﾝﾄﾞで情報をｾｯﾄ
		    long usedfmLBA = 0;
		    long usedtoLBA = 0;
		    if (multiSet.getAllMake()) {
		      // 全体設定 = ON
		      usedfmLBA = ldevInf.getfmLBA();
		      usedtoLBA = ldevInf.gettoLBA();
		    }
		    else {
		      // 全体設定 = OFF
		      usedfmLBA = ldevInf.getfmLBA();
		      usedtoLBA = ldevInf.gettoLBA();
		    }

		    // すでにCLPR情報に設定済みかどうか判定
		    int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									     ldevInf.getiCU(),
									     ldevInf.getiLDEV());
		    // データ保持
		    RJDCRgdata.setOpenDCR(ldevInf.getiLDKC(), //LDKC
					  ldevInf.getiCU(),   //CU
					  ldevInf.getiLDEV(), //LDEV
					  dcrMode,            //DCRモード
					  usedfmLBA,          //FMLBA
					  usedtoLBA,          //TOLBA
					  prestage,           //PREステージ
					  ldevInf.getSize(),  //サイズ
					  ldevInf.getEmulation(), //emulation
					  option);

		    // CLPR情報保持処理(全設定枚数を計算)
		    int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									     ldevInf.getiCU(),
									     ldevInf.getiLDEV());
		    // The CLPR totals get the LDEV size plus only the new segment delta, so setting the
		    // same LDEV again is not counted twice.
		    m_DDCRCLPR.setOpenDCR(ldevInf.getSize(),
					  newSegcount-oldSegcount);
	    

		    // キャッシュ更新容量の変更
		    m_updCacheSize += ldevInf.getSize();
		  } // END ldev
		} // END for cu
		// 変更セット画面情報のクリア
		hiddenSomeComponents();

		// 左フレーム更新
		showLDEVTree();
		// 右フレーム更新
		showDCinfo();
	      }// if (makeList.size() != 0)
	    } // END mltDlg.isOK
	  }  //ただの一括処理
	  else {
	    // 既存の処理
	    long setsize = getSetConfirmInfo(dcrMode, option,
					     ldev.getRAIDLevel(),
					     fmLBA, toLBA,
					     ldev.getEmulationPr(),
					     ldev.isExternal());
	    putLog("[DCR]", "",
		   "setOpenDCR Param", 1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param CU = " + ldev.getCU()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param LDEV = " + ldev.getLDEV()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param DCRMode = " + dcrMode),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param fmLBA = " + fmLBA),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param toLBA = " + toLBA),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param prestage = " + prestage),
		   1);

	    // すでにCLPR情報に設定済みかどうか判定
	    int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());

	    RJDCRgdata.setOpenDCR(ldev.getLDKC(),            //LDKC
				  ldev.getCU(),              //CU
				  ldev.getLDEV(),            //LDEV
				  dcrMode,                   //DCRモード
				  fmLBA,               //FMLBA
				  toLBA,               //TOLBA
				  prestage,                  //PREステージ
				  setsize,                //サイズ
				  ldev.getEmulation(),       //emulation
				  option);

	    // CLPR情報保持処理(全設定枚数を計算)
	    int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());

	    // 一括設定用退避
	    // (重要) 一括設定より後に通常設定の場合は、設定CHS値ではなく、
	    //        設定LBA値であることに注意
	    RJDCRSetData setData = new RJDCRSetData();
	    setData.setOPDCR(ldev.getLDKC(),            //LDKC
			     ldev.getCU(),              //CU
			     ldev.getLDEV(),            //LDEV
			     dcrMode,                   //DCRモード
			     fmLBA,                     //FMLBA
			     toLBA,                     //TOLBA
			     prestage,                  //PREステージ
			     setsize,                   //サイズ
			     ldev.getEmulationPr(),     //emulation(先頭ゼロ有り)
			     option);
	    // Each plain set is appended to m_ArrSetData for later batch use; the multi-set path does
	    // not add to it.
	    m_ArrSetData.add(setData);


	    m_DDCRCLPR.setOpenDCR(getSetConfirmInfo(dcrMode, option,
						    ldev.getRAIDLevel(),
						    fmLBA,
						    toLBA,
						    ldev.getEmulationPr(),
						    ldev.isExternal()),
				  newSegcount-oldSegcount); 

	    // キャッシュ更新容量の変更
	    m_updCacheSize += getSetConfirmInfo(dcrMode, option,
						ldev.getRAIDLevel(),
						fmLBA,
						toLBA,
						ldev.getEmulationPr(),
						ldev.isExternal());

	    // 変更セット画面情報のクリア
	    hiddenSomeComponents();

	    // 左フレーム更新
	    showLDEVTree();
	    // 右フレーム更新
	    showDCinfo();
	  }
	}
      }
    }
      
    if (ret != 0) {
      putLog("[DCR]", "[set]",
	     new StringBuffer().
	     append("illegal input value.").
	     append(" ret=").
	     append(ret).
	     toString(), 0);
      // Every non-zero ret, whether 5010 or a code from the input check, is shown under message
      // 4010.
      RJDataMsg msg = getMsg(4010, ret);
      Object[] btns = { "OK" };
      RJComDialog.show(getDataCtl(), this, msg, 0, btns, btns[0]);
    }
  }

  /******************************************************************************
   * Setボタン押下時の処理
   * @param dcrMode  (I) DCRモード
   * @param prestage (I) PREステージング
   * @param ldev     (I) LDEVﾃﾞｰﾀ
   * @param option   (I) オプション
   * @param bind     (I) バインド
   * @return         無し
   ******************************************************************************/
  private void Set_MainFlame(byte dcrMode, byte prestage,
			     RJDCRDataLDEV ldev, int option, int bind[]){

    JComboBox CLPRcmb =null;
    int       iFMHH = -1, iTOHH = -1;
    int  FMCC = 0;
    int  FMHH = 0;
    int  TOCC = 0;
    int  TOHH = 0;
    int lfmcchh = 0;
    int ltocchh = 0;

    // VMAｴﾘｱ判定
    boolean vma = RJDCRgdata.chkVMA(ldev.getVolumeInfo());

    // CC/HH値の取得(ALLボタン判定)
    if (m_AreaChkBox.isSelected()) {
      FMCC = 0;
      FMHH = 0;
      // A cylinder has 15 heads here. For example, a size of 100 cylinders gives 1499 tracks, so
      // TOCC = 1499 / 15 = 99 and TOHH = 1499 % 15 = 14.
      TOCC = ((int)ldev.getSize_long()*15 -1)/15;
      TOHH = ((int)ldev.getSize_long()*15 -1)%15;
      // CC/HH is flattened to a track number, CC*15+HH; for example CC 2, HH 3 gives 33. This
      // single number orders the range and sizes it.
      lfmcchh = FMCC*15+FMHH;
      ltocchh = TOCC*15+TOHH;
    } 
    else {
      // If any of the four CC/HH fields is blank, the set ends silently with no message.
      if (0 == m_fromCC.getText().length() || 0 == m_fromHH.getText().length() ||
	  0 == m_toCC.getText().length()   || 0 == m_toHH.getText().length())
	return;

      // Integer.valueOf throws NumberFormatException for non-numeric text.
      FMCC = Integer.valueOf(m_fromCC.getText()).intValue();
      FMHH = Integer.valueOf(m_fromHH.getText()).intValue();
      TOCC = Integer.valueOf(m_toCC.getText()).intValue();
      TOHH = Integer.valueOf(m_toHH.getText()).intValue();
      lfmcchh = FMCC*15+FMHH;
      ltocchh = TOCC*15+TOHH;
    }

    // 変換
    int ret = 0;
    // Negative CC or HH values skip the set with ret left at 0, so no dialog appears.
    if (FMCC >= 0 &&
	FMHH >= 0 &&
	TOCC >= 0 &&
	TOHH >= 0) {

      ret = 5010;
      // A start track after the end track keeps 5010. An equal start and end is accepted as a
      // single track.
      if (lfmcchh <= ltocchh
	  && (ltocchh-lfmcchh+1)>=1 ) {

	// This is the last cylinder index; for example, 100 cylinders gives (1500-1)/15 = 99.
	// chkInputCCHH checks the typed CC values against it.
	int lLastCC = (int)((ldev.m_nCylinder*15L-1L))/15;

	ret = chkInputCCHH(dcrMode, ldev.getLDKC(), ldev.getCU(),ldev.getLDEV(),
			   FMCC,FMHH,TOCC,TOHH, lLastCC);

	if (ret == 0) {
	  if (jCheckBox1.isSelected()) {
	    int        iFMCC=0;
	    String     sAllFrom="";
	    int        iTOCC=0;
	    String     sAllTo="";

	    String mltbindtxt = "";
	    String mltyestxt = "";
	    int mltbind = 0;
	    int mltyes = 0;
	    if (m_Bind.isSelected()) {
	      mltbindtxt = m_Bind.getText();
	      mltbind = 0;
	    } else {
	      mltbindtxt = m_Prio.getText();
	      mltbind = 1;
	    }
	    if (m_Yes.isSelected()) {
	      mltyestxt = m_Yes.getText();
	      mltyes = 2;
	    } else {
	      mltyestxt = m_No.getText();
	      mltyes = 1;
	    }

	    int maxCLPRInf = m_DDCRCLPR.getAveCount();
	    // The size is derived from the flattened track numbers, not from the separate CC and HH
	    // values.
	    int setsize = (int)getSetConfirmInfo(dcrMode, option,
				   ldev.getRAIDLevel(),
				   lfmcchh,
				   ltocchh,
				   ldev.getEmulationPr(),
				   ldev.isExternal());
	    // (1) データクラス生成
	    RJDCRMltMakeCUInf makeCUInf =
	      new RJDCRMltMakeCUInf(ldev.getCU(),
				    ldev.getLDKC());

	    RJDCRMltMakeCULDEVInf makeLDevInf =
	      new RJDCRMltMakeCULDEVInf(ldev.getLDKC(),
					ldev.getCU(),
					ldev.getLDEV(),
					FMCC, FMHH, TOCC, TOHH, 
					setsize,
					ldev.getEmulation(),
					ldev.isExternal(),
					ldev.getRAIDLevel());
	    makeCUInf.addLDEVInf(makeLDevInf, setsize); 


	    CLPRcmb = m_CLPRcmb;
	    RJDCRMltData multiSet =
	      new RJDCRMltData(maxCLPRInf, m_DDCR,
			       m_DataControl,
			       mltbindtxt, mltyestxt,
			       mltbind, mltyes,
			       FMCC, FMHH, TOCC, TOHH,
			       ldev.getLDKC(), ldev.getCU(), ldev.getLDEV(),
			       m_DDCRCLPR
			       );
	    // 全体設定の判定
	    multiSet.setAllMake(m_AreaChkBox.isSelected());
	    multiSet.setMakeData(makeCUInf);

	    int CLPRNo = RJDCRgdata.i_sCLPR((String)CLPRcmb.getSelectedItem());
	    // (2) データクラスを元に，ﾀﾞｲｱﾛｸﾞ生成

	    RJDCRMltDlg mltDlg =
	      new RJDCRMltDlg(m_Topclass, multiSet, this, CLPRNo, vma);

	    mltDlg.show();
	    if (mltDlg.isOK()) {
	      // 次へボタン押下
	      // 作成データﾘｽﾄが存在する場合，設定
	      ArrayList makeList = multiSet.getMakeList();
	      for (int cuIndex = 0; cuIndex < makeList.size(); cuIndex++) {
		// CU取得
		RJDCRMltMakeCUInf cuInf =
		  (RJDCRMltMakeCUInf)makeList.get(cuIndex);
		ArrayList ldevList = cuInf.getLDEVList();
		for (int ldevIndex = 0;
		     ldevIndex < ldevList.size();
		     ldevIndex++) {
		  // 選択情報を取得
		  RJDCRMltMakeCULDEVInf ldevInf =
		    (RJDCRMltMakeCULDEVInf)ldevList.get(ldevIndex);
		  // 全体設定 or OPENｺﾏﾝﾄﾞで情報をｾｯﾄ
		  int usedfmCC = 0;
		  int usedfmHH = 0;
		  int usedtoCC = 0;
		  int usedtoHH = 0;
		  if (multiSet.getAllMake()) {
		    // 全体設定 = ON
		    usedfmCC = ldevInf.getfmCC();
		    usedfmHH = ldevInf.getfmHH();
		    usedtoCC = ldevInf.gettoCC();
		    usedtoHH = ldevInf.gettoHH();
		  } else {
		    // 全体設定 = OFF
		    usedfmCC = ldevInf.getfmCC();
		    usedfmHH = ldevInf.getfmHH();
		    usedtoCC = ldevInf.gettoCC();
		    usedtoHH = ldevInf.gettoHH();
		  }

		  // すでにCLPR情報に設定済みかどうか判定
		  int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									   ldevInf.getiCU(),
									   ldevInf.getiLDEV());
		  // データ保持
		  RJDCRgdata.setMFDCR(ldevInf.getiLDKC(), ldevInf.getiCU(), ldevInf.getiLDEV(),
				      dcrMode, usedfmCC, usedfmHH,
				      usedtoCC, usedtoHH, prestage,
				      (int)ldevInf.getSize(),  //サイズ
				      ldevInf.getEmulation(), //emulation
				      option);

		  // CLPR情報保持処理(全設定枚数を計算)
		  int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									   ldevInf.getiCU(),
									   ldevInf.getiLDEV());
		  // As in the open path, the old and new used counts bracket setMFDCR, so only newly added
		  // segments reach the CLPR data.
		  m_DDCRCLPR.setMFDCR(ldevInf.getSize(), newSegcount-oldSegcount);
	    
		  // キャッシュ更新容量の変更
		  m_updCacheSize += ldevInf.getSize();
		} // END ldev
	      } // END for cu
	      // 変更セット画面情報のクリア
	      hiddenSomeComponents();

	      // 左フレーム更新
	      showLDEVTree();
	      // 右フレーム更新
	      showDCinfo();

	    }
	  }  //ただの一括処理
	  else {
	    // 既存の処理
	    int setsize = (int)getSetConfirmInfo(dcrMode, option,
				   ldev.getRAIDLevel(),
				   lfmcchh,
				   ltocchh,
				   ldev.getEmulationPr(),
				   ldev.isExternal());
	    putLog("[DCR]", "",
		   "setOpenDCR Param", 1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param CU = " + ldev.getCU()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param LDEV = " + ldev.getLDEV()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param DCRMode = " + dcrMode),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param fmCC = " + FMCC),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param fmHH = " + FMHH),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param toCC = " + TOCC),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param toHH = " + TOHH),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param prestage = " + prestage),
		   1);

	    // すでにCLPR情報に設定済みかどうか判定
	    int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());
  
	    // For a mainframe volume, the range is stored as separate CC/HH pairs, while the size is
	    // computed from the track numbers.
	    RJDCRgdata.setMFDCR(ldev.getLDKC(),ldev.getCU(),ldev.getLDEV(),
				dcrMode,FMCC,FMHH,TOCC,TOHH,prestage,
				setsize,
				ldev.getEmulation(),
				option);

	    // CLPR情報保持処理(全設定枚数を計算)
	    int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());
	    
	    // 一括設定用退避
	    RJDCRSetData setData = new RJDCRSetData();
	    setData.setMFDCR(ldev.getLDKC(),          //LDKC
			     ldev.getCU(),            //CU
			     ldev.getLDEV(),          //LDEV
			     dcrMode,                 //DCRモード
			     FMCC,                    //fmCC
			     FMHH,                    //fmHH
			     TOCC,                    //toCC
			     TOHH,                    //toHH
			     prestage,                //PREステージ
			     setsize,                 //サイズ
			     ldev.getEmulationPr(),   //emulation
			     option);
	    m_ArrSetData.add(setData);


	    // getSetConfirmInfo is evaluated again here with the same arguments that produced setsize.
	    m_DDCRCLPR.setMFDCR(getSetConfirmInfo(dcrMode, option,
					    ldev.getRAIDLevel(),
					    lfmcchh,
					    ltocchh,
					    ldev.getEmulationPr(),
					    ldev.isExternal()),
				newSegcount-oldSegcount);	  
	    m_updCacheSize += getSetConfirmInfo(dcrMode, option,
					    ldev.getRAIDLevel(),
					    lfmcchh,
					    ltocchh,
					    ldev.getEmulationPr(),
					    ldev.isExternal());

	    // 変更セット画面情報のクリア
	    hiddenSomeComponents();

	    // 左フレーム更新
	    showLDEVTree();
	    // 右フレーム更新
	    showDCinfo();
	  }
	}
      }
      if (ltocchh-lfmcchh > 0 && (ltocchh-lfmcchh+1) < 1) {
	ret = 5011;
      }
    }
      
    if (ret != 0) {
      putLog("[DCR]", "[set]",
	     new StringBuffer().
	     append("illegal input value.").
	     append(" ret=").
	     append(ret).
	     toString(), 0);
      RJDataMsg msg = getMsg(4010, ret);
      Object[] btns = { "OK" };
      RJComDialog.show(getDataCtl(), this, msg, 0, btns, btns[0]);
    }
  }
}
