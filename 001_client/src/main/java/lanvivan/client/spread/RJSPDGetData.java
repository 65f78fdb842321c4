/*
 * Static helpers that drive the shared data control for spreadsheet error data. Each request first
 * waits until the control is idle, then issues the command, blocks on waitDC and reads
 * getEndStatus. The static m_DataControl, set by the constructor, is what WaitControl polls, so an
 * instance must be built before any helper is used. Combo filling raises RJSPDPanel.m_SetDoing so
 * the error table skips rebuilding while items change.
 */
package lanvivan.client.spread;

import java.util.ArrayList;

import javax.swing.JComboBox;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.serverux.data.FileConvert;

public class RJSPDGetData {
    /**
     * Shared by all static methods. Each new instance replaces it.
     */
    public static RJDataControl m_DataControl;

	public RJSPDGetData(RJDataControl dc) {
		m_DataControl = dc;
	}


	/**
	 * Returns false only for an error other than position 1, code 5635. That case leaves the combo
	 * empty and disabled but still returns true. On success, each tag becomes one item, and tags
	 * with error entries get the ErrorMark suffix.
	 */
	public static boolean makeCmbData(FileConvert data, JComboBox cmb){
		boolean bRet = true;

		RJSPDPanel.m_SetDoing = true;
		cmb.removeAllItems();

		if (data.nInErrorPos != 0 || data.nInErrorCode != 0){
			if (data.nInErrorPos == 1 && data.nInErrorCode == 5635){
				System.out.println("getErrorData ERR_NO_TAG");
			}
			else{
				bRet = false;
			}
		}
		else {
			for (int i = 0; i < data.Tag.length; i++) {
				String str = ChangeTag(data.Tag[i].strTagName);
				System.out.println( "length=" + data.Tag[i].ErrInf.length );
				if ( data.Tag[i].ErrInf.length > 0 ){
					cmb.addItem(str + RJcGuide.text("SPREAD/ErrorMark"));
				}
				else {
					cmb.addItem(str);
				}
			}
			cmb.setEnabled(true);
		}
		RJSPDPanel.m_SetDoing = false;
		return (bRet);
	}




	/**
	 * Returns null unless the first end-status element is 0. Otherwise it returns the download
	 * data for nErrorNumber.
	 */
	public static FileConvert getErrorData(RJDataControl dc, int nErrorNumber){
		FileConvert	data1 = null;

		System.out.println("getErrorData Start");

		System.out.println("getCommandDownload Start");
		WaitControl();
		dc.getCommandDownload();
		dc.waitDC();
		System.out.println("getCommandDownload End");

		ArrayList resultArray = new ArrayList();

		resultArray = dc.getEndStatus();

		if (((Integer) resultArray.get(0)).intValue() == 0) {
			System.out.println("getCommandDownloadData Start");
			data1 = dc.getCommandDownloadData(nErrorNumber);
			System.out.println("getCommandDownloadData End");

		}

		System.out.println("getErrorData End");
		return (data1);
	}


	 /**
	  * Returns the raw end-status list from the clear command, leaving the caller to check its
	  * first element.
	  */
	 public static ArrayList DeleteFileData(RJDataControl dc){
	 	ArrayList	resultArray = new ArrayList();

		WaitControl();
		dc.FileDataClear();
		dc.waitDC();
		resultArray = dc.getEndStatus();
		return(resultArray);
	 }


	/**
	 * Busy-waits in 5 ms steps while the control reports it is busy. An interrupted sleep is
	 * ignored and polling continues.
	 */
	public static void WaitControl() {
		RJDataControlDoing dcDoing = null;
		dcDoing = m_DataControl.getControlDoing();
		while (dcDoing.getDoing()) {
			try {
				Thread.sleep(5L);
			} catch (Exception ex) {}
		}
	}

	/**
	 * Case-insensitive lookup from tag keyword to display label, matched by position in the two
	 * arrays. For example, "hostgroup" becomes "Host Group". Unknown tags come back unchanged, and
	 * a null value throws from toUpperCase.
	 */
	public static String ChangeTag(String strValue) {
		String[] strA1 = {
			"SERIALNUMBER"
			, "CHA"
			, "PORT"
			, "WWN"
			, "HOSTGROUP"
			, "LUN"
			, "LDEV"
			, "MAPPEDVOL"
			, "MAPPEDWWN"
			, "DISCOVERYVOL"
			, "DISCOVERYWWN"
			, "DISCOVERYSUBSYSTEM"
			, "SSID"
			, "ADDLU-PATH"
			, "ADDLU-LDEV"
			, "LDKC"
			, "ATTRIBUTE"
		};
		String[] strA2 = {
			"Serial Number"
			, "CHA"
			, "Port"
			, "WWN"
			, "Host Group"
			, "LUN"
			, "LDEV"
			, "MappedVOL"
			, "MappedWWN"
			, "DiscoveryVol"
			, "DiscoveryWWN"
			, "DiscoverySubsystem"
			, "SSID"
			, "AddLU-PATH"
			, "AddLU-LDEV"
			, "LDKC"
			, "Attribute"
		};

		String ret = strValue;
		String strTemp = strValue.toUpperCase();

		for (int i = 0; i < strA1.length; i++){
			if (strTemp.equals(strA1[i])) {
				ret = strA2[i];
				break;
			}
		}

		return (ret);
	}
}
