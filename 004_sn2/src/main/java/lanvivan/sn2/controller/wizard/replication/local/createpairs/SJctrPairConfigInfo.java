/*
 * Carries the pair configuration as plain fields that the wizard sets and the columns read back.
 * No setter checks a range or keeps split, splitType and strSplitType in step, so callers must set
 * them together. The column classes reach it through SJctrCreatePairColumnUtility.getPairConfig,
 * which takes the first SJctrPairConfigInfo of the model data.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;

/**
 * ペアの設定画面で選択されたペア構成
 * <p>
 * Copy type (0 SIMF, 1 SI, 2 SS, 3 DS), emulation type, number of S-VOLs of a P-VOL, split after
 * creation and its type, copy pace, the L1 and L2 topology and first mirror units, and the SI pair
 * topology (a byte per L1 mirror unit, see SJctrCreatePairUtility).
 * </p>
 */
public class SJctrPairConfigInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * -1 stands for no copy type. The copy type column shows nothing for a value outside 0 to 3,
	 * and only 1 can yield an L2 label.
	 */
	private short copyType = -1;
	/**
	 * -1 until an emulation type is set.
	 */
	private int emulationType = -1;
	private short sVOLNum = 0;
	private String strSplitType = "NON_SPLIT";
	private boolean split = false;
	private short splitType = 0;
	private short copyPace = 0;
	private short topologyType_L1 = 0;
	private short topologyType_L2 = 0;
	private short startMU_L1 = 0;
	private short startMU_L2 = 0;
	/**
	 * Returned and stored by reference, so changing the array got from getSIPairTopology changes
	 * this configuration. The three-byte default holds until a setter replaces it.
	 */
	private byte[] siPairTopology = {0, 0, 0};

	public short getCopyType() {
		return copyType;
	}

	public void setCopyType(short copyType) {
		this.copyType = copyType;
	}

	public int getEmulationType() {
		return emulationType;
	}

	public void setEmulationType(int emulationType) {
		this.emulationType = emulationType;
	}

	public short getSVOLNum() {
		return sVOLNum;
	}

	public void setSVOLNum(short sVOLNum) {
		this.sVOLNum = sVOLNum;
	}

	public String getStrSplitType() {
		return strSplitType;
	}

	public void setStrSplitType(String strSplitType) {
		this.strSplitType = strSplitType;
	}

	public boolean isSplit() {
		return split;
	}

	public void setSplit(boolean split) {
		this.split = split;
	}

	public short getSplitType() {
		return splitType;
	}

	public void setSplitType(short splitType) {
		this.splitType = splitType;
	}

	public short getCopyPace() {
		return copyPace;
	}

	public void setCopyPace(short copyPace) {
		this.copyPace = copyPace;
	}

	public short getTopologyType_L1() {
		return topologyType_L1;
	}

	public void setTopologyType_L1(short topologyType_L1) {
		this.topologyType_L1 = topologyType_L1;
	}

	public short getTopologyType_L2() {
		return topologyType_L2;
	}

	public void setTopologyType_L2(short topologyType_L2) {
		this.topologyType_L2 = topologyType_L2;
	}

	public short getStartMU_L1() {
		return startMU_L1;
	}

	public void setStartMU_L1(short startMU_L1) {
		this.startMU_L1 = startMU_L1;
	}

	public short getStartMU_L2() {
		return startMU_L2;
	}

	public void setStartMU_L2(short startMU_L2) {
		this.startMU_L2 = startMU_L2;
	}

	public byte[] getSIPairTopology() {
		return siPairTopology;
	}

	public void setSIPairTopology(byte[] siPairTopology) {
		this.siPairTopology = siPairTopology;
	}
}
