/*
 * Defines a 120-pixel table column that shows a vendor name, with its product icon, for
 * ExternalProductElement rows and leaves other rows empty. The column class is resolved by name
 * once and cached in a static field.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.CustomizableCellData;
import lanvivan.client.exdevice.com.Guidance;

public class VenderColumnInfo extends AbstractTableColumnInfo
{

    public VenderColumnInfo()
    {
    }

    public Guidance getColumnGuidance()
    {
        return LocalGuidance.HEADER_VENDER;
    }

    public int getColumnWidth()
    {
        return 120;
    }

    /**
     * Returns null for any element that is not an ExternalProductElement, and also when the vendor
     * name is null. When a cell is built, the icon may be null, and the sortable object is always
     * null because nothing assigns it.
     */
    public Object getCellData(RJcElement element)
    {
        String venderName = null;
        Icon venderIcon = null;
        Object sortableObject = null;
        if(element instanceof ExternalProductElement)
        {
            ExternalProductElement external = (ExternalProductElement)element;
            venderName = external.getVenderName();
            venderIcon = external.toProductIcon();
        }
        CustomizableCellData cellData = null;
        if(venderName != null)
        {
            cellData = new CustomizableCellData();
            cellData.setText(venderName);
            cellData.setIcon(venderIcon);
            cellData.setSortableObject(sortableObject);
        }
        return cellData;
    }

    public Class getColumnClass()
    {
        // the class object is looked up once and cached
        if(cellDataClass == null)
            return cellDataClass = classForName("lanvivan.client.exdevice.com.CustomizableCellData");
        else
            return cellDataClass;
    }

    /**
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError and keeps its message,
     * so callers need no catch clause.
     */
    static Class classForName(String classname)
    {
        Class clazz;
        try
        {
            clazz = Class.forName(classname);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }

    public int getColumnAlignment()
    {
        return 2;
    }

    /**
     * This field is static, so the resolved class is shared by every instance after the first
     * getColumnClass call.
     */
    static Class cellDataClass = null;

}
