package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * プールリソース管理ユーティリティ<BR>
 * プールIDを予約する。予約データの要素はプール(SJmoPoolIndex)。<BR>
 */
public class SJmoRscUtilPool extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilPool() {
		super("Pool");
	}

	/**
	 * プールIDの使用可否<BR>
	 *
	 * @return 0:使用可 / 1:他のセッションが予約済み
	 */
	public int chkPoolID(SJmoPoolIndex pool) {
		return chkRsv(makeRsvKey(pool));
	}

	@Override
	protected String makeRsvKey(Object obj) {
		if (obj instanceof SJmoPoolIndex) {
			return Integer.toString(((SJmoPoolIndex) obj).getPoolId());
		}
		return super.makeRsvKey(obj);
	}
}
