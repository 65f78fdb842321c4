package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Creates pool (AOU) volumes. Layout: INT count, then per volume UCHAR LDKC, CU, LDEV, USHORT SSID,
 * INT64 size in LBAs, UCHAR ownership, INT pool ID, INT threshold, USHORT CLPR, INT emulation type,
 * UCHAR tier flag (REROCATE_TIER), UCHAR mode flags (FAMODE_ON, T10PIMODE_ON), UCHAR DDM (1 = on),
 * the connected pool LDEV (UCHAR LDKC, CU, LDEV) and UCHAR TSE (1 = on, mainframe volumes only).
 */
public class EXDsetAddVolumeForAOU_IN extends SanRmiInputInterface {

	protected ArrayList<EXDAddVolumeForAOU2> mAddVolumeList = new ArrayList<>();

	public EXDsetAddVolumeForAOU_IN() {
	}

	public void setAddVolume(EXDAddVolumeForAOU2 volume) {
		mAddVolumeList.add(volume);
	}

	protected void toByte() {
		setINT(mAddVolumeList.size());
		for (int i = 0; i < mAddVolumeList.size(); i++) {
			EXDAddVolumeForAOU2 volume = mAddVolumeList.get(i);
			setUCHAR(volume.getSLDKC());
			setUCHAR(volume.getSCU());
			setUCHAR(volume.getSLDEV());
			setUSHORT(volume.getSSID());
			setINT64(volume.getLLDEVLBASize());
			setUCHAR(volume.getOwnership());
			setINT(volume.getPoolID());
			setINT(volume.getThreshold());
			setUSHORT(volume.getSCLPR());
			setINT(volume.getEmulationType());
			setUCHAR(volume.isRelocateTier() ? EXDLDEVInfoDetailForAOU.REROCATE_TIER : 0);
			byte byMode = 0;
			if (volume.isFullAllocationMode()) {
				byMode |= EXDLDEVInfoDetailForAOU.FAMODE_ON;
			}
			if (volume.isT10pi()) {
				byMode |= EXDLDEVInfoDetailForAOU.T10PIMODE_ON;
			}
			setUCHAR(byMode);
			setUCHAR(volume.isDDMAttribute() ? 1 : 0);
			setUCHAR(volume.getPoolDKC());
			setUCHAR(volume.getPoolCU());
			setUCHAR(volume.getPoolLDEV());
			boolean bTSE = volume instanceof EXDAddVolumeForAOUMF && ((EXDAddVolumeForAOUMF) volume).isTSEAttribute();
			setUCHAR(bTSE ? 1 : 0);
		}
	}
}
