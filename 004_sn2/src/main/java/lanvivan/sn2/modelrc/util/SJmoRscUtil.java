package lanvivan.sn2.modelrc.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.modelrc.SJmoRscMgr;

/**
 * Resource utility: reserves in SJmoRscMgr what a session is about to use and checks what other sessions
 * reserved. Reservation data is a list of resources or of lists of them; makeRsvKey gives the key of each.
 */
public class SJmoRscUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final AtomicLong s_OwnerSeq = new AtomicLong();

	private final String m_strRscKind;

	private final long m_lOwner = s_OwnerSeq.incrementAndGet();

	protected List<?> m_ModelData = null;

	public SJmoRscUtil(String strRscKind) {
		m_strRscKind = strRscKind;
	}

	public void setModelData(List<?> modelData) {
		m_ModelData = modelData;
	}

	/**
	 * A resource that another utility reserved is not reserved, only logged.
	 */
	public void setRsvData(List<?> rsvData) {
		for (Object obj : flatten(rsvData)) {
			String strKey = makeRsvKey(obj);
			if (null != strKey && !SJmoRscMgr.getRscMgr().setRsv(m_strRscKind, strKey, m_lOwner)) {
				SJmoUtility.putLogDetail(getClass().getSimpleName(), "setRsvData", "Reserved by another: " + strKey);
			}
		}
	}

	public void delRsvData(List<?> rsvData) {
		for (Object obj : flatten(rsvData)) {
			String strKey = makeRsvKey(obj);
			if (null != strKey) {
				SJmoRscMgr.getRscMgr().delRsv(m_strRscKind, strKey, m_lOwner);
			}
		}
	}

	public void clearRsvData() {
		SJmoRscMgr.getRscMgr().clearRsv(m_lOwner);
	}

	protected String makeRsvKey(Object obj) {
		return (null == obj) ? null : obj.toString();
	}

	/**
	 * @return 0 free, 1 reserved by another utility
	 */
	protected int chkRsv(String strKey) {
		return SJmoRscMgr.getRscMgr().isRsvOther(m_strRscKind, strKey, m_lOwner) ? 1 : 0;
	}

	private static List<Object> flatten(List<?> rsvData) {
		List<Object> ret = new ArrayList<Object>();
		if (null != rsvData) {
			for (Object obj : rsvData) {
				if (obj instanceof List) {
					ret.addAll((List<?>) obj);
				} else {
					ret.add(obj);
				}
			}
		}
		return ret;
	}
}
