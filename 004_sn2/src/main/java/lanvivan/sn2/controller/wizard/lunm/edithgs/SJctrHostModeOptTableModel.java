package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * Host mode options of edit host groups: one row per option (of the host mode option table, or set
 * in a host group edited); the selected rows are the options set. An option set in some of the host
 * groups but not in all is indefinite until the user chooses the options.
 */
public class SJctrHostModeOptTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_OPTION = "COM_COL_OPTION";

	private final BitSet btOption = new BitSet();
	private final BitSet indefiniteBitSet = new BitSet();
	private boolean initiatorFlg = false;
	private List<Integer> optionList = new ArrayList<Integer>();

	public SJctrHostModeOptTableModel() {
		super();
		setPaging(false);
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				btOption.clear();
				for (Object option : getSelectedRowData()) {
					btOption.set(((Integer) option).intValue());
				}
				indefiniteBitSet.clear();
			}
		});
	}

	/**
	 * The options set in all host groups are set; those set in some only are indefinite.
	 */
	public void initBitSet(List<SJctrPortHostGroupTableKey> keyList) {
		BitSet all = null;
		BitSet any = new BitSet();
		for (SJctrPortHostGroupTableKey key : keyList) {
			SJmoHostGroupInfo hg = key.getHostGroupInfo();
			BitSet options = (hg.getBtOption() == null) ? new BitSet() : hg.getBtOption();
			any.or(options);
			if (all == null) {
				all = (BitSet) options.clone();
			} else {
				all.and(options);
			}
		}
		btOption.clear();
		if (all != null) {
			btOption.or(all);
		}
		indefiniteBitSet.clear();
		indefiniteBitSet.or(any);
		indefiniteBitSet.andNot(btOption);

		TreeSet<Integer> options = new TreeSet<Integer>();
		SJctrComUtility util = getComUtility();
		if (util != null) {
			options.addAll(util.getPortUtility().getHostModeOptionList());
		}
		for (int i = any.nextSetBit(0); i >= 0; i = any.nextSetBit(i + 1)) {
			options.add(Integer.valueOf(i));
		}
		optionList = new ArrayList<Integer>(options);
		clearRowData();
		addRowData(optionList);
		List<Integer> selected = new ArrayList<Integer>();
		for (int i = btOption.nextSetBit(0); i >= 0; i = btOption.nextSetBit(i + 1)) {
			selected.add(Integer.valueOf(i));
		}
		setRowSelectionList(selected);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return optionList;
	}

	/** @return the options set */
	public BitSet getBtOption() {
		return btOption;
	}

	/** @return the options whose setting the user has not chosen */
	public BitSet getIndefiniteBitSet() {
		return indefiniteBitSet;
	}

	public boolean isInitiatorFlg() {
		return initiatorFlg;
	}

	/** @param initiatorFlg true: a port of the host groups is an initiator port */
	public void setInitiatorFlg(boolean initiatorFlg) {
		this.initiatorFlg = initiatorFlg;
	}

	@Override
	protected void initTable() {
		addColumn(new OptionColumn(KEY_COL_OPTION));
		setPrimaryColumn(KEY_COL_OPTION);
		setPrimaryClass(Integer.class);
	}

	/** Number of the option of a row */
	private static class OptionColumn extends SJctrColumn {

		OptionColumn(String key) {
			super(key);
			setPartsId(SJctrComUtility.GUID_MODE_NO);
		}

		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
			List<Object> list = new ArrayList<Object>();
			list.add(index);
			return list;
		}

		@Override
		public int getSortType() {
			return SORT_TYPE_OBJECT;
		}
	}
}
