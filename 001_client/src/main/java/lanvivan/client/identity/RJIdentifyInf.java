/*
 * Fetches subsystem information and volume capacity through the data control and copies them into
 * public fields for the identity screen. Each request is followed by waitDC and then a check that
 * the first end status is 0. The fields are filled only after both requests pass, so on failure
 * they keep their earlier values.
 */
package lanvivan.client.identity;

import java.awt.Color;
import java.util.ArrayList;

import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;

/**
 * 識別情報 (装置の製品名・製番・呼び名・連絡先・場所・バージョンと容量情報)
 */
public class RJIdentifyInf {

	/** 装置イメージの画像ファイル名 */
	static final String DEVICE_ICON = "dkc.gif";

	public String	ProductName		= "";
	public String	DeviceNo		= "";
	public String	IPAdress		= "";
	public String	Nickname		= "";
	public Color	NicknameColor	= Color.black;
	public String	Contact			= "";
	public Color	ContactColor	= Color.black;
	public String	Location		= "";
	public Color	LocationColor	= Color.black;
	public String	DKCVersion		= "";
	public String	SVPVersion		= "";
	public String	MIBVersion		= "";
	public String	DeviceIconName	= "";
	/** 容量情報 */
	public DISKgetLDEVCapacity	m_LDEVCapacityData = new DISKgetLDEVCapacity();

	/**
	 * dc is not used here; the fields keep their empty and black defaults until getIdentify
	 * succeeds.
	 */
	public RJIdentifyInf(RJDataControl dc) {
	}

	/**
	 * 装置情報と容量情報を取得する
	 * @return 成功時 true (失敗時の終了ステータスは dc.getEndStatus())
	 */
	public boolean getIdentify(RJDataControl dc) {
		dc.getSubsystemInfo();
		dc.waitDC();
		if (!isNormalEnd(dc)) {
			return false;
		}
		DISKgetSubsystemInfo info = dc.getSubsystemClass();

		// The capacity request is made only when the subsystem request ended normally; info stays
		// in a local variable until both have passed.
		dc.getLDEVCapacity();
		dc.waitDC();
		if (!isNormalEnd(dc)) {
			return false;
		}
		m_LDEVCapacityData = dc.getLDEVCapacityData();

		ProductName = info.getStrDKCProductName();
		DeviceNo = String.valueOf(info.getNDKCSerialNumber());
		IPAdress = dc.getIPAdress();
		Nickname = info.strDKCsysName;
		// The colours go back to black on each successful read, whatever a screen had set before.
		NicknameColor = Color.black;
		Contact = info.strDKCsysContact;
		ContactColor = Color.black;
		Location = info.strDKCsysLocation;
		LocationColor = Color.black;
		DKCVersion = info.strDKCMainVersion;
		SVPVersion = info.strServProgVersion;
		MIBVersion = info.strDKCMibVersion;
		DeviceIconName = DEVICE_ICON;
		return true;
	}

	/**
	 * 呼び名・連絡先・場所の変更を適用データに設定する
	 * @param list 呼び名・連絡先・場所
	 * @return 0
	 */
	public int SetIdentifyData(RJDataControl dc, ArrayList list) {
		dc.setIdentifyData(list);
		return 0;
	}

	private static boolean isNormalEnd(RJDataControl dc) {
		ArrayList status = dc.getEndStatus();
		// The end status list must be non-empty and hold an Integer at index 0; any value other
		// than 0 counts as failure.
		return ((Integer)status.get(0)).intValue() == 0;
	}
}
