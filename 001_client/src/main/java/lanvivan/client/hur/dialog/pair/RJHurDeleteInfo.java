/*
 * Holds the range and mode choices of the pair-delete dialog over one or more target pairs, on top
 * of the preset records kept by the base class. In delete mode the initial values come from the
 * first record alone; otherwise all target records are merged, and a field keeps its value only
 * when every record agrees, else it becomes null. init seeds the two items once and captures the
 * merged record's isSMPL, isDeleting and isSuspending flags. setPresetData writes each valid
 * choice back to every target record.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.ArrayList;

import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetDeletePairData;

public class RJHurDeleteInfo
	extends RJHurAbstractInfo
	implements RJHurMacro
{
	private RJHurDefaultItem range   = null; //検出オプション
	private RJHurDefaultItem mode    = null; //削除モード

	private boolean allSMPL       = false;
	private boolean allDeleting   = false;
	private boolean allSuspending = false;

	public RJHurDeleteInfo(
		RJHurAbsChildPanel panel, RJHurDataControl controller, boolean flag2,
		ArrayList lstValue, int[] param )
	{
		super("PAIRDL_", panel, controller, flag2, lstValue, param);

		printPresetData();

		init();
	}

	private void init()
	{
		RJHurPresetDeletePairData data = getInitalPresetData();

		allSMPL       = data.isSMPL();
		allDeleting   = data.isDeleting();
		allSuspending = data.isSuspending();

		if (range == null)
		{
			String str = data.range;
			// In delete mode a missing range defaults to the "LU" key before it becomes a guide
			// item.
			if (isDelete() && str == null) str = "LU";
			range = new RJHurDefaultItem(guideKey(str));
		}
		if (mode == null)
			mode = new RJHurDefaultItem(guideKey(data.mode));
	}

	public RJHurPresetDeletePairData getInitalPresetData()
	{
		RJHurPresetDeletePairData presetData =
			(RJHurPresetDeletePairData)getPresetData(0);

		// Folds the records left to right; for ranges A, A, B the result is A after the second
		// record and null after the third.
		if ( !isDelete() )
		{
			RJHurPresetDeletePairData temp = presetData;
			for (
				int i = 1, imax = getTargetSize() ; i < imax ; i++ )
			{
				RJHurPresetDeletePairData presetData2 =
					(RJHurPresetDeletePairData)getPresetData(i);
				temp = newPresetData( temp, presetData2 );
			}
			presetData = temp;
		}
		return presetData;
	}

	/**
	 * Other fields come from a clone of the first record; a null field in the first record stays
	 * null, so one disagreement keeps the field null for the rest of the fold.
	 */
	public RJHurPresetDeletePairData newPresetData(
		RJHurPresetDeletePairData presetData1, RJHurPresetDeletePairData presetData2)
	{
		RJHurPresetDeletePairData presetData3 =
			(RJHurPresetDeletePairData)presetData1.clone();

		if (presetData1.range != null)
			presetData3.range = presetData1.range.equals(presetData2.range) ? presetData1.range : null;
		if (presetData1.mode != null)
			presetData3.mode = presetData1.mode.equals(presetData2.mode) ? presetData1.mode : null;

		return presetData3;
	}

	public boolean isDelete()
	{
		return isPresetFlg();
	}

	public RJHurDefaultItem getRange()
	{
		return range;
	}
	public void setRange(Object obj)
	{
		range = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getMode()
	{
		return mode;
	}
	public void setMode(Object obj)
	{
		mode = (RJHurDefaultItem)obj;
	}

	public boolean isAllSMPL()
	{
		return allSMPL;
	}

	public boolean isAllDeleting()
	{
		return allDeleting;
	}

	public boolean isAllSuspending()
	{
		return allSuspending;
	}

	public void setPresetData()
	{
		for (int i = 0, imax = getTargetSize(); i < imax; i++)
			setPresetData(i);
	}
	private void setPresetData(int index)
	{
		RJHurPresetDeletePairData data =
			(RJHurPresetDeletePairData)getPresetData(index);

		// An item left invalid, such as a null merged range, leaves that field of each record as
		// it was.
		if (range.isValidity()) data.range = trimKey((String)range.getValue());
		if ( mode.isValidity()) data.mode  = trimKey((String)mode.getValue());
	}
	public void printPresetData()
	{
	}
	/**
	 * Prints one debug line for the record's primary volume, marked with an asterisk when flag is
	 * true.
	 */
	public void printPresetData(boolean flag, RJHurPresetDeletePairData data)
	{
		RJHurItemPVOL pvol = new RJHurItemPVOL(this);
		pvol.setPortName(data.pPort);
		pvol.setHostGroup(data.pGrp);
		pvol.setLun(data.pLUN);
		pvol.setVol(data.pVol);
		System.out.println(
			"[PairDelete] " + (flag?"*":" ") + " " + pvol.print()); //FOR DEBUG
	}

}
