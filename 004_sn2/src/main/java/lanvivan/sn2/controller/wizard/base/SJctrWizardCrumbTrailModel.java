package lanvivan.sn2.controller.wizard.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.confirm.SJctrConfirmDC;

/**
 * Crumb trail of the wizard window: the sub wizards in the order they were added, the input pages
 * of each (their getClassList) and the confirm page at the end, and the page shown. The data
 * controller of a page is made when the page is first reached.
 */
public class SJctrWizardCrumbTrailModel extends SJctrSimpleDataModel {

	/** State of a crumb: page passed */
	public static final Integer STATE_DONE = Integer.valueOf(0);
	/** State of a crumb: page shown */
	public static final Integer STATE_NOW = Integer.valueOf(1);
	/** State of a crumb: page not yet reached */
	public static final Integer STATE_TODO = Integer.valueOf(2);

	/** Guidance of the confirm crumb */
	private static final String GUID_CONFIRM = "CONFIRM";

	/** One page of the wizard */
	private static final class Page {
		private final Class<? extends SJctrSubWizard> owner;
		private final Class<?> dcClass;
		private SJctrRelatedDispDataObject related = null;

		private Page(Class<? extends SJctrSubWizard> owner, Class<?> dcClass) {
			this.owner = owner;
			this.dcClass = dcClass;
		}
	}

	/** Sub wizards in the order they were added */
	private final Map<Class<? extends SJctrSubWizard>, SJctrSubWizard> subWizardMap =
		new LinkedHashMap<Class<? extends SJctrSubWizard>, SJctrSubWizard>();
	/** Input pages */
	private final List<Page> pageList = new ArrayList<Page>();
	/** Confirm page */
	private final Page confirmPage = new Page(null, SJctrConfirmDC.class);
	/** Input page shown (-1: none yet) */
	private int nowIndex = -1;
	/** The confirm page is shown */
	private boolean onConfirm = false;
	/** The wizard has no input page and goes straight to the confirm page */
	private boolean singleWizard = false;
	/** Pages are being rolled back */
	private boolean doRollBack = false;

	public SJctrWizardCrumbTrailModel() {
		super();
	}

	// --- sub wizards -------------------------------------------------------------------------

	/**
	 * Add a sub wizard and its input pages after the pages already there.
	 * @param cls Sub wizard class
	 * @return false when the sub wizard is already in the wizard
	 */
	public boolean addSubWizard(Class<? extends SJctrSubWizard> cls) {
		if (subWizardMap.containsKey(cls)) {
			return false;
		}
		SJctrSubWizard subWizard;
		try {
			subWizard = cls.newInstance();
		} catch (Exception e) {
			SJctrLogUty.error(getClass().getSimpleName(), "addSubWizard", "new fail:" + cls, e);
			throw new SJctrError(201, 22, 106004).createException();
		}
		if (getDataController() instanceof SJctrWizardWindowDC) {
			subWizard.setWizardWindow((SJctrWizardWindowDC) getDataController());
		}
		subWizardMap.put(cls, subWizard);
		Class<?>[] classList = subWizard.getClassList();
		if (classList != null) {
			for (Class<?> dcClass : classList) {
				pageList.add(new Page(cls, dcClass));
			}
		}
		setDirty();
		return true;
	}

	public SJctrSubWizard getSubWizard(Class<? extends SJctrSubWizard> cls) {
		return subWizardMap.get(cls);
	}

	/**
	 * Return the sub wizard that a page belongs to.
	 * @param wizDc Data controller of the page
	 * @return Sub wizard class, null when the page is not an input page of this wizard
	 */
	public Class<? extends SJctrSubWizard> getSubWizard(SJctrWizardDataController wizDc) {
		if (wizDc == null) {
			return null;
		}
		for (Page page : pageList) {
			if (page.related != null && page.related.uId() == wizDc.getuId()) {
				return page.owner;
			}
		}
		return null;
	}

	public Collection<SJctrSubWizard> getSubWizardList() {
		return subWizardMap.values();
	}

	/**
	 * Remove a sub wizard and close its pages.
	 * @param cls Sub wizard class
	 */
	public void removeSubWizard(Class<? extends SJctrSubWizard> cls) {
		if (subWizardMap.remove(cls) == null) {
			return;
		}
		for (int i = pageList.size() - 1; i >= 0; i--) {
			Page page = pageList.get(i);
			if (page.owner == cls) {
				closePage(page);
				pageList.remove(i);
				if (i <= nowIndex) {
					nowIndex--;
				}
			}
		}
		setDirty();
	}

	// --- moves -------------------------------------------------------------------------------

	public boolean isNext() {
		return !onConfirm && nowIndex + 1 < pageList.size();
	}

	public void doNext() {
		if (!isNext()) {
			return;
		}
		nowIndex++;
		openPage(pageList.get(nowIndex));
		setDirty();
	}

	public boolean isBack() {
		if (onConfirm) {
			return !pageList.isEmpty() && nowIndex >= 0;
		}
		return nowIndex > 0;
	}

	public void doBack() {
		if (!isBack()) {
			return;
		}
		if (onConfirm) {
			onConfirm = false;
		} else {
			nowIndex--;
		}
		openPage(pageList.get(nowIndex));
		setDirty();
	}

	/**
	 * Return whether the confirm page can be shown (from any input page, or at once for a wizard
	 * without input pages).
	 * @return true: the confirm page can be shown
	 */
	public boolean isFinish() {
		return !onConfirm && (nowIndex >= 0 || singleWizard);
	}

	public void doFinish() {
		if (!isFinish()) {
			return;
		}
		openPage(confirmPage);
		onConfirm = true;
		setDirty();
	}

	/**
	 * Close the confirm page that Finish opened and show the input page again (a refused Finish).
	 */
	public void cancelFinish() {
		closePage(confirmPage);
		onConfirm = false;
		setDirty();
	}

	/**
	 * Mark the wizard as one without input pages.
	 */
	public void doSingleWizard() {
		singleWizard = true;
	}

	public boolean isApply() {
		return onConfirm;
	}

	// --- pages -------------------------------------------------------------------------------

	/**
	 * Return the display of the page shown.
	 * @return Display, null before the first page
	 */
	public SJctrRelatedDispDataObject getNowDisp() {
		if (onConfirm) {
			return confirmPage.related;
		}
		if (nowIndex >= 0 && nowIndex < pageList.size()) {
			return pageList.get(nowIndex).related;
		}
		return null;
	}

	public SJctrWizardDataController getNowWizardDataController() {
		return toWizardDataController(getNowDisp());
	}

	/**
	 * Return whether the page shown has its data built.
	 * @return true: built
	 */
	public boolean isConstructIndex() {
		SJctrWizardDataController dc = getNowWizardDataController();
		return dc != null && dc.isConstruct();
	}

	/**
	 * Return the first page of a sub wizard, made when needed.
	 * @param cls Sub wizard class
	 * @return Data controller, null when the sub wizard has no input page
	 */
	public SJctrWizardDataController getFirstWizardDataController(Class<? extends SJctrSubWizard> cls) {
		for (Page page : pageList) {
			if (page.owner == cls) {
				return toWizardDataController(openPage(page));
			}
		}
		return null;
	}

	/**
	 * Return the next input page, made when needed.
	 * @return Data controller, null on the last input page or the confirm page
	 */
	public SJctrWizardDataController getNextWizardDataController() {
		if (!isNext()) {
			return null;
		}
		return toWizardDataController(openPage(pageList.get(nowIndex + 1)));
	}

	/**
	 * Return the next input page if it was already made.
	 * @return Data controller, null when it was not made
	 */
	public SJctrWizardDataController getNextIndexWizardDataController() {
		if (!isNext()) {
			return null;
		}
		return toWizardDataController(pageList.get(nowIndex + 1).related);
	}

	// --- rollback ----------------------------------------------------------------------------

	/**
	 * Discard the pages after the page shown (and the confirm page) so that they are made again
	 * from the new input.
	 */
	public void rollback() {
		doRollBack = true;
		try {
			if (!onConfirm) {
				closePage(confirmPage);
				for (int i = nowIndex + 1; i < pageList.size(); i++) {
					closePage(pageList.get(i));
				}
			}
		} finally {
			doRollBack = false;
		}
		setDirty();
	}

	public boolean isDoRollBack() {
		return doRollBack;
	}

	/**
	 * Close every page and go back before the first page.
	 */
	public void abort() {
		closePage(confirmPage);
		for (Page page : pageList) {
			closePage(page);
		}
		nowIndex = -1;
		onConfirm = false;
		singleWizard = false;
		setDirty();
	}

	private SJctrUserController getOwner() {
		SJctrDataController dc = getDataController();
		return (dc == null) ? null : dc.getOwner();
	}

	private SJctrWizardDataController toWizardDataController(SJctrRelatedDispDataObject related) {
		SJctrUserController uc = getOwner();
		if (related == null || uc == null) {
			return null;
		}
		SJctrDataController dc = uc.getDataController(related);
		return (dc instanceof SJctrWizardDataController) ? (SJctrWizardDataController) dc : null;
	}

	/**
	 * Make the data controller of a page if it is not there yet (the user controller registers
	 * it with the wizard window, whose cache it then shares).
	 */
	private SJctrRelatedDispDataObject openPage(Page page) {
		if (page.related != null) {
			return page.related;
		}
		SJctrUserController uc = getOwner();
		if (uc == null) {
			return null;
		}
		page.related = uc.createRelatedDispData(page.dcClass);
		return page.related;
	}

	private void closePage(Page page) {
		SJctrRelatedDispDataObject related = page.related;
		if (related == null) {
			return;
		}
		page.related = null;
		SJctrUserController uc = getOwner();
		if (uc != null) {
			SJctrDataController dc = uc.getDataController(related);
			if (doRollBack && dc instanceof SJctrWizardDataController) {
				((SJctrWizardDataController) dc).rollback();
			}
			uc.removeRelatedDispData(related.uId());
		}
	}

	// --- data object -------------------------------------------------------------------------

	/**
	 * Return the crumbs: one item per sub wizard with its input pages below it, then the confirm
	 * page.
	 */
	@Override
	public SJctrNestedListDataObject getDataObject(SJctrDataObject input) {
		SJctrComUtility util = getComUtility();
		SJctrNestedListDataObject root = new SJctrNestedListDataObject();
		for (Map.Entry<Class<? extends SJctrSubWizard>, SJctrSubWizard> entry : subWizardMap.entrySet()) {
			String label = (util == null) ? entry.getKey().getSimpleName()
					: entry.getValue().getTaskNameGuidance().getGuidance(util);
			SJctrNestedListDataObject sub = new SJctrNestedListDataObject(label);
			for (int i = 0; i < pageList.size(); i++) {
				Page page = pageList.get(i);
				if (page.owner != entry.getKey()) {
					continue;
				}
				SJctrWizardDataController dc = toWizardDataController(page.related);
				SJctrNestedListDataObject item = new SJctrNestedListDataObject(
						(dc == null) ? page.dcClass.getSimpleName() : dc.getDispName());
				item.setState(stateOf(i));
				sub.addChild(item);
			}
			root.addChild(sub);
		}
		SJctrNestedListDataObject confirm = new SJctrNestedListDataObject(
				(util == null) ? GUID_CONFIRM : util.getGuidance(GUID_CONFIRM));
		confirm.setState(onConfirm ? STATE_NOW : STATE_TODO);
		root.addChild(confirm);
		return root;
	}

	private Integer stateOf(int index) {
		if (onConfirm || index < nowIndex) {
			return STATE_DONE;
		}
		return (index == nowIndex) ? STATE_NOW : STATE_TODO;
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		// the crumb trail is moved by the wizard, not by the front end
	}
}
