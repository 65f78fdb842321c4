/*
 * Helpers for CHA port data. They order and look up CHA detail records by cluster and number,
 * derive a speed mode from a port's attribute records, and expand a key port into its group of
 * ports. They also map port indexes onto entries of a sorted array and build a combined display
 * name. searchChaInfoDetail and toPortInfoDetail use binary search, so their arrays must already
 * be sorted: by CHA_INFO_COMP for the first, and by the port index objects' natural ordering for
 * the second. getChaMode and getIntensivePorts both check isKeyPort before doing any other work.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

import lanvivan.client.com.RJComCHA;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortIndex;

public class CHAUtility {

    private static final byte CHA_MODE_UNKNOWN     = -1;

    /**
     * Mode codes. SPEED_STD and SPEED_HIGH below reuse the normal and high-speed values, so
     * callers see the same numbers.
     */
    private static final byte CHA_MODE_BIT         = 0;
    private static final byte CHA_MODE_NORMAL      = 1;
    private static final byte CHA_MODE_HIGHSPEED   = 2;
    private static final byte CHA_MODE_UNFIX       = 3;
    private static final byte CHA_MODE_RESERVE     = 4;

    public static final int SPEED_UNKNOWN = -1;
    public static final int  SPEED_STD = CHA_MODE_NORMAL;
    public static final int SPEED_HIGH = CHA_MODE_HIGHSPEED;
    /**
     * Evaluates to 1 * 256 + 2 = 258. The high-speed code stays in the low byte and the next byte
     * is 1, so SPEED_MIX never equals SPEED_STD, SPEED_HIGH or SPEED_UNKNOWN.
     */
    public static final int SPEED_MIX = 1 * 16 * 16 + SPEED_HIGH;

    /**
     * Orders CHA detail records by cluster first, then by CHA number, using the packed key from
     * makeChaInfoValue. For example, cluster 1 number 3 packs to 259 and cluster 0 number 5 packs
     * to 5, so the record in cluster 0 sorts first. Non-CHA objects fail the cast with
     * ClassCastException.
     */
    public static final Comparator CHA_INFO_COMP = new Comparator() {
            public int compare(Object o1, Object o2) {
                Robj_interface_RJiCHAInfoDetail p1
                     = (Robj_interface_RJiCHAInfoDetail)o1;
                Robj_interface_RJiCHAInfoDetail p2
                     = (Robj_interface_RJiCHAInfoDetail)o2;
                int d1 = makeChaInfoValue(p1.getSCHAClusterNumber(),
                                          p1.getSCHANumber());
                int d2 = makeChaInfoValue(p2.getSCHAClusterNumber(),
                                          p2.getSCHANumber());
                return d1 - d2;
            }
        };

    private static int
    makeChaInfoValue(short cluster, short number){
        // Shifts the cluster above the low 8 bits and ORs in the number. This keeps the ordering
        // correct only while the number stays within 0..255.
        return cluster << 8 | number;
    }

    /**
     * All members are static, so instances are never created.
     */
    private CHAUtility() {
    }

    public static boolean isHighSpeedMode(Robj_interface_RJiPortIndex keyport,
                                          Robj_interface_RJiCHAInfoDetail chaInfo) {
        return false;
    }

    /**
     * Treats portinfo[0] as the key port. It returns SPEED_UNKNOWN when detail is null, portinfo
     * is null or empty, or the first entry is not a key port.
     */
    public static int getChaMode (Robj_interface_RJiPortAttributeInfoDetail[] portinfo, Robj_interface_RJiCHAInfoDetail detail){
        int mode = SPEED_UNKNOWN;
        if(detail == null
           || portinfo == null
           || portinfo.length <= 0
           || !isKeyPort(portinfo[0], detail)) return mode;

        if( isHighSpeedMode(portinfo[0], detail)){
            mode = SPEED_HIGH;
            // In the high-speed case, the port kind of every entry is compared with the first
            // entry's kind. Any mismatch returns SPEED_MIX at once: kinds {2, 2, 5} return at the
            // third entry. Otherwise the mode stays SPEED_HIGH.
            int kind = portinfo[0].getByPortKind();
            for(int i=0; i<portinfo.length; i++){
                if(kind != portinfo[i].getByPortKind()){
                    return SPEED_MIX;
                }
            }
        }
        else {
            mode = SPEED_STD;
        }
        return mode;
    }

    /**
     * Returns an empty array for null input or a port that is not a key port. Otherwise it creates
     * intensiveNumber new indexes starting at the key port's port number, stepping by
     * intensiveGap. With both set to 1, the result is one fresh index carrying only the key port's
     * port number.
     */
    public static Robj_interface_RJiPortIndex[]
    getIntensivePorts(Robj_interface_RJiPortIndex keyport,
                      Robj_interface_RJiCHAInfoDetail chaInfo) {
        RJiPortIndex[] intensivePorts = new RJiPortIndex[0];

        if ((keyport == null) || (chaInfo == null) || (!isKeyPort(keyport, chaInfo))) {
            return intensivePorts;
        }

        int intensiveNumber = 1;
        int intensiveGap = 1;
        intensivePorts = new RJiPortIndex[intensiveNumber];

        short keyport_index=keyport.getSPort();

        for (int i = 0; i < intensivePorts.length; i++) {
            intensivePorts[i] = new RJiPortIndex();
            intensivePorts[i].setSPort(keyport_index);
            // Compound assignment on a short narrows silently, so a port number past
            // Short.MAX_VALUE wraps to negative.
            keyport_index += intensiveGap;
        }
        return intensivePorts;
    }

    public static boolean
    isKeyPort(Robj_interface_RJiPortIndex targetPort,
              Robj_interface_RJiCHAInfoDetail chaInfo) {
        return true;
    }

    /**
     * Builds a probe record holding the cluster and CHA number that RJComCHA derives from the port
     * number. It then binary-searches chainfos with CHA_INFO_COMP. The result is null for null
     * input or no match, and undefined if chainfos is not sorted by that comparator.
     */
    public static Robj_interface_RJiCHAInfoDetail
    searchChaInfoDetail(Robj_interface_RJiPortIndex port,
                        Robj_interface_RJiCHAInfoDetail[] chainfos) {
        Robj_interface_RJiCHAInfoDetail retVal = null;
        if ((port == null) || (chainfos == null)) {
            return retVal;
        }

        RJiCHAInfoDetail chaInfo = new RJiCHAInfoDetail();
        short portNo = port.getSPort();
        chaInfo.sCHAClusterNumber = RJComCHA.getPortToCluster(portNo);
        chaInfo.sCHANumber = RJComCHA.getPortToCHANumber(portNo);

        int index = Arrays.binarySearch(chainfos, chaInfo, CHA_INFO_COMP);
        if (index >= 0) {
            retVal = chainfos[index];
        }

        return retVal;
    }

    /**
     * For each target, binary-searches all using the port indexes' natural ordering, so all must
     * be sorted and its elements mutually comparable. The result holds the matching elements of
     * all, not the targets, in target order. Targets that are not found are skipped, and duplicate
     * targets add duplicates.
     */
    public static Collection
    toPortInfoDetail(Robj_interface_RJiPortIndex[] target,
                     Robj_interface_RJiPortIndex[] all) {
        Collection retVal = new ArrayList();
        if ((target == null) || (all == null)) {
            return retVal;
        }

        for (int i = 0; i < target.length; i++) {
            int index = Arrays.binarySearch(all, target[i]);
            if (index >= 0) {
                retVal.add(all[index]);
            }
        }

        return retVal;
    }

    /**
     * Builds a name like "1A(1B/1C)" from the given ports.
     * @param portinfos PortInfoDetail array
     * @return String
     */
    public static String
    toIntensivePortName(Robj_interface_RJiPortInfoDetail[] portinfos) {

        // The first port name is written bare, the second opens the parenthesis, and later ones
        // get a slash. The closing parenthesis is added only if a second port existed. One port
        // gives just its own name; null or empty input gives "".
        StringBuffer nameBuffer = new StringBuffer(32);
        boolean isIntensiveLabelOut = false;

        String intensiveSplitterLabel = "/";
        String intensiveLabel = "(";
        String intensiveEndLabel = ")";

        // The single-pass do/while lets the null check break straight to the return.
        do {
            if (portinfos == null)
                break;
            for (int i = 0; i < portinfos.length; i++) {
                switch (i) {
                case 0:
                    break;
                case 1:
                    nameBuffer.append(intensiveLabel);
                    isIntensiveLabelOut = true;
                    break;
                default:
                    nameBuffer.append(intensiveSplitterLabel);
                    break;
                }
                nameBuffer.append(RJComCHA.toPortName( portinfos[i].getSPort()) );
            }
            if ( isIntensiveLabelOut )
                nameBuffer.append(intensiveEndLabel);
        } while(false);

        return nameBuffer.toString();
    }
}
