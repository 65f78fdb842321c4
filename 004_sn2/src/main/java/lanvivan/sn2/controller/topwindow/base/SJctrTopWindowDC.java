/*
 * Holds the top window's five models and switches the list view it shows. moveDisplay asks the
 * owning user controller for the target controller and refreshes it. It then passes any arguments
 * to it and records the related display both in viewRelated and in the view model. createLaunch
 * resolves a class name from a tree path and routes it to a wizard, a dialog or a list view.
 * getDisplayID reports the shown list view's ID once one is chosen, and finish clears that choice.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Data controller of the top window (one per login): the display trees, the last update time and
 * the list view shown (COM_VIEW).
 */
public class SJctrTopWindowDC extends SJctrDataController {
	/** DisplayID */
	public static final int DISP_ID = 0x00000000;

	public static final String KEY_VIEW = "COM_VIEW";
	public static final String KEY_VIEW_RELATED = "COM_VIEW_RELATED";
	public static final String KEY_LASTUPDATE = "COM_LASTUPDATE";
	public static final String KEY_SUBSYSTEM = "COM_SUBSYSTEM";
	public static final String KEY_ADMIN = "COM_ADMIN";
	public static final String KEY_PERFORMANCE = "COM_PERFORMANCE";
	public static final String KEY_VIEW_SETTINGS = "SN_ViewSettings";

	private SJctrRelatedDispDataObject viewRelated = null;

	public SJctrTopWindowDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_VIEW, new SJctrSimpleDataModel());
		addDataObjectModel(KEY_LASTUPDATE, new SJctrLastUpdateTimeModel());
		addDataObjectModel(KEY_SUBSYSTEM, new SJctrAccordionTreeModel());
		addDataObjectModel(KEY_ADMIN, new SJctrAccordionTreeModel());
		addDataObjectModel(KEY_PERFORMANCE, new SJctrAccordionTreeModel());
	}

	/**
	 * Until the first moveDisplay, and after finish, this returns the top window's own ID, 0.
	 */
	public int getDisplayID() {
		return (viewRelated == null) ? getDisplayId() : viewRelated.dispId();
	}

	public void moveDisplay(Class<? extends SJctrDataController> dcClass, Object... args) {
		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(dcClass);
		SJctrDataController dc = uc.getDataController(related);
		// The target is refreshed before its arguments are set, so setParameter acts on the
		// refreshed controller.
		uc.refreshDisp(dc);
		// setParameter is skipped when args is null or empty.
		if (args != null && args.length > 0) {
			dc.setParameter(args);
		}
		viewRelated = related;
		SJctrSimpleDataModel view = (SJctrSimpleDataModel) getDataObjectModel(KEY_VIEW);
		view.getManageData().setData(KEY_VIEW_RELATED, related);
		view.setDirty();
	}

	/**
	 * Opens a display by its class name: a wizard, a dialog, or a list view (with the arguments of
	 * its path) that becomes the view.
	 */
	@SuppressWarnings("unchecked")
	public SJctrRelatedDispDataObject createLaunch(String name, Object... args) {
		Class<?> cls;
		try {
			// name must be a fully qualified class name, as the tree model stores it. An unknown
			// name is logged as a warning and gives null.
			cls = Class.forName(name);
		} catch (ClassNotFoundException e) {
			getLogUty().putlog("createLaunch", "not found:" + name, SJctrLogUty.LEVEL_WARN);
			return null;
		}
		// The parameter map passed to wizards and dialogs is always empty here; path arguments go
		// only to list views.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Wizards are tested first and dialogs second. The general SJctrDataController test comes
		// last, so a class that matches an earlier test never reaches it.
		if (SJctrSubWizard.class.isAssignableFrom(cls)) {
			return createWizard((Class<? extends SJctrSubWizard>) cls, param);
		}
		if (SJctrDialogDataController.class.isAssignableFrom(cls)) {
			return createDialog((Class<? extends SJctrDialogDataController>) cls, param);
		}
		if (SJctrDataController.class.isAssignableFrom(cls)) {
			moveDisplay((Class<? extends SJctrDataController>) cls, args);
			return getUpdateDisp();
		}
		getLogUty().putlog("createLaunch", "not a display:" + name, SJctrLogUty.LEVEL_WARN);
		return null;
	}

	@Override
	public void finish() throws SJcException {
		// The shown view is cleared before the base class finishes, so getDisplayID falls back to
		// the top window's own ID.
		viewRelated = null;
		super.finish();
	}
}
