package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;
import lanvivan.client.exdevice.data.LogicalPathInfo;
import lanvivan.client.exdevice.data.PhysicalPathInfo;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * This class represents the definition of column for external port attributes. This column is arranged in the table for various operation of external gourps and LDEV.
 * <P>
 * The class of the cell data is loaded through <code>Class.forName()</code>.<br>
 */
public class ExternalPortColumnInfo extends AbstractTableColumnInfo
{
	/**
	 * Class for acquiring the class to be arranged in the cell of this column.
	 * @see #getColumnClass()
	 */
	private static Class customizableCellDataClass = null;

	/**
	 * constructor.
	 */
	public ExternalPortColumnInfo()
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
		return LocalGuidance.HEADER_PORT;
	}

	/**
	 * Get the column width.
	 * <br>
	 * @return    the column width.
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getColumnWidth()
	 */
	public int getColumnWidth()
	{
		return 140;
	}

	/**
	 * Process of acquiring the data to be displayed in the cell depending on the row element.
	 * <P>
	 * The class corresponding to the row element is as follows:
	 * <UL>
	 * <LI>PhysicalPathElement</LI>
	 * <LI>AlternatePathElement</LI>
	 * <LI>ExternalPortElement</LI>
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
		Integer extPortNo = null;

		if(target instanceof PhysicalPathElement){
			PhysicalPathElement physicalPathElement = (PhysicalPathElement)target;
			PhysicalPathInfo physicalPath = physicalPathElement.getPhysicalPathInfo();
			Robj_interface_RJiPortInfoDetail portInfo = physicalPath.getPortInfo();
			// The port number read from the port info is the sort key, so cells order numerically
			// rather than by text.
			text = physicalPathElement.getExternalPort();
			// Without port info the text still shows but the sort key stays null.
			if(portInfo != null)
				extPortNo = new Integer( portInfo.getSPort() );
		}
		else if(target instanceof AlternatePathElement){
			AlternatePathElement alternatePathElement = (AlternatePathElement)target;
			LogicalPathInfo alternatePath = alternatePathElement.getLogicalPathInfo();

			// An alternate path may have no physical path; it then keeps its text but gets no sort
			// key.
			PhysicalPathInfo physicalPath = alternatePath.getPhysicalPathInfo();
			text = alternatePathElement.getExternalPort();
			if(physicalPath != null) {
				Robj_interface_RJiPortInfoDetail portInfo = physicalPath.getPortInfo();
				if(portInfo != null)
					extPortNo = new Integer( portInfo.getSPort() );
			}
		}
		else if(target instanceof ExternalPortElement){
			ExternalPortElement externalPortElement = (ExternalPortElement)target;
			Robj_interface_RJiPortInfoDetail portInfo = externalPortElement.getPortInfo();
			text = externalPortElement.getExternalPort();
			// Only external port rows carry an icon; path rows show text only.
			icon = externalPortElement.toPortIcon();
			if(portInfo != null)
				extPortNo = new Integer( portInfo.getSPort() );
		}

		CustomizableCellData cellData = null;
		// No text means no cell; the icon and port number alone do not create one.
		if (null != text) {
			cellData = new CustomizableCellData();
			cellData.setText(text);
			cellData.setIcon(icon);
			cellData.setSortableObject(extPortNo);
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
		// Cached in a static field after the first load, with the same unsynchronized check as the
		// group column.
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
			// A ClassNotFoundException is rethrown as NoClassDefFoundError, carrying its message,
			// so getColumnClass declares no checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
