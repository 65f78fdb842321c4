/*
 * Radio button group model for ALUA mode, with Enable, Disable and an empty dummy choice that is
 * selected when the state is unknown or mixed. refData scans the LDEV details, ORs a bit flag for
 * each mode it finds and selects a button from the combined value. getBALUAMode then reports
 * whether Enable is the current selection.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * ALUA Modeモデル
 */
/**
 * The Class SJctrALUAModeDataModel.
 */
public class SJctrALUAModeDataModel extends SJctrRadioButtonGroupDataModel
{
	/**
	 * Bit flags that are ORed together in refData, so a value of 3 means the devices have mixed
	 * modes.
	 */
	private static final int STS_DISABLE = 1 ;
	private static final int STS_ENABLE = 2 ;
	public static final String KEY_DUMMY = "COM_DUMMY" ;
	public static final boolean ALUA_ENABLE = true ;
	public static final boolean ALUA_DISABLE = false ;
	public static final String KEY_ALUA_ENA_BTN = "COM_ENABLE" ;
	public static final String KEY_ALUA_DIS_BTN = "COM_DISABLE" ;
	/**
	 * コンストラクタ
	 */
	public SJctrALUAModeDataModel()
	{
		// These entries use raw strings; init adds the same keys again with guidance text while
		// nothing is selected.
		add(KEY_ALUA_ENA_BTN, "ENABLE") ;
		add(KEY_ALUA_DIS_BTN, "DISABLE") ;
		add(KEY_DUMMY, "") ;
	}

	private void init()
	{
		// Runs only while there is no selection, so once a button has been selected, later calls
		// to refData skip this reset.
		if ( getSelect() == null )
		{
			add(KEY_ALUA_ENA_BTN, getComUtility().getGuidance("ENABLE")) ;
			add(KEY_ALUA_DIS_BTN, getComUtility().getGuidance("DISABLE")) ;
			add(KEY_DUMMY, "") ;
			setEnable(KEY_ALUA_ENA_BTN, false) ;
			setEnable(KEY_ALUA_DIS_BTN, false) ;
			setEnable(KEY_DUMMY, false) ;
			setSelect(KEY_DUMMY) ;
		}
	}

	/**
	 * データを設定する。
	 *
	 * @param ldevDetailList the ldev detail list
	 * @return true, if ref data
	 */

	public boolean refData(List<SJctrLDEVDetail> ldevDetailList)
	{
		boolean rtn = false ;
		int iData = 0 ;
		// Listeners are switched off while the buttons are enabled and selected.
		super.setEnableListener(false) ;
		init() ;
		for ( int i = 0 ; i < ldevDetailList.size() ; i++ )
		{
			SJctrLDEVDetail ldev = ldevDetailList.get(i) ;
			// A single LDEV with by-volume flag 1 stops the scan and returns false, leaving the
			// buttons as init set them.
			if ( ldev.getByVolumeFlag() == 1 )
			{
				return rtn ;
			}
			if ( ldev.getBAluaMode() == true )
			{
				iData |= STS_ENABLE ;
			}
			else
			{
				iData |= STS_DISABLE ;
			}
		}
		rtn = true ;
		// For example, one enabled and one disabled LDEV give 2|1=3, and an empty list gives 0;
		// both values reach the default case, which selects the dummy choice.
		switch ( iData )
		{
			case STS_DISABLE:
				setEnable(KEY_ALUA_ENA_BTN, true) ;
				setEnable(KEY_ALUA_DIS_BTN, true) ;
				setSelect(KEY_ALUA_DIS_BTN) ;
				break ;
			case STS_ENABLE:
				setEnable(KEY_ALUA_ENA_BTN, true) ;
				setEnable(KEY_ALUA_DIS_BTN, true) ;
				setSelect(KEY_ALUA_ENA_BTN) ;
				break ;
			default:
				setEnable(KEY_ALUA_ENA_BTN, true) ;
				setEnable(KEY_ALUA_DIS_BTN, true) ;
				setSelect(KEY_DUMMY) ;
		}

		super.setEnableListener(true) ;
		return rtn ;
	}

	/**
	 * Gets the alua mode.
	 *
	 * @return true if Enable is selected, false otherwise
	 */
	public boolean getBALUAMode()
	{
		boolean rtn = false ;
		// Needs a selection to exist, so call refData first; otherwise getSelect may return null
		// and equals would fail.
		if ( getSelect().equals(KEY_ALUA_ENA_BTN) )
		{
			rtn = true ;
		}
		return rtn ;
	}
}
