package lanvivan.client.hur;

import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURdelete1Pair;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;

/**
 * JNLG,CTGに対するオペレーション用テーブルデータ
 *
 */
public class RJHurPresetDeletePairData
    extends RJHurAbsPresetData
    implements RJHurMacro, RJHurPairPresetData, Cloneable {

  // type of the volume
  public int volType = -1;
  // journal group
  public int jnlGrp = -1;
  // mirror ID
  public int mirrorID = -1;
  // RCU serial number
  public String rcuSN = null;
  // pair journal group
  public int pairJnlGrp = -1;
  // consistency group
  public int ctGroup = -1;
  // pri port name
  public String pPort = null;
  // pri host group
  public int pGrp = -1;
  // pri LUN
  public int pLUN = -1;
  // primary LDEV
  public int pVol = -1;
  // sec port name
  public String sPort = null;
  // sec host group
  public int sGrp = -1;
  // sec LUN
  public int sLUN = -1;
  // secondary LDEV
  public int sVol = -1;
  // suspending range
  public String range = null;
  // suspending mode
  public String mode = null;
  // model ID
  public int modelID = -1;
  // external
  public int external = -1;

  private RJHurDataControl hurDC = null;

  // is SMPL
  private boolean bSMPL = false;
  // is Deleteing 
  private boolean bDeleting = false;
  // is suspending 
  private boolean bSuspending = false;
  // is initialized
  private boolean bInitialized = false;

  // LDKC of the pair volume
  public int pairLDKC = 0;

  // LUN PATH
  private short lunPath[] = new short[3];

  // LDEV number
  private int ldevNumber = -1;

  // LDEV name
  public String strLDEV = null;

  // site
  private int iSite = 0;
  // 4x4
  private int iOpen4x4 = 0;
  // hasCTGrp
  private int hasCTGrp = 0;
  // multi
  private int iMulti = 0;
  /**
   * コンストラクタ.
   * @param dc
   * @param srcVol
   * @param rawData
   * @param lines line
   */
  public RJHurPresetDeletePairData(RJHurDataControl dc,
                                   RJiHURget1PairInfo srcVol,
                                   RJiHURgetPairsInfo rawData,
                                   RJHurVolumeLine lines) {
    hurDC = dc;
    bInitialized = true;

    if (hurDC.getPPKind() == 1) {
      lunPath = lines.getDataPathInf();
    }

    Robj_interface_RJiLUPathIndex index = null;
    // Status bit 1 is handled as SMPL: only the primary side is filled, and the pair is always
    // deleted as Group and Force.
    if (RJHurDataControl.checkPairStatus(srcVol.pairStatus,
                                         1)) {

      index = srcVol.getPVolInfo();
      volType = 0;

      if (hurDC.getPPKind() == 1) {
        pPort = RJHurDataControl.convertPortName(hurDC.getMyControllerId(),
                                                 lunPath[0]);
        pGrp = lunPath[1];
        pLUN = lunPath[2];
      }

      // set LDEV information.
      pVol = (srcVol.pVolInfo.getSLDKC() << 16) +
          (srcVol.pVolInfo.getSCU() << 8) +
          srcVol.pVolInfo.getSLDEV();

      // set suspnding range and mode.
      range = "Group";
      mode = "Force";
      // SMPL
      bSMPL = true;
    } // Deleting
    else if (RJHurDataControl.checkPairStatus(srcVol.pairStatus,
                                              64)) {
      RJiLUPathIndex pIndex = srcVol.pVolInfo;
      RJiLUPathIndex sIndex;
      if (srcVol.pairKind == 0) {
        volType = 1; // Local
        pVol = (pIndex.getSLDKC() << 16) +
            (pIndex.getSCU() << 8) + pIndex.getSLDEV();
        jnlGrp = srcVol.mjnlGrp;
        index = srcVol.getPVolInfo();
      }
      else {
        volType = 2; // Remote partner
        sIndex = srcVol.sVolInfo;
        sVol = (sIndex.getSLDKC() << 16) + (sIndex.getSCU() << 8) +
            sIndex.getSLDEV();
        jnlGrp = srcVol.rjnlGrp;
        index = srcVol.getSVolInfo();
      }

      if (hurDC.getPPKind() == 1) {
        if (volType == 1) {
          pPort = RJHurDataControl.convertPortName(hurDC.getMyControllerId(),
              lunPath[0]);
          pGrp = lunPath[1];
          pLUN = lunPath[2];
        }
        else {
          sPort = RJHurDataControl.convertPortName(hurDC.getMyControllerId(),
              lunPath[0]);
          sGrp = lunPath[1];
          sLUN = lunPath[2];
        }
      }
      // mirror ID
      this.mirrorID = srcVol.mirrorID;
      // model ID
      this.modelID = srcVol.modelID;
      // set suspnding range and mode.
      range = "Group";
      mode = "Force";

      // deleting
      bDeleting = true;
    } // suspending
    else {
      int tmpInt;
      volType = 1;
      int localControllerId =  hurDC.getMyControllerId() ;
      tmpInt = srcVol.modelID;
      index = srcVol.getPVolInfo();

      // A non-zero intermix swaps which of mjnlGrp and rjnlGrp is taken as the own group, and the
      // remote branch below swaps them again.
      if (srcVol.intermix == 0) {
    	  jnlGrp = srcVol.mjnlGrp;
          pairJnlGrp = srcVol.rjnlGrp;
      }else{
    	  jnlGrp = srcVol.rjnlGrp;
          pairJnlGrp = srcVol.mjnlGrp;
      }

      if (srcVol.pairKind != 0) { // Remote partner
        volType = 2;
        // On the remote side the controller ids are exchanged, so the local ports are decoded with
        // the pair's model id and the partner ports with this controller id.
        tmpInt = hurDC.getMyControllerId();
        localControllerId = srcVol.modelID ;
        index = srcVol.getSVolInfo();
        if (srcVol.intermix == 0) {
          jnlGrp = srcVol.rjnlGrp;
          pairJnlGrp = srcVol.mjnlGrp;
        }else{
          jnlGrp = srcVol.mjnlGrp;
          pairJnlGrp = srcVol.rjnlGrp;
        }
      }
      mirrorID = srcVol.mirrorID;
      rcuSN = srcVol.pairSN;

      if (hurDC.getPPKind() == 1) {
        if (volType == 1) { // Local
          pPort = RJHurDataControl.convertPortName(localControllerId , lunPath[0]);
          pGrp = lunPath[1];
          pLUN = lunPath[2];
          sPort = RJHurDataControl.convertPortName(tmpInt, srcVol.sVolInfo.sPort);
          sGrp = srcVol.sVolInfo.sHostGroup;
          sLUN = srcVol.sVolInfo.sLUN;
        }
        else { // Remote
          pPort = RJHurDataControl.convertPortName(localControllerId , srcVol.pVolInfo.sPort);
          pGrp = srcVol.pVolInfo.sHostGroup;
          pLUN = srcVol.pVolInfo.sLUN;
          sPort = RJHurDataControl.convertPortName(tmpInt, lunPath[0]);
          sGrp = lunPath[1];
          sLUN = lunPath[2];
        }
      }
	  
	  // consistency group
      ctGroup = srcVol.ctGrp;

      // set LDEV information.
      pVol = (srcVol.pVolInfo.getSLDKC() << 16) +
          (srcVol.pVolInfo.getSCU() << 8) +
          srcVol.pVolInfo.getSLDEV();
      sVol = (srcVol.sVolInfo.getSLDKC() << 16) +
          (srcVol.sVolInfo.getSCU() << 8) +
          srcVol.sVolInfo.getSLDEV();
      // model ID
      this.modelID = srcVol.modelID;
      // set suspnding range and mode.
      range = "LU";
      mode = "Normal";

      // suspending ?
      if (RJHurDataControl.checkPairStatus(srcVol.pairStatus,
                                           32)) {
        range = "Group";
        mode = "Force";
        bSuspending = true;
      }
    }

    // external
    external = srcVol.external;

    // index is set in every branch, so ldevNumber always comes from the volume on this side.
    ldevNumber = (index.getSLDKC() << 16) +
        (index.getSCU() << 8) +
        index.getSLDEV();

    // lines is used here without a null check, and in the port code when PP kind is 1.
    strLDEV = RJComUty.getLDEVDisplayName(lines.getDataLDEV());

    // set the LDKC
    switch (volType) {
      case 1:
        // Local
        pairLDKC = srcVol.getSVolInfo().getSLDKC();
        break;
      case 2:
        // Remote
        pairLDKC = srcVol.getPVolInfo().getSLDKC();
        break;
      default:
        break;
    }

    // srcVol has already been dereferenced above, so this check never changes the outcome.
    if( srcVol != null ){
    	iMulti = srcVol .multiJNL ;    
    }
    
  }

  /**
   * コンストラクタ
   * @param dc
   * @param entityNo
   * @param mirror
   * @param primary
   * @param force
   * @param inSite
   * @param inMulti
   */
  public RJHurPresetDeletePairData(RJHurDataControl dc,
                                   int entityNo, RJiHURgetJNLG1Mirror mirror,
                                   boolean primary,
                                   boolean force,int inSite ,int inMulti) {
    // bInitialized stays false here, so isSMPL, isDeleting and isSuspending throw on objects made
    // this way.
    hurDC = dc;

    volType = 1;
    int localControllerId = hurDC.getMyControllerId();
    int tmpInt = mirror.modelID;
    jnlGrp = entityNo;
    pairJnlGrp = mirror.pairJNLGrp;
    // For a secondary mirror the controller ids are exchanged, in the same way as the remote
    // branch of the first constructor.
    if (primary == false) { // Remote
      volType = 2;
      tmpInt = hurDC.getMyControllerId();
      localControllerId = mirror.modelID;
    }
    mirrorID = mirror.mirrorID;
    rcuSN = mirror.pairSerialNumber;

    if (hurDC.getPPKind() == 1) {
      pPort = RJHurDataControl.convertPortName(localControllerId, mirror.pvol.port);
      pGrp = mirror.pvol.hostGroup;
      pLUN = mirror.pvol.lun;
      sPort = RJHurDataControl.convertPortName(tmpInt, mirror.svol.port);
      sGrp = mirror.svol.hostGroup;
      sLUN = mirror.svol.lun;
    }

	// consistency group
    hasCTGrp = mirror.hasCTGrp;
    ctGroup = mirror.ctGrp;
    pVol = mirror.pvol.culdev;
    sVol = mirror.svol.culdev;
    // model ID
    this.modelID = mirror.modelID;
    // set the suspending range and mode.
    range = "Group";
    if (force == true) {
      mode = "Force";
    }
    else {
      mode = "Normal";
    }
    iSite = inSite;
  	iOpen4x4 = mirror.belongToECTG;
  	pairLDKC = mirror.ldkcNo;
	iMulti = inMulti;

  }

  /**
   * The no-argument form always returns null; requests are built through convertRMI(boolean).
   */
  public Object convertRMI() throws UnsupportedOperationException {
    return null;
  }

  public Object convertRMI(boolean miniCfg) throws
      UnsupportedOperationException {
    HURdelete1Pair rmiObj = new HURdelete1Pair();

    int myControllerId =  hurDC.getMyControllerId() ;
	int modelID = this.modelID;
    // For a remote entry the controller ids are exchanged, matching the exchange made when the
    // ports were decoded.
    if (volType == 2) {
    	myControllerId = this.modelID ;
    	modelID = hurDC.getMyControllerId() ;
    }

    rmiObj.pvol = new HUR1DataVol();
    // A null port is sent as port, host group and LUN all zero.
    if (pPort != null) {
      rmiObj.pvol.port = RJHurDataControl.convertPortNumber(myControllerId, pPort);
      rmiObj.pvol.hostGroup = pGrp;
      rmiObj.pvol.lun = pLUN;
    }
    else {
      rmiObj.pvol.port = 0;
      rmiObj.pvol.hostGroup = 0;
      rmiObj.pvol.lun = 0;
    }
    rmiObj.pvol.culdev = pVol;

    rmiObj.svol = new HUR1DataVol();
    if (sPort != null) {
      rmiObj.svol.port = RJHurDataControl.convertPortNumber(modelID, sPort);
      rmiObj.svol.hostGroup = sGrp;
      rmiObj.svol.lun = sLUN;
    }
    else {
      rmiObj.svol.port = 0;
      rmiObj.svol.hostGroup = 0;
      rmiObj.svol.lun = 0;
    }
    rmiObj.svol.culdev = sVol;

    // An SMPL entry, volType 0, is sent with mirror id, secondary LDEV and model id cleared.
    if (volType != 0) {
      rmiObj.mirrorID = mirrorID;
      // Without miniCfg a deleting pair is sent without RCU serial and LDKC.
      if (miniCfg == false) {
        if (bDeleting == false) {
          rmiObj.rcuSN = rcuSN;
          rmiObj.ldkc = pairLDKC ;
        }
      }
      else {
        rmiObj.rcuSN = rcuSN;
        rmiObj.ldkc = pairLDKC ;
      }
      rmiObj.modelID = this.modelID;
    }
    else {
      rmiObj.mirrorID = 0;
      rmiObj.svol.culdev = 0;
      rmiObj.modelID = 0;
    }

    // volume type
    rmiObj.volType = (volType == 2) ? 1 :
        0;
    // mode
    if ("Force".equals(mode)) {
      rmiObj.mode = 1;
    }
    else if ("Normal".equals(mode)) {
      rmiObj.mode = 0;
    }
    else {
      // unexpected mode
      throw new UnsupportedOperationException();
    }
    // range
    if ("Group".equals(range)) {
      rmiObj.range = 1;
    }
    else if ("LU".equals(range)) {
      rmiObj.range = 0;
    }
    else {
      // unexpected range
      throw new UnsupportedOperationException();
    }

    return rmiObj;
  }

  /**
   * SMPLか確認します.
   * <p>trueの場合SMPL
   * @return <code>true</code> is SMPL <code>false</code> is not SMPL
   * @throws <code>UnsupportedOperationException</code>Not initialized
   */
  public boolean isSMPL() {
    if (bInitialized) {
      return bSMPL;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Deletingか確認します.
   * <p>trueの場合Delteing
   * @return <code>true</code> is Deleting <code>false</code> is not Deleting
   * @throws <code>UnsupportedOperationException</code>Not initialized
   */
  public boolean isDeleting() {
    if (bInitialized) {
      return bDeleting;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Suspendingか確認します.
   * <p>trueの場合Suspending
   * @return <code>true</code> is Suspending <code>false</code> is not Suspending
   * @throws <code>UnsupportedOperationException</code>Not initialized
   */
  public boolean isSuspending() {
    if (bInitialized) {
      return bSuspending;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * set LUN path
   * @param lp lu path
   */
  public void setLUNPath(Robj_interface_RJiLUPathIndex lp) {
    lunPath[0] = lp.getSPort();
    lunPath[1] = lp.getSHostGroup();
    lunPath[2] = lp.getSLUN();
  }

  /**
   * get LUN path
   *
   * @return lunPath
   */
  public short[] getLUNPath() {
    return lunPath;
  }

  /**
   * clone object
   * @return copy of this object
   */
  public Object clone() {
    try {
      // The copy is shallow, so clones share the lunPath array and setLUNPath on one changes the
      // other.
      return super.clone();
    }
    catch (Exception e) {
      // When cloning fails the trace is printed and null is returned, so callers must check for
      // null.
      System.out.println("RJHurPeresetDeletePairData clone null");
      e.printStackTrace();
    }
    return null;
  }

  /**
   * set suspending range
   */
  public void setRange(String newRange) {
    this.range = newRange;
  }

  /**
   * get LDEV number
   */
  public int getLdevNumber() {
    return ldevNumber;
  }

  /**
   * get JNLG group number
   */
  public int getJNLGNumber() {
    return jnlGrp;
  }

  /**
   * getMID
   * @return mirrorID
   */
  public short getMID() {
	// mirrorID is cut to 16 bits; the default of -1 stays -1.
	return (short)mirrorID;
  }

  /**
   * getter for site information
   * @return iSite
   */
  public int getISite() {
    return iSite;
  }

  /**
   * getter for open4x4 information
   * @return iOpen4x4
   */
  public int getOpen4x4() {
    return iOpen4x4;
  }

  /**
   * getter for has CTG information
   * @return hasCTGrp
   */
  public int hasCTGrp() {
    return hasCTGrp;
  }

  /**
   * getter for multi JNLG.
   * @return iMulti
   */
  public int getURMulti() {
    return iMulti;
  }


}
