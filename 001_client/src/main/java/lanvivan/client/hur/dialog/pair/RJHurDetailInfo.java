/*
 * Produces the display strings for a pair detail dialog from one HURget1PairDetail record plus the
 * LDEV data of the selected volume line. init loads the record through the child panel and, on
 * refresh, re-queries the pairs for that LDEV so it can warn if the record's mirror ID is no
 * longer among them. If the child panel returns no detail, init closes the dialog instead. The
 * getters turn the record's raw codes into guide text, and getInformation gathers the time, timer
 * and mode lines into a Vector. detail, path and dataLdev are set only by init, so the getters
 * rely on an init that found a detail.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurVolumeMirror;
import lanvivan.client.hur.dialog.RJHurPairDetailDialog;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiInputHurPairParam;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHurDetailInfo extends RJHurAbstractInfo
  implements RJHurMacro {
  /**
   * The pair record that every getter reads. It is replaced on each successful init.
   */
  private HURget1PairDetail detail = null;
  private RJHurDataControl control = null;
  /**
   * Port, host group and LUN of this line's own volume, taken from getDetailMyPath. It is used for
   * the port prefix when this volume is the one being displayed.
   */
  private int[] path = new int[3];
  public int index = 0;
  private boolean box = false;

  private RJiLDEVInfoDetail3 dataLdev = null;

  private RJHurPairDetailDialog dialog = null;

  /**
   * Copied from the record at init. A value of 1 makes the status string carry a host part after a
   * "/", which printTrace and getInformation strip off.
   */
  private int hostPairEnable = 0;
  private String hostPairStatus = "";

  /**
   * Message code shown when a refreshed pair is no longer found for this LDEV.
   */
  private int ErrCode_SELECTVOL_STATUS_CHANGED = 79007;


  /**
   * control and dialog are assigned before init runs, because init uses both.
   */
  public RJHurDetailInfo(RJHurAbsChildPanel panel,
                       RJHurDataControl control, int index, RJHurPairDetailDialog dialog) {
    super("PAIRDT_", panel, control, index);
    this.control = control;
    this.index = index;
    this.dialog = dialog;
    init(index, false);
  }

  public void init(int index, boolean refresh) {
    RJHurChildPanelPair childPanel = (RJHurChildPanelPair)this.childPanel;
    RJHurVolumeMirror volMirror = childPanel.getDetail(index, refresh);
    // With no detail for this index, the dialog is closed and the fields keep their previous
    // values.
    if (volMirror == null) {
      dialog.setClosedBtn(false);
      dialog.windowClose();
      return;
    }
    if (refresh == true) {
      boolean isExistPair = false;
      int keyMirrorID = volMirror.getPairDetail().mirrorID;

      int ctrlPP = getPPKind();
      RJiInputHurPairParam inputParam = new RJiInputHurPairParam();

      // The query's product code is the controller's product kind plus 16; for example, kind 3
      // gives 19.
      short pp = (short) (ctrlPP + 16);
      inputParam.setPP(pp);

      // The query is limited to the single LDEV of the selected line, so only that volume's
      // mirrors come back.
      RJiLDEVInfoDetail3[] ldevs = new RJiLDEVInfoDetail3[1];
      ldevs[0] = childPanel.getVolumeLine(index).getDataLDEV();
      inputParam.setLDEVs(ldevs);

      try {
        // Waits on the controller and then on the common data control before querying.
        control.waitCtl();
        control.getCommonDC().waitDC();
        RJiHURgetPairsInfo allPairs = control.getHurPairsInfo(inputParam);
        if (allPairs != null) {
          java.util.ArrayList vctPairInfo = allPairs.getPairInfo();
          Iterator itr = vctPairInfo.iterator();
          // A pair counts as still present if any returned mirror ID equals the record's. The
          // first match ends the scan.
          while (itr.hasNext()) {
            RJiHURget1PairInfo pairInfo = (RJiHURget1PairInfo) itr.next();
            int mirrorID = pairInfo.getMirrorID();
            if (keyMirrorID == mirrorID) {
              isExistPair = true;
              break;
            }
          }
        } else {
          System.out.println(control.getPPString() + ", init(), allPairs is NULL!!");
          RJCom.putLog(control.getPPString(), "init()", "allPairs is NULL!!", 0);
        }
      } catch (Exception e) {
        e.printStackTrace();
        RJCom.putLog(control.getPPString(), "init()", e.toString(), 0);
      }
      // The warning does not stop init: the detail obtained from volMirror is still loaded below.
      if (isExistPair == false) {
        RJComPanel parentPanel = getChildPanel();
        Object[] buttons = {RJHurGuide.text("OK")};
        RJComDialog.show(
          parentPanel,
          parentPanel.getMsg(control.getClientPart(), ErrCode_SELECTVOL_STATUS_CHANGED),
          JOptionPane.OK_OPTION,
          buttons,
          buttons[0]);
      }
    }
    detail = volMirror.getPairDetail();
    path = childPanel.getDetailMyPath(index);
    dataLdev = childPanel.getVolumeLine(index).getDataLDEV();
    this.index = index;
    hostPairEnable = detail.hostPairEnable;
    hostPairStatus = detail.hostPairStatus;

    printTrace();
  }

  /**
   * Converts the record's status to guide text, then lets makeStatusString merge it with the host
   * pair flag and status.
   */
  public String getStatusString() {
    String stsName = RJHurGuide.text(control.convertDetailStatusString(detail));
    return RJHurDataControl.makeStatusString(hostPairEnable, hostPairStatus, stsName);
  }

  public Icon getStatusIcon() {
    return control.convertDetailStatusIcon(detail);
  }

  public int getProgress() {
    return detail.progress;
  }

  /**
   * The P-VOL is this line's own volume when volType is 0, so its name comes from dataLdev;
   * otherwise it comes from the record's pvol. getSvol does the same with volType 1.
   */
  public String getPvol() {
    return getVol((getVolType() == 0),
                  detail.pvol);
  }

  public String getSvol() {
    return getVol((getVolType() == 1),
                  detail.svol);
  }

  /**
   * Picks the name source. The target volume uses the LDEV display name without an attribute sign.
   * The other volume is built from the record: with port, host group, LUN and CU:LDEV for open
   * systems, or with only the CU:LDEV otherwise, and the sign for detail.external is then
   * appended.
   */
  private String getVol(boolean isTarget, HUR1DataVol volume) {
    String vol = new String();

    RJHurItemVOL volvo = null;

    if (isTarget) {
        vol = RJComUty.getLDEVDisplayName(dataLdev);
    }
    else {
      if(isOpen()){
        volvo = createItemVOL(
                                detail.modelID, 
                                volume.port, volume.hostGroup, 
                                volume.lun, volume.culdev 
                             ); 
        vol = volvo.toLDEVString();
      }else {
        volvo = createItemVOLEx( 
                                detail.modelID, 
                                volume.culdev 
                             ); 
        vol = volvo.toLDEVString();
      }
      vol = vol + control.getVolAttrbSign(detail.external);
    }

    // open systems show the port, falling back to this volume's own path
    if(isOpen()){
      // For a target volume no item exists yet, so one is built from the controller ID and this
      // line's own path with LDEV 0. Only its port string is used.
      if (volvo == null) {
        volvo = createItemVOL(
                                control.getMyControllerId(),
                                path[0], 
                                path[1], 
                                path[2],
                                0
                              );
      }
      // Open-system results take the form of the port string followed by the volume name in
      // parentheses.
      vol = volvo.toPortString() + " (" +vol+ ")";
    }
    return vol;
  }

  /**
   * The port name is resolved from the site and port IDs before the item is filled.
   */
  private RJHurItemVOL createItemVOL (int siteId,
                                    int portId, int gno, int lun,
                                      int ldevId) {
    String portName = RJHurDataControl.convertPortName(siteId, portId);
    RJHurItemVOL volItem = new RJHurItemVOL(this);
    volItem.setModelID(siteId);
    volItem.setPortName(portName);
    volItem.setHostGroup(gno);
    volItem.setLun(lun);
    volItem.setVol(ldevId);
    return volItem;
  }

  private RJHurItemVOL createItemVOLEx (int siteId,
                                    int ldevId) {
    RJHurItemVOL volItem = new RJHurItemVOL(this);
    volItem.setModelID(siteId);
    volItem.setVol(ldevId);
    return volItem;
  }

  public String getPvolEmu() {
    return detail.pvolDevice;
  }
  public String getPvolCapa() {
    // The capacity field is halved before ktoGSlong formats it; for example, 4194304 becomes
    // 2097152. The block getters show the unhalved value.
    long valCapa = (detail.pvolCapacity) / 2;
    String unit = RJHurGuide.text("PAIRDT_CapacityGB");
    return RJComUty.ktoGSlong(valCapa) + unit;
  }
  public String getPvolCyl() {
    String unit = RJHurGuide.text("PAIRDT_Cylinders");
    return Integer.toString(detail.pvolCylinder) + " " + unit;
  }
  public String getPvolBlock() {
    String unit = RJHurGuide.text("PAIRDT_blocks");
    return Long.toString(detail.pvolCapacity) + " " + unit;
  }

  public String getSvolEmu() {
    return detail.svolDevice;
  }
  public String getSvolCapa() {
    long valCapa = (detail.svolCapacity) / 2;
    String unit = RJHurGuide.text("PAIRDT_CapacityGB");
    return RJComUty.ktoGSlong(valCapa) + unit;
  }
  public String getSvolCyl() {
    String unit = RJHurGuide.text("PAIRDT_Cylinders");
    return Integer.toString(detail.svolCylinder) + " " + unit;
  }
  public String getSvolBlock() {
    String unit = RJHurGuide.text("PAIRDT_blocks");
    return Long.toString(detail.svolCapacity) + " " + unit;
  }

  public String getClprName() {
    String clpr = "";
    short sClprid = dataLdev.getSCLPR();
    clpr = getChildPanel().getFormattedCLPRName(sClprid);
	return clpr;
  }

  /**
   * The multi-journal value is passed only when this volume is an S-VOL (volType 1); otherwise 0
   * is used. getMjnlGrp applies the same rule for a P-VOL.
   */
  public String getRjnlGrp() {
    String rJNL = "";
    byte multiJnlGrp = 0;
    if (getVolType() == 1) {
      multiJnlGrp = detail.multiJNL;
    }
    rJNL = new RJHurItemRJNL(detail.rjnlGrp, multiJnlGrp).toString();
    return rJNL;
  }

  public String getMjnlGrp() {
    String mJNL = "";
    byte multiJnlGrp = 0;
    if (getVolType() == 0) {
      multiJnlGrp = detail.multiJNL;
    }
    mJNL = new RJHurItemMJNL(detail.mjnlGrp, multiJnlGrp).toString();
    return mJNL;
  }

  public String getMirrorID() {
    String mirror = "";
    RJHurItemMirror mirrorItem = new RJHurItemMirror(null, detail.mirrorID);
    mirror = mirrorItem.toString();
    return mirror;
  }

  public String getCTG() {
    RJHurItemCTG ctg = new RJHurItemCTG(detail.ctGrp);
    return ctg.toString();
  }

  /**
   * Only pathType 1 maps to text; any other value returns null.
   */
  public String getPath() {
    String path = null;
    if (detail.pathType == 1) {
      path = RJHurGuide.text("PAIRDT_Fibre");
    }
    return path;
  }

  /**
   * errLevel 0 means group and 1 means volume; any other value returns null, and getCFW follows
   * the same pattern.
   */
  public String getErrLvl() {
    String errorLevel = null;
    int value = detail.errLevel;
    if (value == 0) {
      errorLevel = RJHurGuide.text("ErrorLevel_Grp");
    }
    else if (value == 1) {
      errorLevel = RJHurGuide.text("ErrorLevel_Vol");
    }
    return errorLevel;
  }

  public String getCFW() {
    String CFW = null;
    int value = detail.cfw;
    if (value == 0) {
      CFW = RJHurGuide.text("CFW_OnlyP");
    }
    else if (value == 1) {
      CFW = RJHurGuide.text("CFW_CopyToS");
    }
    return CFW;
  }

  /**
   * Shows the pair serial number followed by the model ID, formatted by itoa with 2, in
   * parentheses.
   */
  public String getRCU() {
    String rcu = detail.pairSN + "("
        + RJComUty.itoa(detail.modelID, 2) + ")";
 
    return rcu;
  }

  public String getPriority() {
    return String.valueOf(detail.priority);
  }

  /**
   * svolWrt 1 reads Enable, with the received or not-received state added only when this volume is
   * an S-VOL. svolWrt 0 reads Disable, and any other value gives null.
   */
  public String getSvolWrite() {
    String swrite = null;
    if (detail.svolWrt == 1) {
      swrite = RJHurGuide.text("PAIRDT_Enable");
      if (detail.volType == 1) {
        if (detail.svolWrtRcvd == 0) {
          String str = RJHurGuide.text("PAIRDT_NotReceived");
          swrite = swrite + "(" + str + ")";
        } else if (detail.svolWrtRcvd == 1) {
          String str = RJHurGuide.text("PAIRDT_Received");
          swrite = swrite + "(" + str + ")";
        }
      }
    } else if (detail.svolWrt == 0) {
      swrite = RJHurGuide.text("PAIRDT_Disable");
    }
    return swrite;
  }

  public String getEstablishedTime() {
    return detail.establishedTime;
  }

  public String getUpdatedTime() {
    return detail.updateTime;
  }

  public int getVolType() {
    return detail.volType;
  }

  /**
   * A value is returned only for HUR_MF with timerKind 0 and ctValid 1. When agree is 1, the
   * CTDiff text is appended. Every other case returns null.
   */
  public String getConsistencyTime() {
    String value = null;
    String productKind = getPPKindString();
    if (productKind.equals("HUR_MF")) {
      switch(detail.timerKind) {
        case 0:
          if ((detail.ctValid) == 1) {
            if (detail.agree == 1) {
              value = detail.ct + " " + RJHurGuide.text("PAIRDT_CTDiff");
            } else {
              value = detail.ct;
            }
          }
          break;
        default:
          break;
      }
    }
    return value;
  }

  /**
   * Only HUR_MF gets a timer type: timerKind 0 is System, 1 is Local and 2 is None. Any other kind
   * or product returns null.
   */
  public String getTimerType() {
    String value = null;
    String productKind = getPPKindString();
    if (productKind.equals("HUR_MF")) {
      switch(detail.timerKind) {
        case 0:
          value = RJHurGuide.text("TimerType_System");
          break;
        case 1:
          value = RJHurGuide.text("TimerType_Local");
          break;
        case 2:
          value = RJHurGuide.text("TimerType_None");
          break;
        default:
          break;
      }
    }
    return value;
  }

  public String getSEQCHK() {
    String str = "";
    if(detail.seqchk == 1) {
      str = RJHurGuide.text("PAIRDT_SEQCHK");
    }
    return str;
  }

  /**
   * Only HUR_MF with reverseResync 1 yields text; every other case returns null.
   */
  public String getResyncMode() {
    String value = null;
    String productKind = getPPKindString();
    if (productKind.equals("HUR_MF")) {
      switch(detail.reverseResync) {
        case 1:
          value = RJHurGuide.text("Resync_Reverse");
          break;
        default:
          break;
      }
    }
    return value;
  }

  protected void setState(boolean aBox) {
    box = aBox;
  }

  public boolean getState() {
    return box;
  }

  /**
   * Writes the status and volume type to standard output, stripping the host part after the first
   * "/" when the host pair flag is 1. The P-VOL is printed unless the status is Deleting on a
   * non-P-VOL. The S-VOL is printed unless the status is SMPL, or Deleting on a volume other than
   * an S-VOL.
   */
  private void printTrace() {
    String statusString = getStatusString();
    int volType = getVolType();
    System.out.println("[PairDetail] Status  : " + statusString);
    System.out.println("[PairDetail] VolType : " + ((volType == 0) ? "P-VOL" : "S-VOL"));
    if (statusString != null && statusString.isEmpty() == false) {
      if (hostPairEnable == 1) {
        if (statusString.indexOf("/") != -1) {
          String[] parts = statusString.split("/");
          statusString = parts[0];
        }
      }
    }
    String[] status = {
        RJHurGuide.text("PAIRDT_SMPL"),
        RJHurGuide.text("PAIRDT_Deleting"),
    }; 
    if (!statusString.equals(status[1]) || volType == 0) {
      System.out.println("[PairDetail] P-VOL   : " + getPvol());
    }
    if (!statusString.equals(status[0])) {
      if(!(statusString.equals(status[1]) && volType != 1)) {
        System.out.println("[PairDetail] S-VOL   : " + getSvol());
      }
    }
    System.out.println("[PairDetail] ------------------------------");

  }

  
  /**
   * Returns an empty Vector for an SMPL pair. Otherwise it adds, in order: the established and
   * updated times when non-empty, the HUR_MF consistency time and timer type, the HUR_MF SEQCHK
   * text (possibly an empty string), and last the resync mode, which is added even when null.
   */
  public Vector getInformation() {
    Vector vector = new Vector();
    String statusString = getStatusString();
    if (statusString.isEmpty() == false) {
      if (hostPairEnable == 1) {
        if (statusString.indexOf("/") != -1) {
          String[] parts = statusString.split("/");
          statusString = parts[0];
        }
      }
    }

    if(statusString.equals(RJHurGuide.text("PAIRDT_SMPL"))) {
      return vector;
    }

    String establishedTime = getEstablishedTime();
    if (establishedTime != null && establishedTime.length() != 0) {
      String record = RJHurGuide.text("PAIRDT_EstablishedTimeLbl") + establishedTime;
      vector.add(record);
    }
    String updatedTime = getUpdatedTime();
    if (updatedTime != null && updatedTime.length() != 0) {
      String record = RJHurGuide.text("PAIRDT_UpdatedTimeLbl") + updatedTime;
      vector.add(record);
    }

    String productKind = getPPKindString();
    if (productKind.equals("HUR_MF")) {
      String consistencyTime = getConsistencyTime();
      if (consistencyTime != null && consistencyTime.length() != 0) {
        String record = RJHurGuide.text("ConsisTime") + consistencyTime;
        vector.add(record);
      }
    }

    String timerType = getTimerType();
    if (timerType != null && timerType.length() != 0) {
      String record = RJHurGuide.text("TimerType") + timerType;
      vector.add(record);
    }

    if (productKind.equals("HUR_MF")) {
      vector.add(getSEQCHK());
    }


    vector.add(getResyncMode());
    return vector;
  }

  public int getPairStatus() {
    return detail.status;
  }

  public int getIntermix(){
    return detail.intermix;
  }

  public int getDelta(){
    return detail.delta;
  }

  public int getLUSECnt() {
    return dataLdev.getSLUSEElmCount();
  }

  public boolean isCtgEnable() {
    return detail.isCtgEnable();
  }

  public int getHostPairEnable() {
    return hostPairEnable;
  }
  public String getHostPairStatus() { 
    return hostPairStatus; 
  }

  /**
   * Only the first path ID is shown. A missing list, an empty list or a value of 0 gives
   * "Default"; any other value becomes "*" followed by its form from RJComUty.itoh with width 2.
   */
  public String getPathIDString() {
    String myPaths = "Default";
    if ((detail.pathIDs) != null) {
      if ((detail.pathIDs).size() > 0) {
        int myPath = (Integer)detail.pathIDs.get(0);
        if (myPath != 0) {
          myPaths = "*" + RJComUty.itoh(myPath, 2, false);
        }
      }
    }
    return myPaths;
  }
}
