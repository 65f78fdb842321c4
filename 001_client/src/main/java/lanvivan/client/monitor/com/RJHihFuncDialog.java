/*
 * Function dialogs that can be shown, closed by force with a button kind, and asked for an error
 * level.
 */
package lanvivan.client.monitor.com;

public interface RJHihFuncDialog {

	public void show();
	public void windowForcedClosing(int bottonKind);
	public int getErrorLevel();
}
