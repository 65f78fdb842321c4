package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Shreds the given LDEVs with the given patterns, one pass per pattern, and writes the result to
 * the output LDEVs.
 */
public class DKCsetShreddingDirection implements Serializable {

	public int iMode;
	/** Per pattern: its size in bytes, its flag (1: output the result after it) and its hex text. */
	public ArrayList alPatternSize = new ArrayList();
	public ArrayList alPatternFlag = new ArrayList();
	public ArrayList alPattern = new ArrayList();
	/** RJiLDEVIndex of each LDEV to shred, and of each output LDEV. */
	public ArrayList alLDEV = new ArrayList();
	public ArrayList alOutputLDEV = new ArrayList();

	public DKCsetShreddingDirection(int iMode) {
		this.iMode = iMode;
	}

	public void addPattern(int iSize, int iFlag, String strPattern) {
		alPatternSize.add(Integer.valueOf(iSize));
		alPatternFlag.add(Integer.valueOf(iFlag));
		alPattern.add(strPattern);
	}

	public void addLDEV(short sLDKC, short sCU, short sLDEV) {
		alLDEV.add(makeIndex(sLDKC, sCU, sLDEV));
	}

	public void addOutputLDEV(short sLDKC, short sCU, short sLDEV) {
		alOutputLDEV.add(makeIndex(sLDKC, sCU, sLDEV));
	}

	private static RJiLDEVIndex makeIndex(short sLDKC, short sCU, short sLDEV) {
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex(sLDKC, sCU, sLDEV);
		return index;
	}
}
