/*
 * Copies one pair's attributes into flat fields for display: the own port, GID, LUN, LDKC, CU and
 * LDEV come from an RJHorcPGL, and the rest come from an RJDataRmcp1PairSummary, with bit fields
 * unpacked from its type, async and behavior words. All the work happens once in the constructor,
 * and the class offers getters but no setters, so a changed summary needs a new instance.
 * susStatus is the one derived value that combines several fields: the status, the volume
 * attribute, the sync mode and an async bit.
 */
package lanvivan.client.horc;

import lanvivan.client.data.RJDataRmcp1PairSummary;

public class
  RJRmcpPairDataForDisplay {

  int    iFlg;

  /**
   * status and subStatus hold the summary's raw codes; subStatus is masked only when
   * isWarningStatus reads it.
   */
  int    status;
  int    subStatus;
  int    volAttr;      // Primary=1, Secondary=0
  String sn;           // Pair S/N
  int    ssid;         // SSID
  int    sync;
  int    copyProgress; // Copy progress
  boolean m_IsCopyProgValid;
  int    fence;
  int    diff;
  int    ctg;
  int    errLv;
  int    susStatus;    // Suspend status
                       // 0: None, 1: Suspended by internal warning,
                       // 2: Suspended by internal error
  int    seqchk;       // Sequence check
  int    ownLdkc;
  int    ownCu;
  int    ownLdev;
  int    ownPort;
  int    ownGid;
  int    ownLun;
  int    pairPort;
  int    pairGid;
  int    pairLun;
  int    pairCu;
  int    pairLdev;
  int    m_CUFree;     // CU Free for XP Disk Array
  int    m_PairRCUID;  // Pair RCUID for XP Disk Array
  int    m_RegRCUID;   // Registration RCUID for XP Disk Array
  int    m_PairControllerID;
  int    pairExternal; // External volume is mapped with the own LUN
  int    pairHDP;      // HDP
  short  m_LDKC;       // LDKC
  short  m_PairLDKC;   // LDKC
  short  m_CLPR;       // CLPR
  boolean m_External;  // External
  boolean m_HDP;       // HDP
  int m_LockID;        // Lock ID
  int m_LockStatus;    // Lock Status
  int m_SSWS;          // SS/WS
  int tsTransfer;      // Time Stamp Transfer
  int iSyncCTGStatus;  // Sync CTG status
  int iPMStatus;       // PM status
  int hostEnable;
  String hostPairStatus;

 /*
  * 引数で指定された情報からペア情報を作成し保存する
  */
  public RJRmcpPairDataForDisplay(RJHorcPGL guideData, RJDataRmcp1PairSummary pairData) {

    ownPort = guideData.getPortNumber ();
    ownGid  = guideData.getGID ();
    ownLun  = guideData.getLUN ();
    ownLdkc = guideData.getLDKCNumber();
    ownCu   = guideData.getCUNumber();
    ownLdev = guideData.getLDEVNumber();

    pairPort   = pairData.getPairLU().getPortNo();
    pairGid    = pairData.getPairLU().getGroupNo();
    pairLun    = pairData.getPairLU().getLUN();
    pairCu     = pairData.getPairCU();
    pairLdev   = pairData.getPairLDEV();
    status     = pairData.getPairStatus();
    subStatus  = pairData.getSubPairStatus();
    // Each shift isolates bits of a packed word: (type & 0x02) >> 1 takes bit 1, so volAttr is 0
    // or 1, sync takes bits 4 to 6 (0 to 7) and diff takes bit 7. For type 0x72 this gives volAttr
    // = 1, sync = 7 and diff = 0.
    volAttr    = (pairData.getType()&0x02)>>1;
    sn         = pairData.getPairSN();
    ssid       = pairData.getPairSSID();
    sync       = (pairData.getType()&0x70)>>4;
    copyProgress = pairData.getCopyProgress();
    m_IsCopyProgValid = pairData.isCopyProgressValid();
    // fence takes bits 2 and 3 of the behavior word, giving 0 to 3, and errLv below takes bit 6.
    fence      = (pairData.getPairOption().getBehavior()&0x0c)>>2;
    diff       = (pairData.getType()&0x80)>>7;
    // ctg keeps the low ten bits of async, giving 0 to 1023, seqchk takes bit 10, and bit 11 is
    // read below for susStatus.
    ctg        = (pairData.getAsync()&0x3FF);
    errLv      = (pairData.getPairOption().getBehavior()&0x40)>>6;
    seqchk     = (pairData.getAsync()&0x400)>>10;
    // susStatus stays 0 for any status the switch does not handle, and for a listed status that
    // fails the volume or sync test.
    susStatus  = 0;
    hostEnable = pairData.getHostEnable();
    hostPairStatus=pairData.getHostPairStatus();
    switch (status) {
    case 4:
    case 5:
    case 8:
    case 9:
    case 80:
    case 99:
    case 160:
      // For the statuses grouped above, only a volume with attribute 1 and sync 1 gets a suspend
      // status, which is 1 when async bit 11 is set and 2 when it is clear. For example, status 4
      // with type 0x12 and async 0x800 gives susStatus 1.
      if (getVolAttr() == 1) {
        if (sync == 1) {
        /* Check modes (status) :
           When Bit11 of the reserved attribute is "1", the internal warning is available. */
          if ((pairData.getAsync()&0x800) != 0 ) {
            susStatus = 1;
          }
          else {
            susStatus = 2;
          }
        }
      }
      break;
    // These three statuses map straight to 3, 4 and 5, whatever the volume attribute or sync mode.
    case 98:
      susStatus = 3;
      break;
    case 161:
      susStatus = 4;
      break;
    case 162:
      susStatus = 5;
      break;
    default:
      break;
    }
    m_CUFree     = pairData.getCUFree();
    m_PairRCUID  = pairData.getPairRCUID();
    m_RegRCUID   = pairData.getRegRCUID();
    m_PairControllerID = pairData.getPairControllerID();
    // pairExternal is bit 9 and pairHDP is bit 11 of behavior, each 0 or 1.
    pairExternal = (pairData.getPairOption().getBehavior()&0x200)>>9;
    pairHDP      = (pairData.getPairOption().getBehavior()&0x800)>>11;
    m_LDKC       = pairData.getLDKC();
    m_PairLDKC   = pairData.getPairLDKC();
    m_CLPR       = pairData.getCLPR();
    m_External   = pairData.isExternal();
    m_HDP        = pairData.isHDP();
    m_LockID     = pairData.getLockID();
    m_LockStatus = pairData.getLockStatus();
    m_SSWS       = pairData.getSSWS();
    // tsTransfer takes bit 12 and iPMStatus takes bit 15, each 0 or 1.
    tsTransfer   = (pairData.getPairOption().getBehavior()&0x1000)>>12;
    // Two bits are packed into the range 0 to 3: bit 13 adds 1, and bit 14, shifted by only 13,
    // adds 2. So behavior 0x6000 gives 3 and 0x4000 gives 2.
    iSyncCTGStatus   = (pairData.getPairOption().getBehavior()&0x2000)>>13;
    iSyncCTGStatus   += (pairData.getPairOption().getBehavior()&0x4000)>>13;
    iPMStatus    = (pairData.getPairOption().getBehavior()&0x8000)>>15;
  }

  public int getPairStatus() { return status; }
  public boolean isWarningStatus() {
    // Only the low eight bits of subStatus are tested, so higher bits never change the answer:
    // 0x108 masks to 8 and counts as a warning, while 0x102 does not.
    switch (subStatus&0xff) {
    case 4:
    case 8:
    case 64:
    case 128:
      return true;
    default: break;
    }
    return false;
  }
  public int getSubStatus()                  { return subStatus; }
  public int getVolAttr()                    { return volAttr; }
  public String getSN()                      { return sn; }
  public int getSSID()                       { return ssid; }
  public int getSync()                       { return sync; }
  /**
   * The stored progress is returned whatever isCopyProgressValid reports.
   */
  public int getCopyProgress()               { return copyProgress; }
  public int getFenceLevel()                 { return fence; }
  public int getDiffTrack()                  { return diff; }
  public int getCTG()                        { return ctg; }
  public int getErrorLV()                    { return errLv; }
  public int getSusStatus()                  { return susStatus; }
  public int getSeqchk()                     { return seqchk; }
  public int getOwnLDKC()                    { return ownLdkc; }
  public int getOwnCU()                      { return ownCu; }
  public int getOwnLDEV()                    { return ownLdev; }
  public int getOwnPort()                    { return ownPort; }
  public int getOwnGID()                     { return ownGid; }
  public int getOwnLUN()                     { return ownLun; }
  public int getPairPort()                   { return pairPort; }
  public int getPairGID()                    { return pairGid; }
  public int getPairLUN()                    { return pairLun; }
  public int getPairCU()                     { return pairCu; }
  public int getPairLDEV()                   { return pairLdev; }
  public int getCUFree()                     { return m_CUFree; }
  public int getPairRCUID()                  { return m_PairRCUID; }
  public int getRegRCUID()                   { return m_RegRCUID; }
  public int getPairControllerID()           { return m_PairControllerID;}
  public boolean isCopyProgressValid()       { return m_IsCopyProgValid; }
  public int getPairExternal()               { return pairExternal; }
  public int getPairHDP()                    { return pairHDP; }
  public short getLDKC()                     { return m_LDKC; }
  public short getPairLDKC()                 { return m_PairLDKC; }
  public short getCLPR()                     { return m_CLPR; }
  public boolean isExternal()                { return m_External; }
  public int getLockID()                     { return m_LockID; }
  public int getLockStatus()                 { return m_LockStatus; }
  public int getSSWS()                       { return m_SSWS; }
  public int getTimeStampTransfer()          { return tsTransfer;}
  public int getSyncCTGStatus()              { return iSyncCTGStatus;}
  public int getPMStatus()                   { return iPMStatus;}
  public int getHostPairEnable()          { return hostEnable;}
  public String getHostPairStatus()          { return hostPairStatus;}
}
