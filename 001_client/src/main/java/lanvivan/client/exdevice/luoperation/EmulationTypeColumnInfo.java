/*
 * Shows an emulation type column in the table: LDEV and VPG rows give their own emulation type,
 * and any other row gives null. The header guidance and the fixed 130 width come from the
 * overridden getters.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

public class EmulationTypeColumnInfo extends AbstractTableColumnInfo {
	/**
	 * @return Result
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getColumnGuidance()
	 */
	public Guidance getColumnGuidance()
	{
		return LocalGuidance.HEADER_EMULATIONTYPE;
	}

	/**
	 * @return Result
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getColumnWidth()
	 */
	public int getColumnWidth()
	{
		return 130;
	}

	/**
	 * @param target
	 * @return Result
	 * @see lanvivan.client.exdevice.com.AbstractTableColumnInfo#getCellData(RJcElement)
	 */
	public Object getCellData(RJcElement target)
	{
		String result = null;
		// A null target fails both instanceof checks, so it falls through to the null result, the
		// same as any other row type.
		if(target instanceof LDEVElement){
			LDEVElement element = (LDEVElement)target;
			result = element.getEmulationType();
		}
		else if(target instanceof VPGElement){
			VPGElement element = (VPGElement)target;
			result = element.getEmulationType();
		}
		else{
			result = null;
		}
		return result;
	}
}
