/*
 * Holds one journal volume's LDEV details for the delete and usage dialogs, copied field by field
 * from an RJiLDEVInfoDetail3, with the emulation code turned into a name through the data
 * control's change table.
 */
package lanvivan.client.hur.dialog;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * JNL volume information for JNL group delete/usage.
 */
public class RJHur1JNLVolForDialog implements RJHurMacro
{
	public boolean external;// true for an external volume
	public int fb4;
	public int pg;
	public int ldkc;
	public int cu;
	public int ldev;
	public long size;// set when emuFlag is 3
	public long lba;
	public long cylinder;// set for other volume flags
	public String emulation;
	public int clpr;
	public int emuFlag;

	public RJiLDEVInfoDetail3 ldevInfo;

	public RJHur1JNLVolForDialog(RJiLDEVInfoDetail3 aryLDEVInfo
						,int jnlgPairCreateStatus
						,RJDataControl dc) {

		ldevInfo = aryLDEVInfo;
		external = ldevInfo.isExternalVolume();
		fb4		 = ldevInfo.getIFB4();
		pg		 = ldevInfo.getIPG();
		ldkc	 = ldevInfo.getSLDKC();
		cu		 = ldevInfo.getSCU();
		ldev	 = ldevInfo.getSLDEV();
		emulation = dc.getChangeTbl().getEmulationTypeName(ldevInfo.getIEmulationType());
		clpr	  = ldevInfo.getSCLPR();
		emuFlag = ldevInfo.getByVolumeFlag();
		// Volume flag 3 stores the LDEV size in size, and any other flag stores it in cylinder;
		// the other field stays 0.
		if (emuFlag == 3) {
			size = ldevInfo.getLLDEVSize();
		} else {
			cylinder = ldevInfo.getLLDEVSize();
		}
	}

	/**
	 * Leaves every field at its default, including a null ldevInfo.
	 */
	public RJHur1JNLVolForDialog() {
	}
}
