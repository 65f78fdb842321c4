package lanvivan.client.exdevice.icon;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import lanvivan.client.com.RJCom;
import lanvivan.client.openldevguard.icon.DoubleImageIcon;

/**
 * Icons of the external device screens, by image file name. Images are loaded the way the other
 * client screens load theirs (RJCom.createImgIcon); a name that cannot be loaded gives an empty
 * 16x16 icon.
 */
public final class IconManager {

	private static final int ICON_SIZE = 16;

	private static IconManager sfmgSingletonInstance = null;

	private final HashMap mIcons = new HashMap();

	private IconManager() {
	}

	public static synchronized IconManager getInstance() {
		if (sfmgSingletonInstance == null) {
			sfmgSingletonInstance = new IconManager();
		}
		return sfmgSingletonInstance;
	}

	public synchronized Icon getIcon(String resource_name) {
		Icon icon = (Icon) mIcons.get(resource_name);
		if (icon == null) {
			icon = RJCom.createImgIcon(resource_name);
			if (icon == null || icon.getIconWidth() <= 0) {
				icon = new ImageIcon(new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_ARGB));
			}
			mIcons.put(resource_name, icon);
		}
		return icon;
	}

	/**
	 * An icon that paints the sub image over the base icon.
	 */
	public Icon createPilesupImageIcon(String base_name, String sub_name) {
		Icon sub = getIcon(sub_name);
		Image subImage = (sub instanceof ImageIcon) ? ((ImageIcon) sub).getImage() : null;
		return new DoubleImageIcon(getIcon(base_name), subImage);
	}
}
