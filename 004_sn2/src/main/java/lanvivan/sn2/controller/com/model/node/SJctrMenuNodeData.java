package lanvivan.sn2.controller.com.model.node;

/**
 * Node of an action menu, made from one row of a menu table. The row positions used are:
 * <pre>
 *  2  logical path (names separated by tabs)
 *  3  screen ID of the label guidance (null: COMMON)
 *  4  parts ID of the label guidance
 *  9  class name of the Authorize that enables the item
 * 10  class name of the SJctrItemSelectListener run when the item is chosen
 * 11  action key
 * 12  selection the item needs (0: none, 1: rows selected)
 * </pre>
 * Missing positions are null.
 */
public class SJctrMenuNodeData extends SJctrNodeData {

	private static final String SCREEN_COMMON = "COMMON";

	private final String screenId;
	private final String partsId;
	private final String authorizeClassName;
	private final String listenerClassName;
	private final String actionKey;
	private final int selectKind;

	public SJctrMenuNodeData(String logicalPath, String screenId, String partsId, String authorizeClassName,
			String listenerClassName, String actionKey, int selectKind) {
		super(logicalPath);
		this.screenId = (screenId == null) ? SCREEN_COMMON : screenId;
		this.partsId = partsId;
		this.authorizeClassName = authorizeClassName;
		this.listenerClassName = listenerClassName;
		this.actionKey = actionKey;
		this.selectKind = selectKind;
	}

	/**
	 * Make a node from a row of a menu table.
	 * @param data Row
	 * @return Node
	 */
	public static SJctrMenuNodeData createMenuNodeData(Object[] data) {
		Object kind = get(data, 12);
		return new SJctrMenuNodeData((String) get(data, 2), (String) get(data, 3), (String) get(data, 4),
				(String) get(data, 9), (String) get(data, 10), (String) get(data, 11),
				(kind instanceof Number) ? ((Number) kind).intValue() : 0);
	}

	private static Object get(Object[] data, int index) {
		return (data != null && index < data.length) ? data[index] : null;
	}

	public String getScreenId() {
		return screenId;
	}

	public String getPartsId() {
		return partsId;
	}

	public String getAuthorizeClassName() {
		return authorizeClassName;
	}

	public String getListenerClassName() {
		return listenerClassName;
	}

	public String getActionKey() {
		return actionKey;
	}

	public int getSelectKind() {
		return selectKind;
	}
}
