/*
 * Builds a list of ports once, at construction, from the CHA, port and port-attribute records
 * obtained through the RJPRMDataSupply, then answers per-port questions from that list. For each
 * port number in range, RJComCHA supplies the name, cluster and CHA number, and the matching CHA
 * record supplies the package type and display name. The mode comes from the package type, or, for
 * serial and fibre packages, from the port's attribute kind. Lookups search the list linearly by
 * port number. The mode-name table is static and is rebuilt by each constructor.
 */
package lanvivan.client.prm;

import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCHA;
import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

public class RJPRMPortDataControl implements RJPRMConst {

    /**
     * Holds one RJPort per accepted port, in the order of the supplied port records; every lookup
     * scans this list.
     */
    private ArrayList alPort;

    /**
     * Per-port row built by create; m_Speed and m_ModeId are not assigned there and keep their
     * default 0.
     */
    private class RJPort {
        int m_Cluster;
        int m_PortNo;
        String m_PortName;
        int m_Mode;
        String m_strMode;
        int m_Speed;
        int m_ModeId;
        int m_ChaType;
        int m_ChaNo;
        String m_ChaName;
    }

    public static final int RJPORT_MODE_UNKNOWN = 0;
    public static final int RJPORT_MODE_LCP = 1;
    public static final int RJPORT_MODE_RCP = 2;
    public static final int RJPORT_MODE_TARGET = 3;
    public static final int RJPORT_MODE_RCUTARGET = 4;
    public static final int RJPORT_MODE_INITIATOR = 5;
    public static final int RJPORT_MODE_EXTERNAL = 6;
    public static final int RJPORT_MODE_FICON = 7;
    public static final int RJPORT_MODE_ISCSI = 9;

    /**
     * look up name table
     */
    static String[] RJPORT_MODE_STRING;

    /**
     * Fills the shared mode-name table so that each index equals its RJPORT_MODE_ constant: 0 is
     * unknown through 7 FICON, 8 sits between FICON and iSCSI, 9 is iSCSI, and 10 is a final empty
     * entry. Because the table is static, it is replaced whenever another instance is built.
     */
    private void defineMacroString() {
        RJPORT_MODE_STRING = new String[]{
                RJPRMGuide.Get3Asterisk.getGuidance(),		//RJPORT_MODE_UNKNOWN
                RJPRMGuide.Port_LCP.getGuidance(),
                RJPRMGuide.Port_RCP.getGuidance(),
                RJPRMGuide.Port_Target.getGuidance(),
                RJPRMGuide.Port_RCUTarget.getGuidance(),
                RJPRMGuide.Port_Initiator.getGuidance(),
                RJPRMGuide.Port_External.getGuidance(),
                RJPRMGuide.Port_FICON.getGuidance(),
                RJPRMGuide.Port_ENAS.getGuidance(),
                RJPRMGuide.Port_ISCSI.getGuidance(),
                ""
        };
    }

    /**
     * CHA and port number utilities
     */
    RJComCHA chu;

    /*
     * define the cha information
     */
    Robj_interface_RJiCHAInfoDetail[] chas;
    Robj_interface_RJiPortInfoDetail[] ports;
    Robj_interface_RJiPortAttributeInfoDetail[] ports_attr;


    RJDataControl data;

    /*
     * method for get all data access
     */
    RJPRMBasePanel.RJPRMDataSupply m_prmDataSupply;

    RJPRMGuide RJHorcGuide;

    /**
     * getDC is read before create runs, because create logs through this.data.
     */
    public RJPRMPortDataControl(RJPRMBasePanel.RJPRMDataSupply prmDataSupply) {
        m_prmDataSupply = prmDataSupply;
        data = prmDataSupply.getDC();
        chu = new RJComCHA();

        defineMacroString();

        //create table
        create(data);
    }

    //----------------------------------------------------
    //  build the port table from the supplied CHA/port data
    //----------------------------------------------------
    private void create(RJDataControl data) {
        int i;
        Object p = null;
        RJPort pt;

        boolean bFibre;

        // The list is created before the fetch, so a failing fetch leaves it empty and every
        // lookup then reports not found.
        alPort = new ArrayList();

        RJCom.putLog(this.data, RJPRMGuide.getTRCKey(), "RJPRMPortDataControl", "create()", 0);

        try {
            chas = m_prmDataSupply.getCHAInfoDetail();
            ports = m_prmDataSupply.getPortInfoDetail();
            ports_attr = m_prmDataSupply.getPortAttribute();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        alPort.clear();
        for (i = 0; i < ports.length; i++) {
            pt = new RJPort();

            pt.m_PortNo = ports[i].getSPort();
            // Only port numbers 0 to 191 are kept; others are logged and skipped.
            if (pt.m_PortNo >= 0 && 192 > pt.m_PortNo) {
            } else {

                // port number out of range: skip it
                RJCom.putLog(this.data, RJPRMGuide.getTRCKey(), "create()",
                        "PortNo = " + pt.m_PortNo,
                        0);

                continue;
            }

            pt.m_PortName = chu.toPortName((short) pt.m_PortNo);

            pt.m_Cluster = chu.getPortToCluster((short) pt.m_PortNo);

            pt.m_ChaNo = chu.getPortToCHANumber((short) pt.m_PortNo);

            bFibre = false;
            // Without a matching CHA record the type is 0 and the name is "XXX", and the port
            // falls into the non-fibre branch below.
            Robj_interface_RJiCHAInfoDetail chainfo = getCHAInfoDetail(pt.m_Cluster, pt.m_ChaNo);
            if (chainfo != null) {
                pt.m_ChaType = chainfo.getByCHAPackageType();
                pt.m_ChaName = chainfo.getStrCHADisplayName();
                bFibre = (isSerialPackage(pt.m_ChaType) ||
                        isFibrePackage(pt.m_ChaType));
            } else {
                pt.m_ChaType = 0;
                pt.m_ChaName = "XXX";
            }

            byte mod = 0x00;
            // Packages that are neither serial nor fibre take their mode from the package type:
            // FICON gives 7, iSCSI 9, and anything else 0 with a console trace.
            if (bFibre == false) {
                if (isFICONPackage(pt.m_ChaType))
                    mod = 7;
                else if (isIscsiPackage(pt.m_ChaType))
                    mod = 9;
                else {
                    mod = 0x00;
                    System.out.println("RJDataPortInf " +
                            "p=" + pt.m_PortNo + ":" + pt.m_PortName + "" +
                            "," + "cha=" + pt.m_Cluster + "-" + pt.m_ChaNo + "" +
                            "," + "pk=" + pt.m_ChaType + "" +
                            "," + "typ=" + pt.m_ChaType + "" +
                            "," + "mod=" + "Unknown"
                    );
                }
                pt.m_Mode = mod;
                pt.m_strMode = RJPORT_MODE_STRING[mod];
            } else {
                // Serial or fibre packages use the kind from the port-attribute record; kinds 1 to
                // 6 are kept, and any other kind, including -1 when no record matches, becomes 0.
                mod = getPortAttribute(pt.m_PortNo);
                switch (mod) {
                    case 0x01: //LCP
                    case 0x02: //RCP
                        pt.m_Mode = mod;
                        break;
                    case 0x03: //Target
                    case 0x04: //RCUTarget
                    case 0x05: //Initiator
                    case 0x06: //External
                        pt.m_Mode = mod;
                        break;
                    default:
                        pt.m_Mode = 0x00;
                        System.out.println("RJDataPortInf " +
                                "p=" + pt.m_PortNo + ":" + pt.m_PortName + "" +
                                "," + "cha=" + pt.m_Cluster + "-" + pt.m_ChaNo + "" +
                                "," + "pk=" + pt.m_ChaType + "" +
                                "," + "pkmod=" +
                                "," + "spd=" +
                                "," + "typ=" + pt.m_ChaType + "" +
                                "," + "mod=" + mod
                        );
                }
                // pt.m_Mode is always 0 to 6 here, so the table index is in range.
                pt.m_strMode = RJPORT_MODE_STRING[pt.m_Mode];
            }

            alPort.add(pt);
        }
    }

    /**
     * Packs location and mode into one decimal number: cluster 1, CHA 2, port 3 and mode 4 give
     * ((1*100+2)*100+3)*1000+4 = 10203004. Each part must stay below its field width (100, 100,
     * 1000) to remain separable.
     */
    private int calcModeId(int nCluster, int nChaNo, int nChaPort, int nMode) {
        int ret = 0;

        ret = ((nCluster * 100 + nChaNo) * 100 + nChaPort) * 1000;
        ret += nMode;
        return ret;
    }

    static final int RJPORT_SPEED_UNKNOWN = 0;
    static final int RJPORT_SPEED_STANDARD = 1;
    static final int RJPORT_SPEED_HIGH = 2;
    static final int RJPORT_SPEED_2MPHIGH = 4;
    static final int RJPORT_SPEED_NA = 3;

    /**
     * Returns RJPORT_SPEED_STANDARD whatever the arguments.
     */
    private int calcSpeed(byte[] bHS_pkt1, int p) {
        int ret = RJPORT_SPEED_STANDARD;

        int bit = 0x80 >> (chu.getPortBlockID((short) p));

        return ret;
    }

    static final int RJPORT_SPEED_HIGH_H = 5;
    static final int RJPORT_SPEED_HIGH_L = 6;
    /**
     * Maps CHA port indexes 0 to 7 onto pairs: 0 and 1 go to unit 0, 2 and 3 to unit 1, and so on.
     */
    private final int[] HIGHSPEED_UNIT = {0, 0, 1, 1, 2, 2, 3, 3};

    /**
     * With cpt 1 the group is the port's own CHA port index; otherwise it is that index's pair
     * from HIGHSPEED_UNIT, so the index must be 0 to 7 there.
     */
    private int getGrp(int type, int p, int cpt) {
        int g = 99;

        int i = chu.getPortToCHAPort((short) p);
        if (cpt == 1) {
            g = i;
        } else {
            g = HIGHSPEED_UNIT[i];
        }
        return g;
    }


    //----------------------------------------------------
    //  return the array of port numbers
    //----------------------------------------------------
    public int[] getPortList() {
        // Port numbers in list order; the array is empty when nothing was loaded.
        int i, k;

        k = alPort.size();
        int portList[] = new int[k];
        for (i = 0; i < k; i++) {
            portList[i] = ((RJPort) alPort.get(i)).m_PortNo;
        }

        return portList;
    }

    /**
     * Linear scan that returns the first list index whose port number matches, or -1; ports are
     * not de-duplicated, so a repeated number resolves to its first entry.
     */
    private int searchPort(int portNo) {
        int i, ret = -1;

        for (i = 0; i < alPort.size(); i++) {
            if (portNo == ((RJPort) (alPort.get(i))).m_PortNo) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * getCluster, getMode, getSpeed and getModeId all return -1 for an unknown port.
     */
    public int getCluster(int portNo) {
        int t = searchPort(portNo);
        if (t < 0) return -1;

        return ((RJPort) (alPort.get(t))).m_Cluster;
    }

    public int getMode(int portNo) {
        int t = searchPort(portNo);
        if (t < 0) return -1;

        return ((RJPort) (alPort.get(t))).m_Mode;
    }

    public int getSpeed(int portNo) {
        int t = searchPort(portNo);
        if (t < 0) return -1;

        return ((RJPort) (alPort.get(t))).m_Speed;
    }

    public int getModeId(int portNo) {
        int t = searchPort(portNo);
        if (t < 0) return -1;

        return ((RJPort) (alPort.get(t))).m_ModeId;
    }

    /**
     * An unknown port gives null here, unlike getCHAName, which gives an empty string.
     */
    public String convertPortNoToName(int portNo) {
        int t = searchPort(portNo);
        if (t < 0) return null;
        return ((RJPort) (alPort.get(t))).m_PortName;
    }

    /**
     * Negative modes, such as the -1 from getMode for an unknown port, map to the unknown entry;
     * the mode must not exceed 10, the last table index.
     */
    public String convertModeToString(int mode) {
        if (mode < 0) mode = RJPORT_MODE_UNKNOWN;
        return RJPORT_MODE_STRING[mode];
    }

    //----------------------------------------
    //  package type checks
    //----------------------------------------
    private boolean isFibrePackage(int cpt) {
        // The package type is narrowed to a byte before the RJComCHA check; the same holds for the
        // serial, FICON and iSCSI checks.
        boolean ret = true;

        ret = chu.isPKFibre((byte) cpt);
        return ret;
    }

    private boolean isSerialPackage(int cpt) {
        boolean ret = true;

        ret = chu.isPKSerial((byte) cpt);
        return ret;
    }

    private boolean isFICONPackage(int cpt) {
        boolean ret = true;

        ret = chu.isPKMfibre((byte) cpt);
        return ret;
    }

    public String getCHAName(int portNo) {
        int i;

        i = searchPort(portNo);
        if (i < 0) return "";
        return ((RJPort) (alPort.get(i))).m_ChaName;
    }

    private boolean isIscsiPackage(int type) {
        boolean ret = true;
        ret = chu.isPKIscsi((byte) type);
        return ret;
    }

    /**
     * Returns the first CHA record matching both cluster and CHA number, or null when chas is null
     * or nothing matches.
     */
    private Robj_interface_RJiCHAInfoDetail getCHAInfoDetail(int cluster, int chanum) {
        Robj_interface_RJiCHAInfoDetail ret = null;

        if (chas != null) {
            for (int i = 0; i < chas.length; i++) {
                if (chas[i].getSCHAClusterNumber() == cluster && chas[i].getSCHANumber() == chanum) {
                    ret = chas[i];
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Returns the kind from the first attribute record for this port, or -1 when there is none.
     */
    private byte getPortAttribute(int port) {
        byte ret = -1;

        if (ports_attr != null) {
            for (int i = 0; i < ports_attr.length; i++) {
                if (ports_attr[i].getSPort() == port) {
                    ret = ports_attr[i].getByPortKind();
                    break;
                }
            }
        }

        return ret;
    }
}
