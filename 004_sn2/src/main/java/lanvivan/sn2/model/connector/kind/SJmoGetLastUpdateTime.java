package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Kind of the last update time. Kinds read the SVP on every request, so this is the time of the request.
 */
public class SJmoGetLastUpdateTime implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		ArrayList<Date> ret = new ArrayList<Date>();
		ret.add(new Date());
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
