/*
 * Supplies icons and images by resource name; IconManager delegates its lookups to one.
 */
package lanvivan.client.openldevguard.icon;

import java.awt.Image;

import javax.swing.Icon;

public interface IconModel {
	
	public Icon getIcon(String resource_name);
	
	public Image getImage(String resource_name);

}
