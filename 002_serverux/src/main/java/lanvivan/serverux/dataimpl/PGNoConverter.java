package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiPGIndex;

/**
 * Turns an FB4-PG number into the group and PG numbers that are shown (see RJiPGIndex).
 */
public class PGNoConverter {

	private PGNoConverter() {
	}

	public static PGNoExGPID toExGPID(int iFB4, int iPG) {
		RJiPGIndex pgIndex = new RJiPGIndex();
		pgIndex.setPGIndex(iFB4, iPG);
		PGNoExGPID id = new PGNoExGPID();
		if (pgIndex.isExternalVolume()) {
			id.IsExternal = 1;
		} else if (pgIndex.isVvol()) {
			id.IsExternal = 2;
		}
		id.nExG = pgIndex.getDisplayFB4No();
		id.nPID = pgIndex.getDisplayPGNo();
		return id;
	}
}
