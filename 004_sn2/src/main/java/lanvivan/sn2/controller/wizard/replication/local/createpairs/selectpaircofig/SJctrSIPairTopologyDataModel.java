package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.Collections;
import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC.CREATEPAIR_MSG;

/**
 * データモデル（SIのペアトポロジー）<br>
 * A check box per SI mirror unit: COM_L1_MU0..2 for the L1 pairs of the P-VOL and COM_L2_MU&lt;L1&gt;_1..2
 * for the L2 pairs of each L1 S-VOL (the topology bytes of SJctrCreatePairUtility). The pairs the
 * chosen P-VOLs have are checked and fixed; mirror units other copy types use, and those of
 * resource groups out of reach, are disabled. An L2 box is enabled only while its L1 box is
 * checked.
 */
public class SJctrSIPairTopologyDataModel extends SJctrSimpleDataModel {

	/** L1のMU数 */
	private static final short MU_NUM_L1 = 3;
	/** L2のMU番号（1..2） */
	private static final short MU_MIN_L2 = 1;
	private static final short MU_MAX_L2 = 2;

	/** 既存のペア（チェック固定） */
	private byte[] fixTopology = new byte[MU_NUM_L1];
	/** 他のコピータイプが使用しているMU（使用不可） */
	private byte[] disableTopology = new byte[MU_NUM_L1];
	/** 変更できないL1のMU */
	private Set<Short> unUseMuSet = Collections.emptySet();

	private boolean listenerFlg = false;
	private boolean updating = false;

	public SJctrSIPairTopologyDataModel() {
		super();
		SJctrItemSelectListener listener = new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (updating) {
					return;
				}
				refEnable();
				if (listenerFlg) {
					fireMessageEvent(CREATEPAIR_MSG.CHG_SITOPOLOGY);
				}
			}
		};
		for (short mu = 0; mu < MU_NUM_L1; mu++) {
			SJctrCheckBoxDataModel l1 = new SJctrCheckBoxDataModel();
			l1.addItemSelectListener(listener);
			addDataModel(getKey(mu), l1);
			for (short mu2 = MU_MIN_L2; mu2 <= MU_MAX_L2; mu2++) {
				SJctrCheckBoxDataModel l2 = new SJctrCheckBoxDataModel();
				l2.addItemSelectListener(listener);
				addDataModel(getKey(mu, mu2), l2);
			}
		}
	}

	private static String getKey(short mu) {
		return "COM_L1_MU" + mu;
	}

	private static String getKey(short mu, short mu2) {
		return "COM_L2_MU" + mu + "_" + mu2;
	}

	private SJctrCheckBoxDataModel getCheckBox(String key) {
		return (SJctrCheckBoxDataModel) getDataModel(key);
	}

	/**
	 * トポロジーの初期化
	 * @param defaultTopology Pairs all the chosen P-VOLs have (null: none)
	 * @param defaultDisable Mirror units other copy types use on all of them (null: none)
	 * @param defaultUnUseMu L1 mirror units that may not change (null: none)
	 */
	public void initTopology(byte[] defaultTopology, byte[] defaultDisable, Set<Short> defaultUnUseMu) {
		fixTopology = (defaultTopology == null) ? new byte[MU_NUM_L1] : defaultTopology.clone();
		disableTopology = (defaultDisable == null) ? new byte[MU_NUM_L1] : defaultDisable.clone();
		unUseMuSet = (defaultUnUseMu == null) ? Collections.<Short>emptySet() : defaultUnUseMu;
		updating = true;
		for (short mu = 0; mu < MU_NUM_L1; mu++) {
			getCheckBox(getKey(mu)).setSelect(SJctrCreatePairUtility.isL1MUBit(fixTopology, mu));
			for (short mu2 = MU_MIN_L2; mu2 <= MU_MAX_L2; mu2++) {
				getCheckBox(getKey(mu, mu2)).setSelect(SJctrCreatePairUtility.isL2MUBit(fixTopology, mu, mu2));
			}
		}
		updating = false;
		refEnable();
		if (listenerFlg) {
			fireMessageEvent(CREATEPAIR_MSG.CHG_SITOPOLOGY);
		}
	}

	/**
	 * Enable the boxes that may change; an L2 box whose L1 box is not checked is cleared.
	 */
	private void refEnable() {
		boolean old = updating;
		updating = true;
		for (short mu = 0; mu < MU_NUM_L1; mu++) {
			boolean unUse = unUseMuSet.contains(mu);
			SJctrCheckBoxDataModel l1 = getCheckBox(getKey(mu));
			l1.setEnable(!unUse && !SJctrCreatePairUtility.isL1MUBit(fixTopology, mu)
					&& !SJctrCreatePairUtility.isL1MUBit(disableTopology, mu));
			for (short mu2 = MU_MIN_L2; mu2 <= MU_MAX_L2; mu2++) {
				SJctrCheckBoxDataModel l2 = getCheckBox(getKey(mu, mu2));
				if (!l1.isSelect()) {
					l2.setSelect(false);
				}
				l2.setEnable(l1.isSelect() && !unUse && !SJctrCreatePairUtility.isL2MUBit(fixTopology, mu, mu2)
						&& !SJctrCreatePairUtility.isL2MUBit(disableTopology, mu, mu2));
			}
		}
		updating = old;
	}

	/**
	 * チェックの設定
	 * @param topology Topology bytes
	 * @param select true: check the pairs of the topology / false: clear them
	 */
	public void setSelect(byte[] topology, boolean select) {
		if (topology == null) {
			return;
		}
		updating = true;
		for (short mu = 0; mu < MU_NUM_L1 && mu < topology.length; mu++) {
			if (SJctrCreatePairUtility.isL1MUBit(topology, mu)) {
				setSelect(getKey(mu), select);
				refEnable();
			}
			for (short mu2 = MU_MIN_L2; mu2 <= MU_MAX_L2; mu2++) {
				if (SJctrCreatePairUtility.isL2MUBit(topology, mu, mu2)) {
					setSelect(getKey(mu, mu2), select);
				}
			}
		}
		updating = false;
		refEnable();
	}

	private void setSelect(String key, boolean select) {
		SJctrCheckBoxDataModel box = getCheckBox(key);
		if (box.isEnable()) {
			box.setSelect(select);
		}
	}

	/**
	 * @return Topology bytes of the boxes checked
	 */
	public byte[] getTopology() {
		byte[] ret = new byte[MU_NUM_L1];
		for (short mu = 0; mu < MU_NUM_L1; mu++) {
			if (getCheckBox(getKey(mu)).isSelect()) {
				SJctrCreatePairUtility.setL1MUBit(ret, mu);
			}
			for (short mu2 = MU_MIN_L2; mu2 <= MU_MAX_L2; mu2++) {
				if (getCheckBox(getKey(mu, mu2)).isSelect()) {
					SJctrCreatePairUtility.setL2MUBit(ret, mu, mu2);
				}
			}
		}
		return ret;
	}

	/**
	 * @return Number of the pairs checked (L1 and L2), the number of S-VOLs of a P-VOL
	 */
	public short getSelectChkNum() {
		short ret = 0;
		for (String key : keySet()) {
			if (getCheckBox(key).isSelect()) {
				ret++;
			}
		}
		return ret;
	}

	/**
	 * @return Number of the L1 pairs checked
	 */
	public short getSelectL1ChkNum() {
		short ret = 0;
		for (short mu = 0; mu < MU_NUM_L1; mu++) {
			if (getCheckBox(getKey(mu)).isSelect()) {
				ret++;
			}
		}
		return ret;
	}

	/**
	 * リスナの設定
	 */
	public void initListener() {
		listenerFlg = true;
	}
}
