/*
 * Turns a list view class and its arguments into a tree path, and turns a path back into a display
 * change on the owning top window controller. The selected path is stored under KEY_SELECT_PATH
 * with the class written as its name string. When the front end sends that path back through
 * setDataObject, the top window relaunches the display by that class name.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Display tree of the top window (storage system, administration, performance). A path is the
 * class of a list view and its parameters; a path the front end selects opens that list view.
 */
public class SJctrAccordionTreeModel extends SJctrSimpleDataModel {
	public static final String KEY_SELECT_PATH = "COM_SELECT_PATH";

	public SJctrAccordionTreeModel() {
		super();
	}

	/**
	 * Example: getTreePath(X.class, {5, "a"}) gives [X.class, 5, "a"], and null args give just
	 * [X.class].
	 */
	public List<Object> getTreePath(Class<? extends SJctrDataController> dcClass, Object[] args) {
		List<Object> path = new ArrayList<Object>();
		path.add(dcClass);
		if (args != null) {
			path.addAll(Arrays.asList(args));
		}
		return path;
	}

	@SuppressWarnings("unchecked")
	public void moveDisplay(List<Object> path) {
		if (path == null || path.isEmpty()) {
			return;
		}
		// Element 0 must be a Class; the remaining elements become the display's arguments.
		Class<? extends SJctrDataController> dcClass = (Class<? extends SJctrDataController>) path.get(0);
		Object[] args = path.subList(1, path.size()).toArray();
		List<Object> select = new ArrayList<Object>();
		// The stored path uses the class name, not the Class object, so createLaunch can resolve
		// it with Class.forName when it comes back.
		select.add(dcClass.getName());
		select.addAll(path.subList(1, path.size()));
		getManageData().setData(KEY_SELECT_PATH, select);
		setDirty();
		SJctrDataController dc = getDataController();
		// Only a top window controller can switch the view; under any other owner just the
		// selected path is recorded.
		if (dc instanceof SJctrTopWindowDC) {
			SJctrTopWindowDC top = (SJctrTopWindowDC) dc;
			top.moveDisplay(dcClass, args);
			top.addUpdateDisp(top.getUpdateDisp());
		}
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		super.setDataObject(input);
		// A null input gives no selection, and a value that is not a non-empty list is ignored.
		Object select = (input == null) ? null : input.getData(KEY_SELECT_PATH);
		if (select instanceof List && !((List<?>) select).isEmpty() && getDataController() instanceof SJctrTopWindowDC) {
			List<?> path = (List<?>) select;
			SJctrTopWindowDC top = (SJctrTopWindowDC) getDataController();
			top.addUpdateDisp(top.createLaunch(String.valueOf(path.get(0)), path.subList(1, path.size()).toArray()));
		}
	}
}
