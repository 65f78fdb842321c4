/*
 * Wizard page that checks the pools chosen for deletion and turns the selection into the list the
 * rest of the wizard uses. getModelDirect asks for six kinds of pool data, and checkStartData
 * fetches them through the proxy. checkStartData then sorts the pool details and relations, finds
 * each chosen pool by binary search, refuses a pool that still has DP volumes, and replaces the
 * cached pool details with clones of the chosen pools. It also seeds task version 1, which the
 * confirm page reads back.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolCLPRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Page of the delete pools wizard: the pools chosen in the pools window (cache
 * KEY_CLASS_POOL_INDEX). On start the pools are looked up in the pool details, and a pool that
 * virtual volumes still use is refused (ERR_RELAT_DPVOL); the wizard's pool details are then the
 * pools to delete.
 */
public class SJctrDeletePoolsDC extends SJctrWizardDataController {

	public static final int DISP_ID = 17826193;
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * The only message of the detail button; the confirm page shares it.
	 */
	public static enum SELECT_DP_MSG implements SJctrNotifyState {
		DETAIL
	};

	public SJctrDeletePoolsDC() {
		super(DISP_ID);
		initDataModel();
		addMessageEventListener(SELECT_DP_MSG.DETAIL, new SJctrDeletePoolsEventDetail(this));
	}

	private void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrDeletePoolsTableModel());
		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		detailButton.setMessage(SELECT_DP_MSG.DETAIL);
		SJctrSimpleDataModel btnGrp = new SJctrSimpleDataModel();
		btnGrp.addDataModel("COM_DETAIL", detailButton);
		addDataObjectModel("COM_BUTTON_GROUP", btnGrp);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("DELETE_PL");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the base set and adds six fetches; checkStartData passes this set to
		// getDataInf.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createDirect(new SJmoGetPoolDetail()));
		set.add(createDirect(new SJmoGetPoolVolDetail()));
		set.add(createDirect(new SJmoGetPoolNameInfo()));
		set.add(createDirect(new SJmoGetHDPRelationbyPool()));
		set.add(createDirect(new SJmoGetClprInfo()));
		set.add(createDirect(new SJmoGetPoolCLPRInfo()));
		return set;
	}

	private static SJctrGetDirectWrapper createDirect(SJmoGetKind_IF kind) {
		// Each kind is requested with a null second argument and an empty list of search terms.
		return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
	}

	/**
	 * Reads the pools, keeps those chosen as the pools to delete and refuses a choice that is
	 * empty (107008), unknown (ERR_POOL_CONF) or used by virtual volumes (ERR_RELAT_DPVOL).
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		List<?> selPoolList = getCache(SJctrPoolUtility.KEY_CLASS_POOL_INDEX);
		// A missing or empty selection goes to the error dialog with ERR_POOL_UNKNOWN_WIZ2.
		if (selPoolList == null || selPoolList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "Select Pool is null or size 0");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2);
		}
		// The fetch runs before the reads of KEY_CLASS_POOL_DETAIL and
		// KEY_CLASS_HDP_RELATION_BY_POOL below.
		getProxy().getDataInf(getModelDirect());

		// binarySearch needs sorted lists. Sorting copies leaves the cached lists in their own
		// order.
		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<SJmoHDPRelationByPool> relationList = new ArrayList<SJmoHDPRelationByPool>((List<SJmoHDPRelationByPool>) getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL));
		Collections.sort(poolDtlList);
		Collections.sort(relationList);
		List<SJmoPoolDetail> delPoolDtlList = new ArrayList<SJmoPoolDetail>();
		for (Object selPool : selPoolList) {
			// The selected entry is compared with the pool details through their natural ordering;
			// a negative index means the pool was not found.
			int iPoolDtlIdx = Collections.binarySearch(poolDtlList, selPool);
			if (iPoolDtlIdx < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "PoolDetail is not found");
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_CONF);
			}
			SJmoPoolDetail poolDtl = poolDtlList.get(iPoolDtlIdx);
			// Relations are searched with the pool detail itself as the key. A pool with no
			// relation entry, or with an empty DP-volume list, passes the check.
			int iRelationIdx = Collections.binarySearch(relationList, poolDtl);
			if (iRelationIdx >= 0 && !relationList.get(iRelationIdx).getAlDPVOLInfo().isEmpty()) {
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_RELAT_DPVOL);
			}
			try {
				// A clone, not the fetched object, goes into the new list.
				delPoolDtlList.add((SJmoPoolDetail) poolDtl.clone());
			} catch (CloneNotSupportedException e) {
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
			}
		}
		// The fetched pool details are overwritten with only the chosen pools, so from here on
		// KEY_CLASS_POOL_DETAIL means the pools to delete. For example, if pools 0 to 5 are
		// fetched and 1 and 4 are chosen, the cache then holds pools 1 and 4.
		putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, delPoolDtlList);

		List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
		// Version 1 is fixed here; the confirm page copies this list and gives it to its table.
		versionList.add(new SJctrPoolTaskVersion(1));
		putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
		return true;
	}

	/**
	 * Shows a dialog opened from this page (the pool properties).
	 */
	public void addUpdateDispFromDP(SJctrRelatedDispDataObject related) {
		addUpdateDisp(related);
	}
}
