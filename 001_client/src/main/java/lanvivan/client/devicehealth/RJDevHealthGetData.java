/*
 * Loads the device health dialog's texts and colors from the DevHealth window entries and fetches
 * device health through RJDataControl. The constructor fills every entry once. getDeviceHealth and
 * getDeviceHealth2 each start a request, block in waitDC and test the first end status, after
 * which the matching data getter returns the result. The thirteen guidance fields are static, so
 * building another instance overwrites them for every user of the class.
 */
package lanvivan.client.devicehealth;

import java.awt.Color;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * 装置状態(障害履歴)ダイアログのガイダンスと装置状態の取得
 * ガイダンスは "DevHealth" の項目を読み込み、項目が無い場合はその項目名と既定の色を使う。
 */
public class RJDevHealthGetData {

	static final String WINDOW = "DevHealth";

	public static RJDataWndInf	btnBackGuidance				= null;
	public static RJDataWndInf	btnNextGuidance				= null;
	public static RJDataWndInf	btnCloseGuidance			= null;
	public static RJDataWndInf	slashGuidance				= null;
	public static RJDataWndInf	historyGuidance				= null;
	public static RJDataWndInf	hitachi9980V9970VGuidance	= null;
	public static RJDataWndInf	lblRefCodeGuidance			= null;
	public static RJDataWndInf	lblErrorLevelGuidance		= null;
	public static RJDataWndInf	lblStatusGuidance			= null;
	public static RJDataWndInf	lblDataGuidance				= null;
	public static RJDataWndInf	lblErrorSectionGuidance		= null;
	public static RJDataWndInf	lblErrorDetailGuidance		= null;
	public static RJDataWndInf	lblErrorLocationGuidance	= null;

	public RJDataWndInf	BASEPANEL		= null;
	public RJDataWndInf	CSN_LABEL_BG	= null;
	public RJDataWndInf	CSN_PANEL_BG	= null;
	public RJDataWndInf	TITLEMARK		= null;
	public RJDataWndInf	PANEL_FG		= null;

	/** データ制御クラス */
	private RJDataControl	m_DataControl;

	/** ガイダンスを読み込む */
	public RJDevHealthGetData(RJDataControl dc) {
		// The control is kept for the later fetch methods; the guidance reads use dc only while
		// constructing.
		m_DataControl = dc;
		Color black = Color.black;
		Color gray = Color.lightGray;
		// The third and fourth arguments are the same for most entries; the exceptions are slash,
		// whose fourth argument is "/", and the product field, which is read under the key
		// "product".
		btnBackGuidance				= RJCom.getWinInf(dc, WINDOW, "btnBack", "btnBack", black);
		btnNextGuidance				= RJCom.getWinInf(dc, WINDOW, "btnNext", "btnNext", black);
		btnCloseGuidance			= RJCom.getWinInf(dc, WINDOW, "btnClose", "btnClose", black);
		slashGuidance				= RJCom.getWinInf(dc, WINDOW, "slash", "/", black);
		historyGuidance				= RJCom.getWinInf(dc, WINDOW, "history", "history", black);
		hitachi9980V9970VGuidance	= RJCom.getWinInf(dc, WINDOW, "product", "product", black);
		lblRefCodeGuidance			= RJCom.getWinInf(dc, WINDOW, "lblRefCode", "lblRefCode", black);
		lblErrorLevelGuidance		= RJCom.getWinInf(dc, WINDOW, "lblErrorLevel", "lblErrorLevel", black);
		lblStatusGuidance			= RJCom.getWinInf(dc, WINDOW, "lblStatus", "lblStatus", black);
		lblDataGuidance				= RJCom.getWinInf(dc, WINDOW, "lblData", "lblData", black);
		lblErrorSectionGuidance		= RJCom.getWinInf(dc, WINDOW, "lblErrorSection", "lblErrorSection", black);
		lblErrorDetailGuidance		= RJCom.getWinInf(dc, WINDOW, "lblErrorDetail", "lblErrorDetail", black);
		lblErrorLocationGuidance	= RJCom.getWinInf(dc, WINDOW, "lblErrorLocation", "lblErrorLocation", black);
		// The panel entries default to light gray, except CSN_PANEL_BG (white), TITLEMARK (RGB 0,
		// 0, 153) and PANEL_FG (black).
		BASEPANEL		= RJCom.getWinInf(dc, WINDOW, "BASEPANEL", "BASEPANEL", gray);
		CSN_LABEL_BG	= RJCom.getWinInf(dc, WINDOW, "CSN_LABEL_BG", "CSN_LABEL_BG", gray);
		CSN_PANEL_BG	= RJCom.getWinInf(dc, WINDOW, "CSN_PANEL_BG", "CSN_PANEL_BG", Color.white);
		TITLEMARK		= RJCom.getWinInf(dc, WINDOW, "TITLEMARK", "TITLEMARK", new Color(0, 0, 153));
		PANEL_FG		= RJCom.getWinInf(dc, WINDOW, "PANEL_FG", "PANEL_FG", black);
	}

	/**
	 * 装置状態(DKC・DKUの状態)を取得する
	 * @return 成功時 true (失敗時の終了ステータスは getEndStatus())
	 */
	public boolean getDeviceHealth() {
		// The method blocks in waitDC and then reads the first element of getEndStatus as an
		// Integer: 0 gives true and any other value false. An empty status list would throw
		// IndexOutOfBoundsException.
		m_DataControl.getDeviceHealthStart();
		m_DataControl.waitDC();
		return ((Integer)m_DataControl.getEndStatus().get(0)).intValue() == 0;
	}

	/** 取得した装置状態 (DKC、DKUの順) */
	public ArrayList getDeviceHealthData() {
		// This returns whatever RJDataControl currently holds, so call it only after
		// getDeviceHealth has returned true.
		return m_DataControl.getDeviceHealthData();
	}

	/**
	 * 装置状態(DKC・DKUの状態)を一度に取得する
	 * @return 成功時 true (失敗時の終了ステータスは getEndStatus2())
	 */
	public boolean getDeviceHealth2() {
		// This follows the same steps as getDeviceHealth but reads its own list, getEndStatus2, so
		// the two status lists must not be mixed.
		m_DataControl.getDeviceHealth2();
		m_DataControl.waitDC();
		return ((Integer)m_DataControl.getEndStatus2().get(0)).intValue() == 0;
	}

	/** 一度に取得した装置状態 (DKC、DKUの順) */
	public ArrayList getDeviceHealth2Data() {
		// The data comes from getDeviceHealth2hData on RJDataControl, and is only meaningful after
		// getDeviceHealth2 has returned true.
		return m_DataControl.getDeviceHealth2hData();
	}
}
