/*
 * Holds the editable option values of one journal-group mirror for a preset change and turns them
 * back into an HURchange1MirrorOption request. The constructor copies transfer rate, line speed,
 * failure and path watch time from the mirror record into public int fields. It derives display
 * strings for them through guid and normalises values it does not recognise. Callers then edit the
 * fields through setFailure or convertTransferStringToInt, which keep each string in step with its
 * number. convertRMI merges the edited values with the group and mirror identifiers from the two
 * records given at construction.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJCom;
import lanvivan.serverux.dataimpl.HURchange1MirrorOption;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

public class RJHurPresetChangeMirrorOptionData extends
        RJHurPresetChangeJNLGrpOptionData implements RJHurMacro {
    /**
     * Used for the mirror state check during construction and as the log context when an
     * unexpected failure value is seen.
     */
    private RJHurDataControl hurDC;

    private RJHurGuide guid = null;

    private RJiHURgetJNLG1Mirror rmi1Mirror = null;

    /**
     * Kept at 150, 500 or 1500; any other value read from the mirror is replaced by 150 during
     * construction.
     */
    public int transfer;

    public String strTransfer = "";

    public int lineSpeed = 0;

    public String strLineSpeed = "";

    public int failure = 0;

    public String strFailure = "";

    public RJHurPresetChangeMirrorOptionData(RJHurDataControl hurDC,
            RJiHURget1JNLG rmi1JNLGrp,
            RJiHURgetJNLG1Mirror rmi1Mirror,
            RJHurGuide guid) {
        this.hurDC = hurDC;
        this.guid = guid;
        this.rmi1JNLGrp = rmi1JNLGrp;
        this.rmi1Mirror = rmi1Mirror;
        // Must run after guid and hurDC are assigned, because the string conversions and the state
        // check it performs use both.
        presetDataInit(rmi1Mirror);
    }

    public Object convertRMI() {
        HURchange1MirrorOption rmi = new HURchange1MirrorOption();
        rmi.jnlgLdkc = rmi1JNLGrp.ldkc;
        rmi.jnlg = rmi1JNLGrp.jnlGrpNumber;
        rmi.mirrorID = rmi1Mirror.mirrorID;
        rmi.sn = rmi1Mirror.pairSerialNumber;
        rmi.modelID = rmi1Mirror.modelID;
        rmi.rcuLdkc = rmi1Mirror.ldkcNo;
        rmi.transferRate = transfer;
        // Recombines the two parts split off in presetDataInit; for example 0x05 and 0x80 give
        // 0x85 again.
        rmi.pathBlockWatchTime = pathWatch | unitPathWatch;
        rmi.forward = forward;
        rmi.lineSpeed = lineSpeed;
        rmi.failure = failure;
        return rmi;
    }

    public Object getRMIData() {
        return rmi1Mirror;
    }

    public int getJnlgNumber() {
        return rmi1JNLGrp.jnlGrpNumber;
    }

    public int getLdkcOfJnlg() {
        return rmi1JNLGrp.ldkc;
    }

    public int getJnlgIsite() {
        return rmi1JNLGrp.iSite;
    }

    public int getJnlgMulti() {
        return rmi1JNLGrp.multi;
    }

    public int getJnlgAttribute() {
        return rmi1JNLGrp.attribute;
    }

    public int getMirrorAttribute() {
        return rmi1Mirror.attr;
    }

    /**
     * Scans every mirror listed in the journal group and stops at the first whose status is 16; an
     * empty list gives false.
     */
    public boolean isMirrorStatusActiveInJNLG() {
        boolean result = false;

        for (int i = 0; i < rmi1JNLGrp.mirrors.size(); i++) {
            RJiHURgetJNLG1Mirror rmi = (RJiHURgetJNLG1Mirror) rmi1JNLGrp.mirrors
                    .get(i);
            if (rmi.status == 16) {
                result = true;
                break;
            }
        }

        return result;
    }

    public boolean isMirrorStatusActive() {
        boolean result = false;

        if (rmi1Mirror.status == 16) {
            result = true;
        }

        return result;
    }

    /**
     * True only for attribute 1 with delta 1 or 3, or with delta 2 when the caller passes false;
     * any other attribute gives false.
     */
    public boolean isMirrorStatusDelta_M(boolean CanChangeAbsentOnMRCFMode) {
        boolean result = false;

        if (rmi1Mirror.attr == 1) {
            if ((rmi1Mirror.delta == 1)
                    || (rmi1Mirror.delta == 3)) {
                result = true;
            }
            if (!result && !CanChangeAbsentOnMRCFMode) {
                if (rmi1Mirror.delta == 2) {
                    result = true;
                }
            }
        }

        return result;
    }

    public boolean isMirrorStatusDelta_R() {
        boolean result = false;

        if (rmi1Mirror.attr == 2) {
            if (rmi1Mirror.delta == 1) {
                result = true;
            }
        }

        return result;
    }

    public void setFailure(int value) {
        failure = value;
        // Keeps strFailure in step with the new number, and that call also logs any value other
        // than 0 or 1.
        convertFailureIntToString();
    }

    private void presetDataInit(RJiHURgetJNLG1Mirror rmi1Mirror) {
        transfer = rmi1Mirror.transferRate;
        convertTransferIntToString();

        lineSpeed = rmi1Mirror.lineSpeed;
        checkLineSpeed();

        failure = rmi1Mirror.failure;
        convertFailureIntToString();

        // Splits the watch time: the low six bits go to pathWatch and bits 6 and 7 to
        // unitPathWatch, so 0x85 gives 0x05 and 0x80.
        pathWatch = (rmi1Mirror.pathBlockWatchTime & 0x003f);
        unitPathWatch = (rmi1Mirror.pathBlockWatchTime & 0x00c0);

        // mirStatus is inherited and is filled from the combined status and delta as judged by
        // hurDC.
        mirStatus = hurDC.checkDeltaMirror(rmi1Mirror.status,
                rmi1Mirror.delta);

        // init
        forward = 0;
        // forward is cleared first so its starting value does not depend on earlier state when
        // forwardInitialize is called with the mirror's attribute and forward value.
        forwardInitialize(rmi1Mirror.attr, rmi1Mirror.forward);
    }

    private void convertTransferIntToString() {
        switch (transfer) {
        case 150:
            strTransfer = guid
                    .text("Low");
            break;

        case 500:
            strTransfer = guid
                    .text("Medium");
            break;

        case 1500:
            strTransfer = guid
                    .text("High");
            break;

        // Unknown rates fall back to the Low text and also rewrite transfer to 150, so convertRMI
        // never sends the unknown rate back.
        default:
            strTransfer = guid
                    .text("Low");
            transfer = 150;
            System.out.println("[HUR] PresetChangeJNLGrpOptionData Illegal transfer!!");
            break;
        }
    }

    private void checkLineSpeed() {
        int i = 0;
        boolean unknown = true;

        // Matching starts at index 1, so a speed equal only to the first entry counts as unknown.
        // Unknown speeds keep their number but are shown with a leading asterisk, for example 70
        // becomes *70.
        for (i = 1; i < LINESPEED_COMBO_VALUE.length; i++) {
            if (lineSpeed == LINESPEED_COMBO_VALUE[i]) {
                unknown = false;
                strLineSpeed = Integer.toString(lineSpeed);
                break;
            }
        }

        if (unknown) {
            strLineSpeed = "*" + Integer.toString(lineSpeed);
            System.out.println("[HUR] PresetChangeMirrorOptionData, lineSpeed="
                    + lineSpeed);
        }
    }

    private void convertFailureIntToString() {
        switch (failure) {
        case 0:
            strFailure = guid.text("JNLOP_None");
            break;
        case 1:
            strFailure = guid.text("JNLOP_Entire");
            break;
        // Other failure values are kept as numbers, shown with an asterisk such as *3, and written
        // to the log under ChangeJNLOption.
        default:
            strFailure = "*" + failure;
            System.out.println("[HUR] PresetChangeJNLGrpOptionData, failure="
                    + failure);

            RJCom.putLog(hurDC.getCommonDC(),
                    hurDC.getPPString(),
                    "ChangeJNLOption",
                    "failure=" + failure,
                    0);
            break;
        }
    }

    /**
     * Compares against the localised texts from guid. A string that matches none leaves transfer
     * unchanged, and the final call re-derives strTransfer from the number.
     */
    public void convertTransferStringToInt(String strValue) {
        if (strValue.equals(guid
                .text("High"))) {
            transfer = 1500;
        } else if (strValue.equals(guid
                .text("Medium"))) {
            transfer = 500;
        } else if (strValue.equals(guid
                .text("Low"))) {
            transfer = 150;
        }
        convertTransferIntToString();
    }
}
