package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

import lanvivan.serversx.data.RJiPGIndex;

/**
 * One volume to add: the parity group it gets (mPGInfo) and the LDEVs carved from it. The SVP
 * returns it with the result code.
 */
public class EXDAddVolume implements Serializable {

	public int mResult;
	public EXDExternalVolume mPGInfo;
	public ArrayList<EXDLDEVInfoDetail> mLdev;

	public EXDAddVolume() {
		// -1 marks a request that has no result yet.
		mResult = -1;
		mPGInfo = new EXDExternalVolume();
		mLdev = new ArrayList<>();
	}

	public int getResult() {
		return mResult;
	}

	public RJiPGIndex getPGIndex() {
		return mPGInfo;
	}

	public void setFb4(int fb4) {
		mPGInfo.setIFB4(fb4);
	}

	public void setPg(int pg) {
		mPGInfo.setIPG(pg);
	}

	public void setSlpr(short slpr) {
		mPGInfo.setSSLPR(slpr);
	}

	public void setClpr(short clpr) {
		mPGInfo.setSCLPR(clpr);
	}

	public void setPgLbaSize(long lbaSize) {
		mPGInfo.setLPGLBASize(lbaSize);
	}

	public void setBaseEmulationType(int emulationType) {
		mPGInfo.setIBaseEmulationType(emulationType);
	}

	/**
	 * Replaces the LDEV list.
	 */
	public void setLdev(EXDLDEVInfoDetail[] ldevs) {
		mLdev.clear();
		for (int i = 0; i < ldevs.length; i++) {
			mLdev.add(ldevs[i]);
		}
	}
}
