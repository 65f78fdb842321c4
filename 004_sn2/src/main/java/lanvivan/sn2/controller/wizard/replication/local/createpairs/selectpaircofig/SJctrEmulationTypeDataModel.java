package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC.CREATEPAIR_MSG;

/**
 * データモデル（エミュレーションタイプ）<br>
 * Items are the emulation types of the P-VOL candidates of the copy type chosen (key: the
 * emulation type in hexadecimal). For SIMF the external mainframe volumes (FICON UVM, migration)
 * add their emulation types. After the items are made again the choice is told by CHG_EMUTYPE,
 * so the number of S-VOLs follows the copy type.
 */
public class SJctrEmulationTypeDataModel extends SJctrComboBoxDataModel {

	private List<Integer> siEmuList = Collections.emptyList();
	private List<Integer> simfEmuList = Collections.emptyList();
	private List<Integer> mgEmuList = Collections.emptyList();
	private List<Integer> ssEmuList = Collections.emptyList();
	private List<Integer> dsEmuList = Collections.emptyList();
	/** 事前に選択されたペアのエミュレーションタイプ（-1：なし） */
	private int selectEmulationType = -1;
	/** 選択中のコピータイプ */
	private int copyType = -1;

	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * エミュレーションタイプの初期化
	 * @param siEmuList Emulation types of the SI P-VOL candidates
	 * @param simfEmuList Of the SIMF P-VOL candidates
	 * @param mgEmuList Of the SIMF migration P-VOL candidates (external mainframe volumes)
	 * @param ssEmuList Of the SS P-VOL candidates
	 * @param dsEmuList Of the TI P-VOL candidates
	 * @param copyType Copy type chosen
	 * @param selectEmulationType Emulation type of the pairs chosen beforehand (-1: none)
	 */
	public void initEmulationType(List<Integer> siEmuList, List<Integer> simfEmuList, List<Integer> mgEmuList,
			List<Integer> ssEmuList, List<Integer> dsEmuList, int copyType, int selectEmulationType) {
		this.siEmuList = siEmuList;
		this.simfEmuList = simfEmuList;
		this.mgEmuList = mgEmuList;
		this.ssEmuList = ssEmuList;
		this.dsEmuList = dsEmuList;
		this.selectEmulationType = selectEmulationType;
		makeItems(copyType);
	}

	/**
	 * コピータイプに合わせてエミュレーションタイプを作り直し、選択を通知する
	 * @param copyType Copy type chosen
	 */
	public void refEmulationType(int copyType) {
		boolean enable = isEnableListener();
		setEnableListener(false);
		makeItems(copyType);
		setEnableListener(enable);
		if (itemSelectListener != null) {
			fireMessageEvent(CREATEPAIR_MSG.CHG_EMUTYPE);
		}
	}

	private void makeItems(int copyType) {
		this.copyType = copyType;
		String selection = getSelection();
		Set<Integer> emuSet = new TreeSet<Integer>();
		switch (copyType) {
		case 0:
			emuSet.addAll(simfEmuList);
			emuSet.addAll(mgEmuList);
			break;
		case 1:
			emuSet.addAll(siEmuList);
			break;
		case 2:
			emuSet.addAll(ssEmuList);
			break;
		case 3:
			emuSet.addAll(dsEmuList);
			break;
		default:
			break;
		}
		removeAllItems();
		for (Integer emu : emuSet) {
			if (selectEmulationType != -1 && selectEmulationType != emu.intValue()) {
				continue;
			}
			addItem(Integer.toHexString(emu), getComUtility().getCVSUtility().getEmulationTypeName(emu));
		}
		if (selection == null || !setSelection(selection)) {
			setSelectedIndex(0);
		}
	}

	/**
	 * @return Emulation type chosen (-1: none)
	 */
	public int getSelectEmulationType() {
		String selection = getSelection();
		return (selection == null) ? -1 : Integer.parseInt(selection, 16);
	}

	/**
	 * @return true: volumes other than the external mainframe volumes have the emulation type
	 */
	public boolean isUseNormalVol() {
		if (copyType != 0) {
			return true;
		}
		return simfEmuList.contains(getSelectEmulationType());
	}

	/**
	 * @return true: external mainframe volumes (FICON UVM) of SIMF have the emulation type
	 */
	public boolean isUseFiconUVMVol() {
		if (copyType != 0) {
			return false;
		}
		return mgEmuList.contains(getSelectEmulationType());
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(CREATEPAIR_MSG.CHG_EMUTYPE);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
