/*
 * Holds one journal-volume row of the edit preset, with its location, size, option flags and
 * operation text filled in by the caller. convertRMI turns the row into an HURset1JNLVol request
 * for RJHurPresetEditJNLVol.createRMI.
 */
package lanvivan.client.hur;

import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

public class RJHurPresetEditJNLVolData extends RJHurAbsPresetData
																implements RJHurMacro{




	public boolean external;

	public int ldkc;

	public int cu;

	public int fb4;

	public int jnlGrp;

	public String emulation="";

	public int clpr;

	public int ldev;

	public int pg;

	public int volType;

	public long cylinder;

	public long lba;

	public int emuFlag;

	public long size;

	public String operation="";

	public int timerType;

	public boolean b2DCCascade;

	private boolean b3DC;

	public int iJnlgOwnerPK;


	public RJiHURget1JNLG rmi1JNLG;

	private RJHurAbsChildPanel absChildPanel;

	public RJHurPresetEditJNLVolData(RJiHURget1JNLG rmi1JNLG,
																		RJHurAbsChildPanel absData){
		super();

		this.rmi1JNLG=rmi1JNLG;
		this.absChildPanel=absData;
	}


	public boolean get3DC(){
		return b3DC;
	}
	public void set3DC(boolean b){
		b3DC = b;
	}
	public Object convertRMI(){
		return null;
	}
	/**
	 * The timer kind is 1 for an add under ppKind 1. For other adds it is taken from the group
	 * found through the child panel, which must be an RJHurChildPanelJNL, and falls back to
	 * timerType. Any non-add row gets 0.
	 */
	public Object convertRMI(RJHurDataControl hurDc,RJiHURgetJNLGrps[] grps){
		HURset1JNLVol jnlVol=new HURset1JNLVol();

		// Keeps only the low 9 bits, dropping the upper bits that the table shows in brackets.
		jnlVol.jnlGroup=jnlGrp & 0x1ff;

		jnlVol.culdev=(ldkc << 16) + (cu << 8) + ldev;
		jnlVol.ldkc = ldkc;

		if ( operation.equals(hurDc.getHurGuide().text("JNLED_Add"))){
			if ( hurDc.getPPKind() == 1 ){
				jnlVol.timerKind = 1;
			}
			else {
				RJiHURget1JNLG hur1JnlGrp =
					((RJHurChildPanelJNL)absChildPanel).
							findRMIof1JNLGrp(jnlGrp);
				if (hur1JnlGrp != null ){
					jnlVol.timerKind = hur1JnlGrp.timerKind;
				} else {
					jnlVol.timerKind = timerType;
				}
			}
		}
		else{
			jnlVol.timerKind = 0x00;
		}

		if(b2DCCascade) {
			jnlVol.iSite = 1;
		} else {
			jnlVol.iSite = 0;
		}

		// The cast keeps only the low 8 bits of the owner value.
		jnlVol.owner = (byte)iJnlgOwnerPK;

		if( b3DC ){
		}

		return jnlVol;
	}
}
