package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC.CREATEPAIR_MSG;

/**
 * データモデル（セカンダリボリューム数）<br>
 * Items are the numbers of S-VOLs a P-VOL candidate of the copy type and emulation type chosen
 * can have after the creation (its pairs included): for SI those its available bit set marks,
 * for the other copy types its minimum to maximum. For SIMF the migration candidates (external
 * mainframe volumes) count too. After the items are made again the choice is told by
 * CHG_SVOLNUM, so the split type and the first mirror unit follow.
 */
public class SJctrSVOLNumDataModel extends SJctrComboBoxDataModel {

	/** 通常ボリュームで選択可能なSVOL数 */
	private BitSet normalNumBitSet = new BitSet();
	/** FICON UVMボリューム（移行）で選択可能なSVOL数 */
	private BitSet ficonUVMNumBitSet = new BitSet();

	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * SVOL数を作り直し、選択を通知する
	 * @param pVolInfoList P-VOL candidates of the copy type
	 * @param mgPVOLList Migration P-VOL candidates (used for SIMF)
	 * @param copyType Copy type chosen
	 * @param emuType Emulation type chosen
	 */
	public void refSVOLNum(List<SJctrCreatePairPVOLInfo> pVolInfoList, List<SJctrCreatePairPVOLInfo> mgPVOLList,
			int copyType, int emuType) {
		normalNumBitSet = getNumBitSet(pVolInfoList, copyType, emuType);
		ficonUVMNumBitSet = (copyType == 0) ? getNumBitSet(mgPVOLList, copyType, emuType) : new BitSet();
		BitSet all = new BitSet();
		all.or(normalNumBitSet);
		all.or(ficonUVMNumBitSet);

		boolean enable = isEnableListener();
		setEnableListener(false);
		String selection = getSelection();
		removeAllItems();
		for (int num = all.nextSetBit(0); num >= 0; num = all.nextSetBit(num + 1)) {
			addItem(Integer.toString(num));
		}
		if (selection == null || !setSelection(selection)) {
			setSelectedIndex(0);
		}
		setEnableListener(enable);
		if (itemSelectListener != null) {
			fireMessageEvent(CREATEPAIR_MSG.CHG_SVOLNUM);
		}
	}

	private static BitSet getNumBitSet(List<SJctrCreatePairPVOLInfo> pVolInfoList, int copyType, int emuType) {
		BitSet ret = new BitSet();
		if (pVolInfoList == null) {
			pVolInfoList = Collections.emptyList();
		}
		for (SJctrCreatePairPVOLInfo pVolInfo : pVolInfoList) {
			if (pVolInfo.getPVol().getIEmulationType() != emuType) {
				continue;
			}
			if (copyType == 1) {
				BitSet available = pVolInfo.getAvailableSVolNumBitSet();
				if (available != null) {
					ret.or(available);
				}
			} else if (pVolInfo.getMinSVolNum() <= pVolInfo.getMaxSVolNum()) {
				ret.set(pVolInfo.getMinSVolNum(), pVolInfo.getMaxSVolNum() + 1);
			}
		}
		ret.clear(0);
		return ret;
	}

	/**
	 * @return Number of S-VOLs chosen (0: none)
	 */
	public short getSelectSVOLNum() {
		String selection = getSelection();
		return (selection == null) ? 0 : Short.parseShort(selection);
	}

	/**
	 * @param sVolNum Number of S-VOLs to choose
	 */
	public void setSelectSVOLNum(int sVolNum) {
		setSelection(Integer.toString(sVolNum));
	}

	/**
	 * @return true: a P-VOL candidate other than the migration ones can have the number chosen
	 */
	public boolean isUseNormalVol() {
		return normalNumBitSet.get(getSelectSVOLNum());
	}

	/**
	 * @return true: a migration P-VOL candidate (FICON UVM) can have the number chosen
	 */
	public boolean isUseFiconUVMVol() {
		return ficonUVMNumBitSet.get(getSelectSVOLNum());
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(CREATEPAIR_MSG.CHG_SVOLNUM);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
