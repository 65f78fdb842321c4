/*
 * Shows the proposed pool configurations as rows, each with a drive type column and a RAID level
 * column for each of tiers 1 to 3, plus a total capacity column. checkStartData fills the rows
 * from the cache and reselects the configuration chosen the last time. checkEndData requires
 * exactly one selected row. dialogOkAction stores that configuration, and the LDEVs of all its
 * tiers, back in the cache and then closes.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Choice among the pool configurations the create pools wizard proposes for a capacity
 * (KEY_CLASS_CHANGE_POOLCONFPATTERN, up to five): OK hands back the one selected
 * (KEY_CHANGE_POOLVOL_CAND) with its LDEVs (KEY_CLASS_SELECT_POOLVOL), on DIALOG_MSG.EXIT. One
 * configuration must be selected (ERR_SEL_ROW).
 */
public class SJctrChangePoolConfPatternDialogDC extends SJctrDialogDataController {

	public static final int DISP_ID = 33595458;

	public static final String KEY_TABLE = "COM_TABLE";

	/** Tiers shown per configuration */
	private static final int TIER_MAX = 3;

	/** The proposed configurations */
	public static class PatternTableModel extends SJctrTableDataModel<SJcAutoPoolConfig.TierInfoSetOfPool, SJctrColumn> {

		@Override
		protected void initTable() {
			// Adds two columns per tier, so with TIER_MAX at 3 there are six tier columns plus
			// capacity, seven in all. iTier is a final copy of i that the anonymous column classes
			// capture; tier numbers start at 1.
			for (int i = 1; i <= TIER_MAX; i++) {
				final int iTier = i;
				addColumn(new SJctrColumn("COM_COL_DRIVETYPE_TIER" + iTier) {
					@Override
					public String toDispString(List<?> dataList) {
						return getTable().getComUtility().getPoolUtility()
								.toAutoPoolConfDriveType((SJcAutoPoolConfig.TierInfoSetOfPool) dataList.get(0), iTier);
					}
				});
				addColumn(new SJctrColumn("COM_COL_RAIDLEV_TIER" + iTier) {
					@Override
					public String toDispString(List<?> dataList) {
						return getTable().getComUtility().getPoolUtility()
								.toAutoPoolConfRailLv((SJcAutoPoolConfig.TierInfoSetOfPool) dataList.get(0), iTier);
					}
				});
			}
			addColumn(new SJctrColumn("COM_COL_CAP") {
				{
					setPartsId(SJctrPoolUtility.GUIDE_CAPACITY);
				}

				@Override
				public String toDispString(List<?> dataList) {
					return getTable().getComUtility().getCapacityUtility()
							.toUnitString(((SJcAutoPoolConfig.TierInfoSetOfPool) dataList.get(0)).getTotalCapa());
				}
			});
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// The rows belong to the table itself, so cls is ignored.
			return getAllRowData();
		}
	}

	public SJctrChangePoolConfPatternDialogDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new PatternTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	private PatternTableModel getTable() {
		return (PatternTableModel) getDataObjectModel(KEY_TABLE);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		List<SJcAutoPoolConfig.TierInfoSetOfPool> patternList = getCache("KEY_CLASS_CHANGE_POOLCONFPATTERN");
		// Cleared first so the table holds only the cached configurations; if the key is missing,
		// the table is left empty.
		getTable().clearRowData();
		if (patternList != null) {
			getTable().addRowData(patternList);
		}
		List<?> selList = getCache("KEY_CHANGE_POOLVOL_CAND");
		if (selList != null && !selList.isEmpty()) {
			// Reselects the earlier choice, using the one-entry list that dialogOkAction stored
			// under this key.
			getTable().setRowSelectionList(selList);
		}
		return true;
	}

	@Override
	public boolean checkEndData() {
		// The check is for exactly one, so both zero and several selected rows report ERR_SEL_ROW.
		if (getTable().getSelectedRowCount() != 1) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SEL_ROW);
		}
		return true;
	}

	@Override
	protected void dialogOkAction() {
		SJcAutoPoolConfig.TierInfoSetOfPool pattern = getTable().getSelectedRowData().get(0);
		List<SJcAutoPoolConfig.TierInfoSetOfPool> selList = new ArrayList<SJcAutoPoolConfig.TierInfoSetOfPool>();
		selList.add(pattern);
		putCache("KEY_CHANGE_POOLVOL_CAND", selList);
		List<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>();
		// LDEVs are gathered tier by tier, in the order getTierList returns the tiers. For
		// example, tiers with 2 and 3 LDEVs give a list of 5.
		for (SJcAutoPoolConfig.TierInfo tier : pattern.getTierList()) {
			ldevList.addAll(tier.getLdevDetail());
		}
		putCache("KEY_CLASS_SELECT_POOLVOL", ldevList);
		doClose();
	}
}
