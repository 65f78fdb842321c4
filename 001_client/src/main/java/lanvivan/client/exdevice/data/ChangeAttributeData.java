/*
 * Holds a pending attribute change for one port as a preset entry. The constructor keeps the port
 * and its string form, and enterPreset flags the port as modified. getApplyData turns the port's
 * current attribute and intensive ports into an RMCPChangePort request. setApplyResult clears the
 * flag and releases the port when the error code is 0. removePreset restores the value stored by
 * saveChangeAttribute, so that call must come before the attribute is changed, or rollback writes
 * 0.
 */
package lanvivan.client.exdevice.data;

import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serverux.dataimpl.RMCPChangePort;

public class ChangeAttributeData extends PresetData {

    public static final int OP_CHG_ATR = 1;

    private final String myString;
    private PortInfo originalPortInfo;
    private int originalAttribute;

    ChangeAttributeData(PortInfo data) {
        this.originalPortInfo = data;
        this.myString = data.toString();
    }

    Object getApplyData() {
        Robj_interface_RJiPortIndex[] portRange = originalPortInfo.getIntensivePorts();

        // Fill the request with the mode and the port numbers
        RMCPChangePort data = new RMCPChangePort();
        data.Mode = convertPortMode(originalPortInfo.getAttribute());
        data.NumofPort = portRange.length;
        // Copies no more port numbers than the request array holds, while NumofPort still reports
        // the full range length.
        int size = Math.min(data.PortNumber.length, portRange.length);
        for (int i = 0; i < size; i++) {
            data.PortNumber[i] = portRange[i].getSPort();
        }
        return data;
    }

    protected int setApplyResult(Object result) {
        this.mErrInfo = (RJDataMsg)result;
        int retCode = this.mErrInfo.getErrorCode();
        if (retCode == 0) {
            originalPortInfo.setModify(false);
            // Releasing the port after success makes a later removePreset a no-op, so an applied
            // change is never rolled back.
            originalPortInfo = null;
        }
        return retCode;
    }

    void enterPreset() {
        originalPortInfo.setModify(true);
    }

    void removePreset() {
        if (originalPortInfo != null) {
            originalPortInfo.setAttribute(this.originalAttribute);
            originalPortInfo.setModify(false);
            originalPortInfo = null;
        }
    }

    /**
     * Compares the numeric values of the string forms.
     * @param o Object
     * @return int
     */
    public int compareTo(Object o) {
        // Both string forms must parse as integers, or NumberFormatException is thrown. Entries
        // "12" and "5" compare as 7.
        return Integer.parseInt(this.toString()) - Integer.parseInt(o.toString());
    }

    public String toString() {
        return myString;
    }

    /**
     * Maps attribute codes 3 to 6 onto mode bytes; attribute 4 gives 0xF0, for example. Any other
     * attribute yields -1.
     */
    private int convertPortMode(int portAttribute) {
        int retVal = -1;

        switch (portAttribute) {
        case 3:
            retVal = 0xFF;
            break;
        case 4:
            retVal = 0xF0;
            break;
        case 5:
            retVal = 0x00;
            break;
        case 6:
            retVal = 0x0F;
            break;
        }
        return retVal;
    }

    void saveChangeAttribute(int attribute) {
        this.originalAttribute = attribute;
    }

    public PortInfo getPortInfo(){
        return originalPortInfo;
    }
}
