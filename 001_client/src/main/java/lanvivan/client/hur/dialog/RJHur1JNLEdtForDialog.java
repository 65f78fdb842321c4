package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetEditJNLVolData;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;

/**
 * Journal group edit data used by the dialogs.
 */
public class RJHur1JNLEdtForDialog implements RJHurMacro {
    /**
     * The value packs the group number in the low 9 bits and the LDKC in bits 16 to 23.
     */
    public int jnlGrp; // journal group number + LDKC
    public ArrayList jnlVol;
    public ArrayList presetVol;
    public RJiHURget1JNLG rmi1JNLG;

    public int timerKind; // 0: system, 1: local
    public boolean b2DCCascade;
    private boolean b3DC;
    public int iJNLGOwerPK; // journal group owner

    // true when a new journal group object was created here
	public boolean bCreateJNLGFlag = false;

    /**
     * Preset data, when present, overrides the values taken from jnlgData.
     */
    public RJHur1JNLEdtForDialog(int jnlGrpnameLDKC, ArrayList jnlVolEdtData, ArrayList jnlGrpEdtData, RJiHURget1JNLG jnlgData, RJHurPresetEditJNLVolData ps_Jnl, int dspMode) {
        jnlGrp = jnlGrpnameLDKC;
        jnlVol = jnlVolEdtData;
        presetVol = jnlGrpEdtData;

        // Defaults to local timer, no cascade, no 3DC and owner 255.
        timerKind = 1;
        b2DCCascade = false;
        iJNLGOwerPK = 255;
        b3DC = false;

        if (null == ps_Jnl) {
        	// Only mode 0 takes the timer kind from jnlgData, and a brand-new group gets the
        	// system timer.
        	if (dspMode == 0) {
        		if (null == jnlgData) {
        			timerKind = 0;
                } else {
        			timerKind = jnlgData.timerKind;
        			iJNLGOwerPK = jnlgData.owner;
        		}
        	} else {
        		if (null != jnlgData) {
                	iJNLGOwerPK = jnlgData.owner;

                	if (jnlgData.iSite == 1) {
                		b2DCCascade = true;
                	}
                    if (jnlgData.multi == 1) {
                    	b3DC = true;
                    }
                }
        	}
        } else {
            timerKind = ps_Jnl.timerType;
            b2DCCascade = ps_Jnl.b2DCCascade;
            iJNLGOwerPK = ps_Jnl.iJnlgOwnerPK;
            b3DC = ps_Jnl.get3DC();
		}

        if (null == jnlgData) {
            rmi1JNLG = new RJiHURget1JNLG();
            // For example, 0x0002_0005 gives group number 5 and LDKC 2.
            rmi1JNLG.jnlGrpNumber = jnlGrpnameLDKC & 0x1FF;
            rmi1JNLG.jnlVols = new ArrayList();
            rmi1JNLG.mirrors = new ArrayList();
            rmi1JNLG.timerKind = timerKind;
            rmi1JNLG.ldkc = (jnlGrpnameLDKC & (0xFF << 16)) >>> 16;

            bCreateJNLGFlag = true;
        } else {
            rmi1JNLG = jnlgData;
        }
    }

    /**
     * Checks whether the journal group is unused.
     *
     * @return true if the journal group is free
     */
    public boolean isFreeJNLGrp() {
        boolean newJnlgFlg = false;
        // A validity of 0 means the group is not defined yet.
        if (rmi1JNLG.validity == 0) {
        	newJnlgFlg = true;
        }
        return newJnlgFlg;
    }

    /**
     * @return true if the journal group is in a 3DC configuration
     */
    public boolean get3DC() {
    	return this.b3DC;
    }
}
