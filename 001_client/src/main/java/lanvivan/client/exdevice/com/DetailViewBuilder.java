/*
 * Declares a single callback that receives a Swing panel to fill with content.
 */
package lanvivan.client.exdevice.com;

import javax.swing.JPanel;

public interface DetailViewBuilder {
	public void createDetailView(JPanel panel);

}
