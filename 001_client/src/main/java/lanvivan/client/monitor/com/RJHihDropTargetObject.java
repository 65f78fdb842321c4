/*
 * Objects that can report whether something may be dropped on them.
 */
package lanvivan.client.monitor.com;

public interface RJHihDropTargetObject {
	/**
	 * drop可能なObjectか調べる
	 * @return false-drop不可能
	 */
	public boolean isAllowDrop();
}
