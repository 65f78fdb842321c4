package lanvivan.sn2.modelrc.util;

/**
 * Resource utility of internal parity group IDs; reservation data holds int[]{FB4, PG}.
 */
public class SJmoRscUtilInnerPg extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilInnerPg() {
		super("InnerPg");
	}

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
