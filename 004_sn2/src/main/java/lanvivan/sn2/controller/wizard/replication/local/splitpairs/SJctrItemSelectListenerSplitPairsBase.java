package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**
 * Item-select listener of the split pairs action: the pairs of the selected rows (by the
 * subclass) must have one copy type and a status that can be split; they are handed to the
 * split sub-wizard under "KEY_SELECTED_SVOL".
 *
 * @param <T> Sub-wizard opened
 */
public abstract class SJctrItemSelectListenerSplitPairsBase<T extends SJctrSubWizard> implements SJctrItemSelectListener {

	/**
	 * The pairs of the rows selected in the table of a data controller.
	 */
	protected abstract List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc);

	/**
	 * The sub-wizard opened.
	 */
	protected abstract Class<T> getSubWizardClass();

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (!event.isSelect()) {
			return;
		}
		SJctrDataController dc = event.getSource().getDataController();

		List<SJmoLocalReplicationPairVolInfo> selectedPairsList = getLocalReplicationPairVolInfo(dc);

		int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(selectedPairsList);
		if (-1 == copytype) {
			dc.getLogUty().putlog("selectChanged", "Selected pair is mix.");
			SJctrError err = new SJctrError(209, 22, 106114);
			SJcException exp = err.createException();
			throw exp;
		}

		SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr =
				(SJmoLocalReplicationPairVolInfoMgr)dc.getModelData(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJctrTiReplicationUtility.checkLocalPairVolStatus(selectedPairsList, pairVolInfoMgr,
				SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS, copytype, selectedPairsList);

		Collections.sort(selectedPairsList, new SJctrLocalPairInfoComparator());

		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);

		ArrayList<Object> param = new ArrayList<Object>();
		param.add(getSubWizardClass());
		param.add(paramMap);

		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
