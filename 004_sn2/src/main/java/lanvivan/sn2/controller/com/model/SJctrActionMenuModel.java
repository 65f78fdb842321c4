package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Action menu of a display. Subclasses add the logical nodes of their menu table in
 * initLogicalNode and the items shown in initNode. Each item is enabled by its Authorize (licence,
 * role and resource checks of the user); choosing an enabled item runs its listener class.
 */
public class SJctrActionMenuModel extends SJctrSimpleDataModel {

	/** Items (list of item data) */
	public static final String KEY_ITEMS = "COM_ITEMS";
	/** Logical path of the chosen item in the data set by the front end */
	public static final String KEY_SELECT = "COM_SELECT";
	/** Item data: logical path */
	public static final String KEY_PATH = "COM_PATH";
	/** Item data: action key */
	public static final String KEY_ACTION = "COM_ACTION";
	/** Item data: selection the item needs */
	public static final String KEY_SELECT_KIND = "COM_SELECT_KIND";
	/** Item data: items below */
	public static final String KEY_CHILD = "COM_CHILD";

	/** Logical nodes by logical path */
	private final Map<String, SJctrNodeData> logicalPathToNodeDataMap = new LinkedHashMap<String, SJctrNodeData>();
	/** Items shown by logical path */
	private final Map<String, SJctrNodeData> itemMap = new LinkedHashMap<String, SJctrNodeData>();
	/** Top items */
	private final List<SJctrNodeData> topItemList = new ArrayList<SJctrNodeData>();

	public SJctrActionMenuModel() {
		super();
	}

	/**
	 * Add the logical nodes of the menu.
	 */
	protected void initLogicalNode() {
		logicalPathToNodeDataMap.clear();
	}

	/**
	 * Add the items shown.
	 */
	public void initNode() {
		itemMap.clear();
		topItemList.clear();
	}

	public void addNodeData(SJctrMenuNodeData nodeData) {
		logicalPathToNodeDataMap.put(nodeData.getLogicalPath(), nodeData);
	}

	public Map<String, SJctrNodeData> getLogicalPathToNodeDataMap() {
		return logicalPathToNodeDataMap;
	}

	/**
	 * Show a node: under the item of its parent path when that is shown, else at the top. The
	 * label comes from the guidance and the enable state from the Authorize of the node.
	 * @param nodeData Node
	 */
	public void addItem(SJctrNodeData nodeData) {
		if (nodeData instanceof SJctrMenuNodeData) {
			SJctrMenuNodeData menu = (SJctrMenuNodeData) nodeData;
			SJctrComUtility util = getComUtility();
			if (util != null && menu.getPartsId() != null) {
				menu.setLabel(util.getGuidance(menu.getScreenId(), menu.getPartsId()));
			}
			menu.setEnable(isAuthorized(menu));
		}
		nodeData.getChildList().clear();
		itemMap.put(nodeData.getLogicalPath(), nodeData);
		SJctrNodeData parentItem = itemMap.get(nodeData.getParentPath());
		if (parentItem != null && parentItem != nodeData) {
			parentItem.addChild(nodeData);
		} else {
			topItemList.add(nodeData);
		}
		setDirty();
	}

	/**
	 * Ask the Authorize of the node whether the user may run it. A node without Authorize is
	 * enabled; an Authorize that can not be made disables the node.
	 */
	private boolean isAuthorized(SJctrMenuNodeData menu) {
		String className = menu.getAuthorizeClassName();
		if (className == null) {
			return true;
		}
		SJctrDataController dc = getDataController();
		SJctrUserController uc = (dc == null) ? null : dc.getOwner();
		if (uc == null) {
			return false;
		}
		try {
			SJctrAuthorize authorize = (SJctrAuthorize) Class.forName(className).newInstance();
			authorize.setContainer(uc.getAuthorizeContainer());
			return authorize.isEnable();
		} catch (Exception e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "isAuthorized", className, e);
			return false;
		}
	}

	/**
	 * Build the menu: logical nodes, then the items shown.
	 */
	@Override
	protected void makeDataObject() {
		initLogicalNode();
		initNode();
		List<SJctrDataObject> items = new ArrayList<SJctrDataObject>();
		for (SJctrNodeData node : topItemList) {
			items.add(toItemData(node));
		}
		getManageData().setData(KEY_ITEMS, items);
		setDirty();
	}

	private SJctrDataObject toItemData(SJctrNodeData node) {
		SJctrDataObject item = new SJctrDataObject();
		item.setData(KEY_PATH, node.getLogicalPath());
		item.setData(KEY_LABEL, node.getLabel());
		item.setData(KEY_ENABLE, Boolean.valueOf(node.isEnable()));
		if (node instanceof SJctrMenuNodeData) {
			item.setData(KEY_ACTION, ((SJctrMenuNodeData) node).getActionKey());
			item.setData(KEY_SELECT_KIND, Integer.valueOf(((SJctrMenuNodeData) node).getSelectKind()));
		}
		List<SJctrDataObject> children = new ArrayList<SJctrDataObject>();
		for (SJctrNodeData child : node.getChildList()) {
			children.add(toItemData(child));
		}
		item.setData(KEY_CHILD, children);
		return item;
	}

	/**
	 * Return the enable state of each action key shown.
	 * @return Enable state by action key
	 */
	public Map<String, Object> getActionMap() {
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		for (SJctrNodeData node : itemMap.values()) {
			if (node instanceof SJctrMenuNodeData && ((SJctrMenuNodeData) node).getActionKey() != null) {
				ret.put(((SJctrMenuNodeData) node).getActionKey(), Boolean.valueOf(node.isEnable()));
			}
		}
		return ret;
	}

	/**
	 * Run the item chosen by the front end (COM_SELECT: logical path). A disabled item or an item
	 * without listener does nothing.
	 */
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		Object path = input.getData(KEY_SELECT);
		if (path instanceof String) {
			selectItem((String) path);
		}
		super.setDataObject(input);
	}

	private void selectItem(String path) {
		SJctrNodeData node = itemMap.get(path);
		if (!(node instanceof SJctrMenuNodeData) || !node.isEnable() || !isEnableListener()) {
			logUty.putlog("selectItem", "not run: " + path);
			return;
		}
		String className = ((SJctrMenuNodeData) node).getListenerClassName();
		if (className == null) {
			return;
		}
		SJctrItemSelectListener listener;
		try {
			listener = (SJctrItemSelectListener) Class.forName(className).newInstance();
		} catch (Exception e) {
			SJctrLogUty.error(getClass().getSimpleName(), "selectItem", className, e);
			return;
		}
		listener.selectChanged(new SJctrItemSelectEvent<SJctrNodeData>(this, node, true));
	}
}
