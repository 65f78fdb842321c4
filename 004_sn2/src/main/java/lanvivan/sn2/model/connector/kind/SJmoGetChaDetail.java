package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoGetChaDetail implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		return new ArrayList<Object>();
	}
}
