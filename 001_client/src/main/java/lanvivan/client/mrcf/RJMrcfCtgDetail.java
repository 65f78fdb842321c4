package lanvivan.client.mrcf;

/**
 * カテゴリ詳細データ保持クラス
 *
 */
public class RJMrcfCtgDetail {

    /** 結果エラーコード */
    int iErrCode = 0;
    /** カテゴリID */
    int iCtgId = -1;
    /** カテゴリ属性 */
    int iCtgAtrb = 0;

	/**
	 * Method getCtgId.
	 * @return int
	 */
	public int getCtgId() {
		// -1 means no category ID has been set.
		return iCtgId;
	}

}
