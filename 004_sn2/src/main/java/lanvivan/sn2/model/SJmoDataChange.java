package lanvivan.sn2.model;

import java.util.ArrayList;

import lanvivan.serverux.data.ChangeDataString;

/**
 * 記憶装置管理情報(DKCから取得した全課題の一覧情報)の変換クラス<BR>
 * getFileNameListExの順に取得した一覧情報から、コードと表示文字列を変換する。<BR>
 */
public class SJmoDataChange {

	/** 言語種別 英語 */
	public static final String LANG_TYPE_EN = "_en";

	/** fibreaddressの位置(getFileNameListExの順) */
	private static final int INDEX_FIBREADDRESS = 2;

	/** EmulationIDの位置(getFileNameListExの順) */
	private static final int INDEX_EMULATIONID = 23;

	/**
	 * OEM情報<BR>
	 */
	private int m_iOeminf = 0;

	/**
	 * ファイル名のリスト<BR>
	 */
	private ArrayList m_FileNameList = null;

	/**
	 * ファイバアドレス<BR>
	 */
	private ChangeDataString[] m_FibreaddressData = new ChangeDataString[0];

	/**
	 * エミュレーションID<BR>
	 */
	private ChangeDataString[] m_EmulationIDData = new ChangeDataString[0];

	/**
	 * @param iOeminf OEM情報(RCobj_interface_CheckRet.getNOEMTYPE)
	 */
	public SJmoDataChange(int iOeminf) {
		m_iOeminf = iOeminf;
	}

	/**
	 * 全課題の一覧情報を設定する<BR>
	 *
	 * @param getDataList getFileNameListExの順に各ファイルの情報
	 */
	public void createData(ArrayList getDataList) {
		m_FibreaddressData = (ChangeDataString[]) getDataList.get(INDEX_FIBREADDRESS);
		m_EmulationIDData = (ChangeDataString[]) getDataList.get(INDEX_EMULATIONID);
	}

	/**
	 * 要求するファイル名のリストを返す<BR>
	 * 初回の呼び出しで作成し、以降は同じリストを返す。<BR>
	 *
	 * @param iOeminf OEM情報
	 * @param strLangType 言語種別("_en" / "_ja")、nullは英語
	 * @return ファイル名のリスト
	 */
	public ArrayList getFileNameListEx(int iOeminf, String strLangType) {
		m_iOeminf = iOeminf;
		if (null == m_FileNameList) {
			String strLanguage = (null == strLangType) ? LANG_TYPE_EN : strLangType;
			ArrayList fileNameList = new ArrayList();
			fileNameList.add("porttype");
			// Bits 16-23 of the OEM info pick the host mode and guidance/message family.
			if ((m_iOeminf & 0xff0000) == 0x10000) {
				fileNameList.add("hostmode");
			} else {
				fileNameList.add("hostmode_HP");
			}
			fileNameList.add("fibreaddress");
			fileNameList.add("topology");
			fileNameList.add("RAIDLEVEL");
			fileNameList.add("devname");
			fileNameList.add("ErrorMessage");
			if ((m_iOeminf & 0xff) == 3) {
				fileNameList.add("Portname");
			} else {
				fileNameList.add("PortnameRKModel");
			}
			fileNameList.add("ClientMessage");
			fileNameList.add("Rsim");
			fileNameList.add("LUNfibreaddress");
			fileNameList.add("guidlist" + getFamily() + strLanguage);
			fileNameList.add("e_typeinfo");
			fileNameList.add("e_typegroup");
			fileNameList.add("e_typerestrict_A");
			fileNameList.add("HDDCONFJAV");
			fileNameList.add("e_typerestrict_H");
			fileNameList.add("e_typerestrict_D");
			fileNameList.add("MsgIndex");
			fileNameList.add("ClientIMessage" + getFamily() + strLanguage);
			fileNameList.add("ServerIMessage" + getFamily() + strLanguage);
			fileNameList.add("HostModeOpt");
			fileNameList.add("Targetname");
			fileNameList.add("EmulationID");
			m_FileNameList = fileNameList;
		}
		return m_FileNameList;
	}

	/**
	 * ガイダンス・メッセージの種類("", "_J", "_HP", "_HPJ")<BR>
	 */
	private String getFamily() {
		String strFamily;
		if ((m_iOeminf & 0xff0000) == 0x10000) {
			strFamily = ((m_iOeminf & 0xff00) == 0x4000) ? "" : "_J";
		} else {
			strFamily = ((m_iOeminf & 0xff00) == 0x4000) ? "_HP" : "_HPJ";
		}
		return strFamily;
	}

	/**
	 * ファイバアドレスの表示文字列を返す<BR>
	 *
	 * @param InputData ファイバアドレス
	 * @return 表示文字列、該当なしは"--(--)"
	 */
	public String ChangeFibreAdr(int InputData) {
		for (ChangeDataString data : m_FibreaddressData) {
			if (InputData == data.nMibData) {
				return data.strChangeData1;
			}
		}
		return "--(--)";
	}

	/**
	 * エミュレーション名からエミュレーションIDを返す<BR>
	 *
	 * @param strEmulation エミュレーション名(例 "3390-3")
	 * @return エミュレーションID、該当なしは-1
	 */
	public int getEmulationId(String strEmulation) {
		for (ChangeDataString data : m_EmulationIDData) {
			if (strEmulation.equals(data.strChangeData1)) {
				return data.nMibData;
			}
		}
		return -1;
	}
}
