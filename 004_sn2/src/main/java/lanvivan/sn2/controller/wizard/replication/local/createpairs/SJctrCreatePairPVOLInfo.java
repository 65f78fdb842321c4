package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * A P-VOL candidate of the create pairs wizard: the LDEV, its own P-VOL when it is an S-VOL, its S-VOL
 * candidates (by LUSE group), its existing pairs, its LUSE capacities, and the limits of the pairs it
 * can get (numbers of S-VOLs, L1 topology, the pair topologies, the L1 mirror units out of the user's
 * resource groups). Ordered by the LDEV.
 */
public class SJctrCreatePairPVOLInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	private final SJmoLdevDetail pVol;
	private final SJmoLdevIndex pVolIndex;
	private final List<List<SJmoLdevDetail>> sVolList;
	private final List<SJmoLocalReplicationPairVolInfo> pairList;
	private final List<Long> luseCapList;
	private final boolean bSVol;
	private final int otherCPSVolNum_L1;
	private int maxSVolNum = 0;
	private int minSVolNum = 0;
	private int maxL1Topology = 0;
	private Set<Short> unUseRsgL1SVolSet = Collections.emptySet();
	private byte[] pairTopology = {0, 0, 0};
	private byte[] otherPairTopology = {0, 0, 0};
	private BitSet availableSVolNumBitSet = new BitSet();

	/**
	 * @param pVol LDEV
	 * @param pVolIndex P-VOL of the LDEV when it is an S-VOL (else null)
	 * @param sVolList S-VOL candidates
	 * @param pairList Existing pairs of the LDEV
	 * @param luseCapList LUSE capacities of the LDEV
	 * @param bSVol true: the LDEV is an S-VOL
	 * @param otherCPSVolNum_L1 L1 mirror units other copy types use
	 */
	public SJctrCreatePairPVOLInfo(SJmoLdevDetail pVol, SJmoLdevIndex pVolIndex, List<List<SJmoLdevDetail>> sVolList,
			List<SJmoLocalReplicationPairVolInfo> pairList, List<Long> luseCapList, boolean bSVol, int otherCPSVolNum_L1) {
		setLdevIndex(pVol.getSLdkc(), pVol.getSCu(), pVol.getSLdev());
		this.pVol = pVol;
		this.pVolIndex = pVolIndex;
		this.sVolList = sVolList;
		this.pairList = pairList;
		this.luseCapList = luseCapList;
		this.bSVol = bSVol;
		this.otherCPSVolNum_L1 = otherCPSVolNum_L1;
	}

	public SJmoLdevDetail getPVol() {
		return pVol;
	}

	public SJmoLdevIndex getPVolIndex() {
		return pVolIndex;
	}

	public List<List<SJmoLdevDetail>> getSVolList() {
		return sVolList;
	}

	/**
	 * @return Number of S-VOL candidates
	 */
	public int getSVOLNum() {
		int num = 0;
		for (List<SJmoLdevDetail> list : sVolList) {
			num += list.size();
		}
		return num;
	}

	public List<SJmoLocalReplicationPairVolInfo> getPairList() {
		return pairList;
	}

	public List<Long> getLuseCapList() {
		return luseCapList;
	}

	public boolean isSVol() {
		return bSVol;
	}

	public int getOtherCPSVolNum_L1() {
		return otherCPSVolNum_L1;
	}

	public int getMaxSVolNum() {
		return maxSVolNum;
	}

	public void setMaxSVolNum(int maxSVolNum) {
		this.maxSVolNum = maxSVolNum;
	}

	public int getMinSVolNum() {
		return minSVolNum;
	}

	public void setMinSVolNum(int minSVolNum) {
		this.minSVolNum = minSVolNum;
	}

	public int getMaxL1Topology() {
		return maxL1Topology;
	}

	public void setMaxL1Topology(int maxL1Topology) {
		this.maxL1Topology = maxL1Topology;
	}

	public Set<Short> getUnUseRsgL1SVolSet() {
		return unUseRsgL1SVolSet;
	}

	public void setUnUseRsgL1SVolSet(Set<Short> unUseRsgL1SVolSet) {
		this.unUseRsgL1SVolSet = unUseRsgL1SVolSet;
	}

	public byte[] getPairTopology() {
		return pairTopology;
	}

	public void setPairTopology(byte[] pairTopology) {
		this.pairTopology = pairTopology;
	}

	public byte[] getOtherCPTopology() {
		return otherPairTopology;
	}

	public void setOtherPairTopology(byte[] otherPairTopology) {
		this.otherPairTopology = otherPairTopology;
	}

	public BitSet getAvailableSVolNumBitSet() {
		return availableSVolNumBitSet;
	}

	public void setAvailableSVolNumBitSet(BitSet availableSVolNumBitSet) {
		this.availableSVolNumBitSet = availableSVolNumBitSet;
	}
}
