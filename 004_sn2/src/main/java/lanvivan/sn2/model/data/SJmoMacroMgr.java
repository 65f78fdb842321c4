package lanvivan.sn2.model.data;

import java.util.Map;

/**
 * マクロマネージャ<BR>
 * SVPから取得したモデル情報定義マクロ(キー→値)を保持する。<BR>
 */
public class SJmoMacroMgr {

	/**
	 * マクロ<BR>
	 */
	private Map<Object, Object> m_MacroMap;

	/**
	 * @param macroMap マクロ(SJdsSupplierMgr.getMacroMap)
	 */
	public SJmoMacroMgr(Map<Object, Object> macroMap) {
		m_MacroMap = macroMap;
	}

	/**
	 * マクロの値を返す<BR>
	 *
	 * @param strKey マクロキー(例 "LDEV_MAX_DKC")
	 * @return 値、該当なしはnull
	 */
	public Object getMacroObj(String strKey) {
		return m_MacroMap.get(strKey);
	}
}
