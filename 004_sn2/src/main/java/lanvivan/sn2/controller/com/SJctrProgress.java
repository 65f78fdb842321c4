package lanvivan.sn2.controller.com;

/**
 * 処理の進捗を返すクラスです。
 */
public interface SJctrProgress {

	/**
	 * 進捗(%)を返します。
	 * @return 0～100
	 */
	public int getProgress();

	/**
	 * 処理にかかる見込み時間(秒)を返します。0以上の整数。
	 * @return リードタイム
	 */
	public int getLeadTime();
}
