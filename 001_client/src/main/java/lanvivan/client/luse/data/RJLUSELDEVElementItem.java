package lanvivan.client.luse.data;

import javax.swing.Icon;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcElementItem;
import lanvivan.client.com.abs.RJaContainIcon;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.client.luse.RJLUSEGetData;

/**
 <p>Title: RJLUSELDEVElementItem.java</p>
 <p>Description:
 Element object of a display space for the item.</p>
 */
public class RJLUSELDEVElementItem extends RJcElementItem implements RJaContainIcon, RJLUSEConstants {

    /**
     * Constructor
     * @param 	objElm RJcElement specifying the Element
     */
    public RJLUSELDEVElementItem(RJcElement objElm) {
        super(objElm);
    }


	/**
	 * Development method for sorting the data list
	 * @return Data list
	 */
	//Top LDEV Add String Method
	public Comparable getValue() {
		String ldev = element.getName();
		// The top LDEV gets the LUSE top suffix, so its value in the list differs from the plain
		// name. The element must be an RJLUSELDEVElement for this cast to work.
		if (((RJLUSELDEVElement)element).isTop()) {
            ldev = element.getName() + RJLUSEGetData.LUSETOPLDEV.getGuidance();
        }
		return ldev;
	}

    /**
     * To obtain the icon
     * @return icon
     */
    public Icon getIcon() {
        return element.getIcon();
    }

    /**
     * To obtain the expanded plan
     * @param	bFlg flag specifying whether the extended or not
     * @return	icon
     */
    public Icon getIcon(boolean bFlg) {
        // The expanded flag is ignored, so the icon is the same whether the node is expanded or
        // not.
        return element.getIcon(); //Expanded plan in the Element of icon
    }
}
