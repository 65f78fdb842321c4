/*
 * Holds one DCR setting of a logical device, copied once from a server-side DCRgetAllDCRInfo
 * record when the object is built. The constructor hands the record to MakeData. MakeData fills
 * either the LBA range fields or the cylinder/head range fields, depending on the volume flag. The
 * fields of the branch not taken keep their default of zero. Setters allow later edits, but the
 * emulation name is derived again from m_EmulationID on every read.
 */
package lanvivan.client.dcr;

import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;

/**
 * DCRに対するデータ格納クラス
 */
public class RJDCRDataDCRInf {
	/**
	 * 論理デバイスの製造工番(LDKC)
	 */
	short		m_LDKC;
	/**
	 * CU番号
	 */
	short		m_CU;
	/**
	 * 論理デバイス番号
	 */
	short		m_LDEV;
	/**
	 * 運用モード
	 */
	byte		m_DCRMode;
	/**
	 * DCR種別
	 */
	int			m_DCRFlg;
	/**
	 * プリステージング設定
	 */
	byte		m_PRSFlg;

	/**
	 * 開始LBA（open）
	 */
	long		m_StartLBA;
	/**
	 * 終了LBA(open)
	 */
	long		m_EndLBA;
	/**
	 * UsedCasheLBA
	 */
	long		m_UsedCasheLBA;

	/**
	 * 開始シリンダ
	 */
	int			m_StartCylinder;
	/**
	 * 開始ヘッド
	 */
	int			m_StartHeader;
	/**
	 * 終了シリンダ
	 */
	int			m_EndCylinder;
	/**
	 * 終了ヘッド
	 */
	int			m_EndHeader;
	/**
	 * UsedCasheTrack
	 */
	long		m_UsedCasheTrack;

	/**
	 * エミュレーションタイプ
	 */
	String		m_Emulation;
	/**
	 * エミュレーションタイプのID
	 */
	int			m_EmulationID;
	/**
	 * Volume flag taken from getByCacheVolumeFlag; the value 3 is the one MakeData treats as an
	 * open volume.
	 */
	int			m_EFlg;

	/**
	 * Starts false and changes only through setTcChk.
	 */
	boolean		m_TcChk		= false;

	public RJDCRDataDCRInf(DCRgetAllDCRInfo DCRInf) {
		MakeData(DCRInf);
	}

	private void MakeData(DCRgetAllDCRInfo DCRInf) {
		m_LDKC			= DCRInf.sLDKC;
		m_CU			= DCRInf.sCU;
		m_LDEV			= DCRInf.sLDEV;
		m_DCRMode		= DCRInf.byCacheDCRMode;
		m_DCRFlg		= DCRInf.byCacheDCRKind;
		m_PRSFlg		= DCRInf.byCachePrestaging;

		// Flag 3 means an open volume: the range is kept as LBAs and the size goes into
		// m_UsedCasheLBA. Any other flag reads the same source fields as cylinder numbers plus
		// head numbers, and the size goes into m_UsedCasheTrack.
		if(DCRInf.byCacheVolumeFlag == 3) {//OPEN
			m_StartLBA			= DCRInf.lCacheStartLBACylinder;
			m_EndLBA			= DCRInf.lCacheEndLBACylinder;
			m_UsedCasheLBA		= DCRInf.lCacheSize;
		} else {
			// The cast to int keeps only the low 32 bits of the long cylinder value.
			m_StartCylinder		= (int)DCRInf.lCacheStartLBACylinder;
			m_EndCylinder		= (int)DCRInf.lCacheEndLBACylinder;
			m_StartHeader		= DCRInf.nCacheStartHead;
			m_EndHeader			= DCRInf.nCacheEndHead;
			m_UsedCasheTrack	= DCRInf.lCacheSize;
		}

		m_EFlg			= DCRInf.getByCacheVolumeFlag();
		m_EmulationID	= DCRInf.iEmulationType;
	}

	public short getLDKC() {
		return m_LDKC;
	}

	public void setLDKC(short s) {
		m_LDKC = s;
	}

	public short getCU() {
		return m_CU;
	}

	public void setCU(short s) {
		m_CU = s;
	}

	public short getLDEV() {
		return m_LDEV;
	}

	public void setLDEV(short s) {
		m_LDEV = s;
	}

	public byte getDCRMode() {
		return m_DCRMode;
	}

	public void setDCRMode(byte mode) {
		m_DCRMode = mode;
	}

	public int getDCRFlg() {
		return m_DCRFlg;
	}

	public void setDCRFlg(int flg) {
		m_DCRFlg = flg;
	}

	/**
	 * The stored byte is widened to int, so a negative byte comes back as a negative int.
	 */
	public int getPRSFlg() {
		return m_PRSFlg;
	}

	public void setPRSFlg(byte flg) {
		m_PRSFlg = flg;
	}

	public long getStartLBA() {
		return m_StartLBA;
	}

	public void setStartLBA(long lba) {
		m_StartLBA = lba;
	}

	public long getEndLBA() {
		return m_EndLBA;
	}

	public void setEndLBA(long lba) {
		m_EndLBA = lba;
	}

	public long getUsedCasheLBA() {
		return m_UsedCasheLBA;
	}

	public void setUsedCasheLBA(long size) {
		m_UsedCasheLBA = size;
	}

	public int getStartCylinder() {
		return m_StartCylinder;
	}

	public void setStartCylinder(int cylinder) {
		m_StartCylinder = cylinder;
	}

	public int getStartHeader() {
		return m_StartHeader;
	}

	public void setStartHeader(int header) {
		m_StartHeader = header;
	}

	public int getEndCylinder() {
		return m_EndCylinder;
	}

	public void setEndCylinder(int cylinder) {
		m_EndCylinder = cylinder;
	}

	public int getEndHeader() {
		return m_EndHeader;
	}

	public void setEndHeader(int header) {
		m_EndHeader = header;
	}

	public long getUsedCasheTrack() {
		return m_UsedCasheTrack;
	}

	/**
	 * Takes an int although the field is a long, so sizes above the int range cannot be set here.
	 */
	public void setUsedCasheTrack(int size) {
		m_UsedCasheTrack = size;
	}

	public String getEmulation() {
		// The name is looked up from the ID on every call, so a string stored through setEmulation
		// is replaced at the next read.
		m_Emulation = RJDCRgdata.getEmu(m_EmulationID);
		return m_Emulation;
	}

	public void setEmulation(String string) {
		// new String(string) throws NullPointerException when given null.
		m_Emulation = new String(string);
	}

	public int getEFlg() {
		return m_EFlg;
	}

	public void setEFlg(int flg) {
		m_EFlg = flg;
	}

	public boolean getTcChk() {
		return m_TcChk;
	}

	public void setTcChk(boolean b) {
		m_TcChk = b;
	}

}
