package lanvivan.sn2.datasupplier;

import java.util.ArrayList;

/**
 * DKCから取得した全課題の一覧情報<BR>
 * getDataChangeTableの戻り値を要求したファイル名の順に保持する。<BR>
 */
public class SJdsDataChange {

	/**
	 * 全課題の一覧情報<BR>
	 */
	private ArrayList m_DatChgTbl = null;

	/**
	 * @param datChgTbl getDataChangeTableの戻り値
	 */
	public SJdsDataChange(ArrayList datChgTbl) {
		m_DatChgTbl = datChgTbl;
	}

	/**
	 * 全課題の一覧情報を返す<BR>
	 *
	 * @return getDataChangeTableの戻り値
	 */
	public ArrayList getDataChangeTable() {
		return m_DatChgTbl;
	}
}
