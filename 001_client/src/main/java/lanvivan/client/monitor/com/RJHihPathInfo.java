/*
 * Adds one short SLUN value, read and written through a plain getter and setter, to the inherited
 * LDEV detail data.
 */
package lanvivan.client.monitor.com;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

public class RJHihPathInfo extends RJiLDEVInfoDetail
		implements Comparable, Robj_interface_RJiLDEVInfoDetail
{

	private short	SLUN;

	public short getSLUN()
	{
		return SLUN;
	}

	public void setSLUN(short SLUN)
	{
		this.SLUN = SLUN;
	}
}
