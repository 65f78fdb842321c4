/*
 * Combo-column cell data that hands its string value, closure type and alignment to the superclass
 * and shows the stored user object as its text.
 */
package lanvivan.client.hur;

import lanvivan.client.horc.RJRCCellDatExt;

/**
 * Cell data whose display text is its user object.
 */
public class RJRCCellDatExtCombo extends RJRCCellDatExt
{

	public RJRCCellDatExtCombo(String vObjVal)
	{
		super(vObjVal);
	}

	public RJRCCellDatExtCombo(String vObjVal, int closureType)
	{
		super(vObjVal, closureType);
	}

	public RJRCCellDatExtCombo(String vObjVal, int closureType, int horizontalAlignment)
	{
		super(vObjVal, closureType, horizontalAlignment);
	}

	public String toString()
	{
		return(String) this.getUserObject();
	}
}
