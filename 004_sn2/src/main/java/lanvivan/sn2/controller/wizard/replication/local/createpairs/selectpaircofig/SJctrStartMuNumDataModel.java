package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC.CREATEPAIR_MSG;

/**
 * データモデル（開始MU番号）<br>
 * The first L1 mirror unit of the pairs of a copy type other than SI: 0 up to the number of L1
 * mirror units less the number of S-VOLs, so that all of them fit.
 */
public class SJctrStartMuNumDataModel extends SJctrComboBoxDataModel {

	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * 開始MU番号の更新
	 * @param copyType Copy type chosen
	 * @param sVolNum Number of S-VOLs chosen
	 */
	public void refStartMU(int copyType, int sVolNum) {
		String selection = getSelection();
		boolean enable = isEnableListener();
		setEnableListener(false);
		removeAllItems();
		int last = SJctrCreatePairUtility.getL1MaxPairNum(copyType) - Math.max(sVolNum, 1);
		for (int mu = 0; mu <= last; mu++) {
			addItem(Integer.toString(mu));
		}
		if (selection == null || !setSelection(selection)) {
			setSelectedIndex(0);
		}
		setEnableListener(enable);
	}

	/**
	 * @return First L1 mirror unit chosen
	 */
	public short getStartMU_L1() {
		String selection = getSelection();
		return (selection == null) ? 0 : Short.parseShort(selection);
	}

	/**
	 * @param startMU First L1 mirror unit to choose
	 */
	public void setStartMU_L1(short startMU) {
		setSelection(Short.toString(startMU));
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(CREATEPAIR_MSG.CHG_STARTMU);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
