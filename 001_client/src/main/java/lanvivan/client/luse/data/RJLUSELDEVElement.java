package lanvivan.client.luse.data;

import java.util.ArrayList;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.client.luse.RJLUSEGetData;
import lanvivan.client.luse.RJLUSEPanel;
import lanvivan.client.luse.RJLUSETreePanel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 <p>Title: RJLUSELDEVElement.java</p>
 <p>Description:

 LUSE TREE PANEL LDEV Element Data Class</p>
 */
public class RJLUSELDEVElement extends RJLUSEElement implements RJLUSEConstants {


    /**
     * Zero-valued defaults stand until initData copies the real numbers from the server record;
     * the constructor ignores its own sLDKC, sCU and sLDEV arguments.
     */
    protected short sLDKC = 0;
    protected short sCU = 0;
    protected short sLDEV = 0;

    protected int iFB4 = 0;
    protected int iPG = 0;

    protected short sSLPR = 0;

    protected short sCLPR = 0;

    protected boolean bOpenVolume = false;

    protected byte byVolumeType = 0;
    protected int iEmulationType = 0;
    protected int iRaidLevel = 0;

    protected boolean bHIHSMReserve = false;
    protected boolean bCacheMode = false;

    protected boolean bJNLVolume = false;
    protected boolean bRmtCmdDev = false;
    protected boolean bNLFCDrive = false;
    protected boolean bSystemDisk = false;
    protected boolean bPoolVolume = false;
    protected long lLDEVSize = 0;
    protected short sLUSECount = 0;
    protected int iLUPathCnt = 0;
    protected boolean bCmdDev = false;

    protected byte byVolumeInfo = 0x00;
    protected byte byLDEVGuardStatus = 0;
    protected byte byExtDriveType = 0;

    /**
     * Defaults to true and is only overwritten in initData when the LDEV has at least one LU path.
     */
    protected boolean bHostMode = true;
    protected RJiLDEVIndex LDEVIndex;
    protected ArrayList arryLDEVIndex;
    protected long lLUSESize = 0;
    /**
     * -1 means no pool is assigned; getPoolIDDispData and isPoolRelation test for this value.
     */
    protected short sPoolID = -1;
    protected byte byIntDriveType = 0;
    protected byte byProtection = 0;
    protected boolean bLockVolume = false;
    /**
     * -1 until the supplier fills in the RSG data during initData.
     */
    protected int iRSGNo = -1;
    protected String strRSGName = "";
    protected boolean bODMVolume = false;

    // Modify(Before)
    protected short sBeforesLUSECount = 0;
    /**
     * The "Before" fields keep the state as loaded, so setModify can later compare the edited LUSE
     * count against it.
     */
    protected long sBeforelLUSESize = 0;
    protected ArrayList arryBeforelLDEVIndex;
    protected boolean bRelease = false;

    /**
     * Constructor
     * @param objSuppl data supplier
     * @param s object name
     * @param sLDKC LDKC number
     * @param sCU CU number
     * @param sLDEV LDEV number
     * @param objParent Parent TreePanel
     * @param inst LUSEPanel instance
     */
    public RJLUSELDEVElement(RJLUSEDataSupplier objSuppl, String s, short sLDKC, short sCU,
                             short sLDEV, RJLUSETreePanel objParent, RJLUSEPanel inst) {

        // Both index lists are created here so that initData and the add methods can append
        // without null checks.
        super(s, objParent);
        supplier = objSuppl;
        LUSEPanel = inst;
        arryLDEVIndex = new ArrayList();
        arryBeforelLDEVIndex = new ArrayList();
    }
    /*************************  Operation  method ****************************/
    /**
     * Element initialize
     * @param info iLDEVInfo
     */
    public void initData(RJiLDEVInfoDetail3 info) {
        // The record implements each index interface, and the casts read the LDKC, CU and LDEV
        // numbers through them.
        sLDKC = ((Robj_interface_RJiLDKCIndex) info).getSLDKC();
        sCU = ((Robj_interface_RJiCUIndex) info).getSCU();
        sLDEV = ((Robj_interface_RJiLDEVIndex) info).getSLDEV();
        setFB4(info.getIFB4());
        setPG(info.getIPG());
        setSLPR(info.getSSLPR());
        setCLPR(info.getSCLPR());
        setOpenVolume(info.isOpenVolume());
        setVolumeType(info.getByVolumeType());
        setEmulationType(info.getIEmulationType());
        setRaidLevel(info.getIRaidLevel());
        setHIHSMReserve(info.isBHIHSMReserve());
        setCacheMode(info.isBCacheMode());
        setJNLVolume(info.isBJNLVolume());
        setRmtCmdDev(info.isBRmtCmdDev());
        setNLFCDrive(info.isBNLFCDrive());
        setSystemDisk(info.isBSystemDisk());

        setVolumeInfo(info.getByVolumeInfo());
        setLDEVSize(info.getLLDEVSize());
        setLUSECount(info.getSLUSEElmCount());
        setLUPathCnt(info.getILUPathNumber());
        setCmdDev(info.isBLUPathCmdDev());
        setPoolVolume(info.isBPoolVol());
        setInternalDriveType(info.getByDriveType());
        setProtection(info.getByProtectionLevel());
        setLockVolume(info.isBLockVolume());
        setODMVolume(info.isBOdmVolume());

        setLDEVGuardStatus(info.getByLDEVGuardStatus());

        setExtDriveType(info.getByExtDriveType());

        // LU Path Setting only if LUPath exists.
        if (info.getILUPathNumber() > 0) {
            // Only asked of the supplier when paths exist; otherwise bHostMode keeps its earlier
            // value, true for a new element.
            bHostMode = supplier.getLDEVtoHostMode(info);
        }
        // The detail record itself is kept as this element's index object.
        setObjldevIndex(info); //Object Save(RJiLDEVIndex = RJiLDEVInfoDetail3)

        // LUSE Before Data
        addLUSELDEVElement(info);
        setLUSESize(info.getLLDEVSize());
        setBeforesLUSECount(info.getSLUSEElmCount());
        setBeforelLUSESize(info.getLLDEVSize());
        addBeforelLDEVIndex(info);

        // LDEV Setting of Supplier information setting
        supplier.setLDEVofRSGInfo(this);

        // A freshly loaded element is never marked for release.
        setRelease(false);
    }

    /**
     * Determining the top of the LUSE
     * @return boolean
     */
    public boolean isTop() {

        // This element is the top only when it is the exact item selected in the panel's LDEV
        // combo box. Any other selection, including a non-element or null, gives false.
        boolean bTop = false;

        Object objSel = LUSEPanel.getSelLDEVCbBox().getSelectedItem();
        if (objSel instanceof RJLUSELDEVElement) {
            if (((RJLUSELDEVElement) objSel).equals(this)) {
                bTop = true;
            }
        }
        return bTop;
    }

    /**
     * To generate instances RJLUSELDEVElementItem
     * @return RJLUSELDEVElementItem instances
     */
    public RJLUSELDEVElementItem getLDEVItem() {
        return new RJLUSELDEVElementItem(this);
    }

    /**
     * Icon to get the icon that corresponds to the LDEV Element
     * @return icon
     */
    public Icon getIcon() {
        Icon icon = null;
        // A count above 1 means the LDEV heads a combined LUSE and gets the combined icon; a count
        // of 0 or 1 gets the plain LDEV icon.
        if (getLUSECount() > 1) {
            icon = RJIconTBL.getIcon(22);
        } else {
            icon = RJIconTBL.getIcon(21);
        }
        return icon;
    }

    /**
     * LDEV Icon to get the icon that corresponds to Element
     * @return icon
     */
    public Icon getLDEVIcon() {
        return RJIconTBL.getIcon(21);
    }

    /**
     * To obtain the display capacity
     * @param unit byte capacity unit
     * @return Display capacity
     */
    public String getCapacity(int unit) {
        // unit 1 shows gigabytes, and any other value shows megabytes. A combined LUSE (count
        // above 1) shows the total LUSE size, and a single LDEV shows its own size.
        String cap = "";
        if (unit == 1) {
            if (getLUSECount() > 1) {
                cap = RJComUty.ktoGSlong(getLUSESize()) + " " + RJcGuide.text("UNIT_GB");
            } else {
                cap = RJComUty.ktoGSlong(getLDEVSize())  + " " + RJcGuide.text("UNIT_GB");
            }
        } else {
            if (getLUSECount() > 1) {
                cap = RJComUty.ktoMSlong(getLUSESize())  + " " +
                      RJLUSEGetData.UNIT_MB.getGuidance();
            } else {
                cap = RJComUty.ktoMSlong(getLDEVSize())  + " " +
                      RJLUSEGetData.UNIT_MB.getGuidance();
            }
        }
        return cap;
    }

    /**
     * To obtain the display capacity
     * @param unit byte capacity unit
     * @return Display capacity
     */
    public String getDetailCapacity(int unit) {
        // Unlike getCapacity, this always shows this LDEV's own size, even when it is part of a
        // LUSE.
        String cap = "";
        if (unit == 1) {
            cap = RJComUty.ktoGSlong(getLDEVSize())  + " " + RJcGuide.text("UNIT_GB");
        } else {
            cap = RJComUty.ktoMSlong(getLDEVSize())  + " " +
                  RJLUSEGetData.UNIT_MB.getGuidance();
        }
        return cap;
    }

    /**
     * To generate a name from toString method
     * @return character
     */
    public String toString() {
        // The name alone is the display text, so a combo box or list shows the LDEV name.
        String cap = "";
        return getName();
    }

    /**
     * Get a RJiLDEVIndex
     * @return RJiLDEVIndex
     */
    public RJiLDEVIndex getObjldevIndex() {
        return LDEVIndex;
    }

    /**
     * RJiLDEVIndex to set the Element
     * @param DBObj RJiLDEVIndex
     */
    public void setObjldevIndex(RJiLDEVIndex DBObj) {
        LDEVIndex = DBObj;
    }

    /**
     * Business logic defined flag
     * @return boolean
     */
    public boolean isSYSTEM_SET() {
        return true;
    }

    /**
     * Business logic defined flag
     * @return boolean
     */
    public boolean isSYSTEM_DEL() {
        return true;
    }

    /**
     * Set the Open Volume flag
     * @param b Open Volume flag
     */
    public void setOpenVolume(boolean b) {
        bOpenVolume = b;
    }

    /**
     * To obtain the flag Open Volume
     * @return boolean
     */
    public boolean isOpenVolume() {
        return bOpenVolume;
    }

    /**
     * Set the HIHSMReserve flag
     * @param b HIHSMReserve flag
     */
    public void setHIHSMReserve(boolean b) {
        bHIHSMReserve = b;
    }

    /**
     * Obtain HIHSMReserve flag
     * @return boolean
     */
    public boolean isHIHSMReserve() {
        return bHIHSMReserve;
    }

    /**
     * Set the Cmd Dev flag
     * @param b Cmd Dev flag
     */
    public void setCmdDev(boolean b) {
        bCmdDev = b;
    }

    /**
     * Get the Cmd Dev flag
     * @return boolean
     */
    public boolean isCmdDev() {
        return bCmdDev;
    }

    /**
     * To obtain the LDEVGuardStatus
     * @return LDEVGuardStatus
     */
    public byte getLDEVGuardStatus() {
        return byLDEVGuardStatus;
    }

    /**
     * Set the LDEVGuardStatus
     * @param by LDEVGuardStatus
     */
    public void setLDEVGuardStatus(byte by) {
        byLDEVGuardStatus = by;
    }

    /**
     * Get a character method
     * @param by LDEVGuardStatus
     * @return character
     */
    public String getGuardStr(byte by) {
        String str = "";
        // The mask 0xc3 keeps only bits 7, 6, 1 and 0 and ignores bits 2 to 5. For example, 0x85 &
        // 0xc3 gives 0x81, which maps to PROTECT. Any combination without a case, such as 0x00,
        // shows "-".
        switch ((byte) (by & (byte) 0xc3)) {
            case (byte) 0x80: {
                str = RJLUSEGetData.READ_WRITE.getGuidance();
                break;
            }
            case (byte) 0x81: {
                str = RJLUSEGetData.PROTECT.getGuidance();
                break;
            }
            case (byte) 0x82: {
                str = RJLUSEGetData.READ_ONLY.getGuidance();
                break;
            }
            case (byte) 0xC0: {
                str = RJLUSEGetData.S_READ_WRITE.getGuidance();
                break;
            }
            case (byte) 0xC1: {
                str = RJLUSEGetData.S_PROTECT.getGuidance();
                break;
            }
            case (byte) 0xC2: {
                str = RJLUSEGetData.S_READ_ONLY.getGuidance();
                break;
            }
            default: {
                str = "-";
            }
        }
        return str;

    }

    /**
     * Get a host attribute
     * @return boolean
     */
    public boolean getHostMode() {
        return bHostMode;
    }

    /**
     * Set the JNL Volume flag
     * @param b JNL Volume flag
     */
    public void setJNLVolume(boolean b) {
        bJNLVolume = b;
    }

    /**
     * Get the JNL Volume flag
     * @return boolean
     */
    public boolean isJNLVolume() {
        return bJNLVolume;
    }

    // Access methods for private parameters
    /**
     * LDKC number to get
     * @return LDKC number
     */
    public short getLDKC() {
        return sLDKC;
    }

    /**
     * CU number to get
     * @return CU number
     */
    public short getCU() {
        return sCU;
    }

    /**
     * LDEV number to get
     * @return LDEV number
     */
    public short getLDEV() {
        return sLDEV;
    }

    /**
     * Topの文字を含むLDEV名を取得します。
     * @return Top付きLDEV名
     */
    public String getTopLdevName() {
        String strValue = getName();
        strValue += RJLUSEGetData.LUSETOPLDEV.getGuidance();

        return strValue;
    }

    /**
     * The LDEV size, to get
     * @return the size
     */
    public long getLDEVSize() {
        return lLDEVSize;
    }

    /**
     * The LDEV size, to set
     * @param s the size
     */
    public void setLDEVSize(long s) {
        lLDEVSize = s;
    }

    /**
     * The number of LUSE to get
     * @return the number of LUSE
     */
    public short getLUSECount() {
        return sLUSECount;
    }

    /**
     * The number of LUSE to set
     * @param c the number of LUSE
     */
    public void setLUSECount(short c) {
        sLUSECount = c;
    }

    // Emulation Type
    /**
     * To obtain the Emulation Type
     * @return Emulation Type
     */
    public int getEmulationType() {
        return iEmulationType;
    }

    /**
     * To set the Emulation Type
     * @param i Emulation Type
     */
    public void setEmulationType(int i) {
        iEmulationType = i;
    }

    /**
     * To obtain the character data for display, the Emulation Type
     * @return character data for display
     */
    public String getEmulationDispData() {
        String str = "";
        if (getLUSECount() > 1) {
            // A combined LUSE adds " *" and the member count, so an emulation name with a count of
            // 3 ends in " *3".
            str = DataChange.getEmulationTypeName(getEmulationType()) + " *" +
                  getLUSECount();
        } else {
            str = DataChange.getEmulationTypeName(getEmulationType());
        }
        return str;
    }

    /**
     * To obtain the External Driver type
     * @return External Driver type
     */
    public byte getExtDriveType() {
        return byExtDriveType;
    }

    /**
     * To set the External Driver type
     * @param by External Driver type
     */
    public void setExtDriveType(byte by) {
        byExtDriveType = by;
    }

    /**
     * To obtain the character data for HDD Kind
     * @param by extdev
     * @return character data for HDD Kind
     */
    public String getExtDevStr(byte by) {
        String str = RJLUSEGetData.COMSPACE.getGuidance();
        // Internal volumes always show the Ex_RAID text, so the drive byte is read only for
        // non-internal volumes. Values 1 to 3 share one label, and values not listed keep the
        // COMSPACE default.
        if (isInternalVolume()) {
            str = RJLUSEGetData.Ex_RAID.getGuidance();
        } else {
            switch (by) {
            case 0x00:
                 str = RJLUSEGetData.COMSPACE.getGuidance(); 		break;
            case 0x01 :
            case 0x02 :
            case 0x03 : str = RJLUSEGetData.COMPOINTER.getGuidance(); 		break;
            case 0x05: str = RJcGuide.text("COMMON/SSD"); 		break;
            default :
            }
        }
        return str;
    }

    /**
     * To obtain the flag NLFC Drive
     * @return boolean
     */
    public boolean isNLFCDrive() {
        return bNLFCDrive;
    }

    /**
     * To set the flag NLFC Drive
     * @param b flag NLFC Drive
     */
    public void setNLFCDrive(boolean b) {
        bNLFCDrive = b;
    }

    /**
     * To obtain the character data for the HDD Kind
     * @param elm LUSE LDEV
     * @return Character data for the HDD Kind
     */
    public String getHDDKind(RJLUSELDEVElement elm) {
        //HDD種別
        String str = RJLUSEGetData.COMSPACE.getGuidance();
        // The external test uses the elm argument, but the drive type is read from this element.
        // Only 0x00, 0x01 and 0x05 have labels here.
        if (elm.isExternalVolume()) {
            str = RJLUSEGetData.Ex_RAID.getGuidance();
        } else {
            switch (getInternalDriveType()) {
            case 0x00:
                 str = RJLUSEGetData.COMSPACE.getGuidance(); 		break;
            case 0x01 : str = RJLUSEGetData.COMPOINTER.getGuidance(); 		break;
            case 0x05: str = RJcGuide.text("COMMON/SSD"); 		break;
            default :
            }
        }
        return str;
    }

    /**
     * To obtain the Volume type
     * @return Volume type
     */
    public byte getVolumeType() {
        return byVolumeType;
    }

    /**
     * To set the Volume type
     * @param by Volume type
     */
    public void setVolumeType(byte by) {
        byVolumeType = by;
    }

    /**
     * To obtain the Cache mode
     * @return boolean
     */
    public boolean isCacheMode() {
        return bCacheMode;
    }

    /**
     * To set the Cache mode
     * @param b Cache mode
     */
    public void setCacheMode(boolean b) {
        bCacheMode = b;
    }

    /**
     * To obtain the character data for the Cache mode
     * @param b Cache mode
     * @return Character data for the Cache mode
     */
    public String getCacheStr(boolean b) {
        String s = "";
        // Cache mode is shown only for external volumes; every other volume type shows the Ex_RAID
        // text.
        if (!isExternalVolume()) { //Internal Volume
            s = RJLUSEGetData.Ex_RAID.getGuidance();
        } else { //External Volume
            if (b) {
                s = RJLUSEGetData.MODE_ENABLE.getGuidance();
            } else {
                s = RJLUSEGetData.MODE_DISABLE.getGuidance();
            }
        }
        return s;
    }

    /**
     * To obtain an array LDEV  LUSE
     * @return array LDEV  LUSE
     */
    public ArrayList getLUSELDEVElement() {
        return arryLDEVIndex;
    }

    /**
     * An array of LDEV  LUSE, to add the data
     * @param Robj_add add data
     */
    public void addLUSELDEVElement(RJiLDEVIndex Robj_add) {
        arryLDEVIndex.add(Robj_add);
    }

    /**
     * An array of LDEV  LUSE, to set the data
     * @param array set data
     */
    public void setLUSELDEVElement(ArrayList array) {
        // The list is copied, so later changes to the caller's list do not affect this element.
        arryLDEVIndex = new ArrayList(array);
    }

    /**
     * An array of LDEV  LUSE, to remove all the data
     */
    public void clearLUSELDEVElement() {
        arryLDEVIndex.clear();
    }

    /**
     * To obtain the Volume Info
     * @return Volume Info
     */
    public byte getVolumeInfo() {
        return byVolumeInfo;
    }

    /**
     * To set the Volume Info
     * @param by Volume Info
     */
    public void setVolumeInfo(byte by) {
        byVolumeInfo = by;
    }

    /**
     * To obtain the number of LU Path
     * @return number of LU Path
     */
    public int getLUPathCnt() {
        return iLUPathCnt;
    }

    /**
     * To set the number of LU Path
     * @param i number of LU Path
     */
    public void setLUPathCnt(int i) {
        iLUPathCnt = i;
    }

    /**
     * To obtain the character data for display ,the number of LU Path
     * @return character data for display
     */
    //Table Path(白表示)
    public String getLUPathCntDispData() {
        String str = "";
        // A count of zero or less shows an empty cell instead of "0".
        if (iLUPathCnt > 0) {
            str = Integer.toString(iLUPathCnt);
        }
        return str;
    }

    /**
     * To obtain the Judgement External Volume
     * @return Judgement External Volume
     */
    public boolean isExternalVolume() {
        boolean bValue = false;
        // Volume type codes: 0 internal, 1 external, 2 VVOL, 3 DP volume; other values match none
        // of the four tests.
        if (byVolumeType == 1) {
            bValue = true;
        }
        return bValue;
    }

    /**
     * To obtain the Judgement Internal Volume
     * @return Judgement Internal Volume
     */
    public boolean isInternalVolume() {
        boolean bValue = false;
        if (byVolumeType == 0) {
            bValue = true;
        }
        return bValue;
    }

    /**
     * To obtain the Judgement VVOL
     * @return Judgement VVOL
     */
    public boolean isVVol() {
        boolean bValue = false;
        if (byVolumeType == 2) {
            bValue = true;
        }
        return bValue;
    }

    /**
     * To obtain the Judgement Dynamic Provisioning LDEV
     * @return Judgement Dynamic Provisioning LDEV
     */
    public boolean isDPVol() {
        boolean bValue = false;
        if (byVolumeType == 3) {
            bValue = true;
        }
        return bValue;
    }

    /**
     * To obtain the SLPR number
     * @return SLPR number
     */
    public short getSLPR() {
        return sSLPR;
    }

    /**
     * To set the SLPR number
     * @param s SLPR number
     */
    public void setSLPR(short s) {
        sSLPR = s;
    }

    /**
     * To obtain the CLPR number
     * @return CLPR number
     */
    public short getCLPR() {
        return sCLPR;
    }

    /**
     * To set the CLPR number
     * @param s CLPR number
     */
    public void setCLPR(short s) {
        sCLPR = s;
    }

    /**
     * CLPR number to get the string for display
     * @return the string for display
     */
    public String getCLPRDispData() {
        return RJComUty.itoa(getCLPR(), 2);
    }

    /**
     * To obtain the FB4 number
     * @return FB4 number
     */
    public int getIFB4() {
        return iFB4;
    }

    /**
     * To set the FB4 number
     * @param i FB4 number
     */
    public void setFB4(int i) {
        iFB4 = i;
    }

    /**
     * PG number to get
     * @return PG number
     */
    public int getIPG() {
        return iPG;
    }

    /**
     * PG number to set
     * @param i PG number
     */
    public void setPG(int i) {
        iPG = i;
    }

    /**
     * To obtain a string for display from the FB4PG
     * @return a string for display
     */
    public String getPGDispData() {
        RJiPGIndex pgIdx = new RJiPGIndex(); //PG
        pgIdx.setPGIndex(getIFB4(), getIPG());
        return RJComUty.getPGDisplayName(pgIdx);
    }

    /**
     * To obtain the Raid Level
     * @return Raid Level
     */
    public int getRaidLevel() {
        return iRaidLevel;
    }

    /**
     * To set the Raid Level
     * @param i Raid Level
     */
    public void setRaidLevel(int i) {
        iRaidLevel = i;
    }

    /**
     * To obtain a string for display Raid Level
     * @return a string for display
     */
    public String getRaidLevelDispData() {
        return DataChange.getRAIDLevelName(getRaidLevel());
    }

    /**
     * To obtain the flag Remort Cmd Dev
     * @return boolean
     */
    public boolean isRmtCmdDev() {
        return bRmtCmdDev;
    }

    /**
     * To set the flag Remort Cmd Dev
     * @param b flag Remort Cmd Dev
     */
    public void setRmtCmdDev(boolean b) {
        bRmtCmdDev = b;
    }

    /**
     * To obtain the flag system disk
     * @return boolean
     */
    public boolean isSystemDisk() {
        return bSystemDisk;
    }

    /**
     * To set the flag system disk
     * @param b flag system disk
     */
    public void setSystemDisk(boolean b) {
        bSystemDisk = b;
    }

    /**
     * To obtain the LUSE Size
     * @return LUSE Size
     */
    public long getLUSESize() {
        return lLUSESize;
    }

    /**
     * To set the LUSE Size
     * @param s LUSE Size
     */
    public void setLUSESize(long s) {
        lLUSESize = s;
    }

    /**
     * To obtain hash code of the LDEV
     * @return hash code of the LDEV
     */
    public int hashCode() {
        // Packs LDKC, CU and LDEV into one int. For example, 0/1/2 gives 0x000102. Sign extension
        // of negative shorts or an LDEV above 0xFF can make different LDEVs collide.
        return ((sLDKC << 16) + (sCU << 8) + sLDEV);
    }

    /**
     * Sets the Modify flag when the LUSE count differs from the Before count
     */
    //Modify(Before)
    public void setModify() {

        // Only the member count is compared, so a change that keeps the same count does not set
        // the modify flag.
        if (getLUSECount() != getBeforesLUSECount()){
            bModify = true;
        }
        else {
            bModify = false;
        }
    }

    /**
     * Modify the flag
     * @param b Modify the flag
     */
    public void setModify(boolean b) {
        bModify = b;
    }

    /**
     * Before LUSECount
     * @return Before LUSECount
     */
    public short getBeforesLUSECount() {
        return sBeforesLUSECount;
    }

    /**
     * To set the Before LUSECount
     * @param c Before LUSECount
     */
    public void setBeforesLUSECount(short c) {
        sBeforesLUSECount = c;
    }

    /**
     * Before LUSESize
     * @return Before LUSESize
     */
    public long getBeforelLUSESize() {
        return sBeforelLUSESize;
    }

    /**
     * To set the LUSESize (LDEV)
     * @param s Before LDEV LUSESize
     */
    public void setBeforelLUSESize(long s) {
        sBeforelLUSESize = s;
    }

    /**
     * LDEVIndex top of the Before
     * @return top of the LDEVIndex
     */
    public ArrayList getBeforelLDEVIndex() {
        return arryBeforelLDEVIndex;
    }

    /**
     * LDEVIndex setting of the Before
     * @param Robj_index LDEVIndex
     */
    public void setBeforelLDEVIndex(RJiLDEVIndex Robj_index) {
        // Replaces the whole "Before" list with the one index, unlike addBeforelLDEVIndex, which
        // appends.
        arryBeforelLDEVIndex.clear();
        arryBeforelLDEVIndex.add(Robj_index);
    }

    /**
     * Addition of LDEVIndex of the Before
     * @param Robj_index Addition of LDEVIndex
     */
    public void addBeforelLDEVIndex(RJiLDEVIndex Robj_index) {
        arryBeforelLDEVIndex.add(Robj_index);
    }

    /**
     * To get the flag Release
     * @return boolean
     */
    //Release
    public boolean isRelease() {
        return bRelease;
    }

    /**
     * To set the flag Release
     * @param b flag Release
     */
    public void setRelease(boolean b) {
        bRelease = b;
    }
    /*************************  Data Access method ****************************/

    /**
     * To obtain the flag Pool LDEV Volume
     * @return boolean flag
     */
    public boolean isPoolVolume() {
        return bPoolVolume;
    }

    /**
     * To set the flag Pool LDEV Volume
     * @param b flag Pool LDEV Volume
     */
    public void setPoolVolume(boolean b) {
        bPoolVolume = b;
    }

    /**
     * To obtain the Poll ID
     * @return Poll ID
     */
    public short getPoolID() {
        return sPoolID;
    }

    /**
     * To set the Poll ID
     * @param s Poll ID
     */
    public void setPoolID(short s) {
        sPoolID = s;
    }

    /**
     * To obtain the Poll ID data for the strings
     * @return Poll ID data
     */
    public String getPoolIDDispData() {
        //Pool指定なし
        String str = "";
        if (isDPVol()) {
            // A DP volume without a pool shows the Ex_RAID text; volumes of other types show an
            // empty string.
            if (getPoolID() == -1) {
                str = RJLUSEGetData.Ex_RAID.getGuidance();
            } else {
                str = Integer.toString(getPoolID());
            }
        }
        return str;
    }

    /**
     * To obtain the relation of the check result Pool
     * @return relation of the check result Pool
     */
    //Pool Check
    public boolean isPoolRelation() {
        boolean bValue = true;
        // Only a DP volume with no pool (-1) fails this check; every other volume passes.
        if (isDPVol() && getPoolID() == -1) {
            bValue = false;
        }
        return bValue;
    }

    // LUSE(SSD)
    /**
     * To obtain the Internal Drive
     * @return Internal Drive
     */
    public byte getInternalDriveType() {
        return byIntDriveType;
    }

    /**
     * To set the Internal Drive Type
     * @param by Internal Drive Type
     */
    public void setInternalDriveType(byte by) {
        byIntDriveType = by;
    }

    /**
     * To compare with other objects
     * @param obj Other objects
     * @return Comparison Result
     */
    public int compareTo(Object obj) {
        // Ordered by the packed hashCode value. The argument must be an RJLUSELDEVElement, or the
        // cast throws ClassCastException.
        return (hashCode() - ((RJLUSELDEVElement) obj).hashCode());
    }

    /**
     * To obtain the protection level of the LDEV
     * @return protection level of the LDEV
     */
    public byte getProtection() {
        return byProtection;
    }

    /**
     * To set the protection level of the LDEV
     * @param by protection level of the LDEV
     */
    public void setProtection(byte by) {
        byProtection = by;
    }

    /**
     * To obtain the Lock Volume
     * @return Lock Volume
     */
    public boolean isLockVolume() {
        return bLockVolume;
    }

    /**
     * To set the Lock Volume
     * @param b Lock Volume
     */
    public void setLockVolume(boolean b) {
        bLockVolume = b;
    }
    /*******************************************************/
    //RSG対応 [Start]

    /**
     * To obtain the number of RSG LDEV that belongs
     * @return the number of RSG LDEV that belongs
     */
    public int getRSGNo() {
        return iRSGNo;
    }
    /**
     * RSG LDEV that belongs to set the number
     * @param i RSG LDEV that belongs to number
     */
    public void setRSGNo(int i) {
        iRSGNo = i;
    }
    /**
     * To obtain the name of the RSG LDEV that belongs
     * @return the name of the RSG LDEV that belongs
     */
    public String getRSGName() {
        return strRSGName;
    }
    /**
     * To set the name of the RSG LDEV that belongs
     * @param str Name of the RSG LDEV that belongs
     */
    public void setRSGName(String str) {
        strRSGName = str;
    }
    /**
     * To obtain a name RSG LDEV that belongs, for the name display
     * @return RSG LDEV name data
     */
    public String getRSGDispData() {
        String str = "";
        // Shows the name followed by the number in brackets, even while the number is still -1.
        str = getRSGName() + "(" + getRSGNo() + ")";
        return str;
    }
    //RSG対応 [End]

    /*******************************************************/
    //ODM対応 [Start]
    /**
     * ODM VOL can be accessed
     * @return ODM flag
     */
    public boolean isODMVolume() {
        return bODMVolume;
    }
    /**
     * ODM VOL can be accessed flag
     * @param b ODM flag
     */
    public void setODMVolume(boolean b) {
        bODMVolume = b;
    }
    //ODM対応 [End]
}
