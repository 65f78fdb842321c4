/*
 * Maps integer icon ids to image file names through a fixed table and loads the matching Swing
 * icon on request. The public constants are indexes into iconTable, so several names share one id,
 * and every constant equal to 0 lands on the null first slot and yields no icon. setDataControl,
 * getIcon and terminate share two static fields. With a controller set, images load through
 * RJCom.createImgIcon; without one, they load from the relative lib/images directory until
 * terminate is called. After terminate, getIcon returns null for every id until a controller is
 * set again.
 */
package lanvivan.client.monitor.com;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;

public class RJHihIconTable {

	public static final int ArrowNormal = 3;

	public static final int ArrowSmall = 4;

	public static final int InfoMessage = 5;


	public static final int FolderOpen = 1;

	public static final int FolderClose = 2;


	public static final int RootOpen = 0;

	public static final int RootClose = 0;

	public static final int PGFolderOpen = 0;

	public static final int PGFolderClose = 0;

	public static final int PGrp = 10;

	/**
	 * Index 41 resolves to "A14.gif". "NormalLDEV.gif" sits at index 40, which no constant here
	 * names.
	 */
	public static final int LDEV = 41;


	public static final int TRUEICON = 7;
	public static final int SELICON = 6;

	public static final int RightArrow = 49;

	public static final int PhRootOpen = 0;

	public static final int PhRootClose = 0;

	public static final int PhPGFolderOpen = 0;

	public static final int PhPGFolderClose = 0;

	public static final int PhExGFolderOpen = 0;

	public static final int PhExGFolderClose = 0;

	public static final int PhPGrp = 0;

	public static final int PhCHAFolderOpen = 0;

	public static final int PhCHAFolderClose = 0;

	public static final int PhCHA = 0;

	public static final int PhCHA_ESCON = 11;

	public static final int PhCHA_FIBRE_N = 12;

	public static final int PhCHA_FIBRE_H = 13;

	public static final int PhCHA_FICON = 55; 

	/**
	 * Shares index 12 with PhCHA_FIBRE_N, so both resolve to "CHA_Short_Stan.gif".
	 */
	public static final int PhCHA_ISCSI = 12; 
	public static final int PhCHA_FIBRE_MIX = 68; 
	public static final int PhCHA_FIBRE_MIX_L = 69; 
	public static final int PhCHA_ENAS = 59;

	public static final int PhDKAFolderOpen = 0;

	public static final int PhDKAFolderClose = 0;

	public static final int PhDKAOpen = 16;
	public static final int PhDKAClose = 16;


	public static final int PhDKPFolder = 17; 


	public static final int PhDRRFolder = 18;


	public static final int PhCache = 0;

	public static final int PhCWPR = 0;


	public static final int PhAPUFolderOpen = 0;

	public static final int PhAPUFolderClose = 0;

	public static final int PhAC = 19;
	public static final int PhAS = 19;
	public static final int PhCC = 19;


	public static final int MpPGFolderOpen = 0;

	public static final int MpPGFolderClose = 0;

	public static final int MpExGFolderOpen = 0;

	public static final int MpExGFolderClose = 0;

	/**
	 * Each MpPG and AtPG id must match its slot in iconTable. For example, 23 gives
	 * "ParityGroup0A1.gif", and the 6-suffixed ids 60 to 67 point into the table's tail.
	 */
	public static final int MpPG_0Fixed = 21;

	public static final int MpPG_1Fixed = 22;

	public static final int MpPG_0A1 = 23;
	public static final int MpPG_0A5 = 24;

	public static final int MpPG_0A6 = 60;
	public static final int MpPG_1A1 = 25;
	public static final int MpPG_1A5 = 26;


	public static final int MpPG_1A6 = 61;


	public static final int MpPG_0B1 = 27;
	public static final int MpPG_0B5 = 28;

	public static final int MpPG_0B6 = 62;
	public static final int MpPG_1B1 = 29;
	public static final int MpPG_1B5 = 30;


	public static final int MpPG_1B6 = 63;


	public static final int MpPG_0C1 = 31;
	public static final int MpPG_0C5 = 32;

	public static final int MpPG_0C6 = 64;
	public static final int MpPG_1C1 = 33;
	public static final int MpPG_1C5 = 34;


	public static final int MpPG_1C6 = 65;


	public static final int MpPG_0D1 = 35;
	public static final int MpPG_0D5 = 36;

	public static final int MpPG_0D6 = 66;

	public static final int MpPG_1D1 = 37;
	public static final int MpPG_1D5 = 38;


	public static final int MpPG_1D6 = 67;

	public static final int MpLdev_Normal = LDEV;


	public static final int MpLdev_Reserve = 42;


	public static final int MpLdev_UnderMigration = 43;

	public static final int MpLdev_Focus = 44;	

	/**
	 * The From/To pairs alias the normal (41) and reserve (42) LDEV icons, and the Ap pair repeats
	 * the Mp values.
	 */
	public static final int MpLdev_From = MpLdev_Normal;
	public static final int MpLdev_To = MpLdev_Reserve;

	public static final int MpLdev_Alex_Reserve = 46;

	public static final int ApLdev_From = MpLdev_From;
	public static final int ApLdev_To = MpLdev_To;


	public static final int AtClassOpen = 0;

	public static final int AtClassClose = 0;

	public static final int AtExGFolderOpen = 0;

	public static final int AtExGFolderClose = 0;

	public static final int AtPG_Fixed = 21;


	public static final int AtPG_A1 = 23;

	public static final int AtPG_A5 = 24;

	public static final int AtPG_A6 = 60;


	public static final int AtPG_B1 = 27;

	public static final int AtPG_B5 = 28;

	public static final int AtPG_B6 = 62;

	public static final int AtPG_C1 = 31;

	public static final int AtPG_C5 = 32;

	public static final int AtPG_C6 = 64;


	public static final int AtPG_D1 = 35;

	public static final int AtPG_D5 = 36;

	public static final int AtPG_D6 = 66;

	public static final int AtLdev_Normal = LDEV;


	public static final int AtLdev_Reserve0 = 45;


	public static final int AtLdev_Reserve = 42;


	public static final int AtLdev_Alex_Reserve = 46;



	/**
	 * Shared by every caller of this class: setDataControl replaces it and terminate clears it.
	 */
	private static RJDataControl controller = null;
	/**
	 * Once terminate sets this flag, nothing resets it, so the file fallback in getIcon stays off
	 * from then on.
	 */
	private static boolean termFlag = false;

	/**
	 * Has 71 slots, indexes 0 to 70. A null slot yields no icon, as at 0, 8, 9, 20, 39, 47, 48,
	 * 53, 54 and 70.
	 */
	private static final String iconTable[] = {
		null,
		"open.gif",
		"close.gif",
		"allowNormal.gif",
		"allowSmall.gif",
		"Info-Mess.gif",
		"Graph.gif",
		"check_small.gif",
		null,
		null,
		"ParityGroup.gif",
		"CHA_ESCON.gif",
		"CHA_Short_Stan.gif",
		"CHA_Short_High.gif",
		"CHA_Long_Stan.gif",
		"CHA_Long_High.gif",
		"DKA.gif",
		"B14.gif",
		"B15.gif",
		"path.gif",
		null,
		"B13.gif",
		"B13_2.gif",
		"ParityGroup0A1.gif",
		"ParityGroup0A5.gif",
		"ParityGroup1A1.gif",
		"ParityGroup1A5.gif",
		"ParityGroup0B1.gif",
		"ParityGroup0B5.gif",
		"ParityGroup1B1.gif",
		"ParityGroup1B5.gif",
		"ParityGroup0C1.gif",
		"ParityGroup0C5.gif",
		"ParityGroup1C1.gif",
		"ParityGroup1C5.gif",
		"ParityGroup0D1.gif",
		"ParityGroup0D5.gif",
		"ParityGroup1D1.gif",
		"ParityGroup1D5.gif",
		null,
		"NormalLDEV.gif",
		"A14.gif",
		"A18.gif",
		"HIHSM_under_migration.gif",
		"hihsm_vol_forcus.gif",
		"A18_2.gif",
		"A18_alex.gif",

		null,
		null,
		"horizontal_arrow2.gif",
		"CircleBLUE.GIF",
		"CircleRED.GIF",

		"CircleYELLOW.GIF",
		null,
		null,
		"CHA_FICON2SHORT.gif",
		"CHA_FICON2LONG.gif",

		"CHA_FICON4SHORT.gif",
		"CHA_FICON4LONG.gif",
		"E-nas.gif",
		"ParityGroup0A6.gif",
		"ParityGroup1A6.gif",

		"ParityGroup0B6.gif",
		"ParityGroup1B6.gif",
		"ParityGroup0C6.gif",
		"ParityGroup1C6.gif",
		"ParityGroup0D6.gif",

		"ParityGroup1D6.gif",
		"CHA_Short_Mix.gif",
		"CHA_Long_Mix.gif",
		null
	};




	public static void setDataControl(RJDataControl controller) {
		RJHihIconTable.controller = controller;
	}


	public static RJDataControl getDataControl() {
		return controller;
	}


	public static Icon getIcon(int idx) {

		Icon retIcon = null;

		// There is no range check, so an id below 0 or above 70 throws
		// ArrayIndexOutOfBoundsException.
		String fName = iconTable[idx];

		if (fName != null) {

			if (controller != null) {
				retIcon = RJCom.createImgIcon(controller, fName);
			} else {
				if (termFlag == false) {
					// The fallback path is relative to the working directory. For example, id 10
					// loads "lib/images/ParityGroup.gif".
					retIcon = new ImageIcon("lib/images/" + fName);
				}
			}
		}
		return retIcon;
	}


	public static void terminate() {
		// Also clears the controller, so after this call getIcon returns null for every id until
		// setDataControl supplies a new controller.
		termFlag = true;
		RJHihIconTable.controller = null;
	}
}
