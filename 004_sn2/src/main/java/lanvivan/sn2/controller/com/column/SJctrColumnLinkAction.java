package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

/**
 * Action of a link cell. doLinkAction returns the notify state followed by what goes with it
 * (for example the dialog class and its parameters); the table fires it as a message event.
 */
public abstract class SJctrColumnLinkAction {

	/** Column the action belongs to */
	private SJctrColumn column = null;

	public SJctrColumn getColumn() {
		return column;
	}

	public void setColumn(SJctrColumn column) {
		this.column = column;
	}

	/**
	 * @param rowData Row map of the pressed cell
	 * @return Notify state and its data (empty: nothing to do)
	 */
	public abstract List<Object> doLinkAction(Map<String, Object> rowData);
}
