/*
 * Builds the display values for one journal-group mirror from an RJiHURgetJNLG1Mirror record,
 * turning its numeric attribute, status and extended consistency group fields into text through
 * the RJHurGuide owned by the given RJHurDataControl. The constructor fills nearly every field in
 * one pass. Volume totals arrive later through setDataVolInfo. checkLineSpeed and checkFailure
 * turn raw values into display strings, and they log any value they do not recognise through the
 * same data control.
 */
package lanvivan.client.hur.dialog;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

// 1ミラー

public class RJHur1MirrorForDialog implements RJHurMacro {

    public int mirrorID;								// ミラーID

    public String status;							// HUR Status
    /**
     * Stays -1 when the no-argument constructor is used. Otherwise it holds the code returned by
     * checkDeltaMirror, and getStatus returns that code.
     */
    private int mirStatus = -1;

    public int ctGrp;									// Consistency Group
    public int pairJNLGrp;							// ペア JNLG #
    public String pairSN;								// ペア DKC Serial Number
    public int modelID;								// model ID
    public int pathBlockWatchTime;					// 回線断監視時間

    public String attribute = "";							// 属性
    /**
     * Raw attribute code, -1 until the data constructor copies it. The attribute field holds its
     * text, or stays empty.
     */
    private int    attr = -1;

    public int dataPairs;								// Pairs		(from VOL)
    public long    dataCapacity;						// Capacity	(from VOL)
    public long    dataCylinder;						// Cylinder	(from VOL)

    public int pairLDKC;								// pair LDKC

    public int iUCPathInfo;
    public int iRcmdDev;
    public int iTransfer;
    public int iLineSpeed;
    public int iFailure;
    public int iBelongToECTG;
    public String strBelongToECTG;

    public String stSvSN;								// 支社SN
	public int iSVLDKC;									// 支社LDKC
	public int iSvModlID;								// Slave model ID
    public int iSvEXCTG;                                // SlaveExCTG

    public int belongToECTG;							// ExCTG 帰属
    private RJHurDataControl m_hurDC;				// Configuration

    public int pathID;									// path ID

    /**
     * コンストラクタ
     */
    public RJHur1MirrorForDialog() {

    }

    /**
     * コンストラクタ
     * @param dc
     * @param staMirr
     */
    public RJHur1MirrorForDialog(
        RJHurDataControl dc,
        RJiHURgetJNLG1Mirror staMirr) {

        // Any exception, such as a null data control or record, is only printed. The fields set
        // before the failure keep their values and the rest keep their defaults, so the object is
        // still built.
        try {
            m_hurDC = dc;
            RJHurGuide guide = m_hurDC.getHurGuide();
            mirrorID = staMirr.mirrorID;
            // 属性
            attr = staMirr.attr;
            switch(attr) {
                // 未設定
              case 0:
                  attribute = guide.text("JNLTAB_JNLGATTR_INITIAL");
                  break;
                // マスタ
              case 1:
                  attribute = guide.text("JNLTAB_JNLGATTR_MASTER");
                  break;
                // ﾘｽﾄｱ
              case 2:
                  attribute = guide.text("JNLTAB_JNLGATTR_RESTORE");
                  break;
              default:
                  attribute = guide.text("JNLTAB_JNLGSTAT_UNKNOWN");
                  break;
            }
            // ミラー状態（Pairgroup or JNLGroup）
            mirStatus = m_hurDC.checkDeltaMirror(staMirr.status ,staMirr.delta);
            switch(mirStatus) {
                // 初期状態
              case 0:
                  status = guide.text("JNLTAB_JNLGSTAT_INITIAL");
                  break;
              case 16:
                  // Code 16 with a nonzero hasSuspend gets the warning text appended to the active
                  // text. With a zero hasSuspend it shows plain active text.
                  if ( staMirr.hasSuspend != 0 ) {
                      status = guide.text("JNLTAB_JNLGSTAT_ACTIVE") + 
                        guide.text("JNLTAB_WARNING");
                  }
                  else {
                      status = guide.text("JNLTAB_JNLGSTAT_ACTIVE");
                  }
                  break;
              case 34:
                  status = guide.text("JNLTAB_JNLGSTAT_HALTING");
                  break;
              case 17:
                  status = guide.text("JNLTAB_JNLGSTAT_HALTACCEPT");
                  break;
              case 32:
                  status = guide.text("JNLTAB_JNLGSTAT_HALT");
                  break;
              case 64:
                  status = guide.text("JNLTAB_JNLGSTAT_STOP");
                  break;
              case 68:
                  status = guide.text("JNLTAB_JNLGSTAT_STOPPING");
                  break;
              case 256:
                  status = guide.text("JNLTAB_JNLGSTAT_HOLD");
                  break;
              case 1024:
                  status = guide.text("JNLTAB_JNLGSTAT_HOLDING");
                  break;
              case 512:
                  status = guide.text("JNLTAB_JNLGSTAT_HOLDFAIL");
                  break;
              default:
                  status = guide.text("JNLTAB_JNLGSTAT_UNKNOWN");
                  break;
            }
            // The host-mirror enable flag and status are passed with the text built above, and the
            // result replaces status. This step must come after the switch.
            status = RJHurDataControl.makeStatusString(staMirr.hostMirrorEnable, staMirr.hostMirrorStatus, status);

            // Consistency Group
            if ( staMirr.hasCTGrp == 1 ) {
                ctGrp = staMirr.ctGrp;
            }
            else {
                // -1 marks a mirror whose record does not report a consistency group, meaning
                // hasCTGrp is not 1.
                ctGrp = -1;							// not support
            }
            pairJNLGrp = staMirr.pairJNLGrp;
            pairLDKC = staMirr.ldkcNo;
            pairSN = staMirr.pairSerialNumber;
            modelID = staMirr.modelID;				 // model ID
            pathBlockWatchTime = staMirr.pathBlockWatchTime;				// 回線断監視時間

            iUCPathInfo = staMirr.ucPathInfo;
            iRcmdDev = staMirr.rcmdDev;
            iTransfer = staMirr.transferRate;

            iLineSpeed = staMirr.lineSpeed;
            iFailure = staMirr.failure;

            // iBelongToECTG becomes 1 only when both the ExCTG membership and svInfo are nonzero.
            // Otherwise it keeps its default of 0, so the switch below gets 0 or 1 from this
            // constructor.
            if(staMirr.belongToECTG != 0 && staMirr.svInfo != 0)
                iBelongToECTG = 1;

            // Holds the raw membership value, whatever svInfo is, unlike iBelongToECTG.
            belongToECTG= staMirr.belongToECTG;

            // stSvSN is built before the switch because the ExCTG text below uses it.
            stSvSN = new String(staMirr.svSN);		// 支社SN
            iSVLDKC	= staMirr.svLDKC;				// 支社LDKC
            iSvModlID = staMirr.svModelID;		// Slave model ID
            iSvEXCTG = staMirr.svEXCTG;			// SlaveExCTG

            switch(iBelongToECTG) {
              case 0:
                strBelongToECTG = "";
                break;
              case 1:
                if(m_hurDC.getPPKind() == 0) {
                    String svModelID = "";
                    switch(staMirr.svModelID) {
                      case 4:
                          svModelID = guide.text("DKCModel_500");
                          break;
                      case 5:
                          svModelID = guide.text("DKCModel_600");
                          break;
                      case 6:
                          svModelID = guide.text("DKCModel_700");
                          break;
                      case 7:
                          svModelID = guide.text("DKCModel_800");
                          break;
                      case 8:
                          svModelID = guide.text("DKCModel_900");
                          break;
                      case 19:
                          svModelID = guide.text("DKCModel_HM700");
                          break;
                    }
                    // Layout is "<ExCTG>, <SN>(<LDKC>)/<model>". The ExCTG number and slave model
                    // ID are formatted by RJComUty.itoh and the LDKC by RJComUty.itoa, each with
                    // the width given.
                    strBelongToECTG = 
                        RJComUty.itoh(staMirr.svEXCTG, 2) + ", " +
                        stSvSN + "(" + RJComUty.itoa(staMirr.svLDKC, 2) + ")" + "/" + 
                        RJComUty.itoh(staMirr.svModelID, 1);
                }
                else {
                    // For a nonzero getPPKind the text is fixed, and none of the slave values are
                    // shown.
                    strBelongToECTG = "OPEN MxN";
                }
                break;
              default:
                  System.out.println("[HUR] " + "RJHur1MirrorForDialog, Illegal ExCTG!!");
                  break;
            }

            // Detail Dialog path ID ( Default= m[0] )
            if ( staMirr.pathID != null && 
                 staMirr.pathID.size() > 0 ) {
                // The first entry becomes the default path for the detail dialog. A null or empty
                // list leaves pathID at 0. A non-Integer element throws inside the try, and the
                // catch leaves pathID at 0.
                pathID = ((Integer)( staMirr.pathID.get(0) )).intValue();
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ボリューム情報を設定する。
     * @param iDataPairs
     * @param lDataCapacity
     * @param lDataCylinder
     */
    public void setDataVolInfo(int iDataPairs,
        long lDataCapacity,
        long lDataCylinder) {

        // Volume totals do not come from the mirror record. Until this is called, pairs, capacity
        // and cylinder read 0.
        this.dataPairs = iDataPairs;
        this.dataCapacity = lDataCapacity;
        this.dataCylinder = lDataCylinder;
    }

    /**
     * Returns the checkDeltaMirror code, or -1 if the no-argument constructor was used.
     */
    public int getStatus() {
        return this.mirStatus;
    }

    /**
     * Returns the raw attribute code, or -1 if the no-argument constructor was used.
     */
    public int getAttr() {
        return this.attr;
    }

    public String checkLineSpeed(int rmiLineSpeed) {

        String LineSpeed = "";
        boolean found = false;

        // The search starts at index 1, so entry 0 of LINESPEED_COMBO_VALUE never counts as a
        // match. A value equal to any later entry comes back as its decimal text.
        for(int i = 1 ; i < LINESPEED_COMBO_VALUE.length ; i++) {
            if(rmiLineSpeed == LINESPEED_COMBO_VALUE[i]) {
                found = true;
                LineSpeed = Integer.toString(rmiLineSpeed);
                break;
            }
        }
        // An unmatched value is returned with a "*" prefix, for example 7 gives "*7". It is also
        // printed to the console and written through RJCom.putLog.
        if(!found) {
            LineSpeed = "*" + Integer.toString(rmiLineSpeed);
            System.out.println("[HUR] " + "RJHur1JNLGrpForDialog, rmiLineSpeed=" + rmiLineSpeed);
            RJCom.putLog(m_hurDC.getCommonDC(),m_hurDC.getPPString(),"checkLineSpeed()","rmiLineSpeed" + rmiLineSpeed,0);
        }

        return LineSpeed;
    }

    public String checkFailure(int rmiFailure) {

        String Failure = "";

        // Only 0 and 1 have guide texts. Any other value returns "*" plus the number, for example
        // 3 gives "*3", and it is printed and logged the same way as an unmatched line speed.
        switch(rmiFailure) {
          case 0: // 0 - None
              Failure = RJHurGuide.text("JNLOP_None");
            break;

          case 1: // 1 - Error ALL
              Failure = RJHurGuide.text("JNLOP_Entire");
            break;

          default:
              Failure = "*" + rmiFailure;
              System.out.println("[HUR] " + "1JNLGrpForDialog, failure=" + rmiFailure);
            RJCom.putLog(m_hurDC.getCommonDC(),m_hurDC.getPPString(),"JNL Status","failure=" +rmiFailure,0);
        }

        return Failure;
    }

}
