/*
 * Holds one volume address in one of two forms, chosen by info.isOpen(): port, host group and LUN
 * when it is true, and LDKC, CU and LDEV when it is false. setModelID fills portList and the
 * per-field limits from the controller, so it has to run before setPort, setPortName, add or sub.
 * add moves the address forward like a mixed-radix counter, and sub measures the distance between
 * two addresses in the same radix. equals, compareTo and toString look only at the fields of the
 * current form.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.ArrayList;

import lanvivan.client.hur.RJHurDataControl;

public class RJHurItemVOL extends RJHurAbstractItem {

    protected RJHurAbstractInfo info;
    protected RJHurDataControl controller;

    protected int modelID = -1;
    protected int ldkc = -1;
    protected int cu = -1;
    protected int ldev = -1;

    protected String portName = null;
    protected int port = -1;
    /**
     * setPort and setPortName both read this list, so it must be filled by setModelID before
     * either is called.
     */
    protected ArrayList portList = null;
    protected int hostGroup = -1;
    protected int lun = -1;

    protected int cuMax;
    /**
     * Fixed at 256, unlike the other limits, which come from the controller.
     */
    protected int ldevMax = 256;
    protected int portMax;
    protected int hostGroupMax;
    protected int lunMax;
    protected int ldkcMax;

    public RJHurItemVOL(RJHurAbstractInfo info) {
        super();
        this.info = info;
        controller = info.getController();
    }

    public void setModelID(int modelID) {
        // Limits are recomputed only when the model ID changes; the starting -1 ensures the first
        // real ID always fills them.
        if (this.modelID != modelID) {
            this.modelID = modelID;
            // Each limit is the controller's highest number plus one, which gives the count of
            // values from 0 upward.
            cuMax = controller.getMaxCUNumber(modelID) + 1;
            String[] ports = controller.getPortList(modelID);
            portMax = ports.length;
            portList = new ArrayList();
            for (int i = 0; i < portMax; i++) {
                portList.add(ports[i]);
            }
            hostGroupMax = controller.getMaxHOSTGNumber(modelID) + 1;
            lunMax = controller.getMaxLUNNumber(modelID) + 1;
            ldkcMax = controller.getMaxLDKCNumber(modelID) + 1;
        }
    }

    public int getVol() {
        // Packs LDKC into bits 16 and up, CU into bits 8 to 15 and LDEV into bits 0 to 7; for
        // example, LDKC 1, CU 2 and LDEV 3 give 0x010203.
        return (ldkc << 16) + (cu << 8) + ldev;
    }
    public void setVol(int vol) {
        ldkc = (vol & 0x00FF0000) >>> 16;
        cu = (vol & 0x0000FF00) >>> 8;
        // LDEV is the remainder modulo ldevMax, which for 256 and a non-negative vol equals the
        // low byte, so 0x010203 gives back 1, 2 and 3.
        ldev = (vol % ldevMax);
    }

    public int getLdkc() {
        return ldkc;
    }
    public void setLdkc(int ldkc) {
        this.ldkc = ldkc;
    }

    public int getCu() {
        return cu;
    }
    public void setCu(int cu) {
        this.cu = cu;
    }

    public int getLdev() {
        return ldev;
    }
    public void setLdev(int ldev) {
        this.ldev = ldev;
    }

    public int getPort() {
        return port;
    }
    public void setPort(int port) {
        this.port = port;
        // A negative port leaves the name as it was; a non-negative one must be below portMax to
        // index the list.
        if (port >= 0) {
            this.portName = (String)portList.get(port);
        }
    }

    public String getPortName() {
        return portName;
    }
    public void setPortName(String portName) {
        this.portName = portName;
        // A name not in portList sets port to -1.
        this.port = portList.indexOf(portName);
    }

    public int getHostGroup() {
        return hostGroup;
    }
    public void setHostGroup(int hostGroup) {
        this.hostGroup = hostGroup;
    }

    public int getLun() {
        return lun;
    }
    public void setLun(int lun) {
        this.lun = lun;
    }

    /**
     * Adds the offset current with carry from the lowest field upward. For example, with lunMax
     * 256, LUN 250 plus 10 gives LUN 4 and carries 1 into the host group. In the open form, the
     * port wraps modulo portMax. In the other form, the CU wraps modulo cuMax, any higher carry is
     * dropped, and the LDKC is taken from the controller's pair LDKC rather than carried; rcuLdkc
     * is read only in that branch.
     */
    public void add(int current, RJHurItemRCU rcuLdkc) {
        if (info.isOpen()) {
            current += lun;
            lun = current % lunMax;
            current = current / lunMax;
            current += hostGroup;
            hostGroup = current % hostGroupMax;
            current = current / hostGroupMax;
            current += port;
            setPort(current % portMax);
        }
        else {
            current += ldev;
            ldev = current % ldevMax;
            current = current / ldevMax;
            current += cu;
            setCu(current % cuMax);
            ldkc = rcuLdkc.getPairLDKC();
        }
    }

    /**
     * Returns how many steps this address lies beyond another in the same radix, wrapped to be
     * non-negative. For example, with ldkcMax 1 and cuMax 256, CU 1 LDEV 0 minus CU 0 LDEV 255
     * gives (0 * 256 + 1) * 256 + 0 - 255 = 1.
     */
    public int sub(RJHurItemVOL another) {
        int index = 0;
        if (info.isOpen()) {
            index = (port - another.getPort() + portMax) % portMax;
            index = index * hostGroupMax + hostGroup - another.getHostGroup();
            index = index * lunMax + lun - another.getLun();
            // The lowest field's difference can make the total negative, and adding the full range
            // wraps it back.
            if (index < 0) {
                index += portMax * hostGroupMax * lunMax;
            }
        }
        else {
            index = (ldkc - another.getLdkc() + ldkcMax) % ldkcMax;
            index = index * cuMax + (cu - another.getCu() + cuMax) % cuMax;
            index = index * ldevMax + ldev - another.getLdev();
            if (index < 0) {
                index += ldkcMax * cuMax * ldevMax;
            }
        }
        return index;
    }

    public String toString() {
        String display = null;
        if (info.isOpen()) {
            display = toPortString();
        }
        else {
            display = toLDEVString();
        }
        return display;
    }

    public String toPortString() {
        return portName + " - " + toHexString(hostGroup, 2)
        + " - " + controller.getLUNDisplayString(lun);
    }

    public String toLDEVString() {
        return toHexString(ldkc, 2) + ":" + toHexString(cu, 2)
        + ":" + toHexString(ldev, 2);
    }

    /**
     * Which fields are compared is decided by this item's own isOpen.
     */
    public boolean equals(Object o) {
        boolean flag = false;
        if (o instanceof RJHurItemVOL) {
            RJHurItemVOL another = (RJHurItemVOL)o;
            if (info.isOpen()) {
                flag = (this.port == another.getPort() &&
                        this.hostGroup == another.getHostGroup() &&
                        this.lun == another.getLun());
            }
            else {
                flag = (this.ldkc == another.getLdkc() &&
                        this.cu == another.getCu() &&
                        this.ldev == another.getLdev());
            }
        }
        return flag;
    }

    /**
     * Compares from the most significant field down, stopping at the first difference; a
     * non-volume argument yields 1.
     */
    public int compareTo(Object o) {
        int index = 1;
        if (o instanceof RJHurItemVOL) {
            RJHurItemVOL another = (RJHurItemVOL)o;
            if (info.isOpen()) {
                index = this.port - another.getPort();
                if (index == 0) {
                    index = this.hostGroup - another.getHostGroup();
                    if (index == 0) {
                        index = this.lun - another.getLun();
                    }
                }
            }
            else {
                index = this.ldkc - another.getLdkc();
                if (index == 0) {
                    index = this.cu - another.getCu();
                    if (index == 0) {
                        index = this.ldev - another.getLdev();
                    }
                }
            }
        }
        return index;
    }

}
