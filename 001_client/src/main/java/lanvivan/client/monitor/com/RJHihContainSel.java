/*
 * Objects with a selection set from a boolean and read back as an RJHihBoolIcon.
 */
package lanvivan.client.monitor.com;

public interface RJHihContainSel {

	public RJHihBoolIcon getSelection();
	
	public void setSelection(boolean selection);
	
}
