package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

/**
 * This class represents the definition of column for external group attributes. This column is arranged in the table of volume operation.
 * <P>
 * The class of the cell data is loaded through <code>Class.forName()</code>.<br>
 */
public class ExternalGroupColumnInfo extends AbstractTableColumnInfo
{
	/**
	 * Class for acquiring the class to be arranged in the cell of this column.
	 *
	 * @see #getColumnClass()
	 */
	private static Class customizableCellDataClass = null;

	public ExternalGroupColumnInfo()
	{
		super();
	}

	/**
	 * Get the title for the column.
	 * 
	 * @return guidance
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getColumnGuidance()
	 */
	public Guidance getColumnGuidance()
	{
		return LocalGuidance.HEADER_GROUP;
	}

	/**
	 * Get the column width.
	 * 
	 * @return    the column width.
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getColumnWidth()
	 */
	public int getColumnWidth()
	{
		return 130;
	}

	/**
	 * Process of acquiring the data to be displayed in the cell depending on the row element.
	 * <P>
	 * The class corresponding to the row element is as follows:
	 * <UL>
	 * <LI>AddVolumeConfigElement</LI>
	 * <LI>VPGElement</LI>
	 * <LI>VolumeOperationPresetDataElement</LI>
	 * <LI>HDEVElement</LI>
	 * </UL>
	 * <BR>
	 * @param target Target row element
	 * @return
	 * <UL>
	 * <LI>Data ( CustomizableCellData) to be displayed in the cell corresponding to the target row element</LI>
	 * <LI><code>null</code>: If no data to be displayed is found</LI>
	 * </UL>
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getCellData(RJcElement)
	 */
	public Object getCellData(RJcElement target)
	{
		String text = null;
		Icon icon = null;
		Object sortObj = null;

		// Add-volume rows get no icon; the other row kinds supply text, icon and sort key
		// together.
		if(target instanceof AddVolumeConfigElement) {
			AddVolumeConfigElement addVolElm = (AddVolumeConfigElement)target;
			text = addVolElm.getExternalGroup();
			sortObj = addVolElm.getGroupSortObject();
		}
		else if(target instanceof VPGElement){
			VPGElement vpgElm = (VPGElement)target;
			text = vpgElm.getExternalGroup();
			icon = vpgElm.toGroupIcon();
			sortObj = vpgElm.getGroupSortObject();
		}
		else if(target instanceof VolumeOperationPresetDataElement){
			VolumeOperationPresetDataElement vopElm = (VolumeOperationPresetDataElement)target;
			text = vopElm.toString();
			icon = vopElm.toGroupIcon();
			sortObj = vopElm.getGroupSortObject();
		}
		else if(target instanceof HDEVElement){
			HDEVElement hdevElm = (HDEVElement)target;
			text = hdevElm.toString();
			icon = hdevElm.toGroupIcon();
			sortObj = hdevElm.getGroupSortObject();
		}

		CustomizableCellData cellData = null;
		// A null text means no cell at all, even if an icon or sort key was found; rows of
		// unlisted kinds end here too.
		if (null != text) {
			cellData = new CustomizableCellData();
			cellData.setText(text);
			cellData.setIcon(icon);
			// The cell sorts by the group sort key rather than by its text.
			cellData.setSortableObject(sortObj);
		}

		return cellData;
	}

	/**
	 * Get the alignment of characters in the cell.
	 * <P>
	 * <code>SwingConstants.LEFT</code> is returned.
	 * <BR>
	 * @return <code>SwingConstants.LEFT</code>
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getColumnAlignment()
	 */
	public int getColumnAlignment()
	{
		return SwingConstants.LEFT;
	}

	/**
	 * Acquisition of <code>Class</code> for arrangement in the cell.
	 * <P>
	 * The return value is <code>CustomizableCellData.class</code>.<br>
	 * This class is acquired via <code>Class.forName()</code> via <code>#loadClass()</code>.
	 * <BR>
	 * @return required class
	 * @see CustomizableCellData
	 */
	public Class getColumnClass()
	{
		Class clazz = null;
		// The loaded class is cached in a static field and is loaded at most once per class
		// loader. The check is unsynchronized, so concurrent first calls may each load it, which
		// resolves to the same class.
		if (null == customizableCellDataClass) {
			clazz = loadClass("lanvivan.client.exdevice.com.CustomizableCellData");
			customizableCellDataClass = clazz;
		}
		else {
			clazz = customizableCellDataClass;
		}
		return clazz;
	}

	/**
	 * Function for class loading.
	 * <P>
	 * The return value is the class for which the parameter (<code>_className</code>) expresses Fully Qualified Name.<br>
	 * <BR>
	 * @param _className Class name (contain package name then Fully Qualified Name)
	 * @return class
	 */
	static Class loadClass(String _className)
	{
		try {
			return Class.forName(_className);
		}
		catch(ClassNotFoundException e) {
			// A missing class is rethrown as an Error, so callers need no checked exception
			// handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
