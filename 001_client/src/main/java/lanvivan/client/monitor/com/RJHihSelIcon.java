/*
 * Holds an icon number and returns the RJHihIconTable icon for it. The expanded flag is ignored,
 * and toString returns null.
 */
package lanvivan.client.monitor.com;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaContainIcon;

public class RJHihSelIcon implements RJaContainIcon
{
	private int iconNo = 0;

	public RJHihSelIcon( int aID )
	{
		iconNo = aID;
	}

	public Icon getIcon()
	{
		return getIcon( false );
	}

	public Icon getIcon( boolean isExpand )
	{
		return RJHihIconTable.getIcon( iconNo );
	}

	public String toString()
	{
		return null;
	}
}
