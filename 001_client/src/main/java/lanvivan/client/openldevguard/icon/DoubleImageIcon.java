/*
 * Paints a main icon and then draws an optional sub-image over it at the same origin; the reported
 * size always comes from the main icon.
 */
package lanvivan.client.openldevguard.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

public class DoubleImageIcon implements Icon {
	
	
	private Icon micoMainIcon;
	
	/**
	 * May be null, in which case paintIcon draws only the main icon.
	 */
	private Image mimgSubImage;

	
	public DoubleImageIcon(Icon coMainIcon, Image imgSubImage) {
		// A null main icon is refused because painting and both size getters delegate to it.
		if (coMainIcon == null) {
			throw new IllegalArgumentException("main icon is null.");
		}
		micoMainIcon = coMainIcon;
		setSubImage(imgSubImage);
	}

	public final synchronized void paintIcon(Component c, Graphics g, int x, int y) {
		
		micoMainIcon.paintIcon(c, g, x, y);
		
		if (mimgSubImage != null) {
			int iIconWidth;
			int iIconHeight;
			iIconWidth = getIconWidth();
			iIconHeight = getIconHeight();
			mimgSubImage.getScaledInstance(
				iIconWidth, iIconHeight, Image.SCALE_DEFAULT);
			g.drawImage(mimgSubImage, x, y, c);
		}
	}

	public final int getIconHeight() {
		return micoMainIcon.getIconHeight();
	}

	public final int getIconWidth() {
		return micoMainIcon.getIconWidth();
	}
	
	public final void setSubImage(Image imgSubImage) {
		mimgSubImage = imgSubImage;
	}

}
