/*
 * Keeps pending per-CU SCP delay timer changes beside the current CU options read from the data
 * control, shows them as a two-column CU/timer table for one LDKC, and applies them. getCuOption
 * and setCuOption allocate the pending array on first use, sized to the current CU settings.
 * setCuOption records or drops a change, and getCuOptTable shows a pending value before the
 * current one and flags changed rows. setApplyData merges the pending timers into a clone of the
 * current options, stores it, starts the apply and wraps the returned status. initPresetData
 * empties the pending entries between edits.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;

public class RJMrcfFcDataCtrl implements RJMrcfMacro{
  /**
   * getCuOptTable casts this to RJMrcfGetData, so building a table needs an instance of that
   * subclass or the cast throws ClassCastException.
   */
  RJOMrcfGetData    siDataCtrl    = null;
  
  // Pending per-CU changes; an entry stays null while the CU keeps its current setting
  private RMCPCUofCUOption[] presetCuOpt  = null;
  
  /**
   * Inclusive bounds used by isValidTimerData: 0 and 600 pass, while -1 and 601 fail.
   */
  public static final int CTG_TIMER_MAX = 600;
  public static final int CTG_TIMER_MIN = 0;
  public static final int CTG_TIMER_DEF=     120;
  
  public static final int CTG_TIMER_COL=        3;
  
  final String  TRC_FUNC       ="FcDtcl";
  
  /**
   * Row layout built by getCuOptTable: index 0 holds the CU cell and index 1 the timer cell.
   */
  final int   FCV2_CTG_COLNUM     = 2;
  final int   FCV2_CTG_COL_CU       = 0;
  final int   FCV2_CTG_COL_TM       = 1;

  /**
   * Bit that setPresetData ORs into FuncSWOption of the cloned options whenever a pending array
   * exists.
   */
  final int FUNCSW_SIMF =    0x0400;

/**
 * Header texts resolved once in the constructor; the two column getters return their guidance
 * strings.
 */
RJDataWndInf FCT_COL_HD_CU = null;
RJDataWndInf FCT_COL_HD_TM = null;

  public RJMrcfFcDataCtrl( RJOMrcfGetData gtDtCon ){
    siDataCtrl = gtDtCon;
// Resolved from siDataCtrl.data here, so the data control must already be set in gtDtCon.
FCT_COL_HD_CU = RJCom.getWinInf(siDataCtrl.data,"HMRCF","MR_COM_CU", "CU", Color.BLACK);
FCT_COL_HD_TM = RJCom.getWinInf(siDataCtrl.data,"HMRCF","FCT_TTL_SCPTM", "SCP Delay Time(sec.)", Color.BLACK);
  }

    RJDataControl getDataCtrl(){
    return  siDataCtrl.data;
  }

   /**
    * A null category or detail is replaced by the fixed pair "error"/"error", so a log line is
    * still written.
    */
   public  void  putLog(String logCategory, String strLogDetail){
      if( logCategory == null || strLogDetail == null){
         RJCom.putLog( siDataCtrl.getDataControl(),  "[FC]", "error", "error", 0);
      } else {

         RJCom.putLog( siDataCtrl.getDataControl(),  "[FC]", logCategory, strLogDetail, 0);
      }
   }
  
  
  
  /**
   * Allocates only once, one slot per current CU setting; a null list leaves the array
   * unallocated, and later calls keep the first array whatever the new length.
   */
  void initPresetArea(RMCPCUofCUOption[] stdList){
    if( stdList != null) {
      if(presetCuOpt == null) {
        presetCuOpt = new RMCPCUofCUOption[stdList.length];
      }
    } 
    return;
  }
  
  /**
   * Clears the data control's preset data and error detail, then nulls every pending slot while
   * keeping the array and its length.
   */
  void initPresetData() {
    siDataCtrl.deleteAllPresetData();
    
    siDataCtrl.resetErrorDetail();
    
    if(presetCuOpt != null) {
      for(int minBase=0; minBase < presetCuOpt.length; minBase++){
        presetCuOpt[minBase] = null;
      }
    }
  }
  
  /**
   * Returns the CUSetting array reference held by the loaded options, or null when no options are
   * loaded.
   */
  RMCPCUofCUOption[]  getAllCuOption(){
    RMCPCUofCUOption   outCuOpt[] = null;
    
    RMCPCUOption mCUOption = siDataCtrl.data.getRmcpCUOptionData();
    if(mCUOption != null) {
      outCuOpt = mCUOption.CUSetting;
    }
    return outCuOpt;
  }


  // Pending value first, otherwise the current setting
  RMCPCUofCUOption   getCuOption(int lookCu){
    RMCPCUofCUOption retCuOpt = null;

     // A missing pending array is allocated here, but this call still returns the current setting
     // because retCuOpt stays null; e.g. lookCu 5 then yields allCuOpt[5].
     if(presetCuOpt != null ) {
        if( isValidCu( lookCu, presetCuOpt.length) != false) {
            retCuOpt = presetCuOpt[lookCu];
           } else {
            putLog(TRC_FUNC, "getCuOption(): invalid param.CU="+RJComUty.itoh(lookCu,2));
        }
     } else {
        initPresetArea( getAllCuOption()  );
     }

    if( retCuOpt == null ){
      RMCPCUofCUOption[]   allCuOpt = null;
      allCuOpt = getAllCuOption();

      if(allCuOpt != null){
          if( isValidCu( lookCu, allCuOpt.length) == true ){
              retCuOpt = allCuOpt[lookCu];
          } else {
              putLog(TRC_FUNC, "getCuOption(): invalid param.CU="+RJComUty.itoh(lookCu,2));
          }
      }
    }

    return  retCuOpt;
  }


  /**
   * Uses the first equipment entry whose LDKC id matches and builds one row per CU it lists; when
   * nothing matches, the list is empty or null, a 0x0 array is returned instead of null.
   */
  RJRCCellDatExt[][]  getCuOptTable(short idLDKC){
    RJRCCellDatExt[][] retDat = null;
    
    ArrayList alEquipVol = ((RJMrcfGetData)siDataCtrl).getMFEquipVol();

    if(null != alEquipVol){
      for(int idTmp = 0; idTmp < alEquipVol.size(); idTmp++){
        RJMrcfEquipVol aEquipVol = (RJMrcfEquipVol)alEquipVol.get(idTmp);
        if(aEquipVol.getLdkcId() == idLDKC){
          short[] stdLst = aEquipVol.getEquipCu();
          if( null != stdLst && 0 != stdLst.length){
            retDat = new RJRCCellDatExt[stdLst.length][FCV2_CTG_COLNUM];

            for(int iNum=0; iNum < stdLst.length; iNum++) {
              String hCu = "";
              // Stays -1 when no option is found, so such a row shows ERR_STRING and sorts with
              // value -1.
              int timVal = -1;
      
              RJRCCellDatExt tmpCat = new RJRCCellDatExt(RJComUty.itoh(stdLst[iNum],2), 0, 16);
              tmpCat.setData(stdLst[iNum]);
              retDat[iNum][FCV2_CTG_COL_CU] = tmpCat;
    
              // A pending value wins over the current setting, so an edited timer shows in the
              // table before it is applied.
              RMCPCUofCUOption tmpCUOption = getCuOption(stdLst[iNum]);
              if(tmpCUOption != null){
                timVal = tmpCUOption.SusScpTime;
                hCu = Integer.toString( timVal );
              } else {
                hCu =  siDataCtrl.ERR_STRING;
                putLog(TRC_FUNC,"getCuOptTable(): Invalid data.CU="+RJComUty.itoh(stdLst[iNum],2));
              }
              RJRCCellDatExt tmpTiV = new RJRCCellDatExt(hCu, 0, 16);
              tmpTiV.setData(timVal);
              tmpTiV.setSortAttr(2);
              // The timer column sorts on the numeric timVal rather than on its text.
              tmpTiV.setSortValue(timVal);
              retDat[iNum][FCV2_CTG_COL_TM] = tmpTiV;
    
              int aIntA = retDat[iNum][FCV2_CTG_COL_CU].getAttr();
              int aIntB = retDat[iNum][FCV2_CTG_COL_TM].getAttr();

              // Mark rows that have a pending change
              if(isPresetCu(stdLst[iNum])==true) {
                aIntA |= 1;
                aIntB |= 1;
              }
              retDat[iNum][FCV2_CTG_COL_CU].setAttr(aIntA);
              retDat[iNum][FCV2_CTG_COL_TM].setAttr(aIntB);
            }
            // Stops after the first matching entry that has CUs.
            break;
          }
          // Reached only when the matching entry has a null or empty CU list; the search also
          // stops here, so later entries with the same id are not examined.
          putLog(TRC_FUNC,"getCuOptTable(): No Data.LDKC="+idLDKC);
          break;
        }
      }
    }

    if( null == retDat){
      putLog(TRC_FUNC,"getCuOptTable(): Equip data failed.LDKC="+idLDKC);
      retDat = new RJRCCellDatExt[0][0];
    }
  return retDat;
  }
  
String[] getCuOptTableColumn()
{
   // Header texts in the same column order as the rows from getCuOptTable.
   return  new String[]{ FCT_COL_HD_CU.getGuidance(), FCT_COL_HD_TM.getGuidance()};
}
  String[] getCuOptTblRestoreColumn()
  {
        return  new String[]{ FCT_COL_HD_CU.getGuidance()};
  }


  // A timer equal to the current setting drops the pending change for that CU
  int setCuOption(int lookCu,int preTimer){
    // Returns 0 on success, including when the change is dropped, 55597 for a timer outside
    // 0..600, and 7440 when data is missing or the CU is invalid.
    int retVal=0;
    RMCPCUofCUOption[] allCuOpt = null;
    
    if(isValidTimerData(preTimer) != true){
      putLog(TRC_FUNC,"setCuOption(): Invalid timer. CU="+lookCu+" Timer="+preTimer);
      return 55597;
    }
    
    // Lazily allocates the pending array; if no current options exist it stays null and 7440 is
    // returned.
    if(presetCuOpt==null)  initPresetArea( getAllCuOption()  );
    if(presetCuOpt==null) {
      putLog(TRC_FUNC, "setCuOption(): No Data." );
      return 7440;
    }
    
    if( isValidCu( lookCu, presetCuOpt.length) != false){
      allCuOpt = getAllCuOption();
      if((allCuOpt != null)){
        if(allCuOpt[lookCu] == null) {
          putLog(TRC_FUNC, "setCuOption(): No Data.CU="+lookCu );
          retVal = 7440;
          return retVal;
        }
      }else {
        putLog(TRC_FUNC, "setCuOption(): No Data." );
        retVal = 7440;
        return retVal;
      }
      
      // Example with a current value of 120: setting 150 stores a clone holding 150, and a later
      // 120 nulls that entry; with no pending entry, setting 120 stores nothing.
      if(presetCuOpt[lookCu] != null ) {
        if( preTimer != allCuOpt[lookCu].SusScpTime ) {
          presetCuOpt[lookCu].SusScpTime  = preTimer;
        }else {
         presetCuOpt[lookCu] = null;
        }
      }else {
        if( preTimer != allCuOpt[lookCu].SusScpTime ){
          // Editing the clone leaves the SusScpTime of the current setting untouched until apply.
          presetCuOpt[lookCu] = (RMCPCUofCUOption)allCuOpt[lookCu].clone();
          presetCuOpt[lookCu].SusScpTime = preTimer;
        }
      }
    }else {
      putLog(TRC_FUNC, "setCuOption(): Invalid CU. CU="+lookCu );
      retVal = 7440;
      return retVal;
    }
    return retVal;
  }
  
  /**
   * True only for 0..600 inclusive.
   */
  boolean isValidTimerData(int iTimer){
    boolean retVal=true;
    
    if(iTimer >= CTG_TIMER_MIN) {
      if( iTimer <= CTG_TIMER_MAX) {
        ;
      }else {
        retVal=false;
      }
    }else {
      retVal=false;
    }
    return retVal;
  }
  
  /**
   * True when 0 <= iCu < preNum, otherwise logs and returns false; e.g. iCu 3 with preNum 3 fails.
   */
  boolean isValidCu(int iCu, int preNum){
    boolean preRet = true;
    
    if ( ((0 <= iCu) && (preNum > iCu )) != true){
      preRet = false;
      putLog(TRC_FUNC, "isValidCu(): Invalid CU. CU="+iCu+" Prm="+preNum );
    }
    return preRet;
  }
  
  
  
  /**
   * True only when the pending array exists and at least one slot is non-null.
   */
  boolean isPresetDataExist(){
    boolean retVal  = false;
    
  if( presetCuOpt == null) {
      return retVal;
  } else if( getPresetCuOptCnt() == 0) {
      return retVal;
  }
    
    retVal  =true;
    
    return retVal;
  }
  
  boolean isPresetCu(int lookCuNo){
    boolean retVal = false;
    
    if(presetCuOpt != null){
      // A CU outside the pending array counts as having no pending change.
      retVal = isValidCu(lookCuNo, presetCuOpt.length) && presetCuOpt[lookCuNo] != null;
    }
    return retVal;
  }
  
  
    
  /**
   * Resets iPresetNum, merges the pending changes and starts the apply only when the merge
   * returned 0; every path returns a two-integer message, either from statList plus errInf or
   * MSG_FUNC with an error code.
   */
  RJMrcfApplyRslt setApplyData(RJComPanel compPanel){
    int  chkCPRNo;
    RJMrcfApplyRslt outData=null;

    siDataCtrl.iPresetNum = 0;
      
    if( compPanel != null) {
      chkCPRNo = setPresetData();
      
      if( chkCPRNo == 0) {
        siDataCtrl.omrcfApplyStart(compPanel);
        
        if( siDataCtrl.statList != null) {
          // statList needs at least two Integer entries here, else get or the cast throws.
          int  bffin  = ((Integer)siDataCtrl.statList.get(0)).intValue() ;
          int  seshid = ((Integer)siDataCtrl.statList.get(1)).intValue() ;
          
          outData = makeApplyRsltMsg(bffin, seshid);
          outData.errDtl  = siDataCtrl.errInf;
        }else {
          putLog( TRC_FUNC, "setApplyData(): Result data failed." );
          outData = makeApplyRsltMsg(siDataCtrl.MSG_FUNC, 7440);
        }
      }else {
        putLog( TRC_FUNC, "setApplyData(): Set operation failed." );
        outData = makeApplyRsltMsg(siDataCtrl.MSG_FUNC, chkCPRNo);
      }
    }else {
      putLog( TRC_FUNC, "setApplyData(): Invalid parameter." );
      outData = makeApplyRsltMsg(siDataCtrl.MSG_FUNC, 7440);
    }
      
    return outData;
  }
  
  // Copies the pending timers into a clone of the current options and hands it to the data control
  private int setPresetData() {
    int chckFlag = 0;
    
    RMCPCUOption mCUOption = siDataCtrl.data.getRmcpCUOptionData();
    RMCPCUOption mppCUOp   = null;
    
    if(mCUOption != null) {
      mppCUOp = (RMCPCUOption)mCUOption.clone();
      if(mppCUOp == null ) {
        chckFlag  = 7440;
        putLog( TRC_FUNC, "setPresetData(): Clone data failed." );
      }else {
        if( presetCuOpt != null) {
          mppCUOp.FuncSWOption |= FUNCSW_SIMF;
          for( int xNo = 0; xNo < presetCuOpt.length; xNo++){
            if(presetCuOpt[xNo] != null) {
              
              // A break here leaves timers already copied in the clone, but the clone is then not
              // stored.
              if( mppCUOp.CUSetting[xNo] == null) {
                chckFlag = 7440;
                putLog( TRC_FUNC, "setPresetData(): Invalid default data. CU="+xNo );
                break;
              }
              
              mppCUOp.CUSetting[xNo].SusScpTime   =presetCuOpt[xNo].SusScpTime;
            }
          }
          
          if(chckFlag == 0) {
            siDataCtrl.getDataControl().setObject( mppCUOp );
          }
        }else {
          chckFlag = 7440;
          putLog( TRC_FUNC, "setPresetData(): Preset data failed." );
        }
      }
    }else {
      chckFlag = 7440;
      putLog( TRC_FUNC, "setPresetData(): Default data failed." );
    }
      
    return chckFlag;
  }
  /**
   * The message list holds bfin first, then eqid.
   */
  private RJMrcfApplyRslt makeApplyRsltMsg(int bfin, int eqid){
    RJMrcfApplyRslt retVal;
    retVal = new RJMrcfApplyRslt();
    
    retVal.alMsg = new ArrayList();
    
    retVal.alMsg.add(new Integer(bfin));
    retVal.alMsg.add(new Integer(eqid));
    
    return  retVal;
  }
  /**
   * Counts the non-null pending slots; with no array it logs and returns 0.
   */
  int getPresetCuOptCnt(){
    int countNum = 0;

    if( presetCuOpt != null){
      for(int x=0; x < presetCuOpt.length; x++){
        if(presetCuOpt[x] != null) {
          countNum++;
        }
      }
    } else {
      putLog("FcDtcl", "getPresetCuOptCnt(): No data.");
    }
    return countNum;
  }
  
  /**
   * Drops one CU's pending change; an out-of-range CU is ignored after isValidCu logs it.
   */
  void resetPresetCuOpt(int iCuNo){
    if(presetCuOpt == null) return;
    
    if( isValidCu( iCuNo, presetCuOpt.length) == true){
      presetCuOpt[iCuNo] = null;
    }
  }
  
  /**
   * Requires the options, SystemSetting and the CLPR, SLPR and CU arrays with no null elements;
   * every check runs so each failure is logged.
   */
  boolean isValidCuOpt(){
    boolean prs = true;
    RMCPCUOption xmCUOP = siDataCtrl.data.getRmcpCUOptionData();
    
    if( xmCUOP != null){
      if( isValidCuOpt_Obj(xmCUOP.CLPRSetting) != true){
        putLog( TRC_FUNC, "isValidCuOpt(): Invalid CLPR Inf.");
        prs = false;
      }
      if( isValidCuOpt_Obj(xmCUOP.SLPRSetting) != true){
        putLog( TRC_FUNC, "isValidCuOpt(): Invalid SLPR Inf.");
        prs = false;
      }
      if( xmCUOP.SystemSetting == null){
        putLog( TRC_FUNC, "isValidCuOpt(): Invalid System Inf.");
        prs = false;
      }
      if( isValidCuOpt_Obj(xmCUOP.CUSetting) != true){
        putLog( TRC_FUNC, "isValidCuOpt(): Invalid CU Inf.");
        prs = false;
      }
      
    }else{
      putLog( TRC_FUNC, "isValidCuOpt(): No data.");
      prs = false;
    }
    return prs;
  }
  
  /**
   * False for a null array or at the first null element; an empty array passes.
   */
  private boolean isValidCuOpt_Obj( Object aLocVal[] ){
    boolean preVal = true;
    
    if( aLocVal != null){
      for(int gto=0; gto < aLocVal.length; gto++){
        if( aLocVal[gto] == null ){
          preVal = false;
          putLog( TRC_FUNC, "isValidCuOpt_Obj(): Invalid individual data.");
          return preVal;
        }
      }
    }else{
      putLog( TRC_FUNC, "isValidCuOpt_Obj(): No data.");
      preVal = false;
    }
    return preVal;
  }
  
}
