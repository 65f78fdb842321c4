/*
 * Runs in this order: checkStartData copies the S-VOL indexes from the cache, getModelDirect adds
 * the pair manager read, checkConstructData keeps that manager, and makeDataModel builds the
 * pages. initProperties fills one pair and one related-pair list per page, indexed by page number,
 * and refDataModel pushes the current page into both tables, the page counter and the button
 * states. The page buttons only fire PREV_PAGE or NEXT_PAGE. Their listeners move dispPageIndex
 * within bounds and refresh, so all page state is shared through dispPageIndex and tortalPageNum.
 * makeDataModel depends on both checks having run, since it reads selectSVolList and pairVolMgr.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Pair properties dialog of local replication pairs (cache KEY_SELECTED_SVOL: the S-VOLs).
 * One page per selected S-VOL: the pair of the S-VOL (COM_TABLE_PAIR) and the pairs of its P-VOL
 * (COM_TABLE); the previous and next buttons turn the pages.
 */
public class SJctrViewPairPropertiesDC extends SJctrDialogDataController {

	/** ペアプロパティ */
	private static final int DISP_ID = 0x0210F063;

	/**
	 * getDispName turns this guidance key into the dialog title.
	 */
	private static final String DISP_TITLE = "VIEW_PAIR_PROPERTIES";

	/**
	 * The opener fills this cache key with the S-VOL indexes, one page per entry.
	 */
	protected static final String KEY_SELECTED_SVOL = "KEY_SELECTED_SVOL";

	/** 左側テーブル(表示中のペア) */
	protected static final String KEY_TABLE_PAIR = "COM_TABLE_PAIR";
	/** 右側テーブル(関連するペア) */
	protected static final String KEY_TABLE = "COM_TABLE";
	/** ページ情報 */
	protected static final String KEY_PAGE = "COM_PAGE";
	/**
	 * Keys within the page model: the 1-based page shown and the page count.
	 */
	protected static final String KEY_PAGE_INDEX = "COM_PAGE_INDEX";
	protected static final String KEY_PAGE_COUNT = "COM_PAGE_COUNT";
	/**
	 * Keys of the previous and next button models.
	 */
	protected static final String KEY_PREV = "COM_PREV";
	protected static final String KEY_NEXT = "COM_NEXT";

	/**
	 * The page buttons fire these messages; listeners registered in the constructor act on them.
	 */
	public enum PAIR_PROP_MSG implements SJctrNotifyState {
		PREV_PAGE,
		NEXT_PAGE
	}

	/** ローカルレプリケーションペアボリューム情報 */
	protected SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;

	/** 表示中のページ */
	protected int dispPageIndex = 0;

	/** 総ページ数 */
	protected int tortalPageNum = 0;

	/** ページ毎のペア(左側テーブル) */
	protected List<SJmoLocalReplicationPairVolInfo> selectPairSVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/** ページ毎の関連ペア(右側テーブル) */
	protected Map<Integer, List<SJmoLocalReplicationPairVolInfo>> relationPairsMap = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>();

	/**
	 * Holds the S-VOL indexes from the start cache in their given order; page n shows the pair of
	 * entry n.
	 */
	private List<SJmoLdevIndex> selectSVolList = new ArrayList<SJmoLdevIndex>();

	public SJctrViewPairPropertiesDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE_PAIR, new SJctrPairPropertiesTableModel());
		addDataObjectModel(KEY_TABLE, new SJctrPairPropertiesTableModel());
		addDataObjectModel(KEY_PAGE, new SJctrSimpleDataModel());
		addPageButton(KEY_PREV, PAIR_PROP_MSG.PREV_PAGE);
		addPageButton(KEY_NEXT, PAIR_PROP_MSG.NEXT_PAGE);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

		// Going back stops at page 0 and going forward stops at the last page, so repeated clicks
		// never push dispPageIndex out of range; a click at a bound changes nothing and does not
		// refresh.
		addMessageEventListener(PAIR_PROP_MSG.PREV_PAGE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				if (0 < dispPageIndex) {
					dispPageIndex--;
					refDataModel();
				}
			}
		});
		addMessageEventListener(PAIR_PROP_MSG.NEXT_PAGE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				if (dispPageIndex + 1 < tortalPageNum) {
					dispPageIndex++;
					refDataModel();
				}
			}
		});
	}

	/**
	 * Selecting the button only fires the message; the page change happens in the message
	 * listener, so both buttons go through the same bounds checks.
	 */
	private void addPageButton(String key, final SJctrNotifyState message) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(message);
			}
		});
		addDataObjectModel(key, button);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * 起動パラメータ(S-VOLのリスト)のチェック
	 */
	@Override
	public boolean checkStartData() {
		// The start cache must hold at least one entry, and every entry must be an SJmoLdevIndex;
		// a single other entry rejects the whole list with 107001.
		List<?> sVolList = getCache(KEY_SELECTED_SVOL);
		if (sVolList == null || sVolList.isEmpty()) {
			logUty.putlog("checkStartData", "Selected S-VOL list is null or empty.");
			throw new SJctrError(209, 22, 107001).createException();
		}
		// selectSVolList is replaced, not appended to, so a repeated check does not double the
		// pages.
		selectSVolList = new ArrayList<SJmoLdevIndex>(sVolList.size());
		for (Object sVol : sVolList) {
			if (!(sVol instanceof SJmoLdevIndex)) {
				logUty.putlog("checkStartData", "Selected S-VOL is invalid.");
				throw new SJctrError(209, 22, 107001).createException();
			}
			selectSVolList.add((SJmoLdevIndex) sVol);
		}
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the pair manager read to whatever the base class requests.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetLocalReplicationPairVolInfoMgr(), null, new ArrayList<SJmoSearchTerm_IF>());
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// Only the first manager in the cache is used; an empty or missing cache gives 107002.
		List<?> pairVolMgrList = getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (pairVolMgrList == null || pairVolMgrList.isEmpty()) {
			logUty.putlog("checkConstructData", "Information of local replication pairs is null.");
			throw new SJctrError(209, 22, 107002).createException();
		}
		pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr) pairVolMgrList.get(0);
		return true;
	}

	@Override
	public void makeDataModel() {
		// The base models are made first, then the pages are built from the results of the two
		// checks.
		super.makeDataModel();
		initProperties();
	}

	/**
	 * ページ毎のペアと関連ペアを作成し、先頭ページを表示する
	 */
	protected void initProperties() {
		// Rebuilding restarts at the first page; the page count equals the number of selected
		// S-VOLs, so three S-VOLs give pages 0 to 2.
		dispPageIndex = 0;
		tortalPageNum = selectSVolList.size();
		selectPairSVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(tortalPageNum);
		relationPairsMap = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>(tortalPageNum);

		for (int pageIndex = 0; pageIndex < tortalPageNum; pageIndex++) {
			SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(selectSVolList.get(pageIndex));
			// A selected S-VOL with no pair in the manager aborts the whole dialog with 106117,
			// even if the other S-VOLs are found.
			if (pairInfo == null) {
				logUty.putlog("initProperties", "Pair of S-VOL " + selectSVolList.get(pageIndex) + " is not found.");
				throw new SJctrError(209, 22, 106117).createException();
			}
			selectPairSVolList.add(pairInfo);
			relationPairsMap.put(pageIndex, getRelationPairs(pairInfo));
		}
		refDataModel();
	}

	/**
	 * @return The pairs of the P-VOL of the pair (the pair itself when the P-VOL is not known)
	 */
	private List<SJmoLocalReplicationPairVolInfo> getRelationPairs(SJmoLocalReplicationPairVolInfo pairInfo) {
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// Looks up the entry for the pair's P-VOL index; when that entry lists S-VOL indexes, the
		// pair of each one is collected, skipping S-VOLs not found and pairs already present by
		// equals.
		SJmoLocalReplicationPairVolInfo pVolInfo = pairVolMgr.getLocalReplicationPairVolInfo(pairInfo.getPVolIndex());
		if (pVolInfo != null && pVolInfo.getAlSVolIndex() != null) {
			for (SJmoLdevIndex sVol : pVolInfo.getAlSVolIndex()) {
				SJmoLocalReplicationPairVolInfo sVolInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVol);
				if (sVolInfo != null && !retList.contains(sVolInfo)) {
					retList.add(sVolInfo);
				}
			}
		}
		// The page's own pair is always included, so a P-VOL that is not found still gives one
		// row. For example, if the P-VOL lists S-VOLs B and A and this page is A, the list is B,
		// A, and A is not added again.
		if (!retList.contains(pairInfo)) {
			retList.add(pairInfo);
		}
		// Sorting by the natural order of the pair information makes the row order independent of
		// the order of the S-VOL indexes.
		Collections.sort(retList);
		return retList;
	}

	/**
	 * 表示中のページのデータをデータモデルに反映する
	 */
	protected void refDataModel() {
		List<SJmoLocalReplicationPairVolInfo> pairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(1);
		List<SJmoLocalReplicationPairVolInfo> relationList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// Before the pages are built, both tables are emptied and the counter shows page 1 of 0.
		if (dispPageIndex < selectPairSVolList.size()) {
			SJmoLocalReplicationPairVolInfo pairInfo = selectPairSVolList.get(dispPageIndex);
			if (pairInfo != null) {
				pairList.add(pairInfo);
			}
			List<SJmoLocalReplicationPairVolInfo> relation = relationPairsMap.get(dispPageIndex);
			if (relation != null) {
				relationList.addAll(relation);
			}
		}
		// Each table gets a new row list and is refreshed.
		SJctrPairPropertiesTableModel pairTable = (SJctrPairPropertiesTableModel) getDataObjectModel(KEY_TABLE_PAIR);
		pairTable.setBasicDataList(pairList);
		pairTable.doRefresh();
		SJctrPairPropertiesTableModel relationTable = (SJctrPairPropertiesTableModel) getDataObjectModel(KEY_TABLE);
		relationTable.setBasicDataList(relationList);
		relationTable.doRefresh();

		SJctrSimpleDataModel page = (SJctrSimpleDataModel) getDataObjectModel(KEY_PAGE);
		// The counter is 1-based: on the second of three pages it shows 2 and 3 and both buttons
		// are enabled; on the last page the next button is disabled.
		page.getManageData().setData(KEY_PAGE_INDEX, Integer.valueOf(dispPageIndex + 1));
		page.getManageData().setData(KEY_PAGE_COUNT, Integer.valueOf(tortalPageNum));
		page.setDirty();
		((SJctrButtonDataModel) getDataObjectModel(KEY_PREV)).setEnable(0 < dispPageIndex);
		((SJctrButtonDataModel) getDataObjectModel(KEY_NEXT)).setEnable(dispPageIndex + 1 < tortalPageNum);
	}
}
