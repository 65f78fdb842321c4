/*
 * Describes one pair to be created from a pair volume and its LUN path, then converts it to an
 * HURcreate1Pair request. The constructors pack the volume's LDKC, CU and LDEV into pVol and fill
 * the primary port fields from the path. Callers set the other public fields before convertRMI.
 * convertRMI needs initCopy, baseJnlStart, the three stop settings, errorLevel and cfw each to
 * hold one of their listed words, and throws UnsupportedOperationException otherwise, including
 * when one is still null.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURcreate1Pair;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHurPresetCreatePairData extends RJHurAbsPresetData implements
        RJHurMacro, RJHurPairPresetData,
        Cloneable {

    // Data
    public int jnlGrp = -1;

    public int mirrorID = -1;

    public String rcuSN = null;

    public int pairJnlGrp = -1;

    public int ctGroup = -1;

    public String pPort = null;

    public int pGrp = -1;

    public int pLUN = -1;

    public int pVol = -1;

    public String sPort = null;

    public int sGrp = -1;

    public int sLUN = -1;

    public int sVol = -1;

    public String initCopy = null;

    public int rioPath = -1;

    public int priority = -1;

    public String stopByOverflow = null;

    public String stopByMJnlFail = null;

    public String stopByRJnlFail = null;

    public String baseJnlStart = null;

    public int tracks = -1;

    public int modelID = -1;

    public String pathType = null;

    private RJHurDataControl hurDC = null;

    public String errorLevel = null;

    public String cfw = null;

    public int clpr = -1;
    public int pairLDKC = -1;
    /**
     * Holds port, host group and LUN in that order, with -1 in each slot until a path is supplied.
     */
    private short [] lunPath = new short[3];    // lun path
    private int jnlgNumber = -1;                // Associated jnlg Number
    private short rmi1MID = -1;                 // Associated mirror ID
    
    // LDEV Name
    public String strLDEV = null;
    
    /**
     * Initial values for a pair created on a copied mirror
     */
    public int iVolAttribute = 0;
    public int iMulti = 0;
    public int iNumMirror = 0;
       
    /**
     * Pair on a mirror of the journal group
     * @param hurDC data control
     * @param pairVol pair volume
     * @param lunPath LUN path
     * @param mirror Mirror Information 
     * @param jnlgNumber journal group number
     * @param iNumMirror number of mirrors
     * @param idx Mirror Number
     * @param attr volume attribute
     */
    public RJHurPresetCreatePairData(RJHurDataControl hurDC, RJiLDEVInfoDetail3 pairVol, 
            short [] lunPath, RJHurVolumeMirror mirror, int jnlgNumber, int iNumMirror, int idx, int attr) {
        // Delegates first so pVol, clpr and the path fields are set before the journal group and
        // mirror values.
        this(hurDC, pairVol, lunPath);
        this.jnlgNumber = jnlgNumber;
        this.jnlGrp     = jnlgNumber;
        // The mirror number is narrowed to short and stored both as the associated mirror ID and
        // as the public mirrorID sent in the request.
        rmi1MID         = (short)idx;
        this.mirrorID   = rmi1MID;

        this.iNumMirror = iNumMirror;
        this.iVolAttribute = attr;
    }
    
    public RJHurPresetCreatePairData(RJHurDataControl hurDC, RJiLDEVInfoDetail3 pairVol, 
            short [] lunPath) {

        this.hurDC = hurDC;

        // For example LDKC 0, CU 0x12 and LDEV 0x34 give 0x1234, that is 4660.
        pVol = (pairVol.getSLDKC() << 16) + (pairVol.getSCU() << 8)
                + (pairVol.getSLDEV());
        
        this.lunPath[0] = -1;
        this.lunPath[1] = -1;
        this.lunPath[2] = -1;
        
        // A null path leaves all three slots at -1 and pPort null, so convertRMI then sends port,
        // host group and LUN as 0 for the primary volume.
        if (lunPath != null) {
            this.lunPath[0] = lunPath[0];
            this.lunPath[1] = lunPath[1];
            this.lunPath[2] = lunPath[2];
            setPathFields();
        }
            
        clpr = pairVol.getSCLPR();
        strLDEV = RJComUty.getLDEVDisplayName(pairVol);
    }
    
    public Object convertRMI() throws UnsupportedOperationException {
        HURcreate1Pair rmi = new HURcreate1Pair();

        rmi.mirrorID = this.mirrorID;
        rmi.rcuSN = rcuSN;
        rmi.ldkc = pairLDKC;

        rmi.pvol = new HUR1DataVol();
        if (pPort != null) {
            // The primary port comes from the raw path number, while the secondary port below is
            // derived from the sPort name and modelID.
            rmi.pvol.port = lunPath[0];
            rmi.pvol.hostGroup = pGrp;
            rmi.pvol.lun = pLUN;
        } else {
            rmi.pvol.port = 0;
            rmi.pvol.hostGroup = 0;
            rmi.pvol.lun = 0;
        }
        
        rmi.pvol.culdev = pVol;

        rmi.svol = new HUR1DataVol();
        if (sPort != null) {
            rmi.svol.port = RJHurDataControl.convertPortNumber(modelID, sPort);
            rmi.svol.hostGroup = sGrp;
            rmi.svol.lun = sLUN;
        } else {
            rmi.svol.port = 0;
            rmi.svol.hostGroup = 0;
            rmi.svol.lun = 0;
        }
          
        rmi.svol.culdev = sVol;
        
        // tracks is always sent as 0, whatever the field holds.
        rmi.tracks = 0;

        rmi.priority = priority;
        rmi.modelID = modelID;

        // ctGroup is sent only when the program product kind is 1; any other kind sends 0.
        if (hurDC.getPPKind() == 1) {
            rmi.ctGroup = ctGroup;
        } else {
            rmi.ctGroup = 0;
        }

        // Entire, None and Split map to 0, 1 and 2. The constant is compared first, so a null
        // option reaches the exception instead of a null dereference.
        if ("Entire".equals(initCopy)) {
            rmi.copyMode = 0;
        } else if ("None".equals(initCopy)) {
            rmi.copyMode = 1;
        } else if ("Split".equals(initCopy)) {
            rmi.copyMode = 2;
        } else {
            throw new UnsupportedOperationException();
        }

        rmi.mJnlGrp = jnlGrp;
        rmi.rJnlGrp = pairJnlGrp;
        rmi.pathID = rioPath;

        // Each Yes or No setting from here on maps Yes to 0 and No to 1.
        if ("Yes".equals(baseJnlStart)) {
            rmi.baseJnlStart = 0;
        } else if ("No".equals(baseJnlStart)) {
            rmi.baseJnlStart = 1;
        } else {
            throw new UnsupportedOperationException();
        }

        if ("Yes".equals(stopByOverflow)) {
            rmi.stopByOverflow = 0;
        } else if ("No".equals(stopByOverflow)) {
            rmi.stopByOverflow = 1;
        } else {
            throw new UnsupportedOperationException();
        }

        if ("Yes".equals(stopByMJnlFail)) {
            rmi.stopByMJnlFail = 0;
        } else if ("No".equals(stopByMJnlFail)) {
            rmi.stopByMJnlFail = 1;
        } else {
            throw new UnsupportedOperationException();
        }

        if ("Yes".equals(stopByRJnlFail)) {
            rmi.stopByRJnlFail = 0;
        } else if ("No".equals(stopByRJnlFail)) {
            rmi.stopByRJnlFail = 1;
        } else {
            throw new UnsupportedOperationException();
        }

        if ("ErrorLevel_Grp".equals(errorLevel)) {
            rmi.errLevel = 0;
        } else if ("ErrorLevel_Vol".equals(errorLevel)) {
            rmi.errLevel = 1;
        } else {
            throw new UnsupportedOperationException();
        }

        if ("CFW_OnlyP".equals(cfw)) {
            rmi.cfw = 0;
        } else if ("CFW_CopyToS".equals(cfw)) {
            rmi.cfw = 1;
        } else {
            throw new UnsupportedOperationException();
        }

        rmi.copyStart = 0;

        return rmi;
    }

    public Object clone() {
        Object obj = null;
        try {
            // If cloning fails, the error is printed and null is returned, so callers must check
            // the result.
            obj = super.clone();
        } catch (Exception e) {
            System.out.println("RJHurPeresetCreatePairData clone null");
            e.printStackTrace();
        }
        return obj;
    }
    
    /**
     * LUN Path
     * @param path LUN Path Information
     * index 0 - Port Information 
     *       1 - Host group
     *       2 - LUN numbers 
     */
    public void setLUNPath(Robj_interface_RJiLUPathIndex path) {
        // Replaces the path in place and refreshes pPort, pGrp and pLUN so convertRMI sees the new
        // values.
        lunPath[0] = path.getSPort();
        lunPath[1] = path.getSHostGroup();
        lunPath[2] = path.getSLUN();
        setPathFields();
    }

    /**
     * Sets pPort, pGrp and pLUN from the LUN path.
     */
    private void setPathFields() {
        // pPort holds the name RJComCHA builds from the port number; convertRMI only tests it for
        // null and sends lunPath[0] itself.
        pPort = RJComCHA.toPortName(lunPath[0]);
        pGrp = lunPath[1];
        pLUN = lunPath[2];
    }
    
    /**
     * LUN Path
     * @return path LUN Path Information
     * index 0 - Port Information 
     *       1 - Host group
     *       2 - LUN numbers 
     */    
    public short [] getLUNPath() {
        // Returns the internal array, so writes by a caller change this pair's path without
        // updating pPort, pGrp or pLUN.
        return lunPath;
    }    

    /**
     * LDEV
     * @return LDEV No.
     */    
    public int getLdevNumber() {
        // Returns the packed LDKC, CU and LDEV value of the primary volume.
        return pVol;
    }     
    
    /**
     * The applicable JournalGroup Number 
     * @return jnlgNumber
     */    
    public int getJNLGNumber() {
        // Stays -1 unless the journal-group constructor was used.
        return jnlgNumber;        
    }
    
    /**
     * The applicable mirror ID
     * @return rmi1MID
     */    
    public short getMID() {
        return rmi1MID;        
    }    
       
}
