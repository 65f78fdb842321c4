package lanvivan.sn2.modelrc.util;

/**
 * 内部パリティグループリソース管理ユーティリティ<BR>
 * パリティグループID(FB4、PG)を予約する。予約データの要素は int[]{FB4, PG}。<BR>
 */
public class SJmoRscUtilInnerPg extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilInnerPg() {
		super("InnerPg");
	}

	/**
	 * パリティグループIDの使用可否<BR>
	 *
	 * @return 0:使用可 / 1:他のセッションが予約済み
	 */
	public int chkPgID(int iFb4, int iPg) {
		return chkRsv(iFb4 + "-" + iPg);
	}

	@Override
	protected String makeRsvKey(Object obj) {
		if (obj instanceof int[]) {
			int[] pgId = (int[]) obj;
			return pgId[0] + "-" + pgId[1];
		}
		return super.makeRsvKey(obj);
	}
}
