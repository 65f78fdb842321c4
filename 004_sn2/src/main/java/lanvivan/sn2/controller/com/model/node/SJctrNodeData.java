package lanvivan.sn2.controller.com.model.node;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a tree of items (menus). The logical path names the node: the names of the nodes above
 * it and its own name, separated by tabs.
 */
public class SJctrNodeData {

	/** Separator of the names in a logical path */
	public static final String PATH_SEPARATOR = "\t";

	private final String logicalPath;
	private String label = null;
	private boolean enable = true;
	private final List<SJctrNodeData> childList = new ArrayList<SJctrNodeData>();

	public SJctrNodeData(String logicalPath) {
		this.logicalPath = logicalPath;
	}

	public String getLogicalPath() {
		return logicalPath;
	}

	/**
	 * Return the logical path of the node above.
	 * @return Logical path, null for a top node
	 */
	public String getParentPath() {
		if (logicalPath == null) {
			return null;
		}
		int index = logicalPath.lastIndexOf(PATH_SEPARATOR);
		return (index < 0) ? null : logicalPath.substring(0, index);
	}

	/**
	 * Return the own name of the node (the last name of the logical path).
	 * @return Name
	 */
	public String getName() {
		if (logicalPath == null) {
			return null;
		}
		int index = logicalPath.lastIndexOf(PATH_SEPARATOR);
		return (index < 0) ? logicalPath : logicalPath.substring(index + 1);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public List<SJctrNodeData> getChildList() {
		return childList;
	}

	public void addChild(SJctrNodeData child) {
		childList.add(child);
	}
}
