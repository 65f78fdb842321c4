/*
 * Loads icons and images through this class's getResource, building a new ImageIcon on each call
 * with no caching.
 */
package lanvivan.client.openldevguard.icon;

import java.awt.Image;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

class DefaultIconModel implements IconModel {
	
	
	DefaultIconModel() {
	}

	public final Icon getIcon(String resource_name) {
		URL icon_url = getClass().getResource(resource_name);
		return new ImageIcon(icon_url);
	}

	public final Image getImage(String resource_name) {
		URL icon_url = getClass().getResource(resource_name);
		return new ImageIcon(icon_url).getImage();
	}
}
